/*
 * Holds eight text values that Gson fills from JSON keys beginning with myRefer_, and carries them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel move the
 * eight strings in one fixed order, so the two must change together. Any value may be null when
 * its key is missing from the JSON.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyRefScreen implements Parcelable {
    /**
     * The keys mix underscores with camel case, as in myRefer_candidateName. Gson compares keys
     * case-sensitively, so the JSON must use exactly these spellings or the field stays null.
     */
    @SerializedName("myRefer_noRecord")
    private String myReferNoRecord;
    @SerializedName("myRefer_job_title")
    private String myReferJobTitle;
    @SerializedName("myRefer_stage")
    private String myReferStage;
    @SerializedName("myRefer_job_code")
    private String myReferJobCode;
    @SerializedName("myRefer_status")
    private String myReferStatus;
    @SerializedName("myRefer_candidateName")
    private String myReferCandidateName;
    @SerializedName("myRefer_referDate")
    private String myReferReferDate;
    @SerializedName("myRefer_job_status")
    private String myReferJobStatus;

    /**
     * Reads strings by position in the order writeToParcel writes them. Reading myReferStage
     * before myReferJobTitle, for example, would swap those two values after a round trip.
     */
    protected MyRefScreen(Parcel in) {
        myReferNoRecord = in.readString();
        myReferJobTitle = in.readString();
        myReferStage = in.readString();
        myReferJobCode = in.readString();
        myReferStatus = in.readString();
        myReferCandidateName = in.readString();
        myReferReferDate = in.readString();
        myReferJobStatus = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild an instance from a
     * Parcel. Its newArray returns an array whose elements are all null.
     */
    public static final Creator<MyRefScreen> CREATOR = new Creator<MyRefScreen>() {
        @Override
        public MyRefScreen createFromParcel(Parcel in) {
            return new MyRefScreen(in);
        }

        @Override
        public MyRefScreen[] newArray(int size) {
            return new MyRefScreen[size];
        }
    };

    public String getMyReferCandidateName() {
        return myReferCandidateName;
    }

    public String getMyReferJobCode() {
        return myReferJobCode;
    }

    public String getMyReferJobStatus() {
        return myReferJobStatus;
    }

    public String getMyReferJobTitle() {
        return myReferJobTitle;
    }

    public String getMyReferNoRecord() {
        return myReferNoRecord;
    }

    public String getMyReferReferDate() {
        return myReferReferDate;
    }

    public String getMyReferStage() {
        return myReferStage;
    }

    public String getMyReferStatus() {
        return myReferStatus;
    }

    public void setMyReferCandidateName(String myReferCandidateName) {
        this.myReferCandidateName = myReferCandidateName;
    }

    public void setMyReferJobCode(String myReferJobCode) {
        this.myReferJobCode = myReferJobCode;
    }

    public void setMyReferJobStatus(String myReferJobStatus) {
        this.myReferJobStatus = myReferJobStatus;
    }

    public void setMyReferJobTitle(String myReferJobTitle) {
        this.myReferJobTitle = myReferJobTitle;
    }

    public void setMyReferNoRecord(String myReferNoRecord) {
        this.myReferNoRecord = myReferNoRecord;
    }

    public void setMyReferReferDate(String myReferReferDate) {
        this.myReferReferDate = myReferReferDate;
    }

    public void setMyReferStage(String myReferStage) {
        this.myReferStage = myReferStage;
    }

    public void setMyReferStatus(String myReferStatus) {
        this.myReferStatus = myReferStatus;
    }

    @Override
    public String toString() {
        // Each value is printed under its JSON key in single quotes, and a null field prints as
        // null inside the quotes.
        return "MYREFERRALVC{" +
                "myRefer_noRecord = '" + myReferNoRecord + '\'' +
                ",myRefer_job_title = '" + myReferJobTitle + '\'' +
                ",myRefer_stage = '" + myReferStage + '\'' +
                ",myRefer_job_code = '" + myReferJobCode + '\'' +
                ",myRefer_status = '" + myReferStatus + '\'' +
                ",myRefer_candidateName = '" + myReferCandidateName + '\'' +
                ",myRefer_referDate = '" + myReferReferDate + '\'' +
                ",myRefer_job_status = '" + myReferJobStatus + '\'' +
                "}";
    }

    /**
     * Returns 0 since only strings are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor. writeString accepts null,
        // so unset fields need no checks.
        dest.writeString(myReferNoRecord);
        dest.writeString(myReferJobTitle);
        dest.writeString(myReferStage);
        dest.writeString(myReferJobCode);
        dest.writeString(myReferStatus);
        dest.writeString(myReferCandidateName);
        dest.writeString(myReferReferDate);
        dest.writeString(myReferJobStatus);

    }
}
