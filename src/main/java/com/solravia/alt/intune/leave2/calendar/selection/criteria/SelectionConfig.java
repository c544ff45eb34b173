package com.solravia.alt.intune.leave2.calendar.selection.criteria;

/** Selection settings: the most days a selection may hold. */
public class SelectionConfig {

    private final int maxDays;

    public SelectionConfig(int maxDays) {
        this.maxDays = maxDays;
    }
}
