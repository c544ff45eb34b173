/*
 * Maps a bill-parsing reply whose "response" object gives a bill number, bill date, vendor, start
 * and end dates and an amount. The Parcelable methods write and read nothing, so the response is
 * lost when the object passes through a parcel. Response itself is plain data and does not
 * implement Parcelable.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillParsingData implements Parcelable {

    @Expose
    @SerializedName("response")
    public Response response;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    protected BillParsingData(Parcel in) {
    }

    public static final Parcelable.Creator<BillParsingData> CREATOR = new Parcelable.Creator<BillParsingData>() {
        @Override
        public BillParsingData createFromParcel(Parcel source) {
            return new BillParsingData(source);
        }

        @Override
        public BillParsingData[] newArray(int size) {
            return new BillParsingData[size];
        }
    };

    public static class Response {
        @Expose
        @SerializedName("billNumber")
        public String billNumber;
        @Expose
        @SerializedName("billDate")
        public String billDate;
        @Expose
        @SerializedName("vendor")
        public String vendor;
        @Expose
        @SerializedName("startDate")
        public String startDate;
        @Expose
        @SerializedName("endDate")
        public String endDate;
        /**
         * A missing or null "amount" leaves 0.0, because a primitive double cannot hold null.
         */
        @Expose
        @SerializedName("amount")
        public double amount;
    }
}
