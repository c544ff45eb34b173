/*
 * Lets a user set a new password on first login: it masks or reveals two password fields, checks
 * them locally, and posts the new password through an AppUpdateController as request id 68. The
 * activity is its own listener, so the controller's results arrive in onError or onProfileLoaded
 * here. On success, the stored password credentials and the login flag are cleared and the task is
 * replaced by LoginActivity. On a session or token error the user is logged out instead. onCreate
 * must call setContentView before setupViews so that each findViewById lookup finds its view.
 */
package com.solravia.alt.intune.OTP;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.profile.Profile;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltPasswordEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.home.AppUpdateController;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

public class ChangPasswordFirstTime extends BaseActivity implements AppUpdateController.AppUpdateListener {
    private AltPasswordEditText newPasswordField;
    private AltPasswordEditText confirmPasswordField;
    private ImageView toggleNewPasswordView, toggleConfirmPasswordView;
    private ALTButton doneButton;
    /**
     * Static, so the reveal state is shared by every instance of this activity for as long as the
     * class stays loaded. True means the field is treated as plain text, so the first tap masks
     * it.
     */
    static boolean newPasswordVisible = true;
    static boolean confirmPasswordVisible = true;
    /**
     * A new controller is created for each valid submit; the field holds only the latest one.
     */
    AppUpdateController changePasswordRequest;

    private void setupViews() {
        newPasswordField = (AltPasswordEditText) findViewById(R.id.edtTextNewPassword);
        confirmPasswordField = (AltPasswordEditText) findViewById(R.id.edtTextConfNewPassword);

        toggleNewPasswordView = (ImageView) findViewById(R.id.imgViewNewPassword);
        toggleConfirmPasswordView = (ImageView) findViewById(R.id.imgViewConfPassword);

        doneButton = (ALTButton) findViewById(R.id.btnForgtDone);
        TextView welcomeName = (AltTextView) findViewById(R.id.welcome_name);
        String name = "User";
        Profile profile = PreferenceStore.loadUserProfile(this);
        if (profile != null) {
            name = profile.profileName;
        }
        welcomeName.setText("Hi User\nWelcome to Alt Worklife!");

        toggleNewPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps both the icon and the transformation.
                // PasswordTransformationMethod masks the text with dots, and
                // HideReturnsTransformationMethod shows the characters.
                if (newPasswordVisible) {
                    toggleNewPasswordView.setBackgroundResource(R.drawable.ic_changepassword_passwordhide);
                    newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswordVisible = false;
                } else if (!newPasswordVisible) {
                    toggleNewPasswordView.setBackgroundResource(R.drawable.ic_changepassword_passwordshow);
                    newPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswordVisible = true;
                }
            }
        });

        toggleConfirmPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as for the new-password field, but with its own static flag, so the
                // two fields can be shown and hidden separately.
                if (confirmPasswordVisible) {
                    toggleConfirmPasswordView.setBackgroundResource(R.drawable.ic_changepassword_passwordhide);
                    confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPasswordVisible = false;
                } else if (!confirmPasswordVisible) {
                    toggleConfirmPasswordView.setBackgroundResource(R.drawable.ic_changepassword_passwordshow);
                    confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPasswordVisible = true;
                }
            }
        });


        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first one that fails, each with its own
                // toast: new password empty, new under 6, confirm empty, confirm under 6, new
                // failing isValidPassword, then a mismatch. Example: a new password of "abc12" (5
                // chars) stops at the second check, whatever the confirm field holds.
                if (newPasswordField.getText().toString().equalsIgnoreCase("")) {
                    AppUtils2.showToast(ChangPasswordFirstTime.this, "Please enter new password");
                } else if (newPasswordField.length() < 6) {
                    AppUtils2.showToast(ChangPasswordFirstTime.this, "Sorry, you need to enter at least 6 characters");
                } else if (confirmPasswordField.getText().toString().equalsIgnoreCase("")) {
                    AppUtils2.showToast(ChangPasswordFirstTime.this, "Please enter confirm password");
                } else if (confirmPasswordField.length() < 6) {
                    AppUtils2.showToast(ChangPasswordFirstTime.this, "Sorry, you need to enter at least 6 characters");
                } else if (!AppUtils2.isValidPassword(newPasswordField.getText().toString())) {
                    AppUtils2.showToast(ChangPasswordFirstTime.this, "Please enter alphanumeric password");
                } else if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                    AppUtils2.showToast(ChangPasswordFirstTime.this, "Please match new and confirm password");
                } else {
                    // request id 68: first-time password change
                    changePasswordRequest = new AppUpdateController();
                    // The old password is passed as an empty string. The id 68 given here must
                    // equal the one checked in onProfileLoaded, or the success result is ignored.
                    changePasswordRequest.fetch(ChangPasswordFirstTime.this,
                            QueryBuilder.getInstance().getChangeUserPasswordUrl(ChangPasswordFirstTime.this),
                            QueryBuilder.getInstance().genarateChangeOldPasswordQuery(ChangPasswordFirstTime.this, "", newPasswordField.getText().toString().trim()),
                            ChangPasswordFirstTime.this,
                            68,
                            true);

                }

            }

        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setSupportActionBar and setupViews look up views in it.
        setContentView(R.layout.activity_first_time_change_password);

        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupViews();
    }
    @Override
    public void onError(String message, int requestId, BaseController.ErrorCode errorCode) {
        // An unauthorised token shows the server message if there is one, then logs out and
        // closes. A session error logs out without a message. Any other error only informs the
        // user and leaves the form open for another try.
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (message != null)
                AppUtils2.showToast(this, message);
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.logout(this);
            finish();
        } else {
            if (message != null) {
                // A message containing "Note:" becomes a Warning dialog with every "Note:"
                // removed, so "Note: use a new password" shows " use a new password". Other
                // messages become a toast, and a null message shows nothing.
                if (message.contains("Note:")) {
                    new CommonDialog2(ChangPasswordFirstTime.this, message.replace("Note:", ""), "Warning", true).show();
                } else {
                    AppUtils2.showToast(ChangPasswordFirstTime.this, message);
                }
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * finishAffinity needs API 16, and this annotation states that level for lint.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onProfileLoaded(int apiType, String response, Profile profile) {
        // Only the result of the first-time change (id 68) is handled; any other id does nothing.
        if (apiType == 68) {
            AppUtils2.showToast(ChangPasswordFirstTime.this, "Password is successfully changed, you will need to login again.");
            // The stored password credentials are blanked and the login flag set to false before
            // LoginActivity opens.
            PreferenceStore.setPwdCredentials(ChangPasswordFirstTime.this, "");
            PreferenceStore.setLogin(ChangPasswordFirstTime.this, false);
            Intent intent = new Intent(ChangPasswordFirstTime.this, LoginActivity.class);
            startActivity(intent);
            // Finishes this activity and those below it in the task, so going back from
            // LoginActivity cannot return here.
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

    /**
     * Returning true without inflating anything gives an empty options menu, leaving the up arrow
     * as the only toolbar action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
