/*
 * Binds every view field of an ApprovalHistoryAdapter.ApprovalHistoryHolder to the matching view
 * inside one row view, and later clears those fields. The constructor runs the lookups and must
 * come before unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * throws if the id is missing under source or the view is not of the requested class. unbind drops
 * the stored target before nulling the holder's fields, so a second call fails instead of running
 * twice.
 */
package com.solravia.alt.intune.reimbursement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;

public class ApprovalHistoryAdapter$ApprovalHistoryHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Null means the bindings have already been cleared.
   */
  private ApprovalHistoryAdapter.ApprovalHistoryHolder target;

  public ApprovalHistoryAdapter$ApprovalHistoryHolder_ViewBinding(
      ApprovalHistoryAdapter.ApprovalHistoryHolder target, View source) {
    this.target = target;

    // Each call searches the view tree under source for the id and casts the view to the given
    // class. The quoted text names the field in the exception raised when the view is absent or
    // has another type.
    target.ahApproversNameLabel = Utils.findRequiredViewAsType(source, R.id.ahApproversNameLabel, "field 'ahApproversNameLabel'", AltTextView.class);
    target.ahApproversName = Utils.findRequiredViewAsType(source, R.id.ahApproversName, "field 'ahApproversName'", ALTEditText.class);
    target.ahStageLabel = Utils.findRequiredViewAsType(source, R.id.ahStageLabel, "field 'ahStageLabel'", AltTextView.class);
    target.ahStatusLabel = Utils.findRequiredViewAsType(source, R.id.ahStatusLabel, "field 'ahStatusLabel'", AltTextView.class);
    target.ahStage = Utils.findRequiredViewAsType(source, R.id.ahStage, "field 'ahStage'", ALTEditText.class);
    target.ahStatus = Utils.findRequiredViewAsType(source, R.id.ahStatus, "field 'ahStatus'", ALTEditText.class);
    target.ahApprovalRejectionDateLabel = Utils.findRequiredViewAsType(source, R.id.ahApprovalRejectionDateLabel, "field 'ahApprovalRejectionDateLabel'", AltTextView.class);
    target.ahApproverRoleLabel = Utils.findRequiredViewAsType(source, R.id.ahApproverRoleLabel, "field 'ahApproverRoleLabel'", AltTextView.class);
    target.ahApprovalRejectionDate = Utils.findRequiredViewAsType(source, R.id.ahApprovalRejectionDate, "field 'ahApprovalRejectionDate'", ALTEditText.class);
    target.ahApproverRole = Utils.findRequiredViewAsType(source, R.id.ahApproverRole, "field 'ahApproverRole'", ALTEditText.class);
    target.ahApproverCommentsLabel = Utils.findRequiredViewAsType(source, R.id.ahApproverCommentsLabel, "field 'ahApproverCommentsLabel'", AltTextView.class);
    target.ahApproverComments = Utils.findRequiredViewAsType(source, R.id.ahApproverComments, "field 'ahApproverComments'", ALTEditText.class);
    target.ahApprovedAmountLabel = Utils.findRequiredViewAsType(source, R.id.ahApprovedAmountLabel, "field 'ahApprovedAmountLabel'", AltTextView.class);
    target.ahApprovedAmount = Utils.findRequiredViewAsType(source, R.id.ahApprovedAmount, "field 'ahApprovedAmount'", ALTEditText.class);
    target.ahRejectionReasonLabel = Utils.findRequiredViewAsType(source, R.id.ahRejectionReasonLabel, "field 'ahRejectionReasonLabel'", AltTextView.class);
    target.ahRejectionReason = Utils.findRequiredViewAsType(source, R.id.ahRejectionReason, "field 'ahRejectionReason'", ALTEditText.class);
    // These three ids are snake_case in the layout while the fields are camelCase, so the
    // id-to-field pairing is spelled out here rather than following the name.
    target.appHistExpLayout = Utils.findRequiredViewAsType(source, R.id.app_hist_exp_layout, "field 'appHistExpLayout'", LinearLayout.class);
    target.appHistExtImg = Utils.findRequiredViewAsType(source, R.id.app_hist_ext_img, "field 'appHistExtImg'", ImageView.class);
    target.appHistExtButton = Utils.findRequiredViewAsType(source, R.id.app_hist_ext_button, "field 'appHistExtButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be set to null before the holder is touched, so the holder
    // is still reachable for the nulling below.
    ApprovalHistoryAdapter.ApprovalHistoryHolder target = this.target;
    // The first unbind sets target to null, so any later call lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the holder stop pointing at the row's views once it is
    // unbound.
    target.ahApproversNameLabel = null;
    target.ahApproversName = null;
    target.ahStageLabel = null;
    target.ahStatusLabel = null;
    target.ahStage = null;
    target.ahStatus = null;
    target.ahApprovalRejectionDateLabel = null;
    target.ahApproverRoleLabel = null;
    target.ahApprovalRejectionDate = null;
    target.ahApproverRole = null;
    target.ahApproverCommentsLabel = null;
    target.ahApproverComments = null;
    target.ahApprovedAmountLabel = null;
    target.ahApprovedAmount = null;
    target.ahRejectionReasonLabel = null;
    target.ahRejectionReason = null;
    target.appHistExpLayout = null;
    target.appHistExtImg = null;
    target.appHistExtButton = null;
  }
}
