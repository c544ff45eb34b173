package com.solravia.alt.intune.leave2.response.leave_details_response;

/** One leave reason, belonging to the leave type leaveTypeId. */
public class LeaveReasonTOListItem {
    public int leaveReasonId;
    public int leaveTypeId;
    public String leaveReasonCode;
}
