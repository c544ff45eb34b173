/*
 * Holds 33 string values that Gson fills from JSON keys beginning with helpdesk_, and lets them
 * move between Android components as a Parcelable. Values come in either through Gson, which
 * matches each JSON key named in @SerializedName, or through the Parcel constructor reached via
 * CREATOR. They go out through the getters, toString or writeToParcel. The one rule the methods
 * share is order: writeToParcel and the Parcel constructor handle the 33 fields in the same
 * sequence, and that sequence, not the field names, is what links a written value to the field it
 * is read back into. Getters and setters are plain field access with no checks or defaults.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor takes a Parcel, so building an instance from JSON relies on Gson
 * creating the object without calling a constructor; every field then starts null and stays null
 * when its key is absent from the payload.
 */
public class HelpDeskScreen implements Parcelable {

    @SerializedName("helpdesk_category")
    private String helpdeskCategory;

    @SerializedName("helpdesk_queryDetails")
    private String helpdeskQueryDetails;

    @SerializedName("helpdesk_noFAQ")
    private String helpdeskNoFAQ;

    @SerializedName("helpdesk_reopen")
    private String helpdeskReopen;

    /**
     * helpdesk_select_category, helpdesk_txt_select_category and helpdesk_select_validcategory are
     * three distinct keys mapped to three separate fields, so a payload that sets only one of them
     * leaves the other two null.
     */
    @SerializedName("helpdesk_select_category")
    private String helpdeskSelectCategory;

    @SerializedName("helpdesk_queryNo")
    private String helpdeskQueryNo;

    @SerializedName("helpdesk_cmntCannotBeEmpty")
    private String helpdeskCmntCannotBeEmpty;

    @SerializedName("helpdesk_noqueryfound")
    private String helpdeskNoqueryfound;

    @SerializedName("helpdesk_search")
    private String helpdeskSearch;

    @SerializedName("helpdesk_btnDone")
    private String helpdeskBtnDone;

    @SerializedName("helpdesk_faq")
    private String helpdeskFaq;

    @SerializedName("helpdesk_newQuery")
    private String helpdeskNewQuery;

    @SerializedName("helpdesk_txt_select_category")
    private String helpdeskTxtSelectCategory;

    @SerializedName("helpdesk_enter_description")
    private String helpdeskEnterDescription;

    @SerializedName("helpdesk_enter_subj")
    private String helpdeskEnterSubj;

    /**
     * The create and closure values are held as plain strings like every other field; nothing in
     * this class parses or formats them.
     */
    @SerializedName("helpdesk_createTime")
    private String helpdeskCreateTime;

    @SerializedName("helpdesk_closureTime")
    private String helpdeskClosureTime;

    @SerializedName("helpdesk_btn_ok")
    private String helpdeskBtnOk;

    /**
     * The key keeps its exact letters, capitals included, so a payload spelling it in a different
     * case would not fill this field.
     */
    @SerializedName("helpdesk_NA")
    private String helpdeskNA;

    @SerializedName("helpdesk_frequentlyAskedQue")
    private String helpdeskFrequentlyAskedQue;

    @SerializedName("helpdesk_noQueryRaised")
    private String helpdeskNoQueryRaised;

    @SerializedName("helpdesk_subject")
    private String helpdeskSubject;

    @SerializedName("helpdesk_description")
    private String helpdeskDescription;

    @SerializedName("helpdesk_select_validcategory")
    private String helpdeskSelectValidcategory;

    @SerializedName("helpdesk_btnPending")
    private String helpdeskBtnPending;

    @SerializedName("helpdesk_btn_send")
    private String helpdeskBtnSend;

    @SerializedName("helpdesk_myQuery")
    private String helpdeskMyQuery;

    @SerializedName("helpdesk_status")
    private String helpdeskStatus;

    @SerializedName("helpdesk_btn_submit")
    private String helpdeskBtnSubmit;

    @SerializedName("helpdesk_header_helpdesk")
    private String helpdeskHeaderHelpdesk;

    @SerializedName("helpdesk_open")
    private String helpdeskOpen;

    @SerializedName("helpdesk_replyHere")
    private String helpdeskReplyHere;

    @SerializedName("helpdesk_txt_how_can_help")
    private String helpdeskTxtHowCanHelp;

    /**
     * Rebuilds an instance by reading 33 strings back in the exact order writeToParcel wrote them.
     * Each readString takes the next value from the parcel, so adding, removing or moving a field
     * here without the same change in writeToParcel shifts every later value into the wrong field.
     */
    protected HelpDeskScreen(Parcel in) {
        // The first read pairs with the first write. For example, swapping this line with the next
        // would put the value written for queryDetails into helpdeskCategory and the category
        // value into helpdeskQueryDetails.
        helpdeskCategory = in.readString();
        helpdeskQueryDetails = in.readString();
        helpdeskNoFAQ = in.readString();
        helpdeskReopen = in.readString();
        helpdeskSelectCategory = in.readString();
        helpdeskQueryNo = in.readString();
        helpdeskCmntCannotBeEmpty = in.readString();
        helpdeskNoqueryfound = in.readString();
        helpdeskSearch = in.readString();
        helpdeskBtnDone = in.readString();
        helpdeskFaq = in.readString();
        helpdeskNewQuery = in.readString();
        helpdeskTxtSelectCategory = in.readString();
        helpdeskEnterDescription = in.readString();
        helpdeskEnterSubj = in.readString();
        helpdeskCreateTime = in.readString();
        helpdeskClosureTime = in.readString();
        helpdeskBtnOk = in.readString();
        helpdeskNA = in.readString();
        helpdeskFrequentlyAskedQue = in.readString();
        helpdeskNoQueryRaised = in.readString();
        helpdeskSubject = in.readString();
        helpdeskDescription = in.readString();
        helpdeskSelectValidcategory = in.readString();
        helpdeskBtnPending = in.readString();
        helpdeskBtnSend = in.readString();
        helpdeskMyQuery = in.readString();
        helpdeskStatus = in.readString();
        helpdeskBtnSubmit = in.readString();
        helpdeskHeaderHelpdesk = in.readString();
        helpdeskOpen = in.readString();
        helpdeskReplyHere = in.readString();
        // The last read pairs with the last write in writeToParcel. After it, the parcel position
        // sits just past this object's data, which matters when the object is nested in a larger
        // parcel and more values follow.
        helpdeskTxtHowCanHelp = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unparcels the
     * type, so its name and modifiers must stay as they are.
     */
    public static final Creator<HelpDeskScreen> CREATOR = new Creator<HelpDeskScreen>() {
        @Override
        public HelpDeskScreen createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's 33 strings
            // starting at the parcel's current position.
            return new HelpDeskScreen(in);
        }

        @Override
        public HelpDeskScreen[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; it is used when
            // an array of this type is read back from a parcel.
            return new HelpDeskScreen[size];
        }
    };

    /**
     * Getters return the stored string as it is. The value is null when the JSON lacked the key or
     * a null was parceled, so a caller that displays it needs its own fallback.
     */
    public String getHelpdeskBtnDone() {
        return helpdeskBtnDone;
    }

    public String getHelpdeskBtnOk() {
        return helpdeskBtnOk;
    }

    public String getHelpdeskBtnPending() {
        return helpdeskBtnPending;
    }

    public String getHelpdeskBtnSend() {
        return helpdeskBtnSend;
    }

    public String getHelpdeskBtnSubmit() {
        return helpdeskBtnSubmit;
    }

    public String getHelpdeskCategory() {
        return helpdeskCategory;
    }

    public String getHelpdeskClosureTime() {
        return helpdeskClosureTime;
    }

    public String getHelpdeskCmntCannotBeEmpty() {
        return helpdeskCmntCannotBeEmpty;
    }

    public String getHelpdeskCreateTime() {
        return helpdeskCreateTime;
    }

    public String getHelpdeskDescription() {
        return helpdeskDescription;
    }

    public String getHelpdeskEnterDescription() {
        return helpdeskEnterDescription;
    }

    public String getHelpdeskEnterSubj() {
        return helpdeskEnterSubj;
    }

    public String getHelpdeskFaq() {
        return helpdeskFaq;
    }

    public String getHelpdeskFrequentlyAskedQue() {
        return helpdeskFrequentlyAskedQue;
    }

    public String getHelpdeskHeaderHelpdesk() {
        return helpdeskHeaderHelpdesk;
    }

    public String getHelpdeskMyQuery() {
        return helpdeskMyQuery;
    }

    public String getHelpdeskNA() {
        return helpdeskNA;
    }

    public String getHelpdeskNewQuery() {
        return helpdeskNewQuery;
    }

    public String getHelpdeskNoFAQ() {
        return helpdeskNoFAQ;
    }

    public String getHelpdeskNoQueryRaised() {
        return helpdeskNoQueryRaised;
    }

    public String getHelpdeskNoqueryfound() {
        return helpdeskNoqueryfound;
    }

    public String getHelpdeskOpen() {
        return helpdeskOpen;
    }

    public String getHelpdeskQueryDetails() {
        return helpdeskQueryDetails;
    }

    public String getHelpdeskQueryNo() {
        return helpdeskQueryNo;
    }

    public String getHelpdeskReopen() {
        return helpdeskReopen;
    }

    public String getHelpdeskReplyHere() {
        return helpdeskReplyHere;
    }

    public String getHelpdeskSearch() {
        return helpdeskSearch;
    }

    public String getHelpdeskSelectCategory() {
        return helpdeskSelectCategory;
    }

    public String getHelpdeskSelectValidcategory() {
        return helpdeskSelectValidcategory;
    }

    public String getHelpdeskStatus() {
        return helpdeskStatus;
    }

    public String getHelpdeskSubject() {
        return helpdeskSubject;
    }

    public String getHelpdeskTxtHowCanHelp() {
        return helpdeskTxtHowCanHelp;
    }

    public String getHelpdeskTxtSelectCategory() {
        return helpdeskTxtSelectCategory;
    }

    /**
     * Setters replace only the in-memory value and perform no validation. A change reaches another
     * component only if writeToParcel runs after it, because writeToParcel reads the fields at the
     * time of writing.
     */
    public void setHelpdeskBtnDone(String helpdeskBtnDone) {
        this.helpdeskBtnDone = helpdeskBtnDone;
    }

    public void setHelpdeskBtnOk(String helpdeskBtnOk) {
        this.helpdeskBtnOk = helpdeskBtnOk;
    }

    public void setHelpdeskBtnPending(String helpdeskBtnPending) {
        this.helpdeskBtnPending = helpdeskBtnPending;
    }

    public void setHelpdeskBtnSend(String helpdeskBtnSend) {
        this.helpdeskBtnSend = helpdeskBtnSend;
    }

    public void setHelpdeskBtnSubmit(String helpdeskBtnSubmit) {
        this.helpdeskBtnSubmit = helpdeskBtnSubmit;
    }

    public void setHelpdeskCategory(String helpdeskCategory) {
        this.helpdeskCategory = helpdeskCategory;
    }

    public void setHelpdeskClosureTime(String helpdeskClosureTime) {
        this.helpdeskClosureTime = helpdeskClosureTime;
    }

    public void setHelpdeskCmntCannotBeEmpty(String helpdeskCmntCannotBeEmpty) {
        this.helpdeskCmntCannotBeEmpty = helpdeskCmntCannotBeEmpty;
    }

    public void setHelpdeskCreateTime(String helpdeskCreateTime) {
        this.helpdeskCreateTime = helpdeskCreateTime;
    }

    public void setHelpdeskDescription(String helpdeskDescription) {
        this.helpdeskDescription = helpdeskDescription;
    }

    public void setHelpdeskEnterDescription(String helpdeskEnterDescription) {
        this.helpdeskEnterDescription = helpdeskEnterDescription;
    }

    public void setHelpdeskEnterSubj(String helpdeskEnterSubj) {
        this.helpdeskEnterSubj = helpdeskEnterSubj;
    }

    public void setHelpdeskFaq(String helpdeskFaq) {
        this.helpdeskFaq = helpdeskFaq;
    }

    public void setHelpdeskFrequentlyAskedQue(String helpdeskFrequentlyAskedQue) {
        this.helpdeskFrequentlyAskedQue = helpdeskFrequentlyAskedQue;
    }

    public void setHelpdeskHeaderHelpdesk(String helpdeskHeaderHelpdesk) {
        this.helpdeskHeaderHelpdesk = helpdeskHeaderHelpdesk;
    }

    public void setHelpdeskMyQuery(String helpdeskMyQuery) {
        this.helpdeskMyQuery = helpdeskMyQuery;
    }

    public void setHelpdeskNA(String helpdeskNA) {
        this.helpdeskNA = helpdeskNA;
    }

    public void setHelpdeskNewQuery(String helpdeskNewQuery) {
        this.helpdeskNewQuery = helpdeskNewQuery;
    }

    public void setHelpdeskNoFAQ(String helpdeskNoFAQ) {
        this.helpdeskNoFAQ = helpdeskNoFAQ;
    }

    public void setHelpdeskNoQueryRaised(String helpdeskNoQueryRaised) {
        this.helpdeskNoQueryRaised = helpdeskNoQueryRaised;
    }

    public void setHelpdeskNoqueryfound(String helpdeskNoqueryfound) {
        this.helpdeskNoqueryfound = helpdeskNoqueryfound;
    }

    public void setHelpdeskOpen(String helpdeskOpen) {
        this.helpdeskOpen = helpdeskOpen;
    }

    public void setHelpdeskQueryDetails(String helpdeskQueryDetails) {
        this.helpdeskQueryDetails = helpdeskQueryDetails;
    }

    public void setHelpdeskQueryNo(String helpdeskQueryNo) {
        this.helpdeskQueryNo = helpdeskQueryNo;
    }

    public void setHelpdeskReopen(String helpdeskReopen) {
        this.helpdeskReopen = helpdeskReopen;
    }

    public void setHelpdeskReplyHere(String helpdeskReplyHere) {
        this.helpdeskReplyHere = helpdeskReplyHere;
    }

    public void setHelpdeskSearch(String helpdeskSearch) {
        this.helpdeskSearch = helpdeskSearch;
    }

    public void setHelpdeskSelectCategory(String helpdeskSelectCategory) {
        this.helpdeskSelectCategory = helpdeskSelectCategory;
    }

    public void setHelpdeskSelectValidcategory(String helpdeskSelectValidcategory) {
        this.helpdeskSelectValidcategory = helpdeskSelectValidcategory;
    }

    public void setHelpdeskStatus(String helpdeskStatus) {
        this.helpdeskStatus = helpdeskStatus;
    }

    public void setHelpdeskSubject(String helpdeskSubject) {
        this.helpdeskSubject = helpdeskSubject;
    }

    public void setHelpdeskTxtHowCanHelp(String helpdeskTxtHowCanHelp) {
        this.helpdeskTxtHowCanHelp = helpdeskTxtHowCanHelp;
    }

    public void setHelpdeskTxtSelectCategory(String helpdeskTxtSelectCategory) {
        this.helpdeskTxtSelectCategory = helpdeskTxtSelectCategory;
    }

    @Override
    public String toString() {
        // Lists every field under its JSON key rather than its Java name. Each value is wrapped in
        // single quotes, and entries are separated by a comma with no space. A null field prints
        // as the text null, so an unset helpdeskCategory yields helpdesk_category = 'null'.
        return
                "HelpDeskScreen{" +
                        "helpdesk_category = '" + helpdeskCategory + '\'' +
                        ",helpdesk_queryDetails = '" + helpdeskQueryDetails + '\'' +
                        ",helpdesk_noFAQ = '" + helpdeskNoFAQ + '\'' +
                        ",helpdesk_reopen = '" + helpdeskReopen + '\'' +
                        ",helpdesk_select_category = '" + helpdeskSelectCategory + '\'' +
                        ",helpdesk_queryNo = '" + helpdeskQueryNo + '\'' +
                        ",helpdesk_cmntCannotBeEmpty = '" + helpdeskCmntCannotBeEmpty + '\'' +
                        ",helpdesk_noqueryfound = '" + helpdeskNoqueryfound + '\'' +
                        ",helpdesk_search = '" + helpdeskSearch + '\'' +
                        ",helpdesk_btnDone = '" + helpdeskBtnDone + '\'' +
                        ",helpdesk_faq = '" + helpdeskFaq + '\'' +
                        ",helpdesk_newQuery = '" + helpdeskNewQuery + '\'' +
                        ",helpdesk_txt_select_category = '" + helpdeskTxtSelectCategory + '\'' +
                        ",helpdesk_enter_description = '" + helpdeskEnterDescription + '\'' +
                        ",helpdesk_enter_subj = '" + helpdeskEnterSubj + '\'' +
                        ",helpdesk_createTime = '" + helpdeskCreateTime + '\'' +
                        ",helpdesk_closureTime = '" + helpdeskClosureTime + '\'' +
                        ",helpdesk_btn_ok = '" + helpdeskBtnOk + '\'' +
                        ",helpdesk_NA = '" + helpdeskNA + '\'' +
                        ",helpdesk_frequentlyAskedQue = '" + helpdeskFrequentlyAskedQue + '\'' +
                        ",helpdesk_noQueryRaised = '" + helpdeskNoQueryRaised + '\'' +
                        ",helpdesk_subject = '" + helpdeskSubject + '\'' +
                        ",helpdesk_description = '" + helpdeskDescription + '\'' +
                        ",helpdesk_select_validcategory = '" + helpdeskSelectValidcategory + '\'' +
                        ",helpdesk_btnPending = '" + helpdeskBtnPending + '\'' +
                        ",helpdesk_btn_send = '" + helpdeskBtnSend + '\'' +
                        ",helpdesk_myQuery = '" + helpdeskMyQuery + '\'' +
                        ",helpdesk_status = '" + helpdeskStatus + '\'' +
                        ",helpdesk_btn_submit = '" + helpdeskBtnSubmit + '\'' +
                        ",helpdesk_header_helpdesk = '" + helpdeskHeaderHelpdesk + '\'' +
                        ",helpdesk_open = '" + helpdeskOpen + '\'' +
                        ",helpdesk_replyHere = '" + helpdeskReplyHere + '\'' +
                        ",helpdesk_txt_how_can_help = '" + helpdeskTxtHowCanHelp + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the parceled content carries no file descriptors, which
        // holds because every field is a String.
        return 0;
    }

    /**
     * The flags argument is not consulted, so the output is the same whichever flags the framework
     * passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 33 fields in the fixed order the Parcel constructor reads them. writeString
        // accepts null and readString returns it as null, so unset fields come back unchanged
        // after the round trip.
        dest.writeString(helpdeskCategory);
        dest.writeString(helpdeskQueryDetails);
        dest.writeString(helpdeskNoFAQ);
        dest.writeString(helpdeskReopen);
        dest.writeString(helpdeskSelectCategory);
        dest.writeString(helpdeskQueryNo);
        dest.writeString(helpdeskCmntCannotBeEmpty);
        dest.writeString(helpdeskNoqueryfound);
        dest.writeString(helpdeskSearch);
        dest.writeString(helpdeskBtnDone);
        dest.writeString(helpdeskFaq);
        dest.writeString(helpdeskNewQuery);
        dest.writeString(helpdeskTxtSelectCategory);
        dest.writeString(helpdeskEnterDescription);
        dest.writeString(helpdeskEnterSubj);
        dest.writeString(helpdeskCreateTime);
        dest.writeString(helpdeskClosureTime);
        dest.writeString(helpdeskBtnOk);
        dest.writeString(helpdeskNA);
        dest.writeString(helpdeskFrequentlyAskedQue);
        dest.writeString(helpdeskNoQueryRaised);
        dest.writeString(helpdeskSubject);
        dest.writeString(helpdeskDescription);
        dest.writeString(helpdeskSelectValidcategory);
        dest.writeString(helpdeskBtnPending);
        dest.writeString(helpdeskBtnSend);
        dest.writeString(helpdeskMyQuery);
        dest.writeString(helpdeskStatus);
        dest.writeString(helpdeskBtnSubmit);
        dest.writeString(helpdeskHeaderHelpdesk);
        dest.writeString(helpdeskOpen);
        dest.writeString(helpdeskReplyHere);
        // This final write matches the constructor's final read of helpdeskTxtHowCanHelp, so any
        // new field must go in at the same position in both methods.
        dest.writeString(helpdeskTxtHowCanHelp);
    }
}
