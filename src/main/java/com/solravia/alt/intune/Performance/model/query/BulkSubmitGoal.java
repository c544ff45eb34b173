/*
 * Wraps a list of SingleSubmitGoalData so Gson sends several goal submissions as one JSON array
 * under the goal_approval_array key.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BulkSubmitGoal implements Serializable {
    @SerializedName("goal_approval_array")
    @Expose
    private ArrayList<SingleSubmitGoalData> goalApprovalArray;

    public  BulkSubmitGoal(ArrayList<SingleSubmitGoalData> goalApprovalArray)
    {
        this.goalApprovalArray = goalApprovalArray;
    }

}
