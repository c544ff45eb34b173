/*
 * Robolectric tests that sign in through the shared server test base, open TeamViewActivity and
 * read its list and tab labels as a user sees them. The first test passes a designation extra. It
 * checks the three tab labels and the rows the list holds, expands the first row, and then
 * switches to the not-present tab. The second test opens the screen with no extra after signing in
 * to a different company, then switches to the present tab. Each test logs in before it builds the
 * activity.
 */
package com.solravia.alt.intune.teamView;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: a manager's team with the day's status, filtered, and a member's details opened. */
@RunWith(RobolectricTestRunner.class)
public class TeamViewActivityTest extends ServerTest {

    @Test
    public void showsTheTeamWithTheDaysStatus() {
        homeAfterLogin("demo.hrportal.example", "emp001");

        TeamViewActivity activity = Robolectric.buildActivity(TeamViewActivity.class,
                new Intent().putExtra("designation", "Engineering Manager")).setup().get();
        RecyclerView list = activity.findViewById(R.id.personList);
        // Rows are read only after an adapter is attached and at least one child is laid out;
        // reading earlier could find no adapter or no children at all.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The adapter holds 10 items while the All label reads 12, so the list's item count and
        // the tab count are different numbers here, and the test pins both.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("All (12)", ((TextView) activity.findViewById(R.id.tvAll)).getText().toString());
        assertEquals("Present (8)", ((TextView) activity.findViewById(R.id.tvPresent)).getText().toString());
        assertEquals("Not Present (4)", ((TextView) activity.findViewById(R.id.tvNotPresent)).getText().toString());

        View first = list.getChildAt(0);
        assertEquals("Chen Rao", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("Punch In : 09:02", ((TextView) first.findViewById(R.id.punchInTime)).getText().toString());
        // The expansion is checked right after the click, with no wait, on the same child view.
        first.findViewById(R.id.more).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.viewpager).getVisibility());

        activity.findViewById(R.id.lnyNotPresent).performClick();
        // After switching to Not Present, the adapter count must drop to 4, the same number the
        // Not Present (4) label showed above.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Divya Singh", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void presentTabOfATeamWithOneShiftPremiseListsWhoIsPresent() {
        // cls001's company has one shift premise (the office), where none of the team punched in today
        homeAfterLogin("classic.hrportal.example", "cls001");

        // Built without the designation extra the first test passes.
        TeamViewActivity activity = Robolectric.buildActivity(TeamViewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.personList);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("Present (3)", ((TextView) activity.findViewById(R.id.tvPresent)).getText().toString());

        activity.findViewById(R.id.lnyPresent).performClick();
        // The present tab's row count must equal the 3 shown in its label.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Quinn Rao", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
