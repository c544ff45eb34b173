package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

/**
 * Asks for the rated values of one feedback the user gave, by its id and receiver.
 */
public class GivenFeedbackDetailRequest {

    private Integer common_fb_id;
    private Integer give_feedback_to_id;

    public GivenFeedbackDetailRequest(Integer common_fb_id, Integer give_feedback_to_id) {
        this.common_fb_id = common_fb_id;
        this.give_feedback_to_id = give_feedback_to_id;
    }
}
