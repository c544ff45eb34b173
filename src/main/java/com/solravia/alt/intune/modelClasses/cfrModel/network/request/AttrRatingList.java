/*
 * Holds one rating entry: a feedback text, an int score, a competency description and an attribute
 * type, with getters, setters and Parcelable support. Values arrive through the four-argument
 * constructor or the setters. writeToParcel lays them down as string, int, string, string, and the
 * protected constructor, called by CREATOR, reads them back in that same sequence.
 */
package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AttrRatingList implements Parcelable {
    private String give_feedback_text;
    private int give_feedback_score;
    private String competencey_desc;
    private String behaviour_attribute_type;

    /**
     * Stores the arguments as given. Null strings and any score, including zero or a negative one,
     * are accepted without checks.
     */
    public AttrRatingList(String give_feedback_text, int give_feedback_score, String competencey_desc, String behaviour_attribute_type) {
        this.give_feedback_text = give_feedback_text;
        this.give_feedback_score = give_feedback_score;
        this.competencey_desc = competencey_desc;
        this.behaviour_attribute_type = behaviour_attribute_type;
    }

    public String getBehaviour_attribute_type() {
        return behaviour_attribute_type;
    }

    public String getCompetencey_desc() {
        return competencey_desc;
    }

    public int getGive_feedback_score() {
        return give_feedback_score;
    }

    public String getGive_feedback_text() {
        return give_feedback_text;
    }

    public void setBehaviour_attribute_type(String behaviour_attribute_type) {
        this.behaviour_attribute_type = behaviour_attribute_type;
    }

    public void setCompetencey_desc(String competencey_desc) {
        this.competencey_desc = competencey_desc;
    }

    public void setGive_feedback_score(int give_feedback_score) {
        this.give_feedback_score = give_feedback_score;
    }

    public void setGive_feedback_text(String give_feedback_text) {
        this.give_feedback_text = give_feedback_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the contract with the protected constructor: text, score, competency
        // description, then attribute type.
        parcel.writeString(give_feedback_text);
        // The score travels as a full int, so large or negative values pass unchanged.
        parcel.writeInt(give_feedback_score);
        parcel.writeString(competencey_desc);
        parcel.writeString(behaviour_attribute_type);
    }

    /**
     * Public, static and named CREATOR, as Parcelable requires; newArray returns an empty typed
     * array of the requested size.
     */
    public static final Creator<AttrRatingList> CREATOR = new Creator<AttrRatingList>() {
        @Override
        public AttrRatingList createFromParcel(Parcel parcel) {
            return new AttrRatingList(parcel);
        }

        @Override
        public AttrRatingList[] newArray(int i) {
            return new AttrRatingList[i];
        }
    };

    /**
     * Reads the four values in exactly the order writeToParcel wrote them, so any change to one
     * method must be mirrored in the other.
     */
    protected AttrRatingList(Parcel in) {
        give_feedback_text = in.readString();
        give_feedback_score = in.readInt();
        competencey_desc = in.readString();
        behaviour_attribute_type = in.readString();
    }
}
