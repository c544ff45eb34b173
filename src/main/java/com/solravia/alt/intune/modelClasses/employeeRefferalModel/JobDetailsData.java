/*
 * Holds one job posting, filled by Gson from the JSON keys given in each @SerializedName, and
 * passes it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move the same eleven strings in the same fixed order. CREATOR rebuilds each instance from a
 * Parcel through that constructor.
 */
package com.solravia.alt.intune.modelClasses.employeeRefferalModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JobDetailsData implements Parcelable {

    @SerializedName("jobcode")
    public String jobcode;

    @SerializedName("jobTitle")
    public String jobTitle;

    @SerializedName("minExperience")
    public String minExperience;

    @SerializedName("maxExperience")
    public String maxExperience;

    @SerializedName("location")
    public String location;

    @SerializedName("jobDescription")
    public String jobDescription;

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("endDate")
    public String endDate;

    @SerializedName("city")
    public String city;

    @SerializedName("shareContent")
    public String shareContent;

    @SerializedName("shareLink")
    public String shareLink;

    public boolean ischecked;

    /**
     * Reads strings in exactly the order writeToParcel writes them, which is not declaration
     * order: location comes before maxExperience, and shareLink before shareContent. Changing the
     * order on one side alone shifts every later value into the wrong field.
     */
    protected JobDetailsData(Parcel in) {
        jobcode = in.readString();
        jobTitle = in.readString();
        minExperience = in.readString();
        location = in.readString();
        maxExperience = in.readString();
        jobDescription = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        shareLink = in.readString();
        shareContent = in.readString();
        city = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(jobcode);
        parcel.writeString(jobTitle);
        parcel.writeString(minExperience);
        parcel.writeString(location);
        parcel.writeString(maxExperience);
        parcel.writeString(jobDescription);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString(shareLink);
        parcel.writeString(shareContent);
        parcel.writeString(city);
    }

    public static final Creator<JobDetailsData> CREATOR = new Creator<JobDetailsData>() {
        @Override
        public JobDetailsData createFromParcel(Parcel in) {
            return new JobDetailsData(in);
        }

        @Override
        public JobDetailsData[] newArray(int size) {
            return new JobDetailsData[size];
        }
    };
}
