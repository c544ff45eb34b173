/*
 * Builds one editable row per leave date from the presenter's duration response. The user picks a
 * duration type per row and, for hourly rows, edits time ranges inside a configured window; the
 * rows are then validated and submitted with the leave details carried in the launching Intent.
 * handleIntent sets up the adapter and presenter and requests data, and showLeaveDurationDetails
 * fills the row list the adapter reads. Adapter and bottom-sheet callbacks change rows in place,
 * and submit turns rows into weighted DurationToListItem copies. Selecting, editing and submitting
 * depend on the rows, durationTypes and the hourly window, which only a response fills.
 */
package com.solravia.alt.intune.leave2

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solravia.alt.intune.Controller.BaseActivityV2
import com.solravia.alt.intune.R
import com.solravia.alt.intune.directory.ProfileSearchActivity
import com.solravia.alt.intune.leave2.adapter.LeaveDurationAdapter
import com.solravia.alt.intune.leave2.adapter.LeaveDurationHourlyAdapter
import com.solravia.alt.intune.leave2.adapter.LeaveDurationTypeAdapter
import com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationTypeListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.LeaveDurationData
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.StartTimeEndTime
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.getDiffInMinutes
import com.solravia.alt.intune.utility.AppUtils.isBlank
import com.solravia.alt.intune.utility.AppUtils.isNotBlank
import com.solravia.alt.intune.utility.toDate
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Acts as the presenter's view and as the listener for both row-level and hourly-range adapter
 * events; every callback indexes into leaveDurationDataList by adapter position.
 */
class LeaveDurationItemDetailsActivity : BaseActivityV2(), LeaveDurationDetailsView, LeaveDurationAdapter.OnLeaveDurationItemClickedListener,
    LeaveDurationHourlyAdapter.OnLeaveDurationHourlyItemClickedListener {

    /**
     * Assigned in handleIntent; toasts and dialogs reached before that would fail on the
     * uninitialized lateinit.
     */
    private lateinit var mContext: Context
    private lateinit var presenter: LeaveDurationDetailsPresenter

    /**
     * Null until showLeaveDurationDetails runs; onLeaveDurationClicked does nothing while it is
     * null, and getLeaveDurationDataList takes element 0 as each apply-leave row's default.
     */
    private var durationTypes: ArrayList<DurationTypeListItem>? = null

    /**
     * The adapter holds this same instance, so refreshes must clear and refill it in place rather
     * than assign a new list.
     */
    private val leaveDurationDataList = ArrayList<LeaveDurationData>()

    /**
     * Built at field initialization with this activity passed in for its callbacks, so it exists
     * before handleIntent attaches it to the RecyclerView.
     */
    private val leaveDurationAdapter = LeaveDurationAdapter(leaveDurationDataList, this, this)

    /**
     * The configured hourly window, taken from the fetched items' timeToList; it stays empty until
     * a response carries a non-empty timeToList, and every new hourly range, the range check on
     * picked times and the full-day checks compare against it.
     */
    private var actualHourlyStartTime = ""
    private var actualHourlyEndTime = ""

    /**
     * Recomputes the duration summary shown in tvApplyingLeaveDuration after data loads or a time
     * changes.
     */
    private fun calculateDays() {
        var totalDays = 0
        var totalMinutes: Long = 0
        var hours: Long = 0
        var minutes: Long = 0

        for (leaveDurationData in leaveDurationDataList) {
            // Rows marked weekly off or holiday add nothing; any other row that is not Hourly,
            // including one with no selected type, counts as one whole day.
            if (leaveDurationData.viewType == LeaveDurationData.ViewType.WEEKLY_OFF_OR_HOLIDAY) {
                continue
            }

            // This check keys on durationType, while getFinalDurationToListItem keys on
            // durationSysType.
            if (leaveDurationData.selectedDurationType?.durationType == "Hourly") {
                totalMinutes += leaveDurationData.startTimeEndTimeList?.sumOf {
                    // Every hourly range must have both times set, or the !! throws.
                    // getDiffInMinutes is called on the end time and given the start time.
                    val startDate = it.startTime!!.toDate()
                    it.endTime!!.toDate().getDiffInMinutes(
                        startDate
                    )

                } ?: 0L
            } else {
                totalDays++
            }
        }

        // Example: ranges of 90 and 45 minutes give 135, so hours is 2 and minutes is 15.
        if (totalMinutes > 0) {
            hours = TimeUnit.MINUTES.toHours(totalMinutes)
            minutes = totalMinutes % 60

        }

        // With two days plus that example the label reads "2d 2h 15m"; with no days it starts with
        // a space, as " 2h 15m".
        val st = StringBuilder()

        if (totalDays > 0) {
            st.append("${totalDays}d")
        }

        if (hours > 0) {
            st.append(" ${hours}h")

        }

        if (minutes > 0) {
            st.append(" ${minutes}m")
        }

        val labelValue = st.toString()

        // The formatted string is placed in the view only when the label is not blank; both
        // branches leave the view GONE here.
        if (isNotBlank(labelValue)) {
            findViewById<TextView>(R.id.tvApplyingLeaveDuration).visibility = View.GONE
            findViewById<TextView>(R.id.tvApplyingLeaveDuration).text =
                getString(R.string.applying_leave_for_1_s_days, labelValue)
        } else {

            findViewById<TextView>(R.id.tvApplyingLeaveDuration).visibility = View.GONE
        }
    }

    /**
     * Produces one DurationToListItem per row, in row order, with the duration type and weightage
     * the user chose; the Boolean in the pair is always true here.
     */
    private fun getFinalDurationToListItem(): Pair<Boolean, ArrayList<DurationToListItem>> {
        val durationToListItems = ArrayList<DurationToListItem>()

        for (leaveDurationData in leaveDurationDataList) {

            // originalDurationToListItem is set for every row built in getLeaveDurationDataList,
            // so the !! holds for rows from the fetched data. A copy of the server item is updated
            // below, so each call starts again from the weightage the server sent.
            val listItem = Gson().run { fromJson(toJson(leaveDurationData.originalDurationToListItem!!), DurationToListItem::class.java) }

            var weightage = listItem.durationWeightage



            leaveDurationData.selectedDurationType?.let {
                // Hourly rows send their edited ranges as timeToList and replace the server
                // weightage only when the summed minutes are positive.
                if (it.durationSysType == "Hourly") {
                    listItem.timeToList = leaveDurationData.startTimeEndTimeList

                    val totalMinutes = leaveDurationData.startTimeEndTimeList?.sumOf {
                        val startDate = it.startTime!!.toDate()
                        it.endTime!!.toDate().getDiffInMinutes(startDate)

                    } ?: 0L

                    if (totalMinutes > 0) {

                        // Weightage is hours * 100 plus the remaining minutes
                        val hours = (totalMinutes / 60) * 100
                        val minutes = totalMinutes % 60
                        // Example: 135 minutes gives 2 * 100 + 15 = 215.
                        weightage = (hours + minutes).toInt()

                    }


                } else {
                    if (it.durationSysType == "Full Day") {
                        // Full day keeps the weightage that comes from the server
                    } else if (it.durationSysType == "First Half" || it.durationSysType == "Second Half" || it.durationSysType == "Half Day") {
                        // Integer division, so a server weightage of 100 becomes 50 and an odd
                        // value loses its remainder; any other type keeps the server value
                        // unchanged.
                        weightage /= 2
                    }
                }

                // Rows with no selected duration type, such as weekly off or holiday rows, skip
                // this block and are sent as the unchanged server copy.
                listItem.run {
                    durationSysType = it.durationSysType
                    durationType = it.durationType
                    durationTypeId = it.durationTypeId
                    durationWeightage = weightage
                }
            }

            durationToListItems.add(listItem)
        }

        return Pair(true, durationToListItems)
    }

    /**
     * Sends the leave only after every row passes hourly validation; the first failing row has
     * already shown its own toast and stops submission.
     */
    private fun submit() {
        for (leaveDurationData in leaveDurationDataList) {
            if (!validateHourlyDataIfAny(leaveDurationData)) {
                return
            }
        }

        val durationToListItemsResult = getFinalDurationToListItem()
        if (!durationToListItemsResult.first) {
            return
        }

        val durationToListItems = durationToListItemsResult.second

        // These keys must match the ones written in createIntent; a missing int extra falls back
        // to 0 and a missing string to null.
        val employeeIDValue = intent.getStringExtra("param_employee_id")
        val leaveTypeID = intent.getIntExtra("param_leave_type_id", 0)
        val leaveTypeName = intent.getStringExtra("param_leave_type")
        val leaveReasonId = intent.getIntExtra("param_leave_reason_id", 0)
        val leaveReasonName = intent.getStringExtra("param_leave_reason")
        val startDate = intent.getStringExtra("param_start_date_value")
        val endDate = intent.getStringExtra("param_end_date_value")
        val leaveQuotaId = intent.getIntExtra("param_leave_qouta_id", 0)
        val currentLeaveBalance = intent.getIntExtra("param_current_leave_blnc", 0)
        val serverFilePath = intent.getStringExtra("param_server_file_path")
        val fileName = intent.getStringExtra("param_server_file_name")
        val alternateContactNumber = intent.getStringExtra("param_alternate_contact_number")
        val maskAddress = intent.getStringExtra("param_reachable_address")
        val commentValue = intent.getStringExtra("param_comment")
        val compOffAppliedDate = intent.getStringExtra("param_compOffDate")
        val compOffAppliedID = intent.getIntExtra("param_compOffID", 0)
        val hourly = intent.getBooleanExtra("hourly", false)

        val edodDate = intent.getStringExtra("edodDate")
        val dateOfDeath = intent.getStringExtra("dateOfDeath")
        val adoptedBirthDate = intent.getStringExtra("adoptedBirthDate")
        val adoptedDate = intent.getStringExtra("adoptedDate")
        val adoptedIntentDate = intent.getStringExtra("adoptedIntentDate")
        val adoptedBirthCertificate = intent.getStringExtra("adoptedBirthCertificate")

        var ygbLeaveBalInHrs = 0
        var ygbLeaveBalInMins = 0

        var sumHrsCount = 0
        // Totals only active items; each weightage is split into an hours part and a two-digit
        // minutes part.
        durationToListItems.forEach {
            if (it.isActive) {

                // Weightage is hours followed by two digits of minutes
                val weightageValue = it.durationWeightage.toString().padStart(3, '0')
                val lastTwoInverted = weightageValue.substring(0, weightageValue.length - 2)
                val lastTwoMins = weightageValue.substring(weightageValue.length - 2)

                sumHrsCount += lastTwoInverted.toInt()
                ygbLeaveBalInMins += lastTwoMins.toInt()
            }
        }
        // Minutes are carried into hours before the total is re-encoded in the same
        // hours-then-two-digit-minutes form. Example: 215 and 250 give 4 h and 65 m, so 1 h is
        // carried and 5 m is left, producing "5" + "05" = 505.
        if (ygbLeaveBalInMins >= 60) {
            val filterNumOfHrsFrom60Min = ygbLeaveBalInMins / 60
            val leftOutNumber = ygbLeaveBalInMins % 60

            val decimalFormatter = DecimalFormat("00")
            val hrsInProperFormat = decimalFormatter.format(leftOutNumber)


            ygbLeaveBalInHrs = "${sumHrsCount + filterNumOfHrsFrom60Min}${hrsInProperFormat}".toInt()
        } else {
            // Without a carry, 4 h and 30 m become "4" + "30" = 430.
            val decimalFormatter = DecimalFormat("00")
            val hrsInProperFormat = decimalFormatter.format(ygbLeaveBalInMins)
            ygbLeaveBalInHrs = "${sumHrsCount}${hrsInProperFormat}".toInt()
        }

        // The dates arrive in display form from the Intent and are converted before submission.
        val appliedStartDate = AppUtils2.parseDisplayDateToIso(startDate)
        val appliedEndDate = AppUtils2.parseDisplayDateToIso(endDate)

        // Sends the combined weightage as the leave amount together with the per-date items, fixed
        // as a new leave with the SUBMIT action.
        presenter.submitLeaveData(
            employeeIDValue, leaveTypeID, leaveTypeName, leaveReasonId, leaveReasonName,
            "", appliedStartDate, appliedEndDate,
            compOffAppliedID, compOffAppliedDate, leaveQuotaId, ygbLeaveBalInHrs, alternateContactNumber,
            maskAddress, commentValue, serverFilePath, fileName,
            currentLeaveBalance, "NewLeave", edodDate,
            dateOfDeath, "SUBMIT", durationToListItems, adoptedBirthDate, adoptedDate, adoptedIntentDate, adoptedBirthCertificate
        )
    }

    /**
     * Tells the user the session has ended, then logs out through AppUtils2.
     */
    override fun showSessionExpired() {
        AppUtils2.showToast(mContext, resources.getString(R.string.session))
        AppUtils2.logout(mContext)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the settings action is handled here: it opens profile search with a title extra. Every
     * other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(
                Intent(
                    this,
                    ProfileSearchActivity::class.java
                ).putExtra("title", "Search Profile")
            )
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks each range of the row against all the others, shows a toast naming the first
     * overlapping range, and returns true at once.
     */
    private fun isTimeInRangeOfAnother(leaveDurationData: LeaveDurationData): Boolean {
        leaveDurationData.startTimeEndTimeList?.apply {
            for (i in 0 until size) {
                val currentTime = this[i]

                if (isSelectedTimeInRangeOfAnother(this, currentTime, i)) {
                    AppUtils2.showToast(
                        mContext,
                        "Error! Time ${currentTime.startTime}-${currentTime.endTime} is in another selected time range"
                    )
                    return true
                }
            }

        }
        return false
    }

    /**
     * Returns false after showing a toast for the first rule an hourly row breaks; rows that are
     * not Hourly, or have no selected type, always pass. The lambda parameter shadows the
     * durationTypes field and here refers to the row's selected type.
     */
    private fun validateHourlyDataIfAny(leaveDurationData: LeaveDurationData): Boolean {
        leaveDurationData.selectedDurationType?.let { durationTypes ->
            if (durationTypes.durationType == "Hourly") {
                // Checks run in a fixed order: duplicate ranges, a single range equal to the whole
                // window, zero-length ranges, total length against the window, then overlaps.
                if (otherSameStartDateAndEndDateExist(leaveDurationData)) {
                    AppUtils2.showToast(
                        mContext,
                        "Error! Have multiple rows with same start time and end time"
                    )

                    return false
                }

                // One range covering exactly the configured window is the same as a full day, so
                // the user is sent to that duration type.
                if (leaveDurationData.startTimeEndTimeList?.size == 1) {
                    if (isStartAndEndTimeIsDefault(leaveDurationData)) {
                        AppUtils2.showToast(
                            mContext,
                            "Please change leave duration to full day"
                        )
                        return false
                    }
                }

                leaveDurationData.startTimeEndTimeList?.apply {
                    for (time in this) {
                        if (time.startTime == time.endTime) {
                            AppUtils2.showToast(
                                mContext,
                                "Error! Start time (${time.startTime}) and end time (${time.endTime}) must not be the same"
                            )

                            return false
                        }
                    }
                }

                // The summed length of all selected ranges is compared with the window length,
                // both measured by LeaveTimeUtils.minutesBetween.
                val minutesBwOriginalStartEndTime: Long =
                    LeaveTimeUtils.minutesBetween(actualHourlyStartTime, actualHourlyEndTime)

                var minutesBwSelectedStartEndTime: Long = 0
                leaveDurationData.startTimeEndTimeList?.apply {
                    for (time in this) {
                        minutesBwSelectedStartEndTime += LeaveTimeUtils.minutesBetween(time.startTime, time.endTime)
                    }
                }

                // Ranges that add up to exactly the window also mean a full day and are rejected
                // with the same advice.
                if (minutesBwOriginalStartEndTime == minutesBwSelectedStartEndTime) {
                    val formatMinutes =
                        LeaveTimeUtils.formatMinutes(minutesBwOriginalStartEndTime)

                    AppUtils2.showToast(
                        mContext,
                        "You have selected leave of $formatMinutes hours, Please change leave duration to full day"
                    )

                    return false
                } else if (minutesBwSelectedStartEndTime > minutesBwOriginalStartEndTime) {
                    val formatMinutes =
                        LeaveTimeUtils.formatMinutes(minutesBwOriginalStartEndTime)

                    AppUtils2.showToast(
                        mContext,
                        "Selected time duration must be less than $formatMinutes hours"
                    )

                    return false
                }

                // The return inside apply leaves validateHourlyDataIfAny itself, because apply is
                // inline.
                leaveDurationData.startTimeEndTimeList?.apply {
                    if (isTimeInRangeOfAnother(leaveDurationData)) {
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * Compares with StartTimeEndTime equality and skips the entry at skipPosition, so a range is
     * never matched with itself.
     */
    private fun isStartAndEndTimesHaveSameValues(
        list: ArrayList<StartTimeEndTime>,
        startTimeEndTime: StartTimeEndTime,
        skipPosition: Int
    ): Boolean {
        for (i in 0 until list.size) {
            if (skipPosition != i && list[i] == startTimeEndTime) {
                return true
            }
        }
        return false
    }

    /**
     * Pairwise check over the row's ranges; it is true when any two entries are equal.
     */
    private fun otherSameStartDateAndEndDateExist(leaveDurationData: LeaveDurationData): Boolean {
        leaveDurationData.startTimeEndTimeList?.apply {
            for (i in 0 until size) {
                if (isStartAndEndTimesHaveSameValues(this, this[i], i)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Appends a new range preset to the configured window. When the list already has entries, it
     * appends only if the last entry has a start or an end time. A row whose list is null is left
     * unchanged.
     */
    override fun onAddMoreStartDateEndDate(position: Int) {
        val leaveDurationData = leaveDurationDataList[position]
        val startTimeEndTimeList = leaveDurationData.startTimeEndTimeList

        startTimeEndTimeList?.apply {
            if (leaveDurationData.startTimeEndTimeList!!.isEmpty()) {
                startTimeEndTimeList.add(
                    StartTimeEndTime(actualHourlyStartTime, actualHourlyEndTime)
                )

            } else {
                val startTimeEndTime = startTimeEndTimeList[startTimeEndTimeList.size - 1]
                if (!isBlank(startTimeEndTime.startTime) || !isBlank(startTimeEndTime.endTime)) {
                    startTimeEndTimeList.add(
                        StartTimeEndTime(actualHourlyStartTime, actualHourlyEndTime)
                    )

                    leaveDurationAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Requires the row to have a range list, and the position must be within it; the whole adapter
     * is then refreshed.
     */
    override fun onLeaveDurationHourlyItemRemoveClicked(parentItemPosition: Int, position: Int) {
        val leaveDurationData = leaveDurationDataList[parentItemPosition]
        val startTimeEndTimeList = leaveDurationData.startTimeEndTimeList!!
        startTimeEndTimeList.removeAt(position)
        leaveDurationAdapter.notifyDataSetChanged()
    }

    override fun onLeaveDurationHourlyItemEndDateClicked(
        parentItemPosition: Int,
        position: Int
    ) {
        showTimerDialog(false, parentItemPosition, position)
    }

    /**
     * Shows the server message, then opens the leave screen through Leave2Activity.createIntent
     * with the flag set to true.
     */
    override fun onLeaveSubmitRes(message: String) {
        AppUtils2.showToast(mContext, message)
        startActivity(Leave2Activity.createIntent(this, true))
    }

    /**
     * Nothing changes when durationTOList is null or yields no rows, so the earlier rows stay on
     * screen.
     */
    override fun showLeaveDurationDetails(outputData: OutputData) {
        outputData.durationTOList?.apply {
            // Must be set before getLeaveDurationDataList runs, because that builder reads
            // durationTypes for each row's default type.
            durationTypes = outputData.durationTypeList

            val leaveDurationDataList = getLeaveDurationDataList(this)

            if (leaveDurationDataList.isNotEmpty()) {
                // Refilled in place because the adapter reads this same list object.
                this@LeaveDurationItemDetailsActivity.leaveDurationDataList.clear()
                this@LeaveDurationItemDetailsActivity.leaveDurationDataList.addAll(leaveDurationDataList)
                leaveDurationAdapter.notifyDataSetChanged()
                calculateDays()
            }
        }
    }

    override fun hideProgress() {
        dismissProgress()
    }

    /**
     * Empty messages are ignored so no blank toast appears.
     */
    override fun showMessage(msg: String) {
        if (msg.isNotEmpty()) {
            AppUtils2.showToast(mContext, msg)
        }
    }

    /**
     * Opens the duration-type bottom sheet with the fetched types; the tap does nothing until
     * those types have loaded.
     */
    override fun onLeaveDurationClicked(position: Int) {
        durationTypes?.apply {
            val bundle = Bundle()
            bundle.putParcelableArrayList("param_duration_type_item_list", this)
            val fragment = LeaveDurationBottomSheet()
            fragment.arguments = bundle
            fragment.listener = object : LeaveDurationTypeAdapter.OnLeaveDurationTypeItemClickedListener {
                override fun onDurationTypeSelected(durationTypeListItem: DurationTypeListItem) {
                    val leaveDurationData = leaveDurationDataList[position]
                    leaveDurationData.selectedDurationType = durationTypeListItem

                    // Choosing Hourly discards the row's earlier ranges and starts again with one
                    // range equal to the configured window. Other types only hide the hour view
                    // and keep the list, which they ignore.
                    if (durationTypeListItem.durationType == "Hourly") {
                        leaveDurationData.showHourView = true
                        leaveDurationData.startTimeEndTimeList = ArrayList<StartTimeEndTime>()
                        leaveDurationData.startTimeEndTimeList?.add(
                            StartTimeEndTime(actualHourlyStartTime, actualHourlyEndTime)
                        )

                    } else {
                        leaveDurationData.showHourView = false
                    }

                    leaveDurationAdapter.notifyItemChanged(position)

                    fragment.dismiss()
                }
            }

            fragment.show(supportFragmentManager, "LeaveDurationType")
        }
    }

    /**
     * Opens a 24-hour picker preset to the current time; the chosen value goes to onTimeSelected
     * with the same row and range positions.
     */
    private fun showTimerDialog(
        forStartDate: Boolean,
        parentItemPosition: Int,
        position: Int
    ) {
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
        val minute = mcurrentTime[Calendar.MINUTE]

        val timePickerDialog = TimePickerDialog(mContext,
            { _, selectedHour, selectedMinute ->
                onTimeSelected(
                    forStartDate,
                    parentItemPosition, position, selectedHour, selectedMinute
                )
            }, hour, minute, true)

        with(timePickerDialog) {
            setTitle("Select Time")
            show()
        }
    }

    /**
     * True when any range of the row equals the configured window exactly.
     */
    private fun isStartAndEndTimeIsDefault(leaveDurationData: LeaveDurationData): Boolean {
        leaveDurationData.startTimeEndTimeList?.apply {
            for (startTimeEndTime in this) {
                if (startTimeEndTime.startTime == actualHourlyStartTime
                    && startTimeEndTime.endTime == actualHourlyEndTime
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Flags an overlap when either end of currentTime falls inside another range, as judged by
     * LeaveTimeUtils.isWithinRange. Because every range is checked in turn, a short range lying
     * wholly inside a longer one is caught when the short one is the current range.
     */
    private fun isSelectedTimeInRangeOfAnother(
        startTimeEndTime: ArrayList<StartTimeEndTime>,
        currentTime: StartTimeEndTime,
        position: Int
    ): Boolean {
        for (i in startTimeEndTime.indices) {
            if (position == i) {
                continue
            }

            val anotherTime = startTimeEndTime[i]
            val startAnotherTime = anotherTime.startTime
            val endAnotherTime = anotherTime.endTime

            val startCurrentTime = currentTime.startTime
            if (LeaveTimeUtils.isWithinRange(startAnotherTime, endAnotherTime, startCurrentTime)) {
                return true
            }

            val endCurrentTime = currentTime.endTime
            if (LeaveTimeUtils.isWithinRange(startAnotherTime, endAnotherTime, endCurrentTime)) {
                return true
            }
        }

        return false
    }

    /**
     * Checks the picked time against the range's other end and then against the configured window,
     * and changes the range only when both checks pass.
     */
    private fun onTimeSelected(
        forStartDate: Boolean,
        parentItemPosition: Int,
        position: Int,
        selectedHour: Int,
        selectedMinute: Int
    ) {
        // Zero-pads to HH:mm, so 9 hours and 5 minutes become "09:05".
        var timeToDisplay =
            "" + (if (selectedHour < 10) "0$selectedHour" else selectedHour.toString()) +
            ":" + (if (selectedMinute < 10) "0$selectedMinute" else selectedMinute.toString())

        val leaveDurationData = leaveDurationDataList[parentItemPosition]
        val selectedStartTimeEndTime = leaveDurationData.startTimeEndTimeList!![position]

        if (forStartDate) {
            val isStartBefore = LeaveTimeUtils.isStartBefore(timeToDisplay, selectedStartTimeEndTime.endTime)
            if (!isStartBefore) {
                AppUtils2.showToast(
                    mContext,
                    "Selected start time must be before " + selectedStartTimeEndTime.endTime
                )
                return
            }
        } else {
            val isEndAfter = LeaveTimeUtils.isEndAfter(selectedStartTimeEndTime.startTime, timeToDisplay)
            if (!isEndAfter) {
                AppUtils2.showToast(
                    mContext,
                    "Selected end time must be after " + selectedStartTimeEndTime.startTime
                )
                return
            }
        }

        // Checking whether the selected time lies within the configured time range
        val isTimeInRange = LeaveTimeUtils.isWithinRange(actualHourlyStartTime, actualHourlyEndTime, timeToDisplay)
        if (!isTimeInRange) {
            val message = if (forStartDate) {
                "Selected start time must be in Range of $actualHourlyStartTime and $actualHourlyEndTime"
            } else {
                "Selected end time must be in Range of $actualHourlyStartTime and $actualHourlyEndTime"
            }

            AppUtils2.showToast(
                mContext,
                message
            )

            return
        }

        // Only the side that was tapped changes; the summary label and the list are then
        // refreshed.
        if (forStartDate) {
            selectedStartTimeEndTime.startTime = timeToDisplay
        } else {
            selectedStartTimeEndTime.endTime = timeToDisplay
        }

        calculateDays()
        leaveDurationAdapter.notifyDataSetChanged()
    }

    override fun onLeaveDurationHourlyItemStartDateClicked(
        parentItemPosition: Int,
        position: Int
    ) {
        showTimerDialog(true, parentItemPosition, position)
    }

    /**
     * Turns server items into rows and records the hourly window from them.
     */
    private fun getLeaveDurationDataList(listOfDurationToListItem: ArrayList<DurationToListItem>): ArrayList<LeaveDurationData> {
        val leaveDurationDataList = ArrayList<LeaveDurationData>()

        for (item in listOfDurationToListItem) {
            val id = item.dateId
            val dateValue = AppUtils2.formatIsoDateToDisplay(item.dateString)
            val shiftName = item.shiftName

            val leaveDurationData = LeaveDurationData(id, dateValue, shiftName)
            val isActive = item.isActive
            // Inactive dates become plain labelled rows that calculateDays skips.
            if (!isActive) {
                leaveDurationData.showLabel = true
                leaveDurationData.viewType = LeaveDurationData.ViewType.WEEKLY_OFF_OR_HOLIDAY
            } else {
                // Active dates whose shift is named Weekly Off or Holiday, in any letter case, get
                // a "| Full day" label, but their view type is left at the LeaveDurationData
                // default.
                if ("Weekly Off".equals(shiftName, ignoreCase = true) || "Holiday".equals(
                        shiftName, ignoreCase = true)
                ) {
                    leaveDurationData.label = item.shiftName + " | Full day"
                    leaveDurationData.showLabel = true
                } else {
                    leaveDurationData.viewType = LeaveDurationData.ViewType.APPLY_LEAVE
                    // Needs durationTypes to be non-null and non-empty, or building the rows
                    // throws.
                    leaveDurationData.selectedDurationType = durationTypes!![0]

                    val startTimeEndTimeList = ArrayList<StartTimeEndTime>()

                    item.timeToList?.apply {
                        if (this.isNotEmpty()) {
                            for (time in this) {
                                // Copies the server times into new StartTimeEndTime objects, so
                                // later edits do not change the server item.
                                startTimeEndTimeList.add(StartTimeEndTime(time.startTime, time.endTime))
                            }
                        }
                    }

                    leaveDurationData.startTimeEndTimeList = startTimeEndTimeList

                }
            }

            item.timeToList?.takeIf { it.isNotEmpty() }?.let {
                // Every item that carries a non-empty timeToList overwrites the configured window,
                // so the last such item wins.
                actualHourlyStartTime = it[0].startTime
                actualHourlyEndTime = it[0].endTime
            }

            // Kept for every row so that getFinalDurationToListItem can rebuild the item sent on
            // submit.
            leaveDurationData.originalDurationToListItem = item

            leaveDurationDataList.add(leaveDurationData)
        }

        return leaveDurationDataList
    }

    /**
     * The sequence is: set up the toolbar, context and presenter, read the request parameters,
     * attach the adapter, then ask the presenter for the duration data.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        super.handleIntent(savedInstanceState, intent)
        enableHomeUp()
        setActionBarTitle("Apply New Leave")

        mContext = this
        presenter = LeaveDurationDetailsPresenter(this, this)
        val startDate = intent.getStringExtra("param_start_date_value")
        val endDate = intent.getStringExtra("param_end_date_value")
        val leaveTypeID = intent.getIntExtra("param_leave_type_id", 0)
        val considerShift = intent.getBooleanExtra("param_shift_considerd", false)
        // The group policy map extra is required; launching without it throws here.
        val groupPolicyMap = intent.getParcelableExtra<GroupPolicyMap>("param_group_policy_map")!!

        val hourly = intent.getBooleanExtra("hourly", false)
        val edodDate = intent.getStringExtra("edodDate")
        val leaveReasonId = intent.getIntExtra("param_leave_reason_id", 0)

        // The summary stays hidden until calculateDays runs after data arrives.
        findViewById<TextView>(R.id.tvApplyingLeaveDuration).visibility = View.GONE // Initially hide
        val rvLeaveDuration = findViewById<RecyclerView>(R.id.rvLeaveDuration)

        rvLeaveDuration.layoutManager = LinearLayoutManager(mContext)
        rvLeaveDuration.adapter = leaveDurationAdapter


        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            submit()
        }

        // The leave reason id is passed as a string; the response comes back through
        // showLeaveDurationDetails.
        presenter.onGroupPolicyMapReceived(
            groupPolicyMap, startDate,
            endDate, leaveTypeID, considerShift, hourly, leaveReasonId.toString()
        )

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_leave_duration_details
    }

    companion object {

        /**
         * Packs every value this screen reads later: some in handleIntent to load the durations,
         * and the rest in submit to build the request. Each key must stay the same in both places.
         */
        fun createIntent(
            context: Context,
            groupPolicyMap: GroupPolicyMap,
            startDateValue: String,
            endDateValue: String,
            employeeIDValue: String,
            leaveTypeId: Int,
            leaveType: String,
            leaveReasonId: Int,
            leaveReason: String,
            leaveQuotaId: Int,
            currentLeaveBalance: Int,
            serverFilePath: String,
            fileName: String,
            altContactNo: String,
            reachAdd: String,
            commentValue: String,
            compOffDate: String,
            compOffId: Int,
            shiftConsidered: Boolean,
            hourly: Boolean,
            edodDate: String,
            dateOfDeath: String,
            adoptedBirthDate: String,
            adoptedDate: String,
            adoptedIntentDate: String,
            adoptedBirthCertificate: String
        ): Intent {
            val intent = Intent(context, LeaveDurationItemDetailsActivity::class.java)
            intent.putExtra("param_group_policy_map", groupPolicyMap)
            intent.putExtra("param_start_date_value", startDateValue)
            intent.putExtra("param_end_date_value", endDateValue)

            intent.putExtra("param_employee_id", employeeIDValue)
            intent.putExtra("param_leave_type_id", leaveTypeId)
            intent.putExtra("param_leave_type", leaveType)
            intent.putExtra("param_leave_reason_id", leaveReasonId)
            intent.putExtra("param_leave_reason", leaveReason)
            intent.putExtra("param_server_file_path", serverFilePath)
            intent.putExtra("param_server_file_name", fileName)
            intent.putExtra("param_leave_qouta_id", leaveQuotaId)
            intent.putExtra("param_current_leave_blnc", currentLeaveBalance)
            intent.putExtra("param_alternate_contact_number", altContactNo)
            intent.putExtra("param_reachable_address", reachAdd)
            intent.putExtra("param_comment", commentValue)
            intent.putExtra("param_compOffDate", compOffDate)
            intent.putExtra("param_compOffID", compOffId)
            intent.putExtra("param_shift_considerd", shiftConsidered)
            intent.putExtra("hourly", hourly)
            intent.putExtra("edodDate", edodDate)
            intent.putExtra("dateOfDeath", dateOfDeath)
            intent.putExtra("adoptedBirthDate", adoptedBirthDate)
            intent.putExtra("adoptedDate", adoptedDate)
            intent.putExtra("adoptedIntentDate", adoptedIntentDate)
            intent.putExtra("adoptedBirthCertificate", adoptedBirthCertificate)

            return intent
        }
    }
}
