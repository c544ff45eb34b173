/*
 * Candidate record for interview feedback, filled by Gson from JSON and passed between Android
 * components as a Parcelable. It nests a list of CompetencyData, which is parceled through its own
 * CREATOR. The Parcel constructor and writeToParcel must keep the same order: thirteen strings,
 * with the competency list in eleventh place. A parcel stores values without names, so one
 * misplaced read shifts every field after it.
 */
package com.solravia.alt.intune.modelClasses.interviewFeedbackModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedbackCandidate implements Parcelable
{
    @SerializedName("userId")
    public String userId;

    @SerializedName("jobCode")
    public String jobCode;

    @SerializedName("applicantCode")
    public String applicantCode;

    @SerializedName("candidateName")
    public String candidateName;

    @SerializedName("candidateImage")
    public String candidateImage;

    @SerializedName("jobDesignation")
    public String jobDesignation;

    /**
     * The JSON key starts with a capital J, unlike the field name. Gson matches keys exactly, so
     * the JSON must use that spelling.
     */
    @SerializedName("JobOrganisationUnit")
    public String jobOrganisationUnit;

    @SerializedName("jobTitle")
    public String jobTitle;

    @SerializedName("candidateExperience")
    public String candidateExperience;

    @SerializedName("skills")
    public String skills;

    @SerializedName("competencyList")
    public List < CompetencyData > competencyList;

    @SerializedName("gender")
    public String gender;

    @SerializedName("candidateId")
    public String candidateId;

    @SerializedName("attachedResumeFileName")
    public String attachedResumeFileName;

    public FeedbackCandidate() {
        // keep this
    }

    public FeedbackCandidate(Parcel in){
        userId = in.readString();
        jobCode = in.readString();
        applicantCode = in.readString();
        candidateName = in.readString();
        candidateImage = in.readString();
        jobDesignation = in.readString();
        jobOrganisationUnit = in.readString();
        jobTitle = in.readString();
        candidateExperience = in.readString();
        skills = in.readString();
        // A fresh list is required because readList appends. A competencyList that was null when
        // written comes back empty rather than null.
        competencyList = new ArrayList <> ();
        // The CompetencyData class loader lets readList find the nested class and its CREATOR.
        in.readList(competencyList,CompetencyData.class.getClassLoader());
        gender = in.readString();
        candidateId = in.readString();
        attachedResumeFileName = in.readString();
    }

    public static final Parcelable.Creator<FeedbackCandidate> CREATOR = new Parcelable.Creator<FeedbackCandidate>(){
        @Override
        public FeedbackCandidate createFromParcel(Parcel in){
            return new FeedbackCandidate(in);
        }
        @Override
        public FeedbackCandidate[] newArray(int size){
            return new FeedbackCandidate[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(userId);
        dest.writeString(jobCode);
        dest.writeString(applicantCode);
        dest.writeString(candidateName);
        dest.writeString(candidateImage);
        dest.writeString(jobDesignation);
        dest.writeString(jobOrganisationUnit);
        dest.writeString(jobTitle);
        dest.writeString(candidateExperience);
        dest.writeString(skills);
        // Each element is written as a Parcelable through its own writeToParcel, so CompetencyData
        // must keep its own read and write order in step.
        dest.writeList(competencyList);
        dest.writeString(gender);
        dest.writeString(candidateId);
        dest.writeString(attachedResumeFileName);
    }
}
