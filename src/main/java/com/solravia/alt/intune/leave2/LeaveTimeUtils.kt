/*
 * Time helpers for the leave screens: they compare and measure clock-time strings, and turn
 * HHmm-encoded durations into readable day, hour and minute text. Parsing is delegated to the
 * toDate and getDiffInMinutes extensions, so every comparison depends on the format those accept.
 * formatLeaveDuration converts both inputs to minutes and divides by the total to count days. It
 * calls roundToTwoDecimals for the fractional form.
 */
package com.solravia.alt.intune.leave2

import com.solravia.alt.intune.utility.getDiffInMinutes
import com.solravia.alt.intune.utility.toDate
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

object LeaveTimeUtils {
    private val fmt = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    /**
     * The result is an absolute difference, so swapping start and end gives the same count.
     */
    fun minutesBetween(startTime: String,endTime: String): Long {
        val startDate = startTime.toDate()
        val endDate = endTime.toDate()
        return abs(endDate.getDiffInMinutes(startDate))
    }

    fun isEndAfter(startTime: String, endTime: String): Boolean {
        val start = startTime.toDate()
        val end = endTime.toDate()
        return end.after(start)
    }

    /**
     * Equal times give false here, as they do in isEndAfter.
     */
    fun isStartBefore(startTime: String, endTime: String): Boolean {
        val start = startTime.toDate()
        val end = endTime.toDate()
        return start.before(end)
    }


    /**
     * Splits a minute count into hours and zero-padded minutes, so 135 becomes 2:15.
     */
    fun formatMinutes(total: Long): String {
        val hours = total / 60
        val minutes = total % 60
        return String.format("%d:%02d", hours, minutes)
    }

    /**
     * Both bounds are exclusive: a selected time equal to the start or the end returns false.
     */
    fun isWithinRange(actualStartTime: String,actualEndTime: String, selectedTime: String): Boolean {
        val actualStart = actualStartTime.toDate()
        val actualEnd = actualEndTime.toDate()
        val selected = selectedTime.toDate()

        return selected.after(actualStart) && selected.before(actualEnd)
    }

    // Both durations are given as HHmm numbers, the last two digits being minutes
    fun formatLeaveDuration(durationHhmm: Int, totalHhmm: Int, showBreakdown: Boolean): String {
        // The sign is set aside and prefixed to the finished text, so -1030 formats like 1030 with
        // a leading minus.
        val isNegative = durationHhmm < 0
        val absDurationHhmm = abs(durationHhmm)

        // A zero duration or a non-positive total yields 0.
        if (absDurationHhmm > 0 && totalHhmm > 0) {
            try {
                // One or two digits are read as minutes alone, so 45 gives 45m without dividing by
                // the total.
                if (absDurationHhmm.toString().length < 3) {
                    return if (isNegative) {
                        "-${absDurationHhmm}m"
                    } else {
                        "${absDurationHhmm}m"
                    }
                } else {
                    // The last two digits are minutes and the rest are hours. For example, 1030
                    // gives 10 h 30 min, which is 630 minutes, and a total of 800 gives 480
                    // minutes.
                    val durationHH = absDurationHhmm.toString().substring(0, absDurationHhmm.toString().length - 2).toInt()
                    val durationMM = absDurationHhmm.toString().substring(absDurationHhmm.toString().length - 2).toInt()
                    val durationInMinutes = durationHH * 60 + durationMM

                    // A total with fewer than three digits leaves the hour substring empty, so
                    // toInt throws and the catch returns 0.
                    val totalHH = totalHhmm.toString().substring(0, totalHhmm.toString().length - 2).toInt()
                    val totalMM = totalHhmm.toString().substring(totalHhmm.toString().length - 2).toInt()
                    val totalTimeInMinutes = totalHH * 60 + totalMM

                    // With 630 and 480 this gives 1 day with 150 minutes left over.
                    val daysConsumed = durationInMinutes / totalTimeInMinutes
                    val remainingMinutes = durationInMinutes - (daysConsumed * totalTimeInMinutes)

                    val hoursConsumed: Int
                    val remainingMinutesAgain: Int

                    // Continuing the example, 150 minutes splits into 2h 30m, giving 1d 2h 30m.
                    if (remainingMinutes >= 60 && showBreakdown) {
                        hoursConsumed = remainingMinutes / 60
                        remainingMinutesAgain = remainingMinutes - (hoursConsumed * 60)

                        val formattedString = if (daysConsumed > 0) {
                            if (remainingMinutesAgain > 0) {
                                "${daysConsumed}d ${hoursConsumed}h ${remainingMinutesAgain}m"
                            } else {
                                "${daysConsumed}d ${hoursConsumed}h"
                            }
                        } else {
                            if (remainingMinutesAgain > 0) {
                                "${hoursConsumed}h ${remainingMinutesAgain}m"
                            } else {
                                "${hoursConsumed}h"
                            }
                        }

                        return if (isNegative) "-$formattedString" else formattedString
                    } else if (remainingMinutes <= 60 && showBreakdown) {
                        return if (remainingMinutes > 0) {
                            val formattedString = "${daysConsumed}d ${remainingMinutes}m"
                            if (isNegative) "-$formattedString" else formattedString
                        } else {
                            val formattedString = "${daysConsumed}d"
                            if (isNegative) "-$formattedString" else formattedString
                        }
                    } else {
                        // This branch is reached only when showBreakdown is false. For example,
                        // 630/480 = 1.3125, which floors to 1.31d.
                        val numberOfDays = roundToTwoDecimals(durationInMinutes.toDouble() / totalTimeInMinutes)

                        val formattedString = "${numberOfDays}d"
                        return if (isNegative) "-$formattedString" else formattedString
                    }
                }
            } catch (e: Exception) {
                return "0"
            }
        }
        return "0"
    }

    fun roundToTwoDecimals(number: Double): Double {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number).toDouble()
    }
}
