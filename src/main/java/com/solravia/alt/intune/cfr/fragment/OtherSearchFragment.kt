/*
 * Makes the relative_other area open SearchUserGiveFeedActivity in give or ask mode. handleIntent
 * copies the "give" argument into fragment and attaches the click listener, and openSearch turns
 * that value into the mode extra.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.SearchUserGiveFeedActivity

class OtherSearchFragment : BaseFragment() {

    companion object {
        fun newInstance(give: String?): OtherSearchFragment {
            val answer = OtherSearchFragment()
            val bundle = Bundle(1)
            bundle.putString("give", give)

            answer.arguments = bundle
            return answer
        }
    }

    /**
     * Empty until handleIntent copies the argument in.
     */
    private var fragment: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_ask_search_other
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openSearch() {
        val searchIntent = Intent(context, SearchUserGiveFeedActivity::class.java)
        // Only the exact value "give" selects give mode with the giveSearch extra. Every other
        // value sends askSearch, so the two modes use different extra keys.
        if (fragment.isNotEmpty() && fragment == "give") {
            searchIntent.putExtra("giveSearch", "give")
        } else {
            searchIntent.putExtra("askSearch", "ask")
        }
        context!!.startActivity(searchIntent)
    }

    override fun handleIntent(extras: Bundle?, intent: Intent?) {
        super.handleIntent(extras, intent)

        if (arguments != null) {
            // A missing or null argument becomes the string "null" through toString, which
            // openSearch treats as ask mode.
            fragment = arguments?.getString("give").toString()
        }
        requireView().findViewById<RelativeLayout>(R.id.relative_other)
            .setOnClickListener { openSearch() }
    }
}
