/*
 * Signs the user in through a web login page and turns the result into a stored session before
 * opening HomeActivity. onCreate picks an organization id from the stored company URL, saves it
 * and adds it to the login URL. The exchange is sent with request id 1, and onProfileLoaded acts
 * only on that id, saving auth token, ids and profile, then clearing the WebView's cache, history
 * and cookies. onError clears the same WebView state and shows the message as a warning dialog or
 * a toast.
 */
package com.solravia.alt.intune.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.SslWarningDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the Okta login page in a WebView, receives the idToken through a JavaScript alert, and
 * exchanges it through AppUpdateController.
 */
public class OctaLogin extends AppCompatActivity implements AppUpdateController.AppUpdateListener {

    final static String TAG = OctaLogin.class.getSimpleName();
    private WebView webView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_octa_login);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        progressDialog = new ProgressDialog(this);
        webView = findViewById(R.id.webViewTest);
        progressDialog.setMessage("Loading..Please wait.");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("Finshed URL", url);
            }


            // The page load stays paused until SslWarningDialog calls proceed or cancel on the
            // handler it is given.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                SslWarningDialog dialog = new SslWarningDialog(handler, OctaLogin.this);
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, including redirects, stays in this WebView instead of going to
                // an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts from any other scheme, host or port are confirmed and ignored, so only
                // the login page can start the token exchange.
                if (!isLoginOrigin(url)) {
                    result.confirm();
                    return true;
                }
                JSONObject jsonObject = null;
                try {
                    // A message that is not JSON throws here, so no request is made, but the alert
                    // is still confirmed below.
                    jsonObject = new JSONObject(message);
                    String idToken = jsonObject.optString("idToken");
                    AppUpdateController octaLoginTask = new AppUpdateController();
                    // Request id 1 is the value onProfileLoaded checks for.
                    octaLoginTask.fetch(OctaLogin.this, QueryBuilder.getInstance().buildOctaLoginUrl(OctaLogin.this),
                           QueryBuilder.getInstance().buildLoginOctaJson(OctaLogin.this,idToken.trim(),PreferenceStore.getCompanyUrl(OctaLogin.this)), OctaLogin.this,1,true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The alert has to be confirmed so the page's script continues past it.
                result.confirm();
                return true;
            }
        });

        // The id is chosen by comparing the stored company URL, ignoring case, against one host;
        // it is saved before loading, and a later profile may overwrite it.
        String organizationId = "325";
        if(PreferenceStore.getCompanyUrl(this).equalsIgnoreCase("uat.portal.example"))
        {
            organizationId = "325";
            PreferenceStore.setOrganisationId(this,"325");
        }else
        {
            organizationId = "290";
            PreferenceStore.setOrganisationId(this,"290");
        }
        // loginUrl is concatenated directly, so it has to end where a query parameter can start.
        webView.loadUrl(ServiceUrls.loginUrl+"organizationId="+organizationId+"&idp=Okta");

        // The spinner goes away after a fixed 2.5 seconds, not when the page finishes loading; the
        // isShowing check skips a dialog already closed.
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
    public void onError(String message, int requestId, BaseController.ErrorCode error) {
        // A null message changes nothing. A message containing "Note:" is shown without that
        // prefix, so "Note: account locked" becomes " account locked" in a warning dialog.
        if (message != null) {
            webView.clearCache(true);
            webView.clearHistory();
            clearCookies(this);
            if (message.contains("Note:")) {
                CommonDialog2 commonDialog2 = new CommonDialog2(this,message.replace("Note:", ""), "Warning", true);
                commonDialog2.show();
            } else {
                AppUtils2.showToast(this,message);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history; at its start the activity finishes and the key still
        // goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onProfileLoaded(int requestId, String message, Profile profile) {
        // Only the login exchange (request id 1) is handled, and a null profile leaves the user on
        // this screen.
        if (requestId == 1) {
            if (profile != null) {

                PreferenceStore.setLogin(OctaLogin.this, true);
                PreferenceStore.setLoginThrough(OctaLogin.this, "SAML");
                PreferenceStore.setDefaultServer(OctaLogin.this, "LDAP");
                PreferenceStore.setOctaLogin(OctaLogin.this,true);

                if (profile.authToken != null) {
                    PreferenceStore.setAuth(OctaLogin.this, profile.authToken);
                }

                if (profile.organizationId != null) {
                    PreferenceStore.setOrganisationId(OctaLogin.this, profile.organizationId);
                }

                if (profile.userId != null) {
                    PreferenceStore.setUserId(OctaLogin.this, profile.userId);
                }

                if(profile.profileImage != null) {
                    PreferenceStore.setUserProfilePic(OctaLogin.this, profile.profileImage);
                }

                // userName is trimmed without a null check, unlike the fields above, so the
                // profile must carry it.
                PreferenceStore.saveUser(OctaLogin.this,profile,profile.userName.trim());

                // Clearing web state means the next visit to the login page starts with no session
                // left from this one.
                webView.clearCache(true);
                webView.clearHistory();
                clearCookies(this);
                Intent mainScreenIntent = new Intent(OctaLogin.this, HomeActivity.class);
                startActivity(mainScreenIntent);
                finish();
            }
        }
    }

    @Override
    public void onAppUpdateLoaded(int requestId, AppUpdateData appUpdateData, String displayUpdate) {

        // The dialog shows only when displayUpdate equals "true", ignoring case.
        if (displayUpdate != null && displayUpdate.equalsIgnoreCase("true")) {
            AppUtils2.showUpdateAppDialog(this,appUpdateData.displayMessage,appUpdateData.buttonName);
        }
    }
    private static boolean isLoginOrigin(String url) {
        if (url == null || ServiceUrls.loginUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri login = Uri.parse(ServiceUrls.loginUrl);
        return login.getHost() != null && login.getHost().equalsIgnoreCase(page.getHost())
                && login.getScheme() != null && login.getScheme().equalsIgnoreCase(page.getScheme())
                && login.getPort() == page.getPort();
    }

    /**
     * API 22 and later clear and flush cookies through CookieManager, while older versions go
     * through CookieSyncManager.
     */
    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Log.d(TAG, "Using clearCookies code for API >=" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            Log.d(TAG, "Using clearCookies code for API <" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager=CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }
}
