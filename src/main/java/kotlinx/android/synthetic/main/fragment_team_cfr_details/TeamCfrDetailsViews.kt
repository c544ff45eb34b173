// Views of layout fragment_team_cfr_details, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("TeamCfrDetailsViews")

package kotlinx.android.synthetic.main.fragment_team_cfr_details

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.anastr.speedviewlib.SpeedView
import de.hdodenhof.circleimageview.CircleImageView
import androidx.fragment.app.Fragment
import com.solravia.alt.intune.R

/**
 * Each read goes through requireView, so these resolve only between onCreateView and
 * onDestroyView. The !! turns an absent id into a NullPointerException.
 */
val Fragment.backButton: Button
    get() = requireView().findViewById<Button>(R.id.backButton)!!

val Fragment.name: TextView
    get() = requireView().findViewById<TextView>(R.id.name)!!

val Fragment.lastCheck: TextView
    get() = requireView().findViewById<TextView>(R.id.lastCheck)!!

val Fragment.linearCard: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.linearCard)!!

/**
 * meterView must be the speedviewlib SpeedView class and profileImage a CircleImageView; any other
 * view under those ids makes the read throw ClassCastException.
 */
val Fragment.meterView: SpeedView
    get() = requireView().findViewById<SpeedView>(R.id.meterView)!!

val Fragment.profileCharacter: ImageView
    get() = requireView().findViewById<ImageView>(R.id.profileCharacter)!!

val Fragment.profileImage: CircleImageView
    get() = requireView().findViewById<CircleImageView>(R.id.profileImage)!!

/**
 * rv_content and rv_team_list are two separate lists that are looked up independently on each
 * access.
 */
val Fragment.rv_content: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_content)!!

val Fragment.rv_team_list: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_team_list)!!
