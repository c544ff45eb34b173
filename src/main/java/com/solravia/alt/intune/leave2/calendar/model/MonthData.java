package com.solravia.alt.intune.leave2.calendar.model;

import java.util.List;

/** A month: its days from the first, and the weekday column (0 = Sunday) the first day falls in. */
public class MonthData {

    private final List<DayData> days;
    private final int firstDayColumn;

    public MonthData(List<DayData> days, int firstDayColumn) {
        this.days = days;
        this.firstDayColumn = firstDayColumn;
    }

    public DayData getFirstDay() {
        return days.get(0);
    }

    public List<DayData> getDays() {
        return days;
    }

    public int getFirstDayColumn() {
        return firstDayColumn;
    }
}
