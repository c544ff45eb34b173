/*
 * Draws its sections as equal coloured bands across the view, then a black mark at the speed on a
 * 0 to MAX_SPEED scale. makeSections replaces the sections with count copies of one colour and
 * ignores the style. getSections returns the live list, and nothing there calls invalidate, so
 * edits through it show only on the next redraw.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the speedviewlib library's gauge (not served by Maven Central): equal coloured
 * sections across the width from 0 to 5 and a black mark at the speed set.
 */
public class SpeedView extends View {

    private static final float MAX_SPEED = 5f;
    private final List<Section> sections = new ArrayList<>();
    private final Paint paint = new Paint();
    private float speed;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void makeSections(int count, int color, Section.Style style) {
        sections.clear();
        for (int i = 0; i < count; i++) sections.add(new Section(color));
        invalidate();
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSpeedAt(float speed) {
        // Clamps the speed to 0–5, so 7 shows as 5 and -1 as 0.
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        for (int i = 0; i < sections.size(); i++) {
            paint.setColor(sections.get(i).getColor());
            canvas.drawRect(width * i / sections.size(), 0, width * (i + 1) / sections.size(), height, paint);
        }
        paint.setColor(0xFF000000);
        // Speed 2.5 on a 400 px view puts the mark at x = 200, drawn from 197 to 203. The max and
        // min keep the mark inside the view at either end.
        float x = width * speed / MAX_SPEED;
        canvas.drawRect(Math.max(0, x - 3), 0, Math.min(width, x + 3), height, paint);
    }
}
