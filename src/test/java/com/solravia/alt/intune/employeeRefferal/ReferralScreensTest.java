/*
 * Drives the referral screens on Robolectric against the stub server, each test signed in as a
 * fresh user. Search results come from SearchListDetailsActivity's request. A referral starts at
 * JobDetailsActivity, passes through SubmitReffer and then appears on the My Referrals tab of
 * ReferralFragment. The form's validation is checked by toast and by request counts, and
 * ShareActivity turns ticked jobs into a chooser intent.
 */
package com.solravia.alt.intune.employeeRefferal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.ReferralFragment;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.JobDetailsData;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job search, a referral, sharing a job and the referrer's list, each from its screen. Held out
 * of src/test/java until the screens compile on main (they wait on AppUtils2, QueryBuilder and
 * YearHoursAndTimeAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralScreensTest extends ServerTest {

    /**
     * Counts up from 800, so each test signs in as a new q-prefixed user with no referrals of its
     * own.
     */
    private static int nextUser = 800;
    /**
     * Parsed with Gson from JSON, so it holds the same fields a job payload would; tests pass it
     * as the job extra the screens read.
     */
    private static final JobDetailsData JOB = new Gson().fromJson("{\"jobcode\":\"JC101\",\"jobTitle\":\"Android Developer\","
            + "\"shareContent\":\"We are hiring\",\"shareLink\":\"https://careers.example.com/jobs/JC101\"}", JobDetailsData.class);

    /**
     * Runs before each test. refreshUrls comes after the user, organisation and auth are stored so
     * the service URLs are built from them, and the saved profile's employee code follows the same
     * counter.
     */
    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, "q" + (++nextUser));
        PreferenceStore.setOrganisationId(app, "7");
        PreferenceStore.setAuth(app, "token");
        ServiceUrls.refreshUrls(app);
        app.profile.Profile profile = new app.profile.Profile();
        profile.employeeCode = "E" + nextUser;
        profile.roleList = new java.util.ArrayList<>();
        PreferenceStore.saveUser(app, profile, "Asha");
    }

    private static Activity referForm() {
        return Robolectric.buildActivity(SubmitReffer.class, new Intent().putExtra("code", JOB)).setup().get();
    }

    /**
     * Fills every field with fixed values except the name, so the validation test can pass an
     * empty one.
     */
    private static void fill(Activity form, String name) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.email)).setText("ravi@mail.example");
        ((EditText) form.findViewById(R.id.mobile)).setText("9876543210");
        ((EditText) form.findViewById(R.id.skills)).setText("Kotlin");
        ((EditText) form.findViewById(R.id.year)).setText("3");
        ((EditText) form.findViewById(R.id.month)).setText("2");
    }

    @Test
    public void searchSendsKeywordAndLocationAndListsMatches() {
        Intent search = new Intent().putExtra("searchStr", "Java").putExtra("location", "Pune");
        Activity results = Robolectric.buildActivity(SearchListDetailsActivity.class, search).setup().get();
        RecyclerView list = results.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // The last searchJob request shows that the two extras were sent as keywords and location.
        JsonObject sent = server.last("recruit/searchJob").input();
        assertEquals("Java", sent.get("keywords").getAsString());
        assertEquals("Pune", sent.get("location").getAsString());
        assertEquals("1 Jobs Found", ((TextView) results.findViewById(R.id.totalJobs)).getText().toString());
    }

    @Test
    public void referralFromJobDetailsIsSentAndListedInMyReferrals() {
        Activity details = Robolectric.buildActivity(JobDetailsActivity.class, new Intent().putExtra("data", JOB)).setup().get();
        details.findViewById(R.id.refer).performClick();
        // The refer button's intent is captured and reused, so the form receives the job whose
        // code must reach the request body.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SubmitReffer.class.getName(), next.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(SubmitReffer.class, next).setup().get();
        fill(form, "Ravi Kumar");
        form.findViewById(R.id.submit).performClick();
        // The form finishing is taken as the sign that the reply arrived.
        waitFor(form::isFinishing);
        JsonObject sent = server.last("recruit/referCandidate").json().getAsJsonArray("requestData").get(0).getAsJsonObject();
        assertEquals("JC101", sent.get("jobCode").getAsString());
        assertEquals("Ravi Kumar", sent.get("candidateName").getAsString());

        // Switching the pager to page 1 brings up the My Referrals list, which is polled until its
        // fragment has a view and the list an adapter; the fresh user has exactly the one
        // referral.
        Activity tabs = Robolectric.buildActivity(ReferralFragment.class).setup().get();
        ((ViewPager) tabs.findViewById(R.id.pager)).setCurrentItem(1);
        waitFor(() -> myReferrals(tabs) != null && ((RecyclerView) myReferrals(tabs).getView().findViewById(R.id.myreferalList)).getAdapter() != null);
        RecyclerView list = myReferrals(tabs).getView().findViewById(R.id.myreferalList);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Returns the first MyReferralsFragment whose view exists, or null, so the polling above can
     * retry until the page is created.
     */
    private static Fragment myReferrals(Activity tabs) {
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyReferralsFragment && f.getView() != null) return f;
        }
        return null;
    }

    @Test
    public void missingNameIsCaught() {
        int before = count("recruit/referCandidate");
        Activity form = referForm();
        fill(form, "");
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please enter the candidate's name", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows the form stopped before sending anything.
        assertEquals(before, count("recruit/referCandidate"));
    }

    @Test
    public void chosenJobsAreHandedToShareSheet() {
        Intent search = new Intent().putExtra("searchStr", "Developer");
        Activity share = Robolectric.buildActivity(ShareActivity.class, search).setup().get();
        RecyclerView list = share.findViewById(R.id.list);
        // Waiting for a view holder at position 0 ensures the first row is bound before its
        // checkbox is ticked.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        ((android.widget.CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check)).setChecked(true);
        share.findViewById(R.id.shareLayout).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent. Its text numbers each chosen job, joins the
        // share line, title, code and location, puts the link on the next line, and ends each
        // entry with a newline.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("1. We are hiring a Android Developer (JC101) in Pune\nhttps://careers.example.com/jobs/JC101\n",
                text.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Counts by substring of the path over all requests the stub holds, so callers compare a count
     * taken before an action with one taken after.
     */
    private static int count(String path) {
        int n = 0;
        for (hrstub.HrStubServer.Request r : server.received()) if (r.path.contains(path)) n++;
        return n;
    }
}
