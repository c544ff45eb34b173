/*
 * Shows a submitted claim read-only, one card per section, whose LinearLayout gets one inflated
 * row per [label, value] field. Once updateDocumentList has run, one extra card after the sections
 * lists the documents. Every bind clears the container and inflates its rows anew, so a recycled
 * card never keeps rows from another position. The listener is attached only to the claim amount
 * value when sysPayCode contains LTA in any case, and only on binds that happen after it is set.
 */
package app.ctc.claim

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimDocumentModel
import com.solravia.alt.intune.modelClasses.ctcModel.NewClaimDetailsModel

/**
 * A submitted claim's sections, read-only: each section lists its [label, value] fields. For an
 * LTA claim (sysPayCode LTA) the claim amount opens the LTA details through the listener.
 */
class MyClaimDetailsAdapter(private val context: Context?, private val sections: List<NewClaimDetailsModel>,
                            private val sysPayCode: String) : RecyclerView.Adapter<MyClaimDetailsAdapter.SectionVH>() {

    private var onClickListener: View.OnClickListener? = null

    class SectionVH(view: View) : RecyclerView.ViewHolder(view) {
        val fields: LinearLayout = view.findViewById(R.id.allClaimsMainLL)
    }

    fun setOnAdapterClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionVH =
        SectionVH(LayoutInflater.from(context).inflate(R.layout.ctc_all_claim_main_ll, parent, false))

    private var documents: MyClaimDocumentModel? = null

    /** Lists the claim's documents under their label, after the sections. */
    fun updateDocumentList(documents: MyClaimDocumentModel) {
        this.documents = documents
        notifyDataSetChanged()
    }

    /**
     * The documents card sits at index sections.size. For example, 3 sections plus documents give
     * 4 items: positions 0 to 2 are sections and 3 is the documents.
     */
    override fun getItemCount(): Int = sections.size + if (documents == null) 0 else 1

    override fun onBindViewHolder(holder: SectionVH, position: Int) {
        holder.fields.removeAllViews()
        // Only the extra last position equals sections.size. A null documentsList leaves that card
        // empty.
        if (position == sections.size) {
            documents?.documentsList?.forEach { document ->
                val row = LayoutInflater.from(context).inflate(R.layout.ctc_cd_all_claims_list, holder.fields, false)
                row.findViewById<AltTextView>(R.id.ctcCDCodeLabel).text = documents?.labelName
                row.findViewById<AltTextView>(R.id.ctcCDCodeLabelValue).text = document.documentName
                row.findViewById<View>(R.id.ctcCDClaimAmountEdt).visibility = View.GONE
                holder.fields.addView(row)
            }
            return
        }
        sections[position].layoutData?.forEach { (key, field) ->
            val row = LayoutInflater.from(context).inflate(R.layout.ctc_cd_all_claims_list, holder.fields, false)
            // The label is the field's first entry, or the map key when the list is empty. value()
            // from ClaimsAdapter.kt returns an empty value when the list holds only a label.
            row.findViewById<AltTextView>(R.id.ctcCDCodeLabel).text = if (field.isNotEmpty()) field[0] else key
            val valueView = row.findViewById<AltTextView>(R.id.ctcCDCodeLabelValue)
            valueView.text = value(field)
            // These rows are read-only, so the amount editor in the shared row layout is hidden.
            row.findViewById<View>(R.id.ctcCDClaimAmountEdt).visibility = View.GONE
            // The key must match exactly. The pay code match is a case-insensitive substring test,
            // so a code such as lta_01 also qualifies.
            if (key == "claimAmount" && sysPayCode.contains("LTA", ignoreCase = true)) {
                valueView.setOnClickListener(onClickListener)
            }
            holder.fields.addView(row)
        }
    }
}
