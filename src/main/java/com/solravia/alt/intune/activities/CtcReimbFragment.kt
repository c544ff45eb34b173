/*
 * Hosts the claim screens: a toolbar and a tab strip over a pager holding a new-claim page and a
 * my-claims page. On creation it builds the screen at once when no stored refresh login exists;
 * otherwise it first runs a token refresh, whose callback either builds the screen or logs the
 * user out. Building runs the toolbar and title setup, then the pager adapter, then the optional
 * jump to the second page, in that order. Child pages call back through onTabDetails to rename
 * their tab or to have it removed, and both paths use the adapter's index-aligned page and title
 * lists and a per-id view cache.
 */
package com.solravia.alt.intune.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solravia.alt.intune.R
import app.ctc.claim.MyClaimsFragment
import app.ctc.claim.NewClaimsFragment
import app.ctc.claim.TabSelectListener
import com.solravia.alt.intune.modelClasses.ctcModel.TabDetailsModel
import com.solravia.alt.intune.multilingual.MultilingualDataManager
import com.solravia.alt.intune.multilingual.model.ResponseDataItem
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TokenRefreshController
import com.solravia.alt.intune.utility.PreferenceStore
import app.core.ViewIds

class CtcReimbFragment : AppCompatActivity(), TabSelectListener, TokenRefreshController.AuthResultCallback {

    private var mPagerAdapter: ViewPagerAdapter? = null
    /**
     * Read once when the activity object is constructed; initNormal falls back to the string
     * resource when this value or its claim title is null.
     */
    val responseDataItem: ResponseDataItem? = MultilingualDataManager.getResponseData()
    /**
     * Created lazily by findCachedView and maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null


    /**
     * Removes the tab whose page class simple name matches fragName, ignoring case; for example,
     * "myclaimsfragment" matches MyClaimsFragment at index 1. The model argument is not used here.
     */
    private fun handleViewAbleSecurity(model: TabDetailsModel, fragName: String) {
        for (i in 0 until (findCachedView(ViewIds.commonTabLayout) as TabLayout).tabCount) {
            //Check the security enable for fragments
            if (mPagerAdapter!!.getItem(i).javaClass.simpleName.equals(fragName, ignoreCase = true)) {
                (findCachedView(ViewIds.commonTabLayout) as TabLayout).removeTabAt(i)
                //remove fragment from ViewPagerAdapter
                mPagerAdapter?.removeFragment(mPagerAdapter?.getItem(i)!!, i)
                // Stops right after the removal because every later index has shifted down by one.
                break
            }
        }
        //Notify Adapter about update
        mPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * A non-null tabSecurity keeps the page, renames its tab and makes the strip visible, since
     * initNormal hides it; a null tabSecurity removes the page.
     */
    override fun onTabDetails(tabDetailsModel: TabDetailsModel, fragment: String) {
        if (tabDetailsModel.tabSecurity != null) {
            handleDenySecurity(tabDetailsModel, fragment)
            (findCachedView(ViewIds.commonTabLayout) as TabLayout).visibility = View.VISIBLE
        } else {
            handleViewAbleSecurity(tabDetailsModel, fragment)
        }
    }

    /**
     * Only relabels the matching tab, so the page and adapter lists stay unchanged.
     */
    private fun handleDenySecurity(model: TabDetailsModel, fragName: String) {
        for (i in 0 until  (findCachedView(ViewIds.commonTabLayout) as TabLayout).tabCount) {
            //Check the security enable for fragments
            if (mPagerAdapter!!.getItem(i).javaClass.simpleName.equals(fragName, ignoreCase = true)) {
                val tab = (findCachedView(ViewIds.commonTabLayout) as TabLayout).getTabAt(i)
                tab?.setText(model.tabName)
                break
            }
        }
    }

    /**
     * Any non-null coming_from value opens index 1, which is the my-claims page added second in
     * setupViewPager, so this must run after the adapter is set.
     */
    private fun getArguments() {
        if (intent.getStringExtra("coming_from") != null) {
            (findCachedView(ViewIds.view_pager) as ViewPager).setCurrentItem(1, true)
        }
    }

    private fun initNormal() {
        if (responseDataItem?.getCtcScreen() != null) {
            if(responseDataItem.getCtcScreen()?.getCtcCtcClaim() != null)
                (findCachedView(ViewIds.common_header) as Toolbar).title = responseDataItem.getCtcScreen()?.getCtcCtcClaim()
            else
                (findCachedView(ViewIds.common_header) as Toolbar).title = getString(R.string.ctc_claim_title)
        } else {
            (findCachedView(ViewIds.common_header) as Toolbar).title = getString(R.string.ctc_claim_title)
        }

        // The toolbar must become the action bar before the supportActionBar calls below, because
        // those use !! and would throw on null.
        setSupportActionBar(findCachedView(ViewIds.common_header) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        (findCachedView(ViewIds.commonTabLayout) as TabLayout).setupWithViewPager(findCachedView(ViewIds.view_pager) as ViewPager)
        (findCachedView(ViewIds.commonTabLayout) as TabLayout).visibility = View.GONE
    }

    /**
     * Runs either directly from onCreate or from onResult after a successful refresh.
     */
    private fun init() {
        initNormal()
        setupViewPager()
        getArguments()
    }

    private fun setupViewPager() {
        mPagerAdapter = ViewPagerAdapter(supportFragmentManager)

        mPagerAdapter?.addFragment(NewClaimsFragment(), "")
        mPagerAdapter?.addFragment(MyClaimsFragment(), "")
        (findCachedView(ViewIds.view_pager) as ViewPager).adapter = mPagerAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.custom_payroll_tab)
        // An empty stored refresh login skips the token refresh and builds the screen immediately.
        if (TextUtils.isEmpty(PreferenceStore.getNormalRefLogin(this)) && TextUtils.isEmpty(PreferenceStore.getNormalRefLogin(this))){
            init()
        } else {
            val callbackHandler = TokenRefreshController()
            callbackHandler.refreshToken(this, this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this activity, and the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A true result from the refresh builds the screen; any other result logs out.
     */
    override fun onResult(result: Boolean) {
        when (result) {
            true -> init()
            else -> {
                AppUtils2.logout(this@CtcReimbFragment)
            }
        }
    }

    companion object {
    }

    //ViewPagerAdapter extends FragmentPagerAdapter for managing the tab layout's fragments
    inner class ViewPagerAdapter(manager: FragmentManager): FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
        /**
         * fragmentList and fragmentTitleList stay index-aligned because each add and each remove
         * changes both lists at the same position.
         */
        private val fragmentList = ArrayList<Fragment>()
        private val fragmentTitleList = ArrayList<String>()

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            fragmentTitleList.add(title)
        }

        /**
         * Removes by position alone; the fragment argument is never read.
         */
        fun removeFragment(fragment: Fragment, position: Int) {
            fragmentList.removeAt(position)
            fragmentTitleList.removeAt(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentTitleList[position]
        }

        /**
         * Reporting every page as gone makes the pager rebuild its pages on notifyDataSetChanged,
         * so a removed tab does not leave a stale page behind.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * Returns the view for an id and calls findViewById only on a cache miss. A null result is
     * stored but looked up again on the next call, since null counts as a miss.
     */
    fun findCachedView(i: Int): View? {
        if (viewCache == null) viewCache = HashMap<Int, View?>()
        var myView = viewCache!![i]
        if (myView == null) {
            myView = findViewById(i)
            viewCache!![i] = myView
        }
        return myView
    }
}
