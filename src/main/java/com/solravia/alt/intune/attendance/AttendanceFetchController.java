/*
 * Sends a POST through BaseController.makeRequest and routes the JSON array it gets back to an
 * AttendanceCallback. The method is chosen by the request code saved in fetch. Only one callback
 * and one request code are held, so a second fetch on the same instance overwrites both. Any
 * response handled after that is dispatched under the newer code. Each branch that parses data
 * reads only the first array element and turns it into a model object with Gson.
 */
package com.solravia.alt.intune.attendance;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendenaceFetchList;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.utility.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceFetchController extends BaseController {

    private AttendanceCallback callback;
    private int requestCode;

    public interface AttendanceCallback {
        void onError(String message, int requestCode, ErrorCode errorCode);
        void onAttendanceFetched(int requestCode,String message,AttendenaceFetchList list);
        void onPunchDataFetched(int requestCode,String message, PunchData data);
    }

    @Override
    public void onResponseData(JSONArray jsonArray) {

    }

    @Override
    public void handleResponseArray(JSONArray jsonArray, String s) {
        // Request codes other than 10, 34, 11 and 18 produce no callback at all.
        switch (requestCode) {
            // The attendance list from element 0 is delivered with an empty message. On a
            // JSONException, for example an empty array, the error is only printed and the caller
            // gets no callback.
            case 10:
                if (jsonArray != null) {
                    try {
                        callback.onAttendanceFetched(requestCode,"",parseAttendanceList(jsonArray.getJSONObject(0)));
                        AppLogger.log("","","do check the code"+jsonArray.get(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Punch data from element 0 is delivered together with the server message s. A null
            // array or a parse failure means no callback.
            case 34:
                if (jsonArray != null) {
                    try {
                        AppLogger.log("","","do check the code"+jsonArray.getJSONObject(0));
                        callback.onPunchDataFetched(requestCode,s,parsePunchData(jsonArray.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // This branch checks the message, and reads the first element only when the array is
            // present; otherwise the message is delivered with null data.
            case 11:
                if (s != null) {
                    try {
                        callback.onPunchDataFetched(requestCode,s, jsonArray != null ? parsePunchData(jsonArray.getJSONObject(0)) : null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Only the message matters here: the list argument is always null. If s is null,
            // nothing is delivered.
            case 18:
                 if (s != null) {
                    callback.onAttendanceFetched(requestCode,s,null);
                }

                break;
        }
    }

    /**
     * Maps the whole object onto AttendenaceFetchList with a new Gson each call. Whatever Gson
     * returns, including null, goes straight to the caller.
     */
    private AttendenaceFetchList  parseAttendanceList(JSONObject response) {

        Gson gson = new Gson();

        AttendenaceFetchList attendenaceFetchList = gson.fromJson(response.toString(), AttendenaceFetchList.class);

        if (attendenaceFetchList != null) {
            return  attendenaceFetchList;
        }

        return null;
    }

    /**
     * Same Gson mapping as parseAttendanceList, but onto PunchData.
     */
    private PunchData parsePunchData(JSONObject object){

        Gson gson = new Gson();

        PunchData removePunch = gson.fromJson(object.toString(), PunchData.class);

        if (removePunch != null) {
            return  removePunch;
        }

        return null;
    }

    /**
     * A null error message is dropped, so the caller gets neither onError nor any other callback
     * for that request.
     */
    @Override
    public void showError(String error, ErrorCode code) {
        if (error != null) {
            callback.onError(error, requestCode, code);
        }
    }

    @Override
    public void showErrorWithData(String msg, ErrorCode errorCode, JSONObject dataObject) {

    }

    /**
     * The callback and request code must be stored before makeRequest, because the response and
     * error handlers read both fields when the reply arrives.
     */
    public void fetch(Context context, String url, JSONObject jsonObject,
                      AttendanceCallback callback,int requestCode,boolean showProgress) {
        this.callback = callback;
        this.requestCode = requestCode;
        makeRequest(context, url, Request.Method.POST, jsonObject,
                showProgress);
    }

    @Override
    public void handleAppUpdate(JSONObject jsonObject, String message) {

    }

}
