/*
 * Carries eight text values that Gson maps from JSON keys beginning with domain_help_, and
 * implements Parcelable so the whole set can be handed between Android components. Values come in
 * through Gson or through CREATOR and the Parcel constructor, are read or replaced by the
 * accessors, and go out through writeToParcel or toString. The parcel format is just the eight
 * strings in one fixed sequence, so the constructor and writeToParcel must stay in step.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * With no no-argument constructor, an instance built from JSON starts with all eight fields null,
 * and only the keys present in the payload get set.
 */
public class KnowYourDomainScreen implements Parcelable{

    @SerializedName("domain_help_hint_mob")
    private String domainHelpHintMob;

    @SerializedName("domain_help_btn_submit")
    private String domainHelpBtnSubmit;

    @SerializedName("domain_help_hint_emailID")
    private String domainHelpHintEmailID;

    @SerializedName("domain_help_validation_both")
    private String domainHelpValidationBoth;

    @SerializedName("domain_help_title")
    private String domainHelpTitle;

    @SerializedName("domain_help_validation_invalid_email")
    private String domainHelpValidationInvalidEmail;

    @SerializedName("domain_help_header")
    private String domainHelpHeader;

    @SerializedName("domain_help_validation_invalid_mob")
    private String domainHelpValidationInvalidMob;

    /**
     * Reads hint_mob, btn_submit, hint_emailID, validation_both, title, validation_invalid_email,
     * header and validation_invalid_mob in that order, which is the declaration order and not
     * alphabetical; a new field has to go at the same position both here and in writeToParcel.
     */
    protected KnowYourDomainScreen(Parcel in) {
        domainHelpHintMob = in.readString();
        domainHelpBtnSubmit = in.readString();
        domainHelpHintEmailID = in.readString();
        domainHelpValidationBoth = in.readString();
        domainHelpTitle = in.readString();
        domainHelpValidationInvalidEmail = in.readString();
        domainHelpHeader = in.readString();
        domainHelpValidationInvalidMob = in.readString();
    }

    /**
     * The framework calls createFromParcel with a Parcel positioned at this object's data, and
     * calls newArray when it restores an array of these objects.
     */
    public static final Creator<KnowYourDomainScreen> CREATOR = new Creator<KnowYourDomainScreen>() {
        @Override
        public KnowYourDomainScreen createFromParcel(Parcel in) {
            return new KnowYourDomainScreen(in);
        }

        @Override
        public KnowYourDomainScreen[] newArray(int size) {
            return new KnowYourDomainScreen[size];
        }
    };

    /**
     * Returns whatever was last stored, null included, so callers that show the text must handle
     * null themselves.
     */
    public String getDomainHelpBtnSubmit() {
        return domainHelpBtnSubmit;
    }

    public String getDomainHelpHeader() {
        return domainHelpHeader;
    }

    public String getDomainHelpHintEmailID() {
        return domainHelpHintEmailID;
    }

    public String getDomainHelpHintMob() {
        return domainHelpHintMob;
    }

    public String getDomainHelpTitle() {
        return domainHelpTitle;
    }

    public String getDomainHelpValidationBoth() {
        return domainHelpValidationBoth;
    }

    public String getDomainHelpValidationInvalidEmail() {
        return domainHelpValidationInvalidEmail;
    }

    public String getDomainHelpValidationInvalidMob() {
        return domainHelpValidationInvalidMob;
    }

    /**
     * The argument replaces the previous value without trimming or checks, and the next
     * writeToParcel or toString call sees the change.
     */
    public void setDomainHelpBtnSubmit(String domainHelpBtnSubmit) {
        this.domainHelpBtnSubmit = domainHelpBtnSubmit;
    }

    public void setDomainHelpHeader(String domainHelpHeader) {
        this.domainHelpHeader = domainHelpHeader;
    }

    public void setDomainHelpHintEmailID(String domainHelpHintEmailID) {
        this.domainHelpHintEmailID = domainHelpHintEmailID;
    }

    public void setDomainHelpHintMob(String domainHelpHintMob) {
        this.domainHelpHintMob = domainHelpHintMob;
    }

    public void setDomainHelpTitle(String domainHelpTitle) {
        this.domainHelpTitle = domainHelpTitle;
    }

    public void setDomainHelpValidationBoth(String domainHelpValidationBoth) {
        this.domainHelpValidationBoth = domainHelpValidationBoth;
    }

    public void setDomainHelpValidationInvalidEmail(String domainHelpValidationInvalidEmail) {
        this.domainHelpValidationInvalidEmail = domainHelpValidationInvalidEmail;
    }

    public void setDomainHelpValidationInvalidMob(String domainHelpValidationInvalidMob) {
        this.domainHelpValidationInvalidMob = domainHelpValidationInvalidMob;
    }

    @Override
    public String toString() {
        // Prints each JSON key with its value in single quotes, in declaration order; quotes
        // inside a value are not escaped, so the output is meant for reading, not for parsing
        // back.
        return
                "KnowYourDomainScreen{" +
                        "domain_help_hint_mob = '" + domainHelpHintMob + '\'' +
                        ",domain_help_btn_submit = '" + domainHelpBtnSubmit + '\'' +
                        ",domain_help_hint_emailID = '" + domainHelpHintEmailID + '\'' +
                        ",domain_help_validation_both = '" + domainHelpValidationBoth + '\'' +
                        ",domain_help_title = '" + domainHelpTitle + '\'' +
                        ",domain_help_validation_invalid_email = '" + domainHelpValidationInvalidEmail + '\'' +
                        ",domain_help_header = '" + domainHelpHeader + '\'' +
                        ",domain_help_validation_invalid_mob = '" + domainHelpValidationInvalidMob + '\'' +
                        "}";
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight writeString calls that mirror the constructor's reads; the flags argument is
        // ignored because strings need no special write mode.
        dest.writeString(domainHelpHintMob);
        dest.writeString(domainHelpBtnSubmit);
        dest.writeString(domainHelpHintEmailID);
        dest.writeString(domainHelpValidationBoth);
        dest.writeString(domainHelpTitle);
        dest.writeString(domainHelpValidationInvalidEmail);
        dest.writeString(domainHelpHeader);
        dest.writeString(domainHelpValidationInvalidMob);
    }
}
