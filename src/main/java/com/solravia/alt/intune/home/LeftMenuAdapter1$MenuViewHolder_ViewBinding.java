/*
 * Binds the five views of a LeftMenuAdapter1.MenuViewHolder in ButterKnife's Unbinder form. The
 * constructor looks up each id in the row view and assigns it to the holder's field, and unbind
 * nulls those fields again.
 */
package com.solravia.alt.intune.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

public class LeftMenuAdapter1$MenuViewHolder_ViewBinding implements Unbinder {
    private LeftMenuAdapter1.MenuViewHolder target;

    public LeftMenuAdapter1$MenuViewHolder_ViewBinding(LeftMenuAdapter1.MenuViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing or of
        // another type.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", AltTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AltTextView.class);
        target.tvAppUpdateFL = Utils.findRequiredViewAsType(source, R.id.tvAppUpdateFL, "field 'tvAppUpdateFL'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LeftMenuAdapter1.MenuViewHolder target = this.target;
        // A second unbind throws. Clearing target first means the binding no longer refers to the
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.ivIcon = null;
        target.tvAppVersion = null;
        target.tvName = null;
        target.tvAppUpdateFL = null;
    }
}
