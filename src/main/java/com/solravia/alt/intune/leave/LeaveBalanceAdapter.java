/*
 * Binds leave balance records to RecyclerView rows of type, annual quota and current balance,
 * inflating leave_balance_item for each new holder.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.BalanceData;

import java.util.List;

public class LeaveBalanceAdapter extends RecyclerView.Adapter<LeaveBalanceAdapter.BalanceViewHolder> {

    private List<BalanceData> balances;

    public LeaveBalanceAdapter(Context context, List<BalanceData> balances) {
        this.balances = balances;
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder vh, final int pos) {

        // currentBalance must be numeric text; it is shown with two decimals in the default
        // locale, so "3.5" becomes "3.50", or "3,50" where a comma is the decimal mark.
        if (balances.get(pos).currentBalance != null)
            vh.statusView.setText(String.format("%.2f", Double.parseDouble(balances.get(pos).currentBalance)));
        else
            vh.statusView.setText("");

        // Null fields get empty text so a recycled holder does not keep the previous row's value.
        if (balances.get(pos).leaveType != null)
            vh.typeView.setText(balances.get(pos).leaveType);
        else
            vh.typeView.setText("");

        if (balances.get(pos).annualQuota != null)
            vh.quotaView.setText(balances.get(pos).annualQuota);
        else
            vh.quotaView.setText("");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return balances == null ? 0 : balances.size();
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.leave_balance_item, viewGroup, false);
        return new BalanceViewHolder(v);
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        protected AltTextView typeView;
        protected AltTextView quotaView;
        protected AltTextView statusView;

        public BalanceViewHolder(View v) {
            super(v);
            typeView = (AltTextView) v.findViewById(R.id.type);
            quotaView = (AltTextView) v.findViewById(R.id.quota);
            statusView = (AltTextView) v.findViewById(R.id.status);
        }
    }
}
