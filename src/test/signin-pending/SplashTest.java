package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.home.CheckURLActivity;
import com.solravia.alt.intune.home.SplashScreen;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import hrstub.SignInServices;

/** Job 1: the launcher sends a first run to the company domain, a saved login home, an SSO token through the server. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends ServerTest {

    @Before
    public void device() {
        PreferenceStore.setGoogleAdId(RuntimeEnvironment.getApplication(), "device-1");
    }

    private static String routed(Intent launch) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunGoesToTheCompanyDomain() {
        assertEquals(CheckURLActivity.class.getName(), routed(new Intent()));
    }

    @Test
    public void savedLoginGoesHome() {
        PreferenceStore.setLogin(RuntimeEnvironment.getApplication(), true);
        assertEquals("com.solravia.alt.intune.activities.HomeActivity", routed(new Intent()));
    }

    @Test
    public void ssoTokenSignsInThroughTheServer() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent().putExtra("authToken", SignInServices.issueToken(server, "emp001"))
                .putExtra("companyURL", "demo.hrportal.example");
        Robolectric.buildActivity(SplashScreen.class, launch).setup();
        waitFor(() -> PreferenceStore.isLogin(context) && server.last("userPreferences") != null);
        assertTrue(PreferenceStore.isSsoActive(context));
        assertEquals("101", PreferenceStore.getUserId(context));
        assertEquals("demo.hrportal.example", server.last("ssoLogin").input().get("companyURL").getAsString());
    }
}
