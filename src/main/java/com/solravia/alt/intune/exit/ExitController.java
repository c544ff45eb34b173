/*
 * Sends exit-related POST requests through the base controller and turns each reply into a
 * callback tagged with the caller's request code. sendRequest stores the callback and the code in
 * fields, and handleResponseArray and showError read them later. One instance therefore serves one
 * request at a time: a second sendRequest before the first reply arrives sends that reply to the
 * new callback under the new code. Replies for some codes are parsed with Gson from their first
 * JSON object into model classes, and the others pass on only the message.
 */
package com.solravia.alt.intune.exit;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.exitModel.AttachmentData;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitController extends BaseController {
    private ExitCallback callback;
    private int requestCode;

    public interface ExitCallback {
        public void onSuccess(int requestCode, String result, Object obj);

        public void onError(String reason, int requestCode, ErrorCode errorCode);
    }

    public void sendRequest(final FragmentActivity activity, String url, JSONObject postDataParams, ExitCallback callback, int requestCode, boolean showProgress) {
        this.callback = callback;
        this.requestCode = requestCode;
        makeRequest(activity, url, Request.Method.POST, postDataParams, showProgress);
    }

    @Override
    public void handleResponseArray(JSONArray response, String message) {
        // Dispatch uses the stored code, not anything in the reply; a code not listed here gets no
        // callback at all.
        switch (requestCode) {
            case 37:
                // Codes 37 and 39 report only the server message, and their object argument is
                // always null; a null message means no callback.
                if (message != null) {
                    callback.onSuccess(37, message, null);
                }
                break;
            case 36:
                if (response != null) {
                    try {
                        // Only the first element of the array is parsed; an empty array throws
                        // JSONException, which is printed, and the callback is not called.
                        callback.onSuccess(36, "", parseExitData(response.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 39:
                if (message != null) {
                    callback.onSuccess(39, message, null);
                }
                break;
            case 38:
                if (response != null) {
                    try {
                        callback.onSuccess(38, "", parseApprovalData(response.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 157:
                // Unlike 36 and 38 there is no null check; any exception, including one from a
                // null or empty response, is caught and ignored, and no callback fires.
                try {
                    callback.onSuccess(157, message, parseAttachmentData(response.getJSONObject(0)));
                } catch (Exception e) {
                }
                break;
            case 156:
                // Prefixing with an empty string turns a null message into the text "null" instead
                // of passing null.
                callback.onSuccess(156, "" + message, null);
                break;
        }
    }

    @Override
    public void onResponseData(JSONArray response) {

    }

    private AttachmentData parseAttachmentData(JSONObject response) {
        // Each parse method builds a new Gson and maps the object's JSON text onto the model class
        // by field name.
        Gson gson = new Gson();
        AttachmentData attachmentData = gson.fromJson(response.toString(), AttachmentData.class);
        return attachmentData;
    }


    private ExitApprovalData parseApprovalData(JSONObject response) {
        Gson gson = new Gson();
        ExitApprovalData approvalData = gson.fromJson(response.toString(), ExitApprovalData.class);
        return approvalData;
    }

    private ExitData parseExitData(JSONObject response) {
        Gson gson = new Gson();
        ExitData exitData = gson.fromJson(response.toString(), ExitData.class);
        return exitData;
    }


    @Override
    public void handleAppUpdate(JSONObject response, String message) {
    }

    @Override
    public void showErrorWithData(String errorMsg, ErrorCode errorCode, JSONObject data) {

    }

    @Override
    public void showError(String errorMsg, ErrorCode errorCode) {
        // Errors with a null message never reach the callback.
        if (errorMsg != null)
            callback.onError(errorMsg, requestCode, errorCode);
    }
}
