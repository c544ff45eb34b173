/*
 * Stand-in for the RangeBar view of com.appyvet's material range bar (not served from a registry
 * reached here): a SeekBar-like strip holding two pins on whole-number ticks; dragging moves the
 * nearer pin and reports both pins to the listener.
 */
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private final Paint paint = new Paint();
    private int tickStart = 0;
    /**
     * Ticks run from tickStart to tickEnd, which makes 31 ticks here. left and right are indexes
     * into them and start with the whole range selected.
     */
    private int tickEnd = 30;
    private int left = 0;
    private int right = 30;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(48);
    }

    /**
     * Accepted and ignored.
     */
    public void setDrawTicks(boolean drawTicks) {
    }

    public void setTemporaryPins(boolean temporaryPins) {
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Moves both pins to the given tick indexes and reports them. */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        // Clamps left into 0..30 and right into left..30, so the pins never cross; (5, 2) becomes
        // left 5, right 5. The listener receives the indexes and their tick values, tickStart plus
        // index.
        left = Math.max(0, Math.min(leftPinIndex, tickEnd - tickStart));
        right = Math.max(left, Math.min(rightPinIndex, tickEnd - tickStart));
        invalidate();
        // Fires on every call, whether from touch or from code, even when neither pin moved.
        if (listener != null) {
            listener.onRangeChangeListener(this, left, right, String.valueOf(tickStart + left), String.valueOf(tickStart + right));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = Math.max(1, getWidth());
        // Maps touch x onto a tick index. On a 300 px view, x = 155 gives round(155*30/300) =
        // round(15.5) = 16. Touches outside the strip give out-of-range indexes that the clamp
        // above pulls back. The Math.max(1, …) keeps a zero width from dividing by zero.
        int index = Math.round(event.getX() * (tickEnd - tickStart) / width);
        // Moves the nearer pin. A tie goes to the left pin, so with both pins on one tick, a touch
        // to the right drags both together.
        if (Math.abs(index - left) <= Math.abs(index - right)) {
            setRangePinsByIndices(index, right);
        } else {
            setRangePinsByIndices(left, index);
        }
        // Returning true for every action keeps the whole gesture coming here, so down, move and
        // up each reposition a pin.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pixels per tick; the pins are drawn at their index times this step.
        float step = (float) getWidth() / (tickEnd - tickStart);
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, y - 2, getWidth(), y + 2, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(left * step, y - 4, right * step, y + 4, paint);
        canvas.drawCircle(left * step, y, 12, paint);
        canvas.drawCircle(right * step, y, 12, paint);
    }
}
