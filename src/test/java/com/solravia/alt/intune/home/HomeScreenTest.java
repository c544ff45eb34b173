package com.solravia.alt.intune.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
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
 * partner registration, the task list, the NPS survey and the app feedback. The home screens join the build once the utilities they use do;
 * until then these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ServerTest {

    static Class<? extends Activity> inBuild(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    @Before
    public void signedIn() {
        Context c = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(c, "7");
        PreferenceStore.setOrganisationId(c, "42");
        PreferenceStore.setAuth(c, "token");
        PreferenceStore.putString(c, "name", "Ravi Kumar");
        // The labels the sign-in stage keeps for the user's language.
        PreferenceStore.putString(c, "multilingualData", "{\"HOMESCREEN\":{\"home_txt_birthdays\":\"Birthdays -\"}}");
    }

    private static Activity home() {
        Activity home = Robolectric.buildActivity(inBuild("com.solravia.alt.intune.activities.HomeActivity")).setup().get();
        waitFor(() -> home.findViewById(R.id.lnyMainDashboard) != null
                && home.findViewById(R.id.lnyMainDashboard).getVisibility() == View.VISIBLE);
        return home;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static RecyclerView menu(Activity home) {
        waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.left_drawer_items);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 9;
        });
        return home.findViewById(R.id.left_drawer_items);
    }

    @Test
    public void drawerShowsTheServerMenuAndItsRowsOpenTheirScreens() {
        Activity home = home();
        RecyclerView menu = menu(home);
        // the server's seven modules, then the account and logout rows
        assertEquals("Attendance", ((TextView) row(menu, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("App Feedback", ((TextView) row(menu, 6).findViewById(R.id.tvName)).getText().toString());

        row(menu, 7).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("com.solravia.alt.intune.activities.SettingsFragment", settings.getComponent().getClassName());

        row(menu(home), 8).performClick();
        String signIn = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        assertTrue(signIn, signIn.endsWith("LoginActivity") || signIn.endsWith("CheckURLActivity"));
    }

    @Test
    public void dashboardCardsComeFromTheServer() {
        Activity home = home();
        RecyclerView birthdays = home.findViewById(R.id.rvBirthdays);
        // two cards of the three birthdays, and the link to the rest
        assertEquals(2, birthdays.getAdapter().getItemCount());
        assertEquals("Asha Rao", ((TextView) row(birthdays, 0).findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvBirthdayViewMore).getVisibility());
        TextView tasks = home.findViewById(R.id.tvMyTaskMessage);
        assertEquals("You have 2 tasks pending for action", tasks.getText().toString());

        tasks.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.solravia.alt.intune.home.NewTaskActivity", next.getComponent().getClassName());
    }

    @Test
    public void aWishSentFromTheBirthdayCardReachesTheServer() {
        Activity home = home();
        row(home.findViewById(R.id.rvBirthdays), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.send).performClick();

        waitFor(() -> server.last("birthdayAnniversaryMail") != null);
        JsonObject wish = server.last("birthdayAnniversaryMail").input();
        assertEquals("E101", wish.get("recipientEmployeeCode").getAsString());
        assertTrue(wish.get("message").getAsString().startsWith("Dear Asha, "));
    }

    @Test
    public void theWishListShowsEveryBirthday() {
        Class<? extends Activity> screen = inBuild("com.solravia.alt.intune.home.NewWishActivity");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("wishKey", "Birthdays");
        Activity wishes = Robolectric.buildActivity(screen, open).setup().get();
        RecyclerView list = wishes.findViewById(R.id.listing);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.username)).getText().toString().startsWith("Asha Rao"));
    }

    private static Dialog shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        return null;
    }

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

    @Test
    public void theTaskListOpensEachTasksApprovalScreen() {
        Activity tasks = Robolectric.buildActivity(inBuild("com.solravia.alt.intune.home.NewTaskActivity")).setup().get();
        TextView total = tasks.findViewById(R.id.tvTotalCount);
        waitFor(() -> "2 Tasks Pending".equals(total.getText().toString()));
        RecyclerView list = tasks.findViewById(R.id.listing);
        View first = row(list, 0);
        assertTrue(((TextView) first.findViewById(R.id.username)).getText().toString().endsWith("for Asha Rao"));

        first.findViewById(R.id.layout).performClick();
        Intent approval = shadowOf(tasks).getNextStartedActivity();
        assertTrue(approval.getComponent().getClassName().endsWith("LeaveApprovalActivity"));
        assertEquals("9001", ((com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList)
                approval.getParcelableExtra("name")).sysUserWorkflowHistoryId);
    }

    @Test
    public void appFeedbackIsPosted() {
        Activity feedback = Robolectric.buildActivity(inBuild("com.solravia.alt.intune.activities.AppFeedbackFragment")).setup().get();
        feedback.findViewById(R.id.happy).performClick();
        ((TextView) feedback.findViewById(R.id.message)).setText("Quick to use");
        feedback.findViewById(R.id.submit).performClick();

        waitFor(feedback::isFinishing);
        JsonObject sent = server.last("appfeedback").input().getAsJsonObject("appFeedback");
        assertEquals(3, sent.get("ui").getAsInt());
        assertEquals("Quick to use", sent.get("comment").getAsString());
    }

    @Test
    public void theSurveyScoreReachesTheServer() {
        Activity home = home();
        FragmentActivity host = (FragmentActivity) home;
        waitFor(() -> {
            Fragment sheet = host.getSupportFragmentManager().findFragmentByTag("Ratting Bottom Up Dialog");
            return sheet != null && sheet.getView() != null;
        });
        View sheet = host.getSupportFragmentManager().findFragmentByTag("Ratting Bottom Up Dialog").getView();
        sheet.findViewById(R.id.npsRTTv9).performClick();
        sheet.findViewById(R.id.npsSubmitBtn).performClick();

        waitFor(() -> server.last("post-feedback") != null);
        JsonObject sent = server.last("post-feedback").json().getAsJsonObject("inputData");
        assertEquals("9", sent.get("rating").getAsString());
        assertTrue(sent.get("fedBackSubmitted").getAsBoolean());
    }
}
