/*
 * Identifies the feedback history for a goal by organisation, goal and recipient ids, serialized
 * as org_id, goal_id and give_feedback_to_id. The fields match GoalFeedbackReceivedData, but its
 * recipient key is give_feedback_id, so the two classes do not produce the same JSON. Each value
 * has a getter and setter.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryGoalFeedbackData {
    @SerializedName("org_id")
    @Expose
    private int orgId;

    @SerializedName("goal_id")
    @Expose
    private int goalId;

    @SerializedName("give_feedback_to_id")
    @Expose
    private int giveFeedbackToId;

    public HistoryGoalFeedbackData(int orgId, int goalId, int giveFeedbackToId) {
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
