/*
 * Declares Retrofit endpoints, resolved against the base URL of the Retrofit instance that creates
 * this interface, on top of those NetworkApi declares. Each leave call posts its input object as
 * the request body and returns an RxJava Observable of the whole Retrofit Response, so callers
 * read the HTTP status and the parsed body themselves. The upload is a multipart Call answered
 * with text, and the download streams a file from a full URL.
 */
package com.solravia.alt.intune.api;

import com.solravia.alt.intune.client.NetworkApi;
import com.solravia.alt.intune.leave2.request.LeaveApproveRejectInput;
import com.solravia.alt.intune.leave2.request.LeaveCancellationWithdrawSubmitInput;
import com.solravia.alt.intune.leave2.request.LeaveDurationDetailsInput;
import com.solravia.alt.intune.leave2.request.LeaveHistoryDetailsInput;
import com.solravia.alt.intune.leave2.request.LeaveSubmissionReqInput;
import com.solravia.alt.intune.leave2.request.LeaveWithdrawRevertInput;
import com.solravia.alt.intune.leave2.request.NewLeaveReqInput;
import com.solravia.alt.intune.leave2.response.holiday_response.ResHolidayData;
import com.solravia.alt.intune.leave2.response.leave_details_response.ResNewLeave;
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.ResLeaveDurationDetails;
import com.solravia.alt.intune.leave2.response.leave_history_details_response.ResLeaveHistoryDetails;
import com.solravia.alt.intune.leave2.response.leave_history_response.ResLeaveHistory;
import com.solravia.alt.intune.leave2.response.leave_revert_response.ResLeaveRevert;
import com.solravia.alt.intune.leave2.response.leave_submittion_response.ResLeaveSubmit;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Retrofit requests, on the app's base URL: the company URL check of NetworkApi, the leave
 * requests and the file upload and download.
 */
public interface INetworkApi extends NetworkApi {

    /**
     * Because the type is wrapped in Response, an HTTP error status arrives through onNext with
     * its error body, and onError is left for transport or parsing failures. Holidays, new leave
     * and history share NewLeaveReqInput, so one input object can serve all three.
     */
    @POST("api/worklife/leave/holidays")
    Observable<Response<ResHolidayData>> doFetchHolidayData(@Body NewLeaveReqInput input);

    @POST("api/worklife/leave/new-leave")
    Observable<Response<ResNewLeave>> doFetchNewLeaveData(@Body NewLeaveReqInput input);

    @POST("api/worklife/leave/duration-details")
    Observable<Response<ResLeaveDurationDetails>> doFetchLeaveDurationDetilsData(@Body LeaveDurationDetailsInput input);

    @POST("api/worklife/leave/submit")
    Observable<Response<ResLeaveSubmit>> doSubmitLeaveData(@Body LeaveSubmissionReqInput input);

    @POST("api/worklife/leave/history")
    Observable<Response<ResLeaveHistory>> doFetchLeaveHistory(@Body NewLeaveReqInput input);

    @POST("api/worklife/leave/history-details")
    Observable<Response<ResLeaveHistoryDetails>> doFetchLeaveHistoryDetails(@Body LeaveHistoryDetailsInput input);

    /**
     * Withdraw-revert, cancellation-withdraw, approve and reject all answer with ResLeaveRevert,
     * so one response handler can serve these four actions.
     */
    @POST("api/worklife/leave/withdraw-revert")
    Observable<Response<ResLeaveRevert>> doSubmitLeaveWithdrawRevertData(@Body LeaveWithdrawRevertInput input);

    @POST("api/worklife/leave/cancellation-withdraw")
    Observable<Response<ResLeaveRevert>> doCancellationWithdrawSubmitData(@Body LeaveCancellationWithdrawSubmitInput input);

    /**
     * Approve and reject take the same LeaveApproveRejectInput and differ in the path alone.
     */
    @POST("api/worklife/leave/approve")
    Observable<Response<ResLeaveRevert>> doSubmitLeaveApproveData(@Body LeaveApproveRejectInput input);

    @POST("api/worklife/leave/reject")
    Observable<Response<ResLeaveRevert>> doSubmitLeaveRejectData(@Body LeaveApproveRejectInput input);

    /**
     * The answer is the server's text, as the scalars converter gives it.
     */
    @Multipart
    @POST("api/worklife/upload-files/upload")
    Call<String> upload(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
