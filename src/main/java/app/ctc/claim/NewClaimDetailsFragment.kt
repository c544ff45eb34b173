/*
 * Shows a claim's details in a full-screen dialog and lets the user attach documents, pick LTA
 * data and submit the claim. newInstance puts a MyClaimResponseData in the arguments, and
 * onCreateView reads it back to build a ClaimDetailsPresenter. The loader stays visible until
 * updateNewClaimListAdapter installs the list adapter. Clicks from this fragment's views and from
 * adapter rows all reach onClick. Attachments go from a permission check to UploadChooserDialog,
 * then to the camera or the file picker, and their results come back through onActivityResult to
 * the presenter. Calls routed through adapter do nothing until updateNewClaimListAdapter has
 * created it.
 */
package app.ctc.claim

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.solravia.alt.intune.R
import com.solravia.alt.intune.modelClasses.ctcModel.DocumentListModel
import com.solravia.alt.intune.modelClasses.ctcModel.LTADataModel
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData
import com.solravia.alt.intune.modelClasses.ctcModel.NewClaimDetailsModel
import com.solravia.alt.intune.multilingual.MultilingualDataManager
import com.solravia.alt.intune.multilingual.model.CTCScreen
import com.solravia.alt.intune.multilingual.model.ResponseDataItem
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.UploadChooserDialog
import java.io.File
import java.io.IOException

class NewClaimDetailsFragment : DialogFragment(),View.OnClickListener,UploadChooserDialog.OnOptionSelectedListener {

    /**
     * getUriForFile throws IllegalArgumentException unless a FileProvider with exactly this
     * authority is declared in the manifest.
     */
    private val authority = "com.solravia.alt.intune.provider"
    private var loaderLayout: RelativeLayout ?= null
    private var progressImage: ImageView ?= null
    private var recyclerView: RecyclerView ?= null
    /**
     * Stays null until updateNewClaimListAdapter runs, so the null-safe adapter calls elsewhere
     * are skipped before then.
     */
    var adapter: NewClaimDetailsAdapter?= null
    private var claimPresenter: ClaimDetailsPresenter?= null
    /**
     * Comes from the claim's sysPayCode. updateNewClaimListAdapter dereferences it with !!, so a
     * null code throws there.
     */
    private var claimType: String?= null
    /**
     * Holds the last LTA result from request 103 and is passed back into AddLTAFragment so it
     * reopens with those values. A result without extras resets it to null.
     */
    private var ltaResponse: LTADataModel ?= null
    /**
     * Kept between launching the camera and onActivityResult, because the camera writes to the
     * EXTRA_OUTPUT location rather than returning the image in the result intent.
     */
    private var captureImageUri: Uri ?= null

    /**
     * Read once when the fragment is constructed, not when the view is created.
     */
    private val responseDataItem: ResponseDataItem?= MultilingualDataManager.getResponseData()

    companion object {
        // Checked by hasPermissions and requested with request code 1 before the upload chooser
        // opens.
        private val cameraPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)

        // The "display_data" key must match the one read in onCreateView.
        fun newInstance(displayData: MyClaimResponseData): NewClaimDetailsFragment {
            val newClaimDetailsFragment = NewClaimDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("display_data",displayData)
            newClaimDetailsFragment.arguments = bundle
            return newClaimDetailsFragment
        }
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            // Create the File where the photo should go
            val photoFile: File? = try {
                claimPresenter?.createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
                null
            }

            // Continue only if the File was successfully created
            photoFile?.also {

                captureImageUri = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    FileProvider.getUriForFile(
                            context!!.applicationContext,
                            authority,
                            it
                    )

                }else {
                    Uri.fromFile(it)
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageUri)
                startActivityForResult(takePictureIntent, 101)
            }
        }
    }

    /**
     * progressImage is force-unwrapped, so this must run after setLoaderViews.
     */
    private fun hideLoader(){
        loaderLayout?.visibility = View.GONE
        progressImage!!.visibility = View.GONE
    }

    /**
     * Accepts any MIME type and returns as request code 102. The catch covers the case where no
     * app can handle the chooser.
     */
    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)//ACTION_OPEN_DOCUMENT
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)

        intent.type = "*/*"

        try {
            var fileChooser = Intent.createChooser(intent, "Select a File to Upload")
            startActivityForResult(fileChooser, 102)
        }catch (e: Exception){
            AppUtils2.showToast(context, "Please install a File Manager.")
        }
    }

    /**
     * Registers this fragment so that the chooser calls back into onStorageSelected or
     * onCameraSelected.
     */
    private fun openFile() {
        val dialog = UploadChooserDialog(activity!!)
        dialog.setListener(this)
    }

    /**
     * The localized title is used only when the response data, its ctcScreen and that screen's
     * claim detail text are all non-null. Otherwise the string resource is used. The back icon
     * dismisses the dialog.
     */
    @SuppressLint("PrivateResource")
    private fun setToolBarWithBackNavigation(mainView: View){
        val toolbar = mainView.findViewById<Toolbar>(R.id.common_header)
        if(responseDataItem != null){
            val ctcScreen: CTCScreen? = responseDataItem.ctcScreen
            if(ctcScreen != null){
                if(null != ctcScreen.ctcClaimDetailTxt){
                    toolbar.title = ctcScreen.ctcClaimDetailTxt
                }else{
                    toolbar.title = getString(R.string.new_ctc_claim_fragment_title)
                }
            }else{
                toolbar.title = getString(R.string.new_ctc_claim_fragment_title)
            }
        }else{
            toolbar.title = getString(R.string.new_ctc_claim_fragment_title)
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    /**
     * Setting this as the loader's click listener makes the overlay clickable. Because onClick has
     * no branch for it, taps are consumed and do not reach views underneath while loading.
     */
    private fun setLoaderViews(view: View) {
        loaderLayout = view.findViewById(R.id.loaderMainRL)
        loaderLayout?.setOnClickListener(this)
        progressImage = view.findViewById(R.id.loading_img)
        Glide.with(context!!)
                .load(R.drawable.learning_loader)
                .apply(RequestOptions()
                        .placeholder(R.drawable.learning_loader))
                .into(DrawableImageViewTarget(progressImage!!))
    }

    /**
     * Views and the loader are set up before the presenter is created and bound. The cast throws
     * if the arguments lack "display_data".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val detailsLayout = inflater.inflate(R.layout.ctc_claim_details_layout, container, false)
        recyclerView = detailsLayout.findViewById(R.id.claimDetailsRecycler)
        setToolBarWithBackNavigation(detailsLayout)
        setLoaderViews(detailsLayout)
        val responseData = arguments?.getSerializable("display_data") as MyClaimResponseData
        claimType = responseData.hiddenData?.sysPayCode
        claimPresenter = ClaimDetailsPresenter(this, responseData)
        claimPresenter?.bindResponse(responseData)
        return detailsLayout
    }

    /**
     * The placeholder root is replaced by the view from onCreateView. The transparent background
     * and MATCH_PARENT window layout make the dialog fill the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // the content
        val root = RelativeLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // creating the fullscreen dialog
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    /**
     * Adapter rows also use this listener and store their row position in the view tag.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ctcSubmitBtn ->{
                // The Boolean from checkValidation decides whether anything is submitted. Documents go
                // up before the claim only when some are attached.
                val isValid = claimPresenter?.checkValidation()
                // The !! throws if the presenter is null.
                if(isValid!!) {
                    val hasDocuments = claimPresenter?.hasDocuments()
                    if (hasDocuments!!){
                        // Document bytes are read first and then the upload is started.
                        claimPresenter?.readDocumentBytes()
                        claimPresenter?.uploadDocuments()
                    }else{
                        claimPresenter?.submitClaim()
                    }
                }
            }
            R.id.ctcCDCodeLabelValue ->{
                val addLTAFragment = AddLTAFragment()
                val bundle = Bundle()
                bundle.putString("coming_from", NewClaimDetailsFragment::class.java.simpleName)
                if(ltaResponse!= null ) {
                    bundle.putSerializable("lta_data", ltaResponse)
                }
                addLTAFragment.arguments  = bundle
                // Request code 103 matches the branch in onActivityResult that reads "lta_data".
                addLTAFragment.setTargetFragment(this, 103)
                activity?.let { addLTAFragment.show(it.supportFragmentManager, AddLTAFragment::class.simpleName) }
            }
            R.id.ctcCDDocNameTv ->{
                val position=v.tag as Int
                claimPresenter?.openDocument(position)

            }
            R.id.ctcAttachMoreTv ->{
                // Both permissions are checked together, and the chooser opens directly only when
                // all are already granted.
                if (!hasPermissions(activity!!, *cameraPermissions)) {
                    requestPermissions(cameraPermissions, 1)
                } else {
                    openFile()
                }
            }
            R.id.disclaimerCheckBox ->{
                claimPresenter?.toggleDisclaimer()
            }
            R.id.ctcCDDocRemoveImg ->{
                val position=v.tag as Int
                claimPresenter?.removeDocument(position)
                // The same position is removed from both the presenter and the adapter so that
                // their document lists stay aligned.
                adapter?.removeAttachedDocument(position)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1-> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    openFile()
                } else {
                    AppUtils2.showToast(context, getString(R.string.ctc_gallery_permissions_text))
                }
                return
            }
            else -> {
                // Ignore all other requests.
            }
        }
    }

    override fun onStorageSelected() {
        openFileChooser()
    }

    override fun onCameraSelected() {
        dispatchTakePictureIntent()
    }

    /**
     * Each call builds a fresh layout manager and adapter over claimList and then hides the
     * loader.
     */
    fun updateNewClaimListAdapter(claimList: MutableList<NewClaimDetailsModel>){
        recyclerView?.run {
            layoutManager = LinearLayoutManager(this@NewClaimDetailsFragment.context)
        }
        adapter = NewClaimDetailsAdapter(claimList, context,claimType!!)
        adapter?.setOnAdapterClickListener(this)
        recyclerView?.adapter = adapter
        hideLoader()
    }

    /**
     * Returns true below API 23 or when context is null. Otherwise it returns false at the first
     * permission not granted, so with camera granted and storage denied the result is false.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code. For 103 this means ltaResponse
        // keeps its earlier value.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                101 ->{
                    try {
                        // Uses the URI saved by dispatchTakePictureIntent, since the camera result
                        // intent is not read.
                        if(captureImageUri != null)
                            claimPresenter?.onImageCaptured(captureImageUri!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                102->{
                    if (data!= null){
                        claimPresenter?.onDocumentPicked(data.data ?: throw NullPointerException())
                    }
                }
                103 ->{
                    // The LTA total is pushed to the adapter before the data is stored, and a
                    // missing extras bundle clears the stored LTA.
                    ltaResponse = if (data?.extras != null) {
                        val ltaData= data.getSerializableExtra("lta_data") as LTADataModel
                        adapter?.setTotalLTAAmount(ltaData.ltaTotalAmount)
                        ltaData
                    }else{
                        null
                    }
                    // The same LTA object, or null, is also written onto the presenter's clicked
                    // response.
                    claimPresenter?.getClickedResponse()?.ltaDataModel= ltaResponse
                }
            }
        }

    }

    /**
     * Returns null when the adapter has not been created yet, in which case the documents are not
     * shown.
     */
    fun getDocumentObjectAndUpdateAdapter(documentListModel: MutableList<DocumentListModel>): Unit? =
        adapter?.addDocumentAndUpdateUI(documentListModel)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
