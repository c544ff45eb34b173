/*
 * Binds a list of LeaveTOListItem entries to a spinner-style adapter that shows each item's
 * leaveTypeCode as text. The closed view and the drop-down rows both come from getItemView, so
 * they share one layout. The resource id 0 given to ArrayAdapter is never used, because every row
 * is inflated here from item_leave_drop_down.
 */
package com.solravia.alt.intune.leave2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveTOListItem

class LeaveTypeAdapter(
    ctx: Context,
    private val list: ArrayList<LeaveTOListItem>
) :
    ArrayAdapter<LeaveTOListItem?>(
        ctx,
        0, list as MutableList<LeaveTOListItem?>
    ) {
    /**
     * Reuses convertView when the list hands one back and inflates a new row only when it is null,
     * so recycled rows keep their old view and just get new text.
     */
    private fun getItemView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val leaveTypeItem = getItem(position)
        val view =
            convertView ?: LayoutInflater.from(this.context).inflate(
                R.layout.item_leave_drop_down,
                parent,
                false
            )
        val tvName =
            view.findViewById<AltTextView>(R.id.tvLabel)

        tvName.setText(leaveTypeItem.leaveTypeCode.toString())
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItemView(position, convertView, parent)
    }

    /**
     * Reads straight from the constructor list, so position must lie within 0 until list.size.
     */
    override fun getItem(position: Int): LeaveTOListItem {
        return list!![position]
    }
}
