/*
 * Carries one timesheet period returned by the server: the period's dates and id, boolean flags
 * for actions such as submit, approve, reject, resubmit and copy from previous, and a nested
 * employee record. That record holds a list of per-day entries, and each day holds a list of task
 * lines, so the data forms four levels: sheet, employee record, day and task. Gson fills the tree
 * from JSON through the @SerializedName keys. Every level also implements Parcelable, so each
 * writeToParcel writes its own fields and hands nested objects to their own writeToParcel, and
 * each Parcel constructor reads them back in the same order through the nested CREATOR.
 */
package com.solravia.alt.intune.modelClasses.timeSheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateTimeSheetData implements Parcelable {

    /**
     * Written with writeParcelable, which records the class name before the contents, so reading
     * it needs a class loader that can find employeeData.
     */
    @SerializedName("employeeTimesheetTO")
    public employeeData employeeTimesheetTO;
    @SerializedName("employeeTimeSheetId")
    public String employeeTimeSheetId;
    /**
     * This flag and the other boolean flags are each parcelled as one byte, 1 for true and 0 for
     * false, and any nonzero byte reads back as true.
     */
    @SerializedName("submitButton")
    public boolean submitButton;
    /**
     * Dates are kept as raw strings from the response; nothing here parses them or checks their
     * range.
     */
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("approveButton")
    public boolean approveButton;
    @SerializedName("rejectButton")
    public boolean rejectButton;
    @SerializedName("resubmitButton")
    public boolean resubmitButton;
    @SerializedName("copyFromPreviousButton")
    public boolean copyFromPreviousButton;

    /**
     * Reads in exactly the order writeToParcel writes: the nested record first, then the id, the
     * submit flag and the two dates, then the four remaining flags. Reordering one side without
     * the other makes every later read pick up the wrong value, for example a date string read
     * where a flag byte was written.
     */
    protected CreateTimeSheetData(Parcel in) {
        // Passing employeeData's class loader lets readParcelable resolve the class name that
        // writeParcelable wrote; a null record written on the other side comes back as null.
        employeeTimesheetTO = in.readParcelable(employeeData.class.getClassLoader());
        employeeTimeSheetId = in.readString();
        submitButton = in.readByte() != 0;
        startDate = in.readString();
        endDate = in.readString();
        approveButton = in.readByte() != 0;
        rejectButton = in.readByte() != 0;
        resubmitButton = in.readByte() != 0;
        copyFromPreviousButton = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; createFromParcel calls the
     * Parcel constructor and newArray returns a typed array of the requested size.
     */
    public static final Creator<CreateTimeSheetData> CREATOR = new Creator<CreateTimeSheetData>() {
        @Override
        public CreateTimeSheetData createFromParcel(Parcel in) {
            return new CreateTimeSheetData(in);
        }

        @Override
        public CreateTimeSheetData[] newArray(int size) {
            return new CreateTimeSheetData[size];
        }
    };

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed through so the nested record is written with the same flags as this
        // object.
        dest.writeParcelable(employeeTimesheetTO, flags);
        dest.writeString(employeeTimeSheetId);
        dest.writeByte((byte) (submitButton ? 1 : 0));
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeByte((byte) (approveButton ? 1 : 0));
        dest.writeByte((byte) (rejectButton ? 1 : 0));
        dest.writeByte((byte) (resubmitButton ? 1 : 0));
        dest.writeByte((byte) (copyFromPreviousButton ? 1 : 0));
    }

    /**
     * The per-employee part of the sheet: period ids and dates, identifying ids, the selected day
     * and task, manager comments, status and stage, plus the list of days. Every scalar is a
     * String, so ids and dates arrive as the server formats them.
     */
    public static class employeeData implements Parcelable {
        @SerializedName("timeSheetDateTO")
        public List<TimeSheetDateData> timeSheetDateTO;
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
        @SerializedName("tenantID")
        public String tenantID;
        @SerializedName("employeeId")
        public String employeeId;
        @SerializedName("organizationId")
        public String organizationId;
        @SerializedName("selectedTimeSheetDate")
        public String selectedTimeSheetDate;
        @SerializedName("selectedProjectTask")
        public String selectedProjectTask;
        @SerializedName("managerComments")
        public String managerComments;
        @SerializedName("status")
        public String status;
        @SerializedName("managed")
        public String managed;
        @SerializedName("stageID")
        public String stageID;

        /**
         * Reads the day list first and then the fourteen strings, in the same order writeToParcel
         * writes them.
         */
        protected employeeData(Parcel in) {
            // Uses TimeSheetDateData.CREATOR directly, so no class loader is needed.
            timeSheetDateTO = in.createTypedArrayList(TimeSheetDateData.CREATOR);
            employeeTimeSheetId = in.readString();
            startDateId = in.readString();
            startDate = in.readString();
            endDateId = in.readString();
            endDate = in.readString();
            tenantID = in.readString();
            employeeId = in.readString();
            organizationId = in.readString();
            selectedTimeSheetDate = in.readString();
            selectedProjectTask = in.readString();
            managerComments = in.readString();
            status = in.readString();
            managed = in.readString();
            stageID = in.readString();
        }

        public static final Creator<employeeData> CREATOR = new Creator<employeeData>() {
            @Override
            public employeeData createFromParcel(Parcel in) {
                return new employeeData(in);
            }

            @Override
            public employeeData[] newArray(int size) {
                return new employeeData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The list must come first here because the Parcel constructor reads it first.
            dest.writeTypedList(timeSheetDateTO);
            dest.writeString(employeeTimeSheetId);
            dest.writeString(startDateId);
            dest.writeString(startDate);
            dest.writeString(endDateId);
            dest.writeString(endDate);
            dest.writeString(tenantID);
            dest.writeString(employeeId);
            dest.writeString(organizationId);
            dest.writeString(selectedTimeSheetDate);
            dest.writeString(selectedProjectTask);
            dest.writeString(managerComments);
            dest.writeString(status);
            dest.writeString(managed);
            dest.writeString(stageID);
        }
    }

    /**
     * One day of the sheet, with its shift, hour figures, in and out times, ids and the task lines
     * for that day. Apart from sheetHoursExceed and the task list, every field is a String, so
     * hours and times keep whatever text format the server sends, and nothing here adds them up or
     * checks them.
     */
    public static class TimeSheetDateData implements Parcelable {
        @SerializedName("displayDate")
        public String displayDate;
        @SerializedName("shift")
        public String shift;
        @SerializedName("workHours")
        public String workHours;
        @SerializedName("shiftHours")
        public String shiftHours;
        /**
         * sheetHours and sheetHoursStr are separate keys, kept and parcelled on their own, so
         * setting one does not change the other.
         */
        @SerializedName("sheetHours")
        public String sheetHours;
        @SerializedName("sheetHoursStr")
        public String sheetHoursStr;
        @SerializedName("sheetDateID")
        public String sheetDateID;
        @SerializedName("renderProjectDetails")
        public String renderProjectDetails;
        @SerializedName("status")
        public String status;
        @SerializedName("modifiedInTime")
        public String modifiedInTime;
        @SerializedName("modifiedOutTime")
        public String modifiedOutTime;
        @SerializedName("actualInTime")
        public String actualInTime;
        @SerializedName("actualOutTime")
        public String actualOutTime;
        @SerializedName("oTHours")
        public String oTHours;
        @SerializedName("oTHoursHR")
        public String oTHoursHR;
        @SerializedName("oTHoursMIN")
        public String oTHoursMIN;
        @SerializedName("startDateID")
        public String startDateID;
        @SerializedName("endDateID")
        public String endDateID;
        @SerializedName("inTime")
        public String inTime;
        @SerializedName("outTime")
        public String outTime;
        @SerializedName("showRegularize")
        public String showRegularize;
        @SerializedName("showLeave")
        public String showLeave;
        @SerializedName("checkforpresentorabsent")
        public String checkforpresentorabsent;
        @SerializedName("timesheetId")
        public String timesheetId;
        @SerializedName("orgUnitWorkSiteId")
        public String orgUnitWorkSiteId;
        @SerializedName("rosterId")
        public String rosterId;
        @SerializedName("attendanceId")
        public String attendanceId;
        @SerializedName("scheduleInTimeSys")
        public String scheduleInTimeSys;
        @SerializedName("scheduleOutTimeSys")
        public String scheduleOutTimeSys;
        @SerializedName("timeDimensionID")
        public String timeDimensionID;
        /**
         * The only boolean in the day record; it is parcelled as one byte between timeDimensionID
         * and shiftTypeName, and its position must match in both methods.
         */
        @SerializedName("sheetHoursExceed")
        public boolean sheetHoursExceed;
        @SerializedName("shiftTypeName")
        public String shiftTypeName;
        /**
         * Task lines are the innermost level; like the day list, they are parcelled with
         * writeTypedList and read with createTypedArrayList through TimeSheetTaskTO.CREATOR.
         */
        @SerializedName("timeSheetTaskTO")
        public List<TimeSheetTaskTO> timeSheetTaskTO;

        /**
         * Thirty-three values are read in the same order writeToParcel writes them: thirty
         * strings, then the flag byte, then shiftTypeName, then the task list. A new field must go
         * at the same position in both methods.
         */
        protected TimeSheetDateData(Parcel in) {
            displayDate = in.readString();
            shift = in.readString();
            workHours = in.readString();
            shiftHours = in.readString();
            sheetHours = in.readString();
            sheetHoursStr = in.readString();
            sheetDateID = in.readString();
            renderProjectDetails = in.readString();
            status = in.readString();
            modifiedInTime = in.readString();
            modifiedOutTime = in.readString();
            actualInTime = in.readString();
            actualOutTime = in.readString();
            oTHours = in.readString();
            oTHoursHR = in.readString();
            oTHoursMIN = in.readString();
            startDateID = in.readString();
            endDateID = in.readString();
            inTime = in.readString();
            outTime = in.readString();
            showRegularize = in.readString();
            showLeave = in.readString();
            checkforpresentorabsent = in.readString();
            timesheetId = in.readString();
            orgUnitWorkSiteId = in.readString();
            rosterId = in.readString();
            attendanceId = in.readString();
            scheduleInTimeSys = in.readString();
            scheduleOutTimeSys = in.readString();
            timeDimensionID = in.readString();
            sheetHoursExceed = in.readByte() != 0;
            shiftTypeName = in.readString();
            timeSheetTaskTO = in.createTypedArrayList(TimeSheetTaskTO.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(displayDate);
            dest.writeString(shift);
            dest.writeString(workHours);
            dest.writeString(shiftHours);
            dest.writeString(sheetHours);
            dest.writeString(sheetHoursStr);
            dest.writeString(sheetDateID);
            dest.writeString(renderProjectDetails);
            dest.writeString(status);
            dest.writeString(modifiedInTime);
            dest.writeString(modifiedOutTime);
            dest.writeString(actualInTime);
            dest.writeString(actualOutTime);
            dest.writeString(oTHours);
            dest.writeString(oTHoursHR);
            dest.writeString(oTHoursMIN);
            dest.writeString(startDateID);
            dest.writeString(endDateID);
            dest.writeString(inTime);
            dest.writeString(outTime);
            dest.writeString(showRegularize);
            dest.writeString(showLeave);
            dest.writeString(checkforpresentorabsent);
            dest.writeString(timesheetId);
            dest.writeString(orgUnitWorkSiteId);
            dest.writeString(rosterId);
            dest.writeString(attendanceId);
            dest.writeString(scheduleInTimeSys);
            dest.writeString(scheduleOutTimeSys);
            dest.writeString(timeDimensionID);
            dest.writeByte((byte) (sheetHoursExceed ? 1 : 0));
            dest.writeString(shiftTypeName);
            dest.writeTypedList(timeSheetTaskTO);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * employeeData's constructor refers to this field by name through createTypedArrayList, so
         * its name and type must stay as they are.
         */
        public static final Creator<TimeSheetDateData> CREATOR = new Creator<TimeSheetDateData>() {
            @Override
            public TimeSheetDateData createFromParcel(Parcel in) {
                return new TimeSheetDateData(in);
            }

            @Override
            public TimeSheetDateData[] newArray(int size) {
                return new TimeSheetDateData[size];
            }
        };
    }

    /**
     * One task line within a day: project and task ids and names, work hours, a work string, a
     * comment and a detail id, all kept as strings.
     */
    public static class TimeSheetTaskTO implements Parcelable {
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("taskId")
        public String taskId;
        @SerializedName("projectId")
        public String projectId;
        @SerializedName("comment")
        public String comment;
        @SerializedName("taskName")
        public String taskName;
        @SerializedName("workHours")
        public String workHours;
        @SerializedName("work")
        public String work;

        @SerializedName("taskDetailID")
        public String taskDetailID;

        /**
         * Eight strings are read in the same order writeToParcel writes them; a null string
         * written on one side reads back as null.
         */
        protected TimeSheetTaskTO(Parcel in) {
            projectName = in.readString();
            taskId = in.readString();
            projectId = in.readString();
            comment = in.readString();
            taskName = in.readString();
            workHours = in.readString();
            work = in.readString();
            taskDetailID = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(projectName);
            dest.writeString(taskId);
            dest.writeString(projectId);
            dest.writeString(comment);
            dest.writeString(taskName);
            dest.writeString(workHours);
            dest.writeString(work);
            dest.writeString(taskDetailID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * TimeSheetDateData uses this field when it rebuilds its task list, so it must stay a
         * public static field named CREATOR.
         */
        public static final Creator<TimeSheetTaskTO> CREATOR = new Creator<TimeSheetTaskTO>() {
            @Override
            public TimeSheetTaskTO createFromParcel(Parcel in) {
                return new TimeSheetTaskTO(in);
            }

            @Override
            public TimeSheetTaskTO[] newArray(int size) {
                return new TimeSheetTaskTO[size];
            }
        };
    }
}
