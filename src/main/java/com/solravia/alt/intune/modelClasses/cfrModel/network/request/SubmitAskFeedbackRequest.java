/*
 * Groups a list of AskFeedbackEmpList entries with the ask_feedback_by email, id and name, a
 * label, a created_by id and an org_id, and parcels them. writeToParcel writes the list first with
 * writeTypedList and then the strings and ints in a fixed order. The public parcel constructor
 * reads them back in that same order, rebuilding the list with AskFeedbackEmpList.CREATOR. The id
 * accessors are named getGive_feedback_by_id and setGive_feedback_by_id but work on
 * ask_feedback_by_id.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubmitAskFeedbackRequest implements Parcelable {
    /**
     * Initialised to null, but both constructors assign it.
     */
    private List<AskFeedbackEmpList> askFbEmpList = null;
    private String ask_feedback_by_email,ask_feedback_by_name,bahaviour_label;
    private int ask_feedback_by_id,created_by,org_id;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this request.
     */
    public SubmitAskFeedbackRequest(List<AskFeedbackEmpList> askFbEmpList, String ask_feedback_by_email, int ask_feedback_by_id, String ask_feedback_by_name, String bahaviour_label, int created_by, int org_id) {
        this.askFbEmpList = askFbEmpList;
        this.ask_feedback_by_email = ask_feedback_by_email;
        this.ask_feedback_by_id = ask_feedback_by_id;
        this.ask_feedback_by_name = ask_feedback_by_name;
        this.bahaviour_label = bahaviour_label;
        this.created_by = created_by;
        this.org_id = org_id;
    }

    public List<AskFeedbackEmpList> getAskFbEmpList() {
        return askFbEmpList;
    }

    public String getAsk_feedback_by_email() {
        return ask_feedback_by_email;
    }

    public String getAsk_feedback_by_name() {
        return ask_feedback_by_name;
    }

    public String getBahaviour_label() {
        return bahaviour_label;
    }

    public int getCreated_by() {
        return created_by;
    }

    /**
     * Reads the ask_feedback_by_id field.
     */
    public int getGive_feedback_by_id() {
        return ask_feedback_by_id;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setAskFbEmpList(List<AskFeedbackEmpList> askFbEmpList) {
        this.askFbEmpList = askFbEmpList;
    }

    public void setAsk_feedback_by_email(String ask_feedback_by_email) {
        this.ask_feedback_by_email = ask_feedback_by_email;
    }

    public void setAsk_feedback_by_name(String ask_feedback_by_name) {
        this.ask_feedback_by_name = ask_feedback_by_name;
    }

    public void setBahaviour_label(String bahaviour_label) {
        this.bahaviour_label = bahaviour_label;
    }

    public void setCreated_by(int created_by) {
        this.created_by = created_by;
    }

    /**
     * Writes into ask_feedback_by_id, the same field that the constructor argument of that name
     * sets.
     */
    public void setGive_feedback_by_id(int ask_feedback_by_id) {
        this.ask_feedback_by_id = ask_feedback_by_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes each element through its own writeToParcel without a class name.
        // The reading side therefore has to name the element type, which the constructor does
        // through AskFeedbackEmpList.CREATOR.
        parcel.writeTypedList(askFbEmpList);
        parcel.writeString(ask_feedback_by_email);
        // After the list come email, id, name, label, created_by and org_id, the exact order the
        // parcel constructor reads.
        parcel.writeInt(ask_feedback_by_id);
        parcel.writeString(ask_feedback_by_name);
        parcel.writeString(bahaviour_label);
        parcel.writeInt(created_by);
        parcel.writeInt(org_id);
    }

    /**
     * Public, unlike the parcel constructors of the other request classes, so callers can rebuild
     * from a parcel directly as well as through CREATOR.
     */
    public SubmitAskFeedbackRequest(Parcel in) {
        // Builds a new ArrayList from the parcel, so the list held after unparcelling is not the
        // sender's instance.
        askFbEmpList = in.createTypedArrayList(AskFeedbackEmpList.CREATOR);
        ask_feedback_by_email = in.readString();
        ask_feedback_by_id = in.readInt();
        ask_feedback_by_name=in.readString();
        bahaviour_label=in.readString();
        created_by=in.readInt();
        org_id=in.readInt();
    }

    public static final Creator<SubmitAskFeedbackRequest> CREATOR = new Creator<SubmitAskFeedbackRequest>() {
        @Override
        public SubmitAskFeedbackRequest createFromParcel(Parcel in) {
            return new SubmitAskFeedbackRequest(in);
        }

        @Override
        public SubmitAskFeedbackRequest[] newArray(int size) {
            return new SubmitAskFeedbackRequest[size];
        }
    };
}
