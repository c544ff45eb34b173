/*
 * Holds a string list for each field of the new-leave form, read by position as the comment below
 * gives. It is made Parcelable by writing the whole object as one Gson JSON string and reading it
 * back the same way. Every field survives parceling only as Gson can write and read it, and a null
 * list stays null because Gson leaves nulls out by default. A new field is carried through the
 * parcel automatically, with no change to writeToParcel.
 */
package com.solravia.alt.intune.leave2.response.leave_details_response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.ArrayList;

/** Per-field flags of the new leave form: [visible, editable, mandatory, hint, label]. */
public class SecurityMap implements Parcelable {
    public ArrayList<String> leaveType;
    public ArrayList<String> leaveReason;
    public ArrayList<String> compOff;
    public ArrayList<String> expectedDateOfDelivery;
    public ArrayList<String> dateOfDeath;
    public ArrayList<String> startDate;
    public ArrayList<String> endDate;
    public ArrayList<String> contact;
    public ArrayList<String> address;
    public ArrayList<String> anyOtherReason;
    public ArrayList<String> attachFile;
    public ArrayList<String> adoptedDateOfBirth;
    public ArrayList<String> dateOfAdoption;
    public ArrayList<String> dateOfIntent;
    public ArrayList<String> birthCertificateNumber;
    public ArrayList<String> lbAnnualQuota;
    public ArrayList<String> lbAnnualQuotaFromJoining;
    public ArrayList<String> lbCarriedForward;
    public ArrayList<String> lbAvailedTillDate;
    public ArrayList<String> lbCurrentBalance;
    public ArrayList<String> lbEntitlementTillDate;

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as its JSON form, the shape the server sends. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Android finds this public static CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<SecurityMap> CREATOR = new Creator<SecurityMap>() {
        @Override
        public SecurityMap createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote, so reads and writes must stay one
            // string each.
            return new Gson().fromJson(in.readString(), SecurityMap.class);
        }

        @Override
        public SecurityMap[] newArray(int size) {
            return new SecurityMap[size];
        }
    };
}
