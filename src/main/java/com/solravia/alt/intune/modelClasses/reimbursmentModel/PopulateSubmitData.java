/*
 * Holds a reimbursement claim as received in JSON, together with per-element display flags and
 * labels, and lets it travel between Android components as a Parcel or through Java serialization.
 * Gson fills the public fields from the JSON keys named in each @SerializedName annotation.
 * writeToParcel flattens the whole tree: the top-level values, the claim-line, button and
 * attachment lists, and the two flag objects. The Parcel constructor then rebuilds it by reading
 * the same values in the same order. Each nested type follows the same write-then-read pattern for
 * its own fields, and the top level hands its lists and nested objects to their CREATOR objects
 * and writeToParcel methods.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level claim record. Parcel data carries no field names, only a read cursor, so a new field
 * must be written in writeToParcel and read in the Parcel constructor at the same position in both
 * sequences.
 */
public class PopulateSubmitData  implements Serializable,  Parcelable {

        /**
         * Gson matches the JSON key spelled exactly as in the annotation. Renaming the Java field
         * is harmless, but changing the annotation string leaves the field at its Java default of
         * 0 whenever that key arrives.
         */
        @SerializedName("reimburseMentID")
        public int reimburseMentID;
        @SerializedName("expenseCategory")
        public int expenseCategory;
        @SerializedName("error_Msg")
        public String error_Msg;
        @SerializedName("message")
        public String message;
        /**
         * Amounts are kept as the text received, and nothing in this class parses them. Any
         * arithmetic on them needs a conversion somewhere else.
         */
        @SerializedName("totalClaimedAmmount")
        public String totalClaimedAmmount;
        @SerializedName("reimbursementdate")
        public String reimbursementdate;
        /**
         * Stays null when the JSON lacks this key. writeTypedList and createTypedArrayList carry a
         * null list back as null and an empty list back as an empty list, so readers must still
         * check for null after a round trip.
         */
        @SerializedName("nestedClaimDetails")
        public List<NestedClaimDetails> nestedClaimDetails;
        /**
         * Flags and labels for the claim summary, claim detail and guideline elements. When it is
         * null, writeParcelable writes a null marker and readParcelable returns null again.
         */
        @SerializedName("security")
        public Security security;

        /**
         * Each entry holds two strings and is parcelled through ButtonSecurity.CREATOR.
         */
        @SerializedName("buttonSecurity")
        public List<ButtonSecurity> buttonSecurity;
        /**
         * Stays false when the key is absent, because Gson leaves unmatched primitive fields at
         * their Java default.
         */
        @SerializedName("guidelinecheck")
        public boolean guidelinecheck;
        @SerializedName("attachments")
        public List<Attachments> attachments;
        /**
         * Flags and labels for the upload option and the expense-head element. It is parcelled as
         * a whole object, so it may be null just as security may.
         */
        @SerializedName("expenseHeadUploadSecurtiy")
        public ExpenseHeadUploadSecurtiy expenseHeadUploadSecurtiy;

        @SerializedName("workflowStageType")
        public String workflowStageType;
        @SerializedName("notification")
        public String notification;
        /**
         * Parcelled as a single byte, in the same way as guidelinecheck.
         */
        @SerializedName("hideAddButton")
        public boolean hideAddButton;
        /**
         * The two approver values are plain strings and are written back to back near the end of
         * the Parcel layout.
         */
        @SerializedName("l1Approveruserid")
        public String l1Approveruserid;
        @SerializedName("l2ApproverNameid")
        public String l2ApproverNameid;


        /**
         * Android looks this field up by the exact name CREATOR and needs it public, static and
         * final. Without it, unparcelling from an Intent or Bundle fails at runtime.
         */
        public static final Creator<PopulateSubmitData> CREATOR = new Creator<PopulateSubmitData>() {
                @Override
                public PopulateSubmitData createFromParcel(Parcel in) {
                        // Delegates to the protected Parcel constructor, which reads every field
                        // in write order.
                        return new PopulateSubmitData(in);
                }

                @Override
                public PopulateSubmitData[] newArray(int size) {
                        // Parcel uses this when it builds typed arrays of this class. The slots
                        // start out null.
                        return new PopulateSubmitData[size];
                }
        };

        @Override
        public int describeContents() {
                // Returning 0 declares that no file descriptors are embedded, which matches the
                // fields: only ints, strings, bytes, lists and nested Parcelables.
                return 0;
        }

        /**
         * Writes seventeen values, two ints, then strings, typed lists, nested Parcelables and
         * byte-encoded booleans. The Parcel constructor mirrors each call one for one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // The layout opens with the two ints and then four strings. Swapping any two
                // writes without swapping the matching reads would shift every later value onto
                // the wrong field.
                dest.writeInt(this.reimburseMentID);
                dest.writeInt(this.expenseCategory);
                dest.writeString(this.error_Msg);
                dest.writeString(this.message);
                dest.writeString(this.totalClaimedAmmount);
                dest.writeString(this.reimbursementdate);
                // writeTypedList writes the element count, or a null marker, and then calls each
                // element's own writeToParcel in list order.
                dest.writeTypedList(this.nestedClaimDetails);
                // writeParcelable records the class name before the object's content, which is why
                // the reading side needs a class loader. The flags value is passed through
                // unchanged.
                dest.writeParcelable(this.security, flags);
                dest.writeTypedList(this.buttonSecurity);
                // Parcel has no boolean primitive in this form, so true becomes byte 1 and false
                // becomes byte 0. For example, guidelinecheck = true writes 1, and the reader
                // turns 1 into true.
                dest.writeByte(this.guidelinecheck ? (byte) 1 : (byte) 0);
                // Attachments come after the boolean byte and before the second nested object. The
                // constructor reads them at the same point.
                dest.writeTypedList(this.attachments);
                dest.writeParcelable(this.expenseHeadUploadSecurtiy, flags);
                dest.writeString(this.workflowStageType);
                dest.writeString(this.notification);
                dest.writeByte(this.hideAddButton ? (byte) 1 : (byte) 0);
                // The last two strings close the layout. Anything added after them must also be
                // read after l2ApproverNameid.
                dest.writeString(this.l1Approveruserid);
                dest.writeString(this.l2ApproverNameid);
        }

        /**
         * Gives Gson and callers an empty instance whose fields hold Java defaults: 0, false and
         * null.
         */
        public PopulateSubmitData() {
        }

        /**
         * Rebuilds an instance by consuming the Parcel in exactly the order writeToParcel
         * produced. It is protected, so outside code reaches it through CREATOR.
         */
        protected PopulateSubmitData(Parcel in) {
                this.reimburseMentID = in.readInt();
                this.expenseCategory = in.readInt();
                this.error_Msg = in.readString();
                this.message = in.readString();
                this.totalClaimedAmmount = in.readString();
                this.reimbursementdate = in.readString();
                // createTypedArrayList reads the count written by writeTypedList, builds each
                // element through NestedClaimDetails.CREATOR, and returns null when the null
                // marker was written.
                this.nestedClaimDetails = in.createTypedArrayList(NestedClaimDetails.CREATOR);
                // The class loader resolves the class name that writeParcelable stored. A null
                // object read here comes back as null.
                this.security = in.readParcelable(Security.class.getClassLoader());
                this.buttonSecurity = in.createTypedArrayList(ButtonSecurity.CREATOR);
                // Any nonzero byte reads as true, so the 1/0 encoding on the write side maps back
                // exactly.
                this.guidelinecheck = in.readByte() != 0;
                this.attachments = in.createTypedArrayList(Attachments.CREATOR);
                // The second nested object is read just after the attachments list, matching its
                // write position.
                this.expenseHeadUploadSecurtiy = in.readParcelable(ExpenseHeadUploadSecurtiy.class.getClassLoader());
                this.workflowStageType = in.readString();
                this.notification = in.readString();
                // Same byte-to-boolean rule as guidelinecheck, and it must stay between
                // notification and the approver strings.
                this.hideAddButton = in.readByte() != 0;
                this.l1Approveruserid = in.readString();
                this.l2ApproverNameid = in.readString();
        }

        /**
         * One line of a claim with its own ID, expense head, bill date, amounts and currency. It
         * is static, so instances carry no reference to an outer object, and it can be created
         * from a Parcel or from JSON on its own.
         */
        public static class NestedClaimDetails implements Serializable, Parcelable {
                @SerializedName("reimbursementDetailID")
                public int reimbursementDetailID;
                @SerializedName("expenseHead")
                public String expenseHead;
                @SerializedName("billDate")
                public String billDate;
                @SerializedName("eligibleAmmount")
                public String eligibleAmmount;
                @SerializedName("claimAmmount")
                public String claimAmmount;
                @SerializedName("currency")
                public String currency;

                /**
                 * Used by the outer Parcel constructor through createTypedArrayList to build each
                 * claim line.
                 */
                public static final Creator<NestedClaimDetails> CREATOR = new Creator<NestedClaimDetails>() {
                        @Override
                        public NestedClaimDetails createFromParcel(Parcel in) {
                                return new NestedClaimDetails(in);
                        }

                        @Override
                        public NestedClaimDetails[] newArray(int size) {
                                return new NestedClaimDetails[size];
                        }
                };

                @Override
                public int describeContents() {
                        // No file descriptors are embedded in a claim line.
                        return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                        // The layout is one int followed by five strings, and the Parcel
                        // constructor below must read them in this same sequence.
                        dest.writeInt(this.reimbursementDetailID);
                        dest.writeString(this.expenseHead);
                        dest.writeString(this.billDate);
                        dest.writeString(this.eligibleAmmount);
                        // Eligible and claimed amounts are separate strings, and no comparison
                        // between them happens here.
                        dest.writeString(this.claimAmmount);
                        dest.writeString(this.currency);
                }

                /**
                 * Leaves the ID at 0 and all strings null until Gson or the caller fills them.
                 */
                public NestedClaimDetails() {
                }

                /**
                 * Mirrors writeToParcel: the int first, then the strings in written order.
                 */
                protected NestedClaimDetails(Parcel in) {
                        this.reimbursementDetailID = in.readInt();
                        this.expenseHead = in.readString();
                        this.billDate = in.readString();
                        this.eligibleAmmount = in.readString();
                        this.claimAmmount = in.readString();
                        this.currency = in.readString();
                }
        }

        /**
         * Per-element display settings: booleans ending in Rendered, Required or Disabled, plus
         * Label strings. Not every element has all four. Some have only Rendered and Label, and
         * cdExpenseHeadLabel has a label alone, so the write and read sequences cannot be
         * generated from a single repeating pattern.
         */
        public static class Security implements Serializable, Parcelable {
                @SerializedName("claimDetailSectionRendered")
                public boolean claimDetailSectionRendered;
                @SerializedName("claimDetailSectionLabel")
                public String claimDetailSectionLabel;
                @SerializedName("claimSummarySectionRendered")
                public boolean claimSummarySectionRendered;
                @SerializedName("claimSummarySectionLabel")
                public String claimSummarySectionLabel;
                @SerializedName("csTotalClaimedAmountRendered")
                public boolean csTotalClaimedAmountRendered;
                @SerializedName("csTotalClaimedAmountRequired")
                public boolean csTotalClaimedAmountRequired;
                @SerializedName("csTotalClaimedAmountDisabled")
                public boolean csTotalClaimedAmountDisabled;
                @SerializedName("csTotalClaimedAmountLabel")
                public String csTotalClaimedAmountLabel;
                @SerializedName("csDateOfSubmissionRendered")
                public boolean csDateOfSubmissionRendered;
                @SerializedName("csDateOfSubmissionRequired")
                public boolean csDateOfSubmissionRequired;
                @SerializedName("csDateOfSubmissionDisabled")
                public boolean csDateOfSubmissionDisabled;
                @SerializedName("csDateOfSubmissionLabel")
                public String csDateOfSubmissionLabel;
                @SerializedName("gDialogGuidelineRendered")
                public boolean gDialogGuidelineRendered;
                @SerializedName("gDialogGuidelineRequired")
                public boolean gDialogGuidelineRequired;
                @SerializedName("gDialogGuidelineDisabled")
                public boolean gDialogGuidelineDisabled;
                @SerializedName("gDialogGuidelineLabel")
                public String gDialogGuidelineLabel;
                @SerializedName("gTextGuidelineRendered")
                public boolean gTextGuidelineRendered;
                @SerializedName("gTextGuidelineDisabled")
                public boolean gTextGuidelineDisabled;
                @SerializedName("cdBillDateRendered")
                public boolean cdBillDateRendered;
                @SerializedName("cdBillDateLabel")
                public String cdBillDateLabel;
                @SerializedName("cdEligibleAmountRendered")
                public boolean cdEligibleAmountRendered;
                @SerializedName("cdEligibleAmountLabel")
                public String cdEligibleAmountLabel;
                @SerializedName("cdClaimAmountRendered")
                public boolean cdClaimAmountRendered;
                @SerializedName("cdClaimAmountLabel")
                public String cdClaimAmountLabel;
                @SerializedName("cdCopyIconRendered")
                public boolean cdCopyIconRendered;
                @SerializedName("cdCopyIconDisabled")
                public boolean cdCopyIconDisabled;
                @SerializedName("cdCopyIconLabel")
                public String cdCopyIconLabel;

                @SerializedName("cdAddButtonRendered")
                public boolean cdAddButtonRendered;
                @SerializedName("cdAddButtonDisabled")
                public boolean cdAddButtonDisabled;
                @SerializedName("cdAddButtonLabel")
                public String cdAddButtonLabel;
                @SerializedName("cdDeleteButtonRendered")
                public boolean cdDeleteButtonRendered;

                @SerializedName("cdDeleteButtonDisabled")
                public boolean cdDeleteButtonDisabled;
                @SerializedName("cdDeleteButtonLabel")
                public String cdDeleteButtonLabel;
                /**
                 * The only element here with a label and no flags. It sits between the
                 * delete-button label and the remarks flags in both Parcel sequences.
                 */
                @SerializedName("cdExpenseHeadLabel")
                public String cdExpenseHeadLabel;
                @SerializedName("csRemarksRendered")
                public boolean csRemarksRendered;
                @SerializedName("csRemarksDisabled")
                public boolean csRemarksDisabled;
                @SerializedName("csRemarksRequired")
                public boolean csRemarksRequired;
                @SerializedName("csRemarksLabel")
                public String csRemarksLabel;
                @SerializedName("dbCurrencyRendered")
                public boolean dbCurrencyRendered;
                @SerializedName("dbCurrencyDisabled")
                public boolean dbCurrencyDisabled;
                @SerializedName("dbCurrencyRequired")
                public boolean dbCurrencyRequired;
                @SerializedName("dbCurrencyLabel")
                public String dbCurrencyLabel;

                /**
                 * Found by readParcelable when the outer object unparcels its security field.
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
                        // Only bytes and strings are written, so there are no file descriptors to
                        // declare.
                        return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                        // Booleans and strings interleave element by element. A byte read where a
                        // string was written, or the reverse, misaligns the cursor, and every
                        // later flag and label decodes wrongly without raising an error.
                        dest.writeByte(this.claimDetailSectionRendered ? (byte) 1 : (byte) 0);
                        dest.writeString(this.claimDetailSectionLabel);
                        dest.writeByte(this.claimSummarySectionRendered ? (byte) 1 : (byte) 0);
                        dest.writeString(this.claimSummarySectionLabel);
                        dest.writeByte(this.csTotalClaimedAmountRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.csTotalClaimedAmountRequired ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.csTotalClaimedAmountDisabled ? (byte) 1 : (byte) 0);
                        dest.writeString(this.csTotalClaimedAmountLabel);
                        dest.writeByte(this.csDateOfSubmissionRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.csDateOfSubmissionRequired ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.csDateOfSubmissionDisabled ? (byte) 1 : (byte) 0);
                        dest.writeString(this.csDateOfSubmissionLabel);
                        dest.writeByte(this.gDialogGuidelineRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.gDialogGuidelineRequired ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.gDialogGuidelineDisabled ? (byte) 1 : (byte) 0);
                        dest.writeString(this.gDialogGuidelineLabel);
                        // This element writes two flag bytes and no label, unlike its neighbours.
                        dest.writeByte(this.gTextGuidelineRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.gTextGuidelineDisabled ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.cdBillDateRendered ? (byte) 1 : (byte) 0);
                        dest.writeString(this.cdBillDateLabel);
                        dest.writeByte(this.cdEligibleAmountRendered ? (byte) 1 : (byte) 0);
                        dest.writeString(this.cdEligibleAmountLabel);
                        dest.writeByte(this.cdClaimAmountRendered ? (byte) 1 : (byte) 0);
                        dest.writeString(this.cdClaimAmountLabel);
                        dest.writeByte(this.cdCopyIconRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.cdCopyIconDisabled ? (byte) 1 : (byte) 0);
                        dest.writeString(this.cdCopyIconLabel);
                        dest.writeByte(this.cdAddButtonRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.cdAddButtonDisabled ? (byte) 1 : (byte) 0);
                        dest.writeString(this.cdAddButtonLabel);
                        dest.writeByte(this.cdDeleteButtonRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.cdDeleteButtonDisabled ? (byte) 1 : (byte) 0);
                        dest.writeString(this.cdDeleteButtonLabel);
                        // A lone string with no flag bytes before it, which the reading side
                        // matches.
                        dest.writeString(this.cdExpenseHeadLabel);
                        dest.writeByte(this.csRemarksRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.csRemarksDisabled ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.csRemarksRequired ? (byte) 1 : (byte) 0);
                        dest.writeString(this.csRemarksLabel);
                        dest.writeByte(this.dbCurrencyRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.dbCurrencyDisabled ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.dbCurrencyRequired ? (byte) 1 : (byte) 0);
                        // Last value of the layout. New fields belong after it on both sides.
                        dest.writeString(this.dbCurrencyLabel);
                }

                /**
                 * All flags start false and all labels null.
                 */
                public Security() {
                }

                protected Security(Parcel in) {
                        // Each readByte() != 0 restores a boolean from its 1/0 byte, and each
                        // readString matches a writeString at the same position above.
                        this.claimDetailSectionRendered = in.readByte() != 0;
                        this.claimDetailSectionLabel = in.readString();
                        this.claimSummarySectionRendered = in.readByte() != 0;
                        this.claimSummarySectionLabel = in.readString();
                        this.csTotalClaimedAmountRendered = in.readByte() != 0;
                        this.csTotalClaimedAmountRequired = in.readByte() != 0;
                        this.csTotalClaimedAmountDisabled = in.readByte() != 0;
                        this.csTotalClaimedAmountLabel = in.readString();
                        this.csDateOfSubmissionRendered = in.readByte() != 0;
                        this.csDateOfSubmissionRequired = in.readByte() != 0;
                        this.csDateOfSubmissionDisabled = in.readByte() != 0;
                        this.csDateOfSubmissionLabel = in.readString();
                        this.gDialogGuidelineRendered = in.readByte() != 0;
                        this.gDialogGuidelineRequired = in.readByte() != 0;
                        this.gDialogGuidelineDisabled = in.readByte() != 0;
                        this.gDialogGuidelineLabel = in.readString();
                        this.gTextGuidelineRendered = in.readByte() != 0;
                        this.gTextGuidelineDisabled = in.readByte() != 0;
                        this.cdBillDateRendered = in.readByte() != 0;
                        this.cdBillDateLabel = in.readString();
                        this.cdEligibleAmountRendered = in.readByte() != 0;
                        this.cdEligibleAmountLabel = in.readString();
                        this.cdClaimAmountRendered = in.readByte() != 0;
                        this.cdClaimAmountLabel = in.readString();
                        this.cdCopyIconRendered = in.readByte() != 0;
                        this.cdCopyIconDisabled = in.readByte() != 0;
                        this.cdCopyIconLabel = in.readString();
                        this.cdAddButtonRendered = in.readByte() != 0;
                        this.cdAddButtonDisabled = in.readByte() != 0;
                        this.cdAddButtonLabel = in.readString();
                        this.cdDeleteButtonRendered = in.readByte() != 0;
                        this.cdDeleteButtonDisabled = in.readByte() != 0;
                        this.cdDeleteButtonLabel = in.readString();
                        // Read right after the delete-button label and before the remarks flags,
                        // mirroring the write side.
                        this.cdExpenseHeadLabel = in.readString();
                        this.csRemarksRendered = in.readByte() != 0;
                        this.csRemarksDisabled = in.readByte() != 0;
                        this.csRemarksRequired = in.readByte() != 0;
                        this.csRemarksLabel = in.readString();
                        this.dbCurrencyRendered = in.readByte() != 0;
                        this.dbCurrencyDisabled = in.readByte() != 0;
                        this.dbCurrencyRequired = in.readByte() != 0;
                        // Closes the read sequence at the same value that writeToParcel wrote
                        // last.
                        this.dbCurrencyLabel = in.readString();
                }
        }


        /**
         * A pair of strings per entry, kept in the outer buttonSecurity list. Its CREATOR comes
         * before its fields, which has no effect on the Parcel layout: only the write and read
         * sequences decide it.
         */
        public static class ButtonSecurity implements Serializable, Parcelable {

                /**
                 * Used by the outer Parcel constructor through createTypedArrayList to rebuild
                 * each entry.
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

                @SerializedName("rest")
                public String rest;
                @SerializedName("label")
                public String label;


                /**
                 * Leaves both strings null.
                 */
                public ButtonSecurity() {
                }

                @Override
                public int describeContents() {
                        return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                        // rest is written first and label second, and the constructor reads them
                        // in that order.
                        dest.writeString(this.rest);
                        dest.writeString(this.label);
                }

                /**
                 * Swapping these two reads would silently exchange the values of rest and label.
                 */
                protected ButtonSecurity(Parcel in) {
                        this.rest = in.readString();
                        this.label = in.readString();
                }
        }

        /**
         * Metadata for one attached file. It holds an ID and a size as ints, and a display name
         * plus two more name and path strings. No file content is stored.
         */
        public static class Attachments implements Serializable, Parcelable {
                @SerializedName("attachmentId")
                public int attachmentId;
                @SerializedName("fileName")
                public String fileName;
                /**
                 * The size is an int, so a value beyond Integer.MAX_VALUE cannot be represented
                 * here. The units are not fixed by this class.
                 */
                @SerializedName("fileSize")
                public int fileSize;
                @SerializedName("sysFileName")
                public String sysFileName;
                @SerializedName("sysFilePath")
                public String sysFilePath;

                /**
                 * Used by the outer Parcel constructor through createTypedArrayList for the
                 * attachments list.
                 */
                public static final Creator<Attachments> CREATOR = new Creator<Attachments>() {
                        @Override
                        public Attachments createFromParcel(Parcel in) {
                                return new Attachments(in);
                        }

                        @Override
                        public Attachments[] newArray(int size) {
                                return new Attachments[size];
                        }
                };

                @Override
                public int describeContents() {
                        return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                        // The layout is int, string, int, string, string. The two ints are not
                        // adjacent, so the reader must follow the same alternation.
                        dest.writeInt(this.attachmentId);
                        dest.writeString(this.fileName);
                        dest.writeInt(this.fileSize);
                        dest.writeString(this.sysFileName);
                        dest.writeString(this.sysFilePath);
                }

                /**
                 * Gives an attachment with ID and size 0 and null strings.
                 */
                public Attachments() {
                }

                /**
                 * Reads back in write order: ID, file name, size, then the two remaining strings.
                 */
                protected Attachments(Parcel in) {
                        this.attachmentId = in.readInt();
                        this.fileName = in.readString();
                        this.fileSize = in.readInt();
                        this.sysFileName = in.readString();
                        this.sysFilePath = in.readString();
                }
        }


        /**
         * Display settings for the claim section, the upload option and the expense-head element,
         * following the same Rendered, Required, Disabled and Label pattern as Security. The claim
         * section has only Rendered and Label.
         */
        public static class ExpenseHeadUploadSecurtiy implements Serializable, Parcelable {
                @SerializedName("reimbursementClaimSectionRendered")
                public boolean reimbursementClaimSectionRendered;
                @SerializedName("reimbursementClaimSectionLabel")
                public String reimbursementClaimSectionLabel;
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

                /**
                 * Found by readParcelable when the outer object unparcels
                 * expenseHeadUploadSecurtiy.
                 */
                public static final Creator<ExpenseHeadUploadSecurtiy> CREATOR = new Creator<ExpenseHeadUploadSecurtiy>() {
                        @Override
                        public ExpenseHeadUploadSecurtiy createFromParcel(Parcel in) {
                                return new ExpenseHeadUploadSecurtiy(in);
                        }

                        @Override
                        public ExpenseHeadUploadSecurtiy[] newArray(int size) {
                                return new ExpenseHeadUploadSecurtiy[size];
                        }
                };

                @Override
                public int describeContents() {
                        // Only bytes and strings are written, so no file descriptors are declared.
                        return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                        // Each element's booleans come before its label. For example, the upload
                        // option writes three bytes and then its label string, and the constructor
                        // reads three bytes and then one string at that point.
                        dest.writeByte(this.reimbursementClaimSectionRendered ? (byte) 1 : (byte) 0);
                        dest.writeString(this.reimbursementClaimSectionLabel);
                        dest.writeByte(this.aiUploadOptionRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.aiUploadOptionRequired ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.aiUploadOptionDisabled ? (byte) 1 : (byte) 0);
                        dest.writeString(this.aiUploadOptionLabel);
                        dest.writeByte(this.rcExpenseHeadRendered ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.rcExpenseHeadDisabled ? (byte) 1 : (byte) 0);
                        dest.writeByte(this.rcExpenseHeadRequired ? (byte) 1 : (byte) 0);
                        dest.writeString(this.rcExpenseHeadLabel);
                }

                /**
                 * All flags start false and labels null, which is also the Gson result for keys
                 * absent from the JSON.
                 */
                public ExpenseHeadUploadSecurtiy() {
                }

                /**
                 * Mirrors writeToParcel value for value. Each nonzero byte becomes true, and each
                 * string is read at its written slot.
                 */
                protected ExpenseHeadUploadSecurtiy(Parcel in) {
                        this.reimbursementClaimSectionRendered = in.readByte() != 0;
                        this.reimbursementClaimSectionLabel = in.readString();
                        this.aiUploadOptionRendered = in.readByte() != 0;
                        this.aiUploadOptionRequired = in.readByte() != 0;
                        this.aiUploadOptionDisabled = in.readByte() != 0;
                        this.aiUploadOptionLabel = in.readString();
                        this.rcExpenseHeadRendered = in.readByte() != 0;
                        this.rcExpenseHeadDisabled = in.readByte() != 0;
                        this.rcExpenseHeadRequired = in.readByte() != 0;
                        this.rcExpenseHeadLabel = in.readString();
                }
        }
}
