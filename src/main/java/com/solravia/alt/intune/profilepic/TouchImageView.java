/*
 * Keeps one Matrix and the current scale in step: each pinch step multiplies the matrix by the
 * ratio of the clamped new zoom to the old, so the matrix's scale tracks zoom, and setZoom
 * rebuilds both from scratch. Setting the MATRIX scale type makes the view draw through this
 * matrix.
 */
package com.solravia.alt.intune.profilepic;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view the user can pinch to zoom (1x to 4x, about the pinch point). setZoom sets the scale
 * about the view's centre.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix imageMatrix = new Matrix();
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: zoom 3 and a factor of 1.5 give 4.5, clamped to 4, so the matrix is
                // scaled by 4/3 and the total lands exactly on 4.
                float next = Math.max(1f, Math.min(4f, zoom * detector.getScaleFactor()));
                imageMatrix.postScale(next / zoom, next / zoom, detector.getFocusX(), detector.getFocusY());
                zoom = next;
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public void setZoom(float scale) {
        zoom = scale;
        // Reset first, so pan offsets left by pinch focus points are dropped; no clamp here, so a
        // scale outside 1 to 4 stays until the next pinch pulls it back.
        imageMatrix.reset();
        imageMatrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here; the superclass never sees the
        // events, so taps do not reach click handling.
        return true;
    }
}
