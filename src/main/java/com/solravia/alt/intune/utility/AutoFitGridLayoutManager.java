/*
 * Grid layout manager that sets its span count from a fixed column size. On the first layout after
 * construction it divides the usable width (or the height, when not vertical) by columnWidth.
 * needsRecalculation is never set back to true here, so the count is computed at most once.
 */
package com.solravia.alt.intune.utility;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private boolean needsRecalculation;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {//recalculates the span count from the available space
        if (this.needsRecalculation && this.columnWidth > 0) {
            int totalSpace;
            // In a VERTICAL grid columns divide the width; otherwise they divide the height.
            if (getOrientation() == VERTICAL) {
                totalSpace = (getWidth() - getPaddingRight()) - getPaddingLeft();
            } else {
                totalSpace = (getHeight() - getPaddingTop()) - getPaddingBottom();
            }
            // Integer division floors: 1000 px of usable space with 300 px columns gives 3 spans,
            // and space narrower than one column still gives 1.
            setSpanCount(Math.max(1, totalSpace / this.columnWidth));
            this.needsRecalculation = false;
        }
        super.onLayoutChildren(recycler, state);
    }

    protected AutoFitGridLayoutManager(int columnWidth) {
        // Starts with one span; a columnWidth of zero or less keeps it at 1, because
        // onLayoutChildren skips the recalculation.
        super(null, 1);
        this.columnWidth = columnWidth;
        this.needsRecalculation = true;
    }
}
