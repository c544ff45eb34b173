/*
 * Runs the network calls that fetch leave duration details and submit a leave request, and reports
 * their results to a LeaveDurationDetailsView. Each public call mixes the caller's values with
 * session values read from PreferenceStore into a request input object. It then sends that object
 * through a LeaveApiClient and subscribes on the io scheduler, observing on the Android main
 * thread. Progress is shown before the call starts. The response goes to a matching process method
 * that branches on HTTP status 200, 500, 401 or any other code. Throwables skip those methods and
 * are turned into text by AppUtils.getErrorMessage.
 */
package com.solravia.alt.intune.leave2

import android.content.Context

import app.core.ui.BasePresenter
import com.solravia.alt.intune.R
import app.network.retrofit.LeaveApiClient
import com.solravia.alt.intune.leave2.request.LeaveDurationDetailsInput
import com.solravia.alt.intune.leave2.request.LeaveSubmissionReqInput
import com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.ResLeaveDurationDetails
import com.solravia.alt.intune.leave2.response.leave_submittion_response.ResLeaveSubmit
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.Response

class LeaveDurationDetailsPresenter(
        context: Context,
        view: LeaveDurationDetailsView
) : BasePresenter<LeaveDurationDetailsView>(context, view) {

    /**
     * The arguments are evaluated once, when the presenter is constructed, so the client gets the
     * organisation id and app version stored at that moment.
     */
    private val dataManager = LeaveApiClient.getInstance(
            PreferenceStore.getOrganisationId(context),
            AppUtils2.getAppVersionName(context),
            ServiceUrls.baseUrl
    )


    /**
     * Only status 200 exactly counts as success. A null body or a null messageCode returns with no
     * further view call. A messageCode without a message still hides progress but sends nothing to
     * the view.
     */
    private fun processLeaveSubmissionResponse(response: Response<ResLeaveSubmit>) {
        if (response.code() == 200) {
            val resLeaveSubmit = response.body() ?: return
            resLeaveSubmit.messageCode?.let {
                // onLeaveSubmitRes defaults to showMessage in LeaveDurationDetailsView, so a view
                // that does not override it just displays the server text.
                it.message?.let { message -> view.onLeaveSubmitRes(message) }
                view.hideProgress()
            } ?: return
        } else if (response.code() == 500) {
            // A 500 response is expected to carry a JSON error body whose messageCode object holds
            // a message string. That text is shown as the error.
            val jObjError = JSONObject(response.errorBody()!!.string())
            val error = jObjError.getJSONObject("messageCode").getString("message")
            view.hideProgress()
            view.showError(error)
        } else if (response.code() == 401) {
            // A 401 response hides progress and calls showSessionExpired without passing any text
            // from the response.
            view.hideProgress()
            view.showSessionExpired()
        } else {
            // Every status not matched above falls here, including other 2xx codes. For example, a
            // 201 or a 404 both show the generic not_a_valid_response string.
            view.showError(context.getString(R.string.not_a_valid_response))
            view.hideProgress()
        }
    }

    /**
     * This is the public entry for a duration lookup. Its parameter order differs from
     * fetchLeaveDurationDetails: here groupPolicyMap comes first, while there it follows
     * shiftConsider.
     */
    fun onGroupPolicyMapReceived(groupPolicyMap: GroupPolicyMap, startDateValue: String, endDateValue: String, leaveTypeIDValue: Int, shiftConsider: Boolean, hourly: Boolean, leaveReasonId: String) {
        // Both dates are converted by AppUtils2.parseDisplayDateToIso before the request, so callers
        // pass them in their display form.
        val startDate = AppUtils2.parseDisplayDateToIso(startDateValue)
        val endDate = AppUtils2.parseDisplayDateToIso(endDateValue)
        // The arguments are reordered to match the private signature, with groupPolicyMap placed
        // after shiftConsider.
        fetchLeaveDurationDetails(startDate, endDate, leaveTypeIDValue, shiftConsider, groupPolicyMap, hourly, leaveReasonId)
    }

    /**
     * The LeaveDurationDetailsInput is built positionally. Session values come first in the order
     * auth, user id, organisation id, employee id and bundle name, followed by the request values.
     * Any reordering must follow the constructor's parameter order.
     */
    private fun fetchLeaveDurationDetails(
            startDate: String,
            endDate: String,
            leaveTypeID: Int,
            shiftConsider: Boolean,
            groupPolicyMap: GroupPolicyMap,
            hourly: Boolean,
            leaveReasonId: String
    ) {
        // Progress is shown before subscribing. Each exit path in the error consumer and in the
        // process method's non-200 branches calls hideProgress.
        view.showProgress()
        // subscribeOn(io) keeps the request off the main thread. observeOn(mainThread) makes sure
        // the view callbacks below run on the UI thread.
        val disposable = dataManager.fetchLeaveDurationDetails(
                LeaveDurationDetailsInput(
                        PreferenceStore.getAuth(context),
                        PreferenceStore.getUserId(context),
                        PreferenceStore.getOrganisationId(context),
                        PreferenceStore.getEmploeeID(context),
                        PreferenceStore.getBundleName(context),
                        startDate,
                        endDate,
                        leaveTypeID, // leaveTypeId
                        shiftConsider, // shiftConsider
                        groupPolicyMap, // groupPolicyMap
                        hourly,
                        leaveReasonId
                )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { response ->
                            processLeaveDurationDetailsResponse(response)
                        },
                        Consumer { e ->
                            view.hideProgress()
                            e.printStackTrace()
                            // This turns the throwable into user-facing text, for failures such as
                            // a lost connection that never produce an HTTP response.
                            var error = AppUtils.getErrorMessage(context, e)
                            view.showError(error)
                        }
                )
        // Registers the subscription with BasePresenter so it is tracked together with the
        // presenter's other subscriptions.
        addDisposable(disposable)
    }

    /**
     * Same status branching as the submission handler. Here success additionally needs a non-null
     * outputData, which goes to showLeaveDurationDetails. If it is null, the method returns with
     * no view call.
     */
    private fun processLeaveDurationDetailsResponse(response: Response<ResLeaveDurationDetails>) {
        if (response.code() == 200) {
            val result = response.body() ?: return
            result.outputData?.let {
                view.showLeaveDurationDetails(it)
                view.hideProgress()
            } ?: return

        } else if (response.code() == 500) {
            val jObjError = JSONObject(response.errorBody()!!.string())
            val error = jObjError.getJSONObject("messageCode").getString("message")
            view.hideProgress()
            view.showError(error)
        } else if (response.code() == 401) {
            view.hideProgress()
            view.showSessionExpired()
        } else {
            view.showError(context.getString(R.string.not_a_valid_response))
            view.hideProgress()
        }
    }

    /**
     * Only edodDate and dateOfDeath are converted with parseDisplayDateToIso. startDateValue,
     * endDateValue and the adopted dates are sent exactly as the caller passes them.
     */
    fun submitLeaveData(
            employeeIdValue: String,
            leaveTypeIdValue: Int,
            leaveTypeValue: String,
            leaveReasonIdValue: Int,
            leaveReasonValue: String,
            leaveDescValue: String,
            startDateValue: String,
            endDateValue: String,
            selCompOffID: Int,
            selCompOffDate: String,
            leaveQoutaIdValue: Int,
            leaveCountValue: Int,
            contactnoValue: String,
            reachableAddressValue: String,
            commentValue: String,
            attachmentPath: String,
            attachmentFileName: String,
            currentLeaveBlncValue: Int,
            requestTypeValue: String,
            edodDate: String,
            dateOfDeath: String,
            action: String,
            durationToListItemValue: ArrayList<DurationToListItem>,
            adoptedBirthDate: String,
            adoptedDate: String,
            adoptedIntentDate: String,
            adoptedBirthCertificate: String
    ) {
        view.showProgress()
        // This input puts organisation id before user id, which is the reverse of
        // LeaveDurationDetailsInput. Its arguments are positional, so the order has to match the
        // constructor. The trailing comments give the field each value fills.
        val disposable = dataManager.submitLeave(
                LeaveSubmissionReqInput(
                        PreferenceStore.getAuth(context), // auth
                        PreferenceStore.getOrganisationId(context), // organisationId
                        PreferenceStore.getUserId(context), // userId
                        PreferenceStore.getBundleName(context), // bundleName
                        employeeIdValue, // empId
                        leaveTypeIdValue, // leaveTaypeId
                        leaveTypeValue, // leaveTypeName
                        leaveReasonIdValue, // leaveReasonId
                        leaveReasonValue, // leaveReason
                        leaveDescValue, // description
                        startDateValue, // startDay
                        endDateValue, // endDay
                        selCompOffID, // compoffId
                        selCompOffDate, // compoffDate
                        leaveQoutaIdValue, // leaveForQouta
                        leaveCountValue, // leaveDays
                        contactnoValue, // contactNo
                        reachableAddressValue, // reachableAddress
                        commentValue, // comment
                        attachmentPath, // attachment
                        attachmentFileName, // attachmentFileName
                        currentLeaveBlncValue, // currentLeavBalance
                        requestTypeValue, // requesttype
                        AppUtils2.parseDisplayDateToIso(edodDate), // edod
                        AppUtils2.parseDisplayDateToIso(dateOfDeath), // dod
                        action, // action
                        durationToListItemValue, // durationToListItems
                        adoptedBirthDate,
                        adoptedDate,
                        adoptedIntentDate,
                        adoptedBirthCertificate
                )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { response ->
                            processLeaveSubmissionResponse(response)
                        },
                        Consumer { e ->
                            view.hideProgress()
                            e.printStackTrace()
                            var error = AppUtils.getErrorMessage(context, e)
                            view.showError(error)
                        }
                )
        // As in the duration fetch, the subscription is handed to BasePresenter through
        // addDisposable.
        addDisposable(disposable)
    }


    companion object
}
