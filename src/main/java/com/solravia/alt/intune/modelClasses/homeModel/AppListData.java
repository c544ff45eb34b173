/*
 * Describes one app entry from JSON: an Android-enabled flag, code, icon, name, Android package,
 * identifier, type and web URL. Gson fills it, and it is passed between components as a
 * Parcelable.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppListData implements Parcelable {

    @SerializedName("androidEnabled")
    public boolean androidEnabled;

    @SerializedName("appCode")
    public String appCode;

    @SerializedName("appIconImage")
    public String appIconImage;

    @SerializedName("appName")
    public String appName;

    @SerializedName("androidPackage")
    public String androidPackage;

    @SerializedName("identifier")
    public String identifier;

    @SerializedName("appType")
    public String appType;

    @SerializedName("webURL")
    public String webURL;

    /**
     * The flag byte must come first, followed by the seven strings, exactly as writeToParcel
     * writes them.
     */
    protected AppListData(Parcel in) {
        // The flag is stored as a byte. writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        androidEnabled = in.readByte() != 0;
        appCode = in.readString();
        appIconImage = in.readString();
        appName = in.readString();
        androidPackage = in.readString();
        identifier = in.readString();
        appType = in.readString();
        webURL = in.readString();
    }

    public static final Creator<AppListData> CREATOR = new Creator<AppListData>() {
        @Override
        public AppListData createFromParcel(Parcel in) {
            return new AppListData(in);
        }

        @Override
        public AppListData[] newArray(int size) {
            return new AppListData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (androidEnabled ? 1 : 0));
        dest.writeString(appCode);
        dest.writeString(appIconImage);
        dest.writeString(appName);
        dest.writeString(androidPackage);
        dest.writeString(identifier);
        dest.writeString(appType);
        dest.writeString(webURL);
    }
}
