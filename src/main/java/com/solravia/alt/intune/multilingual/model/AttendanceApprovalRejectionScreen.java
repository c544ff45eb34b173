/*
 * Holds fifteen string values for an attendance approval and rejection screen, filled by Gson from
 * JSON keys named in the annotations and carried between Android components as a Parcelable. Gson
 * writes the fields by reflection through those keys. The Parcel constructor and writeToParcel
 * must handle the fields in one shared fixed order, because a Parcel stores values by position,
 * not by name. The getters and setters only read and replace the stored strings and do no
 * checking. toString is for logging.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/*
 * This is a POJO(Plain old java object) class for Attendance Approval/Rejection
 */

public class AttendanceApprovalRejectionScreen implements Parcelable{
	/**
	 * Gson matches the JSON key in this annotation, not the Java field name, so a field can be
	 * renamed freely but the key must stay equal to the one in the JSON. If the key is absent from
	 * the JSON, the field stays null.
	 */
	@SerializedName("attendance_approval_rejection_employee_details")
	private String attendanceApprovalRejectionEmployeeDetails;

	@SerializedName("attendance_approval_rejection_attendance_details")
	private String attendanceApprovalRejectionAttendanceDetails;

	@SerializedName("attendance_approval_rejection_date")
	private String attendanceApprovalRejectionDate;

	@SerializedName("attendance_approval_rejection_time_in")
	private String attendanceApprovalRejectionTimeIn;

	@SerializedName("attendance_approval_rejection_time_out")
	private String attendanceApprovalRejectionTimeOut;

	@SerializedName("attendance_approval_rejection_modified_in")
	private String attendanceApprovalRejectionModifiedIn;

	@SerializedName("attendance_approval_rejection_modified_out")
	private String attendanceApprovalRejectionModifiedOut;

	@SerializedName("attendance_approval_rejection_manager_comment")
	private String attendanceApprovalRejectionManagerComment;

	@SerializedName("attendance_approval_rejection_employee_comment")
	private String attendanceApprovalRejectionEmployeeComment;

	@SerializedName("attendance_approval_btn_approve")
	private String attendanceApprovalBtnApprove;

	@SerializedName("attendance_approval_btn_reject")
	private String attendanceApprovalBtnReject;

	@SerializedName("attendance_approval_btn_resubmit")
	private String attendanceApprovalBtnResubmit;

	@SerializedName("attendance_approval_btn_withdraw")
	private String attendanceApprovalBtnWithdraw;

	@SerializedName("attendance_approval_header_approve")
	private String attendanceApprovalHeaderApprove;

	@SerializedName("attendance_approval_header_reject")
	private String attendanceApprovalHeaderReject;

	/**
	 * Reads the strings back in exactly the order writeToParcel writes them, since a Parcel has no
	 * field names. If a field is added, it must go into the same slot here and in writeToParcel.
	 * For example, if only the date and time-in reads were swapped, the time-in text would land in
	 * the date field and the reverse, with no error raised.
	 */
	protected AttendanceApprovalRejectionScreen(Parcel in) {
		attendanceApprovalRejectionEmployeeDetails = in.readString();
		attendanceApprovalRejectionAttendanceDetails = in.readString();
		attendanceApprovalRejectionDate = in.readString();
		attendanceApprovalRejectionTimeIn = in.readString();
		attendanceApprovalRejectionTimeOut = in.readString();
		attendanceApprovalRejectionModifiedIn = in.readString();
		attendanceApprovalRejectionModifiedOut = in.readString();
		attendanceApprovalRejectionManagerComment = in.readString();
		attendanceApprovalRejectionEmployeeComment = in.readString();
		attendanceApprovalBtnApprove = in.readString();
		attendanceApprovalBtnReject = in.readString();
		attendanceApprovalBtnResubmit = in.readString();
		attendanceApprovalBtnWithdraw = in.readString();
		attendanceApprovalHeaderApprove = in.readString();
		attendanceApprovalHeaderReject = in.readString();
	}

	/**
	 * Android finds this static field by its name, CREATOR, when rebuilding the object from a
	 * Parcel, so the field must stay public, static and named this way. createFromParcel passes
	 * the Parcel to the protected constructor, which does all the reading.
	 */
	public static final Creator<AttendanceApprovalRejectionScreen> CREATOR = new Creator<AttendanceApprovalRejectionScreen>() {
		@Override
		public AttendanceApprovalRejectionScreen createFromParcel(Parcel in) {
			return new AttendanceApprovalRejectionScreen(in);
		}

		@Override
		public AttendanceApprovalRejectionScreen[] newArray(int size) {
			return new AttendanceApprovalRejectionScreen[size];
		}
	};

	/**
	 * Each getter returns the stored string as it is. The value is null when the JSON lacked the
	 * key or when a null value was carried through the Parcel, so callers that show it as text
	 * must deal with null.
	 */
	public String getAttendanceApprovalBtnApprove() {
		return attendanceApprovalBtnApprove;
	}

	public String getAttendanceApprovalBtnReject() {
		return attendanceApprovalBtnReject;
	}

	public String getAttendanceApprovalBtnResubmit() {
		return attendanceApprovalBtnResubmit;
	}

	public String getAttendanceApprovalBtnWithdraw() {
		return attendanceApprovalBtnWithdraw;
	}

	public String getAttendanceApprovalHeaderApprove() {
		return attendanceApprovalHeaderApprove;
	}

	public String getAttendanceApprovalHeaderReject() {
		return attendanceApprovalHeaderReject;
	}

	public String getAttendanceApprovalRejectionAttendanceDetails() {
		return attendanceApprovalRejectionAttendanceDetails;
	}

	public String getAttendanceApprovalRejectionDate() {
		return attendanceApprovalRejectionDate;
	}

	public String getAttendanceApprovalRejectionEmployeeComment() {
		return attendanceApprovalRejectionEmployeeComment;
	}

	public String getAttendanceApprovalRejectionEmployeeDetails() {
		return attendanceApprovalRejectionEmployeeDetails;
	}

	public String getAttendanceApprovalRejectionManagerComment() {
		return attendanceApprovalRejectionManagerComment;
	}

	public String getAttendanceApprovalRejectionModifiedIn() {
		return attendanceApprovalRejectionModifiedIn;
	}

	public String getAttendanceApprovalRejectionModifiedOut() {
		return attendanceApprovalRejectionModifiedOut;
	}

	public String getAttendanceApprovalRejectionTimeIn() {
		return attendanceApprovalRejectionTimeIn;
	}

	public String getAttendanceApprovalRejectionTimeOut() {
		return attendanceApprovalRejectionTimeOut;
	}

	/**
	 * Each setter replaces the value on this instance only. Nothing is sent back to the JSON
	 * source. For a changed value to reach another component, it must be set before writeToParcel
	 * runs.
	 */
	public void setAttendanceApprovalBtnApprove(String attendanceApprovalBtnApprove) {
		this.attendanceApprovalBtnApprove = attendanceApprovalBtnApprove;
	}

	public void setAttendanceApprovalBtnReject(String attendanceApprovalBtnReject) {
		this.attendanceApprovalBtnReject = attendanceApprovalBtnReject;
	}

	public void setAttendanceApprovalBtnResubmit(String attendanceApprovalBtnResubmit) {
		this.attendanceApprovalBtnResubmit = attendanceApprovalBtnResubmit;
	}

	public void setAttendanceApprovalBtnWithdraw(String attendanceApprovalBtnWithdraw) {
		this.attendanceApprovalBtnWithdraw = attendanceApprovalBtnWithdraw;
	}

	public void setAttendanceApprovalHeaderApprove(String attendanceApprovalHeaderApprove) {
		this.attendanceApprovalHeaderApprove = attendanceApprovalHeaderApprove;
	}

	public void setAttendanceApprovalHeaderReject(String attendanceApprovalHeaderReject) {
		this.attendanceApprovalHeaderReject = attendanceApprovalHeaderReject;
	}

	public void setAttendanceApprovalRejectionAttendanceDetails(String attendanceApprovalRejectionAttendanceDetails) {
		this.attendanceApprovalRejectionAttendanceDetails = attendanceApprovalRejectionAttendanceDetails;
	}

	public void setAttendanceApprovalRejectionDate(String attendanceApprovalRejectionDate) {
		this.attendanceApprovalRejectionDate = attendanceApprovalRejectionDate;
	}

	public void setAttendanceApprovalRejectionEmployeeComment(String attendanceApprovalRejectionEmployeeComment) {
		this.attendanceApprovalRejectionEmployeeComment = attendanceApprovalRejectionEmployeeComment;
	}

	public void setAttendanceApprovalRejectionEmployeeDetails(String attendanceApprovalRejectionEmployeeDetails) {
		this.attendanceApprovalRejectionEmployeeDetails = attendanceApprovalRejectionEmployeeDetails;
	}

	public void setAttendanceApprovalRejectionManagerComment(String attendanceApprovalRejectionManagerComment) {
		this.attendanceApprovalRejectionManagerComment = attendanceApprovalRejectionManagerComment;
	}

	public void setAttendanceApprovalRejectionModifiedIn(String attendanceApprovalRejectionModifiedIn) {
		this.attendanceApprovalRejectionModifiedIn = attendanceApprovalRejectionModifiedIn;
	}

	public void setAttendanceApprovalRejectionModifiedOut(String attendanceApprovalRejectionModifiedOut) {
		this.attendanceApprovalRejectionModifiedOut = attendanceApprovalRejectionModifiedOut;
	}

	public void setAttendanceApprovalRejectionTimeIn(String attendanceApprovalRejectionTimeIn) {
		this.attendanceApprovalRejectionTimeIn = attendanceApprovalRejectionTimeIn;
	}

	public void setAttendanceApprovalRejectionTimeOut(String attendanceApprovalRejectionTimeOut) {
		this.attendanceApprovalRejectionTimeOut = attendanceApprovalRejectionTimeOut;
	}

	/**
	 * Lists every field under its JSON key inside single quotes, joined by commas. A null value
	 * appears as the text null because Java string concatenation turns null into that word.
	 */
	@Override
	public String toString(){
		return 
			"AttendanceApprovalRejectionScreen{" + 
			"attendance_approval_rejection_employee_details = '" + attendanceApprovalRejectionEmployeeDetails + '\'' + 
			",attendance_approval_rejection_attendance_details = '" + attendanceApprovalRejectionAttendanceDetails + '\'' + 
			",attendance_approval_rejection_date = '" + attendanceApprovalRejectionDate + '\'' + 
			",attendance_approval_rejection_time_in = '" + attendanceApprovalRejectionTimeIn + '\'' + 
			",attendance_approval_rejection_time_out = '" + attendanceApprovalRejectionTimeOut + '\'' + 
			",attendance_approval_rejection_modified_in = '" + attendanceApprovalRejectionModifiedIn + '\'' + 
			",attendance_approval_rejection_modified_out = '" + attendanceApprovalRejectionModifiedOut + '\'' + 
			",attendance_approval_rejection_manager_comment = '" + attendanceApprovalRejectionManagerComment + '\'' + 
			",attendance_approval_rejection_employee_comment = '" + attendanceApprovalRejectionEmployeeComment + '\'' +
			",attendance_approval_btn_approve = '" + attendanceApprovalBtnApprove + '\'' +
			",attendance_approval_btn_reject = '" + attendanceApprovalBtnReject + '\'' +
			",attendance_approval_btn_resubmit = '" + attendanceApprovalBtnResubmit + '\'' +
			",attendance_approval_btn_withdraw = '" + attendanceApprovalBtnWithdraw + '\'' +
			",attendance_approval_header_approve = '" + attendanceApprovalHeaderApprove + '\'' +
			",attendance_approval_header_reject = '" + attendanceApprovalHeaderReject + '\'' +
			"}";
		}

	/**
	 * Returns 0 because all the contents are plain strings and none is a file descriptor that
	 * would need special marshalling.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(attendanceApprovalRejectionEmployeeDetails);
		dest.writeString(attendanceApprovalRejectionAttendanceDetails);
		dest.writeString(attendanceApprovalRejectionDate);
		dest.writeString(attendanceApprovalRejectionTimeIn);
		dest.writeString(attendanceApprovalRejectionTimeOut);
		dest.writeString(attendanceApprovalRejectionModifiedIn);
		dest.writeString(attendanceApprovalRejectionModifiedOut);
		dest.writeString(attendanceApprovalRejectionManagerComment);
		dest.writeString(attendanceApprovalRejectionEmployeeComment);
		dest.writeString(attendanceApprovalBtnApprove);
		dest.writeString(attendanceApprovalBtnReject);
		dest.writeString(attendanceApprovalBtnResubmit);
		dest.writeString(attendanceApprovalBtnWithdraw);
		dest.writeString(attendanceApprovalHeaderApprove);
		dest.writeString(attendanceApprovalHeaderReject);
	}
}
