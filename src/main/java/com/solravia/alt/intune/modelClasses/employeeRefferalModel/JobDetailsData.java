package com.solravia.alt.intune.modelClasses.employeeRefferalModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.q.c_2;

/**
 * Parcelable form of one job posting. The constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
public class JobDetailsData implements Parcelable {

    @c_2("jobcode")
    public String jobcode;

    @c_2("jobTitle")
    public String jobTitle;

    @c_2("minExperience")
    public String minExperience;

    @c_2("maxExperience")
    public String maxExperience;

    @c_2("location")
    public String location;

    @c_2("jobDescription")
    public String jobDescription;

    @c_2("startDate")
    public String startDate;

    @c_2("endDate")
    public String endDate;

    @c_2("city")
    public String city;

    @c_2("shareContent")
    public String shareContent;

    @c_2("shareLink")
    public String shareLink;

    /**
     * Not written to the parcel, so every copy rebuilt from a parcel has this set to false.
     */
    public boolean ischecked;

    /**
     * Reads location before maxExperience, mirroring writeToParcel. Reordering only one side would
     * swap values between those two fields.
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
