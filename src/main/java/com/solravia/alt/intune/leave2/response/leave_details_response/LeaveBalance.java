/*
 * One balance row shown in a list: a label, its labelled amounts, its dated details and a type,
 * plus an extended flag. The flag starts false and changes only through setExtended.
 */
package com.solravia.alt.intune.leave2.response.leave_details_response;

import java.util.ArrayList;

/** One balance row of My Leaves; extended while its details show. */
public class LeaveBalance {
    public String label;
    public ArrayList<LeaveBalanceExtendedData> leaveBalanceExtendedDataList;
    public ArrayList<LeaveBalanceDetail> leaveBalanceDetails;
    public String lableType;
    public boolean extended;

    public LeaveBalance(String label, ArrayList<LeaveBalanceExtendedData> leaveBalanceExtendedDataList,
                        ArrayList<LeaveBalanceDetail> leaveBalanceDetails, String lableType) {
        this.label = label;
        this.leaveBalanceExtendedDataList = leaveBalanceExtendedDataList;
        this.leaveBalanceDetails = leaveBalanceDetails;
        // A null type becomes an empty string, so callers can compare lableType without a null
        // check.
        this.lableType = lableType == null ? "" : lableType;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }
}
