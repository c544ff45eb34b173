/*
 * Request for a goal's milestones, carrying goal id, user id, a limitCondition integer and a
 * milestone status under their annotated keys. Only limitCondition and userId have accessors; the
 * goal id and status are fixed by the constructor and leave the object only through serialization.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalDetailMilestoneData {
    @SerializedName("goal_id")
    @Expose
    private int goalid;

    @SerializedName("user_id")
    @Expose
    private int userId;

    /**
     * This key is camel-case limitCondition, unlike its snake-case neighbours, and it must match
     * the spelling the receiving side expects.
     */
    @SerializedName("limitCondition")
    @Expose
    private int limitCondition;

    @SerializedName("milestone_status")
    @Expose
    private String milestoneStatus;

    public GoalDetailMilestoneData(int goalid, int userId, int limitCondition, String milestoneStatus) {
        this.goalid = goalid;
        this.userId = userId;
        this.limitCondition = limitCondition;
        this.milestoneStatus = milestoneStatus;
    }

    public int getLimitCondition() {
        return limitCondition;
    }

    public int getUserId() {
        return userId;
    }

    public void setLimitCondition(int limitCondition) {
        this.limitCondition = limitCondition;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
