/*
 * Holds a fixed set of display strings for one screen. Gson fills the strings from a JSON object
 * by matching each @SerializedName key, and callers read them back through the plain getters, or
 * replace them through the setters. The object can also be passed between Android components as a
 * Parcelable. writeToParcel flattens all 44 strings in one fixed order, and the CREATOR rebuilds
 * an instance through the Parcel constructor, which must read them back in exactly that order. No
 * state is shared between instances, and no field is checked or given a default value, so any key
 * absent from the JSON stays null.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a nullable String with no initializer. There is no public constructor, so
 * instances come only from Gson or from the CREATOR. Callers that display these values should be
 * ready for null whenever the source JSON omitted a key.
 */
public class CTCScreen implements Parcelable {

	/**
	 * Gson binds each field by the annotation value, not by the Java field name. A field can be
	 * renamed freely, but editing the quoted key changes which JSON property is read. A key that
	 * no longer matches leaves the field null without any error.
	 */
	@SerializedName("ctc_writeRemark")
	private String ctcWriteRemark;

	@SerializedName("ctc_claimInfo")
	private String ctcClaimInfo;

	/**
	 * JSON keys are matched case-sensitively, so this key must appear exactly as written, mixed
	 * capitals included. A payload that spells it "ctc_alert_fileOfHighMb" would leave
	 * ctcAlertFileOFHighMB null.
	 */
	@SerializedName("ctc_alert_fileOFHighMB")
	private String ctcAlertFileOFHighMB;

	@SerializedName("ctc_addLtaDetail")
	private String ctcAddLtaDetail;

	@SerializedName("ctc_btnSave")
	private String ctcBtnSave;

	@SerializedName("ctc_writeHere")
	private String ctcWriteHere;

	@SerializedName("ctc_alert_enterRemark")
	private String ctcAlertEnterRemark;

	@SerializedName("ctc_readless")
	private String ctcReadless;

	/**
	 * Annotation keys do not follow one pattern: some use an extra underscore before a word, as in
	 * ctc_btn_cancel, and others do not, as in ctc_btnSave. So the key cannot be derived from the
	 * field name; copy it from the JSON when adding a field.
	 */
	@SerializedName("ctc_btn_cancel")
	private String ctcBtnCancel;

	@SerializedName("ctc_alert_enterCalimAmt")
	private String ctcAlertEnterCalimAmt;

	@SerializedName("ctc_viewLtaDetail")
	private String ctcViewLtaDetail;

	@SerializedName("ctc_enter_validAmount")
	private String ctcEnterValidAmount;

	@SerializedName("ctc_readmore")
	private String ctcReadmore;

	@SerializedName("ctc_ctcClaim")
	private String ctcCtcClaim;

	@SerializedName("ctc_noRecordFound")
	private String ctcNoRecordFound;

	@SerializedName("ctc_alert_invalidFileFormat")
	private String ctcAlertInvalidFileFormat;

	@SerializedName("ctc_btnDone")
	private String ctcBtnDone;

	@SerializedName("ctc_upload_error")
	private String ctcUploadError;

	@SerializedName("ctc_bill_number")
	private String ctcBillNumber;

	@SerializedName("ctc_alert_dataCanErase")
	private String ctcAlertDataCanErase;

	@SerializedName("ctc_alert_retryFile")
	private String ctcAlertRetryFile;

	@SerializedName("ctc_plsWait")
	private String ctcPlsWait;

	@SerializedName("ctc_isMandatory")
	private String ctcIsMandatory;

	@SerializedName("ctc_btnSubmit")
	private String ctcBtnSubmit;

	@SerializedName("ctc_screen_header")
	private String ctcScreenHeader;

	@SerializedName("ctc_kb")
	private String ctcKb;

	@SerializedName("ctc_addMoreTraveller")
	private String ctcAddMoreTraveller;

	@SerializedName("ctc_noClaimHistory")
	private String ctcNoClaimHistory;

	/**
	 * The key spelling is kept as is, and the field name mirrors it. Correcting only the Java name
	 * is harmless, but correcting the quoted key would stop this value from loading unless the
	 * JSON changes too.
	 */
	@SerializedName("ctc_emterAmount")
	private String ctcEmterAmount;

	@SerializedName("ctc_claimDetailTxt")
	private String ctcClaimDetailTxt;

	@SerializedName("ctc_traveller")
	private String ctcTraveller;

	@SerializedName("ctc_alert_attachFile5mb")
	private String ctcAlertAttachFile5mb;

	@SerializedName("ctc_btn_Ok")
	private String ctcBtnOk;

	@SerializedName("ctc_alert_insufficentClaim")
	private String ctcAlertInsufficentClaim;

	@SerializedName("ctc_btn_attachFiles")
	private String ctcBtnAttachFiles;

	@SerializedName("ctc_noClaim")
	private String ctcNoClaim;

	@SerializedName("ctc_info")
	private String ctcInfo;

	@SerializedName("ctc_bill_date")
	private String ctcBillDate;

	@SerializedName("ctc_enter_billNo")
	private String ctcEnterBillNo;

	@SerializedName("ctc_plsSelect")
	private String ctcPlsSelect;

	@SerializedName("ctc_alert_tickCheckbox")
	private String ctcAlertTickCheckbox;

	@SerializedName("ctc_alert_attachFiles")
	private String ctcAlertAttachFiles;

	@SerializedName("ctc_enter_billDate")
	private String ctcEnterBillDate;

	@SerializedName("ctc_modify")
	private String ctcModify;

	/**
	 * The getters are listed alphabetically, unlike the field declarations and the parcel order.
	 * Each returns the stored reference directly, which may be null.
	 */
	public String getCtcAddLtaDetail(){
		return ctcAddLtaDetail;
	}

	public String getCtcAddMoreTraveller(){
		return ctcAddMoreTraveller;
	}

	public String getCtcAlertAttachFile5mb(){
		return ctcAlertAttachFile5mb;
	}

	public String getCtcAlertAttachFiles(){
		return ctcAlertAttachFiles;
	}

	public String getCtcAlertDataCanErase(){
		return ctcAlertDataCanErase;
	}

	public String getCtcAlertEnterCalimAmt(){
		return ctcAlertEnterCalimAmt;
	}

	public String getCtcAlertEnterRemark(){
		return ctcAlertEnterRemark;
	}

	public String getCtcAlertFileOFHighMB(){
		return ctcAlertFileOFHighMB;
	}

	public String getCtcAlertInsufficentClaim(){
		return ctcAlertInsufficentClaim;
	}

	public String getCtcAlertInvalidFileFormat(){
		return ctcAlertInvalidFileFormat;
	}

	public String getCtcAlertRetryFile(){
		return ctcAlertRetryFile;
	}

	public String getCtcAlertTickCheckbox(){
		return ctcAlertTickCheckbox;
	}

	public String getCtcBillDate(){
		return ctcBillDate;
	}

	public String getCtcBillNumber(){
		return ctcBillNumber;
	}

	public String getCtcBtnAttachFiles(){
		return ctcBtnAttachFiles;
	}

	public String getCtcBtnCancel(){
		return ctcBtnCancel;
	}

	public String getCtcBtnDone(){
		return ctcBtnDone;
	}

	public String getCtcBtnOk(){
		return ctcBtnOk;
	}

	public String getCtcBtnSave(){
		return ctcBtnSave;
	}

	public String getCtcBtnSubmit(){
		return ctcBtnSubmit;
	}

	public String getCtcClaimDetailTxt(){
		return ctcClaimDetailTxt;
	}

	public String getCtcClaimInfo(){
		return ctcClaimInfo;
	}

	public String getCtcCtcClaim(){
		return ctcCtcClaim;
	}

	public String getCtcEmterAmount(){
		return ctcEmterAmount;
	}

	public String getCtcEnterBillDate(){
		return ctcEnterBillDate;
	}

	public String getCtcEnterBillNo(){
		return ctcEnterBillNo;
	}

	public String getCtcEnterValidAmount(){
		return ctcEnterValidAmount;
	}

	public String getCtcInfo(){
		return ctcInfo;
	}

	public String getCtcIsMandatory(){
		return ctcIsMandatory;
	}

	public String getCtcKb(){
		return ctcKb;
	}

	public String getCtcModify(){
		return ctcModify;
	}

	public String getCtcNoClaim(){
		return ctcNoClaim;
	}

	public String getCtcNoClaimHistory(){
		return ctcNoClaimHistory;
	}

	public String getCtcNoRecordFound(){
		return ctcNoRecordFound;
	}

	public String getCtcPlsSelect(){
		return ctcPlsSelect;
	}

	public String getCtcPlsWait(){
		return ctcPlsWait;
	}

	public String getCtcReadless(){
		return ctcReadless;
	}

	public String getCtcReadmore(){
		return ctcReadmore;
	}

	public String getCtcScreenHeader(){
		return ctcScreenHeader;
	}

	public String getCtcTraveller(){
		return ctcTraveller;
	}

	public String getCtcUploadError(){
		return ctcUploadError;
	}

	public String getCtcViewLtaDetail(){
		return ctcViewLtaDetail;
	}

	public String getCtcWriteHere(){
		return ctcWriteHere;
	}

	public String getCtcWriteRemark(){
		return ctcWriteRemark;
	}

	/**
	 * Setters store the given value unchecked, null included. A value set here survives parceling,
	 * because writeToParcel reads the fields directly rather than any cached copy.
	 */
	public void setCtcAddLtaDetail(String ctcAddLtaDetail){
		this.ctcAddLtaDetail = ctcAddLtaDetail;
	}

	public void setCtcAddMoreTraveller(String ctcAddMoreTraveller){
		this.ctcAddMoreTraveller = ctcAddMoreTraveller;
	}

	public void setCtcAlertAttachFile5mb(String ctcAlertAttachFile5mb){
		this.ctcAlertAttachFile5mb = ctcAlertAttachFile5mb;
	}

	public void setCtcAlertAttachFiles(String ctcAlertAttachFiles){
		this.ctcAlertAttachFiles = ctcAlertAttachFiles;
	}

	public void setCtcAlertDataCanErase(String ctcAlertDataCanErase){
		this.ctcAlertDataCanErase = ctcAlertDataCanErase;
	}

	public void setCtcAlertEnterCalimAmt(String ctcAlertEnterCalimAmt){
		this.ctcAlertEnterCalimAmt = ctcAlertEnterCalimAmt;
	}

	public void setCtcAlertEnterRemark(String ctcAlertEnterRemark){
		this.ctcAlertEnterRemark = ctcAlertEnterRemark;
	}

	public void setCtcAlertFileOFHighMB(String ctcAlertFileOFHighMB){
		this.ctcAlertFileOFHighMB = ctcAlertFileOFHighMB;
	}

	public void setCtcAlertInsufficentClaim(String ctcAlertInsufficentClaim){
		this.ctcAlertInsufficentClaim = ctcAlertInsufficentClaim;
	}

	public void setCtcAlertInvalidFileFormat(String ctcAlertInvalidFileFormat){
		this.ctcAlertInvalidFileFormat = ctcAlertInvalidFileFormat;
	}

	public void setCtcAlertRetryFile(String ctcAlertRetryFile){
		this.ctcAlertRetryFile = ctcAlertRetryFile;
	}

	public void setCtcAlertTickCheckbox(String ctcAlertTickCheckbox){
		this.ctcAlertTickCheckbox = ctcAlertTickCheckbox;
	}

	public void setCtcBillDate(String ctcBillDate){
		this.ctcBillDate = ctcBillDate;
	}

	public void setCtcBillNumber(String ctcBillNumber){
		this.ctcBillNumber = ctcBillNumber;
	}

	public void setCtcBtnAttachFiles(String ctcBtnAttachFiles){
		this.ctcBtnAttachFiles = ctcBtnAttachFiles;
	}

	public void setCtcBtnCancel(String ctcBtnCancel){
		this.ctcBtnCancel = ctcBtnCancel;
	}

	public void setCtcBtnDone(String ctcBtnDone){
		this.ctcBtnDone = ctcBtnDone;
	}

	public void setCtcBtnOk(String ctcBtnOk){
		this.ctcBtnOk = ctcBtnOk;
	}

	public void setCtcBtnSave(String ctcBtnSave){
		this.ctcBtnSave = ctcBtnSave;
	}

	public void setCtcBtnSubmit(String ctcBtnSubmit){
		this.ctcBtnSubmit = ctcBtnSubmit;
	}

	public void setCtcClaimDetailTxt(String ctcClaimDetailTxt){
		this.ctcClaimDetailTxt = ctcClaimDetailTxt;
	}

	public void setCtcClaimInfo(String ctcClaimInfo){
		this.ctcClaimInfo = ctcClaimInfo;
	}

	public void setCtcCtcClaim(String ctcCtcClaim){
		this.ctcCtcClaim = ctcCtcClaim;
	}

	public void setCtcEmterAmount(String ctcEmterAmount){
		this.ctcEmterAmount = ctcEmterAmount;
	}

	public void setCtcEnterBillDate(String ctcEnterBillDate){
		this.ctcEnterBillDate = ctcEnterBillDate;
	}

	public void setCtcEnterBillNo(String ctcEnterBillNo){
		this.ctcEnterBillNo = ctcEnterBillNo;
	}

	public void setCtcEnterValidAmount(String ctcEnterValidAmount){
		this.ctcEnterValidAmount = ctcEnterValidAmount;
	}

	public void setCtcInfo(String ctcInfo){
		this.ctcInfo = ctcInfo;
	}

	public void setCtcIsMandatory(String ctcIsMandatory){
		this.ctcIsMandatory = ctcIsMandatory;
	}

	public void setCtcKb(String ctcKb){
		this.ctcKb = ctcKb;
	}

	public void setCtcModify(String ctcModify){
		this.ctcModify = ctcModify;
	}

	public void setCtcNoClaim(String ctcNoClaim){
		this.ctcNoClaim = ctcNoClaim;
	}

	public void setCtcNoClaimHistory(String ctcNoClaimHistory){
		this.ctcNoClaimHistory = ctcNoClaimHistory;
	}

	public void setCtcNoRecordFound(String ctcNoRecordFound){
		this.ctcNoRecordFound = ctcNoRecordFound;
	}

	public void setCtcPlsSelect(String ctcPlsSelect){
		this.ctcPlsSelect = ctcPlsSelect;
	}

	public void setCtcPlsWait(String ctcPlsWait){
		this.ctcPlsWait = ctcPlsWait;
	}

	public void setCtcReadless(String ctcReadless){
		this.ctcReadless = ctcReadless;
	}

	public void setCtcReadmore(String ctcReadmore){
		this.ctcReadmore = ctcReadmore;
	}

	public void setCtcScreenHeader(String ctcScreenHeader){
		this.ctcScreenHeader = ctcScreenHeader;
	}

	public void setCtcTraveller(String ctcTraveller){
		this.ctcTraveller = ctcTraveller;
	}

	public void setCtcUploadError(String ctcUploadError){
		this.ctcUploadError = ctcUploadError;
	}

	public void setCtcViewLtaDetail(String ctcViewLtaDetail){
		this.ctcViewLtaDetail = ctcViewLtaDetail;
	}

	public void setCtcWriteHere(String ctcWriteHere){
		this.ctcWriteHere = ctcWriteHere;
	}

	public void setCtcWriteRemark(String ctcWriteRemark){
		this.ctcWriteRemark = ctcWriteRemark;
	}

	/**
	 * Builds a debug string that labels each value with its JSON key rather than its field name.
	 * The entries follow declaration order, which is also the parcel order. Null fields print
	 * inside quotes, so a missing ctcKb appears as ctc_kb = 'null' and cannot be told apart from
	 * the literal text null.
	 */
	@Override
 	public String toString(){
		return 
			"CTCSCREEN{" + 
			"ctc_writeRemark = '" + ctcWriteRemark + '\'' + 
			",ctc_claimInfo = '" + ctcClaimInfo + '\'' + 
			",ctc_alert_fileOFHighMB = '" + ctcAlertFileOFHighMB + '\'' + 
			",ctc_addLtaDetail = '" + ctcAddLtaDetail + '\'' + 
			",ctc_btnSave = '" + ctcBtnSave + '\'' + 
			",ctc_writeHere = '" + ctcWriteHere + '\'' + 
			",ctc_alert_enterRemark = '" + ctcAlertEnterRemark + '\'' + 
			",ctc_readless = '" + ctcReadless + '\'' + 
			",ctc_btn_cancel = '" + ctcBtnCancel + '\'' + 
			",ctc_alert_enterCalimAmt = '" + ctcAlertEnterCalimAmt + '\'' + 
			",ctc_viewLtaDetail = '" + ctcViewLtaDetail + '\'' + 
			",ctc_enter_validAmount = '" + ctcEnterValidAmount + '\'' + 
			",ctc_readmore = '" + ctcReadmore + '\'' + 
			",ctc_ctcClaim = '" + ctcCtcClaim + '\'' + 
			",ctc_noRecordFound = '" + ctcNoRecordFound + '\'' + 
			",ctc_alert_invalidFileFormat = '" + ctcAlertInvalidFileFormat + '\'' + 
			",ctc_btnDone = '" + ctcBtnDone + '\'' + 
			",ctc_upload_error = '" + ctcUploadError + '\'' + 
			",ctc_bill_number = '" + ctcBillNumber + '\'' + 
			",ctc_alert_dataCanErase = '" + ctcAlertDataCanErase + '\'' + 
			",ctc_alert_retryFile = '" + ctcAlertRetryFile + '\'' + 
			",ctc_plsWait = '" + ctcPlsWait + '\'' + 
			",ctc_isMandatory = '" + ctcIsMandatory + '\'' + 
			",ctc_btnSubmit = '" + ctcBtnSubmit + '\'' + 
			",ctc_screen_header = '" + ctcScreenHeader + '\'' + 
			",ctc_kb = '" + ctcKb + '\'' + 
			",ctc_addMoreTraveller = '" + ctcAddMoreTraveller + '\'' + 
			",ctc_noClaimHistory = '" + ctcNoClaimHistory + '\'' + 
			",ctc_emterAmount = '" + ctcEmterAmount + '\'' + 
			",ctc_claimDetailTxt = '" + ctcClaimDetailTxt + '\'' + 
			",ctc_traveller = '" + ctcTraveller + '\'' + 
			",ctc_alert_attachFile5mb = '" + ctcAlertAttachFile5mb + '\'' + 
			",ctc_btn_Ok = '" + ctcBtnOk + '\'' + 
			",ctc_alert_insufficentClaim = '" + ctcAlertInsufficentClaim + '\'' + 
			",ctc_btn_attachFiles = '" + ctcBtnAttachFiles + '\'' + 
			",ctc_noClaim = '" + ctcNoClaim + '\'' + 
			",ctc_info = '" + ctcInfo + '\'' + 
			",ctc_bill_date = '" + ctcBillDate + '\'' + 
			",ctc_enter_billNo = '" + ctcEnterBillNo + '\'' + 
			",ctc_plsSelect = '" + ctcPlsSelect + '\'' + 
			",ctc_alert_tickCheckbox = '" + ctcAlertTickCheckbox + '\'' + 
			",ctc_alert_attachFiles = '" + ctcAlertAttachFiles + '\'' + 
			",ctc_enter_billDate = '" + ctcEnterBillDate + '\'' + 
			",ctc_modify = '" + ctcModify + '\'' + 
			"}";
		}

	/**
	 * Returns 0 because only strings are written and no file descriptors are placed in the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields positionally; a Parcel stores no names, only a sequence of values. The
	 * order here must match the Parcel constructor line for line. If two entries are swapped in
	 * one place and not the other, every later string is assigned to the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and records it as null, so unfilled fields need no special
		// handling before writing.
		dest.writeString(this.ctcWriteRemark);
		dest.writeString(this.ctcClaimInfo);
		dest.writeString(this.ctcAlertFileOFHighMB);
		dest.writeString(this.ctcAddLtaDetail);
		dest.writeString(this.ctcBtnSave);
		dest.writeString(this.ctcWriteHere);
		dest.writeString(this.ctcAlertEnterRemark);
		dest.writeString(this.ctcReadless);
		dest.writeString(this.ctcBtnCancel);
		dest.writeString(this.ctcAlertEnterCalimAmt);
		dest.writeString(this.ctcViewLtaDetail);
		dest.writeString(this.ctcEnterValidAmount);
		dest.writeString(this.ctcReadmore);
		dest.writeString(this.ctcCtcClaim);
		dest.writeString(this.ctcNoRecordFound);
		dest.writeString(this.ctcAlertInvalidFileFormat);
		dest.writeString(this.ctcBtnDone);
		dest.writeString(this.ctcUploadError);
		dest.writeString(this.ctcBillNumber);
		dest.writeString(this.ctcAlertDataCanErase);
		dest.writeString(this.ctcAlertRetryFile);
		dest.writeString(this.ctcPlsWait);
		dest.writeString(this.ctcIsMandatory);
		dest.writeString(this.ctcBtnSubmit);
		dest.writeString(this.ctcScreenHeader);
		dest.writeString(this.ctcKb);
		dest.writeString(this.ctcAddMoreTraveller);
		dest.writeString(this.ctcNoClaimHistory);
		dest.writeString(this.ctcEmterAmount);
		dest.writeString(this.ctcClaimDetailTxt);
		dest.writeString(this.ctcTraveller);
		dest.writeString(this.ctcAlertAttachFile5mb);
		dest.writeString(this.ctcBtnOk);
		dest.writeString(this.ctcAlertInsufficentClaim);
		dest.writeString(this.ctcBtnAttachFiles);
		dest.writeString(this.ctcNoClaim);
		dest.writeString(this.ctcInfo);
		dest.writeString(this.ctcBillDate);
		dest.writeString(this.ctcEnterBillNo);
		dest.writeString(this.ctcPlsSelect);
		dest.writeString(this.ctcAlertTickCheckbox);
		dest.writeString(this.ctcAlertAttachFiles);
		dest.writeString(this.ctcEnterBillDate);
		// When adding a field, append its write after this line and its read after the last read
		// in the constructor. Inserting it anywhere else shifts the positions of every value
		// written after it.
		dest.writeString(this.ctcModify);
	}

	/**
	 * Rebuilds an instance by reading strings in the same sequence writeToParcel wrote them. For
	 * example, the first read fills ctcWriteRemark and the fourth fills ctcAddLtaDetail, mirroring
	 * the first and fourth writes. The constructor is protected, so outside code reaches it
	 * through CREATOR.
	 */
	protected CTCScreen(Parcel in) {
		// readString returns null wherever a null was written, so a field that was null before
		// parceling is null again afterwards.
		this.ctcWriteRemark = in.readString();
		this.ctcClaimInfo = in.readString();
		this.ctcAlertFileOFHighMB = in.readString();
		this.ctcAddLtaDetail = in.readString();
		this.ctcBtnSave = in.readString();
		this.ctcWriteHere = in.readString();
		this.ctcAlertEnterRemark = in.readString();
		this.ctcReadless = in.readString();
		this.ctcBtnCancel = in.readString();
		this.ctcAlertEnterCalimAmt = in.readString();
		this.ctcViewLtaDetail = in.readString();
		this.ctcEnterValidAmount = in.readString();
		this.ctcReadmore = in.readString();
		this.ctcCtcClaim = in.readString();
		this.ctcNoRecordFound = in.readString();
		this.ctcAlertInvalidFileFormat = in.readString();
		this.ctcBtnDone = in.readString();
		this.ctcUploadError = in.readString();
		this.ctcBillNumber = in.readString();
		this.ctcAlertDataCanErase = in.readString();
		this.ctcAlertRetryFile = in.readString();
		this.ctcPlsWait = in.readString();
		this.ctcIsMandatory = in.readString();
		this.ctcBtnSubmit = in.readString();
		this.ctcScreenHeader = in.readString();
		this.ctcKb = in.readString();
		this.ctcAddMoreTraveller = in.readString();
		this.ctcNoClaimHistory = in.readString();
		this.ctcEmterAmount = in.readString();
		this.ctcClaimDetailTxt = in.readString();
		this.ctcTraveller = in.readString();
		this.ctcAlertAttachFile5mb = in.readString();
		this.ctcBtnOk = in.readString();
		this.ctcAlertInsufficentClaim = in.readString();
		this.ctcBtnAttachFiles = in.readString();
		this.ctcNoClaim = in.readString();
		this.ctcInfo = in.readString();
		this.ctcBillDate = in.readString();
		this.ctcEnterBillNo = in.readString();
		this.ctcPlsSelect = in.readString();
		this.ctcAlertTickCheckbox = in.readString();
		this.ctcAlertAttachFiles = in.readString();
		this.ctcEnterBillDate = in.readString();
		// This is the 44th read, matching the 44th write. Reading fewer values would leave later
		// fields null, and reading more would run past the data this object wrote.
		this.ctcModify = in.readString();
	}

	/**
	 * Android locates the creator through a public static field that must be named CREATOR.
	 * Renaming or removing it makes unparceling this type fail at run time.
	 */
	public static final Creator<CTCScreen> CREATOR = new Creator<CTCScreen>() {
		@Override
		public CTCScreen createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, so the positional order defined there is the
			// only place where values are mapped back to fields.
			return new CTCScreen(source);
		}

		@Override
		public CTCScreen[] newArray(int size) {
			// Returns an array of the requested size whose slots are all null. The framework fills
			// it when it unparcels arrays of this type.
			return new CTCScreen[size];
		}
	};
	}
