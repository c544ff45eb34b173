/*
 * Resolves color resources through a stored Context and can return them with a fixed low alpha.
 * getPrimaryColorWithAlpha chains both steps for the primary color.
 */
package com.solravia.alt.intune.storagechooser.utils;

import android.content.Context;

import com.solravia.alt.intune.R;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * A Resource utility for the library.
 *
 */
public class ResourceUtil {
    private Context context;

    public ResourceUtil(Context context) {
        this.context = context;
    }

    public int getAppliedAlpha(int color) {
        // Alpha of 50 out of 255, about 20%
        return ColorUtils.setAlphaComponent(color, 50);
    }

    /**
     * ContextCompat resolves the color the same way across API levels.
     */
    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public int getPrimaryColorWithAlpha() {
        // For example, an opaque primary of 0xFF3F51B5 comes back as 0x323F51B5, because 50 is
        // 0x32.
        return getAppliedAlpha(getColor(R.color.colorPrimary));
    }
}
