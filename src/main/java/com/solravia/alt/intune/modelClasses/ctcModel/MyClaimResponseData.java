/*
 * Gson fills displayData and hiddenData from one claim's JSON. ltaDataModel has no
 * @SerializedName, so Gson only fills it from a key named ltaDataModel; otherwise it stays null
 * until setLtaDataModel attaches the form. The class, its two nested classes and LTADataModel are
 * all Serializable, so a whole claim, with its form, can travel as one Intent or Bundle extra.
 * Only hiddenData's comments and disclaimer can be changed after parsing.
 */
package com.solravia.alt.intune.modelClasses.ctcModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One CTC claim: the values shown (each a list: [0] label, [1] value, [2] mandatory flag), the
 * ids sent back with the claim, and the LTA form filled for it.
 */
public class MyClaimResponseData implements Serializable {

    /**
     * Stays null when the JSON has no displayData object, and every getter below would then be out
     * of reach.
     */
    @SerializedName("displayData")
    private DisplayData displayData;
    /**
     * Stays null when the JSON has no hiddenData object.
     */
    @SerializedName("hiddenData")
    private HiddenData hiddenData;
    /**
     * Not part of the server's display or hidden data; it is the app's copy of the LTA form for
     * this claim.
     */
    private LTADataModel ltaDataModel;

    public DisplayData getDisplayData() {
        return displayData;
    }

    public HiddenData getHiddenData() {
        return hiddenData;
    }

    public LTADataModel getLtaDataModel() {
        return ltaDataModel;
    }

    public void setLtaDataModel(LTADataModel ltaDataModel) {
        this.ltaDataModel = ltaDataModel;
    }

    /**
     * Every field is a list read by position, so the shown value is get(1); a list shorter than
     * that throws IndexOutOfBoundsException, and an absent key leaves the field null.
     */
    public static class DisplayData implements Serializable {
        @SerializedName("claimType")
        private List<String> claimType;
        @SerializedName("claimLogoURL")
        private List<String> claimLogoURL;
        @SerializedName("claimCode")
        private List<String> claimCode;
        @SerializedName("claimSubmissionDate")
        private List<String> claimSubmissionDate;
        @SerializedName("stage")
        private List<String> stage;
        @SerializedName("status")
        private List<String> status;
        @SerializedName("claimLimit")
        private List<String> claimLimit;
        @SerializedName("openingBalance")
        private List<String> openingBalance;
        @SerializedName("yearlyEntitlement")
        private List<String> yearlyEntitlement;
        @SerializedName("ytdEligibility")
        private List<String> ytdEligibility;
        /**
         * Amounts, balances and limits arrive as text; arithmetic on them needs parsing first,
         * which fails on non-numeric text.
         */
        @SerializedName("claimAmount")
        private List<String> claimAmount;
        @SerializedName("billNo")
        private List<String> billNo;
        @SerializedName("billDate")
        private List<String> billDate;
        @SerializedName("imageFilePath")
        private List<String> imageFilePath;
        /**
         * Text entries for a new claim; [heading, [{documentName, documentPath}, ...]] for a
         * submitted one.
         */
        @SerializedName("document")
        private List<Object> document;
        @SerializedName("comments")
        private List<String> comments;
        @SerializedName("disclaimer")
        private List<String> disclaimer;

        /**
         * Each getter returns the list Gson built, not a copy.
         */
        public List<String> getClaimType() {
            return claimType;
        }

        public List<String> getClaimSubmissionDate() {
            return claimSubmissionDate;
        }

        public List<String> getStatus() {
            return status;
        }

        public List<String> getClaimLimit() {
            return claimLimit;
        }

        public List<String> getOpeningBalance() {
            return openingBalance;
        }

        public List<String> getYearlyEntitlement() {
            return yearlyEntitlement;
        }

        public List<String> getYtdEligibility() {
            return ytdEligibility;
        }

        public List<String> getClaimAmount() {
            return claimAmount;
        }

        public List<String> getBillNo() {
            return billNo;
        }

        public List<String> getBillDate() {
            return billDate;
        }

        public List<String> getImageFilePath() {
            return imageFilePath;
        }
    }

    /**
     * All ids arrive as strings, numeric or not, and stay null when their key is absent; comments
     * and disclaimer are the only fields with setters.
     */
    public static class HiddenData implements Serializable {
        @SerializedName("ctcReimbursementID")
        private String ctcReimbursementID;
        @SerializedName("ctcReimbursementDetailID")
        private String ctcReimbursementDetailID;
        @SerializedName("billPeriodID")
        private String billPeriodID;
        @SerializedName("cbPayCodeID")
        private String cbPayCodeID;
        @SerializedName("comments")
        private String comments;
        /**
         * Text, not a number; a caller must parse it before comparing it with an amount.
         */
        @SerializedName("currentBalance")
        private String currentBalance;
        /**
         * Boxed: null when the key is absent, and unboxing that null into a boolean throws
         * NullPointerException.
         */
        @SerializedName("disclaimer")
        private Boolean disclaimer;
        @SerializedName("employeeId")
        private String employeeId;
        @SerializedName("loginUserID")
        private String loginUserID;
        @SerializedName("payrollSummaryID")
        private String payrollSummaryID;
        @SerializedName("reimbursementSummaryID")
        private String reimbursementSummaryID;
        @SerializedName("sysPayCode")
        private String sysPayCode;
        @SerializedName("tenantId")
        private String tenantId;

        public String getCtcReimbursementID() {
            return ctcReimbursementID;
        }

        public String getCtcReimbursementDetailID() {
            return ctcReimbursementDetailID;
        }

        public String getBillPeriodID() {
            return billPeriodID;
        }

        public String getCbPayCodeID() {
            return cbPayCodeID;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public Boolean getDisclaimer() {
            return disclaimer;
        }

        public void setDisclaimer(Boolean disclaimer) {
            this.disclaimer = disclaimer;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getLoginUserID() {
            return loginUserID;
        }

        public String getPayrollSummaryID() {
            return payrollSummaryID;
        }

        public String getReimbursementSummaryID() {
            return reimbursementSummaryID;
        }

        public String getSysPayCode() {
            return sysPayCode;
        }

        public String getTenantId() {
            return tenantId;
        }
    }
}
