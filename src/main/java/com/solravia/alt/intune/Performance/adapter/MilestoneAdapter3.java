/*
 * Binds the milestones under one goal into cards showing a progress donut, a percent label, a due
 * date chosen by milestone status, a metric achieved/target line and an effort/outcome tag. The
 * Check-In control's text, enabled state and visibility are derived step by step. The steps are:
 * the milestone's view-only flag, then the goal's check-in lock and status, then the global
 * check-in setting, then whether the source is "approval". A click on a visible, enabled Check-In
 * is passed to the OnMilestoneClickListener. The lock button shows a toast built from the
 * organisation's milestone term held in TemporaryStorageSingleton. setMilestones refills the list
 * given to the constructor.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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

import org.joda.time.format.DateTimeFormat;

public class MilestoneAdapter3 extends RecyclerView.Adapter<MilestoneAdapter3.MilestoneViewHolder> {

    /**
     * Held by reference and refilled in place by setMilestones.
     */
    private final ArrayList<MilestoneData> milestones;
    /**
     * One goal shared by all rows; its lock flag and status drive every row's Check-In state, so
     * getGoalStatus must be non-null.
     */
    private GoalData goal;
    private OnMilestoneClickListener listener;
    /**
     * Only the value "approval" has an effect, hiding Check-In; null is allowed.
     */
    private String source;

    public MilestoneAdapter3(ArrayList<com.solravia.alt.intune.Performance.MilestoneData> milestones, GoalData goal, String source) {
        this.milestones = milestones;
        this.goal = goal;
        this.source = source;
    }

    @Override
    public MilestoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_milestone_new, parent, false);
        return new MilestoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MilestoneViewHolder holder, int position) {
        com.solravia.alt.intune.Performance.MilestoneData milestone = milestones.get(position);

        // Reads getOrgConfig without a null check, so the organisation config must be loaded
        // before this button is tapped.
        holder.checkInLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), v.getContext().getString(R.string.progress_will_be_updated_by_admin, TemporaryStorageSingleton.INSTANCE.getOrgConfig().getOrgMilestoneName()), Toast.LENGTH_LONG).show();
            }
        });

        int color1;
        int color2;

        // A null or empty status falls back to BLUE. Other values must exactly name a
        // GoalStatusColors constant, otherwise valueOf throws.
        if (milestone.getMilestoneColorStatus() == null || milestone.getMilestoneColorStatus().isEmpty()) {
            color1 = Constant.GoalStatusColors.BLUE.getColor();
            color2 = Constant.GoalStatusColors.BLUE.getBackgroundColor();
        } else {
            color1 = Constant.GoalStatusColors.valueOf(milestone.getMilestoneColorStatus()).getColor();
            color2 = Constant.GoalStatusColors.valueOf(milestone.getMilestoneColorStatus()).getBackgroundColor();
        }

        // Three cases: at or above 100 the donut is full (100/0); between 0 and 100 it splits as p
        // and 100-p, so 37.5 gives 37.5/62.5; zero or negative shows an empty ring (0/100).
        float x;
        float y;
        if (milestone.getMilestoneProgressPer() >= 100) {
            x = 100;
            y = 0;
        } else if (milestone.getMilestoneProgressPer() > 0) {
            x = (float) milestone.getMilestoneProgressPer();
            y = 100 - (float) milestone.getMilestoneProgressPer();
        } else {
            x = 0;
            y = 100;
        }
        holder.progressBar.setValues(Arrays.asList(new LayoutSpec(x, color1, false), new LayoutSpec(y, color2, false)));
        // Formats one decimal in US locale, then strips ".0". So 42.0 becomes "42%", while 42.5
        // stays "42.5%".
        holder.okrProgressText.setText(String.format(Locale.US, "%.1f%%", milestone.getNewMilestoneProgressPer()).replace(".0", ""));

        // A String switch throws NullPointerException on a null status. Due dates are read as "dd
        // MMM yyyy" with English month names and shown as "Due on: Month d, yyyy".
        switch (milestone.getStatus()) {
            case "IN_PROGRESS":
                // A missing date clears the text. A present but malformed date is not caught in
                // this branch.
                if (milestone.getMilestoneDueDateNew() != null) {
                    holder.dueDateText.setText(DateTimeFormat.forPattern("'Due on:' MMMM d, yyyy").print(DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.ENGLISH).parseDateTime(milestone.getMilestoneDueDateNew())));
                } else {
                    holder.dueDateText.setText("");
                }
                break;
            case "COMPLETED":
                // Any parse failure here is logged and the text is cleared.
                try {
                    holder.dueDateText.setText(DateTimeFormat.forPattern("'Due on:' MMMM d, yyyy").print(DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.ENGLISH).parseDateTime(milestone.getMilestoneDueDateNew())));
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.dueDateText.setText("");
                }
                break;
            default:
                // This branch has no guard, so a null or malformed due date throws. Any status
                // other than the two above also hides Check-In.
                holder.dueDateText.setText(DateTimeFormat.forPattern("'Due on:' MMMM d, yyyy").print(DateTimeFormat.forPattern("dd MMM yyyy").withLocale(Locale.ENGLISH).parseDateTime(milestone.getMilestoneDueDateNew())));
                holder.checkInButton.setVisibility(View.GONE);
                break;
        }

        // A view-only milestone gets the "view" label built from the plural of the organisation's
        // milestone term, but the button then ends hidden.
        if (milestone.getIsViewOnly() == 1) {
            holder.checkInButton.setText(holder.checkInButton.getContext().getResources().getString(R.string.view, TemporaryStorageSingleton.INSTANCE.getOrgConfig().getOrgMilestoneName().concat("s")));
            holder.checkInButton.setEnabled(true);

            holder.checkInButton.setVisibility(View.GONE);
        } // is Goal lied in CHECKIN LOCK then its check in button should be disabled
        else {
            holder.checkInButton.setText("Check-In");
            holder.checkInButton.setEnabled(true);
            milestone.getGoalNature();
            // The lock styling is applied before the goal-status check. An IN_PROGRESS goal then
            // keeps the button disabled while locked and leaves the lock icon and grey text in place.
            if (goal.isGoalLockedForCheckin()) {
                holder.checkInButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_black_16dp, 0, 0, 0);
                holder.checkInButton.setText("Check-In");
                holder.checkInButton.setTextColor(Color.GRAY);
                holder.checkInButton.setEnabled(false);
            }
            // Status comparison ignores case. IN_PROGRESS re-enables the button only when the goal
            // is not locked. CLOSED shows a grey, disabled "Closed" without changing visibility.
            // Any other status hides and disables it.
            if (goal.getGoalStatus().equalsIgnoreCase("IN_PROGRESS")) {
                holder.checkInButton.setText("Check-In");
                holder.checkInButton.setEnabled(!goal.isGoalLockedForCheckin());
                holder.checkInButton.setVisibility(View.VISIBLE);
            } else if (goal.getGoalStatus().equalsIgnoreCase("CLOSED")) {
                holder.checkInButton.setText("Closed");
                holder.checkInButton.setTextColor(Color.GRAY);
                holder.checkInButton.setEnabled(false);
            } else {
                holder.checkInButton.setVisibility(View.GONE);
                holder.checkInButton.setEnabled(false);
            }
        }

        // The listener is attached only if the button is visible and enabled at this point. The
        // config and approval checks further down can still hide the button afterwards.
        if (holder.checkInButton.getVisibility() == View.VISIBLE && holder.checkInButton.isEnabled()) {
            holder.checkInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMilestoneClick(milestone);
                    }
                }
            });
        }

        if (milestone.getGoalName() != null) {
            holder.goalNameText.setText(milestone.getGoalName());
            holder.goalNameText.setVisibility(View.VISIBLE);
        } else {
            holder.goalNameText.setVisibility(View.GONE);
        }

        holder.milestoneNameText.setText(milestone.getMilestoneName());

        // The type is trimmed and compared case-insensitively. Whole numbers drop their decimals,
        // so 5.0 of 10.0 reads "Achieved : 5/10", while 5.5 stays "5.5".
        if (milestone.getMilestoneProgressType() != null && milestone.getMilestoneProgressType().trim().equalsIgnoreCase("METRIC")) {
            try {
                String achievedValue = String.valueOf(milestone.getMetricCurrValue());
                if ((int) milestone.getMetricCurrValue() == milestone.getMetricCurrValue())
                    achievedValue = String.valueOf((int) milestone.getMetricCurrValue());

                String targetValue = String.valueOf(milestone.getMetricTargetValue());
                if ((int) milestone.getMetricTargetValue() == milestone.getMetricTargetValue())
                    targetValue = String.valueOf((int) milestone.getMetricTargetValue());

                String metric = "Achieved : " + achievedValue + "/" + targetValue;
                holder.metricText.setText(metric);
                holder.metricText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                holder.metricText.setVisibility(View.GONE);
            }
        } else {
            holder.metricText.setVisibility(View.GONE);
        }

        // Anything other than EFFORT, ignoring case, is shown as "Outcome". A null value throws
        // NullPointerException.
        if (milestone.getEffortOrOutcome().equalsIgnoreCase("EFFORT")) {
            holder.effortText.setVisibility(View.VISIBLE);
            holder.effortText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_effort, 0, 0, 0);
            holder.effortText.setText("Effort");
        } else {
            holder.effortText.setVisibility(View.VISIBLE);
            holder.effortText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outcome, 0, 0, 0);
            holder.effortText.setText("Outcome");
        }

        // When a performance config exists, its flag must be non-null; the value "N" hides
        // Check-In for every row.
        if (TemporaryStorageSingleton.INSTANCE.getPerformanceConfig() != null && TemporaryStorageSingleton.INSTANCE.getPerformanceConfig().getEnableCheckIn().equals("N")) {
            holder.checkInButton.setVisibility(View.GONE);
        }

        if (source != null && source.equals("approval")) {
            holder.checkInButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return milestones.size();
    }

    /**
     * Clears before copying, so passing the adapter's own list empties it. Every row is redrawn
     * afterwards.
     */
    public void setMilestones(List<com.solravia.alt.intune.Performance.MilestoneData> milestones) {
        this.milestones.clear();
        this.milestones.addAll(milestones);
        notifyDataSetChanged();
    }

    public static class MilestoneViewHolder extends RecyclerView.ViewHolder {

        private final DonutChart progressBar;
        private final TextView okrProgressText;
        private final TextView dueDateText;
        private final TextView goalNameText;
        private final TextView milestoneNameText;
        /**
         * Declared as a TextView even though the layout id names a button; only TextView methods
         * are used on it.
         */
        private final TextView checkInButton;
        private final Button checkInLockButton;
        private final TextView effortText;
        private final TextView metricText;

        public MilestoneViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            okrProgressText = itemView.findViewById(R.id.tvOkrProgress);
            dueDateText = itemView.findViewById(R.id.tvDueDate);
            goalNameText = itemView.findViewById(R.id.tvGoalName);
            milestoneNameText = itemView.findViewById(R.id.tvMilestoneName);
            checkInButton = itemView.findViewById(R.id.btCheckIn);
            checkInLockButton = itemView.findViewById(R.id.btCheckInLock);
            effortText = itemView.findViewById(R.id.tvEffort);
            metricText = itemView.findViewById(R.id.tvMetric);
        }
    }

    /**
     * May be null; Check-In taps then do nothing.
     */
    public void setOnMilestoneClickListener(OnMilestoneClickListener listener) {
        this.listener = listener;
    }

    public interface OnMilestoneClickListener {
        void onMilestoneClick(MilestoneData milestone);
    }
}
