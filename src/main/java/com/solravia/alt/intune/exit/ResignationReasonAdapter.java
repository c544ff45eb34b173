/*
 * Feeds resignation reasons from exit data into an AdapterView, drawing each reason's label in a
 * row inflated from the shared drop-down layout. A row handed back for reuse keeps its TextView in
 * the view tag, so getView inflates a row and looks up its TextView only when no row is given.
 */
package com.solravia.alt.intune.exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;

import java.util.List;

public class ResignationReasonAdapter extends BaseAdapter {
    /**
     * Stored as given and read on every count and bind, so it must not be null and edits appear
     * only after notifyDataSetChanged.
     */
    List<ExitData.ResingationReason> reasons;
    LayoutInflater inflater;

    class ViewHolder {
        private TextView labelView;
    }

    /**
     * One holder field reused by every getView call, so it only describes the row being bound at
     * that moment.
     */
    ViewHolder viewHolder;

    public ResignationReasonAdapter(Context context, List<ExitData.ResingationReason> reasons) {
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
        // Gives back the position as an Integer rather than the reason; to get the reason, index
        // reasons with the selected position.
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
        // A reason whose label is null gets no new text, so a recycled row keeps what it showed
        // before.
        if (reasons.get(position).label != null) {
            viewHolder.labelView.setText(reasons.get(position).label);
        }

        return convertView;
    }
}
