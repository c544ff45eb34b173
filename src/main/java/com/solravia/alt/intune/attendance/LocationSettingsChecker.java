package com.solravia.alt.intune.attendance;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solravia.alt.intune.utility.AppLogger;

/**
 * Utility class that ensures location settings required for attendance operations are enabled.
 * <p>
 * This class checks whether device-level location services (GPS/High Accuracy) are enabled.
 * If disabled, it prompts the user via Google Play Services' settings resolution dialog.
 * </p>
 *
 * Usage example:
 * <pre>
 *     LocationSettingsChecker checker = new LocationSettingsChecker(activity);
 *     checker.setListener(callback);
 *     checker.checkLocationSettings(apiClient);
 * </pre>
 */
public class LocationSettingsChecker {

    /**
     * Callback for communicating whether location services are enabled or not.
     */
    public interface LocationCallback {
        /**
         * Called with the result of the location enabled check.
         *
         * @param isEnabled {@code true} if location services are enabled; {@code false} otherwise.
         */
        public void onResult(boolean isEnabled);
    }


    private Context context;
    private GoogleApiClient apiClient;
    /**
     * Static, so it is shared by every instance and lasts for the whole process.
     */
    private static boolean locationDialogShown;
    private LocationCallback listener;

    /**
     * @param context Activity context; also used to show the resolution dialog
     */

    public LocationSettingsChecker(Context context) {
        this.context = context;
    }

    /**
     * LOCATION_MODE exists from API 19; the annotation only silences lint and adds no runtime
     * guard.
     */
    @TargetApi(19)
    private boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {

            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Only high accuracy mode counts; battery saving and device-only modes both give false
            // here.
            network_enabled = locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Both are required, so GPS alone in device-only mode still counts as disabled.
        return gps_enabled && network_enabled;
    }

    /**
     * Registers a callback listener to receive the result of location check.
     *
     * @param listener Implementation of {@link LocationCallback}.
     */
    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    /**
     * Initiates location settings check using the given API client.
     *
     * @param mGoogleApiClient API client required for location settings resolution
     */
    public void checkLocationSettings(GoogleApiClient mGoogleApiClient) {
        // With no client the method returns without calling the listener.
        if (mGoogleApiClient == null) {
            return;
        }
        apiClient = mGoogleApiClient;
        // When location is already enabled, the listener is told so at once.
        if (!isLocationEnabled()) {
            resolveLocationSettings();
        } else if (listener != null) {
            listener.onResult(true);
        }
    }

    void resolveLocationSettings() {
        locationDialogShown = false;
        LocationRequest locationRequest =
                LocationRequest.create();
        locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The intervals in milliseconds only describe the required settings; this request is never
        // used for updates.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // Asks Play services to show the dialog without a "never" choice.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> mResult = LocationServices.SettingsApi.checkLocationSettings(
                apiClient, builder.build());
        // The result arrives later, after this method has already run the listener check below.
        mResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        AppLogger.log(getClass().getSimpleName(), "All location settings are satisfied.", "");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult((Activity) context, 1000);
                            locationDialogShown = true;
                        } catch (IntentSender.SendIntentException e) {
                            AppLogger.log(getClass().getSimpleName(), "PendingIntent unable to execute request.", "");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        AppLogger.log(getClass().getSimpleName(), "Location settings are inadequate, and cannot be fixed here. Dialog not created.", "");
                        break;
                }
            }
        });
        // The flag is cleared at the start of each resolution and set true only by the result
        // callback when a dialog is shown.
        if (listener != null && !locationDialogShown) {
            listener.onResult(false);
            locationDialogShown = false;
        }
    }
}
