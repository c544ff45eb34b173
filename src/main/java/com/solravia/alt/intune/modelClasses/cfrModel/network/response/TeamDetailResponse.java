/*
 * Holds one colleague shown in a pickable list. Gson fills the snake_case fields by their own
 * names and designation through its annotation, and the public constructor builds entries locally.
 * The object travels between screens as a Parcelable, which, unlike the JSON, also carries the
 * selection tick.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A colleague in a list (direct report, peer, team member): id, name, e-mail, picture and
 * designation. isSelected is the screen's own tick and is not sent by the server.
 */
public class TeamDetailResponse implements Parcelable {

    private int user_id;
    private String full_name;
    private String email;
    private String user_image_url;
    @SerializedName("emp_designation")
    private String designation;
    /**
     * transient keeps Gson from reading or writing this flag, so every deserialized entry starts
     * unselected.
     */
    private transient boolean selected;

    public TeamDetailResponse(int user_id, String full_name, String email, String user_image_url, String designation) {
        this.user_id = user_id;
        this.full_name = full_name;
        this.email = email;
        this.user_image_url = user_image_url;
        this.designation = designation;
    }

    protected TeamDetailResponse(Parcel in) {
        // Reads in the order writeToParcel writes. user_id is a primitive int, so it needs no null
        // flag, and the last byte restores the tick, with any non-zero value meaning selected.
        user_id = in.readInt();
        full_name = in.readString();
        email = in.readString();
        user_image_url = in.readString();
        designation = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<TeamDetailResponse> CREATOR = new Creator<TeamDetailResponse>() {
        @Override
        public TeamDetailResponse createFromParcel(Parcel in) {
            return new TeamDetailResponse(in);
        }

        @Override
        public TeamDetailResponse[] newArray(int size) {
            return new TeamDetailResponse[size];
        }
    };

    public int getUser_id() {
        return user_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getEmail() {
        return email;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public String getDesignation() {
        return designation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(full_name);
        dest.writeString(email);
        dest.writeString(user_image_url);
        dest.writeString(designation);
        // Writing selected as 1 or 0 keeps a ticked entry ticked after it is passed to another
        // screen.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
