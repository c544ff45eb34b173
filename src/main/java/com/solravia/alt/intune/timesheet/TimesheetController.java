/*
 * Sends a POST request through BaseController.makeRequest and routes the reply to a
 * ControllerCallback, keyed by an integer request code. request stores the callback and code in
 * fields before the request starts, so showError and handleResponseArray read whatever the most
 * recent request call set. One instance therefore tracks a single request code at a time. For each
 * code, handleResponseArray either turns the first element of the data array into a model with
 * Gson or passes on only the message.
 */
package com.solravia.alt.intune.timesheet;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import com.solravia.alt.intune.modelClasses.timeSheet.OkData;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetData;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetTaskData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimesheetController extends BaseController {

    /**
     * Chooses the parsing branch in handleResponseArray. Each request call overwrites it.
     */
    private int requestCode;
    /**
     * Null until request is called; showError and handleResponseArray dereference it without a
     * check.
     */
    private ControllerCallback callback;

    public TimesheetController() {
    }

    /**
     * Each parse helper turns the JSONObject back into text and lets a new Gson instance map its
     * fields onto the model class.
     */
    private TimeSheetData parseTimeSheetData(JSONObject jsonObject) {
            return new Gson().fromJson(jsonObject.toString(), TimeSheetData.class);
    }

    private CreateTimeSheetData parseCreateTimeSheet(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), CreateTimeSheetData.class);
    }

    private TimeSheetTaskData parseTimeSheetTask(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), TimeSheetTaskData.class);
    }

    private OkData parseOkData(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), OkData.class);
    }

    @Override
    public void onResponseData(JSONArray data) {

    }

    /**
     * Every call uses POST, whatever the url. isLoading is passed straight to makeRequest.
     */
    public void request(FragmentActivity context, String url, JSONObject request, ControllerCallback callback, int requestCode, boolean isLoading) {
        this.callback = callback;
        // Both fields are stored before makeRequest, so the response handlers find the callback
        // and code that belong to this request.
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, request, isLoading);
    }

    @Override
    public void showError(String errorMsg, ErrorCode code) {
        // When the message is null, no callback runs at all, so the caller hears neither success
        // nor error.
        if(errorMsg != null) {
            callback.onError(errorMsg, requestCode, code);
        }
    }

    // Parses the first element of the response according to the request code.
    @Override
    public void handleResponseArray(JSONArray data, String message) {

        // getJSONObject(0) throws JSONException on an empty array or a non-object first element.
        // The catch below prints the trace, and no callback runs.
        try {
            switch (requestCode) {

                // Code 41 yields TimeSheetData. Every data branch passes an empty string as the
                // message, so callers should read only the parsed object.
                case 41:
                    if(data != null) {
                        callback.onSuccess(requestCode,"", parseTimeSheetData(data.getJSONObject(0)));
                    }
                    break;

                // Codes 43, 47 and 63 yield CreateTimeSheetData; 44, 45, 51, 53, 54 and 75 yield
                // TimeSheetTaskData.
                case 43:
                    if(data != null) {
                        callback.onSuccess(requestCode,"", parseCreateTimeSheet(data.getJSONObject(0)));
                    }
                    break;

                case 44:
                    if(data != null) {
                        callback.onSuccess(requestCode,"",parseTimeSheetTask(data.getJSONObject(0)));
                    }
                    break;

                case 45:
                    if(data != null) {
                        callback.onSuccess(requestCode,"",parseTimeSheetTask(data.getJSONObject(0)));
                    }
                    break;

                // Codes 46, 50, 52, 55, 64, 65 and 71 report only the server message, with null
                // data. A null message gives no callback.
                case 46:
                    if(message != null) {
                        callback.onSuccess(requestCode, message,null);
                    }
                    break;

                case 47:
                    if(data != null) {
                        callback.onSuccess(requestCode,"", parseCreateTimeSheet(data.getJSONObject(0)));
                    }
                    break;

                // Requires a message and data, then parses element 0 of data into OkData.
                case 49:
                    if(message != null && data != null) {
                            callback.onSuccess(requestCode, message,parseOkData(data.getJSONObject(0)));
                    }
                    break;

                case 50:
                    if(message != null) {
                        callback.onSuccess(requestCode, message, null);
                    }
                    break;

                case 51:
                    if(data != null) {
                        callback.onSuccess(requestCode,"",parseTimeSheetTask(data.getJSONObject(0)));
                    }
                    break;

                case 52:
                    if(message != null) {
                        callback.onSuccess(requestCode, message, null);
                    }
                    break;

                case 53:
                    if(data != null) {
                        callback.onSuccess(requestCode,"",parseTimeSheetTask(data.getJSONObject(0)));
                    }
                    break;

                case 54:
                    if(data != null) {
                        callback.onSuccess(requestCode,"",parseTimeSheetTask(data.getJSONObject(0)));
                    }
                    break;

                case 55:
                    if(message != null) {
                        callback.onSuccess(requestCode, message, null);
                    }
                    break;

                case 63:
                    if(data != null) {
                        callback.onSuccess(requestCode,"", parseCreateTimeSheet(data.getJSONObject(0)));
                    }
                    break;

                case 64:
                    if(message != null) {
                        callback.onSuccess(requestCode, message, null);
                    }
                    break;

                case 65:
                    if(message != null) {
                        callback.onSuccess(requestCode, message, null);
                    }
                    break;

                case 71:
                    if(message != null) {
                        callback.onSuccess(requestCode, message, null);
                    }
                    break;

                case 75:
                    if(data != null) {
                        callback.onSuccess(requestCode,"",parseTimeSheetTask(data.getJSONObject(0)));
                    }
                    break;

                // Unknown codes produce no callback.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Errors that carry data produce no callback from this controller.
     */
    @Override
    public void showErrorWithData(String errorMsg, ErrorCode code, JSONObject data) {
    }


    /**
     * App-update responses produce no callback from this controller.
     */
    @Override
    public void handleAppUpdate(JSONObject data, String errorMsg) {

    }


    /**
     * data is typed Object, so the receiver must cast it by requestCode, following the mapping in
     * handleResponseArray. For message-only codes it is null.
     */
    public interface ControllerCallback {
        void onSuccess(int requestCode, String message, Object data);

        void onError(String errorMsg, int requestCode, ErrorCode code);
    }

}
