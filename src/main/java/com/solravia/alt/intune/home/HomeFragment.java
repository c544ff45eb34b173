package com.solravia.alt.intune.home;

/**
 * What the home screen's fragments share with their host: the host's callback, and whether the
 * birthday and anniversary celebrations may play (switched back on at logout).
 */
public class HomeFragment {

    public static boolean celebrationsEnabled = true;

    /** Implemented by the activity that hosts the dashboard. */
    public interface HomeCallback {
        /** Told whether the dashboard data loaded. */
        void setHomeLoaded(boolean loaded);
    }
}
