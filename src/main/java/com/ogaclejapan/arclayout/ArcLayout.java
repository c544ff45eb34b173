/*
 * Stand-in for ArcLayout (the library is not served from a registry reached here): a layout
 * that places its children on a quarter arc from its bottom-right corner.
 */
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ArcLayout extends FrameLayout {

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int radius = Math.min(right - left, bottom - top) * 2 / 3;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = Math.toRadians(count == 1 ? 45 : 90.0 * i / (count - 1));
            int cx = (right - left) - (int) (radius * Math.cos(angle));
            int cy = (bottom - top) - (int) (radius * Math.sin(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
    }
}
