/*
 * Drives the team view end to end on Robolectric against the stub server. A rating is recorded,
 * the manager signs in, MyselfActivity opens in team mode, and its MyTeamFragment list shows each
 * member's name and average. Tapping a member row starts TeamDetailActivty, and that screen, built
 * from the very intent the tap produced, lists the feedback the member received.
 */
package com.solravia.alt.intune.cfr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.cfr.activity.MyselfActivity;
import com.solravia.alt.intune.cfr.activity.TeamDetailActivty;
import com.solravia.alt.intune.cfr.fragment.MyTeamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a manager's team with each member's average, and a member's received feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // a sandbox of their own: CfrSession picks Retrofit's device platform there
public class TeamTest extends ServerTest {

    @Test
    public void managerSeesMemberAverageAndTheirFeedback() throws Exception {
        // The rating is stored on the stub server before sign-in, so the team list and the
        // member's received list already hold it when they load.
        CfrSession.rate(server.url(), 102, 103, false);
        CfrSession.signIn(101, "Bilal Singh", "bilal.singh@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyselfActivity.class).putExtra("teamMember", true);
        MyselfActivity screen = Robolectric.buildActivity(MyselfActivity.class, intent).setup().get();
        // A one-slot array lets the lambda below store the list it finds, since a captured local
        // must stay effectively final.
        RecyclerView[] team = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyTeamFragment && f.getView() != null) team[0] = f.getView().findViewById(R.id.rv_content_goal);
            }
            // More than one child is needed because the row under test is at index 1.
            return team[0] != null && team[0].getChildCount() > 1;
        });
        View divya = team[0].getChildAt(1);
        assertEquals("Divya Singh", ((TextView) divya.findViewById(R.id.name)).getText().toString());
        assertEquals("4.0", ((TextView) divya.findViewById(R.id.starLabel)).getText().toString());

        divya.performClick();
        // Robolectric records the intent the click starts instead of launching it, and building
        // the next screen from it carries its extras over.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeamDetailActivty.class.getName(), opened.getComponent().getClassName());
        TeamDetailActivty detail = Robolectric.buildActivity(TeamDetailActivty.class, opened).setup().get();
        RecyclerView received = detail.findViewById(R.id.rv_team_list);
        // Exactly one received row is expected: the single rating recorded at the start.
        waitFor(() -> received.getChildCount() == 1);
        assertEquals("Chen Rao", ((TextView) received.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
