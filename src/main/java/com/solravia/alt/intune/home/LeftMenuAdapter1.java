/*
 * Drives the side menu list: each MenuData row is drawn by MenuViewHolder, which gets its views
 * through ButterKnife.bind. Selection is kept in two places, in selectedPosition and in each
 * item's selected flag. selectItem and setSelectedPosition keep them in step by clearing the old
 * item before marking the new one, then redraw the whole list. The last two rows are special: the
 * second-last shows account icons and may show an update badge, and the last shows logout icons
 * and the app version.
 */
package com.solravia.alt.intune.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.homeModel.MenuData;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.ToastHelper;

import app.core.ui.ItemViewHolder;

import java.util.List;
import java.util.Objects;

public class LeftMenuAdapter1 extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Both colours are resolved once in the constructor and reused on every bind.
     */
    private final int selectedColor;
    private final int inactiveColor;
    /**
     * -1 means no row has been selected yet.
     */
    private int selectedPosition = -1;
    private OnMenuItemSelectListener listener;
    /**
     * The caller's list is kept as given, and its items' selected flags are changed in place.
     */
    private List<MenuData> menuItems;
    private Context context;

    public interface OnMenuItemSelectListener {
        void onItemSelected(int pos);
    }

    LeftMenuAdapter1(Context context, List<MenuData> menuItems, OnMenuItemSelectListener listener) {
        this.listener = listener;
        this.menuItems = menuItems;
        this.context = context;
        selectedColor = ContextCompat.getColor(context, R.color.theme_color);
        inactiveColor = ContextCompat.getColor(context, R.color.dark_gray);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return menuItems != null ? menuItems.size() : 0;
    }

    class MenuViewHolder extends ItemViewHolder implements View.OnClickListener {

        LinearLayout layout;

        ImageView ivIcon;

        AltTextView tvAppVersion;

        AltTextView tvName;

        FrameLayout tvAppUpdateFL;

        MenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onBind(int position) {
            MenuData menuItem = menuItems.get(position);
            tvName.setText(menuItem.menuName);
            Log.v("AppVersionnn", menuItem.menuName + " - " + position + " ---" + menuItem.appVersion);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvAppVersion.setVisibility(View.GONE);
            tvAppVersion.setText("");
            tvAppUpdateFL.setVisibility(View.GONE);
            if (menuItem.isSelected()) {
                layout.setBackgroundColor(selectedColor);
                tvName.setTextColor(Color.WHITE);
                // The icon is loaded from its path first, then replaced by a fixed drawable for
                // the last two rows. With 8 items, position 6 gets the account icon and position 7
                // gets the logout icon.
                AppUtils.loadImage(ivIcon, menuItem.iconPath);
                if (position == menuItems.size() - 2) {
                    ivIcon.setImageResource(R.drawable.ic_myaccount_white);
                } else if (position == menuItems.size() - 1) {
                    ivIcon.setImageResource(R.drawable.logout_icon_active);
                    tvAppVersion.setText(menuItem.appVersion);
                    tvAppVersion.setVisibility(View.VISIBLE);
                }
            } else {
                layout.setBackgroundColor(Color.WHITE);
                tvName.setTextColor(inactiveColor);
                AppUtils.loadImage(ivIcon, menuItem.iconPathInactive);
                if (position == menuItems.size() - 2) {
                    ivIcon.setImageResource(R.drawable.ic_myaccount);
                    // The update badge appears only on the unselected second-last row, and only
                    // when an update is required.
                    if (AppUtils2.isUpdateRequired(context)) {
                        tvAppUpdateFL.setVisibility(View.VISIBLE);
                    }
                } else if (position == menuItems.size() - 1) {
                    ivIcon.setImageResource(R.drawable.logout_icon);
                    Log.v("AppVersion", menuItem.appVersion + " Appversion----------- ");
                    tvAppVersion.setText(menuItem.appVersion);
                    tvAppVersion.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can fall outside the list, for example -1 while the layout
            // changes, so such clicks are dropped.
            int position = getAdapterPosition();
            if (position >= 0 && position < menuItems.size())
                selectItem(position);
        }
    }

    /** Marks one row as the current one without opening it (the drawer reopening on its first row). */
    public void setSelectedPosition(int position) {
        if (menuItems == null || position < 0 || position >= menuItems.size()) return;
        // The old item's flag is cleared first so that at most one item stays selected.
        if (selectedPosition != -1) {
            menuItems.get(selectedPosition).setSelected(false);
        }
        selectedPosition = position;
        menuItems.get(selectedPosition).setSelected(true);
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        // Offline, a toast is shown and selection and listener stay untouched. requireNonNull
        // throws if context is null.
        if (!AppUtils2.isNetworkConnected(Objects.requireNonNull(context))) {
            ToastHelper.showNoInternetToast(context);
            return;
        }
        if (menuItems != null && position >= 0 && position < menuItems.size()) {
            // Tapping the already selected row still calls the listener and redraws.
            if (selectedPosition == -1) {
                selectedPosition = position;
            } else {
                menuItems.get(selectedPosition).setSelected(false);
                selectedPosition = position;
            }
            menuItems.get(selectedPosition).setSelected(true);
            // The listener runs before the redraw, with the flags already updated.
            listener.onItemSelected(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        // Drawing is delegated to the holder's onBind.
        itemViewHolder.onBind(i);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item, parent, false);

        return new LeftMenuAdapter1.MenuViewHolder(itemView);
    }

}
