/*
 * Renders one row per leave balance in a RecyclerView, with a tappable label and arrow that report
 * the row's position to a listener. When a balance's extended flag is set, the row shows a
 * three-column grid of extended data from a nested ExtendedBalanceAdapter. For balances whose
 * lableType starts with "CO", it also fills a detail box with comp-off dates, expiry dates and
 * remaining entitlement read from the hosting Leave2Activity, so the context passed in must be
 * that activity. Column headings come from MultilingualDataManager, with string resources used for
 * any missing value.
 */
package com.solravia.alt.intune.leave2.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.LeaveTimeUtils
import com.solravia.alt.intune.leave2.Leave2Activity
import com.solravia.alt.intune.leave2.response.leave_details_response.CompOffDatesToListItem
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveBalance
import com.solravia.alt.intune.multilingual.MultilingualDataManager
import com.solravia.alt.intune.multilingual.model.ResponseDataItem
import com.solravia.alt.intune.utility.AppLogger
import com.solravia.alt.intune.utility.AppUtils2

/**
 * hourlyWeightage is passed to each nested ExtendedBalanceAdapter and logged on every bind, while
 * the comp-off entitlement column uses the activity's own hourlyWeightage instead.
 */
class LeaveBalanceAdapter(
    private val context: Context,
    private val balances: ArrayList<LeaveBalance>,
    private val hourlyWeightage:Int,
    private val listener: OnLeaveBalanceItemClickListener
) : RecyclerView.Adapter<LeaveBalanceAdapter.LeaveBalViewHolder>() {

    override fun getItemCount(): Int {
        return balances.size
    }

    override fun onBindViewHolder(holder: LeaveBalViewHolder, position: Int) {
        val responseData: ResponseDataItem? = MultilingualDataManager.getResponseData()

        val balance = balances[position]
        holder.labelText.text = balance.label
        // adapterPosition is read when the click happens rather than captured now, so the listener
        // gets the row's current position; it is RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound.
        holder.labelText.setOnClickListener(View.OnClickListener { notifyItemClick(holder.adapterPosition) })
        holder.arrowImage.setOnClickListener(View.OnClickListener { notifyItemClick(holder.adapterPosition) })

        // The comp-off box is filled before the extended branch runs, and that branch can hide it
        // again. So the box stays visible only when the balance is both "CO" and extended.
        if (balance.lableType.startsWith("CO")){
            getComboOffDates(context , holder.rlBalanceDetail , holder.layDate , holder.layExpireOn , holder.layEntitlement);
        }else{
            holder.rlBalanceDetail.visibility=View.GONE
        }

        if (balance.extended) {
            holder.arrowImage.setImageResource(R.drawable.ic_leave_arrow_up)
            showExtendedData(holder.extendedList, balance ,holder.viewLine2 , holder.viewLine3)
        } else {
            holder.arrowImage.setImageResource(R.drawable.ic_leave_arrow_down)
            // removeExtendedData also hides rlBalanceDetail, which overrides the VISIBLE that
            // getComboOffDates may have just set for a collapsed "CO" row.
            removeExtendedData(holder.extendedList , holder.rlBalanceDetail ,holder.viewLine2 , holder.viewLine3)
        }

        // If responseData or newLeave is null, the four headings are not set here and keep
        // whatever text the view already has.
        if (responseData != null) {
            if (responseData.newLeave != null) {
                if (responseData.newLeave.balanceDetail != null) {
                    holder.balanceDetailText.text = responseData.newLeave.balanceDetail
                } else {
                    holder.balanceDetailText.text =
                        context.resources.getString(R.string.balance_details)
                }
                if (responseData.newLeave.dates != null) {
                    holder.datesText.text = responseData.newLeave.dates
                } else {
                    holder.datesText.text =
                        context.resources.getString(R.string.dates)
                }
                if (responseData.newLeave.expireOn != null) {
                    holder.expireOnText.text = responseData.newLeave.expireOn
                } else {
                    holder.expireOnText.text =
                        context.resources.getString(R.string.expire_on)
                }
                if (responseData.newLeave.entitlement != null) {
                    holder.entitlementText.text = responseData.newLeave.entitlement
                } else {
                    holder.entitlementText.text =
                        context.resources.getString(R.string.entitlement)
                }
            }
        }
        AppLogger.log("hourlyWeightage +>>>>>",hourlyWeightage.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveBalViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_leave_balance, parent, false)
        return LeaveBalViewHolder(view)
    }

    interface OnLeaveBalanceItemClickListener {
        fun onItemClick(position: Int)
    }

    private fun notifyItemClick(position: Int) {
        listener.onItemClick(position)

    }


    /**
     * Rebuilds the three comp-off columns from the activity's leaveDetailOutputData, not from the
     * bound LeaveBalance. Every "CO" row therefore shows the same list.
     */
    private fun getComboOffDates(context: Context , rlBalanceDetail: RelativeLayout ,layDate: LinearLayout , layExpireOn: LinearLayout , layEntitlement: LinearLayout){
            // The views are recycled, so the old rows must be cleared first; otherwise each bind
            // would add another copy of the rows.
            layDate.removeAllViews()
            layEntitlement.removeAllViews()
            layExpireOn.removeAllViews()
            // This unchecked cast throws ClassCastException if the adapter was built with any
            // other Context.
            val leaveDetailsAc: Leave2Activity = context as Leave2Activity
            if (leaveDetailsAc.leaveDetailOutputData != null) {
                val list: ArrayList<CompOffDatesToListItem>? =
                    leaveDetailsAc.leaveDetailOutputData?.newLeaveRequestInfo?.compOffDates
                if (list != null) {
                    rlBalanceDetail.visibility = View.VISIBLE
                    // Entries from index 1 onward get rows. For example, a list of 3 entries adds
                    // up to 2 rows in each column.
                    for (i in 0  until  list.size) {
                        // the first entry is not listed
                        if (i!=0) {
                            // Each column gets a row only when that entry's own field is present,
                            // so one entry may add rows to some columns and not others.
                            if (list[i].leaveLapseString != null)
                                // The expiry row is the formatted lapse date followed by the day
                                // count, so daysLeftToExpire = 5 gives "<date> (5d)".
                                addStartText2(layExpireOn ,
                                    AppUtils2.formatIsoDateNoComma(list[i].leaveLapseString) + " (" + list[i].daysLeftToExpire + "d)"
                                )
                            if (list[i].compOffDateString != null)
                                addStartText(
                                    layDate,
                                    AppUtils2.formatIsoDateNoComma(list[i].compOffDateString)!!
                                )
                            val hourly = list[i].isHourly
                            if (hourly != null) {
                                // Turns leavesLeft into display text using the activity's
                                // hourlyWeightage and the entry's isHourly flag. A null result
                                // adds no entitlement row for that entry.
                                val txt: String? = LeaveTimeUtils.formatLeaveDuration(
                                    list[i].leavesLeft,
                                    leaveDetailsAc.leaveDetailOutputData!!.newLeaveRequestInfo!!.hourlyWeightage,
                                    hourly
                                )
                                if (txt != null) {
                                    addCenteredText(layEntitlement, txt)

                                }
                            }
                        }
                    }
                }else{
                    // If there is no comp-off list, the detail box is hidden but the cleared
                    // columns stay empty.
                    rlBalanceDetail.visibility = View.GONE
                }
            }else{
                rlBalanceDetail.visibility = View.GONE
            }

    }
    /**
     * Builds one start-aligned row of 10.5sp black text, limited to two lines. The padding values
     * are in pixels, and the font is loaded from assets again on each call.
     */
    private fun addStartText(layout: LinearLayout , text:String) {
        val tv = TextView(context)
        tv.setText(text)
        tv.setGravity(Gravity.START)
        tv.setTextSize(10.5f)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tv.layoutParams = params
        tv.setPadding(28, 15, 0, 0)
        tv.typeface = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Regular.ttf")
        tv.setTextColor(Color.BLACK)
        tv.maxLines = 2
        layout.addView(tv)
    }
    /**
     * Builds the same view as addStartText. It is used only for the expiry column.
     */
    private fun addStartText2(layout: LinearLayout , text:String) {
        val tv = TextView(context)
        tv.setText(text)
        tv.setGravity(Gravity.START)
        tv.setTextSize(10.5f)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tv.layoutParams = params
        tv.setPadding(28, 15, 0, 0)
        tv.typeface = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Regular.ttf")
        tv.setTextColor(Color.BLACK)
        tv.maxLines = 2


        layout.addView(tv)

    }
    /**
     * Differs from addStartText only in centring the text horizontally and having no left padding.
     * It is used for the entitlement column.
     */
    private fun addCenteredText(layout: LinearLayout , text:String) {
        val tv = TextView(context)
        tv.setText(text)
        tv.setGravity(Gravity.CENTER_HORIZONTAL)
        tv.setTextSize(10.5f)
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        tv.setLayoutParams(params)
        tv.setPadding(0, 15, 0, 0)
        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Regular.ttf"))
        tv.setTextColor(Color.BLACK)
        tv.maxLines = 2
        layout.addView(tv)

    }
    /**
     * Shows both divider lines and the grid. A new GridLayoutManager and ExtendedBalanceAdapter
     * are attached on every bind, so the grid always reflects the bound balance's
     * leaveBalanceExtendedDataList.
     */
    private fun showExtendedData(recyclerView: RecyclerView, leaveBalance: LeaveBalance , viewLine2: View ,viewLine3: View) {
        viewLine2.visibility=View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        viewLine3.visibility=View.VISIBLE
        val layoutManager: GridLayoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.layoutManager = layoutManager
            recyclerView.adapter =
                ExtendedBalanceAdapter(leaveBalance.leaveBalanceExtendedDataList ,hourlyWeightage)

    }

    private fun removeExtendedData(recyclerView: RecyclerView , rlBalanceDetail: RelativeLayout , viewLine2: View ,viewLine3: View) {
        // Detaching the adapter empties the grid. The RecyclerView itself is left VISIBLE, so a
        // collapsed row shows no extended items.
        recyclerView.adapter = null
        recyclerView.visibility = View.VISIBLE
        rlBalanceDetail.visibility = View.GONE
        viewLine2.visibility=View.GONE
        viewLine3.visibility=View.GONE

    }

    /**
     * Looks up every child view once per inflated item layout, so binds reuse these references
     * instead of calling findViewById again.
     */
    class LeaveBalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val balanceDetailText: TextView = itemView.findViewById(R.id.tvBalanceDetail)
        val datesText: TextView = itemView.findViewById(R.id.tvDats)
        val expireOnText: TextView = itemView.findViewById(R.id.txExpiron)
        val entitlementText: TextView = itemView.findViewById(R.id.tvEntilment)

        val layDate: LinearLayout = itemView.findViewById(R.id.layDate)
        val layExpireOn: LinearLayout = itemView.findViewById<LinearLayout>(R.id.layExpireOn)
        val layEntitlement: LinearLayout = itemView.findViewById(R.id.layEntitlement)
        val rlBalanceDetail: RelativeLayout = itemView.findViewById(R.id.rlBalanceDetail)

        val viewLine2: View = itemView.findViewById(R.id.viewLine2)
        val viewLine3: View = itemView.findViewById(R.id.viewLine3)

        val arrowImage: ImageView = itemView.findViewById(R.id.ivArrow)
        val labelText: TextView = itemView.findViewById(R.id.tvLabel)
        val extendedList: RecyclerView = itemView.findViewById(R.id.rvLeaveBalanceExtended)
    }
}
