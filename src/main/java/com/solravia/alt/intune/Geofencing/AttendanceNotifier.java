/*
 * Runs one geofence punch-in attempt and builds the single notification that reports it. A host
 * service first sets a NotificationCallback. It then either calls requestPunchStatus or passes a
 * location to onLocationReceived, which checks the worksite distance and sends a punch-in request.
 * Replies come back through the AttendanceFetchController callbacks, keyed by request code 11 for
 * punch-in and 34 for status, and become callback.onPunchResult calls. The show*, set* and add*
 * methods all change one shared NotificationCompat.Builder, which postNotification publishes under
 * one fixed id, so each post replaces the last. The instance registers with EventBus when
 * constructed, and the result, error and validation-failure paths unregister it.
 */
package com.solravia.alt.intune.Geofencing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.WorkManager;

import com.google.android.gms.location.GeofencingEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.attendance.AttendanceFetchController;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendenaceFetchList;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceNotifier implements AttendanceFetchController.AttendanceCallback,
        NotificationHost {
    private Context context;
    private String address;
    /**
     * Set only by onLocationReceived, so checkGeofence and requestPunchIn must run after a
     * non-null location has arrived.
     */
    private Location location;
    /**
     * Must be set with setCallback before any result, error, validation failure or LogoutEvent
     * arrives, because each of those dereferences it.
     */
    private NotificationCallback callback;
    /**
     * Shared by every show*, set* and add* method, so settings add up: a later call keeps whatever
     * an earlier call set and did not overwrite.
     */
    private NotificationCompat.Builder notificationBuilder = null;
    private FirebaseAnalytics analytics;


    /**
     * Receives each outcome as a title and a message; every call made from this class passes true
     * for isAnOngoingTask.
     */
    interface NotificationCallback {
        void onPunchResult(boolean isAnOngoingTask, String notificationTitle, String notificationMessage);
    }

    /**
     * Registers with EventBus at once, so a LogoutEvent can reach isLogout while a request is in
     * flight; the builder targets the "alt_worklife" channel.
     */
    AttendanceNotifier(Context context) {
        this.context = context;
        notificationBuilder = new NotificationCompat.Builder(this.context, "alt_worklife");
        EventBus.getDefault().register(this);
        analytics = FirebaseAnalytics.getInstance(this.context);
    }

    /**
     * Sends punch type 1 with request code 11, so the reply goes to the PUNCH_IN case of
     * onPunchDataFetched or to the code 11 branch of onError.
     */
    private void requestPunchIn() {
        AttendanceFetchController attendanceFetchController = new AttendanceFetchController();
        String punchInType = "1";
        String url = QueryBuilder.getInstance().getAttendancePunchInOutUrl(context);
        org.json.JSONObject json = QueryBuilder.getInstance().generatePunchInOutQuery
                (context, address, location.getLatitude(), location.getLongitude(), Integer.parseInt(punchInType));
        attendanceFetchController.fetch(context, url, json, this, 11, false);
    }

    /**
     * The checks run in this order: connectivity, then a stored worksite of exactly 0,0, then
     * distance. The first failing check reports through the callback and unregisters from
     * EventBus, and the punch-in is sent only when all checks pass. Users with isGeoFencingExempt
     * skip both location checks.
     */
    private void checkGeofence() {

        logEvent("AttendanceNotificationPunchIn");

        PunchData punchData = PreferenceStore.getPunchData(context);
        Location workLocation = new Location("Work location");
        // The stored coordinates are strings, and parseDouble throws on an empty or malformed
        // value.
        workLocation.setLatitude(Double.parseDouble(punchData.latitude));
        workLocation.setLongitude(Double.parseDouble(punchData.longitude));

        if (!AppUtils2.isNetworkConnected(context)) {
            String title = context.getString(R.string.punch_in_unsuccessful_title_text);
            String message = context.getString(R.string.notification_no_internet_connection);
            callback.onPunchResult(true, title, message);
            EventBus.getDefault().unregister(this);
        } else if (workLocation.getLatitude() == 0.0 && workLocation.getLongitude() == 0.0
                && !punchData.isGeoFencingExempt) {
            String title = context.getString(R.string.punch_in_unsuccessful_title_text);
            String message = context.getString(R.string.notification_worksite_location_text);
            callback.onPunchResult(true, title, message);
            EventBus.getDefault().unregister(this);
        } else if (!punchData.isGeoFencingExempt && workLocation.distanceTo(location) > Double
                .parseDouble(punchData.attendanceDistanceLimit)) {
            String title = context.getString(R.string.punch_in_unsuccessful_title_text);
            String message = context.getString(R.string.notification_out_for_permissible_area_text);
            callback.onPunchResult(true, title, message);
            EventBus.getDefault().unregister(this);
        } else {
            requestPunchIn();
        }


    }

    @Override
    public void onAttendanceFetched(int requestCode, String message, AttendenaceFetchList attendenaceFetchList) {

    }

    void setCallback(NotificationCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses request code 34, so the reply goes to the case 34 branch of onPunchDataFetched or to
     * the code 34 branch of onError.
     */
    void requestPunchStatus() {
        AttendanceFetchController attendanceFetchController = new AttendanceFetchController();
        attendanceFetchController.fetch(context, QueryBuilder.getInstance()
                .buildFetchPunchTimeUrl(context), QueryBuilder.getInstance().buildPunchJson(context),
                this, 34, false);
    }

    /**
     * Called on the main thread for any LogoutEvent posted while this instance is registered; it
     * reports the logout notice through the callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogout(app.feature.shared.core.events.LogoutEvent logoutEvent) {
        String title = context.getString(R.string.notification_attendance_punch_in_title);
        String message = context.getString(R.string.notification_logout_message);
        callback.onPunchResult(true, title, message);
    }

    /**
     * Unregisters for every request code; codes other than 11 and 34 report nothing.
     */
    @Override
    public void onError(String error, int code, BaseController.ErrorCode eCode) {
        if (code == 11) {
            String title = context.getString(R.string.punch_in_unsuccessful_title_text);
            callback.onPunchResult(true, title, error);

            String notificationTitle = context.getString(R.string.notification_attendance_punch_in_title);
            callback.onPunchResult(true, notificationTitle, error);
        } else if (code == 34) {
            String title = context.getString(R.string.notification_attendance_punch_in_title);
            callback.onPunchResult(true, title, error);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 11 reports success and then falls through into the code 34 handling. There, title and
     * message are reused; they are declared in case 11 but assigned again before use in case 34.
     */
    @Override
    public void onPunchDataFetched(int fetchControllerCode, String punchTime, PunchData data) {

        final int PUNCH_IN = 11;
        final String NOTIFICATION_TAG = "punch_in_wm_tag";

        switch (fetchControllerCode) {
            case PUNCH_IN:
                String title = context.getString(R.string.punch_in_successful_title_text);
                // data may be null, in which case the second format argument is an empty string.
                String message = context.getString(R.string.notification_success_message, punchTime, data == null ? "" : data.punchInTime);
                callback.onPunchResult(true, title, message);
                // falls through to the common punch status handling
            case 34:
                // Applies to a non-exempt user with a stored worksite latitude who has not punched
                // in yet. It saves the fresh punch data for later distance checks and sends the
                // punch-in prompt with punchTime as its message.
                if (data != null && !data.isGeoFencingExempt && !TextUtils.isEmpty(data.latitude) && TextUtils.isEmpty(data.punchInTime)) {

                    PreferenceStore.savePunchData(context, data);

                    title = context.getString(R.string.notification_attendance_punch_in_title);
                    message = punchTime;
                    callback.onPunchResult(true, title, message);

                    logEvent("AttendanceNotificationTrigger");

                } else if (data != null && !data.isGeoFencingExempt && !TextUtils.isEmpty(data.latitude)) {
                    // Applies when the user has already punched in. It cancels work queued under
                    // the tag for this SDK level: suffix "_O" from Android O, "_android_N" below
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        WorkManager.getInstance().cancelAllWorkByTag(NOTIFICATION_TAG + "_O");
                    } else {
                        WorkManager.getInstance().cancelAllWorkByTag(NOTIFICATION_TAG + "_android_N");
                    }

                }
                break;
            default:
                break;
        }
        // Unregisters for every code, including codes that match no case.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Configures the notification without posting it. The result is persistent and high priority,
     * shows an indeterminate progress bar, alerts only once and is withdrawn after 45 minutes (45
     * × 60 × 1000 = 2,700,000 ms). Call postNotification to show it.
     */
    void showOngoingNotification(String title, String message) {
        NotificationCompat.Builder notifBuilder = notificationBuilder;

        notifBuilder.setSmallIcon(R.drawable.app_icon_nt);
        notifBuilder.setContentTitle(title);
        notifBuilder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.nt_icon_bg));
        notifBuilder.setContentText(message);

        NotificationCompat.BigTextStyle noticeBoard = new NotificationCompat.BigTextStyle();
        noticeBoard.bigText(message);
        notifBuilder.setStyle(noticeBoard);
        notifBuilder.setPriority(Notification.PRIORITY_HIGH);
        notifBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        notifBuilder.setOngoing(true);
        notifBuilder.setOnlyAlertOnce(true);
        notifBuilder.setTimeoutAfter(45 * 60 * 1000L);
        notifBuilder.setProgress(100, 0, true);
    }

    /**
     * Overrides only the text, style, ongoing flag and progress. The icon, colour, priority and
     * timeout keep whatever an earlier show* call set on the shared builder. setProgress(0, 0,
     * false) removes the bar, and auto-cancel dismisses the notification on tap.
     */
    void showDismissibleNotification(String title, String message) {
        NotificationCompat.Builder notifBuilder = notificationBuilder;

        notifBuilder.setContentTitle(title);
        notifBuilder.setContentText(message);

        NotificationCompat.BigTextStyle noticeBoard = new NotificationCompat.BigTextStyle();
        noticeBoard.bigText(message);
        notifBuilder.setStyle(noticeBoard);
        notifBuilder.setOngoing(false);
        notifBuilder.setOnlyAlertOnce(false);
        notifBuilder.setAutoCancel(true);
        notifBuilder.setProgress(0, 0, false);
    }

    /**
     * Starts the punch-in. A non-null location is stored with its resolved address and then
     * checked. A null location posts a GPS-disabled notice directly, skipping the callback, and
     * unregisters.
     */
    public void onLocationReceived(Location location) {
        if (location != null) {
            this.location = location;
            address = AppUtils2.getAddressFromLocation(context, location);
            checkGeofence();
        } else {
            String title = context.getString(R.string.punch_in_unsuccessful_title_text);
            String message = context.getString(R.string.notification_gps_disable_text);
            showDismissibleNotification(title, message);
            postNotification();
            EventBus.getDefault().unregister(this);
        }


    }

    /**
     * Sets up a high-priority alert with the default sound, vibration and lights, full content on
     * the lock screen, auto-cancel, and a 45-minute timeout. It does not reset ongoing or progress
     * settings left on the shared builder.
     */
    void showAlert(String title, String message) {
        NotificationCompat.Builder notifBuilder = notificationBuilder;

        notifBuilder.setSmallIcon(R.drawable.app_icon_nt);
        notifBuilder.setContentTitle(title);

        notifBuilder.setContentText(message);
        notifBuilder.setPriority(Notification.PRIORITY_HIGH);

        NotificationCompat.BigTextStyle noticeBoard = new NotificationCompat.BigTextStyle();
        noticeBoard.bigText(message);
        notifBuilder.setStyle(noticeBoard);

        notifBuilder.setDefaults(Notification.DEFAULT_ALL);
        notifBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        notifBuilder.setTimeoutAfter(45 * 60 * 1000L);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId("alt_worklife");
        }
        notificationBuilder.setAutoCancel(true);

    }

    /**
     * Tapping opens activityClass in a fresh task, with extras marking the attendance form and the
     * notification origin. With request code 0 and no flags, an existing matching PendingIntent is
     * reused without updating its extras.
     */
    void setContentActivity(Class activityClass) {
        Intent resultIntent = new Intent(context, activityClass);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.putExtra("formType", "Attendance");
        resultIntent.putExtra("from_notification", "from_notification");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
        notificationBuilder.setContentIntent(pendingIntent);
    }

    /**
     * Adds a button that starts NotificationActionService with the button label as its action and
     * the geofence's triggering location as an extra. The service checks the action against the
     * same string resource.
     */
    void addPunchInAction(GeofencingEvent geoFencingEvent) {
        String action = context.getString(R.string.notification_punch_btn_text);
        Intent intent = new Intent(context, NotificationActionService.class);
        intent.setAction(action);
        intent.putExtra("triggerLocation", geoFencingEvent.getTriggeringLocation());
        Log.v("Notificationnn", "Geofence Punch IN button - >" + intent.getAction());
        // The cast truncates the time to an int, and the mask keeps its low 28 bits. This gives a
        // non-negative request code from 0 to 268,435,455 that changes from call to call, so each
        // button gets its own PendingIntent.
        int requestId = (int) System.currentTimeMillis() & 0xfffffff;
        PendingIntent pendingIntent = PendingIntent.getService(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action actionPunch = new NotificationCompat.Action.Builder(0, action, pendingIntent).build();
        notificationBuilder.addAction(actionPunch);

        Intent newIntent = new Intent(context, AttendanceFragment.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        newIntent.putExtra("formType", "Attendance");
        newIntent.putExtra("from_notification", "from_notification");
        // Replaces any content intent set earlier; FLAG_UPDATE_CURRENT refreshes the extras of an
        // existing matching PendingIntent.
        PendingIntent pd = PendingIntent.getActivity(context, 0, newIntent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pd);
    }

    /**
     * Publishes the shared builder under the fixed id 887, so each post replaces the notification
     * shown before rather than adding another.
     */
    void postNotification() {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(887, notificationBuilder.build());

    }

    /**
     * Reports the same event name twice, to AppController's tracker and to Firebase Analytics as
     * SELECT_CONTENT, both tagged with the organisation id.
     */
    private void logEvent(String eventName) {
        AppController.getInstance().trackEvent("AttendanceNotification",
                "OrganisationId " + PreferenceStore.getOrganisationId(context), eventName);

        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", "AttendanceNotification");
        bundle.putString("EventName", eventName);
        bundle.putString("OrganisationId", PreferenceStore.getOrganisationId(context));
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
