/*
 * Holds a flat record of claim, expense, travel and approval values that Gson reads from and
 * writes to JSON using the keys in the @SerializedName annotations. The accessors only read and
 * write fields; nothing here calculates amounts or checks input. The two clear methods reset whole
 * groups of fields so the object can be reused. clearExpenseDetail resets every db-prefixed field,
 * the attachments and currencyCode. clearAccountingDetail resets every td-, rd- and ed-prefixed
 * field and currencyCode. Ids, approver fields, tax and charge figures and the excess-claim flag
 * and messages are left unchanged by both.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor and then sets fields
 * directly, bypassing the setters. A key missing from the JSON leaves the field at its Java
 * default: null for strings and the list, false for booleans, 0 for reduceDays and 0.0 for the
 * doubles. Java serialization writes every field here, including the attachments list.
 */
public class SaveRequestData implements Serializable {

    /**
     * Not reset by either clear method, so the claim id survives a reset of the detail blocks.
     */
    @SerializedName("claimid")
    String claimid;

    @SerializedName("excessClaimContext")
    String excessClaimContext;

    /**
     * Held as a String. Gson reads a JSON number into a String field as text, so 5 arrives as "5",
     * and a caller must parse it before comparing it with a list size.
     */
    @SerializedName("attachmentMaxCount")
    String attachmentMaxCount;

    /**
     * Raw List, so Gson reads it with element type Object: JSON objects become maps and numbers
     * become Double, so 3 reads as 3.0. For Java serialization each element must itself be
     * Serializable.
     */
    @SerializedName("attachments")
    List attachments;

    /**
     * Separate from cug: different key, separate accessors. clearExpenseDetail resets only this
     * one. A JSON null leaves the primitive at false.
     */
    @SerializedName("dbCUG")
    boolean dbCUG;

    /**
     * A string amount: a JSON value 1250.5 reads as "1250.5". Any arithmetic on it happens outside
     * this class.
     */
    @SerializedName("dbClaimAmount")
    String dbClaimAmount;

    @SerializedName("dbVendor")
    String dbVendor;

    @SerializedName("dbEligibleAmount")
    String dbEligibleAmount;

    /**
     * Neither clear method touches this flag, so it keeps its value across resets.
     */
    @SerializedName("cug")
    boolean cug;

    /**
     * dbFreeField1 to 15 are Strings and dbFreeField16 is a boolean. clearExpenseDetail resets all
     * sixteen.
     */
    @SerializedName("dbFreeField11")
    String dbFreeField11;

    @SerializedName("dbFreeField10")
    String dbFreeField10;

    @SerializedName("dbBillPeriod")
    String dbBillPeriod;

    @SerializedName("dbFreeField12")
    String dbFreeField12;

    /**
     * Reachable through two accessor pairs, getDbFreeField16/setDbFreeField16 and
     * isfreeField16/setfreeField16, which all read or write this one field.
     */
    @SerializedName("dbFreeField16")
    boolean dbFreeField16;

    @SerializedName("dbRateKm")
    String dbRateKm;

    @SerializedName("dbFreeField15")
    String dbFreeField15;

    @SerializedName("dbFreeField14")
    String dbFreeField14;

    @SerializedName("dbInternalOrderNumber")
    String dbInternalOrderNumber;

    @SerializedName("dbFreeField13")
    String dbFreeField13;

    @SerializedName("dbBillDate")
    String dbBillDate;

    @SerializedName("dbPhoneNumber")
    String dbPhoneNumber;

    @SerializedName("tdDestinationTo")
    String tdDestinationTo;

    @SerializedName("dbDistance")
    String dbDistance;

    @SerializedName("dbFreeField1")
    String dbFreeField1;

    @SerializedName("dbEmployeeComment")
    String dbEmployeeComment;

    @SerializedName("dbPremiseAddress")
    String dbPremiseAddress;

    /**
     * Its accessors are getexcessClaimErrorMsg and setexcessClaimErrorMsg, spelled with a
     * lowercase e. Neither clear method resets it.
     */
    @SerializedName("excessClaimErrorMsg")
    String excessClaimErrorMsg;

    @SerializedName("dbFreeField2")
    String dbFreeField2;

    @SerializedName("dbFreeField3")
    String dbFreeField3;

    @SerializedName("dbFreeField4")
    String dbFreeField4;

    @SerializedName("dbFreeField5")
    String dbFreeField5;

    @SerializedName("dbFreeField6")
    String dbFreeField6;

    @SerializedName("dbBillNumber")
    String dbBillNumber;

    @SerializedName("dbFreeField7")
    String dbFreeField7;

    @SerializedName("dbFreeField8")
    String dbFreeField8;

    @SerializedName("dbFreeField9")
    String dbFreeField9;

    @SerializedName("l2Approverid")
    String l2Approverid;

    @SerializedName("dbConveyanceFrom")
    String dbConveyanceFrom;

    /**
     * A primitive, so it reads false when the key is absent. No clear method resets it.
     */
    @SerializedName("excessClaimStopFlag")
    boolean excessClaimStopFlag;

    @SerializedName("dbExcessClaimComment")
    String dbExcessClaimComment;

    @SerializedName("dbConveyanceTo")
    String dbConveyanceTo;

    @SerializedName("dbStartDate")
    String dbStartDate;

    @SerializedName("dbEndDate")
    String dbEndDate;

    @SerializedName("dbPaymentMode")
    String dbPaymentMode;

    /**
     * The only field reset by both clear methods, so calling either one empties it.
     */
    @SerializedName("currencyCode")
    String currencyCode;

    @SerializedName("dbNatureOfExpense")
    String dbNatureOfExpense;

    @SerializedName("dbMobileNumber")
    String dbMobileNumber;

    @SerializedName("dbConveyanceMode")
    String dbConveyanceMode;

    @SerializedName("dbExcessClaim")
    String dbExcessClaim;

    @SerializedName("expenseCategory")
    String expenseCategory;

    @SerializedName("dbCustomerName")
    String dbCustomerName;

    @SerializedName("wbsNumber")
    String wbsNumber;

    /**
     * These doubles are stored independently. Setting gstPercentage to 18 does not change
     * gstAmount, because nothing here derives one from the other. All five stay at their values
     * through both clear methods.
     */
    @SerializedName("gstPercentage")
    double gstPercentage;

    @SerializedName("gstAmount")
    double gstAmount;

    @SerializedName("serviceChargePercentage")
    double serviceChargePercentage;

    @SerializedName("serviceChargeAmount")
    double serviceChargeAmount;

    @SerializedName("approvalPercentage")
    double approvalPercentage;

    @SerializedName("expenseHead")
    String expenseHead;

    @SerializedName("hrCostId")
    String hrCostId;

    @SerializedName("reimbursementdetailid")
    String reimbursementdetailid;

    @SerializedName("tdStartDate")
    String tdStartDate;

    /**
     * Plain stored values, not read by any logic in this class.
     */
    @SerializedName("calculateOnDates")
    boolean calculateOnDates;

    /**
     * An int field. Gson fails the whole parse when the JSON value has a fractional part such as
     * 2.5, while 2 reads as 2.
     */
    @SerializedName("reduceDays")
    int reduceDays;

    /**
     * The td-prefixed fields, together with the rd- and ed-prefixed ones, are the set that
     * clearAccountingDetail resets to null.
     */
    @SerializedName("tdTravelBookedByCompany")
    String tdTravelBookedByCompany;

    @SerializedName("managerId")
    String managerId;

    @SerializedName("tdPreTravelApproval")
    String tdPreTravelApproval;

    @SerializedName("tdEndDate")
    String tdEndDate;

    @SerializedName("tdTravelMode")
    String tdTravelMode;

    @SerializedName("tdPurposeOfTravel")
    String tdPurposeOfTravel;

    @SerializedName("tdDestinationFrom")
    String tdDestinationFrom;

    @SerializedName("rdStartDate")
    String rdStartDate;

    /**
     * A separate key from reimbursementdetailid, with separate accessors. Neither is cleared.
     */
    @SerializedName("reimbursementID")
    String reimbursementID;

    /**
     * Stored as double and returned as double by its getter. Gson reads a JSON value with a
     * fractional part, such as 1250.5, into this field as is. A value of 1250 reads
     * back as 1250.0.
     */
    @SerializedName("neworEditEligibleAmmountOriginal")
    double neworEditEligibleAmmountOriginal;


    @SerializedName("rdEndDate")
    String rdEndDate;

    @SerializedName("rdRelocatedFrom")
    String rdRelocatedFrom;

    @SerializedName("rdTravelMode")
    String rdTravelMode;

    @SerializedName("rdRelocatedTo")
    String rdRelocatedTo;

    @SerializedName("edListOfAttendees")
    String edListOfAttendees;

    /**
     * Returns the held list itself, not a copy, so a caller's changes to it show up in this
     * object. The result is null after clearExpenseDetail.
     */
    public List getAttachments() {
        return attachments;
    }

    /**
     * Stores the given reference as is. null is accepted and is what clearExpenseDetail passes.
     */
    public void setAttachments(List attachments) {
        this.attachments = attachments;
    }

    public String getTdTravelBookedByCompany() {
        return tdTravelBookedByCompany;
    }

    public void setTdTravelBookedByCompany(String tdTravelBookedByCompany) {
        this.tdTravelBookedByCompany = tdTravelBookedByCompany;
    }

    public String getTdPreTravelApproval() {
        return tdPreTravelApproval;
    }

    public void setTdPreTravelApproval(String tdPreTravelApproval) {
        this.tdPreTravelApproval = tdPreTravelApproval;
    }

    public String getEdListOfAttendees() {
        return edListOfAttendees;
    }

    public void setEdListOfAttendees(String edListOfAttendees) {
        this.edListOfAttendees = edListOfAttendees;
    }

    public String getRdTravelMode() {
        return rdTravelMode;
    }

    public void setRdTravelMode(String rdTravelMode) {
        this.rdTravelMode = rdTravelMode;
    }

    public String getRdRelocatedTo() {
        return rdRelocatedTo;
    }

    public void setRdRelocatedTo(String rdRelocatedTo) {
        this.rdRelocatedTo = rdRelocatedTo;
    }

    public String getTdTravelMode() {
        return tdTravelMode;
    }

    public void setTdTravelMode(String tdTravelMode) {
        this.tdTravelMode = tdTravelMode;
    }

    public String getTdPurposeOfTravel() {
        return tdPurposeOfTravel;
    }

    public void setTdPurposeOfTravel(String tdPurposeOfTravel) {
        this.tdPurposeOfTravel = tdPurposeOfTravel;
    }

    public String getTdDestinationFrom() {
        return tdDestinationFrom;
    }

    public void setTdDestinationFrom(String tdDestinationFrom) {
        this.tdDestinationFrom = tdDestinationFrom;
    }

    public String getTdDestinationTo() {
        return tdDestinationTo;
    }

    public void setTdDestinationTo(String tdDestinationTo) {
        this.tdDestinationTo = tdDestinationTo;
    }

    public String getRdStartDate() {
        return rdStartDate;
    }

    public void setRdStartDate(String rdStartDate) {
        this.rdStartDate = rdStartDate;
    }

    public String getRdRelocatedFrom() {
        return rdRelocatedFrom;
    }

    public void setRdRelocatedFrom(String rdRelocatedFrom) {
        this.rdRelocatedFrom = rdRelocatedFrom;
    }

    public String getRdEndDate() {
        return rdEndDate;
    }

    public void setRdEndDate(String rdEndDate) {
        this.rdEndDate = rdEndDate;
    }

    public String getClaimid() {
        return claimid;
    }

    public void setClaimid(String claimid) {
        this.claimid = claimid;
    }

    public String getAttachmentMaxCount() {
        return attachmentMaxCount;
    }

    public void setAttachmentMaxCount(String attachmentMaxCount) {
        this.attachmentMaxCount = attachmentMaxCount;
    }

    /**
     * Returns a boolean under a get prefix. Gson ignores accessor names and maps the field, so the
     * JSON key is still dbCUG.
     */
    public boolean getDbCUG() {
        return dbCUG;
    }

    public void setDbCUG(boolean dbCUG) {
        this.dbCUG = dbCUG;
    }

    public String getDbClaimAmount() {
        return dbClaimAmount;
    }

    public void setDbClaimAmount(String dbClaimAmount) {
        this.dbClaimAmount = dbClaimAmount;
    }

    public String getDbVendor() {
        return dbVendor;
    }

    public void setDbVendor(String dbVendor) {
        this.dbVendor = dbVendor;
    }

    public String getDbEligibleAmount() {
        return dbEligibleAmount;
    }

    public void setDbEligibleAmount(String dbEligibleAmount) {
        this.dbEligibleAmount = dbEligibleAmount;
    }

    /**
     * Accessor for cug, which is separate from dbCUG.
     */
    public boolean isCug() {
        return cug;
    }

    public void setCug(boolean cug) {
        this.cug = cug;
    }

    public String getDbFreeField11() {
        return dbFreeField11;
    }

    public void setDbFreeField11(String dbFreeField11) {
        this.dbFreeField11 = dbFreeField11;
    }

    public String getDbFreeField10() {
        return dbFreeField10;
    }

    public void setDbFreeField10(String dbFreeField10) {
        this.dbFreeField10 = dbFreeField10;
    }

    public String getDbBillPeriod() {
        return dbBillPeriod;
    }

    public void setDbBillPeriod(String dbBillPeriod) {
        this.dbBillPeriod = dbBillPeriod;
    }

    public String getDbFreeField12() {
        return dbFreeField12;
    }

    public void setDbFreeField12(String dbFreeField12) {
        this.dbFreeField12 = dbFreeField12;
    }

    /**
     * Reads the same field as isfreeField16.
     */
    public boolean getDbFreeField16() {
        return dbFreeField16;
    }

    /**
     * Writes the same field as setfreeField16, so the last call through either setter wins.
     */
    public void setDbFreeField16(boolean dbFreeField16) {
        this.dbFreeField16 = dbFreeField16;
    }

    public String getDbRateKm() {
        return dbRateKm;
    }

    public void setDbRateKm(String dbRateKm) {
        this.dbRateKm = dbRateKm;
    }

    public String getDbFreeField15() {
        return dbFreeField15;
    }

    public void setDbFreeField15(String dbFreeField15) {
        this.dbFreeField15 = dbFreeField15;
    }

    public String getDbFreeField14() {
        return dbFreeField14;
    }

    public void setDbFreeField14(String dbFreeField14) {
        this.dbFreeField14 = dbFreeField14;
    }

    public String getDbInternalOrderNumber() {
        return dbInternalOrderNumber;
    }

    public void setDbInternalOrderNumber(String dbInternalOrderNumber) {
        this.dbInternalOrderNumber = dbInternalOrderNumber;
    }

    public String getDbFreeField13() {
        return dbFreeField13;
    }

    public void setDbFreeField13(String dbFreeField13) {
        this.dbFreeField13 = dbFreeField13;
    }

    public String getDbBillDate() {
        return dbBillDate;
    }

    public void setDbBillDate(String dbBillDate) {
        this.dbBillDate = dbBillDate;
    }

    public String getDbPhoneNumber() {
        return dbPhoneNumber;
    }

    public void setDbPhoneNumber(String dbPhoneNumber) {
        this.dbPhoneNumber = dbPhoneNumber;
    }

    public String getDbDistance() {
        return dbDistance;
    }

    public void setDbDistance(String dbDistance) {
        this.dbDistance = dbDistance;
    }

    public String getDbFreeField1() {
        return dbFreeField1;
    }

    public void setDbFreeField1(String dbFreeField1) {
        this.dbFreeField1 = dbFreeField1;
    }

    public String getDbEmployeeComment() {
        return dbEmployeeComment;
    }

    public void setDbEmployeeComment(String dbEmployeeComment) {
        this.dbEmployeeComment = dbEmployeeComment;
    }

    public String getDbPremiseAddress() {
        return dbPremiseAddress;
    }

    public void setDbPremiseAddress(String dbPremiseAddress) {
        this.dbPremiseAddress = dbPremiseAddress;
    }

    public String getDbFreeField2() {
        return dbFreeField2;
    }

    public void setDbFreeField2(String dbFreeField2) {
        this.dbFreeField2 = dbFreeField2;
    }

    public String getDbFreeField3() {
        return dbFreeField3;
    }

    public void setDbFreeField3(String dbFreeField3) {
        this.dbFreeField3 = dbFreeField3;
    }

    public String getDbFreeField4() {
        return dbFreeField4;
    }

    public void setDbFreeField4(String dbFreeField4) {
        this.dbFreeField4 = dbFreeField4;
    }

    public String getDbFreeField5() {
        return dbFreeField5;
    }

    public void setDbFreeField5(String dbFreeField5) {
        this.dbFreeField5 = dbFreeField5;
    }

    public String getDbFreeField6() {
        return dbFreeField6;
    }

    public void setDbFreeField6(String dbFreeField6) {
        this.dbFreeField6 = dbFreeField6;
    }

    public String getDbBillNumber() {
        return dbBillNumber;
    }

    public void setDbBillNumber(String dbBillNumber) {
        this.dbBillNumber = dbBillNumber;
    }

    public String getDbFreeField7() {
        return dbFreeField7;
    }

    public void setDbFreeField7(String dbFreeField7) {
        this.dbFreeField7 = dbFreeField7;
    }

    public String getDbFreeField8() {
        return dbFreeField8;
    }

    public void setDbFreeField8(String dbFreeField8) {
        this.dbFreeField8 = dbFreeField8;
    }

    public String getDbFreeField9() {
        return dbFreeField9;
    }

    public void setDbFreeField9(String dbFreeField9) {
        this.dbFreeField9 = dbFreeField9;
    }

    public String getL2Approverid() {
        return l2Approverid;
    }

    public void setL2Approverid(String l2Approverid) {
        this.l2Approverid = l2Approverid;
    }

    public String getDbConveyanceFrom() {
        return dbConveyanceFrom;
    }

    public void setDbConveyanceFrom(String dbConveyanceFrom) {
        this.dbConveyanceFrom = dbConveyanceFrom;
    }

    /**
     * A plain boolean read. The flag is only changed by its setter or by Gson.
     */
    public boolean getExcessClaimStopFlag() {
        return excessClaimStopFlag;
    }

    public void setExcessClaimStopFlag(boolean excessClaimStopFlag) {
        this.excessClaimStopFlag = excessClaimStopFlag;
    }


    public String getExcessClaimContext() {
        return excessClaimContext;
    }

    public void setExcessClaimContext(String excessClaimContext) {
        this.excessClaimContext = excessClaimContext;
    }

    public String getDbExcessClaimComment() {
        return dbExcessClaimComment;
    }

    public void setDbExcessClaimComment(String dbExcessClaimComment) {
        this.dbExcessClaimComment = dbExcessClaimComment;
    }

    public String getDbConveyanceTo() {
        return dbConveyanceTo;
    }

    public void setDbConveyanceTo(String dbConveyanceTo) {
        this.dbConveyanceTo = dbConveyanceTo;
    }

    public String getDbStartDate() {
        return dbStartDate;
    }

    public void setDbStartDate(String dbStartDate) {
        this.dbStartDate = dbStartDate;
    }

    public String getDbEndDate() {
        return dbEndDate;
    }

    public void setDbEndDate(String dbEndDate) {
        this.dbEndDate = dbEndDate;
    }

    public String getDbPaymentMode() {
        return dbPaymentMode;
    }

    public void setDbPaymentMode(String dbPaymentMode) {
        this.dbPaymentMode = dbPaymentMode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDbNatureOfExpense() {
        return dbNatureOfExpense;
    }

    public void setDbNatureOfExpense(String dbNatureOfExpense) {
        this.dbNatureOfExpense = dbNatureOfExpense;
    }

    public String getDbMobileNumber() {
        return dbMobileNumber;
    }

    public void setDbMobileNumber(String dbMobileNumber) {
        this.dbMobileNumber = dbMobileNumber;
    }

    public String getDbConveyanceMode() {
        return dbConveyanceMode;
    }

    public void setDbConveyanceMode(String dbConveyanceMode) {
        this.dbConveyanceMode = dbConveyanceMode;
    }

    public String getDbExcessClaim() {
        return dbExcessClaim;
    }

    public void setDbExcessClaim(String dbExcessClaim) {
        this.dbExcessClaim = dbExcessClaim;
    }

    public String getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public String getDbCustomerName() {
        return dbCustomerName;
    }

    public void setDbCustomerName(String dbCustomerName) {
        this.dbCustomerName = dbCustomerName;
    }

    public String getWbsNumber() {
        return wbsNumber;
    }

    public void setWbsNumber(String wbsNumber) {
        this.wbsNumber = wbsNumber;
    }

    public double getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(double gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public double getGstAmount() {
        return gstAmount;
    }

    /**
     * Spelled with capital GST, but it writes gstAmount, the same field getGstAmount returns.
     */
    public void setGSTAmount(double gstAmount) {
        this.gstAmount = gstAmount;
    }

    public double getServiceChargePercentage() {
        return serviceChargePercentage;
    }

    public void setServiceChargePercentage(double serviceChargePercentage) {
        this.serviceChargePercentage = serviceChargePercentage;
    }

    public double getServiceChargeAmount() {
        return serviceChargeAmount;
    }

    public void setServiceChargeAmount(double serviceChargeAmount) {
        this.serviceChargeAmount = serviceChargeAmount;
    }

    public double getApprovalPercentage() {
        return approvalPercentage;
    }

    public void setApprovalPercentage(double approvalPercentage) {
        this.approvalPercentage = approvalPercentage;
    }

    public String getExpenseHead() {
        return expenseHead;
    }

    public void setExpenseHead(String expenseHead) {
        this.expenseHead = expenseHead;
    }

    public String getHrCostId() {
        return hrCostId;
    }

    public void setHrCostId(String hrCostId) {
        this.hrCostId = hrCostId;
    }

    public String getReimbursementdetailid() {
        return reimbursementdetailid;
    }

    public void setReimbursementdetailid(String reimbursementdetailid) {
        this.reimbursementdetailid = reimbursementdetailid;
    }

    public String getTdStartDate() {
        return tdStartDate;
    }

    public void setTdStartDate(String tdStartDate) {
        this.tdStartDate = tdStartDate;
    }

    public boolean getCalculateOnDates() {
        return calculateOnDates;
    }

    public void setCalculateOnDates(boolean calculateOnDates) {
        this.calculateOnDates = calculateOnDates;
    }

    /**
     * Returns 0 when the key was absent and no setter has been called.
     */
    public int getReduceDays() {
        return reduceDays;
    }

    public void setReduceDays(int reduceDays) {
        this.reduceDays = reduceDays;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getTdEndDate() {
        return tdEndDate;
    }

    public void setTdEndDate(String tdEndDate) {
        this.tdEndDate = tdEndDate;
    }

    /**
     * Resets each db-prefixed field, the attachments and currencyCode through their setters,
     * leaving the td, rd and ed fields intact. dbEligibleAmount is cleared but
     * neworEditEligibleAmmountOriginal keeps its value. Gson omits null fields when writing by
     * default, so after this call the cleared strings drop out of the JSON while the two booleans
     * are written as false.
     */
    public void clearExpenseDetail() {
        setDbBillDate(null);
        setDbPaymentMode(null);
        setDbBillPeriod(null);
        setDbConveyanceMode(null);
        setDbClaimAmount(null);
        setDbBillNumber(null);
        setDbVendor(null);
        setDbRateKm(null);
        setDbStartDate(null);
        setDbPremiseAddress(null);
        setDbPhoneNumber(null);
        setDbNatureOfExpense(null);
        setDbInternalOrderNumber(null);
        setDbFreeField2(null);
        setDbFreeField3(null);
        setDbFreeField4(null);
        setDbFreeField5(null);
        setDbFreeField6(null);
        setDbFreeField7(null);
        setDbFreeField8(null);
        setDbFreeField9(null);
        setDbFreeField10(null);
        setDbFreeField11(null);
        setDbFreeField12(null);
        setDbFreeField13(null);
        setDbFreeField14(null);
        setDbFreeField15(null);
        setDbExcessClaimComment(null);
        setDbFreeField1(null);
        setDbBillNumber(null);
        setDbConveyanceFrom(null);
        setDbConveyanceTo(null);
        // These two are primitives and cannot hold null, so they are reset to false instead.
        setDbCUG(false);
        setDbFreeField16(false);
        setDbDistance(null);
        setDbEmployeeComment(null);
        setDbExcessClaim(null);
        // Sets the list to null, not to an empty list, so code that iterates getAttachments
        // afterwards must check for null.
        setAttachments(null);
        setDbMobileNumber(null);
        setDbCustomerName(null);
        setDbEligibleAmount(null);
        setDbEndDate(null);
        // clearAccountingDetail also clears currencyCode. It is the one field both methods share,
        // so calling them in either order gives the same end state.
        setCurrencyCode(null);
    }

    /**
     * Resets each td-, rd- and ed-prefixed field and currencyCode to null. db-prefixed fields and
     * attachments are left as they are. The result does not depend on whether clearExpenseDetail
     * runs before or after.
     */
    public void clearAccountingDetail() {
        setEdListOfAttendees(null);
        setRdStartDate(null);
        setRdEndDate(null);
        setRdRelocatedFrom(null);
        setRdRelocatedTo(null);
        setRdTravelMode(null);
        setRdStartDate(null);
        setRdEndDate(null);
        setTdDestinationFrom(null);
        setTdDestinationTo(null);
        setTdPurposeOfTravel(null);
        setTdTravelMode(null);
        setTdTravelBookedByCompany(null);
        setTdPreTravelApproval(null);
        setTdEndDate(null);
        setTdStartDate(null);
        // This also wipes a currency chosen for the expense block, since both blocks use one
        // currencyCode field.
        setCurrencyCode(null);
    }

    /**
     * The lowercase e differs from the other accessors. A caller must use this exact name.
     */
    public String getexcessClaimErrorMsg() {
        return excessClaimErrorMsg;
    }

    public void setexcessClaimErrorMsg(String excessClaimErrorMsg) {
        this.excessClaimErrorMsg = excessClaimErrorMsg;
    }

    /**
     * Holds a separate key from reimbursementdetailid. Set only by Gson or this setter.
     */
    public String getReimbursementID() {
        return reimbursementID;
    }

    public void setReimbursementID(String reimbursementID) {
        this.reimbursementID = reimbursementID;
    }

    /**
     * Returns the stored double, so a stored 800 is returned as 800.0.
     */
    public double getNeworEditEligibleAmmountOriginal() {
        return neworEditEligibleAmmountOriginal;
    }

    /**
     * Takes a double, so a fractional amount is kept as is.
     */
    public void setNeworEditEligibleAmmountOriginal(double neworEditEligibleAmmountOriginal) {
        this.neworEditEligibleAmmountOriginal = neworEditEligibleAmmountOriginal;
    }

    /**
     * A second getter for dbFreeField16. It returns the same value as getDbFreeField16.
     */
    public boolean isfreeField16() {
        return dbFreeField16;
    }

    /**
     * Writes dbFreeField16, the same field setDbFreeField16 writes.
     */
    public void setfreeField16(boolean dbFreeField16) {
        this.dbFreeField16 = dbFreeField16;
    }
}
