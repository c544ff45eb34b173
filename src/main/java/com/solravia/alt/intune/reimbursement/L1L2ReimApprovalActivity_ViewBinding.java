/*
 * Connects one reimbursement approval screen's layout to the fields of an
 * `L1L2ReimApprovalActivity`. The constructor searches the given view tree once per field by
 * resource id and expected class, and assigns each result straight into the activity. `unbind`
 * reverses this by setting every one of those fields back to null. The only state kept between the
 * two calls is the `target` reference, so construction must come before `unbind`, and `unbind`
 * succeeds only once per instance. Everything else the screen does with these views, such as
 * listeners, adapters, text and visibility, happens outside this class.
 */
package com.solravia.alt.intune.reimbursement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the link between one activity instance and the views found for it. As an `Unbinder`, the
 * activity can keep this object and release every view reference through a single `unbind` call
 * without knowing the field list. No click or change listeners are attached anywhere in this
 * class, so event handling for the buttons, spinners and checkboxes must be set up by the activity
 * itself.
 */
public class L1L2ReimApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first `unbind`, then null for good. `unbind` reads it to
   * decide whether bindings still exist.
   */
  private L1L2ReimApprovalActivity target;

  /**
   * Performs all lookups eagerly, in the written order. Each `findRequiredViewAsType` call
   * searches `source` for the id and casts the match to the given class. It throws if the view is
   * absent or has another type, so one missing or mistyped view fails the whole constructor.
   * Fields assigned before the failing lookup stay set, and the later ones keep their previous
   * values. The activity's fields are written directly, so they must be visible within this
   * package, which rules out private ones.
   */
  public L1L2ReimApprovalActivity_ViewBinding(L1L2ReimApprovalActivity target, View source) {
    // Stored before any lookup so the reference exists even while fields are being filled. Nothing
    // here reads it until `unbind`.
    this.target = target;

    // The quoted description is used only to name the Java field in the exception message when the
    // lookup fails. It never affects which view is found.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Toolbar.class);
    target.employeeInformationSectionLabel = Utils.findRequiredViewAsType(source, R.id.employeeInformationSectionLabel, "field 'employeeInformationSectionLabel'", AltTextView.class);
    // The resource id uses underscores while the field uses camel case. The failure message names
    // the field `reimUserImage`, not the id, so search the layout for `reim_user_image` when this
    // fails.
    target.reimUserImage = Utils.findRequiredViewAsType(source, R.id.reim_user_image, "field 'reimUserImage'", CircleImageView.class);
    // Each `ALTEditText` lookup succeeds only if the view with that id is an `ALTEditText`, or a
    // subclass of it. Changing the widget type in the layout without changing the class here makes
    // construction throw on this line.
    target.eiEmployeeName = Utils.findRequiredViewAsType(source, R.id.eiEmployeeName, "field 'eiEmployeeName'", ALTEditText.class);
    target.eiEmployeeCode = Utils.findRequiredViewAsType(source, R.id.eiEmployeeCode, "field 'eiEmployeeCode'", ALTEditText.class);
    target.eiDesignation = Utils.findRequiredViewAsType(source, R.id.eiDesignation, "field 'eiDesignation'", ALTEditText.class);
    target.altMsgImg = Utils.findRequiredViewAsType(source, R.id.alt_msg_img, "field 'altMsgImg'", ImageView.class);
    target.eiDateOfJoiningLabel = Utils.findRequiredViewAsType(source, R.id.eiDateOfJoiningLabel, "field 'eiDateOfJoiningLabel'", AltTextView.class);
    target.eiGradeLabel = Utils.findRequiredViewAsType(source, R.id.eiGradeLabel, "field 'eiGradeLabel'", AltTextView.class);
    target.eiDateOfJoining = Utils.findRequiredViewAsType(source, R.id.eiDateOfJoining, "field 'eiDateOfJoining'", ALTEditText.class);
    target.eiGrade = Utils.findRequiredViewAsType(source, R.id.eiGrade, "field 'eiGrade'", ALTEditText.class);
    target.eiL1ManagerLabel = Utils.findRequiredViewAsType(source, R.id.eiL1ManagerLabel, "field 'eiL1ManagerLabel'", AltTextView.class);
    target.eiL1Manager = Utils.findRequiredViewAsType(source, R.id.eiL1Manager, "field 'eiL1Manager'", ALTEditText.class);
    target.eiL2ManagerLabel = Utils.findRequiredViewAsType(source, R.id.eiL2ManagerLabel, "field 'eiL2ManagerLabel'", AltTextView.class);
    target.eiL2Manager = Utils.findRequiredViewAsType(source, R.id.eiL2Manager, "field 'eiL2Manager'", ALTEditText.class);
    target.eiLocationLabel = Utils.findRequiredViewAsType(source, R.id.eiLocationLabel, "field 'eiLocationLabel'", AltTextView.class);
    target.eiLocation = Utils.findRequiredViewAsType(source, R.id.eiLocation, "field 'eiLocation'", ALTEditText.class);
    target.eiOrganizationUnitLabel = Utils.findRequiredViewAsType(source, R.id.eiOrganizationUnitLabel, "field 'eiOrganizationUnitLabel'", AltTextView.class);
    target.eiOrganizationUnit = Utils.findRequiredViewAsType(source, R.id.eiOrganizationUnit, "field 'eiOrganizationUnit'", ALTEditText.class);
    target.eiMobileNumber = Utils.findRequiredViewAsType(source, R.id.eiMobileNumber, "field 'eiMobileNumber'", ALTEditText.class);
    // Many sections repeat a small pattern: a section label, labelled value views, then an
    // expandable `LinearLayout`, an expander `ImageView`, a `LinearLayout` button and the section
    // container. This binder only stores these references; how the section opens or closes is
    // decided elsewhere.
    target.expandableEmpInfoLayout = Utils.findRequiredViewAsType(source, R.id.expandable_emp_info_layout, "field 'expandableEmpInfoLayout'", LinearLayout.class);
    target.empInfoExtImg = Utils.findRequiredViewAsType(source, R.id.emp_info_ext_img, "field 'empInfoExtImg'", ImageView.class);
    target.empInfoExtButton = Utils.findRequiredViewAsType(source, R.id.emp_info_ext_button, "field 'empInfoExtButton'", LinearLayout.class);
    target.employeeInformationSection = Utils.findRequiredViewAsType(source, R.id.employeeInformationSection, "field 'employeeInformationSection'", LinearLayout.class);
    // The lookups below follow the same field-per-id scheme for the next group of views. A rename
    // needs three matching edits: the assignment and description here, and the matching null
    // assignment in `unbind`.
    target.claimInformationSectionLabel = Utils.findRequiredViewAsType(source, R.id.claimInformationSectionLabel, "field 'claimInformationSectionLabel'", AltTextView.class);
    target.ciClaimIdLabel = Utils.findRequiredViewAsType(source, R.id.ciClaimIdLabel, "field 'ciClaimIdLabel'", AltTextView.class);
    target.ciClaimId = Utils.findRequiredViewAsType(source, R.id.ciClaimId, "field 'ciClaimId'", ALTEditText.class);
    target.ciDateOfSubmissionLabel = Utils.findRequiredViewAsType(source, R.id.ciDateOfSubmissionLabel, "field 'ciDateOfSubmissionLabel'", AltTextView.class);
    target.ciStageLabel = Utils.findRequiredViewAsType(source, R.id.ciStageLabel, "field 'ciStageLabel'", AltTextView.class);
    target.ciDateOfSubmission = Utils.findRequiredViewAsType(source, R.id.ciDateOfSubmission, "field 'ciDateOfSubmission'", ALTEditText.class);
    target.ciStage = Utils.findRequiredViewAsType(source, R.id.ciStage, "field 'ciStage'", ALTEditText.class);
    target.ciStatusLabel = Utils.findRequiredViewAsType(source, R.id.ciStatusLabel, "field 'ciStatusLabel'", AltTextView.class);
    target.ciStatus = Utils.findRequiredViewAsType(source, R.id.ciStatus, "field 'ciStatus'", ALTEditText.class);
    target.claimInfoExpLayout = Utils.findRequiredViewAsType(source, R.id.claim_info_exp_layout, "field 'claimInfoExpLayout'", LinearLayout.class);
    target.claimInfoLayout = Utils.findRequiredViewAsType(source, R.id.claim_info_layout, "field 'claimInfoLayout'", LinearLayout.class);
    target.claimInfoExtImg = Utils.findRequiredViewAsType(source, R.id.claim_info_ext_img, "field 'claimInfoExtImg'", ImageView.class);
    target.claimInfoExtButton = Utils.findRequiredViewAsType(source, R.id.claim_info_ext_button, "field 'claimInfoExtButton'", LinearLayout.class);
    target.claimInformationSection = Utils.findRequiredViewAsType(source, R.id.claimInformationSection, "field 'claimInformationSection'", LinearLayout.class);
    // Accounting views are bound in label-then-value order, matching the earlier groups. The label
    // and value for one item are separate fields, so the activity can hide or change either one on
    // its own.
    target.accountingInformationSectionLabel = Utils.findRequiredViewAsType(source, R.id.accountingInformationSectionLabel, "field 'accountingInformationSectionLabel'", AltTextView.class);
    target.aiExpenseCategoryLabel = Utils.findRequiredViewAsType(source, R.id.aiExpenseCategoryLabel, "field 'aiExpenseCategoryLabel'", AltTextView.class);
    target.aiExpenseCategory = Utils.findRequiredViewAsType(source, R.id.aiExpenseCategory, "field 'aiExpenseCategory'", ALTEditText.class);
    target.aiCostCenterLabel = Utils.findRequiredViewAsType(source, R.id.aiCostCenterLabel, "field 'aiCostCenterLabel'", AltTextView.class);
    target.aiCostCenter = Utils.findRequiredViewAsType(source, R.id.aiCostCenter, "field 'aiCostCenter'", ALTEditText.class);
    target.aiL1ApproverLabel = Utils.findRequiredViewAsType(source, R.id.aiL1ApproverLabel, "field 'aiL1ApproverLabel'", AltTextView.class);
    target.aiL1Approver = Utils.findRequiredViewAsType(source, R.id.aiL1Approver, "field 'aiL1Approver'", ALTEditText.class);
    target.aiL2ApproverLabel = Utils.findRequiredViewAsType(source, R.id.aiL2ApproverLabel, "field 'aiL2ApproverLabel'", AltTextView.class);
    target.aiL2Approver = Utils.findRequiredViewAsType(source, R.id.aiL2Approver, "field 'aiL2Approver'", ALTEditText.class);
    target.aiWBSNumberLabel = Utils.findRequiredViewAsType(source, R.id.aiWBSNumberLabel, "field 'aiWBSNumberLabel'", AltTextView.class);
    target.aiWBSNumber = Utils.findRequiredViewAsType(source, R.id.aiWBSNumber, "field 'aiWBSNumber'", ALTEditText.class);
    target.accInfoExpLayout = Utils.findRequiredViewAsType(source, R.id.acc_info_exp_layout, "field 'accInfoExpLayout'", LinearLayout.class);
    target.accInfoExtImg = Utils.findRequiredViewAsType(source, R.id.acc_info_ext_img, "field 'accInfoExtImg'", ImageView.class);
    target.accInfoExtButton = Utils.findRequiredViewAsType(source, R.id.acc_info_ext_button, "field 'accInfoExtButton'", LinearLayout.class);
    target.accountingInformationSection = Utils.findRequiredViewAsType(source, R.id.accountingInformationSection, "field 'accountingInformationSection'", LinearLayout.class);
    // From here on, views from several sub-groups sit in the same layout and are all required. A
    // layout variant that omits, for example, the relocation views would still make construction
    // throw, even when a claim never shows them.
    target.claimSectionLabel = Utils.findRequiredViewAsType(source, R.id.claimSectionLabel, "field 'claimSectionLabel'", AltTextView.class);
    target.tdStartDateLabel = Utils.findRequiredViewAsType(source, R.id.tdStartDateLabel, "field 'tdStartDateLabel'", AltTextView.class);
    target.tdEndDateLabel = Utils.findRequiredViewAsType(source, R.id.tdEndDateLabel, "field 'tdEndDateLabel'", AltTextView.class);
    target.startAndEndDateLayout = Utils.findRequiredViewAsType(source, R.id.startAndEndDateLayout, "field 'startAndEndDateLayout'", LinearLayout.class);
    target.tdStartDate = Utils.findRequiredViewAsType(source, R.id.tdStartDate, "field 'tdStartDate'", ALTEditText.class);
    target.tdEndDate = Utils.findRequiredViewAsType(source, R.id.tdEndDate, "field 'tdEndDate'", ALTEditText.class);
    target.tdDestinationFromLabel = Utils.findRequiredViewAsType(source, R.id.tdDestinationFromLabel, "field 'tdDestinationFromLabel'", AltTextView.class);
    target.tdDestinationToLabel = Utils.findRequiredViewAsType(source, R.id.tdDestinationToLabel, "field 'tdDestinationToLabel'", AltTextView.class);
    target.tdDestinationFrom = Utils.findRequiredViewAsType(source, R.id.tdDestinationFrom, "field 'tdDestinationFrom'", ALTEditText.class);
    target.tdDestinationTo = Utils.findRequiredViewAsType(source, R.id.tdDestinationTo, "field 'tdDestinationTo'", ALTEditText.class);
    target.tdTravelModeLabel = Utils.findRequiredViewAsType(source, R.id.tdTravelModeLabel, "field 'tdTravelModeLabel'", AltTextView.class);
    target.tdPurposeOfTravelLabel = Utils.findRequiredViewAsType(source, R.id.tdPurposeOfTravelLabel, "field 'tdPurposeOfTravelLabel'", AltTextView.class);
    // Only the `Spinner` reference is stored. Its adapter, items and selection are left unset
    // here, so reading a selection before the activity supplies an adapter gives whatever the
    // plain widget reports.
    target.tdTravelMode = Utils.findRequiredViewAsType(source, R.id.tdTravelMode, "field 'tdTravelMode'", Spinner.class);
    target.tdPurposeOfTravel = Utils.findRequiredViewAsType(source, R.id.tdPurposeOfTravel, "field 'tdPurposeOfTravel'", ALTEditText.class);
    target.tdTravelBookedByCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tdTravelBookedByCompanyLabel, "field 'tdTravelBookedByCompanyLabel'", AltTextView.class);
    target.tdPreTravelApprovalLabel = Utils.findRequiredViewAsType(source, R.id.tdPreTravelApprovalLabel, "field 'tdPreTravelApprovalLabel'", AltTextView.class);
    // Check state is not read or changed here. The `CheckBox` keeps whatever state the layout
    // inflated it with until the activity sets it.
    target.tdTravelBookedByCompany = Utils.findRequiredViewAsType(source, R.id.tdTravelBookedByCompany, "field 'tdTravelBookedByCompany'", CheckBox.class);
    target.tdPreTravelApproval = Utils.findRequiredViewAsType(source, R.id.tdPreTravelApproval, "field 'tdPreTravelApproval'", CheckBox.class);
    // The relocation group repeats the date, travel-mode and booked-by-company lookups with its
    // own ids. It therefore produces a second set of fields, separate from the `td` ones above.
    target.rdRelocatedFromLabel = Utils.findRequiredViewAsType(source, R.id.rdRelocatedFromLabel, "field 'rdRelocatedFromLabel'", AltTextView.class);
    target.rdRelocatedToLabel = Utils.findRequiredViewAsType(source, R.id.rdRelocatedToLabel, "field 'rdRelocatedToLabel'", AltTextView.class);
    target.rdRelocatedFrom = Utils.findRequiredViewAsType(source, R.id.rdRelocatedFrom, "field 'rdRelocatedFrom'", ALTEditText.class);
    target.rdRelocatedTo = Utils.findRequiredViewAsType(source, R.id.rdRelocatedTo, "field 'rdRelocatedTo'", ALTEditText.class);
    target.rdStartDateLabel = Utils.findRequiredViewAsType(source, R.id.rdStartDateLabel, "field 'rdStartDateLabel'", AltTextView.class);
    target.rdEndDateLabel = Utils.findRequiredViewAsType(source, R.id.rdEndDateLabel, "field 'rdEndDateLabel'", AltTextView.class);
    target.rdStartDate = Utils.findRequiredViewAsType(source, R.id.rdStartDate, "field 'rdStartDate'", ALTEditText.class);
    target.rdEndDate = Utils.findRequiredViewAsType(source, R.id.rdEndDate, "field 'rdEndDate'", ALTEditText.class);
    target.rdTravelModeLabel = Utils.findRequiredViewAsType(source, R.id.rdTravelModeLabel, "field 'rdTravelModeLabel'", AltTextView.class);
    target.rdTravelBookedByCompanyLabel = Utils.findRequiredViewAsType(source, R.id.rdTravelBookedByCompanyLabel, "field 'rdTravelBookedByCompanyLabel'", AltTextView.class);
    target.rdTravelMode = Utils.findRequiredViewAsType(source, R.id.rdTravelMode, "field 'rdTravelMode'", Spinner.class);
    target.rdTravelBookedByCompany = Utils.findRequiredViewAsType(source, R.id.rdTravelBookedByCompany, "field 'rdTravelBookedByCompany'", CheckBox.class);
    // A single-label, single-value pair, bound the same way as the rest. It is a required view
    // like every other lookup, so it must exist in the layout.
    target.edListOfAttendeesLabel = Utils.findRequiredViewAsType(source, R.id.edListOfAttendeesLabel, "field 'edListOfAttendeesLabel'", AltTextView.class);
    target.edListOfAttendees = Utils.findRequiredViewAsType(source, R.id.edListOfAttendees, "field 'edListOfAttendees'", ALTEditText.class);
    target.accDetailsExtImg = Utils.findRequiredViewAsType(source, R.id.acc_details_ext_img, "field 'accDetailsExtImg'", ImageView.class);
    target.accDetailsExtButton = Utils.findRequiredViewAsType(source, R.id.acc_details_ext_button, "field 'accDetailsExtButton'", LinearLayout.class);
    target.cardViewDetails = Utils.findRequiredViewAsType(source, R.id.card_view_details, "field 'cardViewDetails'", CardView.class);
    target.claimSection = Utils.findRequiredViewAsType(source, R.id.claimSection, "field 'claimSection'", LinearLayout.class);
    target.claimDetailSectionLabel = Utils.findRequiredViewAsType(source, R.id.claimDetailSectionLabel, "field 'claimDetailSectionLabel'", AltTextView.class);
    // For each `RecyclerView`, only the reference is bound. A layout manager and adapter are not
    // assigned here, so the list shows no rows until the activity provides them.
    target.claimList = Utils.findRequiredViewAsType(source, R.id.claim_list, "field 'claimList'", RecyclerView.class);
    target.claimDetailSec = Utils.findRequiredViewAsType(source, R.id.claim_detail_sec, "field 'claimDetailSec'", LinearLayout.class);
    target.aiUploadOptionLabel = Utils.findRequiredViewAsType(source, R.id.aiUploadOptionLabel, "field 'aiUploadOptionLabel'", AltTextView.class);
    // The attachment list and its expander controls are separate lookups. The `attachExtButton`
    // expander is an `ImageView`, whereas most other expander buttons in this file are
    // `LinearLayout`s, so their types must not be swapped.
    target.attachList = Utils.findRequiredViewAsType(source, R.id.attach_list, "field 'attachList'", RecyclerView.class);
    target.attachExtButton = Utils.findRequiredViewAsType(source, R.id.attach_ext_button, "field 'attachExtButton'", ImageView.class);
    target.attachExtLayout = Utils.findRequiredViewAsType(source, R.id.attach_ext_layout, "field 'attachExtLayout'", LinearLayout.class);
    target.aiUploadOption = Utils.findRequiredViewAsType(source, R.id.aiUploadOption, "field 'aiUploadOption'", LinearLayout.class);
    // Approval-history views follow the label, list and container layout used for the claim list
    // above.
    target.approvalHistorySectionLabel = Utils.findRequiredViewAsType(source, R.id.approvalHistorySectionLabel, "field 'approvalHistorySectionLabel'", AltTextView.class);
    target.appHistList = Utils.findRequiredViewAsType(source, R.id.appHistList, "field 'appHistList'", RecyclerView.class);
    target.approvalHistorySection = Utils.findRequiredViewAsType(source, R.id.approvalHistorySection, "field 'approvalHistorySection'", LinearLayout.class);
    // Summary views mix value types: the remarks are an `ALTEditText`, but the rejection reason is
    // a `Spinner`. Code that reads these fields must use each widget's own API.
    target.claimSummarySectionLabel = Utils.findRequiredViewAsType(source, R.id.claimSummarySectionLabel, "field 'claimSummarySectionLabel'", AltTextView.class);
    target.csTotalClaimedAmountLabel = Utils.findRequiredViewAsType(source, R.id.csTotalClaimedAmountLabel, "field 'csTotalClaimedAmountLabel'", AltTextView.class);
    target.csTotalClaimedAmount = Utils.findRequiredViewAsType(source, R.id.csTotalClaimedAmount, "field 'csTotalClaimedAmount'", ALTEditText.class);
    target.csRemarksLabel = Utils.findRequiredViewAsType(source, R.id.csRemarksLabel, "field 'csRemarksLabel'", AltTextView.class);
    target.csRemarks = Utils.findRequiredViewAsType(source, R.id.csRemarks, "field 'csRemarks'", ALTEditText.class);
    target.csRejectionReasonLabel = Utils.findRequiredViewAsType(source, R.id.csRejectionReasonLabel, "field 'csRejectionReasonLabel'", AltTextView.class);
    // As with the travel-mode spinners, options for this `Spinner` must come from the activity,
    // because none are set during binding.
    target.csRejectionReason = Utils.findRequiredViewAsType(source, R.id.csRejectionReason, "field 'csRejectionReason'", Spinner.class);
    target.claimSummarySection = Utils.findRequiredViewAsType(source, R.id.claimSummarySection, "field 'claimSummarySection'", LinearLayout.class);
    target.claimPage = Utils.findRequiredViewAsType(source, R.id.claim_page, "field 'claimPage'", LinearLayout.class);
    // The `NestedScrollView` is bound like any other view. Any scrolling the activity performs
    // goes through this stored reference.
    target.billDetailScroll = Utils.findRequiredViewAsType(source, R.id.bill_detail_scroll, "field 'billDetailScroll'", NestedScrollView.class);
    // The field name copies the id spelling exactly. Renaming either side means updating the
    // `R.id` reference, the field assignment, the description string and the null assignment in
    // `unbind` together, or the code no longer compiles.
    target.claimGuideleinesCheckBox = Utils.findRequiredViewAsType(source, R.id.claim_guideleines_checkBox, "field 'claimGuideleinesCheckBox'", CheckBox.class);
    target.gDialogGuidelineLabel = Utils.findRequiredViewAsType(source, R.id.gDialogGuidelineLabel, "field 'gDialogGuidelineLabel'", AltTextView.class);
    target.twoButtonLayout = Utils.findRequiredViewAsType(source, R.id.two_button_layout, "field 'twoButtonLayout'", LinearLayout.class);
    target.claimGuideleines = Utils.findRequiredViewAsType(source, R.id.claim_guideleines, "field 'claimGuideleines'", LinearLayout.class);
    target.attachDocTitle = Utils.findRequiredViewAsType(source, R.id.attach_doc_title, "field 'attachDocTitle'", LinearLayout.class);
    // Last lookup in the constructor. The constructor returns normally only if every lookup above
    // found a view of the right class, so after a successful return all bound fields are non-null.
    target.claimDetailExpLayout = Utils.findRequiredViewAsType(source, R.id.claim_detail_exp_layout, "field 'claimDetailExpLayout'", LinearLayout.class);
  }

  /**
   * Releases every view reference so the activity no longer holds the view tree through these
   * fields. A second call on the same instance throws, so callers should invoke it once, at the
   * point where the views stop being used.
   */
  @Override
  public void unbind() {
    // A local copy is needed because `this.target` is cleared before the fields are, and the
    // clearing below still needs the activity reference.
    L1L2ReimApprovalActivity target = this.target;
    // Detects a repeated call. After the first `unbind`, `target` is null, so this throws
    // `IllegalStateException` instead of silently doing nothing. The activity must not call
    // `unbind` twice on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first means that if the same instance's `unbind` is somehow
    // entered again, it will see null and stop at the check above.
    this.target = null;

    // Every field set in the constructor is set back to null here, in the same order. A field
    // added to the constructor but left out of this list would keep its view alive after
    // unbinding.
    target.coordinatorLayout = null;
    target.header = null;
    target.employeeInformationSectionLabel = null;
    target.reimUserImage = null;
    target.eiEmployeeName = null;
    target.eiEmployeeCode = null;
    target.eiDesignation = null;
    target.altMsgImg = null;
    target.eiDateOfJoiningLabel = null;
    target.eiGradeLabel = null;
    target.eiDateOfJoining = null;
    target.eiGrade = null;
    target.eiL1ManagerLabel = null;
    target.eiL1Manager = null;
    target.eiL2ManagerLabel = null;
    target.eiL2Manager = null;
    target.eiLocationLabel = null;
    target.eiLocation = null;
    target.eiOrganizationUnitLabel = null;
    target.eiOrganizationUnit = null;
    target.eiMobileNumber = null;
    target.expandableEmpInfoLayout = null;
    target.empInfoExtImg = null;
    target.empInfoExtButton = null;
    target.employeeInformationSection = null;
    target.claimInformationSectionLabel = null;
    target.ciClaimIdLabel = null;
    target.ciClaimId = null;
    target.ciDateOfSubmissionLabel = null;
    target.ciStageLabel = null;
    target.ciDateOfSubmission = null;
    target.ciStage = null;
    target.ciStatusLabel = null;
    target.ciStatus = null;
    target.claimInfoExpLayout = null;
    target.claimInfoLayout = null;
    target.claimInfoExtImg = null;
    target.claimInfoExtButton = null;
    target.claimInformationSection = null;
    target.accountingInformationSectionLabel = null;
    target.aiExpenseCategoryLabel = null;
    target.aiExpenseCategory = null;
    target.aiCostCenterLabel = null;
    target.aiCostCenter = null;
    target.aiL1ApproverLabel = null;
    target.aiL1Approver = null;
    target.aiL2ApproverLabel = null;
    target.aiL2Approver = null;
    target.aiWBSNumberLabel = null;
    target.aiWBSNumber = null;
    target.accInfoExpLayout = null;
    target.accInfoExtImg = null;
    target.accInfoExtButton = null;
    target.accountingInformationSection = null;
    target.claimSectionLabel = null;
    target.tdStartDateLabel = null;
    target.tdEndDateLabel = null;
    target.startAndEndDateLayout = null;
    target.tdStartDate = null;
    target.tdEndDate = null;
    target.tdDestinationFromLabel = null;
    target.tdDestinationToLabel = null;
    target.tdDestinationFrom = null;
    target.tdDestinationTo = null;
    target.tdTravelModeLabel = null;
    target.tdPurposeOfTravelLabel = null;
    target.tdTravelMode = null;
    target.tdPurposeOfTravel = null;
    target.tdTravelBookedByCompanyLabel = null;
    target.tdPreTravelApprovalLabel = null;
    target.tdTravelBookedByCompany = null;
    target.tdPreTravelApproval = null;
    target.rdRelocatedFromLabel = null;
    target.rdRelocatedToLabel = null;
    target.rdRelocatedFrom = null;
    target.rdRelocatedTo = null;
    target.rdStartDateLabel = null;
    target.rdEndDateLabel = null;
    target.rdStartDate = null;
    target.rdEndDate = null;
    target.rdTravelModeLabel = null;
    target.rdTravelBookedByCompanyLabel = null;
    target.rdTravelMode = null;
    target.rdTravelBookedByCompany = null;
    target.edListOfAttendeesLabel = null;
    target.edListOfAttendees = null;
    target.accDetailsExtImg = null;
    target.accDetailsExtButton = null;
    target.cardViewDetails = null;
    target.claimSection = null;
    target.claimDetailSectionLabel = null;
    target.claimList = null;
    target.claimDetailSec = null;
    target.aiUploadOptionLabel = null;
    target.attachList = null;
    target.attachExtButton = null;
    target.attachExtLayout = null;
    target.aiUploadOption = null;
    target.approvalHistorySectionLabel = null;
    target.appHistList = null;
    target.approvalHistorySection = null;
    target.claimSummarySectionLabel = null;
    target.csTotalClaimedAmountLabel = null;
    target.csTotalClaimedAmount = null;
    target.csRemarksLabel = null;
    target.csRemarks = null;
    target.csRejectionReasonLabel = null;
    target.csRejectionReason = null;
    target.claimSummarySection = null;
    target.claimPage = null;
    target.billDetailScroll = null;
    target.claimGuideleinesCheckBox = null;
    target.gDialogGuidelineLabel = null;
    target.twoButtonLayout = null;
    target.claimGuideleines = null;
    target.attachDocTitle = null;
    // Final reset, matching the last lookup in the constructor. After it, the activity holds no
    // references to these views, and reading any of these fields returns null.
    target.claimDetailExpLayout = null;
  }
}
