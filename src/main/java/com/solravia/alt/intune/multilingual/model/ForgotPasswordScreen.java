/*
 * Holds the texts for a forgot-password code check: the verify button, the empty-code validation,
 * the header, two code-input hints, and the resend and verify labels. Gson binds each of the seven
 * strings to its exact JSON key. The Parcel constructor and writeToParcel carry them in one shared
 * order, so a field added to one must be added to the other in the same position.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordScreen implements Parcelable {
    /**
     * Each annotation maps one JSON key to one field. Keys are matched exactly as written,
     * including case, so a key that differs only by case leaves its field null.
     */
    @SerializedName("forgot_password_btn_verify")
    private String forgotPasswordBtnVerify;
    @SerializedName("forgot_password_validation_empty_otp")
    private String forgotPasswordValidationEmptyOtp;
    @SerializedName("forgot_password_header")
    private String forgotPasswordHeader;
    @SerializedName("forgot_password_hint_otp")
    private String forgotPasswordHintOtp;
    @SerializedName("forgot_password_txt_resend")
    private String forgotPasswordTxtResend;
    /**
     * The key mixes snake_case with a camelCase tail, verifyOtp; the JSON must use this casing.
     */
    @SerializedName("forgot_password_txt_verifyOtp")
    private String forgotPasswordTxtVerifyOtp;
    /**
     * This key has a different name from forgot_password_hint_otp, so each hint field is filled
     * only from its own key.
     */
    @SerializedName("forgot_hint_otp")
    private String forgotHintOtp;

    /**
     * The seven reads follow the write order exactly, ending with forgotHintOtp. Adding a read at
     * the front without a matching write would push every value one field later; for example, the
     * button text would land in the validation field.
     */
    protected ForgotPasswordScreen(Parcel in) {
        forgotPasswordBtnVerify = in.readString();
        forgotPasswordValidationEmptyOtp = in.readString();
        forgotPasswordHeader = in.readString();
        forgotPasswordHintOtp = in.readString();
        forgotPasswordTxtResend = in.readString();
        forgotPasswordTxtVerifyOtp = in.readString();
        forgotHintOtp = in.readString();
    }

    /**
     * Android locates CREATOR by name to rebuild instances from a Parcel; newArray returns an
     * array of nulls of the requested length.
     */
    public static final Creator<ForgotPasswordScreen> CREATOR = new Creator<ForgotPasswordScreen>() {
        @Override
        public ForgotPasswordScreen createFromParcel(Parcel in) {
            return new ForgotPasswordScreen(in);
        }

        @Override
        public ForgotPasswordScreen[] newArray(int size) {
            return new ForgotPasswordScreen[size];
        }
    };

    /**
     * Getters return stored references as they are, null included, so code that displays them
     * should be ready for null.
     */
    public String getForgotHintOtp() {
        return forgotHintOtp;
    }

    public String getForgotPasswordBtnVerify() {
        return forgotPasswordBtnVerify;
    }

    public String getForgotPasswordHeader() {
        return forgotPasswordHeader;
    }

    public String getForgotPasswordHintOtp() {
        return forgotPasswordHintOtp;
    }

    public String getForgotPasswordTxtResend() {
        return forgotPasswordTxtResend;
    }

    public String getForgotPasswordTxtVerifyOtp() {
        return forgotPasswordTxtVerifyOtp;
    }

    public String getForgotPasswordValidationEmptyOtp() {
        return forgotPasswordValidationEmptyOtp;
    }

    public void setForgotHintOtp(String forgotHintOtp) {
        this.forgotHintOtp = forgotHintOtp;
    }

    public void setForgotPasswordBtnVerify(String forgotPasswordBtnVerify) {
        this.forgotPasswordBtnVerify = forgotPasswordBtnVerify;
    }

    public void setForgotPasswordHeader(String forgotPasswordHeader) {
        this.forgotPasswordHeader = forgotPasswordHeader;
    }

    public void setForgotPasswordHintOtp(String forgotPasswordHintOtp) {
        this.forgotPasswordHintOtp = forgotPasswordHintOtp;
    }

    public void setForgotPasswordTxtResend(String forgotPasswordTxtResend) {
        this.forgotPasswordTxtResend = forgotPasswordTxtResend;
    }

    public void setForgotPasswordTxtVerifyOtp(String forgotPasswordTxtVerifyOtp) {
        this.forgotPasswordTxtVerifyOtp = forgotPasswordTxtVerifyOtp;
    }

    public void setForgotPasswordValidationEmptyOtp(String forgotPasswordValidationEmptyOtp) {
        this.forgotPasswordValidationEmptyOtp = forgotPasswordValidationEmptyOtp;
    }

    @Override
    public String toString() {
        // Lists all seven fields under labels that match their JSON keys; a null field shows as
        // the text null.
        return "ForgotPasswordScreen{" +
                "forgot_password_btn_verify = '" + forgotPasswordBtnVerify + '\'' +
                ",forgot_password_validation_empty_otp = '" + forgotPasswordValidationEmptyOtp + '\'' +
                ",forgot_password_header = '" + forgotPasswordHeader + '\'' +
                ",forgot_password_hint_otp = '" + forgotPasswordHintOtp + '\'' +
                ",forgot_password_txt_resend = '" + forgotPasswordTxtResend + '\'' +
                ",forgot_password_txt_verifyOtp = '" + forgotPasswordTxtVerifyOtp + '\'' +
                ",forgot_hint_otp = '" + forgotHintOtp + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(forgotPasswordBtnVerify);
        parcel.writeString(forgotPasswordValidationEmptyOtp);
        parcel.writeString(forgotPasswordHeader);
        parcel.writeString(forgotPasswordHintOtp);
        parcel.writeString(forgotPasswordTxtResend);
        parcel.writeString(forgotPasswordTxtVerifyOtp);
        parcel.writeString(forgotHintOtp);
    }
}
