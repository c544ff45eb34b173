/*
 * Holds seven String settings, a label plus six eligibility, anonymity, comment and section
 * values, and makes them Parcelable so they can move between Android components. Every value stays
 * a raw String: the class neither parses nor checks any of them, so each caller decides how to
 * read them. The constructor or the setters fill the fields and the getters return them.
 * writeToParcel and the protected Parcel constructor copy all seven in declaration order, and
 * CREATOR is the hook Android uses to rebuild an instance.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackConfigResponse implements Parcelable {

    private String bahaviour_label;
    /**
     * Like every setting here, stored as a String rather than a boolean, so no value is rejected
     * and a null stays null.
     */
    private String eligible_for_give_feedback;
    private String eligible_for_receive_feedback;
    private String eligible_for_ask_feedback;
    private String anonymity_while_giving_feedback;
    private String is_comments_mandatory;
    private String enable_other_section;

    /**
     * The argument order is label, then give, receive and ask eligibility, then anonymity,
     * comments and the other section. All seven are Strings, so a call with two of them swapped
     * still compiles and silently stores them in the wrong fields.
     */
    public FeedbackConfigResponse(String bahaviour_label, String eligible_for_give_feedback,
                                  String eligible_for_receive_feedback, String eligible_for_ask_feedback,
                                  String anonymity_while_giving_feedback, String is_comments_mandatory, String enable_other_section) {
        this.bahaviour_label = bahaviour_label;
        this.eligible_for_give_feedback = eligible_for_give_feedback;
        this.eligible_for_receive_feedback = eligible_for_receive_feedback;
        this.eligible_for_ask_feedback = eligible_for_ask_feedback;
        this.anonymity_while_giving_feedback = anonymity_while_giving_feedback;
        this.is_comments_mandatory = is_comments_mandatory;
        this.enable_other_section = enable_other_section;
    }

    public String getAnonymity_while_giving_feedback() {
        return anonymity_while_giving_feedback;
    }

    public String getBahaviour_label() {
        return bahaviour_label;
    }

    public String getEligible_for_ask_feedback() {
        return eligible_for_ask_feedback;
    }

    public String getEligible_for_give_feedback() {
        return eligible_for_give_feedback;
    }

    public String getEligible_for_receive_feedback() {
        return eligible_for_receive_feedback;
    }

    public String getEnable_other_section() {
        return enable_other_section;
    }

    public String getIs_comments_mandatory() {
        return is_comments_mandatory;
    }

    public void setAnonymity_while_giving_feedback(String anonymity_while_giving_feedback) {
        this.anonymity_while_giving_feedback = anonymity_while_giving_feedback;
    }

    public void setBahaviour_label(String bahaviour_label) {
        this.bahaviour_label = bahaviour_label;
    }

    public void setEligible_for_ask_feedback(String eligible_for_ask_feedback) {
        this.eligible_for_ask_feedback = eligible_for_ask_feedback;
    }

    public void setEligible_for_give_feedback(String eligible_for_give_feedback) {
        this.eligible_for_give_feedback = eligible_for_give_feedback;
    }

    public void setEligible_for_receive_feedback(String eligible_for_receive_feedback) {
        this.eligible_for_receive_feedback = eligible_for_receive_feedback;
    }

    public void setEnable_other_section(String enable_other_section) {
        this.enable_other_section = enable_other_section;
    }

    public void setIs_comments_mandatory(String is_comments_mandatory) {
        this.is_comments_mandatory = is_comments_mandatory;
    }

    // Parcelable methods
    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled contents, which holds because
        // every field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven writeString calls in declaration order. Because every value has the same type, a
        // mismatch with the reader would not fail; it would shift values into neighbouring fields.
        dest.writeString(this.bahaviour_label);
        dest.writeString(this.eligible_for_give_feedback);
        dest.writeString(this.eligible_for_receive_feedback);
        dest.writeString(this.eligible_for_ask_feedback);
        dest.writeString(this.anonymity_while_giving_feedback);
        dest.writeString(this.is_comments_mandatory);
        dest.writeString(this.enable_other_section);
    }

    /**
     * Reads the seven Strings back in the order they were written. A setting written as null comes
     * back as null.
     */
    protected FeedbackConfigResponse(Parcel in) {
        this.bahaviour_label = in.readString();
        this.eligible_for_give_feedback = in.readString();
        this.eligible_for_receive_feedback = in.readString();
        this.eligible_for_ask_feedback = in.readString();
        this.anonymity_while_giving_feedback = in.readString();
        this.is_comments_mandatory = in.readString();
        this.enable_other_section = in.readString();
    }

    /**
     * Must keep the exact name CREATOR and stay public static final, because Android looks it up
     * by name when rebuilding instances.
     */
    public static final Creator<FeedbackConfigResponse> CREATOR = new Creator<FeedbackConfigResponse>() {
        @Override
        public FeedbackConfigResponse createFromParcel(Parcel source) {
            return new FeedbackConfigResponse(source);
        }

        @Override
        public FeedbackConfigResponse[] newArray(int size) {
            // Returns an array of the given size with all slots null, for Parcel to fill.
            return new FeedbackConfigResponse[size];
        }
    };
}
