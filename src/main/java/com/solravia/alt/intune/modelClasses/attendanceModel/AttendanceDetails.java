/*
 * Holds one attendance row that Gson fills from JSON and that is passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor walk one fixed sequence of values:
 * strings through writeString/readString, booleans as the ints 1 or 0, and the nested fields list
 * as a typed list of ConfigFields. The two methods must therefore change together. A second group
 * of public fields with initial values holds per-row input such as extra hours, selected ids and
 * remarks, and is never part of the parcel.
 */
package com.solravia.alt.intune.modelClasses.attendanceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceDetails implements Parcelable {
    @SerializedName("date")
    public String date;
    @SerializedName("location")
    public String location;
    @SerializedName("inTime")
    public String inTime;
    @SerializedName("outTime")
    public String outTime;
    @SerializedName("workHrs")
    public String workHrs;
    @SerializedName("shiftDate")
    public String shiftDate;
    @SerializedName("startDateID")
    public String startDateID;
    @SerializedName("endDateID")
    public String endDateID;
    @SerializedName("hrGroupRosterID")
    public String hrGroupRosterID;
    @SerializedName("empRosterID")
    public String empRosterID;
    @SerializedName("orgUnitWorkSiteRosterID")
    public String orgUnitWorkSiteRosterID;
    @SerializedName("shiftId")
    public String shiftId;
    @SerializedName("status")
    public String status;
    @SerializedName("shiftTypeName")
    public String shiftTypeName;
    @SerializedName("punchDate")
    public String punchDate;
    /**
     * isDisabled is read from JSON and written to the parcel as one int, so an instance rebuilt
     * from a Parcel keeps it.
     */
    @SerializedName("isDisabled")
    public boolean isDisabled;
    /**
     * selectedInDate and selectedOutDate are not written to the parcel, so a copy rebuilt through
     * CREATOR starts them at the empty string from these initializers.
     */
    public String selectedInDate = "";
    public String selectedOutDate = "";


    @SerializedName("actualInTime")
    public String actualInTime;
    @SerializedName("actualOutTime")
    public String actualOutTime;
    //check box and extra Hour section
    public boolean check;
    /**
     * check, extraHour, regReasonId, regTypeId, workFromHomeId, mExpandView and remarks are also
     * left out of writeToParcel. A rebuilt copy therefore has check and mExpandView false,
     * extraHour and remarks empty, and the three ids 0, whatever the sender held.
     */
    public String extraHour = "";
    public int regReasonId = 0;
    public int regTypeId = 0;
    public int workFromHomeId = 0;
    public boolean mExpandView;
    public String remarks = "";
    @SerializedName("checkBoxViewable")
    public boolean checkBoxViewable;
    @SerializedName("applied")
    public boolean applied;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("sysInTime")
    public String sysInTime;
    @SerializedName("sysOutTime")
    public String sysOutTime;
    @SerializedName("compOffGenerationFlag")
    public String compOffGenerationFlag;
    @SerializedName("compOffGroupID")
    public String compOffGroupID;
    /**
     * Parcelled with writeTypedList, so a null list is read back as null and an empty list as an
     * empty list; each element goes through ConfigFields.writeToParcel.
     */
    @SerializedName("fields")
    public List<ConfigFields> fields;
    @SerializedName("attEmployeeRegDetailId")
    public String attEmployeeRegDetailId;
    @SerializedName("employeeAttendanceId")
    public String employeeAttendanceId;
    @SerializedName("punchDateViewable")
    public boolean punchDateViewable;
    @SerializedName("workHrsViewable")
    public boolean workHrsViewable;

    @SerializedName("statusViewable")
    public boolean statusViewable;

    @SerializedName("statusLabel")
    public String statusLabel;

    @SerializedName("colorCode")
    public String colorCode;

    @SerializedName("regularizationStatus")
    public String regularizationStatus;

    /**
     * Android finds this static field by name when unparcelling. createFromParcel hands the Parcel
     * to the constructor below, and newArray sizes arrays when a Parcel reads several of these at
     * once.
     */
    public static final Creator<AttendanceDetails> CREATOR = new Creator<AttendanceDetails>() {
        @Override
        public AttendanceDetails createFromParcel(Parcel in) {
            return new AttendanceDetails(in);
        }

        @Override
        public AttendanceDetails[] newArray(int size) {
            return new AttendanceDetails[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel writes them, which is not declaration order:
     * punchDate first, isDisabled last. A field added to one side and not the other, or at a
     * different position, shifts every later read onto the wrong value.
     */
    public AttendanceDetails(Parcel in) {
        punchDate = in.readString();
        shiftDate = in.readString();
        inTime = in.readString();
        outTime = in.readString();
        workHrs = in.readString();
        status = in.readString();
        attEmployeeRegDetailId = in.readString();
        employeeAttendanceId = in.readString();
        empRosterID = in.readString();
        endDateID = in.readString();
        startDateID = in.readString();
        orgUnitWorkSiteRosterID = in.readString();
        shiftId = in.readString();
        // applied tests != 0 while the other flags test == 1. writeToParcel only ever writes 1 or
        // 0, so both tests give the same result.
        applied = in.readInt() != 0;
        date = in.readString();
        endDate = in.readString();
        location = in.readString();
        sysInTime = in.readString();
        sysOutTime = in.readString();
        shiftTypeName = in.readString();
        hrGroupRosterID = in.readString();
        actualInTime = in.readString();
        actualOutTime = in.readString();
        compOffGenerationFlag = in.readString();
        compOffGroupID = in.readString();
        checkBoxViewable = in.readInt() == 1;
        // Builds each element with ConfigFields.CREATOR. This returns null when the writer wrote a
        // null list.
        fields = in.createTypedArrayList(ConfigFields.CREATOR);
        punchDateViewable = in.readInt() == 1;
        workHrsViewable = in.readInt() == 1;
        statusViewable = in.readInt() == 1;
        statusLabel = in.readString();
        colorCode = in.readString();
        regularizationStatus = in.readString();
        isDisabled = in.readInt() == 1;
    }

    /**
     * Gson uses this no-arg constructor when it is present, so the field initializers above apply
     * to parsed rows too. Fields absent from the JSON stay null, false or 0.
     */
    public AttendanceDetails() {
    }


    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(punchDate);
        dest.writeString(shiftDate);
        dest.writeString(inTime);
        dest.writeString(outTime);
        dest.writeString(workHrs);
        dest.writeString(status);
        dest.writeString(attEmployeeRegDetailId);
        dest.writeString(employeeAttendanceId);
        dest.writeString(empRosterID);
        dest.writeString(endDateID);
        dest.writeString(startDateID);
        dest.writeString(orgUnitWorkSiteRosterID);
        dest.writeString(shiftId);
        dest.writeInt(applied ? 1 : 0);
        dest.writeString(date);
        dest.writeString(endDate);
        dest.writeString(location);
        dest.writeString(sysInTime);
        dest.writeString(sysOutTime);
        dest.writeString(shiftTypeName);
        dest.writeString(hrGroupRosterID);
        dest.writeString(actualInTime);
        dest.writeString(actualOutTime);
        dest.writeString(compOffGenerationFlag);
        dest.writeString(compOffGroupID);

        // checkBoxViewable sits between compOffGroupID and the fields list. The constructor reads
        // it at the same position.
        dest.writeInt(checkBoxViewable ? 1 : 0);
        dest.writeTypedList(fields);
        dest.writeInt(punchDateViewable ? 1 : 0);
        dest.writeInt(workHrsViewable ? 1 : 0);
        dest.writeInt(statusViewable ? 1 : 0);
        dest.writeString(statusLabel);
        dest.writeString(colorCode);
        dest.writeString(regularizationStatus);
        dest.writeInt(isDisabled ? 1 : 0);

    }
}
