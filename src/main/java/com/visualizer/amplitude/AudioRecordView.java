/*
 * Keeps every amplitude passed to update in a growing list and, on each draw, shows only the most
 * recent ones that fit the width, oldest on the left. recreate empties the list to start a fresh
 * trace.
 */
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AudioRecordView library view (published on JitPack only, not Maven Central):
 * draws one vertical bar per amplitude passed to update, newest on the right; recreate clears it.
 */
public class AudioRecordView extends View {

    private static final int MAX_AMPLITUDE = 32767;
    private final List<Integer> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint();

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
    }

    public void update(int amplitude) {
        amplitudes.add(amplitude);
        invalidate();
    }

    public void recreate() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = 6f * getResources().getDisplayMetrics().density;
        // Each bar takes 6dp plus a half-bar gap. At density 2, a 360-pixel-wide view fits 360/18
        // = 20 bars, so a list of 25 starts drawing at index 5; at least one bar is allowed even
        // when the width is zero.
        int fit = Math.max(1, (int) (getWidth() / (barWidth * 1.5f)));
        int first = Math.max(0, amplitudes.size() - fit);
        float centre = getHeight() / 2f;
        for (int i = first; i < amplitudes.size(); i++) {
            // Bars are mirrored around the vertical centre, and values above 32767 are capped at
            // the full height.
            float half = Math.min(1f, amplitudes.get(i) / (float) MAX_AMPLITUDE) * centre;
            float left = (i - first) * barWidth * 1.5f;
            canvas.drawRect(left, centre - half, left + barWidth, centre + half, paint);
        }
    }
}
