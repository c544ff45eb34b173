/*
 * Turns stored punch data into one circular geofence around the worksite and registers or removes
 * it with Play services location. The constructor builds the geofence list up front. addGeofences
 * wraps that list in a request whose events reach GeofenceBroadcastReceiver through a cached
 * broadcast PendingIntent. removeGeofences drops everything registered with that same
 * PendingIntent.
 */
package com.solravia.alt.intune.Geofencing;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GeofenceRegistrar{


    private ArrayList<Geofence> geofences;

    private Context context;
    private GeofencingClient geofencingClient;
    private PunchData punchData;
    private PendingIntent pendingIntent;

    /**
     * Null punch data, or a parse error in its stored strings (which is caught and printed),
     * leaves the list empty, so addGeofences logs and returns without registering.
     */
    public GeofenceRegistrar(Context context, PunchData punchData) {
        this.context = context;
        this.punchData = punchData;
        geofences = new ArrayList<>();
        try {
            buildGeofences();
        } catch (Exception e) {
            e.printStackTrace();
        }
        geofencingClient = LocationServices.getGeofencingClient(context);
    }

    /**
     * Cached per instance. Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent
     * across instances, so removeGeofences on a new instance reaches geofences added by another.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (pendingIntent != null) {
            return pendingIntent;
        }
        Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Log.v("Notificationnn", "RegisterGeofencing - > getGeofencePendingIntent()");
        return pendingIntent;
    }

    private GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // From Android O, the fence fires ENTER at once if the device is already inside it. Below
        // O the initial trigger is 0, so only later crossings fire.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        } else {
            builder.setInitialTrigger(0);
        }
        builder.addGeofences(geofences);
        Log.v("Notificationnn", "RegisterGeofencing - > getGeofencingRequest()");

        return builder.build();
    }

    private void buildGeofences() throws Exception{
        if (punchData == null) {
            return;
        }
        HashMap<String, LatLng> workingLatLong = new HashMap<>();
        // Built from a one-entry map, so each instance holds exactly one geofence, with request id
        // "Permissible area".
        LatLng firstLatLng = new LatLng(Double.parseDouble(punchData.latitude), Double.parseDouble(punchData.longitude));
        workingLatLong.put("Permissible area", firstLatLng);
        for (Map.Entry<String, LatLng> entry : workingLatLong.entrySet()) {
            // The radius is the attendance distance limit in metres. The fence reports both enter
            // and exit, and it expires after 22 hours (22 × 60 × 60 × 1000 = 79,200,000 ms), after
            // which it has to be added again.
            geofences.add(new Geofence.Builder()

                    .setRequestId(entry.getKey())

                    .setCircularRegion(entry.getValue().latitude,
                            entry.getValue().longitude,
                            Float.parseFloat(punchData.attendanceDistanceLimit)
                    )

                    .setExpirationDuration(22 * 60 * 60 * 1000L)

                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER
                            | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
    }


    @SuppressLint("MissingPermission")
    public void addGeofences() {
        if (geofences.isEmpty()) {
            Log.v("Notificationnn", "RegisterGeofencing - > addGeofences() no geofence built");
            return;
        }
        geofencingClient
                .addGeofences(buildGeofencingRequest(), getGeofencePendingIntent());
        Log.v("Notificationnn", "RegisterGeofencing - > addGeofences()");
    }

    @SuppressLint("MissingPermission")
    public void removeGeofences(){
        // Any exception thrown while removing is logged and not passed on to the caller.
        try {
            geofencingClient
                    .removeGeofences(getGeofencePendingIntent());
            Log.v("Notificationnn", "RegisterGeofencing - > removeGeofences()");
        } catch (Exception e) {
            Log.v("Notificationnn", "RegisterGeofencing - > removeGeofences() " + e.getMessage());
        }
    }

}
