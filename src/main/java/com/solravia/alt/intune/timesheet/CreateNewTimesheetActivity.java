/*
 * Loads one employee timesheet week from the server and shows it as a horizontal strip of days,
 * with the selected day's hours, status and task list below, in view, resubmit or add mode chosen
 * from the launching intent. Every server call goes through TimesheetController with a numeric
 * request type, and onSuccess and onError dispatch on that number: 43 creates a new sheet, 47
 * loads a filled one, 49 checks whether it can be submitted, 50 submits, 52 copies from last week
 * and 55 deletes a task. onResume reloads on every return, so edits made in TimeSheetTaskActivity
 * show up afterwards. The loaded CreateTimeSheetData, the timesheet id, the date range and the
 * selected day index are shared fields that later requests and rebinds read.
 */
package com.solravia.alt.intune.timesheet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
import com.solravia.alt.intune.commonui.MessageDialog;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import com.solravia.alt.intune.modelClasses.timeSheet.OkData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.Objects;

/**
 * Class shows user can see his timesheet details and days worked and remaining time
 */
public class CreateNewTimesheetActivity extends BaseActivity implements TimesheetController.ControllerCallback, DateAdapter.OnDateSelectedListener, TimsheetTaskAdapter.OnTaskDeleteListener {

    private AltTextView copyLastWeekView;
    /**
     * Last loaded sheet; null until the first create or view response arrives, so the menu and
     * click handlers check it before use.
     */
    private CreateTimeSheetData timesheetData;
    /**
     * The id changes from the intent value to the server's id after each load; startDate and
     * endDate stay empty until a load fills them, and which load does so decides the request
     * loadTimesheet sends next.
     */
    private String timesheetId = "", startDate = "", endDate = "", submitAction = "";
    private RecyclerView balanceRecycler, taskRecycler;
    /**
     * Set only in resubmit mode, where it makes every view request carry the "Resubmit" action.
     */
    private boolean isResubmit;
    /**
     * Kept across reloads so the same day stays selected after a copy, delete or return from
     * another screen.
     */
    private int selectedDayIndex = 0;
    private AltTextView addTaskView;
    private RelativeLayout moreLayout;
    private ResponseDataItem responseData;
    /**
     * Held in a field so the dialog's own button listener can close it.
     */
    private MessageDialog confirmDialog;


    /**
     * The launching intent picks the mode: a "start" extra means view mode with the id from "id",
     * an "instanceID" extra means resubmit with that id, and anything else means add mode. Each
     * mode takes its title from the multilingual data and falls back to fixed English text when
     * that is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().trackScreenView("CreateNewTimesheetActivity");
        setContentView(R.layout.activity_create_new_timesheet);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_timesheet));
        if (getIntent() != null && getIntent().getStringExtra("start") != null) {

            if (responseData != null && responseData.getAddtimesheetScreen() != null
                    && responseData.getAddtimesheetScreen().getAddTimesheetHeaderViewTimesheet() != null) {
                getSupportActionBar().setTitle(responseData.getAddtimesheetScreen().getAddTimesheetHeaderViewTimesheet());
            } else {
                Objects.requireNonNull(getSupportActionBar()).setTitle("View Timesheet");
            }
            timesheetId = getIntent().getStringExtra("id");
            AppController.getInstance().trackScreenView("ViewTimeSheetScreen");
        } else if (getIntent() != null && getIntent().getStringExtra("instanceID") != null) {

            if (responseData != null && responseData.getAddtimesheetScreen() != null
                    && responseData.getAddtimesheetScreen().getAddTimesheetHeaderResubmitTimesheet() != null) {
                getSupportActionBar().setTitle(responseData.getAddtimesheetScreen().getAddTimesheetHeaderResubmitTimesheet());
            } else {
                Objects.requireNonNull(getSupportActionBar()).setTitle("Resubmit Timesheet");
            }

            timesheetId = getIntent().getStringExtra("instanceID");
            isResubmit = true;
            AppController.getInstance().trackScreenView("ResubmitTimeSheetScreen");
        } else {
            if (responseData != null && responseData.getAddtimesheetScreen() != null
                    && responseData.getAddtimesheetScreen().getAddTimesheetAddTimesheet() != null) {
                getSupportActionBar().setTitle(responseData.getAddtimesheetScreen().getAddTimesheetAddTimesheet());
            } else {
                Objects.requireNonNull(getSupportActionBar()).setTitle("Add Timesheet");
            }
            // An empty id in add mode makes loadTimesheet ask the server to create a sheet instead
            // of loading one.
            timesheetId = getIntent().getStringExtra("id") != null ? getIntent().getStringExtra("id") : "";
            AppController.getInstance().trackScreenView("AddTimesheetScreen");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initialisation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bulk_menu, menu);
        return true;
    }

    /**
     * An unauthorised-token or session error logs the user out and closes the screen, showing the
     * server message or the session string; any other error only shows its message, and a null
     * message shows nothing.
     */
    @Override
    public void onError(String errorMessage, int requestType, BaseController.ErrorCode error) {
        if (error == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(this, errorMessage);
            AppUtils2.logout(CreateNewTimesheetActivity.this);
            finish();
        } else if (error == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(CreateNewTimesheetActivity.this);
            finish();
        } else if (errorMessage != null) {

            AppUtils2.showToast(this, errorMessage);
        }
    }

    /**
     * Bulk add always opens the task screen for the first day of the week, index 0, not for the
     * selected day, and passes on whether copying from the previous week is allowed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings: {
                Bundle bundle = new Bundle();
                bundle.putParcelable("value", timesheetData.employeeTimesheetTO.timeSheetDateTO.get(0));
                bundle.putString("employeetimeSheetId", timesheetId);
                bundle.putBoolean("copy", timesheetData.copyFromPreviousButton);
                bundle.putString("title", "Bulk Add");
                Intent intent = new Intent(this, TimeSheetTaskActivity.class).putExtras(bundle);
                this.startActivity(intent);
                return true;
            }
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The bulk-add item appears only after a sheet has loaded and the server allows submitting;
     * onSuccess calls invalidateOptionsMenu so this check runs again after each load.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        if (timesheetData != null && timesheetData.submitButton) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }

        return true;
    }

    /**
     * Sets up the views once; everything here that depends on data checks timesheetData at click
     * time, because no sheet has loaded yet when this runs.
     */
    private void initialisation() {
        copyLastWeekView = (AltTextView) findViewById(R.id.tvCopyFromLastWeek);
        balanceRecycler = (RecyclerView) findViewById(R.id.balanceList);
        // The day list scrolls horizontally, one entry per day of the sheet; the task list below
        // it scrolls vertically.
        balanceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        taskRecycler = (RecyclerView) findViewById(R.id.taskList);
        taskRecycler.setLayoutManager(new LinearLayoutManager(this));
        taskRecycler.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator(new OvershootInterpolator(1f)));
        addTaskView = (AltTextView) findViewById(R.id.tvBtnAddTask);
        if (responseData != null && responseData.getAddtimesheetScreen() != null && responseData.getAddtimesheetScreen().getAddTimesheetCopyLastWeek() != null) {
            copyLastWeekView.setText(responseData.getAddtimesheetScreen().getAddTimesheetCopyLastWeek());
        }
        moreLayout = (RelativeLayout) findViewById(R.id.more);
        // Opens the task screen for the day selected in the strip, passing that day's data and the
        // current sheet id.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timesheetData != null && timesheetData.employeeTimesheetTO != null) {
                    Intent intent = new Intent(CreateNewTimesheetActivity.this, TimeSheetTaskActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("employeetimeSheetId", timesheetId);
                    bundle.putParcelable("value", timesheetData.employeeTimesheetTO.timeSheetDateTO.get(selectedDayIndex));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        if (responseData != null && responseData.getAddtimesheetScreen() != null && responseData.getAddtimesheetScreen().getAddTimesheetBtnAddTask() != null) {
            addTaskView.setText(responseData.getAddtimesheetScreen().getAddTimesheetBtnAddTask());
        }

        Button submit = (ALTButton) findViewById(R.id.timesheet_submit);
        if (responseData != null && responseData.getAddtimesheetScreen() != null && responseData.getAddtimesheetScreen().getAddTimesheetBtnSubmit() != null) {
            submit.setText(responseData.getAddtimesheetScreen().getAddTimesheetBtnSubmit());
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting starts with a check request (type 49); the answer comes back in
                // onSuccess, which shows a confirmation dialog before the actual submit.
                new TimesheetController().request(CreateNewTimesheetActivity.this, QueryBuilder.getInstance().getCheckTimesheetSubmitUrl(CreateNewTimesheetActivity.this), QueryBuilder.getInstance().buildCheckTimesheetQuery(CreateNewTimesheetActivity.this, "", "", timesheetId), CreateNewTimesheetActivity.this, 49, true);
            }
        });
    }

    /**
     * Reloading here instead of in onCreate refreshes the sheet after returning from the task
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTimesheet();
    }

    /**
     * Chooses between creating a sheet (43) and loading a filled sheet (47) from the stored dates
     * and id; a create response fills startDate and endDate, so the next call loads that week with
     * type 47.
     */
    private void loadTimesheet() {
        if (isResubmit) {
            submitAction = "Resubmit";
        }
        // With no stored range, intent dates are used if present and are then kept in the fields,
        // so later reloads take the final branch.
        if (startDate.equalsIgnoreCase("") || endDate.equalsIgnoreCase("")) {
            if (getIntent() != null && getIntent().getStringExtra("start") != null) {
                this.startDate = getIntent().getStringExtra("start");
                this.endDate = getIntent().getStringExtra("end");
                new TimesheetController().request(this, QueryBuilder.getInstance().getViewFilledTimeSheetUrl(this), QueryBuilder.getInstance().generateFilledTimeSheetQuery(this, getIntent().getStringExtra("start"), getIntent().getStringExtra("end"), timesheetId, submitAction), this, 47, true);

            } else if (timesheetId.equalsIgnoreCase("")) {
                // No id and no dates: the server is asked to create a new sheet, and its response
                // goes through the NEW-type branch of onSuccess.
                new TimesheetController().request(CreateNewTimesheetActivity.this, QueryBuilder.getInstance().getNewTimeSheetUrl(CreateNewTimesheetActivity.this), QueryBuilder.getInstance().generateCreateTimeSheetQuery(this, "", "", timesheetId), CreateNewTimesheetActivity.this, 43, true);
            } else {
                // An id without dates loads the sheet by id alone, with empty start and end
                // values.
                new TimesheetController().request(this, QueryBuilder.getInstance().getViewFilledTimeSheetUrl(this), QueryBuilder.getInstance().generateFilledTimeSheetQuery(this, "", "", timesheetId, submitAction), this, 47, true);
            }
        } else {

            // Both dates known, as after the first create response or an intent with dates: reload
            // that exact week.
            new TimesheetController().request(this, QueryBuilder.getInstance().getViewFilledTimeSheetUrl(this), QueryBuilder.getInstance().generateFilledTimeSheetQuery(this, startDate, endDate, timesheetId, submitAction), this, 47, true);
        }

    }

    /**
     * Dispatches on the request type; types 47, 43 and any other type not handled by name rebuild
     * the whole screen, while 49, 50 and 55 handle submit and delete results.
     */
    @Override
    public void onSuccess(int requestType, String successMessage, Object successData) {
        balanceRecycler.setBackgroundColor(Color.WHITE);
        // A submit-check answer carries OkData instead of a sheet, so only the other types may
        // replace timesheetData.
        if (requestType != 49) {
            if (successData != null) {
                invalidateOptionsMenu();
                timesheetData = (CreateTimeSheetData) successData;
                // The top-level id wins when it is non-empty; otherwise the id nested in the
                // employee sheet is used.
                if (timesheetData.employeeTimeSheetId != null && !timesheetData.employeeTimeSheetId.equalsIgnoreCase("")) {
                    timesheetId = timesheetData.employeeTimeSheetId;
                } else {
                    timesheetId = timesheetData.employeeTimesheetTO.employeeTimeSheetId;
                }
            }
        }

        // A filled-sheet load binds the days in VIEW mode and re-selects the day that was selected
        // before the reload.
        if (requestType == 47) {
            DateAdapter adapter = new DateAdapter(this, timesheetData.employeeTimesheetTO.timeSheetDateTO, TimsheetTaskAdapter.TYPE.VIEW, this);
            balanceRecycler.setAdapter(adapter);
            adapter.setSelectedPosition(selectedDayIndex);
            bindDay(selectedDayIndex, TimsheetTaskAdapter.TYPE.VIEW);
            Button submit = (ALTButton) findViewById(R.id.timesheet_submit);
            EditText comment = (ALTEditText) findViewById(R.id.remarks);
            TextInputLayout commentLayout = (TextInputLayout) findViewById(R.id.comment_label);
            // The comment field is hidden in both cases here; only the approved-status check below
            // can show it.
            if (timesheetData.submitButton) {
                submit.setVisibility(View.VISIBLE);
                comment.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.GONE);
                comment.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
            }
            // Manager comments appear, read only, only for an approved sheet.
            if (timesheetData.employeeTimesheetTO.status.equalsIgnoreCase("Approved")) {

                comment.setText(timesheetData.employeeTimesheetTO.managerComments);
                comment.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.VISIBLE);
            } else {
                comment.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
            }
        } else if (requestType == 55) {
            AppUtils2.showToast(this, successMessage);
            loadTimesheet();
        } else if (requestType == 49) {
            if (successMessage != null) {
                OkData data = (OkData) successData;
                if (data.okButton) {
                    // Html.fromHtml turns the server's HTML message into plain text for the
                    // dialog.
                    confirmDialog = new MessageDialog(this, Html.fromHtml(successMessage).toString(), "Confirmation", "OK", false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new TimesheetController().request(CreateNewTimesheetActivity.this, QueryBuilder.getInstance().buildTimesheetSubmitUrl(CreateNewTimesheetActivity.this), QueryBuilder.getInstance().generateTimesheetSubmit(CreateNewTimesheetActivity.this, "", "", timesheetId), CreateNewTimesheetActivity.this, 50, true);
                            confirmDialog.closeDialog();
                        }
                    });
                    confirmDialog.show();

                } else {
                    confirmDialog = new MessageDialog(this, Html.fromHtml(successMessage).toString(), "Confirmation", "Close", false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.closeDialog();
                        }
                    });
                    confirmDialog.show();
                }
            }
        } else if (requestType == 50) {
            AppUtils2.showToast(this, successMessage);
            finish();
        } else {
            startDate = AppUtils2.normalizeMonthDayDate(timesheetData.employeeTimesheetTO.startDate);
            endDate = AppUtils2.normalizeMonthDayDate(timesheetData.employeeTimesheetTO.endDate);
            DateAdapter adapter = new DateAdapter(this, timesheetData.employeeTimesheetTO.timeSheetDateTO, TimsheetTaskAdapter.TYPE.NEW, this);
            balanceRecycler.setAdapter(adapter);
            adapter.setSelectedPosition(selectedDayIndex);
            bindDay(selectedDayIndex, TimsheetTaskAdapter.TYPE.NEW);
            Button submit = (ALTButton) findViewById(R.id.timesheet_submit);
            EditText comment = (ALTEditText) findViewById(R.id.remarks);
            TextInputLayout commentLayout = (TextInputLayout) findViewById(R.id.comment_label);
            if (timesheetData.submitButton) {
                submit.setVisibility(View.VISIBLE);
                comment.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.GONE);
                comment.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
            }
            if (timesheetData.employeeTimesheetTO.status.equalsIgnoreCase("Approved")) {

                comment.setText(timesheetData.employeeTimesheetTO.managerComments);
                comment.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.VISIBLE);
            } else {
                comment.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the header, task list and buttons for the day at position in timesheetData, which must
     * already be loaded; it runs after every load and every day tap.
     */
    private void bindDay(int position, TimsheetTaskAdapter.TYPE type) {
        AltTextView time = (AltTextView) findViewById(R.id.time);
        AltTextView status = (AltTextView) findViewById(R.id.status);
        RelativeLayout copy = (RelativeLayout) findViewById(R.id.copy);
        // The copy listener is set again on each bind; its own callback (type 52) reloads the
        // sheet on success, so onSuccess above never sees type 52.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimesheetController().request(CreateNewTimesheetActivity.this, QueryBuilder.getInstance().buildTimesheetCopyUrl(CreateNewTimesheetActivity.this), QueryBuilder.getInstance().genarateCopySubmitQuery(CreateNewTimesheetActivity.this, "", "", timesheetId), new TimesheetController.ControllerCallback() {
                    @Override
                    public void onError(String errorMessage, int requestType, BaseController.ErrorCode error) {
                        if (error == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
                            if (errorMessage != null) {
                                AppUtils2.showToast(CreateNewTimesheetActivity.this, errorMessage);
                            }
                            AppUtils2.logout(CreateNewTimesheetActivity.this);
                            finish();
                        } else if (error == BaseController.ErrorCode.SESSION) {
                            AppUtils2.showToast(CreateNewTimesheetActivity.this, getResources().getString(R.string.session));
                            AppUtils2.logout(CreateNewTimesheetActivity.this);
                            finish();
                        } else if (errorMessage != null) {

                            AppUtils2.showToast(CreateNewTimesheetActivity.this, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(int requestType, String successMessage, Object successData) {
                        loadTimesheet();
                        if (successMessage != null) {
                            AppUtils2.showToast(CreateNewTimesheetActivity.this, successMessage);
                        }
                    }
                }, 52, true);
            }
        });
        // Copy from last week is offered only when the server allows both copying and submitting.
        if (!timesheetData.copyFromPreviousButton || !timesheetData.submitButton) {
            copy.setVisibility(View.GONE);
        } else {
            copy.setVisibility(View.VISIBLE);
        }

        status.setVisibility(View.VISIBLE);

        // Hours turn red when the server marks the day as exceeding its limit.
        if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).sheetHoursExceed) {
            time.setTextColor(Color.RED);
        } else {
            time.setTextColor(getResources().getColor(R.color.dark_gray));
        }
        // Shows worked hours against expected hours, for example sheetHoursStr "6" and workHours
        // "8" give "6/8".
        time.setText(timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).sheetHoursStr + "/" + timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).workHours);
        time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_viewtimesheet_clock, 0, 0, 0);
        status.setText(timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).status);
        // With a null task list the adapter is cleared, so no tasks from the previously shown day
        // stay in place.
        if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).timeSheetTaskTO != null) {
            taskRecycler.setAdapter(new TimsheetTaskAdapter(this, timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).timeSheetTaskTO, type, timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position), timesheetData.employeeTimesheetTO.employeeTimeSheetId, timesheetData.submitButton, this));

        } else {
            taskRecycler.setAdapter(null);
        }
        // The more button is shown only when the day has at least one task and the sheet can still
        // be submitted.
        if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).timeSheetTaskTO != null && timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).timeSheetTaskTO.size() > 0 && timesheetData.submitButton) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
        // The day status code picks the badge colour: A, HD, HDL and MIS get red, WO, L and H get
        // green, and any other code gets the theme colour; the match ignores case.
        if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).status.equalsIgnoreCase("A")) {
            status.setBackgroundResource(R.drawable.oval_red_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).status.equalsIgnoreCase("HD") || timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).status.equalsIgnoreCase("HDL")) {
            status.setBackgroundResource(R.drawable.oval_red_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).status.equalsIgnoreCase("MIS")) {
            status.setBackgroundResource(R.drawable.oval_red_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).status.equalsIgnoreCase("WO")) {
            status.setBackgroundResource(R.drawable.oval_green_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).status.equalsIgnoreCase("L")) {
            status.setBackgroundResource(R.drawable.oval_green_button);
        } else if (timesheetData.employeeTimesheetTO.timeSheetDateTO.get(position).status.equalsIgnoreCase("H")) {
            status.setBackgroundResource(R.drawable.oval_green_button);
        } else {
            status.setBackgroundResource(R.drawable.oval_theme_button);
        }
    }

    /**
     * Called by DateAdapter on a day tap; storing the index lets later reloads keep the same day
     * selected.
     */
    @Override
    public void onDateSelected(int index, TimsheetTaskAdapter.TYPE type) {
        selectedDayIndex = index;
        bindDay(selectedDayIndex, type);
    }

    /**
     * Deletes one task by its detail id as type 55, and the success path reloads the sheet.
     */
    @Override
    public void onTaskDelete(CreateTimeSheetData.TimeSheetTaskTO timeSheetTaskTO) {
        new TimesheetController().request(CreateNewTimesheetActivity.this, QueryBuilder.getInstance().buildTimesheetDeleteTaskUrl(CreateNewTimesheetActivity.this), QueryBuilder.getInstance().genarateCopyTaskSubmitQuery(CreateNewTimesheetActivity.this, "", "", timesheetId, timeSheetTaskTO.taskDetailID), CreateNewTimesheetActivity.this, 55, true);
    }

}
