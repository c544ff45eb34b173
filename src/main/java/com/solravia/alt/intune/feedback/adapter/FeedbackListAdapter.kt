package com.solravia.alt.intune.feedback.adapter

import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackValues

/** Each value with its average score and how many feedbacks rated it. */
class FeedbackListAdapter(list: List<FeedbackValues>) : CfrRowAdapter<FeedbackValues>(list) {
    override fun bind(row: Row, item: FeedbackValues) =
        row.show(item.competencey_desc, "${item.feedback_count} feedback", item.avg_score)
}
