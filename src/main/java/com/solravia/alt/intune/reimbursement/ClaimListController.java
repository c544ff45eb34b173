/*
 * Posts a claim-list request and hands the parsed result back through ClaimListCallback.
 * fetchClaimList stores the callback and request code in fields, then starts a POST through
 * BaseController's makeRequest. The overrides below read those fields to route the outcome.
 * handleResponseArray converts the first element of the response array into ClaimListData with
 * Gson, and showError forwards error messages to onError.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;

import com.android.volley.Request;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimListData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimListController  extends BaseController {
    /**
     * Set by each fetchClaimList call. A second fetch before the first one answers overwrites both
     * this and requestCode, so any result is reported with the latest values.
     */
    private ClaimListCallback callback;
    private int requestCode;

    /**
     * Serialises the JSONObject back to text and lets Gson map its keys onto ClaimListData fields.
     */
    private ClaimListData parseClaimList(JSONObject object) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(object.toString(), ClaimListData.class);
    }

    public void fetchClaimList(Activity activity, String apiUrl, JSONObject jsonObject,
                               ClaimListCallback callback, int requestCode, boolean showProgress) {
        this.callback = callback;
        this.requestCode = requestCode;
        makeRequest(activity, apiUrl, Request.Method.POST, jsonObject, showProgress);
    }

    @Override
    public void showErrorWithData(String errorMessage, ErrorCode errorCode, JSONObject jsonObject) {

    }

    @Override
    public void showError(String errorMessage, ErrorCode errorCode) {
        // A null message is dropped, so the callback hears nothing about that error.
        if (errorMessage != null) {
            callback.onError(errorMessage, requestCode, errorCode);
        }
    }

    @Override
    public void onResponseData(JSONArray jsonArrayResponse) {

    }

    @Override
    public void handleAppUpdate(JSONObject jsonObject, String apiUrl) {

    }

    @Override
    public void handleResponseArray(JSONArray jsonArrayResponse, String apiUrl) {
        try {
            // both request codes carry the claim list in the first array element
            switch (requestCode) {
                // Only request codes 85 and 88 are handled. Any other code, or a null array, ends
                // without calling the callback.
                case 85:
                    if (jsonArrayResponse == null) {
                        break;
                    }
                    // An empty array makes getJSONObject(0) throw. It is caught below and
                    // reported through onError.
                    callback.onClaimListLoaded(requestCode, apiUrl, parseClaimList(jsonArrayResponse.getJSONObject(0)));
                    break;
                case 88:
                    if (jsonArrayResponse == null) {
                        break;
                    }
                    callback.onClaimListLoaded(requestCode, apiUrl, parseClaimList(jsonArrayResponse.getJSONObject(0)));
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // JSON errors reach onError with a null ErrorCode, for example when the array is
            // empty.
            callback.onError(e.getMessage(), requestCode, null);
        }
    }

    public interface ClaimListCallback {
        void onClaimListLoaded(int requestCode, String apiUrl, ClaimListData ClaimDetails);

        void onError(String message, int requestCode, ErrorCode errorCode);
    }
}
