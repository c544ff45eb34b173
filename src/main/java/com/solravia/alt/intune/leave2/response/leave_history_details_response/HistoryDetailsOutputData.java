package com.solravia.alt.intune.leave2.response.leave_history_details_response;

import java.util.ArrayList;

/** A leave's details, field flags and open actions. */
public class HistoryDetailsOutputData {
    public LeaveTaskDetail leaveTaskDetail;
    public LeaveHistorySecurityMap securityMap;
    public ArrayList<ActionListItem> actionList;
}
