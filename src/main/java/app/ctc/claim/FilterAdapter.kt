/*
 * Shows a list of claim filters in a RecyclerView and keeps one of them selected. Position 0 binds
 * its name as text. Every other item loads its image through Glide, or clears the image when the
 * context or the URL is missing. A tap marks the tapped item as selected and all others as not,
 * using the position stored in the cell's tag, and then forwards the view to the listener set
 * through setOnAdapterClickListener.
 */
package app.ctc.claim

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solravia.alt.intune.R
import com.solravia.alt.intune.modelClasses.ctcModel.CTCFilterModel
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.GlideUrls

class FilterAdapter(private val items: MutableList<CTCFilterModel>, private val context: Context?) :
    RecyclerView.Adapter<FilterViewHolder>() {
    /**
     * Optional. Without it, taps still change the selection, but nothing is told about it.
     */
    private var onClickListener: View.OnClickListener? = null

    init {
        // The first filter (all claims) is the one selected at the start
        if (items.none { it.isSelected }) items.firstOrNull()?.isSelected = true
    }

    private fun toggleSelection(holder: FilterViewHolder?, position: Int) {
        items[position].isSelected = !items[position].isSelected
        holder?.selectedView?.visibility = if(items[position].isSelected) View.VISIBLE else View.INVISIBLE
    }

    fun setOnAdapterClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        if(position == 0){
            holder.nameView.text = (items[position].filterName)
            AppUtils2.swapViews(holder.nameView, holder.imageView)
        } else {
            // Each item after the first needs both a context and a non-empty URL. The placeholder
            // shows while the image loads and again if the load fails.
            if (context != null && !TextUtils.isEmpty(items[position].imageURL))
                Glide.with(context).load(GlideUrls.buildReferrerUrl(
                    items[position].imageURL)).apply(RequestOptions().placeholder(R.drawable.ic_myclaim_default).error(R.drawable.ic_myclaim_default)).into(holder.imageView)
            else {
                // Stops any load left over from a recycled holder, so its old image does not come
                // back.
                Glide.with(holder.imageView).clear(holder.imageView)
                holder.imageView.setImageDrawable(null)
            }
            AppUtils2.swapViews(holder.imageView, holder.nameView)
        }
        holder.selectedView?.visibility = if(items[position].isSelected) View.VISIBLE else View.INVISIBLE

        holder.frameLayout.setOnClickListener { v ->
            // the tapped filter becomes the one selected, before its listener rebinds the items
            items.forEachIndexed { i, item -> item.isSelected = i == v.tag as Int }
            onClickListener?.onClick(v)
        }
        // The tag is read only when the cell is clicked, so setting it after the listener still
        // gives the current position.
        holder.frameLayout.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(context)
        return FilterViewHolder(inflater.inflate(R.layout.ctc_filter_item_layout, parent, false))
    }
}
