/*
 * Tests giving value-based feedback and the receiver's view of it, using CfrSession to switch
 * between giver and receiver. openGiveScreenForDivya opens the give screen for receiver id 103 and
 * returns only once all three value rows are bound. saves counts every save request the server has
 * logged, so a refused submit can be told apart from a sent one. The tests cover four cases: a
 * full rating that the receiver then sees, a rating and comment kept when a row is rebound, a
 * cleared comment sent as empty text, and a submit refused while one value is unrated.
 */
package com.solravia.alt.intune.cfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.cfr.activity.FeedbackReceivedActivity;
import com.solravia.alt.intune.cfr.activity.GiveFeedbackValuesActivity;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SearchEmpForFeedbackResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import hrstub.HrStubServer;

/** Job 1 (give feedback) and job 3 (the colleague sees it as received, a tap giving back), and the missing-rating rule. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // a sandbox of their own: CfrSession picks Retrofit's device platform there
public class GiveFeedbackTest extends ServerTest {

    private GiveFeedbackValuesActivity openGiveScreenForDivya() {
        // The receiver travels as the user extra. Its id, 103, is what the save request must name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiveFeedbackValuesActivity.class)
                .putExtra("user", new SearchEmpForFeedbackResp("Divya Singh", "", "divya.singh@example.com", 103, "Engineer"));
        GiveFeedbackValuesActivity screen = Robolectric.buildActivity(GiveFeedbackValuesActivity.class, intent).setup().get();
        RecyclerView values = screen.findViewById(R.id.rv_content);
        // Tests index rows 0 to 2 directly, so all three must be bound first.
        waitFor(() -> values.getAdapter() != null && values.getChildCount() == 3);
        return screen;
    }

    private static int saves() {
        int n = 0;
        // Matching on the path suffix counts every save the server received, from any test step,
        // not just the latest.
        for (HrStubServer.Request r : server.received()) if (r.path.endsWith("/saveGiveFbWithBehaviour")) n++;
        return n;
    }

    @Test
    public void ratedValuesReachTheColleagueAsReceived() {
        CfrSession.signIn(102, "Chen Rao", "chen.rao@example.com");
        GiveFeedbackValuesActivity screen = openGiveScreenForDivya();
        RecyclerView values = screen.findViewById(R.id.rv_content);
        for (int i = 0; i < 3; i++) values.getChildAt(i).findViewById(R.id.star4).performClick();
        // Three values each at four stars average (4+4+4)/3, shown as 4.0.
        assertEquals("4.0", ((TextView) screen.findViewById(R.id.starLabel)).getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);

        JsonObject sent = server.last("saveGiveFbWithBehaviour").json();
        assertEquals(103, sent.getAsJsonArray("empList").get(0).getAsJsonObject().get("give_feedback_to_id").getAsInt());
        assertEquals(3, sent.getAsJsonArray("attrRatingList").size());
        assertEquals("Feedback has been submitted successfully", ShadowToast.getTextOfLatestToast());

        // Signed in as the receiver, the received list should show the giver's name and the same
        // 4.0 average.
        CfrSession.signIn(103, "Divya Singh", "divya.singh@example.com");
        FeedbackReceivedActivity received = Robolectric.buildActivity(FeedbackReceivedActivity.class).setup().get();
        RecyclerView list = received.findViewById(R.id.rv_goal_details);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Chen Rao", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("4.0", ((TextView) list.getChildAt(0).findViewById(R.id.starLabel)).getText().toString());
        // a tap on the row offers giving feedback back
        list.getChildAt(0).performClick();
        // The tap is expected to attach a fragment tagged giveFeedback.
        waitFor(() -> received.getSupportFragmentManager().findFragmentByTag("giveFeedback") != null);
    }

    @Test
    public void aRatedValueShowsItsStarsAndCommentWhenItsRowIsBoundAgain() {
        CfrSession.signIn(102, "Chen Rao", "chen.rao@example.com");
        GiveFeedbackValuesActivity screen = openGiveScreenForDivya();
        RecyclerView values = screen.findViewById(R.id.rv_content);
        values.getChildAt(0).findViewById(R.id.star4).performClick();
        ((EditText) values.getChildAt(0).findViewById(R.id.tvComment)).setText("Keeps promises");
        // the row is bound again, as when it comes back into view
        values.getAdapter().notifyItemChanged(0);
        // Waits until the relayout has run, so the row found next reflects the fresh binding.
        until(() -> !values.isLayoutRequested());
        View row = values.getLayoutManager().findViewByPosition(0);
        assertEquals("Keeps promises", ((EditText) row.findViewById(R.id.tvComment)).getText().toString());
        // The lit star colour is read from the drawable the screen uses. star4 must carry it and
        // star5 must not, so exactly four stars show as rated.
        int lit = ((ColorDrawable) screen.getDrawable(R.drawable.ic_star_change)).getColor();
        assertEquals(lit, ((ColorDrawable) row.findViewById(R.id.star4).getBackground()).getColor());
        assertTrue(lit != ((ColorDrawable) row.findViewById(R.id.star5).getBackground()).getColor());
    }

    @Test
    public void aCommentDeletedBeforeSubmitIsNotSent() {
        CfrSession.signIn(102, "Chen Rao", "chen.rao@example.com");
        GiveFeedbackValuesActivity screen = openGiveScreenForDivya();
        RecyclerView values = screen.findViewById(R.id.rv_content);
        for (int i = 0; i < 3; i++) values.getChildAt(i).findViewById(R.id.star4).performClick();
        EditText comment = values.getChildAt(0).findViewById(R.id.tvComment);
        comment.setText("Late twice");
        // The text is typed and then cleared, and the request must send "" rather than the earlier
        // words.
        comment.setText("");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        JsonObject sent = server.last("saveGiveFbWithBehaviour").json();
        assertEquals("", sent.getAsJsonArray("attrRatingList").get(0).getAsJsonObject().get("give_feedback_text").getAsString());
    }

    @Test
    public void anUnratedValueKeepsTheFeedbackUnsent() {
        CfrSession.signIn(102, "Chen Rao", "chen.rao@example.com");
        GiveFeedbackValuesActivity screen = openGiveScreenForDivya();
        RecyclerView values = screen.findViewById(R.id.rv_content);
        values.getChildAt(0).findViewById(R.id.star5).performClick();
        // Rows 0 and 1 are rated and row 2 is left unrated, which is the pending case.
        values.getChildAt(1).findViewById(R.id.star3).performClick();
        int before = saves();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Feedback is pending on some items", ShadowToast.getTextOfLatestToast());
        // An unchanged save count means no request left the app, and the screen must stay open.
        assertEquals(before, saves());
        assertTrue(!screen.isFinishing());
    }
}
