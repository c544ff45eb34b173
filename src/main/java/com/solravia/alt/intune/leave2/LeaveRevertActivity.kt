/*
 * Shows the details of one leave request and lets the user act on it with a single button.
 * handleIntent reads the launch extras, hides the main layout and asks LeaveRevertPresenter for
 * the history details. The presenter answers through the LeaveRevertView callbacks, mainly
 * onFetchLeaveHistoryDetailsData. That callback stores the response, fills each row according to
 * the security map flags and sets btnName, which decides what btnRevert submits. onClick handles
 * the button, the duration row and the attachment row, and all three depend on that stored
 * response. A ViewAnimator switches between the details (child 0) and a duration list (child 1),
 * and Back returns from the list before it leaves the screen.
 */
package com.solravia.alt.intune.leave2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solravia.alt.intune.Controller.BaseActivityV2
import com.solravia.alt.intune.R
import com.solravia.alt.intune.directory.ProfileSearchActivity
import com.solravia.alt.intune.leave2.adapter.LeaveDurationAdapter
import com.solravia.alt.intune.leave2.presenter.LeaveRevertPresenter
import com.solravia.alt.intune.leave2.leave_view.LeaveRevertView
import com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationTypeListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.LeaveDurationData
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.StartTimeEndTime
import com.solravia.alt.intune.leave2.response.leave_history_details_response.HistoryDetailsOutputData
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.FileOpener
import com.solravia.alt.intune.utility.FlagListParser
import com.solravia.alt.intune.utility.ServiceUrls

/**
 * Acts as the view for LeaveRevertPresenter and as the click listener for its own rows and button.
 * All screen state comes from a single history-details response.
 */
class LeaveRevertActivity : BaseActivityV2(), LeaveRevertView, View.OnClickListener {

    /**
     * Assigned in handleIntent to the activity itself. It is used for toasts, logout, file opening
     * and the RecyclerView layout manager, so none of those may run before handleIntent.
     */
    private lateinit var context: Context

    /**
     * Stays 0 until onFetchLeaveHistoryDetailsData copies it from leaveListingTO. Both submit
     * calls in onClick send this field, not the intent extra.
     */
    private var leaveId: Int = 0

    private lateinit var presenter: LeaveRevertPresenter

    /**
     * Null until the fetch callback runs. showDurationList and the attachment click return without
     * doing anything while it is null.
     */
    private var historyDetails: HistoryDetailsOutputData? = null
    /**
     * Holds "revert", "withdraw" or "complete". Every path of the button branch at the end of
     * onFetchLeaveHistoryDetailsData assigns it. onClick reads it, so that callback must have run
     * first.
     */
    private lateinit var btnName: String

    override fun getLayoutId(): Int {
        return R.layout.activity_revert_leave
    }

    /**
     * Sets up the action bar, creates the presenter and registers this activity as listener for
     * the button, the duration row and the attachment row. The main layout stays hidden until the
     * fetched data is bound.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        super.handleIntent(savedInstanceState, intent)
        enableHomeUp()
        setActionBarTitle("Leave Details")
        context = this
        presenter = LeaveRevertPresenter(this, this)

        // This local shadows the leaveId field. It is used only for the fetch request, and the
        // field is filled later from the response.
        val leaveId = intent.getIntExtra("param_leave_id", 0)
        val leave_reqstatus = intent.getStringExtra("param_leave_status")
        val stage_id = intent.getIntExtra("param_stage_id", 0)
        val leaveStatus = intent.getStringExtra("param_leave_status")

        findViewById<Button>(R.id.btnRevert)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lnyViewLeaveDuration)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lnyAttachment)?.setOnClickListener(this)
        // Kept hidden so that no empty rows show while the request is in flight.
        // onFetchLeaveHistoryDetailsData makes it visible again.
        findViewById<LinearLayout>(R.id.lnyMain)?.visibility = View.GONE
        // Asynchronous request. Its result comes back through onFetchLeaveHistoryDetailsData, or
        // through showMessage and onAuthTokenExpire.
        presenter.fetchLeaveHistoryDetails(leaveId, leave_reqstatus, stage_id, leaveStatus)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The settings item opens the profile search screen and passes its title as an extra.
            // Any other item goes to the base class.
            R.id.action_settings -> {
                startActivity(
                        Intent(this, ProfileSearchActivity::class.java)
                                .putExtra("title", "Search Profile")
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(view: View?) {
        // view may be null, and then no branch matches. The two presenter submits are chosen by
        // btnName. Both send the leaveId field and the stage id read again from the launching
        // intent. Only the second submit sends the typed comment from etComment.
        when (view?.id) {
            R.id.btnRevert -> {
                if (btnName == "revert") {
                    presenter.leaveWithdrawSubmitAPI(
                            " ",
                            " ",
                            leaveId,
                            intent.getIntExtra("param_stage_id", 0)
                    )
                } else {
                    presenter.leaveRevertSubmitAPI(
                            " ",
                            findViewById<AppCompatEditText>(R.id.etComment)?.text.toString(),
                            leaveId,
                            intent.getIntExtra("param_stage_id", 0)
                    )
                }
            }
            R.id.lnyViewLeaveDuration -> showDurationList()
            R.id.lnyAttachment -> {
                // Each null link in the chain ends the click silently. The same happens when the
                // file name is blank.
                val leaveListingTO = historyDetails?.leaveTaskDetail?.leaveListingTO
                val filePath = leaveListingTO?.filePath ?: return
                val fileName = leaveListingTO.fileName ?: return
                if (AppUtils.isBlank(fileName)) {
                    return
                }
                // Spaces are removed from the file name before it is used as the download name.
                // For example, "leave note.pdf" becomes "leavenote.pdf".
                val fineName = fileName.replace(" ", "")
                // The stored filePath is sent as the filetoken query value on the download
                // endpoint, after the configured base URL. The presenter reports the saved file
                // through onFileDownloaded.
                val completeUrl =
                        ServiceUrls.baseUrl + "/api/worklife/upload-files/download?filetoken=" + filePath
                presenter.downloadAttachmentFile(completeUrl, fineName)
            }
            else -> {

            }
        }
    }

    /**
     * Builds the per-day duration list from the stored response and shows it in child 1 of the
     * ViewAnimator. It returns early when the response, the task detail or the duration list is
     * missing.
     */
    private fun showDurationList() {
        historyDetails ?: return
        historyDetails?.leaveTaskDetail ?: return
        val durationToListItemList = historyDetails?.leaveTaskDetail?.durationTOList ?: return
        val leaveDurationDataList: ArrayList<LeaveDurationData> =
                buildDurationList(durationToListItemList)
        // If every entry was skipped, the animator stays on the details view, so tapping the row
        // has no visible effect.
        if (leaveDurationDataList.isEmpty()) {
            return
        }

        val adapter = LeaveDurationAdapter(leaveDurationDataList)
        val rvLeaveDetailViewDuration =
                findViewById<RecyclerView>(
                        R.id.rvLeaveDetailViewDuration
                )
        rvLeaveDetailViewDuration.layoutManager = LinearLayoutManager(context)
        rvLeaveDetailViewDuration.adapter = adapter
        // Switches to the list page. onBackPressed switches back to child 0.
        findViewById<ViewAnimator>(R.id.viewAnimator)?.displayedChild = 1
    }

    /**
     * Turns raw duration entries into adapter rows. Entries with a null durationSysType are
     * dropped. Weekly off and holiday days become WEEKLY_OFF_OR_HOLIDAY rows. All other days
     * become APPLY_LEAVE rows with an empty or filled time list. Each row keeps its source entry
     * in originalDurationToListItem.
     */
    private fun buildDurationList(
            durationToListItemList: java.util.ArrayList<DurationToListItem>
    ): ArrayList<LeaveDurationData> {
        val leaveDurationDataList: ArrayList<LeaveDurationData> =
                ArrayList()
        for (durationDtl in durationToListItemList) {
            val durationType = durationDtl.durationSysType
            if (durationType != null) {
                val dateId = durationDtl.dateId
                val dateString =
                        AppUtils2.formatIsoDateEnglish(durationDtl.dateString)
                val leaveDurationData =
                        LeaveDurationData(
                                dateId, dateString, durationType
                        )
                // The match ignores case, so "holiday" and "HOLIDAY" also take the weekly off or
                // holiday path.
                if (!durationType.equals("Weekly Off", true) &&
                        !durationType.equals("Holiday", true)
                ) {

                    leaveDurationData.viewType = LeaveDurationData.ViewType.APPLY_LEAVE
                    // The type name alone is wrapped as the selected duration type, built from
                    // durationSysType.
                    leaveDurationData.selectedDurationType = DurationTypeListItem(durationType)
                    val startTimeEndTimeList:
                            ArrayList<StartTimeEndTime> = ArrayList()
                    val timeToList = durationDtl.timeToList
                    // Time pairs are copied only when the list is non-empty and durationType is
                    // exactly "Hourly". For example, an Hourly day with two time pairs gives two
                    // StartTimeEndTime entries and showHourView true. A non-Hourly day gets an
                    // empty list and showHourView is left unchanged.
                    if (!timeToList.isNullOrEmpty()) {
                        val durationTypeCode = durationDtl.durationType
                        if (durationTypeCode == "Hourly") {
                            for (tempStartTimeEndTime in timeToList) {
                                val startTime = tempStartTimeEndTime.startTime
                                val endTime = tempStartTimeEndTime.endTime
                                startTimeEndTimeList.add(StartTimeEndTime(startTime, endTime))
                            }
                            leaveDurationData.showHourView = true
                        }
                    }
                    // Set even when empty, so every APPLY_LEAVE row carries a list instead of
                    // whatever LeaveDurationData holds by default.
                    leaveDurationData.startTimeEndTimeList = startTimeEndTimeList

                } else {
                    leaveDurationData.viewType = LeaveDurationData.ViewType.WEEKLY_OFF_OR_HOLIDAY
                }
                leaveDurationData.originalDurationToListItem = durationDtl
                leaveDurationDataList.add(leaveDurationData)
            }
        }
        return leaveDurationDataList
    }

    override fun onBackPressed() {
        // While the duration list is showing, Back returns to the details page instead of closing
        // the screen.
        if (findViewById<ViewAnimator>(R.id.viewAnimator)?.displayedChild == 1) {
            findViewById<ViewAnimator>(R.id.viewAnimator)?.displayedChild = 0;
            return
        }
        super.onBackPressed()
    }

    /**
     * Shows the server message and then opens Leave2Activity through its createIntent with true.
     */
    override fun onLeaveRevertSubmitRes(messageData: String?) {
        AppUtils2.showToast(context, messageData)
        startActivity(Leave2Activity.createIntent(this, true))
    }

    override fun onFileDownloaded(path: String, fileName: String) {
        // The snackbar stays until dismissed. Its Open action hands the downloaded path to
        // FileOpener.
        val snackbar: Snackbar? = Snackbar.make(
                findViewById<CoordinatorLayout>(R.id.coordinatorLayout), fileName,
                Snackbar.LENGTH_INDEFINITE
        )
        snackbar?.setAction("Open", object : View.OnClickListener {
            override fun onClick(view: View) {
                FileOpener.openFile(context, path)
            }
        })
        snackbar?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onFetchLeaveHistoryDetailsData(outputData: HistoryDetailsOutputData) {
        // Stored before the null checks, so the duration list and the attachment click can still
        // use the response even if binding stops early.
        this.historyDetails = outputData
        // If the task detail, listing or security map is missing, the method returns with lnyMain
        // still hidden and btnName still unassigned.
        this.historyDetails?.leaveTaskDetail ?: return
        val leaveListingTO = this.historyDetails?.leaveTaskDetail?.leaveListingTO ?: return
        val securityMap = this.historyDetails?.securityMap ?: return
        findViewById<LinearLayout>(R.id.lnyMain)?.visibility = View.VISIBLE
        // From here on, both submit calls use the id from the response.
        leaveId = leaveListingTO.leaveId

        val leaveTypeFlag = FlagListParser.parseFlagWithValue(securityMap.leaveType)
        if (leaveTypeFlag.first) {
            findViewById<LinearLayout>(R.id.lnyLeaveTypeMain)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLeaveTypeLbl)?.text = leaveTypeFlag.second
            leaveListingTO.leaveTypeCode?.let {
                findViewById<TextView>(R.id.tvLeaveTypeDetailsValue)?.text = it
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyLeaveTypeMain)?.visibility = View.GONE
        }


        val leaveReasonFlag = FlagListParser.parseFlagWithValue(securityMap.leaveReason)

        // The reason row needs three things: its flag, a leave that does not skip the reason, and
        // a non-blank reason code. In every other case the else branch hides it.
        if (leaveReasonFlag.first && !leaveListingTO.skipLeaveReason
                && AppUtils.isNotBlank(leaveListingTO.leaveReasonCode)
        ) {
            findViewById<LinearLayout>(R.id.lnyLeaveReasonMain)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLeaveReasonLbl)?.text = leaveReasonFlag.second
            leaveListingTO.leaveReasonCode?.let {
                findViewById<TextView>(R.id.tvLeaveReasonDetailsValue)?.text = it
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyLeaveReasonMain)?.visibility = View.GONE
            // Hidden here, but the leave duration section below sets this layout's visibility
            // again.
            findViewById<LinearLayout>(R.id.lnyLeaveDuration)?.visibility = View.GONE

            val leaveDurationSectionFlag =
                    FlagListParser.parseFlagWithValue(securityMap.leaveDurationSection)

            // The alternate duration row inside the skip-reason layout is shown only when the
            // section flag is on and the leave skips the reason. If the reason row is hidden for
            // another reason, this row stays hidden too.
            if (leaveDurationSectionFlag.first && leaveListingTO.skipLeaveReason) {
                findViewById<LinearLayout>(R.id.lnyLeaveDurationSkipReason)?.visibility =
                        View.VISIBLE
                findViewById<TextView>(R.id.tvLeaveDurationLblSkipReason)?.text =
                        leaveDurationSectionFlag.second

                // The duration text is written only when both leaveCount and hourlyWeightage are
                // nonzero. Otherwise the value view keeps its layout text.
                if (leaveListingTO.leaveCount != 0 && leaveListingTO.hourlyWeightage != 0) {
                    findViewById<TextView>(R.id.tvLeaveDurationDetailsValueSkipReason)?.text =
                            LeaveTimeUtils.formatLeaveDuration(
                                    leaveListingTO.leaveCount,
                                    leaveListingTO.hourlyWeightage,
                                    leaveListingTO.hourly
                            )
                }

            } else {
                findViewById<LinearLayout>(R.id.lnyLeaveDurationSkipReason)?.visibility =
                        View.GONE
            }
        }

        val startDateFlag = FlagListParser.parseFlagWithValue(securityMap.startDate)

        if (startDateFlag.first) {
            findViewById<LinearLayout>(R.id.lnyStartDateMain)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvStartDateLbl)?.text = startDateFlag.second
            leaveListingTO.startDateString?.let {
                findViewById<TextView>(R.id.tvStartDateDetailsValue)?.text =
                        AppUtils2.formatIsoDateEnglish(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyStartDateMain)?.visibility = View.GONE
        }

        val endDateFlag = FlagListParser.parseFlagWithValue(securityMap.endDate)

        if (endDateFlag.first) {
            findViewById<LinearLayout>(R.id.lnyEndDateMain)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEndDateLbl)?.text = endDateFlag.second
            leaveListingTO.endDateString?.let {
                findViewById<TextView>(R.id.tvEndDateDetailsValue)?.text =
                        AppUtils2.formatIsoDateEnglish(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyEndDateMain)?.visibility = View.GONE
        }


        val leaveDurationSectionFlag = FlagListParser.parseFlagWithValue(securityMap.leaveDurationSection)

        // This sets the label and, when both counts are nonzero, the value text. The visibility
        // set here is overwritten a few lines below by the skipLeaveReason check, so only the text
        // written here lasts.
        if (leaveDurationSectionFlag.first && !leaveListingTO.skipLeaveReason) {
            findViewById<LinearLayout>(R.id.lnyLeaveDuration)?.visibility =
                    View.VISIBLE
            findViewById<TextView>(R.id.tvLeaveDurationLbl)?.text =
                    leaveDurationSectionFlag.second

            if (leaveListingTO.leaveCount != 0 && leaveListingTO.hourlyWeightage != 0) {
                findViewById<TextView>(R.id.tvLeaveDurationDetailsValue)?.text =
                        LeaveTimeUtils.formatLeaveDuration(
                                leaveListingTO.leaveCount,
                                leaveListingTO.hourlyWeightage,
                                leaveListingTO.hourly
                        )
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyLeaveDuration)?.visibility =
                    View.GONE
        }



        // Duration status
        leaveListingTO.statusMessage?.let {
            findViewById<TextView>(R.id.tvLeaveStatusDurationvalue)?.text = it
        }

        // The final visibility of lnyLeaveDuration depends only on skipLeaveReason. The status
        // message moves to the skip-reason layout when the reason is skipped, and stays in the
        // main duration layout otherwise.
        if (leaveListingTO.skipLeaveReason) {
            findViewById<LinearLayout>(R.id.lnyLeaveDuration)?.visibility = View.GONE

            findViewById<TextView>(R.id.tvLeaveStatusDurationvalue)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.lnyLeaveStatusSkipReason)?.visibility =
                    View.VISIBLE
            leaveListingTO.statusMessage?.let {
                findViewById<TextView>(R.id.tvLeaveStatusDurationvalueSkipReason)?.text = it
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyLeaveDuration)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLeaveStatusDurationvalue)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lnyLeaveStatusSkipReason)?.visibility = View.GONE
        }



        // The comp-off, expected delivery, death, child birth, adoption and intent date rows all
        // follow one pattern: flag on plus a non-blank date string shows the row with a formatted
        // date, and anything else hides it.
        val compOffDateFlag = FlagListParser.parseFlagWithValue(securityMap.compOffDate)
        if (compOffDateFlag.first && AppUtils.isNotBlank(leaveListingTO.selectedCompOffDateString)
        ) {
            findViewById<LinearLayout>(R.id.lnyLeaveCompOff)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLeaveCompOffLbl)?.text = compOffDateFlag.second
            leaveListingTO.selectedCompOffDateString?.let {
                findViewById<TextView>(R.id.tvLeaveCompOffValue)?.text =
                        AppUtils2.formatIsoDateEnglish(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyLeaveCompOff)?.visibility = View.GONE
        }

        val expectedDateOfDeliveryFlag =
                FlagListParser.parseFlagWithValue(securityMap.expectedDateOfDelivery)
        if (expectedDateOfDeliveryFlag.first && AppUtils.isNotBlank(leaveListingTO.selectedEdodDateString)
        ) {
            findViewById<LinearLayout>(R.id.lnyEDOD)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEDODLbl)?.text = expectedDateOfDeliveryFlag.second
            leaveListingTO.selectedEdodDateString?.let {
                findViewById<TextView>(R.id.tvEDODValue)?.text = AppUtils2.formatIsoDateEnglish(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyEDOD)?.visibility = View.GONE
        }

        val dateOfDeathFlag =
                FlagListParser.parseFlagWithValue(securityMap.dateOfDeath)
        if (dateOfDeathFlag.first && AppUtils.isNotBlank(leaveListingTO.selectedDateOfDeathString)
        ) {
            findViewById<LinearLayout>(R.id.lnyDateOfDeath)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDateOfDeathLbl)?.text = dateOfDeathFlag.second
            leaveListingTO.selectedDateOfDeathString?.let {
                findViewById<TextView>(R.id.tvDateOfDeathValue)?.text = AppUtils2.formatIsoDateEnglish(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyDateOfDeath)?.visibility = View.GONE
        }

        val adoptedLeaveChildDOBFlag =
                FlagListParser.parseFlagWithValue(securityMap.adoptedDateOfBirth)
        if (adoptedLeaveChildDOBFlag.first && AppUtils.isNotBlank(leaveListingTO.childDOB)
        ) {
            // The shared adopted-details container is only ever made visible here and in the
            // adoption date block. When neither value is shown, it keeps its layout visibility and
            // only the inner rows are hidden.
            findViewById<LinearLayout>(R.id.lnyAdoptedDetails)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lnyAdoptedChildBirthMain)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAdoptedChildBirthLbl)?.text =
                    adoptedLeaveChildDOBFlag.second

            leaveListingTO.childDOB?.let {
                findViewById<TextView>(R.id.tvAdoptedChildBirthValue)?.text =
                        AppUtils2.formatIsoDateEnglish(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyAdoptedChildBirthMain)?.visibility = View.GONE
        }

        val dateOfAdoptionFlag =
                FlagListParser.parseFlagWithValue(securityMap.dateOfAdoption)
        if (dateOfAdoptionFlag.first && AppUtils.isNotBlank(leaveListingTO.dateOfAdoption)
        ) {
            findViewById<LinearLayout>(R.id.lnyAdoptedDetails)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lnyDateOfAdoptionMain)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDateOfAdoptionLbl)?.text = dateOfAdoptionFlag.second

            leaveListingTO.dateOfAdoption?.let {
                findViewById<TextView>(R.id.tvDateOfAdoptionvalue)?.text =
                        AppUtils2.formatIsoDateEnglish(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyDateOfAdoptionMain)?.visibility = View.GONE
        }

        val adoptionIntentFlag =
                FlagListParser.parseFlagWithValue(securityMap.dateOfIntent)
        if (adoptionIntentFlag.first && AppUtils.isNotBlank(leaveListingTO.dateOfIntent)
        ) {
            findViewById<LinearLayout>(R.id.lnyAdoptionIntent)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAdoptionIntentLbl)?.text = adoptionIntentFlag.second

            leaveListingTO.dateOfIntent?.let {
                findViewById<TextView>(R.id.tvAdoptionIntentValue)?.text =
                        AppUtils2.formatIsoDateEnglish(it)
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyAdoptionIntent)?.visibility = View.GONE
        }

        // The certificate value is shown as it is, with no date formatting.
        val birthCertificationFlag =
                FlagListParser.parseFlagWithValue(securityMap.birthCertificateNumber)
        if (birthCertificationFlag.first && AppUtils.isNotBlank(leaveListingTO.adoptedLeaveBirthCertificate)
        ) {

            findViewById<LinearLayout>(R.id.lnyBirthCertificate)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBirthCertificateLbl)?.text =
                    birthCertificationFlag.second

            leaveListingTO.adoptedLeaveBirthCertificate?.let {
                findViewById<TextView>(R.id.tvBirthCertificateValue)?.text = it
            }
        } else {
            findViewById<LinearLayout>(R.id.lnyBirthCertificate)?.visibility = View.GONE
        }

        // Comments
        var showComment = false

        val anyEmployeeCommentFlag =
                FlagListParser.parseFlagWithValue(securityMap.anyOtherReason)
        // Each of the three comment rows that is shown sets showComment. The shared comment
        // container appears only if at least one of them is shown.
        if (anyEmployeeCommentFlag.first && AppUtils.isNotBlank(leaveListingTO.comments)) {
            showComment = true
            findViewById<LinearLayout>(R.id.lnyEmployeeComent)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEmployeeCommentLbl)?.text =
                    anyEmployeeCommentFlag.second

            findViewById<TextView>(R.id.tvEmployeeCommentValue)?.text = leaveListingTO.comments!!

        } else {
            findViewById<LinearLayout>(R.id.lnyEmployeeComent)?.visibility = View.GONE
        }

        val l1ManagerCommentFlag =
                FlagListParser.parseFlagWithValue(securityMap.l1ManagerComments)
        if (l1ManagerCommentFlag.first && AppUtils.isNotBlank(leaveListingTO.managerComments)) {
            showComment = true
            findViewById<LinearLayout>(R.id.lnyMangerComent)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvManagerCommentLbl)?.text =
                    l1ManagerCommentFlag.second

            findViewById<TextView>(R.id.tvManagerCommentValue)?.text =
                    leaveListingTO.managerComments!!
        } else {
            findViewById<LinearLayout>(R.id.lnyMangerComent)?.visibility = View.GONE
        }

        val withdrawCommentFlag =
                FlagListParser.parseFlagWithValue(securityMap.employeeWithdrawComments)
        if (withdrawCommentFlag.first && AppUtils.isNotBlank(leaveListingTO.employeeWithdrawComments)) {
            showComment = true
            findViewById<LinearLayout>(R.id.lnyWithdrawComent)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvWithdrawCommentLbl)?.text =
                    withdrawCommentFlag.second

            findViewById<TextView>(R.id.tvWithdrawCommentValue)?.text =
                    leaveListingTO.employeeWithdrawComments!!
        } else {
            findViewById<LinearLayout>(R.id.lnyWithdrawComent)?.visibility = View.GONE
        }


        // The container is decided here, before the button branch below can show or hide the
        // manager and withdraw rows again.
        if (showComment) {
            findViewById<RelativeLayout>(R.id.layoutComment)?.visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.layoutComment)?.visibility = View.GONE
        }


        findViewById<LinearLayout>(R.id.lnyMain)?.visibility = View.VISIBLE
        // A non-blank file name shows the attachment row with that name. The click handler then
        // downloads it using filePath.
        if (AppUtils.isNotBlank(leaveListingTO.fileName)) {
            findViewById<LinearLayout>(R.id.lnyAttachment)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAttachment)?.text = leaveListingTO.fileName
        } else {
            findViewById<LinearLayout>(R.id.lnyAttachment)?.visibility = View.GONE
            findViewById<TextView>(R.id.tvAttachment)?.visibility = View.GONE
        }

        // These extras come from createIntent. A missing boolean extra reads as false, which takes
        // the inactive branch.
        val workFlowStageType = intent.getStringExtra("param_workflow_type")
        val groupActiveStatus = intent.getBooleanExtra("param_group_active_status", false)

        val groupWithdrawStatus = intent.getBooleanExtra("param_group_withdraw_status", false)
        // Inactive group: the button is hidden, and the manager and withdraw comment rows are
        // rebuilt straight from the raw security lists. Element 0 must equal "true" and element 3
        // becomes the label. A list with fewer than four entries hides the row. For example,
        // ["true", a, b, "Manager"] with a non-blank comment shows the row labelled "Manager".
        if (!groupActiveStatus) {
            btnName = "complete"
            findViewById<Button>(R.id.btnRevert)?.visibility = View.GONE


            val l1managerComments = securityMap.l1ManagerComments
            if (l1managerComments != null && l1managerComments.size >= 4) {
                // This check ignores case, so "TRUE" also shows the manager row.
                if (l1managerComments[0].equals("true", true)) {
                    findViewById<LinearLayout>(R.id.lnyMangerComent)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvManagerCommentLbl)?.text = l1managerComments[3]
                    if (AppUtils.isNotBlank(leaveListingTO.managerComments)) {
                        findViewById<TextView>(R.id.tvManagerCommentValue)?.text = leaveListingTO.managerComments
                    } else
                        findViewById<LinearLayout>(R.id.lnyMangerComent)?.visibility = View.GONE
                } else
                    findViewById<LinearLayout>(R.id.lnyMangerComent)?.visibility = View.GONE
            } else
                findViewById<LinearLayout>(R.id.lnyMangerComent)?.visibility = View.GONE

            val withdrawComments = securityMap.employeeWithdrawComments
            if (withdrawComments != null && withdrawComments.size >= 4) {
                // This check is case-sensitive, so only the exact "true" shows the withdraw row.
                if (withdrawComments[0].equals("true")) {
                    findViewById<LinearLayout>(R.id.lnyWithdrawComent)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvWithdrawCommentLbl)?.text = withdrawComments[3]

                    if (AppUtils.isNotBlank(leaveListingTO.employeeWithdrawComments)) {
                        findViewById<TextView>(R.id.tvWithdrawCommentValue)?.text =
                                leaveListingTO.employeeWithdrawComments
                    } else
                        findViewById<LinearLayout>(R.id.lnyWithdrawComent)?.visibility = View.GONE
                } else
                    findViewById<LinearLayout>(R.id.lnyWithdrawComent)?.visibility = View.GONE
            } else
                findViewById<LinearLayout>(R.id.lnyWithdrawComent)?.visibility = View.GONE

        } else {
            // The workflow type must equal "Aproval" exactly. The button then takes the revert
            // label from element 3 of securityMap.revertbtn, and it is visible only when element 0
            // is exactly "true".
            if (workFlowStageType == "Aproval") {
                btnName = "revert"
                val revertBtnList = securityMap.revertbtn
                if (revertBtnList != null && revertBtnList.size >= 4) {
                    if (revertBtnList[0].equals("true")) {
                        findViewById<Button>(R.id.btnRevert)?.visibility = View.VISIBLE
                        findViewById<Button>(R.id.btnRevert)?.text = revertBtnList[3]
                    } else
                        findViewById<Button>(R.id.btnRevert)?.visibility = View.GONE
                } else
                    findViewById<Button>(R.id.btnRevert)?.visibility = View.GONE
            } else if (groupWithdrawStatus) {
                btnName = "withdraw"
                val withdrawBtnList = securityMap.withdraw
                if (withdrawBtnList != null && withdrawBtnList.size >= 4) {
                    if (withdrawBtnList[0].equals("true")) {
                        findViewById<Button>(R.id.btnRevert)?.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.lnyWithdrawInputComment)?.visibility =
                                View.VISIBLE
                        findViewById<Button>(R.id.btnRevert)?.text = withdrawBtnList[3]
                    } else
                        findViewById<Button>(R.id.btnRevert)?.visibility = View.GONE
                } else
                    findViewById<Button>(R.id.btnRevert)?.visibility = View.GONE
            } else {
                btnName = "complete"
                findViewById<Button>(R.id.btnRevert)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.lnyMangerComent)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.lnyWithdrawComent)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called by the presenter when a request finishes. It delegates to the base activity's
     * progress dismissal.
     */
    override fun hideProgress() {
        dismissProgress()
    }

    override fun showMessage(msg: String) {
        AppUtils2.showToast(context, msg)
    }

    /**
     * Shows the session message and then logs out through AppUtils2.
     */
    override fun onAuthTokenExpire() {
        AppUtils2.showToast(context, getString(R.string.session))
        AppUtils2.logout(context)
    }

    companion object {
        /**
         * Builds the launch intent. The keys must match the ones read in handleIntent, onClick and
         * onFetchLeaveHistoryDetailsData. The same status string is read twice in handleIntent,
         * under two local names.
         */
        fun createIntent(
                context: Context,
                leaveId: Int,
                leaveStatus: String,
                stage_id: Int,
                workFlowStageType: String,
                groupPolicyMapValue: GroupPolicyMap,
                groupActiveStatus: Boolean,
                groupWithdrawStatus: Boolean
        ): Intent {
            val intent = Intent(context, LeaveRevertActivity::class.java)
            intent.putExtra("param_leave_id", leaveId)
            intent.putExtra("param_leave_status", leaveStatus)
            intent.putExtra("param_stage_id", stage_id)
            intent.putExtra("param_workflow_type", workFlowStageType)
            intent.putExtra("param_group_policy_map", groupPolicyMapValue)
            intent.putExtra("param_group_active_status", groupActiveStatus)
            intent.putExtra("param_group_withdraw_status", groupWithdrawStatus)
            return intent
        }
    }
}
