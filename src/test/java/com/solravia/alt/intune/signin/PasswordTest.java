/*
 * Covers the forgot-password flow and the signed-in password change against the server's sign-in
 * routes. verifiedOtp stores the company and user name and opens the OTP screen. It then reads the
 * OTP the server holds for emp001, submits it and builds the change-password screen from the
 * intent that follows. enter types one password into both fields and submits it. Tests check the
 * server's user record afterwards, and those that change emp001's password set it back to
 * Welcome@123, the value the other tests here compare with or sign in with.
 */
package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.solravia.alt.intune.OTP.ChangePasswordOTP;
import com.solravia.alt.intune.OTP.OTPVerification;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.ChangePassword;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import hrstub.SignInRoutes;

/** Job 4: forgot password: the server sends and checks an OTP, then checks and saves the new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends ServerTest {

    private ChangePasswordOTP verifiedOtp() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setCompanyUrl(context, "demo.hrportal.example");
        PreferenceStore.setNameCredentials(context, "emp001");
        OTPVerification otpScreen = Robolectric.buildActivity(OTPVerification.class).setup().get();
        // This is the server's map of issued OTPs keyed by user name; it is read as the server
        // fills it, so the wait below sees the entry once the OTP screen's request is handled.
        Map<String, String> otps = server.data("signin.otps", java.util.LinkedHashMap::new);
        // Both conditions are needed: the OTP must be in the map before its value can be typed,
        // and the toast shows the screen has received the server's answer.
        waitFor(() -> otps.containsKey("emp001") && ShadowToast.getTextOfLatestToast() != null);
        // The toast text here is the server's confirmation that the OTP was sent.
        assertEquals("OTP sent to your registered mobile number.", ShadowToast.getTextOfLatestToast());

        ((EditText) otpScreen.findViewById(R.id.edtOTP)).setText(otps.get("emp001"));
        otpScreen.findViewById(R.id.btnSubmit).performClick();
        // Only a correct OTP starts the change-password screen, so the test waits for a started
        // activity.
        waitFor(() -> shadowOf(otpScreen).peekNextStartedActivity() != null);
        Intent next = shadowOf(otpScreen).getNextStartedActivity();
        assertEquals(ChangePasswordOTP.class.getName(), next.getComponent().getClassName());
        // The change screen is built from the verification's intent so it carries what that screen
        // passed on.
        return Robolectric.buildActivity(ChangePasswordOTP.class, next).setup().get();
    }

    /**
     * Both fields get the same value, so the confirmation always matches and the outcome rests on
     * the password itself.
     */
    private static void enter(ChangePasswordOTP screen, String password) {
        ((EditText) screen.findViewById(R.id.edtTextNewPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.edtTextConfNewPassword)).setText(password);
        screen.findViewById(R.id.btnForgtDone).performClick();
    }

    @Test
    public void otpVerifiedAndNewPasswordSaved() {
        ChangePasswordOTP screen = verifiedOtp();
        enter(screen, "Better@2025");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Better@2025", SignInRoutes.users(server).get("emp001").password);
        // Restores emp001's password for later tests that sign in with Welcome@123; if an
        // assertion above fails, this line is not reached.
        SignInRoutes.users(server).get("emp001").password = "Welcome@123";
    }

    @Test
    public void passwordBreakingTheCompanyRulesIsRefused() {
        ChangePasswordOTP screen = verifiedOtp();
        // Clears the OTP-sent toast left by verifiedOtp, so the wait below only sees the toast
        // from the password submission.
        ShadowToast.reset();
        // Six characters, below the eight named in the server's message; the stored password must
        // stay Welcome@123.
        enter(screen, "abc12!");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Password must have at least 8 characters.", ShadowToast.getTextOfLatestToast());
        assertEquals("Welcome@123", SignInRoutes.users(server).get("emp001").password);
    }

    @Test
    public void wrongOtpIsRefusedByTheServer() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setCompanyUrl(context, "demo.hrportal.example");
        PreferenceStore.setNameCredentials(context, "emp001");
        OTPVerification otpScreen = Robolectric.buildActivity(OTPVerification.class).setup().get();
        // Waits for the sent toast so the OTP request is answered before the wrong value is
        // submitted.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        ((EditText) otpScreen.findViewById(R.id.edtOTP)).setText("000000x");
        otpScreen.findViewById(R.id.btnSubmit).performClick();
        // A refused OTP is shown in the error label rather than as a toast, so the test waits for
        // that label to appear.
        waitFor(() -> otpScreen.findViewById(R.id.tvErrorMessage).isShown());
        assertEquals("Invalid OTP.", ((android.widget.TextView) otpScreen.findViewById(R.id.tvErrorMessage)).getText().toString());
    }

    @Test
    public void theOtpFieldStartsEmptyWhenTheLabelsGiveItsHint() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setCompanyUrl(context, "demo.hrportal.example");
        PreferenceStore.setNameCredentials(context, "emp001");
        // Stores multilingual labels that give only the OTP hint, so the test can check that the
        // hint does not end up in the field as its text.
        PreferenceStore.putString(context, "multilingualData", "{\"FORGOTPASSWORDSCREEN\":{\"forgot_hint_otp\":\"Enter the OTP\"}}");
        OTPVerification otpScreen = Robolectric.buildActivity(OTPVerification.class).setup().get();
        android.widget.TextView verify = otpScreen.findViewById(R.id.tvVerifyOTP);
        // The verify label reaching its text shows the screen's setup has run before the field is
        // read.
        waitFor(() -> "Verify OTP".equals(verify.getText().toString()));
        assertEquals("", ((EditText) otpScreen.findViewById(R.id.edtOTP)).getText().toString());
    }

    @Test
    public void signedInUserChangesThePassword() {
        // Uses the fixture's session for emp001, whose current password is Welcome@123, the old
        // password typed below.
        SignInFixture.signedIn(server);
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtTextOldPassword)).setText("Welcome@123");
        ((EditText) screen.findViewById(R.id.edtTextNewPassword)).setText("Better@2026");
        ((EditText) screen.findViewById(R.id.edtTextConfNewPassword)).setText("Better@2026");
        screen.findViewById(R.id.btnForgtDone).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // A successful change also sends the user back to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Better@2026", SignInRoutes.users(server).get("emp001").password);
        // Puts emp001's password back for the other tests.
        SignInRoutes.users(server).get("emp001").password = "Welcome@123";
    }
}
