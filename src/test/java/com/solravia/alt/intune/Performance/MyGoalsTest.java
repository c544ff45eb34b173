/*
 * Opens an employee's own goal list and checks a goal row's progress and end date. It then opens
 * that goal and checks its two milestones' progress and due-date labels.
 */
package com.solravia.alt.intune.Performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.activity.GoalDetailActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PerformanceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: My Goals lists the employee's goals with their progress; a goal opens on its milestones. */
@RunWith(RobolectricTestRunner.class)
public class MyGoalsTest extends GoalsTest {

    @Test
    public void goalOpensOnItsMilestones() {
        PerformanceFragment goals = openGoals("E102");
        goals.findViewById(R.id.myGoal).performClick();
        View goal = row(goals.findViewById(R.id.rv_content_goal), "Deliver the Chen roadmap");
        assertEquals("0%", text(goal, R.id.tvOkrProgress));
        // The end date is expected on the last day of the current year, so the check follows the
        // clock rather than a fixed year.
        assertTrue(text(goal, R.id.tv_start_date).endsWith("December 31, " + java.time.LocalDate.now().getYear()));
        row(goals.findViewById(R.id.rv_content_goal), "Mentor a new joiner");

        goal.performClick();
        GoalDetailActivity detail = next(goals, GoalDetailActivity.class);
        RecyclerView milestones = detail.findViewById(R.id.rv_goal_details);
        assertEquals("0%", text(row(milestones, "Draft the plan"), R.id.tvOkrProgress));
        assertTrue(text(row(milestones, "Ship releases"), R.id.tvDueDate).startsWith("Due on:"));
        // row() only finds rows by their text, so the adapter count confirms that no further
        // milestones are listed.
        assertEquals(2, milestones.getAdapter().getItemCount());
    }
}
