// Views of layout item_leave_drop_down, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("LeaveDropDownViewViews")

package kotlinx.android.synthetic.main.item_leave_drop_down.view

import android.view.View
import android.widget.TextView
import com.solravia.alt.intune.R

val View.tvLabel: TextView
    get() = findViewById<TextView>(R.id.tvLabel)!!
