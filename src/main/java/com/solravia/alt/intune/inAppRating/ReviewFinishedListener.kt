/*
 * Completion listener for the first review flow that only logs that the flow finished, whatever
 * its outcome.
 */
package com.solravia.alt.intune.inAppRating

import android.util.Log
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal object ReviewFinishedListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // The flow has finished.
        Log.i("In APP.....>","In-app review finished");
    }
}
