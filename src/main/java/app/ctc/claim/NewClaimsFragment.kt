/*
 * Lists claims that can be newly raised and opens a claim form when a card is tapped. handleIntent
 * creates a ClaimController and calls requestClaimList. showNewClaims then receives the claims and
 * either binds them through NewClaimsAdapter with a slide-in animation or shows the no-claim text.
 * Taps reach onClick with the card position in the view tag. The host context must implement
 * TabSelectListener, because onAttach casts to it.
 */
package app.ctc.claim

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.commonui.CommonDialog2
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData
import com.solravia.alt.intune.utility.AppUtils2

/**
 * Lists claims that can be newly raised. What a tap does depends on the permission of the state
 * returned by presenter.getSelectedMenu().
 */
class NewClaimsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created in handleIntent; getSelectedMenu supplies the permission state and
     * getClaimResponseData returns the claim at a list position.
     */
    private var presenter: ClaimController? = null
    private var claimsAdapter: NewClaimsAdapter? = null

    var listener: TabSelectListener? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as TabSelectListener
    }

    override fun getLayoutId(): Int {
        return R.layout.new_claim_fragment

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.newClaimListCardView -> {
                var claimResponseData: MyClaimResponseData? = null
                val stateDetails = presenter?.getSelectedMenu()
                // Matching is case-insensitive: ALLOW goes on to the limit check,
                // CLICKABLE_DISABLE shows the menu's disabledText in an info dialog, and any other
                // permission, or a null state, ignores the tap.
                if ("ALLOW".equals(stateDetails?.permission, ignoreCase = true)) {
                    val position = v?.tag as Int
                    claimResponseData = presenter!!.getClaimResponseData(position)
                    val claimLimit = claimResponseData?.displayData?.claimLimit
                    // A claim can only be raised while some limit is left
                    if (claimLimit != null && (!claimLimit[1].isBlank() && claimLimit[1].toFloat() > 0)) {
                        // The claim is fetched again by position and the !! throws if that returns
                        // null; with no activity the tap is dropped.
                        NewClaimDetailsFragment.newInstance(presenter!!.getClaimResponseData(position)!!).show(activity?.supportFragmentManager ?: return, "dialog")
                    } else {
                        AppUtils2.showToast(context, getString(R.string.new_claim_limit_text))
                    }
                } else {
                    val stateDetails1 = presenter?.getSelectedMenu()
                    if ("CLICKABLE_DISABLE".equals(stateDetails1?.permission, ignoreCase = true)) {
                        CommonDialog2(activity, presenter?.getSelectedMenu()?.disabledText, getString(R.string.info_text), true).show()
                    }
                }
            }
        }
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        super.handleIntent(savedInstanceState, intent)
        presenter = ClaimController(this)
        presenter?.requestClaimList()
    }

    fun showNewClaims(claims: List<MyClaimResponseData?>) {
        // An empty list hides the recycler and shows the no-claim text instead.
        if (claims.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(ViewIds.ctcNewClaimsListRecyclerView).run {
                layoutManager = LinearLayoutManager(this@NewClaimsFragment.context)

                claimsAdapter = NewClaimsAdapter(claims, this@NewClaimsFragment.context).apply {
                    setOnAdapterClickListener(this@NewClaimsFragment)
                }
                adapter = claimsAdapter

                // The animation is set up right after the adapter is attached, so the first layout
                // of the list plays the slide-in.
                animateList(this)
            }
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.ctcNewClaimsListRecyclerView).visibility = View.GONE
            requireView().findViewById<AltTextView>(ViewIds.noClaimFoundText).visibility = View.VISIBLE
        }
    }

    /**
     * Loads the from-bottom layout animation, signals a full data change and schedules the
     * animation to run on the next layout pass.
     */
    private fun animateList(rvList: RecyclerView) =
        rvList.run {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
