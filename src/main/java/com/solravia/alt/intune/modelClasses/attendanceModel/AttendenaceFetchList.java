/*
 * Holds one attendance fetch response: two lists of AttendanceDetails rows, punch and shift state
 * for the current day, and a nested RegularizationFormSecurity block that sets the label and the
 * viewable, mandatory and disabled state of the regularization form inputs. Gson fills every field
 * from the JSON keys in @SerializedName. The whole object is also a Parcelable. writeToParcel and
 * the protected Parcel constructor walk one shared order: rows first, then booleans as single
 * bytes, strings and one int, then the second row list, and the nested block last through
 * writeParcelable. Each AttendanceDetails row and the nested block parcel themselves through their
 * own CREATOR, so a change to their layout needs no change here, but a change to the order here
 * must be made on both sides.
 */
package com.solravia.alt.intune.modelClasses.attendanceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendenaceFetchList implements Parcelable {


    /**
     * Written first in the parcel as a typed list. A null list round-trips as null.
     */
    @SerializedName("attendanceList")
    public List<AttendanceDetails> attendanceList;
    /**
     * Parcelled as one byte, 1 for true and 0 for false, read back with != 0.
     */
    @SerializedName("isPunchedIn")
    public boolean isPunchedIn;
    @SerializedName("punchTime")
    public String punchTime;
    @SerializedName("shift")
    public String shift;
    @SerializedName("shiftPremise")
    public String shiftPremise;
    @SerializedName("punchedPremise")
    public String punchedPremise;
    @SerializedName("punchDate")
    public String punchDate;
    @SerializedName("singlepunchIn")
    public String singlepunchIn;
    /**
     * The only int in the parcel, written with writeInt. A response without this key leaves it at
     * 0.
     */
    @SerializedName("regulariseLimit")
    public int regulariseLimit;

    /**
     * longitude and latitude arrive as strings and are parcelled unchanged; no conversion to
     * numbers happens here.
     */
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("regularizeBtn")
    public boolean regularizeBtn;

    @SerializedName("workhrs")
    public String workhrs;

    @SerializedName("attendanceDistanceLimit")
    public String attendanceDistanceLimit;

    @SerializedName("popup_Hrs")
    public String popup_Hrs;
    @SerializedName("dojErrorMsg")
    public String dojErrorMsg;
    /**
     * Written last, after attendanceFSRestList, even though it is declared before that list.
     */
    @SerializedName("regularizationFormSecurity")
    public RegularizationFormSecurity regularizationFormSecurity;

    /**
     * Declared last but written just before regularizationFormSecurity. Parcel order is set by
     * writeToParcel, not by declaration order.
     */
    @SerializedName("attendanceFSRestList")
    public List<AttendanceDetails> attendanceFSRestList;

    /**
     * Only CREATOR calls this. Each read mirrors one write in writeToParcel; for example the byte
     * 1 written for regularizeBtn is read back as true by readByte() != 0.
     */
    protected AttendenaceFetchList(Parcel in) {
        attendanceList = in.createTypedArrayList(AttendanceDetails.CREATOR);
        isPunchedIn = in.readByte() != 0;
        punchTime = in.readString();
        shift = in.readString();
        shiftPremise = in.readString();
        punchedPremise = in.readString();
        punchDate = in.readString();
        singlepunchIn = in.readString();
        regulariseLimit = in.readInt();
        longitude = in.readString();
        latitude = in.readString();
        regularizeBtn = in.readByte() != 0;
        workhrs = in.readString();
        attendanceDistanceLimit = in.readString();
        popup_Hrs = in.readString();
        dojErrorMsg = in.readString();
        // Uses AttendanceDetails.CREATOR for every element, the same creator as attendanceList.
        attendanceFSRestList = in.createTypedArrayList(AttendanceDetails.CREATOR);
        // readParcelable reads the class name that writeParcelable stored and finds that class
        // through the loader given here; a null written on the other side is read back as null.
        regularizationFormSecurity = in.readParcelable(RegularizationFormSecurity.class.getClassLoader());
    }

    /**
     * Looked up by name when this object is taken out of a Parcel or Bundle. newArray serves typed
     * array reads.
     */
    public static final Creator<AttendenaceFetchList> CREATOR = new Creator<AttendenaceFetchList>() {
        @Override
        public AttendenaceFetchList createFromParcel(Parcel in) {
            return new AttendenaceFetchList(in);
        }

        @Override
        public AttendenaceFetchList[] newArray(int size) {
            return new AttendenaceFetchList[size];
        }
    };

    /**
     * 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value i is passed on unchanged to the nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the element count, then each row through
        // AttendanceDetails.writeToParcel. A null list is written as the count -1, which
        // createTypedArrayList turns back into null.
        parcel.writeTypedList(attendanceList);
        parcel.writeByte((byte) (isPunchedIn ? 1 : 0));
        parcel.writeString(punchTime);
        parcel.writeString(shift);
        parcel.writeString(shiftPremise);
        parcel.writeString(punchedPremise);
        parcel.writeString(punchDate);
        parcel.writeString(singlepunchIn);
        parcel.writeInt(regulariseLimit);
        parcel.writeString(longitude);
        parcel.writeString(latitude);
        parcel.writeByte((byte) (regularizeBtn ? 1 : 0));
        parcel.writeString(workhrs);
        parcel.writeString(attendanceDistanceLimit);
        parcel.writeString(popup_Hrs);
        parcel.writeString(dojErrorMsg);
        parcel.writeTypedList(attendanceFSRestList);
        // Unlike the typed lists, which write only element bodies, writeParcelable first records
        // the class name and then calls RegularizationFormSecurity.writeToParcel. This is why the
        // reading side needs a class loader.
        parcel.writeParcelable(regularizationFormSecurity, i);
    }

    public static class RegularizationFormSecurity implements Parcelable {
        @Expose
        @SerializedName("regularizePopUpTypeListLabel")
        public String regularizePopUpTypeListLabel;

        /**
         * In the type-list and reason-list groups the flags run disabled, mandatory, viewable,
         * with the label first. The parcel copies this order exactly.
         */
        @Expose
        @SerializedName("regularizePopUpTypeListDisabled")
        public boolean regularizePopUpTypeListDisabled;

        @Expose
        @SerializedName("regularizePopUpTypeListMandatory")
        public boolean regularizePopUpTypeListMandatory;

        @Expose
        @SerializedName("regularizePopUpTypeListViewable")
        public boolean regularizePopUpTypeListViewable;

        @Expose
        @SerializedName("regularizePopUpReasonListLabel")
        public String regularizePopUpReasonListLabel;

        @Expose
        @SerializedName("regularizePopUpReasonListDisabled")
        public boolean regularizePopUpReasonListDisabled;

        @Expose
        @SerializedName("regularizePopUpReasonListMandatory")
        public boolean regularizePopUpReasonListMandatory;

        @Expose
        @SerializedName("regularizePopUpReasonListViewable")
        public boolean regularizePopUpReasonListViewable;

        /**
         * The employee-comment group runs viewable, mandatory, disabled and puts its label last.
         * Swapping these declarations alone changes nothing, but any change to the read or write
         * order must be made in both places.
         */
        @Expose
        @SerializedName("regularizePopUpEmpCommentViewable")
        public boolean regularizePopUpEmpCommentViewable;

        @Expose
        @SerializedName("regularizePopUpEmpCommentMandatory")
        public boolean regularizePopUpEmpCommentMandatory;

        @Expose
        @SerializedName("regularizePopUpEmpCommentDisabled")
        public boolean regularizePopUpEmpCommentDisabled;

        @Expose
        @SerializedName("regularizePopUpEmpCommentLabel")
        public String regularizePopUpEmpCommentLabel;


        @Expose
        @SerializedName("dataTableWorkFromViewable")
        public boolean dataTableWorkFromViewable;

        @Expose
        @SerializedName("dataTableWorkFromMandatory")
        public boolean dataTableWorkFromMandatory;

        @Expose
        @SerializedName("dataTableWorkFromDisabled")
        public boolean dataTableWorkFromDisabled;

        @Expose
        @SerializedName("dataTableWorkFromLabel")
        public String dataTableWorkFromLabel;


        @Expose
        @SerializedName("extraHoursViewable")
        public boolean extraHoursViewable;

        @Expose
        @SerializedName("extraHoursMandantory")
        public boolean extraHoursMandantory;

        @Expose
        @SerializedName("extraHoursDisabled")
        public boolean extraHoursDisabled;

        @Expose
        @SerializedName("extraHoursLabel")
        public String extraHoursLabel;

        /**
         * Getters and setters exist only for the employee-comment group. The other groups are read
         * and written through their public fields.
         */
        public String getRegularizePopUpEmpCommentLabel() {
            return regularizePopUpEmpCommentLabel;
        }

        public boolean isRegularizePopUpEmpCommentDisabled() {
            return regularizePopUpEmpCommentDisabled;
        }

        public boolean isRegularizePopUpEmpCommentMandatory() {
            return regularizePopUpEmpCommentMandatory;
        }

        public boolean isRegularizePopUpEmpCommentViewable() {
            return regularizePopUpEmpCommentViewable;
        }

        public void setRegularizePopUpEmpCommentDisabled(boolean regularizePopUpEmpCommentDisabled) {
            this.regularizePopUpEmpCommentDisabled = regularizePopUpEmpCommentDisabled;
        }

        public void setRegularizePopUpEmpCommentLabel(String regularizePopUpEmpCommentLabel) {
            this.regularizePopUpEmpCommentLabel = regularizePopUpEmpCommentLabel;
        }

        public void setRegularizePopUpEmpCommentMandatory(boolean regularizePopUpEmpCommentMandatory) {
            this.regularizePopUpEmpCommentMandatory = regularizePopUpEmpCommentMandatory;
        }

        public void setRegularizePopUpEmpCommentViewable(boolean regularizePopUpEmpCommentViewable) {
            this.regularizePopUpEmpCommentViewable = regularizePopUpEmpCommentViewable;
        }

        /**
         * Reads label, three flag bytes, label, three flag bytes, then three flag bytes before the
         * next label, matching writeToParcel value for value. A flag written as 1 comes back true
         * through != 0.
         */
        protected RegularizationFormSecurity(Parcel in) {
            regularizePopUpTypeListLabel = in.readString();
            regularizePopUpTypeListDisabled = in.readByte() != 0;
            regularizePopUpTypeListMandatory = in.readByte() != 0;
            regularizePopUpTypeListViewable = in.readByte() != 0;
            regularizePopUpReasonListLabel = in.readString();
            regularizePopUpReasonListDisabled = in.readByte() != 0;
            regularizePopUpReasonListMandatory = in.readByte() != 0;
            regularizePopUpReasonListViewable = in.readByte() != 0;
            regularizePopUpEmpCommentViewable = in.readByte() != 0;
            regularizePopUpEmpCommentMandatory = in.readByte() != 0;
            regularizePopUpEmpCommentDisabled = in.readByte() != 0;
            regularizePopUpEmpCommentLabel = in.readString();
            dataTableWorkFromViewable = in.readByte() != 0;
            dataTableWorkFromMandatory = in.readByte() != 0;
            dataTableWorkFromDisabled = in.readByte() != 0;
            dataTableWorkFromLabel = in.readString();
            extraHoursViewable = in.readByte() != 0;
            extraHoursMandantory = in.readByte() != 0;
            extraHoursDisabled = in.readByte() != 0;
            extraHoursLabel = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each boolean as one byte, 1 or 0, and each label with writeString, which lets a
         * null label survive the round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(regularizePopUpTypeListLabel);
            dest.writeByte((byte) (regularizePopUpTypeListDisabled ? 1 : 0));
            dest.writeByte((byte) (regularizePopUpTypeListMandatory ? 1 : 0));
            dest.writeByte((byte) (regularizePopUpTypeListViewable ? 1 : 0));
            dest.writeString(regularizePopUpReasonListLabel);
            dest.writeByte((byte) (regularizePopUpReasonListDisabled ? 1 : 0));
            dest.writeByte((byte) (regularizePopUpReasonListMandatory ? 1 : 0));
            dest.writeByte((byte) (regularizePopUpReasonListViewable ? 1 : 0));
            dest.writeByte((byte) (regularizePopUpEmpCommentViewable ? 1 : 0));
            dest.writeByte((byte) (regularizePopUpEmpCommentMandatory ? 1 : 0));
            dest.writeByte((byte) (regularizePopUpEmpCommentDisabled ? 1 : 0));
            dest.writeString(regularizePopUpEmpCommentLabel);
            dest.writeByte((byte) (dataTableWorkFromViewable ? 1 : 0));
            dest.writeByte((byte) (dataTableWorkFromMandatory ? 1 : 0));
            dest.writeByte((byte) (dataTableWorkFromDisabled ? 1 : 0));
            dest.writeString(dataTableWorkFromLabel);
            dest.writeByte((byte) (extraHoursViewable ? 1 : 0));
            dest.writeByte((byte) (extraHoursMandantory ? 1 : 0));
            dest.writeByte((byte) (extraHoursDisabled ? 1 : 0));
            dest.writeString(extraHoursLabel);
        }

        /**
         * The outer class's readParcelable reaches this creator through the class name stored in
         * the parcel.
         */
        public static final Creator<RegularizationFormSecurity> CREATOR = new Creator<RegularizationFormSecurity>() {
            @Override
            public RegularizationFormSecurity createFromParcel(Parcel in) {
                return new RegularizationFormSecurity(in);
            }

            @Override
            public RegularizationFormSecurity[] newArray(int size) {
                return new RegularizationFormSecurity[size];
            }
        };
    }
}
