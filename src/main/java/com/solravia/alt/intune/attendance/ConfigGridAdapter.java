/*
 * Shows one grid cell per ConfigFields entry, with its label and value text, using the
 * atn_config_grid layout. AttendanceListAdapter creates one of these for each expanded attendance
 * row. The list is kept by reference, so changes to it appear only after the adapter is notified
 * or rebuilt.
 */
package com.solravia.alt.intune.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.attendanceModel.ConfigFields;

import java.util.List;

/**
 * Adapter responsible for rendering key-value pairs associated with an attendance entry.
 * <p>
 * Each item displays a label and its corresponding value.
 * </p>
 */
public class ConfigGridAdapter extends RecyclerView.Adapter<ConfigGridAdapter.ConfigViewHolder> {
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    private List<ConfigFields> fields;

    ConfigGridAdapter(Context context, List<ConfigFields> fields) {
        this.fields = fields;
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder holder, int position) {
        // Label and value are set through setText. The cell's position must be below
        // fields.size().
        holder.labelView.setText(fields.get(position).label);
        holder.valueView.setText(fields.get(position).value);
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.atn_config_grid, parent, false);
        return new ConfigViewHolder(rootView);
    }

    static class ConfigViewHolder extends RecyclerView.ViewHolder {
        private AltTextView labelView;
        private AltTextView valueView;

        ConfigViewHolder(View itemView) {
            super(itemView);
            labelView = (AltTextView) itemView.findViewById(R.id.atnConfigLabelTV);
            valueView = (AltTextView) itemView.findViewById(R.id.atnConfigValueTV);
        }
    }
}
