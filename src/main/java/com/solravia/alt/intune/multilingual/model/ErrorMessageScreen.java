/*
 * Keeps six message texts for account and connectivity states: greeting, suspended title and body,
 * load failure, offline and retry. Gson sets each field from its snake_case JSON key and leaves a
 * field null when its key is absent. writeToParcel and the Parcel constructor move the six strings
 * in the same order, so the object keeps all its values when Android passes it between screens or
 * restores it.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrorMessageScreen implements Parcelable {
    /**
     * The annotated key, not the field name, decides what JSON value lands here, so only the
     * quoted string must match the JSON.
     */
    @SerializedName("error_msg_hi")
    private String errorMsgHi;
    @SerializedName("error_msg_suspended")
    private String errorMsgSuspended;
    @SerializedName("error_msg_suspended_msg")
    private String errorMsgSuspendedMsg;
    @SerializedName("error_msg_load_data")
    private String errorMsgLoadData;
    @SerializedName("error_msg_offline")
    private String errorMsgOffline;
    @SerializedName("error_msg_try_again")
    private String errorMsgTryAgain;

    /**
     * Reads greeting, suspended title, suspended body, load failure, offline and retry, matching
     * the six writeString calls one for one. If a read is left out, each later field takes the
     * following string, and the last read comes back null.
     */
    protected ErrorMessageScreen(Parcel in) {
        errorMsgHi = in.readString();
        errorMsgSuspended = in.readString();
        errorMsgSuspendedMsg = in.readString();
        errorMsgLoadData = in.readString();
        errorMsgOffline = in.readString();
        errorMsgTryAgain = in.readString();
    }

    /**
     * CREATOR must stay public, static and named exactly so, because Android reaches it by that
     * name to rebuild instances. newArray returns an array of nulls of the given size.
     */
    public static final Creator<ErrorMessageScreen> CREATOR = new Creator<ErrorMessageScreen>() {
        @Override
        public ErrorMessageScreen createFromParcel(Parcel in) {
            return new ErrorMessageScreen(in);
        }

        @Override
        public ErrorMessageScreen[] newArray(int size) {
            return new ErrorMessageScreen[size];
        }
    };

    public String getErrorMsgHi() {
        return errorMsgHi;
    }

    public String getErrorMsgLoadData() {
        return errorMsgLoadData;
    }

    public String getErrorMsgOffline() {
        return errorMsgOffline;
    }

    public String getErrorMsgSuspended() {
        return errorMsgSuspended;
    }

    public String getErrorMsgSuspendedMsg() {
        return errorMsgSuspendedMsg;
    }

    public String getErrorMsgTryAgain() {
        return errorMsgTryAgain;
    }

    public void setErrorMsgHi(String errorMsgHi) {
        this.errorMsgHi = errorMsgHi;
    }

    public void setErrorMsgLoadData(String errorMsgLoadData) {
        this.errorMsgLoadData = errorMsgLoadData;
    }

    public void setErrorMsgOffline(String errorMsgOffline) {
        this.errorMsgOffline = errorMsgOffline;
    }

    public void setErrorMsgSuspended(String errorMsgSuspended) {
        this.errorMsgSuspended = errorMsgSuspended;
    }

    public void setErrorMsgSuspendedMsg(String errorMsgSuspendedMsg) {
        this.errorMsgSuspendedMsg = errorMsgSuspendedMsg;
    }

    public void setErrorMsgTryAgain(String errorMsgTryAgain) {
        this.errorMsgTryAgain = errorMsgTryAgain;
    }

    @Override
    public String toString() {
        return "ErrorMessageScreen{" +
                "error_msg_hi = '" + errorMsgHi + '\'' +
                ",error_msg_suspended = '" + errorMsgSuspended + '\'' +
                ",error_msg_suspended_msg = '" + errorMsgSuspendedMsg + '\'' +
                ",error_msg_load_data = '" + errorMsgLoadData + '\'' +
                ",error_msg_offline = '" + errorMsgOffline + '\'' +
                ",error_msg_try_again = '" + errorMsgTryAgain + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        // Zero, because only Strings are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(errorMsgHi);
        parcel.writeString(errorMsgSuspended);
        parcel.writeString(errorMsgSuspendedMsg);
        parcel.writeString(errorMsgLoadData);
        parcel.writeString(errorMsgOffline);
        parcel.writeString(errorMsgTryAgain);
    }
}
