/*
 * Holds twelve login-screen text values that Gson fills from JSON, using the key named in each
 * SerializedName, and lets them travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the same twelve fields as plain strings in one fixed order.
 * That shared order lets an object written by one be rebuilt field for field by the other through
 * CREATOR. Getters and setters give direct access to each field with no checks, and toString
 * prints every value under its JSON key.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * LoginScreen for Localization values of Intune-Labels
 */

public class LoginScreen implements Parcelable {

	/**
	 * SerializedName sets each field's JSON key, so a Java field can be renamed freely but the key
	 * string must match the payload; a key missing from the JSON leaves its field null.
	 */
	@SerializedName("login_btn_login")
	private String loginBtnLogin;

	@SerializedName("login_validation_forgot")
	private String loginValidationForgot;

	@SerializedName("login_txt_forgot")
	private String loginTxtForgot;

	@SerializedName("login_txt_or")
	private String loginTxtOr;

	@SerializedName("login_txt_remember")
	private String loginTxtRemember;

	@SerializedName("login_validation_empty_password")
	private String loginValidationEmptyPassword;

	@SerializedName("login_hint_password")
	private String loginHintPassword;

	@SerializedName("login_copyright")
	private String loginCopyright;

	@SerializedName("login_txt_changeDomain")
	private String loginTxtChangeDomain;

	@SerializedName("login_hint_userName")
	private String loginHintUserName;

	@SerializedName("login_validation_empty_userName")
	private String loginValidationEmptyUserName;

	@SerializedName("login_txt_no_internet")
	private String loginTxtNoInternet;

	/**
	 * Rebuilds the object by reading twelve strings back in the exact order writeToParcel wrote
	 * them; inserting, removing or reordering a field on one side only would shift every later
	 * value into the wrong field, and a null written by writeString comes back as null.
	 */
	protected LoginScreen(Parcel in) {
		loginBtnLogin = in.readString();
		loginValidationForgot = in.readString();
		loginTxtForgot = in.readString();
		loginTxtOr = in.readString();
		loginTxtRemember = in.readString();
		loginValidationEmptyPassword = in.readString();
		loginHintPassword = in.readString();
		loginCopyright = in.readString();
		loginTxtChangeDomain = in.readString();
		loginHintUserName = in.readString();
		loginValidationEmptyUserName = in.readString();
		loginTxtNoInternet = in.readString();
	}

	@Override
	public int describeContents() {
		// No field holds a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the contract the Parcel constructor reads against; keep both lists
		// identical when adding a label.
		dest.writeString(loginBtnLogin);
		dest.writeString(loginValidationForgot);
		dest.writeString(loginTxtForgot);
		dest.writeString(loginTxtOr);
		dest.writeString(loginTxtRemember);
		dest.writeString(loginValidationEmptyPassword);
		dest.writeString(loginHintPassword);
		dest.writeString(loginCopyright);
		dest.writeString(loginTxtChangeDomain);
		dest.writeString(loginHintUserName);
		dest.writeString(loginValidationEmptyUserName);
		dest.writeString(loginTxtNoInternet);
	}

	/**
	 * Android looks up this static CREATOR by name when unparceling; createFromParcel delegates to
	 * the protected constructor and newArray only allocates an array of null slots.
	 */
	public static final Creator<LoginScreen> CREATOR = new Creator<LoginScreen>() {
		@Override
		public LoginScreen createFromParcel(Parcel in) {
			return new LoginScreen(in);
		}

		@Override
		public LoginScreen[] newArray(int size) {
			return new LoginScreen[size];
		}
	};

	/**
	 * Accessors return the stored reference as is, which is null when the JSON lacked the key.
	 */
	public String getLoginBtnLogin() {
		return loginBtnLogin;
	}

	public void setLoginBtnLogin(String loginBtnLogin) {
		this.loginBtnLogin = loginBtnLogin;
	}

	public String getLoginValidationForgot() {
		return loginValidationForgot;
	}

	public void setLoginValidationForgot(String loginValidationForgot) {
		this.loginValidationForgot = loginValidationForgot;
	}

	public String getLoginTxtForgot() {
		return loginTxtForgot;
	}

	public void setLoginTxtForgot(String loginTxtForgot) {
		this.loginTxtForgot = loginTxtForgot;
	}

	public String getLoginTxtOr() {
		return loginTxtOr;
	}

	public void setLoginTxtOr(String loginTxtOr) {
		this.loginTxtOr = loginTxtOr;
	}

	public String getLoginTxtRemember() {
		return loginTxtRemember;
	}

	public void setLoginTxtRemember(String loginTxtRemember) {
		this.loginTxtRemember = loginTxtRemember;
	}

	public String getLoginValidationEmptyPassword() {
		return loginValidationEmptyPassword;
	}

	public void setLoginValidationEmptyPassword(String loginValidationEmptyPassword) {
		this.loginValidationEmptyPassword = loginValidationEmptyPassword;
	}

	public String getLoginHintPassword() {
		return loginHintPassword;
	}

	public void setLoginHintPassword(String loginHintPassword) {
		this.loginHintPassword = loginHintPassword;
	}

	public String getLoginCopyright() {
		return loginCopyright;
	}

	public void setLoginCopyright(String loginCopyright) {
		this.loginCopyright = loginCopyright;
	}

	public String getLoginTxtChangeDomain() {
		return loginTxtChangeDomain;
	}

	public void setLoginTxtChangeDomain(String loginTxtChangeDomain) {
		this.loginTxtChangeDomain = loginTxtChangeDomain;
	}

	public String getLoginHintUserName() {
		return loginHintUserName;
	}

	public void setLoginHintUserName(String loginHintUserName) {
		this.loginHintUserName = loginHintUserName;
	}

	public String getLoginValidationEmptyUserName() {
		return loginValidationEmptyUserName;
	}

	public void setLoginValidationEmptyUserName(String loginValidationEmptyUserName) {
		this.loginValidationEmptyUserName = loginValidationEmptyUserName;
	}

	public String getLoginTxtNoInternet() {
		return loginTxtNoInternet;
	}

	public void setLoginTxtNoInternet(String loginTxtNoInternet) {
		this.loginTxtNoInternet = loginTxtNoInternet;
	}

	/**
	 * Labels each value with its JSON key rather than its field name, so the output can be matched
	 * against the raw response; null values print as the word null.
	 */
	@Override
 	public String toString(){
		return 
			"LoginScreen{" + 
			"login_btn_login = '" + loginBtnLogin + '\'' + 
			",login_validation_forgot = '" + loginValidationForgot + '\'' + 
			",login_txt_forgot = '" + loginTxtForgot + '\'' + 
			",login_txt_or = '" + loginTxtOr + '\'' + 
			",login_txt_remember = '" + loginTxtRemember + '\'' + 
			",login_validation_empty_password = '" + loginValidationEmptyPassword + '\'' + 
			",login_hint_password = '" + loginHintPassword + '\'' + 
			",login_copyright = '" + loginCopyright + '\'' + 
			",login_txt_changeDomain = '" + loginTxtChangeDomain + '\'' + 
			",login_hint_userName = '" + loginHintUserName + '\'' + 
			",login_validation_empty_userName = '" + loginValidationEmptyUserName + '\'' + 
			",login_txt_no_internet = '" + loginTxtNoInternet + '\'' + 
			"}";
		}
}
