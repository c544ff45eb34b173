package com.solravia.alt.intune.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.home.HomeFragment;
import com.solravia.alt.intune.home.dashboard.DashboardFragment;
import com.solravia.alt.intune.modelClasses.Setting.UserPreferenceData1;
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse;
import com.solravia.alt.intune.modelClasses.homeModel.MenuData;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;

import tutorial.PageNavigator;
import tutorial.TutorialDialogFragment;

/**
 * The screen a signed-in user lands on: the dashboard in content_frame and the server's menu in
 * the drawer. Every module is reached from here through openFragment, which resolves the class a
 * menu entry names.
 */
public class HomeActivity extends BaseActivity implements HomeFragment.HomeCallback, HomeController.LoadListener, PageNavigator {

    /** True while this screen exists; other screens read it to decide where Back goes. */
    public static boolean isActive;

    /** Packages searched, in order, for a menu entry's class when it names no package (a name
     * with a package is taken as it is, or under the app's own package). */
    private static final String[] MODULE_PACKAGES = {
            "com.solravia.alt.intune.activities.",
            "com.solravia.alt.intune.home.",
            "com.solravia.alt.intune."
    };

    private HomeController controller;
    private DrawerLayout drawerLayout;
    private boolean feedbackRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        isActive = true;
        drawerLayout = findViewById(R.id.drawer_layout);
        controller = new HomeController(this);
        controller.setListener(this);
        // The drawer shows the menu of the last dashboard kept; it is rebuilt when the dashboard
        // loads again (setHomeLoaded).
        controller.showDrawer();
        controller.showDashboard();
        controller.requestPreferences();
        // The tutorial shows once; its flag, kept across logout and a change of company, marks it seen.
        if (savedInstanceState == null && !PreferenceStore.isShowTutorialNew(this)) {
            PreferenceStore.setShowTutorialNew(this, true);
            TutorialDialogFragment.newInstance().show(getSupportFragmentManager(), "tutorial");
        }
    }

    /** A tutorial slide moves the tutorial on (past the last slide it closes). */
    @Override
    public void selectPage(int page) {
        TutorialDialogFragment tutorial = (TutorialDialogFragment) getSupportFragmentManager().findFragmentByTag("tutorial");
        if (tutorial != null) {
            tutorial.goToPage(page);
        }
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    /**
     * Opens the module a menu entry names: an activity is started with the entry's name as its
     * "title"; a fragment replaces the dashboard. A name no class answers to opens nothing.
     */
    public void openFragment(String fragmentClass, String title) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // As the splash screen routes a module: the leave and interview feedback flows the user's
        // preferences configure.
        if ("LeaveFragment".equals(fragmentClass) && PreferenceStore.isNewLeaveFlowConfigured(this)) {
            fragmentClass = "leave2.Leave2Activity";
        } else if ("InterviewFeedBackFragment".equals(fragmentClass) && PreferenceStore.isNewInterviewFeedbackConfigured(this)) {
            fragmentClass = "interviewFeedbackNew.InterviewFeedbackScreenNew";
        }
        Class<?> target = resolveModule(fragmentClass);
        if (target == null) {
            AppUtils2.showToast(this, getString(R.string.home_module_unavailable));
            return;
        }
        if (Activity.class.isAssignableFrom(target)) {
            startActivity(new Intent(this, target).putExtra("title", title));
        } else if (Fragment.class.isAssignableFrom(target)) {
            try {
                Fragment fragment = (Fragment) target.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, fragment, fragmentClass)
                        .addToBackStack(fragmentClass)
                        .commit();
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    static Class<?> resolveModule(String fragmentClass) {
        if (fragmentClass == null || fragmentClass.trim().isEmpty()) {
            return null;
        }
        String name = fragmentClass.trim();
        for (String pkg : name.contains(".") ? new String[]{"", "com.solravia.alt.intune."} : MODULE_PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        return null;
    }

    /** The dashboard could not reach the server: the error view replaces the cards. */
    public void showNetworkError() {
        findViewById(R.id.network_error).setVisibility(View.VISIBLE);
        findViewById(R.id.content_frame).setVisibility(View.GONE);
    }

    @Override
    public void setHomeLoaded(boolean loaded) {
        if (loaded) {
            findViewById(R.id.network_error).setVisibility(View.GONE);
            findViewById(R.id.content_frame).setVisibility(View.VISIBLE);
            // The dashboard just stored a fresh copy: the drawer is rebuilt from its menu.
            controller.showDrawer();
            // As SplashScreen does: the user's employee and tenant ids the dashboard carries, which the leave screens send.
            DashboardDataResponse dashboard = controller.loadCachedDashboard();
            if (dashboard.tenantID != null)
                PreferenceStore.setTenantID(this, dashboard.tenantID);
            if (dashboard.employeeID != null)
                PreferenceStore.setEmploeeID(this, dashboard.employeeID);
            // As SplashScreen does: the org-chart filter, the punch permission and the survey flag the menu grants.
            boolean isOrgChart = false;
            for (MenuData menu : dashboard.menuList) {
                if ("AttendanceFragment".equalsIgnoreCase(menu.fragmentClass)) {
                    if (menu.childrenMenu != null)
                        for (MenuData child : menu.childrenMenu)
                            if ("PunchInOutFragment".equalsIgnoreCase(child.fragmentClass) && "ALLOW".equalsIgnoreCase(child.permission))
                                PreferenceStore.setToPunch(this, true);
                    isOrgChart = true;
                }
                if ("DirectoryFragment".equalsIgnoreCase(menu.fragmentClass))
                    PreferenceStore.setSurvey(this, true);
            }
            PreferenceStore.setOrgChartFilter(this, isOrgChart);
        }
    }

    /** The user's preferences arrived (null when they failed); the feedback check follows. */
    void onUserPreferencesLoaded(UserPreferenceData1 data) {
        Fragment home = getSupportFragmentManager().findFragmentByTag("home_fragment");
        if (home instanceof DashboardFragment) ((DashboardFragment) home).onPreferencesLoaded();
        // Once per screen: a failed feedback request reports through the same error path.
        if (!feedbackRequested) {
            feedbackRequested = true;
            controller.requestFeedback();
        }
    }

    @Override
    public void onFinished(boolean retry) {
        // nothing waits on the preference and feedback requests
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
