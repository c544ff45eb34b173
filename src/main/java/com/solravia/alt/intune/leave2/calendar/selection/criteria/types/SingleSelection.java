package com.solravia.alt.intune.leave2.calendar.selection.criteria.types;

import com.solravia.alt.intune.leave2.calendar.selection.criteria.SelectionMode;

/** One day at a time. */
public class SingleSelection implements SelectionMode {
}
