/*
 * Binds the views of an approver's reimbursement-claim detail screen into fields of an
 * ActivityApproverClaimDetails object, and later releases them. The constructor takes the activity
 * and a root view. It looks up each child by its resource id through ButterKnife's Utils and
 * stores it, already cast, in the matching field of the activity, while unbind walks the same
 * fields and sets them to null. The only state held here is the target reference, which ties the
 * two calls together: binding happens once, unbind can run just once because it clears that
 * reference, and a second call throws. Field names and ids match one to one, except
 * claimDetailScrl, which is read from claim_detail_scrl.
 */
package com.solravia.alt.intune.reimbursement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep the returned object and call unbind when
 * its views go away; it holds no views itself, only the activity whose fields it writes.
 */
public class ActivityApproverClaimDetails_ViewBinding implements Unbinder {
  /**
   * The activity whose view fields are filled in; it is set by the constructor, and unbind treats
   * a null value here as a sign that it has already run.
   */
  private ActivityApproverClaimDetails target;

  /**
   * Each lookup searches source's hierarchy for the id. A missing view, or one of an incompatible
   * class, fails with an IllegalStateException whose message carries the quoted field description,
   * so the layout must contain every listed id with the stated view type. Lookups run in the order
   * written and stop at the first failure, leaving earlier fields already set on target.
   */
  public ActivityApproverClaimDetails_ViewBinding(ActivityApproverClaimDetails target, View source) {
    // Saved before any lookup so unbind can later reach the same activity; if a lookup throws, the
    // constructor never returns and no Unbinder exists to clear the fields already written.
    this.target = target;

    // The header is typed as the AndroidX Toolbar, so the layout must use that class or a subclass
    // under this id; the framework android.widget.Toolbar is not a subclass of it and would fail
    // the type check.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Toolbar.class);
    // Labels and their values come in pairs that share a name stem, for example rcExpenseHeadLabel
    // with rcExpenseHead; each label is an AltTextView, while the value's type depends on how it
    // is entered.
    target.reimbursementClaimSectionLabel = Utils.findRequiredViewAsType(source, R.id.reimbursementClaimSectionLabel, "field 'reimbursementClaimSectionLabel'", AltTextView.class);
    target.rcExpenseHeadLabel = Utils.findRequiredViewAsType(source, R.id.rcExpenseHeadLabel, "field 'rcExpenseHeadLabel'", AltTextView.class);
    target.rcExpenseHead = Utils.findRequiredViewAsType(source, R.id.rcExpenseHead, "field 'rcExpenseHead'", AltTextView.class);
    target.dbEligibleAmountLabel = Utils.findRequiredViewAsType(source, R.id.dbEligibleAmountLabel, "field 'dbEligibleAmountLabel'", AltTextView.class);
    // Free-text and numeric values, such as the eligible amount, bind as ALTEditText; changing one
    // of these to another widget in the layout requires the class argument here to be changed to
    // match.
    target.dbEligibleAmount = Utils.findRequiredViewAsType(source, R.id.dbEligibleAmount, "field 'dbEligibleAmount'", ALTEditText.class);
    target.dbMobileNumberLabel = Utils.findRequiredViewAsType(source, R.id.dbMobileNumberLabel, "field 'dbMobileNumberLabel'", AltTextView.class);
    target.dbBillPeriodLabel = Utils.findRequiredViewAsType(source, R.id.dbBillPeriodLabel, "field 'dbBillPeriodLabel'", AltTextView.class);
    target.dbMobileNumber = Utils.findRequiredViewAsType(source, R.id.dbMobileNumber, "field 'dbMobileNumber'", ALTEditText.class);
    // Choice values such as bill period, currency, conveyance mode and payment mode bind as
    // Spinner rather than ALTEditText, so the activity's fields for them must be declared with the
    // Spinner type.
    target.dbBillPeriod = Utils.findRequiredViewAsType(source, R.id.dbBillPeriod, "field 'dbBillPeriod'", Spinner.class);
    target.dbCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.dbCurrencyLabel, "field 'dbCurrencyLabel'", AltTextView.class);
    target.dbCurrency = Utils.findRequiredViewAsType(source, R.id.dbCurrency, "field 'dbCurrency'", Spinner.class);
    target.dbBillDateLabel = Utils.findRequiredViewAsType(source, R.id.dbBillDateLabel, "field 'dbBillDateLabel'", AltTextView.class);
    target.dbConveyanceModeLabel = Utils.findRequiredViewAsType(source, R.id.dbConveyanceModeLabel, "field 'dbConveyanceModeLabel'", AltTextView.class);
    // Dates such as the bill date, start date and end date bind as ALTEditText, so each is held in
    // a text field rather than a dedicated date widget.
    target.dbBillDate = Utils.findRequiredViewAsType(source, R.id.dbBillDate, "field 'dbBillDate'", ALTEditText.class);
    target.dbConveyanceMode = Utils.findRequiredViewAsType(source, R.id.dbConveyanceMode, "field 'dbConveyanceMode'", Spinner.class);
    target.dbBillNumberLabel = Utils.findRequiredViewAsType(source, R.id.dbBillNumberLabel, "field 'dbBillNumberLabel'", AltTextView.class);
    target.dbBillNumber = Utils.findRequiredViewAsType(source, R.id.dbBillNumber, "field 'dbBillNumber'", ALTEditText.class);
    target.dbVendorLabel = Utils.findRequiredViewAsType(source, R.id.dbVendorLabel, "field 'dbVendorLabel'", AltTextView.class);
    target.dbVendor = Utils.findRequiredViewAsType(source, R.id.dbVendor, "field 'dbVendor'", ALTEditText.class);
    target.dbDistanceLabel = Utils.findRequiredViewAsType(source, R.id.dbDistanceLabel, "field 'dbDistanceLabel'", AltTextView.class);
    target.dbRateKmLabel = Utils.findRequiredViewAsType(source, R.id.dbRateKmLabel, "field 'dbRateKmLabel'", AltTextView.class);
    target.dbDistance = Utils.findRequiredViewAsType(source, R.id.dbDistance, "field 'dbDistance'", ALTEditText.class);
    target.dbRateKm = Utils.findRequiredViewAsType(source, R.id.dbRateKm, "field 'dbRateKm'", ALTEditText.class);
    target.dbStartDateLabel = Utils.findRequiredViewAsType(source, R.id.dbStartDateLabel, "field 'dbStartDateLabel'", AltTextView.class);
    target.dbEndDateLabel = Utils.findRequiredViewAsType(source, R.id.dbEndDateLabel, "field 'dbEndDateLabel'", AltTextView.class);
    target.dbStartDate = Utils.findRequiredViewAsType(source, R.id.dbStartDate, "field 'dbStartDate'", ALTEditText.class);
    target.dbEndDate = Utils.findRequiredViewAsType(source, R.id.dbEndDate, "field 'dbEndDate'", ALTEditText.class);
    target.dbPaymentModeLabel = Utils.findRequiredViewAsType(source, R.id.dbPaymentModeLabel, "field 'dbPaymentModeLabel'", AltTextView.class);
    target.dbClaimAmountLabel = Utils.findRequiredViewAsType(source, R.id.dbClaimAmountLabel, "field 'dbClaimAmountLabel'", AltTextView.class);
    target.dbPaymentMode = Utils.findRequiredViewAsType(source, R.id.dbPaymentMode, "field 'dbPaymentMode'", Spinner.class);
    target.dbClaimAmount = Utils.findRequiredViewAsType(source, R.id.dbClaimAmount, "field 'dbClaimAmount'", ALTEditText.class);
    target.dbPremiseAddressLabel = Utils.findRequiredViewAsType(source, R.id.dbPremiseAddressLabel, "field 'dbPremiseAddressLabel'", AltTextView.class);
    target.dbPremiseAddress = Utils.findRequiredViewAsType(source, R.id.dbPremiseAddress, "field 'dbPremiseAddress'", ALTEditText.class);
    target.dbPhoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.dbPhoneNumberLabel, "field 'dbPhoneNumberLabel'", AltTextView.class);
    target.dbPhoneNumber = Utils.findRequiredViewAsType(source, R.id.dbPhoneNumber, "field 'dbPhoneNumber'", ALTEditText.class);
    target.dbCustomerNameLabel = Utils.findRequiredViewAsType(source, R.id.dbCustomerNameLabel, "field 'dbCustomerNameLabel'", AltTextView.class);
    target.dbCustomerName = Utils.findRequiredViewAsType(source, R.id.dbCustomerName, "field 'dbCustomerName'", ALTEditText.class);
    target.dbInternalOrderNumberLabel = Utils.findRequiredViewAsType(source, R.id.dbInternalOrderNumberLabel, "field 'dbInternalOrderNumberLabel'", AltTextView.class);
    target.dbInternalOrderNumber = Utils.findRequiredViewAsType(source, R.id.dbInternalOrderNumber, "field 'dbInternalOrderNumber'", ALTEditText.class);
    target.dbExcessClaimCommentLabel = Utils.findRequiredViewAsType(source, R.id.dbExcessClaimCommentLabel, "field 'dbExcessClaimCommentLabel'", AltTextView.class);
    target.dbExcessClaimComment = Utils.findRequiredViewAsType(source, R.id.dbExcessClaimComment, "field 'dbExcessClaimComment'", ALTEditText.class);
    // The numbered free fields each bind a label and then an editor, in that order; a new numbered
    // field needs a lookup here and a matching null assignment in unbind.
    target.dbFreeField1Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField1Label, "field 'dbFreeField1Label'", AltTextView.class);
    target.dbFreeField1 = Utils.findRequiredViewAsType(source, R.id.dbFreeField1, "field 'dbFreeField1'", ALTEditText.class);
    target.dbFreeField2Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField2Label, "field 'dbFreeField2Label'", AltTextView.class);
    target.dbFreeField2 = Utils.findRequiredViewAsType(source, R.id.dbFreeField2, "field 'dbFreeField2'", ALTEditText.class);
    target.dbFreeField3Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField3Label, "field 'dbFreeField3Label'", AltTextView.class);
    target.dbFreeField3 = Utils.findRequiredViewAsType(source, R.id.dbFreeField3, "field 'dbFreeField3'", ALTEditText.class);
    target.dbFreeField4Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField4Label, "field 'dbFreeField4Label'", AltTextView.class);
    target.dbFreeField4 = Utils.findRequiredViewAsType(source, R.id.dbFreeField4, "field 'dbFreeField4'", ALTEditText.class);
    target.dbFreeField5Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField5Label, "field 'dbFreeField5Label'", AltTextView.class);
    target.dbFreeField5 = Utils.findRequiredViewAsType(source, R.id.dbFreeField5, "field 'dbFreeField5'", ALTEditText.class);
    target.dbFreeField6Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField6Label, "field 'dbFreeField6Label'", AltTextView.class);
    target.dbFreeField6 = Utils.findRequiredViewAsType(source, R.id.dbFreeField6, "field 'dbFreeField6'", ALTEditText.class);
    target.dbFreeField7Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField7Label, "field 'dbFreeField7Label'", AltTextView.class);
    target.dbFreeField7 = Utils.findRequiredViewAsType(source, R.id.dbFreeField7, "field 'dbFreeField7'", ALTEditText.class);
    target.dbFreeField8Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField8Label, "field 'dbFreeField8Label'", AltTextView.class);
    target.dbFreeField8 = Utils.findRequiredViewAsType(source, R.id.dbFreeField8, "field 'dbFreeField8'", ALTEditText.class);
    target.dbFreeField9Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField9Label, "field 'dbFreeField9Label'", AltTextView.class);
    target.dbFreeField9 = Utils.findRequiredViewAsType(source, R.id.dbFreeField9, "field 'dbFreeField9'", ALTEditText.class);
    target.dbFreeField10Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField10Label, "field 'dbFreeField10Label'", AltTextView.class);
    target.dbFreeField10 = Utils.findRequiredViewAsType(source, R.id.dbFreeField10, "field 'dbFreeField10'", ALTEditText.class);
    target.dbFreeField11Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField11Label, "field 'dbFreeField11Label'", AltTextView.class);
    target.dbFreeField11 = Utils.findRequiredViewAsType(source, R.id.dbFreeField11, "field 'dbFreeField11'", ALTEditText.class);
    target.dbFreeField12Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField12Label, "field 'dbFreeField12Label'", AltTextView.class);
    target.dbFreeField12 = Utils.findRequiredViewAsType(source, R.id.dbFreeField12, "field 'dbFreeField12'", ALTEditText.class);
    target.dbFreeField13Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField13Label, "field 'dbFreeField13Label'", AltTextView.class);
    target.dbFreeField13 = Utils.findRequiredViewAsType(source, R.id.dbFreeField13, "field 'dbFreeField13'", ALTEditText.class);
    target.dbFreeField14Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField14Label, "field 'dbFreeField14Label'", AltTextView.class);
    target.dbFreeField14 = Utils.findRequiredViewAsType(source, R.id.dbFreeField14, "field 'dbFreeField14'", ALTEditText.class);
    target.dbFreeField15Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField15Label, "field 'dbFreeField15Label'", AltTextView.class);
    target.dbFreeField15 = Utils.findRequiredViewAsType(source, R.id.dbFreeField15, "field 'dbFreeField15'", ALTEditText.class);
    target.dbEmployeeCommentLabel = Utils.findRequiredViewAsType(source, R.id.dbEmployeeCommentLabel, "field 'dbEmployeeCommentLabel'", AltTextView.class);
    target.dbEmployeeComment = Utils.findRequiredViewAsType(source, R.id.dbEmployeeComment, "field 'dbEmployeeComment'", ALTEditText.class);
    // The claim history list binds as a RecyclerView; nothing here sets its adapter or layout
    // manager, and it shows no rows until both are supplied.
    target.reimburseMenthistorylist = Utils.findRequiredViewAsType(source, R.id.reimburseMenthistorylist, "field 'reimburseMenthistorylist'", RecyclerView.class);
    target.rcApproverCommentsLabel = Utils.findRequiredViewAsType(source, R.id.rcApproverCommentsLabel, "field 'rcApproverCommentsLabel'", AltTextView.class);
    target.rcApproverComments = Utils.findRequiredViewAsType(source, R.id.rcApproverComments, "field 'rcApproverComments'", ALTEditText.class);
    target.rcApprovalAmountLabel = Utils.findRequiredViewAsType(source, R.id.rcApprovalAmountLabel, "field 'rcApprovalAmountLabel'", AltTextView.class);
    target.rcApprovalAmount = Utils.findRequiredViewAsType(source, R.id.rcApprovalAmount, "field 'rcApprovalAmount'", ALTEditText.class);
    // The section container and the scroll view bind as LinearLayout and NestedScrollView, which
    // gives the activity handles to whole regions as well as to single fields.
    target.reimbursementClaimSection = Utils.findRequiredViewAsType(source, R.id.reimbursementClaimSection, "field 'reimbursementClaimSection'", LinearLayout.class);
    // The resource id uses snake case while the field uses camel case, so renaming either side
    // means changing this line and the quoted description together.
    target.claimDetailScrl = Utils.findRequiredViewAsType(source, R.id.claim_detail_scrl, "field 'claimDetailScrl'", NestedScrollView.class);
    // The update button is bound only as a view; no click listener is attached here, so any click
    // handling has to be set up by the activity.
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", ALTButton.class);
    target.dbConveyanceFromLabel = Utils.findRequiredViewAsType(source, R.id.dbConveyanceFromLabel, "field 'dbConveyanceFromLabel'", AltTextView.class);
    target.dbConveyanceToLabel = Utils.findRequiredViewAsType(source, R.id.dbConveyanceToLabel, "field 'dbConveyanceToLabel'", AltTextView.class);
    target.dbConveyanceFrom = Utils.findRequiredViewAsType(source, R.id.dbConveyanceFrom, "field 'dbConveyanceFrom'", ALTEditText.class);
    target.dbConveyanceTo = Utils.findRequiredViewAsType(source, R.id.dbConveyanceTo, "field 'dbConveyanceTo'", ALTEditText.class);
    // The CUG flag is a CheckBox, the only boolean input bound on this screen. Its label is looked
    // up after it, unlike most pairs, but the order has no effect on the result.
    target.dbCUG = Utils.findRequiredViewAsType(source, R.id.dbCUG, "field 'dbCUG'", CheckBox.class);
    target.dbCUGLabel = Utils.findRequiredViewAsType(source, R.id.dbCUGLabel, "field 'dbCUGLabel'", AltTextView.class);
    target.dbFreeField16Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField16Label, "field 'dbFreeField16Label'", AltTextView.class);
    target.approvalDetailsSectionLabel = Utils.findRequiredViewAsType(source, R.id.approvalDetailsSectionLabel, "field 'approvalDetailsSectionLabel'", AltTextView.class);
    target.dbNatureOfExpenseLabel = Utils.findRequiredViewAsType(source, R.id.dbNatureOfExpenseLabel, "field 'dbNatureOfExpenseLabel'", AltTextView.class);
    target.dbNatureOfExpense = Utils.findRequiredViewAsType(source, R.id.dbNatureOfExpense, "field 'dbNatureOfExpense'", ALTEditText.class);
    // EligibleAmmountStr keeps the same spelling in both its field and its resource id. The quoted
    // description is used only in the failure message, so a mismatch would not break binding but
    // would mislead anyone reading the error.
    target.EligibleAmmountStr = Utils.findRequiredViewAsType(source, R.id.EligibleAmmountStr, "field 'EligibleAmmountStr'", AltTextView.class);
  }

  /**
   * Releases the activity's view references so they do not outlive the view hierarchy, for example
   * after the screen is torn down; call it exactly once per binding.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the null assignments below still reach
    // the activity after this object lets go of it.
    ActivityApproverClaimDetails target = this.target;
    // A second call finds null here and throws instead of silently doing nothing, so callers must
    // make sure they unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this Unbinder stops referencing the activity, and any later unbind call
    // trips the guard above.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order; a field added to the
    // constructor but left out here would keep a reference to its view after unbinding.
    target.header = null;
    target.reimbursementClaimSectionLabel = null;
    target.rcExpenseHeadLabel = null;
    target.rcExpenseHead = null;
    target.dbEligibleAmountLabel = null;
    target.dbEligibleAmount = null;
    target.dbMobileNumberLabel = null;
    target.dbBillPeriodLabel = null;
    target.dbMobileNumber = null;
    target.dbBillPeriod = null;
    target.dbCurrencyLabel = null;
    target.dbCurrency = null;
    target.dbBillDateLabel = null;
    target.dbConveyanceModeLabel = null;
    target.dbBillDate = null;
    target.dbConveyanceMode = null;
    target.dbBillNumberLabel = null;
    target.dbBillNumber = null;
    target.dbVendorLabel = null;
    target.dbVendor = null;
    target.dbDistanceLabel = null;
    target.dbRateKmLabel = null;
    target.dbDistance = null;
    target.dbRateKm = null;
    target.dbStartDateLabel = null;
    target.dbEndDateLabel = null;
    target.dbStartDate = null;
    target.dbEndDate = null;
    target.dbPaymentModeLabel = null;
    target.dbClaimAmountLabel = null;
    target.dbPaymentMode = null;
    target.dbClaimAmount = null;
    target.dbPremiseAddressLabel = null;
    target.dbPremiseAddress = null;
    target.dbPhoneNumberLabel = null;
    target.dbPhoneNumber = null;
    target.dbCustomerNameLabel = null;
    target.dbCustomerName = null;
    target.dbInternalOrderNumberLabel = null;
    target.dbInternalOrderNumber = null;
    target.dbExcessClaimCommentLabel = null;
    target.dbExcessClaimComment = null;
    target.dbFreeField1Label = null;
    target.dbFreeField1 = null;
    target.dbFreeField2Label = null;
    target.dbFreeField2 = null;
    target.dbFreeField3Label = null;
    target.dbFreeField3 = null;
    target.dbFreeField4Label = null;
    target.dbFreeField4 = null;
    target.dbFreeField5Label = null;
    target.dbFreeField5 = null;
    target.dbFreeField6Label = null;
    target.dbFreeField6 = null;
    target.dbFreeField7Label = null;
    target.dbFreeField7 = null;
    target.dbFreeField8Label = null;
    target.dbFreeField8 = null;
    target.dbFreeField9Label = null;
    target.dbFreeField9 = null;
    target.dbFreeField10Label = null;
    target.dbFreeField10 = null;
    target.dbFreeField11Label = null;
    target.dbFreeField11 = null;
    target.dbFreeField12Label = null;
    target.dbFreeField12 = null;
    target.dbFreeField13Label = null;
    target.dbFreeField13 = null;
    target.dbFreeField14Label = null;
    target.dbFreeField14 = null;
    target.dbFreeField15Label = null;
    target.dbFreeField15 = null;
    target.dbEmployeeCommentLabel = null;
    target.dbEmployeeComment = null;
    target.reimburseMenthistorylist = null;
    target.rcApproverCommentsLabel = null;
    target.rcApproverComments = null;
    target.rcApprovalAmountLabel = null;
    target.rcApprovalAmount = null;
    target.reimbursementClaimSection = null;
    target.claimDetailScrl = null;
    target.update = null;
    target.dbConveyanceFromLabel = null;
    target.dbConveyanceToLabel = null;
    target.dbConveyanceFrom = null;
    target.dbConveyanceTo = null;
    target.dbCUG = null;
    target.dbCUGLabel = null;
    target.dbFreeField16Label = null;
    target.approvalDetailsSectionLabel = null;
    target.dbNatureOfExpenseLabel = null;
    target.dbNatureOfExpense = null;
    // Once this runs, every bound field on the activity is null, and any code that reads one of
    // them afterwards, such as a late callback, throws a NullPointerException.
    target.EligibleAmmountStr = null;
  }
}
