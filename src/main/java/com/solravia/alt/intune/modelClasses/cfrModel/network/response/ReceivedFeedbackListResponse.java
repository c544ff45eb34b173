/*
 * Models one feedback the user received. Gson fills it from the annotated keys, and it is passed
 * between screens as a Parcelable. The Java names differ from the JSON keys, for example name
 * comes from give_feedback_by_name, so the annotations are what link the two. Every field is boxed
 * or a string, so any key the server leaves out reads as null.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback received: who gave it (unless anonymous), when, its average and status.
 */
public class ReceivedFeedbackListResponse implements Parcelable {

    @SerializedName("common_fb_id")
    private Integer commonId;
    @SerializedName("give_feedback_by_id")
    private Integer giveFeedbackById;
    @SerializedName("give_feedback_by_name")
    private String name;
    @SerializedName("emp_designation")
    private String empDesignation;
    @SerializedName("user_image_url")
    private String imageUrl;
    @SerializedName("creation_dt")
    private String creationDate;
    @SerializedName("avg_score")
    private Float avgFeedbackScore;
    /**
     * The anonymity marker is kept as the server's string rather than a boolean; its values are
     * not interpreted here.
     */
    @SerializedName("give_fb_as_anonymous")
    private String giveAnonymous;
    @SerializedName("feedback_status")
    private String feedbackStatus;

    protected ReceivedFeedbackListResponse(Parcel in) {
        // Reads in the order writeToParcel writes. A new field must go at the same position in
        // both methods, or every later field would get the wrong value or fail its cast.
        commonId = (Integer) in.readValue(Integer.class.getClassLoader());
        giveFeedbackById = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        empDesignation = (String) in.readValue(String.class.getClassLoader());
        imageUrl = (String) in.readValue(String.class.getClassLoader());
        creationDate = (String) in.readValue(String.class.getClassLoader());
        avgFeedbackScore = (Float) in.readValue(Float.class.getClassLoader());
        giveAnonymous = (String) in.readValue(String.class.getClassLoader());
        feedbackStatus = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<ReceivedFeedbackListResponse> CREATOR = new Creator<ReceivedFeedbackListResponse>() {
        @Override
        public ReceivedFeedbackListResponse createFromParcel(Parcel in) {
            return new ReceivedFeedbackListResponse(in);
        }

        @Override
        public ReceivedFeedbackListResponse[] newArray(int size) {
            return new ReceivedFeedbackListResponse[size];
        }
    };

    public Integer getCommonId() {
        return commonId;
    }

    public Integer getGiveFeedbackById() {
        return giveFeedbackById;
    }

    public String getName() {
        return name;
    }

    public String getEmpDesignation() {
        return empDesignation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Returns null when the server sent no average, so unboxing it needs a check.
     */
    public Float getAvgFeedbackScore() {
        return avgFeedbackScore;
    }

    public String getGiveAnonymous() {
        return giveAnonymous;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each value's type along with it, so null needs no separate flag byte
        // as it does in AskFeedbackListResponse.
        dest.writeValue(commonId);
        dest.writeValue(giveFeedbackById);
        dest.writeValue(name);
        dest.writeValue(empDesignation);
        dest.writeValue(imageUrl);
        dest.writeValue(creationDate);
        dest.writeValue(avgFeedbackScore);
        dest.writeValue(giveAnonymous);
        dest.writeValue(feedbackStatus);
    }
}
