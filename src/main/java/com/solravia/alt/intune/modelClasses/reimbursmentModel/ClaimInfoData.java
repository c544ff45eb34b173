/*
 * Holds one reimbursement claim in the form Gson reads from JSON. It carries the claim's entered
 * values, the option lists offered for several of them, past approval entries, and a
 * DialogboxSecurity block of per-field labels and flags. Each @SerializedName ties a Java field to
 * an exact JSON key, so a Java field can be renamed freely, but editing the annotation string
 * breaks the mapping. Fields are public and the setters only assign, so values may arrive through
 * Gson, a setter or a direct field write alike. Every nested type implements Serializable so it
 * can be serialized with its parent, and ButtonSec is also Parcelable.
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a no-argument one. Any key missing from the JSON
 * leaves its field at the Java default: null for references and the boxed Double, false for
 * booleans, 0 for int and 0.0 for double. With no serialVersionUID declared, Java computes one
 * from the class shape, so adding or removing a member changes it and copies serialized before
 * that change no longer load.
 */
public class ClaimInfoData implements Serializable {

    /**
     * conveyanceFrom and conveyanceTo are free text; nothing in this class checks them against
     * each other or against conveyancemode.
     */
    @SerializedName("conveyanceFrom")
    public String conveyanceFrom;
    @SerializedName("conveyanceTo")
    public String conveyanceTo;
    /**
     * conveyancemode and conveyancemodeName are stored separately, and nothing here keeps them
     * consistent with each other or with an entry of conveyancemodelist, so code that changes one
     * has to set the other itself.
     */
    @SerializedName("conveyancemode")
    public String conveyancemode;
    @SerializedName("conveyancemodeName")
    public String conveyancemodeName;
    /**
     * Declared as List, so Gson picks the concrete list type when it reads the array; it stays
     * null when the key is absent.
     */
    @SerializedName("conveyancemodelist")
    public List<Conveyancemodelist> conveyancemodelist;
    /**
     * cug is a primitive boolean, so an absent key and an explicit false both end up as false and
     * cannot be told apart afterwards.
     */
    @SerializedName("cug")
    public boolean cug;
    @SerializedName("currencyList")
    public ArrayList<CurrencyList> currencyList;
    @SerializedName("customerName")
    public String customerName;
    /**
     * There is no setter for this field, so it is filled only by Gson or by a direct write.
     * Readers of its flags must handle null when the response lacks the key.
     */
    @SerializedName("dialogboxSecurity")
    public DialogboxSecurity dialogboxSecurity;


    /**
     * The JSON key contains an underscore and must be matched exactly. Like the expense-head
     * fields below, it has no setter.
     */
    @SerializedName("error_Msg")
    public String error_Msg;
    /**
     * expenseHead and expenseHeadName are independent strings, not linked in code to each other or
     * to expenseHeadList, and none of the three has a setter.
     */
    @SerializedName("expenseHead")
    public String expenseHead;
    @SerializedName("expenseHeadList")
    public List<ExpenseHeadList> expenseHeadList;
    @SerializedName("expenseHeadName")
    public String expenseHeadName;

    /**
     * freeField1 to freeField15 are strings, and freeField16 is the only boolean among them. The
     * declaration order (1, 10 to 16, 2 to 9) does not matter to Gson, which matches keys by name.
     */
    @SerializedName("freeField1")
    public String freeField1;
    @SerializedName("freeField10")
    public String freeField10;
    @SerializedName("freeField11")
    public String freeField11;
    @SerializedName("freeField12")
    public String freeField12;
    @SerializedName("freeField13")
    public String freeField13;
    @SerializedName("freeField14")
    public String freeField14;
    @SerializedName("freeField15")
    public String freeField15;
    /**
     * Because this is a primitive boolean, an absent key reads as false. Its setter is the
     * lower-case-f setfreeField16.
     */
    @SerializedName("freeField16")
    public boolean freeField16;
    @SerializedName("freeField2")
    public String freeField2;
    @SerializedName("freeField3")
    public String freeField3;
    @SerializedName("freeField4")
    public String freeField4;
    @SerializedName("freeField5")
    public String freeField5;
    @SerializedName("freeField6")
    public String freeField6;
    @SerializedName("freeField7")
    public String freeField7;
    @SerializedName("freeField8")
    public String freeField8;
    @SerializedName("freeField9")
    public String freeField9;

    @SerializedName("internalOrderNumber")
    public String internalOrderNumber;
    /**
     * mobileNumber here and phoneNo further down are separate keys. Both are plain strings with no
     * format check.
     */
    @SerializedName("mobileNumber")
    public String mobileNumber;

    /**
     * month is an int and defaults to 0 when the key is absent.
     */
    @SerializedName("month")
    public int month;
    /**
     * monthName is declared int, so Gson has to read a number for this key; a value that is not
     * numeric makes parsing fail.
     */
    @SerializedName("monthName")
    public int monthName;
    @SerializedName("monthlist")
    public List<Monthlist> monthlist;

    @SerializedName("natureOfExpense")
    public String natureOfExpense;

    /**
     * The eligible amount is stored twice, as a double and as a string. Their setters update each
     * field on its own, so changing one never refreshes the other; for example, setting the double
     * to 250.0 leaves the string as it was.
     */
    @SerializedName("neworEditEligibleAmmount")
    public double neworEditEligibleAmmount;
    @SerializedName("neworEditEligibleAmmountStr")
    public String neworEditEligibleAmmountStr;
    /**
     * The L1 approver comment and approved amount are both strings. Comparing the approved amount
     * with the Double claim amount therefore needs the string parsed first.
     */
    @SerializedName("neworeditL1ApproverComments")
    public String neworeditL1ApproverComments;

    @SerializedName("neworeditL1approvedAmmount")
    public String neworeditL1approvedAmmount;
    /**
     * Bill, start and end dates are kept as raw strings. No date format is enforced or parsed in
     * this class.
     */
    @SerializedName("neworeditbillDate")
    public String neworeditbillDate;
    /**
     * This is the only boxed numeric field, so it is null when the key is missing or null.
     * Unboxing it, as in double d = info.neworeditclaimAmmount, then throws NullPointerException.
     */
    @SerializedName("neworeditclaimAmmount")
    public Double neworeditclaimAmmount;
    /**
     * Distance and rate are primitive doubles that read as 0.0 when absent. This class computes
     * nothing from them.
     */
    @SerializedName("neworeditdistance")
    public double neworeditdistance;
    /**
     * Bill number and vendor are free text with no length or format check.
     */
    @SerializedName("neworeditedBillNumber")
    public String neworeditedBillNumber;
    @SerializedName("neworeditedendDate")
    public String neworeditedendDate;
    @SerializedName("neworeditedstartDate")
    public String neworeditedstartDate;
    @SerializedName("neworeditedvendor")
    public String neworeditedvendor;
    /**
     * Employee comments and excess-claim comments are separate keys, and either may be null when
     * the response omits it.
     */
    @SerializedName("neworeditemployeeComments")
    public String neworeditemployeeComments;
    @SerializedName("neworeditexcessclaimComments")
    public String neworeditexcessclaimComments;
    /**
     * Like the conveyance pair, paymentMode and paymentModeName are separate strings that only the
     * caller keeps in step with payMentmodelist.
     */
    @SerializedName("neworeditpaymentMode")
    public String neworeditpaymentMode;
    @SerializedName("neworeditpaymentModeName")
    public String neworeditpaymentModeName;
    @SerializedName("neworeditrate")
    public double neworeditrate;
    /**
     * Holds the payment-mode options, with the same description, label and value shape as the
     * month, expense-head and conveyance lists.
     */
    @SerializedName("payMentmodelist")
    public List<PayMentmodelist> payMentmodelist;
    @SerializedName("phoneNo")
    public String phoneNo;
    @SerializedName("premiseAddress")
    public String premiseAddress;

    /**
     * The reimbursement ID is a String, while reimbursementdetailid just below is an int that
     * defaults to 0. None of the fields from here to the end of the field list has a setter.
     */
    @SerializedName("reimburseMentID")
    public String reimburseMentID;
    /**
     * Its elements are of the non-static inner class ReimburseMenthistorylist, unlike the other
     * list element types, which are static nested classes.
     */
    @SerializedName("reimburseMenthistorylist")
    public List<ReimburseMenthistorylist> reimburseMenthistorylist;
    @SerializedName("reimbursementdetailid")
    public int reimbursementdetailid;
    /**
     * currencyCode is a single string. Nothing in the code links it to an entry of currencyList.
     */
    @SerializedName("currencyCode")
    public String currencyCode;

    /**
     * Each setter stores its argument as given, with no trimming, validation or null check, so
     * passing null stores null.
     */
    public void setConveyanceFrom(String conveyanceFrom) {
        this.conveyanceFrom = conveyanceFrom;
    }

    public void setConveyanceTo(String conveyanceTo) {
        this.conveyanceTo = conveyanceTo;
    }

    public void setConveyancemode(String conveyancemode) {
        this.conveyancemode = conveyancemode;
    }

    public void setConveyancemodeName(String conveyancemodeName) {
        this.conveyancemodeName = conveyancemodeName;
    }

    /**
     * The caller's list reference is stored without copying, so later changes the caller makes to
     * that list show through this object.
     */
    public void setConveyancemodelist(List<Conveyancemodelist> conveyancemodelist) {
        this.conveyancemodelist = conveyancemodelist;
    }

    public void setCug(boolean cug) {
        this.cug = cug;
    }

    /**
     * The method name ends in Lists while the field is currencyList. It stores the caller's
     * ArrayList reference as it is.
     */
    public void setCurrencyLists(ArrayList<CurrencyList> currencyList) {
        this.currencyList = currencyList;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFreeField1(String freeField1) {
        this.freeField1 = freeField1;
    }

    public void setFreeField10(String freeField10) {
        this.freeField10 = freeField10;
    }

    public void setFreeField11(String freeField11) {
        this.freeField11 = freeField11;
    }

    public void setFreeField12(String freeField12) {
        this.freeField12 = freeField12;
    }

    public void setFreeField13(String freeField13) {
        this.freeField13 = freeField13;
    }

    public void setFreeField14(String freeField14) {
        this.freeField14 = freeField14;
    }

    public void setFreeField15(String freeField15) {
        this.freeField15 = freeField15;
    }

    public void setFreeField2(String freeField2) {
        this.freeField2 = freeField2;
    }

    public void setFreeField3(String freeField3) {
        this.freeField3 = freeField3;
    }

    public void setFreeField4(String freeField4) {
        this.freeField4 = freeField4;
    }

    public void setFreeField5(String freeField5) {
        this.freeField5 = freeField5;
    }

    public void setFreeField6(String freeField6) {
        this.freeField6 = freeField6;
    }

    public void setFreeField7(String freeField7) {
        this.freeField7 = freeField7;
    }

    public void setFreeField8(String freeField8) {
        this.freeField8 = freeField8;
    }

    public void setFreeField9(String freeField9) {
        this.freeField9 = freeField9;
    }

    public void setInternalOrderNumber(String internalOrderNumber) {
        this.internalOrderNumber = internalOrderNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * This takes an int, matching the field's type rather than a text month name.
     */
    public void setMonthName(int monthName) {
        this.monthName = monthName;
    }

    public void setMonthlist(List<Monthlist> monthlist) {
        this.monthlist = monthlist;
    }

    public void setNatureOfExpense(String natureOfExpense) {
        this.natureOfExpense = natureOfExpense;
    }

    /**
     * Updating the double does not touch neworEditEligibleAmmountStr, so callers that rely on both
     * must set both.
     */
    public void setNeworEditEligibleAmmount(double neworEditEligibleAmmount) {
        this.neworEditEligibleAmmount = neworEditEligibleAmmount;
    }

    public void setNeworEditEligibleAmmountStr(String neworEditEligibleAmmountStr) {
        this.neworEditEligibleAmmountStr = neworEditEligibleAmmountStr;
    }

    public void setNeworeditL1ApproverComments(String neworeditL1ApproverComments) {
        this.neworeditL1ApproverComments = neworeditL1ApproverComments;
    }

    public void setNeworeditL1approvedAmmount(String neworeditL1approvedAmmount) {
        this.neworeditL1approvedAmmount = neworeditL1approvedAmmount;
    }

    public void setNeworeditbillDate(String neworeditbillDate) {
        this.neworeditbillDate = neworeditbillDate;
    }

    /**
     * This takes a boxed Double, so null is accepted and clears the claim amount.
     */
    public void setNeworeditclaimAmmount(Double neworeditclaimAmmount) {
        this.neworeditclaimAmmount = neworeditclaimAmmount;
    }

    public void setNeworeditdistance(double neworeditdistance) {
        this.neworeditdistance = neworeditdistance;
    }

    public void setNeworeditedBillNumber(String neworeditedBillNumber) {
        this.neworeditedBillNumber = neworeditedBillNumber;
    }

    public void setNeworeditedendDate(String neworeditedendDate) {
        this.neworeditedendDate = neworeditedendDate;
    }

    public void setNeworeditedstartDate(String neworeditedstartDate) {
        this.neworeditedstartDate = neworeditedstartDate;
    }

    public void setNeworeditedvendor(String neworeditedvendor) {
        this.neworeditedvendor = neworeditedvendor;
    }

    public void setNeworeditemployeeComments(String neworeditemployeeComments) {
        this.neworeditemployeeComments = neworeditemployeeComments;
    }

    public void setNeworeditexcessclaimComments(String neworeditexcessclaimComments) {
        this.neworeditexcessclaimComments = neworeditexcessclaimComments;
    }

    public void setNeworeditpaymentMode(String neworeditpaymentMode) {
        this.neworeditpaymentMode = neworeditpaymentMode;
    }

    public void setNeworeditpaymentModeName(String neworeditpaymentModeName) {
        this.neworeditpaymentModeName = neworeditpaymentModeName;
    }

    public void setNeworeditrate(double neworeditrate) {
        this.neworeditrate = neworeditrate;
    }

    public void setPayMentmodelist(List<PayMentmodelist> payMentmodelist) {
        this.payMentmodelist = payMentmodelist;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPremiseAddress(String premiseAddress) {
        this.premiseAddress = premiseAddress;
    }

    /**
     * This is the only setter for a boolean free field, and its name starts with a lower-case f.
     */
    public void setfreeField16(boolean freeField16) {
        this.freeField16 = freeField16;
    }

    /**
     * Unlike the other nested types this class is not static. An instance made with new therefore
     * needs an enclosing ClaimInfoData and keeps a hidden reference to it, and Java serialization
     * of an entry also writes that enclosing object.
     */
    public class ReimburseMenthistorylist implements Serializable{
        /**
         * The approved amount in a history entry is text, like neworeditL1approvedAmmount, so it
         * must be parsed before any arithmetic.
         */
        @SerializedName("approvedAmmount")
        public String approvedAmmount;
        @SerializedName("comment")
        public String comment;
        @SerializedName("name")
        public String name;
    }

    /**
     * PayMentmodelist, Monthlist, ExpenseHeadList and Conveyancemodelist declare identical fields
     * but are distinct types, so a list of one cannot be assigned to another's field without
     * converting each element.
     */
    public static class PayMentmodelist implements Serializable{
        @SerializedName("description")
        public String description;
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
    }

    public static class Monthlist implements Serializable{
        @SerializedName("description")
        public String description;
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
    }

    public static class ExpenseHeadList implements Serializable{
        @SerializedName("description")
        public String description;
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
    }

    public static class Conveyancemodelist implements Serializable{
        @SerializedName("description")
        public String description;
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
    }

    public static class CurrencyList implements Serializable{
        @SerializedName("label")
        @Expose
        public String label;
        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * isSelected is a string rather than a boolean, so checks against it compare text.
         */
        @SerializedName("isSelected")
        @Expose
        public String isSelected;
    }

    /**
     * Each approver-detail item comes as four keys: Disabled, Label, Rendered and Required.
     * Missing boolean keys read as false and missing labels as null.
     */
    public static class ApproverDetailsSecurity implements Serializable{
        @SerializedName("adApprovedAmountDisabled")
        public boolean adApprovedAmountDisabled;
        @SerializedName("adApprovedAmountLabel")
        public String adApprovedAmountLabel;
        @SerializedName("adApprovedAmountRendered")
        public boolean adApprovedAmountRendered;
        @SerializedName("adApprovedAmountRequired")
        public boolean adApprovedAmountRequired;
        @SerializedName("adCommentsDisabled")
        public boolean adCommentsDisabled;
        @SerializedName("adCommentsLabel")
        public String adCommentsLabel;
        @SerializedName("adCommentsRendered")
        public boolean adCommentsRendered;
        @SerializedName("adCommentsRequired")
        public boolean adCommentsRequired;
        @SerializedName("adNameDisabled")
        public boolean adNameDisabled;
        @SerializedName("adNameLabel")
        public String adNameLabel;
        @SerializedName("adNameRendered")
        public boolean adNameRendered;
        @SerializedName("adNameRequired")
        public boolean adNameRequired;
        /**
         * These four keys apply to the approval-details section as a whole rather than to a single
         * item.
         */
        @SerializedName("approvalDetailsSectionDisabled")
        public boolean approvalDetailsSectionDisabled;
        @SerializedName("approvalDetailsSectionLabel")
        public String approvalDetailsSectionLabel;
        @SerializedName("approvalDetailsSectionRendered")
        public boolean approvalDetailsSectionRendered;
        @SerializedName("approvalDetailsSectionRequired")
        public boolean approvalDetailsSectionRequired;
    }

    /**
     * This class implements both Serializable and Parcelable, so it can travel by Java
     * serialization or in an Android Parcel. Gson fills rest and label by their JSON keys.
     */
    public static class ButtonSec implements Serializable,Parcelable{
        @SerializedName("rest")
        public String rest;
        @SerializedName("label")
        public String label;

        /**
         * Declaring the Parcel constructor removes Java's implicit default one, so this explicit
         * no-argument constructor is what lets code create an empty instance with new ButtonSec().
         */
        public ButtonSec() {
        }


        /**
         * Returning 0 means the parcelled form contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here, rest then label, must match the read order in the Parcel
         * constructor. If only one side were reordered, a button written with rest "A" and label
         * "B" would come back with the two values swapped.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rest);
            dest.writeString(this.label);
        }

        /**
         * The constructor is protected so that outside code goes through CREATOR. It reads the two
         * strings in the same order writeToParcel wrote them.
         */
        protected ButtonSec(Parcel in) {
            this.rest = in.readString();
            this.label = in.readString();
        }

        /**
         * Android looks up this public static final CREATOR field to rebuild ButtonSec objects
         * from a Parcel. Gson skips static fields by default, so it is not part of the JSON.
         */
        public static final Creator<ButtonSec> CREATOR = new Creator<ButtonSec>() {
            @Override
            public ButtonSec createFromParcel(Parcel source) {
                return new ButtonSec(source);
            }

            @Override
            public ButtonSec[] newArray(int size) {
                // The returned array has the requested length with every slot null. The Parcel
                // machinery fills it.
                return new ButtonSec[size];
            }
        };
    }

    /**
     * Each dialog item comes as four keys named from a db, rc or section prefix: Disabled, Label,
     * Rendered and Required. For example, dbBillDate gives dbBillDateDisabled, dbBillDateLabel,
     * dbBillDateRendered and dbBillDateRequired. Missing flags read as false and missing labels as
     * null.
     */
    public static class DialogboxSecurity implements Serializable{
        /**
         * This nests the approver-detail flags, which stay null when the key is absent, so readers
         * must check before dereferencing.
         */
        @SerializedName("approverDetailsSecurity")
        public ApproverDetailsSecurity approverDetailsSecurity;
        /**
         * Holds the dialog's button entries. Each entry is filled by Gson from its rest and label
         * keys, not through the Parcelable path.
         */
        @SerializedName("buttonSec")
        public List<ButtonSec> buttonSec;
        @SerializedName("dbBillDateDisabled")
        public boolean dbBillDateDisabled;
        @SerializedName("dbBillDateLabel")
        public String dbBillDateLabel;
        @SerializedName("dbBillDateRendered")
        public boolean dbBillDateRendered;
        @SerializedName("dbBillDateRequired")
        public boolean dbBillDateRequired;
        @SerializedName("dbBillNumberDisabled")
        public boolean dbBillNumberDisabled;
        @SerializedName("dbBillNumberLabel")
        public String dbBillNumberLabel;
        @SerializedName("dbBillNumberRendered")
        public boolean dbBillNumberRendered;
        @SerializedName("dbBillNumberRequired")
        public boolean dbBillNumberRequired;
        @SerializedName("dbBillPeriodDisabled")
        public boolean dbBillPeriodDisabled;
        @SerializedName("dbBillPeriodLabel")
        public String dbBillPeriodLabel;
        @SerializedName("dbBillPeriodRendered")
        public boolean dbBillPeriodRendered;
        @SerializedName("dbBillPeriodRequired")
        public boolean dbBillPeriodRequired;
        @SerializedName("dbCUGDisabled")
        public boolean dbCUGDisabled;
        @SerializedName("dbCUGLabel")
        public String dbCUGLabel;
        @SerializedName("dbCUGRendered")
        public boolean dbCUGRendered;
        @SerializedName("dbCUGRequired")
        public boolean dbCUGRequired;
        @SerializedName("dbClaimAmountDisabled")
        public boolean dbClaimAmountDisabled;
        @SerializedName("dbClaimAmountLabel")
        public String dbClaimAmountLabel;
        @SerializedName("dbClaimAmountRendered")
        public boolean dbClaimAmountRendered;
        @SerializedName("dbClaimAmountRequired")
        public boolean dbClaimAmountRequired;
        @SerializedName("dbConveyanceFromDisabled")
        public boolean dbConveyanceFromDisabled;
        @SerializedName("dbConveyanceFromLabel")
        public String dbConveyanceFromLabel;
        @SerializedName("dbConveyanceFromRendered")
        public boolean dbConveyanceFromRendered;
        @SerializedName("dbConveyanceFromRequired")
        public boolean dbConveyanceFromRequired;
        @SerializedName("dbConveyanceModeDisabled")
        public boolean dbConveyanceModeDisabled;
        @SerializedName("dbConveyanceModeLabel")
        public String dbConveyanceModeLabel;
        @SerializedName("dbConveyanceModeRendered")
        public boolean dbConveyanceModeRendered;
        @SerializedName("dbConveyanceModeRequired")
        public boolean dbConveyanceModeRequired;
        @SerializedName("dbConveyanceToDisabled")
        public boolean dbConveyanceToDisabled;
        @SerializedName("dbConveyanceToLabel")
        public String dbConveyanceToLabel;
        @SerializedName("dbConveyanceToRendered")
        public boolean dbConveyanceToRendered;
        @SerializedName("dbConveyanceToRequired")
        public boolean dbConveyanceToRequired;
        @SerializedName("dbCurrencyDisabled")
        public boolean dbCurrencyDisabled;
        @SerializedName("dbCurrencyLabel")
        public String dbCurrencyLabel;
        @SerializedName("dbCurrencyRendered")
        public boolean dbCurrencyRendered;
        @SerializedName("dbCurrencyRequired")
        public boolean dbCurrencyRequired;
        @SerializedName("dbCustomerNameDisabled")
        public boolean dbCustomerNameDisabled;
        @SerializedName("dbCustomerNameLabel")
        public String dbCustomerNameLabel;
        @SerializedName("dbCustomerNameRendered")
        public boolean dbCustomerNameRendered;
        @SerializedName("dbCustomerNameRequired")
        public boolean dbCustomerNameRequired;
        @SerializedName("dbDistanceDisabled")
        public boolean dbDistanceDisabled;
        @SerializedName("dbDistanceLabel")
        public String dbDistanceLabel;
        @SerializedName("dbDistanceRendered")
        public boolean dbDistanceRendered;
        @SerializedName("dbDistanceRequired")
        public boolean dbDistanceRequired;
        /**
         * dbDistanceTitle is the only Title key and has no Disabled, Rendered or Required siblings
         * of its own.
         */
        @SerializedName("dbDistanceTitle")
        public String dbDistanceTitle;
        @SerializedName("dbEligibleAmountDisabled")
        public boolean dbEligibleAmountDisabled;
        @SerializedName("dbEligibleAmountLabel")
        public String dbEligibleAmountLabel;
        @SerializedName("dbEligibleAmountRendered")
        public boolean dbEligibleAmountRendered;
        @SerializedName("dbEligibleAmountRequired")
        public boolean dbEligibleAmountRequired;
        @SerializedName("dbEmployeeCommentDisabled")
        public boolean dbEmployeeCommentDisabled;
        @SerializedName("dbEmployeeCommentLabel")
        public String dbEmployeeCommentLabel;
        @SerializedName("dbEmployeeCommentRendered")
        public boolean dbEmployeeCommentRendered;
        @SerializedName("dbEmployeeCommentRequired")
        public boolean dbEmployeeCommentRequired;
        @SerializedName("dbEndDateDisabled")
        public boolean dbEndDateDisabled;
        @SerializedName("dbEndDateLabel")
        public String dbEndDateLabel;
        @SerializedName("dbEndDateRendered")
        public boolean dbEndDateRendered;
        @SerializedName("dbEndDateRequired")
        public boolean dbEndDateRequired;
        @SerializedName("dbExcessClaimCommentDisabled")
        public boolean dbExcessClaimCommentDisabled;
        @SerializedName("dbExcessClaimCommentLabel")
        public String dbExcessClaimCommentLabel;
        @SerializedName("dbExcessClaimCommentRendered")
        public boolean dbExcessClaimCommentRendered;
        @SerializedName("dbExcessClaimCommentRequired")
        public boolean dbExcessClaimCommentRequired;
        /**
         * The free-field keys appear in the order 10 to 16 and then 1 to 9, and each of the
         * sixteen free fields has its full set of four keys.
         */
        @SerializedName("dbFreeField10Disabled")
        public boolean dbFreeField10Disabled;
        @SerializedName("dbFreeField10Label")
        public String dbFreeField10Label;
        @SerializedName("dbFreeField10Rendered")
        public boolean dbFreeField10Rendered;
        @SerializedName("dbFreeField10Required")
        public boolean dbFreeField10Required;
        @SerializedName("dbFreeField11Disabled")
        public boolean dbFreeField11Disabled;
        @SerializedName("dbFreeField11Label")
        public String dbFreeField11Label;
        @SerializedName("dbFreeField11Rendered")
        public boolean dbFreeField11Rendered;
        @SerializedName("dbFreeField11Required")
        public boolean dbFreeField11Required;
        @SerializedName("dbFreeField12Disabled")
        public boolean dbFreeField12Disabled;
        @SerializedName("dbFreeField12Label")
        public String dbFreeField12Label;
        @SerializedName("dbFreeField12Rendered")
        public boolean dbFreeField12Rendered;
        @SerializedName("dbFreeField12Required")
        public boolean dbFreeField12Required;
        @SerializedName("dbFreeField13Disabled")
        public boolean dbFreeField13Disabled;
        @SerializedName("dbFreeField13Label")
        public String dbFreeField13Label;
        @SerializedName("dbFreeField13Rendered")
        public boolean dbFreeField13Rendered;
        @SerializedName("dbFreeField13Required")
        public boolean dbFreeField13Required;
        @SerializedName("dbFreeField14Disabled")
        public boolean dbFreeField14Disabled;
        @SerializedName("dbFreeField14Label")
        public String dbFreeField14Label;
        @SerializedName("dbFreeField14Rendered")
        public boolean dbFreeField14Rendered;
        @SerializedName("dbFreeField14Required")
        public boolean dbFreeField14Required;
        @SerializedName("dbFreeField15Disabled")
        public boolean dbFreeField15Disabled;
        @SerializedName("dbFreeField15Label")
        public String dbFreeField15Label;
        @SerializedName("dbFreeField15Rendered")
        public boolean dbFreeField15Rendered;
        @SerializedName("dbFreeField15Required")
        public boolean dbFreeField15Required;
        @SerializedName("dbFreeField16Disabled")
        public boolean dbFreeField16Disabled;
        @SerializedName("dbFreeField16Label")
        public String dbFreeField16Label;
        @SerializedName("dbFreeField16Rendered")
        public boolean dbFreeField16Rendered;
        @SerializedName("dbFreeField16Required")
        public boolean dbFreeField16Required;
        @SerializedName("dbFreeField1Disabled")
        public boolean dbFreeField1Disabled;
        @SerializedName("dbFreeField1Label")
        public String dbFreeField1Label;
        @SerializedName("dbFreeField1Rendered")
        public boolean dbFreeField1Rendered;
        @SerializedName("dbFreeField1Required")
        public boolean dbFreeField1Required;
        @SerializedName("dbFreeField2Disabled")
        public boolean dbFreeField2Disabled;
        @SerializedName("dbFreeField2Label")
        public String dbFreeField2Label;
        @SerializedName("dbFreeField2Rendered")
        public boolean dbFreeField2Rendered;
        @SerializedName("dbFreeField2Required")
        public boolean dbFreeField2Required;
        @SerializedName("dbFreeField3Disabled")
        public boolean dbFreeField3Disabled;
        @SerializedName("dbFreeField3Label")
        public String dbFreeField3Label;
        @SerializedName("dbFreeField3Rendered")
        public boolean dbFreeField3Rendered;
        @SerializedName("dbFreeField3Required")
        public boolean dbFreeField3Required;
        @SerializedName("dbFreeField4Disabled")
        public boolean dbFreeField4Disabled;
        @SerializedName("dbFreeField4Label")
        public String dbFreeField4Label;
        @SerializedName("dbFreeField4Rendered")
        public boolean dbFreeField4Rendered;
        @SerializedName("dbFreeField4Required")
        public boolean dbFreeField4Required;
        @SerializedName("dbFreeField5Disabled")
        public boolean dbFreeField5Disabled;
        @SerializedName("dbFreeField5Label")
        public String dbFreeField5Label;
        @SerializedName("dbFreeField5Rendered")
        public boolean dbFreeField5Rendered;
        @SerializedName("dbFreeField5Required")
        public boolean dbFreeField5Required;
        @SerializedName("dbFreeField6Disabled")
        public boolean dbFreeField6Disabled;
        @SerializedName("dbFreeField6Label")
        public String dbFreeField6Label;
        @SerializedName("dbFreeField6Rendered")
        public boolean dbFreeField6Rendered;
        @SerializedName("dbFreeField6Required")
        public boolean dbFreeField6Required;
        @SerializedName("dbFreeField7Disabled")
        public boolean dbFreeField7Disabled;
        @SerializedName("dbFreeField7Label")
        public String dbFreeField7Label;
        @SerializedName("dbFreeField7Rendered")
        public boolean dbFreeField7Rendered;
        @SerializedName("dbFreeField7Required")
        public boolean dbFreeField7Required;
        @SerializedName("dbFreeField8Disabled")
        public boolean dbFreeField8Disabled;
        @SerializedName("dbFreeField8Label")
        public String dbFreeField8Label;
        @SerializedName("dbFreeField8Rendered")
        public boolean dbFreeField8Rendered;
        @SerializedName("dbFreeField8Required")
        public boolean dbFreeField8Required;
        @SerializedName("dbFreeField9Disabled")
        public boolean dbFreeField9Disabled;
        @SerializedName("dbFreeField9Label")
        public String dbFreeField9Label;
        @SerializedName("dbFreeField9Rendered")
        public boolean dbFreeField9Rendered;
        @SerializedName("dbFreeField9Required")
        public boolean dbFreeField9Required;
        @SerializedName("dbInternalOrderNumberDisabled")
        public boolean dbInternalOrderNumberDisabled;
        @SerializedName("dbInternalOrderNumberLabel")
        public String dbInternalOrderNumberLabel;
        @SerializedName("dbInternalOrderNumberRendered")
        public boolean dbInternalOrderNumberRendered;
        @SerializedName("dbInternalOrderNumberRequired")
        public boolean dbInternalOrderNumberRequired;
        @SerializedName("dbMobileNumberDisabled")
        public boolean dbMobileNumberDisabled;
        @SerializedName("dbMobileNumberLabel")
        public String dbMobileNumberLabel;
        @SerializedName("dbMobileNumberRendered")
        public boolean dbMobileNumberRendered;
        @SerializedName("dbMobileNumberRequired")
        public boolean dbMobileNumberRequired;
        @SerializedName("dbNatureOfExpenseDisabled")
        public boolean dbNatureOfExpenseDisabled;
        @SerializedName("dbNatureOfExpenseLabel")
        public String dbNatureOfExpenseLabel;
        @SerializedName("dbNatureOfExpenseRendered")
        public boolean dbNatureOfExpenseRendered;
        @SerializedName("dbNatureOfExpenseRequired")
        public boolean dbNatureOfExpenseRequired;
        @SerializedName("dbPaymentModeDisabled")
        public boolean dbPaymentModeDisabled;
        @SerializedName("dbPaymentModeLabel")
        public String dbPaymentModeLabel;
        @SerializedName("dbPaymentModeRendered")
        public boolean dbPaymentModeRendered;
        @SerializedName("dbPaymentModeRequired")
        public boolean dbPaymentModeRequired;
        @SerializedName("dbPhoneNumberDisabled")
        public boolean dbPhoneNumberDisabled;
        @SerializedName("dbPhoneNumberLabel")
        public String dbPhoneNumberLabel;
        @SerializedName("dbPhoneNumberRendered")
        public boolean dbPhoneNumberRendered;
        @SerializedName("dbPhoneNumberRequired")
        public boolean dbPhoneNumberRequired;
        @SerializedName("dbPremiseAddressDisabled")
        public boolean dbPremiseAddressDisabled;
        @SerializedName("dbPremiseAddressLabel")
        public String dbPremiseAddressLabel;
        @SerializedName("dbPremiseAddressRendered")
        public boolean dbPremiseAddressRendered;
        @SerializedName("dbPremiseAddressRequired")
        public boolean dbPremiseAddressRequired;
        /**
         * The rate field uses the key stem RateKm rather than Rate, so lookups must use these
         * exact names.
         */
        @SerializedName("dbRateKmDisabled")
        public boolean dbRateKmDisabled;
        @SerializedName("dbRateKmLabel")
        public String dbRateKmLabel;
        @SerializedName("dbRateKmRendered")
        public boolean dbRateKmRendered;
        @SerializedName("dbRateKmRequired")
        public boolean dbRateKmRequired;
        @SerializedName("dbStartDateDisabled")
        public boolean dbStartDateDisabled;
        @SerializedName("dbStartDateLabel")
        public String dbStartDateLabel;
        @SerializedName("dbStartDateRendered")
        public boolean dbStartDateRendered;
        @SerializedName("dbStartDateRequired")
        public boolean dbStartDateRequired;
        @SerializedName("dbVendorDisabled")
        public boolean dbVendorDisabled;
        @SerializedName("dbVendorLabel")
        public String dbVendorLabel;
        @SerializedName("dbVendorRendered")
        public boolean dbVendorRendered;
        @SerializedName("dbVendorRequired")
        public boolean dbVendorRequired;
        /**
         * The rc-prefixed keys cover the approval amount, the approver comments and the expense
         * head, using the same four-key pattern as the db items.
         */
        @SerializedName("rcApprovalAmountDisabled")
        public boolean rcApprovalAmountDisabled;
        @SerializedName("rcApprovalAmountLabel")
        public String rcApprovalAmountLabel;
        @SerializedName("rcApprovalAmountRendered")
        public boolean rcApprovalAmountRendered;
        @SerializedName("rcApprovalAmountRequired")
        public boolean rcApprovalAmountRequired;
        @SerializedName("rcApproverCommentsDisabled")
        public boolean rcApproverCommentsDisabled;
        @SerializedName("rcApproverCommentsLabel")
        public String rcApproverCommentsLabel;
        @SerializedName("rcApproverCommentsRendered")
        public boolean rcApproverCommentsRendered;
        @SerializedName("rcApproverCommentsRequired")
        public boolean rcApproverCommentsRequired;
        @SerializedName("rcExpenseHeadDisabled")
        public boolean rcExpenseHeadDisabled;
        @SerializedName("rcExpenseHeadLabel")
        public String rcExpenseHeadLabel;
        @SerializedName("rcExpenseHeadRendered")
        public boolean rcExpenseHeadRendered;
        @SerializedName("rcExpenseHeadRequired")
        public boolean rcExpenseHeadRequired;
        /**
         * These four keys apply to the reimbursement-claim section as a whole rather than to a
         * single item.
         */
        @SerializedName("reimbursementClaimSectionDisabled")
        public boolean reimbursementClaimSectionDisabled;
        @SerializedName("reimbursementClaimSectionLabel")
        public String reimbursementClaimSectionLabel;
        @SerializedName("reimbursementClaimSectionRendered")
        public boolean reimbursementClaimSectionRendered;
        @SerializedName("reimbursementClaimSectionRequired")
        public boolean reimbursementClaimSectionRequired;
    }

}
