// Views of layout goal_frgment_goals_list, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("GoalsListViews")

package kotlinx.android.synthetic.main.goal_frgment_goals_list

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.fragment.app.Fragment
import com.solravia.alt.intune.R

val Fragment.fsrl_refresh: SwipeRefreshLayout
    get() = requireView().findViewById<SwipeRefreshLayout>(R.id.fsrl_refresh)!!

val Fragment.rv_content_goal: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_content_goal)!!
