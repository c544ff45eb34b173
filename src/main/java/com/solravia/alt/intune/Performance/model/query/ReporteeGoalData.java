package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson request body with an organisation id and a team member id.
 */
@SuppressWarnings("WeakerAccess")
public class ReporteeGoalData implements Serializable {

    @Expose
    @SerializedName("org_id")
    private int orgId;

    @Expose
    @SerializedName("team_member_id")
    private int teamMemberId;

    /**
     * The constructor never sets this field and no setter exists, so Gson writes it under its
     * camelCase key as 0.
     */
    @Expose
    @SerializedName("giveOnlyInProgressGoals")
    private int giveOnlyInProgressGoals;

    public ReporteeGoalData(int orgId, int teamMemberId) {
        this.orgId = orgId;
        this.teamMemberId = teamMemberId;
    }
}
