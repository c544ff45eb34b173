package com.solravia.alt.intune.google_analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.solravia.alt.intune.R;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is for providing a central location for initialising
 * {@link Tracker} instances.
 */
public final class AnalyticsTrackers {

    public enum Target {
        APP
    }

    /**
     * This is set once by initialize and never reset.
     */
    private static AnalyticsTrackers instance;

    private final Context appContext;
    private final Map<Target, Tracker> trackers;

    /**
     * Don't instantiate directly - use initialize() and getInstance() instead.
     */
    private AnalyticsTrackers(final Context context) {
        trackers = new HashMap<Target, Tracker>();
        // Only the application context is kept, so the singleton holds no activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Initialise the singleton from the provided Context.
     *
     * @param context Context used to initialise the singleton instance
     */
    public static synchronized void initialize(final Context context) {
        // A second call throws instead of replacing the instance and its cached trackers.
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    /**
     * Return the singleton instance.
     * <p/>
     * Will not return null.
     */
    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    /**
     * Return the specified GA tracker instance. Will not return null.
     */
    public synchronized Tracker getTracker(final Target target) {
        // Trackers are created lazily, one per target, and then reused. The method is synchronized
        // so that concurrent callers share a single instance.
        if (!trackers.containsKey(target)) {

            switch (target) {
                case APP:
                    Tracker tracker = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.app_tracker);
                    trackers.put(target, tracker);
                    break;
                // This is reached only if Target gains a value without a case here.
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }

        return trackers.get(target);
    }
}
