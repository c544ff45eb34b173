/*
 * Sends dashboard POST requests through BaseController and turns the JSON array responses into
 * calls on a DashboardListener. requestDashboard must run first, because it stores the listener,
 * request type and activity that every later callback reads; one instance therefore follows only
 * its latest request. The stored request type decides how a response is handled. Parse failures
 * are printed rather than reported, so in that case the listener gets no call at all.
 */
package com.solravia.alt.intune.home;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardController extends BaseController {
    private DashboardListener listener;
    /**
     * Selects the branch taken in handleResponseArray and is passed back in every listener call.
     */
    private int request;
    private FragmentActivity activity;


    private AppUpdateData parseAppUpdate(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), AppUpdateData.class);
    }

    public interface DashboardListener {
        void onDashboardLoaded(int requestType, String serverMessage, DashboardDataResponse result);

        void onAppUpdateLoaded(int requestType, AppUpdateData result, String urlLink);

        void onError(String errorMessage, int requestType, ErrorCode errorCode);
    }

    public void requestDashboard(FragmentActivity activity, String webAPI, JSONObject jsonData, DashboardListener listener, int requestType, boolean showViewCase) {
        this.listener = listener;
        this.request = requestType;
        this.activity = activity;
        makeRequest(activity, webAPI, Request.Method.POST, jsonData, showViewCase);
    }


    @Override
    public void handleResponseArray(JSONArray result, String message) {
        // Types 83 and 5 deliver the first array element parsed as a DashboardDataResponse, type 9
        // delivers only the server message with a null result, and any other type delivers
        // nothing.
        switch (request) {
            case 83:
                try {
                    listener.onDashboardLoaded(request, "", parseDashboard(result.getJSONObject(0)));
                } catch (JSONException e) {
                    e.printStackTrace();

                }

                break;
            case 5:
                if (result != null) {
                    try {
                        // For type 5, the first element's raw JSON is stored in PreferenceStore before
                        // it is parsed, so the cache is written even if parsing later fails.
                        PreferenceStore.setHomeData(activity, result.getJSONObject(0).toString());
                        parseDashboard(result.getJSONObject(0));
                        listener.onDashboardLoaded(request, "", parseDashboard(result.getJSONObject(0)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 9:

                // A null message means type 9 produces no callback.
                if (message != null)
                    listener.onDashboardLoaded(request, message, null);
                break;
        }
    }

    @Override
    public void onResponseData(JSONArray result) {
        //not implemented
    }

    /**
     * This only maps the JSON to DashboardDataResponse with Gson. No token or network call happens
     * here.
     */
    public DashboardDataResponse parseDashboard(JSONObject result) {
        return new Gson().fromJson(result.toString(), DashboardDataResponse.class);
    }

    @Override
    public void handleAppUpdate(JSONObject result, String appUpdateUrl) {
        // Any exception from parsing or from the listener itself is printed and swallowed.
        if (result != null) {
            try {
                listener.onAppUpdateLoaded(request, parseAppUpdate(result), appUpdateUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String message, ErrorCode code) {
        // Errors that arrive without a message are dropped, and the listener is not told about
        // them.
        if (message != null)
            listener.onError(message, request, code);
    }

    @Override
    public void showErrorWithData(String errorMessage, ErrorCode noData, JSONObject errorData) {
        //not implemented
    }

}
