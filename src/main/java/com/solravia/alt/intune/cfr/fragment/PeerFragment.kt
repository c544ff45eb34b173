/*
 * Shows a list of peers for feedback, fetched over the network, or an empty-state icon and text
 * when none come back. newInstance stores the mode under the "give" key. onViewReady reads it into
 * fragment, shows progress, gives the list a layout manager, starts getPeers and registers a
 * listener with the host activity. Its callback puts the response in data. remove later rebuilds
 * the adapter from that data, so it has an effect only after a response has arrived.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.AskFeedbackActivity
import com.solravia.alt.intune.feedback.adapter.AskFeedbackAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.PeerAskRequest
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeerFragment : BaseFragment(), AskFeedbackActivity.PeerItem {

    /**
     * Last response body. It is null until onResponse runs, and stays null if the body was null.
     */
    var data: List<TeamDetailResponse>? = null
    /**
     * Mode read from the "give" argument. "give" makes getPeers request RECEIVE; any other value
     * requests GIVE.
     */
    var fragment: String = ""

    private fun getPeers() {
        // Both branches yield the stored id's value: a nonzero id passes through, and zero gives
        // 0.
        val lineMgrId: Int = if (TemporaryStorageSingleton.INSTANCE.userDetails.lineManagerId != 0)
            TemporaryStorageSingleton.INSTANCE.userDetails.lineManagerId
        else 0

        // The requested direction is the opposite of this screen's mode
        val peerAskRequest = PeerAskRequest(
            if (fragment == "give") "RECEIVE" else "GIVE",
            lineMgrId
        )

        // If getCfrApiMethod() returns null, the safe calls skip the request and neither callback
        // runs.
        CfrApi.getCfrApiMethod()?.getPeers(peerAskRequest)?.enqueue(object : Callback<List<TeamDetailResponse>> {
                override fun onFailure(
                    call: Call<List<TeamDetailResponse>>,
                    t: Throwable
                ) {
                    // Progress is hidden before the isAdded check, so it is dismissed even when
                    // the fragment is detached.
                    hideProgress2()
                    if (!isAdded) return
                    // With a connection, the failure gets the generic message; without one, it
                    // gets the no_internet string resource.
                    if (TemporaryStorageSingleton.isNetworkConnected(activity))
                        AppUtils2.showToast(
                            context,
                            "Oops something went wrong"
                        )
                    else {
                        AppUtils2.showToast(
                            context,
                            resources.getString(R.string.no_internet)
                        )
                    }
                }

                override fun onResponse(
                    call: Call<List<TeamDetailResponse>>,
                    response: Response<List<TeamDetailResponse>>
                ) {
                    hideProgress2()

                    // Stored before the view check, so remove can reuse the list even if the view
                    // was gone at response time.
                    data = response.body()
                    if (view == null) return

                    // A non-empty list gets a new adapter with no team selected, and the empty
                    // state is hidden.
                    if (data != null && data!!.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter =
                            AskFeedbackAdapter(data!!, null, fragment, "peer")

                        requireView().findViewById<ImageView>(R.id.img_empty).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_empty).visibility =
                            View.GONE
                    } else {
                        // A null or empty body hides the list and shows the empty icon and text.
                        requireView().findViewById<RecyclerView>(R.id.rv_content).visibility =
                            View.GONE

                        requireView().findViewById<ImageView>(R.id.img_empty).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_empty).visibility =
                            View.VISIBLE
                    }
                }
            })
    }

    override fun getContentView(): Int {
        return R.layout.fragment_ask_direct
    }

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)
        if (arguments != null)
            // If the argument is missing, toString() on null gives the text "null", so the request
            // direction becomes GIVE.
            fragment = this.arguments?.getString("give").toString()

        showProgress()

        // Set before getPeers so the adapter assigned in the callback has a layout manager.
        requireView().findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(context)

        getPeers()

        (activity as AskFeedbackActivity).setUpdateListener(object :
            AskFeedbackActivity.PeerItem {
            // Forwards the activity's remove calls to this fragment's own remove.
            override fun remove(team: AskFeedbackEmpList?) {
                this@PeerFragment.remove(team)
            }
        })
    }

    override fun remove(team: AskFeedbackEmpList?) {
        // A null team, or one whose fragment is not "direct" in any letter case, leaves the list
        // as it is, as does a call made before data holds the response. Otherwise the adapter is
        // rebuilt from the loaded data.
        if (team?.fragment.equals("direct", true) && this@PeerFragment.data != null) {
            requireView().findViewById<RecyclerView>(R.id.rv_content).adapter =
                AskFeedbackAdapter(this@PeerFragment.data!!, team, fragment, "peer")
        }
    }

    companion object {
        /**
         * Puts give into a one-entry Bundle under "give", which onViewReady reads back.
         */
        fun newInstance(give: String?): PeerFragment {
            val args = Bundle(1)
            args.putString("give", give)

            return PeerFragment().apply {
                arguments = args
            }
        }
    }

}
