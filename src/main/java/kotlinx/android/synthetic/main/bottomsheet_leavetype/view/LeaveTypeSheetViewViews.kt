// Views of layout bottomsheet_leavetype, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("LeaveTypeSheetViewViews")

package kotlinx.android.synthetic.main.bottomsheet_leavetype.view

import android.view.View
import android.widget.TextView
import com.solravia.alt.intune.R

val View.tvSelectLeaveTypeLbl: TextView
    get() = findViewById<TextView>(R.id.tvSelectLeaveTypeLbl)!!
