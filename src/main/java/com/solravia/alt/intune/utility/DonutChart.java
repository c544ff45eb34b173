/*
 * Ring chart view that draws weighted segments as donut slices clockwise from twelve o'clock,
 * labels some slices and shows the sum of all weights in the centre. Segments come from the
 * donutTarget attribute, from setValue, which keeps exactly two, or from setValues. onDraw gives
 * each weight its share of 360 degrees, and drawSegment fills one slice through the shared Path
 * and Paint. With no segments it draws one full ring in divider_color.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.solravia.alt.intune.R;

import java.util.ArrayList;
import java.util.List;

public class DonutChart extends View {
    /**
     * Serves as the outer radius and as the base for the inner radius and text sizes, not as a
     * line width.
     */
    private float strokeWidth;
    private float innerRadiusRatio;
    private int centerTextColor;
    private boolean showTotal, showLabels;
    /**
     * null or empty means no data. In each LayoutSpec, getSpan() is used as the fill colour and
     * getPosition() as the label colour.
     */
    private ArrayList<LayoutSpec> segments;

    private Paint paint;
    private RectF outerBounds, innerBounds;
    private Path path;

    public DonutChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DonutChart, 0, 0);

        try {
            strokeWidth = styledAttributes.getDimension(R.styleable.DonutChart_chartStrokeWidth, 15);
            innerRadiusRatio = styledAttributes.getFloat(R.styleable.DonutChart_chartInnerRadiusRatio, 0.4f);
            showTotal = styledAttributes.getBoolean(R.styleable.DonutChart_chartTotalVisible, true);
            showLabels = styledAttributes.getBoolean(R.styleable.DonutChart_labelsVisible, true);
            centerTextColor = styledAttributes.getColor(R.styleable.DonutChart_chartTextColor, 0xDF000000);

            //2 spans will always be used: one for target, and one for the inverse
            float target = styledAttributes.getFloat(R.styleable.DonutChart_donutTarget, -1);
            int donutAchieved = styledAttributes.getColor(R.styleable.DonutChart_donutTargetColor, 0xFF00FF00);
            int donutRemainder = styledAttributes.getColor(R.styleable.DonutChart_chartRemainderColor, 0x80000000);

            // A target outside 0..100, including the default -1, leaves segments null, so the
            // empty ring is drawn.
            if (target >= 0 && target <= 100) {
                segments = new ArrayList<>();
                segments.add(new LayoutSpec(target, donutAchieved));
                segments.add(new LayoutSpec(100 - target, donutRemainder, false));
            }
        } finally {
            styledAttributes.recycle();
        }

        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true); //important for avoiding jagged edges

        path = new Path();

        outerBounds = new RectF();
        innerBounds = new RectF();
        float padding = strokeWidth * 0;
        outerBounds.set(padding, padding, strokeWidth * 2 - padding, strokeWidth * 2 - padding);

        padding = strokeWidth * innerRadiusRatio;
        // Inset by strokeWidth*innerRadiusRatio: with strokeWidth 100 and ratio 0.4 the square
        // spans 40..160, giving an inner radius of 60 and a ring 40 thick. The outer square runs
        // from 0 to 200 at the top-left corner.
        innerBounds.set(padding, padding, strokeWidth * 2 - padding, strokeWidth * 2 - padding);
    }

    private void drawSegment(Canvas canvas, Paint paint, float offset, float sweep, String label, int labelColor) {
        path.reset();
        // Drawing the outer arc forward and then the inner arc backward from the end angle, then
        // closing the path, gives one filled annular slice.
        path.arcTo(outerBounds, offset, sweep, false);
        path.arcTo(innerBounds, offset + sweep, -sweep, false);
        path.close();
        canvas.drawPath(path, paint);

        if (label != null && showLabels) {
            paint.setColor(labelColor);
            paint.setTextSize(strokeWidth * 0.2f);

            Rect textBounds = new Rect();
            paint.getTextBounds(label, 0, label.length(), textBounds);
            float hWidth = textBounds.width() / 2;
            float hHeight = textBounds.height() / 2;

            // Places the label at 0.8*strokeWidth from the centre on the slice's middle angle,
            // which with ratio 0.4 is midway across the 60..100 ring. The canvas-centre offset
            // matches the ring centre when the canvas is 2*strokeWidth square.
            float r = strokeWidth * 0.8f;
            double angle = Math.PI * (offset + (sweep / 2.0f)) / 180;
            float x = r * (float) Math.cos(angle);
            float y = r * (float) Math.sin(angle);

            canvas.drawText(label,
                x - hWidth + canvas.getWidth()/2,
                y + hHeight + canvas.getHeight()/2,
                paint);
        }
    }

    private void setSolid(int color) {
        paint.setShader(null);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float total = 0;
        if (segments != null && segments.size() >= 1) {
            for (LayoutSpec seg : segments)
                total += seg.getWeight();

            float base = -90;
            for (LayoutSpec seg : segments) {
                setSolid(seg.getSpan());

                // Canvas angles run clockwise from three o'clock, so base -90 is twelve o'clock.
                // Weights 30 and 70 give 108 and 252 degrees. Sweeping angle - 1 leaves a 1-degree
                // gap, so the slices are drawn from -90 for 107 degrees and from 18 for 251
                // degrees.
                float angle = (360.0f * seg.getWeight()) / total;
                // Only isFixed() segments get a label, and a trailing .0 is cut from the weight's
                // text, so 30.0 shows as 30.
                drawSegment(canvas, paint, base, angle - 1, seg.isFixed() ? ((String.valueOf(seg.getWeight()).replaceAll(".0$", ""))) : null, seg.getPosition());
                base += angle;
            }
        } else {
            //nothing? then draw only the background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                setSolid(getResources().getColor(R.color.divider_color, null));
            else
                setSolid(getResources().getColor(R.color.divider_color));
            drawSegment(canvas, paint, -90, 359, "0", Color.WHITE);
        }

        if (showTotal) {
            // Shows the sum of the weights, not one segment's value; with no segments the sum
            // stays 0 and shows as 0.
            final String label = String.valueOf(total).replaceAll(".0$", "");
            drawCenterText(canvas, paint, label, centerTextColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The desired size is the ring's bounding square. strokeWidth is truncated before
        // doubling, so 15.6 gives 30.
        int desiredWidth = (int)strokeWidth * 2;
        int desiredHeight = (int)strokeWidth * 2;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    /**
     * Values outside 0..100 are ignored. Otherwise exactly two segments remain: value 25 gives
     * weights 25 and 75. Existing segments keep their colours, and missing ones get the
     * constructor's default colours.
     */
    public void setValue(float value) {
        if (value < 0 || value > 100)
            return;

        if (segments == null)
            segments = new ArrayList<>();

        if (segments.size() < 1)
            segments.add(new LayoutSpec(value, 0xFF00FF00));
        else
            segments.get(0).setWeight(value);

        if (segments.size() < 2)
            segments.add(new LayoutSpec(100f - value, 0x80000000, false));
        else
            segments.get(1).setWeight(100 - value);

        while (segments.size() > 2)
            segments.remove(2);

        invalidate();
    }

    /**
     * null clears the data, so the empty ring is drawn. The list itself is copied, but its
     * LayoutSpec objects are shared, so a later setValue changes weights on the caller's objects.
     */
    public void setValues(List<LayoutSpec> specs) {
        if (specs == null)
            segments = null;
        else {
            if (segments == null)
                segments = new ArrayList<>();
            segments.clear();
            segments.addAll(specs);
        }

        invalidate();
    }

    private void drawCenterText(Canvas canvas, Paint paint, String text, int color) {
        paint.setColor(color);
        paint.setTextSize(strokeWidth * 0.4f);

        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        float hWidth = textBounds.width() / 2;
        float hHeight = textBounds.height() / 2;

        canvas.drawText(text,
                -hWidth + canvas.getWidth()/2,
                hHeight + canvas.getHeight()/2,
                paint);
    }
}
