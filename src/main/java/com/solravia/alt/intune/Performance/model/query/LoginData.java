/*
 * Builds the login request that Gson sends as orgId, username, password and loginSource. The
 * organisation id is not a constructor argument but is copied from the user data in
 * TemporaryStorageSingleton at construction, so that data decides which organisation the login
 * targets.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.io.Serializable;

public class LoginData implements Serializable {

    @SerializedName("orgId")
    @Expose
    private int orgId;

    @SerializedName("username")
    @Expose
    private String userName;

    @SerializedName("password")
    @Expose
    private String password;


    @SerializedName("loginSource")
    @Expose
    private final String loginSource;

    public LoginData(String userName, String password) {
        // A fixed comma-separated list of single-quoted role names, sent as one string rather than
        // a JSON array and identical for every instance.
        loginSource = "'EMPLOYEE','HR_ADMIN','LEADERSHIP','SUPER_ADMIN'";
        // If getUserData() returns null, the chained getOrgId() call throws NullPointerException
        // before the credentials are stored.
        setOrgId(TemporaryStorageSingleton.INSTANCE.getUserData().getOrgId());
        this.userName = userName;
        this.password = password;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the literal directly; because the field is final and holds the same text, both
     * always agree.
     */
    public String getLoginSource() {
        return "'EMPLOYEE','HR_ADMIN','LEADERSHIP','SUPER_ADMIN'";
    }
}
