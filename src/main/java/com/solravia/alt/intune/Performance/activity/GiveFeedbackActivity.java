/*
 * A two-tab screen for a goal: page 0 gives feedback on it and page 1 shows its feedback history,
 * both built from the same goal and optional reportee. onCreate requires a non-null "goal" extra
 * and otherwise finishes; it then sets the layout and tab texts, and setupToolbar binds the
 * remaining tab views before calling setupViewPager, which depends on them. The adapter is
 * attached in onPostExecute of an empty AsyncTask, which runs on the main thread after onCreate
 * has returned. Both back and up call finishAffinity, so leaving this screen also finishes the
 * activities below it in the task that share its affinity.
 */
package com.solravia.alt.intune.Performance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.Performance.feedback.GiveGoalFeedbackFragment;
import com.solravia.alt.intune.Performance.feedback.GoalFeedbackHistoryFragment;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

import java.util.Objects;

public class GiveFeedbackActivity extends AppCompatActivity {
    /**
     * Chooses the first page: "GiveFeedbackFragment", compared ignoring case, opens page 1 and
     * anything else, including null, opens page 0.
     */
    private String feedFragment;
    private GoalData goal = null;
    /**
     * Null unless the intent has a "reportee" extra; it is passed to both pages as is.
     */
    private Reporter reporter = null;
    private LinearLayout feedbackTab;
    private AltTextView feedbackText;
    private View feedbackLine;
    private GiveFeedbackActivity.FeedbackPagerAdapter pagerAdapter;
    private LinearLayout historyTab;
    private AltTextView historyText;
    private View historyLine;
    private ViewPager viewPager;


    /**
     * doInBackground does nothing, so the task's only effect is deferring the adapter attach and
     * first page choice to onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class SetAdapterTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            // setCurrentItem runs after setAdapter because the pager has no pages to select before
            // an adapter is set.
            GiveFeedbackActivity.this.viewPager.setAdapter(GiveFeedbackActivity.this.pagerAdapter);
            if (GiveFeedbackActivity.this.feedFragment == null || !GiveFeedbackActivity.this.feedFragment.equalsIgnoreCase("GiveFeedbackFragment")) {
                GiveFeedbackActivity.this.viewPager.setCurrentItem(0);
            } else {
                GiveFeedbackActivity.this.viewPager.setCurrentItem(1);
            }
        }
    }


    @SuppressLint({"ClickableViewAccessibility"})
    private void setupViewPager() {
        this.viewPager = (ViewPager) findViewById(R.id.pager2);
        this.pagerAdapter = new GiveFeedbackActivity.FeedbackPagerAdapter(getSupportFragmentManager());
        new SetAdapterTask().execute(new Void[0]);
        // Asking the parent not to intercept keeps horizontal swipes inside the pager; returning
        // false still lets the pager handle the touch itself.
        this.viewPager.setOnTouchListener((view, motionEvent) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // position is the leftmost visible page, so page 0 styling returns as soon as a drag
            // from page 1 starts moving left. Both texts stay
            // white, so only weight and underline mark the current tab.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    GiveFeedbackActivity.this.feedbackText.setTextColor(ContextCompat.getColor(GiveFeedbackActivity.this, R.color.pure_white));
                    GiveFeedbackActivity.this.feedbackLine.setVisibility(View.VISIBLE);
                    GiveFeedbackActivity.this.historyLine.setVisibility(View.INVISIBLE);
                    GiveFeedbackActivity.this.feedbackText.setTypeface(null, Typeface.BOLD);
                    GiveFeedbackActivity.this.historyText.setTypeface(null, Typeface.NORMAL);
                    GiveFeedbackActivity.this.historyText.setTextColor(ContextCompat.getColor(GiveFeedbackActivity.this, R.color.pure_white));
                } else if (position == 1) {
                    GiveFeedbackActivity.this.historyText.setTextColor(ContextCompat.getColor(GiveFeedbackActivity.this, R.color.pure_white));
                    GiveFeedbackActivity.this.feedbackText.setTextColor(ContextCompat.getColor(GiveFeedbackActivity.this, R.color.pure_white));
                    GiveFeedbackActivity.this.feedbackLine.setVisibility(View.INVISIBLE);
                    GiveFeedbackActivity.this.historyLine.setVisibility(View.VISIBLE);
                    GiveFeedbackActivity.this.historyText.setTypeface(null, Typeface.BOLD);
                    GiveFeedbackActivity.this.feedbackText.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        // Tapping a tab moves to its page, and the scroll listener above then restyles both tabs.
        this.feedbackTab.setOnClickListener(view -> this.viewPager.setCurrentItem(0));

        this.historyTab.setOnClickListener(view -> this.viewPager.setCurrentItem(1));
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        // The header toolbar is made the action bar first, so getSupportActionBar is not null for
        // these calls.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Feedback on Goal");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.feedbackTab = (LinearLayout) findViewById(R.id.feedback);
        this.historyTab = (LinearLayout) findViewById(R.id.history);
        this.feedbackLine = findViewById(R.id.feedback_line);
        this.historyLine = findViewById(R.id.history_line);
        // Must come after the tab views are bound, since setupViewPager adds listeners to
        // feedbackTab and historyTab and its scroll listener updates the lines.
        setupViewPager();
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity together with the activities below it in the task that share its
        // affinity, not just this one.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else if (intent.hasExtra("goal")) {
            GoalData goalExtra = (GoalData) intent.getSerializableExtra("goal");
            if (goalExtra == null) {
                finish();
                return;
            }
            if (intent.hasExtra("FeedFragment")) {
                // The extra is read as a serialized String; any other type would fail at this
                // cast.
                this.feedFragment = (String) intent.getSerializableExtra("FeedFragment");
            }
            if (intent.hasExtra("reportee")) {
                this.reporter = (Reporter) intent.getSerializableExtra("reportee");
            }
            this.goal = goalExtra;
            // The layout is set only on this path, so the tab text lookups below and in
            // setupToolbar find their views.
            setContentView(R.layout.custom_feedback_tab);
            this.feedbackText = (AltTextView) findViewById(R.id.feedback_text);
            this.historyText = (AltTextView) findViewById(R.id.history_text);
            setupToolbar();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    public class FeedbackPagerAdapter extends FragmentStatePagerAdapter {
        FeedbackPagerAdapter(FragmentManager fm) {
            // Only the visible page's fragment is moved to the resumed state; the page next to it
            // stays started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }


        @Override
        public Fragment getItem(int position) {
            // getCount returns 2, so the pager only requests positions 0 and 1.
            if (position == 0) {
                new GiveGoalFeedbackFragment();
                return GiveGoalFeedbackFragment.newInstance(GiveFeedbackActivity.this.goal, GiveFeedbackActivity.this.reporter);
            } else if (position != 1) {
                return new GiveGoalFeedbackFragment();
            } else {
                new GoalFeedbackHistoryFragment();
                return GoalFeedbackHistoryFragment.newInstance(GiveFeedbackActivity.this.goal, GiveFeedbackActivity.this.reporter);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the adapter is
            // notified of a change.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
