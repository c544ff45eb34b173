/*
 * Lists the claim types a new claim can be raised for, one card each, showing the type's value and
 * the limit as "label: value". The list is fixed at construction, as nothing replaces it. Each
 * bind stores the position in the card's tag and attaches the current listener, which reads that
 * tag to find the tapped claim. A listener set after binding reaches only cards bound later.
 */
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
 * The claim types a new claim can be raised for, each with the limit left. A tap on a card
 * reaches the listener with its position in the card's tag.
 */
class NewClaimsAdapter(private val claims: List<MyClaimResponseData?>, private val context: Context?) :
    RecyclerView.Adapter<NewClaimsAdapter.NewClaimVH>() {

    private var onClickListener: View.OnClickListener? = null

    class NewClaimVH(view: View) : RecyclerView.ViewHolder(view) {
        val card: View = view.findViewById(R.id.newClaimListCardView)
        val type: AltTextView = view.findViewById(R.id.ctcClaimTypeTv)
        val limit: AltTextView = view.findViewById(R.id.ctcClaimLimitTv)
    }

    fun setOnAdapterClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewClaimVH =
        NewClaimVH(LayoutInflater.from(context).inflate(R.layout.ctc_new_claim_item, parent, false))

    override fun getItemCount(): Int = claims.size

    override fun onBindViewHolder(holder: NewClaimVH, position: Int) {
        // A null entry leaves both texts empty.
        val data = claims[position]?.displayData
        holder.type.text = value(data?.claimType)
        val limit = data?.claimLimit
        // Unlike value(), this shows both parts: [Limit, 5000] gives "Limit: 5000". A list with
        // fewer than two entries shows nothing.
        holder.limit.text = if (limit != null && limit.size > 1) limit[0] + ": " + limit[1] else ""
        holder.card.tag = position
        holder.card.setOnClickListener(onClickListener)
    }
}
