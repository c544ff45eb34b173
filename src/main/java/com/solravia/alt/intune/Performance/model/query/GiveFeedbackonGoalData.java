/*
 * Gathers one feedback submission on a goal: goal and organisation ids, a score and text, the
 * giver's id, name and email, a creator id, and the list of EmpList recipients. Gson writes each
 * field under its annotated key, and empList becomes a nested array of recipient objects. Every
 * field has a getter and setter, so an instance can be built and then adjusted before
 * serialization.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiveFeedbackonGoalData {
    @SerializedName("goal_id")
    @Expose
    private int goalId;

    @SerializedName("give_feedback_by_email")
    @Expose
    private String giveFeedbackbyemail;

    @SerializedName("org_id")
    @Expose
    private int orgId;

    /**
     * Held as an int, so a score is sent as a whole number such as 4; a fractional value cannot be
     * carried.
     */
    @SerializedName("give_feedback_score")
    @Expose
    private int feedbackScore;

    @SerializedName("give_feedback_text")
    @Expose
    private String feedbackComment;

    @SerializedName("give_feedback_by_id")
    @Expose
    private int givefeedbackById;

    /**
     * The field name begins with a capital letter, which is why the constructor and setter assign
     * it without "this."; the JSON key is give_feedback_by_name regardless.
     */
    @SerializedName("give_feedback_by_name")
    @Expose
    private String GivefeedbackByName;

    @SerializedName("created_by")
    @Expose
    private int createdId;

    /**
     * The list is kept by reference as passed; under Gson defaults a null list is omitted, while
     * an empty list is written as [].
     */
    @SerializedName("empList")
    @Expose
    private List<EmpList> empList;

    /**
     * Parameter order differs from field order: orgId is second and the email follows the comment
     * text, so positional calls must read (goalId, orgId, score, comment, email, byId, byName,
     * createdId, list).
     */
    public GiveFeedbackonGoalData(int goalId, int orgId,
                                  int feedbackScore, String feedbackComment,
                                  String giveFeedbackbyemail, int givefeedbackById, String givefeedbackByName, int createdId, List<EmpList> empList) {
        this.goalId = goalId;
        this.giveFeedbackbyemail = giveFeedbackbyemail;
        this.orgId = orgId;
        this.feedbackScore = feedbackScore;
        this.feedbackComment = feedbackComment;
        this.givefeedbackById = givefeedbackById;
        GivefeedbackByName = givefeedbackByName;
        this.createdId = createdId;
        this.empList = empList;
    }

    public int getCreatedId() {
        return createdId;
    }

    public List<EmpList> getEmpList() {
        return empList;
    }

    public String getFeedbackComment() {
        return feedbackComment;
    }

    public int getFeedbackScore() {
        return feedbackScore;
    }

    public String getGiveFeedbackbyemail() {
        return giveFeedbackbyemail;
    }

    public int getGivefeedbackById() {
        return givefeedbackById;
    }

    public String getGivefeedbackByName() {
        return GivefeedbackByName;
    }

    public int getGoalId() {
        return goalId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setCreatedId(int createdId) {
        this.createdId = createdId;
    }

    public void setEmpList(List<EmpList> empList) {
        this.empList = empList;
    }

    public void setFeedbackComment(String feedbackComment) {
        this.feedbackComment = feedbackComment;
    }

    public void setFeedbackScore(int feedbackScore) {
        this.feedbackScore = feedbackScore;
    }

    public void setGiveFeedbackbyemail(String giveFeedbackbyemail) {
        this.giveFeedbackbyemail = giveFeedbackbyemail;
    }

    public void setGivefeedbackById(int givefeedbackById) {
        this.givefeedbackById = givefeedbackById;
    }

    public void setGivefeedbackByName(String givefeedbackByName) {
        GivefeedbackByName = givefeedbackByName;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
