/*
 * Pairs a leave reason's text with its id, both as strings. Gson fills them, and they are copied
 * through a Parcel in that order.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeaveReasonData implements Parcelable {

    @SerializedName("leaveReason")
    public String leaveReason;

    @SerializedName("leaveReasonId")
    public String leaveReasonId;

    /**
     * Reads leaveReason, then leaveReasonId. Because both are strings, changing the order on one
     * side only would silently swap the two values.
     */
    public LeaveReasonData(Parcel in) {
        leaveReason = in.readString();
        leaveReasonId = in.readString();
    }

    public LeaveReasonData() {}

    public static final Creator<LeaveReasonData> CREATOR = new Creator<LeaveReasonData>() {
        @Override
        public LeaveReasonData createFromParcel(Parcel in) {
            return new LeaveReasonData(in);
        }

        @Override
        public LeaveReasonData[] newArray(int size) {
            return new LeaveReasonData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(leaveReason);
        parcel.writeString(leaveReasonId);
    }
}
