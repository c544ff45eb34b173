/*
 * Binds a list of string pairs to plain TextViews built in code, with no layout resource.
 */
package com.solravia.alt.intune.exit;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists a resignation's details as label and value rows; a row whose value is null shows "-".
 */
public class ExitDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String[]> rows;

    public ExitDetailAdapter(List<String[]> rows) {
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // setPadding takes pixels, so the spacing changes with screen density.
        TextView view = new TextView(parent.getContext());
        view.setPadding(16, 8, 16, 8);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // row[0] is the label and row[1] the value; a row with fewer than two entries throws
        // ArrayIndexOutOfBoundsException.
        String[] row = rows.get(position);
        ((TextView) holder.itemView).setText(row[0] + ": " + (row[1] == null ? "-" : row[1]));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
