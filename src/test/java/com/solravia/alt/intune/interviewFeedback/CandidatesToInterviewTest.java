/*
 * Two tests on the quick feedback screen, each reached as a user would reach it: sign in, tap
 * drawer item 11, then build the started activity from its intent. The first test checks the user
 * id in the fetch request and the names the spinner adapter renders. The second runs the record
 * button through two recordings on Robolectric's paused main looper, where idleFor advances the
 * clock.
 */
package com.solravia.alt.intune.interviewFeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.Spinner;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.activities.InterviewFeedBackFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of the interview feedback part: the interviewer's candidates come from the server into
 * the candidate list, after the "Select candidate" entry. The demo company's interviewer signs in
 * and opens the menu's Interview Feedback, which is the quick screen there.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidatesToInterviewTest extends ServerTest {

    @Test
    public void interviewerSeesTheirCandidates() {
        HomeActivity home = homeAfterLogin("demo.hrportal.example", "emp001");
        laidOut(home.findViewById(R.id.left_drawer_items)).getChildAt(11).performClick(); // Interview Feedback
        InterviewFeedBackFragment screen = Robolectric.buildActivity(InterviewFeedBackFragment.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Spinner candidates = screen.findViewById(R.id.candidate_name);
        // Three entries are the placeholder at position 0 plus two fetched candidates.
        waitFor(() -> candidates.getAdapter() != null && candidates.getAdapter().getCount() == 3);

        // Signing in as emp001 results in user id 101 in the fetch body.
        assertEquals("101", server.last("recruit/fetch").input().get("userId").getAsString());
        assertEquals("Kiran Shah", nameShown(candidates, 1));
        assertEquals("Nisha Verma", nameShown(candidates, 2));
    }

    @Test
    public void aSecondRecordingIsNotCutShortByTheFirstOnesTimer() {
        HomeActivity home = homeAfterLogin("demo.hrportal.example", "emp001");
        // Recording needs these runtime permissions granted on the shadow application before the
        // screen is built.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        laidOut(home.findViewById(R.id.left_drawer_items)).getChildAt(11).performClick(); // Interview Feedback
        InterviewFeedBackFragment screen = Robolectric.buildActivity(InterviewFeedBackFragment.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // The first click starts the first recording and the second click stops it.
        screen.findViewById(R.id.record).performClick();
        screen.findViewById(R.id.record).performClick();
        // The clock moves 20 s between the first stop and the second start, then 15 s more; the
        // play button must still be off at that point, which shows the second recording is still
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        screen.findViewById(R.id.record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse("still recording: play stays off", screen.findViewById(R.id.play).isClickable());
        // Stops the second recording.
        screen.findViewById(R.id.record).performClick();
    }

    /**
     * Renders the row through the adapter with no recycled view, so any position can be read even
     * though the spinner itself shows only the selected one.
     */
    private static String nameShown(Spinner spinner, int position) {
        android.view.View row = spinner.getAdapter().getView(position, null, spinner);
        return ((android.widget.TextView) row.findViewById(R.id.candidateName)).getText().toString();
    }
}
