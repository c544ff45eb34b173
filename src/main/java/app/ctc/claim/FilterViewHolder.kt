/*
 * Caches the views of one filter row (name text, circular image, frame container and selection
 * marker), so an adapter can bind them without repeated lookups.
 */
package app.ctc.claim

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.solravia.alt.intune.commonui.AltTextView
import de.hdodenhof.circleimageview.CircleImageView

class FilterViewHolder (view: View) : RecyclerView.ViewHolder(view){
    val nameView: AltTextView = itemView.findViewById<AltTextView>(ViewIds.ctc_filter_name)
    /**
     * Looked up as a CircleImageView but exposed only as an ImageView.
     */
    val imageView: ImageView = itemView.findViewById<CircleImageView>(ViewIds.ctc_filter_image_view)
    val frameLayout: FrameLayout = itemView.findViewById<FrameLayout>(ViewIds.ctc_filter_fl)
    val selectedView: View = itemView.findViewById<View>(ViewIds.filter_selected_view)


}
