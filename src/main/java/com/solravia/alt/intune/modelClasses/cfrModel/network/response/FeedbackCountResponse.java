package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

/**
 * How many feedbacks the user has received and how many requests are waiting for them.
 */
public class FeedbackCountResponse {

    private int feedback_received_count;
    private int ask_feedback_count;

    public int getFeedback_received_count() {
        return feedback_received_count;
    }

    public int getAsk_feedback_count() {
        return ask_feedback_count;
    }
}
