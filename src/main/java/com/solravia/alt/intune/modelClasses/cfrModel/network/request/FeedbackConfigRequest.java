/*
 * Carries three strings, department, role and band, set through the constructor or the setters.
 * They are parcelled and read back in that order.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackConfigRequest implements Parcelable {
    private String department,role,band;

    public FeedbackConfigRequest(String department, String role, String band) {
        this.department = department;
        this.role = role;
        this.band = band;
    }

    public String getBand() {
        return band;
    }

    public String getDepartment() {
        return department;
    }

    public String getRole() {
        return role;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel order is department, role, band. The protected constructor reads the same
        // sequence, so the two must change together.
        parcel.writeString(department);
        parcel.writeString(role);
        parcel.writeString(band);
    }

    /**
     * Declared before CREATOR, which is its only caller here. What matters is that the read order
     * matches the write order.
     */
    protected FeedbackConfigRequest(Parcel in) {
        department = in.readString();
        role = in.readString();
        band = in.readString();
    }

    /**
     * The framework finds this field by name to rebuild instances from a parcel.
     */
    public static final Creator<FeedbackConfigRequest> CREATOR = new Creator<FeedbackConfigRequest>() {
        @Override
        public FeedbackConfigRequest createFromParcel(Parcel in) {
            return new FeedbackConfigRequest(in);
        }

        @Override
        public FeedbackConfigRequest[] newArray(int size) {
            return new FeedbackConfigRequest[size];
        }
    };
}
