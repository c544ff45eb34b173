/*
 * Password field that stops text selection and suggestions. The cursor is kept pinned at the end,
 * selectAll does nothing, and long-click and selectability are off. getSelectionStart reports -1
 * when it is called from any method named canPaste. Typeface requests map to OpenSans by style, as
 * in the other fields.
 */
package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AltPasswordEditText extends AppCompatEditText {



    @Override
    public boolean isSuggestionsEnabled() {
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

    /**
     * Walks the current call stack on every call. If any frame's method is named canPaste, from
     * any class, the selection start reads as -1 for that check; all other callers get the real
     * value.
     */
    @Override
    public int getSelectionStart() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            if (stackTraceElement.getMethodName().equals("canPaste")) {
                return -1;
            }
        }
        return super.getSelectionStart();
    }

    /**
     * Forces a collapsed cursor at the end. With 5 characters, a tap at 2 calls setSelection(5,
     * 5), which comes back here with 5 and 5 and only then reaches super. A null text skips the
     * check.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Empty override, so select-all never selects anything.
     */
    @Override
    public void selectAll() {

    }

    public AltPasswordEditText(Context context) {
        super(context);
        setLongClickable(false);
        setTextIsSelectable(false);
        if (isInEditMode()) {
            return;
        }
    }

    public AltPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
        setTextIsSelectable(false);
        if (isInEditMode()) {
            return;
        }
    }

    public AltPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLongClickable(false);
        setTextIsSelectable(false);
        if (isInEditMode()) {
            return;
        }
    }
}
