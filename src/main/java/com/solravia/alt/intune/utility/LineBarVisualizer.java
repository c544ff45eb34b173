/*
 * Draws an audio waveform as vertical bars that are mirrored about a horizontal centre line. Each
 * bar samples the waveform at an evenly spaced index. setDensity changes the bar count and the
 * spacing between bars.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class LineBarVisualizer extends AudioVisualizerView {

    private float barCount;
    private int strokeInset;
    private Paint centerLinePaint;

    @Override
    protected void initialize() {
        barCount = 50;
        strokeInset = 4;
        centerLinePaint = new Paint();
        centerLinePaint.setColor(Color.BLUE);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if(centerLinePaint.getColor()!=Color.BLUE) {
            centerLinePaint.setColor(color);
        }

        // With no waveform, nothing is drawn, not even the centre line.
        if (waveform == null) {
            return;
        }

        float barWidth = getWidth() / barCount;
        float gap = waveform.length / barCount;

        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, centerLinePaint);

        // Leaves strokeInset pixels between bars: a 1000 px width with 50 bars gives 20 px per bar
        // and a stroke of 16.
        paint.setStrokeWidth(barWidth-strokeInset);

        for (int i = 0; i < barCount; i++) {
            // Sample index rounded up: with 1024 samples and 50 bars the step is 20.48, so bar 49
            // reads index 1004.
            int waveformIndex = (int) Math.ceil(i * gap);

            // Bar length shrinks as a sample's absolute value nears 128: 128 gives zero length, 64
            // reaches halfway to each edge, and 0 reaches both edges.
            int topY = getHeight() / 2 + ((128 - Math.abs(waveform[waveformIndex])) * (getHeight() / 2) / 128);
            int bottomY = getHeight() / 2 - ((128 - Math.abs(waveform[waveformIndex])) * (getHeight() / 2) / 128);
            float barX = i * barWidth;

            canvas.drawLine(barX + barWidth / 2, bottomY, barX + barWidth / 2, getHeight() / 2, paint);
            canvas.drawLine(barX + barWidth / 2, topY, barX + barWidth / 2, getHeight() / 2, paint);
        }

        super.onDraw(canvas);
    }

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineBarVisualizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineBarVisualizer(Context context) {
        super(context);
    }

    public void setDensity(float newDensity) {


        // The inset is chosen from the previous barCount, before the new one is stored: going from
        // 50 to 200 keeps inset 4, and only a second call at 200 gives inset 1.
        if(barCount>180f) {
            centerLinePaint.setStrokeWidth(1);
            strokeInset=1;
        }

        else {
            strokeInset=4;
        }

        barCount=newDensity;

        // Counts above 256 become 250 with no inset; counts of 10 or less become 10.
        if(newDensity>256f) {
            barCount=250f;
            strokeInset=0;
        }
        else if (newDensity<=10f) {
            barCount=10f;
        }
    }
}
