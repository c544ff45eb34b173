/*
 * Shows a feedback analysis screen with a five-section meter and a list of feedback values, for
 * either the current user or a team member passed in as an argument. onViewReady reads the
 * fragment arguments and starts one of two network loads. It sets the action bar title from the
 * shared feedback config and prepares the meter and list. Each load ends in a Retrofit callback
 * that hides the progress, fills the list and sets the meter to a stored total divided by the
 * entry count. newInstance builds the bundle keys that onViewReady reads.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import com.solravia.alt.intune.utility.AppUtils2
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.anastr.speedviewlib.components.Section
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.feedback.adapter.FeedbackListAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.TeamAvgRequest
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackValues
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import kotlinx.android.synthetic.main.fragment_fair_details.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FairDetailFragment : BaseFragment() {

    /**
     * Total read from the "meter" argument for the user's own view. The own-values callback
     * divides it by the number of entries returned.
     */
    var meterValue = 0F
    /**
     * Total read from "meter2", used in place of meterValue when a team member is shown.
     * newInstance stores the same number under both keys.
     */
    var meterValue2 = 0F
    /**
     * Team member whose values are shown. Null makes onViewReady load the current user's own
     * values instead.
     */
    var user:TeamDetailResponse?=null

    override fun getContentView(): Int =R.layout.fragment_fair_details

    private fun loadFeedbackValues(){
        val cfrApiMethod=CfrApi.getCfrApiMethod()
        cfrApiMethod?.getFeedbackValuesDetails()?.enqueue(object :Callback<List<FeedbackValues>>{
            override fun onFailure(call: Call<List<FeedbackValues>>, t: Throwable) {
                hideProgress()
                // Failure messages differ only by connectivity: a generic error when online, the
                // no-internet string when not.
                if(TemporaryStorageSingleton.isNetworkConnected(activity))
                    AppUtils2.showToast(context, "Oops something went wrong")
                else
                    AppUtils2.showToast(context, resources.getString(R.string.no_internet))

            }

            override fun onResponse(call: Call<List<FeedbackValues>>, response: Response<List<FeedbackValues>>) {
                hideProgress()
                // A null or empty body falls through to the toast in the run branch, leaving the
                // list and meter untouched.
                response?.body()?.takeIf { it.isNotEmpty() }?.apply {
                    rv_content.adapter=FeedbackListAdapter(this)
                    // The meter shows the average value per entry
                    if (meterValue!=0F){
                        // For example, a meter value of 12 with 4 entries sets the needle to 3. A
                        // zero value skips the call.
                        meterView.setSpeedAt(meterValue/this.size)
                    }
                }?:run{
                    AppUtils2.showToast(context, "Oops something went wrong")
                }

            }
        })
    }

    private fun loadTeamFeedbackValues(){
        // user!! holds because this method is only called from the branch where user was checked
        // to be non-null.
        val teamAvgRequest=TeamAvgRequest(user!!.user_id)
        val cfrApiMethod=CfrApi.getCfrApiMethod()
        // Handled the same way as loadFeedbackValues, but this posts the member's id and scales
        // meterValue2.
        cfrApiMethod?.getFeedbackValuesDetailsForTeam(teamAvgRequest)?.enqueue(object :Callback<List<FeedbackValues>>{
            override fun onFailure(call: Call<List<FeedbackValues>>, t: Throwable) {
                hideProgress()
                if(TemporaryStorageSingleton.isNetworkConnected(activity))
                    AppUtils2.showToast(context, "Oops something went wrong")
                else
                    AppUtils2.showToast(context, resources.getString(R.string.no_internet))

            }

            override fun onResponse(call: Call<List<FeedbackValues>>, response: Response<List<FeedbackValues>>) {
                hideProgress()
                response?.body()?.takeIf { it.isNotEmpty() }?.apply {
                    rv_content.adapter=FeedbackListAdapter(this)
                    // The meter shows the average value per entry
                    if (meterValue2!=0F){
                        meterView.setSpeedAt(meterValue2/this.size)
                    }
                }?:run{
                    AppUtils2.showToast(context, "Oops something went wrong")
                }

            }
        })
    }

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)
        (activity as AppCompatActivity)?.apply {
            setSupportActionBar(this@FairDetailFragment.header)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
        // Each load's callbacks hide this progress on both success and failure.
        showProgress()
        arguments?.apply {
            meterValue=getFloat("meter")
            meterValue2=getFloat("meter2")
            user=getParcelable<TeamDetailResponse>("user")
            // A user argument selects the team view. If the config has a label and an action bar
            // exists, the title names that person, e.g. full name "A B" with label "X" gives "A B
            // X Analysis".
            if(user!=null) {
                loadTeamFeedbackValues()

                val response=TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse
                if(response?.bahaviour_label!=null && (null !=(activity as AppCompatActivity)?.supportActionBar)){
                    (activity as AppCompatActivity)?.supportActionBar?.setTitle( user?.full_name+" " +response?.bahaviour_label + " Analysis")
                }
            }
            else {
                // Without a user, the own-values load runs, and the title uses "Your" in place of
                // a name.
                loadFeedbackValues()

                val response=TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse
                if(response?.bahaviour_label!=null && (null !=(activity as AppCompatActivity)?.supportActionBar)){
                    (activity as AppCompatActivity)?.supportActionBar?.setTitle("Your " +response?.bahaviour_label + " Analysis")
                }
            }
        }?:run{
            // When there are no arguments, no load starts and the meter is set to zero.
            meterView.setSpeedAt(0F)
        }

        val color1=android.graphics.Color.parseColor("#f15a25")
        val color2=android.graphics.Color.parseColor("#fbb03b")
        val color3=android.graphics.Color.parseColor("#d9e021")
        val color4=android.graphics.Color.parseColor("#39b44a")
        val color5=android.graphics.Color.parseColor("#006737")

        // Splits the meter into five sections and recolours them in order with the five colours
        // above. Retrofit callbacks run on the main thread after this method returns, so the
        // sections exist before any needle value is set.
        meterView.apply {
            makeSections(5, R.color.theme_color, Section.Style.SQUARE)
            sections[0].color = color1
            sections[1].color = color2
            sections[2].color = color3
            sections[3].color = color4
            sections[4].color = color5
        }
        rv_content.setLayoutManager(LinearLayoutManager(context))
        rv_content.setNestedScrollingEnabled(false)

    }

    companion object {
        /**
         * Builds the fragment with both meter keys holding the same value. A null user is stored
         * as null, which leads onViewReady to the own-values load.
         */
        fun newInstance(meter: Float, user: TeamDetailResponse?): FairDetailFragment {
            return FairDetailFragment().apply {
                arguments = Bundle(1).apply {
                    putFloat("meter", meter)
                    putFloat("meter2", meter)
                    putParcelable("user", user)
                }
            }
        }
    }
}
