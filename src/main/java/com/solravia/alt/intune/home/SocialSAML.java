/*
 * Signs a user in through a web login page chosen by the "samlType" extra, which selects one of
 * two forward URLs saved in PreferenceStore. When a finished page's URL contains "userName" and
 * its host matches the stored company URL, the text after "userName=" is Base64-decoded and sent
 * as a login request tagged 1. onProfileLoaded saves the session and loads the dashboard, which
 * sets menu flags and opens HomeActivity or AttendanceFragment depending on the stored form type.
 * Every error reply from the login request shows a dialog that restarts at CheckURLActivity.
 */
package com.solravia.alt.intune.home;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.profile.Profile;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

public class SocialSAML extends AppCompatActivity implements AppUpdateController.AppUpdateListener{
    private ProgressDialog progressDialog;
    WebView webView;
    /**
     * Set to this activity in onCreate; the dashboard listener uses it for its PreferenceStore
     * flag writes.
     */
    Context context;

    private void loadDashboard() {
        new DashboardController().requestDashboard(SocialSAML.this, QueryBuilder.getInstance().getDashboardUrl(SocialSAML.this),
                QueryBuilder.getInstance().genarateDashboardQuery(SocialSAML.this, false, false, false, true),
                new DashboardController.DashboardListener() {
                    @Override
                    public void onDashboardLoaded(int tag, String statusCode, DashboardDataResponse dashboardDataResponse) {
                        // Top-level "AttendanceFragment" turns on the org-chart filter, plus
                        // punching when a "PunchInOutFragment" child has "ALLOW".
                        // "DirectoryFragment" turns on the survey flag. The flags are only set,
                        // never cleared.
                        for(int i=0;i<dashboardDataResponse.menuList.size();i++){
                            if(dashboardDataResponse.menuList.get(i).fragmentClass!=null && dashboardDataResponse.menuList.get(i).fragmentClass.equalsIgnoreCase("AttendanceFragment") ){
                                PreferenceStore.setOrgChartFilter(context,true);
                                if( dashboardDataResponse.menuList.get(i).childrenMenu!=null){
                                    for(int j=0;j<dashboardDataResponse.menuList.get(i).childrenMenu.size();j++){
                                        if(dashboardDataResponse.menuList.get(i).childrenMenu.get(j).fragmentClass!=null &&  dashboardDataResponse.menuList.get(i).childrenMenu.get(j).fragmentClass.equalsIgnoreCase("PunchInOutFragment") && dashboardDataResponse.menuList.get(i).childrenMenu.get(j).permission.equalsIgnoreCase("ALLOW")){
                                            PreferenceStore.setToPunch(context,true);
                                            AppLogger.log("","","Punched allowed in attendnce");
                                        }
                                    }
                                }
                            }
                            if(dashboardDataResponse.menuList.get(i).fragmentClass!=null  && dashboardDataResponse.menuList.get(i).fragmentClass.equalsIgnoreCase("DirectoryFragment")){
                                PreferenceStore.setSurvey(context,true);
                                AppLogger.log("","",">>"+PreferenceStore.isSurvey(context));
                            }
                        }

                        // An empty form type opens HomeActivity and "Attendance" (any case) opens
                        // AttendanceFragment; any other value also opens HomeActivity. This screen
                        // then finishes, so Back does not return to the login page.
                        if(TextUtils.isEmpty(PreferenceStore.getFormType(SocialSAML.this))){
                            startActivity(new Intent(SocialSAML.this, HomeActivity.class));
                        }else if(PreferenceStore.getFormType(SocialSAML.this).equalsIgnoreCase("Attendance")){
                            startActivity(new Intent(SocialSAML.this, AttendanceFragment.class));
                        }else {
                            startActivity(new Intent(SocialSAML.this, HomeActivity.class));
                        }
                        SocialSAML.this.finish();
                    }
                    @Override
                    public void onError(String errorMsg, int tag, BaseController.ErrorCode errorCode) {
                        if (errorMsg != null) {
                            AppUtils2.showToast(SocialSAML.this, errorMsg);
                            AppLogger.log("", "", "error on dashboard data" + errorMsg);
                        }
                    }

                    @Override
                    public void onAppUpdateLoaded(int tag, AppUpdateData appUpdateData, String message) {
                        if (message != null && message.equalsIgnoreCase("true")) {
                            AppUtils2.showUpdateAppDialog(SocialSAML.this, appUpdateData.displayMessage, appUpdateData.buttonName);
                        }
                    }
                }, 5, true);
    }

    @Override
    public void onProfileLoaded(int tag, String message, Profile profile) {
        // Unlike the browser sign-in screen, this path records only the login source and does not
        // set a default server or the Octa-login flag.
        if (tag == 1 && profile!=null) {
            PreferenceStore.setLoginThrough(SocialSAML.this,"Google");
            PreferenceStore.setLogin(this, true);
            if (profile.authToken != null) {
                PreferenceStore.setAuth(this, profile.authToken);
            }
            if (profile.organizationId != null) {
                PreferenceStore.setOrganisationId(this, profile.organizationId);
            }
            if (profile.userId != null) {
                PreferenceStore.setUserId(this, profile.userId);
            }
            if (profile.profileImage != null) {
                PreferenceStore.setUserProfilePic(this, profile.profileImage);
            }
            PreferenceStore.saveUser(this, profile, profile.userName.trim());

            loadDashboard();

        }
    }

    @Override
    public void onAppUpdateLoaded(int tag, AppUpdateData appUpdateData, String message) {

    }

    @Override
    public void onError(String errorMsg, int tag, BaseController.ErrorCode errorCode) {
        // Every error, whatever its code or message, is shown as the disabled-login dialog.
        showLoginDisabledDialog();
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_saml);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(myToolbar);

        getSupportActionBar().setTitle("Login");
        context=this;
        progressDialog = new ProgressDialog(SocialSAML.this);
        webView = (WebView) findViewById(R.id.myWebView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Matching ignores case; any other samlType leaves url as "", and that empty string is
            // what gets loaded.
            String samlType=extras.getString("samlType").trim();
            String url="";
            if(samlType.equalsIgnoreCase("Google")){
                url= PreferenceStore.getGoogleForwardURL(this);
            }else if(samlType.equalsIgnoreCase("Facebook")){
                url= PreferenceStore.getFacebookForwardURL(this);
            }
            progressDialog.setMessage("Loading..Please wait.");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // The user-agent and JavaScript settings made here are overwritten by the ones set
            // after loadUrl below.
            webView.getSettings().setUserAgentString("user-agent-string");
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.clearFormData();
            webView.clearHistory();
            webView.loadUrl(url.trim());
            AppLogger.log("Load URL", "", "" + url.trim());
            // The SAML client is attached after loadUrl is called; it is the client that detects
            // the "userName" page and closes the progress dialog.
            webView.setWebViewClient(new SamlWebViewClient());
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
            webView.getSettings().setDomStorageEnabled(true);
        }else {
            AppUtils2.showToast(this, "Oops something went wrong");
        }
    }

    public void showLoginDisabledDialog(){


        final Dialog dialog = new Dialog(SocialSAML.this);

        // Reuses the update-app dialog layout, with its update button relabelled as "OK".
        dialog.setContentView(R.layout.custom_dialog_update_app);
        dialog.setTitle("Error");
        dialog.setCanceledOnTouchOutside(false);
        AltTextView message=(AltTextView)dialog.findViewById(R.id.message);
        message.setText("Oops! Your login is not enabled. Please contact your organization HR.");

        dialog.show();
        Button ok = (ALTButton) dialog.findViewById(R.id.btnUpdate);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SocialSAML.this, CheckURLActivity.class));
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // cannot return to the failed login.
                finishAffinity();
            }
        });

    }
    @Override
    public void onBackPressed() {
        // After the default back handling, the web history and all cookies are cleared so the next
        // visit starts a fresh login.
        super.onBackPressed();
        webView.clearHistory();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    private class SamlWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both conditions must hold: the URL contains "userName", and its host equals the
            // stored company URL, ignoring case. For example, "…?userName=X&y=1" splits into
            // "X&y=1", which keeps everything after the first "userName=", later parameters
            // included.
            if (url.contains("userName") && PreferenceStore.getCompanyUrl(SocialSAML.this).equalsIgnoreCase(Uri.parse(url).getHost())) {
                String userName = url.split("userName=")[1].trim();
                if (userName != null) {
                    AppLogger.log("", "", "User Name---------" + userName);
                    // Decodes with commons-codec Base64, and new String turns the bytes into text
                    // with the platform default charset.
                    byte[] data = org.apache.commons.codec.binary.Base64.decodeBase64(userName.getBytes());
                    String encoded = new String(data);
                    AppLogger.log("", "", "Final User Name---------" + encoded);
                    AppUpdateController requestHelper = new AppUpdateController();
                    requestHelper.fetch(SocialSAML.this, QueryBuilder.getInstance().buildSamlLoginUrl(SocialSAML.this), QueryBuilder.getInstance().generateSamlUrlQuery(SocialSAML.this, encoded, PreferenceStore.getCompanyUrl(SocialSAML.this)), SocialSAML.this, 1, true);
                    AppLogger.log("", "", "finished URLLLLLLLLLLL" + encoded);
                    // After the login request is sent, web history and cookies are cleared so the
                    // provider session is not reused.
                    webView.clearHistory();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                }
            }

            // The loading dialog is closed when any page finishes, not only the one carrying the
            // user name.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppLogger.log("", "", "finished URLLLLLLLLLLL" + url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogger.log("", "", "fetchhhhhhhhhhhhhhh" + url);
            // All navigations stay inside this WebView, so onPageFinished sees every redirect URL,
            // including the one with the user name.
            view.loadUrl(url);
            return true;
        }

    }
}
