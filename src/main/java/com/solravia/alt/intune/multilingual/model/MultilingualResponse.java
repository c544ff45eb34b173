/*
 * Wraps a multilingual API response as a MessageCode plus a list of ResponseDataItem entries,
 * which Gson fills from the messageCode and responseData keys. As a Parcelable it writes the
 * nested MessageCode and the list, so the whole response can move between Android components and
 * be rebuilt through CREATOR.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response for Multilingual - Apis.
 */

public class MultilingualResponse implements Parcelable {

	@SerializedName("messageCode")
	private MessageCode messageCode;

	@SerializedName("responseData")
	private List<ResponseDataItem> responseData;

	/**
	 * messageCode is read first, then responseData. MessageCode's class loader lets the parcel find the nested
	 * CREATOR, and these reads must stay paired, in order, with the writes below.
	 */
	protected MultilingualResponse(Parcel in) {
		messageCode = in.readParcelable(MessageCode.class.getClassLoader());
		// A fresh list is created because readList appends into the list it is given rather than
		// returning one.
		responseData = new ArrayList<>();
		in.readList(responseData, ResponseDataItem.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(messageCode, flags);
		// writeList records each item together with its type, which is why the reading side passes
		// ResponseDataItem's class loader.
		dest.writeList(responseData);
	}

	public static final Creator<MultilingualResponse> CREATOR = new Creator<MultilingualResponse>() {
		@Override
		public MultilingualResponse createFromParcel(Parcel in) {
			return new MultilingualResponse(in);
		}

		@Override
		public MultilingualResponse[] newArray(int size) {
			return new MultilingualResponse[size];
		}
	};

	public MessageCode getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(MessageCode messageCode) {
		this.messageCode = messageCode;
	}

	public List<ResponseDataItem> getResponseData(){
		return responseData;
	}

	public void setResponseData(List<ResponseDataItem> responseData){
		this.responseData = responseData;
	}

	@Override
 	public String toString(){
		return 
			"MultilingualResponse{" + 
			"messageCode = '" + messageCode + '\'' + 
			",responseData = '" + responseData + '\'' + 
			"}";
		}
}
