/*
 * Holds one expense-head payload in two forms: Gson fills it from JSON keys named by each
 * @SerializedName, and Android carries it between components as a Parcelable. The top-level object
 * owns the entered claim values, a Security object of per-field Rendered, Disabled, Required and
 * Label settings, and five lists of small option records. writeToParcel and the Parcel constructor
 * walk one fixed sequence of values, and each nested class repeats that pattern for its own
 * fields, so the whole tree is flattened in one pass and rebuilt in the same order. A new field
 * carried only in JSON is lost when the object crosses a parcel unless it is added at matching
 * positions in both parcel methods.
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
 * There are two ways to build an instance. Gson uses the public no-argument constructor and sets
 * the public fields directly, while the platform goes through CREATOR and the protected Parcel
 * constructor. Neither path validates anything. After JSON parsing, any key missing from the input
 * leaves its field at the Java default: null for strings, lists and security, 0 for numbers, and
 * false for booleans.
 */
public class ExpenseHeadSelectionData implements Parcelable {

    /**
     * Option records for the conveyancemode choice. After a parcel round trip this is always a
     * non-null ArrayList, because the Parcel constructor creates the list before filling it. After
     * JSON parsing it is null when the key is absent.
     */
    @SerializedName("conveyancemodelist")
    public List<Conveyancemodelist> conveyancemodelist;
    /**
     * Per-field display settings for the form. It goes through the parcel with writeParcelable, so
     * a null here is written as null and read back as null rather than as an empty Security.
     */
    @SerializedName("security")
    public Security security;
    /**
     * Gson matches JSON keys case-sensitively, so the mixed-case key "payMentmodelist" must appear
     * in exactly that spelling in the input, or this list stays null.
     */
    @SerializedName("payMentmodelist")
    public List<PayMentmodelist> payMentmodelist;
    /**
     * Same label/value/description record shape as the other option lists. On the parcel it is
     * written after payMentmodelist and read back in that same position.
     */
    @SerializedName("monthlist")
    public List<Monthlist> monthlist;
    /**
     * Written as a string in the parcel straight after the three option lists. A null value is
     * carried as null.
     */
    @SerializedName("expenseHead")
    public String expenseHead;
    /**
     * Stored as an int, while the option records in payMentmodelist carry their value as a String.
     * Nothing in this class converts between the two or checks that the int matches an option.
     */
    @SerializedName("neworeditpaymentMode")
    public int neworeditpaymentMode;
    /**
     * Free text copied as-is. No trimming or length check is done here, and null passes through
     * both JSON and the parcel unchanged.
     */
    @SerializedName("neworeditedvendor")
    public String neworeditedvendor;
    @SerializedName("neworeditedBillNumber")
    public String neworeditedBillNumber;
    /**
     * The start and end dates are kept as plain strings. This class never parses them, so any
     * format, or null, is accepted and passed along unchanged.
     */
    @SerializedName("neworeditedstartDate")
    public String neworeditedstartDate;
    @SerializedName("neworeditedendDate")
    public String neworeditedendDate;
    /**
     * An absent JSON key leaves month, year and testmonth at 0. A value written as 3 in JSON
     * becomes the int 3, but a fractional value such as 3.5 makes Gson fail the whole parse,
     * because an int field cannot hold it.
     */
    @SerializedName("month")
    public int month;
    @SerializedName("year")
    public int year;
    /**
     * Written to the parcel right after year and read back into the same slot. The three ints must
     * keep this order on both sides.
     */
    @SerializedName("testmonth")
    public int testmonth;
    /**
     * The bill date is a string like the period dates and is never parsed here.
     */
    @SerializedName("neworeditbillDate")
    public String neworeditbillDate;
    /**
     * Written to the parcel between neworeditbillDate and neworeditclaimAmmount. Null survives as
     * null.
     */
    @SerializedName("neworeditexcessclaimComments")
    public String neworeditexcessclaimComments;
    /**
     * The claim amount, distance and rate are ints, so they hold whole numbers only. A JSON amount
     * of 1500 parses, while 1500.75 makes Gson reject the payload instead of rounding. Compare
     * neworEditEligibleAmmountOriginal, which is a double.
     */
    @SerializedName("neworeditclaimAmmount")
    public int neworeditclaimAmmount;
    @SerializedName("neworeditdistance")
    public int neworeditdistance;
    /**
     * Parcelled as the last of the three consecutive ints, claim amount, distance and rate, before
     * the conveyance strings.
     */
    @SerializedName("neworeditrate")
    public int neworeditrate;
    /**
     * The from and to strings travel together and are written in that order after neworeditrate.
     */
    @SerializedName("conveyanceFrom")
    public String conveyanceFrom;
    @SerializedName("conveyanceTo")
    public String conveyanceTo;
    /**
     * The JSON key "mobileNumber" maps here. The separate phoneNo field further down has its own
     * key and its own parcel slot.
     */
    @SerializedName("mobileNumber")
    public String mobileNumber;
    /**
     * This is the only freeField held as a boolean; freeField1 to freeField15 are strings. In the
     * parcel it is written as a byte (1 or 0) just before freeField1.
     */
    @SerializedName("freeField16")
    public boolean freeField16;
    /**
     * freeField1 to freeField15 are written to the parcel in ascending numeric order, each as a
     * string, so null values pass through as null.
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
    /**
     * freeField15 is the last free string in the parcel. internalOrderNumber follows it directly
     * on both the write and read side.
     */
    @SerializedName("freeField15")
    public String freeField15;
    /**
     * The order number, customer name, phone number, nature of expense and premise address are
     * five consecutive strings in the parcel, in this same order.
     */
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
     * A boolean flag encoded in the parcel as one byte. Reading turns any nonzero byte into true.
     */
    @SerializedName("cug")
    public boolean cug;
    /**
     * An int choice code written right after cug. This class does not tie it to an entry of
     * conveyancemodelist.
     */
    @SerializedName("conveyancemode")
    public int conveyancemode;
    /**
     * Last of the entered text values before buttonSecurity in the parcel sequence.
     */
    @SerializedName("neworeditemployeeComments")
    public String neworeditemployeeComments;
    /**
     * The eligible amount is kept in three forms: an int, a String and a double. Nothing here
     * keeps them consistent. For example, JSON could give 500, "500.00" and 500.4 and all three
     * are stored as given. These three are the first values written to the parcel.
     */
    @SerializedName("neworEditEligibleAmmount")
    public int neworEditEligibleAmmount;
    @SerializedName("neworEditEligibleAmmountStr")
    public String neworEditEligibleAmmountStr;
    /**
     * A double, so fractional amounts from JSON such as 500.4 are kept, unlike the int form above.
     * writeDouble and readDouble carry the full value.
     */
    @SerializedName("neworEditEligibleAmmountOriginal")
    public double neworEditEligibleAmmountOriginal;

    /**
     * Button entries with rest and label strings. The list is parcelled after
     * neworeditemployeeComments and rebuilt into a fresh ArrayList on read.
     */
    @SerializedName("buttonSecurity")
    public List<ButtonSecurity> buttonSecurity;

    /**
     * A boolean with no logic attached in this class. It is parcelled as a byte directly before
     * excessClaimErrorMsg.
     */
    @SerializedName("excessClaimStopFlag")
    public boolean excessClaimStopFlag;

    /**
     * The message string is carried as given, including null.
     */
    @SerializedName("excessClaimErrorMsg")
    public String excessClaimErrorMsg;

    /**
     * calculateOnDates and reduceDays are stored and parcelled as read from JSON. Any calculation
     * that uses them is outside this class.
     */
    @SerializedName("calculateOnDates")
    public boolean calculateOnDates;

    @SerializedName("reduceDays")
    public int reduceDays;

    /**
     * The three percentages are doubles written with writeDouble in the order gst, service charge,
     * approval. Reading must keep that order, or the values land in the wrong fields.
     */
    @SerializedName("gstPercentage")
    public double gstPercentage;

    @SerializedName("serviceChargePercentage")
    public double serviceChargePercentage;

    @SerializedName("approvalPercentage")
    public double approvalPercentage;

    /**
     * Currency option records. This list comes from JSON and is the second-to-last value in the
     * parcel sequence.
     */
    @SerializedName("currencyList")
    public List<CurrencyList> currencyList;

    /**
     * The final value written to and read from the parcel.
     */
    @SerializedName("currencyCode")
    public String currencyCode;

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
         * Reads the four strings in the order isSelected, description, value, label. This must
         * match writeToParcel exactly, because Parcel values carry no names and a swap would
         * silently put text into the wrong field.
         */
        protected CurrencyList(Parcel in) {
            isSelected = in.readString();
            description = in.readString();
            value = in.readString();
            label = in.readString();
        }

        /**
         * The platform finds this public static CREATOR field by name when it unparcels a
         * CurrencyList. Both the top-level constructor and readList depend on it.
         */
        public static final Creator<CurrencyList> CREATOR = new Creator<CurrencyList>() {
            @Override
            public CurrencyList createFromParcel(Parcel in) {
                return new CurrencyList(in);
            }

            @Override
            public CurrencyList[] newArray(int size) {
                // Used by the platform to build typed arrays. It returns an array of nulls of the
                // requested size.
                return new CurrencyList[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same four strings in the order that the Parcel constructor reads them.
            dest.writeString(isSelected);
            dest.writeString(description);
            dest.writeString(value);
            dest.writeString(label);
        }
    }

    /**
     * Written out explicitly because declaring the Parcel constructor removes Java's implicit
     * no-argument one. This keeps new ExpenseHeadSelectionData() available, and Gson can construct
     * through it.
     */
    public ExpenseHeadSelectionData() {
    }

    /**
     * Holds two strings, rest and label. It implements both Serializable and Parcelable. When it
     * sits in a list written with writeList, Parcel checks for Parcelable before Serializable, so
     * its writeToParcel form is the one used.
     */
    public static class ButtonSecurity implements Serializable, Parcelable {
        @SerializedName("rest")
        public String rest;
        @SerializedName("label")
        public String label;

        /**
         * A no-argument constructor kept next to the Parcel one, so that Gson and plain Java code
         * can create an empty instance.
         */
        public ButtonSecurity() {
        }

        /**
         * Reads rest, then label, in the same order that writeToParcel writes them.
         */
        protected ButtonSecurity(Parcel in) {
            rest = in.readString();
            label = in.readString();
        }

        /**
         * Found by name when buttonSecurity entries are read back through readList with
         * ButtonSecurity's class loader.
         */
        public static final Creator<ButtonSecurity> CREATOR = new Creator<ButtonSecurity>() {
            @Override
            public ButtonSecurity createFromParcel(Parcel in) {
                return new ButtonSecurity(in);
            }

            @Override
            public ButtonSecurity[] newArray(int size) {
                return new ButtonSecurity[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because there are no file descriptors among the fields.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here, rest then label, is the contract the Parcel constructor reads back.
            dest.writeString(rest);
            dest.writeString(label);
        }
    }

    /**
     * A label/value/description record, the same shape as PayMentmodelist and Conveyancemodelist,
     * each kept as a separate class.
     */
    public static class Monthlist implements Parcelable {
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("description")
        public String description;

        public Monthlist() {
        }

        /**
         * Reads label, value, description in writing order. All three may be null.
         */
        protected Monthlist(Parcel in) {
            label = in.readString();
            value = in.readString();
            description = in.readString();
        }

        /**
         * The public CREATOR used when monthlist entries are rebuilt from a parcel.
         */
        public static final Creator<Monthlist> CREATOR = new Creator<Monthlist>() {
            @Override
            public Monthlist createFromParcel(Parcel in) {
                return new Monthlist(in);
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keeps the label, value, description order mirrored by the Parcel constructor.
            dest.writeString(label);
            dest.writeString(value);
            dest.writeString(description);
        }
    }

    /**
     * The entry type for payMentmodelist, holding the same three strings as Monthlist.
     */
    public static class PayMentmodelist implements Parcelable {
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("description")
        public String description;

        public PayMentmodelist() {
        }

        /**
         * Reads the three strings back in the order writeToParcel wrote them.
         */
        protected PayMentmodelist(Parcel in) {
            label = in.readString();
            value = in.readString();
            description = in.readString();
        }

        /**
         * Looked up by the platform when readList rebuilds payMentmodelist using this class's
         * loader.
         */
        public static final Creator<PayMentmodelist> CREATOR = new Creator<PayMentmodelist>() {
            @Override
            public PayMentmodelist createFromParcel(Parcel in) {
                return new PayMentmodelist(in);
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes label, value, description, which must stay in step with the constructor
            // above.
            dest.writeString(label);
            dest.writeString(value);
            dest.writeString(description);
        }
    }

    /**
     * Groups display settings per form field. Most fields have Rendered, Disabled and Required
     * booleans plus a Label string, but gst and serviceCharge have only Rendered and Label. The
     * parcel methods follow their own sequence, not this declaration order.
     */
    public static class Security implements Parcelable {
        @SerializedName("dbApprovalPercentageLabel")
        public String dbApprovalPercentageLabel;
        @SerializedName("dbApprovalPercentageRendered")
        public boolean dbApprovalPercentageRendered;
        /**
         * Declared here from freeField10 upward, while both parcel methods handle freeField1 to
         * freeField15 in ascending order. Declaration order has no effect on the parcel.
         */
        @SerializedName("dbFreeField10Disabled")
        public boolean dbFreeField10Disabled;
        @SerializedName("dbFreeField10Label")
        public String dbFreeField10Label;
        @SerializedName("dbFreeField10Rendered")
        public boolean dbFreeField10Rendered;
        @SerializedName("dbFreeField10Required")
        public boolean dbFreeField10Required;
        @SerializedName("dbFreeField11Disabled")
        public boolean dbFreeField11Disabled;
        @SerializedName("dbFreeField11Label")
        public String dbFreeField11Label;
        @SerializedName("dbFreeField11Rendered")
        public boolean dbFreeField11Rendered;
        @SerializedName("dbFreeField11Required")
        public boolean dbFreeField11Required;
        @SerializedName("dbFreeField12Disabled")
        public boolean dbFreeField12Disabled;
        @SerializedName("dbFreeField12Label")
        public String dbFreeField12Label;
        @SerializedName("dbFreeField12Rendered")
        public boolean dbFreeField12Rendered;
        @SerializedName("dbFreeField12Required")
        public boolean dbFreeField12Required;
        @SerializedName("dbFreeField13Disabled")
        public boolean dbFreeField13Disabled;
        @SerializedName("dbFreeField13Label")
        public String dbFreeField13Label;
        @SerializedName("dbFreeField13Rendered")
        public boolean dbFreeField13Rendered;
        @SerializedName("dbFreeField13Required")
        public boolean dbFreeField13Required;
        @SerializedName("dbFreeField14Disabled")
        public boolean dbFreeField14Disabled;
        @SerializedName("dbFreeField14Label")
        public String dbFreeField14Label;
        @SerializedName("dbFreeField14Rendered")
        public boolean dbFreeField14Rendered;
        @SerializedName("dbFreeField14Required")
        public boolean dbFreeField14Required;
        @SerializedName("dbFreeField15Disabled")
        public boolean dbFreeField15Disabled;
        @SerializedName("dbFreeField15Label")
        public String dbFreeField15Label;
        @SerializedName("dbFreeField15Rendered")
        public boolean dbFreeField15Rendered;
        @SerializedName("dbFreeField15Required")
        public boolean dbFreeField15Required;
        @SerializedName("dbFreeField3Disabled")
        public boolean dbFreeField3Disabled;
        @SerializedName("dbFreeField3Label")
        public String dbFreeField3Label;
        @SerializedName("dbFreeField3Rendered")
        public boolean dbFreeField3Rendered;
        @SerializedName("dbFreeField3Required")
        public boolean dbFreeField3Required;
        @SerializedName("dbFreeField4Disabled")
        public boolean dbFreeField4Disabled;
        @SerializedName("dbFreeField4Label")
        public String dbFreeField4Label;
        @SerializedName("dbFreeField4Rendered")
        public boolean dbFreeField4Rendered;
        @SerializedName("dbFreeField4Required")
        public boolean dbFreeField4Required;
        @SerializedName("dbFreeField5Disabled")
        public boolean dbFreeField5Disabled;
        @SerializedName("dbFreeField5Label")
        public String dbFreeField5Label;
        @SerializedName("dbFreeField5Rendered")
        public boolean dbFreeField5Rendered;
        @SerializedName("dbFreeField5Required")
        public boolean dbFreeField5Required;
        @SerializedName("dbFreeField6Disabled")
        public boolean dbFreeField6Disabled;
        @SerializedName("dbFreeField6Label")
        public String dbFreeField6Label;
        @SerializedName("dbFreeField6Rendered")
        public boolean dbFreeField6Rendered;
        @SerializedName("dbFreeField6Required")
        public boolean dbFreeField6Required;
        @SerializedName("dbFreeField7Disabled")
        public boolean dbFreeField7Disabled;
        @SerializedName("dbFreeField7Label")
        public String dbFreeField7Label;
        @SerializedName("dbFreeField7Rendered")
        public boolean dbFreeField7Rendered;
        @SerializedName("dbFreeField7Required")
        public boolean dbFreeField7Required;
        @SerializedName("dbFreeField8Disabled")
        public boolean dbFreeField8Disabled;
        @SerializedName("dbFreeField8Label")
        public String dbFreeField8Label;
        @SerializedName("dbFreeField8Rendered")
        public boolean dbFreeField8Rendered;
        @SerializedName("dbFreeField8Required")
        public boolean dbFreeField8Required;
        @SerializedName("dbFreeField9Disabled")
        public boolean dbFreeField9Disabled;
        @SerializedName("dbFreeField9Label")
        public String dbFreeField9Label;
        @SerializedName("dbFreeField9Rendered")
        public boolean dbFreeField9Rendered;
        @SerializedName("dbFreeField9Required")
        public boolean dbFreeField9Required;
        /**
         * In both parcel methods this group comes first and uses the order Rendered, Required,
         * Disabled, unlike most groups, which use Rendered, Disabled, Required.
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
         * Settings for freeField16. They are parcelled early, after the CUG group, not with the
         * other free fields.
         */
        @SerializedName("dbFreeField16Rendered")
        public boolean dbFreeField16Rendered;
        @SerializedName("dbFreeField16Disabled")
        public boolean dbFreeField16Disabled;
        @SerializedName("dbFreeField16Required")
        public boolean dbFreeField16Required;
        @SerializedName("dbFreeField16Label")
        public String dbFreeField16Label;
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
        @SerializedName("dbExcessClaimCommentRendered")
        public boolean dbExcessClaimCommentRendered;
        @SerializedName("dbExcessClaimCommentDisabled")
        public boolean dbExcessClaimCommentDisabled;
        @SerializedName("dbExcessClaimCommentRequired")
        public boolean dbExcessClaimCommentRequired;
        @SerializedName("dbExcessClaimCommentLabel")
        public String dbExcessClaimCommentLabel;
        /**
         * The save and update button groups have the same four-value shape as the form field
         * groups. They are parcelled after the excess claim comment group.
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
         * gst and serviceCharge each carry only a Rendered flag and a Label, so each takes two
         * parcel values, not four.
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
         * File upload and currency are declared and parcelled in the order Rendered, Required,
         * Disabled, like the eligible amount group.
         */
        @SerializedName("dbFileUploadRendered")
        public boolean dbFileUploadRendered;
        @SerializedName("dbFileUploadRequired")
        public boolean dbFileUploadRequired;
        @SerializedName("dbFileUploadDisabled")
        public boolean dbFileUploadDisabled;
        @SerializedName("dbFileUploadLabel")
        public String dbFileUploadLabel;
        @SerializedName("dbCurrencyRendered")
        public boolean dbCurrencyRendered;
        @SerializedName("dbCurrencyRequired")
        public boolean dbCurrencyRequired;
        @SerializedName("dbCurrencyDisabled")
        public boolean dbCurrencyDisabled;
        @SerializedName("dbCurrencyLabel")
        public String dbCurrencyLabel;

        /**
         * Lets Gson and other code build an empty Security, with all flags false and all labels
         * null.
         */
        public Security() {
        }

        /**
         * Rebuilds the object in the exact sequence that writeToParcel uses. Each boolean comes
         * back from one byte, where any nonzero byte means true, and each label is read as a
         * string. For example, writing dbEligibleAmountRendered true, Required false, Disabled
         * true and label "Amt" puts 1, 0, 1, "Amt" on the parcel, and these same four reads
         * restore them.
         */
        protected Security(Parcel in) {
            // This group reads Required before Disabled, to match the writer. Swapping the two
            // lines would exchange those flags without any error.
            dbEligibleAmountRendered = in.readByte() != 0;
            dbEligibleAmountRequired = in.readByte() != 0;
            dbEligibleAmountDisabled = in.readByte() != 0;
            dbEligibleAmountLabel = in.readString();
            // From here the common order is Rendered, Disabled, Required, then Label.
            dbBillPeriodRendered = in.readByte() != 0;
            dbBillPeriodDisabled = in.readByte() != 0;
            dbBillPeriodRequired = in.readByte() != 0;
            dbBillPeriodLabel = in.readString();
            dbConveyanceModeRendered = in.readByte() != 0;
            dbConveyanceModeDisabled = in.readByte() != 0;
            dbConveyanceModeRequired = in.readByte() != 0;
            dbConveyanceModeLabel = in.readString();
            dbMobileNumberRendered = in.readByte() != 0;
            dbMobileNumberDisabled = in.readByte() != 0;
            dbMobileNumberRequired = in.readByte() != 0;
            dbMobileNumberLabel = in.readString();
            dbCUGRendered = in.readByte() != 0;
            dbCUGDisabled = in.readByte() != 0;
            dbCUGRequired = in.readByte() != 0;
            dbCUGLabel = in.readString();
            // freeField16's group is read here, straight after CUG, mirroring where the writer
            // puts it.
            dbFreeField16Rendered = in.readByte() != 0;
            dbFreeField16Disabled = in.readByte() != 0;
            dbFreeField16Required = in.readByte() != 0;
            dbFreeField16Label = in.readString();
            dbDistanceRendered = in.readByte() != 0;
            dbDistanceDisabled = in.readByte() != 0;
            dbDistanceRequired = in.readByte() != 0;
            dbDistanceLabel = in.readString();
            dbRateKmRendered = in.readByte() != 0;
            dbRateKmDisabled = in.readByte() != 0;
            dbRateKmRequired = in.readByte() != 0;
            dbRateKmLabel = in.readString();
            dbVendorRendered = in.readByte() != 0;
            dbVendorDisabled = in.readByte() != 0;
            dbVendorRequired = in.readByte() != 0;
            dbVendorLabel = in.readString();
            dbConveyanceFromRendered = in.readByte() != 0;
            dbConveyanceFromDisabled = in.readByte() != 0;
            dbConveyanceFromRequired = in.readByte() != 0;
            dbConveyanceFromLabel = in.readString();
            dbConveyanceToRendered = in.readByte() != 0;
            dbConveyanceToDisabled = in.readByte() != 0;
            dbConveyanceToRequired = in.readByte() != 0;
            dbConveyanceToLabel = in.readString();
            dbBillNumberRendered = in.readByte() != 0;
            dbBillNumberDisabled = in.readByte() != 0;
            dbBillNumberRequired = in.readByte() != 0;
            dbBillNumberLabel = in.readString();
            dbStartDateRendered = in.readByte() != 0;
            dbStartDateDisabled = in.readByte() != 0;
            dbStartDateRequired = in.readByte() != 0;
            dbStartDateLabel = in.readString();
            dbEndDateRendered = in.readByte() != 0;
            dbEndDateDisabled = in.readByte() != 0;
            dbEndDateRequired = in.readByte() != 0;
            dbEndDateLabel = in.readString();
            dbBillDateRendered = in.readByte() != 0;
            dbBillDateDisabled = in.readByte() != 0;
            dbBillDateRequired = in.readByte() != 0;
            dbBillDateLabel = in.readString();
            dbPaymentModeRendered = in.readByte() != 0;
            dbPaymentModeDisabled = in.readByte() != 0;
            dbPaymentModeRequired = in.readByte() != 0;
            dbPaymentModeLabel = in.readString();
            dbClaimAmountRendered = in.readByte() != 0;
            dbClaimAmountDisabled = in.readByte() != 0;
            dbClaimAmountRequired = in.readByte() != 0;
            dbClaimAmountLabel = in.readString();
            dbEmployeeCommentRendered = in.readByte() != 0;
            dbEmployeeCommentDisabled = in.readByte() != 0;
            dbEmployeeCommentRequired = in.readByte() != 0;
            dbEmployeeCommentLabel = in.readString();
            dbInternalOrderNumberRendered = in.readByte() != 0;
            dbInternalOrderNumberDisabled = in.readByte() != 0;
            dbInternalOrderNumberRequired = in.readByte() != 0;
            dbInternalOrderNumberLabel = in.readString();
            dbCustomerNameRendered = in.readByte() != 0;
            dbCustomerNameDisabled = in.readByte() != 0;
            dbCustomerNameRequired = in.readByte() != 0;
            dbCustomerNameLabel = in.readString();
            dbPhoneNumberRendered = in.readByte() != 0;
            dbPhoneNumberDisabled = in.readByte() != 0;
            dbPhoneNumberRequired = in.readByte() != 0;
            dbPhoneNumberLabel = in.readString();
            dbPremiseAddressRendered = in.readByte() != 0;
            dbPremiseAddressDisabled = in.readByte() != 0;
            dbPremiseAddressRequired = in.readByte() != 0;
            dbPremiseAddressLabel = in.readString();
            dbNatureOfExpenseRendered = in.readByte() != 0;
            dbNatureOfExpenseDisabled = in.readByte() != 0;
            dbNatureOfExpenseRequired = in.readByte() != 0;
            dbNatureOfExpenseLabel = in.readString();
            // Free fields 1 to 15 follow in ascending numeric order, four values each.
            dbFreeField1Rendered = in.readByte() != 0;
            dbFreeField1Disabled = in.readByte() != 0;
            dbFreeField1Required = in.readByte() != 0;
            dbFreeField1Label = in.readString();
            dbFreeField2Rendered = in.readByte() != 0;
            dbFreeField2Disabled = in.readByte() != 0;
            dbFreeField2Required = in.readByte() != 0;
            dbFreeField2Label = in.readString();
            dbFreeField3Rendered = in.readByte() != 0;
            dbFreeField3Disabled = in.readByte() != 0;
            dbFreeField3Required = in.readByte() != 0;
            dbFreeField3Label = in.readString();
            dbFreeField4Rendered = in.readByte() != 0;
            dbFreeField4Disabled = in.readByte() != 0;
            dbFreeField4Required = in.readByte() != 0;
            dbFreeField4Label = in.readString();
            dbFreeField5Rendered = in.readByte() != 0;
            dbFreeField5Disabled = in.readByte() != 0;
            dbFreeField5Required = in.readByte() != 0;
            dbFreeField5Label = in.readString();
            dbFreeField6Rendered = in.readByte() != 0;
            dbFreeField6Disabled = in.readByte() != 0;
            dbFreeField6Required = in.readByte() != 0;
            dbFreeField6Label = in.readString();
            dbFreeField7Rendered = in.readByte() != 0;
            dbFreeField7Disabled = in.readByte() != 0;
            dbFreeField7Required = in.readByte() != 0;
            dbFreeField7Label = in.readString();
            dbFreeField8Rendered = in.readByte() != 0;
            dbFreeField8Disabled = in.readByte() != 0;
            dbFreeField8Required = in.readByte() != 0;
            dbFreeField8Label = in.readString();
            dbFreeField9Rendered = in.readByte() != 0;
            dbFreeField9Disabled = in.readByte() != 0;
            dbFreeField9Required = in.readByte() != 0;
            dbFreeField9Label = in.readString();
            dbFreeField10Rendered = in.readByte() != 0;
            dbFreeField10Disabled = in.readByte() != 0;
            dbFreeField10Required = in.readByte() != 0;
            dbFreeField10Label = in.readString();
            dbFreeField11Rendered = in.readByte() != 0;
            dbFreeField11Disabled = in.readByte() != 0;
            dbFreeField11Required = in.readByte() != 0;
            dbFreeField11Label = in.readString();
            dbFreeField12Rendered = in.readByte() != 0;
            dbFreeField12Disabled = in.readByte() != 0;
            dbFreeField12Required = in.readByte() != 0;
            dbFreeField12Label = in.readString();
            dbFreeField13Rendered = in.readByte() != 0;
            dbFreeField13Disabled = in.readByte() != 0;
            dbFreeField13Required = in.readByte() != 0;
            dbFreeField13Label = in.readString();
            dbFreeField14Rendered = in.readByte() != 0;
            dbFreeField14Disabled = in.readByte() != 0;
            dbFreeField14Required = in.readByte() != 0;
            dbFreeField14Label = in.readString();
            dbFreeField15Rendered = in.readByte() != 0;
            dbFreeField15Disabled = in.readByte() != 0;
            dbFreeField15Required = in.readByte() != 0;
            dbFreeField15Label = in.readString();
            dbExcessClaimCommentRendered = in.readByte() != 0;
            dbExcessClaimCommentDisabled = in.readByte() != 0;
            dbExcessClaimCommentRequired = in.readByte() != 0;
            dbExcessClaimCommentLabel = in.readString();
            // The button groups come after the excess claim comment group on both sides.
            rcSaveButtonRendered = in.readByte() != 0;
            rcSaveButtonDisabled = in.readByte() != 0;
            rcSaveButtonRequired = in.readByte() != 0;
            rcSaveButtonLabel = in.readString();
            rcUpdateButtonRendered = in.readByte() != 0;
            rcUpdateButtonDisabled = in.readByte() != 0;
            rcUpdateButtonRequired = in.readByte() != 0;
            rcUpdateButtonLabel = in.readString();
            // Two values per group here, because gst and serviceCharge have no Disabled or
            // Required flags.
            gstRendered = in.readByte() != 0;
            gstLabel = in.readString();
            serviceChargeRendered = in.readByte() != 0;
            serviceChargeLabel = in.readString();
            // Required comes before Disabled again, matching the writer's file upload and currency
            // groups.
            dbFileUploadRendered = in.readByte() != 0;
            dbFileUploadRequired = in.readByte() != 0;
            dbFileUploadDisabled = in.readByte() != 0;
            dbFileUploadLabel = in.readString();
            dbCurrencyRendered = in.readByte() != 0;
            dbCurrencyRequired = in.readByte() != 0;
            dbCurrencyDisabled = in.readByte() != 0;
            // The last Security value read. Nothing follows it inside this nested parcel, so
            // top-level reading carries on with payMentmodelist.
            dbCurrencyLabel = in.readString();
        }

        /**
         * Found by readParcelable in the top-level constructor, which passes Security's class
         * loader so the platform can resolve this CREATOR.
         */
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
            // Returns 0 because Security holds only booleans and strings.
            return 0;
        }

        /**
         * Flattens every group in the same sequence the Parcel constructor reads. Booleans go in
         * as a byte, 1 for true and 0 for false, because this code writes them through writeByte,
         * and labels go in as strings, with null allowed.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Required is written before Disabled for this first group only, up to file upload and
            // currency. The constructor's matching read order must change with any edit here.
            dest.writeByte((byte) (dbEligibleAmountRendered ? 1 : 0));
            dest.writeByte((byte) (dbEligibleAmountRequired ? 1 : 0));
            dest.writeByte((byte) (dbEligibleAmountDisabled ? 1 : 0));
            dest.writeString(dbEligibleAmountLabel);
            dest.writeByte((byte) (dbBillPeriodRendered ? 1 : 0));
            dest.writeByte((byte) (dbBillPeriodDisabled ? 1 : 0));
            dest.writeByte((byte) (dbBillPeriodRequired ? 1 : 0));
            dest.writeString(dbBillPeriodLabel);
            dest.writeByte((byte) (dbConveyanceModeRendered ? 1 : 0));
            dest.writeByte((byte) (dbConveyanceModeDisabled ? 1 : 0));
            dest.writeByte((byte) (dbConveyanceModeRequired ? 1 : 0));
            dest.writeString(dbConveyanceModeLabel);
            dest.writeByte((byte) (dbMobileNumberRendered ? 1 : 0));
            dest.writeByte((byte) (dbMobileNumberDisabled ? 1 : 0));
            dest.writeByte((byte) (dbMobileNumberRequired ? 1 : 0));
            dest.writeString(dbMobileNumberLabel);
            dest.writeByte((byte) (dbCUGRendered ? 1 : 0));
            dest.writeByte((byte) (dbCUGDisabled ? 1 : 0));
            dest.writeByte((byte) (dbCUGRequired ? 1 : 0));
            dest.writeString(dbCUGLabel);
            dest.writeByte((byte) (dbFreeField16Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField16Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField16Required ? 1 : 0));
            dest.writeString(dbFreeField16Label);
            // Distance and rate groups follow freeField16. They use the common Rendered, Disabled,
            // Required order.
            dest.writeByte((byte) (dbDistanceRendered ? 1 : 0));
            dest.writeByte((byte) (dbDistanceDisabled ? 1 : 0));
            dest.writeByte((byte) (dbDistanceRequired ? 1 : 0));
            dest.writeString(dbDistanceLabel);
            dest.writeByte((byte) (dbRateKmRendered ? 1 : 0));
            dest.writeByte((byte) (dbRateKmDisabled ? 1 : 0));
            dest.writeByte((byte) (dbRateKmRequired ? 1 : 0));
            dest.writeString(dbRateKmLabel);
            dest.writeByte((byte) (dbVendorRendered ? 1 : 0));
            dest.writeByte((byte) (dbVendorDisabled ? 1 : 0));
            dest.writeByte((byte) (dbVendorRequired ? 1 : 0));
            dest.writeString(dbVendorLabel);
            dest.writeByte((byte) (dbConveyanceFromRendered ? 1 : 0));
            dest.writeByte((byte) (dbConveyanceFromDisabled ? 1 : 0));
            dest.writeByte((byte) (dbConveyanceFromRequired ? 1 : 0));
            dest.writeString(dbConveyanceFromLabel);
            dest.writeByte((byte) (dbConveyanceToRendered ? 1 : 0));
            dest.writeByte((byte) (dbConveyanceToDisabled ? 1 : 0));
            dest.writeByte((byte) (dbConveyanceToRequired ? 1 : 0));
            dest.writeString(dbConveyanceToLabel);
            dest.writeByte((byte) (dbBillNumberRendered ? 1 : 0));
            dest.writeByte((byte) (dbBillNumberDisabled ? 1 : 0));
            dest.writeByte((byte) (dbBillNumberRequired ? 1 : 0));
            dest.writeString(dbBillNumberLabel);
            dest.writeByte((byte) (dbStartDateRendered ? 1 : 0));
            dest.writeByte((byte) (dbStartDateDisabled ? 1 : 0));
            dest.writeByte((byte) (dbStartDateRequired ? 1 : 0));
            dest.writeString(dbStartDateLabel);
            dest.writeByte((byte) (dbEndDateRendered ? 1 : 0));
            dest.writeByte((byte) (dbEndDateDisabled ? 1 : 0));
            dest.writeByte((byte) (dbEndDateRequired ? 1 : 0));
            dest.writeString(dbEndDateLabel);
            dest.writeByte((byte) (dbBillDateRendered ? 1 : 0));
            dest.writeByte((byte) (dbBillDateDisabled ? 1 : 0));
            dest.writeByte((byte) (dbBillDateRequired ? 1 : 0));
            dest.writeString(dbBillDateLabel);
            dest.writeByte((byte) (dbPaymentModeRendered ? 1 : 0));
            dest.writeByte((byte) (dbPaymentModeDisabled ? 1 : 0));
            dest.writeByte((byte) (dbPaymentModeRequired ? 1 : 0));
            dest.writeString(dbPaymentModeLabel);
            dest.writeByte((byte) (dbClaimAmountRendered ? 1 : 0));
            dest.writeByte((byte) (dbClaimAmountDisabled ? 1 : 0));
            dest.writeByte((byte) (dbClaimAmountRequired ? 1 : 0));
            dest.writeString(dbClaimAmountLabel);
            dest.writeByte((byte) (dbEmployeeCommentRendered ? 1 : 0));
            dest.writeByte((byte) (dbEmployeeCommentDisabled ? 1 : 0));
            dest.writeByte((byte) (dbEmployeeCommentRequired ? 1 : 0));
            dest.writeString(dbEmployeeCommentLabel);
            dest.writeByte((byte) (dbInternalOrderNumberRendered ? 1 : 0));
            dest.writeByte((byte) (dbInternalOrderNumberDisabled ? 1 : 0));
            dest.writeByte((byte) (dbInternalOrderNumberRequired ? 1 : 0));
            dest.writeString(dbInternalOrderNumberLabel);
            dest.writeByte((byte) (dbCustomerNameRendered ? 1 : 0));
            dest.writeByte((byte) (dbCustomerNameDisabled ? 1 : 0));
            dest.writeByte((byte) (dbCustomerNameRequired ? 1 : 0));
            dest.writeString(dbCustomerNameLabel);
            dest.writeByte((byte) (dbPhoneNumberRendered ? 1 : 0));
            dest.writeByte((byte) (dbPhoneNumberDisabled ? 1 : 0));
            dest.writeByte((byte) (dbPhoneNumberRequired ? 1 : 0));
            dest.writeString(dbPhoneNumberLabel);
            dest.writeByte((byte) (dbPremiseAddressRendered ? 1 : 0));
            dest.writeByte((byte) (dbPremiseAddressDisabled ? 1 : 0));
            dest.writeByte((byte) (dbPremiseAddressRequired ? 1 : 0));
            dest.writeString(dbPremiseAddressLabel);
            dest.writeByte((byte) (dbNatureOfExpenseRendered ? 1 : 0));
            dest.writeByte((byte) (dbNatureOfExpenseDisabled ? 1 : 0));
            dest.writeByte((byte) (dbNatureOfExpenseRequired ? 1 : 0));
            dest.writeString(dbNatureOfExpenseLabel);
            // Free fields 1 to 15 are written in ascending order. Any new free field group must go
            // in at the same spot in the constructor.
            dest.writeByte((byte) (dbFreeField1Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField1Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField1Required ? 1 : 0));
            dest.writeString(dbFreeField1Label);
            dest.writeByte((byte) (dbFreeField2Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField2Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField2Required ? 1 : 0));
            dest.writeString(dbFreeField2Label);
            dest.writeByte((byte) (dbFreeField3Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField3Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField3Required ? 1 : 0));
            dest.writeString(dbFreeField3Label);
            dest.writeByte((byte) (dbFreeField4Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField4Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField4Required ? 1 : 0));
            dest.writeString(dbFreeField4Label);
            dest.writeByte((byte) (dbFreeField5Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField5Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField5Required ? 1 : 0));
            dest.writeString(dbFreeField5Label);
            dest.writeByte((byte) (dbFreeField6Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField6Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField6Required ? 1 : 0));
            dest.writeString(dbFreeField6Label);
            dest.writeByte((byte) (dbFreeField7Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField7Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField7Required ? 1 : 0));
            dest.writeString(dbFreeField7Label);
            dest.writeByte((byte) (dbFreeField8Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField8Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField8Required ? 1 : 0));
            dest.writeString(dbFreeField8Label);
            dest.writeByte((byte) (dbFreeField9Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField9Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField9Required ? 1 : 0));
            dest.writeString(dbFreeField9Label);
            dest.writeByte((byte) (dbFreeField10Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField10Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField10Required ? 1 : 0));
            dest.writeString(dbFreeField10Label);
            dest.writeByte((byte) (dbFreeField11Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField11Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField11Required ? 1 : 0));
            dest.writeString(dbFreeField11Label);
            dest.writeByte((byte) (dbFreeField12Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField12Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField12Required ? 1 : 0));
            dest.writeString(dbFreeField12Label);
            dest.writeByte((byte) (dbFreeField13Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField13Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField13Required ? 1 : 0));
            dest.writeString(dbFreeField13Label);
            dest.writeByte((byte) (dbFreeField14Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField14Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField14Required ? 1 : 0));
            dest.writeString(dbFreeField14Label);
            dest.writeByte((byte) (dbFreeField15Rendered ? 1 : 0));
            dest.writeByte((byte) (dbFreeField15Disabled ? 1 : 0));
            dest.writeByte((byte) (dbFreeField15Required ? 1 : 0));
            dest.writeString(dbFreeField15Label);
            dest.writeByte((byte) (dbExcessClaimCommentRendered ? 1 : 0));
            dest.writeByte((byte) (dbExcessClaimCommentDisabled ? 1 : 0));
            dest.writeByte((byte) (dbExcessClaimCommentRequired ? 1 : 0));
            dest.writeString(dbExcessClaimCommentLabel);
            dest.writeByte((byte) (rcSaveButtonRendered ? 1 : 0));
            dest.writeByte((byte) (rcSaveButtonDisabled ? 1 : 0));
            dest.writeByte((byte) (rcSaveButtonRequired ? 1 : 0));
            dest.writeString(rcSaveButtonLabel);
            dest.writeByte((byte) (rcUpdateButtonRendered ? 1 : 0));
            dest.writeByte((byte) (rcUpdateButtonDisabled ? 1 : 0));
            dest.writeByte((byte) (rcUpdateButtonRequired ? 1 : 0));
            dest.writeString(rcUpdateButtonLabel);
            // Writes only two values for each of gst and serviceCharge, matching their two fields.
            dest.writeByte((byte) (gstRendered ? 1 : 0));
            dest.writeString(gstLabel);
            dest.writeByte((byte) (serviceChargeRendered ? 1 : 0));
            dest.writeString(serviceChargeLabel);
            // File upload and currency write Required before Disabled, mirroring the constructor's
            // last eight reads.
            dest.writeByte((byte) (dbFileUploadRendered ? 1 : 0));
            dest.writeByte((byte) (dbFileUploadRequired ? 1 : 0));
            dest.writeByte((byte) (dbFileUploadDisabled ? 1 : 0));
            dest.writeString(dbFileUploadLabel);
            dest.writeByte((byte) (dbCurrencyRendered ? 1 : 0));
            dest.writeByte((byte) (dbCurrencyRequired ? 1 : 0));
            dest.writeByte((byte) (dbCurrencyDisabled ? 1 : 0));
            dest.writeString(dbCurrencyLabel);
        }
    }

    /**
     * The entry type for conveyancemodelist, with the same label, value and description strings as
     * the other option records.
     */
    public static class Conveyancemodelist implements Parcelable {
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("description")
        public String description;

        public Conveyancemodelist() {
        }

        /**
         * Reads label, value, description in the order writeToParcel writes them. Null strings
         * come back as null.
         */
        protected Conveyancemodelist(Parcel in) {
            label = in.readString();
            value = in.readString();
            description = in.readString();
        }

        /**
         * Used when the top-level constructor rebuilds conveyancemodelist with this class's
         * loader.
         */
        public static final Creator<Conveyancemodelist> CREATOR = new Creator<Conveyancemodelist>() {
            @Override
            public Conveyancemodelist createFromParcel(Parcel in) {
                return new Conveyancemodelist(in);
            }

            @Override
            public Conveyancemodelist[] newArray(int size) {
                return new Conveyancemodelist[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the one the constructor depends on.
            dest.writeString(label);
            dest.writeString(value);
            dest.writeString(description);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors, including in its nested records.
        return 0;
    }

    /**
     * Writes the whole tree in one fixed sequence, which starts with the three eligible amount
     * values and ends with currencyCode. The flags argument i is passed on to the nested Security.
     * The constructor below reads every value back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The eligible amount forms lead the sequence, ahead of the option lists, even though they
        // are declared much later.
        dest.writeInt(this.neworEditEligibleAmmount);
        dest.writeString(this.neworEditEligibleAmmountStr);
        dest.writeDouble(this.neworEditEligibleAmmountOriginal);
        // writeList writes the list size and then each element through Parcel's generic value
        // writing. For these Parcelable records, that means a class name followed by the record's
        // own writeToParcel output.
        dest.writeList(this.conveyancemodelist);
        // writeParcelable records the class name before the contents, so readParcelable can find
        // Security's CREATOR. A null security is encoded as null.
        dest.writeParcelable(this.security, i);
        dest.writeList(this.payMentmodelist);
        dest.writeList(this.monthlist);
        dest.writeString(this.expenseHead);
        dest.writeInt(this.neworeditpaymentMode);
        dest.writeString(this.neworeditedvendor);
        dest.writeString(this.neworeditedBillNumber);
        dest.writeString(this.neworeditedstartDate);
        dest.writeString(this.neworeditedendDate);
        // month, year and testmonth are written as three consecutive ints.
        dest.writeInt(this.month);
        dest.writeInt(this.year);
        dest.writeInt(this.testmonth);
        dest.writeString(this.neworeditbillDate);
        dest.writeString(this.neworeditexcessclaimComments);
        // Claim amount, distance and rate follow as ints in this order.
        dest.writeInt(this.neworeditclaimAmmount);
        dest.writeInt(this.neworeditdistance);
        dest.writeInt(this.neworeditrate);
        dest.writeString(this.conveyanceFrom);
        dest.writeString(this.conveyanceTo);
        dest.writeString(this.mobileNumber);
        // A boolean has no direct writer here, so freeField16 is stored as one byte, 1 or 0, ahead
        // of the fifteen free strings.
        dest.writeByte((byte) (freeField16 ? 1 : 0));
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
        // These five strings mirror the five consecutive reads in the constructor.
        dest.writeString(this.internalOrderNumber);
        dest.writeString(this.customerName);
        dest.writeString(this.phoneNo);
        dest.writeString(this.natureOfExpense);
        dest.writeString(this.premiseAddress);
        // cug uses the same byte encoding as freeField16, followed by the conveyancemode int.
        dest.writeByte((byte) (cug ? 1 : 0));
        dest.writeInt(this.conveyancemode);
        dest.writeString(this.neworeditemployeeComments);
        // buttonSecurity's elements are written through their Parcelable form and come back as
        // ButtonSecurity objects through that class's CREATOR.
        dest.writeList(buttonSecurity);

        // The flag is stored as a byte and the message as a string. The constructor reads them in
        // this same order.
        dest.writeByte((byte) (excessClaimStopFlag ? 1 : 0));
        dest.writeString(this.excessClaimErrorMsg);
        dest.writeByte((byte) (calculateOnDates ? 1 : 0));
        dest.writeInt(this.reduceDays);
        // The three percentages are written as full doubles, so a value such as 18.5 comes back
        // exactly as 18.5.
        dest.writeDouble(this.gstPercentage);
        dest.writeDouble(this.serviceChargePercentage);
        dest.writeDouble(this.approvalPercentage);
        // currencyList and currencyCode close the sequence. A new value added after them must also
        // be read after currencyCode.
        dest.writeList(currencyList);
        dest.writeString(currencyCode);
    }

    /**
     * Rebuilds the object by reading the parcel in writeToParcel's order, field by field. Every
     * list field is given a new ArrayList before readList fills it, so after this constructor they
     * are never null. A list that was null when written comes back empty.
     */
    protected ExpenseHeadSelectionData(Parcel in) {
        this.neworEditEligibleAmmount = in.readInt();
        this.neworEditEligibleAmmountStr = in.readString();
        this.neworEditEligibleAmmountOriginal = in.readDouble();
        // readList adds to the list passed in and does not replace it, which is why the ArrayList
        // is created first.
        this.conveyancemodelist = new ArrayList<Conveyancemodelist>();
        // The element class's loader is passed so that the platform can resolve
        // Conveyancemodelist's CREATOR from the class name stored with each element.
        in.readList(this.conveyancemodelist, Conveyancemodelist.class.getClassLoader());
        // Returns null when a null security was written. Otherwise it builds the object through
        // Security's CREATOR.
        this.security = in.readParcelable(Security.class.getClassLoader());
        this.payMentmodelist = new ArrayList<PayMentmodelist>();
        in.readList(this.payMentmodelist, PayMentmodelist.class.getClassLoader());
        this.monthlist = new ArrayList<Monthlist>();
        in.readList(this.monthlist, Monthlist.class.getClassLoader());
        this.expenseHead = in.readString();
        this.neworeditpaymentMode = in.readInt();
        this.neworeditedvendor = in.readString();
        this.neworeditedBillNumber = in.readString();
        this.neworeditedstartDate = in.readString();
        this.neworeditedendDate = in.readString();
        // Reads month, year and testmonth back in the order they were written.
        this.month = in.readInt();
        this.year = in.readInt();
        this.testmonth = in.readInt();
        this.neworeditbillDate = in.readString();
        this.neworeditexcessclaimComments = in.readString();
        this.neworeditclaimAmmount = in.readInt();
        this.neworeditdistance = in.readInt();
        this.neworeditrate = in.readInt();
        this.conveyanceFrom = in.readString();
        this.conveyanceTo = in.readString();
        this.mobileNumber = in.readString();
        // A stored byte of 1 becomes true and 0 becomes false. Any other nonzero byte also counts
        // as true.
        this.freeField16 = in.readByte() != 0;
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
        // cug is decoded the same way as freeField16.
        this.cug = in.readByte() != 0;
        this.conveyancemode = in.readInt();
        this.neworeditemployeeComments = in.readString();
        // The list is created first so that readList has a target. buttonSecurity stays non-null
        // even when no entries were written.
        this.buttonSecurity = new ArrayList<>();
        in.readList(buttonSecurity, ButtonSecurity.class.getClassLoader());
        // Reads excessClaimStopFlag from its byte, then the message string, as written.
        this.excessClaimStopFlag = in.readByte() != 0;
        this.excessClaimErrorMsg = in.readString();
        this.calculateOnDates = in.readByte() != 0;
        this.reduceDays = in.readInt();
        // The three doubles are read in the order gst, service charge, approval, to match the
        // writer.
        this.gstPercentage = in.readDouble();
        this.serviceChargePercentage = in.readDouble();
        this.approvalPercentage = in.readDouble();
        // Like the other lists, currencyList gets a fresh ArrayList filled by readList, with
        // CurrencyList's loader used to resolve its CREATOR.
        currencyList = new ArrayList<CurrencyList>();
        in.readList(currencyList, CurrencyList.class.getClassLoader());
        // The final read. It must stay the last value, because it pairs with the final writeString
        // in writeToParcel.
        currencyCode = in.readString();
    }

    /**
     * The platform finds this public static CREATOR by name when unparcelling an
     * ExpenseHeadSelectionData. It forwards to the protected Parcel constructor.
     */
    public static final Creator<ExpenseHeadSelectionData> CREATOR = new Creator<ExpenseHeadSelectionData>() {
        @Override
        public ExpenseHeadSelectionData createFromParcel(Parcel in) {
            return new ExpenseHeadSelectionData(in);
        }

        @Override
        public ExpenseHeadSelectionData[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The platform uses it
            // for typed Parcelable arrays.
            return new ExpenseHeadSelectionData[size];
        }
    };
}
