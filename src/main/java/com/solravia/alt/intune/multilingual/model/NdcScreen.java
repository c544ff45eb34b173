/*
 * Holds sixteen string values that Gson fills from JSON by the keys in the @SerializedName
 * annotations, and carries them between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel move all sixteen strings in one fixed order, so the two must change together.
 * Getters and setters expose each string unchanged, and toString prints every value under its JSON
 * key.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NdcScreen implements Parcelable {

    /**
     * Gson matches the JSON key in the annotation, not the field name, so a key that is absent or
     * spelled differently in the JSON leaves this field null; the same holds for every field
     * below.
     */
    @SerializedName("ndc_plsWait")
    private String ndcPlsWait;

    @SerializedName("ndc_pending")
    private String ndcPending;

    @SerializedName("ndc_approver")
    private String ndcApprover;

    @SerializedName("ndc_remark")
    private String ndcRemark;

    @SerializedName("ndc_btn_done")
    private String ndcBtnDone;

    @SerializedName("ndc_approve")
    private String ndcApprove;

    @SerializedName("ndc_downloadDoc")
    private String ndcDownloadDoc;

    @SerializedName("ndc_approved")
    private String ndcApproved;

    @SerializedName("ndc_view_form")
    private String ndcViewForm;

    @SerializedName("ndc_recoveryAmnt")
    private String ndcRecoveryAmnt;

    @SerializedName("ndc_exit")
    private String ndcExit;

    @SerializedName("ndc_uploadDoc")
    private String ndcUploadDoc;

    @SerializedName("ndc_clearanceStatus")
    private String ndcClearanceStatus;

    @SerializedName("ndc_done")
    private String ndcDone;

    @SerializedName("ndc_screen_header")
    private String ndcScreenHeader;

    @SerializedName("ndc_screen_btn_cancel")
    private String ndcScreenBtnCancel;

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. A Parcel carries no
     * field names, so reading out of order swaps values without any error; for example, swapping
     * the first two reads would put the pending text into ndcPlsWait and the wait text into
     * ndcPending.
     */
    protected NdcScreen(Parcel in) {
        this.ndcPlsWait     = in.readString();
        this.ndcPending     = in.readString();
        this.ndcApprover    = in.readString();
        this.ndcRemark      = in.readString();
        this.ndcBtnDone     = in.readString();
        this.ndcApprove     = in.readString();
        this.ndcDownloadDoc = in.readString();
        this.ndcApproved    = in.readString();
        this.ndcViewForm    = in.readString();
        this.ndcRecoveryAmnt= in.readString();
        this.ndcExit        = in.readString();
        this.ndcUploadDoc   = in.readString();
        this.ndcClearanceStatus= in.readString();
        this.ndcDone        = in.readString();
        // Header and cancel come last here and last in writeToParcel, so any new field must be
        // added at the same position in both methods.
        this.ndcScreenHeader=in.readString();
        this.ndcScreenBtnCancel=in.readString();

    }

    /**
     * Android looks up this public static field named CREATOR by reflection to rebuild objects
     * from a Parcel, so it must keep this name and modifiers.
     */
    public static final Creator<NdcScreen> CREATOR = new Creator<NdcScreen>() {
        @Override
        public NdcScreen createFromParcel(Parcel in) {
            return new NdcScreen(in);
        }

        @Override
        public NdcScreen[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them later.
            return new NdcScreen[size];
        }
    };

    /**
     * Each getter returns the stored reference as is, which is null when the JSON lacked the key
     * or no setter was called.
     */
    public String getNdcApprove() {
        return ndcApprove;
    }

    public String getNdcApproved() {
        return ndcApproved;
    }

    public String getNdcApprover() {
        return ndcApprover;
    }

    public String getNdcBtnDone() {
        return ndcBtnDone;
    }

    public String getNdcClearanceStatus() {
        return ndcClearanceStatus;
    }

    public String getNdcDone() {
        return ndcDone;
    }

    public String getNdcDownloadDoc() {
        return ndcDownloadDoc;
    }

    public String getNdcExit() {
        return ndcExit;
    }

    public String getNdcPending() {
        return ndcPending;
    }

    public String getNdcPlsWait() {
        return ndcPlsWait;
    }

    public String getNdcRecoveryAmnt() {
        return ndcRecoveryAmnt;
    }

    public String getNdcRemark() {
        return ndcRemark;
    }

    public String getNdcScreenBtnCancel() {
        return ndcScreenBtnCancel;
    }

    public String getNdcScreenHeader() {
        return ndcScreenHeader;
    }

    public String getNdcUploadDoc() {
        return ndcUploadDoc;
    }

    public String getNdcViewForm() {
        return ndcViewForm;
    }

    /**
     * Setters store the argument without checks, so null is accepted and is later written to the
     * Parcel as a null string.
     */
    public void setNdcApprove(String ndcApprove) {
        this.ndcApprove = ndcApprove;
    }

    public void setNdcApproved(String ndcApproved) {
        this.ndcApproved = ndcApproved;
    }

    public void setNdcApprover(String ndcApprover) {
        this.ndcApprover = ndcApprover;
    }

    public void setNdcBtnDone(String ndcBtnDone) {
        this.ndcBtnDone = ndcBtnDone;
    }

    public void setNdcClearanceStatus(String ndcClearanceStatus) {
        this.ndcClearanceStatus = ndcClearanceStatus;
    }

    public void setNdcDone(String ndcDone) {
        this.ndcDone = ndcDone;
    }

    public void setNdcDownloadDoc(String ndcDownloadDoc) {
        this.ndcDownloadDoc = ndcDownloadDoc;
    }

    public void setNdcExit(String ndcExit) {
        this.ndcExit = ndcExit;
    }

    public void setNdcPending(String ndcPending) {
        this.ndcPending = ndcPending;
    }

    public void setNdcPlsWait(String ndcPlsWait) {
        this.ndcPlsWait = ndcPlsWait;
    }

    public void setNdcRecoveryAmnt(String ndcRecoveryAmnt) {
        this.ndcRecoveryAmnt = ndcRecoveryAmnt;
    }

    public void setNdcRemark(String ndcRemark) {
        this.ndcRemark = ndcRemark;
    }

    public void setNdcScreenBtnCancel(String ndcScreenBtnCancel) {
        this.ndcScreenBtnCancel = ndcScreenBtnCancel;
    }

    public void setNdcScreenHeader(String ndcScreenHeader) {
        this.ndcScreenHeader = ndcScreenHeader;
    }

    public void setNdcUploadDoc(String ndcUploadDoc) {
        this.ndcUploadDoc = ndcUploadDoc;
    }

    public void setNdcViewForm(String ndcViewForm) {
        this.ndcViewForm = ndcViewForm;
    }

    /**
     * Labels use the JSON keys rather than the field names, and a null value prints as 'null'
     * inside quotes, so ndc_exit = 'null' looks the same whether the field is null or holds the
     * text null.
     */
    @Override
    public String toString()
    {
        return
                "NDCSCREEN{" +
                        "ndc_plsWait = '" + ndcPlsWait + '\'' +
                        ",ndc_pending = '" + ndcPending + '\'' +
                        ",ndc_approver = '" + ndcApprover + '\'' +
                        ",ndc_remark = '" + ndcRemark + '\'' +
                        ",ndc_btn_done = '" + ndcBtnDone + '\'' +
                        ",ndc_approve = '" + ndcApprove + '\'' +
                        ",ndc_downloadDoc = '" + ndcDownloadDoc + '\'' +
                        ",ndc_approved = '" + ndcApproved + '\'' +
                        ",ndc_view_form = '" + ndcViewForm + '\'' +
                        ",ndc_recoveryAmnt = '" + ndcRecoveryAmnt + '\'' +
                        ",ndc_exit = '" + ndcExit + '\'' +
                        ",ndc_uploadDoc = '" + ndcUploadDoc + '\'' +
                        ",ndc_clearanceStatus = '" + ndcClearanceStatus + '\'' +
                        ",ndc_done = '" + ndcDone + '\'' +
                        ",ndc_screen_header = '" + ndcScreenHeader + '\'' +
                        ",ndc_screen_btn_cancel = '" + ndcScreenBtnCancel + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are flattened, which holds
        // because every field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ndcPlsWait);
        dest.writeString(this.ndcPending);
        dest.writeString(this.ndcApprover);
        dest.writeString(this.ndcRemark);
        dest.writeString(this.ndcBtnDone);
        dest.writeString(this.ndcApprove);
        dest.writeString(this.ndcDownloadDoc);
        dest.writeString(this.ndcApproved);
        dest.writeString(this.ndcViewForm);
        dest.writeString(this.ndcRecoveryAmnt);
        dest.writeString(this.ndcExit);
        dest.writeString(this.ndcUploadDoc);
        dest.writeString(this.ndcClearanceStatus);
        dest.writeString(this.ndcDone);
        dest.writeString(this.ndcScreenHeader);
        dest.writeString(this.ndcScreenBtnCancel);
    }
}
