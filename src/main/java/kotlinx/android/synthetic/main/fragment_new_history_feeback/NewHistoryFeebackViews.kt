// Views of layout fragment_new_history_feeback, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("NewHistoryFeebackViews")

package kotlinx.android.synthetic.main.fragment_new_history_feeback

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.fragment.app.Fragment
import com.solravia.alt.intune.R

/**
 * These Fragment extensions call requireView on every read, so they throw IllegalStateException
 * before onCreateView has returned a view or after that view is destroyed.
 */
val Fragment.fsrl_refresh: SwipeRefreshLayout
    get() = requireView().findViewById<SwipeRefreshLayout>(R.id.fsrl_refresh)!!

/**
 * Other packages also declare rv_content, img_empty and tv_empty; the import decides which is
 * used, and each looks up the same id.
 */
val Fragment.rv_content: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_content)!!

val Fragment.img_empty: ImageView
    get() = requireView().findViewById<ImageView>(R.id.img_empty)!!

val Fragment.tv_empty: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_empty)!!
