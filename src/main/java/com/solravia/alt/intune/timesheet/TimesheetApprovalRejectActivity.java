/*
 * Shows one employee's timesheet to an approver and lets them approve, reject or resubmit it.
 * onCreate sets the title from the intent's LeaveTaskList stage and the localized strings, wires
 * the buttons in initialisation, then loadTimesheetFromIntent requests the timesheet with code 63.
 * onSuccess keeps the CreateTimeSheetData result, shows the buttons its flags allow, and fills the
 * horizontal date strip and the task list for the first date; picking a date through DateAdapter
 * calls onDateSelected to redraw the summary and tasks for that date. Approve, reject and resubmit
 * each send a TimesheetController request with this activity as callback, and a successful reply
 * to any of them closes the screen. Errors show a toast, and token or session errors log the user
 * out.
 */
package com.solravia.alt.intune.timesheet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ToastHelper;

import java.util.List;

public class TimesheetApprovalRejectActivity extends BaseActivity implements TimesheetController.ControllerCallback, DateAdapter.OnDateSelectedListener {
    /**
     * Task read from the intent extra "name" in loadTimesheetFromIntent; its instanceID and
     * employeeCode key both the load request and the resubmit request.
     */
    LeaveTaskList leaveTask;
    /**
     * Horizontal strip of dates; onSuccess gives it a DateAdapter that reports picks back through
     * onDateSelected.
     */
    RecyclerView balanceList;
    RecyclerView taskList;
    /**
     * Stays null until the load request succeeds; the approve and reject listeners check it, so
     * clicks before then do nothing.
     */
    CreateTimeSheetData timesheetData;
    ALTEditText commentField;
    ALTButton rejectButton;
    ALTButton approveButton;
    ALTButton resubmitButton;
    TextInputLayout commentLayout;
    /**
     * Localized screen strings, read in onCreate before initialisation; when it or any nested
     * value is null, the code falls back to built-in English text or to the layout's text.
     */
    private ResponseDataItem responseData;


    /**
     * Looks up the views, sets their layout managers and attaches the three button listeners;
     * onCreate must call it before loadTimesheetFromIntent so the views and listeners exist when a
     * response arrives.
     */
    private void initialisation() {
        balanceList = findViewById(R.id.balanceList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        balanceList.setLayoutManager(layoutManager);
        commentLayout = findViewById(R.id.comment_label);
        taskList = findViewById(R.id.taskList);
        taskList.setLayoutManager(new LinearLayoutManager(this));
        taskList.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator(new OvershootInterpolator(1f)));
        commentField = findViewById(R.id.comment);

        // The localized label goes on the TextInputLayout as its hint, while the English fallback
        // is set on the edit text itself.
        if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalComment() != null) {
            commentLayout.setHint(responseData.getTimesheetapprovalscreen().getTimesheetapprovalComment());
        } else {
            commentField.setHint("Approver's Comment");

        }

        rejectButton = findViewById(R.id.timesheet_reject);
        rejectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rejecting needs both a loaded timesheet and a non-empty comment; with an empty
                // comment only a toast appears, and with no timesheet the click is ignored.
                if (timesheetData != null) {
                    if (!commentField.getText().toString().equalsIgnoreCase("")) {
                        TimesheetController controller = new TimesheetController();
                        String url = QueryBuilder.getInstance().buildTimesheetRejectUrl(TimesheetApprovalRejectActivity.this);
                        // request code 64: reject
                        controller.request(TimesheetApprovalRejectActivity.this, url, QueryBuilder.getInstance().addTimeSheetTaskQuery(TimesheetApprovalRejectActivity.this, "", "", timesheetData, commentField.getText().toString()), TimesheetApprovalRejectActivity.this, 64, true);

                    } else {
                        ToastHelper.showEmptyCommentToast(TimesheetApprovalRejectActivity.this);
                    }
                }
            }
        });
        approveButton = findViewById(R.id.timesheet_approve);
        if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalBtnApprove() != null) {
            approveButton.setText(responseData.getTimesheetapprovalscreen().getTimesheetapprovalBtnApprove());
        }
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as reject: a loaded timesheet and a non-empty comment are both
                // required; only the URL and the request code differ.
                if (timesheetData != null) {
                    if (!commentField.getText().toString().equalsIgnoreCase("")) {
                        TimesheetController controller = new TimesheetController();
                        String url = QueryBuilder.getInstance().buildTimesheetApproveUrl(TimesheetApprovalRejectActivity.this);
                        // request code 65: approve
                        controller.request(TimesheetApprovalRejectActivity.this, url, QueryBuilder.getInstance().addTimeSheetTaskQuery(TimesheetApprovalRejectActivity.this, "", "", timesheetData, commentField.getText().toString()), TimesheetApprovalRejectActivity.this, 65, true);

                    } else {
                        ToastHelper.showEmptyCommentToast(TimesheetApprovalRejectActivity.this);
                    }
                }
            }
        });

        resubmitButton = findViewById(R.id.timesheet_resubmit);

        if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalResubmit() != null) {
            resubmitButton.setText(responseData.getTimesheetapprovalscreen().getTimesheetapprovalResubmit());
        }


        // Resubmit needs no comment and no loaded timesheet; it sends only the employee code and
        // instance id from leaveTask.
        resubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimesheetController controller = new TimesheetController();
                String url = QueryBuilder.getInstance().buildTimesheetResubmitUrl(TimesheetApprovalRejectActivity.this);
                // request code 71: resubmit
                controller.request(TimesheetApprovalRejectActivity.this, url, QueryBuilder.getInstance().generateTimesheetReSubmit(TimesheetApprovalRejectActivity.this, leaveTask.employeeCode, leaveTask.instanceID), TimesheetApprovalRejectActivity.this, 71, true);

            }
        });
    }


    /**
     * Sends the load request only when the intent carries the "name" extra; without it leaveTask
     * stays null and the screen shows just its title and empty views.
     */
    private void loadTimesheetFromIntent() {
        if (getIntent() != null && getIntent().getParcelableExtra("name") != null) {
            leaveTask = getIntent().getParcelableExtra("name");
            TimesheetController controller = new TimesheetController();
            String url = QueryBuilder.getInstance().genarateTimesheetManagerViewQuery(this);
            // request code 63: load the timesheet
            controller.request(this, url, QueryBuilder.getInstance().genarateTimesheetManagerView(this, "", "", leaveTask.instanceID, leaveTask.employeeCode), this, 63, true);


        }
    }

    /**
     * Runs after each successful load and reveals only the buttons whose flags the server set;
     * hidden buttons are left as the layout defines them. Each flag that is true also copies a
     * non-empty managerComments into the comment field.
     */
    private void updateButtonVisibility() {
        // In the resubmit case the manager's earlier comment is shown read-only: the field and its
        // layout are disabled. If the approve or reject flag is also true, later branches set the
        // same text again but do not turn the field back on.
        if (timesheetData.resubmitButton) {

            if (timesheetData.employeeTimesheetTO != null && timesheetData.employeeTimesheetTO.managerComments != null && !timesheetData.employeeTimesheetTO.managerComments.equalsIgnoreCase("")) {
                commentField.setText(timesheetData.employeeTimesheetTO.managerComments);
                commentLayout.setVisibility(View.VISIBLE);
                commentLayout.setClickable(false);
                commentField.setEnabled(false);
                commentLayout.setEnabled(false);
            }
            resubmitButton.setVisibility(View.VISIBLE);
        }
        // For approve, the comment layout is shown and stays editable, since the approver must
        // type a comment before the approve listener will send anything.
        if (timesheetData.approveButton) {
            commentLayout.setVisibility(View.VISIBLE);
            if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalComment() != null) {
                commentLayout.setHint(responseData.getTimesheetapprovalscreen().getTimesheetapprovalComment());

            }
            if (timesheetData.employeeTimesheetTO != null && timesheetData.employeeTimesheetTO.managerComments != null && !timesheetData.employeeTimesheetTO.managerComments.equalsIgnoreCase("")) {
                commentField.setText(timesheetData.employeeTimesheetTO.managerComments);
            }
            approveButton.setVisibility(View.VISIBLE);
        }

        if (timesheetData.rejectButton) {
            if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalBtnReject() != null) {
                rejectButton.setText(responseData.getTimesheetapprovalscreen().getTimesheetapprovalBtnReject());
            }
            rejectButton.setVisibility(View.VISIBLE);
            if (timesheetData.employeeTimesheetTO != null && timesheetData.employeeTimesheetTO.managerComments != null && !timesheetData.employeeTimesheetTO.managerComments.equalsIgnoreCase("")) {
                commentField.setText(timesheetData.employeeTimesheetTO.managerComments);
            }
            commentLayout.setVisibility(View.VISIBLE);
        }


    }


    /**
     * DateAdapter callback for a picked date. It refreshes the summary for index pos and then
     * either fills taskList with that date's tasks or shows the noData text.
     */
    @Override
    public void onDateSelected(int pos, TimsheetTaskAdapter.TYPE type) {
        updateDateSummary(pos);
        if (timesheetData.employeeTimesheetTO != null && timesheetData.employeeTimesheetTO.timeSheetDateTO != null &&
                timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).timeSheetTaskTO != null
                && timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).timeSheetTaskTO.size() > 0) {
            taskList.setVisibility(View.VISIBLE);
            findViewById(R.id.noData).setVisibility(View.GONE);
            // The adapter receives the picked date's task list, the date object itself, the
            // timesheet id and the submitButton flag, and gets null for its last argument.
            taskList.setAdapter(new TimsheetTaskAdapter(this, timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).timeSheetTaskTO, type, timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos), timesheetData.employeeTimesheetTO.employeeTimeSheetId, timesheetData.submitButton, null));
        } else {
            taskList.setVisibility(View.GONE);
            TextView noData;
            (noData = findViewById(R.id.noData)).setVisibility(View.VISIBLE);
            if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalNoRecord() != null) {
                noData.setText(responseData.getTimesheetapprovalscreen().getTimesheetapprovalNoRecord());
            }
        }
    }

    /**
     * Fills the summary row for the date at index pos; timesheetData.employeeTimesheetTO and its
     * timeSheetDateTO list must already be set, since they are read without null checks.
     */
    public void updateDateSummary(final int pos) {
        AltTextView timeView = findViewById(R.id.time);
        AltTextView status = findViewById(R.id.status);
        status.setVisibility(View.VISIBLE);
        // Hours over the limit turn the time red; otherwise it is dark gray.
        if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).sheetHoursExceed) {
            timeView.setTextColor(Color.RED);
        } else {
            timeView.setTextColor(getResources().getColor(R.color.dark_gray));
        }
        // Shows the logged hours over the expected hours; for example, sheetHoursStr "7" and
        // workHours "8" give "7/8".
        timeView.setText(timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).sheetHoursStr + "/" + timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).workHours);
        timeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_viewtimesheet_clock, 0, 0, 0);
        // The raw status code is shown as the badge text, and only its background changes below.
        status.setText(timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).status);
        // The match ignores case, so "hd" gives the same red badge as "HD". The codes A, HD, HDL
        // and MIS get a red oval; WO, L and H get a green oval; any other code, the empty string
        // included, gets the theme oval.
        if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).status.equalsIgnoreCase("A")) {
            status.setBackgroundResource(R.drawable.oval_red_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).status.equalsIgnoreCase("HD")) {
            status.setBackgroundResource(R.drawable.oval_red_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).status.equalsIgnoreCase("HDL")) {
            status.setBackgroundResource(R.drawable.oval_red_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).status.equalsIgnoreCase("MIS")) {
            status.setBackgroundResource(R.drawable.oval_red_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).status.equalsIgnoreCase("WO")) {
            status.setBackgroundResource(R.drawable.oval_green_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).status.equalsIgnoreCase("L")) {
            status.setBackgroundResource(R.drawable.oval_green_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(pos).status.equalsIgnoreCase("H")) {
            status.setBackgroundResource(R.drawable.oval_green_button);
        } else {
            status.setBackgroundResource(R.drawable.oval_theme_button);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a screen view before the layout is set, and the branches below record a second
        // view named after the mode.
        AppController.getInstance().trackScreenView("CreateNewTimesheetActivity");
        setContentView(R.layout.activity_timesheet_approval_reject);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_timesheet));
        // Must be read before initialisation, which uses it for the comment hint and the button
        // labels.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        if (getIntent() != null && getIntent().getParcelableExtra("name") != null) {
            LeaveTaskList leaveTaskList = getIntent().getParcelableExtra("name");
            // The match is a case-sensitive substring test, so any stage name holding "Rejected"
            // opens resubmit mode; every other stage, or no intent extra at all, gets the approval
            // title.
            if (leaveTaskList.workflowstageName.contains("Rejected")) {
                if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalResubmit() != null) {
                    getSupportActionBar().setTitle(responseData.getTimesheetapprovalscreen().getTimesheetapprovalResubmit());

                } else {
                    getSupportActionBar().setTitle("TimeSheet Resubmit");
                }
                AppController.getInstance().trackScreenView("TimesheetRejectedScreen");
            } else {
                if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalApproval() != null) {
                    getSupportActionBar().setTitle(responseData.getTimesheetapprovalscreen().getTimesheetapprovalApproval());

                } else {
                    getSupportActionBar().setTitle("TimeSheet Approval");
                }
                AppController.getInstance().trackScreenView("TimesheetApprovalScreen");
            }
        } else {
            AppController.getInstance().trackScreenView("TimesheetApprovalScreen");
            if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalApproval() != null) {
                getSupportActionBar().setTitle(responseData.getTimesheetapprovalscreen().getTimesheetapprovalApproval());

            } else {
                getSupportActionBar().setTitle("TimeSheet Approval");
            }
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Views and listeners are wired first, then the load request goes out; its reply reaches
        // onSuccess with code 63.
        initialisation();
        loadTimesheetFromIntent();
    }

    /**
     * Returns true without adding any items, so the toolbar shows no options menu entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public void onError(String errorMsg, int requestCode, BaseController.ErrorCode code) {
        // In this branch the toast depends on errorMsg, but the braced block after it runs in
        // every case, so a token error always logs out and closes the screen.
        if (code == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errorMsg != null)
                AppUtils2.showToast(this, errorMsg);
            {
                AppUtils2.logout(this);
                finish();
            }

        } else if (code == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();

        } else if (errorMsg != null)
            AppUtils2.showToast(this, errorMsg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles every successful request from this screen; requestCode tells the load reply apart
     * from the action replies.
     */
    @Override
    public void onSuccess(int requestCode, String msg, Object mdl) {
        // The refresh flag is set for every success, including the initial load, not only for the
        // actions.
        PreferenceStore.setRefresh(this, true);
        balanceList.setBackgroundColor(Color.WHITE);

        // approve (65), reject (64) and resubmit (71) close the screen
        if (requestCode == 65 || requestCode == 64 || requestCode == 71) {
            {
                if (msg != null)
                    AppUtils2.showToast(this, msg);
                finish();
            }
        } else {

            // Any code other than 64, 65 or 71, which here means the 63 load, carries the
            // timesheet model. A null model leaves the screen unchanged apart from the steps
            // above.
            if (mdl != null) {
                timesheetData = (CreateTimeSheetData) mdl;
                updateButtonVisibility();
                // When timeSheetDateTO holds at least one date, the first date is shown until
                // the user picks another in balanceList.
                if (timesheetData.employeeTimesheetTO != null && timesheetData.employeeTimesheetTO.timeSheetDateTO != null && !timesheetData.employeeTimesheetTO.timeSheetDateTO.isEmpty()) {
                    updateDateSummary(0);
                }
                // Mirrors onDateSelected for index 0 but always uses the APPROVAL type; the
                // emptiness check guards get(0) when the server returns no dates.
                if (timesheetData.employeeTimesheetTO != null && timesheetData.employeeTimesheetTO.timeSheetDateTO != null && !timesheetData.employeeTimesheetTO.timeSheetDateTO.isEmpty() &&
                        timesheetData.employeeTimesheetTO.timeSheetDateTO.get(0).timeSheetTaskTO != null
                        && timesheetData.employeeTimesheetTO.timeSheetDateTO.get(0).timeSheetTaskTO.size() > 0) {
                    taskList.setVisibility(View.VISIBLE);
                    findViewById(R.id.noData).setVisibility(View.GONE);
                    taskList.setAdapter(new TimsheetTaskAdapter(this, timesheetData.employeeTimesheetTO.timeSheetDateTO.get(0).timeSheetTaskTO, TimsheetTaskAdapter.TYPE.APPROVAL, timesheetData.employeeTimesheetTO.timeSheetDateTO.get(0), timesheetData.employeeTimesheetTO.employeeTimeSheetId, timesheetData.submitButton, null));
                } else {
                    taskList.setVisibility(View.GONE);
                    TextView noData;
                    (noData = findViewById(R.id.noData)).setVisibility(View.VISIBLE);
                    if (responseData != null && responseData.getTimesheetapprovalscreen() != null && responseData.getTimesheetapprovalscreen().getTimesheetapprovalNoRecord() != null) {
                        noData.setText(responseData.getTimesheetapprovalscreen().getTimesheetapprovalNoRecord());
                    }
                }
                // The date strip is built even when the list is empty; the same list backs both
                // this adapter and the index lookups in onDateSelected and updateDateSummary.
                if (timesheetData.employeeTimesheetTO != null && timesheetData.employeeTimesheetTO.timeSheetDateTO != null) {
                    balanceList.setAdapter(new DateAdapter(this, timesheetData.employeeTimesheetTO.timeSheetDateTO, TimsheetTaskAdapter.TYPE.APPROVAL, this));
                }

            }
        }
    }


}
