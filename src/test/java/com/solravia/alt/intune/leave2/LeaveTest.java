/*
 * Robolectric tests drive the leave screens end to end against the stub HR server from ServerTest:
 * each test builds the apply, days, history, details, approval or task screens, fills their views,
 * and checks both what the screen shows and the JSON the stub recorded. Before each test, signIn
 * drops the cached leave clients and stores a new user id, employee id, token and organisation in
 * PreferenceStore, so one test's leaves are told apart from another's on the shared server.
 * Helpers post straight to the stub's leave routes to set up applied or approved leaves, read the
 * stored leaves back, and drive date pickers and duration sheets as a tap would. Most steps first
 * wait with waitFor for a server answer to land, and lists are measured and laid out by hand so
 * their rows exist as child views.
 */
package com.solravia.alt.intune.leave2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.leave2.manager_flow.NewLeaveApprovalActivity;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import hrstub.LeaveRoutes;

/**
 * The leave jobs, each from its screen against the stub server (one server: the leave client is a
 * process singleton).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends ServerTest {

    /** Each test a new employee of E101 (user 101), whose My Tasks gets the leave to approve. */
    private static int nextUser = 101;
    /**
     * Set in signIn from nextUser. Used as the applying employee's user id, with "E" in front as
     * the employee id, and in the assertions that pick this test's leaves out of the stub's shared
     * store.
     */
    private String userId;

    /** The leave clients (and the attachments' upload client) keep the first base URL for the process; each test class has its own server. */
    static void freshLeaveClient() throws Exception {
        // Both classes are cleared in the same way. getDeclaredField throws NoSuchFieldException
        // if either has no field named "instance", and that fails the test setup.
        for (Class<?> client : new Class<?>[]{app.network.retrofit.LeaveApiClient.class, app.network.retrofit.RetrofitSingleton.class}) {
            java.lang.reflect.Field instance = client.getDeclaredField("instance");
            instance.setAccessible(true);
            // For a static field the receiver passed to set is ignored, so null works here;
            // writing null drops the cached client together with the base URL it was built with.
            instance.set(null, null);
        }
    }

    @Before
    public void signIn() throws Exception {
        // Runs first, before any screen or helper in the test can build a client against an
        // earlier server's URL.
        freshLeaveClient();
        Application app = RuntimeEnvironment.getApplication();
        // Pre-increment: the first id handed out is 102, so user 101 stays free for the manager
        // whose My Tasks approvalFromMyTasks opens.
        userId = String.valueOf(++nextUser);
        PreferenceStore.setUserId(app, userId);
        PreferenceStore.setEmploeeID(app, "E" + userId);
        PreferenceStore.setAuth(app, "token-" + userId);
        // The organisation id and bundle name are the same for every test; only the user, employee
        // id and token change.
        PreferenceStore.setOrganisationId(app, "7");
        PreferenceStore.setBundleName(app, "com.solravia.alt.intune");
        // Called after every preference above has been written.
        ServiceUrls.refreshUrls(app);
    }

    /** A working day (Tuesday) at least two weeks ahead, away from the stub's holidays. */
    private static LocalDate workingDay(int weeksAhead) {
        // TemporalAdjusters.next is strictly after its date, so the result is always a Tuesday 1
        // to 7 days past now plus weeksAhead weeks. For example, if now plus two weeks is itself a
        // Tuesday, the result is the Tuesday one week later.
        LocalDate d = LocalDate.now().plusWeeks(weeksAhead).with(TemporalAdjusters.next(DayOfWeek.TUESDAY));
        while (d.getDayOfMonth() == 1 || (d.getMonthValue() == 12 && d.getDayOfMonth() == 25)) d = d.plusWeeks(1);
        return d;
    }

    private static Activity newLeaveScreen(boolean gotoMyLeaves) {
        // setup() takes the activity through create, start and resume. The intent's flag picks
        // whether the screen opens on the leave history (true) or the new-leave form (false).
        Activity activity = Robolectric.buildActivity(Leave2Activity.class,
                Leave2Activity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), gotoMyLeaves)).setup().get();
        // The leave-type spinner gets an adapter only once its types are bound, so a caller can go
        // straight to setSelection on it.
        waitFor(() -> ((Spinner) activity.findViewById(R.id.spinnerLeaveType)).getAdapter() != null);
        return activity;
    }

    private static void pickDate(View field, LocalDate date) {
        // The click is what opens the picker. The wait then returns the newest dialog once it is a
        // DatePickerDialog.
        field.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue() - 1. For example, 14 March
        // becomes (year, 2, 14).
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button is what hands the date to the field's listener. updateDate
        // alone only moves the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is already true, so this call is there for what waitFor does before it
        // returns, not as a check.
        waitFor(() -> true);
    }

    /** Applies through the server as the app does (for the screens that start from an applied leave). */
    private int applied(int typeId, int reasonId, LocalDate start, LocalDate end, int leaveCount) throws Exception {
        // The same fields as the app's submit, without comment, attachment or duration list. Tests
        // pass leaveCount in the weightage units the other asserts show (800 for one full day).
        JsonObject in = new JsonObject();
        in.addProperty("userId", userId);
        in.addProperty("employeeId", "E" + userId);
        in.addProperty("leaveTypeId", typeId);
        in.addProperty("leaveReasonId", reasonId);
        in.addProperty("startDate", start.toString());
        in.addProperty("endDate", end.toString());
        in.addProperty("leaveCount", leaveCount);
        // post asserts a 200 answer, so a refused application fails here rather than returning a
        // wrong id.
        post("submit", in);
        // Takes the last stored leave's id, which relies on the stub adding each accepted leave at
        // the end of its list.
        return stored().get(stored().size() - 1).get("leaveId").getAsInt();
    }

    private static void post(String route, JsonObject in) throws Exception {
        // server.url() is joined straight onto "api/worklife/leave/", so it has to end with a
        // slash. route is the last path segment, such as "submit" or "approve".
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/worklife/leave/" + route).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        // Writing the body through getOutputStream needs setDoOutput(true) from above.
        // try-with-resources closes the stream before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(in.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the exchange and reads the status. Any status but 200 fails
        // the calling test.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** The leaves the stub server keeps. */
    private static java.util.List<JsonObject> stored() {
        // LeaveRoutes.LEAVES is the key the stub keeps its leaves under, and ArrayList::new is the
        // supplier passed along with it.
        return server.data(LeaveRoutes.LEAVES, java.util.ArrayList::new);
    }

    /**
     * Linear scan of the stub's leaves. Returns the first match's status string, or null when no
     * leave has that id.
     */
    private static String status(int leaveId) {
        for (JsonObject leave : stored()) {
            if (leave.get("leaveId").getAsInt() == leaveId) return leave.get("status").getAsString();
        }
        return null;
    }

    @Test
    public void applyForLeave_daysPickedGoToTheServerAndTheLeaveShowsInHistory() throws Exception {
        // false opens the new-leave form rather than the history.
        Activity form = newLeaveScreen(false);
        ((Spinner) form.findViewById(R.id.spinnerLeaveType)).setSelection(1);
        // The reason spinner is filled only after a type is chosen, so the wait sits between the
        // two selections. Position 0 is not a choice; see the missing-type test below.
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinnerLeaveReason)).getAdapter() != null);
        ((Spinner) form.findViewById(R.id.spinnerLeaveReason)).setSelection(1);
        waitFor(() -> true);
        // A Tuesday; with the end date one day later, the leave covers Tuesday and Wednesday.
        LocalDate start = workingDay(2);
        pickDate(form.findViewById(R.id.etStartDate), start);
        // Picking the start date makes the form fill in the end date on its own. The test waits
        // for that before picking its own end, so the automatic fill cannot overwrite it.
        waitFor(() -> ((EditText) form.findViewById(R.id.etEndDate)).getText().length() > 0);
        pickDate(form.findViewById(R.id.etEndDate), start.plusDays(1));
        // Waits for the duration-details request carrying the new end date. The form must have
        // checked the range the test picked before Next is pressed.
        waitFor(() -> server.last("duration-details") != null
                && server.last("duration-details").input().get("endDate").getAsString().equals(start.plusDays(1).toString()));
        ((EditText) form.findViewById(R.id.etComment)).setText("Family visit");
        // A real empty temp file, so the form has a path and a file name to show.
        java.io.File doc = java.io.File.createTempFile("invite", ".pdf");
        // Hands the picker's result to the new-leave fragment directly, as the document picker
        // would after a pick, using request code 234 and the SELECTED_DOCS list of paths.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager().getFragments()) {
            // What the document picker hands back.
            if (f instanceof NewLeavesFragment) f.onActivityResult(234, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("SELECTED_DOCS", new java.util.ArrayList<>(java.util.List.of(doc.getPath()))));
        }
        // The form shows the file's name (not its full path) once the attachment is taken.
        waitFor(() -> doc.getName().equals(((TextView) form.findViewById(R.id.tvUploadFileName)).getText().toString()));
        // Next hands the form's choices to the days screen. The test reads that intent and builds
        // the screen itself, since Robolectric does not start it.
        form.findViewById(R.id.btnNext).performClick();

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LeaveDurationItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity days = Robolectric.buildActivity(LeaveDurationItemDetailsActivity.class, next).setup().get();
        RecyclerView list = days.findViewById(R.id.rvLeaveDuration);
        // Two rows, one each for Tuesday and Wednesday.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        days.findViewById(R.id.tvSubmit).performClick();
        // The toast is the sign that the submit round trip has finished, so server.last("submit")
        // below is this submit.
        waitFor(() -> "Leave applied successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject sent = server.last("submit").input();
        assertEquals(1, sent.get("leaveTypeId").getAsInt());
        assertEquals(start.toString(), sent.get("startDate").getAsString());
        // Two full days at 800 each give 1600.
        assertEquals(1600, sent.get("leaveCount").getAsInt());
        assertEquals("Family visit", sent.get("comment").getAsString());
        // Only the tail is checked: the path the server gets ends with the file name, whatever
        // folder comes before it.
        assertTrue(sent.get("attachmentPath").getAsString().endsWith("/" + doc.getName()));

        // After a successful submit the days screen starts the history screen. That intent is
        // replayed here to open it.
        Intent myLeaves = shadowOf(days).getNextStartedActivity();
        Activity history = Robolectric.buildActivity(Leave2Activity.class, myLeaves).setup().get();
        RecyclerView rows = history.findViewById(R.id.rvLeaveHistory);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Until a RecyclerView is measured and laid out it has no child views, and getChildAt(0)
        // would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        TextView state = rows.getChildAt(0).findViewById(R.id.tvLeaveStatus);
        assertEquals("Pending", state.getText().toString());
    }

    @Test
    public void applyForLeave_afterSigningInTheDrawersLeaveSendsTheDashboardsEmployeeId() {
        // Signs in through the real login and home screens instead of the ids signIn stored.
        Activity home = ServerTest.homeAfterLogin("demo.hrportal.example", "emp001");
        // The drawer must hold all 16 entries and the new leave flow must be configured. Only then
        // is child 1 the Leave entry that opens Leave2Activity.
        waitFor(() -> PreferenceStore.isNewLeaveFlowConfigured(home) && ServerTest.laidOut(home.findViewById(R.id.left_drawer_items)).getChildCount() == 16);
        ServerTest.laidOut(home.findViewById(R.id.left_drawer_items)).getChildAt(1).performClick(); // Leave
        Activity form = Robolectric.buildActivity(Leave2Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinnerLeaveType)).getAdapter() != null);
        ((Spinner) form.findViewById(R.id.spinnerLeaveType)).setSelection(1);
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinnerLeaveReason)).getAdapter() != null);
        ((Spinner) form.findViewById(R.id.spinnerLeaveReason)).setSelection(1);
        pickDate(form.findViewById(R.id.etStartDate), workingDay(10));
        // Start and end are the same day, giving the single row waited for below.
        pickDate(form.findViewById(R.id.etEndDate), workingDay(10));
        form.findViewById(R.id.btnNext).performClick();

        Activity days = Robolectric.buildActivity(LeaveDurationItemDetailsActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> ((RecyclerView) days.findViewById(R.id.rvLeaveDuration)).getAdapter().getItemCount() == 1);
        days.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "Leave applied successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The submit carries the dashboard's employee id E101, not the E-prefixed id signIn stored
        // for this test's user.
        assertEquals("E101", server.last("submit").input().get("employeeId").getAsString());
    }

    @Test
    public void applyForLeave_aMissingLeaveTypeOrReasonIsCaughtOnTheForm() {
        Activity form = newLeaveScreen(false);
        // Nothing chosen yet, so validation stops at the leave type.
        form.findViewById(R.id.btnNext).performClick();
        assertEquals("Please Select Leave Type", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.spinnerLeaveType)).setSelection(1);
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinnerLeaveReason)).getAdapter() != null);
        // The type is now set but the reason is still unchosen, so the next check in order fires.
        form.findViewById(R.id.btnNext).performClick();
        assertEquals("Please Select Leave Reason", ShadowToast.getTextOfLatestToast());
        // Neither failed Next started the days screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An unspecified measure lets the list size itself. The fixed layout box gives room for up
        // to 2000 pixels of rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Taps a day's duration and picks a type in the sheet that opens (Full Day, First Half, Second Half, Hourly). */
    private static void pickDuration(Activity days, int day, int type) {
        // Tapping a day's duration field opens the type sheet as a fragment tagged
        // "LeaveDurationType".
        laidOut(days.findViewById(R.id.rvLeaveDuration)).getChildAt(day).findViewById(R.id.tvLeaveDuration).performClick();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) days).getSupportFragmentManager();
        // Waits for the view as well as the fragment. A fragment that is added but not yet created
        // has no view to find rows in.
        waitFor(() -> fm.findFragmentByTag("LeaveDurationType") != null && fm.findFragmentByTag("LeaveDurationType").getView() != null);
        // type is a row index in the sheet's list, in the order the javadoc gives: 0 Full Day, 1
        // First Half, 2 Second Half, 3 Hourly.
        laidOut(fm.findFragmentByTag("LeaveDurationType").requireView().findViewById(R.id.rvDuration)).getChildAt(type).performClick();
        // The sheet removes itself after a pick. Waiting for that keeps the next pickDuration from
        // finding the old sheet.
        waitFor(() -> fm.findFragmentByTag("LeaveDurationType") == null);
    }

    @Test
    public void applyForLeave_aCompOffTakenAsAHalfDayAndTwoHoursReachesTheServerAsPicked() {
        Activity form = newLeaveScreen(false);
        ((Spinner) form.findViewById(R.id.spinnerLeaveType)).setSelection(4);
        waitFor(() -> form.findViewById(R.id.layoutCompOffDate).getVisibility() == View.VISIBLE);
        ((Spinner) form.findViewById(R.id.spinnerCompOffDate)).setSelection(1);
        LocalDate start = workingDay(8);
        pickDate(form.findViewById(R.id.etStartDate), start);
        // The start date's own duration answer fills the end date; a late one would undo the end picked.
        waitFor(() -> ((EditText) form.findViewById(R.id.etEndDate)).getText().length() > 0);
        pickDate(form.findViewById(R.id.etEndDate), start.plusDays(1));
        form.findViewById(R.id.btnNext).performClick();

        Activity days = Robolectric.buildActivity(LeaveDurationItemDetailsActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView list = days.findViewById(R.id.rvLeaveDuration);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Day 0 becomes First Half and day 1 Hourly; those are indexes 1 and 3 in the sheet.
        pickDuration(days, 0, 1);
        pickDuration(days, 1, 3);
        // An Hourly day shows its own list of time ranges. The outer list is laid out again so the
        // second day's row and its time list exist.
        RecyclerView times = laidOut(list).getChildAt(1).findViewById(R.id.rvDurationTime);
        // Tapping the first range's end time opens a TimePickerDialog, and the test then takes it
        // from ShadowDialog.
        times.getChildAt(0).findViewById(R.id.tvEndTime).performClick();
        android.app.TimePickerDialog clock = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 11:00 on a 24-hour reading, which comes back below as the "11:00" end time.
        clock.updateTime(11, 0);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        days.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "Leave applied successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject sent = server.last("submit").input();
        assertEquals(LeaveRoutes.COMP_OFF_LAPSE_ID, sent.get("selectedCompOff").getAsInt());
        // The half day's 400 plus the hourly 200 make 600, the total leaveCount sent.
        assertEquals(600, sent.get("leaveCount").getAsInt());
        JsonObject half = sent.getAsJsonArray("durationTOList").get(0).getAsJsonObject();
        JsonObject hours = sent.getAsJsonArray("durationTOList").get(1).getAsJsonObject();
        // Type name and weightage are joined in one string, so a single assertion checks both.
        assertEquals("First Half 400", half.get("durationSysType").getAsString() + " " + half.get("durationWeightage").getAsInt());
        assertEquals("Hourly 200", hours.get("durationSysType").getAsString() + " " + hours.get("durationWeightage").getAsInt());
        assertEquals("11:00", hours.getAsJsonArray("timeToList").get(0).getAsJsonObject().get("endTime").getAsString());
    }

    /** A comp-off taken down to its last half hour, on a German phone (decimal comma). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "de")
    public void applyForLeave_aCompOffWithHalfAnHourLeftShowsWhatIsLeft() throws Exception {
        // Builds the same body as applied, plus the comp-off id, and posts it straight to the stub
        // so most of that comp-off is already used up. applied is not used because it has no field
        // for the comp-off.
        JsonObject in = new JsonObject();
        in.addProperty("userId", userId);
        in.addProperty("employeeId", "E" + userId);
        in.addProperty("leaveTypeId", 4);
        in.addProperty("selectedCompOff", LeaveRoutes.COMP_OFF_LAPSE_ID);
        in.addProperty("startDate", workingDay(11).toString());
        in.addProperty("endDate", workingDay(11).toString());
        // 730 is the count taken from the comp-off before the form is opened.
        in.addProperty("leaveCount", 730);
        post("submit", in);
        Activity form = newLeaveScreen(false);
        ((Spinner) form.findViewById(R.id.spinnerLeaveType)).setSelection(4);
        waitFor(() -> form.findViewById(R.id.layoutCompOffDate).getVisibility() == View.VISIBLE);
        Spinner dates = form.findViewById(R.id.spinnerCompOffDate);
        dates.setSelection(1);
        // A Spinner creates its selected view only when laid out, so it is measured and laid out
        // before getSelectedView is read.
        dates.measure(0, 0);
        dates.layout(0, 0, 1000, 200);
        String shown = ((TextView) dates.getSelectedView().findViewById(R.id.tvLabel)).getText().toString();
        // The expected suffix is written with a decimal point. The shown text is the assertion
        // message, so a failure prints what the spinner actually showed.
        assertTrue(shown, shown.endsWith("(0.06 d)"));
    }

    /** Picks the adoption leave type and fills the sheet that opens, all but the birth certificate. */
    private static View adoptionSheet(Activity form, LocalDate start, LocalDate adopted) {
        ((Spinner) form.findViewById(R.id.spinnerLeaveType)).setSelection(5);
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager();
        // As in pickDuration, waits for the sheet's view and not just the fragment.
        waitFor(() -> fm.findFragmentByTag("AdoptionLeaveBottomSheet") != null && fm.findFragmentByTag("AdoptionLeaveBottomSheet").getView() != null);
        // The fields are set as text in fmt's "dd MMM, yyyy" form, not through the pickers. The
        // child's birth is four months before adoption, formal adoption is three days after it,
        // and the leave runs from start to the next day.
        View sheet = fm.findFragmentByTag("AdoptionLeaveBottomSheet").requireView();
        ((EditText) sheet.findViewById(R.id.etAdoptedChildBirth)).setText(fmt(adopted.minusMonths(4)));
        ((EditText) sheet.findViewById(R.id.etDateOfAdoption)).setText(fmt(adopted));
        ((EditText) sheet.findViewById(R.id.etFormalDateOfAdoption)).setText(fmt(adopted.plusDays(3)));
        ((EditText) sheet.findViewById(R.id.etStartDate)).setText(fmt(start));
        ((EditText) sheet.findViewById(R.id.etEndDate)).setText(fmt(start.plusDays(1)));
        return sheet;
    }

    @Test
    public void applyForLeave_theAdoptionSheetsDetailsGoToTheServer() {
        Activity form = newLeaveScreen(false);
        LocalDate start = workingDay(9), adopted = LocalDate.now().minusDays(10);
        View sheet = adoptionSheet(form, start, adopted);
        // The birth certificate is still empty, so Save is refused with a toast.
        sheet.findViewById(R.id.btnAdoptionSave).performClick();
        assertEquals("Please select Birth Certificate Number", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.etBirthCertificate)).setText("BC-2291");
        sheet.findViewById(R.id.btnAdoptionSave).performClick();
        // The condition is already true; the call is kept for what waitFor does before it returns.
        waitFor(() -> true);
        // Saving the sheet copies its start date onto the form's own start field.
        assertEquals(fmt(start), ((EditText) form.findViewById(R.id.etStartDate)).getText().toString());
        form.findViewById(R.id.btnNext).performClick();

        Activity days = Robolectric.buildActivity(LeaveDurationItemDetailsActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView list = days.findViewById(R.id.rvLeaveDuration);
        // Start and the next day give two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        days.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "Leave applied successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.last("submit").input();
        // The date was entered as "dd MMM, yyyy" text but goes to the server in ISO form, which is
        // what LocalDate.toString gives.
        assertEquals(adopted.toString(), sent.get("dateOfAdoption").getAsString());
        assertEquals("BC-2291", sent.get("birthCertificateNumber").getAsString());
        // Two full days, 1600, as in the first test.
        assertEquals(1600, sent.get("leaveCount").getAsInt());
    }

    @Test
    public void applyForLeave_anEndDatePickedAfterTheAdoptionSheetRunsFromItsStartDate() {
        Activity form = newLeaveScreen(false);
        LocalDate start = workingDay(9);
        View sheet = adoptionSheet(form, start, LocalDate.now().minusDays(10));
        ((EditText) sheet.findViewById(R.id.etBirthCertificate)).setText("BC-2291");
        sheet.findViewById(R.id.btnAdoptionSave).performClick();
        // Only the end date is picked on the form itself, two days after the sheet's start.
        pickDate(form.findViewById(R.id.etEndDate), start.plusDays(2));
        waitFor(() -> server.last("duration-details") != null
                && server.last("duration-details").input().get("endDate").getAsString().equals(start.plusDays(2).toString()));
        // The duration request pairs the new end date with the sheet's start date, not with an
        // empty or older start.
        assertEquals(start.toString(), server.last("duration-details").input().get("startDate").getAsString());
    }

    @Test
    public void applyForLeave_theServerRefusesMoreThanTheBalance() {
        // Sick leave has 6 days; two weeks of working days are 10.
        LocalDate start = workingDay(3).with(DayOfWeek.MONDAY);
        // Monday through Friday of the following week: start plus 11 days spans 12 calendar days,
        // weekend included.
        Intent intent = sickLeaveDays(start, start.plusDays(11));
        Activity days = Robolectric.buildActivity(LeaveDurationItemDetailsActivity.class, intent).setup().get();
        RecyclerView list = days.findViewById(R.id.rvLeaveDuration);
        // One row per calendar day, so 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        days.findViewById(R.id.tvSubmit).performClick();
        // The refusal toast is matched by its start only, since the rest of its text is not fixed
        // here.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Insufficient leave balance"));
        // No leave of this user was stored, so the refused submit left nothing on the server.
        assertTrue(stored().stream().noneMatch(l -> l.get("userId").getAsString().equals(userId)));
    }

    @Test
    public void applyForLeave_aHalfDaySentAgainAfterARefusalKeepsItsWeightage() throws Exception {
        LocalDate day = workingDay(6);
        // A full day is applied first for the same date, so any later submit for that day is
        // refused as already applied.
        applied(1, 11, day, day, 800);
        Intent intent = sickLeaveDays(day, day);
        Activity days = Robolectric.buildActivity(LeaveDurationItemDetailsActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) days.findViewById(R.id.rvLeaveDuration)).getAdapter().getItemCount() == 1);
        // Changes the only day to First Half before submitting.
        pickDuration(days, 0, 1);
        for (int i = 0; i < 2; i++) {
            // Clearing the toasts makes the second round wait for a new refusal toast, rather than
            // passing at once on the first one.
            ShadowToast.reset();
            days.findViewById(R.id.tvSubmit).performClick();
            waitFor(() -> "Leave is already applied for these dates".equals(ShadowToast.getTextOfLatestToast()));
        }
        // After two refusals the last submit still carries the half day's 400, not a full day's
        // count.
        assertEquals(400, server.last("submit").input().get("leaveCount").getAsInt());
    }

    @Test
    public void applyForLeave_aDayWithAnEmptyTimeListStillShows() {
        LocalDate day = workingDay(9);
        Intent intent = sickLeaveDays(day, day);
        LeaveDurationItemDetailsActivity days = Robolectric.buildActivity(LeaveDurationItemDetailsActivity.class, intent).setup().get();
        // Feeds the screen a reply built by hand, with one day whose timeToList is empty and no
        // duration types. It goes straight to showLeaveDurationDetails rather than through the
        // server.
        days.showLeaveDurationDetails(new com.google.gson.Gson().fromJson(
                "{\"durationTOList\":[{\"dateString\":\"" + day + "\",\"shiftName\":\"Weekly Off\",\"timeToList\":[]}],\"durationTypeList\":[]}",
                com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData.class));
        // The day still gets its row despite the empty time list.
        assertEquals(1, ((RecyclerView) days.findViewById(R.id.rvLeaveDuration)).getAdapter().getItemCount());
    }

    @Test
    public void leaveDurationList_showsTheDaysTheServerReturns() {
        LocalDate start = workingDay(7);
        // The list screen takes its dates as "dd MMM, yyyy" strings in these extras. The group
        // policy map is required even when it has no content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveDurationListActivity.class)
                .putExtra("param_start_date_value", fmt(start)).putExtra("param_end_date_value", fmt(start.plusDays(2)))
                .putExtra("param_leave_type_id", 1)
                .putExtra("param_group_policy_map", noGroupPolicy());
        RecyclerView days = Robolectric.buildActivity(LeaveDurationListActivity.class, intent).setup().get().findViewById(R.id.rvLeaveDuration);
        // Tuesday through Thursday: three rows.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 3);
    }

    /** The sick-leave days screen for these dates, as the apply screen opens it for this user. */
    private Intent sickLeaveDays(LocalDate start, LocalDate end) {
        // The arguments are positional. The dates go through fmt and the employee id is this
        // test's E-prefixed user id, so the stub checks balance and overlap against this user's
        // leaves.
        return LeaveDurationItemDetailsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), noGroupPolicy(),
                fmt(start), fmt(end), "E" + userId, 2, "SL", 21, "Fever", 1002, 4800,
                "", "", "", "", "", "", 0, false, true, "", "", "", "", "", "");
    }

    private static com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap noGroupPolicy() {
        // Gson builds the object from an empty JSON object, so every field keeps its default.
        return new com.google.gson.Gson().fromJson("{}", com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap.class);
    }

    private static String fmt(LocalDate d) {
        // Locale.US keeps the month abbreviation in English whatever the device locale is,
        // including the German-qualified test. For example, 14 March 2025 becomes "14 Mar, 2025".
        return d.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM, yyyy", java.util.Locale.US));
    }

    @Test
    public void leaveBalance_showsWhatIsLeftAfterAnAppliedLeave() throws Exception {
        // Three days, Tuesday to Thursday, at 800 each, hence 2400.
        applied(1, 11, workingDay(4), workingDay(4).plusDays(2), 2400);
        // true opens the screen on My Leaves, where the balance list is also shown.
        Activity activity = newLeaveScreen(true);
        RecyclerView balances = activity.findViewById(R.id.rvLeaveBalance);
        // Five balance rows, one per leave type the stub reports.
        waitFor(() -> balances.getAdapter() != null && balances.getAdapter().getItemCount() == 5);
        balances.measure(0, 0);
        balances.layout(0, 0, 1000, 2000);
        // These are the labels expected after the three days applied above; the first two rows are
        // checked.
        assertEquals("Casual Leave (9d)", ((TextView) balances.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());
        assertEquals("Sick Leave (6d)", ((TextView) balances.getChildAt(1).findViewById(R.id.tvLabel)).getText().toString());
    }

    @Test
    public void leaveHistory_withdrawingAPendingLeaveChangesItOnTheServer() throws Exception {
        // A one-day leave left pending, since nothing approves it.
        int leaveId = applied(1, 12, workingDay(5), workingDay(5), 800);
        Activity activity = newLeaveScreen(true);
        RecyclerView rows = activity.findViewById(R.id.rvLeaveHistory);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Tapping a history row starts the details screen, LeaveRevertActivity, whose intent is
        // replayed below.
        rows.getChildAt(0).performClick();

        Activity details = Robolectric.buildActivity(LeaveRevertActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Button withdraw = details.findViewById(R.id.btnRevert);
        // The button's text is set only once the details arrive. An empty text means the details
        // are not back yet.
        waitFor(() -> withdraw.getText().length() > 0);
        // A pending leave offers Withdraw. Compare the approved leave below, which offers Cancel
        // Leave.
        assertEquals("Withdraw", withdraw.getText().toString());
        withdraw.performClick();
        waitFor(() -> "Leave withdrawn successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Withdrawn", status(leaveId));
    }

    @Test
    public void leaveHistory_cancellingAnApprovedLeaveSendsItToTheManager() throws Exception {
        // Applied and then approved on the stub directly, so the history opens on an approved
        // leave.
        int leaveId = applied(1, 11, workingDay(10), workingDay(10), 800);
        JsonObject approval = new JsonObject();
        approval.addProperty("leaveId", leaveId);
        approval.addProperty("managerComment", "Fine");
        post("approve", approval);
        Activity activity = newLeaveScreen(true);
        RecyclerView rows = activity.findViewById(R.id.rvLeaveHistory);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).performClick();

        Activity details = Robolectric.buildActivity(LeaveRevertActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Button cancel = details.findViewById(R.id.btnRevert);
        waitFor(() -> cancel.getText().length() > 0);
        // For an approved leave the same button reads "Cancel Leave" and sends the cancellation
        // for the manager's approval instead of withdrawing at once.
        assertEquals("Cancel Leave", cancel.getText().toString());
        ((EditText) details.findViewById(R.id.etComment)).setText("Trip called off");
        cancel.performClick();
        waitFor(() -> "Leave cancellation sent for approval".equals(ShadowToast.getTextOfLatestToast()));
        // The leave waits for the manager as Cancellation Pending rather than becoming Withdrawn.
        assertEquals("Cancellation Pending", status(leaveId));
        // The comment typed on the details screen reaches the withdraw-revert route as
        // withdrawComment.
        assertEquals("Trip called off", server.last("withdraw-revert").input().get("withdrawComment").getAsString());
    }

    @Test
    public void leaveDetails_aRevertFlagOfThreeItemsHidesTheButton() {
        // The arguments are positional and only open the screen. The details it shows come from
        // the hand-built reply below, not from the server.
        Intent intent = LeaveRevertActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, "Pending", 1, "Aproval",
                noGroupPolicy(), true, false);
        LeaveRevertActivity details = Robolectric.buildActivity(LeaveRevertActivity.class, intent).setup().get();
        // Calls the details callback directly with a securityMap whose revertbtn list has three
        // entries.
        details.onFetchLeaveHistoryDetailsData(new com.google.gson.Gson().fromJson(
                "{\"leaveTaskDetail\":{\"leaveListingTO\":{\"leaveId\":1}},\"securityMap\":{\"revertbtn\":[\"true\",\"false\",\"true\"]}}",
                com.solravia.alt.intune.leave2.response.leave_history_details_response.HistoryDetailsOutputData.class));
        // With a three-entry revert flag the button is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.btnRevert).getVisibility());
    }

    private Activity approvalScreen(int leaveId) {
        // Builds the task the approval screen takes in its "name" extra by hand, instead of
        // reading it from My Tasks. instanceID carries the leave id as a string.
        LeaveTaskList task = new LeaveTaskList();
        task.instanceID = String.valueOf(leaveId);
        task.stageId = "1";
        // "Aproval" is passed exactly as spelled. approvalFromMyTasks reads it from the server's
        // task list instead.
        task.workFlowStageType = "Aproval";
        task.employeeName = "Asha Rao";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLeaveApprovalActivity.class).putExtra("name", task);
        Activity activity = Robolectric.buildActivity(NewLeaveApprovalActivity.class, intent).setup().get();
        // The main approve button becomes visible only once the approval screen has loaded the
        // leave.
        waitFor(() -> activity.findViewById(R.id.btnApproveMain).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The manager's My Tasks: the applied leave's row opens its approval screen. */
    private Activity approvalFromMyTasks(int leaveId) {
        // Marks the new leave flow as configured and switches the signed-in user to 101, the
        // manager whose tasks hold the leaves these tests apply. Callers that need the employee
        // again set the user back afterwards.
        PreferenceStore.setNewLeaveFlowConfigured(RuntimeEnvironment.getApplication(), true);
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "101");
        Activity tasks = Robolectric.buildActivity(com.solravia.alt.intune.home.NewTaskActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.listing);
        // At least one task row must be bound before the rows are scanned.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Intent intent = null;
        // Laid out first so the rows exist as child views. The loop stops at the first row whose
        // tap opens this leave's approval.
        for (int i = 0; i < laidOut(list).getChildCount() && intent == null; i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.username)).getText().toString();
            // Skips tasks that are not leave approvals.
            if (!text.contains("Leave Approval for")) continue;
            shadowOf(android.os.Looper.getMainLooper()).idle(); // a row takes one tap at a time
            // Each tap starts the approval screen for that row's task. The intent is then checked
            // against the wanted leave id.
            list.getChildAt(i).findViewById(R.id.layout).performClick();
            intent = shadowOf(tasks).getNextStartedActivity();
            // Another leave's approval (from an earlier test of the same manager) is set aside,
            // and the scan goes on.
            if (!String.valueOf(leaveId).equals(((LeaveTaskList) intent.getParcelableExtra("name")).instanceID)) intent = null;
        }
        // Fails here if no row in the list opened this leave.
        assertNotNull(intent);
        Activity activity = Robolectric.buildActivity(NewLeaveApprovalActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.btnApproveMain).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void managerApproval_approvesWithACommentAndTheHistoryShowsIt() throws Exception {
        int leaveId = applied(1, 11, workingDay(6), workingDay(6), 800);
        Activity approval = approvalFromMyTasks(leaveId);
        // The leave type is shown by its short code.
        assertEquals("CL", ((TextView) approval.findViewById(R.id.tvLeaveTypeApproverValue)).getText().toString());

        approval.findViewById(R.id.btnApprove).performClick();
        // An approval without a manager comment is stopped on the screen, and nothing reaches the
        // stub's approve route.
        assertEquals("Please enter Manager Comments", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("approve"));

        ((EditText) approval.findViewById(R.id.etManagerComment)).setText("Enjoy");
        approval.findViewById(R.id.btnApprove).performClick();
        waitFor(() -> "Leave approved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Approved", status(leaveId));
        // Once approved, the leave's task is gone from the stub's home task list.
        assertTrue(!server.data("home.tasks", com.google.gson.JsonArray::new).toString().contains("Leave-" + leaveId));

        // Back to this test's employee, so the history below lists this user's leave.
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), userId);
        Activity history = newLeaveScreen(true);
        RecyclerView rows = history.findViewById(R.id.rvLeaveHistory);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("Approved", ((TextView) rows.getChildAt(0).findViewById(R.id.tvLeaveStatus)).getText().toString());
    }

    @Test
    public void managerApproval_rejectGivesTheLeaveBackToBeSentAgain() throws Exception {
        // Type 2 with reason 21, unlike the type 1 used in the other manager test.
        int leaveId = applied(2, 21, workingDay(7), workingDay(7), 800);
        Activity approval = approvalScreen(leaveId);
        ((EditText) approval.findViewById(R.id.etManagerComment)).setText("Team offsite that day");
        approval.findViewById(R.id.btnReject).performClick();
        waitFor(() -> "Leave rejected successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The stub records the rejection.
        assertEquals("Rejected", status(leaveId));

        // The employee's task for the rejected leave: sent for approval again.
        Activity rejected = approvalScreen(leaveId);
        ((EditText) rejected.findViewById(R.id.etManagerComment)).setText("Please reconsider");
        // On the rejected task the submit button sends the leave again, and the stub moves it back
        // to Pending.
        rejected.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Leave submitted again for approval".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Pending", status(leaveId));
    }

    @Test
    public void holidays_theCompanysHolidaysShowOnTheNewLeaveScreen() {
        Activity form = newLeaveScreen(false);
        RecyclerView holidays = form.findViewById(R.id.rvHoliday);
        // Only the adapter's presence is waited for; the count is read once it is set.
        waitFor(() -> holidays.getAdapter() != null);
        // Three holidays, the ones the stub reports.
        assertEquals(3, holidays.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvHolidayCalLbl).getVisibility());
        // Confirms the list was filled from the holidays route.
        assertNotNull(server.last("holidays"));
    }
}
