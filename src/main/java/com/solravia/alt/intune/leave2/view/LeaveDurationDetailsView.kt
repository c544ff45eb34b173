/*
 * Contract a screen implements to receive leave duration data and hide its progress indicator.
 */
package com.solravia.alt.intune.leave2.view

import app.core.ui.BaseView
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData

interface LeaveDurationDetailsView : BaseView {
    fun showDurationDetails(data: OutputData)
    /**
     * Redeclared without a body, so implementers must supply hideProgress themselves.
     */
    override fun hideProgress()
}
