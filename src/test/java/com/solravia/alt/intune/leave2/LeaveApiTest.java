/*
 * Calls the stub server's leave endpoints both directly and through the earlier leave screens.
 * Retrofit calls go through LeaveApiClient and are made synchronous with blockingFirst. The
 * earlier screens' requests go through LeaveDataController callbacks, which earlier() turns into a
 * returned value. Each test instance has its own user id, and freshClient runs LeaveTest's client
 * setup before every test. apply follows the new-leave flow: it fetches the per-day duration list
 * for a range, then submits that list with the weighted day count. The last test drives the
 * earlier screens end to end, from one user applying to another user approving.
 */
package com.solravia.alt.intune.leave2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;

import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.LeaveFragment;
import com.solravia.alt.intune.home.NewTaskActivity;
import com.solravia.alt.intune.leave.LeaveApprovalActivity;
import com.solravia.alt.intune.leave2.request.LeaveDurationDetailsInput;
import com.solravia.alt.intune.leave2.request.LeaveSubmissionReqInput;
import com.solravia.alt.intune.leave2.request.NewLeaveReqInput;
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveQuotaTOListItem;
import com.solravia.alt.intune.leave2.response.leave_details_response.ResNewLeave;
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem;
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData;
import com.solravia.alt.intune.leave2.response.leave_history_response.ListResponseItem;
import com.solravia.alt.intune.leave2.response.leave_submittion_response.ResLeaveSubmit;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import app.network.retrofit.LeaveApiClient;
import hrstub.LeaveRoutes;
import retrofit2.Response;

/**
 * Leave requests LeaveTest's screens don't send, against the stub server: the attachment upload
 * and the earlier leave screens' requests through their controllers, on the same leaves and balance.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveApiTest extends ServerTest {

    /**
     * JUnit 4 creates a new instance for each test method, so this counter gives every test its
     * own user: 901 for the first, 902 for the next, and so on.
     */
    private static int nextUser = 900;
    private final String userId = String.valueOf(++nextUser);

    @Before
    public void freshClient() throws Exception {
        // Each test starts from LeaveTest's fresh client setup.
        LeaveTest.freshLeaveClient();
    }

    private LeaveApiClient client() {
        // Builds the client for organisation 7 against the stub server's URL on each call.
        return LeaveApiClient.getInstance("7", "1.0", server.url());
    }

    private NewLeaveReqInput session() {
        // The session body carries organisation 7 and this test's user id.
        return new NewLeaveReqInput("7", "token", "com.solravia.alt.intune", userId);
    }

    private static LocalDate tuesday(int weeksAhead) {
        // Starts from the first Tuesday after today plus the given number of weeks.
        LocalDate d = LocalDate.now().plusWeeks(weeksAhead).with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        while (d.getDayOfMonth() <= 2 || d.getMonthValue() == 12 && d.getDayOfMonth() >= 24) d = d.plusWeeks(1);
        return d;
    }

    private int balance(int typeId) {
        // Reads the balance from the new-leave info the server returns for this user and matches
        // it by leave type id.
        ResNewLeave details = client().fetchNewLeaveData(session()).blockingFirst().body();
        for (LeaveQuotaTOListItem quota : details.outputData.newLeaveRequestInfo.leaveQuotaTOList) {
            if (quota.leaveTypeId == typeId) return quota.currentBalance;
        }
        // A missing type fails the test instead of returning a default.
        throw new AssertionError("no quota " + typeId);
    }

    private Response<ResLeaveSubmit> apply(int typeId, int reasonId, LocalDate start, LocalDate end) {
        // Sends the E-prefixed user id with the range dates as ISO strings, the same values the
        // submit call sends below.
        OutputData days = client().fetchLeaveDurationDetails(new LeaveDurationDetailsInput("token", userId, "7", "E" + userId,
                "com.solravia.alt.intune", start.toString(), end.toString(), typeId, false, null, false, String.valueOf(reasonId)))
                .blockingFirst().body().outputData;
        int count = 0;
        // Only active days count, each by its weightage; a Tuesday–Wednesday range with both days
        // active at weightage 1 gives 2, the duration the My Leaves test later reads back.
        for (DurationToListItem day : days.durationTOList) if (day.isActive()) count += day.getDurationWeightage();
        // Sends the fetched day list back unchanged, together with the computed count, "SUBMIT" as
        // the action and a fixed reason text.
        return client().submitLeave(new LeaveSubmissionReqInput("token", "7", userId, "com.solravia.alt.intune", "E" + userId,
                typeId, "", reasonId, "", "", start.toString(), end.toString(), 0, "", 0, count, "", "", "Family visit", "", "",
                0, "NewLeave", null, null, "SUBMIT", days.durationTOList, "", "", "", "")).blockingFirst();
    }

    private ListResponseItem onlyLeave() {
        List<ListResponseItem> leaves = client().fetchLeaveHistory(session()).blockingFirst().body().outputData.listResponse;
        assertEquals(1, leaves.size());
        return leaves.get(0);
    }

    @Test
    public void anAttachmentIsUploadedAndKeptWithTheLeave() throws Exception {
        java.io.File file = java.io.File.createTempFile("medical", ".pdf");
        // The file's text is what the download below must return.
        java.nio.file.Files.writeString(file.toPath(), "certificate");
        // A one-element array lets the asynchronous listener hand the stored path back to the
        // test.
        String[] path = new String[1];
        new com.solravia.alt.intune.leave2.download.FileUploader(
                app.network.retrofit.RetrofitSingleton.Companion.getOrCreate(server.url()).networkApiForFile,
                new com.solravia.alt.intune.leave2.download.FileUploader.UploadListener() {
                    public void onProgress(double progress) { }
                    // Upload errors are rethrown as assertion errors.
                    public void onError(Throwable error) { throw new AssertionError(error); }
                    // The stored path is the part of the response body after its first closing
                    // parenthesis.
                    public void onSuccess(Response<String> response) { path[0] = response.body().substring(response.body().indexOf(")") + 1); }
                }).upload(file, "pdf", "Leave|documents|acme|7|E" + userId, "true", "1", "");
        waitFor(() -> path[0] != null);
        // The folder argument separates parts with |, while the returned path joins them with /
        // and ends in the temp file's name; the last two folder parts do not appear in it.
        assertEquals("Leave/documents/acme/" + file.getName(), path[0]);

        // A streamed body is read inside the call, as FileDownloader does: blockingFirst ends the call.
        String download = app.network.retrofit.RetrofitSingleton.Companion.getOrCreate(server.url()).networkApiForFile
                .downloadFile(server.url() + "api/worklife/upload-files/download?filetoken=" + path[0]).map(okhttp3.ResponseBody::string).blockingFirst();
        assertEquals("certificate", download);
    }

    @Test
    public void theEarlierMyLeavesScreenReadsTheSameLeavesAndBalance() throws Exception {
        LocalDate start = tuesday(5);
        // Applies leave type 1 with reason 12 for a Tuesday and the Wednesday after it.
        apply(1, 12, start, start.plusDays(1));
        com.solravia.alt.intune.modelClasses.leaveModel.LeaveData2 data =
                (com.solravia.alt.intune.modelClasses.leaveModel.LeaveData2) earlier("leave/myLeave/7/1.0", new JSONObject(), 12);
        assertEquals("Pending", data.myLeaveList.get(0).myLeaveStatus);
        // The two-day leave shows duration "2" with status Pending, and the first balance row is
        // Casual Leave with 10.
        assertEquals("2", data.myLeaveList.get(0).myLeaveDuration);
        assertEquals("Casual Leave", data.leaveBalanceTO.get(0).leaveType);
        assertEquals("10", data.leaveBalanceTO.get(0).currentBalance);
    }

    /** Sends one request as the earlier leave screens do and returns what the controller hands back. */
    private Object earlier(String path, JSONObject input, int requestCode) throws Exception {
        // A bare FragmentActivity is enough as the controller's context; setup moves it through
        // create, start and resume.
        androidx.fragment.app.FragmentActivity activity =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Object[] got = new Object[1];
        // userId is added to the caller's own JSONObject, which is then wrapped under "input".
        new com.solravia.alt.intune.leave.LeaveDataController().requestLeaveData(activity,
                com.solravia.alt.intune.utility.ServiceUrls.serviceUrl + path, new JSONObject().put("input", input.put("userId", userId)),
                new com.solravia.alt.intune.leave.LeaveDataController.DataListener() {
                    // A success with no object hands back the message, so a submit returns its
                    // text.
                    public void onSuccess(int rc, String msg, Object obj) { got[0] = obj != null ? obj : msg; }
                    // Errors are stored as an AssertionError instead of thrown, so a test can
                    // inspect a refusal's message.
                    public void onError(String errorMessage, int errorCode, com.solravia.alt.intune.Controller.BaseController.ErrorCode errCode) { got[0] = new AssertionError(errorMessage); }
                }, requestCode, false);
        // The controller answers through callbacks, so the test waits until either callback has
        // stored something.
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void theEarlierNewLeaveFormAppliesAgainstTheSameBalance() throws Exception {
        com.solravia.alt.intune.modelClasses.leaveModel.LeaveData1 form =
                (com.solravia.alt.intune.modelClasses.leaveModel.LeaveData1) earlier("leave/load/7/1.0", new JSONObject(), 14);
        // Leave type index 1 is Sick Leave and its first reason is Fever; the submits below use
        // type 2 and reason 21 with that reason text.
        assertEquals("Sick Leave", form.leaveTypeIdsList.get(1).leaveType);
        assertEquals("Fever", form.leaveTypeIdsList.get(1).leaveReasonList.get(0).leaveReason);
        // with(MONDAY) moves to the Monday of that Tuesday's week, the day before it.
        LocalDate start = tuesday(6).with(DayOfWeek.MONDAY);
        // Day and month without leading zeros, followed by a four-digit year.
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("d-M-yyyy");
        // Twelve full days, from that Monday through plusDays(11), are refused for balance.
        JSONObject tooLong = new JSONObject().put("leaveTypeId", "2").put("leaveReasonId", "21").put("leaveReason", "Fever")
                .put("startDate", start.format(f)).put("endDate", start.plusDays(11).format(f)).put("leaveDuration", "Full Day");
        Object refused = earlier("leave/submitLeave/7/1.0", tooLong, 13);
        // The refusal arrives through onError, so earlier returns an AssertionError whose message
        // starts with the server's text.
        assertTrue(((AssertionError) refused).getMessage().startsWith("Insufficient leave balance"));
        // Two half days, Monday and Tuesday, are accepted.
        JSONObject halfDays = new JSONObject().put("leaveTypeId", "2").put("leaveReasonId", "21").put("leaveReason", "Fever")
                .put("startDate", start.format(f)).put("endDate", start.plusDays(1).format(f)).put("leaveDuration", "First Half");
        assertEquals("Leave applied successfully", earlier("leave/submitLeave/7/1.0", halfDays, 13));
        // After the accepted request, the newer client reads 4000 as the balance for type 2.
        assertEquals(4000, balance(2));
    }

    @Test
    public void theEarlierLeaveScreensApplyAndTheManagerApprovesFromMyTasks() throws Exception {
        // Signs in as user 115 and loads the multilingual labels before any screen is built,
        // blocking until the request completes.
        MultilingualDataManager.INSTANCE.init(signInAs("115", "E115")).request(ServiceUrls.baseUrl, "1").blockingFirst();
        // Takes the 8th of the current month and moves it forward to a Tuesday if needed; if the
        // 8th is a Thursday the result is the 13th, and any result falls between the 8th and the
        // 14th.
        LocalDate day = LocalDate.now().withDayOfMonth(8).with(TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY));
        LeaveFragment form = Robolectric.buildActivity(LeaveFragment.class).setup().get();
        Spinner types = form.findViewById(R.id.type);
        until(() -> types.getAdapter() != null);
        // Selects position 2 of the type spinner; the reason spinner then changes, so the test
        // waits until it shows Fever.
        types.setSelection(2);
        Spinner reason = form.findViewById(R.id.reason);
        until(() -> reason.getSelectedView() != null && "Fever".equals(((TextView) reason.getSelectedView().findViewById(R.id.candidateName)).getText().toString()));
        form.findViewById(R.id.startDateLayout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so one is subtracted from the java.time month.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        form.findViewById(R.id.submit).performClick();
        // The form closes after a successful submit, and the success toast is checked afterwards.
        until(form::isFinishing);
        assertEquals("Leave applied successfully", ShadowToast.getTextOfLatestToast());
        // The same activity opened with this extra shows the My Leaves list instead of the form.
        LeaveFragment mine = Robolectric.buildActivity(LeaveFragment.class, new Intent().putExtra("param_goto_my_leaves", true)).setup().get();
        RecyclerView history = mine.findViewById(R.id.historyListing);
        until(() -> history.getAdapter() != null && laidOut(history).getChildCount() == 1);
        assertEquals("Pending", ((TextView) history.getChildAt(0).findViewById(R.id.status)).getText().toString());

        // Switches to user 114, whose task list holds the new leave.
        signInAs("114", "E114");
        NewTaskActivity tasks = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.listing);
        until(() -> list.getAdapter() != null && laidOut(list).getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        // Tapping the row starts the approval screen, which is built from that intent.
        LeaveApprovalActivity approval = Robolectric.buildActivity(LeaveApprovalActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        // The approval screen loads the leave's details, and the type shows as SL once they
        // arrive.
        until(() -> "SL".equals(((TextView) approval.findViewById(R.id.leaveType)).getText().toString()));
        ((EditText) approval.findViewById(R.id.remarks)).setText("Get well soon");
        approval.findViewById(R.id.approve).performClick();
        until(() -> "Leave approved successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the server's leave store directly to confirm that user 115's leave now has status
        // Approved.
        assertTrue(server.<List<JsonObject>>data(LeaveRoutes.LEAVES, null).stream()
                .anyMatch(l -> l.get("userId").getAsString().equals("115") && l.get("status").getAsString().equals("Approved")));
    }
}
