/*
 * Describes one vendor offering in the deals list: ids, vendor logo, banners, text, terms, link,
 * audit ids and a nested list of offer codes. Gson maps the JSON keys through @SerializedName. The
 * Parcelable methods write the fields in declaration order, and the Parcel constructor reads them
 * back the same way. OfferCodeList entries go through writeList/readList. viewType has no JSON
 * annotation and is parcelled last.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DealsListData implements Parcelable {
    @Expose
    @SerializedName("vendorOfferingId")
    public int vendorOfferingId;
    @Expose
    @SerializedName("vendorLogo")
    public String vendorLogo;
    @Expose
    @SerializedName("userId")
    public int userId;
    @Expose
    @SerializedName("termAndCondition")
    public String termAndCondition;
    @Expose
    @SerializedName("offeringLink")
    public String offeringLink;
    @Expose
    @SerializedName("text")
    public String text;
    @Expose
    @SerializedName("webBanner")
    public String webBanner;
    @Expose
    @SerializedName("banner")
    public String banner;
    @Expose
    @SerializedName("offerTemplateName")
    public String offerTemplateName;
    @Expose
    @SerializedName("sessionID")
    public int sessionID;
    @Expose
    @SerializedName("modifiedBy")
    public int modifiedBy;
    @Expose
    @SerializedName("createdBy")
    public int createdBy;
    @Expose
    @SerializedName("tenantID")
    public int tenantID;
    @Expose
    @SerializedName("organizationID")
    public int organizationID;
    @Expose
    @SerializedName("offerCodeId")
    public String offerCodeId;
    @Expose
    @SerializedName("offerCodeList")
    public List<OfferCodeList> offerCodeList;

    public boolean viewType;

    /**
     * Mirrors writeToParcel: the ints and strings in declaration order, then offerCodeList, then
     * the viewType byte. The list is created first because readList appends, so a list written as
     * null comes back empty.
     */
    protected DealsListData(Parcel in) {
        vendorOfferingId = in.readInt();
        vendorLogo = in.readString();
        userId = in.readInt();
        termAndCondition = in.readString();
        offeringLink = in.readString();
        text = in.readString();
        webBanner = in.readString();
        banner = in.readString();
        offerTemplateName = in.readString();
        sessionID = in.readInt();
        modifiedBy = in.readInt();
        createdBy = in.readInt();
        tenantID = in.readInt();
        organizationID = in.readInt();
        offerCodeId = in.readString();
        offerCodeList = new ArrayList<>();
        in.readList(offerCodeList, OfferCodeList.class.getClassLoader());
        viewType = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vendorOfferingId);
        dest.writeString(vendorLogo);
        dest.writeInt(userId);
        dest.writeString(termAndCondition);
        dest.writeString(offeringLink);
        dest.writeString(text);
        dest.writeString(webBanner);
        dest.writeString(banner);
        dest.writeString(offerTemplateName);
        dest.writeInt(sessionID);
        dest.writeInt(modifiedBy);
        dest.writeInt(createdBy);
        dest.writeInt(tenantID);
        dest.writeInt(organizationID);
        dest.writeString(offerCodeId);
        // writeList stores each OfferCodeList with a type tag, and OfferCodeList's CREATOR
        // rebuilds them on read.
        dest.writeList(offerCodeList);
        dest.writeByte((byte) (viewType ? 1 : 0));

    }

    public static final Creator<DealsListData> CREATOR = new Creator<DealsListData>() {
        @Override
        public DealsListData createFromParcel(Parcel in) {
            return new DealsListData(in);
        }

        @Override
        public DealsListData[] newArray(int size) {
            return new DealsListData[size];
        }
    };

    /**
     * One offer code with its numeric id, parcelled as the int id followed by the code string.
     */
    public static class OfferCodeList implements Parcelable {

        protected OfferCodeList(Parcel in) {
            offerCodeId = in.readInt();
            offerCode = in.readString();
        }

        public static final Creator<OfferCodeList> CREATOR = new Creator<OfferCodeList>() {
            @Override
            public OfferCodeList createFromParcel(Parcel in) {
                return new OfferCodeList(in);
            }

            @Override
            public OfferCodeList[] newArray(int size) {
                return new OfferCodeList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(offerCodeId);
            dest.writeString(offerCode);
        }

        /**
         * These fields are declared after the methods, but they are still the ones the parcel
         * constructor and writeToParcel use, int first and then the string.
         */
        @Expose
        @SerializedName("offerCodeId")
        public int offerCodeId;
        @Expose
        @SerializedName("offerCode")
        public String offerCode;
    }
}
