package com.solravia.alt.intune.feedback.adapter

import android.content.Intent
import com.solravia.alt.intune.cfr.activity.GiveFeedbackValuesActivity
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.AskFeedbackListResponse

/** Requests for feedback the user was asked for; a tap opens the give screen for the asker. */
class GiveRequestAdapter(list: List<Any>) : CfrRowAdapter<Any>(list) {

    override fun bind(row: Row, item: Any) {
        val ask = read(item, AskFeedbackListResponse::class.java)
        row.show(ask.askFeedbackByName, ask.empDesignation, null)
    }

    override fun onTap(row: Row, item: Any) {
        val intent = Intent(row.itemView.context, GiveFeedbackValuesActivity::class.java)
        intent.putExtra("ask", read(item, AskFeedbackListResponse::class.java))
        row.itemView.context.startActivity(intent)
    }
}
