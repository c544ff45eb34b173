/*
 * Holds one goal-setting configuration record as Gson reads it from JSON. Each field is bound to a
 * snake_case key through @SerializedName and marked @Expose, so it is still read and written when
 * Gson is limited to exposed fields. Flags, dates, frequencies and mail texts stay as the raw
 * strings received, and ids and audit values stay as ints; nothing is validated or converted here.
 * The getters and setters only read and write their own field. It implements Serializable, so a
 * filled instance can be passed on through Java serialization.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoalSettingDetails implements Serializable {


    /**
     * goal_cycle and goal_cycle_name bind to two separate strings, and nothing in this class keeps
     * them consistent with each other.
     */
    @SerializedName("goal_cycle")
    @Expose
    private String goalCycle;

    @SerializedName("goal_cycle_name")
    @Expose
    private String goalCycleName;

    @SerializedName("enable_checkIn")
    @Expose
    private String enableCheckIn;

    /**
     * Reads the field bound to capture_weight_on_goal. The Java name says Weightage while the JSON
     * key says weight, so search by the key when tracing server data.
     */
    public String getCaptureWeightageOnGoal() {
        return captureWeightageOnGoal;
    }

    public void setCaptureWeightageOnGoal(String captureWeightageOnGoal) {
        this.captureWeightageOnGoal = captureWeightageOnGoal;
    }

    @SerializedName("capture_weight_on_goal")
    @Expose
    private String captureWeightageOnGoal;


    public String getDefault_dates_with_cycle() {
        return default_dates_with_cycle;
    }

    public void setDefault_dates_with_cycle(String default_dates_with_cycle) {
        this.default_dates_with_cycle = default_dates_with_cycle;
    }

    /**
     * Raw text of the default_dates_with_cycle key. It is not parsed here, so its meaning is
     * decided wherever it is read.
     */
    @SerializedName("default_dates_with_cycle")
    @Expose
    private String default_dates_with_cycle;

    /**
     * Kept exactly as the server sends it; no year format is checked.
     */
    @SerializedName("financial_year")
    @Expose
    private String financial_year;

    public String getFinancial_year() {
        return financial_year;
    }

    public void setFinancial_year(String financial_year) {
        this.financial_year = financial_year;
    }

    @SerializedName("enable_goal_creation")
    @Expose
    private String enableGoalCreation;

    /**
     * Primitive int. If org_id is missing or null in the JSON, Gson leaves it at 0, so an absent
     * id cannot be told apart from one sent as 0.
     */
    @SerializedName("org_id")
    @Expose
    private int orgId;

    @SerializedName("department_name")
    @Expose
    private String departmentName;

    /**
     * The start, end and creation-end dates are plain strings. Their order is not checked here, so
     * any rule that a start comes before an end must be enforced by the caller.
     */
    @SerializedName("goal_start_date")
    @Expose
    private String goalStartDate;

    @SerializedName("role_name")
    @Expose
    private String roleName;

    @SerializedName("goal_end_date")
    @Expose
    private String goalEndDate;

    @SerializedName("goal_creation_end_date")
    @Expose
    private String goalCreationEndDate;

    @SerializedName("goals_by")
    @Expose
    private String goalsBy;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * ms_creator and ms_updator are strings, unlike created_by and updated_by further down, which
     * are ints. The two pairs come from different keys and are not linked.
     */
    @SerializedName("ms_creator")
    @Expose
    private String milestoneCreator;

    @SerializedName("ms_updator")
    @Expose
    private String milestoneUpdator;

    /**
     * The subject and body of the mail and of the reminder mail are stored as received; this class
     * does no templating or escaping.
     */
    @SerializedName("mail_subject")
    @Expose
    private String mailSubject;

    @SerializedName("mail_body")
    @Expose
    private String mailBody;

    @SerializedName("reminder_mail_subject")
    @Expose
    private String reminderMailSubject;

    @SerializedName("reminder_mail_body")
    @Expose
    private String reminderMailBody;

    /**
     * goal_setting_id, created_by, updated_by and is_active are primitive ints, so each defaults
     * to 0 when its key is missing or null.
     */
    @SerializedName("goal_setting_id")
    @Expose
    private int goalSettingId;

    @SerializedName("creation_dt")
    @Expose
    private String creationDate;

    @SerializedName("created_by")
    @Expose
    private int createdBy;

    @SerializedName("updation_dt")
    @Expose
    private String updationDate;

    public String getEnableGoalCreation() {
        return enableGoalCreation;
    }

    public void setEnableGoalCreation(String enableGoalCreation) {
        this.enableGoalCreation = enableGoalCreation;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getGoalStartDate() {
        return goalStartDate;
    }

    public void setGoalStartDate(String goalStartDate) {
        this.goalStartDate = goalStartDate;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getGoalEndDate() {
        return goalEndDate;
    }

    public void setGoalEndDate(String goalEndDate) {
        this.goalEndDate = goalEndDate;
    }

    public String getGoalCreationEndDate() {
        return goalCreationEndDate;
    }

    public void setGoalCreationEndDate(String goalCreationEndDate) {
        this.goalCreationEndDate = goalCreationEndDate;
    }

    public String getGoalsBy() {
        return goalsBy;
    }

    public void setGoalsBy(String goalsBy) {
        this.goalsBy = goalsBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMilestoneCreator() {
        return milestoneCreator;
    }

    public void setMilestoneCreator(String milestoneCreator) {
        this.milestoneCreator = milestoneCreator;
    }

    public String getMilestoneUpdator() {
        return milestoneUpdator;
    }

    public void setMilestoneUpdator(String milestoneUpdator) {
        this.milestoneUpdator = milestoneUpdator;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    public String getMailBody() {
        return mailBody;
    }

    public void setMailBody(String mailBody) {
        this.mailBody = mailBody;
    }

    public String getReminderMailSubject() {
        return reminderMailSubject;
    }

    /**
     * The parameter is spelled differently from the field, but the assignment goes through this,
     * so the value lands in reminderMailSubject.
     */
    public void setReminderMailSubject(String reminderMAilSubject) {
        this.reminderMailSubject = reminderMAilSubject;
    }

    public String getReminderMailBody() {
        return reminderMailBody;
    }

    public void setReminderMailBody(String reminderMailBody) {
        this.reminderMailBody = reminderMailBody;
    }

    public int getGoalSettingId() {
        return goalSettingId;
    }

    public void setGoalSettingId(int goalSettingId) {
        this.goalSettingId = goalSettingId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdationDate() {
        return updationDate;
    }

    public void setUpdationDate(String updationDate) {
        this.updationDate = updationDate;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    @SerializedName("updated_by")
    @Expose
    private int updatedBy;

    /**
     * is_active is an int, while the enable flags in this class are strings, so the two kinds of
     * switch cannot be read the same way.
     */
    @SerializedName("is_active")
    @Expose
    private int isActive;

    public String getEnableCheckIn() {
        return enableCheckIn;
    }

    public void setEnableCheckIn(String enableCheckIn) {
        this.enableCheckIn = enableCheckIn;
    }

    public String getGoalCycleName() {
        return goalCycleName;
    }

    public void setGoalCycleName(String goalCycleName) {
        this.goalCycleName = goalCycleName;
    }

    public String getGoalCycle() {
        return goalCycle;
    }

    public void setGoalCycle(String goalCycle) {
        this.goalCycle = goalCycle;
    }

    public String  getPerformanceCycleFreq() {
        return performanceCycleFreq;
    }

    public void setPerformanceCycleFreq(String performanceCycleFreq) {
        this.performanceCycleFreq = performanceCycleFreq;
    }

    /**
     * performance_cycle_freq is a raw string; nothing here maps it to a number of cycles.
     */
    @SerializedName("performance_cycle_freq")
    @Expose
    private String  performanceCycleFreq;

    public String getCaptureWeightOnIdp() {
        return captureWeightOnIdp;
    }

    public void setCaptureWeightOnIdp(String captureWeightOnIdp) {
        this.captureWeightOnIdp = captureWeightOnIdp;
    }

    /**
     * capture_weight_on_idp is a separate switch from capture_weight_on_goal. Both are strings and
     * can hold different values.
     */
    @SerializedName("capture_weight_on_idp")
    @Expose
    private String captureWeightOnIdp;

    public String getGoalCreator() {
        return goalCreator;
    }

    public void setGoalCreator(String goalCreator) {
        this.goalCreator = goalCreator;
    }

    /**
     * goal_creator is a string, separate from goalsBy and from the int created_by.
     */
    @SerializedName("goal_creator")
    @Expose
    private String goalCreator;



}
