/*
 * Shows a list of past feedback entries, each with its comment text, a reformatted date and five
 * star buttons filled up to the entry's score. onCreateViewHolder inflates one row, and its holder
 * records each star's original background. onBindViewHolder resets the stars to those backgrounds
 * before filling, so recycled rows never carry stars over from an earlier entry. setFeedbacks
 * replaces the contents of the held list in place and refreshes every row.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.model.answer.FeedBackHistoryData;
import com.solravia.alt.intune.R;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;

public class FeedbackHistoryAdapter extends RecyclerView.Adapter<FeedbackHistoryAdapter.FeedbackViewHolder> {
    /**
     * The caller's list is stored, not copied, and setFeedbacks edits it in place.
     */
    private final List<FeedBackHistoryData> feedbacks;

    public FeedbackHistoryAdapter(List<FeedBackHistoryData> feedBackDataList) {
        this.feedbacks = feedBackDataList;
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        FeedBackHistoryData feedback = feedbacks.get(position);
        holder.comment.setText(feedback.getGiveFeedbackText());
        // Reads "d MMMM yyyy" and prints "MMMM d, yyyy " with a trailing space, both in the
        // default locale; any exception, such as a null or differently shaped date, shows "Unknown
        // Date" instead.
        try {
            DateTimeFormatter parser = DateTimeFormat.forPattern("d MMMM yyyy");
            DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM d, yyyy ");
            holder.date.setText(formatter.print(parser.parseDateTime(feedback.getGiveFeedbackDate())));
        } catch (Exception e) {
            holder.date.setText("Unknown Date");
        }

        // A score of n fills the first n stars. Scores outside 1 to 5 leave every star unfilled.
        holder.starOne.setBackground(holder.starDefaults[0]);
        holder.starTwo.setBackground(holder.starDefaults[1]);
        holder.starThree.setBackground(holder.starDefaults[2]);
        holder.starFour.setBackground(holder.starDefaults[3]);
        holder.starFive.setBackground(holder.starDefaults[4]);
        // Example: a score of 3 arrives here after the reset, fills stars one to three and leaves
        // four and five at their defaults.
        if (feedback.getGiveFeedbackScore() == 1) {
            holder.starOne.setBackgroundResource(R.drawable.ic_star_change);
        } else if (feedback.getGiveFeedbackScore() == 2) {
            holder.starOne.setBackgroundResource(R.drawable.ic_star_change);
            holder.starTwo.setBackgroundResource(R.drawable.ic_star_change);
        } else if (feedback.getGiveFeedbackScore() == 3) {
            holder.starOne.setBackgroundResource(R.drawable.ic_star_change);
            holder.starTwo.setBackgroundResource(R.drawable.ic_star_change);
            holder.starThree.setBackgroundResource(R.drawable.ic_star_change);
        } else if (feedback.getGiveFeedbackScore() == 4) {
            holder.starOne.setBackgroundResource(R.drawable.ic_star_change);
            holder.starTwo.setBackgroundResource(R.drawable.ic_star_change);
            holder.starThree.setBackgroundResource(R.drawable.ic_star_change);
            holder.starFour.setBackgroundResource(R.drawable.ic_star_change);
        } else if (feedback.getGiveFeedbackScore() == 5) {
            holder.starOne.setBackgroundResource(R.drawable.ic_star_change);
            holder.starTwo.setBackgroundResource(R.drawable.ic_star_change);
            holder.starThree.setBackgroundResource(R.drawable.ic_star_change);
            holder.starFour.setBackgroundResource(R.drawable.ic_star_change);
            holder.starFive.setBackgroundResource(R.drawable.ic_star_change);
        }

    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }

    // Inflates the item views
    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_feedback_history, parent, false));
    }

    /**
     * If passed the very list the adapter already holds, clear empties it before addAll reads it,
     * so the list ends up empty; the argument must be a separate list for its rows to survive.
     */
    public void setFeedbacks(List<FeedBackHistoryData> feedbacks) {
        this.feedbacks.clear();
        this.feedbacks.addAll(feedbacks);
        notifyDataSetChanged();
    }

    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        private TextView date;
        private Button starOne, starTwo, starThree, starFour, starFive;
        private TextView comment;
        /**
         * Backgrounds the five star buttons had when the row was inflated, captured once and
         * reused by every bind to undo earlier fills.
         */
        private final Drawable[] starDefaults = new Drawable[5];

        public FeedbackViewHolder(View itemView) {
            super(itemView);

            date = (TextView) itemView.findViewById(R.id.tvDate);
            starOne = (Button) itemView.findViewById(R.id.star1);
            starTwo = (Button) itemView.findViewById(R.id.star2);
            starThree = (Button) itemView.findViewById(R.id.star3);
            starFour = (Button) itemView.findViewById(R.id.star4);
            starFive = (Button) itemView.findViewById(R.id.star5);
            comment = (TextView) itemView.findViewById(R.id.tvComment);
            // Captured before any bind, so the saved defaults are the layout's own and not a
            // filled star from an earlier row.
            starDefaults[0] = starOne.getBackground();
            starDefaults[1] = starTwo.getBackground();
            starDefaults[2] = starThree.getBackground();
            starDefaults[3] = starFour.getBackground();
            starDefaults[4] = starFive.getBackground();
        }
    }
}
