/*
 * Holds one set of exit-screen display texts (labels, button captions, headers and validation
 * messages), each as a plain String, filled by Gson from JSON keys and carried between Android
 * components as a Parcelable. The 62 private String fields each carry a @SerializedName key that
 * Gson uses to match JSON to fields, so the Java field names never appear on the wire. The Parcel
 * constructor and writeToParcel walk the same 62 fields in declaration order, and that shared
 * order is the only thing tying a written value to the field it is read back into. Getters and
 * setters do no work beyond reading or replacing a single field.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable lets an instance be flattened into a Parcel and rebuilt through CREATOR. The class
 * declares only the Parcel constructor, so Java supplies no no-argument constructor, and other
 * code cannot build an instance with a plain new call.
 */
public class ExitScreen implements Parcelable {

    @SerializedName("exit_screen_btn_submit")
    private String exitScreenBtnSubmit;
    /**
     * Every field is declared without an initializer. An instance rebuilt from a Parcel therefore
     * holds exactly what was written, including nulls. Parcel.writeString accepts null and
     * readString returns it, so a missing JSON key stays null after an Android round trip.
     */
    @SerializedName("exit_screen_select")
    private String exitScreenSelect;
    @SerializedName("exit_screen_btn_back")
    private String exitScreenBtnBack;
    @SerializedName("exit_screen_payout")
    private String exitScreenPayout;
    @SerializedName("exit_screen_validation_empty_phone")
    private String exitScreenValidationEmptyPhone;
    @SerializedName("exit_screen_validation_empty_email")
    private String exitScreenValidationEmptyEmail;
    /**
     * The keys mix underscore and camelCase styles, for example "exit_screen_recoveryAmount"
     * beside "exit_screen_validation_empty_phone". Gson matches the key text literally, so each
     * annotation value must stay character for character as the JSON sends it, even when the Java
     * field name beside it is changed.
     */
    @SerializedName("exit_screen_recoveryAmount")
    private String exitScreenRecoveryAmount;
    @SerializedName("exit_screen_creationDate")
    private String exitScreenCreationDate;
    @SerializedName("exit_screen_reasonOfLeaving")
    private String exitScreenReasonOfLeaving;
    @SerializedName("exit_screen_comment")
    private String exitScreenComment;
    @SerializedName("exit_screen_noticeWaveoff")
    private String exitScreenNoticeWaveoff;
    @SerializedName("exit_screen_dateOfJoin")
    private String exitScreenDateOfJoin;
    @SerializedName("exit_screen_noticePeriod")
    private String exitScreenNoticePeriod;
    @SerializedName("exit_screen_recoveryDays")
    private String exitScreenRecoveryDays;
    @SerializedName("exit_screen_remarks")
    private String exitScreenRemarks;
    /**
     * This field and exitScreenYes (key "exit_screen_yes") form a pair of answer captions. They
     * are separate fields, so each can be null without affecting the other.
     */
    @SerializedName("exit_screen_no")
    private String exitScreenNo;
    @SerializedName("exit_screen_correspondAddress")
    private String exitScreenCorrespondAddress;
    @SerializedName("exit_screen_btnDone")
    private String exitScreenBtnDone;
    @SerializedName("exit_screen_validation_empty_address")
    private String exitScreenValidationEmptyAddress;
    @SerializedName("exit_screen_dateOfResignation")
    private String exitScreenDateOfResignation;
    @SerializedName("exit_screen_yes")
    private String exitScreenYes;
    @SerializedName("exit_screen_family")
    private String exitScreenFamily;
    @SerializedName("exit_screen_info")
    private String exitScreenInfo;
    @SerializedName("exit_screen_relieveInfo")
    private String exitScreenRelieveInfo;
    @SerializedName("exit_screen_approverCmnt")
    private String exitScreenApproverCmnt;
    @SerializedName("exit_screen_validation_empty_comment")
    private String exitScreenValidationEmptyComment;
    /**
     * Gson binds through the annotation value and not the field name, so renaming this field in
     * Java is harmless. Changing the key string, however, would leave the field null whenever the
     * JSON uses the current spelling.
     */
    @SerializedName("exit_screen_validation_releiving")
    private String exitScreenValidationReleiving;
    @SerializedName("exit_screen_reasonForSeperation")
    private String exitScreenReasonForSeperation;
    @SerializedName("exit_screen_expectedDate")
    private String exitScreenExpectedDate;
    @SerializedName("exit_screen_waveoff")
    private String exitScreenWaveoff;
    @SerializedName("exit_screen_header")
    private String exitScreenHeader;
    @SerializedName("exit_screen_resigneeCmnt")
    private String exitScreenResigneeCmnt;
    @SerializedName("exit_screen_status")
    private String exitScreenStatus;
    @SerializedName("exit_screen_approvedRelievingDate")
    private String exitScreenApprovedRelievingDate;
    @SerializedName("exit_screen_recovery")
    private String exitScreenRecovery;
    @SerializedName("exit_screen_dateOFRelieving")
    private String exitScreenDateOFRelieving;
    @SerializedName("exit_screen_mobile")
    private String exitScreenMobile;
    @SerializedName("exit_screen_expectedRelievDate")
    private String exitScreenExpectedRelievDate;
    @SerializedName("exit_screen_approval")
    private String exitScreenApproval;
    @SerializedName("exit_screen_validation_valid_email")
    private String exitScreenValidationValidEmail;
    @SerializedName("exit_screen_grade")
    private String exitScreenGrade;
    @SerializedName("exit_screen_validation_leave_type")
    private String exitScreenValidationLeaveType;
    @SerializedName("exit_screen_stage")
    private String exitScreenStage;
    @SerializedName("exit_screen_resignationCode")
    private String exitScreenResignationCode;
    @SerializedName("exit_screen_btnOk")
    private String exitScreenBtnOk;
    @SerializedName("exit_screen_btnNext")
    private String exitScreenBtnNext;
    @SerializedName("exit_screen_approvedDate")
    private String exitScreenApprovedDate;
    @SerializedName("exit_screen_designation")
    private String exitScreenDesignation;
    @SerializedName("exit_screen_reg_info_header")
    private String exitScreenRegInfoHeader;
    @SerializedName("exit_screen_btn_view_ndc")
    private String exitScreenBtnViewNdc;
    @SerializedName("exit_screen_l1_manager")
    private String exitScreenL1Manager;
    @SerializedName("exit_screen_emp_info_header")
    private String exitScreenEmpInfoHeader;
    @SerializedName("exit_screen_confirmation_status")
    private String exitScreenConfirmationStatus;
    @SerializedName("exit_screen_employee_name")
    private String exitScreenEmployeeName;
    @SerializedName("exit_screen_employee_code")
    private String exitScreenEmployeeCode;
    /**
     * Here the Java name (exitScreenOrgUnit) and the JSON key ("exit_screen_organization_unit")
     * differ in wording. The annotation is what bridges them, so it must not be removed on the
     * assumption that Gson would find the field by name.
     */
    @SerializedName("exit_screen_organization_unit")
    private String exitScreenOrgUnit;
    @SerializedName("exit_screen_location")
    private String exitScreenLocation;
    @SerializedName("exit_screen_resig_type")
    private String exitScreenResigType;
    @SerializedName("exit_screen_header_ndc")
    private String exitScreenHeaderNdc;
    @SerializedName("exit_screen_correspondence_details")
    private String exitScreenCorrespondenceDetails;
    @SerializedName("exit_screen_please_check_the")
    private String exitScreenPleaseCheckThe;
    /**
     * Unlike the other keys, this one has no underscores and is spelled the same as the field
     * name. The annotation still decides the binding, so renaming the field alone keeps
     * deserialization working, while editing the key string does not.
     */
    @SerializedName("exitScreenMatrixManager")
    private String exitScreenMatrixManager;

    /**
     * The getters are sorted alphabetically, while the fields, the Parcel reads and the Parcel
     * writes follow declaration order. The getter order has no effect on serialization. Each
     * getter returns the stored reference unchanged and does not substitute an empty string for
     * null.
     */
    public String getExitScreenApproval() {
        return exitScreenApproval;
    }

    public String getExitScreenApprovedDate() {
        return exitScreenApprovedDate;
    }

    public String getExitScreenApprovedRelievingDate() {
        return exitScreenApprovedRelievingDate;
    }

    public String getExitScreenApproverCmnt() {
        return exitScreenApproverCmnt;
    }

    public String getExitScreenBtnBack() {
        return exitScreenBtnBack;
    }

    public String getExitScreenBtnDone() {
        return exitScreenBtnDone;
    }

    public String getExitScreenBtnNext() {
        return exitScreenBtnNext;
    }

    public String getExitScreenBtnOk() {
        return exitScreenBtnOk;
    }

    public String getExitScreenBtnSubmit() {
        return exitScreenBtnSubmit;
    }

    public String getExitScreenBtnViewNdc() {
        return exitScreenBtnViewNdc;
    }

    public String getExitScreenComment() {
        return exitScreenComment;
    }

    public String getExitScreenConfirmationStatus() {
        return exitScreenConfirmationStatus;
    }

    public String getExitScreenCorrespondAddress() {
        return exitScreenCorrespondAddress;
    }

    public String getExitScreenCorrespondenceDetails() {
        return exitScreenCorrespondenceDetails;
    }

    public String getExitScreenCreationDate() {
        return exitScreenCreationDate;
    }

    public String getExitScreenDateOFRelieving() {
        return exitScreenDateOFRelieving;
    }

    public String getExitScreenDateOfJoin() {
        return exitScreenDateOfJoin;
    }

    public String getExitScreenDateOfResignation() {
        return exitScreenDateOfResignation;
    }

    public String getExitScreenDesignation() {
        return exitScreenDesignation;
    }

    public String getExitScreenEmpInfoHeader() {
        return exitScreenEmpInfoHeader;
    }

    public String getExitScreenEmployeeCode() {
        return exitScreenEmployeeCode;
    }

    public String getExitScreenEmployeeName() {
        return exitScreenEmployeeName;
    }

    public String getExitScreenExpectedDate() {
        return exitScreenExpectedDate;
    }

    public String getExitScreenExpectedRelievDate() {
        return exitScreenExpectedRelievDate;
    }

    public String getExitScreenFamily() {
        return exitScreenFamily;
    }

    public String getExitScreenGrade() {
        return exitScreenGrade;
    }

    public String getExitScreenHeader() {
        return exitScreenHeader;
    }

    public String getExitScreenHeaderNdc() {
        return exitScreenHeaderNdc;
    }

    public String getExitScreenInfo() {
        return exitScreenInfo;
    }

    /**
     * Returns the value Gson read from key "exit_screen_l1_manager", or whatever a setter last
     * stored. Callers that put it straight into a view should be ready for null, because nothing
     * in this class supplies a default.
     */
    public String getExitScreenL1Manager() {
        return exitScreenL1Manager;
    }

    public String getExitScreenLocation() {
        return exitScreenLocation;
    }

    /**
     * The only getter whose field uses a camelCase JSON key. It returns null whenever the JSON
     * lacks the exact key "exitScreenMatrixManager".
     */
    public String getExitScreenMatrixManager() {
        return exitScreenMatrixManager;
    }

    public String getExitScreenMobile() {
        return exitScreenMobile;
    }

    public String getExitScreenNo() {
        return exitScreenNo;
    }

    public String getExitScreenNoticePeriod() {
        return exitScreenNoticePeriod;
    }

    public String getExitScreenNoticeWaveoff() {
        return exitScreenNoticeWaveoff;
    }

    public String getExitScreenOrgUnit() {
        return exitScreenOrgUnit;
    }

    public String getExitScreenPayout() {
        return exitScreenPayout;
    }

    /**
     * Returns the value for key "exit_screen_please_check_the". As with every getter here, it is a
     * bare field read, so repeated calls return the same reference until a setter replaces it.
     */
    public String getExitScreenPleaseCheckThe() {
        return exitScreenPleaseCheckThe;
    }

    public String getExitScreenReasonForSeperation() {
        return exitScreenReasonForSeperation;
    }

    public String getExitScreenReasonOfLeaving() {
        return exitScreenReasonOfLeaving;
    }

    public String getExitScreenRecovery() {
        return exitScreenRecovery;
    }

    public String getExitScreenRecoveryAmount() {
        return exitScreenRecoveryAmount;
    }

    public String getExitScreenRecoveryDays() {
        return exitScreenRecoveryDays;
    }

    public String getExitScreenRegInfoHeader() {
        return exitScreenRegInfoHeader;
    }

    public String getExitScreenRelieveInfo() {
        return exitScreenRelieveInfo;
    }

    public String getExitScreenRemarks() {
        return exitScreenRemarks;
    }

    public String getExitScreenResigType() {
        return exitScreenResigType;
    }

    public String getExitScreenResignationCode() {
        return exitScreenResignationCode;
    }

    public String getExitScreenResigneeCmnt() {
        return exitScreenResigneeCmnt;
    }

    public String getExitScreenSelect() {
        return exitScreenSelect;
    }

    public String getExitScreenStage() {
        return exitScreenStage;
    }

    public String getExitScreenStatus() {
        return exitScreenStatus;
    }

    /**
     * The getters named Validation... return message texts keyed under
     * "exit_screen_validation_..." in the JSON. This class only stores those texts; no validation
     * happens here.
     */
    public String getExitScreenValidationEmptyAddress() {
        return exitScreenValidationEmptyAddress;
    }

    public String getExitScreenValidationEmptyComment() {
        return exitScreenValidationEmptyComment;
    }

    public String getExitScreenValidationEmptyEmail() {
        return exitScreenValidationEmptyEmail;
    }

    public String getExitScreenValidationEmptyPhone() {
        return exitScreenValidationEmptyPhone;
    }

    public String getExitScreenValidationLeaveType() {
        return exitScreenValidationLeaveType;
    }

    public String getExitScreenValidationReleiving() {
        return exitScreenValidationReleiving;
    }

    public String getExitScreenValidationValidEmail() {
        return exitScreenValidationValidEmail;
    }

    public String getExitScreenWaveoff() {
        return exitScreenWaveoff;
    }

    public String getExitScreenYes() {
        return exitScreenYes;
    }

    /**
     * Setters are also alphabetical and store the argument as given, with no null check and no
     * trimming. A change made after writeToParcel has run is not reflected in that Parcel, because
     * the Parcel already holds its own copy of the strings written at that moment.
     */
    public void setExitScreenApproval(String exitScreenApproval) {
        this.exitScreenApproval = exitScreenApproval;
    }

    public void setExitScreenApprovedDate(String exitScreenApprovedDate) {
        this.exitScreenApprovedDate = exitScreenApprovedDate;
    }

    public void setExitScreenApprovedRelievingDate(String exitScreenApprovedRelievingDate) {
        this.exitScreenApprovedRelievingDate = exitScreenApprovedRelievingDate;
    }

    public void setExitScreenApproverCmnt(String exitScreenApproverCmnt) {
        this.exitScreenApproverCmnt = exitScreenApproverCmnt;
    }

    public void setExitScreenBtnBack(String exitScreenBtnBack) {
        this.exitScreenBtnBack = exitScreenBtnBack;
    }

    public void setExitScreenBtnDone(String exitScreenBtnDone) {
        this.exitScreenBtnDone = exitScreenBtnDone;
    }

    public void setExitScreenBtnNext(String exitScreenBtnNext) {
        this.exitScreenBtnNext = exitScreenBtnNext;
    }

    public void setExitScreenBtnOk(String exitScreenBtnOk) {
        this.exitScreenBtnOk = exitScreenBtnOk;
    }

    public void setExitScreenBtnSubmit(String exitScreenBtnSubmit) {
        this.exitScreenBtnSubmit = exitScreenBtnSubmit;
    }

    public void setExitScreenBtnViewNdc(String exitScreenBtnViewNdc) {
        this.exitScreenBtnViewNdc = exitScreenBtnViewNdc;
    }

    public void setExitScreenComment(String exitScreenComment) {
        this.exitScreenComment = exitScreenComment;
    }

    public void setExitScreenConfirmationStatus(String exitScreenConfirmationStatus) {
        this.exitScreenConfirmationStatus = exitScreenConfirmationStatus;
    }

    public void setExitScreenCorrespondAddress(String exitScreenCorrespondAddress) {
        this.exitScreenCorrespondAddress = exitScreenCorrespondAddress;
    }

    public void setExitScreenCorrespondenceDetails(String exitScreenCorrespondenceDetails) {
        this.exitScreenCorrespondenceDetails = exitScreenCorrespondenceDetails;
    }

    public void setExitScreenCreationDate(String exitScreenCreationDate) {
        this.exitScreenCreationDate = exitScreenCreationDate;
    }

    public void setExitScreenDateOFRelieving(String exitScreenDateOFRelieving) {
        this.exitScreenDateOFRelieving = exitScreenDateOFRelieving;
    }

    public void setExitScreenDateOfJoin(String exitScreenDateOfJoin) {
        this.exitScreenDateOfJoin = exitScreenDateOfJoin;
    }

    public void setExitScreenDateOfResignation(String exitScreenDateOfResignation) {
        this.exitScreenDateOfResignation = exitScreenDateOfResignation;
    }

    public void setExitScreenDesignation(String exitScreenDesignation) {
        this.exitScreenDesignation = exitScreenDesignation;
    }

    public void setExitScreenEmpInfoHeader(String exitScreenEmpInfoHeader) {
        this.exitScreenEmpInfoHeader = exitScreenEmpInfoHeader;
    }

    public void setExitScreenEmployeeCode(String exitScreenEmployeeCode) {
        this.exitScreenEmployeeCode = exitScreenEmployeeCode;
    }

    public void setExitScreenEmployeeName(String exitScreenEmployeeName) {
        this.exitScreenEmployeeName = exitScreenEmployeeName;
    }

    public void setExitScreenExpectedDate(String exitScreenExpectedDate) {
        this.exitScreenExpectedDate = exitScreenExpectedDate;
    }

    public void setExitScreenExpectedRelievDate(String exitScreenExpectedRelievDate) {
        this.exitScreenExpectedRelievDate = exitScreenExpectedRelievDate;
    }

    public void setExitScreenFamily(String exitScreenFamily) {
        this.exitScreenFamily = exitScreenFamily;
    }

    public void setExitScreenGrade(String exitScreenGrade) {
        this.exitScreenGrade = exitScreenGrade;
    }

    public void setExitScreenHeader(String exitScreenHeader) {
        this.exitScreenHeader = exitScreenHeader;
    }

    public void setExitScreenHeaderNdc(String exitScreenHeaderNdc) {
        this.exitScreenHeaderNdc = exitScreenHeaderNdc;
    }

    public void setExitScreenInfo(String exitScreenInfo) {
        this.exitScreenInfo = exitScreenInfo;
    }

    public void setExitScreenL1Manager(String exitScreenL1Manager) {
        this.exitScreenL1Manager = exitScreenL1Manager;
    }

    public void setExitScreenLocation(String exitScreenLocation) {
        this.exitScreenLocation = exitScreenLocation;
    }

    public void setExitScreenMatrixManager(String exitScreenMatrixManager) {
        this.exitScreenMatrixManager = exitScreenMatrixManager;
    }

    public void setExitScreenMobile(String exitScreenMobile) {
        this.exitScreenMobile = exitScreenMobile;
    }

    public void setExitScreenNo(String exitScreenNo) {
        this.exitScreenNo = exitScreenNo;
    }

    public void setExitScreenNoticePeriod(String exitScreenNoticePeriod) {
        this.exitScreenNoticePeriod = exitScreenNoticePeriod;
    }

    public void setExitScreenNoticeWaveoff(String exitScreenNoticeWaveoff) {
        this.exitScreenNoticeWaveoff = exitScreenNoticeWaveoff;
    }

    public void setExitScreenOrgUnit(String exitScreenOrgUnit) {
        this.exitScreenOrgUnit = exitScreenOrgUnit;
    }

    public void setExitScreenPayout(String exitScreenPayout) {
        this.exitScreenPayout = exitScreenPayout;
    }

    public void setExitScreenPleaseCheckThe(String exitScreenPleaseCheckThe) {
        this.exitScreenPleaseCheckThe = exitScreenPleaseCheckThe;
    }

    public void setExitScreenReasonForSeperation(String exitScreenReasonForSeperation) {
        this.exitScreenReasonForSeperation = exitScreenReasonForSeperation;
    }

    public void setExitScreenReasonOfLeaving(String exitScreenReasonOfLeaving) {
        this.exitScreenReasonOfLeaving = exitScreenReasonOfLeaving;
    }

    public void setExitScreenRecovery(String exitScreenRecovery) {
        this.exitScreenRecovery = exitScreenRecovery;
    }

    public void setExitScreenRecoveryAmount(String exitScreenRecoveryAmount) {
        this.exitScreenRecoveryAmount = exitScreenRecoveryAmount;
    }

    public void setExitScreenRecoveryDays(String exitScreenRecoveryDays) {
        this.exitScreenRecoveryDays = exitScreenRecoveryDays;
    }

    public void setExitScreenRegInfoHeader(String exitScreenRegInfoHeader) {
        this.exitScreenRegInfoHeader = exitScreenRegInfoHeader;
    }

    public void setExitScreenRelieveInfo(String exitScreenRelieveInfo) {
        this.exitScreenRelieveInfo = exitScreenRelieveInfo;
    }

    public void setExitScreenRemarks(String exitScreenRemarks) {
        this.exitScreenRemarks = exitScreenRemarks;
    }

    public void setExitScreenResigType(String exitScreenResigType) {
        this.exitScreenResigType = exitScreenResigType;
    }

    public void setExitScreenResignationCode(String exitScreenResignationCode) {
        this.exitScreenResignationCode = exitScreenResignationCode;
    }

    public void setExitScreenResigneeCmnt(String exitScreenResigneeCmnt) {
        this.exitScreenResigneeCmnt = exitScreenResigneeCmnt;
    }

    public void setExitScreenSelect(String exitScreenSelect) {
        this.exitScreenSelect = exitScreenSelect;
    }

    public void setExitScreenStage(String exitScreenStage) {
        this.exitScreenStage = exitScreenStage;
    }

    public void setExitScreenStatus(String exitScreenStatus) {
        this.exitScreenStatus = exitScreenStatus;
    }

    /**
     * Accepts null, which then reaches the Parcel as a null string and comes back as null on the
     * receiving side.
     */
    public void setExitScreenValidationEmptyAddress(String exitScreenValidationEmptyAddress) {
        this.exitScreenValidationEmptyAddress = exitScreenValidationEmptyAddress;
    }

    public void setExitScreenValidationEmptyComment(String exitScreenValidationEmptyComment) {
        this.exitScreenValidationEmptyComment = exitScreenValidationEmptyComment;
    }

    public void setExitScreenValidationEmptyEmail(String exitScreenValidationEmptyEmail) {
        this.exitScreenValidationEmptyEmail = exitScreenValidationEmptyEmail;
    }

    public void setExitScreenValidationEmptyPhone(String exitScreenValidationEmptyPhone) {
        this.exitScreenValidationEmptyPhone = exitScreenValidationEmptyPhone;
    }

    public void setExitScreenValidationLeaveType(String exitScreenValidationLeaveType) {
        this.exitScreenValidationLeaveType = exitScreenValidationLeaveType;
    }

    public void setExitScreenValidationReleiving(String exitScreenValidationReleiving) {
        this.exitScreenValidationReleiving = exitScreenValidationReleiving;
    }

    public void setExitScreenValidationValidEmail(String exitScreenValidationValidEmail) {
        this.exitScreenValidationValidEmail = exitScreenValidationValidEmail;
    }

    public void setExitScreenWaveoff(String exitScreenWaveoff) {
        this.exitScreenWaveoff = exitScreenWaveoff;
    }

    public void setExitScreenYes(String exitScreenYes) {
        this.exitScreenYes = exitScreenYes;
    }

    /**
     * Builds a diagnostic string that labels each value with its JSON-style key. It reads fields
     * directly rather than through getters, so overriding a getter would not change this output.
     */
    @Override
    public String toString() {
        // String.format pairs each %s with the argument at the same position. A null argument
        // prints as the text "null". The argument list must match the placeholders in count and
        // order: if there were one argument too few, Formatter would throw
        // MissingFormatArgumentException, and extra arguments are silently ignored. For example,
        // with exitScreenBtnSubmit set to "Submit" and exitScreenSelect null, the output begins
        // "ExitScreen{exit_screen_btn_submit = 'Submit',exit_screen_select = 'null',".
        return String.format("ExitScreen{exit_screen_btn_submit = '%s',exit_screen_select = '%s',exit_screen_btn_back = '%s',exit_screen_payout = '%s',exit_screen_validation_empty_phone = '%s',exit_screen_validation_empty_email = '%s',exit_screen_recoveryAmount = '%s',exit_screen_creationDate = '%s',exit_screen_reasonOfLeaving = '%s',exit_screen_comment = '%s',exit_screen_noticeWaveoff = '%s',exit_screen_dateOfJoin = '%s',exit_screen_noticePeriod = '%s',exit_screen_recoveryDays = '%s',exit_screen_remarks = '%s',exit_screen_no = '%s',exit_screen_correspondAddress = '%s',exit_screen_btnDone = '%s',exit_screen_validation_empty_address = '%s',exit_screen_dateOfResignation = '%s',exit_screen_yes = '%s',exit_screen_family = '%s',exit_screen_info = '%s',exit_screen_relieveInfo = '%s',exit_screen_approverCmnt = '%s',exit_screen_validation_empty_comment = '%s',exit_screen_validation_releiving = '%s',exit_screen_reasonForSeperation = '%s',exit_screen_expectedDate = '%s',exit_screen_waveoff = '%s',exit_screen_header = '%s',exit_screen_resigneeCmnt = '%s',exit_screen_status = '%s',exit_screen_approvedRelievingDate = '%s',exit_screen_recovery = '%s',exit_screen_Select = '%s',exit_screen_dateOFRelieving = '%s',exit_screen_mobile = '%s',exit_screen_expectedRelievDate = '%s',exit_screen_approval = '%s',exit_screen_validation_valid_email = '%s',exit_screen_grade = '%s',exit_screen_validation_leave_type = '%s',exit_screen_stage = '%s',exit_screen_resignationCode = '%s',exit_screen_btnOk = '%s',exit_screen_btnNext = '%s',exit_screen_approvedDate = '%s',exit_screen_designation = '%s',exit_screen_reg_info_header = '%s',exit_screen_btn_view_ndc = '%s',exit_screen_l1_manager = '%s',exit_screen_emp_info_header = '%s',exit_screen_confirmation_status = '%s',exit_screen_employee_name = '%s',exit_screen_employee_code = '%s',exit_screen_org_unit = '%s',exit_screen_location = '%s',exit_screen_resig_type = '%s',exit_screen_header_ndc = '%s',exit_screen_correspondence_details = '%s',exit_screen_please_check_the = '%s',exitScreenMatrixManager = '%s'}",
                exitScreenBtnSubmit,
                exitScreenSelect,
                exitScreenBtnBack,
                exitScreenPayout,
                exitScreenValidationEmptyPhone,
                exitScreenValidationEmptyEmail,
                exitScreenRecoveryAmount,
                exitScreenCreationDate,
                exitScreenReasonOfLeaving,
                exitScreenComment,
                exitScreenNoticeWaveoff,
                exitScreenDateOfJoin,
                exitScreenNoticePeriod,
                exitScreenRecoveryDays,
                exitScreenRemarks,
                exitScreenNo,
                exitScreenCorrespondAddress,
                exitScreenBtnDone,
                exitScreenValidationEmptyAddress,
                exitScreenDateOfResignation,
                exitScreenYes,
                exitScreenFamily,
                exitScreenInfo,
                exitScreenRelieveInfo,
                exitScreenApproverCmnt,
                exitScreenValidationEmptyComment,
                exitScreenValidationReleiving,
                exitScreenReasonForSeperation,
                exitScreenExpectedDate,
                exitScreenWaveoff,
                exitScreenHeader,
                exitScreenResigneeCmnt,
                exitScreenStatus,
                exitScreenApprovedRelievingDate,
                exitScreenRecovery,
                exitScreenSelect,
                exitScreenDateOFRelieving,
                exitScreenMobile,
                exitScreenExpectedRelievDate,
                exitScreenApproval,
                exitScreenValidationValidEmail,
                exitScreenGrade,
                exitScreenValidationLeaveType,
                exitScreenStage,
                exitScreenResignationCode,
                exitScreenBtnOk,
                exitScreenBtnNext,
                exitScreenApprovedDate,
                exitScreenDesignation,
                exitScreenRegInfoHeader,
                exitScreenBtnViewNdc,
                exitScreenL1Manager,
                exitScreenEmpInfoHeader,
                exitScreenConfirmationStatus,
                exitScreenEmployeeName,
                exitScreenEmployeeCode,
                exitScreenOrgUnit,
                exitScreenLocation,
                exitScreenResigType,
                exitScreenHeaderNdc,
                exitScreenCorrespondenceDetails,
                exitScreenPleaseCheckThe,
                exitScreenMatrixManager);
    }

    /**
     * Rebuilds an instance by reading 62 strings in the exact order writeToParcel wrote them.
     * There is no per-field tag in the Parcel, so the position alone decides which field receives
     * which value. Swapping two reads, for example exitScreenBtnBack and exitScreenPayout, would
     * silently give each field the other's text without any error. The constructor is protected,
     * so outside the package and subclasses the CREATOR is the way to call it.
     */
    protected ExitScreen(Parcel in) {
        // The first read pairs with the first write at writeToParcel's opening line. Each
        // readString advances the Parcel's position by one string, so every later read depends on
        // all earlier ones having run.
        exitScreenBtnSubmit = in.readString();
        exitScreenSelect = in.readString();
        exitScreenBtnBack = in.readString();
        exitScreenPayout = in.readString();
        exitScreenValidationEmptyPhone = in.readString();
        exitScreenValidationEmptyEmail = in.readString();
        exitScreenRecoveryAmount = in.readString();
        exitScreenCreationDate = in.readString();
        exitScreenReasonOfLeaving = in.readString();
        exitScreenComment = in.readString();
        exitScreenNoticeWaveoff = in.readString();
        exitScreenDateOfJoin = in.readString();
        exitScreenNoticePeriod = in.readString();
        exitScreenRecoveryDays = in.readString();
        exitScreenRemarks = in.readString();
        // Sixteenth value in the sequence, matching the sixteenth write. If a field is ever added
        // between existing ones, it has to be inserted at the same position in both methods, or
        // every value after it shifts by one.
        exitScreenNo = in.readString();
        exitScreenCorrespondAddress = in.readString();
        exitScreenBtnDone = in.readString();
        exitScreenValidationEmptyAddress = in.readString();
        exitScreenDateOfResignation = in.readString();
        exitScreenYes = in.readString();
        exitScreenFamily = in.readString();
        exitScreenInfo = in.readString();
        exitScreenRelieveInfo = in.readString();
        exitScreenApproverCmnt = in.readString();
        exitScreenValidationEmptyComment = in.readString();
        exitScreenValidationReleiving = in.readString();
        exitScreenReasonForSeperation = in.readString();
        exitScreenExpectedDate = in.readString();
        exitScreenWaveoff = in.readString();
        exitScreenHeader = in.readString();
        exitScreenResigneeCmnt = in.readString();
        exitScreenStatus = in.readString();
        exitScreenApprovedRelievingDate = in.readString();
        // exitScreenRecovery is followed directly by exitScreenDateOFRelieving here and in
        // writeToParcel. The order follows field declaration and not getter order, which is why
        // this pair is not adjacent among the getters.
        exitScreenRecovery = in.readString();
        exitScreenDateOFRelieving = in.readString();
        exitScreenMobile = in.readString();
        exitScreenExpectedRelievDate = in.readString();
        exitScreenApproval = in.readString();
        exitScreenValidationValidEmail = in.readString();
        exitScreenGrade = in.readString();
        exitScreenValidationLeaveType = in.readString();
        exitScreenStage = in.readString();
        exitScreenResignationCode = in.readString();
        exitScreenBtnOk = in.readString();
        exitScreenBtnNext = in.readString();
        exitScreenApprovedDate = in.readString();
        exitScreenDesignation = in.readString();
        exitScreenRegInfoHeader = in.readString();
        exitScreenBtnViewNdc = in.readString();
        exitScreenL1Manager = in.readString();
        exitScreenEmpInfoHeader = in.readString();
        exitScreenConfirmationStatus = in.readString();
        exitScreenEmployeeName = in.readString();
        exitScreenEmployeeCode = in.readString();
        exitScreenOrgUnit = in.readString();
        exitScreenLocation = in.readString();
        exitScreenResigType = in.readString();
        exitScreenHeaderNdc = in.readString();
        exitScreenCorrespondenceDetails = in.readString();
        exitScreenPleaseCheckThe = in.readString();
        // Last of the 62 reads. A Parcel may hold more data after this object when it sits inside
        // a larger bundle, so reading too few or too many strings here would misalign whatever the
        // caller reads next.
        exitScreenMatrixManager = in.readString();
    }

    /**
     * Writes every field as a length-prefixed string, null included, in declaration order. The
     * flags argument is not consulted, so the output is the same whether or not the platform
     * passes PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must remain the first write, since the Parcel constructor assigns its first readString
        // to exitScreenBtnSubmit.
        dest.writeString(exitScreenBtnSubmit);
        dest.writeString(exitScreenSelect);
        dest.writeString(exitScreenBtnBack);
        dest.writeString(exitScreenPayout);
        dest.writeString(exitScreenValidationEmptyPhone);
        dest.writeString(exitScreenValidationEmptyEmail);
        dest.writeString(exitScreenRecoveryAmount);
        dest.writeString(exitScreenCreationDate);
        dest.writeString(exitScreenReasonOfLeaving);
        dest.writeString(exitScreenComment);
        dest.writeString(exitScreenNoticeWaveoff);
        dest.writeString(exitScreenDateOfJoin);
        dest.writeString(exitScreenNoticePeriod);
        dest.writeString(exitScreenRecoveryDays);
        dest.writeString(exitScreenRemarks);
        dest.writeString(exitScreenNo);
        dest.writeString(exitScreenCorrespondAddress);
        dest.writeString(exitScreenBtnDone);
        dest.writeString(exitScreenValidationEmptyAddress);
        // exitScreenDateOfResignation is the twentieth value, matching the twentieth read. Keeping
        // each write directly in line with its read is the simplest way to check that the two
        // lists agree.
        dest.writeString(exitScreenDateOfResignation);
        dest.writeString(exitScreenYes);
        dest.writeString(exitScreenFamily);
        dest.writeString(exitScreenInfo);
        dest.writeString(exitScreenRelieveInfo);
        dest.writeString(exitScreenApproverCmnt);
        dest.writeString(exitScreenValidationEmptyComment);
        dest.writeString(exitScreenValidationReleiving);
        dest.writeString(exitScreenReasonForSeperation);
        dest.writeString(exitScreenExpectedDate);
        dest.writeString(exitScreenWaveoff);
        dest.writeString(exitScreenHeader);
        dest.writeString(exitScreenResigneeCmnt);
        dest.writeString(exitScreenStatus);
        dest.writeString(exitScreenApprovedRelievingDate);
        dest.writeString(exitScreenRecovery);
        dest.writeString(exitScreenDateOFRelieving);
        dest.writeString(exitScreenMobile);
        dest.writeString(exitScreenExpectedRelievDate);
        dest.writeString(exitScreenApproval);
        dest.writeString(exitScreenValidationValidEmail);
        dest.writeString(exitScreenGrade);
        dest.writeString(exitScreenValidationLeaveType);
        // exitScreenStage sits between exitScreenValidationLeaveType and exitScreenResignationCode
        // in both methods. Reordering only one side would shift every value from this point to the
        // end of the list.
        dest.writeString(exitScreenStage);
        dest.writeString(exitScreenResignationCode);
        dest.writeString(exitScreenBtnOk);
        dest.writeString(exitScreenBtnNext);
        dest.writeString(exitScreenApprovedDate);
        dest.writeString(exitScreenDesignation);
        dest.writeString(exitScreenRegInfoHeader);
        dest.writeString(exitScreenBtnViewNdc);
        dest.writeString(exitScreenL1Manager);
        dest.writeString(exitScreenEmpInfoHeader);
        dest.writeString(exitScreenConfirmationStatus);
        dest.writeString(exitScreenEmployeeName);
        dest.writeString(exitScreenEmployeeCode);
        dest.writeString(exitScreenOrgUnit);
        dest.writeString(exitScreenLocation);
        dest.writeString(exitScreenResigType);
        dest.writeString(exitScreenHeaderNdc);
        dest.writeString(exitScreenCorrespondenceDetails);
        dest.writeString(exitScreenPleaseCheckThe);
        // Last write, matching the last read. A new field can be added safely by appending a write
        // here and a read at the end of the Parcel constructor. Parcels are not a long-term
        // storage format, so changing the order between app versions only matters for Parcels
        // still in flight.
        dest.writeString(exitScreenMatrixManager);
    }

    /**
     * Returns 0 because no field is a file descriptor; only strings are written, so
     * CONTENTS_FILE_DESCRIPTOR is never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through a public static final field that must be named CREATOR when it
     * unparcels the object, so the modifiers and the name cannot change without breaking
     * readParcelable and Intent extras that carry this type.
     */
    public static final Creator<ExitScreen> CREATOR = new Creator<ExitScreen>() {
        @Override
        public ExitScreen createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly the strings
            // writeToParcel produced for one instance.
            return new ExitScreen(in);
        }

        @Override
        public ExitScreen[] newArray(int size) {
            // Returns an array of the requested length with every slot null. The platform fills
            // the slots itself when it unparcels a typed array of these objects.
            return new ExitScreen[size];
        }
    };
}
