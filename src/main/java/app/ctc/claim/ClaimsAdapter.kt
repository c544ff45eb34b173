package app.ctc.claim

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData

/**
 * The user's CTC claims: type, claimed amount, status and submission date, each field a
 * [label, value] pair from the server. A tap on a card reaches the listener with its position in
 * the card's tag.
 */
class ClaimsAdapter(private var claims: List<MyClaimResponseData?>, private val context: Context?) :
    RecyclerView.Adapter<ClaimsAdapter.ClaimVH>() {

    private var onClickListener: View.OnClickListener? = null

    class ClaimVH(view: View) : RecyclerView.ViewHolder(view) {
        val card: View = view.findViewById(R.id.myClaimListCardView)
        val type: AltTextView = view.findViewById(R.id.ctcClaimTypeTv)
        val amount: AltTextView = view.findViewById(R.id.ctcClaimAmountTv)
        val status: AltTextView = view.findViewById(R.id.ctcClaimStatusTv)
        val date: AltTextView = view.findViewById(R.id.ctcClaimDateTv)
    }

    fun setOnAdapterClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }

    fun updateClaims(claims: List<MyClaimResponseData?>) {
        this.claims = claims
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimVH =
        ClaimVH(LayoutInflater.from(context).inflate(R.layout.ctc_my_claim_item, parent, false))

    override fun getItemCount(): Int = claims.size

    override fun onBindViewHolder(holder: ClaimVH, position: Int) {
        val data = claims[position]?.displayData
        holder.type.text = value(data?.claimType)
        holder.amount.text = value(data?.claimAmount)
        holder.status.text = value(data?.status)
        holder.date.text = value(data?.claimSubmissionDate)
        holder.card.tag = position
        holder.card.setOnClickListener(onClickListener)
    }
}

/** The value of a [label, value] field, empty when the server sent none. */
internal fun value(field: List<String>?): String = if (field != null && field.size > 1) field[1] else ""
