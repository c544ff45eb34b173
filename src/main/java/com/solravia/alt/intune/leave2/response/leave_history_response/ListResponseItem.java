/*
 * Describes one row of the leave history list, joining the leave's dates and count with its
 * status, workflow stage and whether it may be reverted or edited.
 */
package com.solravia.alt.intune.leave2.response.leave_history_response;

/** One applied leave and its workflow state. */
public class ListResponseItem {
    public int leaveRequestId;
    public String leaveTypeCode;
    public String startDateString;
    public String endDateString;
    public int leaveCount;
    public int hourlyWeightage;
    public boolean hourly;
    public String leaveStatus;
    public int workflowModuleId;
    public String workFlowStageType;
    public boolean revertable;
    public boolean editable;
}
