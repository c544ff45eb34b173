/*
 * Robolectric tests that drive the timesheet screens against the test server and then check what
 * those screens sent, read back from the server's recorded requests. The methods run in name order
 * and share the static sheetId. a_ creates a week, adds one task, submits it and records the sheet
 * id; b_ expects that week listed as Pending; c_ opens it at the approval stage with the id from
 * a_. The two d_ tests copy a week and work on the copy. choose, submit, editFirstTask and
 * openTask hold the steps several tests repeat.
 */
package com.solravia.alt.intune.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.TimesheetFragment;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** A week filled and submitted, the weeks list showing it, and the manager approving it (in this order). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TimesheetTest extends ServerTest {

    /**
     * Set in a_createFillAndSubmitWeek from its saveTask request and read by
     * c_managerApprovesWeek. It is static because JUnit builds a new test instance for each
     * method, and it stays null if a_ has not reached that line.
     */
    private static String sheetId;

    @Before
    public void signIn() {
        // Runs before every test, so each one starts signed in as the same user.
        signInAs("u1", "E100");
    }

    /**
     * Selects a spinner position and returns only once the spinner reports that position and the
     * main looper has run for 200 ms, so work queued by the pick gets its turn before the next
     * step.
     */
    private static void choose(Spinner spinner, int position) {
        // getSelectedView is null until the spinner has laid out its selected item, so the
        // selection is made only after that.
        until(() -> spinner.getSelectedView() != null);
        // setSelection(int) under Robolectric also calls the listener itself, on top of the framework's own
        // call: the pick would send its request twice, and the late answer would undo the next pick
        spinner.setSelection(position, false);
        // The position is read back to confirm that the pick held before moving on.
        until(() -> spinner.getSelectedView() != null && spinner.getSelectedItemPosition() == position);
        // idleFor runs every main-looper message due within the next 200 ms of virtual time,
        // including delayed ones, not only those due now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /**
     * Presses submit, waits until a showing MessageDialog is the latest dialog, presses its OK
     * button and waits for the sheet to finish; callers read the submit request only after this
     * returns.
     */
    private static void submit(CreateNewTimesheetActivity sheet) {
        sheet.findViewById(R.id.timesheet_submit).performClick();
        // Checking isShowing as well as the type skips a MessageDialog from an earlier step that
        // has already been dismissed.
        until(() -> ShadowDialog.getLatestDialog() instanceof com.solravia.alt.intune.commonui.MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(sheet::isFinishing);
    }

    @Test
    public void a_createFillAndSubmitWeek() {
        ActivityController<CreateNewTimesheetActivity> sheet = Robolectric.buildActivity(CreateNewTimesheetActivity.class,
                new Intent().putExtra("id", "")).setup();
        RecyclerView tasks = sheet.get().findViewById(R.id.taskList);
        until(() -> tasks.getChildCount() > 0);
        tasks.getChildAt(0).findViewById(R.id.add).performClick();
        // Robolectric records the intent the add button starts instead of launching it, so the
        // test builds TimeSheetTaskActivity itself from that recorded intent.
        Intent addTask = shadowOf(sheet.get()).getNextStartedActivity();

        TimeSheetTaskActivity task = Robolectric.buildActivity(TimeSheetTaskActivity.class, addTask).setup().get();
        Spinner project = task.findViewById(R.id.category), group = task.findViewById(R.id.grouplist), work = task.findViewById(R.id.tasklist);
        // More than one item is needed because the test picks position 1.
        until(() -> project.getAdapter() != null && project.getAdapter().getCount() > 1);
        choose(project, 1);
        // Waits for a recorded changeTaskTimesheet request and for the group list to have a
        // position 1 before picking from it.
        until(() -> server.last("changeTaskTimesheet") != null && group.getAdapter().getCount() > 1);
        // the group's tasks come as a new list for the task picker: a pick made before it lands is lost
        android.widget.SpinnerAdapter projectTasks = work.getAdapter();
        choose(group, 1);
        // The adapters are compared by identity, which tells the new task list apart from
        // projectTasks; the old adapter with enough items would otherwise pass too early.
        until(() -> work.getAdapter() != projectTasks && work.isEnabled() && work.getAdapter().getCount() > 1);
        choose(work, 1);
        ((EditText) task.findViewById(R.id.comment)).setText("Release notes");

        // 24:30 on one day is more than a day holds: the server refuses it and the screen stays
        choose(task.findViewById(R.id.hours), 24);
        choose(task.findViewById(R.id.mins), 30);
        task.findViewById(R.id.submit_task).performClick();
        // The toast must match this text exactly; calling equals on the literal also copes with a
        // null toast before any toast is shown.
        until(() -> "Hours for the day cannot exceed 24:00".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(task.isFinishing());

        // The same task activity is reused after the refusal, so changing hours and minutes alone
        // must let the save go through.
        choose(task.findViewById(R.id.hours), 7);
        choose(task.findViewById(R.id.mins), 0);
        task.findViewById(R.id.submit_task).performClick();
        until(task::isFinishing);
        // The sheet id is taken from the saveTask request and kept in sheetId for
        // c_managerApprovesWeek.
        sheetId = server.last("saveTask").input().get("employeeTimeSheetId").getAsString();
        assertEquals("31", server.last("saveTask").input().getAsJsonObject("employeeTaskPanelTO").get("newTaskId").getAsString());
        // the group picked (Development) is the task's group
        assertEquals("21", server.last("saveTask").input().getAsJsonObject("employeeTaskPanelTO").get("selectedTaskGroupID").getAsString());

        // The task activity was built apart from the sheet, so no result comes back to it; pausing
        // and resuming the sheet is the only cue the test gives it before waiting on the time
        // label.
        sheet.pause().resume();
        TextView time = sheet.get().findViewById(R.id.time);
        until(() -> time.getText().toString().startsWith("7:00/8"));
        submit(sheet.get());
        // The submitted id must equal the id the task was saved under, which ties the submit to
        // the same week.
        assertEquals(sheetId, server.last("timesheet/submit").input().get("employeeTimeSheetId").getAsString());
    }

    /**
     * Opens a fresh weeks list on each call and returns the status text of its first row, so the
     * callers' checks assume the week under test is listed first.
     */
    private static String weekStatus() {
        TimesheetFragment weeks = Robolectric.buildActivity(TimesheetFragment.class, new Intent()).setup().get();
        RecyclerView list = weeks.findViewById(R.id.mytimesheetlist);
        until(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.timesheet_status)).getText().toString();
    }

    @Test
    public void b_weeksShowSubmittedWeek() {
        // Passes only after a_ has submitted the week, which name order makes run first.
        assertEquals("Pending", weekStatus());
    }

    /**
     * Opens the approval screen from a LeaveTaskList passed in the name extra. The tests pass the
     * stage Timesheet Approval when they expect approve or reject, and Timesheet Rejected when
     * they expect resubmit.
     */
    private static ActivityController<TimesheetApprovalRejectActivity> openTask(String id, String stage) {
        LeaveTaskList task = new LeaveTaskList();
        task.instanceID = id;
        task.employeeCode = "E100";
        task.workflowstageName = stage;
        return Robolectric.buildActivity(TimesheetApprovalRejectActivity.class, new Intent().putExtra("name", task)).setup();
    }

    @Test
    public void c_managerApprovesWeek() {
        ActivityController<TimesheetApprovalRejectActivity> approval = openTask(sheetId, "Timesheet Approval");
        View approve = approval.get().findViewById(R.id.timesheet_approve);
        until(() -> approve.getVisibility() == View.VISIBLE);
        assertEquals("7:00/8", ((TextView) approval.get().findViewById(R.id.time)).getText().toString());

        approve.performClick();
        // With the comment still empty, this click must only show the toast; nothing waits on the
        // activity here, so the second click below is the one that finishes it.
        assertEquals("Comment cannot be empty.", ShadowToast.getTextOfLatestToast());
        ((EditText) approval.get().findViewById(R.id.comment)).setText("Fine");
        approve.performClick();
        until(approval.get()::isFinishing);

        assertEquals("Approved", weekStatus());
        // home.tasks is read straight from the server's shared data, with JsonArray::new as its
        // supplier; its JSON must no longer contain this week's instanceID.
        JsonArray homeTasks = server.data("home.tasks", JsonArray::new);
        // The JSON text is the assertion message, so a failure prints the tasks that remain.
        assertTrue(homeTasks.toString(), !homeTasks.toString().contains("\"instanceID\":\"" + sheetId + "\""));
    }

    @Test
    public void d_nextWeekCopiedRejectedAndResubmitted() {
        ActivityController<CreateNewTimesheetActivity> sheet = Robolectric.buildActivity(CreateNewTimesheetActivity.class,
                new Intent().putExtra("id", "")).setup();
        View copy = sheet.get().findViewById(R.id.copy);
        until(() -> copy.getVisibility() == View.VISIBLE);
        copy.performClick();
        TextView time = sheet.get().findViewById(R.id.time);
        until(() -> time.getText().toString().startsWith("7:00/8"));
        submit(sheet.get());
        // The copy request's id names the new week, and the rest of this test uses it rather than
        // sheetId.
        String week = server.last("timesheet/copy").input().get("employeeTimeSheetId").getAsString();

        TimesheetApprovalRejectActivity approval = openTask(week, "Timesheet Approval").get();
        until(() -> approval.findViewById(R.id.timesheet_reject).getVisibility() == View.VISIBLE);
        ((EditText) approval.findViewById(R.id.comment)).setText("Wrong project");
        approval.findViewById(R.id.timesheet_reject).performClick();
        until(approval::isFinishing);

        // A second screen is opened for the same week at the Timesheet Rejected stage, where
        // resubmit must appear.
        TimesheetApprovalRejectActivity rejected = openTask(week, "Timesheet Rejected").get();
        until(() -> rejected.findViewById(R.id.timesheet_resubmit).getVisibility() == View.VISIBLE);
        rejected.findViewById(R.id.timesheet_resubmit).performClick();
        until(rejected::isFinishing);
        // After the resubmit, opening the week at the approval stage must show approve again; this
        // is the test's only check that the week went back for approval.
        View approve = openTask(week, "Timesheet Approval").get().findViewById(R.id.timesheet_approve);
        until(() -> approve.getVisibility() == View.VISIBLE);
    }

    /**
     * Opens the sheet's first task for editing. It returns the task screen once the project
     * spinner has a pick past position 0 and the group spinner has a selected view, so callers
     * start from the saved project and group.
     */
    private static TimeSheetTaskActivity editFirstTask(CreateNewTimesheetActivity sheet) {
        RecyclerView tasks = sheet.findViewById(R.id.taskList);
        // isShown also needs every ancestor to be visible and attached, so the icon's own
        // visibility flag is not enough.
        until(() -> tasks.getChildCount() > 0 && tasks.getChildAt(0).findViewById(R.id.edit_icon).isShown());
        tasks.getChildAt(0).findViewById(R.id.edit_icon).performClick();
        TimeSheetTaskActivity task = Robolectric.buildActivity(TimeSheetTaskActivity.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
        Spinner project = task.findViewById(R.id.category), group = task.findViewById(R.id.grouplist);
        until(() -> project.getSelectedItemPosition() > 0 && group.getSelectedView() != null);
        return task;
    }

    /**
     * Joins the expected ids and the saved ids into one slash-separated string each, so a failure
     * reports project, group, task and the edit flag together.
     */
    private static void assertSaved(String project, String group, String task) {
        com.google.gson.JsonObject saved = server.last("saveTask").input().getAsJsonObject("employeeTaskPanelTO");
        assertEquals(project + "/" + group + "/" + task + "/true", saved.get("newProjectId").getAsString() + "/"
                + saved.get("selectedTaskGroupID").getAsString() + "/" + saved.get("newTaskId").getAsString() + "/" + saved.get("edit").getAsString());
    }

    /**
     * Name order runs this after d_nextWeekCopiedRejectedAndResubmitted, and it copies a week
     * again.
     */
    @Test
    public void d_taskEditedToAnotherProjectSavesThePicksAndKeepsThemWhenOpenedAgain() {
        ActivityController<CreateNewTimesheetActivity> sheet = Robolectric.buildActivity(CreateNewTimesheetActivity.class,
                new Intent().putExtra("id", "")).setup();
        View copy = sheet.get().findViewById(R.id.copy);
        until(() -> copy.getVisibility() == View.VISIBLE);
        copy.performClick();
        TimeSheetTaskActivity task = editFirstTask(sheet.get());
        Spinner project = task.findViewById(R.id.category), group = task.findViewById(R.id.grouplist), work = task.findViewById(R.id.tasklist);

        // Apollo to Hermes: its groups come, then Development's tasks, and Meetings is picked
        android.widget.SpinnerAdapter apolloGroups = group.getAdapter();
        choose(project, 2);
        // Comparing against the adapter held before the pick tells the new group list apart from
        // the old one.
        until(() -> group.getAdapter() != apolloGroups && group.getSelectedView() != null);
        android.widget.SpinnerAdapter hermesTasks = work.getAdapter();
        choose(group, 1);
        until(() -> work.getAdapter() != hermesTasks && work.isEnabled() && work.getSelectedView() != null);
        choose(work, 3);
        task.findViewById(R.id.submit_task).performClick();
        until(task::isFinishing);
        // The three ids are project, group and task, in assertSaved's order.
        assertSaved("12", "21", "33");

        // opened again and saved as it is, it stays Hermes, Development, Meetings
        sheet.pause().resume();
        RecyclerView tasks = sheet.get().findViewById(R.id.taskList);
        // Waits until the first row's project name starts with Hermes, so the reopen below starts
        // from the sheet as saved after the edit.
        until(() -> tasks.getChildCount() > 0 && ((TextView) tasks.getChildAt(0).findViewById(R.id.projectname)).getText().toString().startsWith("Hermes"));
        TimeSheetTaskActivity again = editFirstTask(sheet.get());
        // Saving again without touching any spinner must send the same three ids; a picker that
        // reset on opening would change them.
        again.findViewById(R.id.submit_task).performClick();
        until(again::isFinishing);
        assertSaved("12", "21", "33");
    }

    @Test
    public void e_startDatePickedWhereMonthNamesAreShortShowsItsMonth() {
        // The default locale is JVM-wide, so it is saved here and put back in finally to keep it
        // from leaking into later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN); // March is "3月" there, two characters
        try {
            TimesheetFragment weeks = Robolectric.buildActivity(TimesheetFragment.class, new Intent()).setup().get();
            weeks.findViewById(R.id.startDateLayout).performClick();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so 2 is March; 5 is the day of the month.
            picker.updateDate(2024, 2, 5);
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work posted by the positive button's click before
            // the labels are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("3月", ((TextView) weeks.findViewById(R.id.start_month)).getText().toString());
            // The day of the month is shown zero-padded to two digits.
            assertEquals("05", ((TextView) weeks.findViewById(R.id.start_day1)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }
}
