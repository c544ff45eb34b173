/*
 * Superscripts the ordinal suffixes st, nd, rd and th in a TextView or EditText by rebuilding its
 * text in one shared SpannableStringBuilder and setting it back. Both public methods copy the
 * current text into the builder, add a superscript span and a half-size span over each suffix the
 * pattern finds, and assign the builder to the view. Each call clears the builder, so spans from
 * an earlier call are discarded.
 */
package com.solravia.alt.intune.utility;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SuperscriptOrdinalFormatter {
    private final SpannableStringBuilder builder;
    /**
     * Java needs a lookbehind of bounded length, so at most ten digits may come before the suffix.
     * In "21st of", it matches "st" at offsets 2 to 4.
     */
    private static final Pattern ORDINAL_PATTERN = Pattern.compile("(?<=\\b\\d{0,10})(st|nd|rd|th)(?=\\b)");

    public SuperscriptOrdinalFormatter(SpannableStringBuilder builder) {
        this.builder = builder;
    }

    public void formatTextView(TextView textView) {
        CharSequence text = textView.getText();
        // Match offsets carry over unchanged to the builder, because the builder holds the same
        // characters.
        Matcher matcher = ORDINAL_PATTERN.matcher(text);
        builder.clear();
        builder.append(text);

        while (matcher.find()) {
            addSuperscriptSpan(matcher.start(), matcher.end());
        }

        textView.setText(builder);
    }

    public void formatEditText(EditText editText) {
        CharSequence text = editText.getText();
        Matcher matcher = ORDINAL_PATTERN.matcher(text);
        builder.clear();
        builder.append(text);

        while (matcher.find()) {
            addSuperscriptSpan(matcher.start(), matcher.end());
        }

        editText.setText(builder);
    }

    private void addSuperscriptSpan(int start, int end) {
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);

        // Exclusive-exclusive flags stop text typed at either edge of the suffix from taking on
        // the spans.
        builder.setSpan(superscriptSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(relativeSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
