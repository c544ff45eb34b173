/*
 * Holds a forced version, an unforced version and an operating system value from JSON, and carries
 * them between components as a Parcelable.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppVersionData implements Parcelable {

    @SerializedName("forceVersion")
    public String forceVersion;

    @SerializedName("operatingSytem")
    public String operatingSytem;

    @SerializedName("unforceVersion")
    public String unforceVersion;

    /**
     * Reads forceVersion, operatingSytem and unforceVersion in the order writeToParcel writes
     * them. All three are strings, so swapping two would not fail; it would exchange their values.
     */
    protected AppVersionData(Parcel in) {
        forceVersion = in.readString();
        operatingSytem = in.readString();
        unforceVersion = in.readString();
    }

    public static final Creator<AppVersionData> CREATOR = new Creator<AppVersionData>() {
        @Override
        public AppVersionData createFromParcel(Parcel in) {
            return new AppVersionData(in);
        }

        @Override
        public AppVersionData[] newArray(int size) {
            return new AppVersionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(forceVersion);
        dest.writeString(operatingSytem);
        dest.writeString(unforceVersion);
    }
}
