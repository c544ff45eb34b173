/*
 * A nested RecyclerView adapter that shows the start and end time of each range of one hourly
 * leave day. Taps on start, end and remove reach the listener with the day's position, fixed at
 * construction, and the range's current position, so the listener can find the range inside the
 * outer list of days.
 */
package com.solravia.alt.intune.leave2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.StartTimeEndTime

/**
 * The time ranges of one hourly leave day; start, end and remove report back with the day's
 * position. Without a listener the ranges only show.
 */
class LeaveDurationHourlyAdapter(
    private val parentItemPosition: Int,
    private val times: ArrayList<StartTimeEndTime>,
    private val listener: OnLeaveDurationHourlyItemClickedListener?
) : RecyclerView.Adapter<LeaveDurationHourlyAdapter.TimeViewHolder>() {

    interface OnLeaveDurationHourlyItemClickedListener {
        fun onLeaveDurationHourlyItemStartDateClicked(parentItemPosition: Int, position: Int)
        fun onLeaveDurationHourlyItemEndDateClicked(parentItemPosition: Int, position: Int)
        fun onLeaveDurationHourlyItemRemoveClicked(parentItemPosition: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        return TimeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leave_duration_hourly, parent, false))
    }

    override fun getItemCount(): Int = times.size

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val time = times[position]
        holder.startText.text = time.startTime
        holder.endText.text = time.endTime
        // Remove is offered only with a listener and at least two ranges, so a day keeps its last
        // range: two ranges show the icon on both rows, one range shows none.
        holder.removeIcon.visibility = if (listener != null && times.size > 1) View.VISIBLE else View.GONE
        // Whether clicks are wired depends only on the listener this adapter was built with, so
        // the rows of one adapter are either all tappable or none are.
        listener?.let {
            holder.startText.setOnClickListener { listener.onLeaveDurationHourlyItemStartDateClicked(parentItemPosition, holder.adapterPosition) }
            holder.endText.setOnClickListener { listener.onLeaveDurationHourlyItemEndDateClicked(parentItemPosition, holder.adapterPosition) }
            holder.removeIcon.setOnClickListener { listener.onLeaveDurationHourlyItemRemoveClicked(parentItemPosition, holder.adapterPosition) }
        }
    }

    class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val startText: TextView = itemView.findViewById<TextView>(R.id.tvStartTime)!!
        val endText: TextView = itemView.findViewById<TextView>(R.id.tvEndTime)!!
        val removeIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivIconRemove)!!
    }
}
