package com.solravia.alt.intune.google_analytics;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One tracker per target, and the trackers are set up once per process. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackersTest {

    @Test
    public void trackerIsSharedAndSetUpOnce() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            AnalyticsTrackers.initialize(app);
        } catch (IllegalStateException alreadySetUp) {
            // The app may have set it up in this process already.
        }
        AnalyticsTrackers trackers = AnalyticsTrackers.getInstance();
        assertSame(trackers.getTracker(AnalyticsTrackers.Target.APP), trackers.getTracker(AnalyticsTrackers.Target.APP));
        assertThrows(IllegalStateException.class, () -> AnalyticsTrackers.initialize(app));
    }
}
