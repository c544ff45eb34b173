/*
 * Runs the sign-in screen: it may first show the device lock prompt, then binds the views, applies
 * translated labels and sets up the social sign-in buttons from stored preferences. Pressing login
 * calls checkLoginUrl, which posts the company URL check through CheckUrlController, stores the
 * returned flags and then calls attemptLogin. attemptLogin either gets a token by OAuth 2.0
 * password grant with Volley and posts it to the login endpoint, or posts the credentials directly
 * through AppUpdateController. Results come back through onProfileLoaded, onAppUpdateLoaded and
 * onError. setupViews must run before any click or callback, because it binds the views and sets
 * context.
 */
package com.solravia.alt.intune.home;

import android.content.BroadcastReceiver;
import com.solravia.alt.intune.utility.AppUtils2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.OTP.ChangPasswordFirstTime;
import com.solravia.alt.intune.OTP.OTPVerification;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.activities.MaintenanceDailog;
import com.solravia.alt.intune.activities.PrivacyPolicyActivity;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltPasswordEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.commonui.LoginHelpDialog;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.CheckURLData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.LoginScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.DeviceCredentialHelper;
import com.solravia.alt.intune.utility.MySharedPreference;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.RsaEncryptor;
import com.solravia.alt.intune.utility.ToastHelper;
import app.core.ui.DefaultObserver;
import app.profile.Profile;
import app.util.FlagHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AppUpdateController.AppUpdateListener {
	private ALTButton loginButton;
	private ALTEditText usernameField;
	private TextInputLayout usernameLayout;
	private TextInputLayout passwordLayout;
	private AltPasswordEditText passwordField;
	private AltTextView privacyPolicyText;
	private AltTextView copyrightText;
	private AltTextView changeUrlText;
	private AltTextView forgotPasswordText;
	private AltTextView orText;
	private RelativeLayout parentLayout;
	private CheckBox rememberMeCheckBox;
	private ImageView loginHelpImage;
	private LinearLayout detailsLayout;
	private Animation shakeAnimation;
	/**
	 * Kept as a field so onDestroy can cancel the domain dialog if it is still open.
	 */
	CommonDialog changeDomainDialog;
	/**
	 * Set only in setupViews and null until then; checkLoginUrl and the Volley error listener show
	 * toasts through it.
	 */
	Context context;
	/**
	 * Holds the most recent company URL check result, written by both CheckUrlController
	 * callbacks.
	 */
	private CheckURLData checkUrlData;
	/**
	 * Translated screen texts; may be null, or lack a section, so every read below checks each
	 * level before falling back to a string resource or literal.
	 */
	private ResponseDataItem responseDataItem;
	private LinearLayout socialSamlLayout;
	private RelativeLayout singleSocialButton;
	private AltTextView singleSocialText;
	private ImageView singleSocialIcon;
	private LinearLayout socialButtonLayout;
	private AltTextView socialTextOne;
	private ImageView socialIconOne;
	private AltTextView socialTextTwo;
	private ImageView socialIconTwo;
	private LinearLayout socialOneLayout;

	private LinearLayout socialTwoLayout;
	/**
	 * True during the two seconds after a first back press; a second press in that window exits.
	 */
	private boolean exitPending = false;
	private DeviceCredentialHelper deviceSecurityHelper;
	/**
	 * Taken from the "stop_lock_screen" extra; it stays false when the extra is absent, so the
	 * lock prompt is allowed by default.
	 */
	private boolean stopLockScreen;
	/**
	 * Set once the lock prompt has been shown, so that onCreate and isAppForground do not show it
	 * a second time; volatile so a write is seen by any thread that reads it.
	 */
	private volatile boolean securityChecked;
	private BroadcastReceiver registrationReceiver;

	/**
	 * Binds the form views and pre-fills them from preferences; it must run before
	 * bindClickListeners and configureSocialLogins, which use these fields.
	 */
	private void initialisation(){
		privacyPolicyText = (AltTextView) findViewById(R.id.lower_strip_privacy_policy);
		privacyPolicyText = (AltTextView) findViewById(R.id.lower_strip_privacy_policy);
		// Uses the privacy policy label from the account screen translations when every level is
		// present, otherwise the English literal.
		if (responseDataItem!=null&&responseDataItem.getMyAccountScreen()!=null&& responseDataItem.getMyAccountScreen().getMyAccountPrivacyPollicy()!=null){
			privacyPolicyText.setText(responseDataItem.getMyAccountScreen().getMyAccountPrivacyPollicy());
		}else {
			privacyPolicyText.setText("Privacy Policy");
		}


		// Any touch on the label opens the policy screen; returning false leaves the event
		// unconsumed, so the view's normal touch handling still runs.
		privacyPolicyText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Intent intent = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
				startActivity(intent);
				return false;
			}
		});
		loginButton = (ALTButton) findViewById(R.id.login);
		changeUrlText = (AltTextView) findViewById(R.id.changeUrl);
		forgotPasswordText = (AltTextView) findViewById(R.id.forgotPassword);
		passwordField = (AltPasswordEditText) findViewById(R.id.password);
		orText = (AltTextView) findViewById(R.id.tvOr);
		usernameLayout = (TextInputLayout) findViewById(R.id.input_layout_username);
		passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
		usernameField = (ALTEditText) findViewById(R.id.username);
		rememberMeCheckBox = (CheckBox) findViewById(R.id.rememberMe);
		loginHelpImage = (ImageView) findViewById(R.id.imgViewLoginHelp);
		rememberMeCheckBox.setTextColor(getResources().getColor(R.color.dark_gray));
		singleSocialButton = (RelativeLayout) findViewById(R.id.rlySingleSocialButton);
		singleSocialText = (AltTextView) findViewById(R.id.tvSingleSocialText);
		singleSocialIcon = (ImageView) findViewById(R.id.imgSingleSocialIcon);
		socialButtonLayout = (LinearLayout) findViewById(R.id.lnySocialButton);
		socialTextOne = (AltTextView) findViewById(R.id.tvSocialTextOne);
		socialIconOne = (ImageView) findViewById(R.id.imgSocialIconOne);
		socialTextTwo = (AltTextView) findViewById(R.id.tvSocialTextTwo);
		socialIconTwo = (ImageView) findViewById(R.id.imgSocialIconTwo);
		socialOneLayout = (LinearLayout) findViewById(R.id.lnySocialOne);
		socialTwoLayout = (LinearLayout) findViewById(R.id.lnySocialTwo);
		socialSamlLayout = (LinearLayout) findViewById(R.id.lnyMainSocialSaml);
		// The flag read here is written by checkLoginUrl after a successful URL check, so a change
		// shows only the next time setupViews runs.
		if(PreferenceStore.isForgotPasswordVisible(this)){
			forgotPasswordText.setVisibility(View.VISIBLE);
		}else {
			forgotPasswordText.setVisibility(View.GONE);
		}
		// The stored credentials exist only if "remember me" was ticked at the last successful
		// login (see onProfileLoaded), which cleared them to null otherwise.
		if(PreferenceStore.getNameCredentials(this)!=null){
			usernameField.setText(PreferenceStore.getNameCredentials(this));
		}
		if(PreferenceStore.getPwdCredentials(this)!=null){
			passwordField.setText(PreferenceStore.getPwdCredentials(this).trim());
		}

	}
	/**
	 * Called when the translation stream completes. Each label is replaced only when its
	 * translated text is non-null, so the layout's text stays for any missing key; parentLayout
	 * becomes visible in both branches, whether or not translations loaded.
	 */
	private void initializeUI(){
		if(responseDataItem!=null && responseDataItem.getLoginScreen()!=null) {

			LoginScreen loginScreen= responseDataItem.getLoginScreen();
			if (loginScreen.getLoginCopyright() != null) {
				copyrightText.setText(loginScreen.getLoginCopyright());
			}
			if (loginScreen.getLoginBtnLogin() != null) {
				loginButton.setText(loginScreen.getLoginBtnLogin());
			}
			if (loginScreen.getLoginTxtOr() != null) {
				orText.setText(loginScreen.getLoginTxtOr());
			}
			if (loginScreen.getLoginTxtRemember() != null) {
				rememberMeCheckBox.setText(loginScreen.getLoginTxtRemember());
			}
			if (loginScreen.getLoginTxtForgot() != null) {
				forgotPasswordText.setText(loginScreen.getLoginTxtForgot());
			}
			if (loginScreen.getLoginTxtChangeDomain() != null) {
				changeUrlText.setText(loginScreen.getLoginTxtChangeDomain());
			}
			if (loginScreen.getLoginHintUserName() != null) {
				usernameLayout.setHint(loginScreen.getLoginHintUserName());
			}
			if (loginScreen.getLoginHintPassword() != null) {
				passwordLayout.setHint(loginScreen.getLoginHintPassword());
			}

			parentLayout.setVisibility(View.VISIBLE);
		}else {
			parentLayout.setVisibility(View.VISIBLE);
		}

	}


	/**
	 * getBoolean returns false for a missing key, so stopLockScreen is false unless the caller
	 * passed true.
	 */
	private void readIntentExtras() {
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle!=null){
				stopLockScreen = bundle.getBoolean("stop_lock_screen");
			}
		}
	}


	/**
	 * Loads the stored translations on the io scheduler and delivers them on the main thread,
	 * because initializeUI touches views.
	 */
	private void loadMultilingualData(){
		MultilingualDataManager.INSTANCE.init(context)
				.getMultilingualLocalDataObservable()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
					@Override
					public void onNext(MultilingualDataManager.MultilingualData data) {
						super.onNext(data);
						// A result without success leaves responseDataItem as it was, which is the
						// cached value setupViews read.
						if (data.getSuccess()){
							responseDataItem = data.getResponseDataItem();
						}
					}

					// Under the RxJava contract onComplete never follows onError, so if the load
					// fails initializeUI is not called from here.
					@Override
					public void onComplete() {
						super.onComplete();
						initializeUI();
					}
				});

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		readIntentExtras();
		deviceSecurityHelper = new DeviceCredentialHelper(this);
		// All five checks must pass to show the prompt: not yet checked, the screen-lock
		// preference on, a saved password, a secure device, and no stop_lock_screen extra. When
		// the prompt is shown, setupViews is not called here; onActivityResult calls it once a
		// result arrives.
		if (!securityChecked && PreferenceStore.isScreenLock(this)
				&& !TextUtils.isEmpty(PreferenceStore.getPwdCredentials(this))
				&& deviceSecurityHelper.isDeviceSecure() && !stopLockScreen) {
			deviceSecurityHelper.showLockScreenPrompt();
			securityChecked = true;
		} else {
			setupViews();
		}
	}
	/**
	 * Builds the screen. It sets context first, reads the cached translations, binds views and
	 * chooses the social button layout. It wires the listeners and the shake animation, and starts
	 * the translation load last, because that load's completion calls initializeUI, which needs
	 * the views already bound.
	 */
	private void setupViews() {
		this.context = this;
		responseDataItem = MultilingualDataManager.INSTANCE.getResponseData();
			parentLayout = findViewById(R.id.layoutParent);
			copyrightText = (AltTextView) findViewById(R.id.lower_strip_textView);

		Calendar now = Calendar.getInstance();
		int curYear = now.get(Calendar.YEAR);


		copyrightText.setText("\u00a9 " + curYear + " Example Labs");
		AppController.getInstance().trackScreenView("LoginScreen");
		AppController.getInstance().trackEvent("AttendanceNotification" , "OrganisationId " + PreferenceStore.getTenantID(this) , "AttendanceNotificationTrigger");
		initialisation();

		// With SSO active, the stored IdP name picks the icon and background, and the stored label
		// becomes the single button's text. If either the name or the label is null, the layout is
		// left as inflated.
		if(PreferenceStore.isSsoActive(this)){
			if(PreferenceStore.getIdpName(this)!=null && PreferenceStore.getIdpLabel(this)!=null){
				if(PreferenceStore.getIdpName(this).equalsIgnoreCase("google")){
					socialOneLayout.setBackgroundResource(R.color.background_google);
				}else if(PreferenceStore.getIdpName(this).equalsIgnoreCase("facebook")){
					singleSocialIcon.setImageResource(R.drawable.ic_login_fb);
					socialOneLayout.setBackgroundResource(R.color.background_facebook);
				}else {
					singleSocialIcon.setImageResource(R.drawable.ic_login_other);
					socialOneLayout.setBackgroundResource(R.color.background_other);
				}
				singleSocialText.setText(PreferenceStore.getIdpLabel(this));
				socialButtonLayout.setVisibility(View.GONE);
				singleSocialButton.setVisibility(View.VISIBLE);
			}

		}else {
			// Without SSO, the enabled-type list decides which of the single or two-button layouts
			// appear.
			configureSocialLogins();
		}

		AppController application = (AppController) getApplication();

		bindClickListeners();
		// The animation and detailsLayout are bound after the listeners, but are used only by
		// attemptLogin, which a click triggers later.
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		detailsLayout = (LinearLayout) findViewById(R.id.cv_details);

		loadMultilingualData();
	}
	

	/**
	 * Sends all seven clickable views to the single onClick switch below.
	 */
	private void bindClickListeners() {
		loginButton.setOnClickListener(this);
		forgotPasswordText.setOnClickListener(this);
		changeUrlText.setOnClickListener(this);
		loginHelpImage.setOnClickListener(this);
		singleSocialButton.setOnClickListener(this);
		socialOneLayout.setOnClickListener(this);
		socialTwoLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			// Login does not validate the form directly: checkLoginUrl first refreshes the company
			// flags, and attemptLogin runs only when that check returns a result.
			case R.id.login:
				checkLoginUrl();
				break;

			case R.id.changeUrl:

				// The dialog is stored in changeDomainDialog so that onDestroy can cancel it.
				changeDomainDialog = new CommonDialog(LoginActivity.this, "", CommonDialog.TYPE.URL, "Change Domain Name");
				changeDomainDialog.show();
				break;

			case R.id.forgotPassword:
				// The check is exact, so a username made only of spaces passes here and is then
				// stored trimmed as an empty string.
				if(usernameField.getText().toString().equalsIgnoreCase("")){
					AppUtils2.showToast(getApplicationContext(), "Please enter your username.");
				}else {
					if(AppUtils2.isNetworkAvailable(this)){
						PreferenceStore.setNameCredentials(this, usernameField.getText().toString().trim());
						startActivity(new Intent(this, OTPVerification.class));
					}else {
						ToastHelper.showNoInternetToast(this);
					}
				}

				break;

			case R.id.imgViewLoginHelp:
				new LoginHelpDialog(this, "Help").show();
				break;

			// The label is matched case-insensitively and only while SSO is inactive. When SSO is
			// active, any label leads to the company URL check and then to SecureLoginKeycloak.
			// With SSO off and an unmatched label, nothing happens.
			case R.id.rlySingleSocialButton:
				if(singleSocialText.getText().toString().equalsIgnoreCase("Google") && !PreferenceStore.isSsoActive(this)){
					startActivity(new Intent(this, SocialSAML.class).putExtra("samlType", "Google"));
				}else if(singleSocialText.getText().toString().equalsIgnoreCase("Facebook") && !PreferenceStore.isSsoActive(this)){
					startActivity(new Intent(this, SocialSAML.class).putExtra("samlType", "Facebook"));
				}else if (singleSocialText.getText().toString().equalsIgnoreCase("Office 365") && !PreferenceStore.isSsoActive(this)){
					startActivity(new Intent(this, WebViewSAML.class).putExtra("samlHRMSURL", PreferenceStore.getCompanyUrl(this)));
				}else if(PreferenceStore.isSsoActive(this)){

					new CheckUrlController().execute(this, QueryBuilder.getInstance().getCheckCompanyUrl(this), QueryBuilder.getInstance().generateLoginQuery(this, PreferenceStore.getCompanyUrl(this)), new CheckUrlController.CheckUrlCallback() {
						@Override
						public void onSuccess(int requestType, String message, Object object) {

								if (object != null) {
									String idpName = "";
									checkUrlData = (CheckURLData) object;
									// The check result is stored before the next screen starts, so
									// later reads of the keycloak flags see these values; a null
									// URL leaves the earlier stored URL in place.
									PreferenceStore.setKeycloakActive(LoginActivity.this, checkUrlData.keycloakEnabled);
									if (checkUrlData.keycloakUrl != null) {
										PreferenceStore.setKeyclockAuthURL(LoginActivity.this, checkUrlData.keycloakUrl);
									}

									// Each pass reads index 0, so idpName ends up as the first
									// provider's name; it stays empty when the list is null or
									// empty.
									if (checkUrlData.identityProviders != null && checkUrlData.identityProviders.size() > 0) {
										for (int i = 0; i < checkUrlData.identityProviders.size(); i++) {
											String idp = checkUrlData.identityProviders.get(0).name;
											idpName = idp;
										}
									}

									Intent secureLogin = new Intent(LoginActivity.this, SecureLoginKeycloak.class);
									secureLogin.putExtra("samlHRMSURL", PreferenceStore.getCompanyUrl(LoginActivity.this))
											.putExtra("idpName", idpName);
									startActivity(secureLogin);
								}

						}

						@Override
						public void onError(String message, int requestType, BaseController.ErrorCode code) {

							// On a maintenance error the screen shows the message, or a
							// slow-network toast when the message is null. For other errors, a
							// message containing "Note:" has that marker removed and goes in a
							// warning dialog, so "Note: X" becomes " X". Any other message is
							// shown as a toast, and a null message shows nothing.
							if (code == BaseController.ErrorCode.NEW_MAINTAIN_ERROR) {
								if (message != null){
									startActivity(new Intent(LoginActivity.this, MaintenanceDailog.class).putExtra("errorMessage", message));
								}else {
									AppUtils2.showToast(LoginActivity.this, getString(R.string.network_slow));
								}


							}else { if(message!=null){
								if (message.contains("Note:")) {
									message = message.replace("Note:","");
									CommonDialog2 warningDialog = new CommonDialog2(LoginActivity.this, message, "Warning", true);

									warningDialog.show();
								} else {
									AppUtils2.showToast(LoginActivity.this,message);
								}
							}

							}
						}
					}, 42,true);
				}
				break;

			// The two-button layout uses the same label mapping as the single button, but it does
			// not check whether SSO is active.
			case R.id.lnySocialOne:
				if(socialTextOne.getText().toString().equalsIgnoreCase("Google")){
					startActivity(new Intent(this, SocialSAML.class).putExtra("samlType", "Google"));
				}else if(socialTextOne.getText().toString().equalsIgnoreCase("Facebook")){
					startActivity(new Intent(this, SocialSAML.class).putExtra("samlType", "Facebook"));
				}else if(socialTextOne.getText().toString().equalsIgnoreCase("Office 365")){
					startActivity(new Intent(this, WebViewSAML.class).putExtra("samlHRMSURL", PreferenceStore.getCompanyUrl(this)));
				}
				break;
			case R.id.lnySocialTwo:
				if(socialTextTwo.getText().toString().equalsIgnoreCase("Google")){
					startActivity(new Intent(this, SocialSAML.class).putExtra("samlType", "Google"));
				}else if(socialTextTwo.getText().toString().equalsIgnoreCase("Facebook")){
					startActivity(new Intent(this, SocialSAML.class).putExtra("samlType", "Facebook"));
				}else if(socialTextTwo.getText().toString().equalsIgnoreCase("Office 365")){
					startActivity(new Intent(this, WebViewSAML.class).putExtra("samlHRMSURL", PreferenceStore.getCompanyUrl(this)));
				}
				break;
		}
	}

	private void attemptLogin() {

		// Store values at the time of the login attempt.
		MySharedPreference prefs = MySharedPreference.getInstance(this, "Login_Prefs");
		prefs.putString("userName", usernameField.getText().toString());
		prefs.save();
		String username = usernameField.getText().toString();

		// Fields are checked in order, username then password. Each failure shows the translated
		// message when one exists, otherwise the string resource, then moves focus and shakes the
		// details card.
		if (username.equalsIgnoreCase("")) {


			if(responseDataItem!=null && responseDataItem.getLoginScreen()!=null && responseDataItem.getLoginScreen().getLoginValidationEmptyUserName() !=null) {
				AppUtils2.showToast(this, responseDataItem.getLoginScreen().getLoginValidationEmptyUserName());
			}else{
				AppUtils2.showToast(this, getResources().getString(R.string.empty_username));
			}
			usernameField.requestFocus();
			detailsLayout.startAnimation(shakeAnimation);
		} else if (passwordField.getText().toString().equalsIgnoreCase("")) {

			if(responseDataItem!=null && responseDataItem.getLoginScreen()!=null && responseDataItem.getLoginScreen().getLoginValidationEmptyPassword() !=null) {
				AppUtils2.showToast(this, responseDataItem.getLoginScreen().getLoginValidationEmptyPassword());
			}else{
				AppUtils2.showToast(this, getResources().getString(R.string.empty_password));
			}
			passwordField.requestFocus();
			detailsLayout.startAnimation(shakeAnimation);
		} else {
			AppUtils2.hideKeyboard(this);

			// The token route is taken only when the flag is on and a URL is stored; both are
			// refreshed by checkLoginUrl just before this call.
			if(PreferenceStore.isKeycloakActive(this) && PreferenceStore.getKeyclockAuthURL(this) != null){
				String encryptedPasword = "";
				RsaEncryptor rsaEncryptor = new RsaEncryptor();
				try {
					// If encryption throws, encryptedPasword stays empty and the token request is
					// still sent with an empty password.
					encryptedPasword = rsaEncryptor.encryptWithPublicKey(passwordField.getText().toString().trim());
				} catch (Exception e) {
					e.printStackTrace();
				}
				requestKeycloakToken(usernameField.getText().toString().trim(), encryptedPasword);
			}else {
				// Request code 1 is what onProfileLoaded checks to treat the result as a login.
				// Values are trimmed here after the untrimmed emptiness checks above, so
				// whitespace-only input is sent as empty.
				new AppUpdateController().fetch(this, QueryBuilder.getInstance().buildLoginUrl(this),
						QueryBuilder.getInstance().buildLoginQuery(LoginActivity.this, usernameField.getText().toString().trim(), passwordField.getText().toString().trim(), PreferenceStore.getCompanyUrl(LoginActivity.this).trim(),
								AppUtils2.getAppVersionName(LoginActivity.this)), LoginActivity.this, 1,true);
			}
		}
	}
	/**
	 * EventBus delivers this on the main thread, and only between onStart and onStop while the
	 * activity is registered. The prompt appears when the flag is true, the app lock is enabled,
	 * screen lock is on, a password is saved, and the prompt has not been shown yet.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void isAppForground(FlagHolder flagHolder) {
		if (flagHolder.getValue() && !securityChecked &&  AppController.appLockEnabled && PreferenceStore.isScreenLock(this)
				&& !TextUtils.isEmpty(PreferenceStore.getPwdCredentials(this))) {
			if (deviceSecurityHelper.isDeviceSecure()) {
				deviceSecurityHelper.showLockScreenPrompt();
				// securityChecked is set only when the prompt is actually shown; on an insecure
				// device a later event can try again.
				securityChecked = true;
			}
		}
	}

	/**
	 * Parses the stored list by removing brackets and splitting on commas, then picks the button
	 * layout by entry count. For example, "[Facebook,Google]" becomes "Facebook,Google", which
	 * gives two entries. Entries are not trimmed, so "[Facebook, Google]" yields " Google", which
	 * fails the contains checks. "[]" gives one empty entry that matches no branch, so nothing
	 * changes.
	 */
	public void configureSocialLogins(){
		if(PreferenceStore.getEnabledSocialTypeList(this)!=null){
			String SSOTypeString = PreferenceStore.getEnabledSocialTypeList(this).replace("[", "");
			String SSOType = SSOTypeString.replace("]", "");
			List<String> items = new ArrayList<String>(Arrays.asList(SSOType.split(",")));

			// Three entries always give the two-button layout labelled "Office 365" and "Google",
			// whatever the entries are.
			if(items.size()==3){
				socialButtonLayout.setVisibility(View.VISIBLE);
				singleSocialButton.setVisibility(View.GONE);
				socialOneLayout.setBackgroundResource(R.color.background_other);
				socialIconOne.setImageResource(R.drawable.ic_login_other);
				socialTextOne.setText("Office 365");
				socialTwoLayout.setBackgroundColor(Color.parseColor("#dc4e41"));
				socialIconTwo.setImageResource(R.drawable.ic_login_google);
				socialTextTwo.setText("Google");



			}else if(items.size()==2){
				// With this pair, isKeyclockOfficeActive chooses between the two-button layout and
				// a single button for the second label.
				if(items.contains("Facebook") && items.contains("Google")){
					if(PreferenceStore.isKeyclockOfficeActive(this)){
						socialButtonLayout.setVisibility(View.VISIBLE);
						singleSocialButton.setVisibility(View.GONE);
						socialOneLayout.setBackgroundResource(R.color.background_other);
						socialIconOne.setImageResource(R.drawable.ic_login_other);
						socialTextOne.setText("Office 365");
						socialTwoLayout.setBackgroundColor(Color.parseColor("#dc4e41"));
						socialIconTwo.setImageResource(R.drawable.ic_login_google);
						socialTextTwo.setText("Google");

					}else{
						socialButtonLayout.setVisibility(View.GONE);
						singleSocialButton.setVisibility(View.VISIBLE);
						singleSocialText.setText("Google");
						singleSocialIcon.setImageResource(R.drawable.ic_login_google);
						singleSocialButton.setBackgroundColor(Color.parseColor("#dc4e41"));
					}

				}else if(items.contains("Facebook") && items.contains("LDAP")){
					// This pair leads to a single button with the "Office 365" label and the
					// generic icon.
					socialButtonLayout.setVisibility(View.GONE);
					singleSocialButton.setVisibility(View.VISIBLE);
					singleSocialText.setText("Office 365");
					singleSocialIcon.setImageResource(R.drawable.ic_login_other);
					socialOneLayout.setBackgroundResource(R.color.background_other);
				}else if(items.contains("Google") && items.contains("LDAP")){
					// This pair uses the same two-button layout as the three-entry case.
					socialButtonLayout.setVisibility(View.VISIBLE);
					singleSocialButton.setVisibility(View.GONE);
					socialOneLayout.setBackgroundResource(R.color.background_other);
					socialIconOne.setImageResource(R.drawable.ic_login_other);
					socialTextOne.setText("Office 365");
					socialTwoLayout.setBackgroundColor(Color.parseColor("#dc4e41"));
					socialIconTwo.setImageResource(R.drawable.ic_login_google);
					socialTextTwo.setText("Google");
				}

			}else if(items.size()==1){
				// A single Facebook entry never shows a button for itself: it shows an Office 365
				// button when isKeyclockOfficeActive is true, otherwise the whole social area is
				// hidden.
				if(items.contains("Facebook")){
					if(PreferenceStore.isKeyclockOfficeActive(this)){
						socialButtonLayout.setVisibility(View.GONE);
						singleSocialButton.setVisibility(View.VISIBLE);
						singleSocialText.setText("Office 365");
						singleSocialIcon.setImageResource(R.drawable.ic_login_other);
						socialOneLayout.setBackgroundColor(getResources().getColor(R.color.background_other));
					}else{
						socialButtonLayout.setVisibility(View.GONE);
						singleSocialButton.setVisibility(View.GONE);
						socialSamlLayout.setVisibility(View.GONE);
					}



				}else if(items.contains("Google")){
					// When isKeyclockOfficeActive is true, this entry gets the two-button layout;
					// otherwise it gets a single button with its own label.
					if(PreferenceStore.isKeyclockOfficeActive(this)){
						socialButtonLayout.setVisibility(View.VISIBLE);
						singleSocialButton.setVisibility(View.GONE);
						socialOneLayout.setBackgroundResource(R.color.background_other);
						socialIconOne.setImageResource(R.drawable.ic_login_other);
						socialTextOne.setText("Office 365");
						socialTwoLayout.setBackgroundColor(Color.parseColor("#dc4e41"));
						socialIconTwo.setImageResource(R.drawable.ic_login_google);
						socialTextTwo.setText("Google");
					}else{
						socialButtonLayout.setVisibility(View.GONE);
						singleSocialButton.setVisibility(View.VISIBLE);
						singleSocialText.setText("Google");
						singleSocialButton.setBackgroundColor(Color.parseColor("#dc4e41"));
						singleSocialIcon.setImageResource(R.drawable.ic_login_google);
					}

				}else if(items.contains("LDAP")){
					// An LDAP entry is always shown as the "Office 365" single button.
					socialButtonLayout.setVisibility(View.GONE);
					singleSocialButton.setVisibility(View.VISIBLE);
					singleSocialText.setText("Office 365");
					singleSocialIcon.setImageResource(R.drawable.ic_login_other);
					socialOneLayout.setBackgroundResource(R.color.background_other);
				}
			}else{
				// Reached with four or more entries; only isKeyclockOfficeActive decides between
				// one button and hiding the social area.
				if(PreferenceStore.isKeyclockOfficeActive(this)){
					socialButtonLayout.setVisibility(View.GONE);
					singleSocialButton.setVisibility(View.VISIBLE);
					singleSocialText.setText("Office 365");
					singleSocialIcon.setImageResource(R.drawable.ic_login_other);
					socialOneLayout.setBackgroundResource(R.color.background_other);
				}else{
					socialButtonLayout.setVisibility(View.GONE);
					singleSocialButton.setVisibility(View.GONE);
					socialSamlLayout.setVisibility(View.GONE);
				}


			}

		}else{
			// A null stored list is handled like the four-or-more case.
			if(PreferenceStore.isKeyclockOfficeActive(this)){
				socialButtonLayout.setVisibility(View.GONE);
				singleSocialButton.setVisibility(View.VISIBLE);
				singleSocialText.setText("Office 365");
				singleSocialIcon.setImageResource(R.drawable.ic_login_other);
				socialOneLayout.setBackgroundResource(R.color.background_other);
			}else{
				socialButtonLayout.setVisibility(View.GONE);
				singleSocialButton.setVisibility(View.GONE);
				socialSamlLayout.setVisibility(View.GONE);
			}


		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For request code 11199, a device that is now secure gets the lock prompt again.
		// Otherwise the screen is built without it, so the user is never left on an empty layout.
		if (requestCode == 11199) {
			//Handling Security Flow Check
			if (deviceSecurityHelper.isDeviceSecure()) {
				Toast.makeText(LoginActivity.this, getResources().getString(R.string.device_is_secure), Toast.LENGTH_SHORT).show();
				deviceSecurityHelper.showLockScreenPrompt();
			} else {
				AppUtils2.showToast(this, getString(R.string.security_device_cancelled));
				setupViews();
			}
		} else if (requestCode == 11200) {
			// For request code 11200, an OK result builds the screen and, if a password is saved,
			// starts the login at once through checkLoginUrl. Any other result closes the
			// activity.
			if (resultCode == RESULT_OK) {
				setupViews();
				if (!TextUtils.isEmpty(PreferenceStore.getPwdCredentials(this))) {
					checkLoginUrl();
				}
			} else {
				finish();
			}
		}
	}

	/**
	 * Exits the app when back is pressed a second time within two seconds.
	 */
	@Override
	public void onBackPressed() {
		if (exitPending) {
			finishAffinity();
			return;
		}

		// Example: a second press 1.5 s after the first exits the app; a press at 2.5 s finds the
		// flag reset and shows the toast again.
		exitPending = true;
		String msg = "Please click BACK again to exit";
		Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();

		// The no-argument Handler posts to the looper of the calling thread, which is the main
		// thread for back presses.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				exitPending = false;
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// A dialog still showing when its activity is destroyed leaks its window, so it is
		// cancelled here.
		if (changeDomainDialog != null) {
			if (changeDomainDialog.isShowing()) {
				changeDomainDialog.cancel();
			}

		}

	}

	@Override
	public void onError(String message, int requestcode, BaseController.ErrorCode errorCode) {


		// A maintenance error always opens MaintenanceDailog, using the default maintenance string
		// when the message is null. This differs from the SSO click path, which shows a toast in
		// that case.
		if (errorCode == BaseController.ErrorCode.NEW_MAINTAIN_ERROR) {
			if (message != null){
				startActivity(new Intent(LoginActivity.this, MaintenanceDailog.class).putExtra("errorMessage", message));
			}else {
				startActivity(new Intent(LoginActivity.this, MaintenanceDailog.class).putExtra("errorMessage", getText(R.string.new_maintenance_msg)));
			}


		}else { if(message!=null){
			// As in the SSO error path, "Note:" is removed and the rest goes in a warning dialog;
			// a null message shows nothing.
			if (message.contains("Note:")) {
				message = message.replace("Note:","");
				CommonDialog2 warningDialog = new CommonDialog2(LoginActivity.this, message, "Warning", true);

				warningDialog.show();
			} else {
				AppUtils2.showToast(LoginActivity.this,message);
			}
		}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same receiver is registered for both the success and the error action.
		LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
				new IntentFilter("RegistrationSuccess"));

		// Registering BroadcastReceiver
		LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
				new IntentFilter("RegistrationError"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registration is tied to onStart and onStop, so isAppForground receives events only while
		// the activity is visible.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Posts an OAuth 2.0 password-grant form to the realm token endpoint. On success it stores
	 * both tokens and posts the access token to the login endpoint with request code 1, so the
	 * result reaches onProfileLoaded like a direct login.
	 */
	public void requestKeycloakToken(String username, String password) {
			String url;
			RequestQueue queue = Volley.newRequestQueue(this);
			// A null tenant ID leaves the realm segment empty.
			String OrgUniqueId = "";

			if(PreferenceStore.getTenantID(this) != null){
				OrgUniqueId = PreferenceStore.getTenantID(this);
			}
			// No separator is added before "auth", so the stored URL must end with "/". For
			// example, base "B/" and tenant "T" give
			// "B/auth/realms/T/protocol/openid-connect/token".
			url = PreferenceStore.getKeyclockAuthURL(this) + "auth/realms/" + OrgUniqueId.trim() + "/protocol/openid-connect/token";


			StringRequest sr = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {

						JSONObject result = new JSONObject(response);

						// optString returns an empty string for a missing key, so a response
						// without tokens still stores empty tokens and still sends the login.
						String accessToken = result.optString("access_token");
						String refreshToken = result.optString("refresh_token");

						PreferenceStore.setAccessToken(getApplicationContext(), accessToken.trim());
						PreferenceStore.setRefreshToken(getApplicationContext(), refreshToken.trim());

						new AppUpdateController().fetch(LoginActivity.this, QueryBuilder.getInstance().buildOctaLoginUrl(LoginActivity.this),
								QueryBuilder.getInstance().buildLoginOctaJson(LoginActivity.this, accessToken.trim(), PreferenceStore.getCompanyUrl(LoginActivity.this)), LoginActivity.this, 1,true);
					} catch (JSONException e) {
						// A body that is not JSON is only logged, so no message reaches the user.
						e.printStackTrace();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {

					// Order matters: Volley's NoConnectionError is a subclass of NetworkError, so
					// it must be tested first to get its own toast.
					if (error instanceof NoConnectionError) {
						ToastHelper.showNoInternetToast(LoginActivity.this);
					} else if (error instanceof TimeoutError) {
						AppUtils2.showToast(context, context.getString(R.string.time_out));
					} else if (error instanceof AuthFailureError) {
						AppUtils2.showToast(context, context.getString(R.string.no_authentication));
					} else if (error instanceof ServerError) {
						// Server and network failures prefer the translated common messages and
						// fall back to string resources.
						if(responseDataItem!=null&& responseDataItem.getCommonMessages()!=null && responseDataItem.getCommonMessages().getCommonMessagesOopsIssues()!=null){
							AppUtils2.showToast(context, responseDataItem.getCommonMessages().getCommonMessagesOopsIssues());
						}else {
							AppUtils2.showToast(context, context.getString(R.string.no_server));
						}

					} else if (error instanceof NetworkError) {

						if(responseDataItem!=null&& responseDataItem.getCommonMessages()!=null && responseDataItem.getCommonMessages().getCommonMessagesNetworkConnectivityIssues()!=null){
							AppUtils2.showToast(context, responseDataItem.getCommonMessages().getCommonMessagesNetworkConnectivityIssues());
						}else {
							AppUtils2.showToast(context, context.getString(R.string.network_slow));
						}


					} else if (error instanceof ParseError) {
						AppUtils2.showToast(context, context.getString(R.string.no_parse));
					} else {
						AppUtils2.showToast(context, context.getString(R.string.no_server));
					}
				}
			}) {
				// The header states the form encoding that Volley uses to encode the map from
				// getParams as the request body.
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					HashMap<String, String> headers = new HashMap<String, String>();
					headers.put("Content-Type", "application/x-www-form-urlencoded");
					return headers;
				}

				// client_id is the tenant ID; password receives whatever attemptLogin passed,
				// which is the RSA-encrypted value or an empty string.
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> params = new HashMap<String, String>();
					params.put("client_id",PreferenceStore.getTenantID(LoginActivity.this));
					params.put("grant_type","password");
					params.put("username",username);
					params.put("password",password);
					return params;
				}
			};
			queue.add(sr);
		}

	@Override
	public void onProfileLoaded(int requestCode, String message, Profile loginData) {
		// Only request code 1 is treated as a login result; for any other code a non-null message
		// is shown as a toast. A null profile under code 1 does nothing.
		if (requestCode == 1) {

			if (loginData != null) {

				if (loginData.messengerEnabled) {
					PreferenceStore.setMessengerEnabled(this, true);
				} else {
					PreferenceStore.setMessengerEnabled(this, false);
				}
				// A first login is detected only by the exact string "true". It stores the user ID
				// and token and opens the password-change screen without finishing this activity
				// or marking the user as logged in.
				if (loginData.isFirstLogin!=null && loginData.isFirstLogin.equals("true")) {
					if (loginData.userId!=null) {
						PreferenceStore.setUserId(this, loginData.userId);
					}
					if (loginData.authToken!=null) {
						PreferenceStore.setAuth(this, loginData.authToken);
					}

					startActivity(new Intent(LoginActivity.this, ChangPasswordFirstTime.class));

				} else {

					// From here the user is recorded as logged in, and each non-null profile field
					// overwrites its stored value; null fields keep earlier values.
					PreferenceStore.setLoginThrough(this, "Worklife");
					PreferenceStore.setLogin(this, true);

					if (loginData.authToken!=null) {
						PreferenceStore.setAuth(this, loginData.authToken);
					}
					if (loginData.refreshToken!=null) {
						PreferenceStore.setRefreshToken(this, loginData.refreshToken);
					}

					if (loginData.organizationId!=null) {
						PreferenceStore.setOrganisationId(this, loginData.organizationId);
					}
					if(loginData.userId!=null){
						PreferenceStore.setUserId(this,loginData.userId);
					}

					if(loginData.employeeCode!=null){
						PreferenceStore.setEmployeeCode(this,loginData.employeeCode);
					}

					if(loginData.profileImage!=null){
						PreferenceStore.setUserProfilePic(this,loginData.profileImage);
					}


					PreferenceStore.saveUser(this, loginData, Objects.requireNonNull(usernameField.getText()).toString().trim());
					// Ticking "remember me" stores the trimmed credentials that initialisation
					// pre-fills and that onCreate needs to show the lock prompt. Unticking clears
					// both to null.
					if (rememberMeCheckBox.isChecked()) {
						PreferenceStore.setNameCredentials(this, usernameField.getText().toString().trim());
						PreferenceStore.setPwdCredentials(this, Objects.requireNonNull(passwordField.getText()).toString().trim());
					}else {
						PreferenceStore.setNameCredentials(this,null);
						PreferenceStore.setPwdCredentials(this, null);
					}

					PreferenceStore.setJustLoggedIn(this, true);


					// An empty form type opens the home screen and "Attendance" opens
					// AttendanceFragment; for any other value no screen is started before
					// finish().
					if(TextUtils.isEmpty(PreferenceStore.getFormType(this))){
						AppUtils2.openHomeScreen(LoginActivity.this);
					}else if (PreferenceStore.getFormType(this).equalsIgnoreCase("Attendance")) {
						startActivity(new Intent(LoginActivity.this, AttendanceFragment.class));
					}


					finish();
				}
			}
		} else if(message!=null){
			AppUtils2.showToast(LoginActivity.this, message);
		}
	}

	@Override
	public void onAppUpdateLoaded(int requestCode, AppUpdateData eAppUpdateData,String onlyMessage) {
		// The update dialog appears only when onlyMessage equals "true", ignoring case; any other
		// value, including null, is ignored.
		if (onlyMessage!=null&&onlyMessage.equalsIgnoreCase("true")) {
			AppUtils2.showUpdateAppDialog(LoginActivity.this, eAppUpdateData.displayMessage, eAppUpdateData.buttonName);
		}
	}

	private void checkLoginUrl() {
		// Offline, no request is sent: it shows the translated no-internet text when present,
		// otherwise the default toast.
		if(AppUtils2.isNetworkAvailable(context)){
			new CheckUrlController().execute(this,QueryBuilder.getInstance().getCheckCompanyUrl(this),QueryBuilder.getInstance().generateLoginQuery(this, PreferenceStore.getCompanyUrl(this)), new CheckUrlController.CheckUrlCallback() {
				@Override
				public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {

					// Both maintenance and server errors open MaintenanceDailog, with the default
					// maintenance text when the message is null.
					if (errorCode==BaseController.ErrorCode.NEW_MAINTAIN_ERROR || errorCode == BaseController.ErrorCode.SERVER){
						if (message!=null){
							startActivity(new Intent(LoginActivity.this,
									MaintenanceDailog.class).putExtra("errorMessage", message));
						}else {
							startActivity(new Intent(LoginActivity.this,
									MaintenanceDailog.class).putExtra("errorMessage", getText(R.string.new_maintenance_msg)));
						}

					}else {
						// Other errors show the message if it is non-blank, otherwise a generic
						// string, so the user always gets feedback.
						if (AppUtils.isNotBlank(message)){
							AppUtils2.showToast(context,message);
						}else {
							AppUtils2.showToast(context, getString(R.string.something_went_wrong));
						}
					}

				}

				@Override
				public void onSuccess(int requestCode, String message, Object object) {
					// A null result object ends the flow here, and attemptLogin is not called.
					if(object!=null) {
						checkUrlData = (CheckURLData) object;
						// These flags are saved before attemptLogin runs, so it picks the token
						// route or the direct route from fresh values. A null URL keeps the
						// previously stored one.
						PreferenceStore.setForgotPasswordVisible(LoginActivity.this,checkUrlData.forgotPasswordVisible);
						PreferenceStore.setChangePasswordVisible(LoginActivity.this,checkUrlData.changePasswordVisible);
						PreferenceStore.setKeycloakActive(LoginActivity.this, checkUrlData.keycloakEnabled);
						if (checkUrlData.keycloakUrl != null) {
							PreferenceStore.setKeyclockAuthURL(LoginActivity.this, checkUrlData.keycloakUrl);
						}


						attemptLogin();
					}
				}
			},42,true);
		}else
		{
			if(responseDataItem!=null &&responseDataItem.getLoginScreen()!=null && responseDataItem.getLoginScreen().getLoginTxtNoInternet()!=null){
				AppUtils2.showToast(context,responseDataItem.getLoginScreen().getLoginTxtNoInternet());
			}else {
				ToastHelper.showNoInternetToast(context);
			}

		}

	}
}
