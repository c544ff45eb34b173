package com.solravia.alt.intune.utility;

import android.webkit.JavascriptInterface;

import com.solravia.alt.intune.activities.CustomerAppWebView;

/**
 * The object a web module's page reaches as "Android": it passes the page's calls on to the
 * screen that shows it.
 */
public class WebAppBridge {
    private final CustomerAppWebView activity;

    public WebAppBridge(CustomerAppWebView activity) {
        this.activity = activity;
    }

    /** Opens the link the page passes, as CustomerAppWebView.openActivity does. */
    @JavascriptInterface
    public void openActivity(String val) {
        activity.openActivity(val);
    }
}
