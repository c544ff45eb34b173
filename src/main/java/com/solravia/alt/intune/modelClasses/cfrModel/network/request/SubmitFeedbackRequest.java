/*
 * Holds the data for one feedback submission: org id, the submitter's id, name, email and
 * designation, a creator id, an anonymity value and two nested lists. It lets that data pass
 * between Android components as a Parcelable. Values come in through the all-fields constructor or
 * the setters and go out through the getters, with no checks or conversion. writeToParcel and the
 * protected Parcel constructor form a pair: the constructor reads back the nine values
 * writeToParcel wrote, in the same order, and CREATOR is how Android reaches that constructor.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubmitFeedbackRequest implements Parcelable {
    private int org_id;
    private String give_feedback_by_name;
    private int give_feedback_by_id;
    private String give_feedback_by_email;
    /**
     * Null until set. Its element type must be Parcelable with a CREATOR, because writeTypedList
     * and createTypedArrayList below require one.
     */
    private List<EmpList> empList = null;
    private int created_by;
    private List<AttrRatingList> attrRatingList = null;
    /**
     * Kept as a String rather than a boolean, and this class passes it along without reading it.
     */
    private String give_fb_as_anonymous;
    private String give_feedback_by_designation;

    /**
     * Both lists are stored by reference, not copied. Later changes the caller makes to those
     * lists show up here and in what gets parcelled.
     */
    public SubmitFeedbackRequest(int org_id, String give_feedback_by_name, int give_feedback_by_id,
                                 String give_feedback_by_email, List<EmpList> empList, int created_by,
                                 List<AttrRatingList> attrRatingList, String give_fb_as_anonymous,
                                 String give_feedback_by_designation) {
        this.org_id = org_id;
        this.give_feedback_by_name = give_feedback_by_name;
        this.give_feedback_by_id = give_feedback_by_id;
        this.give_feedback_by_email = give_feedback_by_email;
        this.empList = empList;
        this.created_by = created_by;
        this.attrRatingList = attrRatingList;
        this.give_fb_as_anonymous = give_fb_as_anonymous;
        this.give_feedback_by_designation = give_feedback_by_designation;
    }

    public List<AttrRatingList> getAttrRatingList() {
        return attrRatingList;
    }

    public int getCreated_by() {
        return created_by;
    }

    public List<EmpList> getEmpList() {
        return empList;
    }

    public String getGive_fb_as_anonymous() {
        return give_fb_as_anonymous;
    }

    public String getGive_feedback_by_designation() {
        return give_feedback_by_designation;
    }

    public String getGive_feedback_by_email() {
        return give_feedback_by_email;
    }

    public int getGive_feedback_by_id() {
        return give_feedback_by_id;
    }

    public String getGive_feedback_by_name() {
        return give_feedback_by_name;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setAttrRatingList(List<AttrRatingList> attrRatingList) {
        this.attrRatingList = attrRatingList;
    }

    public void setCreated_by(int created_by) {
        this.created_by = created_by;
    }

    public void setEmpList(List<EmpList> empList) {
        this.empList = empList;
    }

    public void setGive_fb_as_anonymous(String give_fb_as_anonymous) {
        this.give_fb_as_anonymous = give_fb_as_anonymous;
    }

    public void setGive_feedback_by_designation(String give_feedback_by_designation) {
        this.give_feedback_by_designation = give_feedback_by_designation;
    }

    public void setGive_feedback_by_email(String give_feedback_by_email) {
        this.give_feedback_by_email = give_feedback_by_email;
    }

    public void setGive_feedback_by_id(int give_feedback_by_id) {
        this.give_feedback_by_id = give_feedback_by_id;
    }

    public void setGive_feedback_by_name(String give_feedback_by_name) {
        this.give_feedback_by_name = give_feedback_by_name;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    //Parcelable Methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format, and the Parcel constructor must read the same
        // types in the same sequence. Swapping two int writes would go unnoticed: with org_id 7
        // and give_feedback_by_id 42, the restored object would get 42 and 7.
        dest.writeInt(this.org_id);
        dest.writeString(this.give_feedback_by_name);
        dest.writeInt(this.give_feedback_by_id);
        dest.writeString(this.give_feedback_by_email);
        // A null list is written as a -1 count and read back as null. An empty list comes back as
        // an empty ArrayList.
        dest.writeTypedList(this.empList);
        dest.writeInt(this.created_by);
        dest.writeTypedList(this.attrRatingList);
        dest.writeString(this.give_fb_as_anonymous);
        dest.writeString(this.give_feedback_by_designation);
    }

    /**
     * Mirrors writeToParcel step by step. A field added to one method must go at the same position
     * in the other, or every later field is read from the wrong place.
     */
    protected SubmitFeedbackRequest(Parcel in) {
        this.org_id = in.readInt();
        this.give_feedback_by_name = in.readString();
        this.give_feedback_by_id = in.readInt();
        this.give_feedback_by_email = in.readString();
        // Builds a new ArrayList through the element CREATOR, so the restored request never shares
        // list objects with the one that was written.
        this.empList = in.createTypedArrayList(EmpList.CREATOR);
        this.created_by = in.readInt();
        this.attrRatingList = in.createTypedArrayList(AttrRatingList.CREATOR);
        this.give_fb_as_anonymous = in.readString();
        this.give_feedback_by_designation = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<SubmitFeedbackRequest> CREATOR = new Creator<SubmitFeedbackRequest>() {
        @Override
        public SubmitFeedbackRequest createFromParcel(Parcel source) {
            return new SubmitFeedbackRequest(source);
        }

        @Override
        public SubmitFeedbackRequest[] newArray(int size) {
            // Returns an array of the requested size with every slot null; for example, size 3
            // gives three nulls for Parcel to fill.
            return new SubmitFeedbackRequest[size];
        }
    };
}
