/*
 * Text view that hands its width spec to the parent measure as both width and height, so an exact
 * width also fixes an equal height.
 */
package com.solravia.alt.intune.leave2.calendar.view.customviews;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareMeasureView extends AppCompatTextView {

    public SquareMeasureView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
