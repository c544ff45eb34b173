/*
 * Holds one feedback entry on a goal together with goal details, filled by Gson from the keys
 * named in each @SerializedName. It repeats the fields of GoalFeedBackReceivedData and adds the
 * feedback text, goal name, colour status and a completion figure. All values are stored exactly
 * as the JSON supplied them, with no parsing of the date string, no range check on the score and
 * no derived methods, so each getter returns its field and each setter replaces it.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalFeedbackDetails {

    /**
     * Uses the same color_status key as GoalData's goalColorStatus and keeps the raw string.
     * Unlike GoalData, this class does have a setter for it.
     */
    @SerializedName("color_status")
    @Expose
    private String colorStatus;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("feedback_creation_dt")
    @Expose
    private String feedbackCreationDt;
    @SerializedName("give_feedback_by_email")
    @Expose
    private String giveFeedbackByEmail;
    /**
     * The giver's id and the feedback id are primitive ints, so an absent key leaves 0 rather than
     * null.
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
     * Stored as an int. A fractional score such as 4.5 fails Gson's int parsing, and a missing key
     * leaves 0, which looks the same as a real score of 0.
     */
    @SerializedName("give_feedback_score")
    @Expose
    private int giveFeedbackScore;
    /**
     * Free text kept as sent. It may be null when the key is absent, so callers that display or
     * measure it must handle null.
     */
    @SerializedName("give_feedback_text")
    @Expose
    private String giveFeedbackText;
    @SerializedName("goal_id")
    @Expose
    private int goalId;
    @SerializedName("goal_name")
    @Expose
    private String goalName;
    /**
     * Read from new_goal_per_completion, the same key GoalData stores as newGoalPerCompletion,
     * although the Java name here drops "Per". Editing either annotation string changes which
     * value is read, while renaming the field changes nothing.
     */
    @SerializedName("new_goal_per_completion")
    @Expose
    private double newGoalCompletion;

    public String getColorStatus() {
        return this.colorStatus;
    }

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

    public String getGiveFeedbackText() {
        return this.giveFeedbackText;
    }

    public int getGoalId() {
        return this.goalId;
    }

    public String getGoalName() {
        return this.goalName;
    }

    public double getNewGoalCompletion() {
        return this.newGoalCompletion;
    }

    public void setColorStatus(String colorStatus) {
        this.colorStatus = colorStatus;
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

    public void setGiveFeedbackText(String giveFeedbackText) {
        this.giveFeedbackText = giveFeedbackText;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public void setNewGoalCompletion(double newGoalCompletion) {
        this.newGoalCompletion = newGoalCompletion;
    }
}
