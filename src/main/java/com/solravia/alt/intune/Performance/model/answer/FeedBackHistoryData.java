/*
 * Holds one past feedback entry read from JSON by Gson: its id, free text, numeric score, creation
 * date string and organisation id. Each field has a plain getter and setter and no validation.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedBackHistoryData {

    @Expose
    @SerializedName("give_feedback_id")
    private int giveFeedbackId;
    @Expose
    @SerializedName("give_feedback_text")
    private String giveFeedbackText;
    /**
     * The score is a primitive int, so a missing key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("give_feedback_score")
    private int giveFeedbackScore;
    /**
     * This field is read from the "feedback_creation_dt" key, unlike the others that share the
     * "give_feedback_" prefix.
     */
    @Expose
    @SerializedName("feedback_creation_dt")
    private String giveFeedbackDate;
    @Expose
    @SerializedName("org_id")
    private int orgId;

    public String getGiveFeedbackDate() {
        return giveFeedbackDate;
    }

    public int getGiveFeedbackId() {
        return giveFeedbackId;
    }

    public int getGiveFeedbackScore() {
        return giveFeedbackScore;
    }

    public String getGiveFeedbackText() {
        return giveFeedbackText;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setGiveFeedbackDate(String giveFeedbackDate) {
        this.giveFeedbackDate = giveFeedbackDate;
    }

    public void setGiveFeedbackId(int giveFeedbackId) {
        this.giveFeedbackId = giveFeedbackId;
    }

    public void setGiveFeedbackScore(int giveFeedbackScore) {
        this.giveFeedbackScore = giveFeedbackScore;
    }

    public void setGiveFeedbackText(String giveFeedbackText) {
        this.giveFeedbackText = giveFeedbackText;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
