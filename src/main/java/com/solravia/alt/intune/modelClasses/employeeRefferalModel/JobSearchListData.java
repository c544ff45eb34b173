/*
 * Holds one page of job search results mapped by Gson, pairing a list of JobDetailsData with two
 * totals, and passes it through a Parcel with the list first and the two ints after it.
 */
package com.solravia.alt.intune.modelClasses.employeeRefferalModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobSearchListData implements Parcelable {

    @SerializedName("totalCount")
    public int totalCount;

    /**
     * The JSON key totalPages lands here and jobsList lands in the list field named jobcode, so
     * {"totalPages":3} gives totalPage = 3.
     */
    @SerializedName("totalPages")
    public int totalPage;

    @SerializedName("jobsList")
    public List<JobDetailsData> jobcode;

    /**
     * writeTypedList writes a null list as a count of -1, which createTypedArrayList turns back
     * into null.
     */
    protected JobSearchListData(Parcel in) {
        jobcode = in.createTypedArrayList(JobDetailsData.CREATOR);
        totalCount = in.readInt();
        totalPage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(jobcode);
        parcel.writeInt(totalCount);
        parcel.writeInt(totalPage);
    }

    public static final Creator<JobSearchListData> CREATOR = new Creator<JobSearchListData>() {
        @Override
        public JobSearchListData createFromParcel(Parcel in) {
            return new JobSearchListData(in);
        }

        @Override
        public JobSearchListData[] newArray(int size) {
            return new JobSearchListData[size];
        }
    };
}
