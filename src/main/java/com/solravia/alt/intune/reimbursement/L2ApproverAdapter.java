/*
 * Lists ListL2Manager approvers by label in a RecyclerView and reports a tapped approver to an
 * L2ApproverSelectionListener. It binds and clicks exactly like L1ApproverAdapter, but it reuses
 * the custom_l1_list_item layout and its l1_approver_name view for each row. Its listener is
 * supplied as an ActivityL2ApproverList.
 */
package com.solravia.alt.intune.reimbursement;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.L2ApproverListData;

import java.util.List;

public class L2ApproverAdapter extends RecyclerView.Adapter<L2ApproverAdapter.L2ApproverViewHolder> {
    private List<L2ApproverListData.ListL2Manager> approvers;

    public class L2ApproverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AltTextView nameView;

        public L2ApproverViewHolder(View view) {
            super(view);

            // Uses the l1_approver_name id from the shared custom_l1_list_item layout that
            // onCreateViewHolder inflates.
            nameView = view.findViewById(R.id.l1_approver_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position indexes approvers directly, since this list has no header row.
            listener.onApproverSelected(approvers.get(getAdapterPosition()));
        }
    }

    private L2ApproverSelectionListener listener;

    /**
     * Takes an ActivityL2ApproverList and stores it as the listener. For this assignment to
     * compile, that activity must implement L2ApproverSelectionListener.
     */
    public L2ApproverAdapter(Context context, List<L2ApproverListData.ListL2Manager> approvers,
                             ActivityL2ApproverList activityL2ApproverList) {
        this.approvers = approvers;
        this.listener = activityL2ApproverList;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound or clicked.
        return approvers != null ? approvers.size() : 0;
    }

    @Override
    public void onBindViewHolder(final L2ApproverAdapter.L2ApproverViewHolder viewholder, final int i) {
        final L2ApproverListData.ListL2Manager approver = approvers.get(i);

        // A null or empty label clears the view's current text.
        if (!TextUtils.isEmpty(approver.label)) {
            viewholder.nameView.setText(approver.label);
        } else {
            viewholder.nameView.setText("");
        }
    }

    @Override
    public L2ApproverAdapter.L2ApproverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_l1_list_item, parent, false);
        final L2ApproverAdapter.L2ApproverViewHolder holder = new L2ApproverAdapter.L2ApproverViewHolder(view);
        return holder;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface L2ApproverSelectionListener {
        void onApproverSelected(L2ApproverListData.ListL2Manager approver);
    }
}
