/*
 * Two Robolectric tests. One stores a user id, auth token and device token through PreferenceStore
 * and reads them back from the input object of the user-preference JSON. The other sets the
 * hr.server system property, refreshes ServiceUrls and checks the base and version suffix of the
 * OTP authentication URL.
 */
package com.solravia.alt.intune.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** QueryBuilder's JSON and URL for one request: the user-preference request. */
@RunWith(RobolectricTestRunner.class)
public class QueryBuilderTest {

    @After
    public void clearSetting() {
        // System properties are JVM-wide, so hr.server is cleared after every test to keep it from
        // steering URLs in other tests.
        System.clearProperty("hr.server");
    }

    @Test
    public void userPreferenceRequestCarriesTheStoredSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(context, "emp001");
        PreferenceStore.setAuth(context, "token-1");
        PreferenceStore.setFcmTokenId(context, "device-1");

        JSONObject input = QueryBuilder.getInstance().buildUserPreferenceJson(context).getJSONObject("input");

        assertEquals("emp001", input.getString("userId"));
        assertEquals("token-1", input.getString("authToken"));
        assertEquals("device-1", input.getString("deviceToken"));
        assertEquals("Android", input.getString("deviceModel"));
    }

    @Test
    public void urlsFollowTheServerSetting() {
        Context context = RuntimeEnvironment.getApplication();
        System.setProperty("hr.server", "http://127.0.0.1:9/");
        // refreshUrls is called after the property is set, and the URL is read only after that
        // call.
        ServiceUrls.refreshUrls(context);

        String url = QueryBuilder.getInstance().getAuthenticateOtpUrl(context);

        assertTrue(url, url.startsWith("http://127.0.0.1:9/"));
        // The suffix comes from the app's own version name, so the test holds for whatever that
        // version is.
        assertTrue(url, url.endsWith("authenticateOTP/" + AppUtils2.getAppVersionName(context)));
    }
}
