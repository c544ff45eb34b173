/*
 * Models a JSON response object holding a status string, organisation data, lists of user and
 * goal-setting entries, and a team-member marker, each bound by Gson to the key named in
 * @SerializedName.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class mLoginResult {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("orgMetadata")
    private OrgDetails orgMetadata;
    @Expose
    @SerializedName("userDetails")
    private List<UserDetails> userDetails = null;
    @Expose
    @SerializedName("goalSetting")
    private List<GoalSettingDetails> goalSetting = null;
    @Expose
    @SerializedName("hasTeamMember")
    private String hasTeamMember;

    /**
     * The constructor stores the given references as they are, without copying. Because the class
     * has no no-argument constructor, Gson by default creates instances without running it.
     */
    public mLoginResult(String status, OrgDetails orgMetadata, List<UserDetails> userDetails, List<GoalSettingDetails> goalSetting, String hasTeamMember) {
        this.status = status;
        this.orgMetadata = orgMetadata;
        this.userDetails = userDetails;
        this.goalSetting = goalSetting;
        this.hasTeamMember = hasTeamMember;
    }

    public List<GoalSettingDetails> getGoalSetting() {
        return goalSetting;
    }

    public String getHasTeamMember() {
        return hasTeamMember;
    }

    public OrgDetails getOrgMetadata() {
        return orgMetadata;
    }

    public String getStatus() {
        return status;
    }

    public List<UserDetails> getUserDetails() {
        return userDetails;
    }

    public void setGoalSetting(List<GoalSettingDetails> goalSetting) {
        this.goalSetting = goalSetting;
    }

    public void setHasTeamMember(String hasTeamMember) {
        this.hasTeamMember = hasTeamMember;
    }

    public void setOrgMetadata(OrgDetails orgMetadata) {
        this.orgMetadata = orgMetadata;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserDetails(List<UserDetails> userDetails) {
        this.userDetails = userDetails;
    }
}
