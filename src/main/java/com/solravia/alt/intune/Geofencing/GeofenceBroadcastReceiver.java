/*
 * Receives geofence broadcasts from the PendingIntent that GeofenceRegistrar registers and hands
 * each intent to GeofenceTransitionsJobIntentService as queued background work.
 */
package com.solravia.alt.intune.Geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        GeofenceTransitionsJobIntentService
                .enqueueTransitions(context, intent);
        Log.v("Notificationnn", "GeofenceBroadcastReceiver - > onReceive()");
    }


}
