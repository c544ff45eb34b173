/*
 * A RecyclerView adapter that shows one holiday per row: its name, plus the day and month and the
 * full weekday name derived from the holiday's date string.
 */
package com.solravia.alt.intune.leave2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.response.holiday_response.OutputDataItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The company's holidays, one card each: date, weekday and name.
 */
class HolidaysAdapter(private val holidays: ArrayList<OutputDataItem>) :
    RecyclerView.Adapter<HolidaysAdapter.HolidayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolidayViewHolder {
        return HolidayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_holiday, parent, false))
    }

    override fun getItemCount(): Int = holidays.size

    override fun onBindViewHolder(holder: HolidayViewHolder, position: Int) {
        val holiday = holidays[position]
        holder.nameText.text = holiday.holidayName
        // The date string is read with the yyyy-MM-dd pattern; a null string gives a null date,
        // which leaves both the date and weekday texts empty.
        val date = holiday.holiday?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it) }
        // Both outputs use Locale.ENGLISH, so the month abbreviation and weekday name stay English
        // whatever the device language; new formatters are built on each bind.
        holder.dateText.text = date?.let { SimpleDateFormat("dd MMM", Locale.ENGLISH).format(it) } ?: ""
        holder.dayText.text = date?.let { SimpleDateFormat("EEEE", Locale.ENGLISH).format(it) } ?: ""
    }

    class HolidayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById<TextView>(R.id.tvHolidayDate)!!
        val dayText: TextView = itemView.findViewById<TextView>(R.id.tvHolidayDay)!!
        val nameText: TextView = itemView.findViewById<TextView>(R.id.tvHolidayName)!!
    }
}
