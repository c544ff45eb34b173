/*
 * Binds one row per goal and keeps the check-box selection in the adapter rather than in the goal
 * objects, so it survives row recycling. A row tap goes to the listener passed in. Each check
 * change rebuilds the whole broadcast from scratch, so the receiver always gets the full current
 * state rather than only the change.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.query.GoalWeightageList;
import com.solravia.alt.intune.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A reportee's goals for approval. A tap opens the goal; goals waiting for approval carry a check
 * box, and each change of the selection is broadcast as "checked" (listData: the goals selected,
 * goalApproval: the weightages of the reportee's goals already approved, which with the selected
 * goals' make the total the screen checks; approved: the goal's status, id: a goal taken off) for
 * the approval screen's bulk approve and reject.
 */
public class GoalApprovalAdapter extends RecyclerView.Adapter<GoalApprovalAdapter.GoalHolder> {

    public interface OnItemClickAdapter {
        void onClick(GoalData data);
    }

    private final List<GoalData> goals;
    private final OnItemClickAdapter listener;
    /**
     * Goals checked so far, in check order. contains and remove match them through GoalData's
     * equals.
     */
    private final ArrayList<GoalData> selected = new ArrayList<>();

    public GoalApprovalAdapter(List<GoalData> goals, OnItemClickAdapter listener) {
        this.goals = goals;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GoalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal_approval, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoalHolder holder, int position) {
        GoalData goal = goals.get(position);
        holder.name.setText(goal.getGoalName());
        holder.status.setText(goal.getGoalStatus());
        holder.weightage.setText(String.valueOf(goal.getNewGoalWeightage()));
        holder.itemView.setOnClickListener(v -> listener.onClick(goal));
        // Cleared before setChecked so that restoring a recycled row's state does not fire the
        // previous row's listener and broadcast a change that never happened.
        holder.check.setOnCheckedChangeListener(null);
        // The box shows only for goals waiting for approval, but its checked state is still
        // restored for every row.
        holder.check.setVisibility("WAITING_FOR_APPROVAL".equals(goal.getGoalStatus()) ? View.VISIBLE : View.GONE);
        holder.check.setChecked(selected.contains(goal));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            Intent intent = new Intent("checked");
            if (checked) {
                selected.add(goal);
            } else {
                selected.remove(goal);
                // Only an unchecked goal puts its id in the broadcast, so the receiver can tell a
                // removal from an addition.
                intent.putExtra("id", goal.getGoalId());
            }
            // Rebuilt from the whole list on every change. For example, with A approved at 30, B
            // waiting and C approved at 20, goalApproval holds A and C whatever is selected.
            ArrayList<GoalWeightageList> weightages = new ArrayList<>();
            for (GoalData g : goals) {
                if (!"WAITING_FOR_APPROVAL".equals(g.getGoalStatus())) weightages.add(new GoalWeightageList(g.getGoalId(), g.getGoalNature(), g.getGoalOwnerId(), g.getNewGoalWeightage()));
            }
            // A fresh list is sent, so later changes to selected do not alter the list in the
            // broadcast.
            intent.putExtra("listData", new ArrayList<>(selected));
            intent.putParcelableArrayListExtra("goalApproval", weightages);
            intent.putExtra("approved", goal.getGoalStatus());
            // The broadcast goes through LocalBroadcastManager, so it stays inside the app
            // process.
            LocalBroadcastManager.getInstance(button.getContext()).sendBroadcast(intent);
        });
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    static class GoalHolder extends RecyclerView.ViewHolder {
        final TextView name, status, weightage;
        final CheckBox check;

        GoalHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvGoalName);
            status = view.findViewById(R.id.txtStatus);
            weightage = view.findViewById(R.id.goalWeightage);
            check = view.findViewById(R.id.checkbox);
        }
    }
}
