package com.solravia.alt.intune.leave2

import app.core.ui.BaseView
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData

interface LeaveDurationDetailsView : BaseView {

    /**
     * Called when a request gets HTTP 401.
     */
    fun showSessionExpired()
    /**
     * Despite the parameter name, this receives the OutputData of the duration details response.
     */
    fun showLeaveDurationDetails(groupPolicyMap: OutputData)
    override fun showMessage(message: String)

    /**
     * Called with the server's message once a leave is submitted; by default shown as a message.
     */
    fun onLeaveSubmitRes(message: String) {
        showMessage(message)
    }
}
