/*
 * Sends a POST through BaseController.makeRequest and passes the parsed reply to a
 * RegularizationCallback, keyed by the request code saved in request. Only code 147 is handled:
 * the first element of the response array is mapped onto AttendanceConfig and passed to onSuccess
 * as a plain Object, which callers cast back. One callback and one request code are held per
 * instance, so each new request replaces the previous ones.
 */
package com.solravia.alt.intune.attendance;

import android.app.Activity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegularizationController extends BaseController {

    private RegularizationCallback callback;
    private int requestCode;

    public interface RegularizationCallback {
        void onError(String message, int requestCode,ErrorCode errorCode);
        void onSuccess(int requestCode,String message, Object obj);
    }

    @Override
    public void onResponseData(JSONArray jsonArray) {

    }

    @Override
    public void handleResponseArray(JSONArray jsonArray, String s) {
        // Codes other than 147, and a null array, produce no callback.
        switch (requestCode) {
            case 147:
                try {
                    if (jsonArray != null) {
                        callback.onSuccess(requestCode,s,parseConfig(jsonArray.getJSONObject(0)));
                    }
                } catch (JSONException exp) {
                    exp.printStackTrace();
                    // A parse failure, such as an empty array, is reported through onError with a
                    // null ErrorCode, so onError must accept null.
                    callback.onError(exp.getMessage(), requestCode, null);
                }
                break;
        }
    }

    @Override
    public void showError(String error, ErrorCode code) {
        // A null error message is dropped without any callback.
        if (error != null) {
            callback.onError(error, requestCode, code);
        }
    }

    public void request(Activity activity, String url, JSONObject jsonObject,
                        RegularizationCallback callback, int requestCode, boolean showProgress) {
        // Both fields are set before makeRequest because the response and error handlers read
        // them.
        this.callback = callback;
        this.requestCode = requestCode;
        makeRequest(activity, url, Request.Method.POST, jsonObject,
                showProgress);
    }

    /**
     * Maps the object onto AttendanceConfig with a new Gson each call and returns whatever Gson
     * produces.
     */
    private AttendanceConfig parseConfig(JSONObject response) {

        Gson gson = new Gson();

        AttendanceConfig attendenaceFetchList = gson.fromJson(response.toString(), AttendanceConfig.class);

        if (attendenaceFetchList != null) {
            return attendenaceFetchList;
        }
        return null;
    }
}
