/*
 * Builds one shared Retrofit client for the leave service and exposes each leave operation as a
 * thin pass-through that returns an Observable of a Retrofit Response. The first getInstance call
 * creates the client, and its constructor wires OkHttp timeouts, Gson conversion and the RxJava2
 * adapter against the given base URL. Each public method hands its input to one INetworkApi method
 * and returns that Observable unchanged, so callers choose threading and subscription.
 */
package app.network.retrofit;

import com.solravia.alt.intune.api.INetworkApi;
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

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LeaveApiClient {

    /**
     * Single shared client, created by the first getInstance call and returned by every later one.
     */
    private static LeaveApiClient instance = null;

    /**
     * Retrofit proxy that every forwarding method uses; it is built once in initApiService.
     */
    private INetworkApi apiService = null;

    private LeaveApiClient(String clientName, String authKey, String baseurl) {
        initApiService(baseurl);
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the client exists, and the
     * inner check stops two threads that both saw null from each building one. Only the first
     * call's baseurl takes effect, and arguments passed on later calls are ignored.
     */
    public static LeaveApiClient getInstance(String clientName, String authKey, String baseurl) {
        if (instance == null) {
            synchronized (LeaveApiClient.class) {
                if (instance == null) {
                    instance = new LeaveApiClient(clientName, authKey, baseurl);
                }
            }
        }
        return instance;
    }

    private void initApiService(String baseurl) {

        // The guard keeps a second call from replacing a proxy that is already built.
        if (apiService != null)
            return;

        // The return value is discarded, so only the call itself matters here.
        LeaveApiConfig.getInstance();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // timeouts: 30 seconds, then 60 and 60 seconds
        httpClient.connectTimeout(30L, TimeUnit.SECONDS);
        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.writeTimeout(60L, TimeUnit.SECONDS);

        // Gson turns request inputs into JSON bodies and responses into the Res
        // types. The RxJava2 adapter lets the interface methods return reactive types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build()).build();
        // Retrofit.create returns a dynamic proxy whose endpoints come from the annotations
        // declared on INetworkApi.
        apiService = retrofit.create(INetworkApi.class);

    }

    /**
     * With the RxJava2 adapter, the HTTP call runs when the returned Observable is subscribed.
     * Wrapping the body in Response means non-2xx replies arrive as values carrying their status
     * code, while transport failures arrive through onError.
     */
    public Observable<Response<ResHolidayData>> fetchHolidayData(NewLeaveReqInput input) {
        return apiService.doFetchHolidayData(input);
    }

    public Observable<Response<ResNewLeave>> fetchNewLeaveData(NewLeaveReqInput input) {
        return apiService.doFetchNewLeaveData(input);
    }

    public Observable<Response<ResLeaveDurationDetails>> fetchLeaveDurationDetails(LeaveDurationDetailsInput input) {
        return apiService.doFetchLeaveDurationDetilsData(input);
    }

    public Observable<Response<ResLeaveSubmit>> submitLeave(LeaveSubmissionReqInput input) {
        return apiService.doSubmitLeaveData(input);
    }
    public Observable<Response<ResLeaveHistory>> fetchLeaveHistory(NewLeaveReqInput input) {
        return apiService.doFetchLeaveHistory(input);
    }

    public Observable<Response<ResLeaveHistoryDetails>> fetchLeaveHistoryDetails(LeaveHistoryDetailsInput input) {
        return apiService.doFetchLeaveHistoryDetails(input);
    }

    /**
     * Withdraw, cancel, approve and reject all decode into ResLeaveRevert, so one result handler
     * can serve all four.
     */
    public Observable<Response<ResLeaveRevert>> withdrawLeaveSubmit(LeaveWithdrawRevertInput input) {
        return apiService.doSubmitLeaveWithdrawRevertData(input);
    }

    public Observable<Response<ResLeaveRevert>> cancelLeaveWithdraw(LeaveCancellationWithdrawSubmitInput input) {
        return apiService.doCancellationWithdrawSubmitData(input);
    }
    /**
     * approveLeave and rejectLeave take the same input type and differ only in the INetworkApi
     * method they call.
     */
    public Observable<Response<ResLeaveRevert>> approveLeave(LeaveApproveRejectInput input) {
        return apiService.doSubmitLeaveApproveData(input);
    }

    public Observable<Response<ResLeaveRevert>> rejectLeave(LeaveApproveRejectInput input) {
        return apiService.doSubmitLeaveRejectData(input);
    }
}
