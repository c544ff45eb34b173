/*
 * Shows the summary of one reimbursement claim and lets the user act on it: submit, assign,
 * withdraw, add, copy, edit or delete expense lines, and attach, view or remove documents. The
 * claim arrives as a PopulateSubmitData in the launching intent or from a child screen. bindData
 * lays out the screen from that claim's security flags and button list and records the claim and
 * approver ids that later requests read. Each action sends an ApiTask request tagged with a
 * numeric request code and is finished in the matching callback. Those callbacks either rebuild
 * the screen from fresh data, replace the attachment list, open a child screen, or post a
 * ClaimListRefreshEvent and close.
 */
package com.solravia.alt.intune.reimbursement;

import android.Manifest;
import com.solravia.alt.intune.utility.AppUtils2;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.MessageDialog;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.BREAttachmentData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.EditCopyResponseData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.PopulateSubmitData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.SaveRequestData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.UploadBreData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ViewReimbFileData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.UriPathResolver2;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.common.events.model.reimbursement.ClaimListRefreshEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Every ApiTask reply comes back through the callbacks implemented here. The request code tells
 * them apart: 96 submit, 97 delete line, 98 copy, 99 edit, 100 reload claim, 105 assign, 106
 * upload, 107 withdraw, 108 remove attachment and 109 view attachment. Activity results use a
 * separate set of codes: 0 file picker, 100 camera, 303 add claim and 304 edit or copy.
 */
public class ActivitySubmitReimbursement extends AppCompatActivity implements AttachmentListAdapter2.AttachmentActionListener, ApiTask.AssignToMeListener, ApiTask.ReimbursementIdCallback, ApiTask.CalculationCallback, SubmittedClaimListAdapter.DeleteListener, SubmittedClaimListAdapter.ActionListener, View.OnClickListener, ApiTask.AttachmentRefreshCallback, ApiTask.AttachmentCallback, ApiTask.FileDownloadListener {

    /**
     * This flag is sent with both the assign and the withdraw request, and nothing in this class
     * changes it from true.
     */
    boolean assignFlag = true;
    /**
     * The same request code is used for the permission prompt whether it comes from the attach row
     * or from tapping an attachment name.
     */
    int permissionRequestCode = 1;
    /**
     * Both attaching a document and opening an attachment check this one permission first.
     */
    String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * This holds the Base64 text of the last file chosen in the file picker. Only the picker
     * branch of onActivityResult fills and reads it.
     */
    String encodedFileData = null;
    /**
     * This is set by createImageFile as "Reimbursement_" plus the capture time, and it becomes the
     * upload name of a camera photo.
     */
    String photoName;
    /**
     * This is set just before the camera is launched and read back when the camera result returns.
     */
    String photoPath;
    /**
     * This keeps the last non-empty remarks text. A later assign with an empty box still sends
     * whatever this already holds, which is "" at the start.
     */
    String remarks = "";

    /**
     * This is the claim id as a string, filled by setupClaimDetails. Submit, assign, withdraw,
     * delete, copy, edit and reload requests all read it, so it must be bound before any of them
     * runs.
     */
    private String reimbursementId;
    private String l1ApproverId = "";
    private String l2ApproverId = "";
    /**
     * This holds the "fromActivity" intent extra. An "ExpenseDetail" value makes bindData post a
     * list refresh and honour the hideAddButton extra.
     */
    private String fromActivityName;
    private ResponseDataItem responseData;
    /**
     * onAction stores the tapped line id here so the edit reply can pass it on to the edit screen.
     */
    private String selectedDetailId;

    /**
     * This is static so the name picked in onFileNameClick is still there when the download reply
     * for request 109 arrives.
     */
    static String pendingFileName = "";

    /**
     * This starts as an empty list, so the clear before a reload in the 100 reply works even when
     * no claim lines were ever bound.
     */
    private List<PopulateSubmitData.NestedClaimDetails> nestedClaimDetails = new ArrayList<>();
    /**
     * This list is the same object as populateData.attachments once setupClaimDetails runs.
     * Clearing it therefore also empties the claim's own attachment list.
     */
    private List<PopulateSubmitData.Attachments> attachments;
    private SubmittedClaimListAdapter claimListAdapter;
    private AttachmentListAdapter2 attachmentAdapter;

    List<UploadBreData> uploadBreList;

    private MessageDialog guidelinesDialog;
    /**
     * This is the claim currently shown. Button checks, attachment requests and the bundles passed
     * to child screens all read it, and it is replaced on every bindData.
     */
    PopulateSubmitData populateData;

    /**
     * Its value 100 is also an ApiTask request code, but the two never meet: this one arrives in
     * onActivityResult, the other in the PopulateSubmitData callback.
     */
    public static int cameraRequestCode = 100;



    /**
     * This creates an empty uniquely named .jpg in the app's external Pictures folder, which the
     * camera then writes into. It also sets photoName from the same timestamp, so the uploaded
     * name and the file share one capture time.
     */
    private File createImageFile() {
        // Create an image file name
        File imageFile = null;
        Uri photoURI;
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The pattern gives a timestamp such as yyyyMMdd_HHmmss, which is used as the temp file
        // prefix and in photoName.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        try {
            // createTempFile inserts its own random digits between the prefix and ".jpg", so two
            // captures in the same second still get separate files.
            imageFile = File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );



        } catch (IOException ignored) {
            // If creation fails, imageFile stays null, and the caller reads its path right after
            // this returns.
            ignored.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoURI = FileProvider.getUriForFile(this,
                    "com.solravia.alt.intune.provider",
                    imageFile);
        } else {
            photoURI = Uri.fromFile(imageFile);
        }
        // This name has no extension, unlike the file on disk.
        photoName = "Reimbursement_" + timeStamp;

        return imageFile;
    }

    /**
     * This is called by the attachment adapter's remove action. The server answers with the claim
     * data, and the 108 branch of the PopulateSubmitData callback rebuilds the attachment list
     * from it.
     */
    @Override
    public void onRemoveClick(String documentId) {
        // The claim id comes from populateData rather than the reimbursementId string, so the
        // attachment calls depend on populateData being bound.
        new ApiTask().sendRequest(this, QueryBuilder.getInstance().getDeleteBreAttachmentUrl(this), QueryBuilder.getInstance().deleteBreAttachmentQuery(this, Integer.toString(populateData.reimburseMentID), documentId,0,false), (ApiTask.AttachmentRefreshCallback) this, 108, true);
    }

    /**
     * This is called by the claim line adapter. The reply goes to the ReimbursementIdData
     * callback, which either reloads the claim or closes the screen.
     */
    @Override
    public void onDelete(int detailId) {
        new ApiTask().sendRequest(this, QueryBuilder.getInstance().getDeleteReimbursementUrl(this), QueryBuilder.getInstance().generateDeleteExpenseQuery(this, reimbursementId, detailId), (ApiTask.ReimbursementIdCallback) this, 97, true);
    }

    /**
     * This runs when a server-defined button's rest value contains "assign". It blocks on an
     * unticked guidelines box when that is required, then on empty remarks when remarks are both
     * shown and required, before sending request 105.
     */
    public void assignClaim() {

        if (populateData.security.gDialogGuidelineRequired && !claimGuideleinesCheckBox.isChecked()) {
            AppUtils2.showToast(this, " Please Check the Claim Guidelines ");
        } else {
            if (populateData.security.csRemarksRendered && populateData.security.csRemarksRequired && TextUtils.isEmpty(remarksSubmitBreEd.getText())) {
                AppUtils2.showToast(this, " Please Fill Remarks ");
            } else {
                // Only a non-empty box overwrites the remarks field, so clearing the box does not
                // clear the value sent.
                if (remarksSubmitBreEd.getText() != null && !remarksSubmitBreEd.getText().toString().equalsIgnoreCase("")) {
                    remarks = remarksSubmitBreEd.getText().toString();
                }
                new ApiTask().sendRequest(this, QueryBuilder.getInstance().getAssignToMeReimbursementUrl(this), QueryBuilder.getInstance().assignToMeReimQuery(this, reimbursementId, remarks, assignFlag), (ApiTask.AssignToMeListener) this, 105, true);
            }
        }

    }

    /**
     * This opens the system document picker for any file type and local files only. The chosen
     * file comes back to onActivityResult with request code 0.
     */
    public void openFilePicker() {
        Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        fileIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        fileIntent.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(fileIntent, "Select a File to Upload"), 0);
        } catch (ActivityNotFoundException ex) {
            // This is shown when no app can handle the picker intent.
            AppUtils2.showToast(this, " Please install a File Manager.");
        }
    }

    /**
     * Results are routed by request code. Codes 303 and 304 rebind the claim that the child screen
     * returns. Code 0 uploads the picked file, and the camera code uploads the captured photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 303 || requestCode == 304) {
            if (resultCode == RESULT_OK && data != null) {
                // The add and edit screens return the updated claim under the same
                // "populateSubmitData" key this screen was started with.
                PopulateSubmitData populateSubmitData = (PopulateSubmitData) data.getExtras().getSerializable("populateSubmitData");
                bindData(populateSubmitData);
            }
        } else if (requestCode == 0) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                String uriString = uri.toString();
                String displayName = null;

                File myFile = new File(uriString);

                // The file is read as Base64 through a filesystem path resolved from the Uri, not
                // through the content resolver stream.
                encodedFileData = AppUtils.readFileAsBase64(UriPathResolver2.INSTANCE.getPath(this, uri));
                // For content Uris the shown name comes from the provider's DISPLAY_NAME column.
                // For file Uris it is the last path segment.
                if (uriString.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                        }
                    } finally {
                        cursor.close();
                    }
                } else if (uriString.startsWith("file://")) {
                    displayName = myFile.getName();
                }
                if (displayName != null) {
                    String substr = displayName.substring(displayName.lastIndexOf(".") + 1);
                }

                // Types are matched as substrings of the display name. "bill.pdf" passes, while
                // "bill.jpeg" is refused because it contains neither ".jpg" nor any other listed
                // extension.
                if (displayName.contains(".pdf") || displayName.contains(".doc") || displayName.contains(".docx") || displayName.contains(".png") || displayName.contains(".jpg")) {
                    // Each upload sends a fresh list of exactly one file, with a fixed size string
                    // of "9".
                    uploadBreList = new ArrayList<>();
                    UploadBreData uploadBreData = new UploadBreData();
                    uploadBreData.setFileName(displayName);
                    uploadBreData.setFileSize("9");
                    uploadBreData.setFileData(encodedFileData);
                    uploadBreList.add(uploadBreData);

                    // The reply for request 106 arrives in the BREAttachmentData callback, which
                    // replaces the shown attachment list.
                    new ApiTask().sendRequest(this, QueryBuilder.getInstance().getUploadDocumentUrl(this), QueryBuilder.getInstance().uploadBreQuery(this, Integer.toString(populateData.reimburseMentID), uploadBreList,0,false), (ApiTask.AttachmentCallback) this, 106, true);

                } else {
                    AppUtils2.showToast(this, "Invalid file format. You can only upload pdf, doc, docx, jpg or png format only.");
                }
            }
        } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {

            try {
                File file = new File(photoPath);
                FileInputStream bytes = new FileInputStream(file);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 10;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // The photo upload uses photoName from createImageFile as its name and photoPath, set
            // before launch, as its file data.
            uploadBreList = new ArrayList<>();
            UploadBreData uploadBreData = new UploadBreData();
            uploadBreData.setFileName(photoName);
            uploadBreData.setFileSize("9");
            uploadBreData.setFileData(photoPath);
            uploadBreList.add(uploadBreData);

            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getUploadDocumentUrl(this), QueryBuilder.getInstance().uploadBreQuery(this, Integer.toString(populateData.reimburseMentID), uploadBreList,0,false), (ApiTask.AttachmentCallback) this, 106, true);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // RESULT_OK is reported on every exit through here, including the completed action in
        // onActionCompleted.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are usable only after that
     * call. renderSecurityControls shows most of them from the claim's security flags.
     */
    @BindView(R.id.attach_doc_bre_submit_title)
    AltTextView attachDocTitle;

    @BindView(R.id.reim_expenseHeadUpload_card)
    CardView expenseHeadUploadCardReim;

    @BindView(R.id.header)
    Toolbar header;

    @BindView(R.id.bill_detail_scroll)
    NestedScrollView billDetailScroll;

    @BindView(R.id.add_claim_page)
    LinearLayout claimPage;

    @BindView(R.id.add_claim_button)
    AltTextView addClaimButton;

    @BindView(R.id.cs_two_Button_layout)
    LinearLayout twoButtonLayout;

    @BindView(R.id.cs_claim_detail_title)
    AltTextView claimDetailSecLabel;

    @BindView(R.id.cs_claim_summary)
    AltTextView claimSummaryTextview;

    @BindView(R.id.cs_claim_detail_rview)
    RecyclerView billRecyclerView;

    @BindView(R.id.ll_attach_file)
    LinearLayout lnyAttachment;

    @BindView(R.id.cs_date_amount_layout)
    CardView dateAndAmountLayout;

    @BindView(R.id.link_guideline_checkbox)
    CheckBox claimGuideleinesCheckBox;

    @BindView(R.id.cs_claim_amout_layout)
    LinearLayout claimAmountLayout;

    @BindView(R.id.cs_claim_date_layout)
    LinearLayout claimDateLayout;

    @BindView(R.id.cl_txt_claim_guidelines)
    AltTextView claimGuidelinesButton;

    @BindView(R.id.cs_total_claimed_amount_title)
    AltTextView tvTotalClaimedAmountLabel;

    @BindView(R.id.tv_date_of_submission)
    AltTextView tvDateOfSubmissionLabel;

    @BindView(R.id.tv_total_claimed_amount)
    AltTextView totalClaimedAmount;

    @BindView(R.id.tv_date_claim_of_submission)
    AltTextView dateClaimSubmission;

    @BindView(R.id.ReimbursementFileRoot_rc_view)
    RecyclerView reclViewAttachmentList;

    @BindView(R.id.tv_ai_upload_option)
    AltTextView aiUploadOption;

    /**
     * Its text is read only by assignClaim, as the remarks sent with the assign request.
     */
    @BindView(R.id.cs_remarks_airequest_submission)
    ALTEditText remarksSubmitBreEd;

    @BindView(R.id.cs_remarks_airequest_submission_Label)
    AltTextView remarksSubmitBreLabel;

    @BindView(R.id.tv_attach_file_type)
    AltTextView tvAttachFile;

    @BindView(R.id.ReimbursementAttachmentLbl)
    AltTextView uploadText;


    /**
     * The title uses the translated claim summary header when the multilingual data has one, and
     * "Claim Summary" otherwise. The launching intent must carry extras, and the claim is bound
     * when it holds "populateSubmitData".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);

        // This must run before bindData, because renderSecurityControls reads it for the
        // guidelines prefix text.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();

        ButterKnife.bind(this);
        AppController.getInstance().trackScreenView("SubmitReimbursementScreen");

        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            if(responseData !=  null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementClaimSummaryHeader() != null)
                getSupportActionBar().setTitle(responseData.getReimbursementScreen().getReimbursementClaimSummaryHeader());
            else
                getSupportActionBar().setTitle("Claim Summary");

        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        if (getIntent().getExtras().getSerializable("populateSubmitData") != null) {
            PopulateSubmitData populateSubmitData = (PopulateSubmitData) getIntent().getExtras().getSerializable("populateSubmitData");
            bindData(populateSubmitData);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Tapping the attach row asks for storage permission first. This tap opens the camera or
        // file choice only when the permission is already granted.
        lnyAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ActivitySubmitReimbursement.hasPermissions(ActivitySubmitReimbursement.this, requiredPermissions)) {
                    ActivityCompat.requestPermissions(ActivitySubmitReimbursement.this, requiredPermissions, permissionRequestCode);
                } else{
                    showUploadDialog();
                }

            }
        });

        addClaimButton.setOnClickListener(this);
        claimGuidelinesButton.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A session error shows the session string, logs out and closes the screen. An unauthorised
     * token does the same with the server message when there is one. Any other error text
     * containing "Note:" goes to a warning dialog with that marker removed, so "Note: Limit
     * exceeded" shows " Limit exceeded". Other non-empty errors become a toast.
     */
    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (message != null) {
                AppUtils2.showToast(this, message);
            }
            AppUtils2.logout(this);
            finish();
        } else {
            if (message != null) {
                if (message.contains("Note:"))
                    new CommonDialog2(this, message.replace("Note:", ""), "Warning", true).show();
                else if (!TextUtils.isEmpty(message)) {
                    AppUtils2.showToast(this, message);

                }

            }
        }

    }

    @Override
    public void onErrorWithData(String message, int requestCode, BaseController.ErrorCode errorCode, JSONObject errorObject) {

    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     * The default implementation simply returns false to have the normal
     * processing happen (calling the item's Runnable or sending a message to
     * its Handler as appropriate).  You can use this method for any items
     * for which you would like to do processing without those other
     * facilities.
     * <p>
     * <p>Derived classes should call through to the base class for it to
     * perform the default menu handling.</p>
     *
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     * proceed, true to consume it here.
     * @see #onCreateOptionsMenu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so that it also sets RESULT_OK.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * This runs for a server-defined button whose rest value contains "submit". The guidelines box
     * must be ticked when the claim requires it.
     */
    public void submitClaim() {
        if (populateData.security.gDialogGuidelineRequired && !claimGuideleinesCheckBox.isChecked()) {
            AppUtils2.showToast(this, " Please Check the Claim Guidelines ");
        } else {
            // The checkbox state is sent as the string "true" or "false". The answer is handled in
            // onActionCompleted.
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getSubmitClaimUrl(this), QueryBuilder.getInstance().generateSubmitExpenseQuery(this, reimbursementId, String.valueOf(claimGuideleinesCheckBox.isChecked())), (ApiTask.AssignToMeListener) this, 96, true);
        }

    }


    /**
     * This shows a dialog offering the camera or the file picker. Each choice launches its
     * activity and closes the dialog, and the results come back to onActivityResult.
     */
    public void showUploadDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_upload_document_bre);
        AltTextView tvCamera = (AltTextView) dialog.findViewById(R.id.tvCamera);
        AltTextView tvInteralStorage = (AltTextView) dialog.findViewById(R.id.tvInteralStorage);

        ALTButton close = (ALTButton) dialog.findViewById(R.id.close);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // createImageFile also sets photoName. Both that and photoPath must be set before
                // the camera returns, because the camera branch of onActivityResult reads them.
                File imageFile = createImageFile();
                photoPath = imageFile.getAbsolutePath();
                // The camera writes the full image into this file instead of returning a
                // thumbnail.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

                startActivityForResult(captureIntent, cameraRequestCode);

                dialog.dismiss();
            }
        });

        tvInteralStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilePicker();
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * This runs for a server-defined button whose rest value contains "withdraw". It sends both
     * approver ids taken from the bound claim along with the claim id.
     */
    public void withdrawClaim() {
        if (populateData.security.gDialogGuidelineRequired && !claimGuideleinesCheckBox.isChecked()) {
            AppUtils2.showToast(this, " Please Check the Claim Guidelines ");
        } else {
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getWithdrawReimbursementUrl(this), QueryBuilder.getInstance().withdrawReimQuery(this, reimbursementId, assignFlag, l1ApproverId, l2ApproverId), (ApiTask.AssignToMeListener) this, 107, true);
        }
    }


    /**
     * This is the single entry point for showing a claim. It runs at start, after a child screen
     * returns, and after a reload. It renders the security-driven controls before the claim lines
     * and attachments.
     */
    private void bindData(PopulateSubmitData populateSubmitData) {
        this.populateData = populateSubmitData;
        // The "fromActivity" extra is read from the original launching intent each time, not from
        // the child result.
        fromActivityName = getIntent().getExtras().getString("fromActivity");

        renderSecurityControls(populateSubmitData, populateSubmitData.buttonSecurity);
        setupClaimDetails(populateSubmitData, fromActivityName);

        // The security flag is cleared after rendering, so it has no effect on this layout. It
        // does travel with populateData into the bundles for child screens and into later rebinds.
        if (populateSubmitData.hideAddButton) {
            addClaimButton.setVisibility(View.GONE);
            populateSubmitData.security.cdAddButtonRendered = false;
        }

        // When the claim was just saved on the expense detail screen, the claim list elsewhere is
        // told to refresh.
        if (fromActivityName != null && fromActivityName.equalsIgnoreCase("ExpenseDetail")) {
            EventBus.getDefault().post(new ClaimListRefreshEvent());

            if (getIntent().getBooleanExtra("hideAddButton", false)) {
                addClaimButton.setVisibility(View.GONE);
                populateSubmitData.security.cdAddButtonRendered = false;
            }

        }
    }

    /**
     * The add button opens ExpenseDetailActivity for a new line under this claim, but only when
     * the claim has a non-zero expense category. The result returns with code 303.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.add_claim_button:
                if (populateData != null) {
                    if (populateData.expenseCategory != 0) {
                        SaveRequestData saveRequestData = new SaveRequestData();
                        saveRequestData.setExpenseCategory(String.valueOf(populateData.expenseCategory));
                        saveRequestData.setReimbursementID(reimbursementId);

                        Bundle bundle = new Bundle();
                        bundle.putString("expenseCode", String.valueOf(populateData.expenseCategory));
                        bundle.putSerializable("saveRequestData", saveRequestData);
                        bundle.putSerializable("populateSubmitData", populateData);
                        bundle.putBoolean("addNewClaim", true);
                        startActivityForResult(new Intent(ActivitySubmitReimbursement.this, ExpenseDetailActivity.class).putExtras(bundle), 303);
                    }
                }
                break;

            // The guidelines dialog opens only when the claim carries non-empty notification text,
            // and its OK button just closes it.
            case R.id.claim_guidelines_button:
                if (populateData.notification != null && !populateData.notification.equalsIgnoreCase("")) {
                    guidelinesDialog = new MessageDialog(ActivitySubmitReimbursement.this, populateData.notification, "Claim Guidelines", "OK", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guidelinesDialog.closeDialog();
                        }
                    });

                    guidelinesDialog.show();
                }

                break;
        }
    }

    /**
     * This is called by the claim line adapter. "copy", matched in any case, sends request 98, and
     * every other action sends 99. Both replies open EditCopyExpenseActivity.
     */
    @Override
    public void onAction(int detailId, String action) {

        selectedDetailId = String.valueOf(detailId);
        if (action.equalsIgnoreCase("copy")) {
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getCopyEditReimbursementUrl(this), QueryBuilder.getInstance().generateCopyEditExpenseQuery(this, reimbursementId, String.valueOf(detailId), action), (ApiTask.CalculationCallback) this, 98, true);
        } else {
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getCopyEditReimbursementUrl(this), QueryBuilder.getInstance().generateCopyEditExpenseQuery(this, reimbursementId, String.valueOf(detailId), action), (ApiTask.CalculationCallback) this, 99, true);
        }

    }

    /**
     * This tap only requests the permission and sends nothing when the permission is missing.
     * Otherwise the server returns the file content under request 109, and it is saved with the
     * name stored here.
     */
    @Override
    public void onFileNameClick(String documentId, String filename) {
        pendingFileName = filename;

        if (!ActivitySubmitReimbursement.hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        } else {
            new ApiTask().sendRequest(this, QueryBuilder.getInstance().getViewBreAttachmentUrl(this), QueryBuilder.getInstance().deleteBreAttachmentQuery(this, Integer.toString(populateData.reimburseMentID), documentId, 0,false), (ApiTask.FileDownloadListener) this, 109, true);
        }
    }

    /**
     * This shows or hides the summary, guidelines, action buttons, add button, attachment section
     * and remarks from the claim's security flags. Calls only make views visible or enable them as
     * flags allow, except where they explicitly set GONE, so it relies on the layout's own
     * defaults for everything else.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void renderSecurityControls(PopulateSubmitData populateSubmitData, List<PopulateSubmitData.ButtonSecurity> buttonList) {



        if (populateSubmitData.security.claimSummarySectionRendered) {


            // The summary label is shown only when the server sends label text.
            if(!TextUtils.isEmpty(populateSubmitData.security.claimSummarySectionLabel)) {
                claimSummaryTextview.setVisibility(View.VISIBLE);
                claimSummaryTextview.setText(populateSubmitData.security.claimSummarySectionLabel);
            }

            if (populateSubmitData.security.csTotalClaimedAmountRendered) {
                claimSummaryTextview.setVisibility(View.VISIBLE);
                dateAndAmountLayout.setVisibility(View.VISIBLE);
                claimAmountLayout.setVisibility(View.VISIBLE);
                tvTotalClaimedAmountLabel.setVisibility(View.VISIBLE);
                tvTotalClaimedAmountLabel.setText(populateSubmitData.security.csTotalClaimedAmountLabel);

                if (populateSubmitData.totalClaimedAmmount != null && !populateSubmitData.totalClaimedAmmount.equalsIgnoreCase("")) {
                    totalClaimedAmount.setVisibility(View.VISIBLE);
                    totalClaimedAmount.setText(populateSubmitData.totalClaimedAmmount);
                }
            }

            if (populateSubmitData.security.csDateOfSubmissionRendered) {
                claimSummaryTextview.setVisibility(View.VISIBLE);
                dateAndAmountLayout.setVisibility(View.VISIBLE);
                claimDateLayout.setVisibility(View.VISIBLE);
                tvDateOfSubmissionLabel.setVisibility(View.VISIBLE);
                tvDateOfSubmissionLabel.setText(populateSubmitData.security.csDateOfSubmissionLabel);
                if (populateSubmitData.reimbursementdate != null && !populateSubmitData.reimbursementdate.equalsIgnoreCase("")) {
                    dateClaimSubmission.setVisibility(View.VISIBLE);
                    dateClaimSubmission.setText(populateSubmitData.reimbursementdate);
                }
            }
        }

        // The checkbox starts in the server's saved guidelinecheck state. It can be disabled while
        // still being required by the submit, assign and withdraw checks.
        if (populateSubmitData.security.gDialogGuidelineRendered) {
            claimGuideleinesCheckBox.setVisibility(View.VISIBLE);
            if (populateSubmitData.security.gDialogGuidelineDisabled) {
                claimGuideleinesCheckBox.setEnabled(false);
            }
            claimGuideleinesCheckBox.setChecked(populateSubmitData.guidelinecheck);

            claimGuidelinesButton.setVisibility(View.VISIBLE);

            // The text reads as a grey "I Have Checked " prefix, or its translation plus a space,
            // followed by the guideline label in the theme colour.
            if (populateSubmitData.security.gDialogGuidelineLabel != null) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                String i_Have_checked = "I Have Checked ";
                if(responseData !=  null &&responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementIHaveChecked() != null)
                    i_Have_checked = responseData.getReimbursementScreen().getReimbursementIHaveChecked()+" ";

                SpannableString str1 = new SpannableString(i_Have_checked);
                str1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, i_Have_checked.length(), 0);
                sb.append(str1);
                String val = populateSubmitData.security.gDialogGuidelineLabel;
                SpannableString str2 = new SpannableString(val);
                str2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)), 0, val.length(), 0);
                sb.append(str2);
                claimGuidelinesButton.setText(sb);
            }
        }


        // An empty or missing list leaves the layout's existing buttons as they are.
        if (buttonList == null || buttonList.size() == 0) {
        } else {
            twoButtonLayout.removeAllViews();

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            // Each button's action comes from a substring test on its rest value, checked in the
            // order submit, assign, withdraw. A rest of "submitclaim" submits, and a rest matching
            // none of the three does nothing.
            Button firstButton = new Button(this);

            firstButton.setText(buttonList.get(0).label);

            firstButton.setTextColor(ContextCompat.getColor(this, R.color.pure_white));
            firstButton.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));

            twoButtonLayout.addView(firstButton, param);

            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonList.get(0).rest.contains("submit")) {
                        submitClaim();
                    } else if (buttonList.get(0).rest.contains("assign")) {
                        assignClaim();
                    } else if (buttonList.get(0).rest.contains("withdraw")) {
                        withdrawClaim();
                    }
                }
            });

            // Only a list of exactly two gets a second button. The layout is then rebuilt with
            // both at weight 0.5 and 16 pixel margins. A list of three or more shows only the
            // first.
            if (buttonList.size() == 2) {
                Button secondButton = new Button(this);
                secondButton.setText(buttonList.get(1).label);
                secondButton.setTextColor(ContextCompat.getColor(this, R.color.pure_white));
                secondButton.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
                param.weight = 0.5f;
                twoButtonLayout.removeAllViews();
                param.setMargins(16, 16, 16, 16);

                twoButtonLayout.addView(firstButton, param);
                twoButtonLayout.addView(secondButton, param);

                secondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonList.get(1).rest.contains("submit")) {
                            submitClaim();
                        } else if (buttonList.get(1).rest.contains("assign")) {
                            assignClaim();
                        } else if (buttonList.get(1).rest.contains("withdraw")) {
                            withdrawClaim();
                        }
                    }
                });

            }
        }

        // Adding lines is offered only when security allows it and the workflow stage is unknown
        // or contains "Reject". In every other stage the button is hidden.
        if (populateSubmitData.security.cdAddButtonRendered) {

            if (populateSubmitData.workflowStageType == null || populateSubmitData.workflowStageType.contains("Reject")) {
                addClaimButton.setVisibility(View.VISIBLE);
                if (populateSubmitData.security.cdAddButtonLabel!= null && !populateSubmitData.security.cdAddButtonLabel.equalsIgnoreCase("")) {
                    addClaimButton.setText(populateSubmitData.security.cdAddButtonLabel);
                }

                if (populateSubmitData.security.cdAddButtonDisabled) {
                    addClaimButton.setEnabled(false);
                }
            } else {
                addClaimButton.setVisibility(View.GONE);
            }

        } else {
            addClaimButton.setVisibility(View.GONE);
        }

        // In an unknown or rejected stage with the upload option on, the attachment header, card
        // and attach row are hidden.
        if (populateSubmitData.expenseHeadUploadSecurtiy.aiUploadOptionRendered) {
            if (populateSubmitData.workflowStageType == null || populateSubmitData.workflowStageType.contains("Reject")) {
                attachDocTitle.setVisibility(View.GONE);
                expenseHeadUploadCardReim.setVisibility(View.GONE);
                lnyAttachment.setVisibility(View.GONE);
            }
        }

        // This comes after the hide above, so existing attachments bring the header and card back.
        // The attach row stays hidden.
        if (populateSubmitData.attachments != null && populateSubmitData.attachments.size() > 0) {
            attachDocTitle.setVisibility(View.VISIBLE);
            expenseHeadUploadCardReim.setVisibility(View.VISIBLE);
            reclViewAttachmentList.setVisibility(View.VISIBLE);
        }

        if (populateSubmitData.security.csRemarksRendered) {
            remarksSubmitBreEd.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(populateSubmitData.security.csRemarksLabel)) {
                remarksSubmitBreLabel.setVisibility(View.VISIBLE);
                remarksSubmitBreLabel.setText(populateSubmitData.security.csRemarksLabel);
            }
        }
    }

    /**
     * This records the claim, its id and both approver ids, then builds the claim line list and
     * the attachment list. Claim lines appear only when there are some and their section is
     * allowed, but an attachment adapter is always set, even over a null list.
     */
    private void setupClaimDetails(PopulateSubmitData populateSubmitData, String fromActivityName) {
        if (populateSubmitData != null) {
            this.populateData = populateSubmitData;
            // The numeric id is kept as a string because most query builders take it that way,
            // while attachment calls reread populateData.reimburseMentID.
            reimbursementId = String.valueOf(populateSubmitData.reimburseMentID);
            l1ApproverId = String.valueOf(populateSubmitData.l1Approveruserid);
            l2ApproverId = String.valueOf(populateSubmitData.l2ApproverNameid);

            if (populateSubmitData.nestedClaimDetails != null && populateSubmitData.nestedClaimDetails.size() > 0) {
                if (populateSubmitData.security.claimDetailSectionRendered) {


                    if (!TextUtils.isEmpty(populateSubmitData.security.claimDetailSectionLabel)) {
                        claimDetailSecLabel.setVisibility(View.VISIBLE);
                        claimDetailSecLabel.setText(populateSubmitData.security.claimDetailSectionLabel);
                    }

                    billRecyclerView.setVisibility(View.VISIBLE);
                    billRecyclerView.setNestedScrollingEnabled(false);
                    // The adapter gets this same list object, so clearing nestedClaimDetails
                    // before a reload empties what it shows.
                    nestedClaimDetails = populateSubmitData.nestedClaimDetails;
                    claimListAdapter = new SubmittedClaimListAdapter(this, nestedClaimDetails, ActivitySubmitReimbursement.this, ActivitySubmitReimbursement.this, fromActivityName, populateSubmitData.workflowStageType, populateSubmitData.security);
                    billRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    billRecyclerView.setAdapter(claimListAdapter);
                }
            }


            LinearLayoutManager linearLayout = new LinearLayoutManager(this);
            reclViewAttachmentList.setLayoutManager(linearLayout);
            attachments = populateSubmitData.attachments;
            attachmentAdapter = new AttachmentListAdapter2(this, attachments, ActivitySubmitReimbursement.this, populateSubmitData.workflowStageType);
            reclViewAttachmentList.setAdapter(attachmentAdapter);
        }
    }


    /**
     * This handles the replies to submit, assign and withdraw. Any server message is shown as a
     * toast.
     */
    @Override
    public void onActionCompleted(int requestCode, String message) {
        if (!TextUtils.isEmpty(message)){
            AppUtils2.showToast(this, message);
        }
        // A submit, assign or withdraw that is done refreshes the list and closes the screen.
        if (96 == requestCode || requestCode == 105 || requestCode == 107) {
            EventBus.getDefault().post(new ClaimListRefreshEvent());
            onBackPressed();
        }
    }

    /**
     * This handles the reply to a deleted claim line. An empty or missing returned id closes the
     * screen. Otherwise the claim is reloaded with request 100 using the current reimbursementId,
     * not the returned one.
     */
    @Override
    public void onSuccess(int requestCode, String message, ApiTask.ReimbursementIdData object) {
        if (object != null) {
            EventBus.getDefault().post(new ClaimListRefreshEvent());
            if (object.reimbursementId == null || object.reimbursementId.equalsIgnoreCase("")) {
                onBackPressed();
            } else {
                new ApiTask().sendRequest(this, QueryBuilder.getInstance().getPopulateClaimListUrl(this), QueryBuilder.getInstance().generatePopulateClaimList(this, reimbursementId), (ApiTask.AttachmentRefreshCallback) this, 100, true);
            }
        }
    }

    /**
     * This handles the reply for copying or editing a line. It carries the eligible amount,
     * reduced days, GST, service charge and approval figures into a SaveRequestData for the edit
     * screen, which returns with code 304.
     */
    @Override
    public void onSuccess(int requestCode, String message, EditCopyResponseData object) {
        if (object != null) {
            if (99 == requestCode || 98 == requestCode) {
                SaveRequestData saveRequestData = new SaveRequestData();
                saveRequestData.setExpenseCategory(String.valueOf(object.expenseCategory));
                saveRequestData.setReimbursementID(reimbursementId);
                saveRequestData.setNeworEditEligibleAmmountOriginal(object.neworEditEligibleAmmountOriginal);
                saveRequestData.setReduceDays(object.reduceDays);
                saveRequestData.setGstPercentage(object.gstPercentage);
                saveRequestData.setServiceChargePercentage(object.serviceChargePercentage);
                saveRequestData.setGSTAmount(object.gstAmount);
                saveRequestData.setServiceChargeAmount(object.serviceChargeAmount);
                saveRequestData.setApprovalPercentage(object.approvalPercentage);

                Bundle bundle = new Bundle();

                bundle.putSerializable("saveRequestData", saveRequestData);
                bundle.putSerializable("editCopyResponseData", object);
                bundle.putSerializable("populateSubmitData", populateData);
                // Only an edit names the existing line. A copy leaves the detail id unset, so the
                // edit screen treats it as a new line.
                if (99 == requestCode) {
                    saveRequestData.setReimbursementdetailid(selectedDetailId);
                }
                startActivityForResult(new Intent(ActivitySubmitReimbursement.this, EditCopyExpenseActivity.class).putExtras(bundle), 304);
            }

        }
    }

    /**
     * This handles two replies. Request 108 refreshes the attachments after a removal, and request
     * 100 rebinds the whole claim after a line deletion.
     */
    @Override
    public void onSuccess(int requestCode, String message, PopulateSubmitData object) {

        if (!TextUtils.isEmpty(message)){
            AppUtils2.showToast(this, message);
        }

        if (object != null) {

            if (requestCode == 108) {

                // Clearing the old list also empties populateData.attachments, since both point at
                // the same list.
                if (attachments != null) {
                    attachments.clear();
                }
                reclViewAttachmentList.setVisibility(View.VISIBLE);

                if (object.attachments !=null && object.attachments.size() != 0){
                    populateData.attachments = object.attachments;
                    attachments =  object.attachments;
                    attachmentAdapter = new AttachmentListAdapter2(this, attachments, this, object.workflowStageType);

                    reclViewAttachmentList.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();

                } else if (object.attachments == null || object.attachments.size() == 0){

                    if (attachmentAdapter != null){
                        attachmentAdapter.notifyDataSetChanged();
                    }
                }

            }
            else if (100 == requestCode) {
                // The old line and attachment lists are emptied before bindData installs new
                // adapters for the fresh claim.
                nestedClaimDetails.clear();
                if (attachments != null) {
                    attachments.clear();
                }
                bindData(object);
            }
        }
    }

    /**
     * This handles the upload reply for request 106. The server's attachment list replaces the
     * local one, and the attachment row and list are made visible even if renderSecurityControls
     * hid them.
     */
    @Override
    public void onSuccess(int requestCode, String message, BREAttachmentData attachments) {
        if (requestCode == 106) {

            if (attachments != null) {

                if (this.attachments != null) {
                    this.attachments.clear();
                }
                // When the reply has no list, the just-cleared old list is kept and shown empty.
                if (attachments.attachments != null) {
                    this.attachments = attachments.attachments;
                }

                lnyAttachment.setVisibility(View.VISIBLE);
                reclViewAttachmentList.setVisibility(View.VISIBLE);

                if (responseData !=  null && responseData.getReimbursementScreen() !=null && responseData.getReimbursementScreen().getReimbursementUploadOptionLbl() != null)
                    aiUploadOption.setText(responseData.getReimbursementScreen().getReimbursementUploadOptionLbl());

                if (responseData !=  null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementAttachFileLbl() != null)
                    tvAttachFile.setText(responseData.getReimbursementScreen().getReimbursementAttachFileLbl());

                // A new adapter is built on the server's list, and populateData is pointed at the
                // same list so later child screens see the uploaded files.
                attachmentAdapter = new AttachmentListAdapter2(this, this.attachments, this, populateData.workflowStageType);
                populateData.attachments = this.attachments;
                reclViewAttachmentList.setAdapter(attachmentAdapter);
                attachmentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This passes the returned file content and the name stored by onFileNameClick to
     * FileDownloadTask.
     */
    @Override
    public void onFileDownloadRequested(int requestCode, String message, ViewReimbFileData object) {
        if (requestCode == 109) {
            new FileDownloadTask(this, object.fileData, pendingFileName).execute();
        }
    }

    /**
     * This returns false on the first permission not granted. It always returns true below Android
     * 6.0 or when the context or the permission array is null, so on old devices no prompt is
     * shown.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
