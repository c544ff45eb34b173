/*
 * Declares the goal, milestone, feedback and conversation endpoints as a Retrofit interface.
 * ApiAbstractFactory turns it into a proxy whose requests carry the session headers and cookies.
 * Every path begins with "/", so Retrofit resolves it against the host root and drops any path in
 * the base URL. Bodies are converted to JSON by Gson, and responses are parsed into the declared
 * types. Methods returning Call need execute or enqueue to send, while Observable methods send
 * when subscribed, through the RxJava 2 adapter.
 */
package com.solravia.alt.intune.Performance.network;

import com.solravia.alt.intune.Performance.MilestoneData;
import com.solravia.alt.intune.Performance.model.answer.CoversationData;
import com.solravia.alt.intune.Performance.model.answer.FeedBackHistoryData;
import com.solravia.alt.intune.Performance.model.answer.GetAllMilestoneData;
import com.solravia.alt.intune.Performance.model.answer.GetMilestonesData;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.GoalFeedBackReceivedData;
import com.solravia.alt.intune.Performance.model.answer.GoalFeedbackDetails;
import com.solravia.alt.intune.Performance.model.answer.GoalSettingDetails;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.Performance.model.answer.SimpleResponse;
import com.solravia.alt.intune.Performance.model.query.BulkSubmitGoal;
import com.solravia.alt.intune.Performance.model.query.Empty;
import com.solravia.alt.intune.Performance.model.query.GiveFeedbackonGoalData;
import com.solravia.alt.intune.Performance.model.query.GoalApprovalData;
import com.solravia.alt.intune.Performance.model.query.GoalConversationData;
import com.solravia.alt.intune.Performance.model.query.GoalDetail;
import com.solravia.alt.intune.Performance.model.query.GoalDetailMilestoneData;
import com.solravia.alt.intune.Performance.model.query.GoalFeedbackDetailData;
import com.solravia.alt.intune.Performance.model.query.GoalFeedbackReceivedData;
import com.solravia.alt.intune.Performance.model.query.HistoryGoalFeedbackData;
import com.solravia.alt.intune.Performance.model.query.MilestoneCheckInData;
import com.solravia.alt.intune.Performance.model.query.MilestoneMetricTypeCheckinData;
import com.solravia.alt.intune.Performance.model.query.ReporteeDetailsData;
import com.solravia.alt.intune.Performance.model.query.ReporteeGoalData;
import com.solravia.alt.intune.Performance.model.query.SaveConversationData;
import com.solravia.alt.intune.Performance.model.query.SingleSubmitGoalData;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AnonymousRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.FeedbackConfigRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.SearchEmpForFeedbackReq;
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.SubmitFeedbackRequest;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.AnonymousResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackConfigResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackCountResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.GiveFeedbackValuesResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SearchEmpForFeedbackResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GoalApiMethodsInterface {

    @POST("/goal/api/v1/employee/filterGoalByEmployee")
    Call<List<GoalData>> filterGoalByEmployee(@Body ReporteeGoalData requestQuery);

    @POST("/goal/api/v1/employee/getGoalFbReceivedList")
    Call<List<GoalFeedBackReceivedData>> getGoalFbReceivedList(@Body GoalFeedbackDetailData query);

    @POST("/goal/api/v1/employee/saveGiveFeedbackOnGoal")
    Call<SimpleResponse> saveFeedbackOnGoal(@Body GiveFeedbackonGoalData query);

    @POST("/goal/api/v1/employee/getAllMilestoneList")
    Call<GetAllMilestoneData> getAllMilestoneList(@Body GetMilestonesData query);

    @POST("/goal/api/v1/employee/getFeedbackDtlsByFeedbackId")
    Call<List<GoalFeedbackDetails>> getFeedbackDtlsByFeedbackId(@Body GoalFeedbackReceivedData query);

    /**
     * checkInMilestone and checkInMetricTypeMilestone post to the same path and differ only in
     * body class. The JSON fields of each body are all that distinguishes the two requests.
     */
    @POST("/goal/api/v1/employee/checkInMilestone")
    Call<SimpleResponse> checkInMilestone(@Body MilestoneCheckInData query);

    @POST("/goal/api/v1/employee/checkInMilestone")
    Call<SimpleResponse> checkInMetricTypeMilestone(@Body MilestoneMetricTypeCheckinData query);

    /**
     * Parsed as one MilestoneData, unlike the neighbouring milestone endpoints, which return
     * lists.
     */
    @POST("/goal/api/v1/employee/getAllCompletedMS")
    Observable<MilestoneData> getCompletedMilestones(@Body GetMilestonesData query);

    /**
     * This and the next three methods share the GetMilestonesData body and differ only in path,
     * each returning one time bucket of milestones as an Observable list.
     */
    @POST("/goal/api/v1/employee/getAllMSOverdue")
    Observable<ArrayList<MilestoneData>> getOverdueMilestones(@Body GetMilestonesData query);

    @POST("/goal/api/v1/employee/getAllMSToday")
    Observable<ArrayList<MilestoneData>> getTodayMilestones(@Body GetMilestonesData query);

    @POST("/goal/api/v1/employee/getAllMSFromTomTill7Days")
    Observable<ArrayList<MilestoneData>> getAllMSTill7Days(@Body GetMilestonesData query);

    @POST("/goal/api/v1/employee/getAllMSAfter30Days")
    Observable<ArrayList<MilestoneData>> getAfter30DaysMilestones(@Body GetMilestonesData query);

    /**
     * getOverdue and getAllMSBefore30Days call the same path. Use the Call form for a blocking or
     * callback request, and the Observable form inside an Rx chain.
     */
    @POST("/goal/api/v1/employee/getAllMSBefore30Days")
    Call<ArrayList<MilestoneData>> getOverdue(@Body GetMilestonesData query);

    @POST("/goal/api/v1/employee/getAllMSBefore30Days")
    Observable<ArrayList<MilestoneData>> getAllMSBefore30Days(@Body GetMilestonesData query);

    @POST("/goal/api/v1/employee/saveConversationDtls")
    Call<SimpleResponse> saveConversation(@Body SaveConversationData query);
    @POST("/goal/api/v1/employee/getFbConfigDetailsByUserId")
    Call<FeedbackConfigResponse> getFeedbackConfig(@Body FeedbackConfigRequest request);

    @POST("/goal/api/v1/employee/getEmpAskFbDtls")
    Call<List<AnonymousResponse>> anonymousCheck(@Body AnonymousRequest request);

    /**
     * The response type is the SimpleResponse of the cfrModel package. It is written in full
     * because the goal-model SimpleResponse is already imported under that name.
     */
    @POST("/goal/api/v1/employee/saveGiveFbWithBehaviour")
    Call<com.solravia.alt.intune.modelClasses.cfrModel.network.response.SimpleResponse> submitFeedbackOnValues(@Body SubmitFeedbackRequest feedbackRequest);

    /**
     * This POST and getFBCompetenceyList take no body parameter, so the headers and cookies added
     * by the interceptors are the only user data they send.
     */
    @POST("/goal/api/v1/employee/getfeedbackCount")
    Call<List<FeedbackCountResponse>> getFeedbackCount();

    @POST("/goal/api/v1/employee/getFBCompetenceyList")
    Call<List<GiveFeedbackValuesResponse>> getFBCompetenceyList();

    @POST("/goal/api/v1/employee/getConversationDtls")
    Call<ArrayList<CoversationData>> getConversationList(@Body GoalConversationData query);

    @POST("/goal/api/v1/employee/getFeedbackHistoryByGoalId")
    Call<List<FeedBackHistoryData>> getHistoryFeedbackOnGoal(@Body HistoryGoalFeedbackData query);

    @POST("/goal/api/v1/employee/searchUserForFeedback")
    Call<List<SearchEmpForFeedbackResp>> searchUserForFeedback(@Body SearchEmpForFeedbackReq request);

    @POST("/goal/api/v1/employee/getReporteeDtls")
    Call<ArrayList<Reporter>> getreporteeDetails(@Body ReporteeDetailsData query);

    /**
     * Sends one SingleSubmitGoalData, whose fields go out under their snake_case keys;
     * submitBulkGoals posts a BulkSubmitGoal to a separate path.
     */
    @POST("/goal/api/v1/employee/acceptApproveGoal")
    Call<SimpleResponse> submitSingleGoal(@Body SingleSubmitGoalData query);

    @POST("/goal/api/v1/employee/bulk_approval_mobile")
    Call<SimpleResponse> submitBulkGoals(@Body BulkSubmitGoal query);

    @POST("/goal/api/v1/employee/getGoalDtlsByGoal")
    Call<List<GoalData>> getGoalDetails(@Body GoalDetail query);

    @POST("/goal/api/v1/employee/getYourGoals")
    Call<List<GoalData>> getYourGoals(@Body Empty query);

    @POST("/goal/api/v1/employee/team-with-pending-goals/userId")
    Call<List<GoalData>> getPendingGoalsByUser(@Body GoalApprovalData query);

    @POST("/goal/api/v1/employee/getYourMilstnsByGoalId")
    Call<List<MilestoneData>> getYourMilestonesByGoalId(@Body GoalDetailMilestoneData query);

    /**
     * The only GET in this interface. It has no body and returns the settings as an Observable
     * list.
     */
    @GET("/goal/api/v1/employee/getGoalSettingDtls")
    Observable<ArrayList<GoalSettingDetails>> getOrgGoalSettingDetails();


}
