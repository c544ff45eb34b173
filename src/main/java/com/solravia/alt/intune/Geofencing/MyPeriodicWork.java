/*
 * Periodic WorkManager job that re-registers the worksite geofence shortly before a shift. It
 * reads the hours until the shift and the shown-notification flag set by
 * GeofenceTransitionsJobIntentService, and returns success on every path.
 */
package com.solravia.alt.intune.Geofencing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ShiftHoursCalculator;

public class MyPeriodicWork extends Worker {

    private Context context;

    public MyPeriodicWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;

    }

    @NonNull
    @Override
    public Result doWork() {
        Log.e("MyPeriodicWork", "doWork: Work is done.");

        int hoursUntilShift = ShiftHoursCalculator.getHoursUntilShift(context);

        // Inside the two-hour window, with no notification shown yet and a value other than -10,
        // registration from the stored punch data is posted to the main looper after one second. A
        // value of 2 qualifies; 3 does not.
        if (hoursUntilShift <= 2 && !PreferenceStore.isShowNotification(context) && hoursUntilShift != -10) {
            Handler handler = new Handler(Looper.getMainLooper());
            final int delay = 1000; // 1000 milliseconds == 1 second

            handler.postDelayed(new Runnable() {
                public void run() {
                    PunchData punchData = PreferenceStore.getPunchData(context);
                    if (punchData != null) {
                        GeofenceRegistrar geofenceRegistrar = new GeofenceRegistrar(context, punchData);
                        geofenceRegistrar.addGeofences();
                    }
                }
            }, delay);

        } else if (hoursUntilShift > 2) {
            // Outside the window, the flag is cleared so the next window registers the geofence
            // again. Two hours or fewer with the flag already set does nothing.
            PreferenceStore.setShowNotification(context, false);
        }

        Log.v("Notificationnn", "WorkManager - > doWork() - >" + hoursUntilShift + " - " + PreferenceStore.isShowNotification(context));
        return Result.success();
    }

}
