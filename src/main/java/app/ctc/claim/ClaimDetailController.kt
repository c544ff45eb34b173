/*
 * Fetches one claim's details with a POST request and turns the reply into a sorted list of layout
 * entries for MyClaimDetailFragment. loadClaimDetails sends the request and registers this object
 * as listener. onResult parses the reply with Gson and reads sysPayCode. It then lets
 * buildClaimLayouts group the display fields by reflection and adds a document entry built from
 * the raw JSON. Entries collect in layoutItems and are handed to the fragment whole; a rejected
 * response, an error or an empty reply closes the dialog instead.
 */
package app.ctc.claim

import com.android.volley.Request
import com.google.gson.Gson
import com.solravia.alt.intune.Controller.BaseController
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimDocumentModel
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimListResponse
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData
import com.solravia.alt.intune.modelClasses.ctcModel.NewClaimDetailsModel
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.QueryBuilder
import com.solravia.alt.intune.utility.ServiceUrls
import org.json.JSONArray
import org.json.JSONObject

class ClaimDetailController(private val fragment: MyClaimDetailFragment) : BaseController(), BaseController.ResponseCallback {

    private var claimListResponse: MyClaimListResponse? = null
    /**
     * Set from the reply before buildClaimLayouts runs, because that method reads it to decide
     * whether bill fields are dropped.
     */
    private var sysPayCode : String? = null

    /**
     * Never cleared, so every handled response adds to the same list.
     */
    private var layoutItems: MutableList<NewClaimDetailsModel> = mutableListOf()

    /**
     * Builds the URL and POST body from the given claim; the outcome arrives later through
     * onResult or showError.
     */
    fun loadClaimDetails(claimResponseData : MyClaimResponseData) {
        val queryString = QueryBuilder.getInstance().generateApiUrl(fragment.context, ServiceUrls.ctcClaimDetailUrl)
        val postData = QueryBuilder.getInstance().buildCtcClaimDetailsQuery(fragment.context, claimResponseData)
        makeRequest(fragment.context, queryString, Request.Method.POST, postData, true)
        // 133 is the request code of the claim details call
        setResponseListener(this, 133)
    }

    override fun onResult(response: JSONObject?, requestCode: Int) {
        // When handleResponseCode returns false the dialog is closed and nothing is parsed.
        if (!AppUtils2.handleResponseCode(fragment.context, response, false)) {
            fragment.dismiss()
            return
        }

        when (requestCode) {
            133 -> {
                val gson = Gson()
                claimListResponse = gson.fromJson(response.toString(), MyClaimListResponse::class.java)
                // Only the first record of responseData is used; an empty or missing list closes
                // the dialog.
                if (claimListResponse?.responseData?.getOrNull(0)!=null) {
                    sysPayCode=claimListResponse?.responseData?.get(0)?.hiddenData?.sysPayCode
                    val displayData = claimListResponse?.responseData?.get(0)?.displayData

                    // Must run after sysPayCode is set, so the Lta Reimbursement check sees this
                    // reply's code.
                    buildClaimLayouts(displayData!!)

                    var documentList : MyClaimDocumentModel?=null

                    // Documents come from the raw JSON path responseData[0].displayData.document,
                    // in the heading-plus-array shape parseDocumentList expects.
                    val documentsField = response?.optJSONArray("responseData")?.optJSONObject(0)?.optJSONObject("displayData")?.optJSONArray("document")

                            if (documentsField!=null){
                                val newClaimObj : NewClaimDetailsModel
                                newClaimObj = NewClaimDetailsModel()
                                // Only a marker entry; the files themselves reach the fragment
                                // through updateDocumentList.
                                newClaimObj.layoutPos = 3
                                newClaimObj.layoutType = "document"
                                layoutItems.add(newClaimObj)
                                documentList = parseDocumentList(documentsField)
                            }


                    if (layoutItems.size > 0) {
                        // Uses the model's own ordering, since entries arrive as 4 and 5 during
                        // the field loop, then 1 and 2, then 3.
                        layoutItems.sort()
                        // Must precede updateDocumentList, which goes through the adapter created
                        // here; reversed, the documents would be dropped.
                        fragment.updateNewClaimListAdapter(layoutItems)
                        documentList?.let { fragment.updateDocumentList(it) }
                    } else fragment.hideLoader()
                } else
                    fragment.dismiss()
            }
        }
    }

    /**
     * Any request error closes the dialog and shows the message as a toast.
     */
    override fun showError(errorMsg: String?, errorCode: BaseController.ErrorCode?) {
        fragment.dismiss()
        AppUtils2.showToast(fragment.context, errorMsg)
    }

    override fun handleResponseArray(response: JSONArray?, requestCode: String?) {
    }

    /**
     * Reads each declared field of the display object by reflection and sorts non-null list
     * values: claimType, claimSubmissionDate, claimCode, stage and status share a claim_type entry
     * at 1, comments and disclaimer get entries at 4 and 5, document and claimLogoURL are skipped,
     * and other fields share remaining_claims at 2. For example, filled claimType, status and
     * comments give one claim_type entry with two keys plus one comments entry.
     */
    private fun buildClaimLayouts(displayData: Any) {
        var newClaimObj = NewClaimDetailsModel()
        var dataMap = mutableMapOf<String, List<String>>()
        var newRemClaimsObj =  NewClaimDetailsModel()
        var remClaimMap = mutableMapOf<String, List<String>>()

        val fields = displayData.javaClass.declaredFields
        for (field in fields) {
            // Kotlin properties are backed by private fields, so access must be opened before get.
            field.isAccessible = true
            val newClaimLayout = NewClaimDetailsModel()
            if (field.get(displayData) != null) {
                // When sysPayCode equals "Lta Reimbursement", ignoring case, billDate and billNo
                // are left out entirely.
                if (!((field.name.equals("billDate") || field.name.equals("billNo")) && sysPayCode.equals("Lta Reimbursement", true))){
                var list: List<String>?
                try {
                    // The cast cannot check element types, so any List passes; a non-List value
                    // throws and the field is skipped.
                    list = field.get(displayData) as List<String>
                } catch (e: Exception){
                    continue
                }
                if (field.name.equals("claimType", true) || field.name.equals("claimSubmissionDate", true) ||
                    field.name.equals("claimCode", true) || field.name.equals("stage", true) || field.name.equals("status", true))
                    dataMap.put(field.name, list)
                else {
                    when {
                        field.name.equals("document", true) -> {
                            // documents get their own layout, built from the raw JSON
                        }
                        field.name.equals("comments", true) -> {
                            addLayoutEntry(newClaimLayout,field.name, list, 4)
                        }
                        field.name.equals("disclaimer", true) -> {
                            addLayoutEntry(newClaimLayout,field.name, list, 5)
                        }
                        field.name.equals("claimLogoURL", true) -> {
                            // the logo is not shown in the details list
                        }
                        else -> remClaimMap.put(field.name, list)
                    }
                }
                }
            }
        }
        if (dataMap.size > 0) {
            newClaimObj.layoutPos = 1
            newClaimObj.layoutType = "claim_type"
            newClaimObj.layoutData = dataMap
            layoutItems.add(newClaimObj)
        }
        if (remClaimMap.size > 0){
            newRemClaimsObj.layoutPos = 2
            newRemClaimsObj.layoutType = "remaining_claims"
            newRemClaimsObj.layoutData = remClaimMap
            layoutItems.add(newRemClaimsObj)
        }
    }

    /**
     * Makes the given model a single-field entry typed by the field name and appends it to
     * layoutItems.
     */
    private fun addLayoutEntry(newClaimLayout: NewClaimDetailsModel?, name: String, list: List<String>, layoutPos: Int) {
        newClaimLayout?.layoutPos = layoutPos
        newClaimLayout?.layoutType = name
        var subDataMap = mutableMapOf<String, List<String>>()
        subDataMap.put(name,list)
        newClaimLayout?.layoutData = subDataMap
        layoutItems.add(newClaimLayout!!)
    }

    /**
     * Index 0 becomes labelName; each object at index 1 yields a Document. For ["Bills",
     * [{"documentName":"a.pdf","documentPath":"p"}]] the result has labelName "Bills" and one
     * document.
     */
    private fun parseDocumentList(arrayOfDocModels: JSONArray) : MyClaimDocumentModel{
        val documentObj = MyClaimDocumentModel()
        val heading = arrayOfDocModels.optString(0)
        documentObj.labelName = heading
        val documentsList = mutableListOf<MyClaimDocumentModel.Document>()
        val arrayOfDocs =  arrayOfDocModels.optJSONArray(1)
        for (i in 0 until arrayOfDocs.length()) {
            val arrayObj = arrayOfDocs.getJSONObject(i)
            val doc = MyClaimDocumentModel.Document()
            doc.documentName= arrayObj?.optString("documentName")
            doc.documentPath = arrayObj?.optString("documentPath")
            documentsList.add(doc)
        }

        documentObj.documentsList = documentsList
        return documentObj

    }
}
