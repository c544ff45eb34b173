/*
 * Builds one calendar month: a DayData for each of its days, each made from a copy of the month's
 * first day at midnight moved forward by its index, plus the column where day one falls for the
 * configured first weekday.
 */
package com.solravia.alt.intune.leave2.calendar.utils;

import com.solravia.alt.intune.leave2.calendar.model.DayData;
import com.solravia.alt.intune.leave2.calendar.model.MonthData;
import com.solravia.alt.intune.leave2.calendar.settings.CalendarConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** The month holding date, every day at midnight, laid out for config's first weekday. */
    public static MonthData createMonth(Date date, CalendarConfig config) {
        Calendar first = Calendar.getInstance();
        first.setTime(date);
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        List<DayData> days = new ArrayList<>();
        int length = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < length; i++) {
            // The clone keeps first unchanged, so day i is always the 1st plus i days.
            Calendar day = (Calendar) first.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            days.add(new DayData(day));
        }
        // Gives how far day one sits after the first weekday, kept non-negative by adding 7 before
        // the remainder. A Wednesday (4) with a Sunday start (1) gives 3, with a Monday start (2)
        // gives 2, and a Sunday with a Monday start gives (1 - 2 + 7) % 7 = 6.
        int column = (first.get(Calendar.DAY_OF_WEEK) - config.getFirstDayOfWeek() + 7) % 7;
        return new MonthData(days, column);
    }
}
