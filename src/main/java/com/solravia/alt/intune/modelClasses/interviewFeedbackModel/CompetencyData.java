/*
 * Gson-mapped competency entry with a name, two IDs, a comment and a rating, parcelable for
 * passing between Android components.
 */
package com.solravia.alt.intune.modelClasses.interviewFeedbackModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompetencyData  implements Parcelable
{
    @SerializedName("competency")
    public String competency;

    @SerializedName("competencyId")
    public String competencyId;

    @SerializedName("competencyItemId")
    public String competencyItemId;

    @SerializedName("comment")
    public String comment;

    /**
     * Kept as a String like the other fields, so any numeric use needs parsing by the caller.
     */
    @SerializedName("rating")
    public String rating;

    public CompetencyData() {
        // keep this
    }

    /**
     * Reads the five strings in the order writeToParcel writes them. A null string survives the
     * round trip as null.
     */
    public CompetencyData(Parcel in){
        competency = in.readString();
        competencyId = in.readString();
        competencyItemId = in.readString();
        comment = in.readString();
        rating = in.readString();
    }

    public static final Parcelable.Creator<CompetencyData> CREATOR = new Parcelable.Creator<CompetencyData>(){
        @Override
        public CompetencyData createFromParcel(Parcel in){
            return new CompetencyData(in);
        }
        @Override
        public CompetencyData[] newArray(int size){
            return new CompetencyData[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(competency);
        dest.writeString(competencyId);
        dest.writeString(competencyItemId);
        dest.writeString(comment);
        dest.writeString(rating);
    }
}
