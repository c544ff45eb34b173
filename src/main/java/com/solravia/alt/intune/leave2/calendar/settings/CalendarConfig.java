package com.solravia.alt.intune.leave2.calendar.settings;

import java.util.Calendar;

/** How months are laid out: the weekday a week starts on. */
public class CalendarConfig {

    private final int firstDayOfWeek;

    public CalendarConfig(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public CalendarConfig() {
        this(Calendar.SUNDAY);
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }
}
