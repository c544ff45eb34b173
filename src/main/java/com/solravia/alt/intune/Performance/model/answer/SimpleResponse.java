package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The status that every answer of the goals service carries (e.g. "SUCCESS", "NO_DATA"); the
 * goals, login and organisation answers build on it.
 */
public class SimpleResponse implements Serializable {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
