/*
 * Fetches the per-day breakdown of a leave for one leave type and passes it to the duration list
 * screen. The request is built from session values in PreferenceStore and the caller's dates,
 * which are converted by AppUtils2.parseDisplayDateToIso before sending. Replies are handled
 * inline in the same order as the approval presenter: data on 200, the server's message on 500,
 * session expiry on 401, and a generic message otherwise.
 */
package com.solravia.alt.intune.leave2.presenter

import android.content.Context
import app.core.ui.BasePresenter
import app.network.retrofit.LeaveApiClient
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.leave_view.LeaveDurationListView
import com.solravia.alt.intune.leave2.request.LeaveDurationDetailsInput
import com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Loads the days between two display dates ("dd MMM, yyyy") for one leave type.
 */
class LeaveDurationListPresenter(context: Context, view: LeaveDurationListView) :
    BasePresenter<LeaveDurationListView>(context, view) {

    private val dataManager = LeaveApiClient.getInstance(
        PreferenceStore.getOrganisationId(context),
        AppUtils2.getAppVersionName(context),
        ServiceUrls.baseUrl
    )

    /**
     * shiftConsider and groupPolicyMap are sent as given. The dates must be in the display format
     * that parseDisplayDateToIso reads.
     */
    fun fetchLeaveDurationList(startDate: String, endDate: String, leaveTypeId: Int, shiftConsider: Boolean, groupPolicyMap: GroupPolicyMap) {
        view.showProgress()
        addDisposable(dataManager.fetchLeaveDurationDetails(
            LeaveDurationDetailsInput(
                PreferenceStore.getAuth(context),
                PreferenceStore.getUserId(context),
                PreferenceStore.getOrganisationId(context),
                PreferenceStore.getEmploeeID(context),
                PreferenceStore.getBundleName(context),
                AppUtils2.parseDisplayDateToIso(startDate),
                AppUtils2.parseDisplayDateToIso(endDate),
                leaveTypeId,
                shiftConsider,
                groupPolicyMap
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.dismissProgress()
                when (response.code()) {
                    // A 200 with no body or no outputData produces no callback beyond hiding
                    // progress.
                    200 -> response.body()?.outputData?.let { view.onLeaveDurationListFetched(it) }
                    // The 500 error body is expected to be JSON holding messageCode.message.
                    500 -> view.showError(
                        JSONObject(response.errorBody()!!.string()).getJSONObject("messageCode").getString("message")
                    )
                    401 -> view.onAuthTokenExpire()
                    else -> view.showError(context.getString(R.string.not_a_valid_response))
                }
            }, { error ->
                view.dismissProgress()
                // This is a call failure with no HTTP reply; the view shows the message that
                // AppUtils builds from the error.
                view.showError(AppUtils.getErrorMessage(context, error))
            }))
    }
}
