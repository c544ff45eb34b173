/*
 * Serializable Gson request body with organisation id, user id, and dataFor and pageFrom strings,
 * all set once by the constructor. No getters or setters exist, so reflection-based tools like
 * Gson are the only readers.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class ReporteeDetailsData implements Serializable {

    @Expose
    @SerializedName("org_id")
    private int orgId;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("data_for")
    private String dataFor;

    @Expose
    @SerializedName("page_from")
    private String pageFrom;

    public ReporteeDetailsData(int orgId, int userId, String dataFor, String pageFrom) {
        this.orgId = orgId;
        this.userId = userId;
        this.dataFor = dataFor;
        this.pageFrom = pageFrom;
    }
}
