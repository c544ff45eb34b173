/*
 * Connects DownLoadsFragment's two view fields to the list and no-data views of a bound layout,
 * and clears them again on unbind.
 */
package com.solravia.alt.intune.payroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;

public class DownLoadsFragment_ViewBinding implements Unbinder {
  private DownLoadsFragment target;

  public DownLoadsFragment_ViewBinding(DownLoadsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the source view or has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.breList, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoDataTextView'", AltTextView.class);
  }

  @Override
  public void unbind() {
    DownLoadsFragment target = this.target;
    // A second unbind call throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataTextView = null;
  }
}
