/*
 * Lists approvers by label in a RecyclerView and reports a tapped approver to an
 * L1ApproverSelectionListener. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder sets that row's label from the approver at its position. The holder's click
 * handler, as an inner class, reads the adapter's approvers list and listener directly.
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
import com.solravia.alt.intune.modelClasses.reimbursmentModel.L1ApproverListData;

import java.util.List;

public class L1ApproverAdapter  extends RecyclerView.Adapter<L1ApproverAdapter.L1ApproverViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 rows and nothing is bound or clicked.
     */
    private List<L1ApproverListData.ListL1Manager> approvers;

    public class L1ApproverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AltTextView nameView;

        public L1ApproverViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.l1_approver_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position indexes approvers directly, since this list has no header row.
            listener.onApproverSelected(approvers.get(getAdapterPosition()));
        }
    }

    private L1ApproverSelectionListener listener;

    public L1ApproverAdapter(Context context, List<L1ApproverListData.ListL1Manager> approvers,
                             L1ApproverSelectionListener listener) {
        this.approvers = approvers;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return approvers != null ? approvers.size() : 0;
    }

    @Override
    public void onBindViewHolder(final L1ApproverAdapter.L1ApproverViewHolder viewholder, final int position) {
        final L1ApproverListData.ListL1Manager approver = approvers.get(position);

        // A null or empty label clears the view's current text.
        if (!TextUtils.isEmpty(approver.label)) {
            viewholder.nameView.setText(approver.label);
        } else {
            viewholder.nameView.setText("");
        }
    }

    @Override
    public L1ApproverAdapter.L1ApproverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_l1_list_item, parent, false);
        final L1ApproverViewHolder holder = new L1ApproverViewHolder(view);
        return holder;
    }

    /**
     * Package-private callback. The constructor takes it as its third argument and stores it in
     * listener.
     */
    interface L1ApproverSelectionListener {
        void onApproverSelected(L1ApproverListData.ListL1Manager approver);
    }
}
