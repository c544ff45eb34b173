/*
 * Groups a leave history list with balance and comp-off lists. Each is parsed by Gson and sent
 * through a Parcel as one of three lists in a fixed order.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaveData2 implements Parcelable {

    @SerializedName("myLeaveList")
    public List<LeaveHistoryData> myLeaveList;

    @SerializedName("leaveBalanceTO")
    public List<BalanceData> leaveBalanceTO;

    @SerializedName("compOffBalanceList")
    public List<CompOffBalanceList> compOffBalanceList;

    /**
     * Reads myLeaveList, leaveBalanceTO and compOffBalanceList, in writeToParcel's order.
     */
    public LeaveData2(Parcel in) {
        // readList fills a caller-supplied list, so each list has to exist first. The class loader
        // resolves the element type.
        myLeaveList = new ArrayList<>();
        in.readList(myLeaveList, LeaveHistoryData.class.getClassLoader());

        leaveBalanceTO = new ArrayList<>();
        in.readList(leaveBalanceTO, BalanceData.class.getClassLoader());

        compOffBalanceList = new ArrayList<>();
        in.readList(compOffBalanceList, CompOffBalanceList.class.getClassLoader());
    }

    public LeaveData2() {}

    public static final Creator<LeaveData2> CREATOR = new Creator<LeaveData2>() {
        @Override
        public LeaveData2 createFromParcel(Parcel in) {
            return new LeaveData2(in);
        }

        @Override
        public LeaveData2[] newArray(int size) {
            return new LeaveData2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Adding a list here means adding a matching readList at the same position in the
        // constructor. Otherwise every later list is read from the wrong bytes.
        parcel.writeList(myLeaveList);
        parcel.writeList(leaveBalanceTO);
        parcel.writeList(compOffBalanceList);
    }
}
