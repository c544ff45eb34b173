package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.q.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a security block and a travel mode list for passing through a Parcel. A Parcel stores no
 * field names, so the Parcel constructor must read values in exactly the order and types that
 * writeToParcel writes them. A mismatch does not fail at that field; it shifts every value read
 * after it.
 */
public class ExpenseCategoryData implements Parcelable {
    @c_2("security")
    public Security security;
    @c_2("travelmodelist")
    public List<Travelmodelist> travelmodelist = null;

    /**
     * Android finds this field by the exact name CREATOR when rebuilding objects from a Parcel.
     * Renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<ExpenseCategoryData> CREATOR = new Creator<ExpenseCategoryData>() {
        @Override
        public ExpenseCategoryData createFromParcel(Parcel source) {
            return new ExpenseCategoryData(source);
        }

        @Override
        public ExpenseCategoryData[] newArray(int size) {
            return new ExpenseCategoryData[size];
        }
    };

    /**
     * Leaves security and travelmodelist null.
     */
    public ExpenseCategoryData() {
    }

    /**
     * Reads security first and the list second, matching writeToParcel. The nested classes' own
     * loaders are passed so their types can be resolved when the Parcel is read.
     */
    protected ExpenseCategoryData(Parcel in) {
        this.security = in.readParcelable(Security.class.getClassLoader());
        // readList adds entries into an existing list, so it must be created first. A list written
        // as null comes back empty, not null.
        this.travelmodelist = new ArrayList<>();
        in.readList(this.travelmodelist, Travelmodelist.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null security is written as a null marker and read back as null.
        dest.writeParcelable(this.security, flags);
        // writeList records each element's class along with its data, so elements must be types
        // the reading side's loader can resolve.
        dest.writeList(this.travelmodelist);
    }


    /**
     * For each section and field, holds flags for rendered, disabled and required, plus a label
     * and title. Every boolean travels as one byte and every string may be null, so reads and
     * writes must pair field for field.
     */
    public static class Security implements Parcelable {
        @c_2("travelDetailSectionLabel")
        public String travelDetailSectionLabel;
        @c_2("travelDetailSectionRendered")
        public boolean travelDetailSectionRendered;
        @c_2("entertainmentDetailSectionLabel")
        public String entertainmentDetailSectionLabel;
        @c_2("entertainmentDetailSectionRendered")
        public boolean entertainmentDetailSectionRendered;
        @c_2("relocationDetailSectionLabel")
        public String relocationDetailSectionLabel;
        @c_2("relocationDetailSectionRendered")
        public boolean relocationDetailSectionRendered;

        /**
         * The attendee group differs from the ones below it. It has no title, and its label sits
         * between the disabled and required flags.
         */
        @c_2("edListOfAttendeesRendered")
        public boolean edListOfAttendeesRendered;
        @c_2("edListOfAttendeesDisabled")
        public boolean edListOfAttendeesDisabled;
        @c_2("edListOfAttendeesLabel")
        public String edListOfAttendeesLabel;
        @c_2("edListOfAttendeesRequired")
        public boolean edListOfAttendeesRequired;

        @c_2("rdStartDateRendered")
        public boolean rdStartDateRendered;
        @c_2("rdStartDateDisabled")
        public boolean rdStartDateDisabled;
        @c_2("rdStartDateRequired")
        public boolean rdStartDateRequired;
        @c_2("rdStartDateLabel")
        public String rdStartDateLabel;
        @c_2("rdStartDateTitle")
        public String rdStartDateTitle;

        @c_2("rdEndDateRendered")
        public boolean rdEndDateRendered;
        @c_2("rdEndDateDisabled")
        public boolean rdEndDateDisabled;
        @c_2("rdEndDateRequired")
        public boolean rdEndDateRequired;
        @c_2("rdEndDateLabel")
        public String rdEndDateLabel;
        @c_2("rdEndDateTitle")
        public String rdEndDateTitle;

        @c_2("rdRelocatedFromRendered")
        public boolean rdRelocatedFromRendered;
        @c_2("rdRelocatedFromDisabled")
        public boolean rdRelocatedFromDisabled;
        @c_2("rdRelocatedFromRequired")
        public boolean rdRelocatedFromRequired;
        @c_2("rdRelocatedFromLabel")
        public String rdRelocatedFromLabel;
        @c_2("rdRelocatedFromTitle")
        public String rdRelocatedFromTitle;

        @c_2("rdRelocatedToRendered")
        public boolean rdRelocatedToRendered;
        @c_2("rdRelocatedToDisabled")
        public boolean rdRelocatedToDisabled;
        @c_2("rdRelocatedToRequired")
        public boolean rdRelocatedToRequired;
        @c_2("rdRelocatedToLabel")
        public String rdRelocatedToLabel;
        @c_2("rdRelocatedToTitle")
        public String rdRelocatedToTitle;

        @c_2("rdTravelModeRendered")
        public boolean rdTravelModeRendered;
        @c_2("rdTravelModeDisabled")
        public boolean rdTravelModeDisabled;
        @c_2("rdTravelModeRequired")
        public boolean rdTravelModeRequired;
        @c_2("rdTravelModeLabel")
        public String rdTravelModeLabel;
        @c_2("rdTravelModeTitle")
        public String rdTravelModeTitle;

        @c_2("tdStartDateRendered")
        public boolean tdStartDateRendered;
        @c_2("tdStartDateDisabled")
        public boolean tdStartDateDisabled;
        @c_2("tdStartDateRequired")
        public boolean tdStartDateRequired;
        @c_2("tdStartDateLabel")
        public String tdStartDateLabel;
        @c_2("tdStartDateTitle")
        public String tdStartDateTitle;

        @c_2("tdEndDateRendered")
        public boolean tdEndDateRendered;
        @c_2("tdEndDateDisabled")
        public boolean tdEndDateDisabled;
        @c_2("tdEndDateRequired")
        public boolean tdEndDateRequired;
        @c_2("tdEndDateLabel")
        public String tdEndDateLabel;
        @c_2("tdEndDateTitle")
        public String tdEndDateTitle;

        @c_2("tdDestinationFromRendered")
        public boolean tdDestinationFromRendered;
        @c_2("tdDestinationFromDisabled")
        public boolean tdDestinationFromDisabled;
        @c_2("tdDestinationFromRequired")
        public boolean tdDestinationFromRequired;
        @c_2("tdDestinationFromLabel")
        public String tdDestinationFromLabel;
        @c_2("tdDestinationFromTitle")
        public String tdDestinationFromTitle;

        @c_2("tdDestinationToRendered")
        public boolean tdDestinationToRendered;
        @c_2("tdDestinationToDisabled")
        public boolean tdDestinationToDisabled;
        @c_2("tdDestinationToRequired")
        public boolean tdDestinationToRequired;
        @c_2("tdDestinationToLabel")
        public String tdDestinationToLabel;
        @c_2("tdDestinationToTitle")
        public String tdDestinationToTitle;

        @c_2("tdPurposeOfTravelRendered")
        public boolean tdPurposeOfTravelRendered;
        @c_2("tdPurposeOfTravelDisabled")
        public boolean tdPurposeOfTravelDisabled;
        @c_2("tdPurposeOfTravelRequired")
        public boolean tdPurposeOfTravelRequired;
        @c_2("tdPurposeOfTravelLabel")
        public String tdPurposeOfTravelLabel;
        @c_2("tdPurposeOfTravelTitle")
        public String tdPurposeOfTravelTitle;

        @c_2("tdTravelModeRendered")
        public boolean tdTravelModeRendered;
        @c_2("tdTravelModeDisabled")
        public boolean tdTravelModeDisabled;
        @c_2("tdTravelModeRequired")
        public boolean tdTravelModeRequired;
        @c_2("tdTravelModeLabel")
        public String tdTravelModeLabel;
        @c_2("tdTravelModeTitle")
        public String tdTravelModeTitle;

        @c_2("tdTravelBookedByCompanyRendered")
        public boolean tdTravelBookedByCompanyRendered;
        @c_2("tdTravelBookedByCompanyDisabled")
        public boolean tdTravelBookedByCompanyDisabled;
        @c_2("tdTravelBookedByCompanyRequired")
        public boolean tdTravelBookedByCompanyRequired;
        @c_2("tdTravelBookedByCompanyLabel")
        public String tdTravelBookedByCompanyLabel;
        @c_2("tdTravelBookedByCompanyTitle")
        public String tdTravelBookedByCompanyTitle;

        @c_2("tdPreTravelApprovalRendered")
        public boolean tdPreTravelApprovalRendered;
        @c_2("tdPreTravelApprovalDisabled")
        public boolean tdPreTravelApprovalDisabled;
        @c_2("tdPreTravelApprovalRequired")
        public boolean tdPreTravelApprovalRequired;
        @c_2("tdPreTravelApprovalLabel")
        public String tdPreTravelApprovalLabel;
        @c_2("tdPreTravelApprovalTitle")
        public String tdPreTravelApprovalTitle;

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

        public Security() {
        }

        /**
         * Must mirror writeToParcel exactly. The first three sections put the label before the
         * rendered flag, which is the reverse of the field groups that follow.
         */
        protected Security(Parcel in) {
            this.travelDetailSectionLabel = in.readString();
            // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
            this.travelDetailSectionRendered = in.readByte() != 0;
            this.entertainmentDetailSectionLabel = in.readString();
            this.entertainmentDetailSectionRendered = in.readByte() != 0;
            this.relocationDetailSectionLabel = in.readString();
            this.relocationDetailSectionRendered = in.readByte() != 0;

            // Order here is rendered, disabled, label, required. It is not the
            // three-flags-then-label order used below.
            this.edListOfAttendeesRendered = in.readByte() != 0;
            this.edListOfAttendeesDisabled = in.readByte() != 0;
            this.edListOfAttendeesLabel = in.readString();
            this.edListOfAttendeesRequired = in.readByte() != 0;

            // From here each group reads three flags, then label, then title. A new field has to
            // be inserted at the same position here and in writeToParcel.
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

            this.tdPreTravelApprovalRendered = in.readByte() != 0;
            this.tdPreTravelApprovalDisabled = in.readByte() != 0;
            this.tdPreTravelApprovalRequired = in.readByte() != 0;
            this.tdPreTravelApprovalLabel = in.readString();
            this.tdPreTravelApprovalTitle = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it as null, so unset labels stay
            // null rather than becoming empty.
            dest.writeString(this.travelDetailSectionLabel);
            // A boolean is stored as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.travelDetailSectionRendered ? (byte) 1 : (byte) 0);
            dest.writeString(this.entertainmentDetailSectionLabel);
            dest.writeByte(this.entertainmentDetailSectionRendered ? (byte) 1 : (byte) 0);
            dest.writeString(this.relocationDetailSectionLabel);
            dest.writeByte(this.relocationDetailSectionRendered ? (byte) 1 : (byte) 0);

            // Mirrors the attendee read order: rendered, disabled, label, required.
            dest.writeByte(this.edListOfAttendeesRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.edListOfAttendeesDisabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.edListOfAttendeesLabel);
            dest.writeByte(this.edListOfAttendeesRequired ? (byte) 1 : (byte) 0);

            // Each group below writes three flag bytes and then two strings. Example: one group
            // with all flags true and both strings null writes 1, 1, 1 followed by two null string
            // markers.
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

            dest.writeByte(this.tdPreTravelApprovalRendered ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdPreTravelApprovalDisabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.tdPreTravelApprovalRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.tdPreTravelApprovalLabel);
            dest.writeString(this.tdPreTravelApprovalTitle);
        }
    }


    /**
     * One travel mode entry made of three nullable strings. They are written and read in label,
     * value, description order.
     */
    public static class Travelmodelist implements Parcelable {
        @c_2("label")
        public String label;
        @c_2("value")
        public String value;
        @c_2("description")
        public String description;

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

        public Travelmodelist() {
        }

        /**
         * Must follow the same order as writeToParcel.
         */
        protected Travelmodelist(Parcel in) {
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
            // Changing this order without changing the Parcel constructor swaps the values on
            // read.
            dest.writeString(this.label);
            dest.writeString(this.value);
            dest.writeString(this.description);
        }
    }
}
