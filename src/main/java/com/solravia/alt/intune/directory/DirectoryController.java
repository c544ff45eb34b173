/*
 * Loads the employee directory with a POST request and hands either the parsed result or the error
 * to a caller-supplied callback. fetchDirectory must run first, because it stores the callback and
 * request code that the response and error handlers later read before it passes the request to the
 * inherited makeRequest. A JSON array response is turned into an EmployeeDirectoryResponse by
 * Gson, using the array's first element.
 */
package com.solravia.alt.intune.directory;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is a controller class for manage activity and Directory response..
 */
public class DirectoryController extends BaseController {

    /**
     * Set by fetchDirectory and echoed back to the callback; handleResponseArray acts only when it
     * equals 17 and ignores every other code.
     */
    private int requestCode;

    private DirectoryCallback callback;

    public interface DirectoryCallback {
        void onDirectoryLoaded(int responseCode, String message, EmployeeDirectoryResponse response);

        void onError(String message, int requestType, ErrorCode errorCode);
    }

    @Override
    public void handleResponseArray(JSONArray result, String urlMethodName) {
        if (requestCode == 17) {
            if (result != null) {
                try {
                    // Only element 0 is parsed. An empty array makes getJSONObject throw, which is
                    // caught below, so the callback is not called at all.
                    EmployeeDirectoryResponse es = parseDirectoryResponse(result.getJSONObject(0));
                    callback.onDirectoryLoaded(requestCode, "", es);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts the object to its string form so Gson can map its keys onto the fields. Any parse
     * failure is logged and yields null, so the callback can receive a null response.
     */
    private EmployeeDirectoryResponse parseDirectoryResponse(JSONObject result) {
        EmployeeDirectoryResponse es = null;
        try {
            es = new Gson().fromJson(result.toString(), EmployeeDirectoryResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return es;
    }

    @Override
    public void onResponseData(JSONArray result) {

    }

    @Override
    public void handleAppUpdate(JSONObject result, String urlMethodName) {

    }

    @Override
    public void showError(String error, ErrorCode code) {
        // A null message is dropped, so in that case the callback hears of no error.
        if (error != null) {
            callback.onError(error, requestCode, code);
        }
    }

    @Override
    public void showErrorWithData(String error, ErrorCode code, JSONObject result) {
    }

    public void fetchDirectory(androidx.fragment.app.FragmentActivity activity, String url, JSONObject parameters, DirectoryCallback callback, int requestType, boolean showProgress) {
        this.callback = callback;
        requestCode = requestType;
        makeRequest(activity, url, Request.Method.POST, parameters, showProgress);
    }
}
