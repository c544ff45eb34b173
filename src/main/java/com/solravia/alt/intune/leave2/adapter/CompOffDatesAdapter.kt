/*
 * Builds the rows of a spinner-style list of comp-off dates, and the closed view and the drop-down
 * rows both go through one shared builder. Each row shows either a placeholder label or a
 * formatted date followed by the leave left. The leave left is turned from an HHMM-encoded number
 * into days, using the given hours per day. Items are read straight from the list passed to the
 * constructor.
 */
package com.solravia.alt.intune.leave2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.leave2.LeaveTimeUtils
import com.solravia.alt.intune.leave2.response.leave_details_response.CompOffDatesToListItem
import com.solravia.alt.intune.utility.AppUtils2
import java.util.ArrayList

/**
 * hoursPerDay is split the same HHMM way as durations (e.g. 800 = 8h00m), so it is expected to
 * have at least three digits.
 */
class CompOffDatesAdapter constructor(
    ctx: Context, private val compOffDates: ArrayList<CompOffDatesToListItem>,private val hoursPerDay: Int) :
    ArrayAdapter<CompOffDatesToListItem>(ctx, 0, compOffDates) {

    private fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {

        val listItem: CompOffDatesToListItem = getItem(position)
        // A recycled convertView is reused, and a row is inflated only when none is given.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_leave_drop_down,parent, false)
        val tvApplicants: AltTextView = view.findViewById<AltTextView>(R.id.tvLabel)
        // A null date string also takes this branch, because null != false is true, so such rows
        // show compOffDate as it is.
        if (listItem.compOffDateString?.contains("Select") != false) {
            tvApplicants.text = listItem.compOffDate
        } else {
            val date = AppUtils2.formatIsoDateEnglish(listItem.compOffDateString)
            // The hour flag is false here, so only the decimal-days branch runs: leavesLeft 1200
            // with hoursPerDay 800 gives 720 / 480 = 1.5 d.
            tvApplicants.text = "$date (" + formatLeaveDuration(listItem.leavesLeft, hoursPerDay,false) + ")"
        }

        return view
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItemView(position, convertView, parent)
    }

    /**
     * Reads the backing list directly, and an index outside it throws.
     */
    override fun getItem(position: Int): CompOffDatesToListItem {
        return compOffDates[position]
    }



    private fun formatLeaveDuration(durationInMinutes: Int, standardHoursPerDay: Int,hour:Boolean): String {
        if(durationInMinutes>0){
            // Both values are encoded as HHMM: the last two digits are minutes, the rest are hours
            val padded = durationInMinutes.toString().padStart(3, '0')
            // For 930, "9" and "30" give 570 minutes, and 45 is padded to "045", giving 45
            // minutes.
            val hours = padded.substring(0,padded.length-2).toInt()*60 + padded.substring(padded.length-2).toInt()
            val dHours = standardHoursPerDay.toString().substring(0,standardHoursPerDay.toString().length-2).toInt()*60 + standardHoursPerDay.toString().substring(standardHoursPerDay.toString().length-2).toInt()

            // Integer division keeps whole days, and the remainder stays in minutes.
            val days = hours / dHours
            val remainingMinutes = hours - days * dHours

            return when {
                // A remainder of exactly 60 matches neither hour branch and falls through to
                // decimal days.
                remainingMinutes > 60 && hour -> {
                    val remainingHours = remainingMinutes / 60
                    val leftoverMinutes = (remainingMinutes - remainingHours * 60).toInt()

                    if (days > 0) {
                        when {
                            leftoverMinutes > 0 -> "$days d, $remainingHours h, $leftoverMinutes m"
                            else -> "$days d, $remainingHours h"
                        }
                    } else {
                        when {
                            leftoverMinutes > 0 -> "$remainingHours h, $leftoverMinutes m"
                            else -> "$remainingHours h"
                        }
                    }
                }
                remainingMinutes < 60 && hour -> {
                    when {
                        remainingMinutes > 0 -> "$days d, ${remainingMinutes.toInt()} m"
                        else -> "$days d"
                    }
                }
                else -> "${LeaveTimeUtils.roundToTwoDecimals(hours.toDouble() / dHours)} d"
            }
        }
        // Zero or negative durations show "0" without a unit.
        return "0"
    }

}
