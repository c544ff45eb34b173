// Views of layout fragment_ask_direct, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("AskDirectViews")

package kotlinx.android.synthetic.main.fragment_ask_direct

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R

val Fragment.rv_content: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_content)!!

val Fragment.img_empty: ImageView
    get() = requireView().findViewById<ImageView>(R.id.img_empty)!!

val Fragment.tv_empty: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_empty)!!
