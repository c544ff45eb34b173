/*
 * Fetches the managers the user can ask for feedback and shows them in a list, or an empty-state
 * image and text when none come back. onViewReady reads the "give" argument into fragment before
 * getManagers runs, because the request direction depends on it. The response is kept in data.
 * After the fragment registers with the hosting AskFeedbackActivity, the activity can call remove,
 * which rebuilds the adapter from that stored list with the same de-duplication rule.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.core.ui.BaseFragment

import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.AskFeedbackActivity
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.DataForAsk
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.ManagerDetailsAskFeedback
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton

import com.solravia.alt.intune.feedback.adapter.ManagerListAdapter

import kotlinx.android.synthetic.main.fragment_ask_direct.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManagerFragment : BaseFragment(), AskFeedbackActivity.ManagerItem {
    /**
     * Holds the last response body. remove() rebuilds from it, so a response must have arrived
     * before remove is called.
     */
    var data: List<ManagerDetailsAskFeedback>? = null
    /**
     * The tab value from the "give" argument. The value "give" makes getManagers request
     * "RECEIVE"; any other value requests "GIVE". It is also handed to every adapter built here.
     */
    var fragment = ""

    companion object {
        /**
         * Stores the tab value under the key "give", which onViewReady reads back into fragment.
         */
        fun newInstance(
            give: String
        ): ManagerFragment {
            val managerFragment = ManagerFragment()
            val args = Bundle(1)
            args.putString("give", give)
            managerFragment.arguments = args
            return managerFragment
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_ask_direct
    }

    private fun getManagers() {
        // Ask for the opposite direction of the current tab
        val ask = DataForAsk(if (fragment.equals("give")) "RECEIVE" else "GIVE")
        val apiService = CfrApi.getCfrApiMethod()
        val call = apiService?.getManagers(ask)
        call?.enqueue(object : Callback<List<ManagerDetailsAskFeedback>>{
            override fun onResponse(
                call: Call<List<ManagerDetailsAskFeedback>>,
                response: Response<List<ManagerDetailsAskFeedback>>
            ) {
                hideProgress2()
                // The reply can arrive after the view is gone. The synthetic view references would
                // then be null, so the callback stops here.
                if (view == null) return
                data = response.body()
                // A null body, which Retrofit returns for a non-2xx status, is shown as the empty
                // state, just like an empty list.
                if (data.isNullOrEmpty()) {
                    rv_content.visibility = View.GONE
                    img_empty.visibility = View.VISIBLE
                    tv_empty.visibility = View.VISIBLE
                } else {
                    // Works on a copy so the removal below leaves data intact for later rebuilds
                    // in remove().
                    var list = ArrayList(data!!)
                    // Drop the skip-level manager when it is the same person as the L2 manager
                    if (list.size == 3 && list[1].l2ManagerId == list[2].skipManagerId) {
                        list.removeAt(2)
                    }
                    rv_content.adapter = ManagerListAdapter(list, null ,fragment )
                    img_empty.visibility = View.GONE
                    tv_empty.visibility = View.GONE
                }
            }
            override fun onFailure(call: Call<List<ManagerDetailsAskFeedback>>, t: Throwable) {
                hideProgress2()
                // Once the fragment is detached, context and resources are not usable, so no toast
                // is shown.
                if (!isAdded) return
                // Picks the no-internet message when there is no connection and the generic one
                // otherwise.
                if(TemporaryStorageSingleton.isNetworkAvailable(activity))
                AppUtils2.showToast(context, "Oops something went wrong")
                else AppUtils2.showToast(context, resources.getString(R.string.no_internet))
            }
        })
    }

    /**
     * Acts only when the item's fragment field equals "manager", ignoring case. A null item fails
     * that check and changes nothing. Otherwise the list is rebuilt from data and the item is
     * passed to the new adapter.
     */
    override fun remove(team: AskFeedbackEmpList?) {
        if (team?.fragment.equals("manager", true)){
            var list = ArrayList(this.data!!)
            if (list.size == 3 && (list[1].l2ManagerId == list[2].skipManagerId)) {
                list.removeAt(2)
            }
            rv_content.adapter = ManagerListAdapter(list, team ,fragment )

        }
    }

    override fun onViewReady(
        savedInstanceState: Bundle?, intent: Intent?
    ) {
        super.onViewReady(savedInstanceState, intent)
        // This must run before getManagers so the request uses the right direction.
        if (arguments != null) {
            fragment = arguments?.getString("give").toString()
        }
        rv_content.layoutManager = LinearLayoutManager(context)
        // Either callback hides this indicator through hideProgress2.
        showProgress()
        getManagers()
        (activity as AskFeedbackActivity).setChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
