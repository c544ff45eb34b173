/*
 * Holds the localized text for an attendance screen. Gson fills it from JSON using the key given
 * in each field's @SerializedName, and it travels between Android components as a Parcelable.
 * writeToParcel writes the eleven strings in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two lists must change together.
 * Getters and setters give plain per-field access, and toString echoes every value under its JSON
 * key.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * There is no public constructor, so instances come either from Gson deserialization or from a
 * Parcel via CREATOR. Any key missing from the JSON leaves its field null.
 */
public class MyAttendanceScreen implements Parcelable {

    /**
     * Each annotation value must match the incoming JSON key exactly, including case, as in
     * my_attendance_txt_endDate with a capital D. Renaming the Java field is harmless, but editing
     * the annotation string breaks the mapping.
     */
    @SerializedName("my_attendance_btn_regularise")
    private String myAttendanceBtnRegularise;
    @SerializedName("my_attendance_txt_to")
    private String myAttendanceTxtTo;
    @SerializedName("my_attendance_txt_endDate")
    private String myAttendanceTxtEndDate;
    @SerializedName("my_attendance_btn_search")
    private String myAttendanceBtnSearch;
    @SerializedName("my_attendance_txt_startDate")
    private String myAttendanceTxtStartDate;
    @SerializedName("my_attendance_txt_no_data")
    private String myAttendanceTxtNoData;
    /**
     * The key spells regularize with a z, while the button key above uses regularise with an s.
     * Each must match the incoming JSON spelling exactly as written.
     */
    @SerializedName("my_attendance_alert_regularize_date")
    private String myAttendanceAlertRegDate;
    @SerializedName("my_attendance_valid_reg_days")
    private String myAttendanceValidRegDays;
    @SerializedName("my_attendance_valid_greater_startdate")
    private String myAttendanceValidGreaterStartdate;
    @SerializedName("my_attendance_valid_reg_limit")
    private String myAttendanceValidRegLimit;
    @SerializedName("my_attendance_valid_please_select")
    private String myAttendanceValidPleaseSelect;

    /**
     * Parcel data carries no field names, so this constructor depends only on position. Swapping
     * two reads would silently put, for example, the end-date label into the to field. A string
     * written as null reads back as null.
     */
    protected MyAttendanceScreen(Parcel in) {
        myAttendanceBtnRegularise = in.readString();
        myAttendanceTxtTo = in.readString();
        myAttendanceTxtEndDate = in.readString();
        myAttendanceBtnSearch = in.readString();
        myAttendanceTxtStartDate = in.readString();
        myAttendanceTxtNoData = in.readString();
        myAttendanceAlertRegDate = in.readString();
        myAttendanceValidRegDays = in.readString();
        myAttendanceValidGreaterStartdate = in.readString();
        myAttendanceValidRegLimit = in.readString();
        myAttendanceValidPleaseSelect = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds the object from an Intent
     * or Bundle. createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<MyAttendanceScreen> CREATOR = new Creator<MyAttendanceScreen>() {
        @Override
        public MyAttendanceScreen createFromParcel(Parcel in) {
            return new MyAttendanceScreen(in);
        }

        @Override
        public MyAttendanceScreen[] newArray(int size) {
            return new MyAttendanceScreen[size];
        }
    };

    /**
     * Getters return the stored string unchanged, which is null whenever the JSON lacked that key.
     * Callers that display text should expect this.
     */
    public String getMyAttendanceAlertRegDate() {
        return myAttendanceAlertRegDate;
    }

    public String getMyAttendanceBtnRegularise() {
        return myAttendanceBtnRegularise;
    }

    public String getMyAttendanceBtnSearch() {
        return myAttendanceBtnSearch;
    }

    public String getMyAttendanceTxtEndDate() {
        return myAttendanceTxtEndDate;
    }

    public String getMyAttendanceTxtNoData() {
        return myAttendanceTxtNoData;
    }

    public String getMyAttendanceTxtStartDate() {
        return myAttendanceTxtStartDate;
    }

    public String getMyAttendanceTxtTo() {
        return myAttendanceTxtTo;
    }

    public String getMyAttendanceValidGreaterStartdate() {
        return myAttendanceValidGreaterStartdate;
    }

    public String getMyAttendanceValidPleaseSelect() {
        return myAttendanceValidPleaseSelect;
    }

    public String getMyAttendanceValidRegDays() {
        return myAttendanceValidRegDays;
    }

    public String getMyAttendanceValidRegLimit() {
        return myAttendanceValidRegLimit;
    }

    /**
     * Each setter replaces one label in place and touches no other field.
     */
    public void setMyAttendanceAlertRegDate(String myAttendanceAlertRegDate) {
        this.myAttendanceAlertRegDate = myAttendanceAlertRegDate;
    }

    public void setMyAttendanceBtnRegularise(String myAttendanceBtnRegularise) {
        this.myAttendanceBtnRegularise = myAttendanceBtnRegularise;
    }

    public void setMyAttendanceBtnSearch(String myAttendanceBtnSearch) {
        this.myAttendanceBtnSearch = myAttendanceBtnSearch;
    }

    public void setMyAttendanceTxtEndDate(String myAttendanceTxtEndDate) {
        this.myAttendanceTxtEndDate = myAttendanceTxtEndDate;
    }

    public void setMyAttendanceTxtNoData(String myAttendanceTxtNoData) {
        this.myAttendanceTxtNoData = myAttendanceTxtNoData;
    }

    public void setMyAttendanceTxtStartDate(String myAttendanceTxtStartDate) {
        this.myAttendanceTxtStartDate = myAttendanceTxtStartDate;
    }

    public void setMyAttendanceTxtTo(String myAttendanceTxtTo) {
        this.myAttendanceTxtTo = myAttendanceTxtTo;
    }

    public void setMyAttendanceValidGreaterStartdate(String myAttendanceValidGreaterStartdate) {
        this.myAttendanceValidGreaterStartdate = myAttendanceValidGreaterStartdate;
    }

    public void setMyAttendanceValidPleaseSelect(String myAttendanceValidPleaseSelect) {
        this.myAttendanceValidPleaseSelect = myAttendanceValidPleaseSelect;
    }

    public void setMyAttendanceValidRegDays(String myAttendanceValidRegDays) {
        this.myAttendanceValidRegDays = myAttendanceValidRegDays;
    }

    public void setMyAttendanceValidRegLimit(String myAttendanceValidRegLimit) {
        this.myAttendanceValidRegLimit = myAttendanceValidRegLimit;
    }

    @Override
    public String toString() {
        // Prefixes each value with its JSON key instead of the Java field name, so logged output
        // lines up with the source JSON. Null values print as the word null.
        return
                "MyAttendanceScreen{" +
                        "my_attendance_btn_regularise = '" + myAttendanceBtnRegularise + '\'' +
                        ",my_attendance_txt_to = '" + myAttendanceTxtTo + '\'' +
                        ",my_attendance_txt_endDate = '" + myAttendanceTxtEndDate + '\'' +
                        ",my_attendance_btn_search = '" + myAttendanceBtnSearch + '\'' +
                        ",my_attendance_txt_startDate = '" + myAttendanceTxtStartDate + '\'' +
                        ",my_attendance_txt_no_data = '" + myAttendanceTxtNoData + '\'' +
                        ",my_attendance_alert_regularize_date = '" + myAttendanceAlertRegDate + '\'' +
                        ",my_attendance_valid_reg_days = '" + myAttendanceValidRegDays + '\'' +
                        ",my_attendance_valid_greater_startdate = '" + myAttendanceValidGreaterStartdate + '\'' +
                        ",my_attendance_valid_reg_limit = '" + myAttendanceValidRegLimit + '\'' +
                        ",my_attendance_valid_please_select = '" + myAttendanceValidPleaseSelect + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the whole wire format and must mirror the constructor's reads one
        // for one. A new field has to be added at the same position in both places. The flags
        // argument is ignored.
        parcel.writeString(myAttendanceBtnRegularise);
        parcel.writeString(myAttendanceTxtTo);
        parcel.writeString(myAttendanceTxtEndDate);
        parcel.writeString(myAttendanceBtnSearch);
        parcel.writeString(myAttendanceTxtStartDate);
        parcel.writeString(myAttendanceTxtNoData);
        parcel.writeString(myAttendanceAlertRegDate);
        parcel.writeString(myAttendanceValidRegDays);
        parcel.writeString(myAttendanceValidGreaterStartdate);
        parcel.writeString(myAttendanceValidRegLimit);
        parcel.writeString(myAttendanceValidPleaseSelect);
    }
}
