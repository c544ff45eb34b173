/*
 * Sends a punch request as a POST through the inherited makeRequest and passes the reply to a
 * PunchCallback. requestPunch must run first, because it stores the callback and action code that
 * the response handlers read later. A second call before the reply arrives overwrites both. Array
 * responses become PunchData only for action code 34, and errors with a non-null message go to
 * onError.
 */
package com.solravia.alt.intune.attendance.location;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PunchRequestController extends BaseController {

    private PunchCallback callback;
    public int actionCode;

    /**
     * Converts the object to a JSON string so that Gson can map its fields onto PunchData.
     */
    private PunchData parsePunchData(JSONObject jsonObject) {
        String json = jsonObject.toString();
        Gson gson = new Gson();
        return gson.fromJson(json, PunchData.class);
    }


    public interface PunchCallback {
        void onSuccess(int actionCode, String message, Object object);
        void onError(String err, int actionCode, ErrorCode errorCode);
    }

    public void requestPunch(FragmentActivity context, String url, JSONObject parameters, PunchCallback callback, int actionCode, boolean isCheckInOrCheckOut) {
        this.callback = callback;
        this.actionCode = actionCode;
        makeRequest(context, url, Request.Method.POST, parameters, isCheckInOrCheckOut);
    }

    @Override
    public void onResponseData(JSONArray responseArray) {
    }

    @Override
    public void handleResponseArray(JSONArray arrayResponse, String message) {
        // Only the first element of the array is parsed. A JSONException there is printed, and the
        // callback is not called.
        if(actionCode == 34 && arrayResponse != null) {
            try {
                callback.onSuccess(actionCode,"", parsePunchData(arrayResponse.getJSONObject(0)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String error, ErrorCode errorCode) {
        if (error != null) callback.onError(error, actionCode, errorCode);
    }
}
