/*
 * Represents one row of an employee's leave history, parsed by Gson and moved between components
 * as a Parcelable. The Parcel layout is a flat sequence of 21 strings and 3 booleans, interleaved
 * exactly as writeToParcel writes them. Because a Parcel stores no field names, the constructor
 * must read the same sequence. Three flags are real booleans here, while the other status values
 * stay strings.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeaveHistoryData implements Parcelable {

    @SerializedName("myLeaveType")
    public String myLeaveType;

    @SerializedName("myLeaveStartDate")
    public String myLeaveStartDate;

    @SerializedName("myLeaveStatus")
    public String myLeaveStatus;

    @SerializedName("myLeaveReason")
    public String myLeaveReason;

    @SerializedName("myLeaveDuration")
    public String myLeaveDuration;

    @SerializedName("myLeaveEndDate")
    public String myLeaveEndDate;

    @SerializedName("employeeLeaveID")
    public String employeeLeaveID;

    @SerializedName("myLeaveCode")
    public String myLeaveCode;

    @SerializedName("startDtId")
    public String startDtId;

    @SerializedName("endDtId")
    public String endDtId;

    @SerializedName("durationTypeID")
    public String durationTypeID;

    @SerializedName("totalLeaveCount")
    public String totalLeaveCount;

    @SerializedName("leaveTypeId")
    public String leaveTypeId;

    @SerializedName("leaveDescription")
    public String leaveDescription;

    @SerializedName("leaveReasonId")
    public String leaveReasonId;

    @SerializedName("withdrawlComment")
    public String withdrawlComment;

    /**
     * showEmployeeWithdrawCommentsView is a String, but showEmployeeWithdrawComments below is a
     * boolean. Gson takes any scalar for the first as text, while the second needs a JSON boolean
     * or the string "true" or "false".
     */
    @SerializedName("showEmployeeWithdrawCommentsView")
    public String showEmployeeWithdrawCommentsView;

    @SerializedName("statusMessage")
    public String statusMessage;

    /**
     * A key missing from the JSON leaves these booleans false, because Gson only sets fields it
     * finds and the no-argument constructor leaves the default.
     */
    @SerializedName("showEmployeeWithdrawComments")
    public boolean showEmployeeWithdrawComments;

    @SerializedName("withdrawButtonRendered")
    public boolean withdrawButtonRendered;

    @SerializedName("employeeId")
    public String employeeId;

    @SerializedName("durationType")
    public String durationType;

    @SerializedName("revertButtonRendered")
    public boolean revertButtonRendered;

    @SerializedName("stageId")
    public String stageId;

    /**
     * Reads in the same one-to-one order as writeToParcel. For example, the nineteenth value read
     * is the byte for showEmployeeWithdrawComments. Moving employeeId above it on one side only
     * would misalign every later read.
     */
    public LeaveHistoryData(Parcel in) {
        myLeaveType = in.readString();
        myLeaveStartDate = in.readString();
        myLeaveStatus = in.readString();
        myLeaveReason = in.readString();
        myLeaveDuration = in.readString();
        myLeaveEndDate = in.readString();
        employeeLeaveID = in.readString();
        myLeaveCode = in.readString();
        startDtId = in.readString();
        endDtId = in.readString();
        durationTypeID = in.readString();
        totalLeaveCount = in.readString();
        leaveTypeId = in.readString();
        leaveDescription = in.readString();
        leaveReasonId = in.readString();
        withdrawlComment = in.readString();
        showEmployeeWithdrawCommentsView = in.readString();
        statusMessage = in.readString();
        // A byte of 1 reads as true and 0 as false; any nonzero value counts as true.
        showEmployeeWithdrawComments = in.readByte() != 0;
        withdrawButtonRendered = in.readByte() != 0;
        employeeId = in.readString();
        durationType = in.readString();
        revertButtonRendered = in.readByte() != 0;
        stageId = in.readString();
    }

    public LeaveHistoryData() {}

    public static final Creator<LeaveHistoryData> CREATOR = new Creator<LeaveHistoryData>() {
        @Override
        public LeaveHistoryData createFromParcel(Parcel in) {
            return new LeaveHistoryData(in);
        }

        @Override
        public LeaveHistoryData[] newArray(int size) {
            return new LeaveHistoryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(myLeaveType);
        parcel.writeString(myLeaveStartDate);
        parcel.writeString(myLeaveStatus);
        parcel.writeString(myLeaveReason);
        parcel.writeString(myLeaveDuration);
        parcel.writeString(myLeaveEndDate);
        parcel.writeString(employeeLeaveID);
        parcel.writeString(myLeaveCode);
        parcel.writeString(startDtId);
        parcel.writeString(endDtId);
        parcel.writeString(durationTypeID);
        parcel.writeString(totalLeaveCount);
        parcel.writeString(leaveTypeId);
        parcel.writeString(leaveDescription);
        parcel.writeString(leaveReasonId);
        parcel.writeString(withdrawlComment);
        parcel.writeString(showEmployeeWithdrawCommentsView);
        parcel.writeString(statusMessage);
        // Each boolean is written as one byte, 1 for true and 0 for false, in the slot the
        // constructor reads it from.
        parcel.writeByte((byte) (showEmployeeWithdrawComments ? 1 : 0));
        parcel.writeByte((byte) (withdrawButtonRendered ? 1 : 0));
        parcel.writeString(employeeId);
        parcel.writeString(durationType);
        parcel.writeByte((byte) (revertButtonRendered ? 1 : 0));
        parcel.writeString(stageId);
    }
}
