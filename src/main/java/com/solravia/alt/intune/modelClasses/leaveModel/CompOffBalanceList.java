/*
 * Holds one comp-off balance entry parsed by Gson. It travels through a Parcel as two strings
 * followed by three ints, and the protected constructor reads them back through CREATOR in that
 * same order.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompOffBalanceList implements Parcelable {

    @Expose
    @SerializedName("compOffQuota")
    public String compOffQuota;

    @Expose
    @SerializedName("compOffDate")
    public String compOffDate;

    @Expose
    @SerializedName("compOffDateID")
    public int compOffDateID;

    @Expose
    @SerializedName("leaveTypeID")
    public int leaveTypeID;

    @Expose
    @SerializedName("leaveLapseID")
    public int leaveLapseID;

    public String mergeData;

    protected CompOffBalanceList(Parcel in) {
        compOffQuota = in.readString();
        compOffDate = in.readString();
        // Ints have no null marker, so a missing JSON key stays 0 and is carried through the
        // Parcel as 0.
        compOffDateID = in.readInt();
        leaveTypeID = in.readInt();
        leaveLapseID = in.readInt();
    }

    public CompOffBalanceList() {}

    public static final Creator<CompOffBalanceList> CREATOR = new Creator<CompOffBalanceList>() {
        @Override
        public CompOffBalanceList createFromParcel(Parcel in) {
            return new CompOffBalanceList(in);
        }

        @Override
        public CompOffBalanceList[] newArray(int size) {
            return new CompOffBalanceList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(compOffQuota);
        parcel.writeString(compOffDate);
        parcel.writeInt(compOffDateID);
        parcel.writeInt(leaveTypeID);
        parcel.writeInt(leaveLapseID);
    }
}
