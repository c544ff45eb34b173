/*
 * Takes the company URL the user types, picks the server and sign-in screen to use, and saves the
 * result in PreferenceStore before moving on. Two literal hosts skip the network and go straight
 * to OctaLogin with a fixed base URL. Any other entry is checked through CheckUrlController, which
 * answers through onSuccess or onError on this activity. The primaryServer flag links those two
 * callbacks: the first check goes to the primary endpoint, a plain error flips the flag and
 * retries on the second endpoint, and onSuccess reads the flag to store the matching base URL.
 * onSuccess then records login options from CheckURLData and routes to WebViewSAML,
 * SecureLoginKeycloak or LoginActivity.
 */
package com.solravia.alt.intune.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.Tracker;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.MaintenanceDailog;
import com.solravia.alt.intune.activities.PrivacyPolicyActivity;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.homeModel.CheckURLData;
import com.solravia.alt.intune.modelClasses.homeModel.ResCheckUrl;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * Screen where the user enters the company URL before signing in.
 */
public class CheckURLActivity extends BaseActivity implements CheckUrlController.CheckUrlCallback {


    /**
     * The callbacks read this field again, both for the retry query and for the WebViewSAML extra,
     * so they use its text as it stands when the answer arrives, not when the button was tapped.
     */
    private ALTEditText urlEditText;
    /**
     * Cancelled in onDestroy when set and not already cancelled.
     */
    private Call<ResCheckUrl> checkUrlCall;
    /**
     * A new controller is made for each check and for the retry, so onDestroy only cancels the
     * most recent one.
     */
    private CheckUrlController checkUrlController;
    /**
     * True while the pending check targets the primary endpoint. onError sets it to false for the
     * single retry, and sets it back to true after the second failure so the next tap starts on
     * the primary endpoint again.
     */
    private boolean primaryServer = true;

    /**
     * Sets the layout and tracks the screen, finishes at once when the launch carries an EXIT
     * extra, and otherwise sends the screen hit and wires the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_domain_url);
        Tracker t = ((AppController) getApplication()).getDefaultTracker();
        AppController.getInstance().trackScreenView("CheckCompanyUrlScreen");
        t.setScreenName("CheckURLActivity");

        // finish() does not stop this method, so an EXIT launch returns right after it.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("EXIT", false)) {
                finish();
                return;
            }
        }
        // The hit is sent only after the EXIT check, so an EXIT launch names the screen on the
        // tracker but sends no hit.
        t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        setupViews();

    }

    @Override
    protected void onDestroy() {
        // Cancelling twice is avoided by checking isCanceled first.
        if (checkUrlCall != null && !checkUrlCall.isCanceled()) {
            checkUrlCall.cancel();
        }
        // The company-URL check goes through checkUrlController; its late answer must not reach a gone screen.
        if (checkUrlController != null) checkUrlController.cancelRequest(this);
        super.onDestroy();
    }

    private void setupViews() {

        AltTextView textViewPrivacyPolicy = findViewById(R.id.lower_strip_privacy_policy);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // after the activity is started.
        textViewPrivacyPolicy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent in = new Intent(CheckURLActivity.this, PrivacyPolicyActivity.class);
                startActivity(in);
                return false;
            }
        });

        AltTextView textViewCopyYear = findViewById(R.id.lower_strip_textView);
        // Appending "" turns the int year from the device calendar into a String.
        String yearStr = Calendar.getInstance().get(Calendar.YEAR) +
                "";
        textViewCopyYear.setText("\u00A9 " + yearStr + " Example Corp");

        urlEditText = (ALTEditText) findViewById(R.id.edtHrmsURL);

        Button mClickSignUP = findViewById(R.id.btnNext);
        TextView tvDontKnowDomain = findViewById(R.id.tvDontKnowDomain);
        Bundle bundle = getIntent().getExtras();

        // check if bundle not null
        if (bundle != null) {
            String name = bundle.getString("companyURL");       // store data in string name
            urlEditText.setText(name);
        }
        // This runs after the extra is applied, so a stored company URL wins over the extra. For
        // example, an extra of "a" and a stored value of "b" leave the field showing "b".
        if (PreferenceStore.getCompanyUrl(this) != null)
            urlEditText.setText(PreferenceStore.getCompanyUrl(this));
        // A stored login-through value equal to "Worklife" in any case skips this screen. finish()
        // does not stop setupViews, so the listeners below are still attached to a closing
        // activity.
        if ((PreferenceStore.getLoginThrough(this) != null) && PreferenceStore.getLoginThrough(this).equalsIgnoreCase("Worklife")) {

            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        mClickSignUP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank or whitespace-only input shows a toast and sends no request.
                if (urlEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    AppCompatActivity context;
                    context = CheckURLActivity.this;
                    AppUtils2.showToast(context, context.getResources().getString(R.string.empty_hrms_url));
                } else if (urlEditText.getText().toString().trim().equalsIgnoreCase("uat-re.hrportal.example"))
                {
                    // For this fixed host the check is skipped. The company URL and matching base
                    // URL are saved first, so that ServiceUrls.refreshUrls rebuilds the endpoints
                    // from the new host before OctaLogin opens.
                    PreferenceStore.setCompanyUrl(CheckURLActivity.this, urlEditText.getText().toString().trim());
                    String baseurl = "https://uat-mobile.hrportal.example";
                    PreferenceStore.setBaseURL(CheckURLActivity.this, baseurl);
                    ServiceUrls.refreshUrls(CheckURLActivity.this);
                    startActivity(new Intent(CheckURLActivity.this, OctaLogin.class).putExtra("samlHRMSURL", PreferenceStore.getCompanyUrl(CheckURLActivity.this)));
                    finish();
                } else if (urlEditText.getText().toString().trim().equalsIgnoreCase("re.hrportal.example"))
                {
                    // Same shortcut as the branch above, with the other fixed host pair.
                    PreferenceStore.setCompanyUrl(CheckURLActivity.this, urlEditText.getText().toString().trim());
                    String baseurl = "https://mobile.hrportal.example";
                    PreferenceStore.setBaseURL(CheckURLActivity.this, baseurl);
                    ServiceUrls.refreshUrls(CheckURLActivity.this);
                    startActivity(new Intent(CheckURLActivity.this, OctaLogin.class).putExtra("samlHRMSURL", PreferenceStore.getCompanyUrl(CheckURLActivity.this)));
                    finish();
                } else {
                    // Reset so every tap starts on the primary endpoint, even after an earlier
                    // failed pair of attempts.
                    primaryServer = true;
                    checkUrlController = new CheckUrlController();
                    // The request uses the primary check URL and a query built from the trimmed
                    // text. This activity is the callback, so the result comes back through
                    // onSuccess or onError.
                    checkUrlController.execute(CheckURLActivity.this, QueryBuilder.getInstance().getCheckHrmsUrl(CheckURLActivity.this), QueryBuilder.getInstance().generateLoginQuery(CheckURLActivity.this, urlEditText.getText().toString().trim()), CheckURLActivity.this, 42, true);
                }
            }

        });

        tvDontKnowDomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GetYourDomain.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Nothing happens when object is null, and the user stays on this screen.
     */
    @Override
    public void onSuccess(int requestCode, String message, Object object) {
        if (object != null) {
            // The tutorial flag and ad id are read before clearPreferencesKeepingLogin and written
            // back after it. Reading them after the clear would lose them.
            boolean isShowTutorial = PreferenceStore.isShowTutorialNew(CheckURLActivity.this);
            String googleAddId = PreferenceStore.getGoogleAdId(this);
            PreferenceStore.clearPreferencesKeepingLogin(this);
            PreferenceStore.setShowTutorialNew(CheckURLActivity.this, isShowTutorial);
            PreferenceStore.setGoogleAdId(this, googleAddId);
            // The base URL follows the endpoint that answered: true means the first request
            // succeeded, false means the retry on the second endpoint did.
            if (primaryServer) {
                String baseurl = "https://mobile.hrportal.example";
                PreferenceStore.setBaseURL(CheckURLActivity.this, baseurl);
            } else {
                String backupServerurl = "https://mobiledc2.hrportal.example";
                PreferenceStore.setBaseURL(CheckURLActivity.this, backupServerurl);
            }
            // Must come after setBaseURL so the rebuilt service URLs use the chosen host.
            ServiceUrls.refreshUrls(CheckURLActivity.this);
            // Assumes the controller delivers a CheckURLData. Any other type throws
            // ClassCastException here.
            CheckURLData data = (CheckURLData) object;
            PreferenceStore.setMessengerEnabled(this, data.messengerEnabled);

            // These three optional fields are written only when present. When a field is absent,
            // whatever the store holds after the clear stays.
            if (data.defaultServer != null) {
                PreferenceStore.setDefaultServer(this, data.defaultServer);
            }
            if (data.mobileSessionTimeout != null) {
                PreferenceStore.setMobileSessionTimeout(this, data.mobileSessionTimeout);
            }
            if (data.keycloakUrl != null) {
                PreferenceStore.setKeyclockAuthURL(this, data.keycloakUrl);
            }

            PreferenceStore.setForgotPasswordVisible(this, data.forgotPasswordVisible);
            PreferenceStore.setChangePasswordVisible(this, data.changePasswordVisible);
            // Concatenating with "" stores the id as text.
            PreferenceStore.setOrganisationId(this, data.organizationId + "");

            PreferenceStore.setLdapActive(this, data.ldapActive);
            PreferenceStore.setKeycloakActive(this, data.keycloakEnabled);
            // KeyclockOfficeActive is written on every path. It is true only when defaultServer is
            // "None", LDAP is inactive, keycloak is enabled, and the provider list is non-empty
            // but has no default entry.
            if (data.defaultServer != null && data.defaultServer.equalsIgnoreCase("None")) {
                if (!data.ldapActive && data.keycloakEnabled) {
                    if (data.identityProviders != null && data.identityProviders.size() > 0) {
                        String idpName = "";
                        boolean defaultIdp = false;
                        // If several providers are flagged as default, the last one in the list
                        // supplies idpName.
                        for (int i = 0; i < data.identityProviders.size(); i++) {
                            if (data.identityProviders.get(i).defaultIdp) {
                                idpName = data.identityProviders.get(i).name;
                                defaultIdp = true;
                            }
                        }
                        // Each provider's name and label are written in turn, so the store ends up
                        // holding the last provider's values.
                        for (int i = 0; i < data.identityProviders.size(); i++) {
                            PreferenceStore.setIdpName(CheckURLActivity.this, data.identityProviders.get(i).name);
                            PreferenceStore.setIdpLabel(CheckURLActivity.this, data.identityProviders.get(i).label);
                        }
                        // With a default provider, this opens SecureLoginKeycloak with its name
                        // and closes this task's activities. The return skips the social-login
                        // parsing and routing below.
                        if (defaultIdp) {
                            PreferenceStore.setCompanyUrl(CheckURLActivity.this, data.companyURL);
                            startActivity(new Intent(CheckURLActivity.this, SecureLoginKeycloak.class)
                                    .putExtra("samlHRMSURL", PreferenceStore.getCompanyUrl(CheckURLActivity.this))
                                    .putExtra("idpName", idpName)
                            );
                            finishAffinity();
                            // finishAffinity does not stop this method, so this write still
                            // happens before the return.
                            PreferenceStore.setKeyclockOfficeActive(this, false);
                            return;
                        } else {
                            PreferenceStore.setKeyclockOfficeActive(this, true);
                        }
                    } else {
                        PreferenceStore.setKeyclockOfficeActive(this, false);
                    }
                } else {
                    PreferenceStore.setKeyclockOfficeActive(this, false);
                }
            } else {
                PreferenceStore.setKeyclockOfficeActive(this, false);
            }


            // Social login entries are read only when defaultServer is "None" and the list is
            // non-empty.
            if (data.defaultServer != null && data.defaultServer.equalsIgnoreCase("None")) {
                if (data.loginServerList != null && data.loginServerList.size() > 0) {
                    List<String> socialLoginList = new ArrayList<>();
                    String googleScope = "", googleSessionId = "", googleRedirectUrl = "", googleClientId = "", googleAppID = "";
                    String facebookScope = "", facebookSessionId = "", facebookRedirectUrl = "", facebookClientId = "", facebookAppID = "";


                    // Every entry's socialAppType is added, whatever its value. Because
                    // equalsIgnoreCase is called on it below, it must be non-null.
                    for (int i = 0; i < data.loginServerList.size(); i++) {
                        socialLoginList.add(data.loginServerList.get(i).socialAppType);


                        // Tokens in the entry's forwardUrl are replaced by its fields. For
                        // example, "a=@@Scope@@" with accessLevel "email" becomes "a=email". A
                        // null field keeps the earlier value, "" at first, so its token is
                        // replaced with that.
                        if (data.loginServerList.get(i).socialAppType.equalsIgnoreCase("Google")) {
                            String forwardURl = data.loginServerList.get(i).forwardUrl;
                            if (data.loginServerList.get(i).accessLevel != null) {
                                googleScope = data.loginServerList.get(i).accessLevel;

                            }
                            if (data.loginServerList.get(i).sessionID != null) {
                                googleSessionId = data.loginServerList.get(i).sessionID;

                            }
                            if (data.loginServerList.get(i).redirectUrl != null) {
                                googleRedirectUrl = data.loginServerList.get(i).redirectUrl;

                            }
                            if (data.loginServerList.get(i).clientID != null) {
                                googleClientId = data.loginServerList.get(i).clientID;

                            }
                            if (data.loginServerList.get(i).appID != null) {
                                googleAppID = data.loginServerList.get(i).appID;

                            }

                            // String.replace swaps every literal occurrence, not just the first.
                            forwardURl = forwardURl.replace("@@Scope@@", googleScope);
                            forwardURl = forwardURl.replace("@@SessionId@@", googleSessionId);
                            forwardURl = forwardURl.replace("@@RedirectUrl@@", googleRedirectUrl);
                            forwardURl = forwardURl.replace("@@ClientId@@", googleClientId);
                            forwardURl = forwardURl.replace("@@AppId@@", googleAppID);
                            PreferenceStore.setGoogleForwardURL(this, forwardURl);

                        }
                        // Same substitution for a Facebook entry, using its own variables and four
                        // tokens.
                        if (data.loginServerList.get(i).socialAppType.equalsIgnoreCase("Facebook")) {
                            String forwardURl = data.loginServerList.get(i).forwardUrl;
                            if (data.loginServerList.get(i).accessLevel != null) {
                                facebookScope = data.loginServerList.get(i).accessLevel;

                            }
                            if (data.loginServerList.get(i).sessionID != null) {
                                facebookSessionId = data.loginServerList.get(i).sessionID;

                            }
                            if (data.loginServerList.get(i).redirectUrl != null) {
                                facebookRedirectUrl = data.loginServerList.get(i).redirectUrl;
                            }
                            if (data.loginServerList.get(i).clientID != null) {
                                facebookClientId = data.loginServerList.get(i).redirectUrl;

                            }
                            if (data.loginServerList.get(i).appID != null) {
                                facebookAppID = data.loginServerList.get(i).appID;

                            }
                            forwardURl = forwardURl.replace("@@AppId@@", facebookAppID);
                            forwardURl = forwardURl.replace("@@RedirectUrl@@", facebookRedirectUrl);
                            forwardURl = forwardURl.replace("@@Scope@@", facebookScope);
                            forwardURl = forwardURl.replace("@@SessionId@@", facebookSessionId);
                            PreferenceStore.setFacebookForwardURL(this, forwardURl);

                        }


                    }
                    // List.toString stores the types as one string, so entries Google and Facebook
                    // give "[Google, Facebook]".
                    PreferenceStore.setEnabledSocialTypeList(this, socialLoginList.toString());
                }
            }

            // Routing uses the stored data: active LDAP with "LDAP" goes to WebViewSAML, "SP" goes
            // to WebViewSAML with SP stored, and everything else goes to LoginActivity. The
            // WebViewSAML extra is the untrimmed typed text, while the saved company URL is the
            // server's value.
            if (data.ldapActive && data.defaultServer != null && data.defaultServer.equalsIgnoreCase("LDAP")) {
                PreferenceStore.setCompanyUrl(CheckURLActivity.this, data.companyURL);
                // Only the LDAP path clears the SAML logout value.
                PreferenceStore.setLogoutFromSAML(this, null);
                startActivity(new Intent(CheckURLActivity.this, WebViewSAML.class).putExtra("samlHRMSURL", urlEditText.getText().toString()));
                finish();
            } else if (data.defaultServer != null && data.defaultServer.equalsIgnoreCase("SP")) {
                PreferenceStore.setCompanyUrl(CheckURLActivity.this, data.companyURL);
                PreferenceStore.setDefaultServer(this, "SP");
                startActivity(new Intent(CheckURLActivity.this, WebViewSAML.class).putExtra("samlHRMSURL", urlEditText.getText().toString()));
                finish();
            } else {
                PreferenceStore.setCompanyUrl(CheckURLActivity.this, data.companyURL);
                startActivity(new Intent(CheckURLActivity.this, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * A maintenance error opens MaintenanceDailog with the message, or with the default text when
     * the message is null. For other codes a null message does nothing. A message with "Note:"
     * becomes a warning dialog with that prefix removed and no retry. Any other message retries
     * once on the second endpoint, then shows a toast.
     */
    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.NEW_MAINTAIN_ERROR) {
            if (message != null)
                startActivity(new Intent(this, MaintenanceDailog.class).putExtra("errorMessage", message));
            else
                startActivity(new Intent(this, MaintenanceDailog.class).putExtra("errorMessage", getText(R.string.new_maintenance_msg)));
        } else {
            if (message != null) {
                if (message.contains("Note:"))
                    new CommonDialog2(this, message.replace("Note:", ""), "Warning", true).show();
                else {
                    // The retry rebuilds the query from the current field text, so edits made
                    // while the first request was running change the retried query.
                    if (primaryServer) {
                        primaryServer = false;
                        checkUrlController = new CheckUrlController();
                        checkUrlController.execute(this, QueryBuilder.getInstance().getCheckHrmsUrlDc2(this), QueryBuilder.getInstance().generateLoginQuery(this, urlEditText.getText().toString().trim()), this, 42, true);
                    } else {
                        primaryServer = true;
                        AppUtils2.showToast(this, message);
                    }
                }
            }
        }
    }
}
