/*
 * Declares one Retrofit POST that sends a GoalConversationData body, the same query type that
 * getConversationList uses, and parses the reply as a list of CoversationData.
 */
package com.solravia.alt.intune.Performance.network;

import com.solravia.alt.intune.Performance.model.answer.CoversationData;
import com.solravia.alt.intune.Performance.model.query.GoalConversationData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApiMethodsInterface {

    @POST("/emp/api/v1/employee/getPostList")
    Call<ArrayList<CoversationData>> getPostList(@Body GoalConversationData query);

}
