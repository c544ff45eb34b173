/*
 * Carries a page of cost-center entries and the total page count across a Parcel. The outer object
 * writes its list and then the count, and each entry writes its four strings; both constructors
 * read the values back in that same order.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListCostCenterData implements Parcelable {

    /**
     * Starts as an empty list because the Parcel constructor reads into it with readList, which
     * adds to an existing list; this initializer runs before the constructor body.
     */
    public List<ListCostCenter> listCostCenter = new ArrayList<>();

    public int totalPages;

    protected ListCostCenterData(Parcel in) {
        in.readList(listCostCenter, ListCostCenter.class.getClassLoader());
        // Read after the list, matching writeToParcel, which writes the list first.
        totalPages              =   in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(listCostCenter);
        dest.writeInt(totalPages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListCostCenterData> CREATOR = new Parcelable.Creator<ListCostCenterData>() {

        @Override
        public ListCostCenterData createFromParcel(Parcel in) {
            return new ListCostCenterData(in);
        }

        @Override
        public ListCostCenterData[] newArray(int size) {
            return new ListCostCenterData[size];
        }
    };

    public static class ListCostCenter implements Parcelable {

        public String costID;
        public String costName;
        public String costCode;
        public String costCenterId;

        /**
         * Reads the four identifiers in the order writeToParcel writes them; changing one order
         * without the other would put values into the wrong fields.
         */
        protected ListCostCenter(Parcel in) {
            costID      =   in.readString();
            costName    =   in.readString();
            costCode    =   in.readString();
            costCenterId=   in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null string is written as a null marker and comes back as null on reading.
            dest.writeString(costID);
            dest.writeString(costName);
            dest.writeString(costCode);
            dest.writeString(costCenterId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ListCostCenter> CREATOR = new Parcelable.Creator<ListCostCenter>() {

            @Override
            public ListCostCenter createFromParcel(Parcel in) {
                return new ListCostCenter(in);
            }

            @Override
            public ListCostCenter[] newArray(int size) {
                return new ListCostCenter[size];
            }
        };

    }

}
