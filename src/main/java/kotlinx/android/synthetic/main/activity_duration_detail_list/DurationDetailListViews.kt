// Views of layout activity_duration_detail_list, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("DurationDetailListViews")

package kotlinx.android.synthetic.main.activity_duration_detail_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R

val Activity.rvLeaveDuration: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvLeaveDuration)!!
