/*
 * Builds a form for requesting leave. It inflates a calendar layout, asks LeaveDataController for
 * leave types, holidays and comp-off balances (tag 14), and fills the spinners and a month grid
 * from the answer. It submits a request (tag 13) only after a chain of checks in the submit
 * handler passes. Localised labels come from MultilingualDataManager through two RxJava
 * subscriptions that read on the IO scheduler and deliver on the main thread. leaveTypes and
 * compOffBalances each get a placeholder at index 0, so spinner position 0 always means nothing is
 * chosen yet. The calendar field drives the month grid and its header.
 */
package com.solravia.alt.intune.leave;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.CompOffBalanceList;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveData1;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveDurationData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveReasonData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTypeData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.NewLeaveScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.ExpandedGridView;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.AppUtils2;
import app.core.ui.DefaultObserver;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Provides a view for submit a new leave
 */

public class NewLeaveFragment extends Fragment implements LeaveDataController.DataListener {
    /**
     * Localised text stored by loadMultilingualData, and only when that load succeeds. It stays
     * null until then, so every reader checks it and falls back to a resource string or an English
     * literal.
     */
    private ResponseDataItem responseDataItem;
    /**
     * Assigned only in bindMultilingualText, from responseDataItem.
     */
    private NewLeaveScreen newLeaveScreen;
    private LinearLayout parentLayout;
    private AltTextView titleView;
    private ALTButton submitButton;
    /**
     * startDateView and endDateView show either a prompt or a date written by showDatePicker as
     * day-month-year with no zero padding. compOffDateView holds the "MMM dd, yyyy" text from
     * showCompOffDatePicker, or stays empty.
     */
    private AltTextView startDateView, endDateView, compOffDateView;
    private ALTEditText commentField;
    private TextInputLayout commentInputLayout;
    private View rootView;
    private Spinner typeSpinner, reasonSpinner, durationSpinner;
    private Spinner compOffSpinner;
    /**
     * Month shown by the grid. nextMonth and previousMonth move it, updateCalendarHeader reads it,
     * and the same instance is handed to CalendarAdapter when loadCalendarData builds the adapter.
     */
    private Calendar calendar;
    /**
     * currentDay, currentYear and currentMonth are reset to today each time the comp-off picker
     * opens, and only seed that dialog's starting date.
     */
    private int currentDay;
    /**
     * Short month name captured in initViews, before any navigation. updateCalendarHeader compares
     * the calendar's month against it to decide whether to show today's date.
     */
    private String monthName;
    private int currentYear;
    private int currentMonth;
    /**
     * Fixed when the fragment object is created and never updated, so the header's "today" is the
     * construction time.
     */
    private Date today = new Date();
    /**
     * Server leave types with a placeholder type inserted at index 0 by onSuccess. Spinner
     * positions index this list directly, which is why position 0 fails validation.
     */
    private List<LeaveTypeData> leaveTypes;
    /**
     * Server comp-off balances with an English "Comp-off Date" placeholder at index 0. The submit
     * handler compares against that literal, and the calendar-mode submit searches this list for
     * the picked date.
     */
    private List<CompOffBalanceList> compOffBalances;
    private LinearLayout compOffLayout, compOffCalendarLayout;

    ExpandedGridView calendarGrid;
    private CalendarAdapter calendarAdapter;
    /**
     * Parallel lists filled by onSuccess: holiday dates as yyyy-MM-dd text and their names,
     * aligned by index. They are kept so a CalendarAdapter created after the data arrives can
     * still receive them.
     */
    private List<String> holidayDates, holidayNames;
    /**
     * Copied from the selected leave type. When true, showDatePicker lets the start and end dates
     * reach the end of next year instead of the end of this year.
     */
    boolean nextYearCalendar;
    /**
     * Set in onAttach. onError uses it for toasts, logout and finishing the screen.
     */
    FragmentActivity hostActivity;
    /**
     * Created in onCreate and used only to log the submission event in onSuccess.
     */
    private FirebaseAnalytics analytics;

    /**
     * Opens a date dialog for the comp-off mode that has no balance spinner. The dialog is seeded
     * with today but capped at one day before now. The chosen day is written to compOffDateView in
     * a fixed US format, and the submit handler later matches that text against server dates.
     */
    private void showCompOffDatePicker() {
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Clearing the calendar to epoch first zeroes the milliseconds that set() leaves
                // untouched, so chosenDate is exactly midnight of the picked day.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(0);
                c.set(year, month, day, 0, 0, 0);
                Date chosenDate = c.getTime();
                DateFormat df_medium_us = DateFormat.getDateInstance(
                        DateFormat.MEDIUM, Locale.US);
                String df_medium_us_str = df_medium_us.format(chosenDate);
                // This pattern uses the US locale, so the month abbreviation is English whatever
                // the device locale. The submit handler looks this text up among the server's
                // comp-off dates, so the two formats must match.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                compOffDateView.setText(simpleDateFormat.format(chosenDate));
            }
        }, currentYear, currentMonth, currentDay);
        // 86400000 ms is one day, so the cap is 24 hours before the current moment. If the dialog
        // opens at mid-morning, the cap falls at the same time yesterday, making yesterday the
        // latest selectable day and today unselectable.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 86400000);
        datePickerDialog.setTitle("");
        datePickerDialog.show();
    }

    /**
     * Reads localised text off the main thread. onNext keeps the data only when getSuccess() is
     * true. onComplete binds text either way, so after a failed load bindMultilingualText just
     * reveals the parent layout with the layout's default labels.
     */
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(Objects.requireNonNull(requireActivity())).getMultilingualLocalDataObservable().subscribeOn(
                io.reactivex.schedulers.Schedulers.io()).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
            @Override
            public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                super.onNext(multilingualData);
                final boolean success = multilingualData.getSuccess();
                if (success) {
                    responseDataItem = multilingualData.getResponseDataItem();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after the stream ends rather than in onNext, so the views are bound once,
                // whether or not a result was kept.
                bindMultilingualText();
            }
        });
    }

    /**
     * Looks up the views and prepares the month grid and its header. It wires month navigation,
     * the start, end and comp-off date pickers, the leave-type selection logic and the submit
     * validation chain. It must run after rootView is inflated and before loadLeaveData's response
     * fills the spinners.
     */
    private void initViews() {
        parentLayout = rootView.findViewById(R.id.lnyParent);
        titleView = rootView.findViewById(R.id.newLeaveTitle);
        submitButton = rootView.findViewById(R.id.submit);
        startDateView = (AltTextView) rootView.findViewById(R.id.startDate);
        endDateView = (AltTextView) rootView.findViewById(R.id.endDate);
        commentField = rootView.findViewById(R.id.comment);
        commentInputLayout = rootView.findViewById(R.id.input_layout_comment);

        calendar = Calendar.getInstance();
        Calendar cal = (Calendar) calendar.clone();
        ArrayList<String> days = new ArrayList<>();
        durationSpinner = rootView.findViewById(R.id.selectday);

        compOffLayout = rootView.findViewById(R.id.layoutCompOff);
        compOffCalendarLayout = rootView.findViewById(R.id.layoutCompOffCal);

        // Header starts on today's month, year and day. The same month text is kept in monthName
        // so updateCalendarHeader can tell when navigation returns to the starting month.
        TextView month = rootView.findViewById(R.id.month);
        month.setText("" + android.text.format.DateFormat.format("MMM", today));
        monthName = "" + android.text.format.DateFormat.format("MMM", today);
        TextView year = rootView.findViewById(R.id.year);
        year.setText("" + android.text.format.DateFormat.format("yyyy", today));
        TextView day = rootView.findViewById(R.id.day);
        day.setText("" + android.text.format.DateFormat.format("dd", today));

        calendarGrid = rootView.findViewById(R.id.gridview);
        compOffDateView = rootView.findViewById(R.id.tvCompOffDate);
        calendarGrid.setExpanded(true);
        // Starts the asynchronous adapter build. The grid stays empty until the multilingual data
        // is delivered on the main thread.
        loadCalendarData();

        RelativeLayout previousButton = (RelativeLayout) rootView.findViewById(R.id.previous);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar must move before updateCalendarHeader runs, because the header text
                // and the rebuilt grid are both read from the moved calendar.
                previousMonth();
                updateCalendarHeader();
            }
        });
        RelativeLayout nextButton = (RelativeLayout) rootView.findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextMonth();
                updateCalendarHeader();
            }
        });

        final RelativeLayout startDateLayout = (RelativeLayout) rootView.findViewById(R.id.startDateLayout);
        final RelativeLayout endDateLayout = (RelativeLayout) rootView.findViewById(R.id.endDateLayout);
        final RelativeLayout compOffDateLayout = (RelativeLayout) rootView.findViewById(R.id.rlyCompOffDate);

        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(requireActivity(), startDateView, "start");
            }
        });

        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end date can only be picked once the start text differs from the literal
                // "Start Date". A start pick also fills the end date, so the end picker usually
                // opens to change an existing value.
                String startDate = startDateView.getText().toString();
                if (startDate.equalsIgnoreCase("Start Date")) {
                    AppUtils2.showToast(requireActivity(), "Please select start date first.");
                } else {
                    showDatePicker(requireActivity(), endDateView, "end");
                }
            }
        });

        compOffDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewLeaveFragment.this.showCompOffDatePicker();
            }
        });
        calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        typeSpinner = rootView.findViewById(R.id.type);
        reasonSpinner = rootView.findViewById(R.id.reason);
        compOffSpinner = rootView.findViewById(R.id.spinCompOff);
        typeSpinner.setPrompt("Select");

        // Reacts to a leave-type choice; index i points into leaveTypes, including the placeholder
        // at 0. It switches the comp-off sections, shows the type's message, and loads its reasons
        // and durations into their spinners. It also records whether the date pickers may reach
        // next year.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    TextView message = (TextView) rootView.findViewById(R.id.message);
                    // Comp-off types pick one of two modes. With hideBalanceDetails set, the user
                    // picks a free date in a calendar dialog; otherwise a spinner of server
                    // balances is shown. Any other type hides both sections.
                    if (leaveTypes.get(i).leaveTypeDescription != null && leaveTypes.get(i).leaveTypeDescription.equalsIgnoreCase("CompOff")) {
                        if (leaveTypes.get(i).hideBalanceDetails) {
                            compOffLayout.setVisibility(View.GONE);
                            compOffCalendarLayout.setVisibility(View.VISIBLE);
                        } else {
                            compOffLayout.setVisibility(View.VISIBLE);
                            compOffCalendarLayout.setVisibility(View.GONE);
                        }
                    } else {
                        compOffLayout.setVisibility(View.GONE);
                        compOffCalendarLayout.setVisibility(View.GONE);
                    }
                    if (leaveTypes.get(i).leaveMessage != null) {
                        message.setVisibility(View.VISIBLE);
                        message.setText(leaveTypes.get(i).leaveMessage);
                    } else
                        message.setVisibility(View.GONE);
                    if (leaveTypes.get(i).leaveReasonList != null) {
                        List<LeaveReasonData> reasonList = leaveTypes.get(i).leaveReasonList;
                        // With more than one reason, a "Please Select Reason" entry with id "0" is
                        // put in front so the user must choose. The check on the first id stops a
                        // second prompt being added when the same type is selected again. For
                        // example, reasons with ids 5 and 7 become ids 0, 5, 7 on first selection
                        // and stay that way afterwards. The insertion changes the list held inside
                        // leaveTypes.
                        if (leaveTypes.get(i).leaveReasonList.size() > 1) {
                            LeaveReasonData leaveReasonData = new LeaveReasonData();
                            leaveReasonData.leaveReason = "Please Select Reason";
                            leaveReasonData.leaveReasonId = "0";

                            if (!reasonList.get(0).leaveReasonId.equalsIgnoreCase("0")) {
                                reasonList.add(0, leaveReasonData);
                            }
                            LeaveReasonAdapter leaveReasonAdapter = new LeaveReasonAdapter(requireActivity(), reasonList);
                            reasonSpinner.setAdapter(leaveReasonAdapter);
                        } else {
                            LeaveReasonAdapter leaveReasonAdapter = new LeaveReasonAdapter(requireActivity(), leaveTypes.get(i).leaveReasonList);
                            reasonSpinner.setAdapter(leaveReasonAdapter);
                        }
                    }
                    if (leaveTypes.get(i).durationList != null) {
                        LeaveDurationAdapter leaveDurationAdapter = new LeaveDurationAdapter(requireActivity(), leaveTypes.get(i).durationList);
                        durationSpinner.setAdapter(leaveDurationAdapter);
                    }

                    nextYearCalendar = leaveTypes.get(i).nxtYearCalendar;
                } catch (Exception e) {
                    e.printStackTrace();
                    typeSpinner.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Checks run in a fixed order, and the first failure shows a toast and stops: type chosen,
        // reason chosen, start date parses, comp-off balance or date given for comp-off types, and
        // end date no longer the prompt. After that, one of three requests is sent with tag 13,
        // whose answer reaches the submission branch of onSuccess.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder type inserted by onSuccess. The localised "select
                // leave type" text is preferred when loaded, otherwise R.string.valid_type is
                // shown.
                if (typeSpinner.getSelectedItemPosition() == 0) {
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveSelectLeaveType() != null)
                        AppUtils2.showToast(requireActivity(), responseDataItem.getNewLeaveScreen().getLeaveSelectLeaveType());
                    else
                        AppUtils2.showToast(requireActivity(), requireActivity().getResources().getString(R.string.valid_type));
                } else if (leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveReasonList != null && !leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveReasonList.isEmpty() && leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveReasonList.get(reasonSpinner.getSelectedItemPosition()).leaveReasonId.equalsIgnoreCase("0")) {
                    AppUtils2.showToast(requireActivity(), "Please select leave reason");
                } else if (!isValidDate(startDateView.getText().toString())) {
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveValidationSelectionStartDate() != null)
                        AppUtils2.showToast(requireActivity(), responseDataItem.getNewLeaveScreen().getLeaveValidationSelectionStartDate());
                    else
                        AppUtils2.showToast(requireActivity(), requireActivity().getResources().getString(R.string.valid_sdate));
                } else if (leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveTypeDescription != null && leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveTypeDescription.equalsIgnoreCase("CompOff") && !leaveTypes.get(typeSpinner.getSelectedItemPosition()).hideBalanceDetails && (compOffBalances == null || compOffBalances.get(compOffSpinner.getSelectedItemPosition()).compOffDate.equalsIgnoreCase("Comp-off Date"))) {
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveSelectCompOffDate() != null)
                        AppUtils2.showToast(requireActivity(), responseDataItem.getNewLeaveScreen().getLeaveSelectCompOffDate());
                    else
                        AppUtils2.showToast(requireActivity(), "Please select comp-off date");
                } else if (leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveTypeDescription != null && leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveTypeDescription.equalsIgnoreCase("CompOff") && leaveTypes.get(typeSpinner.getSelectedItemPosition()).hideBalanceDetails && compOffDateView.getText().toString().equalsIgnoreCase("")) {
                    AppUtils2.showToast(requireActivity(), "Please select comp-off date");
                } else if (endDateView.getText().toString().equalsIgnoreCase(requireActivity().getResources().getString(R.string.leave_end_date))) {
                    AppUtils2.showToast(requireActivity(), requireActivity().getResources().getString(R.string.valid_edate));
                } else {
                    // A second guard on the placeholder position or a null entry before any query
                    // is built from the selected type.
                    if (typeSpinner.getSelectedItemPosition() == 0 || leaveTypes.
                            get(typeSpinner.getSelectedItemPosition()) == null) {
                        AppUtils2.showToast(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong));
                        return;
                    }
                    // Balance mode sends the selected balance's id and date text. Each request
                    // also passes the positions of the reason and duration spinners, not their
                    // values, to the query builder.
                    if (leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveTypeDescription != null && leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveTypeDescription.equalsIgnoreCase("CompOff") && !leaveTypes.get(typeSpinner.getSelectedItemPosition()).hideBalanceDetails) {
                        LeaveDataController leaveDataController = new LeaveDataController();
                        leaveDataController.requestLeaveData(
                                requireActivity(),
                                QueryBuilder.getInstance().buildLeaveSubmitUrl(requireActivity()),
                                QueryBuilder.getInstance().generateLeaveSubmitQuery(requireActivity(), leaveTypes.get(typeSpinner.getSelectedItemPosition()),
                                        reasonSpinner.getSelectedItemPosition(), startDateView.getText().toString(),
                                        endDateView.getText().toString(), commentField.getText().toString(),
                                        durationSpinner.getSelectedItemPosition(), String.valueOf(compOffBalances.get(compOffSpinner.getSelectedItemPosition()).compOffDateID), compOffBalances.get(compOffSpinner.getSelectedItemPosition()).compOffDate
                                ),
                                NewLeaveFragment.this,
                                13,
                                true);
                    } else if (leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveTypeDescription != null && leaveTypes.get(typeSpinner.getSelectedItemPosition()).leaveTypeDescription.equalsIgnoreCase("CompOff") && leaveTypes.get(typeSpinner.getSelectedItemPosition()).hideBalanceDetails) {
                        // Calendar mode collects every server comp-off date and takes the id of
                        // the entry whose date equals the picked text, ignoring case. If several
                        // entries match, the last one wins. The request goes out only when
                        // dateList holds the picked text exactly, because List.contains uses
                        // case-sensitive equals.
                        ArrayList<String> dateList = new ArrayList<String>();
                        String Id = "";
                        for (int i = 0; compOffBalances != null && i < compOffBalances.size(); i++) {
                            dateList.add(compOffBalances.get(i).compOffDate);
                            if (compOffBalances.get(i).compOffDate.equalsIgnoreCase(compOffDateView.getText().toString().trim())) {
                                Id = String.valueOf(compOffBalances.get(i).compOffDateID);
                            }
                        }
                        if (dateList.contains(compOffDateView.getText().toString().trim())) {
                            LeaveDataController leaveDataController = new LeaveDataController();
                            leaveDataController.requestLeaveData(
                                    requireActivity(),
                                    QueryBuilder.getInstance().buildLeaveSubmitUrl(requireActivity()),
                                    QueryBuilder.getInstance().generateLeaveSubmitQuery(requireActivity(), leaveTypes.get(typeSpinner.getSelectedItemPosition()),
                                            reasonSpinner.getSelectedItemPosition(), startDateView.getText().toString(),
                                            endDateView.getText().toString(), commentField.getText().toString(),
                                            durationSpinner.getSelectedItemPosition(), Id, compOffDateView.getText().toString()
                                    ),
                                    NewLeaveFragment.this,
                                    13,
                                    true);
                        } else {
                            // A picked day with no matching balance entry is rejected, and no
                            // request is sent.
                            AppUtils2.showToast(requireActivity(), "No comp-off available for " + compOffDateView.getText().toString() + " Please select a valid date");
                        }
                    } else {
                        // Types that are not comp-off send empty strings for the comp-off id and
                        // date.
                        LeaveDataController leaveDataController = new LeaveDataController();
                        leaveDataController.requestLeaveData(
                                requireActivity(),
                                QueryBuilder.getInstance().buildLeaveSubmitUrl(requireActivity()),
                                QueryBuilder.getInstance().generateLeaveSubmitQuery(requireActivity(), leaveTypes.get(typeSpinner.getSelectedItemPosition()),
                                        reasonSpinner.getSelectedItemPosition(), startDateView.getText().toString(),
                                        endDateView.getText().toString(), commentField.getText().toString(),
                                        durationSpinner.getSelectedItemPosition(), "", ""
                                ),
                                NewLeaveFragment.this,
                                13,
                                true);
                    }
                }
            }
        });
    }

    /**
     * When no localised new-leave screen exists, this only makes parentLayout visible and returns.
     * Otherwise it replaces the title, button text, start and end prompts and comment hint, each
     * only when its localised string is non-null.
     */
    private void bindMultilingualText() {
        if (responseDataItem == null || responseDataItem.getNewLeaveScreen() == null) {
            parentLayout.setVisibility(View.VISIBLE);
            return;
        }
        newLeaveScreen = responseDataItem.getNewLeaveScreen();
        if (newLeaveScreen != null && newLeaveScreen.getLeaveChildNewLeave() != null) {
            titleView.setText(newLeaveScreen.getLeaveChildNewLeave());
        }
        if (newLeaveScreen != null && newLeaveScreen.getLeaveBtnSubmit() != null) {
            submitButton.setText(newLeaveScreen.getLeaveBtnSubmit());
        }
        if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtStartDate() != null) {
            startDateView.setText(newLeaveScreen.getLeaveTxtStartDate());
        }
        if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtEndDate() != null) {
            endDateView.setText(newLeaveScreen.getLeaveTxtEndDate());
        }
        if (newLeaveScreen != null && newLeaveScreen.getLeaveTxtReason() != null) {
            commentInputLayout.setHint(newLeaveScreen.getLeaveTxtReason());
        }
    }

    /**
     * A second subscription to the same local data, used to build the month grid with localised
     * labels. If onSuccess delivered holidays before this runs, they come from holidayDates; if
     * they arrive later, onSuccess pushes them into the adapter. Either order ends with holidays
     * shown. Nothing is set when getSuccess() is false.
     */
    private void loadCalendarData() {
        MultilingualDataManager.INSTANCE.init(Objects.requireNonNull(getContext())).getMultilingualLocalDataObservable().subscribeOn(
                io.reactivex.schedulers.Schedulers.io()).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
            @Override
            public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                super.onNext(multilingualData);
                final boolean success = multilingualData.getSuccess();
                if (success) {
                    ResponseDataItem responseDataItem = multilingualData.getResponseDataItem();
                    calendarAdapter = new CalendarAdapter(requireActivity(), calendar, responseDataItem.getNewLeaveScreen());
                    if (holidayDates != null) {
                        calendarAdapter.setHolidays(holidayDates, holidayNames);
                    }
                    calendarGrid.setAdapter(calendarAdapter);
                }
            }
        });
    }

    /**
     * Requests leave types, balances, holidays and comp-off balances with tag 14. The answer
     * reaches onSuccess with that tag and fills the spinners and calendar.
     */
    public void loadLeaveData() {
        LeaveDataController leaveDataController = new LeaveDataController();
        leaveDataController.requestLeaveData(requireActivity(),
                QueryBuilder.getInstance().buildLeaveTypeUrl(requireActivity()),
                QueryBuilder.getInstance().buildLeaveTypeQuery(requireActivity()),
                this,
                14, true);
    }

    /**
     * When the calendar's month name equals the one captured at start-up, the header shows today's
     * date. Otherwise it shows the calendar's month, year and day. Only the month name is
     * compared. The grid is then rebuilt and redrawn, which needs calendarAdapter to have been
     * created by loadCalendarData.
     */
    public void updateCalendarHeader() {
        AltTextView month = (AltTextView) rootView.findViewById(R.id.month);
        AltTextView year = (AltTextView) rootView.findViewById(R.id.year);
        AltTextView day = (AltTextView) rootView.findViewById(R.id.day);
        if (monthName.equalsIgnoreCase("" + android.text.format.DateFormat.format("MMM", calendar))) {
            month.setText("" + android.text.format.DateFormat.format("MMM", today));
            year.setText("" + android.text.format.DateFormat.format("yyyy", today));
            day.setText("" + android.text.format.DateFormat.format("dd", today));
        } else {
            month.setText("" + android.text.format.DateFormat.format("MMM", calendar));
            year.setText("" + android.text.format.DateFormat.format("yyyy", calendar));
            day.setText("" + android.text.format.DateFormat.format("dd", calendar));
        }
        calendarAdapter.buildCalendar();
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * In the last month of the year, the calendar jumps to day 1 of the first month of the next
     * year. In other months, add() keeps the day and clamps it to the new month's length, so day
     * 31 becomes the last day of a 30-day month.
     */
    protected void nextMonth() {
        if (calendar.get(Calendar.MONTH) == calendar.getActualMaximum(Calendar.MONTH)) {
            calendar.set((calendar.get(Calendar.YEAR) + 1), calendar.getActualMinimum(Calendar.MONTH), 1);
        } else {
            calendar.add(Calendar.MONTH, 1);
        }
    }

    /**
     * In the first month of the year, the calendar jumps to day 1 of the last month of the
     * previous year. Otherwise it moves back one month, with the day clamped the same way as in
     * nextMonth.
     */
    protected void previousMonth() {
        if (calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH)) {
            calendar.set((calendar.get(Calendar.YEAR) - 1), calendar.getActualMaximum(Calendar.MONTH), 1);
        } else {
            calendar.add(Calendar.MONTH, -1);
        }
    }

    /**
     * An unauthorised token or an ended session shows the message, logs out and closes the host
     * activity; the unauthorised case shows the message only when it is non-null. Other errors
     * with a message show it and set whether submit is clickable: a message mentioning "L1
     * manager" disables it, and any other message enables it. A null message with another error
     * code does nothing.
     */
    @Override
    public void onError(String message, int tag, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (message != null) {
                AppUtils2.showToast(hostActivity, message);
            }
            AppUtils2.logout(hostActivity);
            hostActivity.finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(hostActivity, message);
            AppUtils2.logout(hostActivity);
            hostActivity.finish();
        } else if (message != null) {
            AppUtils2.showToast(hostActivity, message);
            if (message.contains("L1 manager")) {
                submitButton.setClickable(false);
            } else {
                submitButton.setClickable(true);
            }
        }
    }

    @Override
    public void onSuccess(int tag, String message, Object response) {
        // Submit is made clickable again on every success, undoing a block set by onError.
        submitButton.setClickable(true);
        // Tag 13 answers a leave submission; any other tag carries the leave form data.
        if (tag == 13) {
            // Analytics logging sits in its own try block, so a failure there is printed and
            // cannot stop the form reset and close below.
            try {
                Bundle params = new Bundle();
                params.putString("OrganisationId", PreferenceStore.getOrganisationId(requireActivity()));
                params.putString("ScreenName", "Leave");
                params.putString("Event", "New Leave Request");
                analytics.logEvent("select_content", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The form is reset, the submission is tracked and the screen is closed only when the
            // server returns a message. A successful submission with a null message leaves the
            // form as it is.
            if (message != null) {
                AppUtils2.showToast(requireActivity(), message);
                typeSpinner.setSelection(0);
                durationSpinner.setSelection(0);
                startDateView.setText(requireActivity().getResources().getString(R.string.leave_start_date));
                endDateView.setText(requireActivity().getResources().getString(R.string.leave_end_date));
                commentField.setText("");

                AppController.getInstance().trackEvent("LeaveSubmission", "OrganisationId" + PreferenceStore.getOrganisationId(requireActivity()), "");
                Answers.getInstance().logCustom(new CustomEvent("LeaveSubmission").putCustomAttribute("OrganisationId", PreferenceStore.getOrganisationId(requireActivity())));
                requireActivity().finish();
            }
        } else {
            if (response != null) {
                // The non-submission answer is cast to LeaveData1, the type returned for the tag
                // 14 request.
                LeaveData1 leaveData = (LeaveData1) response;
                if (leaveData.leaveTypeIdsList != null) {
                    leaveTypes = leaveData.leaveTypeIdsList;
                    // Copies each leave balance's currentBalance into mergeData of the leave type
                    // with the same name, ignoring case. Pairs where either name is null are
                    // skipped.
                    for (int i = 0; i < leaveTypes.size(); i++) {
                        for (int j = 0; j < leaveData.leaveBalanceTO.size(); j++) {
                            if (leaveData.leaveBalanceTO.get(j).leaveType != null && leaveTypes.get(i).leaveType != null)
                                if (leaveData.leaveBalanceTO.get(j).leaveType.equalsIgnoreCase(leaveTypes.get(i).leaveType)) {
                                    leaveTypes.get(i).mergeData = leaveData.leaveBalanceTO.get(j).currentBalance;
                                }
                        }
                    }
                    // Builds the placeholder type shown at position 0, with one prompt reason and
                    // one prompt duration. Labels are localised when responseDataItem has already
                    // loaded, and English otherwise.
                    LeaveTypeData leaveTypeData = new LeaveTypeData();
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveSelectLeaveType() != null)
                        leaveTypeData.leaveType = responseDataItem.getNewLeaveScreen().getLeaveSelectLeaveType();
                    else
                        leaveTypeData.leaveType = "Leave Type";
                    LeaveReasonData leaveReasonData = new LeaveReasonData();
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveSelectLeaveReason() != null)
                        leaveReasonData.leaveReason = responseDataItem.getNewLeaveScreen().getLeaveSelectLeaveReason();
                    else
                        leaveReasonData.leaveReason = "Leave Reason";
                    LeaveDurationData leaveDurationData = new LeaveDurationData();
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveSelectLeaveDuration() != null)
                        leaveDurationData.durationType = responseDataItem.getNewLeaveScreen().getLeaveSelectLeaveDuration();
                    else
                        leaveDurationData.durationType = "Leave Duration";

                    CompOffBalanceList compOffBalanceList = new CompOffBalanceList();
                    if (responseDataItem != null && responseDataItem.getNewLeaveScreen() != null && responseDataItem.getNewLeaveScreen().getLeaveTxtCompoff() != null)
                        compOffBalanceList.compOffDate = responseDataItem.getNewLeaveScreen().getLeaveTxtCompoff();
                    else
                        compOffBalanceList.compOffDate = "Comp-off Date";

                    ArrayList<LeaveDurationData> duration = new ArrayList<>();
                    duration.add(0, leaveDurationData);
                    ArrayList<LeaveReasonData> reasonList = new ArrayList<>();
                    reasonList.add(0, leaveReasonData);
                    leaveTypeData.leaveReasonList = reasonList;
                    leaveTypeData.durationList = duration;
                    // After this insertion, spinner position p maps to leaveTypes.get(p), and the
                    // submit handler treats position 0 as no selection.
                    leaveTypes.add(0, leaveTypeData);
                    typeSpinner.setAdapter(new LeaveTypeAdapter(requireActivity(), leaveTypes));
                }
                if (leaveData.holidayList != null) {
                    List<String> dateList = new ArrayList<>();
                    List<String> nameList = new ArrayList<>();
                    Date date = null;
                    // Server holidays arrive as dd-MM-yyyy text and are rewritten as yyyy-MM-dd
                    // for the calendar adapter. An entry that fails to parse throws before either
                    // list is appended, so it is skipped in both and the lists stay aligned.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
                    for (int i = 0; i < leaveData.holidayList.size(); i++) {
                        try {
                            date = simpleDateFormat2.parse(((LeaveData1) response).holidayList.get(i).holidayDateAsString);
                            nameList.add(((LeaveData1) response).holidayList.get(i).holidayName);
                            dateList.add(simpleDateFormat.format(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Today's date is put at index 0 with an empty name, so the adapter's list
                    // always starts with the current day ahead of the holidays.
                    nameList.add(0, "");
                    dateList.add(0, simpleDateFormat.format(new Date()));
                    AppLogger.log("", "", "list of holidays " + dateList.toString());
                    holidayDates = dateList;
                    holidayNames = nameList;
                    // If the grid adapter already exists, holidays are applied and redrawn now.
                    // Otherwise loadCalendarData applies the stored lists when it builds the
                    // adapter.
                    if (calendarAdapter != null) {
                        calendarAdapter.setHolidays(dateList, nameList);
                        calendarAdapter.notifyDataSetChanged();
                    }
                }
                if (leaveData.compOffBalanceList != null) {
                    // compOffBalances refers to the same list object as
                    // leaveData.compOffBalanceList. Each entry's mergeData becomes the text form
                    // of compOffQuota from the last entry with the same date, ignoring case. A
                    // lone entry with quota 2 gets mergeData "2".
                    compOffBalances = leaveData.compOffBalanceList;
                    for (int i = 0; i < compOffBalances.size(); i++) {
                        for (int j = 0; j < leaveData.compOffBalanceList.size(); j++) {
                            if (leaveData.compOffBalanceList.get(j).compOffDate != null)
                                if (leaveData.compOffBalanceList.get(j).compOffDate.equalsIgnoreCase(compOffBalances.get(i).compOffDate))
                                    compOffBalances.get(i).mergeData = String.valueOf(leaveData.compOffBalanceList.get(j).compOffQuota);
                        }
                    }
                    LeaveTypeData leaveTypeData = new LeaveTypeData();
                    leaveTypeData.leaveType = "Leave Type";

                    LeaveReasonData leaveReasonData = new LeaveReasonData();
                    leaveReasonData.leaveReason = "Leave Reason";
                    LeaveDurationData leaveDurationData = new LeaveDurationData();
                    leaveDurationData.durationType = "Leave Duration";
                    CompOffBalanceList compOffBalanceList = new CompOffBalanceList();
                    compOffBalanceList.compOffDate = "Comp-off Date";
                    ArrayList<LeaveDurationData> duration = new ArrayList<>();
                    duration.add(0, leaveDurationData);
                    ArrayList<LeaveReasonData> reasonList = new ArrayList<>();
                    reasonList.add(0, leaveReasonData);
                    leaveTypeData.leaveReasonList = reasonList;
                    leaveTypeData.durationList = duration;
                    // The English placeholder at index 0 is the exact text the submit handler
                    // compares against to detect that no balance was chosen.
                    compOffBalances.add(0, compOffBalanceList);
                    compOffSpinner.setAdapter(new CompOffAdapter(requireActivity(), compOffBalances));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Parses the whole trimmed text as day-month-year with lenient parsing off, so impossible days
     * such as a 31st in a 30-day month are rejected. Because the fields are separated by dashes,
     * the unpadded single-digit day and month written by showDatePicker still parse. A null
     * argument throws NullPointerException rather than returning false.
     */
    public static boolean isValidDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        simpleDateFormat.setLenient(false);
        try {
            simpleDateFormat.parse(date.trim());
            return true;
        } catch (ParseException pe) {
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Records the screen view and creates the analytics instance before the view exists.
     * requireActivity succeeds here because onCreate runs after onAttach.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppController.getInstance().trackScreenView("NewLeaveScreen");
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, then starts the localised-text load, builds the views (which also
     * starts the grid's load), and finally requests the leave data. The views must exist before
     * any of these asynchronous callbacks write to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.calendar, container, false);
        loadMultilingualData();
        initViews();
        loadLeaveData();
        return rootView;
    }

    /**
     * The cast assumes the host is a FragmentActivity. A different Context host would throw
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.hostActivity = (FragmentActivity) activity;
    }

    /**
     * Opens a date dialog seeded with today and writes the pick as day-month-year, adding one to
     * the zero-based month and not zero-padding. A start pick is also copied into the end date, so
     * a one-day leave needs no second pick. The latest date is the last day of this year, or of
     * next year when nextYearCalendar is set. If that date fails to parse, the dialog opens
     * without a maximum.
     */
    public void showDatePicker(Context context, final TextView textView, final String dateType) {
        final Calendar calendar = Calendar.getInstance();
        int mMonth = calendar.get(Calendar.MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                if (dateType.equalsIgnoreCase("start")) {
                    endDateView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        int sdk = Build.VERSION.SDK_INT;
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            if (nextYearCalendar) {
                // The cap is built as text and parsed in the default time zone, giving midnight at
                // the start of the year's last day.
                date = simpleDateFormat.parse("31/12/" + (Calendar.getInstance().get(Calendar.YEAR) + 1));
                dialog.getDatePicker().setMaxDate(date.getTime());
            } else {
                date = simpleDateFormat.parse("31/12/" + Calendar.getInstance().get(Calendar.YEAR));
                dialog.getDatePicker().setMaxDate(date.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

}
