package com.solravia.alt.intune.utility;

import android.content.Context;

import com.solravia.alt.intune.Performance.model.answer.GoalSettingDetails;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.model.answer.UserDetails;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackConfigResponse;

import java.util.HashSet;
import java.util.Set;

/**
 * In-memory store of the performance/feedback login result (user, organisation, goal settings,
 * team-member flag), the feedback config and the session cookies. Nothing is persisted: all of it
 * is null (cookies empty) until a login stores it. Screens read the same values under the names
 * they know them by.
 */
public enum TemporaryStorageSingleton {
    INSTANCE;

    private UserDetails userDetails;
    private OrgDetails orgDetails;
    private GoalSettingDetails goalSettingDetails;
    private FeedbackConfigResponse feedbackConfigResponse;
    private String hasTeamMember;
    private Set<String> cookies = new HashSet<>();

    /** Whether the device has a mobile or Wi-Fi connection (or one being set up). */
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils2.isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** True when connected, so a failure is an outage of the server rather than of the network. */
    public static boolean isInternetOutageMessage(Context context) {
        return isNetworkAvailable(context);
    }

    public void setUserDetails(UserDetails userDetails) { this.userDetails = userDetails; }
    public void saveUserDetails(UserDetails userDetails) { setUserDetails(userDetails); }
    public UserDetails getUserDetails() { return userDetails; }
    public UserDetails getUserData() { return userDetails; }
    public UserDetails getUserInfo() { return userDetails; }
    public UserDetails getUserSession() { return userDetails; }
    public UserDetails getUserProfile() { return userDetails; }
    public UserDetails getUser() { return userDetails; }
    public UserDetails getCurrentUser() { return userDetails; }

    public void setOrgDetails(OrgDetails orgDetails) { this.orgDetails = orgDetails; }
    public void saveOrgDetails(OrgDetails orgDetails) { setOrgDetails(orgDetails); }
    public void setOrgMetadata(OrgDetails orgDetails) { setOrgDetails(orgDetails); }
    public OrgDetails getOrgDetails() { return orgDetails; }
    public OrgDetails getOrgMetadata() { return orgDetails; }
    public OrgDetails getOrgSettings() { return orgDetails; }
    public OrgDetails getOrgInfo() { return orgDetails; }
    public OrgDetails getOrgConfig() { return orgDetails; }
    public OrgDetails getGoalConfig() { return orgDetails; }
    public OrgDetails getPmsConfig() { return orgDetails; }

    public void setGoalSetting(GoalSettingDetails goalSettingDetails) { this.goalSettingDetails = goalSettingDetails; }
    public void setGoalSettingDetails(GoalSettingDetails goalSettingDetails) { setGoalSetting(goalSettingDetails); }
    public void saveGoalSetting(GoalSettingDetails goalSettingDetails) { setGoalSetting(goalSettingDetails); }
    public GoalSettingDetails getGoalSettingDetails() { return goalSettingDetails; }
    public GoalSettingDetails getGoalSettings() { return goalSettingDetails; }
    public GoalSettingDetails getCheckInConfig() { return goalSettingDetails; }
    public GoalSettingDetails getPerformanceConfig() { return goalSettingDetails; }

    public void setFeedbackConfig(FeedbackConfigResponse feedbackConfig) { this.feedbackConfigResponse = feedbackConfig; }
    public void saveFeedbackConfig(FeedbackConfigResponse feedbackConfig) { setFeedbackConfig(feedbackConfig); }
    public FeedbackConfigResponse getFeedbackConfigResponse() { return feedbackConfigResponse; }
    public FeedbackConfigResponse getFeedbackConfig() { return feedbackConfigResponse; }
    public FeedbackConfigResponse getCfrConfig() { return feedbackConfigResponse; }
    public FeedbackConfigResponse getKyr_subscription_details() { return feedbackConfigResponse; }

    /** "Y" when the user has team members (direct reports). */
    public void setHasTeamMember(String hasTeamMember) { this.hasTeamMember = hasTeamMember; }
    public void saveTeamMember(String hasTeamMember) { setHasTeamMember(hasTeamMember); }
    public String getHasTeamMember() { return hasTeamMember; }
    public String getDirectReportsFlag() { return hasTeamMember; }

    /** The Set-Cookie values of the last response that sent any. */
    public void setCookies(Set<String> cookies) { this.cookies = cookies; }
    public Set<String> getCookies() { return cookies; }
}
