/*
 * Holds one floating menu entry (link name, icon path, fragment class name and permission) as four
 * strings that Gson fills and that are parcelled in declaration order.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to get data for floating menu items
 */
public class FloatingMenu implements Parcelable {
    @SerializedName("hrLinkName")
    public String hrLinkName;
    @SerializedName("iconPath")
    public String iconPath;
    @SerializedName("fragmentClass")
    public String fragmentClass;
    @SerializedName("permission")
    public String permission;

    /**
     * Reads the four strings in the order writeToParcel writes them. It is public, so other code
     * can also build an entry directly from a parcel.
     */
    public FloatingMenu(Parcel in) {
        hrLinkName = in.readString();
        iconPath = in.readString();
        fragmentClass = in.readString();
        permission = in.readString();
    }

    /**
     * Leaves all four strings null, to be filled by Gson or set by hand.
     */
    public FloatingMenu() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hrLinkName);
        dest.writeString(iconPath);
        dest.writeString(fragmentClass);
        dest.writeString(permission);
    }

    public static final Creator<FloatingMenu> CREATOR = new Creator<FloatingMenu>() {
        @Override
        public FloatingMenu createFromParcel(Parcel in) {
            return new FloatingMenu(in);
        }

        @Override
        public FloatingMenu[] newArray(int size) {
            return new FloatingMenu[size];
        }
    };
}
