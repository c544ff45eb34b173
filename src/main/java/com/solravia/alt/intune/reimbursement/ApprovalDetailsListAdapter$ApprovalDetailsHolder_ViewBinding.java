/*
 * Binds and releases the six views of ApprovalDetailsListAdapter.ApprovalDetailsHolder.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's name, and the
 * constructor here looks up each label and field by id in the row view.
 */
package com.solravia.alt.intune.reimbursement;

import android.view.View;

import butterknife.Unbinder;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;

public class ApprovalDetailsListAdapter$ApprovalDetailsHolder_ViewBinding implements Unbinder {
  private ApprovalDetailsListAdapter.ApprovalDetailsHolder target;

  public ApprovalDetailsListAdapter$ApprovalDetailsHolder_ViewBinding(ApprovalDetailsListAdapter.ApprovalDetailsHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids fails here, and the
    // quoted field name identifies which one.
    target.adNameLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adNameLabel, "field 'adNameLabel'", AltTextView.class);
    target.adName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adName, "field 'adName'", ALTEditText.class);
    target.adCommentsLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adCommentsLabel, "field 'adCommentsLabel'", AltTextView.class);
    target.adComments = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adComments, "field 'adComments'", ALTEditText.class);
    target.adApprovedAmountLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adApprovedAmountLabel, "field 'adApprovedAmountLabel'", AltTextView.class);
    target.adApprovedAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adApprovedAmount, "field 'adApprovedAmount'", ALTEditText.class);
  }

  @Override
  public void unbind() {
    ApprovalDetailsListAdapter.ApprovalDetailsHolder target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are nulled, so the
    // holder's views are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adNameLabel = null;
    target.adName = null;
    target.adCommentsLabel = null;
    target.adComments = null;
    target.adApprovedAmountLabel = null;
    target.adApprovedAmount = null;
  }
}
