/*
 * Hosts a two-tab leave screen: a ViewPager with a "New Leave" page and a "My Leaves" page, bound
 * to the TabLayout. handleIntent sets up the action bar and builds the pager, and the order of its
 * tabs fixes the index that gotoMyLeaves selects. Back navigation depends on whether HomeActivity
 * is active and whether the intent carries an "nType" extra. The settings menu item opens the
 * profile search.
 */
package com.solravia.alt.intune.leave2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.solravia.alt.intune.R
import com.solravia.alt.intune.Controller.BaseActivityV2
import com.solravia.alt.intune.activities.HomeActivity
import com.solravia.alt.intune.directory.ProfileSearchActivity
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveDetailOutputData
import com.solravia.alt.intune.utility.AppUtils2
import kotlinx.android.synthetic.main.activity_leave2.*

class Leave2Activity : BaseActivityV2() {

    companion object IntentFactory {
        /**
         * Builds the launching intent with the "param_goto_my_leaves" flag;
         * FLAG_ACTIVITY_CLEAR_TOP reuses an existing Leave2Activity by clearing the activities
         * above it instead of stacking a new copy.
         */
        fun createIntent(context: Context, gotoMyLeaves:Boolean): Intent {
            val intent = Intent(context, Leave2Activity::class.java)
            intent.putExtra("param_goto_my_leaves", gotoMyLeaves)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent
        }
    }

    // Public and nullable; it starts null and is not assigned anywhere in this class.
    var leaveDetailOutputData: LeaveDetailOutputData? = null

    // Created once per activity instance and handed to the adapter, so these same fragment objects
    // back the pages.
    private val newLeavesFragment = NewLeavesFragment()

    private val myLeaveFragment = LeaveBalanceFragment()

    override fun getLayoutId(): Int {
        return R.layout.activity_leave2
    }

    override fun handleIntent(bundle: Bundle?, intent : Intent) {
        super.handleIntent(bundle, intent)

        enableHomeUp()
        setActionBarTitle("Leave")

        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = PagerAdapter(supportFragmentManager)

        // Insertion order sets page positions: 0 is "New Leave", 1 is "My Leaves".
        adapter.addFragment(newLeavesFragment, "New Leave")
        adapter.addFragment(myLeaveFragment, "My Leaves")

        viewPager.adapter = adapter
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
    }

    override fun onBackPressed() {
        // If HomeActivity is active, the default back behaviour is used. Otherwise, an intent
        // carrying an "nType" extra starts HomeActivity and finishes this screen, and any other
        // case goes through AppUtils2.openHomeScreen.
        if(HomeActivity.isActive) {
            super.onBackPressed()
        }else if(intent != null && intent.getStringExtra("nType") != null){
            startActivity(
                Intent(
                    this@Leave2Activity,
                    HomeActivity::class.java
                )
            )
            finish()
        }else {
            AppUtils2.openHomeScreen(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            R.id.action_settings -> {
                startActivity(
                    Intent(
                        this@Leave2Activity,
                        ProfileSearchActivity::class.java
                    ).putExtra("title", "Search Profile")
                )
                // Returning true marks the click as handled, so the super implementation is
                // skipped.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun gotoMyLeaves() {
        // Index 1 matches the "My Leaves" page, which setupViewPager adds second.
        viewPager.currentItem = 1
    }

    // behavior flag 1: only the current fragment is resumed
    internal inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

        /**
         * fragments and titles are parallel lists: addFragment appends to both, so position i
         * gives the page and its label.
         */
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        /**
         * Positions are bounded by getCount, so indices stay within both lists.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
