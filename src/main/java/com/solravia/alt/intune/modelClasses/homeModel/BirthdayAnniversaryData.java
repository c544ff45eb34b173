/*
 * Holds one person's entry, all mapped from JSON by Gson: name, contact and work details, a date,
 * years of service, a wish flag string and a nested UserPreference block. The outer class parcels
 * UserPreference first with writeParcelable and then twelve strings. UserPreference writes three
 * visibility flags as bytes, then a version string and an int. Both constructors must read back in
 * exactly those orders. The myColor field belongs only to the local instance and is not part of
 * the parcel.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BirthdayAnniversaryData implements Parcelable {
    @Expose
    @SerializedName("yearsOfService")
    public String yearsOfService;

    @Expose
    @SerializedName("wishExist")
    public String wishExist;

    @Expose
    @SerializedName("workSite")
    public String workSite;

    @Expose
    @SerializedName("profileImage")
    public String profileImage;

    @Expose
    @SerializedName("orgUnit")
    public String orgUnit;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("mobileNo")
    public String mobileNo;

    @Expose
    @SerializedName("instanceUserID")
    public String instanceUserID;

    @SerializedName("employeeCode")
    @Expose
    public String employeeCode;

    @Expose
    @SerializedName("emailId")
    public String emailId;

    @Expose
    @SerializedName("userPreference")
    public UserPreference userPreference;

    @Expose
    @SerializedName("designation")
    public String designation;

    @Expose
    @SerializedName("date")
    public String date;

    /**
     * Never written to or read from the parcel, so an instance rebuilt through CREATOR starts at 0
     * whatever value the sender had set.
     */
    public int myColor = 0;

    public BirthdayAnniversaryData(Parcel in) {
        // writeParcelable stores the object's class name before its contents, so reading needs a
        // class loader that can find UserPreference. A null userPreference is written as a null
        // marker and read back as null.
        userPreference = in.readParcelable(UserPreference.class.getClassLoader());
        name = in.readString();
        yearsOfService = in.readString();
        instanceUserID = in.readString();
        wishExist = in.readString();
        workSite = in.readString();
        emailId = in.readString();
        mobileNo = in.readString();
        orgUnit = in.readString();
        profileImage = in.readString();
        designation = in.readString();
        employeeCode = in.readString();
        date = in.readString();
    }

    public static final Creator<BirthdayAnniversaryData> CREATOR = new Creator<BirthdayAnniversaryData>() {
        @Override
        public BirthdayAnniversaryData createFromParcel(Parcel in) {
            return new BirthdayAnniversaryData(in);
        }

        @Override
        public BirthdayAnniversaryData[] newArray(int size) {
            return new BirthdayAnniversaryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags on gives the nested object the same write flags as the outer call.
        dest.writeParcelable(userPreference, flags);
        dest.writeString(name);
        dest.writeString(yearsOfService);
        dest.writeString(instanceUserID);
        dest.writeString(wishExist);
        dest.writeString(workSite);
        dest.writeString(emailId);
        dest.writeString(mobileNo);
        dest.writeString(orgUnit);
        dest.writeString(profileImage);
        dest.writeString(designation);
        dest.writeString(employeeCode);
        dest.writeString(date);
    }

    public static class UserPreference implements Parcelable {
        @Expose
        @SerializedName("bundleID")
        public int bundleID;

        @Expose
        @SerializedName("emailVisible")
        public boolean emailVisible;

        @Expose
        @SerializedName("mobileVisible")
        public boolean mobileVisible;

        @Expose
        @SerializedName("profilePhotoVisible")
        public boolean profilePhotoVisible;

        @Expose
        @SerializedName("mobileAppVersion")
        public String mobileAppVersion;

        /**
         * Reads the three booleans as bytes, where any non-zero value means true, then the version
         * string, then bundleID, matching writeToParcel. Reading the int before the string would
         * misalign the parcel.
         */
        public UserPreference(Parcel in) {
            profilePhotoVisible = in.readByte() != 0;
            emailVisible = in.readByte() != 0;
            mobileVisible = in.readByte() != 0;
            mobileAppVersion = in.readString();
            bundleID = in.readInt();
        }

        public static final Creator<UserPreference> CREATOR = new Creator<UserPreference>() {
            @Override
            public UserPreference createFromParcel(Parcel in) {
                return new UserPreference(in);
            }

            @Override
            public UserPreference[] newArray(int size) {
                return new UserPreference[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (profilePhotoVisible ? 1 : 0));
            dest.writeByte((byte) (emailVisible ? 1 : 0));
            dest.writeByte((byte) (mobileVisible ? 1 : 0));
            dest.writeString(mobileAppVersion);
            dest.writeInt(bundleID);
        }
    }
}
