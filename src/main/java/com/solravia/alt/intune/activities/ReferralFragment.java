/*
 * Shows a two-tab referral screen: a ViewPager holds a job-search page and a my-referrals page,
 * and two clickable header labels select a page and are restyled as the pager scrolls. onCreate
 * sets the toolbar, using the "title" extra when present, and then calls setupViews. setupViews
 * applies localized label text, wires the pager and attaches its adapter through a short async
 * task. The options menu shows a profile-search action only when a stored preference reads "true",
 * and the up button acts as back.
 */
package com.solravia.alt.intune.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.employeeRefferal.MyReferralsFragment;
import com.solravia.alt.intune.employeeRefferal.SearchJobFragment;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.PreferenceStore;

public class ReferralFragment extends BaseActivity {

    /**
     * Shared by the page-change listener, both header click listeners and SetAdapterTask, which
     * sets its adapter.
     */
    ViewPager pager;
    /**
     * Must be assigned before SetAdapterTask is executed, because the task reads it in
     * onPostExecute.
     */
    private TabPagerAdapter tabPagerAdapter;

    private AltTextView myReferralsText;
    private AltTextView searchText;

    /**
     * Underline markers under the two labels: the selected tab's line is VISIBLE and the other is
     * INVISIBLE, so it still keeps its layout space.
     */
    private View searchLine;
    private View myReferralsLine;

    /**
     * Localized strings, possibly null; when it or any step of a getter path is null, that label
     * keeps the text from the layout.
     */
    private ResponseDataItem responseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_refferal_tab);
        // Read before setupViews, which uses it for the label text.
        responseData= MultilingualDataManager.INSTANCE.getResponseData();
        setSupportActionBar((Toolbar)findViewById(R.id.header));
        // A missing intent or missing "title" extra leaves the toolbar's default title in place.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Runs after setContentView, because every findViewById in setupViews depends on the
        // inflated layout.
        setupViews();

    }

    private void setupViews() {
        LinearLayout searchLayout=(LinearLayout) findViewById(R.id.search);
        LinearLayout myReferralsLayout=(LinearLayout) findViewById(R.id.myreferrals);
        searchText=(AltTextView)findViewById(R.id.search_text);
        myReferralsText=(AltTextView) findViewById(R.id.myreferrals_text);

        searchLine=(View) findViewById(R.id.search_line);
        myReferralsLine=(View) findViewById(R.id.myreferrals_line);
        // The whole getter chain is null-checked so that a partial localization response cannot
        // throw here.
        if (responseData!=null && responseData.getEmployeereferralmainvc()!=null && responseData.getEmployeereferralmainvc().getEmployeeReferSearchJob()!=null) {
            searchText.setText(responseData.getEmployeereferralmainvc().getEmployeeReferSearchJob());
        }
        if (responseData!=null && responseData.getEmployeereferralmainvc()!=null && responseData.getEmployeereferralmainvc().getEmployeeReferMyRefer()!=null) {
            myReferralsText.setText(responseData.getEmployeereferralmainvc().getEmployeeReferMyRefer());
        }

        pager = (ViewPager) findViewById(R.id.pager);
        tabPagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
        // The adapter is not set directly: SetAdapterTask does nothing off the main thread and
        // sets it in onPostExecute, so the pages appear only after that round trip back to the
        // main thread.
        new SetAdapterTask().execute();
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent not to take over the gesture for its own scrolling; returning
                // false still lets the pager handle the event, so swiping keeps working.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){


            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // During a drag, position is the index of the leftmost page shown, so 0 means the
                // search page is fully or partly in view; the styles are applied again on every
                // scroll frame. Both labels stay white, and selection is shown only by bold text
                // and the visible underline.
                if (position ==0 ) {
                    searchText.setTextColor(androidx.core.content.ContextCompat.getColor(ReferralFragment.this, R.color.pure_white));
                    searchLine.setVisibility(View.VISIBLE);
                    myReferralsLine.setVisibility(View.INVISIBLE);
                    searchText.setTypeface(null, Typeface.BOLD);
                    myReferralsText.setTypeface(null, Typeface.NORMAL);
                    myReferralsText.setTextColor(androidx.core.content.ContextCompat.getColor(ReferralFragment.this, R.color.pure_white));

                } else if(position == 1) {
                    myReferralsText.setTextColor(androidx.core.content.ContextCompat.getColor(ReferralFragment.this, R.color.pure_white));
                    searchText.setTextColor(androidx.core.content.ContextCompat.getColor(ReferralFragment.this, R.color.pure_white));

                    searchLine.setVisibility(View.INVISIBLE);
                    myReferralsLine.setVisibility(View.VISIBLE);
                    myReferralsText.setTypeface(null, Typeface.BOLD);
                    searchText.setTypeface(null, Typeface.NORMAL);
                }
            }
        });

        // Tapping a header label jumps the pager to its page, which then fires onPageScrolled to
        // restyle the tabs.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(0);

            }
        });
        myReferralsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(1);

            }
        });
    }

    /**
     * Exists only to defer setAdapter to a later main-thread callback; doInBackground has no work
     * to do.
     */
    private class SetAdapterTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            ReferralFragment.this.pager.setAdapter(ReferralFragment.this.tabPagerAdapter);

        }
    }
    /**
     * FragmentStatePagerAdapter may destroy off-screen page fragments and rebuild them through
     * getItem, so getItem builds a fresh fragment on every call.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter{

        TabPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new SearchJobFragment();
                case 1:
                    return new MyReferralsFragment();
            }

            // Indexes other than 0 and 1 fall back to a search page; because getCount returns 2,
            // the pager asks only for 0 and 1.
            return new SearchJobFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every page as removed, so each page
            // is recreated through getItem.
            return POSITION_NONE;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Gives titles such as "Page 0" and "Page 1"; the visible tab labels are separate
            // views that this method does not touch.
            return "Page " + position;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        // Shown only when the stored flag equals "true" ignoring case, so "TRUE" also counts; any
        // other value hides the item.
        if(PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")) {
            menuItem.setVisible(true);
        }
        else {
            menuItem.setVisible(false);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handle item selection
        switch (id) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
            case R.id.action_settings:
                // Opens profile search with a fixed "Search Profile" title.
                startActivity(new Intent(this, ProfileSearchActivity.class).putExtra("title", "Search Profile"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
