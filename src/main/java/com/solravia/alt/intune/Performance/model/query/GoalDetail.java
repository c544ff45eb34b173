/*
 * Addresses one goal by organisation id and goal id, written by Gson as org_id and goal_id. The
 * constructor takes orgId first, so the two ints must not be swapped, and the setters let either
 * be changed afterwards.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalDetail {
    @SerializedName("org_id")
    @Expose
    private int orgId;

    @SerializedName("goal_id")
    @Expose
    private int goalId;

    public GoalDetail(int orgId, int goalId) {
        this.orgId = orgId;
        this.goalId = goalId;
    }

    public int getGoalId() {
        return goalId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
