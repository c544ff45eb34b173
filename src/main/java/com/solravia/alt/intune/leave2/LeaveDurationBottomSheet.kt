/*
 * Shows a bottom sheet listing leave duration types, read from the fragment arguments under
 * "param_duration_type_item_list" and rendered with LeaveDurationTypeAdapter. Item clicks go to
 * the caller-supplied listener. The list is only populated if both the arguments list and the
 * listener are present when the view is created, so the caller must set the listener before
 * showing the sheet. Tapping the title label closes the sheet.
 */
package com.solravia.alt.intune.leave2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.adapter.LeaveDurationTypeAdapter
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationTypeListItem
import kotlinx.android.synthetic.main.bottomsheet_leavetype.*
import kotlinx.android.synthetic.main.bottomsheet_leavetype.view.*

class LeaveDurationBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var contentView : View? = null
    private var durationTypeList : ArrayList<DurationTypeListItem>? = null
    // Read once in onViewCreated, so assigning it after the sheet is shown never attaches the
    // adapter.
    var listener : LeaveDurationTypeAdapter.OnLeaveDurationTypeItemClickedListener? = null


    override fun onClick(view: View?) {
        when(view?.id) {
            // The title label doubles as the close control; clicks from any other view id are
            // ignored.
            R.id.tvSelectLeaveTypeLbl -> dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentView = inflater.inflate(R.layout.bottomsheet_leavetype,container,false)
        // The fragment itself is the click listener, which routes this label to onClick.
        contentView!!.tvSelectLeaveTypeLbl.setOnClickListener(this)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if(bundle != null) {
            durationTypeList = bundle.getParcelableArrayList("param_duration_type_item_list")
        }
        // If either value is missing, the RecyclerView gets no adapter and the sheet opens empty.
        if(durationTypeList != null && listener != null) {
            rvDuration.layoutManager = LinearLayoutManager(context)
            rvDuration.adapter = LeaveDurationTypeAdapter(durationTypeList!!,listener!!)
        }
    }
}
