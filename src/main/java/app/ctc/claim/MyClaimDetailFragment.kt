/*
 * Shows one claim's details in a full-screen dialog. newInstance stores the claim under
 * "display_data", and onCreateView reads it back, starts a ClaimDetailController and sets up the
 * toolbar. The controller later calls back updateNewClaimListAdapter, updateDocumentList,
 * hideLoader or dismiss. The adapter reports clicks through onClick, which opens AddLTAFragment
 * for the claim code value.
 */
package app.ctc.claim

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimDocumentModel
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData
import com.solravia.alt.intune.modelClasses.ctcModel.NewClaimDetailsModel
import com.solravia.alt.intune.multilingual.MultilingualDataManager
import com.solravia.alt.intune.multilingual.model.ResponseDataItem

class MyClaimDetailFragment : DialogFragment(), View.OnClickListener {


    private val tag = MyClaimDetailFragment::class.java.simpleName

    /**
     * Read once at construction; if it or its ctcScreen text is null the toolbar uses the string
     * resource.
     */
    private val responseDataItem: ResponseDataItem?

    init {
        responseDataItem = MultilingualDataManager.getResponseData()
    }

    private var recyclerView: RecyclerView? = null
    private var loaderLayout: RelativeLayout? = null
    private var progressImage: ImageView? = null
    private var claimAdapter: MyClaimDetailsAdapter? = null
    private var claimResponse: MyClaimResponseData? = null
    /**
     * Taken from the argument claim, not the controller's reply, and must be non-null when
     * updateNewClaimListAdapter runs.
     */
    private var sysPayCode: String? = null


    @SuppressLint("PrivateResource")
    private fun setupToolbar(view: View) {
        val mtoolbar = view.findViewById<View>(R.id.common_header) as Toolbar
        if (responseDataItem != null && responseDataItem.ctcScreen != null &&                responseDataItem.ctcScreen.ctcClaimDetailTxt != null) {

            mtoolbar.title = responseDataItem.ctcScreen.ctcClaimDetailTxt
        } else {
            mtoolbar.title = getString(R.string.ctc_claim_details_fragment_title)
        }
        mtoolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // Back navigation closes the dialog.
        mtoolbar.setNavigationOnClickListener { dismiss() }
    }

    private fun initViews(view: View) {
        loaderLayout = view.findViewById<RelativeLayout>(R.id.loaderMainRL)
        // A listener makes the overlay clickable, so taps stay on it while it shows; onClick has
        // no branch for its id.
        loaderLayout?.setOnClickListener(this)
        this.progressImage = view.findViewById<View>(R.id.loading_img) as ImageView
        // Needs an attached context; the target also displays an animated drawable if Glide
        // returns one.
        Glide.with(this.context!!)
            .load(R.drawable.learning_loader)
            .apply(RequestOptions().placeholder(R.drawable.learning_loader))
            .into(DrawableImageViewTarget(this.progressImage!!))
    }

    /**
     * Called when the adapter is set and by the controller when the reply produced no entries.
     */
    fun hideLoader() {
        loaderLayout?.visibility = View.GONE
        progressImage!!.visibility = View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.ctc_claim_details_layout, container, false)
        // The non-null cast throws if the argument is missing, so the fragment must be created
        // through newInstance.
        claimResponse = arguments?.getSerializable(
            "display_data"
        ) as MyClaimResponseData
        sysPayCode = claimResponse?.hiddenData?.sysPayCode
        recyclerView = view.findViewById<RecyclerView>(R.id.claimDetailsRecycler)
        initViews(view)
        // The request starts during view creation; its callbacks use recyclerView and the loader
        // views found just above.
        val controller = ClaimDetailController(this)
        controller.loadClaimDetails(claimResponse!!)
        setupToolbar(view)
        return view
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = RelativeLayout(this.activity)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val builder = Dialog(this.activity!!)
        // MATCH_PARENT above and below makes the dialog full screen.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(layout)
        // A transparent window background leaves only the inflated layout visible.
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return builder
    }


    override fun onClick(view: View?) {
        // Clicks also arrive from the adapter, which gets this fragment as its listener in
        // updateNewClaimListAdapter.
        when (view?.id) {

            R.id.ctcCDCodeLabelValue -> {
                val fragment = AddLTAFragment()
                val args = Bundle()
                // Tells AddLTAFragment where it was opened from and which reimbursement and detail
                // IDs to use; null IDs are passed on as they are.
                args.putString("coming_from", MyClaimDetailFragment::class.java.simpleName)
                args.putString("ctcReimbursementID", claimResponse?.hiddenData?.ctcReimbursementID)
                args.putString("ctcReimbursementDetailId", claimResponse?.hiddenData?.ctcReimbursementDetailID)
                fragment.arguments = args
                activity?.supportFragmentManager?.apply {
                fragment.show(this, AddLTAFragment::class.simpleName)
                }
            }
        }
    }


    /**
     * Builds a fresh layout manager and adapter on each call, then hides the loader; the list
     * arrives already sorted.
     */
    fun updateNewClaimListAdapter(claimList: List<NewClaimDetailsModel>) {
        val mLayoutManager = LinearLayoutManager(this.context)
        recyclerView?.layoutManager = mLayoutManager
        claimAdapter = MyClaimDetailsAdapter(this.context, claimList, sysPayCode!!)
        claimAdapter!!.setOnAdapterClickListener(this)
        recyclerView?.adapter = claimAdapter
        hideLoader()
    }

    fun updateDocumentList(claimDocumentList: MyClaimDocumentModel) {
        // Does nothing while no adapter exists, so it has effect only after
        // updateNewClaimListAdapter.
        claimAdapter?.updateDocumentList(claimDocumentList)
    }

    companion object {
        /**
         * Serializes the claim into the arguments that onCreateView reads back.
         */
        fun newInstance(displayData: MyClaimResponseData): MyClaimDetailFragment {
            val f = MyClaimDetailFragment()
            val args = Bundle()
            args.putSerializable("display_data", displayData)
            f.arguments = args
            return f
        }
    }
}
