/*
 * Maps one JSON payload onto public fields through Gson's @SerializedName keys and lets the whole
 * object tree travel through an Android Parcel. The outer class holds scalar values, eight typed
 * lists of nested records and two nested flag objects. Every nested type has its own writeToParcel
 * and Parcel constructor, and the outer writeToParcel and Parcel constructor call into them
 * through writeTypedList/createTypedArrayList and writeParcelable/readParcelable. Nothing here
 * computes a value: data arrives from Gson or a Parcel, and callers read it straight from the
 * fields. The one ordering rule is that each Parcel constructor reads values in exactly the
 * sequence its writeToParcel wrote them, because a Parcel stores values without names.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and mutable, so Gson fills them by reflection after the no-arg constructor
 * runs, and callers may change them before parceling. A key missing from the JSON, or a JSON null
 * on a primitive field such as reimburseMentID or cug, leaves the Java default of 0 or false. A
 * missing object, string or list stays null, and both Parcel paths carry that null through
 * unchanged.
 */
public  class EditCopyResponseData implements Serializable , Parcelable{


    /**
     * Declared first but parceled last. writeToParcel writes it after currencyCode, and the Parcel
     * constructor reads it last as well. This shows that field declaration order has no effect on
     * the Parcel layout; only the order of the write and read calls matters.
     */
    @SerializedName("approvalPercentage")
    public double approvalPercentage;
    /**
     * First value in the Parcel layout, so it is the first value the Parcel constructor reads. A
     * null message survives the round trip as null because writeString and readString both carry
     * null.
     */
    @SerializedName("error_Msg")
    public String error_Msg;
    /**
     * Gson reads this JSON number through its int adapter. A payload value of 12.0 is accepted as
     * 12, but 12.5, or any value beyond the int range, makes parsing throw instead of being
     * truncated. The same holds for every int field in this file.
     */
    @SerializedName("reimburseMentID")
    public int reimburseMentID;
    @SerializedName("expenseCategory")
    public int expenseCategory;
    /**
     * Declared as List, but after a Parcel round trip it is an ArrayList, because
     * createTypedArrayList builds one. A null list comes back null, and an empty list comes back
     * as an empty ArrayList.
     */
    @SerializedName("expenseHeadList")
    public List<EditCopyResponseData.ExpenseHeadList> expenseHeadList;
    @SerializedName("reimbursementdetailid")
    public int reimbursementdetailid;
    /**
     * Kept as an int, while neworEditEligibleAmmountOriginal is a double and
     * neworEditEligibleAmmountStr is a String. The three are separate fields and none is derived
     * from another in this class, so nothing here keeps them consistent when one of them changes.
     */
    @SerializedName("neworEditEligibleAmmount")
    public int neworEditEligibleAmmount;
    @SerializedName("neworEditEligibleAmmountStr")
    public String neworEditEligibleAmmountStr;
    @SerializedName("neworEditEligibleAmmountOriginal")
    public double neworEditEligibleAmmountOriginal;
    /**
     * Parceled with writeTypedList, which writes the element count and then each element's own
     * writeToParcel output. Element order is kept, so an index into this list still points at the
     * same entry after the round trip.
     */
    @SerializedName("conveyancemodelist")
    public List<EditCopyResponseData.Conveyancemodelist> conveyancemodelist;
    /**
     * Written with writeParcelable, which records the class name before the object's own data. The
     * reading side therefore needs a ClassLoader that can see Security. A null value is written as
     * a null name and read back as null.
     */
    @SerializedName("security")
    public EditCopyResponseData.Security security;
    /**
     * Each entry is a pair of rest and label strings. Entries keep their order, and duplicates are
     * kept as they are, through both Gson and the Parcel.
     */
    @SerializedName("buttonSecurity")
    public List<EditCopyResponseData.ButtonSecurity> buttonSecurity;

    /**
     * Has the same label, value and description shape as the other option lists, but it is a
     * distinct nested type with its own CREATOR. The Parcel constructor must rebuild it with
     * PayMentmodelist.CREATOR and not with another list's CREATOR.
     */
    @SerializedName("payMentmodelist")
    public List<EditCopyResponseData.PayMentmodelist> payMentmodelist;
    /**
     * Entry values here are Strings, while month, year and testmonth below are ints. This class
     * never converts between the two.
     */
    @SerializedName("monthlist")
    public List<EditCopyResponseData.Monthlist> monthlist;
    @SerializedName("expenseHead")
    public String expenseHead;
    /**
     * An int, while PayMentmodelist.value is a String. Matching this field to a list entry
     * therefore needs a conversion on one side, and this class does none.
     */
    @SerializedName("neworeditpaymentMode")
    public int neworeditpaymentMode;
    @SerializedName("neworeditedvendor")
    public String neworeditedvendor;
    @SerializedName("neworeditedBillNumber")
    public String neworeditedBillNumber;
    /**
     * Dates are kept as the raw strings received. Nothing here parses or checks their format, so
     * an empty or malformed date passes through Gson and the Parcel unchanged.
     */
    @SerializedName("neworeditedstartDate")
    public String neworeditedstartDate;
    @SerializedName("neworeditedendDate")
    public String neworeditedendDate;
    /**
     * month, year and testmonth are written and read as three consecutive ints. Swapping two of
     * these calls in only one of the two Parcel methods would silently exchange their values
     * rather than fail, because all three have the same type.
     */
    @SerializedName("month")
    public int month;
    @SerializedName("year")
    public int year;
    @SerializedName("testmonth")
    public int testmonth;
    @SerializedName("neworeditbillDate")
    public String neworeditbillDate;
    @SerializedName("neworeditexcessclaimComments")
    public String neworeditexcessclaimComments;
    /**
     * A float, so Gson narrows the JSON number. A claim of 1234567.89 is stored as 1234567.875,
     * because float spacing at that size is 0.125. writeFloat and readFloat then carry the
     * narrowed value unchanged.
     */
    @SerializedName("neworeditclaimAmmount")
    public float neworeditclaimAmmount;
    /**
     * Kept as an int, while neworeditrate is a float; this class never multiplies them. A JSON
     * distance such as 12.5 makes Gson parsing of this int field throw.
     */
    @SerializedName("neworeditdistance")
    public int neworeditdistance;
    @SerializedName("neworeditrate")
    public float neworeditrate;
    @SerializedName("conveyanceFrom")
    public String conveyanceFrom;
    @SerializedName("conveyanceTo")
    public String conveyanceTo;
    @SerializedName("mobileNumber")
    public String mobileNumber;
    /**
     * freeField1 to freeField15 are written and read as fifteen consecutive strings in numeric
     * order. Inserting a new one anywhere but the same spot in both Parcel methods would shift
     * every later string by one field.
     */
    @SerializedName("freeField1")
    public String freeField1;
    @SerializedName("freeField2")
    public String freeField2;
    @SerializedName("freeField3")
    public String freeField3;
    @SerializedName("freeField4")
    public String freeField4;
    @SerializedName("freeField5")
    public String freeField5;
    @SerializedName("freeField6")
    public String freeField6;
    @SerializedName("freeField7")
    public String freeField7;
    @SerializedName("freeField8")
    public String freeField8;
    @SerializedName("freeField9")
    public String freeField9;
    @SerializedName("freeField10")
    public String freeField10;
    @SerializedName("freeField11")
    public String freeField11;
    @SerializedName("freeField12")
    public String freeField12;
    @SerializedName("freeField13")
    public String freeField13;
    @SerializedName("freeField14")
    public String freeField14;
    @SerializedName("freeField15")
    public String freeField15;
    @SerializedName("internalOrderNumber")
    public String internalOrderNumber;
    @SerializedName("customerName")
    public String customerName;
    @SerializedName("phoneNo")
    public String phoneNo;
    @SerializedName("natureOfExpense")
    public String natureOfExpense;
    @SerializedName("premiseAddress")
    public String premiseAddress;
    /**
     * The Parcel code stores this flag as a single byte: 1 for true, 0 for false. The Parcel
     * constructor turns any non-zero byte back into true.
     */
    @SerializedName("cug")
    public boolean cug;
    @SerializedName("conveyancemode")
    public int conveyancemode;
    @SerializedName("neworeditemployeeComments")
    public String neworeditemployeeComments;
    /**
     * A second nested flag object, parceled with writeParcelable. It sits between
     * neworeditemployeeComments and attachments in the layout, and the constructor reads it at
     * that same position using this type's ClassLoader.
     */
    @SerializedName("expenseHeadUploadSecurtiy")
    public EditCopyResponseData.ExpenseHeadUploadSecurtiy expenseHeadUploadSecurtiy;
    /**
     * attachments and headAttachments are two separate lists of the same Attachments type, and
     * both are rebuilt with Attachments.CREATOR. They are written one after the other, so reading
     * them in the opposite order would swap the two lists without any error.
     */
    @SerializedName("attachments")
    public ArrayList<EditCopyResponseData.Attachments> attachments;
    @SerializedName("headAttachments")
    public ArrayList<EditCopyResponseData.Attachments> headAttachments;

    /**
     * Parceled as one byte, like cug. Its message, excessClaimErrorMsg, is written right after it
     * as a nullable string.
     */
    @SerializedName("excessClaimStopFlag")
    public boolean excessClaimStopFlag;

    @SerializedName("excessClaimErrorMsg")
    public String excessClaimErrorMsg;

    /**
     * calculateOnDates and reduceDays travel together in the Parcel, first a byte and then an int.
     * This class applies neither of them to the date strings.
     */
    @SerializedName("calculateOnDates")
    public boolean calculateOnDates;

    @SerializedName("reduceDays")
    public int reduceDays;

    /**
     * gstPercentage, serviceChargePercentage, gstAmount and serviceChargeAmount are four
     * independent doubles, written in that order. The amounts are stored as received and are not
     * computed from the percentages here. With 18.0 percent on a 100.0 claim, gstAmount still
     * holds whatever the payload sent.
     */
    @SerializedName("gstPercentage")
    public double gstPercentage;

    @SerializedName("serviceChargePercentage")
    public double serviceChargePercentage;

    @SerializedName("gstAmount")
    public double gstAmount;

    @SerializedName("serviceChargeAmount")
    public double serviceChargeAmount;

    /**
     * The type resolves to the nested CurrencyList class below, and the Parcel constructor
     * rebuilds the list through EditCopyResponseData.CurrencyList.CREATOR.
     */
    @SerializedName("currencyList")
    public ArrayList<CurrencyList> currencyList;

    /**
     * Second to last in the Parcel layout, just before approvalPercentage.
     */
    @SerializedName("currencyCode")
    public String currencyCode;



    /**
     * Element type of expenseHeadList: an option record of three strings. It is parceled as label,
     * value, description, and read back in the same order, with null strings kept as null.
     */
    public static class ExpenseHeadList implements Serializable,Parcelable {

        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("description")
        public String description;

        /**
         * The flags argument is not used, because only strings are written. These three writes
         * define the layout that the Parcel constructor below must mirror.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeString(this.description);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor. This empty
         * one keeps plain construction available, and Gson uses a no-arg constructor when one
         * exists.
         */
        public ExpenseHeadList() {
        }

        /**
         * Protected, so outside code builds instances from a Parcel through CREATOR. It assumes
         * the Parcel's read position is at this record's first string, which holds when
         * createTypedArrayList calls it once per element.
         */
        protected ExpenseHeadList(Parcel in) {
            this.label = in.readString();
            this.value = in.readString();
            this.description = in.readString();
        }

        /**
         * Returns 0 because no file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR bit
         * is never reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must be public, static, final and named CREATOR for Parcel to find it by reflection. The
         * outer constructor also passes it directly to createTypedArrayList.
         */
        public static final Parcelable.Creator<EditCopyResponseData.ExpenseHeadList> CREATOR = new Parcelable.Creator<EditCopyResponseData.ExpenseHeadList>() {
            // Consumes exactly three strings, leaving the Parcel positioned at the next list
            // element or at the next outer field.
            public EditCopyResponseData.ExpenseHeadList createFromParcel(Parcel source) {
                return new EditCopyResponseData.ExpenseHeadList(source);
            }

            // Returns an array of the requested length filled with nulls; Parcel uses it when it
            // rebuilds arrays of this type.
            public EditCopyResponseData.ExpenseHeadList[] newArray(int size) {
                return new EditCopyResponseData.ExpenseHeadList[size];
            }
        };
    }
    /**
     * Has the same three-string shape and Parcel layout as ExpenseHeadList but is a separate type.
     * Rebuilding conveyancemodelist with ExpenseHeadList.CREATOR would fill the list with elements
     * of the wrong class.
     */
    public static class Conveyancemodelist implements Serializable,Parcelable {

        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("description")
        public String description;



        /**
         * The layout is label, value, description, and the Parcel constructor reads the values
         * back in exactly that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeString(this.description);
        }

        public Conveyancemodelist() {
        }

        /**
         * Reads the three strings that writeToParcel wrote, in the same order; a null string comes
         * back as null.
         */
        protected Conveyancemodelist(Parcel in) {
            this.label = in.readString();
            this.value = in.readString();
            this.description = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The short name Creator resolves because this class implements Parcelable and so inherits
         * that interface's nested Creator type.
         */
        public static final Creator<Conveyancemodelist> CREATOR = new Creator<Conveyancemodelist>() {
            @Override
            public Conveyancemodelist createFromParcel(Parcel source) {
                return new Conveyancemodelist(source);
            }

            @Override
            public Conveyancemodelist[] newArray(int size) {
                return new Conveyancemodelist[size];
            }
        };
    }
    /**
     * Returns 0: neither this object nor any nested object writes a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor replays one for one. A
     * Parcel holds only values, not names. Adding a write here without the matching read at the
     * same position in the constructor makes each later read take data meant for a different
     * field, so the error spreads through every field that follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.error_Msg);
        dest.writeInt(this.reimburseMentID);
        dest.writeInt(this.expenseCategory);
        // writeTypedList writes the element count, or -1 for a null list, then each element
        // through its own writeToParcel. A null element inside the list is marked and read back as
        // null.
        dest.writeTypedList(this.expenseHeadList);
        dest.writeInt(this.reimbursementdetailid);
        dest.writeInt(this.neworEditEligibleAmmount);
        dest.writeString(this.neworEditEligibleAmmountStr);
        dest.writeDouble(this.neworEditEligibleAmmountOriginal);
        dest.writeTypedList(this.conveyancemodelist);
        // Passes the caller's flags on, so the nested object is written in the same context as
        // this one.
        dest.writeParcelable(this.security, flags);
        // The three option and button lists follow in this order; the constructor calls
        // createTypedArrayList for them in the same order, each with its own type's CREATOR.
        dest.writeTypedList(this.buttonSecurity);
        dest.writeTypedList(this.payMentmodelist);
        dest.writeTypedList(this.monthlist);
        dest.writeString(this.expenseHead);
        // Payment mode, vendor, bill number and the two date strings are written in this order
        // between expenseHead and month.
        dest.writeInt(this.neworeditpaymentMode);
        dest.writeString(this.neworeditedvendor);
        dest.writeString(this.neworeditedBillNumber);
        dest.writeString(this.neworeditedstartDate);
        dest.writeString(this.neworeditedendDate);
        dest.writeInt(this.month);
        dest.writeInt(this.year);
        dest.writeInt(this.testmonth);
        dest.writeString(this.neworeditbillDate);
        dest.writeString(this.neworeditexcessclaimComments);
        // Float claim amount, int distance and float rate are written as three adjacent primitives
        // and are read back with readFloat, readInt and readFloat.
        dest.writeFloat(this.neworeditclaimAmmount);
        dest.writeInt(this.neworeditdistance);
        dest.writeFloat(this.neworeditrate);
        dest.writeString(this.conveyanceFrom);
        dest.writeString(this.conveyanceTo);
        dest.writeString(this.mobileNumber);
        // The free fields start here and continue in numeric order up to freeField15; the
        // constructor reads them the same way.
        dest.writeString(this.freeField1);
        dest.writeString(this.freeField2);
        dest.writeString(this.freeField3);
        dest.writeString(this.freeField4);
        dest.writeString(this.freeField5);
        dest.writeString(this.freeField6);
        dest.writeString(this.freeField7);
        dest.writeString(this.freeField8);
        dest.writeString(this.freeField9);
        dest.writeString(this.freeField10);
        dest.writeString(this.freeField11);
        dest.writeString(this.freeField12);
        dest.writeString(this.freeField13);
        dest.writeString(this.freeField14);
        dest.writeString(this.freeField15);
        dest.writeString(this.internalOrderNumber);
        dest.writeString(this.customerName);
        dest.writeString(this.phoneNo);
        dest.writeString(this.natureOfExpense);
        dest.writeString(this.premiseAddress);
        // Boolean to byte: true writes 1 and false writes 0. Reading back, for example, byte 1
        // gives 1 != 0, which is true.
        dest.writeByte(this.cug ? (byte) 1 : (byte) 0);
        dest.writeInt(this.conveyancemode);
        dest.writeString(this.neworeditemployeeComments);
        // Written with its class name, like security, so the constructor needs
        // ExpenseHeadUploadSecurtiy's ClassLoader at this position.
        dest.writeParcelable(this.expenseHeadUploadSecurtiy, flags);
        // The two Attachments lists are written in this order, and the constructor rebuilds them
        // in the same order with the same CREATOR.
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.headAttachments);
        // The excess-claim flag is a byte, followed by its message string; the constructor reads a
        // byte and then a string here.
        dest.writeByte(this.excessClaimStopFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.excessClaimErrorMsg);
        dest.writeByte(this.calculateOnDates ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reduceDays);
        // The four tax and service-charge doubles go in a fixed order: gst percentage, service
        // percentage, gst amount, service amount.
        dest.writeDouble(this.gstPercentage);
        dest.writeDouble(this.serviceChargePercentage);
        dest.writeDouble(this.gstAmount);
        dest.writeDouble(this.serviceChargeAmount);
        // CurrencyList goes through the same typed-list mechanism, so each element's four strings
        // follow the count.
        dest.writeTypedList(this.currencyList);
        dest.writeString(this.currencyCode);
        // Written last, so it is also the last value the Parcel constructor reads.
        dest.writeDouble(this.approvalPercentage);
    }



    /**
     * Used by Gson to create the instance before filling fields from JSON, and by any caller that
     * builds one by hand. All fields start as null, 0 or false.
     */
    public EditCopyResponseData() {
    }

    /**
     * Replays writeToParcel field by field. It expects the Parcel to be positioned at the start of
     * this object's data, which is where CREATOR hands it over.
     */
    protected EditCopyResponseData(Parcel in) {
        this.error_Msg = in.readString();
        this.reimburseMentID = in.readInt();
        this.expenseCategory = in.readInt();
        // Reads the count that writeTypedList wrote. It returns null for -1; otherwise it builds a
        // new ArrayList by calling the given CREATOR once per element.
        this.expenseHeadList = in.createTypedArrayList(EditCopyResponseData.ExpenseHeadList.CREATOR);
        this.reimbursementdetailid = in.readInt();
        this.neworEditEligibleAmmount = in.readInt();
        this.neworEditEligibleAmmountStr = in.readString();
        this.neworEditEligibleAmmountOriginal = in.readDouble();
        this.conveyancemodelist = in.createTypedArrayList(EditCopyResponseData.Conveyancemodelist.CREATOR);
        // Uses Security's ClassLoader to resolve the class name written by writeParcelable. The
        // result is null when null was written.
        this.security = in.readParcelable(EditCopyResponseData.Security.class.getClassLoader());
        this.buttonSecurity = in.createTypedArrayList(EditCopyResponseData.ButtonSecurity.CREATOR);
        this.payMentmodelist = in.createTypedArrayList(EditCopyResponseData.PayMentmodelist.CREATOR);
        this.monthlist = in.createTypedArrayList(EditCopyResponseData.Monthlist.CREATOR);
        this.expenseHead = in.readString();
        this.neworeditpaymentMode = in.readInt();
        this.neworeditedvendor = in.readString();
        this.neworeditedBillNumber = in.readString();
        this.neworeditedstartDate = in.readString();
        this.neworeditedendDate = in.readString();
        this.month = in.readInt();
        this.year = in.readInt();
        this.testmonth = in.readInt();
        this.neworeditbillDate = in.readString();
        this.neworeditexcessclaimComments = in.readString();
        // readFloat returns exactly the float that was written, so the narrowed value from Gson is
        // kept bit for bit.
        this.neworeditclaimAmmount = in.readFloat();
        this.neworeditdistance = in.readInt();
        this.neworeditrate = in.readFloat();
        this.conveyanceFrom = in.readString();
        this.conveyanceTo = in.readString();
        this.mobileNumber = in.readString();
        this.freeField1 = in.readString();
        this.freeField2 = in.readString();
        this.freeField3 = in.readString();
        this.freeField4 = in.readString();
        this.freeField5 = in.readString();
        this.freeField6 = in.readString();
        this.freeField7 = in.readString();
        this.freeField8 = in.readString();
        this.freeField9 = in.readString();
        this.freeField10 = in.readString();
        this.freeField11 = in.readString();
        this.freeField12 = in.readString();
        this.freeField13 = in.readString();
        this.freeField14 = in.readString();
        this.freeField15 = in.readString();
        this.internalOrderNumber = in.readString();
        this.customerName = in.readString();
        this.phoneNo = in.readString();
        this.natureOfExpense = in.readString();
        this.premiseAddress = in.readString();
        // Any non-zero byte becomes true; writeToParcel only ever writes 0 or 1 here.
        this.cug = in.readByte() != 0;
        this.conveyancemode = in.readInt();
        this.neworeditemployeeComments = in.readString();
        // Read at the same point where writeToParcel placed this object, between the comments
        // string and the attachments list.
        this.expenseHeadUploadSecurtiy = in.readParcelable(EditCopyResponseData.ExpenseHeadUploadSecurtiy.class.getClassLoader());
        this.attachments = in.createTypedArrayList(EditCopyResponseData.Attachments.CREATOR);
        this.headAttachments = in.createTypedArrayList(EditCopyResponseData.Attachments.CREATOR);
        this.excessClaimStopFlag = in.readByte() != 0;
        this.excessClaimErrorMsg = in.readString();
        this.calculateOnDates = in.readByte() != 0;
        this.reduceDays = in.readInt();
        this.gstPercentage = in.readDouble();
        this.serviceChargePercentage = in.readDouble();
        this.gstAmount = in.readDouble();
        this.serviceChargeAmount = in.readDouble();
        // The qualified CREATOR is the nested CurrencyList's, matching the type written by
        // writeTypedList.
        this.currencyList = in.createTypedArrayList(EditCopyResponseData.CurrencyList.CREATOR);
        this.currencyCode = in.readString();
        // Last read, matching the last write; nothing may follow it unless writeToParcel adds the
        // matching write after approvalPercentage.
        this.approvalPercentage = in.readDouble();
    }

    /**
     * Parcel uses this entry point whenever it rebuilds this class, for example from a Bundle. It
     * only delegates to the Parcel constructor, which does all the reading.
     */
    public static final Parcelable.Creator<EditCopyResponseData> CREATOR = new Parcelable.Creator<EditCopyResponseData>() {
        @Override
        public EditCopyResponseData createFromParcel(Parcel source) {
            return new EditCopyResponseData(source);
        }

        @Override
        public EditCopyResponseData[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when Parcel rebuilds arrays
            // of this type.
            return new EditCopyResponseData[size];
        }
    };


    /**
     *
     *
     *
     * Security
     *
     *
     */


     public static class Security  implements Serializable,Parcelable {

        /**
         * Security carries per-field display flags. For each field name it holds Rendered,
         * Disabled and Required booleans and a Label string, plus shorter groups for gst, service
         * charge and approval percentage. Values are stored as received. Nothing here combines
         * them, so a field marked both Disabled and Required is kept exactly that way.
         */
        @SerializedName("dbEligibleAmountRendered")
        public boolean dbEligibleAmountRendered;
        @SerializedName("dbEligibleAmountRequired")
        public boolean dbEligibleAmountRequired;
        @SerializedName("dbEligibleAmountDisabled")
        public boolean dbEligibleAmountDisabled;
        @SerializedName("dbEligibleAmountLabel")
        public String dbEligibleAmountLabel;
        @SerializedName("dbBillPeriodRendered")
        public boolean dbBillPeriodRendered;
        @SerializedName("dbBillPeriodDisabled")
        public boolean dbBillPeriodDisabled;
        @SerializedName("dbBillPeriodRequired")
        public boolean dbBillPeriodRequired;
        @SerializedName("dbBillPeriodLabel")
        public String dbBillPeriodLabel;
        @SerializedName("dbConveyanceModeRendered")
        public boolean dbConveyanceModeRendered;
        @SerializedName("dbConveyanceModeDisabled")
        public boolean dbConveyanceModeDisabled;
        @SerializedName("dbConveyanceModeRequired")
        public boolean dbConveyanceModeRequired;
        @SerializedName("dbConveyanceModeLabel")
        public String dbConveyanceModeLabel;
        @SerializedName("dbMobileNumberRendered")
        public boolean dbMobileNumberRendered;
        @SerializedName("dbMobileNumberDisabled")
        public boolean dbMobileNumberDisabled;
        @SerializedName("dbMobileNumberRequired")
        public boolean dbMobileNumberRequired;
        @SerializedName("dbMobileNumberLabel")
        public String dbMobileNumberLabel;
        @SerializedName("dbCUGRendered")
        public boolean dbCUGRendered;
        @SerializedName("dbCUGDisabled")
        public boolean dbCUGDisabled;
        @SerializedName("dbCUGRequired")
        public boolean dbCUGRequired;
        @SerializedName("dbCUGLabel")
        public String dbCUGLabel;
        /**
         * The dbFreeField16 group is parceled right after the CUG group, well before dbFreeField1
         * to dbFreeField15. Its place in the layout follows the write calls, not the number in its
         * name.
         */
        @SerializedName("dbFreeField16Rendered")
        public boolean dbFreeField16Rendered;
        @SerializedName("dbFreeField16Disabled")
        public boolean dbFreeField16Disabled;
        @SerializedName("dbFreeField16Required")
        public boolean dbFreeField16Required;
        @SerializedName("dbFreeField16Label")
        public String dbFreeField16Label;
        /**
         * The distance and rate groups follow the same four-value pattern: Rendered, Disabled and
         * Required as bytes, then Label as a string.
         */
        @SerializedName("dbDistanceRendered")
        public boolean dbDistanceRendered;
        @SerializedName("dbDistanceDisabled")
        public boolean dbDistanceDisabled;
        @SerializedName("dbDistanceRequired")
        public boolean dbDistanceRequired;
        @SerializedName("dbDistanceLabel")
        public String dbDistanceLabel;
        @SerializedName("dbRateKmRendered")
        public boolean dbRateKmRendered;
        @SerializedName("dbRateKmDisabled")
        public boolean dbRateKmDisabled;
        @SerializedName("dbRateKmRequired")
        public boolean dbRateKmRequired;
        @SerializedName("dbRateKmLabel")
        public String dbRateKmLabel;
        @SerializedName("dbVendorRendered")
        public boolean dbVendorRendered;
        @SerializedName("dbVendorDisabled")
        public boolean dbVendorDisabled;
        @SerializedName("dbVendorRequired")
        public boolean dbVendorRequired;
        @SerializedName("dbVendorLabel")
        public String dbVendorLabel;
        @SerializedName("dbConveyanceFromRendered")
        public boolean dbConveyanceFromRendered;
        @SerializedName("dbConveyanceFromDisabled")
        public boolean dbConveyanceFromDisabled;
        @SerializedName("dbConveyanceFromRequired")
        public boolean dbConveyanceFromRequired;
        @SerializedName("dbConveyanceFromLabel")
        public String dbConveyanceFromLabel;
        @SerializedName("dbConveyanceToRendered")
        public boolean dbConveyanceToRendered;
        @SerializedName("dbConveyanceToDisabled")
        public boolean dbConveyanceToDisabled;
        @SerializedName("dbConveyanceToRequired")
        public boolean dbConveyanceToRequired;
        @SerializedName("dbConveyanceToLabel")
        public String dbConveyanceToLabel;
        @SerializedName("dbBillNumberRendered")
        public boolean dbBillNumberRendered;
        @SerializedName("dbBillNumberDisabled")
        public boolean dbBillNumberDisabled;
        @SerializedName("dbBillNumberRequired")
        public boolean dbBillNumberRequired;
        @SerializedName("dbBillNumberLabel")
        public String dbBillNumberLabel;
        @SerializedName("dbStartDateRendered")
        public boolean dbStartDateRendered;
        @SerializedName("dbStartDateDisabled")
        public boolean dbStartDateDisabled;
        @SerializedName("dbStartDateRequired")
        public boolean dbStartDateRequired;
        @SerializedName("dbStartDateLabel")
        public String dbStartDateLabel;
        @SerializedName("dbEndDateRendered")
        public boolean dbEndDateRendered;
        @SerializedName("dbEndDateDisabled")
        public boolean dbEndDateDisabled;
        @SerializedName("dbEndDateRequired")
        public boolean dbEndDateRequired;
        @SerializedName("dbEndDateLabel")
        public String dbEndDateLabel;
        @SerializedName("dbBillDateRendered")
        public boolean dbBillDateRendered;
        @SerializedName("dbBillDateDisabled")
        public boolean dbBillDateDisabled;
        @SerializedName("dbBillDateRequired")
        public boolean dbBillDateRequired;
        @SerializedName("dbBillDateLabel")
        public String dbBillDateLabel;
        @SerializedName("dbPaymentModeRendered")
        public boolean dbPaymentModeRendered;
        @SerializedName("dbPaymentModeDisabled")
        public boolean dbPaymentModeDisabled;
        @SerializedName("dbPaymentModeRequired")
        public boolean dbPaymentModeRequired;
        @SerializedName("dbPaymentModeLabel")
        public String dbPaymentModeLabel;
        @SerializedName("dbClaimAmountRendered")
        public boolean dbClaimAmountRendered;
        @SerializedName("dbClaimAmountDisabled")
        public boolean dbClaimAmountDisabled;
        @SerializedName("dbClaimAmountRequired")
        public boolean dbClaimAmountRequired;
        @SerializedName("dbClaimAmountLabel")
        public String dbClaimAmountLabel;
        @SerializedName("dbEmployeeCommentRendered")
        public boolean dbEmployeeCommentRendered;
        @SerializedName("dbEmployeeCommentDisabled")
        public boolean dbEmployeeCommentDisabled;
        @SerializedName("dbEmployeeCommentRequired")
        public boolean dbEmployeeCommentRequired;
        @SerializedName("dbEmployeeCommentLabel")
        public String dbEmployeeCommentLabel;
        @SerializedName("dbInternalOrderNumberRendered")
        public boolean dbInternalOrderNumberRendered;
        @SerializedName("dbInternalOrderNumberDisabled")
        public boolean dbInternalOrderNumberDisabled;
        @SerializedName("dbInternalOrderNumberRequired")
        public boolean dbInternalOrderNumberRequired;
        @SerializedName("dbInternalOrderNumberLabel")
        public String dbInternalOrderNumberLabel;
        @SerializedName("dbCustomerNameRendered")
        public boolean dbCustomerNameRendered;
        @SerializedName("dbCustomerNameDisabled")
        public boolean dbCustomerNameDisabled;
        @SerializedName("dbCustomerNameRequired")
        public boolean dbCustomerNameRequired;
        @SerializedName("dbCustomerNameLabel")
        public String dbCustomerNameLabel;
        @SerializedName("dbPhoneNumberRendered")
        public boolean dbPhoneNumberRendered;
        @SerializedName("dbPhoneNumberDisabled")
        public boolean dbPhoneNumberDisabled;
        @SerializedName("dbPhoneNumberRequired")
        public boolean dbPhoneNumberRequired;
        @SerializedName("dbPhoneNumberLabel")
        public String dbPhoneNumberLabel;
        @SerializedName("dbPremiseAddressRendered")
        public boolean dbPremiseAddressRendered;
        @SerializedName("dbPremiseAddressDisabled")
        public boolean dbPremiseAddressDisabled;
        @SerializedName("dbPremiseAddressRequired")
        public boolean dbPremiseAddressRequired;
        @SerializedName("dbPremiseAddressLabel")
        public String dbPremiseAddressLabel;
        @SerializedName("dbNatureOfExpenseRendered")
        public boolean dbNatureOfExpenseRendered;
        @SerializedName("dbNatureOfExpenseDisabled")
        public boolean dbNatureOfExpenseDisabled;
        @SerializedName("dbNatureOfExpenseRequired")
        public boolean dbNatureOfExpenseRequired;
        @SerializedName("dbNatureOfExpenseLabel")
        public String dbNatureOfExpenseLabel;
        /**
         * dbFreeField1 through dbFreeField15 follow in numeric order, four values each. This
         * matches the order of freeField1 through freeField15 on the outer class.
         */
        @SerializedName("dbFreeField1Rendered")
        public boolean dbFreeField1Rendered;
        @SerializedName("dbFreeField1Disabled")
        public boolean dbFreeField1Disabled;
        @SerializedName("dbFreeField1Required")
        public boolean dbFreeField1Required;
        @SerializedName("dbFreeField1Label")
        public String dbFreeField1Label;
        @SerializedName("dbFreeField2Rendered")
        public boolean dbFreeField2Rendered;
        @SerializedName("dbFreeField2Disabled")
        public boolean dbFreeField2Disabled;
        @SerializedName("dbFreeField2Required")
        public boolean dbFreeField2Required;
        @SerializedName("dbFreeField2Label")
        public String dbFreeField2Label;
        @SerializedName("dbFreeField3Rendered")
        public boolean dbFreeField3Rendered;
        @SerializedName("dbFreeField3Disabled")
        public boolean dbFreeField3Disabled;
        @SerializedName("dbFreeField3Required")
        public boolean dbFreeField3Required;
        @SerializedName("dbFreeField3Label")
        public String dbFreeField3Label;
        @SerializedName("dbFreeField4Rendered")
        public boolean dbFreeField4Rendered;
        @SerializedName("dbFreeField4Disabled")
        public boolean dbFreeField4Disabled;
        @SerializedName("dbFreeField4Required")
        public boolean dbFreeField4Required;
        @SerializedName("dbFreeField4Label")
        public String dbFreeField4Label;
        @SerializedName("dbFreeField5Rendered")
        public boolean dbFreeField5Rendered;
        @SerializedName("dbFreeField5Disabled")
        public boolean dbFreeField5Disabled;
        @SerializedName("dbFreeField5Required")
        public boolean dbFreeField5Required;
        @SerializedName("dbFreeField5Label")
        public String dbFreeField5Label;
        @SerializedName("dbFreeField6Rendered")
        public boolean dbFreeField6Rendered;
        @SerializedName("dbFreeField6Disabled")
        public boolean dbFreeField6Disabled;
        @SerializedName("dbFreeField6Required")
        public boolean dbFreeField6Required;
        @SerializedName("dbFreeField6Label")
        public String dbFreeField6Label;
        @SerializedName("dbFreeField7Rendered")
        public boolean dbFreeField7Rendered;
        @SerializedName("dbFreeField7Disabled")
        public boolean dbFreeField7Disabled;
        @SerializedName("dbFreeField7Required")
        public boolean dbFreeField7Required;
        @SerializedName("dbFreeField7Label")
        public String dbFreeField7Label;
        @SerializedName("dbFreeField8Rendered")
        public boolean dbFreeField8Rendered;
        @SerializedName("dbFreeField8Disabled")
        public boolean dbFreeField8Disabled;
        @SerializedName("dbFreeField8Required")
        public boolean dbFreeField8Required;
        @SerializedName("dbFreeField8Label")
        public String dbFreeField8Label;
        @SerializedName("dbFreeField9Rendered")
        public boolean dbFreeField9Rendered;
        @SerializedName("dbFreeField9Disabled")
        public boolean dbFreeField9Disabled;
        @SerializedName("dbFreeField9Required")
        public boolean dbFreeField9Required;
        @SerializedName("dbFreeField9Label")
        public String dbFreeField9Label;
        @SerializedName("dbFreeField10Rendered")
        public boolean dbFreeField10Rendered;
        @SerializedName("dbFreeField10Disabled")
        public boolean dbFreeField10Disabled;
        @SerializedName("dbFreeField10Required")
        public boolean dbFreeField10Required;
        @SerializedName("dbFreeField10Label")
        public String dbFreeField10Label;
        @SerializedName("dbFreeField11Rendered")
        public boolean dbFreeField11Rendered;
        @SerializedName("dbFreeField11Disabled")
        public boolean dbFreeField11Disabled;
        @SerializedName("dbFreeField11Required")
        public boolean dbFreeField11Required;
        @SerializedName("dbFreeField11Label")
        public String dbFreeField11Label;
        @SerializedName("dbFreeField12Rendered")
        public boolean dbFreeField12Rendered;
        @SerializedName("dbFreeField12Disabled")
        public boolean dbFreeField12Disabled;
        @SerializedName("dbFreeField12Required")
        public boolean dbFreeField12Required;
        @SerializedName("dbFreeField12Label")
        public String dbFreeField12Label;
        @SerializedName("dbFreeField13Rendered")
        public boolean dbFreeField13Rendered;
        @SerializedName("dbFreeField13Disabled")
        public boolean dbFreeField13Disabled;
        @SerializedName("dbFreeField13Required")
        public boolean dbFreeField13Required;
        @SerializedName("dbFreeField13Label")
        public String dbFreeField13Label;
        @SerializedName("dbFreeField14Rendered")
        public boolean dbFreeField14Rendered;
        @SerializedName("dbFreeField14Disabled")
        public boolean dbFreeField14Disabled;
        @SerializedName("dbFreeField14Required")
        public boolean dbFreeField14Required;
        @SerializedName("dbFreeField14Label")
        public String dbFreeField14Label;
        @SerializedName("dbFreeField15Rendered")
        public boolean dbFreeField15Rendered;
        @SerializedName("dbFreeField15Disabled")
        public boolean dbFreeField15Disabled;
        @SerializedName("dbFreeField15Required")
        public boolean dbFreeField15Required;
        @SerializedName("dbFreeField15Label")
        public String dbFreeField15Label;
        @SerializedName("dbExcessClaimCommentRendered")
        public boolean dbExcessClaimCommentRendered;
        @SerializedName("dbExcessClaimCommentDisabled")
        public boolean dbExcessClaimCommentDisabled;
        @SerializedName("dbExcessClaimCommentRequired")
        public boolean dbExcessClaimCommentRequired;
        @SerializedName("dbExcessClaimCommentLabel")
        public String dbExcessClaimCommentLabel;
        /**
         * The save and update button groups use the rc prefix instead of db, but keep the same
         * Rendered, Disabled, Required, Label pattern and Parcel order.
         */
        @SerializedName("rcSaveButtonRendered")
        public boolean rcSaveButtonRendered;
        @SerializedName("rcSaveButtonDisabled")
        public boolean rcSaveButtonDisabled;
        @SerializedName("rcSaveButtonRequired")
        public boolean rcSaveButtonRequired;
        @SerializedName("rcSaveButtonLabel")
        public String rcSaveButtonLabel;
        @SerializedName("rcUpdateButtonRendered")
        public boolean rcUpdateButtonRendered;
        @SerializedName("rcUpdateButtonDisabled")
        public boolean rcUpdateButtonDisabled;
        @SerializedName("rcUpdateButtonRequired")
        public boolean rcUpdateButtonRequired;
        @SerializedName("rcUpdateButtonLabel")
        public String rcUpdateButtonLabel;
        /**
         * Declared as Rendered, Label, Required, Disabled, but writeToParcel writes Rendered,
         * Required, Disabled, Label and puts the whole group after the gst and service charge
         * pairs. The constructor follows the write order, and that is the order that counts.
         */
        @SerializedName("dbFileUploadRendered")
        public boolean dbFileUploadRendered;
        @SerializedName("dbFileUploadLabel")
        public String dbFileUploadLabel;

        @SerializedName("dbFileUploadRequired")
        public boolean dbFileUploadRequired;
        @SerializedName("dbFileUploadDisabled")
        public boolean dbFileUploadDisabled;

        /**
         * gst and service charge each have only a Rendered flag and a Label, so each takes one
         * byte and one string in the Parcel.
         */
        @SerializedName("gstRendered")
        public boolean gstRendered;
        @SerializedName("gstLabel")
        public String gstLabel;

        @SerializedName("serviceChargeRendered")
        public boolean serviceChargeRendered;
        @SerializedName("serviceChargeLabel")
        public String serviceChargeLabel;

        /**
         * Like gst, approval percentage has just two values, one byte and one string, written
         * after the file upload group.
         */
        @SerializedName("dbApprovalPercentageRendered")
        public boolean dbApprovalPercentageRendered;
        @SerializedName("dbApprovalPercentageLabel")
        public String dbApprovalPercentageLabel;

        /**
         * The currency group is written last in Security's layout, as three bytes and then its
         * label.
         */
        @SerializedName("dbCurrencyRendered")
        public boolean dbCurrencyRendered;

        @SerializedName("dbCurrencyRequired")
        public boolean dbCurrencyRequired;

        @SerializedName("dbCurrencyDisabled")
        public boolean dbCurrencyDisabled;

        @SerializedName("dbCurrencyLabel")
        public String dbCurrencyLabel;


        /**
         * Returns 0, because only bytes and strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each boolean becomes one byte, 1 or 0, and each label becomes a nullable string. The
         * write and read sequences are long, so a new group has to be added at the same point in
         * both this method and the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The eligible-amount group writes Required before Disabled, while the groups after it
            // write Disabled before Required. The constructor follows the same order for each
            // group, so a new group made by copying lines must keep the order of the group it was
            // copied from.
            dest.writeByte(this.dbEligibleAmountRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbEligibleAmountRequired ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbEligibleAmountDisabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbEligibleAmountLabel);
            dest.writeByte(this.dbBillPeriodRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbBillPeriodDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbBillPeriodRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbBillPeriodLabel);
            dest.writeByte(this.dbConveyanceModeRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbConveyanceModeDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbConveyanceModeRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbConveyanceModeLabel);
            dest.writeByte(this.dbMobileNumberRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbMobileNumberDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbMobileNumberRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbMobileNumberLabel);
            dest.writeByte(this.dbCUGRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbCUGDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbCUGRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbCUGLabel);
            // dbFreeField16 goes here, between CUG and distance, not next to the other free-field
            // groups.
            dest.writeByte(this.dbFreeField16Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField16Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField16Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField16Label);
            dest.writeByte(this.dbDistanceRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbDistanceDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbDistanceRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbDistanceLabel);
            dest.writeByte(this.dbRateKmRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbRateKmDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbRateKmRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbRateKmLabel);
            dest.writeByte(this.dbVendorRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbVendorDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbVendorRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbVendorLabel);
            dest.writeByte(this.dbConveyanceFromRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbConveyanceFromDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbConveyanceFromRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbConveyanceFromLabel);
            dest.writeByte(this.dbConveyanceToRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbConveyanceToDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbConveyanceToRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbConveyanceToLabel);
            dest.writeByte(this.dbBillNumberRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbBillNumberDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbBillNumberRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbBillNumberLabel);
            dest.writeByte(this.dbStartDateRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbStartDateDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbStartDateRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbStartDateLabel);
            dest.writeByte(this.dbEndDateRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbEndDateDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbEndDateRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbEndDateLabel);
            dest.writeByte(this.dbBillDateRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbBillDateDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbBillDateRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbBillDateLabel);
            dest.writeByte(this.dbPaymentModeRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbPaymentModeDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbPaymentModeRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbPaymentModeLabel);
            dest.writeByte(this.dbClaimAmountRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbClaimAmountDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbClaimAmountRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbClaimAmountLabel);
            dest.writeByte(this.dbEmployeeCommentRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbEmployeeCommentDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbEmployeeCommentRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbEmployeeCommentLabel);
            dest.writeByte(this.dbInternalOrderNumberRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbInternalOrderNumberDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbInternalOrderNumberRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbInternalOrderNumberLabel);
            dest.writeByte(this.dbCustomerNameRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbCustomerNameDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbCustomerNameRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbCustomerNameLabel);
            dest.writeByte(this.dbPhoneNumberRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbPhoneNumberDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbPhoneNumberRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbPhoneNumberLabel);
            dest.writeByte(this.dbPremiseAddressRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbPremiseAddressDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbPremiseAddressRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbPremiseAddressLabel);
            dest.writeByte(this.dbNatureOfExpenseRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbNatureOfExpenseDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbNatureOfExpenseRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbNatureOfExpenseLabel);
            // The free-field groups start here, in numeric order from 1 to 15.
            dest.writeByte(this.dbFreeField1Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField1Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField1Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField1Label);
            dest.writeByte(this.dbFreeField2Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField2Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField2Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField2Label);
            dest.writeByte(this.dbFreeField3Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField3Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField3Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField3Label);
            dest.writeByte(this.dbFreeField4Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField4Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField4Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField4Label);
            dest.writeByte(this.dbFreeField5Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField5Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField5Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField5Label);
            dest.writeByte(this.dbFreeField6Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField6Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField6Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField6Label);
            dest.writeByte(this.dbFreeField7Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField7Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField7Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField7Label);
            dest.writeByte(this.dbFreeField8Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField8Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField8Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField8Label);
            dest.writeByte(this.dbFreeField9Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField9Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField9Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField9Label);
            dest.writeByte(this.dbFreeField10Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField10Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField10Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField10Label);
            dest.writeByte(this.dbFreeField11Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField11Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField11Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField11Label);
            dest.writeByte(this.dbFreeField12Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField12Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField12Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField12Label);
            dest.writeByte(this.dbFreeField13Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField13Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField13Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField13Label);
            dest.writeByte(this.dbFreeField14Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField14Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField14Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField14Label);
            dest.writeByte(this.dbFreeField15Rendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField15Disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFreeField15Required ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFreeField15Label);
            dest.writeByte(this.dbExcessClaimCommentRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbExcessClaimCommentDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbExcessClaimCommentRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbExcessClaimCommentLabel);
            // The save button group comes right after the excess-claim comment group, and the
            // update button group follows it.
            dest.writeByte(this.rcSaveButtonRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rcSaveButtonDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rcSaveButtonRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.rcSaveButtonLabel);
            dest.writeByte(this.rcUpdateButtonRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rcUpdateButtonDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rcUpdateButtonRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.rcUpdateButtonLabel);


            // gst and service charge pairs are written after the update button group, before file
            // upload.
            dest.writeByte(this.gstRendered ? (byte) 1 : (byte) 0);
            dest.writeString(this.gstLabel);


            dest.writeByte(this.serviceChargeRendered ? (byte) 1 : (byte) 0);
            dest.writeString(this.serviceChargeLabel);

            // File upload is written as Rendered, Required, Disabled, then Label, which differs
            // from the declaration order; the constructor uses this write order.
            dest.writeByte(this.dbFileUploadRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFileUploadRequired ? (byte) 1 : (byte) 0);
            dest.writeByte(this.dbFileUploadDisabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbFileUploadLabel);


            // Approval percentage takes one byte and one string, just before the currency group.
            dest.writeByte(this.dbApprovalPercentageRendered ? (byte) 1 : (byte) 0);
            dest.writeString(this.dbApprovalPercentageLabel);


            // The four currency values close the layout; the constructor reads them last, in the
            // same order.
            dest.writeByte(this.dbCurrencyRendered?(byte)1:(byte)0);
            dest.writeByte(this.dbCurrencyRequired?(byte)1:(byte)0);
            dest.writeByte(this.dbCurrencyDisabled?(byte)1:(byte)0);
            dest.writeString(this.dbCurrencyLabel);

        }

        /**
         * Used by Gson to create the nested object before it fills the flags; every flag starts
         * false and every label null.
         */
        public Security() {
        }

        /**
         * Replays writeToParcel in the same order. The Parcel must be positioned where
         * writeParcelable placed this object's data, which readParcelable takes care of.
         */
        protected Security(Parcel in) {
            // Reads Required before Disabled for this group, mirroring the write order.
            this.dbEligibleAmountRendered = in.readByte() != 0;
            this.dbEligibleAmountRequired = in.readByte() != 0;
            this.dbEligibleAmountDisabled = in.readByte() != 0;
            this.dbEligibleAmountLabel = in.readString();
            this.dbBillPeriodRendered = in.readByte() != 0;
            this.dbBillPeriodDisabled = in.readByte() != 0;
            this.dbBillPeriodRequired = in.readByte() != 0;
            this.dbBillPeriodLabel = in.readString();
            this.dbConveyanceModeRendered = in.readByte() != 0;
            this.dbConveyanceModeDisabled = in.readByte() != 0;
            this.dbConveyanceModeRequired = in.readByte() != 0;
            this.dbConveyanceModeLabel = in.readString();
            this.dbMobileNumberRendered = in.readByte() != 0;
            this.dbMobileNumberDisabled = in.readByte() != 0;
            this.dbMobileNumberRequired = in.readByte() != 0;
            this.dbMobileNumberLabel = in.readString();
            this.dbCUGRendered = in.readByte() != 0;
            this.dbCUGDisabled = in.readByte() != 0;
            this.dbCUGRequired = in.readByte() != 0;
            this.dbCUGLabel = in.readString();
            // dbFreeField16 is read here, in the same out-of-number position where it was written.
            this.dbFreeField16Rendered = in.readByte() != 0;
            this.dbFreeField16Disabled = in.readByte() != 0;
            this.dbFreeField16Required = in.readByte() != 0;
            this.dbFreeField16Label = in.readString();
            this.dbDistanceRendered = in.readByte() != 0;
            this.dbDistanceDisabled = in.readByte() != 0;
            this.dbDistanceRequired = in.readByte() != 0;
            this.dbDistanceLabel = in.readString();
            this.dbRateKmRendered = in.readByte() != 0;
            this.dbRateKmDisabled = in.readByte() != 0;
            this.dbRateKmRequired = in.readByte() != 0;
            this.dbRateKmLabel = in.readString();
            this.dbVendorRendered = in.readByte() != 0;
            this.dbVendorDisabled = in.readByte() != 0;
            this.dbVendorRequired = in.readByte() != 0;
            this.dbVendorLabel = in.readString();
            this.dbConveyanceFromRendered = in.readByte() != 0;
            this.dbConveyanceFromDisabled = in.readByte() != 0;
            this.dbConveyanceFromRequired = in.readByte() != 0;
            this.dbConveyanceFromLabel = in.readString();
            this.dbConveyanceToRendered = in.readByte() != 0;
            this.dbConveyanceToDisabled = in.readByte() != 0;
            this.dbConveyanceToRequired = in.readByte() != 0;
            this.dbConveyanceToLabel = in.readString();
            this.dbBillNumberRendered = in.readByte() != 0;
            this.dbBillNumberDisabled = in.readByte() != 0;
            this.dbBillNumberRequired = in.readByte() != 0;
            this.dbBillNumberLabel = in.readString();
            this.dbStartDateRendered = in.readByte() != 0;
            this.dbStartDateDisabled = in.readByte() != 0;
            this.dbStartDateRequired = in.readByte() != 0;
            this.dbStartDateLabel = in.readString();
            this.dbEndDateRendered = in.readByte() != 0;
            this.dbEndDateDisabled = in.readByte() != 0;
            this.dbEndDateRequired = in.readByte() != 0;
            this.dbEndDateLabel = in.readString();
            this.dbBillDateRendered = in.readByte() != 0;
            this.dbBillDateDisabled = in.readByte() != 0;
            this.dbBillDateRequired = in.readByte() != 0;
            this.dbBillDateLabel = in.readString();
            this.dbPaymentModeRendered = in.readByte() != 0;
            this.dbPaymentModeDisabled = in.readByte() != 0;
            this.dbPaymentModeRequired = in.readByte() != 0;
            this.dbPaymentModeLabel = in.readString();
            this.dbClaimAmountRendered = in.readByte() != 0;
            this.dbClaimAmountDisabled = in.readByte() != 0;
            this.dbClaimAmountRequired = in.readByte() != 0;
            this.dbClaimAmountLabel = in.readString();
            this.dbEmployeeCommentRendered = in.readByte() != 0;
            this.dbEmployeeCommentDisabled = in.readByte() != 0;
            this.dbEmployeeCommentRequired = in.readByte() != 0;
            this.dbEmployeeCommentLabel = in.readString();
            this.dbInternalOrderNumberRendered = in.readByte() != 0;
            this.dbInternalOrderNumberDisabled = in.readByte() != 0;
            this.dbInternalOrderNumberRequired = in.readByte() != 0;
            this.dbInternalOrderNumberLabel = in.readString();
            this.dbCustomerNameRendered = in.readByte() != 0;
            this.dbCustomerNameDisabled = in.readByte() != 0;
            this.dbCustomerNameRequired = in.readByte() != 0;
            this.dbCustomerNameLabel = in.readString();
            this.dbPhoneNumberRendered = in.readByte() != 0;
            this.dbPhoneNumberDisabled = in.readByte() != 0;
            this.dbPhoneNumberRequired = in.readByte() != 0;
            this.dbPhoneNumberLabel = in.readString();
            this.dbPremiseAddressRendered = in.readByte() != 0;
            this.dbPremiseAddressDisabled = in.readByte() != 0;
            this.dbPremiseAddressRequired = in.readByte() != 0;
            this.dbPremiseAddressLabel = in.readString();
            this.dbNatureOfExpenseRendered = in.readByte() != 0;
            this.dbNatureOfExpenseDisabled = in.readByte() != 0;
            this.dbNatureOfExpenseRequired = in.readByte() != 0;
            this.dbNatureOfExpenseLabel = in.readString();
            this.dbFreeField1Rendered = in.readByte() != 0;
            this.dbFreeField1Disabled = in.readByte() != 0;
            this.dbFreeField1Required = in.readByte() != 0;
            this.dbFreeField1Label = in.readString();
            this.dbFreeField2Rendered = in.readByte() != 0;
            this.dbFreeField2Disabled = in.readByte() != 0;
            this.dbFreeField2Required = in.readByte() != 0;
            this.dbFreeField2Label = in.readString();
            this.dbFreeField3Rendered = in.readByte() != 0;
            this.dbFreeField3Disabled = in.readByte() != 0;
            this.dbFreeField3Required = in.readByte() != 0;
            this.dbFreeField3Label = in.readString();
            this.dbFreeField4Rendered = in.readByte() != 0;
            this.dbFreeField4Disabled = in.readByte() != 0;
            this.dbFreeField4Required = in.readByte() != 0;
            this.dbFreeField4Label = in.readString();
            this.dbFreeField5Rendered = in.readByte() != 0;
            this.dbFreeField5Disabled = in.readByte() != 0;
            this.dbFreeField5Required = in.readByte() != 0;
            this.dbFreeField5Label = in.readString();
            this.dbFreeField6Rendered = in.readByte() != 0;
            this.dbFreeField6Disabled = in.readByte() != 0;
            this.dbFreeField6Required = in.readByte() != 0;
            this.dbFreeField6Label = in.readString();
            this.dbFreeField7Rendered = in.readByte() != 0;
            this.dbFreeField7Disabled = in.readByte() != 0;
            this.dbFreeField7Required = in.readByte() != 0;
            this.dbFreeField7Label = in.readString();
            this.dbFreeField8Rendered = in.readByte() != 0;
            this.dbFreeField8Disabled = in.readByte() != 0;
            this.dbFreeField8Required = in.readByte() != 0;
            this.dbFreeField8Label = in.readString();
            this.dbFreeField9Rendered = in.readByte() != 0;
            this.dbFreeField9Disabled = in.readByte() != 0;
            this.dbFreeField9Required = in.readByte() != 0;
            this.dbFreeField9Label = in.readString();
            this.dbFreeField10Rendered = in.readByte() != 0;
            this.dbFreeField10Disabled = in.readByte() != 0;
            this.dbFreeField10Required = in.readByte() != 0;
            this.dbFreeField10Label = in.readString();
            this.dbFreeField11Rendered = in.readByte() != 0;
            this.dbFreeField11Disabled = in.readByte() != 0;
            this.dbFreeField11Required = in.readByte() != 0;
            this.dbFreeField11Label = in.readString();
            this.dbFreeField12Rendered = in.readByte() != 0;
            this.dbFreeField12Disabled = in.readByte() != 0;
            this.dbFreeField12Required = in.readByte() != 0;
            this.dbFreeField12Label = in.readString();
            this.dbFreeField13Rendered = in.readByte() != 0;
            this.dbFreeField13Disabled = in.readByte() != 0;
            this.dbFreeField13Required = in.readByte() != 0;
            this.dbFreeField13Label = in.readString();
            this.dbFreeField14Rendered = in.readByte() != 0;
            this.dbFreeField14Disabled = in.readByte() != 0;
            this.dbFreeField14Required = in.readByte() != 0;
            this.dbFreeField14Label = in.readString();
            this.dbFreeField15Rendered = in.readByte() != 0;
            this.dbFreeField15Disabled = in.readByte() != 0;
            this.dbFreeField15Required = in.readByte() != 0;
            this.dbFreeField15Label = in.readString();
            this.dbExcessClaimCommentRendered = in.readByte() != 0;
            this.dbExcessClaimCommentDisabled = in.readByte() != 0;
            this.dbExcessClaimCommentRequired = in.readByte() != 0;
            this.dbExcessClaimCommentLabel = in.readString();
            this.rcSaveButtonRendered = in.readByte() != 0;
            this.rcSaveButtonDisabled = in.readByte() != 0;
            this.rcSaveButtonRequired = in.readByte() != 0;
            this.rcSaveButtonLabel = in.readString();
            this.rcUpdateButtonRendered = in.readByte() != 0;
            this.rcUpdateButtonDisabled = in.readByte() != 0;
            this.rcUpdateButtonRequired = in.readByte() != 0;
            this.rcUpdateButtonLabel = in.readString();

            // gst and service charge are read before file upload, in the same sequence as the
            // writes.
            this.gstRendered = in.readByte() != 0;
            this.gstLabel = in.readString();

            this.serviceChargeRendered = in.readByte() != 0;
            this.serviceChargeLabel = in.readString();


            // File upload is read as Rendered, Required, Disabled, Label, exactly as it was
            // written.
            this.dbFileUploadRendered = in.readByte() != 0;
            this.dbFileUploadRequired = in.readByte() != 0;
            this.dbFileUploadDisabled = in.readByte() != 0;
            this.dbFileUploadLabel = in.readString();


            this.dbApprovalPercentageRendered = in.readByte() != 0;
            this.dbApprovalPercentageLabel = in.readString();

            // The currency values are the last four reads, matching the end of writeToParcel.
            this.dbCurrencyRendered = in.readByte() != 0;
            this.dbCurrencyRequired = in.readByte() != 0;
            this.dbCurrencyDisabled = in.readByte() != 0;
            this.dbCurrencyLabel = in.readString();
        }

        /**
         * readParcelable in the outer constructor reaches this CREATOR through the class name that
         * writeParcelable recorded.
         */
        public static final Creator<Security> CREATOR = new Creator<Security>() {
            @Override
            public Security createFromParcel(Parcel source) {
                return new Security(source);
            }

            @Override
            public Security[] newArray(int size) {
                return new Security[size];
            }
        };
    }


    /**
     *
     *
     *
     *  ButtonSecurity
     *
     *
     */


    public static class ButtonSecurity  implements Serializable,Parcelable {

        /**
         * A two-string record whose JSON keys and Parcel order are both rest, then label. Unlike
         * the option lists, it has no value or description.
         */
        @SerializedName("rest")
        public String rest;
        @SerializedName("label")
        public String label;

        /**
         * Two strings, rest first; the constructor reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rest);
            dest.writeString(this.label);
        }

        public ButtonSecurity() {
        }

        /**
         * Reads rest and then label; swapping these two reads would swap the values with no error,
         * since both are strings.
         */
        protected ButtonSecurity(Parcel in) {
            this.rest = in.readString();
            this.label = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList for buttonSecurity in the outer constructor.
         */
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

        /**
         * Returns 0, because only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     *
     *
     *
     *  PayMentmodelist
     *
     *
     */


    public static class PayMentmodelist  implements Serializable,Parcelable {


        /**
         * An option record with the same label, value and description shape and Parcel order as
         * ExpenseHeadList. Splitting the modifiers over several lines changes nothing.
         */
        @SerializedName("label")
        public
        String label;
        @SerializedName("value")
        public
        String value;
        @SerializedName("description")
        public
        String description;


        public PayMentmodelist() {
        }

        /**
         * Reads label, value and description in the order writeToParcel writes them.
         */
        protected PayMentmodelist(Parcel in) {
            this.label = in.readString();
            this.value = in.readString();
            this.description = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList for payMentmodelist.
         */
        public static final Creator<PayMentmodelist> CREATOR = new Creator<PayMentmodelist>() {
            @Override
            public PayMentmodelist createFromParcel(Parcel source) {
                return new PayMentmodelist(source);
            }

            @Override
            public PayMentmodelist[] newArray(int size) {
                return new PayMentmodelist[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Three strings in declaration order; the constructor above mirrors them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeString(this.description);
        }
    }

    /**
     *
     *
     *
     *  Monthlist
     *
     *
     */


    public static class Monthlist  implements Serializable,Parcelable {


        /**
         * The same three-string record again, kept as its own type for monthlist, with its own
         * CREATOR and the same Parcel order.
         */
        @SerializedName("label")
        public
        String label;
        @SerializedName("value")
        public
        String value;
        @SerializedName("description")
        public
        String description;


        public Monthlist() {
        }

        /**
         * Reads label, value and description in the write order below.
         */
        protected Monthlist(Parcel in) {
            this.label = in.readString();
            this.value = in.readString();
            this.description = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList for monthlist.
         */
        public static final Creator<Monthlist> CREATOR = new Creator<Monthlist>() {
            @Override
            public Monthlist createFromParcel(Parcel source) {
                return new Monthlist(source);
            }

            @Override
            public Monthlist[] newArray(int size) {
                return new Monthlist[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Three strings in declaration order, mirrored by the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeString(this.description);
        }
    }


    /**
     * Attachments
     *
     */

    public static class Attachments  implements Serializable,Parcelable {
        /**
         * Metadata for one stored file: an int id, a display name, an int size, and two system
         * name and path strings. fileSize is an int, so a JSON size above Integer.MAX_VALUE makes
         * Gson parsing throw rather than wrap around.
         */
        @SerializedName("attachmentId")
        public int attachmentId;
        @SerializedName("fileName")
        public String fileName;
        @SerializedName("fileSize")
        public int fileSize;
        @SerializedName("sysFileName")
        public String sysFileName;
        @SerializedName("sysFilePath")
        public String sysFilePath;

        /**
         * The layout is int, string, int, string, string. A read of the wrong type at any step
         * would misplace every later value in the same list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.attachmentId);
            dest.writeString(this.fileName);
            dest.writeInt(this.fileSize);
            dest.writeString(this.sysFileName);
            dest.writeString(this.sysFilePath);
        }

        public Attachments() {
        }

        /**
         * Reads the five values in the same order and types as writeToParcel.
         */
        protected Attachments(Parcel in) {
            this.attachmentId = in.readInt();
            this.fileName = in.readString();
            this.fileSize = in.readInt();
            this.sysFileName = in.readString();
            this.sysFilePath = in.readString();
        }

        /**
         * Shared by attachments and headAttachments in the outer Parcel constructor.
         */
        public static final Creator<Attachments> CREATOR = new Creator<Attachments>() {
            @Override
            public Attachments createFromParcel(Parcel source) {
                return new Attachments(source);
            }

            @Override
            public Attachments[] newArray(int size) {
                return new Attachments[size];
            }
        };

        /**
         * Returns 0, because only ints and strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * A flag object for the aiUploadOption and rcExpenseHead groups, plus one claim-section label
     * and flag. It is parceled by the outer class through writeParcelable.
     */
    public static  class ExpenseHeadUploadSecurtiy  implements Serializable,Parcelable {
        @SerializedName("aiUploadOptionRendered")
        public boolean aiUploadOptionRendered;
        @SerializedName("aiUploadOptionRequired")
        public boolean aiUploadOptionRequired;
        @SerializedName("aiUploadOptionDisabled")
        public boolean aiUploadOptionDisabled;
        @SerializedName("aiUploadOptionLabel")
        public String aiUploadOptionLabel;
        @SerializedName("rcExpenseHeadRendered")
        public boolean rcExpenseHeadRendered;
        @SerializedName("rcExpenseHeadDisabled")
        public boolean rcExpenseHeadDisabled;
        @SerializedName("rcExpenseHeadRequired")
        public boolean rcExpenseHeadRequired;
        @SerializedName("rcExpenseHeadLabel")
        public String rcExpenseHeadLabel;
        @SerializedName("reimbursementClaimSectionLabel")
        public String reimbursementClaimSectionLabel;
        @SerializedName("reimbursementClaimSectionRendered")
        public boolean reimbursementClaimSectionRendered;

        /**
         * reimbursementClaimSectionLabel is written before its Rendered flag, the reverse of the
         * other groups. The constructor reads the label first as well.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.aiUploadOptionRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.aiUploadOptionRequired ? (byte) 1 : (byte) 0);
            dest.writeByte(this.aiUploadOptionDisabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.aiUploadOptionLabel);
            dest.writeByte(this.rcExpenseHeadRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rcExpenseHeadDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rcExpenseHeadRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.rcExpenseHeadLabel);
            dest.writeString(this.reimbursementClaimSectionLabel);
            dest.writeByte(this.reimbursementClaimSectionRendered ? (byte) 1 : (byte) 0);
        }

        public ExpenseHeadUploadSecurtiy() {
        }

        /**
         * Mirrors writeToParcel, including the label-before-flag order at the end.
         */
        protected ExpenseHeadUploadSecurtiy(Parcel in) {
            this.aiUploadOptionRendered = in.readByte() != 0;
            this.aiUploadOptionRequired = in.readByte() != 0;
            this.aiUploadOptionDisabled = in.readByte() != 0;
            this.aiUploadOptionLabel = in.readString();
            this.rcExpenseHeadRendered = in.readByte() != 0;
            this.rcExpenseHeadDisabled = in.readByte() != 0;
            this.rcExpenseHeadRequired = in.readByte() != 0;
            this.rcExpenseHeadLabel = in.readString();
            this.reimbursementClaimSectionLabel = in.readString();
            this.reimbursementClaimSectionRendered = in.readByte() != 0;
        }

        /**
         * Reached by readParcelable in the outer constructor through the recorded class name.
         */
        public static final Creator<ExpenseHeadUploadSecurtiy> CREATOR = new Creator<ExpenseHeadUploadSecurtiy>() {
            @Override
            public ExpenseHeadUploadSecurtiy createFromParcel(Parcel source) {
                return new ExpenseHeadUploadSecurtiy(source);
            }

            @Override
            public ExpenseHeadUploadSecurtiy[] newArray(int size) {
                return new ExpenseHeadUploadSecurtiy[size];
            }
        };

        /**
         * Returns 0, because only bytes and strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Declares only a constructor that takes a Parcel. Finding no no-arg constructor, Gson creates
     * instances without running any constructor, and the fields start null until JSON values are
     * set.
     */
    public static class CurrencyList implements Parcelable {
        @Expose
        @SerializedName("isSelected")
        public String isSelected;

        @Expose
        @SerializedName("description")
        public String description;

        @Expose
        @SerializedName("value")
        public String value;

        @Expose
        @SerializedName("label")
        public String label;

        /**
         * Reads isSelected, description, value and label in the order writeToParcel writes them.
         */
        protected CurrencyList(Parcel in) {
            isSelected = in.readString();
            description = in.readString();
            value = in.readString();
            label = in.readString();
        }

        /**
         * Four strings in declaration order; a null value is written and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(isSelected);
            dest.writeString(description);
            dest.writeString(value);
            dest.writeString(label);
        }

        /**
         * Returns 0, because only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed directly to createTypedArrayList for the outer currencyList.
         */
        public static final Creator<CurrencyList> CREATOR = new Creator<CurrencyList>() {
            @Override
            public CurrencyList createFromParcel(Parcel in) {
                return new CurrencyList(in);
            }

            @Override
            public CurrencyList[] newArray(int size) {
                return new CurrencyList[size];
            }
        };
    }
}
