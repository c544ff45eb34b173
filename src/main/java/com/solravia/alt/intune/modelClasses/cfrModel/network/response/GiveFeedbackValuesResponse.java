/*
 * Holds one competency entry (name and id, creator id, is_active, org id and a creation date
 * string) as a Parcelable, so it can move between Android components. Fields are set through the
 * constructor or the setters and read through the getters without checks. writeToParcel and the
 * protected Parcel constructor carry the six values out and back in one fixed order, and CREATOR
 * lets Android rebuild instances.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GiveFeedbackValuesResponse implements Parcelable {

    private String competencey_name;
    private int competencey_id;
    private int created_by;
    private int is_active;
    private int org_id;
    /**
     * Kept as the String it was given. Nothing here parses it as a date, so its format is whatever
     * the sender supplied.
     */
    private String creation_dt;

    public GiveFeedbackValuesResponse(String competencey_name, int competencey_id, int created_by,
                                      int is_active, int org_id, String creation_dt) {
        this.competencey_name = competencey_name;
        this.competencey_id = competencey_id;
        this.created_by = created_by;
        this.is_active = is_active;
        this.org_id = org_id;
        this.creation_dt = creation_dt;
    }

    public int getCompetencey_id() {
        return competencey_id;
    }

    public String getCompetencey_name() {
        return competencey_name;
    }

    public int getCreated_by() {
        return created_by;
    }

    public String getCreation_dt() {
        return creation_dt;
    }

    public int getIs_active() {
        return is_active;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setCompetencey_id(int competencey_id) {
        this.competencey_id = competencey_id;
    }

    public void setCompetencey_name(String competencey_name) {
        this.competencey_name = competencey_name;
    }

    public void setCreated_by(int created_by) {
        this.created_by = created_by;
    }

    public void setCreation_dt(String creation_dt) {
        this.creation_dt = creation_dt;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    // Parcelable methods
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is a string, four ints, then a string, and the reader must match it exactly.
        // Because the four ints sit together, swapping two of them would go unnoticed: created_by
        // 12 and org_id 3 would come back as 3 and 12.
        dest.writeString(this.competencey_name);
        dest.writeInt(this.competencey_id);
        dest.writeInt(this.created_by);
        dest.writeInt(this.is_active);
        dest.writeInt(this.org_id);
        dest.writeString(this.creation_dt);
    }

    /**
     * Mirrors writeToParcel field by field; add any new field at the same position in both.
     */
    protected GiveFeedbackValuesResponse(Parcel in) {
        this.competencey_name = in.readString();
        this.competencey_id = in.readInt();
        this.created_by = in.readInt();
        this.is_active = in.readInt();
        this.org_id = in.readInt();
        this.creation_dt = in.readString();
    }

    /**
     * Android reads this public static field by name when unparcelling, so its name must not
     * change.
     */
    public static final Creator<GiveFeedbackValuesResponse> CREATOR = new Creator<GiveFeedbackValuesResponse>() {
        @Override
        public GiveFeedbackValuesResponse createFromParcel(Parcel source) {
            return new GiveFeedbackValuesResponse(source);
        }

        @Override
        public GiveFeedbackValuesResponse[] newArray(int size) {
            return new GiveFeedbackValuesResponse[size];
        }
    };
}
