/*
 * Carries a code and message pair parsed from JSON by Gson, is Parcelable for passing between
 * components, and has helpers that test the code against three fixed code strings.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageCode implements Parcelable {

	/**
	 * These constants are compared only against the code field, by the isEC helpers below.
	 */
	private static final String EC200 = "EC200";
	private static final String EC201 = "EC201";
	private static final String EC209 = "EC209";
	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	/**
	 * Reads code, then message, matching the write order in writeToParcel.
	 */
	protected MessageCode(Parcel in) {
		code = in.readString();
		message = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(message);
	}

	public static final Creator<MessageCode> CREATOR = new Creator<MessageCode>() {
		@Override
		public MessageCode createFromParcel(Parcel in) {
			return new MessageCode(in);
		}

		@Override
		public MessageCode[] newArray(int size) {
			return new MessageCode[size];
		}
	};

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
 	public String toString(){
		return 
			"MessageCode{" + 
			"code = '" + code + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}

	/**
	 * Compares with code.equals, so code must be non-null or these checks throw
	 * NullPointerException; the match is exact and case-sensitive.
	 */
	public boolean isEC200(){
		return code.equals(EC200);
	}

	public boolean isEC201(){
		return code.equals(EC201);
	}

	public boolean isEC209(){
		return code.equals(EC209);
	}
}
