/*
 * Holds one pending request from a colleague who asked the user for feedback. Gson fills it from
 * the annotated keys, and it is passed between screens as a Parcelable. Its only constructor reads
 * a Parcel, and it offers getters but no setters.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A request for feedback the user received: who asked (id, name, e-mail, picture, designation).
 */
public class AskFeedbackListResponse implements Parcelable {

    @SerializedName("ask_feedback_by_email")
    private String askFeedbackByEmail;
    @SerializedName("ask_feedback_by_id")
    private Integer askFeedbackById;
    @SerializedName("ask_feedback_by_name")
    private String askFeedbackByName;
    @SerializedName("user_image_url")
    private String userImage;
    @SerializedName("emp_designation")
    private String empDesignation;

    protected AskFeedbackListResponse(Parcel in) {
        askFeedbackByEmail = in.readString();
        // The leading byte is a null flag: 0 means no id was written, and any other value means an
        // int follows. This must mirror writeToParcel.
        askFeedbackById = in.readByte() == 0 ? null : in.readInt();
        askFeedbackByName = in.readString();
        userImage = in.readString();
        empDesignation = in.readString();
    }

    public static final Creator<AskFeedbackListResponse> CREATOR = new Creator<AskFeedbackListResponse>() {
        @Override
        public AskFeedbackListResponse createFromParcel(Parcel in) {
            return new AskFeedbackListResponse(in);
        }

        @Override
        public AskFeedbackListResponse[] newArray(int size) {
            return new AskFeedbackListResponse[size];
        }
    };

    public String getAskFeedbackByEmail() {
        return askFeedbackByEmail;
    }

    public Integer getAskFeedbackById() {
        return askFeedbackById;
    }

    public String getAskFeedbackByName() {
        return askFeedbackByName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getEmpDesignation() {
        return empDesignation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(askFeedbackByEmail);
        // Writes the nullable id as a flag byte plus its value: 0 for null, or 1 then 42 for id
        // 42. Passing a null Integer to writeInt would throw when it is unboxed.
        if (askFeedbackById == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(askFeedbackById);
        }
        dest.writeString(askFeedbackByName);
        dest.writeString(userImage);
        dest.writeString(empDesignation);
    }
}
