/*
 * Holds a Gson-parsed response made of a list of ListL1Manager entries and an int totalPages, and
 * passes it between Android components as a Parcelable. writeToParcel writes the list and then the
 * int, and the Parcel constructor reads them in that same order. Each entry parcels its three
 * strings the same way.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class L1ApproverListData implements Parcelable {

    public static final Creator<L1ApproverListData> CREATOR = new Creator<L1ApproverListData>() {
        @Override
        public L1ApproverListData createFromParcel(Parcel source) {
            return new L1ApproverListData(source);
        }

        @Override
        public L1ApproverListData[] newArray(int size) {
            return new L1ApproverListData[size];
        }
    };

    @SerializedName("listL1Manager")
    public List<ListL1Manager> listL1Manager = null;
    @SerializedName("totalPages")
    public int totalPages;

    public L1ApproverListData() {
    }

    protected L1ApproverListData(Parcel in) {
        this.listL1Manager = new ArrayList<>();
        in.readList(this.listL1Manager, ListL1Manager.class.getClassLoader());
        // Read after the list because writeToParcel writes it after the list.
        this.totalPages = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.listL1Manager);
        dest.writeInt(this.totalPages);
    }

    public static class ListL1Manager implements Parcelable {

        public static final Creator<ListL1Manager> CREATOR = new Creator<ListL1Manager>() {
            @Override
            public ListL1Manager createFromParcel(Parcel source) {
                return new ListL1Manager(source);
            }

            @Override
            public ListL1Manager[] newArray(int size) {
                return new ListL1Manager[size];
            }
        };

        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("description")
        public String description;

        public ListL1Manager() {
        }

        /**
         * Reads label, value and description in the same order writeToParcel writes them.
         */
        protected ListL1Manager(Parcel in) {
            this.label = in.readString();
            this.value = in.readString();
            this.description = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeString(this.description);
        }
    }
}
