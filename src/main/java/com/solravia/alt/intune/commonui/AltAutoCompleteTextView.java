/*
 * Auto-complete field that cannot have its text selected. selectAll is a no-op, and every
 * constructor turns off long-click and text selectability. Typeface requests are mapped to
 * OpenSans bold or regular by style.
 */
package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AltAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Empty override, so a select-all request from the framework leaves the selection unchanged.
     */
    @Override
    public void selectAll() {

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

    public AltAutoCompleteTextView(Context context) {
        super(context);
        setLongClickable(false);
        setTextIsSelectable(false);
        if (isInEditMode()) {
            return;
        }
    }

    public AltAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
        setTextIsSelectable(false);
        if (isInEditMode()) {
            return;
        }
    }

    public AltAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLongClickable(false);
        setTextIsSelectable(false);
        if (isInEditMode()) {
            return;
        }
    }
}
