/*
 * Gson target for a response whose responseData key holds a list of feedback candidates.
 */
package com.solravia.alt.intune.modelClasses.interviewFeedbackModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseArray implements Serializable {
    @SerializedName("responseData")
    public List<FeedbackCandidate> responseData ;

}
