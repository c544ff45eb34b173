package com.solravia.alt.intune.commonui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;

public class MyCustomTextView extends AltTextView {
    private CharSequence fullText; // Specify the full text content
    private long characterDelay = 500; // Milliseconds delay between characters
    /**
     * This Handler is built with no Looper, so it posts to the thread that creates the view.
     */
    private Handler handler = new Handler();
    private int charIndex;

    /**
     * This constructor keeps the inherited typeface. Only the XML constructor loads DINLight.
     */
    public MyCustomTextView(Context context) {
        super(context);
    }

    /**
     * The new delay applies from the next posted step.
     */
    public void setCharacterDelay(long delay) {
        characterDelay = delay;
    }

    // Method to start the animation
    public void animateText(CharSequence text) {
        fullText = text;
        charIndex = 0;
        setText("");
        // Pending steps are cancelled so a restart does not run two animations at once.
        handler.removeCallbacks(typingRunnable);
        handler.postDelayed(typingRunnable, characterDelay);
    }

    public MyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/DINLight.ttf");
        setTypeface(typeface);

    }

    /**
     * Each step shows one more character. For "abc" at 500 ms, it shows "" at 500, then "a", "ab",
     * and "abc" at 2000, and stops once charIndex reaches 4.
     */
    private Runnable typingRunnable = new Runnable() {
        @Override
        public void run() {
            // Update the TextView with the current character
            setText(fullText.subSequence(0, charIndex++));

            if (charIndex <= fullText.length()) {
                // There are more characters to type, post the runnable again
                handler.postDelayed(typingRunnable, characterDelay);
            }
        }
    };
}
