/*
 * Shows one reimbursement claim to an approver, lets them edit it and sends the update. onCreate
 * takes a ClaimInfoData from the intent, and populateClaimDetails lays out the form. The claim's
 * dialogboxSecurity object decides which views show, which are locked and which are mandatory, and
 * it is read by reflection with field names built from each view id. Text watchers and spinner
 * listeners write each edit back into the shared claimInfo object. Distance edits, conveyance mode
 * changes and claim amount edits after an excess-claim error also send requests 118, 117 and 119,
 * whose replies reach onClaimInfoReceived and re-apply security. The update button checks the
 * views listed in requiredViewIds, then sends claimInfo as request 120; onSuccess closes the
 * screen, and onError handles session errors and excess-claim validation.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimInfoData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One instance is the text watcher, click listener, spinner listener and ApiTask callback for the
 * whole form. Each handler tells its sources apart by view id or by the request code passed when
 * sending: 117 for conveyance mode, 118 for distance, 119 for claim amount while an excess claim
 * is pending, and 120 for the update.
 */
public class ActivityApproverClaimDetails extends BaseActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemSelectedListener, ApiTask.ClaimDetailDeleteListener, ApiTask.ActionCallback {
    @BindView(R.id.header)
    Toolbar header;
    NestedScrollView claimDetailScrl;
    /**
     * Made visible only when dialogboxSecurity.reimbursementClaimSectionRendered is true. The
     * per-field visibility, label and spinner setup in populateClaimDetails runs only under that
     * same flag.
     */
    @BindView(R.id.reimbursementClaimSection)
    LinearLayout reimbursementClaimSection;
    @BindView(R.id.reimbursementClaimSectionLabel)
    AltTextView reimbursementClaimSectionLabel;
    @BindView(R.id.rcExpenseHeadLabel)
    AltTextView rcExpenseHeadLabel;
    @BindView(R.id.rcExpenseHead)
    AltTextView rcExpenseHead;
    @BindView(R.id.dbEligibleAmountLabel)
    AltTextView dbEligibleAmountLabel;
    @BindView(R.id.dbEligibleAmount)
    ALTEditText dbEligibleAmount;
    /**
     * Text shown with the eligible amount; it is filled from neworEditEligibleAmmountStr at load
     * and again from a 117 reply.
     */
    @BindView(R.id.EligibleAmmountStr)
    AltTextView EligibleAmmountStr;
    @BindView(R.id.dbCUGLabel)
    AltTextView dbCUGLabel;
    /**
     * Shown only when the CUG field is rendered and its label text is non-empty; every change of
     * its checked state is copied into claimInfo.cug.
     */
    @BindView(R.id.dbCUG)
    CheckBox dbCUG;
    @BindView(R.id.dbMobileNumberLabel)
    AltTextView dbMobileNumberLabel;
    @BindView(R.id.dbMobileNumber)
    ALTEditText dbMobileNumber;
    @BindView(R.id.dbBillPeriodLabel)
    AltTextView dbBillPeriodLabel;
    /**
     * Items come from claimInfo.monthlist; a choice sets claimInfo.month, and 0 stands for the
     * placeholder item.
     */
    @BindView(R.id.dbBillPeriod)
    Spinner dbBillPeriod;
    @BindView(R.id.dbBillDateLabel)
    AltTextView dbBillDateLabel;
    @BindView(R.id.dbBillDate)
    ALTEditText dbBillDate;
    @BindView(R.id.dbVendorLabel)
    AltTextView dbVendorLabel;
    @BindView(R.id.dbVendor)
    ALTEditText dbVendor;
    @BindView(R.id.dbBillNumberLabel)
    AltTextView dbBillNumberLabel;
    @BindView(R.id.dbBillNumber)
    ALTEditText dbBillNumber;
    @BindView(R.id.dbDistanceLabel)
    AltTextView dbDistanceLabel;
    @BindView(R.id.dbDistance)
    ALTEditText dbDistance;
    @BindView(R.id.dbRateKmLabel)
    AltTextView dbRateKmLabel;
    @BindView(R.id.dbRateKm)
    ALTEditText dbRateKm;
    @BindView(R.id.dbStartDateLabel)
    AltTextView dbStartDateLabel;
    @BindView(R.id.dbStartDate)
    ALTEditText dbStartDate;
    @BindView(R.id.dbEndDateLabel)
    AltTextView dbEndDateLabel;
    @BindView(R.id.dbEndDate)
    ALTEditText dbEndDate;
    @BindView(R.id.dbClaimAmountLabel)
    AltTextView dbClaimAmountLabel;
    @BindView(R.id.dbClaimAmount)
    ALTEditText dbClaimAmount;
    @BindView(R.id.dbConveyanceToLabel)
    AltTextView dbConveyanceToLabel;
    @BindView(R.id.dbConveyanceTo)
    ALTEditText dbConveyanceTo;
    @BindView(R.id.dbConveyanceModeLabel)
    AltTextView dbConveyanceModeLabel;
    @BindView(R.id.dbConveyanceMode)
    Spinner dbConveyanceMode;
    @BindView(R.id.dbPaymentModeLabel)
    AltTextView dbPaymentModeLabel;
    /**
     * Only the label of this field is bound here; it appears when dbFreeField16Rendered is true
     * and its label text is non-empty.
     */
    @BindView(R.id.dbFreeField16Label)
    AltTextView dbFreeField16Label;
    @BindView(R.id.dbPaymentMode)
    Spinner dbPaymentMode;
    @BindView(R.id.dbCurrencyLabel)
    AltTextView dbCurrencyLabel;
    @BindView(R.id.dbCurrency)
    Spinner dbCurrency;
    @BindView(R.id.dbInternalOrderNumberLabel)
    AltTextView dbInternalOrderNumberLabel;
    @BindView(R.id.dbInternalOrderNumber)
    ALTEditText dbInternalOrderNumber;
    @BindView(R.id.dbCustomerNameLabel)
    AltTextView dbCustomerNameLabel;
    @BindView(R.id.dbCustomerName)
    ALTEditText dbCustomerName;
    @BindView(R.id.dbPremiseAddressLabel)
    AltTextView dbPremiseAddressLabel;
    @BindView(R.id.dbPremiseAddress)
    ALTEditText dbPremiseAddress;
    @BindView(R.id.dbPhoneNumberLabel)
    AltTextView dbPhoneNumberLabel;
    @BindView(R.id.dbPhoneNumber)
    ALTEditText dbPhoneNumber;
    @BindView(R.id.dbNatureOfExpenseLabel)
    AltTextView dbNatureOfExpenseLabel;
    @BindView(R.id.dbNatureOfExpense)
    ALTEditText dbNatureOfExpense;
    @BindView(R.id.dbFreeField1Label)
    AltTextView dbFreeField1Label;
    @BindView(R.id.dbFreeField1)
    ALTEditText dbFreeField1;
    @BindView(R.id.dbFreeField2Label)
    AltTextView dbFreeField2Label;
    @BindView(R.id.dbFreeField2)
    ALTEditText dbFreeField2;
    @BindView(R.id.dbFreeField3Label)
    AltTextView dbFreeField3Label;
    @BindView(R.id.dbFreeField3)
    ALTEditText dbFreeField3;
    @BindView(R.id.dbFreeField4Label)
    AltTextView dbFreeField4Label;
    @BindView(R.id.dbFreeField4)
    ALTEditText dbFreeField4;
    @BindView(R.id.dbFreeField5Label)
    AltTextView dbFreeField5Label;
    @BindView(R.id.dbFreeField5)
    ALTEditText dbFreeField5;
    @BindView(R.id.dbFreeField6Label)
    AltTextView dbFreeField6Label;
    @BindView(R.id.dbFreeField6)
    ALTEditText dbFreeField6;
    @BindView(R.id.dbFreeField7Label)
    AltTextView dbFreeField7Label;
    @BindView(R.id.dbFreeField7)
    ALTEditText dbFreeField7;
    @BindView(R.id.dbFreeField8Label)
    AltTextView dbFreeField8Label;
    @BindView(R.id.dbFreeField8)
    ALTEditText dbFreeField8;
    @BindView(R.id.dbFreeField9Label)
    AltTextView dbFreeField9Label;
    @BindView(R.id.dbFreeField9)
    ALTEditText dbFreeField9;
    @BindView(R.id.dbFreeField10Label)
    AltTextView dbFreeField10Label;
    @BindView(R.id.dbFreeField10)
    ALTEditText dbFreeField10;
    @BindView(R.id.dbFreeField11Label)
    AltTextView dbFreeField11Label;
    @BindView(R.id.dbFreeField11)
    ALTEditText dbFreeField11;
    @BindView(R.id.dbFreeField12Label)
    AltTextView dbFreeField12Label;
    @BindView(R.id.dbFreeField12)
    ALTEditText dbFreeField12;
    @BindView(R.id.dbFreeField13Label)
    AltTextView dbFreeField13Label;
    @BindView(R.id.dbFreeField13)
    ALTEditText dbFreeField13;
    @BindView(R.id.dbFreeField14Label)
    AltTextView dbFreeField14Label;
    @BindView(R.id.dbFreeField14)
    ALTEditText dbFreeField14;
    @BindView(R.id.dbFreeField15Label)
    AltTextView dbFreeField15Label;
    @BindView(R.id.dbFreeField15)
    ALTEditText dbFreeField15;
    /**
     * Shown either by an EXCESS_CLAIM_VALIDATION error in onError or by a 119 reply whose security
     * renders it. Both paths clear its text, and both can make it mandatory.
     */
    @BindView(R.id.dbExcessClaimCommentLabel)
    AltTextView dbExcessClaimCommentLabel;
    @BindView(R.id.dbExcessClaimComment)
    ALTEditText dbExcessClaimComment;
    @BindView(R.id.dbEmployeeCommentLabel)
    AltTextView dbEmployeeCommentLabel;
    @BindView(R.id.dbEmployeeComment)
    ALTEditText dbEmployeeComment;
    @BindView(R.id.dbConveyanceFromLabel)
    AltTextView dbConveyanceFromLabel;
    @BindView(R.id.dbConveyanceFrom)
    ALTEditText dbConveyanceFrom;

    /**
     * Lists the claim's approval history when the approval section is rendered and
     * reimburseMenthistorylist is non-empty.
     */
    @BindView(R.id.reimburseMenthistorylist)
    RecyclerView reimburseMenthistorylist;
    @BindView(R.id.approvalDetailsSectionLabel)
    AltTextView approvalDetailsSectionLabel;
    @BindView(R.id.rcApproverCommentsLabel)
    AltTextView rcApproverCommentsLabel;
    @BindView(R.id.rcApproverComments)
    ALTEditText rcApproverComments;
    @BindView(R.id.rcApprovalAmountLabel)
    AltTextView rcApprovalAmountLabel;
    /**
     * Approver-entered amount; afterTextChanged stores it in claimInfo as text, not as a number.
     */
    @BindView(R.id.rcApprovalAmount)
    ALTEditText rcApprovalAmount;
    /**
     * Shown and wired to onClick only when dialogboxSecurity.buttonSec has at least one entry, and
     * it takes the first entry's label.
     */
    @BindView(R.id.update)
    ALTButton update;

    /**
     * The claim being approved, taken from the intent in onCreate. Watchers and listeners edit it
     * in place, and the whole object goes out with the 120 update request. Server replies arrive
     * as separate ClaimInfoData objects that only steer views and never replace this one.
     */
    private ClaimInfoData claimInfo;

    /**
     * Set true by an EXCESS_CLAIM_VALIDATION error and never reset in this class. While it is
     * true, edits to the claim amount send a 119 request from afterTextChanged.
     */
    private boolean excessClaimPending = false;

    /**
     * Each adapter is built in populateClaimDetails over the matching names list, so list order
     * equals spinner position order, which setSelection relies on.
     */
    private ArrayAdapter<String> conveyanceModeAdapter;
    private ArrayAdapter<String> paymentModeAdapter;
    private ArrayAdapter<String> billPeriodAdapter;
    private ArrayAdapter<String> currencyAdapter;
    /**
     * Localized screen text; only the reimbursement account info header is read, for the toolbar
     * title.
     */
    private ResponseDataItem responseData;
    /**
     * Read from the intent extra of the same name, default false, and passed unchanged to every
     * QueryBuilder query this class builds.
     */
    boolean fromActivity;

    /**
     * Keys are view id names. From each key populateClaimDetails derives the label view id (key +
     * "Label") and the dialogboxSecurity fields key + "Rendered", key + "Disabled", key +
     * "Required" and key + "Label".
     */
    private HashMap<String, Integer> fieldRenderTypes = new HashMap<String, Integer>();
    /**
     * Ids of the views that validateMandatoryFields checks before an update. populateClaimDetails
     * and onError fill it, and server replies in onClaimInfoReceived and applyDialogSecurity add
     * or remove ids. The same id can appear more than once.
     */
    private ArrayList<Integer> requiredViewIds = new ArrayList<Integer>();


    /**
     * Maps a server value to its shown label; onItemSelected searches it by label to get back the
     * value for the chosen position.
     */
    private Map<String, String> conveyanceModeLabels = new HashMap<String, String>();
    /**
     * Labels in server order, backing the conveyance mode spinner's adapter.
     */
    private List<String> conveyanceModeNames = new ArrayList<String>();
    /**
     * The same value-to-label map and label list pairing, for the payment mode, bill period and
     * currency spinners.
     */
    private Map<String, String> paymentModeLabels = new HashMap<String, String>();
    private List<String> paymentModeNames = new ArrayList<String>();

    private Map<String, String> billPeriodLabels = new HashMap<String, String>();
    private List<String> billPeriodNames = new ArrayList<String>();

    private Map<String, String> currencyLabels = new HashMap<String, String>();
    private List<String> currencyNames = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.claim_info);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        // ButterKnife binds the annotated fields from the view tree that setContentView just
        // inflated, so this must come after setContentView and before any use of those fields.
        ButterKnife.bind(this);
        // Each key must match a view id name in the layout and also a field-name prefix in
        // dialogboxSecurity, because populateClaimDetails builds both names by string. A key with
        // no matching security field reads as not rendered.
        fieldRenderTypes.put("rcExpenseHead", 2);
        fieldRenderTypes.put("dbEligibleAmount", 2);
        fieldRenderTypes.put("dbMobileNumber", 2);
        fieldRenderTypes.put("dbBillDate", 2);
        fieldRenderTypes.put("dbVendor", 2);
        fieldRenderTypes.put("dbBillNumber", 2);
        fieldRenderTypes.put("dbDistance", 2);
        fieldRenderTypes.put("dbRateKm", 2);
        fieldRenderTypes.put("dbStartDate", 2);
        fieldRenderTypes.put("dbEndDate", 2);
        fieldRenderTypes.put("dbClaimAmount", 2);
        fieldRenderTypes.put("dbConveyanceTo", 2);
        fieldRenderTypes.put("dbInternalOrderNumber", 2);
        fieldRenderTypes.put("dbCustomerName", 2);
        fieldRenderTypes.put("dbPhoneNumber", 2);
        fieldRenderTypes.put("dbPremiseAddress", 2);
        fieldRenderTypes.put("dbNatureOfExpense", 2);

        fieldRenderTypes.put("dbFreeField1", 2);
        fieldRenderTypes.put("dbFreeField2", 2);
        fieldRenderTypes.put("dbFreeField3", 2);
        fieldRenderTypes.put("dbFreeField4", 2);
        fieldRenderTypes.put("dbFreeField5", 2);
        fieldRenderTypes.put("dbFreeField6", 2);
        fieldRenderTypes.put("dbFreeField7", 2);
        fieldRenderTypes.put("dbFreeField8", 2);
        fieldRenderTypes.put("dbFreeField9", 2);
        fieldRenderTypes.put("dbFreeField10", 2);
        fieldRenderTypes.put("dbFreeField11", 2);
        fieldRenderTypes.put("dbFreeField12", 2);
        fieldRenderTypes.put("dbFreeField13", 2);
        fieldRenderTypes.put("dbFreeField14", 2);
        fieldRenderTypes.put("dbFreeField15", 2);
        fieldRenderTypes.put("dbExcessClaimComment", 2);
        fieldRenderTypes.put("dbEmployeeComment", 2);
        fieldRenderTypes.put("dbConveyanceFrom", 2);
        fieldRenderTypes.put("rcApproverComments", 2);
        fieldRenderTypes.put("rcApprovalAmount", 2);

        // The title falls back to "Claim" when the localized header, or any object on the path to
        // it, is null.
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        if (getSupportActionBar() != null) {
            if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementAccountInfoHeader() != null)
                getSupportActionBar().setTitle(responseData.getReimbursementScreen().getReimbursementAccountInfoHeader());
            else getSupportActionBar().setTitle("Claim");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A builder with nothing enabled yields a VM policy with no checks. setVmPolicy applies it
        // to the whole process and replaces any VM policy set earlier.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);
        AppController.getInstance().trackScreenView("ReimbursementApprovalScreen");
        if (getIntent() != null) {

            if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementAccountInfoHeader() != null)
                getSupportActionBar().setTitle(responseData.getReimbursementScreen().getReimbursementAccountInfoHeader());
            else getSupportActionBar().setTitle("Claim");

            // Stays false when the caller sent no such extra.
            fromActivity = getIntent().getBooleanExtra("fromActivity", false);
        } else {
            fromActivity = getIntent().getBooleanExtra("fromActivity", false);
        }
        // Without a claimInfoData extra, claimInfo stays null and populateClaimDetails never runs,
        // so no values, listeners or watchers are set up.
        if (getIntent().getSerializableExtra("claimInfoData") != null) {
            claimInfo = (ClaimInfoData) getIntent().getSerializableExtra("claimInfoData");
            populateClaimDetails(claimInfo);
        }
    }

    /**
     * Checks every id in requiredViewIds and does not stop at the first failure, so every failing
     * view gets the red tint and the shake. Each empty text field calls requestFocus, so the last
     * empty one in list order ends up focused. Ids whose view is missing, or of another type, are
     * skipped.
     */
    private boolean validateMandatoryFields() {
        Boolean validation = true;
        for (int validateViewId : requiredViewIds) {
            View validateView = findViewById(validateViewId);
            if (validateView instanceof ALTEditText) {
                ALTEditText mandatoryText = (ALTEditText) findViewById(validateViewId);
                // Only an exactly empty string fails; a field that holds only spaces passes.
                if (mandatoryText != null && mandatoryText.getText().toString().equalsIgnoreCase("")) {
                    mandatoryText.requestFocus();
                    // Background tint lists exist only from API 21, so older devices get the shake
                    // without the red tint.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mandatoryText.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                    }

                    mandatoryText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    validation = false;
                }
            } else if (validateView instanceof Spinner) {
                Spinner mandatorySpinner = (Spinner) findViewById(validateViewId);
                // A spinner fails while its selected text contains "elect", the substring this
                // class treats as the placeholder item. A spinner with no selection passes.
                if (mandatorySpinner != null && mandatorySpinner.getSelectedItem() != null && mandatorySpinner.getSelectedItem().toString() != null && mandatorySpinner.getSelectedItem().toString().contains("elect")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mandatorySpinner.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                    }

                    mandatorySpinner.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    validation = false;
                }
            } else if (validateView instanceof CheckBox) {
                CheckBox mandatoryCheckBox = (CheckBox) findViewById(validateViewId);
                // A mandatory checkbox must be ticked to pass.
                if (mandatoryCheckBox != null && !mandatoryCheckBox.isChecked()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mandatoryCheckBox.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                    }

                    mandatoryCheckBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    validation = false;
                }
            }

        }
        return validation;
    }

    /**
     * Only afterTextChanged acts on edits; this method and onTextChanged are required by
     * TextWatcher and do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // Reads a label string from dialogboxSecurity by field name and shows it on the view with the given id
    private void setLabelFromSecurity(String fieldLabelId, ClaimInfoData claimInfoData, int id) {
        // The label stays empty when the field is missing or not accessible, and the view is then
        // left as it was rather than hidden. The cast assumes the named field holds a String.
        String label = "";
        try {
            label = (String) claimInfoData.dialogboxSecurity.getClass().getField(fieldLabelId).get(claimInfoData.dialogboxSecurity);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Works for a plain text view or an edit text at that id; any other view type is ignored.
        View fieldLabel = findViewById(id);
        if (fieldLabel instanceof AltTextView) {
            AltTextView aLabel = (AltTextView) findViewById(id);
            if (aLabel != null && !TextUtils.isEmpty(label)) {
                aLabel.setVisibility(View.VISIBLE);
                aLabel.setText(label);
            }
        } else if (fieldLabel instanceof ALTEditText) {
            ALTEditText alEditText = (ALTEditText) findViewById(id);
            if (alEditText != null && !TextUtils.isEmpty(label)) {
                alEditText.setVisibility(View.VISIBLE);
                alEditText.setText(label);
            }


        }

    }

    /**
     * Builds the form in three passes. First, inside the section flag, visibility, labels,
     * spinners and required marks come from dialogboxSecurity. Next, field values are copied from
     * the model whatever that flag says. Last, the listeners are attached. The method reads both
     * its parameter and the claimInfo field; onCreate sets claimInfo to the same object before
     * calling it, so claimInfo must be assigned first.
     */
    public void populateClaimDetails(ClaimInfoData claimInfoData) {
        if (claimInfo.dialogboxSecurity.reimbursementClaimSectionRendered) {

            reimbursementClaimSection.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(claimInfo.dialogboxSecurity.reimbursementClaimSectionLabel)) {
                reimbursementClaimSectionLabel.setVisibility(View.VISIBLE);
                reimbursementClaimSectionLabel.setText(claimInfo.dialogboxSecurity.reimbursementClaimSectionLabel);
            }

            // HashMap iteration order is unspecified. The order of ids added to requiredViewIds
            // can therefore differ from the order of the puts in onCreate, and so can the empty
            // field that ends up focused after validation.
            Set<Map.Entry<String, Integer>> entrySet = fieldRenderTypes.entrySet();
            Iterator<Map.Entry<String, Integer>> iter = entrySet.iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Integer> keyValue = iter.next();
                // For the key dbVendor: read dbVendorRendered. If it is true, show view
                // dbVendorLabel and show dbVendor, locking it when dbVendorDisabled is true. Set
                // the label text from dbVendorLabel, and add dbVendor to the mandatory list when
                // dbVendorRequired is true.
                if (readSecurityFlag(keyValue.getKey() + "Rendered", claimInfo)) {
                    AppLogger.log("ActivityApprovalClaimDetails","setClaimDetailsData",keyValue.getKey() + " in Loop");
                    // The label is always passed isDisabled true. That only affects an edit text,
                    // so a plain text label is unaffected.
                    setFieldVisibility(getResources().getIdentifier(keyValue.getKey() + "Label", "id", getPackageName()),true, true);
                    // Visibility is forced true here. A field whose Rendered flag is false is
                    // skipped entirely and keeps its current visibility.
                    setFieldVisibility(getResources().getIdentifier(String.valueOf(keyValue.getKey()), "id", getPackageName()),true, readSecurityFlag(keyValue.getKey() + "Disabled", claimInfo));
                    setLabelFromSecurity(keyValue.getKey() + "Label", claimInfo, getResources().getIdentifier(keyValue.getKey() + "Label", "id", getPackageName()));
                    // Ids are resolved by name at run time through getIdentifier, which returns 0
                    // when no resource of that name exists.
                    if (readSecurityFlag(keyValue.getKey() + "Required", claimInfo)) {
                        requiredViewIds.add(getResources().getIdentifier(keyValue.getKey(), "id", getPackageName()));
                    }


                }
            }
            // When the eligible amount is rendered and a descriptive string exists, the numeric
            // amount is written and the string is shown with it. The numeric amount is written
            // once more after this block in every case.
            if (readSecurityFlag("dbEligibleAmountRendered", claimInfo)) {
                if (!TextUtils.isEmpty(claimInfo.neworEditEligibleAmmountStr)) {
                    dbEligibleAmount.setText(String.valueOf(claimInfo.neworEditEligibleAmmount));
                    EligibleAmmountStr.setVisibility(View.VISIBLE);
                    EligibleAmmountStr.setText(claimInfo.neworEditEligibleAmmountStr);
                }
            }

            // Each spinner field is set up by hand from its own options list. A null or empty list
            // hides the spinner and its label even when the field is rendered.
            if (claimInfoData.dialogboxSecurity.dbPaymentModeRendered) {
                if (claimInfoData.payMentmodelist != null && claimInfoData.payMentmodelist.size() != 0) {
                    if (!TextUtils.isEmpty(claimInfoData.dialogboxSecurity.dbPaymentModeLabel))
                        dbPaymentModeLabel.setText(claimInfoData.dialogboxSecurity.dbPaymentModeLabel);
                    // Position i in paymentModeNames matches position i in payMentmodelist, which
                    // the selection loop below relies on. When two items share a value, the map
                    // keeps only the later label.
                    for (int i = 0; i < claimInfoData.payMentmodelist.size(); i++) {
                        paymentModeLabels.put(claimInfoData.payMentmodelist.get(i).value, claimInfoData.payMentmodelist.get(i).label);
                        paymentModeNames.add(i, claimInfoData.payMentmodelist.get(i).label);
                        dbPaymentMode.setVisibility(View.VISIBLE);
                        dbPaymentModeLabel.setVisibility(View.VISIBLE);
                    }
                    paymentModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, paymentModeNames);
                    dbPaymentMode.setAdapter(paymentModeAdapter);

                    // Selects the entry whose value matches the stored payment mode, ignoring
                    // case. With no match the spinner stays at position 0; with several matches
                    // the last one wins.
                    for (int i = 0; i < claimInfoData.payMentmodelist.size(); i++) {
                        if (claimInfoData.neworeditpaymentMode != null && claimInfoData.payMentmodelist.get(i).value != null)
                            if (claimInfoData.neworeditpaymentMode.equalsIgnoreCase(claimInfoData.payMentmodelist.get(i).value)) {
                                dbPaymentMode.setSelection(i);
                            }


                    }


                } else {
                    dbPaymentMode.setVisibility(View.GONE);
                    dbPaymentModeLabel.setVisibility(View.GONE);

                }
                if (claimInfoData.dialogboxSecurity.dbPaymentModeDisabled) {
                    dbPaymentMode.setEnabled(false);
                }
            }

            // Same pattern as payment mode: conveyancemodelist feeds the spinner, and
            // claimInfo.conveyancemode picks the initial item.
            if (claimInfoData.dialogboxSecurity.dbConveyanceModeRendered) {
                if (claimInfoData.conveyancemodelist != null && claimInfoData.conveyancemodelist.size() != 0) {
                    if (!TextUtils.isEmpty(claimInfoData.dialogboxSecurity.dbConveyanceModeLabel))
                        dbConveyanceModeLabel.setText(claimInfoData.dialogboxSecurity.dbConveyanceModeLabel);
                    for (int i = 0; i < claimInfoData.conveyancemodelist.size(); i++) {
                        conveyanceModeLabels.put(claimInfoData.conveyancemodelist.get(i).value, claimInfoData.conveyancemodelist.get(i).label);
                        conveyanceModeNames.add(i, claimInfoData.conveyancemodelist.get(i).label);
                        dbConveyanceMode.setVisibility(View.VISIBLE);
                        dbConveyanceModeLabel.setVisibility(View.VISIBLE);
                    }
                    conveyanceModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, conveyanceModeNames);
                    dbConveyanceMode.setAdapter(conveyanceModeAdapter);
                    for (int i = 0; i < claimInfo.conveyancemodelist.size(); i++) {
                        if (claimInfo.conveyancemode != null)
                            if (claimInfo.conveyancemodelist.get(i).value != null)
                                if (claimInfo.conveyancemode.equalsIgnoreCase(claimInfo.conveyancemodelist.get(i).value)) {
                                    dbConveyanceMode.setSelection(i);
                                }
                    }

                } else {
                    dbConveyanceMode.setVisibility(View.GONE);
                    dbConveyanceModeLabel.setVisibility(View.GONE);

                }
                if (claimInfoData.dialogboxSecurity.dbConveyanceModeDisabled) {
                    dbConveyanceMode.setEnabled(false);
                }
            }


            // Same pattern again, but the stored month is an int where 0 means none, so no
            // selection is tried when it is 0.
            if (claimInfoData.dialogboxSecurity.dbBillPeriodRendered) {
                if (claimInfoData.monthlist != null && claimInfoData.monthlist.size() != 0) {
                    if (!TextUtils.isEmpty(claimInfoData.dialogboxSecurity.dbBillPeriodLabel))
                        dbBillPeriodLabel.setText(claimInfoData.dialogboxSecurity.dbBillPeriodLabel);
                    for (int i = 0; i < claimInfoData.monthlist.size(); i++) {
                        billPeriodLabels.put(claimInfoData.monthlist.get(i).value, claimInfoData.monthlist.get(i).label);
                        billPeriodNames.add(i, claimInfoData.monthlist.get(i).label);
                        dbBillPeriod.setVisibility(View.VISIBLE);
                        dbBillPeriodLabel.setVisibility(View.VISIBLE);
                    }
                    billPeriodAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, billPeriodNames);
                    dbBillPeriod.setAdapter(billPeriodAdapter);
                    for (int i = 0; i < claimInfo.monthlist.size(); i++) {
                        // Integer.valueOf parses the item's value, so a month value that is not a
                        // number would throw here.
                        if (claimInfo.month != 0)
                            if (claimInfo.monthlist.get(i).value != null)
                                if (claimInfo.month == Integer.valueOf(claimInfo.monthlist.get(i).value)) {
                                    dbBillPeriod.setSelection(i);
                                }
                    }

                } else {
                    dbBillPeriod.setVisibility(View.GONE);
                    dbBillPeriodLabel.setVisibility(View.GONE);

                }
                if (claimInfoData.dialogboxSecurity.dbBillPeriodDisabled) {
                    dbBillPeriod.setEnabled(false);
                }
            }

            // Currency matches claimInfoData.currencyCode against the item values, ignoring case.
            // An item with a null value just fails equalsIgnoreCase.
            if (claimInfoData.dialogboxSecurity.dbCurrencyRendered) {
                if (claimInfoData.currencyList != null && claimInfoData.currencyList.size() != 0) {
                    if (!TextUtils.isEmpty(claimInfoData.dialogboxSecurity.dbCurrencyLabel))
                        dbCurrencyLabel.setText(claimInfoData.dialogboxSecurity.dbCurrencyLabel);
                    for (int i = 0; i < claimInfoData.currencyList.size(); i++) {
                        currencyLabels.put(claimInfoData.currencyList.get(i).value, claimInfoData.currencyList.get(i).label);
                        currencyNames.add(i, claimInfoData.currencyList.get(i).label);
                        dbCurrency.setVisibility(View.VISIBLE);
                        dbCurrencyLabel.setVisibility(View.VISIBLE);
                    }
                    currencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, currencyNames);
                    dbCurrency.setAdapter(currencyAdapter);
                    for (int i = 0; i < claimInfoData.currencyList.size(); i++) {
                        if (claimInfoData.currencyCode != null)
                            if (claimInfoData.currencyCode.equalsIgnoreCase(claimInfoData.currencyList.get(i).value)) {
                                dbCurrency.setSelection(i);
                            }
                    }

                    if (claimInfoData.dialogboxSecurity.dbBillDateDisabled) {
                        dbCurrency.setEnabled(false);
                    }

                } else {
                    dbCurrency.setVisibility(View.GONE);
                    dbCurrencyLabel.setVisibility(View.GONE);

                }
            }

            // The checkbox and its label appear together only when label text exists; a rendered
            // field with no label is left as it was.
            if (claimInfo.dialogboxSecurity.dbCUGRendered) {
                if (!TextUtils.isEmpty(claimInfo.dialogboxSecurity.dbCUGLabel)) {
                    dbCUGLabel.setVisibility(View.VISIBLE);
                    dbCUG.setVisibility(View.VISIBLE);
                    dbCUG.setChecked(claimInfo.cug);
                    dbCUGLabel.setText(claimInfo.dialogboxSecurity.dbCUGLabel);

                }
            }


            if (claimInfo.dialogboxSecurity.dbFreeField16Rendered) {
                if (!TextUtils.isEmpty(claimInfo.dialogboxSecurity.dbFreeField16Label)) {
                    dbFreeField16Label.setVisibility(View.VISIBLE);
                    dbFreeField16Label.setText(claimInfo.dialogboxSecurity.dbFreeField16Label);
                }
            }


            // approverDetailsSecurity is read without a null check, so it must be present whenever
            // the claim section is rendered.
            if (claimInfo.dialogboxSecurity.approverDetailsSecurity.approvalDetailsSectionRendered) {

                if (!TextUtils.isEmpty(claimInfo.dialogboxSecurity.approverDetailsSecurity.approvalDetailsSectionLabel)) {
                    approvalDetailsSectionLabel.setText(claimInfo.dialogboxSecurity.approverDetailsSecurity.approvalDetailsSectionLabel);
                    approvalDetailsSectionLabel.setVisibility(View.VISIBLE);

                }


                // The adapter gets the approver security block along with the history rows.
                if (claimInfo.reimburseMenthistorylist != null && claimInfo.reimburseMenthistorylist.size() > 0) {
                    reimburseMenthistorylist.setVisibility(View.VISIBLE);
                    reimburseMenthistorylist.setLayoutManager(new LinearLayoutManager(this));
                    reimburseMenthistorylist.setAdapter(new ApprovalDetailsListAdapter(this, claimInfo.dialogboxSecurity.approverDetailsSecurity, claimInfo.reimburseMenthistorylist));
                }
            }
            // Only the first button definition is used, and only for its label; a click always
            // runs the update flow in onClick.
            if (claimInfo.dialogboxSecurity.buttonSec != null) {
                if (claimInfo.dialogboxSecurity.buttonSec.size() > 0) {
                    update.setVisibility(View.VISIBLE);
                    update.setOnClickListener(this);
                    update.setText(claimInfo.dialogboxSecurity.buttonSec.get(0).label);
                }
            }


        }
        // Values are written even when the section or a field is not rendered. Numbers go through
        // String.valueOf, so a distance of 12 shows as "12.0". The isEmpty checks below leave a
        // field as it was when the model holds null or empty text.
        dbDistance.setText(String.valueOf(claimInfoData.neworeditdistance));
        dbRateKm.setText(String.valueOf(claimInfoData.neworeditrate));
        dbEligibleAmount.setText(String.valueOf(claimInfoData.neworEditEligibleAmmount));
        // The claim amount is formatted with no decimals in the default locale, with rounding:
        // 1234.56 shows as "1235". A 117 reply later rewrites it with String.valueOf, which keeps
        // the decimal part.
        dbClaimAmount.setText(String.format("%.0f", claimInfoData.neworeditclaimAmmount));
        if (!TextUtils.isEmpty(claimInfoData.expenseHeadName))
            rcExpenseHead.setText(claimInfoData.expenseHeadName);

        if (!TextUtils.isEmpty(claimInfoData.conveyanceFrom))
            dbConveyanceFrom.setText(claimInfoData.conveyanceFrom);

        if (!TextUtils.isEmpty(claimInfoData.conveyanceTo))
            dbConveyanceTo.setText(claimInfoData.conveyanceTo);
        if (!TextUtils.isEmpty(claimInfoData.mobileNumber))
            dbMobileNumber.setText(claimInfoData.mobileNumber);
        if (!TextUtils.isEmpty(claimInfoData.neworeditbillDate))
            dbBillDate.setText(claimInfoData.neworeditbillDate);
        if (!TextUtils.isEmpty(claimInfoData.neworeditedBillNumber))
            dbBillNumber.setText(claimInfoData.neworeditedBillNumber);
        if (!TextUtils.isEmpty(claimInfoData.neworeditedvendor))
            dbVendor.setText(claimInfoData.neworeditedvendor);
        if (!TextUtils.isEmpty(claimInfoData.neworeditedstartDate))
            dbStartDate.setText(claimInfoData.neworeditedstartDate);
        if (!TextUtils.isEmpty(claimInfoData.neworeditedendDate))
            dbEndDate.setText(claimInfoData.neworeditedendDate);
        if (!TextUtils.isEmpty(claimInfoData.premiseAddress))
            dbPremiseAddress.setText(claimInfoData.premiseAddress);
        if (!TextUtils.isEmpty(claimInfoData.phoneNo))
            dbPhoneNumber.setText(claimInfoData.phoneNo);
        if (!TextUtils.isEmpty(claimInfoData.customerName))
            dbCustomerName.setText(claimInfoData.customerName);
        if (!TextUtils.isEmpty(claimInfoData.internalOrderNumber))
            dbInternalOrderNumber.setText(claimInfoData.internalOrderNumber);

        if (!TextUtils.isEmpty(claimInfoData.neworeditexcessclaimComments))
            dbExcessClaimComment.setText(claimInfoData.neworeditexcessclaimComments);
        if (!TextUtils.isEmpty(claimInfoData.freeField1))
            dbFreeField1.setText(claimInfoData.freeField1);

        if (!TextUtils.isEmpty(claimInfoData.freeField2))
            dbFreeField2.setText(claimInfoData.freeField2);
        if (!TextUtils.isEmpty(claimInfoData.freeField3))
            dbFreeField3.setText(claimInfoData.freeField3);
        if (!TextUtils.isEmpty(claimInfoData.freeField4))
            dbFreeField4.setText(claimInfoData.freeField4);
        if (!TextUtils.isEmpty(claimInfoData.freeField5))
            dbFreeField5.setText(claimInfoData.freeField5);
        if (!TextUtils.isEmpty(claimInfoData.freeField6))
            dbFreeField6.setText(claimInfoData.freeField6);
        if (!TextUtils.isEmpty(claimInfoData.freeField7))
            dbFreeField7.setText(claimInfoData.freeField7);
        if (!TextUtils.isEmpty(claimInfoData.freeField8))
            dbFreeField8.setText(claimInfoData.freeField8);
        if (!TextUtils.isEmpty(claimInfoData.freeField9))
            dbFreeField9.setText(claimInfoData.freeField9);
        if (!TextUtils.isEmpty(claimInfoData.freeField10))
            dbFreeField10.setText(claimInfoData.freeField10);
        if (!TextUtils.isEmpty(claimInfoData.freeField11))
            dbFreeField11.setText(claimInfoData.freeField11);
        if (!TextUtils.isEmpty(claimInfoData.freeField12))
            dbFreeField12.setText(claimInfoData.freeField12);
        if (!TextUtils.isEmpty(claimInfoData.freeField13))
            dbFreeField13.setText(claimInfoData.freeField13);
        if (!TextUtils.isEmpty(claimInfoData.freeField14))
            dbFreeField14.setText(claimInfoData.freeField14);
        if (!TextUtils.isEmpty(claimInfoData.freeField15))
            dbFreeField15.setText(claimInfoData.freeField15);
        if (!TextUtils.isEmpty(claimInfoData.neworeditemployeeComments))
            dbEmployeeComment.setText(claimInfoData.neworeditemployeeComments);

        // Prefilled from neworeditL1ApproverComments and neworeditL1approvedAmmount, the same
        // fields afterTextChanged writes back to.
        if (!TextUtils.isEmpty(claimInfoData.neworeditL1ApproverComments))
            rcApproverComments.setText(claimInfoData.neworeditL1ApproverComments);

        if (!TextUtils.isEmpty(claimInfoData.neworeditL1approvedAmmount))
            rcApprovalAmount.setText(claimInfoData.neworeditL1approvedAmmount);

        if (!TextUtils.isEmpty(claimInfoData.natureOfExpense))
            dbNatureOfExpense.setText(claimInfoData.natureOfExpense);


        // Listeners are attached only after every setText and setSelection above, so filling the
        // form does not echo back into claimInfo or start requests while it runs. A spinner still
        // reports its initial selection once laid out, and onItemSelected has to tolerate that.
        dbConveyanceMode.setOnItemSelectedListener(this);
        dbPaymentMode.setOnItemSelectedListener(this);
        dbBillPeriod.setOnItemSelectedListener(this);
        dbCurrency.setOnItemSelectedListener(this);
        // Writes straight into the shared claimInfo; this field makes no server call.
        dbCUG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                claimInfo.cug = isChecked;
            }
        });

        // All fields share this activity as their watcher, so afterTextChanged has to work out
        // from the text alone which field changed.
        dbDistance.addTextChangedListener(this);
        dbClaimAmount.addTextChangedListener(this);
        dbMobileNumber.addTextChangedListener(this);
        dbDistance.addTextChangedListener(this);

        dbRateKm.addTextChangedListener(this);
        dbVendor.addTextChangedListener(this);
        dbConveyanceFrom.addTextChangedListener(this);

        dbConveyanceTo.addTextChangedListener(this);
        dbBillNumber.addTextChangedListener(this);
        dbStartDate.addTextChangedListener(this);
        dbEndDate.addTextChangedListener(this);
        dbBillDate.addTextChangedListener(this);
        dbClaimAmount.addTextChangedListener(this);
        dbEmployeeComment.addTextChangedListener(this);
        dbInternalOrderNumber.addTextChangedListener(this);
        dbCustomerName.addTextChangedListener(this);
        dbPhoneNumber.addTextChangedListener(this);
        dbPremiseAddress.addTextChangedListener(this);
        dbNatureOfExpense.addTextChangedListener(this);
        rcApprovalAmount.addTextChangedListener(this);
        rcApproverComments.addTextChangedListener(this);
        dbFreeField1.addTextChangedListener(this);
        dbFreeField2.addTextChangedListener(this);
        dbFreeField3.addTextChangedListener(this);
        dbFreeField4.addTextChangedListener(this);
        dbFreeField5.addTextChangedListener(this);
        dbFreeField6.addTextChangedListener(this);
        dbFreeField7.addTextChangedListener(this);
        dbFreeField8.addTextChangedListener(this);
        dbFreeField9.addTextChangedListener(this);
        dbFreeField10.addTextChangedListener(this);
        dbFreeField11.addTextChangedListener(this);
        dbFreeField12.addTextChangedListener(this);
        dbFreeField13.addTextChangedListener(this);
        dbFreeField14.addTextChangedListener(this);
        dbFreeField15.addTextChangedListener(this);
        dbExcessClaimComment.addTextChangedListener(this);


        // The end date stays unclickable until a start date exists. showDatePicker makes it
        // clickable and attaches the click listener once a start date is picked.
        if (this.dbStartDate.getText().toString().equalsIgnoreCase(""))
            dbEndDate.setClickable(false);

    }


    @Override
    public void afterTextChanged(Editable editable) {
        // A new Handler is made for each edit, and nothing cancels earlier posts. Each edit that
        // passes the checks therefore schedules its own delayed request.
        Handler h = new Handler();
        // The changed field is found by comparing this text, ignoring case, with each field's
        // current text in the order of the branches below. The first match handles it, so two
        // fields holding the same text resolve to the earlier branch.
        final String input = editable.toString();
        // distance changed: ask the server to recalculate the claim
        if (input.equalsIgnoreCase(dbDistance.getEditableText().toString()) && !dbDistance.getEditableText().toString().equalsIgnoreCase(" ") && !dbDistance.getEditableText().toString().equalsIgnoreCase("")) {
            // A distance needs a rate and a chosen conveyance mode first; otherwise the distance
            // is cleared. Clearing it re-enters this method with empty text, which every branch
            // rejects.
            if (TextUtils.isEmpty(dbRateKm.getText().toString())) {
                AppUtils2.showMessage(this, "Please Fill KM Rate");
                dbDistance.setText("");
            } else if (claimInfo.conveyancemode == null || claimInfo.conveyancemode.equalsIgnoreCase("0")) {
                // A conveyance mode of null or "0" counts as not chosen.
                AppUtils2.showMessage(this, "Please Fill ConveyanceMode");
                dbDistance.setText("");
            } else {

                // The request runs 500 ms later and reads the field again at that point. Each
                // scheduled run sends the text the field holds then, not the text of this
                // keystroke.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dbDistance.getText() != null) {
                            if ((!TextUtils.isEmpty(dbDistance.getText()))) {


                                // Request code 118; the reply goes to onClaimResponse.
                                // The distance is sent as a whole number, dropping any fraction. The model
                                // distance is updated only after the request has been issued.
                                new ApiTask().sendRequest(ActivityApproverClaimDetails.this, (QueryBuilder.getInstance().generateChangeDistanceUrl(ActivityApproverClaimDetails.this, true)), (QueryBuilder.getInstance().changeDistanceQuery(ActivityApproverClaimDetails.this, claimInfo.expenseHead, Double.valueOf(dbDistance.getText().toString()).intValue(), claimInfo.conveyancemode, dbRateKm.getText().toString(), "", claimInfo.reimburseMentID, fromActivity)), (ApiTask.ClaimDetailDeleteListener) ActivityApproverClaimDetails.this, 118, true);
                                // The stored distance keeps its fraction even though the request
                                // sent only the whole part: "12.7" sends 12 and stores 12.7.
                                claimInfo.setNeworeditdistance(Double.valueOf(dbDistance.getText().toString()));
                            }
                        }
                    }
                }, 500);
            }
        }
        // claim amount changed after an excess claim validation error
        else if (excessClaimPending && input.equalsIgnoreCase(dbClaimAmount.getEditableText().toString()) && !dbClaimAmount.getEditableText().toString().equalsIgnoreCase(" ") && !dbClaimAmount.getEditableText().toString().equalsIgnoreCase("")) {

            // Goes ahead when no conveyance mode item is selected at all, or the selected label is
            // non-empty, and the claim has an expense head.
            if ((dbConveyanceMode.getSelectedItem() == null || !TextUtils.isEmpty(dbConveyanceMode.getSelectedItem().toString())) && !TextUtils.isEmpty(claimInfo.expenseHead)) {
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ApiTask().sendRequest(ActivityApproverClaimDetails.this, (QueryBuilder.getInstance().getExcessClaimApiUrl(ActivityApproverClaimDetails.this, true)), (QueryBuilder.getInstance().excessClaimQuery(ActivityApproverClaimDetails.this, "", claimInfo.expenseHead, claimInfo.reimburseMentID, fromActivity)), (ApiTask.ClaimDetailDeleteListener) ActivityApproverClaimDetails.this, 119, true);
                        // After 119 is sent, the amount parsed from the field is stored in
                        // claimInfo; parseDouble throws if the text is not a number.
                        claimInfo.setNeworeditclaimAmmount(Double.parseDouble(dbClaimAmount.getEditableText().toString()));

                    }
                }, 500);
            }

        } else if (input.equalsIgnoreCase(dbEligibleAmount.getEditableText().toString())  && !TextUtils.isEmpty(dbEligibleAmount.getEditableText().toString())) {
            // From here on, each branch copies a non-empty edit into claimInfo without a server
            // call. Clearing a field never reaches these branches, so an emptied field keeps its
            // last value in claimInfo.
            claimInfo.setNeworEditEligibleAmmount(Double.parseDouble(dbEligibleAmount.getEditableText().toString()));
        }  else if(input.equalsIgnoreCase(dbMobileNumber.getEditableText().toString())  && !TextUtils.isEmpty(dbMobileNumber.getEditableText().toString())){
            claimInfo.setMobileNumber(dbMobileNumber.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbRateKm.getEditableText().toString()) && !TextUtils.isEmpty(dbRateKm.getEditableText().toString())) {
            // The rate is stored as a double, so "7.5" becomes 7.5; text such as "." would throw
            // from parseDouble.
            claimInfo.setNeworeditrate(Double.parseDouble(dbRateKm.getEditableText().toString()));
        } else if (input.equalsIgnoreCase(dbVendor.getEditableText().toString())  && !TextUtils.isEmpty(dbVendor.getEditableText().toString())) {
            claimInfo.setNeworeditedvendor(dbVendor.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbConveyanceFrom.getEditableText().toString())  && !TextUtils.isEmpty(dbConveyanceFrom.getEditableText().toString())) {
            claimInfo.setConveyanceFrom(dbConveyanceFrom.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbConveyanceTo.getEditableText().toString())  && !TextUtils.isEmpty(dbConveyanceTo.getEditableText().toString())) {
            claimInfo.setConveyanceTo(dbConveyanceTo.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbBillNumber.getEditableText().toString())  && !TextUtils.isEmpty(dbBillNumber.getEditableText().toString())) {
            claimInfo.setNeworeditedBillNumber(dbBillNumber.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbStartDate.getEditableText().toString()) && !TextUtils.isEmpty(dbStartDate.getEditableText().toString()) ){
            claimInfo.setNeworeditedstartDate(dbStartDate.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbEndDate.getEditableText().toString())  && !TextUtils.isEmpty(dbEndDate.getEditableText().toString())) {
            claimInfo.setNeworeditedendDate(dbEndDate.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbBillDate.getEditableText().toString())  && !TextUtils.isEmpty(dbBillDate.getEditableText().toString())) {
            claimInfo.setNeworeditbillDate(dbBillDate.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbEmployeeComment.getEditableText().toString()) && !TextUtils.isEmpty(dbEmployeeComment.getEditableText().toString())) {
            claimInfo.setNeworeditemployeeComments(dbEmployeeComment.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbInternalOrderNumber.getEditableText().toString()) && !TextUtils.isEmpty(dbInternalOrderNumber.getEditableText().toString())) {
            claimInfo.setInternalOrderNumber(dbInternalOrderNumber.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbInternalOrderNumber.getEditableText().toString()) && !TextUtils.isEmpty(dbInternalOrderNumber.getEditableText().toString())) {
            claimInfo.setInternalOrderNumber(dbInternalOrderNumber.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbCustomerName.getEditableText().toString()) && !TextUtils.isEmpty(dbCustomerName.getEditableText().toString())) {
            claimInfo.setCustomerName(dbCustomerName.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbPhoneNumber.getEditableText().toString()) && !TextUtils.isEmpty(dbPhoneNumber.getEditableText().toString())) {
            claimInfo.setPhoneNo(dbPhoneNumber.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbPremiseAddress.getEditableText().toString()) && !TextUtils.isEmpty(dbPremiseAddress.getEditableText().toString())) {
            claimInfo.setPremiseAddress(dbPremiseAddress.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbNatureOfExpense.getEditableText().toString()) && !TextUtils.isEmpty(dbNatureOfExpense.getEditableText().toString())) {
            claimInfo.setNatureOfExpense(dbNatureOfExpense.getEditableText().toString());
        } else if (input.equalsIgnoreCase(rcApproverComments.getEditableText().toString()) && !TextUtils.isEmpty(rcApproverComments.getEditableText().toString())) {
            claimInfo.setNeworeditL1ApproverComments(rcApproverComments.getEditableText().toString());
        }else if (input.equalsIgnoreCase(rcApprovalAmount.getEditableText().toString())  && !TextUtils.isEmpty(rcApprovalAmount.getEditableText().toString())) {
            // The approved amount stays text in the model, unlike the rate and the eligible
            // amount.
            claimInfo.setNeworeditL1approvedAmmount(rcApprovalAmount.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbFreeField1.getEditableText().toString())  && !TextUtils.isEmpty(dbFreeField1.getEditableText().toString())) {
            claimInfo.setFreeField1(dbFreeField1.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbFreeField2.getEditableText().toString())  && !TextUtils.isEmpty(dbFreeField2.getEditableText().toString())) {
            claimInfo.setFreeField2(dbFreeField2.getEditableText().toString());
        } else if (input.equalsIgnoreCase(dbFreeField3.getEditableText().toString()) && !TextUtils.isEmpty(dbFreeField3.getEditableText().toString())) {
            // Free fields 3 to 15 write the public fields directly, while fields 1 and 2 go
            // through setters.
            claimInfo.freeField3 = dbFreeField3.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField4.getEditableText().toString())  && !TextUtils.isEmpty(dbFreeField4.getEditableText().toString())) {
            claimInfo.freeField4 = dbFreeField4.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField5.getEditableText().toString())  && !TextUtils.isEmpty(dbFreeField5.getEditableText().toString())) {
            claimInfo.freeField5 = dbFreeField5.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField6.getEditableText().toString()) && !TextUtils.isEmpty(dbFreeField6.getEditableText().toString())) {
            claimInfo.freeField6 = dbFreeField6.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField7.getEditableText().toString())  && !TextUtils.isEmpty(dbFreeField7.getEditableText().toString())) {
            claimInfo.freeField7 = dbFreeField7.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField8.getEditableText().toString()) && !TextUtils.isEmpty(dbFreeField8.getEditableText().toString())) {
            claimInfo.freeField8 = dbFreeField8.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField9.getEditableText().toString())&& !TextUtils.isEmpty(dbFreeField9.getEditableText().toString())) {
            claimInfo.freeField9 = dbFreeField9.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField10.getEditableText().toString()) && !TextUtils.isEmpty(dbFreeField10.getEditableText().toString())) {
            claimInfo.freeField10 = dbFreeField10.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField11.getEditableText().toString())  && !TextUtils.isEmpty(dbFreeField11.getEditableText().toString())) {
            claimInfo.freeField11 = dbFreeField11.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField12.getEditableText().toString()) && !TextUtils.isEmpty(dbFreeField12.getEditableText().toString())) {
            claimInfo.freeField12 = dbFreeField12.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField13.getEditableText().toString()) && !TextUtils.isEmpty(dbFreeField13.getEditableText().toString())) {
            claimInfo.freeField13 = dbFreeField13.getEditableText().toString();
        }else if (input.equalsIgnoreCase(dbFreeField14.getEditableText().toString())&& !TextUtils.isEmpty(dbFreeField14.getEditableText().toString())) {
            claimInfo.freeField14 = dbFreeField14.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbFreeField15.getEditableText().toString()) && !TextUtils.isEmpty(dbFreeField15.getEditableText().toString())) {
            claimInfo.freeField15 = dbFreeField15.getEditableText().toString();
        } else if (input.equalsIgnoreCase(dbExcessClaimComment.getEditableText().toString()) && !TextUtils.isEmpty(dbExcessClaimComment.getEditableText().toString())) {
            claimInfo.setNeworeditexcessclaimComments(dbExcessClaimComment.getEditableText().toString());
        }
    }


    /**
     * Date fields open a picker when clicked and the update button submits; clicks from any other
     * id are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dbStartDate:
            case R.id.dbEndDate:
            case R.id.dbBillDate:
                // The picker writes the formatted date into the clicked field. That text change
                // reaches afterTextChanged, which stores it in the model.
                showDatePicker((ALTEditText) findViewById(v.getId()));
                break;
            case R.id.update:
                // Submission is blocked unless every mandatory view passes. The request carries
                // the whole claimInfo as edited, uses code 120, and reports back through the
                // ActionCallback methods.
                if (validateMandatoryFields()) {
                    new ApiTask().sendRequest(this, QueryBuilder.getInstance().getUpdateReimbursementUrl(this), QueryBuilder.getInstance().buildUpdateReimbursementQuery(this, claimInfo, fromActivity), (ApiTask.ActionCallback) this, 120, true);
                } else {
                    AppUtils2.showMessage(this, " Please Enter all the mandatory fields ");
                }
                break;
        }
    }


    /**
     * Error handler for the requests sent here. Session and token errors call AppUtils2.logout and
     * close the screen. An excess-claim validation error puts the claim into a pending state that
     * needs a comment, and any other non-null message is shown.
     */
    @Override
    public void onError(String err, int requestCode, BaseController.ErrorCode errCode) {
        if (errCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showMessage(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();

        } else if (errCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (err != null) {
                AppUtils2.showMessage(this, err);
            }
            AppUtils2.logout(this);
            finish();

        } else if (errCode == BaseController.ErrorCode.EXCESS_CLAIM_VALIDATION) {
            // Shows the server text, opens and clears the excess comment field, and sets
            // excessClaimPending so that later claim amount edits send request 119.
            AppUtils2.showMessage(this, err);
            excessClaimPending = true;
            dbExcessClaimComment.setVisibility(View.VISIBLE);
            dbExcessClaimCommentLabel.setVisibility(View.VISIBLE);
            dbExcessClaimComment.setText("");
            dbExcessClaimComment.requestFocus();
            // The id is added each time this error arrives, so repeated errors list it more than
            // once; validation checks it the same way.
            requiredViewIds.add(getResources().getIdentifier("dbExcessClaimComment", "id", getPackageName()));
            // Here both the red tint and the shake sit inside the API 21 check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dbExcessClaimComment.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                dbExcessClaimComment.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            }
        } else if (err != null) {
            // A message containing "Note:" becomes a warning dialog with every "Note:" removed, so
            // "Note: limit reached" shows as " limit reached". Any other message goes through
            // AppUtils2.showMessage.
            if (err.contains("Note:")) {
                new CommonDialog2(this, err.replace("Note:", ""), "Warning", true).show();

            } else {
                AppUtils2.showMessage(this, err);
            }
        }

    }




    /**
     * Maps a spinner position back to its server value by searching the label map for an entry
     * whose label equals the item text, ignoring case. The maps are HashMaps, so duplicate labels
     * resolve to whichever matching entry iteration reaches first.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int posit, long l) {
        switch (adapterView.getId()) {
            case R.id.dbConveyanceMode:
                for (Map.Entry<String, String> entry : conveyanceModeLabels.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(dbConveyanceMode.getItemAtPosition(posit).toString())) {
                        // A placeholder label is ignored here, so choosing it leaves the stored
                        // conveyance mode unchanged. Bill period and payment mode reset to 0
                        // instead.
                        if (!entry.getValue().contains("elect") && entry.getKey() != null) {
                            // Only a real change is acted on. This also stops the initial
                            // selection, which matches the stored mode, from sending a request.
                            if (claimInfo.conveyancemode == null || !claimInfo.conveyancemode.equalsIgnoreCase(entry.getKey())) {
                                claimInfo.setConveyancemode(entry.getKey());
                                // The new mode is stored before the eligible amount is checked.
                                // With an empty eligible amount the mode changes in claimInfo, but
                                // no 117 request goes out.
                                if (!TextUtils.isEmpty(dbEligibleAmount.getText().toString())) {
                                    new ApiTask().sendRequest(this, QueryBuilder.getInstance().buildConveyanceModeUrl(this, true), QueryBuilder.getInstance().changeConveyanceModeQuery(this, entry.getKey(), claimInfo.expenseHead, dbEligibleAmount.getText().toString(), claimInfo.reimburseMentID, fromActivity), (ApiTask.ClaimDetailDeleteListener) this, 117, true);
                                } else {
                                    AppUtils2.showMessage(this, " Please Fill Eligible Amount ");
                                }
                                break;
                            }
                        }
                    }
                }

                break;
            // The placeholder sets month 0; any other match is parsed as the month number. This
            // loop has no break, so every entry whose label matches is applied in turn.
            case R.id.dbBillPeriod:
                for (Map.Entry<String, String> entry : billPeriodLabels.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(dbBillPeriod.getItemAtPosition(posit).toString())) {
                        if (entry.getValue().contains("elect")) {
                            claimInfo.setMonth(0);
                        } else {
                            claimInfo.setMonth(Integer.parseInt(entry.getKey()));
                        }
                    }

                }
                break;
            // The placeholder is stored as the string "0"; any other match stores its server
            // value.
            case R.id.dbPaymentMode:
                for (Map.Entry<String, String> entry : paymentModeLabels.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(dbPaymentMode.getItemAtPosition(posit).toString())) {
                        if (entry.getValue().contains("elect")) {
                            claimInfo.setNeworeditpaymentMode(String.valueOf(0));
                        } else {
                            claimInfo.setNeworeditpaymentMode(entry.getKey());
                        }
                        break;
                    }

                }
                break;
            // Currency has no placeholder handling: the matching label sets currencyCode directly,
            // with no server call.
            case R.id.dbCurrency:
                for (Map.Entry<String, String> entry : currencyLabels.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(dbCurrency.getItemAtPosition(posit).toString())) {
                        claimInfo.currencyCode = entry.getKey();
                        break;
                    }
                }
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The toolbar's home arrow, enabled in onCreate, acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With EditVisibility true the view is shown. An edit text marked disabled also loses its
     * background and focusability, so it reads as plain text while staying enabled. With
     * EditVisibility false the view is hidden, and a missing view is ignored.
     */
    private void setFieldVisibility(int fieldEditId, boolean EditVisibility, boolean isDisabled) {
        View fieldLabel = findViewById(fieldEditId);
        if (fieldLabel != null && (EditVisibility)) {
            fieldLabel.setVisibility(View.VISIBLE);
            if (fieldLabel instanceof ALTEditText) {
                ALTEditText fieldEdit = (ALTEditText) findViewById(fieldEditId);
                if (fieldEdit != null && isDisabled) {
                    fieldEdit.setBackgroundResource(0);
                    fieldEdit.setFocusable(false);
                }
            }
        } else if (fieldLabel != null) {
            fieldLabel.setVisibility(View.GONE);
        }

    }

    // Reads a boolean flag from dialogboxSecurity by field name; false if it cannot be read
    private boolean readSecurityFlag(String fieldId, ClaimInfoData claimInfoData) {
        // Defaults to false, so a name with no matching public field reads as not rendered, not
        // disabled and not required. The cast unboxes the value, so the field must hold a boolean.
        boolean flag = false;
        try {


            flag = (boolean) claimInfoData.dialogboxSecurity.getClass().getField(fieldId).get(claimInfoData.dialogboxSecurity);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Handles the claim replies to requests 117, 118 and 119; a null reply or any other code does
     * nothing. Replies change views and requiredViewIds, and claimInfo itself is left as it is.
     */
    @Override
    public void onClaimInfoReceived(int requestCode, String message, ClaimInfoData claimInfoData) {
        if (claimInfoData != null) {
            // A 118 reply only re-applies the distance and claim amount security through
            // applyDialogSecurity.
            if (118 == requestCode) {
                applyDialogSecurity(claimInfoData);
            }
            // A 117 reply, sent after a conveyance mode change, re-applies that security, does the
            // same for vendor and bill number, and then refreshes the amounts and texts from the
            // reply.
            if (117 == requestCode) {
                applyDialogSecurity(claimInfoData);
                if (claimInfoData.dialogboxSecurity.dbVendorRendered) {
                    if (claimInfoData.dialogboxSecurity.dbVendorDisabled) {
                        // Locked fields get the lighter text style and are disabled; unlocked ones
                        // get the normal style and are enabled again. The two-argument
                        // setTextAppearance is the pre-API 23 form.
                        dbVendor.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                        dbVendor.setEnabled(false);
                    } else {
                        dbVendor.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                        dbVendor.setEnabled(true);
                    }

                } else {

                    // A field that the reply does not render is hidden, and nothing in this method
                    // shows it again.
                    dbVendor.setVisibility(View.GONE);
                }
                if (claimInfoData.dialogboxSecurity.dbBillNumberRendered) {
                    if (claimInfoData.dialogboxSecurity.dbBillNumberDisabled) {
                        dbBillNumber.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                        dbBillNumber.setEnabled(false);
                    } else {
                        dbBillNumber.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                        dbBillNumber.setEnabled(true);
                    }
                } else {

                    dbBillNumber.setVisibility(View.GONE);
                }
                // The required state follows the reply: the id is added when the flag is true and
                // removed otherwise. remove gets Integer.valueOf so that it removes the id value,
                // not the element at that index, and it removes one occurrence.
                if (readSecurityFlag("dbBillNumberRequired", claimInfoData)) {
                    requiredViewIds.add(getResources().getIdentifier("dbBillNumber", "id", getPackageName()));
                } else {
                    if (requiredViewIds.contains(getResources().getIdentifier("dbBillNumber", "id", getPackageName()))) {
                        requiredViewIds.remove(Integer.valueOf(getResources().getIdentifier("dbBillNumber", "id", getPackageName())));
                    }
                }
                if (readSecurityFlag("dbVendorRequired", claimInfoData)) {
                    requiredViewIds.add(getResources().getIdentifier("dbVendor", "id", getPackageName()));
                } else {
                    if (requiredViewIds.contains(getResources().getIdentifier("dbVendor", "id", getPackageName()))) {
                        requiredViewIds.remove(Integer.valueOf(getResources().getIdentifier("dbVendor", "id", getPackageName())));
                    }
                }

                // Zero amounts show as empty. These setText calls pass through afterTextChanged,
                // since the watchers are attached by now. A non-empty rate or eligible amount is
                // written back to claimInfo, and a non-empty distance can schedule another 118
                // request after 500 ms.
                dbDistance.setText(claimInfoData.neworeditdistance != 0 ? String.valueOf(claimInfoData.neworeditdistance) : "");
                dbClaimAmount.setText(claimInfoData.neworeditclaimAmmount != 0 ? String.valueOf(claimInfoData.neworeditclaimAmmount) : "");
                dbVendor.setText(claimInfoData.neworeditedvendor == null ? "" : claimInfoData.neworeditedvendor);
                dbBillNumber.setText(claimInfoData.neworeditedBillNumber == null ? "" : claimInfoData.neworeditedBillNumber);
                dbEligibleAmount.setText(claimInfoData.neworEditEligibleAmmount != 0 ? String.valueOf(claimInfoData.neworEditEligibleAmmount) : "");
                EligibleAmmountStr.setText(claimInfoData.neworEditEligibleAmmountStr == null ? "" : claimInfoData.neworEditEligibleAmmountStr);
                dbRateKm.setText(claimInfoData.neworeditrate != 0 ? String.valueOf(claimInfoData.neworeditrate) : "");

            } else if (119 == requestCode) {
                // A 119 reply decides whether the excess comment is shown and editable. When
                // shown, it is cleared and focused so a fresh comment can be entered.
                if (claimInfoData.dialogboxSecurity.dbExcessClaimCommentRendered) {
                    if (claimInfoData.dialogboxSecurity.dbExcessClaimCommentDisabled) {
                        dbExcessClaimComment.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                        dbExcessClaimComment.setEnabled(false);
                    } else {
                        dbExcessClaimComment.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                        dbExcessClaimComment.setEnabled(true);
                    }
                    dbExcessClaimComment.setVisibility(View.VISIBLE);
                    dbExcessClaimComment.setText("");
                    dbExcessClaimComment.requestFocus();

                } else {
                    dbExcessClaimComment.setVisibility(View.GONE);
                }
                // onError always makes the comment mandatory, but here the reply's flag decides,
                // and a false flag removes one listed occurrence.
                if (readSecurityFlag("dbExcessClaimCommentRequired", claimInfoData))
                    requiredViewIds.add(getResources().getIdentifier("dbExcessClaimComment", "id", getPackageName()));
                else {
                    if (requiredViewIds.contains(getResources().getIdentifier("dbExcessClaimComment", "id", getPackageName()))) {

                        requiredViewIds.remove(Integer.valueOf(getResources().getIdentifier("dbExcessClaimComment", "id", getPackageName())));
                    }
                }
            }

        }
    }
    /**
     * Applies a reply's security to distance and claim amount: style and enabled state when
     * rendered, hidden when not. It also updates the mandatory list from the Required flags.
     * Called for both 117 and 118 replies.
     */
    public void applyDialogSecurity(ClaimInfoData claimInfoData) {

        if (claimInfoData.dialogboxSecurity.dbDistanceRendered) {
            if (claimInfoData.dialogboxSecurity.dbDistanceDisabled) {
                dbDistance.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                dbDistance.setEnabled(false);
            } else {
                dbDistance.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                dbDistance.setEnabled(true);
            }
        } else {
            // Once hidden here, the field is not shown again by this method.
            dbDistance.setVisibility(View.GONE);
        }

        if (claimInfoData.dialogboxSecurity.dbClaimAmountRendered) {
            if (claimInfoData.dialogboxSecurity.dbClaimAmountDisabled) {
                dbClaimAmount.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                dbClaimAmount.setEnabled(false);
            } else {
                dbClaimAmount.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                dbClaimAmount.setEnabled(true);
            }
            // The claim amount is refreshed only when rendered, with 0 shown as empty;
            // String.valueOf keeps decimals, so 1500 shows as "1500.0".
            dbClaimAmount.setText(claimInfoData.neworeditclaimAmmount != 0 ? String.valueOf(claimInfoData.neworeditclaimAmmount) : "");
        } else {
            dbClaimAmount.setVisibility(View.GONE);
        }

        // Required flags are read by reflection, so a missing field counts as not required and
        // removes the id. Adding does not check for an existing entry, so each reply that keeps
        // the flag true appends the id again.
        if (readSecurityFlag("dbClaimAmountRequired", claimInfoData)) {
            requiredViewIds.add(getResources().getIdentifier("dbClaimAmount", "id", getPackageName()));
        } else {
            if (requiredViewIds.contains(getResources().getIdentifier("dbClaimAmount", "id", getPackageName()))) {
                requiredViewIds.remove(Integer.valueOf(getResources().getIdentifier("dbClaimAmount", "id", getPackageName())));
            }
        }
        if (readSecurityFlag("dbDistanceRequired", claimInfoData)) {
            requiredViewIds.add(getResources().getIdentifier("dbDistance", "id", getPackageName()));
        } else {
            if (requiredViewIds.contains(getResources().getIdentifier("dbDistance", "id", getPackageName()))) {
                requiredViewIds.remove(Integer.valueOf(getResources().getIdentifier("dbDistance", "id", getPackageName())));
            }
        }

    }



    /**
     * Opens a date dialog that starts on today and allows no later date, and writes the picked
     * date into the given field. One Calendar, captured by the listener, is set again on each pick
     * before formatting.
     */
    private void showDatePicker(final ALTEditText altEditText) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog =  new DatePickerDialog(ActivityApproverClaimDetails.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The format is day, three-letter month and four-digit year joined by hyphens.
                // Locale.ENGLISH keeps the month names the same whatever the device language.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                calendar.set(year, month, day);
                altEditText.setText(sdf.format(calendar.getTime()));
                // Picking a start date makes the end date clickable and attaches this activity as
                // its click listener.
                if (altEditText.getId() == R.id.dbStartDate && !altEditText.getText().equals("") ) {
                    dbEndDate.setClickable(true);
                    dbEndDate.setOnClickListener(ActivityApproverClaimDetails.this);

                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The max date is the current moment, so no future date can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    /**
     * Called for the 120 update. A non-empty message is shown and the screen closes; an empty
     * message leaves the screen open.
     */
    @Override
    public void onSuccess(int requestCode, String message) {
        if (!TextUtils.isEmpty(message)) {
            AppUtils2.showMessage(this, message);
            finish();
        }
    }
}
