/*
 * Holds one holiday entry: a name, a day, two date strings and a restricted-holiday value. All
 * five are kept as strings from JSON and copied through a Parcel one field at a time.
 */
package com.solravia.alt.intune.modelClasses.leaveModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HolidayData implements Parcelable {

    @SerializedName("holidayName")
    public String holidayName;

    @SerializedName("day")
    public String day;

    @SerializedName("holidayDate")
    public String holidayDate;

    @SerializedName("holidayDateAsString")
    public String holidayDateAsString;

    /**
     * restrictedHoliday is a String, so Gson stores a JSON boolean true as the text "true". It
     * must be compared as text, not as a boolean.
     */
    @SerializedName("restrictedHoliday")
    public String restrictedHoliday;

    /**
     * The five readString calls follow the same order as writeToParcel. Reordering either side
     * shifts every later value into the wrong field.
     */
    public HolidayData(Parcel in) {
        holidayName = in.readString();
        day = in.readString();
        holidayDate = in.readString();
        holidayDateAsString = in.readString();
        restrictedHoliday = in.readString();
    }

    public HolidayData() {}

    public static final Creator<HolidayData> CREATOR = new Creator<HolidayData>() {
        @Override
        public HolidayData createFromParcel(Parcel in) {
            return new HolidayData(in);
        }

        @Override
        public HolidayData[] newArray(int size) {
            return new HolidayData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(holidayName);
        parcel.writeString(day);
        parcel.writeString(holidayDate);
        parcel.writeString(holidayDateAsString);
        parcel.writeString(restrictedHoliday);
    }
}
