/*
 * Holds one exit approval record whose public fields Gson fills from the JSON keys given in the
 * SerializedName annotations, and flattens that record into an Android Parcel and rebuilds it from
 * one so it can pass between components. Many values come in groups that share a stem and end in
 * Label, Value, Rendered or Disabled. The record also holds lists of small label/value or
 * key/value elements, each defined as a nested Parcelable class. The Parcel constructor, reached
 * through CREATOR, reads fields in exactly the sequence writeToParcel writes them, and each list
 * is rebuilt through the CREATOR of its element class. Nothing is checked or computed; the class
 * only carries values between JSON, fields and parcels.
 */
package com.solravia.alt.intune.modelClasses.exitModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no no-argument constructor, so when Gson builds an instance, any key missing from the JSON
 * leaves its field at the Java default: null for strings, lists and Boolean wrappers, false for
 * boolean and 0 for tenantId.
 */
public class ExitApprovalData implements Parcelable {

    @SerializedName("employeeId")

    public String employeeId;

    @SerializedName("userId")

    public String userId;

    @SerializedName("organizationId")

    public String organizationId;

    /**
     * Declared near the top but placed last in both the parcel read and write sequences, after
     * matrixManager; new fields must keep the two sequences aligned rather than follow declaration
     * order.
     */
    @SerializedName("organizationUnit")

    public String organizationUnit;

    /**
     * A primitive int, so an absent key gives 0, and it is parcelled with writeInt and readInt
     * rather than as a string.
     */
    @SerializedName("tenantId")

    public int tenantId;

    @SerializedName("grade")

    public String grade;
    @SerializedName("noticePeriodLabel")

    public String noticePeriodLabel;
    @SerializedName("noticePeriod")

    public String noticePeriod;
    @SerializedName("noticePeriodRendered")

    public boolean noticePeriodRendered;
    @SerializedName("noticePeriodDisabled")

    public boolean noticePeriodDisabled;

    /**
     * A single string, not a collection, so it is parcelled with writeString like the other text
     * fields.
     */
    @SerializedName("roleList")

    public String roleList;

    @SerializedName("relievingDateAsPerPolicy")

    public String relievingDateAsPerPolicy;
    @SerializedName("relievingDateAsPerPolicyRendered")

    public boolean relievingDateAsPerPolicyRendered;
    @SerializedName("relievingDateAsPerPolicyDisabled")

    public boolean relievingDateAsPerPolicyDisabled;
    @SerializedName("relievingDateAsPerPolicyLabel")

    public String relievingDateAsPerPolicyLabel;
    /**
     * Elements are rebuilt through ResignationType.CREATOR. A null list is written as a count of
     * -1 and read back as null, while an empty list comes back as an empty ArrayList.
     */
    @SerializedName("resignationTypeList")

    public List<ResignationType> resignationTypeList = null;
    /**
     * Holds TransitionList elements, not TransitionButton, so the constructor must rebuild it with
     * TransitionList.CREATOR to match the element layout: key, rendered byte, value.
     */
    @SerializedName("transitionButtonList")

    public List<TransitionList> transitionButtonList = null;
    /**
     * One of three lists, with reasonForSeparationList and recoveryDaysType, that share the
     * ResingationReason element type and its CREATOR.
     */
    @SerializedName("leavingReasonTypeList")

    public List<ResingationReason> leavingReasonTypeList;
    @SerializedName("reasonForSeparationList")

    public List<ResingationReason> reasonForSeparationList = null;
    @SerializedName("resignationModeTypeValue")

    public String resignationModeTypeValue;
    @SerializedName("considerForFutureHire")

    public boolean considerForFutureHire;
    @SerializedName("noticePeriodWaivedOffCheck")

    public boolean noticePeriodWaivedOffCheck;
    @SerializedName("recoveryDaysType")

    public List<ResingationReason> recoveryDaysType = null;
    @SerializedName("recoveryDays")

    public String recoveryDays;
    @SerializedName("expectedRelievingDateLabel")

    public String expectedRelievingDateLabel;
    @SerializedName("resigneeCommentsLabel")

    public String resigneeCommentsLabel;
    @SerializedName("resignationDateLabel")

    public String resignationDateLabel;
    @SerializedName("resignationDateValue")

    public String resignationDateValue;
    @SerializedName("resignationDateRendered")

    public boolean resignationDateRendered;
    @SerializedName("resignationDateDisabled")

    public boolean resignationDateDisabled;
    @SerializedName("correspondaceEmailLabel")

    public String correspondaceEmailLabel;
    @SerializedName("correspondaceEmailValue")

    public String correspondaceEmailValue;
    @SerializedName("correspondaceEmailRendered")

    public boolean correspondaceEmailRendered;
    @SerializedName("correspondaceEmailDisabled")

    public boolean correspondaceEmailDisabled;
    @SerializedName("correspondanceNoLabel")

    public String correspondanceNoLabel;
    @SerializedName("correspondanceNoValue")

    public String correspondanceNoValue;
    @SerializedName("correspondanceNoRendered")

    public boolean correspondanceNoRendered;
    @SerializedName("correspondanceNoDisabled")

    public boolean correspondanceNoDisabled;
    @SerializedName("correspondaceAddressValue")

    public String correspondaceAddressValue;
    @SerializedName("correspondaceAddressLabel")

    public String correspondaceAddressLabel;
    @SerializedName("correspondaceAddressRendered")

    public boolean correspondaceAddressRendered;
    @SerializedName("correspondaceAddressDisabled")

    public boolean correspondaceAddressDisabled;
    @SerializedName("submitButtonRendered")

    public boolean submitButtonRendered;
    @SerializedName("resigneeCommentsValue")

    public String resigneeCommentsValue;
    @SerializedName("expectedRelievingDateValue")

    public String expectedRelievingDateValue;
    @SerializedName("resignationCode")

    public String resignationCode;
    @SerializedName("stage")

    public String stage;
    @SerializedName("dateOfJoining")

    public String dateOfJoining;
    @SerializedName("resignationStatus")

    public String resignationStatus;
    @SerializedName("designation")

    public String designation;
    @SerializedName("l1Manager")

    public String l1Manager;
    @SerializedName("employeeStatus")

    public String employeeStatus;
    @SerializedName("location")

    public String location;
    @SerializedName("noOfWaivedOffDaysDisabled")

    public boolean noOfWaivedOffDaysDisabled;
    @SerializedName("noOfWaivedOffDaysRendered")

    public boolean noOfWaivedOffDaysRendered;
    @SerializedName("noOfRecoveryDaysRendered")

    public boolean noOfRecoveryDaysRendered;
    @SerializedName("noOfRecoveryDaysLabel")

    public String noOfRecoveryDaysLabel;

    @SerializedName("reasonForSeparationValue")

    public String reasonForSeparationValue;
    @SerializedName("leavingReasonSelectedRendered")

    public boolean leavingReasonSelectedRendered;
    @SerializedName("resigneeCommentsRendered")

    public boolean resigneeCommentsRendered;
    @SerializedName("resignationTypeDisabled")

    public boolean resignationTypeDisabled;
    @SerializedName("resignationTypeRendered")

    public boolean resignationTypeRendered;
    @SerializedName("resignationTypeLabel")

    public String resignationTypeLabel;
    @SerializedName("resignationTypeValue")

    public String resignationTypeValue;
    @SerializedName("reasonForSeparationDisabled")

    public boolean reasonForSeparationDisabled;
    @SerializedName("reasonForSeparationRendered")

    public boolean reasonForSeparationRendered;
    @SerializedName("approverCommentsDisabled")

    public boolean approverCommentsDisabled;
    @SerializedName("approverCommentsRendered")

    public boolean approverCommentsRendered;
    @SerializedName("expectedRelievingDateDisabled")

    public boolean expectedRelievingDateDisabled;
    @SerializedName("expectedRelievingDateRendered")

    public boolean expectedRelievingDateRendered;
    @SerializedName("leavingReasonSelectedValue")

    public String leavingReasonSelectedValue;
    @SerializedName("leavingReasonSelectedDisabled")

    public boolean leavingReasonSelectedDisabled;
    @SerializedName("leavingReasonSelectedLabel")

    public String leavingReasonSelectedLabel;
    @SerializedName("noticePeriodWaivedOffCheckRendered")

    public boolean noticePeriodWaivedOffCheckRendered;
    @SerializedName("noticePeriodWaivedOffCheckLabel")

    public String noticePeriodWaivedOffCheckLabel;
    @SerializedName("approvedRelievingDateLabel")

    public String approvedRelievingDateLabel;
    /**
     * Kept as a String although most fields ending in Rendered are boolean, so it is parcelled
     * with writeString and readString, and a null value survives the round trip.
     */
    @SerializedName("approvedRelievingDateRendered")

    public String approvedRelievingDateRendered;
    @SerializedName("considerForFutureHireLabel")

    public String considerForFutureHireLabel;
    @SerializedName("considerForFutureHireRendered")

    public boolean considerForFutureHireRendered;
    @SerializedName("approverCommentsLabel")

    public String approverCommentsLabel;
    @SerializedName("approverCommentsValue")

    public String approverCommentsValue;
    @SerializedName("approvedRelievingDate")

    public String approvedRelievingDate;
    @SerializedName("errorMessage")

    public String errorMessage;
    @SerializedName("recoveryDaysTypeDisabled")

    public boolean recoveryDaysTypeDisabled;
    @SerializedName("reasonForSeparationLabel")

    public String reasonForSeparationLabel;
    /**
     * Like approvedRelievingDateRendered, a String carried with writeString, so null stays null
     * after unparcelling.
     */
    @SerializedName("approvedRelievingDateDisabled")

    public String approvedRelievingDateDisabled;
    /**
     * Also a String, so its parcel slot holds text rather than a single byte.
     */
    @SerializedName("considerForFutureHireDisabled")

    public String considerForFutureHireDisabled;
    @SerializedName("lastPaymentDateRendered")

    public boolean lastPaymentDateRendered;
    @SerializedName("lastPaymentDateLabel")

    public String lastPaymentDateLabel;
    @SerializedName("lastPaymentDateValue")

    public String lastPaymentDateValue;
    @SerializedName("lastPaymentDateDisabled")

    public boolean lastPaymentDateDisabled;
    /**
     * A Boolean wrapper, so it can be null after JSON parsing; writeToParcel maps null to 0, so
     * after a parcel round trip null becomes false.
     */
    @SerializedName("attachmentViewable")

    public Boolean attachmentViewable;
    /**
     * Same null-to-false behaviour across a parcel round trip as attachmentViewable.
     */
    @SerializedName("attachmentMandatory")

    public Boolean attachmentMandatory;
    /**
     * Same null-to-false behaviour across a parcel round trip as attachmentViewable.
     */
    @SerializedName("attachmentDisabled")

    public Boolean attachmentDisabled;
    @SerializedName("attachmentLabel")

    public String attachmentLabel;
    @SerializedName("downloadAttachmentFileName")

    public String downloadAttachmentFileName;
    @SerializedName("downloadAttachmentFilePath")

    public String downloadAttachmentFilePath;
    @SerializedName("attachmentFileName")

    public String attachmentFileName;

    @SerializedName("attachmentFilePath")

    public String attachmentFilePath;
    @SerializedName("matrixManager")

    public String matrixManager;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel holds no field names, so inserting, removing or reordering one read without the
     * matching write makes every later read take the bytes of a different field, for example a
     * string read where a byte was written.
     */
    protected ExitApprovalData(Parcel in) {
        employeeId = in.readString();
        userId = in.readString();
        organizationId = in.readString();
        tenantId = in.readInt();
        grade = in.readString();
        noticePeriodLabel = in.readString();
        noticePeriod = in.readString();
        // Booleans travel as one byte; any non-zero byte reads as true, matching the 1 or 0 that
        // writeToParcel emits.
        noticePeriodRendered = in.readByte() != 0;
        noticePeriodDisabled = in.readByte() != 0;
        roleList = in.readString();
        relievingDateAsPerPolicy = in.readString();
        relievingDateAsPerPolicyRendered = in.readByte() != 0;
        relievingDateAsPerPolicyDisabled = in.readByte() != 0;
        relievingDateAsPerPolicyLabel = in.readString();
        // createTypedArrayList reads the element count first: -1 yields null; otherwise it returns
        // a new ArrayList filled by ResignationType.CREATOR, one element per count.
        resignationTypeList = in.createTypedArrayList(ResignationType.CREATOR);
        transitionButtonList = in.createTypedArrayList(TransitionList.CREATOR);
        // The next three lists hold ResingationReason elements, and each is preceded in the parcel
        // by its own count.
        leavingReasonTypeList = in.createTypedArrayList(ResingationReason.CREATOR);
        reasonForSeparationList = in.createTypedArrayList(ResingationReason.CREATOR);
        resignationModeTypeValue = in.readString();
        considerForFutureHire = in.readByte() != 0;
        noticePeriodWaivedOffCheck = in.readByte() != 0;
        recoveryDaysType = in.createTypedArrayList(ResingationReason.CREATOR);
        recoveryDays = in.readString();
        expectedRelievingDateLabel = in.readString();
        resigneeCommentsLabel = in.readString();
        resignationDateLabel = in.readString();
        resignationDateValue = in.readString();
        resignationDateRendered = in.readByte() != 0;
        resignationDateDisabled = in.readByte() != 0;
        correspondaceEmailLabel = in.readString();
        correspondaceEmailValue = in.readString();
        correspondaceEmailRendered = in.readByte() != 0;
        correspondaceEmailDisabled = in.readByte() != 0;
        correspondanceNoLabel = in.readString();
        correspondanceNoValue = in.readString();
        correspondanceNoRendered = in.readByte() != 0;
        correspondanceNoDisabled = in.readByte() != 0;
        correspondaceAddressValue = in.readString();
        correspondaceAddressLabel = in.readString();
        correspondaceAddressRendered = in.readByte() != 0;
        correspondaceAddressDisabled = in.readByte() != 0;
        submitButtonRendered = in.readByte() != 0;
        resigneeCommentsValue = in.readString();
        expectedRelievingDateValue = in.readString();
        resignationCode = in.readString();
        stage = in.readString();
        dateOfJoining = in.readString();
        resignationStatus = in.readString();
        designation = in.readString();
        l1Manager = in.readString();
        employeeStatus = in.readString();
        location = in.readString();
        noOfWaivedOffDaysDisabled = in.readByte() != 0;
        noOfWaivedOffDaysRendered = in.readByte() != 0;
        noOfRecoveryDaysRendered = in.readByte() != 0;
        noOfRecoveryDaysLabel = in.readString();
        reasonForSeparationValue = in.readString();
        leavingReasonSelectedRendered = in.readByte() != 0;
        resigneeCommentsRendered = in.readByte() != 0;
        resignationTypeDisabled = in.readByte() != 0;
        resignationTypeRendered = in.readByte() != 0;
        resignationTypeLabel = in.readString();
        resignationTypeValue = in.readString();
        reasonForSeparationDisabled = in.readByte() != 0;
        reasonForSeparationRendered = in.readByte() != 0;
        approverCommentsDisabled = in.readByte() != 0;
        approverCommentsRendered = in.readByte() != 0;
        expectedRelievingDateDisabled = in.readByte() != 0;
        expectedRelievingDateRendered = in.readByte() != 0;
        leavingReasonSelectedValue = in.readString();
        leavingReasonSelectedDisabled = in.readByte() != 0;
        leavingReasonSelectedLabel = in.readString();
        noticePeriodWaivedOffCheckRendered = in.readByte() != 0;
        noticePeriodWaivedOffCheckLabel = in.readString();
        approvedRelievingDateLabel = in.readString();
        // Read as a string because this field was written with writeString; reading a byte here
        // would shift every later field.
        approvedRelievingDateRendered = in.readString();
        considerForFutureHireLabel = in.readString();
        considerForFutureHireRendered = in.readByte() != 0;
        approverCommentsLabel = in.readString();
        approverCommentsValue = in.readString();
        approvedRelievingDate = in.readString();
        errorMessage = in.readString();
        recoveryDaysTypeDisabled = in.readByte() != 0;
        reasonForSeparationLabel = in.readString();
        approvedRelievingDateDisabled = in.readString();
        considerForFutureHireDisabled = in.readString();
        lastPaymentDateRendered = in.readByte() != 0;
        lastPaymentDateLabel = in.readString();
        lastPaymentDateValue = in.readString();
        lastPaymentDateDisabled = in.readByte() != 0;
        // The byte is autoboxed into these Boolean fields, so after unparcelling all three are
        // non-null, even if they were null before writing.
        attachmentViewable = in.readByte() != 0;
        attachmentMandatory = in.readByte() != 0;
        attachmentDisabled = in.readByte() != 0;
        attachmentLabel = in.readString();
        downloadAttachmentFileName = in.readString();
        downloadAttachmentFilePath = in.readString();
        attachmentFileName = in.readString();
        attachmentFilePath = in.readString();
        matrixManager = in.readString();
        // Read last because writeToParcel writes it last, even though it is declared near the top.
        organizationUnit = in.readString();

    }

    /**
     * Android looks up this public static final field named CREATOR by reflection when it
     * unparcels an ExitApprovalData, for example from an Intent extra.
     */
    public static final Creator<ExitApprovalData> CREATOR = new Creator<ExitApprovalData>() {
        @Override
        public ExitApprovalData createFromParcel(Parcel in) {
            return new ExitApprovalData(in);
        }

        @Override
        public ExitApprovalData[] newArray(int size) {
            // Returns an array of the requested length with every slot null; Parcel fills it when
            // it reads arrays of this type.
            return new ExitApprovalData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the flattened content carries no file descriptors, which fits because
        // only strings, ints, bytes and nested lists are written.
        return 0;
    }

    /**
     * Writes every field in the fixed sequence that the Parcel constructor reads. The flags
     * argument is not consulted, and this method and the constructor must be edited together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(employeeId);
        parcel.writeString(userId);
        parcel.writeString(organizationId);
        // tenantId goes out as a 4-byte int, so the reader must use readInt at the same position.
        parcel.writeInt(tenantId);
        parcel.writeString(grade);
        parcel.writeString(noticePeriodLabel);
        parcel.writeString(noticePeriod);
        // true becomes byte 1 and false byte 0; the reader turns any non-zero byte back into true.
        parcel.writeByte((byte) (noticePeriodRendered ? 1 : 0));
        parcel.writeByte((byte) (noticePeriodDisabled ? 1 : 0));
        parcel.writeString(roleList);
        parcel.writeString(relievingDateAsPerPolicy);
        parcel.writeByte((byte) (relievingDateAsPerPolicyRendered ? 1 : 0));
        parcel.writeByte((byte) (relievingDateAsPerPolicyDisabled ? 1 : 0));
        parcel.writeString(relievingDateAsPerPolicyLabel);
        // writeTypedList writes the size, or -1 for a null list, then for each element a null
        // marker and the element's own writeToParcel output. A two-element list writes 2 followed
        // by two marked label/value pairs.
        parcel.writeTypedList(resignationTypeList);
        parcel.writeTypedList(transitionButtonList);
        parcel.writeTypedList(leavingReasonTypeList);
        parcel.writeTypedList(reasonForSeparationList);
        parcel.writeString(resignationModeTypeValue);
        parcel.writeByte((byte) (considerForFutureHire ? 1 : 0));
        parcel.writeByte((byte) (noticePeriodWaivedOffCheck ? 1 : 0));
        parcel.writeTypedList(recoveryDaysType);
        parcel.writeString(recoveryDays);
        parcel.writeString(expectedRelievingDateLabel);
        parcel.writeString(resigneeCommentsLabel);
        parcel.writeString(resignationDateLabel);
        parcel.writeString(resignationDateValue);
        parcel.writeByte((byte) (resignationDateRendered ? 1 : 0));
        parcel.writeByte((byte) (resignationDateDisabled ? 1 : 0));
        parcel.writeString(correspondaceEmailLabel);
        parcel.writeString(correspondaceEmailValue);
        parcel.writeByte((byte) (correspondaceEmailRendered ? 1 : 0));
        parcel.writeByte((byte) (correspondaceEmailDisabled ? 1 : 0));
        parcel.writeString(correspondanceNoLabel);
        parcel.writeString(correspondanceNoValue);
        parcel.writeByte((byte) (correspondanceNoRendered ? 1 : 0));
        parcel.writeByte((byte) (correspondanceNoDisabled ? 1 : 0));
        parcel.writeString(correspondaceAddressValue);
        parcel.writeString(correspondaceAddressLabel);
        parcel.writeByte((byte) (correspondaceAddressRendered ? 1 : 0));
        parcel.writeByte((byte) (correspondaceAddressDisabled ? 1 : 0));
        parcel.writeByte((byte) (submitButtonRendered ? 1 : 0));
        parcel.writeString(resigneeCommentsValue);
        parcel.writeString(expectedRelievingDateValue);
        parcel.writeString(resignationCode);
        parcel.writeString(stage);
        parcel.writeString(dateOfJoining);
        parcel.writeString(resignationStatus);
        parcel.writeString(designation);
        parcel.writeString(l1Manager);
        parcel.writeString(employeeStatus);
        parcel.writeString(location);
        parcel.writeByte((byte) (noOfWaivedOffDaysDisabled ? 1 : 0));
        parcel.writeByte((byte) (noOfWaivedOffDaysRendered ? 1 : 0));
        parcel.writeByte((byte) (noOfRecoveryDaysRendered ? 1 : 0));
        parcel.writeString(noOfRecoveryDaysLabel);
        parcel.writeString(reasonForSeparationValue);
        parcel.writeByte((byte) (leavingReasonSelectedRendered ? 1 : 0));
        parcel.writeByte((byte) (resigneeCommentsRendered ? 1 : 0));
        parcel.writeByte((byte) (resignationTypeDisabled ? 1 : 0));
        parcel.writeByte((byte) (resignationTypeRendered ? 1 : 0));
        parcel.writeString(resignationTypeLabel);
        parcel.writeString(resignationTypeValue);
        parcel.writeByte((byte) (reasonForSeparationDisabled ? 1 : 0));
        parcel.writeByte((byte) (reasonForSeparationRendered ? 1 : 0));
        parcel.writeByte((byte) (approverCommentsDisabled ? 1 : 0));
        parcel.writeByte((byte) (approverCommentsRendered ? 1 : 0));
        parcel.writeByte((byte) (expectedRelievingDateDisabled ? 1 : 0));
        parcel.writeByte((byte) (expectedRelievingDateRendered ? 1 : 0));
        parcel.writeString(leavingReasonSelectedValue);
        parcel.writeByte((byte) (leavingReasonSelectedDisabled ? 1 : 0));
        parcel.writeString(leavingReasonSelectedLabel);
        parcel.writeByte((byte) (noticePeriodWaivedOffCheckRendered ? 1 : 0));
        parcel.writeString(noticePeriodWaivedOffCheckLabel);
        parcel.writeString(approvedRelievingDateLabel);
        // Written as a string to match the readString call in the constructor for this String
        // field.
        parcel.writeString(approvedRelievingDateRendered);
        parcel.writeString(considerForFutureHireLabel);
        parcel.writeByte((byte) (considerForFutureHireRendered ? 1 : 0));
        parcel.writeString(approverCommentsLabel);
        parcel.writeString(approverCommentsValue);
        parcel.writeString(approvedRelievingDate);
        parcel.writeString(errorMessage);
        parcel.writeByte((byte) (recoveryDaysTypeDisabled ? 1 : 0));
        parcel.writeString(reasonForSeparationLabel);
        parcel.writeString(approvedRelievingDateDisabled);
        parcel.writeString(considerForFutureHireDisabled);
        parcel.writeByte((byte) (lastPaymentDateRendered ? 1 : 0));
        parcel.writeString(lastPaymentDateLabel);
        parcel.writeString(lastPaymentDateValue);
        parcel.writeByte((byte) (lastPaymentDateDisabled ? 1 : 0));
        // Boolean.TRUE.equals avoids unboxing a null Boolean, which would throw
        // NullPointerException; null and FALSE both write 0, and TRUE writes 1.
        parcel.writeByte((byte) (Boolean.TRUE.equals(attachmentViewable) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(attachmentMandatory) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(attachmentDisabled) ? 1 : 0));
        parcel.writeString(attachmentLabel);
        parcel.writeString(downloadAttachmentFileName);
        parcel.writeString(downloadAttachmentFilePath);
        parcel.writeString(attachmentFileName);
        parcel.writeString(attachmentFilePath);
        parcel.writeString(matrixManager);
        // organizationUnit closes the sequence, mirroring the final read in the constructor.
        parcel.writeString(organizationUnit);

    }

    /**
     * Label/value pair used as the element of resignationTypeList; its parcel layout is label then
     * value, both strings.
     */
    public static class ResignationType implements Parcelable {

        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;

        /**
         * Reads label then value, the order in which writeToParcel below writes them.
         */
        protected ResignationType(Parcel in) {
            label = in.readString();
            value = in.readString();
        }

        public static final Creator<ResignationType> CREATOR = new Creator<ResignationType>() {
            @Override
            public ResignationType createFromParcel(Parcel in) {
                return new ResignationType(in);
            }

            @Override
            public ResignationType[] newArray(int size) {
                return new ResignationType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(label);
            parcel.writeString(value);
        }
    }

    /**
     * A survey entry with two strings and a nullable completed flag, carrying its own parcel
     * layout of two strings followed by one byte.
     */
    public static class SurveyList implements Parcelable {
        @SerializedName("surveyUrl")
        public String surveyUrl;

        @SerializedName("surveyName")
        public String surveyName;

        @SerializedName("completed")
        public Boolean completed;

        protected SurveyList(Parcel in) {
            surveyUrl = in.readString();
            surveyName = in.readString();
            // A false or null completed value was written as 0, so it reads back as FALSE; a null
            // completed does not survive the round trip.
            completed = in.readByte() != 0;
        }

        public static final Creator<SurveyList> CREATOR = new Creator<SurveyList>() {
            @Override
            public SurveyList createFromParcel(Parcel in) {
                return new SurveyList(in);
            }

            @Override
            public SurveyList[] newArray(int size) {
                return new SurveyList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(surveyUrl);
            parcel.writeString(surveyName);
            // Null-safe like the attachment flags: null writes 0 instead of throwing on unboxing.
            parcel.writeByte((byte) (Boolean.TRUE.equals(completed) ? 1 : 0));
        }
    }

    /**
     * Label/value element with the same two-string layout as ResignationType but its own CREATOR;
     * it backs leavingReasonTypeList, reasonForSeparationList and recoveryDaysType.
     */
    public static class ResingationReason implements Parcelable {

        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;

        protected ResingationReason(Parcel in) {
            label = in.readString();
            value = in.readString();
        }

        public static final Creator<ResingationReason> CREATOR = new Creator<ResingationReason>() {
            @Override
            public ResingationReason createFromParcel(Parcel in) {
                return new ResingationReason(in);
            }

            @Override
            public ResingationReason[] newArray(int size) {
                return new ResingationReason[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(label);
            parcel.writeString(value);
        }
    }

    /**
     * Element of transitionButtonList, holding a key, a primitive rendered flag and a value,
     * parcelled in that order.
     */
    public static class TransitionList implements Parcelable {

        @SerializedName("key")
        public String key;
        @SerializedName("rendered")
        public boolean rendered;
        @SerializedName("value")
        public String value;

        protected TransitionList(Parcel in) {
            key = in.readString();
            // rendered sits between the two strings in the parcel, so its byte must be read
            // second.
            rendered = in.readByte() != 0;
            value = in.readString();
        }

        public static final Creator<TransitionList> CREATOR = new Creator<TransitionList>() {
            @Override
            public TransitionList createFromParcel(Parcel in) {
                return new TransitionList(in);
            }

            @Override
            public TransitionList[] newArray(int size) {
                return new TransitionList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(key);
            parcel.writeByte((byte) (rendered ? 1 : 0));
            parcel.writeString(value);
        }
    }


    /**
     * Key/value pair with rendered held as a String. Its parcel layout is three strings in the
     * order key, value, rendered, which differs from TransitionList, so a parcel written by one
     * cannot be read with the other's CREATOR.
     */
    public static class TransitionButton implements Parcelable {

        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public String value;
        @SerializedName("rendered")
        public String rendered;

        /**
         * Reads three strings in write order; here rendered comes last, unlike in TransitionList.
         */
        protected TransitionButton(Parcel in) {
            key = in.readString();
            value = in.readString();
            rendered = in.readString();
        }

        public static final Creator<TransitionButton> CREATOR = new Creator<TransitionButton>() {
            @Override
            public TransitionButton createFromParcel(Parcel in) {
                return new TransitionButton(in);
            }

            @Override
            public TransitionButton[] newArray(int size) {
                return new TransitionButton[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(key);
            parcel.writeString(value);
            parcel.writeString(rendered);
        }
    }

}
