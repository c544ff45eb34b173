package com.solravia.alt.intune.leave2.response.leave_details_response;

/** Field flags and the form data of a new leave request. */
public class LeaveDetailOutputData {
    public SecurityMap securityMap;
    public NewLeaveRequestInfo newLeaveRequestInfo;
}
