/*
 * Binds a list of AttendanceDetails rows to editable regularization forms, one form per row, and
 * writes edits straight back into the row objects. The view holder decides which sections each
 * form shows from the form-security flags. It builds the spinner contents from the config lists
 * and fills the shared id-to-label maps that the spinner listeners and selectSpinnerItem later
 * read. onBindViewHolder resets times by status, shows the row's values and wires listeners to the
 * bound position, while the pickers and text watchers update times, dates, remarks and extra
 * hours. Picking an out time runs calculateHours against workHourLimit and may open a confirm
 * dialog that can reopen the picker.
 */
package com.solravia.alt.intune.attendance;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceDetails;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendenaceFetchList;
import com.solravia.alt.intune.multilingual.model.AttendanceRegScreen;
import com.solravia.alt.intune.utility.AppUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The list passed in is stored by reference, not copied, so the caller sees each change these
 * views make to its rows.
 */
public class AttendanceRegularizeAdapter extends RecyclerView.Adapter<AttendanceRegularizeAdapter.RegularizeViewHolder> {
    private RegularizeViewHolder boundHolder;
    private FragmentActivity host;
    private List<AttendanceDetails> attendanceList;
    /**
     * The pattern "kk" uses hours 1 to 24, so formatting a time in hour 0 gives "24"; for example,
     * a picked 0:30 formats as "24:30". calculateHours removes whole days to cope with that.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm", Locale.ENGLISH);
    /**
     * The limit is in hours. A value of 0 or below turns the exceed check off, because the check
     * also needs workHourLimit > 0.
     */
    private float workHourLimit;
    private boolean exceedApproved;
    /**
     * This is the out-time field whose pick went over the limit; the dialog's NO button reopens
     * the picker on it.
     */
    private TextView exceedTimeField;
    /**
     * Membership goes by object identity, so a row counts as picked only while that very
     * AttendanceDetails instance is in the list, even if another instance is equal to it. Rows in
     * this set keep their times through rebinding instead of being reset from status.
     */
    private Set<AttendanceDetails> pickedTimeRows = Collections.newSetFromMap(new IdentityHashMap<AttendanceDetails, Boolean>());
    private AttendenaceFetchList.RegularizationFormSecurity formSecurity;
    private AttendanceRegScreen screenText;
    private AttendanceConfig config;
    /**
     * These maps start empty and are filled in the view-holder constructor. Lookups in
     * onBindViewHolder find entries only after a holder was built with that section viewable and a
     * non-empty config list. Each new holder puts the same pairs again, overwriting by id.
     */
    private Map<Integer, String> reasonNames;
    private Map<Integer, String> typeNames;
    private Map<Integer, String> workFromHomeNames;

    /**
     * Localized texts come from text. When it is null, every null-checked label falls back to the
     * layout default or to the English strings in this class.
     */
    AttendanceRegularizeAdapter(FragmentActivity host, List<AttendanceDetails> list, float workHourLimit, AttendanceRegScreen text, AttendenaceFetchList.RegularizationFormSecurity formSecurity, AttendanceConfig config) {
        this.host = host;
        this.attendanceList = list;
        this.workHourLimit = workHourLimit;
        this.screenText = text;
        this.formSecurity = formSecurity;
        this.config = config;
        reasonNames = new HashMap<>();
        typeNames = new HashMap<>();
        workFromHomeNames = new HashMap<>();
    }

    /**
     * This constructor leaves screenText null, so the dialog and labels use the English fallbacks
     * and the layout defaults.
     */
    AttendanceRegularizeAdapter(FragmentActivity host, List<AttendanceDetails> list, float workHourLimit, AttendenaceFetchList.RegularizationFormSecurity formSecurity, AttendanceConfig config) {
        this.host = host;
        this.attendanceList = list;
        this.workHourLimit = workHourLimit;
        this.formSecurity = formSecurity;
        this.config = config;
        reasonNames = new HashMap<>();
        typeNames = new HashMap<>();
        workFromHomeNames = new HashMap<>();
    }

    /**
     * The picker opens on the current time in 24-hour mode. inOut 1 writes inTime; any other value
     * writes outTime and runs the exceed check. position must still index attendanceList when the
     * user confirms.
     */
    public void showTimePicker(final TextView textBox, final int inOut, final int position) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(host, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                Date date;
                try {
                    // The string parsed here is unpadded, like "9:5" for 9 h 5 min; the
                    // zero-padded form built below is only for display.
                    String timeStr = selectedHour + ":" + selectedMinute;
                    date = timeFormat.parse(timeStr);

                    String hour = "";
                    String minute = "";
                    if (selectedHour < 10) {
                        hour = "0" + selectedHour;
                    } else {
                        hour = "" + selectedHour;
                    }

                    if (selectedMinute < 10) {
                        minute = "0" + selectedMinute;
                    } else {
                        minute = "" + selectedMinute;
                    }
                    textBox.setText(hour + ":" + minute);
                    // The row is marked as picked so that later binds keep its picked values
                    // instead of resetting them from status.
                    pickedTimeRows.add(attendanceList.get(position));
                    if (inOut == 1) {
                        // Stored unpadded, e.g. "9:5", while the field shows "09:05"; outTime
                        // below is stored the same way.
                        attendanceList.get(position).inTime = selectedHour + ":" + selectedMinute;
                    } else {
                        attendanceList.get(position).outTime = selectedHour + ":" + selectedMinute;

                        // Compares the hours from the row's stored in time to the picked out time,
                        // re-formatted through timeFormat, against the limit. Example: in "9:0"
                        // and out 18:30 give 9.5, which beats a limit of 8.0 and opens the dialog.
                        // Exactly 8.0 compares as 0 and does not open it.
                        if (Float.compare(calculateHours(attendanceList.get(position).inTime, timeFormat.format(date)), workHourLimit) > 0 && (workHourLimit > 0)) {
                            // Saved before the dialog so that its NO button can reopen the picker
                            // on this same field.
                            exceedTimeField = textBox;
                            showExceedDialog(host, String.valueOf(workHourLimit), position);
                        }
                    }
                } catch (ParseException e) {
                    // Parsing is the first step in the try block, so if it fails nothing is
                    // displayed or stored for this pick.
                    e.printStackTrace();
                }

            }
        }, hour, minute, true);//Yes 24 hour time
        timePickerDialog.setCustomTitle(null);
        timePickerDialog.show();

    }

    /**
     * The dialog cannot be dismissed without an answer. YES keeps the out time already saved in
     * the row. NO reopens the out-time picker on exceedTimeField for the same row, so a new pick
     * replaces it and is checked again. The fallback message prints the limit with String.valueOf,
     * e.g. "8.0 h".
     */
    private void showExceedDialog(final Context context, String workHourLimit,final int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        if (screenText != null && screenText.getAttendanceRegExceedHour() != null) {
            builder.setMessage(screenText.getAttendanceRegExceedHour());
        } else {
            builder.setMessage("Your work hour exceed from your working hour (" + workHourLimit + " h) Do you want to proceed?");
        }
        builder.setCancelable(false);

        builder.setPositiveButton(
                screenText != null && screenText.getAttendanceRegExceedHourDialogYes() != null ? screenText.getAttendanceRegExceedHourDialogYes() : "YES" ,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        exceedApproved = false;
                    }
                });

        builder.setNegativeButton(
                screenText != null && screenText.getAttendanceRegExceedHourDialogNo() != null ? screenText.getAttendanceRegExceedHourDialogNo() : "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The new pick overwrites outTime and repeats the exceed check, so this
                        // dialog can appear again.
                        showTimePicker(exceedTimeField, 2,position);
                        dialog.cancel();

                    }
                });

        builder.create();
        builder.show();
    }

    /**
     * Returns hours with the minutes as a decimal fraction of an hour: 8 h 5 min gives about
     * 8.08 and 8 h 30 min gives 8.5. The exceed check compares workHourLimit against this value.
     */
    private float calculateHours(final String InTime, final String outTime) {
        // The pattern "HH" with the default lenient parsing rolls an hour of 24 into the next day.
        // Unpadded inputs such as "9:5" are read as 9 h 5 min.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Date intime = null;
        Date outime = null;
        int hours = 0;
        float workingHours = 0;

        try {
            intime = simpleDateFormat.parse(InTime);
            outime = simpleDateFormat.parse(outTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both times parse onto the same base day. A negative difference means the out time is
        // earlier on the clock than the in time, and it is treated as an overnight shift.
        long mile = outime.getTime() - intime.getTime();

        if (mile < 0) {

            Date ResetMillis = null;
            Date ResetMillis2 = null;
            try {
                ResetMillis = simpleDateFormat.parse("24:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                ResetMillis2 = simpleDateFormat.parse("00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The span is split at midnight: time from in to 24:00 plus time from 00:00 to out.
            // Example: in 22:15 and out 1:45 give 1 h 45 min plus 1 h 45 min, 3 h 30 min, returned
            // as 3.5.
            mile = (ResetMillis.getTime() - intime.getTime()) + (outime.getTime() - ResetMillis2.getTime());
            long daySeconds = (mile) / (1000);
            // Drops whole days from the span. For spans under 24 h the quotient is 0 and nothing
            // changes.
            mile = mile - ((int) daySeconds / (24 * 60 * 60)) * 24 * 60 * 60 * 1000;
            hours = (int) (mile / (60 * 60 * 1000));
            // Whole hours first, then the leftover whole minutes; seconds are dropped, so 45 min
            // adds 0.75.
            int minutes = (int) (((mile) - (hours * 60 * 60 * 1000)) / (60 * 1000));
            workingHours = hours + minutes / 60f;
        } else {
            long daySeconds = (mile) / (1000);
            // Same whole-day removal as the overnight branch. It matters when "24:xx" was parsed
            // as the next day: in 22:00 and out "24:30" give 26.5 h, minus 24 h leaves 2.5 h,
            // returned as 2.5.
            mile = mile - ((int) daySeconds / (24 * 60 * 60)) * 24 * 60 * 60 * 1000;
            hours = (int) (mile / (60 * 60 * 1000));
            int minutes = (int) (((mile) - (hours * 60 * 60 * 1000)) / (60 * 1000));
            workingHours = hours + minutes / 60f;
        }
        return workingHours;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty RecyclerView instead of failing.
        return attendanceList != null ? attendanceList.size() : 0;
    }

    @Override
    public RegularizeViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {

        // Each holder gets its own pair of watchers, so each watcher follows only the row its
        // holder shows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.regularise_item, parent, false);
        RemarksWatcher remarksWatcher = new RemarksWatcher();
        ExtraHourWatcher extraHourWatcher = new ExtraHourWatcher();
        return new RegularizeViewHolder(view, remarksWatcher, extraHourWatcher);
    }

    @Override
    public void onBindViewHolder(RegularizeViewHolder holder, final int position) {
        // Everything below goes through boundHolder, which at this point is the holder passed in.
        boundHolder = holder;
        // Every bind resets in/out times from status. "P" keeps the stored values. "HDL", "WO",
        // "H" and "RR" always get "00:00". Every other status takes the system time, or "00:00"
        // when there is none. A row whose time was picked earlier keeps its stored values, like "P".
        if (pickedTimeRows.contains(attendanceList.get(position)) || attendanceList.get(position).status.equals("P")) {
            this.attendanceList.get(position).inTime = this.attendanceList.get(position).inTime;
            this.attendanceList.get(position).outTime = this.attendanceList.get(position).outTime;
        } else if (this.attendanceList.get(position).status.equals("MIS") || this.attendanceList.get(position).status.equals("HD") || this.attendanceList.get(position).status.equals("A")) {
            if (this.attendanceList.get(position).sysInTime != null) {
                this.attendanceList.get(position).inTime = this.attendanceList.get(position).sysInTime;
            } else {
                this.attendanceList.get(position).inTime = "00:00";
            }
            if (this.attendanceList.get(position).sysOutTime != null) {
                this.attendanceList.get(position).outTime = this.attendanceList.get(position).sysOutTime;
            } else {
                this.attendanceList.get(position).outTime = "00:00";
            }
        } else if (this.attendanceList.get(position).status.equals("HDL") || this.attendanceList.get(position).status.equals("WO") || this.attendanceList.get(position).status.equals("H") || this.attendanceList.get(position).status.equals("RR")) {
            this.attendanceList.get(position).inTime = "00:00";
            this.attendanceList.get(position).outTime = "00:00";
        } else {
            if (this.attendanceList.get(position).sysInTime != null) {
                this.attendanceList.get(position).inTime = this.attendanceList.get(position).sysInTime;
            } else {
                this.attendanceList.get(position).inTime = "00:00";
            }
            if (this.attendanceList.get(position).sysOutTime != null) {
                this.attendanceList.get(position).outTime = this.attendanceList.get(position).sysOutTime;
            } else {
                this.attendanceList.get(position).outTime = "00:00";
            }
        }
        boundHolder.timeInField.setText(this.attendanceList.get(position).inTime);
        boundHolder.timeOutField.setText(this.attendanceList.get(position).outTime);
        // When date is set, each bind copies date and endDate into selectedInDate and
        // selectedOutDate, so the row's selections start from its own dates.
        if(this.attendanceList.get(position).date!=null) {
            boundHolder.outDateField.setText(this.attendanceList.get(position).endDate);
            boundHolder.dateInField.setText(this.attendanceList.get(position).date);
            this.attendanceList.get(position).selectedInDate=this.attendanceList.get(position).date;
            this.attendanceList.get(position).selectedOutDate=this.attendanceList.get(position).endDate;
        }
        // The position is set before setText, so the text change that setText fires writes into
        // this row and not into the row the recycled holder showed before.
        boundHolder.remarksWatcher.setPosition(position);
        boundHolder.remarksField.setText(this.attendanceList.get(position).remarks);
        // Same order as for remarks: the watcher gets its position and field before setText
        // triggers it.
        boundHolder.extraHourWatcher.bind(position, boundHolder.extraHourField);
        boundHolder.extraHourField.setText(this.attendanceList.get(position).extraHour);

        // The listener captures the position at bind time. It maps the chosen label back to its id
        // by a case-insensitive search of reasonNames, and the placeholder sets regReasonId to 0.
        // If two ids share a label, the one HashMap iteration reaches last wins.
        boundHolder.reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String name = adapterView.getItemAtPosition(i).toString();
                if (!name.equalsIgnoreCase("Select Reason")) {
                    for (Map.Entry<Integer, String> entry : reasonNames.entrySet()) {
                        if (entry.getValue().equalsIgnoreCase(name)) {
                            Log.v("Selected Reason -----", entry.getKey() + "");
                            attendanceList.get(position).regReasonId = entry.getKey();
                        }
                    }
                } else {
                    attendanceList.get(position).regReasonId = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same label-to-id lookup over typeNames, with "Select Type" as the placeholder, writing
        // regTypeId.
        boundHolder.regTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String name = adapterView.getItemAtPosition(i).toString();
                if (!name.equalsIgnoreCase("Select Type")) {
                    for (Map.Entry<Integer, String> entry : typeNames.entrySet()) {
                        if (entry.getValue().equalsIgnoreCase(name)) {
                            attendanceList.get(position).regTypeId = entry.getKey();
                        }
                    }
                } else {
                    attendanceList.get(position).regTypeId = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same lookup over workFromHomeNames, whose entries come from config.shiftList, with
        // "Select" as the placeholder. position1 is the spinner index, while position stays the
        // row.
        boundHolder.workFromHomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position1, long l) {
                String name = adapterView.getItemAtPosition(position1).toString();
                if (!name.equalsIgnoreCase("Select")) {
                    for (Map.Entry<Integer, String> entry : workFromHomeNames.entrySet()) {
                        if (entry.getValue().equalsIgnoreCase(name)) {
                            attendanceList.get(position).workFromHomeId = entry.getKey();
                        }
                    }
                } else {
                    attendanceList.get(position).workFromHomeId = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // An id with no map entry, such as 0, selects the placeholder at index 0.
        selectSpinnerItem(boundHolder.reasonSpinner, reasonNames, String.valueOf(this.attendanceList.get(position).regReasonId));
        selectSpinnerItem(boundHolder.regTypeSpinner, typeNames, String.valueOf(this.attendanceList.get(position).regTypeId));
        selectSpinnerItem(boundHolder.workFromHomeSpinner, workFromHomeNames, String.valueOf(this.attendanceList.get(position).workFromHomeId));

    }

    /**
     * Returns early when the spinner has no adapter, which happens when its section is hidden or
     * its config list is empty. Otherwise it finds the label for id by comparing each key's string
     * form. It then scans from index 1, skipping the placeholder, for a case-insensitive label
     * match, defaulting to index 0. Example: id "3" whose label sits at adapter index 2 selects 2.
     */
    private void selectSpinnerItem(Spinner spinner, Map<Integer, String> names, String id) {
        if (spinner.getAdapter() == null) {
            return;
        }
        String name = null;
        for (Map.Entry<Integer, String> entry : names.entrySet()) {
            if (String.valueOf(entry.getKey()).equals(id)) {
                name = entry.getValue();
            }
        }
        int index = 0;
        for (int i = 1; name != null && i < spinner.getAdapter().getCount(); i++) {
            if (name.equalsIgnoreCase(spinner.getAdapter().getItem(i).toString())) {
                index = i;
                break;
            }
        }
        spinner.setSelection(index);
    }

    /**
     * The picker opens on today's date. DatePicker months are zero-based, hence the +1. The text
     * is day-month-year without zero padding. inOut 1 writes selectedInDate; any other value
     * writes selectedOutDate.
     */
    private void showDatePicker(final TextView dateField, final int inOut, final int position) {
        Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(host, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                monthOfYear = monthOfYear + 1;
                dateField.setText(dayOfMonth + "-" + monthOfYear + "-" + year);
                if(inOut==1) {
                    attendanceList.get(position).selectedInDate=dayOfMonth + "-" + monthOfYear + "-" + year;
                } else {
                    attendanceList.get(position).selectedOutDate=dayOfMonth + "-" + monthOfYear + "-" + year;
                }
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
        datePicker.setCustomTitle(null);
    }

    /**
     * Layout choices depend only on formSecurity and config, so they come out the same for every
     * row. formSecurity must be non-null, and config must be non-null whenever a list section is
     * viewable.
     */
    class RegularizeViewHolder extends RecyclerView.ViewHolder {
        private ALTEditText dateInField;
        private ALTEditText timeInField;
        private ALTEditText timeOutField;
        private ALTEditText remarksField;
        private ALTEditText outDateField;
        private Spinner regTypeSpinner, reasonSpinner, workFromHomeSpinner;
        public EditText extraHourField;
        RemarksWatcher remarksWatcher;
        ExtraHourWatcher extraHourWatcher;


        RegularizeViewHolder(final View itemView, RemarksWatcher remarksWatcher, ExtraHourWatcher extraHourWatcher) {
            super(itemView);

            AltTextView InDateLabel = itemView.findViewById(R.id.tvInDate);
            AltTextView InTimeLabel = itemView.findViewById(R.id.tvInTime);
            AltTextView OutDateLabel = itemView.findViewById(R.id.tvOutDate);
            AltTextView OutTimeLabel = itemView.findViewById(R.id.tvOutTime);
            TextInputLayout remarksLayout = itemView.findViewById(R.id.tlyRemarks);

            dateInField = itemView.findViewById(R.id.dateIn);
            outDateField = itemView.findViewById(R.id.out);
            timeInField = itemView.findViewById(R.id.timeIn);
            timeOutField = itemView.findViewById(R.id.timeOut);
            remarksField = itemView.findViewById(R.id.remarks);
            LinearLayout regReason = itemView.findViewById(R.id.lnyRegularizationReason);
            LinearLayout regType = itemView.findViewById(R.id.lnyRegularizationType);
            LinearLayout worFromHome = itemView.findViewById(R.id.lnyWorkFromHome);
            LinearLayout extraHour = itemView.findViewById(R.id.lnyExtraHour);

            AltTextView regReasonLbl = itemView.findViewById(R.id.tvRegReasonLbl);
            AltTextView regTypeLbl = itemView.findViewById(R.id.tvRegTypeLbl);
            AltTextView worFromHomeLbl = itemView.findViewById(R.id.tvWorkFromHomeLbl);
            AltTextView extraHourLbl = itemView.findViewById(R.id.tvExtraHourLbl);


            regTypeSpinner = itemView.findViewById(R.id.spinnerRegType);
            reasonSpinner = itemView.findViewById(R.id.spinnerRegReason);
            workFromHomeSpinner = itemView.findViewById(R.id.spinnerWorkFromHome);
            extraHourField = itemView.findViewById(R.id.edtExtraHour);


            // A section is shown only when its viewable flag is set, and a label replaces the
            // layout text only when non-null. "Select Reason" goes at index 0 ahead of the config
            // labels, so adapter index i+1 holds regReasonList entry i.
            if (formSecurity.regularizePopUpReasonListViewable) {
                regReason.setVisibility(View.VISIBLE);

                if (formSecurity.regularizePopUpReasonListLabel != null) {
                    regReasonLbl.setText(formSecurity.regularizePopUpReasonListLabel);
                }

                // Remarks visibility, key listener and hint are set here and again below outside
                // this block, so the later settings decide.
                if (formSecurity.regularizePopUpEmpCommentViewable) {
                    remarksLayout.setVisibility(View.VISIBLE);
                    remarksLayout.setHint(formSecurity.regularizePopUpEmpCommentLabel);
                } else {
                    remarksLayout.setVisibility(View.GONE);
                }

                if (formSecurity.regularizePopUpEmpCommentDisabled) {
                    // Removing the key listener stops keyboard input, while the field still shows
                    // the row's remarks.
                    remarksField.setKeyListener(null);
                }
                if (formSecurity.regularizePopUpEmpCommentLabel != null) {

                    remarksLayout.setHint(formSecurity.regularizePopUpEmpCommentLabel);
                }

                // The bind-time lookups depend on reasonNames being filled here. If the list has
                // duplicate values, the last label wins.
                if (config.regReasonList != null && config.regReasonList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < config.regReasonList.size(); i++) {
                        list.add(config.regReasonList.get(i).label);
                        reasonNames.put(config.regReasonList.get(i).value, config.regReasonList.get(i).label);
                    }
                    list.add(0, "Select Reason");
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(host,
                            android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    reasonSpinner.setAdapter(dataAdapter);
                }

            } else {
                regReason.setVisibility(View.GONE);
            }

            if (formSecurity.dataTableWorkFromViewable) {
                worFromHome.setVisibility(View.VISIBLE);

                if (formSecurity.dataTableWorkFromLabel != null) {
                    worFromHomeLbl.setText(formSecurity.dataTableWorkFromLabel);
                }

                // Work-from-home choices come from config.shiftList, with "Select" at index 0.
                if (config.shiftList != null && config.shiftList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < config.shiftList.size(); i++) {
                        list.add(config.shiftList.get(i).label);
                        workFromHomeNames.put(config.shiftList.get(i).value,config.shiftList.get(i).label);
                    }
                    list.add(0, "Select");
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(host,
                            android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    workFromHomeSpinner.setAdapter(dataAdapter);
                }

            } else {
                worFromHome.setVisibility(View.GONE);
            }

            // This flag only sets the visibility and label of the extra-hours section; the field
            // and its watcher are set up either way.
            if (formSecurity.extraHoursViewable) {
                extraHour.setVisibility(View.VISIBLE);

                if (formSecurity.extraHoursLabel != null) {
                    extraHourLbl.setText(formSecurity.extraHoursLabel);
                }

            } else {
                extraHour.setVisibility(View.GONE);
            }


            if (formSecurity.regularizePopUpTypeListViewable) {
                regType.setVisibility(View.VISIBLE);

                if (formSecurity.regularizePopUpTypeListLabel != null) {
                    regTypeLbl.setText(formSecurity.regularizePopUpTypeListLabel);
                }

                // The type list is built the same way, with "Select Type" at index 0, and
                // typeNames is filled from regTypeList.
                if (config.regTypeList != null && config.regTypeList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < config.regTypeList.size(); i++) {
                        list.add(config.regTypeList.get(i).label);
                        typeNames.put(config.regTypeList.get(i).value, config.regTypeList.get(i).label);
                    }
                    list.add(0, "Select Type");
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(host,
                            android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    regTypeSpinner.setAdapter(dataAdapter);
                }

            } else {
                regType.setVisibility(View.GONE);
            }

            // Watchers are attached once here; onBindViewHolder only points them at a new row.
            this.remarksWatcher = remarksWatcher;
            remarksField.addTextChangedListener(this.remarksWatcher);

            this.extraHourWatcher = extraHourWatcher;
            extraHourField.addTextChangedListener(this.extraHourWatcher);

            timeOutField.setTag("Default");

            if (screenText != null && screenText.getAttendanceRegTxtInDate() != null) {
                InDateLabel.setText(screenText.getAttendanceRegTxtInDate());
            }
            if (screenText != null && screenText.getAttendanceRegTxtInTime() != null) {
                InTimeLabel.setText(screenText.getAttendanceRegTxtInTime());
            }
            if (screenText != null && screenText.getAttendanceRegTxtOutDate() != null) {
                OutDateLabel.setText(screenText.getAttendanceRegTxtOutDate());
            }
            if (screenText != null && screenText.getAttendanceRegTxtOutTime() != null) {
                OutTimeLabel.setText(screenText.getAttendanceRegTxtOutTime());

            }
            // The remarks hint is set in this order: screen text first, then, when comments are
            // viewable, the form-security label replaces it, even if that label is null. When
            // comments are not viewable, the layout is hidden whatever the hint.
            if (screenText != null && screenText.getAttendanceTxtRemarks() != null) {
                remarksLayout.setHint(screenText.getAttendanceTxtRemarks());
            }

            if (formSecurity.regularizePopUpEmpCommentViewable) {
                remarksLayout.setVisibility(View.VISIBLE);
                remarksLayout.setHint(formSecurity.regularizePopUpEmpCommentLabel);
            } else {
                remarksLayout.setVisibility(View.GONE);
            }

            if (formSecurity.regularizePopUpEmpCommentDisabled) {
                remarksField.setKeyListener(null);
            }
            if (formSecurity.regularizePopUpEmpCommentLabel != null) {
                remarksLayout.setHint(formSecurity.regularizePopUpEmpCommentLabel);

            }

            // Each click reads getAdapterPosition at click time, so the picker writes to the row
            // the holder shows now, not the row from when the holder was built.
            timeInField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tvIn = itemView.findViewById(R.id.timeIn);
                    showTimePicker(tvIn, 1, getAdapterPosition());
                }
            });

            dateInField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tvDateIn = itemView.findViewById(R.id.dateIn);
                    showDatePicker(tvDateIn, 1, getAdapterPosition());
                }
            });

            outDateField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tvOutDate = itemView.findViewById(R.id.out);
                    showDatePicker(tvOutDate, 2, getAdapterPosition());
                }
            });

            // An out time can be picked only once the in-time field shows something other than
            // "00:00" or empty. Rows reset to "00:00" by status, or with an in time picked at
            // midnight, get a toast instead of the picker.
            timeOutField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!timeInField.getText().toString().equalsIgnoreCase("00:00") && !timeInField.getText().toString().equalsIgnoreCase("")) {
                        TextView tvOut = itemView.findViewById(R.id.timeOut);
                        showTimePicker(tvOut, 2, getAdapterPosition());
                        exceedApproved = true;
                    } else {
                        AppUtils2.showToast(host, "Please firstly select In time.");
                    }

                }
            });


        }
    }

    /**
     * There is one watcher per holder; bind gives it the current row and the field it edits.
     */
    class ExtraHourWatcher implements TextWatcher {
        private EditText extraHourField;
        private int position;

        void bind(int position, EditText extraHour) {
            this.position = position;
            this.extraHourField = extraHour;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String mString = s.toString();

            // Adds a colon after two typed digits from 1 to 12, so "08" becomes "08:" with the
            // cursor at the end. before == 0 limits this to insertions, so deleting the colon from
            // "08:" leaves "08" without adding it back. "00", "13" and non-digits stay as typed.
            if (mString.length() == 2 && before == 0) {
                try {
                    String mString2;
                    if (Integer.parseInt(mString) >= 1 && Integer.parseInt(mString) <= 12) {
                        mString2 = mString + ":";
                        extraHourField.setText(mString2);
                        extraHourField.setSelection(mString2.length());
                    }
                } catch (NumberFormatException e) {
                    // non-numeric input is left as typed
                }
            } else if (mString.length() == 5 && before == 0) {
                String mString2 = mString.substring(3);
                try {
                    Integer.parseInt(mString2);
                } catch (NumberFormatException e) {
                    // non-numeric input is left as typed
                }
            } else if (mString.length() <= 5) {
            }
            // Each change stores the current text in the row's extraHour without any format check.
            attendanceList.get(position).extraHour = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Copies each remarks edit into the row at the position set by the last bind.
     */
    class RemarksWatcher implements TextWatcher {

        private int position;

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            attendanceList.get(position).remarks = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
}
