/*
 * Binds a list of GoalData into goal cards showing a date range, a two-part progress donut, a
 * rounded percent label, an average rating and a conversation badge. The feedback controls open
 * GiveFeedbackActivity and the conversation controls open ConversationActivity. Both carry the
 * tapped goal and the adapter's single reporter as the extras "goal" and "reportee". Taps on the
 * row itself go to an optional OnGoalClickListener. Any displayMode other than -1 hides the four
 * action controls. setGoals refills the list passed to the constructor, so that list must be
 * mutable.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.activity.ConversationActivity;
import com.solravia.alt.intune.Performance.activity.GiveFeedbackActivity;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.Constant;
import com.solravia.alt.intune.utility.DonutChart;
import com.solravia.alt.intune.utility.LayoutSpec;

import java.util.Arrays;
import java.util.List;

import org.joda.time.format.DateTimeFormat;

public class GoalAdapter2 extends RecyclerView.Adapter<GoalAdapter2.GoalViewHolder> {

    /**
     * The caller's list is held, not copied, and setGoals clears and refills it, so the caller
     * sees every change.
     */
    private final List<com.solravia.alt.intune.Performance.model.answer.GoalData> goals;
    /**
     * The same reporter is attached to every row's intents as the "reportee" extra.
     */
    private final com.solravia.alt.intune.Performance.model.answer.Reporter reporter;
    private GoalAdapter2.OnGoalClickListener listener;
    /**
     * Shared by all rows and overwritten on each bind, so it only ever holds the value of the row
     * bound last.
     */
    private long percentage;
    /**
     * Compared with -1 by unboxing, so a null value throws NullPointerException in
     * onBindViewHolder.
     */
    private Integer displayMode;


    public GoalAdapter2(List<com.solravia.alt.intune.Performance.model.answer.GoalData> goals, com.solravia.alt.intune.Performance.model.answer.Reporter reporter, Integer displayMode) {
        this.goals = goals;
        this.reporter = reporter;
        this.displayMode = displayMode;
    }

    @Override
    public GoalAdapter2.GoalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal_new, parent, false);
        return new GoalAdapter2.GoalViewHolder(view);
    }

    public void onBindViewHolder(GoalAdapter2.GoalViewHolder holder, int position) {
        GoalData goal = goals.get(position);
        Reporter reportee = this.reporter;
        // Both dates are required; if either is missing the placeholder is shown and no parsing is
        // attempted.
        if (goal.getGoalStartDate() == null || goal.getGoalDueDateNew() == null){
            holder.startDateText.setText("Unknown due date");
        }else {
            // The start date goes through AppUtils2, and the due date is re-parsed from "day, full
            // month name, year" into " month day, year". The two are joined with " -", giving
            // "<start> - <Month d, yyyy>".
            try {
                String startDate = AppUtils2.formatUtcTimestampDate(goal.getGoalStartDate());
                DateTimeFormat.forPattern("'Date:' MMMM d, yyyy ").print(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parseDateTime(goal.getGoalStartDate()));
                String dateMonthYear2 = DateTimeFormat.forPattern(" MMMM d, yyyy").print(DateTimeFormat.forPattern("d MMMM yyyy").parseDateTime(goal.getGoalDueDateNew()));
                holder.startDateText.setText(startDate + " -" + dateMonthYear2);
            } catch (Exception e) {
                holder.startDateText.setText("");
            }
        }

        holder.feedbackText.setText("Give Feedback");
        // The icon and its label launch the same screen. GoalData and Reporter must be types that
        // Intent extras accept (Parcelable or Serializable) for these putExtra calls to compile.
        holder.feedbackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(view.getContext(), GiveFeedbackActivity.class);
                i.setAction(Intent.ACTION_MAIN);
                i.putExtra("goal",goal);
                i.putExtra("reportee",reportee);
                view.getContext().startActivity(i);
            }
        });
        holder.feedbackText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(view.getContext(), GiveFeedbackActivity.class);
                i.setAction(Intent.ACTION_MAIN);
                i.putExtra("goal",goal);
                i.putExtra("reportee",reportee);
                view.getContext().startActivity(i);
            }
        });
        holder.goalNameText.setText(goal.getGoalName());

        // The label rounds getNewGoalPerCompletion, so 66.5 shows as "67%". The donut below uses
        // getGoalPerCompletion instead, so the label and the chart can disagree.
        percentage = Math.round(goal.getNewGoalPerCompletion());
        holder.okrProgressText.setText(String.valueOf(percentage+"%"));
        int color1;
        int color2;

        // A null or empty status falls back to GREEN. Any other value must match an enum constant
        // name exactly, otherwise valueOf throws IllegalArgumentException and the bind fails.
        if (goal.getGoalColorStatus() == null || goal.getGoalColorStatus().isEmpty()) {
            color1 = Constant.GoalStatusColors.GREEN.getColor();
            color2 = Constant.GoalStatusColors.GREEN.getBackgroundColor();
        } else {
            color1 = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getColor();
            color2 = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getBackgroundColor();
        }
        // The donut is split into two segments totalling 100. The filled part is capped at 100, so
        // 130 gives 100 and 0, and 40 gives 40 and 60.
        float x = (float) goal.getGoalPerCompletion() >= 100 ? 100 : (float) goal.getGoalPerCompletion();
        holder.progressBar.setValues(Arrays.asList(new LayoutSpec(x, color1, false), new LayoutSpec(100 - x, color2, false)));

        holder.conversationBellButton.isClickable();

        // The bell and the "start conversation" text both open ConversationActivity with the same
        // extras; unlike the feedback intents, no action is set on them.
        holder.conversationBellButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(view.getContext(), ConversationActivity.class);
                i.putExtra("goal",goal);
                i.putExtra("reportee",reportee);
                view.getContext().startActivity(i);
            }
        });

        holder.startConversationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(view.getContext(), ConversationActivity.class);
                i.putExtra("goal",goal);
                i.putExtra("reportee",reportee);
                view.getContext().startActivity(i);
            }
        });

        // An average of exactly 0.0 is treated as "no rating yet" and the label is removed from
        // the layout.
        if (goal.getAvgRatingGoal() != 0.0){
            holder.avgRatingText.setText(String.valueOf(goal.getAvgRatingGoal()));
            holder.avgRatingText.setVisibility(View.VISIBLE);
        }
        else {
            holder.avgRatingText.setVisibility(View.GONE);
        }

        if (goal.getFeebackCount() > 0){
            holder.badgeText.setVisibility(View.GONE);
        }
        else {
            holder.badgeText.setVisibility(View.GONE);
        }

        // Only the badge's visibility is set here; its text comes from the layout.
        if (goal.getConversationCount() > 0){
            holder.conversationBadgeText.setVisibility(View.VISIBLE);
        }
        else {
            holder.conversationBadgeText.setVisibility(View.GONE);
        }

        // The listener is read when the click happens, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoalClick(goal);
            }
        });

        // Any mode other than -1 is a read-only view, so the feedback and conversation controls
        // are hidden.
        if (displayMode != -1){
            holder.feedbackButton.setVisibility(View.GONE);
            holder.conversationBellButton.setVisibility(View.GONE);
            holder.startConversationText.setVisibility(View.GONE);
            holder.feedbackText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    /**
     * Clears before copying, so passing the adapter's own list leaves it empty. The full-data
     * notify redraws every row.
     */
    public void setGoals(List<com.solravia.alt.intune.Performance.model.answer.GoalData> goals) {
        this.goals.clear();
        this.goals.addAll(goals);
        notifyDataSetChanged();
    }

    /**
     * Caches the view lookups once per inflated row so binding does not search the hierarchy
     * again.
     */
    public static class GoalViewHolder extends RecyclerView.ViewHolder {

        private final DonutChart progressBar;
        private final TextView okrProgressText;
        private final TextView feedbackText;
        private final TextView startConversationText;
        private final TextView startDateText;
        private final TextView goalNameText;
        private final TextView badgeText;
        private final ImageButton feedbackButton;
        private final ImageButton conversationBellButton;
        private final TextView conversationBadgeText;
        private final TextView avgRatingText;

        public GoalViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            okrProgressText = itemView.findViewById(R.id.tvOkrProgress);
            feedbackText = itemView.findViewById(R.id.tvFeedback);
            startConversationText = itemView.findViewById(R.id.tvStartConv);
            avgRatingText = itemView.findViewById(R.id.avgRating);
            startDateText = itemView.findViewById(R.id.tv_start_date);
            goalNameText = itemView.findViewById(R.id.tvGoalName);
            badgeText = itemView.findViewById(R.id.tv_badge);
            feedbackButton = itemView.findViewById(R.id.ib_bell);
            conversationBellButton = itemView.findViewById(R.id.ib_conversation_bell);
            conversationBadgeText = itemView.findViewById(R.id.tv_conversation_badge);
        }
    }

    /**
     * May be null; row taps are then ignored.
     */
    public void setOnGoalClickListener(GoalAdapter2.OnGoalClickListener listener) {
        this.listener = listener;
    }

    public interface OnGoalClickListener {
        void onGoalClick(GoalData goal);
    }
}
