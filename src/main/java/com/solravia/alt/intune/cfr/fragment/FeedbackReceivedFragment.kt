/*
 * Shows the feedback the user has received as a list that can be pulled to refresh, or an
 * empty-state image and text when there is nothing to show. The list comes from an asynchronous
 * Retrofit call through CfrApi. That call runs from onViewReady, on every onResume and on each
 * pull to refresh, and its callback hides the progress indicator and switches which views are
 * visible. A floating button and the list adapter's callback both open the give-feedback bottom
 * sheet. The button is hidden based on eligibility flags cached in TemporaryStorageSingleton.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.feedback.adapter.FeedbackReceivedAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.ReceivedFeedbackListResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackReceivedFragment : BaseFragment() {
    override fun onResume() {
        super.onResume()
        // The list is fetched again every time the fragment resumes, on top of the fetch in
        // onViewReady, so one appearance can send two requests.
        showProgress()
        getFeedbackReceivedList()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_feedback_received
    }

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.header))
        val actionbar: ActionBar? = (activity as AppCompatActivity).getSupportActionBar()
        actionbar?.title ="Feedback Received"
        actionbar?.setDisplayHomeAsUpEnabled(true)
        actionbar?.setDisplayShowHomeEnabled(true)

        showProgress()

        val ibFloatingButton = requireView().findViewById<ImageButton>(R.id.floatingButton)

        // The button starts visible, and the eligibility check below may hide it; with no cached
        // config it stays visible.
        ibFloatingButton.visibility=View.VISIBLE
        ibFloatingButton?.setOnClickListener {
            showBottomSheet()
        }

        // Hide the button when the user may neither give nor ask for feedback
        val eligibilityResponse = TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse
        if(eligibilityResponse!=null){
            // The button is hidden only when both flags equal exactly "N"; for example, give "N"
            // with ask "Y" keeps it visible, as does a null flag.
            if(eligibilityResponse!!.eligible_for_give_feedback=="N" && eligibilityResponse.eligible_for_ask_feedback=="N") {
                ibFloatingButton.visibility=View.GONE
            }
            else{
                ibFloatingButton.visibility=View.VISIBLE
            }
        }

        val rvFeedback = requireView().findViewById(R.id.rv_goal_details) as RecyclerView
        // The layout manager is set before the first fetch so the adapter attached in onResponse
        // can lay out its rows.
        rvFeedback.layoutManager = LinearLayoutManager(context)
        getFeedbackReceivedList()

        val srlFeedback = requireView().findViewById(R.id.fsrl_refresh) as SwipeRefreshLayout
        srlFeedback.setColorSchemeColors(
            resources.getColor(
                R.color.theme_color
            )
        )
        // The refresh spinner is cleared in onResponse once the reloaded data arrives.
        srlFeedback.setOnRefreshListener {
            getFeedbackReceivedList()
        }
    }

    private fun getFeedbackReceivedList() {
        var cfrApi = CfrApi.getCfrApiMethod()
        // Safe calls mean no request is sent when getCfrApiMethod returns null.
        val call = cfrApi?.feedbackReceivedList
        call?.enqueue(object : Callback<List<ReceivedFeedbackListResponse>> {
            override fun onFailure(call: Call<List<ReceivedFeedbackListResponse>>, t: Throwable) {
                hideProgress2()
                // Progress is hidden first, then the fragment must still be attached before it
                // uses context or resources.
                if (!isAdded) return
                // Connectivity is checked at failure time to pick between a generic message and
                // the no-internet string.
                if (TemporaryStorageSingleton
                        .isConnected(getActivity())
                ) {
                    AppUtils2.showToast(context,"Oops something went wrong")
                } else {
                    AppUtils2.showToast(context,resources.getString(R.string.no_internet))
                }
            }

            override fun onResponse(
                call: Call<List<ReceivedFeedbackListResponse>>,
                response: Response<List<ReceivedFeedbackListResponse>>
            ) {
                hideProgress2()
                // The response can arrive after the view is destroyed, when requireView would
                // throw.
                if (view == null) return
                val srlFeedback =
                    requireView().findViewById(R.id.fsrl_refresh) as SwipeRefreshLayout
                srlFeedback.isRefreshing = false
                // Retrofit gives a null body for unsuccessful responses, which falls into the same
                // empty-state branch as an empty list.
                var list = response.body()
                if (list != null && list.size > 0) {

                    val rvFeedback = requireView().findViewById(R.id.rv_goal_details) as RecyclerView
                    rvFeedback.visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.img_empty).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                    // A new adapter is built on every non-empty load, and its callback opens the
                    // same bottom sheet as the floating button.
                    rvFeedback.adapter = FeedbackReceivedAdapter(list,null, {
                        showBottomSheet()
                    })
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rv_goal_details).visibility=View.GONE
                    requireView().findViewById<ImageView>(R.id.img_empty).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility=View.VISIBLE

                }
            }
        })
    }

    private fun showBottomSheet() {

        val bottomSheetFragment: GiveFeedbackBottomSheetFragment? =
            GiveFeedbackBottomSheetFragment()
        // Style must be set before show so the dialog uses the bottom sheet theme without a title.
        bottomSheetFragment!!.setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.AppBottomSheetDialogTheme
        )
        // activity!! throws if the fragment is detached; each call adds a new sheet under the
        // "giveFeedback" tag.
        bottomSheetFragment.show(activity!!.supportFragmentManager, "giveFeedback")
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
