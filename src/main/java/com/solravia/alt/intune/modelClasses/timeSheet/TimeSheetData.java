/*
 * Holds a parsed timesheet list response and lets it be passed between Android components. Gson
 * fills the public fields from the JSON keys named in each @SerializedName, including a list of
 * per-timesheet EmployeeTimesheetTOList entries and one TimeSheetListSecurityTO that holds
 * per-control display flags. All three classes implement Parcelable by hand. Each writeToParcel
 * emits its fields in a fixed order, and the protected Parcel constructor, reached through that
 * class's CREATOR, reads them back in the same order. The outer parcel nests the other two: the
 * list goes through its element CREATOR, and the security object goes through
 * writeParcelable/readParcelable.
 */
package com.solravia.alt.intune.modelClasses.timeSheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is public and mutable, and the only declared constructor takes a Parcel, so
 * instances come either from Gson (which can allocate an object without calling a constructor) or
 * from CREATOR.
 */
public class TimeSheetData implements Parcelable {

    /**
     * Dates, status and hour totals stay as the raw JSON strings; nothing in this class parses,
     * compares or validates them.
     */
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("status")
    public String status;
    /**
     * A JSON key that is absent leaves its boolean false and its string null, because Gson only
     * assigns the keys it finds.
     */
    @SerializedName("singlePunch")
    public boolean singlePunch;
    @SerializedName("attendanceTaken")
    public boolean attendanceTaken;
    @SerializedName("totalActualHr")
    public String totalActualHr;
    @SerializedName("totalWorkHr")
    public String totalWorkHr;
    @SerializedName("submitButton")
    public boolean submitButton;
    @SerializedName("employeeAttendace")
    public String employeeAttendace;
    @SerializedName("employeeTaskPanelTO")
    public String employeeTaskPanelTO;
    /**
     * Gson builds this from a JSON array using the nested element type; a missing key leaves it
     * null, and the parcel code carries that null through unchanged.
     */
    @SerializedName("employeeTimesheetTOList")
    public List<EmployeeTimesheetTOList> employeeTimesheetTOList;
    @SerializedName("employeeTimesheetTO")
    public String employeeTimesheetTO;
    /**
     * Each control (start date, end date, refresh button, timesheet status) has the same five
     * keys: Required, Rendered, Disabled, Label and Title. They are separate copies of the
     * same-named fields inside timeSheetListSecurityTO, and nothing in this class keeps the two
     * sets in step.
     */
    @SerializedName("startDateRequired")
    public boolean startDateRequired;
    @SerializedName("startDateRendered")
    public boolean startDateRendered;
    @SerializedName("startDateDisabled")
    public boolean startDateDisabled;
    @SerializedName("startDateLabel")
    public String startDateLabel;
    @SerializedName("startDateTitle")
    public String startDateTitle;
    @SerializedName("endDateRequired")
    public boolean endDateRequired;
    @SerializedName("endDateRendered")
    public boolean endDateRendered;
    @SerializedName("endDateDisabled")
    public boolean endDateDisabled;
    @SerializedName("endDateLabel")
    public String endDateLabel;
    @SerializedName("endDateTitle")
    public String endDateTitle;
    @SerializedName("btnRefreshRequired")
    public boolean btnRefreshRequired;
    @SerializedName("btnRefreshRendered")
    public boolean btnRefreshRendered;
    @SerializedName("btnRefreshDisabled")
    public boolean btnRefreshDisabled;
    @SerializedName("btnRefreshLabel")
    public String btnRefreshLabel;
    @SerializedName("btnRefreshTitle")
    public String btnRefreshTitle;
    @SerializedName("timesheetStatusRequired")
    public boolean timesheetStatusRequired;
    @SerializedName("timesheetStatusRendered")
    public boolean timesheetStatusRendered;
    @SerializedName("timesheetStatusDisabled")
    public boolean timesheetStatusDisabled;
    @SerializedName("timesheetStatusLabel")
    public String timesheetStatusLabel;
    @SerializedName("timesheetStatusTitle")
    public String timesheetStatusTitle;
    @SerializedName("employeeTimesheetHelperTO")
    public String employeeTimesheetHelperTO;
    @SerializedName("submittedTimeSheetHelperTO")
    public String submittedTimeSheetHelperTO;
    @SerializedName("employeeTaskpanelHelperTO")
    public String employeeTaskpanelHelperTO;

    @Expose
    @SerializedName("timeSheetListSecurityTO")
    public TimeSheetListSecurityTO timeSheetListSecurityTO;

    /**
     * Reads must match writeToParcel one for one in both order and type, because a Parcel has no
     * field names. For example, swapping totalActualHr and totalWorkHr on only one side silently
     * exchanges their values, since both are strings. Inserting a byte on only one side shifts
     * every later read.
     */
    protected TimeSheetData(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        status = in.readString();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        singlePunch = in.readByte() != 0;
        attendanceTaken = in.readByte() != 0;
        totalActualHr = in.readString();
        totalWorkHr = in.readString();
        submitButton = in.readByte() != 0;
        employeeAttendace = in.readString();
        employeeTaskPanelTO = in.readString();
        // The element CREATOR is needed because writeTypedList stores no class names. A list
        // written as null (count -1) comes back as null rather than empty.
        employeeTimesheetTOList = in.createTypedArrayList(EmployeeTimesheetTOList.CREATOR);
        employeeTimesheetTO = in.readString();
        startDateRequired = in.readByte() != 0;
        startDateRendered = in.readByte() != 0;
        startDateDisabled = in.readByte() != 0;
        startDateLabel = in.readString();
        startDateTitle = in.readString();
        endDateRequired = in.readByte() != 0;
        endDateRendered = in.readByte() != 0;
        endDateDisabled = in.readByte() != 0;
        endDateLabel = in.readString();
        endDateTitle = in.readString();
        btnRefreshRequired = in.readByte() != 0;
        btnRefreshRendered = in.readByte() != 0;
        btnRefreshDisabled = in.readByte() != 0;
        btnRefreshLabel = in.readString();
        btnRefreshTitle = in.readString();
        timesheetStatusRequired = in.readByte() != 0;
        timesheetStatusRendered = in.readByte() != 0;
        timesheetStatusDisabled = in.readByte() != 0;
        timesheetStatusLabel = in.readString();
        timesheetStatusTitle = in.readString();
        employeeTimesheetHelperTO = in.readString();
        submittedTimeSheetHelperTO = in.readString();
        employeeTaskpanelHelperTO = in.readString();
        // The class loader lets the class name stored by writeParcelable be resolved so that its
        // CREATOR can be found. A null written there reads back as null.
        timeSheetListSecurityTO = in.readParcelable(TimeSheetListSecurityTO.class.getClassLoader());
    }


    /**
     * Android looks this static field up by the exact name CREATOR when it rebuilds the object
     * from a Parcel. It must stay public static final.
     */
    public static final Creator<TimeSheetData> CREATOR = new Creator<TimeSheetData>() {
        @Override
        public TimeSheetData createFromParcel(Parcel in) {
            return new TimeSheetData(in);
        }

        @Override
        public TimeSheetData[] newArray(int size) {
            // The array comes back with every slot null; the framework fills it element by
            // element.
            return new TimeSheetData[size];
        }
    };

    /**
     * Zero declares that the parcel carries no file descriptors, which holds because only strings,
     * bytes and nested parcelables are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write exactly the sequence the Parcel constructor reads: strings, byte-encoded booleans,
     * the typed list and the security object, in declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString then returns null, so unset strings survive the
        // round trip.
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(status);
        dest.writeByte((byte) (singlePunch ? 1 : 0));
        dest.writeByte((byte) (attendanceTaken ? 1 : 0));
        dest.writeString(totalActualHr);
        dest.writeString(totalWorkHr);
        dest.writeByte((byte) (submitButton ? 1 : 0));
        dest.writeString(employeeAttendace);
        dest.writeString(employeeTaskPanelTO);
        // This writes the element count and then each element's own writeToParcel output, with no
        // class names, which is why the reader supplies EmployeeTimesheetTOList.CREATOR.
        dest.writeTypedList(employeeTimesheetTOList);
        dest.writeString(employeeTimesheetTO);
        dest.writeByte((byte) (startDateRequired ? 1 : 0));
        dest.writeByte((byte) (startDateRendered ? 1 : 0));
        dest.writeByte((byte) (startDateDisabled ? 1 : 0));
        dest.writeString(startDateLabel);
        dest.writeString(startDateTitle);
        dest.writeByte((byte) (endDateRequired ? 1 : 0));
        dest.writeByte((byte) (endDateRendered ? 1 : 0));
        dest.writeByte((byte) (endDateDisabled ? 1 : 0));
        dest.writeString(endDateLabel);
        dest.writeString(endDateTitle);
        dest.writeByte((byte) (btnRefreshRequired ? 1 : 0));
        dest.writeByte((byte) (btnRefreshRendered ? 1 : 0));
        dest.writeByte((byte) (btnRefreshDisabled ? 1 : 0));
        dest.writeString(btnRefreshLabel);
        dest.writeString(btnRefreshTitle);
        dest.writeByte((byte) (timesheetStatusRequired ? 1 : 0));
        dest.writeByte((byte) (timesheetStatusRendered ? 1 : 0));
        dest.writeByte((byte) (timesheetStatusDisabled ? 1 : 0));
        dest.writeString(timesheetStatusLabel);
        dest.writeString(timesheetStatusTitle);
        dest.writeString(employeeTimesheetHelperTO);
        dest.writeString(submittedTimeSheetHelperTO);
        dest.writeString(employeeTaskpanelHelperTO);
        // This writes the object's class name and then delegates to
        // TimeSheetListSecurityTO.writeToParcel, passing the same flags through.
        dest.writeParcelable(timeSheetListSecurityTO, flags);
    }

    /**
     * Each instance is one timesheet row from the JSON array. Its ids stay strings, and its
     * booleans describe workflow state and which transition actions apply.
     */
    public static class EmployeeTimesheetTOList implements Parcelable {
        @SerializedName("employeeTimeSheetId")
        public String employeeTimeSheetId;
        @SerializedName("startDateId")
        public String startDateId;
        @SerializedName("startDate")
        public String startDate;
        @SerializedName("endDateId")
        public String endDateId;
        @SerializedName("endDate")
        public String endDate;
        @SerializedName("status")
        public String status;
        @SerializedName("organizationId")
        public String organizationId;
        @SerializedName("employeeId")
        public String employeeId;
        @SerializedName("tenantID")
        public String tenantID;
        @SerializedName("managed")
        public boolean managed;
        @SerializedName("managerComments")
        public String managerComments;
        @SerializedName("selectedProjectTask")
        public String selectedProjectTask;
        @SerializedName("selectedTimeSheetDate")
        public String selectedTimeSheetDate;
        @SerializedName("timeSheetDateTO")
        public String timeSheetDateTO;
        @SerializedName("stageID")
        public String stageID;
        @SerializedName("loggedInUserId")
        public String loggedInUserId;
        /**
         * These seven flags plus managed are the only non-string fields. All eight are encoded as
         * single bytes in the parcel.
         */
        @SerializedName("submitted")
        public boolean submitted;
        @SerializedName("showDelete")
        public boolean showDelete;
        @SerializedName("submitTransitionButton")
        public boolean submitTransitionButton;
        @SerializedName("withdrawTransitionButton")
        public boolean withdrawTransitionButton;
        @SerializedName("rejectTransitionButton")
        public boolean rejectTransitionButton;
        @SerializedName("resubmitTransitionButton")
        public boolean resubmitTransitionButton;
        @SerializedName("approveTransitionButton")
        public boolean approveTransitionButton;
        @SerializedName("approved")
        public boolean approved;
        @SerializedName("totalWorkHr")
        public String totalWorkHr;
        @SerializedName("totalActualHr")
        public String totalActualHr;

        /**
         * The parcel layout is 9 strings, 1 byte (managed), 6 strings, 8 bytes (submitted through
         * approved) and then 2 strings, 26 values in all. writeToParcel must produce exactly this
         * sequence.
         */
        protected EmployeeTimesheetTOList(Parcel in) {
            employeeTimeSheetId = in.readString();
            startDateId = in.readString();
            startDate = in.readString();
            endDateId = in.readString();
            endDate = in.readString();
            status = in.readString();
            organizationId = in.readString();
            employeeId = in.readString();
            tenantID = in.readString();
            managed = in.readByte() != 0;
            managerComments = in.readString();
            selectedProjectTask = in.readString();
            selectedTimeSheetDate = in.readString();
            timeSheetDateTO = in.readString();
            stageID = in.readString();
            loggedInUserId = in.readString();
            submitted = in.readByte() != 0;
            showDelete = in.readByte() != 0;
            submitTransitionButton = in.readByte() != 0;
            withdrawTransitionButton = in.readByte() != 0;
            rejectTransitionButton = in.readByte() != 0;
            resubmitTransitionButton = in.readByte() != 0;
            approveTransitionButton = in.readByte() != 0;
            approved = in.readByte() != 0;
            totalWorkHr = in.readString();
            totalActualHr = in.readString();
        }

        /**
         * TimeSheetData's Parcel constructor uses this creator for every list element through
         * createTypedArrayList.
         */
        public static final Creator<EmployeeTimesheetTOList> CREATOR = new Creator<EmployeeTimesheetTOList>() {
            @Override
            public EmployeeTimesheetTOList createFromParcel(Parcel in) {
                return new EmployeeTimesheetTOList(in);
            }

            @Override
            public EmployeeTimesheetTOList[] newArray(int size) {
                return new EmployeeTimesheetTOList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This mirrors the constructor's 26-value order. Any field added to this class needs a
         * write here and a read at the same position there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(employeeTimeSheetId);
            dest.writeString(startDateId);
            dest.writeString(startDate);
            dest.writeString(endDateId);
            dest.writeString(endDate);
            dest.writeString(status);
            dest.writeString(organizationId);
            dest.writeString(employeeId);
            dest.writeString(tenantID);
            dest.writeByte((byte) (managed ? 1 : 0));
            dest.writeString(managerComments);
            dest.writeString(selectedProjectTask);
            dest.writeString(selectedTimeSheetDate);
            dest.writeString(timeSheetDateTO);
            dest.writeString(stageID);
            dest.writeString(loggedInUserId);
            dest.writeByte((byte) (submitted ? 1 : 0));
            dest.writeByte((byte) (showDelete ? 1 : 0));
            dest.writeByte((byte) (submitTransitionButton ? 1 : 0));
            dest.writeByte((byte) (withdrawTransitionButton ? 1 : 0));
            dest.writeByte((byte) (rejectTransitionButton ? 1 : 0));
            dest.writeByte((byte) (resubmitTransitionButton ? 1 : 0));
            dest.writeByte((byte) (approveTransitionButton ? 1 : 0));
            dest.writeByte((byte) (approved ? 1 : 0));
            dest.writeString(totalWorkHr);
            dest.writeString(totalActualHr);
        }
    }

    public static class TimeSheetListSecurityTO implements Parcelable {

        @Expose
        @SerializedName("timesheetStatusLabel")
        public String timesheetStatusLabel;
        @Expose
        @SerializedName("timesheetStatusDisabled")
        public boolean timesheetStatusDisabled;
        @Expose
        @SerializedName("timesheetStatusRendered")
        public boolean timesheetStatusRendered;
        @Expose
        @SerializedName("timesheetStatusRequired")
        public boolean timesheetStatusRequired;
        @Expose
        @SerializedName("btnRefreshLabel")
        public String btnRefreshLabel;
        @Expose
        @SerializedName("btnRefreshDisabled")
        public boolean btnRefreshDisabled;
        @Expose
        @SerializedName("btnRefreshRendered")
        public boolean btnRefreshRendered;
        @Expose
        @SerializedName("btnRefreshRequired")
        public boolean btnRefreshRequired;
        @Expose
        @SerializedName("endDateLabel")
        public String endDateLabel;
        @Expose
        @SerializedName("endDateDisabled")
        public boolean endDateDisabled;
        @Expose
        @SerializedName("endDateRendered")
        public boolean endDateRendered;
        @Expose
        @SerializedName("endDateRequired")
        public boolean endDateRequired;
        @Expose
        @SerializedName("startDateLabel")
        public String startDateLabel;
        @Expose
        @SerializedName("startDateDisabled")
        public boolean startDateDisabled;
        @Expose
        @SerializedName("startDateRendered")
        public boolean startDateRendered;
        @Expose
        @SerializedName("startDateRequired")
        public boolean startDateRequired;

        /**
         * The layout is four groups of one string followed by three bytes (Disabled, Rendered,
         * Required), 16 values in all. This grouping differs from the outer class's
         * Required/Rendered/Disabled order, so do not copy code between the two.
         */
        protected TimeSheetListSecurityTO(Parcel in) {
            timesheetStatusLabel = in.readString();
            timesheetStatusDisabled = in.readByte() != 0;
            timesheetStatusRendered = in.readByte() != 0;
            timesheetStatusRequired = in.readByte() != 0;
            btnRefreshLabel = in.readString();
            btnRefreshDisabled = in.readByte() != 0;
            btnRefreshRendered = in.readByte() != 0;
            btnRefreshRequired = in.readByte() != 0;
            endDateLabel = in.readString();
            endDateDisabled = in.readByte() != 0;
            endDateRendered = in.readByte() != 0;
            endDateRequired = in.readByte() != 0;
            startDateLabel = in.readString();
            startDateDisabled = in.readByte() != 0;
            startDateRendered = in.readByte() != 0;
            startDateRequired = in.readByte() != 0;
        }

        /**
         * readParcelable in TimeSheetData finds this creator through the class name stored in the
         * parcel.
         */
        public static final Creator<TimeSheetListSecurityTO> CREATOR = new Creator<TimeSheetListSecurityTO>() {
            @Override
            public TimeSheetListSecurityTO createFromParcel(Parcel in) {
                return new TimeSheetListSecurityTO(in);
            }

            @Override
            public TimeSheetListSecurityTO[] newArray(int size) {
                return new TimeSheetListSecurityTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order must stay identical to the constructor's four string-plus-three-bytes groups.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(timesheetStatusLabel);
            dest.writeByte((byte) (timesheetStatusDisabled ? 1 : 0));
            dest.writeByte((byte) (timesheetStatusRendered ? 1 : 0));
            dest.writeByte((byte) (timesheetStatusRequired ? 1 : 0));
            dest.writeString(btnRefreshLabel);
            dest.writeByte((byte) (btnRefreshDisabled ? 1 : 0));
            dest.writeByte((byte) (btnRefreshRendered ? 1 : 0));
            dest.writeByte((byte) (btnRefreshRequired ? 1 : 0));
            dest.writeString(endDateLabel);
            dest.writeByte((byte) (endDateDisabled ? 1 : 0));
            dest.writeByte((byte) (endDateRendered ? 1 : 0));
            dest.writeByte((byte) (endDateRequired ? 1 : 0));
            dest.writeString(startDateLabel);
            dest.writeByte((byte) (startDateDisabled ? 1 : 0));
            dest.writeByte((byte) (startDateRendered ? 1 : 0));
            dest.writeByte((byte) (startDateRequired ? 1 : 0));
        }
    }
}
