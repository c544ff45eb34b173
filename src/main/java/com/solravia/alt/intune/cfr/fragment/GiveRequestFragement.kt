/*
 * Loads the list from CfrApi's getAskFeedbackList endpoint when the view is set up, on every
 * resume and on pull to refresh. getAskFeedbackList is the only loader. Its callback ends both
 * progress indicators and switches between the RecyclerView and the empty image and text, so
 * exactly one of the two is visible after each response.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.feedback.adapter.GiveRequestAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import kotlinx.android.synthetic.main.fragment_new_history_feeback.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiveRequestFragement : BaseFragment() {
    override fun getContentView(): Int = R.layout.fragment_new_history_feeback

    private fun getAskFeedbackList() {
        CfrApi.cfrApiMethod?.getAskFeedbackList()?.enqueue(object : Callback<List<Any>> {
            override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
                hideProgress2()
                fsrl_refresh.isRefreshing = false
                val list = response.body()
                // isNullOrEmpty covers both an empty list and the null body that an unsuccessful
                // HTTP status yields.
                if (!list.isNullOrEmpty()) {
                    rv_content.adapter = GiveRequestAdapter(list)
                    img_empty.visibility = View.GONE
                    tv_empty.visibility = View.GONE
                    rv_content.visibility = View.VISIBLE
                } else {
                    img_empty.visibility = View.VISIBLE
                    tv_empty.visibility = View.VISIBLE
                    // Hiding the list here keeps rows from an earlier load from showing under the
                    // empty message.
                    rv_content.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<List<Any>>, t: Throwable) {
                hideProgress2()
                fsrl_refresh.isRefreshing = false
                // Connectivity is checked only after a failure, to choose between the generic
                // error toast and the no-internet string.
                if (TemporaryStorageSingleton.isNetworkConnected(activity)) {
                    AppUtils2.showToast(context, "Oops something went wrong")
                }else{
                    AppUtils2.showToast(context, resources.getString(R.string.no_internet))
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again whenever the fragment comes back to the foreground.
        getAskFeedbackList()
    }

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)
        showProgress()
        // The layout manager is set before any adapter can arrive, since a RecyclerView without
        // one lays out no rows.
        rv_content.layoutManager = LinearLayoutManager(context)
        getAskFeedbackList()
        fsrl_refresh.setColorSchemeColors(
                resources.getColor(
                        R.color.theme_color))
        // Each swipe runs the same loader, and its callback clears isRefreshing on both success
        // and failure.
        fsrl_refresh.setOnRefreshListener { getAskFeedbackList() }
    }

}
