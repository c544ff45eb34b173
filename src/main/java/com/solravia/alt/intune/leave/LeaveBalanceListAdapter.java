/*
 * Shows leave balances in a ListView with a header row. Position 0 displays localized column
 * titles in bold, and every later position shows the balance at position minus one. Views are
 * recycled through a holder in the tag, so each branch sets both text and typeface.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.BalanceData;

import java.util.List;

public class LeaveBalanceListAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflater;
    BalanceHolder holder;

    class BalanceHolder {
        private AltTextView typeView;
        private AltTextView quotaView;
        private AltTextView statusView;
    }

    private List<BalanceData> balances;

    public LeaveBalanceListAdapter(Context context, List<BalanceData> balances) {
        this.balances = balances;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public int getCount() {
        // One extra row for the header; three balances give four rows.
        return balances.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the balance.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new BalanceHolder();
            convertView = inflater.inflate(R.layout.leave_item, null);
            holder.typeView = (AltTextView) convertView.findViewById(R.id.type);
            holder.quotaView = (AltTextView) convertView.findViewById(R.id.quota);
            holder.statusView = (AltTextView) convertView.findViewById(R.id.status);

            convertView.setTag(holder);

        } else {
            holder = (BalanceHolder) convertView.getTag();
        }

        if (position == 0) {
            holder.typeView.setText(context.getResources().getString(R.string.leave_type));
            holder.quotaView.setText(context.getResources().getString(R.string.leave_Annual_quota));
            holder.statusView.setText(context.getResources().getString(R.string.leave_balance));
            // This bold is undone in the else branch, because a header view can be reused for a
            // data row.
            holder.statusView.setTypeface(null, Typeface.BOLD);
            holder.typeView.setTypeface(null, Typeface.BOLD);
            holder.quotaView.setTypeface(null, Typeface.BOLD);
        } else {
            // Data rows are offset by one, so row 1 shows the first balance; currentBalance must
            // parse as a double and shows with two decimals, so "12" becomes "12.00".
            if (balances.get(position - 1).currentBalance != null)
                holder.statusView.setText(String.format("%.2f", Double.parseDouble(balances.get(position - 1).currentBalance)));
            else
                holder.statusView.setText("");
            // Null fields become empty text so reused views show no stale values.
            if (balances.get(position - 1).leaveType != null)
                holder.typeView.setText(balances.get(position - 1).leaveType);
            else
                holder.typeView.setText("");
            if (balances.get(position - 1).annualQuota != null)
                holder.quotaView.setText(balances.get(position - 1).annualQuota);
            else
                holder.quotaView.setText("");
            holder.statusView.setTypeface(null, Typeface.NORMAL);
            holder.typeView.setTypeface(null, Typeface.NORMAL);
            holder.quotaView.setTypeface(null, Typeface.NORMAL);
        }

        return convertView;
    }
}
