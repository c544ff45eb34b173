/*
 * Binds a list of people into rows showing a photo or a coloured initial, the name, and an icon
 * that depends on the adapter-wide type and on whether a wish was already sent. The type fixed at
 * construction drives every branch in both binding and the row click: 1, 2 and 3 pick the icons,
 * the anniversary line and the text given to BirthdayWishDialog. Rows read BirthdayAnniversaryData
 * items out of a List<Object>, so every element must be of that class. Binding also writes a
 * generated colour back into an item, and the list keeps it.
 */
package com.solravia.alt.intune.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.BirthdayWishDialog;
import com.solravia.alt.intune.modelClasses.homeModel.BirthdayAnniversaryData;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.SuperscriptOrdinalFormatter;

import java.util.List;

/**
 * Adapter for birthday (type 1), work anniversary (type 2) and new joinee (type 3) entries.
 */

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.BirthdayViewHolder> {

    /**
     * Held by reference as passed in; each element is cast to BirthdayAnniversaryData both when
     * binding and on click.
     */
    private List<Object> items;
    com.amulyakhare.textdrawable.util.ColorGenerator colorGenerator = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
    private Context context;
    /**
     * With a value other than 1, 2 or 3, binding sets no icon and a click does nothing.
     */
    int type;

    public BirthdayAdapter(Context context, List<Object> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public BirthdayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_b_and_a_items, parent, false);
        BirthdayViewHolder birthdayViewHolder = new BirthdayViewHolder(v);
        return birthdayViewHolder;
    }

    @Override
    public void onBindViewHolder(BirthdayViewHolder holder, int position) {

        BirthdayAnniversaryData birthdayAnniversary = (BirthdayAnniversaryData) items.get(position);

        // An empty string counts as no photo, the same as null.
        if (birthdayAnniversary.profileImage != null && !birthdayAnniversary.profileImage.equalsIgnoreCase("")) {

            holder.profileImageView.setVisibility(View.VISIBLE);
            holder.characterView.setVisibility(View.GONE);
            // ALL keeps both the original and the resized image in the disk cache; thumbnail(0.5f)
            // first shows a half-size version of the same image while the full one loads.
            com.bumptech.glide.request.RequestOptions requestOption = new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            com.bumptech.glide.RequestBuilder<Drawable> builder = Glide.with(context).load(GlideUrls.buildReferrerUrl(birthdayAnniversary.profileImage));
            builder.thumbnail(0.5f);
            builder.apply(requestOption).into(holder.profileImageView);

        } else {
            // Clearing the recycled view cancels any load still pending for a previous row, so it
            // cannot overwrite the letter avatar shown here.
            Glide.with(context).clear(holder.profileImageView);
            holder.profileImageView.setVisibility(View.GONE);
            holder.characterView.setVisibility(View.VISIBLE);
            // A myColor of 0 means no colour yet. The random colour is stored in the item, so
            // rebinding the row draws the same colour instead of a new one on each scroll. The
            // letter is the first character of the trimmed name, e.g. "  ab" gives "a"; a name
            // that is empty after trimming throws here.
            if (birthdayAnniversary.myColor != 0) {
                com.amulyakhare.textdrawable.TextDrawable dr = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + birthdayAnniversary.name.trim().charAt(0), birthdayAnniversary.myColor);
                holder.characterView.setImageDrawable(dr);
            } else {
                birthdayAnniversary.myColor = colorGenerator.getRandomColor();
                com.amulyakhare.textdrawable.TextDrawable dr = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + birthdayAnniversary.name.trim().charAt(0), birthdayAnniversary.myColor);
                holder.characterView.setImageDrawable(dr);
            }
        }

        holder.nameView.setText(birthdayAnniversary.name);
        // Removes any compound drawables from the name view.
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Types 1 and 3 centre the name vertically in its RelativeLayout; type 2 shows the time
        // line instead.
        if (type == 1) {
            ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            holder.iconView.setImageResource(R.drawable.ic_birthday_wish);
        } else if (type == 2) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.ic_joining_wish);
            // With yearsOfService "5th" the line reads "5th Anniversary"; the text is set before
            // the view is handed to SuperscriptOrdinalFormatter.
            holder.timeView.setText(birthdayAnniversary.yearsOfService + " Anniversary");
            SuperscriptOrdinalFormatter superscriptFormatter =
                    new SuperscriptOrdinalFormatter(new SpannableStringBuilder());
            superscriptFormatter.formatTextView(holder.timeView);
        } else if (type == 3) {
            ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            holder.iconView.setImageResource(R.drawable.ic_new_join_wish);
        }
        // Runs after the type branch so that a case-insensitive "true" replaces the default icon
        // with the matching wished one; null or any other value keeps the default.
        if (birthdayAnniversary.wishExist != null) {
            if (type == 1 && birthdayAnniversary.wishExist.equalsIgnoreCase("true")) {
                holder.iconView.setImageResource(R.drawable.ic_birthday_wished);
            } else if (type == 2 && birthdayAnniversary.wishExist.equalsIgnoreCase("true")) {
                holder.iconView.setImageResource(R.drawable.ic_joining_wished);
            } else if (type == 3 && birthdayAnniversary.wishExist.equalsIgnoreCase("true")) {
                holder.iconView.setImageResource(R.drawable.ic_new_join_wished);
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * RecyclerView.ViewHolder class contains method for initializing different view elements.
     */

    public class BirthdayViewHolder extends RecyclerView.ViewHolder {
        protected AltTextView timeView;
        protected AltTextView nameView;
        protected ImageView iconView;
        protected de.hdodenhof.circleimageview.CircleImageView profileImageView;
        protected ImageView characterView;

        /**
         * Views are looked up once per holder and reused for every row bound to it.
         */
        public BirthdayViewHolder(final View itemView) {
            super(itemView);

            timeView = (AltTextView) itemView.findViewById(R.id.tvAnnivTime);
            nameView = (AltTextView) itemView.findViewById(R.id.username);
            iconView = (ImageView) itemView.findViewById(R.id.iconImage);
            profileImageView = (de.hdodenhof.circleimageview.CircleImageView) itemView.findViewById(R.id.profileImage);
            characterView = (ImageView) itemView.findViewById(R.id.profileCharacter);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, so a click reads the
                    // item shown now rather than the one shown when this listener was attached.
                    BirthdayAnniversaryData record = (BirthdayAnniversaryData) items.get(getAdapterPosition());
                    if (type == 1) {

                        // The adapter's context is cast to FragmentActivity, so the adapter must
                        // be created with one.
                        BirthdayWishDialog birthdayWishDialog = new BirthdayWishDialog((FragmentActivity) context,
                                "Wish you a Happy Birthday!", record.employeeCode,
                                "Wish you a Happy Birthday!", record, "Birthday Wish", null, "Birthday", record.instanceUserID,
                                record.mobileNo, record.wishExist, "TaskActivity");
                        birthdayWishDialog.show();

                    } else if (type == 2) {

                        // The wish text embeds yearsOfService, e.g. 5 gives " Wish you a Happy 5
                        // Work Anniversary!". Only type 3 passes record.date; the other types pass
                        // null in that position.
                        BirthdayWishDialog birthdayWishDialog = new BirthdayWishDialog((FragmentActivity) context, " Wish you a Happy " + record.yearsOfService + "  Work Anniversary!",
                                record.employeeCode, " Wish you a Happy " + record.yearsOfService + "  Work Anniversary!", record, "Anniversary Wish"
                                , null, "Anniversary", record.instanceUserID, record.mobileNo, record.wishExist, "TaskActivity");
                        birthdayWishDialog.show();

                    } else if (type == 3) {


                        BirthdayWishDialog birthdayWishDialog = new BirthdayWishDialog((FragmentActivity) context, "Congratulations! Welcome on board",
                                record.employeeCode, "Congratulations! Welcome on board", record, "New Joining Wish", record.date, "Joinee"
                                , record.instanceUserID, record.mobileNo, record.wishExist, "TaskActivity");
                        birthdayWishDialog.show();

                    }
                }
            });
        }
    }
}
