/*
 * Drives an attendance screen that shows the user's live position and worksite on a map, checks
 * each location fix, and lets the user punch in or out when close enough to a worksite.
 * onCreateView inflates the layout and asks for the map; onMapReady builds and connects the
 * GoogleApiClient, runs the settings check and asks for location permission; onConnected then
 * requests fixes every 500 ms, which arrive in onLocationChanged. onResume and setUserVisibleHint
 * call startLocationTracking, which fetches the punch state (tag 34) after a 4 second delay. A tap
 * goes through onClick and submitPunch to showPunchDialog, whose confirm button posts the punch
 * (tag 11). Both server replies land in onPunchDataFetched, which sets buttons, times, worksite
 * coordinates and distance limit, the shared state that submitPunch reads.
 */
package com.solravia.alt.intune.attendance;

import android.Manifest;
import android.animation.FloatEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.Geofencing.MyPeriodicWork;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.AndroidMWorkManager;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.LocationDialog;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendenaceFetchList;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.modelClasses.attendanceModel.ShiftData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.AttendanceScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.FetchAddressIntentService;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.MySharedPreference;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ToastHelper;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own listener for clicks, fetch results, map readiness, permission results,
 * client connection events, location fixes and settings-check results, so it passes `this` to each
 * of those APIs.
 */
public class PunchFragment extends Fragment implements View.OnClickListener, AttendanceFetchController.AttendanceCallback, OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener, LocationSettingsChecker.LocationCallback {

    /**
     * The open punch confirmation dialog. onClick ignores taps while it is showing, a tag 11 reply
     * or the 5 second timer dismisses it, and onPause dismisses it and sets it back to null.
     */
    LocationDialog attendanceDialog = null;
    private RelativeLayout mainLayout;
    private ImageView punchInImage, punchOutImage;
    private AltTextView punchInText, punchOutText;
    private AltTextView timeIn, timeOut;
    private MapFragment mapFragment;
    private GoogleMap googleMap;
    private View rootView;
    /**
     * Worksite position parsed from server data; it stays null until a reply carries latitude and
     * longitude, and while it is null onClick refuses a punch unless the user is exempt from
     * geofencing.
     */
    private LatLng worksiteLatLng = null;
    /**
     * Latest fix from onLocationChanged. isWithinWorksite and the navigate button read it, and
     * both skip their work while it is null.
     */
    private LatLng currentLatLng = null;
    /**
     * Radius compared with Location.distanceTo, which returns meters; it stays 0 until a reply
     * carries attendanceDistanceLimit, so before that only a distance of 0 passes.
     */
    private double attendanceDistanceLimit;
    /**
     * Both coordinates at 0.0 mean no worksite is known yet; submitPunch and onMapReady test for
     * exactly that pair.
     */
    private double worksiteLat = 0.0;
    private double worksiteLng = 0.0;
    /**
     * Last fix coordinates; showPunchDialog treats both at 0.0 as no fix and shows a toast instead
     * of the dialog.
     */
    private double userLat = 0.0;
    private double userLng = 0.0;
    private int gpsMockCount = 0;
    /**
     * Goes up by one each time the mock-location dialog is shown. Together with the non-null
     * builder it limits that dialog to one showing per fragment instance.
     */
    private int mockDialogCount = 0;
    private LocationManager locationManager;
    private String address = "";
    private LocationRequest locationRequest;
    private AlertDialog.Builder mockLocationDialogBuilder;
    private AlertDialog.Builder alternateDialogBuilder;
    private GoogleApiClient googleApiClient;
    private ImageButton navigateButton;
    private ArrayList<ShiftData> shiftList;
    private DialogInterface pendingDialog;
    private DialogInterface settingsDialog;
    private LocationSettingsChecker locationDialogHelper;
    /**
     * Play services entry point for requesting location updates; it only works once
     * googleApiClient is connected.
     */
    private FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;// FusedLocationApi instantiates
    /**
     * Lets requestLocationPermission ask the system once per fragment instance; later calls return
     * at once.
     */
    private int permissionRequestCount = 0;
    /**
     * Candidate worksites from the server. It is replaced only when a reply is not
     * geofencing-exempt and has at least one site, so an empty reply keeps the previous list.
     */
    private List<PunchData.WorkSiteLocation> worksiteLocations;

    /**
     * Set to true from server data and never set back to false here; once true, submitPunch lets a
     * punch through at any distance.
     */
    private boolean geoFencingExempt = false;
    /**
     * Receives the geocoded address from FetchAddressIntentService and writes it into `address`.
     */
    private AddressResultReceiver addressReceiver;
    /**
     * Both Location objects are created once in onCreate and then updated in place.
     * workLocation.distanceTo(userLocation) is the distance in meters that submitPunch checks.
     */
    private Location workLocation;
    private Location userLocation;
    /**
     * True until the first fix, which always starts an address lookup, even when the user has
     * moved less than 100 m.
     */
    private boolean firstLocation = true;
    /**
     * Gate for startLocationTracking. onResume sets it to true, and setUserVisibleHint sets it to
     * true only when the fragment is both visible and resumed.
     */
    private boolean locationVisible = false;
    /**
     * Set from the tag 34 reply; while it is true the punch-out button stays disabled, even after
     * a punch in.
     */
    private boolean singlePunchIn=false;
    /**
     * Set when a fix fails the plausibility check; the delayed fetch in startLocationTracking is
     * skipped while it is true.
     */
    private boolean mockLocationDetected=false;
    private FirebaseAnalytics analytics;
    /**
     * Static, so every instance of the fragment shares these. drawAccuracyCircle builds the
     * drawable and marker bitmap the first time it runs, and the Glide callback in onCreate fills
     * the avatar.
     */
    private static Bitmap markerBitmap;
    private static Bitmap avatarBitmap;
    private static GradientDrawable markerDrawable;
    private ResponseDataItem responseDataItem;
    private LinearLayout outBeforeInLayout;
    private TextView outBeforeInText;
    /**
     * Makes scheduleWorkIfNeeded save the punch data and schedule background work only once per
     * instance; it is cleared only after the permission check passes.
     */
    private boolean firstPunchAttempt = true;

    /**
     * Returns true as soon as one worksite with both coordinates lies within that site's own limit
     * of the current fix. Sites missing a coordinate are skipped, and a null fix or an empty list
     * gives false. Example: limits of 100 and 200 with distances of 150 and 180 fail the first
     * site and match the second. Coordinates are parsed with Double.valueOf, which throws
     * NumberFormatException on text that is not a number.
     */
    private boolean isWithinWorksite() {
        boolean isWithinWorkSite = false;
        if (currentLatLng != null && worksiteLocations != null && worksiteLocations.size() > 0) {
            for (int i = 0; i < worksiteLocations.size(); i++) {
                if (worksiteLocations.get(i).latitude != null && worksiteLocations.get(i).longitude != null) {
                    double distance = AppUtils2.distanceBetween(currentLatLng.latitude, currentLatLng.longitude,
                            Double.valueOf(worksiteLocations.get(i).latitude), Double.valueOf(worksiteLocations.get(i).longitude));
                    if (distance <= worksiteLocations.get(i).attendanceDistanceLimit) {
                        isWithinWorkSite = true;
                        break;
                    }
                }
            }
        }
        return isWithinWorkSite;
    }

    /**
     * Only one pulse runs at a time: drawAccuracyCircle cancels the running animator before it
     * starts a new one.
     */
    private ValueAnimator pulseAnimator;

    /**
     * Auto-dismiss timer for attendanceDialog; showPunchDialog cancels the previous timer before
     * it starts another.
     */
    private CountDownTimer countDownTimer;

    // Mock location check
    private Location lastGoodLocation;
    /**
     * Count of fixes in a row that failed the first test in isLocationPlausible; a single one is
     * enough to clear lastGoodLocation.
     */
    private int mockLocationCount;
    /**
     * Read by isLocationPlausible; onConnected resets it to false through resetLocationFlag on
     * every connection.
     */
    private boolean mockLocationAllowed;

    private void resetLocationFlag() {
        mockLocationAllowed = false;
    }

    /**
     * Both dialogs are optional, so each is null-checked; dismissing one that is already closed
     * has no effect.
     */
    private void dismissDialogs() {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
        if (settingsDialog != null) {
            settingsDialog.dismiss();
        }
    }

    /**
     * findViews must run first because the next two lines use the view fields it assigns.
     */
    private void setupView() {
        findViews();
        mainLayout.setVisibility(View.VISIBLE);
        setClickListeners();
    }

    /**
     * Posts the punch-state query with tag 34. The reply comes back to onPunchDataFetched, and
     * failures come back to onError.
     */
    private void fetchPunchData() {
        new AttendanceFetchController().fetch(getActivity(),
                QueryBuilder.getInstance().buildFetchPunchTimeUrl(getContext()),
                QueryBuilder.getInstance().buildPunchJson(getContext()), this, 34, true);
    }

    /**
     * Loads translated labels on an io thread and delivers them on the main thread.
     * responseDataItem is set only when the data reports success, and onComplete applies the text
     * either way, so unsuccessful data leaves the layout's default labels.
     */
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(getActivity()).getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.core.ui.DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        if (data.getSuccess()) {
                            responseDataItem = data.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        applyMultilingualText();
                    }
                });
    }

    /**
     * Both periodic work requests use these constraints: the battery must not be low and a network
     * must be connected.
     */
    private Constraints buildWorkConstraints() {
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiresBatteryNotLow(true);
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        return builder.build();
    }

    /**
     * Returns true when Play services are available and also when the error can be fixed by the
     * user, after showing the resolution dialog. It returns false only for an error the user
     * cannot fix, and then onCreateView skips inflating the layout and onLocationChanged drops the
     * fix.
     */
    private boolean checkPlayServices() {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

        int result = googleAPI.isGooglePlayServicesAvailable(getContext());

        if (result != ConnectionResult.SUCCESS){

            if (googleAPI.isUserResolvableError(result)) {

                googleAPI.getErrorDialog(getActivity(), result,0).show();
                return true;

            }else{

                AppUtils2.showToast(getActivity(), "Can't connect to play services");
                return false;

            }

        }else {
            return true;
        }
    }

    /**
     * Needs both fine and coarse location to be granted; if either is missing, onClick,
     * onConnected, startLocationTracking and scheduleWorkIfNeeded stop early.
     */
    private boolean hasLocationPermission() {
        int fineLocationPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
                coarseLocationPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Binds the view fields from rootView, then starts the translation load, so the labels are
     * applied only after these fields exist.
     */
    private void findViews() {
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
        punchInText = (AltTextView) rootView.findViewById(R.id.punchInText);
        punchOutText = (AltTextView) rootView.findViewById(R.id.punchOutText);
        punchInImage = (ImageView) rootView.findViewById(R.id.punchIn);
        punchOutImage = (ImageView) rootView.findViewById(R.id.punchOut);
        timeIn = (AltTextView) rootView.findViewById(R.id.timeIn);
        timeOut = (AltTextView) rootView.findViewById(R.id.timeOut);
        outBeforeInLayout = (LinearLayout) rootView.findViewById(R.id.lnyMsgOutBeforeIn);
        outBeforeInText = (TextView) rootView.findViewById(R.id.tvMsgOutBeforeIn);
        loadMultilingualData();
    }

    /**
     * Replaces each punch label only when the translated text is present and keeps the layout text
     * otherwise; with no translation data it just makes the main layout visible.
     */
    private void applyMultilingualText() {
        if (responseDataItem != null && responseDataItem.getAttendanceScreen() != null) {
            AttendanceScreen attendanceScreen = responseDataItem.getAttendanceScreen();
            if (attendanceScreen != null && attendanceScreen.getAttendanceTxtPunchIn() != null) {
                punchInText.setText(attendanceScreen.getAttendanceTxtPunchIn());
            }
            if (attendanceScreen != null && attendanceScreen.getAttendanceTxtPunchOut() != null) {
                punchOutText.setText(attendanceScreen.getAttendanceTxtPunchOut());
            }
        } else {
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires both the GPS and network providers. On Android M and later the secure location mode
     * must also be high accuracy, so a network-only or device-only mode gives false. The method
     * also stores locationManager as a side effect.
     */
    private boolean isLocationEnabled() {
        int locationMode = 0;
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        Context context = getContext();
        locationManager = (LocationManager) getActivity().getSystemService(
                Context.LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing mode setting does not block the check
                locationMode = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
            }
            return (isGPSEnabled && isNetworkEnabled && locationMode != Settings.Secure.LOCATION_MODE_OFF && locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        } else {
            return (isGPSEnabled && isNetworkEnabled);
        }
    }

    /**
     * Only punch out gets a listener here; punch in gets one later from the server state, and
     * onResume clears both first anyway.
     */
    private void setClickListeners() {
        punchOutImage.setOnClickListener(this);
    }

    /**
     * Returns at once when the screen is not visible or the permission is missing. The client is
     * built and connected lazily, and because connect() is asynchronous, updates are usually
     * requested later in onConnected rather than here. Then, if the punch feature is on, the punch
     * state is fetched after 4 seconds unless a mock fix was found in the meantime; otherwise both
     * buttons get disabled images.
     */
    private void startLocationTracking() {
        if (!locationVisible) {
            return;
        }

        try {
            // Closes dialogs left over from an earlier pass before tracking starts again.
            dismissDialogs();


            if (!hasLocationPermission()) {
                return;
            }

            if (googleApiClient == null) {

                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
                builder.addConnectionCallbacks(this);
                builder.addOnConnectionFailedListener(this);
                builder.addApi(LocationServices.API);
                googleApiClient = builder.build();
                googleApiClient.connect();
            }

            //If googleApiClient is not connected we need to connect it back
            if (googleApiClient != null && !googleApiClient.isConnected())
                googleApiClient.connect();

            //Requesting location update
            if (googleApiClient.isConnected()) {
                if ((googleApiClient != null) && (locationRequest != null) &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                fusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            }

            //If it is punch supported feature
            PreferenceStore.getFormType(getActivity());
            if (PreferenceStore.isToPunch(getActivity())) {
                // The 4000 ms delay lets the first fixes run the plausibility check before the
                // fetch, so a fix that fails it can set mockLocationDetected and stop the fetch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mockLocationDetected) {
                            try {
                                fetchPunchData();
                            } catch (Exception exc) {
                                exc.printStackTrace();
                            }
                        }
                    }
                }, 4 * 1000L);
            } else {
                AppUtils2.showToast(getActivity(), getString(R.string.feat_no_unable));
                punchInImage.setOnClickListener(this);
                punchOutImage.setOnClickListener(this);

                punchInImage.setImageResource(R.drawable.ic_punch_punchindisabled);
                punchOutImage.setImageResource(R.drawable.ic_punch_punchoutdisabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows both buttons as inactive and removes their listeners, so neither can be tapped until a
     * server reply enables them again; it does nothing while gpsMockCount is above 0.
     */
    private void disablePunchButtons() {
        if (gpsMockCount > 0) {
            return;
        }

        dismissDialogs();
        punchInImage.setImageResource(R.drawable.ic_punch_in_inactive);
        punchOutImage.setImageResource(R.drawable.ic_punch_out_in_inactive);
        punchInImage.setOnClickListener(null);
        punchOutImage.setOnClickListener(null);
    }

    /**
     * Shows a dialog that cannot be cancelled, with two choices. After the first showing the
     * builder is non-null and mockDialogCount is 1, so later calls return without showing it
     * again.
     */
    private void showMockLocationDialog() {
        if (mockDialogCount > 0 && mockLocationDialogBuilder != null) {
            return;
        }

        if (gpsMockCount > 0 && alternateDialogBuilder != null) {
            return;
        }
        mockLocationDialogBuilder = new AlertDialog.Builder(getActivity())
                .setTitle("ERROR!").setMessage("You seemed to have used Mock Location.")
                .setPositiveButton("Restart GPS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keeps a handle on this dialog, closes both dialogs, then opens the
                        // system location settings screen.
                        Intent intentLocationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        settingsDialog = dialog;
                        dialog.dismiss();
                        if (pendingDialog != null) {
                            pendingDialog.dismiss();
                        }
                        startActivity(intentLocationSettings);
                        PreferenceStore.clearMockLocation(getActivity());
                    }
                })
                .setNegativeButton("HOME", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks for the map again, so onMapReady reconnects the client, redoes the
                        // permission and settings checks, and clears the map.
                        mapFragment.getMapAsync(PunchFragment.this);
                        dialog.dismiss();
                    }
                }).setCancelable(false);
        mockLocationDialogBuilder.show();
        mockDialogCount++;
    }

    /**
     * Runs at most once per instance. On Android M and later it asks for both location permissions
     * under request code 7, whatever the rationale flags say, and onRequestPermissionsResult
     * handles the answer. Below M, permissions come with the install, so it asks for the map
     * directly.
     */
    private void requestLocationPermission() {
        if (permissionRequestCount > 0) {
            return;
        }
        permissionRequestCount++;
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        boolean shouldProvideRationaleCoarse = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldProvideRationale && shouldProvideRationaleCoarse) {
                requestPermissions(permissions, 7);
            } else {
                requestPermissions(permissions, 7);
            }
        } else {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Sends the current userLocation and addressReceiver to the address service; the reply sets
     * `address` later, so a dialog opened right after this may still show the previous address.
     */
    private void startAddressService() {
        Intent i = new Intent(getActivity(), FetchAddressIntentService.class);
        i.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", addressReceiver);
        i.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", userLocation);
        requireActivity().startService(i);
    }

    /**
     * Used on Android N and below: work every 20 hours under a unique name. With REPLACE,
     * scheduling again replaces any earlier request with that name instead of adding a second one.
     */
    private void schedulePunchInWork() {
        //Build the work request
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(AndroidMWorkManager.class, 20, TimeUnit.HOURS)
                .setConstraints(buildWorkConstraints())
                .addTag("punch_in_wm_tag_android_N")
                .build();
        WorkManager.getInstance().enqueueUniquePeriodicWork("punch_in_wm_tag_android_N", ExistingPeriodicWorkPolicy.REPLACE, workRequest);

    }

    /**
     * Used on Android O and later: work every 15 minutes, which is the shortest period WorkManager
     * allows, under a unique name with REPLACE.
     */
    private void schedulePeriodicWork() {
        //Build the work request
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(MyPeriodicWork.class, 15, TimeUnit.MINUTES)
                .setConstraints(buildWorkConstraints())
                .addTag("punch_in_wm_tag_O")
                .build();
        WorkManager.getInstance().enqueueUniquePeriodicWork("punch_in_wm_tag_O", ExistingPeriodicWorkPolicy.REPLACE, workRequest);

    }

    /**
     * Disconnecting the client stops location updates while the screen is paused, and the punch
     * dialog is dropped so it cannot outlive the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }

        if (attendanceDialog != null) {
            attendanceDialog.dismiss();
        }
        attendanceDialog = null;
    }

    /**
     * The guards run in order: a known worksite or exemption, then permission, then no dialog
     * already open. The analytics event is logged next, then submitPunch runs with the translated
     * info text or an English fallback.
     */
    @Override
    public void onClick(View view) {
        if (worksiteLatLng == null && !geoFencingExempt) {
            AppUtils2.showToast(getActivity(), "Worksite location is empty");
            return;
        }
        if (!hasLocationPermission()) {
            return;
        }
        if (attendanceDialog != null && attendanceDialog.isShowing()) {
            return;
        }

        switch (view.getId()) {
            case R.id.punchIn: {

                try {
                    Bundle params = new Bundle();
                    params.putString("ScreenName", "Attendance");
                    params.putString("EventName", "Punch In Request");
                    params.putString("OrganisationId", PreferenceStore.getOrganisationId(getActivity()));
                    // A failure to log the analytics event is caught so that it cannot stop the
                    // punch.
                    analytics.logEvent("select_content", params);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }

                if (responseDataItem != null && responseDataItem.getAttendanceScreen() != null && responseDataItem.getAttendanceScreen().getAttendancePunchInInfo() != null) {
                    submitPunch(responseDataItem.getAttendanceScreen().getAttendancePunchInInfo());
                } else {
                    submitPunch("Punch In Info");
                }
            }
            break;

            case R.id.punchOut: {

                try {
                    Bundle params = new Bundle();
                    params.putString("ScreenName", "Attendance");
                    params.putString("EventName", "Punch Out Request");
                    params.putString("OrganisationId", PreferenceStore.getOrganisationId(getActivity()));
                    analytics.logEvent("select_content", params);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }

                if (responseDataItem != null && responseDataItem.getAttendanceScreen() != null && responseDataItem.getAttendanceScreen().getAttendancePunchOutInfo() != null) {
                    submitPunch(responseDataItem.getAttendanceScreen().getAttendancePunchOutInfo());
                } else {
                    submitPunch("Punch Out Info");
                }
            }
            break;
        }
    }

    /**
     * Error callback for both fetch tags. A session error logs the user out and closes the
     * activity; any other error shows its message if there is one.
     */
    @Override
    public void onError(String error, int tag, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(getActivity(), requireActivity().getResources().getString(R.string.session));
            AppUtils2.logout(getActivity());
            requireActivity().finish();
        } else {
            if (error != null) {
                AppUtils2.showToast(getActivity(), error);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        boolean isPermissionGranted = false;
        if (requestCode == 7) {
            // Only the first result is checked, which is fine location because it comes first in
            // the requested array.
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = true;
            } else {
                AppLogger.log("", "Permission Denied", "Permission has been denied by user");
                AppUtils2.showToast(getContext(), "Kindly enable location permissions to proceed further");

                //let's disable punch buttons
                punchInImage.setOnClickListener(null);
                punchOutImage.setOnClickListener(null);

                punchInImage.setImageResource(R.drawable.ic_punch_punchindisabled);
                punchOutImage.setImageResource(R.drawable.ic_punch_punchoutdisabled);
            }
            // With permission granted, the settings dialog runs when location is off and the
            // client is connected; when location is on, the map is requested again so onMapReady
            // can continue past its permission check.
            if (isPermissionGranted) {
                if (!isLocationEnabled()) {
                    if ((googleApiClient != null) && (googleApiClient.isConnected())) {
                        if (locationDialogHelper != null) {
                            locationDialogHelper.setListener(this);
                            locationDialogHelper.checkLocationSettings(googleApiClient);
                        }
                    }
                } else {
                    mapFragment.getMapAsync(this);
                }
            }
        }
    }

    /**
     * Buttons start inactive with no listeners until a server reply enables them, and
     * locationVisible is set before tracking starts because startLocationTracking returns early
     * without it.
     */
    @Override
    public void onResume() {
        super.onResume();
        locationVisible = true;
        punchInImage.setImageResource(R.drawable.ic_punch_in_inactive);
        punchOutImage.setImageResource(R.drawable.ic_punch_out_in_inactive);

        punchInImage.setOnClickListener(null);
        punchOutImage.setOnClickListener(null);
        startLocationTracking();
    }

    @Override
    public void onStart() {
        // Reconnects a client built earlier; the first one is created in onMapReady or
        // startLocationTracking.
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }

    }

    @Override
    public void onStop() {
        // Disconnects before super.onStop so location updates stop with the fragment.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Offline shows a no-internet toast. With both worksite coordinates at 0.0 and no exemption,
     * it shows an empty-worksite toast. Otherwise, with limit 100: a distance of 80 opens an
     * "Office" dialog, and an exempt user at 300 gets "Out of Office". A user at 300 who is not
     * exempt gets "Out of Office" only when isWithinWorksite matches some site in the list, and
     * otherwise gets the out-of-area toast.
     */
    private void submitPunch(String punchInfo) {
        if (isNetworkAvailable(requireContext())) {
            if (worksiteLat == 0.0 && worksiteLng == 0.0 && !geoFencingExempt) {
                if (responseDataItem != null && responseDataItem.getAttendanceScreen() != null && responseDataItem.getAttendanceScreen().getAttendanceValidationEmptyWorksite() != null) {
                    AppUtils2.showToast(getActivity(), responseDataItem.getAttendanceScreen().getAttendanceValidationEmptyWorksite());
                } else {
                    AppUtils2.showToast(getActivity(), getString(R.string.no_worksite_found));
                }
            } else if (geoFencingExempt || workLocation.distanceTo(userLocation) <= attendanceDistanceLimit) {
                if (workLocation.distanceTo(userLocation) <= attendanceDistanceLimit) {
                    showPunchDialog(punchInfo, "Office", shiftList);
                } else {
                    showPunchDialog(punchInfo, "Out of Office", shiftList);
                }
            } else {
                if (geoFencingExempt || isWithinWorksite()) {
                    if (workLocation.distanceTo(userLocation) > attendanceDistanceLimit) {
                        showPunchDialog(punchInfo, "Out of Office", shiftList);
                    }
                } else {
                    if (responseDataItem != null && responseDataItem.getAttendanceScreen() != null && responseDataItem.getAttendanceScreen().getAttendanceValidationOutOfArea() != null) {
                        AppUtils2.showToast(getActivity(), responseDataItem.getAttendanceScreen().getAttendanceValidationOutOfArea());
                    } else {
                        AppUtils2.showToast(getActivity(), getString(R.string.not_permissible_area));
                    }

                }
            }
        } else {
            if (responseDataItem != null && responseDataItem.getAttendanceScreen() != null && responseDataItem.getAttendanceScreen().getAttendanceNoInternet() != null) {
                AppUtils2.showToast(getContext(), responseDataItem.getAttendanceScreen().getAttendanceNoInternet());
            } else {
                ToastHelper.showNoInternetToast(getContext());
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaxes the main thread's StrictMode policy so disk and network calls on that thread are
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        MySharedPreference.setCurrentScreen(getActivity(), "PunchFragment2");

        final String profilePic = PreferenceStore.getUserProfilePic(getActivity());
        if (profilePic != null && !profilePic.equalsIgnoreCase("")) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_punch_person)
                    .error(R.drawable.ic_punch_person);
            // A signature built from the current time gives each load a new cache key, so the
            // profile picture is downloaded again rather than read from Glide's cache.
            options = options.signature(new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis())));
            RequestBuilder<Bitmap> thumbnail;
            thumbnail = Glide.with(this).asBitmap();
            thumbnail.load(GlideUrls.buildReferrerUrl(profilePic));
            thumbnail.apply(options).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    // Stores a 100x100 round copy in the shared static field; onLocationChanged
                    // uses it for the "Me" marker once it is set.
                    avatarBitmap = circularBitmap(bitmap);
                }
            });
        }

        AppController.getInstance().trackScreenView("PunchScreen");
        // Both start at latitude 0 and longitude 0, so the first real fix is almost always more
        // than 100 m from userLocation, which moves the camera and starts an address lookup.
        workLocation = new Location("Work Location");
        userLocation = new Location("User's location");

        // With a null handler, results are delivered on whatever thread sends them instead of
        // being posted to a Looper.
        addressReceiver = new AddressResultReceiver(null);
        analytics = FirebaseAnalytics.getInstance(requireActivity());

    }

    /**
     * Creates the high-accuracy request once, with a 500 ms interval, and clears
     * mockLocationAllowed on every connection. Updates are requested only when permission is held
     * and the client reports connected.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (null == locationRequest) {
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(500L);
        }
        resetLocationFlag();

        if (!hasLocationPermission()) {
            return;
        }

        if (((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED))) {
            return;
        }
        if (googleApiClient.isConnected()) {
            fusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Tracking starts only when the fragment is both visible and resumed; otherwise
     * startLocationTracking returns at once because locationVisible is false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.log("Yahoo2", "setUserVisibleHint()");
        AppLogger.log("Yahoo", "PunchFragent2: isVisibleToUser: " + isVisibleToUser + ", isResumed(): " + isResumed());
        locationVisible = isVisibleToUser && isResumed();

        startLocationTracking();
    }

    /**
     * Scales the image to 100x100 and draws a filled circle with radius 50 at (50, 50). Drawing
     * the image with SRC_IN keeps only the pixels inside that circle, so the corners of the
     * ARGB_8888 result stay transparent. The gray color only shapes the mask.
     */
    private Bitmap circularBitmap(Bitmap b) {
        // Get image dimenstions
        int w = b.getWidth();
        int h = b.getHeight();
        // Get bitmap that will be used for image
        Bitmap scaledbmp = Bitmap.createScaledBitmap(b, 100, 100, true);
        int color = 0;
        // Dimenstions of new Image
        int width = scaledbmp.getWidth();
        int height = scaledbmp.getHeight();
        // Create new bitmap that will be edited and returned
        Bitmap circularBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Used to draw circles.
        Canvas canvas = new Canvas(circularBitmap);
        color = ContextCompat.getColor(requireContext(), R.color.gray);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, width, height);
        // Get rid of old data in Canvas
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // Create a circle
        canvas.drawCircle((float)width / 2, (float)height/2,(float) width / 2, paint);
        // Keep only the image pixels that fall inside the circle
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledbmp, 0, 0, paint);
        return circularBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When Play services cannot be used, no layout is inflated and rootView is returned as it
        // was. The map fragment is looked up in the activity's framework FragmentManager, not in
        // this fragment's child manager.
        if(checkPlayServices()) {
            rootView = inflater.inflate(R.layout.fragment_punch_attendance, container, false);
            navigateButton = (ImageButton) rootView.findViewById(R.id.navigate);
            mapFragment = (MapFragment) requireActivity().getFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
            setupView();
        }else{
            AppUtils2.showToast(getActivity(), "No Maps Available");
        }

        // With location on and a network available, the camera moves to the last fix at zoom 18.
        // With location off, it runs the settings dialog if the client is connected and shows a
        // toast otherwise.
        if (navigateButton != null) navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLocationEnabled()) {
                    if (isNetworkAvailable(getContext())) {
                        if (isLocationEnabled()) {
                            if (currentLatLng != null) {
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 18.0f));
                            }
                        } else {
                            if (googleApiClient != null) {
                                if (googleApiClient.isConnected()) {
                                    if (locationDialogHelper != null) {
                                        locationDialogHelper.setListener(PunchFragment.this);
                                        locationDialogHelper.checkLocationSettings(googleApiClient);
                                    }
                                } else {
                                    AppUtils2.showToast(getActivity(), "Kindly enable location services");
                                }
                            }
                        }
                    } else {
                        ToastHelper.showNoInternetToast(getContext());
                    }

                } else {
                    if (googleApiClient.isConnected()) {
                        locationDialogHelper.setListener(PunchFragment.this);
                        locationDialogHelper.checkLocationSettings(googleApiClient);
                    } else {
                        AppUtils2.showToast(getActivity(), "Kindly enable Location!");
                    }
                }
            }

        });
        // Clears the app notification from AppUtils2 each time the view is created.
        AppUtils2.cancelNotification(getActivity());
        return rootView;
    }

    /**
     * Starts an address lookup, then re-checks location. With location on, the punch feature
     * enabled and a fix known, it opens the dialog with the current address, coordinates, type and
     * shifts. Confirming posts the punch with tag 11 and the selected shift value, so the reply
     * reaches onPunchDataFetched.
     */
    private void showPunchDialog(String notes, String type, ArrayList<ShiftData> shiftArray) {
        startAddressService();
        if (!isLocationEnabled()) {
            if (googleApiClient.isConnected()) {
                locationDialogHelper.setListener(this);
                locationDialogHelper.checkLocationSettings(googleApiClient);
            } else {
                AppUtils2.showToast(getActivity(), "Kindly enable Location!");
            }
        } else {
            if (PreferenceStore.isToPunch(getActivity())) {
                if (isLocationEnabled()) {
                    if (userLat != 0.0 && userLng != 0.0) {
                        attendanceDialog = new LocationDialog(getActivity(), notes, address + "", String.valueOf(userLat), String.valueOf(userLng),
                                "You are in permissible area", null, true, responseDataItem != null ? responseDataItem.getAttendanceScreen() : null, type, shiftArray,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isLocationEnabled()) {
                                            new AttendanceFetchController().fetch(getActivity(),
                                                    QueryBuilder.getInstance().getAttendancePunchInOutUrl(getActivity()),
                                                    QueryBuilder.getInstance().generatePunchInOutQuery(getActivity(), address,
                                                            userLat, userLng, attendanceDialog.selectedValue),
                                                    PunchFragment.this, 11, true);
                                        } else {
                                            AppUtils2.showToast(getActivity(), "Enable Gps");
                                        }
                                    }
                                });
                        attendanceDialog.show();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        // 5000 ms in total with 1000 ms ticks and no tick work. When it ends, the
                        // dialog is closed if it is still showing and the fragment is not being
                        // removed.
                        countDownTimer = new CountDownTimer(5000L, 1000L) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                //this part stops and dismisses dialog when timer gets over
                                if (attendanceDialog != null && attendanceDialog.isShowing() && !isRemoving()) {
                                    if (attendanceDialog != null) {
                                        attendanceDialog.dismiss();
                                    }
                                }
                            }
                        }.start();

                        PreferenceStore.clearMockLocation(getActivity());

                    } else {
                        AppUtils2.showToast(getActivity(), getString(R.string.unable_fetch_loc));
                    }

                } else {
                    if (googleApiClient.isConnected()) {
                        new LocationSettingsChecker(getActivity()).checkLocationSettings(googleApiClient);
                    }
                }
            } else {
                AppUtils2.showToast(getActivity(), getString(R.string.feat_no_unable));
            }
        }
    }

    /**
     * Draws a 500x500 oval in the theme color once into the shared bitmap, then places it as a
     * ground overlay 100 m wide at the position. Each repeat of the 1 second pulse grows the
     * radius from 0 to 50, so the overlay grows from 0 to 100 m wide, and fades transparency from
     * 0 (opaque) to 1 (invisible). The map.clear() in onLocationChanged removes the old overlay
     * before each new one.
     */
    private void drawAccuracyCircle(LatLng position) {
        if (markerDrawable == null) {
            markerDrawable = new GradientDrawable();
            markerDrawable.setShape(GradientDrawable.OVAL);
            markerDrawable.setSize(500, 500);
            markerDrawable.setColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
            markerDrawable.setStroke(4, Color.TRANSPARENT);
        }

        if (markerBitmap == null)
            markerBitmap = Bitmap.createBitmap(markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(markerBitmap);
        markerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        markerDrawable.draw(canvas);

        if (googleMap != null && markerBitmap != null) {

            GroundOverlayOptions circleOptions = new GroundOverlayOptions();
            circleOptions.position(position, 100);
            circleOptions.image(BitmapDescriptorFactory.fromBitmap(markerBitmap));

            final GroundOverlay circle = googleMap.addGroundOverlay(circleOptions);


            PropertyValuesHolder radiusHolder = PropertyValuesHolder.ofFloat("radius", 0, 50);

            PropertyValuesHolder transparencyHolder = PropertyValuesHolder.ofFloat("transparency", 0, 1);

            if (pulseAnimator != null && pulseAnimator.isRunning()) {
                pulseAnimator.cancel();
            }


            pulseAnimator = new ValueAnimator();
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
            pulseAnimator.setValues(radiusHolder, transparencyHolder);
            pulseAnimator.setDuration(1000);
            pulseAnimator.setEvaluator(new FloatEvaluator());
            pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedRadius = (float) valueAnimator.getAnimatedValue("radius");
                    float animatedAlpha = (float) valueAnimator.getAnimatedValue("transparency");
                    circle.setDimensions(animatedRadius * 2);
                    circle.setTransparency(animatedAlpha);
                }
            });

            pulseAnimator.start();
        }
    }

    /**
     * Returns true whenever any active network is reported, without checking whether it is
     * actually connected.
     */
    private static boolean isNetworkAvailable(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Shared steps come first: the worksite list and a copy of the shifts are stored when the
     * reply has them. Tag 34 sets single-punch mode and the out-before-in notice. Tag 11, the
     * reply to a punch, updates times, coordinates and the work marker. Any other tag, 34
     * included, goes to updatePunchState and then to work scheduling when notifications are
     * allowed.
     */
    @Override
    public void onPunchDataFetched(int tag, String outBeforeInString, PunchData data) {
        if (data != null && !data.isGeoFencingExempt && data.worksiteLocations != null && data.worksiteLocations.size() > 0) {
            worksiteLocations = data.worksiteLocations;
        }
        if (data != null && data.shiftList != null && data.shiftList.size() > 0) {
            // The list is rebuilt only when the reply has shifts, so a reply with none keeps the
            // previous list.
            shiftList = new ArrayList<>();
            for (int i = 0; i < data.shiftList.size(); i++) {
                shiftList.add(new ShiftData(data.shiftList.get(i).value, data.shiftList.get(i).label));
            }
        }

        if (tag == 34) {
            // The server sends this flag as text; only "true", in any letter case, turns on
            // single-punch mode.
            if(data.singlepunchIn != null && data.singlepunchIn.equalsIgnoreCase("true") ) {
                singlePunchIn = true;
                punchOutImage.setOnClickListener(null);
                punchOutImage.setImageResource(R.drawable.ic_punch_punchoutdisabled);
            }
            else
            {
                singlePunchIn = false;
                punchOutImage.setOnClickListener(PunchFragment.this);
                punchOutImage.setImageResource(R.drawable.ic_punch_punchout);
            }

            // The notice shows only when the reply flags out-before-in and the controller supplied
            // text for it; otherwise it is hidden.
            if (data.isOutBeforeIn && outBeforeInString != null) {
                outBeforeInLayout.setVisibility(View.VISIBLE);
                outBeforeInText.setText(outBeforeInString);
            } else {
                outBeforeInLayout.setVisibility(View.GONE);
            }
        }
        if (tag == 11) {
            if (attendanceDialog != null) {
                attendanceDialog.dismiss();
            }
            if (data != null) {
                if (data.isGeoFencingExempt) {
                    geoFencingExempt = true;
                }

                if (data.punchOutTime != null && !data.punchOutTime.equalsIgnoreCase("")) {
                    timeOut.setText(data.punchOutTime);
                    timeOut.setVisibility(View.VISIBLE);
                } else {
                    timeOut.setVisibility(View.GONE);
                }

                if (data.punchInTime != null && !data.punchInTime.equalsIgnoreCase("")) {
                    timeIn.setVisibility(View.VISIBLE);
                    timeIn.setText(data.punchInTime);
                    // Saves the punch-in time to preferences as well as showing it.
                    PreferenceStore.setPunchInTime(getActivity(), data.punchInTime);

                    punchInImage.setOnClickListener(null);
                    punchInImage.setImageResource(R.drawable.ic_punch_punchindisabled);

                    if(singlePunchIn != true) {
                        punchOutImage.setOnClickListener(PunchFragment.this);
                        punchOutImage.setImageResource(R.drawable.ic_punch_punchout);
                    }
                    else
                    {
                        punchOutImage.setOnClickListener(null);
                        punchOutImage.setImageResource(R.drawable.ic_punch_punchoutdisabled);
                    }
                } else {
                    timeIn.setVisibility(View.GONE);
                }

                // Runs whether or not a punch-in time came back, so the punch-out button always
                // ends in the state singlePunchIn calls for.
                if(singlePunchIn != true) {
                    punchOutImage.setOnClickListener(PunchFragment.this);
                    punchOutImage.setImageResource(R.drawable.ic_punch_punchout);
                }
                else
                {
                    punchOutImage.setOnClickListener(null);
                    punchOutImage.setImageResource(R.drawable.ic_punch_punchoutdisabled);
                }
                // Double.parseDouble throws on text that is not a number. The limit changes only
                // when the reply carries one; otherwise the previous limit stays.
                if (!TextUtils.isEmpty(data.latitude) && !TextUtils.isEmpty(data.longitude)) {
                    worksiteLat = Double.parseDouble(data.latitude);
                    worksiteLng = Double.parseDouble(data.longitude);
                    worksiteLatLng = new LatLng(worksiteLat, worksiteLng);
                    workLocation.setLatitude(worksiteLat);
                    workLocation.setLongitude(worksiteLng);
                    // Adds the work marker here because the next location fix clears the map and
                    // then draws it again from worksiteLatLng.
                    if (googleMap != null) {
                        MarkerOptions workMarker = new MarkerOptions();
                        workMarker.position(worksiteLatLng);
                        workMarker.title("WorkPlace");
                        workMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_punch_work));
                        googleMap.addMarker(workMarker);
                    }
                    if (data.attendanceDistanceLimit != null) {
                        attendanceDistanceLimit = Double.parseDouble(data.attendanceDistanceLimit);
                    }
                }
            }
        } else {
            updatePunchState(data);
            if (PreferenceStore.isAllowNotification(getActivity())) {
                scheduleWorkIfNeeded(data);
            }
        }
    }

    // Check if mock location is used
    private boolean isLocationPlausible(Location location) {
        // When the first test passes, the fix is saved as lastGoodLocation and the count is reset
        // to 0. Its distance to itself is then 0, so the method returns false. When the test
        // fails, the count becomes at least 1, lastGoodLocation is cleared, and the method returns
        // true. onLocationChanged treats false as a mock fix.
        boolean locationChangedIsGood = mockLocationAllowed || location.isFromMockProvider();
        if (locationChangedIsGood) {
            lastGoodLocation = location;
            // The coordinates are stored as text in the preference store.
            PreferenceStore.setMockLocation(getContext(),
                    lastGoodLocation.getLatitude() + "", lastGoodLocation.getLongitude() + "");
            mockLocationCount = 0;
        } else {
            mockLocationCount++;
        }

        if (mockLocationCount >= 1) {
            lastGoodLocation = null;
        }
        if (lastGoodLocation == null) {
            return true;
        }

        // 1000 m is the jump from the last saved fix that counts as plausible.
        if (location.distanceTo(lastGoodLocation) > 1000) {
            return true;
        }
        return false;
    }

    /**
     * Result of the location settings check; a toast appears only when location services were not
     * turned on.
     */
    @Override
    public void onResult(boolean resolved) {
        if (!resolved) {
            AppUtils2.showToast(getActivity(), "Enable Location Services.");
        }
    }

    /**
     * The permission check runs before firstPunchAttempt is cleared, so a call without permission
     * leaves the flag set and a later call can still schedule. For a user who is not exempt and
     * has a worksite latitude, Android O and later gets the 15-minute work and N and below gets
     * the 20-hour work, each only when nothing under that tag is pending. Otherwise the punch
     * notification is removed.
     */
    private void scheduleWorkIfNeeded(PunchData data) {
        try {
            if (!hasLocationPermission()) {
                return;
            }
            if (firstPunchAttempt) {
                PreferenceStore.savePunchData(getContext(), data);
                if (!data.isGeoFencingExempt && !TextUtils.isEmpty(data.latitude)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            !AppUtils2.isWorkPending("punch_in_wm_tag_O")) {
                        schedulePeriodicWork();
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N &&
                            !AppUtils2.isWorkPending("punch_in_wm_tag_android_N")) {
                        schedulePunchInWork();
                    }
                } else {
                    AppUtils2.removePunchNotification(getActivity());
                }
                firstPunchAttempt = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it writes straight into the fragment's address field; the result is stored
     * only when resultCode is 0.
     */
    class AddressResultReceiver extends ResultReceiver {
        AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            // Store the address sent from the intent service
            if (resultCode == 0) {
                address = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");
                Log.i("*****Address found is", address);
            }
        }
    }

    /**
     * Keeps the map and builds the client if needed, then connects it, and creates the settings
     * checker once. Without permission it asks for it and stops, and onRequestPermissionsResult
     * asks for the map again. With permission it clears the map and, while no worksite is known,
     * moves the camera to 0,0 at zoom 18.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.i("Solravia", "Inside onMapReady");
        this.googleMap = googleMap;

        if (googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            googleApiClient = builder.build();
        }
        googleApiClient.connect();

        if (locationDialogHelper == null) {
            locationDialogHelper = new LocationSettingsChecker(getContext());
            locationDialogHelper.setListener(this);
            locationDialogHelper.checkLocationSettings(googleApiClient);
        }

        if (!hasLocationPermission()) {
            requestLocationPermission();
            return;
        }
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        this.googleMap.clear();

        if (worksiteLat == 0.0 && worksiteLng == 0.0) {
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(0.0, 0.0), 18.0f));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Any Play services problem drops the fix before anything is drawn.
        if (!checkPlayServices()) {
            AppUtils2.showToast(getContext(), "Provide location permissions");
            return;
        }

        if (googleMap != null) {
            // Every fix clears all markers and overlays, and the code below draws the worksite,
            // the pulse and the user marker again.
            googleMap.clear();
        }

        if (location != null) {
            userLat = location.getLatitude();
            userLng = location.getLongitude();
            currentLatLng = new LatLng(userLat, userLng);
            // The camera moves and a new address lookup starts only when the user is more than 100
            // m from the previous fix; userLocation is updated after this comparison.
            if (location.distanceTo(userLocation) > 100) {
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 18.0f));
                }
                startAddressService();
            }
            userLocation.setLatitude(userLat);
            userLocation.setLongitude(userLng);

            new Geocoder(getContext());

            // Taking address at first location.
            if (firstLocation) {
                startAddressService();
                firstLocation = false;
            }

            boolean mockLocationCheck = isLocationPlausible(location);
            Log.i("Solravia", "Location plausible               " + mockLocationCheck);
            // A fix that fails the check disables both buttons and sets mockLocationDetected, and
            // returns before anything is drawn, so the map stays empty.
            if (!mockLocationCheck) {
                Log.e("Solravia", "Going to call onMockLocationsDetected");
                disablePunchButtons();
                mockLocationDetected=true;
                return;
            } else {
                dismissDialogs();
                Location memLocation = PreferenceStore.getLastMockLocation(getContext());
                Log.i("Solravia", "Last Mock Location " + memLocation.toString());
                // A saved position of 0,0 counts as none. A fix within 1000 m of a saved one opens
                // the mock dialog and returns without redrawing.
                if (memLocation.getLatitude() != 0.0 && memLocation.getLongitude() != 0.0) {
                    Log.i("Solravia", "Comparing distances");
                    Log.i("Solravia", "Last Mock Location Distance " + memLocation.toString());
                    Log.i("Solravia", "Current location Distance" + location.toString());
                    Log.i("Solravia", "Comparing distances");
                    Log.e("Solravia","location.distanceTo(lastMockLocation)    = "+location.distanceTo(memLocation));
                    if (location.distanceTo(memLocation) < 1000) {
                        showMockLocationDialog();
                        return;
                    }
                }
            }
        }
        if (worksiteLatLng != null) {
            if (googleMap != null) {
                MarkerOptions workMarker = new MarkerOptions();
                workMarker.position(worksiteLatLng);
                workMarker.title("WorkPlace");
                workMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_punch_work));
                googleMap.addMarker(workMarker);
            }
        }
        // The pulse is centred on the last fix, behind the user marker added next.
        drawAccuracyCircle(currentLatLng);

        if (googleMap != null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(currentLatLng);

            if (avatarBitmap != null) {
                // The avatar is scaled to 150x150 for every fix and anchored at its centre, so the
                // marker's centre sits on the coordinate.
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(avatarBitmap, 150, 150, false)));
                markerOption.anchor(0.5f, 0.5f);
                markerOption.title("Me");
            } else {
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_punch_person));
                markerOption.anchor(0.5f, 0.5f);
                markerOption.title("Me");
            }
            googleMap.addMarker(markerOption);
        }
    }

    /**
     * When the punch feature is off, both buttons are disabled. Otherwise, after a punch in, only
     * punch out is enabled unless single-punch mode is on; before a punch in, only punch in is
     * enabled. Times and the worksite coordinates are refreshed as in the tag 11 path, but this
     * path adds no marker and saves no punch-in time.
     */
    public void updatePunchState(PunchData data) {

        if (PreferenceStore.isToPunch(getActivity())) {

            if (data.isPunched) {
                punchInImage.setOnClickListener(null);
                punchInImage.setImageResource(R.drawable.ic_punch_punchindisabled);

                if(!"true".equalsIgnoreCase(data.singlepunchIn)) {
                    punchOutImage.setOnClickListener(PunchFragment.this);
                    punchOutImage.setImageResource(R.drawable.ic_punch_punchout);
                }
                else
                {
                    punchOutImage.setOnClickListener(null);
                    punchOutImage.setImageResource(R.drawable.ic_punch_punchoutdisabled);
                }
            } else {
                punchInImage.setOnClickListener(PunchFragment.this);
                punchInImage.setImageResource(R.drawable.ic_punch_punchin);
                punchOutImage.setOnClickListener(null);
                punchOutImage.setImageResource(R.drawable.ic_punch_punchoutdisabled);
            }


        } else {
            punchInImage.setOnClickListener(null);
            punchInImage.setImageResource(R.drawable.ic_punch_punchindisabled);
            punchOutImage.setOnClickListener(null);
            punchOutImage.setImageResource(R.drawable.ic_punch_punchoutdisabled);
        }

        // Only ever sets the flag to true, so a later reply without exemption keeps an earlier
        // exemption.
        if (data.isGeoFencingExempt) {
            geoFencingExempt = true;
        }

        if (data.punchOutTime != null && !data.punchOutTime.equalsIgnoreCase("")) {
            timeOut.setText(data.punchOutTime);
            timeOut.setVisibility(View.VISIBLE);
        } else {
            timeOut.setVisibility(View.GONE);
        }

        if (data.punchInTime != null && !data.punchInTime.equalsIgnoreCase("")) {
            timeIn.setVisibility(View.VISIBLE);
            timeIn.setText(data.punchInTime);
        } else {
            timeIn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.latitude) && !TextUtils.isEmpty(data.longitude)) {
            worksiteLat = Double.parseDouble(data.latitude);
            worksiteLng = Double.parseDouble(data.longitude);
            worksiteLatLng = new LatLng(worksiteLat, worksiteLng);
            workLocation.setLatitude(worksiteLat);
            workLocation.setLongitude(worksiteLng);
            if (data.attendanceDistanceLimit != null) {
                attendanceDistanceLimit = Double.parseDouble(data.attendanceDistanceLimit);
            }
        }
    }

    /**
     * Required by the callback interface; list results get no handling on this screen.
     */
    @Override
    public void onAttendanceFetched(int tag, String message, AttendenaceFetchList list) {

    }

    /**
     * A failed connection gets no handling here, so no location updates arrive until a later
     * connect succeeds.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Left empty; a suspended connection is picked up again by the connect calls in onStart,
     * startLocationTracking and onMapReady.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }
}
