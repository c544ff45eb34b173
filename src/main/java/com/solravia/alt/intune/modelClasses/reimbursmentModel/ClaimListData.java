/*
 * Maps one page of the claim-list reply: an error message, the claim rows, a header of column
 * labels and visibility flags, and the total page count. The object and each nested type can be
 * written to a Parcel. The outer class writes the message, the row list, the header and the page
 * count, and its Parcel constructor reads them back in that order. Each row in turn writes its
 * button list as a typed list of ButtonSecurity entries, so nesting follows the same
 * write-then-read order at every level.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClaimListData implements Serializable, Parcelable {

    @SerializedName("error_Msg")
    public String error_Msg;

    @SerializedName("reimbursementClaimList")
    public List<ReimbursementClaimList> reimbursementClaimList;

    @SerializedName("reimbursementClaimListHeader")
    public ReimbursementClaimListHeader reimbursementClaimListHeader;

    /**
     * A primitive int, so a reply without "totalPages" leaves 0 rather than null.
     */
    @SerializedName("totalPages")
    public int totalPages;

    public ClaimListData() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.error_Msg);
        // writeList writes the size and then each row with a type tag; a null list is written as
        // -1 and comes back as an empty list.
        parcel.writeList(reimbursementClaimList);
        // writeParcelable stores the class name before the object, and a null header is written as
        // a null marker that readParcelable turns back into null.
        parcel.writeParcelable(reimbursementClaimListHeader,i);
        // Written last, so the constructor has to read it only after the header.
        parcel.writeInt(totalPages);
    }

    protected ClaimListData(Parcel in) {
        this.error_Msg = in.readString();
        // readList fills the list it is given, so one is created first; the field is never null
        // after unparcelling.
        reimbursementClaimList=new ArrayList<>();
        in.readList(reimbursementClaimList, ReimbursementClaimList.class.getClassLoader());
        // The class loader resolves the class name stored by writeParcelable; the header can come
        // back null if it was null when written.
        reimbursementClaimListHeader=in.readParcelable(ReimbursementClaimListHeader.class.getClassLoader());
        totalPages = in.readInt();
    }

    public static final Creator<ClaimListData> CREATOR = new Creator<ClaimListData>() {
        @Override
        public ClaimListData createFromParcel(Parcel source) {
            return new ClaimListData(source);
        }

        @Override
        public ClaimListData[] newArray(int size) {
            return new ClaimListData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * One claim row; the amount is kept as a string, so it is passed through as the server sent it
     * with no numeric parsing here.
     */
    public static class ReimbursementClaimList implements Parcelable {

        @SerializedName("claimid")
        public String claimid;
        @SerializedName("expenseCategory")
        public String expenseCategory;
        @SerializedName("reimbursementID")
        public String reimbursementID;
        @SerializedName("status")
        public String status;
        @SerializedName("claimAmmount")
        public String claimAmmount;
        @SerializedName("stage")
        public String stage;
        @SerializedName("workflowStageType")
        public String workflowStageType;
        /**
         * Each entry pairs a label with a "rest" value, as sent by the server.
         */
        @SerializedName("buttonSecurity")
        public List<ButtonSecurity> buttonSecurity;

        public ReimbursementClaimList() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.claimid);
            parcel.writeString(this.expenseCategory);
            parcel.writeString(this.reimbursementID);
            parcel.writeString(this.status);
            parcel.writeString(this.claimAmmount);
            parcel.writeString(this.stage);
            parcel.writeString(this.workflowStageType);
            // writeTypedList writes the count and then each element without a class name, so the
            // reader must know the type; a null list is written as -1.
            parcel.writeTypedList(buttonSecurity);
        }

        protected ReimbursementClaimList(Parcel in) {
            this.claimid = in.readString();
            this.expenseCategory = in.readString();
            this.reimbursementID = in.readString();
            this.status = in.readString();
            this.claimAmmount = in.readString();
            this.stage = in.readString();
            this.workflowStageType = in.readString();
            // createTypedArrayList uses ButtonSecurity.CREATOR for every element and returns null
            // when -1 was written, so a null button list stays null.
            buttonSecurity=in.createTypedArrayList(ButtonSecurity.CREATOR);
        }

        public static final Creator<ReimbursementClaimList> CREATOR = new Creator<ReimbursementClaimList>() {
            @Override
            public ReimbursementClaimList createFromParcel(Parcel source) {
                return new ReimbursementClaimList(source);
            }

            @Override
            public ReimbursementClaimList[] newArray(int size) {
                return new ReimbursementClaimList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Two-string entry with a fixed parcel order of rest and then label; it has no class name in
     * the stream when written through writeTypedList.
     */
    public static class ButtonSecurity implements Parcelable {

        @SerializedName("rest")
        public String rest;
        @SerializedName("label")
        public String label;

        public ButtonSecurity() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.rest);
            parcel.writeString(this.label);
        }

        protected ButtonSecurity(Parcel in) {
            this.rest = in.readString();
            this.label = in.readString();
        }

        public static final Creator<ButtonSecurity> CREATOR = new Creator<ButtonSecurity>() {
            @Override
            public ButtonSecurity createFromParcel(Parcel source) {
                return new ButtonSecurity(source);
            }

            @Override
            public ButtonSecurity[] newArray(int size) {
                return new ButtonSecurity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Column labels, titles and flags for the claim list. All flags except statusRendered are
     * strings, so their values are passed on as text without conversion here.
     */
    public static class ReimbursementClaimListHeader implements Parcelable{

        @SerializedName("claimIdLabel")
        public String claimIdLabel;
        @SerializedName("claimIdRendered")
        public String claimIdRendered;
        @SerializedName("claimIdDisabled")
        public String claimIdDisabled;
        @SerializedName("claimIdTitle")
        public String claimIdTitle;
        @SerializedName("expenseCategoryRendered")
        public String expenseCategoryRendered;
        @SerializedName("expenseCategoryLabel")
        public String expenseCategoryLabel;

        @SerializedName("expenseCategoryTitle")
        public String expenseCategoryTitle;
        @SerializedName("claimAmountRendered")
        public String claimAmountRendered;

        @SerializedName("claimAmountLabel")
        public String claimAmountLabel;

        @SerializedName("claimAmountTitle")
        public String claimAmountTitle;
        /**
         * The one boolean flag; Gson maps a JSON true or false to it, and a missing key leaves
         * false.
         */
        @SerializedName("statusRendered")
        public boolean statusRendered;

        @SerializedName("statusLabel")
        public String statusLabel;

        @SerializedName("statusTitle")
        public String statusTitle;
        @SerializedName("myClaimsSectionLabel")
        public String myClaimsSectionLabel;

        @SerializedName("myClaimsSectionRendered")
        public String myClaimsSectionRendered;

        @SerializedName("myClaimsSectionTitle")
        public String myClaimsSectionTitle;

        public ReimbursementClaimListHeader() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            parcel.writeString(this.claimIdLabel);
            parcel.writeString(this.claimIdRendered);
            parcel.writeString(this.claimIdDisabled);
            parcel.writeString(this.claimIdTitle);
            parcel.writeString(this.expenseCategoryRendered);
            parcel.writeString(this.expenseCategoryLabel);
            parcel.writeString(this.expenseCategoryTitle);
            parcel.writeString(this.claimAmountRendered);
            parcel.writeString(this.claimAmountLabel);
            parcel.writeString(this.claimAmountTitle);
            // Written as one byte, 1 for true and 0 for false, because this code stores the
            // boolean through writeByte.
            parcel.writeByte((byte) (this.statusRendered ? 1 : 0));
            parcel.writeString(this.statusLabel);
            parcel.writeString(this.statusTitle);
            parcel.writeString(this.myClaimsSectionLabel);
            parcel.writeString(this.myClaimsSectionRendered);
            parcel.writeString(this.myClaimsSectionTitle);



        }
        protected ReimbursementClaimListHeader(Parcel in) {
            this.claimIdLabel = in.readString();
            this.claimIdRendered = in.readString();
            this.claimIdDisabled = in.readString();
            this.claimIdTitle = in.readString();
            this.expenseCategoryRendered = in.readString();
            this.expenseCategoryLabel = in.readString();
            this.expenseCategoryTitle = in.readString();
            this.claimAmountRendered = in.readString();
            this.claimAmountLabel = in.readString();
            this.claimAmountTitle = in.readString();
            // Any nonzero byte reads as true, so the 1 or 0 written above maps back to true or
            // false.
            this.statusRendered = in.readByte() != 0;
            this.statusLabel = in.readString();
            this.statusTitle = in.readString();
            this.myClaimsSectionLabel = in.readString();
            this.myClaimsSectionRendered = in.readString();
            this.myClaimsSectionTitle = in.readString();

        }

        /**
         * CREATOR is what the outer readParcelable call and Android reflection use to build the
         * header from a parcel.
         */
        public static final Creator<ReimbursementClaimListHeader> CREATOR = new Creator<ReimbursementClaimListHeader>() {
            @Override
            public ReimbursementClaimListHeader createFromParcel(Parcel source) {
                return new ReimbursementClaimListHeader(source);
            }

            @Override
            public ReimbursementClaimListHeader[] newArray(int size) {
                return new ReimbursementClaimListHeader[size];
            }
        };
    }
}
