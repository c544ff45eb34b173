/*
 * Binds a TaskViewHolder to its inflated row. The constructor fills the holder's username field
 * from R.id.username and puts a debouncing click listener on R.id.layout that calls the holder's
 * onItemClick. unbind drops those references so the holder and the views stop pointing at each
 * other.
 */
package com.solravia.alt.intune.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

public class NewTaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
    private NewTaskAdapter.TaskViewHolder target;

    private View layoutView;

    public NewTaskAdapter$TaskViewHolder_ViewBinding(final NewTaskAdapter.TaskViewHolder target, View source) {
        this.target = target;

        View view;
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AltTextView.class);
        view = Utils.findRequiredView(source, R.id.layout, "method 'onItemClick'");
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewTaskAdapter.TaskViewHolder target = this.target;
        // unbind may run only once, because target is nulled on the first call and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.username = null;

        // The listener is cleared before the reference is dropped, so the row view no longer calls
        // back into this holder.
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
