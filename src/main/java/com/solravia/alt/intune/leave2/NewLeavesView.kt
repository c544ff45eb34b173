/*
 * Declares the callbacks NewLeavesPresenter uses to report leave details, holidays, uploaded files
 * and expired sessions; progress and error display come from BaseView.
 */
package com.solravia.alt.intune.leave2

import com.solravia.alt.intune.leave2.response.holiday_response.OutputDataItem
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveDetailOutputData

import java.text.ParseException
import java.util.ArrayList

import app.core.ui.BaseView

interface NewLeavesView : BaseView {
    @Throws(ParseException::class)
    fun showLeaveDetails(outputData: LeaveDetailOutputData)

    fun showUploadedFile(serverFilePath: String, fileName: String)
    fun showHolidays(outputData: ArrayList<OutputDataItem>)
    fun showSessionExpired()
}
