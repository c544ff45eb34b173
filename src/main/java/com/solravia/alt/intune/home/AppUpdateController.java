/*
 * Sends a POST request through the inherited makeRequest and turns the server's replies into
 * AppUpdateListener callbacks. fetch stores the listener and a request code in fields before
 * starting the request, and the overridden callbacks read both. The request code alone decides
 * which listener method runs and what it receives. Array replies go through handleResponseArray, a
 * single JSON object goes to handleAppUpdate, and error messages go to showError. One instance
 * holds one listener and one code at a time, so a second fetch replaces the first one's.
 */
package com.solravia.alt.intune.home;

import com.android.volley.Request;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;

import app.profile.Profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateController extends BaseController {
    private AppUpdateListener listener;
    private int requestCode;


    /**
     * Gson maps the object's keys onto AppUpdateData fields by name; the object is turned into
     * JSON text first because Gson reads text, not org.json objects.
     */
    private AppUpdateData parseAppUpdateData(JSONObject jsonObject) {
        return new com.google.gson.Gson().fromJson(jsonObject.toString(), AppUpdateData.class);
    }

    /**
     * Same conversion into Profile, used for the first element of array replies.
     */
    private Profile parseUpdateInfo(JSONObject jsonObject) {
        return new com.google.gson.Gson().fromJson(jsonObject.toString(), Profile.class);
    }


    public AppUpdateController fetch(androidx.fragment.app.FragmentActivity activity,
                                       String apiKey, JSONObject body, AppUpdateListener listener, int requestCode, boolean showProgress) {

        // Set before makeRequest so the callbacks below see this call's listener and code.
        this.listener = listener;
        this.requestCode = requestCode;
        makeRequest(activity, apiKey, Request.Method.POST, body, showProgress);
        return null;
    }


    @Override
    public void onResponseData(JSONArray result) {

    }

    @Override
    public void handleResponseArray(JSONArray jsonArray, String message) {
        try {
            // The codes fall into four reply shapes: 1, 4, 60, 66 and 82 need a non-null array and
            // pass its first element as a Profile with an empty message; 2, 3 and 59 need a
            // message and pass no Profile; 42 and 129 need a message and also parse element 0; 61,
            // 67, 68 and 72 need an array but forward only the message. Any other code is ignored.
            switch (requestCode) {
                case 1:

                    if (jsonArray != null) {
                        listener.onProfileLoaded(requestCode, "", parseUpdateInfo(jsonArray.getJSONObject(0)));
                    }
                    break;
                case 2:
                    if (message != null) {
                        listener.onProfileLoaded(requestCode, message, null);
                    }
                    break;
                case 3:

                    if (message != null) {
                        listener.onProfileLoaded(requestCode, message, null);
                    }
                    break;

                case 4:
                case 60:

                    if (jsonArray != null) {
                        listener.onProfileLoaded(requestCode, "", parseUpdateInfo(jsonArray.getJSONObject(0)));
                    }
                    break;

                case 42:
                    if (message != null) {
                        listener.onProfileLoaded(requestCode, message, parseUpdateInfo(jsonArray.getJSONObject(0)));
                    }
                    break;

                case 59:
                    if (message != null) {
                        listener.onProfileLoaded(requestCode, message, null);
                    }
                    break;

                case 61:
                case 67:
                case 68:
                case 72:

                    if (jsonArray != null) {
                        listener.onProfileLoaded(requestCode, message, null);
                    }
                    break;

                case 66:
                case 82:

                    if (jsonArray != null) {
                        listener.onProfileLoaded(requestCode, "", parseUpdateInfo(jsonArray.getJSONObject(0)));
                    }
                    break;

                // Code 122 calls the listener without checking either argument, so message may
                // reach it as null.
                case 122:
                    listener.onProfileLoaded(requestCode, message, null);
                    break;

                case 129:


                    if (message != null) {
                        listener.onProfileLoaded(requestCode, message, parseUpdateInfo(jsonArray.getJSONObject(0)));
                    }
                    break;

                default:
                    break;

            }
        } catch (JSONException json) {
            // getJSONObject(0) throws JSONException on an empty array or a non-object first
            // element; it is caught here, so that reply produces no callback.
            json.printStackTrace();
        }
    }

    @Override
    public void handleAppUpdate(JSONObject result, String key) {
        // A null result produces no callback, and any exception from parsing or from the listener
        // is caught and printed rather than passed on.
        if (result != null) {
            try {
                listener.onAppUpdateLoaded(requestCode, parseAppUpdateData(result), key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showErrorWithData(String s, ErrorCode errorCode, JSONObject errordata) {

    }

    @Override
    public void showError(String s, ErrorCode errorCode) {
        // A null message suppresses onError, so the listener hears nothing for that failure.
        if (s != null) {
            listener.onError(s, requestCode, errorCode);
        }
    }

    public interface AppUpdateListener {
        void onError(String message, int requestCode, ErrorCode errorCode);
        void onProfileLoaded(int requestCode, String msg, Profile profile);
        void onAppUpdateLoaded(int requestCode, AppUpdateData profile, String key);

    }


}
