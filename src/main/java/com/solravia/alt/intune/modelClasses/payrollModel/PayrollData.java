/*
 * Carries payroll file strings from JSON, filled by Gson through the @SerializedName keys; the
 * payslip fields and the form16 fields form two separate groups, and nothing here converts their
 * contents.
 */
package com.solravia.alt.intune.modelClasses.payrollModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayrollData implements Serializable {
    @SerializedName("fileName")
    public String fileName;

    @SerializedName("imageMessage")
    public String imageMessage;

    @SerializedName("payslip")
    public String payslip;

    @SerializedName("payslipImage")
    public String payslipImage;

    @SerializedName("form16Image")
    public String form16Image;

    @SerializedName("form16Name")
    public String form16Name;

    @SerializedName("form16Data")
    public String form16Data;
}
