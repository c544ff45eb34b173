package com.solravia.alt.intune.exit;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.modelClasses.exitModel.AttachmentData;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.reimbursement.FileDownloadTask;
import com.solravia.alt.intune.reimbursement.ViewFileActivity;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.PreferenceStore;

import app.core.ui.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import org.json.JSONObject;

/**
 * Screen for the exit task passed in the intent under "name". It loads the resignation details
 * with request 38 and renders each field as exitData's rendered, disabled and label values direct.
 * Resubmit and withdraw go out as request 39, and attachment downloads as request 157.
 * Multilingual labels load alongside the details request.
 */
public class ExitApprovalRejectedActivity extends BaseActivity implements View.OnClickListener, ExitController.ExitCallback {

    private ExitApprovalData exitData;
    private ExitDetailAdapter screenState;
    LeaveTaskList leaveTask;
    private String stageId, employeeId;

    private TextInputLayout resignationCodeHint, creationDateHint, stageHint, statusHint;
    private AltTextView resignationInfoHeader;

    private TextInputLayout joiningDateHint, gradeHint, designationHint, organizationHint, l1ManagerHint, matrixManagerHint, employeeStatusHint;
    private AltTextView employeeInfoHeader;

    private TextInputLayout resignationDateHint, relievingDateHint, reasonHint;
    private AltTextView relievingInfoHeader;
    private ALTEditText leavingReasonField;

    private TextInputLayout expectedRelievingDateHint, noticePeriodHint, approverCommentHint;
    private Spinner resignationTypeSpinner, separationSpinner;
    private AltTextView resignationTypeLabel, separationLabel;

    private TextInputLayout mobileHint, emailHint, addressHint, leavingReasonHint;
    private AltTextView correspondenceInfoHeader;

    private ALTButton resubmitButton, withdrawButton;

    private Context activityContext;
    private ResponseDataItem responseItem;
    private RelativeLayout rootLayout;

    private ALTEditText approverCommentField;
    /**
     * The two request codes must differ, because onRequestPermissionsResult routes by them to the
     * manager or employee download.
     */
    private int attachmentPermissionCode = 204;
    private int downloadPermissionCode = 205;
    private LinearLayout attachmentLayout, managerAttachmentLayout, employeeAttachmentLayout;
    private TextView managerAttachmentText, employeeAttachmentText;
    private ImageView managerAttachmentIcon, employeeAttachmentIcon;

    private AttachmentData attachmentData;

    // JOB: When set and screenState exists, received exit data is not rendered again
    public static Boolean reloadRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_rejected);
        activityContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exit");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        RecyclerView surveyRecyclerView = (RecyclerView) findViewById(R.id.rvSurvey);
        AltTextView noSurveyView = (AltTextView) findViewById(R.id.tvNoSurvey);
        CardView cardSurvey = (CardView) findViewById(R.id.cardSurvay);

        // JOB: Manager attachment layout and views
        managerAttachmentLayout = (LinearLayout) findViewById(R.id.layExitManager);
        employeeAttachmentLayout = (LinearLayout) findViewById(R.id.layExitEmployee);
        managerAttachmentIcon = (ImageView) findViewById(R.id.ivExitManager);
        managerAttachmentIcon.setOnClickListener(this);

        // JOB: Employee attachment layout and views
        employeeAttachmentIcon = (ImageView) findViewById(R.id.ivExitEmployee);
        employeeAttachmentIcon.setOnClickListener(this);
        attachmentLayout = (LinearLayout) findViewById(R.id.layoutAttachment);
        employeeAttachmentText = (TextView) findViewById(R.id.tvExitEmployee);
        employeeAttachmentText.setOnClickListener(this);
        managerAttachmentText = (TextView) findViewById(R.id.tvExitManager);
        managerAttachmentText.setOnClickListener(this);

        rootLayout = (RelativeLayout) findViewById(R.id.rlyMain);

        // JOB: Bind resignation information header and hints
        resignationInfoHeader = (AltTextView) findViewById(R.id.tvResigInformation);
        resignationCodeHint = (TextInputLayout) findViewById(R.id.resgination_code_hint);
        creationDateHint = (TextInputLayout) findViewById(R.id.creation_date_hint);
        stageHint = (TextInputLayout) findViewById(R.id.stage_hint);
        statusHint = (TextInputLayout) findViewById(R.id.status_hint);

        // JOB: Bind employee information header and hints
        employeeInfoHeader = (AltTextView) findViewById(R.id.tvEmployeeInfo);
        joiningDateHint = (TextInputLayout) findViewById(R.id.joining_hint);
        gradeHint = (TextInputLayout) findViewById(R.id.grade_hint);
        designationHint = (TextInputLayout) findViewById(R.id.designation_hint);
        organizationHint = (TextInputLayout) findViewById(R.id.org_hint);
        l1ManagerHint = (TextInputLayout) findViewById(R.id.manager_hint);
        matrixManagerHint = (TextInputLayout) findViewById(R.id.matrixManagerHint);
        employeeStatusHint = (TextInputLayout) findViewById(R.id.estatus_hint);

        // JOB: Bind relieving information header and fields
        resignationDateHint = (TextInputLayout) findViewById(R.id.resgination_date_hint);
        relievingDateHint = (TextInputLayout) findViewById(R.id.relieving_date_hint);
        leavingReasonField = (ALTEditText) findViewById(R.id.leavingReason);
        leavingReasonHint = (TextInputLayout) findViewById(R.id.leavingReasonHint);
        relievingInfoHeader = (AltTextView) findViewById(R.id.tvRelievingInfo);
        reasonHint = (TextInputLayout) findViewById(R.id.reason_hint);
        expectedRelievingDateHint = (TextInputLayout) findViewById(R.id.relieving_date_expected_hint);
        noticePeriodHint = (TextInputLayout) findViewById(R.id.notice_date_hint);
        resignationTypeLabel = (AltTextView) findViewById(R.id.tvRegTypeLabel);
        resignationTypeSpinner = (Spinner) findViewById(R.id.type1);
        separationSpinner = (Spinner) findViewById(R.id.seperation);
        separationLabel = (AltTextView) findViewById(R.id.seperationLabel);
        approverCommentHint = (TextInputLayout) findViewById(R.id.approverComment_hint);

        // JOB: Bind correspondence information header and hints
        correspondenceInfoHeader = (AltTextView) findViewById(R.id.tvCorrespondenceInfo);
        mobileHint = (TextInputLayout) findViewById(R.id.mobile_hint);
        emailHint = (TextInputLayout) findViewById(R.id.email_hint);
        addressHint = (TextInputLayout) findViewById(R.id.address_hint);

        // JOB: Bind action buttons
        resubmitButton = (ALTButton) findViewById(R.id.resubmit);
        withdrawButton = (ALTButton) findViewById(R.id.withdraw);
        approverCommentField = (ALTEditText) findViewById(R.id.approverComment);

        resubmitButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);

        // Started before the details request. The root layout is made visible only from
        // onComplete, so an error from this observable leaves its visibility as the layout set it.
        loadMultilingualLabels();

        // JOB: Load resignation details for the task passed in the intent
        if (getIntent() != null && getIntent().getParcelableExtra("name") != null) {
            leaveTask = (LeaveTaskList) getIntent().getParcelableExtra("name");
            // JOB: Store workflow reference data
            stageId = leaveTask.stageId;
            String roleId = leaveTask.roleId;
            employeeId = leaveTask.employeeId;
            String resignationCode = leaveTask.resignationCode;
            // The stage instance id is read from the same stageId field as the stage id above.
            String stageInstanceId = leaveTask.stageId;
            String workflowStageTypeId = leaveTask.sysworkflowstageTypeID;
            // JOB: Fetch resignation details
            ExitController exitController = new ExitController();
            String url = QueryBuilder.getInstance().buildResignationSubmitUrl(ExitApprovalRejectedActivity.this);
            JSONObject query = QueryBuilder.getInstance().generateResignSubmitQuery(ExitApprovalRejectedActivity.this, employeeId, resignationCode, stageInstanceId, roleId, workflowStageTypeId);
            // Request 38 loads the details, and its response goes to the final else branch of
            // onSuccess, which renders the form. It is sent only when the intent carries the task;
            // otherwise the screen shows labels and empty fields.
            exitController.sendRequest(this, url, query, this, 38, true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // JOB: Inflate menu resource
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public void onError(String errorMessage, int requestId, BaseController.ErrorCode errorCode) {
        if (requestId == 39) {
            withdrawButton.setClickable(true);
        }
        if (requestId == 157) {
            restoreAttachmentLinks();
        }
        // JOB: Handle unauthorized token error
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errorMessage != null) {
                AppUtils2.showMessage(ExitApprovalRejectedActivity.this, errorMessage);
            }
            AppUtils2.logout(ExitApprovalRejectedActivity.this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            // JOB: Handle session expiration
            AppUtils2.showMessage(ExitApprovalRejectedActivity.this, getResources().getString(R.string.session));
            AppUtils2.logout(ExitApprovalRejectedActivity.this);
            finish();
        } else {
            if (errorMessage != null) {
                AppUtils2.showMessage(ExitApprovalRejectedActivity.this, errorMessage);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (i == R.id.action_settings) {
            // JOB: Navigate to people directory search
            Intent intent = new Intent(this, ProfileSearchActivity.class);
            intent.putExtra("title", "Exit");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        try {
            // JOB: Show people directory icon if enabled
            if (PreferenceStore.getDirectoryClickable(this) != null && PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")) {
                menuItem.setVisible(true);
            } else {
                menuItem.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the WRITE_EXTERNAL_STORAGE entry, decides; the READ and CAMERA
        // results are ignored. An empty array, as on a cancelled request, starts no download.
        if (requestCode == attachmentPermissionCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // JOB: Download original attachment file
            downloadOriginalAttachment();
        } else if (requestCode == downloadPermissionCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // JOB: Download attachment file
            downloadAttachmentFile();
        } else if (requestCode == attachmentPermissionCode || requestCode == downloadPermissionCode) {
            restoreAttachmentLinks();
        }
    }

    private void restoreAttachmentLinks() {
        if (employeeAttachmentText.isShown()) {
            employeeAttachmentText.setClickable(true);
        }
        if (managerAttachmentText.isShown()) {
            managerAttachmentText.setClickable(true);
        }
    }


    /**
     * Offers to open the saved file. filePath is a plain file path, turned into a URI according to
     * the API level.
     */
    private void showDownloadedFileSnackbar(final String filePath) {
        Snackbar snackbar = Snackbar.make(rootLayout, "File Downloaded", Snackbar.LENGTH_LONG);
        snackbar.setAction("Open", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri path;
                // JOB: Get file URI with appropriate method based on Android version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File file = new File(filePath);
                    path = FileProvider.getUriForFile(getApplicationContext(), "com.solravia.alt.intune.provider", file);
                } else {
                    path = Uri.parse(filePath);
                }
                // contains matches anywhere in the path, and ".doc" already matches ".docx". For
                // example, "/files/a.pdf" opens as PDF, "/files/b.docx" as Word and "/files/c.png"
                // in ViewFileActivity. The PDF test comes first.
                boolean ispdf = filePath.contains(".pdf");
                boolean isDoc = filePath.contains(".doc") || filePath.contains(".docx");

                // JOB: Check file type and attempt to open with appropriate application
                if (ispdf) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path, "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // setFlags replaces rather than adds, so after this line only
                        // FLAG_GRANT_READ_URI_PERMISSION is set and the NEW_TASK flag from the
                        // line above is gone.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (Exception e) {
                        AppUtils2.showMessage(ExitApprovalRejectedActivity.this, e.getMessage() + "");
                    }
                } else  if (isDoc) {
                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path,"application/msword");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Same replacement as in the PDF branch: only the read grant remains.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                    catch(Exception e){
                        AppUtils2.showMessage(ExitApprovalRejectedActivity.this, e.getMessage() + "");
                    }
                } else {
                    Intent intent = ViewFileActivity.createIntent(activityContext, filePath);
                    startActivity(intent);
                }


            }
        });
        snackbar.show();
    }

    //Method to download Attachment in Manager's section
    private void downloadOriginalAttachment() {
        // JOB: Verify attachment data exists before download
        if(exitData != null && exitData.attachmentFileName != null && exitData.attachmentFilePath != null && exitData.attachmentFileName.length()>0){
            ExitController exitController = new ExitController();
            String url = QueryBuilder.getInstance().buildResignationSubmitUrl(ExitApprovalRejectedActivity.this);
            // JOB: Build download query with attachment details
            JSONObject query = QueryBuilder.getInstance().generateResignWithdrawalQuery(ExitApprovalRejectedActivity.this, exitData.attachmentFileName, exitData.attachmentFilePath, "");
            exitController.sendRequest(this, url, query, this, 157, true);

        }
    }

    //Method to download Attachment in Employee's section
    private void downloadAttachmentFile() {
        // JOB: Verify attachment data exists before download
        if (exitData != null && exitData.downloadAttachmentFileName != null && exitData.downloadAttachmentFilePath != null) {
            ExitController exitController = new ExitController();
            String url = QueryBuilder.getInstance().buildResignationSubmitUrl(ExitApprovalRejectedActivity.this);
            // JOB: Build download query for employee attachment
            JSONObject query = QueryBuilder.getInstance().generateResignWithdrawalQuery(ExitApprovalRejectedActivity.this, exitData.downloadAttachmentFileName, exitData.downloadAttachmentFilePath, "");
            exitController.sendRequest(this, url, query, this, 157, true);
        }
    }

    private void updateAttachmentSection() {
        // attachmentViewable is a Boolean and is tested for null before unboxing. The manager and
        // employee sub-layouts are only made visible here, never hidden again.
        if (exitData != null && exitData.attachmentViewable != null && exitData.attachmentViewable) {
            attachmentLayout.setVisibility(View.VISIBLE);
            // JOB: Set clickable state based on disabled flag
            if (Boolean.TRUE.equals(exitData.attachmentDisabled)) {
                managerAttachmentText.setClickable(false);
                managerAttachmentIcon.setClickable(false);
                employeeAttachmentText.setClickable(false);
                employeeAttachmentIcon.setClickable(false);
            } else {
                managerAttachmentText.setClickable(true);
                managerAttachmentIcon.setClickable(true);
                employeeAttachmentText.setClickable(true);
                employeeAttachmentIcon.setClickable(true);
            }

            // JOB: Display employee attachment if filename exists
            if (exitData.downloadAttachmentFileName != null && exitData.downloadAttachmentFileName.length() > 0) {
                employeeAttachmentLayout.setVisibility(View.VISIBLE);
                employeeAttachmentText.setText(exitData.downloadAttachmentFileName);
            }
            // JOB: Display manager attachment if filename exists
            if (exitData.attachmentFileName != null && exitData.attachmentFileName.length() > 0) {
                managerAttachmentLayout.setVisibility(View.VISIBLE);
                managerAttachmentText.setText(exitData.attachmentFileName);
            }
            // JOB: Disable and hide the attachment icons
            employeeAttachmentIcon.setClickable(false);
            managerAttachmentIcon.setClickable(false);

            employeeAttachmentIcon.setVisibility(View.GONE);
            managerAttachmentIcon.setVisibility(View.GONE);
        } else {
            attachmentLayout.setVisibility(View.GONE);
        }

    }

    private void loadMultilingualLabels() {

        MultilingualDataManager.INSTANCE
                .init(activityContext)
                .getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        // On a failed load, responseItem stays null and applyExitScreenLabels
                        // falls back to the English defaults.
                        if (multilingualData.getSuccess()) {
                            responseItem = multilingualData.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // JOB: Initialize UI after multilingual labels are loaded
                        initializeUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load ends without onComplete; the English labels are applied.
                        initializeUI();
                        super.onError(e);
                    }
                });
    }

    /**
     * Both paths end the same way: the root layout is shown and the labels are applied.
     * applyExitScreenLabels handles a null responseItem itself.
     */
    private void initializeUI() {

        if (responseItem != null && responseItem.getExitScreen() != null) {
            responseItem.getExitScreen();
            rootLayout.setVisibility(View.VISIBLE);
            applyExitScreenLabels();
            return;
        }
        rootLayout.setVisibility(View.VISIBLE);

        // Apply Exit screen labels
        applyExitScreenLabels();

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onSuccess(int id, String message, Object iObject) {
        // Set on every success, including the initial load and attachment downloads.
        PreferenceStore.setRefresh(this, true);
        if (39 == id) {
            // JOB: Display result message and re-enable withdraw button
            if (message != null) {
                AppUtils2.showMessage(ExitApprovalRejectedActivity.this, message);
            }
            withdrawButton.setClickable(true);
            AppUtils2.handleActionSuccess(ExitApprovalRejectedActivity.this);
        }

        // This is a separate if, not an else-if of the 39 check. A non-null object on id 39
        // therefore also reaches the ExitApprovalData cast below, so every id except 157 must
        // deliver that type or null.
        if(id == 157){
            // JOB: Handle downloaded attachment file
            if(iObject!=null){
                // A null object leaves attachmentData from the previous download in place, and the
                // check below then acts on that older file.
                attachmentData = (AttachmentData)iObject;
            }
            // With null file data or an empty name, nothing is saved and no message is shown; the
            // texts are made clickable again.
            if(attachmentData!=null && attachmentData.fileData!=null && attachmentData.fileName!=null && attachmentData.fileName.length()>0 ){
            FileDownloadTask fileDownloadTask = new FileDownloadTask(this, attachmentData.fileData, attachmentData.fileName, new FileDownloadTask.DownloadCallback() {
                @Override
                public void onFileDownloaded(String filePath) {
                    // An empty path shows no snackbar and makes the texts clickable again.
                    if (!TextUtils.isEmpty(filePath)) {
                        // isShown is true only when the view and all its ancestors are visible, so
                        // text in a hidden section is not re-enabled.
                        if(employeeAttachmentText.isShown()){
                            employeeAttachmentText.setClickable(true);
                        }
                        if(managerAttachmentText.isShown()){
                            managerAttachmentText.setClickable(true);
                        }
                        // JOB: Show snackbar offering to open the downloaded file
                        showDownloadedFileSnackbar(filePath);
                    } else {
                        restoreAttachmentLinks();
                    }
                }
            });
            fileDownloadTask.execute();
          } else {
              restoreAttachmentLinks();
          }

        }else if (iObject!=null) {
            // JOB: Populate fields with exit approval data
            exitData = (ExitApprovalData) iObject;
            if (null != exitData) {
                // With reloadRequested set and screenState non-null, the new exitData is still
                // stored, but populateFields is skipped, so the fields keep whatever an earlier
                // render put there.
                if(!reloadRequested || screenState == null){
                    populateFields();
                }
            }
        }
    }

    /**
     * Writes exitData into the form and needs exitData to be non-null. Fields are only ever hidden
     * here and never set back to VISIBLE, so a field hidden by one response stays hidden even if a
     * later response renders it.
     */
    private void populateFields() {

        // JOB: Initialize required string fields with default empty values
        String resCode = "";
        String creationDate = "";
        String stage = "";
        String status = "";
        String joiningDate = "";
        String grade = "";
        String designation = "";
        String organisation = "";
        String manager = "";

        // JOB: Initialize optional string fields
        String matrixManager = null;
        String estatus = null;

        // JOB: Initialize boolean flags for field rendering and disabled state
        boolean resignationDateRendered = false, resignationDateDisabled = false;
        boolean relievingDateAsPerPolicyRendered = false, relievingDateAsPerPolicyDisabled = false;
        boolean leavingReasonSelectedRendered = false, leavingReasonSelectedDisabled = false;
        boolean expectedRelievingDateRendered = false, expectedRelievingDateDisabled = false;
        boolean noticePeriodRendered = false, noticePeriodDisabled = false;
        boolean resignationTypeRendered = false, resignationTypeDisabled = false;
        boolean reasonForSeparationRendered = false, reasonForSeparationDisabled = false;
        boolean approverCommentsRendered = false, approverCommentsDisabled = false;
        boolean correspondanceNoRendered = false, correspondanceNoDisabled = false;
        boolean correspondaceEmailRendered = false, correspondaceEmailDisabled = false;
        boolean correspondaceAddressRendered = false, correspondaceAddressDisabled = false;

        // JOB: Initialize string fields for values
        String resignationDateValue = "";
        String relievingDateAsPerPolicy = "";
        String reasonValue = "";
        String expectedRelievingDateValue = "";
        String noticePeriod = "";
        String correspondanceNoValue = "";
        String correspondaceEmailValue = "";
        String correspondaceAddressValue = "";

        // JOB: Find EditText views for basic resignation information
        EditText resCodeUI = (EditText) findViewById(R.id.resgination_code);
        EditText creationDateUI = (EditText) findViewById(R.id.creation_date);
        EditText stageUI = (EditText) findViewById(R.id.stage);
        EditText statusUI = (EditText) findViewById(R.id.status);

        // JOB: Find EditText views for employee details
        EditText joiningDateUI = (EditText) findViewById(R.id.joining_date);
        EditText gradeUI = (EditText) findViewById(R.id.grade);
        EditText designationUI = (EditText) findViewById(R.id.designation);
        EditText orgUI = (EditText) findViewById(R.id.organisation);
        EditText managerUI = (EditText) findViewById(R.id.manager);
        EditText matrixManagerUI = (ALTEditText) findViewById(R.id.matrixManager);
        EditText statusUID = (EditText) findViewById(R.id.estatus);

        // JOB: Find EditText views for relieving information fields
        EditText resignationDateUID = (EditText) findViewById(R.id.resgination_date);
        EditText relievingDateUID = (EditText) findViewById(R.id.relieving_date);
        EditText reasonUID = (EditText) findViewById(R.id.resigneComment);
        EditText expectedRelievingDateUID = (EditText) findViewById(R.id.relieving_date_expected);
        EditText noticePeriodUID = (EditText) findViewById(R.id.notice_date);

        // JOB: Find EditText views for correspondence information fields
        EditText mobileUID = (EditText) findViewById(R.id.mobile);
        EditText emailUID = (EditText) findViewById(R.id.email);
        EditText addressUID = (EditText) findViewById(R.id.address);

        updateAttachmentSection();

        // JOB: Populate resignation code field or set empty if null
        if (null != exitData.resignationCode)
            resCode = leaveTask.resignationCode;
        resCodeUI.setText(resCode);

        // JOB: Populate creation date field or set empty if null
        if (null != exitData.resignationDateValue)
            creationDate = exitData.resignationDateValue;
        creationDateUI.setText(creationDate);

        // JOB: Populate stage field or set empty if null
        if (null != exitData.stage)
            stage = exitData.stage;
        stageUI.setText(stage);

        // JOB: Populate status field or set empty if null
        if (null != exitData.resignationStatus)
            status = exitData.resignationStatus;
        statusUI.setText(status);

        // JOB: Populate joining date field or set empty if null
        if (null != exitData.dateOfJoining)
            joiningDate = exitData.dateOfJoining;
        joiningDateUI.setText(joiningDate);

        // JOB: Populate grade field or set empty if null
        if (null != exitData.grade)
            grade = exitData.grade;
        gradeUI.setText(grade);

        // JOB: Populate designation field or set empty if null
        if (null != exitData.designation)
            designation = exitData.designation;
        designationUI.setText(designation);

        // JOB: Populate organization field or set empty if null
        if (null != exitData.organizationUnit)
            organisation = exitData.organizationUnit;
        orgUI.setText(organisation);

        // JOB: Populate L1 manager field or set empty if null
        if (null != exitData.l1Manager)
            manager = exitData.l1Manager;
        managerUI.setText(manager);

        // JOB: Handle matrix manager field visibility and population
        if (null != exitData.matrixManager) {
            matrixManager = exitData.matrixManager;
            matrixManagerUI.setText(matrixManager);
        } else {
            // JOB: Hide matrix manager field when no data available
            matrixManagerHint.setVisibility(View.GONE);
            matrixManagerUI.setVisibility(View.GONE);
            matrixManagerUI.setText("");
        }

        // JOB: Handle employee status field population
        if (null != exitData.employeeStatus) {
            estatus = exitData.employeeStatus;
            statusUID.setText(estatus);
        } else {
            statusUID.setText("");
        }

        // JOB: Process resignation date field based on rendering conditions
        resignationDateRendered = exitData.resignationDateRendered;
        if (resignationDateRendered) {
            // JOB: Set resignation date label if provided
            if (null != exitData.resignationDateLabel)
                resignationDateHint.setHint(exitData.resignationDateLabel);

            // JOB: Populate resignation date value or set empty
            if (null != exitData.resignationDateValue)
                resignationDateValue = exitData.resignationDateValue;
            resignationDateUID.setText(resignationDateValue);

            // JOB: Handle disabled state and focusability for resignation date field
            resignationDateDisabled = exitData.resignationDateDisabled;
            if (resignationDateDisabled) {

                resignationDateUID.setEnabled(false);
                resignationDateUID.setFocusableInTouchMode(false);
            } else {
                resignationDateUID.setEnabled(true);
                resignationDateUID.setFocusableInTouchMode(true);
            }

        } else {
            // JOB: Hide resignation date field when not rendered
            resignationDateUID.setVisibility(View.GONE);
            resignationDateHint.setVisibility(View.GONE);
        }

        // JOB: Process relieving date as per policy field based on rendering conditions
        relievingDateAsPerPolicyRendered = exitData.relievingDateAsPerPolicyRendered;
        if (relievingDateAsPerPolicyRendered) {

            // JOB: Set relieving date label if provided
            if (null != exitData.relievingDateAsPerPolicyLabel)
                relievingDateHint.setHint(exitData.relievingDateAsPerPolicyLabel);

            // JOB: Populate relieving date value or set empty
            if (null != exitData.relievingDateAsPerPolicy)
                relievingDateAsPerPolicy = exitData.relievingDateAsPerPolicy;
            relievingDateUID.setText(relievingDateAsPerPolicy);

            // JOB: Handle disabled state and focusability for relieving date field
            relievingDateAsPerPolicyDisabled = exitData.relievingDateAsPerPolicyDisabled;
            if (relievingDateAsPerPolicyDisabled) {

                relievingDateUID.setEnabled(false);
                relievingDateUID.setFocusableInTouchMode(false);
            } else {

                relievingDateUID.setEnabled(true);
                relievingDateUID.setFocusableInTouchMode(true);
            }

        } else {
            // JOB: Hide relieving date field when not rendered
            relievingDateHint.setVisibility(View.GONE);
            relievingDateUID.setVisibility(View.GONE);
        }

        // JOB: Process leaving reason selected field based on rendering conditions
        leavingReasonSelectedRendered = exitData.leavingReasonSelectedRendered;
        if (leavingReasonSelectedRendered) {

            // JOB: Set leaving reason label if provided
            if (null != exitData.leavingReasonSelectedLabel)
                leavingReasonHint.setHint(exitData.leavingReasonSelectedLabel);

            // JOB: Show the label of the selected leaving reason
            if (null != exitData.leavingReasonTypeList) {
                for (int i = 0; i < exitData.leavingReasonTypeList.size(); i++) {
                    // Every list entry needs a non-null value. A null selected value matches
                    // nothing, and the field then keeps its earlier text. There is no break, so
                    // the last matching entry wins.
                    if(exitData.leavingReasonTypeList.get(i).value.equalsIgnoreCase(exitData.leavingReasonSelectedValue)){
                        leavingReasonField.setText(exitData.leavingReasonTypeList.get(i).label);
                    }
                }
            }

            // JOB: Handle disabled state and focusability for leaving reason field
            leavingReasonSelectedDisabled = exitData.leavingReasonSelectedDisabled;
            if (leavingReasonSelectedDisabled) {

                leavingReasonField.setEnabled(false);
                leavingReasonField.setFocusableInTouchMode(false);
            } else {

                leavingReasonField.setEnabled(true);
                // Touch focus is off in both branches, so the field never takes typed text; only
                // the enabled state differs.
                leavingReasonField.setFocusableInTouchMode(false);
            }

        } else {
            // JOB: Hide leaving reason field when not rendered
            leavingReasonField.setVisibility(View.GONE);
            leavingReasonHint.setVisibility(View.GONE);
        }

        // JOB: Process reason field based on rendering conditions
        leavingReasonSelectedRendered = exitData.leavingReasonSelectedRendered;
        if (leavingReasonSelectedRendered) {

            // JOB: Set reason label if provided
            if (null != exitData.leavingReasonSelectedLabel)
                reasonHint.setHint(exitData.leavingReasonSelectedLabel);

            // JOB: Populate reason value or set empty
            if (null != exitData.resigneeCommentsValue)
                reasonValue = exitData.resigneeCommentsValue;
            reasonUID.setText(reasonValue);

            // JOB: Handle disabled state and focusability for reason field
            leavingReasonSelectedDisabled = exitData.leavingReasonSelectedDisabled;
            // The disabled flag works in reverse for this field: true enables the comment box and
            // makes it focusable in touch mode, false disables it.
            if (leavingReasonSelectedDisabled) {

                reasonUID.setEnabled(true);
                reasonUID.setFocusableInTouchMode(true);
            } else {
                reasonUID.setEnabled(false);
                reasonUID.setFocusableInTouchMode(false);
            }

        } else {
            // JOB: Hide reason field when not rendered
            reasonUID.setVisibility(View.GONE);
            reasonHint.setVisibility(View.GONE);
        }

        // JOB: Process expected relieving date field based on rendering conditions
        expectedRelievingDateRendered = exitData.expectedRelievingDateRendered;
        if (expectedRelievingDateRendered) {

            // JOB: Set expected relieving date label if provided
            if (null != exitData.expectedRelievingDateLabel)
                expectedRelievingDateHint.setHint(exitData.expectedRelievingDateLabel);

            // JOB: Populate expected relieving date value or set empty
            if (null != exitData.expectedRelievingDateValue)
                expectedRelievingDateValue = exitData.expectedRelievingDateValue;
            expectedRelievingDateUID.setText(expectedRelievingDateValue);

            // JOB: Handle disabled state and focusability for expected relieving date field
            expectedRelievingDateDisabled = exitData.expectedRelievingDateDisabled;
            if (expectedRelievingDateDisabled) {

                expectedRelievingDateUID.setEnabled(false);
                expectedRelievingDateUID.setFocusableInTouchMode(false);
            } else {

                expectedRelievingDateUID.setEnabled(true);
                expectedRelievingDateUID.setFocusableInTouchMode(true);
            }

        } else {
            // JOB: Hide expected relieving date field when not rendered
            expectedRelievingDateUID.setVisibility(View.GONE);
            expectedRelievingDateHint.setVisibility(View.GONE);
        }

        // JOB: Process notice period field based on rendering conditions
        noticePeriodRendered = exitData.noticePeriodRendered;
        if (noticePeriodRendered) {

            // JOB: Set notice period label if provided
            if (null != exitData.noticePeriodLabel)
                noticePeriodHint.setHint(exitData.noticePeriodLabel);

            // JOB: Populate notice period value or set empty
            if (null != exitData.noticePeriod)
                noticePeriod = exitData.noticePeriod;
            noticePeriodUID.setText(noticePeriod);

            // JOB: Handle disabled state and focusability for notice period field
            noticePeriodDisabled = exitData.noticePeriodDisabled;
            if (noticePeriodDisabled) {

                noticePeriodUID.setEnabled(false);
                noticePeriodUID.setFocusableInTouchMode(false);
            } else {

                noticePeriodUID.setEnabled(true);
                noticePeriodUID.setFocusableInTouchMode(true);
            }

        } else {
            // JOB: Hide notice period field when not rendered
            noticePeriodHint.setVisibility(View.GONE);
            noticePeriodUID.setVisibility(View.GONE);
        }

        // JOB: Process resignation type spinner based on rendering conditions
        resignationTypeRendered = exitData.resignationTypeRendered;
        if (resignationTypeRendered) {

            // JOB: Set resignation type label if provided
            if (null != exitData.resignationTypeLabel)
                resignationTypeLabel.setText(exitData.resignationTypeLabel);

            // JOB: Create adapter for resignation type spinner
            resignationTypeSpinner.setAdapter(new ResignationTypeAdapter(this, exitData.resignationTypeList));

            // resignationTypeList is read without a null check, unlike the separation list below,
            // so it must be present whenever the type is rendered. Each entry's value must be
            // non-null, and the last match is selected.
            for (int i = 0; i < exitData.resignationTypeList.size(); i++) {
                if(exitData.resignationTypeList.get(i).value.equalsIgnoreCase(exitData.resignationTypeValue)){
                    resignationTypeSpinner.setSelection(i);
                }
            }

            // JOB: Handle disabled state and interaction for resignation type spinner
            resignationTypeDisabled = exitData.resignationTypeDisabled;
            if (resignationTypeDisabled) {
                resignationTypeSpinner.setClickable(false);
                resignationTypeSpinner.setEnabled(false);
            } else {
                resignationTypeSpinner.setClickable(true);
                resignationTypeSpinner.setEnabled(true);
            }

        } else {
            // JOB: Hide resignation type spinner when not rendered
            resignationTypeLabel.setVisibility(View.GONE);
            resignationTypeSpinner.setVisibility(View.GONE);
        }

        // JOB: Process reason for separation spinner based on rendering conditions
        reasonForSeparationRendered = exitData.reasonForSeparationRendered;
        if (reasonForSeparationRendered) {

            // JOB: Set reason for separation label if provided
            if (null != exitData.reasonForSeparationLabel)
                separationLabel.setText(exitData.reasonForSeparationLabel);

            // JOB: Create adapter for reason for separation spinner
            separationSpinner.setAdapter(new ApprovalReasonAdapter(this, exitData.reasonForSeparationList));

            // JOB: Select the current reason for separation
            if (null != exitData.reasonForSeparationList) {
                for (int i = 0; i < exitData.reasonForSeparationList.size(); i++) {
                    if(exitData.reasonForSeparationList.get(i).value.equalsIgnoreCase(exitData.reasonForSeparationValue)){
                        separationSpinner.setSelection(i);
                    }
                }
            }

            // JOB: Handle disabled state and interaction for separation spinner
            reasonForSeparationDisabled = exitData.reasonForSeparationDisabled;
            if (reasonForSeparationDisabled) {
                separationSpinner.setClickable(false);
                separationSpinner.setEnabled(false);
            } else {
                separationSpinner.setClickable(true);
                separationSpinner.setEnabled(true);
            }

        } else {
            // JOB: Hide separation spinner when not rendered
            separationLabel.setVisibility(View.GONE);
            separationSpinner.setVisibility(View.GONE);
        }

        // JOB: Process approver comments field based on rendering conditions
        approverCommentsRendered = exitData.approverCommentsRendered;
        if (approverCommentsRendered) {

            // JOB: Set approver comments label if provided
            if (null != exitData.approverCommentsLabel)
                approverCommentHint.setHint(exitData.approverCommentsLabel);

            // JOB: Populate approver comments value if provided
            if (null != exitData.approverCommentsValue)
                approverCommentField.setText(exitData.approverCommentsValue);

            // JOB: Handle disabled state and focusability for approver comments field
            approverCommentsDisabled = exitData.approverCommentsDisabled;
            if (approverCommentsDisabled) {

                approverCommentField.setEnabled(false);
                approverCommentField.setFocusableInTouchMode(false);
            } else {

                approverCommentField.setEnabled(true);
                approverCommentField.setFocusableInTouchMode(true);
            }

        } else {
            // JOB: Hide approver comments field when not rendered
            approverCommentHint.setVisibility(View.GONE);
            approverCommentField.setVisibility(View.GONE);
        }

        // JOB: Process correspondence number field based on rendering conditions
        correspondanceNoRendered = exitData.correspondanceNoRendered;
        if (correspondanceNoRendered) {

            // JOB: Set correspondence number label if provided
            if (null != exitData.correspondanceNoLabel)
                mobileHint.setHint(exitData.correspondanceNoLabel);

            // JOB: Populate correspondence number value or set empty
            if (null != exitData.correspondanceNoValue)
                correspondanceNoValue = exitData.correspondanceNoValue;
            mobileUID.setText(correspondanceNoValue);

            // JOB: Handle disabled state and focusability for correspondence number field
            correspondanceNoDisabled = exitData.correspondanceNoDisabled;
            if (correspondanceNoDisabled) {

                mobileUID.setEnabled(false);
                mobileUID.setFocusableInTouchMode(false);
            } else {

                mobileUID.setEnabled(true);
                mobileUID.setFocusableInTouchMode(true);
            }

        } else {
            // JOB: Hide correspondence number field when not rendered
            mobileHint.setVisibility(View.GONE);
            mobileUID.setVisibility(View.GONE);
        }

        // JOB: Process correspondence email field based on rendering conditions
        correspondaceEmailRendered = exitData.correspondaceEmailRendered;
        if (correspondaceEmailRendered) {

            // JOB: Set correspondence email label if provided
            if (null != exitData.correspondaceEmailLabel)
                emailHint.setHint(exitData.correspondaceEmailLabel);

            // JOB: Populate correspondence email value or set empty
            if (null != exitData.correspondaceEmailValue)
                correspondaceEmailValue = exitData.correspondaceEmailValue;
            emailUID.setText(correspondaceEmailValue);

            // JOB: Handle disabled state and focusability for correspondence email field
            correspondaceEmailDisabled = exitData.correspondaceEmailDisabled;
            if (correspondaceEmailDisabled) {

                emailUID.setEnabled(false);
                emailUID.setFocusableInTouchMode(false);
            } else {

                emailUID.setEnabled(true);
                emailUID.setFocusableInTouchMode(true);
            }

        } else {
            // JOB: Hide correspondence email field when not rendered
            emailHint.setVisibility(View.GONE);
            emailUID.setVisibility(View.GONE);
        }

        // JOB: Process correspondence address field based on rendering conditions
        correspondaceAddressRendered = exitData.correspondaceAddressRendered;
        if (correspondaceAddressRendered) {

            // JOB: Set correspondence address label if provided
            if (null != exitData.correspondaceAddressLabel)
                addressHint.setHint(exitData.correspondaceAddressLabel);

            // JOB: Populate correspondence address value or set empty
            if (null != exitData.correspondaceAddressValue)
                correspondaceAddressValue = exitData.correspondaceAddressValue;
            addressUID.setText(correspondaceAddressValue);

            // JOB: Handle disabled state and focusability for correspondence address field
            correspondaceAddressDisabled = exitData.correspondaceAddressDisabled;
            if (correspondaceAddressDisabled) {

                addressUID.setEnabled(false);
                addressUID.setFocusableInTouchMode(false);
            } else {

                addressUID.setEnabled(true);
                addressUID.setFocusableInTouchMode(true);
            }

        } else {
            // JOB: Hide correspondence address field when not rendered
            addressHint.setVisibility(View.GONE);
            addressUID.setVisibility(View.GONE);
        }

        // JOB: Set submit button label from transition button list
        if (exitData.transitionButtonList != null) {
            for (int i = 0; i < exitData.transitionButtonList.size(); i++) {

                // Each entry's key must be non-null. A "Submit" entry that is not rendered or has
                // no value is passed over and the search goes on; if nothing matches, the button
                // keeps its layout text.
                if (exitData.transitionButtonList.get(i).key.equalsIgnoreCase("Submit")) {
                    if (exitData.transitionButtonList.get(i).rendered && null != exitData.transitionButtonList.get(i).value) {
                        resubmitButton.setText(exitData.transitionButtonList.get(i).value);
                        break;
                    }
                }

            }
        }

        // JOB: Set withdraw button label from transition button list
        if (exitData.transitionButtonList != null) {
            for (int j = 0; j < exitData.transitionButtonList.size(); j++) {

                // The same rule as for Submit, with the key "Delete" labelling the withdraw
                // button.
                if (exitData.transitionButtonList.get(j).key.equalsIgnoreCase("Delete")) {


                    if (exitData.transitionButtonList.get(j).rendered && null != exitData.transitionButtonList.get(j).value) {
                        withdrawButton.setText(exitData.transitionButtonList.get(j).value);
                        break;
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        String action = null;
        switch (view.getId()) {
            case R.id.resubmit:
                action = "Submit";
                break;
            // The employee text goes through requestDownloadPermission and code 205, and the
            // manager text through requestAttachmentPermission and code 204.
            case R.id.tvExitEmployee:
                requestDownloadPermission();
                // The text stays unclickable until the download finishes or fails (denied
                // permission, request error, no file data or a failed save).
                employeeAttachmentText.setClickable(false);
                action = "Attachment";
                break;
            case R.id.tvExitManager:
                requestAttachmentPermission();
                managerAttachmentText.setClickable(false);
                action = "Attachment";
                break;
            case R.id.withdraw:
                // Disabled only when a request goes out; re-enabled by onSuccess or onError for id 39.
                if (this.exitData != null) {
                    withdrawButton.setClickable(false);
                }
                action = "Delete";
                break;
            default:
                break;
        }
        // exitData is tested first, so no request is sent for any click before the details have
        // arrived. Attachment clicks stop here; their work starts from the permission result.
        if (this.exitData != null && !action.equals("Attachment")) {
            ExitController exitController = new ExitController();

            String url = QueryBuilder.getInstance().getResignationApprovalUrl(this);
            // Only the approver comment is read from the screen. Expected relieving date, leaving
            // reason and separation reason are passed as they arrived in exitData, not read from
            // the fields or spinners. stageId goes in as the stage instance id, matching the load
            // in onCreate.
            JSONObject query = QueryBuilder.getInstance().generateResignApprovalQuery
                    (ExitApprovalRejectedActivity.this,
                            this.exitData, action,
                            stageId,  // stage Instance Id
                            employeeId,
                            approverCommentField.getText().toString().trim(),
                            this.exitData.expectedRelievingDateValue,
                            this.exitData.leavingReasonSelectedValue,//leaving reason
                            this.exitData.reasonForSeparationValue,
                            "",
                            0,
                            0,
                            "",
                            "",
                            "",
                            false,
                            false
                    );
            exitController.sendRequest(this, url, query, this, 39, false);
        }
    }

    /**
     * Manager attachment download, gated by the runtime permission request from API 23.
     */
    private void requestAttachmentPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is made even when the permissions are already granted, and the download
            // starts only from onRequestPermissionsResult. Below API 23, permissions are granted
            // at install, so the else branch downloads directly.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, attachmentPermissionCode);
        } else {
            // JOB: Download attachment directly on older Android versions
            downloadOriginalAttachment();
        }
    }

    /**
     * Employee attachment download, gated the same way under its own request code.
     */
    private void requestDownloadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, downloadPermissionCode);
        } else {
            // JOB: Download attachment directly on older Android versions
            downloadAttachmentFile();
        }
    }


    /**
     * Each label uses the multilingual text when present, else an English default. The toolbar
     * title has no default branch and keeps "Exit" from onCreate.
     */
    public void applyExitScreenLabels() {
        // JOB: Set toolbar header title from multilingual data if available
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenHeader() != null) {
            getSupportActionBar().setTitle(responseItem.getExitScreen().getExitScreenHeader());
        }
        // JOB: Set resignation information header from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenRegInfoHeader() != null) {
            resignationInfoHeader.setText(responseItem.getExitScreen().getExitScreenRegInfoHeader());
        } else {
            resignationInfoHeader.setText("Resignation Information");
        }

        // JOB: Set resignation code field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenResignationCode() != null) {
            resignationCodeHint.setHint(responseItem.getExitScreen().getExitScreenResignationCode());
        } else {
            resignationCodeHint.setHint("Resignation Code");
        }

        // JOB: Set creation date field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenCreationDate() != null) {
            creationDateHint.setHint(responseItem.getExitScreen().getExitScreenCreationDate());
        } else {
            creationDateHint.setHint("Creation Date");
        }

        // JOB: Set stage field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenStage() != null) {
            stageHint.setHint(responseItem.getExitScreen().getExitScreenStage());
        } else {
            stageHint.setHint("Stage");
        }

        // JOB: Set status field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenStatus() != null) {
            statusHint.setHint(responseItem.getExitScreen().getExitScreenStatus());
        } else {
            statusHint.setHint("Status");
        }

        // JOB: Set employee information header from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenEmpInfoHeader() != null) {
            employeeInfoHeader.setText(responseItem.getExitScreen().getExitScreenEmpInfoHeader());
        } else {
            employeeInfoHeader.setText("Employee Information");
        }

        // JOB: Set date of joining field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenDateOfJoin() != null) {
            joiningDateHint.setHint(responseItem.getExitScreen().getExitScreenDateOfJoin());
        } else {
            joiningDateHint.setHint("Joining Date");
        }

        // JOB: Set grade field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenGrade() != null) {
            gradeHint.setHint(responseItem.getExitScreen().getExitScreenGrade());
        } else {
            gradeHint.setHint("Grade");
        }

        // JOB: Set designation field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenDesignation() != null) {
            designationHint.setHint(responseItem.getExitScreen().getExitScreenDesignation());
        } else {
            designationHint.setHint("Designation");
        }

        // JOB: Set organization unit field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenOrgUnit() != null) {
            organizationHint.setHint(responseItem.getExitScreen().getExitScreenOrgUnit());
        } else {
            organizationHint.setHint("Organization Unit");
        }

        // JOB: Set L1 manager field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenL1Manager() != null) {
            l1ManagerHint.setHint(responseItem.getExitScreen().getExitScreenL1Manager());
        } else {
            l1ManagerHint.setHint("L1 Manager");
        }

        // JOB: Set matrix manager field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenMatrixManager() != null) {
            matrixManagerHint.setHint(responseItem.getExitScreen().getExitScreenMatrixManager());
        } else {
            matrixManagerHint.setHint("Matrix Manager");
        }

        // JOB: Set employee status field hint from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenStatus() != null) {
            employeeStatusHint.setHint(responseItem.getExitScreen().getExitScreenStatus());
        } else {
            employeeStatusHint.setHint("Status");
        }

        // JOB: Set relieving information header from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenRelieveInfo() != null) {
            relievingInfoHeader.setText(responseItem.getExitScreen().getExitScreenRelieveInfo());
        } else {
            relievingInfoHeader.setText("Relieving Information");
        }


        // JOB: Set correspondence information header from multilingual data or use default
        if (responseItem != null && responseItem.getExitScreen() != null
                && responseItem.getExitScreen().getExitScreenCorrespondAddress() != null) {
            correspondenceInfoHeader.setText(responseItem.getExitScreen().getExitScreenCorrespondAddress());
        } else {
            correspondenceInfoHeader.setText("Correspondence Details");
        }
    }


}
