/*
 * Returns how many whole hours lie between now and today's shift start hour, taken from the saved
 * punch data. The start text is parsed to a 24-hour hour and placed in a Calendar for today that
 * keeps the current minutes and seconds. The millisecond gap is then truncated to hours. The
 * result is an absolute value, so it does not show whether the shift is ahead or past, and -10
 * signals a start time that could not be parsed.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.util.Log;

import com.solravia.alt.intune.modelClasses.attendanceModel.PunchData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ShiftHoursCalculator {

    public static int getHoursUntilShift(Context context){
        int startingHour;
        // Only NumberFormatException is caught. Other exceptions from reading or slicing the start
        // time reach the caller.
        try {
           PunchData punchData = PreferenceStore.getPunchData(context);
           String startTime = punchData.shiftStartTime;

            // Drops the last two characters and parses the rest as the hour: "10AM" gives 10,
            // and a PM suffix moves the hour to the afternoon: "2PM" gives 14.
            startingHour = Integer.parseInt(startTime.substring(0, (startTime.length() - 2)));
            // "12PM" is not shifted, because 12 is not below 12.
            if (startTime.substring(startTime.length() - 2).equalsIgnoreCase("PM") && startingHour < 12) {
                startingHour += 12;
            }
        }catch (NumberFormatException numberFormatException){
            Log.v("Notificationnn",numberFormatException.getMessage());
            return -10;
        }

        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();

        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.UK);
        String currentTime = df.format(now);

        // Only the hour changes, so the minutes and seconds match now and the gap is a whole
        // number of hours. At 07:40 with a 10AM start, 10:40 minus 07:40 gives 3.
        cal.set(Calendar.HOUR_OF_DAY, startingHour);
        Date shiftStart = cal.getTime();
        df.format(shiftStart);

        long difference_In_Time = shiftStart.getTime() - now.getTime();

        int hoursUntilShift = (int) (difference_In_Time / (1000 * 60 * 60)); // hours
        int remainingMinutes = (int) (difference_In_Time / (1000 * 60)) % 60; // minutes

        Log.v("Callll", hoursUntilShift + " - " );

        // At 13:20 with the same 10AM start the gap is -3 hours, which is also returned as 3.
        return Math.abs(hoursUntilShift);
    }
}
