/*
 * Drives the manager's approval screen over the leave API. Each request shows progress, runs on
 * the IO scheduler, delivers on the main thread and hides progress whatever the outcome. Details
 * replies go through processDetailsResponse, while approve, reject and the submit/withdraw call
 * all go through sendAction and report to onLeaveApproveSubmitRes. Any non-200 reply goes through
 * processErrorResponse, and a failure with no reply goes through onRequestError. Session values
 * such as the auth token and user id are read from PreferenceStore on every call.
 */
package com.solravia.alt.intune.leave2.presenter

import android.content.Context
import app.core.ui.BasePresenter
import app.core.ui.DefaultObserver
import app.network.retrofit.LeaveApiClient
import app.network.retrofit.RetrofitSingleton
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.download.FileDownloader
import com.solravia.alt.intune.leave2.leave_view.LeaveApprovalRejectView
import com.solravia.alt.intune.leave2.request.LeaveApproveRejectInput
import com.solravia.alt.intune.leave2.request.LeaveCancellationWithdrawSubmitInput
import com.solravia.alt.intune.leave2.request.LeaveHistoryDetailsInput
import com.solravia.alt.intune.leave2.response.leave_history_details_response.ResLeaveHistoryDetails
import com.solravia.alt.intune.leave2.response.leave_revert_response.ResLeaveRevert
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import java.io.File

/**
 * Loads a leave task for the manager and sends approve, reject, withdraw and submit on it.
 */
class LeaveApproveRejectPresenter(context: Context, view: LeaveApprovalRejectView) :
    BasePresenter<LeaveApprovalRejectView>(context, view) {

    /**
     * Built once for each presenter from the organisation id, app version name and base URL as
     * they stand at construction.
     */
    private val dataManager = LeaveApiClient.getInstance(
        PreferenceStore.getOrganisationId(context),
        AppUtils2.getAppVersionName(context),
        ServiceUrls.baseUrl
    )

    /**
     * The screen's ids and workflow stage type go into the request unchanged; the reply reaches
     * the view only through processDetailsResponse.
     */
    fun fetchLeaveApproveRejectDetails(leaveId: Int, formName: String, stageId: Int, workflowStageType: String) {
        view.showProgress()
        addDisposable(dataManager.fetchLeaveHistoryDetails(
            LeaveHistoryDetailsInput(
                PreferenceStore.getOrganisationId(context),
                PreferenceStore.getAuth(context),
                PreferenceStore.getBundleName(context),
                leaveId,
                "",
                PreferenceStore.getUserId(context),
                stageId,
                workflowStageType,
                formName
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> processDetailsResponse(response) }, { error -> onRequestError(error) }))
    }

    /**
     * Approve and reject build the same payload through approveRejectInput and differ only in the
     * endpoint called.
     */
    fun approveLeave(managerComment: String, withdrawComment: String, leaveId: Int, stageId: Int, taskEmployeeId: Int, taskUserId: Int) {
        sendAction(dataManager.approveLeave(approveRejectInput(managerComment, withdrawComment, leaveId, stageId, taskEmployeeId, taskUserId)))
    }

    fun rejectLeave(managerComment: String, withdrawComment: String, leaveId: Int, stageId: Int, taskEmployeeId: Int, taskUserId: Int) {
        sendAction(dataManager.rejectLeave(approveRejectInput(managerComment, withdrawComment, leaveId, stageId, taskEmployeeId, taskUserId)))
    }

    /**
     * SUBMIT or WITHDRAW on a leave (or its cancellation) that was sent back.
     */
    fun submitLeaveAction(managerComment: String, withdrawComment: String, leaveId: Int, stageId: Int, actionType: String) {
        // The withdraw flag is derived from actionType without regard to case: "WITHDRAW" or
        // "withdraw" gives true, and "SUBMIT" gives false. actionType itself is also sent as
        // given.
        sendAction(dataManager.cancelLeaveWithdraw(
            LeaveCancellationWithdrawSubmitInput(
                PreferenceStore.getAuth(context),
                PreferenceStore.getOrganisationId(context),
                actionType,
                managerComment,
                withdrawComment,
                PreferenceStore.getBundleName(context),
                actionType.equals("WITHDRAW", ignoreCase = true),
                leaveId,
                PreferenceStore.getEmploeeID(context),
                PreferenceStore.getUserId(context),
                stageId
            )
        ))
    }

    /**
     * Creates the app folder when it is missing, then saves the file as the folder path, a
     * separator and fileName; for a folder F and "a.pdf" that is F/a.pdf.
     */
    fun downloadFile(downloadUrl: String, fileName: String) {
        view.showProgress()
        val folder = File(AppUtils.getAppFolderPath())
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val destinationFile = folder.toString() + File.separator + fileName
        FileDownloader.downloadFile(
            RetrofitSingleton.getOrCreate(ServiceUrls.baseUrl).networkApiForFile,
            downloadUrl,
            destinationFile
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<Int>() {
                // Only a completed download hands the path to the view; on error progress is just
                // hidden. In both cases DefaultObserver's own handling runs first.
                override fun onComplete() {
                    super.onComplete()
                    view.dismissProgress()
                    view.onFileDownloaded(destinationFile, fileName)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.dismissProgress()
                }
            })
    }

    /**
     * Puts the session values from PreferenceStore first, then the comments and the leave, stage
     * and task ids, in the order LeaveApproveRejectInput takes them.
     */
    private fun approveRejectInput(managerComment: String, withdrawComment: String, leaveId: Int, stageId: Int, taskEmployeeId: Int, taskUserId: Int) =
        LeaveApproveRejectInput(
            PreferenceStore.getOrganisationId(context),
            PreferenceStore.getAuth(context),
            PreferenceStore.getBundleName(context),
            PreferenceStore.getUserId(context),
            PreferenceStore.getEmploeeID(context),
            managerComment,
            withdrawComment,
            leaveId,
            stageId,
            taskEmployeeId,
            taskUserId
        )

    /**
     * Shared by every action call: only HTTP 200 counts as success.
     */
    private fun sendAction(request: Observable<Response<ResLeaveRevert>>) {
        view.showProgress()
        addDisposable(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.dismissProgress()
                if (response.code() == 200) {
                    // The view gets null when the body or its messageCode is missing.
                    view.onLeaveApproveSubmitRes(response.body()?.messageCode?.message)
                } else {
                    processErrorResponse(response)
                }
            }, { error -> onRequestError(error) }))
    }

    /**
     * On 200 with no body or no outputData, the view gets no data callback; progress is still
     * hidden.
     */
    private fun processDetailsResponse(response: Response<ResLeaveHistoryDetails>) {
        view.dismissProgress()
        if (response.code() == 200) {
            response.body()?.outputData?.let { view.onFetchLeaveApproveRejectDetailsData(it) }
        } else {
            processErrorResponse(response)
        }
    }

    /** 500 carries {"messageCode": {"message": ...}}; 401 means the session has expired. */
    private fun processErrorResponse(response: Response<*>) {
        // Any code besides 200, 500 and 401, such as 404, falls to the generic message.
        when (response.code()) {
            500 -> view.showError(
                JSONObject(response.errorBody()!!.string()).getJSONObject("messageCode").getString("message")
            )
            401 -> view.onAuthTokenExpire()
            else -> view.showError(context.getString(R.string.not_a_valid_response))
        }
    }

    /**
     * Reached when the call fails without an HTTP reply, such as a network error, since Retrofit
     * delivers non-2xx codes as a Response.
     */
    private fun onRequestError(error: Throwable) {
        view.dismissProgress()
        error.printStackTrace()
        view.showError(AppUtils.getErrorMessage(context, error))
    }
}
