/*
 * Carries one web URL string, filled by Gson from the JSON key "zippiWebURL", and can be passed
 * between components as a Parcelable.
 */
package com.solravia.alt.intune.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ZippiUrlData implements Parcelable {

    @SerializedName("zippiWebURL")
    public String zippiWebUrl;

    /**
     * Reads fields in the order writeToParcel writes them; any field added later must be written
     * and read at the same position.
     */
    protected ZippiUrlData(Parcel in) {
        zippiWebUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zippiWebUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZippiUrlData> CREATOR = new Creator<ZippiUrlData>() {
        @Override
        public ZippiUrlData createFromParcel(Parcel in) {
            return new ZippiUrlData(in);
        }

        @Override
        public ZippiUrlData[] newArray(int size) {
            return new ZippiUrlData[size];
        }
    };
}
