package com.solravia.alt.intune.utility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// Parses a time of day in "HH:mm" format.
fun String.toDate(): Date = SimpleDateFormat("HH:mm", Locale.US).parse(this)

// Minutes elapsed from startDate to this date.
fun Date.getDiffInMinutes(startDate: Date): Long {
	// Negative when this date is before startDate. toMinutes truncates toward zero, so 90 seconds
	// gives 1.
	val diff: Long = this.time - startDate.time
	return TimeUnit.MILLISECONDS.toMinutes(diff)
}
