/*
 * Holds an announcement's id and text from JSON, mapped by Gson, and carries them between
 * components as a Parcelable. Its constructor reads the two strings in the order writeToParcel
 * writes them.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnnouncementData implements Parcelable {

    @SerializedName("announcementId")
    public String announcementId;

    @SerializedName("announcementText")
    public String announcementText;

    /**
     * The empty constructor leaves both fields null. CREATOR uses the Parcel constructor instead.
     */
    public AnnouncementData() {
    }

    public AnnouncementData(Parcel in) {
        announcementId = in.readString();
        announcementText = in.readString();
    }

    public static final Creator<AnnouncementData> CREATOR = new Creator<AnnouncementData>() {
        @Override
        public AnnouncementData createFromParcel(Parcel in) {
            return new AnnouncementData(in);
        }

        @Override
        public AnnouncementData[] newArray(int size) {
            return new AnnouncementData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(announcementId);
        dest.writeString(announcementText);
    }
}
