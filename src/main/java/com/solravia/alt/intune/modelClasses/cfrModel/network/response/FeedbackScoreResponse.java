package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

/**
 * A value and the average score received on it.
 */
public class FeedbackScoreResponse {

    private String competencey_desc;
    private float avg_score;

    public String getCompetencey_desc() {
        return competencey_desc;
    }

    public float getAvg_score() {
        return avg_score;
    }
}
