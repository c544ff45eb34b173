/*
 * Identifies a conversation on a goal by goal, organisation, target and author ids, which are
 * final and set only by the constructor. A conversation_status string stays null until
 * setConversation_status is called, and Gson serializes all five fields under their annotated
 * keys.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoalConversationData implements Serializable {

    @SerializedName("goal_id")
    @Expose
    private final int goalId;

    /**
     * The order is goal id, org id, the "to" id, then the "by" id; swapping the last two ints
     * still compiles but exchanges the conversation_to_id and conversation_by_id values in the
     * JSON.
     */
    public GoalConversationData(int goalId, int org_id, int conversation_to_id, int conversation_by_id) {
        this.goalId = goalId;
        this.org_id = org_id;
        this.conversation_to_id = conversation_to_id;
        this.conversation_by_id = conversation_by_id;
    }

    @SerializedName("conversation_by_id")
    @Expose
    private final int conversation_by_id;

    /**
     * With Gson's default settings a null status is left out of the request rather than sent as
     * null.
     */
    @SerializedName("conversation_status")
    @Expose
    private String conversation_status;

    @SerializedName("org_id")
    @Expose
    private final int org_id;


    @SerializedName("conversation_to_id")
    @Expose
    private final int conversation_to_id;

    public int getConversation_by_id() {
        return conversation_by_id;
    }

    public String getConversation_status() {
        return conversation_status;
    }

    public int getConversation_to_id() {
        return conversation_to_id;
    }

    public int getGoalId() {
        return goalId;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setConversation_status(String conversation_status) {
        this.conversation_status = conversation_status;
    }
}
