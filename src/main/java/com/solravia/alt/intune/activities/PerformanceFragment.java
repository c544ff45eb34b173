/*
 * Builds the goals screen: a ViewPager of two or three fragments under a row of custom tab
 * layouts, where the third (team) page exists only when the hasTeamMember flag is "Y". When
 * TemporaryStorageSingleton already holds org metadata and user details, onCreate builds the pages
 * at once. Otherwise loginAndLoadData calls the performance login API, caches the results in the
 * singleton, starts GoalApi, MainApi and CfrApi with the chosen hosts and then builds the pages.
 * initViews sets the toolbar, setupViewPager wires tab clicks and styling, and SetupPagerTask
 * attaches the adapter only after onCreate returns, so the notification type read from the intent
 * can pick the first page.
 */
package com.solravia.alt.intune.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Performance.feedback.GoalListFragment;
import com.solravia.alt.intune.Performance.feedback.MilestoneFragment;
import com.solravia.alt.intune.Performance.feedback.TeamListFragment;
import com.solravia.alt.intune.Performance.model.answer.GoalSettingDetails;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.model.answer.UserDetails;
import com.solravia.alt.intune.Performance.model.answer.mLoginResult;
import com.solravia.alt.intune.Performance.model.query.mLoginData;
import com.solravia.alt.intune.Performance.network.ApiAbstractFactory;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.Performance.network.LoginApiMethodsInterface;
import com.solravia.alt.intune.Performance.network.MainApi;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen of the Goal tab that hosts the performance pages in a view pager
 */

public class PerformanceFragment extends BaseActivity {

    /**
     * The same list instance is handed to GoalPagerAdapter, so pages are added before initViews
     * builds the adapter; on every failed login path it stays empty and the pager shows no pages.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Read from the "nType" extra, or "" when the extra is absent; SetupPagerTask uses it to
     * choose the first page.
     */
    private String notificationType;
    private ViewPager viewPager;
    private GoalPagerAdapter pagerAdapter;
    /**
     * Both hosts are chosen in onCreate: apiHost serves the login service and MainApi, and
     * goalServerHost serves GoalApi and CfrApi.
     */
    private String apiHost;
    private String goalServerHost;

    /**
     * Custom tab row: tapping a layout switches pages, and the selected page's text is bolded and
     * its line shown; myTeamText stays null on the two-page layout.
     */
    private LinearLayout quickCheckinLayout, myGoalLayout, myTeamLayout;
    private AltTextView quickCheckinText,myGoalText,myTeamText;
    private View quickCheckinLine,myGoalLine,myTeamLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments = new ArrayList<>();

        // The host pair depends only on whether ServiceUrls.baseUrl matches one specific URL,
        // ignoring case; any other value, the empty string included, selects the second pair.
        if (!ServiceUrls.baseUrl.equalsIgnoreCase("") && ServiceUrls.baseUrl.equalsIgnoreCase("https://mobile-dc2.example")) {
            apiHost = "performanceapi-dc2.example";
            goalServerHost = "goalserver-dc2.example";
        }
        else{
            apiHost = "performanceapi.example";
            goalServerHost = "goalserver.example";

        }
        // The organisation id must be a numeric string, since parseInt throws
        // NumberFormatException otherwise.
        String user_cd = PreferenceStore.getUserId(this);
        String employee_cd = PreferenceStore.loadUserProfile(this).employeeCode;
        int orgid = Integer.parseInt(PreferenceStore.getOrganisationId(this));

        // Login runs when either cached object is missing; it sends the employee code, or the user
        // id when the employee code is empty.
        if (TemporaryStorageSingleton.INSTANCE.getOrgMetadata() == null ||
                TemporaryStorageSingleton.INSTANCE.getUserDetails() == null
        ) {
            if (employee_cd.isEmpty() && employee_cd.equalsIgnoreCase("")) {
                loginAndLoadData(user_cd,orgid);
            } else {
                loginAndLoadData(employee_cd,orgid);
            }
        }else {
            // With cached data the pages are built synchronously. Three fragments are added only
            // for a "Y" flag, matching the visible team tab, and the text views are found before
            // initViews because the page listener in setupViewPager uses them.
            if(TemporaryStorageSingleton.INSTANCE.getHasTeamMember() != null &&
                    TemporaryStorageSingleton.INSTANCE.getHasTeamMember().equalsIgnoreCase("Y")) {
                setContentView(R.layout.custom_goal_tab);
                fragments.add(new MilestoneFragment());
                fragments.add(new GoalListFragment());
                fragments.add(new TeamListFragment());

                myTeamLayout=findViewById(R.id.myTeam);
                myTeamLayout.setVisibility(View.VISIBLE);
                quickCheckinText=findViewById(R.id.quickCheckin_text);
                myGoalText=findViewById(R.id.myGoal_text);
                myTeamText=findViewById(R.id.myTeam_text);
                initViews();
            }else{
                setContentView(R.layout.custom_goal_tab);
                fragments.add(new MilestoneFragment());
                fragments.add(new GoalListFragment());
                myTeamLayout=findViewById(R.id.myTeam);
                myTeamLayout.setVisibility(View.GONE);
                quickCheckinText=findViewById(R.id.quickCheckin_text);
                myGoalText=findViewById(R.id.myGoal_text);
                initViews();
            }
        }
        // notification flow
            if (getIntent() != null && getIntent().hasExtra("nType")) {
            // This assignment runs before SetupPagerTask's onPostExecute, which the main thread
            // can only run after onCreate returns, so the initial page choice sees the value.
            notificationType = getIntent().getStringExtra("nType");
        }else{
                notificationType = "";
            }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                try {
                    // When the screen was opened from a notification, marked by any non-null
                    // "nType" extra, up navigation opens HomeActivity and finishes this screen
                    // instead of going back; an IllegalStateException from either path is printed.
                    if (getIntent() != null && getIntent().getStringExtra("nType") != null) {
                        Intent homeIntent = new Intent(this, HomeActivity.class);
                        startActivity(homeIntent);
                        finish();
                    } else {
                        onBackPressed();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.action_settings:
                Intent directoryIntent = new Intent(this, ProfileSearchActivity.class);
                directoryIntent.putExtra("title", "Search Profile");
                startActivity(directoryIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * This method initializes views within this fragments layout
     * */
    private void initViews() {

        // Called after setContentView on every path, so the toolbar and views found here belong to
        // the current layout.
        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);

        // The title pluralises the organisation's goal name by appending "s": "Objective" gives
        // the title "Objectives" and the tab label "My Objectives". The title needs only a
        // non-null name, while the tab label also needs it non-empty; "Goals" is used when the
        // metadata or the name is missing.
        if( TemporaryStorageSingleton.INSTANCE.getOrgMetadata() != null){
            if ( TemporaryStorageSingleton.INSTANCE.getOrgMetadata().getGoalName() != null) {
                String title =TemporaryStorageSingleton.INSTANCE.getOrgMetadata().getGoalName() + "s";
                Objects.requireNonNull(getSupportActionBar()).setTitle(title);
            }else{
                Objects.requireNonNull(getSupportActionBar()).setTitle("Goals");
            }
            if( TemporaryStorageSingleton.INSTANCE.getOrgMetadata().getGoalName() != null && !TemporaryStorageSingleton.INSTANCE.getOrgMetadata().getGoalName().equalsIgnoreCase("") ){

                String goalName = "My " +TemporaryStorageSingleton.INSTANCE.getOrgMetadata().getGoalName() + "s";
                myGoalText=findViewById(R.id.myGoal_text);
                myGoalText.setText(goalName);

            }

        }else{
            Objects.requireNonNull(getSupportActionBar()).setTitle("Goals");
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // This adapter is attached at once and later replaced by the one that setupViewPager
        // creates and SetupPagerTask attaches.
        viewPager = findViewById(R.id.pager2);
        pagerAdapter = new GoalPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        quickCheckinLayout=findViewById(R.id.quickCheckin);
        myGoalLayout=findViewById(R.id.myGoal);
        myTeamLayout=findViewById(R.id.myTeam);
        quickCheckinLine=findViewById(R.id.quickCheckin_line);
        myGoalLine=findViewById(R.id.myGoal_line);
        myTeamLine=findViewById(R.id.myTeam_line);

        setupViewPager();
    }

    /**
     * Builds a second adapter over the same fragments list and defers attaching it to
     * SetupPagerTask, while the touch, page and click listeners are registered immediately.
     */
    private void setupViewPager() {

        viewPager = findViewById(R.id.pager2);
        pagerAdapter = new GoalPagerAdapter(getSupportFragmentManager(), fragments);
        new SetupPagerTask().execute();
        // Asks the parent not to intercept touches so horizontal swipes stay with the pager;
        // returning false still lets the pager handle the event.
        viewPager.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page while a drag is in progress, so
                // the bold text and visible underline follow the swipe. myTeamText is null-checked
                // on pages 0 and 1 because it exists only on the three-page layout.
                if(position==0){
                    quickCheckinText.setTextColor(ContextCompat.getColor(PerformanceFragment.this, R.color.pure_white));
                    myGoalText.setTextColor(ContextCompat.getColor(PerformanceFragment.this, R.color.pure_white));
                    quickCheckinLine.setVisibility(View.VISIBLE);
                    myGoalLine.setVisibility(View.INVISIBLE);
                    myTeamLine.setVisibility(View.INVISIBLE);
                    quickCheckinText.setTypeface(null, Typeface.BOLD);
                    myGoalText.setTypeface(null, Typeface.NORMAL);
                    if(myTeamText != null){
                        myTeamText.setTypeface(null, Typeface.NORMAL);
                    }
                }else if(position==1){
                    myGoalText.setTextColor(ContextCompat.getColor(PerformanceFragment.this, R.color.pure_white));
                    quickCheckinText.setTextColor(ContextCompat.getColor(PerformanceFragment.this, R.color.pure_white));
                    quickCheckinLine.setVisibility(View.INVISIBLE);
                    myGoalLine.setVisibility(View.VISIBLE);
                    myTeamLine.setVisibility(View.INVISIBLE);
                    myGoalText.setTypeface(null, Typeface.BOLD);
                    quickCheckinText.setTypeface(null, Typeface.NORMAL);
                    if(myTeamText != null) {
                        myTeamText.setTypeface(null, Typeface.NORMAL);
                    }
                }
                else if(position==2){
                    // Position 2 exists only with three fragments, which is exactly when
                    // myTeamText has been found, so it needs no null check here.
                    myTeamText.setTextColor(ContextCompat.getColor(PerformanceFragment.this, R.color.pure_white));
                    quickCheckinText.setTextColor(ContextCompat.getColor(PerformanceFragment.this, R.color.pure_white));
                    quickCheckinLine.setVisibility(View.INVISIBLE);
                    myGoalLine.setVisibility(View.INVISIBLE);
                    myTeamLine.setVisibility(View.VISIBLE);

                    myTeamText.setTypeface(null, Typeface.BOLD);
                    quickCheckinText.setTypeface(null, Typeface.NORMAL);
                    myGoalText.setTypeface(null, Typeface.NORMAL);
                }
            }
        });

        // The team layout is GONE on the two-page layout, so index 2 can only be selected when
        // that page exists.
        quickCheckinLayout.setOnClickListener(v -> viewPager.setCurrentItem(0));
        myGoalLayout.setOnClickListener(v -> viewPager.setCurrentItem(1));
        myTeamLayout.setOnClickListener(v -> viewPager.setCurrentItem(2));
    }

    /**
     * Serves the pre-built fragment instances from the list it is given, so getCount follows that
     * list's current size; POSITION_NONE makes every page be recreated on a data set change.
     */
    public class GoalPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments;

        GoalPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns "Page " plus the index, for example "Page 2".
            return "Page " + position;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * doInBackground does no work; the task only moves the adapter attachment and page choice into
     * onPostExecute, which runs later on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class SetupPagerTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(final Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            viewPager.setAdapter(pagerAdapter);
            // GOAL_REJECTED and GOAL_APPROVED notifications open page 1, which holds the
            // GoalListFragment; any other type opens page 0.
            if (notificationType != null && notificationType.equals("GOAL_REJECTED")
                    || notificationType.equals("GOAL_APPROVED")) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }
    /**
     * Shows the loader, makes sure the cookie interceptors exist before the service is created,
     * and posts the login for the given code and organisation id to apiHost. Retrofit on Android
     * delivers the callbacks on the main thread, which the view work inside them relies on.
     */
    private void loginAndLoadData(String employee_cd,int orgid) {
        // show loader on the screen
        showLoading();

        //checking intialized or not
        if (!ApiAbstractFactory.INSTANCE.hasCookieInterceptors()) {
            ApiAbstractFactory.INSTANCE.initCookieInterceptors(this);
        }
        LoginApiMethodsInterface prof = ApiAbstractFactory.INSTANCE
                .createService(LoginApiMethodsInterface.class, apiHost);
        Call<mLoginResult> call = prof.mLogin(new mLoginData(employee_cd, orgid));
        call.enqueue(new Callback<mLoginResult>() {
            @Override
            public void onResponse(Call<mLoginResult> call, Response<mLoginResult> response) {

                dismissLoading();
                mLoginResult result = response.body();
                // The full setup runs only for a non-null body with status "SUCCESS" and with both
                // org metadata and user details present; every other outcome shows the layout with
                // an empty pager and a generic toast.
                if (result != null && result.getStatus().equalsIgnoreCase("SUCCESS")) {
                    if(result.getOrgMetadata()!= null && result.getUserDetails() != null ){
                        if (result.getStatus().equalsIgnoreCase("SUCCESS")) {
                            OrgDetails orgDetails = Objects.requireNonNull(response.body()).getOrgMetadata();

                            // A missing or empty team flag only shows a toast; the flow carries
                            // on, and because the flag is not "Y" it builds the two-page layout.
                            if (result.getHasTeamMember() != null && ! result.getHasTeamMember().equalsIgnoreCase("")) {
                                TemporaryStorageSingleton.INSTANCE.setHasTeamMember(result.getHasTeamMember());
                            } else {
                                AppUtils2.showToast(PerformanceFragment.this,"Oops something went wrong");
                            }
                            //set OrgDetails in singelton
                            if (orgDetails != null) {
                                TemporaryStorageSingleton.INSTANCE.setOrgMetadata(orgDetails);
                            }

                            //set userDetails in singelton
                            List<UserDetails> userDetailsList = result.getUserDetails();
                            // The first user details entry is cached with its access token copied
                            // into its token, and the three APIs are started only after that.
                            if (userDetailsList != null && userDetailsList.size() > 0) {
                                TemporaryStorageSingleton.INSTANCE.setUserDetails(userDetailsList.get(0));
                                TemporaryStorageSingleton.INSTANCE.getUserDetails().setToken(userDetailsList.get(0).getAccess_token());

                                //after login success intialize apis with their hosts
                                GoalApi.INSTANCE.initApi(goalServerHost);
                                MainApi.INSTANCE.initApi(apiHost);
                                CfrApi.INSTANCE.initialize(goalServerHost);
                                setContentView(R.layout.custom_goal_tab);
                            } else {
                                // With no user details the screen shows an empty pager and returns
                                // before any fragment is added or any goal setting is cached.
                                setContentView(R.layout.custom_goal_tab);
                                initViews();
                                AppUtils2.showToast(PerformanceFragment.this,"Oops something went wrong");
                                return;
                            }

                            // Comparing from the literal side is null-safe, so a null flag picks
                            // the two-page branch.
                            if("Y".equalsIgnoreCase(result.getHasTeamMember())){
                                fragments.add(new MilestoneFragment());
                                fragments.add(new GoalListFragment());
                                fragments.add(new TeamListFragment());

                                myTeamLayout=findViewById(R.id.myTeam);
                                myTeamLayout.setVisibility(View.VISIBLE);
                                AppLogger.log("found123","fragmrents",fragments.toString());
                                quickCheckinText=findViewById(R.id.quickCheckin_text);
                                myGoalText=findViewById(R.id.myGoal_text);
                                myTeamText=findViewById(R.id.myTeam_text);
                                initViews();
                            }else{
                                fragments.add(new MilestoneFragment());
                                fragments.add(new GoalListFragment());
                                myTeamLayout=findViewById(R.id.myTeam);
                                myTeamLayout.setVisibility(View.GONE);
                                AppLogger.log("found456","fragmrents",fragments.toString());
                                quickCheckinText=findViewById(R.id.quickCheckin_text);
                                myGoalText=findViewById(R.id.myGoal_text);

                                initViews();
                            }

                            // Only the first goal setting entry is cached, and only after the
                            // pages are built.
                            List<GoalSettingDetails> cfrSettingDetails = result.getGoalSetting();
                            if (cfrSettingDetails != null && cfrSettingDetails.size() > 0) {
                                TemporaryStorageSingleton.INSTANCE.setGoalSetting(cfrSettingDetails.get(0));
                            }
                        }else{
                            setContentView(R.layout.custom_goal_tab);
                            initViews();
                            AppUtils2.showToast(PerformanceFragment.this,"Oops something went wrong");
                        }
                    }else{
                        setContentView(R.layout.custom_goal_tab);
                        initViews();
                        AppUtils2.showToast(PerformanceFragment.this,"Oops something went wrong");
                    }
                }else{
                    setContentView(R.layout.custom_goal_tab);
                    initViews();
                    AppUtils2.showToast(PerformanceFragment.this,"Oops something went wrong");
                }
            }

            // On a transport failure the layout is still shown with an empty pager; the toast says
            // there is no internet when the network check fails and shows the generic message
            // otherwise.
            @Override
            public void onFailure(Call<mLoginResult> call, Throwable t) {

                Log.d("onFailure: ", t.toString());
                setContentView(R.layout.custom_goal_tab);
                initViews();
                dismissLoading();
                Log.d("log of emp server", t.toString());
                AppLogger.log("", "onScroll", "failure from server2 api");
                if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(PerformanceFragment.this)) {
                    AppUtils2.showToast(PerformanceFragment.this, "Oops something went wrong");
                } else {
                    AppUtils2.showToast(PerformanceFragment.this,getResources().getString(R.string.no_internet));
                }


            }
        });
    }
}
