/*
 * Holds seven shared dialog strings: ok, close, submit, chat, mail, "dear" text and an
 * announcement title. Gson fills each field from the JSON key named in its @SerializedName
 * annotation. As a Parcelable, writeToParcel writes the seven strings in declaration order and the
 * protected constructor reads them back in the same order. Every field has a getter and a setter
 * that store or return the value unchanged.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonDailogScreen implements Parcelable {

    /**
     * Android finds this field by the name CREATOR. Unparceling delegates to the protected
     * constructor, and newArray returns an array with every slot null.
     */
    public static final Creator<CommonDailogScreen> CREATOR = new Creator<CommonDailogScreen>() {
        @Override
        public CommonDailogScreen createFromParcel(Parcel in) {
            return new CommonDailogScreen(in);
        }

        @Override
        public CommonDailogScreen[] newArray(int size) {
            return new CommonDailogScreen[size];
        }
    };
    /**
     * Gson matches each key exactly, case included. Any key absent from the JSON leaves its field
     * null, and the getters pass that null on.
     */
    @SerializedName("common_dailog_screen_ok")
    private String commonDailogScreenOk;
    @SerializedName("common_dailog_screen_close")
    private String commonDailogScreenClose;
    @SerializedName("common_dailog_screen_submit")
    private String commonDailogScreenSubmit;
    @SerializedName("common_dailog_screen_chat")
    private String commonDailogScreenChat;
    @SerializedName("common_dailog_screen_mail")
    private String commonDailogScreenMail;
    @SerializedName("common_dailog_screen_dear")
    private String commonDailogScreenDear;
    @SerializedName("common_dailog_screen_announcement_title")
    private String commonDailogScreenAnnouncementTitle;


    /**
     * Seven reads in the order writeToParcel writes them: ok, close, submit, chat, mail, dear,
     * announcement title. Swapping any two would put each string in the other's field without an
     * error.
     */
    protected CommonDailogScreen(Parcel in) {
        commonDailogScreenOk = in.readString();
        commonDailogScreenClose = in.readString();
        commonDailogScreenSubmit = in.readString();
        commonDailogScreenChat = in.readString();
        commonDailogScreenMail = in.readString();
        commonDailogScreenDear = in.readString();
        commonDailogScreenAnnouncementTitle = in.readString();
    }

    /**
     * Getters return the stored reference directly, so a field Gson never filled yields null here.
     */
    public String getCommonDailogScreenAnnouncementTitle() {
        return commonDailogScreenAnnouncementTitle;
    }

    public String getCommonDailogScreenChat() {
        return commonDailogScreenChat;
    }

    public String getCommonDailogScreenClose() {
        return commonDailogScreenClose;
    }

    public String getCommonDailogScreenDear() {
        return commonDailogScreenDear;
    }

    public String getCommonDailogScreenMail() {
        return commonDailogScreenMail;
    }

    public String getCommonDailogScreenOk() {
        return commonDailogScreenOk;
    }

    public String getCommonDailogScreenSubmit() {
        return commonDailogScreenSubmit;
    }

    /**
     * A setter changes only this instance; a Parcel written earlier keeps the old value.
     */
    public void setCommonDailogScreenAnnouncementTitle(String commonDailogScreenAnnouncementTitle) {
        this.commonDailogScreenAnnouncementTitle = commonDailogScreenAnnouncementTitle;
    }

    public void setCommonDailogScreenChat(String commonDailogScreenChat) {
        this.commonDailogScreenChat = commonDailogScreenChat;
    }

    public void setCommonDailogScreenClose(String commonDailogScreenClose) {
        this.commonDailogScreenClose = commonDailogScreenClose;
    }

    public void setCommonDailogScreenDear(String commonDailogScreenDear) {
        this.commonDailogScreenDear = commonDailogScreenDear;
    }

    public void setCommonDailogScreenMail(String commonDailogScreenMail) {
        this.commonDailogScreenMail = commonDailogScreenMail;
    }

    public void setCommonDailogScreenOk(String commonDailogScreenOk) {
        this.commonDailogScreenOk = commonDailogScreenOk;
    }

    public void setCommonDailogScreenSubmit(String commonDailogScreenSubmit) {
        this.commonDailogScreenSubmit = commonDailogScreenSubmit;
    }

    /**
     * Labels are fixed text. The submit, chat, mail and dear values appear under labels beginning
     * with change_password, not under their own JSON keys, so match log entries to fields by
     * position.
     */
    @Override
    public String toString() {
        return "CommonDailogScreen{" +
                "common_dailog_screen_ok = '" + commonDailogScreenOk + '\'' +
                ",common_dailog_screen_close = '" + commonDailogScreenClose + '\'' +
                ",change_password_header = '" + commonDailogScreenSubmit + '\'' +
                ",change_password_screen_chat = '" + commonDailogScreenChat + '\'' +
                ",change_password_screen_mail = '" + commonDailogScreenMail + '\'' +
                ",change_password_screen_dear = '" + commonDailogScreenDear + '\'' +
                ",common_dailog_screen_announcement_title = '" + commonDailogScreenAnnouncementTitle + '\'' +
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

        // This order is the contract with the Parcel constructor. A new field needs its write here
        // and its read there at the same position.
        dest.writeString(commonDailogScreenOk);
        dest.writeString(commonDailogScreenClose);
        dest.writeString(commonDailogScreenSubmit);
        dest.writeString(commonDailogScreenChat);
        dest.writeString(commonDailogScreenMail);
        dest.writeString(commonDailogScreenDear);
        dest.writeString(commonDailogScreenAnnouncementTitle);
    }
}
