/*
 * getItemOffsets reserves room for the divider before each row: above it in a vertical list, to
 * its left in a horizontal one. When showLastDivider is set, it also reserves room after the last
 * row. onDrawOver then paints the drawable into that room, calling drawBefore for each attached
 * child and drawing once more after the last attached child. Both methods share the orientation
 * test in isVertical, and both do nothing when the theme supplies no divider drawable. There is a
 * single drawable instance, and its bounds are reset before each draw.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider (android:listDivider) between the rows of a RecyclerView, down a
 * vertical list or across a horizontal one. Dividers before the first and after the last row are
 * drawn only when asked for.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;

    public ListDividerDecoration(Context context, AttributeSet attrs, boolean showFirstDivider, boolean showLastDivider) {
        // This reads the one listDivider attribute from the given attrs or the theme. The
        // TypedArray is recycled straight after, so only the drawable is kept, and it is null if
        // the theme has none.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row with no adapter position, such as one being removed, gets no offset. Row 0 gets
        // one only when the first divider is wanted.
        if (divider == null || position == RecyclerView.NO_POSITION || (position == 0 && !showFirstDivider)) {
            return;
        }
        if (isVertical(parent)) {
            outRect.top = divider.getIntrinsicHeight();
            // state.getItemCount() counts adapter items, so room after the row goes to the true
            // last item and not to the last view on screen. With 5 items, only position 4 gets it.
            if (showLastDivider && position == state.getItemCount() - 1) {
                outRect.bottom = divider.getIntrinsicHeight();
            }
        } else {
            outRect.left = divider.getIntrinsicWidth();
            if (showLastDivider && position == state.getItemCount() - 1) {
                outRect.right = divider.getIntrinsicWidth();
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        boolean vertical = isVertical(parent);
        // Index 0 is the first attached child, not adapter position 0, so starting at 1 leaves
        // that view without a divider drawn above it.
        int start = showFirstDivider ? 0 : 1;
        for (int i = start; i < childCount; i++) {
            drawBefore(c, parent, parent.getChildAt(i), vertical);
        }
        // Here the last attached child gets the trailing divider whenever showLastDivider is set.
        // The divider is placed just past that child's bottom or right margin.
        if (showLastDivider && childCount > 0) {
            View last = parent.getChildAt(childCount - 1);
            if (vertical) {
                int top = last.getBottom() + ((RecyclerView.LayoutParams) last.getLayoutParams()).bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
            } else {
                int left = last.getRight() + ((RecyclerView.LayoutParams) last.getLayoutParams()).rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    private void drawBefore(Canvas c, RecyclerView parent, View child, boolean vertical) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (vertical) {
            // The divider ends where the row's top margin begins. For example, a child at top 100
            // with an 8px margin and a 2px divider gets bounds from 90 to 92.
            int bottom = child.getTop() - params.topMargin;
            divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            // This is the horizontal mirror of the case above: the divider's right edge sits at
            // the start of the child's left margin.
            int right = child.getLeft() - params.leftMargin;
            divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        }
        divider.draw(c);
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager, and also no manager at all, counts
        // as vertical. GridLayoutManager extends LinearLayoutManager, so its orientation is read.
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }
}
