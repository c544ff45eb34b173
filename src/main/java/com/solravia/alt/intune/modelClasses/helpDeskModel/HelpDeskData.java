/*
 * Carries a queue name and a category name that Gson reads from JSON, and passes them between
 * components as a Parcelable.
 */
package com.solravia.alt.intune.modelClasses.helpDeskModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HelpDeskData implements Parcelable {

    @SerializedName("queueName")
    public String queueName;

    @SerializedName("categoryName")
    public String categoryName;

    public HelpDeskData() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them. Swapping either side would put
     * the queue name into categoryName.
     */
    public HelpDeskData(Parcel in) {
        queueName = in.readString();
        categoryName = in.readString();
    }

    public static final Creator<HelpDeskData> CREATOR = new Creator<HelpDeskData>() {
        @Override
        public HelpDeskData createFromParcel(Parcel in) {
            return new HelpDeskData(in);
        }

        @Override
        public HelpDeskData[] newArray(int size) {
            return new HelpDeskData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(queueName);
        dest.writeString(categoryName);
    }
}
