/*
 * Exercises the geofence path without a real location service by calling the two services' handler
 * methods directly. The first test feeds an enter transition to
 * GeofenceTransitionsJobIntentService and waits for notification 887 with its greeting. It then
 * replays that notification's action intent into NotificationActionService and checks that the
 * punch reaches savePunchTime with the geocoded place name. The second test stores punch data with
 * a limit of 200, punches in from far away, and checks that the out-of-area text on 887 survives a
 * LogoutEvent. Place names come from the geocoder shadow named in @Config.
 */
package com.solravia.alt.intune.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.solravia.alt.intune.Geofencing.GeofenceTransitionsJobIntentService;
import com.solravia.alt.intune.Geofencing.NotificationActionService;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.utility.PreferenceStore;

import app.feature.shared.core.events.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** Geofence reminder: entering the office posts the punch-in notification; its action punches in through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PunchTest.GeocoderStandIn.class)
public class GeofenceReminderTest extends ServerTest {

    /**
     * Calls the named one-Intent handler reflectively so that it can be invoked even when it is
     * not public. getDeclaredMethod searches only the service's own class, so the method must be
     * declared there and not merely inherited. Any exception the handler throws comes back wrapped
     * in InvocationTargetException.
     */
    private static void handle(Object service, String method, Intent intent) throws Exception {
        Method m = service.getClass().getDeclaredMethod(method, Intent.class);
        m.setAccessible(true);
        m.invoke(service, intent);
    }

    @Test
    public void enteringTheOfficeRemindsAndTheActionPunchesIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The executor runs every task on the calling thread, so any work the app enqueues
        // finishes inside the test instead of on a background thread.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        MyAttendanceTest.signIn("gf1");
        // The reminder text below greets by the stored name's first word, Asha.
        PreferenceStore.putString(app, "name", "Asha Rao");

        // The geofencing service's report: the device entered the office's fence.
        Location here = new Location("fused");
        here.setLatitude(12.9717);
        here.setLongitude(77.5947);
        // These are the extra keys GeofencingEvent reads from a transition intent; the value 1 is
        // GEOFENCE_TRANSITION_ENTER, and the location is what later gets turned into a place name.
        Intent entered = new Intent().putExtra("com.google.android.location.intent.extra.transition", 1)
                .putExtra("com.google.android.location.intent.extra.triggering_location", here);
        // create() runs only onCreate, so the work handler is invoked by hand with the transition
        // intent.
        handle(Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get(), "onHandleWork", entered);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 887 is the reminder's notification id; the punch result later replaces it under the same
        // id, which is why the later waits read 887 again.
        waitFor(() -> shadowOf(notifications).getNotification(887) != null);
        Notification reminder = shadowOf(notifications).getNotification(887);
        assertEquals("Hi Asha, you have reached your office. Punch in now.",
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The saved intent of the first action is what a tap would deliver, so handing it to
        // NotificationActionService replays the tap.
        PendingIntent action = reminder.actions[0].actionIntent;
        Intent tapped = shadowOf(action).getSavedIntent();
        handle(Robolectric.buildService(NotificationActionService.class, tapped).create().get(), "onHandleIntent", tapped);
        // Both conditions are needed: the request must have reached the server, and the
        // notification title must have changed to the punch result.
        waitFor(() -> server.last("savePunchTime") != null && "Punch in successful".equals(String.valueOf(
                shadowOf(notifications).getNotification(887).extras.getCharSequence(Notification.EXTRA_TITLE))));
        JSONObject sent = new JSONObject(server.last("savePunchTime").body).getJSONObject("input");
        // The place name comes from geocoding the triggering location, and the latitude sent must
        // match the entered point to within 1e-6.
        assertEquals("MG Road, Bengaluru", sent.getString("location"));
        assertEquals(12.9717, sent.getDouble("latitudeCoordinate"), 1e-6);
    }

    @Test
    public void aPunchInRefusedForDistanceIsNotTurnedIntoALogoutNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyAttendanceTest.signIn("gf2");
        // The same JSON shape the app stores: an office point at 12.9716, 77.5946 and an
        // attendanceDistanceLimit of "200", both as strings.
        PreferenceStore.savePunchData(app, new Gson().fromJson("{\"latitude\":\"12.9716\",\"longitude\":\"77.5946\","
                + "\"attendanceDistanceLimit\":\"200\"}", PunchData.class));
        Location away = new Location("fused");
        // This point lies roughly 290 km from the stored office point, far past the limit.
        away.setLatitude(13.0827);
        away.setLongitude(80.2707);
        // The tap is built by hand with the "Punch In" action and a triggerLocation extra, so no
        // reminder has to be posted first.
        Intent tapped = new Intent(app, NotificationActionService.class).setAction("Punch In").putExtra("triggerLocation", away);
        handle(Robolectric.buildService(NotificationActionService.class, tapped).create().get(), "onHandleIntent", tapped);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getNotification(887) != null && "You are out of the permissible area.".equals(
                String.valueOf(shadowOf(notifications).getNotification(887).extras.getCharSequence(Notification.EXTRA_TEXT))));

        // ServerTest's @Before cleared the default EventBus, so getDefault makes a fresh bus, and
        // only receivers registered during this test get the event.
        EventBus.getDefault().post(new LogoutEvent());
        // Drains the looper once so that any notice a LogoutEvent receiver posts lands before the
        // text is read again.
        waitFor(() -> true);
        assertEquals("You are out of the permissible area.",
                shadowOf(notifications).getNotification(887).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
