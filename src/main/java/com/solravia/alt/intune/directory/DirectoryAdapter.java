/*
 * Feeds a RecyclerView with a directory of Profile entries, where each non-null entry becomes a
 * row with a name, a designation, a round letter avatar and an optional photo, and each null entry
 * becomes a progress footer. getItemViewType picks the row type from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The list and
 * Context given to the constructor are kept by reference and shared by binding and by the row
 * click, which opens UserProfileActivity for the tapped entry.
 */
package com.solravia.alt.intune.directory;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.utility.GlideUrls;

import de.hdodenhof.circleimageview.CircleImageView;

import app.profile.Profile;

import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so whoever changes the list must notify the adapter; a null
     * list counts as empty in getItemCount.
     */
    private List<Profile> items;
    private Context context;

    public DirectoryAdapter(Context mContext, List<Profile> profiles) {
        context = mContext;
        items = profiles;
        AppController.getInstance().getImageLoader();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to type 0, the progress footer, e.g. [a, b, null] gives types 1, 1, 0;
        // this is never reached with a null list because getItemCount then reports 0.
        return items.get(position) != null ? 1 : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // Both names are trimmed and joined with one space, e.g. " Ann " and "Lee" give "Ann
            // Lee"; a first name alone is shown trimmed, and a null first name leaves the text as
            // it was.
            if (items.get(position).firstName != null) {
                if (items.get(position).lastName != null)
                    itemViewHolder.nameText.setText(items.get(position).firstName.trim() + " " + items.get(position).lastName.trim());
                else
                    itemViewHolder.nameText.setText(items.get(position).firstName.trim());
            }
            // Cleared rather than skipped so that a recycled holder does not keep the previous
            // row's designation.
            if (items.get(position).designation != null)
                itemViewHolder.designationText.setText(items.get(position).designation);
            else
                itemViewHolder.designationText.setText("");
            // A new random Material color is drawn on every bind, so a row's avatar color can
            // change when it scrolls back into view.
            int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
            // Only the first character of the untrimmed first name becomes the letter; a null or
            // empty first name gets a round avatar with no letter.
            if (items.get(position).firstName != null && !items.get(position).firstName.equalsIgnoreCase("")) {
                String initialLetter = String.valueOf(items.get(position).firstName.charAt(0));
                com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(initialLetter, color);
                itemViewHolder.characterImage.setImageDrawable(drawable);
            } else {
                String initialLetter = "";
                com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(initialLetter, color);
                itemViewHolder.characterImage.setImageDrawable(drawable);
            }

            // The photo view is shown only for a non-empty path, loaded through GlideUrls with
            // every cache level enabled and the user drawable shown until the image arrives.
            if (items.get(position).filePath != null && !items.get(position).filePath.equalsIgnoreCase("")) {
                itemViewHolder.profileImage.setVisibility(View.VISIBLE);

                RequestBuilder<Drawable> thumbnailRequest = Glide
                        .with(context)
                        .load(GlideUrls.buildReferrerUrl(items.get(position).filePath));
                thumbnailRequest.thumbnail(0.5f);

                thumbnailRequest
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .placeholder(R.drawable.user)
                        .into(itemViewHolder.profileImage);
            } else {
                // Clearing cancels any load still running for this recycled holder, so a previous
                // row's photo cannot arrive late; INVISIBLE keeps the view's layout space.
                itemViewHolder.profileImage.setVisibility(View.INVISIBLE);
                Glide.with(context).clear(itemViewHolder.profileImage);

            }
        } else {
            // Any holder that is not an ItemViewHolder was created for a null entry, so it is the
            // progress footer.
            ProgressViewHolder loadingViewHolder = (ProgressViewHolder) viewHolder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Type 1 inflates a directory row; every other type, which here means 0, inflates the
        // progress footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.directory_items, viewGroup, false);
            viewHolder = new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_footer, viewGroup, false);
            viewHolder = new ProgressViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Footer holder; it is static because it needs nothing from the adapter.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);

        }
    }

    /**
     * An inner class rather than a static one, so its click handler can reach the adapter's list
     * and Context.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        protected AltTextView nameText;
        protected AltTextView designationText;
        private ImageView characterImage;
        private CircleImageView profileImage;

        public ItemViewHolder(View v) {
            super(v);
            nameText = (AltTextView) v.findViewById(R.id.name);
            designationText = (AltTextView) v.findViewById(R.id.designation);
            characterImage = (ImageView) v.findViewById(R.id.profileCharacter);
            profileImage = (CircleImageView) v.findViewById(R.id.profileImage);

            // Set once per holder, with the position read at click time so it follows rebinding.
            // The entry is sent under "data", the key UserProfileActivity
            // reads.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", items.get(getAdapterPosition()));
                        context.startActivity(new Intent(context, UserProfileActivity.class).putExtras(bundle));
                    }
                }
            });
        }
    }

}
