/*
 * Draws, beneath its child tab views, a bar under the selected tab and a full-width bottom border.
 * onViewPagerPageChanged stores the page position and scroll offset, and onDraw slides the bar's
 * edges and blends its colour toward the next tab in proportion to that offset. The colour comes
 * from a custom TabColorizer when one is set, and otherwise from SimpleColorizer, which cycles
 * through its array of colours.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout
{

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final int defaultBottomBorderColor;

    /**
     * Index of the child the bar sits under, and it must be below the child count when drawing.
     */
    private int selectedPosition;
    /**
     * Fraction, from 0 up to 1, of the way toward the next tab.
     */
    private float selectionOffset;

    private SlidingTabLayout.TabColorizer customColorizer;
    private final SimpleColorizer defaultColorizer;


    SlidingTabStrip(Context context) {
        this(context, null);
    }



    /**
     * Calling invalidate() makes the next onDraw use the new colorizer.
     */
    void setCustomColorizer(SlidingTabLayout.TabColorizer customColorizer) {
        this.customColorizer = customColorizer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout.TabColorizer tabColorizer = customColorizer != null ? customColorizer
                : defaultColorizer;


        // Draw the indicator line
        if (childCount > 0) {
            // getChildAt returns null for an index outside the children, so a stale
            // selectedPosition would fail at getLeft().
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The bar moves only while scrolling and only when a next tab exists, so the last tab
            // has nothing to move toward.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The next tab's colour is weighted by the offset, so the colour shifts fully
                    // to it as the offset nears 1.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Each edge is a weighted mix of the two tabs' edges. For example, offset 0.25
                // with the current left at 0 and the next left at 200 gives 50.
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1.0f - selectionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            // The bar fills the bottom selectedIndicatorThickness pixels of the strip.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // Draw the bottom border line
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    SlidingTabStrip(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // ViewGroups skip onDraw by default, and clearing this flag lets the bar and border be
        // drawn.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        // Keeps the theme foreground's RGB and replaces its alpha with 0x26.
        defaultBottomBorderColor = setColorAlpha(themeForegroundColor,
                (byte) 0x26);

        defaultColorizer = new SimpleColorizer();
        defaultColorizer.setColors( Color.BLUE);

        // Evaluates to 0, so the border rectangle spans no rows.
        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultBottomBorderColor);

        // 3 dp converted to pixels, so a density of 2 gives 6 px.
        selectedIndicatorThickness = (int) (3 * density);
        // Its colour is set on every draw in onDraw.
        selectedIndicatorPaint = new Paint();
    }

    /**
     * Clears any custom colorizer so that these colours take effect.
     */
    void setIndicatorColors(int... colors)
    {
        customColorizer = null;
        defaultColorizer.setColors(colors);
        invalidate();
    }


    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    private static int setColorAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * color1 is weighted by ratio, and each channel is truncated to int. For example, ratio 0.25
     * with reds 200 and 40 gives 50 + 30 = 80. Color.rgb returns an opaque colour, so input alpha
     * is lost.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    private static class SimpleColorizer implements SlidingTabLayout.TabColorizer {
        private int[] colors;

        @Override
        public final int getIndicatorColor(int position) {
            // Colours repeat by modulo, so with 3 colours position 4 uses index 1. The array must
            // be non-empty, since a length of 0 makes the modulo throw ArithmeticException.
            return colors[position % colors.length];
        }

        void setColors(int... colors) {
            this.colors = colors;
        }
    }

}
