/*
 * Shows an attendance punch screen: a map with the user's position plus punch-in and punch-out
 * buttons whose state comes from a punch-data request. onCreateView binds views, disables both
 * buttons, asks for the map asynchronously and fetches punch data; onSuccess hands a PunchData to
 * updatePunchUi, which picks the buttons to enable. onStart creates a LocationTracker once and
 * starts updates; its callbacks draw the fix, lock the buttons on a mock location, or ask for GPS
 * or permission, with two flags keeping each prompt from being requested twice. onStop stops
 * updates and disables the buttons, and onResume refetches punch data to rebuild them.
 */
package com.solravia.alt.intune.attendance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.attendance.location.LocationSettingsChecker;
import com.solravia.alt.intune.attendance.location.LocationTracker;
import com.solravia.alt.intune.attendance.location.PunchRequestController;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.fizzy.PermissionHelper.PermissionHelperBuilder;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

public class NewPunchFragment extends Fragment implements OnMapReadyCallback, PunchRequestController.PunchCallback, View.OnClickListener, LocationTracker.LocationCallback {

    private Context mContext;
    /**
     * Set while a permission request is pending; only DENIED, NEVER_ASK_ME_AGAIN and GRANTED reset
     * it, so any other result type keeps blocking new requests.
     */
    private boolean isPermissionDialogShown = false;

    private LocationTracker mLocationTracker;

    /**
     * Set by showGpsDialog and cleared either by the settings checker callback or by
     * onActivityResult with request code 1897.
     */
    private boolean isGpsDialogShown = false;
    /**
     * Written only by AddressResultReceiver on result code 0.
     */
    private String mAddressOutput;
    /**
     * Null until onMapReady; both map-drawing methods return early while it is null, so fixes
     * arriving before the map is ready are not drawn.
     */
    private GoogleMap mMap;
    private Unbinder unbinder;

    /**
     * The view fields are filled by the ButterKnife binding in onCreateView and nulled on unbind,
     * so they are usable only between onCreateView and onDestroyView.
     */
    ImageView ivPunchIn;
    AltTextView tvTimeIn;

    ImageView ivPunchOut;
    AltTextView tvTimeOut;

    TextView tvMockMessage;

    public NewPunchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_new_punch_fragment, container, false);
        // Binding must come before the disable calls below, which dereference the bound views.
        unbinder = ButterKnife.bind(this,view);

        mContext = getContext();

        // Disable the punch buttons
        disablePunchIn();
        // Both buttons start disabled so nothing can be punched before the server's punch state
        // arrives through onSuccess.
        disablePunchOut();

        // Initialize MapView
        initMap();

        // Address Receiver object
        new AddressResultReceiver(null);

        // Fetch punch data from api
        fetchPunchData();

        return view;
    }

    /**
     * A disabled button has no click listener as well as the inactive image, so taps do nothing
     * rather than just looking inactive.
     */
    private void disablePunchIn() {
        ivPunchIn.setOnClickListener(null);
        ivPunchIn.setImageResource(R.drawable.ic_punch_in_inactive);
    }

    private void disablePunchOut() {
        ivPunchOut.setOnClickListener(null);
        ivPunchOut.setImageResource(R.drawable.ic_punch_out_in_inactive);
    }

    /**
     * Enabling routes taps on the button to onClick.
     */
    private void enablePunchIn() {
        ivPunchIn.setOnClickListener(this);
        ivPunchIn.setImageResource(R.drawable.ic_punch_in_active);
    }

    private void enablePunchOut() {
        ivPunchOut.setOnClickListener(this);
        ivPunchOut.setImageResource(R.drawable.ic_punch_out_active);
    }

    /**
     * Sends the request with id 34; onSuccess and onError filter on the same id, so changing it
     * here means changing it there too.
     */
    private void fetchPunchData() {
        PunchRequestController controller = new PunchRequestController();
        controller.requestPunch(getActivity(), QueryBuilder.getInstance().buildFetchPunchTimeUrl(getContext()),
                QueryBuilder.getInstance().buildPunchJson(getContext()), NewPunchFragment.this, 34, false);
    }

    /**
     * Null data changes nothing. Without geofencing exemption, latitude, longitude and distance
     * limit must all be non-empty, or only a toast is shown. With singlepunchIn "true" (any case)
     * only punch-in is ever offered; otherwise an existing punchInTime disables punch-in and
     * enables punch-out. Example: singlepunchIn "false", punchInTime "09:00", punchOutTime ""
     * shows 09:00 and enables only punch-out.
     */
    private void updatePunchUi(PunchData data) {
        if (data != null && !data.isGeoFencingExempt) {
            if (data.latitude != null && data.longitude != null && data.attendanceDistanceLimit != null &&
                    data.latitude.length() > 0 && data.longitude.length() > 0 && data.attendanceDistanceLimit.length() > 0) {

                if (data.singlepunchIn != null && data.singlepunchIn.length() > 0 && data.singlepunchIn.equalsIgnoreCase("true")) {
                    if (data.punchInTime != null && data.punchInTime.length() > 0) {
                        tvTimeIn.setText(data.punchInTime);
                        tvTimeIn.setVisibility(View.VISIBLE);
                        disablePunchIn();
                        disablePunchOut();
                    } else {
                        enablePunchIn();
                        disablePunchOut();
                    }
                } else {
                    if (data.punchInTime != null && data.punchInTime.length() > 0) {
                        tvTimeIn.setText(data.punchInTime);
                        tvTimeIn.setVisibility(View.VISIBLE);

                        // Punch-out is enabled even when a punch-out time already exists; the time
                        // is shown as well.
                        if (data.punchOutTime != null && data.punchOutTime.length() > 0) {
                            tvTimeOut.setText(data.punchOutTime);
                            tvTimeOut.setVisibility(View.VISIBLE);
                        }

                        disablePunchIn();
                        enablePunchOut();
                    } else {
                        enablePunchIn();
                        disablePunchOut();
                    }
                }
            } else {
                // The buttons keep whatever state they had, which after onCreateView or onStop is
                // disabled.
                AppUtils2.showToast(mContext, getString(R.string.no_worksite_found));
            }
        } else if(data != null) {
            if (data.singlepunchIn != null && data.singlepunchIn.length() > 0 && data.singlepunchIn.equalsIgnoreCase("true")) {
                if (data.punchInTime != null && data.punchInTime.length() > 0) {
                    tvTimeIn.setText(data.punchInTime);
                    tvTimeIn.setVisibility(View.VISIBLE);
                    disablePunchIn();
                } else {
                    enablePunchIn();
                }
            } else {
                if (data.punchInTime != null && data.punchInTime.length() > 0) {
                    tvTimeIn.setText(data.punchInTime);
                    tvTimeIn.setVisibility(View.VISIBLE);

                    if (data.punchOutTime != null && data.punchOutTime.length() > 0) {
                        tvTimeOut.setText(data.punchOutTime);
                        tvTimeOut.setVisibility(View.VISIBLE);
                    }

                    disablePunchIn();
                    enablePunchOut();
                } else {
                    enablePunchIn();
                    disablePunchOut();
                }
            }
        }
    }

    /**
     * Reads mMap, so it expects onMapReady to have run first. Also disables what the trailing
     * setMyLocationEnabled(false) call controls, which showCurrentLocation turns back with true.
     */
    private void showMockLocation() {
        // Location
        LatLng adelaide = new LatLng(-34, 151);
        GoogleMap map = mMap;
        if (map == null) {
            return;
        }

        // The marker stays until showCurrentLocation clears the map on the next fix.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(adelaide);
        markerOptions.title("Mock location detected!");

        map.addMarker(markerOptions); // Add marker on Map
        map.moveCamera(CameraUpdateFactory.newLatLng(adelaide)); // Set camera position
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(adelaide, 6));

        map.setMyLocationEnabled(false);
    }

    /**
     * Hides the mock warning before each new round of updates; onMockLocationDetected shows it
     * again if the tracker reports a mock fix.
     */
    private void startLocationUpdates() {
        tvMockMessage.setVisibility(View.GONE);
        mLocationTracker.requestLocationUpdates(5000L);
    }

    private void initMap() {
        // The map fragment lives in the child fragment manager; if it is absent, onMapReady never
        // runs and mMap stays null.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
    }

    private void showCurrentLocation(LatLng location) {
        GoogleMap map = mMap;
        if (map == null) {
            return;
        }
        // Clearing first removes the mock marker and the previous fix, so only one "Me" marker is
        // on the map.
        map.clear();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_punch_person));
        // Centers the icon on the position instead of anchoring it at its bottom edge.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.title("Me");

        map.addMarker(markerOptions); // Add marker on Map
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15)); // Set camera position and zoom
        map.setMyLocationEnabled(true);
    }

    private void showGpsDialog() {
        // A second GPS request while one is pending is only logged.
        if (isGpsDialogShown) {
            AppLogger.log("Yahoo", "requestLocationUpdate()-> isGpsDialogShown: " + isGpsDialogShown);
            return;
        } else {
            isGpsDialogShown = true;

            LocationSettingsChecker settingsChecker = new LocationSettingsChecker(mContext);
            settingsChecker.checkLocationSettings(new LocationSettingsChecker.GpsStatusCallback() {
                @Override
                public void onResult(boolean isEnabled) {
                    // Cleared whatever the outcome, so a later onRequireGpsEnabled can prompt
                    // again.
                    isGpsDialogShown = false;
                    AppLogger.log("Yahoo", "gpsStatus()-> isGPSEnable: " + isEnabled);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Unbind nulls the bound view fields, so nothing may touch them after this.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    // Process Address result
    private class AddressResultReceiver extends ResultReceiver {

        AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Store the address string on success
            if (resultCode == 0) {
                // Other result codes leave the previous address in place.
                mAddressOutput = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");
            }
        }
    }

    // Punch out click handler; currently does nothing
    private void handlePunchOut() {
    }

    // Callback from request location update
    @Override
    public void onLocationFetched(LatLng location) {
        AppLogger.log("Yahoo", "onLocationFetched()");
        AppLogger.log("Yahoo", "Lat: " + location.latitude + ", Lng: " + location.longitude);

        // Drawn only if the map is ready; the fix is otherwise dropped, not queued.
        showCurrentLocation(location);
    }

    // Handle callback for Mock location
    @Override
    public void onMockLocationDetected() {
        AppLogger.log("Yahoo", "onMockLocationDetected()");
        // Once locked here, the buttons return only through a later punch-data response, such as
        // the fetch in onResume.
        disablePunchIn();
        disablePunchOut();

        tvMockMessage.setVisibility(View.VISIBLE);

        showMockLocation();
    }

    // Handle callback for request GPS
    @Override
    public void onRequireGpsEnabled() {
        AppLogger.log("Yahoo", "onRequireGpsEnabled()");
        showGpsDialog();
    }

    @Override
    public void onRequireLocationPermission() {
        AppLogger.log("Yahoo", "onRequireLocationPermission()");
        if (isPermissionDialogShown) {
            AppLogger.log("Yahoo", "onRequireLocationPermission()-> isPermissionDialogShown: " + isPermissionDialogShown);
            return;
        } else {

            isPermissionDialogShown = true;

            PermissionHelperBuilder permissionHelperBuilder = new PermissionHelperBuilder(mContext);
            // Only GRANTED restarts location updates; a denial just clears the flag so the next
            // request can prompt again.
            permissionHelperBuilder.setSinglePermission(perInfo -> {
                switch (perInfo.getType()) {
                    case DENIED:
                    case NEVER_ASK_ME_AGAIN:
                        isPermissionDialogShown = false;
                        break;
                    case GRANTED:
                        isPermissionDialogShown = false;
                        startLocationUpdates();
                        break;
                    default:
                        break;
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);

            permissionHelperBuilder.build().request();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.log("Yahoo", "onStart()");

        // Created once per fragment and reused across start/stop cycles; mContext is already set
        // because onCreateView runs before onStart.
        if (mLocationTracker == null) {
            mLocationTracker = new LocationTracker(mContext, this);
        }

        startLocationUpdates();
    }

    @Override
    public void onStop() {
        AppLogger.log("Yahoo", "onStop()");

        // After this, the buttons come back only through onResume's fetch.
        if (mLocationTracker != null) {
            mLocationTracker.stopLocationUpdates();
        }

        disablePunchIn();
        disablePunchOut();

        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.log("Yahoo", "onActivityResult()");

        // Only request code 1897 is handled, and its result code is not checked, so updates
        // restart whether or not GPS was turned on; other codes are ignored.
        switch (requestCode) {
            case 1897:
                AppLogger.log("Yahoo", "gps enabled");
                isGpsDialogShown = false;
                startLocationUpdates();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches punch data so the button state is rebuilt after onStop disabled both buttons.
        fetchPunchData();
    }

    @Override
    public void onClick(View v) {
        // Only ivPunchOut has a branch; other view ids reach the default case and do nothing.
        switch (v.getId()) {
            case R.id.ivPunchOut:
                handlePunchOut();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, int requestId, BaseController.ErrorCode errorCode) {
        // Errors for other request ids, or with a null message, produce no feedback.
        if (requestId == 34) {
            if (message != null) {
                AppUtils2.showToast(mContext, message);
            }
        }
    }

    @Override
    public void onSuccess(int requestId, String reqUrl, Object responses) {
        if (requestId == 34) {
            // Any other response type for id 34 is ignored, leaving the buttons as they were.
            if (responses instanceof PunchData) {
                updatePunchUi((PunchData) responses);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before showMockLocation runs, since that method returns early while mMap is null.
        mMap = googleMap;
        showMockLocation();
    }
}
