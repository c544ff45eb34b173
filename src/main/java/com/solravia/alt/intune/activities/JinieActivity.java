/*
 * Asks the server for the assistant's web address for the stored organisation, then loads that
 * address in a WebView with the caller's auth token added. The request is sent once from onCreate,
 * with this activity as listener and request type 141. onZippiLoaded loads the page, and onError
 * shows any message and closes the screen. The close icon also finishes the activity.
 */
package com.solravia.alt.intune.activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.home.ZippiController;
import com.solravia.alt.intune.home.ZippiUrlData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import org.json.JSONArray;

/**
 * The Jinie assistant: asks the server for the assistant's page for this organisation (request
 * 141) and shows it, passing the auth token the caller got for the user.
 */
public class JinieActivity extends BaseActivity implements ZippiController.ZippiListener {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinie);
        webView = findViewById(R.id.webViewJinie);
        // JavaScript and DOM storage are turned on so the loaded page can run scripts and use web
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView rather than passing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.ivCloseJinie).setOnClickListener(v -> finish());
        new ZippiController().requestZippi(this, QueryBuilder.getInstance().getJinieUrl(this),
                QueryBuilder.getInstance().genarateGetJinieQuery(this, PreferenceStore.getOrganisationId(this)), this, 141, true);
    }

    @Override
    public void onZippiLoaded(int requestType, String serverMessage, ZippiUrlData result) {
        // With no result or no URL, nothing is loaded and the WebView stays blank.
        if (result != null && result.zippiWebUrl != null) {
            String token = getIntent().getStringExtra("authToken");
            // buildUpon keeps the server's path and existing query, and appendQueryParameter adds
            // the token encoded, so "…/chat?a=1" becomes "…/chat?a=1&authToken=…".
            Uri.Builder page = Uri.parse(result.zippiWebUrl).buildUpon();
            if (token != null) {
                page.appendQueryParameter("authToken", token);
            }
            webView.loadUrl(page.build().toString());
        }
    }

    @Override
    public void onZippiListLoaded(int requestType, String serverMessage, JSONArray result) {
        // only request 141 is sent from here
    }

    @Override
    public void onError(String errorMessage, int requestType, BaseController.ErrorCode errorCode) {
        if (errorMessage != null) {
            AppUtils2.showToast(this, errorMessage);
        }
        // The screen closes on any error, with or without a message, because nothing else would
        // ever fill the WebView.
        finish();
    }
}
