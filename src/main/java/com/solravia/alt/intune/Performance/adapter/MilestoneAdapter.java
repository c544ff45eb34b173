/*
 * Binds milestones into RecyclerView rows showing a progress donut and percentage, a due or
 * completion date, the parent goal name, metric progress, an effort or outcome label, and a
 * Check-In button. The button's state comes from three sources in turn. First the milestone's
 * status and view-only flag, then the single GoalData passed at construction (its lock flag and
 * status), and last the shared check-in config in TemporaryStorageSingleton, which can hide it for
 * every row. Taps on a visible, enabled button go to the registered listener. MilestoneAdapter2
 * also uses dueOn to format its due dates.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.MilestoneData;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.Constant;
import com.solravia.alt.intune.utility.DonutChart;
import com.solravia.alt.intune.utility.LayoutSpec;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MilestoneAdapter extends RecyclerView.Adapter<MilestoneAdapter.MilestoneViewHolder> {
    /**
     * The caller's list, kept by reference; updateMilestones refills it in place.
     */
    private final ArrayList<MilestoneData> milestones;
    /**
     * One goal shared by every row. Its lock flag and status decide the Check-In state for rows
     * that are not view-only, so it must be non-null with a non-null status.
     */
    private GoalData goal;
    private OnMilestoneClickListener listener;

    public interface OnMilestoneClickListener {
        void onMilestoneClick(MilestoneData milestone);
    }

    /** A due date sent as "05 Mar 2024" reads "Due on: March 5, 2024"; no date reads "". */
    static String dueOn(String dueDate) {
        // Only null is handled here; a string not in "dd MMM yyyy" form makes parse throw
        // IllegalArgumentException out to the caller.
        if (dueDate == null) {
            return "";
        }
        // Month abbreviations are parsed in English whatever the device locale, while the printed
        // month name uses the default locale.
        DateTime dateTime = DateTime.parse(dueDate, DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.ENGLISH));
        return DateTimeFormat.forPattern("'Due on:' MMMM d, yyyy").print(dateTime);
    }

    public MilestoneAdapter(ArrayList<MilestoneData> milestones, GoalData goal) {
        this.milestones = milestones;
        this.goal = goal;
    }

    @NonNull
    @Override
    public MilestoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_milestone_new, parent, false);
        return new MilestoneViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MilestoneViewHolder holder, int position) {
        final MilestoneData milestone = milestones.get(position);
        int ColorStatus;
        int BackgroundColorStatus;

        // Tapping the lock button only shows a toast naming the organisation's milestone term from
        // the goal config.
        holder.checkInLockButton.setOnClickListener(v -> {
            Context context = v.getContext();
            String message = context.getString(R.string.progress_will_be_updated_by_admin, TemporaryStorageSingleton.INSTANCE.getGoalConfig().getOrgMilestoneName());
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        });

        // A non-empty status must exactly name a GoalStatusColors constant or valueOf throws; a
        // missing status falls back to blue.
        if (milestone.getMilestoneColorStatus() != null && !milestone.getMilestoneColorStatus().isEmpty()) {
            ColorStatus = Constant.GoalStatusColors.valueOf(milestone.getMilestoneColorStatus()).getColor();
            BackgroundColorStatus = Constant.GoalStatusColors.valueOf(milestone.getMilestoneColorStatus()).getBackgroundColor();
        } else {
            ColorStatus = Constant.GoalStatusColors.BLUE.getColor();
            BackgroundColorStatus = Constant.GoalStatusColors.BLUE.getBackgroundColor();
        }
        float pct = 0;
        float pctEmpty = 0;
        // Progress maps to filled and empty segments that sum to 100: 130 gives 100/0, 42.5 gives
        // 42.5/57.5, and zero or negative gives 0/100.
        if (milestone.getMilestoneProgressPer() >= 100) {
            pct = 100;
            pctEmpty = 0;
        } else if (milestone.getMilestoneProgressPer() > 0) {
            pct = (float) milestone.getMilestoneProgressPer();
            pctEmpty = 100 - (float) milestone.getMilestoneProgressPer();
        } else {
            pct = 0;
            pctEmpty = 100 - pct;
        }
        List<LayoutSpec> specs = Arrays.asList(
                new LayoutSpec(pct, ColorStatus, false),
                new LayoutSpec(pctEmpty, BackgroundColorStatus, false)
        );
        holder.donutChart.setValues(specs);


        // The text uses getNewMilestoneProgressPer, not the value drawn in the donut. It is
        // formatted to one decimal with a dot, then ".0" is removed, so 80.0 reads "80%".
        holder.okrProgress.setText(String.format(Locale.US, "%.1f%%", milestone.getNewMilestoneProgressPer()).replace(".0", ""));

        // A String switch throws on a null status. Due dates arrive as "dd MMM yyyy", so "05 Mar
        // 2024" shows "Due on: March 5, 2024". Month names are parsed in English.
        switch (milestone.getStatus()) {
            case "IN_PROGRESS":
                holder.dueDate.setText(dueOn(milestone.getMilestoneDueDateNew()));
                break;
            // Completed milestones show their ISO completion timestamp (milliseconds and a literal
            // Z) under the same "Due on:" label; a missing or mismatched value leaves the date
            // blank.
            case "COMPLETED":
                try {
                    DateTime dateTime = DateTime.parse(milestone.getMilestoneCompleteDate(), DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                    String due_date = DateTimeFormat.forPattern("'Due on:' MMMM d, yyyy").print(dateTime);
                    holder.dueDate.setText(due_date);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.dueDate.setText("");
                }
                break;
            // Any other status shows the due date and hides the Check-In button, though the
            // goal-status checks below can show it again.
            default:
                holder.dueDate.setText(dueOn(milestone.getMilestoneDueDateNew()));
                holder.checkInButton.setVisibility(View.GONE);
        }

        // View-only rows get a label from R.string.view filled with the milestone term plus "s",
        // but the button is then hidden.
        if (milestone.getIsViewOnly() == 1) {
            holder.checkInButton.setText(holder.checkInButton.getContext().
                    getResources()
                    .getString(R.string.view,
                            TemporaryStorageSingleton.INSTANCE.getGoalConfig().getOrgMilestoneName().concat("s")));
            holder.checkInButton.setEnabled(true);
            holder.checkInButton.setVisibility(View.GONE);
        } else {
            holder.checkInButton.setText("Check-In");
            holder.checkInButton.setEnabled(true);
            milestone.getGoalNature();
            // Lock styling is applied before the goal-status checks. An IN_PROGRESS goal then
            // shows the button, kept disabled while locked, with the lock icon and grey text.
            if (goal.isGoalLockedForCheckin()) {
                holder.checkInButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_black_16dp, 0, 0, 0);
                holder.checkInButton.setText("Check-In");
                holder.checkInButton.setTextColor(Color.GRAY);
                holder.checkInButton.setEnabled(false);
            }
            // The goal status is compared ignoring case. IN_PROGRESS shows the button, enabled
            // only when unlocked. CLOSED relabels and greys it but keeps whatever visibility the
            // status switch left. Any other status hides it.
            if(goal.getGoalStatus().equalsIgnoreCase("IN_PROGRESS")){
                holder.checkInButton.setText("Check-In");
                holder.checkInButton.setEnabled(!goal.isGoalLockedForCheckin());
                holder.checkInButton.setVisibility(View.VISIBLE);
            }else if (goal.getGoalStatus().equalsIgnoreCase("CLOSED")) {
                holder.checkInButton.setText("Closed");
                holder.checkInButton.setTextColor(Color.GRAY);
                holder.checkInButton.setEnabled(false);
            } else {
                holder.checkInButton.setVisibility(View.GONE);
                holder.checkInButton.setEnabled(false);
            }
        }

        // The handler is attached only when the button ended up visible and enabled. The listener
        // field is read at tap time, so taps made before setOnMilestoneClickListener do nothing.
        if (holder.checkInButton.getVisibility() == View.VISIBLE&& holder.checkInButton.isEnabled()) {
            holder.checkInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMilestoneClick(milestone);
                    }
                }
            });
        }

        // The goal name line is hidden when the milestone carries no goal name.
        if (milestone.getGoalName() != null) {
            holder.goalName.setText(milestone.getGoalName());
            holder.goalName.setVisibility(View.VISIBLE);
        } else {
            holder.goalName.setVisibility(View.GONE);
        }
        holder.milestoneName.setText(milestone.getMilestoneName());
        // Metric milestones show current over target, with whole values printed as integers: 12.0
        // of 20.0 reads "Achieved : 12/20", and 2.5 of 10.0 reads "Achieved : 2.5/10".
        if (milestone.getMilestoneProgressType() != null && milestone.getMilestoneProgressType().trim().equalsIgnoreCase("METRIC")) {
            try {
                String mstCommit = String.valueOf(milestone.getMetricCurrValue());
                if ((int) milestone.getMetricCurrValue() == milestone.getMetricCurrValue()) {
                    mstCommit = String.valueOf((int) milestone.getMetricCurrValue());
                }
                String mstTarget = String.valueOf(milestone.getMetricTargetValue());
                if ((int) milestone.getMetricTargetValue() == milestone.getMetricTargetValue()) {
                    mstTarget = String.valueOf((int) milestone.getMetricTargetValue());
                }
                String effortDetail = "Achieved : " + mstCommit + "/" + mstTarget;
                holder.metricLabel.setText(effortDetail);
                holder.metricLabel.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                holder.metricLabel.setVisibility(View.GONE);
            }
        } else {
            holder.metricLabel.setVisibility(View.GONE);
        }
        // Effort-or-outcome must be non-null; any value other than EFFORT, compared ignoring case,
        // is labelled Outcome.
        if (milestone.getEffortOrOutcome().equalsIgnoreCase("EFFORT")) {
            holder.effortLabel.setVisibility(View.VISIBLE);
            holder.effortLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_effort, 0, 0, 0);
            holder.effortLabel.setText("Effort");
        } else {
            holder.effortLabel.setVisibility(View.VISIBLE);
            holder.effortLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outcome, 0, 0, 0);
            holder.effortLabel.setText("Outcome");
        }

        // This runs last, so a check-in config whose enableCheckIn is "N" hides the button
        // whatever the steps above decided.
        if (TemporaryStorageSingleton.INSTANCE.getCheckInConfig() != null &&
                TemporaryStorageSingleton.INSTANCE.getCheckInConfig().getEnableCheckIn().equals("N"))
            holder.checkInButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return milestones.size();
    }


    /**
     * Refills the constructor's list in place, so the caller's list changes too, then redraws
     * every row.
     */
    public void updateMilestones(List<MilestoneData> newMilestones) {
        milestones.clear();
        milestones.addAll(newMilestones);
        notifyDataSetChanged();
    }

    public void setOnMilestoneClickListener(OnMilestoneClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row's views, found once for each inflated item_milestone_new layout.
     */
    public static class MilestoneViewHolder extends RecyclerView.ViewHolder {
        private final DonutChart donutChart;
        private final TextView okrProgress;
        private final TextView dueDate;
        private final TextView goalName;
        private final TextView checkInButton;
        private final Button checkInLockButton;
        private final TextView effortLabel;
        private final TextView metricLabel;
        private final TextView milestoneName;

        public MilestoneViewHolder(@NonNull View view) {
            super(view);
            donutChart = view.findViewById(R.id.progressBar);
            okrProgress = view.findViewById(R.id.tvOkrProgress);
            dueDate = view.findViewById(R.id.tvDueDate);
            goalName = view.findViewById(R.id.tvGoalName);
            milestoneName = view.findViewById(R.id.tvMilestoneName);
            checkInButton = view.findViewById(R.id.btCheckIn);
            checkInLockButton = view.findViewById(R.id.btCheckInLock);
            effortLabel = view.findViewById(R.id.tvEffort);
            metricLabel = view.findViewById(R.id.tvMetric);
        }
    }
}
