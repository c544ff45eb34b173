/*
 * Feeds a ViewPager one SalaryPartnerFragment per partner in the list, using the list index as the
 * page position.
 */
package com.solravia.alt.intune.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import partner.dialog.PartnerList;

import java.util.List;

public class SalaryPartnerPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * Held by reference, so changes the caller makes to the list appear after
     * notifyDataSetChanged.
     */
    private List<PartnerList.PartnerDetail> deals;

    public SalaryPartnerPagerAdapter(FragmentManager fm, List<PartnerList.PartnerDetail> deals) {
        // Only the visible page is resumed. Neighbouring pages stay at most in the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.deals = deals;
    }

    // page count
    @Override
    public int getCount() {
        return deals.size();
    }

    // page fragment for the given position
    @Override
    public Fragment getItem(int i) {
        return SalaryPartnerFragment.newInstance(deals.get(i), i);
    }

    // pages are always recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop every page and rebuild it from the current
        // list.
        return POSITION_NONE;
    }
}
