package com.solravia.alt.intune.leave2.response.leave_details_response;

/** One dated entry behind a quota's balance. */
public class LeaveBalanceDetail {
}
