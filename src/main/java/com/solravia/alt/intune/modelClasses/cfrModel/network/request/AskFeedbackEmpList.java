/*
 * Represents one colleague picked to be asked for feedback. Gson fills it through the annotated
 * keys, or the full constructor builds it locally, and it moves between Android components as a
 * Parcelable. equals and hashCode look only at the user id, so a list or set of picks treats two
 * entries for the same colleague as one, whatever their other fields hold.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A colleague asked for feedback: e-mail, user id, name, picture, the tab they were picked on
 * ("direct", "other"...) and designation. Two entries are equal when their user ids are.
 */
public class AskFeedbackEmpList implements Parcelable {

    @SerializedName("ask_feedback_to_email")
    private String askFeedbackToEmail;
    @SerializedName("ask_feedback_to_id")
    private Integer askFeedbackToId;
    @SerializedName("ask_feedback_to_name")
    private String askFeedbackToName;
    @SerializedName("user_image_url")
    private String userImage;
    /**
     * Has no SerializedName, so Gson reads and writes it under the key fragment.
     */
    private String fragment;
    @SerializedName("emp_designation")
    private String empDesignation;

    public AskFeedbackEmpList() {
    }

    public AskFeedbackEmpList(String askFeedbackToEmail, Integer askFeedbackToId, String askFeedbackToName, String userImage, String fragment, String empDesignation) {
        this.askFeedbackToEmail = askFeedbackToEmail;
        this.askFeedbackToId = askFeedbackToId;
        this.askFeedbackToName = askFeedbackToName;
        this.userImage = userImage;
        this.fragment = fragment;
        this.empDesignation = empDesignation;
    }

    public String getAskFeedbackToEmail() {
        return askFeedbackToEmail;
    }

    public void setAskFeedbackToEmail(String askFeedbackToEmail) {
        this.askFeedbackToEmail = askFeedbackToEmail;
    }

    public Integer getAskFeedbackToId() {
        return askFeedbackToId;
    }

    public void setAskFeedbackToId(Integer askFeedbackToId) {
        this.askFeedbackToId = askFeedbackToId;
    }

    public String getAskFeedbackToName() {
        return askFeedbackToName;
    }

    public void setAskFeedbackToName(String askFeedbackToName) {
        this.askFeedbackToName = askFeedbackToName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    /**
     * Designation has a getter but no setter, so it is set only through the constructors, Gson or
     * the parcel.
     */
    public String getEmpDesignation() {
        return empDesignation;
    }

    @Override
    public boolean equals(Object o) {
        // Two entries with null ids compare equal, because Objects.equals treats two nulls as
        // equal; this agrees with hashCode, which gives 0 for a null id.
        return o instanceof AskFeedbackEmpList && java.util.Objects.equals(askFeedbackToId, ((AskFeedbackEmpList) o).askFeedbackToId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(askFeedbackToId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes here must follow exactly the order of the reads in the Parcel constructor.
        // writeValue is used for the id so that a null Integer survives the round trip, and
        // writeString already handles null strings.
        dest.writeString(askFeedbackToEmail);
        dest.writeValue(askFeedbackToId);
        dest.writeString(askFeedbackToName);
        dest.writeString(userImage);
        dest.writeString(fragment);
        dest.writeString(empDesignation);
    }

    protected AskFeedbackEmpList(Parcel in) {
        askFeedbackToEmail = in.readString();
        // readValue gives back the Integer that writeValue stored, or null when the id was null.
        askFeedbackToId = (Integer) in.readValue(Integer.class.getClassLoader());
        askFeedbackToName = in.readString();
        userImage = in.readString();
        fragment = in.readString();
        empDesignation = in.readString();
    }

    public static final Creator<AskFeedbackEmpList> CREATOR = new Creator<AskFeedbackEmpList>() {
        @Override
        public AskFeedbackEmpList createFromParcel(Parcel source) {
            return new AskFeedbackEmpList(source);
        }

        @Override
        public AskFeedbackEmpList[] newArray(int size) {
            return new AskFeedbackEmpList[size];
        }
    };
}
