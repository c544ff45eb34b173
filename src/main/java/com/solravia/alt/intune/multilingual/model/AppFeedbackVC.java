/*
 * Carries fifteen strings that Gson fills from JSON keys beginning with appFeedback_, and lets
 * Android pass them between components through a Parcel. The Parcel constructor and writeToParcel
 * share one positional field order that follows the field declarations. The getters and setters
 * below are listed alphabetically, so their order says nothing about the Parcel layout. toString
 * lists every value under its JSON key.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * No no-argument constructor exists, so any default assigned in a constructor would not apply to
 * instances Gson builds from JSON.
 */
public class AppFeedbackVC implements Parcelable {
    /**
     * Annotation strings are matched literally, so keys such as appFeedback_awsome and
     * appFeedback_whatYoufeel must be kept character for character. A key missing from the JSON
     * leaves its field null.
     */
    @SerializedName("appFeedback_summarize")
    private String appFeedbackSummarize;

    @SerializedName("appFeedback_upset")
    private String appFeedbackUpset;

    @SerializedName("appFeedback_unsure")
    private String appFeedbackUnsure;

    @SerializedName("appFeedback_happy")
    private String appFeedbackHappy;

    /**
     * appFeedback_btn_ok and appFeedback_submit below are distinct keys with their own fields,
     * filled independently.
     */
    @SerializedName("appFeedback_btn_ok")
    private String appFeedbackBtnOk;

    @SerializedName("appFeedback_submit")
    private String appFeedbackSubmit;

    @SerializedName("appFeedback_awsome")
    private String appFeedbackAwsome;

    @SerializedName("appFeedback_sayHere")
    private String appFeedbackSayHere;

    @SerializedName("appFeedback_whatYoufeel")
    private String appFeedbackWhatYoufeel;

    @SerializedName("appFeedback_txt_header")
    private String appFeedbackTxtHeader;

    @SerializedName("appFeedback_info")
    private String appFeedbackInfo;

    @SerializedName("appFeedback_msg")
    private String appFeedbackMsg;

    @SerializedName("appFeedback_love")
    private String appFeedbackLove;

    @SerializedName("appFeedback_correctFeedback")
    private String appFeedbackCorrectFeedback;

    @SerializedName("appFeedback_shareFeedback")
    private String appFeedbackShareFeedback;

    /**
     * Reads fifteen strings positionally, in the order writeToParcel writes them. The Parcel
     * stores no field names, so reordering one side swaps values silently; exchanging the Upset
     * and Unsure writes, for example, would put the upset text into appFeedbackUnsure.
     */
    protected AppFeedbackVC(Parcel in) {
        appFeedbackSummarize = in.readString();
        appFeedbackUpset = in.readString();
        appFeedbackUnsure = in.readString();
        appFeedbackHappy = in.readString();
        appFeedbackBtnOk = in.readString();
        appFeedbackSubmit = in.readString();
        appFeedbackAwsome = in.readString();
        appFeedbackSayHere = in.readString();
        appFeedbackWhatYoufeel = in.readString();
        appFeedbackTxtHeader = in.readString();
        appFeedbackInfo = in.readString();
        appFeedbackMsg = in.readString();
        appFeedbackLove = in.readString();
        appFeedbackCorrectFeedback = in.readString();
        // A new field needs one read appended here and one write at the matching spot in
        // writeToParcel. Otherwise every later value on the Parcel is misread.
        appFeedbackShareFeedback = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling. newArray hands back null-filled slots
     * for Parcel to fill.
     */
    public static final Creator<AppFeedbackVC> CREATOR = new Creator<AppFeedbackVC>() {
        @Override
        public AppFeedbackVC createFromParcel(Parcel in) {
            return new AppFeedbackVC(in);
        }

        @Override
        public AppFeedbackVC[] newArray(int size) {
            return new AppFeedbackVC[size];
        }
    };

    /**
     * Getters return the stored reference unchanged: null when the JSON lacked the key or a null
     * crossed the Parcel.
     */
    public String getAppFeedbackAwsome() {
        return appFeedbackAwsome;
    }

    public String getAppFeedbackBtnOk() {
        return appFeedbackBtnOk;
    }

    public String getAppFeedbackCorrectFeedback() {
        return appFeedbackCorrectFeedback;
    }

    public String getAppFeedbackHappy() {
        return appFeedbackHappy;
    }

    public String getAppFeedbackInfo() {
        return appFeedbackInfo;
    }

    public String getAppFeedbackLove() {
        return appFeedbackLove;
    }

    public String getAppFeedbackMsg() {
        return appFeedbackMsg;
    }

    public String getAppFeedbackSayHere() {
        return appFeedbackSayHere;
    }

    public String getAppFeedbackShareFeedback() {
        return appFeedbackShareFeedback;
    }

    public String getAppFeedbackSubmit() {
        return appFeedbackSubmit;
    }

    public String getAppFeedbackSummarize() {
        return appFeedbackSummarize;
    }

    public String getAppFeedbackTxtHeader() {
        return appFeedbackTxtHeader;
    }

    public String getAppFeedbackUnsure() {
        return appFeedbackUnsure;
    }

    public String getAppFeedbackUpset() {
        return appFeedbackUpset;
    }

    public String getAppFeedbackWhatYoufeel() {
        return appFeedbackWhatYoufeel;
    }

    /**
     * Setters assign without checks, so null is accepted and is later written to the Parcel as
     * null.
     */
    public void setAppFeedbackAwsome(String appFeedbackAwsome) {
        this.appFeedbackAwsome = appFeedbackAwsome;
    }

    public void setAppFeedbackBtnOk(String appFeedbackBtnOk) {
        this.appFeedbackBtnOk = appFeedbackBtnOk;
    }

    public void setAppFeedbackCorrectFeedback(String appFeedbackCorrectFeedback) {
        this.appFeedbackCorrectFeedback = appFeedbackCorrectFeedback;
    }

    public void setAppFeedbackHappy(String appFeedbackHappy) {
        this.appFeedbackHappy = appFeedbackHappy;
    }

    public void setAppFeedbackInfo(String appFeedbackInfo) {
        this.appFeedbackInfo = appFeedbackInfo;
    }

    public void setAppFeedbackLove(String appFeedbackLove) {
        this.appFeedbackLove = appFeedbackLove;
    }

    public void setAppFeedbackMsg(String appFeedbackMsg) {
        this.appFeedbackMsg = appFeedbackMsg;
    }

    public void setAppFeedbackSayHere(String appFeedbackSayHere) {
        this.appFeedbackSayHere = appFeedbackSayHere;
    }

    public void setAppFeedbackShareFeedback(String appFeedbackShareFeedback) {
        this.appFeedbackShareFeedback = appFeedbackShareFeedback;
    }

    public void setAppFeedbackSubmit(String appFeedbackSubmit) {
        this.appFeedbackSubmit = appFeedbackSubmit;
    }

    public void setAppFeedbackSummarize(String appFeedbackSummarize) {
        this.appFeedbackSummarize = appFeedbackSummarize;
    }

    public void setAppFeedbackTxtHeader(String appFeedbackTxtHeader) {
        this.appFeedbackTxtHeader = appFeedbackTxtHeader;
    }

    public void setAppFeedbackUnsure(String appFeedbackUnsure) {
        this.appFeedbackUnsure = appFeedbackUnsure;
    }

    public void setAppFeedbackUpset(String appFeedbackUpset) {
        this.appFeedbackUpset = appFeedbackUpset;
    }

    public void setAppFeedbackWhatYoufeel(String appFeedbackWhatYoufeel) {
        this.appFeedbackWhatYoufeel = appFeedbackWhatYoufeel;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the text null under its JSON key, for example
        // appFeedback_love = 'null'.
        return
                "AppFeedbackVC{" +
                        "appFeedback_summarize = '" + appFeedbackSummarize + '\'' +
                        ",appFeedback_upset = '" + appFeedbackUpset + '\'' +
                        ",appFeedback_unsure = '" + appFeedbackUnsure + '\'' +
                        ",appFeedback_happy = '" + appFeedbackHappy + '\'' +
                        ",appFeedback_btn_ok = '" + appFeedbackBtnOk + '\'' +
                        ",appFeedback_submit = '" + appFeedbackSubmit + '\'' +
                        ",appFeedback_awsome = '" + appFeedbackAwsome + '\'' +
                        ",appFeedback_sayHere = '" + appFeedbackSayHere + '\'' +
                        ",appFeedback_whatYoufeel = '" + appFeedbackWhatYoufeel + '\'' +
                        ",appFeedback_txt_header = '" + appFeedbackTxtHeader + '\'' +
                        ",appFeedback_info = '" + appFeedbackInfo + '\'' +
                        ",appFeedback_msg = '" + appFeedbackMsg + '\'' +
                        ",appFeedback_love = '" + appFeedbackLove + '\'' +
                        ",appFeedback_correctFeedback = '" + appFeedbackCorrectFeedback + '\'' +
                        ",appFeedback_shareFeedback = '" + appFeedbackShareFeedback + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are held, which fits an object made only of Strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag argument i is not used. The write order must match the Parcel constructor field
        // for field.
        parcel.writeString(appFeedbackSummarize);
        parcel.writeString(appFeedbackUpset);
        parcel.writeString(appFeedbackUnsure);
        parcel.writeString(appFeedbackHappy);
        parcel.writeString(appFeedbackBtnOk);
        parcel.writeString(appFeedbackSubmit);
        parcel.writeString(appFeedbackAwsome);
        parcel.writeString(appFeedbackSayHere);
        parcel.writeString(appFeedbackWhatYoufeel);
        parcel.writeString(appFeedbackTxtHeader);
        parcel.writeString(appFeedbackInfo);
        parcel.writeString(appFeedbackMsg);
        parcel.writeString(appFeedbackLove);
        parcel.writeString(appFeedbackCorrectFeedback);
        parcel.writeString(appFeedbackShareFeedback);
    }
}
