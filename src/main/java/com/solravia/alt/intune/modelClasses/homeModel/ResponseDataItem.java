/*
 * Gson-mapped settings record with LDAP connection values, server choices, a messenger flag, a
 * session timeout and a company URL. Each field is exposed through a getter and setter, and
 * toString lists them all.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseDataItem implements Serializable{

    @SerializedName("ldapDomain")
    private String ldapDomain;

    /**
     * Primitive fields such as this one default to false when the JSON omits the key, so a missing
     * key cannot be told apart from an explicit false.
     */
    @SerializedName("messengerEnabled")
    private boolean messengerEnabled;

    @SerializedName("defaultServer")
    private String defaultServer;

    /**
     * Elements are typed Object, so Gson turns each JSON entry into a generic map, list, string,
     * number or boolean. A JSON number arrives as a Double.
     */
    @SerializedName("loginServerList")
    private List<Object> loginServerList;

    @SerializedName("ldapActive")
    private boolean ldapActive;

    @SerializedName("ldapSearchBase")
    private String ldapSearchBase;

    /**
     * Defaults to 0 when the key is absent. A JSON value with a fraction, or one beyond int range,
     * makes Gson throw during parsing.
     */
    @SerializedName("mobileSessionTimeout")
    private int mobileSessionTimeout;

    @SerializedName("ldapServer")
    private String ldapServer;

    @SerializedName("companyURL")
    private String companyURL;

    public String getCompanyURL(){
        return companyURL;
    }

    public String getDefaultServer(){
        return defaultServer;
    }

    public String getLdapDomain(){
        return ldapDomain;
    }

    public String getLdapSearchBase(){
        return ldapSearchBase;
    }

    public String getLdapServer(){
        return ldapServer;
    }

    public List<Object> getLoginServerList(){
        return loginServerList;
    }

    public int getMobileSessionTimeout(){
        return mobileSessionTimeout;
    }

    public boolean isLdapActive(){
        return ldapActive;
    }

    public boolean isMessengerEnabled(){
        return messengerEnabled;
    }

    public void setCompanyURL(String companyURL){
        this.companyURL=companyURL;
    }

    public void setDefaultServer(String defaultServer){
        this.defaultServer=defaultServer;
    }

    public void setLdapActive(boolean ldapActive){
        this.ldapActive=ldapActive;
    }

    public void setLdapDomain(String ldapDomain){
        this.ldapDomain=ldapDomain;
    }

    public void setLdapSearchBase(String ldapSearchBase){
        this.ldapSearchBase=ldapSearchBase;
    }

    public void setLdapServer(String ldapServer){
        this.ldapServer=ldapServer;
    }

    public void setLoginServerList(List<Object> loginServerList){
        this.loginServerList=loginServerList;
    }

    public void setMessengerEnabled(boolean messengerEnabled){
        this.messengerEnabled=messengerEnabled;
    }

    public void setMobileSessionTimeout(int mobileSessionTimeout){
        this.mobileSessionTimeout=mobileSessionTimeout;
    }

    @Override
    public String toString(){
        // Prints fields in an order that differs from their declaration, with each value wrapped
        // in single quotes. Booleans, the int and the list are rendered by string concatenation.
        return
                "ResponseDataItem{" +
                        "ldapServer = '" + ldapServer + '\'' + 
                        ",ldapDomain = '" + ldapDomain + '\'' + 
                        ",messengerEnabled = '" + messengerEnabled + '\'' + 
                        ",defaultServer = '" + defaultServer + '\'' + 
                        ",loginServerList = '" + loginServerList + '\'' + 
                        ",ldapActive = '" + ldapActive + '\'' + 
                        ",companyURL = '" + companyURL + '\'' + 
                        ",mobileSessionTimeout = '" + mobileSessionTimeout + '\'' + 
                        ",ldapSearchBase = '" + ldapSearchBase + '\'' + 
                        "}";
    }
}
