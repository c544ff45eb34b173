/*
 * Shows employee search results as rows with a name, an email and an avatar, and hands the tapped
 * row's record to a listener. The constructor's list is held directly, and setEmployees clears and
 * refills that same list before redrawing, so the caller's list changes too. When the image URL is
 * present and is not the default path, Glide loads the avatar. Otherwise a round letter badge in a
 * random colour is drawn.
 */
package com.solravia.alt.intune.feedback.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.SearchEmpForFeedbackResp;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSearchAdapter extends RecyclerView.Adapter<EmployeeSearchAdapter.EmployeeViewHolder> {

    /**
     * This is the same list object given to the constructor, and setEmployees changes it in place.
     */
    private final ArrayList<SearchEmpForFeedbackResp> employees;
    /**
     * Null until setOnEmployeeClickListener is called; taps are ignored while it is null.
     */
    private OnEmployeeClickListener listener;
    private Context context;

    public EmployeeSearchAdapter(ArrayList<SearchEmpForFeedbackResp> employees, Context context) {
        this.employees = employees;
        this.context = context;
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_new, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, int position) {
        final SearchEmpForFeedbackResp response = employees.get(position);

        // The shared row layout has conversation controls that this list never uses, so every bind
        // hides them.
        holder.conversationBellButton.setVisibility(View.GONE);
        holder.conversationBadgeView.setVisibility(View.GONE);
        holder.conversationIconView.setVisibility(View.GONE);
        holder.nameView.setText(response.getFull_name());
        holder.lastCheckView.setText(response.getEmail());

        // Passing zero for all four sides removes any compound drawable around the email line.
        holder.lastCheckView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // A new random colour is picked on each bind, so a letter badge can change colour when its
        // row scrolls back into view.
        final int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
        // There are three cases: no URL (null or empty), the default image path, or any other URL.
        // The first two keep the photo view hidden and draw a letter badge; only the third shows
        // the photo.
        if (response.getUser_image_url() == null || response.getUser_image_url().equalsIgnoreCase("")) {
            holder.profileImageView.setVisibility(View.GONE);
            if (response.getFull_name() == null || response.getFull_name().equalsIgnoreCase("")) {
                // An empty name gives a plain coloured circle with no text.
                com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                holder.profileCharacterView.setImageDrawable(drawable);
            } else {
                // The badge text is AppUtils2.initialOf applied to the full name.
                final com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(response.getFull_name()), color);
                holder.profileCharacterView.setImageDrawable(drawable);
            }
        } else {
            holder.profileImageView.setVisibility(View.GONE);
            // This path, compared without regard to case, is treated like a missing image, so it
            // gets the badge instead of a download.
            if (response.getUser_image_url().equalsIgnoreCase("images/default2.png")) {
                if (response.getFull_name() == null || response.getFull_name().equalsIgnoreCase("")) {
                    com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", color);
                    holder.profileCharacterView.setImageDrawable(drawable);
                } else {
                    final com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(AppUtils2.initialOf(response.getFull_name()), color);
                    holder.profileCharacterView.setImageDrawable(drawable);
                }
            } else {
                holder.profileImageView.setVisibility(View.VISIBLE);
                // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on
                // disk, so a row that is bound again can load without a new download.
                final RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> builder = Glide.with(context)
                        .load(GlideUrls.buildReferrerUrl(response.getUser_image_url()));
                // The thumbnail request shows the same image at half size while the full one
                // loads.
                builder.thumbnail(0.5f);
                builder.apply(options).into(holder.profileImageView);
            }
        }

        // The listener field is read at tap time, not at bind time, so a listener set after
        // binding still gets clicks.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onEmployeeClick(response);
            }
        });

    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    /**
     * Replaces the contents and redraws every row. temp must not be the same list as employees, or
     * clear would empty it before addAll runs.
     */
    public void setEmployees(List<SearchEmpForFeedbackResp> temp) {
        employees.clear();
        employees.addAll(temp);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated layout, so later binds reuse them without
     * searching the view tree.
     */
    public static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        private ImageView profileCharacterView;
        private CircleImageView profileImageView;
        private AltTextView nameView;
        private AltTextView lastCheckView;
        private ImageView conversationIconView;
        private TextView conversationBadgeView;
        private ImageButton conversationBellButton;


        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);
            profileCharacterView = itemView.findViewById(R.id.profileCharacter);
            profileImageView = itemView.findViewById(R.id.profileImage);
            nameView = itemView.findViewById(R.id.name);
            lastCheckView = itemView.findViewById(R.id.lastCheck);
            conversationIconView = itemView.findViewById(R.id.ic_conv);
            conversationBadgeView = itemView.findViewById(R.id.tv_conversation_badge);
            conversationBellButton = itemView.findViewById(R.id.ib_conversation_bell);
        }
    }

    public interface OnEmployeeClickListener {
        void onEmployeeClick(SearchEmpForFeedbackResp employee);
    }

    public void setOnEmployeeClickListener(OnEmployeeClickListener listener) {
        this.listener = listener;
    }
}
