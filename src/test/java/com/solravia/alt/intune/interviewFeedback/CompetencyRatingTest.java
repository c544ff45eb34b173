/*
 * Covers competency rating on both feedback screens: the quick screen sends star ratings,
 * experience and action to the feedback route, and both screens refuse to continue while a
 * competency is unrated. The form screen's competencies are nested RecyclerViews (cards, each with
 * sections, each with items). The static helpers openForm, rateAllCards, section and item walk
 * that nesting by position, for this class and for AdvanceFeedbackTest and VoiceFeedbackTest. The
 * h2000dp qualifier makes the screen tall enough that the rows the helpers read are laid out,
 * since findViewByPosition returns null for rows that are not. signIn stores user 101, and the
 * form-screen tests switch to 114 first.
 */
package com.solravia.alt.intune.interviewFeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.InterviewFeedBackFragment;
import com.solravia.alt.intune.interviewFeedbackNew.InterviewFeedbackScreenNew;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3: each competency of the chosen candidate rated and the feedback submitted; on both
 * screens, a competency left unrated holds the feedback back (the server refuses it on the quick
 * form; the form screen checks it itself). Also opens and fills the form screen's
 * competency cards for the other form tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CompetencyRatingTest extends ServerTest {

    /**
     * Runs before every test, so each test starts as user 101 in organisation 7 whatever an
     * earlier test stored.
     */
    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(context, "101");
        PreferenceStore.setOrganisationId(context, "7");
    }

    @Test
    public void ratedCompetenciesReachTheServer() {
        InterviewFeedBackFragment screen = Robolectric.buildActivity(InterviewFeedBackFragment.class).setup().get();
        Spinner candidates = screen.findViewById(R.id.candidate_name);
        // A count of 3 is the placeholder plus two candidates, and position 1 is the first real
        // candidate.
        waitFor(() -> candidates.getAdapter() != null && candidates.getAdapter().getCount() == 3);
        candidates.setSelection(1);
        ListView competencies = screen.findViewById(R.id.balanceList);
        // The competency rows appear only after the candidate's data loads, so two rows are waited
        // for before rating.
        waitFor(() -> competencies.getChildCount() == 2);
        ((RatingBar) competencies.getChildAt(0).findViewById(R.id.bars)).setRating(4);
        ((RatingBar) competencies.getChildAt(1).findViewById(R.id.bars)).setRating(2);
        ((Spinner) screen.findViewById(R.id.hours)).setSelection(3);
        ((RadioButton) screen.findViewById(R.id.selected)).setChecked(true);
        ((EditText) screen.findViewById(R.id.remarks_text)).setText("Solid fundamentals");
        // The body reflects these inputs: ratings 4 and 2 arrive as the strings "4" and "2" in
        // list order, hours selection 3 arrives as relevantExperienceYear "3", and the selected
        // radio arrives as action "Accept".
        screen.findViewById(R.id.submit).performClick();

        waitFor(() -> "Feedback submitted".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes the quick screen.
        assertTrue(screen.isFinishing());
        JsonObject sent = server.last("recruit/feedback").input();
        JsonArray rated = sent.getAsJsonArray("competencyList");
        assertEquals("4", rated.get(0).getAsJsonObject().get("rating").getAsString());
        assertEquals("2", rated.get(1).getAsJsonObject().get("rating").getAsString());
        assertEquals("3", sent.get("relevantExperienceYear").getAsString());
        assertEquals("Accept", sent.get("action").getAsString());
    }

    @Test
    public void unratedCompetencyHoldsTheFeedbackBack() {
        InterviewFeedBackFragment quick = Robolectric.buildActivity(InterviewFeedBackFragment.class).setup().get();
        Spinner candidates = quick.findViewById(R.id.candidate_name);
        // More than the placeholder is enough here, because only position 1 is used.
        waitFor(() -> candidates.getAdapter() != null && candidates.getAdapter().getCount() > 1);
        candidates.setSelection(1);
        ((RadioButton) quick.findViewById(R.id.hold)).setChecked(true);
        ((EditText) quick.findViewById(R.id.remarks_text)).setText("Could not judge yet");
        quick.findViewById(R.id.submit).performClick();
        // The refusal toast names the unrated competency, and the screen stays open.
        waitFor(() -> "Please rate Problem solving".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(quick.isFinishing());

        // The form screen is opened as a different interviewer, so the user id is switched once
        // the quick screen is done with.
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "114"); // the form screen's interviewer
        InterviewFeedbackScreenNew screen = openForm(1);
        ViewPager pages = screen.findViewById(R.id.pager);
        // With no card rated, Next on the first page shows a toast and the pager stays on page 0.
        screen.findViewById(R.id.txt_next).performClick();
        assertEquals(screen.getString(R.string.interview_feedback_fill_details_first), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages.getCurrentItem());

        RecyclerView cards = screen.findViewById(R.id.recycler_view_compenency_rating);
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_competency_rating_header).performClick();
        // Proceed on the first card's section without a star rating shows the mandatory toast and
        // adds an asterisk to the item's rating label.
        section(cards, 0).findViewById(R.id.txt_cp__first_rating_proceed).performClick();
        assertEquals(screen.getString(R.string.mandatory_filde), ShadowToast.getTextOfLatestToast());
        assertEquals("Rating*", ((TextView) item(cards, 0).findViewById(R.id.txt_cp_section_rating)).getText().toString());
        // Next still refuses after the failed Proceed.
        screen.findViewById(R.id.txt_next).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void typedCommentOutlivesARebindOfItsRow() {
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "114");
        RecyclerView cards = openForm(1).findViewById(R.id.recycler_view_compenency_rating);
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_competency_rating_header).performClick();
        ((EditText) item(cards, 0).findViewById(R.id.edt_cp_section_write_comment)).setText("Clear about trade-offs");
        RecyclerView items = section(cards, 0).findViewById(R.id.recyclerview_competency_first_sections);
        // notifyItemChanged makes the adapter bind item 0 again; the comment survives only if the
        // typed text was stored where binding reads it back.
        items.getAdapter().notifyItemChanged(0);
        // The rebind happens on the next layout pass, so the check waits until no layout is
        // pending.
        until(() -> !items.isLayoutRequested());
        assertEquals("Clear about trade-offs", ((EditText) item(cards, 0).findViewById(R.id.edt_cp_section_write_comment)).getText().toString());
    }

    /** The form screen with the candidate at this place of the list chosen and its form shown. */
    static InterviewFeedbackScreenNew openForm(int candidate) {
        InterviewFeedbackScreenNew screen = Robolectric.buildActivity(InterviewFeedbackScreenNew.class).setup().get();
        Spinner candidates = screen.findViewById(R.id.spinnerSelectCandidate);
        // The adapter must hold more entries than the requested position, so the selection lands
        // on a real row.
        waitFor(() -> candidates.getAdapter() != null && candidates.getAdapter().getCount() > candidate);
        candidates.setSelection(candidate);
        // The competency list is created once the candidate's form loads, so both the view and its
        // two cards are waited for.
        waitFor(() -> screen.findViewById(R.id.recycler_view_compenency_rating) != null
                && ((RecyclerView) screen.findViewById(R.id.recycler_view_compenency_rating)).getChildCount() == 2);
        return screen;
    }

    /** Rates every card's one item and presses its Proceed / Done, as a user goes down the cards. */
    static void rateAllCards(InterviewFeedbackScreenNew screen, float... stars) {
        RecyclerView cards = screen.findViewById(R.id.recycler_view_compenency_rating);
        // Only card 0's header is clicked; each later card is rated right after the previous
        // card's Proceed, so the loop depends on Proceed making the next card's rows available.
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_competency_rating_header).performClick();
        // One pass per star value: rateAllCards(screen, 4, 3) gives card 0 four stars and card 1
        // three, and any cards beyond the given values are left alone.
        for (int card = 0; card < stars.length; card++) {
            ((RatingBar) item(cards, card).findViewById(R.id.rb_cp_section_rating_bar)).setRating(stars[card]);
            section(cards, card).findViewById(R.id.txt_cp__first_rating_proceed).performClick();
        }
    }

    private static View section(RecyclerView cards, int card) {
        // Each card holds its own sections RecyclerView, and only that card's first section is
        // returned.
        RecyclerView sections = cards.getLayoutManager().findViewByPosition(card).findViewById(R.id.recyclerview_competency_sections);
        return sections.getLayoutManager().findViewByPosition(0);
    }

    private static View item(RecyclerView cards, int card) {
        // Only the first item of the first section is returned, so the helpers assume one rated
        // item per card.
        RecyclerView items = section(cards, card).findViewById(R.id.recyclerview_competency_first_sections);
        return items.getLayoutManager().findViewByPosition(0);
    }
}
