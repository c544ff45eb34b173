/*
 * Builds one code-made TextView per checklist group and sends every tap to one shared click
 * listener. The listener finds the tapped group from the view's tag.
 */
package com.solravia.alt.intune.exit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.modelClasses.exitModel.ExitData;

import java.util.List;

/**
 * Lists the no-dues checklist groups of a resignation, one row per department with its item
 * count; a tap hands the row's position to the listener.
 */
public class ExitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; binding and getItemCount read it live, so a change needs a notify call on
     * the adapter.
     */
    private final List<ExitData.NDCCheckListItem> groups;
    private final View.OnClickListener listener;

    public ExitListAdapter(List<ExitData.NDCCheckListItem> groups, View.OnClickListener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(16, 12, 16, 12);
        // The listener is attached once, when the view is created, and stays the same when the
        // view is recycled for another row.
        view.setOnClickListener(listener);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExitData.NDCCheckListItem group = groups.get(position);
        // A null item list counts as zero, so a group named Finance with three items shows
        // "Finance (3)" and one with a null list shows "Finance (0)".
        int count = group.checklistItems == null ? 0 : group.checklistItems.size();
        ((TextView) holder.itemView).setText(group.groupName + " (" + count + ")");
        // Tagged again on every bind because recycled views move between positions; the listener
        // must read this Integer tag to know which group was tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
