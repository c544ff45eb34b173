/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager. It asks for the next page when a
 * downward scroll reaches the last item, and it hides the keyboard on every scroll state change.
 * The loading flag arms the trigger: it starts true, is cleared when onLoadMore fires, and the
 * caller must call setLoading(true) once the page arrives to allow the next request.
 */
package com.solravia.alt.intune.utility;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;
    private Activity activity;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading = true;

    public EndlessScrollListener(Activity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        AppUtils2.hideKeyboard(activity);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and horizontal-only scrolls (dy <= 0) never trigger a load.
        if (dy > 0) //check for scroll down
        {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            if (loading) {
                // Example: with 5 children on screen, first visible position 15 and 20 items, 5 +
                // 15 >= 20 fires the load. With first position 14 it would not fire.
                if ( (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    // The flag is cleared before the callback, so further onScrolled calls during
                    // the same scroll cannot request the page twice.
                    setLoading(false);
                    // A listener must be set before the list can be scrolled to its end.
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }
}
