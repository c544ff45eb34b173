/*
 * Tests the sign-in entry screens under Robolectric against the stub server. It starts from a
 * domain typed into CheckURLActivity and follows the activities that screen starts: LoginActivity,
 * PrivacyPolicyActivity, GetYourDomain and from there RegistrationHelpActivity. Each test fills
 * views by id, taps, and waits on a condition such as a started activity, a toast or a dialog. It
 * then checks what the server received through server.received and server.last, and what
 * PreferenceStore holds.
 */
package com.solravia.alt.intune.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.PrivacyPolicyActivity;
import com.solravia.alt.intune.home.CheckURLActivity;
import com.solravia.alt.intune.home.DomainRequestDialog;
import com.solravia.alt.intune.home.GetYourDomain;
import com.solravia.alt.intune.home.LoginActivity;
import com.solravia.alt.intune.home.RegistrationHelpActivity;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the company domain is checked by the server, its settings stored, and login opened; or looked up, or help asked for. */
@RunWith(RobolectricTestRunner.class)
public class CheckUrlTest extends ServerTest {

    private CheckURLActivity open() {
        return Robolectric.buildActivity(CheckURLActivity.class).setup().get();
    }

    /**
     * Sets the URL field and taps Next, which is how each test here starts a check.
     */
    private static void type(CheckURLActivity activity, String url) {
        ((EditText) activity.findViewById(R.id.edtHrmsURL)).setText(url);
        activity.findViewById(R.id.btnNext).performClick();
    }

    @Test
    public void knownDomainStoresTheCompanySettingsAndOpensLogin() {
        CheckURLActivity activity = open();
        type(activity, "demo.hrportal.example");
        // peek leaves the started intent in place, so the last assertion can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The domain sent is the text typed. After the stub's answer, the organisation id, default
        // server and company URL preferences hold the values asserted below.
        assertEquals("demo.hrportal.example", server.last("checkCompanyUrl").input().get("companyURL").getAsString());
        assertEquals("1203", PreferenceStore.getOrganisationId(activity));
        assertEquals("None", PreferenceStore.getDefaultServer(activity));
        assertEquals("demo.hrportal.example", PreferenceStore.getCompanyUrl(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCheckAnsweredAfterTheScreenIsLeftOpensNothing() {
        // A one-element array lets the listener lambda set a flag the test can read; |= keeps it
        // true once the check request has finished.
        boolean[] answered = new boolean[1];
        com.solravia.alt.intune.Controller.AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) ->
                answered[0] |= event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains("checkCompanyUrl"));
        org.robolectric.android.controller.ActivityController<CheckURLActivity> screen = Robolectric.buildActivity(CheckURLActivity.class).setup();
        type(screen.get(), "demo.hrportal.example");
        // The activity is paused, stopped and destroyed before the answer is awaited, so the
        // answer arrives after the screen is gone.
        screen.pause().stop().destroy();
        waitFor(() -> answered[0]);
        // Runs whatever the answer posted to the main looper before asserting that nothing was
        // started and no company URL was stored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
        assertNull(PreferenceStore.getCompanyUrl(screen.get()));
    }

    @Test
    public void emptyDomainShowsItsToastAndSendsNothing() {
        CheckURLActivity activity = open();
        // Counts the requests received so far; whitespace-only input must add none.
        int sent = server.received().size();
        type(activity, "  ");
        assertEquals(activity.getString(R.string.empty_hrms_url), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.received().size());
    }

    @Test
    public void unknownDomainIsTriedOnBothServersThenShowsTheServersMessage() {
        CheckURLActivity activity = open();
        type(activity, "nowhere.example");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter a valid company URL.", ShadowToast.getTextOfLatestToast());
        // Counts two checkCompanyUrl requests carrying this domain, one per server as the test's
        // name has it, before the server's message is shown as the toast.
        assertEquals(2, server.received().stream().filter(r -> r.path.endsWith("checkCompanyUrl")
                && r.body.contains("nowhere.example")).count());
    }

    @Test
    public void privacyPolicyOpensFromTheLowerStrip() {
        CheckURLActivity activity = open();
        // The link is reached through a dispatched ACTION_UP touch at 0,0 rather than
        // performClick.
        activity.findViewById(R.id.lower_strip_privacy_policy).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is reused to build the policy screen, whose action bar title must be
        // the privacy-policy string.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.signin_privacy_policy), policy.getSupportActionBar().getTitle());
    }

    @Test
    public void domainIsFoundByTheMobileNumberAlone() {
        CheckURLActivity check = open();
        check.findViewById(R.id.tvDontKnowDomain).performClick();
        GetYourDomain lookup = Robolectric.buildActivity(GetYourDomain.class, shadowOf(check).getNextStartedActivity()).setup().get();
        ((EditText) lookup.findViewById(R.id.altEditMobNumber)).setText("9845010101"); // emp001's
        // Only the mobile number is filled; the test waits for the next activity, and the toast
        // must name the domain found.
        lookup.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shadowOf(lookup).peekNextStartedActivity() != null);
        assertEquals("Your company domain is demo.hrportal.example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void domainUnknownByItsEmailLeadsToARegistrationHelpRequest() {
        // A device id is stored before the screens open.
        PreferenceStore.setGoogleAdId(RuntimeEnvironment.getApplication(), "device-1");
        CheckURLActivity check = open();
        check.findViewById(R.id.tvDontKnowDomain).performClick();
        GetYourDomain lookup = Robolectric.buildActivity(GetYourDomain.class, shadowOf(check).getNextStartedActivity()).setup().get();
        ((EditText) lookup.findViewById(R.id.altEditEmailId)).setText("someone@elsewhere.test");
        lookup.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DomainRequestDialog);
        // Two getYourDomain requests must carry the email by the time the request dialog shows.
        assertEquals(2, server.received().stream().filter(r -> r.path.contains("getYourDomain")
                && r.body.contains("someone@elsewhere.test")).count());
        // Confirming the dialog starts RegistrationHelpActivity, which is built from the lookup
        // screen's started intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        RegistrationHelpActivity help = Robolectric.buildActivity(RegistrationHelpActivity.class,
                shadowOf(lookup).getNextStartedActivity()).setup().get();
        // The help form is filled only after the getToken request has reached the server.
        waitFor(() -> server.last("getToken") != null);
        ((EditText) help.findViewById(R.id.altEditCompName)).setText("Elsewhere Ltd");
        ((EditText) help.findViewById(R.id.altEditOfcEmail)).setText("someone@elsewhere.test");
        help.findViewById(R.id.btnQuerySubmit).performClick();
        waitFor(() -> shadowOf(help).peekNextStartedActivity() != null);
        assertEquals("Thank you, we will write to someone@elsewhere.test.", ShadowToast.getTextOfLatestToast());
        // The company name typed is what the checkToken request sends as organizationId.
        assertEquals("Elsewhere Ltd", server.last("checkToken").input().get("organizationId").getAsString());
    }
}
