/*
 * Checks that a goal-feedback push opens the received-feedback screen for its goal, signing in to
 * the goals service on the way. fromPush first stores a rating over raw HTTP under another
 * employee's session. It then saves a profile for the recipient, delivers the push to the
 * messaging service, takes the intent stack from the posted notification and opens its last
 * intent. The two tests differ only in whether that profile has an e-mail, which decides the
 * userName the app's login sends.
 */
package com.solravia.alt.intune.Performance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.solravia.alt.intune.Performance.activity.FeedBackReceivedActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.fcm.MyFirebaseMessagingService;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 5 from a push: the "GOAL_FEEDBACK@goal" notification signs the owner in by e-mail and lists the goal's feedback. */
@RunWith(RobolectricTestRunner.class)
public class GoalFeedbackPushTest extends GoalsTest {

    @Test
    public void notificationListsTheGoalsFeedback() throws Exception {
        FeedBackReceivedActivity screen = fromPush("chen.rao@example.com", "Chen");
        assertEquals("5", text(row(screen.findViewById(R.id.rv_goal_details), "Bilal Singh"), R.id.starLabel));
        assertEquals("chen.rao@example.com", server.last("login/auth").json().get("userName").getAsString());
    }

    @Test
    public void withoutAnEmailTheNotificationSignsInByUserName() throws Exception {
        FeedBackReceivedActivity screen = fromPush("", "E102");
        assertEquals("5", text(row(screen.findViewById(R.id.rv_goal_details), "Bilal Singh"), R.id.starLabel));
        assertEquals("E102", server.last("login/auth").json().get("userName").getAsString());
    }

    /** Bilal rates Chen's goal 105; Chen, signed out of the goals service, opens the "GOAL_FEEDBACK@105" notification. */
    private static FeedBackReceivedActivity fromPush(String email, String name) throws Exception {
        // Only the name=value part before the first ';' of Set-Cookie is sent back, because a
        // Cookie request header carries no attributes such as Path.
        String session = post("mobile/login/auth", "{\"userName\":\"E101\",\"organizationId\":7}", null).getHeaderField("Set-Cookie");
        // The rating is saved directly so the goal has feedback before the push arrives, and
        // getResponseCode makes the request complete.
        assertEquals(200, post("goal/api/v1/employee/saveGiveFeedbackOnGoal", "{\"goal_id\":105,\"give_feedback_score\":5,"
                + "\"give_feedback_text\":\"Steady pace\",\"give_feedback_by_name\":\"Bilal Singh\"}", session.split(";")[0]).getResponseCode());
        Application app = RuntimeEnvironment.getApplication();
        app.profile.Profile chen = new app.profile.Profile();
        chen.email = email;
        chen.roleList = new java.util.ArrayList<>();
        // The stored profile decides the login name: the tests expect the e-mail when one is set,
        // and the given name when the e-mail is empty.
        PreferenceStore.saveUser(app, chen, name);
        PreferenceStore.setOrganisationId(app, "7");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("title", "Feedback Received").addData("body", "Bilal gave feedback").addData("nType", "GOAL_FEEDBACK@105").build());
        // The first posted notification is taken, and its content pending intent holds the saved
        // intents that form the back stack it would start.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent[] stack = shadowOf(posted.contentIntent).getSavedIntents();

        // The last intent in that stack is the screen the user lands on, so only that one is
        // opened.
        FeedBackReceivedActivity screen = open(FeedBackReceivedActivity.class, stack[stack.length - 1]);
        waitFor(() -> screen.findViewById(R.id.rv_goal_details) != null);
        return screen;
    }

    private static HttpURLConnection post(String path, String body, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // A null cookie sends the request without a session, as the sign-in call does.
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        // Writing the body opens the connection, and the caller's read of the response finishes
        // the exchange.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }
}
