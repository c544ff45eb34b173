/*
 * Signs in through the home screen, opens the form screen from the side menu, picks the candidate
 * at position 1, opens that candidate's profile and then asks for the resume. Each screen is built
 * by Robolectric from the intent the previous screen started, so the test follows the real
 * navigation chain.
 */
package com.solravia.alt.intune.interviewFeedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2: the chosen candidate's profile opens from the feedback screen and the resume is asked for.
 * The classic company's interviewer signs in; its interview flag makes the menu open the new screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidateProfileTest extends ServerTest {

    @Test
    public void profileShowsDetailsAndSendsResume() {
        HomeActivity home = homeAfterLogin("classic.hrportal.example", "cls001");
        // The menu entry is tapped only after the interview configuration flag is stored, because
        // which screen the entry opens depends on that flag.
        waitFor(() -> PreferenceStore.isNewInterviewFeedbackConfigured(home));
        laidOut(home.findViewById(R.id.left_drawer_items)).getChildAt(11).performClick(); // Interview Feedback
        InterviewFeedbackScreenNew screen = Robolectric.buildActivity(InterviewFeedbackScreenNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Spinner candidates = screen.findViewById(R.id.spinnerSelectCandidate);
        // Two entries must be present before position 1 can be selected.
        waitFor(() -> candidates.getAdapter() != null && candidates.getAdapter().getCount() == 2);
        candidates.setSelection(1);
        screen.findViewById(R.id.candidate_profile_interviewfeedback_new).performClick();

        // The profile button starts an activity, and the intent it started, with whatever extras
        // the screen added, builds CandidateProfileActivity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        CandidateProfileActivity profile = Robolectric.buildActivity(CandidateProfileActivity.class, next).setup().get();
        assertEquals("Dev Patel", ((TextView) profile.findViewById(R.id.candidate_name)).getText().toString());
        assertEquals("JOB-12", ((TextView) profile.findViewById(R.id.candidate_job_code)).getText().toString());
        assertEquals("3 years", ((TextView) profile.findViewById(R.id.candidate_exp)).getText().toString());

        profile.findViewById(R.id.lnyResumeAttach).performClick();
        // The resume request is asynchronous, so the confirmation toast is waited for before the
        // request body is read.
        waitFor(() -> "Resume of Dev Patel sent to your email".equals(ShadowToast.getTextOfLatestToast()));
        // The body of the last candidateResume request carries the candidate id as a string.
        assertEquals("503", server.last("recruit/candidateResume").input().get("candidateId").getAsString());
    }
}
