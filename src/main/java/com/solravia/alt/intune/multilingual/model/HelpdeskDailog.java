/*
 * Holds eleven localized strings for a help-desk form: a header, a title, three input hints, a
 * submit label and five validation messages for empty or invalid email, company name and mobile
 * input. Gson fills the fields from a JSON object using the keys in the @SerializedName
 * annotations. Android's Parcelable support lets a filled object travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor share one fixed string order that differs from
 * declaration order, and the getters and setters read or replace single strings without checks.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String with no default, so a key absent from the JSON, or a JSON null, leaves
 * its field null, and the getters pass that null on.
 */
public class HelpdeskDailog implements Parcelable {
    /**
     * Gson matches only the annotation text, letter case included, against JSON keys. Renaming the
     * Java field leaves JSON binding intact, while editing the annotation without changing the
     * source data leaves the field null.
     */
    @SerializedName("domain_helpdesk_header")
    private String domainHelpdeskHeader;
    @SerializedName("domain_helpdesk_title")
    private String domainHelpdeskTitle;
    @SerializedName("domain_helpdesk_hint_officailEmailID")
    private String domainHelpdeskHintOfficailEmailID;
    @SerializedName("domain_helpdesk_hint_companyName")
    private String domainHelpdeskHintCompanyName;
    @SerializedName("domain_helpdesk_hint_mobileNumber")
    private String domainHelpdeskHintMobileNumber;
    @SerializedName("domain_helpdesk_btn_submit")
    private String domainHelpdeskBtnSubmit;
    @SerializedName("domain_helpdesk_validation_empty_email")
    private String domainHelpdeskValidationEmptyEmail;
    @SerializedName("domain_helpdesk_validation_empty_companyName")
    private String domainHelpdeskValidationEmptyCompanyName;
    @SerializedName("domain_helpdesk_validation_empty_mob")
    private String domainHelpdeskValidationEmptyMob;
    @SerializedName("domain_helpdesk_validation_invalid_email")
    private String domainHelpdeskValidationInvalidEmail;
    @SerializedName("domain_helpdesk_validation_invalid_mob")
    private String domainHelpdeskValidationInvalidMob;

    /**
     * Rebuilds an instance by reading the strings in exactly the order writeToParcel wrote them:
     * hint email, empty company name, empty email, invalid mobile, hint company name, header,
     * empty mobile, hint mobile, title, submit, invalid email. A Parcel stores no field names, so
     * swapping two reads silently puts each string in the other's field. A new field needs a read
     * here at the same position as its write.
     */
    protected HelpdeskDailog(Parcel in) {
        // Parcel.readString returns null where null was written, so fields that were null before
        // parceling come back null.
        domainHelpdeskHintOfficailEmailID = in.readString();
        domainHelpdeskValidationEmptyCompanyName = in.readString();
        domainHelpdeskValidationEmptyEmail = in.readString();
        domainHelpdeskValidationInvalidMob = in.readString();
        domainHelpdeskHintCompanyName = in.readString();
        domainHelpdeskHeader = in.readString();
        domainHelpdeskValidationEmptyMob = in.readString();
        domainHelpdeskHintMobileNumber = in.readString();
        domainHelpdeskTitle = in.readString();
        domainHelpdeskBtnSubmit = in.readString();
        domainHelpdeskValidationInvalidEmail = in.readString();
    }

    /**
     * Android's Parcelable contract needs a public static field named CREATOR; Parcel and Bundle
     * look it up by reflection when they unparcel this type.
     */
    public static final Creator<HelpdeskDailog> CREATOR = new Creator<HelpdeskDailog>() {
        @Override
        public HelpdeskDailog createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes eleven strings from the
            // parcel's current position.
            return new HelpdeskDailog(in);
        }

        @Override
        public HelpdeskDailog[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; the framework uses it
            // when reading arrays of this type.
            return new HelpdeskDailog[size];
        }
    };

    public String getDomainHelpdeskBtnSubmit() {
        return domainHelpdeskBtnSubmit;
    }

    public String getDomainHelpdeskHeader() {
        return domainHelpdeskHeader;
    }

    public String getDomainHelpdeskHintCompanyName() {
        return domainHelpdeskHintCompanyName;
    }

    public String getDomainHelpdeskHintMobileNumber() {
        return domainHelpdeskHintMobileNumber;
    }

    public String getDomainHelpdeskHintOfficailEmailID() {
        return domainHelpdeskHintOfficailEmailID;
    }

    public String getDomainHelpdeskTitle() {
        return domainHelpdeskTitle;
    }

    public String getDomainHelpdeskValidationEmptyCompanyName() {
        return domainHelpdeskValidationEmptyCompanyName;
    }

    public String getDomainHelpdeskValidationEmptyEmail() {
        return domainHelpdeskValidationEmptyEmail;
    }

    public String getDomainHelpdeskValidationEmptyMob() {
        return domainHelpdeskValidationEmptyMob;
    }

    public String getDomainHelpdeskValidationInvalidEmail() {
        return domainHelpdeskValidationInvalidEmail;
    }

    public String getDomainHelpdeskValidationInvalidMob() {
        return domainHelpdeskValidationInvalidMob;
    }

    public void setDomainHelpdeskBtnSubmit(String domainHelpdeskBtnSubmit) {
        this.domainHelpdeskBtnSubmit = domainHelpdeskBtnSubmit;
    }

    public void setDomainHelpdeskHeader(String domainHelpdeskHeader) {
        this.domainHelpdeskHeader = domainHelpdeskHeader;
    }

    public void setDomainHelpdeskHintCompanyName(String domainHelpdeskHintCompanyName) {
        this.domainHelpdeskHintCompanyName = domainHelpdeskHintCompanyName;
    }

    public void setDomainHelpdeskHintMobileNumber(String domainHelpdeskHintMobileNumber) {
        this.domainHelpdeskHintMobileNumber = domainHelpdeskHintMobileNumber;
    }

    public void setDomainHelpdeskHintOfficailEmailID(String domainHelpdeskHintOfficailEmailID) {
        this.domainHelpdeskHintOfficailEmailID = domainHelpdeskHintOfficailEmailID;
    }

    public void setDomainHelpdeskTitle(String domainHelpdeskTitle) {
        this.domainHelpdeskTitle = domainHelpdeskTitle;
    }

    public void setDomainHelpdeskValidationEmptyCompanyName(String domainHelpdeskValidationEmptyCompanyName) {
        this.domainHelpdeskValidationEmptyCompanyName = domainHelpdeskValidationEmptyCompanyName;
    }

    public void setDomainHelpdeskValidationEmptyEmail(String domainHelpdeskValidationEmptyEmail) {
        this.domainHelpdeskValidationEmptyEmail = domainHelpdeskValidationEmptyEmail;
    }

    public void setDomainHelpdeskValidationEmptyMob(String domainHelpdeskValidationEmptyMob) {
        this.domainHelpdeskValidationEmptyMob = domainHelpdeskValidationEmptyMob;
    }

    public void setDomainHelpdeskValidationInvalidEmail(String domainHelpdeskValidationInvalidEmail) {
        this.domainHelpdeskValidationInvalidEmail = domainHelpdeskValidationInvalidEmail;
    }

    public void setDomainHelpdeskValidationInvalidMob(String domainHelpdeskValidationInvalidMob) {
        this.domainHelpdeskValidationInvalidMob = domainHelpdeskValidationInvalidMob;
    }

    /**
     * Labels each value with its JSON key rather than the Java field name and lists the values in
     * parcel order; null fields print as null.
     */
    @Override
    public String toString() {
        return
                "HelpdeskDailog{" +
                        "domain_helpdesk_hint_officailEmailID = '" + domainHelpdeskHintOfficailEmailID + '\'' +
                        ",domain_helpdesk_validation_empty_companyName = '" + domainHelpdeskValidationEmptyCompanyName + '\'' +
                        ",domain_helpdesk_validation_empty_email = '" + domainHelpdeskValidationEmptyEmail + '\'' +
                        ",domain_helpdesk_validation_invalid_mob = '" + domainHelpdeskValidationInvalidMob + '\'' +
                        ",domain_helpdesk_hint_companyName = '" + domainHelpdeskHintCompanyName + '\'' +
                        ",domain_helpdesk_header = '" + domainHelpdeskHeader + '\'' +
                        ",domain_helpdesk_validation_empty_mob = '" + domainHelpdeskValidationEmptyMob + '\'' +
                        ",domain_helpdesk_hint_mobileNumber = '" + domainHelpdeskHintMobileNumber + '\'' +
                        ",domain_helpdesk_title = '" + domainHelpdeskTitle + '\'' +
                        ",domain_helpdesk_btn_submit = '" + domainHelpdeskBtnSubmit + '\'' +
                        ",domain_helpdesk_validation_invalid_email = '" + domainHelpdeskValidationInvalidEmail + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors, only plain strings.
        return 0;
    }

    /**
     * Writes the eleven strings in the order the Parcel constructor reads them. Any change to this
     * order must be mirrored there, or the strings land in the wrong fields when the object is
     * rebuilt. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domainHelpdeskHintOfficailEmailID);
        dest.writeString(domainHelpdeskValidationEmptyCompanyName);
        dest.writeString(domainHelpdeskValidationEmptyEmail);
        dest.writeString(domainHelpdeskValidationInvalidMob);
        dest.writeString(domainHelpdeskHintCompanyName);
        dest.writeString(domainHelpdeskHeader);
        dest.writeString(domainHelpdeskValidationEmptyMob);
        dest.writeString(domainHelpdeskHintMobileNumber);
        dest.writeString(domainHelpdeskTitle);
        dest.writeString(domainHelpdeskBtnSubmit);
        dest.writeString(domainHelpdeskValidationInvalidEmail);
    }
}
