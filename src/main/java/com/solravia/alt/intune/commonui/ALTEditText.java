/*
 * Edit text with long-click turned off in every constructor. Any typeface request is replaced by
 * OpenSans, chosen only by style.
 */
package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ALTEditText extends AppCompatEditText {

    public ALTEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLongClickable(false);
        if (isInEditMode()) {
            return;
        }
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

    public ALTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
        if (isInEditMode()) {
            return;
        }
    }

    public ALTEditText(Context context) {
        super(context);
        setLongClickable(false);
        if (isInEditMode()) {
            return;
        }
    }
}
