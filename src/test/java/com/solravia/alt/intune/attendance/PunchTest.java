/*
 * Drives the attendance screen through a punch-in and then a punch-out under Robolectric, and
 * checks that each time shown on screen equals the punchTime the app put in its latest
 * savePunchTime request. The punch-in request must also carry the geocoded address, the latitude
 * and premise id 1. GeocoderStandIn answers every reverse lookup with one fixed address, so the
 * location text is known in advance. runAddressService runs the address service's intents itself,
 * because Robolectric only records started services. Location permissions and providers are set
 * before the screen opens, and the location fix is fed in and resolved before the first punch.
 */
package com.solravia.alt.intune.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.utility.FetchAddressIntentService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Punch in and out: the device's place and address and the chosen premise go to the server; the screen shows its times. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PunchTest.GeocoderStandIn.class)
public class PunchTest extends ServerTest {

    /** Stand-in for the platform's geocoding service: every place is on MG Road. */
    @Implements(Geocoder.class)
    public static class GeocoderStandIn {
        /**
         * Robolectric routes every Geocoder.getFromLocation call here, and the coordinates and
         * maxResults are ignored. The single address returned is the exact string the punch-in
         * request is later asserted to carry.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "MG Road, Bengaluru");
            return Collections.singletonList(address);
        }
    }

    /** Runs the address lookups the screen started, as the platform would. */
    private static void runAddressService(Application app) throws Exception {
        Intent started;
        // getNextStartedService hands back each recorded intent once and then drops it, so the
        // loop ends when the queue is empty. A lookup started while another is being handled is
        // picked up in a later pass.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            FetchAddressIntentService service = Robolectric.buildService(FetchAddressIntentService.class, started).create().get();
            // onHandleIntent is protected, so it is reached by reflection with setAccessible
            // before it is invoked on the freshly created service.
            Method handle = FetchAddressIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, started);
        }
    }

    private static void punch(AttendanceFragment screen, PunchFragment punch, int button) throws Exception {
        // The click starts an address lookup and a confirmation dialog. The lookup is run first so
        // the dialog is checked only once the address is known.
        screen.findViewById(button).performClick();
        runAddressService(RuntimeEnvironment.getApplication());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the location confirmation; clicking its ok view is what sends
        // the punch.
        assertTrue(dialog instanceof com.solravia.alt.intune.commonui.LocationDialog);
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void punchInAndOutShowTheTimesTheServerKeeps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = homeAfterLogin("demo.hrportal.example", "emp001");
        // Permissions and enabled providers must be in place before the attendance screen opens,
        // or it may never start listening for a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        laidOut(home.findViewById(R.id.left_drawer_items)).getChildAt(0).performClick(); // Attendance
        // The drawer click only records the started intent; building an activity from it is what
        // actually opens the attendance screen.
        AttendanceFragment screen = Robolectric.buildActivity(AttendanceFragment.class, shadowOf(home).getNextStartedActivity()).setup().get();
        PunchFragment punch = null;
        // If several PunchFragment instances are attached, the last one in the manager's list is
        // kept.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PunchFragment) punch = (PunchFragment) f;
        }
        // The screen asks the server for today's punches a few seconds after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Both conditions are needed: the fetch must have reached the server, and the punch-in
        // button must have its click listener, before any click can punch.
        waitFor(() -> server.last("fetchPunchTime") != null && screen.findViewById(R.id.punchIn).hasOnClickListeners());

        // The fused location provider's report, 15 m from the office.
        Location here = new Location("fused");
        here.setLatitude(12.9717);
        here.setLongitude(77.5947);
        // The fix goes straight to the fragment's listener, and any address lookup this triggers
        // is then run by the next line.
        punch.onLocationChanged(here);
        runAddressService(app);

        punch(screen, punch, R.id.punchIn);
        TextView timeIn = screen.findViewById(R.id.timeIn);
        waitFor(() -> timeIn.getText().length() > 0);
        // The request body wraps the punch in an input object, and its fields are compared with
        // the screen and the fixed location.
        JSONObject sent = new JSONObject(server.last("savePunchTime").body).getJSONObject("input");
        assertEquals(sent.getString("punchTime"), timeIn.getText().toString());
        assertEquals("MG Road, Bengaluru", sent.getString("location"));
        // A tolerance of 1e-6 allows for double rounding through JSON while still telling 12.9717
        // apart from nearby values.
        assertEquals(12.9717, sent.getDouble("latitudeCoordinate"), 1e-6);
        assertEquals(1, sent.getInt("shiftPremiseId"));

        // The punch-out reuses the same fix and address, and only its time is checked against the
        // server's latest request.
        punch(screen, punch, R.id.punchOut);
        TextView timeOut = screen.findViewById(R.id.timeOut);
        waitFor(() -> timeOut.getText().length() > 0);
        assertEquals(new JSONObject(server.last("savePunchTime").body).getJSONObject("input").getString("punchTime"),
                timeOut.getText().toString());
    }
}
