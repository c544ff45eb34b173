/*
 * Runs a regularization across two roles by changing the stored user id. Employee 105 files a
 * regularization for today, manager 101 opens it from My Tasks and approves it, and a second
 * approval of the same task is refused with a toast. Employee 105's attendance history then shows
 * the day as approved. The second test shows that when the regularization fails to load, tapping
 * approve sends no request and leaves the screen open.
 */
package com.solravia.alt.intune.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.home.NewTaskActivity;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Approval: the manager approves the regularization from My Tasks; the employee's attendance shows the
 * corrected day, and the decided regularization cannot be decided again.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApprovalTest extends ServerTest {

    @Test
    public void approvedRegularizationShowsInTheEmployeesAttendance() throws Exception {
        // Files today's regularization as employee 105 through the shared helper, leaving it
        // pending on the server for the manager to decide.
        RegularizeTest.regularizeToday("105");

        // The employee's manager (E101, user 101) opens it from My Tasks.
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "101");
        NewTaskActivity tasks = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.listing);
        // until also moves the looper clock so the RecyclerView gets its frames; two rows are
        // expected, the new regularization being the second.
        until(() -> list.getAdapter() != null && laidOut(list).getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.layout).performClick(); // after the requisition the stub starts with
        Intent task = shadowOf(tasks).getNextStartedActivity();
        // The intent started by the task row carries the task, so rebuilding from it below opens
        // the same regularization a second time.
        AttendanceApprovalActivity approval = Robolectric.buildActivity(AttendanceApprovalActivity.class, task).setup().get();
        LinearLayout details = approval.findViewById(R.id.mainLayout);
        // More than three children in mainLayout means the regularization's details have been
        // added, so approve acts on a loaded record.
        waitFor(() -> details.getChildCount() > 3);
        assertEquals("Farid Singh", ((TextView) approval.findViewById(R.id.candidate_name)).getText().toString());
        approval.findViewById(R.id.approve).performClick();
        waitFor(approval::isFinishing);
        // The approve body nests attendanceApprovalTO, then attendanceRegTO, then attRegID; id "1"
        // pairs with the task name Attendance-1, which must then be gone from the server's
        // home.tasks.
        assertEquals("1", new JSONObject(server.last("approveRegularization").body).getJSONObject("input")
                .getJSONObject("attendanceApprovalTO").getJSONObject("attendanceRegTO").getString("attRegID"));
        assertFalse(server.data("home.tasks", com.google.gson.JsonArray::new).toString().contains("Attendance-1"));
        // A decided regularization cannot be decided again.
        AttendanceApprovalActivity again = Robolectric.buildActivity(AttendanceApprovalActivity.class, task).setup().get();
        // The screen is rebuilt from the same intent and its details are waited for again, so the
        // refusal below comes from approving an already-decided record, not from an empty screen.
        waitFor(() -> ((LinearLayout) again.findViewById(R.id.mainLayout)).getChildCount() > 3);
        again.findViewById(R.id.approve).performClick();
        waitFor(() -> "This regularization is already approved".equals(ShadowToast.getTextOfLatestToast()));

        // Switching back to employee 105 shows the approval's effect in that employee's own
        // history.
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "105");
        AttendanceFragment screen = Robolectric.buildActivity(AttendanceFragment.class,
                new Intent().putExtra("nType", "attendanceHistory")).setup().get();
        View row = RegularizeTest.openTodayRow(screen);
        // After approval, today's row reads Approved, with status P and 9.0 hrs.
        assertEquals("Approved", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals("P", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals("9.0 hrs", ((TextView) row.findViewById(R.id.hour)).getText().toString());
    }

    @Test
    public void approvingARegularizationThatDidNotLoadSendsNothing() {
        // Signs in as manager 101, which also marks the app logged in with organisation 1.
        MyAttendanceTest.signIn("101");
        LeaveTaskList task = new LeaveTaskList();
        task.entityId = "999"; // no such regularization: the load answers an error
        // The task goes in as the "name" extra, so the screen loads entity 999 just as it would
        // load a task picked from the list.
        AttendanceApprovalActivity approval = Robolectric.buildActivity(AttendanceApprovalActivity.class,
                new Intent().putExtra("name", task)).setup().get();
        waitFor(() -> "No such regularization".equals(ShadowToast.getTextOfLatestToast()));
        // Counting every request received so far lets the assert prove that the tap sent nothing
        // at all, not just that it sent no approveRegularization.
        int sent = server.received().size();
        approval.findViewById(R.id.approve).performClick();
        // A condition that is already true makes waitFor drain the main looper once, so any
        // request the tap posted is counted before the check.
        waitFor(() -> true);
        assertEquals(sent, server.received().size());
        assertFalse(approval.isFinishing());
    }
}
