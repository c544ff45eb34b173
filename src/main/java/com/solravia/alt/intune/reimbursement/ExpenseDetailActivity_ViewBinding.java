/*
 * Connects the views of an expense-detail screen, found by resource id under a root view, to
 * fields of an ExpenseDetailActivity, and later disconnects them. The constructor looks up each
 * id, checks it against the field's declared type, and stores the result on the activity; the
 * bill, start and end date fields also get a click listener that calls the activity's dateClick.
 * unbind reverses this, nulling the same fields the constructor assigned and detaching the three
 * listeners. The activity's fields are state shared by both methods, so unbind can only run once,
 * and only after a constructor that finished without throwing.
 */
package com.solravia.alt.intune.reimbursement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;

public class ExpenseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is also how a
     * second unbind call is detected.
     */
    private ExpenseDetailActivity target;

    /**
     * Untyped handle on the bill date view, kept only so unbind can remove the click listener; the
     * listener captures the activity, so this view must be detached for the activity to stop being
     * referenced through it.
     */
    private View billDateView;

    /**
     * Same role as billDateView, for the start date view that shares the dateClick handler.
     */
    private View startDateView;

    /**
     * Same role as billDateView, for the end date view; all three are released together at the end
     * of unbind.
     */
    private View endDateView;

    /**
     * Runs the lookups in the order written against source, the root to search. If an id is
     * missing or has the wrong view type, the lookup throws partway through. Fields assigned
     * before that point stay set, later ones stay untouched, and no listener beyond that point is
     * attached. Nothing is returned that could undo the partial work, so a layout change that
     * drops any of these ids breaks the screen on its first bind, not later at use.
     */
    public ExpenseDetailActivity_ViewBinding(final ExpenseDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for the three date fields, which need the raw View for a
        // listener as well as the typed field.
        View view;
        // Each findRequiredViewAsType call fails with an IllegalStateException whose message
        // includes the quoted field description, so a missing or mistyped id names the field that
        // broke. Renaming a field here without changing that string gives misleading errors.
        target.reclViewAttachmentList = Utils.findRequiredViewAsType(source, R.id.reclViewAttachmentList, "field 'reclViewAttachmentList'", RecyclerView.class);
        // Binding is by id, not by name: the toolbar field reads the view with id header, so
        // renaming that id in the layout must be matched here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.header, "field 'toolbar'", Toolbar.class);
        target.expenseHeadLabel = Utils.findRequiredViewAsType(source, R.id.expense_head_label, "field 'expenseHeadLabel'", AltTextView.class);
        target.expenseHeadSpinner = Utils.findRequiredViewAsType(source, R.id.expense_head_spinner, "field 'expenseHeadSpinner'", Spinner.class);
        target.attachDoc = Utils.findRequiredViewAsType(source, R.id.attach_doc, "field 'attachDoc'", AltTextView.class);
        target.fillOcr = Utils.findRequiredViewAsType(source, R.id.fill_ocr, "field 'fillOcr'", CheckBox.class);
        target.dbEligibleAmountLabel = Utils.findRequiredViewAsType(source, R.id.dbEligibleAmountLabel, "field 'dbEligibleAmountLabel'", AltTextView.class);
        target.dbEligibleAmount = Utils.findRequiredViewAsType(source, R.id.dbEligibleAmount, "field 'dbEligibleAmount'", ALTEditText.class);
        // EligibleAmmountStr is a text view, unlike the editable dbEligibleAmount just before it;
        // the cast checks that the layout still uses AltTextView for this id.
        target.EligibleAmmountStr = Utils.findRequiredViewAsType(source, R.id.EligibleAmmountStr, "field 'EligibleAmmountStr'", AltTextView.class);
        target.dbMobileNumberLabel = Utils.findRequiredViewAsType(source, R.id.dbMobileNumberLabel, "field 'dbMobileNumberLabel'", AltTextView.class);
        target.dbMobileNumber = Utils.findRequiredViewAsType(source, R.id.dbMobileNumber, "field 'dbMobileNumber'", ALTEditText.class);
        target.dbBillPeriodLabel = Utils.findRequiredViewAsType(source, R.id.dbBillPeriodLabel, "field 'dbBillPeriodLabel'", AltTextView.class);
        // The bill period is a Spinner, not a text field, so code reading this value works with
        // the selection and not with typed text.
        target.dbBillPeriod = Utils.findRequiredViewAsType(source, R.id.dbBillPeriod, "field 'dbBillPeriod'", Spinner.class);
        target.dbBillDateLabel = Utils.findRequiredViewAsType(source, R.id.dbBillDateLabel, "field 'dbBillDateLabel'", AltTextView.class);
        // The lookup and the cast are split for this field because the untyped View is needed
        // again for the listener and for unbind. The description mentions both the field and the
        // dateClick method so an error names both uses.
        view = Utils.findRequiredView(source, R.id.dbBillDate, "field 'dbBillDate' and method 'dateClick'");
        // Typed as ALTEditText for the field; if the layout used another widget type here, the
        // cast would throw before the listener is attached.
        target.dbBillDate = Utils.castView(view, R.id.dbBillDate, "field 'dbBillDate'", ALTEditText.class);
        // Stored so unbind can detach the listener; without this the anonymous listener keeps a
        // path from the view back to the activity.
        billDateView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, so a
        // fast double tap does not call dateClick twice and open the date handling twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The three date views share this one handler, and the clicked view passed as v is
                // the only argument it gets to tell them apart.
                target.dateClick(v);
            }
        });
        // The conveyance mode is a Spinner and its label is bound separately, like each label and
        // value pair below.
        target.dbConveyanceModeLabel = Utils.findRequiredViewAsType(source, R.id.dbConveyanceModeLabel, "field 'dbConveyanceModeLabel'", AltTextView.class);
        target.dbConveyanceMode = Utils.findRequiredViewAsType(source, R.id.dbConveyanceMode, "field 'dbConveyanceMode'", Spinner.class);
        target.dbVendorLabel = Utils.findRequiredViewAsType(source, R.id.dbVendorLabel, "field 'dbVendorLabel'", AltTextView.class);
        target.dbVendor = Utils.findRequiredViewAsType(source, R.id.dbVendor, "field 'dbVendor'", ALTEditText.class);
        target.dbBillNumberLabel = Utils.findRequiredViewAsType(source, R.id.dbBillNumberLabel, "field 'dbBillNumberLabel'", AltTextView.class);
        target.dbBillNumber = Utils.findRequiredViewAsType(source, R.id.dbBillNumber, "field 'dbBillNumber'", ALTEditText.class);
        target.dbDistanceLabel = Utils.findRequiredViewAsType(source, R.id.dbDistanceLabel, "field 'dbDistanceLabel'", AltTextView.class);
        target.dbDistance = Utils.findRequiredViewAsType(source, R.id.dbDistance, "field 'dbDistance'", ALTEditText.class);
        target.dbRateKmLabel = Utils.findRequiredViewAsType(source, R.id.dbRateKmLabel, "field 'dbRateKmLabel'", AltTextView.class);
        target.dbRateKm = Utils.findRequiredViewAsType(source, R.id.dbRateKm, "field 'dbRateKm'", ALTEditText.class);
        target.dbStartDateLabel = Utils.findRequiredViewAsType(source, R.id.dbStartDateLabel, "field 'dbStartDateLabel'", AltTextView.class);
        // Start date follows the same split lookup as the bill date: untyped find, typed cast,
        // stored view, then a debouncing listener.
        view = Utils.findRequiredView(source, R.id.dbStartDate, "field 'dbStartDate' and method 'dateClick'");
        target.dbStartDate = Utils.castView(view, R.id.dbStartDate, "field 'dbStartDate'", ALTEditText.class);
        startDateView = view;
        // Separate listener instance, but it forwards to the same dateClick, so a change to that
        // method affects all three date fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dateClick(v);
            }
        });
        target.dbEndDateLabel = Utils.findRequiredViewAsType(source, R.id.dbEndDateLabel, "field 'dbEndDateLabel'", AltTextView.class);
        // End date is the last of the three views given a click listener; every other field is
        // only looked up and assigned.
        view = Utils.findRequiredView(source, R.id.dbEndDate, "field 'dbEndDate' and method 'dateClick'");
        target.dbEndDate = Utils.castView(view, R.id.dbEndDate, "field 'dbEndDate'", ALTEditText.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dateClick(v);
            }
        });
        target.dbPaymentModeLabel = Utils.findRequiredViewAsType(source, R.id.dbPaymentModeLabel, "field 'dbPaymentModeLabel'", AltTextView.class);
        // Payment mode is also a Spinner; the amounts and comments that follow are ALTEditText
        // fields.
        target.dbPaymentMode = Utils.findRequiredViewAsType(source, R.id.dbPaymentMode, "field 'dbPaymentMode'", Spinner.class);
        target.dbClaimAmountLabel = Utils.findRequiredViewAsType(source, R.id.dbClaimAmountLabel, "field 'dbClaimAmountLabel'", AltTextView.class);
        target.dbClaimAmount = Utils.findRequiredViewAsType(source, R.id.dbClaimAmount, "field 'dbClaimAmount'", ALTEditText.class);
        target.dbServiceChargeLabel = Utils.findRequiredViewAsType(source, R.id.dbServiceChargeLabel, "field 'dbServiceChargeLabel'", AltTextView.class);
        target.dbServiceCharge = Utils.findRequiredViewAsType(source, R.id.dbServiceCharge, "field 'dbServiceCharge'", ALTEditText.class);
        target.dbGstLabel = Utils.findRequiredViewAsType(source, R.id.dbGstLabel, "field 'dbGstLabel'", AltTextView.class);
        target.dbGst = Utils.findRequiredViewAsType(source, R.id.dbGst, "field 'dbGst'", ALTEditText.class);
        target.dbApprovalePercentageLabel = Utils.findRequiredViewAsType(source, R.id.dbApprovalePercentageLabel, "field 'dbApprovalePercentageLabel'", AltTextView.class);
        target.dbApprovalePercentage = Utils.findRequiredViewAsType(source, R.id.dbApprovalePercentage, "field 'dbApprovalePercentage'", ALTEditText.class);
        target.dbEmployeeCommentLabel = Utils.findRequiredViewAsType(source, R.id.dbEmployeeCommentLabel, "field 'dbEmployeeCommentLabel'", AltTextView.class);
        target.dbEmployeeComment = Utils.findRequiredViewAsType(source, R.id.dbEmployeeComment, "field 'dbEmployeeComment'", ALTEditText.class);
        // The save and update buttons are only bound as fields; no click listener is attached to
        // them here, so unbind has nothing to remove for them.
        target.rcSave = Utils.findRequiredViewAsType(source, R.id.rcSave, "field 'rcSave'", ALTButton.class);
        target.rcUpdate = Utils.findRequiredViewAsType(source, R.id.rcUpdate, "field 'rcUpdate'", ALTButton.class);
        target.dbConveyanceFromLabel = Utils.findRequiredViewAsType(source, R.id.dbConveyanceFromLabel, "field 'dbConveyanceFromLabel'", AltTextView.class);
        target.dbConveyanceFrom = Utils.findRequiredViewAsType(source, R.id.dbConveyanceFrom, "field 'dbConveyanceFrom'", ALTEditText.class);
        target.dbConveyanceToLabel = Utils.findRequiredViewAsType(source, R.id.dbConveyanceToLabel, "field 'dbConveyanceToLabel'", AltTextView.class);
        target.dbConveyanceTo = Utils.findRequiredViewAsType(source, R.id.dbConveyanceTo, "field 'dbConveyanceTo'", ALTEditText.class);
        target.dbInternalOrderNumberLabel = Utils.findRequiredViewAsType(source, R.id.dbInternalOrderNumberLabel, "field 'dbInternalOrderNumberLabel'", AltTextView.class);
        target.dbInternalOrderNumber = Utils.findRequiredViewAsType(source, R.id.dbInternalOrderNumber, "field 'dbInternalOrderNumber'", ALTEditText.class);
        target.dbCustomerNameLabel = Utils.findRequiredViewAsType(source, R.id.dbCustomerNameLabel, "field 'dbCustomerNameLabel'", AltTextView.class);
        target.dbCustomerName = Utils.findRequiredViewAsType(source, R.id.dbCustomerName, "field 'dbCustomerName'", ALTEditText.class);
        target.dbPhoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.dbPhoneNumberLabel, "field 'dbPhoneNumberLabel'", AltTextView.class);
        target.dbPhoneNumber = Utils.findRequiredViewAsType(source, R.id.dbPhoneNumber, "field 'dbPhoneNumber'", ALTEditText.class);
        target.dbPremiseAddressLabel = Utils.findRequiredViewAsType(source, R.id.dbPremiseAddressLabel, "field 'dbPremiseAddressLabel'", AltTextView.class);
        target.dbPremiseAddress = Utils.findRequiredViewAsType(source, R.id.dbPremiseAddress, "field 'dbPremiseAddress'", ALTEditText.class);
        target.dbNatureOfExpenseLabel = Utils.findRequiredViewAsType(source, R.id.dbNatureOfExpenseLabel, "field 'dbNatureOfExpenseLabel'", AltTextView.class);
        target.dbNatureOfExpense = Utils.findRequiredViewAsType(source, R.id.dbNatureOfExpense, "field 'dbNatureOfExpense'", ALTEditText.class);
        // Free fields 1 to 15 are ALTEditText with matching label views; each one is a separate
        // required id, so every one must exist in the layout even if the screen hides it.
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
        target.dbExcessClaimCommentLabel = Utils.findRequiredViewAsType(source, R.id.dbExcessClaimCommentLabel, "field 'dbExcessClaimCommentLabel'", AltTextView.class);
        target.dbExcessClaimComment = Utils.findRequiredViewAsType(source, R.id.dbExcessClaimComment, "field 'dbExcessClaimComment'", ALTEditText.class);
        target.dbBalanceAmountLabel = Utils.findRequiredViewAsType(source, R.id.dbBalanceAmountLabel, "field 'dbBalanceAmountLabel'", AltTextView.class);
        target.dbBalanceAmount = Utils.findRequiredViewAsType(source, R.id.dbBalanceAmount, "field 'dbBalanceAmount'", ALTEditText.class);
        // The field name and id differ here (more_details); the lookup only depends on the id.
        target.moreDetailsLayout = Utils.findRequiredViewAsType(source, R.id.more_details, "field 'moreDetailsLayout'", LinearLayout.class);
        target.tvAttachFile = Utils.findRequiredViewAsType(source, R.id.tvAttachFile, "field 'tvAttachFile'", AltTextView.class);
        target.reimbClaimTitle = Utils.findRequiredViewAsType(source, R.id.reimb_claim_title, "field 'reimbClaimTitle'", AltTextView.class);
        // The id uses mixed case, reimb_Claim_Sec, and must match the layout exactly.
        target.reimbClaimSec = Utils.findRequiredViewAsType(source, R.id.reimb_Claim_Sec, "field 'reimbClaimSec'", LinearLayout.class);
        target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'buttonsLayout'", LinearLayout.class);
        target.aiUploadOption = Utils.findRequiredViewAsType(source, R.id.aiUploadOption, "field 'aiUploadOption'", AltTextView.class);
        target.uploadText = Utils.findRequiredViewAsType(source, R.id.uploadText, "field 'uploadText'", AltTextView.class);
        // Three CardView containers follow. cardViewUpload is read from the id
        // expense_head_upload_card, not from an id matching its field name.
        target.expenseHeadSpinnerCard = Utils.findRequiredViewAsType(source, R.id.expense_head_spinner_card, "field 'expenseHeadSpinnerCard'", CardView.class);
        target.cardViewExpenceHead = Utils.findRequiredViewAsType(source, R.id.cardViewExpenceHead, "field 'cardViewExpenceHead'", CardView.class);
        target.cardViewUpload = Utils.findRequiredViewAsType(source, R.id.expense_head_upload_card, "field 'cardViewUpload'", CardView.class);
        // The CUG field is a CheckBox, so its value is a checked state and not text.
        target.dbCUG = Utils.findRequiredViewAsType(source, R.id.dbCUG, "field 'dbCUG'", CheckBox.class);
        target.dbCUGLabel = Utils.findRequiredViewAsType(source, R.id.dbCUGLabel, "field 'dbCUGLabel'", AltTextView.class);
        // dbFreeField16 is a CheckBox, unlike free fields 1 to 15; the cast throws if the layout
        // makes it an edit text to match the others.
        target.dbFreeField16 = Utils.findRequiredViewAsType(source, R.id.dbFreeField16, "field 'dbFreeField16'", CheckBox.class);
        target.dbFreeField16Label = Utils.findRequiredViewAsType(source, R.id.dbFreeField16Label, "field 'dbFreeField16Label'", AltTextView.class);
        target.cvCurrency = Utils.findRequiredViewAsType(source, R.id.cvCurrency, "field 'cvCurrency'", CardView.class);
        target.tvCurrencylabel = Utils.findRequiredViewAsType(source, R.id.tvCurrencylabel, "field 'tvCurrencylabel'", AltTextView.class);
        // Last lookup. Only if it succeeds does the constructor return, so a binding that exists
        // has every field assigned and all three listeners attached.
        target.spinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'spinnerCurrency'", Spinner.class);
    }

    /**
     * Releases the activity's view references and listeners; unbind must not be called a second
     * time.
     */
    @Override
    public void unbind() {
        // A local copy is taken so the instance field can be cleared before the per-field work,
        // while the local copy is still used to reach the activity.
        ExpenseDetailActivity target = this.target;
        // A null target means unbind already ran, so the second call throws instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step throws, a retry is
        // rejected by the check above.
        this.target = null;

        // The activity fields are nulled in the same order the constructor assigned them. After
        // this, any activity code that still touches these fields gets a NullPointerException, so
        // view access must stop before unbind is called.
        target.reclViewAttachmentList = null;
        target.toolbar = null;
        target.expenseHeadLabel = null;
        target.expenseHeadSpinner = null;
        target.attachDoc = null;
        target.fillOcr = null;
        target.dbEligibleAmountLabel = null;
        target.dbEligibleAmount = null;
        target.EligibleAmmountStr = null;
        target.dbMobileNumberLabel = null;
        target.dbMobileNumber = null;
        target.dbBillPeriodLabel = null;
        target.dbBillPeriod = null;
        target.dbBillDateLabel = null;
        // Only the field is cleared here; the same view is still held in billDateView until its
        // listener is removed below.
        target.dbBillDate = null;
        target.dbConveyanceModeLabel = null;
        target.dbConveyanceMode = null;
        target.dbVendorLabel = null;
        target.dbVendor = null;
        target.dbBillNumberLabel = null;
        target.dbBillNumber = null;
        target.dbDistanceLabel = null;
        target.dbDistance = null;
        target.dbRateKmLabel = null;
        target.dbRateKm = null;
        target.dbStartDateLabel = null;
        target.dbStartDate = null;
        target.dbEndDateLabel = null;
        target.dbEndDate = null;
        target.dbPaymentModeLabel = null;
        target.dbPaymentMode = null;
        target.dbClaimAmountLabel = null;
        target.dbClaimAmount = null;
        target.dbServiceChargeLabel = null;
        target.dbServiceCharge = null;
        target.dbGstLabel = null;
        target.dbGst = null;
        target.dbApprovalePercentageLabel = null;
        target.dbApprovalePercentage = null;
        target.dbEmployeeCommentLabel = null;
        target.dbEmployeeComment = null;
        target.rcSave = null;
        target.rcUpdate = null;
        target.dbConveyanceFromLabel = null;
        target.dbConveyanceFrom = null;
        target.dbConveyanceToLabel = null;
        target.dbConveyanceTo = null;
        target.dbInternalOrderNumberLabel = null;
        target.dbInternalOrderNumber = null;
        target.dbCustomerNameLabel = null;
        target.dbCustomerName = null;
        target.dbPhoneNumberLabel = null;
        target.dbPhoneNumber = null;
        target.dbPremiseAddressLabel = null;
        target.dbPremiseAddress = null;
        target.dbNatureOfExpenseLabel = null;
        target.dbNatureOfExpense = null;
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
        target.dbExcessClaimCommentLabel = null;
        target.dbExcessClaimComment = null;
        target.dbBalanceAmountLabel = null;
        target.dbBalanceAmount = null;
        target.moreDetailsLayout = null;
        target.tvAttachFile = null;
        target.reimbClaimTitle = null;
        target.reimbClaimSec = null;
        target.buttonsLayout = null;
        target.aiUploadOption = null;
        target.uploadText = null;
        target.expenseHeadSpinnerCard = null;
        target.cardViewExpenceHead = null;
        target.cardViewUpload = null;
        target.dbCUG = null;
        target.dbCUGLabel = null;
        target.dbFreeField16 = null;
        target.dbFreeField16Label = null;
        target.cvCurrency = null;
        target.tvCurrencylabel = null;
        // Last field reset; the following steps use this binding's own view handles, which are
        // still set at this point.
        target.spinnerCurrency = null;

        // The listener is removed before the handle is nulled, because calling setOnClickListener
        // through a null handle would throw. Removing it also stops a late click from calling
        // dateClick on an activity whose fields are now null.
        billDateView.setOnClickListener(null);
        billDateView = null;
        // Same detach-then-clear order for the start date view.
        startDateView.setOnClickListener(null);
        startDateView = null;
        // Same detach-then-clear order for the end date view. After this line the binding holds
        // neither the activity nor any view.
        endDateView.setOnClickListener(null);
        endDateView = null;
    }
}
