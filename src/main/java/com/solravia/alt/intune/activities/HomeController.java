/*
 * Runs the home screen's startup work for HomeActivity: it places the drawer and dashboard
 * fragments, restores a cached dashboard, and sends feedback and user-preference requests through
 * BaseController. Results tagged with a request code arrive in onResult, the preference array
 * arrives in handleResponseArray, and failures arrive in showError. onResult and showError report
 * to the LoadListener, which must be set with setListener before any request. Preference data is
 * written to PreferenceStore, passed to the activity, and can start a label load that later
 * notifies the dashboard fragment.
 */
package com.solravia.alt.intune.activities;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.home.dashboard.DashboardFragment;
import com.solravia.alt.intune.home.DrawerFragment;
import com.solravia.alt.intune.home.DashboardController;
import com.solravia.alt.intune.home.NPSBottomFragment;
import com.solravia.alt.intune.modelClasses.Setting.UserPreferenceData1;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MultilingualResponse;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.ApiLogPreferences;
import com.solravia.alt.intune.utility.AppUtils2;

import app.core.ui.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeController extends BaseController implements BaseController.ResponseCallback {
    /**
     * Last cached dashboard that parsed; if a later parse fails, loadCachedDashboard still returns
     * this earlier value.
     */
    private DashboardDataResponse dashboardData = null;
    private HomeActivity activity;

    /**
     * Target of the PreferenceStore writes in handleResponseArray; the constructor points it at
     * the activity.
     */
    private Context appContext;
    private LoadListener listener;

    HomeController(HomeActivity activity) {
        this.activity = activity;
        setContext(this.activity);
    }

    void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.appContext = context;
    }

    /**
     * Each call puts a new DrawerFragment in the drawer container; plain commit() throws
     * IllegalStateException if the activity's state is already saved.
     */
    void showDrawer() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_navigation_drawer, new DrawerFragment());
        transaction.commit();
    }

    DashboardDataResponse loadCachedDashboard() {
        try {
            // With no cached JSON nothing is parsed, and a parse error is only logged; either way
            // the previous dashboardData is returned, which is null on first use.
            if (PreferenceStore.getHomeData(activity) != null) {
                DashboardController dashboardController = new DashboardController();
                dashboardData = dashboardController.parseDashboard(new JSONObject(PreferenceStore.getHomeData(activity)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dashboardData;
    }

    void requestFeedback() {
        // When offline, no request is sent and the listener is told at once that loading finished.
        if (AppUtils2.isNetworkAvailable(activity)) {
            String URL = ServiceUrls.BASE_URL + "/api/worklife/feedback/get-feedback/v1";
            JSONObject mJsonObjectRequest = QueryBuilder.getInstance().buildRatingFeedbackQuery(activity);
            makeRequest(activity, URL, Request.Method.POST, mJsonObjectRequest, false);
            // onResult switches on code 137 to decide whether to show the feedback sheet.
            setResponseListener(this, 137);
        } else {
            listener.onFinished(true);
        }
    }

    /**
     * Request type 139 is the code showError checks to tell the activity that preferences failed.
     */
    void requestPreferences() {
        String relativeURL = QueryBuilder.getInstance().getUserPreferenceUrl(activity);
        JSONObject jsonObject = QueryBuilder.getInstance().buildUserPreferenceJson(activity);
        makeRequest(activity, relativeURL, Request.Method.POST, jsonObject, true);
        setRequestType(139);
    }

    @Override
    public void onResult(JSONObject jsonObject, int request) {
        // The switch runs only when handleResponseCode accepts the response, but the listener is
        // called afterwards either way.
        if (AppUtils2.handleResponseCode(activity, jsonObject, false)) {
            switch (request) {
                case 139: // user preferences
                    try {
                        // Only the first element of responseData is read; a missing array or
                        // element throws a NullPointerException, which the catch absorbs, and both
                        // stored flags stay unchanged.
                        JSONObject preferences = jsonObject.optJSONArray("responseData").optJSONObject(0);
                        boolean newLeaveFlowConfigured = preferences.optBoolean("newLeaveFlowConfigured");
                        PreferenceStore.setNewLeaveFlowConfigured(activity, newLeaveFlowConfigured);
                        boolean newInterviewFeedbackConfigured = preferences.optBoolean("newInterviewFeedbackConfigured");
                        PreferenceStore.setNewInterviewFeedbackConfigured(activity, newInterviewFeedbackConfigured);
                    } catch (Exception e) {
                        // missing or malformed response data is ignored
                    }
                    break;
                case 137: // feedback
                    JSONObject outputData = jsonObject.optJSONObject("outputData");
                    if(outputData!=null && outputData.optBoolean("feedBackRequired")) {
                        NPSBottomFragment.Companion.newInstance(outputData).show(activity.getSupportFragmentManager(), "Ratting Bottom Up Dialog");
                    }
                    break;
                case 142:
                    ApiLogPreferences.INSTANCE.setApiLogsEnabled(activity, true);
                    ApiLogPreferences.INSTANCE.saveApiLogs(activity);
                    break;
            }
        }
        listener.onFinished(true);
    }

    void showDashboard() {
        try{

            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The tag check keeps repeated calls from adding a second dashboard; loadMultilingual
            // finds the fragment by the same tag.
            if (supportFragmentManager.findFragmentByTag("home_fragment") == null) {
                LinearLayout frame = activity.findViewById(R.id.content_frame);
                if (frame != null) {
                    frame.removeAllViews();
                }
                DashboardFragment dashboardFragment = new DashboardFragment();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, dashboardFragment,"home_fragment");
                // commitAllowingStateLoss lets the transaction go through after the state is
                // saved, but the change is lost if the activity is then recreated.
                fragmentTransaction.commitAllowingStateLoss();

            }
        }catch(IllegalStateException ex){
            ex.printStackTrace();
        }


    }

    private UserPreferenceData1 parseUserPreferences(JSONObject response) {
        Gson gson = new Gson();
        return gson.fromJson(response.toString(), UserPreferenceData1.class);
    }

    private void loadMultilingual(String classificationId){
        MultilingualDataManager.INSTANCE.clean();
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // onNext can touch fragments.
        MultilingualDataManager.INSTANCE.init(activity)
                .request(ServiceUrls.BASE_URL,classificationId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualResponse>() {
                    @Override
                    public void onError( Throwable exception) {
                        super.onError(exception);
                    }

                    @Override
                    public void onNext( MultilingualResponse result) {
                        super.onNext(result);
                        // A first sign-in's labels can come after the dashboard, which draws only once it has labels.
                        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home_fragment");
                        if (home instanceof DashboardFragment) ((DashboardFragment) home).onLabelsLoaded();
                    }
                });
    }


    @Override
    public void handleResponseArray(JSONArray array, String message) {
        try {
            if (array != null) {
                JSONObject object = array.getJSONObject(0);
                UserPreferenceData1 data = parseUserPreferences(object);
                // Settings under userPreferenceTO are skipped when it is absent, but the top-level
                // flags below are always stored.
                if (data.userPreferenceTO != null) {
                    PreferenceStore.setJinie(appContext, data.userPreferenceTO.jinieEnabled);
                    PreferenceStore.setEnableMob(appContext, data.userPreferenceTO.mobileVisible);
                    PreferenceStore.setEnableEmail(appContext, data.userPreferenceTO.emailVisible);
                    PreferenceStore.setLatestVersion(appContext, data.userPreferenceTO.mobileAppVersion);
                    if( data.userPreferenceTO.bundleID!=null) {
                        PreferenceStore.setBundleId(appContext, data.userPreferenceTO.bundleID);
                        loadMultilingual(data.userPreferenceTO.bundleID);
                    }
                }
                PreferenceStore.setSuspended(appContext, data.suspensionStatus);
                PreferenceStore.setBirthdayToday(appContext, data.birthdayToday);
                PreferenceStore.setAnniversaryToday(appContext, data.anniversaryToday);
                PreferenceStore.setAllowNotification(appContext, data.allowNotification);
                PreferenceStore.setNewInterviewFeedbackConfigured(appContext, data.newInterviewFeedbackConfigured);
                PreferenceStore.setNewLeaveFlowConfigured(appContext, data.newLeaveFlowConfigured);
                if (!data.allowNotification) {
                    AppUtils2.updateNotificationDisableTime(appContext);
                }
                if( activity!=null) {
                    activity.onUserPreferencesLoaded(data);

                }
                // bundleID is a string, so it is parsed and compared as an int with each entry; a
                // non-numeric ID throws NumberFormatException, which the JSONException catch does
                // not take. With ID "3" and entries 1, 3 and 5, entry 3's name is stored; if
                // several entries match, the last one wins.
                if( data.bundleList!=null && data.userPreferenceTO!=null && data.userPreferenceTO.bundleID!=null) {
                    for (int k = 0; k < data.bundleList.size(); k++) {
                        if (Integer.parseInt(data.userPreferenceTO.bundleID) == data.bundleList.get(k).bundleID) {
                            PreferenceStore.setBundleName(appContext, data.bundleList.get(k).name);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMessage, ErrorCode code) {
        switch(getRequestType()){
            case 139:
                activity.onUserPreferencesLoaded( null);
                break;
        }
        listener.onFinished(true);
    }

    /**
     * Every call in this class passes true.
     */
    interface LoadListener {
        void onFinished(boolean retry);
    }
}
