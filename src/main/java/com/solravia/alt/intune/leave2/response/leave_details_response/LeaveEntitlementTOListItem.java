package com.solravia.alt.intune.leave2.response.leave_details_response;

/** Days a leave type entitles to at once. */
public class LeaveEntitlementTOListItem {
    public int leaveTypeId;
    public Double entitlement;
}
