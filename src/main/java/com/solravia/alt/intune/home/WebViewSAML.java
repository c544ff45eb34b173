/*
 * Runs a SAML login in a WebView and turns it into an app session. onCreate loads samlLogin.jsp on
 * the host passed in the intent. When a finished page on the stored company host carries a
 * userName parameter, the client Base64-decodes it and requests a profile through
 * AppUpdateController, with this activity as listener. A successful profile is saved to
 * PreferenceStore, then a dashboard request sets menu-based flags and opens the home or attendance
 * screen. A failed profile request shows a dialog that returns to the URL check screen.
 */
package com.solravia.alt.intune.home;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.SslWarningDialog;
import app.profile.Profile;

public class WebViewSAML extends AppCompatActivity implements AppUpdateController.AppUpdateListener {

    /**
     * webView and progressDialog are assigned only in onCreate when the intent has extras; the
     * other methods expect them to be set.
     */
    WebView webView;
    private ProgressDialog progressDialog;
    private Context context;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // History and all WebView cookies are cleared on leaving, so a later login does not start
        // inside the previous session.
        webView.clearHistory();
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saml_web_view);


        setSupportActionBar(findViewById(R.id.header));
        context = this;
        // The action bar is non-null here because the toolbar was installed just above.
        getSupportActionBar().setTitle("Login");
        AppController.getInstance().trackScreenView("WebSAMLScreen");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String samlHRMSURL = bundle.getString("samlHRMSURL");
            // The samlHRMSURL extra must be present; it is trimmed because it becomes the host
            // part of the login URL.
            samlHRMSURL = samlHRMSURL.trim();
            progressDialog = new ProgressDialog(this);
            webView = findViewById(R.id.myWebView);
            progressDialog.setMessage("Loading..Please wait.");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            webView.getSettings().setJavaScriptEnabled(true);

            webView.setBackgroundColor(0);
            webView.clearFormData();
            webView.clearHistory();
            // The login page is always the fixed samlLogin.jsp path on the given host, over HTTPS.
            webView.loadUrl("https://" + samlHRMSURL + "/samlLogin.jsp");
            AppLogger.log("", "SAMLURLLLLLLLLLLLLLLLLLLLLLLL", "https://" + samlHRMSURL + "/samlLogin.jsp");
            webView.setWebViewClient(new SamlWebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        // Every error from the profile request, whatever its code, is reported to the user as
        // login not enabled.
        showLoginDisabledDialog();
    }

    public void showLoginDisabledDialog() {
        final Dialog dialog = new Dialog(this);
        // Reuses the app-update dialog layout; its update button is relabelled OK below.
        dialog.setContentView(R.layout.custom_dialog_update_app);
        dialog.setTitle("Error");
        dialog.setCanceledOnTouchOutside(false);
        AltTextView text = dialog.findViewById(R.id.message);

        text.setText("Oops! Your login is not enabled. Please contact your organization HR.");


        dialog.show();

        // The cast assumes the btnUpdate view in that layout is an ALTButton.
        Button updateButton = (ALTButton) dialog.findViewById(R.id.btnUpdate);
        updateButton.setText("OK");
        // on click, go back to the URL check screen and close this task's activities
        updateButton.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WebViewSAML.this, CheckURLActivity.class));
                // finishAffinity closes this activity and those below it in the task, so Back
                // cannot return to the login flow.
                finishAffinity();
            }
        });
    }

    @Override
    public void onProfileLoaded(int status, String message, Profile data) {
        // Only status 1 with non-null data logs the user in; any other result leaves this screen
        // as it is.
        if (status == 1) {
            if (data != null) {
                // The login flag and method are always written; the optional fields below are
                // written only when non-null, so stored values stay otherwise.
                PreferenceStore.setLogin(this, true);
                PreferenceStore.setLoginThrough(this, "SAML");
                String authToken = data.authToken;
                if (authToken != null)
                    PreferenceStore.setAuth(this, authToken);

                String organizeId = data.organizationId;
                if (organizeId != null)
                    PreferenceStore.setOrganisationId(this, organizeId);

                String userId = data.userId;
                if (userId != null)
                    PreferenceStore.setUserId(this, userId);

                String proImgUrl = data.profileImage;
                if (proImgUrl != null)
                    PreferenceStore.setUserProfilePic(this, proImgUrl);

                // userName must be non-null here; its trimmed value is passed when saving the
                // user.
                PreferenceStore.saveUser(this, data, data.userName.trim());

                // Leaving this screen happens only through the dashboard response.
                loadDashboard();

            }
        }
    }

    @Override
    public void onAppUpdateLoaded(int status, AppUpdateData data, String message) {

    }

    private class SamlWebViewClient extends WebViewClient {
        /**
         * Makes the profile request run at most once for this client, even if later pages also
         * carry userName.
         */
        boolean pageLoaded = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Appending the marker gives the substring below a fixed end, even when userName is
            // the last parameter. For example, "...userName=XYZ" becomes
            // "...userName=XYZ&mobileView=true", which yields "XYZ".
            url += "&mobileView=true";

            // All three must hold: the URL has userName, no request has been sent yet, and its
            // host equals the stored company URL, ignoring case.
            if (url.contains("userName") && !pageLoaded && PreferenceStore.getCompanyUrl(getApplicationContext()).equalsIgnoreCase(Uri.parse(url).getHost())) {
                // Takes the text after the first "userName=", and the next line cuts it at
                // "&mobile".
                String splitUrl[] = url.split("userName=");
                String username = splitUrl[1].trim();
                String secUserName = username.substring(0, username.indexOf("&mobile"));

                if (secUserName != null) {
                    // Decoded with Apache Commons Codec Base64, then turned into a String using
                    // the platform default charset.
                    final byte[] decode = org.apache.commons.codec.binary.Base64.decodeBase64(secUserName.getBytes());
                    String uName = new String(decode);
                    // Request code 1, with this activity as listener, so the result arrives in
                    // onProfileLoaded or onError.
                    new AppUpdateController().fetch(WebViewSAML.this, QueryBuilder.getInstance().buildSamlLoginUrl(getApplicationContext()), QueryBuilder.getInstance().generateSamlUrlQuery(getApplicationContext(), uName, PreferenceStore.getCompanyUrl(getApplicationContext())), WebViewSAML.this, 1, false);
                    webView.clearHistory();
                    // Cookies are cleared as soon as the user name is handed off.
                    CookieManager.getInstance().removeAllCookie();
                    pageLoaded = true;
                }
            }
            // The loading dialog shown in onCreate closes after the first finished page, whether
            // or not a login was detected.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Whether to proceed or cancel is left to SslWarningDialog, which receives the
            // handler.
            SslWarningDialog sslWarningDialog = new SslWarningDialog(handler, WebViewSAML.this);
            sslWarningDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogger.log("", "", "fetchhhhhhhhhhhhhhh" + url);
            // Returning true after loading here keeps every navigation inside this WebView instead
            // of handing links to other apps.
            view.loadUrl(url);
            return true;
        }
    }

    private void loadDashboard(){
        DashboardController dashboardController = new DashboardController();
        dashboardController.requestDashboard(this, QueryBuilder.getInstance().getDashboardUrl(this),
                QueryBuilder.getInstance().genarateDashboardQuery(this, false, false, false,true),
                new DashboardController.DashboardListener() {
                    @Override
                    public void onDashboardLoaded(int code, String message, DashboardDataResponse data) {
                        // data and data.menuList must be non-null; each entry is checked for the
                        // attendance and directory screens.
                        for (int i = 0; i < data.menuList.size(); i++) {

                            if (data.menuList.get(i).fragmentClass != null) {
                                if (data.menuList.get(i).fragmentClass.equalsIgnoreCase("AttendanceFragment")) {

                                    // An AttendanceFragment entry turns on the org-chart filter,
                                    // and a PunchInOutFragment child with permission ALLOW also
                                    // enables punching.
                                    PreferenceStore.setOrgChartFilter(context, true);

                                    if (data.menuList.get(i).childrenMenu != null) {
                                        for (int j = 0; j <data.menuList.get(i).childrenMenu.size(); j++) {
                                            if (data.menuList.get(i).childrenMenu.get(j).fragmentClass != null &&
                                                    data.menuList.get(i).childrenMenu.get(j).fragmentClass.equalsIgnoreCase("PunchInOutFragment") && data.menuList.get(i).childrenMenu.get(j).permission.equalsIgnoreCase("ALLOW")){
                                                PreferenceStore.setToPunch(context,true);
                                                AppLogger.log("", "", "Punched allowed in attendnce");
                                            }
                                        }
                                    }
                                }
                            }
                            if (data.menuList.get(i).fragmentClass != null) {
                                if (data.menuList.get(i).fragmentClass.equalsIgnoreCase("DirectoryFragment")) {
                                    // A DirectoryFragment entry sets the survey flag.
                                    PreferenceStore.setSurvey(context,true);
                                    AppLogger.log("", "",  ">>" +PreferenceStore.isSurvey(context));                                }
                            }
                        }
                        // A missing or empty form type opens home, "Attendance" opens the
                        // attendance screen, and any other value opens home. This activity
                        // finishes in all three cases.
                        if (TextUtils.isEmpty(PreferenceStore.getFormType(WebViewSAML.this))){
                            AppUtils2.openHomeScreen(WebViewSAML.this);
                        } else if (PreferenceStore.getFormType(WebViewSAML.this).equalsIgnoreCase("Attendance")) {
                            startActivity(new Intent(WebViewSAML.this, AttendanceFragment.class));
                        } else
                            AppUtils2.openHomeScreen(WebViewSAML.this);
                        finish();
                    }

                    @Override
                    public void onError(String errorText, int errorCode, BaseController.ErrorCode message) {
                        // Dashboard errors are only shown as a toast, and the user stays on this
                        // screen.
                        if (errorText != null) {
                            AppUtils2.showToast(WebViewSAML.this, errorText);
                            AppLogger.log("", "", "error on dashboard data" + errorText);
                        }
                    }

                    @Override
                    public void onAppUpdateLoaded(int status, AppUpdateData data, String message) {
                        if (message != null) {
                            // The update dialog appears only when message equals "true", ignoring
                            // case.
                            if (message.equalsIgnoreCase("true")) {
                                AppUtils2.showUpdateAppDialog(WebViewSAML.this, data.displayMessage, data.buttonName);
                            }
                        }
                    }
                }, 5,true);
    }
}
