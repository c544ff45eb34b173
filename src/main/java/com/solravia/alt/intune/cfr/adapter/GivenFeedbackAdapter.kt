package com.solravia.alt.intune.cfr.adapter

import com.solravia.alt.intune.feedback.adapter.CfrRowAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.GivenFeedbackListResponse

/** The values rated in one feedback the user gave: score and comment. */
class GivenFeedbackAdapter(list: List<GivenFeedbackListResponse>) : CfrRowAdapter<GivenFeedbackListResponse>(list) {
    override fun bind(row: Row, item: GivenFeedbackListResponse) =
        row.show(item.competenceyDesc, null, item.giveFeedbackScore, null, item.giveFeedbackText)
}
