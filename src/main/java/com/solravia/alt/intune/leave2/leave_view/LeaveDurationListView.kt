package com.solravia.alt.intune.leave2.leave_view

import app.core.ui.BaseView
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData

/**
 * A screen listing the days of a leave.
 */
interface LeaveDurationListView : BaseView {
    fun onLeaveDurationListFetched(outputData: OutputData)
    fun onAuthTokenExpire()
    fun dismissProgress()
}
