/*
 * Holds a nested Completion interface whose single method takes no arguments and returns nothing.
 */
package com.solravia.alt.intune.Performance.feedback;

interface CheckInCallbacks {
    interface Completion {
        void onComplete();
    }
}
