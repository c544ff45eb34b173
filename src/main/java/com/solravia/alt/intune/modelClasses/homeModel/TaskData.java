/*
 * Gson-mapped task summary with a stage, a status, a count, an organization ID and two names,
 * which Android can pass between components as a Parcelable. The Parcel constructor and
 * writeToParcel must agree field for field on order and type.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskData implements Parcelable
{
    @SerializedName("stage")
    public String stage;

    @SerializedName("status")
    public String status;

    @SerializedName("count")
    public int count;

    @SerializedName("organizationID")
    public String organizationID;

    @SerializedName("name")
    public String name;

    @SerializedName("taskName")
    public String taskName;

    public TaskData() {
        // keep this
    }

    public TaskData(Parcel in){
        stage = in.readString();
        status = in.readString();
        // Read with readInt to match writeInt, since a mismatched read would shift every later
        // field.
        count = in.readInt();
        organizationID = in.readString();
        name = in.readString();
        taskName = in.readString();
    }

    /**
     * Android looks up this public static field by name when it rebuilds a TaskData, or an array
     * of them, from a parcel.
     */
    public static final Parcelable.Creator<TaskData> CREATOR = new Parcelable.Creator<TaskData>(){
        @Override
        public TaskData createFromParcel(Parcel in){
            return new TaskData(in);
        }
        @Override
        public TaskData[] newArray(int size){
            return new TaskData[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(stage);
        dest.writeString(status);
        dest.writeInt(count);
        dest.writeString(organizationID);
        dest.writeString(name);
        dest.writeString(taskName);
    }
}
