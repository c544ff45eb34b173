package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

/**
 * Outcome of a feedback request: "SUCCESS" or another status, with the server's message.
 */
public class SimpleResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
