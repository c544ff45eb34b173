/*
 * Feeds a RecyclerView one plain TextView per skill string, reading straight from the list it was
 * handed.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the skills added in the filter drawer, one per cell; the list is the drawer's own, so
 * additions show after notifyDataSetChanged.
 */
public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillHolder> {
    private final Context context;
    /**
     * This is the caller's list itself, so its changes show once the caller notifies the adapter.
     */
    private final List<String> skills;

    public SkillsAdapter(Context context, List<String> skills) {
        this.context = context;
        this.skills = skills;
    }

    /**
     * The holder keeps no fields; onBindViewHolder casts itemView back to a TextView.
     */
    static class SkillHolder extends RecyclerView.ViewHolder {
        SkillHolder(TextView view) {
            super(view);
        }
    }

    @Override
    public SkillHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is built in code without a layout; its padding of 8 is in pixels and is not
        // scaled for density.
        TextView view = new TextView(context);
        view.setPadding(8, 8, 8, 8);
        return new SkillHolder(view);
    }

    @Override
    public void onBindViewHolder(SkillHolder holder, int position) {
        ((TextView) holder.itemView).setText(skills.get(position));
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }
}
