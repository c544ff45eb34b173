/*
 * Hosts the tutorial dialog in a test activity and clicks Continue on each slide in turn. Host
 * shows the dialog in onCreate and, as the PageNavigator, passes selectPage calls to the dialog's
 * goToPage, so the slides move the pager through their host. After each click the main looper is
 * idled so the page change or the dismissal runs before the next check.
 */
package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tutorial.PageNavigator;
import tutorial.TutorialDialogFragment;

/** Job 7: the tutorial's slides move on with Continue and close past the last one. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /** A screen hosting the tutorial the way the home screen does: it lets the slides change page. */
    public static class Host extends AppCompatActivity implements PageNavigator {
        /**
         * Set in onCreate; the test reads its view and its child fragments.
         */
        TutorialDialogFragment tutorial;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat views are created with it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            tutorial = TutorialDialogFragment.newInstance();
            tutorial.show(getSupportFragmentManager(), "tutorial");
        }

        @Override
        public void selectPage(int page) {
            tutorial.goToPage(page);
        }
    }

    @Test
    public void continueWalksTheSlidesAndTheLastOneCloses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The dialog's view only exists once the looper has been idled above.
        ViewPager pager = host.tutorial.getView().findViewById(R.id.tutorial_view_pager);
        assertEquals(0, pager.getCurrentItem());
        // Four clicks: the first three each move the pager one page, and the click on slide 3
        // closes the dialog, which is then no longer added.
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            slide(host, page).findViewById(R.id.tutorialContinue).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertFalse(host.tutorial.isAdded());
    }

    private static android.view.View slide(Host host, int position) {
        for (Fragment fragment : host.tutorial.getChildFragmentManager().getFragments()) {
            // Slides are matched by their fragment_pos argument rather than by their position in
            // the fragment list; a slide without arguments would make this throw.
            if (fragment.getArguments().getInt("fragment_pos") == position) return fragment.getView();
        }
        // Reached only when no child fragment has the asked position, for example when the pager
        // has not yet created that slide.
        throw new AssertionError("no slide " + position);
    }
}
