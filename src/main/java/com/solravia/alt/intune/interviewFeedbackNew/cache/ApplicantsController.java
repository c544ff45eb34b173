/*
 * Sends POST requests through the BaseController base class and routes each JSON array reply to
 * one of three callback interfaces. Each fetch method stores its callback and a request code in
 * fields, then calls makeRequest. When the reply or error arrives, handleResponseArray and
 * showError compare the stored code with 148, 149 and 150 to pick the callback. Because one
 * requestCode field is shared, a second fetch on the same instance before the first reply
 * overwrites it, and both replies are then routed by the later code.
 */
package com.solravia.alt.intune.interviewFeedbackNew.cache;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.FetchApplicantsData;
import com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel.ResponseApplicantsArray;
import com.solravia.alt.intune.utility.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplicantsController extends BaseController {

    /**
     * Callbacks of the request types; the one set with the last request is used
     */
    private ApplicantsCallback applicantsCallback;
    private JsonArrayCallback arrayCallback;
    private JsonResultCallback resultCallback;

    /**
     * Code of the most recent fetch call, read by handleResponseArray and showError to choose a
     * callback. fetchApplicants must therefore be given 148, fetchJsonArray 149 and
     * fetchJsonResult 150, or their callbacks are never reached.
     */
    private int requestCode;

    private ResponseApplicantsArray parseApplicants(JSONArray jsonArray) {

        //Deserialize data from json
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic element type at runtime, so Gson builds
        // FetchApplicantsData objects instead of untyped maps from the array's string form. An
        // empty array yields an empty list and logs a size of 0.
        Type arrayOfFetchApplicantsData = new TypeToken<ArrayList<FetchApplicantsData>>() {
        }.getType();
        List<FetchApplicantsData> applicantsDataList = new Gson().fromJson(String.valueOf(jsonArray), arrayOfFetchApplicantsData);
        AppLogger.log("", "", "get data" + applicantsDataList.size());
        ResponseApplicantsArray responseApplicantsArray = new ResponseApplicantsArray();
        responseApplicantsArray.responseData = applicantsDataList;

        return responseApplicantsArray;
    }

    /**
     * Requests the list of applicants; the parsed result is delivered to the callback
     */
    public void fetchApplicants(Context context, String url, JSONObject jsonObject, ApplicantsCallback applicansCallback, int requestCode, boolean isProgressShown) {

        this.applicantsCallback = applicansCallback;
        this.requestCode = requestCode;
        //fetch applicants data from server
        makeRequest(context, url, Request.Method.POST, jsonObject, isProgressShown);
    }

    public void fetchJsonArray(Context context, String url, JSONObject jsonObject, JsonArrayCallback arrayCallback, int requestCode, boolean isProgressShown) {
        this.arrayCallback = arrayCallback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, jsonObject, isProgressShown);

    }

    public void fetchJsonResult(Context context, String url, JSONObject jsonObject, JsonResultCallback resultCallback, int requestCode, boolean isProgressShown) {
        this.resultCallback = resultCallback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, jsonObject, isProgressShown);
    }

    @Override
    public void handleResponseArray(JSONArray jsonArray, String message) {
        // dispatch by the request code of the last request
        if (requestCode == 148) {
            if (jsonArray != null) {
                // A null array is dropped here, so the applicants callback gets no call at all for
                // a null reply.
                applicantsCallback.onApplicantsResult(requestCode, message, parseApplicants(jsonArray));
            }
        } else if (requestCode == 149) {
            // Unlike code 148, the array is forwarded even when null, so JsonArrayCallback
            // implementations must accept null.
            arrayCallback.onArrayResult(requestCode, message, jsonArray);
            if (jsonArray != null) AppLogger.log("", "", "get data" + jsonArray.length());
        } else if (requestCode == 150) {
            resultCallback.onJsonResult(requestCode, message, jsonArray);
        }
    }

    @Override
    public void showError(String message, ErrorCode errorCode) {
        // Errors reach a callback only for codes 150 and 148; for any other code, including 149,
        // nothing is called.
        if (requestCode == 150) {
            resultCallback.onError(message, requestCode, errorCode);
        } else if (requestCode == 148) {
            applicantsCallback.onError(message, requestCode, errorCode);
        }


    }

    public interface ApplicantsCallback {
        void onApplicantsResult(int requestCode, String message, ResponseApplicantsArray responseApplicantsArray);

        void onError(String message, int requestCode, ErrorCode errorCode);
    }


    public interface JsonArrayCallback {
        void onArrayResult(int requestCode, String message, JSONArray jsonArray);
    }

    public interface JsonResultCallback {
        void onJsonResult(int requestCode, String message, JSONArray jsonArray);

        void onError(String message, int requestCode, ErrorCode errorCode);
    }
}
