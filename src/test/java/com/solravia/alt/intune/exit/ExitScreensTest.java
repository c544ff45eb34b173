/*
 * Drives the exit screens on Robolectric against the stub server. The employee resigns from
 * ExitFragment; a manager approves, rejects, or sees the rejection; and an approver clears the
 * no-dues rows in NDCApproverActivity. Each test signs in as a fresh x-prefixed user. Steps that
 * stand for other people use the controller or a raw HTTP post instead of a screen, and lastCode()
 * reads the newest resignation code from the stub's stored data so later screens can be opened for
 * it.
 */
package com.solravia.alt.intune.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.NDCSlidingTab.NDCApproverActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.ExitFragment;
import com.solravia.alt.intune.home.NewTaskActivity;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Resigning, the manager's approval and the no-dues checklist, each from its screen. Held out of
 * src/test/java until the screens compile on main (they wait on AppUtils2 and QueryBuilder).
 */
@RunWith(RobolectricTestRunner.class)
public class ExitScreensTest extends ServerTest {

    /**
     * Counts up from 600, so each test resigns as a new user with no earlier resignation.
     */
    private static int nextUser = 600;

    /**
     * Stores user, organisation and auth before refreshUrls so the service URLs are built from
     * them. The employee code follows the same counter, and the resubmit test reuses it as the
     * task's employee id.
     */
    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, "x" + (++nextUser));
        PreferenceStore.setOrganisationId(app, "7");
        PreferenceStore.setAuth(app, "token");
        ServiceUrls.refreshUrls(app);
        app.profile.Profile profile = new app.profile.Profile();
        profile.employeeCode = "E" + nextUser;
        profile.roleList = new java.util.ArrayList<>();
        PreferenceStore.saveUser(app, profile, "Asha");
    }

    /**
     * Waits for the reason spinner's adapter, since its entries arrive from the server; position 2
     * is the entry the test below expects to be sent as Relocation. The status reading Pending
     * shows the submit went through and the screen refreshed.
     */
    private static Activity resign() {
        Activity screen = Robolectric.buildActivity(ExitFragment.class).setup().get();
        Spinner reason = screen.findViewById(R.id.seperation);
        waitFor(() -> reason.getAdapter() != null);
        reason.setSelection(2);
        ((EditText) screen.findViewById(R.id.resgination_date)).setText("2026-12-15");
        ((EditText) screen.findViewById(R.id.relieving_date_expected)).setText("2027-02-13");
        ((EditText) screen.findViewById(R.id.comment)).setText("Moving cities");
        screen.findViewById(R.id.submit).performClick();
        TextView status = screen.findViewById(R.id.status);
        waitFor(() -> "Pending".contentEquals(status.getText()));
        return screen;
    }

    /**
     * Returns the last key the stub's resignation map yields, or null if it holds none; callers
     * take it as the code just created.
     */
    private static String lastCode() {
        String code = null;
        for (String c : server.<java.util.Map<String, Object>>data("exit.resignations", java.util.LinkedHashMap::new).keySet()) code = c;
        return code;
    }

    @Test
    public void resignationIsSentAndListedPending() {
        Activity screen = resign();
        JsonObject sent = server.last("exitRestService/submit").input();
        assertEquals("Relocation", sent.get("leavingReasonSelectedValue").getAsString());
        assertEquals("2027-02-13", sent.get("expectedRelievingDateValue").getAsString());
        assertEquals("Moving cities", sent.get("resigneeCommentsValue").getAsString());
        RecyclerView details = screen.findViewById(R.id.list);
        // The submitted resignation is shown as seven detail rows, and the stub's home task list
        // gains an entry named Exit- followed by its code.
        assertEquals(7, details.getAdapter().getItemCount());
        assertTrue(server.data("home.tasks", com.google.gson.JsonArray::new).toString().contains("\"Exit-" + lastCode() + "\""));
    }

    @Test
    public void missingLastWorkingDayIsCaught() {
        // Only a comment is entered, with no dates, so the form must stop at its own check: a
        // toast and no new submit request.
        int before = count("exitRestService/submit");
        Activity screen = Robolectric.buildActivity(ExitFragment.class).setup().get();
        Spinner reason = screen.findViewById(R.id.seperation);
        waitFor(() -> reason.getAdapter() != null);
        ((EditText) screen.findViewById(R.id.comment)).setText("Leaving");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please enter the last working day", ShadowToast.getTextOfLatestToast());
        assertEquals(before, count("exitRestService/submit"));
    }

    @Test
    public void managerApprovesAndEmployeeSeesIt() {
        resign();
        String code = lastCode();
        ExitApprovalData[] details = new ExitApprovalData[1];
        new ExitController().sendRequest(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(),
                QueryBuilder.getInstance().getResignationApprovalUrl(RuntimeEnvironment.getApplication()),
                QueryBuilder.getInstance().generateResignSubmitQuery(RuntimeEnvironment.getApplication(), "E1", code, "s1", "r1", "t1"),
                new ExitController.ExitCallback() {
                    public void onSuccess(int requestCode, String result, Object obj) { details[0] = (ExitApprovalData) obj; }
                    public void onError(String reason, int requestCode, com.solravia.alt.intune.Controller.BaseController.ErrorCode e) { }
                }, 38, false);
        waitFor(() -> details[0] != null);
        Intent intent = new Intent().putExtra("details", details[0]).putExtra("stage", "s1").putExtra("id", "E1").putExtra("name", "Asha");
        Activity approval = Robolectric.buildActivity(ExitApprovalStep2Activity.class, intent).setup().get();
        ((EditText) approval.findViewById(R.id.approverComment)).setText("All the best");
        // Approving finishes the screen once the reply comes back. The last approvalSubmit must
        // carry Approve, and a fresh employee screen then shows Approved.
        approval.findViewById(R.id.btnApprove).performClick();
        waitFor(approval::isFinishing);
        assertEquals("Approve", server.last("exitRestService/approvalSubmit").input().get("actionName").getAsString());

        Activity employee = Robolectric.buildActivity(ExitFragment.class).setup().get();
        TextView status = employee.findViewById(R.id.status);
        waitFor(() -> "Approved".contentEquals(status.getText()));
    }

    /** Posts a body to the stub server as another user's app would. */
    private static void post(String path, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/service/organise/" + path + "/7/1.0").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        c.getResponseCode();
    }

    /** The no-dues screen of a resignation its manager has approved, as its next approver opens it. */
    private static Activity noDuesScreen() throws Exception {
        resign();
        String code = lastCode();
        // The approval is posted directly. The task then carries the code and stage s2 and reaches
        // the screen under the name extra.
        post("exitRestService/approvalSubmit", "{\"input\":{\"resignationCode\":\"" + code + "\",\"actionName\":\"Approve\"}}");
        LeaveTaskList task = new LeaveTaskList();
        task.resignationCode = code;
        task.stageId = "s2";
        return Robolectric.buildActivity(NDCApproverActivity.class, new Intent().putExtra("name", task)).setup().get();
    }

    @Test
    public void noDuesItemsClearedAndSubmitted() throws Exception {
        Activity ndc = noDuesScreen();
        String code = lastCode();
        RecyclerView items = ndc.findViewById(R.id.list);
        waitFor(() -> items.getAdapter() != null);
        // The approver's list holds five rows.
        assertEquals(5, items.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // Each row is scrolled into view so its view holder exists. The request count is taken
            // before the tap, so the loop moves on only after that row's clearance reached the
            // server.
            items.scrollToPosition(i);
            waitFor(() -> true);
            int sent = server.received().size();
            items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.altBtnApprove).performClick();
            waitFor(() -> server.received().size() > sent);
        }
        // With every row cleared, submit finishes the screen, and the toast shows the server's
        // message with the code.
        ndc.findViewById(R.id.submit).performClick();
        waitFor(ndc::isFinishing);
        assertEquals("No dues checklist of " + code + " submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDuesRowsShowTheLanguagesLabels() throws Exception {
        // Labels stored under NDCSCREEN in multilingualData replace the row text: the button shows
        // the approve label, the status shows pending, and a tap switches the status to the
        // approved label.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "multilingualData",
                "{\"NDCSCREEN\":{\"ndc_approve\":\"Valider\",\"ndc_pending\":\"En attente\",\"ndc_approved\":\"Validé\"}}");
        Activity ndc = noDuesScreen();
        RecyclerView items = ndc.findViewById(R.id.list);
        waitFor(() -> items.getAdapter() != null);
        android.view.View row = laidOut(items).getChildAt(0);
        TextView status = row.findViewById(R.id.txtViewItmStatusNDC);
        assertEquals("Valider", ((TextView) row.findViewById(R.id.altBtnApprove)).getText().toString());
        assertEquals("En attente", status.getText().toString());
        row.findViewById(R.id.altBtnApprove).performClick();
        assertEquals("Validé", status.getText().toString());
    }

    /**
     * Matches by substring of the path over all requests the stub holds, so callers compare counts
     * taken before and after an action.
     */
    private static int count(String path) {
        int n = 0;
        for (hrstub.HrStubServer.Request r : server.received()) if (r.path.contains(path)) n++;
        return n;
    }

    @Test
    public void rejectedResignationIsResubmittedFromItsScreen() throws Exception {
        resign();
        String code = lastCode();
        // The rejection is posted with a comment. The task's employee id is the signed-in user's
        // code, and its stage is s1, as in the manager's approval above.
        post("exitRestService/approvalSubmit", "{\"input\":{\"resignationCode\":\"" + code + "\",\"actionName\":\"Reject\",\"approverCommentsValue\":\"Please stay\"}}");
        LeaveTaskList task = new LeaveTaskList();
        task.employeeId = "E" + nextUser;
        task.resignationCode = code;
        task.stageId = "s1";
        Activity screen = Robolectric.buildActivity(ExitApprovalRejectedActivity.class, new Intent().putExtra("name", task)).setup().get();
        TextView shownCode = screen.findViewById(R.id.resgination_code);
        // The screen has loaded once it shows the resignation code. Resubmitting then sends an
        // approvalFetch request carrying Submit and the new comment, detected by a count rising
        // past its earlier value.
        waitFor(() -> code.contentEquals(shownCode.getText()));
        ((EditText) screen.findViewById(R.id.approverComment)).setText("Still leaving");
        int before = count("exitRestService/approvalFetch");
        screen.findViewById(R.id.resubmit).performClick();
        waitFor(() -> count("exitRestService/approvalFetch") > before);
        JsonObject sent = server.last("exitRestService/approvalFetch").input();
        assertEquals("Submit", sent.get("actionName").getAsString());
        assertEquals("Still leaving", sent.get("approverCommentsValue").getAsString());
    }

    /** Signs the user in, opens My Tasks and taps the row that holds the text; the screen it starts. */
    private static Intent fromMyTasks(String user, String row) {
        homeAfterLogin("demo.hrportal.example", user);
        NewTaskActivity tasks = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.listing);
        until(() -> list.getAdapter() != null && laidOut(list).getChildCount() > 0);
        // Every row whose name text contains the string is tapped, not just the first;
        // getNextStartedActivity returns null when none matched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.username)).getText().toString().contains(row)) {
                list.getChildAt(i).findViewById(R.id.layout).performClick();
            }
        }
        return shadowOf(tasks).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rejectedResignationShowsItsDetailsToTheEmployee() {
        homeAfterLogin("demo.hrportal.example", "hr001");
        resign();
        Activity approval = Robolectric.buildActivity(ExitApprovalActivity.class, fromMyTasks("emp001", "resigned for Divya Singh")).setup().get();
        waitFor(() -> "Engineer".equals(text(approval, R.id.designation)));
        assertEquals("Bilal Singh", text(approval, R.id.L1Manager));
        approval.findViewById(R.id.submit).performClick();
        Activity step2 = Robolectric.buildActivity(ExitApprovalStep2Activity.class, shadowOf(approval).getNextStartedActivity()).setup().get();
        ((EditText) step2.findViewById(R.id.approverComment)).setText("Please stay");
        step2.findViewById(R.id.btnReject).performClick();
        waitFor(step2::isFinishing);

        // Back as the first user, the Rejected task opens ExitApprovalRejectedActivity, which
        // shows the approver's comment and echoes each value resign() entered.
        Activity rejected = Robolectric.buildActivity(ExitApprovalRejectedActivity.class, fromMyTasks("hr001", "Rejected")).setup().get();
        waitFor(() -> "Please stay".equals(text(rejected, R.id.approverComment)));
        assertEquals("Relocation", text(rejected, R.id.leavingReason));
        assertEquals("2026-12-15", text(rejected, R.id.resgination_date));
        assertEquals("2027-02-13", text(rejected, R.id.relieving_date_expected));
        assertEquals("Moving cities", text(rejected, R.id.resigneComment));
    }
}
