/*
 * Displays one reimbursement claim, received as a serialized ReimApprovalData in the launching
 * intent, and lets the viewer approve, reject, withdraw, resubmit or assign it, and add, open or
 * remove its attachments. onCreate binds the views and registers the activity as click, text and
 * selection listener. It then calls bindApprovalData, which shows, labels, disables and marks as
 * required each field from public fields of the data's security object read by reflection, and
 * createApprovalButtons, which turns the configured button list into one or two action buttons.
 * Field edits, check box clicks and picker results are written back into the shared approvalData
 * object, and the resubmit request sends that object whole. Claim actions and attachment requests
 * go through ApiTask with a numeric task code, and the answers come back to the listener callbacks
 * near the end of the class.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.commonui.MessageDialog;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.BreApprovalAttachment;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimInfoData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.UploadBreData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ViewReimbFileData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.UriPathResolver2;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is the listener for every ApiTask request it starts, so each call passes this, cast
 * to the listener interface whose callback should receive the answer. The numeric task code sent
 * with each request comes back to the callback, and callbacks that several requests can reach
 * compare it before acting. The one activity also serves as click, text-change and
 * spinner-selection listener for many views, so onClick, afterTextChanged and onItemSelected each
 * work out which view fired before doing anything.
 */
public class L1L2ReimApprovalActivity extends BaseActivity implements View.OnClickListener, AttachmentListAdapter.AttachmentActionListener, ApiTask.FileDownloadListener, TextWatcher, AdapterView.OnItemSelectedListener, ApiTask.AttachmentDeleteListener, ClaimDetailAdapter.ClaimDetailListener, ApiTask.ClaimDetailDeleteListener, ApiTask.AssignToMeListener, ApiTask.HrRejectListener, ApiTask.ResubmitListener, ApiTask.RejectActionListener, AdapterView.OnItemClickListener, ApprovalHistoryAdapter.ExpandListener, ApiTask.BreUploadListener{
    @BindView(R.id.header)
    Toolbar header;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.emp_info_ext_button)
    LinearLayout empInfoExtButton;
    @BindView(R.id.expandableEmpInfoLayout)
    LinearLayout expandableEmpInfoLayout;
    @BindView(R.id.alt_msg_img)
    ImageView altMsgImg;
    @BindView(R.id.emp_ext_img)
    ImageView empInfoExtImg;

    @BindView(R.id.eiEmployeeName)
    ALTEditText eiEmployeeName;
    @BindView(R.id.eiEmployeeCode)
    ALTEditText eiEmployeeCode;
    @BindView(R.id.eiDesignation)
    ALTEditText eiDesignation;
    @BindView(R.id.eiLocation)
    ALTEditText eiLocation;
    @BindView(R.id.eiLocationLabel)
    AltTextView eiLocationLabel;
    @BindView(R.id.eiOrganizationUnit)
    ALTEditText eiOrganizationUnit;
    @BindView(R.id.eiOrganizationUnitLabel)
    AltTextView eiOrganizationUnitLabel;
    @BindView(R.id.eiDateOfJoining)
    ALTEditText eiDateOfJoining;
    @BindView(R.id.eiDateOfJoiningLabel)
    AltTextView eiDateOfJoiningLabel;
    @BindView(R.id.eiGrade)
    ALTEditText eiGrade;
    @BindView(R.id.eiGradeLabel)
    AltTextView eiGradeLabel;
    @BindView(R.id.eiMobileNumber)
    ALTEditText eiMobileNumber;
    @BindView(R.id.eiL1Manager)
    ALTEditText eiL1Manager;
    @BindView(R.id.eiL1ManagerLabel)
    AltTextView eiL1ManagerLabel;
    @BindView(R.id.eiL2Manager)
    ALTEditText eiL2Manager;
    @BindView(R.id.eiL2ManagerLabel)
    AltTextView eiL2ManagerLabel;


    @BindView(R.id.billDetailScroll)
    NestedScrollView billDetailScroll;

    @BindView(R.id.acc_details_ext_button)
    LinearLayout accDetailsExtButton;
    @BindView(R.id.acc_ext_img)
    ImageView accDetailsExtImg;
    @BindView(R.id.claimPage)
    LinearLayout claimPage;

    @BindView(R.id.claimInformationSection)
    LinearLayout claimInformationSection;
    @BindView(R.id.claimInformationSectionLabel)
    AltTextView claimInformationSectionLabel;

    @BindView(R.id.reim_user_image)
    CircleImageView reimUserImage;


    @BindView(R.id.ciClaimId)
    ALTEditText ciClaimId;
    @BindView(R.id.ciClaimIdLabel)
    AltTextView ciClaimIdLabel;
    @BindView(R.id.ciDateOfSubmission)
    ALTEditText ciDateOfSubmission;
    @BindView(R.id.ciDateOfSubmissionLabel)
    AltTextView ciDateOfSubmissionLabel;
    @BindView(R.id.ciStage)
    ALTEditText ciStage;
    @BindView(R.id.ciStageLabel)
    AltTextView ciStageLabel;
    @BindView(R.id.ciStatus)
    ALTEditText ciStatus;
    @BindView(R.id.ciStatusLabel)
    AltTextView ciStatusLabel;


    @BindView(R.id.accountingInformationSection)
    LinearLayout accountingInformationSection;
    @BindView(R.id.accountingInformationSectionLabel)
    AltTextView accountingInformationSectionLabel;
    @BindView(R.id.aiExpenseCategory)
    ALTEditText aiExpenseCategory;
    @BindView(R.id.aiExpenseCategoryLabel)
    AltTextView aiExpenseCategoryLabel;
    @BindView(R.id.aiCostCenter)
    ALTEditText aiCostCenter;
    @BindView(R.id.aiCostCenterLabel)
    AltTextView aiCostCenterLabel;
    @BindView(R.id.aiL1Approver)
    ALTEditText aiL1Approver;
    @BindView(R.id.aiL1ApproverLabel)
    AltTextView aiL1ApproverLabel;
    @BindView(R.id.aiL2Approver)
    ALTEditText aiL2Approver;
    @BindView(R.id.aiL2ApproverLabel)
    AltTextView aiL2ApproverLabel;
    @BindView(R.id.aiWBSNumber)
    ALTEditText aiWBSNumber;
    @BindView(R.id.aiWBSNumberLabel)
    AltTextView aiWBSNumberLabel;
    @BindView(R.id.aiUploadOptionLabel)
    AltTextView aiUploadOptionLabel;
    @BindView(R.id.aiUploadOption)
    LinearLayout aiUploadOption;

    @BindView(R.id.csTotalClaimedAmount)
    ALTEditText csTotalClaimedAmount;
    @BindView(R.id.csRejectionReason)
    Spinner csRejectionReason;
    @BindView(R.id.csRemarks)
    ALTEditText csRemarks;


    @BindView(R.id.employeeInformationSection)
    LinearLayout employeeInformationSection;
    @BindView(R.id.employeeInformationSectionLabel)
    AltTextView employeeInformationSectionLabel;
    @BindView(R.id.claimInfoLayout)
    LinearLayout claimInfoLayout;
    @BindView(R.id.claim_info_ext_button)
    LinearLayout claimInfoExtButton;
    @BindView(R.id.claim_ext_img)
    ImageView claimInfoExtImg;
    @BindView(R.id.claim_info_exp_layout)
    LinearLayout claimInfoExpLayout;
    @BindView(R.id.attach_ext_layout)
    LinearLayout attachExtLayout;
    @BindView(R.id.attach_ext_img)
    ImageView attachExtButton;
    @BindView(R.id.attach_doc_title)
    LinearLayout attachDocTitle;
    @BindView(R.id.claim_section)
    LinearLayout claimSection;
    @BindView(R.id.claimSectionLabel)
    AltTextView claimSectionLabel;
    @BindView(R.id.rdTravelMode)
    Spinner rdTravelMode;
    @BindView(R.id.rdTravelModeLabel)
    AltTextView rdTravelModeLabel;
    @BindView(R.id.rdStartDate)
    ALTEditText rdStartDate;
    @BindView(R.id.rdStartDateLabel)
    AltTextView rdStartDateLabel;
    @BindView(R.id.rdEndDate)
    ALTEditText rdEndDate;
    @BindView(R.id.rdEndDateLabel)
    AltTextView rdEndDateLabel;
    @BindView(R.id.rdRelocatedFrom)
    ALTEditText rdRelocatedFrom;
    @BindView(R.id.rdRelocatedFromLabel)
    AltTextView rdRelocatedFromLabel;
    @BindView(R.id.rdRelocatedTo)
    ALTEditText rdRelocatedTo;
    @BindView(R.id.rdRelocatedToLabel)
    AltTextView rdRelocatedToLabel;
    @BindView(R.id.rdTravelBookedByCompanyLabel)
    AltTextView rdTravelBookedByCompanyLabel;
    @BindView(R.id.rdTravelBookedByCompany)
    CheckBox rdTravelBookedByCompany;
    @BindView(R.id.edListOfAttendees)
    ALTEditText edListOfAttendees;
    @BindView(R.id.edListOfAttendeesLabel)
    AltTextView edListOfAttendeesLabel;
    @BindView(R.id.tdTravelMode)
    Spinner tdTravelMode;
    @BindView(R.id.tdTravelModeLabel)
    AltTextView tdTravelModeLabel;
    @BindView(R.id.tdDestinationFrom)
    ALTEditText tdDestinationFrom;
    @BindView(R.id.tdDestinationFromLabel)
    AltTextView tdDestinationFromLabel;
    @BindView(R.id.tdDestinationTo)
    ALTEditText tdDestinationTo;
    @BindView(R.id.tdDestinationToLabel)
    AltTextView tdDestinationToLabel;
    @BindView(R.id.tdStartDate)
    ALTEditText tdStartDate;
    @BindView(R.id.tdStartDateLabel)
    AltTextView tdStartDateLabel;
    @BindView(R.id.tdEndDate)
    ALTEditText tdEndDate;
    @BindView(R.id.tdEndDateLabel)
    AltTextView tdEndDateLabel;
    @BindView(R.id.tdPreTravelApprovalLabel)
    AltTextView tdPreTravelApprovalLabel;
    @BindView(R.id.tdPreTravelApproval)
    CheckBox tdPreTravelApproval;
    @BindView(R.id.tdPurposeOfTravel)
    ALTEditText tdPurposeOfTravel;
    @BindView(R.id.tdPurposeOfTravelLabel)
    AltTextView tdPurposeOfTravelLabel;
    @BindView(R.id.tdTravelBookedByCompanyLabel)
    AltTextView tdTravelBookedByCompanyLabel;
    @BindView(R.id.tdTravelBookedByCompany)
    CheckBox tdTravelBookedByCompany;

    @BindView(R.id.claimGuideleines)
    LinearLayout claimGuideleines;
    @BindView(R.id.claimGuideleinesCheckBox)
    CheckBox claimGuideleinesCheckBox;
    /**
     * Assigned in bindApprovalData to the very list held in
     * approvalData.reimburseMenthistorypagelist, and the history adapter is built over it.
     * onExpandClick flips the expanded flag of an entry in place, so the adapter sees the change
     * once it is notified, with no copy to keep in step.
     */
    private List<ReimApprovalData.ReimburseMenthistorypagelist> approvalHistoryList;
    @BindView(R.id.approvalHistorySection)
    LinearLayout approvalHistorySection;
    @BindView(R.id.approvalHistorySectionLabel)
    AltTextView approvalHistorySectionLabel;
    @BindView(R.id.csRejectionReasonLabel)
    AltTextView csRejectionReasonLabel;
    @BindView(R.id.csRemarksLabel)
    AltTextView csRemarksLabel;
    @BindView(R.id.club_details)
    CardView cardViewDetails;
    @BindView(R.id.app_history_list)
    RecyclerView appHistList;
    @BindView(R.id.claim_summary_section)
    LinearLayout claimSummarySection;
    @BindView(R.id.claimSummarySectionLabel)
    AltTextView claimSummarySectionLabel;
    @BindView(R.id.csTotalClaimedAmountLabel)
    AltTextView csTotalClaimedAmountLabel;

    @BindView(R.id.two_button_layout)
    LinearLayout twoButtonLayout;

    @BindView(R.id.claim_list)
    RecyclerView claimList;
    @BindView(R.id.attach_list)
    RecyclerView attachList;
    @BindView(R.id.claim_Detail_Sec)
    LinearLayout claimDetailSec;
    @BindView(R.id.claim_exp_layout)
    LinearLayout claimDetailExpLayout;
    @BindView(R.id.acc_info_exp_layout)
    LinearLayout accInfoExpLayout;
    @BindView(R.id.acc_info_ext_button)
    LinearLayout accInfoExtButton;
    @BindView(R.id.acc_info_ext_img)
    ImageView accInfoExtImg;
    @BindView(R.id.claimDetailSectionLabel)
    AltTextView claimDetailSectionLabel;
    @BindView(R.id.startAndEndDateLayout)
    LinearLayout startAndEndDateLayout;
    @BindView(R.id.gDialogGuidelineLabel)
    AltTextView gDialogGuidelineLabel;

    /**
     * Multilingual strings, used here only for toolbar titles. Every read checks it, and each
     * getter along the way, for null and falls back to an English title.
     */
    private ResponseDataItem responseData;
    private Context activityContext;
    private String reimbursementId;
    private ApprovalHistoryAdapter approvalHistoryAdapter;
    /**
     * Start as empty strings and are replaced in bindApprovalData only when the data carries
     * non-null ids. Approve, reject, withdraw and resubmit pass both to the query builder. The
     * approver pickers handled in onActivityResult update approvalData rather than these fields,
     * so these keep the ids the screen opened with.
     */
    private String l1ApproverId = "";
    private String l2ApproverId = "";

    /**
     * Each key is both a view id name and the prefix of security field names: key plus Rendered,
     * Disabled, Required and Label. bindFieldSection reads only the keys, so the stored value 2
     * has no effect.
     */
    private HashMap<String, Integer> employeeFieldIds = new HashMap<>();
    private HashMap<String, Integer> claimFieldIds = new HashMap<>();
    private HashMap<String, Integer> accountingFieldIds = new HashMap<>();
    private HashMap<String, Integer> travelFieldIds = new HashMap<>();

    /**
     * View ids checked by validateRequiredFields. They are collected during bindApprovalData, from
     * bindFieldSection and from the single-field blocks for rejection reason, remarks, check boxes
     * and guidelines. A field bound by more than one claim section is added once per section,
     * which only repeats its check.
     */
    private ArrayList<Integer> requiredFieldIds = new ArrayList<>();

    private ClaimDetailAdapter claimDetailAdapter;
    /**
     * Rows shown by attachmentAdapter. The adapter is built over this list, so every refresh
     * clears and refills this same list object and then notifies the adapter, instead of assigning
     * a new list.
     */
    private List<EditCopyUploadAttach> uploadAttachments = new ArrayList<>();
    private ReimApprovalData approvalData;
    private AttachmentListAdapter attachmentAdapter;

    /**
     * Raw attachment list from the latest server data. bindApprovalData sets it to
     * approvalData.attachments itself, and later upload or delete answers replace it with the list
     * from the response.
     */
    private List<ReimApprovalData.Attachments> attachments;
    private ArrayAdapter<String> rdTravelModeAdapter;
    /**
     * Maps the server value (key) to the display label (value). The spinner only holds labels, so
     * onItemSelected searches this map by label to recover the value to store.
     */
    private Map<String, String> rdTravelModeMap = new HashMap<>();
    private List<String> rdTravelModeLabels = new ArrayList<>();

    private ArrayAdapter<String> tdTravelModeAdapter;
    private Map<String, String> tdTravelModeMap = new HashMap<>();
    private List<String> tdTravelModeLabels = new ArrayList<>();

    private ArrayAdapter<String> rejectionReasonAdapter;
    /**
     * Maps the server value of a rejection reason to its label. getSelectedRejectionReasonId scans
     * it by label to turn the spinner selection back into a value.
     */
    private Map<String, String> rejectionReasonMap = new HashMap<>();
    private List<String> rejectionReasonLabels = new ArrayList<>();

    /**
     * Set from approvalData.photoPath when it is non-empty. It loads the profile image and is
     * passed to the messenger launch in onClick.
     */
    private String photoPath = "";
    /**
     * True when the intent has no fromActivity extra, false when it has one. Every claim query and
     * the claim detail screen receive it.
     */
    private boolean isFromActivity;
    /**
     * Base64 content of the last file chosen through the document picker, read in handlePickedFile
     * and sent as the upload's file data.
     */
    private String pickedFile = null;
    /**
     * Compared with 5 before camera and picked-document uploads. handlePickedFile and
     * uploadPickedDocument replace it with a new one-entry list, while uploadCapturedImage appends
     * to it. The count therefore grows only across consecutive camera captures.
     */
    private List<UploadBreData> uploadList = new ArrayList<>();
    private Boolean isRejectFlow = false;
    /**
     * Holds "collapse" or "expand", compared ignoring case. It is passed into each new
     * AttachmentListAdapter, which is why the toggle in onClick builds a fresh adapter rather than
     * only notifying the old one.
     */
    private String attachExpandState = "collapse";
    /**
     * Set by createTempImageFile and used by uploadPickedDocument as the upload's file name.
     */
    private String capturedFileName;
    /**
     * Static, so it is shared by every instance of this activity. onFileClick writes the tapped
     * file's name here, because the download answer for task 109 carries only file data. A second
     * tap before the first answer arrives replaces the name used for the first download.
     */
    private static String pendingFileName = "";

    /**
     * serverDateFormat is a two-digit day, three-letter month and four-digit year joined by
     * hyphens. displayDateFormat is the month abbreviation, day, a comma and the year.
     * Locale.ENGLISH keeps month abbreviations English on every device, so a date written by one
     * format can be parsed back by the same format.
     */
    private SimpleDateFormat serverDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    private static final String TAG = L1L2ReimApprovalActivity.class.getSimpleName();

    /**
     * Kept in a field so that the OK button's listener, created before the dialog exists, can
     * still reach it and close it.
     */
    private MessageDialog guidelineDialog;
    /**
     * Passed to startActivityForResult in openCamera and matched in onActivityResult to route the
     * result to uploadCapturedImage.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Read from the intent extras. Any value containing "Reject" shows the attach-document title
     * and sets the reject-flow flag passed to the attachment adapter.
     */
    private String workFlowStageType;


    /**
     * Absolute path of the empty file whose content uri is handed to the camera as EXTRA_OUTPUT.
     * The camera writes the photo there, so uploadCapturedImage reads this path instead of the
     * result intent.
     */
    private String cameraImageFilePath;
    /**
     * Path that uploadPickedDocument opens, measures with length() and sends as the upload's file
     * data.
     */
    private String selectedFilePath;

    /**
     * Offers an Open action for a file just written to path. On Android N and later the path is
     * wrapped in a content uri from the app's FileProvider, because a file uri passed to another
     * app fails there. Earlier versions parse the path directly. The viewer is picked by substring
     * of the path: PDF first, then Word, and anything else opens in ViewFileActivity inside the
     * app.
     */
    private void showFileDownloadedSnackbar(final String path) {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, "File Downloaded", Snackbar.LENGTH_LONG);
        snackbar.setAction("Open", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File newFile = new File(path);
                    uri = FileProvider.getUriForFile(getApplicationContext(), "com.solravia.alt.intune.provider", newFile);
                } else {
                    uri = Uri.parse(path);
                }

                // contains rather than endsWith, so the text appearing anywhere in the path
                // selects the branch. Any path containing ".docx" also contains ".doc", so the
                // first Word test covers both.
                if (path.contains(".pdf")) {
                    try {
                        Intent target = new Intent(Intent.ACTION_VIEW);
                        target.setDataAndType(uri, "application/pdf");
                        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(target);
                    } catch (Exception e) {
                        AppUtils2.showToast(L1L2ReimApprovalActivity.this, "" + e.getMessage());
                    }
                } else if (path.contains(".doc") || path.contains(".docx")) {
                    try {
                        Intent target = new Intent(Intent.ACTION_VIEW);
                        target.setDataAndType(uri, "application/msword");
                        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(target);
                    } catch (Exception e) {
                        AppUtils2.showToast(L1L2ReimApprovalActivity.this, "" + e.getMessage());
                    }
                } else {
                    startActivity(ViewFileActivity.createIntent(activityContext, path));
                }
            }
        });
        snackbar.show();
    }

    /**
     * Checks every id in requiredFieldIds without stopping at the first failure, so all unmet
     * fields are marked in one pass. Text fields fail when empty, spinners fail while the selected
     * label contains "elect" (as in a label starting with Select), and check boxes fail while
     * unticked. Each failure gets a red background tint on Lollipop and later plus a shake
     * animation. Nothing here resets the tint, so a field marked once stays red after it is
     * filled. Returns true only when no check failed.
     */
    private boolean validateRequiredFields() {
        Boolean allFilled = true;
        for (Integer id : requiredFieldIds) {
            View view = findViewById(id);
            if (view instanceof ALTEditText) {
                ALTEditText editText = (ALTEditText) findViewById(id);
                if (editText != null) {
                    // Only the empty string fails; text of just spaces counts as filled.
                    // requestFocus is called for each empty field in turn, so the last empty one
                    // in the list ends up focused.
                    if (editText.getText().toString().equalsIgnoreCase("")) {
                        editText.requestFocus();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            editText.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                        }
                        editText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                        allFilled = false;
                    }
                }
            } else if (view instanceof Spinner) {
                Spinner spinner = (Spinner) findViewById(id);
                if (spinner != null) {
                    // A spinner with no adapter or no selection returns null and passes. Example:
                    // a selected label "Select Reason" contains "elect" and fails, while
                    // "Duplicate bill" passes.
                    if (spinner.getSelectedItem() != null && spinner.getSelectedItem().toString() != null && spinner.getSelectedItem().toString().contains("elect")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            spinner.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                        }
                        spinner.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                        allFilled = false;
                    }
                }
            } else if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) findViewById(id);
                if (checkBox != null) {
                    if (!checkBox.isChecked()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            checkBox.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                        }
                        checkBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                        allFilled = false;
                    }
                }
            }
        }
        return allFilled;
    }

    /**
     * If any storage permission is missing, this asks for them with request code 1 and returns
     * without opening the dialog. The upload choices appear only when the permissions were already
     * held, so the user taps the title again after granting.
     */
    private void checkStoragePermission() {
        if (!AppUtils2.hasPermissions(this, AppUtils2.getStoragePermissions())) {
            ActivityCompat.requestPermissions(this, AppUtils2.getStoragePermissions(), 1);
        } else {
            showUploadOptionsDialog();
        }
    }

    /**
     * Besides creating the file, this sets capturedFileName to "Reimbursement_" followed by the
     * yyyyMMdd_HHmmss timestamp.
     */
    private File createTempImageFile() {
        File file = null;
        File pictureDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        try {
            // createTempFile inserts random digits between the timestamp prefix and ".jpg", so two
            // calls within the same second still get distinct files. On IOException the file stays
            // null and the uri lines below receive null.
            file = File.createTempFile(timeStamp, ".jpg", pictureDir);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        String tempFileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tempFileUri = String.valueOf(FileProvider.getUriForFile(this, "com.solravia.alt.intune.provider", file));
        } else {
            tempFileUri = String.valueOf(Uri.fromFile(file));
        }
        capturedFileName = "Reimbursement_" + timeStamp;

        return file;
    }
    /**
     * Creates an empty .jpg in the app's external Pictures directory, named from the
     * Reimbursement_ prefix, a timestamp and random digits. Its absolute path goes into
     * cameraImageFilePath, where uploadCapturedImage looks for the photo. An IOException is thrown
     * to openCamera, which then skips the capture.
     */
    private File createCameraImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "Reimbursement_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        cameraImageFilePath = image.getAbsolutePath();
        AppLogger.debug(TAG, "cameraImageFilePath: " + cameraImageFilePath);
        return image;
    }

    /**
     * Does nothing when no app can take pictures or when the target file can't be created.
     * Otherwise it hands the camera a FileProvider uri for the new file, so the full-size image is
     * written there. The result comes back to onActivityResult under CAMERA_REQUEST_CODE.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createCameraImageFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.solravia.alt.intune.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * One watcher serves every watched field, so the changed field is found by matching the edited
     * text buffer against each field's own buffer in the order below. The matching field
     * receives the value. The travel and relocation fields write to the same model properties:
     * destinationFrom, destinationTo, startDateb and endDateb.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == tdDestinationFrom.getText()) {
            approvalData.setDestinationFrom(tdDestinationFrom.getText().toString());
        } else if (editable == tdDestinationTo.getText()) {
            approvalData.setDestinationTo(tdDestinationTo.getText().toString());
        } else if (editable == rdRelocatedFrom.getText()) {
            approvalData.setDestinationFrom(rdRelocatedFrom.getText().toString());
        } else if (editable == rdRelocatedTo.getText()) {
            approvalData.setDestinationTo(rdRelocatedTo.getText().toString());
        } else if (editable == aiWBSNumber.getText()) {
            approvalData.setWbsNumber(aiWBSNumber.getText().toString());
        } else if (editable == tdStartDate.getText()) {
            approvalData.setStartDateb(tdStartDate.getText().toString());
        } else if (editable == tdEndDate.getText()) {
            approvalData.setEndDateb(tdEndDate.getText().toString());
        } else if (editable == rdEndDate.getText()) {
            approvalData.setEndDateb(rdEndDate.getText().toString());
        } else if (editable == rdStartDate.getText()) {
            approvalData.setStartDateb(rdStartDate.getText().toString());
        } else if (editable == tdPurposeOfTravel.getText()) {
            approvalData.setTravelpurpose(tdPurposeOfTravel.getText().toString());
        } else if (editable == edListOfAttendees.getText()) {
            approvalData.setListofAttendees(edListOfAttendees.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onExpandClick(int position) {
        // Flips the expanded flag of the tapped history entry in the shared list and redraws the
        // whole list, so the adapter shows or hides that entry's details.
        approvalHistoryList.get(position).expanded = !approvalHistoryList.get(position).expanded;
        approvalHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Requests the details of one claim line with task code 113, with this activity as
     * ClaimDetailDeleteListener. onClaimInfoReceived ignores the task code and opens
     * ActivityApproverClaimDetails for any non-null ClaimInfoData it receives.
     */
    @Override
    public void onClaimDetailClicked(String claimId) {
        new ApiTask().sendRequest(this, QueryBuilder.getInstance().getViewClaimInfoUrl(this),
                QueryBuilder.getInstance().generateViewClaimInfoQuery(this, approvalData.reimburseMentID, claimId, isFromActivity),
                (ApiTask.ClaimDetailDeleteListener) this, 113, true);
    }

    /**
     * With guidelines required, the checkbox must be ticked or no request is sent. Required fields
     * are not validated for approval; only resubmitClaim does that. The remarks go as typed, empty
     * included. The answer under task code 116 is handled in onActionCompleted.
     */
    public void approveClaim() {

        // The outer test only decides whether the guideline check box must be ticked first. Both
        // branches send the same request.
        if (approvalData.security.gDialogGuidelineRequired) {
            if (!claimGuideleinesCheckBox.isChecked()) {
                AppUtils2.showToast(L1L2ReimApprovalActivity.this, " Please Check the Claim Guidelines ");
            } else {
                // The rejection reason id is sent with an approval too. When the spinner is
                // hidden, empty or matches nothing, getSelectedRejectionReasonId supplies its
                // fallback string.
                new ApiTask().sendRequest(this, QueryBuilder.getInstance().getApproveReimbursementApproverUrl(this),
                        QueryBuilder.getInstance().approveReimQuery(L1L2ReimApprovalActivity.this, reimbursementId,
                                csRemarks.getText().toString(), getSelectedRejectionReasonId(), isFromActivity, l1ApproverId, l2ApproverId),
                        (ApiTask.RejectActionListener) this, 116, true);
            }
        } else {
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getApproveReimbursementApproverUrl(this),
                    QueryBuilder.getInstance().approveReimQuery(L1L2ReimApprovalActivity.this, reimbursementId,
                            csRemarks.getText().toString(), getSelectedRejectionReasonId(), isFromActivity, l1ApproverId, l2ApproverId),
                    (ApiTask.RejectActionListener) this, 116, true);
        }
    }

    /**
     * Reverse lookup: the spinner shows labels, and rejectionReasonMap maps server value to label,
     * so the entry whose label equals the selected text gives the value. Example: with {R1 ->
     * "Duplicate bill"} and "Duplicate bill" selected, R1 is returned. With no selection or no
     * matching label, the literal "rejectionReasonID" is returned. If two values share one label,
     * whichever the HashMap yields first wins.
     */
    private String getSelectedRejectionReasonId() {
        Object selected = csRejectionReason.getSelectedItem();
        if (selected != null) {
            for (Map.Entry<String, String> entry : rejectionReasonMap.entrySet()) {
                if (selected.toString().equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return "rejectionReasonID";
    }

    /**
     * Applies the same guideline gate as the other actions. It sends only the reimbursement id,
     * remarks and isFromActivity, with no approver ids or rejection reason, under task code 105.
     * The answer goes to the AssignToMeListener callback.
     */
    public void assignToMe() {
        if (approvalData.security.gDialogGuidelineRequired) {
            if (!claimGuideleinesCheckBox.isChecked()) {
                AppUtils2.showToast(L1L2ReimApprovalActivity.this, " Please Check the Claim Guidelines ");
            } else {
                new ApiTask().sendRequest(this, QueryBuilder.getInstance().getAssignToMeReimbursementUrlAlt(this),
                        QueryBuilder.getInstance().assignToMeReimQuery(L1L2ReimApprovalActivity.this, reimbursementId,
                                csRemarks.getText().toString(), isFromActivity), (ApiTask.AssignToMeListener) this,
                        105, true);
            }
        } else {
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getAssignToMeReimbursementUrlAlt(this),
                    QueryBuilder.getInstance().assignToMeReimQuery(L1L2ReimApprovalActivity.this, reimbursementId,
                            csRemarks.getText().toString(), isFromActivity), (ApiTask.AssignToMeListener) this,
                    105, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or camera leaves every field and upload
        // untouched. A successful result with null data would reach the branches below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Codes 1, 2 and 3 come from the cost center and approver pickers started in
                // onClick. Each shows the returned name and stores the returned id on
                // approvalData, so the next resubmit sends the new choice. Code 1 is also the
                // storage permission request code, but permission answers arrive through
                // onRequestPermissionsResult, not here.
                String hrCostCenterId = data.getStringExtra("Name");
                aiCostCenter.setText(hrCostCenterId);
                approvalData.setHrCostId(data.getStringExtra("Id"));
            } else if (requestCode == 2) {
                String l1Approvername = data.getStringExtra("L1ApproverName");
                aiL1Approver.setText(l1Approvername);
                approvalData.setL1Approveruserid(data.getStringExtra("L1ApproverId"));
            } else if (requestCode == 3) {
                String l2ApproverName = data.getStringExtra("L2ApproverName");
                aiL2Approver.setText(l2ApproverName);
                approvalData.setL2ApproverNameid(data.getStringExtra("L2ApproverNameId"));
            } else if (requestCode == 1212) {
                // 1212 is the chooser opened by openDocumentPicker. handlePickedFile validates the
                // file type and uploads the file content.
                handlePickedFile(data);
            } else if (requestCode == 100) {
                uploadPickedDocument(data);
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                uploadCapturedImage(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. The section toggles flip between VISIBLE and
        // GONE and swap the open and close icons to match. Views with no case here ignore taps.
        switch (v.getId()) {
            case R.id.acc_details_ext_button:
                if (claimDetailExpLayout.getVisibility() == View.VISIBLE) {
                    claimDetailExpLayout.setVisibility(View.GONE);
                    accDetailsExtImg.setImageResource(R.drawable.ic_reim_close);
                } else {
                    claimDetailExpLayout.setVisibility(View.VISIBLE);
                    accDetailsExtImg.setImageResource(R.drawable.ic_reim_open);
                }
                break;
            case R.id.acc_info_ext_button:
                if (accInfoExpLayout.getVisibility() == View.VISIBLE) {
                    accInfoExpLayout.setVisibility(View.GONE);
                    accInfoExtImg.setImageResource(R.drawable.ic_reim_close);
                } else {
                    accInfoExpLayout.setVisibility(View.VISIBLE);
                    accInfoExtImg.setImageResource(R.drawable.ic_reim_open);
                }
                break;
            // The attachment adapter decides from the state string passed to its constructor how
            // rows are drawn, so a new adapter over the same uploadAttachments list is created and
            // set on each toggle.
            case R.id.attach_ext_layout:
                if (attachExpandState.equalsIgnoreCase("collapse")) {
                    attachExtButton.setImageResource(R.drawable.ic_reim_open);
                    attachExpandState = "expand";
                } else {
                    attachExtButton.setImageResource(R.drawable.ic_reim_close);
                    attachExpandState = "collapse";
                }
                attachmentAdapter = new AttachmentListAdapter(this, uploadAttachments, this, isRejectFlow, attachExpandState);
                attachList.setAdapter(attachmentAdapter);
                attachmentAdapter.notifyDataSetChanged();
                break;
            case R.id.emp_info_ext_button:
                if (expandableEmpInfoLayout.getVisibility() == View.VISIBLE) {
                    expandableEmpInfoLayout.setVisibility(View.GONE);
                    empInfoExtImg.setImageResource(R.drawable.ic_reim_close);
                } else {
                    expandableEmpInfoLayout.setVisibility(View.VISIBLE);
                    empInfoExtImg.setImageResource(R.drawable.ic_reim_open);
                }
                break;
            case R.id.claim_info_ext_button:
                if (claimInfoExpLayout.getVisibility() == View.VISIBLE) {
                    claimInfoExpLayout.setVisibility(View.GONE);
                    claimInfoExtImg.setImageResource(R.drawable.ic_reim_close);
                } else {
                    claimInfoExpLayout.setVisibility(View.VISIBLE);
                    claimInfoExtImg.setImageResource(R.drawable.ic_reim_open);
                }
                break;
            case R.id.alt_msg_img:
                // Opens the messenger with the signed-in user's id in both id slots, plus the
                // claimant's name and photo path. The icon is hidden in bindApprovalData when
                // messenger is off, so taps only arrive when it is enabled.
                AppUtils2.requestAuthTokenAndLaunch(this, PreferenceStore.getUserId(this), PreferenceStore.getUserId(this),
                        approvalData.employeeName, photoPath, "");
                break;
            case R.id.aiL1Approver:
                // The L1 picker starts only when a reimbursement id is known. The L2 and cost
                // center pickers below start even with a null id. Their results return with
                // request codes 2, 3 and 1.
                if (reimbursementId != null) {
                    startActivityForResult(new Intent(this, ActivtiyL1ApproverList.class)
                            .putExtra("ReimburIDFromApprover", reimbursementId), 2);
                }
                break;
            case R.id.gDialogGuidelineLabel:
                // The dialog opens only when the security object holds non-empty guideline text.
                // Otherwise the tap has no effect.
                if (approvalData.security != null) {
                    if (!TextUtils.isEmpty(approvalData.security.gTextGuidelineLabel)) {
                        guidelineDialog = new MessageDialog(this, approvalData.security.gTextGuidelineLabel, "Claim Guidelines", "OK", true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guidelineDialog.closeDialog();
                            }
                        });
                        guidelineDialog.show();
                    }
                }
                break;
            case R.id.aiL2Approver:
                startActivityForResult(new Intent(this, ActivityL2ApproverList.class)
                        .putExtra("ReimburIDFromApprover", reimbursementId), 3);
                break;
            case R.id.aiCostCenter:
                startActivityForResult(new Intent(this, ActivityCostCenterList.class)
                        .putExtra("ReimburIDFromApprover", reimbursementId), 1);
                break;
            case R.id.attach_doc_title:
                checkStoragePermission();
                break;
            case R.id.tdPreTravelApproval:
                // Click listeners run after the check box has toggled, so isChecked returns the
                // state the user now sees. The travel and relocation booked-by-company boxes both
                // write the same bookedc property.
                approvalData.setPretravelApprovalcb(tdPreTravelApproval.isChecked());
                break;
            case R.id.tdTravelBookedByCompany:
                approvalData.setBookedc(tdTravelBookedByCompany.isChecked());
                break;
            case R.id.rdTravelBookedByCompany:
                approvalData.setBookedc(rdTravelBookedByCompany.isChecked());
                break;
            case R.id.tdStartDate:
            case R.id.tdEndDate:
                // findViewById on the clicked id returns the same view as v. The boolean sends td
                // fields down the travel path and rd fields down the relocation path, which
                // decides whether tdEndDate or rdEndDate is unlocked after a start date is picked.
                showDatePicker((ALTEditText) findViewById(v.getId()), true);
                break;
            case R.id.rdStartDate:
            case R.id.rdEndDate:
                showDatePicker((ALTEditText) findViewById(v.getId()), false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before any bound field is touched. The
        // listeners are attached before bindApprovalData runs, so its setText calls fire
        // afterTextChanged and write the same values back into approvalData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l1l2_manager_approval);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        AppController.getInstance().trackScreenView("ReimbursementApprovalScreen");
        // Keeps the keyboard closed on entry even though the first editable field could take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ButterKnife.bind(this);

        setSupportActionBar(header);
        if (getSupportActionBar() != null) {
            if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementHeaderClaimApproval() != null) {
                getSupportActionBar().setTitle(responseData.getReimbursementScreen().getReimbursementHeaderClaimApproval());
            } else {
                getSupportActionBar().setTitle("Claim Approval");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        activityContext = this;

        // These keys decide which employee fields bindFieldSection shows and labels. Name, code
        // and designation are instead handled by their own blocks in bindApprovalData.
        employeeFieldIds.put("eiDateOfJoining", 2);
        employeeFieldIds.put("eiGrade", 2);
        employeeFieldIds.put("eiL1Manager", 2);
        employeeFieldIds.put("eiL2Manager", 2);
        employeeFieldIds.put("eiLocation", 2);
        employeeFieldIds.put("eiOrganizationUnit", 2);
        employeeFieldIds.put("eiMobileNumber", 2);

        // A HashMap holds one entry per key, so putting ciStage twice leaves a single entry, and
        // the field is bound once.
        claimFieldIds.put("ciClaimId", 2);
        claimFieldIds.put("ciStage", 2);
        claimFieldIds.put("ciDateOfSubmission", 2);
        claimFieldIds.put("ciStage", 2);
        claimFieldIds.put("ciStatus", 2);

        accountingFieldIds.put("aiExpenseCategory", 2);
        accountingFieldIds.put("aiCostCenter", 2);
        accountingFieldIds.put("aiL1Approver", 2);
        accountingFieldIds.put("aiL2Approver", 2);
        accountingFieldIds.put("aiWBSNumber", 2);

        travelFieldIds.put("edListOfAttendees", 2);
        travelFieldIds.put("rdStartDate", 2);
        travelFieldIds.put("rdEndDate", 2);
        travelFieldIds.put("rdRelocatedFrom", 2);
        travelFieldIds.put("rdRelocatedTo", 2);
        travelFieldIds.put("tdStartDate", 2);
        travelFieldIds.put("tdEndDate", 2);
        travelFieldIds.put("tdDestinationFrom", 2);
        travelFieldIds.put("tdDestinationTo", 2);
        travelFieldIds.put("tdPurposeOfTravel", 2);

        // The approver and cost center fields get their click listener later, in bindApprovalData,
        // and only when not disabled. attachDocTitle gets its listener only in the reject flow.
        empInfoExtButton.setOnClickListener(this);
        accInfoExtButton.setOnClickListener(this);
        claimInfoExtButton.setOnClickListener(this);
        claimInfoExpLayout.setOnClickListener(this);
        attachExtLayout.setOnClickListener(this);
        claimDetailExpLayout.setOnClickListener(this);
        accDetailsExtButton.setOnClickListener(this);
        tdStartDate.setOnClickListener(this);
        tdEndDate.setOnClickListener(this);
        rdEndDate.setOnClickListener(this);
        rdStartDate.setOnClickListener(this);
        altMsgImg.setOnClickListener(this);
        tdTravelBookedByCompany.setOnClickListener(this);
        rdTravelBookedByCompany.setOnClickListener(this);
        tdPreTravelApproval.setOnClickListener(this);
        // One watcher instance serves every field. afterTextChanged tells the fields apart by
        // comparing the Editable with each field's own text buffer.
        tdDestinationFrom.addTextChangedListener(this);
        tdDestinationTo.addTextChangedListener(this);
        rdRelocatedFrom.addTextChangedListener(this);
        rdRelocatedTo.addTextChangedListener(this);
        rdTravelMode.setOnItemSelectedListener(this);
        tdTravelMode.setOnItemSelectedListener(this);
        edListOfAttendees.addTextChangedListener(this);
        rdStartDate.addTextChangedListener(this);
        rdEndDate.addTextChangedListener(this);
        tdStartDate.addTextChangedListener(this);
        tdEndDate.addTextChangedListener(this);
        aiWBSNumber.addTextChangedListener(this);
        tdPurposeOfTravel.addTextChangedListener(this);


        // Only the presence of the fromActivity extra matters: any string, empty included, sets
        // isFromActivity to false and switches the title. getSupportActionBar is used here without
        // a null check.
        if (getIntent() != null && getIntent().getStringExtra("fromActivity") != null) {
            if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementAccountInfoHeader() != null) {
                getSupportActionBar().setTitle(responseData.getReimbursementScreen().getReimbursementAccountInfoHeader());
            } else {
                getSupportActionBar().setTitle("Claim");
            }
            isFromActivity = false;
        } else {
            isFromActivity = true;
        }


        // Everything that depends on the claim runs only when the serialized data is present.
        // Without it the sections stay as the layout defines them, and approvalData stays null for
        // later callbacks.
        if (getIntent().getExtras().getSerializable("ReimApprovalData") != null) {
            approvalData = (ReimApprovalData) getIntent().getExtras().getSerializable("ReimApprovalData");
            bindApprovalData((ReimApprovalData) getIntent().getExtras().getSerializable("ReimApprovalData"));
            createApprovalButtons((ReimApprovalData) getIntent().getExtras().getSerializable("ReimApprovalData"));
            workFlowStageType = getIntent().getExtras().getString("workFlowStageType");
            // The same Reject substring test controls both the visible attach-document title and
            // isRejectFlow. The adapter created below receives that flag.
            if (workFlowStageType != null && workFlowStageType.contains("Reject")) {
                attachDocTitle.setVisibility(View.VISIBLE);
                attachDocTitle.setOnClickListener(this);
            }

            if (workFlowStageType != null && workFlowStageType.contains("Reject")) {
                isRejectFlow = true;
            }

            // The adapter is created after bindApprovalData, so rows it already added to
            // uploadAttachments are shown from the start. Inside bindApprovalData the notify was
            // skipped because attachmentAdapter was still null then.
            attachList.setLayoutManager(new LinearLayoutManager(this));
            attachmentAdapter = new AttachmentListAdapter(this, uploadAttachments, this, isRejectFlow, attachExpandState);
            attachList.setAdapter(attachmentAdapter);

            // Posted so it runs after the pending layout pass. This returns the scroll view to its
            // top after binding may have moved it.
            billDetailScroll.post(new Runnable() {
                public void run() {
                    billDetailScroll.scrollTo(0, 0);
                }
            });
        }


        // Repeats the title and isFromActivity choice made above. The intent is unchanged, so the
        // outcome is the same.
        if (getIntent() != null && getIntent().getStringExtra("fromActivity") != null) {
            if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementAccountInfoHeader() != null) {
                getSupportActionBar().setTitle(responseData.getReimbursementScreen().getReimbursementAccountInfoHeader());
            } else {
                getSupportActionBar().setTitle("Claim");
            }
            isFromActivity = false;
        } else {
            isFromActivity = true;
        }

    }

    @Override
    public void onError(String error, int taskcode, BaseController.ErrorCode errorCode) {
        // A SESSION error shows the session message, logs out and finishes, then continues to the
        // next test. Because SESSION is not UNOTHERISED_TOKEN, the else branch also shows the
        // error text when it is non-null.
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        }
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (error != null) {
                AppUtils2.showToast(this, error);
            }
            AppUtils2.logout(this);
            finish();
        } else {
            if (error != null) {
                // Messages containing "Note:" open a warning dialog with every "Note:" removed.
                // For example, "Note: limit reached" is shown as " limit reached". Other messages
                // appear as a toast.
                if (error.contains("Note:")) {
                    new CommonDialog2(this, error.replace("Note:", ""), "Warning", true).show();
                } else {
                    AppUtils2.showToast(this, error);
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Turns the selected label back into its server value and stores it as travelmode. Both
        // spinners write the same property. A label containing "elect" is never stored, so
        // choosing a prompt entry keeps the previous value. A Spinner also reports its initial
        // selection after its adapter is set, so binding alone triggers this.
        switch (parent.getId()) {
            case R.id.rdTravelMode:
                for (Map.Entry<String, String> entry : rdTravelModeMap.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(rdTravelMode.getItemAtPosition(position).toString())) {
                        // The loop does not stop at a match, so if several values share the chosen
                        // label, the last one iterated is stored.
                        if (!entry.getValue().contains("elect") && entry.getKey() != null) {
                            approvalData.setTravelmode(entry.getKey());
                        }
                    }
                }

                break;
            case R.id.tdTravelMode:
                for (Map.Entry<String, String> entry : tdTravelModeMap.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(tdTravelMode.getItemAtPosition(position).toString())) {
                        if (!entry.getValue().contains("elect") && entry.getKey() != null) {
                            approvalData.setTravelmode(entry.getKey());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Sends the toolbar Up arrow through the same path as the Back key, which closes this
            // screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Any MIME type may be picked, restricted to local documents. File type is checked afterwards
     * in handlePickedFile by display name extension. The chooser's result returns with request
     * code 1212, and a missing picker app only shows a toast.
     */
    public void openDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1212);
        } catch (ActivityNotFoundException ex) {
            AppUtils2.showToast(this, "Please install a File Manager.");
        }
    }

    /**
     * Sends the whole approvalData, so edits stored by the text watcher, the spinners, the check
     * box clicks and picker results all travel with it. The rejection list is passed as the
     * literal "rejectionListString", and the expense category as the text currently shown. Task
     * code 115, answered through ResubmitListener.
     */
    public void resubmitClaim() {
        if (approvalData.security.gDialogGuidelineRequired) {
            if (!claimGuideleinesCheckBox.isChecked()) {
                AppUtils2.showToast(L1L2ReimApprovalActivity.this, " Please Check the Claim Guidelines ");
            } else {
                if (!validateRequiredFields()) {
                    AppUtils2.showToast(L1L2ReimApprovalActivity.this, " Please Fill All Require Fields ");
                } else {
                    new ApiTask().sendRequest(this, QueryBuilder.getInstance().getSubmitReimbursementUrl(this),
                            QueryBuilder.getInstance().submitExpenseQuery(L1L2ReimApprovalActivity.this,
                                    approvalData, csRemarks.getText().toString(), "rejectionListString",
                                    aiExpenseCategory.getText().toString(), isFromActivity, l1ApproverId, l2ApproverId), (ApiTask.ResubmitListener) this,
                            115, true);
                }
            }
        } else {
            if (!validateRequiredFields()) {
                AppUtils2.showToast(L1L2ReimApprovalActivity.this, " Please Fill All Require Fields ");
            } else {
                new ApiTask().sendRequest(this, QueryBuilder.getInstance().getSubmitReimbursementUrl(this),
                        QueryBuilder.getInstance().submitExpenseQuery(L1L2ReimApprovalActivity.this,
                                approvalData, csRemarks.getText().toString(), "rejectionListString",
                                aiExpenseCategory.getText().toString(), isFromActivity, l1ApproverId, l2ApproverId),
                        (ApiTask.ResubmitListener) this,
                        115, true);
            }
        }
    }

    /**
     * Sends the reimbursement id, remarks and both approver ids with task code 114. No rejection
     * reason id is passed, and remarks go as typed, empty included. The answer comes through
     * HrRejectListener.
     */
    public void rejectClaim() {
        if (approvalData.security.gDialogGuidelineRequired) {
            if (!claimGuideleinesCheckBox.isChecked()) {
                AppUtils2.showToast(L1L2ReimApprovalActivity.this, " Please Check the Claim Guidelines ");
            } else {
                new ApiTask().sendRequest(this, QueryBuilder.getInstance().getRejectReimbursementApproverUrl(this),
                        QueryBuilder.getInstance().withdrawReimWithRemarksQuery(L1L2ReimApprovalActivity.this, reimbursementId,
                                csRemarks.getText().toString(), isFromActivity, l1ApproverId, l2ApproverId),
                        (ApiTask.HrRejectListener) this, 114, true);
            }
        } else {
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getRejectReimbursementApproverUrl(this),
                    QueryBuilder.getInstance().withdrawReimWithRemarksQuery(L1L2ReimApprovalActivity.this, reimbursementId,
                            csRemarks.getText().toString(), isFromActivity, l1ApproverId, l2ApproverId),
                    (ApiTask.HrRejectListener) this, 114, true);
        }
    }

    /**
     * A small dialog with a transparent window background offering camera or device storage. Each
     * choice starts its flow and then dismisses the dialog. The result still returns to
     * onActivityResult, because the request was started from the activity.
     */
    public void showUploadOptionsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_upload_document_bre);
        final TextView tvCamera = dialog.findViewById(R.id.tvCamera);
        final TextView tvInternalStorage = dialog.findViewById(R.id.tvInteralStorage);
        Button btnClose = dialog.findViewById(R.id.close);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
                dialog.dismiss();
            }
        });

        tvInternalStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocumentPicker();
                dialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses sendRequest3 with this uncast and sends no remarks, only the reimbursement id,
     * isFromActivity and both approver ids, with task code 107.
     */
    public void withdrawClaim() {
        if (approvalData.security.gDialogGuidelineRequired) {
            if (!claimGuideleinesCheckBox.isChecked()) {
                AppUtils2.showToast(L1L2ReimApprovalActivity.this, " Please Check the Claim Guidelines ");
            } else {
                new ApiTask().sendRequest3(this, QueryBuilder.getInstance().getWithdrawReimbursementApproverUrl(this), QueryBuilder.getInstance().withdrawReimQuery(L1L2ReimApprovalActivity.this, reimbursementId, isFromActivity, l1ApproverId, l2ApproverId), this, 107, true);
            }
        } else {
            new ApiTask().sendRequest3(this, QueryBuilder.getInstance().getWithdrawReimbursementApproverUrl(this), QueryBuilder.getInstance().withdrawReimQuery(L1L2ReimApprovalActivity.this, reimbursementId, isFromActivity, l1ApproverId, l2ApproverId), this, 107, true);
        }

    }

    /**
     * Builds buttons from the first two entries of security.buttonSec. With a null or empty list
     * it returns before clearing, so the layout's own content stays. With one entry, or more than
     * two, only the first entry gets a full-width button. With exactly two, both are re-added with
     * weight 0.5 and 16-pixel margins.
     */
    private void createApprovalButtons(ReimApprovalData approvalData) {
        final List<ReimApprovalData.ButtonSec> buttons = approvalData.security.buttonSec;
        if (buttons == null || buttons.size() == 0) {
            return;
        }
        twoButtonLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button button = new Button(this);
        button.setText(buttons.get(0).label);
        button.setTextColor(ContextCompat.getColor(this, R.color.pure_white));
        button.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        twoButtonLayout.addView(button, params);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list and index are captured, so each tap reads the button's rest value at
                // click time and performPerformButtonAction routes it.
                performButtonAction(buttons, 0);
            }
        });

        // A second button is only shown when exactly two actions are configured
        if (buttons.size() != 2) {
            return;
        }

        Button button2 = new Button(this);
        button2.setText(buttons.get(1).label);
        button2.setTextColor(ContextCompat.getColor(this, R.color.pure_white));
        button2.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        // The first button was already added with this params object. Clearing the layout and
        // adding both buttons again applies the weight and margins to each.
        params.weight = 0.5f;
        twoButtonLayout.removeAllViews();
        params.setMargins(16, 16, 16, 16);
        twoButtonLayout.addView(button, params);
        twoButtonLayout.addView(button2, params);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performButtonAction(buttons, 1);
            }
        });

    }

    /**
     * Returns when the result or its uri is missing, and refuses once uploadList holds five
     * entries. The try block calls createTempImageFile, which sets capturedFileName. If the file
     * can't be opened, the exception is printed first, capturedFileName keeps any earlier value,
     * and length() of a missing file returns 0.
     */
    private void uploadPickedDocument(Intent data) {
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }
        if (uploadList.size() < 5) {
            try {
                File myFile = new File(selectedFilePath);
                FileInputStream fis = new FileInputStream(myFile);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 10;
                File path = createTempImageFile();
                String imageFilePath = path.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            File newFile = new File(selectedFilePath);
            Uri uri = Uri.fromFile(newFile);
            long size = newFile.length();
            // A new one-entry list replaces uploadList. The entry gets a dotted timestamp as file
            // id, capturedFileName as name, the byte length as size, and the path itself as file
            // data. It is sent with task code 121.
            uploadList = new ArrayList<>();
            UploadBreData uploadBreData = new UploadBreData();
            uploadBreData.setFileID(new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new java.util.Date()));
            uploadBreData.setFileName(capturedFileName);
            uploadBreData.setFileSize(String.valueOf(size));
            uploadBreData.setFileData(selectedFilePath);
            uploadList.add(uploadBreData);
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getUploadDocumentUrl(this),
                    QueryBuilder.getInstance().uploadBreQuery(this, approvalData.reimburseMentID, uploadList, 0, false), (ApiTask.BreUploadListener) this,
                    121, true);
        } else {
            AppUtils2.showToast(this, "You can upload max five file in single claim");
        }
    }

    /**
     * Chooses an action by substring of the button's rest value, tested in this order with the
     * first match winning. A value containing none of the five strings does nothing. Example: rest
     * "action/hrReject" runs rejectClaim.
     */
    private void performButtonAction(List<ReimApprovalData.ButtonSec> buttons, int position) {
        if (buttons.get(position).rest.contains("hrApprove")) {
            approveClaim();
        } else if (buttons.get(position).rest.contains("hrReject")) {
            rejectClaim();
        } else if (buttons.get(position).rest.contains("hrWithdraw")) {
            withdrawClaim();
        } else if (buttons.get(position).rest.contains("hrReSubmitReimburseMent")) {
            resubmitClaim();
        } else if (buttons.get(position).rest.contains("hrAssignToMe")) {
            assignToMe();
        }
    }

    /**
     * Fills the screen from the data's security flags, section by section, then sets field text
     * and spinners, approver pickers and end-date locks. Maps and label lists are appended to and
     * never cleared, so this runs once per activity. It stores the approver and reimbursement ids
     * first, because the action methods read those fields.
     */
    private void bindApprovalData(ReimApprovalData approvalData) {
        if (approvalData.l1Approveruserid != null) {
            l1ApproverId = approvalData.l1Approveruserid;
        }
        if (approvalData.l2ApproverNameid != null) {
            l2ApproverId = approvalData.l2ApproverNameid;
        }
        if (approvalData.reimburseMentID != null) {
            reimbursementId = approvalData.reimburseMentID;
        }
        // Converts start and end dates from the display pattern to the server pattern, which the
        // text fields and date picker use. Each parse failure jumps to the catch. If the start
        // parses and the end doesn't, the start is converted and the end kept as received. A value
        // already in server form fails to parse and stays unchanged.
        try {
            if (!TextUtils.isEmpty(approvalData.startDateb)) {
                approvalData.setStartDateb(serverDateFormat.format(displayDateFormat.parse(approvalData.startDateb)));
            }
            if (!TextUtils.isEmpty(approvalData.endDateb)) {
                approvalData.setEndDateb(serverDateFormat.format(displayDateFormat.parse(approvalData.endDateb)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The three specific employee fields are shown only when their own flag is set and their
        // value non-empty. The rest go through bindFieldSection by the employeeFieldIds keys.
        if (approvalData.security.employeeInformationSectionRendered) {
            setViewVisibility(employeeInformationSection.getId(), true, true);
            setViewVisibility(employeeInformationSectionLabel.getId(), true, true);
            bindLabelText("employeeInformationSectionLabel", approvalData, employeeInformationSectionLabel.getId());
            if (approvalData.security.eiEmployeeNameRendered) {
                if (!TextUtils.isEmpty(approvalData.employeeName)) {
                    eiEmployeeName.setVisibility(View.VISIBLE);
                    eiEmployeeName.setText(approvalData.employeeName);
                }
            }

            if (approvalData.security.eiEmployeeCodeRendered) {
                if (!TextUtils.isEmpty(approvalData.employeeCode)) {
                    eiEmployeeCode.setVisibility(View.VISIBLE);
                    eiEmployeeCode.setText(approvalData.employeeCode);
                }
            }

            if (approvalData.security.eiDesignationRendered) {
                if (!TextUtils.isEmpty(approvalData.designation)) {
                    eiDesignation.setVisibility(View.VISIBLE);
                    eiDesignation.setText(approvalData.designation);
                }
            }
            bindFieldSection(employeeFieldIds, approvalData);
        }
        // Claim and accounting sections follow one pattern: show the container, set the section
        // label from the security field of that name, then bind each keyed field.
        if (approvalData.security.claimInformationSectionRendered) {
            setViewVisibility(claimInformationSection.getId(), true, true);
            bindLabelText("claimInformationSectionLabel", approvalData, claimInformationSectionLabel.getId());
            bindFieldSection(claimFieldIds, approvalData);
        }
        if (approvalData.security.accountingInformationSectionRendered) {
            setViewVisibility(accountingInformationSection.getId(), true, true);
            bindLabelText("accountingInformationSectionLabel", approvalData, accountingInformationSectionLabel.getId());
            bindFieldSection(accountingFieldIds, approvalData);
        }

        // Travel, relocation and entertainment share claimSection, its label and travelFieldIds.
        // When more than one flag is set, the later label replaces the earlier and the field loop
        // runs again.
        if (approvalData.security.travelDetailSectionRendered) {
            setViewVisibility(claimSection.getId(), true, true);
            if (!TextUtils.isEmpty(approvalData.security.travelDetailSectionLabel)) {
                claimSectionLabel.setVisibility(View.VISIBLE);
                claimSectionLabel.setText(approvalData.security.travelDetailSectionLabel);
            }
            bindFieldSection(travelFieldIds, approvalData);
        }

        if (approvalData.security.relocationDetailSectionRendered) {
            setViewVisibility(claimSection.getId(), true, true);
            if (!TextUtils.isEmpty(approvalData.security.relocationDetailSectionLabel)) {
                claimSectionLabel.setVisibility(View.VISIBLE);
                claimSectionLabel.setText(approvalData.security.relocationDetailSectionLabel);
            }
            bindFieldSection(travelFieldIds, approvalData);
        }

        if (approvalData.security.entertainmentDetailSectionRendered) {
            setViewVisibility(claimSection.getId(), true, true);
            if (!TextUtils.isEmpty(approvalData.security.entertainmentDetailSectionLabel)) {
                claimSectionLabel.setVisibility(View.VISIBLE);
                claimSectionLabel.setText(approvalData.security.entertainmentDetailSectionLabel);
            }
            bindFieldSection(travelFieldIds, approvalData);
        }

        // History appears only when its section is rendered and the list has at least one entry.
        // The label is shown only when it is non-empty.
        approvalHistoryList = approvalData.reimburseMenthistorypagelist;
        if (approvalData.security.ahSecurityTO.approvalHistorySectionRendered) {
            if (approvalHistoryList.size() > 0) {
                approvalHistorySection.setVisibility(View.VISIBLE);
                setViewVisibility(approvalHistorySection.getId(), true, true);
                approvalHistoryAdapter = new ApprovalHistoryAdapter(this, approvalData.security.ahSecurityTO, approvalHistoryList, this);
                appHistList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                appHistList.setAdapter(approvalHistoryAdapter);
                if (!TextUtils.isEmpty(approvalData.security.ahSecurityTO.approvalHistorySectionLabel)) {
                    setViewVisibility(approvalHistorySectionLabel.getId(), true, true);
                    approvalHistorySectionLabel.setText(approvalData.security.ahSecurityTO.approvalHistorySectionLabel);
                }
            }
        }
        // The summary container and label depend on claimSummarySectionRendered. The total amount
        // and rejection reason below carry their own Rendered flags, and remarks are bound outside
        // this block.
        if (approvalData.security.claimSummarySectionRendered) {
            claimSummarySection.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(approvalData.security.claimSummarySectionLabel)) {
                claimSummarySectionLabel.setVisibility(View.VISIBLE);
                claimSummarySectionLabel.setText(approvalData.security.claimSummarySectionLabel);
            }

            if (approvalData.security.csTotalClaimedAmountRendered) {
                if (!TextUtils.isEmpty(approvalData.security.csTotalClaimedAmountLabel)) {
                    csTotalClaimedAmountLabel.setText(approvalData.security.csTotalClaimedAmountLabel);
                    csTotalClaimedAmountLabel.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(approvalData.totalClaimedAmmount)) {
                    csTotalClaimedAmount.setText(approvalData.totalClaimedAmmount);
                    csTotalClaimedAmount.setVisibility(View.VISIBLE);
                }

                // A disabled total loses its background and focus, the same read-only look
                // setViewVisibility gives disabled fields.
                if (approvalData.security.csTotalClaimedAmountDisabled) {
                    csTotalClaimedAmount.setBackgroundResource(0);
                    csTotalClaimedAmount.setFocusable(false);
                }
            }


            if (approvalData.security.csRejectionReasonRendered) {
                if (approvalData.rejectionReasons != null && approvalData.rejectionReasons.size() != 0) {
                    // Labels are inserted in list order, so spinner position i shows reason i. The
                    // map, keyed by server value, serves getSelectedRejectionReasonId. Nothing
                    // inserts a prompt entry, so the first reason is selected at start unless the
                    // server's list begins with one.
                    for (int i = 0; i < approvalData.rejectionReasons.size(); i++) {
                        rejectionReasonMap.put(approvalData.rejectionReasons.get(i).value, approvalData.rejectionReasons.get(i).label);
                        rejectionReasonLabels.add(i, approvalData.rejectionReasons.get(i).label);
                    }
                    rejectionReasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, rejectionReasonLabels);
                    csRejectionReason.setAdapter(rejectionReasonAdapter);
                    csRejectionReason.setVisibility(View.VISIBLE);
                    csRejectionReasonLabel.setVisibility(View.VISIBLE);
                } else {
                    csRejectionReason.setVisibility(View.GONE);
                    csRejectionReasonLabel.setVisibility(View.GONE);
                }
                if (approvalData.security.csRejectionReasonDisabled) {
                    csRejectionReason.setEnabled(false);
                }
                // Marked required, the spinner fails validation only while its selected label
                // contains "elect". Any real reason passes.
                if (approvalData.security.csRejectionReasonRequired) {
                    requiredFieldIds.add(getResources().getIdentifier("csRejectionReason", "id", getPackageName()));
                }
            }
        }
        // Remarks follow their own Rendered flag, independent of the summary section. A required
        // remarks field is checked only by validateRequiredFields, which runs on resubmit.
        if (approvalData.security.csRemarksRendered) {
            if (!TextUtils.isEmpty(approvalData.security.csRemarksLabel)) {
                csRemarksLabel.setText(approvalData.security.csRemarksLabel);
                csRemarksLabel.setVisibility(View.VISIBLE);
            }
            csRemarks.setVisibility(View.VISIBLE);
            if (approvalData.security.csRemarksDisabled) {
                csRemarks.setBackgroundResource(0);
                csRemarks.setFocusable(false);
            }
            if (approvalData.security.csRemarksRequired) {
                requiredFieldIds.add(getResources().getIdentifier("csRemarks", "id", getPackageName()));
            }
        }

        // Each check box and its label appear only when the label text is non-empty, but the
        // required and disabled flags apply either way. Required means it must be ticked to pass
        // validation. Disabled uses setClickable(false), so taps no longer reach onClick.
        if (approvalData.security.tdTravelBookedByCompanyRendered) {
            if (!TextUtils.isEmpty(approvalData.security.tdTravelBookedByCompanyLabel)) {
                tdTravelBookedByCompany.setVisibility(View.VISIBLE);
                tdTravelBookedByCompanyLabel.setVisibility(View.VISIBLE);
                tdTravelBookedByCompanyLabel.setText(approvalData.security.tdTravelBookedByCompanyLabel);
                tdTravelBookedByCompany.setChecked(approvalData.bookedc);
            }

            if (approvalData.security.tdTravelBookedByCompanyRequired) {
                requiredFieldIds.add(getResources().getIdentifier("tdTravelBookedByCompany", "id", getPackageName()));
            }
            if (approvalData.security.tdTravelBookedByCompanyDisabled) {
                tdTravelBookedByCompany.setClickable(false);
            }
        }

        if (approvalData.security.tdPreTravelApprovalRendered) {
            if (!TextUtils.isEmpty(approvalData.security.tdPreTravelApprovalLabel)) {
                tdPreTravelApproval.setVisibility(View.VISIBLE);
                tdPreTravelApprovalLabel.setVisibility(View.VISIBLE);
                tdPreTravelApprovalLabel.setText(approvalData.security.tdPreTravelApprovalLabel);
                tdPreTravelApproval.setChecked(approvalData.pretravelApprovalcb);
            }
            if (approvalData.security.tdPreTravelApprovalDisabled) {
                tdPreTravelApproval.setClickable(false);
            }

            if (approvalData.security.tdPreTravelApprovalRequired) {
                requiredFieldIds.add(getResources().getIdentifier("tdPreTravelApproval", "id", getPackageName()));
            }
        }

        if (approvalData.security.rdTravelBookedByCompanyRendered) {
            if (!TextUtils.isEmpty(approvalData.security.rdTravelBookedByCompanyLabel)) {
                rdTravelBookedByCompany.setVisibility(View.VISIBLE);
                rdTravelBookedByCompanyLabel.setVisibility(View.VISIBLE);
                rdTravelBookedByCompanyLabel.setText(approvalData.security.rdTravelBookedByCompanyLabel);
                rdTravelBookedByCompany.setChecked(approvalData.bookedc);
            }

            if (approvalData.security.rdTravelBookedByCompanyDisabled) {
                rdTravelBookedByCompany.setClickable(false);
            }
            if (approvalData.security.rdTravelBookedByCompanyRequired) {
                requiredFieldIds.add(getResources().getIdentifier("rdTravelBookedByCompany", "id", getPackageName()));
            }
        }

        // Attachments are copied into uploadAttachments as EditCopyUploadAttach rows, and
        // attachments points at approvalData's own list. On the first bind the adapter is still
        // null, so its notify is skipped here.
        if (approvalData.security.aiUploadOptionRendered) {
            if (approvalData.attachments != null && approvalData.attachments.size() > 0) {
                aiUploadOption.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(approvalData.security.aiUploadOptionLabel)) {
                    aiUploadOptionLabel.setText(approvalData.security.aiUploadOptionLabel);
                    aiUploadOptionLabel.setVisibility(View.VISIBLE);
                }
                attachments = approvalData.attachments;
                for (int i = 0; i < approvalData.attachments.size(); i++) {
                    EditCopyUploadAttach uploadAttach = new EditCopyUploadAttach();
                    uploadAttach.setAttachmentId(approvalData.attachments.get(i).attachmentId);
                    uploadAttach.setFileName(approvalData.attachments.get(i).fileName);
                    uploadAttach.setFileSize(approvalData.attachments.get(i).fileSize);
                    uploadAttach.setSysFileName(approvalData.attachments.get(i).sysFileName);
                    uploadAttach.setSysFilePath(approvalData.attachments.get(i).sysFilePath);
                    uploadAttachments.add(i, uploadAttach);
                }
                if (attachmentAdapter != null) {
                    attachmentAdapter.notifyDataSetChanged();
                }
            }
        }
        // Claim lines appear only when the section is rendered and the model list is non-empty.
        // The adapter gets the table security object so it can apply per-column rules, and this
        // activity as ClaimDetailListener for row taps.
        if (approvalData.security.claimDetailsDataTableSecurity.claimDetailsSectionRendered) {
            if (approvalData.model != null && approvalData.model.size() > 0) {
                claimList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                claimDetailSec.setVisibility(View.VISIBLE);
                claimList.isVerticalScrollBarEnabled();
                if (!TextUtils.isEmpty(approvalData.security.claimDetailsDataTableSecurity.claimDetailsSectionLabel)) {
                    claimDetailSectionLabel.setText(approvalData.security.claimDetailsDataTableSecurity.claimDetailsSectionLabel);
                    claimDetailSectionLabel.setVisibility(View.VISIBLE);
                }
                claimDetailAdapter = new ClaimDetailAdapter(this, approvalData.security.claimDetailsDataTableSecurity, approvalData.model, this);
                claimList.setAdapter(claimDetailAdapter);

            }
        }

        // A remote photo loads through Glide with the user drawable as placeholder and all disk
        // caching on. The URL comes from GlideUrls.buildReferrerUrl. Without a path, the
        // placeholder is set directly.
        if (approvalData.photoPath != null && !TextUtils.isEmpty(approvalData.photoPath)) {
            this.photoPath = approvalData.photoPath;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.user);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(GlideUrls.buildReferrerUrl(photoPath)).apply(options).into(reimUserImage);
        } else {
            reimUserImage.setImageResource(R.drawable.user);
        }

        // The check box starts from approvalData.guidelines. Its required flag adds it to
        // validation, while approve, reject, withdraw, resubmit and assign check
        // gDialogGuidelineRequired themselves before sending.
        if (approvalData.security.gDialogGuidelineRendered) {
            if (!TextUtils.isEmpty(approvalData.security.gDialogGuidelineLabel)) {
                claimGuideleinesCheckBox.setChecked(approvalData.guidelines);
                claimGuideleinesCheckBox.setVisibility(View.VISIBLE);
                gDialogGuidelineLabel.setVisibility(View.VISIBLE);
                gDialogGuidelineLabel.setText(approvalData.security.gDialogGuidelineLabel);
            }
            if (approvalData.security.gDialogGuidelineRequired) {
                requiredFieldIds.add(getResources().getIdentifier("claimGuideleinesCheckBox", "id", getPackageName()));
            }
            if (approvalData.security.gDialogGuidelineDisabled) {
                claimGuideleinesCheckBox.setClickable(false);
            }
        }

        // These setters run whatever the Rendered flags say, so hidden views still hold the
        // values. Views tied to one property get the same text. tdStartDate and rdStartDate both
        // show startDateb, and the repeated relocation and attendee blocks set identical text
        // again. Each setText fires afterTextChanged, which writes the same value back.
        tdTravelBookedByCompany.setChecked(approvalData.bookedc);
        tdPreTravelApproval.setChecked(approvalData.pretravelApprovalcb);
        if (!TextUtils.isEmpty(approvalData.dateOfJoining)) {
            eiDateOfJoining.setText(approvalData.dateOfJoining);
        }

        if (!TextUtils.isEmpty(approvalData.grade)) {
            eiGrade.setText(approvalData.grade);
        }

        if (!TextUtils.isEmpty(approvalData.managerName)) {
            eiL1Manager.setText(approvalData.managerName);
        }

        if (!TextUtils.isEmpty(approvalData.l2_managerName)) {
            eiL2Manager.setText(approvalData.l2_managerName);
        }

        if (!TextUtils.isEmpty(approvalData.location)) {
            eiLocation.setText(approvalData.location);
        }

        if (!TextUtils.isEmpty(approvalData.businessUnit)) {
            eiOrganizationUnit.setText(approvalData.businessUnit);
        }

        if (!TextUtils.isEmpty(approvalData.claimID)) {
            ciClaimId.setText(approvalData.claimID);
        }

        if (!TextUtils.isEmpty(approvalData.reimbursementdatedisplay)) {
            ciDateOfSubmission.setText(approvalData.reimbursementdatedisplay);
        }

        if (!TextUtils.isEmpty(approvalData.stage)) {
            ciStage.setText(approvalData.stage);
        }

        if (!TextUtils.isEmpty(approvalData.status)) {
            ciStatus.setText(approvalData.status);
        }

        if (!TextUtils.isEmpty(approvalData.expenseCategoryDispaly)) {
            aiExpenseCategory.setText(approvalData.expenseCategoryDispaly);
        }

        if (!TextUtils.isEmpty(approvalData.costName)) {
            aiCostCenter.setText(approvalData.costName);
        }

        if (!TextUtils.isEmpty(approvalData.l1ApproverName)) {
            aiL1Approver.setText(approvalData.l1ApproverName);
        }

        if (!TextUtils.isEmpty(approvalData.l2ApproverName)) {
            aiL2Approver.setText(approvalData.l2ApproverName);
        }

        if (!TextUtils.isEmpty(approvalData.wbsNumber)) {
            aiWBSNumber.setText(approvalData.wbsNumber);
        }

        if (!TextUtils.isEmpty(approvalData.totalClaimedAmmount)) {
            csTotalClaimedAmount.setText(approvalData.totalClaimedAmmount);
        }

        if (!TextUtils.isEmpty(approvalData.startDateb)) {
            tdStartDate.setText(approvalData.startDateb);
        }

        if (!TextUtils.isEmpty(approvalData.endDateb)) {
            tdEndDate.setText(approvalData.endDateb);
        }

        if (!TextUtils.isEmpty(approvalData.startDateb)) {
            rdStartDate.setText(approvalData.startDateb);
        }

        if (!TextUtils.isEmpty(approvalData.endDateb)) {
            rdEndDate.setText(approvalData.endDateb);
        }

        if (!TextUtils.isEmpty(approvalData.destinationFrom)) {
            tdDestinationFrom.setText(approvalData.destinationFrom);
        }

        if (!TextUtils.isEmpty(approvalData.destinationTo)) {
            tdDestinationTo.setText(approvalData.destinationTo);
        }

        if (!TextUtils.isEmpty(approvalData.travelpurpose)) {
            tdPurposeOfTravel.setText(approvalData.travelpurpose);
        }

        if (!TextUtils.isEmpty(approvalData.listofAttendees)) {
            edListOfAttendees.setText(approvalData.listofAttendees);
        }

        if (!TextUtils.isEmpty(approvalData.destinationFrom)) {
            rdRelocatedFrom.setText(approvalData.destinationFrom);
        }

        if (!TextUtils.isEmpty(approvalData.destinationTo)) {
            rdRelocatedTo.setText(approvalData.destinationTo);
        }

        if (!TextUtils.isEmpty(approvalData.listofAttendees)) {
            edListOfAttendees.setText(approvalData.listofAttendees);
        }

        if (!TextUtils.isEmpty(approvalData.startDateb)) {
            rdStartDate.setText(approvalData.startDateb);
        }

        if (!TextUtils.isEmpty(approvalData.endDateb)) {
            rdEndDate.setText(approvalData.endDateb);
        }

        if (!TextUtils.isEmpty(approvalData.destinationFrom)) {
            rdRelocatedFrom.setText(approvalData.destinationFrom);
        }

        if (!TextUtils.isEmpty(approvalData.destinationTo)) {
            rdRelocatedTo.setText(approvalData.destinationTo);
        }
        if (!TextUtils.isEmpty(approvalData.mobileNumber)) {
            eiMobileNumber.setText(approvalData.mobileNumber);
        }

        // Labels are added in travelmodelist order, so list index i matches spinner position i,
        // and setSelection(i) selects the entry whose value equals travelmode ignoring case. The
        // loop stops at the first match. A disabled flag turns the spinner off after selection.
        if (approvalData.security.tdTravelModeRendered) {
            if (approvalData.travelmodelist != null && approvalData.travelmodelist.size() != 0) {
                for (int i = 0; i < approvalData.travelmodelist.size(); i++) {
                    tdTravelModeMap.put(approvalData.travelmodelist.get(i).value, approvalData.travelmodelist.get(i).label);
                    tdTravelModeLabels.add(approvalData.travelmodelist.get(i).label);
                }
                tdTravelModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tdTravelModeLabels);
                tdTravelModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                tdTravelMode.setAdapter(tdTravelModeAdapter);
                tdTravelMode.setVisibility(View.VISIBLE);
                for (int i = 0; i < approvalData.travelmodelist.size(); i++) {
                    if (approvalData.travelmode != null && approvalData.travelmodelist.get(i).value != null) {
                        if (approvalData.travelmode.equalsIgnoreCase(approvalData.travelmodelist.get(i).value)) {
                            tdTravelMode.setSelection(i);
                            break;
                        }
                    }
                }

                if (!TextUtils.isEmpty(approvalData.security.tdTravelModeLabel)) {
                    tdTravelModeLabel.setVisibility(View.VISIBLE);
                }
                if (approvalData.security.tdTravelModeDisabled) {
                    tdTravelMode.setEnabled(false);
                }
            }
        }

        // Same as the travel spinner, but the loop continues after a match. If several entries
        // share the value, the last one ends selected.
        if (approvalData.security.rdTravelModeRendered) {
            if (approvalData.travelmodelist != null && approvalData.travelmodelist.size() != 0) {
                for (int i = 0; i < approvalData.travelmodelist.size(); i++) {
                    rdTravelModeMap.put(approvalData.travelmodelist.get(i).value, approvalData.travelmodelist.get(i).label);
                    rdTravelModeLabels.add(i, approvalData.travelmodelist.get(i).label);
                }

                rdTravelModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, rdTravelModeLabels);
                rdTravelMode.setAdapter(rdTravelModeAdapter);
                rdTravelMode.setVisibility(View.VISIBLE);
                for (int i = 0; i < approvalData.travelmodelist.size(); i++) {
                    if (approvalData.travelmode != null && approvalData.travelmodelist.get(i).value != null) {
                        if (approvalData.travelmode.equalsIgnoreCase(approvalData.travelmodelist.get(i).value)) {
                            rdTravelMode.setSelection(i);
                        }
                    }
                }

                if (!TextUtils.isEmpty(approvalData.security.rdTravelModeLabel)) {
                    rdTravelModeLabel.setVisibility(View.VISIBLE);
                }
            }
        }


        // An enabled field gets this activity as click listener, so onClick opens the matching
        // picker. A disabled one loses its compound drawables, all four sides, and stays
        // unclickable.
        if (!approvalData.security.aiL1ApproverDisabled) {
            aiL1Approver.setClickable(true);
            aiL1Approver.setOnClickListener(this);
        } else {
            aiL1Approver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            aiL1Approver.setClickable(false);
        }

        if (!approvalData.security.aiL2ApproverDisabled) {
            aiL2Approver.setClickable(true);
            aiL2Approver.setOnClickListener(this);
        } else {
            aiL2Approver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            aiL2Approver.setClickable(false);
        }

        if (!approvalData.security.aiCostCenterDisabled) {
            aiCostCenter.setClickable(true);
            aiCostCenter.setOnClickListener(this);
        } else {
            aiCostCenter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            aiCostCenter.setClickable(false);
        }


        // The messenger icon follows the stored preference. onClick only sees taps while the icon
        // is visible.
        if (!PreferenceStore.isMessengerEnable(this)) {
            altMsgImg.setVisibility(View.GONE);
        } else {
            altMsgImg.setVisibility(View.VISIBLE);
        }

        // End dates stay locked until a start date exists. onCreate already attached a listener,
        // and setClickable(false) afterwards stops taps from reaching it. showDatePicker calls
        // setOnClickListener again after a start date is chosen, which makes the view clickable
        // once more.
        if (rdStartDate.getText().toString().equalsIgnoreCase("")) {
            rdEndDate.setClickable(false);
        }
        if (tdStartDate.getText().toString().equalsIgnoreCase("")) {
            tdEndDate.setClickable(false);
        }
    }

    /**
     * Resolves the chosen uri to a file path. A null path shows a corrupted-file toast and stops.
     * The whole file is read into pickedFile as Base64 before the type check, so a rejected file
     * is still read. The size is the file's byte length. The five-file limit is not checked here,
     * and the upload replaces uploadList with a one-entry list.
     */
    private void handlePickedFile(Intent data) {
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        String givenUrl = uri.toString();
        // Used only for file uris, where getName keeps the text after the last slash. For example,
        // a uri string ending in "/docs/bill.pdf" gives "bill.pdf".
        File myFile = new File(givenUrl);
        String pickedPath = UriPathResolver2.INSTANCE.getPath(this, uri);
        if (pickedPath == null) {
            AppUtils2.showToast(this, "File is corrupted.");
            return;
        }
        pickedFile = AppUtils.readFileAsBase64(pickedPath);
        long size = new File(pickedPath).length();
        String displayName = null;
        // Content uris take their name from the provider's DISPLAY_NAME column, and file uris from
        // the path. Any other scheme leaves the name null, which fails the check below.
        if (givenUrl.startsWith("content://")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        } else if (givenUrl.startsWith("file://")) {
            displayName = myFile.getName();
        }
        // An empty name or an extension AppUtils.isSupportedFileType rejects shows the format
        // toast and stops before any request is made.
        if (TextUtils.isEmpty(displayName) || !AppUtils.isSupportedFileType(AppUtils.getFileExtension(displayName))) {
            AppUtils2.showToast(this, "Invalid file format. You can only upload pdf, doc, docx, jpg or png format only.");
            return;
        }
        uploadList = new ArrayList<>();
        UploadBreData uploadBreData = new UploadBreData();
        uploadBreData.setFileName(displayName);
        uploadBreData.setFileSize(String.valueOf(size));
        uploadBreData.setFileData(pickedFile);
        uploadList.add(uploadBreData);
        new ApiTask().sendRequest(this, QueryBuilder.getInstance().getUploadDocumentUrl(this),
                QueryBuilder.getInstance().uploadBreQuery(this, approvalData.reimburseMentID, uploadList, 0, false), (ApiTask.BreUploadListener) this,
                121, true);

    }

    @Override
    public void onRemoveClick(String attachmentId) {
        // Sends the delete with task code 112. onAttachmentsLoaded, under that code, rebuilds the
        // list from the attachments in the answer.
        new ApiTask().sendRequest(this, QueryBuilder.getInstance().getDeleteBreAttachmentUrl(this), QueryBuilder.getInstance().deleteBreAttachmentQuery(this, approvalData.reimburseMentID, attachmentId, 0, false), (ApiTask.AttachmentDeleteListener) this, 112, true);
    }

    @Override
    public void onFileClick(String attachmentId, String fileName) {
        // The name is stored before anything else, because the download answer carries only file
        // data. Without storage permission, this asks for it and returns, and the download does
        // not start until the file is tapped again.
        pendingFileName = fileName;
        if (!AppUtils2.hasPermissions(this, AppUtils2.getStoragePermissions())) {
            ActivityCompat.requestPermissions(this, AppUtils2.getStoragePermissions(), 1);
        } else {
            // The reimbursement id goes through Integer.parseInt and back, so "007" is sent as
            // "7". A non-numeric id throws NumberFormatException. The query is built by
            // deleteBreAttachmentQuery but sent to the view URL with task code 109.
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getViewBreAttachmentUrl(this),
                    QueryBuilder.getInstance().deleteBreAttachmentQuery(this, Integer.toString(Integer.parseInt(approvalData.reimburseMentID)), attachmentId, 0, false), (ApiTask.FileDownloadListener) this, 109, true);
        }
    }

    /**
     * For each key K whose security field KRendered is true, this shows the view named KLabel,
     * shows the view K (read-only when KDisabled is true), sets KLabel's text from the security
     * string of that name, and adds K to requiredFieldIds when KRequired is true. Example:
     * aiWBSNumber reads aiWBSNumberRendered, aiWBSNumberDisabled, aiWBSNumberRequired and
     * aiWBSNumberLabel. Keys come in HashMap order, not the order they were put.
     */
    private void bindFieldSection(HashMap<String, Integer> hashMap, ReimApprovalData approvalData) {
        for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
            if (isSecurityFlagEnabled(entry.getKey() + "Rendered", approvalData)) {
                // The label view is passed true as its disabled flag. setViewVisibility ignores
                // that flag for anything that is not an ALTEditText.
                setViewVisibility(getResources().getIdentifier(entry.getKey() + "Label", "id", getPackageName()), true, true);
                setViewVisibility(getResources().getIdentifier(String.valueOf(entry.getKey()), "id", getPackageName()), true, isSecurityFlagEnabled(entry.getKey() + "Disabled", approvalData));
                bindLabelText(entry.getKey() + "Label", approvalData, getResources().getIdentifier(entry.getKey() + "Label", "id", getPackageName()));
                if (isSecurityFlagEnabled(entry.getKey() + "Required", approvalData)) {
                    requiredFieldIds.add(getResources().getIdentifier(entry.getKey(), "id", getPackageName()));
                }
            }
        }
    }

    /**
     * getField finds only public fields. A missing field is printed and read as false, so a flag
     * absent from the security class hides or skips its field. A field that is not a Boolean
     * throws ClassCastException, which is not caught here.
     */
    private boolean isSecurityFlagEnabled(String fieldName, ReimApprovalData approvalData) {
        try {
            Field field = approvalData.security.getClass().getField(fieldName);
            return (Boolean) field.get(approvalData.security);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With isVisible false the view is hidden. When visible, isDisabled affects only an
     * ALTEditText, removing its background and focusability for a read-only look. Nothing here
     * restores that look later. An id that finds no view does nothing.
     */
    private void setViewVisibility(int id, boolean isVisible, boolean isDisabled) {
        View view = findViewById(id);
        if (view != null && isVisible) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof ALTEditText) {
                ALTEditText lTextView = (ALTEditText) findViewById(id);
                if (lTextView != null) {
                    if (isDisabled) {
                        lTextView.setBackgroundResource(0);
                        lTextView.setFocusable(false);
                    }
                }
            }
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the public String field labelName from the security object by reflection. A missing
     * field leaves the value empty. An empty value leaves the view as it was, so a label hidden in
     * the layout stays hidden. Text views and edit texts are both handled, and other view types
     * are ignored.
     */
    private void bindLabelText(String labelName, ReimApprovalData reimData, int id) {
        String labelValue = "";
        try {
            Field field = null;
            field = reimData.security.getClass().getField(labelName);
            labelValue = (String) field.get(reimData.security);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        View view = findViewById(id);
        if (view instanceof AltTextView) {
            AltTextView lTextView = (AltTextView) findViewById(id);
            if (lTextView != null) {
                if (!TextUtils.isEmpty(labelValue)) {
                    lTextView.setVisibility(View.VISIBLE);
                    lTextView.setText(labelValue);
                }
            }
        } else if (view instanceof ALTEditText) {
            ALTEditText alteditText = (ALTEditText) findViewById(id);
            if (alteditText != null) {
                if (!TextUtils.isEmpty(labelValue)) {
                    alteditText.setVisibility(View.VISIBLE);
                    alteditText.setText(labelValue);
                }
            }
        }
    }

    private void uploadCapturedImage(Intent data) {
        // The result intent is not used. The photo is the file the camera wrote at
        // cameraImageFilePath, and a missing path or file returns without any message.
        if (TextUtils.isEmpty(cameraImageFilePath)) {
            return;
        }

        File imageFile = new File(cameraImageFilePath);
        if (!imageFile.exists()) {
            return;
        }

        long size = imageFile.length();
        // Camera captures are appended to uploadList, and only the new capture is passed to the
        // upload query. Capture is refused once five entries are present.
        if (uploadList.size() < 5) {
            UploadBreData uploadBreData = new UploadBreData();
            uploadBreData.setFileID(new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new java.util.Date()));
            // The upload name differs from the temp file name: Reimbursement_ plus an
            // underscore-separated timestamp and ".jpg". The file data is the path, and the file
            // id is a dotted timestamp.
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new java.util.Date());

            uploadBreData.setFileName("Reimbursement_" + timeStamp + ".jpg");
            uploadBreData.setFileSize(String.valueOf(size));
            uploadBreData.setFileData(cameraImageFilePath);
            uploadList.add(uploadBreData);
            List<UploadBreData> newUploads = new ArrayList<>();
            newUploads.add(uploadBreData);

            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getUploadDocumentUrl(this),
                    QueryBuilder.getInstance().uploadBreQuery(this, approvalData.reimburseMentID, newUploads, 0, false), (ApiTask.BreUploadListener) this,
                    121, true);

        } else {
            AppUtils2.showToast(this, "You can upload max five file in single claim");
        }
    }

    @Override
    public void onFileDownloadRequested(int taskCode, String message, ViewReimbFileData fileData) {
        // Only task code 109 starts a download. FileDownloadTask writes the file data under
        // pendingFileName, and the snackbar appears only when the callback returns a non-empty
        // path.
        if (taskCode == 109) {
            AppLogger.debug(TAG, "Download clicked");
            FileDownloadTask downloadTask = new FileDownloadTask(this, fileData.fileData, pendingFileName, new FileDownloadTask.DownloadCallback() {
                @Override
                public void onFileDownloaded(String path) {
                    if (!TextUtils.isEmpty(path)) {
                        showFileDownloadedSnackbar(path);
                    }
                }
            });
            downloadTask.execute();
        }
    }

    @Override
    public void onAttachmentsLoaded(int taskCode, String message, ReimApprovalData attachmentsData) {

        // Only delete answers, task code 112, are handled. attachments may be the list object that
        // approvalData holds, assigned in bindApprovalData, so clear() also empties
        // approvalData.attachments. When the answer has no attachments, the rows stay cleared and
        // the adapter is still notified, so deleting the last file empties the list on screen.
        if (112 == taskCode) {
            attachments.clear();
            attachList.setVisibility(View.VISIBLE);
            uploadAttachments.clear();
            if (attachmentsData.attachments != null && attachmentsData.attachments.size() != 0) {
                attachments = attachmentsData.attachments;
                for (int i = 0; i < attachments.size(); i++) {
                    EditCopyUploadAttach uploadAttach = new EditCopyUploadAttach();
                    uploadAttach.setAttachmentId(attachments.get(i).attachmentId);
                    uploadAttach.setFileName(attachments.get(i).fileName);
                    uploadAttach.setFileSize(attachments.get(i).fileSize);
                    uploadAttach.setSysFileName(attachments.get(i).sysFileName);
                    uploadAttach.setSysFilePath(attachments.get(i).sysFilePath);
                    uploadAttachments.add(i, uploadAttach);
                }
                // The same adapter is set again over the refilled list, which makes the
                // RecyclerView redraw every row.
                attachList.setAdapter(attachmentAdapter);
                attachmentAdapter.notifyDataSetChanged();
            }
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClaimInfoReceived(int taskCode, String message, ClaimInfoData claimInfoData) {
        // Opens the claim detail screen with the received data and isFromActivity for any non-null
        // result, whatever the task code.
        if (claimInfoData != null) {
            startActivity(new Intent(this, ActivityApproverClaimDetails.class).putExtra("claimInfoData", claimInfoData).putExtra("fromActivity", isFromActivity));
        }
    }

    /**
     * For the five claim action codes, a completed action shows the message and returns to the
     * home screen. Other task codes are ignored here.
     */
    @Override
    public void onActionCompleted(int taskCode, String message) {
        if (taskCode == 116 || taskCode == 114 || taskCode == 107 || taskCode == 115 || taskCode == 105) {
            AppUtils2.showToast(this, message);
            AppUtils2.openHomeScreen(this);
        }
    }

    @Override
    public void onBreUploadCompleted(int taskCode, String message, BreApprovalAttachment breApprovalAttachment) {
        // An upload answer, task code 121, carries the claim's full current attachment list. The
        // rows are rebuilt from it rather than appended, and attachments now points at the
        // response's list.
        if (taskCode == 121) {
            uploadAttachments.clear();
            attachments = breApprovalAttachment.attachments;
            for (int i = 0; i < breApprovalAttachment.attachments.size(); i++) {
                EditCopyUploadAttach uploadAttach = new EditCopyUploadAttach();
                uploadAttach.setAttachmentId(breApprovalAttachment.attachments.get(i).attachmentId);
                uploadAttach.setFileName(breApprovalAttachment.attachments.get(i).fileName);
                uploadAttach.setFileSize(breApprovalAttachment.attachments.get(i).fileSize);
                uploadAttach.setSysFileName(breApprovalAttachment.attachments.get(i).sysFileName);
                uploadAttach.setSysFilePath(breApprovalAttachment.attachments.get(i).sysFilePath);
                uploadAttachments.add(i, uploadAttach);
            }
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens on today's date with a maximum of now, so future dates can't be chosen. The chosen
     * date is written in the server pattern, which fires afterTextChanged and updates startDateb
     * or endDateb. Picking a start date unlocks the matching end date field, tdEndDate on the
     * travel path and rdEndDate on the relocation path.
     */
    private void showDatePicker(final ALTEditText editText, final boolean isTravel) {
        final Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker reports zero-based months, the same as Calendar, so
                        // monthOfYear goes into set unchanged.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        editText.setText(serverDateFormat.format(calendar.getTime()));
                        if (isTravel) {
                            if (editText.getId() == R.id.tdStartDate) {
                                if (!TextUtils.isEmpty(editText.getText().toString())) {
                                    tdEndDate.setClickable(true);
                                    tdEndDate.setOnClickListener(L1L2ReimApprovalActivity.this);
                                }
                            }
                        } else {
                            if (editText.getId() == R.id.rdStartDate) {
                                if (!TextUtils.isEmpty(editText.getText().toString())) {
                                    rdEndDate.setClickable(true);
                                    rdEndDate.setOnClickListener(L1L2ReimApprovalActivity.this);
                                }
                            }
                        }
                    }
                },
                year,
                month,
                dayOfMonth
        );
        // setMaxDate takes epoch milliseconds, so the current time caps the choice at today.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
