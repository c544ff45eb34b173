package com.solravia.alt.intune.leave2.response.leave_details_response;

/** The new-leave answer: what the form offers this employee. */
public class ResNewLeave {
    public LeaveDetailOutputData outputData;
}
