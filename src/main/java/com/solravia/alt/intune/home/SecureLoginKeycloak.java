/*
 * Runs a browser sign-in in a WebView for the identity provider named by the "idpName" extra, and
 * turns the page's JavaScript alert into an app login. onJsAlert parses the alert text as JSON,
 * saves the refresh token and posts the access token to the login endpoint with tag 1.
 * onProfileLoaded stores the session in PreferenceStore, clears the WebView cache, history and
 * cookies, and then requests the dashboard. The dashboard reply sets feature flags from the menu
 * list before the home screen opens. Errors other than maintenance also clear the web state, so
 * the next attempt starts a fresh sign-in.
 */
package com.solravia.alt.intune.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.profile.Profile;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.MaintenanceDailog;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.SslWarningDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureLoginKeycloak extends AppCompatActivity implements AppUpdateController.AppUpdateListener {
    /**
     * Used only as the log tag in clearCookies.
     */
    static final String TAG = OctaLogin.class.getSimpleName();

    private WebView webView;
    /**
     * Stays null when the intent has no "idpName" extra, and string concatenation then puts
     * "idp=null" into the login URL.
     */
    private String idpName;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_octa_login);
        if(getIntent()!=null && getIntent().getStringExtra("idpName")!=null){
            idpName=getIntent().getStringExtra("idpName");
        }
        // Replaces this thread's StrictMode policy with one that permits everything, so no
        // StrictMode check raises a violation on the main thread after this point.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        progressDialog=new ProgressDialog(SecureLoginKeycloak.this);

        webView = (WebView) findViewById(R.id.webViewTest);
        progressDialog.setMessage("Loading..Please wait.");
        progressDialog.setCanceledOnTouchOutside(false);
        // This dialog is closed by the 2500 ms timer at the end of onCreate, not when the page
        // finishes loading.
        progressDialog.show();
        webView.getSettings();
        // JavaScript must stay enabled because the sign-in page hands back its tokens through
        // alert(), which onJsAlert intercepts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("Finshed URL",url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SslErrorHandler is passed to SslWarningDialog, so whether the load continues
                // depends on that dialog.
                new SslWarningDialog(handler,SecureLoginKeycloak.this).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, including redirects from the identity provider, is loaded in
                // this same WebView rather than in an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                try {

                    // The alert text must be a JSON object. If it is not, the JSONException is
                    // only printed and no login request is sent. optString returns "" for a
                    // missing key, so the trim below never meets null.
                    JSONObject profileJobj = new JSONObject(message);
                    String accessToken = profileJobj.optString("accessToken");
                    String refreshToken=profileJobj.optString("refreshToken");
                    // The refresh token is stored before the login call, so it is saved even if
                    // that call later fails.
                    PreferenceStore.setRefreshToken(SecureLoginKeycloak.this,refreshToken);
                    AppUpdateController requestHelper = new AppUpdateController();
                    // Tag 1 is the only tag that onProfileLoaded acts on, and the access token
                    // travels with the stored company URL.
                    requestHelper.fetch(SecureLoginKeycloak.this, QueryBuilder.getInstance().buildOctaLoginUrl(SecureLoginKeycloak.this),
                                QueryBuilder.getInstance().buildLoginOctaJson(SecureLoginKeycloak.this, accessToken.trim(), PreferenceStore.getCompanyUrl(SecureLoginKeycloak.this)),
                                SecureLoginKeycloak.this, 1, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Confirms the alert so the page's script continues; returning true stops the
                // WebView from showing its own alert dialog.
                result.confirm();
                return true;
            }
        });
        // For example, idpName "abc" and organisation id "42" give ServiceUrls.loginUrl followed
        // by "idp=abc&organizationId=42".
        webView.loadUrl(ServiceUrls.loginUrl + "idp="+idpName+"&organizationId="+PreferenceStore.getOrganisationId(this));

        // Closes the loading dialog 2.5 seconds after onCreate, whatever state the page is in, and
        // only if the dialog is still showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, 2500);
    }

    @Override
    public void onError(String errorMsg, int tag, BaseController.ErrorCode errorCode) {
        // A maintenance error opens MaintenanceDailog with the server message, or with the default
        // maintenance string when the message is null.
        if (errorCode == BaseController.ErrorCode.NEW_MAINTAIN_ERROR) {
            if (errorMsg != null) {
                startActivity(new Intent(this, MaintenanceDailog.class).putExtra("errorMessage", errorMsg));
            } else {
                startActivity(new Intent(this, MaintenanceDailog.class).putExtra("errorMessage", getText(R.string.new_maintenance_msg)));
            }
        } else {
            // Other errors wipe the cache, history and cookies so that a retry cannot reuse the
            // previous identity-provider session.
            webView.clearCache(true);
            webView.clearHistory();
            clearCookies(this);
            if (errorMsg != null) {
                if (errorMsg.contains("Note:")) {
                    new CommonDialog2(this, errorMsg.replace("Note:", ""), "Warning", true).show();
                } else {
                    AppUtils2.showToast(this, errorMsg);
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Otherwise close this screen on Back and pass the key on to the default handling
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no web history left, Back finishes the screen and still passes the key to the
            // default handling.
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAppUpdateLoaded(int tag, AppUpdateData appUpdateData, String message) {
        // The update dialog appears only when message equals "true", ignoring case; other values,
        // including null, are ignored.
        if (message != null && message.equalsIgnoreCase("true")) {
            webView.clearCache(true);
            webView.clearHistory();
            clearCookies(this);
            AppUtils2.showUpdateAppDialog(this, appUpdateData.displayMessage, appUpdateData.buttonName);
        }
    }

    /**
     * Dashboard request tagged 5; its reply sets the menu-based flags in PreferenceStore that the
     * home screen reads later.
     */
    private void fetchDashboardData() {
        new DashboardController().requestDashboard(this, QueryBuilder.getInstance().getDashboardUrl(this),
                QueryBuilder.getInstance().genarateDashboardQuery(this, false, false, false, true),
                new DashboardController.DashboardListener() {
                    @Override
                    public void onDashboardLoaded(int tag, String statusCode, DashboardDataResponse dashboardDataResponse) {

                        // An "AttendanceFragment" entry turns on the org-chart filter and enables
                        // punching if one of its children is "PunchInOutFragment" with permission
                        // "ALLOW". A "DirectoryFragment" entry turns on the survey flag. These
                        // flags are only ever set to true here and are never reset.
                        for(int i=0;i<dashboardDataResponse.menuList.size();i++){
                            if(dashboardDataResponse.menuList.get(i).fragmentClass!=null && dashboardDataResponse.menuList.get(i).fragmentClass.equalsIgnoreCase("AttendanceFragment") ){
                                PreferenceStore.setOrgChartFilter(SecureLoginKeycloak.this,true);
                                if( dashboardDataResponse.menuList.get(i).childrenMenu!=null){
                                    for(int j=0;j<dashboardDataResponse.menuList.get(i).childrenMenu.size();j++){
                                        if(dashboardDataResponse.menuList.get(i).childrenMenu.get(j).fragmentClass!=null &&  dashboardDataResponse.menuList.get(i).childrenMenu.get(j).fragmentClass.equalsIgnoreCase("PunchInOutFragment") && dashboardDataResponse.menuList.get(i).childrenMenu.get(j).permission.equalsIgnoreCase("ALLOW")){
                                            PreferenceStore.setToPunch(SecureLoginKeycloak.this,true);
                                            AppLogger.log("","","Punched allowed in attendnce");
                                        }
                                    }
                                }
                            }
                            if(dashboardDataResponse.menuList.get(i).fragmentClass!=null  && dashboardDataResponse.menuList.get(i).fragmentClass.equalsIgnoreCase("DirectoryFragment")){
                                PreferenceStore.setSurvey(SecureLoginKeycloak.this,true);
                                AppLogger.log("","",">>"+PreferenceStore.isSurvey(SecureLoginKeycloak.this));
                            }
                        }
                        // Opens the home screen after the scan, whatever flags were set.
                        AppUtils2.openHomeScreen(SecureLoginKeycloak.this);

                    }

                    @Override
                    public void onError(String errorMsg, int tag, BaseController.ErrorCode errorCode) {
                        // Dashboard errors with a null message are ignored, and the user stays on
                        // this screen.
                        if (errorMsg != null) {
                            AppUtils2.showToast(SecureLoginKeycloak.this, errorMsg);
                            AppLogger.log("", "", "error on dashboard data" + errorMsg);
                        }
                    }

                    @Override
                    public void onAppUpdateLoaded(int tag, AppUpdateData appUpdateData, String message) {
                        if (message != null && message.equalsIgnoreCase("true")) {
                            AppUtils2.showUpdateAppDialog(SecureLoginKeycloak.this, appUpdateData.displayMessage, appUpdateData.buttonName);

                        }
                    }
                }, 5, true);
    }
    @Override
    public void onProfileLoaded(int tag, String message, Profile profile) {
        // Acts only on the tag-1 login reply with a non-null profile. It marks the user as logged
        // in through "SAML" with default server "LDAP" and sets the Octa-login flag. Each optional
        // field is stored only when present.
        if (tag == 1 && profile != null) {
            PreferenceStore.setLogin(this, true);
            PreferenceStore.setLoginThrough(this, "SAML");
            PreferenceStore.setDefaultServer(this,"LDAP");
            PreferenceStore.setOctaLogin(this, true);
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
            // The user record is stored under the trimmed userName.
            PreferenceStore.saveUser(this, profile, profile.userName.trim());
            // Web state is cleared before the dashboard is fetched, so signing in again later
            // starts at the provider page.
            webView.clearCache(true);
            webView.clearHistory();
            clearCookies(this);
            fetchDashboardData();
        }
    }

    /**
     * API 22 and above remove every cookie and flush to storage. Older APIs use CookieSyncManager,
     * starting a sync, removing all cookies and session cookies, and then syncing.
     */
    public static void clearCookies(Context context) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Log.d(TAG, "Using clearCookies code for API >=" + 22);
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                Log.d(TAG, "Using clearCookies code for API <" + 22);
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }

    }
}
