package com.solravia.alt.intune.leave2.calendar.selection.criteria.types;

import com.solravia.alt.intune.leave2.calendar.selection.criteria.SelectionMode;

/** Every Friday of the shown months. */
public class FridaysSelection implements SelectionMode {
}
