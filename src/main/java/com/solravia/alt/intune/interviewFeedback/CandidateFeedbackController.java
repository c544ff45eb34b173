/*
 * Sends interview-feedback POST requests through BaseController.makeRequest and routes the answers
 * back to the caller. Each request method stores its callback and a request code in fields. When
 * BaseController later calls handleResponseArray or showError, the stored code picks the branch: 6
 * parses a candidate list, 7 delivers only a message, and 145 parses a resume response. One
 * instance keeps a single code and one callback of each kind, so a second request on the same
 * instance replaces the routing of the first; the shown caller creates a new controller per
 * request.
 */
package com.solravia.alt.intune.interviewFeedback;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.FeedbackCandidate;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.ResponseArray;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.ResponseArreyForDownloadResume;
import com.solravia.alt.intune.utility.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CandidateFeedbackController extends BaseController {
    /**
     * Last code given to a request method; handleResponseArray and showError read it back and
     * ignore any code other than 6, 7 or 145.
     */
    private int requestType;
    private CandidatesCallback candidatesCallback;
    private ResumeCallback resumeCallback;


    public void fetchCandidates(FragmentActivity activity, String url, JSONObject body, CandidatesCallback callback, int requestType, boolean progress) {
        candidatesCallback = callback;
        this.requestType = requestType;
        makeRequest(activity, url, Request.Method.POST, body, progress);
    }


    /**
     * Performs the same steps as fetchCandidates.
     */
    public void requestCandidates(FragmentActivity activity, String url, JSONObject body, CandidatesCallback callback, int requestType, boolean progress) {
        candidatesCallback = callback;
        this.requestType = requestType;
        makeRequest(activity, url, Request.Method.POST, body, progress);
    }


    @Override
    public void handleAppUpdate(JSONObject responseData, String appMessages) {

    }

    /**
     * Turns the array into its JSON text so Gson can build an ArrayList of FeedbackCandidate, logs
     * the size, and wraps the list as responseData. Because the List is raw, the compiler does not
     * check the element type here.
     */
    private ResponseArray parseCandidates(JSONArray array) {
        final Gson gson = new Gson();
        Type objectType = new TypeToken<ArrayList<FeedbackCandidate>>() {
        }.getType();
        List data = new Gson().fromJson(String.valueOf(array), objectType);
        AppLogger.log("", "", "get data" + data.size());
        ResponseArray response = new ResponseArray();
        response.responseData = data;
        return response;
    }

    public void fetchResume(FragmentActivity activity, String url, JSONObject body, ResumeCallback callback, int requestType, boolean progress) {
        resumeCallback = callback;
        this.requestType = requestType;
        makeRequest(activity, url, Request.Method.POST, body, progress);
    }

    /**
     * Left empty; results reach the callbacks only through handleResponseArray.
     */
    @Override
    public void onResponseData(JSONArray responseArray) {

    }

    /**
     * Uses the same approach as parseCandidates, but with Object as the element type. Gson
     * therefore yields its generic values (maps for JSON objects, strings, and doubles for
     * numbers), which callers must unpack themselves.
     */
    private ResponseArreyForDownloadResume parseResume(JSONArray array) {
        final Gson gson = new Gson();
        Type objectType = new TypeToken<ArrayList<Object>>() {
        }.getType();
        List<Object> data = new Gson().fromJson(String.valueOf(array), objectType);
        AppLogger.log("", "", "get data" + data.size());
        ResponseArreyForDownloadResume response = new ResponseArreyForDownloadResume();
        response.responseData = data;
        return response;
    }

    @Override
    public void handleResponseArray(JSONArray responseArray, String message) {

        // Dispatch on the request code passed to the request methods.
        switch (requestType) {
            // Code 6 passes an empty message with the parsed list; a null array sends nothing to
            // the callback.
            case 6:
                if (responseArray != null)
                    candidatesCallback.onCandidatesResult(requestType, "", parseCandidates(responseArray));
                break;
            // Code 7 carries only a message and a null list; a null message sends nothing.
            case 7:
                if (message != null)
                    candidatesCallback.onCandidatesResult(requestType, message, null);
                break;
            // Code 145 is forwarded whatever the message is.
            case 145:
                resumeCallback.onResumeResult(requestType, message, parseResume(responseArray));
                break;
        }

    }

    @Override
    public void showError(String error, ErrorCode errorCode) {
        // A null error is not passed on.
        switch (requestType) {
            // Codes 6 and 7 share the candidates callback for errors.
            case 6:
            case 7:
                if (error != null)
                    candidatesCallback.onError(error, requestType, errorCode);
                break;
            case 145:
                if (error != null)
                    resumeCallback.onError(error, requestType, errorCode);
                break;
        }

    }

    /**
     * For code 6 the message is empty and the list is set; for code 7 the list is null.
     */
    public interface CandidatesCallback {
        void onCandidatesResult(int requestId, String message, ResponseArray responseArray);

        void onError(String error, int requestId, ErrorCode errorTag);
    }

    public interface ResumeCallback {
        void onResumeResult(int requestId, String message, ResponseArreyForDownloadResume responseArray);

        void onError(String error, int requestId, ErrorCode errorTag);
    }
}
