/*
 * Carries user preference data from JSON, which Gson reads through the annotated public fields. It
 * passes this data between Android components as a Parcelable, together with its two nested
 * Parcelable types. The outer parcel holds six boolean flags as bytes followed by the bundle list;
 * userPreferenceTO is not written, so a copy rebuilt from a parcel has it null. UserPreferenceTO
 * and BundleList each write and read their own fields in a fixed matching order, and BundleList
 * elements travel inside the outer parcel through writeList.
 */
package com.solravia.alt.intune.modelClasses.Setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Its only constructor takes a Parcel, so Gson creates instances without running a constructor and
 * leaves fields missing from the JSON at false or null.
 */
public class UserPreferenceData1 implements Parcelable {

    @SerializedName("newLeaveFlowConfigured")
    @Expose
    public boolean newLeaveFlowConfigured;
    @SerializedName("newInterviewFeedbackConfigured")
    @Expose
    public boolean newInterviewFeedbackConfigured;
    @SerializedName("anniversaryToday")
    @Expose
    public boolean anniversaryToday;
    @SerializedName("suspensionStatus")
    @Expose
    public boolean suspensionStatus;
    @SerializedName("birthdayToday")
    @Expose
    public boolean birthdayToday;
    @Expose
    public boolean allowNotification;
    @SerializedName("userPreferenceTO")
    @Expose
    public UserPreferenceTO userPreferenceTO;
    @SerializedName("bundleList")
    public List<BundleList> bundleList;

    protected UserPreferenceData1(Parcel in) {
        // Each boolean was written as byte 1 or 0, so any nonzero byte reads back as true; the six
        // reads must stay in the order they were written.
        newLeaveFlowConfigured = in.readByte() != 0;
        newInterviewFeedbackConfigured = in.readByte() != 0;
        anniversaryToday = in.readByte() != 0;
        suspensionStatus = in.readByte() != 0;
        birthdayToday = in.readByte() != 0;
        allowNotification  = in.readByte() != 0;
        // The list is created before readList fills it, so bundleList is never null after
        // unparceling. The class loader lets Parcel find BundleList's CREATOR for each element.
        bundleList = new ArrayList<>();
        in.readList(bundleList, BundleList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (newLeaveFlowConfigured ? 1 : 0));
        dest.writeByte((byte) (newInterviewFeedbackConfigured ? 1 : 0));
        dest.writeByte((byte) (anniversaryToday ? 1 : 0));
        dest.writeByte((byte) (suspensionStatus ? 1 : 0));
        dest.writeByte((byte) (birthdayToday ? 1 : 0));
        dest.writeByte((byte) (allowNotification ? 1 : 0));
        // writeList writes each BundleList with its class name and fields, and the readList call
        // in the constructor relies on that.
        dest.writeList(bundleList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserPreferenceData1> CREATOR = new Creator<UserPreferenceData1>() {
        @Override
        public UserPreferenceData1 createFromParcel(Parcel in) {
            return new UserPreferenceData1(in);
        }

        @Override
        public UserPreferenceData1[] newArray(int size) {
            return new UserPreferenceData1[size];
        }
    };

    /**
     * Its parcel format is three flag bytes, three strings and a final flag byte; the constructor
     * below reads them back in that order.
     */
    public static class UserPreferenceTO implements Parcelable {

        @SerializedName("profilePhotoVisible")
        @Expose
        public boolean profilePhotoVisible;
        @SerializedName("emailVisible")
        @Expose
        public boolean emailVisible;
        @SerializedName("mobileVisible")
        @Expose
        public boolean mobileVisible;
        @SerializedName("storeLink")
        @Expose
        public String storeLink;
        @SerializedName("mobileAppVersion")
        @Expose
        public String mobileAppVersion;
        @SerializedName("bundleID")
        @Expose
        public String bundleID;
        @SerializedName("jinieEnabled")
        @Expose
        public boolean jinieEnabled;

        protected UserPreferenceTO(Parcel in) {
            profilePhotoVisible = in.readByte() != 0;
            emailVisible = in.readByte() != 0;
            mobileVisible = in.readByte() != 0;
            storeLink = in.readString();
            mobileAppVersion = in.readString();
            bundleID = in.readString();
            jinieEnabled = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For example, profilePhotoVisible true and the rest false write bytes 1, 0, 0 before
            // the strings.
            dest.writeByte((byte) (profilePhotoVisible ? 1 : 0));
            dest.writeByte((byte) (emailVisible ? 1 : 0));
            dest.writeByte((byte) (mobileVisible ? 1 : 0));
            dest.writeString(storeLink);
            dest.writeString(mobileAppVersion);
            dest.writeString(bundleID);
            dest.writeByte((byte) (jinieEnabled ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserPreferenceTO> CREATOR = new Creator<UserPreferenceTO>() {
            @Override
            public UserPreferenceTO createFromParcel(Parcel in) {
                return new UserPreferenceTO(in);
            }

            @Override
            public UserPreferenceTO[] newArray(int size) {
                return new UserPreferenceTO[size];
            }
        };
    }

    /**
     * In its parcel, two ints frame four strings: tenantID comes first and bundleID last.
     */
    public static class BundleList implements Parcelable {

        @SerializedName("tenantID")
        @Expose
        public int tenantID;
        @SerializedName("country")
        @Expose
        public String country;
        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("language")
        @Expose
        public String language;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("bundleID")
        @Expose
        public int bundleID;

        protected BundleList(Parcel in) {
            tenantID = in.readInt();
            country = in.readString();
            value = in.readString();
            language = in.readString();
            name = in.readString();
            bundleID = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor above; an extra or reordered write
            // would shift every later read.
            dest.writeInt(tenantID);
            dest.writeString(country);
            dest.writeString(value);
            dest.writeString(language);
            dest.writeString(name);
            dest.writeInt(bundleID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reached through the class loader passed to readList when the outer object is rebuilt.
         */
        public static final Creator<BundleList> CREATOR = new Creator<BundleList>() {
            @Override
            public BundleList createFromParcel(Parcel in) {
                return new BundleList(in);
            }

            @Override
            public BundleList[] newArray(int size) {
                return new BundleList[size];
            }
        };
    }

}
