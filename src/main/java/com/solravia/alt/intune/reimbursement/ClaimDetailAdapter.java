/*
 * Shows the detail lines of a reimbursement claim as rows of a RecyclerView, each inflated from
 * claim_detail_item. Which label and value views are visible is decided once per holder in its
 * constructor from the shared security object. onBindViewHolder then only writes the values of the
 * model at the row's position. Tapping a row's extension button sends that line's
 * reimbursementDetailID to the listener.
 */
package com.solravia.alt.intune.reimbursement;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;

import java.util.List;

class ClaimDetailAdapter extends RecyclerView.Adapter<ClaimDetailAdapter.ClaimDetailHolder> {

    /**
     * Supplies a rendered flag and a label for each field, the same for every row; when null, the
     * holder makes no view visible and the layout's own visibility stays.
     */
    ReimApprovalData.ClaimDetailsDataTableSecurity claimDetailSecurity;
    ClaimDetailListener listener;

    /**
     * Receives the reimbursementDetailID of the row whose extension button was tapped.
     */
    interface ClaimDetailListener {
        void onClaimDetailClicked(String rdId);
    }

    /**
     * Indexed directly by adapter position, so its order is the row order, and its size is the
     * item count.
     */
    List<ReimApprovalData.Model> claimDetails;

    /**
     * The list is stored as passed, not copied, so later changes to it appear once the adapter is
     * notified.
     */
    public ClaimDetailAdapter(Context context, ReimApprovalData.ClaimDetailsDataTableSecurity claimDetailSecurity, List<ReimApprovalData.Model> claimDetails, ClaimDetailListener listener) {
        this.claimDetailSecurity = claimDetailSecurity;
        this.claimDetails = claimDetails;
        this.listener = listener;
    }

    /**
     * Every value is written on each bind because holders are reused across positions; without the
     * empty-text branches a recycled row would keep the previous line's text. Visibility is not
     * touched here.
     */
    @Override
    public void onBindViewHolder(ClaimDetailHolder viewHolder, int i) {

        // Each value is set when non-empty, and an empty or null field clears the view's text.
        if (!TextUtils.isEmpty(claimDetails.get(i).expenseHead)) {
            viewHolder.expHeadApproval.setText(claimDetails.get(i).expenseHead);
        } else {
            viewHolder.expHeadApproval.setText("");
        }

        if (!TextUtils.isEmpty(claimDetails.get(i).billNumber)) {
            viewHolder.billNum.setText(claimDetails.get(i).billNumber);
        } else {
            viewHolder.billNum.setText("");
        }

        if (!TextUtils.isEmpty(claimDetails.get(i).billDateAsString)) {
            viewHolder.billDateApproval.setText(claimDetails.get(i).billDateAsString);
        } else {
            viewHolder.billDateApproval.setText("");
        }

        // Amounts and the currency are shown exactly as the model's strings hold them, with no
        // formatting.
        if (!TextUtils.isEmpty(claimDetails.get(i).eligibleAmmount)) {
            viewHolder.eligibleAmountApproval.setText(claimDetails.get(i).eligibleAmmount);
        } else {
            viewHolder.eligibleAmountApproval.setText("");
        }

        if (!TextUtils.isEmpty(claimDetails.get(i).claimAmmount)) {
            viewHolder.claimedAmountApproval.setText(claimDetails.get(i).claimAmmount);
        } else {
            viewHolder.claimedAmountApproval.setText("");
        }

        if (!TextUtils.isEmpty(claimDetails.get(i).currencyasstring)) {
            viewHolder.tvCurrencyValue.setText(claimDetails.get(i).currencyasstring);
        } else {
            viewHolder.tvCurrencyValue.setText("");
        }
    }


    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list shows no rows.
        return claimDetails.size();
    }

    @Override
    public ClaimDetailHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View claimListView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.claim_detail_item, viewGroup, false);

        return new ClaimDetailHolder(claimListView);
    }

    /**
     * Not static, so the click listener and the visibility setup can read the adapter's list,
     * listener and security fields.
     */
    class ClaimDetailHolder extends RecyclerView.ViewHolder {

        AltTextView expenseHeadLabelApproval;
        AltTextView expHeadApproval;

        AltTextView billNumLabel;
        AltTextView billNum;

        AltTextView billDateLabelApproval;
        AltTextView billDateApproval;

        AltTextView eligibleAmountLabelApproval;

        AltTextView claimedAmountLabelApproval;

        AltTextView eligibleAmountApproval;
        AltTextView claimedAmountApproval;

        ImageView claimDetailExtImg;

        LinearLayout claimDetailExtButton;

        AltTextView tvCurrencylabel;
        AltTextView tvCurrencyValue;

        public ClaimDetailHolder(View itemView) {
            super(itemView);

            // Must run first: every view field stays null until the binding assigns it.
            ButterKnife.bind(this, itemView);

            claimDetailExtButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured in the constructor, because
                    // the holder is reused for different positions.
                    listener.onClaimDetailClicked(claimDetails.get(getAdapterPosition()).reimbursementDetailID);
                }
            });

            // Visibility is set only here, once per holder, which holds because every row shares
            // one security object.
            if (claimDetailSecurity != null) {

                // For each field, the value view is shown whenever its rendered flag is true,
                // while the label is shown only if the flag is true and its text is non-empty. For
                // example, a true cdExpenseHeadRendered with an empty label shows the expense head
                // value without a label. Views are only ever made visible here, never hidden.
                if (claimDetailSecurity.cdExpenseHeadRendered) {
                    if (!TextUtils.isEmpty(claimDetailSecurity.cdExpenseHeadLabel)) {
                        expenseHeadLabelApproval.setVisibility(View.VISIBLE);
                        expenseHeadLabelApproval.setText(claimDetailSecurity.cdExpenseHeadLabel);
                    }
                    expHeadApproval.setVisibility(View.VISIBLE);
                }

                if (claimDetailSecurity.cdBillNumberRendered) {
                    if (!TextUtils.isEmpty(claimDetailSecurity.cdBillNumberLabel)) {
                        billNumLabel.setText(claimDetailSecurity.cdBillNumberLabel);
                        billNumLabel.setVisibility(View.VISIBLE);
                    }
                    billNum.setVisibility(View.VISIBLE);
                }

                if (claimDetailSecurity.cdBillDateRendered) {
                    if (!TextUtils.isEmpty(claimDetailSecurity.cdBillDateLabel)) {
                        billDateLabelApproval.setVisibility(View.VISIBLE);
                        billDateLabelApproval.setText(claimDetailSecurity.cdBillDateLabel);
                    }
                    billDateApproval.setVisibility(View.VISIBLE);
                }

                if (claimDetailSecurity.cdEligibleAmountRendered) {
                    if (!TextUtils.isEmpty(claimDetailSecurity.cdEligibleAmountLabel)) {
                        eligibleAmountLabelApproval.setVisibility(View.VISIBLE);
                        eligibleAmountLabelApproval.setText(claimDetailSecurity.cdEligibleAmountLabel);
                    }
                    eligibleAmountApproval.setVisibility(View.VISIBLE);
                }

                if (claimDetailSecurity.cdClaimAmountRendered) {
                    if (!TextUtils.isEmpty(claimDetailSecurity.cdClaimAmountLabel)) {
                        claimedAmountLabelApproval.setVisibility(View.VISIBLE);
                        claimedAmountLabelApproval.setText(claimDetailSecurity.cdClaimAmountLabel);

                    }
                    claimedAmountApproval.setVisibility(View.VISIBLE);
                }

                // The currency pair follows the same rule; with cdCurrencyRendered false, both
                // views keep the layout's visibility.
                if (claimDetailSecurity.cdCurrencyRendered) {
                    if (!TextUtils.isEmpty(claimDetailSecurity.cdCurrencyLabel)) {
                        tvCurrencylabel.setVisibility(View.VISIBLE);
                        tvCurrencylabel.setText(claimDetailSecurity.cdCurrencyLabel);
                    }
                    tvCurrencyValue.setVisibility(View.VISIBLE);
                }


            }
        }
    }

}
