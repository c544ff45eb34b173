/*
 * Carries a single okButton flag read from JSON through Gson, which can be written to an Android
 * Parcel as one byte and rebuilt from it.
 */
package com.solravia.alt.intune.modelClasses.timeSheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OkData implements Parcelable {
    @SerializedName("okButton")
    public boolean okButton;

    protected OkData(Parcel in) {
        // The flag is written as 1 or 0, and any nonzero byte reads back as true, so a written 1
        // restores true.
        okButton = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (okButton ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OkData> CREATOR = new Creator<OkData>() {
        @Override
        public OkData createFromParcel(Parcel in) {
            return new OkData(in);
        }

        @Override
        public OkData[] newArray(int size) {
            return new OkData[size];
        }
    };
}
