/*
 * Carries twenty-five strings that Gson fills from the JSON object keys named in the
 * @SerializedName annotations, each starting with addTimesheet_. Instances come either from Gson
 * deserialization or from CREATOR rebuilding them out of a Parcel. writeToParcel is the exact
 * inverse of the Parcel constructor. The two share one fixed positional field order, and that
 * order is the only contract between them besides the fields themselves. Getters and setters read
 * and replace single fields, and toString reports every value under its JSON key.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only constructor needs a Parcel, so Gson has no no-argument constructor to call. Field
 * initializers or constructor logic added here would therefore not run for Gson-built objects.
 */
public class AddTimesheetScreen implements Parcelable {

    @SerializedName("addTimesheet_viewTimesheet")
    private String addTimesheetViewTimesheet;

    @SerializedName("addTimesheet_btn_submit")
    private String addTimesheetBtnSubmit;

    @SerializedName("addTimesheet_addTimesheet")
    private String addTimesheetAddTimesheet;

    @SerializedName("addTimesheet_btn_copy_last_week")
    private String addTimesheetBtnCopyLastWeek;

    @SerializedName("addTimesheet_addMore")
    private String addTimesheetAddMore;

    @SerializedName("addTimesheet_header_add_task")
    private String addTimesheetHeaderAddTask;

    @SerializedName("addTimesheet_select_project")
    private String addTimesheetSelectProject;

    /**
     * addTimesheet_copyLastWeek is a separate key from addTimesheet_btn_copy_last_week above. The
     * two are filled independently, so one can be null while the other holds text.
     */
    @SerializedName("addTimesheet_copyLastWeek")
    private String addTimesheetCopyLastWeek;

    @SerializedName("addTimesheet_confirmation")
    private String addTimesheetConfirmation;

    @SerializedName("addTimesheet_approver_comment")
    private String addTimesheetApproverComment;

    @SerializedName("addTimesheet_dltTask")
    private String addTimesheetDltTask;

    @SerializedName("addTimesheet_select_duration")
    private String addTimesheetSelectDuration;

    @SerializedName("addTimesheet_btn_add_task")
    private String addTimesheetBtnAddTask;

    @SerializedName("addTimesheet_header_bulk_task")
    private String addTimesheetHeaderBulkTask;

    /**
     * This key and addTimesheet_btn_tap_to_add below are distinct, and neither falls back to the
     * other when absent.
     */
    @SerializedName("addTimesheet_tapToadd")
    private String addTimesheetTapToadd;

    @SerializedName("addTimesheet_btn_tap_to_add")
    private String addTimesheetBtnTapToAdd;

    @SerializedName("addTimesheet_approved")
    private String addTimesheetApproved;

    /**
     * Key spellings vary (btnCancel here, btn_Ok and btn_save nearby). Gson matches them
     * literally, so they can only be normalized if the JSON changes with them.
     */
    @SerializedName("addTimesheet_btnCancel")
    private String addTimesheetBtnCancel;

    @SerializedName("addTimesheet_btn_Ok")
    private String addTimesheetBtnOk;

    @SerializedName("addTimesheet_btn_save")
    private String addTimesheetBtnSave;

    @SerializedName("addTimesheet_select_task_group")
    private String addTimesheetSelectTaskGroup;

    @SerializedName("addTimesheet_select_task")
    private String addTimesheetSelectTask;

    @SerializedName("addTimesheet_header_view_timesheet")
    private String addTimesheetHeaderViewTimesheet;

    @SerializedName("addTimesheet_header_resubmit_timesheet")
    private String addTimesheetHeaderResubmitTimesheet;

    /**
     * This is the last field in declaration order and therefore the last string in the Parcel. A
     * new field must be appended after it in both the constructor and writeToParcel.
     */
    @SerializedName("addTimesheet_dailog_title")
    private String addTimesheetDailogTitle;

    /**
     * Rebuilds an instance by reading strings in exactly the order writeToParcel wrote them.
     * Parcel entries carry no names, so position alone decides which field gets which value, and a
     * null written by writeString comes back as null.
     */
    protected AddTimesheetScreen(Parcel in) {
        // If writeToParcel swapped its first two writes, this line would receive the submit text
        // and the next line the view text, with no error raised.
        addTimesheetViewTimesheet = in.readString();
        addTimesheetBtnSubmit = in.readString();
        addTimesheetAddTimesheet = in.readString();
        addTimesheetBtnCopyLastWeek = in.readString();
        addTimesheetAddMore = in.readString();
        addTimesheetHeaderAddTask = in.readString();
        addTimesheetSelectProject = in.readString();
        addTimesheetCopyLastWeek = in.readString();
        addTimesheetConfirmation = in.readString();
        addTimesheetApproverComment = in.readString();
        addTimesheetDltTask = in.readString();
        addTimesheetSelectDuration = in.readString();
        addTimesheetBtnAddTask = in.readString();
        addTimesheetHeaderBulkTask = in.readString();
        addTimesheetTapToadd = in.readString();
        addTimesheetBtnTapToAdd = in.readString();
        addTimesheetApproved = in.readString();
        addTimesheetBtnCancel = in.readString();
        addTimesheetBtnOk = in.readString();
        addTimesheetBtnSave = in.readString();
        addTimesheetSelectTaskGroup = in.readString();
        addTimesheetSelectTask = in.readString();
        addTimesheetHeaderViewTimesheet = in.readString();
        addTimesheetHeaderResubmitTimesheet = in.readString();
        // After twenty-five reads, the Parcel position sits just past this object's data. That
        // matters when the object is nested inside a larger Parcel whose later values are read
        // next.
        addTimesheetDailogTitle = in.readString();
    }

    /**
     * Getters return the stored reference unchanged. The result is null for any key absent from
     * the JSON or any null that travelled through a Parcel, and no default text is substituted.
     */
    public String getAddTimesheetAddMore() {
        return addTimesheetAddMore;
    }

    public String getAddTimesheetAddTimesheet() {
        return addTimesheetAddTimesheet;
    }

    public String getAddTimesheetApproved() {
        return addTimesheetApproved;
    }

    public String getAddTimesheetApproverComment() {
        return addTimesheetApproverComment;
    }

    public String getAddTimesheetBtnAddTask() {
        return addTimesheetBtnAddTask;
    }

    public String getAddTimesheetBtnCancel() {
        return addTimesheetBtnCancel;
    }

    public String getAddTimesheetBtnCopyLastWeek() {
        return addTimesheetBtnCopyLastWeek;
    }

    public String getAddTimesheetBtnOk() {
        return addTimesheetBtnOk;
    }

    public String getAddTimesheetBtnSave() {
        return addTimesheetBtnSave;
    }

    public String getAddTimesheetBtnSubmit() {
        return addTimesheetBtnSubmit;
    }

    public String getAddTimesheetBtnTapToAdd() {
        return addTimesheetBtnTapToAdd;
    }

    public String getAddTimesheetConfirmation() {
        return addTimesheetConfirmation;
    }

    public String getAddTimesheetCopyLastWeek() {
        return addTimesheetCopyLastWeek;
    }

    public String getAddTimesheetDailogTitle() {
        return addTimesheetDailogTitle;
    }

    public String getAddTimesheetDltTask() {
        return addTimesheetDltTask;
    }

    public String getAddTimesheetHeaderAddTask() {
        return addTimesheetHeaderAddTask;
    }

    public String getAddTimesheetHeaderBulkTask() {
        return addTimesheetHeaderBulkTask;
    }

    public String getAddTimesheetHeaderResubmitTimesheet() {
        return addTimesheetHeaderResubmitTimesheet;
    }

    public String getAddTimesheetHeaderViewTimesheet() {
        return addTimesheetHeaderViewTimesheet;
    }

    public String getAddTimesheetSelectDuration() {
        return addTimesheetSelectDuration;
    }

    public String getAddTimesheetSelectProject() {
        return addTimesheetSelectProject;
    }

    public String getAddTimesheetSelectTask() {
        return addTimesheetSelectTask;
    }

    public String getAddTimesheetSelectTaskGroup() {
        return addTimesheetSelectTaskGroup;
    }

    public String getAddTimesheetTapToadd() {
        return addTimesheetTapToadd;
    }

    public String getAddTimesheetViewTimesheet() {
        return addTimesheetViewTimesheet;
    }

    /**
     * Setters replace the field with no checks, so null and empty strings are accepted. The new
     * value is what writeToParcel and toString report next.
     */
    public void setAddTimesheetAddMore(String addTimesheetAddMore) {
        this.addTimesheetAddMore = addTimesheetAddMore;
    }

    public void setAddTimesheetAddTimesheet(String addTimesheetAddTimesheet) {
        this.addTimesheetAddTimesheet = addTimesheetAddTimesheet;
    }

    public void setAddTimesheetApproved(String addTimesheetApproved) {
        this.addTimesheetApproved = addTimesheetApproved;
    }

    public void setAddTimesheetApproverComment(String addTimesheetApproverComment) {
        this.addTimesheetApproverComment = addTimesheetApproverComment;
    }

    public void setAddTimesheetBtnAddTask(String addTimesheetBtnAddTask) {
        this.addTimesheetBtnAddTask = addTimesheetBtnAddTask;
    }

    public void setAddTimesheetBtnCancel(String addTimesheetBtnCancel) {
        this.addTimesheetBtnCancel = addTimesheetBtnCancel;
    }

    public void setAddTimesheetBtnCopyLastWeek(String addTimesheetBtnCopyLastWeek) {
        this.addTimesheetBtnCopyLastWeek = addTimesheetBtnCopyLastWeek;
    }

    public void setAddTimesheetBtnOk(String addTimesheetBtnOk) {
        this.addTimesheetBtnOk = addTimesheetBtnOk;
    }

    public void setAddTimesheetBtnSave(String addTimesheetBtnSave) {
        this.addTimesheetBtnSave = addTimesheetBtnSave;
    }

    public void setAddTimesheetBtnSubmit(String addTimesheetBtnSubmit) {
        this.addTimesheetBtnSubmit = addTimesheetBtnSubmit;
    }

    public void setAddTimesheetBtnTapToAdd(String addTimesheetBtnTapToAdd) {
        this.addTimesheetBtnTapToAdd = addTimesheetBtnTapToAdd;
    }

    public void setAddTimesheetConfirmation(String addTimesheetConfirmation) {
        this.addTimesheetConfirmation = addTimesheetConfirmation;
    }

    public void setAddTimesheetCopyLastWeek(String addTimesheetCopyLastWeek) {
        this.addTimesheetCopyLastWeek = addTimesheetCopyLastWeek;
    }

    public void setAddTimesheetDailogTitle(String addTimesheetDailogTitle) {
        this.addTimesheetDailogTitle = addTimesheetDailogTitle;
    }

    public void setAddTimesheetDltTask(String addTimesheetDltTask) {
        this.addTimesheetDltTask = addTimesheetDltTask;
    }

    public void setAddTimesheetHeaderAddTask(String addTimesheetHeaderAddTask) {
        this.addTimesheetHeaderAddTask = addTimesheetHeaderAddTask;
    }

    public void setAddTimesheetHeaderBulkTask(String addTimesheetHeaderBulkTask) {
        this.addTimesheetHeaderBulkTask = addTimesheetHeaderBulkTask;
    }

    public void setAddTimesheetHeaderResubmitTimesheet(String addTimesheetHeaderResubmitTimesheet) {
        this.addTimesheetHeaderResubmitTimesheet = addTimesheetHeaderResubmitTimesheet;
    }

    public void setAddTimesheetHeaderViewTimesheet(String addTimesheetHeaderViewTimesheet) {
        this.addTimesheetHeaderViewTimesheet = addTimesheetHeaderViewTimesheet;
    }

    public void setAddTimesheetSelectDuration(String addTimesheetSelectDuration) {
        this.addTimesheetSelectDuration = addTimesheetSelectDuration;
    }

    public void setAddTimesheetSelectProject(String addTimesheetSelectProject) {
        this.addTimesheetSelectProject = addTimesheetSelectProject;
    }

    public void setAddTimesheetSelectTask(String addTimesheetSelectTask) {
        this.addTimesheetSelectTask = addTimesheetSelectTask;
    }

    public void setAddTimesheetSelectTaskGroup(String addTimesheetSelectTaskGroup) {
        this.addTimesheetSelectTaskGroup = addTimesheetSelectTaskGroup;
    }

    public void setAddTimesheetTapToadd(String addTimesheetTapToadd) {
        this.addTimesheetTapToadd = addTimesheetTapToadd;
    }

    public void setAddTimesheetViewTimesheet(String addTimesheetViewTimesheet) {
        this.addTimesheetViewTimesheet = addTimesheetViewTimesheet;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than its Java field name. String
        // concatenation turns a null field into the text null, for example
        // addTimesheet_viewTimesheet = 'null' when that key was absent.
        return
                "ADDTIMESHEETSCREEN{" +
                        "addTimesheet_viewTimesheet = '" + addTimesheetViewTimesheet + '\'' +
                        ",addTimesheet_btn_submit = '" + addTimesheetBtnSubmit + '\'' +
                        ",addTimesheet_addTimesheet = '" + addTimesheetAddTimesheet + '\'' +
                        ",addTimesheet_btn_copy_last_week = '" + addTimesheetBtnCopyLastWeek + '\'' +
                        ",addTimesheet_addMore = '" + addTimesheetAddMore + '\'' +
                        ",addTimesheet_header_add_task = '" + addTimesheetHeaderAddTask + '\'' +
                        ",addTimesheet_select_project = '" + addTimesheetSelectProject + '\'' +
                        ",addTimesheet_copyLastWeek = '" + addTimesheetCopyLastWeek + '\'' +
                        ",addTimesheet_confirmation = '" + addTimesheetConfirmation + '\'' +
                        ",addTimesheet_approver_comment = '" + addTimesheetApproverComment + '\'' +
                        ",addTimesheet_dltTask = '" + addTimesheetDltTask + '\'' +
                        ",addTimesheet_select_duration = '" + addTimesheetSelectDuration + '\'' +
                        ",addTimesheet_btn_add_task = '" + addTimesheetBtnAddTask + '\'' +
                        ",addTimesheet_header_bulk_task = '" + addTimesheetHeaderBulkTask + '\'' +
                        ",addTimesheet_tapToadd = '" + addTimesheetTapToadd + '\'' +
                        ",addTimesheet_btn_tap_to_add = '" + addTimesheetBtnTapToAdd + '\'' +
                        ",addTimesheet_approved = '" + addTimesheetApproved + '\'' +
                        ",addTimesheet_btnCancel = '" + addTimesheetBtnCancel + '\'' +
                        ",addTimesheet_btn_Ok = '" + addTimesheetBtnOk + '\'' +
                        ",addTimesheet_btn_save = '" + addTimesheetBtnSave + '\'' +
                        ",addTimesheet_select_task_group = '" + addTimesheetSelectTaskGroup + '\'' +
                        ",addTimesheet_select_task = '" + addTimesheetSelectTask + '\'' +
                        ",addTimesheet_header_view_timesheet = '" + addTimesheetHeaderViewTimesheet + '\'' +
                        ",addTimesheet_header_resubmit_timesheet = '" + addTimesheetHeaderResubmitTimesheet + '\'' +
                        ",addTimesheet_dailog_title = '" + addTimesheetDailogTitle + '\'' +
                        "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order, which must stay identical to the read order in
        // the Parcel constructor. flags is not consulted, so the output is the same whatever flags
        // Android passes.
        dest.writeString(addTimesheetViewTimesheet);
        dest.writeString(addTimesheetBtnSubmit);
        dest.writeString(addTimesheetAddTimesheet);
        dest.writeString(addTimesheetBtnCopyLastWeek);
        dest.writeString(addTimesheetAddMore);
        dest.writeString(addTimesheetHeaderAddTask);
        dest.writeString(addTimesheetSelectProject);
        dest.writeString(addTimesheetCopyLastWeek);
        dest.writeString(addTimesheetConfirmation);
        dest.writeString(addTimesheetApproverComment);
        dest.writeString(addTimesheetDltTask);
        dest.writeString(addTimesheetSelectDuration);
        dest.writeString(addTimesheetBtnAddTask);
        dest.writeString(addTimesheetHeaderBulkTask);
        dest.writeString(addTimesheetTapToadd);
        dest.writeString(addTimesheetBtnTapToAdd);
        dest.writeString(addTimesheetApproved);
        dest.writeString(addTimesheetBtnCancel);
        dest.writeString(addTimesheetBtnOk);
        dest.writeString(addTimesheetBtnSave);
        dest.writeString(addTimesheetSelectTaskGroup);
        dest.writeString(addTimesheetSelectTask);
        dest.writeString(addTimesheetHeaderViewTimesheet);
        dest.writeString(addTimesheetHeaderResubmitTimesheet);
        dest.writeString(addTimesheetDailogTitle);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that no file descriptors are among the contents, which holds because
        // every field is a String.
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a Parcel, for
     * example when reading an Intent extra or Bundle. Removing or renaming it makes unparceling
     * fail at runtime.
     */
    public static final Creator<AddTimesheetScreen> CREATOR = new Creator<AddTimesheetScreen>() {
        @Override
        public AddTimesheetScreen createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so all read-order rules live there.
            return new AddTimesheetScreen(in);
        }

        @Override
        public AddTimesheetScreen[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which Parcel then fills
            // when reading a typed array.
            return new AddTimesheetScreen[size];
        }
    };
}
