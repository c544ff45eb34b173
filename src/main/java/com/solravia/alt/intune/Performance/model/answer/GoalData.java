/*
 * Holds one goal record as the server's JSON describes it, filled by Gson, which writes each key
 * named in @SerializedName into the field below it. The class adds no validation or conversion:
 * dates, statuses and tags stay as raw strings and flags stay as ints, so callers parse and
 * compare them. Only two methods derive anything: isGoalLockedForCheckin reads the lock_goal text
 * and toString returns the goal name. The pending, active and closed counters carry no Gson
 * annotations and change only through their setters.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extends SimpleResponse, so an instance also carries whatever that class defines. Being
 * Serializable means Java serialization writes the fields declared here, which are all primitives
 * or Strings.
 */
public class GoalData extends SimpleResponse implements Serializable {


    /**
     * Mapped from avg_feedback_score. The JSON key, not the Java name, decides the mapping, so
     * renaming the field is harmless but editing the annotation string stops this value from being
     * read. As a float, a score such as 4.333333333 keeps only about seven significant digits.
     */
    @Expose
    @SerializedName("avg_feedback_score")
    private float avgRatingGoal;
    @Expose
    @SerializedName("conversation_count")
    int conversationCount;
    @Expose
    @SerializedName("created_by")
    private int createdBy;
    @Expose
    @SerializedName("creation_dt")
    private String creationDt;
    @Expose
    @SerializedName("feedback_count")
    int feebackCount;
    /**
     * This and the other date fields keep the exact strings the server sent. Nothing in this class
     * parses or checks their format, so a bad format only shows up where a caller parses it.
     */
    @Expose
    @SerializedName("goal_clouser_date")
    private String goalClouserDate;
    /**
     * Read from color_status and exposed only through getGoalColorStatus. This class has no setter
     * for it, so within the class only deserialization writes it.
     */
    @Expose

    @SerializedName("color_status")
    private String goalColorStatus;
    @Expose
    @SerializedName("goal_description")
    private String goalDescription;


    /**
     * goal_due_date and goal_due_date_new are separate keys held side by side, as are the two
     * start dates further down. The class never copies one into the other, so each getter returns
     * only its own key's value, null when that key was absent.
     */
    @Expose
    @SerializedName("goal_due_date")
    private String goalDueDate;
    @Expose
    @SerializedName("goal_due_date_new")
    private String goalDueDateNew;
    @Expose
    @SerializedName("goal_expected_outcome")
    private String goalExpectedOutcome;
    /**
     * A constructed instance holds -1 until setGoalId or deserialization supplies a value. This
     * differs from the int ids in the feedback classes, which start at 0.
     */
    @SerializedName("goal_id")
    @Expose
    private int goalId = -1;
    @Expose
    @SerializedName("goal_link_type")
    private String goalLinkType;
    @Expose
    @SerializedName("goal_name")
    private String goalName;
    @Expose
    @SerializedName("goal_nature")
    private String goalNature;
    @Expose
    @SerializedName("goal_owner_email")
    private String goalOwnerEmail;
    @Expose
    @SerializedName("goal_owner_id")
    private int goalOwnerId;
    @Expose
    @SerializedName("goal_owner_line_manager_email")
    private String goalOwnerLineManagerEmail;
    @Expose
    @SerializedName("goal_owner_line_manager_id")
    private int goalOwnerLineManagerId;
    @Expose
    @SerializedName("goal_owner_line_manager_name")
    private String goalOwnerLineManagerName;
    @Expose
    @SerializedName("goal_owner_name")
    private String goalOwnerName;
    /**
     * Three separate completion figures come from goal_per_completion, goal_progress_per_new and
     * new_goal_per_completion. Nothing here relates or converts them, so each getter returns only
     * its own key's number, 0.0 when the key is missing.
     */
    @Expose
    @SerializedName("goal_per_completion")
    private double goalPerCompletion;
    @Expose
    @SerializedName("goal_progress_per_new")
    private double goalProgressNew;

    @Expose
    @SerializedName("goal_reject_desc")
    private String goalRejectDesc;
    @Expose
    @SerializedName("goal_start_date")
    private String goalStartDate;
    @Expose
    @SerializedName("goal_start_date_new")
    private String goalStartDateNew;
    @Expose
    @SerializedName("goal_status")
    private String goalStatus;

    @Expose
    @SerializedName("goal_type")
    private String goalType;
    /**
     * goal_weightage feeds this field, while the key weightage_for_goal feeds newGoalWeightage
     * further down. The two are independent doubles, and neither is computed from the other.
     */
    @Expose
    @SerializedName("goal_weightage")
    private double goalWeightage;
    /**
     * is_active and the two is_goal_*_closed keys are stored as ints, not booleans, so callers
     * compare numbers. A JSON true or false in these keys fails Gson's int parsing, and an absent
     * key leaves 0.
     */
    @Expose
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("is_goal_checkin_closed")
    @Expose
    private int isGoalCheckinClosed;
    @SerializedName("is_goal_feedback_closed")
    @Expose
    private int isGoalFeedbackClosed;
    /**
     * Raw lock_goal text. It has no getter or setter and is read only by isGoalLockedForCheckin.
     */
    @Expose
    @SerializedName("lock_goal")
    private String lockGoal;
    @Expose
    @SerializedName("my_milestone_count")
    private int myMilestoneCount;
    @SerializedName("new_goal_per_completion")
    @Expose
    private double newGoalPerCompletion;
    @SerializedName("weightage_for_goal")
    @Expose
    private double newGoalWeightage;
    @Expose
    @SerializedName("org_id")
    private int orgId;
    @Expose
    @SerializedName("parent_goal_name")
    private String parentGoalName;

    @SerializedName("progress_status")
    @Expose
    private String progressStatus;

    /**
     * Has a getter but no setter in this class. An absent sales_target key leaves 0.0, which
     * callers cannot tell apart from a real target of zero.
     */
    @SerializedName("sales_target")
    @Expose
    private double salesTarget;

    @Expose
    @SerializedName("total_milestone_count")
    private int totalMilestoneCount;
    @Expose
    @SerializedName("updated_by")
    private int updatedBy;
    @Expose
    @SerializedName("updation_dt")
    private String updationDt;
    @SerializedName("user_image_url")
    @Expose
    private String userImageUrl;

    /**
     * Unlike the other snake_case keys, this key is the camelCase goalTag. A constructed instance
     * starts with the empty string, but a JSON null or setGoalTag(null) replaces it, so getGoalTag
     * can still return null.
     */
    @Expose
    @SerializedName("goalTag")
    String goalTag = "";

    private int pending=0;
    private int active=0;
    private int closed=0;

    public int getActive() {
        return active;
    }

    public float getAvgRatingGoal() {
        return this.avgRatingGoal;
    }

    public int getClosed() {
        return closed;
    }

    public int getConversationCount() {
        return this.conversationCount;
    }

    public int getCreatedBy() {
        return this.createdBy;
    }

    public String getCreationDt() {
        return this.creationDt;
    }

    public int getFeebackCount() {
        return this.feebackCount;
    }

    public String getGoalClouserDate() {
        return this.goalClouserDate;
    }

    public String getGoalColorStatus() {
        return this.goalColorStatus;
    }

    public String getGoalDescription() {
        return this.goalDescription;
    }


    public String getGoalDueDate() {
        return this.goalDueDate;
    }

    public String getGoalDueDateNew() {
        return this.goalDueDateNew;
    }

    public String getGoalExpectedOutcome() {
        return this.goalExpectedOutcome;
    }

    public int getGoalId() {
        return this.goalId;
    }

    public String getGoalLinkType() {
        return this.goalLinkType;
    }

    public String getGoalName() {
        return this.goalName;
    }

    public String getGoalNature() {
        return this.goalNature;
    }

    public String getGoalOwnerEmail() {
        return this.goalOwnerEmail;
    }

    public int getGoalOwnerId() {
        return this.goalOwnerId;
    }

    public String getGoalOwnerLineManagerEmail() {
        return this.goalOwnerLineManagerEmail;
    }

    public int getGoalOwnerLineManagerId() {
        return this.goalOwnerLineManagerId;
    }

    public String getGoalOwnerLineManagerName() {
        return this.goalOwnerLineManagerName;
    }

    public String getGoalOwnerName() {
        return this.goalOwnerName;
    }

    public double getGoalPerCompletion() {
        return this.goalPerCompletion;
    }

    public double getGoalProgressNew() {
        return this.goalProgressNew;
    }

    public String getGoalRejectDesc() {
        return this.goalRejectDesc;
    }

    public String getGoalStartDate() {
        return this.goalStartDate;
    }

    public String getGoalStartDateNew() {
        return this.goalStartDateNew;
    }

    public String getGoalStatus() {
        return this.goalStatus;
    }

    public String getGoalTag() {
        return this.goalTag;
    }

    public String getGoalType() {
        return this.goalType;
    }

    public double getGoalWeightage() {
        return this.goalWeightage;
    }

    public int getIsActive() {
        return this.isActive;
    }

    public int getIsGoalCheckinClosed() {
        return this.isGoalCheckinClosed;
    }

    public int getIsGoalFeedbackClosed() {
        return this.isGoalFeedbackClosed;
    }

    public int getMyMilestoneCount() {
        return this.myMilestoneCount;
    }

    public double getNewGoalPerCompletion() {
        return this.newGoalPerCompletion;
    }

    public double getNewGoalWeightage() {
        return this.newGoalWeightage;
    }

    public int getOrgId() {
        return this.orgId;
    }

    public String getParentGoalName() {
        return this.parentGoalName;
    }

    public int getPending() {
        return pending;
    }

    public String getProgressStatus() {
        return this.progressStatus;
    }

    public double getSalesTarget() {
        return this.salesTarget;
    }

    public int getTotalMilestoneCount() {
        return this.totalMilestoneCount;
    }

    public int getUpdatedBy() {
        return this.updatedBy;
    }

    public String getUpdationDt() {
        return this.updationDt;
    }

    public String getUserImageUrl() {
        return this.userImageUrl;
    }

    /**
     * Trims the text and compares it to Y, ignoring case, and returns false when the value is
     * null. For example, " y " and "Y" give true, while "N", "Yes" and null give false.
     */
    public boolean isGoalLockedForCheckin() {
        return this.lockGoal != null && this.lockGoal.trim().equalsIgnoreCase("Y");
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAvgRatingGoal(float avgRatingGoal) {
        this.avgRatingGoal = avgRatingGoal;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setConversationCount(int conversationCount) {
        this.conversationCount = conversationCount;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDt(String creationDt) {
        this.creationDt = creationDt;
    }

    public void setFeebackCount(int feebackCount) {
        this.feebackCount = feebackCount;
    }

    public void setGoalClouserDate(String goalClouserDate) {
        this.goalClouserDate = goalClouserDate;
    }

    public void setGoalDescription(String goalDescription) {
        this.goalDescription = goalDescription;
    }

    public void setGoalDueDate(String goalDueDate) {
        this.goalDueDate = goalDueDate;
    }

    public void setGoalDueDateNew(String goalDueDateNew) {
        this.goalDueDateNew = goalDueDateNew;
    }

    public void setGoalExpectedOutcome(String goalExpectedOutcome) {
        this.goalExpectedOutcome = goalExpectedOutcome;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public void setGoalLinkType(String goalLinkType) {
        this.goalLinkType = goalLinkType;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public void setGoalNature(String goalNature) {
        this.goalNature = goalNature;
    }

    public void setGoalOwnerEmail(String goalOwnerEmail) {
        this.goalOwnerEmail = goalOwnerEmail;
    }

    public void setGoalOwnerId(int goalOwnerId) {
        this.goalOwnerId = goalOwnerId;
    }

    public void setGoalOwnerLineManagerEmail(String goalOwnerLineManagerEmail) {
        this.goalOwnerLineManagerEmail = goalOwnerLineManagerEmail;
    }

    public void setGoalOwnerLineManagerId(int goalOwnerLineManagerId) {
        this.goalOwnerLineManagerId = goalOwnerLineManagerId;
    }

    public void setGoalOwnerLineManagerName(String goalOwnerLineManagerName) {
        this.goalOwnerLineManagerName = goalOwnerLineManagerName;
    }

    public void setGoalOwnerName(String goalOwnerName) {
        this.goalOwnerName = goalOwnerName;
    }

    public void setGoalPerCompletion(double goalPerCompletion) {
        this.goalPerCompletion = goalPerCompletion;
    }

    public void setGoalProgressNew(double goalProgressNew) {
        this.goalProgressNew = goalProgressNew;
    }

    public void setGoalRejectDesc(String goalRejectDesc) {
        this.goalRejectDesc = goalRejectDesc;
    }

    public void setGoalStartDate(String goalStartDate) {
        this.goalStartDate = goalStartDate;
    }

    public void setGoalStartDateNew(String goalStartDateNew) {
        this.goalStartDateNew = goalStartDateNew;
    }

    public void setGoalStatus(String goalStatus) {
        this.goalStatus = goalStatus;
    }

    /**
     * Stores the argument as given, with no trimming and no null check, and getGoalTag returns it
     * unchanged.
     */
    public void setGoalTag(String goalTag) {
        this.goalTag = goalTag;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public void setGoalWeightage(double goalWeightage) {
        this.goalWeightage = goalWeightage;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsGoalCheckinClosed(int isGoalCheckinClosed) {
        this.isGoalCheckinClosed = isGoalCheckinClosed;
    }

    public void setIsGoalFeedbackClosed(int isGoalFeedbackClosed) {
        this.isGoalFeedbackClosed = isGoalFeedbackClosed;
    }

    public void setMyMilestoneCount(int myMilestoneCount) {
        this.myMilestoneCount = myMilestoneCount;
    }

    public void setNewGoalPerCompletion(double newGoalPerCompletion) {
        this.newGoalPerCompletion = newGoalPerCompletion;
    }

    public void setNewGoalWeightage(double newGoalWeightage) {
        this.newGoalWeightage = newGoalWeightage;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setParentGoalName(String parentGoalName) {
        this.parentGoalName = parentGoalName;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setTotalMilestoneCount(int totalMilestoneCount) {
        this.totalMilestoneCount = totalMilestoneCount;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdationDt(String updationDt) {
        this.updationDt = updationDt;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    /**
     * Returns only the goal name, so any list or string concatenation that calls toString shows
     * that text. It returns null when goal_name was absent, and String.valueOf then prints "null".
     */
    @Override
    public String toString() {
        return this.goalName;
    }
}
