/*
 * Bundles one leave-screen response: balance rows, leave types, holidays and comp-off balances
 * plus two flags, parsed by Gson and passed through a Parcel. writeToParcel writes the four lists
 * and then the two flags. The Parcel constructor reads them back in exactly that order, which
 * differs from the field declaration order.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaveData1 implements Parcelable {

    @SerializedName("leaveBalanceTO")
    public List<BalanceData> leaveBalanceTO;

    @SerializedName("leaveTypeIdsList")
    public List<LeaveTypeData> leaveTypeIdsList;

    @SerializedName("holidayList")
    public List<HolidayData> holidayList;

    @SerializedName("compOffBalanceList")
    public List<CompOffBalanceList> compOffBalanceList;

    @SerializedName("isL1Manager")
    public boolean isL1Manager;

    @SerializedName("isWorksiteId")
    public boolean isWorksiteId;

    /**
     * Each list is created empty before readList, which appends into it. The class loader lets the
     * Parcel resolve each element type.
     */
    public LeaveData1(Parcel in) {
        leaveTypeIdsList = new ArrayList<>();
        in.readList(leaveTypeIdsList, LeaveTypeData.class.getClassLoader());

        holidayList = new ArrayList<>();
        in.readList(holidayList, HolidayData.class.getClassLoader());

        leaveBalanceTO = new ArrayList<>();
        in.readList(leaveBalanceTO, BalanceData.class.getClassLoader());

        compOffBalanceList = new ArrayList<>();
        in.readList(compOffBalanceList, CompOffBalanceList.class.getClassLoader());

        // Each boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true.
        isL1Manager = in.readByte() != 0;
        isWorksiteId = in.readByte() != 0;
    }

    public LeaveData1() {}

    public static final Creator<LeaveData1> CREATOR = new Creator<LeaveData1>() {
        @Override
        public LeaveData1 createFromParcel(Parcel in) {
            return new LeaveData1(in);
        }

        @Override
        public LeaveData1[] newArray(int size) {
            return new LeaveData1[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList records each element's type so readList can rebuild it. A new list must be
        // added at the same position on both sides.
        parcel.writeList(leaveTypeIdsList);
        parcel.writeList(holidayList);
        parcel.writeList(leaveBalanceTO);
        parcel.writeList(compOffBalanceList);
        parcel.writeByte((byte) (isL1Manager ? 1 : 0));
        parcel.writeByte((byte) (isWorksiteId ? 1 : 0));
    }
}
