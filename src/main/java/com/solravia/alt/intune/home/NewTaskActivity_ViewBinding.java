/*
 * Links NewTaskActivity's public view fields to the views in its inflated layout through
 * ButterKnife, and clears those links on unbind.
 */
package com.solravia.alt.intune.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solravia.alt.intune.R;

public class NewTaskActivity_ViewBinding implements Unbinder {
    private NewTaskActivity target;

    public NewTaskActivity_ViewBinding(NewTaskActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or has another view type,
        // rather than leaving the field null.
        target.recylerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listing, "field 'recylerView'", RecyclerView.class);
        target.edtSearchTask = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtSearchTask, "field 'edtSearchTask'", EditText.class);
        target.cvNoContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cvNoContent, "field 'cvNoContent'", CardView.class);
        target.tvTotalCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        target.btnClose = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.close, "field 'btnClose'", Button.class);
    }

    @Override
    public void unbind() {
        NewTaskActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerView = null;
        target.edtSearchTask = null;
        target.cvNoContent = null;
        target.tvTotalCount = null;
        target.btnClose = null;
    }
}
