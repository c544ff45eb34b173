/*
 * Holds fifteen string values that Gson fills from a JSON object, using the keys given in the
 * SerializedName annotations, and lets the object travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel work as a pair: writeToParcel writes the
 * fifteen strings in one fixed sequence, and the constructor reads them back in that same
 * sequence. Because a parcel stores no field names, each value's position in that sequence is the
 * only thing that ties it to its field. The getters and setters neither check nor transform
 * values. Any field can be null when Gson finds no matching key.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimesheetApprovalScreen implements Parcelable {

	/**
	 * Each annotation gives the exact JSON key Gson matches, including mixed casing such as the
	 * capital S here. Renaming the Java field leaves the key unchanged, but editing the annotation
	 * string changes which key is read.
	 */
	@SerializedName("timesheetapproval_btn_Submit")
	private String timesheetapprovalBtnSubmit;

	@SerializedName("timesheetapproval_btn_reject")
	private String timesheetapprovalBtnReject;

	@SerializedName("timesheetapproval_manager_comment")
	private String timesheetapprovalManagerComment;

	@SerializedName("timesheetapproval_btn_approve")
	private String timesheetapprovalBtnApprove;

	@SerializedName("timesheetapproval_no_record")
	private String timesheetapprovalNoRecord;

	@SerializedName("timesheetapproval_cmntEmpty")
	private String timesheetapprovalCmntEmpty;

	@SerializedName("timesheetapproval_comment")
	private String timesheetapprovalComment;

	@SerializedName("timesheetapproval_btn_pending")
	private String timesheetapprovalBtnPending;

	@SerializedName("timesheetapproval_employeeDetail")
	private String timesheetapprovalEmployeeDetail;

	@SerializedName("timesheetapproval_approval")
	private String timesheetapprovalApproval;

	@SerializedName("timesheetapproval_hrs")
	private String timesheetapprovalHrs;

	@SerializedName("timesheetapproval_btn_done")
	private String timesheetapprovalBtnDone;

	@SerializedName("timesheetapproval_txt_timesheet")
	private String timesheetapprovalTxtTimesheet;

	@SerializedName("timesheetapproval_attendance_details")
	private String timesheetapprovalAttendanceDetails;

	@SerializedName("timesheetapproval_resubmit")
	private String timesheetapprovalResubmit;

	/**
	 * Android looks up this static field by name when it unmarshals, so it must stay public,
	 * static and named CREATOR. createFromParcel hands the parcel to the protected constructor.
	 * newArray only allocates, so a size of 3 gives three null slots.
	 */
	public static final Creator<TimesheetApprovalScreen> CREATOR = new Creator<TimesheetApprovalScreen>() {
		@Override
		public TimesheetApprovalScreen createFromParcel(Parcel in) {
			return new TimesheetApprovalScreen(in);
		}

		@Override
		public TimesheetApprovalScreen[] newArray(int size) {
			return new TimesheetApprovalScreen[size];
		}
	};

	/**
	 * Reads in exactly the order writeToParcel writes, with Submit first and Resubmit fifteenth.
	 * Swapping two reads silently swaps two values instead of failing, and dropping one shifts
	 * every later field by one position. readString returns null for a string that was written as
	 * null, so null fields survive the round trip.
	 */
	protected TimesheetApprovalScreen(Parcel in) {
		timesheetapprovalBtnSubmit = in.readString();
		timesheetapprovalBtnReject = in.readString();
		timesheetapprovalManagerComment = in.readString();
		timesheetapprovalBtnApprove = in.readString();
		timesheetapprovalNoRecord = in.readString();
		timesheetapprovalCmntEmpty = in.readString();
		timesheetapprovalComment = in.readString();
		timesheetapprovalBtnPending = in.readString();
		timesheetapprovalEmployeeDetail = in.readString();
		timesheetapprovalApproval = in.readString();
		timesheetapprovalHrs = in.readString();
		timesheetapprovalBtnDone = in.readString();
		timesheetapprovalTxtTimesheet = in.readString();
		timesheetapprovalAttendanceDetails = in.readString();
		timesheetapprovalResubmit = in.readString();
	}

	/**
	 * Each getter returns the stored reference unchanged, which is null if no JSON key, setter or
	 * parcel supplied a value.
	 */
	public String getTimesheetapprovalApproval() {
		return timesheetapprovalApproval;
	}

	public String getTimesheetapprovalAttendanceDetails() {
		return timesheetapprovalAttendanceDetails;
	}

	public String getTimesheetapprovalBtnApprove() {
		return timesheetapprovalBtnApprove;
	}

	public String getTimesheetapprovalBtnDone() {
		return timesheetapprovalBtnDone;
	}

	public String getTimesheetapprovalBtnPending() {
		return timesheetapprovalBtnPending;
	}

	public String getTimesheetapprovalBtnReject() {
		return timesheetapprovalBtnReject;
	}

	public String getTimesheetapprovalBtnSubmit() {
		return timesheetapprovalBtnSubmit;
	}

	public String getTimesheetapprovalCmntEmpty() {
		return timesheetapprovalCmntEmpty;
	}

	public String getTimesheetapprovalComment() {
		return timesheetapprovalComment;
	}

	public String getTimesheetapprovalEmployeeDetail() {
		return timesheetapprovalEmployeeDetail;
	}

	public String getTimesheetapprovalHrs() {
		return timesheetapprovalHrs;
	}

	public String getTimesheetapprovalManagerComment() {
		return timesheetapprovalManagerComment;
	}

	public String getTimesheetapprovalNoRecord() {
		return timesheetapprovalNoRecord;
	}

	public String getTimesheetapprovalResubmit() {
		return timesheetapprovalResubmit;
	}

	public String getTimesheetapprovalTxtTimesheet() {
		return timesheetapprovalTxtTimesheet;
	}

	/**
	 * Each setter stores its argument as given, with no null or empty check. The new value is what
	 * writeToParcel sends the next time the object is parcelled.
	 */
	public void setTimesheetapprovalApproval(String timesheetapprovalApproval) {
		this.timesheetapprovalApproval = timesheetapprovalApproval;
	}

	public void setTimesheetapprovalAttendanceDetails(String timesheetapprovalAttendanceDetails) {
		this.timesheetapprovalAttendanceDetails = timesheetapprovalAttendanceDetails;
	}

	public void setTimesheetapprovalBtnApprove(String timesheetapprovalBtnApprove) {
		this.timesheetapprovalBtnApprove = timesheetapprovalBtnApprove;
	}

	public void setTimesheetapprovalBtnDone(String timesheetapprovalBtnDone) {
		this.timesheetapprovalBtnDone = timesheetapprovalBtnDone;
	}

	public void setTimesheetapprovalBtnPending(String timesheetapprovalBtnPending) {
		this.timesheetapprovalBtnPending = timesheetapprovalBtnPending;
	}

	public void setTimesheetapprovalBtnReject(String timesheetapprovalBtnReject) {
		this.timesheetapprovalBtnReject = timesheetapprovalBtnReject;
	}

	public void setTimesheetapprovalBtnSubmit(String timesheetapprovalBtnSubmit) {
		this.timesheetapprovalBtnSubmit = timesheetapprovalBtnSubmit;
	}

	public void setTimesheetapprovalCmntEmpty(String timesheetapprovalCmntEmpty) {
		this.timesheetapprovalCmntEmpty = timesheetapprovalCmntEmpty;
	}

	public void setTimesheetapprovalComment(String timesheetapprovalComment) {
		this.timesheetapprovalComment = timesheetapprovalComment;
	}

	public void setTimesheetapprovalEmployeeDetail(String timesheetapprovalEmployeeDetail) {
		this.timesheetapprovalEmployeeDetail = timesheetapprovalEmployeeDetail;
	}

	public void setTimesheetapprovalHrs(String timesheetapprovalHrs) {
		this.timesheetapprovalHrs = timesheetapprovalHrs;
	}

	public void setTimesheetapprovalManagerComment(String timesheetapprovalManagerComment) {
		this.timesheetapprovalManagerComment = timesheetapprovalManagerComment;
	}

	public void setTimesheetapprovalNoRecord(String timesheetapprovalNoRecord) {
		this.timesheetapprovalNoRecord = timesheetapprovalNoRecord;
	}

	public void setTimesheetapprovalResubmit(String timesheetapprovalResubmit) {
		this.timesheetapprovalResubmit = timesheetapprovalResubmit;
	}

	public void setTimesheetapprovalTxtTimesheet(String timesheetapprovalTxtTimesheet) {
		this.timesheetapprovalTxtTimesheet = timesheetapprovalTxtTimesheet;
	}

	/**
	 * Labels each value with its JSON key rather than its Java field name. A null field prints as
	 * the text null inside the quotes, for example timesheetapproval_hrs = 'null'.
	 */
	@Override
	public String toString(){
		return 
				"TIMESHEETAPPROVALSCREEN{" +
						"timesheetapproval_btn_Submit = '" + timesheetapprovalBtnSubmit + '\'' + 
						",timesheetapproval_btn_reject = '" + timesheetapprovalBtnReject + '\'' + 
						",timesheetapproval_manager_comment = '" + timesheetapprovalManagerComment + '\'' + 
						",timesheetapproval_btn_approve = '" + timesheetapprovalBtnApprove + '\'' + 
						",timesheetapproval_no_record = '" + timesheetapprovalNoRecord + '\'' + 
						",timesheetapproval_cmntEmpty = '" + timesheetapprovalCmntEmpty + '\'' + 
						",timesheetapproval_comment = '" + timesheetapprovalComment + '\'' + 
						",timesheetapproval_btn_pending = '" + timesheetapprovalBtnPending + '\'' + 
						",timesheetapproval_employeeDetail = '" + timesheetapprovalEmployeeDetail + '\'' +
						",timesheetapproval_approval = '" + timesheetapprovalApproval + '\'' +
						",timesheetapproval_hrs = '" + timesheetapprovalHrs + '\'' +
						",timesheetapproval_btn_done = '" + timesheetapprovalBtnDone + '\'' +
						",timesheetapproval_txt_timesheet = '" + timesheetapprovalTxtTimesheet + '\'' +
						",timesheetapproval_attendance_details = '" + timesheetapprovalAttendanceDetails + '\'' +
						",timesheetapproval_resubmit = '" + timesheetapprovalResubmit + '\'' +
						"}";
	}

	/**
	 * Returns 0 because every field is a String, so the parcel holds no file descriptors that
	 * would need the CONTENTS_FILE_DESCRIPTOR flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in the same fixed order the Parcel constructor reads them. flags is
	 * ignored because no field is itself a Parcelable. writeString accepts null, so absent values
	 * are written and restored as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(timesheetapprovalBtnSubmit);
		dest.writeString(timesheetapprovalBtnReject);
		dest.writeString(timesheetapprovalManagerComment);
		dest.writeString(timesheetapprovalBtnApprove);
		dest.writeString(timesheetapprovalNoRecord);
		dest.writeString(timesheetapprovalCmntEmpty);
		dest.writeString(timesheetapprovalComment);
		dest.writeString(timesheetapprovalBtnPending);
		dest.writeString(timesheetapprovalEmployeeDetail);
		dest.writeString(timesheetapprovalApproval);
		dest.writeString(timesheetapprovalHrs);
		dest.writeString(timesheetapprovalBtnDone);
		dest.writeString(timesheetapprovalTxtTimesheet);
		dest.writeString(timesheetapprovalAttendanceDetails);
		// Resubmit is last here and last in the constructor. A new field added after it in both
		// places keeps every existing position unchanged.
		dest.writeString(timesheetapprovalResubmit);
	}
}
