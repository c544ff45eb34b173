/*
 * Provides the rows of a drop-down of leave types. Each row shows the type name, optionally
 * followed by its balance with two decimals. It uses the same recycled-row holder pattern and
 * drop_down_item layout as the reason adapter.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTypeData;

import java.util.List;

public class LeaveTypeAdapter extends BaseAdapter {

    List<LeaveTypeData> leaveTypes;
    private LayoutInflater inflater;
    private TypeViewHolder holder;

    public LeaveTypeAdapter(Context context, List<LeaveTypeData> leaveTypes) {
        this.leaveTypes = leaveTypes;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return leaveTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new TypeViewHolder();
            convertView = inflater.inflate(R.layout.drop_down_item, null);
            holder.textView = (AltTextView) convertView.findViewById(R.id.candidateName);
            convertView.setTag(holder);
        } else {
            holder = (TypeViewHolder) convertView.getTag();
        }
        // A mergeData that is null, or the literal text "null" in any letter case, means there is
        // no balance, so only the name is shown.
        if (leaveTypes.get(position).mergeData == null || leaveTypes.get(position).mergeData.equalsIgnoreCase("null")) {
            holder.textView.setText(leaveTypes.get(position).leaveType);
        } else {
            // A CompOff type, matched without regard to case, with hideBalanceDetails set, also
            // shows only its name, even if a balance exists.
            if (leaveTypes.get(position).leaveTypeDescription.equalsIgnoreCase("CompOff") && leaveTypes.get(position).hideBalanceDetails) {
                holder.textView.setText(leaveTypes.get(position).leaveType);
            } else {
                // mergeData must parse as a double, or parseDouble throws. For example, type
                // "Casual" with mergeData "3.5" shows "Casual (3.50)". The format uses the default
                // locale, so some locales write a comma as the decimal separator.
                holder.textView.setText(leaveTypes.get(position).leaveType + " (" + String.format("%.2f", Double.parseDouble(leaveTypes.get(position).mergeData)) + ")");
            }
        }
        return convertView;
    }

    class TypeViewHolder {
        private AltTextView textView;
    }
}
