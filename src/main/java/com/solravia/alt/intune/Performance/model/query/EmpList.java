/*
 * Describes one feedback recipient by id, name and email, mapped to the give_feedback_to_* JSON
 * keys. GiveFeedbackonGoalData keeps a list of these, so each instance becomes one object in that
 * request's empList array, and the getters and setters let an entry be read or edited before it is
 * sent.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmpList {
    @SerializedName("give_feedback_to_id")
    @Expose
    private int giveFeedbacktoId;

    @SerializedName("give_feedback_to_name")
    @Expose
    private String giveFeedbackToName;

    @SerializedName("give_feedback_to_email")
    @Expose
    private String giveFeedbackToEmail;

    /**
     * Nothing is validated here; a null name or email is stored as given and, with Gson's default
     * settings, left out of the JSON object.
     */
    public EmpList(int giveFeedbacktoId, String giveFeedbackToName, String giveFeedbackToEmail) {
        this.giveFeedbacktoId = giveFeedbacktoId;
        this.giveFeedbackToName = giveFeedbackToName;
        this.giveFeedbackToEmail = giveFeedbackToEmail;
    }

    public String getGiveFeedbackToEmail() {
        return giveFeedbackToEmail;
    }

    public String getGiveFeedbackToName() {
        return giveFeedbackToName;
    }

    public int getGiveFeedbacktoId() {
        return giveFeedbacktoId;
    }

    public void setGiveFeedbackToEmail(String giveFeedbackToEmail) {
        this.giveFeedbackToEmail = giveFeedbackToEmail;
    }

    public void setGiveFeedbackToName(String giveFeedbackToName) {
        this.giveFeedbackToName = giveFeedbackToName;
    }

    public void setGiveFeedbacktoId(int giveFeedbacktoId) {
        this.giveFeedbacktoId = giveFeedbacktoId;
    }

}
