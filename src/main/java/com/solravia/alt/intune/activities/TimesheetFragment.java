/*
 * Lists the user's timesheets for a chosen date range. On each resume the screen loads all
 * timesheets when no start date is set, and otherwise re-runs the dated search. Two date pickers
 * write startDate and endDate as dd-MM-yyyy strings and show the day, short month name and year in
 * three text views each. searchTimesheets validates both dates before posting the range through
 * TimesheetController. onSuccess stores the TimeSheetData reply, and bindTimesheet copies its
 * dates back into the fields and views and fills either the list or the no-data text. Labels come
 * from the multilingual data when it is present, and the floating button opens
 * CreateNewTimesheetActivity.
 */
package com.solravia.alt.intune.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.timesheet.CreateNewTimesheetActivity;
import com.solravia.alt.intune.timesheet.TimesheetController;
import com.solravia.alt.intune.timesheet.WeekAdapter;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.PreferenceStore;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimesheetFragment extends BaseActivity implements View.OnClickListener,
        TimesheetController.ControllerCallback {

    /**
     * Each date has a day, month and year view, filled both by the picker callback and by
     * bindTimesheet.
     */
    private AltTextView startDateLabel, endDateLabel, toLabel, startDayView, startMonthView, startYearView,
    endDayView, endMonthView, endYearView, noDataView;
    private ALTButton searchButton;
    FloatingActionButton floatingButton;
    private LinearLayout startDateLayout, endDateLayout;
    private RecyclerView timesheetList;
    /**
     * The selected range, held as dd-MM-yyyy strings where "" means unset. The pickers write these
     * fields, each reply's dates overwrite them, and onResume chooses which request to send based
     * on startDate.
     */
    String startDate = "", endDate = "";
    /**
     * The last reply, set in onSuccess. bindTimesheet reads it without a null check, so
     * bindTimesheet must only run after a reply has arrived.
     */
    TimeSheetData timeSheet;
    /**
     * Localised labels. The value may be null, so every use checks it along with the nested screen
     * object.
     */
    private ResponseDataItem responseData;

    public TimesheetFragment() {
        String months[] = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
                "Aug", "Sep", "Oct", "Nov", "Dec" };
    }

    /**
     * Sets the layout and toolbar before initialisation, because initialisation looks up views in
     * that layout. The first load is started in onResume, which always follows onCreate, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().trackScreenView("TimeSheetFragment");
        setContentView(R.layout.fragment_time_sheet);
        AppController.getInstance().trackScreenView("MyTimeSheetScreen");
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_timesheet);
        setSupportActionBar(toolbar);
        // A "title" extra on the intent overrides the default toolbar title.
        if (getIntent() != null && getIntent().getStringExtra("title") != null){
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        } else {
            getSupportActionBar().setTitle("Timesheet");
        }
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initialisation();


    }

    /**
     * Checks run in order: missing start, missing end, then an end date before the start date.
     * Only a range that passes all three is posted. It uses request id 41, the same id
     * loadAllTimesheets uses, and onSuccess handles both replies the same way.
     */
    private void searchTimesheets(){
        if (startDate.equalsIgnoreCase("")){
            AppUtils2.showToast(this, "Please select valid start date");
        } else if (endDate.equalsIgnoreCase("")){
            AppUtils2.showToast(this, "Please select valid end date");
        } else if (isDateRangeInvalid()){
            AppUtils2.showToast(this, "Start date should be greater than end date.");
        }  else {
            new TimesheetController().request(this,
                    QueryBuilder.getInstance().getTimeSheetLoadUrl(this),
                    QueryBuilder.getInstance().buildTimesheetLoadQuery(this, startDate, endDate),
                    this, 41, true);
        }
    }

    /**
     * Sends the same request as searchTimesheets, but with both dates empty and no validation. Any
     * dates the reply carries then become the selected range.
     */
    private void loadAllTimesheets(){
        new TimesheetController().request(this,
                QueryBuilder.getInstance().getTimeSheetLoadUrl(this),
                QueryBuilder.getInstance().buildTimesheetLoadQuery(this, "", ""),
                this, 41, true);
    }

    /**
     * Opens a picker seeded from the current start or end date, depending on type, and writes the
     * chosen date back to that field and its three views.
     */
    public void showDatePicker(final AltTextView dayView, final AltTextView monthView,
                               final AltTextView yearView, final int statusCode, final String type){
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // An empty or malformed date makes parse throw. The exception is logged and the calendar
        // keeps the current date, so an unset field opens on today.
        try {
            if (type.equalsIgnoreCase("start")){
                c.setTime(sdf.parse(startDate));
            } else {
                c.setTime(sdf.parse(endDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects for its
        // initial month.
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(TimesheetFragment.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The picker reports months zero-based, so adding one gives the 1-12 month
                        // of dd-MM-yyyy. For example, day 5 with monthOfYear 2 builds "5-3-"
                        // followed by the year.
                        int a = monthOfYear+1;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            // Parsing and then re-formatting pads the day and month, so "5-3-…" is
                            // stored as "05-03-…".
                            Date date = sdf.parse(dayOfMonth+"-"+a+"-"+year);
                            // A type other than "start" or "end" updates only the views, not
                            // either date field.
                            if (type.equalsIgnoreCase("start")){
                                startDate = sdf.format(date);
                            }
                            if (type.equalsIgnoreCase("end")){
                                endDate = sdf.format(date);
                            }
                            // The split gives [dd, MM, yyyy]. The month part becomes an int for
                            // shortMonthName, so "03" gives 3 and then the first letters of the
                            // third month's name.
                            String[] s = sdf.format(date).split("-");
                            dayView.setText(s[0]);
                            monthView.setText(shortMonthName(Integer.parseInt(s[1])));
                            yearView.setText(s[2]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, mYear, mMonth, mDay);
        // Dates after the current moment cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Takes a 1-based month number and reads index monthNumber-1 of the default locale's month
     * names, so 1 gives the first month.
     */
    public String getMonthName(int monthNumber){
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return months[monthNumber-1];
    }

    /**
     * Cuts the name to at most three characters. Math.min keeps a shorter locale name from making
     * substring throw.
     */
    private String shortMonthName(int monthNumber){
        String name = getMonthName(monthNumber);
        return name.substring(0, Math.min(3, name.length()));
    }


    /**
     * Binds views and listeners. The start and end date layouts and the search button all route to
     * this class's onClick. This must run after setContentView, or the lookups find nothing.
     */
    public void initialisation() {

        startDateLabel = (AltTextView) findViewById(R.id.tvStartDateLbl);
        endDateLabel = (AltTextView) findViewById(R.id.tvEndDateLbl);
        toLabel = (AltTextView) findViewById(R.id.tvToLbl);
        startDayView = (AltTextView) findViewById(R.id.start_day1);
        startMonthView = (AltTextView) findViewById(R.id.start_month);
        startYearView = (AltTextView) findViewById(R.id.start_year);
        endDayView = (AltTextView) findViewById(R.id.end_day);
        endMonthView = (AltTextView) findViewById(R.id.end_month);
        endYearView = (AltTextView) findViewById(R.id.end_year);
        noDataView = (AltTextView) findViewById(R.id.noData);
        searchButton = (ALTButton) findViewById(R.id.search_timesheets);
        searchButton.setOnClickListener(this);
        ALTButton save = (ALTButton) findViewById(R.id.timesheet_submit);
        ALTButton submit = (ALTButton) findViewById(R.id.timesheet_save);
        floatingButton = (FloatingActionButton) findViewById(R.id.timesheet_floating_action);

        startDateLayout = (LinearLayout) findViewById(R.id.startDateLayout);
        startDateLayout.setOnClickListener(this);

        endDateLayout = (LinearLayout) findViewById(R.id.endDateLayout);
        endDateLayout.setOnClickListener(this);

        timesheetList = (RecyclerView) findViewById(R.id.mytimesheetlist);
        timesheetList.setLayoutManager(new LinearLayoutManager(this));
        timesheetList.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator(new OvershootInterpolator(1)));
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        floatingButton = (FloatingActionButton) findViewById(R.id.timesheet_floating_action);
        // Each label keeps its layout text unless the multilingual data supplies a replacement.
        if(responseData!=null && responseData.getTimesheetScreen()!=null && responseData.getTimesheetScreen().getTimesheetStartDate() != null){
            startDateLabel.setText(responseData.getTimesheetScreen().getTimesheetStartDate());

        }
        if(responseData!=null && responseData.getTimesheetScreen()!=null && responseData.getTimesheetScreen().getTimesheetEndDate() != null){
            endDateLabel.setText(responseData.getTimesheetScreen().getTimesheetEndDate());

        }
        if(responseData!=null && responseData.getTimesheetScreen()!=null && responseData.getTimesheetScreen().getTimesheetTo() != null){
            toLabel.setText(responseData.getTimesheetScreen().getTimesheetTo());

        }
        if(responseData!=null && responseData.getTimesheetScreen()!=null && responseData.getTimesheetScreen().getTimesheetGo() != null){
            searchButton.setText(responseData.getTimesheetScreen().getTimesheetGo());

        }
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TimesheetFragment.this, CreateNewTimesheetActivity.class);
                intent.putExtra("id", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Copies the reply's dates into startDate and endDate, so the next onResume runs a dated
     * search. It expects each date as dd-MM-yyyy, because it splits the string into three parts
     * for the views.
     */
    public void bindTimesheet(){
        if (timeSheet.startDate!=null){
            startDate = timeSheet.startDate;
            String[] s = startDate.split("-");
            startDayView.setText(s[0]);
            startMonthView.setText(shortMonthName(Integer.parseInt(s[1])));
            startYearView.setText(s[2]);
        }
        if (timeSheet.endDate !=null){
            endDate = timeSheet.endDate;
            String[] e = endDate.split("-");
            endDayView.setText(e[0]);
            endMonthView.setText(shortMonthName(Integer.parseInt(e[1])));
            endYearView.setText(e[2]);
        }

        // A null or empty list shows the no-data text, localised when possible. Otherwise a new
        // WeekAdapter is built from the rows and the reply's security object and replaces any
        // earlier adapter.
        if (timeSheet.employeeTimesheetTOList!=null && timeSheet.employeeTimesheetTOList.size()>0){
            timesheetList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            WeekAdapter adapter = new WeekAdapter(this,
                    timeSheet.employeeTimesheetTOList, timeSheet.timeSheetListSecurityTO);
            timesheetList.setAdapter(adapter);
        } else {
            timesheetList.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            if (responseData != null && responseData.getTimesheetScreen() != null && responseData.getTimesheetScreen().getTimesheetNoData() != null) {
                noDataView.setText(responseData.getTimesheetScreen().getTimesheetNoData());
            }
        }
    }

    // true when the selected end date lies before the start date
    public boolean isDateRangeInvalid(){
        boolean value = false;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date startDateFormat = null, endDateFormat = null;
        // Both strings must parse. Callers check that neither is empty before calling. before() is
        // strict, so using the same day for both ends passes.
        try {
            startDateFormat = sdf.parse(startDate);
            endDateFormat = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (endDateFormat.before(startDateFormat)){
            value = true;
        }
        return value;
    }

    /**
     * Routes the three views registered in initialisation. Any other id falls through and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.startDateLayout:
                showDatePicker(startDayView, startMonthView, startYearView, 1,"start");
                break;
            case R.id.endDateLayout:
                showDatePicker(endDayView, endMonthView, endYearView, 1,"end");
                break;
            case R.id.search_timesheets:
                searchTimesheets();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Token and session errors log the user out and close this screen. Any other error only shows
     * its reason when one is given, leaving the current list in place.
     */
    @Override
    public void onError(String reason, int requestId, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(this, reason);
            AppUtils2.logout(this);
            this.finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            this.finish();
        } else if (reason != null) {
            AppUtils2.showToast(this, reason);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // Home runs back navigation. An IllegalStateException from onBackPressed is caught and
            // logged, and the item still counts as handled.
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                return true;
            // The settings item, visible only under onPrepareOptionsMenu's rule, opens profile
            // search.
            case R.id.action_settings:
                Intent directory = new Intent(this, ProfileSearchActivity.class);
                directory.putExtra("title", "Search Profile");
                startActivity(directory);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The settings item shows only when the stored directory flag equals "true", ignoring
        // case. A null flag or any other value hides it.
        MenuItem setting = menu.findItem(R.id.action_settings);
        try {
            if (PreferenceStore.getDirectoryClickable(this) != null &&
                    PreferenceStore.getDirectoryClickable(this)
                            .equalsIgnoreCase("true")) {
                setting.setVisible(true);
            } else {
                setting.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }


    /**
     * Runs each time the screen returns, for example after CreateNewTimesheetActivity, so the list
     * refreshes. With no start date it loads everything. Otherwise it searches the current range,
     * which re-runs the validation toasts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (startDate.equals("")) {
            loadAllTimesheets();
        } else {
            searchTimesheets();
        }
    }

    /**
     * Sets the refresh flag in preferences and then binds the reply. A null response leaves the
     * screen unchanged. The requestId is not checked, so every success is treated as
     * TimeSheetData.
     */
    @Override
    public void onSuccess(int requestId, String message, Object response) {
        PreferenceStore.setRefresh(this,true);
        if(response!=null) {
             timeSheet = (TimeSheetData) response;
            bindTimesheet();
        }
    }

}
