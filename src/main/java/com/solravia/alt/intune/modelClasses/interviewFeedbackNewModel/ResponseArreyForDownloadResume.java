/*
 * Gson wrapper whose responseData elements are untyped Object, so Gson yields maps, lists,
 * strings, doubles or booleans following the JSON.
 */
package com.solravia.alt.intune.modelClasses.interviewFeedbackNewModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseArreyForDownloadResume implements Serializable {

    @SerializedName("responseData")
    public List<Object> responseData;
}
