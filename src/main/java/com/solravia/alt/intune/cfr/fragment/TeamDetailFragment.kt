/*
 * Shows one team member's profile header, a five-section score gauge and two feedback lists.
 * newInstance stores the member under "team", and onViewReady reads it back, binds the header,
 * colours the gauge, then starts two independent network requests. loadAvgScore adds each
 * avg_score into meterValue, points the gauge at their mean and fills rv_content, while
 * loadReceivedFeedback fills rv_team_list. openFairDetail can be reached from the header card or
 * the score adapter, and it opens FairDetailActivity with meterValue and the member only once
 * meterValue is positive.
 */
package com.solravia.alt.intune.cfr.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.anastr.speedviewlib.components.Section
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.FairDetailActivity
import com.solravia.alt.intune.feedback.adapter.FeedbackDashboardAdapter
import com.solravia.alt.intune.feedback.adapter.FeedbackScoreAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.TeamAvgRequest
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackScoreResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.GlideUrls
import com.solravia.alt.intune.utility.TemporaryStorageSingleton

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator

import kotlinx.android.synthetic.main.fragment_team_cfr_details.*

import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamDetailFragment:BaseFragment() {
    /**
     * Filled from arguments in onViewReady; both load methods dereference it with !!, so it must
     * be set before they run.
     */
    var team:TeamDetailResponse? = null
    private lateinit var mContext:Context
    /**
     * Starts at 0 and is only ever added to, never reset. For example, scores 3.0 and 4.0 leave it
     * at 7.0 while the gauge shows 3.5.
     */
    var meterValue = 0f
    companion object{
        fun newInstance(team:TeamDetailResponse):TeamDetailFragment{
            val teamDetailFragment = TeamDetailFragment()
            // The bundle is sized for the single "team" entry, the same key onViewReady reads
            // back.
            val bundle = Bundle(1)
            bundle.putParcelable("team",team)
            teamDetailFragment.arguments = bundle
            return teamDetailFragment
        }
    }
    override fun getContentView(): Int {
        return R.layout.fragment_team_cfr_details
    }

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)
        // Captured before bindProfile because Glide and both layout managers use mContext.
        mContext = context!!
        if(arguments!=null){
            team = arguments!!.getParcelable("team")
            bindProfile()
        }
        // Only loadAvgScore's callbacks hide this, through hideProgress2; the received-feedback
        // request leaves it alone.
        showProgress()
        backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // Five equal sections are created with a placeholder colour, then each is recoloured from
        // the colour fields below, which are already set when the fragment is constructed.
        meterView.makeSections(5, R.color.dark_gray, Section.Style.SQUARE)
        meterView.sections.get(0).color = colorCode
        meterView.sections.get(1).color = colorCode2
        meterView.sections.get(2).color = colorCode3
        meterView.sections.get(3).color = colorCode4
        meterView.sections.get(4).color = colorCode5


        rv_team_list.layoutManager = LinearLayoutManager(mContext)
        // With nested scrolling off, each list moves with its scrolling parent instead of
        // scrolling on its own.
        rv_team_list.isNestedScrollingEnabled = false
        rv_content.layoutManager = LinearLayoutManager(mContext)
        rv_content.isNestedScrollingEnabled = false

        // Both requests are enqueued at once, so their responses can arrive in either order.
        loadAvgScore()
        loadReceivedFeedback()

    }


    private fun loadAvgScore() {
        val request = TeamAvgRequest(team!!.user_id)
        CfrApi.getCfrApiMethod()?.getAvgScoreByEmpId(request)?.enqueue(object : Callback<List<FeedbackScoreResponse>> {
            override fun onFailure(call: Call<List<FeedbackScoreResponse>>, t: Throwable) {
                hideProgress2()
                // Progress is hidden even when detached, but the toast needs context and
                // resources, so it runs only while the fragment is added.
                if (!isAdded) return
                if (TemporaryStorageSingleton.isNetworkAvailable(activity)) {
                    AppUtils2.showToast(context, "Oops something went wrong")
                }
                else{
                    AppUtils2.showToast(context, resources.getString(R.string.no_internet))
                }
            }

            @SuppressLint("StringFormatMatches")
            override fun onResponse(call: Call<List<FeedbackScoreResponse>>, response: Response<List<FeedbackScoreResponse>>) {
                hideProgress2()
                val feedbackScoreRespones = response.body()

                // A null body, as Retrofit returns for an unsuccessful HTTP status, changes
                // nothing except hiding progress.
                if (feedbackScoreRespones != null) {
                    feedbackScoreRespones.let {
                        run {
                            for(feedbackScoreResponse in feedbackScoreRespones){
                                meterValue += feedbackScoreResponse.avg_score
                            }
                            // the gauge shows the average, meterValue keeps the sum
                            if (feedbackScoreRespones.isNotEmpty()) {
                                // Dividing by the list size gives the mean; the isNotEmpty check
                                // keeps this from dividing by zero.
                                val averageScore = meterValue / feedbackScoreRespones.size
                                meterView.setSpeedAt(averageScore)
                            }

                            // Tapping a score row goes through the same meterValue > 0 check as
                            // the header card.
                            val feedbackAdapter = FeedbackScoreAdapter(feedbackScoreRespones) { openFairDetail() }
                            rv_content.adapter = feedbackAdapter
                        }
                    }
                }
            }


        })
    }

    private fun loadReceivedFeedback() {
        val request = TeamAvgRequest(team!!.user_id)
        CfrApi.getCfrApiMethod()?.getRecivedFeedbackList(request)?.enqueue(object : Callback<List<Any>> {
            override fun onFailure(call: Call<List<Any>>, t: Throwable) {
                if (!isAdded) return
                if (TemporaryStorageSingleton.isNetworkAvailable(activity)) {
                    AppUtils2.showToast(context, "Oops something went wrong")
                }
                else{
                    AppUtils2.showToast(context, resources.getString(R.string.no_internet))
                }
            }

            override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
                val feedbackDashboardTeamResponses = response.body()
                // On a null or empty list no adapter is set, so rv_team_list stays blank.
                if (feedbackDashboardTeamResponses != null && feedbackDashboardTeamResponses.isNotEmpty()) {
                    val feedbackDashboardAdapter = FeedbackDashboardAdapter(feedbackDashboardTeamResponses,team!!) {
                    }
                    rv_team_list.adapter = feedbackDashboardAdapter
                }
            }
        })
    }

    private fun bindProfile() {
        name.text = team?.full_name
        lastCheck.text = team?.designation
        val generator = ColorGenerator.MATERIAL
        // A new random material colour is chosen on each bind, so the letter avatar's colour can
        // change each time the view is created.
        val color = generator.randomColor

        val imageUrl = team?.user_image_url

        // There are three outcomes: the "/images/default2.png" URL gets a letter avatar, any other
        // non-empty URL is loaded by Glide, and a null or empty URL also gets a letter avatar.
        if (imageUrl != null && !imageUrl.equals("", ignoreCase = true)) {
            // The photo view is hidden first and shown again only in the Glide branch.
            profileImage.visibility = View.GONE
            if (imageUrl.equals("/images/default2.png", ignoreCase = true)) {
                // The letter is empty when full_name is null or empty, so the round drawable then
                // shows only the colour.
                val letter: String = if (team?.full_name != null && !team?.full_name.equals("", ignoreCase = true)) {
                    // Only the first letter of the first word is used, so letter holds at most
                    // one character.
                    AppUtils2.initialOf(team?.full_name)
                } else {
                    ""
                }
                val drawable = TextDrawable.builder().buildRound(letter, color)
                profileCharacter.setImageDrawable(drawable)

            } else {
                profileImage.visibility = View.VISIBLE
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk,
                // and thumbnail(0.5f) shows a half-size preview while the full image loads.
                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(mContext)
                        .load(GlideUrls.buildReferrerUrl(imageUrl))
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(profileImage)
            }
        } else {
            val letter: String = if (team?.full_name != null && !team?.full_name.equals("", ignoreCase = true)) {
                AppUtils2.initialOf(team?.full_name)
            } else {
                ""
            }

            val drawable = TextDrawable.builder().buildRound(letter, color)
            profileCharacter.setImageDrawable(drawable)
        }
        linearCard.setOnClickListener{
            openFairDetail()
        }
    }

    private fun openFairDetail() {
        // meterValue is 0 while the score request is pending, after it fails, or when it returns
        // an empty list or all-zero scores, so taps do nothing in those cases.
        if(meterValue>0){
            val intent = Intent(context, FairDetailActivity::class.java)
            intent.putExtra("meter2", meterValue)
            intent.putExtra("user", team)
            // requireNonNull throws if the fragment has no context, for example when a tap arrives
            // after it is detached.
            Objects.requireNonNull<Context>(context).startActivity(intent)
        }

    }
    /**
     * The five gauge section colours, used in order from section 0 to section 4.
     */
    var colorCode = Color.parseColor("#f15a25")
    var colorCode2 = Color.parseColor("#fbb03b")
    var colorCode3 = Color.parseColor("#d9e021")
    var colorCode4 = Color.parseColor("#39b44a")
    var colorCode5 = Color.parseColor("#006737")

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
