/*
 * Shows a list of reimbursement approval-history entries as collapsible RecyclerView rows. Each
 * holder binds its views with ButterKnife when it is created and applies the shared security
 * settings once: showing field labels, revealing value fields and making disabled fields
 * non-editable. onBindViewHolder copies one entry's text into the holder, then shows or hides the
 * detail section from the entry's expanded flag. A tap on the expand button only reports the row
 * position to the ExpandListener; nothing here changes expanded, so a row opens or closes only
 * after that flag changes and the row is bound again.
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
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;

import java.util.List;

/**
 * Package-private, so only code in the reimbursement package can build it. It keeps the caller's
 * list reference, so changes to that list reach the screen only when the adapter is notified.
 */
class ApprovalHistoryAdapter extends RecyclerView.Adapter<ApprovalHistoryAdapter.ApprovalHistoryHolder> {

    /**
     * Rows in display order. An index here is the position passed to onBindViewHolder and to the
     * listener.
     */
    private List<ReimApprovalData.ReimburseMenthistorypagelist> historyItems;
    private ExpandListener expandListener;
    /**
     * Per-field settings applied in each holder's constructor. It may be null, in which case every
     * view keeps the visibility and look the layout gives it.
     */
    private ReimApprovalData.AhSecurityTO security;

    /**
     * No argument is checked for null. historyItems must be non-null because getItemCount calls
     * size on it, and expandListener must be non-null before any expand tap.
     */
    public ApprovalHistoryAdapter(Context context, ReimApprovalData.AhSecurityTO security, List<ReimApprovalData.ReimburseMenthistorypagelist> historyItems, ExpandListener expandListener) {
        this.security = security;
        this.historyItems = historyItems;
        this.expandListener = expandListener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so items added without notifying the adapter go
        // unseen until the next layout.
        return historyItems.size();
    }

    /**
     * A value is written only when it is non-empty. A null or empty value clears the view's
     * current text.
     */
    @Override
    public void onBindViewHolder(ApprovalHistoryHolder holder, final int position) {


        // The else branch matters because holders are recycled. Without it, an entry with no name
        // would show the name of whatever row last used this holder.
        if(!TextUtils.isEmpty(historyItems.get(position).name))
            holder.ahApproversName.setText(historyItems.get(position).name);
        else
            holder.ahApproversName.setText("");
        if(!TextUtils.isEmpty(historyItems.get(position).satgeName))
            holder.ahStage.setText(historyItems.get(position).satgeName);
        else
            holder.ahStage.setText("");
        if(!TextUtils.isEmpty(historyItems.get(position).status))
            holder.ahStatus.setText(historyItems.get(position).status);
        else
            holder.ahStatus.setText("");
        if(!TextUtils.isEmpty(historyItems.get(position).createdDate))
            holder.ahApprovalRejectionDate.setText(historyItems.get(position).createdDate);
        else
            holder.ahApprovalRejectionDate.setText("");
        if(!TextUtils.isEmpty(historyItems.get(position).approverRole))
            holder.ahApproverRole.setText(historyItems.get(position).approverRole);
        else
            holder.ahApproverRole.setText("");
        if(!TextUtils.isEmpty(historyItems.get(position).comment))
            holder.ahApproverComments.setText(historyItems.get(position).comment);
        else
            holder.ahApproverComments.setText("");
        // The amount is shown as the raw string from the entry, with no number formatting; for
        // example "1500.00" appears exactly as stored.
        if(!TextUtils.isEmpty(historyItems.get(position).approvedAmmount))
            holder.ahApprovedAmount.setText(historyItems.get(position).approvedAmmount);
        else
            holder.ahApprovedAmount.setText("");
        if(!TextUtils.isEmpty(historyItems.get(position).rejectionReason))
            holder.ahRejectionReason.setText(historyItems.get(position).rejectionReason);
        else
            holder.ahRejectionReason.setText("");

        // The state is read from the entry, not kept in the holder, so a recycled holder always
        // shows its current row's open or closed state. For example, a holder reused from an
        // expanded row at position 2 for a collapsed row at position 7 goes back to GONE with the
        // closed icon.
        if (historyItems.get(position).expanded) {
            holder.appHistExpLayout.setVisibility(View.VISIBLE);
            holder.appHistExtImg.setImageResource(R.drawable.ic_reim_open);
        } else {
            holder.appHistExpLayout.setVisibility(View.GONE);
            holder.appHistExtImg.setImageResource(R.drawable.ic_reim_close);
        }

    }

    @Override
    public ApprovalHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are read correctly.
        return new ApprovalHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.approval_history_item, parent, false));
    }

    /**
     * An inner class, so its constructor can read the adapter's security field and onClick can
     * reach expandListener.
     */
    class ApprovalHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These fields are package-private so
         * ApprovalHistoryAdapter$ApprovalHistoryHolder_ViewBinding can assign them. They stay null
         * until ButterKnife.bind runs.
         */
        AltTextView ahApproversNameLabel;
        ALTEditText ahApproversName;
        AltTextView ahStageLabel;
        AltTextView ahStatusLabel;
        ALTEditText ahStage;
        ALTEditText ahStatus;
        AltTextView ahApprovalRejectionDateLabel;
        AltTextView ahApproverRoleLabel;
        ALTEditText ahApprovalRejectionDate;
        ALTEditText ahApproverRole;
        AltTextView ahApproverCommentsLabel;
        ALTEditText ahApproverComments;
        AltTextView ahApprovedAmountLabel;
        ALTEditText ahApprovedAmount;
        AltTextView ahRejectionReasonLabel;
        ALTEditText ahRejectionReason;
        LinearLayout appHistExpLayout;
        ImageView appHistExtImg;
        LinearLayout appHistExtButton;

        ApprovalHistoryHolder(final View view) {
            super(view);

            // This must come before anything below, since every view field is null until the
            // binding fills it.
            ButterKnife.bind(this, view);
            appHistExtButton.setOnClickListener(this);

            // Applied once per holder rather than on each bind, because the same settings hold for
            // every row. For a field whose Rendered flag is false nothing is changed, so the field
            // keeps the layout's visibility. A label is shown only when its text is non-empty, so
            // a rendered field with an empty label shows its value without a caption.
            if (security != null) {
                if (security.ahApproversNameRendered) {
                    if (!TextUtils.isEmpty(security.ahApproversNameLabel)) {
                        ahApproversNameLabel.setVisibility(View.VISIBLE);
                        ahApproversNameLabel.setText(security.ahApproversNameLabel);
                    }
                    // Removing the background (resource 0) and focus makes the field look and act
                    // read-only, but it still displays the text set in onBindViewHolder.
                    if (security.ahApproversNameDisabled) {
                        ahApproversName.setBackgroundResource(0);
                        ahApproversName.setFocusable(false);
                    }
                    ahApproversName.setVisibility(View.VISIBLE);
                }

                if (security.ahStageRendered) {
                    if (!TextUtils.isEmpty(security.ahStageLabel)) {
                        ahStageLabel.setVisibility(View.VISIBLE);
                        ahStageLabel.setText(security.ahStageLabel);
                    }
                    if (security.ahStageDisabled) {
                        ahStage.setBackgroundResource(0);
                        ahStage.setFocusable(false);
                    }
                    ahStage.setVisibility(View.VISIBLE);
                }

                if (security.ahStatusRendered) {
                    if (!TextUtils.isEmpty(security.ahStatusLabel)) {
                        ahStatusLabel.setVisibility(View.VISIBLE);
                        ahStatusLabel.setText(security.ahStatusLabel);
                    }
                    if (security.ahStatusDisabled) {
                        ahStatus.setBackgroundResource(0);
                        ahStatus.setFocusable(false);
                    }
                    ahStatus.setVisibility(View.VISIBLE);
                }

                if (security.ahApprovalRejectionDateRendered) {
                    if (!TextUtils.isEmpty(security.ahApprovalRejectionDateLabel)) {
                        ahApprovalRejectionDateLabel.setVisibility(View.VISIBLE);
                        ahApprovalRejectionDateLabel.setText(security.ahApprovalRejectionDateLabel);
                    }
                    if (security.ahApprovalRejectionDateDisabled) {
                        ahApprovalRejectionDate.setBackgroundResource(0);
                        ahApprovalRejectionDate.setFocusable(false);
                    }
                    ahApprovalRejectionDate.setVisibility(View.VISIBLE);
                }

                if (security.ahApproverRoleRendered) {
                    if (!TextUtils.isEmpty(security.ahApproverRoleLabel)) {
                        ahApproverRoleLabel.setVisibility(View.VISIBLE);
                        ahApproverRoleLabel.setText(security.ahApproverRoleLabel);
                    }
                    if (security.ahApproverRoleDisabled) {
                        ahApproverRole.setBackgroundResource(0);
                        ahApproverRole.setFocusable(false);
                    }
                    ahApproverRole.setVisibility(View.VISIBLE);
                }

                if (security.ahApproverCommentsRendered) {
                    if (!TextUtils.isEmpty(security.ahApproverCommentsLabel)) {
                        ahApproverCommentsLabel.setVisibility(View.VISIBLE);
                        ahApproverCommentsLabel.setText(security.ahApproverCommentsLabel);
                    }
                    if (security.ahApproverCommentsDisabled) {
                        ahApproverComments.setBackgroundResource(0);
                        ahApproverComments.setFocusable(false);
                    }
                    ahApproverComments.setVisibility(View.VISIBLE);
                }

                if (security.ahApprovedAmountRendered) {
                    if (!TextUtils.isEmpty(security.ahApprovedAmountLabel)) {
                        ahApprovedAmountLabel.setVisibility(View.VISIBLE);
                        ahApprovedAmountLabel.setText(security.ahApprovedAmountLabel);
                    }
                    if (security.ahApprovedAmountDisabled) {
                        ahApprovedAmount.setBackgroundResource(0);
                        ahApprovedAmount.setFocusable(false);
                    }
                    ahApprovedAmount.setVisibility(View.VISIBLE);
                }

                if (security.ahRejectionReasonRendered) {
                    if (!TextUtils.isEmpty(security.ahRejectionReasonLabel)) {
                        ahRejectionReasonLabel.setVisibility(View.VISIBLE);
                        ahRejectionReasonLabel.setText(security.ahRejectionReasonLabel);
                    }
                    if (security.ahRejectionReasonDisabled) {
                        ahRejectionReason.setBackgroundResource(0);
                        ahRejectionReason.setFocusable(false);
                    }
                    ahRejectionReason.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void onClick(View view) {
            // Only appHistExtButton has this holder as its click listener, so any other id falls
            // through and does nothing.
            switch (view.getId()) {
                case R.id.app_hist_ext_button:
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                    // being removed or a layout is pending. That value is passed on unchanged, so
                    // the listener must check it before indexing the list.
                    expandListener.onExpandClick(getAdapterPosition());
                    break;
            }

        }
    }

    /**
     * Supplied by whoever creates the adapter. It receives the tapped row's position and is
     * expected to toggle that entry's expanded flag and refresh the row.
     */
    interface ExpandListener {
        void onExpandClick(int position);
    }

}
