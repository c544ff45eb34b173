package com.solravia.alt.intune.leave2.leave_view

import app.core.ui.BaseView
import com.solravia.alt.intune.leave2.response.leave_history_details_response.HistoryDetailsOutputData

/**
 * The leave details screen where the employee withdraws or reverts an applied leave.
 */
interface LeaveRevertView : BaseView {
    fun onFetchLeaveHistoryDetailsData(outputData: HistoryDetailsOutputData)
    fun onLeaveRevertSubmitRes(messageData: String?)
    fun onFileDownloaded(path: String, fileName: String)
    fun onAuthTokenExpire()
    fun dismissProgress()
}
