/*
 * Holds one milestone record from the server's JSON together with details of its parent goal,
 * filled in by Gson. Each field is matched to its JSON key through @SerializedName and carries
 * @Expose, so it is also read by a Gson built to require that annotation. The fields marked @Keep
 * are kept through code shrinking. Reading is done through plain getters and two methods that turn
 * flags into booleans: isCheckInLocked and isLockGoal. Serializable, so an instance can be placed
 * in an Intent extra or a Bundle.
 */
package com.solravia.alt.intune.Performance;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solravia.alt.intune.Performance.model.answer.SimpleResponse;

import java.io.Serializable;

/**
 * Extends SimpleResponse, so the fields it inherits are filled in from the same JSON object
 * alongside these.
 */
public class MilestoneData extends SimpleResponse implements Serializable {

    /**
     * Holds the status string exactly as the server sends it; no values are checked or mapped
     * here.
     */
    @Expose
    @SerializedName("milestone_status")
    private String milestoneStatus;
    @Expose
    @SerializedName("milestone_name")
    @Keep
    private String milestoneName;
    /**
     * All date fields are raw strings and are not parsed or checked in this class.
     */
    @Expose
    @SerializedName("milestone_start_date")
    private String milestoneStartDate;
    @Expose
    @SerializedName("milestone_due_date")
    @Keep
    private String milestoneDueDate;

    /**
     * Read from its own key, separate from milestone_due_date, and exposed by its own getter.
     */
    @Expose
    @SerializedName("milestone_due_date_new")
    private String milestoneDueDateNew;
    @Expose
    @SerializedName("milestone_complete_date")
    @Keep
    private String milestoneCompleteDate;
    @Expose
    @SerializedName("parent_goal_name")
    private String parentGoalName;
    @Expose
    @SerializedName("goal_nature")
    private String goalNature;
    @Expose
    @SerializedName("goal_start_date")
    private String goalStartDate;
    @Expose
    @SerializedName("goal_due_date")
    private String goalDueDate;
    /**
     * For int and double fields, a missing key leaves the Java default of 0 or 0.0, so a goalId of
     * 0 cannot be told apart from an absent one.
     */
    @Expose
    @SerializedName("goal_id")
    @Keep
    private int goalId;
    @Expose
    @SerializedName("goal_name")
    private String goalName;
    /**
     * The progress and weightage values come in pairs with new_ keys, and each value is stored as
     * the server sent it, with no range check.
     */
    @Expose
    @SerializedName("milestone_progress_per")
    private double milestoneProgressPer;
    @Expose
    @SerializedName("new_milestone_progress_per")
    private double newMilestoneProgressPer;
    @Expose
    @SerializedName("org_id")
    @Keep
    private int orgId;
    @Expose
    @SerializedName("sort_order")
    private String sortOrder;
    /**
     * The numeric flags in this class are raw ints from the server. Only is_checkin_closed is
     * turned into a boolean, in isCheckInLocked.
     */
    @Expose
    @SerializedName("is_active")
    private int isActive;
    @Expose
    @SerializedName("created_by")
    private int createdBy;
    @Expose
    @SerializedName("creation_dt")
    private String creationDt;
    @Expose
    @SerializedName("updated_by")
    private int updatedBy;
    @Expose
    @SerializedName("updation_dt")
    private String updationDt;
    @Expose
    @SerializedName("goal_owner_id")
    private int goalOwnerId;
    @Expose
    @SerializedName("goal_owner_email")
    private String goalOwnerEmail;
    @Expose
    @SerializedName("goal_owner_name")
    private String goalOwnerName;

    @Expose
    @SerializedName("milestone_progress_status")
    private String milestoneProgressStatus;

    @Expose
    @SerializedName("is_must_do")
    private String mustDoMilestone;
    /**
     * Kept as a string and read through isLockGoal, which trims it and compares it to "Y".
     */
    @Expose
    @SerializedName("lock_goal")
    private String lockGoal;
    @Expose
    @SerializedName("published_as_goal")
    private int publishedAsGoal;
    /**
     * Read by isCheckInLocked, where only the value 1 counts as closed.
     */
    @Expose
    @SerializedName("is_checkin_closed")
    private int isCheckinClosed;
    @Expose
    @SerializedName("weightage_not_mentioned")
    private int weightageNotMentioned;
    @Expose
    @SerializedName("milestone_weightage")
    private double milestoneWeightage;
    @Expose
    @SerializedName("new_milestone_weightage")
    private double newMilestoneWeightage;

    /**
     * The field name matches the JSON key, and getEffortOrOutcome returns it.
     */
    @Expose
    @SerializedName("effort_or_outcome")
    private String effort_or_outcome;
    /**
     * Returned by getMetricMilestoneTargetCondition under the spelling used in the getter's name.
     */
    @Expose
    @SerializedName("metric_based_target_conditn")
    private String metricMilestoneTaregtCondition;
    @Expose
    @SerializedName("milestone_progress_type")
    private String milestoneProgressType;
    /**
     * The metric values hold the target, start and current readings for metric-type progress. No
     * progress percentage is worked out from them in this class.
     */
    @Expose
    @SerializedName("metric_target_value")
    private double metricTargetValue;
    @Expose
    @SerializedName("metric_start_value")
    private double metricStartValue;
    @Expose
    @SerializedName("metric_curr_value")
    private double metricCurrValue;
    @Expose
    @SerializedName("is_milestone_parent")
    private String isMilestoneParent;
    @Expose
    @SerializedName("child_goal_id")
    private int childGoalId;

    @Expose
    @SerializedName("milestone_weightage_locked")
    private int milestoneWeightageLocked;

    @Expose
    @SerializedName("milestone_id")
    @Keep
    private int milestoneId;

    @Expose
    @SerializedName("goal_owner_line_manager_id")
    private int goalOwnerLineManagerId;
    @Expose
    @SerializedName("goal_owner_line_manager_email")
    private String goalOwnerLineManagerEmail;
    @Expose
    @SerializedName("goal_owner_line_manager_name")
    private String goalOwnerLineManagerName;
    @Expose
    @SerializedName("milestone_owner_id")
    private int milestoneOwnerId;
    @Expose
    @SerializedName("ms_owner_line_manager_id")
    private int milestoneOwnerLineManagerId;
    @Expose
    @SerializedName("milestone_owner_name")
    @Keep
    private String milestoneOwnerName;
    @Expose
    @SerializedName("milestone_owner_email")
    private String milestoneOwnerEmail;
    @Expose
    @SerializedName("milestone_color_status")
    private String milestoneColorStatus;
    /**
     * Counts of check-ins, stored as the server sends them.
     */
    @Expose
    @SerializedName("check_in_count")
    private int checkInCount;
    @Expose
    @SerializedName("close_check_in_count")
    private int closeCheckInCount;
    @Expose
    @SerializedName("user_image_url")
    private String userImageUrl;
    @Expose
    @SerializedName("checkin_dt")
    private String checkinDt;
    @Expose
    @SerializedName("section_id")
    private int sectionId;
    @Expose
    @SerializedName("is_view_only")
    private int isViewOnly;

    public int getSectionId() {
        return sectionId;
    }

    public int getIsViewOnly() {
        return isViewOnly;
    }

    /**
     * Check-in is locked once the server marks it closed (is_checkin_closed 1).
     */
    public boolean isCheckInLocked() {
        // Any value other than 1, including the default 0 when the key is missing, leaves check-in
        // unlocked.
        return isCheckinClosed == 1;
    }

    public String getEffortOrOutcome() {
        return effort_or_outcome;
    }

    public double getMetricCurrValue() {
        return metricCurrValue;
    }

    public String getMetricMilestoneTargetCondition() {
        return metricMilestoneTaregtCondition;
    }

    public double getMetricStartValue() {
        return metricStartValue;
    }

    public double getMetricTargetValue() {
        return metricTargetValue;
    }

    public String getMilestoneColorStatus() {
        return milestoneColorStatus;
    }

    public String getMilestoneCompleteDate() {
        return milestoneCompleteDate;
    }

    public int getGoalId() {
        return goalId;
    }

    public String getGoalName() {
        return goalName;
    }

    public String getGoalNature() {
        return goalNature;
    }

    public String getGoalOwnerEmail() {
        return goalOwnerEmail;
    }

    public int getGoalOwnerId() {
        return goalOwnerId;
    }

    public String getGoalOwnerLineManagerEmail() {
        return goalOwnerLineManagerEmail;
    }

    public int getGoalOwnerLineManagerId() {
        return goalOwnerLineManagerId;
    }

    public String getGoalOwnerLineManagerName() {
        return goalOwnerLineManagerName;
    }

    public String getGoalOwnerName() {
        return goalOwnerName;
    }

    public String getMilestoneDueDateNew() {
        return milestoneDueDateNew;
    }

    public int getMilestoneId() {
        return milestoneId;
    }

    public String getMilestoneName() {
        return milestoneName;
    }

    public String getMilestoneOwnerEmail() {
        return milestoneOwnerEmail;
    }

    public int getMilestoneOwnerId() {
        return milestoneOwnerId;
    }

    public int getMilestoneOwnerLineManagerId() {
        return milestoneOwnerLineManagerId;
    }

    public String getMilestoneOwnerName() {
        return milestoneOwnerName;
    }

    public double getMilestoneProgressPer() {
        return milestoneProgressPer;
    }

    public String getMilestoneProgressType() {
        return milestoneProgressType;
    }

    public String getMilestoneStatus() {
        return milestoneStatus;
    }

    public double getMilestoneWeightage() {
        return milestoneWeightage;
    }

    public double getNewMilestoneProgressPer() {
        return newMilestoneProgressPer;
    }

    public int getPublishedAsGoal() {
        return publishedAsGoal;
    }

    public boolean isLockGoal() {
        // True only when the trimmed value equals "Y" in any case. For example, " y " returns
        // true, while "N", "" and null all return false.
        return !(lockGoal == null || !lockGoal.trim().equalsIgnoreCase("Y"));
    }
}
