/*
 * Models a feedback the user gave. The same class serves both the rows of the given list and the
 * rated-value rows of a feedback's detail, so some fields arrive in only one of those answers.
 * Gson fills it from the annotated keys, and it travels between screens as a Parcelable. Every
 * field is a boxed type or a string, so a key the server omits stays null instead of becoming 0.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback the user gave (receiver, date, average) or, in its detail, one rated value of it.
 */
public class GivenFeedbackListResponse implements Parcelable {

    @SerializedName("common_fb_id")
    private Integer commonFbId;
    @SerializedName("give_feedback_to_id")
    private Integer giveFeedbackToId;
    @SerializedName("give_feedback_to_name")
    private String giveFeedbackToName;
    @SerializedName("emp_designation")
    private String empDesignation;
    @SerializedName("user_image_url")
    private String userImage;
    @SerializedName("creation_dt")
    private String creationDate;
    @SerializedName("avg_score")
    private Float avgScore;
    /**
     * The key must match the server's key letter for letter; renaming it would leave this field
     * null.
     */
    @SerializedName("competencey_desc")
    private String competenceyDesc;
    @SerializedName("give_feedback_score")
    private Integer giveFeedbackScore;
    @SerializedName("give_feedback_text")
    private String giveFeedbackText;

    protected GivenFeedbackListResponse(Parcel in) {
        // Each readValue returns an object of the type that writeValue tagged, or null. The casts
        // hold only while the read order here matches the write order in writeToParcel, field for
        // field.
        commonFbId = (Integer) in.readValue(Integer.class.getClassLoader());
        giveFeedbackToId = (Integer) in.readValue(Integer.class.getClassLoader());
        giveFeedbackToName = (String) in.readValue(String.class.getClassLoader());
        empDesignation = (String) in.readValue(String.class.getClassLoader());
        userImage = (String) in.readValue(String.class.getClassLoader());
        creationDate = (String) in.readValue(String.class.getClassLoader());
        // avgScore comes back as a Float or as null, so callers that unbox it to a float must
        // check for null first.
        avgScore = (Float) in.readValue(Float.class.getClassLoader());
        competenceyDesc = (String) in.readValue(String.class.getClassLoader());
        giveFeedbackScore = (Integer) in.readValue(Integer.class.getClassLoader());
        giveFeedbackText = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<GivenFeedbackListResponse> CREATOR = new Creator<GivenFeedbackListResponse>() {
        @Override
        public GivenFeedbackListResponse createFromParcel(Parcel in) {
            return new GivenFeedbackListResponse(in);
        }

        @Override
        public GivenFeedbackListResponse[] newArray(int size) {
            return new GivenFeedbackListResponse[size];
        }
    };

    public Integer getCommonFbId() {
        return commonFbId;
    }

    public Integer getGiveFeedbackToId() {
        return giveFeedbackToId;
    }

    public String getGiveFeedbackToName() {
        return giveFeedbackToName;
    }

    public String getEmpDesignation() {
        return empDesignation;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Float getAvgScore() {
        return avgScore;
    }

    public String getCompetenceyDesc() {
        return competenceyDesc;
    }

    public Integer getGiveFeedbackScore() {
        return giveFeedbackScore;
    }

    public String getGiveFeedbackText() {
        return giveFeedbackText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which takes a little more space than
        // typed writes but lets null Integer, Float and String fields all survive the round trip.
        dest.writeValue(commonFbId);
        dest.writeValue(giveFeedbackToId);
        dest.writeValue(giveFeedbackToName);
        dest.writeValue(empDesignation);
        dest.writeValue(userImage);
        dest.writeValue(creationDate);
        dest.writeValue(avgScore);
        dest.writeValue(competenceyDesc);
        dest.writeValue(giveFeedbackScore);
        dest.writeValue(giveFeedbackText);
    }
}
