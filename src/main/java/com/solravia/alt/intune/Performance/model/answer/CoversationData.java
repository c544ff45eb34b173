/*
 * Holds one conversation message about a goal as mapped from JSON by Gson, with sender and
 * receiver ids, names and emails, plus date, time and text. It is Serializable, so it can travel
 * in Intent or Bundle extras. Getters and setters simply read and write the fields, with date and
 * time kept as the raw strings the server sent.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoversationData extends SimpleResponse implements Serializable {
    @Expose
    @SerializedName("conversation_id")
    private int conversationId;
    /**
     * Sender and receiver are plain numeric ids; primitive int fields default to 0 when the JSON
     * omits the key.
     */
    @Expose
    @SerializedName("conversation_by_id")
    private int conversationSenderId;
    @Expose
    @SerializedName("conversation_to_id")
    private int conversationReceiverId;
    @Expose
    @SerializedName("conversation_by_name")
    private String conversationSenderName;
    @Expose
    @SerializedName("conversation_by_email")
    private String conversationSenderEmail;
    @Expose
    @SerializedName("conversation_to_name")
    private String conversationReceiveName;
    @Expose
    @SerializedName("conversation_to_email")
    private String conversationReceiveEmail;
    /**
     * Date and time arrive as separate strings and are never parsed here, so any formatting or
     * sorting is left to the caller.
     */
    @Expose
    @SerializedName("conversation_time")
    private String conversationTime;
    @Expose
    @SerializedName("conversation_date")
    private String conversationDate;
    @Expose
    @SerializedName("conversation_text")
    private String conversationText;
    /**
     * goalId can be set but has no getter in this class.
     */
    @Expose
    @SerializedName("goal_id")
    private int goalId;
    /**
     * org_id has no accessor here, so only JSON deserialization fills it.
     */
    @Expose
    @SerializedName("org_id")
    private int org_id;

    public String getConversationDate() {
        return conversationDate;
    }

    public int getConversationId() {
        return conversationId;
    }

    public String getConversationReceiveEmail() {
        return conversationReceiveEmail;
    }

    public String getConversationReceiveName() {
        return conversationReceiveName;
    }

    public int getConversationReceiverId() {
        return conversationReceiverId;
    }

    public String getConversationSenderEmail() {
        return conversationSenderEmail;
    }

    public int getConversationSenderId() {
        return conversationSenderId;
    }

    public String getConversationSenderName() {
        return conversationSenderName;
    }

    public String getConversationText() {
        return conversationText;
    }

    public String getConversationTime() {
        return conversationTime;
    }

    public void setConversationDate(String conversationDate) {
        this.conversationDate = conversationDate;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setConversationReceiveEmail(String conversationReceiveEmail) {
        this.conversationReceiveEmail = conversationReceiveEmail;
    }

    public void setConversationReceiveName(String conversationReceiveName) {
        this.conversationReceiveName = conversationReceiveName;
    }

    public void setConversationReceiverId(int conversationReceiverId) {
        this.conversationReceiverId = conversationReceiverId;
    }

    public void setConversationSenderEmail(String conversationSenderEmail) {
        this.conversationSenderEmail = conversationSenderEmail;
    }

    public void setConversationSenderId(int conversationSenderId) {
        this.conversationSenderId = conversationSenderId;
    }

    public void setConversationSenderName(String conversationSenderName) {
        this.conversationSenderName = conversationSenderName;
    }

    public void setConversationText(String conversationText) {
        this.conversationText = conversationText;
    }

    public void setConversationTime(String conversationTime) {
        this.conversationTime = conversationTime;
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }
}
