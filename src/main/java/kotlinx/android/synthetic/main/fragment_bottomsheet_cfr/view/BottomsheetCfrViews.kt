// Views of layout fragment_bottomsheet_cfr under a given view (stands in for the synthetic-view compiler plugin).
@file:JvmName("BottomsheetCfrViews")

package kotlinx.android.synthetic.main.fragment_bottomsheet_cfr.view

import android.view.View
import android.widget.TextView
import com.solravia.alt.intune.R

val View.give_label: TextView
    get() = findViewById<TextView>(R.id.give_label)!!

val View.ask_label: TextView
    get() = findViewById<TextView>(R.id.ask_label)!!
