/*
 * Holds one deal offer (code, text, banner, terms, code id, vendor logo and offering link), filled
 * by Gson from the @SerializedName keys and parcelled as seven strings in declaration order.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.security.SecureRandom;

public class DealsData implements Parcelable {

    /**
     * Reads the seven strings in the order writeToParcel writes them; a string written as null
     * stays null.
     */
    public DealsData(Parcel in) {
        offerCode = in.readString();
        text = in.readString();
        banner = in.readString();
        termAndCondition = in.readString();
        offerCodeId = in.readString();
        vendorLogo = in.readString();
        offeringLink = in.readString();
    }

    public DealsData() {
        new SecureRandom();
    }

    @SerializedName("offerCode")
    public String offerCode;
    @SerializedName("text")
    public String text;
    @SerializedName("banner")
    public String banner;
    @SerializedName("termAndCondition")
    public String termAndCondition;
    @SerializedName("offerCodeId")
    public String offerCodeId;
    @SerializedName("vendorLogo")
    public String vendorLogo;
    @SerializedName("offeringLink")
    public String offeringLink;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the same field order as the Parcel constructor. Changing one side alone would shift
     * every later string into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerCode);
        dest.writeString(text);
        dest.writeString(banner);
        dest.writeString(termAndCondition);
        dest.writeString(offerCodeId);
        dest.writeString(vendorLogo);
        dest.writeString(offeringLink);

    }
    /**
     * DashboardDataResponse restores dealOfTheDay with readParcelable, which locates this CREATOR
     * by name.
     */
    public static final Creator<DealsData> CREATOR = new Creator<DealsData>() {
        @Override
        public DealsData createFromParcel(Parcel in) {
            return new DealsData(in);
        }

        @Override
        public DealsData[] newArray(int size) {
            return new DealsData[size];
        }
    };
}
