/*
 * Binds milestones into the same item_milestone_new rows as MilestoneAdapter, with the same donut,
 * percentage, date, metric and effort display. Unlike MilestoneAdapter, it decides the Check-In
 * button per milestone rather than from one goal. When the constructor flag is set, the button
 * shows for rows that are not view-only. Otherwise only the milestone owner, matched against the
 * user id in TemporaryStorageSingleton, sees it, and a locked in-progress milestone shows the lock
 * button in its place. The shared check-in config can still hide the button last, and taps on an
 * enabled button go to the registered OnCheckInListener.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.MilestoneData;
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

public class MilestoneAdapter2 extends RecyclerView.Adapter<MilestoneAdapter2.CheckInViewHolder> {
    /**
     * The caller's list, kept by reference and refilled in place by updateMilestones.
     */
    private final ArrayList<MilestoneData> milestones;
    private OnCheckInListener listener;
    /**
     * Fixed at construction. When true, the ownership and lock checks are skipped and the button
     * is shown on every row that is not view-only, before the final config check.
     */
    private boolean canCheckIn;

    public interface OnCheckInListener {
        void onCheckIn(MilestoneData milestone);
    }

    public MilestoneAdapter2(ArrayList<MilestoneData> milestones, boolean canCheckIn) {
        this.milestones = milestones;
        this.canCheckIn = canCheckIn;
    }

    @NonNull
    @Override
    public CheckInViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_milestone_new, parent, false);
        return new CheckInViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CheckInViewHolder holder, int position) {
        final MilestoneData milestone = milestones.get(position);
        int ColorStatus;
        int BackgroundColorStatus;

        // Tapping the lock button shows a toast naming the organisation's milestone term. The
        // button is hidden on every bind so a recycled row cannot keep it from an earlier
        // milestone, and only the lock checks below show it again.
        holder.checkInLockButton.setOnClickListener(v -> {
            Context context = v.getContext();
            String message = context.getString(R.string.progress_will_be_updated_by_admin, TemporaryStorageSingleton.INSTANCE.getGoalConfig().getOrgMilestoneName());
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        });
        holder.checkInLockButton.setVisibility(View.GONE);

        // A colour status must exactly name a GoalStatusColors constant or valueOf throws; a null
        // or empty status uses blue.
        if (milestone.getMilestoneColorStatus() != null && !milestone.getMilestoneColorStatus().isEmpty()) {
            ColorStatus = Constant.GoalStatusColors.valueOf(milestone.getMilestoneColorStatus()).getColor();
            BackgroundColorStatus = Constant.GoalStatusColors.valueOf(milestone.getMilestoneColorStatus()).getBackgroundColor();
        } else {
            ColorStatus = Constant.GoalStatusColors.BLUE.getColor();
            BackgroundColorStatus = Constant.GoalStatusColors.BLUE.getBackgroundColor();
        }
        float pct = 0;
        float pctEmpty = 0;
        // Filled and empty segments sum to 100: anything over 100 is capped, zero or below draws
        // an empty ring, and 55 gives 55 and 45.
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


        // One decimal with a dot, then ".0" removed: 100.0 reads "100%", while 33.3 reads "33.3%".
        holder.okrProgress.setText(String.format(Locale.US, "%.1f%%", milestone.getNewMilestoneProgressPer()).replace(".0", ""));

        // The status must be non-null, since a String switch throws on null. In-progress and other
        // statuses show the due date through MilestoneAdapter.dueOn. Other statuses also hide the
        // button, which the canCheckIn or owner branch below may show again.
        switch (milestone.getStatus()) {
            case "IN_PROGRESS":
                holder.dueDate.setText(MilestoneAdapter.dueOn(milestone.getMilestoneDueDateNew()));
                break;
            // Completed rows show the ISO completion timestamp (milliseconds and a literal Z)
            // under the "Due on:" label; a missing or mismatched value leaves the date blank.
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
            default:
                holder.dueDate.setText(MilestoneAdapter.dueOn(milestone.getMilestoneDueDateNew()));
                holder.checkInButton.setVisibility(View.GONE);
        }

        // View-only rows are labelled from R.string.view with the milestone term plus "s", then
        // hidden.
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
            // goalNature is switched on below only for the owner, and there it must be non-null,
            // because a String switch throws on null.
            String goalNature = milestone.getGoalNature();
            if (canCheckIn) {
                holder.checkInButton.setVisibility(View.VISIBLE);
            } else {
                // Ownership compares the stored user id with the milestone owner id. When
                // canCheckIn is false, rows the user does not own never show the button.
                if (TemporaryStorageSingleton.INSTANCE.getUserData().getUserId() == milestone.getMilestoneOwnerId()) {
                    holder.checkInButton.setVisibility(View.VISIBLE);
                    // Sales-lead milestones are locked by either the organisation-wide goal-config
                    // flag or the milestone's own flag; other natures check only the milestone
                    // flag. A milestone that is not in progress hides the button, and a locked
                    // in-progress one swaps it for the lock button.
                    switch (goalNature) {
                        case "SALES_LEAD":
                            if (milestone.getStatus() != null && milestone.getStatus().equalsIgnoreCase("IN_PROGRESS")) {
                                if (TemporaryStorageSingleton.INSTANCE.getGoalConfig().getIsCheckInLocked() || milestone.isCheckInLocked()) {
                                    holder.checkInLockButton.setEnabled(false);
                                    holder.checkInLockButton.setVisibility(View.VISIBLE);
                                    holder.checkInButton.setVisibility(View.GONE);
                                }
                            } else {
                                holder.checkInButton.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            if (milestone.getStatus() != null && milestone.getStatus().equalsIgnoreCase("IN_PROGRESS")) {
                                if (milestone.isCheckInLocked()) {
                                    holder.checkInButton.setEnabled(false);
                                    holder.checkInLockButton.setVisibility(View.VISIBLE);
                                    holder.checkInButton.setVisibility(View.GONE);
                                }
                            } else {
                                holder.checkInButton.setVisibility(View.GONE);
                            }
                            break;
                    }
                } else {
                    holder.checkInButton.setVisibility(View.GONE);
                }

            }
        }

        // The handler is attached only when the button ended up visible and enabled. The listener
        // field is read at tap time, so taps made before setOnCheckInListener do nothing.
        if (holder.checkInButton.getVisibility() == View.VISIBLE&& holder.checkInButton.isEnabled()) {
            holder.checkInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCheckIn(milestone);
                    }
                }
            });
        }

        if (milestone.getGoalName() != null) {
            holder.goalName.setText(milestone.getGoalName());
            holder.goalName.setVisibility(View.VISIBLE);
        } else {
            holder.goalName.setVisibility(View.GONE);
        }
        holder.milestoneName.setText(milestone.getMilestoneName());
        // Metric rows print whole values without decimals: 8.0 of 10.0 reads "Achieved : 8/10",
        // while 7.5 of 10.0 keeps "7.5".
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
        // A null effort-or-outcome throws; any value other than EFFORT, compared ignoring case, is
        // labelled Outcome.
        if (milestone.getEffortOrOutcome().equalsIgnoreCase("EFFORT")) {
            holder.effortLabel.setVisibility(View.VISIBLE);
            holder.effortLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_effort, 0, 0, 0);
            holder.effortLabel.setText("Effort");
        } else {
            holder.effortLabel.setVisibility(View.VISIBLE);
            holder.effortLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outcome, 0, 0, 0);
            holder.effortLabel.setText("Outcome");
        }

        // This runs last, so an enableCheckIn of "N" hides the button even when canCheckIn or
        // ownership showed it; the lock button keeps the state set above.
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

    public void setOnCheckInListener(OnCheckInListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views once per inflation, so binding does no lookups.
     */
    public static class CheckInViewHolder extends RecyclerView.ViewHolder {
        private final DonutChart donutChart;
        private final TextView okrProgress;
        private final TextView dueDate;
        private final TextView goalName;
        private final TextView checkInButton;
        private final Button checkInLockButton;
        private final TextView effortLabel;
        private final TextView metricLabel;
        private final TextView milestoneName;

        public CheckInViewHolder(@NonNull View view) {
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
