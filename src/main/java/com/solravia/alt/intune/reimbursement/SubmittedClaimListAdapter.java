/*
 * Binds each nested claim detail into a submitted_claim_item row: the four texts come from
 * labelled(), their visibility and the buttons' state from the server security object, and taps go
 * to the two listeners with the detail's reimbursementDetailID. A null security shows every text
 * without a label but hides and disables copy and delete.
 */
package com.solravia.alt.intune.reimbursement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.PopulateSubmitData;

import java.util.List;

/**
 * The bills (nested claim details) of a claim on the submit screen: expense head, bill date,
 * eligible and claimed amount under the labels the server's security gives. Tapping a bill edits
 * it; its copy and delete buttons show where the security renders them.
 */
public class SubmittedClaimListAdapter extends RecyclerView.Adapter<SubmittedClaimListAdapter.Holder> {

    /**
     * Gets the tapped row's reimbursementDetailID; the adapter removes nothing itself, so the row
     * stays until the list's owner changes claims and notifies.
     */
    public interface DeleteListener {
        void onDelete(int detailId);
    }

    /**
     * action is "edit" for a tap on the row, "copy" for the copy button.
     */
    public interface ActionListener {
        void onAction(int detailId, String action);
    }

    /**
     * Held by reference, so changes by the owner show after a notify call.
     */
    private final List<PopulateSubmitData.NestedClaimDetails> claims;
    private final DeleteListener deleteListener;
    private final ActionListener actionListener;
    private final String fromActivity;
    private final String workflowStageType;
    private final PopulateSubmitData.Security security;

    public SubmittedClaimListAdapter(Context context, List<PopulateSubmitData.NestedClaimDetails> claims, DeleteListener deleteListener,
                                     ActionListener actionListener, String fromActivity, String workflowStageType, PopulateSubmitData.Security security) {
        this.claims = claims;
        this.deleteListener = deleteListener;
        this.actionListener = actionListener;
        this.fromActivity = fromActivity;
        this.workflowStageType = workflowStageType;
        this.security = security;
    }

    /**
     * Looks each view up once per inflated row; delete is the imgCross view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView expenseHead, billDate, eligibleAmount, claimAmount;
        final View copy, delete;

        Holder(View view) {
            super(view);
            expenseHead = view.findViewById(R.id.exp_head_approval);
            billDate = view.findViewById(R.id.bill_date_approval);
            eligibleAmount = view.findViewById(R.id.eligible_amount_approval);
            claimAmount = view.findViewById(R.id.claimed_amount_approval);
            copy = view.findViewById(R.id.copy);
            delete = view.findViewById(R.id.imgCross);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.submitted_claim_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PopulateSubmitData.NestedClaimDetails claim = claims.get(position);
        // With no security or an empty label, the row shows the bare value.
        holder.expenseHead.setText(labelled(security == null ? null : security.cdExpenseHeadLabel, claim.expenseHead));
        holder.billDate.setText(labelled(security == null ? null : security.cdBillDateLabel, claim.billDate));
        holder.eligibleAmount.setText(labelled(security == null ? null : security.cdEligibleAmountLabel, claim.eligibleAmmount));
        holder.claimAmount.setText(labelled(security == null ? null : security.cdClaimAmountLabel, claim.claimAmmount));
        // The expense head has no rendered flag, so it shows on every row.
        holder.billDate.setVisibility(security == null || security.cdBillDateRendered ? View.VISIBLE : View.GONE);
        holder.eligibleAmount.setVisibility(security == null || security.cdEligibleAmountRendered ? View.VISIBLE : View.GONE);
        holder.claimAmount.setVisibility(security == null || security.cdClaimAmountRendered ? View.VISIBLE : View.GONE);
        // A button can be visible yet disabled, for example when cdCopyIconRendered and
        // cdCopyIconDisabled are both true.
        holder.copy.setVisibility(security != null && security.cdCopyIconRendered ? View.VISIBLE : View.GONE);
        holder.copy.setEnabled(security != null && !security.cdCopyIconDisabled);
        holder.delete.setVisibility(security != null && security.cdDeleteButtonRendered ? View.VISIBLE : View.GONE);
        holder.delete.setEnabled(security != null && !security.cdDeleteButtonDisabled);
        // The lambdas capture this bound claim, not its position, so a tap sends the id shown in
        // the row even if the list shifted since binding.
        holder.itemView.setOnClickListener(v -> actionListener.onAction(claim.reimbursementDetailID, "edit"));
        holder.copy.setOnClickListener(v -> actionListener.onAction(claim.reimbursementDetailID, "copy"));
        holder.delete.setOnClickListener(v -> deleteListener.onDelete(claim.reimbursementDetailID));
    }

    private static String labelled(String label, String value) {
        // Example: label "Claim Amount" and value "450" give "Claim Amount: 450"; a null label
        // gives "450"; a null value shows as "null" in either branch.
        return label == null || label.isEmpty() ? String.valueOf(value) : label + ": " + value;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder never calls get on it.
        return claims == null ? 0 : claims.size();
    }
}
