/*
 * Sends leave-approval POST requests through BaseController and routes each reply to an
 * ApprovalListener by the request code given with the call. requestApproval stores the listener
 * and code in fields before calling makeRequest, and the response and error callbacks read those
 * fields later. An instance therefore follows one request at a time: a second call before the
 * first reply replaces both fields. Code 21 is parsed into LeaveApprovalData; every other handled
 * code passes only the server message.
 */
package com.solravia.alt.intune.leave;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveApprovalData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveApprovalController extends BaseController {

    private ApprovalListener listener;
    private int requestCode;

    /**
     * Maps the JSON object onto LeaveApprovalData by Gson field-name matching.
     */
    private LeaveApprovalData parseApprovalData(JSONObject jsonObject) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), LeaveApprovalData.class);
    }

    @Override
    public void handleResponseArray(JSONArray responseData, String message) {

        // Codes not listed here produce no callback.
        switch (requestCode) {
            case 19:
                // A null message skips the callback entirely for this and the other message-only
                // codes.
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 21:
                if (responseData != null) {
                    try {
                        // Only the first array element is read; an empty array throws
                        // JSONException, which is printed, and no callback follows.
                        LeaveApprovalData eventObject = parseApprovalData(responseData.getJSONObject(0));
                        listener.onSuccess(requestCode, "", eventObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 24:
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 25:
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 27:
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 29:
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 30:
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 31:
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 32:
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
        }

    }

    @Override
    public void handleAppUpdate(JSONObject response, String message) {

    }

    @Override
    public void onResponseData(JSONArray jsonArray) {

    }

    @Override
    public void showError(String errorMessage, ErrorCode errCode) {
        // Null error text is dropped without telling the listener.
        if (errorMessage != null)
            listener.onError(errorMessage, requestCode, errCode);
    }

    @Override
    public void showErrorWithData(String errorMessage, ErrorCode errCode, JSONObject jsonObject) {

    }


    /**
     * Passes true as makeRequest's final flag, the same slot LeaveDataController fills from its
     * showLoading argument.
     */
    public void requestApproval(FragmentActivity activity, String url, JSONObject jObject, ApprovalListener listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
        makeRequest(activity, url, Request.Method.POST, jObject, true);
    }




    /**
     * rc echoes the code given to requestApproval; obj is LeaveApprovalData for code 21 and null
     * for the other codes.
     */
    public interface ApprovalListener {
        public void onSuccess(int rc, String msg, Object obj);
        public void onError(String errorMessage, int requestCode, ErrorCode errCode);

    }

}
