/*
 * Shows one given-feedback entry in detail: a header with the recipient's name, designation, date,
 * average score and avatar, and below it a list of detail rows fetched from the server.
 * newInstance stores the entry in the arguments bundle, and onViewReady reads it back, fills the
 * header through setUp, prepares the RecyclerView and then starts the request. Retrofit delivers
 * the result to the callback on the main thread, where it becomes a GivenFeedbackAdapter or a
 * toast, and hideProgress2 is called on either outcome.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.adapter.GivenFeedbackAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.GivenFeedbackDetailRequest
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.GivenFeedbackListResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.GlideUrls
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import kotlinx.android.synthetic.main.fragment_team_cfr_given_values.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GivenHistoryFeedbackDetailFragment : BaseFragment() {

    private lateinit var mContext: Context
    companion object {
        /**
         * The bundle key "ask" must match the key read back in onViewReady.
         */
        fun newInstance(user: GivenFeedbackListResponse): GivenHistoryFeedbackDetailFragment {
            val fragment = GivenHistoryFeedbackDetailFragment()
            val bun = Bundle(1)
            bun.putParcelable("ask",user)
            fragment.arguments = bun
            return fragment
        }
    }

    /**
     * Stays null until onViewReady reads the arguments, and stays null if there are none.
     */
    var user: GivenFeedbackListResponse? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getGivenFeedbackList() {
        // The detail request is keyed by commonFbId and giveFeedbackToId; with a null user both
        // ids are null and the request is still sent.
        val body = GivenFeedbackDetailRequest(user?.commonFbId,user?.giveFeedbackToId)
        // The safe calls mean that a null API or call object skips the request, so neither
        // callback runs.
        CfrApi.getCfrApiMethod()?.getGivenFeedbackListDetail(body)?.enqueue(object : Callback<List<GivenFeedbackListResponse>> {
            override fun onFailure(call: Call<List<GivenFeedbackListResponse>>, t: Throwable) {
                hideProgress2()
                // The network check only picks which toast to show: the generic message when
                // online, the no-internet string when offline.
                if(TemporaryStorageSingleton.isNetworkAvailable(activity)){
                    AppUtils2.showToast(context,"Oops something went wrong")
                }else{
                    AppUtils2.showToast(context,resources.getString(R.string.no_internet))
                }
            }

            override fun onResponse(call: Call<List<GivenFeedbackListResponse>>,response: Response<List<GivenFeedbackListResponse>>) {
                hideProgress2()
                // An empty list is handled the same as a missing body, with a toast and no
                // adapter.
                if(response.body()!=null && !response.body()!!.isNullOrEmpty()){
                    val adapter = GivenFeedbackAdapter(response.body()!!)
                    rv_content.adapter = adapter
                }else{
                    AppUtils2.showToast(context,"Oops something went wrong")
                }
            }
        })
    }

    override fun getContentView(): Int { return R.layout.fragment_team_cfr_given_values}


    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)
        (activity as AppCompatActivity).setSupportActionBar(header1)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title="Feedback Detail"
        showProgress()
        // Captured before setUp runs, because the Glide load in setUp uses it.
        mContext = context!!

        // The header is filled only when arguments exist; the list request below runs either way.
        if (arguments != null) {
            user = arguments?.getParcelable<GivenFeedbackListResponse>("ask")
            setUp()
        }

        // The layout manager is set here, before the callback assigns an adapter.
        rv_content.layoutManager = LinearLayoutManager(context)
        rv_content.isNestedScrollingEnabled=false

        // Issued last, once the header and the RecyclerView are set up.
        getGivenFeedbackList()

    }

    private fun setUp() {
        if(user != null) {
            name.text = user?.giveFeedbackToName
            designation.text = user?.empDesignation
            tvDate.text = user?.creationDate
            starLabel.text=user?.avgScore.toString()


            val drawableBuilder = com.amulyakhare.textdrawable.TextDrawable.builder()
            val givenLetter: String
            var firstName: String? = null
            // A random colour is picked on each call, so the letter avatar may change colour when
            // the view is recreated.
            val color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor()

            // A non-empty image path other than the default one loads the real photo; the default
            // path, or a missing or empty path, falls back to a letter avatar.
            if (user?.userImage != null && !user?.userImage.equals("",true)) {
                profileImage.visibility = View.GONE
                if (user?.userImage.equals("/images/default2.png",true)) {
                    if (user?.giveFeedbackToName != null && ! user?.giveFeedbackToName.equals("",true)) {
                        // placeholder avatar shows the first letter of the first name
                        val splitText: Array<String>? = user!!.giveFeedbackToName?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                        if (splitText != null) {
                            // For "  Ana Lopez", splitting on single spaces gives ["", "", "Ana",
                            // "Lopez"], so the first non-empty piece is "Ana".
                            firstName = splitText.firstOrNull { it.isNotEmpty() }
                        }
                        // If the name holds only spaces, firstName stays null and the avatar is
                        // drawn with an empty letter.
                        givenLetter = "" + (firstName?.get(0) ?: "")
                        val drawable = drawableBuilder.buildRound(givenLetter, color)
                        profileCharacter.setImageDrawable(drawable)
                    } else {
                        val drawable = drawableBuilder.buildRound("", color)
                        profileCharacter.setImageDrawable(drawable)
                    }
                } else {
                    profileImage.visibility = View.VISIBLE
                    val options = RequestOptions()
                    // DiskCacheStrategy.ALL keeps both the original and the resized image in the
                    // disk cache.
                    options.diskCacheStrategy(DiskCacheStrategy.ALL)
                    // thumbnail(0.5f) shows a half-size version while the full image loads.
                    Glide.with(mContext).load(GlideUrls.buildReferrerUrl(user!!.userImage)).thumbnail(0.5f).apply(options).into(
                        profileImage)

                }
            } else {
                // The same first-letter avatar as in the default-image branch; here profileImage
                // visibility is left unchanged.
                if (user?.giveFeedbackToName != null && !user?.giveFeedbackToName.equals("",true)) {
                    // placeholder avatar shows the first letter of the first name
                    val splitText: Array<String>? = user!!.giveFeedbackToName?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    if (splitText != null) {
                        firstName = splitText.firstOrNull { it.isNotEmpty() }
                    }
                    givenLetter = "" + (firstName?.get(0) ?: "")
                    val drawable = drawableBuilder.buildRound(givenLetter, color)
                    profileCharacter.setImageDrawable(drawable)
                } else {
                    val drawable = drawableBuilder.buildRound("", color)
                    profileCharacter.setImageDrawable(drawable)

                }
            }

        }
    }
}
