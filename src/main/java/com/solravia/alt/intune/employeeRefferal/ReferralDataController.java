/*
 * Wraps BaseController's POST for the referral screens. requestData records the callback and
 * request code, and makeRequest sends the body. BaseController's answer comes back through
 * handleResponseArray or showError, which both use the recorded code. One instance therefore
 * serves one request at a time.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.JobSearchListData;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.MyReferralData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the referral module's requests and hands the parsed answer back: 48 a list of
 * MyReferralData, 56 a list of suggestion strings, 57 and 58 a JobSearchListData, any other code
 * the server's message.
 */
public class ReferralDataController extends BaseController {
    private ApiCallback callback;
    /**
     * Overwritten by each requestData call, so a second request on the same instance would route
     * the first answer under the second code.
     */
    private int requestCode;

    public interface ApiCallback {
        void onSuccess(int requestCode, String message, Object response);

        void onError(String message, int requestCode, ErrorCode errorCode);
    }

    /**
     * Adds nothing to ApiCallback.
     */
    public interface ReferralListener extends ApiCallback {
    }

    public void requestData(Context context, String url, JSONObject body, ApiCallback callback, int requestCode, boolean showProgress) {
        this.callback = callback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, body, showProgress);
    }

    @Override
    public void handleResponseArray(JSONArray response, String message) {
        Gson gson = new Gson();
        // A null answer is parsed as an empty array, so request 48 then gets an empty list.
        String data = response == null ? "[]" : response.toString();
        switch (requestCode) {
            case 48:
                List<MyReferralData> referrals = gson.fromJson(data, new TypeToken<List<MyReferralData>>() {
                }.getType());
                callback.onSuccess(48, message, referrals);
                break;
            case 56:
                List<String> suggestions = new ArrayList<>();
                // A null response ends the loop at once and yields an empty list; optString gives
                // each element as text.
                for (int i = 0; response != null && i < response.length(); i++) {
                    suggestions.add(response.optString(i));
                }
                callback.onSuccess(56, message, suggestions);
                break;
            case 57:
            case 58:
                // Only the first element is parsed; a null or empty array, or a first element that
                // is not an object, yields null.
                JSONObject first = response == null ? null : response.optJSONObject(0);
                callback.onSuccess(requestCode, message, first == null ? null : gson.fromJson(first.toString(), JobSearchListData.class));
                break;
            default:
                callback.onSuccess(requestCode, message, null);
                break;
        }
    }

    @Override
    public void showError(String message, ErrorCode errorCode) {
        // Reports the code of the last request started on this instance.
        callback.onError(message, requestCode, errorCode);
    }
}
