/*
 * Holds three menu labels that Gson maps from short JSON keys, and is Parcelable so they can be
 * passed between Android components, with the Parcel constructor and writeToParcel handling the
 * strings in one matching order.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * MenuScreen for Localization values of Intune-Labels
 */

public class MenuScreen implements Parcelable {

	/**
	 * The JSON keys are short words that differ from the Java field names, so the SerializedName
	 * strings are what must match the payload.
	 */
	@SerializedName("myaccount")
	private String menuScreenMyAccount;

	@SerializedName("logout")
	private String menuScreenLogout;

	@SerializedName("home")
	private String menuScreenHome;

	/**
	 * Reads the three strings back in the order writeToParcel writes them: my-account label,
	 * logout label, then home label.
	 */
	protected MenuScreen(Parcel in) {
		menuScreenMyAccount = in.readString();
		menuScreenLogout = in.readString();
		menuScreenHome = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(menuScreenMyAccount);
		dest.writeString(menuScreenLogout);
		dest.writeString(menuScreenHome);
	}

	public static final Creator<MenuScreen> CREATOR = new Creator<MenuScreen>() {
		@Override
		public MenuScreen createFromParcel(Parcel in) {
			return new MenuScreen(in);
		}

		@Override
		public MenuScreen[] newArray(int size) {
			return new MenuScreen[size];
		}
	};

	public String getMenuScreenMyAccount() {
		return menuScreenMyAccount;
	}

	public void setMenuScreenMyAccount(String myaccount) {
		this.menuScreenMyAccount = myaccount;
	}

	public String getMenuScreenLogout() {
		return menuScreenLogout;
	}

	public void setMenuScreenLogout(String logout) {
		this.menuScreenLogout = logout;
	}

	public String getMenuScreenHome() {
		return menuScreenHome;
	}

	public void setMenuScreenHome(String home) {
		this.menuScreenHome = home;
	}

	/**
	 * Prints each value under its JSON key, not its field name.
	 */
	@Override
 	public String toString(){
		return 
			"MenuScreen{" + 
			"myaccount = '" + menuScreenMyAccount + '\'' + 
			",logout = '" + menuScreenLogout + '\'' + 
			",home = '" + menuScreenHome + '\'' + 
			"}";
		}
}
