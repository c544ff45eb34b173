/*
 * Launches the splash screen with different intents and reports which activity it starts next.
 * Every test first calls StartApp.hostServices, and the class registers the PlayServicesAdId
 * shadow for the ad id lookup. routed moves the main looper forward in 500 ms steps inside the
 * wait, because the splash only routes after delayed work. ssoLaunch builds an intent that carries
 * a server-issued token for emp001 and the demo company domain.
 */
package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solravia.alt.intune.PlayServicesAdId;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.StartApp;
import com.solravia.alt.intune.activities.PayrollFragment;
import com.solravia.alt.intune.home.CheckURLActivity;
import com.solravia.alt.intune.home.SplashScreen;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import hrstub.SignInServices;

/** Job 1: the launcher sends a first run to the company domain, a saved login home, an SSO launch through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAdId.class)
public class SplashTest extends ServerTest {

    @Before
    public void host() {
        StartApp.hostServices();
    }

    /**
     * Each poll idles the looper 500 ms ahead; without this the delayed routing would not run and
     * no activity would be started.
     */
    private static String routed(Intent launch) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static Intent ssoLaunch() {
        return new Intent().putExtra("authToken", SignInServices.issueToken(server, "emp001"))
                .putExtra("companyURL", "demo.hrportal.example");
    }

    @Test
    public void firstRunGoesToTheCompanyDomain() {
        assertEquals(CheckURLActivity.class.getName(), routed(new Intent()));
        // A first run also stores a Google ad id.
        assertTrue(PreferenceStore.getGoogleAdId(RuntimeEnvironment.getApplication()) != null);
    }

    @Test
    public void savedLoginGoesHome() {
        PreferenceStore.setLogin(RuntimeEnvironment.getApplication(), true);
        // With the login flag set and no extras, the saved login leads straight to home.
        assertEquals("com.solravia.alt.intune.activities.HomeActivity", routed(new Intent()));
    }

    @Test
    public void ssoTokenSignsInThroughTheServer() {
        Context context = RuntimeEnvironment.getApplication();
        // The token from the launch extras is sent to the server, whose answer stores the SSO flag
        // and user id checked below.
        assertEquals("com.solravia.alt.intune.activities.HomeActivity", routed(ssoLaunch()));
        assertTrue(PreferenceStore.isSsoActive(context));
        assertEquals("101", PreferenceStore.getUserId(context));
        // The company domain from the launch extras goes into the ssoLogin request.
        assertEquals("demo.hrportal.example", server.last("ssoLogin").input().get("companyURL").getAsString());
    }

    @Test
    public void launchWithAFormTypeOpensThatModule() {
        // A formType extra on top of the SSO launch opens that module's screen, here payroll,
        // instead of home.
        assertEquals(PayrollFragment.class.getName(), routed(ssoLaunch().putExtra("formType", "Payroll")));
    }
}
