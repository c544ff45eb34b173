/*
 * Loads a user's leave details and then the holiday list, and uploads an attachment after optional
 * image compression, passing every outcome to a NewLeavesView. Requests are built from
 * PreferenceStore values, run on the IO scheduler and delivered on the main thread. Holidays are
 * requested only after a successful leave-detail response, so the progress indicator that
 * fetchLeaveDetail shows stays up until the holiday call finishes. Upload results arrive through
 * one shared listener, which reads the file name that uploadFile stored in selFileName.
 */
package com.solravia.alt.intune.leave2

import android.content.Context
import android.util.Log

import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.download.FileUploader
import com.solravia.alt.intune.leave2.request.NewLeaveReqInput
import com.solravia.alt.intune.leave2.response.holiday_response.ResHolidayData
import com.solravia.alt.intune.leave2.response.leave_details_response.ResNewLeave
import com.solravia.alt.intune.utility.AppLogger
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls
import app.core.image.compress.ImageCompressor
import app.core.ui.BasePresenter
import app.core.ui.DefaultObserver
import app.network.retrofit.LeaveApiClient
import app.network.retrofit.RetrofitSingleton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.json.JSONObject

import retrofit2.Response

class NewLeavesPresenter(context: Context, view: NewLeavesView) : BasePresenter<NewLeavesView>(context, view) {

    /**
     * The organisation id, app version name and base URL are read once, when the presenter is
     * constructed.
     */
    private val dataManager = LeaveApiClient.getInstance(
            PreferenceStore.getOrganisationId(context),
            AppUtils2.getAppVersionName(context),
            ServiceUrls.baseUrl)

    /**
     * Last path segment of the file most recently passed to uploadFile; the upload listener
     * reports it with the server path, so it reflects whichever upload started last.
     */
    private var selFileName = ""

    /**
     * Builds the same four-field request as fetchLeaveDetail and shows no progress of its own,
     * relying on the indicator fetchLeaveDetail already turned on.
     */
    private fun fetchHolidays() {
        val req = NewLeaveReqInput(
                PreferenceStore.getOrganisationId(context),
                PreferenceStore.getAuth(context),
                PreferenceStore.getBundleName(context),
                PreferenceStore.getUserId(context))

        addDisposable(dataManager.fetchHolidayData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.hideProgress()
                    // Progress is hidden before any response code is examined, which ends the
                    // indicator shown by fetchLeaveDetail.
                    processHolidayResponse(response)
                }, { error ->
                    view.hideProgress()
                    error.printStackTrace()
                    val errMessage = AppUtils.getErrorMessage(context, error)
                    view.showError(errMessage)
                })
        )
    }

    fun fetchLeaveDetail() {
        view.showProgress()
        Log.i("NewLeaves", "fetchLeaveDetail()")
        val req = NewLeaveReqInput(
                PreferenceStore.getOrganisationId(context),
                PreferenceStore.getAuth(context),
                PreferenceStore.getBundleName(context),
                PreferenceStore.getUserId(context))

        Log.i("NewLeaves", req.toString())
        // On success the indicator stays visible: processLeaveDetailsResponse hides it only for
        // failure codes, while a 200 response hands off to fetchHolidays.
        val disposable = dataManager.fetchNewLeaveData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    processLeaveDetailsResponse(response)
                }, { error ->
                    view.hideProgress()
                    error.printStackTrace()
                    val errMessage = AppUtils.getErrorMessage(context, error)
                    view.showError(errMessage)
                })

        addDisposable(disposable)
    }

    /**
     * Dispatches on the HTTP code: 200 with a body and outputData shows details and chains the
     * holiday fetch; 500 shows the message from the error body; 401 reports an expired session;
     * any other code shows the generic invalid-response string.
     */
    private fun processLeaveDetailsResponse(response: Response<ResNewLeave>) {
        Log.i("NewLeaves", "processLeaveDetailsResponse()")
        if (response.code() == 200) {
            response.body()?.let {
                it.outputData?.let {
                    view.showLeaveDetails(it)
                    // Runs only after showLeaveDetails returns, so if that call throws its
                    // declared ParseException, holidays are never requested.
                    fetchHolidays()
                }
            }
        } else if (response.code() == 500) {
            // Expects an error body shaped like {"messageCode":{"message":"..."}}, and the user
            // sees the text under messageCode.message.
            val jsonObj = JSONObject(response.errorBody()!!.string())
            val jsonMsgCode = jsonObj.getJSONObject("messageCode")
            val errMessage = jsonMsgCode.getString("message")
            view.hideProgress()
            view.showError(errMessage)
        } else if (response.code() == 401) {
            view.hideProgress()
            view.showSessionExpired()
        } else {
            val errMessage = context.getString(R.string.not_a_valid_response)
            view.showError(errMessage)
            view.hideProgress()
        }
    }

    /**
     * Uses the same code dispatch as processLeaveDetailsResponse, but a 200 response only passes
     * outputData to showHolidays and starts nothing further.
     */
    private fun processHolidayResponse(response: Response<ResHolidayData>) {
        if (response.code() == 200) {
            response.body()?.let { data ->
                data.outputData?.let { output ->
                    view.showHolidays(output)
                }
            }
        } else if (response.code() == 500) {
            val jsonObj = JSONObject(response.errorBody()!!.string())
            val jsonMsgCode = jsonObj.getJSONObject("messageCode")
            val errMessage = jsonMsgCode.getString("message")
            view.hideProgress()
            view.showError(errMessage)
        } else if (response.code() == 401) {
            view.hideProgress()
            view.showSessionExpired()
        } else {
            val errMessage = context.getString(R.string.not_a_valid_response)
            view.showError(errMessage)
            view.hideProgress()
        }
    }

    /**
     * The parameter context shadows the presenter's own context, and the compressed copy is
     * written to the app folder as pic_ followed by the current millisecond time and .jpg.
     */
    fun compressFileAndUpload(context: Context, file: File, token: String) {
        val newFileName = "pic_" + System.currentTimeMillis() + ".jpg"
        val imageCompressor = ImageCompressor(context)
        imageCompressor.setOutputDirectory(AppUtils.getAppFolderPath())
        imageCompressor.compress(file, newFileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<File>() {
                    override fun onNext(newFile: File) {
                        super.onNext(newFile)
                        uploadFile(newFile, token)
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        // If compression fails, the original file is uploaded instead, so an image
                        // that cannot be compressed still gets sent.
                        uploadFile(file, token)
                    }
                })
    }

    fun uploadFile(file: File, token: String) {
        view.showProgress()
        val fileExtension = AppUtils.getFileExtension(file.absolutePath)
        // keep only the part after the last path separator
        val start = file.absolutePath.lastIndexOf("/") + 1
        // For example, /a/b.jpg has its last slash at index 2, so start is 3 and selFileName is
        // b.jpg; a path with no slash gives start 0 and keeps the whole string.
        selFileName = file.absolutePath.substring(start)

        val serviceApi = RetrofitSingleton.getOrCreate(ServiceUrls.baseUrl).networkApiForFile
        val fileUploader = FileUploader(serviceApi, fileUploadListener)
        // The size argument is the byte length divided by 1000 with integer truncation, so 2500
        // bytes becomes "2" and 999 bytes becomes "0".
        fileUploader.upload(file, fileExtension,
                token, "true",
                (file.length() / 1000).toString(),
                "")
    }

    /**
     * One listener instance serves every upload this presenter starts, and it is assigned during
     * construction, before uploadFile can be called.
     */
    private val fileUploadListener: FileUploader.UploadListener = object : FileUploader.UploadListener {
        override fun onProgress(progress: Double) {
            AppLogger.log("NewLeavesPresenter", "progress: $progress")
        }

        override fun onError(error: Throwable?) {
            AppLogger.log("NewLeavesPresenter", "onFileUploaderError()")
            error!!.printStackTrace()

            view.hideProgress()
            val sorry = "Error! Not able to upload file"
            view.showError(sorry)
        }

        override fun onSuccess(response: Response<String>?) {
            AppLogger.log("NewLeavesPresenter", "onFileUploaderComplete()")
            view.hideProgress()
            if (response != null && response.code() == 200) {
                var isValidResp = false
                response.body()?.let { jsonResp ->
                    val endIndex = jsonResp.indexOf(")")
                    if (endIndex > -1) {
                        try {
                            var serverFilePath = jsonResp.substring(endIndex + 1)
                            AppLogger.log("NewLeavesPresenter", "serverFilePath: $serverFilePath")
                            // This is set before showUploadedFile, so an exception thrown by the
                            // view is only printed and does not also produce the invalid-response
                            // error.
                            isValidResp = true
                            view.showUploadedFile(serverFilePath, selFileName)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
                if (!isValidResp) {
                    val sorry = context.getString(R.string.not_a_valid_response)
                    view.showError(sorry)
                }
            } else if (response != null && response.code() == 500) {
                val jsonObj = JSONObject(response.errorBody()!!.string())
                val jsonMsgCode = jsonObj.getJSONObject("messageCode")
                val errMessage = jsonMsgCode.getString("message")
                view.hideProgress()
                view.showError(errMessage)
            } else if (response != null && response.code() == 401) {
                view.hideProgress()
                view.showSessionExpired()
            } else {
                val errMessage = context.getString(R.string.not_a_valid_response)
                view.showError(errMessage)
                view.hideProgress()
            }
        }
    }

    companion object
}
