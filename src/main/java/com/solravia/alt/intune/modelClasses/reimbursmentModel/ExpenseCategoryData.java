/*
 * Holds a JSON response that Gson fills through the @SerializedName keys, and passes it between
 * Android components as a Parcelable. The response pairs a Security object of boolean flags and
 * strings with a list of three-string entries. ExpenseCategoryData.writeToParcel writes the
 * Security object and then the list, and its Parcel constructor reads them back in that same
 * order. Each nested class does the same for its own fields. A Parcel holds no field names, so
 * every reading constructor must take values in exactly the order and type its writeToParcel wrote
 * them, or every later value shifts.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container whose two fields are public and mutable, so callers read and assign them
 * directly; there are no accessors or checks between them and the data.
 */
public class ExpenseCategoryData implements Parcelable {
    /**
     * Filled from the "security" JSON object and left null when that key is absent. A null value
     * is still parcelled: writeParcelable records it as null and readParcelable returns null for
     * it.
     */
    @SerializedName("security")
    public Security security;
    /**
     * Filled from the "travelmodelist" JSON array. It stays null when Gson finds no such key, so
     * code using a Gson-built instance must allow for null. An instance rebuilt from a Parcel
     * always has a list.
     */
    @SerializedName("travelmodelist")
    public List<Travelmodelist> travelmodelist = null;

    /**
     * Android looks up this field by reflection under the exact name CREATOR when unparcelling, so
     * it must stay public, static and named this way.
     */
    public static final Creator<ExpenseCategoryData> CREATOR = new Creator<ExpenseCategoryData>() {
        @Override
        public ExpenseCategoryData createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which holds the read order.
            return new ExpenseCategoryData(source);
        }

        @Override
        public ExpenseCategoryData[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the Parcel
            // framework to fill.
            return new ExpenseCategoryData[size];
        }
    };

    /**
     * No-argument constructor, which Gson uses when present and which hand-built instances use.
     * Both fields start null.
     */
    public ExpenseCategoryData() {
    }

    /**
     * Reads in the order writeToParcel writes: Security first, then the list.
     */
    protected ExpenseCategoryData(Parcel in) {
        // Security's class loader lets the framework resolve the class name that writeParcelable
        // stored ahead of the object's data.
        this.security = in.readParcelable(Security.class.getClassLoader());
        // The list is created before reading, so after unparcelling the field refers to this list
        // and is not null, even if a null list was written.
        this.travelmodelist = new ArrayList<>();
        // readList adds elements into the supplied list and needs Travelmodelist's class loader to
        // rebuild each element as that type.
        in.readList(this.travelmodelist, Travelmodelist.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in this tree writes a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before the list to match the constructor. writeParcelable also writes the
        // class name so the reader can find Security's CREATOR.
        dest.writeParcelable(this.security, flags);
        // writeList writes the size and then each element with a type tag. For Travelmodelist
        // items this ends in their own writeToParcel.
        dest.writeList(this.travelmodelist);
    }


    /**
     * Flat record of boolean flags and strings, grouped by name prefix. It holds three section
     * pairs of a string and a flag, one ed group of three flags and a string, and then rd and td
     * groups of three flags and two strings each. Any key missing from the JSON leaves its boolean
     * false and its string null. The whole record is parcelled inline inside ExpenseCategoryData.
     */
    public static class Security implements Parcelable {
        /**
         * Section-level entries have only a string and a Rendered flag, with no Disabled, Required
         * or Title values. The string comes first in both Parcel methods.
         */
        @SerializedName("travelDetailSectionLabel")
        public String travelDetailSectionLabel;
        @SerializedName("travelDetailSectionRendered")
        public boolean travelDetailSectionRendered;
        @SerializedName("entertainmentDetailSectionLabel")
        public String entertainmentDetailSectionLabel;
        @SerializedName("entertainmentDetailSectionRendered")
        public boolean entertainmentDetailSectionRendered;
        @SerializedName("relocationDetailSectionLabel")
        public String relocationDetailSectionLabel;
        @SerializedName("relocationDetailSectionRendered")
        public boolean relocationDetailSectionRendered;

        /**
         * The ed group has no Title string, and its Label sits between Disabled and Required
         * rather than after the flags. Both Parcel methods follow this same layout, so it must not
         * be "tidied" in only one of them.
         */
        @SerializedName("edListOfAttendeesRendered")
        public boolean edListOfAttendeesRendered;
        @SerializedName("edListOfAttendeesDisabled")
        public boolean edListOfAttendeesDisabled;
        @SerializedName("edListOfAttendeesLabel")
        public String edListOfAttendeesLabel;
        @SerializedName("edListOfAttendeesRequired")
        public boolean edListOfAttendeesRequired;

        /**
         * From here on, each group has five members in one fixed order: Rendered, Disabled,
         * Required, Label, Title. The two Parcel methods repeat that order group by group.
         */
        @SerializedName("rdStartDateRendered")
        public boolean rdStartDateRendered;
        @SerializedName("rdStartDateDisabled")
        public boolean rdStartDateDisabled;
        @SerializedName("rdStartDateRequired")
        public boolean rdStartDateRequired;
        @SerializedName("rdStartDateLabel")
        public String rdStartDateLabel;
        @SerializedName("rdStartDateTitle")
        public String rdStartDateTitle;

        @SerializedName("rdEndDateRendered")
        public boolean rdEndDateRendered;
        @SerializedName("rdEndDateDisabled")
        public boolean rdEndDateDisabled;
        @SerializedName("rdEndDateRequired")
        public boolean rdEndDateRequired;
        @SerializedName("rdEndDateLabel")
        public String rdEndDateLabel;
        @SerializedName("rdEndDateTitle")
        public String rdEndDateTitle;

        @SerializedName("rdRelocatedFromRendered")
        public boolean rdRelocatedFromRendered;
        @SerializedName("rdRelocatedFromDisabled")
        public boolean rdRelocatedFromDisabled;
        @SerializedName("rdRelocatedFromRequired")
        public boolean rdRelocatedFromRequired;
        @SerializedName("rdRelocatedFromLabel")
        public String rdRelocatedFromLabel;
        @SerializedName("rdRelocatedFromTitle")
        public String rdRelocatedFromTitle;

        @SerializedName("rdRelocatedToRendered")
        public boolean rdRelocatedToRendered;
        @SerializedName("rdRelocatedToDisabled")
        public boolean rdRelocatedToDisabled;
        @SerializedName("rdRelocatedToRequired")
        public boolean rdRelocatedToRequired;
        @SerializedName("rdRelocatedToLabel")
        public String rdRelocatedToLabel;
        @SerializedName("rdRelocatedToTitle")
        public String rdRelocatedToTitle;

        @SerializedName("rdTravelModeRendered")
        public boolean rdTravelModeRendered;
        @SerializedName("rdTravelModeDisabled")
        public boolean rdTravelModeDisabled;
        @SerializedName("rdTravelModeRequired")
        public boolean rdTravelModeRequired;
        @SerializedName("rdTravelModeLabel")
        public String rdTravelModeLabel;
        @SerializedName("rdTravelModeTitle")
        public String rdTravelModeTitle;

        @SerializedName("tdStartDateRendered")
        public boolean tdStartDateRendered;
        @SerializedName("tdStartDateDisabled")
        public boolean tdStartDateDisabled;
        @SerializedName("tdStartDateRequired")
        public boolean tdStartDateRequired;
        @SerializedName("tdStartDateLabel")
        public String tdStartDateLabel;
        @SerializedName("tdStartDateTitle")
        public String tdStartDateTitle;

        @SerializedName("tdEndDateRendered")
        public boolean tdEndDateRendered;
        @SerializedName("tdEndDateDisabled")
        public boolean tdEndDateDisabled;
        @SerializedName("tdEndDateRequired")
        public boolean tdEndDateRequired;
        @SerializedName("tdEndDateLabel")
        public String tdEndDateLabel;
        @SerializedName("tdEndDateTitle")
        public String tdEndDateTitle;

        @SerializedName("tdDestinationFromRendered")
        public boolean tdDestinationFromRendered;
        @SerializedName("tdDestinationFromDisabled")
        public boolean tdDestinationFromDisabled;
        @SerializedName("tdDestinationFromRequired")
        public boolean tdDestinationFromRequired;
        @SerializedName("tdDestinationFromLabel")
        public String tdDestinationFromLabel;
        @SerializedName("tdDestinationFromTitle")
        public String tdDestinationFromTitle;

        @SerializedName("tdDestinationToRendered")
        public boolean tdDestinationToRendered;
        @SerializedName("tdDestinationToDisabled")
        public boolean tdDestinationToDisabled;
        @SerializedName("tdDestinationToRequired")
        public boolean tdDestinationToRequired;
        @SerializedName("tdDestinationToLabel")
        public String tdDestinationToLabel;
        @SerializedName("tdDestinationToTitle")
        public String tdDestinationToTitle;

        @SerializedName("tdPurposeOfTravelRendered")
        public boolean tdPurposeOfTravelRendered;
        @SerializedName("tdPurposeOfTravelDisabled")
        public boolean tdPurposeOfTravelDisabled;
        @SerializedName("tdPurposeOfTravelRequired")
        public boolean tdPurposeOfTravelRequired;
        @SerializedName("tdPurposeOfTravelLabel")
        public String tdPurposeOfTravelLabel;
        @SerializedName("tdPurposeOfTravelTitle")
        public String tdPurposeOfTravelTitle;

        /**
         * Separate from the rdTravelMode group above. The suffixes are the same, but the JSON keys
         * and Parcel positions are distinct.
         */
        @SerializedName("tdTravelModeRendered")
        public boolean tdTravelModeRendered;
        @SerializedName("tdTravelModeDisabled")
        public boolean tdTravelModeDisabled;
        @SerializedName("tdTravelModeRequired")
        public boolean tdTravelModeRequired;
        @SerializedName("tdTravelModeLabel")
        public String tdTravelModeLabel;
        @SerializedName("tdTravelModeTitle")
        public String tdTravelModeTitle;

        @SerializedName("tdTravelBookedByCompanyRendered")
        public boolean tdTravelBookedByCompanyRendered;
        @SerializedName("tdTravelBookedByCompanyDisabled")
        public boolean tdTravelBookedByCompanyDisabled;
        @SerializedName("tdTravelBookedByCompanyRequired")
        public boolean tdTravelBookedByCompanyRequired;
        @SerializedName("tdTravelBookedByCompanyLabel")
        public String tdTravelBookedByCompanyLabel;
        @SerializedName("tdTravelBookedByCompanyTitle")
        public String tdTravelBookedByCompanyTitle;

        @SerializedName("tdPreTravelApprovalRendered")
        public boolean tdPreTravelApprovalRendered;
        @SerializedName("tdPreTravelApprovalDisabled")
        public boolean tdPreTravelApprovalDisabled;
        @SerializedName("tdPreTravelApprovalRequired")
        public boolean tdPreTravelApprovalRequired;
        @SerializedName("tdPreTravelApprovalLabel")
        public String tdPreTravelApprovalLabel;
        @SerializedName("tdPreTravelApprovalTitle")
        public String tdPreTravelApprovalTitle;

        /**
         * Same CREATOR convention as the outer class. The outer constructor reaches it through
         * readParcelable.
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

        /**
         * Used by Gson and by hand-built instances: every flag starts false and every string null.
         */
        public Security() {
        }

        /**
         * Reads each value in the exact sequence writeToParcel writes it. A boolean arrives as one
         * byte and any nonzero byte counts as true, so the 1 written for true reads back true and
         * the 0 for false reads back false. For example, after travelDetailSectionLabel is read as
         * a string, the next single byte is travelDetailSectionRendered. If a field were added
         * between them in only one method, that byte would land in the wrong field and every later
         * value would shift.
         */
        protected Security(Parcel in) {
            this.travelDetailSectionLabel = in.readString();
            this.travelDetailSectionRendered = in.readByte() != 0;
            this.entertainmentDetailSectionLabel = in.readString();
            this.entertainmentDetailSectionRendered = in.readByte() != 0;
            this.relocationDetailSectionLabel = in.readString();
            this.relocationDetailSectionRendered = in.readByte() != 0;

            // ed layout: three flag bytes and one string, in the order Rendered, Disabled, Label,
            // Required.
            this.edListOfAttendeesRendered = in.readByte() != 0;
            this.edListOfAttendeesDisabled = in.readByte() != 0;
            this.edListOfAttendeesLabel = in.readString();
            this.edListOfAttendeesRequired = in.readByte() != 0;

            // First five-member group: three flag bytes, then the Label and Title strings.
            this.rdStartDateRendered = in.readByte() != 0;
            this.rdStartDateDisabled = in.readByte() != 0;
            this.rdStartDateRequired = in.readByte() != 0;
            this.rdStartDateLabel = in.readString();
            this.rdStartDateTitle = in.readString();

            this.rdEndDateRendered = in.readByte() != 0;
            this.rdEndDateDisabled = in.readByte() != 0;
            this.rdEndDateRequired = in.readByte() != 0;
            this.rdEndDateLabel = in.readString();
            this.rdEndDateTitle = in.readString();

            this.rdRelocatedFromRendered = in.readByte() != 0;
            this.rdRelocatedFromDisabled = in.readByte() != 0;
            this.rdRelocatedFromRequired = in.readByte() != 0;
            this.rdRelocatedFromLabel = in.readString();
            this.rdRelocatedFromTitle = in.readString();

            this.rdRelocatedToRendered = in.readByte() != 0;
            this.rdRelocatedToDisabled = in.readByte() != 0;
            this.rdRelocatedToRequired = in.readByte() != 0;
            this.rdRelocatedToLabel = in.readString();
            this.rdRelocatedToTitle = in.readString();

            this.rdTravelModeRendered = in.readByte() != 0;
            this.rdTravelModeDisabled = in.readByte() != 0;
            this.rdTravelModeRequired = in.readByte() != 0;
            this.rdTravelModeLabel = in.readString();
            this.rdTravelModeTitle = in.readString();

            this.tdStartDateRendered = in.readByte() != 0;
            this.tdStartDateDisabled = in.readByte() != 0;
            this.tdStartDateRequired = in.readByte() != 0;
            this.tdStartDateLabel = in.readString();
            this.tdStartDateTitle = in.readString();

            this.tdEndDateRendered = in.readByte() != 0;
            this.tdEndDateDisabled = in.readByte() != 0;
            this.tdEndDateRequired = in.readByte() != 0;
            this.tdEndDateLabel = in.readString();
            this.tdEndDateTitle = in.readString();

            this.tdDestinationFromRendered = in.readByte() != 0;
            this.tdDestinationFromDisabled = in.readByte() != 0;
            this.tdDestinationFromRequired = in.readByte() != 0;
            this.tdDestinationFromLabel = in.readString();
            this.tdDestinationFromTitle = in.readString();

            this.tdDestinationToRendered = in.readByte() != 0;
            this.tdDestinationToDisabled = in.readByte() != 0;
            this.tdDestinationToRequired = in.readByte() != 0;
            this.tdDestinationToLabel = in.readString();
            this.tdDestinationToTitle = in.readString();

            this.tdPurposeOfTravelRendered = in.readByte() != 0;
            this.tdPurposeOfTravelDisabled = in.readByte() != 0;
            this.tdPurposeOfTravelRequired = in.readByte() != 0;
            this.tdPurposeOfTravelLabel = in.readString();
            this.tdPurposeOfTravelTitle = in.readString();

            // The td travel-mode group is read here, after the purpose group, because that is
            // where writeToParcel writes it.
            this.tdTravelModeRendered = in.readByte() != 0;
            this.tdTravelModeDisabled = in.readByte() != 0;
            this.tdTravelModeRequired = in.readByte() != 0;
            this.tdTravelModeLabel = in.readString();
            this.tdTravelModeTitle = in.readString();

            this.tdTravelBookedByCompanyRendered = in.readByte() != 0;
            this.tdTravelBookedByCompanyDisabled = in.readByte() != 0;
            this.tdTravelBookedByCompanyRequired = in.readByte() != 0;
            this.tdTravelBookedByCompanyLabel = in.readString();
            this.tdTravelBookedByCompanyTitle = in.readString();

            // Last group read. Its position must stay last because writeToParcel also ends with
            // it.
            this.tdPreTravelApprovalRendered = in.readByte() != 0;
            this.tdPreTravelApprovalDisabled = in.readByte() != 0;
            this.tdPreTravelApprovalRequired = in.readByte() != 0;
            this.tdPreTravelApprovalLabel = in.readString();
            this.tdPreTravelApprovalTitle = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings and bytes are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirror of the Parcel constructor, matched by position only. Any field added, removed
            // or moved here must change in the same place there.
            dest.writeString(this.travelDetailSectionLabel);
            // Booleans are stored as one byte, 1 for true and 0 for false, which the reader turns
            // back with a nonzero test.
            dest.writeByte(this.travelDetailSectionRendered ? (byte) 1 : (byte) 0);
            dest.writeString(this.entertainmentDetailSectionLabel);
            dest.writeByte(this.entertainmentDetailSectionRendered ? (byte) 1 : (byte) 0);
            dest.writeString(this.relocationDetailSectionLabel);
            dest.writeByte(this.relocationDetailSectionRendered ? (byte) 1 : (byte) 0);

            // ed layout, matching the reader: Rendered, Disabled, Label, Required.
            dest.writeByte(this.edListOfAttendeesRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.edListOfAttendeesDisabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.edListOfAttendeesLabel);
            dest.writeByte(this.edListOfAttendeesRequired ? (byte) 1 : (byte) 0);

            // Each following group writes Rendered, Disabled and Required as bytes, then Label and
            // Title as strings.
            dest.writeByte(this.rdStartDateRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdStartDateDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdStartDateRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.rdStartDateLabel);
            dest.writeString(this.rdStartDateTitle);

            dest.writeByte(this.rdEndDateRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdEndDateDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdEndDateRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.rdEndDateLabel);
            dest.writeString(this.rdEndDateTitle);

            dest.writeByte(this.rdRelocatedFromRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdRelocatedFromDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdRelocatedFromRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.rdRelocatedFromLabel);
            dest.writeString(this.rdRelocatedFromTitle);

            dest.writeByte(this.rdRelocatedToRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdRelocatedToDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdRelocatedToRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.rdRelocatedToLabel);
            dest.writeString(this.rdRelocatedToTitle);

            dest.writeByte(this.rdTravelModeRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdTravelModeDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rdTravelModeRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.rdTravelModeLabel);
            dest.writeString(this.rdTravelModeTitle);

            dest.writeByte(this.tdStartDateRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdStartDateDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdStartDateRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdStartDateLabel);
            dest.writeString(this.tdStartDateTitle);

            dest.writeByte(this.tdEndDateRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdEndDateDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdEndDateRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdEndDateLabel);
            dest.writeString(this.tdEndDateTitle);

            dest.writeByte(this.tdDestinationFromRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdDestinationFromDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdDestinationFromRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdDestinationFromLabel);
            dest.writeString(this.tdDestinationFromTitle);

            dest.writeByte(this.tdDestinationToRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdDestinationToDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdDestinationToRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdDestinationToLabel);
            dest.writeString(this.tdDestinationToTitle);

            dest.writeByte(this.tdPurposeOfTravelRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdPurposeOfTravelDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdPurposeOfTravelRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdPurposeOfTravelLabel);
            dest.writeString(this.tdPurposeOfTravelTitle);

            dest.writeByte(this.tdTravelModeRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdTravelModeDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdTravelModeRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdTravelModeLabel);
            dest.writeString(this.tdTravelModeTitle);

            dest.writeByte(this.tdTravelBookedByCompanyRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdTravelBookedByCompanyDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdTravelBookedByCompanyRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdTravelBookedByCompanyLabel);
            dest.writeString(this.tdTravelBookedByCompanyTitle);

            // Final group, written last so that its position matches the end of the Parcel
            // constructor.
            dest.writeByte(this.tdPreTravelApprovalRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdPreTravelApprovalDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdPreTravelApprovalRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdPreTravelApprovalLabel);
            dest.writeString(this.tdPreTravelApprovalTitle);
        }
    }


    /**
     * One entry of ExpenseCategoryData's list, holding three strings that Gson leaves null when
     * their keys are absent.
     */
    public static class Travelmodelist implements Parcelable {
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("description")
        public String description;

        /**
         * Used when readList in the outer constructor rebuilds each list element.
         */
        public static final Creator<Travelmodelist> CREATOR = new Creator<Travelmodelist>() {
            @Override
            public Travelmodelist createFromParcel(Parcel source) {
                return new Travelmodelist(source);
            }

            @Override
            public Travelmodelist[] newArray(int size) {
                return new Travelmodelist[size];
            }
        };

        /**
         * Used by Gson: all three strings start null.
         */
        public Travelmodelist() {
        }

        /**
         * Reads label, value and description in that order, matching writeToParcel. A null string
         * written here reads back as null.
         */
        protected Travelmodelist(Parcel in) {
            this.label = in.readString();
            this.value = in.readString();
            this.description = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor: label, value, description.
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeString(this.description);
        }
    }
}
