/*
 * A calendar day holding its Calendar and a selected flag, which starts false and changes only
 * through the setter.
 */
package com.solravia.alt.intune.leave2.calendar.model;

import java.util.Calendar;

/** One day of the calendar; selected while the user has it picked. */
public class DayData implements Comparable<DayData> {

    private final Calendar calendar;
    private boolean selected;

    public DayData(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(DayData other) {
        // Days order by the instant their Calendar holds, regardless of selection.
        return calendar.compareTo(other.calendar);
    }
}
