/*
 * Holds one leave-balance row that Gson fills from the JSON keys annualQuota, leaveType and
 * currentBalance, and that Android components pass around as a Parcelable. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BalanceData implements Parcelable {

    @SerializedName("annualQuota")
    public String annualQuota;

    @SerializedName("leaveType")
    public String leaveType;

    @SerializedName("currentBalance")
    public String currentBalance;

    /**
     * Reads the three strings in the order writeToParcel writes them. A null string written there
     * comes back as null.
     */
    public BalanceData(Parcel in) {
        annualQuota = in.readString();
        leaveType = in.readString();
        currentBalance = in.readString();
    }

    public BalanceData() {}

    public static final Creator<BalanceData> CREATOR = new Creator<BalanceData>() {
        @Override
        public BalanceData createFromParcel(Parcel in) {
            return new BalanceData(in);
        }

        @Override
        public BalanceData[] newArray(int size) {
            return new BalanceData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(annualQuota);
        parcel.writeString(leaveType);
        parcel.writeString(currentBalance);
    }
}
