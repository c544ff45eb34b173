/*
 * Drives a feedback dashboard with a five-section speed gauge for the average score, two count
 * labels and a RecyclerView of feedback values. handleIntent sets up the views: the toolbar
 * (hidden when the "teamMember" argument is true), gauge colours, "0" placeholders, click handlers
 * and the floating button, using the cached feedback config. Each onResume zeroes meterValue and
 * starts two independent requests, one for the counts and one for the average score. The
 * average-score callback then chains into loadFairDetails. meterValue and scoreCount carry the
 * summed scores from that callback into the next one.
 */
package com.solravia.alt.intune.cfr.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.anastr.speedviewlib.SpeedView
import com.github.anastr.speedviewlib.components.Section
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.FeedbackReceivedActivity
import com.solravia.alt.intune.cfr.activity.GiveRequestGivenActivity
import com.solravia.alt.intune.cfr.adapter.FeedbackAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackCountResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackValues
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackScoreResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyselfFragment : BaseFragment() {

    /**
     * These five colours go, in order, onto gauge sections 0 through 4 in handleIntent.
     */
    private val colorCode: Int = Color.parseColor("#f15a25")
    private val colorCode2: Int = Color.parseColor("#fbb03b")
    private val colorCode3: Int = Color.parseColor("#d9e021")
    private val colorCode4: Int = Color.parseColor("#39b44a")
    private val colorCode5: Int = Color.parseColor("#006737")
    /**
     * Holds the running sum of avg_score over the latest average-score response, not the mean. It
     * is zeroed in onResume and again in loadAvgScore.
     */
    var meterValue: Float = 0f
    /**
     * Counts the entries summed into meterValue and is the divisor for the mean that
     * loadFairDetails applies to the gauge again.
     */
    private var scoreCount: Int = 0
    /**
     * Set only when the "teamMember" argument is true, so an absent or false argument leaves it
     * false and the toolbar shown.
     */
    private var team : Boolean = false


    companion object {
        /**
         * Stores the flag under the same "teamMember" key that handleIntent reads back.
         */
        fun newInstance(teamMember: Boolean): MyselfFragment {
            val answer = MyselfFragment()
            val bundle = Bundle(1)
            bundle.putBoolean("teamMember", teamMember)

            answer.arguments = bundle
            return answer
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_myself_cfr
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sums avg_score over every returned entry and sets the gauge to the mean. For example, scores
     * 2.0, 4.0 and 3.0 give meterValue 9.0, scoreCount 3 and a gauge at 3.0. A null body returns
     * early, so loadFairDetails is then never called and the list stays unloaded.
     */
    private fun loadAvgScore() {
        // Starts the sum from zero so a repeated load does not add onto the previous total.
        meterValue = 0f
        CfrApi.cfrApiMethod?.getAvgScoreByUserId()?.enqueue(object : Callback<List<FeedbackScoreResponse>> {
            @SuppressLint("StringFormatMatches")
            override fun onResponse(call: Call<List<FeedbackScoreResponse>>, response: Response<List<FeedbackScoreResponse>>) {

                hideProgress2()
                val valueReceived =
                    response.body() ?: return
                for (index in 0 until valueReceived.size) {
                    meterValue += valueReceived[index].avg_score
                }
                scoreCount = valueReceived.size
                // With an empty list, 0f / 0 would give NaN, so the gauge keeps its earlier
                // position instead.
                if (scoreCount > 0)
                    requireView().findViewById<SpeedView>(R.id.meterView)
                        .setSpeedAt(meterValue / valueReceived.size)
                // Runs only after the sum and count are stored, because loadFairDetails reads
                // both.
                loadFairDetails()

            }

            override fun onFailure(call: Call<List<FeedbackScoreResponse>>, t: Throwable) {
                hideProgress2()
                // The network check only picks which toast text to show: a generic error while
                // connected, the no_internet string otherwise.
                if (TemporaryStorageSingleton.isNetworkAvailable(activity)) {
                    AppUtils2.showToast(context, "Oops something went wrong")
                } else {
                    AppUtils2.showToast(
                        context,
                        resources.getString(R.string.no_internet)
                    )
                }
            }
        })
    }

    /**
     * Fetches the feedback values, hands them to a new FeedbackAdapter on rv_content and then
     * applies the stored mean to the gauge again. A null or empty body shows the generic error
     * toast and leaves the list as it was.
     */
    private fun loadFairDetails() {

        showProgress()

        CfrApi.cfrApiMethod?.getFeedbackValuesDetails()?.enqueue(object : Callback<List<FeedbackValues>> {
            override fun onResponse(call: Call<List<FeedbackValues>>, response: Response<List<FeedbackValues>>) {

                hideProgress2()
                val valueReceived =
                    response.body()
                if (!valueReceived.isNullOrEmpty()) {

                    requireView().findViewById<RecyclerView>(R.id.rv_content).adapter =
                        FeedbackAdapter(valueReceived)
                    // A non-zero sum means at least one entry was summed, so scoreCount is
                    // positive and the division is defined.
                    if (meterValue != 0f)
                        requireView().findViewById<SpeedView>(R.id.meterView)
                            .setSpeedAt(meterValue / scoreCount)

                } else {
                    AppUtils2.showToast(context, "Oops something went wrong")
                }
            }

            override fun onFailure(call: Call<List<FeedbackValues>>, t: Throwable) {
                hideProgress2()
                if (TemporaryStorageSingleton.isNetworkAvailable(activity))
                    AppUtils2.showToast(context, "Oops something went wrong")
                else
                    AppUtils2.showToast(
                        context,
                        resources.getString(R.string.no_internet)
                    )
            }
        })
    }

    /**
     * Writes the first element's counts into the two labels. It runs alongside the average-score
     * chain, with no ordering between them. Note that give_count shows ask_feedback_count.
     */
    private fun loadFeedbackCount() {
        CfrApi.cfrApiMethod?.getfeedbackCount()?.enqueue(object : Callback<List<FeedbackCountResponse>> {
            override fun onResponse(call: Call<List<FeedbackCountResponse>>, response: Response<List<FeedbackCountResponse>>) {

                // A null or empty body keeps the "0" placeholders set in handleIntent.
                val valueReceived =
                    response.body()?.takeIf { it.isNotEmpty() } ?: return

                requireView().findViewById<TextView>(R.id.received_count).text =
                    valueReceived[0].feedback_received_count.toString()

                requireView().findViewById<TextView>(R.id.give_count).text =
                    valueReceived[0].ask_feedback_count.toString()
            }

            override fun onFailure(call: Call<List<FeedbackCountResponse>>, t: Throwable) {
                if (TemporaryStorageSingleton.isNetworkAvailable(activity))
                    AppUtils2.showToast(context, "Oops something went wrong")
                else
                    AppUtils2.showToast(
                        context,
                        resources.getString(R.string.no_internet)
                    )
            }
        })
    }
    /**
     * The call to context!! throws if the fragment is no longer attached when the button is
     * tapped.
     */
    private fun openGiveRequest() {
        val intent = Intent(context, GiveRequestGivenActivity::class.java)
        context!!.startActivity(intent)
    }

    /**
     * Shows GiveFeedbackBottomSheetFragment as a titleless dialog with the bottom-sheet theme,
     * tagged "giveFeedback" on the host activity's fragment manager.
     */
    private fun showBottomSheet() {
        val myBottomFragment = GiveFeedbackBottomSheetFragment()
        myBottomFragment.setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.AppBottomSheetDialogTheme
        )
        myBottomFragment.show(activity!!.supportFragmentManager, "giveFeedback")
    }

    private fun showReceivedList() {
        val receivedList = Intent(context, FeedbackReceivedActivity::class.java)
        context!!.startActivity(receivedList)
    }

    /**
     * Reloads the counts and scores on every resume, so the figures refresh after the opened
     * activities or the bottom sheet close.
     */
    override fun onResume() {
        super.onResume()
        showProgress()
        meterValue = 0f
        loadFeedbackCount()
        loadAvgScore()
    }

    /**
     * Needs a created view (requireView) and non-null arguments (arguments!!). Both throw
     * otherwise.
     */
    override fun handleIntent(extras: Bundle?, intent: Intent?) {
        super.handleIntent(extras, intent)

        showProgress()

        if (arguments!!.getBoolean("teamMember")) {
            team = arguments!!.getBoolean("teamMember")
        }

        // When not a team member, the toolbar becomes the activity's support action bar with an up
        // button. The cast assumes the host is an AppCompatActivity.
        if (!team) {
            requireView().findViewById<Toolbar>(R.id.header).visibility = View.VISIBLE
            (activity as AppCompatActivity).setSupportActionBar(
                requireView().findViewById<Toolbar>(
                    R.id.header
                )
            )
            val actionBar: ActionBar? =
                (activity as AppCompatActivity).supportActionBar

            if (TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse != null && TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse?.bahaviour_label != null) {
                // The title changes only when a behaviour label is cached. Otherwise the action
                // bar keeps its existing title.
                actionBar?.title = "Feedback on ${TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse?.bahaviour_label}"
            }
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true)
            }
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        } else {
            requireView().findViewById<Toolbar>(R.id.header).visibility = View.GONE
        }

        // Five equal sections, each then recoloured from red to green
        requireView().findViewById<SpeedView>(R.id.meterView)
            .makeSections(5, R.color.dark_gray, Section.Style.SQUARE)
        requireView().findViewById<SpeedView>(R.id.meterView).sections[0].color = colorCode
        requireView().findViewById<SpeedView>(R.id.meterView).sections[1].color = colorCode2
        requireView().findViewById<SpeedView>(R.id.meterView).sections[2].color = colorCode3
        requireView().findViewById<SpeedView>(R.id.meterView).sections[3].color = colorCode4
        requireView().findViewById<SpeedView>(R.id.meterView).sections[4].color = colorCode5
        // The gauge starts at zero until loadAvgScore supplies a mean.
        requireView().findViewById<SpeedView>(R.id.meterView).setSpeedAt(0f)

        requireView().findViewById<TextView>(R.id.received_count).text = "0"
        requireView().findViewById<TextView>(R.id.give_count).text = "0"

        if (TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse != null && TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse?.bahaviour_label != null) {
            requireView().findViewById<TextView>(R.id.fairLabel).text = "Your ${TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse?.bahaviour_label} Analysis"
        }

        // Uses view?. so a layout without floatingButton still works, and every later use is
        // null-checked.
        val floatingButton = view?.findViewById<View>(R.id.floatingButton)

        floatingButton?.setOnClickListener {
            showBottomSheet()
        }

        requireView().findViewById<Button>(R.id.btn_give).setOnClickListener { openGiveRequest() }

        requireView().findViewById<Button>(R.id.received_details).setOnClickListener { showReceivedList() }

        requireView().findViewById<RecyclerView>(R.id.rv_content).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_content).isNestedScrollingEnabled = false

        // The button is hidden only when both give and ask eligibility are "N". Any other pair
        // shows it. With no cached config, its visibility stays as the layout set it.
        if (TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse != null) {
            if (TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse?.eligible_for_give_feedback == "N" && TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse?.eligible_for_ask_feedback == "N") {
                if (floatingButton != null) {
                    floatingButton.visibility = View.GONE
                }
            } else {
                if (floatingButton != null) {
                    floatingButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
