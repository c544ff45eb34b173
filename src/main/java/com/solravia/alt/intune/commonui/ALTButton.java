/*
 * Button whose background dims while pressed and whose font is forced to OpenSans. Every
 * constructor calls initBackground, which registers the button as its own touch listener and
 * prepares a translucent copy of the background. onTouch starts the fade on press and restores
 * full opacity on release or cancel.
 */
package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class ALTButton extends AppCompatButton implements
        View.OnTouchListener {

    /**
     * Faded version of the original background, with alpha 170 out of 255, about two-thirds
     * opacity.
     */
    Drawable pressedDrawable;

    public ALTButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        isInEditMode();

        initBackground();
    }

    /**
     * Cross-fades from the current background to pressedDrawable over 400 ms. Padding is saved
     * first and restored last, because replacing the background can reset the padding to that of
     * the new drawable.
     */
    private void animatePress() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        // pressedDrawable is a separate copy of the background made in initBackground.
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{
                getBackground(), pressedDrawable});
        // setBackground exists only from API 16 (JELLY_BEAN); older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            @SuppressWarnings("deprecation")
            Drawable drawableback = drawable;
            setBackgroundDrawable(drawableback);
        }
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(400);

        setPadding(left, top, right, bottom);
    }

    /**
     * Requires a background with a constant state; with no background, getBackground() is null and
     * this line throws.
     */
    public void initBackground() {
        setOnTouchListener(this);

        // mutate keeps the alpha change off the drawable state shared with the original
        // background.
        pressedDrawable = getBackground().getConstantState().newDrawable().mutate();
        pressedDrawable.setAlpha(170);
        getBackground().setAlpha(255);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event to the normal button handling, so clicks still fire
        // after the fade starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animatePress();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            getBackground().setAlpha(255);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            getBackground().setAlpha(255);
        }
        return false;
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(),
                "font/OpenSans-Regular.ttf");
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(),
                "font/OpenSans-Bold.ttf");

        if (style == Typeface.BOLD) {
            super.setTypeface(boldFont);
        } else {
            super.setTypeface(regularFont);
        }
    }


    public ALTButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        isInEditMode();
        initBackground();
    }

    public ALTButton(Context context) {
        super(context);

        isInEditMode();
        initBackground();
    }
}
