/*
 * Holds one page of level-two approver options, each a label, value and description, plus the
 * total page count, with Gson field names mapped by annotation. Both classes implement Parcelable
 * so the data can travel through a Parcel, and each reads its fields back in the exact order it
 * wrote them.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class L2ApproverListData implements Parcelable{

    @SerializedName("listL2Manager")
    public List<ListL2Manager> listL2Manager;

    @SerializedName("totalPages")
    public int totalPages;

    public L2ApproverListData() {}

    /**
     * One approver entry; any of its three strings may be null, and writeString and readString
     * carry a null through unchanged.
     */
    public static class ListL2Manager implements Parcelable{
        @SerializedName("label")
        public String label;

        @SerializedName("value")
        public String value;

        @SerializedName("description")
        public String description;

        public ListL2Manager() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order of label, value and description must match the read order in the
            // Parcel constructor, or the fields shift into one another.
            parcel.writeString(label);
            parcel.writeString(value);
            parcel.writeString(description);
        }

        public static final Parcelable.Creator<ListL2Manager> CREATOR = new Parcelable.Creator<ListL2Manager>() {

            @Override
            public ListL2Manager createFromParcel(Parcel parcel) {
                return new ListL2Manager(parcel);
            }

            @Override
            public ListL2Manager[] newArray(int i) {
                return new ListL2Manager[i];
            }

        };

        protected ListL2Manager(Parcel parcel) {
            label       = parcel.readString();
            value       = parcel.readString();
            description = parcel.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores each entry along with its class name, and totalPages follows the list;
        // the Parcel constructor reads them back in the same order.
        parcel.writeList(listL2Manager);
        parcel.writeInt(totalPages);
    }

    public static final Parcelable.Creator<L2ApproverListData> CREATOR = new Parcelable.Creator<L2ApproverListData>() {

        @Override
        public L2ApproverListData createFromParcel(Parcel parcel) {
            return new L2ApproverListData(parcel);
        }

        @Override
        public L2ApproverListData[] newArray(int i) {
            return new L2ApproverListData[i];
        }

    };

    protected L2ApproverListData(Parcel parcel) {

        // readList adds into an existing list, so a fresh list is made first, and the nested class
        // loader lets it rebuild the ListL2Manager entries.
        listL2Manager = new ArrayList<L2ApproverListData.ListL2Manager>();
        parcel.readList(listL2Manager, L2ApproverListData.ListL2Manager.class.getClassLoader());

        totalPages          =   parcel.readInt();
    }
}
