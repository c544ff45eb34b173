/*
 * Checks whether GPS is on and, if not, asks Google Play services whether the device's location
 * settings meet a high-accuracy request. The constructor builds that request once, and
 * checkLocationSettings reuses it on each call. When GPS is already on or the settings are
 * satisfied, GpsStatusCallback receives true. When the settings can be fixed, a system dialog is
 * started on the activity with request code 1897, so its outcome reaches that activity's result
 * handling and not the callback. When they cannot be fixed, a log entry and a toast explain it.
 */
package com.solravia.alt.intune.attendance.location;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * The context must be an Activity, because checkLocationSettings casts it to attach listeners and
 * to start the resolution dialog.
 */
public class LocationSettingsChecker {
    private Context context;
    private LocationManager locationManager;
    private SettingsClient settingsClient;
    /**
     * Built once in the constructor and sent unchanged with every settings check.
     */
    private LocationSettingsRequest settingsRequest;
    private LocationRequest locationRequest;

    /**
     * Only ever receives true from this class: both success paths pass true, and the failure path
     * never calls it.
     */
    public interface GpsStatusCallback {
        void onResult(boolean isEnabled);
    }

    public LocationSettingsChecker(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        settingsClient = LocationServices.getSettingsClient(context);
        // Asks for high accuracy with a 10000 ms (10 s) desired interval and a 2000 ms (2 s)
        // fastest interval; the settings check compares the device against these values.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(2000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
        builder.setAlwaysShow(true);
    }

    public void checkLocationSettings(GpsStatusCallback callback) {
        // The Play services check runs only when the GPS provider is off; with GPS on, the else
        // branch reports true at once.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Task<LocationSettingsResponse> locationSettingsResponse =
                    settingsClient.checkLocationSettings(settingsRequest);
            // Passing the activity ties the listener to it, so Play services removes the listener
            // when the activity stops.
            locationSettingsResponse.addOnSuccessListener((Activity) context, new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                @SuppressLint("MissingPermission")
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });

            locationSettingsResponse.addOnFailureListener((Activity) context, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // The status code picks the branch; codes other than the two handled fall
                    // through the switch and do nothing.
                    int error = ((ApiException) e).getStatusCode();
                    switch (error) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                // Shows the system dialog that asks the user to turn location on;
                                // the answer comes back to the activity under request code 1897,
                                // which must match the code that activity checks.
                                rae.startResolutionForResult((Activity) context, 1897);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.i(TAG, "PendingIntent unable to execute request.");
                            }
                            break;
                        // The settings cannot be changed from a dialog here, so a long toast
                        // points the user to the system Settings screen.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            String errorMessage = "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings.";
                            Log.e(TAG, errorMessage);

                            Toast.makeText(((Activity) context), errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }
}
