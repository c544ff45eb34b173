/*
 * Contract for a screen that receives leave history output data and hides its progress indicator.
 */
package com.solravia.alt.intune.leave2.view

import app.core.ui.BaseView
import com.solravia.alt.intune.leave2.response.leave_history_response.LeaveHistoryOutputData

interface LeaveHistoryView : BaseView {
    fun showLeaveHistory(data: LeaveHistoryOutputData)
    /**
     * Redeclared without a body, so implementers cannot rely on a BaseView default.
     */
    override fun hideProgress()

    /** Hides the loading indicator. */
    fun hideProgress2()
}
