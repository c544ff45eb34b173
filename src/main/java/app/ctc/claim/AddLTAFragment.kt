/*
 * Shows LTA travel details as a list in a full-screen dialog and hands user actions to an
 * AddLTAPresenter, which is created with this fragment. onCreateView sets up the toolbar, the
 * RecyclerView and the Glide loader before it reads the arguments. The arguments decide between a
 * read-only fetch of a submitted claim and an editable form, which is filled from serialized data
 * or from a network request. The adapter reports clicks and data changes back here, and the public
 * methods let the list, the dates and the loader be updated from outside. On submit, validated
 * data goes to the target fragment and the dialog closes.
 */
package app.ctc.claim

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.solravia.alt.intune.R
import com.solravia.alt.intune.ctcClaim.AddLTAAdapter
import com.solravia.alt.intune.modelClasses.ctcModel.LTADataModel

class AddLTAFragment : DialogFragment(), View.OnClickListener, LTADetailsNestedAdapter.IDataModified {

    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: AddLTAAdapter? = null
    private var mLTAPresenter: AddLTAPresenter? = null
    private var mProgress: ImageView? = null
    /**
     * Holds the date control that was clicked last, so setJourneyDate knows which field a picked
     * date belongs to. It stays null until a date control is clicked, and setJourneyDate throws if
     * it is called before that.
     */
    private var mDateView: View? = null
    /**
     * Only the NewClaimDetailsFragment path sets this to true, and each new AddLTAAdapter gets the
     * current value.
     */
    private var mEditable : Boolean = false

    /**
     * Builds a dialog with no title and a transparent background, with its window stretched to
     * MATCH_PARENT in both directions. The overridden back press goes to the presenter instead of
     * closing the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val relativeLayout = RelativeLayout(context)
        relativeLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // activity!! throws if the fragment is not attached when the dialog is built.
        val dialogToShow = object : Dialog(activity!!) {
            override fun onBackPressed() {
                mLTAPresenter?.handleBackPress()
            }
        }

        dialogToShow.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogToShow.setContentView(relativeLayout)
        dialogToShow.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return dialogToShow
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootLayout =  inflater.inflate(R.layout.add_lta_layout, container, false)
        setupToolbar(rootLayout)
        initRecyclerView(rootLayout)
        // The presenter must exist before loadArguments, which calls it. The toolbar listener
        // reads mLTAPresenter only when it is tapped, so setting it up earlier is fine.
        mLTAPresenter = AddLTAPresenter(this)
        initProgressLoader(rootLayout)
        // This runs last because it may hide mProgress, which initProgressLoader assigns.
        loadArguments()
        return rootLayout
    }

    private fun loadArguments() {
        if(arguments != null) {
            val comingFrom = arguments?.getString("coming_from")
            // Opened from MyClaimDetailFragment, the screen is read-only (mEditable stays false), and
            // both reimbursement IDs must be in the arguments or the !! throws.
            if(comingFrom == MyClaimDetailFragment::class.java.simpleName) {
                val ctcReimbursementID: String? = arguments?.getString("ctcReimbursementID")
                val ctcReimbursementDetailId: String? = arguments?.getString("ctcReimbursementDetailId")
                mLTAPresenter?.makeGetSubmittedLTADetailsRequest(ctcReimbursementID!!, ctcReimbursementDetailId!!)
                return
            }

            // Any other coming_from value, or missing arguments, starts no load, and the loader
            // stays visible.
            if(comingFrom == NewClaimDetailsFragment::class.java.simpleName) {
                mEditable = true
                mLTAPresenter?.setEditable(mEditable)
                val serialize = arguments?.getSerializable("lta_data")
                if(serialize != null) {
                    val ltaData = serialize as LTADataModel
                    // mEditable is set above before this call, because updateLTAAdapter passes it
                    // to the new adapter.
                    updateLTAAdapter(ltaData.response?.displayData ?: throw NullPointerException())
                    mLTAPresenter?.setLTADataModel(ltaData) ?: throw NullPointerException()
                    mProgress!!.visibility = View.GONE
                } else {
                    mLTAPresenter?.makeLTADetailsNetworkRequest()
                }
            }
        }
    }

    @SuppressLint("PrivateResource")
    private fun setupToolbar(rootView : View) {
        val toolbar: Toolbar = rootView.findViewById(R.id.common_header)
        val comingFrom = arguments?.getString("coming_from")
        // The nullable equals returns false for a null comingFrom, so a fragment with no arguments
        // gets the view title.
        if(comingFrom.equals(NewClaimDetailsFragment::class.java.simpleName))
            toolbar.title = getString(R.string.add_lta_details_title)
        else
            toolbar.title = getString(R.string.view_lta_details_title)

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { mLTAPresenter?.handleBackPress() }
    }

    private fun initRecyclerView(view : View) {
        mRecyclerView = view.findViewById(R.id.addLTARecycler)
    }

    private fun initProgressLoader(rootLayout: View) {
        mProgress = rootLayout.findViewById(R.id.loading_img)
        // context!! throws if the fragment is detached. The same animated drawable is used as the
        // placeholder and as the loaded image.
        Glide.with(context!!)
            .load(R.drawable.learning_loader)
            .apply(RequestOptions().placeholder(R.drawable.learning_loader))
            .into(DrawableImageViewTarget(mProgress))
    }

    fun disMissProgress() {
        mProgress!!.visibility = View.GONE
    }

    /**
     * Each call replaces the layout manager and the adapter. This fragment is registered as both
     * the click listener and the data-modified listener, and the loader is hidden.
     */
    fun updateLTAAdapter(displayData : MutableList<LTADataModel.DisplayData>) {
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = AddLTAAdapter(context, displayData, mEditable)
        mAdapter?.setOnAdapterClickListener(this, this) ?: throw NullPointerException()
        mRecyclerView?.adapter = mAdapter
        mProgress!!.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.ltaAddMoreTraveller -> {
                // Validation must pass before another traveller row can be added.
                val boolResult = mLTAPresenter?.checkValidation() ?: throw NullPointerException()
                if (boolResult) mLTAPresenter?.addTraveller()
            }

            R.id.ltaDateTV,
            R.id.ltaDateImageView,
            R.id.ltaDateValueTv -> {
                    mDateView = view
                    mLTAPresenter?.showDatePicker()
            }

            // The delete icon's tag carries the traveller's position. The cast throws if the tag
            // is not an Int.
            R.id.ltaDeleteTravellerImg -> mAdapter?.removeTravellerFromList(view.tag as Int)

            // The Intent only carries the presenter's data. It goes straight to the target
            // fragment's onActivityResult with targetRequestCode, and targetFragment!! throws if
            // no target was set.
            R.id.ctcSubmitBtn -> {
                val boolResult  = mLTAPresenter?.checkValidation() ?: throw NullPointerException()
                if(boolResult) {
                    val intent = Intent(context, AddLTAFragment::class.java)
                    intent.putExtra("lta_data", mLTAPresenter?.getLTADataObject())
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    dismiss()
                }
            }
        }
    }

    /**
     * Forwards the picked date with the remembered date view to the adapter. It does nothing if no
     * adapter exists yet.
     */
    fun setJourneyDate(dateText : String) =
        mAdapter?.setStartEndDate(dateText, mDateView ?: throw NullPointerException())

    /**
     * Asks the adapter to add a row, then scrolls after a delay.
     */
    fun notifyLTAAdapter(displayData: MutableList<LTADataModel.DisplayData>) {
        mAdapter?.addDataInAdapter()
        // Give the list time to lay out the new item before scrolling to it.
        Handler().postDelayed({mRecyclerView?.scrollToPosition(displayData.size)}, 500)
    }

    /**
     * Passes the adapter's change flag straight on to the presenter.
     */
    override fun onDataModified(modified: Boolean) {
        mLTAPresenter?.status(modified)
    }
}
