/*
 * Runs as a WorkManager job that reads the saved punch data and, when some is stored, hands it to
 * a new GeofenceRegistrar to add the geofences, then logs the stored geofence debug info.
 */
package com.solravia.alt.intune.activities;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solravia.alt.intune.Geofencing.GeofenceRegistrar;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.utility.PreferenceStore;

/**
 * Background worker that re-registers geofences from the punch data saved in PreferenceStore.
 */
public class AndroidMWorkManager extends Worker {

    private Context context;

    public AndroidMWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        PunchData punchData = PreferenceStore.getPunchData(context);
        // When no punch data has been saved, nothing is registered and nothing is logged.
        if (punchData != null) {
            GeofenceRegistrar registrar = new GeofenceRegistrar(context, punchData);
            registrar.addGeofences();
            Log.v("Notification","AndroidMWorkManager - > doWork() - > - "+ PreferenceStore.getGeofenceDebugInfo(context));
        }


        // Success is returned on both paths, so WorkManager counts the run as finished and does
        // not schedule a retry, even when no geofences were added.
        return Worker.Result.success();
    }
}
