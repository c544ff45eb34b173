/*
 * Holds a goal-setting id with a cycle status and a financial year under the goal_setting_id,
 * cycle_status and financial_year keys. Getters and setters make it a mutable holder, and Gson can
 * both write it as a request body and fill it from a response.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Empty implements Serializable {

    @SerializedName("goal_setting_id")
    @Expose
    private int goalSettingId;

    @SerializedName("cycle_status")
    @Expose
    private String cycleStatus;

    @SerializedName("financial_year")
    @Expose
    private String financial_year;

    /**
     * Gson does not call this constructor when parsing, so a JSON object lacking goal_setting_id
     * leaves 0, and a missing string key leaves null.
     */
    public Empty(int goalSettingId, String cycleStatus, String financial_year) {
        this.goalSettingId = goalSettingId;
        this.cycleStatus = cycleStatus;
        this.financial_year = financial_year;
    }

    public String getCycleStatus() {
        return cycleStatus;
    }

    public String getFinancial_year() {
        return financial_year;
    }

    public int getGoalSettingId() {
        return goalSettingId;
    }

    public void setCycleStatus(String cycleStatus) {
        this.cycleStatus = cycleStatus;
    }

    public void setFinancial_year(String financial_year) {
        this.financial_year = financial_year;
    }

    public void setGoalSettingId(int goalSettingId) {
        this.goalSettingId = goalSettingId;
    }
}
