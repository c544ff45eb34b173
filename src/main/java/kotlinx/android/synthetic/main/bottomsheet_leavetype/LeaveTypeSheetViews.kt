// Views of layout bottomsheet_leavetype, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("LeaveTypeSheetViews")

package kotlinx.android.synthetic.main.bottomsheet_leavetype

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R

val Fragment.rvDuration: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvDuration)!!
