/*
 * Lists feedback received on a goal: each row shows the giver's avatar, name, optional
 * designation, score as text and creation date. Tapping a row opens FeedBackReceivedDetailActivity
 * for that feedback. The activity gets the feedback id plus either the whole goal object or, when
 * no goal was supplied, the goal id given to the constructor. Avatars come from a remote image
 * loaded with Glide or, when there is no usable image, a round drawable with the giver's first
 * initial on a randomly chosen material color.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Performance.activity.FeedBackReceivedDetailActivity;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.GoalFeedBackReceivedData;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.utility.GlideUrls;

import de.hdodenhof.circleimageview.CircleImageView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;

public class GoalFeedbackAdapter extends RecyclerView.Adapter<GoalFeedbackAdapter.ReceivedFeedbackViewHolder> {

    /**
     * Held by reference; setFeedbacks clears and refills this same list, so passing it back to
     * setFeedbacks would leave it empty.
     */
    private final List<GoalFeedBackReceivedData> feedbacks;
    private Context context;
    /**
     * May be null; goalId is then sent to the detail screen in its place.
     */
    private GoalData goal;
    private int goalId;

    public GoalFeedbackAdapter(List<GoalFeedBackReceivedData> feedBackDataList, Context context, GoalData goal, int goalId1) {
        this.feedbacks = feedBackDataList;
        this.context = context;
        this.goal = goal;
        this.goalId = goalId1;
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();

    }

    @Override
    public void onBindViewHolder(ReceivedFeedbackViewHolder holder, int position) {
        final GoalFeedBackReceivedData feedback = feedbacks.get(position);

        // A new listener is set on every bind and captures this row's feedback, so a recycled view
        // opens the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), FeedBackReceivedDetailActivity.class);
                intent.putExtra("feedbackId", (feedback.getGiveFeedbackId()));
                if (goal == null)
                    intent.putExtra("goalId", goalId);
                else
                    intent.putExtra("goal", goal);
                view.getContext().startActivity(intent);
            }
        });

        // Picked afresh on each bind, so the same giver's initial circle can change color when the
        // row is rebound.
        int color1 = ColorGenerator.MATERIAL.getRandomColor();

        // Three outcomes: a null or empty image path shows the initial circle, the path
        // "/images/default2.png" also shows the initial circle, and any other path is loaded into
        // profileImage.
        if (feedback.getGiveFeedbackByImage() != null) {
            if (feedback.getGiveFeedbackByImage() != null && !feedback.getGiveFeedbackByImage().equalsIgnoreCase("")) {
                holder.profileImage.setVisibility(View.VISIBLE);
                if (feedback.getGiveFeedbackByImage().equalsIgnoreCase("/images/default2.png")) {
                    // Clearing cancels any load still pending from the row this view showed
                    // before, so that load cannot fill the hidden image later.
                    Glide.with(context).clear(holder.profileImage);
                    holder.profileImage.setVisibility(View.GONE);
                    if (feedback.getGiveFeedbackByName() != null && !feedback.getGiveFeedbackByName().equalsIgnoreCase("")) {
                        // The circle holds the name's first character, so a name starting with 'K'
                        // shows "K"; a null or empty name gives a blank circle.
                        com.amulyakhare.textdrawable.TextDrawable drawable1 = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(feedback.getGiveFeedbackByName().charAt(0) + "", color1);
                        holder.profileCharacter.setImageDrawable(drawable1);
                    } else {
                        com.amulyakhare.textdrawable.TextDrawable drawable1 = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color1);
                        holder.profileCharacter.setImageDrawable(drawable1);
                    }
                } else {
                    // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result
                    // in Glide's disk cache.
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(GlideUrls.buildReferrerUrl(feedback.getGiveFeedbackByImage()));
                    requestBuilder.thumbnail(0.5f);
                    requestBuilder.apply(requestOptions).into(holder.profileImage);
                }
            } else {
                holder.profileImage.setVisibility(View.GONE);
                if (feedback.getGiveFeedbackByName() != null && !feedback.getGiveFeedbackByName().equalsIgnoreCase("")) {
                    com.amulyakhare.textdrawable.TextDrawable drawable1 = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(feedback.getGiveFeedbackByName().charAt(0) + "", color1);
                    holder.profileCharacter.setImageDrawable(drawable1);
                } else {
                    com.amulyakhare.textdrawable.TextDrawable drawable1 = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color1);
                    holder.profileCharacter.setImageDrawable(drawable1);
                }
            }
        } else {
            holder.profileImage.setVisibility(View.GONE);
            if (feedback.getGiveFeedbackByName() != null && !feedback.getGiveFeedbackByName().equalsIgnoreCase("")) {
                com.amulyakhare.textdrawable.TextDrawable drawable1 = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(feedback.getGiveFeedbackByName().charAt(0) + "", color1);
                holder.profileCharacter.setImageDrawable(drawable1);
            } else {
                com.amulyakhare.textdrawable.TextDrawable drawable1 = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color1);
                holder.profileCharacter.setImageDrawable(drawable1);
            }
        }
        // Shown only when non-null and non-empty; otherwise set to GONE so it takes no space in
        // the row.
        if (feedback.getDesignation() != null && !feedback.getDesignation().equalsIgnoreCase("")) {
            holder.designation.setText(feedback.getDesignation());
            holder.designation.setVisibility(View.VISIBLE);
        } else
            holder.designation.setVisibility(View.GONE);


        holder.name.setText(feedback.getGiveFeedbackByName());
        holder.starLabel.setText(String.valueOf(feedback.getGiveFeedbackScore()));

        // Same date conversion as the feedback history list, but a failure leaves the date blank
        // instead of showing a placeholder.
        try {
            DateTimeFormatter parser = DateTimeFormat.forPattern("d MMMM yyyy");
            DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM d, yyyy ");
            holder.date.setText(formatter.print(parser.parseDateTime(feedback.getFeedbackCreationDt())));
        } catch (Exception e) {
            holder.date.setText("");
        }

    }


    @Override
    public ReceivedFeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivedFeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feeback_received, parent, false));
    }

    public void setFeedbacks(List<GoalFeedBackReceivedData> feedbacks) {
        this.feedbacks.clear();
        this.feedbacks.addAll(feedbacks);
        notifyDataSetChanged();
    }

    public static class ReceivedFeedbackViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final ImageView profileCharacter;
        private final AltTextView designation;
        private final AltTextView date;
        private final TextView starLabel;
        private CircleImageView profileImage;

        public ReceivedFeedbackViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            profileCharacter = (ImageView) itemView.findViewById(R.id.profileCharacter);
            profileImage = (CircleImageView) itemView.findViewById(R.id.profileImage);
            designation = (AltTextView) itemView.findViewById(R.id.designation);
            date = (AltTextView) itemView.findViewById(R.id.tvDate);
            starLabel = (TextView) itemView.findViewById(R.id.starLabel);
        }
    }

}
