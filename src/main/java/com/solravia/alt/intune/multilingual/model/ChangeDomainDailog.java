/*
 * Holds four display strings for a domain-entry dialog: a header, a submit button label, an input
 * hint and a message for an empty domain. Gson fills each field from the JSON key named in its
 * @SerializedName annotation. Instances pass between Android components as a Parcelable:
 * writeToParcel writes the four strings in one fixed order, and the protected constructor reads
 * them back in that same order.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChangeDomainDailog implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR when unparceling. createFromParcel
     * hands the Parcel to the protected constructor, and newArray only allocates an array of the
     * given size with every slot null.
     */
    public static final Creator<ChangeDomainDailog> CREATOR = new Creator<ChangeDomainDailog>() {
        @Override
        public ChangeDomainDailog createFromParcel(Parcel in) {
            return new ChangeDomainDailog(in);
        }

        @Override
        public ChangeDomainDailog[] newArray(int size) {
            return new ChangeDomainDailog[size];
        }
    };
    /**
     * Gson matches this key exactly, including case. If the JSON lacks the key, the field stays
     * null and its getter returns null, because nothing here supplies a default.
     */
    @SerializedName("domain_dailog_header")
    private String domainDailogHeader;
    @SerializedName("domain_dailog_btn_submit")
    private String domainDailogBtnSubmit;
    @SerializedName("domain_dailog_hint_domainName")
    private String domainDailogHintDomainName;
    @SerializedName("domain_dailog_validation_empty_Domain")
    private String domainDailogValidationEmptyDomain;


    /**
     * The reads must match writeToParcel one to one: header, submit, hint, then empty-domain
     * message. Swapping two reads would put one string in the other's field with no error. A null
     * written by writeString comes back as null.
     */
    protected ChangeDomainDailog(Parcel in) {
        domainDailogHeader = in.readString();
        domainDailogBtnSubmit = in.readString();
        domainDailogHintDomainName = in.readString();
        domainDailogValidationEmptyDomain = in.readString();
    }

    public String getDomainDailogBtnSubmit() {
        return domainDailogBtnSubmit;
    }

    public String getDomainDailogHeader() {
        return domainDailogHeader;
    }

    public String getDomainDailogHintDomainName() {
        return domainDailogHintDomainName;
    }

    public String getDomainDailogValidationEmptyDomain() {
        return domainDailogValidationEmptyDomain;
    }

    public void setDomainDailogBtnSubmit(String domainDailogBtnSubmit) {
        this.domainDailogBtnSubmit = domainDailogBtnSubmit;
    }

    public void setDomainDailogHeader(String domainDailogHeader) {
        this.domainDailogHeader = domainDailogHeader;
    }

    public void setDomainDailogHintDomainName(String domainDailogHintDomainName) {
        this.domainDailogHintDomainName = domainDailogHintDomainName;
    }

    public void setDomainDailogValidationEmptyDomain(String domainDailogValidationEmptyDomain) {
        this.domainDailogValidationEmptyDomain = domainDailogValidationEmptyDomain;
    }

    @Override
    public String toString() {
        return "ChangeDomainDailog{" +
                "domain_dailog_header = '" + domainDailogHeader + '\'' +
                ",domain_dailog_btn_submit = '" + domainDailogBtnSubmit + '\'' +
                ",domain_dailog_hint_domainName = '" + domainDailogHintDomainName + '\'' +
                ",domain_dailog_validation_empty_Domain = '" + domainDailogValidationEmptyDomain + '\'' +
                "}";
    }

    /**
     * Zero means the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the contract with the Parcel constructor. Adding a field means adding its
        // write here and its read there, at the same position in both.
        dest.writeString(domainDailogHeader);
        dest.writeString(domainDailogBtnSubmit);
        dest.writeString(domainDailogHintDomainName);
        dest.writeString(domainDailogValidationEmptyDomain);
    }
}
