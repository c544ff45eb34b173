/*
 * Shows the user's attendance for a date range, along with shift details and a button that sends
 * chosen days to RegularizeActivity. onCreateView binds the widgets, starts an asynchronous load
 * of localized screen text and sets a default seven-day range ending yesterday. A fetch through
 * AttendanceFetchController runs on every resume, when setUserVisibleHint reports the fragment
 * visible and resumed, on a RegulariseRefreshEvent from EventBus, and on Search with the picked
 * range. Each result returns to onAttendanceFetched, which fills the shift fields and the list.
 * The loaded texts in responseData, the last non-empty fetch result and the two date strings are
 * shared state that the click handlers read later.
 */
package com.solravia.alt.intune.attendance;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceDetails;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendenaceFetchList;
import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyAttendanceScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.AppUtils2;

import app.core.ui.DefaultObserver;
import app.core.lib.base.event.RegulariseRefreshEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener and as the callback for every AttendanceFetchController request
 * it starts, so results and errors for all fetches land in the methods below.
 */
public class MyAttendanceFragment extends Fragment implements View.OnClickListener, AttendanceFetchController.AttendanceCallback {

    private View rootView;
    /**
     * onResume sets this to true. setUserVisibleHint sets it true only when the hint is visible
     * and the fragment is resumed. fetchIfVisible reads it.
     */
    private boolean isVisibleAndResumed;
    private AltTextView noDataText;
    private AltTextView startDateLabel;
    private TextView shiftNameLabel;
    private TextView shiftNameValue;
    private TextView shiftPremiseValue;
    private TextView lastPunchValue;
    private TextView workFromValue;
    private LinearLayout shiftNameLayout, arrowLayout, shiftDetailsLayout;
    private ImageView arrowIcon;
    private ALTButton searchButton;
    private ALTButton regulariseButton;
    private AltTextView startDay, startMonth, startYear, endDay, endMonth, endYear;
    private AltTextView endDateLabel;
    /**
     * Dates are day, month and year joined by hyphens. updateDateRange writes day and month
     * unpadded, while the picker paths write dd-MM-yyyy; both forms parse with the same dd-MM-yyyy
     * pattern because the hyphens separate the fields.
     */
    private String startDate, endDate;
    /**
     * Static, so refreshAdapterItem can reach the adapter without an instance. It is replaced on
     * each non-empty fetch and stays null until the first one.
     */
    public static AttendanceListAdapter attendanceAdapter;
    public static RecyclerView attendanceRecyclerView;
    private View listContainer;
    private RelativeLayout parentLayout;
    public static  boolean isDataLoaded = false;
    /**
     * The latest fetch result whose list was non-empty. The regularise handler reads its rows,
     * regulariseLimit, popup_Hrs and dojErrorMsg.
     */
    private AttendenaceFetchList attendanceFetchList;
    /**
     * True while the detail block is shown and the single shift-name row is hidden. Only the arrow
     * click flips it.
     */
    private boolean isShiftDetailsExpanded = false;
    /**
     * Localized screen text, null until loadMultilingualData delivers a successful item. Readers
     * check it and each nested field for null, then fall back to fixed English text or leave the
     * layout's text.
     */
    private ResponseDataItem responseData;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the hosting activity's application to be an AppController and throws
        // ClassCastException otherwise.
        AppController app = (AppController) getActivity().getApplication();
 }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a screen-view event under the fixed name AttendanceHistoryScreen once per
        // fragment creation.
        AppController.getInstance().trackScreenView("AttendanceHistoryScreen");
    }

    /**
     * Returns the start of yesterday in the default time zone, because formatting to dd-MM-yyyy
     * and parsing back drops the time of day. The result caps the date picker and the end date
     * computed from a picked start.
     */
    private Date getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        // Set the calendar to yesterday's date
        calendar.add(Calendar.DATE, -1);
        // Create a SimpleDateFormat object
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Format yesterday's date
        String yesterday = sdf.format(calendar.getTime());
        // Parse yesterday's date string back to a Date object
        Date yesterdayDate = null;
        try {
            yesterdayDate = sdf.parse(yesterday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return yesterdayDate;
    }


    /**
     * Requests attendance with empty start and end strings rather than the displayed range, for
     * resume, visibility and refresh events. The result arrives in onAttendanceFetched or onError.
     */
    private void fetchAttendance() {
        AttendanceFetchController attendanceFetchController = new AttendanceFetchController();
        String url = QueryBuilder.getInstance().getAttendanceFetchUrl(getActivity());
        org.json.JSONObject postData = QueryBuilder.getInstance().generateFetchAttendanceQuery(getActivity(), "", "");
        attendanceFetchController.fetch(getActivity(), url, postData, this, 10, true);
    }

    /**
     * Runs for every fetch, whether from resume, refresh or Search. A null response still resets
     * the four shift fields to placeholders and shows the no-data text.
     */
    @Override
    public void onAttendanceFetched(int statusCode, String message, AttendenaceFetchList response) {
        // The button is only ever hidden here and never made visible again, so one false
        // regularizeBtn hides it for the rest of this view.
        if(response!=null&&!response.regularizeBtn)
        {
            regulariseButton.setVisibility(View.GONE);
        }

        // A non-empty dojErrorMsg greys the button and shows the message. The click handler
        // repeats this check before it allows regularisation.
        if (null!=response && null!=response.dojErrorMsg && !response.dojErrorMsg.equalsIgnoreCase("")) {
            regulariseButton.setBackgroundResource(R.drawable.gray_color_button);
            AppUtils2.showToast(getActivity(),response.dojErrorMsg);
        }


      // Both the collapsed label and the expanded value show the shift name. When the name is
      // missing, only the value gets the placeholder and the label keeps its earlier text.
      if ( null!=response && response.shift != null) {
            shiftNameLabel.setText(response.shift);
            shiftNameValue.setText(response.shift);
        } else {
            shiftNameValue.setText("--NA--");
        }
        if (null!=response && response.punchTime != null) {
            lastPunchValue.setText(response.punchTime);
        } else {
            lastPunchValue.setText("--:--");
        }

        if (null!=response &&  response.shiftPremise != null) {
            shiftPremiseValue.setText(response.shiftPremise);
        } else {
            shiftPremiseValue.setText("--NA--");
        }

        if (null!=response &&  response.punchedPremise != null) {
            workFromValue.setText(response.punchedPremise);
        } else {
            workFromValue.setText("--NA--");
        }

        // Show the attendance list if it is not empty or null
        if (null!=response &&  response.attendanceFSRestList != null && response.attendanceFSRestList.size() > 0) {


            // Only a non-empty list replaces the stored result, so an empty or null response
            // leaves the previous attendanceFetchList for the regularise button.
            attendanceFetchList = response;
            attendanceRecyclerView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            // Builds a fresh adapter for each result and stores it in the static field that
            // refreshAdapterItem notifies.
            attendanceAdapter = new AttendanceListAdapter(getActivity(), response.attendanceFSRestList);
            attendanceRecyclerView.setAdapter(attendanceAdapter);
        } else {

            attendanceRecyclerView.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
            // The localized no-data text is applied only once it has loaded; otherwise the text
            // already in the view stays.
            if(responseData!=null && null!=responseData.getMyAttendanceScreen() && null!= responseData.getMyAttendanceScreen().getMyAttendanceTxtNoData()) {
                noDataText.setText(responseData.getMyAttendanceScreen().getMyAttendanceTxtNoData());
            }
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPunchDataFetched(int statusCode, String message, PunchData response) {
        // Not used on this screen.
    }

    /**
     * Both session errors log out and close the hosting activity. SESSION shows the app's own
     * string resource, while UNOTHERISED_TOKEN shows the server message. Any other error only
     * shows a toast, and only when a message exists and the fragment is attached to an activity.
     */
    @Override
    public void onError(String message, int statusCode, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(getActivity(), Objects.requireNonNull(getActivity()).getResources().getString(R.string.session));
            AppUtils2.logout(getActivity());
            getActivity().finish();
        } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(getActivity(), message);
            AppUtils2.logout(getActivity());
            Objects.requireNonNull(getActivity()).finish();
        } else if (null != message && null != getActivity()) {
            AppUtils2.showToast(getActivity(), message);
        }
    }

    /**
     * EventBus delivers this on the main thread while the fragment is registered, between
     * onCreateView and onDestroyView. It reloads with empty dates, as a resume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegulariseRefresh(RegulariseRefreshEvent event) {
        fetchAttendance();
    }

    /**
     * Every resume resets the pickers to the default window ending yesterday, discarding a range
     * the user had picked. It then fetches, because the flag was just set.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisibleAndResumed = true;
        setDefaultDates();
        fetchIfVisible();
    }
    /**
     * Gate shared by onResume and setUserVisibleHint, so a fetch starts only while the flag holds.
     */
    private void fetchIfVisible() {
        if (isVisibleAndResumed) {
            fetchAttendance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_attendance, container, false);
        bindViews();
        // Paired with the unregister in onDestroyView, so each created view holds one
        // registration.
        EventBus.getDefault().register(this); // Register with the event bus to receive refresh events
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no refresh event reaches views that are
        // going away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Reads the localized data on an io thread and delivers it on the main thread. responseData is
     * set only from a successful item, and applyScreenText runs once the stream completes, so
     * screen text can change after bindViews has returned.
     */
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(getActivity()).getMultilingualLocalDataObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
            @Override
            public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                super.onNext(multilingualData);

                if (multilingualData.getSuccess()) {
                    responseData = multilingualData.getResponseDataItem();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                applyScreenText();
            }
        });
    }

    /**
     * Must run after rootView is inflated. It fills every view field first, then starts the text
     * load, wires the listeners and sets the default dates, so the later steps can use those
     * fields.
     */
    @SuppressLint("SetTextI18n")
    private void bindViews() {
        listContainer = rootView.findViewById(R.id.viewRv);
        parentLayout = rootView.findViewById(R.id.layoutParent);
        noDataText = rootView.findViewById(R.id.noData);
        startDateLabel = rootView.findViewById(R.id.tvStartDateLbl);
        shiftNameLabel = rootView.findViewById(R.id.tvShiftName);
        shiftNameValue = rootView.findViewById(R.id.tvShiftNameValue);
        shiftPremiseValue = rootView.findViewById(R.id.tvShiftPermisesValue);
        lastPunchValue = rootView.findViewById(R.id.tvTodayLastPunchValue);
        workFromValue = rootView.findViewById(R.id.tvWorkFromValue);
        shiftNameLayout = rootView.findViewById(R.id.lnyShiftName);
        arrowLayout = rootView.findViewById(R.id.lnyArrow);
        arrowIcon = rootView.findViewById(R.id.ivArrowIcon);
        shiftDetailsLayout = rootView.findViewById(R.id.lnyShiftDetails);
        endDateLabel = rootView.findViewById(R.id.tvEndDateLbl);
        regulariseButton = rootView.findViewById(R.id.regularise);
        attendanceRecyclerView = rootView.findViewById(R.id.myattendancelist);
        // The RecyclerView needs a layout manager before an adapter can lay out rows;
        // LinearLayoutManager lists them vertically.
        attendanceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchButton = rootView.findViewById(R.id.search);
        startDay = rootView.findViewById(R.id.start_day1);
        startMonth = rootView.findViewById(R.id.start_month);
        startYear = rootView.findViewById(R.id.start_year);
        endDay = rootView.findViewById(R.id.end_day);
        endMonth = rootView.findViewById(R.id.end_month);
        endYear = rootView.findViewById(R.id.end_year);

        // Starts before the listeners are set. Its result arrives later, so each handler below
        // checks responseData for null when it runs.
        loadMultilingualData();
        rootView.findViewById(R.id.startDateLayout).setOnClickListener(this);
        rootView.findViewById(R.id.endDateLayout).setOnClickListener(this);
        searchButton.setOnClickListener(this);
        setDefaultDates();

        // Does nothing until a fetch with a non-empty list has been stored in attendanceFetchList.
        regulariseButton.setOnClickListener(v -> {
            // Collects the rows whose check flag is set, in list order, for passing to
            // RegularizeActivity.
            ArrayList<AttendanceDetails> response = new ArrayList<>();
            if(null != attendanceFetchList && null != attendanceFetchList.attendanceFSRestList) {
                if(null!=attendanceFetchList.dojErrorMsg && !attendanceFetchList.dojErrorMsg.equalsIgnoreCase("")){
                    regulariseButton.setBackgroundResource(R.drawable.gray_color_button);
                    AppUtils2.showToast(getActivity(),attendanceFetchList.dojErrorMsg);
                }else{
                    // Restores the normal background that an earlier dojErrorMsg may have greyed.
                    regulariseButton.setBackgroundResource(R.drawable.oval_theme_button);
                    for (int i = 0; i <  attendanceFetchList.attendanceFSRestList.size(); i++) {
                        if (attendanceFetchList.attendanceFSRestList.get(i).check) {
                            response.add(attendanceFetchList.attendanceFSRestList.get(i));
                        }
                    }
                    // Zero checked rows shows a prompt. One up to regulariseLimit, inclusive,
                    // opens RegularizeActivity. More shows the limit message; for example, a limit
                    // of 3 with 4 rows checked gives "Please select 3 or less Regularization
                    // Date".
                    if (response.size() == 0) {
                        if(responseData!=null && null!=responseData.getMyAttendanceScreen()
                            && null!=responseData.getMyAttendanceScreen().getMyAttendanceAlertRegDate()){

                            AppUtils2.showToast(getActivity(),responseData.getMyAttendanceScreen().getMyAttendanceAlertRegDate());
                        }
                        else
                            AppUtils2.showToast(getActivity(), "Please select regularization date");
                    } else if (response.size() <= attendanceFetchList.regulariseLimit) {
                        String hours = "";
                        if(null != attendanceFetchList.popup_Hrs) {
                            hours = attendanceFetchList.popup_Hrs;
                        }
                        // Passes the chosen rows under "data", the popup hours (empty when absent)
                        // under "pupUpHour", and the whole fetch result under "formSecurity". The
                        // receiving activity reads them by these keys.
                        startActivity(new Intent(getActivity(), RegularizeActivity.class).putParcelableArrayListExtra("data", response).putExtra("pupUpHour", hours).putExtra("formSecurity",attendanceFetchList));
                    } else {
                        if(responseData!=null && null!=responseData.getMyAttendanceScreen()
                        && null!=responseData.getMyAttendanceScreen().getMyAttendanceValidPleaseSelect()
                        && null!=responseData.getMyAttendanceScreen().getMyAttendanceValidRegLimit()){
                            // The localized message is built as prefix, limit and suffix joined by
                            // single spaces.
                            AppUtils2.showToast(getActivity(),responseData.getMyAttendanceScreen().getMyAttendanceValidPleaseSelect() + " " +
                                    attendanceFetchList.regulariseLimit + " " + responseData.getMyAttendanceScreen().getMyAttendanceValidRegLimit());
                        }
                        else
                            AppUtils2.showToast(getActivity(), "Please select " + attendanceFetchList.regulariseLimit + " or less Regularization Date");
                    }
                }
            }
        });
        // Swaps between the collapsed shift-name row and the detail block, flipping the arrow icon
        // to match the new state.
        arrowLayout.setOnClickListener(v -> {
            if (!isShiftDetailsExpanded) {
                shiftDetailsLayout.setVisibility(View.VISIBLE);
                arrowIcon.setImageResource(R.drawable.ic_leave_arrow_up);
                shiftNameLayout.setVisibility(View.GONE);
                isShiftDetailsExpanded = true;
            } else {
                shiftDetailsLayout.setVisibility(View.GONE);
                arrowIcon.setImageResource(R.drawable.ic_leave_arrow_down);
                shiftNameLayout.setVisibility(View.VISIBLE);
                isShiftDetailsExpanded = false;
            }
        });
    }

    /**
     * Applies each loaded string only when it is present and leaves the layout text otherwise.
     * When no screen data has loaded, it only makes the parent layout visible.
     */
    private void applyScreenText() {
        if (responseData!=null && responseData.getMyAttendanceScreen()!=null) {
            MyAttendanceScreen data = responseData.getMyAttendanceScreen();
            if(null!= data.getMyAttendanceTxtStartDate()) {
                startDateLabel.setText(data.getMyAttendanceTxtStartDate());
            }
            if(null!= data.getMyAttendanceTxtEndDate()) {
                endDateLabel.setText(data.getMyAttendanceTxtEndDate());
            }
            data.getMyAttendanceTxtTo();
            if(null!= data.getMyAttendanceBtnSearch()) {
                searchButton.setText(data.getMyAttendanceBtnSearch());
            }
            if(null!= data.getMyAttendanceBtnRegularise()) {
                regulariseButton.setText(data.getMyAttendanceBtnRegularise());
            }
            if(null!= data.getMyAttendanceBtnRegularise()) {
                noDataText.setText(data.getMyAttendanceBtnRegularise());
            }
        }else{
            parentLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles the two date rows and Search. The type passed to showDatePicker (0 for start, 1 for
     * end) picks which date string a selection updates.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startDateLayout:
                showDatePicker(startDay, startMonth, startYear, 0);
                break;
            case R.id.endDateLayout:
                showDatePicker(endDay, endMonth, endYear, 1);

                break;
            // Checks run in order: an unset end date, then a range over seven days, then an end
            // before the start. The picked range is sent only when all three pass. An endDay still
            // showing the leave_end_date resource text counts as unset.
            case R.id.search:
                // Check for date selection
                if (endDay.getText().toString().equalsIgnoreCase(getResources().getString(R.string.leave_end_date))) {
                    AppUtils2.showToast(getActivity(), "Please select StartDate or EndDate.");
                } else if (isRangeTooLong()) {
                    if(responseData!=null && null!=responseData.getMyAttendanceScreen()
                    && null!=responseData.getMyAttendanceScreen().getMyAttendanceValidRegDays()){
                        AppUtils2.showToast(getActivity(), responseData.getMyAttendanceScreen().getMyAttendanceValidRegDays());
                    }
                    else
                        AppUtils2.showToast(getActivity(), "You can search your attendance for max 7 Days duration from start date.");
                } else if (isEndBeforeStart()) {
                    if(responseData!=null && null!=responseData.getMyAttendanceScreen() && null!=responseData
                        .getMyAttendanceScreen().getMyAttendanceValidGreaterStartdate()){
                        AppUtils2.showToast(getActivity(), responseData
                        .getMyAttendanceScreen().getMyAttendanceValidGreaterStartdate());
                    }else
                        AppUtils2.showToast(getActivity(), "Start date should be greater than end date.");
                } else {
                    // Raise Attendance Fetch call for the selected range
                    AttendanceFetchController attendanceFetchController = new AttendanceFetchController();
                    // Unlike fetchAttendance, this sends the displayed startDate and endDate.
                    String url = QueryBuilder.getInstance().getAttendanceFetchUrl(getActivity());
                    org.json.JSONObject postData = QueryBuilder.getInstance().generateFetchAttendanceQuery(getActivity(), startDate, endDate);
                    attendanceFetchController.fetch(getActivity(), url, postData, this, 10, true);
                }
                break;
        }
    }

    /**
     * Puts today into the end fields, then updateDateRange overwrites both ends from the clock:
     * the end is yesterday and the start six days before it. For example, if yesterday was the
     * 3rd, the start lands in the previous month, because Calendar.add rolls the month and year.
     */
    @SuppressLint("SetTextI18n")
    private void setDefaultDates() {
        try {
            Calendar c = Calendar.getInstance();
            int month = c.get(Calendar.MONTH) + 1;
            endDay.setText("" + c.get(Calendar.DATE));
            endMonth.setText(shortMonthName(month));
            endYear.setText("" + c.get(Calendar.YEAR));
            // updateDateRange only checks that this string is non-empty; the dates it sets come
            // from the current clock.
            updateDateRange(1, c.get(Calendar.DATE) + "-" + month + "-" + c.get(Calendar.YEAR));
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored strings use an unpadded day and month, such as 8-3 followed by the year, while
     * the day field is zero-padded to 08 and the month shows as a short name.
     */
    @SuppressLint("SetTextI18n")
    private void updateDateRange(int type, String oldStartDate) {
        if (oldStartDate != null && !oldStartDate.equalsIgnoreCase("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -1);
            int emonth = c.get(Calendar.MONTH) + 1;
            endDate = (c.get(Calendar.DATE) + "-" + emonth + "-" + c.get(Calendar.YEAR));
            if (c.get(Calendar.DATE) < 10) {
                endDay.setText("0" + c.get(Calendar.DATE));
            } else {
                endDay.setText("" + c.get(Calendar.DATE));
            }
            endMonth.setText("" + shortMonthName(emonth));
            endYear.setText("" + c.get(Calendar.YEAR));
            // Stepping six more days back from yesterday makes start through yesterday span seven
            // days inclusive; yesterday the 14th gives a start on the 8th.
            c.add(Calendar.DATE, -6);
            int smonth = c.get(Calendar.MONTH) + 1;
            startDate = (c.get(Calendar.DATE) + "-" + smonth + "-" + c.get(Calendar.YEAR));
            if (c.get(Calendar.DATE) < 10) {
                startDay.setText("0" + c.get(Calendar.DATE));
            } else {
                startDay.setText("" + c.get(Calendar.DATE));
            }
            startMonth.setText("" + shortMonthName(smonth));
            startYear.setText("" + c.get(Calendar.YEAR));
        }
    }

    /**
     * Opens a picker at today's date, with the maximum set to yesterday's midnight so no later day
     * can be chosen. A start pick also recomputes the end. An end pick changes only endDate and
     * leaves the range checks to Search.
     */
    private void showDatePicker(final AltTextView day, final AltTextView month, final AltTextView year, final int type) {
        final Calendar c = Calendar.getInstance();
        int cMonth = c.get(Calendar.MONTH);
        DatePickerDialog date = new DatePickerDialog(Objects.requireNonNull(getActivity()), (view, year1, monthOfYear, dayOfMonth) -> {
            int month1 = monthOfYear + 1;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date d = null;
            try {
                d = sdf.parse((dayOfMonth + "-" + month1 + "-" + year1));
                // Reformatting through sdf zero-pads the day and month, so cdate splits into dd,
                // MM and yyyy for the three fields.
                String cdate = sdf.format(d);
                if (type == 0) {
                    startDate = cdate;
                    // Also rewrites endDate and the end fields, so picking a start always yields a
                    // seven-day or shorter window.
                    setEndDateFromStart(d);
                } else {
                    endDate = cdate;
                }
                String dateToday[] = cdate.split("-");
                day.setText(dateToday[0]);
                month.setText(shortMonthName(Integer.parseInt(dateToday[1])));
                year.setText(dateToday[2]);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getDatePicker().setMaxDate(getYesterdayDate().getTime());
        date.show();
    }

    /**
     * The end is the start plus six days (518,400,000 ms), capped at yesterday's midnight. A start
     * on the 10th gives the 16th, but if yesterday was the 13th, the end becomes the 13th.
     */
    private void setEndDateFromStart(Date selectedStartDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        // Add 6 days in milliseconds to the selected start date
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedStartDate.getTime() + (6 * 24 * 60 * 60 * 1000L));
        Date calculatedEndDate = calendar.getTime();

        // Check if the calculated end date is after yesterday's date
        if (calculatedEndDate.after(getYesterdayDate())) {
            calculatedEndDate = getYesterdayDate(); // Set end date to yesterday's date
        }

        // Set the calculated end date
        endDate = sdf.format(calculatedEndDate);
        String[] endDateParts = endDate.split("-");
        endDay.setText(endDateParts[0]);
        endMonth.setText(shortMonthName(Integer.parseInt(endDateParts[1])));
        endYear.setText(endDateParts[2]);
    }

    /** The month's name cut to three letters, or whole where it is shorter ("3月"). */
    private String shortMonthName(int m) {
        String name = getMonthName(m);
        return name.substring(0, Math.min(3, name.length()));
    }

    /**
     * m is 1-based, from 1 for January to 12, and uses the default locale's full month names; an m
     * of 0 indexes out of bounds.
     */
    private String getMonthName(int m) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return months[m - 1];
    }

    /**
     * True when the end falls after start plus six days, so up to seven inclusive days pass. A
     * start on the 1st allows an end up to the 7th; the 8th is too long.
     */
    private boolean isRangeTooLong() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Calendar startDateCalendar = Calendar.getInstance();
        try {
            startDateCalendar.setTime(sdf.parse(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Add 6 days to the start date
        startDateCalendar.add(Calendar.DATE, 6);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date endDate1 = null;
        try {
            endDate1 = dateFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Check if the calculated end date is before the actual end date
        return startDateCalendar.getTime().before(endDate1);
    }


    /**
     * True only when the end is strictly earlier than the start. Equal dates pass and give a
     * one-day search.
     */
    private boolean isEndBeforeStart() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date1 = null;
        Date date2 = null;
        try {
            {
                date1 = sdf.parse(startDate);
                date2 = sdf.parse(endDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2.before(date1);
    }

    /**
     * Static so rows can ask for a redraw without this fragment instance. Before the first
     * non-empty fetch the adapter is null, and the resulting exception is only logged.
     */
    public static void refreshAdapterItem(int posVal) {
        try {
            attendanceAdapter.notifyItemChanged(posVal);
        } catch (Exception e) {
            Log.e("Error", "" + e.getMessage());
        }
    }

    /**
     * Recomputes the flag from both visibility and resumed state, so becoming visible while paused
     * does not fetch, and a hidden hint clears it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.log("Yahoo", "setUserVisibleHint()");
        AppLogger.log("Yahoo", "MyAttendance: isVisibleToUser: " +
                isVisibleToUser + ", isResumed(): " + isResumed()
        );
        isVisibleAndResumed = isVisibleToUser && isResumed();
        fetchIfVisible();
    }
}
