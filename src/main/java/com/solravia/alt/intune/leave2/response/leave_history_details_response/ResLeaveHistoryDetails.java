package com.solravia.alt.intune.leave2.response.leave_history_details_response;

/** One applied leave with the actions open on it. */
public class ResLeaveHistoryDetails {
    public HistoryDetailsOutputData outputData;
}
