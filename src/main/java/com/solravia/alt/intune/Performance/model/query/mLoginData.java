/*
 * Body for the mobile login call mLogin, serialized by Gson with the keys userName and
 * organizationId. organizationId is a primitive int, so it is always sent, as 0 if it was given 0.
 * The setters let a caller change either value before the call serializes the object.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class mLoginData {
    @SerializedName("userName")
    @Expose
    private String userName;

    @SerializedName("organizationId")
    @Expose
    private int organizationId;

    public mLoginData(String userName, int organizationId) {
        this.userName = userName;
        this.organizationId = organizationId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public String getUserName() {
        return userName;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
