/*
 * Asks for feedback details on one goal. The constructor sets only the goal id, and
 * feedback_status stays null, which Gson omits by default, until setFeedbackStatus is called; the
 * fields sitting after the methods has no effect on serialization.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalFeedbackDetailData {
    @SerializedName("goal_id")
    @Expose
    private int goalId;

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public int getGoalId() {
        return goalId;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public GoalFeedbackDetailData(int goalId) {
        this.goalId = goalId;
    }

    @SerializedName("feedback_status")
    @Expose
    private String feedbackStatus;
}
