/*
 * Lists birthday, work-anniversary or new-joiner entries in a RecyclerView; wishType 1, 2 or 3
 * fixes the kind for the whole adapter. Each row shows name and code, a profile photo or a
 * coloured initial, and an icon that switches to a "wished" variant when wishExist is "true".
 * Anniversary rows also show years of service. Tapping a row opens a BirthdayWishDialog whose text
 * comes from WishDailog strings when every needed one is present, and from built-in English
 * otherwise. filterList swaps the backing list.
 */
package com.solravia.alt.intune.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.BirthdayWishDialog;
import com.solravia.alt.intune.modelClasses.homeModel.BirthdayAnniversaryData;
import com.solravia.alt.intune.multilingual.model.WishDailog;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.SuperscriptOrdinalFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.ui.ItemViewHolder;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.List;

public class WishAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero; onBind and onItemClick index into it
     * directly.
     */
    private List<BirthdayAnniversaryData> items;
    private FragmentActivity activity;
    /**
     * Palette used to pick background colours for initials.
     */
    private ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    /**
     * 1 is birthday, 2 anniversary and 3 new joiner; any other value sets no icon or time text.
     */
    private int wishType;
    private WishDailog wishDialog;

    WishAdapter(FragmentActivity activity, List<BirthdayAnniversaryData> items, int type,WishDailog wishDialog) {
        this.activity = activity;
        this.items = items;
        this.wishType = type;
        this.wishDialog=wishDialog;
    }

    void filterList(List<BirthdayAnniversaryData> filteredUserList) {
        // Replaces the list reference without copying it; notifyDataSetChanged then rebinds every
        // visible row.
        items = filteredUserList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.onBind(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WishHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_b_and_a_items, viewGroup, false));
    }

    class WishHolder extends ItemViewHolder {
        AltTextView tvAnnivTime;
        AltTextView username;
        ImageView iconImage;


        ImageView profileCharacter;

        CircleImageView profileImage;

        WishHolder(View view) {
            super(view);
            // Fills the holder's view fields and click handler; it must run before onBind touches
            // those fields.
            ButterKnife.bind(this, view);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBind(int position) {
            BirthdayAnniversaryData data = items.get(position);
            // With a null name, the username text is not changed on this bind.
            if (data.name != null) {
                if (data.employeeCode != null) {
                    username.setText(data.name + " (" + data.employeeCode + ")");

                }else {
                    username.setText(data.name);
                }

                // Removes any compound drawables from the name view.
                username.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }


            // An empty image string is treated like null and shows the initial instead.
            if (data.profileImage != null && !data.profileImage.equalsIgnoreCase("")) {
                profileImage.setVisibility(View.VISIBLE);
                profileCharacter.setVisibility(View.GONE);
                RequestBuilder<Drawable> request = Glide.with(activity).load(GlideUrls.buildReferrerUrl(data.profileImage));
                request.thumbnail(0.5f);
                request.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).placeholder(R.drawable.user).into(profileImage);
            } else {
                // Cancels any pending Glide load so a recycled holder does not later receive
                // another row's photo.
                Glide.with(activity).clear(profileImage);
                profileImage.setVisibility(View.GONE);
                profileCharacter.setVisibility(View.VISIBLE);
                // myColor 0 means no colour has been chosen yet. The first bind stores a random
                // colour on the data item, so later binds of the same item reuse it.
                if (data.myColor != 0) {
                    // The initial is the first character of the trimmed name, or empty when the
                    // name is null or blank.
                    com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound((data.name != null && !data.name.trim().isEmpty()) ? data.name.trim().substring(0, 1) : "", data.myColor);
                    profileCharacter.setImageDrawable(textDrawable);
                } else {
                    data.myColor = colorGenerator.getRandomColor();
                    com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound((data.name != null && !data.name.trim().isEmpty()) ? data.name.trim().substring(0, 1) : "", data.myColor);
                    profileCharacter.setImageDrawable(textDrawable);
                }
            }


            if (wishType == 1) {

                // The layout params are changed in place, so the added rule stays on this holder
                // when it is recycled.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) username.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                iconImage.setImageResource(R.drawable.ic_birthday_wish);


            } else if (wishType == 2) {
                // Only type 2 makes the time text visible; other types leave its visibility
                // unchanged.
                tvAnnivTime.setVisibility(View.VISIBLE);
                iconImage.setImageResource(R.drawable.ic_joining_wish);
                if (wishDialog!=null && wishDialog.getWishAnniversaryActivity()!=null)
                {
                    // Years and the WishDailog suffix are joined with no separator. Without the
                    // suffix the fallback gives, for 5 years, "5 Anniversary".
                    tvAnnivTime.setText(String.valueOf(data.yearsOfService+ wishDialog.getWishAnniversaryActivity()));

                }
                else
                    tvAnnivTime.setText(String.valueOf(data.yearsOfService + " Anniversary"));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SuperscriptOrdinalFormatter superscriptOrdinalFormatter = new SuperscriptOrdinalFormatter(spannableStringBuilder);
                // The formatter works on the view's current text, so the text must already be set.
                superscriptOrdinalFormatter.formatTextView(tvAnnivTime);


            } else if (wishType == 3) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) username.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                iconImage.setImageResource(R.drawable.ic_new_join_wish);
            }
            // When wishExist is "true", this replaces the icon set above with the wished icon for
            // the same type.
            if (data.wishExist!=null) {
                if (wishType == 1 && data.wishExist.equalsIgnoreCase("true")) {
                    iconImage.setImageResource(R.drawable.ic_birthday_wished);

                } else if (wishType == 2&&data.wishExist.equalsIgnoreCase("true") ) {
                    iconImage.setImageResource(R.drawable.ic_joining_wished);

                } else if (wishType == 3 && data.wishExist.equalsIgnoreCase("true")) {
                    iconImage.setImageResource(R.drawable.ic_new_join_wished);
                }
            }
        }

        public void onItemClick() {
            // Uses the holder's current adapter position, so the tapped item matches the list as
            // it is now.
            BirthdayAnniversaryData data = items.get(getAdapterPosition());
            if (wishType == 1) {
                // The WishDailog texts are used only when both the header and the greeting are
                // present.
                if (wishDialog!=null && wishDialog.getWishBirhdayDailogHeader()!=null && wishDialog.getWishHappyBirthday()!=null)
                {
                          new BirthdayWishDialog(activity, wishDialog.getWishHappyBirthday() + " ", data.employeeCode, wishDialog.getWishHappyBirthday() + " ", data,  wishDialog.getWishBirhdayDailogHeader(), null, "Birthday", data.instanceUserID, data.mobileNo, data.wishExist,"NewWishActivity").show();

                }
                else
                    new BirthdayWishDialog(activity, "Wish you a Happy Birthday!", data.employeeCode, "Wish you a Happy Birthday!", data, "Birthday Wish", null, "Birthday", data.instanceUserID, data.mobileNo, data.wishExist,"NewWishActivity").show();

            } else if (wishType == 2) {
                if (wishDialog!=null && wishDialog.getWishAnniversaryDailogHeader()!=null && wishDialog.getWishYouHappy()!=null&& wishDialog.getWishWorkAnniversary()!=null )
                {
                    // For 3 years this reads as the WishYouHappy text, " 3 ", then the
                    // WishWorkAnniversary text.
                    new BirthdayWishDialog(activity, wishDialog.getWishYouHappy() + " " + data.yearsOfService +" "+wishDialog.getWishWorkAnniversary(), data.employeeCode,wishDialog.getWishYouHappy() + " " + data.yearsOfService+" "+ wishDialog.getWishAnniversaryDailogHeader(), data, wishDialog.getWishAnniversaryDailogHeader(), null, "Anniversary", data.instanceUserID, data.mobileNo, data.wishExist,"NewWishActivity").show();

                }
                else
                    new BirthdayWishDialog(activity, " Wish you a Happy " + data.yearsOfService + "  Work Anniversary!", data.employeeCode, " Wish you a Happy " + data.yearsOfService + "  Work Anniversary!", data, "Anniversary Wish", null, "Anniversary", data.instanceUserID, data.mobileNo, data.wishExist,"NewWishActivity").show();

            } else if (wishType == 3) {
                if (wishDialog!=null && wishDialog.getWishNewJoinersDailogHeader()!=null && wishDialog.getWishNewJoinersActivity()!=null)
                {
                    // Only the built-in new-joiner dialog passes data.date; every other call
                    // passes null there.
                    new BirthdayWishDialog(activity, wishDialog.getWishNewJoinersDailogHeader() + " ", data.employeeCode, wishDialog.getWishNewJoinersActivity()+ " ", data,  wishDialog.getWishNewJoinersDailogHeader(), null, "Joinee", data.instanceUserID, data.mobileNo, data.wishExist,"NewWishActivity").show();

                }
                else
                    new BirthdayWishDialog(activity, "Congratulations! Welcome on board", data.employeeCode, "Congratulations! Welcome on board", data, "New Joining Wish", data.date, "Joinee", data.instanceUserID, data.mobileNo, data.wishExist,"NewWishActivity").show();
            }
        }
    }
}
