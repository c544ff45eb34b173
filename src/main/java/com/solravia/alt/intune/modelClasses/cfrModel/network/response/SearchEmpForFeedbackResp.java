/*
 * Holds one employee match (full name, image URL, email, user id and designation) as a Parcelable,
 * so it can be handed between Android components. Values come in through the constructor or the
 * setters and go out through the getters unchanged. writeToParcel and the protected Parcel
 * constructor carry the five fields in one shared order, and CREATOR is how Android rebuilds an
 * instance.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchEmpForFeedbackResp implements Parcelable {

    private String full_name;
    /**
     * A plain String; nothing here checks that it is a valid URL or loads it.
     */
    private String user_image_url;
    private String email;
    private int user_id;
    private String emp_designation;

    public SearchEmpForFeedbackResp(String full_name, String user_image_url,
                                    String email, int user_id, String emp_designation) {
        this.full_name = full_name;
        this.user_image_url = user_image_url;
        this.email = email;
        this.user_id = user_id;
        this.emp_designation = emp_designation;
    }

    public String getEmail() {
        return email;
    }

    public String getEmp_designation() {
        return emp_designation;
    }

    public String getFull_name() {
        return full_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmp_designation(String emp_designation) {
        this.emp_designation = emp_designation;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    // Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings, an int, then a string. The Parcel constructor must read this exact
        // sequence, and any null string comes back as null.
        dest.writeString(this.full_name);
        dest.writeString(this.user_image_url);
        dest.writeString(this.email);
        dest.writeInt(this.user_id);
        dest.writeString(this.emp_designation);
    }

    /**
     * Reads in writeToParcel's order; a field added to one must go at the same position in the
     * other.
     */
    protected SearchEmpForFeedbackResp(Parcel in) {
        this.full_name = in.readString();
        this.user_image_url = in.readString();
        this.email = in.readString();
        this.user_id = in.readInt();
        this.emp_designation = in.readString();
    }

    /**
     * Android finds this field by name, so it must stay public, static and called CREATOR.
     */
    public static final Creator<SearchEmpForFeedbackResp> CREATOR = new Creator<SearchEmpForFeedbackResp>() {
        @Override
        public SearchEmpForFeedbackResp createFromParcel(Parcel source) {
            return new SearchEmpForFeedbackResp(source);
        }

        @Override
        public SearchEmpForFeedbackResp[] newArray(int size) {
            return new SearchEmpForFeedbackResp[size];
        }
    };
}
