/*
 * Holds the label and message texts for the leave screens in one language. Gson fills them from
 * JSON, and they travel between Android components as a Parcelable. Gson sets each private String
 * field from the JSON key named in its @SerializedName annotation. The Parcel constructor and
 * writeToParcel move the same fields to and from a Parcel, and CREATOR joins the two for the
 * framework. Getters and setters give direct access, and toString prints every value under its
 * JSON key. The class has no other state, so the only cross-method rule is that both Parcel
 * methods keep one field order.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String that stays null when its JSON key is missing or when a null was written
 * to the Parcel. No method here checks for null or supplies a default text, so the code that reads
 * a label must handle a missing one.
 */
public class NewLeaveScreen implements Parcelable {

    /**
     * The Android Parcelable contract requires this public static final field named CREATOR. The
     * framework looks it up to rebuild instances of this class from a Parcel, for example when an
     * Intent extra or a saved Bundle is read back.
     */
    public static final Creator<NewLeaveScreen> CREATOR = new Creator<NewLeaveScreen>() {
        @Override
        public NewLeaveScreen createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so all reading logic stays in one place next
            // to the field list.
            return new NewLeaveScreen(in);
        }

        @Override
        public NewLeaveScreen[] newArray(int size) {
            // Returns an array of the requested length with every slot null; for size 3 the
            // framework gets three empty slots that it fills itself.
            return new NewLeaveScreen[size];
        }
    };

    /**
     * Reads 37 strings by position only, since a Parcel stores no field names. The nth readString
     * here receives the nth writeString from writeToParcel. Adding, removing or reordering a field
     * in only one of the two methods shifts every later value. For example, swapping the first two
     * writes without swapping the reads would show the OK button text where the type label
     * belongs, and the type label on the button.
     */
    protected NewLeaveScreen(Parcel in) {
        // First read, paired with the first write in writeToParcel; the two lists must stay
        // aligned line for line.
        leaveTxtType = in.readString();
        leaveBtnOk = in.readString();
        leaveEmployeeDetails = in.readString();
        leaveBtnSubmit = in.readString();
        leaveSelectLeaveDuration = in.readString();
        leaveEnterDuration = in.readString();
        leaveTxtCompoff = in.readString();
        leaveTxtNewLeave = in.readString();
        leaveHeader = in.readString();
        leaveHoliday = in.readString();
        leaveSelectLeaveReason = in.readString();
        leaveCompoffDate = in.readString();
        leaveAvailable = in.readString();
        leaveSelectLeaveType = in.readString();
        leaveApproverComment = in.readString();
        leaveBtnApprove = in.readString();
        leaveEmployeeComment = in.readString();
        leaveValidationEndDate = in.readString();
        leaveValidationSelectionStartDate = in.readString();
        // Mid-list reads depend on all earlier ones. One missing read above this point moves each
        // later label into the wrong field instead of failing.
        leaveChildMyLeaves = in.readString();
        leaveTxtStartDate = in.readString();
        leaveEnterReason = in.readString();
        leaveHintReason = in.readString();
        leaveTxtEndDate = in.readString();
        leaveTxtReason = in.readString();
        leaveTxtDuration = in.readString();
        leaveSelectCompOffDate = in.readString();
        leaveValidationSelectionLeaveType = in.readString();
        leaveValidationIncorrectDate = in.readString();
        leaveBtnReject = in.readString();
        leaveDetails = in.readString();
        leaveChildNewLeave = in.readString();
        leaveHeaderCancellation = in.readString();
        leaveHeaderApproval = in.readString();
        leaveWithdrawComment = in.readString();
        leaveManagerComment = in.readString();
        // Last read, paired with the last write in writeToParcel. A new field is simplest to add
        // at the end of both lists together.
        leaveValidationComment = in.readString();
    }

    /**
     * The annotation value, not the Java field name, is the JSON key Gson matches, and the match
     * is case-sensitive. Renaming the field leaves JSON parsing intact, but changing the string
     * means this field stays null for existing JSON.
     */
    @SerializedName("leave_txt_type")
    private String leaveTxtType;

    @SerializedName("leave_btn_ok")
    private String leaveBtnOk;

    @SerializedName("leave_employee_details")
    private String leaveEmployeeDetails;

    @SerializedName("leave_btn_submit")
    private String leaveBtnSubmit;

    @SerializedName("leave_select_leave_duration")
    private String leaveSelectLeaveDuration;

    @SerializedName("leave_enter_duration")
    private String leaveEnterDuration;

    @SerializedName("leave_txt_compoff")
    private String leaveTxtCompoff;

    /**
     * This key mixes underscores with a camel-case part ("newLeave"). It must be kept exactly as
     * written; converting it to all snake case would stop Gson from matching it and leave the
     * field null.
     */
    @SerializedName("leave_txt_newLeave")
    private String leaveTxtNewLeave;

    @SerializedName("leave_header")
    private String leaveHeader;

    @SerializedName("leave_holiday")
    private String leaveHoliday;

    @SerializedName("leave_select_leave_reason")
    private String leaveSelectLeaveReason;

    @SerializedName("leave_compoff_date")
    private String leaveCompoffDate;

    @SerializedName("leave_available")
    private String leaveAvailable;

    @SerializedName("leave_select_leave_type")
    private String leaveSelectLeaveType;

    @SerializedName("leave_approver_comment")
    private String leaveApproverComment;

    @SerializedName("leave_btn_approve")
    private String leaveBtnApprove;

    @SerializedName("leave_employee_comment")
    private String leaveEmployeeComment;

    @SerializedName("leave_validation_end_date")
    private String leaveValidationEndDate;

    /**
     * Mixed-case key again ("startDate"), so it follows the same exact-match rule as the other
     * camel-case keys in this class.
     */
    @SerializedName("leave_validation_selection_startDate")
    private String leaveValidationSelectionStartDate;

    /**
     * Mixed-case key ("myLeaves"); exact spelling matters for Gson to fill it.
     */
    @SerializedName("leave_child_myLeaves")
    private String leaveChildMyLeaves;

    @SerializedName("leave_txt_startDate")
    private String leaveTxtStartDate;

    @SerializedName("leave_enter_reason")
    private String leaveEnterReason;

    @SerializedName("leave_hint_reason")
    private String leaveHintReason;

    @SerializedName("leave_txt_endDate")
    private String leaveTxtEndDate;

    @SerializedName("leave_txt_reason")
    private String leaveTxtReason;

    @SerializedName("leave_txt_duration")
    private String leaveTxtDuration;

    /**
     * This key ("leave_select_comp_off_date") is separate from "leave_compoff_date" above. The two
     * map to different fields and are filled independently, so one can be present while the other
     * stays null.
     */
    @SerializedName("leave_select_comp_off_date")
    private String leaveSelectCompOffDate;

    /**
     * Mixed-case key ("leaveType"). Like every key here, it is matched exactly when Gson reads the
     * JSON.
     */
    @SerializedName("leave_validation_selection_leaveType")
    private String leaveValidationSelectionLeaveType;

    /**
     * Mixed-case key ("incorrectDate"); keep its spelling in step with the JSON source.
     */
    @SerializedName("leave_validation_incorrectDate")
    private String leaveValidationIncorrectDate;

    @SerializedName("leave_btn_reject")
    private String leaveBtnReject;

    @SerializedName("leave_details")
    private String leaveDetails;

    /**
     * Mixed-case key ("newLeave") that differs from "leave_txt_newLeave" only in its middle part.
     * Both fields exist and are filled from their own keys.
     */
    @SerializedName("leave_child_newLeave")
    private String leaveChildNewLeave;

    @SerializedName("leave_header_cancellation")
    private String leaveHeaderCancellation;

    @SerializedName("leave_header_approval")
    private String leaveHeaderApproval;

    @SerializedName("leave_withdraw_comment")
    private String leaveWithdrawComment;

    @SerializedName("leave_manager_comment")
    private String leaveManagerComment;

    @SerializedName("leave_validation_comment")
    private String leaveValidationComment;

    /**
     * Getters return the stored reference as it is, including null, with no fallback text. Callers
     * showing a label should expect null when the JSON lacked the key.
     */
    public String getLeaveApproverComment() {
        return leaveApproverComment;
    }

    public String getLeaveAvailable() {
        return leaveAvailable;
    }

    public String getLeaveBtnApprove() {
        return leaveBtnApprove;
    }

    public String getLeaveBtnOk() {
        return leaveBtnOk;
    }

    public String getLeaveBtnReject() {
        return leaveBtnReject;
    }

    public String getLeaveBtnSubmit() {
        return leaveBtnSubmit;
    }

    public String getLeaveChildMyLeaves() {
        return leaveChildMyLeaves;
    }

    public String getLeaveChildNewLeave() {
        return leaveChildNewLeave;
    }

    public String getLeaveCompoffDate() {
        return leaveCompoffDate;
    }

    public String getLeaveDetails() {
        return leaveDetails;
    }

    public String getLeaveEmployeeComment() {
        return leaveEmployeeComment;
    }

    public String getLeaveEmployeeDetails() {
        return leaveEmployeeDetails;
    }

    public String getLeaveEnterDuration() {
        return leaveEnterDuration;
    }

    public String getLeaveEnterReason() {
        return leaveEnterReason;
    }

    public String getLeaveHeader() {
        return leaveHeader;
    }

    public String getLeaveHeaderApproval() {
        return leaveHeaderApproval;
    }

    public String getLeaveHeaderCancellation() {
        return leaveHeaderCancellation;
    }

    public String getLeaveHintReason() {
        return leaveHintReason;
    }

    public String getLeaveHoliday() {
        return leaveHoliday;
    }

    public String getLeaveManagerComment() {
        return leaveManagerComment;
    }

    public String getLeaveSelectCompOffDate() {
        return leaveSelectCompOffDate;
    }

    public String getLeaveSelectLeaveDuration() {
        return leaveSelectLeaveDuration;
    }

    public String getLeaveSelectLeaveReason() {
        return leaveSelectLeaveReason;
    }

    public String getLeaveSelectLeaveType() {
        return leaveSelectLeaveType;
    }

    public String getLeaveTxtCompoff() {
        return leaveTxtCompoff;
    }

    public String getLeaveTxtDuration() {
        return leaveTxtDuration;
    }

    public String getLeaveTxtEndDate() {
        return leaveTxtEndDate;
    }

    public String getLeaveTxtNewLeave() {
        return leaveTxtNewLeave;
    }

    public String getLeaveTxtReason() {
        return leaveTxtReason;
    }

    public String getLeaveTxtStartDate() {
        return leaveTxtStartDate;
    }

    public String getLeaveTxtType() {
        return leaveTxtType;
    }

    public String getLeaveValidationComment() {
        return leaveValidationComment;
    }

    public String getLeaveValidationEndDate() {
        return leaveValidationEndDate;
    }

    public String getLeaveValidationIncorrectDate() {
        return leaveValidationIncorrectDate;
    }

    public String getLeaveValidationSelectionLeaveType() {
        return leaveValidationSelectionLeaveType;
    }

    public String getLeaveValidationSelectionStartDate() {
        return leaveValidationSelectionStartDate;
    }

    public String getLeaveWithdrawComment() {
        return leaveWithdrawComment;
    }

    /**
     * Setters only change this in-memory instance. Another component sees the new value only if
     * the object is written to a Parcel after the set, because writeToParcel reads the fields at
     * the moment it runs.
     */
    public void setLeaveApproverComment(String leaveApproverComment) {
        this.leaveApproverComment = leaveApproverComment;
    }

    public void setLeaveAvailable(String leaveAvailable) {
        this.leaveAvailable = leaveAvailable;
    }

    public void setLeaveBtnApprove(String leaveBtnApprove) {
        this.leaveBtnApprove = leaveBtnApprove;
    }

    public void setLeaveBtnOk(String leaveBtnOk) {
        this.leaveBtnOk = leaveBtnOk;
    }

    public void setLeaveBtnReject(String leaveBtnReject) {
        this.leaveBtnReject = leaveBtnReject;
    }

    public void setLeaveBtnSubmit(String leaveBtnSubmit) {
        this.leaveBtnSubmit = leaveBtnSubmit;
    }

    public void setLeaveChildMyLeaves(String leaveChildMyLeaves) {
        this.leaveChildMyLeaves = leaveChildMyLeaves;
    }

    public void setLeaveChildNewLeave(String leaveChildNewLeave) {
        this.leaveChildNewLeave = leaveChildNewLeave;
    }

    public void setLeaveCompoffDate(String leaveCompoffDate) {
        this.leaveCompoffDate = leaveCompoffDate;
    }

    public void setLeaveDetails(String leaveDetails) {
        this.leaveDetails = leaveDetails;
    }

    public void setLeaveEmployeeComment(String leaveEmployeeComment) {
        this.leaveEmployeeComment = leaveEmployeeComment;
    }

    public void setLeaveEmployeeDetails(String leaveEmployeeDetails) {
        this.leaveEmployeeDetails = leaveEmployeeDetails;
    }

    public void setLeaveEnterDuration(String leaveEnterDuration) {
        this.leaveEnterDuration = leaveEnterDuration;
    }

    public void setLeaveEnterReason(String leaveEnterReason) {
        this.leaveEnterReason = leaveEnterReason;
    }

    public void setLeaveHeader(String leaveHeader) {
        this.leaveHeader = leaveHeader;
    }

    public void setLeaveHeaderApproval(String leaveHeaderApproval) {
        this.leaveHeaderApproval = leaveHeaderApproval;
    }

    public void setLeaveHeaderCancellation(String leaveHeaderCancellation) {
        this.leaveHeaderCancellation = leaveHeaderCancellation;
    }

    public void setLeaveHintReason(String leaveHintReason) {
        this.leaveHintReason = leaveHintReason;
    }

    public void setLeaveHoliday(String leaveHoliday) {
        this.leaveHoliday = leaveHoliday;
    }

    public void setLeaveManagerComment(String leaveManagerComment) {
        this.leaveManagerComment = leaveManagerComment;
    }

    public void setLeaveSelectCompOffDate(String leaveSelectCompOffDate) {
        this.leaveSelectCompOffDate = leaveSelectCompOffDate;
    }

    public void setLeaveSelectLeaveDuration(String leaveSelectLeaveDuration) {
        this.leaveSelectLeaveDuration = leaveSelectLeaveDuration;
    }

    public void setLeaveSelectLeaveReason(String leaveSelectLeaveReason) {
        this.leaveSelectLeaveReason = leaveSelectLeaveReason;
    }

    public void setLeaveSelectLeaveType(String leaveSelectLeaveType) {
        this.leaveSelectLeaveType = leaveSelectLeaveType;
    }

    public void setLeaveTxtCompoff(String leaveTxtCompoff) {
        this.leaveTxtCompoff = leaveTxtCompoff;
    }

    public void setLeaveTxtDuration(String leaveTxtDuration) {
        this.leaveTxtDuration = leaveTxtDuration;
    }

    public void setLeaveTxtEndDate(String leaveTxtEndDate) {
        this.leaveTxtEndDate = leaveTxtEndDate;
    }

    public void setLeaveTxtNewLeave(String leaveTxtNewLeave) {
        this.leaveTxtNewLeave = leaveTxtNewLeave;
    }

    public void setLeaveTxtReason(String leaveTxtReason) {
        this.leaveTxtReason = leaveTxtReason;
    }

    public void setLeaveTxtStartDate(String leaveTxtStartDate) {
        this.leaveTxtStartDate = leaveTxtStartDate;
    }

    public void setLeaveTxtType(String leaveTxtType) {
        this.leaveTxtType = leaveTxtType;
    }

    public void setLeaveValidationComment(String leaveValidationComment) {
        this.leaveValidationComment = leaveValidationComment;
    }

    public void setLeaveValidationEndDate(String leaveValidationEndDate) {
        this.leaveValidationEndDate = leaveValidationEndDate;
    }

    public void setLeaveValidationIncorrectDate(String leaveValidationIncorrectDate) {
        this.leaveValidationIncorrectDate = leaveValidationIncorrectDate;
    }

    public void setLeaveValidationSelectionLeaveType(String leaveValidationSelectionLeaveType) {
        this.leaveValidationSelectionLeaveType = leaveValidationSelectionLeaveType;
    }

    public void setLeaveValidationSelectionStartDate(String leaveValidationSelectionStartDate) {
        this.leaveValidationSelectionStartDate = leaveValidationSelectionStartDate;
    }

    public void setLeaveWithdrawComment(String leaveWithdrawComment) {
        this.leaveWithdrawComment = leaveWithdrawComment;
    }

    /**
     * Builds a debug string that labels each value with its JSON key rather than its Java field
     * name, in the same order as the Parcel methods.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null inside the quotes. For
        // example, a missing type label prints as leave_txt_type = 'null', which cannot be told
        // apart from a real value "null".
        return
                "NewLeaveScreen{" +
                        "leave_txt_type = '" + leaveTxtType + '\'' +
                        ",leave_btn_ok = '" + leaveBtnOk + '\'' +
                        ",leave_employee_details = '" + leaveEmployeeDetails + '\'' +
                        ",leave_btn_submit = '" + leaveBtnSubmit + '\'' +
                        ",leave_select_leave_duration = '" + leaveSelectLeaveDuration + '\'' +
                        ",leave_enter_duration = '" + leaveEnterDuration + '\'' +
                        ",leave_txt_compoff = '" + leaveTxtCompoff + '\'' +
                        ",leave_txt_newLeave = '" + leaveTxtNewLeave + '\'' +
                        ",leave_header = '" + leaveHeader + '\'' +
                        ",leave_holiday = '" + leaveHoliday + '\'' +
                        ",leave_select_leave_reason = '" + leaveSelectLeaveReason + '\'' +
                        ",leave_compoff_date = '" + leaveCompoffDate + '\'' +
                        ",leave_available = '" + leaveAvailable + '\'' +
                        ",leave_select_leave_type = '" + leaveSelectLeaveType + '\'' +
                        ",leave_approver_comment = '" + leaveApproverComment + '\'' +
                        ",leave_btn_approve = '" + leaveBtnApprove + '\'' +
                        ",leave_employee_comment = '" + leaveEmployeeComment + '\'' +
                        ",leave_validation_end_date = '" + leaveValidationEndDate + '\'' +
                        ",leave_validation_selection_startDate = '" + leaveValidationSelectionStartDate + '\'' +
                        ",leave_child_myLeaves = '" + leaveChildMyLeaves + '\'' +
                        ",leave_txt_startDate = '" + leaveTxtStartDate + '\'' +
                        ",leave_enter_reason = '" + leaveEnterReason + '\'' +
                        ",leave_hint_reason = '" + leaveHintReason + '\'' +
                        ",leave_txt_endDate = '" + leaveTxtEndDate + '\'' +
                        ",leave_txt_reason = '" + leaveTxtReason + '\'' +
                        ",leave_txt_duration = '" + leaveTxtDuration + '\'' +
                        ",leave_select_comp_off_date = '" + leaveSelectCompOffDate + '\'' +
                        ",leave_validation_selection_leaveType = '" + leaveValidationSelectionLeaveType + '\'' +
                        ",leave_validation_incorrectDate = '" + leaveValidationIncorrectDate + '\'' +
                        ",leave_btn_reject = '" + leaveBtnReject + '\'' +
                        ",leave_details = '" + leaveDetails + '\'' +
                        ",leave_child_newLeave = '" + leaveChildNewLeave + '\'' +
                        ",leave_header_cancellation = '" + leaveHeaderCancellation + '\'' +
                        ",leave_header_approval = '" + leaveHeaderApproval + '\'' +
                        ",leave_withdraw_comment = '" + leaveWithdrawComment + '\'' +
                        ",leave_manager_comment = '" + leaveManagerComment + '\'' +
                        ",leave_validation_comment = '" + leaveValidationComment + '\'' +
                        "}";
    }

    /**
     * Writes all 37 fields in the fixed order the Parcel constructor reads them. The flags
     * argument is not used, since plain Strings need no special write handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First write; it must match the first readString in the constructor.
        dest.writeString(leaveTxtType);
        dest.writeString(leaveBtnOk);
        dest.writeString(leaveEmployeeDetails);
        dest.writeString(leaveBtnSubmit);
        dest.writeString(leaveSelectLeaveDuration);
        dest.writeString(leaveEnterDuration);
        dest.writeString(leaveTxtCompoff);
        dest.writeString(leaveTxtNewLeave);
        dest.writeString(leaveHeader);
        dest.writeString(leaveHoliday);
        dest.writeString(leaveSelectLeaveReason);
        dest.writeString(leaveCompoffDate);
        dest.writeString(leaveAvailable);
        dest.writeString(leaveSelectLeaveType);
        dest.writeString(leaveApproverComment);
        dest.writeString(leaveBtnApprove);
        dest.writeString(leaveEmployeeComment);
        // Writes from here on must keep the same relative order as the reads of the same fields in
        // the constructor.
        dest.writeString(leaveValidationEndDate);
        dest.writeString(leaveValidationSelectionStartDate);
        dest.writeString(leaveChildMyLeaves);
        dest.writeString(leaveTxtStartDate);
        dest.writeString(leaveEnterReason);
        dest.writeString(leaveHintReason);
        dest.writeString(leaveTxtEndDate);
        dest.writeString(leaveTxtReason);
        dest.writeString(leaveTxtDuration);
        dest.writeString(leaveSelectCompOffDate);
        dest.writeString(leaveValidationSelectionLeaveType);
        dest.writeString(leaveValidationIncorrectDate);
        dest.writeString(leaveBtnReject);
        dest.writeString(leaveDetails);
        dest.writeString(leaveChildNewLeave);
        dest.writeString(leaveHeaderCancellation);
        dest.writeString(leaveHeaderApproval);
        dest.writeString(leaveWithdrawComment);
        dest.writeString(leaveManagerComment);
        // Last write; a field added to the class must be written here and read at the end of the
        // constructor.
        dest.writeString(leaveValidationComment);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled contents hold no file descriptors, which is
        // accurate because only Strings are written.
        return 0;
    }
}
