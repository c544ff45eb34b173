package com.solravia.alt.intune.leave2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.leave2.request.LeaveApproveRejectInput;
import com.solravia.alt.intune.leave2.request.LeaveDurationDetailsInput;
import com.solravia.alt.intune.leave2.request.LeaveSubmissionReqInput;
import com.solravia.alt.intune.leave2.request.LeaveWithdrawRevertInput;
import com.solravia.alt.intune.leave2.request.NewLeaveReqInput;
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveQuotaTOListItem;
import com.solravia.alt.intune.leave2.response.leave_details_response.ResNewLeave;
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem;
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData;
import com.solravia.alt.intune.leave2.response.leave_history_response.ListResponseItem;
import com.solravia.alt.intune.leave2.response.leave_revert_response.ResLeaveRevert;
import com.solravia.alt.intune.leave2.response.leave_submittion_response.ResLeaveSubmit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import app.network.retrofit.LeaveApiClient;
import retrofit2.Response;

/**
 * The leave requests as the app's leave client sends and parses them, against the stub server:
 * apply (the server checks the balance), history, balance, approval, withdraw and holidays.
 * The screens' own tests wait in src/test/leave-ui for the parts their screens need.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveApiTest extends ServerTest {

    private static int nextUser = 900;
    private final String userId = String.valueOf(++nextUser);

    private LeaveApiClient client() {
        return LeaveApiClient.getInstance("7", "1.0", server.url());
    }

    private NewLeaveReqInput session() {
        return new NewLeaveReqInput("7", "token", "com.solravia.alt.intune", userId);
    }

    private static LocalDate tuesday(int weeksAhead) {
        LocalDate d = LocalDate.now().plusWeeks(weeksAhead).with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        while (d.getDayOfMonth() <= 2 || d.getMonthValue() == 12 && d.getDayOfMonth() >= 24) d = d.plusWeeks(1);
        return d;
    }

    private int balance(int typeId) {
        ResNewLeave details = client().fetchNewLeaveData(session()).blockingFirst().body();
        for (LeaveQuotaTOListItem quota : details.outputData.newLeaveRequestInfo.leaveQuotaTOList) {
            if (quota.leaveTypeId == typeId) return quota.currentBalance;
        }
        throw new AssertionError("no quota " + typeId);
    }

    private Response<ResLeaveSubmit> apply(int typeId, int reasonId, LocalDate start, LocalDate end) {
        OutputData days = client().fetchLeaveDurationDetails(new LeaveDurationDetailsInput("token", userId, "7", "E" + userId,
                "com.solravia.alt.intune", start.toString(), end.toString(), typeId, false, null, false, String.valueOf(reasonId)))
                .blockingFirst().body().outputData;
        int count = 0;
        for (DurationToListItem day : days.durationTOList) if (day.isActive()) count += day.getDurationWeightage();
        return client().submitLeave(new LeaveSubmissionReqInput("token", "7", userId, "com.solravia.alt.intune", "E" + userId,
                typeId, "", reasonId, "", "", start.toString(), end.toString(), 0, "", 0, count, "", "", "Family visit", "", "",
                0, "NewLeave", null, null, "SUBMIT", days.durationTOList, "", "", "", "")).blockingFirst();
    }

    private ListResponseItem onlyLeave() {
        List<ListResponseItem> leaves = client().fetchLeaveHistory(session()).blockingFirst().body().outputData.listResponse;
        assertEquals(1, leaves.size());
        return leaves.get(0);
    }

    private static String errorMessage(Response<?> response) throws Exception {
        return new JSONObject(response.errorBody().string()).getJSONObject("messageCode").getString("message");
    }

    @Test
    public void appliedLeaveShowsInHistoryTakesFromTheBalanceAndIsApprovedWithAComment() throws Exception {
        assertEquals(9600, balance(1));
        LocalDate start = tuesday(2);
        Response<ResLeaveSubmit> applied = apply(1, 11, start, start.plusDays(1));
        assertEquals(200, applied.code());
        assertEquals("Leave applied successfully", applied.body().messageCode.message);
        assertEquals(1600, server.last("submit").input().get("leaveCount").getAsInt());

        ListResponseItem leave = onlyLeave();
        assertEquals("Pending", leave.leaveStatus);
        assertEquals(start.toString(), leave.startDateString);
        assertEquals(8000, balance(1));

        LeaveApproveRejectInput noComment = new LeaveApproveRejectInput("7", "token", "com.solravia.alt.intune", "1", "E1", " ", " ",
                leave.leaveRequestId, 1, 0, 0);
        Response<ResLeaveRevert> refused = client().approveLeave(noComment).blockingFirst();
        assertEquals(500, refused.code());
        assertEquals("Please enter Manager Comments", errorMessage(refused));

        LeaveApproveRejectInput approve = new LeaveApproveRejectInput("7", "token", "com.solravia.alt.intune", "1", "E1", "Enjoy", " ",
                leave.leaveRequestId, 1, 0, 0);
        assertEquals("Leave approved successfully", client().approveLeave(approve).blockingFirst().body().messageCode.message);
        assertEquals("Approved", onlyLeave().leaveStatus);
        assertEquals(8000, balance(1));
    }

    @Test
    public void theServerRefusesMoreThanTheBalanceAndAMissingType() throws Exception {
        LocalDate start = tuesday(3).with(DayOfWeek.MONDAY);
        Response<ResLeaveSubmit> tooLong = apply(2, 21, start, start.plusDays(11));
        assertEquals(500, tooLong.code());
        assertTrue(errorMessage(tooLong).startsWith("Insufficient leave balance"));

        Response<ResLeaveSubmit> noType = apply(0, 0, start, start);
        assertEquals(500, noType.code());
        assertEquals("Please select a leave type", errorMessage(noType));
        assertEquals(0, client().fetchLeaveHistory(session()).blockingFirst().body().outputData.listResponse.size());
    }

    @Test
    public void withdrawingAPendingLeaveGivesTheDaysBack() {
        LocalDate start = tuesday(4);
        apply(2, 21, start, start);
        assertEquals(4000, balance(2));
        ListResponseItem leave = onlyLeave();
        Response<ResLeaveRevert> withdrawn = client().withdrawLeaveSubmit(new LeaveWithdrawRevertInput("7", "token",
                "com.solravia.alt.intune", userId, "E" + userId, " ", " ", leave.leaveRequestId, 1, true)).blockingFirst();
        assertEquals("Leave withdrawn successfully", withdrawn.body().messageCode.message);
        assertEquals("Withdrawn", onlyLeave().leaveStatus);
        assertEquals(4800, balance(2));
    }

    @Test
    public void anAttachmentIsUploadedAndKeptWithTheLeave() throws Exception {
        java.io.File file = java.io.File.createTempFile("medical", ".pdf");
        java.nio.file.Files.writeString(file.toPath(), "certificate");
        String[] path = new String[1];
        new com.solravia.alt.intune.leave2.download.FileUploader(
                app.network.retrofit.RetrofitSingleton.Companion.getOrCreate(server.url()).networkApiForFile,
                new com.solravia.alt.intune.leave2.download.FileUploader.UploadListener() {
                    public void onProgress(double progress) { }
                    public void onError(Throwable error) { throw new AssertionError(error); }
                    public void onSuccess(Response<String> response) { path[0] = response.body().substring(response.body().indexOf(")") + 1); }
                }).upload(file, "pdf", "Leave|documents|acme|7|E" + userId, "true", "1", "");
        waitFor(() -> path[0] != null);
        assertEquals("Leave/documents/acme/" + file.getName(), path[0]);

        okhttp3.ResponseBody download = app.network.retrofit.RetrofitSingleton.Companion.getOrCreate(server.url()).networkApiForFile
                .downloadFile(server.url() + "api/worklife/upload-files/download?filetoken=" + path[0]).blockingFirst();
        assertEquals("certificate", download.string());
    }

    @Test
    public void theEarlierMyLeavesScreenReadsTheSameLeavesAndBalance() throws Exception {
        LocalDate start = tuesday(5);
        apply(1, 12, start, start.plusDays(1));
        com.solravia.alt.intune.modelClasses.leaveModel.LeaveData2 data =
                (com.solravia.alt.intune.modelClasses.leaveModel.LeaveData2) earlier("leave/myLeave/7/1.0", new JSONObject(), 12);
        assertEquals("Pending", data.myLeaveList.get(0).myLeaveStatus);
        assertEquals("2", data.myLeaveList.get(0).myLeaveDuration);
        assertEquals("Casual Leave", data.leaveBalanceTO.get(0).leaveType);
        assertEquals("10", data.leaveBalanceTO.get(0).currentBalance);
    }

    /** Sends one request as the earlier leave screens do and returns what the controller hands back. */
    private Object earlier(String path, JSONObject input, int requestCode) throws Exception {
        androidx.fragment.app.FragmentActivity activity =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Object[] got = new Object[1];
        new com.solravia.alt.intune.leave.LeaveDataController().requestLeaveData(activity,
                com.solravia.alt.intune.utility.ServiceUrls.serviceUrl + path, new JSONObject().put("input", input.put("userId", userId)),
                new com.solravia.alt.intune.leave.LeaveDataController.DataListener() {
                    public void onSuccess(int rc, String msg, Object obj) { got[0] = obj != null ? obj : msg; }
                    public void onError(String errorMessage, int errorCode, com.solravia.alt.intune.Controller.BaseController.ErrorCode errCode) { got[0] = new AssertionError(errorMessage); }
                }, requestCode, false);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void theEarlierNewLeaveFormAppliesAgainstTheSameBalance() throws Exception {
        com.solravia.alt.intune.modelClasses.leaveModel.LeaveData1 form =
                (com.solravia.alt.intune.modelClasses.leaveModel.LeaveData1) earlier("leave/load/7/1.0", new JSONObject(), 14);
        assertEquals("Sick Leave", form.leaveTypeIdsList.get(1).leaveType);
        assertEquals("Fever", form.leaveTypeIdsList.get(1).leaveReasonList.get(0).leaveReason);
        LocalDate start = tuesday(6).with(DayOfWeek.MONDAY);
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("d-M-yyyy");
        JSONObject tooLong = new JSONObject().put("leaveTypeId", "2").put("leaveReasonId", "21").put("leaveReason", "Fever")
                .put("startDate", start.format(f)).put("endDate", start.plusDays(11).format(f)).put("leaveDuration", "Full Day");
        Object refused = earlier("leave/submitLeave/7/1.0", tooLong, 13);
        assertTrue(((AssertionError) refused).getMessage().startsWith("Insufficient leave balance"));
        JSONObject halfDays = new JSONObject().put("leaveTypeId", "2").put("leaveReasonId", "21").put("leaveReason", "Fever")
                .put("startDate", start.format(f)).put("endDate", start.plusDays(1).format(f)).put("leaveDuration", "First Half");
        assertEquals("Leave applied successfully", earlier("leave/submitLeave/7/1.0", halfDays, 13));
        assertEquals(4000, balance(2));
    }

    /** One request as the earlier approval screens send it, through LeaveApprovalController. */
    private Object earlierApproval(String path, JSONObject input, int requestCode) throws Exception {
        androidx.fragment.app.FragmentActivity activity =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Object[] got = new Object[1];
        new com.solravia.alt.intune.leave.LeaveApprovalController().requestApproval(activity,
                com.solravia.alt.intune.utility.ServiceUrls.serviceUrl + path, new JSONObject().put("input", input),
                new com.solravia.alt.intune.leave.LeaveApprovalController.ApprovalListener() {
                    public void onSuccess(int rc, String msg, Object obj) { got[0] = obj != null ? obj : msg; }
                    public void onError(String errorMessage, int errorCode, com.solravia.alt.intune.Controller.BaseController.ErrorCode errCode) { got[0] = new AssertionError(errorMessage); }
                }, requestCode);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void theEarlierApprovalScreenShowsTheLeaveAndApprovesIt() throws Exception {
        LocalDate start = tuesday(7);
        apply(1, 11, start, start);
        int leaveId = onlyLeave().leaveRequestId;
        com.solravia.alt.intune.modelClasses.leaveModel.LeaveApprovalData task = (com.solravia.alt.intune.modelClasses.leaveModel.LeaveApprovalData)
                earlierApproval("leave/approvalDetails/7/1.0", new JSONObject().put("instanceID", String.valueOf(leaveId)), 21);
        assertEquals("CL", task.leaveType);
        assertEquals("1", task.totalLeaveCount);
        assertEquals("Leave approved successfully", earlierApproval("leave/approve/7/1.0",
                new JSONObject().put("employeeLeaveId", task.employeeLeaveId).put("managerComments", "Fine").put("action", "Approve"), 19));
        assertEquals("Approved", onlyLeave().leaveStatus);
    }

    @Test
    public void holidaysAreTheCompanysForThisYear() {
        List<String> dates = new ArrayList<>();
        client().fetchHolidayData(session()).blockingFirst().body().outputData.forEach(h -> dates.add(h.holiday));
        int year = LocalDate.now().getYear();
        assertEquals(List.of(year + "-01-01", year + "-05-01", year + "-12-25"), dates);
    }
}
