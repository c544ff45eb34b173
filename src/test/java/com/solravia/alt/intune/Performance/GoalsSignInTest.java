/*
 * Opens the goals screen as one employee and inspects the stub server's record of the sign-in and
 * the first goal calls. It checks the login body, and checks that each later call carries the
 * session cookie and an access token. A second test posts to a goal endpoint with no session and
 * expects 401.
 */
package com.solravia.alt.intune.Performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PerformanceFragment;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hrstub.HrStubServer;

/**
 * Job 1 of the performance part: opening Goals signs in to the goals service with the employee
 * code, keeps the session cookie the service sets and sends it on the goal calls that follow.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalsSignInTest extends GoalsTest {

    @Test
    public void signInCookieGoesWithEveryGoalCall() {
        Context context = RuntimeEnvironment.getApplication();
        // The employee code and organisation id set here are what the login body must carry.
        PreferenceStore.setEmployeeCode(context, "E102");
        PreferenceStore.setOrganisationId(context, "7");

        // This screen is built without open(), so it is not in the list the base class pauses and
        // destroys after each test.
        PerformanceFragment screen = Robolectric.buildActivity(PerformanceFragment.class).setup().get();
        // Both first-page calls must be recorded before their headers are read.
        waitFor(() -> server.last("getAllMilestoneList") != null && server.last("getYourGoals") != null);

        HrStubServer.Request login = server.last("login/auth");
        assertEquals("E102", login.json().get("userName").getAsString());
        assertEquals(7, login.json().get("organizationId").getAsInt());
        for (String call : new String[]{"getAllMilestoneList", "getYourGoals"}) {
            String cookie = server.last(call).header("Cookie");
            assertNotNull(call, cookie);
            assertTrue(call + ": " + cookie, cookie.contains("GOALSESSION="));
            assertTrue(server.last(call).header("x-access-token").startsWith("token-"));
        }
        // E002 has no reports, so the team tab stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.myTeam).getVisibility());
    }

    @Test
    public void goalCallWithoutTheSessionIsRefused() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url()
                + "goal/api/v1/employee/getYourGoals").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The body is written with no Cookie header, so the request reaches the server with no
        // session.
        c.getOutputStream().write("{}".getBytes());
        assertEquals(401, c.getResponseCode());
    }
}
