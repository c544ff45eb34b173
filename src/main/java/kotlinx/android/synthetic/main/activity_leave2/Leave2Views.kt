// Views of layout activity_leave2, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("Leave2Views")

package kotlinx.android.synthetic.main.activity_leave2

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.solravia.alt.intune.R

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!
