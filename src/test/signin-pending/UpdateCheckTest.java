package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.MaintenanceDailog;
import com.solravia.alt.intune.home.CheckURLActivity;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hrstub.SignInRoutes;

/** Job 8: the server's version data and service state decide: go on, soft update, forced update, maintenance. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends ServerTest {

    private SignInRoutes.Company demo;

    @Before
    public void company() {
        demo = SignInRoutes.companies(server).get("demo.hrportal.example");
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setCompanyUrl(context, "demo.hrportal.example");
        PreferenceStore.setOrganisationId(context, "1203");
    }

    @After
    public void reset() {
        demo.latestVersion = demo.minimumVersion = demo.maintenance = null;
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialogAndLetsNoOneIn() {
        demo.latestVersion = demo.minimumVersion = "999.0";
        LoginActivity activity = LoginTest.login("emp001", "Welcome@123");
        waitFor(() -> updateDialog() != null);
        assertEquals("A new version of the app is available.", ((TextView) updateDialog().findViewById(R.id.message)).getText().toString());
        assertFalse(PreferenceStore.isLogin(activity));
        assertFalse(activity.isFinishing());
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnUpdate) != null) return dialog;
        }
        return null;
    }

    @Test
    public void softUpdateGoesOn() {
        demo.latestVersion = "999.0";
        LoginActivity activity = LoginTest.login("emp001", "Welcome@123");
        waitFor(activity::isFinishing);
        assertTrue(PreferenceStore.isLogin(activity));
    }

    @Test
    public void maintenanceShowsTheServersNotice() {
        demo.maintenance = "Down for an upgrade until 6 PM.";
        CheckURLActivity activity = Robolectric.buildActivity(CheckURLActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtHrmsURL)).setText("demo.hrportal.example");
        activity.findViewById(R.id.btnNext).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenanceDailog.class.getName(), next.getComponent().getClassName());
        MaintenanceDailog notice = Robolectric.buildActivity(MaintenanceDailog.class, next).setup().get();
        assertEquals("Down for an upgrade until 6 PM.", ((TextView) notice.findViewById(R.id.message)).getText().toString());
    }
}
