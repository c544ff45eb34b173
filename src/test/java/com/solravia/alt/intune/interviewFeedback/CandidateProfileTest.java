package com.solravia.alt.intune.interviewFeedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the chosen candidate's profile opens from the feedback screen and the resume is asked for. */
@RunWith(RobolectricTestRunner.class)
public class CandidateProfileTest extends ServerTest {

    @Test
    public void profileShowsDetailsAndSendsResume() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(context, "1");
        PreferenceStore.setOrganisationId(context, "7");
        InterviewFeedbackScreenNew screen = Robolectric.buildActivity(InterviewFeedbackScreenNew.class).setup().get();
        Spinner candidates = screen.findViewById(R.id.spinnerSelectCandidate);
        waitFor(() -> candidates.getAdapter() != null && candidates.getAdapter().getCount() == 3);
        candidates.setSelection(2);
        screen.findViewById(R.id.candidate_profile_interviewfeedback_new).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        CandidateProfileActivity profile = Robolectric.buildActivity(CandidateProfileActivity.class, next).setup().get();
        assertEquals("Nisha Verma", ((TextView) profile.findViewById(R.id.candidate_name)).getText().toString());
        assertEquals("JOB-11", ((TextView) profile.findViewById(R.id.candidate_job_code)).getText().toString());
        assertEquals("6 years", ((TextView) profile.findViewById(R.id.candidate_exp)).getText().toString());

        profile.findViewById(R.id.lnyResumeAttach).performClick();
        waitFor(() -> "Resume of Nisha Verma sent to your email".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("502", server.last("recruit/candidateResume").input().get("candidateId").getAsString());
    }
}
