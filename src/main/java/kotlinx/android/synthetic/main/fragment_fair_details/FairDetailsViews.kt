// Views of layout fragment_fair_details, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("FairDetailsViews")

package kotlinx.android.synthetic.main.fragment_fair_details

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.github.anastr.speedviewlib.SpeedView
import androidx.fragment.app.Fragment
import com.solravia.alt.intune.R

val Fragment.header: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.header)!!

val Fragment.meterView: SpeedView
    get() = requireView().findViewById<SpeedView>(R.id.meterView)!!

val Fragment.rv_content: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_content)!!
