/*
 * Contract for a screen showing one leave's history details, the outcome of actions taken on it,
 * and error messages.
 */
package com.solravia.alt.intune.leave2.view

import app.core.ui.BaseView
import com.solravia.alt.intune.leave2.response.leave_history_details_response.HistoryDetailsOutputData

interface LeaveHistoryDetailsActionView : BaseView {
    fun showLeaveHistoryDetails(details: HistoryDetailsOutputData)
    /**
     * Reports an action outcome as a result plus a message.
     */
    fun showActionResult(result: String, message: String)
    fun showErrorMessage(message: String)
    override fun hideProgress()
}
