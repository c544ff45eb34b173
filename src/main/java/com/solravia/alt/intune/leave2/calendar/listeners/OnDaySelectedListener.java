package com.solravia.alt.intune.leave2.calendar.listeners;

import com.solravia.alt.intune.leave2.calendar.model.DayData;

import java.util.List;

/** Told the selected days, in date order, each time the selection changes. */
public interface OnDaySelectedListener {
    void onDaysSelected(List<DayData> selectedDaysList);
}
