/*
 * Shows feedback a team member received. Each raw list item is converted to a
 * ReceivedFeedbackListResponse with read; a tap converts the item again and opens its detail over
 * the current screen.
 */
package com.solravia.alt.intune.feedback.adapter

import androidx.appcompat.app.AppCompatActivity
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.fragment.TeamGivenFeedbackFragment
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.ReceivedFeedbackListResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.utility.AppUtils2

/** Feedback a team member received; a tap shows its rated values, then runs onOpen. */
class FeedbackDashboardAdapter(list: List<Any>, private val team: TeamDetailResponse, private val onOpen: () -> Unit) :
    CfrRowAdapter<Any>(list) {

    override fun bind(row: Row, item: Any) {
        val feedback = read(item, ReceivedFeedbackListResponse::class.java)
        // Only "Y", in any case, hides the giver; null or any other value shows the name and
        // designation.
        val anonymous = "Y".equals(feedback.giveAnonymous, true)
        row.show(if (anonymous) row.itemView.context.getString(R.string.anonymous_label) else feedback.name,
            if (anonymous) null else feedback.empDesignation, feedback.avgFeedbackScore, feedback.creationDate?.let(AppUtils2::formatUtcTimestampDate))
    }

    /**
     * The row's context must be an AppCompatActivity. The fragment is added over
     * android.R.id.content and put on the back stack, so Back returns to this list.
     */
    override fun onTap(row: Row, item: Any) {
        (row.itemView.context as AppCompatActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TeamGivenFeedbackFragment.newInstance(read(item, ReceivedFeedbackListResponse::class.java), team))
            .addToBackStack(null).commit()
        // commit only schedules the transaction, so onOpen runs before the fragment is attached.
        onOpen()
    }
}
