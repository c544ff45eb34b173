/*
 * Drives the home screen and the screens it opens through Robolectric against the stub server,
 * checking what is shown, which activity each tap starts and what each request sends. Every test
 * starts signed in as user 101 of organisation 42, then builds activities, taps views and polls
 * with waitFor until an asynchronous answer has reached the views or the server's record. home
 * waits for the dashboard to become visible, row lays out a RecyclerView so its rows exist, menu
 * waits for the full drawer, and shown finds a dialog by a view it holds. Several tests change the
 * stub's kept data, such as its list of partner registrations, before building the home screen.
 */
package com.solravia.alt.intune.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.utility.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen against the stub server: the drawer's menu, the dashboard cards, a wish, a
 * partner registration, the task list, the NPS survey and the app feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ServerTest {

    /**
     * Runs before each test, so every screen finds a user id, organisation and token; tests that
     * need another user overwrite the id after this.
     */
    @Before
    public void signedIn() {
        Context c = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(c, "101");
        PreferenceStore.setOrganisationId(c, "42");
        PreferenceStore.setAuth(c, "token");
        PreferenceStore.putString(c, "name", "Ravi Kumar");
        // The labels the sign-in stage keeps for the user's language.
        PreferenceStore.putString(c, "multilingualData", "{\"HOMESCREEN\":{\"home_txt_birthdays\":\"Birthdays -\"}}");
    }

    /**
     * Builds a fresh HomeActivity on each call and waits until the lnyMainDashboard view exists
     * and is VISIBLE, so callers find the dashboard's views already shown.
     */
    private static Activity home() {
        Activity home = Robolectric.buildActivity(com.solravia.alt.intune.activities.HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.lnyMainDashboard) != null
                && home.findViewById(R.id.lnyMainDashboard).getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * Forces a measure and layout pass at 1080 by 4000 pixels, because a RecyclerView under
     * Robolectric has no child views until it is laid out, and findViewByPosition returns null for
     * any position that isn't; a row lying beyond 4000 pixels would also come back null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Waits until the drawer's adapter holds all 16 rows, the 15 screen rows the drawer test lists
     * plus the sign-out row at position 15, then looks the list up again because the lambda's
     * local can't be returned.
     */
    private static RecyclerView menu(Activity home) {
        waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.left_drawer_items);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 16;
        });
        return home.findViewById(R.id.left_drawer_items);
    }

    /**
     * Marks the user as logged in first, so the final tap on the sign-out row can be seen to clear
     * that flag.
     */
    @Test
    public void drawerShowsTheServerMenuAndItsRowsOpenTheirScreens() {
        Context c = RuntimeEnvironment.getApplication();
        PreferenceStore.setLogin(c, true);
        Activity home = home();
        // the tutorial shows on the first home screen only
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tutorial"));
        // A second HomeActivity of the same class; idling the main looper lets its pending
        // fragment work run, so the missing tutorial fragment is a real absence and not a
        // transaction still queued.
        FragmentActivity again = (FragmentActivity) Robolectric.buildActivity(home.getClass()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("tutorial"));

        PreferenceStore.setNewLeaveFlowConfigured(c, true); // as the user's preferences set it: the leave row opens the new flow
        // the server's fourteen modules, then the account row, each opening its screen
        assertEquals("Attendance", ((TextView) row(menu(home), 0).findViewById(R.id.tvName)).getText().toString());
        String[] screens = {"AttendanceFragment", "leave2.Leave2Activity", "ReimbursementFragment", "CtcReimbFragment",
                "PayrollFragment", "TimesheetFragment", "HelpDeskFragment", "DirectoryFragment", "ExitFragment",
                "ReferralFragment", "PerformanceFragment", "InterviewFeedBackFragment", "CFRFragment",
                "AppFeedbackFragment", "SettingsFragment"};
        // Taps each row in turn and checks the class of the next started activity, so the array's
        // order must match the drawer's rows.
        for (int i = 0; i < screens.length; i++) {
            row(menu(home), i).performClick();
            // Names holding a dot already carry their package below the app's root, and names
            // without one live in activities: AttendanceFragment becomes
            // com.solravia.alt.intune.activities.AttendanceFragment, while leave2.Leave2Activity
            // becomes com.solravia.alt.intune.leave2.Leave2Activity.
            String screen = (screens[i].contains(".") ? "" : "activities.") + screens[i];
            assertEquals("com.solravia.alt.intune." + screen, shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // Position 15, after the 15 screen rows, signs out: either sign-in screen may come next,
        // and the stored login flag must be cleared.
        row(menu(home), 15).performClick();
        String signIn = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        assertTrue(signIn, signIn.endsWith("LoginActivity") || signIn.endsWith("CheckURLActivity"));
        assertFalse(PreferenceStore.isLogin(c));
    }

    /**
     * The birthday card shows two entries of three, so its view-more link shows; the task message
     * counts the pending tasks and opens the task list when tapped.
     */
    @Test
    public void dashboardCardsComeFromTheServer() {
        Activity home = home();
        RecyclerView birthdays = home.findViewById(R.id.rvBirthdays);
        // two cards of the three birthdays, and the link to the rest
        assertEquals(2, birthdays.getAdapter().getItemCount());
        assertEquals("Asha Rao", ((TextView) row(birthdays, 0).findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvBirthdayViewMore).getVisibility());
        TextView tasks = home.findViewById(R.id.tvMyTaskMessage);
        assertEquals("You have 1 task pending for action", tasks.getText().toString());

        tasks.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.solravia.alt.intune.home.NewTaskActivity", next.getComponent().getClassName());
    }

    /**
     * Tapping the first birthday opens the wish dialog; sending it must post the
     * birthdayAnniversaryMail request with that person's employee code and a message that greets
     * them by first name.
     */
    @Test
    public void aWishSentFromTheBirthdayCardReachesTheServer() {
        Activity home = home();
        row(home.findViewById(R.id.rvBirthdays), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.send).performClick();

        waitFor(() -> server.last("birthdayAnniversaryMail") != null);
        JsonObject wish = server.last("birthdayAnniversaryMail").input();
        assertEquals("E100", wish.get("recipientEmployeeCode").getAsString());
        assertTrue(wish.get("message").getAsString().startsWith("Dear Asha, "));
    }

    /**
     * Uses the password sign-in of ServerTest instead of the stored user, and waits for the
     * birthday adapter before tapping, since the card is only filled once that sign-in's dashboard
     * has arrived.
     */
    @Test
    public void aPasswordSignInsMessengerWishOpensTheMessengersStorePageOnceTheServerGivesAToken() {
        Activity home = ServerTest.homeAfterLogin("demo.hrportal.example", "emp001");
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvBirthdays)).getAdapter() != null);
        row(home.findViewById(R.id.rvBirthdays), 0).performClick();
        View messenger = ShadowDialog.getLatestDialog().findViewById(R.id.lnySendMessenger);
        // The messenger option must be visible in this sign-in's wish dialog before it is tapped.
        assertTrue(messenger.isShown());
        messenger.performClick();

        // the messenger isn't installed here: its store page opens once the server gave a token
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.distribution.altmessenger", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * Checks that the joiners' header date uses the birthdays' format, then follows the first
     * birthday card's profile link into DashboardUserDetails, built from the very intent the home
     * screen started, whose call and message buttons dial and text the same number.
     */
    @Test
    public void aBirthdayCardOpensThePersonsDetailsWithTheirPhoneAndEmail() {
        Activity home = homeAfterLogin("demo.hrportal.example", "emp001");
        // the joiners' date in the birthdays' form ("15 Dec")
        assertEquals(((TextView) home.findViewById(R.id.tvBirthdayHeaderDate)).getText().toString(),
                ((TextView) home.findViewById(R.id.tvNewJoinersHeaderDate)).getText().toString());
        row(home.findViewById(R.id.rvBirthdays), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.profileData).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(com.solravia.alt.intune.home.dashboard.DashboardUserDetails.class, open).setup().get();
        assertEquals("Asha Rao", ((TextView) details.findViewById(R.id.username)).getText().toString());
        assertEquals("asha.rao@example.com", ((TextView) details.findViewById(R.id.email)).getText().toString());
        details.findViewById(R.id.ivCall).performClick();
        assertEquals("tel:9845010100", shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.ivMsg).performClick();
        assertEquals("sms:9845010100", shadowOf(details).getNextStartedActivity().getDataString());
    }

    /**
     * While the card holds two birthdays, the wish list for the Birthdays key must hold all three;
     * only the start of the first row's name is checked, so text after the name may vary.
     */
    @Test
    public void theWishListShowsEveryBirthday() {
        Class<? extends Activity> screen = com.solravia.alt.intune.home.NewWishActivity.class;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("wishKey", "Birthdays");
        Activity wishes = Robolectric.buildActivity(screen, open).setup().get();
        RecyclerView list = wishes.findViewById(R.id.listing);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.username)).getText().toString().startsWith("Asha Rao"));
    }

    /**
     * Clears the labels signedIn stored; the list filling with three rows shows the screen builds
     * without them.
     */
    @Test
    public void theWishListShowsForAUserWhoNeverPickedALanguage() {
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "multilingualData", null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewWishActivity.class).putExtra("wishKey", "Birthdays");
        RecyclerView list = Robolectric.buildActivity(NewWishActivity.class, open).setup().get().findViewById(R.id.listing);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    /**
     * create() runs only onCreate, so the loaded callback is called by hand on a screen not yet
     * started; the one-entry answer must still show once the list is built.
     */
    @Test
    public void wishesThatArriveBeforeTheWishListIsBuiltShowOnceItIs() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewWishActivity.class).putExtra("wishKey", "Birthdays");
        NewWishActivity wishes = Robolectric.buildActivity(NewWishActivity.class, open).create().get();
        // the server's answer, before the stored labels are read
        wishes.onBirthdayAnniversariesLoaded(140, "", new com.google.gson.Gson().fromJson(
                "{\"responseData\":[{\"name\":\"Asha Rao\",\"instanceUserID\":\"100\"}]}",
                BirthdayAnniversaryController.BirthdayAnniversaryResponse.class));
        RecyclerView list = wishes.findViewById(R.id.listing);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /**
     * Two hand-built rows: a TaskData with only a name and a LeaveTaskList with only an employee
     * name and no status; the second row only has to be laid out, which needs its binding to
     * complete.
     */
    @Test
    public void taskRowsShowInterviewStagesAndLeavesWithoutAStatus() {
        com.solravia.alt.intune.modelClasses.homeModel.TaskData interview = new com.solravia.alt.intune.modelClasses.homeModel.TaskData();
        interview.name = "Technical Round";
        com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList leave = new com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList();
        leave.employeeName = "Divya Singh";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class)
                .putParcelableArrayListExtra("taskList1", new java.util.ArrayList<>(java.util.Arrays.asList(interview, leave)));
        RecyclerView list = Robolectric.buildActivity(TaskActivity.class, open).setup().get().findViewById(R.id.listing);
        assertEquals("Technical Round", ((TextView) row(list, 0).findViewById(R.id.username)).getText().toString());
        assertNotNull(row(list, 1));
    }

    /**
     * Looks through every dialog shown so far rather than only the latest one, and returns the
     * first still showing that contains viewId, or null when none does.
     */
    private static Dialog shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        return null;
    }

    /**
     * Waits for the banner to get a click listener, since a tap does nothing before then; agreeing
     * to the terms and submitting must post the partner's field list in the order employee code,
     * mobile number, email.
     */
    @Test
    public void partnerRegistrationSendsThePartnersFields() {
        Activity home = home();
        waitFor(() -> {
            View banner = home.findViewById(R.id.iv_salary_partner_banner);
            return banner != null && banner.hasOnClickListeners();
        });
        home.findViewById(R.id.iv_salary_partner_banner).performClick();
        waitFor(() -> shown(R.id.chbAgree) != null);
        Dialog terms = shown(R.id.chbAgree);
        terms.findViewById(R.id.chbAgree).performClick();
        terms.findViewById(R.id.btnSubmit).performClick();

        waitFor(() -> server.last("saveUserRegistration-mobile") != null);
        JsonObject sent = server.last("saveUserRegistration-mobile").json();
        assertEquals("[\"employeeCode\",\"mobileNo\",\"emailId\"]", sent.get("fieldList").toString());
    }

    /** The home screen of a user not registered with the partner, once its banner takes taps. */
    private static Activity homeWithPartnerBanner() {
        // Takes user 101, the one signedIn stores, out of the stub's partner registrations, so the
        // home screen treats the user as not registered and offers the banner.
        server.<java.util.List<String>>data("home.partnerRegistrations", java.util.ArrayList::new).remove("101");
        Activity home = home();
        waitFor(() -> home.findViewById(R.id.iv_salary_partner_banner) != null
                && home.findViewById(R.id.iv_salary_partner_banner).hasOnClickListeners());
        return home;
    }

    /**
     * Counts live Volley NetworkDispatcher threads before and after a banner tap; an equal count
     * means the tap's request used a queue that already existed rather than starting new
     * dispatchers.
     */
    @Test
    public void aBannerTapStartsNoFurtherRequestThreads() {
        Activity home = homeWithPartnerBanner();
        java.util.function.LongSupplier dispatchers = () -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
        long before = dispatchers.getAsLong();
        home.findViewById(R.id.iv_salary_partner_banner).performClick();
        waitFor(() -> shown(R.id.chbAgree) != null);
        assertEquals(before, dispatchers.getAsLong());
    }

    @Test
    public void aPartnerPageSwipedAwayBeforeItsTermsArriveOpensNothing() {
        Activity home = homeWithPartnerBanner();
        // A one-element array lets the listener lambda set the flag; the |= keeps it true once the
        // getPartnerFields request has finished.
        boolean[] answered = new boolean[1];
        com.solravia.alt.intune.Controller.AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) ->
                answered[0] |= event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains("getPartnerFields"));
        home.findViewById(R.id.iv_salary_partner_banner).performClick();
        androidx.fragment.app.FragmentManager pages = ((FragmentActivity) home).getSupportFragmentManager();
        // Removes the partner page with commitNow, so it is gone before the terms request can
        // answer; once the answer arrives, no terms dialog may be showing.
        for (Fragment page : pages.getFragments()) {
            if (page instanceof com.solravia.alt.intune.activities.SalaryPartnerFragment) pages.beginTransaction().remove(page).commitNow();
        }
        waitFor(() -> answered[0]);
        assertNull(shown(R.id.chbAgree));
    }

    /**
     * Opens the task list on its own, waits until the pending total reads one, and checks the
     * first row's text before tapping through.
     */
    @Test
    public void theTaskListOpensEachTasksApprovalScreen() {
        // the hiring manager's task list holds the pending requisition
        Activity tasks = Robolectric.buildActivity(com.solravia.alt.intune.home.NewTaskActivity.class).setup().get();
        TextView total = tasks.findViewById(R.id.tvTotalCount);
        waitFor(() -> "1 Tasks Pending".equals(total.getText().toString()));
        RecyclerView list = tasks.findViewById(R.id.listing);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.username)).getText().toString().endsWith("for Divya Singh"));

        // Each pair is the sysUserWorkflowHistoryId the approval screen must receive in its name
        // extra, then that screen's class below the app's root package; one row is listed,
        // matching the total of one.
        String[][] approvals = {{"9003", "recuistion.RequisitionApproval"}};
        for (int i = 0; i < approvals.length; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle(); // a row takes one tap at a time
            row(list, i).findViewById(R.id.layout).performClick();
            Intent approval = shadowOf(tasks).getNextStartedActivity();
            assertEquals("com.solravia.alt.intune." + approvals[i][1], approval.getComponent().getClassName());
            assertEquals(approvals[i][0], ((com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList)
                    approval.getParcelableExtra("name")).sysUserWorkflowHistoryId);
        }
    }

    /**
     * The birthday view-more link opens the wish list keyed Birthdays, the profile picture opens
     * settings, and the floating button's first shortcut opens attendance with its title passed as
     * an extra.
     */
    @Test
    public void theDashboardsLinksOpenTheirScreens() {
        Activity home = home();
        home.findViewById(R.id.tvBirthdayViewMore).performClick();
        Intent wishes = shadowOf(home).getNextStartedActivity();
        assertEquals(NewWishActivity.class.getName(), wishes.getComponent().getClassName());
        assertEquals("Birthdays", wishes.getStringExtra("wishKey"));

        home.findViewById(R.id.imgHomeProfilee).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith("SettingsFragment"));

        // the first of the server's floating shortcuts
        home.findViewById(R.id.fab).performClick();
        home.findViewById(R.id.rlyFloatingOne).performClick();
        Intent module = shadowOf(home).getNextStartedActivity();
        assertTrue(module.getComponent().getClassName().endsWith("AttendanceFragment"));
        assertEquals("Attendance", module.getStringExtra("title"));
    }

    /**
     * With user 8 added to the stub's registrations, the home screen shows the deals card with its
     * coupon and the registered partner's card, while the registration banner stays gone.
     */
    @Test
    public void dealsAndTheRegisteredPartnersCardAreShown() {
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "8"); // a user already registered with the partner
        server.<java.util.List<String>>data("home.partnerRegistrations", java.util.ArrayList::new).add("8");
        Activity home = home();
        waitFor(() -> home.findViewById(R.id.deals_banner_fl) != null);
        home.findViewById(R.id.deals_banner_fl).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.dealOfferLayout).getVisibility());
        assertEquals("LUNCH15", ((TextView) home.findViewById(R.id.couponcode)).getText().toString());

        // The partner's card is filled after the dashboard is visible, so the header text is
        // awaited before the card's views are checked.
        waitFor(() -> home.findViewById(R.id.tvEarlySalaryHeader) != null
                && "Salary on demand".equals(((TextView) home.findViewById(R.id.tvEarlySalaryHeader)).getText().toString()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.salaryPartnerLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_salary_partner_banner).getVisibility());
        assertEquals("Cash now", ((TextView) home.findViewById(R.id.tvESCashNow)).getText().toString());
    }

    /**
     * Edits the stub's partner record before the screen loads, an empty androidPackage and a
     * redirect URL, so tapping Cash now must open that URL instead of an app.
     */
    @Test
    public void cashNowOpensThePartnersWebPageWhenThePartnerHasNoApp() {
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "8"); // a user already registered with the partner
        server.<java.util.List<String>>data("home.partnerRegistrations", java.util.ArrayList::new).add("8");
        JsonObject partner = hrstub.HomeRoutes.partner(server);
        partner.addProperty("androidPackage", "");
        partner.addProperty("redirectURL", "https://earlypay.example/apply");
        Activity home = home();
        waitFor(() -> home.findViewById(R.id.tvESCashNow) != null && home.findViewById(R.id.tvESCashNow).hasOnClickListeners());
        home.findViewById(R.id.tvESCashNow).performClick();
        assertEquals("https://earlypay.example/apply", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * Tapping the happy face must send a ui score of 3 with the typed comment; the screen
     * finishing marks that the post was made, so the server's record is read only after that.
     */
    @Test
    public void appFeedbackIsPosted() {
        Activity feedback = Robolectric.buildActivity(com.solravia.alt.intune.activities.AppFeedbackFragment.class).setup().get();
        feedback.findViewById(R.id.happy).performClick();
        ((TextView) feedback.findViewById(R.id.message)).setText("Quick to use");
        feedback.findViewById(R.id.submit).performClick();

        waitFor(feedback::isFinishing);
        JsonObject sent = server.last("appfeedback").input().getAsJsonObject("appFeedback");
        assertEquals(3, sent.get("ui").getAsInt());
        assertEquals("Quick to use", sent.get("comment").getAsString());
    }

    /**
     * A single tap on the mobile switch hides the number: the saved request must carry
     * mobileVisible false while emailVisible stays true, and the saved toast marks when it was
     * sent.
     */
    @Test
    public void aSettingsSwitchReachesTheServer() {
        Activity settings = Robolectric.buildActivity(com.solravia.alt.intune.activities.SettingsFragment.class).setup().get();
        settings.findViewById(R.id.swchBtnMob).performClick(); // hide the mobile number
        waitFor(() -> "Your preferences are saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.last("updateAppPreference").json();
        assertFalse(sent.get("mobileVisible").getAsBoolean());
        assertTrue(sent.get("emailVisible").getAsBoolean());
    }

    /**
     * Tapping 9 on the NPS sheet and submitting must post a rating of "9" with fedBackSubmitted
     * true; a different user signing in afterwards must still be offered the sheet, so one answer
     * doesn't stop it for everyone.
     */
    @Test
    public void theSurveyScoreReachesTheServerAndAnotherUserIsStillAsked() {
        Activity home = home();
        FragmentActivity host = (FragmentActivity) home;
        // The sheet's fragment can be added before its view exists, so both are awaited before its
        // buttons are looked up.
        waitFor(() -> {
            Fragment sheet = host.getSupportFragmentManager().findFragmentByTag("Ratting Bottom Up Dialog");
            return sheet != null && sheet.getView() != null;
        });
        View sheet = host.getSupportFragmentManager().findFragmentByTag("Ratting Bottom Up Dialog").getView();
        sheet.findViewById(R.id.npsRTTv9).performClick();
        sheet.findViewById(R.id.npsSubmitBtn).performClick();

        // (an earlier test's remind-me-later may be the last post until this one arrives)
        waitFor(() -> server.last("post-feedback") != null
                && server.last("post-feedback").json().getAsJsonObject("inputData").get("fedBackSubmitted").getAsBoolean());
        assertEquals("9", server.last("post-feedback").json().getAsJsonObject("inputData").get("rating").getAsString());

        FragmentActivity other = homeAfterLogin("demo.hrportal.example", "hr001");
        waitFor(() -> other.getSupportFragmentManager().findFragmentByTag("Ratting Bottom Up Dialog") != null);
    }

    /**
     * User 103 is shown the sheet on each of two visits; tapping remind me later must remove it
     * each time, and its return on the second visit is what the loop proves.
     */
    @Test
    public void remindMeLaterClosesTheSurveyWhichComesBackNextTime() {
        PreferenceStore.setUserId(RuntimeEnvironment.getApplication(), "103"); // a user who has not answered the survey
        for (int visit = 0; visit < 2; visit++) {
            FragmentActivity home = (FragmentActivity) home();
            waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("Ratting Bottom Up Dialog") != null
                    && home.getSupportFragmentManager().findFragmentByTag("Ratting Bottom Up Dialog").getView() != null);
            Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("Ratting Bottom Up Dialog");
            sheet.getView().findViewById(R.id.npsRemindMeLater).performClick();
            waitFor(() -> !sheet.isAdded());
        }
    }
}
