/*
 * Shows one employee's exit (resignation) request to an approver and hands it on to a second
 * screen for the decision. On creation it loads translated labels in the background and requests
 * the exit details for the LeaveTaskList passed in the intent. The details response fills a
 * read-only form and decides which attachment rows are visible and tappable. Tapping an attachment
 * asks for storage and camera permissions, then requests the file and saves it through
 * FileDownloadTask. Both attachment downloads share request code 157 and the clickable state of
 * the two rows, and any failure makes the rows tappable again. Submit passes the details and the
 * two delete flags to ExitApprovalStep2Activity.
 */
package com.solravia.alt.intune.exit;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.exitModel.AttachmentData;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.reimbursement.FileDownloadTask;
import com.solravia.alt.intune.reimbursement.ViewFileActivity;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ToastHelper;

import app.core.ui.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import org.json.JSONObject;

/**
 * Implements ExitController.ExitCallback so that the answers to both request codes, 38 for the
 * exit details and 157 for an attachment, come back through onSuccess and onError.
 */
public class ExitApprovalActivity extends AppCompatActivity implements ExitController.ExitCallback, View.OnClickListener {
    LeaveTaskList taskItem;
    /**
     * Static, so one value is shared by every instance and keeps its value between screens; when
     * true, onSuccess fills the form only while pendingRequest is null.
     */
    public static Boolean isExitFlow = false;
    private ExitDetailAdapter pendingRequest;
    private AttachmentData attachment;
    private ExitApprovalData exitData;
    private RelativeLayout mainLayout;
    private LinearLayout managerLayout;
    private LinearLayout employeeLayout;
    private LinearLayout attachmentLayout;
    private ALTButton submitButton;
    /**
     * Request codes for the two permission prompts. requestEmployeePermissions uses
     * managerPermissionCode and requestManagerPermissions uses employeePermissionCode, and
     * onRequestPermissionsResult maps each code back to the matching download.
     */
    private int employeePermissionCode = 204;
    private int managerPermissionCode = 205;
    private Context context;
    private ResponseDataItem responseItem;
    private String stageId;
    private String employeeName;
    private String employeeId;
    private ImageView managerIcon;
    private ImageView employeeIcon;
    private TextView managerAttachmentView;
    private TextView employeeAttachmentView;
    /**
     * Set when the user taps a row's remove icon; nothing is deleted here, and both flags are only
     * passed to the next screen on submit.
     */
    private Boolean deleteManagerDoc = false;
    private Boolean deleteEmployeeDoc = false;
    private TextInputLayout matrixManagerLayout;


    /**
     * Called from the label observer when it completes or errors, so the main layout appears even
     * if no translations could be loaded; labels are rebound only when an exit-screen section
     * exists.
     */
    private void initializeUI() {
        if (responseItem != null && responseItem.getExitScreen() != null) {
            responseItem.getExitScreen();
            mainLayout.setVisibility(View.VISIBLE);
            bindFormLabels();

        } else {

            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the employee row's file, named by downloadAttachmentFileName, under request code
     * 157; nothing is sent while exitData or either of its file fields is null.
     */
    private void downloadAttachmentFile() {
        if (exitData != null) {
            if (exitData.downloadAttachmentFileName != null && exitData.downloadAttachmentFilePath != null) {
                new ExitController().sendRequest(ExitApprovalActivity.this, QueryBuilder.getInstance().buildResignationSubmitUrl(ExitApprovalActivity.this), QueryBuilder.getInstance().generateResignWithdrawalQuery(ExitApprovalActivity.this, exitData.downloadAttachmentFileName,
                        exitData.downloadAttachmentFilePath, ""), this,
                        157, true);
            }
        }
    }

    /**
     * Requests the manager row's file, named by attachmentFileName, under the same code 157, and
     * unlike the employee download it also skips an empty file name.
     */
    private void downloadManagerAttachment() {
        if (exitData != null) {
            if (exitData.attachmentFileName != null && exitData.attachmentFilePath != null) {
                if (exitData.attachmentFileName.length() > 0) {
                    new ExitController().sendRequest(ExitApprovalActivity.this, QueryBuilder.getInstance().buildResignationSubmitUrl(ExitApprovalActivity.this), QueryBuilder.getInstance().generateResignWithdrawalQuery(ExitApprovalActivity.this, exitData.attachmentFileName,
                            exitData.attachmentFilePath, ""), this,
                            157, true);
                }

            }
        }
    }

    /**
     * Reads the cached translations on an IO thread and delivers them on the main thread. Because
     * delivery is posted to the main thread, responseItem is still null when onCreate calls
     * bindFormLabels right after this, so the first pass uses the English defaults.
     */
    private void loadMultilingualData() {

        MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
            @Override
            public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                super.onNext(multilingualData);
                // Only a successful load replaces responseItem; on failure the previous value,
                // null on first load, stays in place.
                if (multilingualData.getSuccess()) {
                    responseItem = multilingualData.getResponseDataItem();
                }
            }

            // Runs whether or not the load succeeded; on failure responseItem keeps its old value
            // and initializeUI still shows mainLayout. Under RxJava an error ends the stream
            // without onComplete, so onError calls initializeUI as well.
            @Override
            public void onComplete() {
                super.onComplete();
                initializeUI();
            }

            @Override
            public void onError(Throwable e) {
                initializeUI();
                super.onError(e);
            }
        });
    }

    /**
     * For every field hint it uses the translated text when responseItem carries it and otherwise
     * a fixed English default. The two section headers and the submit button have no default, so
     * they keep their layout text when no translation exists. It can run twice: once from onCreate
     * with defaults and again from initializeUI once translations arrive.
     */
    private void bindFormLabels() {

        AltTextView registrationInfo = (AltTextView) findViewById(R.id.Reg_Info_Label);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenRegInfoHeader() != null) {
            registrationInfo.setText(responseItem.getExitScreen().getExitScreenRegInfoHeader());
        }

        final AltTextView employeeInfo = (AltTextView) findViewById(R.id.Emp_Info_Label);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenEmpInfoHeader() != null) {
            employeeInfo.setText(responseItem.getExitScreen().getExitScreenEmpInfoHeader());
        }

        final TextInputLayout resignationCodeHit = (TextInputLayout) findViewById(R.id.resignation_code_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenResignationCode() != null) {

            resignationCodeHit.setHint(responseItem.getExitScreen().getExitScreenResignationCode());

        } else {
            resignationCodeHit.setHint("Resignation Code");
        }

        final TextInputLayout creationDateHint = (TextInputLayout) findViewById(R.id.creation_date_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenCreationDate() != null) {

            creationDateHint.setHint(responseItem.getExitScreen().getExitScreenCreationDate());

        } else {
            creationDateHint.setHint("Creation Date");
        }

        final TextInputLayout nameHint = (TextInputLayout) findViewById(R.id.name_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenEmployeeName() != null) {

            nameHint.setHint(responseItem.getExitScreen().getExitScreenEmployeeName());

        } else {
            nameHint.setHint("Employee Name");
        }
        final TextInputLayout codeHint = (TextInputLayout) findViewById(R.id.code_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenEmployeeCode() != null) {

            codeHint.setHint(responseItem.getExitScreen().getExitScreenEmployeeCode());

        } else {
            codeHint.setHint("Employee Code");
        }
        final TextInputLayout gradeHint = (TextInputLayout) findViewById(R.id.grade_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenGrade() != null) {

            gradeHint.setHint(responseItem.getExitScreen().getExitScreenGrade());

        } else {
            gradeHint.setHint("Grade");
        }
        final TextInputLayout joiningHint = (TextInputLayout) findViewById(R.id.joining_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenDateOfJoin() != null) {

            joiningHint.setHint(responseItem.getExitScreen().getExitScreenDateOfJoin());

        } else {
            joiningHint.setHint("Date Of Joining");
        }
        final TextInputLayout designationHint = (TextInputLayout) findViewById(R.id.designation_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenDesignation() != null) {

            designationHint.setHint(responseItem.getExitScreen().getExitScreenDesignation());

        } else {
            designationHint.setHint("Designation");
        }
        final TextInputLayout orgHint = (TextInputLayout) findViewById(R.id.org_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenOrgUnit() != null) {

            orgHint.setHint(responseItem.getExitScreen().getExitScreenOrgUnit());

        } else {
            orgHint.setHint("Organization Unit");
        }
        final TextInputLayout locationHint = (TextInputLayout) findViewById(R.id.location_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenLocation() != null) {

            locationHint.setHint(responseItem.getExitScreen().getExitScreenLocation());

        } else {
            locationHint.setHint("Location");
        }

        // Kept as a field because populateForm hides this layout when the details carry no matrix
        // manager; it is assigned here, so bindFormLabels must run before populateForm.
        matrixManagerLayout = (TextInputLayout) findViewById(R.id.matrixManagerHint);
        final TextInputLayout l1ManagerHint = (TextInputLayout) findViewById(R.id.L1Manager_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenL1Manager() != null) {

            l1ManagerHint.setHint(responseItem.getExitScreen().getExitScreenL1Manager());

        } else {
            l1ManagerHint.setHint("L1 Manager");
        }

        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenMatrixManager() != null) {

            matrixManagerLayout.setHint(responseItem.getExitScreen().getExitScreenMatrixManager());

        } else {
            matrixManagerLayout.setHint("Matrix Manager");
        }

        final TextInputLayout statusHint = (TextInputLayout) findViewById(R.id.status_hint);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenConfirmationStatus() != null) {

            statusHint.setHint(responseItem.getExitScreen().getExitScreenConfirmationStatus());

        } else {
            statusHint.setHint("Confirmation Status");
        }

        final TextInputLayout stageHint = (TextInputLayout) findViewById(R.id.txtInpuStage);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenStage() != null) {

            stageHint.setHint(responseItem.getExitScreen().getExitScreenStage());

        } else {
            stageHint.setHint("Stage");
        }

        final TextInputLayout statusHint1 = (TextInputLayout) findViewById(R.id.txtInpuStatus);
        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenStatus() != null) {

            statusHint1.setHint(responseItem.getExitScreen().getExitScreenStatus());

        } else {
            statusHint1.setHint("Status");
        }

        if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenBtnNext() != null) {

            submitButton.setText(responseItem.getExitScreen().getExitScreenBtnNext());

        }
    }

    /**
     * Runs only after a details response arrives and exitData is set. It wires the attachment rows
     * and icons to onClick, fills name and code from taskItem, then applies
     * updateAttachmentVisibility and sets the toolbar title from the stage. Each remaining field
     * shows its exitData value or an empty string when the value is null.
     */
    private void populateForm() {
        CardView cardView = (CardView) findViewById(R.id.cardSurvay);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvSurvey);
        AltTextView tvNoSurvey = (AltTextView) findViewById(R.id.tvNoSurvey);
        managerLayout = (LinearLayout) findViewById(R.id.layExitManager);
        employeeLayout = (LinearLayout) findViewById(R.id.layExitEmployee);
        managerIcon = (ImageView) findViewById(R.id.ivExitManager);
        managerIcon.setOnClickListener(this);
        employeeIcon = (ImageView) findViewById(R.id.ivExitEmployee);
        employeeIcon.setOnClickListener(this);

        attachmentLayout = (LinearLayout) findViewById(R.id.layoutAttachment);
        employeeAttachmentView = (TextView) findViewById(R.id.tvExitEmployee);
        employeeAttachmentView.setOnClickListener(this);

        managerAttachmentView = (TextView) findViewById(R.id.tvExitManager);
        managerAttachmentView.setOnClickListener(this);

        ALTEditText resignationCode = (ALTEditText) findViewById(R.id.resignation_code);
        ALTEditText creationDate = (ALTEditText) findViewById(R.id.creation_date);
        ALTEditText employeeName = (ALTEditText) findViewById(R.id.name);
        ALTEditText employeeCode = (ALTEditText) findViewById(R.id.code);
        ALTEditText joining = (ALTEditText) findViewById(R.id.joining);
        ALTEditText grade = (ALTEditText) findViewById(R.id.grade);
        ALTEditText designation = (ALTEditText) findViewById(R.id.designation);
        ALTEditText org = (ALTEditText) findViewById(R.id.org);
        ALTEditText location = (ALTEditText) findViewById(R.id.location);
        ALTEditText L1Manager = (ALTEditText) findViewById(R.id.L1Manager);
        ALTEditText matrixManager = (ALTEditText) findViewById(R.id.matrixManager);
        ALTEditText status = (ALTEditText) findViewById(R.id.status);
        // Looked up by the same id as org, so the same field is written twice; the
        // organizationUnit value written last is the one left on screen.
        ALTEditText organization = (ALTEditText) findViewById(R.id.org);
        ALTEditText stage = (ALTEditText) findViewById(R.id.edtTxtStage);
        ALTEditText status1 = (ALTEditText) findViewById(R.id.edtTxtStatus);

        // taskItem must be non-null here; it is set in onCreate from the intent, which is the only
        // place the details request is sent.
        employeeName.setText(taskItem.employeeName);
        employeeCode.setText(taskItem.employeeCode);

        // Done before the text fields are filled so the attachment rows and their clickable state
        // follow this response's flags.
        updateAttachmentVisibility();

        if (exitData.stage != null) {
            stage.setText(exitData.stage);
            // A stage such as "Exit - NDC to be initiated" matches this substring test and gets
            // the NDC title; any other non-null stage gets the general exit title. A null stage
            // leaves the empty title set in onCreate.
            if (exitData.stage.contains("NDC to be initiated")) {
                if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenHeaderNdc() != null) {

                    getSupportActionBar().setTitle(responseItem.getExitScreen().getExitScreenHeaderNdc());

                } else {
                    getSupportActionBar().setTitle("NDC Initiated");
                }

            } else {
                if (responseItem != null && responseItem.getExitScreen() != null && responseItem.getExitScreen().getExitScreenHeader() != null) {

                    getSupportActionBar().setTitle(responseItem.getExitScreen().getExitScreenHeader());

                } else {
                    getSupportActionBar().setTitle("Exit");
                }

            }
        } else {
            stage.setText("");
        }

        // employeeStatus fills both the Status field and, further down, the Confirmation Status
        // field.
        if (exitData.employeeStatus != null) {
            status1.setText(exitData.employeeStatus);
        } else {
            status1.setText("");
        }



        if (exitData.resignationCode != null) {
            resignationCode.setText(exitData.resignationCode);
        } else {
            resignationCode.setText("");
        }

        if (exitData.location != null) {
            location.setText(exitData.location);
        } else {
            location.setText("");
        }

        if (exitData.grade != null) {
            grade.setText(exitData.grade);
        } else {
            grade.setText("");
        }

        if (exitData.designation != null) {
            designation.setText(exitData.designation);
        } else {
            designation.setText("");
        }

        if (exitData.organizationId != null) {
            org.setText(exitData.organizationId);
        } else {
            org.setText("");
        }

        if (exitData.dateOfJoining != null) {
            joining.setText(exitData.dateOfJoining);
        } else {
            joining.setText("");
        }

        if (exitData.l1Manager != null) {
            L1Manager.setText(exitData.l1Manager);
        } else {
            L1Manager.setText("");
        }

        // With no matrix manager, both the hint layout and the field are hidden rather than shown
        // empty.
        if (exitData.matrixManager != null) {
            matrixManager.setText(exitData.matrixManager);
        } else {
            matrixManagerLayout.setVisibility(View.GONE);
            matrixManager.setVisibility(View.GONE);
            matrixManager.setText("");
        }

        if (exitData.resignationDateValue != null) {
            creationDate.setText(exitData.resignationDateValue);
        } else {
            creationDate.setText("");
        }

        if (exitData.employeeStatus != null) {
            status.setText(exitData.employeeStatus);
        } else {
            status.setText("");
        }

        if (exitData.organizationUnit != null) {
            organization.setText(exitData.organizationUnit);
        } else {
            organization.setText("");
        }
    }

    /**
     * Handles a tap on the employee row. On Android 6.0 and later it asks for the permissions
     * under code 205, and a grant makes onRequestPermissionsResult call downloadAttachmentFile.
     * Earlier versions grant permissions at install time, so it downloads straight away.
     */
    private void requestEmployeePermissions() {
        //CheckPermission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            requestPermissions(permissions, managerPermissionCode);
        } else {
            downloadAttachmentFile();
        }
    }

    /**
     * Handles a tap on the manager row, the same way under code 204, which leads to
     * downloadManagerAttachment once permission is granted.
     */
    private void requestManagerPermissions() {
        //CheckPermission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            requestPermissions(permissions, employeePermissionCode);
        } else {
            downloadManagerAttachment();
        }
    }


    /**
     * Shows the attachment section only when attachmentViewable is true. attachmentDisabled set to
     * true makes all four controls untappable, and false or null makes them tappable. Each row
     * appears only when its file name is non-empty: the employee row for
     * downloadAttachmentFileName and the manager row for attachmentFileName. With no exitData the
     * whole section is hidden.
     */
    private void updateAttachmentVisibility() {
        if (exitData != null) {
            if (exitData.attachmentViewable != null && exitData.attachmentViewable == true) {
                attachmentLayout.setVisibility(View.VISIBLE);
                if (Boolean.TRUE.equals(exitData.attachmentDisabled)) {
                    managerAttachmentView.setClickable(false);
                    managerIcon.setClickable(false);
                    employeeAttachmentView.setClickable(false);
                    employeeIcon.setClickable(false);
                } else {
                    managerAttachmentView.setClickable(true);
                    managerIcon.setClickable(true);
                    employeeAttachmentView.setClickable(true);
                    employeeIcon.setClickable(true);
                }
                if (exitData.downloadAttachmentFileName != null && exitData.downloadAttachmentFileName.length() > 0) {
                    employeeLayout.setVisibility(View.VISIBLE);
                    employeeAttachmentView.setText(exitData.downloadAttachmentFileName);
                }

                if (exitData.attachmentFileName != null && exitData.attachmentFileName.length() > 0) {
                    managerLayout.setVisibility(View.VISIBLE);
                    managerAttachmentView.setText(exitData.attachmentFileName);
                }
            } else {
                attachmentLayout.setVisibility(View.GONE);
            }
        } else {
            attachmentLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Taps on a file name start a download. Taps on an icon set that row's delete flag and hide
     * the row, and hiding it also stops restoreAttachmentLinks from making the row tappable again,
     * since that method checks isShown.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvExitEmployee:
                // The row stays unclickable until the download finishes or fails and turns it
                // back on, so repeat taps cannot start parallel requests.
                employeeAttachmentView.setClickable(false);
                requestEmployeePermissions();
                break;
            case R.id.tvExitManager:
                managerAttachmentView.setClickable(false);
                requestManagerPermissions();
                break;
            case R.id.ivExitEmployee:
                // Only a flag is set; the file is kept until the next screen receives
                // deleteEmployeeDoc.
                deleteEmployeeDoc = true;
                employeeLayout.setVisibility(View.GONE);
                break;
            case R.id.ivExitManager:
                deleteManagerDoc = true;
                managerLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * mainLayout and submitButton are looked up before the label load and the first
     * bindFormLabels, because both use them. The details request goes out only when the intent
     * carries a "name" parcel; without it the form is never filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_approval);
        context = this;
        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        AppController.getInstance().trackScreenView("ExitApprovalScreen");
        // The title stays empty until populateForm chooses one from the stage.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Keeps the keyboard closed on entry, since the form fields are filled by the screen and
        // not typed in.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = (RelativeLayout) findViewById(R.id.rlyMain);
        submitButton = (ALTButton) findViewById(R.id.submit);
        loadMultilingualData();
        bindFormLabels();

        if (getIntent() != null) {
            if (getIntent().getParcelableExtra("name") != null) {
                taskItem = getIntent().getParcelableExtra("name");

                // Copied into fields because the submit handler sends these three values to the
                // next screen.
                stageId = taskItem.stageId;
                employeeName = taskItem.employeeName;
                employeeId = taskItem.employeeId;
                // Request code 38; its answer reaches the non-157 branch of onSuccess, which
                // stores exitData and fills the form.
                new ExitController().sendRequest(ExitApprovalActivity.this, QueryBuilder.getInstance().getResignationApprovalUrl(ExitApprovalActivity.this),
                        QueryBuilder.getInstance().generateResignSubmitQuery(ExitApprovalActivity.this,
                                taskItem.employeeId, taskItem.resignationCode, taskItem.stageId, taskItem.roleId, taskItem.sysworkflowstageTypeID),
                        this, 38, true);
            }
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection it shows a toast and stays on this screen.
                if (!AppUtils2.isNetworkConnected(ExitApprovalActivity.this)) {
                    ToastHelper.showNoInternetToast(ExitApprovalActivity.this);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", employeeName);
                bundle.putString("stage", stageId);
                bundle.putString("id", employeeId);
                bundle.putBoolean("deleteEmployeeDoc", deleteEmployeeDoc);
                bundle.putBoolean("deleteManagerDoc", deleteManagerDoc);
                // exitData is whatever the last details response stored, or null if none has
                // arrived yet.
                bundle.putParcelable("details", exitData);
                startActivity(new Intent(ExitApprovalActivity.this, ExitApprovalStep2Activity.class).putExtras(bundle));
            }
        });
    }

    /**
     * A failed attachment request (157) first makes the rows tappable again. An expired token
     * shows the server message if there is one, logs out and closes the screen. A session error
     * does the same with a fixed string resource, and any other error just shows its message when
     * it is non-null.
     */
    @Override
    public void onError(String errMsg, int requestCode, BaseController.ErrorCode errorType) {
        if (requestCode == 157) {
            restoreAttachmentLinks();
        }
        if (errorType == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errMsg != null) {
                AppUtils2.showToast(ExitApprovalActivity.this, errMsg);
            }
            AppUtils2.logout(ExitApprovalActivity.this);
            finish();
        } else if (errorType == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(ExitApprovalActivity.this, getResources().getString(R.string.session));
            AppUtils2.logout(ExitApprovalActivity.this);
            finish();
        } else if (errMsg != null) {
            AppUtils2.showToast(ExitApprovalActivity.this, errMsg);
        }

    }

    /**
     * Returns true with no items added, so the toolbar shows only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the first result is checked, which is WRITE_EXTERNAL_STORAGE because every request
     * lists it first. For example, code 204 with results [GRANTED, DENIED, DENIED] still starts
     * the manager download. A denial, or an empty result array from a cancelled prompt, makes the
     * rows tappable again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == employeePermissionCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadManagerAttachment();
            } else {
                restoreAttachmentLinks();
            }
        } else if (requestCode == managerPermissionCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadAttachmentFile();
            } else {
                restoreAttachmentLinks();
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // 157: attachment download; any other code carries the exit details
        if (requestCode == 157) {
            if (data != null) {
                // A null payload leaves attachment holding the previous download's value, which
                // the checks below then use.
                attachment = (AttachmentData) data;
            }

            if (attachment != null) {
                if (attachment.fileData != null) {
                    if (attachment.fileName != null) {
                        if (attachment.fileName.length() > 0) {
                            // Starts saving only when there is file data and a non-empty file
                            // name. The callback gets the saved path: a non-empty path re-enables
                            // the visible rows and offers to open the file, and an empty path
                            // means the save failed.
                            FileDownloadTask fileDownloadTask = new FileDownloadTask(ExitApprovalActivity.this, attachment.fileData, attachment.fileName, new FileDownloadTask.DownloadCallback() {
                                @Override
                                public void onFileDownloaded(String filePath) {
                                    if (!TextUtils.isEmpty(filePath)) {
                                        if (employeeAttachmentView.isShown()) {
                                            employeeAttachmentView.setClickable(true);
                                        }
                                        if (managerAttachmentView.isShown()) {
                                            managerAttachmentView.setClickable(true);
                                        }
                                        showDownloadSnackbar(filePath);
                                    } else {
                                        restoreAttachmentLinks();
                                    }
                                }
                            });
                            fileDownloadTask.execute();
                        }
                    }
                }
            }
            // Covers every case in which no save was started, so the rows never stay locked after
            // a response with no usable file.
            if (attachment == null || attachment.fileData == null || attachment.fileName == null || attachment.fileName.length() == 0) {
                restoreAttachmentLinks();
            }

        } else {
            if (data != null) {
                exitData = (ExitApprovalData) data;
                if (exitData != null) {
                    // In the exit flow the form is filled only while pendingRequest is null;
                    // otherwise every details response fills it.
                    if (isExitFlow) {
                        if (pendingRequest == null) {
                            populateForm();
                        }
                    } else {
                        populateForm();
                    }
                }
            }
        }
    }

    /**
     * Re-enables only rows still on screen, so a row hidden through its remove icon stays
     * untappable.
     */
    private void restoreAttachmentLinks() {
        if (employeeAttachmentView != null && employeeAttachmentView.isShown()) {
            employeeAttachmentView.setClickable(true);
        }
        if (managerAttachmentView != null && managerAttachmentView.isShown()) {
            managerAttachmentView.setClickable(true);
        }
    }

    /**
     * Shows a long snackbar whose Open action views the saved file.
     */
    private void showDownloadSnackbar(final String filePath) {

        final Snackbar snackbar = Snackbar.make(mainLayout, "File Downloaded", Snackbar.LENGTH_LONG);
        snackbar.setAction("Open", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri fileUri = null;
                // On Android 7.0 and later the file is shared through the FileProvider authority
                // as a content URI; earlier versions use the raw path parsed as a URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File file = new File(filePath);
                    fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.solravia.alt.intune.provider", file);
                } else {
                    fileUri = Uri.parse(filePath);
                }

                // The viewer is chosen by a substring of the path: "notice.pdf" opens as PDF,
                // "form.docx" matches ".doc" and opens as Word, and anything else opens in
                // ViewFileActivity. If no app can handle the intent, the exception's message is
                // shown as a toast.
                if (filePath.contains(".pdf")) {
                    try {
                        Intent target = new Intent(Intent.ACTION_VIEW);
                        target.setDataAndType(fileUri, "application/pdf");
                        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        startActivity(target);
                    } catch (Exception e) {
                        AppUtils2.showToast(ExitApprovalActivity.this, "" + e.getMessage());
                    }
                } else if (filePath.contains(".doc") || filePath.contains(".docx")) {
                    try {
                        Intent target = new Intent(Intent.ACTION_VIEW);
                        target.setDataAndType(fileUri, "application/msword");
                        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(target);
                    } catch (Exception e) {
                        AppUtils2.showToast(ExitApprovalActivity.this, "" + e.getMessage());
                    }
                } else {
                    startActivity(ViewFileActivity.createIntent(context, filePath));
                }
            }
        });
        snackbar.show();
    }

}
