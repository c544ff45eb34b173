/*
 * Groups ten text values that Gson reads from JSON keys starting with leave_, and implements
 * Parcelable so the group survives being passed between Android components. Gson or the Parcel
 * constructor, reached through CREATOR, fills the fields; the accessors read and replace them;
 * writeToParcel and toString carry them out. The shared field order is the only link between
 * writeToParcel and the Parcel constructor.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Because the sole constructor takes a Parcel, instances come from JSON deserialization, from
 * CREATOR, or from same-package or subclass code that calls the protected constructor.
 */
public class LeaveScreen implements Parcelable{

    @SerializedName("leave_txt_newLeave")
    private String leaveTxtNewLeave;

    @SerializedName("leave_header")
    private String leaveHeader;

    @SerializedName("leave_child_myLeaves")
    private String leaveChildMyLeaves;

    @SerializedName("leave_txt_startDate")
    private String leaveTxtStartDate;

    @SerializedName("leave_btn_submit")
    private String leaveBtnSubmit;

    @SerializedName("leave_validation_selection_leaveType")
    private String leaveValidationSelectionLeaveType;

    @SerializedName("leave_hint_reason")
    private String leaveHintReason;

    @SerializedName("leave_txt_endDate")
    private String leaveTxtEndDate;

    @SerializedName("leave_validation_selection_startDate")
    private String leaveValidationSelectionStartDate;

    @SerializedName("leave_child_newLeave")
    private String leaveChildNewLeave;

    /**
     * Slot positions matter: leaveTxtStartDate is the fourth string read and leaveTxtEndDate the
     * eighth, and writeToParcel writes them fourth and eighth as well; swapping either line on one
     * side alone would swap the start-date and end-date texts after a round trip.
     */
    protected LeaveScreen(Parcel in) {
        leaveTxtNewLeave = in.readString();
        leaveHeader = in.readString();
        leaveChildMyLeaves = in.readString();
        leaveTxtStartDate = in.readString();
        leaveBtnSubmit = in.readString();
        leaveValidationSelectionLeaveType = in.readString();
        leaveHintReason = in.readString();
        leaveTxtEndDate = in.readString();
        leaveValidationSelectionStartDate = in.readString();
        leaveChildNewLeave = in.readString();
    }

    /**
     * Each call builds a new object from the parcel, so changes to it do not reach the object that
     * was written.
     */
    public static final Creator<LeaveScreen> CREATOR = new Creator<LeaveScreen>() {
        @Override
        public LeaveScreen createFromParcel(Parcel in) {
            return new LeaveScreen(in);
        }

        @Override
        public LeaveScreen[] newArray(int size) {
            return new LeaveScreen[size];
        }
    };

    /**
     * Returns the stored text unchanged, or null when the JSON had no leave_btn_submit key.
     */
    public String getLeaveBtnSubmit() {
        return leaveBtnSubmit;
    }

    public String getLeaveChildMyLeaves() {
        return leaveChildMyLeaves;
    }

    public String getLeaveChildNewLeave() {
        return leaveChildNewLeave;
    }

    public String getLeaveHeader() {
        return leaveHeader;
    }

    public String getLeaveHintReason() {
        return leaveHintReason;
    }

    public String getLeaveTxtEndDate() {
        return leaveTxtEndDate;
    }

    public String getLeaveTxtNewLeave() {
        return leaveTxtNewLeave;
    }

    public String getLeaveTxtStartDate() {
        return leaveTxtStartDate;
    }

    public String getLeaveValidationSelectionLeaveType() {
        return leaveValidationSelectionLeaveType;
    }

    public String getLeaveValidationSelectionStartDate() {
        return leaveValidationSelectionStartDate;
    }

    /**
     * Plain assignment with no null or empty check; the previous value is dropped.
     */
    public void setLeaveBtnSubmit(String leaveBtnSubmit) {
        this.leaveBtnSubmit = leaveBtnSubmit;
    }

    public void setLeaveChildMyLeaves(String leaveChildMyLeaves) {
        this.leaveChildMyLeaves = leaveChildMyLeaves;
    }

    public void setLeaveChildNewLeave(String leaveChildNewLeave) {
        this.leaveChildNewLeave = leaveChildNewLeave;
    }

    public void setLeaveHeader(String leaveHeader) {
        this.leaveHeader = leaveHeader;
    }

    public void setLeaveHintReason(String leaveHintReason) {
        this.leaveHintReason = leaveHintReason;
    }

    public void setLeaveTxtEndDate(String leaveTxtEndDate) {
        this.leaveTxtEndDate = leaveTxtEndDate;
    }

    public void setLeaveTxtNewLeave(String leaveTxtNewLeave) {
        this.leaveTxtNewLeave = leaveTxtNewLeave;
    }

    public void setLeaveTxtStartDate(String leaveTxtStartDate) {
        this.leaveTxtStartDate = leaveTxtStartDate;
    }

    public void setLeaveValidationSelectionLeaveType(String leaveValidationSelectionLeaveType) {
        this.leaveValidationSelectionLeaveType = leaveValidationSelectionLeaveType;
    }

    public void setLeaveValidationSelectionStartDate(String leaveValidationSelectionStartDate) {
        this.leaveValidationSelectionStartDate = leaveValidationSelectionStartDate;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order under their JSON key names; a null field
        // prints as 'null' while an empty one prints as '', so a missing value and an empty value
        // can be told apart.
        return
                "LeaveScreen{" +
                        "leave_txt_newLeave = '" + leaveTxtNewLeave + '\'' +
                        ",leave_header = '" + leaveHeader + '\'' +
                        ",leave_child_myLeaves = '" + leaveChildMyLeaves + '\'' +
                        ",leave_txt_startDate = '" + leaveTxtStartDate + '\'' +
                        ",leave_btn_submit = '" + leaveBtnSubmit + '\'' +
                        ",leave_validation_selection_leaveType = '" + leaveValidationSelectionLeaveType + '\'' +
                        ",leave_hint_reason = '" + leaveHintReason + '\'' +
                        ",leave_txt_endDate = '" + leaveTxtEndDate + '\'' +
                        ",leave_validation_selection_startDate = '" + leaveValidationSelectionStartDate + '\'' +
                        ",leave_child_newLeave = '" + leaveChildNewLeave + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 to signal no file descriptors in the written data, which matches the ten plain
        // strings written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ten fields in the order the constructor reads them; a null field is written
        // as a null marker that readString turns back into null.
        dest.writeString(leaveTxtNewLeave);
        dest.writeString(leaveHeader);
        dest.writeString(leaveChildMyLeaves);
        dest.writeString(leaveTxtStartDate);
        dest.writeString(leaveBtnSubmit);
        dest.writeString(leaveValidationSelectionLeaveType);
        dest.writeString(leaveHintReason);
        dest.writeString(leaveTxtEndDate);
        dest.writeString(leaveValidationSelectionStartDate);
        dest.writeString(leaveChildNewLeave);
    }
}
