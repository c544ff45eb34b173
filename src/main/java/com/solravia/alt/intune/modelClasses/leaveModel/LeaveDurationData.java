/*
 * Holds one duration entry (an id, a label and a leave count), all as JSON strings, and copies
 * them through a Parcel in declaration order.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeaveDurationData implements Parcelable {

    @SerializedName("durationTypeId")
    public String durationTypeId;

    @SerializedName("durationType")
    public String durationType;

    /**
     * leaveCount is text: a JSON 1.5 arrives as "1.5" and must be parsed before it is used in
     * sums.
     */
    @SerializedName("leaveCount")
    public String leaveCount;

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    public LeaveDurationData(Parcel in) {
        durationTypeId = in.readString();
        durationType = in.readString();
        leaveCount = in.readString();
    }

    public LeaveDurationData() {}

    public static final Creator<LeaveDurationData> CREATOR = new Creator<LeaveDurationData>() {
        @Override
        public LeaveDurationData createFromParcel(Parcel in) {
            return new LeaveDurationData(in);
        }

        @Override
        public LeaveDurationData[] newArray(int size) {
            return new LeaveDurationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(durationTypeId);
        parcel.writeString(durationType);
        parcel.writeString(leaveCount);
    }
}
