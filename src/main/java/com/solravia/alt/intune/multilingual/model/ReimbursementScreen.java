/*
 * Holds a flat set of forty-five nullable strings, each filled by Gson from the JSON key named in
 * its SerializedName annotation, and lets the whole set travel between Android components as a
 * Parcelable. Data enters either from JSON through reflection on the annotated fields or from a
 * Parcel through the protected constructor. It leaves through the getters, through toString as a
 * key-value dump, or through writeToParcel. The constructor and writeToParcel share one fixed
 * field order, which is the only contract tying the two halves of the Parcel round trip together,
 * and no field is validated, defaulted or derived.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Instances carry storage only: equals and hashCode are not overridden, so two objects holding
 * identical strings still compare by identity, and every accessor below reads or writes exactly
 * one field with no side effects.
 */
public class ReimbursementScreen implements Parcelable {

	
	/**
	 * Android looks up this public static field by the exact name CREATOR when it rebuilds a
	 * ReimbursementScreen from a Parcel, for example one read back from an Intent extra or a
	 * Bundle; renaming it or dropping static makes unparcelling fail at runtime rather than at
	 * compile time.
	 */
	public static final Creator<ReimbursementScreen> CREATOR = new Creator<ReimbursementScreen>() {
		// Delegates to the protected constructor, which consumes exactly forty-five strings
		// starting at the current read position of source, so source must already be positioned at
		// the first string that writeToParcel wrote for this object.
		@Override
		public ReimbursementScreen createFromParcel(Parcel source) {
			return new ReimbursementScreen(source);
		}

		// Returns an array whose slots are all null; the framework fills them itself, so for size
		// 3 the result is three null entries, not three empty screens.
		@Override
		public ReimbursementScreen[] newArray(int size) {
			return new ReimbursementScreen[size];
		}
	};
	/**
	 * Gson binds this field to the JSON key in the annotation rather than to the Java field name,
	 * so renaming the field keeps JSON loading working while editing the key string breaks it; a
	 * key absent from the JSON leaves the field null.
	 */
	@SerializedName("reimbursement_wbs_dailog_header")
	private String reimbursementWbsDailogHeader;
	@SerializedName("reimbursement_select_start_date")
	private String reimbursementSelectStartDate;
	/**
	 * The key is spelled calim_list here while the no_claim key further down uses claim_list; Gson
	 * compares keys character for character, so the JSON must send this exact spelling for the
	 * field to fill.
	 */
	@SerializedName("reimbursement_calim_list_my_claims")
	private String reimbursementCalimListMyClaims;
	/**
	 * This is the first of several account_info_validation keys; they are stored as plain strings
	 * like every other field, and nothing in this class checks, formats or substitutes values into
	 * them.
	 */
	@SerializedName("reimbursement_account_info_validation_mand_fields")
	private String reimbursementAccountInfoValidationMandFields;
	@SerializedName("reimbursement_account_info_validation_cost_center")
	private String reimbursementAccountInfoValidationCostCenter;
	@SerializedName("reimbursement_account_info_validation_wbs_no")
	private String reimbursementAccountInfoValidationWbsNo;
	@SerializedName("reimbursement_account_info_please_select")
	private String reimbursementAccountInfoPleaseSelect;
	@SerializedName("reimbursement_wbs_dailog_alphabet")
	private String reimbursementWbsDailogAlphabet;
	@SerializedName("reimbursement_attach_dailog_gallery")
	private String reimbursementAttachDailogGallery;
	@SerializedName("reimbursement_cost_center_code")
	private String reimbursementCostCenterCode;
	/**
	 * This field and the next map to two different keys, header_expense_details and
	 * expense_details_header, so they can hold different text; calling one getter in place of the
	 * other compiles cleanly but returns the other key's value.
	 */
	@SerializedName("reimbursement_header_expense_details")
	private String reimbursementHeaderExpenseDetails;
	@SerializedName("reimbursement_expense_details_header")
	private String reimbursementExpenseDetailsHeader;
	@SerializedName("reimbursement_account_info_header")
	private String reimbursementAccountInfoHeader;
	@SerializedName("reimbursement_wbs_dailog_btn_ok")
	private String reimbursementWbsDailogBtnOk;
	@SerializedName("reimbursement_account_info_validation_exp_categ")
	private String reimbursementAccountInfoValidationExpCateg;
	@SerializedName("reimbursement_fill_eligible_amount")
	private String reimbursementFillEligibleAmount;
	@SerializedName("reimbursement_account_info_validation_valid_wbs_no")
	private String reimbursementAccountInfoValidationValidWbsNo;
	/**
	 * Distinct from the attach_file_lbl field further down, which has its own key and its own
	 * getter and setter; the two are filled, parcelled and printed independently.
	 */
	@SerializedName("reimbursement_attach_file")
	private String reimbursementAttachFile;
	@SerializedName("reimbursement_no_data_found")
	private String reimbursementNoDataFound;
	@SerializedName("reimbursement_claim_summary_header")
	private String reimbursementClaimSummaryHeader;
	@SerializedName("reimbursement_attach_dailog_cammera")
	private String reimbursementAttachDailogCammera;
	@SerializedName("reimbursement_wbs_dailog_number")
	private String reimbursementWbsDailogNumber;
	@SerializedName("reimbursement_account_info_btn_next")
	private String reimbursementAccountInfoBtnNext;
	/**
	 * The key holds an upper-case L2 while the related validation key below uses lower-case l2;
	 * since Gson matching is case-sensitive, each key must be written exactly as the JSON sends
	 * it.
	 */
	@SerializedName("reimbursement_select_L2_header")
	private String reimbursementSelectL2Header;
	@SerializedName("reimbursement_cost_center_name")
	private String reimbursementCostCenterName;
	/**
	 * Same case rule as the L2 header: the annotation uses upper-case L1, and a JSON key spelled
	 * with a lower-case l would leave this field null.
	 */
	@SerializedName("reimbursement_select_L1_header")
	private String reimbursementSelectL1Header;
	@SerializedName("reimbursement_select_cost_center_header")
	private String reimbursementSelectCostCenterHeader;
	@SerializedName("reimbursement_account_info_validation_l1_manager")
	private String reimbursementAccountInfoValidationL1Manager;
	@SerializedName("reimbursement_claim_list_no_claim")
	private String reimbursementClaimListNoClaim;
	@SerializedName("reimbursement_account_info_validation_l2_manager")
	private String reimbursementAccountInfoValidationL2Manager;
	@SerializedName("reimbursement_upload_docs_claim")
	private String reimbursementUploadDocsClaim;
	@SerializedName("reimbursement_claim_list_btn_apply_new_claim")
	private String reimbursementClaimListBtnApplyNewClaim;
	@SerializedName("reimbursement_attach_dailog_title")
	private String reimbursementAttachDailogTitle;
	@SerializedName("reimbursement_i_have_checked")
	private String reimbursementIHaveChecked;
	@SerializedName("reimbursement_upload_option_lbl")
	private String reimbursementUploadOptionLbl;
	@SerializedName("reimbursement_attach_file_lbl")
	private String reimbursementAttachFileLbl;
	@SerializedName("reimbursement_please_upload_lbl")
	private String reimbursementPleaseUploadLbl;
	@SerializedName("reimbursement_btn_update")
	private String reimbursementBtnUpdate;
	@SerializedName("reimbursement_hint_employee_comment")
	private String reimbursementHintEmployeeComment;
	/**
	 * The four delete_claim fields are independent strings; nothing pairs the header, text, yes
	 * and no values or requires them to arrive together, so any of them can be null while the
	 * others are set.
	 */
	@SerializedName("reimbursement_delete_claim_text")
	private String reimbursementDeleteClaimText;
	@SerializedName("reimbursement_delete_claim_header")
	private String reimbursementDeleteClaimHeader;
	@SerializedName("reimbursement_delete_claim_btn_yes")
	private String reimbursementDeleteClaimBtnYes;
	@SerializedName("reimbursement_delete_claim_btn_no")
	private String reimbursementDeleteClaimBtnNo;
	@SerializedName("reimbursement_header_claim_approval")
	private String reimbursementHeaderClaimApproval;
	/**
	 * Last field declared, and also the last one read by the constructor and written by
	 * writeToParcel, so an appended field belongs after it in all three places.
	 */
	@SerializedName("reimbursement_hint_10_digit")
	private String reimbursementHint10Digit;

	/**
	 * Reads the strings back in the same order writeToParcel wrote them, one readString per field.
	 * A Parcel stores values by position with no names, so this order alone decides which string
	 * lands in which field; if the second and third reads were swapped,
	 * reimbursementSelectStartDate would silently receive the value written from
	 * reimbursementCalimListMyClaims. A null written by writeString comes back as null from
	 * readString.
	 */
	protected ReimbursementScreen(Parcel in) {
		// Slot one of forty-five; it must stay aligned with the first writeString in
		// writeToParcel.
		this.reimbursementWbsDailogHeader = in.readString();
		this.reimbursementSelectStartDate = in.readString();
		this.reimbursementCalimListMyClaims = in.readString();
		this.reimbursementAccountInfoValidationMandFields = in.readString();
		this.reimbursementAccountInfoValidationCostCenter = in.readString();
		this.reimbursementAccountInfoValidationWbsNo = in.readString();
		this.reimbursementAccountInfoPleaseSelect = in.readString();
		this.reimbursementWbsDailogAlphabet = in.readString();
		this.reimbursementAttachDailogGallery = in.readString();
		this.reimbursementCostCenterCode = in.readString();
		this.reimbursementHeaderExpenseDetails = in.readString();
		this.reimbursementExpenseDetailsHeader = in.readString();
		this.reimbursementAccountInfoHeader = in.readString();
		this.reimbursementWbsDailogBtnOk = in.readString();
		this.reimbursementAccountInfoValidationExpCateg = in.readString();
		this.reimbursementFillEligibleAmount = in.readString();
		this.reimbursementAccountInfoValidationValidWbsNo = in.readString();
		this.reimbursementAttachFile = in.readString();
		this.reimbursementNoDataFound = in.readString();
		this.reimbursementClaimSummaryHeader = in.readString();
		this.reimbursementAttachDailogCammera = in.readString();
		this.reimbursementWbsDailogNumber = in.readString();
		// Slot twenty-three of forty-five; adding a field by appending its read at the end here
		// and its write at the end of writeToParcel leaves the positions of all existing slots
		// unchanged.
		this.reimbursementAccountInfoBtnNext = in.readString();
		this.reimbursementSelectL2Header = in.readString();
		this.reimbursementCostCenterName = in.readString();
		this.reimbursementSelectL1Header = in.readString();
		this.reimbursementSelectCostCenterHeader = in.readString();
		this.reimbursementAccountInfoValidationL1Manager = in.readString();
		this.reimbursementClaimListNoClaim = in.readString();
		this.reimbursementAccountInfoValidationL2Manager = in.readString();
		this.reimbursementUploadDocsClaim = in.readString();
		this.reimbursementClaimListBtnApplyNewClaim = in.readString();
		this.reimbursementAttachDailogTitle = in.readString();
		this.reimbursementIHaveChecked = in.readString();
		this.reimbursementUploadOptionLbl = in.readString();
		this.reimbursementAttachFileLbl = in.readString();
		this.reimbursementPleaseUploadLbl = in.readString();
		this.reimbursementBtnUpdate = in.readString();
		this.reimbursementHintEmployeeComment = in.readString();
		this.reimbursementDeleteClaimText = in.readString();
		this.reimbursementDeleteClaimHeader = in.readString();
		this.reimbursementDeleteClaimBtnYes = in.readString();
		this.reimbursementDeleteClaimBtnNo = in.readString();
		this.reimbursementHeaderClaimApproval = in.readString();
		// Last read; afterwards the Parcel's read position sits just past this object's data, so
		// anything the caller wrote next into the same Parcel is read from there.
		this.reimbursementHint10Digit = in.readString();
	}

	/**
	 * Getters return the stored reference as is, which is null whenever neither Gson nor the
	 * Parcel supplied a value, so callers that use the text must handle null themselves.
	 */
	public String getReimbursementWbsDailogHeader() {
		return reimbursementWbsDailogHeader;
	}

	public String getReimbursementSelectStartDate() {
		return reimbursementSelectStartDate;
	}

	public String getReimbursementCalimListMyClaims() {
		return reimbursementCalimListMyClaims;
	}

	public String getReimbursementAccountInfoValidationMandFields() {
		return reimbursementAccountInfoValidationMandFields;
	}

	public String getReimbursementAccountInfoValidationCostCenter() {
		return reimbursementAccountInfoValidationCostCenter;
	}

	public String getReimbursementAccountInfoValidationWbsNo() {
		return reimbursementAccountInfoValidationWbsNo;
	}

	public String getReimbursementAccountInfoPleaseSelect() {
		return reimbursementAccountInfoPleaseSelect;
	}

	public String getReimbursementWbsDailogAlphabet() {
		return reimbursementWbsDailogAlphabet;
	}

	public String getReimbursementAttachDailogGallery() {
		return reimbursementAttachDailogGallery;
	}

	public String getReimbursementCostCenterCode() {
		return reimbursementCostCenterCode;
	}

	public String getReimbursementHeaderExpenseDetails() {
		return reimbursementHeaderExpenseDetails;
	}

	public String getReimbursementExpenseDetailsHeader() {
		return reimbursementExpenseDetailsHeader;
	}

	public String getReimbursementAccountInfoHeader() {
		return reimbursementAccountInfoHeader;
	}

	public String getReimbursementWbsDailogBtnOk() {
		return reimbursementWbsDailogBtnOk;
	}

	public String getReimbursementAccountInfoValidationExpCateg() {
		return reimbursementAccountInfoValidationExpCateg;
	}

	public String getReimbursementFillEligibleAmount() {
		return reimbursementFillEligibleAmount;
	}

	public String getReimbursementAccountInfoValidationValidWbsNo() {
		return reimbursementAccountInfoValidationValidWbsNo;
	}

	public String getReimbursementAttachFile() {
		return reimbursementAttachFile;
	}

	public String getReimbursementNoDataFound() {
		return reimbursementNoDataFound;
	}

	public String getReimbursementClaimSummaryHeader() {
		return reimbursementClaimSummaryHeader;
	}

	public String getReimbursementAttachDailogCammera() {
		return reimbursementAttachDailogCammera;
	}

	public String getReimbursementWbsDailogNumber() {
		return reimbursementWbsDailogNumber;
	}

	public String getReimbursementAccountInfoBtnNext() {
		return reimbursementAccountInfoBtnNext;
	}

	public String getReimbursementSelectL2Header() {
		return reimbursementSelectL2Header;
	}

	public String getReimbursementCostCenterName() {
		return reimbursementCostCenterName;
	}

	public String getReimbursementSelectL1Header() {
		return reimbursementSelectL1Header;
	}

	public String getReimbursementSelectCostCenterHeader() {
		return reimbursementSelectCostCenterHeader;
	}

	public String getReimbursementAccountInfoValidationL1Manager() {
		return reimbursementAccountInfoValidationL1Manager;
	}

	public String getReimbursementClaimListNoClaim() {
		return reimbursementClaimListNoClaim;
	}

	public String getReimbursementAccountInfoValidationL2Manager() {
		return reimbursementAccountInfoValidationL2Manager;
	}

	public String getReimbursementUploadDocsClaim() {
		return reimbursementUploadDocsClaim;
	}

	public String getReimbursementClaimListBtnApplyNewClaim() {
		return reimbursementClaimListBtnApplyNewClaim;
	}

	public String getReimbursementAttachDailogTitle() {
		return reimbursementAttachDailogTitle;
	}

	public String getReimbursementIHaveChecked() {
		return reimbursementIHaveChecked;
	}

	public String getReimbursementUploadOptionLbl() {
		return reimbursementUploadOptionLbl;
	}

	public String getReimbursementAttachFileLbl() {
		return reimbursementAttachFileLbl;
	}

	public String getReimbursementPleaseUploadLbl() {
		return reimbursementPleaseUploadLbl;
	}

	public String getReimbursementBtnUpdate() {
		return reimbursementBtnUpdate;
	}

	public String getReimbursementHintEmployeeComment() {
		return reimbursementHintEmployeeComment;
	}

	public String getReimbursementDeleteClaimText() {
		return reimbursementDeleteClaimText;
	}

	public String getReimbursementDeleteClaimHeader() {
		return reimbursementDeleteClaimHeader;
	}

	public String getReimbursementDeleteClaimBtnYes() {
		return reimbursementDeleteClaimBtnYes;
	}

	public String getReimbursementDeleteClaimBtnNo() {
		return reimbursementDeleteClaimBtnNo;
	}

	/**
	 * Setters replace a single field and do nothing else; a change made after the object has been
	 * written to a Parcel does not reach the copy rebuilt from that Parcel, because the
	 * constructor builds a separate instance from the strings already written.
	 */
	public void setReimbursementWbsDailogHeader(String reimbursementWbsDailogHeader) {
		this.reimbursementWbsDailogHeader = reimbursementWbsDailogHeader;
	}

	public void setReimbursementSelectStartDate(String reimbursementSelectStartDate) {
		this.reimbursementSelectStartDate = reimbursementSelectStartDate;
	}

	public void setReimbursementCalimListMyClaims(String reimbursementCalimListMyClaims) {
		this.reimbursementCalimListMyClaims = reimbursementCalimListMyClaims;
	}

	public void setReimbursementAccountInfoValidationMandFields(String reimbursementAccountInfoValidationMandFields) {
		this.reimbursementAccountInfoValidationMandFields = reimbursementAccountInfoValidationMandFields;
	}

	public void setReimbursementAccountInfoValidationCostCenter(String reimbursementAccountInfoValidationCostCenter) {
		this.reimbursementAccountInfoValidationCostCenter = reimbursementAccountInfoValidationCostCenter;
	}

	public void setReimbursementAccountInfoValidationWbsNo(String reimbursementAccountInfoValidationWbsNo) {
		this.reimbursementAccountInfoValidationWbsNo = reimbursementAccountInfoValidationWbsNo;
	}

	public void setReimbursementAccountInfoPleaseSelect(String reimbursementAccountInfoPleaseSelect) {
		this.reimbursementAccountInfoPleaseSelect = reimbursementAccountInfoPleaseSelect;
	}

	public void setReimbursementWbsDailogAlphabet(String reimbursementWbsDailogAlphabet) {
		this.reimbursementWbsDailogAlphabet = reimbursementWbsDailogAlphabet;
	}

	public void setReimbursementAttachDailogGallery(String reimbursementAttachDailogGallery) {
		this.reimbursementAttachDailogGallery = reimbursementAttachDailogGallery;
	}

	public void setReimbursementCostCenterCode(String reimbursementCostCenterCode) {
		this.reimbursementCostCenterCode = reimbursementCostCenterCode;
	}

	public void setReimbursementHeaderExpenseDetails(String reimbursementHeaderExpenseDetails) {
		this.reimbursementHeaderExpenseDetails = reimbursementHeaderExpenseDetails;
	}

	public void setReimbursementExpenseDetailsHeader(String reimbursementExpenseDetailsHeader) {
		this.reimbursementExpenseDetailsHeader = reimbursementExpenseDetailsHeader;
	}

	public void setReimbursementAccountInfoHeader(String reimbursementAccountInfoHeader) {
		this.reimbursementAccountInfoHeader = reimbursementAccountInfoHeader;
	}

	public void setReimbursementWbsDailogBtnOk(String reimbursementWbsDailogBtnOk) {
		this.reimbursementWbsDailogBtnOk = reimbursementWbsDailogBtnOk;
	}

	public void setReimbursementAccountInfoValidationExpCateg(String reimbursementAccountInfoValidationExpCateg) {
		this.reimbursementAccountInfoValidationExpCateg = reimbursementAccountInfoValidationExpCateg;
	}

	public void setReimbursementFillEligibleAmount(String reimbursementFillEligibleAmount) {
		this.reimbursementFillEligibleAmount = reimbursementFillEligibleAmount;
	}

	public void setReimbursementAccountInfoValidationValidWbsNo(String reimbursementAccountInfoValidationValidWbsNo) {
		this.reimbursementAccountInfoValidationValidWbsNo = reimbursementAccountInfoValidationValidWbsNo;
	}

	public void setReimbursementAttachFile(String reimbursementAttachFile) {
		this.reimbursementAttachFile = reimbursementAttachFile;
	}

	public void setReimbursementNoDataFound(String reimbursementNoDataFound) {
		this.reimbursementNoDataFound = reimbursementNoDataFound;
	}

	public void setReimbursementClaimSummaryHeader(String reimbursementClaimSummaryHeader) {
		this.reimbursementClaimSummaryHeader = reimbursementClaimSummaryHeader;
	}

	public void setReimbursementAttachDailogCammera(String reimbursementAttachDailogCammera) {
		this.reimbursementAttachDailogCammera = reimbursementAttachDailogCammera;
	}

	public void setReimbursementWbsDailogNumber(String reimbursementWbsDailogNumber) {
		this.reimbursementWbsDailogNumber = reimbursementWbsDailogNumber;
	}

	public void setReimbursementAccountInfoBtnNext(String reimbursementAccountInfoBtnNext) {
		this.reimbursementAccountInfoBtnNext = reimbursementAccountInfoBtnNext;
	}

	public void setReimbursementSelectL2Header(String reimbursementSelectL2Header) {
		this.reimbursementSelectL2Header = reimbursementSelectL2Header;
	}

	public void setReimbursementCostCenterName(String reimbursementCostCenterName) {
		this.reimbursementCostCenterName = reimbursementCostCenterName;
	}

	public void setReimbursementSelectL1Header(String reimbursementSelectL1Header) {
		this.reimbursementSelectL1Header = reimbursementSelectL1Header;
	}

	public void setReimbursementSelectCostCenterHeader(String reimbursementSelectCostCenterHeader) {
		this.reimbursementSelectCostCenterHeader = reimbursementSelectCostCenterHeader;
	}

	public void setReimbursementAccountInfoValidationL1Manager(String reimbursementAccountInfoValidationL1Manager) {
		this.reimbursementAccountInfoValidationL1Manager = reimbursementAccountInfoValidationL1Manager;
	}

	public void setReimbursementClaimListNoClaim(String reimbursementClaimListNoClaim) {
		this.reimbursementClaimListNoClaim = reimbursementClaimListNoClaim;
	}

	public void setReimbursementAccountInfoValidationL2Manager(String reimbursementAccountInfoValidationL2Manager) {
		this.reimbursementAccountInfoValidationL2Manager = reimbursementAccountInfoValidationL2Manager;
	}

	public void setReimbursementUploadDocsClaim(String reimbursementUploadDocsClaim) {
		this.reimbursementUploadDocsClaim = reimbursementUploadDocsClaim;
	}

	public void setReimbursementClaimListBtnApplyNewClaim(String reimbursementClaimListBtnApplyNewClaim) {
		this.reimbursementClaimListBtnApplyNewClaim = reimbursementClaimListBtnApplyNewClaim;
	}

	public void setReimbursementAttachDailogTitle(String reimbursementAttachDailogTitle) {
		this.reimbursementAttachDailogTitle = reimbursementAttachDailogTitle;
	}

	public void setReimbursementIHaveChecked(String reimbursementIHaveChecked) {
		this.reimbursementIHaveChecked = reimbursementIHaveChecked;
	}

	public void setReimbursementUploadOptionLbl(String reimbursementUploadOptionLbl) {
		this.reimbursementUploadOptionLbl = reimbursementUploadOptionLbl;
	}

	public void setReimbursementAttachFileLbl(String reimbursementAttachFileLbl) {
		this.reimbursementAttachFileLbl = reimbursementAttachFileLbl;
	}

	public void setReimbursementPleaseUploadLbl(String reimbursementPleaseUploadLbl) {
		this.reimbursementPleaseUploadLbl = reimbursementPleaseUploadLbl;
	}

	public void setReimbursementBtnUpdate(String reimbursementBtnUpdate) {
		this.reimbursementBtnUpdate = reimbursementBtnUpdate;
	}

	public void setReimbursementHintEmployeeComment(String reimbursementHintEmployeeComment) {
		this.reimbursementHintEmployeeComment = reimbursementHintEmployeeComment;
	}

	public void setReimbursementDeleteClaimText(String reimbursementDeleteClaimText) {
		this.reimbursementDeleteClaimText = reimbursementDeleteClaimText;
	}

	public void setReimbursementDeleteClaimHeader(String reimbursementDeleteClaimHeader) {
		this.reimbursementDeleteClaimHeader = reimbursementDeleteClaimHeader;
	}

	public void setReimbursementDeleteClaimBtnYes(String reimbursementDeleteClaimBtnYes) {
		this.reimbursementDeleteClaimBtnYes = reimbursementDeleteClaimBtnYes;
	}

	public void setReimbursementDeleteClaimBtnNo(String reimbursementDeleteClaimBtnNo) {
		this.reimbursementDeleteClaimBtnNo = reimbursementDeleteClaimBtnNo;
	}

	/**
	 * These last two fields keep their getter and setter together after the main setter block;
	 * their Parcel positions are forty-four and forty-five, matching the end of both the
	 * constructor and writeToParcel.
	 */
	public String getReimbursementHeaderClaimApproval() {
		return reimbursementHeaderClaimApproval;
	}

	public void setReimbursementHeaderClaimApproval(String reimbursementHeaderClaimApproval) {
		this.reimbursementHeaderClaimApproval = reimbursementHeaderClaimApproval;
	}

	public String getReimbursementHint10Digit() {
		return reimbursementHint10Digit;
	}

	public void setReimbursementHint10Digit(String reimbursementHint10Digit) {
		this.reimbursementHint10Digit = reimbursementHint10Digit;
	}

	/**
	 * Builds a one-line dump of every field under its JSON key, in declaration order; each entry
	 * after the first starts with a comma, and a null field prints as 'null' inside the quotes, so
	 * a missing key and the literal text null look identical. With only the first field set to
	 * Header, the result begins REIMBURSEMENTSCREEN{reimbursement_wbs_dailog_header =
	 * 'Header',reimbursement_select_start_date = 'null'.
	 */
	@Override
	public String toString() {
		// The prefix is only a label; the output is not read back by Gson or by the Parcel code,
		// so its format can change without affecting loading or parcelling.
		return "REIMBURSEMENTSCREEN{" +
				"reimbursement_wbs_dailog_header = '" + reimbursementWbsDailogHeader + '\'' +
				",reimbursement_select_start_date = '" + reimbursementSelectStartDate + '\'' +
				",reimbursement_calim_list_my_claims = '" + reimbursementCalimListMyClaims + '\'' +
				",reimbursement_account_info_validation_mand_fields = '" + reimbursementAccountInfoValidationMandFields + '\'' +
				",reimbursement_account_info_validation_cost_center = '" + reimbursementAccountInfoValidationCostCenter + '\'' +
				",reimbursement_account_info_validation_wbs_no = '" + reimbursementAccountInfoValidationWbsNo + '\'' +
				",reimbursement_account_info_please_select = '" + reimbursementAccountInfoPleaseSelect + '\'' +
				",reimbursement_wbs_dailog_alphabet = '" + reimbursementWbsDailogAlphabet + '\'' +
				",reimbursement_attach_dailog_gallery = '" + reimbursementAttachDailogGallery + '\'' +
				",reimbursement_cost_center_code = '" + reimbursementCostCenterCode + '\'' +
				",reimbursement_header_expense_details = '" + reimbursementHeaderExpenseDetails + '\'' +
				",reimbursement_expense_details_header = '" + reimbursementExpenseDetailsHeader + '\'' +
				",reimbursement_account_info_header = '" + reimbursementAccountInfoHeader + '\'' +
				",reimbursement_wbs_dailog_btn_ok = '" + reimbursementWbsDailogBtnOk + '\'' +
				",reimbursement_account_info_validation_exp_categ = '" + reimbursementAccountInfoValidationExpCateg + '\'' +
				",reimbursement_fill_eligible_amount = '" + reimbursementFillEligibleAmount + '\'' +
				",reimbursement_account_info_validation_valid_wbs_no = '" + reimbursementAccountInfoValidationValidWbsNo + '\'' +
				",reimbursement_attach_file = '" + reimbursementAttachFile + '\'' +
				",reimbursement_no_data_found = '" + reimbursementNoDataFound + '\'' +
				",reimbursement_claim_summary_header = '" + reimbursementClaimSummaryHeader + '\'' +
				",reimbursement_attach_dailog_cammera = '" + reimbursementAttachDailogCammera + '\'' +
				",reimbursement_wbs_dailog_number = '" + reimbursementWbsDailogNumber + '\'' +
				",reimbursement_account_info_btn_next = '" + reimbursementAccountInfoBtnNext + '\'' +
				",reimbursement_select_L2_header = '" + reimbursementSelectL2Header + '\'' +
				",reimbursement_cost_center_name = '" + reimbursementCostCenterName + '\'' +
				",reimbursement_select_L1_header = '" + reimbursementSelectL1Header + '\'' +
				",reimbursement_select_cost_center_header = '" + reimbursementSelectCostCenterHeader + '\'' +
				",reimbursement_account_info_validation_l1_manager = '" + reimbursementAccountInfoValidationL1Manager + '\'' +
				",reimbursement_claim_list_no_claim = '" + reimbursementClaimListNoClaim + '\'' +
				",reimbursement_account_info_validation_l2_manager = '" + reimbursementAccountInfoValidationL2Manager + '\'' +
				",reimbursement_upload_docs_claim = '" + reimbursementUploadDocsClaim + '\'' +
				",reimbursement_claim_list_btn_apply_new_claim = '" + reimbursementClaimListBtnApplyNewClaim + '\'' +
				",reimbursement_attach_dailog_title = '" + reimbursementAttachDailogTitle + '\'' +
				",reimbursement_i_have_checked = '" + reimbursementIHaveChecked + '\'' +
				",reimbursement_upload_option_lbl = '" + reimbursementUploadOptionLbl + '\'' +
				",reimbursement_attach_file_lbl = '" + reimbursementAttachFileLbl + '\'' +
				",reimbursement_please_upload_lbl = '" + reimbursementPleaseUploadLbl + '\'' +
				",reimbursement_btn_update = '" + reimbursementBtnUpdate + '\'' +
				",reimbursement_hint_employee_comment = '" + reimbursementHintEmployeeComment + '\'' +
				",reimbursement_delete_claim_text = '" + reimbursementDeleteClaimText + '\'' +
				",reimbursement_delete_claim_header = '" + reimbursementDeleteClaimHeader + '\'' +
				",reimbursement_delete_claim_btn_yes = '" + reimbursementDeleteClaimBtnYes + '\'' +
				",reimbursement_delete_claim_btn_no = '" + reimbursementDeleteClaimBtnNo + '\'' +
				",reimbursement_header_claim_approval = '" + reimbursementHeaderClaimApproval + '\'' +
				",reimbursement_hint_10_digit = '" + reimbursementHint10Digit + '\'' +
				"}";
	}

	/**
	 * Returns 0 because only strings are written and none of them is a file descriptor, so the
	 * CONTENTS_FILE_DESCRIPTOR bit does not apply.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes each field as one string in declaration order, the exact order the protected
	 * constructor reads; the flags argument i is not consulted. The written form holds no field
	 * names and no count, so a reader must know all forty-five positions in advance.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Slot one; every writeString here pairs with the readString at the same position in the
		// constructor.
		parcel.writeString(this.reimbursementWbsDailogHeader);
		parcel.writeString(this.reimbursementSelectStartDate);
		parcel.writeString(this.reimbursementCalimListMyClaims);
		parcel.writeString(this.reimbursementAccountInfoValidationMandFields);
		parcel.writeString(this.reimbursementAccountInfoValidationCostCenter);
		parcel.writeString(this.reimbursementAccountInfoValidationWbsNo);
		parcel.writeString(this.reimbursementAccountInfoPleaseSelect);
		parcel.writeString(this.reimbursementWbsDailogAlphabet);
		parcel.writeString(this.reimbursementAttachDailogGallery);
		parcel.writeString(this.reimbursementCostCenterCode);
		parcel.writeString(this.reimbursementHeaderExpenseDetails);
		parcel.writeString(this.reimbursementExpenseDetailsHeader);
		parcel.writeString(this.reimbursementAccountInfoHeader);
		parcel.writeString(this.reimbursementWbsDailogBtnOk);
		parcel.writeString(this.reimbursementAccountInfoValidationExpCateg);
		parcel.writeString(this.reimbursementFillEligibleAmount);
		parcel.writeString(this.reimbursementAccountInfoValidationValidWbsNo);
		parcel.writeString(this.reimbursementAttachFile);
		parcel.writeString(this.reimbursementNoDataFound);
		parcel.writeString(this.reimbursementClaimSummaryHeader);
		parcel.writeString(this.reimbursementAttachDailogCammera);
		parcel.writeString(this.reimbursementWbsDailogNumber);
		parcel.writeString(this.reimbursementAccountInfoBtnNext);
		parcel.writeString(this.reimbursementSelectL2Header);
		parcel.writeString(this.reimbursementCostCenterName);
		parcel.writeString(this.reimbursementSelectL1Header);
		parcel.writeString(this.reimbursementSelectCostCenterHeader);
		parcel.writeString(this.reimbursementAccountInfoValidationL1Manager);
		parcel.writeString(this.reimbursementClaimListNoClaim);
		parcel.writeString(this.reimbursementAccountInfoValidationL2Manager);
		parcel.writeString(this.reimbursementUploadDocsClaim);
		parcel.writeString(this.reimbursementClaimListBtnApplyNewClaim);
		parcel.writeString(this.reimbursementAttachDailogTitle);
		parcel.writeString(this.reimbursementIHaveChecked);
		parcel.writeString(this.reimbursementUploadOptionLbl);
		parcel.writeString(this.reimbursementAttachFileLbl);
		parcel.writeString(this.reimbursementPleaseUploadLbl);
		parcel.writeString(this.reimbursementBtnUpdate);
		parcel.writeString(this.reimbursementHintEmployeeComment);
		parcel.writeString(this.reimbursementDeleteClaimText);
		parcel.writeString(this.reimbursementDeleteClaimHeader);
		parcel.writeString(this.reimbursementDeleteClaimBtnYes);
		parcel.writeString(this.reimbursementDeleteClaimBtnNo);
		parcel.writeString(this.reimbursementHeaderClaimApproval);
		// Slot forty-five, the last; nothing marks the end of this object's data, so a reader
		// expecting fewer or more strings would drift into whatever the caller writes next.
		parcel.writeString(this.reimbursementHint10Digit);
	}
}
