package com.solravia.alt.intune.leave2.response.leave_duration_details_response;

/** The day-by-day split of a leave between two dates. */
public class ResLeaveDurationDetails {
    public OutputData outputData;
}
