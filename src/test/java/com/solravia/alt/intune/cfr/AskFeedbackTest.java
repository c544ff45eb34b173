/*
 * Covers asking colleagues for feedback and the asked colleague seeing the request, with
 * CfrSession swapping the signed-in user between the two sides. pageOf finds a ViewPager page by
 * fragment type, and tests poll it because pages are created after the activity is set up.
 * Submissions are detected by comparing the server's latest saveAskFeedback record by identity
 * with the one held before the click. The first test asks the first listed peer and then checks
 * that peer's request list. The second test checks that the others page never appears when that
 * section is off. The third ticks and removes one peer, ticks all the others while scrolling, and
 * expects every peer but the removed one in the request.
 */
package com.solravia.alt.intune.cfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.cfr.activity.AskFeedbackActivity;
import com.solravia.alt.intune.cfr.activity.GiveRequestGivenActivity;
import com.solravia.alt.intune.cfr.fragment.GiveRequestFragement;
import com.solravia.alt.intune.cfr.fragment.OtherSearchFragment;
import com.solravia.alt.intune.cfr.fragment.PeerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hrstub.HrStubServer;

/** Job 2 (ask a peer for feedback) and job 4 (the peer sees the request among their requests). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // a sandbox of their own: CfrSession picks Retrofit's device platform there
public class AskFeedbackTest extends ServerTest {

    /**
     * Returns the view of the first attached fragment of the given type that has already created
     * its view, or null if there is none, so callers wait on it rather than assume it exists.
     */
    private static View pageOf(androidx.fragment.app.FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void askedPeerSeesTheRequest() {
        CfrSession.signIn(103, "Divya Singh", "divya.singh@example.com", 101);
        AskFeedbackActivity screen = Robolectric.buildActivity(AskFeedbackActivity.class).setup().get();
        // Both the peer page and at least one bound row must exist before the first row can be
        // read.
        waitFor(() -> pageOf(screen, PeerFragment.class) != null
                && ((RecyclerView) pageOf(screen, PeerFragment.class).findViewById(R.id.rv_content)).getChildCount() > 0);
        View chen = ((RecyclerView) pageOf(screen, PeerFragment.class).findViewById(R.id.rv_content)).getChildAt(0);
        assertEquals("Chen Rao", ((TextView) chen.findViewById(R.id.name)).getText().toString());
        chen.findViewById(R.id.checkbox).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_actions).getVisibility() == View.VISIBLE);
        // May be null when nothing was asked yet. The wait below compares by reference, so any new
        // request record ends it.
        HrStubServer.Request before = server.last("saveAskFeedback");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> server.last("saveAskFeedback") != before);
        JsonObject sent = server.last("saveAskFeedback").json();
        // The single ticked peer must go out with ask_feedback_to_id 102, the same id that is
        // signed in next to view the request.
        assertEquals(102, sent.getAsJsonArray("askFbEmpList").get(0).getAsJsonObject().get("ask_feedback_to_id").getAsInt());

        // Signing in again replaces the stored user and manager, so the next screen loads the
        // asked peer's requests.
        CfrSession.signIn(102, "Chen Rao", "chen.rao@example.com", 101);
        GiveRequestGivenActivity requests = Robolectric.buildActivity(GiveRequestGivenActivity.class).setup().get();
        // Exactly one row is expected: the request just sent.
        waitFor(() -> pageOf(requests, GiveRequestFragement.class) != null
                && ((RecyclerView) pageOf(requests, GiveRequestFragement.class).findViewById(R.id.rv_content)).getChildCount() == 1);
        View asker = ((RecyclerView) pageOf(requests, GiveRequestFragement.class).findViewById(R.id.rv_content)).getChildAt(0);
        assertEquals("Divya Singh", ((TextView) asker.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void withTheOthersSectionOffSwipingToTheEndShowsNoOthersSearch() {
        // CfrSession's company config sets no enable_other_section, so the others section is off
        CfrSession.signIn(103, "Divya Singh", "divya.singh@example.com", 101);
        AskFeedbackActivity screen = Robolectric.buildActivity(AskFeedbackActivity.class).setup().get();
        waitFor(() -> pageOf(screen, PeerFragment.class) != null);
        // With the section off, the others tab is hidden from the start.
        assertEquals(View.GONE, screen.findViewById(R.id.others).getVisibility());
        ViewPager pager = screen.findViewById(R.id.pager2);
        // Jumps to the pager's final page. If an others page existed it would be created there,
        // and the following idle lets the pager build it.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pageOf(screen, OtherSearchFragment.class));
    }

    @Test
    public void takingOnePeerOutKeepsEveryOtherTickedPeerAsked() {
        CfrSession.signIn(120, "Uma Rao", "uma.rao@example.com", 100);
        AskFeedbackActivity screen = Robolectric.buildActivity(AskFeedbackActivity.class).setup().get();
        waitFor(() -> pageOf(screen, PeerFragment.class) != null
                && ((RecyclerView) pageOf(screen, PeerFragment.class).findViewById(R.id.rv_content)).getChildCount() > 0);
        RecyclerView peers = pageOf(screen, PeerFragment.class).findViewById(R.id.rv_content);
        // last is both the position of the final peer and the number of peers left once that one
        // is removed: with eleven peers it is 10.
        int last = peers.getAdapter().getItemCount() - 1;
        // Uma ticks the last peer, Dev, then takes him out again from the chosen strip
        peers.scrollToPosition(last);
        // scrollToPosition only requests a layout, so the view at that position is polled until it
        // is bound.
        until(() -> peers.getLayoutManager().findViewByPosition(last) != null);
        View dev = peers.getLayoutManager().findViewByPosition(last);
        assertEquals("Dev Singh", ((TextView) dev.findViewById(R.id.name)).getText().toString());
        dev.findViewById(R.id.checkbox).performClick();
        ViewGroup root = (ViewGroup) screen.findViewById(R.id.ll_actions).getParent();
        // The chosen-peers strip is taken as the view placed just before ll_actions in their
        // shared parent.
        RecyclerView strip = (RecyclerView) root.getChildAt(root.indexOfChild(screen.findViewById(R.id.ll_actions)) - 1);
        // One entry, the single peer ticked so far.
        until(() -> strip.getChildCount() == 1);
        // Tapping the badge removes that peer from the chosen set, after which the peer list is
        // rebuilt.
        strip.getChildAt(0).findViewById(R.id.profileCharacterBadge).performClick();
        // then, scrolling down the rebuilt list, she ticks every other peer as it shows
        until(() -> peers.getChildCount() > 0);
        // Forty scrolls of 20 pixels, 800 in all, move through the list in small steps so every
        // row is bound at some point. Each pass ticks any unticked row except the removed peer.
        for (int step = 0; step < 40; step++) {
            for (int i = 0; i < peers.getChildCount(); i++) {
                View row = peers.getChildAt(i);
                CheckBox box = row.findViewById(R.id.checkbox);
                if (!box.isChecked() && !((TextView) row.findViewById(R.id.name)).getText().toString().equals("Dev Singh")) box.performClick();
            }
            peers.scrollBy(0, 20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        HrStubServer.Request before = server.last("saveAskFeedback");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> server.last("saveAskFeedback") != before);
        // all ten peers but Dev are asked
        JsonArray asked = server.last("saveAskFeedback").json().getAsJsonArray("askFbEmpList");
        // The request list must hold every peer except the removed one, so its size equals last.
        assertEquals(last, asked.size());
    }
}
