/*
 * Gson fills responseData with the claims and tabDetails with the tab part; there are no setters,
 * and an absent key leaves its field null.
 */
package com.solravia.alt.intune.modelClasses.ctcModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A CTC claim list or claim details response.
 */
public class MyClaimListResponse {

    @SerializedName("responseData")
    private List<MyClaimResponseData> responseData;
    @SerializedName("tabDetails")
    private TabDetailsModel tabDetails;

    public List<MyClaimResponseData> getResponseData() {
        return responseData;
    }

    public TabDetailsModel getTabDetails() {
        return tabDetails;
    }
}
