/*
 * Holds an organisation's configuration as Gson parses it from a SimpleResponse-derived reply:
 * names, server ports and base URLs, branding links, and feature switches held as text. Most
 * members only get and set their field, but a few turn the raw data into decisions. The
 * recognition, social, daily worklist and check-in lock checks trim their flag and ignore case,
 * and the milestone label falls back to a default. The update check compares the server's version
 * code with a fixed threshold, and the store link is built from the running app's package name.
 * These derived getters read the stored fields each time they are called, so setting a field later
 * changes their answer.
 */
package com.solravia.alt.intune.Performance.model.answer;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgDetails extends SimpleResponse{

    @Expose
    @SerializedName("ORG_ID")
    private Integer orgId;

    @Expose
    @SerializedName("corporate_sftbrd_name")
    private String corporateSoftboardName;

    @Expose
    @SerializedName("social_sftbrd_name")
    private String socialSoftboardName;

    @Expose
    @SerializedName("ORG_GOAL_NAME")
    private String goalName;

    /**
     * Package-private with an initializer, which supplies the default when the object is built
     * normally. getOrgMilestoneName applies the same default again whenever the field is null or
     * blank, so callers get a label either way.
     */
    @Expose
    @SerializedName("ORG_MILESTONE_NAME")
    String orgMilestoneName = "Milestone";

    /**
     * Ports are stored as strings, so no numeric range is checked and an empty or non-numeric
     * value passes through unchanged.
     */
    @Expose
    @SerializedName("base_app_server_port")
    private String baseAppServerPort;

    @Expose
    @SerializedName("goal_app_server_port")
    private String goalAppServerPort;

    @Expose
    @SerializedName("todo_app_server_port")
    private String todoAppServerPort;

    @Expose
    @SerializedName("goal_module_name")
    private String goalModuleName;

    @Expose
    @SerializedName("todo_module_name")
    private String todoModuleName;

    @Expose
    @SerializedName("org_goal_url")
    private String orgGoalUrl;

    @Expose
    @SerializedName("org_name")
    private String orgName;

    @Expose
    @SerializedName("org_logo_url")
    private String orgLogoUrl;

    @Expose
    @SerializedName("org_corporate_img_url")
    private String orgCorporateImageUrl;

    @Expose
    @SerializedName("org_corporate_banner_url")
    private String orgCorporateBannerUrl;

    @Expose
    @SerializedName("org_url")
    private String orgUrl;

    @Expose
    @SerializedName("auth_type")
    private String authType;

    /**
     * turnon_recognize and turnon_social have no plain getters. They are read only through
     * isRecognitionEnabled and isSocialEnabled, which treat a missing value as on.
     */
    @Expose
    @SerializedName("turnon_recognize")
    private String turnOnRecognize;

    @Expose
    @SerializedName("turnon_social")
    private String turnOnSocial;

    /**
     * Returned raw by getTodoEnabled with no Y/N interpretation, unlike the recognition and social
     * flags.
     */
    @SerializedName("turnon_yourTodos")
    @Expose
    private String todoEnabled;

    /**
     * Readable only through isDailyWorkListEnabled, which treats a missing value as off.
     */
    @Expose
    @SerializedName("enable_daily_worklist")
    private String enableWorkList;

    @Expose
    @SerializedName("org_dashboard_url")
    private String orgDashboardUrl;

    @Expose
    @SerializedName("is_active")
    private Integer isActive;

    @Expose
    @SerializedName("enable_goal")
    private String enableGoal;

    /**
     * Both base URLs have getters but no setters, so code outside the class cannot replace them
     * after parsing.
     */
    @Expose
    @SerializedName("GOAL_SERVERSIDE_BASE_URL")
    private String goalServerSideBaseUrl;

    @Expose
    @SerializedName("SERVERSIDE_BASE_URL")
    private String serveSideBaseUrl;

    @Expose
    @SerializedName("RECOGNITION_ENABLE")
    private String recognitionEnable;

    @Expose
    @SerializedName("FEEDBACK_ON_BEHAVIOR_ENABLE")
    private String feedbackBehaviourEnable;

    @Expose
    @SerializedName("FEEDBACK_ON_GOAL_ENABLE")
    private String feedbackGoalEnable;

    /**
     * Package-private and primitive. A missing key leaves 0, which makes isAppUpdateAvailable
     * return false.
     */
    @Expose
    @SerializedName("current_android_app_version_code")
    int  currentAppVersionCode;

    @Expose
    @SerializedName("org_industry")
    private String orgIndustry;

    @Expose
    @SerializedName("org_home_url")
    private String orgHomeUrl;

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a String, a
     * Double, a list or a map. Callers must check the type before using it as a link.
     */
    @Expose
    @SerializedName("org_fb_link")
    private Object orgFbLink;

    @Expose
    @SerializedName("org_linkedin_link")
    private Object orgLinkedinLink;

    @Expose
    @SerializedName("QILO_IMPLEMENTATION_TYPE")
    private String qilo_implementation_type;

    public String getQilo_implementation_type() {
        return qilo_implementation_type;
    }

    @Expose
    @SerializedName("active_dt_start")
    private String activeDateTimeStart;

    public String getActiveDateTimeEnd() {
        return activeDateTimeEnd;
    }

    public void setActiveDateTimeEnd(String activeDateTimeEnd) {
        this.activeDateTimeEnd = activeDateTimeEnd;
    }

    public String getActiveDateTimeStart() {
        return activeDateTimeStart;
    }

    public void setActiveDateTimeStart(String activeDateTimeStart) {
        this.activeDateTimeStart = activeDateTimeStart;
    }

    @Expose
    @SerializedName("active_dt_end")
    private String activeDateTimeEnd;

    /**
     * Read through getIsCheckInLocked, which turns this string into a boolean; a missing value
     * means not locked.
     */
    @Expose
    @SerializedName("lock_checkin")
    private String isCheckInLocked;

    public String getTodoAppServerPort() {
        return todoAppServerPort;
    }

    public void setTodoAppServerPort(String todoAppServerPort) {
        this.todoAppServerPort = todoAppServerPort;
    }

    public String getSocialSoftboardName() {
        return socialSoftboardName;
    }

    public void setSocialSoftboardName(String socialSoftboardName) {
        this.socialSoftboardName = socialSoftboardName;
    }

    @Expose
    @SerializedName("Column 16")
    private Integer column16;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public int getCurrentAppVersionCode() {
        return currentAppVersionCode;
    }

    /**
     * These audit fields are strings here, while GoalSettingDetails stores created_by and
     * updated_by as ints, so the same keys bind to different types in the two classes.
     */
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;

    @SerializedName("created_by")
    @Expose
    private String createdBy;

    @SerializedName("updation_dt")
    @Expose
    private String updationDt;

    @SerializedName("creation_dt")
    @Expose
    private String creationDt;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdationDt() {
        return updationDt;
    }

    public void setUpdationDt(String updationDt) {
        this.updationDt = updationDt;
    }

    public String getCreationDt() {
        return creationDt;
    }

    public void setCreationDt(String creationDt) {
        this.creationDt = creationDt;
    }


    public String getFeedbackBehaviourEnable() {
        return feedbackBehaviourEnable;
    }

    public void setFeedbackBehaviourEnable(String feedbackBehaviourEnable) {
        this.feedbackBehaviourEnable = feedbackBehaviourEnable;
    }

    public String getFeedbackGoalEnable() {
        return feedbackGoalEnable;
    }

    public void setFeedbackGoalEnable(String feedbackGoalEnable) {
        this.feedbackGoalEnable = feedbackGoalEnable;
    }

    /**
     * Compares the server's version code with a fixed threshold. For example, 118 gives true,
     * while 117 or the default 0 gives false.
     */
    public boolean isAppUpdateAvailable() {
        return currentAppVersionCode > 117 ? true : false;
    }

    /**
     * Rebuilds the store listing link from the context's package name on every call, stores it in
     * appStoreUrl and returns it. A null context throws before anything is stored.
     */
    public String getAppStoreUrl(Context context) {
        appStoreUrl = "https://play.google.com/store/apps/details?id="+context.getPackageName();
        return appStoreUrl;
    }

    private String appStoreUrl;

    public String getOrgCorporateBannerUrl() {
        return orgCorporateBannerUrl;
    }

    public void setOrgCorporateBannerUrl(String orgCorporateBannerUrl) {
        this.orgCorporateBannerUrl = orgCorporateBannerUrl;
    }

    public String getOrgCorporateImageUrl() {
        return orgCorporateImageUrl;
    }

    public void setOrgCorporateImageUrl(String orgCorporateImageUrl) {
        this.orgCorporateImageUrl = orgCorporateImageUrl;
    }

    public String getCorporateSoftboardName() {
        return corporateSoftboardName;
    }

    public void setCorporateSoftboardName(String corporateSboardName) {
        this.corporateSoftboardName = corporateSboardName;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public void setOrgLogoUrl(String orgLogoUrl) {
        this.orgLogoUrl = orgLogoUrl;
    }

    public String getRecognitionEnable() {
        return recognitionEnable;
    }

    public void setRecognitionEnable(String recognitionEnable) {
        this.recognitionEnable = recognitionEnable;
    }

    public String getServeSideBaseUrl() {
        return serveSideBaseUrl;
    }

    public String getGoalServerSideBaseUrl() {
        return goalServerSideBaseUrl;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public String getOrgDashboardUrl() {
        return orgDashboardUrl;
    }

    public void setOrgDashboardUrl(String orgDashboardUrl) {
        this.orgDashboardUrl = orgDashboardUrl;
    }

    public String getEnableGoal() {
        return enableGoal;
    }

    public void setEnableGoal(String enableGoal) {
        this.enableGoal = enableGoal;
    }

    public String getEnableEndorsement() {
        return enableEndorsement;
    }

    /**
     * turnon_endorse has a getter but no setter and no boolean helper, so callers must interpret
     * its raw text themselves.
     */
    @Expose
    @SerializedName("turnon_endorse")
    private String enableEndorsement;

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    /**
     * A null flag counts as enabled. Otherwise surrounding spaces are trimmed and case is ignored,
     * so " y " gives true and "N" or "" gives false.
     */
    public boolean isRecognitionEnabled() {
        return turnOnRecognize ==null  || turnOnRecognize.trim().equalsIgnoreCase("Y") ? true :false;
    }

    /**
     * Follows the same rule as isRecognitionEnabled, so a missing turnon_social value leaves
     * social features on.
     */
    public boolean isSocialEnabled() {
        return turnOnSocial == null ||   turnOnSocial.trim().equalsIgnoreCase("Y") ? true : false;
    }

    public String getOrgGoalUrl() {
        return orgGoalUrl;
    }

    public void setOrgGoalUrl(String orgGoalUrl) {
        this.orgGoalUrl = orgGoalUrl;
    }

    public String getGoalAppServerPort() {
        return goalAppServerPort;
    }

    public void setGoalAppServerPort(String goalAppServerPort) {
        this.goalAppServerPort = goalAppServerPort;
    }

    public String getBaseAppServerPort() {
        return baseAppServerPort;
    }

    public void setBaseAppServerPort(String baseAppServerPort) {
        this.baseAppServerPort = baseAppServerPort;
    }

    public String getTodoModuleName() {
        return todoModuleName;
    }

    public String getGoalModuleName() {
        return goalModuleName;
    }

    public void setGoalModuleName(String goalModuleName) {
        this.goalModuleName = goalModuleName;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public String getGoalName() {
        return goalName;
    }

    public String getTodoEnabled() {
        return todoEnabled;
    }

    /**
     * Unlike the recognition and social checks, a null flag here means disabled. "Y" in any case,
     * with or without surrounding spaces, means enabled.
     */
    public boolean isDailyWorkListEnabled() {
        if(enableWorkList==null){
            return false;
        }
        return enableWorkList.trim().equalsIgnoreCase("Y") ? true : false;
    }
    public Object getOrgLinkedinLink() {
        return orgLinkedinLink;
    }

    public void setOrgLinkedinLink(Object orgLinkedinLink) {
        this.orgLinkedinLink = orgLinkedinLink;
    }

    public Object getOrgFbLink() {
        return orgFbLink;
    }

    public void setOrgFbLink(Object orgFbLink) {
        this.orgFbLink = orgFbLink;
    }

    public String getOrgHomeUrl() {
        return orgHomeUrl;
    }

    public String getOrgIndustry() {
        return orgIndustry;
    }

    public void setOrgIndustry(String orgIndustry) {
        this.orgIndustry = orgIndustry;
    }


    /**
     * Writes the default back into the field when it is null or blank (including "  "), so later
     * reads and any reserialization also see "Milestone".
     */
    public String getOrgMilestoneName() {
        if (orgMilestoneName == null || orgMilestoneName.trim().equals("")) {
            orgMilestoneName = "Milestone";
        }
        return orgMilestoneName;
    }

    /**
     * Null gives false. The text is trimmed and compared without regard to case, so "y " counts as
     * locked.
     */
    public boolean getIsCheckInLocked() {
        return isCheckInLocked != null && isCheckInLocked.trim().toUpperCase().equalsIgnoreCase("Y");
    }

    public Integer getColumn16() {
        return column16;
    }

    public void setColumn16(Integer column16) {
        this.column16 = column16;
    }

    public void setQilo_implementation_type(String qilo_implementation_type) {
        this.qilo_implementation_type = qilo_implementation_type;

    }
}
