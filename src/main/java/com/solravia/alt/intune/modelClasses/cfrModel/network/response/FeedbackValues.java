package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

/**
 * A value with its average score and how many feedbacks rated it.
 */
public class FeedbackValues {

    private String competencey_desc;
    private float avg_score;
    private int feedback_count;

    public String getCompetencey_desc() {
        return competencey_desc;
    }

    public float getAvg_score() {
        return avg_score;
    }

    public int getFeedback_count() {
        return feedback_count;
    }
}
