package com.solravia.alt.intune.leave2.response.leave_duration_details_response;

import java.util.ArrayList;

/**
 * One day of a leave as the duration lists show it: a label row (weekly off, holiday) or a day
 * the leave is applied for, with its duration type and, when hourly, its time ranges.
 */
public class LeaveDurationData {

    public enum ViewType { WEEKLY_OFF_OR_HOLIDAY, APPLY_LEAVE }

    public int id;
    public String date;
    public String shiftName;
    public ViewType viewType = ViewType.WEEKLY_OFF_OR_HOLIDAY;
    public DurationTypeListItem selectedDurationType;
    public ArrayList<StartTimeEndTime> startTimeEndTimeList;
    public boolean showHourView;
    public boolean showLabel;
    public String label;
    public DurationToListItem originalDurationToListItem;

    public LeaveDurationData(int id, String date, String shiftName) {
        this.id = id;
        this.date = date;
        this.shiftName = shiftName;
    }

    public boolean isShowHourView() {
        return showHourView;
    }

    public void setShowHourView(boolean showHourView) {
        this.showHourView = showHourView;
    }

    public void setStartTimeEndTimeList(ArrayList<StartTimeEndTime> startTimeEndTimeList) {
        this.startTimeEndTimeList = startTimeEndTimeList;
    }
}
