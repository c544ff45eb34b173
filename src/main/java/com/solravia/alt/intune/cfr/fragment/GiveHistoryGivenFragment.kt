/*
 * Displays the list returned by CfrApi's given-feedback endpoint, loaded when the view is set up,
 * on each resume and on pull to refresh. Every load goes through getGivenList. Its asynchronous
 * callback stops both the progress indicator and the swipe spinner, then fills the RecyclerView or
 * shows the empty image and text.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.feedback.adapter.GiveHistoryGivenAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import kotlinx.android.synthetic.main.fragment_new_history_feeback.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiveHistoryGivenFragment : BaseFragment() {
    override fun getContentView(): Int = R.layout.fragment_new_history_feeback

    /**
     * If cfrApiMethod is null, the safe calls skip the request and neither callback runs.
     */
    private fun getGivenList() {
        CfrApi.cfrApiMethod?.getGivenFeedbackList()?.enqueue(object : Callback<List<Any>> {
            override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
                hideProgress2()
                fsrl_refresh.isRefreshing = false
                // body() is null for an unsuccessful HTTP status, so an error response takes the
                // same empty-state branch as an empty list.
                val list = response.body()
                if (!list.isNullOrEmpty()) {
                    // A new adapter is built for each load and replaces the rows from the previous
                    // load.
                    rv_content.adapter = GiveHistoryGivenAdapter(list)
                    img_empty.visibility = View.GONE
                    tv_empty.visibility = View.GONE
                } else {
                    img_empty.visibility = View.VISIBLE
                    tv_empty.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<List<Any>>, t: Throwable) {
                hideProgress2()
                fsrl_refresh.isRefreshing = false
                Log.d("BaseActivity", t.toString())
                // Tells a missing connection apart from any other failure, such as a timeout while
                // still online.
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
        // Clears the empty state left by an earlier load before the new request answers.
        img_empty.visibility = View.GONE
        tv_empty.visibility = View.GONE
        getGivenList()
    }

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)
        rv_content.layoutManager = LinearLayoutManager(context)
        showProgress()

        getGivenList()
        fsrl_refresh.setColorSchemeColors(
                resources.getColor(
                        R.color.theme_color))
        fsrl_refresh.setOnRefreshListener { getGivenList() }
        // Hiding these after the request is queued does not override its result, because Retrofit
        // delivers the callback later on the main thread.
        img_empty.visibility = View.GONE
        tv_empty.visibility = View.GONE
    }

}
