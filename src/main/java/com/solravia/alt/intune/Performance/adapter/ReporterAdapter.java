/*
 * Binds team members (Reporter) into rows showing a name, an avatar and a conversation badge with
 * bell. Each row also shows the last check-in date, a goal count labelled with the organisation's
 * goal term, and a pending-approval count. The avatar is either a round drawable holding the
 * name's initial in a random Material color, or a remote photo loaded through Glide with the
 * constructor's Context. Row taps are reported to an optional OnReporterClickListener.
 * setReporters refills the list passed to the constructor.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.List;

import org.joda.time.format.DateTimeFormat;

public class ReporterAdapter extends RecyclerView.Adapter<ReporterAdapter.ReporterViewHolder> {

    /**
     * Held by reference and refilled in place by setReporters, so it must be mutable.
     */
    private final List<com.solravia.alt.intune.Performance.model.answer.Reporter> reporters;
    private com.solravia.alt.intune.Performance.adapter.ReporterAdapter.OnReporterClickListener listener;
    /**
     * Used only for Glide image loads, so it must stay valid while rows bind.
     */
    private Context context;

    public ReporterAdapter(List<com.solravia.alt.intune.Performance.model.answer.Reporter> reporters, Context context) {
        this.reporters = reporters;
        this.context = context;
    }

    @Override
    public com.solravia.alt.intune.Performance.adapter.ReporterAdapter.ReporterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_new, parent, false);
        return new com.solravia.alt.intune.Performance.adapter.ReporterAdapter.ReporterViewHolder(view);
    }

    public void onBindViewHolder(final com.solravia.alt.intune.Performance.adapter.ReporterAdapter.ReporterViewHolder holder, int position) {
        final Reporter reporter = reporters.get(position);

        holder.nameText.setText(reporter.getFullName());

        // A new random color is picked on every bind, so a row's initial circle can change color
        // when it is rebound.
        final int color = ColorGenerator.MATERIAL.getRandomColor();

        // A null or empty URL falls back to the initial drawable. An empty name gives a plain
        // colored circle; otherwise AppUtils2.initialOf supplies the letter.
        if(reporter.getUserImageUrl() == null || reporter.getUserImageUrl().equalsIgnoreCase("")){
            holder.profileImage.setVisibility(View.GONE);
            if (reporter.getFullName() == null || reporter.getFullName().equalsIgnoreCase("")){
                com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                holder.profileCharacterImage.setImageDrawable(drawable);
            }
            else {
                com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reporter.getFullName()), color);
                holder.profileCharacterImage.setImageDrawable(drawable);
            }
        }
        else {
            holder.profileImage.setVisibility(View.GONE);
            // This exact path, compared ignoring case, is treated like having no photo, so the
            // initial drawable is shown instead.
            if (reporter.getUserImageUrl().equalsIgnoreCase("/images/default2.png")){
                if (reporter.getFullName() == null || reporter.getFullName().equalsIgnoreCase("")){
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                    holder.profileCharacterImage.setImageDrawable(drawable);
                }
                else {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(reporter.getFullName()), color);
                    holder.profileCharacterImage.setImageDrawable(drawable);
                }
            }
            else {
                // The URL is built by GlideUrls.buildReferrerUrl. Memory caching is skipped and
                // disk caching is set to NONE, so no local copy is kept and each bind loads the
                // image afresh. The user drawable shows while it loads.
                holder.profileImage.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> builder = Glide.with(context).load(GlideUrls.buildReferrerUrl(reporter.getUserImageUrl()));
                builder.thumbnail(0.5f);
                builder
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .placeholder(R.drawable.user)
                        .into(holder.profileImage);
            }
        }

        // The badge and the bell are shown or hidden together, based only on whether the
        // conversation count is positive.
        if (reporter.getConversation_count() > 0){
            holder.conversationBadgeText.setVisibility(View.VISIBLE);
            holder.conversationBellButton.setVisibility(View.VISIBLE);
        }
        else {
            holder.conversationBadgeText.setVisibility(View.GONE);
            holder.conversationBellButton.setVisibility(View.GONE);
        }

        String date = null;
        // Reads "day, full month name, year" and shows "Last Check-in : Month d, yyyy". A null or
        // differently shaped value lands in the catch and shows "No Check-in".
        try {
            date = DateTimeFormat.forPattern("'Last Check-in :' MMMM d, yyyy ").print(DateTimeFormat.forPattern("d MMMM yyyy").parseDateTime(reporter.getLastCheckIn()));
            holder.lastCheckInText.setText(date);
        } catch (Exception e) {
            holder.lastCheckInText.setText("No Check-in");
        }

        // The listener is read at click time, so it can be set after the rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReporterClick(reporter);
                }
            }
        });

        // Falls back to "Goal" only when there is no org config at all.
        String goalName = "Goal";
        if (TemporaryStorageSingleton.INSTANCE.getOrgConfig() != null) goalName = TemporaryStorageSingleton.INSTANCE.getOrgConfig().getGoalName();

        // The team_goal resource is formatted with the goal term, and the raw count is appended
        // directly after it.
        String goalCounts = holder.itemView.getResources().getString(R.string.team_goal, goalName);
        holder.goalCountsText.setText(goalCounts + reporter.getGoalCounts());

        // A count of zero or less removes the line from the layout.
        if (reporter.getApprovalCounts() > 0) {
            holder.approvalCountsText.setVisibility(View.VISIBLE);
            holder.approvalCountsText.setText("Pending for Approval : " +reporter.getApprovalCounts());
        }
        else {
            holder.approvalCountsText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return reporters.size();
    }

    /**
     * Clears before copying, so passing the adapter's own list empties it. Every row is rebound
     * afterwards.
     */
    public void setReporters(List<com.solravia.alt.intune.Performance.model.answer.Reporter> reporters) {
        this.reporters.clear();
        this.reporters.addAll(reporters);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once so that binding does not search the hierarchy again.
     */
    public static class ReporterViewHolder extends RecyclerView.ViewHolder {

        protected com.solravia.alt.intune.commonui.AltTextView nameText;

        private ImageView profileCharacterImage;

        private CircleImageView profileImage;

        private TextView conversationBadgeText;

        private ImageButton conversationBellButton;

        protected com.solravia.alt.intune.commonui.AltTextView lastCheckInText;

        protected com.solravia.alt.intune.commonui.AltTextView goalCountsText;

        protected com.solravia.alt.intune.commonui.AltTextView approvalCountsText;

        public ReporterViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            profileCharacterImage = itemView.findViewById(R.id.profileCharacter);
            profileImage = itemView.findViewById(R.id.profileImage);
            conversationBadgeText = itemView.findViewById(R.id.tv_conversation_badge);
            conversationBellButton = itemView.findViewById(R.id.ib_conversation_bell);
            lastCheckInText = itemView.findViewById(R.id.lastCheck);
            goalCountsText = itemView.findViewById(R.id.goalCounts);
            approvalCountsText = itemView.findViewById(R.id.approvalCounts);
        }
    }

    /**
     * May be null; row taps are then ignored.
     */
    public void setOnReporterClickListener(com.solravia.alt.intune.Performance.adapter.ReporterAdapter.OnReporterClickListener listener) {
        this.listener = listener;
    }

    public interface OnReporterClickListener {
        void onReporterClick(Reporter reporter);
    }
}
