/*
 * Posts a request for bill data through BaseController. When the server answers with a JSON array,
 * Gson turns the array's first object into BillParsingData, which goes to the caller's
 * BillCallback. fetchBillData stores the callback and the request code before sending the request,
 * so one instance handles one request at a time and a later fetch replaces both.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.BillParsingData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillController extends BaseController {

    private BillCallback callback;

    public interface BillCallback {
        void onSuccess(int requestCode, String url, BillParsingData billData);
        void onError(String error, int requestCode, BaseController.ErrorCode errorCode);
    }

    private int requestCode;

    @Override
    public void onResponseData(JSONArray response) {
    }

    @Override
    public void handleResponseArray(JSONArray response, String url) {

        try {

            // Only request code 130 leads to a success call, so any other code given to
            // fetchBillData never gets one. An empty array makes getJSONObject(0) throw a
            // JSONException, which is only printed, and the callback then hears nothing.
            switch (requestCode) {

                case 130:
                    if (response != null )
                        callback.onSuccess(requestCode,url,parseBillData(response.getJSONObject(0)));
                    break;
            }

        } catch(JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleAppUpdate(JSONObject responseObject, String url) {

    }

    @Override
    public void showError(String error, ErrorCode errorCode) {
        // A null message or an unset callback means the error is dropped without notice.
        if (error != null && callback != null)
            callback.onError(error, requestCode, errorCode);
    }

    @Override
    public void showErrorWithData(String error, ErrorCode errorCode, JSONObject errorData) {

    }

    private BillParsingData parseBillData(JSONObject jsonObject)
    {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), BillParsingData.class);
    }


    public void fetchBillData(Activity context, String url, JSONObject data, BillCallback callback, int requestCode, boolean showLoading) {

        this.callback = callback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, data, showLoading);
    }
}
