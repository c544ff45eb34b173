/*
 * Drives milestone check-ins through the goal detail screen against the stub server, and checks
 * both the request bodies and the progress the screen shows afterwards. goalOf opens the goal list
 * for an employee and follows the tapped goal into its detail activity. sheetFor taps a milestone
 * row's check-in button and returns the bottom sheet's view once the sheet is attached under the
 * "milestone" tag. The tests then move the seek bar or type a metric value and press the sheet's
 * check-in button. The locked-goal case skips the server and binds one adapter row by hand.
 */
package com.solravia.alt.intune.Performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solravia.alt.intune.Performance.activity.GoalDetailActivity;
import com.solravia.alt.intune.Performance.adapter.MilestoneAdapter;
import com.solravia.alt.intune.Performance.feedback.GoalDetailFragment;
import com.solravia.alt.intune.Performance.feedback.MilestoneCheckInSheet;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PerformanceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import hrstub.HrStubServer;

/** Job 3: a milestone check-in, by percentage or by metric value, moves the goal's progress. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest extends GoalsTest {

    private static GoalDetailActivity goalOf(String employeeCode, String goalName) {
        PerformanceFragment goals = openGoals(employeeCode);
        row(goals.findViewById(R.id.rv_content_goal), goalName).performClick();
        return next(goals, GoalDetailActivity.class);
    }

    private static View sheetFor(GoalDetailActivity detail, String milestone) {
        row(detail.findViewById(R.id.rv_goal_details), milestone).findViewById(R.id.btCheckIn).performClick();
        // The sheet is added through a fragment transaction, so the tag lookup is retried until it
        // resolves, because requireView throws if the sheet's view is not there yet.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("milestone") != null);
        return ((MilestoneCheckInSheet) detail.getSupportFragmentManager().findFragmentByTag("milestone")).requireView();
    }

    @Test
    public void checkInsMoveTheGoalProgress() {
        GoalDetailActivity detail = goalOf("E103", "Deliver the Divya roadmap");

        View sheet = sheetFor(detail, "Draft the plan");
        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(40);
        sheet.findViewById(R.id.btnCheckIn).performClick();
        // A seek bar at 40 on one of two equally weighted milestones gives the goal 20%: (40 + 0)
        // / 2 = 20.
        waitFor(() -> "20%".equals(own(fragment(detail, GoalDetailFragment.class).requireView(), R.id.tvOkrProgress)));
        HrStubServer.Request sent = server.last("checkInMilestone");
        assertEquals("PERCENTAGE", sent.json().get("progress_type").getAsString());
        // The percentage is sent as the seek bar value in float form, so 40 goes out as "40.0".
        assertEquals("40.0", sent.json().get("new_value").getAsString());

        sheet = sheetFor(detail, "Ship releases");
        ((EditText) sheet.findViewById(R.id.etNewValue)).setText("5");
        sheet.findViewById(R.id.btnCheckIn).performClick();
        // (40 + 50) / 2 with equal milestone weightages
        waitFor(() -> "45%".equals(own(fragment(detail, GoalDetailFragment.class).requireView(), R.id.tvOkrProgress)));
        assertEquals("METRIC", server.last("checkInMilestone").json().get("progress_type").getAsString());
        // The milestone row shows its own 50%, apart from the goal-level 45% checked above.
        waitFor(() -> "50%".equals(text(row(detail.findViewById(R.id.rv_goal_details), "Ship releases"), R.id.tvOkrProgress)));
    }

    @Test
    public void checkInValuesAreChecked() {
        GoalDetailActivity detail = goalOf("E101", "Deliver the Bilal roadmap");
        // The request count taken here limits the final check to calls made by this test's taps.
        int before = server.received().size();
        View sheet = sheetFor(detail, "Draft the plan");
        // Pressing check-in without moving the seek bar is refused with a toast.
        sheet.findViewById(R.id.btnCheckIn).performClick();
        assertEquals("Please update the progress value", ShadowToast.getTextOfLatestToast());

        sheet = sheetFor(detail, "Ship releases");
        // Each pair holds a typed value and the toast it must raise: a non-number gives the
        // invalid-value message, and 40 gives the not-allowed message for this metric milestone.
        for (String[] entry : new String[][]{{"ten", detail.getString(R.string.enter_valid_value)}, {"40", detail.getString(R.string.not_allowed)}}) {
            ((EditText) sheet.findViewById(R.id.etNewValue)).setText(entry[0]);
            sheet.findViewById(R.id.btnCheckIn).performClick();
            assertEquals(entry[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the three refused attempts may reach checkInMilestone, and slicing from the
        // earlier count keeps the sign-in and list calls out of the tally.
        assertEquals(0, server.received().subList(before, server.received().size()).stream().filter(r -> r.path.endsWith("checkInMilestone")).count());
    }

    @Test
    public void lockedGoalKeepsCheckInDisabled() {
        // Gson builds the goal and milestone straight from JSON and leaves every other field at
        // its default, so only the lock flag and the statuses reach the bind.
        GoalData goal = new Gson().fromJson("{\"goal_status\":\"IN_PROGRESS\",\"lock_goal\":\"Y\"}", GoalData.class);
        MilestoneData milestone = new Gson().fromJson("{\"status\":\"IN_PROGRESS\",\"effort_or_outcome\":\"EFFORT\"}", MilestoneData.class);
        MilestoneAdapter adapter = new MilestoneAdapter(new ArrayList<>(List.of(milestone)), goal);
        // The row is created and bound by hand, with a bare FrameLayout as parent and view type 0,
        // so no RecyclerView or server takes part.
        MilestoneAdapter.MilestoneViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // The milestone is in progress, yet the goal's lock flag "Y" must leave its check-in
        // button disabled.
        assertFalse(row.itemView.findViewById(R.id.btCheckIn).isEnabled());
    }
}
