/*
 * Shows one piece of feedback given by a team member: the giver's name, designation, date and
 * average score, a profile avatar, and a list of attribute scores fetched from the server.
 * newInstance packs the feedback record and the user into the arguments bundle. onViewReady reads
 * them back, fills the header through setUp, sets the toolbar title, then calls
 * getAttributeDetails. That method's Retrofit callback hides the progress indicator and attaches
 * the adapter to the list. For feedback that is not anonymous, the avatar is either a photo loaded
 * with Glide or a round letter drawable in a random Material color.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.adapter.FeedbackAttributeAdapter
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.FeedbackAttributeDetailRequest
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.ReceivedFeedbackListResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.GlideUrls
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import de.hdodenhof.circleimageview.CircleImageView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamGivenFeedbackFragment : BaseFragment() {

    /**
     * Glide in setUp needs this, so it must be assigned before setUp runs.
     */
    private lateinit var mContext: Context
    /**
     * Read from the "feedback" argument; when it is null, setUp leaves the header untouched and
     * the request carries null ids.
     */
    var team: ReceivedFeedbackListResponse? = null
    /**
     * Read from the "user" argument; it decides the toolbar title and supplies user_id for the
     * request.
     */
    var user: TeamDetailResponse? = null

    override fun getContentView(): Int = R.layout.fragment_team_cfr_given_values

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)
        // The progress indicator stays visible until one of the callbacks in getAttributeDetails
        // calls hideProgress2.
        showProgress()
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.header1))
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Assigned before the arguments block so that setUp can hand it to Glide.
        mContext = context!!
        arguments?.let {
            user = it.getParcelable("user")
            team = it.getParcelable("feedback")
            // The header is filled only when arguments exist, and this happens before the title is
            // chosen.
            setUp()
            if(user != null){
                supportActionBar!!.title = "Feedback for ${user?.full_name}"
            }else {
                supportActionBar?.title = "Feedback Detail"
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_content).isNestedScrollingEnabled = false
        getAttributeDetails()
    }

    private fun getAttributeDetails() {
        var status = ""
        // Only an OPEN feedback sends "CLOSED" as the status; any other status, or a null team,
        // leaves status unchanged.
        if(team?.feedbackStatus == "OPEN"){
            status = "CLOSED"
        }
        // The request takes the status, the feedback's commonId, the user's user_id and the
        // giver's id, and any of these may be null.
        val feedbackAttributeDetailRequest = FeedbackAttributeDetailRequest(status, team?.commonId, user?.user_id, team?.giveFeedbackById)
        // Because of the safe calls, no request is sent and no callback fires when the API object
        // is null.
        val getAttributesDetails = CfrApi.getCfrApiMethod()?.getAttributesDetails(feedbackAttributeDetailRequest)
        getAttributesDetails?.enqueue(object : Callback<List<Any?>?> {
            override fun onFailure(call: Call<List<Any?>?>, t: Throwable) {
                hideProgress2()
                // The failure message depends on connectivity: a generic error when connected,
                // otherwise the no-internet string.
                if (TemporaryStorageSingleton.isConnected(activity))
                    AppUtils2.showToast(context, "Oops something went wrong")
                else AppUtils2.showToast(context, resources.getString(R.string.no_internet))
            }

            override fun onResponse(call: Call<List<Any?>?>, response: Response<List<Any?>?>) {
                hideProgress2()
                // Only a non-null, non-empty list becomes the adapter; an empty list is reported
                // as an error and the list stays without an adapter.
                if(response.body() != null && response.body()!!.isNotEmpty()){
                    requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = FeedbackAttributeAdapter(response.body()!!)
                } else {
                    AppUtils2.showToast(context, "Oops something went wrong")
                }
            }

        })
    }

    private fun setUp() {
        if (team != null) {
            // The comparison ignores case, so "y" also marks the feedback as anonymous. The name
            // is then replaced by a label, the designation is hidden, and no photo is loaded.
            if ("Y".equals(team!!.giveAnonymous, ignoreCase = true)) {
                requireView().findViewById<TextView>(R.id.name).text = context?.getText(R.string.anonymous_label)
                requireView().findViewById<AltTextView>(R.id.designation).visibility = View.GONE
                requireView().findViewById<CircleImageView>(R.id.profileImage).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.starLabel).text = team!!.avgFeedbackScore.toString()
                val formattedDate = AppUtils2.formatUtcTimestampDate(team!!.creationDate)
                requireView().findViewById<AltTextView>(R.id.tvDate).text = formattedDate

            } else {
                requireView().findViewById<TextView>(R.id.name).text = team!!.name
                requireView().findViewById<AltTextView>(R.id.designation).text =team!!.empDesignation
                val formattedDate = AppUtils2.formatUtcTimestampDate(team!!.creationDate)
                requireView().findViewById<AltTextView>(R.id.tvDate).text = formattedDate
                requireView().findViewById<TextView>(R.id.starLabel).text = team!!.avgFeedbackScore.toString()


                /* code for fallback , when image absent*/
                val generator: ColorGenerator = ColorGenerator.MATERIAL
                // A new random color is picked each time setUp runs, so a letter avatar's color
                // can change between views.
                val color = generator.randomColor
                val url = team!!.imageUrl
                val name = team!!.name
                // A null or empty URL goes straight to the letter avatar below.
                if (url != null && !url.equals("", ignoreCase = true)) {
                    // The photo view is hidden first and shown again only when a real URL is
                    // loaded.
                    requireView().findViewById<CircleImageView>(R.id.profileImage).visibility = View.GONE
                    // This default image path counts as having no photo, so a letter drawable is
                    // drawn instead.
                    if (url.equals("/images/default2.png", ignoreCase = true)) {
                        if (name != null && !name.equals("", ignoreCase = true)) {
                            // The initial is the first letter of the first word, so "Jane Doe"
                            // gives "J".
                            val initial = AppUtils2.initialOf(name)
                            requireView().findViewById<ImageView>(R.id.profileCharacter).setImageDrawable(TextDrawable.builder().buildRound(initial, color))
                        } else {
                            // Without a name, the round drawable has no text and shows only the
                            // color.
                            requireView().findViewById<ImageView>(R.id.profileCharacter).setImageDrawable(TextDrawable.builder().buildRound("", color))
                        }
                    } else {
                        requireView().findViewById<CircleImageView>(R.id.profileImage).visibility = View.VISIBLE
                        val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        // Glide loads the URL built by GlideUrls.buildReferrerUrl, caches
                        // everything on disk and shows a half-size thumbnail while the full image
                        // arrives.
                        Glide.with(mContext)
                                .load(GlideUrls.buildReferrerUrl(url))
                                .thumbnail(0.5f)  //load as percente (i.e. 50%) of full size
                                .apply(options)
                                .into(requireView().findViewById<CircleImageView>(R.id.profileImage))
                    }
                } else {
                    if (name != null && !name.equals("", ignoreCase = true)) {
                        val initial = AppUtils2.initialOf(name)
                        requireView().findViewById<ImageView>(R.id.profileCharacter).setImageDrawable(TextDrawable.builder().buildRound(initial, color))
                    } else {
                        requireView().findViewById<ImageView>(R.id.profileCharacter).setImageDrawable(TextDrawable.builder().buildRound("", color))
                    }
                }
                /* code for fallback , when image absent*/
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        /**
         * The keys "feedback" and "user" must match the ones read in onViewReady; null values are
         * stored as they are.
         */
        fun newInstance(team: ReceivedFeedbackListResponse?, user : TeamDetailResponse?): TeamGivenFeedbackFragment {
            val fragment = TeamGivenFeedbackFragment()
            val args = Bundle(3)
            args.putParcelable("feedback", team)
            args.putParcelable("user", user)
            fragment.arguments = args
            return fragment
        }
    }
}
