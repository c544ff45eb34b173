/*
 * Holds six values for one ask-feedback record: requester email, id and name, the ask_feedback_id,
 * the org id and is_active. It lets them be passed between Android components as a Parcelable. The
 * constructor or the setters fill the fields and the getters read them, unchecked. writeToParcel
 * and the protected Parcel constructor copy the six values out and back in one fixed order, and
 * CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AnonymousResponse implements Parcelable {

    private String ask_feedback_by_email;
    private int ask_feedback_by_id;
    private String ask_feedback_by_name;
    private int ask_feedback_id;
    private int org_id;
    /**
     * An int the class never interprets; whatever value the sender set comes back unchanged after
     * a round trip.
     */
    private int is_active;

    public AnonymousResponse(String ask_feedback_by_email, int ask_feedback_by_id, String ask_feedback_by_name,
                             int ask_feedback_id, int org_id, int is_active) {
        this.ask_feedback_by_email = ask_feedback_by_email;
        this.ask_feedback_by_id = ask_feedback_by_id;
        this.ask_feedback_by_name = ask_feedback_by_name;
        this.ask_feedback_id = ask_feedback_id;
        this.org_id = org_id;
        this.is_active = is_active;
    }

    public String getAsk_feedback_by_email() {
        return ask_feedback_by_email;
    }

    public int getAsk_feedback_by_id() {
        return ask_feedback_by_id;
    }

    public String getAsk_feedback_by_name() {
        return ask_feedback_by_name;
    }

    public int getAsk_feedback_id() {
        return ask_feedback_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setAsk_feedback_by_email(String ask_feedback_by_email) {
        this.ask_feedback_by_email = ask_feedback_by_email;
    }

    public void setAsk_feedback_by_id(int ask_feedback_by_id) {
        this.ask_feedback_by_id = ask_feedback_by_id;
    }

    public void setAsk_feedback_by_name(String ask_feedback_by_name) {
        this.ask_feedback_by_name = ask_feedback_by_name;
    }

    public void setAsk_feedback_id(int ask_feedback_id) {
        this.ask_feedback_id = ask_feedback_id;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    // Parcelable methods
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints alternate here, so the reader must follow exactly: string, int, string,
        // int, int, int. A null string is written as a -1 length and read back as null.
        dest.writeString(this.ask_feedback_by_email);
        dest.writeInt(this.ask_feedback_by_id);
        dest.writeString(this.ask_feedback_by_name);
        dest.writeInt(this.ask_feedback_id);
        dest.writeInt(this.org_id);
        dest.writeInt(this.is_active);
    }

    /**
     * Follows writeToParcel step for step. Reading an int where a string was written would throw
     * every later field out of place.
     */
    protected AnonymousResponse(Parcel in) {
        this.ask_feedback_by_email = in.readString();
        this.ask_feedback_by_id = in.readInt();
        this.ask_feedback_by_name = in.readString();
        this.ask_feedback_id = in.readInt();
        this.org_id = in.readInt();
        this.is_active = in.readInt();
    }

    /**
     * Android finds this field by name when unparcelling, so its name and its public static
     * modifiers must stay.
     */
    public static final Creator<AnonymousResponse> CREATOR = new Creator<AnonymousResponse>() {
        @Override
        public AnonymousResponse createFromParcel(Parcel source) {
            return new AnonymousResponse(source);
        }

        @Override
        public AnonymousResponse[] newArray(int size) {
            // Gives Parcel an array of the requested length, all null, to fill one element at a
            // time.
            return new AnonymousResponse[size];
        }
    };
}
