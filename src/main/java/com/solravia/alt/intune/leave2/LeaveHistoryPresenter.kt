/*
 * Loads the stored user's leave history from the leave API and hands it to a LeaveHistoryView. The
 * request is built from values in PreferenceStore, runs on the IO scheduler and is observed on the
 * main thread. Its subscription is registered through addDisposable. Each HTTP status is then
 * routed to one view outcome: the history list, a server message, a silent stop or a generic
 * error.
 */
package com.solravia.alt.intune.leave2

import android.content.Context
import app.core.ui.BasePresenter
import com.solravia.alt.intune.R
import app.network.retrofit.LeaveApiClient
import com.solravia.alt.intune.leave2.view.LeaveHistoryView
import com.solravia.alt.intune.leave2.request.NewLeaveReqInput
import com.solravia.alt.intune.leave2.response.leave_history_response.ResLeaveHistory
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response

class LeaveHistoryPresenter(context: Context, view: LeaveHistoryView) : BasePresenter<LeaveHistoryView>(context, view) {

    /**
     * Built once per presenter from the stored organisation id, the app version name and the base
     * URL.
     */
    private val dataManager = LeaveApiClient.getInstance(PreferenceStore.getOrganisationId(context), AppUtils2.getAppVersionName(context), ServiceUrls.baseUrl)

    fun fetchHistoryDetailsData() {
        fetchLeaveHistoryDetails()
    }

    private fun fetchLeaveHistoryDetails() {

        view.showProgress()
        // Progress is shown before subscribing. Both callbacks call hideProgress2, but only the
        // 401 branch also calls hideProgress.
        addDisposable(dataManager.fetchLeaveHistory(NewLeaveReqInput(PreferenceStore.getOrganisationId(context), PreferenceStore.getAuth(context), PreferenceStore.getBundleName(context), PreferenceStore.getUserId(context)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    view.hideProgress2()
                    processLeaveHistoryResponse(it)
                },
                        {
                            view.hideProgress2()
                            it.printStackTrace()
                            val errorMessage = AppUtils.getErrorMessage(context, it)
                            view.showError(errorMessage)
                        }))
    }

    private fun processLeaveHistoryResponse(response: Response<ResLeaveHistory>) {
        // The stream emits Response objects, so non-success statuses arrive here rather than in
        // the error callback.
        if (response.code() == 200) {
            // A null body or null outputData leaves the view unchanged, apart from the progress
            // already hidden.
            response.body()?.let { leaveHistory ->
                leaveHistory.outputData?.let {
                    view.showLeaveHistory(it)
                }
            }
        } else if (response.code() == 500) {
            val errorBody = response.errorBody()!!.string()
            // The error body must be JSON with a messageCode object holding a message string;
            // otherwise parsing throws.
            val json = JSONObject(errorBody)
            val messageCode = json.getJSONObject("messageCode")
            val message = messageCode.getString("message")
            view.hideProgress2()
            view.showError(message)
        } else if (response.code() == 401) {
            view.hideProgress2()
            view.hideProgress()
        } else {
            val message = context.getString(R.string.not_a_valid_response)
            view.showError(message)
            view.hideProgress2()
        }
    }

    companion object
}
