package app.core.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An abstract class to represent a reusable ViewHolder definition<br>
 * This class assumes nothing about an adapter implementation
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Called with the position to bind. Implementations look up their own data for it.
     */
    public abstract void onBind(final int position);
}
