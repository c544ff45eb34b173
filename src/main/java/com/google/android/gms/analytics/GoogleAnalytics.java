/*
 * Stand-in for Google Analytics (its implementation, play-services-analytics-impl, is not served
 * from Maven Central): only the calls the app makes; trackers send nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The configuration resource is not read: the stand-in sends no hits. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
