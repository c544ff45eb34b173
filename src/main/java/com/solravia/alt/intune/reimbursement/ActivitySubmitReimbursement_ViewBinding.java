/*
 * Binds the views of the reimbursement submission layout to fields of an
 * ActivitySubmitReimbursement and later releases them. The constructor finds each view id inside
 * the given root view through butterknife and stores it, cast to its expected class, in the
 * matching activity field. unbind clears those fields and drops the activity reference.
 * Construction must come first, and unbind can succeed only once per binding.
 */
package com.solravia.alt.intune.reimbursement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;

/**
 * Implements butterknife's Unbinder, so the owner can release these views through that interface.
 */
public class ActivitySubmitReimbursement_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks this binding as released.
   */
  private ActivitySubmitReimbursement target;

  /**
   * Each lookup needs the id to exist under source with the stated class, otherwise butterknife
   * raises an error naming the field, so removing or retyping one of these views in the layout
   * fails here when binding.
   */
  public ActivitySubmitReimbursement_ViewBinding(ActivitySubmitReimbursement target, View source) {
    // Kept so unbind can later clear the same fields.
    this.target = target;

    // Fields are assigned directly from this class, so none of them can be private in the
    // activity.
    target.billRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bill_recycler_view, "field 'billRecyclerView'", RecyclerView.class);
    target.addClaimButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.add_claim_button, "field 'addClaimButton'", AltTextView.class);
    target.dateClaimSubmission = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date_claim_submission, "field 'dateClaimSubmission'", AltTextView.class);
    target.totalClaimedAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_claimed_amount, "field 'totalClaimedAmount'", AltTextView.class);
    // Id and field name keep the spelling the layout and activity use; renaming the field breaks
    // compilation, and renaming only the id breaks this lookup.
    target.claimGuideleinesCheckBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.claim_guideleines_checkBox, "field 'claimGuideleinesCheckBox'", CheckBox.class);
    target.claimGuidelinesButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.claim_guidelines_button, "field 'claimGuidelinesButton'", AltTextView.class);
    target.twoButtonLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.two_button_layout, "field 'twoButtonLayout'", LinearLayout.class);
    target.tvDateOfSubmissionLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDateOfSubmissionLabel, "field 'tvDateOfSubmissionLabel'", AltTextView.class);
    target.claimDateLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.claim_date_layout, "field 'claimDateLayout'", LinearLayout.class);
    target.tvTotalClaimedAmountLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTotalClaimedAmountLabel, "field 'tvTotalClaimedAmountLabel'", AltTextView.class);
    target.claimAmountLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.claim_amount_layout, "field 'claimAmountLayout'", LinearLayout.class);
    target.header = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Toolbar.class);
    target.reclViewAttachmentList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.reclViewAttachmentList, "field 'reclViewAttachmentList'", RecyclerView.class);
    target.aiUploadOption = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.aiUploadOption, "field 'aiUploadOption'", AltTextView.class);
    target.tvAttachFile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttachFile, "field 'tvAttachFile'", AltTextView.class);
    // The date and amount section is bound as a CardView, so the layout element must be that class
    // or a subclass.
    target.dateAndAmountLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date_and_amount_layout, "field 'dateAndAmountLayout'", CardView.class);
    target.claimSummaryTextview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.claimSummaryTextview, "field 'claimSummaryTextview'", AltTextView.class);
    target.claimDetailSecLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.claim_detail_sec_label, "field 'claimDetailSecLabel'", AltTextView.class);
    target.uploadText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.uploadText, "field 'uploadText'", AltTextView.class);
    target.billDetailScroll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bill_detail_scroll, "field 'billDetailScroll'", NestedScrollView.class);
    target.claimPage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.claim_page, "field 'claimPage'", LinearLayout.class);
    target.expenseHeadUploadCardReim = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.expense_head_upload_card_reim, "field 'expenseHeadUploadCardReim'", CardView.class);
    target.attachDocTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.attach_doc_title, "field 'attachDocTitle'", AltTextView.class);
    target.lnyAttachment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lnyAttachment, "field 'lnyAttachment'", LinearLayout.class);
    target.remarksSubmitBreLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.remarks_submit_bre_label, "field 'remarksSubmitBreLabel'", AltTextView.class);
    // The remarks input must be the custom ALTEditText or a subclass of it.
    target.remarksSubmitBreEd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.remarks_submit_bre_ed, "field 'remarksSubmitBreEd'", ALTEditText.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the views are nulled.
    ActivitySubmitReimbursement target = this.target;
    // A second call finds target null and throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first stops this binding from keeping the activity reachable.
    this.target = null;

    // Nulling each field releases the views; activity code that reads them after unbind gets null.
    target.billRecyclerView = null;
    target.addClaimButton = null;
    target.dateClaimSubmission = null;
    target.totalClaimedAmount = null;
    target.claimGuideleinesCheckBox = null;
    target.claimGuidelinesButton = null;
    target.twoButtonLayout = null;
    target.tvDateOfSubmissionLabel = null;
    target.claimDateLayout = null;
    target.tvTotalClaimedAmountLabel = null;
    target.claimAmountLayout = null;
    target.header = null;
    target.reclViewAttachmentList = null;
    target.aiUploadOption = null;
    target.tvAttachFile = null;
    target.dateAndAmountLayout = null;
    target.claimSummaryTextview = null;
    target.claimDetailSecLabel = null;
    target.uploadText = null;
    target.billDetailScroll = null;
    target.claimPage = null;
    target.expenseHeadUploadCardReim = null;
    target.attachDocTitle = null;
    target.lnyAttachment = null;
    target.remarksSubmitBreLabel = null;
    target.remarksSubmitBreEd = null;
  }
}
