package com.solravia.alt.intune.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.leave.LeaveHistoryFragment;
import com.solravia.alt.intune.leave.NewLeaveFragment;

/**
 * The leave screen of the earlier leave flow: a "New Leave" tab and a "My Leaves" tab (balance and
 * history). The extra param_goto_my_leaves opens on My Leaves. The withdraw dialogs call
 * refreshPages() after a withdrawal so the history shows the new state.
 */
public class LeaveFragment extends BaseActivity {

    private final NewLeaveFragment newLeaveFragment = new NewLeaveFragment();
    private final LeaveHistoryFragment leaveHistoryFragment = new LeaveHistoryFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave2);
        TextView title = findViewById(R.id.tvActionBarTitle);
        title.setText("Leave");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? newLeaveFragment : leaveHistoryFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "New Leave" : "My Leaves";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        if (getIntent().getBooleanExtra("param_goto_my_leaves", false)) {
            viewPager.setCurrentItem(1);
        }
    }

    /** Reloads the balance and history after a leave changed on the server. */
    public void refreshPages() {
        if (leaveHistoryFragment.isAdded()) {
            leaveHistoryFragment.loadLeaveData();
        }
    }
}
