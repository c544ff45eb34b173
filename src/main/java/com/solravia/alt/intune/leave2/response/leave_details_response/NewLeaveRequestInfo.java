/*
 * Gathers the lists the new-leave form draws from. Reason, quota and entitlement entries each
 * carry a leaveTypeId alongside the types in leaveTOList.
 */
package com.solravia.alt.intune.leave2.response.leave_details_response;

import java.util.ArrayList;

/** Leave types, reasons, quotas and comp-off dates open to the employee. */
public class NewLeaveRequestInfo {
    public ArrayList<LeaveTOListItem> leaveTOList;
    public ArrayList<LeaveReasonTOListItem> leaveReasonTOList;
    public ArrayList<LeaveQuotaTOListItem> leaveQuotaTOList;
    public ArrayList<CompOffDatesToListItem> compOffDates;
    public ArrayList<LeaveEntitlementTOListItem> leaveEntitlementTOList;
    public GroupPolicyMap groupPolicyMap;
    public int hourlyWeightage;
    public String calendarEndDateString;
}
