/*
 * Walks a manager through giving star-rated feedback on a report's goal and checks where it lands.
 * The save request names the report's e-mail as recipient, the giver's history lists the comment,
 * and the owner's goal row and received-feedback screen show the rating. A second test submits
 * twice from the same form and checks that the recipient list still holds one entry.
 */
package com.solravia.alt.intune.Performance;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.activity.FeedBackReceivedActivity;
import com.solravia.alt.intune.Performance.activity.GiveFeedbackActivity;
import com.solravia.alt.intune.Performance.activity.GoalApprovalActivity;
import com.solravia.alt.intune.Performance.feedback.GiveGoalFeedbackFragment;
import com.solravia.alt.intune.Performance.feedback.GoalFeedbackHistoryFragment;
import com.solravia.alt.intune.Performance.feedback.GoalListFragment2;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.PerformanceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: feedback a manager gives on a report's goal shows in the giver's history and the owner's received list. */
@RunWith(RobolectricTestRunner.class)
public class GoalFeedbackTest extends GoalsTest {

    @Test
    public void feedbackReachesTheGoalOwner() {
        GoalApprovalActivity report = TeamGoalsTest.reportOf("E101", "Chen Rao");
        report.findViewById(R.id.goals).performClick();
        RecyclerView goals = fragment(report, GoalListFragment2.class).requireView().findViewById(R.id.rv_content_goal);
        // The bell icon on a goal row opens the give-feedback screen for that goal.
        row(goals, "Deliver the Chen roadmap").findViewById(R.id.ib_bell).performClick();
        GiveFeedbackActivity give = next(report, GiveFeedbackActivity.class);
        View form = fragment(give, GiveGoalFeedbackFragment.class).requireView();
        // Submitting before any star is picked is refused with a toast.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Rating", ShadowToast.getTextOfLatestToast());

        // Star 4 gives a rating of 4, which later shows as the owner's average "4.0" and as the
        // giver's star label "4".
        form.findViewById(R.id.star4).performClick();
        ((EditText) form.findViewById(R.id.tvComment)).setText("Clear plan, well paced");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Feedback Submitted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The recipient is read from the first entry of empList in the saved request.
        assertEquals("chen.rao@example.com", server.last("saveGiveFeedbackOnGoal").json().getAsJsonArray("empList")
                .get(0).getAsJsonObject().get("give_feedback_to_email").getAsString());
        // After a successful save, the form starts another screen of the same activity class, and
        // its history fragment must list the new comment.
        GiveFeedbackActivity history = next(give, GiveFeedbackActivity.class);
        row(fragment(history, GoalFeedbackHistoryFragment.class).requireView().findViewById(R.id.rv_content), "Clear plan, well paced");

        // openGoals signs out first, so the owner's view comes from a fresh sign-in as E102 rather
        // than from the manager's session.
        PerformanceFragment owner = openGoals("E102");
        owner.findViewById(R.id.myGoal).performClick();
        View goal = row(owner.findViewById(R.id.rv_content_goal), "Deliver the Chen roadmap");
        // With a single rating of 4, the average shown on the row is 4.0.
        assertEquals("4.0", text(goal, R.id.avgRating));
        goal.findViewById(R.id.tvFeedback).performClick();
        FeedBackReceivedActivity received = next(owner, FeedBackReceivedActivity.class);
        assertEquals("4", text(row(received.findViewById(R.id.rv_goal_details), "Bilal Singh"), R.id.starLabel));
    }

    @Test
    public void feedbackGivenAgainNamesTheReportOnce() {
        GoalApprovalActivity report = TeamGoalsTest.reportOf("E101", "Chen Rao");
        report.findViewById(R.id.goals).performClick();
        row(fragment(report, GoalListFragment2.class).requireView().findViewById(R.id.rv_content_goal), "Deliver the Chen roadmap")
                .findViewById(R.id.ib_bell).performClick();
        View form = fragment(next(report, GiveFeedbackActivity.class), GiveGoalFeedbackFragment.class).requireView();
        // Both rounds reuse the same form view, and each round waits until the server's last save
        // carries that round's comment before going on.
        for (String comment : new String[]{"First look", "Second look"}) {
            form.findViewById(R.id.star3).performClick();
            ((EditText) form.findViewById(R.id.tvComment)).setText(comment);
            form.findViewById(R.id.btn_submit).performClick();
            waitFor(() -> server.last("saveGiveFeedbackOnGoal") != null && comment.equals(server.last("saveGiveFeedbackOnGoal").json().get("give_feedback_text").getAsString()));
        }
        // After two submits from one form, the second save still lists exactly one recipient.
        assertEquals(1, server.last("saveGiveFeedbackOnGoal").json().getAsJsonArray("empList").size());
    }
}
