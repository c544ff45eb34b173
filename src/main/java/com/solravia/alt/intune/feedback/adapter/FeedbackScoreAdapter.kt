package com.solravia.alt.intune.feedback.adapter

import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackScoreResponse

/** Each value with its average score; a tap opens the analysis through onOpen. */
class FeedbackScoreAdapter(list: List<FeedbackScoreResponse>, private val onOpen: () -> Unit) :
    CfrRowAdapter<FeedbackScoreResponse>(list) {
    override fun bind(row: Row, item: FeedbackScoreResponse) = row.show(item.competencey_desc, null, item.avg_score)
    override fun onTap(row: Row, item: FeedbackScoreResponse) = onOpen()
}
