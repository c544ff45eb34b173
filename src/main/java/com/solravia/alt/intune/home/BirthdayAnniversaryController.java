/*
 * Posts a request through the inherited makeRequest and hands the reply array of birthday,
 * anniversary and joining entries to a BirthdayAnniversaryListener. fetch saves the listener and
 * request code in fields before the request starts, and handleResponseArray and showError read
 * them when a reply or an error arrives. Gson converts the array into a list, which is wrapped in
 * a BirthdayAnniversaryResponse.
 */
package com.solravia.alt.intune.home;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.modelClasses.homeModel.BirthdayAnniversaryData;
import com.solravia.alt.intune.utility.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches data related to Birthdays, Work Anniversaries and New Joinings
 * and provides callbacks to get the data into the activity.
 */

public class BirthdayAnniversaryController extends BaseController {

    private BirthdayAnniversaryListener listener;
    private int requestCode;

    private BirthdayAnniversaryResponse parseBirthdayAnniversaries(JSONArray jsonArray) {
        Gson gson = new Gson();
        // The TypeToken keeps the element type at runtime; with a plain List class Gson would
        // build maps instead of BirthdayAnniversaryData objects.
        Type type = new TypeToken<ArrayList<BirthdayAnniversaryData>>() {
        }.getType();

        // String.valueOf gives the array's JSON text, which Gson parses into the list.
        List<BirthdayAnniversaryData> myModelList = new Gson().fromJson(String.valueOf(jsonArray), type);
        AppLogger.log("", "", "get data" + myModelList.size());

        // The wrapper is filled by hand, so its SerializedName key plays no part on this path.
        BirthdayAnniversaryResponse birthdayAnniversary = new BirthdayAnniversaryResponse();
        birthdayAnniversary.birthdays = myModelList;
        return birthdayAnniversary;
    }

    /**
     * Initiates fetching of birthdays, work anniversaries and new joinings from Server
     * <p>
     * Only request code 140 delivers the loaded entries to the listener.
     */
    public LeaveTaskController fetch(FragmentActivity activity, String apiKey, JSONObject body,
                                     BirthdayAnniversaryListener listener, int requestCode, boolean showProgress) {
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
            case 140:
                if (jsonArray != null) {
                    // The reply message is not forwarded; an empty string is passed in its place.
                    listener.onBirthdayAnniversariesLoaded(requestCode, "",
                            parseBirthdayAnniversaries(jsonArray));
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
        // A null message means no onError call.
        if (s != null) {
            listener.onError(s, requestCode, errorCode);
        }
    }

    public interface BirthdayAnniversaryListener {
        void onError(String message, int requestCode, ErrorCode errorCode);

        void onBirthdayAnniversariesLoaded(int requestCode, String msg, BirthdayAnniversaryResponse result);
    }

    public class BirthdayAnniversaryResponse {

        @SerializedName("responseData")
        public List<BirthdayAnniversaryData> birthdays;
    }
}
