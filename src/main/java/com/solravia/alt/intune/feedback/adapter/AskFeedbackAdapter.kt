/*
 * A RecyclerView adapter that lists team members with a checkbox, name, email and avatar. With
 * fragment "give", ticking a row opens GiveFeedbackValuesActivity for that person and unticks the
 * box again. Otherwise each tick or untick edits the selection list in data and sends it as a
 * local broadcast with action "checked". Each TeamDetailResponse keeps its own isSelected flag, so
 * a recycled row is redrawn with the right tick. The avatar is a Glide-loaded photo or a round
 * letter drawable.
 */
package com.solravia.alt.intune.feedback.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.GiveFeedbackValuesActivity
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.GlideUrls
import de.hdodenhof.circleimageview.CircleImageView

/**
 * If team is given, its askFeedbackToId names a row to untick on first bind. fragment equal to
 * "give" turns on launch mode, and designation "direct" or "peer" becomes the extra MANAGER or
 * PEER.
 */
class AskFeedbackAdapter(
    private val list: List<TeamDetailResponse>,
    private val team: AskFeedbackEmpList?,
    private val fragment: String,
    private val designation : String
) :
    RecyclerView.Adapter<AskFeedbackAdapter.ViewHolder>() {

    /**
     * Outside give mode, this is called on every checkbox change before the selection is updated.
     */
    private  var listener: OnItemActionListener? =null
    /**
     * The selection list holds copies built in onBindViewHolder. Removal finds entries with
     * indexOf, so it depends on how AskFeedbackEmpList compares equal.
     */
    private val data: ArrayList<AskFeedbackEmpList> = ArrayList()
    /**
     * Makes the forced untick for team happen only once in the life of this adapter.
     */
    private var teamCleared = false

    /**
     * Returns the live list, so later ticks and unticks change what the caller holds.
     */
    fun getData():  ArrayList<AskFeedbackEmpList>{
        return  data;
    }
    fun getDesignation() : String {
        return designation
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AskFeedbackAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_ask_list_team, parent, false)
        return ViewHolder(v)
    }

    /*
     * Description :- In this method you will get userEmail and userID to set in adapter
     */
    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: AskFeedbackAdapter.ViewHolder, i: Int) {
        val data = list[i]
        if (team != null) {
            // The row whose user_id equals askFeedbackToId is forced unchecked on its first bind,
            // overriding its stored isSelected; a later re-tick is kept.
            if (!teamCleared && team.askFeedbackToId != null && data.user_id == team.askFeedbackToId) {
                data.isSelected = false
                teamCleared = true
            }
        }
        // A fresh snapshot is built on each bind. Its fifth value is always "direct", whatever
        // designation holds.
        val makeSelectionData =
            AskFeedbackEmpList(
                data.email,
                data.user_id,
                data.full_name,
                data.user_image_url,
                "direct",
                data.designation
            )
        // Clearing the old listener first stops setting isChecked from firing the previous row's
        // listener on a recycled view. That would add or remove the wrong person and send a stray
        // broadcast.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = data.isSelected

        if (fragment.isNotEmpty() && fragment == "give") {
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val intent =
                        Intent(holder.itemView.context, GiveFeedbackValuesActivity::class.java)
                    intent.putExtra("giveData", makeSelectionData)
                    // Any designation other than "direct" or "peer" sends no designation extra.
                    if (designation.isNotEmpty() && designation == "direct"){
                        intent.putExtra("designation","MANAGER")
                    }else if (designation.isNotEmpty() && designation == "peer"){
                        intent.putExtra("designation","PEER")
                    }
                    holder.itemView.context.startActivity(intent)
                    // This fires the same listener with false, which does nothing, so the row is
                    // left unticked.
                    holder.checkBox.isChecked = false
                }
            }
        } else {
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->

                listener?.onItemAction()

                if (isChecked) {
                    data.isSelected = true
                    // Each tick appends one entry, and the broadcast carries the whole list.
                    this@AskFeedbackAdapter.data.add(makeSelectionData)
                    val intent = Intent("checked")
                    intent.putExtra("direct", this@AskFeedbackAdapter.data)
                    LocalBroadcastManager.getInstance(holder.itemView.context).sendBroadcast(intent)
                }
                if (!isChecked) {
                    data.isSelected = false
                    // An untick while the list is empty changes nothing in the list and sends no
                    // broadcast. Otherwise the extra id tells receivers whose entry was dropped.
                    if (this@AskFeedbackAdapter.data.isNotEmpty()) {
                        remove(makeSelectionData)

                        val intent = Intent("checked")
                        intent.putExtra("direct", this@AskFeedbackAdapter.data)
                        intent.putExtra("id", data.user_id)
                        LocalBroadcastManager.getInstance(holder.itemView.context)
                            .sendBroadcast(intent)
                    }
                }
            }
        }

        holder.name.text = data.full_name
        holder.email.text = data.email

        // one color per row, used for the initial-letter placeholder
        val color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor()



        // For example, "/images/default2.png" hides the photo and shows a letter drawable, while a
        // null or "" URL goes to the outer else.
        if (data.user_image_url != null && !data.user_image_url.equals("", ignoreCase = true)) {
            holder.profileImage.visibility = View.GONE

            if (!data.user_image_url.equals("images/default2.png", ignoreCase = true) &&
                !data.user_image_url.equals("/images/default2.png", ignoreCase = true)
            ) {

                holder.profileImage.visibility = View.VISIBLE

                // DiskCacheStrategy.ALL caches both the source and the transformed image.
                // thumbnail(0.5f) first shows a half-size copy.
                val options = RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )


                Glide.with(holder.itemView.context)
                    .load(GlideUrls.buildReferrerUrl(data.user_image_url))
                    .thumbnail(0.5f)
                    .apply(options).into(holder.profileImage)
            }
            else if (  data.full_name != null && !data.full_name.equals("", ignoreCase = true)){
                val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(data.full_name), color)
                holder.profileCharacter.setImageDrawable(drawable)
            }
            else {
                // With no name, a round drawable with empty text still fills the placeholder in
                // the row's color.
                val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color)
                holder.profileCharacter.setImageDrawable(drawable)
            }
        }
        else {
            holder.profileImage.visibility = View.GONE
            if (  data.full_name != null && !data.full_name.equals("", ignoreCase = true)){
                val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(data.full_name),color)
                holder.profileCharacter.setImageDrawable(drawable)
            }
            else {
                val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color)
                holder.profileCharacter.setImageDrawable(drawable)
            }

        }
    }

    /**
     * Drops only the first equal entry. When indexOf gives -1, the list is left as it was.
     */
    private fun remove(employee: AskFeedbackEmpList) {
        val position = data?.indexOf(employee)
        if (position == -1 || position == null)
            return
        data?.removeAt(position)
    }

    interface OnItemActionListener{
       fun onItemAction()
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileCharacter: ImageView = itemView.findViewById(R.id.profileCharacter)
        val profileImage: CircleImageView = itemView.findViewById(R.id.profileImage)
        val name: TextView = itemView.findViewById(R.id.name)
        val email: TextView = itemView.findViewById(R.id.email)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
    }

    /**
     * The count follows the team list, not the size of the selection.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
