/*
 * Turns a claim's display data into an ordered list of layout sections for the claim details
 * screen, keeps the list of attached documents with a running size total, checks the form, and
 * sends the claim. bindResponse builds the sections once from the response and passes them to the
 * view. Picked files and camera captures pass through addDocumentEntry, which enforces the size
 * cap before adding an entry. On submit, uploadDocuments posts the attachments. onResult marks
 * each document's upload status and only then calls submitClaim; a successful submit deletes
 * captured photos and moves to the reimbursement screen.
 */
package app.ctc.claim

import com.android.volley.Request
import com.solravia.alt.intune.utility.AppUtils2
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.solravia.alt.intune.Controller.BaseController
import com.solravia.alt.intune.R
import com.solravia.alt.intune.activities.CtcReimbFragment
import com.solravia.alt.intune.modelClasses.ctcModel.DocumentListModel
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData
import com.solravia.alt.intune.modelClasses.ctcModel.NewClaimDetailsModel
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.UriPathResolver
import com.solravia.alt.intune.utility.QueryBuilder
import com.solravia.alt.intune.utility.ServiceUrls
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * The presenter is its own response callback, so both network requests come back to onResult
 * tagged with the request codes from the companion object.
 */
class ClaimDetailsPresenter(private val view: NewClaimDetailsFragment, private val clickedResponse: MyClaimResponseData) :
    BaseController(),
    BaseController.ResponseCallback {

    /**
     * Layout sections sent to the adapter; bindResponse appends to this list and nothing here
     * clears it, so each further call adds another full set of sections.
     */
    private val claimList: ArrayList<NewClaimDetailsModel> = arrayListOf()
    /**
     * Attached documents in the order they were added; removeDocument and openDocument index into
     * this list with adapter positions.
     */
    private var documentList: ArrayList<DocumentListModel> = arrayListOf()
    /**
     * Running sum of attached file sizes in the KB units that getFileSizeKb returns;
     * addDocumentEntry adds to it and removeDocument takes away from it.
     */
    private var totalSize: Double = 0.0

    private fun buildLayoutFromObject(obj: Any) {
        val claimListSection = NewClaimDetailsModel()
        val claimLayoutData = linkedMapOf<String, List<String>>()

        val remainingListSection = NewClaimDetailsModel()
        val remainingClaimsLayoutData = linkedMapOf<String, List<String>>()

        // Reads every declared field of the display data object by reflection, so a new field on
        // that class shows up on screen with no change here; map order follows the order the JVM
        // lists the fields.
        val myClass: Class<*> = obj::class.java
        for (field in myClass.declaredFields) {
            field.isAccessible = true
            val newSectionModel = NewClaimDetailsModel()
            // Null fields get no section or map entry.
            if (field.get(obj) != null) {
                // billDate and billNo are skipped only when payCode equals "Lta Reimbursement",
                // ignoring case; every other field passes.
                if (!(field.name == "billDate" || field.name == "billNo") || !payCode.equals("Lta Reimbursement", true)) {
                    // The field is flattened through toString with its brackets stripped and is
                    // then split on commas, so a value printing as "[Bill No, 42, OPTIONAL]"
                    // becomes ["Bill No", "42", "OPTIONAL"]; blank parts are kept untrimmed.
                    val value = field.get(obj).toString().replace("[", "").replace("]", "")
                    val list: MutableList<String> =
                        value.split(",").map { it }.toMutableList()
                    for (i in list.indices) {
                        if (list[i].isNotBlank()) {
                            list[i] = list[i].trim()
                        }
                    }
                    val tag = field.name
                    when {
                        // claimType and claimLogoURL share the header section; document, comments
                        // and disclaimer each get their own section at positions 3, 4 and 5.
                        tag.equals("claimType", true) || tag.equals("claimLogoURL", true) -> {
                            claimLayoutData[tag] = list
                        }
                        tag.equals("document", true) -> {
                            addLayoutSection(newSectionModel, tag, list, 3)
                        }
                        tag.equals("comments", true) -> {
                            addLayoutSection(newSectionModel, tag, list, 4)
                        }
                        tag.equals("disclaimer", true) -> {
                            addLayoutSection(newSectionModel, tag, list, 5)
                        }
                        else->{
                            // Other fields are shown only when they have at least three parts;
                            // checkValidation later reads index 1 as the value and index 2 as the
                            // mandatory flag.
                            if (list.size >= 3) {
                                remainingClaimsLayoutData[tag] = list
                            }
                        }
                    }

                }
            }
        }

        claimListSection.layoutPos = 1
        claimListSection.layoutType = "claim_type"
        claimListSection.layoutData = claimLayoutData
        claimList.add(claimListSection)


        remainingListSection.layoutPos = 2
        remainingListSection.layoutType = "remaining_claims"
        remainingListSection.layoutData = remainingClaimsLayoutData
        claimList.add(remainingListSection)

        // The submit section carries no layout data and only places the button at position 6.
        val submitSection = NewClaimDetailsModel()
        submitSection.layoutPos = 6
        submitSection.layoutType = "submit"
        claimList.add(submitSection)

    }

    /**
     * Written by bindResponse before buildLayoutFromObject reads it, so that order must be kept.
     */
    private var payCode : String? = null

    fun bindResponse(response: MyClaimResponseData) {
        // payCode has to be set before building the layout because the billDate/billNo filter
        // depends on it; the !! below throws if the response has no display data.
        payCode = response.hiddenData?.sysPayCode
        buildLayoutFromObject(response.displayData!!)
        // Sorts with NewClaimDetailsModel's own ordering before the list reaches the adapter.
        claimList.sort()
        view.updateNewClaimListAdapter(claimList)


    }

    fun removeDocument(i: Int){
        val document = documentList[i]
        // Takes the file's size off the running total so later additions are checked against what
        // is still attached.
        totalSize -= document.fileSize!!
        documentList.removeAt(i)
        // An empty mime type marks a camera capture made by onImageCaptured; only those files are
        // deleted, and picked files stay on the device.
        if (document.mimeType == "") File(document.filePath).delete()

    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Throws IOException when the app's external pictures directory cannot be had, for example
        // when the fragment has no context.
        val storageDir = view.context?.getExternalFilesDir(
            Environment.DIRECTORY_PICTURES
        ) ?: throw IOException("Storage directory unavailable")
        storageDir.mkdirs()
        // The file is named after the current time in milliseconds, for example 1700000000000.jpg.
        val image1 = File(storageDir, System.currentTimeMillis().toString() + ".jpg")
        // Keep the path so the captured image can be attached afterwards
        currentPhotoPath = image1.absolutePath
        return image1
    }
    private var currentPhotoPath: String? = null
    fun getClickedResponse(): MyClaimResponseData {
        return clickedResponse
    }

    fun hasDocuments(): Boolean{
        return documentList.size > 0
    }
    /**
     * Flips the disclaimer flag on the hidden data and does nothing if hiddenData is null; a null
     * disclaimer value throws inside the apply block.
     */
    fun toggleDisclaimer(){
        clickedResponse.hiddenData?.apply {
            disclaimer = !(clickedResponse.hiddenData?.disclaimer)!!

        }
    }
    fun submitClaim(){
        // Sends the full documentList along with the clicked claim; the reply comes to onResult
        // under REQUEST_CODE_SUBMIT_CLAIM.
        val url = QueryBuilder.getInstance().generateApiUrl(view.context, ServiceUrls.submitCtcClaimUrl)
        val query = QueryBuilder.getInstance().buildCtcClaimSubmitQuery(view.context, documentList, clickedResponse)
        makeRequest(view.context, url, Request.Method.POST, query, true)
        setResponseListener(this@ClaimDetailsPresenter, REQUEST_CODE_SUBMIT_CLAIM)
    }

    /**
     * First step of sending: once the upload reply is handled in onResult, submitClaim runs only
     * if no document came back as failed.
     */
    fun uploadDocuments(){
        val url = QueryBuilder.getInstance().generateApiUrl(view.context, ServiceUrls.uploadAttachmentsUrl)
        val query = QueryBuilder.getInstance().buildCtcAttachmentQuery(view.context, documentList)
        makeRequest(view.context, url, Request.Method.POST, query, true)
        setResponseListener(this@ClaimDetailsPresenter, REQUEST_CODE_UPLOAD_ATTACHMENT)
    }

    /**
     * Loads each document's file contents into fileByte, overwriting whatever was there before.
     */
    fun readDocumentBytes(){
        for (i in 0 until documentList.size) {
            val document = documentList[i]
            document.fileByte = AppUtils2.readFileBytes(File(document.filePath))
        }
    }


    private fun addLayoutSection(newSectionModel: NewClaimDetailsModel, tag : String, list: List<String>, layoutPos: Int){
        newSectionModel.layoutPos = layoutPos
        newSectionModel.layoutType = tag
        val additionalLayoutData = linkedMapOf<String, List<String>>()
        additionalLayoutData[tag] = list
        newSectionModel.layoutData = additionalLayoutData
        claimList.add(newSectionModel)
    }

    fun onDocumentPicked(uri: Uri){
        val contentResolver = view.context?.contentResolver
        // getType can return null, and toString then turns it into the string "null", which lands
        // in the else branch and shows the invalid-format message.
        val type: String = contentResolver?.getType(uri).toString()

        when(type){
            "application/msword", "application/pdf", "text/plain", "application/vnd.ms-excel", "image/jpeg","image/png", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" ->{
                val realPath = UriPathResolver.getFilePath(view.activity!!, uri)
                // An empty resolved path is reported as a corrupted file and nothing is attached.
                if (!TextUtils.isEmpty(realPath)) {
                    addDocumentEntry(realPath, uri, type)
                }
                else{
                    AppUtils2.showToast(view.context, view.getString(R.string.file_corrupted))
                }
            }
            else ->{
                AppUtils2.showToast(view.activity, view.getString(R.string.lta_invalid_formant_message))
            }
        }

    }


    private fun addDocumentEntry(realPath: String, uri: Uri, type: String){
        val fileName = AppUtils2.getFileName(uri, view.activity!!)
        // The first pattern removes every character except letters, digits, dots, commas and
        // spaces, and the second then removes whitespace, so "My bill (1).pdf" becomes
        // "Mybill1.pdf"; onResult matches upload results against this name.
        val pattern1 = "[^.,A-Za-z0-9 ]".toRegex()
        var ffName = pattern1.replace(fileName, "")
        val pattern2 = "\\s".toRegex()
        ffName = pattern2.replace(ffName, "")
        val fileSizeKb = AppUtils2.getFileSizeKb(File(realPath))
        val displayFileSize = AppUtils2.formatFileSize(File(realPath))


        // A single file over 5120 is refused at once; otherwise its size is added to the total
        // first so the combined limit can be tested.
        if (fileSizeKb <= 5120.0) {
            totalSize += fileSizeKb
            if (totalSize <= 5120.0) {
                val document = DocumentListModel()
                document.displayName = ffName
                document.docUri = uri
                document.filePath = realPath
                document.fileSize = fileSizeKb
                document.displayFileSize = displayFileSize
                document.mimeType = type
                documentList.add(document)
                view.getDocumentObjectAndUpdateAdapter(documentList)
            } else {

                // Undoes the tentative addition: with 4000 already attached, a 1500 file makes
                // 5500, which is over 5120, so the total goes back to 4000 and the file is
                // refused.
                totalSize -= fileSizeKb
                AppUtils2.showToast(
                    view.activity,
                    view.getString(R.string.ctc_doc_size_exceed_message)
                )
            }
        } else {
            AppUtils2.showToast(
                view.activity,
                view.getString(R.string.ctc_doc_size_exceed_message)
            )
        }
    }
    fun onImageCaptured(captureImageUri: Uri) {

        // Does nothing unless createImageFile ran first and stored a path; the empty mime type
        // passed here is what later marks the file for deletion.
        currentPhotoPath?.let {
            addDocumentEntry(it, captureImageUri, "")
        }

    }

    fun checkValidation(): Boolean {
        // Copies the adapter's comment, amount, bill number and bill date into the response, each
        // into index 1 of its list, so the submit query sends what was typed.
        clickedResponse.hiddenData?.comments = view.adapter?.getComment()
        val claimList = clickedResponse.displayData?.claimAmount
        val amount = view.adapter?.getClaimAmount()
        if (amount != null && claimList != null) {
            claimList[1] = amount.toString()
        }

        val billNoList = clickedResponse.displayData?.billNo
        val billNo = view.adapter?.getClaimBillNo()
        if (billNo != null && billNoList != null) {
            billNoList[1] = billNo.toString()
        }

        val billDateList = clickedResponse.displayData?.billDate
        val billDate = view.adapter?.getClaimBillDate()
        if (billDate != null && billDateList != null) {
            billDateList[1] = billDate.toString()
        }

        // Here claimList is the local claim amount list, not the sections field; the amount must
        // be non-blank and parse to a float above zero, and text that is not a number throws
        // NumberFormatException.
        if (claimList!![1].isNotBlank() && (claimList[1].isNotBlank() && claimList[1].toFloat() > 0)) {

        } else {
            // This comparison is case-sensitive, unlike the one in buildLayoutFromObject, so it
            // decides only which message is shown.
            if (clickedResponse.hiddenData?.sysPayCode.equals("Lta Reimbursement"))
                AppUtils2.showToast(view.context, view.getString(R.string.lta_zero_amount_text))
            else
            AppUtils2.showToast(view.context, view.getString(R.string.claim_amount_validation))
            return false
        }
        // this.claimList is the sections field; the first failing mandatory check shows its
        // message and returns false.
        this.claimList.forEach {
            // Only the document, comments and disclaimer sections carry mandatory checks
            if (it.layoutType.equals("document") || it.layoutType?.equals("comments")!! || it.layoutType.equals(
                    "disclaimer"
                )
            ) {
                it.layoutData?.entries?.forEach { entry ->
                    val value = entry.value
                    // Index 2 holds the MANDATORY flag (case ignored) and index 0 the label used
                    // in the message, so these sections must have at least three parts.
                    if (value[2].equals("MANDATORY", true)) {
                        when (entry.key) {
                            "document" -> {
                                if (documentList.size == 0) {
                                    AppUtils2.showToast(
                                        view.context,
                                        view.getString(
                                            R.string.lta_is_mandatory_text,
                                            value[0]
                                        )
                                    )
                                    return false
                                }
                            }
                            "comments" -> {
                                // Reads the comment again from the adapter; the !! throws if the
                                // adapter or its comment is null.
                                if (view.adapter?.getComment()!!.isBlank()) {
                                    AppUtils2.showToast(
                                        view.context,
                                        view.getString(
                                            R.string.lta_is_mandatory_text,
                                            value[0]
                                        )
                                    )
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }
        // The disclaimer section has no branch in the loop above; it is checked here through the
        // hidden flag that toggleDisclaimer sets.
        if (!clickedResponse.hiddenData?.disclaimer!!){
            AppUtils2.showToast(view.context, view.getString(R.string.ctc_disclaimer_validation))
            return false
        }
        return true
    }

    fun openDocument(i: Int) {
        val document = documentList[i]
        // Office, PDF and text files open through AppUtils2.openPdf with their original Uri;
        // images and camera captures with an empty mime type go through the view intent.
        if (document.mimeType.equals("application/msword") || document.mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") || document.mimeType.equals("application/pdf") || document.mimeType.equals("text/plain") || document.mimeType.equals("application/vnd.ms-excel") || document.mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") ){
            AppUtils2.openPdf(view.activity, document.docUri)
        }
        else if (document.mimeType.equals("image/jpeg", true) || document.mimeType.equals("image/png")){
               openDocumentWithIntent(document)
        }
        else{
            openDocumentWithIntent(document)
        }
    }

    private fun openDocumentWithIntent(document: DocumentListModel) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val fileURI: Uri =
                    FileProvider.getUriForFile(view.context!!.applicationContext, "com.solravia.alt.intune.provider", File(document.filePath))
                intent.data = fileURI
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            } else {
                intent.setDataAndType(document.docUri, "image/*")
            }
            // Starts the viewer only if some activity can handle the intent; any exception is
            // printed and swallowed.
            if (intent.resolveActivity(view.activity?.packageManager!!) != null) {
                view.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onResult(response: JSONObject?, requestId: Int) {
        if (requestId == REQUEST_CODE_UPLOAD_ATTACHMENT) {

            try {
                if (AppUtils2.handleResponseCode(
                        view.context,
                        response,
                        false
                    )
                ) {
                    var shouldSubmitClaim = true
                    // Each result entry is matched to documents by fileName against displayName,
                    // ignoring case; documents with no matching entry keep their status and do not
                    // stop the submit.
                    val jsonArray = response?.optJSONArray("responseData")
                    if (jsonArray != null) {
                        val len = jsonArray.length()
                        for (i in 0 until len) {
                            val responseData = jsonArray.getJSONObject(i)
                            for (item in 0 until documentList.size) {
                                if (responseData?.optString("fileName").equals(documentList[item].displayName, true)){
                                    if (responseData?.optBoolean("success") == true) {
                                        documentList[item].uploadStatus = "success"
                                    }
                                    else{
                                        documentList[item].uploadStatus = "retry"
                                        // One failed upload is enough to hold back submitClaim,
                                        // while the adapter still shows which entries need a
                                        // retry.
                                        shouldSubmitClaim = false
                                    }
                                }
                            }
                        }
                        view.getDocumentObjectAndUpdateAdapter(documentList)
                        if (shouldSubmitClaim){
                            submitClaim()
                        }

                    }

                }
            } catch (ignored: Exception) {
            }
        }
        else if (requestId == REQUEST_CODE_SUBMIT_CLAIM) {
            try {
                if (AppUtils2.handleResponseCode(
                        view.context,
                        response,
                        true
                    )
                ) {

                    // Camera captures, marked by an empty mime type, are deleted once the claim is
                    // accepted; picked files are not touched.
                    documentList.filter { it.mimeType == "" }.forEach { File(it.filePath).delete() }
                    val intent = Intent(view.activity, CtcReimbFragment::class.java)
                    // The extra tells the next screen which screen it was opened from.
                    intent.putExtra("coming_from", NewClaimDetailsFragment::class.java.simpleName)
                    view.startActivity(intent)
                    view.activity?.finish()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun handleResponseArray(response: JSONArray?, requestId: String?) {

    }

    override fun showError(errorMessage: String?, error: ErrorCode?) {
        // Shows the error text only; the error code is not used.
        AppUtils2.showToast(view.context, errorMessage)

    }




    companion object {
        /**
         * Request ids passed to setResponseListener, which onResult uses to route each reply.
         */
        const val REQUEST_CODE_UPLOAD_ATTACHMENT = 134
        const val REQUEST_CODE_SUBMIT_CLAIM = 135
    }

}
