/*
 * Displays a claim list with a horizontal row of filters above it, both filled in by
 * MyClaimsPresenter. handleIntent creates the presenter and starts the load. The presenter then
 * calls showFilters and showClaims once the response is grouped, and calls updateClaims whenever a
 * different filter is picked. Taps on filter items and claim cards both come back to onClick,
 * which reads the item position from the view tag, so the adapters must store it there as an Int.
 * The host context must implement TabSelectListener, because onAttach casts to it and the
 * presenter reports tab details through it.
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
import com.solravia.alt.intune.modelClasses.ctcModel.CTCFilterModel
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData

class MyClaimsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Kept so that updateClaims can swap the data without rebuilding the adapter; it stays null
     * until showClaims receives a non-empty list, and until then updateClaims only replays the
     * animation.
     */
    private var claimsAdapter: ClaimsAdapter? = null
    private var presenter: MyClaimsPresenter? = null

    /**
     * The filter currently highlighted; it starts at 0, which is the "all" filter that the
     * presenter puts first.
     */
    private var selectedFilterPos: Int = 0
    /**
     * The last filter position tapped; a claim-card tap passes it to getClaim, which uses it to
     * choose between the full list and the filtered list.
     */
    private var clickedFilterPos: Int = 0

    var listener: TabSelectListener? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement TabSelectListener.
        listener = context as TabSelectListener
    }

    fun showClaims(claims: List<MyClaimResponseData>) {
        if (claims.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(ViewIds.ctcClaimsListRecyclerView).run {
                layoutManager = LinearLayoutManager(this@MyClaimsFragment.context)
                claimsAdapter = ClaimsAdapter(claims, this@MyClaimsFragment.context).apply {
                    setOnAdapterClickListener(this@MyClaimsFragment)
                }
                adapter = claimsAdapter
            }

        } else {
            // The empty case hides both claim lists, including the new-claims list id, and shows
            // the empty-state text.
            requireView().findViewById<RecyclerView>(ViewIds.ctcNewClaimsListRecyclerView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.ctcClaimsListRecyclerView).visibility = View.GONE
            requireView().findViewById<AltTextView>(ViewIds.myClaimEmptyText).visibility = View.VISIBLE
        }
    }

    fun showFilters(filters: List<CTCFilterModel?>) {
        requireView().findViewById<RecyclerView>(ViewIds.ctcFiltersRecyclerView).run {
            layoutManager = LinearLayoutManager(this@MyClaimsFragment.context, LinearLayoutManager.HORIZONTAL, false)
            // The presenter passes a list with no nulls, so adapter positions here line up with
            // the indices that selectFilter uses.
            adapter = FilterAdapter(filters.filterNotNull().toMutableList(), this@MyClaimsFragment.context).apply {
                setOnAdapterClickListener(this@MyClaimsFragment)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ctc_filter_fl -> {
                clickedFilterPos = v?.tag as Int

                // Tapping the filter that is already selected does nothing, so the list is neither
                // reloaded nor reanimated.
                if (selectedFilterPos != clickedFilterPos) {
                    requireView().findViewById<RecyclerView>(ViewIds.ctcFiltersRecyclerView).apply {
                        // The old position is notified before selectedFilterPos changes and the
                        // new one after it, so both items get rebound; moving from 0 to 2 notifies
                        // item 0 and then item 2.
                        adapter?.notifyItemChanged(selectedFilterPos)

                        selectedFilterPos = clickedFilterPos

                        adapter?.notifyItemChanged(clickedFilterPos)
                    }

                    presenter?.selectFilter(clickedFilterPos)
                }
            }

            R.id.myClaimListCardView -> {
                val position = v?.tag as Int

                val claim = presenter?.getClaim(clickedFilterPos, position)

                // If there is no activity, the elvis return drops the tap; the !! throws if there
                // is no presenter.
                MyClaimDetailFragment.newInstance(claim!!).show(activity?.supportFragmentManager ?: return, "dialog")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.my_claims_layout
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        super.handleIntent(savedInstanceState, intent)
        presenter = MyClaimsPresenter(this)
        presenter?.loadClaims()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateClaims(filteredClaims: List<MyClaimResponseData?>) {
        claimsAdapter?.updateClaims(filteredClaims)

        // The adapter replaces its data, and animateList then signals a full change and replays
        // the slide-in animation.
        animateList(requireView().findViewById<RecyclerView>(ViewIds.ctcClaimsListRecyclerView))
    }

    private fun animateList(rvList: RecyclerView) =
        rvList.run {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
}
