/*
 * Binds each day of a leave either as a label row or as a leave-day row showing its duration type.
 * Leave-day rows forward duration and add-more taps to the day listener with the row's current
 * position, and an hourly day nests a LeaveDurationHourlyAdapter built with the row's bound
 * position so time-range taps can be traced back to their day.
 */
package com.solravia.alt.intune.leave2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.LeaveDurationData

/**
 * The days of a leave: a label row for weekly offs and holidays, and for a leave day its date,
 * its duration type (tap to change) and, when hourly, its time ranges. Without listeners the
 * list only shows (the approval and details screens).
 */
class LeaveDurationAdapter(
    private val days: ArrayList<LeaveDurationData>,
    private val listener: OnLeaveDurationItemClickedListener? = null,
    private val hourlyListener: LeaveDurationHourlyAdapter.OnLeaveDurationHourlyItemClickedListener? = null
) : RecyclerView.Adapter<LeaveDurationAdapter.DayViewHolder>() {

    interface OnLeaveDurationItemClickedListener {
        fun onLeaveDurationClicked(position: Int)
        fun onAddMoreStartDateEndDate(position: Int)
    }

    /**
     * The view type is the ViewType ordinal, but every type inflates the same layout, so it only
     * keeps the two kinds of rows in separate recycling pools.
     */
    override fun getItemViewType(position: Int): Int = days[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leave_duration, parent, false))
    }

    override fun getItemCount(): Int = days.size

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = days[position]
        holder.dateText.text = day.date
        // A day with no selected duration type is drawn like a weekly off or holiday: its label,
        // or the shift name when the label is null, with no time list and no tap.
        if (day.viewType == LeaveDurationData.ViewType.WEEKLY_OFF_OR_HOLIDAY || day.selectedDurationType == null) {
            holder.durationText.text = day.label ?: day.shiftName
            holder.addMoreText.visibility = View.GONE
            holder.timeList.visibility = View.GONE
            // Clearing the listener stops a recycled leave-day row from staying tappable once it
            // shows a label.
            holder.durationText.setOnClickListener(null)
            return
        }
        holder.durationText.text = day.selectedDurationType.durationType
        if (listener != null) {
            holder.durationText.setOnClickListener { listener.onLeaveDurationClicked(holder.adapterPosition) }
            holder.addMoreText.setOnClickListener { listener.onAddMoreStartDateEndDate(holder.adapterPosition) }
        }
        val times = day.startTimeEndTimeList
        if (day.showHourView && times != null) {
            holder.timeList.visibility = View.VISIBLE
            holder.addMoreText.visibility = if (listener != null) View.VISIBLE else View.GONE
            holder.timeList.layoutManager = LinearLayoutManager(holder.itemView.context)
            // A new layout manager and nested adapter are made on each bind, so the nested adapter
            // holds this bind's position and time list.
            holder.timeList.adapter = LeaveDurationHourlyAdapter(position, times, hourlyListener)
        } else {
            holder.timeList.visibility = View.GONE
            holder.addMoreText.visibility = View.GONE
        }
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById<TextView>(R.id.tvDate)!!
        val durationText: TextView = itemView.findViewById<TextView>(R.id.tvLeaveDuration)!!
        val addMoreText: TextView = itemView.findViewById<TextView>(R.id.tvAddMore)!!
        val timeList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvDurationTime)!!
    }
}
