/*
 * Builds the helpdesk screen: a toolbar titled from the launching intent, a ViewPager and a
 * sliding tab strip bound to it. onCreate calls setupViewPager and then setupTabs, so the pager
 * ends up holding HelpdeskPagerAdapter, the adapter set last, when the tab strip is bound to it.
 * The toolbar's home arrow acts as back, and the options menu carries no items.
 */
package com.solravia.alt.intune.helpdesk;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Helpdesk screen showing the helpdesk tabs.
 */
public class NewHelpdeskFragment extends BaseActivity {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private HelpdeskPagerAdapter mPagerAdapter;
    private SlidingTabLayout mSlidingTabLayout;

    private final CharSequence[] Titles = { "FAQs", "My Queries" };


    private void setupViewPager(ViewPager viewPager) {
        // Pages are added in order, so the FAQ fragment sits at position 0 and the queries
        // fragment at position 1.
        HelpdeskFragmentsAdapter adapter = new HelpdeskFragmentsAdapter(getSupportFragmentManager());
        adapter.addFragment(new HelpDeskFaqFragment(), "ONE");
        adapter.addFragment(new MyQueriesFragment(), "TWO");
        viewPager.setAdapter(adapter);
    }
    public void setupTabs() {
        mPagerAdapter = new HelpdeskPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager__helpdesk);

        viewPager.setAdapter(mPagerAdapter);

        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.tabs__helpdesk);
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout
                .setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                    // Every position returns the same white, so the indicator colour is the same
                    // on all tabs.
                    @Override
                    public int getIndicatorColor(int position) {
                        return androidx.core.content.ContextCompat.getColor(getApplicationContext(),
                                R.color.pure_white);
                    }
                });

        mSlidingTabLayout.setViewPager(viewPager);

        viewPager.setCurrentItem(0);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpdesk);
        toolbar = (Toolbar) findViewById(R.id.tool_bar_helpdesk);
        setSupportActionBar(toolbar);

        // A non-null "title" extra replaces the default "Helpdesk" title, and an empty string is
        // still used as given.
        if (getIntent() != null && getIntent().getStringExtra("title") != null)
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        else getSupportActionBar().setTitle("Helpdesk");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.pager__helpdesk);
        setupViewPager(viewPager);
        // The soft keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
       // Must run after setupViewPager: it looks the pager up again and replaces its adapter with
       // HelpdeskPagerAdapter.
       setupTabs();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the toolbar carries no menu items.
        return true;

    }
    /**
     * Keeps fragments and titles in two parallel lists indexed by page position, so getItem and
     * getPageTitle read the same index.
     */
    class HelpdeskFragmentsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public HelpdeskFragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Appends to both lists together, keeping them the same length, since getCount counts
         * fragments only.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the label given to addFragment, so position 1 gives "TWO".
            return titles.get(position);
        }
    }




}
