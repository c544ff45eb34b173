package com.solravia.alt.intune.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user, shown as a toast.
 */
public class MessageUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
