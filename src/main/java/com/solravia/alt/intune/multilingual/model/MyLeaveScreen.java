/*
 * Carries the localized text for a leave screen: balance and history messages, comment prompts,
 * and withdraw, revert and cancel actions. Gson populates it from JSON keys named in
 * @SerializedName, and it is passed between Android components as a Parcelable. Thirteen strings
 * are written by writeToParcel and read back in identical order by the Parcel constructor that
 * CREATOR invokes, so those two sequences form one contract. Accessors expose each field directly,
 * and toString prints values under their JSON keys.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Instances exist only through Gson or through CREATOR, since the sole constructor takes a Parcel
 * and is protected. Any key absent from the JSON leaves its field null.
 */
public class MyLeaveScreen implements Parcelable {

    /**
     * The keys mix casing styles, such as myleave_txt_noBalance next to myleave_txt_nohistory.
     * Each annotation must match the JSON spelling character for character, or that field stays
     * null.
     */
    @SerializedName("myleave_txt_noBalance")
    private String myleaveTxtNoBalance;
    @SerializedName("myleave_txt_history")
    private String myleaveTxtHistory;
    @SerializedName("myleave_enter_comment")
    private String myleaveEnterComment;
    /**
     * myleave_revert, myleave_leaveRevert and myleave_btn_revert are three separate keys with
     * three separate fields. Gson never merges or falls back between them, so each must be
     * supplied on its own.
     */
    @SerializedName("myleave_revert")
    private String myleaveRevert;
    @SerializedName("myleave_txt_nohistory")
    private String myleaveTxtNohistory;
    @SerializedName("myleave_withdrawLeave")
    private String myleaveWithdrawLeave;
    @SerializedName("myleave_employeeWithdraw_comment")
    private String myleaveEmployeeWithdrawComment;
    @SerializedName("myleave_revert_comment")
    private String myleaveRevertComment;
    @SerializedName("myleave_btn_cancel")
    private String myleaveBtnCancel;
    @SerializedName("myleave_leaveRevert")
    private String myleaveLeaveRevert;
    @SerializedName("myleave_withdraw")
    private String myleaveWithdraw;
    @SerializedName("myleave_txt_leave_balance")
    private String myleaveTxtLeaveBalance;
    @SerializedName("myleave_btn_revert")
    private String myleaveBtnRevert;

    /**
     * Values are taken off the Parcel purely by position. Reading them in any other order than
     * writeToParcel used would shift every later label into the wrong field without an error. A
     * null string survives the round trip as null.
     */
    protected MyLeaveScreen(Parcel in) {
        myleaveTxtNoBalance = in.readString();
        myleaveTxtHistory = in.readString();
        myleaveEnterComment = in.readString();
        myleaveRevert = in.readString();
        myleaveTxtNohistory = in.readString();
        myleaveWithdrawLeave = in.readString();
        myleaveEmployeeWithdrawComment = in.readString();
        myleaveRevertComment = in.readString();
        myleaveBtnCancel = in.readString();
        myleaveLeaveRevert = in.readString();
        myleaveWithdraw = in.readString();
        myleaveTxtLeaveBalance = in.readString();
        myleaveBtnRevert = in.readString();
    }

    /**
     * The framework locates this static field by name to recreate the object. createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<MyLeaveScreen> CREATOR = new Creator<MyLeaveScreen>() {
        @Override
        public MyLeaveScreen createFromParcel(Parcel in) {
            return new MyLeaveScreen(in);
        }

        @Override
        public MyLeaveScreen[] newArray(int size) {
            return new MyLeaveScreen[size];
        }
    };

    /**
     * Accessors return the raw stored value, possibly null, with no fallback text.
     */
    public String getMyleaveBtnCancel() {
        return myleaveBtnCancel;
    }

    public String getMyleaveBtnRevert() {
        return myleaveBtnRevert;
    }

    public String getMyleaveEmployeeWithdrawComment() {
        return myleaveEmployeeWithdrawComment;
    }

    public String getMyleaveEnterComment() {
        return myleaveEnterComment;
    }

    public String getMyleaveLeaveRevert() {
        return myleaveLeaveRevert;
    }

    public String getMyleaveRevert() {
        return myleaveRevert;
    }

    public String getMyleaveRevertComment() {
        return myleaveRevertComment;
    }

    public String getMyleaveTxtHistory() {
        return myleaveTxtHistory;
    }

    public String getMyleaveTxtLeaveBalance() {
        return myleaveTxtLeaveBalance;
    }

    public String getMyleaveTxtNoBalance() {
        return myleaveTxtNoBalance;
    }

    public String getMyleaveTxtNohistory() {
        return myleaveTxtNohistory;
    }

    public String getMyleaveWithdraw() {
        return myleaveWithdraw;
    }

    public String getMyleaveWithdrawLeave() {
        return myleaveWithdrawLeave;
    }

    /**
     * Setters overwrite a single label and leave the rest unchanged.
     */
    public void setMyleaveBtnCancel(String myleaveBtnCancel) {
        this.myleaveBtnCancel = myleaveBtnCancel;
    }

    public void setMyleaveBtnRevert(String myleaveBtnRevert) {
        this.myleaveBtnRevert = myleaveBtnRevert;
    }

    public void setMyleaveEmployeeWithdrawComment(String myleaveEmployeeWithdrawComment) {
        this.myleaveEmployeeWithdrawComment = myleaveEmployeeWithdrawComment;
    }

    public void setMyleaveEnterComment(String myleaveEnterComment) {
        this.myleaveEnterComment = myleaveEnterComment;
    }

    public void setMyleaveLeaveRevert(String myleaveLeaveRevert) {
        this.myleaveLeaveRevert = myleaveLeaveRevert;
    }

    public void setMyleaveRevert(String myleaveRevert) {
        this.myleaveRevert = myleaveRevert;
    }

    public void setMyleaveRevertComment(String myleaveRevertComment) {
        this.myleaveRevertComment = myleaveRevertComment;
    }

    public void setMyleaveTxtHistory(String myleaveTxtHistory) {
        this.myleaveTxtHistory = myleaveTxtHistory;
    }

    public void setMyleaveTxtLeaveBalance(String myleaveTxtLeaveBalance) {
        this.myleaveTxtLeaveBalance = myleaveTxtLeaveBalance;
    }

    public void setMyleaveTxtNoBalance(String myleaveTxtNoBalance) {
        this.myleaveTxtNoBalance = myleaveTxtNoBalance;
    }

    public void setMyleaveTxtNohistory(String myleaveTxtNohistory) {
        this.myleaveTxtNohistory = myleaveTxtNohistory;
    }

    public void setMyleaveWithdraw(String myleaveWithdraw) {
        this.myleaveWithdraw = myleaveWithdraw;
    }

    public void setMyleaveWithdrawLeave(String myleaveWithdrawLeave) {
        this.myleaveWithdrawLeave = myleaveWithdrawLeave;
    }

    @Override
    public String toString() {
        // Uses the JSON key names, not the Java names, so log output can be matched directly
        // against the payload. Null fields appear as the word null.
        return
                "MyLeaveScreen{" +
                        "myleave_txt_noBalance = '" + myleaveTxtNoBalance + '\'' +
                        ",myleave_txt_history = '" + myleaveTxtHistory + '\'' +
                        ",myleave_enter_comment = '" + myleaveEnterComment + '\'' +
                        ",myleave_revert = '" + myleaveRevert + '\'' +
                        ",myleave_txt_nohistory = '" + myleaveTxtNohistory + '\'' +
                        ",myleave_withdrawLeave = '" + myleaveWithdrawLeave + '\'' +
                        ",myleave_employeeWithdraw_comment = '" + myleaveEmployeeWithdrawComment + '\'' +
                        ",myleave_revert_comment = '" + myleaveRevertComment + '\'' +
                        ",myleave_btn_cancel = '" + myleaveBtnCancel + '\'' +
                        ",myleave_leaveRevert = '" + myleaveLeaveRevert + '\'' +
                        ",myleave_withdraw = '" + myleaveWithdraw + '\'' +
                        ",myleave_txt_leave_balance = '" + myleaveTxtLeaveBalance + '\'' +
                        ",myleave_btn_revert = '" + myleaveBtnRevert + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are stored, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Defines the Parcel layout. Each line must stay aligned with the matching read in the
        // constructor, and a new field needs a write here and a read there at the same index. The
        // flags parameter is not consulted.
        parcel.writeString(myleaveTxtNoBalance);
        parcel.writeString(myleaveTxtHistory);
        parcel.writeString(myleaveEnterComment);
        parcel.writeString(myleaveRevert);
        parcel.writeString(myleaveTxtNohistory);
        parcel.writeString(myleaveWithdrawLeave);
        parcel.writeString(myleaveEmployeeWithdrawComment);
        parcel.writeString(myleaveRevertComment);
        parcel.writeString(myleaveBtnCancel);
        parcel.writeString(myleaveLeaveRevert);
        parcel.writeString(myleaveWithdraw);
        parcel.writeString(myleaveTxtLeaveBalance);
        parcel.writeString(myleaveBtnRevert);
    }
}
