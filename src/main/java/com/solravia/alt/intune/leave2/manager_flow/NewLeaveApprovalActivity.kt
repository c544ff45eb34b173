/*
 * Shows one leave task to an approving manager, lets them view per-day durations and the
 * attachment, and sends approve, reject, submit or withdraw actions. handleIntent copies ids from
 * the LeaveTaskList extra into fields and asks LeaveApproveRejectPresenter for details, and the
 * presenter answers through the LeaveApprovalRejectView callbacks.
 * onFetchLeaveApproveRejectDetailsData keeps the response and shows each row and button only when
 * its security map flag is on, using the flag's text as the label. Button clicks check the stored
 * response before passing the saved ids to the presenter. The viewAnimator's second child holds
 * the duration list, and back returns from it to the details first.
 */
package com.solravia.alt.intune.leave2.manager_flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.solravia.alt.intune.Controller.BaseActivityV2
import com.solravia.alt.intune.R
import com.solravia.alt.intune.directory.ProfileSearchActivity
import com.solravia.alt.intune.fizzy.PermissionHelper
import com.solravia.alt.intune.fizzy.PermissionInfo
import com.solravia.alt.intune.leave2.LeaveTimeUtils
import com.solravia.alt.intune.leave2.adapter.LeaveDurationAdapter
import com.solravia.alt.intune.leave2.presenter.LeaveApproveRejectPresenter
import com.solravia.alt.intune.leave2.leave_view.LeaveApprovalRejectView
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationTypeListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.LeaveDurationData
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.StartTimeEndTime
import com.solravia.alt.intune.leave2.response.leave_history_details_response.HistoryDetailsOutputData
import com.solravia.alt.intune.leave2.response.leave_history_details_response.LeaveHistorySecurityMap
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.FileOpener
import com.solravia.alt.intune.utility.FlagListParser
import com.solravia.alt.intune.utility.PreferenceStore
import com.solravia.alt.intune.utility.ServiceUrls
import com.solravia.alt.intune.utility.AppUtils2
import kotlinx.android.synthetic.main.activity_new_leave_approval.*

class NewLeaveApprovalActivity : BaseActivityV2(), LeaveApprovalRejectView, View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_new_leave_approval

    // Holds the task's instanceID parsed as an Int. It is sent as the leave id in the details
    // fetch and in every action, and stays 0 when the extra or its instanceID is missing.
    private var leaveTypeIDTask = 0
    // Stage id and stage type come from the extra. Both go to the details fetch, and the stage id
    // also goes to every action call.
    private var stageIdTask = 0
    // Employee and user ids come only from the fetched details, so they stay 0 until
    // onFetchLeaveApproveRejectDetailsData sets them. Only approve and reject send them.
    private var taskEmployeeId = 0
    private var taskUserId = 0
    // Filled from the task's instanceUserId and passed to the messenger launch from the header
    // icon.
    private var instanceID = ""
    private var workFlowStageTypeTask: String = ""

    private lateinit var mContext: Context
    private lateinit var presenter: LeaveApproveRejectPresenter
    // Set when details arrive and read later by the duration page, the attachment download and
    // validateSecurity. While it is null, those paths return early or block the action.
    private var outputDataHistoryDetailsResponse: HistoryDetailsOutputData? = null

    // Setup runs in a fixed order: views and presenter first, then the task fields from the
    // intent, then the fetch, so the fetch sees the parsed ids. When no "name" extra is present,
    // the fetch still goes out with ids of 0 and an empty stage type.
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        super.handleIntent(savedInstanceState, intent)
        enableHomeUp()
        setActionBarTitle("Leave Approval")
        mContext = this
        presenter = LeaveApproveRejectPresenter(this, this)
        // The messenger icon is shown only when the stored preference enables it. Its click
        // listener is wired below either way, but a gone view cannot be tapped.
        if (PreferenceStore.isMessengerEnable(mContext)) {
            imgViewSSOLeaveAppr.visibility = View.VISIBLE
        } else {
            imgViewSSOLeaveAppr.visibility = View.GONE
        }
        // This check only tests that the extra is present. If the typed read below yields null,
        // the whole method returns, which also skips the fetch and every click listener.
        if (this.intent.getParcelableExtra<Parcelable>("name") != null) {
            val parcelLeaveTask = this.intent.getParcelableExtra<LeaveTaskList>("name") ?: return
            // Each value is copied only when it is non-null, so absent values leave the view text
            // or the field default in place.
            parcelLeaveTask.resignationStatus?.run { tvActionBarTitle!!.text = this }
            parcelLeaveTask.employeeName?.run { candidate_name.text = this }
            parcelLeaveTask.employeeCode?.run { code.text = this }
            parcelLeaveTask.designation?.run { candidate_designation.text = this }
            parcelLeaveTask.instanceUserId?.run { instanceID = this }
            parcelLeaveTask.instanceID?.run { leaveTypeIDTask = this.toInt() }
            // Falls back to an empty string so the field is set before the fetch below
            // whenever the extra is present.
            parcelLeaveTask.workFlowStageType?.run { workFlowStageTypeTask = this } ?: "".also { workFlowStageTypeTask = it }
            parcelLeaveTask.stageId?.run { stageIdTask = this.toInt() }
        }
        presenter.fetchLeaveApproveRejectDetails(leaveTypeIDTask, "LeaveApproval", stageIdTask, workFlowStageTypeTask)
        // All clickable views share this activity as their listener, and onClick dispatches by
        // view id.
        btnApprove.setOnClickListener(this)
        btnReject.setOnClickListener(this)
        btnWithdraw.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        tvViewDurationLbl.setOnClickListener(this)
        lnyAttachment.setOnClickListener(this)
        imgViewSSOLeaveAppr.setOnClickListener(this)
    }

    override fun hideProgress() {
        dismissProgress()
    }

    override fun showMessage(msg: String) {
        AppUtils2.showToast(mContext, msg)
    }

    // Shows the downloaded file's name in a bar that stays until it is dismissed or replaced. Its
    // Open action hands the saved path to FileOpener.
    override fun onFileDownloaded(path: String, fileName: String) {
        val noticeBarSnackbar = Snackbar.make(coordinatorLayout, fileName, BaseTransientBottomBar.LENGTH_INDEFINITE)
        noticeBarSnackbar.setAction("Open", object : View.OnClickListener {
            override fun onClick(view: View?) {
                FileOpener.openFile(mContext, path)
            }
        })
        noticeBarSnackbar.show()
    }

    // Fills the details page from the fetched response. The outer container is shown first, but
    // the leave rows and the action card appear only when both leaveListingTO and securityMap are
    // present; otherwise the method returns with just the container visible. Each row follows one
    // pattern: parseFlagWithValue gives a show flag and a label, and the row is shown with that
    // label when the flag is on and its value is present, or hidden otherwise.
    override fun onFetchLeaveApproveRejectDetailsData(outputData: HistoryDetailsOutputData) {
        lnyDetails.visibility = View.VISIBLE
        // Stored before any early return, so validateSecurity and the download can use it even
        // when the rows stay hidden.
        outputDataHistoryDetailsResponse = outputData
        outputData.leaveTaskDetail!!.run {
            val leaveListingTO = this.leaveListingTO ?: return
            val securityMap = outputData.securityMap ?: return
            rlyLeaveDetails.visibility = View.VISIBLE
            cardApproveAndReject.visibility = View.VISIBLE
            // onClick reads these ids for approve and reject, so they must be set here before any
            // of those actions can carry real values.
            this@NewLeaveApprovalActivity.taskEmployeeId = leaveListingTO.employeeID
            this@NewLeaveApprovalActivity.taskUserId = leaveListingTO.userId


            // The leave type row depends only on its flag. The value text is set from
            // leaveTypeCode when that is non-null.
            val getLable = FlagListParser.parseFlagWithValue(securityMap.leaveType)
            if (getLable.first) {
                lnyLeaveTypeMain.visibility = View.VISIBLE
                tvLeaveTypeLbl.text = getLable.second
                leaveListingTO.leaveTypeCode?.run { tvLeaveTypeApproverValue.text = this }
            } else {
                lnyLeaveTypeMain.visibility = View.GONE
            }

            // The reason row needs three things: the flag on, skipLeaveReason false and a
            // non-blank reason code. In every other case, the reason row and the main duration row
            // are hidden here, and the duration may appear in the skip-reason row instead.
            val getReasonTitle = FlagListParser.parseFlagWithValue(securityMap.leaveReason)
            if (getReasonTitle.first && !leaveListingTO.skipLeaveReason && AppUtils.isNotBlank(leaveListingTO.leaveReasonCode)) {
                lnyLeaveReasonMain.visibility = View.VISIBLE
                tvLeaveReasonLbl.text = getReasonTitle.second
                leaveListingTO.leaveReasonCode?.run { tvLeaveReasonApproverValue.text = this }
            } else {
                lnyLeaveReasonMain.visibility = View.GONE
                lnyLeaveReasonMain.visibility = View.GONE
                lnyLeaveDuration.visibility = View.GONE

                // The skip-reason duration row is used only when skipLeaveReason is true, and its
                // value is formatted by LeaveTimeUtils.formatLeaveDuration. When the count or the
                // weightage is 0, the row shows its label but its value text is not set.
                val getDuration = FlagListParser.parseFlagWithValue(securityMap.leaveDurationSection)
                if (getDuration.first && leaveListingTO.skipLeaveReason) {
                    lnyLeaveDurationSkipReason.visibility = View.VISIBLE
                    tvLeaveDurationLblSkipReason.text = getDuration.second
                    if (leaveListingTO.leaveCount != 0 && leaveListingTO.hourlyWeightage != 0) {
                        tvLeaveDurationDetailsValueSkipReason.text = LeaveTimeUtils.formatLeaveDuration(
                            leaveListingTO.leaveCount, leaveListingTO.hourlyWeightage, leaveListingTO.hourly
                        )
                    }
                } else {
                    lnyLeaveDurationSkipReason.visibility = View.GONE
                }
            }

            // Dates arrive as ISO strings and are shown through AppUtils2.formatIsoDateToDisplay.
            // A null date keeps the row visible without setting its value.
            val getStartDate = FlagListParser.parseFlagWithValue(securityMap.startDate)
            if (getStartDate.first) {
                lnyStartDateMain.visibility = View.VISIBLE
                tvStartDateLbl.text = getStartDate.second
                leaveListingTO.startDateString?.run { tvStartDateApproverValue.text = AppUtils2.formatIsoDateToDisplay(this) }
            } else {
                lnyStartDateMain.visibility = View.GONE
            }
            val getEndDate = FlagListParser.parseFlagWithValue(securityMap.endDate)
            if (getEndDate.first) {
                lnyEndDateMain.visibility = View.VISIBLE
                tvEndDateLbl.text = getEndDate.second
                leaveListingTO.endDateString?.run { tvEndDateApproverValue.text = AppUtils2.formatIsoDateToDisplay(this) }
            } else {
                lnyEndDateMain.visibility = View.GONE
            }
            // Reshows the main duration row that the reason block may have hidden, but only when
            // skipLeaveReason is false. This way, this method makes at most one of the two
            // duration rows visible. For example, a leaveCount of 1230 with an hourlyWeightage of
            // 800 on hourly leave shows "1d 4h 30m" from convertLeaveBalence.
            val getLeaveDuarition = FlagListParser.parseFlagWithValue(securityMap.leaveDurationSection)
            if (getLeaveDuarition.first && !leaveListingTO.skipLeaveReason) {
                lnyLeaveDuration.visibility = View.VISIBLE
                tvLeaveDurationLbl.text = getLeaveDuarition.second
                if (leaveListingTO.leaveCount != 0 && leaveListingTO.hourlyWeightage != 0) {
                    tvLeaveDurationApproverValue.text =
                        convertLeaveBalence(leaveListingTO.leaveCount, leaveListingTO.hourlyWeightage, leaveListingTO.hourly)
                }
            } else {
                lnyLeaveDuration.visibility = View.GONE
            }
            // The comp-off, EDOD, date of death, adoption and birth certificate rows below also
            // need a non-blank value, so a row whose flag is on but which has no data stays
            // hidden.
            val getCompOffDate = FlagListParser.parseFlagWithValue(securityMap.compOff)
            if (getCompOffDate.first && AppUtils.isNotBlank(leaveListingTO.selectedCompOffDateString)) {
                lnyLeaveCompOfDate.visibility = View.VISIBLE
                tvLeaveCompOfDateLbl.text = getCompOffDate.second
                leaveListingTO.selectedCompOffDateString?.run { tvLeaveCompOfDateValue.text = AppUtils2.formatIsoDateToDisplay(this) }
            } else {
                lnyLeaveCompOfDate.visibility = View.GONE
            }
            val getEdoDDate = FlagListParser.parseFlagWithValue(securityMap.edod)
            if (getEdoDDate.first && AppUtils.isNotBlank(leaveListingTO.selectedEdodDateString)) {
                lnyEDOD.visibility = View.VISIBLE
                tvEDODLbl.text = getEdoDDate.second
                leaveListingTO.selectedEdodDateString?.run { tvEDODValue.text = AppUtils2.formatIsoDateToDisplay(this) }
            } else {
                lnyEDOD.visibility = View.GONE
            }
            val getDateOfDeathDate = FlagListParser.parseFlagWithValue(securityMap.dateOfDeath)
            if (getDateOfDeathDate.first && AppUtils.isNotBlank(leaveListingTO.selectedDateOfDeathString)) {
                lnyDateofDeath.visibility = View.VISIBLE
                tvEndDateofDeathLbl.text = getDateOfDeathDate.second
                leaveListingTO.selectedDateOfDeathString?.run { tvDateofDeathValue.text = AppUtils2.formatIsoDateToDisplay(this) }
            } else {
                lnyDateofDeath.visibility = View.GONE
            }
            val getAdoptedChildBirth = FlagListParser.parseFlagWithValue(securityMap.adoptedDateOfBirth)
            if (getAdoptedChildBirth.first && AppUtils.isNotBlank(leaveListingTO.childDOB)) {
                lnyAdoptedChildBirth.visibility = View.VISIBLE
                tvAdoptedChildBirthLbl.text = getAdoptedChildBirth.second
                leaveListingTO.childDOB?.run { tvAdoptedChildBirthValue.text = AppUtils2.formatIsoDateToDisplay(this) }
            } else {
                lnyAdoptedChildBirth.visibility = View.GONE
            }

            val getDateofAdoptionType = FlagListParser.parseFlagWithValue(securityMap.dateOfAdoption)
            if (getDateofAdoptionType.first && AppUtils.isNotBlank(leaveListingTO.dateOfAdoption)) {
                lnyDateofAdoption.visibility = View.VISIBLE
                tvDateofAdoptionLbl.text = getDateofAdoptionType.second
                leaveListingTO.dateOfAdoption?.run { tvDateofAdoptionValue.text = AppUtils2.formatIsoDateToDisplay(this) }
            } else {
                lnyDateofAdoption.visibility = View.GONE
            }
            val getAdoptedDateOfIntent = FlagListParser.parseFlagWithValue(securityMap.dateOfIntent)
            if (getAdoptedDateOfIntent.first && AppUtils.isNotBlank(leaveListingTO.dateOfIntent)) {
                lnyAdoptedIntent.visibility = View.VISIBLE
                tvAdoptedIntentLbl.text = getAdoptedDateOfIntent.second
                leaveListingTO.dateOfIntent?.run { tvAdoptedIntentValue.text = AppUtils2.formatIsoDateToDisplay(this) }
            } else {
                lnyAdoptedIntent.visibility = View.GONE
            }

            val getBirthCertificateNumber = FlagListParser.parseFlagWithValue(securityMap.birthCertificateNumber)
            if (getBirthCertificateNumber.first && AppUtils.isNotBlank(leaveListingTO.adoptedLeaveBirthCertificate)) {
                lnyBirthCertificate.visibility = View.VISIBLE
                tvBirthCertificateLbl.text = getBirthCertificateNumber.second
                leaveListingTO.adoptedLeaveBirthCertificate?.run { tvBirthCertificateValue.text = this }
            } else {
                lnyBirthCertificate.visibility = View.GONE
            }
            val getAnyOtherReason = FlagListParser.parseFlagWithValue(securityMap.anyOtherReason)
            // Employee comments are shown under the label of the anyOtherReason flag.
            if (getAnyOtherReason.first && AppUtils.isNotBlank(leaveListingTO.comments)) {
                lnyEmployeeComment.visibility = View.VISIBLE
                tvEmployeeCommentLbl.text = getAnyOtherReason.second
                leaveListingTO.comments?.run {
                    if (this.isNotEmpty()) {
                        tvEmployeeCommentApproverValue.text = this
                    } else {
                        lnyEmployeeComment.visibility = View.GONE
                    }
                }
            } else {
                lnyEmployeeComment.visibility = View.GONE
            }
            // The same managersComments flag drives both this read-only row of earlier manager
            // comments and the editable comment field below. validateSecurity later makes that
            // field required when FlagListParser.hasTrueFlags reports the flag.
            val getLableL1Mg = FlagListParser.parseFlagWithValue(securityMap.managersComments)
            if (getLableL1Mg.first && AppUtils.isNotBlank(leaveListingTO.managerComments)) {
                lnyL1ManagerComment.visibility = View.VISIBLE
                tvL1ManagerCommentLbl.text = getLableL1Mg.second
                tvL1ManagerCommentValue.text = leaveListingTO.managerComments!!
            } else {
                lnyL1ManagerComment.visibility = View.GONE
            }
            //manager comment ED field
            val getLableManagerCommentEd = FlagListParser.parseFlagWithValue(securityMap.managersComments)
            if (getLableManagerCommentEd.first) {
                tilManagerComment.visibility = View.VISIBLE
                // The hint is fixed text rather than the flag's label, while the empty-field toast
                // in validateSecurity uses the label.
                tilManagerComment.hint = "Comments"
            } else {
                tilManagerComment.visibility = View.GONE
            }
            // The attachment row shows only the file name. Tapping it starts the permission
            // request and the download.
            val getAttachmentTitle = FlagListParser.parseFlagWithValue(securityMap.attachedFile)
            if (getAttachmentTitle.first && AppUtils.isNotBlank(leaveListingTO.fileName)) {
                lnyAttachment.visibility = View.VISIBLE
                tvAttachment.text = leaveListingTO.fileName
            } else {
                lnyAttachment.visibility = View.GONE
            }
            //bottom section of buttons depends on action type
            val getButtonsTitle = FlagListParser.parseFlagWithValue(securityMap.actionButtonsSection)
            val getApprovedButtons = FlagListParser.parseFlagWithValue(securityMap.approveButton)
            val getRejectButtons = FlagListParser.parseFlagWithValue(securityMap.rejectButton)
            val getSubmitButtons = FlagListParser.parseFlagWithValue(securityMap.submitButton)
            val getWithdrawButtons = FlagListParser.parseFlagWithValue(securityMap.withdrawButton)
            if (getButtonsTitle.first) {
                outputData.actionList?.run {
                    for (action in this) {
                        if ((getApprovedButtons.first
                                    && action.actionType.equals(("APPROVE"), ignoreCase = true)
                                    && action.stageType.equals("Aproval", ignoreCase = true)) || (getApprovedButtons.first
                                    && action.actionType.equals(("APPROVE"), ignoreCase = true)
                                    && action.stageType.equals("Cancel approval", ignoreCase = true))
                        ) {
                            btnApproveMain.visibility = View.VISIBLE
                            btnApprove.text = getApprovedButtons.second
                        }
                        if ((getRejectButtons.first
                                    && action.actionType.equals(("REJECT"), ignoreCase = true)
                                    && action.stageType.equals("Aproval")) || (getRejectButtons.first
                                    && action.actionType.equals(("REJECT"), ignoreCase = true)
                                    && action.stageType.equals("Cancel approval", ignoreCase = true))
                        ) {
                            btnRejectMain.visibility = View.VISIBLE
                            btnReject.text = getRejectButtons.second
                        }
                        // For example, an action with type "withdraw" and stage type "Reject",
                        // with the withdraw flag on, shows btnWithdraw in the approve container
                        // with the flag's label and hides btnApprove there.
                        if ((getWithdrawButtons.first
                                    && action.actionType.equals(("WITHDRAW"), ignoreCase = true)
                                    && action.stageType.equals("Reject", ignoreCase = true)) || (getWithdrawButtons.first
                                    && action.actionType.equals(("WITHDRAW"), ignoreCase = true)
                                    && action.stageType.equals("Leave cancel rejected", ignoreCase = true))
                        ) {
                            btnApproveMain.visibility = View.VISIBLE
                            btnWithdraw.visibility = View.VISIBLE
                            btnApprove.visibility = View.GONE
                            btnWithdraw.text = getWithdrawButtons.second

                        }
                        if ((getSubmitButtons.first
                                    && action.actionType.equals(("SUBMIT"), ignoreCase = true)
                                    && action.stageType.equals("Reject", ignoreCase = true)) || (getSubmitButtons.first
                                    && action.actionType.equals(("SUBMIT"), ignoreCase = true)
                                    && action.stageType.equals("Leave cancel rejected", ignoreCase = true))
                        ) {
                            btnRejectMain.visibility = View.VISIBLE
                            btnSubmit.visibility = View.VISIBLE
                            btnReject.visibility = View.GONE
                            btnSubmit.text = getSubmitButtons.second
                        }
                    }
                } ?: run {
                    // A section whose flag is on but whose actionList is null hides the whole
                    // button bar. An empty list leaves the bar as it is.
                    lnyButtons.visibility = View.GONE
                }
            }
            // The cancel pass runs after the normal one. When both sections are on and an action
            // matches in each, the cancel labels overwrite the text set above.
            val getCancelButtonsTitle = FlagListParser.parseFlagWithValue(securityMap.cancelActionButtonsSection)
            val getCancelApprovedButtons = FlagListParser.parseFlagWithValue(securityMap.cancelApproveButton)
            val getCancelRejectButtons = FlagListParser.parseFlagWithValue(securityMap.cancelRejectButton)
            val getCancelSubmitButtons = FlagListParser.parseFlagWithValue(securityMap.cancelSubmitButton)
            val getCancelWithdrawButtons = FlagListParser.parseFlagWithValue(securityMap.cancelWithdrawButton)
            if (getCancelButtonsTitle.first) {
                outputData.actionList?.run {
                    for (action in this) {
                        if ((getCancelApprovedButtons.first
                                    && action.actionType.equals(("APPROVE"), ignoreCase = true)
                                    && action.stageType.equals("Cancel approval", ignoreCase = true))
                        ) {
                            btnApproveMain.visibility = View.VISIBLE
                            btnApprove.text = getCancelApprovedButtons.second
                        }
                        if ((getCancelRejectButtons.first
                                    && action.actionType.equals("REJECT", ignoreCase = true)
                                    && action.stageType.equals("Cancel approval", ignoreCase = true))) {
                            btnRejectMain.visibility = View.VISIBLE
                            btnReject.text = getCancelRejectButtons.second
                        }
                        if ((getCancelWithdrawButtons.first
                                    && action.actionType.equals(("WITHDRAW"), ignoreCase = true)
                                    && action.stageType.equals("Leave cancel rejected", ignoreCase = true))) {
                            btnApproveMain.visibility = View.VISIBLE
                            btnWithdraw.visibility = View.VISIBLE
                            btnApprove.visibility = View.GONE
                            btnWithdraw.text = getCancelWithdrawButtons.second
                        }
                        if ((getCancelSubmitButtons.first
                                    && action.actionType.equals(("SUBMIT"), ignoreCase = true)
                                    && action.stageType.equals("Leave cancel rejected", ignoreCase = true))) {
                            btnRejectMain.visibility = View.VISIBLE
                            btnSubmit.visibility = View.VISIBLE
                            btnReject.visibility = View.GONE
                            btnSubmit.text = getCancelSubmitButtons.second
                        }
                    }
                } ?: run {
                    lnyButtons.visibility = View.GONE
                }
            }
        }
    }

    // Opens the per-day duration page. A missing level in the response, or a list with no usable
    // days, returns without changing the page, so the tap does nothing. On success, a fresh
    // adapter is set and viewAnimator moves to child 1, and onBackPressed later moves it back to
    // 0.
    private fun showLeaveDetailViewDuration() {
        var leaveDurationDataList: ArrayList<LeaveDurationData>
        if (outputDataHistoryDetailsResponse == null) return
        if (outputDataHistoryDetailsResponse!!.leaveTaskDetail == null) return
        if (outputDataHistoryDetailsResponse!!.leaveTaskDetail!!.durationTOList == null) return
        if (getLeaveDurationDataList(outputDataHistoryDetailsResponse!!.leaveTaskDetail!!.durationTOList!!).also {
                leaveDurationDataList = it
            }.size == 0
        ) return

        rvLeaveDetailViewDuration.layoutManager = LinearLayoutManager(mContext)
        rvLeaveDetailViewDuration.adapter = LeaveDurationAdapter(leaveDurationDataList)

        viewAnimator.displayedChild = 1
        return

    }


    // Turns the response's duration items into adapter rows in input order, one row per item with
    // a non-null durationSysType. "Weekly Off" and "Holiday", ignoring case, become plain rows.
    // Every other type becomes an apply-leave row whose selected type is named after
    // durationSysType. Each row keeps its source item in originalDurationToListItem.
    private fun getLeaveDurationDataList(durationList: ArrayList<DurationToListItem>): ArrayList<LeaveDurationData> {
        val leaveDurationDateList = ArrayList<LeaveDurationData>()
        for (durationToListItem in durationList) {
            if (durationToListItem.durationSysType == null) continue
            val dateId: Int = durationToListItem.dateId
            val dateString: String = AppUtils2.formatIsoDateToDisplay(durationToListItem.dateString)
            val sysDurationName: String = durationToListItem.durationSysType!!
            val leaveDurationData = LeaveDurationData(dateId, dateString, sysDurationName)

            if (sysDurationName.equals("Weekly Off", ignoreCase = true)
                || sysDurationName.equals("Holiday", ignoreCase = true)
            ) { // for Weekly off or Holiday
                leaveDurationData.viewType = LeaveDurationData.ViewType.WEEKLY_OFF_OR_HOLIDAY
            } else { //for Apply leave
                leaveDurationData.viewType = LeaveDurationData.ViewType.APPLY_LEAVE
                leaveDurationData.selectedDurationType = DurationTypeListItem(sysDurationName)
                var startTimeEndTimeList = ArrayList<StartTimeEndTime>()
                // Time ranges are copied only when durationType is exactly "Hourly", which is
                // case-sensitive, and the list is non-empty. An item of any other durationType
                // gets an empty list even when it has times, and isShowHourView is left unchanged.
                if (durationToListItem.timeToList != null && durationToListItem.timeToList!!.isNotEmpty()) {
                    if (durationToListItem.durationType == "Hourly") {
                        for (timeTo in durationToListItem.timeToList!!) {
                            startTimeEndTimeList.add(StartTimeEndTime(timeTo.startTime, timeTo.endTime))
                        }
                        leaveDurationData.isShowHourView = true
                    }
                }
                // Every apply-leave row gets a list, possibly empty, and never null.
                leaveDurationData.setStartTimeEndTimeList(startTimeEndTimeList)
            }
            leaveDurationData.originalDurationToListItem = durationToListItem
            leaveDurationDateList.add(leaveDurationData)
        }
        return leaveDurationDateList
    }

    // Asks for WRITE_EXTERNAL_STORAGE and downloads the attachment only if every requested
    // permission is granted. A denial shows the permission-denied dialog instead.
    private fun requestPermissionAndDownload() {
        val permissionHelperBuilder = PermissionHelper.PermissionHelperBuilder(mContext)
        permissionHelperBuilder.setMultiplePermissions(object : PermissionHelper.PermissionsCallback {
            override fun onPermissionsResult(list: List<PermissionInfo>) {
                if (AppUtils.allPermissionsGranted(list)) {
                    // Path and name are read from the stored response when the callback runs. A
                    // missing path, or a null or blank name, ends the download without a message.
                    val path = outputDataHistoryDetailsResponse?.leaveTaskDetail?.leaveListingTO?.filePath ?: return
                    var fileName = outputDataHistoryDetailsResponse?.leaveTaskDetail?.leaveListingTO?.fileName ?: return
                    if (AppUtils.isBlank(fileName)) return
                    // Spaces are removed from the name before it reaches the presenter, so "leave
                    // form.pdf" becomes "leaveform.pdf". The path is appended as the filetoken
                    // query value.
                    fileName = fileName.replace(" ", "")
                    val url = ServiceUrls.baseUrl + "/api/worklife/upload-files/download?filetoken=" + path
                    presenter.downloadFile(url, fileName)
                } else {
                    AppUtils.showPermissionDeniedDialog(mContext)
                }
            }
        }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionHelperBuilder.build().request()
    }

    // Shows the server message and then leaves through onBackPressed. If the duration page is open
    // at that moment, this call only returns to the details page.
    override fun onLeaveApproveSubmitRes(messageData: String?) {
        AppUtils2.showToast(mContext, messageData)
        onBackPressed()
    }

    // On an expired session, shows the session string and hands off to AppUtils2.logout.
    override fun onAuthTokenExpire() {
        AppUtils2.showToast(mContext, resources.getString(R.string.session))
        AppUtils2.logout(mContext)
    }

    // Back first closes the duration page (child 1). Only from the details page (child 0) does it
    // fall through to the normal back behavior.
    override fun onBackPressed() {
        if (viewAnimator.displayedChild == 1) {
            viewAnimator.displayedChild = 0
            return
        }
        super.onBackPressed()
    }

    // Formats a leave amount for the main duration row. Both numbers are read as an hours part
    // followed by a two-digit minutes part and turned into minutes. Days are the whole multiples
    // of the weightage, and the remainder is shown as hours and minutes for hourly leave or as a
    // rounded day fraction otherwise. Returns "0" unless both inputs are positive.
    private fun convertLeaveBalence(leaveCount: Int, hourlyWeightageValu: Int, ishourly: Boolean): String {
        var leaveCountrrsult = "0"
        var days = 0
        var leaveCountConvert = ""
        var hours = 0
        var minite = 0
        if (leaveCount > 0 && hourlyWeightageValu > 0) {
            leaveCountConvert = leaveCount.toString()
            // Counts with one or two digits are taken as minutes only, so 45 gives "45m" without
            // using the weightage.
            if (leaveCountConvert.length < 3) {
                leaveCountrrsult = "$leaveCountConvert" + "m"
            } else {
                val hourDuration = leaveCountConvert.substring(0, leaveCountConvert.length - 2)
                val minuteDuration = leaveCountConvert.substring(leaveCountConvert.length - 2)
                // For example, 1230 splits into "12" and "30", giving 12 * 60 + 30 = 750 minutes,
                // and a weightage of 800 gives 480 minutes.
                val fullHourduration = hourDuration.toInt() * 60 + minuteDuration.toInt()
                val hourlyWeightageValueConvert = hourlyWeightageValu.toString()
                val hourWeightage = hourlyWeightageValueConvert.substring(0, hourlyWeightageValueConvert.length - 2)
                val minuteWeightage = hourlyWeightageValueConvert.substring(hourlyWeightageValueConvert.length - 2)
                val fullHourlyweightage = hourWeightage.toInt() * 60 + minuteWeightage.toInt()
                // Integer division gives whole days, 750 / 480 = 1, which leaves 750 - 480 = 270
                // minutes.
                days = (fullHourduration / fullHourlyweightage).toDouble().toInt()
                val remaingminit = (fullHourduration.toDouble() - days * fullHourlyweightage)

                // Hourly remainders of 60 minutes or more become hours and minutes: 270 gives 4h
                // 30m, so "1d 4h 30m". With 0 days the day part is dropped, so 130 over 800 gives
                // 90 minutes and "1h, 30m".
                if (remaingminit >= 60 && ishourly) {
                    hours = remaingminit.toInt() / 60
                    minite = (remaingminit - (hours * 60)).toInt()
                    leaveCountrrsult = if (days <= 0 && minite <= 0) {
                        "$hours" + "h"
                    } else if (days <= 0) {
                        "$hours" + "h," + " $minite" + "m"
                    } else if (minite <= 0) {
                        "$days" + "d " + "$hours" + "h"
                    } else {
                        "$days" + "d $hours" + "h" + " $minite" + "m"
                    }
                } else if (remaingminit <= 60 && ishourly) {
                    // Reached for hourly remainders under 60 minutes, since exactly 60 takes the
                    // branch above. A remainder of 30 after 1 day gives "1d 30m", and a remainder
                    // of 0 gives "1d".
                    minite = remaingminit.toInt()
                    leaveCountrrsult = if (minite <= 0) {
                        "$days" + "d"
                    } else {
                        "$days" + "d " + "$minite" + "m"
                    }
                } else {
                    // Non-hourly leave uses the exact ratio, 750 / 480.0 = 1.5625, rounded by
                    // LeaveTimeUtils.roundToTwoDecimals and followed by " d".
                    val days: Double = fullHourduration / fullHourlyweightage.toDouble()
                    leaveCountrrsult = LeaveTimeUtils.roundToTwoDecimals(days).toString() + " d"
                }
            }
        }
        return leaveCountrrsult
    }


    // Every action click goes through validateSecurity, which returns false until details have
    // loaded or when a required comment is blank, so nothing is sent in those cases. Approve and
    // reject send the employee and user ids from the details, while submit and withdraw pass the
    // action name instead.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnApprove -> {
                if (validateSecurity()) presenter.approveLeave(etManagerComment.text.toString(), " ", leaveTypeIDTask, stageIdTask, taskEmployeeId, taskUserId)
            }

            R.id.btnReject -> {
                if (validateSecurity()) presenter.rejectLeave(etManagerComment.text.toString(), " ", leaveTypeIDTask, stageIdTask, taskEmployeeId, taskUserId)
            }

            R.id.btnSubmit -> {
                if (validateSecurity()) presenter.submitLeaveAction(etManagerComment.text.toString(), " ", leaveTypeIDTask, stageIdTask, "SUBMIT")
            }

            R.id.btnWithdraw -> {
                if (validateSecurity()) presenter.submitLeaveAction(etManagerComment.text.toString(), " ", leaveTypeIDTask, stageIdTask, "WITHDRAW")
            }

            R.id.tvViewDurationLbl -> showLeaveDetailViewDuration()
            R.id.lnyAttachment -> {
                // Briefly disables the tapped view through AppUtils2.disableClickTemporarily
                // before the permission request starts.
                AppUtils2.disableClickTemporarily(v)
                requestPermissionAndDownload()
            }

            R.id.imgViewSSOLeaveAppr -> {
                // Passes the stored user id, the task's instanceUserId and the shown employee name
                // to AppUtils2.requestAuthTokenAndLaunch.
                val reciMobileNo = PreferenceStore.getUserId(mContext)
                AppUtils2.requestAuthTokenAndLaunch(
                    mContext,
                    reciMobileNo,
                    instanceID,
                    candidate_name.text.toString(),
                    "",
                    ""
                )
            }
        }
    }

    // Guards every action button. It fails when no details or no security map are stored. When
    // FlagListParser.hasTrueFlags reports the managersComments flag, a blank comment is refused
    // with a toast made of "Please enter " followed by that flag's label.
    private fun validateSecurity(): Boolean {
        if (outputDataHistoryDetailsResponse == null) return false
        if (outputDataHistoryDetailsResponse!!.securityMap == null) return false
        val securityMap: LeaveHistorySecurityMap = outputDataHistoryDetailsResponse!!.securityMap!!

        val managerCommentTitle: Pair<Boolean, String> = FlagListParser.parseFlagWithValue(securityMap.managersComments)

        if ((FlagListParser.hasTrueFlags(securityMap.managersComments))) {
            val managercomentofLeaveTyp = etManagerComment.text.toString()
            if (AppUtils.isBlank(managercomentofLeaveTyp)) {
                AppUtils2.showToast(mContext, "Please enter " + managerCommentTitle.second)
                return false
            }
        }
        return true
    }

    // Inflates the home menu, and onOptionsItemSelected below handles only action_settings itself.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // The settings item opens ProfileSearchActivity with the title "Search Profile". Every other
    // item goes to the base class.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                startActivity(
                    Intent(
                        this,
                        ProfileSearchActivity::class.java
                    ).putExtra("title", "Search Profile")
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
