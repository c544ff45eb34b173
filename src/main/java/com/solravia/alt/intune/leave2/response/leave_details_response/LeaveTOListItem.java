/*
 * One leave type's id, code, description and boolean flags. The flags are plain public fields that
 * start false unless set when the object is filled.
 */
package com.solravia.alt.intune.leave2.response.leave_details_response;

/** One leave type; leaveTypeId -105 marks the "Select" entry. */
public class LeaveTOListItem {
    public int leaveTypeId;
    public String leaveTypeCode;
    public String leaveTypeDescription;
    public boolean skipLeaveReason;
    public boolean isEdod;
    public boolean hideBalanceDetail;
    public boolean applyNextYearLeave;
    public boolean isShiftConsider;
    public boolean hourly;
}
