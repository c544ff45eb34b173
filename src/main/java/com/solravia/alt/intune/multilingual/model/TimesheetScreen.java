/*
 * Holds five string values that Gson fills from the JSON keys named in the SerializedName
 * annotations, and can be passed between Android components as a Parcelable. The Parcel
 * constructor reads the five strings in the same order writeToParcel writes them: to, go, endDate,
 * startDate, noData. That order is the only link between a parcelled value and its field.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimesheetScreen implements Parcelable {

	@SerializedName("timesheet_to")
	private String timesheetTo;

	@SerializedName("timesheet_go")
	private String timesheetGo;

	@SerializedName("timesheet_endDate")
	private String timesheetEndDate;

	@SerializedName("timesheet_startDate")
	private String timesheetStartDate;

	@SerializedName("timesheet_no_data")
	private String timesheetNoData;

	public static final Creator<TimesheetScreen> CREATOR = new Creator<TimesheetScreen>() {
		@Override
		public TimesheetScreen createFromParcel(Parcel in) {
			return new TimesheetScreen(in);
		}

		@Override
		public TimesheetScreen[] newArray(int size) {
			return new TimesheetScreen[size];
		}
	};

	/**
	 * Any change to this read order must be mirrored in writeToParcel. endDate comes before
	 * startDate on both sides, so reordering only one side would exchange the two values without
	 * any error.
	 */
	protected TimesheetScreen(Parcel in) {
		timesheetTo = in.readString();
		timesheetGo = in.readString();
		timesheetEndDate = in.readString();
		timesheetStartDate = in.readString();
		timesheetNoData = in.readString();

	}

	public String getTimesheetEndDate() {
		return timesheetEndDate;
	}

	public String getTimesheetGo() {
		return timesheetGo;
	}

	public String getTimesheetNoData() {
		return timesheetNoData;
	}

	public String getTimesheetStartDate() {
		return timesheetStartDate;
	}

	public String getTimesheetTo() {
		return timesheetTo;
	}

	public void setTimesheetEndDate(String timesheetEndDate) {
		this.timesheetEndDate = timesheetEndDate;
	}

	public void setTimesheetGo(String timesheetGo) {
		this.timesheetGo = timesheetGo;
	}

	public void setTimesheetNoData(String timesheetNoData) {
		this.timesheetNoData = timesheetNoData;
	}

	public void setTimesheetStartDate(String timesheetStartDate) {
		this.timesheetStartDate = timesheetStartDate;
	}

	public void setTimesheetTo(String timesheetTo) {
		this.timesheetTo = timesheetTo;
	}

	/**
	 * Prints JSON key names rather than field names, and a null field appears as 'null'.
	 */
	@Override
	public String toString(){
		return 
				"TIMESHEETSCREEN{" +
						"timesheet_to = '" + timesheetTo + '\'' + 
						",timesheet_go = '" + timesheetGo + '\'' + 
						",timesheet_endDate = '" + timesheetEndDate + '\'' + 
						",timesheet_startDate = '" + timesheetStartDate + '\'' + 
						",timesheet_no_data = '" + timesheetNoData + '\'' +
						"}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must match the constructor's read order one for one. Null strings round-trip as null, and
	 * flags is unused because every field is a String.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(timesheetTo);
		dest.writeString(timesheetGo);
		dest.writeString(timesheetEndDate);
		dest.writeString(timesheetStartDate);
		dest.writeString(timesheetNoData);
	}
}
