/*
 * Sends a POST through BaseController.makeRequest and turns the JSON reply into a model object for
 * one registered callback. fetchTeamData stores the callback and service type, and the response
 * hooks read them back. A second fetch overwrites both values, so any response is reported against
 * the most recent ones. handleResponseArray picks the Gson target class by serviceType, and
 * showError forwards messages that are not null.
 */
package com.solravia.alt.intune.teamView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.teamView.FetchTeamEmployeeListData;
import com.solravia.alt.intune.modelClasses.teamView.TeamViewData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamViewController extends BaseController {

  /**
   * Every success call from this class passes an empty string as methodType.
   */
  public interface TeamViewCallback {
        void onSuccess(int serviceType, String methodType, Object object);

        void onError(String message, int serviceType, ErrorCode errorCode);
    }

    private TeamViewCallback callback;
    private int serviceType;


    /**
     * A new Gson instance per call maps the object's JSON text onto the model class.
     */
    private FetchTeamEmployeeListData parseEmployeeList(JSONObject object) {
        return new Gson().fromJson(object.toString(), FetchTeamEmployeeListData.class);
    }

    private TeamViewData parseTeamView(JSONObject object)
    {
        return new Gson().fromJson(object.toString(), TeamViewData.class);
    }

    /**
     * The callback and serviceType are stored before makeRequest so the response handlers can find
     * them.
     */
    public void fetchTeamData(androidx.fragment.app.FragmentActivity context, String url, JSONObject params, TeamViewCallback callback, int serviceType, boolean isBulk) {
        this.callback = callback;
        this.serviceType = serviceType;
        makeRequest(context, url, Request.Method.POST, params, isBulk);
    }

    @Override
    public void showError(String error, ErrorCode errorCode) {
        // A null message is dropped, so the callback gets no error notice in that case.
        if (error != null) {
            this.callback.onError(error, serviceType, errorCode);
        }
    }

    @Override
    public void showErrorWithData(String error, ErrorCode errorCode, JSONObject jsonObject) {
    }

    @Override
    public void onResponseData(JSONArray dataArray) {
    }

    @Override
    public void handleAppUpdate(JSONObject dataObj, String appUrl) {
    }

    @Override
    public void handleResponseArray(JSONArray dataArray, String notificationId) {
        // Only service types 150 and 70 produce a callback, and each parses only element 0 of the
        // array.
        switch (serviceType) {
            // team employee list
            case 150:
                try {
                    if (dataArray != null) {
                        // An empty array makes getJSONObject(0) throw JSONException, which is
                        // printed, and no callback fires.
                        callback.onSuccess(serviceType, "", parseEmployeeList(dataArray.getJSONObject(0)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // team view data
            case 70:
                try {
                    if (dataArray != null) {
                        callback.onSuccess(serviceType, "", parseTeamView(dataArray.getJSONObject(0)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

        }
    }
}
