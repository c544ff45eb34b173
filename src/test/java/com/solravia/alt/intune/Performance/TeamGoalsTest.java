/*
 * Exercises a manager's approval flow against the stub server. reportOf opens My Team for the
 * manager and follows a report's row into the approval activity. waiting returns that activity's
 * list of goals awaiting approval. decide opens the approve or reject bottom sheet and either
 * confirms it or submits a reason. Ticking goals updates the weightage total on screen, and the
 * tests check which totals and reasons are refused with a toast and what goes out in
 * bulk_approval_mobile. The feedback tests also use reportOf to reach a report.
 */
package com.solravia.alt.intune.Performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solravia.alt.intune.Performance.activity.GoalApprovalActivity;
import com.solravia.alt.intune.Performance.activity.TeamGoalDetailActivity;
import com.solravia.alt.intune.Performance.feedback.GoalListFragment2;
import com.solravia.alt.intune.Performance.feedback.MilestoneCheckInSheet;
import com.solravia.alt.intune.Performance.feedback.GoalApprovalFragment;
import com.solravia.alt.intune.Performance.fragment.GoalApproveAndRejectBottomSheet;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PerformanceFragment;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: a manager approves a report's submitted goals in bulk (then checks in on the report's goal), or rejects one with a reason. */
@RunWith(RobolectricTestRunner.class)
public class TeamGoalsTest extends GoalsTest {

    /** My Team, then the report's goals waiting for approval. */
    static GoalApprovalActivity reportOf(String managerCode, String report) {
        PerformanceFragment goals = openGoals(managerCode);
        goals.findViewById(R.id.myTeam).performClick();
        row(goals.findViewById(R.id.rv_content_team), report).performClick();
        return next(goals, GoalApprovalActivity.class);
    }

    private static RecyclerView waiting(GoalApprovalActivity approval) {
        return fragment(approval, GoalApprovalFragment.class).requireView().findViewById(R.id.rv_content_goal);
    }

    /** The approve or reject sheet the button opens; the reason, when given, is typed into it. */
    private static void decide(GoalApprovalActivity approval, int button, String reason) {
        approval.findViewById(button).performClick();
        // The sheet is shown under the tag "goalApproval" through a fragment transaction, so it is
        // waited for before its view is read.
        waitFor(() -> approval.getSupportFragmentManager().findFragmentByTag("goalApproval") != null);
        GoalApproveAndRejectBottomSheet sheet = (GoalApproveAndRejectBottomSheet) approval.getSupportFragmentManager().findFragmentByTag("goalApproval");
        // A null reason means approve through btn_yes, while any other value, even an empty one,
        // takes the reject path with that text.
        if (reason == null) {
            sheet.requireView().findViewById(R.id.btn_yes).performClick();
        } else {
            ((EditText) sheet.requireView().findViewById(R.id.editReject)).setText(reason);
            sheet.requireView().findViewById(R.id.submit_reject).performClick();
        }
        // An always-true wait lets queued main-thread work run, so the sheet's outcome is in place
        // before the caller asserts.
        waitFor(() -> true);
    }

    @Test
    public void goalsApprovedTogetherOnceWeightagesMake100() {
        GoalApprovalActivity approval = reportOf("E101", "Chen Rao");
        row(waiting(approval), "Mentor a new joiner").findViewById(R.id.checkbox).performClick();
        // After this tick the shown total is 80.0%, and the approve path refuses it.
        waitFor(() -> "80.0%".equals(text(approval.getWindow().getDecorView(), R.id.goalWText)));
        decide(approval, R.id.btn_submit, null);
        assertEquals("Please edit the weightages. Sum of all weightages should be 100", ShadowToast.getTextOfLatestToast());
        // The refused approval must not reach bulk_approval_mobile.
        assertNull(server.last("bulk_approval_mobile"));

        row(waiting(approval), "Run a brown-bag session").findViewById(R.id.checkbox).performClick();
        // With the second goal ticked, the total reaches 100.0% and approval goes through.
        waitFor(() -> "100.0%".equals(text(approval.getWindow().getDecorView(), R.id.goalWText)));
        decide(approval, R.id.btn_submit, null);
        // Waiting for the screen to finish comes before reading the bulk request, which the server
        // must have recorded by then.
        waitFor(approval::isFinishing);
        JsonArray sent = server.last("bulk_approval_mobile").json().getAsJsonArray("goal_approval_array");
        // Both ticked goals go out in one request, and the second entry is checked for ACCEPT.
        assertEquals(2, sent.size());
        assertEquals("ACCEPT", sent.get(1).getAsJsonObject().get("approval_type").getAsString());
        assertEquals(approval.getString(R.string.approve_goal, "Goal"), ShadowToast.getTextOfLatestToast());

        // all of the report's goals approved: the manager sees them and checks in on one's milestone
        GoalApprovalActivity report = reportOf("E101", "Chen Rao");
        // Opening the report again shows the now-approved goals in the goal list fragment, and
        // tapping one must start the team goal detail screen instead of showing the empty message.
        row(fragment(report, GoalListFragment2.class).requireView().findViewById(R.id.rv_content_goal), "Deliver the Chen roadmap").performClick();
        assertFalse(shows(report.getWindow().getDecorView(), "No Goal Found!"));
        TeamGoalDetailActivity goal = next(report, TeamGoalDetailActivity.class);
        row(goal.findViewById(R.id.rv_goal_details), "Draft the plan").findViewById(R.id.btCheckIn).performClick();
        waitFor(() -> goal.getSupportFragmentManager().findFragmentByTag("milestone") != null);
        View sheet = ((MilestoneCheckInSheet) goal.getSupportFragmentManager().findFragmentByTag("milestone")).requireView();
        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(40);
        sheet.findViewById(R.id.btnCheckIn).performClick();
        // On the team detail screen, the milestone row shows the seek bar value as its own
        // progress, 40%.
        waitFor(() -> "40%".equals(text(row(goal.findViewById(R.id.rv_goal_details), "Draft the plan"), R.id.tvOkrProgress)));
    }

    @Test
    public void goalRejectedWithItsReason() {
        GoalApprovalActivity approval = reportOf("E101", "Divya Singh");
        row(waiting(approval), "Mentor a new joiner").findViewById(R.id.checkbox).performClick();
        waitFor(() -> "80.0%".equals(text(approval.getWindow().getDecorView(), R.id.goalWText)));
        // An empty reason takes the reject path and is refused with a toast, which leaves the same
        // sheet open for the reason typed next.
        decide(approval, R.id.btn_cancel, "");
        assertEquals("Please give rejection description", ShadowToast.getTextOfLatestToast());
        ((EditText) ((GoalApproveAndRejectBottomSheet) approval.getSupportFragmentManager().findFragmentByTag("goalApproval"))
                .requireView().findViewById(R.id.editReject)).setText("Too broad for one quarter");
        ((GoalApproveAndRejectBottomSheet) approval.getSupportFragmentManager().findFragmentByTag("goalApproval"))
                .requireView().findViewById(R.id.submit_reject).performClick();
        waitFor(approval::isFinishing);
        // Only the one ticked goal is sent, marked REJECT and carrying the typed reason.
        JsonArray sent = server.last("bulk_approval_mobile").json().getAsJsonArray("goal_approval_array");
        assertEquals(1, sent.size());
        assertEquals("REJECT", sent.get(0).getAsJsonObject().get("approval_type").getAsString());
        assertEquals("Too broad for one quarter", sent.get(0).getAsJsonObject().get("goal_reject_desc").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Reject"));
    }

    @Test
    public void waitingGoalsListedWithNoGoalSettingLoaded() {
        PerformanceFragment goals = openGoals("E101");
        // The goal setting held in the shared singleton is cleared after sign-in, so the approval
        // list must load without it.
        TemporaryStorageSingleton.INSTANCE.setGoalSetting(null);
        goals.findViewById(R.id.myTeam).performClick();
        row(goals.findViewById(R.id.rv_content_team), "Elena Rao").performClick();
        // Finding this row is the whole check here.
        row(waiting(next(goals, GoalApprovalActivity.class)), "Mentor a new joiner");
    }
}
