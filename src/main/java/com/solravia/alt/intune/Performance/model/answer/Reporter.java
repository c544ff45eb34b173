/*
 * Describes one person as Gson parses them: identity and contact details, plus goal counts,
 * progress values and the time of the last check-in. The getters and setters only move values in
 * and out of fields. Numbers default to 0 and strings to null when the reply omits them. It
 * implements Serializable, so a filled instance can be passed on through Java serialization.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class  Reporter implements Serializable {

@Expose
@SerializedName("full_name")
private String fullName;
    @Expose
@SerializedName("user_first_name")
private String userFirstName;
    @Expose
@SerializedName("role_name")
private String roleName;
    @Expose
@SerializedName("department")
private String department;

    public String getFullName() {
        return fullName;
    }

    public String getDepartment() {
        return department;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public int getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getMilestoneCount() {
        return milestoneCount;
    }

    public String getEmail() {
        return email;
    }

    @Expose
@SerializedName("mobile")
private String mobile;
    /**
     * Explicitly set to 0, the same value a missing user_id would leave, so 0 cannot tell an
     * absent id from one sent as 0.
     */
    @Expose
@SerializedName("user_id")
private int userId = 0;

    @Expose
    @SerializedName("user_image_url")
    private String userImageUrl;
    /**
     * milestone_count is a string while the goal counts below are ints, so it must be parsed
     * before it can be combined with them.
     */
    @Expose
@SerializedName("milestone_count")
private String milestoneCount;
    @Expose
@SerializedName("email")
private String email;

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getEmpDesignation() {
        return empDesignation;
    }

    public String getStatus() {
        return Status;
    }

    @Expose
@SerializedName("org_id")
private int orgId;
    @Expose
@SerializedName("emp_designation")
private String empDesignation;
@SerializedName("status")
private String Status;


    public String getLastCheckIn() {
        return lastCheckIn;
    }

    @SerializedName("last_checkin")
    @Expose
    private String lastCheckIn;


    /**
     * owned_goal_count maps to goalCount and in_progress_goal_count maps to goalCounts. The names
     * differ only by a trailing s, so check the key before using either.
     */
    @SerializedName("owned_goal_count")
    @Expose
    private int goalCount;

    public int getApprovalCounts() {
        return approvalCounts;
    }

    @SerializedName("waiting_for_approval_goal_count")
    @Expose
    private int approvalCounts;

    public int getGoalCount() {
        return goalCount;
    }



    public int getGoalCounts() {
        return goalCounts;
    }

    @SerializedName("in_progress_goal_count")
    @Expose
    private int goalCounts;


    public double getGoalProgress() {
        return goalProgress;
    }

    /**
     * goal_progress and overall_progress are doubles with no range check; a missing key leaves
     * 0.0.
     */
    @SerializedName("goal_progress")
    @Expose
    private double goalProgress;


    public double getOverAllProgress() {
        return overAllProgress;
    }

    /**
     * Like lastCheckIn, this has a getter but no setter, so code outside the class cannot change
     * it once parsed.
     */
    @SerializedName("overall_progress")
    @Expose
    private double overAllProgress;


    public int getConversation_count() {
        return conversation_count;
    }

    @SerializedName("conversation_count")
    @Expose
   private  int  conversation_count;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setMilestoneCount(String milestoneCount) {
        this.milestoneCount = milestoneCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public void setEmpDesignation(String empDesignation) {
        this.empDesignation = empDesignation;
    }

    public void setApprovalCounts(int approvalCounts) {
        this.approvalCounts = approvalCounts;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setGoalCount(int goalCount) {
        this.goalCount = goalCount;
    }

    public void setGoalCounts(int goalCounts) {
        this.goalCounts = goalCounts;
    }

    public void setGoalProgress(double goalProgress) {
        this.goalProgress = goalProgress;
    }

    public void setConversation_count(int conversation_count) {
        this.conversation_count = conversation_count;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }



}
