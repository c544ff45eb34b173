package com.solravia.alt.intune.interviewFeedback;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.InterviewFeedBackFragment;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of the interview feedback part: the interviewer's candidates come from the server into
 * the candidate list, after the "Select candidate" entry.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidatesToInterviewTest extends ServerTest {

    @Test
    public void interviewerSeesTheirCandidates() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(context, "1");
        PreferenceStore.setOrganisationId(context, "7");

        InterviewFeedBackFragment screen = Robolectric.buildActivity(InterviewFeedBackFragment.class).setup().get();
        Spinner candidates = screen.findViewById(R.id.candidate_name);
        waitFor(() -> candidates.getAdapter() != null && candidates.getAdapter().getCount() == 3);

        assertEquals("1", server.last("recruit/fetch").input().get("userId").getAsString());
        assertEquals("Kiran Shah", nameShown(candidates, 1));
        assertEquals("Nisha Verma", nameShown(candidates, 2));
    }

    private static String nameShown(Spinner spinner, int position) {
        android.view.View row = spinner.getAdapter().getView(position, null, spinner);
        return ((android.widget.TextView) row.findViewById(R.id.candidateName)).getText().toString();
    }
}
