/*
 * Handles taps on the Punch-in notification button added by AttendanceNotifier. For a logged-in
 * user, it shows an in-progress notification and starts the punch-in from the location carried in
 * the intent. The outcome arrives in onPunchResult, which replaces that notification with a
 * dismissible result.
 */
package com.solravia.alt.intune.Geofencing;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class NotificationActionService extends IntentService implements AttendanceNotifier.NotificationCallback {
    private AttendanceNotifier notifier;

    public NotificationActionService() {
        super("NotificationActionService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent != null) {
            Handler handler = new Handler(getMainLooper());
            // Posts the work to the main looper, so the notifier is created and driven on the main
            // thread rather than the service's worker thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Location triggerLocation = intent.getParcelableExtra("triggerLocation");

                    // Matches the action case-insensitively against the same string resource that
                    // addPunchInAction set; any other action is ignored.
                    if (Objects.requireNonNull(intent.getAction()).equalsIgnoreCase(getString(R.string.notification_punch_btn_text))) {
                        Log.v("Notificationnn", "NotificationActionService Punch IN button - >" + intent.getAction() + " - " + triggerLocation.getLatitude() + " - " + triggerLocation.getLongitude());

                        notifier = new AttendanceNotifier(NotificationActionService.this);
                        notifier.setCallback(NotificationActionService.this);


                        // The in-progress and result notifications share one id, so the result
                        // replaces the progress bar.
                        if (PreferenceStore.isLogin(NotificationActionService.this)) {

                            String ongoingNotificationTitle = getString(R.string.notification_attendance_punch_in_title);
                            String ongoingNotificationMessage = getString(R.string.punch_in_progress_text);
                            notifier.showOngoingNotification(ongoingNotificationTitle, ongoingNotificationMessage);
                            notifier.postNotification();

                            notifier.onLocationReceived(triggerLocation);

                        } else {
                            String notificationTitle = getString(R.string.notification_attendance_punch_in_title);
                            String notificationText = getString(R.string.notification_logout_message);
                            notifier.showAlert(notificationTitle, notificationText);
                            notifier.setContentActivity(AttendanceFragment.class);
                            notifier.postNotification();
                            EventBus.getDefault().unregister(notifier);
                        }

                    }
                }
            });

        }
    }

    @Override
    public void onPunchResult(boolean isSuccessful, String notificationTitle, String notificationMessage) {
        // Only true results are shown. The shared builder still holds the icon, colour and
        // priority set earlier by showOngoingNotification.
        if (isSuccessful) {
            notifier.showDismissibleNotification(notificationTitle, notificationMessage);
            notifier.setContentActivity(AttendanceFragment.class);
            notifier.postNotification();
        }
    }
}
