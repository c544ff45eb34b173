/*
 * Fills rows from nullable team entries and opens the member's detail screen on a tap.
 */
package com.solravia.alt.intune.feedback.adapter

import android.content.Intent
import com.solravia.alt.intune.cfr.activity.TeamDetailActivty
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamFeedBackDtls

/** The manager's team with each member's average; a tap opens that member's feedback. */
class TeamListAdapter(list: List<TeamFeedBackDtls?>) : CfrRowAdapter<TeamFeedBackDtls?>(list) {

    /**
     * The feedback count goes in the row's date slot; a null entry shows a blank row with a dash
     * for the score and "0 feedback".
     */
    override fun bind(row: Row, item: TeamFeedBackDtls?) =
        row.show(item?.full_name, item?.emp_designation, item?.avg_score, "${item?.feedback_count ?: 0} feedback")

    override fun onTap(row: Row, item: TeamFeedBackDtls?) {
        // A null entry does nothing on a tap; otherwise the member's fields are copied into a
        // TeamDetailResponse for the detail screen.
        if (item == null) return
        val intent = Intent(row.itemView.context, TeamDetailActivty::class.java)
        intent.putExtra("team", TeamDetailResponse(item.user_id, item.full_name, item.email, item.user_image_url, item.emp_designation))
        row.itemView.context.startActivity(intent)
    }
}
