/*
 * Carries the adoption details for a leave request as six public strings and makes them Parcelable
 * through a JSON round-trip. The whole object is written as one Gson string and rebuilt from it on
 * read. The JSON keys are the field names exactly as spelt, adpoted ones included.
 */
package com.solravia.alt.intune.leave2.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/** The adoption details entered for adoption leave. */
public class AdoptionLeaveData implements Parcelable {
    public String adoptedDateOfBirth;
    public String dateOfAdoption;
    public String dateOfIntent;
    public String adpotedStartDate;
    public String adpotedEndDate;
    public String adpotedBirthCertificate;

    public AdoptionLeaveData(String adoptedDateOfBirth, String dateOfAdoption, String dateOfIntent,
                             String adpotedStartDate, String adpotedEndDate, String adpotedBirthCertificate) {
        this.adoptedDateOfBirth = adoptedDateOfBirth;
        this.dateOfAdoption = dateOfAdoption;
        this.dateOfIntent = dateOfIntent;
        this.adpotedStartDate = adpotedStartDate;
        this.adpotedEndDate = adpotedEndDate;
        this.adpotedBirthCertificate = adpotedBirthCertificate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as its JSON form, the shape the server sends. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson leaves out null fields by default, so a null field stays null after the round-trip.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AdoptionLeaveData> CREATOR = new Creator<AdoptionLeaveData>() {
        @Override
        public AdoptionLeaveData createFromParcel(Parcel in) {
            // Gson builds the object without calling the constructor and assigns fields by name;
            // fields missing from the JSON stay null.
            return new Gson().fromJson(in.readString(), AdoptionLeaveData.class);
        }

        @Override
        public AdoptionLeaveData[] newArray(int size) {
            return new AdoptionLeaveData[size];
        }
    };
}
