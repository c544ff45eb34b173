/*
 * Drives the messaging service with built data messages and uses Robolectric's notification and
 * pending-intent shadows to read which screen each notification's tap would start, and with which
 * extras. The tap helper clears the notification manager before each message, so every check sees
 * exactly one new notification, and it asserts the title and body along the way. The second test
 * gives the service a new device token and signs in through preferences. It then starts the home
 * screen and finds that token in the userPreferences request the stub server records.
 */
package com.solravia.alt.intune.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Each message type posts a notification whose tap opens the screen the service names, with its
 * extras. The device token goes with
 * the user preferences the home screen sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends ServerTest {

    /**
     * Package prefix that assertOpens puts before each relative screen name, so
     * "home.NewTaskActivity" is compared with the full class name.
     */
    private static final String P = "com.solravia.alt.intune.";
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        // Built through Robolectric so the service has its lifecycle and a context before
        // onMessageReceived or onNewToken is called on it.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** Posts one message and returns the intent its notification opens. */
    private Intent tap(String title, String nType) {
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first keeps the one-notification assertion below true however many messages
        // earlier calls in the same test have posted.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", title)
                .addData("body", "Body of " + nType).addData("nType", nType).build());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification last = posted.get(0);
        assertEquals(title, shadowOf(last).getContentTitle().toString());
        assertEquals("Body of " + nType, shadowOf(last).getContentText().toString());
        // The content intent can carry a stack of intents; the last one is the screen the tap
        // brings to the front, so that is the one returned.
        Intent[] stack = shadowOf(last.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    private static void assertOpens(String screen, Intent intent) {
        assertEquals(P + screen, intent.getComponent().getClassName());
    }

    @Test
    public void eachTypeOpensItsScreen() {
        Intent task = tap("Leave request", "leaveTask");
        assertOpens("home.NewTaskActivity", task);
        assertEquals("leaveTask", task.getStringExtra("nType"));
        assertOpens("home.NewTaskActivity", tap("Exit request", "exitTask"));
        assertOpens("activities.AttendanceFragment", tap("Punch", "attendancePunch"));
        Intent leaves = tap("Leave", "leaveHistory");
        assertOpens("activities.LeaveFragment", leaves);
        assertEquals(true, leaves.getBooleanExtra("param_goto_my_leaves", false));
        PreferenceStore.setNewLeaveFlowConfigured(RuntimeEnvironment.getApplication(), true); // the company's new leave screens
        // Checks before the flag was set saw leaveHistory open LeaveFragment; the same type now
        // opens Leave2Activity, so these checks depend on the line above running first.
        assertOpens("leave2.Leave2Activity", tap("Leave", "leaveHistory"));
        assertOpens("leave2.Leave2Activity", tap("Leave", "newLeave"));
        assertOpens("leave2.Leave2Activity", tap("Approved", "managerApprovedLeave"));
        assertOpens("activities.ExitFragment", tap("Exit", "exitHistory"));
        assertOpens("cfr.activity.FeedbackReceivedActivity", tap("Feedback", "BEHAVIOUR_FEEDBACK"));
        assertOpens("cfr.activity.GiveRequestGivenActivity", tap("Asked", "ASK_FEEDBACK"));
        assertOpens("activities.JinieActivity", tap("Jinie", "jinieWebView"));
        assertOpens("activities.HomeActivity", tap("Home", "home"));
        assertOpens("activities.PerformanceFragment", tap("Goal", "GOAL_APPROVED"));
        // A type the service does not list falls back to the splash screen.
        assertOpens("home.SplashScreen", tap("News", "anything"));

        // A type can carry values after an @: here the 42 after GOAL_FEEDBACK arrives as the
        // goalId extra.
        Intent feedback = tap("Feedback Received", "GOAL_FEEDBACK@42");
        assertOpens("Performance.activity.FeedBackReceivedActivity", feedback);
        assertEquals("42", feedback.getStringExtra("goalId"));

        // Only the first value is split off, as userId; everything after the second @, including
        // the @ inside it, stays together as the name extra.
        Intent goal = tap("New goal", "GOAL_CREATED@12@Asha@Rao");
        assertOpens("Performance.activity.GoalApprovalActivity", goal);
        assertEquals("12", goal.getStringExtra("userId"));
        assertEquals("Asha@Rao", goal.getStringExtra("name"));
    }

    @Test
    public void deviceTokenReachesTheServerWithTheUserPreferences() {
        // The token is given before any user is signed in; the check below shows it is kept until
        // the home screen sends the preferences.
        service.onNewToken("token-42");
        Context app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, "7");
        PreferenceStore.setOrganisationId(app, "42");
        PreferenceStore.setAuth(app, "token");
        Robolectric.buildActivity(HomeActivity.class).setup();

        // The request can arrive after setup returns, so the test polls the stub server until one
        // has been recorded.
        waitFor(() -> server.last("userPreferences") != null);
        assertEquals("token-42", server.last("userPreferences").input().get("deviceToken").getAsString());
    }
}
