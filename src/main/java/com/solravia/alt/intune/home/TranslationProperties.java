package com.solravia.alt.intune.home;

import android.animation.PropertyValuesHolder;

/**
 * Reusable PropertyValuesHolder factories for translation animations.
 */

public class TranslationProperties {

    private static String translationX = "translationX";
    private static String translationY = "translationY";

    /**
     * Returns the translationX PropertyValuesHolder for the given translation values.
     */

    public static PropertyValuesHolder translationXHolder(float... values) {
        return PropertyValuesHolder.ofFloat(translationX, values);
    }

    /**
     * Returns the translationY PropertyValuesHolder for the given translation values.
     */

    public static PropertyValuesHolder translationYHolder(float... values) {
        return PropertyValuesHolder.ofFloat(translationY, values);
    }
}
