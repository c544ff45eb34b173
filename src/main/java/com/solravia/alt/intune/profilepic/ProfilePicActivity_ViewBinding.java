/*
 * Connects ProfilePicActivity's four view fields to the views in its inflated layout and sets them
 * back to null on unbind.
 */
package com.solravia.alt.intune.profilepic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;

public class ProfilePicActivity_ViewBinding implements Unbinder {
    private ProfilePicActivity target;

    /**
     * Each lookup throws, with a message naming the field, if the id is absent from the layout or
     * the view has another type.
     */
    public ProfilePicActivity_ViewBinding(ProfilePicActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.touchIvProfilePic = Utils.findRequiredViewAsType(source, R.id.touchIvProfilePic, "field 'touchIvProfilePic'", TouchImageView.class);
        target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProfilePicActivity target = this.target;
        // A second unbind throws, so unbind may be called only once; ProfilePicActivity calls it
        // in onDestroy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.touchIvProfilePic = null;
        target.ivProfilePic = null;
    }
}
