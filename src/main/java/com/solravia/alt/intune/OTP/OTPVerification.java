/*
 * Drives the OTP step of password recovery: it asks the server to send a code as soon as the
 * screen is built, lets the user type the code or have it filled in from an incoming SMS, sends it
 * for checking, and then opens ChangePasswordOTP with the code. onCreate binds the views and fires
 * the first send request, while the screen's label text loads on a background thread and is
 * applied in initializeUI. Server results return through the AppUpdateListener callbacks,
 * onProfileLoaded for success and onError for failure, both keyed by request code. The resend and
 * submit click handlers are attached only after a send succeeds. ReceiveOTP writes into the static
 * otpEditText field that it shares with the activity.
 */
package com.solravia.alt.intune.OTP;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.home.AppUpdateController;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ForgotPasswordScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.DefaultObserver;
import app.profile.Profile;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Passes itself as the listener on every fetch, so the results of both the send request (61) and
 * the verify request (66) come back to this instance.
 */
public class OTPVerification extends BaseActivity implements AppUpdateController.AppUpdateListener {
    private static final String TAG = OTPVerification.class.getSimpleName();

    private Context context;
    /**
     * Stays null until a successful multilingual load, and every read checks for null first and
     * falls back to the English default text.
     */
    private ResponseDataItem responseDataItem;
    private AltTextView resendText, verifyOtpText, errorMessageText;
    private ALTButton submitButton;
    private RelativeLayout parentLayout;
    private Toolbar toolbar;
    /**
     * Static so that the static nested ReceiveOTP, which holds no reference to an activity, can
     * reach the field; it points at the view of the instance that most recently ran
     * initialisation.
     */
    static ALTEditText otpEditText;

    /**
     * Must run after setContentView because it looks views up by id. The title is first set to the
     * English default and may be replaced later, once the multilingual data arrives.
     */
    private void initialisation() {
        toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Forgot Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppController.getInstance().trackScreenView("OTPVerificationScreen");

        AltTextView otptimer = findViewById(R.id.altTextViewOtpCounter);
        verifyOtpText = findViewById(R.id.tvVerifyOTP);
        otpEditText = findViewById(R.id.edtOTP);
        parentLayout = findViewById(R.id.layoutParent);
        ALTButton submitButtonGray = findViewById(R.id.btnSubmitGray);
        submitButton = findViewById(R.id.btnSubmit);
        errorMessageText = findViewById(R.id.tvErrorMessage);
        resendText = findViewById(R.id.tvResendEnable);
        // The first send fires before any click handlers exist, so the user cannot submit or
        // resend until onProfileLoaded receives request code 61.
        sendOtp();
    }

    /**
     * Runs on the main thread after the label data finishes loading. Each label takes the server
     * text when it is not null and the English default otherwise. The parent layout is made
     * visible only when no screen data is present.
     */
    private void initializeUI() {
        if (responseDataItem != null && responseDataItem.getForgotPasswordScreen() != null) {
            ForgotPasswordScreen forgotPasswordScreen = responseDataItem.getForgotPasswordScreen();
            if (forgotPasswordScreen != null && forgotPasswordScreen.getForgotPasswordHeader() != null) {
                getSupportActionBar().setTitle(forgotPasswordScreen.getForgotPasswordHeader()); // load forgot password multilingual data
            } else getSupportActionBar().setTitle("Forgot Password");

            if (forgotPasswordScreen != null && forgotPasswordScreen.getForgotHintOtp() != null)
                otpEditText.setHint(forgotPasswordScreen.getForgotHintOtp());

            if (forgotPasswordScreen != null && forgotPasswordScreen.getForgotPasswordTxtVerifyOtp() != null)
                verifyOtpText.setText(forgotPasswordScreen.getForgotPasswordTxtVerifyOtp());
            else verifyOtpText.setText("Verify OTP");

            // Runs after the hint set just above, so this value, or the "OTP" default, always
            // replaces the getForgotHintOtp hint.
            if (forgotPasswordScreen != null && forgotPasswordScreen.getForgotPasswordHintOtp() != null)
                otpEditText.setHint(forgotPasswordScreen.getForgotPasswordHintOtp());
            else otpEditText.setHint("OTP");

            if (forgotPasswordScreen != null && forgotPasswordScreen.getForgotPasswordTxtResend() != null)
                resendText.setText(forgotPasswordScreen.getForgotPasswordTxtResend());
            else resendText.setText("RESEND");

            if (forgotPasswordScreen != null && forgotPasswordScreen.getForgotPasswordBtnVerify() != null)
                submitButton.setText(forgotPasswordScreen.getForgotPasswordBtnVerify());
            else submitButton.setText("VERIFY");
        } else parentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the stored label data on an io thread and delivers it on the main thread. onNext keeps
     * the result only when it reports success, and initializeUI runs from onComplete, so a failed
     * load still applies the default labels.
     */
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData value) {
                        super.onNext(value);
                        if (value.getSuccess())
                            responseDataItem = value.getResponseDataItem();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        initializeUI();
                    }
                });
    }

    private void setupListeners() {
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOtp();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a field that is exactly empty is rejected here. Whitespace-only input
                // passes this check and is trimmed only when the query is built.
                if (otpEditText.getText().toString().equalsIgnoreCase("")) {
                    if (responseDataItem != null && responseDataItem.getForgotPasswordScreen() != null &&
                            responseDataItem.getForgotPasswordScreen().getForgotPasswordValidationEmptyOtp() != null)
                        AppUtils2.showToast(OTPVerification.this, responseDataItem.getForgotPasswordScreen().getForgotPasswordValidationEmptyOtp());
                    else
                        AppUtils2.showToast(OTPVerification.this, "Please enter OTP");
                } else {
                    // request code 66: authenticate OTP
                    new AppUpdateController().fetch(OTPVerification.this,
                            QueryBuilder.getInstance().getAuthenticateOtpUrl(OTPVerification.this),
                            QueryBuilder.getInstance().genarateAuthenticateOTPQuery(OTPVerification.this, otpEditText.getText().toString().trim()),
                            OTPVerification.this, 66, false);
                }
            }
        });
    }

    /**
     * Request Api To Send Otp
     */
    public void sendOtp() {
        // request code 61: generate OTP
        new AppUpdateController().fetch(this, QueryBuilder.getInstance().buildOtpCodeUrl(this),
                QueryBuilder.getInstance().buildOtpCodeJson(this), this, 61, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before initialisation so that its findViewById calls find the
        // views. context has to be set before loadMultilingualData, which passes it to the
        // manager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        context = OTPVerification.this;
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initialisation();
        loadMultilingualData();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        // A rejected token shows the message when there is one, logs the user out and closes this
        // screen.
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (message != null)
                AppUtils2.showToast(OTPVerification.this, message);
            AppUtils2.logout(OTPVerification.this);
            OTPVerification.this.finish();
        } else if (errorCode == BaseController.ErrorCode.OTP_ISSUES) {
            // For an OTP problem that comes with a message, the screen stops taking input: the
            // error is shown, resend is greyed and loses its handler, the submit button is hidden
            // and the field can no longer take focus. Without a message, nothing changes.
            if (message != null) {
                errorMessageText.setVisibility(View.VISIBLE);
                errorMessageText.setText(message);
                resendText.setTextColor(R.color.Gray_alpha);
                resendText.setOnClickListener(null);
                submitButton.setVisibility(View.GONE);
                otpEditText.setFocusable(false);
            }
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.logout(this);
            OTPVerification.this.finish();
        } else if (message != null) {
            // Messages that contain "Note:" open a warning dialog with every "Note:" removed. For
            // example, "Note: try later" becomes " try later". Any other message is shown as a
            // toast.
            if (message.contains("Note:")) {
                CommonDialog2 dialog = new CommonDialog2(this, message.replace("Note:", ""), "Warning", true);
                dialog.show();
            } else AppUtils2.showToast(OTPVerification.this, message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so the toolbar shows no menu items.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 100 is handled, and a denial is just logged.
            case 100:
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Log.e(TAG, "Permission not granted");
                }
                break;
        }
    }

    @Override
    public void onProfileLoaded(int updateCode, String message, Profile profile) {
        // Both checks run on their own. A successful send (61) attaches the click handlers and
        // shows the server's message. Because setupListeners runs on each successful send, a
        // resend attaches fresh handlers in place of the old ones.
        if (updateCode == 61) {
            setupListeners();
            AppUtils2.showToast(getApplicationContext(), message);
        }
        if (updateCode == 66) {
            // Passes the untrimmed field text under "otp", while the verify query was built from
            // the trimmed text.
            startActivity(new Intent(OTPVerification.this, ChangePasswordOTP.class).putExtra("otp", otpEditText.getText().toString()));
        }
    }

    @Override
    public void onAppUpdateLoaded(int updateCode, AppUpdateData appUpdateData, String session) {
        // do nothing here
    }

    /*
    * OTP receiver
    * */
    public static class ReceiveOTP extends BroadcastReceiver {

        /**
         * Handles an SMS broadcast. It decodes each PDU, and for any message whose display sender
         * contains the tag in the code, it copies the first six-digit number into the shared OTP
         * field.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            Object[] objects = null;
            if (data != null) {
                try {
                    // If the bundle has no "pdus" entry, objects is null and the length read
                    // throws; the outer catch ignores this silently.
                    objects = (Object[]) data.get("pdus"); // pdus is the key for SMS in bundle
                    for (int i = 0; i < objects.length; i++) {
                        SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) objects[i]);
                        String phoneNumber = smsMessage.getDisplayOriginatingAddress();
                        String message = smsMessage.getDisplayMessageBody();
                        try {
                            if (phoneNumber.contains("ALTBOT")) {
                                // Finds the first run of six digits. For example, "Your code is
                                // 482913" yields "482913", and an eight-digit run such as
                                // "12345678" yields its first six digits, "123456". With no match,
                                // otp stays "" and the field is cleared.
                                Pattern p = Pattern.compile("(\\d{6})");
                                Matcher m = p.matcher(message);
                                String otp = "";
                                if (m.find()) {
                                    otp = m.group(1);
                                }
                                Log.e("OTP Receiver >>>>>>>", "OTP received");
                                // If no activity has set the static field yet, otpEditText is
                                // null, and the resulting exception is caught and printed by the
                                // inner catch.
                                otpEditText.setText(otp);
                                // Places the cursor after the filled-in code.
                                otpEditText.setSelection(otpEditText.getText().length()); // set cursor position at end in edit text
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }
            }

        }
    }
}
