/*
 * Binds and clears ReimbursementFragment's applyNewClaim button for ButterKnife. The constructor
 * looks the view up in source by its id. unbind sets the field back to null once and throws if the
 * bindings were already cleared.
 */
package com.solravia.alt.intune.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;

public class ReimbursementFragment_ViewBinding implements Unbinder {
    private ReimbursementFragment target;

    public ReimbursementFragment_ViewBinding(ReimbursementFragment target, View source) {
        this.target = target;


        target.applyNewClaim = Utils.findRequiredViewAsType(source, R.id.apply_new_claim, "field 'applyNewClaim'", ALTButton.class);
    }

    @Override
    public void unbind() {
        ReimbursementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.applyNewClaim = null;
    }
}
