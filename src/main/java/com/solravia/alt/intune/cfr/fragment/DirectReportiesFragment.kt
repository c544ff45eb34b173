/*
 * Shows the user's direct reports on the ask-feedback screen. onViewReady reads the mode from the
 * arguments, sets up the list, starts the request and registers with the hosting
 * AskFeedbackActivity to hear about removed items. The request asks for the opposite purpose of
 * the mode. The response is kept in data so that removeItem2 can rebuild the adapter from it.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.AskFeedbackActivity
import com.solravia.alt.intune.feedback.adapter.AskFeedbackAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.DataForAsk
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import kotlinx.android.synthetic.main.fragment_ask_direct.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DirectReportiesFragment : BaseFragment(),  AskFeedbackActivity.ItemRemove {

    /**
     * Mode read from the arguments. A value of "give" makes the request send purpose "RECEIVE",
     * and any other value sends "GIVE".
     */
    var fragment: String = ""
    /**
     * The last response body, which removeItem2 reuses.
     */
    var data: List<TeamDetailResponse>? = null

    override fun getContentView(): Int {
        return R.layout.fragment_ask_direct
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getDirectReports() {

        var purpose = ""

        // For example, mode "give" gives purpose "RECEIVE", while mode "receive" or "" gives
        // "GIVE".
        if (fragment == "give") {
            purpose = "RECEIVE"
        } else
            purpose = "GIVE"

        val data = DataForAsk (
                purpose
        )

        CfrApi.cfrApiMethod?.getDirectReports(data)?.enqueue(object : Callback<List<TeamDetailResponse>?> {

            override fun onResponse(call: Call<List<TeamDetailResponse>?>, response: Response<List<TeamDetailResponse>?>)
            {
                hideProgress2()
                this@DirectReportiesFragment.data = response.body()

                if (!this@DirectReportiesFragment.data.isNullOrEmpty()) {

                    // On first load the adapter gets null as the removed item, and "direct" as the
                    // list tag that removeItem2 checks for.
                    rv_content.adapter =
                            AskFeedbackAdapter(
                                this@DirectReportiesFragment.data!!,
                                null,
                                fragment,
                                "direct"
                            )

                    img_empty.visibility = View.GONE
                    tv_empty.visibility = View.GONE

                } else {
                    // A null or empty body hides the list and shows the empty image and text
                    // instead.
                    rv_content.visibility=View.GONE
                    img_empty.visibility = View.VISIBLE
                    tv_empty.visibility = View.VISIBLE
                }

            }

            override fun onFailure(call: Call<List<TeamDetailResponse>?>, t: Throwable) {
                hideProgress2()

                // A connected device gets the generic toast, and an offline one gets the
                // no-internet string.
                if (TemporaryStorageSingleton.isNetworkConnected(activity)) {
                    AppUtils2.showToast(context, "Oops something went wrong")
                } else {
                    AppUtils2.showToast(context, resources.getString(R.string.no_internet))
                }
            }
        })
    }

    companion object {

        fun newInstance(fragmentType: String): DirectReportiesFragment {
            val args = Bundle(1)
            // The mode is stored under key "give" whatever its value, and onViewReady reads that
            // same key.
            args.putString("give", fragmentType)
            val fragment =
                DirectReportiesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun removeItem2(team: AskFeedbackEmpList?) {

        // Only removals tagged "direct" rebuild this list. A null team compares as not equal, so
        // it is ignored.
        if (team?.fragment.equals("direct", ignoreCase = true)) {
            // The adapter is rebuilt from the stored data, with the removed item passed in.
            rv_content.adapter =
                AskFeedbackAdapter(
                    data!!,
                    team,
                    fragment, "direct"
                )
        }

    }

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)

        if(arguments != null)
            // If the key is missing, toString turns null into "null", which then counts as not
            // "give".
            fragment = arguments?.getString("give").toString()
        rv_content.layoutManager = LinearLayoutManager(context)
        getDirectReports()

        (activity as AskFeedbackActivity).setRemoveListener(this)
        // Progress is shown after the request is enqueued, and both callbacks hide it.
        showProgress()
    }
}
