/*
 * Launch screen that decides where the app opens and, when started with an auth token and company
 * URL, signs the user in by single sign-on first. Without both extras it waits 2500 ms and picks a
 * screen from stored login settings. With them it first makes sure an advertising ID is stored,
 * then resets preferences and sends the sign-on request with code 1; if that fails, it retries
 * once against the alternate login URL, and firstAttempt records which URL is in use. A loaded
 * profile leads to the user preference request (code 136), its success leads to the dashboard
 * request (code 5), and the dashboard result stores menu flags before routeToForm opens the screen
 * named by formType.
 */
package com.solravia.alt.intune.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.activities.CtcReimbFragment;
import com.solravia.alt.intune.activities.DirectoryFragment;
import com.solravia.alt.intune.activities.HelpDeskFragment;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.activities.InterviewFeedBackFragment;
import com.solravia.alt.intune.activities.LeaveFragment;
import com.solravia.alt.intune.activities.MaintenanceDailog;
import com.solravia.alt.intune.activities.PayrollFragment;
import com.solravia.alt.intune.activities.ReferralFragment;
import com.solravia.alt.intune.activities.TimesheetFragment;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.commonui.MyCustomTextView;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.leave2.Leave2Activity;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.DeviceIdentifier;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;
import app.profile.Profile;
import app.core.profile.UserInfo;
import app.core.profile.PreferenceController;
import app.core.ui.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashScreen extends FragmentActivity implements AppUpdateController.AppUpdateListener, PreferenceController.Callback2, DashboardController.DashboardListener {
    /**
     * Last user preference response, cast from the value passed to onSuccess.
     */
    private UserInfo configResponse;
    private Context appContext;
    /**
     * Read from the "formType" extra; routeToForm sends null or empty values to HomeActivity.
     */
    private String formType = "";
    /**
     * Both stay null when the launch intent has no extras, which sends loginWithCompany down the
     * stored-settings path.
     */
    private String authToken = null;
    private String companyUrl = null;
    /**
     * True while the primary login URL is in use; onError sets it false before the single retry,
     * and onProfileLoaded reads it to choose the base URL.
     */
    private boolean firstAttempt = true;

    /**
     * With either argument null, routes from saved preferences after a delay; otherwise resets
     * preferences for this company and starts the sign-on request, whose outcome arrives in
     * onProfileLoaded or onError with code 1.
     */
    private void loginWithCompany(String authToken, String companyURL) throws Exception {

        if (authToken == null || companyURL == null) {
            // The Handler is bound to the calling thread's looper; both callers run on the main
            // thread, so the routing runs there 2500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    String companyurl = PreferenceStore.getCompanyUrl(SplashScreen.this);
                    String DEFAULT_SERVER = PreferenceStore.getDefaultServer(SplashScreen.this);

                    // Checks run in order and the first match wins; a stored company URL with
                    // isOctaLogin false always goes to CheckURLActivity, so the server-type
                    // branches below are reached only when isOctaLogin is true.
                    if (PreferenceStore.isLogin(SplashScreen.this)) {
                        startActivity(new Intent(SplashScreen.this, HomeActivity.class));


                    } else if (companyurl != null && !PreferenceStore.isOctaLogin(SplashScreen.this)) {
                        startActivity(new Intent(SplashScreen.this, CheckURLActivity.class));


                    } else if (companyurl != null && !companyurl.equalsIgnoreCase("") && DEFAULT_SERVER == null) {
                        startActivity(new Intent(SplashScreen.this, LoginActivity.class));


                    } else if (companyurl != null && !companyurl.equalsIgnoreCase("") && DEFAULT_SERVER.equalsIgnoreCase("None")) {
                        startActivity(new Intent(SplashScreen.this, LoginActivity.class));

                    } else if (companyurl != null && !companyurl.equalsIgnoreCase("") && DEFAULT_SERVER.equalsIgnoreCase("LDAP")) {
                        // The stored company URL is passed as the SAML page address.
                        startActivity(new Intent(SplashScreen.this, WebViewSAML.class).putExtra("samlHRMSURL", companyurl));


                    } else if (companyurl != null && !companyurl.equalsIgnoreCase("") && DEFAULT_SERVER.equalsIgnoreCase("Google") && PreferenceStore.getGoogleForwardURL(SplashScreen.this) != null) {
                        startActivity(new Intent(SplashScreen.this, SocialSAML.class).putExtra("samlType", "Google"));

                    } else {
                        startActivity(new Intent(SplashScreen.this, CheckURLActivity.class));


                    }
                    // The splash screen closes whichever screen was started, so Back does not
                    // return to it.
                    finish();
                }
            }, 2500);
        }
        else {

            // The tutorial flag and advertising ID are read before clearing and written back
            // after, so they survive the reset while other settings, apart from login ones, are
            // dropped.
            boolean isShowTutorial = PreferenceStore.isShowTutorialNew(this);
            String id = PreferenceStore.getGoogleAdId(appContext);
            PreferenceStore.clearPreferencesKeepingLogin(this);
            PreferenceStore.setGoogleAdId(appContext, id);
            PreferenceStore.setShowTutorialNew(this, isShowTutorial);
            PreferenceStore.setCompanyUrl(this, companyURL);

            if (firstAttempt) {
                AppUpdateController appUpdateController = new AppUpdateController();
                // Request code 1 marks this as the sign-on call; the token is trimmed of
                // surrounding whitespace before being placed in the JSON body.
                appUpdateController.fetch(this, QueryBuilder.getInstance().getSsoLoginUrl(this),QueryBuilder.getInstance().buildLoginSSOJson(this,authToken.trim(),companyURL),this,1,true);
            }


        }
    }



    /**
     * Picks the target by substring match in a fixed order, so the first matching keyword wins;
     * for example "AttendanceRegularization" opens AttendanceFragment, and a value with no listed
     * keyword opens HomeActivity.
     */
    private void routeToForm() {
        if (formType == null || formType == "") {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            if (formType.contains("Leave")) {
                // Set from the user preference response in onSuccess, which runs before the
                // dashboard result calls this method.
                if (PreferenceStore.isNewLeaveFlowConfigured(this)) {
                    startActivity(new Intent(this, Leave2Activity.class).putExtra("title", "Leave"));
                    finish();
                } else {
                    startActivity(new Intent(this, LeaveFragment.class));
                    finish();
                }
            } else if (formType.contains("Attendance")) {
                startActivity(new Intent(this, AttendanceFragment.class).putExtra("formType", formType));
                finish();

            } else if (formType.contains("Timesheet")) {
                startActivity(new Intent(this, TimesheetFragment.class).putExtra("formType", formType));
                finish();

            } else if (formType.contains("EmployeeReferral")) {
                startActivity(new Intent(this, ReferralFragment.class).putExtra("formType", formType));
                finish();

            } else if (formType.contains("InterviewFeedback")) {
                if (PreferenceStore.isNewInterviewFeedbackConfigure(this)) {
                    startActivity(new Intent(this, InterviewFeedbackScreenNew.class).putExtra("title", "Interview Feedback"));
                    finish();
                } else {
                    startActivity(new Intent(this, InterviewFeedBackFragment.class).putExtra("formType", formType));
                    finish();
                }
            } else if (formType.contains("Payroll")) {
                startActivity(new Intent(this, PayrollFragment.class).putExtra("formType", formType));
                finish();

            } else if (formType.contains("Helpdesk")) {
                startActivity(new Intent(this, HelpDeskFragment.class).putExtra("formType", formType));
                finish();

            } else if (formType.contains("Directory")) {
                startActivity(new Intent(this, DirectoryFragment.class).putExtra("formType", formType));
                finish();

            } else if (formType.contains("CTC")) {
                startActivity(new Intent(this, CtcReimbFragment.class).putExtra("formType", formType));
                finish();
            } else {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        }
    }

    /**
     * Login starts only once an advertising ID is stored: immediately if one is already saved,
     * otherwise after the ID lookup emits a value.
     */
    private void ensureDeviceRegistered() {
        String id = PreferenceStore.getGoogleAdId(appContext);
        if (AppUtils.isNotBlank(id)) {
            AppLogger.log("Yahoo", "Device ID Already Saved  " + id);
            try {
                loginWithCompany(authToken, companyUrl);
            } catch (Exception e) {
            }
            return;
        }
        // The lookup runs on an IO thread and its result is delivered on the main thread, where it
        // is stored and login begins; if no value is emitted, login does not start.
        DeviceIdentifier.INSTANCE.getAdvertisingIdObservable(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String value) {
                super.onNext(value);
                PreferenceStore.setGoogleAdId(appContext, value);
                AppLogger.log("Yahoo", value);
                try {
                    loginWithCompany(authToken, companyUrl);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        appContext = this;
        // The push token is saved whenever the Firebase lookup succeeds, independently of the
        // login chain; passing the activity detaches the listener when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, (OnSuccessListener<InstanceIdResult>) instanceIdResult -> {
            PreferenceStore.setFcmTokenId(this, instanceIdResult.getToken());

        });
        MyCustomTextView textView = (MyCustomTextView) findViewById(R.id.title);
        // Types the title out one character every 100 ms.
        textView.setCharacterDelay(100);
        textView.animateText("Worklife");
        // Cleared on every launch and set true only after a profile loads in onProfileLoaded.
        PreferenceStore.setSsoActive(this, false);

        Uri data = getIntent().getData();
        if (data != null) {
            Log.e("url", data.toString());
        }
        // Extras come from the launching app; a missing key leaves the matching field null, and
        // packageNameClientApp is stored even when null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            authToken = bundle.getString("authToken");
            String authTokenUrl = bundle.getString("authTokenUrl");
            companyUrl = getIntent().getStringExtra("companyURL");
            formType = bundle.getString("formType");
            String packageNameClientApp = bundle.getString("packageNameClientApp");
            PreferenceStore.setPackageNameClientApp(this, packageNameClientApp);
        }

        // Starts the chain: device ID, then login, then profile, preferences and dashboard.
        ensureDeviceRegistered();

    }

    @Override
    public void onError(String message, int responseFor, BaseController.ErrorCode errorCode) {
        // Maintenance errors open MaintenanceDailog with the server message, or the default
        // maintenance text when the message is null.
        if (errorCode == BaseController.ErrorCode.NEW_MAINTAIN_ERROR) {
            if (message != null)
                startActivity(new Intent(this, MaintenanceDailog.class).putExtra("errorMessage", message));
            else startActivity(new Intent(this, MaintenanceDailog.class).putExtra("errorMessage", getText(R.string.new_maintenance_msg)));
        }
        else if (message != null) {
            // Messages marked "Note:" are shown as a warning dialog with that marker removed, and
            // the screen stays open.
            if (message.contains("Note:")) {
                new CommonDialog2(this, message.replace("Note:", ""), "Warning", true).show();
            } else {
                // Only a failed sign-on request (code 1) on the primary URL is retried; other
                // failures, or a failure on the retry, show a toast and close the screen.
                if (firstAttempt && responseFor == 1) {
                    // First login attempt failed: retry once against the second data centre
                    firstAttempt = false;
                    // Token and company URL are read again from the launch extras for the retry
                    // request.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        authToken = bundle.getString("authToken");
                        String authTokenUrl = bundle.getString("authTokenUrl");
                        companyUrl = getIntent().getStringExtra("companyURL");
                    }
                    AppUpdateController appUpdateController=new AppUpdateController();
                    appUpdateController.fetch(this, QueryBuilder.getInstance().getSsoLoginUrlDc2(this),QueryBuilder.getInstance().buildLoginSSOJson(this,authToken,companyUrl),this,1,true);
                  } else {
                    // Reset so a later launch starts again from the primary URL.
                    firstAttempt = true;
                    AppUtils2.showToast(this, message);
                    finish();
                }
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
     }


    /**
     * The flags clear the existing task, so the splash screen becomes the only activity and the
     * login chain runs afresh.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Acts only on the sign-on response (code 1) with a profile; the base URL is the primary one
     * if the first attempt succeeded and the alternate one if the retry did.
     */
    @Override
    public void onProfileLoaded(int responseFor, String message, Profile profile) {

        if (responseFor == 1) {
            if (profile != null) {

                if (firstAttempt) {
                    PreferenceStore.setBaseURL(this, "https://mobile.hrportal.example");
                } else {
                    PreferenceStore.setBaseURL(this, "https://mobiledc2.hrportal.example");
                }
                // Runs after the base URL is saved so the service URLs are rebuilt from the new
                // base.
                ServiceUrls.refreshUrls(this);
                PreferenceStore.setLogin(this, true);
                PreferenceStore.setSsoActive(this, true);
                // Optional profile fields are saved only when present; messenger is only ever
                // switched on here, never off.
                if (profile.authToken != null)
                PreferenceStore.setAuth(this, profile.authToken);
                if (profile.refreshToken != null)
                PreferenceStore.setNormalRefLogin(this, profile.refreshToken);
                if (profile.organizationId != null)
                PreferenceStore.setOrganisationId(this, profile.organizationId);
                if (profile.userId != null)
                PreferenceStore.setUserId(this, profile.userId);
                if (profile.messengerEnabled)
                PreferenceStore.setMessengerEnabled(this, true);
                if (profile.profileImage != null)
                PreferenceStore.setUserProfilePic(this, profile.profileImage);
                // The user name is trimmed, so the profile must carry a non-null userName.
                PreferenceStore.saveUser(this, profile, profile.userName.trim());


                PreferenceController userPreferenceController = new PreferenceController();
                // Code 136 marks the preference request; its success arrives in onSuccess, which
                // continues to the dashboard.
                userPreferenceController.sendRequest(this, QueryBuilder.getInstance().getUserPreferenceUrl(this),QueryBuilder.getInstance().buildUserPreferenceJson(this),this,136,true);

             }

         }

    }

    /**
     * Stores tenant and employee IDs when present, derives feature flags from the menu list, and
     * then routes; menuList must be non-null.
     */
    @Override
    public void onDashboardLoaded(int responseFor,String message, DashboardDataResponse dashboardData) {
        if (dashboardData.tenantID != null)
            PreferenceStore.setTenantID(appContext, dashboardData.tenantID);
        if (dashboardData.employeeID != null)
            PreferenceStore.setEmploeeID(appContext, dashboardData.employeeID);

        boolean isOrgChart=false;
        // In each top-level menu item, an AttendanceFragment entry enables punching when a child
        // PunchInOutFragment has permission "ALLOW", and it also sets isOrgChart.
        for (int i = 0; i < dashboardData.menuList.size(); i++) {
            if (dashboardData.menuList.get(i).fragmentClass != null)
                if (dashboardData.menuList.get(i).fragmentClass.equalsIgnoreCase("AttendanceFragment")) {

                    if (dashboardData.menuList.get(i).childrenMenu != null) {
                        for (int j = 0; j < dashboardData.menuList.get(i).childrenMenu.size(); j++) {
                            if (dashboardData.menuList.get(i).childrenMenu.get(j).fragmentClass != null)
                                if (dashboardData.menuList.get(i).childrenMenu.get(j).fragmentClass.equalsIgnoreCase("PunchInOutFragment")) {
                                    if (dashboardData.menuList.get(i).childrenMenu.get(j).permission.equalsIgnoreCase("ALLOW")) {
                                        PreferenceStore.setToPunch(appContext, true);
                                        AppLogger.log("", "", "Punched allowed in attendnce");
                                    }
                                }
                        }
                    }
                    isOrgChart = true;
                }
            // A DirectoryFragment entry switches the survey flag on; this method never switches it
            // off.
            if (dashboardData.menuList.get(i).fragmentClass != null)
                if (dashboardData.menuList.get(i).fragmentClass.equalsIgnoreCase("DirectoryFragment")) {

                    PreferenceStore.setSurvey(appContext,true);
                    AppLogger.log("", "", ">>" + PreferenceStore.isSurvey(appContext));
                }
        }
        // Written in both cases, so a true value stored earlier is cleared when no
        // AttendanceFragment entry is present.
        if (isOrgChart) {
            PreferenceStore.setOrgChartFilter(appContext, true);
        } else {
            PreferenceStore.setOrgChartFilter(appContext, false);
        }
        // Routing happens last so the target screen sees the flags stored above.
        routeToForm();
    }

    /**
     * Nothing is done with update data on this screen.
     */
    @Override
    public void onAppUpdateLoaded(int responseFor, AppUpdateData appUpdateData, String message) {

    }

    /**
     * Saves the preferred bundle ID and name and the two new-flow flags, then requests the
     * dashboard.
     */
    @Override
    public void onSuccess(int responseFor, String message, Object value) {
        configResponse = (UserInfo) value;

        if (configResponse.userPreference != null)
            PreferenceStore.setBundleId(appContext, String.valueOf(configResponse.userPreference.bundleId));

        if (configResponse.bundleList != null && configResponse.userPreference != null) {
            for (int loop = 0; loop < configResponse.bundleList.size(); loop++) {

                // Each list entry's string bundleId is parsed as an int and compared; for example,
                // preference bundleId 3 with list IDs "1" and "3" stores the second entry's name,
                // and the last match wins if several are equal.
                if (configResponse.userPreference.bundleId
                        == Integer.parseInt(configResponse.bundleList.get(loop).bundleId))
                    PreferenceStore.setBundleName(appContext, configResponse.bundleList.get(loop).name);
            }
        }
        // Stored before the dashboard request so routeToForm can choose between old and new Leave
        // and Interview Feedback screens.
        PreferenceStore.setNewInterviewFeedbackConfigure(this, configResponse.newInterviewFeedbackConfigured);
        PreferenceStore.setNewLeaveFlowConfigured(this, configResponse.newLeaveFlowConfigured);



        DashboardController dashboardController = new DashboardController();
        // Code 5 marks the dashboard request, whose result arrives in onDashboardLoaded.
        dashboardController.requestDashboard(this, QueryBuilder.getInstance().getDashboardUrl(appContext),QueryBuilder.getInstance().genarateDashboardQuery(appContext,true,true,true,true),this, 5,true);
    }
}
