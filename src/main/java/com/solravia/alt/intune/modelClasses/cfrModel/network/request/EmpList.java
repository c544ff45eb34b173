/*
 * Describes one employee entry: an image URL, a designation, an email, a name and an int id. It
 * can cross Android component boundaries as a Parcel. Values come in through the five-argument
 * constructor or the setters. writeToParcel lays down the four strings and then the int, and the
 * protected constructor, reached through CREATOR, reads them back in that same order.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

import android.os.Parcel;
import android.os.Parcelable;

public class EmpList implements Parcelable {
    private String user_image_url;
    private String emp_designation;
    private String give_feedback_to_email;
    private String give_feedback_to_name;
    private int give_feedback_to_id;

    /**
     * Takes every value as given, with no null or empty checks. The int id comes last, both in the
     * argument list and in the parcel.
     */
    public EmpList(String user_image_url, String emp_designation, String give_feedback_to_email, String give_feedback_to_name, int give_feedback_to_id) {
        this.user_image_url = user_image_url;
        this.emp_designation = emp_designation;
        this.give_feedback_to_email = give_feedback_to_email;
        this.give_feedback_to_name = give_feedback_to_name;
        this.give_feedback_to_id = give_feedback_to_id;
    }

    public String getEmp_designation() {
        return emp_designation;
    }

    public String getGive_feedback_to_email() {
        return give_feedback_to_email;
    }

    public int getGive_feedback_to_id() {
        return give_feedback_to_id;
    }

    public String getGive_feedback_to_name() {
        return give_feedback_to_name;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setEmp_designation(String emp_designation) {
        this.emp_designation = emp_designation;
    }

    public void setGive_feedback_to_email(String give_feedback_to_email) {
        this.give_feedback_to_email = give_feedback_to_email;
    }

    public void setGive_feedback_to_id(int give_feedback_to_id) {
        this.give_feedback_to_id = give_feedback_to_id;
    }

    public void setGive_feedback_to_name(String give_feedback_to_name) {
        this.give_feedback_to_name = give_feedback_to_name;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any of the four strings may be null; Parcel's writeString and readString carry a null
        // through as null.
        parcel.writeString(user_image_url);
        parcel.writeString(emp_designation);
        parcel.writeString(give_feedback_to_email);
        parcel.writeString(give_feedback_to_name);
        // The id is written after all the strings, so the parcel constructor must read it last
        // with readInt.
        parcel.writeInt(give_feedback_to_id);
    }

    /**
     * Required by Parcelable under this exact public static name; newArray gives a typed array of
     * size i.
     */
    public static final Creator<EmpList> CREATOR = new Creator<EmpList>() {
        @Override
        public EmpList createFromParcel(Parcel parcel) {
            return new EmpList(parcel);
        }

        @Override
        public EmpList[] newArray(int i) {
            return new EmpList[i];
        }
    };

    /**
     * Must stay in step with writeToParcel, so a new field has to be added at the same position in
     * both methods.
     */
    protected EmpList(Parcel in) {
        user_image_url = in.readString();
        emp_designation = in.readString();
        give_feedback_to_email = in.readString();
        give_feedback_to_name = in.readString();
        give_feedback_to_id = in.readInt();
    }
}
