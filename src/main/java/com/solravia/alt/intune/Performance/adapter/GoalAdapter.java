/*
 * Binds a list of goals into RecyclerView rows. Each row shows the goal name, a date range, and
 * completion as both a percentage and a two-segment donut, plus rating, feedback and conversation
 * indicators. A tap on the row goes to a listener the host registers. The conversation and
 * feedback controls start ConversationActivity or FeedBackReceivedActivity themselves, passing the
 * goal as the "goal" extra. The adapter keeps the caller's list rather than a copy, so updateGoals
 * and the caller see the same contents.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.activity.ConversationActivity;
import com.solravia.alt.intune.Performance.activity.FeedBackReceivedActivity;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.Constant;
import com.solravia.alt.intune.utility.DonutChart;
import com.solravia.alt.intune.utility.LayoutSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class GoalAdapter extends RecyclerView.Adapter<GoalAdapter.GoalViewHolder> {
    /**
     * The list passed to the constructor, read by position on each bind and refilled in place by
     * updateGoals.
     */
    private final ArrayList<GoalData> goals;
    /**
     * Optional and null until setOnGoalClickListener is called; while it is null, row taps do
     * nothing.
     */
    private OnGoalClickListener listener;

    public interface OnGoalClickListener {
        void onGoalClick(GoalData goal);
    }

    public GoalAdapter(ArrayList<GoalData> goals) {
        this.goals = goals;
    }

    @NonNull
    @Override
    public GoalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goal_new, parent, false);
        return new GoalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoalViewHolder holder, int position) {
        final GoalData goal = goals.get(position);

        // Both dates must be present to build the range; if either is null the row reads "Unknown
        // due date".
        if(goal.getGoalStartDate()!=null && goal.getGoalDueDateNew()!=null) {
            // Any parse failure below empties the date text rather than leaving it partly filled.
            // This includes a start date that does not match the ISO pattern with milliseconds and
            // a literal trailing Z.
            try {

                String from_date = AppUtils2.formatUtcTimestampDate(goal.getGoalStartDate());
                DateTime dateTime = DateTime.parse(goal.getGoalStartDate(), DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                String due_date = DateTimeFormat.forPattern("'Date:' MMMM d, yyyy ").print(dateTime);

                // The due date is expected as day, full month name and year. It is reprinted as "
                // Month d, yyyy" and appended after " -". No locale is given, so month names are
                // parsed and printed in the default locale.
                String yourMiles = goal.getGoalDueDateNew();

                DateTime dateTime1 = DateTime.parse(yourMiles, DateTimeFormat.forPattern("d MMMM yyyy"));
                String due_date1 = DateTimeFormat.forPattern(" MMMM d, yyyy").print(dateTime1);
                holder.startDate.setText(from_date + " -" + due_date1);
            }catch(Exception e){
                holder.startDate.setText("");
            }
        }else{
            holder.startDate.setText("Unknown due date");
        }

        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoalClick(goal);
                }
            }
        });
        holder.goalName.setText(goal.getGoalName());

        // The text uses the new completion value, while the donut below uses getGoalPerCompletion.
        // Locale.US fixes a dot as the separator, and ".0" is then dropped, so 75.0 shows "75%"
        // and 62.5 shows "62.5%".
        holder.okrProgress.setText(String.format(Locale.US, "%.1f%%", (double) goal.getNewGoalPerCompletion()).replace(".0", ""));
        int ColorStatus;
        int BackgroundColorStatus;
        // A non-empty status must exactly match a GoalStatusColors constant name, because valueOf
        // throws for anything else; a null or empty status falls back to green.
        if (goal.getGoalColorStatus() != null && !goal.getGoalColorStatus().isEmpty()) {
            ColorStatus = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getColor();
            BackgroundColorStatus = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getBackgroundColor();
        } else {
            ColorStatus = Constant.GoalStatusColors.GREEN.getColor();
            BackgroundColorStatus = Constant.GoalStatusColors.GREEN.getBackgroundColor();
        }
        // Values above 100 are capped so the filled and empty segments sum to 100: 140 gives 100
        // and 0, and 30 gives 30 and 70.
        float pct = (float) goal.getGoalPerCompletion();
        if (pct >= 100) {
            pct = 100;
        }
        float pctEmpty = 100 - pct;
        List<LayoutSpec> specs = Arrays.asList(
                new LayoutSpec(pct, ColorStatus, false),
                new LayoutSpec(pctEmpty, BackgroundColorStatus, false)
        );
        holder.donutChart.setValues(specs);
        // The bell and the start-conversation text both open ConversationActivity; putExtra only
        // accepts the goal because GoalData is Serializable or Parcelable.
        holder.conversationBellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle conversation bell click
                Intent bell = new Intent(v.getContext(), ConversationActivity.class);
                bell.putExtra("goal", goal);
                v.getContext().startActivity(bell);
            }
        });


        holder.startConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent conv = new Intent(v.getContext(), ConversationActivity.class);
                conv.putExtra("goal", goal);
                v.getContext().startActivity(conv);
            }
        });

        // The bell and the feedback text both open FeedBackReceivedActivity with the same goal
        // extra.
        holder.bellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent feedback = new Intent(v.getContext(), FeedBackReceivedActivity.class);
                feedback.putExtra("goal", goal);
                v.getContext().startActivity(feedback);
            }
        });

        holder.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent feedback = new Intent(v.getContext(), FeedBackReceivedActivity.class);
                feedback.putExtra("goal", goal);
                v.getContext().startActivity(feedback);
            }
        });
        // Each indicator sets its visibility in both branches, so a recycled row never keeps the
        // previous goal's rating or badges.
        if (goal.getAvgRatingGoal() > 0) {
            holder.avgRating.setVisibility(View.VISIBLE);
            holder.avgRating.setText(String.valueOf(goal.getAvgRatingGoal()));
        } else {
            holder.avgRating.setVisibility(View.GONE);
        }
        if (goal.getFeebackCount() > 0)
            holder.badge.setVisibility(View.VISIBLE);
        else
            holder.badge.setVisibility(View.GONE);

        if (goal.getConversationCount()>0){
            holder.conversationBadge.setVisibility(View.VISIBLE);
            holder.conversationBellButton.isClickable();
        }else{
            holder.conversationBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    /**
     * Empties and refills the constructor's list in place, so a caller holding that list sees the
     * change, then redraws every row.
     */
    public void updateGoals(List<GoalData> newGoals) {
        goals.clear();
        goals.addAll(newGoals);
        notifyDataSetChanged();
    }

    public void setOnGoalClickListener(OnGoalClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views once per inflation, so binding does no view lookups.
     */
    public static class GoalViewHolder extends RecyclerView.ViewHolder {
        private final DonutChart donutChart;
        private final TextView okrProgress;
        private final TextView startDate;
        private final TextView goalName;
        private final TextView startConversation;
        private final ImageButton conversationBellButton;
        private final TextView conversationBadge;

        private final ImageButton bellButton;
        private final TextView feedback;
        private final TextView avgRating;
        private final TextView badge;


        public GoalViewHolder(@NonNull View view) {
            super(view);
            donutChart = view.findViewById(R.id.progressBar);
            okrProgress = view.findViewById(R.id.tvOkrProgress);
            feedback = view.findViewById(R.id.tvFeedback);
            startConversation = view.findViewById(R.id.tvStartConv);
            avgRating = view.findViewById(R.id.avgRating);
            startDate = view.findViewById(R.id.tv_start_date);
            goalName = view.findViewById(R.id.tvGoalName);
            badge = view.findViewById(R.id.tv_badge);
            bellButton = view.findViewById(R.id.ib_bell);
            conversationBellButton = view.findViewById(R.id.ib_conversation_bell);
            conversationBadge = view.findViewById(R.id.tv_conversation_badge);
        }
    }
}
