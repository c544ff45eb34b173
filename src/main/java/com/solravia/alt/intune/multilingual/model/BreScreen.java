/*
 * Holds a flat set of 73 String values. Gson fills them from JSON whose keys are named in the
 * @SerializedName annotations, and the object can be passed between Android components as a
 * Parcelable. Values come in through Gson reflection on the annotated fields, through the setters,
 * or through the Parcel constructor that CREATOR invokes. They go out through the getters,
 * toString and writeToParcel. No method checks, trims or converts a value, so nulls and empty
 * strings pass straight through. writeToParcel and the Parcel constructor must visit the fields in
 * the same sequence, because the Parcel stores values by position only.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor is protected and takes a Parcel, so code outside the package or
 * subclasses gets instances through CREATOR or through Gson. Gson finds no no-argument
 * constructor, so it allocates the object without running any constructor. Any key missing from
 * the JSON therefore leaves its field null, not empty.
 */
public class BreScreen implements Parcelable  {
    /**
     * Gson matches these annotation strings against JSON keys, not the Java field names, and the
     * match is case-sensitive. Renaming a Java field does not affect JSON reading. Changing an
     * annotation value means a payload still using the old key no longer fills that field, and the
     * field quietly stays null.
     */
    @SerializedName("bre_btn_next")
    private String breBtnNext;
    @SerializedName("bre_valid_wbs")
    private String breValidWbs;
    /**
     * This key mixes case and must appear in the JSON spelled exactly this way, letter for letter
     * and in the same case. Any other spelling or case leaves the field null.
     */
    @SerializedName("bre_Seacrh")
    private String breSeacrh;
    @SerializedName("bre_candidate_details")
    private String breCandidateDetails;
    @SerializedName("bre_expectedDate")
    private String breExpectedDate;
    @SerializedName("bre_reimbursement_title")
    private String breReimbursementTitle;
    @SerializedName("bre_approvedDate")
    private String breApprovedDate;
    @SerializedName("bre_btn_back")
    private String breBtnBack;
    @SerializedName("bre_reasonForLeaving")
    private String breReasonForLeaving;
    @SerializedName("bre_expense_category")
    private String breExpenseCategory;
    @SerializedName("bre_remarks")
    private String breRemarks;
    @SerializedName("bre_screen")
    private String breScreen;
    @SerializedName("bre_claim")
    private String breClaim;
    @SerializedName("bre_bill_date")
    private String breBillDate;
    @SerializedName("bre_applyNewClaim")
    private String breApplyNewClaim;
    /**
     * Unlike the other bre_btn_ keys, this one carries a capital S. A lower-case select in the
     * payload would not bind here.
     */
    @SerializedName("bre_btn_Select")
    private String breBtnSelect;
    @SerializedName("bre_errorOccured_uploading")
    private String breErrorOccuredUploading;
    @SerializedName("bre_btn_submit")
    private String breBtnSubmit;
    @SerializedName("bre_claimed_amount")
    private String breClaimedAmount;
    @SerializedName("bre_approverComment")
    private String breApproverComment;
    @SerializedName("bre_resignee_comment")
    private String breResigneeComment;
    @SerializedName("bre_btn_ok")
    private String breBtnOk;
    @SerializedName("bre_approve")
    private String breApprove;
    @SerializedName("bre_claim_guideline")
    private String breClaimGuideline;
    @SerializedName("bre_attchedDocument")
    private String breAttchedDocument;
    @SerializedName("bre_clain_id")
    private String breClainId;
    @SerializedName("bre_rejection_reason")
    private String breRejectionReason;
    @SerializedName("bre_uploadExpenseDocu")
    private String breUploadExpenseDocu;
    @SerializedName("bre_reject")
    private String breReject;
    @SerializedName("bre_btn_done")
    private String breBtnDone;
    @SerializedName("bre_claimAmount")
    private String breClaimAmount;
    @SerializedName("bre_dateOfClaim_submission")
    private String breDateOfClaimSubmission;
    @SerializedName("bre_totalClaimAmount")
    private String breTotalClaimAmount;
    @SerializedName("bre_claim_action")
    private String breClaimAction;
    @SerializedName("bre_expenseDetails")
    private String breExpenseDetails;
    @SerializedName("bre_claim_approval")
    private String breClaimApproval;
    @SerializedName("bre_yourComment")
    private String breYourComment;
    @SerializedName("bre_btn_no")
    private String breBtnNo;
    @SerializedName("bre_claim_summary")
    private String breClaimSummary;
    @SerializedName("bre_notLessthan8")
    private String breNotLessthan8;
    @SerializedName("bre_lowerStartDate")
    private String breLowerStartDate;
    @SerializedName("bre_comment")
    private String breComment;
    @SerializedName("bre_uploadOption")
    private String breUploadOption;
    @SerializedName("bre_noClaimHistory")
    private String breNoClaimHistory;
    @SerializedName("bre_hvChckd")
    private String breHvChckd;
    @SerializedName("bre_wantToDltClaim")
    private String breWantToDltClaim;
    @SerializedName("bre_attachFile")
    private String breAttachFile;
    @SerializedName("bre_claimdetail_updated")
    private String breClaimdetailUpdated;
    @SerializedName("bre_plsSelect")
    private String brePlsSelect;
    @SerializedName("bre_enter_wbs")
    private String breEnterWbs;
    @SerializedName("bre_btn_cancel")
    private String breBtnCancel;
    @SerializedName("bre_employee_code")
    private String breEmployeeCode;
    @SerializedName("bre_withdraw")
    private String breWithdraw;
    @SerializedName("bre_expense_head")
    private String breExpenseHead;
    @SerializedName("bre_enter_blankfield")
    private String breEnterBlankfield;
    @SerializedName("bre_attchment_mandatory")
    private String breAttchmentMandatory;
    @SerializedName("bre_dialog_guideline")
    private String breDialogGuideline;
    @SerializedName("bre_bill_number")
    private String breBillNumber;
    @SerializedName("bre_noDataFound")
    private String breNoDataFound;
    @SerializedName("bre_costCentername")
    private String breCostCentername;
    @SerializedName("bre_select_costCenter")
    private String breSelectCostCenter;
    @SerializedName("bre_eligible_amount")
    private String breEligibleAmount;
    @SerializedName("bre_selectL2")
    private String breSelectL2;
    @SerializedName("bre_approver")
    private String breApprover;
    @SerializedName("bre_btn_update")
    private String breBtnUpdate;
    @SerializedName("bre_selectL1")
    private String breSelectL1;
    @SerializedName("bre_btn_view")
    private String breBtnView;
    @SerializedName("bre_btn_yes")
    private String breBtnYes;
    @SerializedName("bre_max_attachment5")
    private String breMaxAttachment5;
    @SerializedName("bre_cantBeBlank")
    private String breCantBeBlank;
    @SerializedName("bre_enter_remark")
    private String breEnterRemark;
    @SerializedName("bre_costCenterCode")
    private String breCostCenterCode;
    /**
     * Last field in declaration order, and also the last slot read by the constructor and the last
     * written by writeToParcel. Appending new fields after it at both ends keeps every existing
     * Parcel position unchanged.
     */
    @SerializedName("bre_viewMore")
    private String breViewMore;

    /**
     * Rebuilds an instance by reading 73 strings one after another from the Parcel. The Parcel
     * holds no field names, so each readString takes whatever value sits at the current position.
     * This sequence mirrors writeToParcel one for one. For example, if the write of breValidWbs
     * were dropped, breValidWbs here would receive the value written for breSeacrh, and every
     * later field would shift by one slot, without any exception being raised.
     */
    protected BreScreen(Parcel in) {
        // Slot one pairs with the first writeString in writeToParcel. A null written there is read
        // back as null.
        breBtnNext = in.readString();
        breValidWbs = in.readString();
        breSeacrh = in.readString();
        breCandidateDetails = in.readString();
        breExpectedDate = in.readString();
        breReimbursementTitle = in.readString();
        breApprovedDate = in.readString();
        breBtnBack = in.readString();
        breReasonForLeaving = in.readString();
        breExpenseCategory = in.readString();
        breRemarks = in.readString();
        breScreen = in.readString();
        breClaim = in.readString();
        breBillDate = in.readString();
        breApplyNewClaim = in.readString();
        breBtnSelect = in.readString();
        breErrorOccuredUploading = in.readString();
        breBtnSubmit = in.readString();
        breClaimedAmount = in.readString();
        breApproverComment = in.readString();
        breResigneeComment = in.readString();
        breBtnOk = in.readString();
        breApprove = in.readString();
        breClaimGuideline = in.readString();
        breAttchedDocument = in.readString();
        breClainId = in.readString();
        breRejectionReason = in.readString();
        breUploadExpenseDocu = in.readString();
        breReject = in.readString();
        breBtnDone = in.readString();
        breClaimAmount = in.readString();
        breDateOfClaimSubmission = in.readString();
        breTotalClaimAmount = in.readString();
        breClaimAction = in.readString();
        breExpenseDetails = in.readString();
        breClaimApproval = in.readString();
        breYourComment = in.readString();
        breBtnNo = in.readString();
        breClaimSummary = in.readString();
        // Midpoint of the sequence. Inserting a read anywhere above this line without a matching
        // write at the same position in writeToParcel shifts every value from here to the end.
        breNotLessthan8 = in.readString();
        breLowerStartDate = in.readString();
        breComment = in.readString();
        breUploadOption = in.readString();
        breNoClaimHistory = in.readString();
        breHvChckd = in.readString();
        breWantToDltClaim = in.readString();
        breAttachFile = in.readString();
        breClaimdetailUpdated = in.readString();
        brePlsSelect = in.readString();
        breEnterWbs = in.readString();
        breBtnCancel = in.readString();
        breEmployeeCode = in.readString();
        breWithdraw = in.readString();
        breExpenseHead = in.readString();
        breEnterBlankfield = in.readString();
        breAttchmentMandatory = in.readString();
        breDialogGuideline = in.readString();
        breBillNumber = in.readString();
        breNoDataFound = in.readString();
        breCostCentername = in.readString();
        breSelectCostCenter = in.readString();
        breEligibleAmount = in.readString();
        breSelectL2 = in.readString();
        breApprover = in.readString();
        breBtnUpdate = in.readString();
        breSelectL1 = in.readString();
        breBtnView = in.readString();
        breBtnYes = in.readString();
        breMaxAttachment5 = in.readString();
        breCantBeBlank = in.readString();
        breEnterRemark = in.readString();
        breCostCenterCode = in.readString();
        // Final read. Afterwards the Parcel position sits just past this object's data. A caller
        // reading more values from the same Parcel starts in the right place only if the number of
        // reads here equals the number of writes in writeToParcel.
        breViewMore = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, for example from
     * Intent extras or a Bundle, so it must stay public, static and named CREATOR.
     */
    public static final Creator<BreScreen> CREATOR = new Creator<BreScreen>() {
        @Override
        public BreScreen createFromParcel(Parcel in) {
            // Hands all decoding to the protected constructor, so the read order is defined in one
            // place only.
            return new BreScreen(in);
        }

        @Override
        public BreScreen[] newArray(int size) {
            // Returns a typed array of the requested length with every element null. The framework
            // uses it when unparcelling an array of these objects and fills the slots afterwards.
            // A size of zero gives an empty array.
            return new BreScreen[size];
        }
    };

    /**
     * The accessors below follow an order unrelated to the field and Parcel order, so rearranging
     * them has no effect on serialization. Each getter returns the stored reference as it is. That
     * may be null if neither Gson, a setter nor the Parcel supplied a value.
     */
    public String getBreApplyNewClaim(){
        return breApplyNewClaim;
    }
    /**
     * Setters accept null and empty strings without any check. Whatever is set here is exactly
     * what the next writeToParcel and toString emit.
     */
    public void setBreApplyNewClaim(String breApplyNewClaim) {
        this.breApplyNewClaim = breApplyNewClaim;
    }

    public String getBreWithdraw(){
        return breWithdraw;
    }
    public void setBreWithdraw(String breWithdraw) {
        this.breWithdraw = breWithdraw;
    }

    public String getBreApprovedDate(){
        return breApprovedDate;
    }
    public void setBreApprovedDate(String breApprovedDate) {
        this.breApprovedDate = breApprovedDate;
    }

    public String getBreCandidateDetails(){
        return breCandidateDetails;
    }
    public void setBreCandidateDetails(String breCandidateDetails) {
        this.breCandidateDetails = breCandidateDetails;
    }

    public String getBreScreen(){
        return breScreen;
    }
    public void setBreScreen(String breScreen) {
        this.breScreen = breScreen;
    }

    public String getBreClaim(){
        return breClaim;
    }
    public void setBreClaim(String breClaim) {
        this.breClaim = breClaim;
    }

    public String getBreExpectedDate(){
        return breExpectedDate;
    }
    public void setBreExpectedDate(String breExpectedDate) {
        this.breExpectedDate = breExpectedDate;
    }

    public String getBreExpenseCategory(){
        return breExpenseCategory;
    }
    public void setBreExpenseCategory(String breExpenseCategory) {
        this.breExpenseCategory = breExpenseCategory;
    }

    public String getBreRemarks(){
        return breRemarks;
    }
    public void setBreRemarks(String breRemarks) {
        this.breRemarks = breRemarks;
    }

    public String getBreReasonForLeaving(){
        return breReasonForLeaving;
    }
    public void setBreReasonForLeaving(String breReasonForLeaving) {
        this.breReasonForLeaving = breReasonForLeaving;
    }

    public String getBreBtnBack(){
        return breBtnBack;
    }
    public void setBreBtnBack(String breBtnBack) {
        this.breBtnBack = breBtnBack;
    }

    public String getBreEligibleAmount(){
        return breEligibleAmount;
    }
    public void setBreEligibleAmount(String breEligibleAmount) {
        this.breEligibleAmount = breEligibleAmount;
    }

    public String getBreClaimGuideline(){
        return breClaimGuideline;
    }
    public void setBreClaimGuideline(String breClaimGuideline) {
        this.breClaimGuideline = breClaimGuideline;
    }

    public String getBreBillDate(){
        return breBillDate;
    }
    public void setBreBillDate(String breBillDate) {
        this.breBillDate = breBillDate;
    }

    /**
     * Bound to bre_claimed_amount. This is a separate field from breClaimAmount (bre_claimAmount)
     * and breTotalClaimAmount (bre_totalClaimAmount), and each is read and written independently.
     */
    public String getBreClaimedAmount(){
        return breClaimedAmount;
    }
    public void setBreClaimedAmount(String breClaimedAmount) {
        this.breClaimedAmount = breClaimedAmount;
    }

    /**
     * One of four distinct comment-related fields: breApproverComment, breResigneeComment,
     * breYourComment and breComment. Each has its own JSON key and Parcel slot, so setting one
     * never affects the others.
     */
    public String getBreApproverComment(){
        return breApproverComment;
    }
    public void setBreApproverComment(String breApproverComment) {
        this.breApproverComment = breApproverComment;
    }

    public String getBreResigneeComment(){
        return breResigneeComment;
    }
    public void setBreResigneeComment(String breResigneeComment) {
        this.breResigneeComment = breResigneeComment;
    }

    /**
     * Bound to bre_attchedDocument. breAttachFile (bre_attachFile) and breUploadExpenseDocu
     * (bre_uploadExpenseDocu) are separate fields with their own keys.
     */
    public String getBreAttchedDocument(){
        return breAttchedDocument;
    }
    public void setBreAttchedDocument(String breAttchedDocument) {
        this.breAttchedDocument = breAttchedDocument;
    }

    public String getBreDialogGuideline(){
        return breDialogGuideline;
    }
    public void setBreDialogGuideline(String breDialogGuideline) {
        this.breDialogGuideline = breDialogGuideline;
    }

    /**
     * The getter and setter name follow the field spelling, and the field binds to the key
     * bre_clain_id. A search for a differently spelled name will not find this accessor pair.
     */
    public String getBreClainId(){
        return breClainId;
    }
    public void setBreClainId(String breClainId) {
        this.breClainId = breClainId;
    }

    public String getBreExpenseHead(){
        return breExpenseHead;
    }
    public void setBreExpenseHead(String breExpenseHead) {
        this.breExpenseHead = breExpenseHead;
    }

    public String getBreRejectionReason(){
        return breRejectionReason;
    }
    public void setBreRejectionReason(String breRejectionReason) {
        this.breRejectionReason = breRejectionReason;
    }

    public String getBreNoDataFound(){
        return breNoDataFound;
    }
    public void setBreNoDataFound(String breNoDataFound) {
        this.breNoDataFound = breNoDataFound;
    }

    /**
     * The accessor name keeps the field's spelling, while the JSON key bre_Seacrh also differs in
     * case. Code looking these up must use each exact form.
     */
    public String getBreSeacrh(){
        return breSeacrh;
    }
    public void setBreSeacrh(String breSeacrh) {
        this.breSeacrh = breSeacrh;
    }

    public String getBreEnterBlankfield(){
        return breEnterBlankfield;
    }
    public void setBreEnterBlankfield(String breEnterBlankfield) {
        this.breEnterBlankfield = breEnterBlankfield;
    }

    public String getBreReimbursementTitle(){
        return breReimbursementTitle;
    }
    public void setBreReimbursementTitle(String breReimbursementTitle) {
        this.breReimbursementTitle = breReimbursementTitle;
    }

    public String getBreNotLessthan8(){
        return breNotLessthan8;
    }
    public void setBreNotLessthan8(String breNotLessthan8) {
        this.breNotLessthan8 = breNotLessthan8;
    }

    public String getBreBtnSubmit(){
        return breBtnSubmit;
    }
    public void setBreBtnSubmit(String breBtnSubmit) {
        this.breBtnSubmit = breBtnSubmit;
    }

    public String getBreUploadOption(){
        return breUploadOption;
    }
    public void setBreUploadOption(String breUploadOption) {
        this.breUploadOption = breUploadOption;
    }

    /**
     * breSelectL1 and breSelectL2 are independent fields bound to bre_selectL1 and bre_selectL2.
     * Nothing links or orders them beyond their Parcel positions.
     */
    public String getBreSelectL2(){
        return breSelectL2;
    }
    public void setBreSelectL2(String breSelectL2) {
        this.breSelectL2 = breSelectL2;
    }

    public String getBreErrorOccuredUploading(){
        return breErrorOccuredUploading;
    }
    public void setBreErrorOccuredUploading(String breErrorOccuredUploading) {
        this.breErrorOccuredUploading = breErrorOccuredUploading;
    }

    public String getBreBtnSelect(){
        return breBtnSelect;
    }
    public void setBreBtnSelect(String breBtnSelect) {
        this.breBtnSelect = breBtnSelect;
    }

    public String getBreClaimApproval(){
        return breClaimApproval;
    }
    public void setBreClaimApproval(String breClaimApproval) {
        this.breClaimApproval = breClaimApproval;
    }

    public String getBreApprover(){
        return breApprover;
    }
    public void setBreApprover(String breApprover) {
        this.breApprover = breApprover;
    }

    public String getBreViewMore(){
        return breViewMore;
    }
    public void setBreViewMore(String breViewMore) {
        this.breViewMore = breViewMore;
    }

    /**
     * breApprove (bre_approve) and breApprover (bre_approver) are separate fields whose names
     * differ by one letter. Swapping the accessors in calling code compiles cleanly but returns
     * the other key's value.
     */
    public String getBreApprove(){
        return breApprove;
    }
    public void setBreApprove(String breApprove) {
        this.breApprove = breApprove;
    }

    public String getBreReject(){
        return breReject;
    }
    public void setBreReject(String breReject) {
        this.breReject = breReject;
    }

    public String getBreAttchmentMandatory(){
        return breAttchmentMandatory;
    }
    public void setBreAttchmentMandatory(String breAttchmentMandatory) {
        this.breAttchmentMandatory = breAttchmentMandatory;
    }

    public String getBreBillNumber(){
        return breBillNumber;
    }
    public void setBreBillNumber(String breBillNumber) {
        this.breBillNumber = breBillNumber;
    }

    public String getBreCantBeBlank(){
        return breCantBeBlank;
    }
    public void setBreCantBeBlank(String breCantBeBlank) {
        this.breCantBeBlank = breCantBeBlank;
    }

    public String getBreBtnNext(){
        return breBtnNext;
    }
    public void setBreBtnNext(String breBtnNext) {
        this.breBtnNext = breBtnNext;
    }

    public String getBreBtnOk(){
        return breBtnOk;
    }
    public void setBreBtnOk(String breBtnOk) {
        this.breBtnOk = breBtnOk;
    }

    /**
     * Bound to bre_comment. The getter returns this field only, never a combination of the other
     * comment fields.
     */
    public String getBreComment(){
        return breComment;
    }

    public void setBreComment(String breComment) {
        this.breComment = breComment;
    }

    public String getBreExpenseDetails(){
        return breExpenseDetails;
    }
    public void setBreExpenseDetails(String breExpenseDetails) {
        this.breExpenseDetails = breExpenseDetails;
    }

    /**
     * Stored as a String like every field in this class. A caller wanting arithmetic must parse it
     * itself, and an unparsable or null value is not rejected here.
     */
    public String getBreTotalClaimAmount() {
        return breTotalClaimAmount;
    }

    public void setBreTotalClaimAmount(String breTotalClaimAmount) {
        this.breTotalClaimAmount = breTotalClaimAmount;
    }

    public String getBreEnterRemark(){
        return breEnterRemark;
    }
    public void setBreEnterRemark(String breEnterRemark) {
        this.breEnterRemark = breEnterRemark;
    }

    public String getBreSelectL1(){
        return breSelectL1;
    }
    public void setBreSelectL1(String breSelectL1) {
        this.breSelectL1 = breSelectL1;
    }

    public String getBreNoClaimHistory(){
        return breNoClaimHistory;
    }
    public void setBreNoClaimHistory(String breNoClaimHistory) {
        this.breNoClaimHistory = breNoClaimHistory;
    }

    /**
     * breCostCenterCode (bre_costCenterCode), breCostCentername (bre_costCentername) and
     * breSelectCostCenter (bre_select_costCenter) are three unrelated slots. Setting one leaves
     * the others untouched.
     */
    public String getBreCostCenterCode() {
        return breCostCenterCode;
    }
    public void setBreCostCenterCode(String breCostCenterCode) {
        this.breCostCenterCode = breCostCenterCode;
    }

    /**
     * Bound to bre_claimAmount, not to bre_claimed_amount, which feeds getBreClaimedAmount.
     */
    public String getBreClaimAmount() {
        return breClaimAmount;
    }
    public void setBreClaimAmount(String breClaimAmount) {
        this.breClaimAmount = breClaimAmount;
    }

    public String getBreSelectCostCenter(){
        return breSelectCostCenter;
    }
    public void setBreSelectCostCenter(String breSelectCostCenter) {
        this.breSelectCostCenter = breSelectCostCenter;
    }

    public String getBreValidWbs(){
        return breValidWbs;
    }
    public void setBreValidWbs(String breValidWbs) {
        this.breValidWbs = breValidWbs;
    }

    public String getBreClaimdetailUpdated(){
        return breClaimdetailUpdated;
    }
    public void setBreClaimdetailUpdated(String breClaimdetailUpdated) {
        this.breClaimdetailUpdated = breClaimdetailUpdated;
    }

    public String getBreLowerStartDate(){
        return breLowerStartDate;
    }
    public void setBreLowerStartDate(String breLowerStartDate) {
        this.breLowerStartDate = breLowerStartDate;
    }

    public String getBreWantToDltClaim(){
        return breWantToDltClaim;
    }
    public void setBreWantToDltClaim(String breWantToDltClaim) {
        this.breWantToDltClaim = breWantToDltClaim;
    }

    public String getBrePlsSelect(){
        return brePlsSelect;
    }
    public void setBrePlsSelect(String brePlsSelect) {
        this.brePlsSelect = brePlsSelect;
    }

    public String getBreBtnUpdate(){
        return breBtnUpdate;
    }
    public void setBreBtnUpdate(String breBtnUpdate) {
        this.breBtnUpdate = breBtnUpdate;
    }

    public String getBreEnterWbs(){
        return breEnterWbs;
    }
    public void setBreEnterWbs(String breEnterWbs) {
        this.breEnterWbs = breEnterWbs;
    }

    public String getBreClaimAction(){
        return breClaimAction;
    }
    public void setBreClaimAction(String breClaimAction) {
        this.breClaimAction = breClaimAction;
    }

    public String getBreBtnYes(){
        return breBtnYes;
    }
    public void setBreBtnYes(String breBtnYes) {
        this.breBtnYes = breBtnYes;
    }

    public String getBreYourComment(){
        return breYourComment;
    }
    public void setBreYourComment(String breYourComment) {
        this.breYourComment = breYourComment;
    }

    public String getBreEmployeeCode(){
        return breEmployeeCode;
    }
    public void setBreEmployeeCode(String breEmployeeCode) {
        this.breEmployeeCode = breEmployeeCode;
    }

    public String getBreBtnNo(){
        return breBtnNo;
    }
    public void setBreBtnNo(String breBtnNo) {
        this.breBtnNo = breBtnNo;
    }

    public String getBreUploadExpenseDocu(){
        return breUploadExpenseDocu;
    }
    public void setBreUploadExpenseDocu(String breUploadExpenseDocu) {
        this.breUploadExpenseDocu = breUploadExpenseDocu;
    }

    public String getBreClaimSummary(){
        return breClaimSummary;
    }
    public void setBreClaimSummary(String breClaimSummary) {
        this.breClaimSummary = breClaimSummary;
    }

    public String getBreMaxAttachment5(){
        return breMaxAttachment5;
    }
    public void setBreMaxAttachment5(String breMaxAttachment5) {
        this.breMaxAttachment5 = breMaxAttachment5;
    }

    /**
     * The lower-case n in the getter follows the field and its key bre_costCentername, and differs
     * from the capital N in getBreCostCenterCode.
     */
    public String getBreCostCentername() {
        return breCostCentername;
    }
    public void setBreCostCentername(String breCostCentername) {
        this.breCostCentername = breCostCentername;
    }

    public String getBreBtnView(){
        return breBtnView;
    }
    public void setBreBtnView(String breBtnView){
        this.breBtnView = breBtnView;
    }

    public String getBreDateOfClaimSubmission() {
        return breDateOfClaimSubmission;
    }
    public void setBreDateOfClaimSubmission(String breDateOfClaimSubmission) {
        this.breDateOfClaimSubmission = breDateOfClaimSubmission;
    }

    public String getBreAttachFile() {
        return breAttachFile;
    }
    /**
     * The parameter name differs from the field. The assignment goes to this.breAttachFile, which
     * is the field the getter, toString and Parcel use.
     */
    public void setBreAttachFile(String breAttachedFile) {
        this.breAttachFile = breAttachedFile;
    }

    public String getBreHvChckd(){
        return breHvChckd;
    }
    public void setBreHvChckd(String breHvChckd) {
        this.breHvChckd = breHvChckd;
    }

    /**
     * This accessor pair and the one below sit after the others with no effect on order. The
     * Parcel still carries breBtnDone in slot thirty and breBtnCancel in slot fifty-one.
     */
    public String getBreBtnDone() {
        return breBtnDone;
    }

    public void setBreBtnDone(String breBtnDone) {
        this.breBtnDone = breBtnDone;
    }

    public String getBreBtnCancel() {
        return breBtnCancel;
    }

    public void setBreBtnCancel(String breBtnCancel) {
        this.breBtnCancel = breBtnCancel;
    }

    /**
     * Builds a one-line dump by joining every field with a label. The labels are typed in by hand
     * as copies of the JSON keys and are not read from the annotations, so a changed key must be
     * edited here too to keep logs matching. Concatenation turns a null field into the text null.
     * For example, with only breBtnNext set to "A", the output begins BRESCREEN{bre_btn_next =
     * 'A',bre_valid_wbs = 'null', and entries are separated by a comma with no space.
     */
    @Override
    public String toString() {
        // Entries follow field declaration order, which is also the Parcel order, so a log line
        // can be matched against a Parcel stream position by position.
        return "BRESCREEN{" +
                "bre_btn_next = '" + breBtnNext + '\'' +
                ",bre_valid_wbs = '" + breValidWbs + '\'' +
                ",bre_Seacrh = '" + breSeacrh + '\'' +
                ",bre_candidate_details = '" + breCandidateDetails + '\'' +
                ",bre_expectedDate = '" + breExpectedDate + '\'' +
                ",bre_reimbursement_title = '" + breReimbursementTitle + '\'' +
                ",bre_approvedDate = '" + breApprovedDate + '\'' +
                ",bre_btn_back = '" + breBtnBack + '\'' +
                ",bre_reasonForLeaving = '" + breReasonForLeaving + '\'' +
                ",bre_expense_category = '" + breExpenseCategory + '\'' +
                ",bre_remarks = '" + breRemarks + '\'' +
                ",bre_screen = '" + breScreen + '\'' +
                ",bre_claim = '" + breClaim + '\'' +
                ",bre_bill_date = '" + breBillDate + '\'' +
                ",bre_applyNewClaim = '" + breApplyNewClaim + '\'' +
                ",bre_btn_Select = '" + breBtnSelect + '\'' +
                ",bre_errorOccured_uploading = '" + breErrorOccuredUploading + '\'' +
                ",bre_btn_submit = '" + breBtnSubmit + '\'' +
                ",bre_claimed_amount = '" + breClaimedAmount + '\'' +
                ",bre_approverComment = '" + breApproverComment + '\'' +
                ",bre_resignee_comment = '" + breResigneeComment + '\'' +
                ",bre_btn_ok = '" + breBtnOk + '\'' +
                ",bre_approve = '" + breApprove + '\'' +
                ",bre_claim_guideline = '" + breClaimGuideline + '\'' +
                ",bre_attchedDocument = '" + breAttchedDocument + '\'' +
                ",bre_clain_id = '" + breClainId + '\'' +
                ",bre_rejection_reason = '" + breRejectionReason + '\'' +
                ",bre_uploadExpenseDocu = '" + breUploadExpenseDocu + '\'' +
                ",bre_reject = '" + breReject + '\'' +
                ",bre_btn_done = '" + breBtnDone + '\'' +
                ",bre_claimAmount = '" + breClaimAmount + '\'' +
                ",bre_dateOfClaim_submission = '" + breDateOfClaimSubmission + '\'' +
                ",bre_totalClaimAmount = '" + breTotalClaimAmount + '\'' +
                ",bre_claim_action = '" + breClaimAction + '\'' +
                ",bre_expenseDetails = '" + breExpenseDetails + '\'' +
                ",bre_claim_approval = '" + breClaimApproval + '\'' +
                ",bre_yourComment = '" + breYourComment + '\'' +
                ",bre_btn_no = '" + breBtnNo + '\'' +
                ",bre_claim_summary = '" + breClaimSummary + '\'' +
                ",bre_notLessthan8 = '" + breNotLessthan8 + '\'' +
                ",bre_lowerStartDate = '" + breLowerStartDate + '\'' +
                ",bre_comment = '" + breComment + '\'' +
                ",bre_uploadOption = '" + breUploadOption + '\'' +
                ",bre_noClaimHistory = '" + breNoClaimHistory + '\'' +
                ",bre_hvChckd = '" + breHvChckd + '\'' +
                ",bre_wantToDltClaim = '" + breWantToDltClaim + '\'' +
                ",bre_attachFile = '" + breAttachFile + '\'' +
                ",bre_claimdetail_updated = '" + breClaimdetailUpdated + '\'' +
                ",bre_plsSelect = '" + brePlsSelect + '\'' +
                ",bre_enter_wbs = '" + breEnterWbs + '\'' +
                ",bre_btn_cancel = '" + breBtnCancel + '\'' +
                ",bre_employee_code = '" + breEmployeeCode + '\'' +
                ",bre_withdraw = '" + breWithdraw + '\'' +
                ",bre_expense_head = '" + breExpenseHead + '\'' +
                ",bre_enter_blankfield = '" + breEnterBlankfield + '\'' +
                ",bre_attchment_mandatory = '" + breAttchmentMandatory + '\'' +
                ",bre_dialog_guideline = '" + breDialogGuideline + '\'' +
                ",bre_bill_number = '" + breBillNumber + '\'' +
                ",bre_noDataFound = '" + breNoDataFound + '\'' +
                ",bre_costCentername = '" + breCostCentername + '\'' +
                ",bre_select_costCenter = '" + breSelectCostCenter + '\'' +
                ",bre_eligible_amount = '" + breEligibleAmount + '\'' +
                ",bre_selectL2 = '" + breSelectL2 + '\'' +
                ",bre_approver = '" + breApprover + '\'' +
                ",bre_btn_update = '" + breBtnUpdate + '\'' +
                ",bre_selectL1 = '" + breSelectL1 + '\'' +
                ",bre_btn_view = '" + breBtnView + '\'' +
                ",bre_btn_yes = '" + breBtnYes + '\'' +
                ",bre_max_attachment5 = '" + breMaxAttachment5 + '\'' +
                ",bre_cantBeBlank = '" + breCantBeBlank + '\'' +
                ",bre_enter_remark = '" + breEnterRemark + '\'' +
                ",bre_costCenterCode = '" + breCostCenterCode + '\'' +
                ",bre_viewMore = '" + breViewMore + '\'' +
                "}";
    }

    /**
     * Zero means the flattened form holds no file descriptors. That holds because only Strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 73 fields by position in declaration order and never reads flags. The Parcel
     * constructor reads them back in exactly this order. writeString accepts null, so a field that
     * was never set comes back after a round trip as null, not as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position one of the stream, read back first by the constructor.
        dest.writeString(breBtnNext);
        dest.writeString(breValidWbs);
        dest.writeString(breSeacrh);
        dest.writeString(breCandidateDetails);
        dest.writeString(breExpectedDate);
        dest.writeString(breReimbursementTitle);
        dest.writeString(breApprovedDate);
        dest.writeString(breBtnBack);
        dest.writeString(breReasonForLeaving);
        dest.writeString(breExpenseCategory);
        dest.writeString(breRemarks);
        dest.writeString(breScreen);
        dest.writeString(breClaim);
        dest.writeString(breBillDate);
        dest.writeString(breApplyNewClaim);
        dest.writeString(breBtnSelect);
        dest.writeString(breErrorOccuredUploading);
        dest.writeString(breBtnSubmit);
        dest.writeString(breClaimedAmount);
        dest.writeString(breApproverComment);
        dest.writeString(breResigneeComment);
        dest.writeString(breBtnOk);
        dest.writeString(breApprove);
        dest.writeString(breClaimGuideline);
        dest.writeString(breAttchedDocument);
        dest.writeString(breClainId);
        dest.writeString(breRejectionReason);
        dest.writeString(breUploadExpenseDocu);
        dest.writeString(breReject);
        // Slot thirty, holding breBtnDone. Its place is fixed by the matching read in the
        // constructor, not by where its getter appears in the class.
        dest.writeString(breBtnDone);
        dest.writeString(breClaimAmount);
        dest.writeString(breDateOfClaimSubmission);
        dest.writeString(breTotalClaimAmount);
        dest.writeString(breClaimAction);
        dest.writeString(breExpenseDetails);
        dest.writeString(breClaimApproval);
        dest.writeString(breYourComment);
        dest.writeString(breBtnNo);
        dest.writeString(breClaimSummary);
        dest.writeString(breNotLessthan8);
        dest.writeString(breLowerStartDate);
        dest.writeString(breComment);
        dest.writeString(breUploadOption);
        dest.writeString(breNoClaimHistory);
        dest.writeString(breHvChckd);
        dest.writeString(breWantToDltClaim);
        dest.writeString(breAttachFile);
        dest.writeString(breClaimdetailUpdated);
        dest.writeString(brePlsSelect);
        dest.writeString(breEnterWbs);
        dest.writeString(breBtnCancel);
        dest.writeString(breEmployeeCode);
        dest.writeString(breWithdraw);
        dest.writeString(breExpenseHead);
        dest.writeString(breEnterBlankfield);
        dest.writeString(breAttchmentMandatory);
        dest.writeString(breDialogGuideline);
        dest.writeString(breBillNumber);
        dest.writeString(breNoDataFound);
        dest.writeString(breCostCentername);
        dest.writeString(breSelectCostCenter);
        dest.writeString(breEligibleAmount);
        dest.writeString(breSelectL2);
        dest.writeString(breApprover);
        dest.writeString(breBtnUpdate);
        dest.writeString(breSelectL1);
        dest.writeString(breBtnView);
        dest.writeString(breBtnYes);
        dest.writeString(breMaxAttachment5);
        dest.writeString(breCantBeBlank);
        dest.writeString(breEnterRemark);
        dest.writeString(breCostCenterCode);
        // Last write. Any added field needs a writeString appended here and a readString appended
        // at the end of the constructor, at matching positions.
        dest.writeString(breViewMore);
    }
}
