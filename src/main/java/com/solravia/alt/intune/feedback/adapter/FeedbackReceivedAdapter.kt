/*
 * Fills each row from a typed ReceivedFeedbackListResponse, formatting the creation date only when
 * one is present, and turns every tap into a call to onGive.
 */
package com.solravia.alt.intune.feedback.adapter

import com.solravia.alt.intune.R
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.ReceivedFeedbackListResponse
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.TeamDetailResponse
import com.solravia.alt.intune.utility.AppUtils2

/**
 * Feedback received, the giver hidden when it was given anonymously; a tap gives feedback back (onGive).
 */
class FeedbackReceivedAdapter(
    list: List<ReceivedFeedbackListResponse>,
    private val user: TeamDetailResponse?,
    private val onGive: () -> Unit
) : CfrRowAdapter<ReceivedFeedbackListResponse>(list) {

    override fun bind(row: Row, item: ReceivedFeedbackListResponse) {
        // "Y" in any case means anonymous: the name is replaced by the anonymous label and the
        // designation is left blank.
        val anonymous = "Y".equals(item.giveAnonymous, true)
        row.show(if (anonymous) row.itemView.context.getString(R.string.anonymous_label) else item.name,
            if (anonymous) null else item.empDesignation, item.avgFeedbackScore, item.creationDate?.let(AppUtils2::formatUtcTimestampDate))
    }

    /**
     * The tapped item is not passed on, so onGive cannot tell which row was tapped.
     */
    override fun onTap(row: Row, item: ReceivedFeedbackListResponse) = onGive()
}
