/*
 * Shows an employee's rejected leave request, or rejected leave cancellation, and lets the user
 * resubmit or withdraw it with a comment. onCreate loads the localized labels, wires the views and
 * buttons in initialisation, then asks LeaveApprovalController for the task details with request
 * id 21. That reply comes back through onSuccess, which stores it in leaveApprovalData and fills
 * the form in bindLeaveData. The two buttons post to one of four endpoints chosen by
 * cancellationRejected, each tagged with its own request id (24, 25, 31 or 32), and onSuccess uses
 * that id to log the matching analytics event and close the screen. On token or session errors
 * onError calls AppUtils2.logout and finishes.
 */
package com.solravia.alt.intune.leave;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.GlideUrls;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Acts as the ApprovalListener for every request it starts, so all replies arrive in onSuccess or
 * onError and are told apart only by the integer request id passed to requestApproval.
 */
public class LeaveWithdrawAndResubmitActivity extends androidx.appcompat.app.AppCompatActivity implements LeaveApprovalController.ApprovalListener {

    /**
     * Comment box whose text both buttons require and send with each submit; its text is read at
     * click time, not cached.
     */
    private ALTEditText remarksEditText;
    private ALTEditText coDateEditText;
    /**
     * Task details from the id-21 reply; null until onSuccess receives them, and every submit
     * query is built from this object.
     */
    private LeaveApprovalData leaveApprovalData;
    private ALTButton approveButton, rejectButton;
    private AltTextView employeeDetailsLabel, otherDetailsLabel;
    /**
     * Localized screen texts from MultilingualDataManager; any level of the chain can be null, so
     * each use checks the whole chain and otherwise keeps the layout's default text.
     */
    private ResponseDataItem responseData;
    private TextInputLayout leaveTypeLayout, compOffLayout;
    private TextInputLayout reasonLayout, durationLayout, startDateLayout, endDateLayout, managerCommentLayout, leaveWithdrawCommentLayout, withdrawCommentLayout;
    /**
     * Chooses which endpoints the buttons hit: false for a rejected leave, true for a rejected
     * cancellation. It keeps its default false when the intent extra or its workflowstageName is
     * missing.
     */
    private boolean cancellationRejected;

    private void initialisation() {
        // The toolbar must be installed as the action bar before getSupportActionBar is used
        // below, or those calls would get null.
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        leaveTypeLayout = (TextInputLayout) findViewById(R.id.input_leaveType);
        compOffLayout = (TextInputLayout) findViewById(R.id.input_compOff);
        reasonLayout = (TextInputLayout) findViewById(R.id.input_leaveReason);
        durationLayout = (TextInputLayout) findViewById(R.id.input_leaveDuration);
        startDateLayout = (TextInputLayout) findViewById(R.id.input_leaveStartDate);
        endDateLayout = (TextInputLayout) findViewById(R.id.input_leaveEndDate);
        leaveWithdrawCommentLayout = (TextInputLayout) findViewById(R.id.input_leaveWithdrawComment);
        managerCommentLayout = (TextInputLayout) findViewById(R.id.input_leaveManagerComment);
        // Both withdraw-comment fields get the same view from input_leaveWithdrawComment, so
        // whichever hint is set later below is the one shown.
        withdrawCommentLayout = (TextInputLayout) findViewById(R.id.input_leaveWithdrawComment);
        approveButton = (ALTButton) findViewById(R.id.approve);
        rejectButton = (ALTButton) findViewById(R.id.reject);
        employeeDetailsLabel = (AltTextView) findViewById(R.id.basicLabel);
        otherDetailsLabel = (AltTextView) findViewById(R.id.otherDetails);
        // This assignment replaces the input_compOff lookup above, so float_input_CO is the view
        // that bindLeaveData shows or hides.
        compOffLayout = (TextInputLayout) findViewById(R.id.float_input_CO);
        coDateEditText = (ALTEditText) findViewById(R.id.edtCoDate);
        // Each hint or label below is replaced only when its localized text is present; otherwise
        // the text from the layout stays.
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveTxtType() != null) {
            leaveTypeLayout.setHint(responseData.getNewLeaveScreen().getLeaveTxtType());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveTxtReason() != null) {
            reasonLayout.setHint(responseData.getNewLeaveScreen().getLeaveTxtReason());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveTxtDuration() != null) {
            durationLayout.setHint(responseData.getNewLeaveScreen().getLeaveTxtDuration());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveDetails() != null) {
            otherDetailsLabel.setText(responseData.getNewLeaveScreen().getLeaveDetails());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveTxtStartDate() != null) {
            startDateLayout.setHint(responseData.getNewLeaveScreen().getLeaveTxtStartDate());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveTxtEndDate() != null) {
            endDateLayout.setHint(responseData.getNewLeaveScreen().getLeaveTxtEndDate());
        }
        // Runs after the TxtReason hint, so when both texts are present the reason field shows
        // this one.
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveHintReason() != null) {
            reasonLayout.setHint(responseData.getNewLeaveScreen().getLeaveHintReason());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveEmployeeDetails() != null) {
            employeeDetailsLabel.setText(responseData.getNewLeaveScreen().getLeaveEmployeeDetails());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveDetails() != null) {
            otherDetailsLabel.setText(responseData.getNewLeaveScreen().getLeaveDetails());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveWithdrawComment() != null) {
            leaveWithdrawCommentLayout.setHint(responseData.getNewLeaveScreen().getLeaveWithdrawComment());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveManagerComment() != null) {
            managerCommentLayout.setHint(responseData.getNewLeaveScreen().getLeaveManagerComment());
        }
        if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveBtnSubmit() != null) {
            approveButton.setText(responseData.getNewLeaveScreen().getLeaveBtnSubmit());
        }
        // The withdraw label comes from the my-leave screen texts, while the other labels come
        // from the new-leave screen.
        if (responseData != null && responseData.getMyLeaveScreen() != null && responseData.getMyLeaveScreen().getMyleaveWithdraw() != null) {
            rejectButton.setText(responseData.getMyLeaveScreen().getMyleaveWithdraw());
        }
        if (responseData != null && responseData.getMyLeaveScreen() != null && responseData.getMyLeaveScreen().getMyleaveEmployeeWithdrawComment() != null) {
            withdrawCommentLayout.setHint(responseData.getMyLeaveScreen().getMyleaveEmployeeWithdrawComment());
        }
        // The task passed by the caller under the key name supplies the header name and code and
        // the workflow stage that sets the mode.
        if (getIntent().getParcelableExtra("name") != null) {
            LeaveTaskList leaveTaskPojo = getIntent().getParcelableExtra("name");
            if (leaveTaskPojo.employeeName != null) {
                TextView name = (TextView) findViewById(R.id.candidate_name);
                name.setText(leaveTaskPojo.employeeName);
            }
            if (leaveTaskPojo.employeeCode != null) {
                TextView employeeCode = (TextView) findViewById(R.id.code);
                employeeCode.setText(leaveTaskPojo.employeeCode);
            }
            if (leaveTaskPojo.workflowstageName != null) {
                // Example: a stage of REJECTED or Rejected selects leave-rejected mode; any other
                // non-null stage selects cancellation mode.
                if (leaveTaskPojo.workflowstageName.equalsIgnoreCase("Rejected")) {
                    cancellationRejected=false;
                    // The title and the tracked screen name are fixed English strings and are not
                    // taken from responseData.
                    getSupportActionBar().setTitle("Leave Rejected");
                    AppController.getInstance().trackScreenView("LeaveRejectedScreen");
                } else {
                    AppController.getInstance().trackScreenView("LeaveCancellationRejectedScreen");
                    cancellationRejected=true;
                    getSupportActionBar().setTitle("Leave Cancellation Rejected");
                }
            }
        }

        remarksEditText = (ALTEditText) findViewById(R.id.remarks);
        // Keep the scrolling parent from stealing touches so the remarks field can scroll itself
        remarksEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                remarksEditText.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false lets the EditText still handle the touch itself after the parent
                // has been told not to intercept it.
                return false;
            }
        });
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is refused; whitespace-only text passes the check
                // and is sent.
                if (remarksEditText.getText().toString().equalsIgnoreCase("")) {
                    // The localized validation message is used when present, otherwise a fixed
                    // English one.
                    if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveValidationComment() != null) {
                        AppUtils2.showToast(LeaveWithdrawAndResubmitActivity.this, responseData.getNewLeaveScreen().getLeaveValidationComment());
                    } else {
                        AppUtils2.showToast(LeaveWithdrawAndResubmitActivity.this, "Comment cannot be empty");

                    }
                } else {
                    // Approve means resubmit: a rejected leave goes to the leave-rejected URL with
                    // a resubmit query (id 24), a rejected cancellation goes to the
                    // resubmit-cancelled URL with an approval query whose action is Reject (id
                    // 31).
                    if (!cancellationRejected) {
                        LeaveApprovalController leaveApprovalController = new LeaveApprovalController();
                        // The query is built from leaveApprovalData and the current remarks; the
                        // ids passed last must match the branches in onSuccess.
                        leaveApprovalController.requestApproval(LeaveWithdrawAndResubmitActivity.this, QueryBuilder.getInstance().getLeaveRejectedUrl(LeaveWithdrawAndResubmitActivity.this),
                                QueryBuilder.getInstance().generateLeaveResubmitQuery(LeaveWithdrawAndResubmitActivity.this, leaveApprovalData, remarksEditText.getText().toString()), LeaveWithdrawAndResubmitActivity.this, 24);

                    } else {
                        LeaveApprovalController leaveApprovalController = new LeaveApprovalController();
                        leaveApprovalController.requestApproval(LeaveWithdrawAndResubmitActivity.this, QueryBuilder.getInstance().getResubmitCancelledLeaveUrl(LeaveWithdrawAndResubmitActivity.this),
                                QueryBuilder.getInstance().generateLeaveApprovalSubmitQuery(LeaveWithdrawAndResubmitActivity.this, leaveApprovalData, remarksEditText.getText().toString(), "Reject"), LeaveWithdrawAndResubmitActivity.this, 31);
                    }
                }
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remarksEditText.getText().toString().equalsIgnoreCase("")) {
                    if (responseData != null && responseData.getNewLeaveScreen() != null && responseData.getNewLeaveScreen().getLeaveValidationComment() != null) {
                        AppUtils2.showToast(LeaveWithdrawAndResubmitActivity.this, responseData.getNewLeaveScreen().getLeaveValidationComment());
                    } else {
                        AppUtils2.showToast(LeaveWithdrawAndResubmitActivity.this, "Comment cannot be empty");

                    }
                } else{
                    // Reject means withdraw: a rejected cancellation goes to the
                    // withdraw-cancelled URL with an approval query and an empty action (id 32),
                    // otherwise to the leave-withdraw URL with a withdraw query (id 25).
                    if (cancellationRejected) {
                        LeaveApprovalController leaveApprovalController = new LeaveApprovalController();
                        leaveApprovalController.requestApproval(LeaveWithdrawAndResubmitActivity.this, QueryBuilder.getInstance().getWithdrawCancelledLeaveUrl(LeaveWithdrawAndResubmitActivity.this),
                                QueryBuilder.getInstance().generateLeaveApprovalSubmitQuery(LeaveWithdrawAndResubmitActivity.this, leaveApprovalData, remarksEditText.getText().toString(), ""), LeaveWithdrawAndResubmitActivity.this, 32);

                    } else {
                        LeaveApprovalController leaveApprovalController = new LeaveApprovalController();
                        leaveApprovalController.requestApproval(LeaveWithdrawAndResubmitActivity.this, QueryBuilder.getInstance().buildLeaveWithdrawUrl(LeaveWithdrawAndResubmitActivity.this),
                                QueryBuilder.getInstance().generateLeaveWithdrawSubmitQuery(LeaveWithdrawAndResubmitActivity.this, leaveApprovalData, remarksEditText.getText().toString()), LeaveWithdrawAndResubmitActivity.this, 25);

                    }

                }
            }
        });
    }

    private void fetchApprovalData() {
        // Requests details for the intent's task; the reply uses id 21, which onSuccess handles in
        // its final branch by binding the data.
        LeaveApprovalController leaveApprovalController = new LeaveApprovalController();
        leaveApprovalController.requestApproval(this, QueryBuilder.getInstance().getLeaveApprovalUrl(this), QueryBuilder.getInstance().generateLeaveTaskDetailsQuery(this, (LeaveTaskList) getIntent().getParcelableExtra("name")), this, 21);
    }

    /**
     * Fills the read-only fields from leaveApprovalData, so it must run only after onSuccess has
     * set that field. Missing text values are shown as ---.
     */
    private void bindLeaveData() {

        EditText leaveType = (ALTEditText) findViewById(R.id.leaveType);
        final EditText startDate = (ALTEditText) findViewById(R.id.startDate);
        EditText endDate = (ALTEditText) findViewById(R.id.endDate);
        EditText duration = (ALTEditText) findViewById(R.id.duration);
        EditText reason = (ALTEditText) findViewById(R.id.reason);
        TextView unit = (AltTextView) findViewById(R.id.candidate_unit);
        // These lookups return the same views already stored in initialisation.
        managerCommentLayout = (TextInputLayout) findViewById(R.id.input_leaveManagerComment);
        withdrawCommentLayout = (TextInputLayout) findViewById(R.id.input_leaveWithdrawComment);
        TextView designation = (AltTextView) findViewById(R.id.candidate_designation);
        EditText managerReason = (ALTEditText) findViewById(R.id.mreason);
        CircleImageView profileImage = (CircleImageView) findViewById(R.id.profileImage);
        // The photo is loaded only for a non-empty path; otherwise the view keeps the layout's
        // image. The user drawable stands in while loading and if loading fails.
        if (leaveApprovalData.ProfileImage != null && leaveApprovalData.ProfileImage != null && !leaveApprovalData.ProfileImage.equalsIgnoreCase("")) {
            AppLogger.debug("", "", "image>>>>>>>>>>>>>>>" + leaveApprovalData.ProfileImage);
            com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> requestOptions = new com.bumptech.glide.request.RequestOptions();
            requestOptions.placeholder(R.drawable.user);
            requestOptions.error(R.drawable.user);
            // Glide is bound to this activity, so the image request follows the activity's
            // lifecycle.
            com.bumptech.glide.Glide.with(this)
                    .load(GlideUrls.buildReferrerUrl(leaveApprovalData.ProfileImage)).apply(requestOptions)
                    .into(profileImage)
            ;
        }
        // Prefilling the remarks replaces anything typed before the details arrived, and lets the
        // earlier comment be submitted unchanged because it passes the empty check.
        if (leaveApprovalData.Comments != null) {
            remarksEditText.setText(leaveApprovalData.Comments);
        }

        if (leaveApprovalData.managerComments != null) {
            // Manager comments are trimmed before display; designation below is trimmed the same
            // way.
            managerReason.setText(leaveApprovalData.managerComments.trim());
        } else {
            managerReason.setText("---");
        }

        if (leaveApprovalData.Designation != null) {
            designation.setText(leaveApprovalData.Designation.trim());
        } else {
            designation.setText("---");
        }
        if (leaveApprovalData.leaveType != null) {
            leaveType.setText(leaveApprovalData.leaveType);
        } else {
            leaveType.setText("---");
        }

        // The comp-off date shows only when the description is CompOff in any letter case and both
        // date and type are set; a null description compares as not equal, so the field is hidden.
        if (leaveApprovalData.compOffDate != null && leaveApprovalData.leaveType != null && "CompOff".equalsIgnoreCase(leaveApprovalData.leaveDescription)) {
            compOffLayout.setVisibility(View.VISIBLE);
            coDateEditText.setText(leaveApprovalData.compOffDate);
        } else {
            compOffLayout.setVisibility(View.GONE);
        }

        if (leaveApprovalData.orgHeirarchy != null) {
            // Shows the last level of the hierarchy: A>B>C splits into three parts and C is shown.
            // split drops trailing empty parts, so A>B> shows B.
            String[] parts = leaveApprovalData.orgHeirarchy.split(">");
            int arrayLength = parts.length;
            unit.setText(parts[arrayLength - 1]);
        } else {
            unit.setText("---");
        }

        if (leaveApprovalData.leaveReason != null) {
            reason.setText(leaveApprovalData.leaveReason);
        } else {
            reason.setText("---");
        }
        if (leaveApprovalData.startDate != null) {
            startDate.setText(leaveApprovalData.startDate);
        } else {
            startDate.setText("---");
        }

        if (leaveApprovalData.endDate != null) {
            endDate.setText(leaveApprovalData.endDate);
        } else {
            endDate.setText("---");
        }
        List<LeaveApprovalData.DurationList> durationList = leaveApprovalData.durationList;
        // Only the first duration entry is shown; a null or empty list, or a null type on that
        // entry, shows ---.
        if (durationList != null && !durationList.isEmpty() && durationList.get(0).durationType != null) {
            duration.setText(leaveApprovalData.durationList.get(0).durationType);
        } else {
            duration.setText("---");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // responseData must be read before initialisation applies its texts, and initialisation
        // must run before fetchApprovalData so the views and remarksEditText exist when the reply
        // is bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_withdraw_submit);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        initialisation();
        AppController controller = (AppController) getApplication();
        controller.getDefaultTracker();
        fetchApprovalData();

    }

    @Override
    public void onError(String mErrorMessage, int requestedApiId, BaseController.ErrorCode mErrorCode) {
        // Token and session errors both end with AppUtils2.logout and closing the screen; the
        // token case shows the server message if any, the session case a string resource. Other
        // errors only show the message and keep the screen open.
        if (mErrorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (mErrorMessage != null) {
                AppUtils2.showToast(this, mErrorMessage);
            }
            AppUtils2.logout(this);
            finish();
        } else if (mErrorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else {
            if (mErrorMessage != null) {
                AppUtils2.showToast(this, mErrorMessage);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in initialisation, behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(int requestedApiId, String mMessage, Object mData) {
        // Every success, including the detail fetch, marks the session active before the id is
        // checked.
        PreferenceStore.setSessionActive(this, true);
        // For the four submit ids the toast, analytics and finish run only when a message came
        // back; a null message leaves the screen open with no feedback.
        if (requestedApiId == 24) {
            if (mMessage != null) {
                AppUtils2.showToast(this, mMessage);
                AppController.getInstance().trackEvent("LeaveResubmit", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                Answers.getInstance().logCustom(new CustomEvent("LeaveResubmit")
                        .putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));

                finish();
            }
        } else if (requestedApiId == 25) {
            if (mMessage != null) {
                AppUtils2.showToast(this, mMessage);
                AppController.getInstance().trackEvent("LeaveWithdrawn", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                Answers.getInstance().logCustom(new CustomEvent("LeaveWithdrawn")
                        .putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));

                finish();
            }
        } else if (requestedApiId == 31) {
            if (mMessage != null) {
                AppUtils2.showToast(this, mMessage);
                AppController.getInstance().trackEvent("LeaveCancellationReSubmit", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                Answers.getInstance().logCustom(new CustomEvent("LeaveCancellationReSubmit")
                        .putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));

                finish();
            }
        } else if (requestedApiId == 32) {
            if (mMessage != null) {
                // Here the Answers event is sent before the toast, and its name,
                // LeaveCancellationWithdrawn, differs from the tracker event
                // LeaveCancellationWithdraw.
                Answers.getInstance().logCustom(new CustomEvent("LeaveCancellationWithdrawn")
                        .putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));
                AppUtils2.showToast(this, mMessage);
                AppController.getInstance().trackEvent("LeaveCancellationWithdraw", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");

                finish();
            }
        } else {
            // Any other id, in this activity only the id-21 fetch, carries a LeaveApprovalData; a
            // null payload leaves the form as it was.
            if (mData != null) {
                leaveApprovalData = (LeaveApprovalData) mData;
                bindLeaveData();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still lets the options menu be displayed.
        return true;
    }


}
