/*
 * Shows the resignation types from approval data as rows of a drop-down, using the same row layout
 * and TextView id as the reason adapters. A recycled row carries its ViewHolder as a tag, so only
 * new rows are inflated and searched for the TextView.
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

public class ResignationTypeAdapter extends BaseAdapter {
    /**
     * Stored as given; counts and labels are read from it on every call, so it must not be null
     * and edits show only after notifyDataSetChanged.
     */
    List<ExitApprovalData.ResignationType> resignationTypes;
    LayoutInflater inflater;

    class ViewHolder {
        private TextView nameView;
    }

    ViewHolder viewHolder;

    public ResignationTypeAdapter(Context context, List<ExitApprovalData.ResignationType> resignationTypes) {
        super();
        this.resignationTypes = resignationTypes;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return resignationTypes.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the Integer position, so getItem and getItemId both give 0 for the first type;
        // resolve the chosen type through resignationTypes.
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
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.candidateName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The type is looked up twice by position; when its label is null, the reused row keeps
        // its previous text.
        if (resignationTypes.get(position).label != null) {
            viewHolder.nameView.setText(resignationTypes.get(position).label);
        }

        return convertView;
    }
}
