/*
 * Supplies one DealsOfferFragment per deal to the pager, built from the deal and its index. The
 * page count follows the list size.
 */
package com.solravia.alt.intune.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solravia.alt.intune.activities.DealsOfferFragment;
import com.solravia.alt.intune.modelClasses.homeModel.DealsListData;

import java.util.List;

public class DealsPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

	private List<DealsListData> deals;

	public DealsPagerAdapter(FragmentManager fm, List<DealsListData> deals) {
		// behavior 1: only the current fragment is resumed
		super(fm, 1);
		this.deals = deals;
	}

	@Override
	public Fragment getItem(int position) {
		// Creates a new fragment each time the pager asks for one. The list is read at that
		// moment, so it must still hold this position.
		return DealsOfferFragment.newInstance(deals.get(position), position);
	}

	@Override
	public int getCount() {
		return deals.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE: pages are rebuilt whenever the data changes
		return -2;
	}
}
