/*
 * Describes one leave type with its reason and duration lists, mapped by Gson from JSON and passed
 * between Android components as a Parcelable. The Parcel constructor reads two strings, then the
 * two lists, then the booleans and remaining strings in the same order writeToParcel writes them,
 * so the two methods must change together. mergeData is outside that pair and comes back null
 * after a round trip.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeData implements Parcelable{

    @SerializedName("leaveType")
    public String leaveType;

    @SerializedName("leaveTypeId")
    public String leaveTypeId;

    @SerializedName("leaveReasonList")
    public List<LeaveReasonData> leaveReasonList;

    @SerializedName("durationList")
    public List<LeaveDurationData> durationList;

    @SerializedName("nxtYearCalendar")
    public boolean nxtYearCalendar;

    @SerializedName(value = "leaveMessage")
    public String leaveMessage;

    @SerializedName(value = "leaveTypeDescription")
    public String leaveTypeDescription;

    @SerializedName("hideBalanceDetails")
    public boolean hideBalanceDetails;

    public String mergeData;

    public static final Creator<LeaveTypeData> CREATOR = new Creator<LeaveTypeData>() {
        @Override
        public LeaveTypeData createFromParcel(Parcel in) {
            return new LeaveTypeData(in);
        }

        @Override
        public LeaveTypeData[] newArray(int size) {
            return new LeaveTypeData[size];
        }
    };

    public LeaveTypeData() {

    }

    public LeaveTypeData(Parcel in) {
        leaveType = in.readString();
        leaveTypeId = in.readString();
        // Each list is created empty before readList adds to it, and the element class's loader is
        // passed so its items can be rebuilt; the items must be of a kind writeList can write.
        leaveReasonList = new ArrayList<LeaveReasonData>();
        in.readList(leaveReasonList, LeaveReasonData.class.getClassLoader());
        durationList = new ArrayList<LeaveDurationData>();
        in.readList(durationList, LeaveDurationData.class.getClassLoader());
        nxtYearCalendar = in.readByte() != 0;
        leaveMessage = in.readString();
        leaveTypeDescription = in.readString();
        hideBalanceDetails = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(leaveType);
        dest.writeString(leaveTypeId);
        dest.writeList(leaveReasonList);
        dest.writeList(durationList);
        // Each boolean takes one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (nxtYearCalendar ? 1 : 0));
        dest.writeString(leaveMessage);
        dest.writeString(leaveTypeDescription);
        dest.writeByte((byte) (hideBalanceDetails ? 1 : 0));
    }
}
