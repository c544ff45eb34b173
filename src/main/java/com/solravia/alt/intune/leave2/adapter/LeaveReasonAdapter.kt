package com.solravia.alt.intune.leave2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveReasonTOListItem
import kotlinx.android.synthetic.main.item_leave_drop_down.view.*

class LeaveReasonAdapter(ctx:Context , private val items: ArrayList<LeaveReasonTOListItem>) : ArrayAdapter<LeaveReasonTOListItem?>(ctx, 0, items as MutableList<LeaveReasonTOListItem?>) {

    // Spinner rows, both closed and dropped down, share one layout that shows leaveReasonCode.
    private fun createItemView(position:Int, convertView: View? , parent : ViewGroup) : View{
        var view = convertView
        // Get the data item for this position
        val item = getItem(position)
        // Check if an existing view is being reused, otherwise inflate the view
        if (view == null) {
            // A view is inflated only when none is recycled. It is not attached here because the
            // spinner adds it.
            view = LayoutInflater.from(context).inflate(R.layout.item_leave_drop_down, parent, false)
        }

        // Populate the data into the template view using the data object
        view!!.tvLabel.text = item.leaveReasonCode
        // Return the completed view to render on screen
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
         return createItemView(position, convertView, parent)
    }
     // Returns non-null straight from the backing list. An index out of range throws.
     override fun getItem(position: Int): LeaveReasonTOListItem {
        return items[position]
    }
}
