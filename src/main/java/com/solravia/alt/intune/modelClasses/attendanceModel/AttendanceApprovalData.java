/*
 * Maps one attendance approval record between JSON, through Gson and the @SerializedName keys, and
 * a flat Android Parcel. The outer object parcels its two parts with writeParcelable, and each
 * part writes its own fields in a fixed order that its Parcel constructor reads back in the same
 * order. Writer and reader share nothing but the Parcel's read position, so a single mismatch in
 * order or type shifts every later read. AttendanceRegTO carries a list of AttDetailTO rows and
 * three typed lists of option entries. Booleans travel as one byte each, and nullable Integer
 * fields travel as a presence byte followed by an int.
 */
package com.solravia.alt.intune.modelClasses.attendanceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one attendance approval item. It is Parcelable so it can travel in an Intent or
 * Bundle. employeeDetail and attendanceRegTO take part in the parcel format.
 */
public class AttendanceApprovalData implements Parcelable {

    /**
     * Written first by writeToParcel and read first by the Parcel constructor. It stays null when
     * the JSON has no "employeeDetail" object, and a null value survives the round trip because
     * writeParcelable writes a null marker that readParcelable turns back into null.
     */
    @SerializedName("employeeDetail")
    public EmployeeDetail employeeDetail;
    /**
     * Filled by Gson and written to and read from a Parcel right after employeeDetail.
     */
    @SerializedName("attendanceRegTO")
    public AttendanceRegTO attendanceRegTO;

    /**
     * Gson and Java callers can create an empty instance with this constructor, and both fields
     * start null until they are filled. It is separate from the protected Parcel constructor,
     * which the CREATOR uses.
     */
    public AttendanceApprovalData() {
    }

    /**
     * The framework finds this field by reflection under the exact name CREATOR whenever it
     * unparcels this class, for example through readParcelable or a Bundle extra. It therefore has
     * to stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AttendanceApprovalData> CREATOR = new Parcelable.Creator<AttendanceApprovalData>() {
        @Override
        public AttendanceApprovalData createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in one place.
            return new AttendanceApprovalData(source);
        }

        @Override
        public AttendanceApprovalData[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // when it unparcels arrays of this type.
            return new AttendanceApprovalData[size];
        }
    };

    /**
     * Reads exactly what writeToParcel writes: two nullable Parcelables and nothing else. Any field
     * added to the write side must be read here at the same position.
     */
    protected AttendanceApprovalData(Parcel in) {
        // writeParcelable stored the class name ahead of the fields, and the class loader given
        // here resolves that name. A null marker yields null instead of an instance.
        this.employeeDetail = in.readParcelable(EmployeeDetail.class.getClassLoader());
        this.attendanceRegTO = in.readParcelable(AttendanceRegTO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field here or in the nested parts holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable call writes the object's class name and then its own writeToParcel
        // output, or a null marker if the field is null. These two calls must stay in the order
        // that the Parcel constructor reads them, employeeDetail before attendanceRegTO.
        dest.writeParcelable(this.employeeDetail, flags);
        dest.writeParcelable(this.attendanceRegTO, flags);
    }

    /**
     * Holds employee and separation details. Every value, including dates, ids and yes/no style
     * flags, is kept as the raw JSON string with no parsing. Its only constructor takes a Parcel,
     * and the field order in that Parcel comes from writeToParcel below, not from the order of
     * these declarations.
     */
    public static class EmployeeDetail implements Parcelable {
        @SerializedName("comments")
        public String comments;
        @SerializedName("profilePic")
        public String profilePic;
        @SerializedName("mobileNo")
        public String mobileNo;
        @SerializedName("resignationStatus")
        public String resignationStatus;
        @SerializedName("orgUnitParentHirerchy")
        public String orgUnitParentHirerchy;
        @SerializedName("separationReason")
        public String separationReason;
        @SerializedName("leavingReasonId")
        public String leavingReasonId;
        @SerializedName("hrManagerNAme")
        public String hrManagerNAme;
        @SerializedName("hrSeparationreason")
        public String hrSeparationreason;
        @SerializedName("creationDate")
        public String creationDate;
        @SerializedName("l1managerName")
        public String l1managerName;
        @SerializedName("designationList")
        public String designationList;
        @SerializedName("hrManagerId")
        public String hrManagerId;
        @SerializedName("hasActiveResignation")
        public String hasActiveResignation;
        @SerializedName("orgUnitList")
        public String orgUnitList;
        @SerializedName("actualRelievingDate")
        public String actualRelievingDate;
        @SerializedName("reaonOfRetention")
        public String reaonOfRetention;
        @SerializedName("hasOrgUnit")
        public String hasOrgUnit;
        @SerializedName("grade")
        public String grade;
        @SerializedName("downloadFileName")
        public String downloadFileName;
        @SerializedName("dateOfJoining")
        public String dateOfJoining;
        @SerializedName("downloadFilePath")
        public String downloadFilePath;
        /**
         * Gson matches keys case-sensitively, so "appreciationWord" here and "appreciationword"
         * further down are two separate JSON keys held in two separate fields, and each is
         * parcelled on its own.
         */
        @SerializedName("appreciationWord")
        public String appreciationWord;
        @SerializedName("releeivingDate")
        public String releeivingDate;
        @SerializedName("retainable")
        public String retainable;
        @SerializedName("resignationTypeId")
        public String resignationTypeId;
        @SerializedName("actualConfirmationDate")
        public String actualConfirmationDate;
        /**
         * Held as a String rather than a boolean, so callers compare text; the JSON value is never
         * converted.
         */
        @SerializedName("selected")
        public String selected;
        @SerializedName("officialMailId")
        public String officialMailId;
        @SerializedName("retaintiondate")
        public String retaintiondate;
        @SerializedName("employeeName")
        public String employeeName;
        @SerializedName("designationId")
        public String designationId;
        @SerializedName("hashrManager")
        public String hashrManager;
        @SerializedName("appreciationword")
        public String appreciationword;
        @SerializedName("organizationUnit")
        public String organizationUnit;
        @SerializedName("leavingReasonType")
        public String leavingReasonType;
        @SerializedName("resignationCode")
        public String resignationCode;
        @SerializedName("noticePeriod")
        public String noticePeriod;
        @SerializedName("gradeId")
        public String gradeId;
        @SerializedName("payStructure")
        public String payStructure;
        @SerializedName("resignationModeId")
        public String resignationModeId;
        @SerializedName("tenantId")
        public String tenantId;
        @SerializedName("hrSeparationreasonId")
        public String hrSeparationreasonId;
        @SerializedName("l2ManagerId")
        public String l2ManagerId;
        @SerializedName("permanatAddress")
        public String permanatAddress;
        @SerializedName("locationList")
        public String locationList;
        @SerializedName("resignationId")
        public String resignationId;
        @SerializedName("resignationType")
        public String resignationType;
        @SerializedName("businessUnit")
        public String businessUnit;
        @SerializedName("hasLocation")
        public String hasLocation;
        @SerializedName("approverComments")
        public String approverComments;
        @SerializedName("ctc")
        public String ctc;
        @SerializedName("l2ManagerNAme")
        public String l2ManagerNAme;
        @SerializedName("resignationDate")
        public String resignationDate;
        @SerializedName("dateOfConfirmation")
        public String dateOfConfirmation;
        @SerializedName("status")
        public String status;
        @SerializedName("probationPeriod")
        public String probationPeriod;
        @SerializedName("hasL1manager")
        public String hasL1manager;
        @SerializedName("downloadFilePath2")
        public String downloadFilePath2;
        @SerializedName("correspondanceAddress")
        public String correspondanceAddress;
        @SerializedName("hasL2Manager")
        public String hasL2Manager;
        @SerializedName("resignationMode")
        public String resignationMode;
        @SerializedName("userId")
        public String userId;
        @SerializedName("hadGrade")
        public String hadGrade;
        @SerializedName("employmentType")
        public String employmentType;
        @SerializedName("stageRoles")
        public String stageRoles;
        @SerializedName("orgId")
        public String orgId;
        @SerializedName("employeeCode")
        public String employeeCode;
        @SerializedName("personalMailId")
        public String personalMailId;
        @SerializedName("downloadFileName2")
        public String downloadFileName2;
        @SerializedName("l1ManagerId")
        public String l1ManagerId;
        @SerializedName("designation")
        public String designation;
        @SerializedName("considerForHire")
        public String considerForHire;
        @SerializedName("location")
        public String location;
        @SerializedName("expectedRelievingDate")
        public String expectedRelievingDate;
        @SerializedName("separationreasonId")
        public String separationreasonId;
        @SerializedName("employeeCategorytypeID")
        public String employeeCategorytypeID;
        @SerializedName("employeeId")
        public String employeeId;

        /**
         * Reads the fields in the order writeToParcel writes them: employeeId first, then mostly
         * in reverse declaration order, ending with mobileNo, comments and profilePic. readString
         * returns null wherever writeString wrote null, so absent JSON keys stay absent after the
         * round trip.
         */
        protected EmployeeDetail(Parcel in) {
            this.employeeId = in.readString();
            this.employeeCategorytypeID = in.readString();
            this.separationreasonId = in.readString();
            this.expectedRelievingDate = in.readString();
            this.location = in.readString();
            this.considerForHire = in.readString();
            this.designation = in.readString();
            this.l1ManagerId = in.readString();
            this.downloadFileName2 = in.readString();
            this.personalMailId = in.readString();
            this.employeeCode = in.readString();
            this.orgId = in.readString();
            this.stageRoles = in.readString();
            this.employmentType = in.readString();
            this.hadGrade = in.readString();
            this.userId = in.readString();
            this.resignationMode = in.readString();
            this.hasL2Manager = in.readString();
            this.correspondanceAddress = in.readString();
            this.downloadFilePath2 = in.readString();
            this.hasL1manager = in.readString();
            this.probationPeriod = in.readString();
            this.status = in.readString();
            this.dateOfConfirmation = in.readString();
            this.resignationDate = in.readString();
            this.l2ManagerNAme = in.readString();
            this.ctc = in.readString();
            this.approverComments = in.readString();
            this.hasLocation = in.readString();
            this.businessUnit = in.readString();
            this.resignationType = in.readString();
            this.resignationId = in.readString();
            this.locationList = in.readString();
            this.permanatAddress = in.readString();
            this.l2ManagerId = in.readString();
            this.hrSeparationreasonId = in.readString();
            this.tenantId = in.readString();
            this.resignationModeId = in.readString();
            this.payStructure = in.readString();
            this.gradeId = in.readString();
            this.noticePeriod = in.readString();
            this.resignationCode = in.readString();
            this.leavingReasonType = in.readString();
            this.organizationUnit = in.readString();
            this.appreciationword = in.readString();
            this.hashrManager = in.readString();
            this.designationId = in.readString();
            this.employeeName = in.readString();
            this.retaintiondate = in.readString();
            this.officialMailId = in.readString();
            this.selected = in.readString();
            this.actualConfirmationDate = in.readString();
            this.resignationTypeId = in.readString();
            this.retainable = in.readString();
            this.releeivingDate = in.readString();
            this.appreciationWord = in.readString();
            this.downloadFilePath = in.readString();
            this.dateOfJoining = in.readString();
            this.downloadFileName = in.readString();
            this.grade = in.readString();
            this.hasOrgUnit = in.readString();
            this.reaonOfRetention = in.readString();
            this.actualRelievingDate = in.readString();
            this.orgUnitList = in.readString();
            this.hasActiveResignation = in.readString();
            this.hrManagerId = in.readString();
            this.designationList = in.readString();
            this.l1managerName = in.readString();
            this.creationDate = in.readString();
            this.hrSeparationreason = in.readString();
            this.hrManagerNAme = in.readString();
            this.leavingReasonId = in.readString();
            this.separationReason = in.readString();
            this.orgUnitParentHirerchy = in.readString();
            this.resignationStatus = in.readString();
            this.mobileNo = in.readString();
            // comments and profilePic are read last to match the final two writeString calls;
            // moving either one would misassign every field that follows it.
            this.comments = in.readString();
            this.profilePic = in.readString();
        }

        /**
         * The outer class's readParcelable call reaches this CREATOR by reflection once it has
         * resolved the class name stored in the Parcel.
         */
        public static final Parcelable.Creator<EmployeeDetail> CREATOR = new Parcelable.Creator<EmployeeDetail>() {
            @Override
            public EmployeeDetail createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor above.
                return new EmployeeDetail(source);
            }

            @Override
            public EmployeeDetail[] newArray(int size) {
                return new EmployeeDetail[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because every field is a plain String, so there is no file descriptor to
            // report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes every field as a length-prefixed string, and writeString records null as a
            // length of -1. To add a field, append it at the same position here and in the Parcel
            // constructor; adding it on only one side makes the reader take each later value from
            // the wrong slot.
            dest.writeString(this.employeeId);
            dest.writeString(this.employeeCategorytypeID);
            dest.writeString(this.separationreasonId);
            dest.writeString(this.expectedRelievingDate);
            dest.writeString(this.location);
            dest.writeString(this.considerForHire);
            dest.writeString(this.designation);
            dest.writeString(this.l1ManagerId);
            dest.writeString(this.downloadFileName2);
            dest.writeString(this.personalMailId);
            dest.writeString(this.employeeCode);
            dest.writeString(this.orgId);
            dest.writeString(this.stageRoles);
            dest.writeString(this.employmentType);
            dest.writeString(this.hadGrade);
            dest.writeString(this.userId);
            dest.writeString(this.resignationMode);
            dest.writeString(this.hasL2Manager);
            dest.writeString(this.correspondanceAddress);
            dest.writeString(this.downloadFilePath2);
            dest.writeString(this.hasL1manager);
            dest.writeString(this.probationPeriod);
            dest.writeString(this.status);
            dest.writeString(this.dateOfConfirmation);
            dest.writeString(this.resignationDate);
            dest.writeString(this.l2ManagerNAme);
            dest.writeString(this.ctc);
            dest.writeString(this.approverComments);
            dest.writeString(this.hasLocation);
            dest.writeString(this.businessUnit);
            dest.writeString(this.resignationType);
            dest.writeString(this.resignationId);
            dest.writeString(this.locationList);
            dest.writeString(this.permanatAddress);
            dest.writeString(this.l2ManagerId);
            dest.writeString(this.hrSeparationreasonId);
            dest.writeString(this.tenantId);
            dest.writeString(this.resignationModeId);
            dest.writeString(this.payStructure);
            dest.writeString(this.gradeId);
            dest.writeString(this.noticePeriod);
            dest.writeString(this.resignationCode);
            dest.writeString(this.leavingReasonType);
            dest.writeString(this.organizationUnit);
            dest.writeString(this.appreciationword);
            dest.writeString(this.hashrManager);
            dest.writeString(this.designationId);
            dest.writeString(this.employeeName);
            dest.writeString(this.retaintiondate);
            dest.writeString(this.officialMailId);
            dest.writeString(this.selected);
            dest.writeString(this.actualConfirmationDate);
            dest.writeString(this.resignationTypeId);
            dest.writeString(this.retainable);
            dest.writeString(this.releeivingDate);
            dest.writeString(this.appreciationWord);
            dest.writeString(this.downloadFilePath);
            dest.writeString(this.dateOfJoining);
            dest.writeString(this.downloadFileName);
            dest.writeString(this.grade);
            dest.writeString(this.hasOrgUnit);
            dest.writeString(this.reaonOfRetention);
            dest.writeString(this.actualRelievingDate);
            dest.writeString(this.orgUnitList);
            dest.writeString(this.hasActiveResignation);
            dest.writeString(this.hrManagerId);
            dest.writeString(this.designationList);
            dest.writeString(this.l1managerName);
            dest.writeString(this.creationDate);
            dest.writeString(this.hrSeparationreason);
            dest.writeString(this.hrManagerNAme);
            dest.writeString(this.leavingReasonId);
            dest.writeString(this.separationReason);
            dest.writeString(this.orgUnitParentHirerchy);
            dest.writeString(this.resignationStatus);
            dest.writeString(this.mobileNo);
            dest.writeString(this.comments);
            dest.writeString(this.profilePic);
        }
    }

    /**
     * Holds one regularization request: per-field UI settings (a label plus disabled, mandatory
     * and viewable flags), workflow strings such as stage and transition buttons, the detail rows
     * in attDetailTO, and three option lists. Its Parcel constructor is package-private, so
     * outside this package new instances come only from Gson or from the CREATOR.
     */
    public static class AttendanceRegTO implements Parcelable {
        @Expose
        @SerializedName("regularizePopUpTypeListLabel")
        public String regularizePopUpTypeListLabel;
        /**
         * A primitive boolean, so a key missing from the JSON leaves it false instead of null, and
         * it is parcelled as a single byte.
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
        @Expose
        @SerializedName("dataTableWorkFromLabel")
        public String dataTableWorkFromLabel;
        @Expose
        @SerializedName("dataTableWorkFromDisabled")
        public boolean dataTableWorkFromDisabled;
        @Expose
        @SerializedName("dataTableWorkFromMandatory")
        public boolean dataTableWorkFromMandatory;
        @Expose
        @SerializedName("dataTableWorkFromViewable")
        public boolean dataTableWorkFromViewable;
        /**
         * Starts the fourth label/disabled/mandatory/viewable group. In the Parcel each of these
         * groups writes its label first and then the three flag bytes.
         */
        @Expose
        @SerializedName("extraHoursLabel")
        public String extraHoursLabel;
        @Expose
        @SerializedName("extraHoursDisabled")
        public boolean extraHoursDisabled;
        @Expose
        @SerializedName("extraHoursMandantory")
        public boolean extraHoursMandantory;
        @Expose
        @SerializedName("extraHoursViewable")
        public boolean extraHoursViewable;

        /**
         * The employee-comment and manager-comment settings are the only fields here with accessor
         * methods. The fields are public as well, so the accessors and direct access read and
         * write the same storage.
         */
        @Expose
        @SerializedName("employeeCommentViewable")
        public boolean employeeCommentViewable;

        /**
         * Returns the stored flag as it is, false if the JSON had no such key.
         */
        public boolean isEmployeeCommentViewable() {
            return employeeCommentViewable;
        }

        public void setEmployeeCommentViewable(boolean employeeCommentViewable) {
            this.employeeCommentViewable = employeeCommentViewable;
        }

        public boolean isEmployeeCommentMandatory() {
            return employeeCommentMandatory;
        }

        /**
         * Only updates the in-memory value; a copy already written to a Parcel keeps the old
         * value.
         */
        public void setEmployeeCommentMandatory(boolean employeeCommentMandatory) {
            this.employeeCommentMandatory = employeeCommentMandatory;
        }

        public boolean isEmployeeCommentDisabled() {
            return employeeCommentDisabled;
        }

        public void setEmployeeCommentDisabled(boolean employeeCommentDisabled) {
            this.employeeCommentDisabled = employeeCommentDisabled;
        }

        /**
         * Returns null when the JSON had no "employeeCommentLabel" key.
         */
        public String getEmployeeCommentLabel() {
            return employeeCommentLabel;
        }

        public void setEmployeeCommentLabel(String employeeCommentLabel) {
            this.employeeCommentLabel = employeeCommentLabel;
        }

        /**
         * Manager-comment accessors; they work the same way as the employee-comment ones above.
         */
        public boolean isManagerCommentViewable() {
            return managerCommentViewable;
        }

        public void setManagerCommentViewable(boolean managerCommentViewable) {
            this.managerCommentViewable = managerCommentViewable;
        }

        public boolean isManagerCommentMandatory() {
            return managerCommentMandatory;
        }

        public void setManagerCommentMandatory(boolean managerCommentMandatory) {
            this.managerCommentMandatory = managerCommentMandatory;
        }

        public boolean isManagerCommentDisabled() {
            return managerCommentDisabled;
        }

        public void setManagerCommentDisabled(boolean managerCommentDisabled) {
            this.managerCommentDisabled = managerCommentDisabled;
        }

        /**
         * Returns null when the JSON had no "managerCommentLabel" key.
         */
        public String getManagerCommentLabel() {
            return managerCommentLabel;
        }

        public void setManagerCommentLabel(String managerCommentLabel) {
            this.managerCommentLabel = managerCommentLabel;
        }

        /**
         * These comment-setting fields are declared after their accessors. That placement has no
         * effect on Gson or on the Parcel, because the Parcel order is fixed by writeToParcel.
         */
        @Expose
        @SerializedName("employeeCommentMandatory")
        public boolean employeeCommentMandatory;
        @Expose
        @SerializedName("employeeCommentDisabled")
        public boolean employeeCommentDisabled;
        @Expose
        @SerializedName("employeeCommentLabel")
        public String employeeCommentLabel;

        @Expose
        @SerializedName("managerCommentViewable")
        public boolean managerCommentViewable;
        @Expose
        @SerializedName("managerCommentMandatory")
        public boolean managerCommentMandatory;
        @Expose
        @SerializedName("managerCommentDisabled")
        public boolean managerCommentDisabled;
        @Expose
        @SerializedName("managerCommentLabel")
        public String managerCommentLabel;
        /**
         * The transition-button and reason fields hold their raw JSON strings; no code here
         * converts them to booleans.
         */
        @SerializedName("approveTransitionButton")
        public String approveTransitionButton;
        @SerializedName("submitTransitionButton")
        public String submitTransitionButton;
        @SerializedName("otshow")
        public String otshow;
        @SerializedName("resubmitTransitionButton")
        public String resubmitTransitionButton;
        @SerializedName("rejectTransitionButton")
        public String rejectTransitionButton;
        @SerializedName("reasonDisabled")
        public String reasonDisabled;
        @SerializedName("reasonRequired")
        public String reasonRequired;
        @SerializedName("reasonRendered")
        public String reasonRendered;
        /**
         * Filled by Gson with RegReasonList entries, and null if the key is absent. It is
         * parcelled as a typed list, and that encoding keeps null as null.
         */
        @SerializedName("regReasonList")
        public List<RegReasonList> regReasonList;
        @SerializedName("regTypeList")
        public List<RegTypeList> regTypeList;
        @SerializedName("overtimeTypeDisabled")
        public String overtimeTypeDisabled;
        @SerializedName("overtimeTypeRequired")
        public String overtimeTypeRequired;
        @SerializedName("attendanceRegCode")
        public String attendanceRegCode;
        @SerializedName("date")
        public String date;
        @SerializedName("employeeID")
        public String employeeID;
        /**
         * Holds ShiftList objects, while AttDetailTO has a plain String field under the same JSON
         * key "shiftList"; each class maps the key to its own type.
         */
        @SerializedName("shiftList")
        public List<ShiftList> shiftList;
        @SerializedName("stage")
        public String stage;
        @SerializedName("status")
        public String status;
        @SerializedName("stageID")
        public String stageID;
        @SerializedName("overtimeTypeVisible")
        public String overtimeTypeVisible;
        /**
         * Holds rows of the outer class's AttDetailTO type. It is parcelled with writeList rather
         * than as a typed list, which changes how null is handled (see the Parcel constructor).
         */
        @SerializedName("attDetailTO")
        public List<AttDetailTO> attDetailTO;
        @SerializedName("withdrawTransitionButton")
        public String withdrawTransitionButton;
        @SerializedName("adjustedOtHours")
        public String adjustedOtHours;
        @SerializedName("calledbySchedular")
        public String calledbySchedular;
        @SerializedName("attRegID")
        public String attRegID;
        @SerializedName("organizationID")
        public String organizationID;
        @SerializedName("tenantID")
        public String tenantID;
        @SerializedName("loggedInUserId")
        public String loggedInUserId;
        @SerializedName("rgbColor")
        public String rgbColor;
        @SerializedName("completeStageId")
        public String completeStageId;
        @SerializedName("actorID")
        public String actorID;

        /**
         * Reads in exactly the order writeToParcel writes: 18 strings, the attDetailTO list, 10
         * more strings, the four label-plus-flags groups, the two comment groups, and finally the
         * three typed lists.
         */
        AttendanceRegTO(Parcel in) {
            this.overtimeTypeVisible = in.readString();
            this.resubmitTransitionButton = in.readString();
            this.rejectTransitionButton = in.readString();
            this.reasonRequired = in.readString();
            this.reasonRendered = in.readString();
            this.overtimeTypeDisabled = in.readString();
            this.date = in.readString();
            this.attRegID = in.readString();
            this.stage = in.readString();
            this.reasonDisabled = in.readString();
            this.approveTransitionButton = in.readString();
            this.otshow = in.readString();
            this.submitTransitionButton = in.readString();
            this.tenantID = in.readString();
            this.employeeID = in.readString();
            this.attendanceRegCode = in.readString();
            this.status = in.readString();
            this.completeStageId = in.readString();
            // readList appends into the list it is given, so a fresh ArrayList is needed first.
            // Because a null list written by writeList has length -1, the append loop never runs,
            // and the field comes back as an empty list rather than null.
            this.attDetailTO = new ArrayList<>();
            // Each element was written with its class name, and the AttDetailTO class loader
            // resolves that name to find AttDetailTO.CREATOR.
            in.readList(this.attDetailTO, AttDetailTO.class.getClassLoader());
            this.organizationID = in.readString();
            this.loggedInUserId = in.readString();
            this.withdrawTransitionButton = in.readString();
            this.adjustedOtHours = in.readString();
            this.calledbySchedular = in.readString();
            this.stageID = in.readString();
            this.actorID = in.readString();
            this.overtimeTypeRequired = in.readString();
            this.rgbColor = in.readString();

            // Each boolean is read back from one byte: any nonzero byte gives true and 0 gives
            // false, the reverse of the 1/0 written by writeToParcel.
            this.regularizePopUpTypeListLabel = in.readString();
            this.regularizePopUpTypeListDisabled = in.readByte() != 0;
            this.regularizePopUpTypeListMandatory = in.readByte() != 0;
            this.regularizePopUpTypeListViewable = in.readByte() != 0;
            this.regularizePopUpReasonListLabel = in.readString();
            this.regularizePopUpReasonListDisabled = in.readByte() != 0;
            this.regularizePopUpReasonListMandatory = in.readByte() != 0;
            this.regularizePopUpReasonListViewable = in.readByte() != 0;
            this.dataTableWorkFromLabel = in.readString();
            this.dataTableWorkFromDisabled = in.readByte() != 0;
            this.dataTableWorkFromMandatory = in.readByte() != 0;
            this.dataTableWorkFromViewable = in.readByte() != 0;
            this.extraHoursLabel = in.readString();
            this.extraHoursDisabled = in.readByte() != 0;
            this.extraHoursMandantory = in.readByte() != 0;
            this.extraHoursViewable = in.readByte() != 0;

            // The comment groups put their three flags before the label, the reverse of the groups
            // above; the matching writer lines use the same order, and both sides must change
            // together.
            this.employeeCommentViewable = in.readByte() != 0;
            this.employeeCommentMandatory = in.readByte() != 0;
            this.employeeCommentDisabled = in.readByte() != 0;
            this.employeeCommentLabel = in.readString();

            this.managerCommentViewable = in.readByte() != 0;
            this.managerCommentMandatory = in.readByte() != 0;
            this.managerCommentDisabled = in.readByte() != 0;
            this.managerCommentLabel = in.readString();

            // createTypedArrayList reads a count and then builds each element with the given
            // CREATOR. A count of -1 gives null, and a 0 presence marker gives a null element. The
            // elements carry no class names, so the CREATOR here must be the one that matches the
            // type that was written.
            this.regReasonList = in.createTypedArrayList(RegReasonList.CREATOR);
            this.regTypeList = in.createTypedArrayList(RegTypeList.CREATOR);
            this.shiftList = in.createTypedArrayList(ShiftList.CREATOR);
        }

        /**
         * Lets AttendanceRegTO be read with readParcelable or typed lists. The outer class reaches
         * it through readParcelable.
         */
        public static final Parcelable.Creator<AttendanceRegTO> CREATOR = new Parcelable.Creator<AttendanceRegTO>() {
            @Override
            public AttendanceRegTO createFromParcel(Parcel source) {
                // Delegates to the package-private Parcel constructor; this CREATOR is the way
                // code outside the package builds one from a Parcel.
                return new AttendanceRegTO(source);
            }

            @Override
            public AttendanceRegTO[] newArray(int size) {
                return new AttendanceRegTO[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because none of the nested content is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // The write order here is the contract with the Parcel constructor; a field moved,
            // added or dropped on one side must change in the same way on the other.
            dest.writeString(this.overtimeTypeVisible);
            dest.writeString(this.resubmitTransitionButton);
            dest.writeString(this.rejectTransitionButton);
            dest.writeString(this.reasonRequired);
            dest.writeString(this.reasonRendered);
            dest.writeString(this.overtimeTypeDisabled);
            dest.writeString(this.date);
            dest.writeString(this.attRegID);
            dest.writeString(this.stage);
            dest.writeString(this.reasonDisabled);
            dest.writeString(this.approveTransitionButton);
            dest.writeString(this.otshow);
            dest.writeString(this.submitTransitionButton);
            dest.writeString(this.tenantID);
            dest.writeString(this.employeeID);
            dest.writeString(this.attendanceRegCode);
            dest.writeString(this.status);
            dest.writeString(this.completeStageId);
            // writeList writes the size, or -1 for null, and then each element through writeValue,
            // which tags a Parcelable with its class name before its fields. This costs more space
            // than writeTypedList, but it is what lets readList find the CREATOR through the class
            // loader.
            dest.writeList(this.attDetailTO);
            dest.writeString(this.organizationID);
            dest.writeString(this.loggedInUserId);
            dest.writeString(this.withdrawTransitionButton);
            dest.writeString(this.adjustedOtHours);
            dest.writeString(this.calledbySchedular);
            dest.writeString(this.stageID);
            dest.writeString(this.actorID);
            dest.writeString(this.overtimeTypeRequired);
            dest.writeString(this.rgbColor);

            // A boolean becomes one byte: true writes 1 and false writes 0. For example, with
            // extraHoursViewable true and the other two flags false, the extra-hours group writes
            // the label, then 0, 0, 1.
            dest.writeString(this.regularizePopUpTypeListLabel);
            dest.writeByte((byte) (this.regularizePopUpTypeListDisabled ? 1 : 0));
            dest.writeByte((byte) (this.regularizePopUpTypeListMandatory ? 1 : 0));
            dest.writeByte((byte) (this.regularizePopUpTypeListViewable ? 1 : 0));
            dest.writeString(this.regularizePopUpReasonListLabel);
            dest.writeByte((byte) (this.regularizePopUpReasonListDisabled ? 1 : 0));
            dest.writeByte((byte) (this.regularizePopUpReasonListMandatory ? 1 : 0));
            dest.writeByte((byte) (this.regularizePopUpReasonListViewable ? 1 : 0));
            dest.writeString(this.dataTableWorkFromLabel);
            dest.writeByte((byte) (this.dataTableWorkFromDisabled ? 1 : 0));
            dest.writeByte((byte) (this.dataTableWorkFromMandatory ? 1 : 0));
            dest.writeByte((byte) (this.dataTableWorkFromViewable ? 1 : 0));
            dest.writeString(this.extraHoursLabel);
            dest.writeByte((byte) (this.extraHoursDisabled ? 1 : 0));
            dest.writeByte((byte) (this.extraHoursMandantory ? 1 : 0));
            dest.writeByte((byte) (this.extraHoursViewable ? 1 : 0));

            // The employee-comment group writes viewable, mandatory, disabled and then the label,
            // matching the read order in the constructor.
            dest.writeByte((byte) (this.employeeCommentViewable ? 1 : 0));
            dest.writeByte((byte) (this.employeeCommentMandatory ? 1 : 0));
            dest.writeByte((byte) (this.employeeCommentDisabled ? 1 : 0));
            dest.writeString(this.employeeCommentLabel);

            dest.writeByte((byte) (this.managerCommentViewable ? 1 : 0));
            dest.writeByte((byte) (this.managerCommentMandatory ? 1 : 0));
            dest.writeByte((byte) (this.managerCommentDisabled ? 1 : 0));
            dest.writeString(this.managerCommentLabel);
            // writeTypedList writes the size, or -1 for null, then for each element an int marker
            // (0 for null, 1 otherwise) followed by that element's writeToParcel output, with no
            // class name. For example, a two-entry list writes 2, then 1 and the first entry, then
            // 1 and the second entry.
            dest.writeTypedList(this.regReasonList);
            dest.writeTypedList(this.regTypeList);
            dest.writeTypedList(this.shiftList);
        }

        /**
         * One selectable option: a numeric value, a label, a description and three flags. It is
         * parcelled inside typed lists, so it is rebuilt only through its own CREATOR.
         */
        public static class RegReasonList implements Parcelable {
            @Expose
            @SerializedName("noSelectionOption")
            public boolean noSelectionOption;
            @Expose
            @SerializedName("escape")
            public boolean escape;
            /**
             * A primitive int, so a missing JSON key gives 0; callers cannot tell 0 apart from an
             * absent value.
             */
            @Expose
            @SerializedName("value")
            public int value;
            @Expose
            @SerializedName("label")
            public String label;
            @Expose
            @SerializedName("disabled")
            public boolean disabled;
            @Expose
            @SerializedName("description")
            public String description;

            /**
             * Reads two flag bytes, the int value, the label, one more flag byte and the
             * description, matching writeToParcel field for field.
             */
            protected RegReasonList(Parcel in) {
                this.noSelectionOption = in.readByte() != 0;
                this.escape = in.readByte() != 0;
                this.value = in.readInt();
                this.label = in.readString();
                this.disabled = in.readByte() != 0;
                this.description = in.readString();
            }

            /**
             * createTypedArrayList in AttendanceRegTO's constructor uses this CREATOR to rebuild
             * each element of regReasonList.
             */
            public static final Creator<RegReasonList> CREATOR = new Creator<RegReasonList>() {
                @Override
                public RegReasonList createFromParcel(Parcel source) {
                    return new RegReasonList(source);
                }

                @Override
                public RegReasonList[] newArray(int size) {
                    return new RegReasonList[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the same order the constructor reads; the total size is four bytes'
                // worth of flags in their slots, an int and two strings.
                dest.writeByte((byte) (this.noSelectionOption ? 1 : 0));
                dest.writeByte((byte) (this.escape ? 1 : 0));
                dest.writeInt(this.value);
                dest.writeString(this.label);
                dest.writeByte((byte) (this.disabled ? 1 : 0));
                dest.writeString(this.description);
            }
        }

        /**
         * Has the same field set and Parcel layout as RegReasonList but its own CREATOR, so
         * regTypeList elements are rebuilt as RegTypeList. Changing one of these classes does not
         * change the other.
         */
        public static class RegTypeList implements Parcelable {
            @Expose
            @SerializedName("noSelectionOption")
            public boolean noSelectionOption;
            @Expose
            @SerializedName("escape")
            public boolean escape;
            @Expose
            @SerializedName("value")
            public int value;
            @Expose
            @SerializedName("label")
            public String label;
            @Expose
            @SerializedName("disabled")
            public boolean disabled;
            @Expose
            @SerializedName("description")
            public String description;

            /**
             * Reads the same sequence that writeToParcel below writes: flag, flag, int, string,
             * flag, string.
             */
            protected RegTypeList(Parcel in) {
                this.noSelectionOption = in.readByte() != 0;
                this.escape = in.readByte() != 0;
                this.value = in.readInt();
                this.label = in.readString();
                this.disabled = in.readByte() != 0;
                this.description = in.readString();
            }

            /**
             * Used by createTypedArrayList in AttendanceRegTO's constructor to rebuild
             * regTypeList.
             */
            public static final Creator<RegTypeList> CREATOR = new Creator<RegTypeList>() {
                @Override
                public RegTypeList createFromParcel(Parcel source) {
                    return new RegTypeList(source);
                }

                @Override
                public RegTypeList[] newArray(int size) {
                    return new RegTypeList[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order must match the constructor; the booleans become 1 or 0 bytes.
                dest.writeByte((byte) (this.noSelectionOption ? 1 : 0));
                dest.writeByte((byte) (this.escape ? 1 : 0));
                dest.writeInt(this.value);
                dest.writeString(this.label);
                dest.writeByte((byte) (this.disabled ? 1 : 0));
                dest.writeString(this.description);
            }
        }

        /**
         * Holds a shift option with the same layout as the other option classes. It is the element
         * type of AttendanceRegTO.shiftList, not of AttDetailTO.shiftList, which is a String.
         */
        public static class ShiftList implements Parcelable {
            @Expose
            @SerializedName("noSelectionOption")
            public boolean noSelectionOption;
            @Expose
            @SerializedName("escape")
            public boolean escape;
            @Expose
            @SerializedName("value")
            public int value;
            @Expose
            @SerializedName("label")
            public String label;
            @Expose
            @SerializedName("disabled")
            public boolean disabled;
            @Expose
            @SerializedName("description")
            public String description;

            /**
             * Reads the same flag, flag, int, string, flag, string sequence that writeToParcel
             * writes.
             */
            protected ShiftList(Parcel in) {
                this.noSelectionOption = in.readByte() != 0;
                this.escape = in.readByte() != 0;
                this.value = in.readInt();
                this.label = in.readString();
                this.disabled = in.readByte() != 0;
                this.description = in.readString();
            }

            /**
             * Used by createTypedArrayList in AttendanceRegTO's constructor to rebuild shiftList.
             */
            public static final Creator<ShiftList> CREATOR = new Creator<ShiftList>() {
                @Override
                public ShiftList createFromParcel(Parcel source) {
                    return new ShiftList(source);
                }

                @Override
                public ShiftList[] newArray(int size) {
                    return new ShiftList[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same write order as the constructor reads.
                dest.writeByte((byte) (this.noSelectionOption ? 1 : 0));
                dest.writeByte((byte) (this.escape ? 1 : 0));
                dest.writeInt(this.value);
                dest.writeString(this.label);
                dest.writeByte((byte) (this.disabled ? 1 : 0));
                dest.writeString(this.description);
            }
        }

    }

    /**
     * One attendance detail row, nested in the outer class and held in
     * AttendanceRegTO.attDetailTO. Most values are raw strings; reasontypeId, regTypeId and
     * inShiftPremiseID are nullable Integers that get a presence byte in the Parcel.
     * overTimeTypeList is filled only by Gson: neither the Parcel constructor nor writeToParcel
     * touches it, so an instance rebuilt from a Parcel has it null.
     */
    public static class AttDetailTO implements Parcelable {
        /**
         * A String here, unlike the List<ShiftList> field with the same JSON key in
         * AttendanceRegTO.
         */
        @SerializedName("shiftList")
        public String shiftList;
        @SerializedName("organizationId")
        public String organizationId;
        @SerializedName("endTimeHourId")
        public String endTimeHourId;
        @SerializedName("oTHoursMINOld")
        public String oTHoursMINOld;
        @SerializedName("hrContentType")
        public String hrContentType;
        @SerializedName("overtimeTypeRender")
        public String overtimeTypeRender;
        /**
         * Set by Gson from the JSON. Because the Parcel code never writes or reads it, it does not
         * survive being passed through a Parcel.
         */
        @SerializedName("overTimeTypeList")
        public List<OverTimeTypeList> overTimeTypeList;
        @SerializedName("regularizedOn")
        public String regularizedOn;
        @SerializedName("employeeAttendanceId")
        public String employeeAttendanceId;
        @SerializedName("stageCompletionDate")
        public String stageCompletionDate;
        @SerializedName("scheduleOutTimeSys")
        public String scheduleOutTimeSys;
        @SerializedName("overtimeAdjustment")
        public String overtimeAdjustment;
        @SerializedName("actualOutTime")
        public String actualOutTime;
        @SerializedName("commentApprover")
        public String commentApprover;
        @SerializedName("work")
        public String work;
        @SerializedName("showLeave")
        public String showLeave;
        @SerializedName("oTHoursMIN")
        public String oTHoursMIN;
        @SerializedName("startTimeMinuteId")
        public String startTimeMinuteId;
        @SerializedName("timesheetId")
        public String timesheetId;
        @SerializedName("employeeID")
        public String employeeID;
        @SerializedName("weekOffSelectDisabled")
        public String weekOffSelectDisabled;
        @SerializedName("messageOut")
        public String messageOut;
        @SerializedName("oTHoursMINOriginal")
        public String oTHoursMINOriginal;
        @SerializedName("scheduleOutTime")
        public String scheduleOutTime;
        @SerializedName("shiftName")
        public String shiftName;
        @SerializedName("actualInTime")
        public String actualInTime;
        @SerializedName("inTime")
        public String inTime;
        @SerializedName("overTime")
        public String overTime;
        @SerializedName("status")
        public String status;
        @SerializedName("oTHoursHROriginal")
        public String oTHoursHROriginal;
        @SerializedName("shiftTypeName")
        public String shiftTypeName;
        @SerializedName("overtimeRender")
        public String overtimeRender;
        @SerializedName("startDateID")
        public String startDateID;
        @SerializedName("outTime")
        public String outTime;
        @SerializedName("leaveType")
        public String leaveType;
        @SerializedName("outTimeActual")
        public String outTimeActual;
        @SerializedName("disableTime")
        public String disableTime;
        @SerializedName("showRegularize")
        public String showRegularize;
        @SerializedName("messageIn")
        public String messageIn;
        @SerializedName("scheduleInTime")
        public String scheduleInTime;
        @SerializedName("expectedoutTime")
        public String expectedoutTime;
        @SerializedName("modifiedInTime")
        public String modifiedInTime;
        @SerializedName("inTimeSpecified")
        public String inTimeSpecified;
        @SerializedName("actualWork")
        public String actualWork;
        @SerializedName("selectEmployee")
        public String selectEmployee;
        @SerializedName("overtimeAdjustmentValue")
        public String overtimeAdjustmentValue;
        @SerializedName("comment")
        public String comment;
        @SerializedName("checkforpresentorabsent")
        public String checkforpresentorabsent;
        @SerializedName("modifiedOutTimeOld")
        public String modifiedOutTimeOld;
        @SerializedName("date")
        public String date;
        @SerializedName("weekOffSelectValue")
        public String weekOffSelectValue;
        @SerializedName("stage")
        public String stage;
        @SerializedName("shiftId")
        public String shiftId;
        @SerializedName("orgUnitWorkSiteRosterID")
        public String orgUnitWorkSiteRosterID;
        @SerializedName("hrGroupRosterID")
        public String hrGroupRosterID;
        @SerializedName("statusId")
        public String statusId;
        @SerializedName("selected")
        public String selected;
        @SerializedName("sessionID")
        public String sessionID;
        @SerializedName("overTimeType")
        public String overTimeType;
        @SerializedName("lateEarlyStatus")
        public String lateEarlyStatus;
        @SerializedName("overtimeTypeID")
        public String overtimeTypeID;
        @SerializedName("approverName")
        public String approverName;
        @SerializedName("endTimeMinuteId")
        public String endTimeMinuteId;
        @SerializedName("modOutTime")
        public String modOutTime;
        @SerializedName("scheduleInTimeSys")
        public String scheduleInTimeSys;
        @SerializedName("modifiedInTimeOld")
        public String modifiedInTimeOld;
        @SerializedName("oTHoursHR")
        public String oTHoursHR;
        @SerializedName("startTimeHourId")
        public String startTimeHourId;
        @SerializedName("modifiedOutTime")
        public String modifiedOutTime;
        @SerializedName("selectDisabled")
        public String selectDisabled;
        @SerializedName("expectedInTime")
        public String expectedInTime;
        @SerializedName("empRosterID")
        public String empRosterID;
        @SerializedName("todayRegularization")
        public String todayRegularization;
        @SerializedName("inTimeRegularize")
        public String inTimeRegularize;
        @SerializedName("reasonShow")
        public String reasonShow;
        @SerializedName("remarkOut")
        public String remarkOut;
        @SerializedName("endDateID")
        public String endDateID;
        @SerializedName("remarkIn")
        public String remarkIn;
        @SerializedName("workHours")
        public String workHours;
        /**
         * A boxed Integer so that an absent or null JSON value stays null instead of becoming 0,
         * which is why the Parcel code writes a presence byte ahead of it.
         */
        @SerializedName("reasontypeId")
        public Integer reasontypeId;
        @SerializedName("modInTime")
        public String modInTime;
        @SerializedName("otHoursApplicable")
        public String otHoursApplicable;
        @SerializedName("attEmployeeRegDetailId")
        public String attEmployeeRegDetailId;
        @SerializedName("oTHours")
        public String oTHours;
        @SerializedName("employmentTypeID")
        public String employmentTypeID;
        @SerializedName("oTHoursHROld")
        public String oTHoursHROld;
        @SerializedName("outTimeSpecified")
        public String outTimeSpecified;
        @SerializedName("outTimeRegularize")
        public String outTimeRegularize;
        @SerializedName("compOffGenerationFlag")
        public String compOffGenerationFlag;
        @SerializedName("statusTypeId")
        public String statusTypeId;
        @SerializedName("regTypeId")
        public Integer regTypeId;
        @SerializedName("inShiftPremiseID")
        public Integer inShiftPremiseID;

        /**
         * Reads all string fields in writeToParcel order. Each of the three Integer fields is read
         * as a presence byte and then, only when that byte is nonzero, an int.
         */
        protected AttDetailTO(Parcel in) {
            this.shiftList = in.readString();
            this.organizationId = in.readString();
            this.endTimeHourId = in.readString();
            this.oTHoursMINOld = in.readString();
            this.hrContentType = in.readString();
            this.overtimeTypeRender = in.readString();
            this.regularizedOn = in.readString();
            this.employeeAttendanceId = in.readString();
            this.stageCompletionDate = in.readString();
            this.scheduleOutTimeSys = in.readString();
            this.overtimeAdjustment = in.readString();
            this.actualOutTime = in.readString();
            this.commentApprover = in.readString();
            this.work = in.readString();
            this.showLeave = in.readString();
            this.oTHoursMIN = in.readString();
            this.startTimeMinuteId = in.readString();
            this.timesheetId = in.readString();
            this.employeeID = in.readString();
            this.weekOffSelectDisabled = in.readString();
            this.messageOut = in.readString();
            this.oTHoursMINOriginal = in.readString();
            this.scheduleOutTime = in.readString();
            this.shiftName = in.readString();
            this.actualInTime = in.readString();
            this.inTime = in.readString();
            this.overTime = in.readString();
            this.status = in.readString();
            this.oTHoursHROriginal = in.readString();
            this.shiftTypeName = in.readString();
            this.overtimeRender = in.readString();
            this.startDateID = in.readString();
            this.outTime = in.readString();
            this.leaveType = in.readString();
            this.outTimeActual = in.readString();
            this.disableTime = in.readString();
            this.showRegularize = in.readString();
            this.messageIn = in.readString();
            this.scheduleInTime = in.readString();
            this.expectedoutTime = in.readString();
            this.modifiedInTime = in.readString();
            this.inTimeSpecified = in.readString();
            this.actualWork = in.readString();
            this.selectEmployee = in.readString();
            this.overtimeAdjustmentValue = in.readString();
            this.comment = in.readString();
            this.checkforpresentorabsent = in.readString();
            this.modifiedOutTimeOld = in.readString();
            this.date = in.readString();
            this.weekOffSelectValue = in.readString();
            this.stage = in.readString();
            this.shiftId = in.readString();
            this.orgUnitWorkSiteRosterID = in.readString();
            this.hrGroupRosterID = in.readString();
            this.statusId = in.readString();
            this.selected = in.readString();
            this.sessionID = in.readString();
            this.overTimeType = in.readString();
            this.lateEarlyStatus = in.readString();
            this.overtimeTypeID = in.readString();
            this.approverName = in.readString();
            this.endTimeMinuteId = in.readString();
            this.modOutTime = in.readString();
            this.scheduleInTimeSys = in.readString();
            this.modifiedInTimeOld = in.readString();
            this.oTHoursHR = in.readString();
            this.startTimeHourId = in.readString();
            this.modifiedOutTime = in.readString();
            this.selectDisabled = in.readString();
            this.expectedInTime = in.readString();
            this.empRosterID = in.readString();
            this.todayRegularization = in.readString();
            this.inTimeRegularize = in.readString();
            this.reasonShow = in.readString();
            this.remarkOut = in.readString();
            this.endDateID = in.readString();
            this.remarkIn = in.readString();
            this.workHours = in.readString();
            // A 0 byte means no int follows. For example, with reasontypeId null the writer wrote
            // just 0, so the next read is modInTime's string; with reasontypeId 5 it wrote 1 and
            // then 5.
            if (in.readByte() == 0) {
                this.reasontypeId = null;
            } else {
                this.reasontypeId = in.readInt();
            }
            this.modInTime = in.readString();
            this.otHoursApplicable = in.readString();
            this.attEmployeeRegDetailId = in.readString();
            this.oTHours = in.readString();
            this.employmentTypeID = in.readString();
            this.oTHoursHROld = in.readString();
            this.outTimeSpecified = in.readString();
            this.outTimeRegularize = in.readString();
            this.compOffGenerationFlag = in.readString();
            this.statusTypeId = in.readString();
            // Same presence-byte pattern for regTypeId; the byte and int sit right after
            // statusTypeId.
            if (in.readByte() == 0) {
                this.regTypeId = null;
            } else {
                this.regTypeId = in.readInt();
            }
            // inShiftPremiseID is the last item in the layout, so a mismatch here cannot shift any
            // later field of this row, but it would misalign the next list element.
            if (in.readByte() == 0) {
                this.inShiftPremiseID = null;
            } else {
                this.inShiftPremiseID = in.readInt();
            }
        }

        /**
         * readList in AttendanceRegTO's constructor reaches this CREATOR through the class name
         * that writeValue stored for each element.
         */
        public static final Parcelable.Creator<AttDetailTO> CREATOR = new Parcelable.Creator<AttDetailTO>() {
            @Override
            public AttDetailTO createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor.
                return new AttDetailTO(source);
            }

            @Override
            public AttDetailTO[] newArray(int size) {
                return new AttDetailTO[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0; the row holds only strings and Integers.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay in step with the Parcel constructor; a field added here
            // must also be read there at the same position.
            dest.writeString(this.shiftList);
            dest.writeString(this.organizationId);
            dest.writeString(this.endTimeHourId);
            dest.writeString(this.oTHoursMINOld);
            dest.writeString(this.hrContentType);
            dest.writeString(this.overtimeTypeRender);
            dest.writeString(this.regularizedOn);
            dest.writeString(this.employeeAttendanceId);
            dest.writeString(this.stageCompletionDate);
            dest.writeString(this.scheduleOutTimeSys);
            dest.writeString(this.overtimeAdjustment);
            dest.writeString(this.actualOutTime);
            dest.writeString(this.commentApprover);
            dest.writeString(this.work);
            dest.writeString(this.showLeave);
            dest.writeString(this.oTHoursMIN);
            dest.writeString(this.startTimeMinuteId);
            dest.writeString(this.timesheetId);
            dest.writeString(this.employeeID);
            dest.writeString(this.weekOffSelectDisabled);
            dest.writeString(this.messageOut);
            dest.writeString(this.oTHoursMINOriginal);
            dest.writeString(this.scheduleOutTime);
            dest.writeString(this.shiftName);
            dest.writeString(this.actualInTime);
            dest.writeString(this.inTime);
            dest.writeString(this.overTime);
            dest.writeString(this.status);
            dest.writeString(this.oTHoursHROriginal);
            dest.writeString(this.shiftTypeName);
            dest.writeString(this.overtimeRender);
            dest.writeString(this.startDateID);
            dest.writeString(this.outTime);
            dest.writeString(this.leaveType);
            dest.writeString(this.outTimeActual);
            dest.writeString(this.disableTime);
            dest.writeString(this.showRegularize);
            dest.writeString(this.messageIn);
            dest.writeString(this.scheduleInTime);
            dest.writeString(this.expectedoutTime);
            dest.writeString(this.modifiedInTime);
            dest.writeString(this.inTimeSpecified);
            dest.writeString(this.actualWork);
            dest.writeString(this.selectEmployee);
            dest.writeString(this.overtimeAdjustmentValue);
            dest.writeString(this.comment);
            dest.writeString(this.checkforpresentorabsent);
            dest.writeString(this.modifiedOutTimeOld);
            dest.writeString(this.date);
            dest.writeString(this.weekOffSelectValue);
            dest.writeString(this.stage);
            dest.writeString(this.shiftId);
            dest.writeString(this.orgUnitWorkSiteRosterID);
            dest.writeString(this.hrGroupRosterID);
            dest.writeString(this.statusId);
            dest.writeString(this.selected);
            dest.writeString(this.sessionID);
            dest.writeString(this.overTimeType);
            dest.writeString(this.lateEarlyStatus);
            dest.writeString(this.overtimeTypeID);
            dest.writeString(this.approverName);
            dest.writeString(this.endTimeMinuteId);
            dest.writeString(this.modOutTime);
            dest.writeString(this.scheduleInTimeSys);
            dest.writeString(this.modifiedInTimeOld);
            dest.writeString(this.oTHoursHR);
            dest.writeString(this.startTimeHourId);
            dest.writeString(this.modifiedOutTime);
            dest.writeString(this.selectDisabled);
            dest.writeString(this.expectedInTime);
            dest.writeString(this.empRosterID);
            dest.writeString(this.todayRegularization);
            dest.writeString(this.inTimeRegularize);
            dest.writeString(this.reasonShow);
            dest.writeString(this.remarkOut);
            dest.writeString(this.endDateID);
            dest.writeString(this.remarkIn);
            dest.writeString(this.workHours);
            // A null Integer writes only a 0 byte; a value writes 1 and then the int. Skipping the
            // marker would make the reader treat the first int byte as the presence flag.
            if (this.reasontypeId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.reasontypeId);
            }
            dest.writeString(this.modInTime);
            dest.writeString(this.otHoursApplicable);
            dest.writeString(this.attEmployeeRegDetailId);
            dest.writeString(this.oTHours);
            dest.writeString(this.employmentTypeID);
            dest.writeString(this.oTHoursHROld);
            dest.writeString(this.outTimeSpecified);
            dest.writeString(this.outTimeRegularize);
            dest.writeString(this.compOffGenerationFlag);
            dest.writeString(this.statusTypeId);
            // The same null handling applies to regTypeId.
            if (this.regTypeId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.regTypeId);
            }
            // The same null handling applies to inShiftPremiseID, which is the last value written
            // for the row.
            if (this.inShiftPremiseID == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.inShiftPremiseID);
            }
        }
    }

    /**
     * An overtime option that Gson fills inside AttDetailTO.overTimeTypeList. It has no Parcel
     * code. As a non-static inner class, any instance created with new in Java needs an enclosing
     * AttendanceApprovalData.
     */
    public class OverTimeTypeList {
        @Expose
        @SerializedName("noSelectionOption")
        public boolean noSelectionOption;
        @Expose
        @SerializedName("escape")
        public boolean escape;
        /**
         * A primitive int, so a missing JSON key gives 0.
         */
        @Expose
        @SerializedName("value")
        public int value;
        @Expose
        @SerializedName("label")
        public String label;
        @Expose
        @SerializedName("disabled")
        public boolean disabled;
        @Expose
        @SerializedName("description")
        public String description;
    }
}
