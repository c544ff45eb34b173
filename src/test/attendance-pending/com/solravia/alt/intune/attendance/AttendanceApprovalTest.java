package com.solravia.alt.intune.attendance;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.AttendanceFragment;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Approval: the manager approves the regularization; the employee's attendance shows the corrected day. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApprovalTest extends ServerTest {

    @Test
    public void approvedRegularizationShowsInTheEmployeesAttendance() throws Exception {
        RegularizeTest.regularizeToday("ap1");

        LeaveTaskList task = new LeaveTaskList();
        task.entityId = "1";
        task.employeeName = "Asha Rao";
        task.workflowstageName = "Approval";
        AttendanceApprovalActivity approval = Robolectric.buildActivity(AttendanceApprovalActivity.class,
                new Intent().putExtra("name", task)).setup().get();
        LinearLayout details = approval.findViewById(R.id.mainLayout);
        waitFor(() -> details.getChildCount() > 3);
        assertEquals("Asha Rao", ((TextView) approval.findViewById(R.id.candidate_name)).getText().toString());
        approval.findViewById(R.id.approve).performClick();
        waitFor(approval::isFinishing);
        assertEquals("1", new JSONObject(server.last("approveRegularization").body).getJSONObject("input")
                .getJSONObject("attendanceApprovalTO").getJSONObject("attendanceRegTO").getString("attRegID"));

        AttendanceFragment screen = Robolectric.buildActivity(AttendanceFragment.class,
                new Intent().putExtra("nType", "attendanceHistory")).setup().get();
        View row = RegularizeTest.openTodayRow(screen);
        assertEquals("Approved", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals("P", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals("9.0 hrs", ((TextView) row.findViewById(R.id.hour)).getText().toString());
    }
}
