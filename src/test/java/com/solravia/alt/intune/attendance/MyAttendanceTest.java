/*
 * Covers the attendance history screen. Two punches for emp1 go through PunchRulesTest's send: the
 * first, at 09:00, becomes the punch-in and the later one, at 06:30, the punch-out. The screen
 * then lists the month, and today's row must show 9.5 hrs and status P, the span from 09:00 to
 * 06:30 read as 18:30. The test also checks that the listing request names the signed-in user.
 * signIn and todayRow are shared with the other attendance tests.
 */
package com.solravia.alt.intune.attendance;

import static com.solravia.alt.intune.attendance.PunchRulesTest.punch;
import static com.solravia.alt.intune.attendance.PunchRulesTest.send;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** My attendance: the month's days with their punches, worked hours and status. */
@RunWith(RobolectricTestRunner.class)
public class MyAttendanceTest extends ServerTest {

    /**
     * Stores only the logged-in flag, the user id and organisation 1; no auth token or employee
     * code is set.
     */
    static void signIn(String userId) {
        PreferenceStore.setLogin(RuntimeEnvironment.getApplication(), true);
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), userId);
        PreferenceStore.setOrganisationId(RuntimeEnvironment.getApplication(), "1");
    }

    static View todayRow(RecyclerView list) {
        // Rows show their date as dd-MMM-yyyy with an English three-letter month, so today is
        // formatted the same way before matching.
        String shown = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shown.equals(((TextView) row.findViewById(R.id.maindate)).getText().toString())) return row;
        }
        // Returns null when today's row is not among the attached children, which hold only rows
        // currently laid out; callers poll until it is found.
        return null;
    }

    @Test
    public void showsTodaysPunchesHoursAndStatus() throws Exception {
        // Both punches are sent before signIn, so the screen finds them already kept on the server
        // when it loads.
        send(ServiceUrls.savePunchTimeUrl + "1/5.0", punch("emp1", "09:00", 12.9716, 77.5946, 1), 11);
        send(ServiceUrls.savePunchTimeUrl + "1/5.0", punch("emp1", "06:30", 12.9716, 77.5946, 1), 11);
        signIn("emp1");

        AttendanceFragment screen = Robolectric.buildActivity(AttendanceFragment.class,
                new Intent().putExtra("nType", "attendanceHistory")).setup().get();
        RecyclerView list = screen.findViewById(R.id.myattendancelist);
        waitFor(() -> list.getAdapter() != null);
        // Today is the month's last row so far.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The scroll takes effect on a later layout pass, so the row is polled for rather than
        // read at once.
        waitFor(() -> todayRow(list) != null);

        View row = todayRow(list);
        assertEquals("9.5 hrs", ((TextView) row.findViewById(R.id.hour)).getText().toString());
        assertEquals("P", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // The listing request must carry the signed-in user id, emp1.
        assertEquals("emp1", new org.json.JSONObject(server.last("listAttendance-With-Form-Security").body)
                .getJSONObject("input").getString("userId"));
    }
}
