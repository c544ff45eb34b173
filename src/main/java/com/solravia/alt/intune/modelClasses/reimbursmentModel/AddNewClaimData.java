/*
 * Holds the Gson-mapped fields for a new reimbursement claim: two approver names, a WBS number and
 * a nested Security object. Both this class and Security implement Parcelable, but their write
 * methods put nothing into the parcel and their parcel constructors read nothing. An instance
 * passed through a Bundle or Intent therefore comes back with every field null, and only objects
 * built by Gson carry values.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

public class AddNewClaimData implements Parcelable {

    @com.google.gson.annotations.SerializedName("l1Approvername")
    public String l1Approvername;

    @com.google.gson.annotations.SerializedName("l2Approvername")
    public String l2Approvername;

    @com.google.gson.annotations.SerializedName("wbsNumber")
    public String wbsNumber;

    @com.google.gson.annotations.SerializedName("security")
    public Security security ;


    /**
     * Security declares no fields, so Gson can only produce an empty object for a "security" key;
     * when the key is absent the outer field stays null.
     */
    public static class Security implements Parcelable {
        protected Security(Parcel in) {
        }

        public static final Creator<Security> CREATOR = new Creator<Security>() {
            @Override
            public Security createFromParcel(Parcel in) {
                return new Security(in);
            }

            @Override
            public Security[] newArray(int size) {
                return new Security[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Reads nothing, matching writeToParcel; any field added later has to be written and read in
     * the same order in both methods.
     */
    protected AddNewClaimData(Parcel in) {
    }

    public static final Parcelable.Creator<AddNewClaimData> CREATOR = new Parcelable.Creator<AddNewClaimData>() {
        @Override
        public AddNewClaimData createFromParcel(Parcel in) {
            return new AddNewClaimData(in);
        }

        @Override
        public AddNewClaimData[] newArray(int size) {
            return new AddNewClaimData[size];
        }
    };
}
