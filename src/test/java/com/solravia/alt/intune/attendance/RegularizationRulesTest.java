package com.solravia.alt.intune.attendance;

import static com.solravia.alt.intune.attendance.PunchRulesTest.punch;
import static com.solravia.alt.intune.attendance.PunchRulesTest.send;
import static com.solravia.alt.intune.attendance.PunchRulesTest.today;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceApprovalData;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceDetails;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A missed punch corrected and decided, through the app's controllers: my attendance shows the day
 * as missed, then its regularization pending, then the corrected day once a manager approves.
 */
@RunWith(RobolectricTestRunner.class)
public class RegularizationRulesTest extends ServerTest {

    static class Manager implements AttendanceApprovalController.ApprovalCallback {
        Object data;
        String message, error;

        @Override
        public void onSuccess(int requestCode, String message, Object successObject) {
            this.message = message;
            this.data = successObject;
        }

        @Override
        public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
            error = message;
        }
    }

    private static AttendanceDetails todayRow(String user) throws Exception {
        JSONObject range = new JSONObject().put("input", new JSONObject().put("userId", user).put("startDate", "").put("endDate", ""));
        PunchRulesTest.Screen list = send(ServiceUrls.serviceUrl + "attendance/listAttendance-With-Form-Security/1/5.0", range, 10);
        for (AttendanceDetails row : list.list.attendanceFSRestList) {
            if (today().equals(row.date)) return row;
        }
        throw new AssertionError("no row for today");
    }

    private static Manager decide(FragmentActivity activity, String url, JSONObject body, int code) {
        Manager manager = new Manager();
        new AttendanceApprovalController().requestApproval(activity, url, body, manager, code, false);
        waitFor(() -> manager.message != null || manager.error != null);
        return manager;
    }

    @Test
    public void approvedRegularizationReplacesTheMissedDay() throws Exception {
        send(ServiceUrls.savePunchTimeUrl + "1/5.0", punch("e1", "09:00", 12.9716, 77.5946, 1), 11);
        assertEquals("MIS", todayRow("e1").status);

        JSONObject day = new JSONObject().put("date", today()).put("modifiedInTime", today() + " 09:00")
                .put("modifiedOutTime", today() + " 18:00").put("comment", "Forgot to punch out").put("regularizationReasonId", 1);
        PunchRulesTest.Screen sent = send(ServiceUrls.regularizeAttendanceUrl + "1/5.0",
                new JSONObject().put("input", new JSONObject().put("userId", "e1").put("regularizeInfo", new JSONArray().put(day))), 18);
        assertEquals("Regularization submitted for approval", sent.message);
        assertEquals("Pending", todayRow("e1").regularizationStatus);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Manager load = decide(activity, ServiceUrls.loadRegularizationApproveUrl + "1/5.0", new JSONObject().put("input",
                new JSONObject().put("attendanceDetailsTO", new JSONObject().put("entityId", "1").put("employeeName", "Asha Rao"))), 22);
        AttendanceApprovalData data = (AttendanceApprovalData) load.data;
        assertEquals("18:00", data.attendanceRegTO.attDetailTO.get(0).modOutTime);
        assertEquals("Forgot to punch out", data.attendanceRegTO.attDetailTO.get(0).comment);

        JSONObject decision = new JSONObject().put("input", new JSONObject().put("attendanceApprovalTO", new JSONObject()
                .put("attendanceRegTO", new JSONObject().put("attRegID", data.attendanceRegTO.attRegID)
                        .put("attDetailTO", new JSONArray().put(new JSONObject().put("commentApprover", "ok"))))));
        assertEquals("Regularization approved", decide(activity, ServiceUrls.approveRegRequestUrl + "1/5.0", decision, 123).message);

        AttendanceDetails row = todayRow("e1");
        assertEquals("P", row.status);
        assertEquals("9.0", row.workHrs);
        assertEquals("Approved", row.regularizationStatus);
        // A decided regularization cannot be decided again.
        assertEquals("This regularization is already approved",
                decide(activity, ServiceUrls.ATTENDANCE_APPROVAL_SUBMIT_URL + "1/5.0", decision, 126).error);
    }
}
