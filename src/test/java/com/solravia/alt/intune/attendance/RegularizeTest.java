/*
 * Tests the regularization of a day with a missing punch-out, from attendance history through
 * approval. regularizeToday posts a 09:00 punch-in through PunchRulesTest.send and signs the user
 * in. It loads the multilingual strings, ticks today's row, which shows MIS, and opens the
 * regularize screen. There it sets an 18:00 out time and a remark, submits, and waits until the
 * history row reads Pending. The first test inspects the request sent to attendance/regularize.
 * The second hands the submission through two task lists by switching the stored user id, first to
 * the manager who rejects it and then back to the employee who resubmits.
 */
package com.solravia.alt.intune.attendance;

import static com.solravia.alt.intune.attendance.PunchRulesTest.punch;
import static com.solravia.alt.intune.attendance.PunchRulesTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.home.NewTaskActivity;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Regularize: a missed punch-out corrected with a reason from my attendance; the day then shows as pending. */
@RunWith(RobolectricTestRunner.class)
public class RegularizeTest extends ServerTest {

    /**
     * Opens my attendance and returns today's row once it is on screen: the row found, as a refresh
     * answering in waitFor's last idle may have replaced the list's rows since.
     */
    static View openTodayRow(AttendanceFragment screen) {
        // The adapter is set only after the history answer arrives, so the list is polled before
        // it is touched.
        RecyclerView list = screen.findViewById(R.id.myattendancelist);
        waitFor(() -> list.getAdapter() != null);
        // Scrolling to the final position makes the last rows get bound and laid out, so todayRow
        // has children to search.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A one-element array lets the lambda keep the row it found.
        View[] row = new View[1];
        waitFor(() -> (row[0] = MyAttendanceTest.todayRow(list)) != null);
        return row[0];
    }

    /** The employee regularizes today's missed punch-out to 18:00 from the screens. */
    static void regularizeToday(String user) throws Exception {
        // Seeds a 09:00 punch-in with no punch-out for the user, so their history shows today as
        // MIS.
        send(ServiceUrls.savePunchTimeUrl + "1/5.0", punch(user, "09:00", 12.9716, 77.5946, 1), 11);
        MyAttendanceTest.signIn(user);
        // blockingFirst waits until the language strings are loaded, so the screen builds with its
        // labels in place.
        MultilingualDataManager.INSTANCE.init(RuntimeEnvironment.getApplication()).request(ServiceUrls.baseUrl, "1").blockingFirst();
        AttendanceFragment screen = Robolectric.buildActivity(AttendanceFragment.class,
                new Intent().putExtra("nType", "attendanceHistory")).setup().get();
        View row = openTodayRow(screen);
        assertEquals("MIS", ((TextView) row.findViewById(R.id.status)).getText().toString());
        ((CheckBox) row.findViewById(R.id.check)).setChecked(true);
        screen.findViewById(R.id.regularise).performClick();

        // The regularise click only records the intent; the activity is built from it here.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        RegularizeActivity regularize = Robolectric.buildActivity(RegularizeActivity.class, opened).setup().get();
        RecyclerView days = regularize.findViewById(R.id.myattendancelist);
        // Exactly one row is expected, the single day that was ticked.
        waitFor(() -> days.getAdapter() != null && days.getChildCount() == 1);
        View day = days.getChildAt(0);
        day.findViewById(R.id.timeOut).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets 18:00, and the positive button writes it into the row's out-time field.
        picker.updateTime(18, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) day.findViewById(R.id.remarks)).setText("Forgot to punch out");
        regularize.findViewById(R.id.regularise).performClick();
        waitFor(regularize::isFinishing);
        // openTodayRow is called again on each poll, because a refresh can swap in new row views
        // after submission.
        waitFor(() -> "Pending".equals(((TextView) openTodayRow(screen).findViewById(R.id.txtStatus)).getText().toString()));
    }

    @Test
    public void correctedDayIsSentWithItsReasonAndShowsPending() throws Exception {
        regularizeToday("rg1");

        JSONObject day = new JSONObject(server.last("attendance/regularize").body).getJSONObject("input")
                .getJSONArray("regularizeInfo").getJSONObject(0);
        assertEquals("Forgot to punch out", day.getString("comment"));
        // The out time is expected as "18:0", with the minute unpadded, while the in time keeps
        // the punched form "09:00".
        assertEquals(PunchRulesTest.today() + " 18:0", day.getString("modifiedOutTime"));
        assertEquals(PunchRulesTest.today() + " 09:00", day.getString("modifiedInTime"));
    }

    @Test
    public void aRejectedRegularizationIsSentAgainToTheManager() throws Exception {
        regularizeToday("106");
        // The manager (user 101) rejects it from My Tasks; the employee resubmits it from theirs.
        for (String[] step : new String[][]{{"101", "2", "reject"}, {"106", "1", "resubmit"}}) {
            // Setting the stored user id is the only switch of identity between steps, and the
            // task screen is rebuilt afterwards so it reads the new id.
            PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), step[0]);
            NewTaskActivity tasks = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
            RecyclerView list = tasks.findViewById(R.id.listing);
            // Waits for exactly the expected number of laid-out tasks, then taps the last row,
            // which is taken to be this regularization.
            until(() -> list.getAdapter() != null && laidOut(list).getChildCount() == Integer.parseInt(step[1]));
            list.getChildAt(list.getChildCount() - 1).findViewById(R.id.layout).performClick();
            AttendanceApprovalActivity screen = Robolectric.buildActivity(AttendanceApprovalActivity.class,
                    shadowOf(tasks).getNextStartedActivity()).setup().get();
            // More than three children in mainLayout means the approval details have loaded and
            // the action buttons can be used.
            waitFor(() -> ((LinearLayout) screen.findViewById(R.id.mainLayout)).getChildCount() > 3);
            screen.findViewById(step[2].equals("reject") ? R.id.reject : R.id.resubmit).performClick();
            waitFor(screen::isFinishing);
        }
        assertEquals("Regularization submitted for approval", ShadowToast.getTextOfLatestToast());
        // The stored home tasks must again hold an entry for employee E106 with approver 101, so
        // the resubmission went back to that manager.
        assertTrue(server.data("home.tasks", com.google.gson.JsonArray::new).toString()
                .contains("\"employeeCode\":\"E106\",\"approverId\":\"101\""));
    }
}
