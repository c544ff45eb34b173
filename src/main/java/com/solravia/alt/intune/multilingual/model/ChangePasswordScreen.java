/*
 * Holds twenty-one display strings for a password-change screen: field labels, headers, a done
 * button, validation messages and a success message. Gson fills each field from the JSON key in
 * its @SerializedName annotation. Instances cross Android component boundaries as a Parcelable:
 * writeToParcel writes all twenty-one strings in declaration order and the protected constructor
 * reads them back in the same order, so the two lists form a positional contract. Every field has
 * a getter and a setter, and no method checks or changes a value.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordScreen implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when rebuilding an instance from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray returns an array whose
     * entries are all null.
     */
    public static final Creator<ChangePasswordScreen> CREATOR = new Creator<ChangePasswordScreen>() {
        @Override
        public ChangePasswordScreen createFromParcel(Parcel in) {
            return new ChangePasswordScreen(in);
        }

        @Override
        public ChangePasswordScreen[] newArray(int size) {
            return new ChangePasswordScreen[size];
        }
    };
    /**
     * Each key maps one JSON entry to one field. When the JSON has no such entry the field stays
     * null, and since nothing here substitutes a default, any caller that displays it receives
     * null.
     */
    @SerializedName("change_password_nospace")
    private String changePasswordNospace;
    /**
     * "change_password_least_char" here and "change_password_enter_leastChar" further down are
     * different keys with different fields. Both must exist in the JSON for both getters to return
     * text.
     */
    @SerializedName("change_password_least_char")
    private String changePasswordLeastChar;

    /**
     * "change_password_enter_confirmpswd" and "change_password_confirm_pswd" below are distinct
     * keys. They fill changePasswordEnterConfirmpswd and changePasswordConfirmPswd respectively,
     * so pick the getter that matches the key you need.
     */
    @SerializedName("change_password_enter_confirmpswd")
    private String changePasswordEnterConfirmpswd;

    @SerializedName("change_password_old_pswd")
    private String changePasswordOldPswd;

    @SerializedName("change_password_least_number")
    private String changePasswordLeastNumber;

    /**
     * Mixed-case keys such as this one must match the JSON exactly. A key differing only in case
     * is treated as a different name and leaves the field null.
     */
    @SerializedName("change_password_enter_validPswd")
    private String changePasswordEnterValidPswd;

    @SerializedName("change_password_confirm_pswd")
    private String changePasswordConfirmPswd;

    @SerializedName("change_password_spcl_char")
    private String changePasswordSpclChar;

    @SerializedName("change_password_pswdDoesNotMatch")
    private String changePasswordPswdDoesNotMatch;

    /**
     * "change_password_pswd", "change_password_new_pswd" and "change_password_enter_new_pswd" are
     * three separate keys, each with its own field and accessor pair.
     */
    @SerializedName("change_password_pswd")
    private String changePasswordPswd;

    @SerializedName("change_password_enter_correct_oldpswd")
    private String changePasswordEnterCorrectOldpswd;

    @SerializedName("change_password_successfully")
    private String changePasswordSuccessfully;

    @SerializedName("change_password_enter_leastChar")
    private String changePasswordEnterLeastChar;

    @SerializedName("change_password_oldnew_samepswd")
    private String changePasswordOldnewSamepswd;

    @SerializedName("change_password_enter_oldpswd")
    private String changePasswordEnterOldpswd;

    @SerializedName("change_password_new_pswd")
    private String changePasswordNewPswd;

    @SerializedName("change_password_btn_done")
    private String changePasswordBtnDone;

    @SerializedName("change_password_enter_new_pswd")
    private String changePasswordEnterNewPswd;

    /**
     * The plain header and "change_password_header_create_new" below are separate strings, read
     * through getChangePasswordHeader and getChangePasswordHeaderCreateNew.
     */
    @SerializedName("change_password_header")
    private String changePasswordHeader;

    @SerializedName("change_password_enter_alphaNumPass")
    private String changePasswordEnterAlphaNumPass;

    @SerializedName("change_password_header_create_new")
    private String changePasswordHeaderCreateNew;


    /**
     * Reads run in the same order as writeToParcel, position by position. For example,
     * changePasswordBtnDone is the seventeenth write and the seventeenth read, and
     * changePasswordHeaderCreateNew is the twenty-first in both. Inserting or dropping one read
     * shifts every later string into the wrong field, and Parcel raises no error for that.
     */
    protected ChangePasswordScreen(Parcel in) {
        changePasswordNospace = in.readString();
        changePasswordLeastChar = in.readString();
        changePasswordEnterConfirmpswd = in.readString();
        changePasswordOldPswd = in.readString();
        changePasswordLeastNumber = in.readString();
        changePasswordEnterValidPswd = in.readString();
        changePasswordConfirmPswd = in.readString();
        changePasswordSpclChar = in.readString();
        changePasswordPswdDoesNotMatch = in.readString();
        changePasswordPswd = in.readString();
        changePasswordEnterCorrectOldpswd = in.readString();
        changePasswordSuccessfully = in.readString();
        changePasswordEnterLeastChar = in.readString();
        changePasswordOldnewSamepswd = in.readString();
        changePasswordEnterOldpswd = in.readString();
        changePasswordNewPswd = in.readString();
        changePasswordBtnDone = in.readString();
        changePasswordEnterNewPswd = in.readString();
        changePasswordHeader = in.readString();
        changePasswordEnterAlphaNumPass = in.readString();
        changePasswordHeaderCreateNew = in.readString();
    }

    /**
     * Each getter returns the stored reference as it is: null if the JSON or parcel had none,
     * otherwise the exact text received.
     */
    public String getChangePasswordBtnDone() {
        return changePasswordBtnDone;
    }

    public String getChangePasswordConfirmPswd() {
        return changePasswordConfirmPswd;
    }

    public String getChangePasswordEnterAlphaNumPass() {
        return changePasswordEnterAlphaNumPass;
    }

    public String getChangePasswordEnterConfirmpswd() {
        return changePasswordEnterConfirmpswd;
    }

    public String getChangePasswordEnterCorrectOldpswd() {
        return changePasswordEnterCorrectOldpswd;
    }

    public String getChangePasswordEnterLeastChar() {
        return changePasswordEnterLeastChar;
    }

    public String getChangePasswordEnterNewPswd() {
        return changePasswordEnterNewPswd;
    }

    public String getChangePasswordEnterOldpswd() {
        return changePasswordEnterOldpswd;
    }

    public String getChangePasswordEnterValidPswd() {
        return changePasswordEnterValidPswd;
    }

    public String getChangePasswordHeader() {
        return changePasswordHeader;
    }

    public String getChangePasswordHeaderCreateNew() {
        return changePasswordHeaderCreateNew;
    }

    public String getChangePasswordLeastChar() {
        return changePasswordLeastChar;
    }

    public String getChangePasswordLeastNumber() {
        return changePasswordLeastNumber;
    }

    public String getChangePasswordNewPswd() {
        return changePasswordNewPswd;
    }

    public String getChangePasswordNospace() {
        return changePasswordNospace;
    }

    public String getChangePasswordOldPswd() {
        return changePasswordOldPswd;
    }

    public String getChangePasswordOldnewSamepswd() {
        return changePasswordOldnewSamepswd;
    }

    public String getChangePasswordPswd() {
        return changePasswordPswd;
    }

    public String getChangePasswordPswdDoesNotMatch() {
        return changePasswordPswdDoesNotMatch;
    }

    public String getChangePasswordSpclChar() {
        return changePasswordSpclChar;
    }

    public String getChangePasswordSuccessfully() {
        return changePasswordSuccessfully;
    }

    /**
     * Each setter replaces the value in this instance only. A parcel already written by
     * writeToParcel keeps the strings it held at write time.
     */
    public void setChangePasswordBtnDone(String changePasswordBtnDone) {
        this.changePasswordBtnDone = changePasswordBtnDone;
    }

    public void setChangePasswordConfirmPswd(String changePasswordConfirmPswd) {
        this.changePasswordConfirmPswd = changePasswordConfirmPswd;
    }

    public void setChangePasswordEnterAlphaNumPass(String changePasswordEnterAlphaNumPass) {
        this.changePasswordEnterAlphaNumPass = changePasswordEnterAlphaNumPass;
    }

    public void setChangePasswordEnterConfirmpswd(String changePasswordEnterConfirmpswd) {
        this.changePasswordEnterConfirmpswd = changePasswordEnterConfirmpswd;
    }

    public void setChangePasswordEnterCorrectOldpswd(String changePasswordEnterCorrectOldpswd) {
        this.changePasswordEnterCorrectOldpswd = changePasswordEnterCorrectOldpswd;
    }

    public void setChangePasswordEnterLeastChar(String changePasswordEnterLeastChar) {
        this.changePasswordEnterLeastChar = changePasswordEnterLeastChar;
    }

    public void setChangePasswordEnterNewPswd(String changePasswordEnterNewPswd) {
        this.changePasswordEnterNewPswd = changePasswordEnterNewPswd;
    }

    public void setChangePasswordEnterOldpswd(String changePasswordEnterOldpswd) {
        this.changePasswordEnterOldpswd = changePasswordEnterOldpswd;
    }

    public void setChangePasswordEnterValidPswd(String changePasswordEnterValidPswd) {
        this.changePasswordEnterValidPswd = changePasswordEnterValidPswd;
    }

    public void setChangePasswordHeader(String changePasswordHeader) {
        this.changePasswordHeader = changePasswordHeader;
    }

    public void setChangePasswordHeaderCreateNew(String changePasswordHeaderCreateNew) {
        this.changePasswordHeaderCreateNew = changePasswordHeaderCreateNew;
    }

    public void setChangePasswordLeastChar(String changePasswordLeastChar) {
        this.changePasswordLeastChar = changePasswordLeastChar;
    }

    public void setChangePasswordLeastNumber(String changePasswordLeastNumber) {
        this.changePasswordLeastNumber = changePasswordLeastNumber;
    }

    public void setChangePasswordNewPswd(String changePasswordNewPswd) {
        this.changePasswordNewPswd = changePasswordNewPswd;
    }

    public void setChangePasswordNospace(String changePasswordNospace) {
        this.changePasswordNospace = changePasswordNospace;
    }

    public void setChangePasswordOldPswd(String changePasswordOldPswd) {
        this.changePasswordOldPswd = changePasswordOldPswd;
    }

    public void setChangePasswordOldnewSamepswd(String changePasswordOldnewSamepswd) {
        this.changePasswordOldnewSamepswd = changePasswordOldnewSamepswd;
    }

    public void setChangePasswordPswd(String changePasswordPswd) {
        this.changePasswordPswd = changePasswordPswd;
    }

    public void setChangePasswordPswdDoesNotMatch(String changePasswordPswdDoesNotMatch) {
        this.changePasswordPswdDoesNotMatch = changePasswordPswdDoesNotMatch;
    }

    public void setChangePasswordSpclChar(String changePasswordSpclChar) {
        this.changePasswordSpclChar = changePasswordSpclChar;
    }

    public void setChangePasswordSuccessfully(String changePasswordSuccessfully) {
        this.changePasswordSuccessfully = changePasswordSuccessfully;
    }

    /**
     * Lists all twenty-one fields in declaration order, each under its JSON key as a label and
     * wrapped in single quotes. A null value prints as the word null.
     */
    @Override
    public String toString() {
        return "ChangePasswordScreen{" +
                "change_password_nospace = '" + changePasswordNospace + '\'' +
                ",change_password_least_char = '" + changePasswordLeastChar + '\'' +
                ",change_password_enter_confirmpswd = '" + changePasswordEnterConfirmpswd + '\'' +
                ",change_password_old_pswd = '" + changePasswordOldPswd + '\'' +
                ",change_password_least_number = '" + changePasswordLeastNumber + '\'' +
                ",change_password_enter_validPswd = '" + changePasswordEnterValidPswd + '\'' +
                ",change_password_confirm_pswd = '" + changePasswordConfirmPswd + '\'' +
                ",change_password_spcl_char = '" + changePasswordSpclChar + '\'' +
                ",change_password_pswdDoesNotMatch = '" + changePasswordPswdDoesNotMatch + '\'' +
                ",change_password_pswd = '" + changePasswordPswd + '\'' +
                ",change_password_enter_correct_oldpswd = '" + changePasswordEnterCorrectOldpswd + '\'' +
                ",change_password_successfully = '" + changePasswordSuccessfully + '\'' +
                ",change_password_enter_leastChar = '" + changePasswordEnterLeastChar + '\'' +
                ",change_password_oldnew_samepswd = '" + changePasswordOldnewSamepswd + '\'' +
                ",change_password_enter_oldpswd = '" + changePasswordEnterOldpswd + '\'' +
                ",change_password_new_pswd = '" + changePasswordNewPswd + '\'' +
                ",change_password_btn_done = '" + changePasswordBtnDone + '\'' +
                ",change_password_enter_new_pswd = '" + changePasswordEnterNewPswd + '\'' +
                ",change_password_header = '" + changePasswordHeader + '\'' +
                ",change_password_enter_alphaNumPass = '" + changePasswordEnterAlphaNumPass + '\'' +
                ",change_password_header_create_new = '" + changePasswordHeaderCreateNew + '\'' +

                "}";
    }

    /**
     * Zero tells Android the parcel contains no file descriptors, only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the one the Parcel constructor reads. A new field needs its writeString
        // and its readString at the same position in both methods.
        dest.writeString(changePasswordNospace);
        dest.writeString(changePasswordLeastChar);
        dest.writeString(changePasswordEnterConfirmpswd);
        dest.writeString(changePasswordOldPswd);
        dest.writeString(changePasswordLeastNumber);
        dest.writeString(changePasswordEnterValidPswd);
        dest.writeString(changePasswordConfirmPswd);
        dest.writeString(changePasswordSpclChar);
        dest.writeString(changePasswordPswdDoesNotMatch);
        dest.writeString(changePasswordPswd);
        dest.writeString(changePasswordEnterCorrectOldpswd);
        dest.writeString(changePasswordSuccessfully);
        dest.writeString(changePasswordEnterLeastChar);
        dest.writeString(changePasswordOldnewSamepswd);
        dest.writeString(changePasswordEnterOldpswd);
        dest.writeString(changePasswordNewPswd);
        dest.writeString(changePasswordBtnDone);
        dest.writeString(changePasswordEnterNewPswd);
        dest.writeString(changePasswordHeader);
        dest.writeString(changePasswordEnterAlphaNumPass);
        // The last write must stay the last read; appending new fields after this line, with reads
        // appended to the constructor, keeps every earlier position unchanged.
        dest.writeString(changePasswordHeaderCreateNew);

    }
}
