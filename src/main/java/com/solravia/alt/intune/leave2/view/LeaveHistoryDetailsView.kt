/*
 * Contract for a screen that displays leave history details, outcomes of actions, and error
 * messages.
 */
package com.solravia.alt.intune.leave2.view

import app.core.ui.BaseView
import com.solravia.alt.intune.leave2.response.leave_history_details_response.HistoryDetailsOutputData

interface LeaveHistoryDetailsView : BaseView {
    fun showHistoryDetails(details: HistoryDetailsOutputData)
    /**
     * Outcome arrives as two strings: a result and a message.
     */
    fun showActionResult(result: String, message: String)
    fun showErrorMessage(message: String)
    override fun hideProgress()
}
