/*
 * Drives the login screen against the server inherited from ServerTest and checks where each
 * answer leads. The before hook stores the company domain and organisation id that the login
 * request needs. login() fills in the fields and clicks the button, then returns the screen so
 * each test can wait on its own outcome. Tests then read the requests the server recorded, the
 * preference store and the next started activity. The good-login test goes on to build the home
 * and profile screens from the intent the login produced, so its later assertions depend on that
 * order.
 */
package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.solravia.alt.intune.OTP.ChangPasswordFirstTime;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import hrstub.HrStubServer;
import hrstub.SignInRoutes;

/** Job 3: user id and password go to the server encrypted; its answer decides the next screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    /**
     * Runs before every test so each login goes to the same company; the organisation id set here
     * is the segment the good-login test expects in the request path.
     */
    @Before
    public void company() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setCompanyUrl(context, "demo.hrportal.example");
        PreferenceStore.setOrganisationId(context, "1203");
    }

    /**
     * Also used by UpdateCheckTest. It returns as soon as the click is made, without waiting for
     * any answer, so each caller waits for the outcome it expects.
     */
    public static LoginActivity login(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fields are filled only once the parent layout is shown, so the typing and the click
        // happen on a visible screen.
        waitFor(() -> activity.findViewById(R.id.layoutParent).isShown());
        ((EditText) activity.findViewById(R.id.username)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void goodLoginStoresTheSessionAndOpensHome() {
        LoginActivity activity = login("emp001", "Welcome@123");
        // A finishing login screen marks the point after the server answered and the next screen
        // was started.
        waitFor(activity::isFinishing);

        HrStubServer.Request sent = server.last("loginH");
        assertTrue(sent.path.contains("/loginH/1203/"));
        // The user name field in the request must differ from the typed id, which shows the id was
        // not sent as typed.
        assertNotEquals("emp001", sent.input().get("userNameHash").getAsString());
        assertTrue(PreferenceStore.isLogin(activity));
        assertEquals("101", PreferenceStore.getUserId(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.solravia.alt.intune.activities.HomeActivity", next.getComponent().getClassName());

        // the home screen after the real login: the drawer with the user's name and menu, the dashboard's cards
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The dashboard fills this header after setup, so the test waits for its text before
        // reading the other cards.
        TextView joiners = home.findViewById(R.id.tvNewJoinersHeader);
        waitFor(() -> "New joiners -".equals(joiners.getText().toString()));
        assertEquals("Work anniversaries -", ((TextView) home.findViewById(R.id.tvAnniversaryHeader)).getText().toString());
        assertEquals("See all birthdays", ((TextView) home.findViewById(R.id.tvBirthdayViewMore)).getText().toString());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvNewJoiners)).getAdapter().getItemCount());
        assertEquals("Bilal Singh", ((TextView) home.findViewById(R.id.username)).getText().toString());
        // The drawer list goes through laidOut before its children are counted; 16 is the menu
        // size expected for this signed-in user.
        assertEquals(16, laidOut(home.findViewById(R.id.left_drawer_items)).getChildCount());
        // The employee id stored here came from the dashboard's answer, not from the login answer
        // that gave the user id 101.
        assertEquals("E101", PreferenceStore.getEmploeeID(home)); // as the dashboard sent it, for the leave screens
        // My Profile: the signed-in person
        android.app.Activity profile = Robolectric.buildActivity(com.solravia.alt.intune.activities.ProfileFragment.class).setup().get();
        // The profile name arrives after the screen is set up, so the test waits for it rather
        // than reading it at once.
        waitFor(() -> "Bilal Singh".equals(((TextView) profile.findViewById(R.id.username)).getText().toString()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login("emp001", "wrong-password");
        // A toast appearing is the sign that the server answered; its text must be the server's
        // message, and no login may be recorded.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid user id or password.", ShadowToast.getTextOfLatestToast());
        assertEquals(false, PreferenceStore.isLogin(activity));
    }

    @Test
    public void firstLoginSetsANewPassword() {
        LoginActivity activity = login("emp002", "Welcome@123");
        // For emp002 the server's answer starts the first-time password screen instead of home,
        // which the test waits for as the next started activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangPasswordFirstTime.class.getName(), next.getComponent().getClassName());

        // The change screen is built from the intent the login started, so it gets whatever extras
        // the login passed on.
        ChangPasswordFirstTime change = Robolectric.buildActivity(ChangPasswordFirstTime.class, next).setup().get();
        ((EditText) change.findViewById(R.id.edtTextNewPassword)).setText("Fresh@2025");
        ((EditText) change.findViewById(R.id.edtTextConfNewPassword)).setText("Fresh@2025");
        change.findViewById(R.id.btnForgtDone).performClick();
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        // After the change the app goes back to the login screen, and the server's user record
        // holds the new password with its first-login flag cleared.
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        SignInRoutes.User user = SignInRoutes.users(server).get("emp002");
        assertEquals("Fresh@2025", user.password);
        assertFalse(user.firstLogin);
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyLogin() {
        // The toast must be the app's own empty_password string rather than a message from the
        // server.
        LoginActivity activity = login("emp001", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.empty_password), ShadowToast.getTextOfLatestToast());
    }
}
