/*
 * Sends POST requests through BaseController and hands each JSON array response to a
 * ZippiListener, according to the request type stored by requestZippi. requestZippi must therefore
 * be called before any response arrives. Type 141 parses the first element into a ZippiUrlData,
 * while type 155 passes the raw array on.
 */
package com.solravia.alt.intune.home;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZippiController extends BaseController {
    private ZippiListener listener;
    private int request;

    /**
     * This only maps the JSON to ZippiUrlData with Gson.
     */
    private ZippiUrlData parseZippiUrlData(JSONObject result) {
        return new Gson().fromJson(result.toString(), ZippiUrlData.class);
    }

    public interface ZippiListener {
        void onZippiLoaded(int requestType, String serverMessage, ZippiUrlData result);

        void onZippiListLoaded(int requestType, String serverMessage, JSONArray result);

        void onError(String errorMessage, int requestType, ErrorCode errorCode);
    }

    public void requestZippi(FragmentActivity activity, String webAPI, JSONObject jsonData, ZippiListener listener, int requestType, boolean showViewCase) {
        this.listener = listener;
        this.request = requestType;
        makeRequest(activity, webAPI, Request.Method.POST, jsonData, showViewCase);
    }

    @Override
    public void handleResponseArray(JSONArray result, String message) {
        // Other request types and null results produce no callback. A JSONException for type 141
        // is printed, and the listener is not called.
        switch (request) {
            case 141:
                if (result != null) {
                    try {
                        listener.onZippiLoaded(request, message, parseZippiUrlData(result.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 155:
                if (result != null) {
                    try {
                        // Any exception thrown by the listener here is silently ignored.
                        listener.onZippiListLoaded(request, message, result);
                    } catch (Exception ignored) {
                    }

                }
                break;
        }
    }

    @Override
    public void showError(String message, ErrorCode code) {
        // The message is forwarded unchanged, even when it is null.
        listener.onError(message, request, code);
    }
}
