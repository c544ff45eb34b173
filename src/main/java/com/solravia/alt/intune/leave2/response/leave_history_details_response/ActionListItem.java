package com.solravia.alt.intune.leave2.response.leave_history_details_response;

/** An action (APPROVE, REJECT, WITHDRAW, SUBMIT) open at a workflow stage. */
public class ActionListItem {
    public String actionType;
    public String stageType;
}
