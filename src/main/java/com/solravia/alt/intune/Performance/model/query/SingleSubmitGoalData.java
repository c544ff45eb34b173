/*
 * Request body for accepting or approving one goal: submitSingleGoal posts an instance, and Gson
 * writes each field under the JSON key named in its @SerializedName. Values are set only through
 * the constructor, and there are no getters, so Gson reads the private fields by reflection. The
 * client uses the default Gson from GsonConverterFactory.create(), so @Expose has no effect and
 * every non-transient field is written.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SingleSubmitGoalData implements Serializable {
    /**
     * The int fields (acceptBy, goalId, goalOwnerId, orgId) are always written, even as 0. The
     * String, Double and list fields are left out of the JSON when null, because default Gson does
     * not serialize nulls.
     */
    @SerializedName("accept_by")
    @Expose
    private int acceptBy;
    @SerializedName("action_type")
    @Expose
    private String actionType;
    @SerializedName("approval_type")
    @Expose
    private String approvalType;
    @SerializedName("goal_due_date")
    @Expose
    private String goalDueDate;
    @SerializedName("goal_id")
    @Expose
    private int goalId;
    @SerializedName("goal_name")
    @Expose
    private String goalName;
    @SerializedName("goal_nature")
    @Expose
    private String goalNature;
    @SerializedName("goal_owner_id")
    @Expose
    private int goalOwnerId;
    @SerializedName("goal_owner_line_manager_name")
    @Expose
    private String goalOwnerLineManagerName;
    @SerializedName("goal_start_date")
    @Expose
    private String goalStartDate;
    @SerializedName("goal_type")
    @Expose
    private String goalType;
    @SerializedName("goal_weightage")
    @Expose
    private Double goalWeightage;
    @SerializedName("line_mgr_email")
    @Expose
    private String lineManagerEmail;
    @SerializedName("line_mgr_name")
    @Expose
    private String lineManagerName;
    @SerializedName("org_id")
    @Expose
    private int orgId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("weightage_for_goal")
    @Expose
    private Double weightageForGoal;

    @SerializedName("parent_goal_name")
    @Expose
    private String parentGoalName;

    @SerializedName("parent_goal_type")
    @Expose
    private String parentGoalType;

    @SerializedName("goal_reject_desc")
    @Expose
    private String rejectDescription;

    /**
     * Unlike the snake_case keys above, this key is camelCase. The constructor always overwrites
     * the null initial value, so passing null means the key is omitted from the request.
     */
    @SerializedName("goalWeightageList")
    @Expose
    private List<GoalWeightageList> weightageLists = null;

    /**
     * Arguments are assigned by position, and their order differs from the field order, with
     * weightageLists first. Neighbouring parameters often share a type, such as the many Strings
     * or the two Doubles goalWeightage and weightageForGoal. Swapping them still compiles but
     * sends each value under the other key.
     */
    public SingleSubmitGoalData(List<GoalWeightageList> weightageLists, int acceptBy, String actionType, String approvalType, String goalDueDate, int goalId, String goalName, String goalNature, int goalOwnerId, String goalOwnerLineManagerName, String goalStartDate, String goalType, Double goalWeightage, String lineManagerEmail, String lineManagerName, int orgId, String userName, Double weightageForGoal, String parentGoalName, String parentGoalType, String rejectDescription) {
        this.weightageLists = weightageLists;
        this.acceptBy = acceptBy;
        this.actionType = actionType;
        this.approvalType = approvalType;
        this.goalDueDate = goalDueDate;
        this.goalId = goalId;
        this.goalName = goalName;
        this.goalNature = goalNature;
        this.goalOwnerId = goalOwnerId;
        this.goalOwnerLineManagerName = goalOwnerLineManagerName;
        this.goalStartDate = goalStartDate;
        this.goalType = goalType;
        this.goalWeightage = goalWeightage;
        this.lineManagerEmail = lineManagerEmail;
        this.lineManagerName = lineManagerName;
        this.orgId = orgId;
        this.userName = userName;
        this.weightageForGoal = weightageForGoal;
        this.parentGoalName = parentGoalName;
        this.parentGoalType = parentGoalType;
        this.rejectDescription = rejectDescription;
    }
}
