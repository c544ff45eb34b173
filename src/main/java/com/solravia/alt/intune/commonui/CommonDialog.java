/*
 * Shows a dialog that takes either a username plus company address for a password reset or a
 * company address to check, then sends the app to the matching sign-in screen. onCreate fills the
 * fields from the stored company address and starts loadMultilingualData, whose completion runs
 * applyDialogTexts to apply localized texts. onClick either sends two fixed tenant hosts straight
 * to OctaLogin, sends a forgot-password request, or starts an address check with request code 42.
 * onError retries that check once against a second endpoint by clearing isPrimaryUrl. onSuccess
 * reads isPrimaryUrl to pick the base URL, resets stored preferences, saves the returned server
 * settings and launches the next activity.
 */
package com.solravia.alt.intune.commonui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.home.AppUpdateController;
import com.solravia.alt.intune.home.CheckUrlController;
import com.solravia.alt.intune.home.DashboardController;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.home.OctaLogin;
import com.solravia.alt.intune.home.SecureLoginKeycloak;
import com.solravia.alt.intune.home.WebViewSAML;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.CheckURLData;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ChangeDomainDailog;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import app.core.ui.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own click listener and as the callback for the address check, so onError and
 * onSuccess below receive the results of the requests started in onClick.
 */
public class CommonDialog extends Dialog implements View.OnClickListener, DashboardController.DashboardListener, CheckUrlController.CheckUrlCallback {
    public FragmentActivity activity;
    public String message;
    public String title;
    private RelativeLayout parentLayout;
    private ALTEditText inputField;
    private ALTEditText urlField;
    private AltTextView titleView;
    /**
     * Starts true and is set false before the retry against the second endpoint. It goes back to
     * true only after that retry also fails. onSuccess reads it to decide which base URL to store.
     */
    private boolean isPrimaryUrl=true;
    private ALTButton sendButton;
    /**
     * Stays null until the multilingual load reports success, and every read checks for null
     * before falling back to string resources.
     */
    private ResponseDataItem responseData;
    /**
     * PWD makes inputField a username field with a separate address field; URL makes inputField
     * the company address field itself.
     */
    private TYPE type;

    /**
     * Only stores values, because the views exist only after onCreate; title and message are
     * applied there.
     */
    public CommonDialog(FragmentActivity activity, String msg,  TYPE type, String title) {
        super(activity);
        this.activity = activity;
        this.message = msg;
        this.type = type;
        this.title = title;
    }

    /**
     * Reads on the io scheduler and observes on the main thread, so applyDialogTexts can touch
     * views. If the observable errors, RxJava does not call onComplete, and the texts stay as
     * onCreate set them.
     */
    private void loadMultilingualData() {

        MultilingualDataManager.INSTANCE.init(activity).getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        if (multilingualData.getSuccess()) {
                            responseData = multilingualData.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        applyDialogTexts();
                    }
                });
    }

    /**
     * Each localized text replaces the onCreate value only when it is non-null. When there is no
     * localized dialog block at all, the only effect is making parentLayout visible.
     */
    private void applyDialogTexts() {
        if (responseData != null && responseData.getChangeDomainDailog() != null) {
            ChangeDomainDailog data = responseData.getChangeDomainDailog();
            if (data.getDomainDailogHeader() != null) {
                titleView.setText(data.getDomainDailogHeader());
            }
            if (data.getDomainDailogHintDomainName() != null) {
                urlField.setHint(data.getDomainDailogHintDomainName());
            }
            if (data.getDomainDailogBtnSubmit() != null) {
                sendButton.setText(data.getDomainDailogBtnSubmit());
            }

        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The branch order matters: the empty check comes first, then the two exact host matches,
        // then the type check. Because of this order, typing one of those hosts in PWD mode also
        // goes to OctaLogin.
        if (viewId == R.id.send) {
            // The empty check uses untrimmed text, so input made only of spaces passes it and the
            // later branches work with an empty trimmed string.
            if (Objects.requireNonNull(inputField.getText()).toString().equalsIgnoreCase("")) {
                if (type == TYPE.PWD) {
                    AppUtils2.showToast(activity, activity.getResources().getString(R.string.empty_username));
                } else {
                    // URL mode prefers the server-provided empty-domain message and falls back to
                    // the bundled string.
                    if (responseData != null && responseData.getChangeDomainDailog() != null && responseData.getChangeDomainDailog().getDomainDailogValidationEmptyDomain() != null) {
                        AppUtils2.showToast(activity, responseData.getChangeDomainDailog().getDomainDailogValidationEmptyDomain());
                    } else {
                        AppUtils2.showToast(activity, activity.getResources().getString(R.string.empty_hrms_url));
                    }
                }

            } else if (inputField.getText().toString().trim().equalsIgnoreCase("uat-tenant.hrapp.example")) {
                // Matching is case-insensitive after trimming. The base URL is set before
                // refreshUrls so that the rebuilt service URLs use it. finishAffinity then closes
                // this task's stack, leaving OctaLogin as the only screen.
                PreferenceStore.setCompanyUrl(activity, inputField.getText().toString().trim());
                PreferenceStore.setBaseURL(activity, "https://uat-mobile.hrapp.example");
                ServiceUrls.refreshUrls(activity);
                activity.startActivity(new Intent(getContext(), OctaLogin.class).putExtra("samlHRMSURL",PreferenceStore.getCompanyUrl(activity)));
                activity.finishAffinity();
            } else if (inputField.getText().toString().trim().equalsIgnoreCase("tenant.hrapp.example")) {
                PreferenceStore.setCompanyUrl(activity, inputField.getText().toString().trim());
                PreferenceStore.setBaseURL(activity, "https://mobile.hrapp.example");
                ServiceUrls.refreshUrls(activity);
                activity.startActivity(new Intent(activity, OctaLogin.class).putExtra("samlHRMSURL",PreferenceStore.getCompanyUrl(activity)));
                activity.finishAffinity();
            } else if (type == TYPE.PWD) {
                // The address field is shown only when no company address is stored, and otherwise
                // it holds that stored value. So this check fails only when the visible field was
                // left empty.
                if (Objects.requireNonNull(urlField.getText()).toString().equalsIgnoreCase("")) {
                    AppUtils2.showToast(activity, activity.getResources().getString(R.string.empty_hrms_url));
                } else {
                    // The cast requires the dialog to be opened from LoginActivity, which receives
                    // the request-code-3 result. The dialog is dismissed right away because it
                    // does not wait for that result.
                    new AppUpdateController().fetch(activity, QueryBuilder.getInstance().buildForgotPasswordUrl(activity),
                            QueryBuilder.getInstance().buildForgetPasswordQuery(inputField.getText().toString().trim(), urlField.getText().toString().trim()),
                            (LoginActivity) activity, 3, true);
                    dismiss();
                }
            } else {
                // Starts the check against the primary endpoint with code 42, and this dialog
                // handles the reply in onSuccess or onError.
                new CheckUrlController().execute(activity, QueryBuilder.getInstance().getCheckHrmsUrl(activity), QueryBuilder.getInstance().generateLoginQuery(activity, inputField.getText().toString().trim()), this, 42, true);
            }
        } else if (viewId == R.id.close) {
            dismiss();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView. The transparent window
        // background lets only the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.common_dialog);
        titleView = findViewById(R.id.title);
        titleView.setText(title);
        sendButton = findViewById(R.id.send);
        ALTButton close = findViewById(R.id.close);
        close.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        inputField = findViewById(R.id.message);
        urlField = findViewById(R.id.url);
        parentLayout = findViewById(R.id.layoutParent);
        // The address field is always prefilled with the trimmed stored company address, even when
        // it is hidden below.
        urlField.setText(PreferenceStore.getCompanyUrl(activity).trim());
        // inputField starts with the passed message. In URL mode it is replaced by the stored
        // address when one exists.
        inputField.setText(message);
        if (type == TYPE.PWD) {
            inputField.setHint(activity.getResources().getString(R.string.sign_in_username));
        } else {
            inputField.setHint(activity.getResources().getString(R.string.sign_in_url));
            if (PreferenceStore.getCompanyUrl(activity)!=null && !PreferenceStore.getCompanyUrl(activity).equalsIgnoreCase("")) {
                inputField.setText(PreferenceStore.getCompanyUrl(activity).trim());
            }
        }
        // The address field is visible only in PWD mode with no stored address; in every other
        // case it is GONE.
        if (PreferenceStore.getCompanyUrl(activity).equalsIgnoreCase("") && type == TYPE.PWD) {
            urlField.setVisibility(View.VISIBLE);
        } else {
            urlField.setVisibility(View.GONE);
        }
        // This runs after all the views are looked up, because the completion callback writes to
        // titleView, urlField, sendButton and parentLayout.
        loadMultilingualData();
        urlField.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // The text is set only when it differs from the field's current text, so this setText
            // cannot retrigger the watcher endlessly.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                urlField = findViewById(R.id.url);
                if (!s.toString().equals(String.valueOf(urlField.getText()))) {
                    urlField.setText(s);
                }
                urlField.invalidate();
            }

        });
    }

    @Override
    public void onError(String error, int reqCode,BaseController.ErrorCode errorCode) {
        // Only request code 42 is handled. Example: the first failure with "timeout" clears
        // isPrimaryUrl and retries on the second endpoint. A second failure sets the flag back and
        // shows "timeout", so the next send starts at the primary endpoint again.
        if (reqCode == 42 && error != null) {
            // Server messages marked "Note:" are shown as a warning dialog with the marker
            // removed, and no retry is made.
            if (error.contains("Note:")) {
                new CommonDialog2(activity, error.replace("Note:", ""), "Warning",true).show();
            } else {
                if (isPrimaryUrl) {
                    isPrimaryUrl=false;
                    new CheckUrlController().execute(activity, QueryBuilder.getInstance().getCheckHrmsUrlDc2(activity), QueryBuilder.getInstance().generateLoginQuery(activity, Objects.requireNonNull(inputField.getText()).toString().trim()), this, 42, true);
                } else {
                    isPrimaryUrl=true;
                    AppUtils2.showToast(activity, error);
                }
            }

        }
    }

    @Override
    public void onSuccess(int requestType, String successMessage, Object other) {
        // A null result does nothing, so the dialog stays open.
        if (other != null) {
            CheckURLData checkURLData = (CheckURLData) other;

            // The tutorial flag is read before clearAll and written back afterward, which makes it
            // the only value shown here that survives the reset.
            boolean isTutorial=PreferenceStore.isShowTutorialNew(activity);
            PreferenceStore.clearAll(activity);
            PreferenceStore.setShowTutorialNew(activity,isTutorial);
            // Stores the base URL of whichever endpoint answered: primary unless the retry in
            // onError was the one that succeeded.
            if (isPrimaryUrl){
                PreferenceStore.setBaseURL(activity,"https://mobile.hrapp.example");
            }else {
                PreferenceStore.setBaseURL(activity,"https://mobiledc2.hrapp.example");
            }
            ServiceUrls.refreshUrls(getContext());
            PreferenceStore.setMessengerEnabled(activity,checkURLData.messengerEnabled);

            if (checkURLData.defaultServer != null) {
                PreferenceStore.setDefaultServer(activity, checkURLData.defaultServer);
            }

            ServiceUrls.refreshUrls(activity);

            // The organization id is stored as its string form via String.valueOf.
            PreferenceStore.setOrganisationId(activity, String.valueOf(checkURLData.organizationId));

            if (checkURLData.keycloakUrl != null) {
                PreferenceStore.setKeyclockAuthURL(activity, checkURLData.keycloakUrl);
            }

            if (checkURLData.mobileSessionTimeout != null) {
                PreferenceStore.setMobileSessionTimeout(activity, checkURLData.mobileSessionTimeout);
            }
            PreferenceStore.setForgotPasswordVisible(activity, checkURLData.forgotPasswordVisible);
            PreferenceStore.setChangePasswordVisible(activity, checkURLData.changePasswordVisible);
            PreferenceStore.setLdapActive(activity, checkURLData.ldapActive);
            PreferenceStore.setKeycloakActive(activity, checkURLData.keycloakEnabled);

            // The office flag is set only when the default server is "None", LDAP is off, Keycloak
            // is on and at least one identity provider exists; the next block can overwrite it.
            if (checkURLData.defaultServer != null && checkURLData.defaultServer.equalsIgnoreCase("None") && !checkURLData.ldapActive
                    && checkURLData.keycloakEnabled && checkURLData.identityProviders != null && checkURLData.identityProviders.size() > 0) {
                PreferenceStore.setKeyclockOfficeActive(activity, true);
            } else {
                PreferenceStore.setKeyclockOfficeActive(activity, false);
            }

            if (checkURLData.defaultServer != null && checkURLData.defaultServer.equalsIgnoreCase("None") && !checkURLData.ldapActive
                    && checkURLData.keycloakEnabled && checkURLData.identityProviders != null && checkURLData.identityProviders.size() > 0) {

                boolean ifDefaultSSO = false;
                String defaultIdpName = "";

                // Later defaults overwrite earlier ones. Example: providers A(default), B,
                // C(default) give defaultIdpName C.
                for (int i = 0; i < checkURLData.identityProviders.size(); i++) {
                    if (checkURLData.identityProviders.get(i).defaultIdp) {
                        ifDefaultSSO = true;
                        defaultIdpName = checkURLData.identityProviders.get(i).name;
                    }
                }

                for (int i = 0; i < checkURLData.identityProviders.size(); i++) {
                    PreferenceStore.setIdpName(activity, checkURLData.identityProviders.get(i).name);
                    PreferenceStore.setIdpLabel(activity, checkURLData.identityProviders.get(i).label);
                }

                // With a default provider, the app goes straight to Keycloak sign-in and returns
                // early. This skips the social-login setup and the final routing, and leaves the
                // office flag false.
                if (ifDefaultSSO) {
                    PreferenceStore.setCompanyUrl(activity, checkURLData.companyURL);
                    activity.startActivity(new Intent(activity, SecureLoginKeycloak.class).putExtra("samlHRMSURL", PreferenceStore.getCompanyUrl(activity)).putExtra("idpName", defaultIdpName));
                    activity.finishAffinity();
                    PreferenceStore.setKeyclockOfficeActive(activity, false);
                    return;
                } else {
                    PreferenceStore.setKeyclockOfficeActive(activity, true);
                }
            } else {
                PreferenceStore.setKeyclockOfficeActive(activity, false);
            }

            // Social logins are processed whenever the default server is "None", whether or not
            // Keycloak applies.
            if (checkURLData.defaultServer != null && checkURLData.defaultServer.equalsIgnoreCase("None")) {

                if (checkURLData.loginServerList != null && checkURLData.loginServerList.size() > 0) {
                    List<String> socialTypeEnabled = new ArrayList<>();
                    // Placeholder values are kept across entries when a later entry leaves them null
                    String googleForwardUrlScop = "";
                    String googleForwardUrlSession = "";
                    String googleForwardUrlReditrect = "";
                    String googleForwardUrlUrlClient = "";
                    String googleForwardUrlApp = "";
                    String facebookForwardUrlScop = "";
                    String facebookForwardUrlSession = "";
                    String facebookForwardUrlReditrect = "";
                    String facebookForwardUrlApp = "";
                    for (int i = 0; i < checkURLData.loginServerList.size(); i++) {
                        // Every entry's type is recorded, and socialAppType is compared directly,
                        // so each entry must carry a type.
                        socialTypeEnabled.add(checkURLData.loginServerList.get(i).socialAppType);
                        if (checkURLData.loginServerList.get(i).socialAppType.equalsIgnoreCase("Google")) {
                            String data = checkURLData.loginServerList.get(i).forwardUrl;
                            if (checkURLData.loginServerList.get(i).accessLevel != null) {
                                googleForwardUrlScop = checkURLData.loginServerList.get(i).accessLevel;
                            }
                            if (checkURLData.loginServerList.get(i).sessionID != null) {
                                googleForwardUrlSession = checkURLData.loginServerList.get(i).sessionID;
                            }
                            if (checkURLData.loginServerList.get(i).redirectUrl != null) {
                                googleForwardUrlReditrect = checkURLData.loginServerList.get(i).redirectUrl;
                            }
                            if (checkURLData.loginServerList.get(i).clientID != null) {
                                googleForwardUrlUrlClient = checkURLData.loginServerList.get(i).clientID;
                            }
                            if (checkURLData.loginServerList.get(i).appID != null) {
                                googleForwardUrlApp = checkURLData.loginServerList.get(i).appID;
                            }

                            // Replaces each placeholder in the entry's forwardUrl. Example:
                            // "s=@@Scope@@&c=@@ClientId@@" with accessLevel "email" and clientID
                            // "7" becomes "s=email&c=7". A null field reuses the value from an
                            // earlier Google entry, or "" if none.
                            String googleForwardUrl = data.replace("@@Scope@@", googleForwardUrlScop).replace("@@SessionId@@", googleForwardUrlSession).replace("@@RedirectUrl@@", googleForwardUrlReditrect).replace("@@ClientId@@", googleForwardUrlUrlClient).replace("@@AppId@@", googleForwardUrlApp);
                            PreferenceStore.setGoogleForwardURL(activity, googleForwardUrl);
                        }
                        if (checkURLData.loginServerList.get(i).socialAppType.equalsIgnoreCase("Facebook")) {
                            String data = checkURLData.loginServerList.get(i).forwardUrl;
                            if (checkURLData.loginServerList.get(i).accessLevel != null) {
                                facebookForwardUrlScop = checkURLData.loginServerList.get(i).accessLevel;
                            }
                            if (checkURLData.loginServerList.get(i).sessionID != null) {
                                facebookForwardUrlSession = checkURLData.loginServerList.get(i).sessionID;
                            }
                            if (checkURLData.loginServerList.get(i).redirectUrl != null) {
                                facebookForwardUrlReditrect = checkURLData.loginServerList.get(i).redirectUrl;
                            }
                            if (checkURLData.loginServerList.get(i).appID != null) {
                                facebookForwardUrlApp = checkURLData.loginServerList.get(i).appID;
                            }
                            // The Facebook URL fills four placeholders. There is no ClientId
                            // replacement, so any "@@ClientId@@" in it stays as written.
                            String facebookForwardUrl = data.replace("@@AppId@@", facebookForwardUrlApp).replace("@@RedirectUrl@@", facebookForwardUrlReditrect).replace("@@Scope@@", facebookForwardUrlScop).replace("@@SessionId@@", facebookForwardUrlSession);
                            PreferenceStore.setFacebookForwardURL(activity, facebookForwardUrl);
                        }

                    }
                    // The list is stored in its toString form, for example "[Google, Facebook]".
                    PreferenceStore.setEnabledSocialTypeList(activity, socialTypeEnabled.toString());
                }

            }

            // The LDAP route opens WebViewSAML with the untrimmed typed text, while the stored
            // company URL comes from the response. Any other result opens LoginActivity with the
            // stored company URL.
            if (checkURLData.ldapActive && checkURLData.defaultServer != null && checkURLData.defaultServer.equalsIgnoreCase("LDAP")) {
                PreferenceStore.setCompanyUrl(activity, checkURLData.companyURL);
                PreferenceStore.setLogoutFromSAML(activity, null);
                activity.startActivity(new Intent(activity, WebViewSAML.class).putExtra("samlHRMSURL",  Objects.requireNonNull(inputField.getText()).toString()));
                activity.finishAffinity();
            } else {
                PreferenceStore.setCompanyUrl(activity, checkURLData.companyURL);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finishAffinity();
            }

        }
    }

    @Override
    public void onDashboardLoaded(int requestType, String errorMessage, DashboardDataResponse dashboardDataResponse) {
        // Only a non-null error is acted on; dashboard data is ignored.
        if (errorMessage != null) {
            AppUtils2.showToast(activity, errorMessage);
        }

    }

    @Override
    public void onAppUpdateLoaded(int requestType, AppUpdateData appUpdateData, String errorMessage) {
        // The string "true" in errorMessage acts as the signal to show the update dialog.
        // appUpdateData must be non-null in that case, because its fields are read directly.
        if (errorMessage != null && errorMessage.equalsIgnoreCase("true")) {
            AppUtils2.showUpdateAppDialog(activity, appUpdateData.displayMessage, appUpdateData.buttonName);
        }

    }

    /**
     * Chooses the dialog mode; onCreate and onClick branch on PWD and treat every other value as
     * URL.
     */
    public enum TYPE {
        PWD,
        URL
    }
}
