/*
 * Wraps LocationManager's GPS provider for a single LocationCallback. requestLocationUpdates
 * reports the first unmet condition, permission before GPS, and otherwise registers this object
 * for fixes on the main thread. onLocationChanged then passes each fix on as a LatLng, or reports
 * a mock in place of its coordinates. Updates continue until stopLocationUpdates unregisters this
 * listener.
 */
package com.solravia.alt.intune.attendance.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

/**
 * Follows the device's GPS position for the punch screen and reports each fix, a mock fix, or what
 * is missing first (the location permission, then GPS).
 */
public class LocationTracker implements LocationListener {

    public interface LocationCallback {
        void onLocationFetched(LatLng location);

        void onMockLocationDetected();

        void onRequireGpsEnabled();

        void onRequireLocationPermission();
    }

    private final LocationManager locationManager;
    private final Context context;
    private final LocationCallback callback;

    public LocationTracker(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(long intervalMillis) {
        // Permission is checked first, so a user who lacks permission and has GPS off is asked for
        // permission before GPS.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onRequireLocationPermission();
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback.onRequireGpsEnabled();
        } else {
            // A minimum distance of 0 means fixes arrive on time alone, at about intervalMillis
            // apart; the main looper puts the fix callbacks on the UI thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, 0f, this, Looper.getMainLooper());
        }
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A mock fix's coordinates are not passed to the callback.
        if (location.isFromMockProvider()) {
            callback.onMockLocationDetected();
        } else {
            callback.onLocationFetched(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Fires when GPS is switched off while updates are registered, so the screen can ask for
        // it again.
        callback.onRequireGpsEnabled();
    }
}
