package com.solravia.alt.intune.utility;

import android.app.Activity;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

import com.solravia.alt.intune.R;

/**
 * Asks the user whether a sign-in page with a certificate error may go on loading: Continue lets
 * the WebView proceed, Cancel stops the load.
 */
public class SslWarningDialog {

    private final SslErrorHandler handler;
    private final Activity activity;

    public SslWarningDialog(SslErrorHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.signin_ssl_warning_title)
                .setMessage(R.string.signin_ssl_warning_message)
                .setCancelable(false)
                .setPositiveButton(R.string.signin_ssl_continue, (dialog, which) -> handler.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.cancel())
                .show();
    }
}
