/*
 * Request body for saving a conversation on a goal. It holds an organisation, a goal, the
 * conversation text, and id, name and email for both the recipient (conversation_to_*) and the
 * sender (conversation_by_*), plus created_by. The constructor fills all ten fields at once. Plain
 * getters and setters then allow any field to be read or replaced before the object is serialized.
 * Gson writes whatever values the fields hold at serialization time, so a setter call made after
 * construction but before serialization changes the JSON that is sent.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveConversationData {


    @Expose
    @SerializedName("org_id")
    private int org_id;

    @Expose
    @SerializedName("goal_id")
    private int goal_id;

    @Expose
    @SerializedName("conversation_text")
    private String conversation_text;

    @Expose
    @SerializedName("conversation_to_id")
    private int conversation_to_id;

    @Expose
    @SerializedName("conversation_to_name")
    private String conversation_to_name;

    @Expose
    @SerializedName("conversation_to_email")
    private String conversation_to_email;

    @Expose
    @SerializedName("conversation_by_id")
    private int conversation_by_id;

    @Expose
    @SerializedName("conversation_by_name")
    private String conversation_by_name;

    @Expose
    @SerializedName("conversation_by_email")
    private String conversation_by_email;

    /**
     * Stored separately from conversation_by_id. The constructor takes both, and nothing here
     * makes them equal.
     */
    @Expose
    @SerializedName("created_by")
    private int created_by;

    /**
     * Assigns every argument directly with no null or range checks. A null String stays null and
     * is left out of Gson output by default, while an int left as 0 is written as 0. Several
     * String parameters of the same kind sit next to each other, such as conversation_to_name and
     * conversation_to_email. Callers must keep the argument order, because a swap compiles without
     * error.
     */
    public SaveConversationData(int org_id, int goal_id, String conversation_text, int conversation_to_id, String conversation_to_name, String conversation_to_email, int conversation_by_id, String conversation_by_name, String conversation_by_email, int created_by) {
        this.org_id = org_id;
        this.goal_id = goal_id;
        this.conversation_text = conversation_text;
        this.conversation_to_id = conversation_to_id;
        this.conversation_to_name = conversation_to_name;
        this.conversation_to_email = conversation_to_email;
        this.conversation_by_id = conversation_by_id;
        this.conversation_by_name = conversation_by_name;
        this.conversation_by_email = conversation_by_email;
        this.created_by = created_by;
    }

    public String getConversation_by_email() {
        return conversation_by_email;
    }

    public int getConversation_by_id() {
        return conversation_by_id;
    }

    public String getConversation_by_name() {
        return conversation_by_name;
    }

    public String getConversation_text() {
        return conversation_text;
    }

    public String getConversation_to_email() {
        return conversation_to_email;
    }

    public int getConversation_to_id() {
        return conversation_to_id;
    }

    public String getConversation_to_name() {
        return conversation_to_name;
    }

    public int getCreated_by() {
        return created_by;
    }

    public int getGoal_id() {
        return goal_id;
    }

    public int getOrg_id() {
        return org_id;
    }

    /**
     * Each setter replaces one field without validation. These setters are the only way to change
     * an instance after construction.
     */
    public void setConversation_by_email(String conversation_by_email) {
        this.conversation_by_email = conversation_by_email;
    }

    public void setConversation_by_id(int conversation_by_id) {
        this.conversation_by_id = conversation_by_id;
    }

    public void setConversation_by_name(String conversation_by_name) {
        this.conversation_by_name = conversation_by_name;
    }

    public void setConversation_text(String conversation_text) {
        this.conversation_text = conversation_text;
    }

    public void setConversation_to_email(String conversation_to_email) {
        this.conversation_to_email = conversation_to_email;
    }

    public void setConversation_to_id(int conversation_to_id) {
        this.conversation_to_id = conversation_to_id;
    }

    public void setConversation_to_name(String conversation_to_name) {
        this.conversation_to_name = conversation_to_name;
    }

    public void setCreated_by(int created_by) {
        this.created_by = created_by;
    }

    public void setGoal_id(int goal_id) {
        this.goal_id = goal_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }
}
