package com.solravia.alt.intune.inAppRating

import android.util.Log
import com.google.android.play.core.tasks.OnFailureListener

/**
 * Listener of error events in review flow.
 */
internal object ReviewFailureListener : OnFailureListener {
    /**
     * This only logs, so a failed flow never interrupts the calling screen.
     */
    override fun onFailure(e: Exception) {
        Log.i("In APP.....>", "In-app review request failed, reason=" + e);
    }
}
