package com.solravia.alt.intune.leave2.response.leave_details_response;

import java.util.ArrayList;

/** The employee's quota of one leave type; amounts are in HHMM of work time. */
public class LeaveQuotaTOListItem {
    public int leaveQuotaId;
    public int leaveTypeId;
    public String leaveTypeCode;
    public String leaveTypeDescription;
    public boolean hourly;
    public int currentBalance;
    public int annualQuota;
    public int annualQuotaFromJoining;
    public int carriedForwardTillDate;
    public int availTillDate;
    public int entitledBalance;
    public ArrayList<LeaveBalanceDetail> leaveBalanceDetails;
}
