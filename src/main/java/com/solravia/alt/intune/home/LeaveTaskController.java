/*
 * Posts a leave-task request through the inherited makeRequest and delivers the reply array to a
 * LeaveTaskListener as a LeaveTaskResponse. fetch records the listener and request code first, and
 * handleResponseArray and showError use them once a reply or an error comes back. A later fetch on
 * the same instance replaces both.
 */
package com.solravia.alt.intune.home;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.utility.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles leave task fetching and provides callbacks for success and error data.
 */
public class LeaveTaskController extends BaseController {

    private LeaveTaskListener listener;
    private int requestCode;

    private LeaveTaskResponse parseLeaveTasks(JSONArray jsonArray) {
        Gson gson = new Gson();
        // TypeToken keeps ArrayList<LeaveTaskList> at runtime, so Gson produces LeaveTaskList
        // elements rather than maps.
        Type type = new TypeToken<ArrayList<LeaveTaskList>>() {
        }.getType();

        List<LeaveTaskList> myModelList = new Gson().fromJson(String.valueOf(jsonArray), type);
        // Logs the parsed count; an empty array logs 0 and still yields a response with an empty
        // list.
        AppLogger.log("", "", "get data" + myModelList.size());

        LeaveTaskResponse leaveTaskResponse = new LeaveTaskResponse();
        leaveTaskResponse.tasks = myModelList;
        return leaveTaskResponse;
    }

    /**
     * Initiates fetching of leave tasks from Server
     * <p>
     * Only request code 128 delivers the loaded tasks to the listener.
     */
    public LeaveTaskController fetch(androidx.fragment.app.FragmentActivity activity,
                                     String apiKey, JSONObject body, LeaveTaskListener listener, int requestCode, boolean showProgress) {
        // Stored before the request so the response callbacks read this call's values.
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
        switch (requestCode) {
            case 128:
                if (jsonArray != null) {
                    // An empty string replaces the reply message in the callback.
                    listener.onLeaveTasksLoaded(requestCode, "", parseLeaveTasks(jsonArray));
                }
                break;
        }
    }

    @Override
    public void handleAppUpdate(JSONObject result, String key) {

    }

    @Override
    public void showErrorWithData(String s, ErrorCode errorCode, JSONObject errordata) {

    }

    @Override
    public void showError(String s, ErrorCode errorCode) {
        // Errors with a null message are dropped.
        if (s != null) {
            listener.onError(s, requestCode, errorCode);
        }
    }

    public interface LeaveTaskListener {
        void onError(String message, int requestCode, ErrorCode errorCode);

        void onLeaveTasksLoaded(int requestCode, String msg, LeaveTaskResponse result);
    }

    public class LeaveTaskResponse {

        @SerializedName("responseData")
        public List<LeaveTaskList> tasks;
    }


}
