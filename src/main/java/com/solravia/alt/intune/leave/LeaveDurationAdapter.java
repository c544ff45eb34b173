/*
 * Feeds leave duration options into a drop-down, one durationType label per row, reusing row views
 * through a holder stored in the tag.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveDurationData;

import java.util.List;

public class LeaveDurationAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * Holder of the row currently being bound; replaced on every getView call.
     */
    DurationHolder holder;

    class DurationHolder {
        private TextView label;
    }

    List<LeaveDurationData> durations;

    public LeaveDurationAdapter(Context context, List<LeaveDurationData> durations) {
        this.durations = durations;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return durations.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the LeaveDurationData at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new DurationHolder();
            convertView = inflater.inflate(R.layout.drop_down_item, null);
            // The AltTextView is held as a plain TextView because only setText is called on it.
            holder.label = (AltTextView) convertView.findViewById(R.id.candidateName);
            convertView.setTag(holder);

        } else {
            holder = (DurationHolder) convertView.getTag();
        }
        holder.label.setText(durations.get(position).durationType);
        return convertView;
    }
}
