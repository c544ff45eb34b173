package com.solravia.alt.intune.modelClasses.cfrModel.network.services;

import com.solravia.alt.intune.modelClasses.cfrModel.network.request.SubmitAskFeedbackRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackCountResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SimpleResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Continuous-feedback endpoints of the goal server. Calls without a parameter are POSTs with no
 * body.
 */
public interface CfrApiMethods {

    @POST("/goal/api/v1/employee/saveAskFeedback")
    Call<SimpleResponse> submitAsk(@Body SubmitAskFeedbackRequest request);

    @POST("/goal/api/v1/employee/getfeedbackCount")
    Call<List<FeedbackCountResponse>> getfeedbackCount();
}
