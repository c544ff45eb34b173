/*
 * Sends punch requests straight through AttendanceFetchController, so the server's punch rules and
 * the app's parsing into PunchData are checked without any screen. Screen records the callback
 * results, and send drives the main looper until a message or an error arrives. Successive punches
 * by one user come back as in, then out, and a fetch returns both kept times. An office punch
 * (premise 1) far from the office is refused, while the same punch for premise 2 is accepted.
 */
package com.solravia.alt.intune.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendenaceFetchList;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The punch rules the punch screen rests on, through the app's own controller and parser. */
@RunWith(RobolectricTestRunner.class)
public class PunchRulesTest extends ServerTest {

    /** Records what AttendanceFetchController hands to its screen. */
    static class Screen implements AttendanceFetchController.AttendanceCallback {
        /**
         * Both success callbacks set message and onError sets only error, so send's wait ends on
         * whichever arrives; the request codes passed in are not recorded.
         */
        PunchData data;
        AttendenaceFetchList list;
        String message, error;

        @Override
        public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
            error = message;
        }

        @Override
        public void onAttendanceFetched(int requestCode, String message, AttendenaceFetchList list) {
            this.message = message;
            this.list = list;
        }

        @Override
        public void onPunchDataFetched(int requestCode, String message, PunchData data) {
            this.message = message;
            this.data = data;
        }
    }

    /**
     * Formats in the default locale as dd-MM-yyyy, which is the punchDate value of every punch
     * body.
     */
    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    /** The body QueryBuilder.generatePunchInOutQuery sends. */
    static JSONObject punch(String user, String time, double lat, double lng, int premise) throws Exception {
        // The place name is fixed, while the coordinates and shiftPremiseId vary per call; these
        // are the fields the refusal test turns on.
        return new JSONObject().put("input", new JSONObject().put("userId", user).put("punchDate", today())
                .put("punchTime", time).put("location", "MG Road, Bengaluru").put("latitudeCoordinate", lat)
                .put("longitudeCoordinate", lng).put("shiftPremiseId", premise));
    }

    /**
     * Uses a fresh Screen for each call, so results never carry over between calls; if neither
     * callback fires, waitFor fails after 10 s.
     */
    static Screen send(String url, JSONObject body, int code) {
        Screen screen = new Screen();
        new AttendanceFetchController().fetch(AppController.getInstance(), url, body, screen, code, false);
        waitFor(() -> screen.message != null || screen.error != null);
        return screen;
    }

    @Test
    public void firstPunchIsInLaterPunchIsOutAndTheServerKeepsBoth() throws Exception {
        // Request code 11 is used for saves and 34 for the punch-state fetch below.
        Screen in = send(ServiceUrls.savePunchTimeUrl + "1/5.0", punch("u1", "09:05", 12.9717, 77.5947, 1), 11);
        assertEquals("Punched in at 09:05", in.message);
        assertEquals("09:05", in.data.punchInTime);

        // A second punch by the same user on the same day is taken as the punch-out, so only
        // punchOutTime is asserted.
        Screen out = send(ServiceUrls.savePunchTimeUrl + "1/5.0", punch("u1", "06:10", 12.9716, 77.5946, 1), 11);
        assertEquals("06:10", out.data.punchOutTime);

        Screen state = send(ServiceUrls.FETCH_PUNCH_TIME_URL + "1/5.0",
                new JSONObject().put("input", new JSONObject().put("userId", "u1")), 34);
        // The fetch returns both kept times, the distance limit as the string "200" and two
        // shifts.
        assertTrue(state.data.isPunched);
        assertEquals("09:05", state.data.punchInTime);
        assertEquals("06:10", state.data.punchOutTime);
        assertEquals("200", state.data.attendanceDistanceLimit);
        assertEquals(2, state.data.shiftList.size());
        // server.last gives the latest savePunchTime, the punch-out, whose location must be the
        // fixed place name.
        JSONObject sent = new JSONObject(server.last("savePunchTime").body).getJSONObject("input");
        assertEquals("MG Road, Bengaluru", sent.getString("location"));
    }

    @Test
    public void officePunchFromOutsideThePermissibleAreaIsRefused() throws Exception {
        // The point 13.05, 77.60 lies about 9 km from the 12.9716, 77.5946 point the other punches
        // use, so an office punch there is refused.
        Screen far = send(ServiceUrls.savePunchTimeUrl + "1/5.0", punch("u2", "09:00", 13.05, 77.60, 1), 11);
        assertEquals("You are not in the permissible area", far.error);

        // The same spot with premise 2 is accepted, so in these cases the distance rule applies
        // only to premise 1.
        Screen home = send(ServiceUrls.savePunchTimeUrl + "1/5.0", punch("u2", "09:00", 13.05, 77.60, 2), 11);
        assertEquals("09:00", home.data.punchInTime);
    }
}
