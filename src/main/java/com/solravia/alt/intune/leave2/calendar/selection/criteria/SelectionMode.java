package com.solravia.alt.intune.leave2.calendar.selection.criteria;

/** A way of picking days on the calendar. */
public interface SelectionMode {
}
