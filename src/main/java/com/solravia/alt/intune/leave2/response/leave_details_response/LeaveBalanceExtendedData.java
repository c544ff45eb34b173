package com.solravia.alt.intune.leave2.response.leave_details_response;

/** One labelled amount of a balance row. */
public class LeaveBalanceExtendedData {
    public String label;
    public String value;

    public LeaveBalanceExtendedData(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
