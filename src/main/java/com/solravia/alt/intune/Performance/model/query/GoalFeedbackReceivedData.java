/*
 * Identifies feedback received on a goal by organisation, goal and recipient ids, all ints that
 * Gson writes under org_id, goal_id and give_feedback_id. The constructor takes them in that
 * order, and a getter and setter exist for each value.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalFeedbackReceivedData {
    @SerializedName("org_id")
    @Expose
    private int orgId;

    @SerializedName("goal_id")
    @Expose
    private int goalId;

    /**
     * The field name contains "To", but its key is give_feedback_id, whereas
     * HistoryGoalFeedbackData sends its like-named field as give_feedback_to_id; the annotation
     * decides what is sent.
     */
    @SerializedName("give_feedback_id")
    @Expose
    private int giveFeedbackToId;

    public GoalFeedbackReceivedData(int orgId, int goalId, int giveFeedbackToId) {
        this.orgId = orgId;
        this.goalId = goalId;
        this.giveFeedbackToId = giveFeedbackToId;
    }

    public int getGiveFeedbackToId() {
        return giveFeedbackToId;
    }

    public int getGoalId() {
        return goalId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setGiveFeedbackToId(int giveFeedbackToId) {
        this.giveFeedbackToId = giveFeedbackToId;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
