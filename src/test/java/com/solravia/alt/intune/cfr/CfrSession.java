/*
 * Sets up the shared state the feedback screens read in place of a real sign-in. It stores the
 * organisation id in preferences and puts a UserDetails, an OrgDetails and a parsed feedback
 * config into TemporaryStorageSingleton. Cookie interceptors are installed once, and both API
 * singletons are then pointed at the same goal host. Calling signIn again overwrites that state,
 * which is how tests switch users. rate posts a rating straight to the server over HTTP,
 * identifying the giver by header, without going through any screen.
 */
package com.solravia.alt.intune.cfr;

import android.app.Application;

import com.google.gson.Gson;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.model.answer.UserDetails;
import com.solravia.alt.intune.Performance.network.ApiAbstractFactory;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackConfigResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Signs a user of the stub's directory in to the goal server, as the feedback home screen leaves it. */
final class CfrSession {

    private CfrSession() {
    }

    static void signIn(int userId, String fullName, String email) {
        // A manager id of 0 is used when the caller names no line manager.
        signIn(userId, fullName, email, 0);
    }

    static void signIn(int userId, String fullName, String email, int lineManagerId) {
        // Must run before the APIs are initialised, so Retrofit's platform is already chosen when
        // they build their clients.
        androidCallbacks();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setOrganisationId(app, "1");
        UserDetails user = new UserDetails();
        user.setUserId(userId);
        user.setFullName(fullName);
        user.setEmail(email);
        user.setLineManagerId(lineManagerId);
        OrgDetails org = new OrgDetails();
        org.setOrgId(1);
        TemporaryStorageSingleton.INSTANCE.setUserDetails(user);
        TemporaryStorageSingleton.INSTANCE.setOrgDetails(org);
        // Every eligibility flag is Y and comments are OPTIONAL, so the give, ask and receive
        // screens all open and may be submitted without text.
        TemporaryStorageSingleton.INSTANCE.setFeedbackConfig(new Gson().fromJson(
                "{\"bahaviour_label\":\"Values\",\"eligible_for_give_feedback\":\"Y\",\"eligible_for_receive_feedback\":\"Y\","
                        + "\"eligible_for_ask_feedback\":\"Y\",\"anonymity_while_giving_feedback\":\"Y\",\"is_comments_mandatory\":\"OPTIONAL\"}",
                FeedbackConfigResponse.class));
        // The interceptors are installed only once, so repeated sign-ins within a test reuse them.
        if (!ApiAbstractFactory.INSTANCE.hasCookieInterceptors()) ApiAbstractFactory.INSTANCE.initCookieInterceptors(app);
        GoalApi.INSTANCE.initApi("goalserver.hr.example");
        CfrApi.INSTANCE.initialize("goalserver.hr.example");
    }

    /** Retrofit answers on the main thread only when it sees Android's VM; Robolectric runs on the JVM, so its platform is chosen as on a device. */
    private static void androidCallbacks() {
        String vm = System.getProperty("java.vm.name");
        // Building a Retrofit.Builder while the VM name reads Dalvik makes Retrofit settle on its
        // Android platform. The finally block restores the real name even if building throws.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The giver rates the receiver on the server (Integrity 5, Teamwork 3), as the give screen sends it. */
    static void rate(String serverUrl, int giver, int receiver, boolean anonymous) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(serverUrl + "/goal/api/v1/employee/saveGiveFbWithBehaviour").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // The x-key header carries the giver's id, which is how the server tells who rated.
        post.setRequestProperty("x-key", String.valueOf(giver));
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            // The body names one receiver, sends anonymity as Y or N, and rates two attributes
            // with empty texts. Fixed scores of 5 and 3 give a 5.0 for the first value on a
            // summary.
            out.write(("{\"empList\":[{\"give_feedback_to_id\":" + receiver + "}],\"give_fb_as_anonymous\":\"" + (anonymous ? "Y" : "N")
                    + "\",\"attrRatingList\":[{\"behaviour_attribute_type\":\"Integrity\",\"give_feedback_score\":5,\"give_feedback_text\":\"\"},"
                    + "{\"behaviour_attribute_type\":\"Teamwork\",\"give_feedback_score\":3,\"give_feedback_text\":\"\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 raises AssertionError, so the calling test fails at the setup
        // step.
        if (post.getResponseCode() != 200) throw new AssertionError("rating refused");
    }
}
