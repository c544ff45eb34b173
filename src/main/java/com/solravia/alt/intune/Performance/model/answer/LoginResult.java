/*
 * Carries a login reply parsed by Gson, adding an expiry, a token and the user payload to what
 * SimpleResponse holds.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResult extends SimpleResponse{

    @Expose
    @SerializedName("expires")
    private long expires;


    @Expose
    @SerializedName("token")
    private String token;




    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getUserString() {
        return userString;
    }

    public void setUserString(String userString) {
        this.userString = userString;
    }


    /**
     * The user key is bound to a plain String, so a JSON object sent under that key would fail to
     * parse.
     */
    @Expose
    @SerializedName("user")
    private String userString;




}
