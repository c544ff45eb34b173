/*
 * Each raw list item is converted to a GivenFeedbackListResponse with read, once to fill the row
 * and again on a tap.
 */
package com.solravia.alt.intune.feedback.adapter

import androidx.appcompat.app.AppCompatActivity
import com.solravia.alt.intune.cfr.fragment.GivenHistoryFeedbackDetailFragment
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.GivenFeedbackListResponse

/** Feedback the user gave: receiver, average and date; a tap shows its rated values. */
class GiveHistoryGivenAdapter(list: List<Any>) : CfrRowAdapter<Any>(list) {

    override fun bind(row: Row, item: Any) {
        val given = read(item, GivenFeedbackListResponse::class.java)
        // The creation date is shown as it arrives, without the formatting that the
        // received-feedback lists apply.
        row.show(given.giveFeedbackToName, given.empDesignation, given.avgScore, given.creationDate)
    }

    /**
     * Needs an AppCompatActivity context; the detail fragment goes on the back stack over
     * android.R.id.content, so Back returns here.
     */
    override fun onTap(row: Row, item: Any) {
        (row.itemView.context as AppCompatActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GivenHistoryFeedbackDetailFragment.newInstance(read(item, GivenFeedbackListResponse::class.java)))
            .addToBackStack(null).commit()
    }
}
