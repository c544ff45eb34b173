/*
 * Callbacks the approval presenter calls on the main thread: the loaded details, an action's
 * result message (possibly null), a downloaded file's path and name, session expiry, and hiding
 * progress.
 */
package com.solravia.alt.intune.leave2.leave_view

import app.core.ui.BaseView
import com.solravia.alt.intune.leave2.response.leave_history_details_response.HistoryDetailsOutputData

/**
 * The manager's leave approval screen.
 */
interface LeaveApprovalRejectView : BaseView {
    fun onFetchLeaveApproveRejectDetailsData(outputData: HistoryDetailsOutputData)
    fun onLeaveApproveSubmitRes(messageData: String?)
    fun onFileDownloaded(path: String, fileName: String)
    fun onAuthTokenExpire()
    fun dismissProgress()
}
