/*
 * Holds two visibility flags for password actions, read from JSON by Gson and passed between
 * Android components as a Parcelable, with each flag stored as one byte.
 */
package com.solravia.alt.intune.modelClasses.myAccountModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordConfigData implements Parcelable{
    @Expose
    @SerializedName("changePasswordVisible")
    public boolean changePasswordVisible;

    @Expose
    @SerializedName("forgotPasswordVisible")
    public boolean forgotPasswordVisible;

    public static final Creator<PasswordConfigData> CREATOR = new Creator<PasswordConfigData>() {
        @Override
        public PasswordConfigData createFromParcel(Parcel in) {
            return new PasswordConfigData(in);
        }

        @Override
        public PasswordConfigData[] newArray(int size) {
            return new PasswordConfigData[size];
        }
    };

    /**
     * Protected, so code outside the package gets instances through Gson or CREATOR; it reads the
     * two bytes in the order writeToParcel writes them, with non-zero meaning true.
     */
    protected PasswordConfigData(Parcel in) {
        changePasswordVisible = in.readByte() != 0;
        forgotPasswordVisible = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (changePasswordVisible ? 1 : 0));
        dest.writeByte((byte) (forgotPasswordVisible ? 1 : 0));
    }
}
