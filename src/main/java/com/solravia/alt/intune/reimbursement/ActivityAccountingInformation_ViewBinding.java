/*
 * Binds an accounting-information screen's views to fields of ActivityAccountingInformation and
 * wires its four date inputs to the activity's onViewClicked handler. The constructor looks up
 * every view by resource id inside the given root view and writes it straight into the activity's
 * fields. It keeps its own references to the four clickable date views. unbind reverses all of
 * this, and it must be called at most once per binding.
 */
package com.solravia.alt.intune.reimbursement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;

/**
 * Holds the activity plus the four date views whose click listeners it installed. The view fields
 * are kept so that unbind can detach the listeners as well as clear the activity's fields.
 */
public class ActivityAccountingInformation_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs; unbind reads that null as the sign that the bindings are
     * already gone.
     */
    private ActivityAccountingInformation activity;
    /**
     * Typed only as View because they are needed only to set and later remove click listeners; the
     * typed ALTEditText references live on the activity.
     */
    private View rdStartDateView;
    private View rdEndDateView;
    private View tdStartDateView;
    private View tdEndDateView;

    /**
     * Precondition: the root view must contain every id used below, with a view of the stated
     * type, because each lookup is a required one. Fields are assigned in the order written, so a
     * missing id stops the constructor after the earlier fields are already set.
     */
    public ActivityAccountingInformation_ViewBinding(ActivityAccountingInformation activity, View view) {
        this.activity = activity;
        // Finds the view by id under the root and casts it to the given class. The quoted text
        // names the target field, so a missing id or a wrong type can be traced to a field.
        activity.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", Toolbar.class);
        activity.accInfoSec1Label = Utils.findRequiredViewAsType(view, R.id.acc_info_sec1_label, "field 'accInfoSec1Label'", AltTextView.class);
        activity.accInfoSec1 = Utils.findRequiredViewAsType(view, R.id.acc_info_sec1, "field 'accInfoSec1'", LinearLayout.class);
        activity.cardView = Utils.findRequiredViewAsType(view, R.id.card_view_2, "field 'cardView'", CardView.class);
        activity.l1ApproverLabel = Utils.findRequiredViewAsType(view, R.id.l1_approver_list_label, "field 'l1ApproverLabel'", AltTextView.class);
        activity.l1Approver = Utils.findRequiredViewAsType(view, R.id.l1_approver_text, "field 'l1Approver'", AltTextView.class);
        activity.l1ApproverButton = Utils.findRequiredViewAsType(view, R.id.l1_approver_button, "field 'l1ApproverButton'", ImageButton.class);
        // Bound as a plain View with no cast, since the activity needs nothing type-specific from
        // this line view.
        activity.l1Line = Utils.findRequiredView(view, R.id.l1_line, "field 'l1Line'");
        activity.l2ApproverLabel = Utils.findRequiredViewAsType(view, R.id.l2_approver_list_label, "field 'l2ApproverLabel'", AltTextView.class);
        activity.l2Approver = Utils.findRequiredViewAsType(view, R.id.l2_approver_text, "field 'l2Approver'", AltTextView.class);
        activity.l2Line = Utils.findRequiredView(view, R.id.l2_line, "field 'l2Line'");
        activity.l1ApproverFrame = Utils.findRequiredViewAsType(view, R.id.l1_approver_frame, "field 'l1ApproverFrame'", ConstraintLayout.class);
        activity.l2ApproverFrame = Utils.findRequiredViewAsType(view, R.id.l2_approver_frame, "field 'l2ApproverFrame'", ConstraintLayout.class);
        activity.l2ApproverButton = Utils.findRequiredViewAsType(view, R.id.l2_approver_button, "field 'l2ApproverButton'", ImageButton.class);
        activity.costCenterFrame = Utils.findRequiredViewAsType(view, R.id.cost_center_frame, "field 'costCenterFrame'", ConstraintLayout.class);
        activity.costCenterButton = Utils.findRequiredViewAsType(view, R.id.cost_center_button, "field 'costCenterButton'", ImageButton.class);
        activity.expenseCategoryLabelTv = Utils.findRequiredViewAsType(view, R.id.exp_category_label, "field 'expenseCategoryLabelTv'", AltTextView.class);
        activity.expCategorySp = Utils.findRequiredViewAsType(view, R.id.expense_spinner, "field 'expCategorySp'", Spinner.class);
        activity.costCenterLabelTv = Utils.findRequiredViewAsType(view, R.id.cost_center_label, "field 'costCenterLabelTv'", AltTextView.class);
        activity.costCenter = Utils.findRequiredViewAsType(view, R.id.cost_center_text, "field 'costCenter'", AltTextView.class);
        activity.costLine = Utils.findRequiredView(view, R.id.cost_center_line, "field 'costLine'");
        activity.expenseCategoryText = Utils.findRequiredViewAsType(view, R.id.expense_text, "field 'expenseCategoryText'", AltTextView.class);
        activity.wbsNumberEd = Utils.findRequiredViewAsType(view, R.id.wbs_number, "field 'wbsNumberEd'", ALTEditText.class);
        activity.next = Utils.findRequiredViewAsType(view, R.id.next, "field 'next'", ALTButton.class);
        activity.detailExpenseCategory = Utils.findRequiredViewAsType(view, R.id.detail_expense_category_Label, "field 'detailExpenseCategory'", AltTextView.class);
        activity.rdStartDateLabel = Utils.findRequiredViewAsType(view, R.id.rdStartDateLabel, "field 'rdStartDateLabel'", AltTextView.class);
        // Uses a two-step lookup, unlike the single calls above, because the same view feeds both
        // a field and a click handler. The message names both, so a failure points at the field
        // and the method.
        View rdStartDateView = Utils.findRequiredView(view, R.id.rdStartDate, "field 'rdStartDate' and method 'onViewClicked'");
        // castView checks the already-found view against ALTEditText under the same id, so a type
        // mismatch is reported against the field alone.
        activity.rdStartDate = Utils.castView(rdStartDateView, R.id.rdStartDate, "field 'rdStartDate'", ALTEditText.class);
        // Kept on the binding because unbind needs it to remove the listener set just below.
        this.rdStartDateView = rdStartDateView;
        // The debouncing listener lets one click through and drops further clicks that follow
        // within the same short window, so a quick double tap on a date field triggers the handler
        // once.
        rdStartDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four date fields send their clicks to this one method with the clicked view.
                // The activity therefore has to tell rdStartDate, rdEndDate, tdStartDate and
                // tdEndDate apart by the view it receives.
                activity.onViewClicked(clickedView);
            }
        });
        activity.rdEndDateLabel = Utils.findRequiredViewAsType(view, R.id.rdEndDateLabel, "field 'rdEndDateLabel'", AltTextView.class);
        View rdEndDateView = Utils.findRequiredView(view, R.id.rdEndDate, "field 'rdEndDate' and method 'onViewClicked'");
        activity.rdEndDate = Utils.castView(rdEndDateView, R.id.rdEndDate, "field 'rdEndDate'", ALTEditText.class);
        this.rdEndDateView = rdEndDateView;
        rdEndDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tdStartDateLabel = Utils.findRequiredViewAsType(view, R.id.tdStartDateLabel, "field 'tdStartDateLabel'", AltTextView.class);
        View tdStartDateView = Utils.findRequiredView(view, R.id.tdStartDate, "field 'tdStartDate' and method 'onViewClicked'");
        activity.tdStartDate = Utils.castView(tdStartDateView, R.id.tdStartDate, "field 'tdStartDate'", ALTEditText.class);
        this.tdStartDateView = tdStartDateView;
        tdStartDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // This is the last of the four field-plus-listener bindings; each one repeats the find,
        // cast, store and listen steps in the same order.
        activity.tdEndDateLabel = Utils.findRequiredViewAsType(view, R.id.tdEndDateLabel, "field 'tdEndDateLabel'", AltTextView.class);
        View tdEndDateView = Utils.findRequiredView(view, R.id.tdEndDate, "field 'tdEndDate' and method 'onViewClicked'");
        activity.tdEndDate = Utils.castView(tdEndDateView, R.id.tdEndDate, "field 'tdEndDate'", ALTEditText.class);
        this.tdEndDateView = tdEndDateView;
        tdEndDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // Each "Label" here is a TextInputLayout wrapper and is bound separately from the
        // ALTEditText it holds, so the activity can change hint or error state on the wrapper and
        // text on the input.
        activity.tdDestinationFromLabel = Utils.findRequiredViewAsType(view, R.id.tdDestinationFromLabel, "field 'tdDestinationFromLabel'", TextInputLayout.class);
        activity.tdDestinationFrom = Utils.findRequiredViewAsType(view, R.id.tdDestinationFrom, "field 'tdDestinationFrom'", ALTEditText.class);
        activity.tdDestinationToLabel = Utils.findRequiredViewAsType(view, R.id.tdDestinationToLabel, "field 'tdDestinationToLabel'", TextInputLayout.class);
        activity.tdDestinationTo = Utils.findRequiredViewAsType(view, R.id.tdDestinationTo, "field 'tdDestinationTo'", ALTEditText.class);
        activity.rdRelocatedFromLabel = Utils.findRequiredViewAsType(view, R.id.rdRelocatedFromLabel, "field 'rdRelocatedFromLabel'", TextInputLayout.class);
        activity.rdRelocatedFrom = Utils.findRequiredViewAsType(view, R.id.rdRelocatedFrom, "field 'rdRelocatedFrom'", ALTEditText.class);
        activity.rdRelocatedToLabel = Utils.findRequiredViewAsType(view, R.id.rdRelocatedToLabel, "field 'rdRelocatedToLabel'", TextInputLayout.class);
        activity.rdRelocatedTo = Utils.findRequiredViewAsType(view, R.id.rdRelocatedTo, "field 'rdRelocatedTo'", ALTEditText.class);
        activity.rdTravelModeLabel = Utils.findRequiredViewAsType(view, R.id.rdTravelModeLabel, "field 'rdTravelModeLabel'", AltTextView.class);
        activity.rdTravelModeSpinner = Utils.findRequiredViewAsType(view, R.id.rdTravelMode, "field 'rdTravelModeSpinner'", Spinner.class);
        activity.tdTravelModeLabel = Utils.findRequiredViewAsType(view, R.id.tdTravelModeLabel, "field 'tdTravelModeLabel'", AltTextView.class);
        activity.tdTravelModeSpinner = Utils.findRequiredViewAsType(view, R.id.tdTravelMode, "field 'tdTravelModeSpinner'", Spinner.class);
        activity.tdPurposeOfTravelLabel = Utils.findRequiredViewAsType(view, R.id.tdPurposeOfTravelLabel, "field 'tdPurposeOfTravelLabel'", TextInputLayout.class);
        activity.tdPurposeOfTravel = Utils.findRequiredViewAsType(view, R.id.tdPurposeOfTravel, "field 'tdPurposeOfTravel'", ALTEditText.class);
        // These two are bound as plain CheckBox, so the activity reads their checked state
        // directly and no listener is attached here.
        activity.tdTravelBookedByCompany = Utils.findRequiredViewAsType(view, R.id.tdTravelBookedByCompany, "field 'tdTravelBookedByCompany'", CheckBox.class);
        activity.tdPreTravelApproval = Utils.findRequiredViewAsType(view, R.id.tdPreTravelApproval, "field 'tdPreTravelApproval'", CheckBox.class);
        activity.edListOfAttendeesLabel = Utils.findRequiredViewAsType(view, R.id.edListOfAttendeesLabel, "field 'edListOfAttendeesLabel'", AltTextView.class);
        activity.edListOfAttendees = Utils.findRequiredViewAsType(view, R.id.edListOfAttendees, "field 'edListOfAttendees'", EditText.class);
        activity.wbsNumberLabel = Utils.findRequiredViewAsType(view, R.id.wbs_number_label, "field 'wbsNumberLabel'", TextInputLayout.class);
    }

    /**
     * Not safe to repeat: a second call finds activity already null and throws instead of
     * returning silently.
     */
    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared first, while the copy is still used to
        // null the activity's fields.
        ActivityAccountingInformation activity = this.activity;
        if (activity != null) {
            // Cleared before any other step, so any later call to unbind hits the throw below.
            this.activity = null;
            // Nulling every bound field drops the activity's references to the view tree. Any
            // activity code that touches these fields after unbind will get null.
            activity.header = null;
            activity.accInfoSec1Label = null;
            activity.accInfoSec1 = null;
            activity.cardView = null;
            activity.l1ApproverLabel = null;
            activity.l1Approver = null;
            activity.l1ApproverButton = null;
            activity.l1Line = null;
            activity.l2ApproverLabel = null;
            activity.l2Approver = null;
            activity.l2Line = null;
            activity.l1ApproverFrame = null;
            activity.l2ApproverFrame = null;
            activity.l2ApproverButton = null;
            activity.costCenterFrame = null;
            activity.costCenterButton = null;
            activity.expenseCategoryLabelTv = null;
            activity.expCategorySp = null;
            activity.costCenterLabelTv = null;
            activity.costCenter = null;
            activity.costLine = null;
            activity.expenseCategoryText = null;
            activity.wbsNumberEd = null;
            activity.next = null;
            activity.detailExpenseCategory = null;
            activity.rdStartDateLabel = null;
            activity.rdStartDate = null;
            activity.rdEndDateLabel = null;
            activity.rdEndDate = null;
            activity.tdStartDateLabel = null;
            activity.tdStartDate = null;
            activity.tdEndDateLabel = null;
            activity.tdEndDate = null;
            activity.tdDestinationFromLabel = null;
            activity.tdDestinationFrom = null;
            activity.tdDestinationToLabel = null;
            activity.tdDestinationTo = null;
            activity.rdRelocatedFromLabel = null;
            activity.rdRelocatedFrom = null;
            activity.rdRelocatedToLabel = null;
            activity.rdRelocatedTo = null;
            activity.rdTravelModeLabel = null;
            activity.rdTravelModeSpinner = null;
            activity.tdTravelModeLabel = null;
            activity.tdTravelModeSpinner = null;
            activity.tdPurposeOfTravelLabel = null;
            activity.tdPurposeOfTravel = null;
            activity.tdTravelBookedByCompany = null;
            activity.tdPreTravelApproval = null;
            activity.edListOfAttendeesLabel = null;
            activity.edListOfAttendees = null;
            activity.wbsNumberLabel = null;
            // Removing each listener matters because the anonymous listener holds the activity,
            // and the view would otherwise keep the activity reachable. It also stops later clicks
            // from reaching onViewClicked once the fields are null. These calls assume the
            // constructor finished, since a partial bind would leave these view fields null.
            this.rdStartDateView.setOnClickListener(null);
            this.rdStartDateView = null;
            this.rdEndDateView.setOnClickListener(null);
            this.rdEndDateView = null;
            this.tdStartDateView.setOnClickListener(null);
            this.tdStartDateView = null;
            this.tdEndDateView.setOnClickListener(null);
            this.tdEndDateView = null;
            // Returning here skips the throw, which is reached only when the bindings were already
            // cleared.
            return;
        }
        // Raised on a second unbind, which points to a lifecycle path that tears down the same
        // binding twice.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
