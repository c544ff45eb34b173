/*
 * Wraps the single int ask_feedback_by_id so it can cross Android component boundaries as a Parcel
 * carrying just that one value.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AnonymousRequest implements Parcelable {
    private int ask_feedback_by_id;

    public AnonymousRequest(int ask_feedback_by_id) {
        this.ask_feedback_by_id = ask_feedback_by_id;
    }

    public int getAsk_feedback_by_id() {
        return ask_feedback_by_id;
    }

    public void setAsk_feedback_by_id(int ask_feedback_by_id) {
        this.ask_feedback_by_id = ask_feedback_by_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The only value written; the protected constructor reads it back with readInt.
        parcel.writeInt(ask_feedback_by_id);
    }

    /**
     * The framework finds this field by name and rebuilds instances through the protected parcel
     * constructor.
     */
    public static final Creator<AnonymousRequest> CREATOR = new Creator<AnonymousRequest>() {
        @Override
        public AnonymousRequest createFromParcel(Parcel parcel) {
            return new AnonymousRequest(parcel);
        }

        @Override
        public AnonymousRequest[] newArray(int i) {
            return new AnonymousRequest[i];
        }
    };

    protected AnonymousRequest(Parcel in) {
        ask_feedback_by_id = in.readInt();
    }


}
