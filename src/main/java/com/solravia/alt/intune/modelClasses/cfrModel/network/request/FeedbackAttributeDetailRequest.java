package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

/**
 * Asks for the rated values of one received feedback: its status, id, receiver and giver.
 */
public class FeedbackAttributeDetailRequest {

    private String status;
    private Integer common_fb_id;
    private Integer user_id;
    private Integer give_feedback_by_id;

    public FeedbackAttributeDetailRequest(String status, Integer common_fb_id, Integer user_id, Integer give_feedback_by_id) {
        this.status = status;
        this.common_fb_id = common_fb_id;
        this.user_id = user_id;
        this.give_feedback_by_id = give_feedback_by_id;
    }
}
