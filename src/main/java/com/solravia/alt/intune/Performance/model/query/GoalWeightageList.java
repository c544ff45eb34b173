/*
 * Describes a goal's weightage entry (goal id, nature, owner id and an optional weightage) that
 * Gson can fill from JSON and Android can pass between components as a Parcelable. Because a
 * Parcel is read back in sequence without field names, writeToParcel and the Parcel constructor
 * must use the same order: int, string, int, then a presence byte and an optional double. CREATOR
 * is the hook Android uses to rebuild instances and arrays.
 */
package com.solravia.alt.intune.Performance.model.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalWeightageList implements Parcelable {
    @SerializedName("goal_id")
    @Expose
    private int goalId;

    public GoalWeightageList(int goalId, String goalNature, int goalOwnerId, Double weightageForGoal) {
        this.goalId = goalId;
        this.goalNature = goalNature;
        this.goalOwnerId = goalOwnerId;
        this.weightageForGoal = weightageForGoal;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goalId);
        dest.writeString(this.goalNature);
        dest.writeInt(this.goalOwnerId);
        // Parcel has no nullable double, so a flag byte comes first: 25.5 writes 1 then 25.5,
        // while null writes only 0 and no double.
        if (this.weightageForGoal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.weightageForGoal);
        }
    }

    @SerializedName("goal_nature")
    @Expose
    private String goalNature;

    @SerializedName("goal_owner_id")
    @Expose
    private int goalOwnerId;

    @SerializedName("weightage_for_goal")
    @Expose
    private  Double weightageForGoal;

    public Double getWeightageForGoal() {
        return weightageForGoal;
    }
    protected GoalWeightageList(Parcel in) {
        this.goalId = in.readInt();
        this.goalNature = in.readString();
        this.goalOwnerId = in.readInt();
        // Any non-zero byte counts as present; this must mirror writeToParcel, or every later read
        // would shift.
        if (in.readByte() == 0) {
            this.weightageForGoal = null;
        } else {
            this.weightageForGoal = in.readDouble();
        }
    }

    public static final Creator<GoalWeightageList> CREATOR = new Creator<GoalWeightageList>() {
        @Override
        public GoalWeightageList createFromParcel(Parcel source) {
            return new GoalWeightageList(source);
        }

        @Override
        public GoalWeightageList[] newArray(int size) {
            return new GoalWeightageList[size];
        }
    };
}
