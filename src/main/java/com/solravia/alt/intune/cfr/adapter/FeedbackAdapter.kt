package com.solravia.alt.intune.cfr.adapter

import com.solravia.alt.intune.feedback.adapter.CfrRowAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackValues

/** The user's own average on each value, with how many feedbacks rated it. */
class FeedbackAdapter(list: List<FeedbackValues>) : CfrRowAdapter<FeedbackValues>(list) {
    override fun bind(row: Row, item: FeedbackValues) =
        row.show(item.competencey_desc, "${item.feedback_count} feedback", item.avg_score)
}
