/*
 * Carries nine display strings for a language-change screen and its confirmation dialog, mapped by
 * Gson from the JSON keys in the @SerializedName annotations. It moves between Android components
 * as a Parcelable. writeToParcel writes the strings in one fixed order and the protected
 * constructor reads them back in that order. All nine fields have getters, but only six have
 * setters.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChangeLanguageScreen implements Parcelable {

    /**
     * The Android runtime finds this field by name. Each unparcel call goes to the protected
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<ChangeLanguageScreen> CREATOR = new Creator<ChangeLanguageScreen>() {
        @Override
        public ChangeLanguageScreen createFromParcel(Parcel in) {
            return new ChangeLanguageScreen(in);
        }

        @Override
        public ChangeLanguageScreen[] newArray(int size) {
            return new ChangeLanguageScreen[size];
        }
    };
    @SerializedName("change_lang_header_title")
    private String changeLanguageHeader;
    /**
     * The field name and the JSON key differ. Gson goes by the key, so this field holds whatever
     * "change_lang_preferredLang" carries, and getChangeLanguageHintSearch returns that value.
     */
    @SerializedName("change_lang_preferredLang")
    private String changeLanguageHintSearch;
    /**
     * "change_language_done" and "change_lang_btn_done" below are separate keys feeding separate
     * fields: changeLanguageDone and doneBtn.
     */
    @SerializedName("change_language_done")
    private String changeLanguageDone;
    @SerializedName("change_lang_langEnabled")
    private String changeLangEnabled;
    @SerializedName("change_lang_changeTo")
    private String changeLangTo;
    /**
     * cancelBtn, cancelLangDialogText and doneBtn have no setters, so only Gson or the Parcel
     * constructor assigns them. cancelBtn is read through getCancel.
     */
    @SerializedName("change_lang_btn_cancel")
    private String cancelBtn;
    @SerializedName("change_lang_wouldChangeLang")
    private String cancelLangDialogText;
    @SerializedName("change_lang_btn_done")
    private String doneBtn;
    @SerializedName("change_language_offline")
    private String changeLanguageOffline;


    /**
     * These nine reads follow the same order as the nine writes in writeToParcel. Shifting one
     * read would move every later string into the wrong field without any error.
     */
    protected ChangeLanguageScreen(Parcel in) {
        changeLanguageHeader = in.readString();
        changeLanguageHintSearch = in.readString();
        changeLanguageDone = in.readString();
        changeLangEnabled = in.readString();
        changeLangTo = in.readString();
        cancelBtn = in.readString();
        cancelLangDialogText = in.readString();
        doneBtn = in.readString();
        changeLanguageOffline = in.readString();
    }

    public String getCancel() {
        return cancelBtn;
    }

    public String getCancelLangDialogText() {
        return cancelLangDialogText;
    }

    public String getChangeLangEnabled() {
        return changeLangEnabled;
    }

    public String getChangeLangTo() {
        return changeLangTo;
    }

    public String getChangeLanguageDone() {
        return changeLanguageDone;
    }

    public String getChangeLanguageHeader() {
        return changeLanguageHeader;
    }

    public String getChangeLanguageHintSearch() {
        return changeLanguageHintSearch;
    }

    public String getChangeLanguageOffline() {
        return changeLanguageOffline;
    }

    public String getDoneBtn() {
        return doneBtn;
    }

    public void setChangeLangEnabled(String changeLangEnabled) {
        this.changeLangEnabled = changeLangEnabled;
    }

    public void setChangeLangTo(String changeLangTo) {
        this.changeLangTo = changeLangTo;
    }

    public void setChangeLanguageDone(String changeLanguageDone) {
        this.changeLanguageDone = changeLanguageDone;
    }

    public void setChangeLanguageHeader(String changeLanguageHeader) {
        this.changeLanguageHeader = changeLanguageHeader;
    }

    public void setChangeLanguageHintSearch(String changeLanguageHintSearch) {
        this.changeLanguageHintSearch = changeLanguageHintSearch;
    }

    public void setChangeLanguageOffline(String changeLanguageOffline) {
        this.changeLanguageOffline = changeLanguageOffline;
    }

    /**
     * The output covers only the header, search-hint, done and offline values, each under a fixed
     * text label. The other five fields do not appear, so a log line built from this shows less
     * than the parcel carries.
     */
    @Override
    public String toString() {
        return "ChangeLanguageScreen{" +
                "change_language_header = '" + changeLanguageHeader + '\'' +
                "change_language_hint_search = '" + changeLanguageHintSearch + '\'' +
                "change_language_done = '" + changeLanguageDone + '\'' +
                "change_language_offline = '" + changeLanguageOffline + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the constructor: header, hint, done, enabled, change-to,
     * cancel, dialog text, done button, then offline.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(changeLanguageHeader);
        dest.writeString(changeLanguageHintSearch);
        dest.writeString(changeLanguageDone);
        dest.writeString(changeLangEnabled);
        dest.writeString(changeLangTo);
        dest.writeString(cancelBtn);
        dest.writeString(cancelLangDialogText);
        dest.writeString(doneBtn);
        dest.writeString(changeLanguageOffline);
    }
}
