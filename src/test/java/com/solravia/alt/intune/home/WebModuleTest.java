/*
 * Opens web-based screens in Robolectric and checks which URL their WebView loads and where links
 * go. CustomerAppWebView is opened with a WebLink and an AppName extra, and its links are driven
 * two ways: through the WebAppBridge registered under the Android name and through the
 * WebViewClient's URL override. JinieActivity builds its page address from the stored organisation
 * id and an authToken extra, and the last test checks that this token came from the stub's sign-in
 * sessions.
 */
package com.solravia.alt.intune.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.CustomerAppWebView;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.activities.JinieActivity;
import com.solravia.alt.intune.utility.WebAppBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** A web module: the page it is opened with is loaded, and the page's links leave through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebModuleTest extends ServerTest {

    @Test
    public void theModuleLoadsItsPageAndOpensThePagesLinks() {
        String page = server.url() + "customer-app/benefits";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerAppWebView.class)
                .putExtra("AppName", "Benefits").putExtra("WebLink", page);
        CustomerAppWebView screen = Robolectric.buildActivity(CustomerAppWebView.class, open).setup().get();
        WebView web = screen.findViewById(R.id.webViewCustomerApp);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The AppName extra becomes the action bar title.
        assertEquals("Benefits", screen.getSupportActionBar().getTitle().toString());

        ((WebAppBridge) shadowOf(web).getJavascriptInterface("Android")).openActivity(server.url() + "doc");
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.url() + "doc", link.getDataString());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideTheModule() {
        String page = server.url() + "customer-app/benefits";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerAppWebView.class).putExtra("WebLink", page);
        CustomerAppWebView screen = Robolectric.buildActivity(CustomerAppWebView.class, open).setup().get();
        WebView web = screen.findViewById(R.id.webViewCustomerApp);
        // A host other than the stub server's leaves the WebView on its page and starts an outside
        // activity, while a path on the stub server is loaded in place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/page", shadowOf(screen).getNextStartedActivity().getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "customer-app/claims");
        assertEquals(server.url() + "customer-app/claims", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theAssistantLoadsTheOrganisationsPageWithTheUsersToken() {
        com.solravia.alt.intune.utility.PreferenceStore.setOrganisationId(RuntimeEnvironment.getApplication(), "42");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JinieActivity.class).putExtra("authToken", "t-1");
        JinieActivity screen = Robolectric.buildActivity(JinieActivity.class, open).setup().get();
        WebView web = screen.findViewById(R.id.webViewJinie);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Built as the server address, XmppJinie/chat/, the organisation id 42 and the authToken
        // extra t-1 as a query parameter.
        assertEquals(server.url() + "XmppJinie/chat/42?authToken=t-1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPasswordSignInsJinieIconOpensTheAssistantWithATokenTheServerIssued() {
        HomeActivity home = homeAfterLogin("classic.hrportal.example", "cls001");
        View jinie = home.findViewById(R.id.imgHomeJinie);
        waitFor(jinie::isShown); // the header follows the company's Jinie setting once the user's preferences come
        jinie.performClick();
        // Waits for the started activity, since the token arrives from the server after the tap.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(JinieActivity.class.getName(), open.getComponent().getClassName());
        // The stub keeps each issued token mapped to the user it signed in, so looking up the
        // extra's token must give cls001.
        Map<String, String> sessions = server.data("signin.sessions", java.util.LinkedHashMap::new);
        assertEquals("cls001", sessions.get(open.getStringExtra("authToken")));
    }
}
