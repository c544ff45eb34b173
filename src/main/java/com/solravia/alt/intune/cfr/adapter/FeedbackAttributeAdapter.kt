/*
 * Binds each rated value of one received feedback into a CfrRowAdapter row.
 */
package com.solravia.alt.intune.cfr.adapter

import com.solravia.alt.intune.feedback.adapter.CfrRowAdapter
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.GivenFeedbackListResponse

/** The values rated in one received feedback: score and comment. */
class FeedbackAttributeAdapter(list: List<Any?>) : CfrRowAdapter<Any?>(list) {
    override fun bind(row: Row, item: Any?) {
        // Items arrive untyped, so each is read as a GivenFeedbackListResponse before its fields
        // are used.
        val value = read(item, GivenFeedbackListResponse::class.java)
        row.show(value.competenceyDesc, null, value.giveFeedbackScore, null, value.giveFeedbackText)
    }
}
