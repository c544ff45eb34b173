/*
 * A data holder that Gson fills from one JSON object, matching each field to the key in its
 * @SerializedName annotation. The top level holds scalar strings and booleans, lists of nested
 * objects (line items, attachments, rejection reasons, history entries, pick-list options) and one
 * nested Security object. Security in turn holds one string and three booleans per stem, with the
 * suffixes Label, Rendered, Required and Disabled, plus two further nested groups and a button
 * list. Every type implements Serializable, so a parsed instance can be sent through Java
 * serialization as one object graph. Nothing here validates, converts or computes; the few setters
 * only assign.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson builds this through the implicit no-argument constructor and sets the public fields by
 * reflection, so a key missing from the JSON leaves a String or List field null and a boolean
 * false. No serialVersionUID is declared, so Java serialization derives one from the class shape;
 * adding, removing or retyping a field changes it, and bytes written with the earlier shape then
 * fail to read back with InvalidClassException.
 */
public class ReimApprovalData implements Serializable {

    @SerializedName("stage")
    public String stage;
    /**
     * This field and expenseHeadName below are separate fields: their keys differ only in the case
     * of the first letter, and JSON keys are case-sensitive, so each is filled only from its own
     * key. Gson rejects a class in which two fields declare the same serialized name, so the two
     * strings must stay distinct if either is edited.
     */
    @SerializedName("ExpenseHeadName")
    public String ExpenseHeadName;
    @SerializedName("mobileNumber")
    public String mobileNumber;
    @SerializedName("claimID")
    public String claimID;
    /**
     * Dates in this class arrive and stay as text; no parsing or format check happens here, so
     * whatever format the server sends is kept unchanged.
     */
    @SerializedName("reimbursementdatedisplay")
    public String reimbursementdatedisplay;
    @SerializedName("employeeName")
    public String employeeName;
    @SerializedName("managerName")
    public String managerName;
    @SerializedName("officialMailId")
    public String officialMailId;
    @SerializedName("grade")
    public String grade;
    @SerializedName("costName")
    public String costName;
    @SerializedName("hrManagerName")
    public String hrManagerName;
    @SerializedName("l2_managerName")
    public String l2_managerName;
    @SerializedName("wbsNumber")
    public String wbsNumber;
    /**
     * Renaming the field has no effect on parsing as long as the annotation string stays the same;
     * changing the string makes Gson skip the server key and leave this field null.
     */
    @SerializedName("expenseCategoryDispaly")
    public String expenseCategoryDispaly;
    @SerializedName("reimburseMentID")
    public String reimburseMentID;
    @SerializedName("businessUnit")
    public String businessUnit;
    @SerializedName("expenseHeadName")
    public String expenseHeadName;
    @SerializedName("location")
    public String location;
    /**
     * Amounts are kept as String, so parsing never rounds them. Gson also accepts a JSON number
     * for a String field and keeps its literal text, so 1250.50 becomes "1250.50". Any arithmetic
     * must convert first and handle null or non-numeric text.
     */
    @SerializedName("totalClaimedAmmount")
    public String totalClaimedAmmount;
    @SerializedName("status")
    public String status;
    @SerializedName("photoPath")
    public String photoPath;
    @SerializedName("employeeCode")
    public String employeeCode;
    @SerializedName("dateOfJoining")
    public String dateOfJoining;
    /**
     * Gson fills a List field with an ArrayList; when the key is absent or null the field stays
     * null rather than empty, so a loop over it needs a null check first.
     */
    @SerializedName("rejectionReasons")
    public List<RejectionReasons> rejectionReasons;
    @SerializedName("attachments")
    public List<Attachments> attachments;
    /**
     * Each element is one object of the "model" array, mapped to the nested Model type.
     */
    @SerializedName("model")
    public List<Model> model;
    /**
     * Each element is one object of the history array, mapped to ReimburseMenthistorypagelist.
     */
    @SerializedName("reimburseMenthistorypagelist")
    public List<ReimburseMenthistorypagelist> reimburseMenthistorypagelist;
    @SerializedName("designation")
    public String designation;
    /**
     * Null when the response has no "security" key; then none of the nested Label, Rendered,
     * Required or Disabled values can be read, so callers must check before dereferencing.
     */
    @SerializedName("security")
    public Security security;

    /**
     * Has a setter, setListofAttendees, further down; the setter and a direct assignment have the
     * same effect because the field is public.
     */
    @SerializedName("listofAttendees")
    public String listofAttendees;

    @SerializedName("l1ApproverName")
    public String l1ApproverName;

    @SerializedName("hrCostId")
    public String hrCostId;


    /**
     * A primitive boolean: a missing key leaves it false, so an absent value cannot be told apart
     * from an explicit false. The same holds for pretravelApprovalcb and bookedc below.
     */
    @SerializedName("guidelines")
    public boolean guidelines;

    @SerializedName("pretravelApprovalcb")
    public boolean pretravelApprovalcb;

    @SerializedName("bookedc")
    public boolean bookedc;

    /**
     * Paired with endDateb; both are text, and nothing here checks that the start comes before the
     * end or that either is a date at all.
     */
    @SerializedName("startDateb")
    public String startDateb;

    @SerializedName("endDateb")
    public String endDateb;

    /**
     * Filled only when the JSON carries an "error_Msg" key; otherwise null.
     */
    @SerializedName("error_Msg")
    public String error_Msg;

    /**
     * Its setter is declared before the field; Java allows members in any order, so moving either
     * one changes nothing.
     */
    @SerializedName("destinationTo")
    public String destinationTo;

    /**
     * Plain assignment with no null or format check; passing null clears the value.
     */
    public void setDestinationTo(String destinationTo) {
        this.destinationTo = destinationTo;
    }

    public void setDestinationFrom(String destinationFrom) {
        this.destinationFrom = destinationFrom;
    }

    /**
     * Declared after its setter; see destinationTo above for why the order does not matter.
     */
    @SerializedName("destinationFrom")
    public String destinationFrom;
    @SerializedName("l2ApproverName")
    public String l2ApproverName;
    @SerializedName("travelpurpose")
    public String travelpurpose;

    /**
     * Same pattern as the other setters: assigns the argument as given.
     */
    public void setTravelpurpose(String travelpurpose) {
        this.travelpurpose = travelpurpose;
    }

    public void setTravelmode(String travelmode) {
        this.travelmode = travelmode;
    }

    @SerializedName("travelmode")
    public String travelmode;

    /**
     * Elements are of the inner class Travelmodelist, the only nested type here that is not
     * static.
     */
    @SerializedName("travelmodelist")
    public List<Travelmodelist> travelmodelist;
    @SerializedName("currencyList")
    public List<CurrencyList> currencyList;

    public void setStartDateb(String startDateb) {
        this.startDateb = startDateb;
    }

    public void setEndDateb(String endDateb) {
        this.endDateb = endDateb;
    }

    /**
     * Because the class is not static, every instance holds a hidden reference to an enclosing
     * ReimApprovalData; Java serialization of a Travelmodelist therefore writes that enclosing
     * object along with it. Its label, description and value fields share their keys with
     * CurrencyList and RejectionReasons.
     */
    public class Travelmodelist implements Serializable {
        @SerializedName("label")
        public String label;
        @SerializedName("description")
        public String description;
        @SerializedName("value")
        public String value;
    }

    public static class CurrencyList implements Serializable {
        @Expose
        @SerializedName("label")
        public String label;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("value")
        public String value;
        /**
         * Held as String rather than boolean: a JSON true is stored as the text "true", so any
         * test on it must compare text.
         */
        @Expose
        @SerializedName("isSelected")
        public String isSelected;
    }

    /**
     * Assigns the value read from the "l2ApproverNameid" key; the field itself is declared further
     * down.
     */
    public void setL2ApproverNameid(String l2ApproverNameid) {
        this.l2ApproverNameid = l2ApproverNameid;
    }

    public void setL1ApproverName(String l1ApproverName) {
        this.l1ApproverName = l1ApproverName;
    }



    /**
     * Plain assignment, like the other setters; the matching field follows just below.
     */
    public void setL1Approveruserid(String l1Approveruserid) {
        this.l1Approveruserid = l1Approveruserid;
    }

    /**
     * Declared after its setter; member order has no effect in Java.
     */
    @SerializedName("l1Approveruserid")
    public String l1Approveruserid;

    @SerializedName("l2ApproverNameid")
    public String l2ApproverNameid;

    /**
     * Assigns the public listofAttendees field; no trimming or splitting of the text happens here.
     */
    public void setListofAttendees(String listofAttendees) {
        this.listofAttendees = listofAttendees;
    }

    /**
     * Plain assignment of hrCostId; nothing checks that the id is non-empty.
     */
    public void setHrCostId(String hrCostId) {
        this.hrCostId = hrCostId;
    }

    /**
     * Plain assignment of wbsNumber, kept as free text.
     */
    public void setWbsNumber(String wbsNumber) {
        this.wbsNumber = wbsNumber;
    }

    /**
     * One element per object of the "reimburseMenthistorypagelist" array; all values except
     * expanded are text.
     */
    public static class ReimburseMenthistorypagelist implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("createdDate")
        public String createdDate;
        @SerializedName("approverRole")
        public String approverRole;
        /**
         * The key is spelled satgeName and must stay so to keep matching the server.
         */
        @SerializedName("satgeName")
        public String satgeName;
        @SerializedName("status")
        public String status;
        @SerializedName("comment")
        public String comment;
        @SerializedName("rejectionReason")
        public String rejectionReason;
        /**
         * Held as text like the other amounts, so a JSON number keeps its literal digits.
         */
        @SerializedName("approvedAmmount")
        public String approvedAmmount;
        /**
         * False when the key is missing; as a public non-final field it can be changed after
         * parsing, and each list element keeps its own value.
         */
        @SerializedName("expanded")
        public boolean expanded;
    }

    /**
     * One selectable reason per object of the "rejectionReasons" array, with label, value and
     * description as text.
     */
    public static class RejectionReasons implements Serializable {
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("description")
        public String description;
    }

    /**
     * Unlike the other nested types, two fields here are int rather than String.
     */
    public static class Attachments implements Serializable {
        /**
         * A missing key leaves 0. A JSON value with a fractional part, such as 1.5, or one beyond
         * int range makes Gson throw JsonSyntaxException, failing the parse of the whole response.
         */
        @SerializedName("attachmentId")
        public int attachmentId;
        @SerializedName("sysFilePath")
        public String sysFilePath;
        @SerializedName("sysFileName")
        public String sysFileName;
        /**
         * int caps the value at 2147483647, so a JSON value of 3000000000 fails the parse instead
         * of being stored.
         */
        @SerializedName("fileSize")
        public int fileSize;
        @SerializedName("fileName")
        public String fileName;
    }

    /**
     * Plain assignment; the boolean has no null state, so there is no way to mark it unset again.
     */
    public void setBookedc(boolean bookedc) {
        this.bookedc = bookedc;
    }

    public void setPretravelApprovalcb(boolean pretravelApprovalcb) {
        this.pretravelApprovalcb = pretravelApprovalcb;
    }

    /**
     * One element per object of the "model" array; amounts, dates and the rate are all kept as
     * text.
     */
    public static class Model implements Serializable {
        @SerializedName("reimbursementDetailID")
        public String reimbursementDetailID;
        @SerializedName("startDateAsString")
        public String startDateAsString;
        @SerializedName("endDateAsString")
        public String endDateAsString;
        @SerializedName("expenseHead")
        public String expenseHead;
        /**
         * The keys claimAmmount and eligibleAmmount use a different spelling from approvedAmount;
         * each annotation must match its own server key exactly.
         */
        @SerializedName("claimAmmount")
        public String claimAmmount;
        @SerializedName("eligibleAmmount")
        public String eligibleAmmount;
        @SerializedName("currencyasstring")
        public String currencyasstring;
        @SerializedName("approvedAmount")
        public String approvedAmount;
        @SerializedName("employeeComments")
        public String employeeComments;
        @SerializedName("billNumber")
        public String billNumber;
        @SerializedName("billDateAsString")
        public String billDateAsString;
        /**
         * Stored as text with no unit or range check; any product with distancetravelled must be
         * computed by the caller.
         */
        @SerializedName("conveyanceRate")
        public String conveyanceRate;
        @SerializedName("paymentmodeasstring")
        public String paymentmodeasstring;
        @SerializedName("distancetravelled")
        public String distancetravelled;
    }

    /**
     * Fields come in groups of four sharing a stem: a Label string and Rendered, Required and
     * Disabled booleans. This class only stores them; a missing boolean reads as false and a
     * missing label as null.
     */
    public static class Security implements Serializable {
        /**
         * Nested group for the approval history fields; null when the key is absent.
         */
        @SerializedName("ahSecurityTO")
        public AhSecurityTO ahSecurityTO;
        /**
         * Nested group for the claim detail fields; null when the key is absent.
         */
        @SerializedName("claimDetailsDataTableSecurity")
        public ClaimDetailsDataTableSecurity claimDetailsDataTableSecurity;
        /**
         * The Section group for this stem is followed by the groups whose names start with ai.
         */
        @SerializedName("accountingInformationSectionRendered")
        public boolean accountingInformationSectionRendered;
        @SerializedName("accountingInformationSectionLabel")
        public String accountingInformationSectionLabel;
        @SerializedName("accountingInformationSectionRequired")
        public boolean accountingInformationSectionRequired;
        @SerializedName("accountingInformationSectionDisabled")
        public boolean accountingInformationSectionDisabled;
        @SerializedName("aiExpenseCategoryRendered")
        public boolean aiExpenseCategoryRendered;
        @SerializedName("aiExpenseCategoryLabel")
        public String aiExpenseCategoryLabel;
        @SerializedName("aiExpenseCategoryRequired")
        public boolean aiExpenseCategoryRequired;
        @SerializedName("aiExpenseCategoryDisabled")
        public boolean aiExpenseCategoryDisabled;
        @SerializedName("aiL1ApproverRendered")
        public boolean aiL1ApproverRendered;
        @SerializedName("aiL1ApproverLabel")
        public String aiL1ApproverLabel;
        @SerializedName("aiL1ApproverRequired")
        public boolean aiL1ApproverRequired;
        @SerializedName("aiL1ApproverDisabled")
        public boolean aiL1ApproverDisabled;
        @SerializedName("aiCostCenterRendered")
        public boolean aiCostCenterRendered;
        @SerializedName("aiCostCenterLabel")
        public String aiCostCenterLabel;
        @SerializedName("aiCostCenterRequired")
        public boolean aiCostCenterRequired;
        @SerializedName("aiCostCenterDisabled")
        public boolean aiCostCenterDisabled;
        @SerializedName("aiL2ApproverRendered")
        public boolean aiL2ApproverRendered;
        @SerializedName("aiL2ApproverLabel")
        public String aiL2ApproverLabel;
        @SerializedName("aiL2ApproverRequired")
        public boolean aiL2ApproverRequired;
        @SerializedName("aiL2ApproverDisabled")
        public boolean aiL2ApproverDisabled;
        @SerializedName("aiWBSNumberRendered")
        public boolean aiWBSNumberRendered;
        @SerializedName("aiWBSNumberLabel")
        public String aiWBSNumberLabel;
        @SerializedName("aiWBSNumberRequired")
        public boolean aiWBSNumberRequired;
        @SerializedName("aiWBSNumberDisabled")
        public boolean aiWBSNumberDisabled;
        @SerializedName("aiUploadOptionRendered")
        public boolean aiUploadOptionRendered;
        @SerializedName("aiUploadOptionLabel")
        public String aiUploadOptionLabel;
        @SerializedName("aiUploadOptionRequired")
        public boolean aiUploadOptionRequired;
        @SerializedName("aiUploadOptionDisabled")
        public boolean aiUploadOptionDisabled;
        /**
         * The Section group for this stem is followed by the groups whose names start with ci.
         */
        @SerializedName("claimInformationSectionRendered")
        public boolean claimInformationSectionRendered;
        @SerializedName("claimInformationSectionLabel")
        public String claimInformationSectionLabel;
        @SerializedName("claimInformationSectionRequired")
        public boolean claimInformationSectionRequired;
        @SerializedName("claimInformationSectionDisabled")
        public boolean claimInformationSectionDisabled;
        @SerializedName("ciClaimIdRendered")
        public boolean ciClaimIdRendered;
        @SerializedName("ciClaimIdLabel")
        public String ciClaimIdLabel;
        @SerializedName("ciClaimIdRequired")
        public boolean ciClaimIdRequired;
        @SerializedName("ciClaimIdDisabled")
        public boolean ciClaimIdDisabled;
        @SerializedName("ciDateOfSubmissionRendered")
        public boolean ciDateOfSubmissionRendered;
        @SerializedName("ciDateOfSubmissionLabel")
        public String ciDateOfSubmissionLabel;
        @SerializedName("ciDateOfSubmissionRequired")
        public boolean ciDateOfSubmissionRequired;
        @SerializedName("ciDateOfSubmissionDisabled")
        public boolean ciDateOfSubmissionDisabled;
        @SerializedName("ciStageRendered")
        public boolean ciStageRendered;
        @SerializedName("ciStageLabel")
        public String ciStageLabel;
        @SerializedName("ciStageRequired")
        public boolean ciStageRequired;
        @SerializedName("ciStageDisabled")
        public boolean ciStageDisabled;
        @SerializedName("ciStatusRendered")
        public boolean ciStatusRendered;
        @SerializedName("ciStatusLabel")
        public String ciStatusLabel;
        @SerializedName("ciStatusRequired")
        public boolean ciStatusRequired;
        @SerializedName("ciStatusDisabled")
        public boolean ciStatusDisabled;
        /**
         * The Section group for this stem is followed by the groups whose names start with ei.
         */
        @SerializedName("employeeInformationSectionRendered")
        public boolean employeeInformationSectionRendered;
        @SerializedName("employeeInformationSectionLabel")
        public String employeeInformationSectionLabel;
        @SerializedName("employeeInformationSectionRequired")
        public boolean employeeInformationSectionRequired;
        @SerializedName("employeeInformationSectionDisabled")
        public boolean employeeInformationSectionDisabled;
        @SerializedName("eiEmployeeCodeRendered")
        public boolean eiEmployeeCodeRendered;
        @SerializedName("eiEmployeeCodeLabel")
        public String eiEmployeeCodeLabel;
        @SerializedName("eiEmployeeCodeRequired")
        public boolean eiEmployeeCodeRequired;
        @SerializedName("eiEmployeeCodeDisabled")
        public boolean eiEmployeeCodeDisabled;
        @SerializedName("eiLocationRendered")
        public boolean eiLocationRendered;
        @SerializedName("eiLocationLabel")
        public String eiLocationLabel;
        @SerializedName("eiLocationRequired")
        public boolean eiLocationRequired;
        @SerializedName("eiLocationDisabled")
        public boolean eiLocationDisabled;
        @SerializedName("eiOrganizationUnitRendered")
        public boolean eiOrganizationUnitRendered;
        @SerializedName("eiOrganizationUnitLabel")
        public String eiOrganizationUnitLabel;
        @SerializedName("eiOrganizationUnitRequired")
        public boolean eiOrganizationUnitRequired;
        @SerializedName("eiOrganizationUnitDisabled")
        public boolean eiOrganizationUnitDisabled;
        @SerializedName("eiL1ManagerRendered")
        public boolean eiL1ManagerRendered;
        @SerializedName("eiL1ManagerLabel")
        public String eiL1ManagerLabel;
        @SerializedName("eiL1ManagerRequired")
        public boolean eiL1ManagerRequired;
        @SerializedName("eiL1ManagerDisabled")
        public boolean eiL1ManagerDisabled;
        @SerializedName("eiHRManagerRendered")
        public boolean eiHRManagerRendered;
        @SerializedName("eiHRManagerLabel")
        public String eiHRManagerLabel;
        @SerializedName("eiHRManagerRequired")
        public boolean eiHRManagerRequired;
        @SerializedName("eiHRManagerDisabled")
        public boolean eiHRManagerDisabled;
        @SerializedName("eiEmployeeNameRendered")
        public boolean eiEmployeeNameRendered;
        @SerializedName("eiEmployeeNameLabel")
        public String eiEmployeeNameLabel;
        @SerializedName("eiEmployeeNameRequired")
        public boolean eiEmployeeNameRequired;
        @SerializedName("eiEmployeeNameDisabled")
        public boolean eiEmployeeNameDisabled;
        @SerializedName("eiOfficialEmailIdRendered")
        public boolean eiOfficialEmailIdRendered;
        @SerializedName("eiOfficialEmailIdLabel")
        public String eiOfficialEmailIdLabel;
        @SerializedName("eiOfficialEmailIdRequired")
        public boolean eiOfficialEmailIdRequired;
        @SerializedName("eiOfficialEmailIdDisabled")
        public boolean eiOfficialEmailIdDisabled;
        @SerializedName("eiGradeRendered")
        public boolean eiGradeRendered;
        @SerializedName("eiGradeLabel")
        public String eiGradeLabel;
        @SerializedName("eiGradeRequired")
        public boolean eiGradeRequired;
        @SerializedName("eiGradeDisabled")
        public boolean eiGradeDisabled;
        @SerializedName("eiL2ManagerRendered")
        public boolean eiL2ManagerRendered;
        @SerializedName("eiL2ManagerLabel")
        public String eiL2ManagerLabel;
        @SerializedName("eiL2ManagerRequired")
        public boolean eiL2ManagerRequired;
        @SerializedName("eiL2ManagerDisabled")
        public boolean eiL2ManagerDisabled;
        @SerializedName("eiDesignationRendered")
        public boolean eiDesignationRendered;
        @SerializedName("eiDesignationLabel")
        public String eiDesignationLabel;
        @SerializedName("eiDesignationRequired")
        public boolean eiDesignationRequired;
        @SerializedName("eiDesignationDisabled")
        public boolean eiDesignationDisabled;
        @SerializedName("eiMobileNumberRendered")
        public boolean eiMobileNumberRendered;
        @SerializedName("eiMobileNumberLabel")
        public String eiMobileNumberLabel;
        @SerializedName("eiMobileNumberRequired")
        public boolean eiMobileNumberRequired;
        @SerializedName("eiMobileNumberDisabled")
        public boolean eiMobileNumberDisabled;
        @SerializedName("eiDateOfJoiningRendered")
        public boolean eiDateOfJoiningRendered;
        @SerializedName("eiDateOfJoiningLabel")
        public String eiDateOfJoiningLabel;
        @SerializedName("eiDateOfJoiningRequired")
        public boolean eiDateOfJoiningRequired;
        @SerializedName("eiDateOfJoiningDisabled")
        public boolean eiDateOfJoiningDisabled;
        /**
         * The Section group for this stem is followed by the groups whose names start with cs.
         */
        @SerializedName("claimSummarySectionRendered")
        public boolean claimSummarySectionRendered;
        @SerializedName("claimSummarySectionLabel")
        public String claimSummarySectionLabel;
        @SerializedName("claimSummarySectionRequired")
        public boolean claimSummarySectionRequired;
        @SerializedName("claimSummarySectionDisabled")
        public boolean claimSummarySectionDisabled;
        @SerializedName("csTotalClaimedAmountRendered")
        public boolean csTotalClaimedAmountRendered;
        @SerializedName("csTotalClaimedAmountLabel")
        public String csTotalClaimedAmountLabel;
        @SerializedName("csTotalClaimedAmountRequired")
        public boolean csTotalClaimedAmountRequired;
        @SerializedName("csTotalClaimedAmountDisabled")
        public boolean csTotalClaimedAmountDisabled;
        @SerializedName("csRemarksRendered")
        public boolean csRemarksRendered;
        @SerializedName("csRemarksLabel")
        public String csRemarksLabel;
        @SerializedName("csRemarksRequired")
        public boolean csRemarksRequired;
        @SerializedName("csRemarksDisabled")
        public boolean csRemarksDisabled;
        @SerializedName("csRejectionReasonRendered")
        public boolean csRejectionReasonRendered;
        @SerializedName("csRejectionReasonLabel")
        public String csRejectionReasonLabel;
        @SerializedName("csRejectionReasonRequired")
        public boolean csRejectionReasonRequired;
        @SerializedName("csRejectionReasonDisabled")
        public boolean csRejectionReasonDisabled;
        /**
         * The groups whose names start with g do not have a Section group of their own in this
         * class.
         */
        @SerializedName("gTextGuidelineRendered")
        public boolean gTextGuidelineRendered;
        @SerializedName("gTextGuidelineLabel")
        public String gTextGuidelineLabel;
        @SerializedName("gTextGuidelineRequired")
        public boolean gTextGuidelineRequired;
        @SerializedName("gTextGuidelineDisabled")
        public boolean gTextGuidelineDisabled;
        @SerializedName("gDialogGuidelineRendered")
        public boolean gDialogGuidelineRendered;
        @SerializedName("gDialogGuidelineLabel")
        public String gDialogGuidelineLabel;
        @SerializedName("gDialogGuidelineRequired")
        public boolean gDialogGuidelineRequired;
        @SerializedName("gDialogGuidelineDisabled")
        public boolean gDialogGuidelineDisabled;
        /**
         * The only List in Security; null when the key is absent, like the other lists.
         */
        @SerializedName("buttonSec")
        public List<ButtonSec> buttonSec;
        /**
         * The Section group for this stem is followed by the groups whose names start with td.
         */
        @SerializedName("travelDetailSectionRendered")
        public boolean travelDetailSectionRendered;
        @SerializedName("travelDetailSectionLabel")
        public String travelDetailSectionLabel;
        @SerializedName("travelDetailSectionRequired")
        public boolean travelDetailSectionRequired;
        @SerializedName("travelDetailSectionDisabled")
        public boolean travelDetailSectionDisabled;
        @SerializedName("tdPreTravelApprovalRendered")
        public boolean tdPreTravelApprovalRendered;
        @SerializedName("tdPreTravelApprovalLabel")
        public String tdPreTravelApprovalLabel;
        @SerializedName("tdPreTravelApprovalRequired")
        public boolean tdPreTravelApprovalRequired;
        @SerializedName("tdPreTravelApprovalDisabled")
        public boolean tdPreTravelApprovalDisabled;
        @SerializedName("tdTravelBookedByCompanyRendered")
        public boolean tdTravelBookedByCompanyRendered;
        @SerializedName("tdTravelBookedByCompanyLabel")
        public String tdTravelBookedByCompanyLabel;
        @SerializedName("tdTravelBookedByCompanyRequired")
        public boolean tdTravelBookedByCompanyRequired;
        @SerializedName("tdTravelBookedByCompanyDisabled")
        public boolean tdTravelBookedByCompanyDisabled;
        @SerializedName("tdTravelModeRendered")
        public boolean tdTravelModeRendered;
        @SerializedName("tdTravelModeLabel")
        public String tdTravelModeLabel;
        @SerializedName("tdTravelModeRequired")
        public boolean tdTravelModeRequired;
        @SerializedName("tdTravelModeDisabled")
        public boolean tdTravelModeDisabled;
        @SerializedName("tdPurposeOfTravelRendered")
        public boolean tdPurposeOfTravelRendered;
        @SerializedName("tdPurposeOfTravelLabel")
        public String tdPurposeOfTravelLabel;
        @SerializedName("tdPurposeOfTravelRequired")
        public boolean tdPurposeOfTravelRequired;
        @SerializedName("tdPurposeOfTravelDisabled")
        public boolean tdPurposeOfTravelDisabled;
        @SerializedName("tdDestinationFromRendered")
        public boolean tdDestinationFromRendered;
        @SerializedName("tdDestinationFromLabel")
        public String tdDestinationFromLabel;
        @SerializedName("tdDestinationFromRequired")
        public boolean tdDestinationFromRequired;
        @SerializedName("tdDestinationFromDisabled")
        public boolean tdDestinationFromDisabled;
        @SerializedName("tdDestinationToRendered")
        public boolean tdDestinationToRendered;
        @SerializedName("tdDestinationToLabel")
        public String tdDestinationToLabel;
        @SerializedName("tdDestinationToRequired")
        public boolean tdDestinationToRequired;
        @SerializedName("tdDestinationToDisabled")
        public boolean tdDestinationToDisabled;
        @SerializedName("tdStartDateRendered")
        public boolean tdStartDateRendered;
        @SerializedName("tdStartDateLabel")
        public String tdStartDateLabel;
        @SerializedName("tdStartDateRequired")
        public boolean tdStartDateRequired;
        @SerializedName("tdStartDateDisabled")
        public boolean tdStartDateDisabled;
        @SerializedName("tdEndDateRendered")
        public boolean tdEndDateRendered;
        @SerializedName("tdEndDateLabel")
        public String tdEndDateLabel;
        @SerializedName("tdEndDateRequired")
        public boolean tdEndDateRequired;
        @SerializedName("tdEndDateDisabled")
        public boolean tdEndDateDisabled;
        /**
         * The Section group for this stem is followed by the single group whose name starts with
         * ed.
         */
        @SerializedName("entertainmentDetailSectionRendered")
        public boolean entertainmentDetailSectionRendered;
        @SerializedName("entertainmentDetailSectionLabel")
        public String entertainmentDetailSectionLabel;
        @SerializedName("entertainmentDetailSectionRequired")
        public boolean entertainmentDetailSectionRequired;
        @SerializedName("entertainmentDetailSectionDisabled")
        public boolean entertainmentDetailSectionDisabled;
        @SerializedName("edListOfAttendeesRendered")
        public boolean edListOfAttendeesRendered;
        @SerializedName("edListOfAttendeesLabel")
        public String edListOfAttendeesLabel;
        @SerializedName("edListOfAttendeesRequired")
        public boolean edListOfAttendeesRequired;
        @SerializedName("edListOfAttendeesDisabled")
        public boolean edListOfAttendeesDisabled;
        /**
         * The Section group for this stem is followed by the groups whose names start with rd.
         */
        @SerializedName("relocationDetailSectionRendered")
        public boolean relocationDetailSectionRendered;
        @SerializedName("relocationDetailSectionLabel")
        public String relocationDetailSectionLabel;
        @SerializedName("relocationDetailSectionRequired")
        public boolean relocationDetailSectionRequired;
        @SerializedName("relocationDetailSectionDisabled")
        public boolean relocationDetailSectionDisabled;
        @SerializedName("rdTravelModeRendered")
        public boolean rdTravelModeRendered;
        @SerializedName("rdTravelModeLabel")
        public String rdTravelModeLabel;
        @SerializedName("rdTravelModeRequired")
        public boolean rdTravelModeRequired;
        @SerializedName("rdTravelModeDisabled")
        public boolean rdTravelModeDisabled;
        @SerializedName("rdRelocatedFromRendered")
        public boolean rdRelocatedFromRendered;
        @SerializedName("rdRelocatedFromLabel")
        public String rdRelocatedFromLabel;
        @SerializedName("rdRelocatedFromRequired")
        public boolean rdRelocatedFromRequired;
        @SerializedName("rdRelocatedFromDisabled")
        public boolean rdRelocatedFromDisabled;
        @SerializedName("rdRelocatedToRendered")
        public boolean rdRelocatedToRendered;
        @SerializedName("rdRelocatedToLabel")
        public String rdRelocatedToLabel;
        @SerializedName("rdRelocatedToRequired")
        public boolean rdRelocatedToRequired;
        @SerializedName("rdRelocatedToDisabled")
        public boolean rdRelocatedToDisabled;
        @SerializedName("rdStartDateRendered")
        public boolean rdStartDateRendered;
        @SerializedName("rdStartDateLabel")
        public String rdStartDateLabel;
        @SerializedName("rdStartDateRequired")
        public boolean rdStartDateRequired;
        @SerializedName("rdStartDateDisabled")
        public boolean rdStartDateDisabled;
        @SerializedName("rdEndDateRendered")
        public boolean rdEndDateRendered;
        @SerializedName("rdEndDateLabel")
        public String rdEndDateLabel;
        @SerializedName("rdEndDateRequired")
        public boolean rdEndDateRequired;
        @SerializedName("rdEndDateDisabled")
        public boolean rdEndDateDisabled;
        @SerializedName("rdTravelBookedByCompanyRendered")
        public boolean rdTravelBookedByCompanyRendered;
        @SerializedName("rdTravelBookedByCompanyLabel")
        public String rdTravelBookedByCompanyLabel;
        @SerializedName("rdTravelBookedByCompanyRequired")
        public boolean rdTravelBookedByCompanyRequired;
        @SerializedName("rdTravelBookedByCompanyDisabled")
        public boolean rdTravelBookedByCompanyDisabled;
    }

    /**
     * One element of buttonSec: a label and a rest string, both kept as text.
     */
    public static class ButtonSec implements Serializable {
        @SerializedName("label")
        public String label;
        @SerializedName("rest")
        public String rest;
    }

    /**
     * Same four-per-stem layout as Security; the first group has a Section stem and the rest start
     * with ah.
     */
    public static class AhSecurityTO implements Serializable {
        @SerializedName("approvalHistorySectionRendered")
        public boolean approvalHistorySectionRendered;
        @SerializedName("approvalHistorySectionLabel")
        public String approvalHistorySectionLabel;
        @SerializedName("approvalHistorySectionRequired")
        public boolean approvalHistorySectionRequired;
        @SerializedName("approvalHistorySectionDisabled")
        public boolean approvalHistorySectionDisabled;
        @SerializedName("ahStageRendered")
        public boolean ahStageRendered;
        @SerializedName("ahStageLabel")
        public String ahStageLabel;
        @SerializedName("ahStageRequired")
        public boolean ahStageRequired;
        @SerializedName("ahStageDisabled")
        public boolean ahStageDisabled;
        @SerializedName("ahStatusRendered")
        public boolean ahStatusRendered;
        @SerializedName("ahStatusLabel")
        public String ahStatusLabel;
        @SerializedName("ahStatusRequired")
        public boolean ahStatusRequired;
        @SerializedName("ahStatusDisabled")
        public boolean ahStatusDisabled;
        @SerializedName("ahApprovedAmountRendered")
        public boolean ahApprovedAmountRendered;
        @SerializedName("ahApprovedAmountLabel")
        public String ahApprovedAmountLabel;
        @SerializedName("ahApprovedAmountRequired")
        public boolean ahApprovedAmountRequired;
        @SerializedName("ahApprovedAmountDisabled")
        public boolean ahApprovedAmountDisabled;
        @SerializedName("ahApproverRoleRendered")
        public boolean ahApproverRoleRendered;
        @SerializedName("ahApproverRoleLabel")
        public String ahApproverRoleLabel;
        @SerializedName("ahApproverRoleRequired")
        public boolean ahApproverRoleRequired;
        @SerializedName("ahApproverRoleDisabled")
        public boolean ahApproverRoleDisabled;
        @SerializedName("ahApproversNameRendered")
        public boolean ahApproversNameRendered;
        @SerializedName("ahApproversNameLabel")
        public String ahApproversNameLabel;
        @SerializedName("ahApproversNameRequired")
        public boolean ahApproversNameRequired;
        @SerializedName("ahApproversNameDisabled")
        public boolean ahApproversNameDisabled;
        @SerializedName("ahApprovalRejectionDateRendered")
        public boolean ahApprovalRejectionDateRendered;
        @SerializedName("ahApprovalRejectionDateLabel")
        public String ahApprovalRejectionDateLabel;
        @SerializedName("ahApprovalRejectionDateRequired")
        public boolean ahApprovalRejectionDateRequired;
        @SerializedName("ahApprovalRejectionDateDisabled")
        public boolean ahApprovalRejectionDateDisabled;
        @SerializedName("ahRejectionReasonRendered")
        public boolean ahRejectionReasonRendered;
        @SerializedName("ahRejectionReasonLabel")
        public String ahRejectionReasonLabel;
        @SerializedName("ahRejectionReasonRequired")
        public boolean ahRejectionReasonRequired;
        @SerializedName("ahRejectionReasonDisabled")
        public boolean ahRejectionReasonDisabled;
        @SerializedName("ahApproverCommentsRendered")
        public boolean ahApproverCommentsRendered;
        @SerializedName("ahApproverCommentsLabel")
        public String ahApproverCommentsLabel;
        @SerializedName("ahApproverCommentsRequired")
        public boolean ahApproverCommentsRequired;
        @SerializedName("ahApproverCommentsDisabled")
        public boolean ahApproverCommentsDisabled;
    }

    /**
     * Same four-per-stem layout, except that the groups with cd and cdc prefixes come first and
     * the Section group is last in the class.
     */
    public static class ClaimDetailsDataTableSecurity implements Serializable {
        @SerializedName("cdExpenseHeadRendered")
        public boolean cdExpenseHeadRendered;
        @SerializedName("cdExpenseHeadLabel")
        public String cdExpenseHeadLabel;
        @SerializedName("cdExpenseHeadRequired")
        public boolean cdExpenseHeadRequired;
        @SerializedName("cdExpenseHeadDisabled")
        public boolean cdExpenseHeadDisabled;
        @SerializedName("cdClaimAmountRendered")
        public boolean cdClaimAmountRendered;
        @SerializedName("cdClaimAmountLabel")
        public String cdClaimAmountLabel;
        @SerializedName("cdClaimAmountRequired")
        public boolean cdClaimAmountRequired;
        @SerializedName("cdClaimAmountDisabled")
        public boolean cdClaimAmountDisabled;
        @SerializedName("cdApprovedAmountRendered")
        public boolean cdApprovedAmountRendered;
        @SerializedName("cdApprovedAmountLabel")
        public String cdApprovedAmountLabel;
        @SerializedName("cdApprovedAmountRequired")
        public boolean cdApprovedAmountRequired;
        @SerializedName("cdApprovedAmountDisabled")
        public boolean cdApprovedAmountDisabled;
        @SerializedName("cdEligibleAmountRendered")
        public boolean cdEligibleAmountRendered;
        @SerializedName("cdEligibleAmountLabel")
        public String cdEligibleAmountLabel;
        @SerializedName("cdEligibleAmountRequired")
        public boolean cdEligibleAmountRequired;
        @SerializedName("cdEligibleAmountDisabled")
        public boolean cdEligibleAmountDisabled;
        @SerializedName("cdCurrencyRendered")
        public boolean cdCurrencyRendered;
        @SerializedName("cdCurrencyLabel")
        public String cdCurrencyLabel;
        @SerializedName("cdCurrencyRequired")
        public boolean cdCurrencyRequired;
        @SerializedName("cdCurrencyDisabled")
        public boolean cdCurrencyDisabled;
        @SerializedName("cdEmployeeCommentRendered")
        public boolean cdEmployeeCommentRendered;
        @SerializedName("cdEmployeeCommentLabel")
        public String cdEmployeeCommentLabel;
        @SerializedName("cdEmployeeCommentRequired")
        public boolean cdEmployeeCommentRequired;
        @SerializedName("cdEmployeeCommentDisabled")
        public boolean cdEmployeeCommentDisabled;
        @SerializedName("cdBillNumberRendered")
        public boolean cdBillNumberRendered;
        @SerializedName("cdBillNumberLabel")
        public String cdBillNumberLabel;
        @SerializedName("cdBillNumberRequired")
        public boolean cdBillNumberRequired;
        @SerializedName("cdBillNumberDisabled")
        public boolean cdBillNumberDisabled;
        @SerializedName("cdBillDateRendered")
        public boolean cdBillDateRendered;
        @SerializedName("cdBillDateLabel")
        public String cdBillDateLabel;
        @SerializedName("cdBillDateRequired")
        public boolean cdBillDateRequired;
        @SerializedName("cdBillDateDisabled")
        public boolean cdBillDateDisabled;
        @SerializedName("cdPaymentModeRendered")
        public boolean cdPaymentModeRendered;
        @SerializedName("cdPaymentModeLabel")
        public String cdPaymentModeLabel;
        @SerializedName("cdPaymentModeRequired")
        public boolean cdPaymentModeRequired;
        @SerializedName("cdPaymentModeDisabled")
        public boolean cdPaymentModeDisabled;
        /**
         * These stems start with cdc rather than cd; keys must match as written.
         */
        @SerializedName("cdcDistanceRendered")
        public boolean cdcDistanceRendered;
        @SerializedName("cdcDistanceLabel")
        public String cdcDistanceLabel;
        @SerializedName("cdcDistanceRequired")
        public boolean cdcDistanceRequired;
        @SerializedName("cdcDistanceDisabled")
        public boolean cdcDistanceDisabled;
        @SerializedName("cdcRateKMRendered")
        public boolean cdcRateKMRendered;
        @SerializedName("cdcRateKMLabel")
        public String cdcRateKMLabel;
        @SerializedName("cdcRateKMRequired")
        public boolean cdcRateKMRequired;
        @SerializedName("cdcRateKMDisabled")
        public boolean cdcRateKMDisabled;
        @SerializedName("cdStartDateRendered")
        public boolean cdStartDateRendered;
        @SerializedName("cdStartDateLabel")
        public String cdStartDateLabel;
        @SerializedName("cdStartDateRequired")
        public boolean cdStartDateRequired;
        @SerializedName("cdStartDateDisabled")
        public boolean cdStartDateDisabled;
        @SerializedName("cdEndDateRendered")
        public boolean cdEndDateRendered;
        @SerializedName("cdEndDateLabel")
        public String cdEndDateLabel;
        @SerializedName("cdEndDateRequired")
        public boolean cdEndDateRequired;
        @SerializedName("cdEndDateDisabled")
        public boolean cdEndDateDisabled;
        @SerializedName("cdBillPeriodRendered")
        public boolean cdBillPeriodRendered;
        @SerializedName("cdBillPeriodLabel")
        public String cdBillPeriodLabel;
        @SerializedName("cdBillPeriodRequired")
        public boolean cdBillPeriodRequired;
        @SerializedName("cdBillPeriodDisabled")
        public boolean cdBillPeriodDisabled;
        /**
         * Placed after the field groups, unlike the other Section groups; Gson matches by key, so
         * field order does not affect parsing.
         */
        @SerializedName("claimDetailsSectionRendered")
        public boolean claimDetailsSectionRendered;
        @SerializedName("claimDetailsSectionLabel")
        public String claimDetailsSectionLabel;
        @SerializedName("claimDetailsSectionRequired")
        public boolean claimDetailsSectionRequired;
        @SerializedName("claimDetailsSectionDisabled")
        public boolean claimDetailsSectionDisabled;
    }
}
