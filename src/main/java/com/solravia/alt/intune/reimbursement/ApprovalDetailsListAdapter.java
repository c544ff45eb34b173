/*
 * Lists the approval history of a reimbursement claim, one row per history entry, showing the
 * approver name, comment and approved amount. Which of those fields appear, their label text and
 * whether they can be edited all come from one approverDetailsSecurity object, applied in the
 * holder's constructor. onBindViewHolder only fills in each entry's values. The holder is an inner
 * class so it can read the adapter's approverDetailsSecurity.
 */
package com.solravia.alt.intune.reimbursement;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimInfoData;

import java.util.List;

/**
 * ApprovalDetailsListAdapter:Adapter class which can be used to show list of all comments.
 */
public class ApprovalDetailsListAdapter extends RecyclerView.Adapter<ApprovalDetailsListAdapter.ApprovalDetailsHolder> {
    /**
     * The adapter keeps and reads the list it is given rather than a copy; a null list gives zero
     * rows.
     */
    List<ClaimInfoData.ReimburseMenthistorylist> historyList;

    /**
     * May be null, in which case the holder leaves every field as the layout defines it.
     */
    ClaimInfoData.ApproverDetailsSecurity approverDetailsSecurity;

    public ApprovalDetailsListAdapter(Context context, ClaimInfoData.ApproverDetailsSecurity approverDetailsSecurity, List<ClaimInfoData.ReimburseMenthistorylist> lists) {
        this.approverDetailsSecurity = approverDetailsSecurity;
        this.historyList = lists;
    }

    /**
     * Empty values are cleared explicitly because holders are reused; otherwise a recycled row
     * would keep the previous entry's text.
     */
    @Override
    public void onBindViewHolder(ApprovalDetailsHolder holder, int position) {
        // Each field shows the history entry's value, or is cleared when that value is empty.
        if (!TextUtils.isEmpty(historyList.get(position).name))
            holder.adName.setText(historyList.get(position).name);
        else
            holder.adName.setText("");
        if (!TextUtils.isEmpty(historyList.get(position).comment))
            holder.adComments.setText(historyList.get(position).comment);
        else
            holder.adComments.setText("");
        if (!TextUtils.isEmpty(historyList.get(position).approvedAmmount))
            holder.adApprovedAmount.setText(historyList.get(position).approvedAmmount);
        else
            holder.adApprovedAmount.setText("");
    }

    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public ApprovalDetailsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with the parent for layout params but not attached, since RecyclerView
        // attaches them itself.
        return new ApprovalDetailsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reimbursement_history_list, viewGroup, false));
    }

    class ApprovalDetailsHolder extends RecyclerView.ViewHolder {
        AltTextView adNameLabel;

        ALTEditText adName;

        AltTextView adCommentsLabel;

        ALTEditText adComments;

        AltTextView adApprovedAmountLabel;

        ALTEditText adApprovedAmount;

        /**
         * Visibility, labels and the disabled look are set once per created holder, not per bind,
         * so they hold for every entry the holder later shows. A field whose Rendered flag is
         * false, or a label with empty text, is left as the layout has it.
         */
        public ApprovalDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (approverDetailsSecurity != null) {
                if (approverDetailsSecurity.adNameRendered) {
                    if (!TextUtils.isEmpty(approverDetailsSecurity.adNameLabel)) {
                        adNameLabel.setVisibility(View.VISIBLE);
                        adNameLabel.setText(approverDetailsSecurity.adNameLabel);
                    }
                    // A disabled field loses its background and focus, so it reads as plain text
                    // and cannot be typed into.
                    if (approverDetailsSecurity.adNameDisabled) {
                        adName.setBackgroundResource(0);
                        adName.setFocusable(false);
                    }
                    adName.setVisibility(View.VISIBLE);
                }
                if (approverDetailsSecurity.adCommentsRendered) {
                    if (!TextUtils.isEmpty(approverDetailsSecurity.adCommentsLabel)) {
                        adCommentsLabel.setVisibility(View.VISIBLE);
                        adCommentsLabel.setText(approverDetailsSecurity.adCommentsLabel);
                    }
                    if (approverDetailsSecurity.adCommentsDisabled) {
                        adComments.setBackgroundResource(0);
                        adComments.setFocusable(false);
                    }
                    adComments.setVisibility(View.VISIBLE);
                }
                if (approverDetailsSecurity.adApprovedAmountRendered) {
                    if (!TextUtils.isEmpty(approverDetailsSecurity.adApprovedAmountLabel)) {
                        adApprovedAmountLabel.setVisibility(View.VISIBLE);
                        adApprovedAmountLabel.setText(approverDetailsSecurity.adApprovedAmountLabel);
                    }
                    if (approverDetailsSecurity.adApprovedAmountDisabled) {
                        adApprovedAmount.setBackgroundResource(0);
                        adApprovedAmount.setFocusable(false);
                    }
                    adApprovedAmount.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
