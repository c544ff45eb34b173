/*
 * Holds seventeen My Account screen labels that Gson fills from JSON by each field's
 * SerializedName key, and implements Parcelable so the set can be passed between Android
 * components. The Parcel constructor near the top and writeToParcel at the end of the class read
 * and write the same seventeen strings in one shared order. That order is the only link between
 * them, and CREATOR ties the constructor into Android's unparceling. The getters and setters store
 * and return values without checks, and toString lists every value under its JSON key.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * MyAccountScreen for Localization values of Intune-Labels
 */

public class MyAccountScreen implements Parcelable{

	/**
	 * Every field here is a plain String whose JSON key is given by SerializedName; the keys mix
	 * snake_case and camelCase, so copy them exactly from the payload rather than deriving them
	 * from the field name.
	 */
	@SerializedName("my_account_hideNumber")
	private String myAccountHideNumber;

	@SerializedName("my_account_settings")
	private String myAccountSettings;

	@SerializedName("my_account_change_lang")
	private String myAccountChangeLang;

	@SerializedName("my_account_btn_whileUsing")
	private String myAccountBtnWhileUsing;

	@SerializedName("my_account_viewProfile")
	private String myAccountViewProfile;

	@SerializedName("my_account_device_preference")
	private String myAccountDevicePreference;

	@SerializedName("my_account_privacy_preference")
	private String myAccountPrivacyPreference;

	@SerializedName("my_account_hideEmail")
	private String myAccountHideEmail;

	@SerializedName("my_account_btn_always")
	private String myAccountBtnAlways;

	@SerializedName("my_account_location")
	private String myAccountLocation;

	@SerializedName("my_account_header_title")
	private String myAccountHeaderTitle;

	@SerializedName("my_account_update")
	private String myAccountUpdate;

	@SerializedName("my_account_btn_never")
	private String myAccountBtnNever;

	@SerializedName("my_account_change_password")
	private String myAccountChangePassword;

	@SerializedName("my_account_location_on")
	private String myAccountLocationOn;

	@SerializedName("my_account_location_off")
	private String myAccountLocationOff;

	/**
	 * The key my_account_privacyPolicy feeds the field myAccountPrivacyPollicy; the accessors, the
	 * parcel code and toString all use that field name.
	 */
	@SerializedName("my_account_privacyPolicy")
	private String myAccountPrivacyPollicy;

	/**
	 * Reads seventeen strings in the order writeToParcel writes them; for example, the eleventh
	 * read fills myAccountHeaderTitle because the eleventh write is myAccountHeaderTitle, and one
	 * extra or missing read before it would make it receive the value written for myAccountUpdate
	 * or myAccountLocation instead.
	 */
	protected MyAccountScreen(Parcel in) {
		myAccountHideNumber = in.readString();
		myAccountSettings = in.readString();
		myAccountChangeLang = in.readString();
		myAccountBtnWhileUsing = in.readString();
		myAccountViewProfile = in.readString();
		myAccountDevicePreference = in.readString();
		myAccountPrivacyPreference = in.readString();
		myAccountHideEmail = in.readString();
		myAccountBtnAlways = in.readString();
		myAccountLocation = in.readString();
		myAccountHeaderTitle = in.readString();
		myAccountUpdate = in.readString();
		myAccountBtnNever = in.readString();
		myAccountChangePassword = in.readString();
		myAccountLocationOn = in.readString();
		myAccountLocationOff = in.readString();
		myAccountPrivacyPollicy = in.readString();
	}

	/**
	 * Android finds this static CREATOR by reflection when unparceling; createFromParcel delegates
	 * to the protected constructor and newArray allocates an array of null slots.
	 */
	public static final Creator<MyAccountScreen> CREATOR = new Creator<MyAccountScreen>() {
		@Override
		public MyAccountScreen createFromParcel(Parcel in) {
			return new MyAccountScreen(in);
		}

		@Override
		public MyAccountScreen[] newArray(int size) {
			return new MyAccountScreen[size];
		}
	};

	/**
	 * Getters return the stored reference, which is null if the JSON lacked the key or a null was
	 * parceled.
	 */
	public String getMyAccountHideNumber() {
		return myAccountHideNumber;
	}

	/**
	 * Setters replace the value without validation and accept null, which writeToParcel then
	 * writes and the constructor restores as null.
	 */
	public void setMyAccountHideNumber(String myAccountHideNumber) {
		this.myAccountHideNumber = myAccountHideNumber;
	}

	public String getMyAccountSettings() {
		return myAccountSettings;
	}

	public void setMyAccountSettings(String myAccountSettings) {
		this.myAccountSettings = myAccountSettings;
	}

	public String getMyAccountChangeLang() {
		return myAccountChangeLang;
	}

	public void setMyAccountChangeLang(String myAccountChangeLang) {
		this.myAccountChangeLang = myAccountChangeLang;
	}

	public String getMyAccountBtnWhileUsing() {
		return myAccountBtnWhileUsing;
	}

	public void setMyAccountBtnWhileUsing(String myAccountBtnWhileUsing) {
		this.myAccountBtnWhileUsing = myAccountBtnWhileUsing;
	}

	public String getMyAccountViewProfile() {
		return myAccountViewProfile;
	}

	public void setMyAccountViewProfile(String myAccountViewProfile) {
		this.myAccountViewProfile = myAccountViewProfile;
	}

	public String getMyAccountDevicePreference() {
		return myAccountDevicePreference;
	}

	public void setMyAccountDevicePreference(String myAccountDevicePreference) {
		this.myAccountDevicePreference = myAccountDevicePreference;
	}

	public String getMyAccountPrivacyPreference() {
		return myAccountPrivacyPreference;
	}

	public void setMyAccountPrivacyPreference(String myAccountPrivacyPreference) {
		this.myAccountPrivacyPreference = myAccountPrivacyPreference;
	}

	public String getMyAccountHideEmail() {
		return myAccountHideEmail;
	}

	public void setMyAccountHideEmail(String myAccountHideEmail) {
		this.myAccountHideEmail = myAccountHideEmail;
	}

	public String getMyAccountBtnAlways() {
		return myAccountBtnAlways;
	}

	public void setMyAccountBtnAlways(String myAccountBtnAlways) {
		this.myAccountBtnAlways = myAccountBtnAlways;
	}

	public String getMyAccountLocation() {
		return myAccountLocation;
	}

	public void setMyAccountLocation(String myAccountLocation) {
		this.myAccountLocation = myAccountLocation;
	}

	public String getMyAccountHeaderTitle() {
		return myAccountHeaderTitle;
	}

	public void setMyAccountHeaderTitle(String myAccountHeaderTitle) {
		this.myAccountHeaderTitle = myAccountHeaderTitle;
	}

	public String getMyAccountUpdate() {
		return myAccountUpdate;
	}

	public void setMyAccountUpdate(String myAccountUpdate) {
		this.myAccountUpdate = myAccountUpdate;
	}

	public String getMyAccountBtnNever() {
		return myAccountBtnNever;
	}

	public void setMyAccountBtnNever(String myAccountBtnNever) {
		this.myAccountBtnNever = myAccountBtnNever;
	}

	public String getMyAccountChangePassword() {
		return myAccountChangePassword;
	}

	public void setMyAccountChangePassword(String myAccountChangePassword) {
		this.myAccountChangePassword = myAccountChangePassword;
	}

	public String getMyAccountLocationOn() {
		return myAccountLocationOn;
	}

	public void setMyAccountLocationOn(String myAccountLocationOn) {
		this.myAccountLocationOn = myAccountLocationOn;
	}

	public String getMyAccountLocationOff() {
		return myAccountLocationOff;
	}

	public void setMyAccountLocationOff(String myAccountLocationOff) {
		this.myAccountLocationOff = myAccountLocationOff;
	}

	/**
	 * This accessor pair keeps the field's spelling, so callers must use
	 * getMyAccountPrivacyPollicy and setMyAccountPrivacyPollicy.
	 */
	public String getMyAccountPrivacyPollicy() {
		return myAccountPrivacyPollicy;
	}

	public void setMyAccountPrivacyPollicy(String myAccountPrivacyPollicy) {
		this.myAccountPrivacyPollicy = myAccountPrivacyPollicy;
	}

	/**
	 * Prints values under their JSON keys in field declaration order; a null label shows as null
	 * inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"MyAccountScreen{" + 
			"my_account_hideNumber = '" + myAccountHideNumber + '\'' + 
			",my_account_settings = '" + myAccountSettings + '\'' + 
			",my_account_change_lang = '" + myAccountChangeLang + '\'' + 
			",my_account_btn_whileUsing = '" + myAccountBtnWhileUsing + '\'' + 
			",my_account_viewProfile = '" + myAccountViewProfile + '\'' + 
			",my_account_device_preference = '" + myAccountDevicePreference + '\'' + 
			",my_account_privacy_preference = '" + myAccountPrivacyPreference + '\'' + 
			",my_account_hideEmail = '" + myAccountHideEmail + '\'' + 
			",my_account_btn_always = '" + myAccountBtnAlways + '\'' + 
			",my_account_location = '" + myAccountLocation + '\'' + 
			",my_account_header_title = '" + myAccountHeaderTitle + '\'' + 
			",my_account_update = '" + myAccountUpdate + '\'' + 
			",my_account_btn_never = '" + myAccountBtnNever + '\'' + 
			",my_account_change_password = '" + myAccountChangePassword + '\'' + 
			",my_account_location_on = '" + myAccountLocationOn + '\'' + 
			",my_account_location_off = '" + myAccountLocationOff + '\'' + 
			",my_account_privacyPolicy = '" + myAccountPrivacyPollicy + '\'' +
			"}";
		}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	/**
	 * Sits apart from the constructor but must list the same seventeen fields in the same order;
	 * when adding a label, add its write here and its read in the constructor at the same
	 * position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(myAccountHideNumber);
		dest.writeString(myAccountSettings);
		dest.writeString(myAccountChangeLang);
		dest.writeString(myAccountBtnWhileUsing);
		dest.writeString(myAccountViewProfile);
		dest.writeString(myAccountDevicePreference);
		dest.writeString(myAccountPrivacyPreference);
		dest.writeString(myAccountHideEmail);
		dest.writeString(myAccountBtnAlways);
		dest.writeString(myAccountLocation);
		dest.writeString(myAccountHeaderTitle);
		dest.writeString(myAccountUpdate);
		dest.writeString(myAccountBtnNever);
		dest.writeString(myAccountChangePassword);
		dest.writeString(myAccountLocationOn);
		dest.writeString(myAccountLocationOff);
		// This last write matches the last read in the constructor; anything appended after it
		// must also be read last.
		dest.writeString(myAccountPrivacyPollicy);
	}
}
