/*
 * Sends a POST through the inherited makeRequest and reports the result to one stored callback.
 * submit has to run first, because it stores the callback and request code that showError and
 * handleResponseArray read later. A new submit replaces both, so only the latest caller is told.
 * Errors are passed on only when the message is non-null.
 */
package com.solravia.alt.intune.feedback;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.solravia.alt.intune.Controller.BaseController;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackController extends BaseController {

    private FeedbackCallback callback;
    private int requestCode;

    public interface FeedbackCallback {
        void onSuccess(int requestCode, String response);
        void onError(String error, int requestCode, ErrorCode code);
    }

    public void submit(FragmentActivity activity, String url, JSONObject params, FeedbackCallback cb, int rc, boolean showProgress) {
        this.callback = cb;
        this.requestCode = rc;
        makeRequest(activity, url, Request.Method.POST, params, showProgress);
    }

    @Override
    public void handleAppUpdate(JSONObject appData, String message) {

    }

    @Override
    public void showError(String message, ErrorCode code) {
        if (message != null) {
            callback.onError(message, requestCode, code);
        }
    }

    @Override
    public void showErrorWithData(String s, ErrorCode errorCode, JSONObject jsonObject) {

    }

    @Override
    public void onResponseData(JSONArray response) {
         //do nothing
    }

    @Override
    public void handleResponseArray(JSONArray response, String responseMessage) {
        // Success is passed on only for stored request code 16 with a non-null message; responses
        // for any other code are dropped without a callback.
        if (requestCode == 16) {
            if(responseMessage != null)
                callback.onSuccess(requestCode, responseMessage);
        }
    }

}
