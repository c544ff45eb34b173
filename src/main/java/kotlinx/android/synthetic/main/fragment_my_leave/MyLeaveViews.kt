// Views of layout fragment_my_leave, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("MyLeaveViews")

package kotlinx.android.synthetic.main.fragment_my_leave

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R

val Fragment.tvLeaveDurationText: TextView
    get() = requireView().findViewById<TextView>(R.id.tvLeaveDurationText)!!

val Fragment.rvLeaveBalance: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvLeaveBalance)!!

val Fragment.rvLeaveHistory: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvLeaveHistory)!!
