/*
 * Shows behaviour feedback either as a single MyselfFragment or as a two-tab pager, depending on
 * the boolean "teamMember" extra. When the extra is true, onCreate sets the tab layout and calls
 * setupHeader, which titles the toolbar from the cached feedback configuration and finds the tab
 * views. setupHeader then calls setupViewPager to attach the pager, its highlight listener and the
 * tab clicks, and the floating button opens the give-feedback bottom sheet. When the extra is
 * false, a MyselfFragment built with false replaces the content. With no extra, nothing is shown.
 */
package com.solravia.alt.intune.cfr.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.cfr.fragment.GiveFeedbackBottomSheetFragment;
import com.solravia.alt.intune.cfr.fragment.MyTeamFragment;
import com.solravia.alt.intune.cfr.fragment.MyselfFragment;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.Objects;

public class MyselfActivity extends AppCompatActivity {

    /**
     * Looked up in setupHeader, setupViewPager and onCreate on the tab path only; they stay null
     * when the single-fragment path is taken.
     */
    private ViewPager viewPager;
    private MyselfPagerAdapter pagerAdapter;
    private LinearLayout myselfTab, myTeamTab;
    private AltTextView myselfText, myTeamText;
    private View myselfLine, myTeamLine;
    private ImageButton floatingButton;

    /**
     * Serves two fixed pages: position 0 is MyselfFragment built with true, and position 1 is
     * MyTeamFragment. Any other position falls back to the position-0 fragment.
     */
    public class MyselfPagerAdapter extends FragmentStatePagerAdapter {

        MyselfPagerAdapter(FragmentManager fragmentManager) {
            // only the current fragment is resumed
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        // Page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come out as "Page 0" and "Page 1". The visible tab labels are separate text
            // views set in setupHeader.
            return "Page " + position;
        }

        // Fragment shown at the given position
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyselfFragment.Companion.newInstance(true);
                case 1:
                    return new MyTeamFragment();
                default:
                    return MyselfFragment.Companion.newInstance(true);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        // Page count
        @Override
        public int getCount() {
            return 2;
        }

        // the item position is no longer valid, so pages are always recreated
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Attaches the adapter in onPostExecute on the main thread after an empty background step. The
     * pager is therefore filled only after setupViewPager and onCreate have returned.
     */
    @SuppressLint("StaticFieldLeak")
    private class PreloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViewPager() {
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new MyselfPagerAdapter(getSupportFragmentManager());
        new PreloadTask().execute();
        // Stops parent views from intercepting touches so horizontal swipes reach the pager.
        // Returning false lets the pager handle the event as usual.
        viewPager.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left-most visible page. Dragging from page 0 toward 1 keeps
                // position 0 until the swipe settles, while dragging from 1 back toward 0 reports
                // 0 at once, so the highlight moves back early. Both text colours are white, so
                // only the bold face and the underline visibility change.
                if (position == 0) {
                    myselfText.setTextColor(ContextCompat.getColor(MyselfActivity.this, R.color.pure_white));
                    myselfLine.setVisibility(View.VISIBLE);
                    myTeamLine.setVisibility(View.INVISIBLE);
                    myselfText.setTypeface(null, Typeface.BOLD);
                    myTeamText.setTypeface(null, Typeface.NORMAL);
                    myTeamText.setTextColor(ContextCompat.getColor(MyselfActivity.this, R.color.pure_white));
                } else if (position == 1) {
                    myTeamText.setTextColor(ContextCompat.getColor(MyselfActivity.this, R.color.pure_white));
                    myselfText.setTextColor(ContextCompat.getColor(MyselfActivity.this, R.color.pure_white));
                    myselfLine.setVisibility(View.INVISIBLE);
                    myTeamLine.setVisibility(View.VISIBLE);
                    myTeamText.setTypeface(null, Typeface.BOLD);
                    myselfText.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        // Tab taps only select the page; the scroll listener above then updates the highlight.
        myselfTab.setOnClickListener(v -> viewPager.setCurrentItem(0));
        myTeamTab.setOnClickListener(v -> viewPager.setCurrentItem(1));
    }

    /**
     * Must run after setContentView(custom_cfr_tab), because the toolbar and tab views it looks up
     * live in that layout.
     */
    private void setupHeader() {
        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        // Uses the behaviour label from the config cached by loadFeedbackConfig in
        // FeedbackReceivedActivity. For example, a label "Values" gives the title "Feedback on
        // Values". With no cached config or label, the title is "Feedback on Behaviour".
        if (TemporaryStorageSingleton.INSTANCE.getFeedbackConfig()!=null && TemporaryStorageSingleton.INSTANCE.getFeedbackConfig().getBahaviour_label()!=null) {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Feedback on " + TemporaryStorageSingleton.INSTANCE.getFeedbackConfig().getBahaviour_label());
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Feedback on " + "Behaviour");
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myselfTab = findViewById(R.id.myself);
        myTeamTab = findViewById(R.id.my_team);
        myselfLine = findViewById(R.id.myself_line);
        myTeamLine = findViewById(R.id.myTeam_line);
        myTeamText = findViewById(R.id.myTeam_text);
        myselfText = findViewById(R.id.myself_text);
        myselfText.setText("Myself");
        myTeamText.setText("My Team");
        // Called last because the page listener and tab click handlers it attaches use the views
        // found just above.
        setupViewPager();
    }

    /**
     * Places one fragment over the window content with no layout or toolbar; onCreate uses it only
     * when "teamMember" is false.
     */
    private void showFragment(Boolean isMyself) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, MyselfFragment.Companion.newInstance(isMyself));
        transaction.commit();
    }

    /**
     * The style is set before show, so the dialog opens with no title in the app's bottom-sheet
     * theme. The tag "giveFeedback" names it in the fragment manager.
     */
    private void showGiveFeedbackSheet() {
        DialogFragment giveFeedbackBottomSheetFragment = new GiveFeedbackBottomSheetFragment();
        giveFeedbackBottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE,
                R.style.AppBottomSheetDialogTheme);
        giveFeedbackBottomSheetFragment.show(getSupportFragmentManager(), "giveFeedback");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent searchIntent = getIntent();
        if (searchIntent==null) finish();
        else {
            if (searchIntent.hasExtra("teamMember")) {
                // getBooleanExtra returns the default false when the value is not a boolean, so
                // such an extra also takes the single-fragment path.
                Boolean isSelf = searchIntent.getBooleanExtra("teamMember", false);
                if (!isSelf) showFragment(false);
                else {
                    setContentView(R.layout.custom_cfr_tab);
                    setupHeader();
                    floatingButton = findViewById(R.id.floatingButton);
                    floatingButton.setOnClickListener(v -> showGiveFeedbackSheet());
                }
            }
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
        switch (item.getItemId()) {
            // This menu item opens profile search with the title "Search Profile" instead of a
            // settings screen.
            case R.id.action_settings:
                startActivity(new Intent(this, ProfileSearchActivity.class).putExtra("title", "Search Profile"));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
