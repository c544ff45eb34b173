/*
 * Walks the SAML, Keycloak, Google and Okta sign-ins. The tests call each web screen's
 * page-finished or JavaScript-alert callback directly, with values built by SignInServices. Each
 * company domain typed on the company screen leads to a different sign-in activity, and
 * companyTyped and nextOf turn that into the intent for the next screen. After the callback the
 * tests check the login flag, the stored user id and the request the server recorded. The host
 * tests show that a finished URL on another host is ignored and only the company's own host
 * supplies the user name.
 */
package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.home.CheckURLActivity;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.home.OctaLogin;
import com.solravia.alt.intune.home.SecureLoginKeycloak;
import com.solravia.alt.intune.home.SocialSAML;
import com.solravia.alt.intune.home.WebViewSAML;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hrstub.SignInServices;

/** Job 5: SAML and Keycloak sign-in, with stand-ins for the sign-in services' pages. */
@RunWith(RobolectricTestRunner.class)
public class SsoTest extends ServerTest {

    @Test
    public void samlCompanySignsInThroughItsIdentityProvider() {
        CheckURLActivity check = Robolectric.buildActivity(CheckURLActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.edtHrmsURL)).setText("sso.hrportal.example");
        check.findViewById(R.id.btnNext).performClick();
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(WebViewSAML.class.getName(), next.getComponent().getClassName());

        WebViewSAML saml = Robolectric.buildActivity(WebViewSAML.class, next).setup().get();
        WebView page = saml.findViewById(R.id.myWebView);
        // The web view first loads the SAML page on the company's own domain.
        assertEquals("https://sso.hrportal.example/samlLogin.jsp", shadowOf(page).getLastLoadedUrl());
        // The callback is called directly with the URL the sign-in ends on, which carries the user
        // name sso001.
        shadowOf(page).getWebViewClient().onPageFinished(page, SignInServices.samlFinishedUrl("sso.hrportal.example", "sso001"));
        // Login completes only after the samlLogin request is answered, so the test waits for the
        // flag.
        waitFor(() -> PreferenceStore.isLogin(saml));
        assertEquals("sso001", server.last("samlLogin").input().get("userName").getAsString());
        assertEquals("120", PreferenceStore.getUserId(saml));
    }

    @Test
    public void samlSignInTakesTheUserNameOnlyFromTheCompanysHost() {
        WebViewSAML saml = Robolectric.buildActivity(WebViewSAML.class, companyTyped("sso.hrportal.example")).setup().get();
        WebView page = saml.findViewById(R.id.myWebView);
        // The first finish comes from another host with emp001 and must not sign in; only the
        // second one, from the company's host, is used, so the last samlLogin names sso001.
        shadowOf(page).getWebViewClient().onPageFinished(page, SignInServices.samlFinishedUrl("elsewhere.example", "emp001"));
        shadowOf(page).getWebViewClient().onPageFinished(page, SignInServices.samlFinishedUrl("sso.hrportal.example", "sso001"));
        waitFor(() -> PreferenceStore.isLogin(saml));
        assertEquals("sso001", server.last("samlLogin").input().get("userName").getAsString());
    }

    @Test
    public void keycloakTokenSignsIn() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setCompanyUrl(context, "demo.hrportal.example");
        PreferenceStore.setOrganisationId(context, "1203");
        // The Keycloak screen is opened with the company domain and identity provider name as
        // extras instead of through the company screen.
        SecureLoginKeycloak keycloak = Robolectric.buildActivity(SecureLoginKeycloak.class,
                new Intent().putExtra("samlHRMSURL", "demo.hrportal.example").putExtra("idpName", "office")).setup().get();
        WebView page = keycloak.findViewById(R.id.webViewTest);
        // The token reaches the screen as a JavaScript alert on the loaded page; the JsResult
        // callback does nothing because the test never answers the alert.
        shadowOf(page).getWebChromeClient().onJsAlert(page, shadowOf(page).getLastLoadedUrl(),
                SignInServices.tokenAlert(server, "emp001"), new JsResult(result -> { }));
        waitFor(() -> PreferenceStore.isLogin(keycloak));
        // The organisation id stored above, 1203, appears in the keycloakLogin path.
        assertTrue(server.last("keycloakLogin").path.contains("/keycloakLogin/1203/"));
        assertEquals("101", PreferenceStore.getUserId(keycloak));
    }

    /**
     * Waits until the screen has started another activity and takes that intent, so a later peek
     * on the same screen no longer sees it.
     */
    private static Intent nextOf(android.app.Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Types the domain on a new company screen and returns the intent that Next starts; callers
     * build the following screen from it.
     */
    private static Intent companyTyped(String domain) {
        CheckURLActivity check = Robolectric.buildActivity(CheckURLActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.edtHrmsURL)).setText(domain);
        check.findViewById(R.id.btnNext).performClick();
        return nextOf(check);
    }

    @Test
    public void googleAndOktaSignIn() {
        // Google, offered on the login screen of a company that has it among its sign-ins.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, companyTyped("social.hrportal.example")).setup().get();
        waitFor(() -> login.findViewById(R.id.layoutParent).isShown());
        // For this company the login screen offers a single social button, and clicking it starts
        // the Google web screen.
        login.findViewById(R.id.rlySingleSocialButton).performClick();
        Intent next = nextOf(login);
        assertEquals(SocialSAML.class.getName(), next.getComponent().getClassName());
        SocialSAML google = Robolectric.buildActivity(SocialSAML.class, next).setup().get();
        WebView page = google.findViewById(R.id.myWebView);
        // The Google page URL carries scope and client query parameters along with the company
        // host.
        assertEquals("https://social.hrportal.example/googleLogin.jsp?scope=email&client=hr-mobile", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, SignInServices.samlFinishedUrl("social.hrportal.example", "soc001"));
        assertEquals(HomeActivity.class.getName(), nextOf(google).getComponent().getClassName());
        assertEquals("122", PreferenceStore.getUserId(google));

        // Okta, which the app opens itself for its own domain.
        next = companyTyped("re.hrportal.example");
        // For this domain Next starts the Okta screen directly, without the login screen.
        assertEquals(OctaLogin.class.getName(), next.getComponent().getClassName());
        OctaLogin okta = Robolectric.buildActivity(OctaLogin.class, next).setup().get();
        page = okta.findViewById(R.id.webViewTest);
        shadowOf(page).getWebChromeClient().onJsAlert(page, shadowOf(page).getLastLoadedUrl(),
                SignInServices.tokenAlert(server, "okta001"), new JsResult(result -> { }));
        assertEquals(HomeActivity.class.getName(), nextOf(okta).getComponent().getClassName());
        // The Okta token goes through the keycloakLogin route with organisation id 290 in the
        // path, the id this company's check left in place of the demo company's.
        assertTrue(server.last("keycloakLogin").path.contains("/keycloakLogin/290/"));
        assertEquals("121", PreferenceStore.getUserId(okta));
    }

    @Test
    public void googleSignInTakesTheUserNameOnlyFromTheCompanysHost() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, companyTyped("social.hrportal.example")).setup().get();
        waitFor(() -> login.findViewById(R.id.layoutParent).isShown());
        login.findViewById(R.id.rlySingleSocialButton).performClick();
        SocialSAML google = Robolectric.buildActivity(SocialSAML.class, nextOf(login)).setup().get();
        WebView page = google.findViewById(R.id.myWebView);
        shadowOf(page).getWebViewClient().onPageFinished(page, SignInServices.samlFinishedUrl("elsewhere.example", "emp001"));
        shadowOf(page).getWebViewClient().onPageFinished(page, SignInServices.samlFinishedUrl("social.hrportal.example", "soc001"));
        assertEquals(HomeActivity.class.getName(), nextOf(google).getComponent().getClassName());
        // The check covers every request received: no samlLogin named emp001, so the finish from
        // the other host never reached the server.
        assertTrue(server.received().stream().noneMatch(r -> r.path.contains("samlLogin")
                && "emp001".equals(r.input().get("userName").getAsString())));
    }
}
