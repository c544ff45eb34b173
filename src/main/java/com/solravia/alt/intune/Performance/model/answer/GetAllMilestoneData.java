/*
 * Groups milestones into time buckets as returned in one JSON response: overdue, today, next seven
 * days, and before and after thirty days, plus a status string. Gson fills each list from its
 * named key, and the accessors only read and replace the lists.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solravia.alt.intune.Performance.MilestoneData;

import java.util.List;

public class GetAllMilestoneData {

    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Every list stays null when the response lacks its key, so callers must check for null as
     * well as for an empty list.
     */
    @Expose
    @SerializedName("allMSOverdue")
    private List<MilestoneData> allMSOverdue = null;
    @Expose
    @SerializedName("allMSToday")
    private List<MilestoneData> allMSToday = null;
    @Expose
    @SerializedName("all7dayMS")
    private List<MilestoneData> all7dayMS = null;
    @Expose
    @SerializedName("before30DaysMS")
    private List<MilestoneData> before30DaysMS = null;
    @Expose
    @SerializedName("after30DaysMS")
    private List<MilestoneData> after30DaysMS = null;


    public List<MilestoneData> getAfter30DaysMS() {
        return after30DaysMS;
    }

    public List<MilestoneData> getAll7dayMS() {
        return all7dayMS;
    }

    public List<MilestoneData> getAllMSOverdue() {
        return allMSOverdue;
    }

    public List<MilestoneData> getAllMSToday() {
        return allMSToday;
    }

    public List<MilestoneData> getBefore30DaysMS() {
        return before30DaysMS;
    }

    public String getStatus() {
        return status;
    }

    public void setAfter30DaysMS(List<MilestoneData> after30DaysMS) {
        this.after30DaysMS = after30DaysMS;
    }

    public void setAll7dayMS(List<MilestoneData> all7dayMS) {
        this.all7dayMS = all7dayMS;
    }

    public void setAllMSOverdue(List<MilestoneData> allMSOverdue) {
        this.allMSOverdue = allMSOverdue;
    }

    public void setAllMSToday(List<MilestoneData> allMSToday) {
        this.allMSToday = allMSToday;
    }

    public void setBefore30DaysMS(List<MilestoneData> before30DaysMS) {
        this.before30DaysMS = before30DaysMS;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
