/*
 * Declares the Retrofit calls of the continuous-feedback screens; CfrApi builds the implementation
 * for the goal server host. Each method returns a Call that does nothing until it is executed or
 * enqueued. Typed lists come back as this package's response classes, while the four List<Object>
 * calls leave callers to convert each element from whatever the converter makes of an untyped
 * object.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.services;

import com.solravia.alt.intune.modelClasses.cfrModel.network.request.DataForAsk;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.FeedbackAttributeDetailRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.GivenFeedbackDetailRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.PeerAskRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.SubmitAskFeedbackRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.TeamAvgRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackCountResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackScoreResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackValues;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.GivenFeedbackListResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.ManagerDetailsAskFeedback;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.ReceivedFeedbackListResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SimpleResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamFeedBackDtls;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Continuous-feedback endpoints of the goal server. Calls without a parameter are POSTs with no
 * body.
 */
public interface CfrApiMethods {

    /**
     * Every path starts with a slash, so Retrofit resolves it against the host alone and drops any
     * path in the base URL. The SimpleResponse reports how the save went through its status and
     * message.
     */
    @POST("/goal/api/v1/employee/saveAskFeedback")
    Call<SimpleResponse> submitAsk(@Body SubmitAskFeedbackRequest request);

    /**
     * The two counts arrive inside a list rather than as a single object.
     */
    @POST("/goal/api/v1/employee/getfeedbackCount")
    Call<List<FeedbackCountResponse>> getfeedbackCount();

    /**
     * The DataForAsk purpose chooses whether the reports are listed for asking them or for giving
     * them feedback.
     */
    @POST("/goal/api/v1/employee/getDirectReportsForFb")
    Call<List<TeamDetailResponse>> getDirectReports(@Body DataForAsk request);

    /**
     * Also sends the line manager's id, since peers are the people under that manager.
     */
    @POST("/goal/api/v1/employee/getPeersForFb")
    Call<List<TeamDetailResponse>> getPeers(@Body PeerAskRequest request);

    /**
     * The L2 and skip-level ids carried by each returned entry let the caller drop a manager who
     * appears twice.
     */
    @POST("/goal/api/v1/employee/getManagersForFb")
    Call<List<ManagerDetailsAskFeedback>> getManagers(@Body DataForAsk request);

    /** Requests for feedback the user was asked for and has not answered. */
    @POST("/goal/api/v1/employee/getAskFeedbackList")
    Call<List<Object>> getAskFeedbackList();

    /** Feedback the user gave. */
    @POST("/goal/api/v1/employee/getGivenFeedbackList")
    Call<List<Object>> getGivenFeedbackList();

    /**
     * Needs both the feedback id and the receiver, and each returned row carries one rated value
     * with its score and text.
     */
    @POST("/goal/api/v1/employee/getGivenFeedbackListDetail")
    Call<List<GivenFeedbackListResponse>> getGivenFeedbackListDetail(@Body GivenFeedbackDetailRequest request);

    /** Feedback the user received. */
    @POST("/goal/api/v1/employee/getFeedbackReceivedList")
    Call<List<ReceivedFeedbackListResponse>> getFeedbackReceivedList();

    /** The user's own average score on each value. */
    @POST("/goal/api/v1/employee/getAvgScoreByUserId")
    Call<List<FeedbackScoreResponse>> getAvgScoreByUserId();

    /**
     * Sends no body, unlike getFeedbackValuesDetailsForTeam, which names the team member whose
     * values are wanted.
     */
    @POST("/goal/api/v1/employee/getFeedbackValuesDetails")
    Call<List<FeedbackValues>> getFeedbackValuesDetails();

    @POST("/goal/api/v1/employee/getFeedbackValuesDetailsForTeam")
    Call<List<FeedbackValues>> getFeedbackValuesDetailsForTeam(@Body TeamAvgRequest request);

    /** The manager's team, each member with their feedback average. */
    @POST("/goal/api/v1/employee/getTeamListFeedbackDetails")
    Call<List<TeamFeedBackDtls>> getTeamListFeedbackDetails();

    /**
     * Returns the same type as getAvgScoreByUserId, but for the team member named in the body
     * instead of the caller.
     */
    @POST("/goal/api/v1/employee/getAvgScoreByEmpId")
    Call<List<FeedbackScoreResponse>> getAvgScoreByEmpId(@Body TeamAvgRequest request);

    /** Feedback a team member received. */
    @POST("/goal/api/v1/employee/getRecivedFeedbackList")
    Call<List<Object>> getRecivedFeedbackList(@Body TeamAvgRequest request);

    /** The rated values of one received feedback. */
    @POST("/goal/api/v1/employee/getAttributesDetails")
    Call<List<Object>> getAttributesDetails(@Body FeedbackAttributeDetailRequest request);
}
