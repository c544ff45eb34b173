/*
 * Holds one feedback entry received on a goal, filled by Gson from the keys named in each
 * @SerializedName. It stores the giver's name, email, image and designation, the creation date
 * string, the ids and the score, and does no conversion or checking. Unlike GoalData, it has no
 * superclass, is not Serializable and has no derived methods, so every accessor simply returns or
 * replaces its field.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares every JSON key with GoalFeedbackDetails except that class's color_status,
 * give_feedback_text, goal_name and new_goal_per_completion, so the same response object could be
 * read into either type.
 */
public class GoalFeedBackReceivedData {


    @Expose
    @SerializedName("designation")
    private String designation;
    @SerializedName("feedback_creation_dt")
    @Expose
    private String feedbackCreationDt;
    @SerializedName("give_feedback_by_email")
    @Expose
    private String giveFeedbackByEmail;
    /**
     * Both ids are primitive ints, so a missing key leaves 0 rather than null, and callers cannot
     * tell it apart from a real id of 0.
     */
    @SerializedName("give_feedback_by_id")
    @Expose
    private int giveFeedbackById;
    @SerializedName("give_feedback_by_image")
    @Expose
    private String giveFeedbackByImage;
    @SerializedName("give_feedback_by_name")
    @Expose
    private String giveFeedbackByName;
    @SerializedName("give_feedback_id")
    @Expose
    private int giveFeedbackId;
    /**
     * Read as an int. A fractional JSON value such as 3.5 fails Gson's int parsing instead of
     * being rounded.
     */
    @SerializedName("give_feedback_score")
    @Expose
    private int giveFeedbackScore;
    /**
     * Starts at 0, unlike GoalData's goalId, which a constructed instance starts at -1. Code that
     * tests for an unset goal id must use the right sentinel for each class.
     */
    @SerializedName("goal_id")
    @Expose
    private int goalId;

    public String getDesignation() {
        return this.designation;
    }

    public String getFeedbackCreationDt() {
        return this.feedbackCreationDt;
    }

    public String getGiveFeedbackByEmail() {
        return this.giveFeedbackByEmail;
    }

    public int getGiveFeedbackById() {
        return this.giveFeedbackById;
    }

    public String getGiveFeedbackByImage() {
        return this.giveFeedbackByImage;
    }

    public String getGiveFeedbackByName() {
        return this.giveFeedbackByName;
    }

    public int getGiveFeedbackId() {
        return this.giveFeedbackId;
    }

    public int getGiveFeedbackScore() {
        return this.giveFeedbackScore;
    }

    public int getGoalId() {
        return this.goalId;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setFeedbackCreationDt(String feedbackCreationDt) {
        this.feedbackCreationDt = feedbackCreationDt;
    }

    public void setGiveFeedbackByEmail(String giveFeedbackByEmail) {
        this.giveFeedbackByEmail = giveFeedbackByEmail;
    }

    public void setGiveFeedbackById(int giveFeedbackById) {
        this.giveFeedbackById = giveFeedbackById;
    }

    public void setGiveFeedbackByImage(String giveFeedbackByImage) {
        this.giveFeedbackByImage = giveFeedbackByImage;
    }

    public void setGiveFeedbackByName(String giveFeedbackByName) {
        this.giveFeedbackByName = giveFeedbackByName;
    }

    public void setGiveFeedbackId(int giveFeedbackId) {
        this.giveFeedbackId = giveFeedbackId;
    }

    public void setGiveFeedbackScore(int giveFeedbackScore) {
        this.giveFeedbackScore = giveFeedbackScore;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }
}
