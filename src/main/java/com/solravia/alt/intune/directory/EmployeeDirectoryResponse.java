/*
 * Holds one page of directory results, filled by Gson from the JSON keys named in the annotations,
 * and able to pass between Android components as a Parcelable.
 */
package com.solravia.alt.intune.directory;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.Profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmployeeDirectoryResponse implements Parcelable {

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("employeeList")
    public List<Profile> employeeList;

    @SerializedName("totalPages")
    public int totalPages;


    /**
     * Reads the fields in the same order writeToParcel writes them (count, list, pages); changing
     * one order without the other misaligns every value. The list is created first because
     * readList appends into an existing list.
     */
    public EmployeeDirectoryResponse(Parcel in) {
        totalCount = in.readInt();
        employeeList = new ArrayList<>();
        in.readList(employeeList, Profile.class.getClassLoader());
        totalPages = in.readInt();
    }

    public static final Creator<EmployeeDirectoryResponse> CREATOR = new Creator<EmployeeDirectoryResponse>() {
        @Override
        public EmployeeDirectoryResponse createFromParcel(Parcel in) {
            return new EmployeeDirectoryResponse(in);
        }

        @Override
        public EmployeeDirectoryResponse[] newArray(int size) {
            return new EmployeeDirectoryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeList(employeeList);
        dest.writeInt(totalPages);
    }

    /**
     * No-argument constructor for building the object without a Parcel, as Gson does when it fills
     * the fields from JSON.
     */
    public EmployeeDirectoryResponse() {

    }
}
