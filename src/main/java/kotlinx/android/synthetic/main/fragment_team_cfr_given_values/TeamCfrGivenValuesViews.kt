// Views of layout fragment_team_cfr_given_values, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("TeamCfrGivenValuesViews")

package kotlinx.android.synthetic.main.fragment_team_cfr_given_values

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.commonui.AltTextView
import de.hdodenhof.circleimageview.CircleImageView
import androidx.fragment.app.Fragment
import com.solravia.alt.intune.R

/**
 * Every getter calls requireView, so reading one outside the fragment's view lifetime throws
 * IllegalStateException instead of returning null.
 */
val Fragment.header1: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.header1)!!

val Fragment.name: TextView
    get() = requireView().findViewById<TextView>(R.id.name)!!

/**
 * designation and tvDate are typed as the app's AltTextView, while name and starLabel are plain
 * TextView. The type argument is the cast applied to the found view, so it must match the layout.
 */
val Fragment.designation: AltTextView
    get() = requireView().findViewById<AltTextView>(R.id.designation)!!

val Fragment.tvDate: AltTextView
    get() = requireView().findViewById<AltTextView>(R.id.tvDate)!!

val Fragment.starLabel: TextView
    get() = requireView().findViewById<TextView>(R.id.starLabel)!!

/**
 * profileCharacter and profileImage are separate lookups of different types, an ImageView and a
 * CircleImageView.
 */
val Fragment.profileCharacter: ImageView
    get() = requireView().findViewById<ImageView>(R.id.profileCharacter)!!

val Fragment.profileImage: CircleImageView
    get() = requireView().findViewById<CircleImageView>(R.id.profileImage)!!

val Fragment.rv_content: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_content)!!
