/*
 * Binds each manager row and makes its checkbox either a launcher or a selection toggle, depending
 * on the fragment string. In ask mode the adapter keeps its own list of selections across all rows
 * and broadcasts the whole list on each change, so each broadcast carries the full current
 * selection rather than only the change. The manager named by team is unticked the first time its
 * row binds, by clearing isSelected in the shared model.
 */
package com.solravia.alt.intune.feedback.adapter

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
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.GiveFeedbackValuesActivity
import com.solravia.alt.intune.modelClasses.cfrModel.network.request.AskFeedbackEmpList
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.ManagerDetailsAskFeedback
import com.solravia.alt.intune.utility.GlideUrls
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The user's managers, as AskFeedbackAdapter lists colleagues: in give mode ticking one opens the
 * give screen, otherwise the ticked managers are broadcast ("checked") to AskFeedbackActivity.
 * The manager passed as team, when one was removed there, is shown unticked.
 */
class ManagerListAdapter(
    private val list: List<ManagerDetailsAskFeedback>,
    private val team: AskFeedbackEmpList?,
    private val fragment: String
) : RecyclerView.Adapter<ManagerListAdapter.ViewHolder>() {

    private val data: ArrayList<AskFeedbackEmpList> = ArrayList()
    /**
     * Set once the team manager has been unticked, so later binds of that row keep whatever the
     * user chose.
     */
    private var teamCleared = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ask_list_team, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val manager = list[i]
        if (!teamCleared && team?.askFeedbackToId != null && manager.user_id == team.askFeedbackToId) {
            manager.isSelected = false
            teamCleared = true
        }
        val selection = AskFeedbackEmpList(manager.email, manager.user_id, manager.full_name,
            manager.user_image_url, "manager", manager.designation)
        // The old listener is removed before the checked state is set from the model. Otherwise a
        // recycled row would fire the previous manager's listener and broadcast a wrong change.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = manager.isSelected
        // Only the exact string "give" selects give mode; any other string gives ask mode.
        if (fragment == "give") {
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val intent = Intent(holder.itemView.context, GiveFeedbackValuesActivity::class.java)
                    intent.putExtra("giveData", selection)
                    intent.putExtra("designation", "REPORTEE")
                    holder.itemView.context.startActivity(intent)
                    // Unticking at once makes the box a one-shot trigger. The listener runs again
                    // with false and does nothing, and isSelected is never changed in this mode.
                    holder.checkBox.isChecked = false
                }
            }
        } else {
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                manager.isSelected = isChecked
                val intent = Intent("checked")
                if (isChecked) {
                    data.add(selection)
                } else {
                    data.remove(selection)
                    // Only an untick carries the manager's id, so the receiver can tell which
                    // manager was removed.
                    intent.putExtra("id", manager.user_id)
                }
                intent.putExtra("direct", data)
                LocalBroadcastManager.getInstance(holder.itemView.context).sendBroadcast(intent)
            }
        }
        holder.name.text = manager.full_name
        holder.email.text = manager.email
        val image = manager.user_image_url
        // A profile photo is loaded only for a non-empty URL that is not the default image path,
        // with or without a leading slash and in any case. Otherwise the name's initial is drawn
        // in a random colour.
        if (image != null && image.isNotEmpty() && !image.equals("images/default2.png", true) && !image.equals("/images/default2.png", true)) {
            holder.profileImage.visibility = View.VISIBLE
            Glide.with(holder.itemView.context).load(GlideUrls.buildReferrerUrl(image)).into(holder.profileImage)
        } else {
            holder.profileImage.visibility = View.GONE
            val initial = manager.full_name?.trim()?.firstOrNull()?.toString() ?: ""
            holder.profileCharacter.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder()
                .buildRound(initial, com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor()))
        }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileCharacter: ImageView = itemView.findViewById(R.id.profileCharacter)
        val profileImage: CircleImageView = itemView.findViewById(R.id.profileImage)
        val name: TextView = itemView.findViewById(R.id.name)
        val email: TextView = itemView.findViewById(R.id.email)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
    }
}
