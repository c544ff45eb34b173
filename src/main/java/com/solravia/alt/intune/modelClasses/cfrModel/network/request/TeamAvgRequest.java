package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

/**
 * Names the team member whose scores or received feedback are wanted.
 */
public class TeamAvgRequest {

    private int user_id;

    public TeamAvgRequest(int user_id) {
        this.user_id = user_id;
    }
}
