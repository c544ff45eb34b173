/*
 * Shows the per-day breakdown of a leave request between a start and end date. The start date, end
 * date, leave type id and group policy map come in through the intent and are passed to
 * LeaveDurationListPresenter, which reports back through the LeaveDurationListView callbacks. When
 * the result arrives, each returned day is turned into a LeaveDurationData row and shown with
 * LeaveDurationAdapter. Weekly-off and holiday days become display-only rows. Other days default
 * to the first duration type and carry their start/end time ranges.
 */
package com.solravia.alt.intune.leave2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager

import com.solravia.alt.intune.Controller.BaseActivityV2
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.adapter.LeaveDurationAdapter
import com.solravia.alt.intune.leave2.presenter.LeaveDurationListPresenter
import com.solravia.alt.intune.leave2.leave_view.LeaveDurationListView
import com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationTypeListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.LeaveDurationData
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.StartTimeEndTime
import com.solravia.alt.intune.utility.AppUtils2
import kotlinx.android.synthetic.main.activity_duration_detail_list.*

class LeaveDurationListActivity : BaseActivityV2(), LeaveDurationListView {
    private lateinit var mContext : Context
    private lateinit var presenter : LeaveDurationListPresenter
    // Filled from the fetched response before rows are built, because getLeaveDurationDataList
    // reads its first entry as each working day's default selection.
    private var durationTypes : ArrayList<DurationTypeListItem>? = null


    override fun handleIntent(instance: Bundle?, intent: Intent) {
        super.handleIntent(instance, intent)
        enableHomeUp()
        setActionBarTitle("Apply New Leave")
        mContext = this
        presenter = LeaveDurationListPresenter(this,this)
        // The !! throws if the caller omits either date extra. A missing leave type id silently
        // becomes 0.
        val startDateValue : String = intent.getStringExtra("param_start_date_value")!!
        val endDateValue : String = intent.getStringExtra("param_end_date_value")!!
        val leaveTypeId : Int = intent.getIntExtra("param_leave_type_id",0)
        // An absent or differently typed extra makes this cast throw, so the caller must always
        // pass a GroupPolicyMap.
        val groupPolicyMap : GroupPolicyMap = intent.getParcelableExtra<Parcelable>("param_group_policy_map") as GroupPolicyMap
        val recyclerView = rvLeaveDuration
        // Only the layout manager is set here; the adapter is attached later in
        // onLeaveDurationListFetched.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        presenter.fetchLeaveDurationList(startDateValue,endDateValue,leaveTypeId,true,groupPolicyMap)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_duration_detail_list
    }

    override fun onLeaveDurationListFetched(outputData: OutputData) {
        val durationToListItems = outputData.durationTOList
        // A null day list leaves the screen without an adapter, and durationTypes keeps its
        // previous value.
        if(durationToListItems != null) {
            // Must be assigned before getLeaveDurationDataList runs, since working-day rows read
            // durationTypes!![0].
            durationTypes = outputData.durationTypeList
            val leaveDurationData = getLeaveDurationDataList(durationToListItems)
            rvLeaveDuration.adapter = LeaveDurationAdapter(leaveDurationData)
        }
    }

    override fun onAuthTokenExpire() {
        // On an expired token the user sees the session message and is then logged out.
        AppUtils2.showToast(mContext,resources.getString(R.string.session))
        AppUtils2.logout(mContext)
    }

    override fun hideProgress() {
        dismissProgress()
    }

    override fun showMessage(msg: String) {
        AppUtils2.showToast(mContext,msg)
    }

    // Builds one row per input item in the same order. For example, three days "Weekly Off",
    // "General", "Holiday" give rows WEEKLY_OFF_OR_HOLIDAY, APPLY_LEAVE and WEEKLY_OFF_OR_HOLIDAY.
    private fun getLeaveDurationDataList(list : ArrayList<DurationToListItem>) : ArrayList<LeaveDurationData> {
        val leaveDurationDataList = ArrayList<LeaveDurationData>()
        for(durationToListItem in list) {
            val dateId = durationToListItem.dateId
            val date : String = AppUtils2.formatIsoDateToDisplay(durationToListItem.date)
            val shiftName : String = durationToListItem.shiftName

            val leaveDurationData = LeaveDurationData(dateId,date,shiftName)
            //Set ViewType
            if(durationToListItem.shiftName.equals("Weekly Off",true) || durationToListItem.shiftName.equals("Holiday",true)) {
                // The match is case-insensitive, so "HOLIDAY" also qualifies. These rows get no
                // selected duration type and no time list.
                leaveDurationData.viewType = LeaveDurationData.ViewType.WEEKLY_OFF_OR_HOLIDAY
            } else {
                leaveDurationData.viewType = LeaveDurationData.ViewType.APPLY_LEAVE
                // Throws if the response had a null or empty duration type list while containing
                // at least one working day.
                leaveDurationData.selectedDurationType = durationTypes!!.get(0)
                val timeToListItems = ArrayList<StartTimeEndTime>()
                // With no time entries the row still gets an empty list rather than null.
                if(durationToListItem.timeToList == null || durationToListItem.timeToList.isEmpty()) {

                } else {
                    for(timeToListItem in durationToListItem.timeToList) {
                        val startTime = timeToListItem.startTime
                        val endTime = timeToListItem.endTime
                        val startTimeEndTime = StartTimeEndTime(startTime,endTime)
                        timeToListItems.add(startTimeEndTime)
                    }
                }
                leaveDurationData.startTimeEndTimeList = timeToListItems
            }
            // Set on every row, both kinds, so the source item stays reachable from the displayed
            // data.
            leaveDurationData.originalDurationToListItem = durationToListItem
            leaveDurationDataList.add(leaveDurationData)

        }
        return leaveDurationDataList
    }


}
