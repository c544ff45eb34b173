/*
 * Binds NewWishActivity's search field, empty-state card and close button (id close) from the
 * inflated view by id, and nulls them on unbind. findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
package com.solravia.alt.intune.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;

public class NewWishActivity_ViewBinding implements Unbinder {
    private NewWishActivity activity;

    public NewWishActivity_ViewBinding(NewWishActivity activity, View view) {
        this.activity = activity;

        activity.edtSearchTask = Utils.findRequiredViewAsType(view, R.id.edtSearchTask, "field 'edtSearchTask'", EditText.class);
        activity.cvNoContent = Utils.findRequiredViewAsType(view, R.id.cvNoContent, "field 'cvNoContent'", CardView.class);
        activity.btnClose = Utils.findRequiredViewAsType(view, R.id.close, "field 'btnClose'", Button.class);
    }

    @Override
    public void unbind() {
        NewWishActivity activity = this.activity;
        // The first unbind nulls activity, so this branch can only be reached by a repeated
        // unbind.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.edtSearchTask = null;
            activity.cvNoContent = null;
            activity.btnClose = null;
        }
    }
}
