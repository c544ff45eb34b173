/*
 * Builds a month calendar for a BaseAdapter grid and renders it. buildCalendar fills the shared
 * cells list with seven weekday header letters, then whole weeks of yyyy-MM-dd strings. The weeks
 * start on the Sunday on or before the first of the month and run into the following month to
 * close the last week. getView turns each date cell into a day number and chooses its colour. For
 * dates found in the list given to setHolidays, it shows a holiday icon instead, and a tap on the
 * icon opens a dialog with the holiday name at the same index in the names list.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.multilingual.model.NewLeaveScreen;
import com.solravia.alt.intune.utility.AppUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {

    private Context context;
    private Calendar calendar;
    private List<String> holidayDates;
    private List<String> holidayNames;
    int firstDayOfWeek;
    /**
     * Static, so all instances share one list: constructing another adapter or calling
     * buildCalendar on any instance replaces what every instance reads.
     */
    public static List<String> cells;
    int maxWeeks, totalCells, previousMonthDays, leadingDays;
    public GregorianCalendar previousMonth, gridDate;
    DateFormat dateFormat;
    String formattedDate;
    private NewLeaveScreen leaveScreen;
/**
 * Moves the caller's own Calendar object to day 1 so that buildCalendar's DAY_OF_WEEK is the
 * weekday of the first; the grid is built at once with no holidays until setHolidays is called.
 */
public CalendarAdapter(FragmentActivity context, Calendar calendar, NewLeaveScreen leaveScreen) {
	cells = new ArrayList<String>();
	this.calendar = calendar;
	this.context = context;
	this.calendar.set(Calendar.DAY_OF_MONTH, 1);
	holidayDates = new ArrayList<String>();
    holidayNames = new ArrayList<String>();
	this.leaveScreen = leaveScreen;

	dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	buildCalendar();
}

@Override
public int getCount() {
    return cells.size();
}

@Override
public Object getItem(int position) {
    return cells.get(position);
}

@Override
public long getItemId(int position) {
    return 0;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {

    if (convertView == null) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.calendar_item, null);
    }


    final TextView calendarItem = (TextView) convertView.findViewById(R.id.date);
    final TextView calendarIcon=(TextView)convertView.findViewById(R.id.date_icon);

    // Positions 0 to 6 are header letters; every later position holds a yyyy-MM-dd string.
    if (position > 6) {
        String date = cells.get(position);
        String text = date.split("-")[2];
        // Leading zeros are stripped from the day part, so "05" shows as "5" while "10" stays
        // "10".
        String finalText = text.replaceFirst("^0*", "");
        if (position % 7 == 0)
            calendarItem.setTextColor(context.getResources().getColor(R.color.theme_color));
        else
            {if ((Integer.parseInt(finalText) < 7) && position > 28)
            {
                // A day below 7 past position 28 can only be a following-month day in the last
                // rows, so it is drawn white and made non-clickable.
                calendarItem.setTextColor(Color.WHITE);
                calendarItem.setClickable(false);
                calendarItem.setFocusable(false);
            }

            else
                calendarItem.setTextColor(context.getResources().getColor(R.color.dark_gray));
            }
        calendarItem.setText(finalText);
        // Views are recycled between header and date positions, so the header's bold typeface is
        // reset here.
        calendarItem.setTypeface(null, Typeface.NORMAL);
        String key = cells.get(position);

        if (key.length() == 1) {
            key = "0" + key;
        }
        String monthInt = (calendar.get(Calendar.MONTH)+1) + "";
        if (monthInt.length() == 1) {
            String month = "0" + monthInt;
        }

        // Matching is by exact string, so holiday dates must use the same yyyy-MM-dd form as the
        // cells.
        if (key.length() > 0 && holidayDates != null
                && holidayDates.contains(key)) {
            if ((Integer.parseInt(finalText) < 7) && position > 28)
                calendarIcon.setVisibility(View.GONE);
            else
                calendarIcon.setVisibility(View.VISIBLE);
            calendarItem.setVisibility(View.GONE);


            final String clickedDate = key;
            if (holidayDates.indexOf(key)==-1)
            {
                calendarIcon.setBackgroundResource(R.drawable.calendar_holidays_background_square);
                calendarIcon.setText(finalText);
                return convertView;
            }
            else
          if (holidayDates.indexOf(key)==0)
            {
                // Only the holiday at index 0 of the list shows its day number on this background;
                // every later holiday shows "H" on the square one.
                calendarIcon.setBackgroundResource(R.drawable.calender_holiday_background);
                calendarIcon.setText(finalText);

            }

            else
            {
                calendarIcon.setBackgroundResource(R.drawable.calendar_holidays_background_square);
                calendarIcon.setText("H");
            }
            // The name is looked up at the date's index in holidayNames, so the two lists must be
            // parallel and names at least as long as dates.
            calendarIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name opens nothing; otherwise the message is the localized holiday
                    // label, or "Holiday" when the screen text has none, followed by the formatted
                    // date in parentheses.
                    if(!holidayNames.get(holidayDates.indexOf(clickedDate)).equalsIgnoreCase(""))

                        if(leaveScreen != null && leaveScreen.getLeaveHoliday() != null)
                        new CommonDialog2((FragmentActivity) context, holidayNames.get(holidayDates.indexOf(clickedDate)), leaveScreen.getLeaveHoliday() + " (" + AppUtils2.formatDashDate(context, clickedDate) + ")", true).show();
                        else
                        new CommonDialog2((FragmentActivity) context, holidayNames.get(holidayDates.indexOf(clickedDate)), "Holiday" + " (" + AppUtils2.formatDashDate(context, clickedDate) + ")", true).show();

                }
            });
        } else {
                    calendarIcon.setVisibility(View.GONE);
            calendarItem.setVisibility(View.VISIBLE);
        }
    } else {
        calendarItem.setTextColor(context.getResources().getColor(R.color.dark_gray));
        calendarItem.setText(cells.get(position));
        convertView.setBackgroundColor(Color.TRANSPARENT);
        calendarItem.setTypeface(null, Typeface.BOLD);
    }
    return convertView;
}



/**
 * Steps previousMonth (a day-1 clone of calendar) back one month and returns that month's length;
 * January wraps to December of the prior year. It relies on the clone made in buildCalendar.
 */
private int getDaysInPreviousMonth() {
    if (calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH)) {

        previousMonth.set(calendar.get(Calendar.YEAR) - 1,
                calendar.getActualMaximum(Calendar.MONTH), 1);
    } else {
        previousMonth.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
    }
    return previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
}

/**
 * Pads one-character entries with a leading zero inside the caller's list, then keeps both
 * references; nothing here redraws the grid.
 */
public void setHolidays(List<String> dates,List<String> names) {
    for (int i = 0; i != dates.size(); i++) {
        if (dates.get(i).length() == 1) {
            dates.set(i, "0" + dates.get(i));
        }
    }
    holidayNames=names;
    holidayDates = dates;
}

public void buildCalendar() {
    cells.clear();
    previousMonth = (GregorianCalendar) calendar.clone();

    firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
    // Rows are the ceiling of (blank leading days + days in month) / 7; a 31-day month starting on
    // Wednesday (DAY_OF_WEEK 4) gives (3 + 31 + 6) / 7 = 5 rows, so 35 date cells.
    maxWeeks = (firstDayOfWeek - 1 + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;

    totalCells = maxWeeks * 7;
    previousMonthDays = getDaysInPreviousMonth();          //No:of days in last month
    leadingDays = previousMonthDays - (firstDayOfWeek - 1);    //Leading days are the no:of days in the previous month that are displayed on this month's calendar.
    gridDate = (GregorianCalendar) previousMonth.clone();
    // With a 30-day previous month and the first on a Wednesday, leadingDays = 30 - 3 = 27, so the
    // grid opens on day 28 and shows 28, 29, 30 before day 1.
    gridDate.set(Calendar.DAY_OF_MONTH, leadingDays + 1);
    cells.add("S");
    cells.add("M");
    cells.add("T");
    cells.add("W");
    cells.add("T");
    cells.add("F");
    cells.add("S");
    // get each cell in the calendar and add it to the grid
    for (int i = 0; i < totalCells; i++) {

        // Each cell is formatted before the day advances, so month and year roll over by
        // themselves into the next month.
        formattedDate = dateFormat.format(gridDate.getTime());
        gridDate.add(Calendar.DAY_OF_MONTH, 1);
        cells.add(formattedDate);
    }
}
}
