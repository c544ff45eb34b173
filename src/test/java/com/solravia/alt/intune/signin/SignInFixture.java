/*
 * Puts the app and the server into the state left by emp001 signing in to the demo company, with
 * the labels of bundle 1 loaded.
 */
package com.solravia.alt.intune.signin;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import java.util.Map;
import java.util.UUID;

import hrstub.HrStubServer;

/** The state a signed-in user of the demo company leaves in the app and the stub server. */
final class SignInFixture {

    private SignInFixture() {
    }

    /**
     * A new random token is placed in the server's session map for emp001 and stored as the app's
     * auth value, so each call starts with its own session. The manager is cleaned before init and
     * request, and blockingFirst waits for the first result, so the labels are in place before the
     * caller builds any screen.
     */
    static Context signedIn(HrStubServer server) {
        Context context = RuntimeEnvironment.getApplication();
        String token = UUID.randomUUID().toString();
        Map<String, String> sessions = server.data("signin.sessions", java.util.LinkedHashMap::new);
        sessions.put(token, "emp001");
        PreferenceStore.setCompanyUrl(context, "demo.hrportal.example");
        PreferenceStore.setOrganisationId(context, "1203");
        PreferenceStore.setUserId(context, "101");
        PreferenceStore.setAuth(context, token);
        PreferenceStore.setLogin(context, true);
        PreferenceStore.setBundleId(context, "1");
        MultilingualDataManager.INSTANCE.clean();
        MultilingualDataManager.INSTANCE.init(context).request(ServiceUrls.MULTILINGUAL_URL, "1").blockingFirst();
        return context;
    }
}
