/*
 * Shows a list of employees as round avatars in a RecyclerView, each one either a loaded photo or
 * a coloured initial. onCreateViewHolder inflates item_ask_image, the ViewHolder looks up its four
 * views once, and onBindViewHolder chooses which of them show for the employee at each position. A
 * tap on any of the four views goes to itemClickListener with that row's employee. The adapter
 * only reads empList and never changes it.
 */
package com.solravia.alt.intune.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solravia.alt.intune.R
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.GlideUrls
import de.hdodenhof.circleimageview.CircleImageView

open class EmployeeAdapter(private val empList: ArrayList<AskFeedbackEmpList>) : RecyclerView.Adapter<EmployeeAdapter.ViewHolder>() {

    /**
     * The click lambdas read this when the tap happens, not at bind time, so a listener set after
     * binding still works; while it is null, taps do nothing.
     */
    var itemClickListener: RemoveCallback? = null

    override fun getItemCount(): Int {
        return empList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val empItem = empList[position]
        // Each bind replaces all four listeners, so a recycled holder reports the employee now
        // bound to it, not an earlier one.
        holder.profileCharacterBadge.setOnClickListener {
            itemClickListener?.onItemClick(empItem)
        }
        holder.profileImageBadge.setOnClickListener {
            itemClickListener?.onItemClick(empItem)
        }
        holder.profileImage.setOnClickListener {
            itemClickListener?.onItemClick(empItem)
        }
        holder.profileCharacter.setOnClickListener {
            itemClickListener?.onItemClick(empItem)
        }
        val generator = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL
        // A new random colour is picked on every bind, so an initial's colour can change when a
        // row is rebound, for example after scrolling back to it.
        val color = generator.getRandomColor()
        // A null or empty image path means there is no photo, so the photo and its badge are
        // hidden and an initial is drawn instead.
        if (empItem.userImage == null || empItem.userImage.equals("", ignoreCase = true)) {
            holder.profileImage.visibility = View.GONE
            holder.profileImageBadge.visibility = View.GONE
            holder.profileCharacterBadge.visibility = View.VISIBLE
            if (empItem.askFeedbackToName != null && !empItem.askFeedbackToName.equals("", ignoreCase = true)) {
                // Takes the first letter of the first word: "Ab Cd" gives "A".
                val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(empItem.askFeedbackToName), color)
                holder.profileCharacter.setImageDrawable(drawable)
            } else {
                val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color)
                holder.profileCharacter.setImageDrawable(drawable)
            }
        } else {
            // The photo stays hidden unless a real image path is found below.
            holder.profileImage.visibility = View.GONE
            // Both forms of the default image path, with or without the leading slash, count as
            // having no photo.
            if (empItem.userImage.equals("images/default2.png", ignoreCase = true) || empItem.userImage.equals("/images/default2.png", ignoreCase = true)) {
                holder.profileCharacterBadge.visibility = View.VISIBLE
                if (empItem.askFeedbackToName != null && !empItem.askFeedbackToName.equals("", ignoreCase = true)) {
                    val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(empItem.askFeedbackToName), color)
                    holder.profileCharacter.setImageDrawable(drawable)
                } else {
                    val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color)
                    holder.profileCharacter.setImageDrawable(drawable)
                }
            } else {
                holder.profileImage.visibility = View.VISIBLE
                holder.profileImageBadge.visibility = View.VISIBLE
                // ALL caches both the downloaded data and the decoded result on disk, and
                // thumbnail(0.5f) shows a half-size image until the full one loads.
                val options = RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.ALL)
                Glide.with(holder.itemView.context)
                    .load(GlideUrls.buildReferrerUrl(empItem.userImage))
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(holder.profileImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives correct layout params, and the RecyclerView
        // adds the view itself.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_ask_image, parent, false)
        return ViewHolder(inflatedView)
    }

    interface RemoveCallback {
        /**
         * Receives the employee whose avatar was tapped.
         */
        fun onItemClick(employee: AskFeedbackEmpList)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileCharacter: ImageView
        val profileImage: CircleImageView
        val profileCharacterBadge: TextView
        val profileImageBadge: TextView

        init {
            // These casts throw if the layout gives these ids a different view type.
            profileCharacter = itemView.findViewById<View>(R.id.profileCharacter) as ImageView
            profileImage = itemView.findViewById<View>(R.id.profileImage) as CircleImageView
            profileCharacterBadge = itemView.findViewById(R.id.profileCharacterBadge)
            profileImageBadge = itemView.findViewById(R.id.profileImageBadge)
        }
    }

}
