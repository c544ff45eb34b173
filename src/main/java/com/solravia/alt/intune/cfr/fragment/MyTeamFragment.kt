/*
 * Loads the user's team members with their feedback details and lists them through
 * TeamListAdapter. A request starts in onViewReady, on every onResume, and on each
 * swipe-to-refresh. Both callbacks hide the progress indicator and stop the refresh spinner before
 * showing results or an error toast.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.core.ui.BaseFragment

import com.solravia.alt.intune.R
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamFeedBackDtls
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton

import com.solravia.alt.intune.feedback.adapter.TeamListAdapter

import kotlinx.android.synthetic.main.goal_frgment_goals_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyTeamFragment : BaseFragment(){

    /**
     * Captured in onViewReady. The !! there requires the fragment to be attached at that point.
     */
    private lateinit var mContext: Context

    override fun getContentView(): Int {
        return R.layout.goal_frgment_goals_list
    }

    private fun getTeamWithFeedbackDtls() {
        val apiService = CfrApi.getCfrApiMethod()
        val call = apiService?.getTeamListFeedbackDetails()
        call?.enqueue(object : Callback<List<TeamFeedBackDtls?>?> {
            override fun onResponse(
                call: Call<List<TeamFeedBackDtls?>?>,
                response: Response<List<TeamFeedBackDtls?>?>
            ) {
                hideProgress2()
                // Clears the spinner whether this request came from a swipe or not.
                fsrl_refresh.isRefreshing = false
                val responseBody: List<TeamFeedBackDtls?>? = response.body()
                // Only a non-empty body replaces the adapter. A null or empty body leaves the
                // previous list on screen and shows the generic error toast.
                if (!responseBody.isNullOrEmpty()) {
                    rv_content_goal.adapter = TeamListAdapter(responseBody)
                }else{
                    AppUtils2.showToast(context, "Oops something went wrong")
                }
            }
            override fun onFailure(
                call: Call<List<TeamFeedBackDtls?>?>,
                t: Throwable
            ) {
                hideProgress2()
                fsrl_refresh.isRefreshing = false
                // Chooses between the generic message and the no-internet message by checking
                // connectivity.
                if(TemporaryStorageSingleton.isNetworkAvailable(activity))
                AppUtils2.showToast(context, "Oops something went wrong")
                else AppUtils2.showToast(context, resources.getString(R.string.no_internet))
            }
        })
    }

    /**
     * Refetches each time the fragment resumes, so the list reflects the server after the user
     * returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        showProgress()
        getTeamWithFeedbackDtls()
    }

    override fun onViewReady(
        savedInstanceState: Bundle?,
        intent: Intent?
    ) {
        super.onViewReady(savedInstanceState, intent)
        mContext = context!!
        showProgress()
        rv_content_goal.layoutManager = LinearLayoutManager(mContext)
        // A swipe shows only the refresh spinner; showProgress is not called on this path.
        fsrl_refresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            getTeamWithFeedbackDtls()
        })
        getTeamWithFeedbackDtls()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
