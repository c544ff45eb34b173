/*
 * Holds fourteen string values for an attendance regularisation screen, covering labels, a header,
 * a button caption, validation messages and a yes/no dialog about exceeded hours. Gson loads them
 * through the JSON keys in the annotations, and Android passes them between components as a
 * Parcelable. The Parcel constructor reads, and writeToParcel writes, the fields in one fixed
 * positional order, which both must keep. The getters and setters do no checking, and some of
 * their names differ in spelling or case from the field names.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/*
 * This is a POJO(Plain old java object) class for Attendance Reg Screen
 */

public class AttendanceRegScreen implements Parcelable {
	/**
	 * Gson uses the annotated key, so the field name can differ from it. A key missing from the
	 * JSON leaves the field null.
	 */
	@SerializedName("attendance_reg_txt_in_date")
	private String attendanceRegtxtInDate;

	@SerializedName("attendance_reg_txt_in_time")
	private String attendanceRegtxtInTime;

	@SerializedName("attendance_reg_txt_out_date")
	private String attendanceRegtxtOutDate;

	@SerializedName("attendance_reg_txt_out_time")
	private String attendanceRegtxtOutTime;

	@SerializedName("attendance_reg_txt_remarks")
	private String attendanceRegtxtRemarks;

	@SerializedName("attendance_reg_header")
	private String attendanceRegHeader;

	@SerializedName("attendance_reg_btn_regularise")
	private String attendanceRegBtnRegularise;

	@SerializedName("attendance_reg_valid_in_time")
	private String attendanceRegValidInTime;

	@SerializedName("attendance_reg_valid_out_time")
	private String attendanceRegValidOutTime;

	/**
	 * The JSON key here contains both valid and invalid, while the field carries only the invalid
	 * part. Any lookup by JSON name must use the annotation text.
	 */
	@SerializedName("attendance_reg_valid_invalid_date_time")
	private String attendanceRegInvalidDateTime;

	@SerializedName("attendance_reg_valid_empty_remarks")
	private String attendanceRegEmptyRemarks;

	@SerializedName("attendance_reg_exceed_hour")
	private String attendanceRegExceedHour;

	@SerializedName("attendance_reg_exceed_hour_dialog_yes")
	private String attendanceRegExceedHourDialogYes;

	@SerializedName("attendance_reg_exceed_hour_dialog_no")
	private String attendanceRegExceedHourDialogNo;

	/**
	 * Restores the fields in the same positional order that writeToParcel uses. If one side reads
	 * or writes an extra or missing string, every later field shifts by one slot. For example,
	 * dropping the remarks read would put the header text into remarks and the regularise caption
	 * into the header.
	 */
	protected AttendanceRegScreen(Parcel in) {
		attendanceRegtxtInDate = in.readString();
		attendanceRegtxtInTime = in.readString();
		attendanceRegtxtOutDate = in.readString();
		attendanceRegtxtOutTime = in.readString();
		attendanceRegtxtRemarks = in.readString();
		attendanceRegHeader = in.readString();
		attendanceRegBtnRegularise = in.readString();
		attendanceRegValidInTime = in.readString();
		attendanceRegValidOutTime = in.readString();
		attendanceRegInvalidDateTime = in.readString();
		attendanceRegEmptyRemarks = in.readString();
		attendanceRegExceedHour = in.readString();
		attendanceRegExceedHourDialogYes = in.readString();
		attendanceRegExceedHourDialogNo = in.readString();
	}

	/**
	 * Android finds this static field by its exact name when unparcelling. createFromParcel hands
	 * the Parcel straight to the protected constructor.
	 */
	public static final Creator<AttendanceRegScreen> CREATOR = new Creator<AttendanceRegScreen>() {
		@Override
		public AttendanceRegScreen createFromParcel(Parcel in) {
			return new AttendanceRegScreen(in);
		}

		@Override
		public AttendanceRegScreen[] newArray(int size) {
			return new AttendanceRegScreen[size];
		}
	};

	/**
	 * The getters return the stored strings unchanged. A value is null if the JSON omitted it or a
	 * null travelled through the Parcel.
	 */
	public String getAttendanceRegBtnRegularise() {
		return attendanceRegBtnRegularise;
	}

	public String getAttendanceRegEmptyRemarks() {
		return attendanceRegEmptyRemarks;
	}

	public String getAttendanceRegExceedHour() {
		return attendanceRegExceedHour;
	}

	public String getAttendanceRegExceedHourDialogNo() {
		return attendanceRegExceedHourDialogNo;
	}

	public String getAttendanceRegExceedHourDialogYes() {
		return attendanceRegExceedHourDialogYes;
	}

	public String getAttendanceRegHeader() {
		return attendanceRegHeader;
	}

	public String getAttendanceRegInvalidDateTime() {
		return attendanceRegInvalidDateTime;
	}

	public String getAttendanceRegTxtInDate() {
		return attendanceRegtxtInDate;
	}

	public String getAttendanceRegTxtInTime() {
		return attendanceRegtxtInTime;
	}

	public String getAttendanceRegTxtOutDate() {
		return attendanceRegtxtOutDate;
	}

	public String getAttendanceRegTxtOutTime() {
		return attendanceRegtxtOutTime;
	}

	public String getAttendanceRegValidInTime() {
		return attendanceRegValidInTime;
	}

	public String getAttendanceRegValidOutTime() {
		return attendanceRegValidOutTime;
	}

	/**
	 * Despite its name, this getter returns the remarks label field, the one loaded from
	 * attendance_reg_txt_remarks.
	 */
	public String getAttendanceTxtRemarks() {
		return attendanceRegtxtRemarks;
	}

	/**
	 * The setters overwrite this instance's copy only. A Parcel written earlier keeps the old
	 * value.
	 */
	public void setAttendanceRegBtnRegularise(String attendanceRegBtnRegularise) {
		this.attendanceRegBtnRegularise = attendanceRegBtnRegularise;
	}

	public void setAttendanceRegEmptyRemarks(String attendanceRegEmptyRemarks) {
		this.attendanceRegEmptyRemarks = attendanceRegEmptyRemarks;
	}

	public void setAttendanceRegExceedHour(String attendanceRegExceedHour) {
		this.attendanceRegExceedHour = attendanceRegExceedHour;
	}

	public void setAttendanceRegExceedHourDialogNo(String attendanceRegExceedHourDialogNo) {
		this.attendanceRegExceedHourDialogNo = attendanceRegExceedHourDialogNo;
	}

	public void setAttendanceRegExceedHourDialogYes(String attendanceRegExceedHourDialogYes) {
		this.attendanceRegExceedHourDialogYes = attendanceRegExceedHourDialogYes;
	}

	public void setAttendanceRegHeader(String attendanceRegHeader) {
		this.attendanceRegHeader = attendanceRegHeader;
	}

	public void setAttendanceRegInvalidDateTime(String attendanceRegInvalidDateTime) {
		this.attendanceRegInvalidDateTime = attendanceRegInvalidDateTime;
	}

	public void setAttendanceRegTxtInDate(String attendanceRegtxtInDate) {
		this.attendanceRegtxtInDate = attendanceRegtxtInDate;
	}

	public void setAttendanceRegTxtInTime(String attendanceRegtxtInTime) {
		this.attendanceRegtxtInTime = attendanceRegtxtInTime;
	}

	public void setAttendanceRegTxtOutDate(String attendanceRegtxtOutDate) {
		this.attendanceRegtxtOutDate = attendanceRegtxtOutDate;
	}

	public void setAttendanceRegValidInTime(String attendanceRegValidInTime) {
		this.attendanceRegValidInTime = attendanceRegValidInTime;
	}

	public void setAttendanceRegValidOutTime(String attendanceRegValidOutTime) {
		this.attendanceRegValidOutTime = attendanceRegValidOutTime;
	}

	public void setAttendanceRegtxtOutTime(String attendanceRegtxtOutTime) {
		this.attendanceRegtxtOutTime = attendanceRegtxtOutTime;
	}

	/**
	 * This setter writes the field loaded from attendance_reg_txt_remarks, the same one read by
	 * getAttendanceTxtRemarks.
	 */
	public void setAttendanceTxtRemarks(String attendanceRegtxtRemarks) {
		this.attendanceRegtxtRemarks = attendanceRegtxtRemarks;
	}

	/**
	 * Builds a logging string from field values, each shown after its JSON key in single quotes. A
	 * null value appears as the word null.
	 */
	@Override
	public String toString(){
		return 
			"AttendanceRegScreen{" + 
			"attendance_reg_txt_in_date = '" + attendanceRegtxtInDate + '\'' +
			"attendance_reg_txt_in_time = '" + attendanceRegtxtInTime + '\'' +
			"attendance_reg_txt_out_date = '" + attendanceRegtxtOutDate + '\'' +
			"attendance_reg_txt_out_time = '" + attendanceRegtxtOutTime + '\'' +
			"attendance_reg_txt_remarks = '" + attendanceRegtxtRemarks + '\'' +
			"attendance_reg_header = '" + attendanceRegHeader + '\'' +
			"attendance_reg_btn_regularise = '" + attendanceRegBtnRegularise + '\'' +
			"attendance_reg_exceed_hour = '" + attendanceRegExceedHour + '\'' +
			"attendance_reg_exceed_hour_dialog_yes = '" + attendanceRegExceedHourDialogYes + '\'' +
			"attendance_reg_exceed_hour_dialog_no = '" + attendanceRegExceedHourDialogNo + '\'' +
			"}";
		}

	/**
	 * Returns 0 because the Parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(attendanceRegtxtInDate);
		dest.writeString(attendanceRegtxtInTime);
		dest.writeString(attendanceRegtxtOutDate);
		dest.writeString(attendanceRegtxtOutTime);
		dest.writeString(attendanceRegtxtRemarks);
		dest.writeString(attendanceRegHeader);
		dest.writeString(attendanceRegBtnRegularise);
		dest.writeString(attendanceRegValidInTime);
		dest.writeString(attendanceRegValidOutTime);
		dest.writeString(attendanceRegInvalidDateTime);
		dest.writeString(attendanceRegEmptyRemarks);
		dest.writeString(attendanceRegExceedHour);
		dest.writeString(attendanceRegExceedHourDialogYes);
		dest.writeString(attendanceRegExceedHourDialogNo);
	}
}
