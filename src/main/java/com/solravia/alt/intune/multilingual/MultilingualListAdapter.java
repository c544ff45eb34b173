/*
 * Shows the language bundles in a RecyclerView and lets a row click make one of them the
 * selection. Each row is drawn by MultilingualListHolder.onBind, which sets the radio state from
 * the item's selected flag, writes the text and installs a click handler. The click clears every
 * flag in the current list, marks the clicked row, reports its bundle id and value to the host
 * activity through GetBundleID, and redraws all rows. The adapter keeps the list it is given by
 * reference, so flag changes made here are seen by the caller.
 */
package com.solravia.alt.intune.multilingual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.PreferenceStore;

import app.core.profile.UserInfo;
import app.core.ui.ItemViewHolder;

import java.util.List;

public class MultilingualListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private FragmentActivity mContext;
    private List<UserInfo.BundleItem> list;
    /**
     * -10 means no selected row has been bound yet; onBind overwrites it with the position of each
     * selected row it binds and never clears it.
     */
    private int mSelectedLangPos = -10;
    private GetBundleID listenerBundleID;

    MultilingualListAdapter(FragmentActivity context, List<UserInfo.BundleItem> list) {
        this.mContext = context;
        this.list = list;
        // The host activity must implement GetBundleID, or this cast throws ClassCastException.
        listenerBundleID = (GetBundleID) mContext;
    }

    /**
     * Swaps in another backing list, such as a search result, and redraws every row; later clicks
     * change flags on the items of this list.
     */
    void filterList(List<UserInfo.BundleItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list != null ? list.size() : 0;
    }

    public int getSelectedLangPos() {
        return mSelectedLangPos;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultilingualListHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_multilingual,
                        parent, false));
    }

    public interface GetBundleID {
        void getBundleID(String bundleID, String lang);
    }

    class MultilingualListHolder extends ItemViewHolder {

        TextView tvLang;
        TextView tvLangValue;
        AppCompatRadioButton chbSelection;

        public MultilingualListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void onBind(int pos) {

            final UserInfo.BundleItem bundleListData = list.get(pos);

            chbSelection.setChecked(bundleListData.selected);

            if (bundleListData.selected) {
                mSelectedLangPos = pos;
            }

            chbSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the clicked language stays selected
                    for (UserInfo.BundleItem item : list) {
                        item.selected = false;
                    }

                    // The position is read at click time rather than taken from pos, because the
                    // holder may have moved since it was bound; the reported id and value come
                    // from the item captured at this holder's latest bind.
                    int position = getAdapterPosition();
                    list.get(position).selected = true;

                    listenerBundleID.getBundleID(bundleListData.bundleId, bundleListData.value);
                    // Redraws all rows so the radio button of the previously selected row is
                    // cleared.
                    notifyDataSetChanged();
                }
            });


            if (bundleListData.language != null && bundleListData.name != null) {
                // The stored name follows the selected row when it is bound with both fields.
                if (bundleListData.selected) {
                    PreferenceStore.setBundleName(mContext, bundleListData.name);
                }
                // For example, language French and name Francais give "French ( Francais )"; a row
                // with either field null keeps whatever text its recycled view last showed.
                tvLang.setText(bundleListData.language + " ( " + bundleListData.name + " )");
            }

            if (bundleListData.value != null) {
                tvLangValue.setText(bundleListData.value);
            }
        }
    }

}
