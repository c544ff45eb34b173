/*
 * Holds six text values that Gson maps from JSON keys starting with login_help_dailog_, and
 * implements Parcelable so they can be handed between Android components. Gson or the Parcel
 * constructor, via CREATOR, fills the fields; the accessors read or replace them; writeToParcel
 * and toString emit them, both in declaration order.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Since there is no no-argument constructor, an instance built from JSON keeps null in every field
 * whose key is absent.
 */
public class LoginHelpDailog implements Parcelable{

    @SerializedName("login_help_dailog_password")
    private String loginHelpDailogPassword;

    @SerializedName("login_help_dailog_txt_Password")
    private String loginHelpDailogTxtPassword;

    @SerializedName("login_help_dailog_header")
    private String loginHelpDailogHeader;

    @SerializedName("login_help_dailog_txt_userName")
    private String loginHelpDailogTxtUserName;

    @SerializedName("login_help_dailog_userName")
    private String loginHelpDailogUserName;

    @SerializedName("login_help_dailog_btn_ok")
    private String loginHelpDailogBtnOk;

    /**
     * The six reads follow the write order in writeToParcel: loginHelpDailogHeader, for example,
     * is third on both sides, and moving it on one side only would swap its text with a
     * neighbouring field.
     */
    protected LoginHelpDailog(Parcel in) {
        loginHelpDailogPassword = in.readString();
        loginHelpDailogTxtPassword = in.readString();
        loginHelpDailogHeader = in.readString();
        loginHelpDailogTxtUserName = in.readString();
        loginHelpDailogUserName = in.readString();
        loginHelpDailogBtnOk = in.readString();
    }

    /**
     * Must stay public static final and be named CREATOR for the platform to rebuild
     * LoginHelpDailog objects and arrays from a parcel.
     */
    public static final Creator<LoginHelpDailog> CREATOR = new Creator<LoginHelpDailog>() {
        @Override
        public LoginHelpDailog createFromParcel(Parcel in) {
            return new LoginHelpDailog(in);
        }

        @Override
        public LoginHelpDailog[] newArray(int size) {
            return new LoginHelpDailog[size];
        }
    };

    /**
     * Returns the stored string, or null if it was never set.
     */
    public String getLoginHelpDailogBtnOk() {
        return loginHelpDailogBtnOk;
    }

    public String getLoginHelpDailogHeader() {
        return loginHelpDailogHeader;
    }

    public String getLoginHelpDailogPassword() {
        return loginHelpDailogPassword;
    }

    public String getLoginHelpDailogTxtPassword() {
        return loginHelpDailogTxtPassword;
    }

    public String getLoginHelpDailogTxtUserName() {
        return loginHelpDailogTxtUserName;
    }

    public String getLoginHelpDailogUserName() {
        return loginHelpDailogUserName;
    }

    /**
     * Stores the argument as given, null included.
     */
    public void setLoginHelpDailogBtnOk(String loginHelpDailogBtnOk) {
        this.loginHelpDailogBtnOk = loginHelpDailogBtnOk;
    }

    public void setLoginHelpDailogHeader(String loginHelpDailogHeader) {
        this.loginHelpDailogHeader = loginHelpDailogHeader;
    }

    public void setLoginHelpDailogPassword(String loginHelpDailogPassword) {
        this.loginHelpDailogPassword = loginHelpDailogPassword;
    }

    public void setLoginHelpDailogTxtPassword(String loginHelpDailogTxtPassword) {
        this.loginHelpDailogTxtPassword = loginHelpDailogTxtPassword;
    }

    public void setLoginHelpDailogTxtUserName(String loginHelpDailogTxtUserName) {
        this.loginHelpDailogTxtUserName = loginHelpDailogTxtUserName;
    }

    public void setLoginHelpDailogUserName(String loginHelpDailogUserName) {
        this.loginHelpDailogUserName = loginHelpDailogUserName;
    }

    @Override
    public String toString() {
        // Prints all six values under their JSON keys, in declaration order, each in single
        // quotes.
        return
                "LoginHelpDailog{" +
                        "login_help_dailog_password = '" + loginHelpDailogPassword + '\'' +
                        ",login_help_dailog_txt_Password = '" + loginHelpDailogTxtPassword + '\'' +
                        ",login_help_dailog_header = '" + loginHelpDailogHeader + '\'' +
                        ",login_help_dailog_txt_userName = '" + loginHelpDailogTxtUserName + '\'' +
                        ",login_help_dailog_userName = '" + loginHelpDailogUserName + '\'' +
                        ",login_help_dailog_btn_ok = '" + loginHelpDailogBtnOk + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's read order exactly; flags is unused because strings need no
        // write mode.
        dest.writeString(loginHelpDailogPassword);
        dest.writeString(loginHelpDailogTxtPassword);
        dest.writeString(loginHelpDailogHeader);
        dest.writeString(loginHelpDailogTxtUserName);
        dest.writeString(loginHelpDailogUserName);
        dest.writeString(loginHelpDailogBtnOk);
    }

}
