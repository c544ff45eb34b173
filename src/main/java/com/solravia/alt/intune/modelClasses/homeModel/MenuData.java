/*
 * Holds one menu entry, filled from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. Entries nest through childrenMenu, so a whole menu
 * tree travels in one parcel. writeToParcel and the Parcel constructor must keep the same field
 * order, because a parcel stores values without their names. contentType and selected are plain
 * state set through their setters.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuData implements Parcelable
{
    public enum ContentType {
        STATIC,
        DYNAMIC
    }

    @SerializedName("fragmentClass")
    public String fragmentClass;

    @SerializedName("menuName")
    public String menuName;

    @SerializedName("iconPath")
    public String iconPath;

    @SerializedName("iconPathInactive")
    public String iconPathInactive;

    @SerializedName("permission")
    public String permission;

    @SerializedName("childrenMenu")
    public List<MenuData> childrenMenu;

    @SerializedName("disabledText")
    public String disabledText;

    @SerializedName("appVersion")
    public String appVersion;

    /**
     * Starts as DYNAMIC on each new instance, including one rebuilt from a parcel, until
     * setContentType changes it.
     */
    public ContentType contentType = ContentType.DYNAMIC;

    private boolean selected;

    public ContentType getContentType() {
        return contentType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public MenuData()
    {
        // keep this
    }

    public MenuData(Parcel in){
        fragmentClass = in.readString();
        menuName = in.readString();
        iconPath = in.readString();
        iconPathInactive = in.readString();
        permission = in.readString();
        // A fresh list is needed because readList appends into the list it is given. A
        // childrenMenu that was null when written therefore comes back as an empty list.
        childrenMenu = new ArrayList<>();
        // The MenuData class loader lets readList rebuild each nested child through CREATOR.
        in.readList(childrenMenu,MenuData.class.getClassLoader());
        appVersion = in.readString();
    }

    @Override
    public String toString() {
        return "MenuData{" +
                "menuName='" + menuName + '\'' +
                ", contentType=" + contentType +
                '}';
    }

    public static final Parcelable.Creator<MenuData> CREATOR = new Parcelable.Creator<MenuData>(){
        @Override
        public MenuData createFromParcel(Parcel in){
            return new MenuData(in);
        }
        @Override
        public MenuData[] newArray(int size){
            return new MenuData[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Writes in the exact order the Parcel constructor reads: five strings, then the child
        // list, then appVersion.
        dest.writeString(fragmentClass);
        dest.writeString(menuName);
        dest.writeString(iconPath);
        dest.writeString(iconPathInactive);
        dest.writeString(permission);
        dest.writeList(childrenMenu);
        dest.writeString(appVersion);
    }
}
