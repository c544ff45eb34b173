package com.solravia.alt.intune.leave2.response.leave_history_response;

/** The employee's applied leaves. */
public class ResLeaveHistory {
    public LeaveHistoryOutputData outputData;
}
