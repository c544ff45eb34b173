/*
 * A linear layout manager for RecyclerView that logs index errors during layout instead of letting
 * them crash the app.
 */
package com.solravia.alt.intune.directory;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.utility.AppLogger;

class SafeLinearLayoutManager extends LinearLayoutManager {

    public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    // Logs and swallows index errors raised by RecyclerView during layout
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If an IndexOutOfBoundsException escapes the normal layout, it is logged and the rest
            // of this layout pass is skipped.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            AppLogger.log("Directory", "onLayoutChildren", "meet a IOOBE in RecyclerView");
        }
    }
}
