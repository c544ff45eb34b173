/*
 * AppCompatTextView subclass whose constructors only delegate to the parent. Its one-argument
 * setTypeface(int) has an empty body, so calls to it change nothing.
 */
package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AltTextView extends AppCompatTextView {

    public void setTypeface(int style) {
    }

    public AltTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AltTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AltTextView(Context context) {
        super(context);
    }
}
