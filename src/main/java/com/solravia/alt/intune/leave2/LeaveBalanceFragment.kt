/*
 * Shows the user's leave balances and leave history in two lists. On every resume,
 * loadLeaveDetails reads the details held by the hosting Leave2Activity and takes the hourly
 * weightage and group policy map from them. It then rebuilds leaveBalanceList through
 * buildLeaveBalances and asks the presenter for history, which comes back through
 * showLeaveHistory. leaveBalanceList is one list shared with the balance adapter, so it is changed
 * in place; it also carries each row's expanded flag, which onItemClick toggles. mContext and
 * presenter are set in handleIntent, so the load and the toast callbacks depend on it having run
 * first.
 */
package com.solravia.alt.intune.leave2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.BaseFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.adapter.LeaveBalanceAdapter
import com.solravia.alt.intune.leave2.adapter.LeaveHistoryAdapter
import com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveBalance
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveBalanceDetail
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveBalanceExtendedData
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveDetailOutputData
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveQuotaTOListItem
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveTOListItem
import com.solravia.alt.intune.leave2.response.leave_history_response.LeaveHistoryOutputData
import com.solravia.alt.intune.leave2.view.LeaveHistoryView
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import kotlinx.android.synthetic.main.fragment_my_leave.*

class LeaveBalanceFragment :
    BaseFragment(),
    LeaveHistoryView,
    LeaveHistoryAdapter.OnItemClickListener,
    LeaveBalanceAdapter.OnLeaveBalanceItemClickListener {
    private lateinit var mContext: Context
    private lateinit var presenter: LeaveHistoryPresenter
    // Weightage passed to every duration format call; it stays 0 until details with
    // newLeaveRequestInfo have been loaded.
    private var hourlyWeightage = 0
    // Stays null until details with newLeaveRequestInfo load; while it is null, openLeaveRevert
    // only shows a toast.
    private var groupPolicyMap: GroupPolicyMap? = null
    private var balanceAdapter: LeaveBalanceAdapter? = null
    // The same instance is handed to the balance adapter, so it must be refilled in place rather
    // than replaced.
    private val leaveBalanceList = ArrayList<LeaveBalance>()

    // Refreshes both lists from the activity's cached details. When there are no details, or
    // buildLeaveBalances gives null, the previous balance rows stay on screen, but history is
    // still fetched.
    private fun loadLeaveDetails() {
        // Hidden first so the duration header shows again only if the new history response has a
        // list.
        tvLeaveDurationText.visibility = View.GONE
        if (activity != null) {
            // The host must be a Leave2Activity; the cast throws otherwise.
            val activity = activity as Leave2Activity
            if (activity.leaveDetailOutputData != null) {
                // When newLeaveRequestInfo is missing, the previous weightage and policy map are
                // kept and buildLeaveBalances returns null.
                activity.leaveDetailOutputData!!.newLeaveRequestInfo?.let { requestInfo ->
                    hourlyWeightage = requestInfo.hourlyWeightage
                    groupPolicyMap = requestInfo.groupPolicyMap
                }
                val balances = buildLeaveBalances(activity.leaveDetailOutputData!!)
                if (balances != null) {
                    // Clear and addAll keep the adapter's list reference valid; a full notify then
                    // redraws every row.
                    leaveBalanceList.clear()
                    leaveBalanceList.addAll(balances)
                    balanceAdapter?.notifyDataSetChanged()
                }
            }
        }
        presenter.fetchHistoryDetailsData()
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        super.handleIntent(savedInstanceState, intent)
        mContext = requireContext()
        presenter = LeaveHistoryPresenter(mContext, this)
        // The adapter receives the weightage's current Int value at this point, not a link to the
        // field.
        balanceAdapter = LeaveBalanceAdapter(mContext, leaveBalanceList, hourlyWeightage, this)
        rvLeaveBalance.layoutManager = LinearLayoutManager(mContext)
        rvLeaveBalance.adapter = balanceAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_leave
    }

    override fun showMessage(message: String) {
        AppUtils2.showToast(mContext, message)
    }

    // Here hideProgress reports an ended session: it shows the session message and then logs out.
    override fun hideProgress() {
        AppUtils2.showToast(mContext, resources.getString(R.string.session))
        AppUtils2.logout(mContext)
    }

    // Runs the full reload on every resume, including returns from LeaveRevertActivity.
    override fun onResume() {
        super.onResume()
        loadLeaveDetails()
    }

    // The field list carries the visibility flag at index 0 and the label at index 4;
    // the label gets a line break after its first word.
    private fun parseExtendedFlag(fieldList: ArrayList<String>): Pair<Boolean, String> {
        // The flag must be exactly "true" after trimming, so "TRUE" or a list shorter than five
        // entries yields (false, "").
        return if (fieldList.size >= 5 && fieldList[0].trim() == "true" &&
            AppUtils.isNotBlank(fieldList[4])
        ) {
            var formattedLabel = ""
            var isThenRemoved = 0
            // Words after the first are joined with no separator, so "Annual Leave Quota" becomes
            // "Annual\nLeaveQuota".
            for (word in fieldList[4].trim().split(" ").toTypedArray()) {
                formattedLabel += word
                if (isThenRemoved == 0) {
                    formattedLabel += "\n"
                    isThenRemoved = 1
                }
            }
            Pair(true, formattedLabel)
        } else {
            Pair(false, "")
        }
    }

    override fun showLeaveHistory(outputData: LeaveHistoryOutputData) {
        // The header and a new adapter are set only when the response has a list; otherwise the
        // rows from an earlier call stay.
        if (outputData.listResponse != null) {
            tvLeaveDurationText.visibility = View.VISIBLE
            rvLeaveHistory.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rvLeaveHistory.adapter = LeaveHistoryAdapter(outputData.listResponse, this)
        }
    }

    // Returns null, leaving the caller's list untouched, when the request info, its quota list or
    // the security map is missing. Otherwise it returns one LeaveBalance per visible, labelled
    // quota item, in quota-list order.
    private fun buildLeaveBalances(data: LeaveDetailOutputData): ArrayList<LeaveBalance>? {
        val newLeaveRequestInfo = data.newLeaveRequestInfo ?: return null
        val quotaList = newLeaveRequestInfo.leaveQuotaTOList ?: return null
        val leaveTypeList = newLeaveRequestInfo.leaveTOList
        val securityMap = data.securityMap ?: return null
        val annualQuotaField: Pair<Boolean, String> = Pair(
            false,
            ""
        )
        // Each of the six security entries is parsed once before the loop; a null or empty list
        // falls back to (false, ""), which leaves that row out for every item.
        val annualQuotaTuple = securityMap.lbAnnualQuota?.takeIf { it.isNotEmpty() }
            ?.let { parseExtendedFlag(it) }
            ?: annualQuotaField
        val carryForwardField: Pair<Boolean, String> = Pair(
            false,
            ""
        )
        val carryForwardTuple = securityMap.lbCarriedForward?.takeIf { it.isNotEmpty() }
            ?.let { parseExtendedFlag(it) }
            ?: carryForwardField
        val availFieldTuple: Pair<Boolean, String> = Pair(
            false,
            ""
        )
        val availTuple = securityMap.lbAvailedTillDate?.takeIf { it.isNotEmpty() }
            ?.let { parseExtendedFlag(it) }
            ?: availFieldTuple
        val annualEntField: Pair<Boolean, String> = Pair(
            false,
            ""
        )
        val annualEntTuple = securityMap.lbAnnualQuotaFromJoining?.takeIf { it.isNotEmpty() }
            ?.let { parseExtendedFlag(it) }
            ?: annualEntField
        val currentField: Pair<Boolean, String> = Pair(
            false,
            ""
        )
        val currentTuple = securityMap.lbCurrentBalance?.takeIf { it.isNotEmpty() }
            ?.let { parseExtendedFlag(it) }
            ?: currentField
        val entitlementField: Pair<Boolean, String> = Pair(
            false,
            ""
        )
        val entitlementTuple = securityMap.lbEntitlementTillDate?.takeIf { it.isNotEmpty() }
            ?.let { parseExtendedFlag(it) }
            ?: entitlementField
        val balances = ArrayList<LeaveBalance>()
        for (quotaItem in quotaList) {
            val leaveTypeCode = quotaItem.leaveTypeCode
            // Items with a null leave type code are never hidden.
            if (leaveTypeCode != null && isBalanceHidden(leaveTypeCode, leaveTypeList)) {
                continue
            }
            val leaveLabel = buildBalanceLabel(quotaItem)
            // Since buildBalanceLabel appends a parenthesised balance, this only skips items with
            // neither a description nor a code.
            if (!AppUtils.isNotBlank(leaveLabel)) continue
            val extendedList = ArrayList<LeaveBalanceExtendedData>()
            // Rows are added in this fixed order: annual quota, quota from joining, carried
            // forward, availed, current, entitlement. That order does not follow the order in
            // which the tuples are declared above.
            if (annualQuotaTuple.first) {
                extendedList.add(
                    LeaveBalanceExtendedData(
                        annualQuotaTuple.second,
                        LeaveTimeUtils.formatLeaveDuration(
                            quotaItem.annualQuota,
                            hourlyWeightage,
                            quotaItem.hourly
                        )!!
                    )
                )
            }
            if (annualEntTuple.first) {
                extendedList.add(
                    LeaveBalanceExtendedData(
                        annualEntTuple.second,
                        LeaveTimeUtils.formatLeaveDuration(
                            quotaItem.annualQuotaFromJoining,
                            hourlyWeightage,
                            quotaItem.hourly
                        )!!
                    )
                )
            }
            if (carryForwardTuple.first) {
                extendedList.add(
                    LeaveBalanceExtendedData(
                        carryForwardTuple.second,
                        LeaveTimeUtils.formatLeaveDuration(
                            quotaItem.carriedForwardTillDate,
                            hourlyWeightage,
                            quotaItem.hourly
                        )!!
                    )
                )
            }
            if (availTuple.first) {
                extendedList.add(
                    LeaveBalanceExtendedData(
                        availTuple.second,
                        LeaveTimeUtils.formatLeaveDuration(
                            quotaItem.availTillDate,
                            hourlyWeightage,
                            quotaItem.hourly
                        )!!
                    )
                )
            }
            if (currentTuple.first) {
                extendedList.add(
                    LeaveBalanceExtendedData(
                        currentTuple.second,
                        LeaveTimeUtils.formatLeaveDuration(
                            quotaItem.currentBalance,
                            hourlyWeightage,
                            quotaItem.hourly
                        )!!
                    )
                )
            }
            if (entitlementTuple.first) {
                extendedList.add(
                    LeaveBalanceExtendedData(
                        entitlementTuple.second,
                        LeaveTimeUtils.formatLeaveDuration(
                            quotaItem.entitledBalance,
                            hourlyWeightage,
                            quotaItem.hourly
                        )!!
                    )
                )
            }
            val detailList = ArrayList<LeaveBalanceDetail>()
            // Copied into a fresh list; a null detail list becomes empty.
            quotaItem.leaveBalanceDetails?.let { detailList.addAll(it) }
            balances.add(
                LeaveBalance(
                    leaveLabel!!,
                    extendedList,
                    detailList,
                    quotaItem.leaveTypeCode
                )
            )
        }
        return balances
    }

    override fun openLeaveRevert(
        leaveRequestId: Int,
        leaveStatus: String,
        workflowModuleId: Int,
        workFlowStageType: String,
        revertable: Boolean,
        editable: Boolean
    ) {
        // Revert needs the policy map from loaded details; without it only a toast is shown and no
        // screen opens.
        groupPolicyMap?.let { policyMap ->
            startActivity(
                LeaveRevertActivity.createIntent(
                    mContext,
                    leaveRequestId,
                    leaveStatus,
                    workflowModuleId,
                    workFlowStageType,
                    policyMap,
                    revertable,
                    editable
                )
            )
        } ?: AppUtils2.showToast(mContext, "Group Policy is not define")
    }

    // Prefers a non-blank description, then a non-blank code, and returns null when both are
    // blank. Otherwise it appends the current balance in parentheses: description "Casual" with
    // balance text "2" gives "Casual (2)".
    @Throws(Exception::class)
    private fun buildBalanceLabel(quotaItem: LeaveQuotaTOListItem): String? {
        val leaveLabel = when {
            AppUtils.isNotBlank(quotaItem.leaveTypeDescription) -> quotaItem.leaveTypeDescription!!
            AppUtils.isNotBlank(quotaItem.leaveTypeCode) -> quotaItem.leaveTypeCode!!
            else -> null
        }
        if (AppUtils.isBlank(leaveLabel)) return null
        val balance = LeaveTimeUtils.formatLeaveDuration(
            quotaItem.currentBalance,
            hourlyWeightage,
            quotaItem.hourly
        )
        return "$leaveLabel ($balance)"
    }

    // True only when some entry has the same non-null code with hideBalanceDetail set; a null or
    // empty list hides nothing.
    private fun isBalanceHidden(leaveTypeCode: String?, leaveTypeList: ArrayList<LeaveTOListItem>?): Boolean {
        if (leaveTypeList == null || leaveTypeList.isEmpty()) return false
        leaveTypeList.forEach {
            if (it.leaveTypeCode != null &&
                it.leaveTypeCode == leaveTypeCode &&
                it.hideBalanceDetail
            ) {
                return true
            }
        }
        return false
    }

    // Accordion behaviour: collapses every other row and flips the tapped one, so tapping an open
    // row closes them all. Out-of-range positions and an empty list are ignored.
    override fun onItemClick(position: Int) {
        if (leaveBalanceList.isEmpty()) return
        if (position < 0 || position >= leaveBalanceList.size) return
        for (index in leaveBalanceList.indices) {
            if (index != position) {
                leaveBalanceList[index].isExtended = false
            }
        }
        leaveBalanceList[position].isExtended = !leaveBalanceList[position].isExtended
        balanceAdapter?.notifyDataSetChanged()
    }
}
