/*
 * Supplies the two helpdesk tabs to a view pager: position 0 gets a new MyQueriesFragment and
 * position 1 a new HelpDeskFaqFragment each time the pager asks. Tab titles come from the
 * multilingual response data, which is read once in the constructor. When that data or its
 * helpdesk entry is missing, fixed English text is used instead.
 */
package com.solravia.alt.intune.helpdesk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

public class HelpdeskPagerAdapter extends FragmentStatePagerAdapter {
    private CharSequence Titles[] = {"My Queries", "FAQs"};
    private int tabCount = 2;
    private ResponseDataItem responseData;

    public HelpdeskPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 takes the localized my-query title or "My Queries". Any other position starts
        // as null, and only position 1 replaces it below.
        String title = position == 0 ?  responseData != null && responseData.getHelpdeskScreen()!= null && responseData.getHelpdeskScreen().getHelpdeskMyQuery() != null ? responseData.getHelpdeskScreen().getHelpdeskMyQuery() : "My Queries" : null;
        if (position == 1) {
            title = responseData != null && responseData.getHelpdeskScreen()!= null && responseData.getHelpdeskScreen().getHelpdeskFaq() != null ? responseData.getHelpdeskScreen().getHelpdeskFaq() : "FAQs";
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0) {
            return new MyQueriesFragment();
        } else if(position == 1) {
            return new HelpDeskFaqFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

}
