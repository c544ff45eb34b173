/*
 * A RecyclerView adapter that shows each entry of the amounts list as a label and value pair, one
 * row per entry in list order, with both texts set straight from the entry and no formatting.
 */
package com.solravia.alt.intune.leave2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveBalanceExtendedData

/**
 * The labelled amounts of an expanded balance row (quota, carried forward, availed, ...).
 */
class ExtendedBalanceAdapter(
    private val amounts: ArrayList<LeaveBalanceExtendedData>,
    private val hourlyWeightage: Int
) : RecyclerView.Adapter<ExtendedBalanceAdapter.AmountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        return AmountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leave_balance_extended, parent, false))
    }

    override fun getItemCount(): Int = amounts.size

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.labelText.text = amounts[position].label
        holder.valueText.text = amounts[position].value
    }

    class AmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder, and the !! makes a layout missing either id
         * fail when the holder is created rather than at bind time.
         */
        val labelText: TextView = itemView.findViewById<TextView>(R.id.tvLabel)!!
        val valueText: TextView = itemView.findViewById<TextView>(R.id.tvValue)!!
    }
}
