/*
 * Sets a new password after OTP verification. The OTP comes in the "otp" intent extra, and the new
 * password is checked locally and then sent with that OTP through an AppUpdateController as
 * request id 67. Titles, hints, labels and error toasts come from the localized ResponseDataItem
 * held by MultilingualDataManager. When a string is missing, the layout text, the fixed toolbar
 * title or an English default is used instead. The controller reports back to this activity's
 * onError and onProfileLoaded, and success clears the stored credentials and restarts at
 * LoginActivity. onCreate must load responseData, set up the toolbar and read otp before
 * initialisation uses them.
 */
package com.solravia.alt.intune.OTP;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import app.profile.Profile;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.home.AppUpdateController;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

public class ChangePasswordOTP extends BaseActivity implements AppUpdateController.AppUpdateListener {
    private EditText newPasswordField;
    private EditText confirmPasswordField;
    private ImageView toggleNewPasswordView, toggleConfirmPasswordView;
    private ALTButton doneButton;
    private TextInputLayout newPasswordLayout;
    private TextInputLayout confirmPasswordLayout;
    /**
     * Static, so the reveal state is shared across instances of this activity. It starts true, so
     * the first tap masks the field.
     */
    static boolean newPasswordVisible = true;
    static boolean confirmPasswordVisible = true;
    /**
     * Set from the intent in onCreate; it stays null if the extra or the whole extras bundle is
     * missing.
     */
    String otp;
    AppUpdateController changePasswordRequest;
    /**
     * Localized screen text, which may be null; every use checks it and getChangePasswordScreen
     * before reading a string.
     */
    private ResponseDataItem responseData;
    private AltTextView headingText;
    private AltTextView ruleLeastCharText;
    private AltTextView ruleLeastNumberText;
    private AltTextView ruleNoSpaceText;
    private AltTextView ruleSpecialCharText;

    private void initialisation() {
        newPasswordField = (EditText) findViewById(R.id.edtTextNewPassword);
        confirmPasswordField = (EditText) findViewById(R.id.edtTextConfNewPassword);

        toggleNewPasswordView = (ImageView) findViewById(R.id.imgViewNewPassword);
        toggleConfirmPasswordView = (ImageView) findViewById(R.id.imgViewConfPassword);

        doneButton = (ALTButton) findViewById(R.id.btnForgtDone);
        newPasswordLayout = (TextInputLayout) findViewById(R.id.input_layout_newPassword);
        confirmPasswordLayout = (TextInputLayout) findViewById(R.id.input_layout_confNewPassword);
        headingText = (AltTextView) findViewById(R.id.tvHeadingPassword);
        ruleLeastCharText = (AltTextView) findViewById(R.id.tvPasswordType1);
        ruleLeastNumberText = (AltTextView) findViewById(R.id.tvPasswordType2);
        ruleNoSpaceText = (AltTextView) findViewById(R.id.tvPasswordType3);
        ruleSpecialCharText = (AltTextView) findViewById(R.id.tvPasswordType4);

        // Each title, hint, heading and label is replaced only when its localized string exists.
        // Otherwise the layout's own text, or the title set in onCreate, stays.
        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordHeader() != null)
            getSupportActionBar().setTitle(responseData.getChangePasswordScreen().getChangePasswordHeader());

        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordNewPswd() != null)
            newPasswordLayout.setHint(responseData.getChangePasswordScreen().getChangePasswordNewPswd());

        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordPswd() != null)
            headingText.setText(responseData.getChangePasswordScreen().getChangePasswordPswd());

        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordConfirmPswd() != null)
            confirmPasswordLayout.setHint(responseData.getChangePasswordScreen().getChangePasswordConfirmPswd());

        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordBtnDone() != null)
            doneButton.setText(responseData.getChangePasswordScreen().getChangePasswordBtnDone());

        // This runs after the plain header, so when both strings exist the create-new header
        // becomes the title.
        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordHeaderCreateNew() != null)
            getSupportActionBar().setTitle(responseData.getChangePasswordScreen().getChangePasswordHeaderCreateNew());

        // The four rule lines only display text. The done handler itself enforces the 6-character
        // minimum and isValidPassword.
        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordLeastChar() != null)
            ruleLeastCharText.setText(responseData.getChangePasswordScreen().getChangePasswordLeastChar());

        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordLeastNumber() != null)
            ruleLeastNumberText.setText(responseData.getChangePasswordScreen().getChangePasswordLeastNumber());

        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordNospace() != null)
            ruleNoSpaceText.setText(responseData.getChangePasswordScreen().getChangePasswordNospace());

        if (responseData != null && responseData.getChangePasswordScreen() != null
                && responseData.getChangePasswordScreen().getChangePasswordSpclChar() != null)
            ruleSpecialCharText.setText(responseData.getChangePasswordScreen().getChangePasswordSpclChar());

        toggleNewPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only the masking; unlike the first-time screen, no icon changes here.
                if (newPasswordVisible) {
                    newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswordVisible = false;
                } else if (!newPasswordVisible) {
                    newPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswordVisible = true;
                }
            }
        });

        toggleConfirmPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag is independent of the new-password one, so the two fields can be shown
                // and hidden separately.
                if (confirmPasswordVisible) {
                    confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPasswordVisible = false;
                } else if (!confirmPasswordVisible) {
                    confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPasswordVisible = true;
                }
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same check order as the first-time screen, stopping at the first failure. Each
                // toast uses its localized string when present and the English default otherwise.
                // Both length checks share the EnterLeastChar string.
                if (newPasswordField.getText().toString().equalsIgnoreCase("")) {
                    if (responseData != null && responseData.getChangePasswordScreen() != null
                            && responseData.getChangePasswordScreen().getChangePasswordEnterNewPswd() != null)
                        AppUtils2.showToast(ChangePasswordOTP.this, responseData.getChangePasswordScreen().getChangePasswordEnterNewPswd());
                    else
                        AppUtils2.showToast(ChangePasswordOTP.this, "Please enter new password");
                } else if (newPasswordField.length() < 6) {
                    // length() counts untrimmed characters. For example, "pass1" (5 chars) stops
                    // here even when the confirm field is empty.
                    if (responseData != null && responseData.getChangePasswordScreen() != null
                            && responseData.getChangePasswordScreen().getChangePasswordEnterLeastChar() != null)
                        AppUtils2.showToast(ChangePasswordOTP.this, responseData.getChangePasswordScreen().getChangePasswordEnterLeastChar());
                    else
                        AppUtils2.showToast(ChangePasswordOTP.this, "Sorry, you need to enter at least 6 characters");
                } else if (confirmPasswordField.getText().toString().equalsIgnoreCase("")) {
                    if (responseData != null && responseData.getChangePasswordScreen() != null
                            && responseData.getChangePasswordScreen().getChangePasswordEnterConfirmpswd() != null)
                        AppUtils2.showToast(ChangePasswordOTP.this, responseData.getChangePasswordScreen().getChangePasswordEnterConfirmpswd());
                    else
                        AppUtils2.showToast(ChangePasswordOTP.this, "Please enter confirm password");
                } else if (confirmPasswordField.length() < 6) {
                    if (responseData != null && responseData.getChangePasswordScreen() != null
                            && responseData.getChangePasswordScreen().getChangePasswordEnterLeastChar() != null)
                        AppUtils2.showToast(ChangePasswordOTP.this, responseData.getChangePasswordScreen().getChangePasswordEnterLeastChar());
                    else
                        AppUtils2.showToast(ChangePasswordOTP.this, "Sorry, you need to enter at least 6 characters");
                } else if (!AppUtils2.isValidPassword(newPasswordField.getText().toString())) {
                    // Only the new password goes through isValidPassword; the confirm value must
                    // then match it exactly, case included.
                    if (responseData != null && responseData.getChangePasswordScreen() != null
                            && responseData.getChangePasswordScreen().getChangePasswordEnterAlphaNumPass() != null)
                        AppUtils2.showToast(ChangePasswordOTP.this, responseData.getChangePasswordScreen().getChangePasswordEnterAlphaNumPass());
                    else
                        AppUtils2.showToast(ChangePasswordOTP.this, "Please enter alphanumeric password");
                } else if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                    if (responseData != null && responseData.getChangePasswordScreen() != null
                            && responseData.getChangePasswordScreen().getChangePasswordPswdDoesNotMatch() != null)
                        AppUtils2.showToast(ChangePasswordOTP.this, responseData.getChangePasswordScreen().getChangePasswordPswdDoesNotMatch());
                    else
                        AppUtils2.showToast(ChangePasswordOTP.this, "Please match new and confirm password");
                } else {
                    // request id 67: reset password with the received OTP
                    changePasswordRequest = new AppUpdateController();
                    // Sends the trimmed OTP and the trimmed new password to the
                    // reset-forgot-password URL. The id 67 must equal the one checked in
                    // onProfileLoaded, or the success result is ignored.
                    changePasswordRequest.fetch(ChangePasswordOTP.this, QueryBuilder.getInstance().getResetForgotPasswordUrl(ChangePasswordOTP.this), QueryBuilder.getInstance().generateChangePassOTPQuery(ChangePasswordOTP.this, otp.trim(), newPasswordField.getText().toString().trim()), ChangePasswordOTP.this, 67, true);
                }

            }

        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_otp);
        // Read before initialisation, which uses it for every title, hint, label and message.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();

        // Records this screen under a fixed name through the app controller.
        AppController.getInstance().trackScreenView("ChangePasswordOTPScreen");
        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);

        // Default title, which initialisation may replace with a localized header.
        getSupportActionBar().setTitle("Create New Password");
        // getExtras returns null when the intent has no extras. The exception that follows is
        // caught and printed, and otp stays null.
        try {
            otp = getIntent().getExtras().getString("otp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialisation();
    }

    @Override
    public void onError(String message, int requestId, BaseController.ErrorCode errorCode) {
        // A session error logs out and closes the screen. Any other error only informs the user
        // and keeps the form open for another try.
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.logout(this);
            finish();
        } else {
            if (message != null) {
                // Any "Note:" in the message triggers a Warning dialog with all occurrences
                // removed; other messages become a toast, and null shows nothing.
                if (message.contains("Note:")) {
                    new CommonDialog2(ChangePasswordOTP.this, message.replace("Note:", ""), "Warning", true).show();
                } else {
                    AppUtils2.showToast(ChangePasswordOTP.this, message);
                }
            }
        }
    }

    /**
     * finishAffinity needs API 16, and this annotation states that level for lint.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onProfileLoaded(int apiType, String response, Profile profile) {
        // Handles only the reset result (id 67); any other id does nothing.
        if (apiType == 67) {
            // The server's response text is shown first, followed by the fixed English success
            // message.
            AppUtils2.showToast(ChangePasswordOTP.this.getApplicationContext(), response);
            // The stored password credentials are blanked and the login flag set to false before
            // LoginActivity opens.
            PreferenceStore.setPwdCredentials(ChangePasswordOTP.this, "");
            AppUtils2.showToast(ChangePasswordOTP.this, "Password is successfully changed, you will need to login again.");
            PreferenceStore.setLogin(ChangePasswordOTP.this, false);
            Intent intent = new Intent(ChangePasswordOTP.this, LoginActivity.class);
            startActivity(intent);

            // Finishes this activity and those below it in the task, so going back from
            // LoginActivity cannot return to them.
            finishAffinity();

        }
    }

    /**
     * Required by AppUpdateListener; this screen sends no app-update request, so the method is
     * empty.
     */
    @Override
    public void onAppUpdateLoaded(int apiType, AppUpdateData appUpdateData, String message) {

    }
}
