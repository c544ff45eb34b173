/*
 * Supplies the NDC tab pager with a new fragment for each tab position and the title for each
 * position. FragmentStatePagerAdapter calls getItem only when it needs a fragment it has not kept,
 * so each call builds a fresh instance.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class NdcTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed by position, so it needs at least tabCount entries or getPageTitle throws.
     */
    CharSequence[] titles;

    int tabCount;

    public NdcTabPagerAdapter(FragmentManager fm, CharSequence titles[], int tabCount) {
        super(fm);

        this.titles = titles;
        this.tabCount = tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Positions 0 to 9 each map to a fixed fragment. Position 3 is ChecklistTabFragment, which
     * reads checklist group 3. Any other position falls back to the fragment used for position 9.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0){
            return  new NDCGeneralTabFragment();
        }
        if (position == 1){
            return new NdcChecklistTabFragment1();
        }
        if (position == 2){
            return new NdcChecklistTabFragment2();
        }
        if (position == 3){
            return new ChecklistTabFragment();
        }
        if (position == 4){
            return  new NDCNoUploadTabFragment();
        }
        if (position == 5){
            return new NdcChecklistTabFragment5();
        }
        if (position == 6){
            return new NdcChecklistTabFragment6();
        }
        if (position == 7){
            return  new NDCUploadTabFragment();
        }
        if (position == 8){
            return new NdcChecklistTabFragment8();
        }
        if (position == 9){
            return new NdcChecklistTabFragment9();
        }
        return new NdcChecklistTabFragment9();
    }

    @Override
    public int getCount() {
        return tabCount;
    }

}
