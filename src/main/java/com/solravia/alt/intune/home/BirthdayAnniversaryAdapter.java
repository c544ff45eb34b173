/*
 * Binds birthday, work-anniversary and new-joiner entries into a RecyclerView, showing at most the
 * first two items of the list. Each row shows the name, the person's photo loaded with Glide or a
 * round initial-letter drawable, and an icon. The icon is chosen by the adapter-wide wishType and
 * swapped for a "wished" form once the item's wishExist flag reads true. Tapping a row opens a
 * BirthdayWishDialog, but only when AppUtils2 reports a network connection. The dialog's texts
 * come from the WishDailog labels when they are present and from built-in English strings
 * otherwise.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.BirthdayWishDialog;
import com.solravia.alt.intune.modelClasses.homeModel.BirthdayAnniversaryData;
import com.solravia.alt.intune.multilingual.model.WishDailog;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.SuperscriptOrdinalFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BirthdayAnniversaryAdapter extends RecyclerView.Adapter<BirthdayAnniversaryAdapter.WishViewHolder> {
	/**
	 * Held by reference, not copied, and getItemCount never exposes more than its first two
	 * entries.
	 */
	List<BirthdayAnniversaryData> items;
	/**
	 * Selects the row style and the dialog for every row: 1 birthday, 2 work anniversary, 3 new
	 * joiner. Any other value leaves the icon and the extra text line untouched.
	 */
	int wishType;
	/**
	 * Palette used only when an item has no stored colour yet; the picked colour is written back
	 * to the item.
	 */
	com.amulyakhare.textdrawable.util.ColorGenerator colorPicker = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
	private Context context;
	private WishDailog wishDialog;

	public BirthdayAnniversaryAdapter(Context context, List<BirthdayAnniversaryData> items, int wishType, WishDailog wishDailog) {
		this.context = context;
		this.items = items;
		this.wishType = wishType;
		this.wishDialog = wishDailog;
	}

	@Override
	public int getItemCount() {
		// Caps the row count at two: 5 items give 2, 1 item gives 1, and an empty list gives 0.
		if (items.size() < 2) {
			return items.size();
		} else {
			return 2;
		}
	}

	@Override
	public void onBindViewHolder(WishViewHolder holder, int position) {
		BirthdayAnniversaryData user = items.get(position);

		// A null or empty profileImage path means there is no photo. The pending Glide load is
		// cleared so a recycled row does not later show another person's picture, and the initial
		// drawable is shown instead.
		if (user.profileImage == null || user.profileImage.equalsIgnoreCase("")) {
			Glide.with(context).clear(holder.profileImage);
			holder.profileImage.setVisibility(View.INVISIBLE);
			holder.profileCharacter.setVisibility(View.VISIBLE);
			if (user.myColor != 0) {
				// The name must contain a non-space character, since charAt(0) on the trimmed name
				// throws for a blank name.
				com.amulyakhare.textdrawable.TextDrawable name = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + user.name.trim().charAt(0), user.myColor);
				holder.profileCharacter.setImageDrawable(name);
			} else {
				// Stores the random colour on the item itself, so later rebinds of the same person
				// keep that colour instead of picking a new one.
				user.myColor = colorPicker.getRandomColor();
				com.amulyakhare.textdrawable.TextDrawable name = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + user.name.trim().charAt(0), user.myColor);
				holder.profileCharacter.setImageDrawable(name);
			}
		} else {
			holder.profileImage.setVisibility(View.VISIBLE);
			// Both views are made visible here, unlike the no-photo case, where the photo view is
			// hidden.
			holder.profileCharacter.setVisibility(View.VISIBLE);
			com.amulyakhare.textdrawable.TextDrawable name = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("" + user.name.trim().charAt(0), user.myColor);
			holder.profileCharacter.setImageDrawable(name);
			com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> options = new com.bumptech.glide.request.RequestOptions();
			// A signature built from the current time gives every bind a new cache key, so Glide
			// fetches the image again instead of reusing a cached copy.
			options.signature(new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis())));

			com.bumptech.glide.RequestBuilder<Drawable> cd = Glide.with(context).load(GlideUrls.buildReferrerUrl(user.profileImage));
			// Asks Glide for a thumbnail at half the size of the full image.
			cd.thumbnail(0.5f);
			cd.apply(options).into(holder.profileImage);
		}
		holder.nameText.setText(user.name);

		// Clears any compound drawables on the name view, such as ones left on a recycled row.
		holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		if (wishType == 1) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.nameText.getLayoutParams();
			// Birthday and new-joiner rows have no anniversary line, so the name is centred
			// vertically. The cast requires the name view's parent to be a RelativeLayout.
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			holder.iconImage.setImageResource(R.drawable.ic_birthday_wish);

		} else if (wishType == 2) {
			// Only the anniversary style shows the second text line.
			holder.anniversaryText.setVisibility(View.VISIBLE);
			// Uses the localized anniversary label when one is available. For example,
			// yearsOfService 5 without it gives the text "5 Anniversary".
			if (wishDialog != null && wishDialog.getWishAnniversaryActivity() != null) {
				holder.anniversaryText.setText(user.yearsOfService + " " + wishDialog.getWishAnniversaryActivity());
			} else {
				holder.anniversaryText.setText(user.yearsOfService + " Anniversary");
			}
			// Runs only after the text has been set, since formatTextView receives just the view.
			new SuperscriptOrdinalFormatter(new SpannableStringBuilder()).formatTextView(holder.anniversaryText);
			holder.iconImage.setImageResource(R.drawable.ic_joining_wish);
		} else if (wishType == 3) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.nameText.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			holder.iconImage.setImageResource(R.drawable.ic_new_join_wish);
		}

		// Runs after the type block, so a wish already sent replaces the plain icon with its
		// "wished" form. The flag is compared case-insensitively with "true", and a null flag
		// leaves the plain icon.
		if (user.wishExist != null) {
			if (wishType == 1 && user.wishExist.equalsIgnoreCase("true")) {
				holder.iconImage.setImageResource(R.drawable.ic_birthday_wished);
			} else if (wishType == 2 && user.wishExist.equalsIgnoreCase("true")) {
				holder.iconImage.setImageResource(R.drawable.ic_joining_wished);
			} else if (wishType == 3 && user.wishExist.equalsIgnoreCase("true")) {
				holder.iconImage.setImageResource(R.drawable.ic_new_join_wished);
			}
		}
	}

	@Override
	public WishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.home_items, parent, false);
		return new WishViewHolder(view);
	}

	/**
	 * Caches the row's child views once per inflated layout and attaches the row's tap handling.
	 */
	public class WishViewHolder extends RecyclerView.ViewHolder {
		protected AltTextView nameText, anniversaryText;
		protected ImageView iconImage;
		protected CircleImageView profileImage;
		protected ImageView profileCharacter;

		public WishViewHolder(View view) {
			super(view);
			nameText = view.findViewById(R.id.username);
			anniversaryText = view.findViewById(R.id.tvAnnivTime);
			iconImage = view.findViewById(R.id.iconImage);
			profileImage = view.findViewById(R.id.profileImage);
			profileCharacter = view.findViewById(R.id.profileCharacter);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a connection the tap is silently ignored and no dialog opens.
					if (!AppUtils2.checkNetworkConnection(context)) {
						return;
					}

					// The position is read at tap time, so the item matches the row's current
					// place in the list.
					BirthdayAnniversaryData data = items.get(getAdapterPosition());

					if (wishType == 1) {
						// Localized texts are used only when every label this dialog needs is
						// non-null. Otherwise the whole dialog falls back to English, so the two
						// are never mixed.
						if (wishDialog != null && wishDialog.getWishBirhdayDailogHeader() != null && wishDialog.getWishHappyBirthday() != null) {
							// The cast requires the adapter's context to be a FragmentActivity.
							new BirthdayWishDialog((androidx.fragment.app.FragmentActivity) context, wishDialog.getWishHappyBirthday() + " ", data.employeeCode,
								wishDialog.getWishHappyBirthday() + " ", data, wishDialog.getWishBirhdayDailogHeader(), null, "Birthday",
								data.instanceUserID, data.mobileNo, data.wishExist, "HomeActivity").show();
						} else {
							new BirthdayWishDialog((androidx.fragment.app.FragmentActivity) context, "Wish you a very Happy Birthday!", data.employeeCode,
								"Wish you a very Happy Birthday!", data, "Birthday Wish", null, "Birthday",
								data.instanceUserID, data.mobileNo, data.wishExist, "HomeActivity").show();
						}
					} else if (wishType == 2) {
						if (wishDialog != null && wishDialog.getWishAnniversaryDailogHeader() != null && wishDialog.getWishYouHappy() != null && wishDialog.getWishWorkAnniversary() != null) {
							new BirthdayWishDialog((androidx.fragment.app.FragmentActivity) context, wishDialog.getWishYouHappy() + " " + data.yearsOfService + " " + wishDialog.getWishWorkAnniversary(), data.employeeCode,
								wishDialog.getWishYouHappy() + " " + data.yearsOfService + " " + wishDialog.getWishAnniversaryDailogHeader(), data, wishDialog.getWishAnniversaryDailogHeader(), null, "Anniversary",
								data.instanceUserID, data.mobileNo, data.wishExist, "NewWishActivity").show();
						} else {
							new BirthdayWishDialog((androidx.fragment.app.FragmentActivity) context, " Wish you a Happy " + data.yearsOfService + " Work Anniversary!", data.employeeCode,
								" Wish you a Happy " + data.yearsOfService + " Work Anniversary!", data, "Anniversary Wish", null, "Anniversary",
								data.instanceUserID, data.mobileNo, data.wishExist, "HomeActivity").show();
						}
					} else if (wishType == 3) {
						if (wishDialog != null && wishDialog.getWishNewJoinersDailogHeader() != null && wishDialog.getWishCongrtsWelcomeBoard() != null) {
							new BirthdayWishDialog((androidx.fragment.app.FragmentActivity) context, wishDialog.getWishCongrtsWelcomeBoard(), data.employeeCode,
								wishDialog.getWishCongrtsWelcomeBoard(), data, wishDialog.getWishNewJoinersDailogHeader(), null, "Joinee",
								data.instanceUserID, data.mobileNo, data.wishExist, "HomeActivity").show();
						} else {
							// Only this fallback passes the item's date to the dialog; every other
							// branch passes null in that place.
							new BirthdayWishDialog((androidx.fragment.app.FragmentActivity) context, "Congratulations! Welcome on board", data.employeeCode,
								"Congratulations! Welcome on board", data, "New Joining Wish", data.date, "Joinee",
								data.instanceUserID, data.mobileNo, data.wishExist, "HomeActivity").show();
						}
					}
				}
			});
		}
	}
}
