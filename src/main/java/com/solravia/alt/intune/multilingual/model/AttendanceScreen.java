/*
 * Holds the localized display strings for an attendance screen. Gson fills each field from the
 * JSON key given in its @SerializedName, and the Parcelable methods carry the same nineteen
 * strings between Android components. writeToParcel and the Parcel constructor (reached through
 * CREATOR) must handle the fields in the same order, because a Parcel stores values by position,
 * not by name. The getters and setters read and replace single strings with no checks, so any
 * field can be null when its key was missing from the JSON. toString prints every field next to
 * its JSON key for logging.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttendanceScreen implements Parcelable {
  /**
   * Gson matches on the annotation value, not the Java field name. Renaming a field here is
   * harmless, but editing the quoted key stops it matching the incoming JSON, and the field then
   * stays null.
   */
  @SerializedName("attendance_validation_used_mockLoc")
  private String attendanceValidationUsedMockLoc;

  @SerializedName("attendance_child_myAttendance")
  private String attendanceChildMyAttendance;

  @SerializedName("attendance_validation_unable_fetch_location")
  private String attendanceValidationUnableFetchLocation;

  @SerializedName("attendance_txt_workplace")
  private String attendanceTxtWorkplace;

  @SerializedName("attendance_validation_permission_location")
  private String attendanceValidationPermissionLocation;

  @SerializedName("attendance_txt_punchIn")
  private String attendanceTxtPunchIn;

  @SerializedName("attendance_validation_turn_off_gps")
  private String attendanceValidationTurnOffGps;

  @SerializedName("attendance_txt_punchOut")
  private String attendanceTxtPunchOut;

  @SerializedName("attendance_validation_empty_worksite")
  private String attendanceValidationEmptyWorksite;

  @SerializedName("attendance_txt_me")
  private String attendanceTxtMe;

  @SerializedName("attendance_validation_unavailable_googlePlayServices")
  private String attendanceValidationUnavailableGooglePlayServices;

  @SerializedName("attendance_child_punchInOut")
  private String attendanceChildPunchInOut;

  @SerializedName("attendance_validation_out_of_area")
  private String attendanceValidationOutOfArea;

  @SerializedName("attendance_header")
  private String attendanceHeader;

  @SerializedName("attendance_punch_in_info")
  private String attendancePunchInInfo;

  @SerializedName("attendance_punch_out_info")
  private String attendancePunchOutInfo;

  @SerializedName("attendance_txt_location")
  private String attendanceTxtLocation;

  @SerializedName("attendance_txt_no_internet")
  private String attendanceTxtNoInternet;

  @SerializedName("attendance_txt_ok")
  private String attendanceTxtOK;

  /**
   * Rebuilds an instance by reading the nineteen strings in exactly the order writeToParcel wrote
   * them. readString gives back null for a string that was written as null, so a missing
   * translation stays null after the round trip. A new field needs a read here and a write in
   * writeToParcel at the same position, or every later field shifts by one slot.
   */
  protected AttendanceScreen(Parcel in) {

    attendanceValidationUsedMockLoc = in.readString();
    attendanceChildMyAttendance = in.readString();
    attendanceValidationUnableFetchLocation = in.readString();
    attendanceTxtWorkplace = in.readString();
    attendanceValidationPermissionLocation = in.readString();
    attendanceTxtPunchIn = in.readString();
    attendanceValidationTurnOffGps = in.readString();
    attendanceTxtPunchOut = in.readString();
    attendanceValidationEmptyWorksite = in.readString();
    attendanceTxtMe = in.readString();
    attendanceValidationUnavailableGooglePlayServices = in.readString();
    attendanceChildPunchInOut = in.readString();
    attendanceValidationOutOfArea = in.readString();
    attendanceHeader = in.readString();
    attendancePunchInInfo = in.readString();
    attendancePunchOutInfo = in.readString();
    attendanceTxtLocation = in.readString();
    attendanceTxtNoInternet = in.readString();
    attendanceTxtOK = in.readString();
  }

  /**
   * Returns 0 because the object holds only strings and no file descriptors or other special
   * objects.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order must mirror the Parcel constructor. For example, if attendanceTxtWorkplace
   * were written fourth but read fifth, the location-permission message would come back as the
   * workplace label, and every field after it would be shifted too.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(attendanceValidationUsedMockLoc);
    parcel.writeString(attendanceChildMyAttendance);
    parcel.writeString(attendanceValidationUnableFetchLocation);
    parcel.writeString(attendanceTxtWorkplace);
    parcel.writeString(attendanceValidationPermissionLocation);
    parcel.writeString(attendanceTxtPunchIn);
    parcel.writeString(attendanceValidationTurnOffGps);
    parcel.writeString(attendanceTxtPunchOut);
    parcel.writeString(attendanceValidationEmptyWorksite);
    parcel.writeString(attendanceTxtMe);
    parcel.writeString(attendanceValidationUnavailableGooglePlayServices);
    parcel.writeString(attendanceChildPunchInOut);
    parcel.writeString(attendanceValidationOutOfArea);
    parcel.writeString(attendanceHeader);
    parcel.writeString(attendancePunchInInfo);
    parcel.writeString(attendancePunchOutInfo);
    parcel.writeString(attendanceTxtLocation);
    parcel.writeString(attendanceTxtNoInternet);
    parcel.writeString(attendanceTxtOK);
  }

  /**
   * Each value is labelled with its JSON key rather than its Java field name, so a logged object
   * can be compared directly against the source JSON. "\'" and '\'' both append the same
   * single-quote character, so the mixed forms give uniform output.
   */
  @Override
  public String toString() {
    return "AttendanceScreen{"+
        "attendance_validation_used_mockLoc = '" + attendanceValidationUsedMockLoc + '\'' +
        ",attendance_child_myAttendance = '" + attendanceChildMyAttendance + '\'' + ",attendance_validation_unable_fetch_location = '"
        + attendanceValidationUnableFetchLocation + '\'' + ",attendance_txt_workplace = '" + attendanceTxtWorkplace + '\'' +
        ",attendance_validation_permission_location = '" + attendanceValidationPermissionLocation + '\'' + ",attendance_txt_punchIn = '"
        + attendanceTxtPunchIn + '\'' +
        ",attendance_validation_turn_off_gps = '" + attendanceValidationTurnOffGps + '\'' + ",attendance_txt_punchOut = '"
        + attendanceTxtPunchOut + '\'' +
        ",attendance_validation_empty_worksite = '" + attendanceValidationEmptyWorksite + '\'' + ",attendance_txt_me = '" + attendanceTxtMe
        + '\'' +
        ",attendance_validation_unavailable_googlePlayServices = '" + attendanceValidationUnavailableGooglePlayServices + '\'' +
        ",attendance_child_punchInOut = '" + attendanceChildPunchInOut + '\'' + ",attendance_validation_out_of_area = '"
        + attendanceValidationOutOfArea + '\'' + ",attendance_header = '" + attendanceHeader + '\'' +
        ",attendance_punch_in_info = '" + attendancePunchInInfo + "\'" + ",attendance_punch_out_info = '" + attendancePunchOutInfo + "\'" +
        ",attendance_txt_location = '" + attendanceTxtLocation + "\'" +
        ",attendance_txt_no_internet= '" + attendanceTxtNoInternet + "\'" +
        ",attendance_txt_ok= '" + attendanceTxtOK + "\'" +
        "}";
  }

  /**
   * Android looks up this static CREATOR by name to rebuild instances. createFromParcel hands the
   * Parcel to the protected constructor, and newArray supplies typed arrays for parcelled
   * collections.
   */
  public static final Creator<AttendanceScreen> CREATOR = new Creator<AttendanceScreen>() {
    @Override public AttendanceScreen createFromParcel(Parcel in) {
      return new AttendanceScreen(in);
    }

    @Override public AttendanceScreen[] newArray(int size) {
      return new AttendanceScreen[size];
    }
  };

  /**
   * The setters store whatever they are given, including null or empty strings. A null value is
   * carried through writeToParcel and read back as null.
   */
  public void setAttendanceValidationUsedMockLoc(String attendanceValidationUsedMockLoc) {
    this.attendanceValidationUsedMockLoc = attendanceValidationUsedMockLoc;
  }

  public String getAttendanceValidationUsedMockLoc() {
    return attendanceValidationUsedMockLoc;
  }

  public void setAttendanceChildMyAttendance(String attendanceChildMyAttendance) {
    this.attendanceChildMyAttendance = attendanceChildMyAttendance;
  }

  public String getAttendanceChildMyAttendance() {
    return attendanceChildMyAttendance;
  }

  public void setAttendanceValidationUnableFetchLocation(String attendanceValidationUnableFetchLocation) {
    this.attendanceValidationUnableFetchLocation = attendanceValidationUnableFetchLocation;
  }

  public String getAttendanceValidationUnableFetchLocation() {
    return attendanceValidationUnableFetchLocation;
  }

  public void setAttendanceTxtWorkplace(String attendanceTxtWorkplace) {
    this.attendanceTxtWorkplace = attendanceTxtWorkplace;
  }

  public String getAttendanceTxtWorkplace() {
    return attendanceTxtWorkplace;
  }

  public void setAttendanceValidationPermissionLocation(String attendanceValidationPermissionLocation) {
    this.attendanceValidationPermissionLocation = attendanceValidationPermissionLocation;
  }

  public String getAttendanceValidationPermissionLocation() {
    return attendanceValidationPermissionLocation;
  }

  public void setAttendanceTxtPunchIn(String attendanceTxtPunchIn) {
    this.attendanceTxtPunchIn = attendanceTxtPunchIn;
  }

  public String getAttendanceTxtPunchIn() {
    return attendanceTxtPunchIn;
  }

  public void setAttendanceValidationTurnOffGps(String attendanceValidationTurnOffGps) {
    this.attendanceValidationTurnOffGps = attendanceValidationTurnOffGps;
  }

  public String getAttendanceValidationTurnOffGps() {
    return attendanceValidationTurnOffGps;
  }

  public void setAttendanceTxtPunchOut(String attendanceTxtPunchOut) {
    this.attendanceTxtPunchOut = attendanceTxtPunchOut;
  }

  public String getAttendanceTxtPunchOut() {
    return attendanceTxtPunchOut;
  }

  public void setAttendanceValidationEmptyWorksite(String attendanceValidationEmptyWorksite) {
    this.attendanceValidationEmptyWorksite = attendanceValidationEmptyWorksite;
  }

  public String getAttendanceValidationEmptyWorksite() {
    return attendanceValidationEmptyWorksite;
  }

  public void setAttendanceTxtMe(String attendanceTxtMe) {
    this.attendanceTxtMe = attendanceTxtMe;
  }

  public String getAttendanceTxtMe() {
    return attendanceTxtMe;
  }

  public void setAttendanceValidationUnavailableGooglePlayServices(String attendanceValidationUnavailableGooglePlayServices) {
    this.attendanceValidationUnavailableGooglePlayServices = attendanceValidationUnavailableGooglePlayServices;
  }

  public String getAttendanceValidationUnavailableGooglePlayServices() {
    return attendanceValidationUnavailableGooglePlayServices;
  }

  public void setAttendanceChildPunchInOut(String attendanceChildPunchInOut) {
    this.attendanceChildPunchInOut = attendanceChildPunchInOut;
  }

  public String getAttendanceChildPunchInOut() {
    return attendanceChildPunchInOut;
  }

  public void setAttendanceValidationOutOfArea(String attendanceValidationOutOfArea) {
    this.attendanceValidationOutOfArea = attendanceValidationOutOfArea;
  }

  public String getAttendanceValidationOutOfArea() {
    return attendanceValidationOutOfArea;
  }

  public void setAttendanceHeader(String attendanceHeader) {
    this.attendanceHeader = attendanceHeader;
  }

  public String getAttendanceHeader() {
    return attendanceHeader;
  }

  /**
   * This pair reads and writes attendanceTxtLocation, which Gson fills from
   * attendance_txt_location. The method names drop the "Txt" that the field and key contain.
   */
  public void setAttendanceLocation(String attendanceTxtLocation) {
    this.attendanceTxtLocation = attendanceTxtLocation;
  }

  public String getAttendanceLocation() {
    return attendanceTxtLocation;
  }

  public void setAttendancePunchInInfo(String attendancePunchInInfo) {
    this.attendancePunchInInfo = attendancePunchInInfo;
  }

  public String getAttendancePunchInInfo() {
    return attendancePunchInInfo;
  }

  public void setAttendancePunchOutInfo(String attendancePunchOutInfo) {
    this.attendancePunchOutInfo = attendancePunchOutInfo;
  }

  public String getAttendancePunchOutInfo() {
    return attendancePunchOutInfo;
  }
  /**
   * This pair backs attendanceTxtNoInternet, which is filled from attendance_txt_no_internet. As
   * with the location pair, the accessor names leave out "Txt".
   */
  public void setAttendanceNoInternet(String attendanceTxtNoInternet) {
    this.attendanceTxtNoInternet = attendanceTxtNoInternet;
  }

  public String getAttendanceNoInternet() {
    return attendanceTxtNoInternet;
  }

  /**
   * This pair backs attendanceTxtOK, the last string in the Parcel layout, which is filled from
   * attendance_txt_ok.
   */
  public void setAttendanceTxtOK(String attendanceTxtOK) {
    this.attendanceTxtOK = attendanceTxtOK;
  }

  public String getAttendanceTxtOK() {
    return attendanceTxtOK;
  }
}
