/*
 * Posts leave-data requests through BaseController and hands results to a DataListener by the
 * request code supplied with each call. requestLeaveData stores the listener and code in fields
 * that the response and error callbacks read later. One instance therefore tracks one request at a
 * time, and a later call replaces the earlier one's routing. Code 12 yields LeaveData2, code 14
 * yields LeaveData1, and codes 13, 28 and 40 pass only the server message.
 */
package com.solravia.alt.intune.leave;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveData1;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveData2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveDataController extends BaseController {

    private DataListener listener;
    private int requestCode;

    private LeaveData2 parseLeaveData2(JSONObject jsonObject) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), LeaveData2.class);
    }

    private LeaveData1 parseLeaveData1(JSONObject jsonObject) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), LeaveData1.class);
    }

    @Override
    public void handleResponseArray(JSONArray responseData, String message) {

        // Any other code gets no callback.
        switch (requestCode) {
            case 12:
                if (responseData != null) {
                    try {
                        // Only the first array element is parsed; an empty array throws
                        // JSONException, which is printed, and no callback follows.
                        LeaveData2 leaveData2 = parseLeaveData2(responseData.getJSONObject(0));
                        listener.onSuccess(requestCode, "", leaveData2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 13:
                // A null message skips the callback for this and the other message-only codes.
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 14:
                if (responseData != null) {
                    try {
                        LeaveData1 data = parseLeaveData1(responseData.getJSONObject(0));
                        listener.onSuccess(requestCode, "", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 28:
                if (message != null)
                    listener.onSuccess(requestCode, message, null);
                break;
            case 40:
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
     * showLoading goes straight to makeRequest, so the caller chooses it, unlike
     * LeaveApprovalController, which always passes true.
     */
    public void requestLeaveData(FragmentActivity activity, String url, JSONObject jObject, DataListener listener, int requestCode, boolean showLoading) {
        this.listener = listener;
        this.requestCode = requestCode;
        makeRequest(activity, url, Request.Method.POST, jObject, showLoading);
    }

    /**
     * obj is LeaveData2 for code 12, LeaveData1 for code 14, and null for the message-only codes.
     */
    public interface DataListener {
        public void onSuccess(int rc, String msg, Object obj);

        public void onError(String errorMessage, int requestCode, ErrorCode errCode);

    }
}
