/*
 * Sends an attendance approval POST through BaseController and forwards the outcome to an
 * ApprovalCallback. requestApproval stores the callback and request code in fields before making
 * the request, and the response hooks read them back, so each response is routed with the values
 * from the most recent call. For code 22 the first element of the response array is parsed with
 * Gson into AttendanceApprovalData; for 20 and 123 to 126 only the server message is passed on.
 */
package com.solravia.alt.intune.attendance;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceApprovalData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceApprovalController extends BaseController {
    private AttendanceApprovalController.ApprovalCallback callback;
    private int requestCode;

    /**
     * A new Gson instance per call maps the JSON object's string form onto AttendanceApprovalData.
     */
    private AttendanceApprovalData parseApprovalData(JSONObject jsonObject) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), AttendanceApprovalData.class);

    }

    public void requestApproval(FragmentActivity context, String url, JSONObject jsonObject, AttendanceApprovalController.ApprovalCallback callback, int requestCode, boolean showProgressBar) {
        // Both fields must be set before makeRequest, since the response and error hooks use them
        // to choose a branch and a receiver.
        this.callback = callback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, jsonObject, showProgressBar);
    }

    @Override
    public void showError(String message, ErrorCode code) {
        // A null message is dropped and the callback hears nothing of the error.
        if (null != message) {
            callback.onError(message, requestCode, code);
        }

    }

    @Override
    public void showErrorWithData(String message, ErrorCode code, JSONObject data) {
    }

    @Override
    public void handleResponseArray(JSONArray responseJsonObject, String message) {
        switch (requestCode) {

            case 22:
                if (null != responseJsonObject) {
                    try {
                        // Only the first array element is parsed, and success carries an empty
                        // message. A JSONException is printed and no callback follows.
                        callback.onSuccess(requestCode, "", parseApprovalData(responseJsonObject.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // These codes pass the message with a null data object, and are skipped when the
            // message is null.
            case 20:
                if (null != message)
                    callback.onSuccess(requestCode, message, null);
                break;

            case 123:
                if (null != message)
                    callback.onSuccess(requestCode, message, null);
                break;

            case 124:
                if (null != message)
                    callback.onSuccess(requestCode, message, null);
                break;

            case 125:
                if (null != message)
                    callback.onSuccess(requestCode, message, null);
                break;

            case 126:
                if (null != message)
                    callback.onSuccess(requestCode, message, null);
                break;

                // Any other request code gets no callback.
                default:
                    break;
        }
    }

    @Override
    public void handleAppUpdate(JSONObject jsonObject, String message) {

    }

    @Override
    public void onResponseData(JSONArray jsonArray) {

    }


    /**
     * onSuccess gets the request code, a message that is empty when data was parsed, and the
     * parsed object or null.
     */
    public interface ApprovalCallback {
        void onSuccess(int requestCode, String message, Object successObject);

        void onError(String message, int requestCode, BaseController.ErrorCode errorCode);
    }
}
