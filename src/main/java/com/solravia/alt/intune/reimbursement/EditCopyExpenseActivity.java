/*
 * Shows and edits one expense line of a reimbursement claim, starting from the
 * EditCopyResponseData, SaveRequestData and PopulateSubmitData passed in the launching intent. The
 * form is built mostly by reflection: each key of fieldKeyMap is both a view id name and the
 * prefix of public Rendered, Label, Disabled and Required fields on a security object, and its
 * value names the response field whose value fills the view. User actions start ApiTask requests
 * whose replies come back through the overloaded onSuccess and onError callbacks, routed by
 * integer request code, and these replies rewrite fields, spinners, activeFieldMap and the
 * attachment list. Picked files are uploaded as attachments, and several of those paths also send
 * a base64 copy to BillController, whose reply pre-fills bill fields. Update checks
 * requiredViewIds, copies each active text field into saveRequest through its setter and posts the
 * save; a successful save or a back press hands populateSubmitData back to the caller.
 */
package com.solravia.alt.intune.reimbursement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.OpenableColumns;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.BREAttachmentData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.BillParsingData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.EditCopyResponseData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ExpenseHeadSelectionData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.PopulateSubmitData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.SaveRequestData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.UploadBreData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ViewReimbFileData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.UriPathResolver2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every listener and callback interface itself, so all adapters, watchers and ApiTask
 * replies land in this one object. One TextWatcher serves dbDistance, dbClaimAmount, dbStartDate
 * and dbEndDate, and one item listener serves all four spinners; each handler tells its sources
 * apart internally, by comparing text or by parent view id.
 */
public class EditCopyExpenseActivity extends BaseActivity implements ApiTask.ExpenseHeadCallback, ApiTask.AttachmentCallback,
        View.OnClickListener ,AdapterView.OnItemSelectedListener,ApiTask.AttachmentRefreshCallback,TextWatcher,ApiTask.CalculationCallback,
        AttachmentListAdapter.AttachmentActionListener, CompoundButton.OnCheckedChangeListener,ApiTask.GenericCallback,ApiTask.FileDownloadListener, BillController.BillCallback {
    private static final String logTag = EditCopyExpenseActivity.class.getSimpleName();
    /**
     * Widget references for the form. onCreate dereferences many of them right after
     * ButterKnife.bind, so each must already be assigned by then or the first call on it throws.
     */
    Spinner expenseHeadSpinner;
    LinearLayout cardView;
    Spinner dbConveyanceMode;
    Spinner dbBillPeriod;
    Spinner dbPaymentMode;
    ALTEditText dbEligibleAmount;
    ALTEditText dbDistance;
    ALTEditText dbRateKm;
    ALTEditText dbClaimAmount;
    AltTextView dbExcessClaimCommentLabel;
    ALTEditText dbBillDate;
    ALTEditText dbBillNumber;
    ALTEditText dbVendor;
    ALTEditText dbMobileNumber;
    ALTEditText dbPremiseAddress;
    ALTEditText dbNatureOfExpense;
    ALTEditText dbInternalOrderNumber;
    ALTEditText dbCustomerName;
    ALTEditText dbPhoneNumber;
    ALTEditText dbFreeField1;
    ALTEditText dbFreeField2;
    ALTEditText dbFreeField3;
    ALTEditText dbFreeField4;
    ALTEditText dbFreeField5;
    ALTEditText dbFreeField6;
    ALTEditText dbFreeField7;
    ALTEditText dbFreeField8;
    ALTEditText dbFreeField9;
    ALTEditText dbFreeField10;
    ALTEditText dbFreeField11;
    ALTEditText dbFreeField12;
    ALTEditText dbFreeField13;
    ALTEditText dbFreeField14;
    ALTEditText dbFreeField15;
    ALTEditText dbExcessClaimComment;
    ALTEditText dbEmployeeComment;
    ALTEditText dbBalanceAmount;
    AltTextView dbBalanceAmountLabel;
    AltTextView EligibleAmmountStr;
    ALTEditText dbStartDate;
    ALTEditText dbEndDate;
    AltTextView dbConveyanceFromLabel;
    AltTextView dbConveyanceToLabel;
    AltTextView dbCustomerNameLabel;
    AltTextView dbPhoneNumberLabel;
    AltTextView dbPremiseAddressLabel;
    AltTextView dbNatureOfExpenseLabel;
    AltTextView dbFreeField1Label;
    AltTextView dbFreeField2Label;
    AltTextView dbFreeField3Label;
    AltTextView dbFreeField4Label;
    AltTextView dbFreeField5Label;
    AltTextView dbFreeField6Label;
    AltTextView dbFreeField7Label;
    AltTextView dbFreeField8Label;
    AltTextView dbFreeField9Label;
    AltTextView dbFreeField10Label;
    AltTextView dbFreeField11Label;
    AltTextView dbFreeField12Label;
    AltTextView dbFreeField13Label;
    AltTextView dbFreeField14Label;
    AltTextView dbFreeField15Label;
    ALTEditText dbConveyanceFrom;
    ALTEditText dbConveyanceTo;
    AltTextView dbInternalOrderNumberLabel;
    AltTextView dbEligibleAmountLabel;
    AltTextView dbDistanceLabel;
    AltTextView dbRateKmLabel;
    AltTextView dbClaimAmountLabel;
    AltTextView dbEmployeeCommentLabel;
    AltTextView dbMobileNumberLabel;
    AltTextView dbConveyanceModeLabel;
    AltTextView dbVendorLabel;
    AltTextView dbEndDateLabel;
    AltTextView dbPaymentModeLabel;
    AltTextView dbBillNumberLabel;
    AltTextView dbBillPeriodLabel;
    AltTextView dbBillDateLabel;
    AltTextView dbStartDateLabel;
    AltTextView reimbClaimTitle;
    AltTextView expenseHeadLabel;
    AltTextView tvCurrencylabel;
    Toolbar toolbar;
    RecyclerView reclViewAttachmentList;
    LinearLayout reimbClaimSec;
    Spinner spinnerCurrency;
    AltTextView aiUploadOption;
    AltTextView attachDoc;
    AltTextView dbApprovalePercentageLabel;
    CardView uploadCard, cvCurrency, expenseHeadSpinnerCard;
    LinearLayout buttonsLayout;
    CheckBox dbCUG;
    AltTextView dbCUGLabel;
    ALTEditText dbApprovalePercentage;
    ALTEditText dbGst;
    AltTextView dbGstLabel;
    ALTEditText dbServiceCharge;
    AltTextView dbServiceChargeLabel;
    /**
     * Adapter over expenseHeadLabels; spinner positions line up with the order of expenseHeadList
     * in the response.
     */
    private ArrayAdapter<String> expenseHeadAdapter;
    /**
     * Request body sent on update (code 104). It arrives as an intent extra and is then mutated in
     * place by the spinner listeners, the checkbox listener, the calculation replies and the
     * update button before being posted.
     */
    SaveRequestData saveRequest;
    /**
     * Claim-level data from the intent. Its attachments are replaced after each upload or removal
     * reply, and it is returned to the caller on back press so the caller sees the current
     * attachment list.
     */
    PopulateSubmitData populateSubmitData;
    CheckBox fillOcr;
    /**
     * Set by createImageFile to "Reimbursement_" plus a timestamp, and used as the uploaded name
     * in handleCameraResult.
     */
    String photoFileName;
    AltTextView dbFreeField16Label;
    AltTextView uploadText;
    ALTButton rcUpdate;
    ALTButton rcSave;
    AltTextView tvAttachFile;
    /**
     * Local path resolved for a document picked through openFileIntent; stays null until
     * handleFileIntent resolves a URI.
     */
    String filePath = null;
    private EditCopyResponseData editCopyResponse;
    /**
     * Keys are view id names, looked up with getIdentifier and used as prefixes for the security
     * fields; values are field names on the response data. On save the key itself also names the
     * SaveRequestData field, so "dbVendor" is written through setDbVendor.
     */
    HashMap<String, String> fieldKeyMap = new HashMap<>();
    /**
     * Only when these are true are the computed GST and service charge amounts written into their
     * text fields; the amounts themselves are updated either way.
     */
    private boolean serviceChargeRendered, gstRendered;
    /**
     * The amounts are sent on update through setGSTAmount and setServiceChargeAmount; they start
     * from the server values and are overwritten by calculateTaxAmounts as the claim amount
     * changes.
     */
    private double gstPercentage, serviceChargePercentage, gstAmount, serviceChargeAmount;
    /**
     * Both entries must be granted for hasPermissions to pass before attaching or viewing a file.
     */
    private String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Turned on only by an EXCESS_CLAIM_VALIDATION error; once on, edits to the claim amount go
     * through the excess-claim branch of afterTextChanged. Nothing in this class sets it back to
     * false.
     */
    private boolean excessValidationFailed = false;
    /**
     * When true, update is refused unless uploadList or attachList holds at least one entry.
     */
    private boolean fileUploadRequired = false;
    /**
     * Files handed to the upload request. processCapturedFile appends to it, while the other
     * upload paths replace it with a fresh one-item list first; its size gates the five-file limit
     * and the required-upload check on update.
     */
    private List<UploadBreData> uploadList = new ArrayList<>();
    /**
     * Resource ids of fields flagged Required and not Disabled; validateRequiredFields walks them
     * in insertion order and stops at the first empty one.
     */
    private ArrayList<Integer> requiredViewIds = new ArrayList<>();
    /**
     * Value-to-label map for the expense heads. Selections are mapped back by scanning for the
     * entry whose label matches the chosen item, so two heads with the same label would be
     * indistinguishable.
     */
    private Map<String, String> expenseHeadMap = new HashMap<>();
    private List<String> expenseHeadLabels = new ArrayList<>();
    /**
     * The same value-to-label map plus ordered label list pattern is used for conveyance mode,
     * payment mode, currency and bill period; list order equals spinner position.
     */
    private ArrayAdapter<String> conveyanceModeAdapter;
    private Map<String, String> conveyanceModeMap = new HashMap<>();
    private List<String> conveyanceModeLabels = new ArrayList<>();
    private ArrayAdapter<String> paymentModeAdapter;
    private Map<String, String> paymentModeMap = new HashMap<>();
    private List<String> paymentModeLabels = new ArrayList<>();
    private ArrayAdapter<String> currencyAdapter;
    private Map<String, String> currencyMap = new HashMap<>();
    private List<String> currencyLabels = new ArrayList<>();
    private ArrayAdapter<String> billPeriodAdapter;
    private Map<String, String> billPeriodMap = new HashMap<>();
    private List<String> billPeriodLabels = new ArrayList<>();
    /**
     * View id names of the fields currently rendered, mapped to response field names. On update
     * each key is copied into saveRequest, so removing a key here keeps that field out of the
     * save.
     */
    HashMap<String, String> activeFieldMap = new HashMap<>();
    /**
     * Rows shown in the attachment RecyclerView; each server reply rebuilds it from scratch.
     */
    private List<EditCopyUploadAttach> attachList = new ArrayList<>();
    /**
     * Attachment list taken from the response, either the head-level list or the line-level one;
     * cleared when a removal reply arrives.
     */
    private List<EditCopyResponseData.Attachments> attachments;
    /**
     * Sent as the category when a different expense head is chosen (request 89).
     */
    private int expenseCategory;
    /**
     * Toast text when the claim exceeds the eligible amount and excessClaimStopFlag is set; the
     * default is replaced by the server message when one is sent.
     */
    private String excessErrorMessage = "Excess Amount not allowed", photoPath;
    /**
     * calculateOnDates switches the eligible amount to a per-day calculation over the start and
     * end dates; uploadEnabled is passed along with every attachment request.
     */
    private boolean excessClaimStopFlag, calculateOnDates, uploadEnabled;
    /**
     * Days subtracted from the inclusive day count in updateEligibleAmount.
     */
    private int reduceDays = 0;
    /**
     * Set when the date range gives no eligible amount; while true, update is refused.
     */
    private boolean amountOutOfRange = false;
    /**
     * Detail id sent with every attachment upload, view and removal request.
     */
    private int reimbursementDetailId;
    /**
     * Per-day eligible amount that updateEligibleAmount multiplies by the number of counted days.
     */
    private double originalEligibleAmount;
    private File outputFile;
    /**
     * processCapturedFile returns at once while this is empty or names a file that does not exist.
     */
    private String pendingFilePath;
    /**
     * Attachment path held while the storage and camera permissions are requested for viewing;
     * retried and cleared in onRequestPermissionsResult code 2.
     */
    private String pendingViewFilePath;
    /**
     * Localized screen texts; may be null, and every use checks each level before falling back to
     * the server or built-in label.
     */
    private ResponseDataItem responseData;
    /**
     * Static, so it is shared by every instance of this screen; holds the display name of the
     * attachment last requested for viewing.
     */
    static String selectedFileName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and before any findViewById, otherwise
        // the widget fields have nothing to bind to.
        setContentView(R.layout.activity_expense_detail);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        ButterKnife.bind(this);
        // Reports this screen under a fixed name to the app's tracking.
        AppController.getInstance().trackScreenView("ReimbursementEditScreen");
        Toolbar mToolbar = findViewById(R.id.header);
        setSupportActionBar(mToolbar);

        // Title comes from the localized texts when all levels are present, otherwise the fixed
        // English title.
        if (getSupportActionBar() != null) {
            if(responseData!=null && responseData.getReimbursementScreen()!=null
                    && responseData.getReimbursementScreen().getReimbursementHeaderExpenseDetails()!=null){
                getSupportActionBar().setTitle(responseData.getReimbursementScreen().getReimbursementHeaderExpenseDetails());
            }else
                getSupportActionBar().setTitle("Expense Detail");
        }
        // Relies on setSupportActionBar having installed the toolbar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Installs a VM policy with no detections enabled, replacing any VM policy set earlier in
        // the process, so VM-level StrictMode checks such as file URI exposure are not reported.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // End date cannot be picked until a start date picker has been opened; dateClick
        // re-enables it.
        dbEndDate.setClickable(false);
        dbEndDate.setOnClickListener(null);
        rcUpdate.setOnClickListener(this);
        tvAttachFile.setOnClickListener(this);

        if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementHintEmployeeComment() != null)
            dbEmployeeComment.setHint(responseData.getReimbursementScreen().getReimbursementHintEmployeeComment());

        // Mobile and phone number fields share the same localized hint.
        if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementHint10Digit() != null)
            dbMobileNumber.setHint(responseData.getReimbursementScreen().getReimbursementHint10Digit());

        if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementHint10Digit() != null)
            dbPhoneNumber.setHint(responseData.getReimbursementScreen().getReimbursementHint10Digit());

        // Must run before populateFromEditCopyResponse, whose field loop iterates fieldKeyMap;
        // with an empty map no field would be shown or filled.
        populateFieldKeyMap();

        // All three extras are expected together; editCopyResponse, its security object and
        // saveRequest are dereferenced below without null checks.
        if (getIntent().getExtras() != null) {
            editCopyResponse = (EditCopyResponseData) getIntent().getExtras().getSerializable("editCopyResponseData");
            saveRequest = (SaveRequestData) getIntent().getExtras().getSerializable("saveRequestData");
            populateSubmitData = (PopulateSubmitData) getIntent().getExtras().getSerializable("populateSubmitData");
            populateFromEditCopyResponse(editCopyResponse);
            rcUpdate.setOnClickListener(this);

            // Currency card appears only when the security flag allows it; otherwise currencyMap
            // stays empty and the update button never reads the currency spinner.
            if (editCopyResponse.security.dbCurrencyRendered) {
                cvCurrency.setVisibility(View.VISIBLE);
                if (editCopyResponse.security.dbCurrencyLabel != null)
                    tvCurrencylabel.setText(editCopyResponse.security.dbCurrencyLabel);

                // Builds value-to-label pairs and the ordered label list, then selects the entry
                // whose value matches currencyCode ignoring case; if several match, the last one
                // stays selected.
                if (editCopyResponse.currencyList != null && editCopyResponse.currencyList.size() != 0) {
                    for (int i = 0; i < editCopyResponse.currencyList.size(); i++) {
                        this.currencyMap.put(editCopyResponse.currencyList.get(i).value, editCopyResponse.currencyList.get(i).label);
                        this.currencyLabels.add(i, editCopyResponse.currencyList.get(i).label);
                    }
                    currencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, currencyLabels);
                    spinnerCurrency.setAdapter(currencyAdapter);

                    for (int i = 0; i < editCopyResponse.currencyList.size(); i++) {
                        if (editCopyResponse.currencyCode != null && editCopyResponse.currencyCode.equalsIgnoreCase(editCopyResponse.currencyList.get(i).value)) {
                            spinnerCurrency.setSelection(i);
                        }
                    }

                    // The currency spinner follows the bill-date disabled flag, so it locks
                    // whenever the bill date is locked.
                    if (editCopyResponse.security.dbBillDateDisabled) {
                        spinnerCurrency.setEnabled(false);
                    }
                }
            } else {
                cvCurrency.setVisibility(View.GONE);
            }

            // GST field visibility and starting value come from the response; gstRendered decides
            // later whether recalculated amounts are shown.
            if (editCopyResponse.security.gstRendered) {
                gstRendered = true;
                dbGstLabel.setVisibility(View.VISIBLE);
                dbGst.setVisibility(View.VISIBLE);
                dbGst.setText("" + editCopyResponse.gstAmount);
                if (AppUtils.isNotBlank(editCopyResponse.security.gstLabel)) {
                    dbGstLabel.setText(editCopyResponse.security.gstLabel);
                }
            } else {
                gstRendered = false;
                dbGstLabel.setVisibility(View.GONE);
                dbGst.setVisibility(View.GONE);
            }
            // Kept for the attachment requests, which all send it.
            reimbursementDetailId = editCopyResponse.reimbursementdetailid;

            // calculateTaxAmounts reads the percentages from saveRequest, so they must be copied
            // here before any claim amount edit triggers a recalculation.
            saveRequest.setServiceChargePercentage(editCopyResponse.serviceChargePercentage);
            saveRequest.setGstPercentage(editCopyResponse.gstPercentage);
            saveRequest.setDbEligibleAmount(String.valueOf(editCopyResponse.neworEditEligibleAmmount));

            // Seeded from the server so that an update without touching the claim amount still
            // sends the original tax amounts.
            gstAmount = editCopyResponse.gstAmount;
            serviceChargeAmount = editCopyResponse.serviceChargeAmount;

            if (editCopyResponse.security.serviceChargeRendered) {
                serviceChargeRendered = true;
                dbServiceChargeLabel.setVisibility(View.VISIBLE);
                dbServiceCharge.setVisibility(View.VISIBLE);
                dbServiceCharge.setText("" + editCopyResponse.serviceChargeAmount);
                if (AppUtils.isNotBlank(editCopyResponse.security.serviceChargeLabel)) {
                    dbServiceChargeLabel.setText(editCopyResponse.security.serviceChargeLabel);
                }
            } else {
                serviceChargeRendered = false;
                dbServiceChargeLabel.setVisibility(View.GONE);
                dbServiceCharge.setVisibility(View.GONE);
            }

            // Approval percentage is display-only here, filled from saveRequest rather than from
            // the response.
            if (editCopyResponse.security.dbApprovalPercentageRendered) {
                dbApprovalePercentage.setVisibility(View.VISIBLE);
                dbApprovalePercentageLabel.setVisibility(View.VISIBLE);
                if (editCopyResponse.security.dbApprovalPercentageLabel != null)
                    dbApprovalePercentageLabel.setText(editCopyResponse.security.dbApprovalPercentageLabel);
                dbApprovalePercentage.setText("" + saveRequest.getApprovalPercentage());
            } else {
                dbApprovalePercentage.setVisibility(View.GONE);
                dbApprovalePercentageLabel.setVisibility(View.GONE);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            reclViewAttachmentList.setLayoutManager(layoutManager);
            // Head-level attachments take precedence over line-level ones, and having them also
            // turns uploadEnabled on for later attachment requests.
            if (editCopyResponse.headAttachments != null && editCopyResponse.headAttachments.size() > 0) {
                this.attachments = editCopyResponse.headAttachments;
                uploadEnabled = true;
            } else {
                this.attachments = editCopyResponse.attachments;
            }

            // Per-day base for the date-driven eligible amount.
            originalEligibleAmount = editCopyResponse.neworEditEligibleAmmountOriginal;
            // Copies each attachment into an EditCopyUploadAttach row at the same index; the
            // chosen attachments list must not be null here.
            for (int i = 0; i < this.attachments.size(); i++) {
                EditCopyUploadAttach ec = new EditCopyUploadAttach();
                ec.setAttachmentId(attachments.get(i).attachmentId);
                ec.setFileName(attachments.get(i).fileName);
                ec.setFileSize(attachments.get(i).fileSize);
                ec.setSysFileName(attachments.get(i).sysFileName);
                ec.setSysFilePath(attachments.get(i).sysFilePath);
                attachList.add(i, ec);
            }

            AttachmentListAdapter mAdapter = new AttachmentListAdapter(this, attachList, this,true, "none");
            reclViewAttachmentList.setAdapter(mAdapter);

            if (editCopyResponse.security.dbFreeField16Label != null)
                dbFreeField16Label.setText(editCopyResponse.security.dbFreeField16Label);
        }
        // The upload card is shown even when the intent carried no extras.
        uploadCard.setVisibility(View.VISIBLE);
    }

    /**
     * Handles request failures. An invalid token or a session error logs the user out and closes
     * the screen; other failures show the message, except for request 130 (bill parsing), whose
     * errors stay silent. A message containing "Note:" is shown as a warning dialog with every
     * "Note:" removed, so "Note: limit reached" appears as " limit reached".
     */
    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, message);
            AppUtils2.logout(this);
            finish();
        } else if (requestCode != 130 && message != null) {
            if (message.contains("Note:")) {
                new CommonDialog2(this, message.replace("Note:", ""), "Warning", true).show();
            } else {
                AppUtils2.showToast(this, message);
            }
        }
    }

    /**
     * Builds the whole form from the edit/copy response: upload options, expense head, the three
     * value/label spinners, eligible amount, calculation settings, per-field security and the
     * update button, then attaches the listeners. A null response does nothing.
     */
    void populateFromEditCopyResponse(EditCopyResponseData editCopyResponse) {
        if (editCopyResponse != null) {
            cardView.setVisibility(View.VISIBLE);
            // Per-field state is cleared before rebuilding so a second call does not keep required
            // ids or spinner entries from the first; expense head and currency lists are not
            // cleared here.
            clearFieldState();

            if (editCopyResponse.expenseHeadUploadSecurtiy != null) {
                // When the claim section is not rendered the method ends here, before the
                // spinners, field security and listeners are set up, so none of the later steps
                // apply.
                if (!editCopyResponse.expenseHeadUploadSecurtiy.reimbursementClaimSectionRendered) {
                    return;
                } else {
                    reimbClaimSec.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(editCopyResponse.expenseHeadUploadSecurtiy.reimbursementClaimSectionLabel)) {
                        reimbClaimTitle.setText(editCopyResponse.expenseHeadUploadSecurtiy.reimbursementClaimSectionLabel);
                    }
                }
                // File upload turns uploadEnabled on and can make an upload mandatory for update.
                if (editCopyResponse.security != null && editCopyResponse.security.dbFileUploadRendered) {
                    uploadEnabled = true;
                    if (editCopyResponse.security.dbFileUploadLabel != null)
                        aiUploadOption.setText(editCopyResponse.security.dbFileUploadLabel);

                    if (editCopyResponse.security.dbFileUploadRequired)
                        fileUploadRequired = true;
                }

                // The alternative upload option applies only when plain file upload is not
                // rendered; it turns uploadEnabled off. Its label is set from the response first
                // and then overwritten by the localized label when one exists.
                if (cardView != null && editCopyResponse.security != null && editCopyResponse.expenseHeadUploadSecurtiy.aiUploadOptionRendered && !editCopyResponse.security.dbFileUploadRendered) {
                    uploadEnabled = false;
                    if (!TextUtils.isEmpty(editCopyResponse.expenseHeadUploadSecurtiy.aiUploadOptionLabel)) {
                        aiUploadOption.setText(editCopyResponse.expenseHeadUploadSecurtiy.aiUploadOptionLabel);
                    }
                    if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementUploadOptionLbl() != null)
                        aiUploadOption.setText(responseData.getReimbursementScreen().getReimbursementUploadOptionLbl());

                    if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementAttachFileLbl() != null)
                        tvAttachFile.setText(responseData.getReimbursementScreen().getReimbursementAttachFileLbl());

                    if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementPleaseUploadLbl() != null)
                        uploadText.setText(responseData.getReimbursementScreen().getReimbursementPleaseUploadLbl());

                    if (editCopyResponse.expenseHeadUploadSecurtiy.aiUploadOptionRequired)
                        fileUploadRequired = true;
                }

                // Fills the expense head spinner and preselects the current head, also storing it
                // in saveRequest so onItemSelected can recognise an unchanged selection.
                if (editCopyResponse.expenseHeadUploadSecurtiy.rcExpenseHeadRendered) {
                    expenseHeadSpinnerCard.setVisibility(View.VISIBLE);
                    if (editCopyResponse.expenseHeadList != null && editCopyResponse.expenseHeadList.size() != 0) {
                        for (int i = 0; i < editCopyResponse.expenseHeadList.size(); i++) {
                            this.expenseHeadMap.put(editCopyResponse.expenseHeadList.get(i).value, editCopyResponse.expenseHeadList.get(i).label);
                            this.expenseHeadLabels.add(i, editCopyResponse.expenseHeadList.get(i).label);
                        }
                        expenseHeadAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, expenseHeadLabels);
                        expenseHeadSpinner.setAdapter(expenseHeadAdapter);

                        for (int i = 0; i < editCopyResponse.expenseHeadList.size(); i++) {
                            if (editCopyResponse.expenseHead != null && editCopyResponse.expenseHead.equalsIgnoreCase(editCopyResponse.expenseHeadList.get(i).value)) {
                                expenseHeadSpinner.setSelection(i);
                                saveRequest.setExpenseHead(editCopyResponse.expenseHead);
                            }
                        }
                    }
                    if (editCopyResponse.expenseHeadUploadSecurtiy.rcExpenseHeadDisabled)
                        expenseHeadSpinner.setEnabled(false);


                    if (editCopyResponse.expenseHeadUploadSecurtiy.rcExpenseHeadLabel != null && !(editCopyResponse.expenseHeadUploadSecurtiy.rcExpenseHeadLabel.equalsIgnoreCase("")))
                        expenseHeadLabel.setText(editCopyResponse.expenseHeadUploadSecurtiy.rcExpenseHeadLabel);
                }
            }
            // Saved for the expense head change request (code 89).
            expenseCategory = editCopyResponse.expenseCategory;
            // Conveyance modes: values are compared as integers with the response's
            // conveyancemode, where 0 means nothing to preselect. Each value must parse as an
            // integer; for example value "2" with conveyancemode 2 selects that row and stores "2"
            // in saveRequest.
            if (editCopyResponse.conveyancemodelist != null && editCopyResponse.conveyancemodelist.size() != 0) {
                for (int i = 0; i < editCopyResponse.conveyancemodelist.size(); i++) {
                    this.conveyanceModeMap.put(editCopyResponse.conveyancemodelist.get(i).value, editCopyResponse.conveyancemodelist.get(i).label);
                    this.conveyanceModeLabels.add(i, editCopyResponse.conveyancemodelist.get(i).label);
                }
                conveyanceModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, conveyanceModeLabels);
                dbConveyanceMode.setAdapter(conveyanceModeAdapter);

                for (int i = 0; i < editCopyResponse.conveyancemodelist.size(); i++) {
                    if (editCopyResponse.conveyancemode != 0 && editCopyResponse.conveyancemodelist.get(i).value != null) {
                        if (editCopyResponse.conveyancemode == Integer.valueOf(editCopyResponse.conveyancemodelist.get(i).value)) {
                            dbConveyanceMode.setSelection(i);
                            saveRequest.setDbConveyanceMode(String.valueOf(editCopyResponse.conveyancemode));
                        }
                    }
                }
            } else {
                dbConveyanceMode.setVisibility(View.GONE);
                dbConveyanceModeLabel.setVisibility(View.GONE);
            }

            // Payment modes use the same integer matching, with 0 meaning no preselection.
            if (editCopyResponse.payMentmodelist != null && editCopyResponse.payMentmodelist.size() != 0) {
                for (int i = 0; i < editCopyResponse.payMentmodelist.size(); i++) {
                    this.paymentModeMap.put(editCopyResponse.payMentmodelist.get(i).value, editCopyResponse.payMentmodelist.get(i).label);
                    this.paymentModeLabels.add(i, editCopyResponse.payMentmodelist.get(i).label);
                }
                paymentModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, paymentModeLabels);
                dbPaymentMode.setAdapter(paymentModeAdapter);

                for (int i = 0; i < editCopyResponse.payMentmodelist.size(); i++) {
                    if (editCopyResponse.neworeditpaymentMode != 0 && editCopyResponse.payMentmodelist.get(i).value != null) {
                        if (editCopyResponse.neworeditpaymentMode == Integer.valueOf(editCopyResponse.payMentmodelist.get(i).value)) {
                            dbPaymentMode.setSelection(i);
                            saveRequest.setDbPaymentMode(String.valueOf(editCopyResponse.neworeditpaymentMode));
                        }
                    }
                }
            } else {
                dbPaymentMode.setVisibility(View.GONE);
                dbPaymentModeLabel.setVisibility(View.GONE);
            }

            // Bill periods use the same integer matching against the response month.
            if (editCopyResponse.monthlist != null && editCopyResponse.monthlist.size() != 0) {
                for (int i = 0; i < editCopyResponse.monthlist.size(); i++) {
                    this.billPeriodMap.put(editCopyResponse.monthlist.get(i).value, editCopyResponse.monthlist.get(i).label);
                    this.billPeriodLabels.add(i, editCopyResponse.monthlist.get(i).label);
                }
                billPeriodAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, billPeriodLabels);
                dbBillPeriod.setAdapter(billPeriodAdapter);
                for (int i = 0; i < editCopyResponse.monthlist.size(); i++) {
                    if (editCopyResponse.month != 0 && editCopyResponse.monthlist.get(i).value != null) {
                        if (editCopyResponse.month == Integer.valueOf(editCopyResponse.monthlist.get(i).value)) {
                            dbBillPeriod.setSelection(i);
                            saveRequest.setDbBillPeriod(String.valueOf(editCopyResponse.month));
                        }
                    }
                }
            } else {
                dbBillPeriod.setVisibility(View.GONE);
                dbBillPeriodLabel.setVisibility(View.GONE);
            }

            // The eligible amount is filled only when its string form is non-empty; the disabled
            // flag chooses the light grey style and locks the field.
            if (isSecurityFlagSet("dbEligibleAmountRendered", editCopyResponse.security)) {
                if (editCopyResponse.neworEditEligibleAmmountStr != null && !(editCopyResponse.neworEditEligibleAmmountStr.equalsIgnoreCase(""))) {
                    dbEligibleAmount.setText(String.valueOf(editCopyResponse.neworEditEligibleAmmount));
                    if (isSecurityFlagSet("dbEligibleAmountDisabled", editCopyResponse.security)) {
                        dbEligibleAmount.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                        dbEligibleAmount.setEnabled(false);
                    } else {
                        dbEligibleAmount.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                        dbEligibleAmount.setEnabled(true);
                    }
                    EligibleAmmountStr.setVisibility(View.VISIBLE);
                    EligibleAmmountStr.setText(editCopyResponse.neworEditEligibleAmmountStr);
                }
            }

            if (isSecurityFlagSet("dbMobileNumberRendered", editCopyResponse.security) && !TextUtils.isEmpty(editCopyResponse.mobileNumber)) {
                dbMobileNumber.setText(String.valueOf(editCopyResponse.mobileNumber));
            }

            // Decides whether update blocks a claim larger than the eligible amount.
            if (editCopyResponse.excessClaimStopFlag)
                excessClaimStopFlag = true;
            else
                excessClaimStopFlag = false;

            if (editCopyResponse.excessClaimErrorMsg != null)
                excessErrorMessage = editCopyResponse.excessClaimErrorMsg;

            // Copied both to the fields used by updateEligibleAmount and into saveRequest so the
            // server sees the same settings.
            calculateOnDates = editCopyResponse.calculateOnDates;
            reduceDays = editCopyResponse.reduceDays;

            saveRequest.setCalculateOnDates(calculateOnDates);
            saveRequest.setReduceDays(editCopyResponse.reduceDays);

            // Field visibility, labels and required state come from the security flags named after each view id
            for (Map.Entry<String, String> entry : fieldKeyMap.entrySet()) {
                // For key "dbVendor": dbVendorRendered on security decides visibility; if true,
                // dbVendorLabel gets the text of security.dbVendorLabel, dbVendor gets the
                // response field neworeditedvendor, and dbVendorDisabled locks it, while otherwise
                // dbVendorRequired adds it to requiredViewIds. A missing security field counts as
                // false.
                if (isSecurityFlagSet(entry.getKey() + "Rendered", editCopyResponse.security)) {
                    setSecurityLabel(editCopyResponse.security, entry.getKey() + "Label", getResources().getIdentifier(entry.getKey() + "Label", "id", getPackageName()));
                    setFieldTextFromData(entry.getValue(), editCopyResponse, getResources().getIdentifier(entry.getKey(), "id", getPackageName()));
                    if (isSecurityFlagSet(entry.getKey() + "Disabled", editCopyResponse.security)) {
                        setViewVisibleAndEnabled(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), true, true);
                    } else {
                        setViewVisibleAndEnabled(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), false, true);
                        if (isSecurityFlagSet(entry.getKey() + "Required", editCopyResponse.security))
                            requiredViewIds.add(getResources().getIdentifier(entry.getKey(), "id", getPackageName()));
                    }
                    // Disabled fields are also recorded as active, so their text is still copied
                    // into saveRequest on update.
                    activeFieldMap.put(entry.getKey(), entry.getValue());
                } else {
                    // Fields not rendered are hidden together with their labels and left out of
                    // activeFieldMap.
                    setViewVisibleAndEnabled(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), false, false);
                    setViewVisibleAndEnabled(getResources().getIdentifier(entry.getKey() + "Label", "id", getPackageName()), false, false);
                }
            }
            // The update button is shown only if some button security entry's rest contains
            // "save"; its text comes from the localized texts or falls back to "Update".
            if (editCopyResponse.buttonSecurity != null) {
                for (int i = 0; i < editCopyResponse.buttonSecurity.size(); i++) {
                    if (editCopyResponse.buttonSecurity.get(i).rest.contains("save")) {
                        rcUpdate.setVisibility(View.VISIBLE);
                        if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementAccountInfoBtnNext() != null)
                            rcUpdate.setText(responseData.getReimbursementScreen().getReimbursementAccountInfoBtnNext());
                        else
                            rcUpdate.setText("Update");
                    }
                }
            }

            // Listeners are attached only after all values and spinner selections above are set,
            // so filling the form does not fire afterTextChanged or the spinner logic for those
            // writes.
            dbDistance.addTextChangedListener(this);
            dbClaimAmount.addTextChangedListener(this);
            dbCUG.setOnCheckedChangeListener(this);
            expenseHeadSpinner.setOnItemSelectedListener(this);
            dbBillPeriod.setOnItemSelectedListener(this);
            dbConveyanceMode.setOnItemSelectedListener(this);
            dbPaymentMode.setOnItemSelectedListener(this);

            dbStartDate.addTextChangedListener(this);
            dbEndDate.addTextChangedListener(this);
        }
    }

    /**
     * Reads a public Boolean field of the given name from the security object by reflection. A
     * missing or inaccessible field yields false; only those two exceptions are caught, so the
     * field must exist as a Boolean if it exists at all.
     */
    private boolean isSecurityFlagSet(String fieldName, EditCopyResponseData.Security security) {
        try {
            Class<?> c = security.getClass();
            Field fe = c.getField(fieldName);
            return (Boolean) fe.get(security);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same lookup as isSecurityFlagSet, for the security object of an expense head selection
     * reply.
     */
    private boolean isExpenseHeadFlagSet(String fieldName, ExpenseHeadSelectionData.Security security) {
        try {
            Class<?> c = security.getClass();
            Field fe = c.getField(fieldName);
            return (Boolean) fe.get(security);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows or hides the view with this id. When shown with disableFlag true it is disabled; it
     * never calls setEnabled(true), so showing a view does not re-enable it. An id of 0 or a view
     * not in the layout is ignored.
     */
    private void setViewVisibleAndEnabled(int resId, boolean disableFlag, boolean visibility) {
        View tempView = findViewById(resId);
        if (tempView != null && visibility) {
            tempView.setVisibility(View.VISIBLE);
            if (disableFlag)
                tempView.setEnabled(false);
        } else if (tempView != null) {
            tempView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the String field fieldName from the security object and shows it in the label view. If
     * the field is missing the label is still made visible, with empty text; a label view missing
     * from the layout is skipped.
     */
    private void setSecurityLabel(EditCopyResponseData.Security exSecurity, String fieldName, int resId) {
        TextView labelVFiew = findViewById(resId);
        String label = "";
        try {
            Class<?> c = exSecurity.getClass();
            Field fe = c.getField(fieldName);
            label = (String) fe.get(exSecurity);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (labelVFiew != null && fieldName != null && !fieldName.equalsIgnoreCase("")) {
            labelVFiew.setVisibility(View.VISIBLE);
            labelVFiew.setText(label);
        }
    }

    /**
     * Copies a response field into an ALTEditText: int and float values go through String.valueOf,
     * any other type is cast to String. A failed lookup or cast is caught and leaves the view
     * untouched; spinners and checkboxes are not filled here.
     */
    private void setFieldTextFromData(String fieldKey, EditCopyResponseData editCopyResponse, int resId) {
        try {
            View tempView = findViewById(resId);
            Field fe = editCopyResponse.getClass().getField(fieldKey);
            if (tempView instanceof ALTEditText) {
                EditText editText = findViewById(resId);
                if (fe.getType().isAssignableFrom(int.class)) {
                    editText.setText(String.valueOf(fe.get(editCopyResponse)));
                } else if (fe.getType().isAssignableFrom(float.class)) {
                    editText.setText(String.valueOf(fe.get(editCopyResponse)));
                } else {
                    editText.setText((String) fe.get(editCopyResponse));
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a view's trimmed text into saveRequest through a setter named after the field. For
     * "dbVendor" the declared field dbVendor gives the parameter type and setDbVendor is invoked.
     * Blank text is skipped, so the previous value in saveRequest stays; every reflection failure
     * is caught and only logged.
     */
    private void applyTextToSaveRequest(int resId, String fieldName, SaveRequestData saveRequestData) {
        try {
            Field field = saveRequestData.getClass().getDeclaredField(fieldName);
            Method setter = saveRequestData.getClass()
                    .getMethod("set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1), field.getType());
            if (findViewById(resId) instanceof EditText) {
                AppCompatEditText editText = (ALTEditText) findViewById(resId);
                if (editText != null && editText.getText() != null && !editText.getText().toString().trim().equalsIgnoreCase("")) {
                    setter.invoke(saveRequestData, editText.getText().toString().trim());
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each view id name to the response field that fills it. Spinners (bill period,
     * conveyance mode, payment mode) and the dbCUG checkbox are included so their visibility and
     * required state follow the security flags, though setFieldTextFromData only fills text
     * fields.
     */
    private void populateFieldKeyMap() {
        fieldKeyMap.put("dbEligibleAmount", "neworEditEligibleAmmount");
        fieldKeyMap.put("dbMobileNumber", "mobileNumber");
        fieldKeyMap.put("dbBillPeriod", "month");
        fieldKeyMap.put("dbBillDate", "neworeditbillDate");
        fieldKeyMap.put("dbConveyanceMode", "conveyancemode");
        fieldKeyMap.put("dbVendor", "neworeditedvendor");
        fieldKeyMap.put("dbBillNumber", "neworeditedBillNumber");
        fieldKeyMap.put("dbDistance", "neworeditdistance");
        fieldKeyMap.put("dbRateKm", "neworeditrate");
        fieldKeyMap.put("dbStartDate", "neworeditedstartDate");
        fieldKeyMap.put("dbEndDate", "neworeditedendDate");
        fieldKeyMap.put("dbPaymentMode", "neworeditpaymentMode");
        fieldKeyMap.put("dbClaimAmount", "neworeditclaimAmmount");
        fieldKeyMap.put("dbConveyanceFrom", "conveyanceFrom");
        fieldKeyMap.put("dbConveyanceTo", "conveyanceTo");
        fieldKeyMap.put("dbInternalOrderNumber", "internalOrderNumber");
        fieldKeyMap.put("dbCustomerName", "customerName");
        fieldKeyMap.put("dbPhoneNumber", "phoneNo");
        fieldKeyMap.put("dbPremiseAddress", "premiseAddress");
        fieldKeyMap.put("dbNatureOfExpense", "natureOfExpense");
        fieldKeyMap.put("dbFreeField1", "freeField1");
        fieldKeyMap.put("dbFreeField2", "freeField2");
        fieldKeyMap.put("dbFreeField3", "freeField3");
        fieldKeyMap.put("dbFreeField4", "freeField4");
        fieldKeyMap.put("dbFreeField5", "freeField5");
        fieldKeyMap.put("dbFreeField6", "freeField6");
        fieldKeyMap.put("dbFreeField7", "freeField7");
        fieldKeyMap.put("dbFreeField8", "freeField8");
        fieldKeyMap.put("dbFreeField9", "freeField9");
        fieldKeyMap.put("dbFreeField10", "freeField10");
        fieldKeyMap.put("dbFreeField11", "freeField11");
        fieldKeyMap.put("dbFreeField12", "freeField12");
        fieldKeyMap.put("dbFreeField13", "freeField13");
        fieldKeyMap.put("dbFreeField14", "freeField14");
        fieldKeyMap.put("dbFreeField15", "freeField15");
        fieldKeyMap.put("dbExcessClaimComment", "neworeditexcessclaimComments");
        fieldKeyMap.put("dbEmployeeComment", "neworeditemployeeComments");
        fieldKeyMap.put("dbCUG", "cug");
        fieldKeyMap.put("dbFreeField16", "freeField16");
    }

    /**
     * Resets per-field state and the three value/label spinner sources before a form rebuild.
     */
    private void clearFieldState() {
        this.activeFieldMap.clear();
        this.requiredViewIds.clear();
        this.conveyanceModeMap.clear();
        this.conveyanceModeLabels.clear();
        this.paymentModeMap.clear();
        this.paymentModeLabels.clear();
        this.billPeriodMap.clear();
        this.billPeriodLabels.clear();
    }

    /**
     * Stores the display name statically, then either asks for permissions (code 2, remembering
     * the path) or sends the view request 109. The request body uses the same query builder as
     * removal, with the claim id from populateSubmitData; the reply goes to
     * onFileDownloadRequested.
     */
    @Override
    public void onFileClick(String filePath, String fileData) {
        EditCopyExpenseActivity.selectedFileName = fileData;

        if (!hasPermissions(this, permissions)) {
            pendingViewFilePath = filePath;
            ActivityCompat.requestPermissions(this, permissions, 2);
        } else {
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getViewBreAttachmentUrl(this), QueryBuilder.getInstance().deleteBreAttachmentQuery(this, Integer.toString(populateSubmitData.reimburseMentID), filePath, reimbursementDetailId, uploadEnabled), (ApiTask.FileDownloadListener) this, 109, true);
        }
    }

    /**
     * Below API 23, or with a null context or null list, this returns true without checking;
     * otherwise every listed permission must be granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRemoveClick(String filePath) {
        new ApiTask().sendRequest(this, QueryBuilder.getInstance().getDeleteBreAttachmentUrl(this), QueryBuilder.getInstance().deleteBreAttachmentQuery(this, saveRequest.getReimbursementID(), filePath, reimbursementDetailId, uploadEnabled), (ApiTask.AttachmentRefreshCallback) this, 108, true);
    }

    /**
     * Tells the watched fields apart by comparing the changed text with each field's current text,
     * and the first matching branch wins. Distance changes schedule a distance calculation, claim
     * amount changes recompute taxes (and, after an excess error, schedule an excess check), and
     * date changes recompute the eligible amount when calculateOnDates is set.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Handler handler = new Handler();
        long delay = 900;

        // A distance edit needs both a km rate and a conveyance mode; if either is missing the
        // distance is cleared and a toast names the missing field.
        if (s.toString().equalsIgnoreCase(dbDistance.getEditableText().toString()) && !dbDistance.getEditableText().toString().equalsIgnoreCase(" ") && !dbDistance.getEditableText().toString().equalsIgnoreCase("")) {
            if (TextUtils.isEmpty(dbRateKm.getText().toString())) {
                AppUtils2.showToast(this, "Please Fill KM Rate");
                dbDistance.setText("");
            } else if (saveRequest.getDbConveyanceMode() == null) {
                AppUtils2.showToast(this, "Please Fill ConveyanceMode");
                dbDistance.setText("");
            } else {
                // Every keystroke posts its own delayed runnable and none is cancelled, so typing
                // "12" sends two requests about 900 ms after each key, both reading the text
                // current at run time.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dbDistance.getText() != null && !TextUtils.isEmpty(dbDistance.getText())) {
                            // Request 103; the distance must parse as an integer. An empty
                            // distance at run time sets the claim amount to "0" instead.
                            new ApiTask().sendRequest(EditCopyExpenseActivity.this, QueryBuilder.getInstance().generateChangeDistanceUrl(EditCopyExpenseActivity.this, false),
                                    QueryBuilder.getInstance().changeDistanceQuery(EditCopyExpenseActivity.this, saveRequest.getExpenseHead(),
                                            Integer.parseInt(dbDistance.getText().toString()),
                                            saveRequest.getDbConveyanceMode(),
                                            dbRateKm.getText().toString(),
                                            saveRequest.getExpenseCategory(),
                                    "", false), (ApiTask.CalculationCallback) EditCopyExpenseActivity.this, 103, true);
                        } else dbClaimAmount.setText("0");
                    }
                }, delay);
            }
        } else if (excessValidationFailed && s.toString().equalsIgnoreCase(dbClaimAmount.getEditableText().toString()) && !dbClaimAmount.getEditableText().toString().equalsIgnoreCase(" ") && !dbClaimAmount.getEditableText().toString().equalsIgnoreCase("")) {

            // A lone "." is skipped because Double.parseDouble cannot read it.
            if (!dbClaimAmount.getEditableText().toString().equalsIgnoreCase(".")) {
                double[] taxAmounts = calculateTaxAmounts(saveRequest.getGstPercentage(), saveRequest.getServiceChargePercentage(), Double.parseDouble(dbClaimAmount.getText().toString()));
                gstAmount = taxAmounts[0];
                serviceChargeAmount = taxAmounts[1];
                if (gstRendered) {
                    dbGst.setText("" + gstAmount);
                }
                if (serviceChargeRendered) {
                    dbServiceCharge.setText("" + serviceChargeAmount);
                }
            }

            // The excess check runs only when category, conveyance mode and expense head are all
            // set in saveRequest; its reply is request 102.
            if (!TextUtils.isEmpty(saveRequest.getExpenseCategory()) && !TextUtils.isEmpty(saveRequest.getDbConveyanceMode()) && !TextUtils.isEmpty(saveRequest.getExpenseHead()))
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ApiTask().sendRequest(EditCopyExpenseActivity.this, QueryBuilder.getInstance().getExcessClaimApiUrl(EditCopyExpenseActivity.this, false),
                                QueryBuilder.getInstance().excessClaimQuery(
                                        EditCopyExpenseActivity.this,
                                        saveRequest.getExpenseCategory(),
                                        saveRequest.getExpenseHead(),
                                        "", false),
                                (ApiTask.CalculationCallback) EditCopyExpenseActivity.this, 102, true);
                    }
                }, delay);
        } else if (!(s.toString().equalsIgnoreCase(dbStartDate.getEditableText().toString())) && !(s.toString().equalsIgnoreCase(dbEndDate.getEditableText().toString()))) {

            // Any change that is not a date, and not a usable claim amount, resets the shown tax
            // amounts to "0.0"; the gstAmount and serviceChargeAmount fields keep their previous
            // values.
            if (s.toString().equalsIgnoreCase(dbClaimAmount.getEditableText().toString()) && !dbClaimAmount.getEditableText().toString().equalsIgnoreCase(" ") && !dbClaimAmount.getEditableText().toString().equalsIgnoreCase("") && !dbClaimAmount.getEditableText().toString().equalsIgnoreCase(".")) {

                gstPercentage = saveRequest.getGstPercentage();
                serviceChargePercentage = saveRequest.getServiceChargePercentage();

                double[] taxAmounts = calculateTaxAmounts(gstPercentage, serviceChargePercentage, Double.parseDouble(dbClaimAmount.getText().toString()));
                gstAmount = taxAmounts[0];
                if (gstRendered) {
                    dbGst.setText("" + gstAmount);
                }
                serviceChargeAmount = taxAmounts[1];
                if (serviceChargeRendered) {
                    dbServiceCharge.setText("" + serviceChargeAmount);
                }

            } else {
                dbGst.setText("0.0");
                dbServiceCharge.setText("0.0");
            }
        } else if (calculateOnDates) {
            updateEligibleAmount();
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateEligibleAmount() {
        if (dbStartDate.getText().toString().trim().length() > 0 && dbEndDate.getText().toString().trim().length() > 0) {

            // The format must match the one showDatePicker writes, or daysBetween cannot parse the
            // dates.
            double allowedAmount = daysBetween(dbStartDate.getText().toString(), dbEndDate.getText().toString(), "dd-MMM-yyyy") + 1 - reduceDays;
            allowedAmount = allowedAmount * originalEligibleAmount;
            if (allowedAmount <= 0) {
                dbEligibleAmount.setText(originalEligibleAmount + "");
                amountOutOfRange = true;
                AppUtils2.showToast(this, "Not eligible for any ammount for selected date range.");
            } else if (allowedAmount > 999999) {
                dbEligibleAmount.setText("999999");
                amountOutOfRange = false;
            } else {
                dbEligibleAmount.setText(allowedAmount + "");
                amountOutOfRange = false;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * View click handler for the date fields. Picking a start date first clears it, then unlocks
     * the end date so onClick can open its picker.
     */
    public void dateClick(View v) {
        switch (v.getId()) {
            case R.id.dbBillDate:
                showDatePicker((ALTEditText) findViewById(v.getId()));
                break;
            case R.id.dbStartDate:
                dbStartDate.setText("");
                showDatePicker((ALTEditText) findViewById(v.getId()));
                dbEndDate.setClickable(true);
                dbEndDate.setOnClickListener(this);
                break;
        }
    }

    /**
     * Opens a date picker limited to today or earlier and writes the choice as "dd-MMM-yyyy" in
     * English, the format daysBetween parses. When both dates are set, a start after the end or an
     * end before the start clears the date just picked.
     */
    private void showDatePicker(final ALTEditText editText) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                calendar.set(year, month, dayOfMonth);
                editText.setText(sdf.format(calendar.getTime()));
                if (dbStartDate.getText().toString().trim().length() > 0 && dbEndDate.getText().toString().trim().length() > 0) {
                    try {
                        Date from = sdf.parse(dbStartDate.getText().toString().trim());
                        Date to = sdf.parse(dbEndDate.getText().toString().trim());
                        if (editText.getId() == R.id.dbStartDate && from.after(to)) {
                            dbStartDate.setText("");
                            AppUtils2.showToast(EditCopyExpenseActivity.this, "Start date should be before from End Date");
                        } else if (editText.getId() == R.id.dbEndDate && to.before(from)) {
                            dbEndDate.setText("");
                            AppUtils2.showToast(EditCopyExpenseActivity.this, "End date should be after from Start Date");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH));
        // No future dates can be chosen for any date field using this picker.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Item 0 opens the image picker and item 1 the document picker.
     */
    public void showUploadChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose an option to upload...");
        builder.setItems(new CharSequence[]
                        {"Select Image", "Select Document"},
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                openImagePicker();

                                break;
                            case 1:
                                openDocumentPicker();
                                break;
                        }
                    }
                });
        AlertDialog d = builder.create();
        d.show();
    }

    /**
     * Allows a single document per pick.
     */
    private void openDocumentPicker() {
        droidninja.filepicker.FilePickerBuilder builder = droidninja.filepicker.FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.setActivityTheme(R.style.LibAppTheme);
        builder.pickFile(this);
    }

    /**
     * Allows a single photo per pick.
     */
    private void openImagePicker() {
        droidninja.filepicker.FilePickerBuilder builder = droidninja.filepicker.FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.setActivityTheme(R.style.LibAppTheme);
        builder.pickPhoto(this);
    }

    /**
     * Opens the system document chooser for any type, asking for local files only; the result
     * arrives with request code 1212 and is handled by handleFileIntent.
     */
    public void openFileIntent() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        intent.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1212);
        } catch (android.content.ActivityNotFoundException ex) {
            AppUtils2.showToast(this, "Please install a File Manager.");
        }
    }

    /**
     * Request 301 ends the screen with RESULT_OK whatever its result code, after clearing the
     * expense detail in saveRequest. Every other code is handled only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 301) {
            saveRequest.clearExpenseDetail();
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 100:
                    handleCameraResult(intent);
                    break;
                case 101:
                    processCapturedFile(intent);
                    break;
                case 1212:
                    handleFileIntent(intent);
                    break;
                // Code 233 carries picked photo paths under "SELECTED_PHOTOS"; only the first is
                // uploaded.
                case 233:
                    if (intent != null) {
                        List<String> strings = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (strings != null && !strings.isEmpty()) {
                            AppLogger.log(logTag, "Selected photo path: " + strings.get(0));
                            try {
                                outputFile = AppUtils2.createTempFile("pic", ".jpg");
                                AppLogger.log(logTag, "outputFile: " + outputFile.getAbsolutePath());
                                String path = strings.get(0);
                                handleCapturedPhoto(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                            AppLogger.log(logTag, "Selected photo path is empty");
                    }
                    break;
                // Code 234 carries document paths under "SELECTED_DOCS". Size is converted with a
                // factor of 0.000001, so 6,000,000 bytes is 6.0 and is refused as over 5.
                case 234:
                    List<String> imagePaths = intent.getStringArrayListExtra("SELECTED_DOCS");
                    if (imagePaths != null) {
                        double fileSizeMb = new File(imagePaths.get(0)).length() * 0.000001;
                        if (fileSizeMb > 5)
                            AppUtils2.showToast(this, "Please attach file up to 5 MB.");
                        else
                            processGalleryResult(intent, imagePaths.get(0));
                    } else
                        AppUtils2.showToast(this, "File is corrupted.");
                    break;
            }
        }
    }

    /**
     * Uploads the file at pendingFilePath as a new entry appended to uploadList, then sends a
     * compressed base64 copy for bill parsing. The upload request carries the whole accumulated
     * list, and no more entries are accepted once it holds five.
     */
    private void processCapturedFile(Intent intent) {
        if (TextUtils.isEmpty(pendingFilePath)) return;

        File file = new File(pendingFilePath);
        if (!file.exists()) return;

        long sizeInBytes = file.length();

        if (uploadList.size() < 5) {


            UploadBreData data = new UploadBreData();
            // The file id is a timestamp to the second, and the uploaded name gets the same time
            // with underscores and a ".jpg" suffix.
            String uniqueId = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss")
                    .format(new Date());
            String timestamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                    .format(new Date());

            data.setFileID(uniqueId);
            data.setFileName("Reimbursement_" + timestamp + ".jpg");
            data.setFileSize(String.valueOf(sizeInBytes));
            data.setFileData(pendingFilePath);

            uploadList.add(data);

            new ApiTask().sendRequest(this,
                    QueryBuilder.getInstance().getUploadDocumentUrl(this),
                    QueryBuilder.getInstance().uploadBreQuery(this,
                            saveRequest.getReimbursementID(),
                            uploadList,
                            reimbursementDetailId,
                            uploadEnabled),
                    (ApiTask.AttachmentCallback) this,
                    106,
                    true);

            String base64Image;

            // Compression is tried first; if it returns an empty path the original file is encoded
            // instead.
            String optimizedPath = AppUtils.compressImage(pendingFilePath, data.fileName);
            if (!TextUtils.isEmpty(optimizedPath)) {
                base64Image = AppUtils.readFileAsBase64(optimizedPath);
            } else {
                base64Image = AppUtils.readFileAsBase64(pendingFilePath);
            }

            new BillController().fetchBillData(this,
                    QueryBuilder.getInstance().getBillParsingUrl(this),
                    QueryBuilder.getInstance().buildBillParsingQuery(this, base64Image),
                    this,
                    130,
                    true);

        } else {
            AppUtils2.showToast(this, "You can upload max five file in single claim");
        }
    }
    /**
     * Uploads a picked photo under a generated "Reimbursement_<millis>.jpg" name as the only entry
     * of a fresh uploadList. No bill parsing request is sent from this path.
     */
    private void handleCapturedPhoto(String originFilePath) {
        String originFileName = "Reimbursement_" + System.currentTimeMillis() + ".jpg";
        AppUtils.getAppFolderPath();
        Uri.fromFile(new File(originFilePath));
        new File(originFilePath).length();

        if (uploadList.size() < 5) {
            File imgFile = new File(originFilePath);
            try {
                new FileInputStream(imgFile);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 10;
                createImageFile().getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            new File(originFilePath).length();
            // Replaces the list, so only this photo is sent, and the five-file check above always
            // sees the previous list.
            uploadList = new ArrayList<>();
            UploadBreData data = new UploadBreData();

            data.setFileID(new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date()));
            data.setFileName(originFileName);
            data.setFileSize(String.valueOf(new File(originFilePath).length()));
            data.setFileData(originFilePath);
            uploadList.add(data);

            new ApiTask().sendRequest(EditCopyExpenseActivity.this,
                    QueryBuilder.getInstance().getUploadDocumentUrl(this),
                    QueryBuilder.getInstance().uploadBreQuery(EditCopyExpenseActivity.this,
                            saveRequest.getReimbursementID(), uploadList,
                            reimbursementDetailId, uploadEnabled),
                    (ApiTask.AttachmentCallback) this, 106, true);

        } else
            AppUtils2.showToast(this, "You can upload max five file in single claim");
    }

    /**
     * Uploads the photo at photoPath after checking that the result intent carries data. The file
     * name comes from photoFileName, which createImageFile in the try block has just reset to
     * "Reimbursement_" plus the current timestamp.
     */
    private void handleCameraResult(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getData() == null) {
            return;
        }
        if (uploadList.size() < 5) {
            File imgFile = new File(photoPath);
            try {
                new FileInputStream(imgFile);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 10;
                createImageFile().getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            File bytesTransfered = new File(photoPath);
            Uri.fromFile(bytesTransfered);
            long sizeInBytes = bytesTransfered.length();
            uploadList = new ArrayList<>();
            UploadBreData data = new UploadBreData();

            data.setFileID(new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date()));
            data.setFileName(photoFileName);
            data.setFileSize(String.valueOf(sizeInBytes));
            data.setFileData(photoPath);
            uploadList.add(data);
            new ApiTask().sendRequest(EditCopyExpenseActivity.this, QueryBuilder.getInstance().getUploadDocumentUrl(this),
                    QueryBuilder.getInstance().uploadBreQuery(EditCopyExpenseActivity.this, saveRequest.getReimbursementID(), uploadList, reimbursementDetailId, uploadEnabled), (ApiTask.AttachmentCallback) this, 106, true);

        } else
            AppUtils2.showToast(this, "You can upload max five file in single claim");
    }

    private void handleFileIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri fileUri = intent.getData();
        if (fileUri == null) {
            return;
        }
        String uriString = fileUri.toString();
        File fi = new File(uriString);
        filePath = UriPathResolver2.INSTANCE.getPath(EditCopyExpenseActivity.this, fileUri);
        if (filePath == null) {
            AppUtils2.showToast(this, "File is corrupted.");
            return;
        }
        // The size comes from the resolved local path, not from the URI.
        long length = new File(filePath).length();
        String originFileName = null;
        if (uriString.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = this.getContentResolver().query(fileUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    originFileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (uriString.startsWith("file://")) {
            originFileName = fi.getName();
        }

        // Upload first, then a base64 copy (compressed when possible) is sent for bill parsing as
        // request 130.
        if (!TextUtils.isEmpty(originFileName) && AppUtils.isSupportedFileType(AppUtils.getFileExtension(originFileName))) {
            uploadList = new ArrayList<>();
            UploadBreData data = new UploadBreData();

            data.setFileName(originFileName);
            data.setFileSize(String.valueOf(length));
            data.setFileData(filePath);
            uploadList.add(data);
            new ApiTask().sendRequest(EditCopyExpenseActivity.this, QueryBuilder.getInstance().getUploadDocumentUrl(this),
                    QueryBuilder.getInstance().uploadBreQuery(EditCopyExpenseActivity.this, saveRequest.getReimbursementID(), uploadList, reimbursementDetailId, uploadEnabled), (ApiTask.AttachmentCallback) this, 106, true);

            String encodedString;
            String compressedPath = AppUtils.compressImage(filePath, data.fileName);
            if (!TextUtils.isEmpty(compressedPath))
                encodedString = AppUtils.readFileAsBase64(compressedPath);
            else
                encodedString = AppUtils.readFileAsBase64(filePath);

            new BillController().fetchBillData(EditCopyExpenseActivity.this,
                    QueryBuilder.getInstance().getBillParsingUrl(this),
                    QueryBuilder.getInstance().buildBillParsingQuery(EditCopyExpenseActivity.this, encodedString),
                    this, 130, true);

        } else
            AppUtils2.showToast(this, "Invalid file format. You can only upload pdf, doc, docx, jpg or png format only.");

    }

    /**
     * Uploads a picked document and sends its raw bytes, Base64-encoded with Apache Commons Codec
     * and without compression, for bill parsing. The name is the text after the last "/" of the
     * path; a null intent does nothing.
     */
    private void processGalleryResult(Intent intent, String filePath) {
        AppLogger.log(logTag, "processGalleryRequest()");
        String originFileName;

        if (intent == null) return;

        String extension = AppUtils.getFileExtension(filePath);
        originFileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        if (!TextUtils.isEmpty(originFileName) && AppUtils.isSupportedFileType(extension)) {
            if (uploadList.size() < 5) {

                uploadList = new ArrayList<>();
                UploadBreData data = new UploadBreData();
                data.setFileName(originFileName);
                data.setFileSize(String.valueOf(new File(filePath).length()));
                data.setFileData(filePath);
                uploadList.add(data);

                String encodedString = new String(org.apache.commons.codec.binary.Base64
                        .encodeBase64(AppUtils2.readFileBytesFromPath(filePath)));

                // Here the parsing request is sent before the upload, unlike the other upload
                // paths.
                new BillController().fetchBillData(EditCopyExpenseActivity.this, QueryBuilder.getInstance().getBillParsingUrl(EditCopyExpenseActivity.this)
                        , QueryBuilder.getInstance().buildBillParsingQuery(EditCopyExpenseActivity.this, encodedString), this, 130, true);

                new ApiTask().sendRequest(EditCopyExpenseActivity.this, QueryBuilder.getInstance().getUploadDocumentUrl(this),
                        QueryBuilder.getInstance().uploadBreQuery(EditCopyExpenseActivity.this, saveRequest.getReimbursementID(), uploadList, reimbursementDetailId, uploadEnabled), (ApiTask.AttachmentCallback) this, 106, true);
            } else
                AppUtils2.showToast(this, "You can upload max five file in single claim");

        } else
            AppUtils2.showToast(this, "Invalid file format. You can only upload pdf, doc, docx, jpg or png format only.");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns populateSubmitData with "fromActivity" set to "ExpenseDetail" so the caller can
     * refresh its attachment view.
     */
    @Override
    public void onBackPressed() {
        Bundle dataForRefresh = new Bundle();
        dataForRefresh.putSerializable("populateSubmitData", populateSubmitData);
        dataForRefresh.putSerializable("fromActivity", "ExpenseDetail");
        setResult(RESULT_OK, new Intent().putExtras(dataForRefresh));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 comes from the attach button and opens the upload chooser once granted. Code 2
        // comes from viewing an attachment and retries that view once granted.
        switch (requestCode) {
            case 1: {
                // Only the first permission result is checked before opening the chooser.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showUploadChooser();
                    }
                }
                break;
            }
            case 2: {
                // Permissions are checked again as a whole, since the first result alone does not
                // show whether both were granted; the pending path is cleared either way.
                if (pendingViewFilePath != null && hasPermissions(this, this.permissions)) {
                    onFileClick(pendingViewFilePath, selectedFileName);
                }
                pendingViewFilePath = null;
                break;
            }
        }
    }

    /**
     * Handles the end date field, the update button and the attach link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dbEndDate:
                showDatePicker((ALTEditText) findViewById(v.getId()));
                break;
            case R.id.rcUpdate:
                // Update checks run in order: required fields, date range, required upload; the
                // first failure shows a toast and stops.
                if (!validateRequiredFields()) {
                    AppUtils2.showToast(this, "Please Enter all the mandatory fields");
                    break;
                } else if (amountOutOfRange) {
                    AppUtils2.showToast(this, "Not eligible for any ammount for selected date range.");
                    break;
                } else if (fileUploadRequired && uploadList.size() == 0 && attachList.isEmpty()) {
                    AppUtils2.showToast(this, " Please Upload Document against claim ");
                    break;
                } else {
                    // Copies every active field's text into saveRequest; blank fields keep their
                    // earlier value.
                    for (Map.Entry<String, String> entry : activeFieldMap.entrySet()) {
                        int resId = getResources().getIdentifier(entry.getKey(), "id", getPackageName());
                        applyTextToSaveRequest(resId, entry.getKey(), saveRequest);
                    }

                    // With the stop flag set, a claim larger than the eligible amount in
                    // saveRequest is refused; for example claim "1200" against eligible "1000"
                    // shows excessErrorMessage and nothing is saved.
                    if (excessClaimStopFlag) {
                        if (Objects.requireNonNull(dbClaimAmount.getText()).toString().length() > 0 && Double.parseDouble(this.dbClaimAmount.getText().toString()) > Double.parseDouble(saveRequest.getDbEligibleAmount())) {
                            AppUtils2.showToast(this, excessErrorMessage);
                            break;
                        }
                    }
                }
                // Tax amounts are taken from the latest calculation, or the server values if the
                // claim was never edited.
                saveRequest.setGSTAmount(gstAmount);
                saveRequest.setServiceChargeAmount(serviceChargeAmount);
                saveRequest.setDbClaimAmount(dbClaimAmount.getText().toString());

                // currencyMap has entries only when the currency card was rendered with a list, so
                // the spinner's selection is read only in that case; the matching value becomes
                // the currency code.
                for (Map.Entry<String, String> entry : currencyMap.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(spinnerCurrency.getSelectedItem().toString())) {
                        saveRequest.setCurrencyCode(entry.getKey());
                    }
                }


                // Save request 104; the reply goes to onSuccess with PopulateSubmitData.
                new ApiTask().sendRequest(this, QueryBuilder.getInstance().getSaveReimbursementUrl(this), QueryBuilder.getInstance().
                        saveReimbursementQuery(this, saveRequest, uploadList, excessClaimStopFlag, uploadEnabled), (ApiTask.AttachmentRefreshCallback) this, 104, true);
                break;
            case R.id.tvAttachFile:
                // Permission code 1 leads back to showUploadChooser once granted.
                if (!hasPermissions(this, permissions)) {
                    ActivityCompat.requestPermissions(this,
                            permissions,
                            1);
                } else {
                    showUploadChooser();
                }
        }
    }

    /**
     * Maps the chosen label back to its key by scanning the matching value/label map and reacts
     * per spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.expense_head_spinner:
                for (Map.Entry<String, String> entry : expenseHeadMap.entrySet()) {
                    // Entries equal to the current head are skipped, so the selection event fired
                    // for the preselected head does nothing. Choosing another head clears the
                    // expense detail, requests that head's form (code 89), hides the form and
                    // empties its fields until the reply arrives.
                    if (!(saveRequest.getExpenseHead().equalsIgnoreCase(entry.getKey()))) {
                        if (entry.getValue().equalsIgnoreCase(expenseHeadSpinner.getItemAtPosition(position).toString())) {
                            if (entry.getKey() != null) {
                                saveRequest.clearExpenseDetail();
                                new ApiTask().sendRequest(this, QueryBuilder.getInstance().getSelectionExpenseHeadUrl(this),
                                        QueryBuilder.getInstance().generateSelectExpenseHeadQuery(this, String.valueOf(expenseCategory), entry.getKey()), (ApiTask.ExpenseHeadCallback) this,
                                        89, true);
                                saveRequest.setExpenseHead(entry.getKey());
                                cardView.setVisibility(View.GONE);
                                resetFormFields();
                                expenseHeadSpinner.setEnabled(true);
                                break;
                            }
                        }
                    }
                }
                break;
            case R.id.dbConveyanceMode:
                for (Map.Entry<String, String> entry : conveyanceModeMap.entrySet()) {
                    // Labels containing "elect" and a mode equal to the one already stored are
                    // ignored. Otherwise the mode is stored and request 101 is sent with the
                    // eligible amount from the field, or from saveRequest when the field is empty.
                    if (entry.getValue().equalsIgnoreCase(dbConveyanceMode.getItemAtPosition(position).toString()) && !entry.getValue().contains("elect")) {
                        if (entry.getKey() != null && !(saveRequest.getDbConveyanceMode() != null && saveRequest.getDbConveyanceMode().equalsIgnoreCase(entry.getKey()))) {
                            if (!TextUtils.isEmpty(dbEligibleAmount.getText().toString())) {
                                saveRequest.setDbConveyanceMode(entry.getKey());
                                new ApiTask().sendRequest(this, QueryBuilder.getInstance().buildConveyanceModeUrl(this, false),
                                        QueryBuilder.getInstance().changeConveyanceModeQuery(this, entry.getKey(), saveRequest.getExpenseHead(),
                                                dbEligibleAmount.getText().toString(), "",
                                                false), (ApiTask.CalculationCallback) this, 101, true);
                            } else {
                                saveRequest.setDbConveyanceMode(entry.getKey());
                                new ApiTask().sendRequest(this, QueryBuilder.getInstance().buildConveyanceModeUrl(this, false),
                                        QueryBuilder.getInstance().changeConveyanceModeQuery(this, entry.getKey(), saveRequest.getExpenseHead(),
                                                saveRequest.getDbEligibleAmount(), "",
                                                false), (ApiTask.CalculationCallback) this, 101, true);
                            }
                            break;
                        }
                    }
                }
                break;
            case R.id.dbBillPeriod:
                for (Map.Entry<String, String> entry : this.billPeriodMap.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(dbBillPeriod.getItemAtPosition(position).toString())) {
                        // A real bill period is stored and any excess claim comment is cleared
                        // both on screen and in saveRequest.
                        if (!entry.getValue().contains("elect") && entry.getKey() != null) {

                            if (entry.getValue().contains("elect")) {
                                saveRequest.setDbBillPeriod(String.valueOf(0));
                            } else {
                                saveRequest.setDbBillPeriod(entry.getKey());
                                dbExcessClaimComment.setText("");
                                saveRequest.setDbExcessClaimComment(null);
                                break;
                            }
                        }
                    }
                }
                break;
            case R.id.dbPaymentMode:
                for (Map.Entry<String, String> entry : this.paymentModeMap.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(dbPaymentMode.getItemAtPosition(position).toString())) {
                        // Payment mode only updates saveRequest; no request is sent.
                        if (!entry.getValue().contains("elect") && entry.getKey() != null) {
                            if (entry.getKey() != null) {
                                saveRequest.setDbPaymentMode(entry.getKey());
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The dbCUG checkbox writes the same value into both cug and freeField16 of saveRequest.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            saveRequest.setCug(isChecked);
            saveRequest.setfreeField16(isChecked);
    }

    /**
     * Walks requiredViewIds and fails on the first empty field: an empty text field gets focus, a
     * red tint and a shake; a spinner whose selected label contains "elect", or an unchecked
     * checkbox, is tinted and shaken. The tint is not cleared when the field is later filled.
     */
    private boolean validateRequiredFields() {
        Boolean isValid = true;
        for (Integer resId : requiredViewIds) {
            View tempView = findViewById(resId);
            if (tempView instanceof EditText) {
                ALTEditText editText = findViewById(resId);
                if (editText != null) {
                    if (editText.getText().toString().equalsIgnoreCase("")) {
                        editText.requestFocus();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            editText.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                            editText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                            return false;
                        }
                    }
                }
            } else if (tempView instanceof Spinner) {
                Spinner spinner = findViewById(resId);
                if (spinner != null) {
                    if (spinner.getSelectedItem().toString().contains("elect")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            spinner.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                        }
                        spinner.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                        return false;
                    }
                }
            } else if (tempView instanceof CheckBox) {
                CheckBox checkBox = findViewById(resId);
                if (checkBox != null) {
                    if (!checkBox.isChecked()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            checkBox.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                        }
                        checkBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                        return false;
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Reply to an expense head change (code 89). Rebuilds field visibility, labels and required
     * state from the new head's security, refills the three spinners without preselecting, and
     * sets eligible amount and mobile number; other field values stay as resetFormFields left
     * them.
     */
    @Override
    public void onSuccess(int requestCode, String message, ExpenseHeadSelectionData data) {
        if (requestCode == 89 && data != null && data.security != null) {
            cardView.setVisibility(View.VISIBLE);
            clearFieldState();
            // Same per-field rule as in populateFromEditCopyResponse, but field values are not
            // filled from the reply.
            for (Map.Entry<String, String> entry : this.fieldKeyMap.entrySet()) {
                if (isExpenseHeadFlagEnabled(entry.getKey() + "Rendered", data.security)) {
                    setExpenseHeadLabel(data.security, entry.getKey() + "Label", getResources().getIdentifier(entry.getKey() + "Label", "id", getPackageName()));
                    if (isExpenseHeadFlagEnabled(entry.getKey() + "Disabled", data.security)) {
                        setViewVisibleAndEnabled(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), true, true);
                    } else {
                        setViewVisibleAndEnabled(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), false, true);
                        if (isExpenseHeadFlagEnabled(entry.getKey() + "Required", data.security)) {
                            this.requiredViewIds.add(getResources().getIdentifier(entry.getKey(), "id", getPackageName()));
                        }
                    }
                    activeFieldMap.put(entry.getKey(), entry.getValue());
                } else {
                    setViewVisibleAndEnabled(getResources().getIdentifier(entry.getKey(), "id", getPackageName()), false, false);
                    setViewVisibleAndEnabled(getResources().getIdentifier(entry.getKey() + "Label", "id", getPackageName()), false, false);
                }
            }
            if (data.conveyancemodelist != null && data.conveyancemodelist.size() != 0) {
                for (int i = 0; i < data.conveyancemodelist.size(); i++) {
                    this.conveyanceModeMap.put(data.conveyancemodelist.get(i).value, data.conveyancemodelist.get(i).label);
                    // Entries are inserted at index i into lists that clearFieldState just
                    // emptied, so positions start at 0.
                    this.conveyanceModeLabels.add(i, data.conveyancemodelist.get(i).label);
                }
                conveyanceModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, conveyanceModeLabels);
                dbConveyanceMode.setAdapter(conveyanceModeAdapter);
            } else {
                dbConveyanceMode.setVisibility(View.GONE);
                dbConveyanceModeLabel.setVisibility(View.GONE);
            }

            if (data.payMentmodelist != null && data.payMentmodelist.size() != 0) {
                for (int i = 0; i < data.payMentmodelist.size(); i++) {
                    this.paymentModeMap.put(data.payMentmodelist.get(i).value, data.payMentmodelist.get(i).label);
                    this.paymentModeLabels.add(i, data.payMentmodelist.get(i).label);
                }
                paymentModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, paymentModeLabels);
                dbPaymentMode.setAdapter(paymentModeAdapter);
            } else {
                dbPaymentMode.setVisibility(View.GONE);
                dbPaymentModeLabel.setVisibility(View.GONE);
            }

            if (data.monthlist != null && data.monthlist.size() != 0) {
                for (int i = 0; i < data.monthlist.size(); i++) {
                    this.billPeriodMap.put(data.monthlist.get(i).value, data.monthlist.get(i).label);
                    this.billPeriodLabels.add(i, data.monthlist.get(i).label);
                }
                billPeriodAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, billPeriodLabels);
                dbBillPeriod.setAdapter(billPeriodAdapter);
            } else {
                dbBillPeriod.setVisibility(View.GONE);
                dbBillPeriodLabel.setVisibility(View.GONE);
            }
            if (isExpenseHeadFlagSet("dbEligibleAmountRendered", data.security)) {
                if (data.neworEditEligibleAmmountStr != null && !(data.neworEditEligibleAmmountStr.equalsIgnoreCase(""))) {
                    dbEligibleAmount.setText(String.valueOf(data.neworEditEligibleAmmount));
                    EligibleAmmountStr.setVisibility(View.VISIBLE);
                    EligibleAmmountStr.setText(data.neworEditEligibleAmmountStr);
                }
            }

            if (isExpenseHeadFlagSet("dbMobileNumberRendered", data.security) && !TextUtils.isEmpty(data.mobileNumber)) {
                dbMobileNumber.setText(String.valueOf(data.mobileNumber));
            }
        }
    }

    /**
     * Empties every mapped text field and moves visible spinners to position 0; hidden spinners
     * keep their selection.
     */
    private void resetFormFields() {
        for (Map.Entry<String, String> entry : this.fieldKeyMap.entrySet()) {
            int resId = getResources().getIdentifier(entry.getKey(), "id", getPackageName());
            View tempView = findViewById(resId);
            if (tempView instanceof ALTEditText) {
                EditText editText = findViewById(resId);
                if (editText != null) {
                    editText.setText("");
                }
            } else if (tempView instanceof Spinner) {
                Spinner spinner = findViewById(resId);
                if (spinner!=null && spinner.isShown())spinner.setSelection(0);
            }
        }
    }

    /**
     * Same as setSecurityLabel for the expense head security type, but every exception is caught.
     */
    private void setExpenseHeadLabel(ExpenseHeadSelectionData.Security exSecurity, String fieldName, int resId) {
        TextView labelVFiew = findViewById(resId);
        String label = "";
        try {
            Class<?> c = exSecurity.getClass();
            Field fe = c.getField(fieldName);
            label = (String) fe.get(exSecurity);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception exception){
            exception.printStackTrace();
        }
        if (labelVFiew != null && fieldName != null && !fieldName.equalsIgnoreCase("")) {
            labelVFiew.setVisibility(View.VISIBLE);
            labelVFiew.setText(label);
        }
    }

    /**
     * Same reflective Boolean read as isExpenseHeadFlagSet; a missing field gives false.
     */
    private boolean isExpenseHeadFlagEnabled(String fieldKey, ExpenseHeadSelectionData.Security exSecurity) {
        boolean flag = false;
        try {
            Class<?> c = exSecurity.getClass();
            Field fe = c.getField(fieldKey);
            flag = (Boolean) fe.get(exSecurity);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * The parameter shadows the field of the same name, so unqualified uses here refer to the
     * reply and this.populateSubmitData to the screen's copy.
     */
    @Override
    public void onSuccess(int requestcode, String message, PopulateSubmitData populateSubmitData) {
        // A successful save (104) returns the reply to the caller with "fromActivity" set to
        // "ClaimList"; a null reply only shows the message.
        if (104 == requestcode) {
            if (populateSubmitData != null) {
                Bundle dataForRefresh = new Bundle();
                dataForRefresh.putSerializable("populateSubmitData", populateSubmitData);
                dataForRefresh.putSerializable("fromActivity", "ClaimList");
                setResult(RESULT_OK, new Intent().putExtras(dataForRefresh));
                finish();
            } else {
                AppUtils2.showToast(this, message);
            }
        } else if (108 == requestcode) {
            attachments.clear();
            reclViewAttachmentList.setVisibility(View.VISIBLE);
            if (populateSubmitData.attachments != null && populateSubmitData.attachments.size() != 0) {
                attachList.clear();
                this.populateSubmitData.attachments = populateSubmitData.attachments;
                for (int i = 0; i < populateSubmitData.attachments.size(); i++) {
                    EditCopyUploadAttach ec = new EditCopyUploadAttach();
                    ec.setAttachmentId(populateSubmitData.attachments.get(i).attachmentId);
                    ec.setFileName(populateSubmitData.attachments.get(i).fileName);
                    ec.setFileSize(populateSubmitData.attachments.get(i).fileSize);
                    ec.setSysFileName(populateSubmitData.attachments.get(i).sysFileName);
                    ec.setSysFilePath(populateSubmitData.attachments.get(i).sysFilePath);
                    attachList.add(i, ec);
                }
                reclViewAttachmentList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                reclViewAttachmentList.setLayoutManager(layoutManager);
                AttachmentListAdapter mAdapter = new AttachmentListAdapter(this, attachList, this, true, "none");
                reclViewAttachmentList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            } else {
                attachList.clear();
                reclViewAttachmentList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calculation replies: 103 (distance) refreshes distance and claim security, 101 (conveyance
     * mode) also refreshes vendor, bill number, eligibility settings and values, and 102 (excess
     * check) shows or hides the excess comment.
     */
    @Override
    public void onSuccess(int requestcode, String message, EditCopyResponseData data) {
        if (data != null) {
            if (103 == requestcode) {
                applyClaimAmountSecurity(data);
            } else if (101 == requestcode) {
                applyClaimAmountSecurity(data);

                if (data.security.dbVendorRendered) {
                    if (data.security.dbVendorDisabled) {
                        dbVendor.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                        dbVendor.setEnabled(false);
                    } else {
                        dbVendor.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                        dbVendor.setEnabled(true);
                    }
                    activeFieldMap.put("dbVendor", "neworeditedvendor");
                } else {
                    dbVendor.setVisibility(View.GONE);
                    activeFieldMap.remove("dbVendor");
                }

                if (data.security.dbBillNumberRendered) {
                    if (data.security.dbBillNumberDisabled) {
                        dbBillNumber.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                        dbBillNumber.setEnabled(false);
                    } else {
                        dbBillNumber.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                        dbBillNumber.setEnabled(true);
                    }
                    activeFieldMap.put("dbBillNumber", "neworeditedBillNumber");
                } else {
                    dbBillNumber.setVisibility(View.GONE);
                    activeFieldMap.remove("dbBillNumber");
                }
                // The eligibility settings from the reply replace those from the original
                // response, both locally and in saveRequest.
                calculateOnDates = data.calculateOnDates;
                reduceDays = data.reduceDays;

                originalEligibleAmount = data.neworEditEligibleAmmountOriginal;
                saveRequest.setNeworEditEligibleAmmountOriginal(data.neworEditEligibleAmmountOriginal);
                saveRequest.setCalculateOnDates(data.calculateOnDates);
                saveRequest.setReduceDays(data.reduceDays);
                saveRequest.setDbEligibleAmount(String.valueOf(data.neworEditEligibleAmmount));
                // The text watchers are attached, so writing distance and claim amount here runs
                // afterTextChanged, which can schedule a distance request or recompute the tax
                // amounts. A zero from the server is shown as an empty field.
                dbDistance.setText(data.neworeditdistance != 0 ? String.valueOf(data.neworeditdistance) : "");

                dbClaimAmount.setText(data.neworeditclaimAmmount != 0 ? String.valueOf(data.neworeditclaimAmmount) : "");

                dbVendor.setText(data.neworeditedvendor == null ? "" : data.neworeditedvendor);
                dbBillNumber.setText(data.neworeditedBillNumber == null ? "" : data.neworeditedBillNumber);
                dbEligibleAmount.setText(data.neworEditEligibleAmmount != 0 ? String.valueOf(data.neworEditEligibleAmmount) : "");
                EligibleAmmountStr.setText(data.neworEditEligibleAmmountStr == null ? "" : data.neworEditEligibleAmmountStr);
                dbRateKm.setText(data.neworeditrate != 0 ? String.valueOf(data.neworeditrate) : "");
                // With date-based calculation the server's eligible amount is immediately replaced
                // by the per-day result.
                if (calculateOnDates)
                    updateEligibleAmount();


            } else if (102 == requestcode) {
                if (data.security.dbExcessClaimCommentRendered) {
                    if (data.security.dbExcessClaimCommentDisabled) {
                        dbExcessClaimComment.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                        dbExcessClaimComment.setEnabled(false);
                    } else {
                        dbExcessClaimComment.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                        dbExcessClaimComment.setEnabled(true);
                    }
                    dbExcessClaimComment.setVisibility(View.VISIBLE);
                    dbExcessClaimComment.setText("");
                    dbExcessClaimComment.requestFocus();
                    activeFieldMap.put("dbExcessClaimComment", "neworeditexcessclaimComments");
                } else {
                    dbExcessClaimComment.setVisibility(View.GONE);
                    activeFieldMap.remove("dbExcessClaimComment");
                }
            }
        }
    }

    /**
     * Applies the distance and claim amount security from a calculation reply. Hidden fields are
     * removed from activeFieldMap so they are not copied on save; a rendered claim amount is
     * refilled, with 0 shown as empty.
     */
    public void applyClaimAmountSecurity(EditCopyResponseData data) {
        if (data.security.dbDistanceRendered) {
            if (data.security.dbDistanceDisabled) {
                dbDistance.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                dbDistance.setEnabled(false);
            } else {
                dbDistance.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                dbDistance.setEnabled(true);
            }
            activeFieldMap.put("dbDistance", "neworeditdistance");
        } else {
            activeFieldMap.remove("dbDistance");
            dbDistance.setVisibility(View.GONE);
        }

        if (data.security.dbClaimAmountRendered) {
            if (data.security.dbClaimAmountDisabled) {
                dbClaimAmount.setTextAppearance(getApplicationContext(), R.style.LightGreyEditText);
                dbClaimAmount.setEnabled(false);
            } else {
                dbClaimAmount.setTextAppearance(getApplicationContext(), R.style.GreyEditText);
                dbClaimAmount.setEnabled(true);
            }
            activeFieldMap.put("dbClaimAmount", "neworeditclaimAmmount");
            dbClaimAmount.setText(data.neworeditclaimAmmount != 0 ? String.valueOf(data.neworeditclaimAmmount) : "");
        } else {
            activeFieldMap.remove("dbClaimAmount");
            dbClaimAmount.setVisibility(View.GONE);
        }

    }

    // Splits a tax-inclusive claim amount into its GST part and its service charge part, both rounded to two decimals
    private double[] calculateTaxAmounts(double gstPercent, double serviceChargePercent, double claimAmount) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

        double gst = claimAmount / (gstPercent + 100) * gstPercent;
        double gstAmount = Double.parseDouble(df.format(gst));
        double serviceAmount = Double.parseDouble(df.format(((claimAmount - gst) / (100 + serviceChargePercent) * serviceChargePercent)));
        return new double[]{
                gstAmount,
                serviceAmount
        };
    }

    /**
     * Upload reply (106): the reply holds the full attachment list, which replaces attachList and
     * the attachments in populateSubmitData.
     */
    @Override
    public void onSuccess(int requestCode, String message, BREAttachmentData data) {
        if (requestCode == 106) {
            attachList.clear();
        populateSubmitData.attachments = data.attachments;
        for (int i = 0; i < data.attachments.size(); i++) {
            EditCopyUploadAttach ec = new EditCopyUploadAttach();
            ec.setAttachmentId(data.attachments.get(i).attachmentId);
            ec.setFileName(data.attachments.get(i).fileName);
            ec.setFileSize(data.attachments.get(i).fileSize);
            ec.setSysFileName(data.attachments.get(i).sysFileName);
            ec.setSysFilePath(data.attachments.get(i).sysFilePath);
            attachList.add(i, ec);
        }

        reclViewAttachmentList.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        reclViewAttachmentList.setLayoutManager(layoutManager);
        AttachmentListAdapter mAdapter = new AttachmentListAdapter(this, attachList, this,true, "none");
        reclViewAttachmentList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    }

    /**
     * Reply to the view request 109 sent from onFileClick.
     */
    @Override
    public void onFileDownloadRequested(int requestCode, String message, ViewReimbFileData data) {
        if (requestCode == 109) {
            // The file name comes from the static selectedFileName set in onFileClick.
            // Viewing another attachment before this reply arrives changes which name is used.
            new FileDownloadTask(this, data.fileData, selectedFileName).execute();
        }
    }

    /**
     * An excess-claim validation failure shows the message, reveals and highlights the excess
     * comment field and turns excessValidationFailed on, so later claim amount edits run the
     * excess check. Other error codes are ignored here.
     */
    @Override
    public void onErrorWithData(String message, int requestCode, BaseController.ErrorCode errorCode, JSONObject data) {
        if (errorCode == BaseController.ErrorCode.EXCESS_CLAIM_VALIDATION) {
            AppUtils2.showToast(this, message);

            excessValidationFailed = true;
            dbExcessClaimComment.setVisibility(View.VISIBLE);
            dbExcessClaimCommentLabel.setVisibility(View.VISIBLE);
            dbExcessClaimComment.setText("");
            dbExcessClaimComment.requestFocus();
            // On save only the key picks the setter, so the value mapped here does not change what
            // is written.
            activeFieldMap.put("dbExcessClaimComment", "neworeditemployeeComments");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dbExcessClaimComment.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                dbExcessClaimComment.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            }
            // The balance amount and its label follow dialogboxSecurity in the error data; JSON
            // errors are caught and leave them as they were.
            try {
                JSONObject jsonObject = data.getJSONObject("dialogboxSecurity");
                if ((boolean) jsonObject.get("dbEligibleRemainingAmmountRendered")) {
                    dbBalanceAmount.setVisibility(View.VISIBLE);
                    dbBalanceAmountLabel.setVisibility(View.VISIBLE);
                    if (jsonObject.get("dbEligibleRemainingAmmountLabel") != null) {
                        dbBalanceAmountLabel.setText(jsonObject.get("dbEligibleRemainingAmmountLabel").toString());
                    }
                    String neworEditEligibleRemainingAmmount = (String) data.get("neworEditEligibleRemainingAmmount");
                    if (neworEditEligibleRemainingAmmount != null) {
                        dbBalanceAmount.setText(neworEditEligibleRemainingAmmount);
                    }
                } else {
                    dbBalanceAmount.setVisibility(View.GONE);
                    dbBalanceAmountLabel.setVisibility(View.GONE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts whole days from dt1 to dt2 by integer division of the millisecond difference, so a
     * partial day is dropped. A null date gives 0. Dates must match the given format;
     * "dd-MMM-yyyy" in English matches the date fields.
     */
    public long daysBetween(String dt1, String dt2, String format) {
        if (dt1 == null || dt2 == null)
            return 0;
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = formatter.parse(dt1);
            d2 = formatter.parse(dt2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //in milliseconds
        long diff = d2.getTime() - d1.getTime();

        long diffDays = diff / (24 * 60 * 60 * 1000);
        return diffDays;
    }

    /**
     * Creates an empty ".jpg" temp file in the app's external pictures folder and sets
     * photoFileName from the same timestamp. The FileProvider authority must match a provider
     * declared for this app, or getUriForFile throws.
     */
    private File createImageFile() {
        // Create an image file name
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = null;
        try {
            image = File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        String sharePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharePath = String.valueOf(FileProvider.getUriForFile(this, "com.solravia.alt.intune.provider", image));
        } else {
            sharePath = String.valueOf(Uri.fromFile(image));
        }

        photoFileName = "Reimbursement_" + timeStamp;

        return image;
    }

    /**
     * Bill parsing reply (130): clears the claim amount, bill date, start date, bill number and
     * vendor, then fills bill date, start date, end date, bill number and vendor from the parsed
     * response. These writes go through the text watchers, so dates can trigger the eligible
     * amount calculation and the amount a tax recalculation.
     */
    @Override
    public void onSuccess(int requestCode, String message, BillParsingData data) {
        if (requestCode == 130) {


                dbClaimAmount.setText("");
                dbBillDate.setText("");
                dbBillDate.setText("");
                dbStartDate.setText("");
                dbBillNumber.setText("");
                dbVendor.setText("");

                dbBillDate.setText(data.response.billDate);
                dbStartDate.setText(data.response.startDate);
                dbEndDate.setText(data.response.endDate);
                dbBillNumber.setText(data.response.billNumber);
                dbVendor.setText(data.response.vendor);

            // The amount is written via String.valueOf; a NumberFormatException here is caught and
            // only logged.
            try {
                dbClaimAmount.setText(String.valueOf(data.response.amount));
            }catch (NumberFormatException exception){
                exception.printStackTrace();
            }

        }
    }
}
