/*
 * Holds one label and value pair, read through Gson's @Expose fields under the keys label and
 * value, and parcelled as two strings in that order, which the Parcel constructor reads back in
 * the same order.
 */
package com.solravia.alt.intune.modelClasses.attendanceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ConfigFields implements Parcelable {
    @Expose
    public String label;
    @Expose
    public String value;

    public static final Creator<ConfigFields> CREATOR = new Creator<ConfigFields>() {
        @Override
        public ConfigFields createFromParcel(Parcel in) {
            return new ConfigFields(in);
        }

        @Override
        public ConfigFields[] newArray(int size) {
            return new ConfigFields[size];
        }
    };

    /**
     * Reads label before value, the order writeToParcel writes them; a null on either side
     * round-trips as null.
     */
    protected ConfigFields(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

}
