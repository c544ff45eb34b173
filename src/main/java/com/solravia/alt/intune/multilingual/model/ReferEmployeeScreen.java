/*
 * Holds nineteen string values that Gson fills from JSON keys starting with "referEmployee_", and
 * lets the filled object be passed between Android components as a Parcelable. Each field is tied
 * to its JSON key by @SerializedName and is read by a getter and replaced by a setter.
 * writeToParcel flattens the strings in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so those two lists must stay in step.
 * toString dumps every key and value for logging.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only constructor takes a Parcel. When Gson builds this type from JSON, it sets the private
 * fields by reflection against the annotated keys, and any key missing from the JSON leaves its
 * field null.
 */
public class ReferEmployeeScreen implements Parcelable {



    /**
     * Gson matches the key exactly and case-sensitively, so the JSON must spell
     * "referEmployee_emptySkills" this way for the value to land here. Renaming the Java field
     * does not change the key it reads.
     */
    @SerializedName("referEmployee_emptySkills")
    private String referEmployeeEmptySkills;
    @SerializedName("referEmployee_skills")
    private String referEmployeeSkills;
    @SerializedName("referEmployee_expMonth")
    private String referEmployeeExpMonth;
    /**
     * Keys come in pairs by name, such as emptyEmail with invalidEmail and emptyMobile with
     * invalidMobile below. Each is a separate string, and nothing in this class links or checks
     * one against the other.
     */
    @SerializedName("referEmployee_emptyEmail")
    private String referEmployeeEmptyEmail;
    @SerializedName("referEmployee_invalidEmail")
    private String referEmployeeInvalidEmail;
    @SerializedName("referEmployee_emptyName")
    private String referEmployeeEmptyName;
    @SerializedName("referEmployee_emptyMobile")
    private String referEmployeeEmptyMobile;
    @SerializedName("referEmployee_invalidMobile")
    private String referEmployeeInvalidMobile;
    @SerializedName("referEmployee_emptyYear")
    private String referEmployeeEmptyYear;
    @SerializedName("referEmployee_uploadResume")
    private String referEmployeeUploadResume;
    @SerializedName("referEmployee_years")
    private String referEmployeeYears;
    @SerializedName("referEmployee_emptyMonth")
    private String referEmployeeEmptyMonth;
    @SerializedName("referEmployee_error")
    private String referEmployeeError;
    @SerializedName("referEmployee_emailID")
    private String referEmployeeEmailID;
    @SerializedName("referEmployee_expYear")
    private String referEmployeeExpYear;
    @SerializedName("referEmployee_referJob")
    private String referEmployeeReferJob;
    @SerializedName("referEmployee_name")
    private String referEmployeeName;
    @SerializedName("referEmployee_mobileNumber")
    private String referEmployeeMobileNumber;
    /**
     * The key keeps its underscore form "referEmployee_btn_submit" while the field uses camel
     * case. The annotation is the only thing that joins the two.
     */
    @SerializedName("referEmployee_btn_submit")
    private String referEmployeeBtnSubmit;

    /**
     * Reads the nineteen strings in exactly the order writeToParcel writes them. Every value is a
     * String, so a mismatch in order would not throw; it would quietly put each value into the
     * wrong field. Parcel.readString gives back null where null was written, so null fields
     * survive the round trip.
     */
    protected ReferEmployeeScreen(Parcel in) {
        referEmployeeEmptySkills = in.readString();
        referEmployeeSkills = in.readString();
        referEmployeeExpMonth = in.readString();
        referEmployeeEmptyEmail = in.readString();
        referEmployeeInvalidEmail = in.readString();
        referEmployeeEmptyName = in.readString();
        referEmployeeEmptyMobile = in.readString();
        referEmployeeInvalidMobile = in.readString();
        referEmployeeEmptyYear = in.readString();
        referEmployeeUploadResume = in.readString();
        referEmployeeYears = in.readString();
        referEmployeeEmptyMonth = in.readString();
        referEmployeeError = in.readString();
        referEmployeeEmailID = in.readString();
        referEmployeeExpYear = in.readString();
        referEmployeeReferJob = in.readString();
        referEmployeeName = in.readString();
        referEmployeeMobileNumber = in.readString();
        // This is read last because writeToParcel writes it last. Adding a field means adding a
        // read here and a write there at the same position.
        referEmployeeBtnSubmit = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels.
     * createFromParcel passes the Parcel straight to the protected constructor.
     */
    public static final Creator<ReferEmployeeScreen> CREATOR = new Creator<ReferEmployeeScreen>() {
        @Override
        public ReferEmployeeScreen createFromParcel(Parcel in) {
            return new ReferEmployeeScreen(in);
        }

        @Override
        public ReferEmployeeScreen[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The platform fills the
            // slots when it unparcels an array of this type.
            return new ReferEmployeeScreen[size];
        }
    };

    /**
     * Each getter returns the stored reference as it is. That is null when the JSON lacked the key
     * and no setter has run since.
     */
    public String getReferEmployeeBtnSubmit() {
        return referEmployeeBtnSubmit;
    }

    public String getReferEmployeeEmailID() {
        return referEmployeeEmailID;
    }

    public String getReferEmployeeEmptyEmail() {
        return referEmployeeEmptyEmail;
    }

    public String getReferEmployeeEmptyMobile() {
        return referEmployeeEmptyMobile;
    }

    public String getReferEmployeeEmptyMonth() {
        return referEmployeeEmptyMonth;
    }

    public String getReferEmployeeEmptyName() {
        return referEmployeeEmptyName;
    }

    public String getReferEmployeeEmptySkills() {
        return referEmployeeEmptySkills;
    }

    public String getReferEmployeeEmptyYear() {
        return referEmployeeEmptyYear;
    }

    public String getReferEmployeeError() {
        return referEmployeeError;
    }

    public String getReferEmployeeExpMonth() {
        return referEmployeeExpMonth;
    }

    public String getReferEmployeeExpYear() {
        return referEmployeeExpYear;
    }

    public String getReferEmployeeInvalidEmail() {
        return referEmployeeInvalidEmail;
    }

    public String getReferEmployeeInvalidMobile() {
        return referEmployeeInvalidMobile;
    }

    public String getReferEmployeeMobileNumber() {
        return referEmployeeMobileNumber;
    }

    public String getReferEmployeeName() {
        return referEmployeeName;
    }

    public String getReferEmployeeReferJob() {
        return referEmployeeReferJob;
    }

    public String getReferEmployeeSkills() {
        return referEmployeeSkills;
    }

    public String getReferEmployeeUploadResume() {
        return referEmployeeUploadResume;
    }

    public String getReferEmployeeYears() {
        return referEmployeeYears;
    }

    /**
     * Setters change only this instance. A copy already written to a Parcel keeps the old value
     * until writeToParcel runs again.
     */
    public void setReferEmployeeBtnSubmit(String referEmployeeBtnSubmit) {
        this.referEmployeeBtnSubmit = referEmployeeBtnSubmit;
    }

    public void setReferEmployeeEmailID(String referEmployeeEmailID) {
        this.referEmployeeEmailID = referEmployeeEmailID;
    }

    public void setReferEmployeeEmptyEmail(String referEmployeeEmptyEmail) {
        this.referEmployeeEmptyEmail = referEmployeeEmptyEmail;
    }

    public void setReferEmployeeEmptyMobile(String referEmployeeEmptyMobile) {
        this.referEmployeeEmptyMobile = referEmployeeEmptyMobile;
    }

    public void setReferEmployeeEmptyMonth(String referEmployeeEmptyMonth) {
        this.referEmployeeEmptyMonth = referEmployeeEmptyMonth;
    }

    public void setReferEmployeeEmptyName(String referEmployeeEmptyName) {
        this.referEmployeeEmptyName = referEmployeeEmptyName;
    }

    public void setReferEmployeeEmptySkills(String referEmployeeEmptySkills) {
        this.referEmployeeEmptySkills = referEmployeeEmptySkills;
    }

    public void setReferEmployeeEmptyYear(String referEmployeeEmptyYear) {
        this.referEmployeeEmptyYear = referEmployeeEmptyYear;
    }

    public void setReferEmployeeError(String referEmployeeError) {
        this.referEmployeeError = referEmployeeError;
    }

    public void setReferEmployeeExpMonth(String referEmployeeExpMonth) {
        this.referEmployeeExpMonth = referEmployeeExpMonth;
    }

    public void setReferEmployeeExpYear(String referEmployeeExpYear) {
        this.referEmployeeExpYear = referEmployeeExpYear;
    }

    public void setReferEmployeeInvalidEmail(String referEmployeeInvalidEmail) {
        this.referEmployeeInvalidEmail = referEmployeeInvalidEmail;
    }

    public void setReferEmployeeInvalidMobile(String referEmployeeInvalidMobile) {
        this.referEmployeeInvalidMobile = referEmployeeInvalidMobile;
    }

    public void setReferEmployeeMobileNumber(String referEmployeeMobileNumber) {
        this.referEmployeeMobileNumber = referEmployeeMobileNumber;
    }

    public void setReferEmployeeName(String referEmployeeName) {
        this.referEmployeeName = referEmployeeName;
    }

    public void setReferEmployeeReferJob(String referEmployeeReferJob) {
        this.referEmployeeReferJob = referEmployeeReferJob;
    }

    public void setReferEmployeeSkills(String referEmployeeSkills) {
        this.referEmployeeSkills = referEmployeeSkills;
    }

    public void setReferEmployeeUploadResume(String referEmployeeUploadResume) {
        this.referEmployeeUploadResume = referEmployeeUploadResume;
    }

    public void setReferEmployeeYears(String referEmployeeYears) {
        this.referEmployeeYears = referEmployeeYears;
    }

    @Override
    public String toString() {
        // Builds one line that lists every JSON key with its current value in single quotes,
        // starting with the literal REFEREMPLOYEEVC prefix rather than the class name. A null
        // field prints as the word null, for example referEmployee_error = 'null'. The key names
        // here are typed as plain text, so they must be edited by hand if a @SerializedName key
        // changes.
        return
                "REFEREMPLOYEEVC{" +
                        "referEmployee_emptySkills = '" + referEmployeeEmptySkills + '\'' +
                        ",referEmployee_skills = '" + referEmployeeSkills + '\'' +
                        ",referEmployee_expMonth = '" + referEmployeeExpMonth + '\'' +
                        ",referEmployee_emptyEmail = '" + referEmployeeEmptyEmail + '\'' +
                        ",referEmployee_invalidEmail = '" + referEmployeeInvalidEmail + '\'' +
                        ",referEmployee_emptyName = '" + referEmployeeEmptyName + '\'' +
                        ",referEmployee_emptyMobile = '" + referEmployeeEmptyMobile + '\'' +
                        ",referEmployee_invalidMobile = '" + referEmployeeInvalidMobile + '\'' +
                        ",referEmployee_emptyYear = '" + referEmployeeEmptyYear + '\'' +
                        ",referEmployee_uploadResume = '" + referEmployeeUploadResume + '\'' +
                        ",referEmployee_years = '" + referEmployeeYears + '\'' +
                        ",referEmployee_emptyMonth = '" + referEmployeeEmptyMonth + '\'' +
                        ",referEmployee_error = '" + referEmployeeError + '\'' +
                        ",referEmployee_emailID = '" + referEmployeeEmailID + '\'' +
                        ",referEmployee_expYear = '" + referEmployeeExpYear + '\'' +
                        ",referEmployee_referJob = '" + referEmployeeReferJob + '\'' +
                        ",referEmployee_name = '" + referEmployeeName + '\'' +
                        ",referEmployee_mobileNumber = '" + referEmployeeMobileNumber + '\'' +
                        ",referEmployee_btn_submit = '" + referEmployeeBtnSubmit + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: the constructor assigns the first string it reads
        // to referEmployeeEmptySkills, so this must stay the first write. The flags argument is
        // not used.
        dest.writeString(referEmployeeEmptySkills);
        dest.writeString(referEmployeeSkills);
        dest.writeString(referEmployeeExpMonth);
        dest.writeString(referEmployeeEmptyEmail);
        dest.writeString(referEmployeeInvalidEmail);
        dest.writeString(referEmployeeEmptyName);
        dest.writeString(referEmployeeEmptyMobile);
        dest.writeString(referEmployeeInvalidMobile);
        dest.writeString(referEmployeeEmptyYear);
        dest.writeString(referEmployeeUploadResume);
        dest.writeString(referEmployeeYears);
        dest.writeString(referEmployeeEmptyMonth);
        dest.writeString(referEmployeeError);
        dest.writeString(referEmployeeEmailID);
        dest.writeString(referEmployeeExpYear);
        dest.writeString(referEmployeeReferJob);
        dest.writeString(referEmployeeName);
        dest.writeString(referEmployeeMobileNumber);
        // This last write pairs with the last read in the constructor. A value appended after it
        // has to be read after referEmployeeBtnSubmit there.
        dest.writeString(referEmployeeBtnSubmit);
    }
}
