/*
 * Holds update prompt data from JSON: button label, message text, store link, app version and
 * operating system. Every field is marked Expose as well as SerializedName. The object is passed
 * between components as a Parcelable through CREATOR and the protected constructor.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateData implements Parcelable {

    @Expose
    @SerializedName("buttonName")
    public String buttonName;

    @Expose
    @SerializedName("displayMessage")
    public String displayMessage;

    @Expose
    @SerializedName("storeLink")
    public String storeLink;

    @Expose
    @SerializedName("appVersion")
    public String appVersion;

    @Expose
    @SerializedName("operatingSystem")
    public String operatingSystem;

    public static final Creator<AppUpdateData> CREATOR = new Creator<AppUpdateData>() {
        @Override
        public AppUpdateData createFromParcel(Parcel in) {
            return new AppUpdateData(in);
        }

        @Override
        public AppUpdateData[] newArray(int size) {
            return new AppUpdateData[size];
        }
    };

    /**
     * Reads the five strings in writeToParcel's order. A field added to one method must be added
     * at the same position in the other.
     */
    protected AppUpdateData(Parcel in) {
        buttonName = in.readString();
        displayMessage = in.readString();
        storeLink = in.readString();
        appVersion = in.readString();
        operatingSystem = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buttonName);
        dest.writeString(displayMessage);
        dest.writeString(storeLink);
        dest.writeString(appVersion);
        dest.writeString(operatingSystem);
    }
}
