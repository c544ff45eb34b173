/*
 * A RecyclerView adapter that shows each applied leave as a row of its type code, start and end
 * dates, duration and status. A tap sends the leave's request id, status, workflow module id,
 * stage type and its revertable and editable flags to the listener, which decides what to open.
 */
package com.solravia.alt.intune.leave2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.LeaveTimeUtils
import com.solravia.alt.intune.leave2.response.leave_history_response.ListResponseItem
import com.solravia.alt.intune.utility.AppUtils2

/**
 * The employee's applied leaves with their state; a tap opens the leave's details.
 */
class LeaveHistoryAdapter(
    private val leaves: ArrayList<ListResponseItem>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<LeaveHistoryAdapter.HistoryViewHolder>() {

    interface OnItemClickListener {
        fun openLeaveRevert(
            leaveRequestId: Int,
            leaveStatus: String,
            workflowModuleId: Int,
            workFlowStageType: String,
            revertable: Boolean,
            editable: Boolean
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leave_history, parent, false))
    }

    override fun getItemCount(): Int = leaves.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val leave = leaves[position]
        holder.typeText.text = leave.leaveTypeCode
        // The two dates are formatted separately by AppUtils2 and joined with " - ", so a one-day
        // leave shows the same date on both sides.
        holder.dateText.text = AppUtils2.formatIsoDateToDisplay(leave.startDateString) + " - " +
                AppUtils2.formatIsoDateToDisplay(leave.endDateString)
        // The duration text is built by LeaveTimeUtils from the leave count, its hourly weightage
        // and the hourly flag.
        holder.durationText.text = LeaveTimeUtils.formatLeaveDuration(leave.leaveCount, leave.hourlyWeightage, leave.hourly)
        holder.statusText.text = leave.leaveStatus
        holder.itemView.setOnClickListener {
            // Null status and stage type are passed as empty strings because the listener's
            // parameters are non-null; all values are those captured when the row was bound.
            listener.openLeaveRevert(
                leave.leaveRequestId,
                leave.leaveStatus ?: "",
                leave.workflowModuleId,
                leave.workFlowStageType ?: "",
                leave.revertable,
                leave.editable
            )
        }
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeText: TextView = itemView.findViewById<TextView>(R.id.tvTitle)!!
        val dateText: TextView = itemView.findViewById<TextView>(R.id.tvDate)!!
        val durationText: TextView = itemView.findViewById<TextView>(R.id.tvLeaveDuration)!!
        val statusText: TextView = itemView.findViewById<TextView>(R.id.tvLeaveStatus)!!
    }
}
