/*
 * Applicant record that Gson fills from JSON and that can be handed between Android components as
 * a Parcelable. @Expose on each field matters only when the Gson instance is built to require it.
 * A Parcel carries no field names, so the Parcel constructor and writeToParcel must handle the
 * same fields in the same order and with the same types. CREATOR routes every unparcelling through
 * that constructor.
 */
package com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchApplicantsData implements Parcelable {

    @Expose
    @SerializedName("jobCode")
    public String jobCode;
    @Expose
    @SerializedName("applicantCode")
    public String applicantCode;
    @Expose
    @SerializedName("userId")
    public int userId;
    @Expose
    @SerializedName("candidateId")
    public int candidateId;
    @Expose
    @SerializedName("candidateName")
    public String candidateName;
    @Expose
    @SerializedName("candidateImage")
    public String candidateImage;
    @Expose
    @SerializedName("candidateExperience")
    public String candidateExperience;
    @Expose
    @SerializedName("skills")
    public String skills;
    @Expose
    @SerializedName("jobTitle")
    public String jobTitle;
    @Expose
    @SerializedName("JobOrganisationUnit")
    public String JobOrganisationUnit;
    @Expose
    @SerializedName("jobDesignation")
    public String jobDesignation;
    @Expose
    @SerializedName("gender")
    public String gender;
    @Expose
    @SerializedName("attachedResumeFileName")
    public String attachedResumeFileName;
    @Expose
    @SerializedName("applicantStatusID")
    public int applicantStatusID;
    @Expose
    @SerializedName("requisitionID")
    public int requisitionID;
    @Expose
    @SerializedName("competencyList")
    public List<CompetencyList> competencyList;

    /**
     * Reads in exactly the order writeToParcel writes: two ints, eleven strings, two ints, then
     * two strings. Swapping two reads of the same type silently swaps their values, and a type
     * mismatch shifts every later field.
     */
    public FetchApplicantsData(Parcel in) {
        requisitionID=in.readInt();
        applicantStatusID=in.readInt();
        attachedResumeFileName=in.readString();
        gender = in.readString();
        jobDesignation = in.readString();
        JobOrganisationUnit = in.readString();
        jobTitle=in.readString();
        skills=in.readString();
        candidateExperience=in.readString();
        candidateImage=in.readString();
        candidateName=in.readString();
        candidateId=in.readInt();
        userId=in.readInt();
        applicantCode=in.readString();
        jobCode=in.readString();
    }

    /**
     * Static so Gson can instantiate it without an outer FetchApplicantsData; it holds one
     * answer's text and numeric ID.
     */
    public static class CompetencyList {
        @Expose
        @SerializedName("answerText")
        public String answerText;
        @Expose
        @SerializedName("answerId")
        public int answerId;
    }

    /**
     * The sequence of writes here is the format the Parcel constructor expects; the flags argument
     * is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requisitionID);
        dest.writeInt(applicantStatusID);
        dest.writeString(attachedResumeFileName);
        dest.writeString(gender);
        dest.writeString(jobDesignation);
        dest.writeString(JobOrganisationUnit);
        dest.writeString(jobTitle);
        dest.writeString(skills);
        dest.writeString(candidateExperience);
        dest.writeString(candidateImage);
        dest.writeString(candidateName);
        dest.writeInt(candidateId);
        dest.writeInt(userId);
        dest.writeString(applicantCode);
        dest.writeString(jobCode);
    }

    /**
     * No-argument constructor for plain construction, which Gson can also call before setting
     * fields by reflection.
     */
    public FetchApplicantsData() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates a
     * typed array of nulls.
     */
    public static final Creator<FetchApplicantsData> CREATOR = new Creator<FetchApplicantsData>() {
        @Override
        public FetchApplicantsData createFromParcel(Parcel in) {
            return new FetchApplicantsData(in);
        }

        @Override
        public FetchApplicantsData[] newArray(int size) {
            return new FetchApplicantsData[size];
        }
    };
}
