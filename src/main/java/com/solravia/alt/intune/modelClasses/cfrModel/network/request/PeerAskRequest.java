package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

/**
 * Asks for the user's peers (those under the same line manager) for the given purpose, "GIVE" or
 * "RECEIVE".
 */
public class PeerAskRequest {

    private String purpose;
    private int line_manager_id;

    public PeerAskRequest(String purpose, int line_manager_id) {
        this.purpose = purpose;
        this.line_manager_id = line_manager_id;
    }
}
