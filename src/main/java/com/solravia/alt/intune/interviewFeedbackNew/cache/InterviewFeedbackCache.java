package com.solravia.alt.intune.interviewFeedbackNew.cache;

import android.content.Context;

import org.json.JSONObject;

/**
 * Process-wide holder for one JSON object. The instance is created when the class loads, so
 * getInstance never has to build it lazily.
 */
public class InterviewFeedbackCache {

    /**
     * Singleton instance
     */
    private static final InterviewFeedbackCache instance = new InterviewFeedbackCache();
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
    private InterviewFeedbackCache() {
        //make it singleton
    }

    /**
     * Get the singleton instance
     *
     * @return the single InterviewFeedbackCache instance
     */
    public static synchronized InterviewFeedbackCache getInstance() {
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
