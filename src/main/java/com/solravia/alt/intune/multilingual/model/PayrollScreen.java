/*
 * Holds the localized text for the payroll screen: Gson fills each String field from the JSON key
 * named in its @SerializedName annotation, and screens read the values through the getters.
 * Setters let callers replace single values after parsing. The class implements Parcelable so a
 * filled instance can be handed between Android components. writeToParcel and the protected Parcel
 * constructor must handle the same 32 fields in the same sequence, and CREATOR joins the two on
 * the receiving side.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String that stays null until Gson or a setter assigns it. Gson matches JSON by
 * the annotation value, not by the Java field name. Renaming a field leaves parsing unchanged, but
 * editing an annotation string changes which JSON key fills that field.
 */
public class PayrollScreen implements Parcelable {

	/**
	 * Fields are declared in the same order that writeToParcel writes them and the Parcel
	 * constructor reads them. A new field should be appended to all three places, or reads on the
	 * receiving side will shift onto the wrong fields.
	 */
	@SerializedName("payroll_preview")
	private String payrollPreview;

	@SerializedName("payroll_info")
	private String payrollInfo;

	@SerializedName("payroll_referral")
	private String payrollReferral;

	@SerializedName("payroll_slipDownloaded")
	private String payrollSlipDownloaded;

	@SerializedName("payroll_year")
	private String payrollYear;

	@SerializedName("payroll_btn_ok")
	private String payrollBtnOk;

	@SerializedName("payroll_header_payroll")
	private String payrollHeaderPayroll;

	@SerializedName("payroll_btnDone")
	private String payrollBtnDone;

	@SerializedName("payroll_form16Downloaded")
	private String payrollForm16Downloaded;

	@SerializedName("payroll_validation_sdelctYear")
	private String payrollValidationSdelctYear;

	@SerializedName("payroll_newLeave")
	private String payrollNewLeave;

	@SerializedName("payroll_tapToView")
	private String payrollTapToView;

	@SerializedName("payroll_validation_sdelctMonth")
	private String payrollValidationSdelctMonth;

	/**
	 * Kept under the key payroll_noDataFound, which is separate from the unprefixed noDataFound
	 * key further down. Both are parsed independently, and either one may be null when its key is
	 * absent from the JSON.
	 */
	@SerializedName("payroll_noDataFound")
	private String payrollNoDataFound;

	@SerializedName("payroll_financialYr")
	private String payrollFinancialYr;

	@SerializedName("payroll_validation_selectyrForm16")
	private String payrollValidationSelectyrForm16;

	@SerializedName("payroll_month")
	private String payrollMonth;

	@SerializedName("payroll_error")
	private String payrollError;

	@SerializedName("payroll_attendance")
	private String payrollAttendance;

	@SerializedName("payroll_plsSelect")
	private String payrollPlsSelect;

	@SerializedName("payroll_alreadyDownloaded")
	private String payrollAlreadyDownloaded;

	@SerializedName("payroll_select")
	private String payrollSelect;

	@SerializedName("payroll_validation_selectYrMonth")
	private String payrollValidationSelectYrMonth;

	@SerializedName("payroll_download")
	private String payrollDownload;

	@SerializedName("payroll_alert_downloadpayslip")
	private String payrollAlertDownloadpayslip;

	@SerializedName("payroll_no_preview")
	private String payrollNoPreview;

	/**
	 * Unlike most fields, these two keep the JSON key spelling as their Java names. Their
	 * accessors are therefore getPayroll_no_slip_selected_msg, getPayroll_select_slip and the
	 * matching setters.
	 */
	@SerializedName("payroll_no_slip_selected_msg")
	private String payroll_no_slip_selected_msg;

	@SerializedName("payroll_select_slip")
	private String payroll_select_slip;

	@SerializedName("payroll_slipDownloadedSuccess")
	private String payrollSlipDownloadedSuccess;

	@SerializedName("payroll_document_password")
	private String payrollDocumentPassword;

	/**
	 * These two keys carry no payroll_ prefix, so they are looked up at the top level of the same
	 * JSON object as the prefixed keys.
	 */
	@SerializedName("noDataFound")
	private String noDataFound;

	@SerializedName("needPermission")
	private String needPermission;

	/**
	 * Getters return the stored reference unchanged and do no fallback. Any key missing from the
	 * parsed JSON comes back as null, so callers that set it on a view need to handle that case.
	 */
	public String getNeedPermission() {
		return needPermission;
	}

	public String getNoDataFound() {
		return noDataFound;
	}

	public String getPayrollAlertDownloadpayslip(){
		return payrollAlertDownloadpayslip;
	}

	public String getPayrollAlreadyDownloaded(){
		return payrollAlreadyDownloaded;
	}

	public String getPayrollAttendance(){
		return payrollAttendance;
	}

	public String getPayrollBtnDone(){
		return payrollBtnDone;
	}

	public String getPayrollBtnOk(){
		return payrollBtnOk;
	}

	public String getPayrollDocumentPassword(){
		return payrollDocumentPassword;
	}

	public String getPayrollDownload(){
		return payrollDownload;
	}

	public String getPayrollError(){
		return payrollError;
	}

	public String getPayrollFinancialYr(){
		return payrollFinancialYr;
	}

	public String getPayrollForm16Downloaded(){
		return payrollForm16Downloaded;
	}

	public String getPayrollHeaderPayroll(){
		return payrollHeaderPayroll;
	}

	public String getPayrollInfo(){
		return payrollInfo;
	}

	public String getPayrollMonth(){
		return payrollMonth;
	}

	public String getPayrollNewLeave(){
		return payrollNewLeave;
	}

	public String getPayrollNoDataFound(){
		return payrollNoDataFound;
	}

	public String getPayrollNoPreview(){
		return payrollNoPreview;
	}

	public String getPayrollPlsSelect(){
		return payrollPlsSelect;
	}

	public String getPayrollPreview(){
		return payrollPreview;
	}

	public String getPayrollReferral(){
		return payrollReferral;
	}

	public String getPayrollSelect(){
		return payrollSelect;
	}

	public String getPayrollSlipDownloaded(){
		return payrollSlipDownloaded;
	}

	public String getPayrollSlipDownloadedSuccess(){
		return payrollSlipDownloadedSuccess;
	}

	public String getPayrollTapToView(){
		return payrollTapToView;
	}

	public String getPayrollValidationSdelctMonth(){
		return payrollValidationSdelctMonth;
	}

	public String getPayrollValidationSdelctYear(){
		return payrollValidationSdelctYear;
	}

	public String getPayrollValidationSelectYrMonth(){
		return payrollValidationSelectYrMonth;
	}

	public String getPayrollValidationSelectyrForm16(){
		return payrollValidationSelectyrForm16;
	}

	public String getPayrollYear(){
		return payrollYear;
	}

	public String getPayroll_no_slip_selected_msg(){
		return payroll_no_slip_selected_msg;
	}

	public String getPayroll_select_slip(){
		return payroll_select_slip;
	}

	/**
	 * Setters overwrite one field with no checks, and null is accepted. Whatever value is present
	 * when writeToParcel runs is what the receiving side gets.
	 */
	public void setNeedPermission(String needPermission) {
		this.needPermission = needPermission;
	}

	public void setNoDataFound(String noDataFound) {
		this.noDataFound = noDataFound;
	}

	public void setPayrollAlertDownloadpayslip(String payrollAlertDownloadpayslip){
		this.payrollAlertDownloadpayslip = payrollAlertDownloadpayslip;
	}

	public void setPayrollAlreadyDownloaded(String payrollAlreadyDownloaded){
		this.payrollAlreadyDownloaded = payrollAlreadyDownloaded;
	}

	public void setPayrollAttendance(String payrollAttendance){
		this.payrollAttendance = payrollAttendance;
	}

	public void setPayrollBtnDone(String payrollBtnDone){
		this.payrollBtnDone = payrollBtnDone;
	}

	public void setPayrollBtnOk(String payrollBtnOk){
		this.payrollBtnOk = payrollBtnOk;
	}

	public void setPayrollDocumentPassword(String payrollDocumentPassword){
		this.payrollDocumentPassword = payrollDocumentPassword;
	}

	public void setPayrollDownload(String payrollDownload){
		this.payrollDownload = payrollDownload;
	}

	public void setPayrollError(String payrollError){
		this.payrollError = payrollError;
	}

	public void setPayrollFinancialYr(String payrollFinancialYr){
		this.payrollFinancialYr = payrollFinancialYr;
	}

	public void setPayrollForm16Downloaded(String payrollForm16Downloaded){
		this.payrollForm16Downloaded = payrollForm16Downloaded;
	}

	public void setPayrollHeaderPayroll(String payrollHeaderPayroll){
		this.payrollHeaderPayroll = payrollHeaderPayroll;
	}

	public void setPayrollInfo(String payrollInfo){
		this.payrollInfo = payrollInfo;
	}

	public void setPayrollMonth(String payrollMonth){
		this.payrollMonth = payrollMonth;
	}

	public void setPayrollNewLeave(String payrollNewLeave){
		this.payrollNewLeave = payrollNewLeave;
	}

	public void setPayrollNoDataFound(String payrollNoDataFound){
		this.payrollNoDataFound = payrollNoDataFound;
	}

	public void setPayrollNoPreview(String payrollNoPreview){
		this.payrollNoPreview = payrollNoPreview;
	}

	public void setPayrollPlsSelect(String payrollPlsSelect){
		this.payrollPlsSelect = payrollPlsSelect;
	}

	public void setPayrollPreview(String payrollPreview){
		this.payrollPreview = payrollPreview;
	}

	public void setPayrollReferral(String payrollReferral){
		this.payrollReferral = payrollReferral;
	}

	public void setPayrollSelect(String payrollSelect){
		this.payrollSelect = payrollSelect;
	}

	public void setPayrollSlipDownloaded(String payrollSlipDownloaded){
		this.payrollSlipDownloaded = payrollSlipDownloaded;
	}

	public void setPayrollSlipDownloadedSuccess(String payrollSlipDownloadedSuccess){
		this.payrollSlipDownloadedSuccess = payrollSlipDownloadedSuccess;
	}

	public void setPayrollTapToView(String payrollTapToView){
		this.payrollTapToView = payrollTapToView;
	}

	public void setPayrollValidationSdelctMonth(String payrollValidationSdelctMonth){
		this.payrollValidationSdelctMonth = payrollValidationSdelctMonth;
	}

	public void setPayrollValidationSdelctYear(String payrollValidationSdelctYear){
		this.payrollValidationSdelctYear = payrollValidationSdelctYear;
	}

	public void setPayrollValidationSelectYrMonth(String payrollValidationSelectYrMonth){
		this.payrollValidationSelectYrMonth = payrollValidationSelectYrMonth;
	}

	public void setPayrollValidationSelectyrForm16(String payrollValidationSelectyrForm16){
		this.payrollValidationSelectyrForm16 = payrollValidationSelectyrForm16;
	}

	public void setPayrollYear(String payrollYear){
		this.payrollYear = payrollYear;
	}

	public void setPayroll_no_slip_selected_msg(String payroll_no_slip_selected_msg){
		this.payroll_no_slip_selected_msg = payroll_no_slip_selected_msg;
	}

	public void setPayroll_select_slip(String payroll_select_slip){
		this.payroll_select_slip = payroll_select_slip;
	}

	/**
	 * The output labels each value with its JSON key rather than its Java field name. String
	 * concatenation prints unset fields as the text null, so the output shows which keys the JSON
	 * lacked.
	 */
	@Override
 	public String toString(){
		return 
			"PAYROLLSCREEN{" + 
			"payroll_preview = '" + payrollPreview + '\'' + 
			",payroll_info = '" + payrollInfo + '\'' + 
			",payroll_referral = '" + payrollReferral + '\'' + 
			",payroll_slipDownloaded = '" + payrollSlipDownloaded + '\'' + 
			",payroll_year = '" + payrollYear + '\'' + 
			",payroll_btn_ok = '" + payrollBtnOk + '\'' + 
			",payroll_header_payroll = '" + payrollHeaderPayroll + '\'' + 
			",payroll_btnDone = '" + payrollBtnDone + '\'' + 
			",payroll_form16Downloaded = '" + payrollForm16Downloaded + '\'' + 
			",payroll_validation_sdelctYear = '" + payrollValidationSdelctYear + '\'' + 
			",payroll_newLeave = '" + payrollNewLeave + '\'' + 
			",payroll_tapToView = '" + payrollTapToView + '\'' + 
			",payroll_validation_sdelctMonth = '" + payrollValidationSdelctMonth + '\'' + 
			",payroll_noDataFound = '" + payrollNoDataFound + '\'' + 
			",payroll_financialYr = '" + payrollFinancialYr + '\'' + 
			",payroll_validation_selectyrForm16 = '" + payrollValidationSelectyrForm16 + '\'' + 
			",payroll_month = '" + payrollMonth + '\'' + 
			",payroll_error = '" + payrollError + '\'' + 
			",payroll_attendance = '" + payrollAttendance + '\'' + 
			",payroll_plsSelect = '" + payrollPlsSelect + '\'' + 
			",payroll_alreadyDownloaded = '" + payrollAlreadyDownloaded + '\'' + 
			",payroll_select = '" + payrollSelect + '\'' + 
			",payroll_validation_selectYrMonth = '" + payrollValidationSelectYrMonth + '\'' + 
			",payroll_download = '" + payrollDownload + '\'' + 
			",payroll_alert_downloadpayslip = '" + payrollAlertDownloadpayslip + '\'' + 
			",payroll_no_preview = '" + payrollNoPreview + '\'' + 
			",payroll_no_slip_selected_msg = '" + payroll_no_slip_selected_msg + '\'' + 
			",payroll_select_slip = '" + payroll_select_slip + '\'' + 
			",payroll_slipDownloadedSuccess = '" + payrollSlipDownloadedSuccess + '\'' + 
			",payroll_document_password = '" + payrollDocumentPassword + '\'' + 
			",noDataFound = '" + noDataFound + '\'' +
			",needPermission = '" + needPermission + '\'' +
			"}";
		}

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, because a Parcel
     * stores values by position, not by name. A null written by writeString comes back as null
     * from readString. If one read is moved or dropped, every later field silently receives its
     * neighbour's value, and no exception is raised.
     */
    protected PayrollScreen(Parcel in) {
        payrollPreview = in.readString();
        payrollInfo = in.readString();
        payrollReferral = in.readString();
        payrollSlipDownloaded = in.readString();
        payrollYear = in.readString();
        payrollBtnOk = in.readString();
        payrollHeaderPayroll = in.readString();
        payrollBtnDone = in.readString();
        payrollForm16Downloaded = in.readString();
        payrollValidationSdelctYear = in.readString();
        payrollNewLeave = in.readString();
        payrollTapToView = in.readString();
        payrollValidationSdelctMonth = in.readString();
        payrollNoDataFound = in.readString();
        payrollFinancialYr = in.readString();
        payrollValidationSelectyrForm16 = in.readString();
        payrollMonth = in.readString();
        payrollError = in.readString();
        payrollAttendance = in.readString();
        payrollPlsSelect = in.readString();
        payrollAlreadyDownloaded = in.readString();
        payrollSelect = in.readString();
        payrollValidationSelectYrMonth = in.readString();
        payrollDownload = in.readString();
        payrollAlertDownloadpayslip = in.readString();
        payrollNoPreview = in.readString();
        payroll_no_slip_selected_msg = in.readString();
        payroll_select_slip = in.readString();
        payrollSlipDownloadedSuccess = in.readString();
        payrollDocumentPassword = in.readString();
        // The two unprefixed fields are read last, matching their position at the end of
        // writeToParcel.
        noDataFound = in.readString();
        needPermission = in.readString();
    }

    /**
     * Android locates this object by the exact name CREATOR when it rebuilds a PayrollScreen from
     * a Parcel. createFromParcel simply defers to the protected constructor, so all of the field
     * ordering lives in that constructor.
     */
    public static final Creator<PayrollScreen> CREATOR = new Creator<PayrollScreen>() {
        @Override
        public PayrollScreen createFromParcel(Parcel in) {
            return new PayrollScreen(in);
        }

        @Override
        public PayrollScreen[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. Android fills the
            // slots itself when it unparcels an array of this type.
            return new PayrollScreen[size];
        }
    };

    /**
     * Returns 0 because the object only writes Strings and places no file descriptors in the
     * Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 32 fields one after another as plain strings, with no count or key names, so the
     * reader relies entirely on position. The flags argument is not consulted, so the output is
     * the same whether or not the object is a return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence starts with payrollPreview. The constructor's first readString must assign
        // that same field.
        dest.writeString(payrollPreview);
        dest.writeString(payrollInfo);
        dest.writeString(payrollReferral);
        dest.writeString(payrollSlipDownloaded);
        dest.writeString(payrollYear);
        dest.writeString(payrollBtnOk);
        dest.writeString(payrollHeaderPayroll);
        dest.writeString(payrollBtnDone);
        dest.writeString(payrollForm16Downloaded);
        dest.writeString(payrollValidationSdelctYear);
        dest.writeString(payrollNewLeave);
        dest.writeString(payrollTapToView);
        dest.writeString(payrollValidationSdelctMonth);
        // This is the prefixed payroll_noDataFound value. The unprefixed noDataFound is written
        // separately near the end, and the two must not be swapped on either side.
        dest.writeString(payrollNoDataFound);
        dest.writeString(payrollFinancialYr);
        dest.writeString(payrollValidationSelectyrForm16);
        dest.writeString(payrollMonth);
        dest.writeString(payrollError);
        dest.writeString(payrollAttendance);
        dest.writeString(payrollPlsSelect);
        dest.writeString(payrollAlreadyDownloaded);
        dest.writeString(payrollSelect);
        dest.writeString(payrollValidationSelectYrMonth);
        dest.writeString(payrollDownload);
        dest.writeString(payrollAlertDownloadpayslip);
        dest.writeString(payrollNoPreview);
        // Written in the middle of the sequence, between payrollNoPreview and
        // payrollSlipDownloadedSuccess. The reader assigns these underscore-named fields at the
        // matching position.
        dest.writeString(payroll_no_slip_selected_msg);
        dest.writeString(payroll_select_slip);
        dest.writeString(payrollSlipDownloadedSuccess);
        dest.writeString(payrollDocumentPassword);
        // The last two writes are the unprefixed keys. Any field added later should come after
        // needPermission here and after the matching read in the constructor.
        dest.writeString(noDataFound);
        dest.writeString(needPermission);
    }
}
