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
 * Binds views of the activity's layout to its fields and releases them again in unbind.
 */
public class ActivitySubmitReimbursement_ViewBinding implements Unbinder {
  private ActivitySubmitReimbursement target;

  /**
   * Every id looked up here must exist in the layout passed as source, with a view of the class
   * given. The quoted field description goes along with each lookup.
   */
  public ActivitySubmitReimbursement_ViewBinding(ActivitySubmitReimbursement target, View source) {
    this.target = target;

    target.billRecyclerView = butterknife.c.c_2.b(source, R.id.bill_recycler_view, "field 'billRecyclerView'", RecyclerView.class);
    target.addClaimButton = butterknife.c.c_2.b(source, R.id.add_claim_button, "field 'addClaimButton'", AltTextView.class);
    target.dateClaimSubmission = butterknife.c.c_2.b(source, R.id.date_claim_submission, "field 'dateClaimSubmission'", AltTextView.class);
    target.totalClaimedAmount = butterknife.c.c_2.b(source, R.id.total_claimed_amount, "field 'totalClaimedAmount'", AltTextView.class);
    target.claimGuideleinesCheckBox = butterknife.c.c_2.b(source, R.id.claim_guideleines_checkBox, "field 'claimGuideleinesCheckBox'", CheckBox.class);
    target.claimGuidelinesButton = butterknife.c.c_2.b(source, R.id.claim_guidelines_button, "field 'claimGuidelinesButton'", AltTextView.class);
    target.twoButtonLayout = butterknife.c.c_2.b(source, R.id.two_button_layout, "field 'twoButtonLayout'", LinearLayout.class);
    target.tvDateOfSubmissionLabel = butterknife.c.c_2.b(source, R.id.tvDateOfSubmissionLabel, "field 'tvDateOfSubmissionLabel'", AltTextView.class);
    target.claimDateLayout = butterknife.c.c_2.b(source, R.id.claim_date_layout, "field 'claimDateLayout'", LinearLayout.class);
    target.tvTotalClaimedAmountLabel = butterknife.c.c_2.b(source, R.id.tvTotalClaimedAmountLabel, "field 'tvTotalClaimedAmountLabel'", AltTextView.class);
    target.claimAmountLayout = butterknife.c.c_2.b(source, R.id.claim_amount_layout, "field 'claimAmountLayout'", LinearLayout.class);
    target.header = butterknife.c.c_2.b(source, R.id.header, "field 'header'", Toolbar.class);
    target.reclViewAttachmentList = butterknife.c.c_2.b(source, R.id.reclViewAttachmentList, "field 'reclViewAttachmentList'", RecyclerView.class);
    target.aiUploadOption = butterknife.c.c_2.b(source, R.id.aiUploadOption, "field 'aiUploadOption'", AltTextView.class);
    target.tvAttachFile = butterknife.c.c_2.b(source, R.id.tvAttachFile, "field 'tvAttachFile'", AltTextView.class);
    target.dateAndAmountLayout = butterknife.c.c_2.b(source, R.id.date_and_amount_layout, "field 'dateAndAmountLayout'", CardView.class);
    target.claimSummaryTextview = butterknife.c.c_2.b(source, R.id.claimSummaryTextview, "field 'claimSummaryTextview'", AltTextView.class);
    target.claimDetailSecLabel = butterknife.c.c_2.b(source, R.id.claim_detail_sec_label, "field 'claimDetailSecLabel'", AltTextView.class);
    target.uploadText = butterknife.c.c_2.b(source, R.id.uploadText, "field 'uploadText'", AltTextView.class);
    target.billDetailScroll = butterknife.c.c_2.b(source, R.id.bill_detail_scroll, "field 'billDetailScroll'", NestedScrollView.class);
    target.claimPage = butterknife.c.c_2.b(source, R.id.claim_page, "field 'claimPage'", LinearLayout.class);
    target.expenseHeadUploadCardReim = butterknife.c.c_2.b(source, R.id.expense_head_upload_card_reim, "field 'expenseHeadUploadCardReim'", CardView.class);
    target.attachDocTitle = butterknife.c.c_2.b(source, R.id.attach_doc_title, "field 'attachDocTitle'", AltTextView.class);
    target.lnyAttachment = butterknife.c.c_2.b(source, R.id.lnyAttachment, "field 'lnyAttachment'", LinearLayout.class);
    target.remarksSubmitBreLabel = butterknife.c.c_2.b(source, R.id.remarks_submit_bre_label, "field 'remarksSubmitBreLabel'", AltTextView.class);
    target.remarksSubmitBreEd = butterknife.c.c_2.b(source, R.id.remarks_submit_bre_ed, "field 'remarksSubmitBreEd'", ALTEditText.class);
  }

  @Override
  public void unbind() {
    ActivitySubmitReimbursement target = this.target;
    // Bindings can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    // After this the activity's bound fields are all null, and code running later must not touch
    // them.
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
