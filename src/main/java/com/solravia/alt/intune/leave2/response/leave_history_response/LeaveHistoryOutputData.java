package com.solravia.alt.intune.leave2.response.leave_history_response;

import java.util.ArrayList;

/** The applied leaves, newest first. */
public class LeaveHistoryOutputData {
    public ArrayList<ListResponseItem> listResponse;
}
