/*
 * Shows one attendance task so a manager can approve or reject it, or, when its workflow stage is
 * "Rejected", so the employee can withdraw or resubmit it. onCreate wires the views, picks which
 * buttons to show from the LeaveTaskList passed as the "name" extra, loads localized labels in the
 * background and requests the task details with id 22. That detail response lands in onSuccess,
 * which stores it in approvalData and fills the employee header and a card listing the attendance
 * rows. Each button checks its mandatory comments, then sends a request with id 123, 124, 125 or
 * 126; a successful reply with a message clears the pending task, logs analytics and closes the
 * screen.
 */
package com.solravia.alt.intune.attendance;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.AttendanceApprovalRejectionScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.ExpandableHeightListview;
import com.solravia.alt.intune.utility.GlideUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ToastHelper;

import app.core.ui.DefaultObserver;
import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * Acts as the controller callback, so every reply comes back through onSuccess or onError with the
 * id it was sent with, and as the single click listener for all four buttons and the SSO image.
 */
public class AttendanceApprovalActivity extends AppCompatActivity implements AttendanceApprovalController.ApprovalCallback, View.OnClickListener {

    /**
     * Stays null until the detail response arrives; onClick returns early while it is null, so the
     * buttons do nothing before the data is loaded.
     */
    AttendanceApprovalData approvalData;
    private RelativeLayout rootLayout;
    private Context context;
    private ResponseDataItem responseData;
    private ALTButton rejectButton, approveButton, withdrawButton, resubmitButton;
    private ImageView attendanceImage;
    private TextView candidateName;
    /**
     * A new controller is created for every request, so this field holds only the latest one.
     */
    private AttendanceApprovalController approvalRequest;
    private AltTextView employeeDetailsView, attendanceDetailsView;
    private ExpandableHeightListview detailsList;
    /**
     * Set to true only when the task's stage is Rejected; it is passed to the adapter so the rows
     * can switch between the approver and employee modes.
     */
    private boolean rejected = false;
    /**
     * Read from the "name" extra; if the extra is missing it stays null, both stage branches are
     * skipped and the buttons keep the visibility set in the layout.
     */
    private LeaveTaskList leaveTask;

    /**
     * Finds the views first, because the multilingual load and the click listeners both use them.
     * It then sets up the buttons and the title for the task's workflow stage.
     */
    private void initialisation() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        // This English title is a default; initializeUI replaces it with the localized header when
        // one is available.
        getSupportActionBar().setTitle("Attendance Approval");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        rootLayout = (RelativeLayout) findViewById(R.id.rlyParrent);
        employeeDetailsView = (AltTextView) findViewById(R.id.basicLabel);
        attendanceDetailsView = (AltTextView) findViewById(R.id.otherDetails);
        rejectButton = (ALTButton) findViewById(R.id.reject);
        approveButton = (ALTButton) findViewById(R.id.approve);
        attendanceImage = (ImageView) findViewById(R.id.imgViewSSOAttendAppr);
        withdrawButton = (ALTButton) findViewById(R.id.withdraw);
        resubmitButton = (ALTButton) findViewById(R.id.resubmit);
        // The labels arrive later on the main thread, so initializeUI runs after this method has
        // read leaveTask below.
        loadMultilingualData();
        setClickListeners();
        // The SSO image shows only when SSO is active; the Rejected branch below hides it again
        // whatever this check decided.
        if (PreferenceStore.isSsoActive(this)) {
            attendanceImage.setVisibility(View.VISIBLE);
        } else {
            attendanceImage.setVisibility(View.GONE);
        }
        if (getIntent().getParcelableExtra("name") != null) {
            leaveTask = getIntent().getParcelableExtra("name");
            if (leaveTask.workflowstageName != null) {
                // The match ignores case, so "REJECTED" also counts. Rejected shows Withdraw and
                // Resubmit, any other stage shows Approve and Reject, and a null stage changes
                // nothing.
                if (leaveTask.workflowstageName.equalsIgnoreCase("Rejected")) {
                    attendanceImage.setVisibility(View.GONE);
                    getSupportActionBar().setTitle("Attendance Rejected");
                    rejectButton.setVisibility(View.GONE);
                    withdrawButton.setVisibility(View.VISIBLE);
                    approveButton.setVisibility(View.GONE);
                    resubmitButton.setVisibility(View.VISIBLE);
                    rejected = true;
                    AppController.getInstance().trackScreenView("AttendanceRejectedScreen");
                } else {
                    getSupportActionBar().setTitle("Attendance Approval");
                    rejectButton.setVisibility(View.VISIBLE);
                    withdrawButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.VISIBLE);
                    resubmitButton.setVisibility(View.GONE);
                    AppController.getInstance().trackScreenView("AttendanceApprovalScreen");
                }
            }
        }

    }

    /**
     * Applies the localized strings. Each label is set only when its text is non-null; otherwise
     * the text from the layout stays. The root layout is made visible in both branches, even when
     * no localized data loaded.
     */
    private void initializeUI() {
        if (responseData != null && responseData.getMyLeaveScreen() != null) {
            AttendanceApprovalRejectionScreen attendanceApprovalRejection = responseData.getAttendanceApprovalRejection();
            rootLayout.setVisibility(View.VISIBLE);
            // The constant is on the left, so a null workflowstageName gives false and selects the
            // approve header.
            if (leaveTask != null && "Rejected".equalsIgnoreCase(leaveTask.workflowstageName)) {
                if (attendanceApprovalRejection != null && attendanceApprovalRejection.getAttendanceApprovalHeaderReject() != null)
                    getSupportActionBar().setTitle(attendanceApprovalRejection.getAttendanceApprovalHeaderReject());
            } else {
                if (attendanceApprovalRejection != null && attendanceApprovalRejection.getAttendanceApprovalHeaderApprove() != null)
                    getSupportActionBar().setTitle(attendanceApprovalRejection.getAttendanceApprovalHeaderApprove());
            }
            if (attendanceApprovalRejection != null && attendanceApprovalRejection.getAttendanceApprovalRejectionEmployeeDetails() != null)
                employeeDetailsView.setText(attendanceApprovalRejection.getAttendanceApprovalRejectionEmployeeDetails());
            if (attendanceApprovalRejection != null && attendanceApprovalRejection.getAttendanceApprovalRejectionAttendanceDetails() != null)
                attendanceDetailsView.setText(attendanceApprovalRejection.getAttendanceApprovalRejectionAttendanceDetails());
            if (attendanceApprovalRejection != null && attendanceApprovalRejection.getAttendanceApprovalBtnApprove() != null)
                approveButton.setText(attendanceApprovalRejection.getAttendanceApprovalBtnApprove());
            if (attendanceApprovalRejection != null && attendanceApprovalRejection.getAttendanceApprovalBtnReject() != null)
                rejectButton.setText(attendanceApprovalRejection.getAttendanceApprovalBtnReject());
            if (attendanceApprovalRejection != null && attendanceApprovalRejection.getAttendanceApprovalBtnResubmit() != null)
                resubmitButton.setText(attendanceApprovalRejection.getAttendanceApprovalBtnResubmit());
            if (attendanceApprovalRejection != null && attendanceApprovalRejection.getAttendanceApprovalBtnWithdraw() != null)
                withdrawButton.setText(attendanceApprovalRejection.getAttendanceApprovalBtnWithdraw());
        } else {
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the task details with request id 22. That id matches none of the action ids, so the
     * reply goes to the final branch of onSuccess and is bound there.
     */
    private void loadApprovalData() {
        approvalRequest = new AttendanceApprovalController();
        approvalRequest.requestApproval(this, QueryBuilder.getInstance().getAttendanceApprovalUrl(this),
                QueryBuilder.getInstance().generateAttendanceApprovalQuery(this, (LeaveTaskList) getIntent().getParcelableExtra("name")), this, 22, true);
    }


    /**
     * onNext keeps the response only when the load reports success. onComplete calls initializeUI
     * even after a failed load, so the screen is always revealed.
     */
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        if (data.getSuccess()) {
                            responseData = data.getResponseDataItem();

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
     * Fills the employee header. Each field is guarded, so a missing value leaves that view's
     * layout text. The attendance card is added even when employeeDetail is null.
     */
    private void bindEmployeeDetails() {
        if (approvalData != null) {
            if (approvalData.employeeDetail != null && approvalData.employeeDetail.employeeName != null) {
                // candidateName is only looked up here, and the SSO click handler reads its text.
                candidateName = (TextView) findViewById(R.id.candidate_name);
                candidateName.setText(approvalData.employeeDetail.employeeName);
            }
            if (approvalData.employeeDetail != null && approvalData.employeeDetail.designation != null) {
                TextView designation = (TextView) findViewById(R.id.designation);
                designation.setText(approvalData.employeeDetail.designation);
            }
            if (approvalData.employeeDetail != null && approvalData.employeeDetail.orgUnitParentHirerchy != null) {
                TextView orgunit = (TextView) findViewById(R.id.unit);
                // Keeps the last segment of the ">" path. For example, "Corp>Sales>North" shows
                // "North", and a value without ">" is shown whole.
                String[] units = approvalData.employeeDetail.orgUnitParentHirerchy.split(">");
                String unit = units[units.length - 1];
                orgunit.setText(unit);
            }
            CircleImageView profilePicture = (CircleImageView) findViewById(R.id.profileImage);
            // A null or empty picture path skips the load, and the view keeps the image from the
            // layout.
            if (approvalData.employeeDetail != null && approvalData.employeeDetail.profilePic != null
                    && !approvalData.employeeDetail.profilePic.equalsIgnoreCase("")) {
                int placeHolder = R.drawable.user;
                RequestOptions options = new RequestOptions();
                options.placeholder(placeHolder);
                options.error(placeHolder);
                Glide.with(this)
                        .load(GlideUrls.buildReferrerUrl(approvalData.employeeDetail.profilePic))
                        .into(profilePicture);
            }
            if (approvalData.employeeDetail != null && approvalData.employeeDetail.employeeCode != null) {
                TextView empcode = (TextView) findViewById(R.id.candidate_code);
                empcode.setText(approvalData.employeeDetail.employeeCode);
            }
            addAttendanceCard();
        }
    }

    /**
     * Reads the localized labels again and, only if that load succeeds, appends a white card to
     * mainLayout with a list of the attendance rows. Every call adds another card; the shown code
     * calls it once per detail response.
     */
    private void addAttendanceCard() {

        MultilingualDataManager.INSTANCE.init(Objects.requireNonNull(context)).getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
            @Override
            public void onNext(MultilingualDataManager.MultilingualData data) {
                super.onNext(data);
                if (data.getSuccess()) {
                    ResponseDataItem responseDataItem = data.getResponseDataItem();
                    LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

                    CardView cv = new CardView(context);
                    cv.setCardBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    cv.setPadding(5, 5, 5, 5);
                    params.setMargins(0, 0, 0, 6);
                    cv.setLayoutParams(params);
                    LinearLayout container = new LinearLayout(context);
                    container.setOrientation(LinearLayout.VERTICAL);
                    detailsList = new ExpandableHeightListview(context);
                    detailsList.setExpanded(true);
                    detailsList.setDividerHeight(15);
                    // The adapter receives the rows, the rejected mode, the localized labels and
                    // the parent record that holds the comment settings.
                    detailsList.setAdapter(new AttendanceApprovalAdapter(context, approvalData.attendanceRegTO.attDetailTO, rejected,
                            responseDataItem.getAttendanceApprovalRejection(), approvalData.attendanceRegTO));
                    container.addView(detailsList);
                    cv.addView(container);
                    mainLayout.addView(cv);

                }
            }
        });

    }


    /**
     * Chooses the action by request id: 123 is approve, 124 resubmit, 125 withdraw, 126 reject,
     * and any other id is the detail load. For every success the refresh flag is set first and the
     * button listeners are restored.
     */
    @Override
    public void onSuccess(int id, String message, Object object) {
        PreferenceStore.setRefresh(this, true);
        setClickListeners();
        // For the action ids, a null message does nothing more, so the screen stays open with its
        // buttons active again.
        if (id == 126) {
            if (null != message) {
                AppUtils2.showToast(this, message);
                PreferenceStore.setPendingTask(this, "");
                AppController.getInstance().trackEvent("AttendanceRejected", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                Answers.getInstance().logCustom(new CustomEvent("AttendanceRejected").putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));
                finish();
            }
        } else if (id == 124) {
            if (null != message) {
                AppUtils2.showToast(this, message);
                PreferenceStore.setPendingTask(this, "");
                Answers.getInstance().logCustom(new CustomEvent("AttendanceReSubmit").putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));
                AppController.getInstance().trackEvent("AttendanceReSubmit", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                finish();
            }
        } else if (id == 123) {
            if (null != message) {
                AppUtils2.showToast(this, message);
                AppController.getInstance().trackEvent("AttendanceApproved", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                Answers.getInstance().logCustom(new CustomEvent("AttendanceApproved").putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));
                PreferenceStore.setPendingTask(this, "");
                finish();
            }
        } else if (id == 125) {
            if (null != message) {
                AppUtils2.showToast(this, message);
                AppController.getInstance().trackEvent("AttendanceWithdrawn", "OrganisationId " + PreferenceStore.getOrganisationId(this), "");
                Answers.getInstance().logCustom(new CustomEvent("Attendance").putCustomAttribute("OrganisationId ", PreferenceStore.getOrganisationId(this)));
                PreferenceStore.setPendingTask(this, "");
                finish();
            }
        } else {
            // A null object leaves the screen without details, and approvalData stays null, so the
            // buttons stay inactive.
            if (object != null) {
                approvalData = (AttendanceApprovalData) object;
                bindEmployeeDetails();

            }

        }
    }

    /**
     * Runs at start and after every response, to restore the listeners that onClick removes from a
     * button once its request is sent.
     */
    public void setClickListeners() {
        approveButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        resubmitButton.setOnClickListener(this);
        attendanceImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Until the details have loaded, every click is ignored.
        if (approvalData == null) return;
        switch (v.getId()) {

            case R.id.approve:
                // Works as a flag: the loop stops at the first row with an empty approver comment,
                // so the value is never more than 1. For example, with three rows, comments
                // mandatory and row 2 empty, the value becomes 1, a prompt is shown and nothing is
                // sent.
                int approverCommentVisibility = 0;
                if (approvalData.attendanceRegTO.attDetailTO.size() != 0) {
                    if (approvalData.attendanceRegTO.managerCommentMandatory) {
                        for (int i = 0; i < approvalData.attendanceRegTO.attDetailTO.size(); i++) {
                            if (approvalData.attendanceRegTO.attDetailTO.get(i).commentApprover.equalsIgnoreCase("")) {
                                approverCommentVisibility++;
                                break;
                            }
                        }
                    }
                }
                if (approverCommentVisibility > 0) {
                    ToastHelper.showPleaseEnterMessage(this, approvalData.attendanceRegTO.managerCommentLabel);
                } else {
                    approvalRequest = new AttendanceApprovalController();
                    approvalRequest.requestApproval(this, QueryBuilder.getInstance().getAttendanceApprovalSubmitUrl(this),
                            QueryBuilder.getInstance().buildApprovalSubmitJson(this, approvalData), this, 123, true);
                    // Removing the listener blocks a second submit until onSuccess or onError
                    // restores it.
                    approveButton.setOnClickListener(null);
                }
                break;
            // Uses the same approver comment check as approve, then sends with id 126.
            case R.id.reject:
                int approverCommentVisibility1 = 0;
                if (approvalData.attendanceRegTO.attDetailTO.size() != 0) {
                    if (approvalData.attendanceRegTO.managerCommentMandatory) {
                        for (int i = 0; i < approvalData.attendanceRegTO.attDetailTO.size(); i++) {
                            if (approvalData.attendanceRegTO.attDetailTO.get(i).commentApprover.equalsIgnoreCase("")) {
                                approverCommentVisibility1++;
                                break;
                            }
                        }
                    }
                }
                if (approverCommentVisibility1 > 0) {
                    ToastHelper.showPleaseEnterMessage(context, approvalData.attendanceRegTO.managerCommentLabel);
                } else {
                    approvalRequest = new AttendanceApprovalController();
                    approvalRequest.requestApproval(this, QueryBuilder.getInstance().genarateAttendanceApprovalSubmitQuery(this),
                            QueryBuilder.getInstance().buildApprovalSubmitJson(this, approvalData), this, 126, true);
                    rejectButton.setOnClickListener(null);
                }
                break;
            // Opens the employee's SSO profile using the name shown on screen, and passes an empty
            // picture path when none is known.
            case R.id.imgViewSSOAttendAppr:
                if (approvalData.employeeDetail.profilePic != null) {
                    AppUtils2.openSsoProfile(this, PreferenceStore.getSsoUrl(this), approvalData.employeeDetail.userId,
                            candidateName.getText().toString().trim(), approvalData.employeeDetail.profilePic, "");
                } else {
                    AppUtils2.openSsoProfile(this, PreferenceStore.getSsoUrl(this), approvalData.employeeDetail.userId, candidateName.getText().toString().trim(), "", "");
                }
                break;
            // Resubmit and withdraw check the employee's own comment on each row, controlled by
            // employeeCommentMandatory, instead of the approver comment.
            case R.id.resubmit:
                int employeeCommentVisibility = 0;
                if (approvalData.attendanceRegTO.attDetailTO.size() != 0) {
                    if (approvalData.attendanceRegTO.employeeCommentMandatory) {
                        for (int i = 0; i < approvalData.attendanceRegTO.attDetailTO.size(); i++) {
                            if (approvalData.attendanceRegTO.attDetailTO.get(i).comment.equalsIgnoreCase("")) {
                                employeeCommentVisibility++;
                                break;
                            }
                        }
                    }
                }
                if (employeeCommentVisibility > 0) {
                    ToastHelper.showPleaseEnterFieldToast(this, approvalData.attendanceRegTO.employeeCommentLabel);
                } else {
                    approvalRequest = new AttendanceApprovalController();
                    approvalRequest.requestApproval(this, QueryBuilder.getInstance().getAttendanceApprovalResubmitUrl(this),
                            QueryBuilder.getInstance().buildApprovalSubmitJson(this, approvalData), this, 124, true);
                    resubmitButton.setOnClickListener(null);
                }
                break;
            // Uses the same employee comment check as resubmit, then sends with id 125.
            case R.id.withdraw:
                int employeeCommentVisibility1 = 0;
                if (approvalData.attendanceRegTO.attDetailTO.size() != 0) {
                    if (approvalData.attendanceRegTO.employeeCommentMandatory) {
                        for (int i = 0; i < approvalData.attendanceRegTO.attDetailTO.size(); i++) {
                            if (approvalData.attendanceRegTO.attDetailTO.get(i).comment.equalsIgnoreCase("")) {
                                employeeCommentVisibility1++;
                                break;
                            }
                        }
                    }
                }
                if (employeeCommentVisibility1 > 0) {
                    ToastHelper.showPleaseEnterFieldToast(this, approvalData.attendanceRegTO.employeeCommentLabel);
                } else {
                    approvalRequest = new AttendanceApprovalController();
                    approvalRequest.requestApproval(this, QueryBuilder.getInstance().getAttendanceApprovalWithdrawUrl(this),
                            QueryBuilder.getInstance().buildApprovalSubmitJson(this, approvalData), this, 125, true);
                    withdrawButton.setOnClickListener(null);
                }
                break;
        }
    }

    /**
     * Restores the button listeners first. A session error shows the stored session text, logs out
     * and closes. An unauthorised token shows the server message if there is one, then logs out
     * and closes. Any other error only shows its message, so the user can try again.
     */
    @Override
    public void onError(String errorMessage, int id, BaseController.ErrorCode errorcode) {
        setClickListeners();
        if (errorcode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (errorcode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errorMessage != null) {
                AppUtils2.showToast(this, errorMessage);
            }
            AppUtils2.logout(this);
            finish();
        } else {
            if (errorMessage != null) {
                AppUtils2.showToast(this, errorMessage);
            }
        }
    }

    /**
     * Returns true without inflating a menu, so no items appear; the Up arrow still works through
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's Up arrow acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * context must be set before initialisation, because loadMultilingualData passes it on. The
     * detail request is sent last, after every view it reports to has been found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_approval);
        context = this;
        initialisation();
        loadApprovalData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the controller held in approvalRequest is cancelled here. Every request path
        // assigns that field.
        if (approvalRequest != null) approvalRequest.cancelRequest(this);
    }
}
