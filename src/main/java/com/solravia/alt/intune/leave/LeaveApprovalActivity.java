/*
 * Shows one leave task so a manager can approve or reject it, or approve or reject its
 * cancellation, and sends the decision to the server. onCreate binds views from the LeaveTaskList
 * in the "name" intent extra, starts loading localized labels, and requests the leave details with
 * request code 21. Each request carries a code, and onSuccess tells the replies apart by it: codes
 * 19, 27, 29 and 30 mark a submitted decision and close the screen, and any other reply fills the
 * detail fields. Localized titles and hints are applied when the label stream completes and
 * replace the English defaults set during setup.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.ui.DefaultObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.NewLeaveScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.ErrorDialog;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.PreferenceStore;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LeaveApprovalActivity extends AppCompatActivity implements LeaveApprovalController.ApprovalListener {

    private LeaveApprovalData leaveData;
    private Context context;
    private LinearLayout compOffContainer;
    private ALTButton approveButton, rejectButton;
    /**
     * Null until the task extra supplies one; passed to the messenger launch from the SSO icon.
     */
    private String instanceUserId;
    private ALTEditText remarksEditText;
    private ImageView ssoImageView;
    /**
     * Empty until bindLeaveDetails finds a profile image, so a tap on the SSO icon before the
     * details load passes an empty string.
     */
    private String profileImageUrl = "";
    private TextView candidateNameView;
    private TextInputLayout leaveTypeLayout, compOffInputLayout, reasonLayout, durationLayout, startDateLayout, endDateLayout, withdrawCommentLayout, managerCommentLayout;
    private AltTextView otherDetailsView, basicLabel;
    private RelativeLayout mainLayout;
    /**
     * Decided once in initialisation from the workflow stage name. It selects the submit URLs and
     * request codes for both buttons and the localized title that initializeUI shows.
     */
    private boolean isCancellation;
    /**
     * Localized labels, null until the label stream emits a successful item; every reader checks
     * for null and falls back to English text.
     */
    private ResponseDataItem responseDataItem;

    /**
     * Binds views and listeners and reads the task extra. It must run before loadMultilingualData
     * and fetchLeaveDetails, because initializeUI and bindLeaveDetails write into the views
     * assigned here.
     */
    private void initialisation() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Leave Approval");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mainLayout = (RelativeLayout) findViewById(R.id.rlyMain);
        basicLabel = (AltTextView) findViewById(R.id.basicLabel);
        otherDetailsView = (AltTextView) findViewById(R.id.otherDetails);

        leaveTypeLayout = (TextInputLayout) findViewById(R.id.input_leaveType);
        compOffInputLayout = (TextInputLayout) findViewById(R.id.input_compOff);
        reasonLayout = (TextInputLayout) findViewById(R.id.input_leaveReason);
        durationLayout = (TextInputLayout) findViewById(R.id.input_leaveDuration);
        startDateLayout = (TextInputLayout) findViewById(R.id.input_leaveStartDate);
        endDateLayout = (TextInputLayout) findViewById(R.id.input_leaveEndDate);
        withdrawCommentLayout = (TextInputLayout) findViewById(R.id.input_leaveWithdrawComment);
        managerCommentLayout = (TextInputLayout) findViewById(R.id.input_leaveManagerComment);
        compOffContainer = (LinearLayout) findViewById(R.id.lnyCompOff);
        approveButton = (ALTButton) findViewById(R.id.approve);
        rejectButton = (ALTButton) findViewById(R.id.reject);
        remarksEditText = (ALTEditText) findViewById(R.id.remarks);
        candidateNameView = (TextView) findViewById(R.id.candidate_name);
        // The task extra is optional here; without it the title stays "Leave Approval",
        // isCancellation stays false and no screen view is tracked.
        if (getIntent().getParcelableExtra("name") != null) {
            LeaveTaskList taskList = getIntent().getParcelableExtra("name");
            if (taskList.employeeName != null) {
                candidateNameView.setText(taskList.employeeName);
            }
            if (taskList.employeeCode != null)
                ((TextView) findViewById(R.id.code)).setText(taskList.employeeCode);
            if (taskList.instanceUserId != null) instanceUserId = taskList.instanceUserId;
            // Only four spellings match. A stage name such as "Leave Withdrawal" contains
            // "Withdraw" and switches to cancellation mode, while "WITHDRAW" does not.
            // workflowstageName is read without a null check, so the extra must carry it.
            if (taskList.workflowstageName.contains("Withdraw") ||
                    taskList.workflowstageName.contains("withdraw") || taskList.workflowstageName
                    .contains("Cancellation") ||
                    taskList.workflowstageName.contains("cancellation")) {
                getSupportActionBar().setTitle("Leave Cancellation");
                AppController.getInstance().trackScreenView("LeaveCancellationScreen");
                isCancellation = true;
            } else {
                AppController.getInstance().trackScreenView("LeaveApprovalScreen");
                getSupportActionBar().setTitle("Leave Approval");
                isCancellation = false;
            }

        }

        ssoImageView = (ImageView) findViewById(R.id.imgViewSSOLeaveAppr);

        // The icon is shown only when PreferenceStore reports the messenger as enabled; the click
        // listener is attached either way.
        if (PreferenceStore.isMessengerEnable(this)) {
            ssoImageView.setVisibility(View.VISIBLE);
        } else {
            ssoImageView.setVisibility(View.GONE);
        }

        ssoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current user's id, the task's instance user id, the name shown on
                // screen and whatever profile image URL is known at tap time.
                AppUtils2.requestAuthTokenAndLaunch(LeaveApprovalActivity.this, PreferenceStore.getUserId(LeaveApprovalActivity
                                .this),
                        instanceUserId, candidateNameView.getText().toString(), profileImageUrl, "");
            }
        });
        remarksEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent view from taking over the touch stream, so drags inside the
                // remarks box stay with the edit text; returning false leaves normal handling to
                // the edit text.
                remarksEditText.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A remark is required for both actions. equalsIgnoreCase("") matches only the
                // empty string, so a remark of spaces passes the check and is submitted.
                if (remarksEditText.getText().toString().equalsIgnoreCase("")) {
                    // The localized validation text is used when the label data has one; otherwise
                    // the English default is shown.
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen()!=null &&
                            responseDataItem.getNewLeaveScreen().getLeaveValidationComment() != null) {
                        AppUtils2.showToast(LeaveApprovalActivity.this, responseDataItem.getNewLeaveScreen().getLeaveValidationComment());
                    } else {
                        AppUtils2.showToast(LeaveApprovalActivity.this, "Comment cannot be empty");

                    }
                } else {
                    // In cancellation mode, reject uses code 30 with the rejected-cancellation
                    // URL; otherwise it uses code 27 with the reject URL. onSuccess uses these
                    // codes to choose the toast, analytics event and closing. Both paths send the
                    // same query built from leaveData, the remark and the word "Reject".
                    if (isCancellation) {
                        new LeaveApprovalController().requestApproval(LeaveApprovalActivity.this, QueryBuilder.getInstance().getRejectCancelledLeaveUrl
                                        (LeaveApprovalActivity.this),
                                QueryBuilder.getInstance().generateLeaveApprovalSubmitQuery
                                        (LeaveApprovalActivity.this, leaveData, remarksEditText.getText().toString(), "Reject"),
                                LeaveApprovalActivity.this, 30);

                    } else {
                        new LeaveApprovalController().requestApproval(LeaveApprovalActivity.this, QueryBuilder.getInstance().buildLeaveRejectSubmitUrl
                                        (LeaveApprovalActivity.this),
                                QueryBuilder.getInstance().generateLeaveApprovalSubmitQuery
                                        (LeaveApprovalActivity.this, leaveData, remarksEditText.getText().toString(), "Reject"),
                                LeaveApprovalActivity.this, 27);
                    }
                }
            }
        });
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same remark check and message fallback as the reject button.
                if (remarksEditText.getText().toString().equalsIgnoreCase("")) {
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen()!=null &&
                            responseDataItem.getNewLeaveScreen().getLeaveValidationComment() != null) {
                        AppUtils2.showToast(LeaveApprovalActivity.this, responseDataItem.getNewLeaveScreen().getLeaveValidationComment());
                    } else {
                        AppUtils2.showToast(LeaveApprovalActivity.this, "Comment cannot be empty");

                    }
                } else {
                    // Approve mirrors reject: code 29 with the cancellation approval URL, or code
                    // 19 with the approval submit URL, and the action word "Approve".
                    if (isCancellation) {
                        new LeaveApprovalController().requestApproval(LeaveApprovalActivity.this, QueryBuilder
                                        .getInstance().buildApproveCancelledLeaveUrl(LeaveApprovalActivity.this),
                                QueryBuilder.getInstance().generateLeaveApprovalSubmitQuery
                                        (LeaveApprovalActivity.this, leaveData, remarksEditText.getText().toString(), "Approve"),
                                LeaveApprovalActivity.this, 29);
                    } else {
                        new LeaveApprovalController().requestApproval(LeaveApprovalActivity.this, QueryBuilder.getInstance().getLeaveApprovalSubmitUrl
                                        (LeaveApprovalActivity.this),
                                QueryBuilder.getInstance().generateLeaveApprovalSubmitQuery
                                        (LeaveApprovalActivity.this, leaveData, remarksEditText.getText().toString(), "Approve"),
                                LeaveApprovalActivity.this, 19);
                    }
                }
            }
        });
    }

    /**
     * Runs from onComplete of the label stream, so it may run before or after the leave details
     * arrive. It changes only titles, hints, labels and button texts, never detail values.
     */
    private void initializeUI() {
        // Labels are applied only when the item carries a MyLeaveScreen section, and they are read
        // from NewLeaveScreen, which is checked separately before every use. Otherwise only
        // mainLayout is made visible and the English defaults from initialisation stay.
        if (responseDataItem != null && responseDataItem.getMyLeaveScreen() != null) {
            NewLeaveScreen newLeaveScreen = responseDataItem.getNewLeaveScreen();
            // Uses the localized cancellation or approval header when present, else the same
            // English title that initialisation already set.
            if (isCancellation) {
                if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveHeaderCancellation() != null) {
                    getSupportActionBar().setTitle(responseDataItem.getNewLeaveScreen().getLeaveHeaderCancellation());
                } else {
                    getSupportActionBar().setTitle("Leave Cancellation");
                }
            } else {
                if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveHeaderApproval() != null) {
                    getSupportActionBar().setTitle(responseDataItem.getNewLeaveScreen().getLeaveHeaderApproval());
                } else {
                    getSupportActionBar().setTitle("Leave Approval");
                }
            }

            if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtType() != null) {
                leaveTypeLayout.setHint(newLeaveScreen.getLeaveTxtType());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtType() != null) {
                leaveTypeLayout.setHint(newLeaveScreen.getLeaveTxtType());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtCompoff() != null) {
                compOffInputLayout.setHint(newLeaveScreen.getLeaveTxtCompoff());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtCompoff() != null) {
                compOffInputLayout.setHint(newLeaveScreen.getLeaveTxtCompoff());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtReason() != null) {
                reasonLayout.setHint(newLeaveScreen.getLeaveTxtReason());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtDuration() != null) {
                durationLayout.setHint(newLeaveScreen.getLeaveTxtDuration());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtStartDate() != null) {
                startDateLayout.setHint(newLeaveScreen.getLeaveTxtStartDate());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtEndDate() != null) {
                endDateLayout.setHint(newLeaveScreen.getLeaveTxtEndDate());
            }
            // Runs after the reason text label is set, so when both values exist, the reason hint
            // text is the one left on reasonLayout.
            if (newLeaveScreen != null && newLeaveScreen.getLeaveHintReason() != null) {
                reasonLayout.setHint(newLeaveScreen.getLeaveHintReason());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveEmployeeDetails() != null) {
                basicLabel.setText(newLeaveScreen.getLeaveEmployeeDetails());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveDetails() != null) {
                otherDetailsView.setText(newLeaveScreen.getLeaveDetails());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveBtnApprove() != null) {
                approveButton.setText(newLeaveScreen.getLeaveBtnApprove());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveBtnReject() != null) {
                rejectButton.setText(newLeaveScreen.getLeaveBtnReject());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveWithdrawComment() != null) {
                withdrawCommentLayout.setHint(newLeaveScreen.getLeaveWithdrawComment());
            }
            if (newLeaveScreen != null && newLeaveScreen.getLeaveManagerComment() != null) {
                managerCommentLayout.setHint(newLeaveScreen.getLeaveManagerComment());
            }
        } else {
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the details of the task in the "name" extra with code 21. The reply reaches the
     * last branch of onSuccess, which casts it to LeaveApprovalData and binds it.
     */
    private void fetchLeaveDetails() {
        new LeaveApprovalController().requestApproval(LeaveApprovalActivity.this, QueryBuilder
                        .getInstance().getLeaveApprovalUrl(LeaveApprovalActivity.this),
                QueryBuilder.getInstance().generateLeaveTaskDetailsQuery(LeaveApprovalActivity.this, (LeaveTaskList)
                        getIntent().getParcelableExtra("name")), this, 21);
    }

    /**
     * Reads the stored label data on an IO thread and delivers it on the main thread, because
     * initializeUI touches views. It uses the context field, so onCreate assigns that field first.
     */
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(context).
                getMultilingualLocalDataObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        // An unsuccessful result leaves responseDataItem null, and initializeUI
                        // then falls back to the default texts.
                        if (multilingualData.getSuccess()) {
                            responseDataItem = multilingualData.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        initializeUI();
                    }
                });
    }

    /**
     * Copies leaveData into the detail views, writing "---" for most missing values. It is called
     * only after leaveData has been set from a non-null response.
     */
    private void bindLeaveDetails() {

        TextView leaveType, dateFrom, dateTo, leaveDuration, reason, compOffDate, candidateUnit, designation;
        EditText mReason;
        leaveType = (TextView) findViewById(R.id.leaveType);
        dateFrom = (TextView) findViewById(R.id.startDate);
        dateTo = (TextView) findViewById(R.id.endDate);
        leaveDuration = (TextView) findViewById(R.id.duration);
        reason = (TextView) findViewById(R.id.reason);
        compOffDate = (TextView) findViewById(R.id.edtCompOffDate);
        candidateUnit = (TextView) findViewById(R.id.candidate_unit);
        designation = (TextView) findViewById(R.id.candidate_designation);
        mReason = (EditText) findViewById(R.id.mreason);
        CircleImageView profileImage = (CircleImageView) findViewById(R.id.profileImage);

        // Only a non-empty image value is loaded and kept for the messenger launch; otherwise the
        // image view is left untouched.
        if (leaveData.ProfileImage != null && !leaveData.ProfileImage.equalsIgnoreCase("")) {
            profileImageUrl = leaveData.ProfileImage;
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.user);
            requestOptions.error(R.drawable.user);
            Glide.with(this)
                    .load(GlideUrls.buildReferrerUrl(leaveData.ProfileImage))
                    .into(profileImage);
        }
        if (leaveData.Designation != null)
            designation.setText(leaveData.Designation);
        else
            designation.setText("---");
        // A null withdrawal comment hides the value6 view, while an empty one shows "---".
        if (leaveData.withdrawlComment != null) {
            if (leaveData.withdrawlComment.equalsIgnoreCase("")) {
                mReason.setText("---");

            } else {
                mReason.setText(leaveData.withdrawlComment);

            }

        } else {
            findViewById(R.id.value6).setVisibility(View.GONE);

        }
        if (leaveData.leaveType != null)
            leaveType.setText(leaveData.leaveType);
        else
            leaveType.setText("---");
        if (leaveData.orgHeirarchy != null) {
            // Shows the last segment of the ">"-separated hierarchy, so "Org>Sales>North" shows
            // "North". String.split drops trailing empty parts, so "Org>Sales>" shows "Sales".
            String[] array = leaveData.orgHeirarchy.split(">");
            candidateUnit.setText(array[array.length - 1]);
        } else
            candidateUnit.setText("---");
        if (leaveData.leaveReason != null)
            reason.setText(leaveData.leaveReason);
        else
            reason.setText("---");

        // leaveDescription is read without a null check, so the response must carry it. Only
        // "CompOff", in any letter case, shows the comp-off row.
        if (leaveData.leaveDescription.equalsIgnoreCase("CompOff")) {
            compOffContainer.setVisibility(View.VISIBLE);
            if (leaveData.compOffDate != null)
                compOffDate.setText(leaveData.compOffDate);
            else
                compOffDate.setText("---");
        } else
            compOffContainer.setVisibility(View.GONE);
        if (leaveData.startDate != null)
            dateFrom.setText(leaveData.startDate);
        else
            dateFrom.setText("---");
        if (leaveData.endDate != null)
            dateTo.setText(leaveData.endDate);
        else
            dateTo.setText("---");
        // Only the first duration entry is shown, and a non-null list is expected to hold at least
        // one entry.
        if (leaveData.durationList != null && leaveData.durationList.get(0).durationType != null)
            leaveDuration.setText(leaveData.durationList.get(0).durationType);
        else
            leaveDuration.setText("---");
    }

    /**
     * initialisation runs before both loads so their callbacks find bound views. The label load
     * and the details request then run independently and may finish in either order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);
        context = this;
        initialisation();
        loadMultilingualData();
        fetchLeaveDetails();
    }

    /**
     * Session expiry and an unauthorised token both log out and close the screen: the session case
     * shows the app's own session text, the token case the server message if any.
     * LEAVE_APPROVAL_WEB opens a warning dialog and keeps the screen open, and any other error
     * shows a toast only when a message is present.
     */
    @Override
    public void onError(String message, int code, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (message != null)
                AppUtils2.showToast(this, message);
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.LEAVE_APPROVAL_WEB) {
            new ErrorDialog(this, message, "Warning", true).show();
        } else if (message != null)
            AppUtils2.showToast(this, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets the refresh flag for every success, including the details load. For the four decision
     * codes, a non-null message is shown, logged to both analytics services with the organisation
     * id, and the screen closes; a null message skips all three and leaves the screen open. Any
     * other code is treated as the details reply.
     */
    @Override
    public void onSuccess(int code, String message, Object responder) {
        PreferenceStore.setRefresh(this, true);
        if (code == 19) {
            if (message != null) {
                AppUtils2.showToast(this, message);
                AppController.getInstance().trackEvent("LeaveApproved", "OrganisationId " + PreferenceStore.getOrganisationId
                        (this), "");
                Answers.getInstance().logCustom(new CustomEvent("LeaveApproved").putCustomAttribute("OrganisationId ", PreferenceStore
                        .getOrganisationId
                                (this)));
                finish();
            }
        } else if (code == 27) {
            if (message != null) {
                AppUtils2.showToast(this, message);
                AppController.getInstance().trackEvent("LeaveRejected", "OrganisationId " + PreferenceStore
                        .getOrganisationId
                                (this), "");
                Answers.getInstance().logCustom(new CustomEvent("LeaveRejected").putCustomAttribute("OrganisationId ", PreferenceStore
                        .getOrganisationId
                                (this)));
                finish();
            }
        } else if (code == 30) {
            if (message != null) {
                AppUtils2.showToast(this, message);
                AppController.getInstance().trackEvent("LeaveCancellationRejected", "OrganisationId " + PreferenceStore
                        .getOrganisationId
                                (this), "");
                Answers.getInstance().logCustom(new CustomEvent("LeaveCancellationRejected").putCustomAttribute("OrganisationId ",
                        PreferenceStore
                                .getOrganisationId
                                        (this)));
                finish();
            }
        } else if (code == 29) {
            if (message != null) {
                AppUtils2.showToast(this, message);
                Answers.getInstance().logCustom(new CustomEvent("LeaveCancellationApproved").putCustomAttribute("OrganisationId ",
                        PreferenceStore
                                .getOrganisationId
                                        (this)));
                AppController.getInstance().trackEvent("LeaveCancellationApproved", "OrganisationId " + PreferenceStore
                        .getOrganisationId
                                (this), "");
                finish();
            }
        } else {
            // A null responder leaves leaveData null and the detail fields unfilled.
            if (responder != null) {
                leaveData = (LeaveApprovalData) responder;
                bindLeaveDetails();
            }
        }
    }

    /**
     * Returns true without inflating a menu, so the bar shows no extra items; the up arrow is
     * still handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}
