/*
 * Carries one payslip file as returned in JSON: its file name, a payslipImage string, a byteArray
 * string, an encrypted flag and the uniqueSlipType. Gson fills the public fields by their
 * @SerializedName keys, and each getter and setter reads or writes the same field, so both paths
 * see the same values.
 */
package com.solravia.alt.intune.modelClasses.payrollModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayrollSlipDownloadData implements Serializable {

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("payslipImage")
    public String payslipImage;

    /**
     * Held as a String rather than bytes, so any decoding into bytes happens outside this class.
     */
    @SerializedName("byteArray")
    public String byteArray;

    /**
     * A primitive boolean, so it reads false when the JSON leaves the key out.
     */
    @SerializedName("encrypted")
    public boolean encrypted;

    @SerializedName("uniqueSlipType")
    public String uniqueSlipType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPayslipImage() {
        return payslipImage;
    }

    public void setPayslipImage(String payslipImage) {
        this.payslipImage = payslipImage;
    }

    public String getByteArray() {
        return byteArray;
    }

    public void setByteArray(String byteArray) {
        this.byteArray = byteArray;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getUniqueSlipType() {
        return uniqueSlipType;
    }

    public void setUniqueSlipType(String uniqueSlipType) {
        this.uniqueSlipType = uniqueSlipType;
    }


}
