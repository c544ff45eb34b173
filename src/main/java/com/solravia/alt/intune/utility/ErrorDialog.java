package com.solravia.alt.intune.utility;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A warning from the server shown in a dialog with its title, message and an OK button that
 * closes it. centered centres the message text.
 */
public class ErrorDialog extends AlertDialog {

    private final boolean centered;

    public ErrorDialog(Context context, String message, String title, boolean centered) {
        super(context);
        this.centered = centered;
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> dialog.dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        TextView message = findViewById(android.R.id.message);
        if (message != null) {
            message.setGravity(centered ? Gravity.CENTER : Gravity.START);
        }
    }
}
