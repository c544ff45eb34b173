/*
 * Text field that refuses any typed or pasted text containing a surrogate character, a character
 * of type OTHER_SYMBOL or one of the listed punctuation marks, and turns off long-click and text
 * selection. Each constructor installs the filter after the superclass is built. The setFilters
 * override then keeps that filter at the end of any non-empty filter array set later.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

public class AltTextInputEditText extends AppCompatEditText {

    private BlockedCharacterFilter filter;

    /**
     * Creates the filter only on the first call. If filters already exist, setFilters below
     * appends this one to them; otherwise it becomes the single filter.
     */
    private void installFilter() {
        if (this.filter == null) {
            this.filter = new BlockedCharacterFilter();
        }
        InputFilter[] current = getFilters();
        setFilters(current.length != 0 ? current : new InputFilter[]{this.filter});
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // While filter is still null, as in any call made before installFilter runs, the array
        // passes through unchanged. An empty array is also passed on as is, which leaves no filter
        // at all. The identity check keeps the filter from being added twice.
        if (filters.length != 0 && this.filter != null) {
            boolean needsToAddFilter = true;
            for (InputFilter inputFilter : filters) {
                if (inputFilter == this.filter) {
                    needsToAddFilter = false;
                    break;
                }
            }
            if (needsToAddFilter) {
                // Appends to a copy, not the caller's array (which may be of a narrower filter type,
                // such as LengthFilter[]); the blocked-character filter always runs last.
                filters = Arrays.copyOf(filters, filters.length + 1, InputFilter[].class);
                filters[filters.length - 1] = this.filter;
            }
        }
        super.setFilters(filters);
    }

    private class BlockedCharacterFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks every character in the inserted range [start, end), one at a time.
            while (start < end) {
                int type = Character.getType(source.charAt(start));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || "~#^|*!<>{}[]".contains(source.charAt(start) + "")) {
                    // Returning an empty string drops the whole inserted range, not just the
                    // offending character: pasting a#b inserts nothing.
                    return "";
                }
                start++;
            }
            // null accepts the source exactly as typed.
            return null;
        }
    }

    public AltTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLongClickable(false);
        setTextIsSelectable(false);
        installFilter();
        isInEditMode();
    }

    public AltTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
        setTextIsSelectable(false);
        installFilter();
        isInEditMode();
    }

    public AltTextInputEditText(Context context) {
        super(context);
        setLongClickable(false);
        setTextIsSelectable(false);
        installFilter();
        isInEditMode();
    }
}
