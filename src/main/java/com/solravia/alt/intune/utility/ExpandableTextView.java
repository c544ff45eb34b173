/*
 * Text view that shows either the full text or two lines ending in a coloured read-more label, and
 * toggles between them on click. setTextWithReadMore shows the full text and waits for layout. If
 * the text needs more than two lines, it builds the truncated form and turns on the click toggle.
 * The setMaxLines override records the limit, because onClick uses it to tell which form is
 * showing.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

public class ExpandableTextView extends AltTextView implements View.OnClickListener {
    /**
     * Last value passed to setMaxLines; Integer.MAX_VALUE means the full text is showing.
     */
    private int maxLinesLimit = Integer.MAX_VALUE;
    private SpannableString truncatedText;
    private String fullText;

    private int getMyMaxLines( ) {
        return maxLinesLimit;
    }

    public ExpandableTextView(Context context) { super(context); }
    public ExpandableTextView(Context context, AttributeSet attrs) { super(context,attrs); }
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) { super(context,attrs,defStyle); }

    @Override
    public void onClick(View v) {
        if(getMyMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(2);
            setText(truncatedText);
        }
        else {
            setMaxLines(Integer.MAX_VALUE);
            setText(fullText);
        }
    }

    @Override
    public void setMaxLines(int maxLinesLimit) {
        this.maxLinesLimit=maxLinesLimit;
        super.setMaxLines(maxLinesLimit);
    }

    public void setTextWithReadMore(final String text) {
        fullText = text;
        setMaxLines(Integer.MAX_VALUE);
        // Clicks stay off until the new text is measured and found to need truncation.
        setOnClickListener(null);
        setText(text);
        final Handler handler= new Handler();
        // The 50 ms delay lets the new text be laid out first. If there is still no layout,
        // getLineCount returns 0 and the full text stays.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getLineCount()>2) {
                    // End of line index 1, the second line. The cut leaves room for the label plus
                    // 3 more characters: if the line ends at 80 and the label has 9 characters,
                    // text up to index 68 is kept before "... " and the label. Math.max stops the
                    // end index from going below 0.
                    int lineEndIndex = getLayout().getLineVisibleEnd(1);
                    String readMoreText=getContext().getString(R.string.ctc_disclaimer_read_more_text);
                    String truncatedText="";
                    truncatedText=text.substring(0,Math.max(0, lineEndIndex-readMoreText.length() - 3))+"... "+readMoreText;
                    SpannableString ss = new SpannableString(truncatedText);
                    int i=truncatedText.indexOf(readMoreText);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.theme_color)), i, i+readMoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ExpandableTextView.this.truncatedText =ss;
                    setText(ss);
                    // Set after setText so the two-line limit, and maxLinesLimit used by onClick,
                    // match the truncated text.
                    setMaxLines(2);
                    setOnClickListener(ExpandableTextView.this);
                }
            }
        },50);
    }
}
