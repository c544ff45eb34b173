/*
 * getItemOffsets reserves one pixel under each row, and onDrawOver then strokes a line across that
 * row's bottom edge, inset by the list's left and right padding. The colour comes from the
 * dark_gray resource and is read once, when the decoration is created.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;

/**
 * Draws a one-pixel line under every row of a list (the drawer menu).
 */
public class LineDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public LineDividerDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.dark_gray));
        paint.setStrokeWidth(1f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the one-pixel gap, the last row included, so nothing here depends on
        // adapter position.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line is drawn at the child's bottom edge, which is the top of the pixel reserved
            // above.
            float y = child.getBottom();
            canvas.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }
}
