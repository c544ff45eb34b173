/*
 * Handles queued geofence transitions in the background: an enter transition leads to a punch-in
 * prompt, and an exit clears the notification. On enter, a logged-in user triggers a punch status
 * request through AttendanceNotifier; the outcome returns through onPunchResult and is posted with
 * a Punch-in action. A logged-out user gets a logout notice at once. On Android M and below, the
 * prompt is also limited to within two hours of the shift.
 */
package com.solravia.alt.intune.Geofencing;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ShiftHoursCalculator;

import org.greenrobot.eventbus.EventBus;

/**
 * A {@link JobIntentService} subclass that handles geofence transition events
 * in the background.
 */

public class GeofenceTransitionsJobIntentService extends JobIntentService
        implements
        AttendanceNotifier.NotificationCallback {

    private GeofencingEvent geofencingEvent;
    private AttendanceNotifier notifier;
    /**
     * Lets onPunchResult post only once per service instance; any later results are dropped.
     */
    private boolean notificationPending = true;

    /**
     * All enqueued geofence work uses job id 573, because JobIntentService needs one fixed id per
     * service class.
     */
    public static void enqueueTransitions(Context context, Intent intent) {
        JobIntentService.enqueueWork(
                context,
                GeofenceTransitionsJobIntentService.class,
                573,
                intent
        );
    }

    /**
     * Returns true only for ENTER. EXIT also cancels the app notification through AppUtils2, and
     * any other transition returns false.
     */
    private boolean handleGeofenceTransition() {
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            Log.v("Notificationnn", "JonIntentService - >entered");
            return true;
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            AppUtils2.cancelNotification(this);
            Log.v("Notificationnn", "JonIntentService - >Exit");
            return false;
        }
        return false;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An error event carries no transition, so its code is turned into a readable message,
        // logged, and processing stops.
        if (geofencingEvent.hasError()) {
            String errorMessage =
                    GeofenceErrorMessages
                            .getErrorString(this, geofencingEvent.getErrorCode());
            Log.e("GeofenceTransitionsIS", errorMessage);
            return;
        }

        if (handleGeofenceTransition()) {

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                int hourUntilShift = ShiftHoursCalculator.getHoursUntilShift(this);
                // Proceeds when at most two hours remain before the shift, excluding the value
                // -10; for example, 1 passes and 3 does not.
                if (hourUntilShift <= 2 && hourUntilShift != -10) {
                    notifier = new AttendanceNotifier(this);
                    // When logged in, the status request finishes later through onPunchResult.
                    // When logged out, the notice is posted here and the notifier is unregistered
                    // from EventBus, because no request will do it.
                    if (PreferenceStore.isLogin(this)) {
                        notifier.setCallback(this);
                        notifier.requestPunchStatus();
                    } else {
                        String notificationTitle = getString(R.string.notification_attendance_punch_in_title);
                        String notificationText = getString(R.string.notification_logout_message);
                        notifier.showAlert(notificationTitle, notificationText);
                        notifier.setContentActivity(AttendanceFragment.class);
                        notifier.postNotification();
                        EventBus.getDefault().unregister(notifier);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PreferenceStore.setShowNotification(this, true);
                    }
                }
            } else {
                notifier = new AttendanceNotifier(this);
                if (PreferenceStore.isLogin(this)) {
                    notifier.setCallback(this);
                    notifier.requestPunchStatus();
                } else {
                    String notificationTitle = getString(R.string.notification_attendance_punch_in_title);
                    String notificationText = getString(R.string.notification_logout_message);
                    notifier.showAlert(notificationTitle, notificationText);
                    notifier.setContentActivity(AttendanceFragment.class);
                    notifier.postNotification();
                    EventBus.getDefault().unregister(notifier);
                }
                // Marks the notification as shown, so MyPeriodicWork stops registering geofences
                // until the shift is more than two hours away again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PreferenceStore.setShowNotification(this, true);
                }
            }

        }
    }

    @Override
    public void onPunchResult(boolean hasOngoingProgress, String notificationTitle, String notificationMessage) {
        if (notificationPending) {
            if (hasOngoingProgress) {
                // Greets the user by the first space-separated word of the stored name, or the
                // whole name if it has no space, and attaches a Punch-in button that carries the
                // triggering location.
                String userName = PreferenceStore.loadUserProfile(this).userName;
                String userFirstName = userName.split(" ")[0];
                String notificationText = getString(R.string.geofence_transition_notification_text, userFirstName);

                notifier.showAlert(notificationTitle, notificationText);
                notifier.addPunchInAction(geofencingEvent);
            } else {
                notifier.showAlert(notificationTitle, notificationMessage);
                notifier.setContentActivity(AttendanceFragment.class);
            }

            notifier.postNotification();
            notificationPending = false;
        }
    }

}
