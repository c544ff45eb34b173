package com.solravia.alt.intune.leave2.calendar.selection.criteria.types;

import com.solravia.alt.intune.leave2.calendar.selection.criteria.SelectionMode;

/** A first and a last day and every day between. */
public class RangeSelection implements SelectionMode {
}
