/*
 * Loads the employee's reimbursement claim list for NewClaimsFragment and hands the results back
 * to it. requestClaimList posts a payroll query to the reimbursement claim URL and registers this
 * controller for request code 132. It also scans the cached home data for the menu entry tied to
 * "CtcReimbFragment". onResult sends approved 132 responses to parseClaimList, which stores the
 * response, shows the claims and reports tab details to the fragment's listener.
 * getClaimResponseData and getSelectedMenu only read state that these steps leave behind.
 */
package app.ctc.claim

import com.android.volley.Request
import com.google.gson.Gson
import com.solravia.alt.intune.Controller.BaseController
import com.solravia.alt.intune.home.DashboardController
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimListResponse
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData
import com.solravia.alt.intune.modelClasses.homeModel.MenuData
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.QueryBuilder
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ClaimController (private val mView: NewClaimsFragment) : BaseController(),
    BaseController.ResponseCallback {

    /**
     * Last parsed claim response; null until a 132 response has been parsed, and
     * getClaimResponseData reads from it.
     */
    private var claimListResponse: MyClaimListResponse? = null

    /**
     * First menu entry matched by findSelectedMenu; stays null if no entry matches or the cached
     * home data is absent or malformed.
     */
    private var selectedMenu: MenuData? = null

    private fun parseClaimList(jsonObject: JSONObject) {

        val gson = Gson()
        claimListResponse = gson.fromJson(jsonObject.toString(), MyClaimListResponse::class.java)
        // The view is refreshed only when tabSecurity is present; an empty or null responseData
        // shows an empty list rather than leaving stale rows.
        claimListResponse?.tabDetails?.tabSecurity?.let {
            if (claimListResponse?.responseData != null && claimListResponse?.responseData!!.isNotEmpty()){
                mView.showNewClaims(claimListResponse?.responseData!!)
            }
            else{
                mView.showNewClaims(listOf())
            }
        }

        // Runs even when tabSecurity is null, and assumes the response carries tabDetails, since
        // the !! throws otherwise.
        mView.listener?.onTabDetails(claimListResponse!!.tabDetails!!,  NewClaimsFragment::class.java.simpleName)


    }

    private fun findSelectedMenu() {
        try {

            if(PreferenceStore.getHomeData(mView.requireContext()) != null){
                val serverResponse = PreferenceStore.getHomeData(mView.requireContext())
                val jsonObject = JSONObject(serverResponse)
                val dashboardResponse =
                    DashboardController().parseDashboard(jsonObject)

                // Linear scan where the first hit wins because of the break; the match is
                // case-sensitive, so "CtcReimbFragmentX" matches but "ctcreimbfragment" does not.
                dashboardResponse.menuList.size.let {
                    for (i in 0 until it) {
                        if (dashboardResponse.menuList[i].fragmentClass != null
                            && dashboardResponse.menuList[i].fragmentClass!!.contains(
                                "CtcReimbFragment",
                                false
                            )
                        ) {
                            selectedMenu = dashboardResponse.menuList[i]
                            break
                        }
                    }
                }
            }

        } catch (e: JSONException) {
            // Only JSON errors are caught; they leave selectedMenu unchanged.
            e.printStackTrace()
        }
    }

    override fun onResult(jsonObject: JSONObject, requestCode: Int) {

        // Only responses that AppUtils2.handleResponseCode accepts reach the parser.
        if (AppUtils2.handleResponseCode(mView.requireContext(), jsonObject, false)) {
            when (requestCode) {

                // request code registered in requestClaimList
                132 ->
                    parseClaimList(jsonObject)
            }
        }
    }

    fun requestClaimList() {
        val custom_url = QueryBuilder.getInstance()
            .generateApiUrl(mView.requireContext(), ServiceUrls.employeeReimbursementClaimUrl)
        val employeeq = QueryBuilder.getInstance().buildPayRollQueryJson(mView.requireContext())
        makeRequest(mView.requireContext(), custom_url, Request.Method.POST, employeeq, true)
        // This code must equal the 132 branch in onResult, or the response is never parsed.
        setResponseListener(this, 132)

        // The menu lookup reads cached home data and does not depend on the claim response.
        findSelectedMenu()

    }

    override fun handleResponseArray(jsonArray: JSONArray, url: String) {
        TODO("not implemented")
    }

    override fun showError(message: String, code: ErrorCode) {

    }

    /**
     * Precondition: a response with non-null responseData has been parsed, and itemPosition is in
     * 0 until its size; otherwise the call throws.
     */
    fun getClaimResponseData(itemPosition: Int): MyClaimResponseData? {
        return claimListResponse?.responseData!!.get(itemPosition)
    }



    /**
     * Returns the menu entry found by findSelectedMenu, or null if none matched.
     */
    fun getSelectedMenu(): MenuData? {

        return selectedMenu

    }

}
