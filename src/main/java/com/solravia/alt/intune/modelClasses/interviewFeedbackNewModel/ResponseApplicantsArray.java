/*
 * Gson wrapper for a JSON object whose responseData array holds applicant records, each parsed as
 * FetchApplicantsData.
 */
package com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseApplicantsArray  implements Serializable {

    @SerializedName("responseData")
    public List<FetchApplicantsData> responseData;
}
