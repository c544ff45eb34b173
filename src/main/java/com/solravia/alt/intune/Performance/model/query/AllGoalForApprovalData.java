/*
 * Carries the parameters of a request for goals awaiting approval, which Gson writes to JSON under
 * the keys given by @SerializedName rather than the field names. All six values are set once in
 * the constructor, and without accessors the object is only read back through serialization.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllGoalForApprovalData implements Serializable {
    /**
     * The wire key is emp_id although the field is userId, so renaming the field is harmless but
     * editing the annotation changes the request.
     */
    @SerializedName("emp_id")
    @Expose
    private int userId;

    @SerializedName("org_id")
    @Expose
    private int orgId;

    @SerializedName("goal_setting_id")
    @Expose
    private int goalSettingId;

    @SerializedName("curr_prev_cycle")
    @Expose
    private String currentCycle;

    @SerializedName("work_items_for")
    @Expose
    private String workItemsFor;

    @SerializedName("showIDPweightage")
    @Expose
    private String showIDPweightage;

    public AllGoalForApprovalData(int userId, int orgId, int goalSettingId, String currentCycle, String workItemsFor, String showIDPweightage) {
        this.userId = userId;
        this.orgId = orgId;
        this.goalSettingId = goalSettingId;
        this.currentCycle = currentCycle;
        this.workItemsFor = workItemsFor;
        this.showIDPweightage = showIDPweightage;
    }
}
