/*
 * Drives a leave withdraw and revert screen: it loads one leave's history details, submits a
 * withdraw or a revert, and downloads attachments, reporting each outcome to LeaveRevertView. Each
 * API call shows progress first, runs on the RxJava io scheduler and returns to the Android main
 * thread. There a response handler maps the HTTP status to a view callback: 200 with data, 500
 * with a server message, 401 for an expired session, or a generic invalid-response text. Withdraw
 * and revert build the same request for the same endpoint and share one handler, differing only in
 * the isWithdraw flag. Session values such as the auth token and user id are read from
 * PreferenceStore on each request.
 */
package com.solravia.alt.intune.leave2.presenter

import android.content.Context
import app.core.ui.BasePresenter
import app.core.ui.DefaultObserver
import com.solravia.alt.intune.R
import app.network.retrofit.LeaveApiClient
import app.network.retrofit.RetrofitSingleton
import com.solravia.alt.intune.leave2.download.FileDownloader
import com.solravia.alt.intune.leave2.request.LeaveHistoryDetailsInput
import com.solravia.alt.intune.leave2.request.LeaveWithdrawRevertInput
import com.solravia.alt.intune.leave2.response.leave_history_details_response.ResLeaveHistoryDetails
import com.solravia.alt.intune.leave2.response.leave_revert_response.ResLeaveRevert
import com.solravia.alt.intune.leave2.leave_view.LeaveRevertView
import com.solravia.alt.intune.utility.AppLogger
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import java.io.File

class LeaveRevertPresenter(context: Context, view: LeaveRevertView) :
    BasePresenter<LeaveRevertView>(context, view) {
    private val dataManager: LeaveApiClient

    /**
     * Initialize Data Manager
     */
    init {
        // The organisation id, app version name and base URL are read once, when the presenter is
        // built, and this presenter keeps the returned client for all of its later calls.
        val orgId = PreferenceStore.getOrganisationId(context)
        val versionName = AppUtils2.getAppVersionName(context)
        dataManager = LeaveApiClient.getInstance(orgId, versionName, ServiceUrls.baseUrl)
    }

    /**
     * Asks for the details of one leave entry; the final input argument is always the literal
     * LeaveWithdraw, whatever status or stage is passed.
     */
    fun fetchLeaveHistoryDetails(
        leaveID: Int,
        leaveStatus: String,
        stage: Int,
        workflowStageType: String
    ) {
        this.view.showProgress()
        val disposableObsrever = dataManager!!.fetchLeaveHistoryDetails(
            LeaveHistoryDetailsInput(
                PreferenceStore.getOrganisationId(context),
                PreferenceStore.getAuth(context),
                PreferenceStore.getBundleName(context),
                leaveID,
                leaveStatus,
                PreferenceStore.getUserId(context),
                stage,
                workflowStageType,
                "LeaveWithdraw"
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                processLeaveHistoryDetailsResponse(
                    response
                )
            }, Consumer { throwable ->
                view.dismissProgress()
                // This consumer gets errors raised by the call itself; non-200 statuses arrive as
                // a Response and go through processLeaveHistoryDetailsResponse instead.
                throwable.printStackTrace()
                val message = AppUtils.getErrorMessage(context, throwable)
                view.showError(message)
            })
        // Passes the subscription to addDisposable from BasePresenter, as both submit calls also
        // do.
        addDisposable(disposableObsrever)
    }

    fun leaveRevertSubmitAPI(
        managerComment: String,
        withdrawComment: String,
        leaveID: Int,
        stageID: Int
    ) {
        this.view.showProgress()
        val employeeCode = PreferenceStore.getEmploeeID(context)
        val org_id = PreferenceStore.getOrganisationId(context)
        val appname = PreferenceStore.getBundleName(context)
        val token = PreferenceStore.getAuth(context)
        val employeeId = PreferenceStore.getUserId(context)
        // false marks this request as a revert; leaveWithdrawSubmitAPI sends the same input with
        // true to the same withdrawLeaveSubmit call.
        val isWithdraw = false
        val disposableObsrever = dataManager!!.withdrawLeaveSubmit(
            LeaveWithdrawRevertInput(
                org_id,
                token,
                appname,
                employeeId,
                employeeCode,
                managerComment,
                withdrawComment,
                leaveID,
                stageID,
                isWithdraw
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response -> processLeaveRevertResponse(response) }, Consumer { throwable ->
                this@LeaveRevertPresenter.view.dismissProgress()
                throwable.printStackTrace()
                val message = AppUtils.getErrorMessage(context, throwable)
                this@LeaveRevertPresenter.view.showError(message)
            })
        addDisposable(disposableObsrever)
    }


    /**
     * @param reponse for Leave History details
     */
    private fun processLeaveHistoryDetailsResponse(reponse: Response<ResLeaveHistoryDetails>) {
        // Details are shown only when a 200 carries both a body and outputData; otherwise the
        // generic invalid-response text is shown.
        if (reponse.code() == 200) {
            val resLeaveHistoryDetails = reponse.body()
            if (resLeaveHistoryDetails != null) {
                val outputData = resLeaveHistoryDetails.outputData
                if (outputData != null) {
                    view.onFetchLeaveHistoryDetailsData(outputData)
                    view.dismissProgress()
                    return
                }
            }
            view.showError(context.getString(R.string.not_a_valid_response))
            view.dismissProgress()
        } else if (reponse.code() == 500) {
            // A 500 is expected to carry an error body shaped like
            // {"messageCode":{"message":"..."}}, and that server text is shown unchanged.
            val errorJson = reponse.errorBody()!!.string()
            val jsonObject = JSONObject(errorJson)
            val message =
                jsonObject.getJSONObject("messageCode").getString("message")
            view.dismissProgress()
            view.showError(message)
        } else if (reponse.code() == 401) {
            // A 401 clears progress and reports the expired session.
            view.dismissProgress()
            view.onAuthTokenExpire()
        } else {
            // Any other status, for example 404 or 403, falls back to the generic invalid-response
            // text.
            val message = context.getString(R.string.not_a_valid_response)
            view.showError(message)
            view.dismissProgress()
        }
    }


    /**
     * @param response  raw response for Leave Action Submit
     */
    private fun processLeaveRevertResponse(response: Response<ResLeaveRevert>) {
        // Handles the responses of both revert and withdraw submissions, so any change here
        // affects both flows.
        if (response.code() == 200) {
            val resLeaveRevert = response.body()
            if (resLeaveRevert != null) {
                val outputData = resLeaveRevert.outputData
                if (outputData != null) {
                    // The success path needs outputData and messageCode both present;
                    // a null message skips the success text but still dismisses.
                    val messageCode = resLeaveRevert.messageCode
                    if (messageCode != null) {
                        val message = messageCode.message
                        if (message != null) {
                            view.onLeaveRevertSubmitRes(message)
                        }
                        view.dismissProgress()
                        return
                    }
                }
            }
            // Reached by a 200 whose body, outputData or messageCode is null; for example a body
            // with outputData set but messageCode null shows the generic error.
            view.showError(context.getString(R.string.not_a_valid_response))
            view.dismissProgress()
        } else if (response.code() == 500) {
            // Same error-body shape as for history details: the text comes from
            // messageCode.message inside the 500 body.
            val errorJson = response.errorBody()!!.string()
            val jsonObject = JSONObject(errorJson)
            val message =
                jsonObject.getJSONObject("messageCode").getString("message")
            view.dismissProgress()
            view.showError(message)
        } else if (response.code() == 401) {
            view.dismissProgress()
            view.onAuthTokenExpire()
        } else {
            val message = context.getString(R.string.not_a_valid_response)
            view.showError(message)
            view.dismissProgress()
        }
    }

    /**
     * Downloads an attachment into the app folder and passes the local path and the name to the
     * view once the stream completes.
     */
    fun downloadAttachmentFile(downloadUrl: String, fileName: String) {
        // show progressbar
        view.showProgress()

        // check primary directory exits or not? If not create
        val appFolderPath = AppUtils.getAppFolderPath()
        // Creates the app folder and any missing parent folders before the target path is built.
        val primaryDirectory = File(appFolderPath)
        if (!primaryDirectory.exists()) {
            primaryDirectory.mkdirs()
        }

        // The target file we want to download to
        val destinationFile =
            primaryDirectory.toString() + File.separator + fileName
        val baseUrl: String? = ServiceUrls.baseUrl

        // destinationFile joins the folder and the name; for example, folder /data/App with
        // fileName a.pdf gives /data/App/a.pdf, the string later given to onFileDownloaded. This
        // subscription is not passed to addDisposable, and no scheduler is set here.
        FileDownloader.downloadFile(
            RetrofitSingleton.getOrCreate(baseUrl!!).networkApiForFile,
            downloadUrl,
            destinationFile
        ).subscribe(object : DefaultObserver<Any>() {
            // Progress is dismissed before the view gets the file path and name.
            override fun onComplete() {
                super.onComplete()
                AppLogger.debug(TAG, "downloadAttachmentFile()->onComplete()")
                // dismiss progressbar
                view.dismissProgress()
                view.onFileDownloaded(destinationFile, fileName)
            }

            // A failed download only logs and dismisses progress; the view gets no error message.
            override fun onError(e: Throwable) {
                super.onError(e)
                e.printStackTrace()
                AppLogger.error(TAG, "downloadAttachmentFile()->onError()")
                // dismiss progressbar
                view.dismissProgress()
            }

            // Each emitted item is read as a Number and truncated to an Int percentage, for
            // example 42.7 gives 42, which is only logged.
            override fun onNext(integer: Any) {
                updatePercentage((integer as Number).toInt())
            }

            fun updatePercentage(percentageProgress: Int) {
                AppLogger.debug(TAG, "downloadAttachmentFile()->percentage $percentageProgress")
            }
        })
    }


    /**
     * Builds the same request as leaveRevertSubmitAPI except that isWithdraw is true, and
     * processLeaveRevertResponse handles its reply.
     */
    fun leaveWithdrawSubmitAPI(
        managerComment: String,
        withdrawComment: String,
        leaveID: Int,
        stageID: Int
    ) {
        this.view.showProgress()
        val employeeCode = PreferenceStore.getEmploeeID(context)
        val org_id = PreferenceStore.getOrganisationId(context)
        val appname = PreferenceStore.getBundleName(context)
        val token = PreferenceStore.getAuth(context)
        val employeeId = PreferenceStore.getUserId(context)
        val isWithdraw = true
        val disposableObsrever = dataManager!!.withdrawLeaveSubmit(
            LeaveWithdrawRevertInput(
                org_id,
                token,
                appname,
                employeeId,
                employeeCode,
                managerComment,
                withdrawComment,
                leaveID,
                stageID,
                isWithdraw
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response -> processLeaveRevertResponse(response) }, Consumer { throwable ->
                this@LeaveRevertPresenter.view.dismissProgress()
                throwable.printStackTrace()
                val message = AppUtils.getErrorMessage(context, throwable)
                this@LeaveRevertPresenter.view.showError(message)
            })
        addDisposable(disposableObsrever)
    }


    companion object {
        /**
         * Log lines from this presenter are tagged with the simple name of
         * LeaveApproveRejectPresenter.
         */
        private var TAG: String = LeaveApproveRejectPresenter::class.java.simpleName
    }
}
