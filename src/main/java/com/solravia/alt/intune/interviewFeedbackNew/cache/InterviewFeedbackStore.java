package com.solravia.alt.intune.interviewFeedbackNew.cache;

import android.content.Context;

import org.json.JSONObject;

public class InterviewFeedbackStore {
    /**
     * Singleton instance
     */

    private static final InterviewFeedbackStore instance = new InterviewFeedbackStore();
    /**
     * Stored JSON object
     */
    JSONObject json;
    /**
     * Stored context
     */
    private Context context;

    /**
     * Private Constructor
     */
    private InterviewFeedbackStore() {
        //make it singleton
    }

    /**
     * Get the singleton instance
     *
     * @return the single InterviewFeedbackStore instance
     */
    public static synchronized InterviewFeedbackStore getInstance() {
        return instance;
    }

    /**
     * Set the context if none is set yet
     *
     * @param context context to keep
     */
    public void setContext(Context context) {
        // Only the first context passed in is kept. Later calls leave it unchanged.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Set the stored JSON object
     *
     * @param json JSON object to keep
     */
    public void setJson(JSONObject json) {
        this.json = json;
    }

    /**
     * Get the stored JSON object as a string
     *
     * @return string form of the stored JSON object
     */
    public String toJsonString() {
        // setJson must have stored a non-null object first. Otherwise this throws
        // NullPointerException.
        return json.toString();
    }
}
