/*
 * Bundles an employee full name, an int organisation id and a search_for string, with Parcelable
 * support. writeToParcel writes string, int, string, and the protected constructor, used by
 * CREATOR, reads them back in that same sequence.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchEmpForFeedbackReq implements Parcelable {
    private String empFullName;
    private int orgId;
    private String search_for;

    /**
     * No checks are made, so an empty name, a null search_for or a zero orgId is stored as is.
     */
    public SearchEmpForFeedbackReq(String empFullName, int orgId, String search_for) {
        this.empFullName = empFullName;
        this.orgId = orgId;
        this.search_for = search_for;
    }

    public String getEmpFullName() {
        return empFullName;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getSearch_for() {
        return search_for;
    }

    public void setEmpFullName(String empFullName) {
        this.empFullName = empFullName;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setSearch_for(String search_for) {
        this.search_for = search_for;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The string, int, string order is the parcel layout. Swapping lines here without the same
        // change in the constructor would make the reads no longer line up with the writes.
        parcel.writeString(empFullName);
        parcel.writeInt(orgId);
        parcel.writeString(search_for);
    }

    /**
     * The framework looks this field up by name; it delegates to the protected parcel constructor.
     */
    public static final Creator<SearchEmpForFeedbackReq> CREATOR = new Creator<SearchEmpForFeedbackReq>() {
        @Override
        public SearchEmpForFeedbackReq createFromParcel(Parcel parcel) {
            return new SearchEmpForFeedbackReq(parcel);
        }

        @Override
        public SearchEmpForFeedbackReq[] newArray(int i) {
            return new SearchEmpForFeedbackReq[i];
        }
    };

    /**
     * Reads the values in the order they were written: name, orgId, search_for.
     */
    protected SearchEmpForFeedbackReq(Parcel in) {
        empFullName = in.readString();
        orgId = in.readInt();
        search_for = in.readString();
    }
}
