/*
 * Maps a Play services geofence status code to a message from the app's string resources. Three
 * codes have their own text, and any other code falls back to the unknown-error string.
 */
package com.solravia.alt.intune.Geofencing;

import android.content.Context;

import com.google.android.gms.location.GeofenceStatusCodes;
import com.solravia.alt.intune.R;

/**
 * Text for the error code a geofencing event carries.
 */
class GeofenceErrorMessages {

    /**
     * Only the static lookup is needed, so the private constructor stops instances from being
     * made.
     */
    private GeofenceErrorMessages() {
    }

    static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return context.getString(R.string.geofence_not_available);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return context.getString(R.string.geofence_too_many_geofences);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return context.getString(R.string.geofence_too_many_pending_intents);
            default:
                return context.getString(R.string.unknown_geofence_error);
        }
    }
}
