/*
 * A RecyclerView adapter that lists the duration type names it is given, one row each, and reports
 * the tapped row's item to a required listener.
 */
package com.solravia.alt.intune.leave2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationTypeListItem

/**
 * The duration types a day can take (Full Day, halves, Hourly); a tap picks one.
 */
class LeaveDurationTypeAdapter(
    private val durationTypes: ArrayList<DurationTypeListItem>,
    private val listener: OnLeaveDurationTypeItemClickedListener
) : RecyclerView.Adapter<LeaveDurationTypeAdapter.TypeViewHolder>() {

    interface OnLeaveDurationTypeItemClickedListener {
        fun onDurationTypeSelected(durationTypeListItem: DurationTypeListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        return TypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leave_duration_type, parent, false))
    }

    override fun getItemCount(): Int = durationTypes.size

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = durationTypes[position]
        holder.nameText.text = item.durationType
        // The listener receives the item captured at bind time rather than a position, so the
        // caller need not look it up again; a rebind replaces the click listener with the new
        // row's item.
        holder.itemView.setOnClickListener { listener.onDurationTypeSelected(item) }
    }

    class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
    }
}
