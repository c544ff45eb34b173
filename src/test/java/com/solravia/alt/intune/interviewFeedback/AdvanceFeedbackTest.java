/*
 * Drives the form screen's second page of server-described questions through to submission,
 * checking both the blocked path and the accepted path. questionsPage signs in interviewer 114 of
 * organisation 7 and reuses CompetencyRatingTest's openForm and rateAllCards to clear the rating
 * page. It leaves the screen on page index 1 with both question rows bound. The tests reach into
 * rows by position, which works because the tall h2000dp screen lays out every row. The
 * filled-form test reads the stub server's last sendFeedback body to confirm that answers, ratings
 * and comments arrive.
 */
package com.solravia.alt.intune.interviewFeedback;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the form the server describes, filled page by page (unanswered questions hold it) and submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AdvanceFeedbackTest extends ServerTest {

    /** Rates the first page of candidate 1's form and moves to its two questions. */
    private static InterviewFeedbackScreenNew questionsPage() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(context, "114");
        PreferenceStore.setOrganisationId(context, "7");
        InterviewFeedbackScreenNew screen = CompetencyRatingTest.openForm(1);
        // Card 0 gets 4 stars and card 1 gets 3; that 3 is read back later from competencyRating
        // index 1 in the sent body.
        CompetencyRatingTest.rateAllCards(screen, 4, 3);
        screen.findViewById(R.id.txt_next).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView questions = screen.findViewById(R.id.advance_feedback_recycler_view);
        // The question rows bind after the page switch, so their count is waited for, since
        // findViewByPosition returns null for rows not yet laid out.
        waitFor(() -> questions.getChildCount() == 2);
        return screen;
    }

    @Test
    public void filledFormReachesTheServer() {
        InterviewFeedbackScreenNew screen = questionsPage();
        ViewPager pages = screen.findViewById(R.id.pager);
        RecyclerView questions = screen.findViewById(R.id.advance_feedback_recycler_view);
        // With both questions blank, Next must show the mandatory toast and leave the pager on
        // page 1.
        screen.findViewById(R.id.txt_next).performClick();
        assertEquals(screen.getString(R.string.mandatory_filde), ShadowToast.getTextOfLatestToast());
        assertEquals(1, pages.getCurrentItem());
        ((EditText) questions.getLayoutManager().findViewByPosition(0).findViewById(R.id.edt_ab_fb_write_comment)).setText("Yes, for the mobile team");
        RadioGroup notice = questions.getLayoutManager().findViewByPosition(1).findViewById(R.id.radioGroup);
        // The second option's label is checked before clicking, so the "One month" answer in the
        // body is known to come from this click.
        assertEquals("One month", ((RadioButton) notice.getChildAt(1)).getText().toString());
        notice.getChildAt(1).performClick();
        screen.findViewById(R.id.txt_next).performClick();
        // The third page's comment field exists only after the switch, so both the page index and
        // the view are waited for.
        waitFor(() -> pages.getCurrentItem() == 2 && screen.findViewById(R.id.edt_vc_fb_write_comment) != null);

        // la_qualtity is clicked before submitting, and the body check below expects sysActionType
        // QUALIFIED.
        screen.findViewById(R.id.la_qualtity).performClick();
        ((EditText) screen.findViewById(R.id.edt_vc_fb_write_comment)).setText("Clear thinking, good code");
        ((RatingBar) screen.findViewById(R.id.rb_or_section_rating_bar)).setRating(4);
        screen.findViewById(R.id.txt_next).performClick();

        waitFor(() -> "Feedback submitted".equals(ShadowToast.getTextOfLatestToast()));
        TextView shown = screen.findViewById(R.id.txt_please_selected);
        // After the submit toast, the prompt text changes to the no-candidate message; waiting for
        // it lets the round trip finish before the body is read.
        waitFor(() -> screen.getString(R.string.interview_feedback_no_candidate_found).equals(shown.getText().toString()));
        // server.last gives the most recent request to that route, which is this submission.
        JsonObject sent = server.last("recruit/sendFeedback").input();
        assertEquals("QUALIFIED", sent.get("sysActionType").getAsString());
        // advanceFeedback answers follow question order: index 0 holds the typed text and index 1
        // the chosen radio label.
        assertEquals("Yes, for the mobile team", sent.getAsJsonArray("advanceFeedback").get(0).getAsJsonObject().get("answer").getAsString());
        assertEquals("One month", sent.getAsJsonArray("advanceFeedback").get(1).getAsJsonObject().get("answer").getAsString());
        assertEquals(3, sent.getAsJsonArray("competencyRating").get(1).getAsJsonObject().getAsJsonArray("sections").get(0)
                .getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("starRating").getAsInt());
        assertEquals("Clear thinking, good code", sent.getAsJsonObject("overallCompetency").get("comment").getAsString());
    }

    @Test
    public void aChangedRadioAnswerIsKept() {
        InterviewFeedbackScreenNew screen = questionsPage();
        ViewPager pages = screen.findViewById(R.id.pager);
        RecyclerView questions = screen.findViewById(R.id.advance_feedback_recycler_view);

        ((EditText) questions.getLayoutManager().findViewByPosition(0).findViewById(R.id.edt_ab_fb_write_comment)).setText("Yes");
        RadioGroup notice = questions.getLayoutManager().findViewByPosition(1).findViewById(R.id.radioGroup);
        notice.getChildAt(0).performClick();
        // Option 0 is chosen first and then replaced by option 1; Next still reaching page 2 shows
        // that the switch counts as answered.
        notice.getChildAt(1).performClick();
        screen.findViewById(R.id.txt_next).performClick();
        assertEquals(2, pages.getCurrentItem());
    }
}
