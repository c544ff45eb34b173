/*
 * Retrofit interface with one POST call that sends a ReqCheckUrl body to the company-URL check
 * endpoint and returns a ResCheckUrl.
 */
package com.solravia.alt.intune.client;

import com.solravia.alt.intune.modelClasses.homeModel.ReqCheckUrl;
import com.solravia.alt.intune.modelClasses.homeModel.ResCheckUrl;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetworkApi {
    @POST("service/organise/checkCompanyUrl")
    Call<ResCheckUrl> checkCompanyUrl(@Body ReqCheckUrl jsonRequest);
}
