/*
 * Stores three texts for an employee referral view (my referrals, job search, header) that Gson
 * fills from JSON keys. The Parcelable methods carry them through a Parcel, and the write order
 * and read order must stay the same.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmployeeReferralScreen implements Parcelable {
    @SerializedName("employeeRefer_myRefer")
    private String employeeReferMyRefer;
    @SerializedName("employeeRefer_searchJob")
    private String employeeReferSearchJob;
    @SerializedName("employeeRefer_header")
    private String employeeReferHeader;


    /**
     * The read order is my-referrals, search-job, header, which matches the write order in
     * writeToParcel; swapping two reads without swapping the writes would exchange those texts.
     */
    protected EmployeeReferralScreen(Parcel in) {
        employeeReferMyRefer = in.readString();
        employeeReferSearchJob = in.readString();
        employeeReferHeader =in.readString();
    }

    public static final Creator<EmployeeReferralScreen> CREATOR = new Creator<EmployeeReferralScreen>() {
        @Override
        public EmployeeReferralScreen createFromParcel(Parcel in) {
            return new EmployeeReferralScreen(in);
        }

        @Override
        public EmployeeReferralScreen[] newArray(int size) {
            return new EmployeeReferralScreen[size];
        }
    };

    public String getEmployeeReferHeader() {
        return employeeReferHeader;
    }

    public String getEmployeeReferMyRefer() {
        return employeeReferMyRefer;
    }

    public String getEmployeeReferSearchJob() {
        return employeeReferSearchJob;
    }

    public void setEmployeeReferHeader(String employeeReferHeader) {
        this.employeeReferHeader = employeeReferHeader;
    }

    public void setEmployeeReferMyRefer(String employeeReferMyRefer) {
        this.employeeReferMyRefer = employeeReferMyRefer;
    }

    public void setEmployeeReferSearchJob(String employeeReferSearchJob) {
        this.employeeReferSearchJob = employeeReferSearchJob;
    }

    @Override
    public String toString() {
        // The text starts with a fixed label that is not the class name, followed by each field in
        // quotes, with null shown as null.
        return "EMPLOYEEREFERRALMAINVC{" +
                "employeeRefer_myRefer = '" + employeeReferMyRefer + '\'' +
                ",employeeRefer_searchJob = '" + employeeReferSearchJob + '\'' +
                ",employeeRefer_header = '" + employeeReferHeader + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null-safe writes in the order the Parcel constructor reads them; the flags argument i is
        // ignored.
        parcel.writeString(employeeReferMyRefer);
        parcel.writeString(employeeReferSearchJob);
        parcel.writeString(employeeReferHeader);
    }
}
