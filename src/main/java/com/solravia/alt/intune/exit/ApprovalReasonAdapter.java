/*
 * Supplies resignation reasons from approval data to a drop-down or list widget, one row per
 * reason showing its label. getView reuses a recycled row when it is given one and reads that
 * row's cached TextView from the view tag. Otherwise it inflates a fresh row and stores its
 * TextView in the tag for later reuse.
 */
package com.solravia.alt.intune.exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;

import java.util.List;

public class ApprovalReasonAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount reads its size on every call, so a change to the
     * list shows only after notifyDataSetChanged.
     */
    List<ExitApprovalData.ResingationReason> reasons;
    LayoutInflater inflater;

    class ViewHolder {
        private TextView labelView;
    }

    /**
     * One field overwritten by each getView call, so it only describes the row being bound at that
     * moment.
     */
    ViewHolder viewHolder;

    public ApprovalReasonAdapter(Context context, List<ExitApprovalData.ResingationReason> reasons) {
        super();
        this.reasons = reasons;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the reason object, so getItem(2) yields the
        // Integer 2; callers must index reasons themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.drop_down_item_resion_candidate, null);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.candidateName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // When the label is null, the text is left as it is, so a reused row keeps its previous
        // text.
        if (reasons.get(position).label != null) {
            viewHolder.labelView.setText(reasons.get(position).label);
        }

        return convertView;
    }
}
