package com.solravia.alt.intune.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog with a title, a message, a cancel action that closes it and one positive action the
 * caller sets.
 */
public class TwoActionDialog extends AlertDialog {

    public TwoActionDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, which) -> dismiss());
    }

    public void setPositiveAction(String text, View.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, (d, which) -> listener.onClick(getButton(BUTTON_POSITIVE)));
    }
}
