package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DomainScreen implements Parcelable {
    /**
     * Each annotation binds a field to its JSON key. The key must match exactly; the Java name may
     * change freely.
     */
    @SerializedName("domain_btn_next")
    private String domainBtnNext;
    @SerializedName("domain_hint_domainName")
    private String domainHintDomainName;
    /**
     * The key is the literal "domin_know_your_domain"; a different spelling in the JSON would
     * leave this field null.
     */
    @SerializedName("domin_know_your_domain")
    private String dominKnowYourDomain;
    @SerializedName("domain_copyright")
    private String domainCopyright;
    @SerializedName("domain_validation_emptyDomainName")
    private String domainValidationEmptyDomainName;


    protected DomainScreen(Parcel in) {
        domainBtnNext = in.readString();
        domainHintDomainName = in.readString();
        dominKnowYourDomain = in.readString();
        domainCopyright = in.readString();
        domainValidationEmptyDomainName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild DomainScreen objects;
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<DomainScreen> CREATOR = new Creator<DomainScreen>() {
        @Override
        public DomainScreen createFromParcel(Parcel in) {
            return new DomainScreen(in);
        }

        @Override
        public DomainScreen[] newArray(int size) {
            return new DomainScreen[size];
        }
    };

    public String getDomainBtnNext() {
        return domainBtnNext;
    }

    public String getDomainCopyright() {
        return domainCopyright;
    }

    public String getDomainHintDomainName() {
        return domainHintDomainName;
    }

    public String getDomainValidationEmptyDomainName() {
        return domainValidationEmptyDomainName;
    }

    public String getDominKnowYourDomain() {
        return dominKnowYourDomain;
    }

    public void setDomainBtnNext(String domainBtnNext) {
        this.domainBtnNext = domainBtnNext;
    }

    public void setDomainCopyright(String domainCopyright) {
        this.domainCopyright = domainCopyright;
    }

    public void setDomainHintDomainName(String domainHintDomainName) {
        this.domainHintDomainName = domainHintDomainName;
    }

    public void setDomainValidationEmptyDomainName(String domainValidationEmptyDomainName) {
        this.domainValidationEmptyDomainName = domainValidationEmptyDomainName;
    }

    public void setDominKnowYourDomain(String dominKnowYourDomain) {
        this.dominKnowYourDomain = dominKnowYourDomain;
    }

    @Override
    public String toString() {
        return "DomainScreen{" +
                "domain_btn_next = '" + domainBtnNext + '\'' +
                ",domain_hint_domainName = '" + domainHintDomainName + '\'' +
                ",domin_know_your_domain = '" + dominKnowYourDomain + '\'' +
                ",domain_copyright = '" + domainCopyright + '\'' +
                ",domain_validation_emptyDomainName = '" + domainValidationEmptyDomainName + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(domainBtnNext);
        parcel.writeString(domainHintDomainName);
        parcel.writeString(dominKnowYourDomain);
        parcel.writeString(domainCopyright);
        parcel.writeString(domainValidationEmptyDomainName);
    }
}
