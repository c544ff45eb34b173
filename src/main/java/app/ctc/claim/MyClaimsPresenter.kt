/*
 * Loads the claim list for MyClaimsFragment, groups it into filters and hands claims back by
 * position. loadClaims posts the request and registers this object as listener under request code
 * 131. onResult parses the JSON with Gson, builds filters when tabSecurity is present, and
 * forwards the tab details to the fragment's TabSelectListener. populateFilters puts an "all"
 * filter at index 0, followed by one filter per sysPayCode, then pushes the filters and claims to
 * the view. selectFilter and getClaim both index into that filter list, so they rely on
 * populateFilters having run first.
 */
package app.ctc.claim

import com.android.volley.Request
import com.google.gson.Gson
import com.solravia.alt.intune.Controller.BaseController
import com.solravia.alt.intune.R
import com.solravia.alt.intune.modelClasses.ctcModel.CTCFilterModel
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimListResponse
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.QueryBuilder
import com.solravia.alt.intune.utility.ServiceUrls
import org.json.JSONArray
import org.json.JSONObject

internal class MyClaimsPresenter(private val view: MyClaimsFragment) : BaseController(), BaseController.ResponseCallback {
    private var allClaims: MutableList<MyClaimResponseData>? = null
    private var filteredClaims: List<MyClaimResponseData>? = null
    /**
     * Index 0 holds the "all" filter and the rest follow HashMap value order, so the order of the
     * pay-code filters is not tied to the order of the response.
     */
    private val filters: MutableList<CTCFilterModel>

    init {
        filters = ArrayList()
    }

    // The "all" filter shows every claim of the response
    private fun buildAllFilter(): CTCFilterModel {
        val model = CTCFilterModel()
        model.filterName = view.getString(R.string.ctc_all_filters_text)
        model.imageURL = ""
        model.isSelected = false
        model.setMyClaimFilterList(allClaims)
        return model
    }

    override fun showError(message: String?, code: BaseController.ErrorCode?) {}
    override fun showErrorWithData(message: String?, code: BaseController.ErrorCode?, json: JSONObject?) {}
    override fun onResponseData(array: JSONArray?) {}
    override fun handleResponseArray(array: JSONArray?, message: String?) {}
    override fun onResult(json: JSONObject?, requestCode: Int) {
        // The body is parsed only when handleResponseCode, called with false as its third
        // argument, returns true.
        if (AppUtils2.handleResponseCode(view.context, json, false)) {
            // 131 is the request code of the claim list call made in loadClaims()
            if (requestCode == 131) {
                val allFilter = buildAllFilter()
                val myClaimsResponse = Gson().fromJson(json.toString(), MyClaimListResponse::class.java)
                // Filters and claims are built only when tabSecurity is present; the tab details
                // are forwarded either way, and the !! throws if tabDetails is null.
                val tab = myClaimsResponse?.tabDetails?.tabSecurity
                if (tab != null) {
                    populateFilters(myClaimsResponse)
                }
                val listener = view.listener
                listener?.onTabDetails(myClaimsResponse?.tabDetails!!, MyClaimsFragment::class.java.simpleName)
            }
        }
    }

    fun loadClaims() {
        val url = QueryBuilder.getInstance().generateApiUrl(view.context, ServiceUrls.employeeClaimListUrl)
        val payload = QueryBuilder.getInstance().buildPayRollQueryJson(view.context)
        makeRequest(view.context, url, Request.Method.POST, payload, true)
        // Registers this object together with code 131, which is the code onResult checks for.
        setResponseListener(this, 131)
    }

    fun selectFilter(filterPos: Int) {
        // filterPos is the adapter position: 0 is the "all" filter holding every claim, and 2 is
        // the second pay-code group; the !! throws if that filter has no list.
        filteredClaims = filters[filterPos].myClaimFilterList!!
        view.updateClaims(filteredClaims!!)
    }

    // Groups the claims by pay code, one filter per pay code
    private fun populateFilters(myClaimsResponse: MyClaimListResponse?) {
        // A null or empty responseData shows the empty state and returns before any filter is
        // added.
        if (myClaimsResponse?.responseData == null || myClaimsResponse.responseData!!.isEmpty()) {
            view.showClaims(emptyList())
            return
        }
        val filterMap: MutableMap<String, CTCFilterModel> = HashMap<String, CTCFilterModel>()

        val responseData: List<MyClaimResponseData> = myClaimsResponse.responseData!!

        for (myClaimResponseData in responseData) {
            // The !! throws if a claim has no hiddenData or no sysPayCode.
            val paycode = myClaimResponseData.hiddenData?.sysPayCode!!

            // The first claim with a pay code creates that filter and supplies its name and icon
            // (the second entry of imageFilePath); later claims with the same code are appended to
            // it, so codes A, B, A give filter A two claims and filter B one.
            if (filterMap.containsKey(paycode)) {
                val filter = filterMap[paycode]

                filter?.myClaimFilterList?.add(myClaimResponseData)
            } else {
                val model = CTCFilterModel()
                model.filterName = paycode
                model.imageURL = myClaimResponseData.displayData?.imageFilePath?.get(1)
                model.myClaimFilterList = mutableListOf(myClaimResponseData)
                filterMap[paycode] = model
            }
        }

        // allClaims is assigned here, before buildAllFilter runs, so the "all" filter receives the
        // full response list rather than null.
        allClaims = myClaimsResponse.responseData as MutableList<MyClaimResponseData>?

        filters.add(buildAllFilter())
        filters.addAll(filterMap.values.toList())

        view.showFilters(filters)
        allClaims?.let { view.showClaims(it) }
    }

    fun getClaim(clickedFilterPos: Int, adapterPosition: Int): MyClaimResponseData {
        try{
            // Filter position 0 reads from allClaims and any other position from filteredClaims as
            // last set by selectFilter; any exception, such as an index out of range or a null
            // list, returns the first claim instead.
            return if (clickedFilterPos == 0) allClaims!![adapterPosition]
            else filteredClaims!![adapterPosition]
        }catch (e : Exception){
            return allClaims!![0]
        }
    }
}
