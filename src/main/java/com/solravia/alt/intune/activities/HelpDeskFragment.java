/*
 * Hosts the helpdesk screen: a toolbar and a tabbed ViewPager, built either at once or after a
 * token refresh succeeds. onCreate checks the stored normal-ref-login value; when it is empty
 * setupToolbar runs directly, otherwise TokenRefreshController calls back onResult, which builds
 * the same toolbar and pager on a valid session or logs out. setupViewPager first fills the pager
 * with a local TabPagerAdapter; setupTabs then sets a HelpdeskPagerAdapter on the same pager,
 * binds the SlidingTabLayout to it and starts reading localized data. The options menu opens
 * profile search when a stored preference allows it.
 */
package com.solravia.alt.intune.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.NDCSlidingTab.SlidingTabLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.helpdesk.HelpDeskFaqFragment;
import com.solravia.alt.intune.helpdesk.HelpdeskPagerAdapter;
import com.solravia.alt.intune.helpdesk.MyQueriesFragment;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.TokenRefreshController;

import app.core.ui.DefaultObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HelpDeskFragment extends BaseActivity implements TokenRefreshController.AuthResultCallback {
    private ViewPager viewPager;
    private Toolbar toolbar;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpdesk);
        context = this;
        MultilingualDataManager.INSTANCE.getResponseData();
        // Both operands test the same preference, so the screen is built directly only when the
        // normal-ref-login value is null or empty.
        if ((TextUtils.isEmpty(PreferenceStore.getNormalRefLogin(this)) && TextUtils.isEmpty(PreferenceStore.getNormalRefLogin(this)))) {
            setupToolbar();
        } else {
            // A non-empty value means the session is refreshed first, and the screen has no
            // toolbar or pager until onResult runs.
            TokenRefreshController controller = new TokenRefreshController();
            controller.refreshToken(this, this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            startActivity(new Intent(this, ProfileSearchActivity.class)
                    .putExtra("title", "Search Profile"));
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_settings);
        try {
            // The search item shows only when the stored directory-clickable value equals "true"
            // ignoring case; any exception is printed and the menu is still displayed.
            if (PreferenceStore.getDirectoryClickable(this) != null && PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")) {
                item.setVisible(true);
            } else {
                item.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void setupToolbar() {
        toolbar =
                (Toolbar) findViewById(R.id.tool_bar_helpdesk);
        setSupportActionBar(toolbar);
        // The title falls back to Helpdesk when the intent carries no title extra.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        } else {
            getSupportActionBar().setTitle("Helpdesk");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        viewPager =
                (ViewPager) findViewById(R.id.pager__helpdesk);
        setupViewPager(viewPager);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // setupTabs needs the pager view, which is found just above.
        setupTabs();
    }

    private void setupViewPager(ViewPager viewPage) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Titles are stored in the same order as the fragments, so position 0 is the FAQ fragment
        // titled ONE and position 1 is My Queries titled TWO.
        adapter.addFragment(new HelpDeskFaqFragment(), "ONE");
        adapter.addFragment(new MyQueriesFragment(), "TWO");
        viewPage.setAdapter(adapter);
    }

    /**
     * Receives the refresh outcome; a valid session repeats the steps of setupToolbar, and an
     * invalid one logs the user out without building the screen.
     */
    @Override
    public void onResult(boolean isSessionValid) {
        if (isSessionValid) {
            toolbar = findViewById(R.id.tool_bar_helpdesk);

            setSupportActionBar(toolbar);

            if (getIntent() != null && getIntent().getStringExtra("title") != null) {
                getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
            } else {
                getSupportActionBar().setTitle("Helpdesk");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            viewPager =
                    findViewById(R.id.pager__helpdesk);

            setupViewPager(viewPager);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            setupTabs();
        } else {
            AppUtils2.logout(this);
        }
    }

    private void loadMultilingualData() {
        // requireNonNull throws if context is null; onCreate sets it before either path reaches
        // setupTabs. Data is read on an IO thread and delivered on the main thread.
        MultilingualDataManager.INSTANCE.init(Objects.requireNonNull(context))
                .getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        if (multilingualData.getSuccess()) {
                            multilingualData.getResponseDataItem();
                        }
                    }
                });
    }

    class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * fragments and titles are parallel lists kept aligned by addFragment, so getItem and
         * getPageTitle read the same index; a position at or past the size throws
         * IndexOutOfBoundsException.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public void setupTabs() {

        // Starting the localized data load here makes it run on both paths that build the tabs.
        loadMultilingualData();
        // This adapter replaces the TabPagerAdapter set by setupViewPager, so the pages shown are
        // those HelpdeskPagerAdapter supplies.
        HelpdeskPagerAdapter pagerAdapter = new HelpdeskPagerAdapter(this.getSupportFragmentManager());
        viewPager =
                findViewById(R.id.pager__helpdesk);
        viewPager.setAdapter(pagerAdapter);
        SlidingTabLayout tabs = findViewById(R.id.tabs__helpdesk);
        // Tabs share the strip width equally, and the colorizer returns pure white for every tab's
        // indicator.
        tabs.setDistributeEvenly(true);

        // Setting Custom Color for the Scroll bar indicator of the Tab View
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.pure_white);
            }

        });
        // The pager already has its adapter when it is handed to the tab strip, and the first page
        // is then selected.
        tabs.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }
}
