/*
 * Request body pairing an organisation id and user id with an action string, sent under the
 * camel-case keys orgId, userId and action; the values are fixed at construction because there are
 * no accessors.
 */
package com.solravia.alt.intune.Performance.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoalApprovalData implements Serializable {
    @SerializedName("orgId")
    @Expose
    private int orgId;

    @SerializedName("userId")
    @Expose
    private int userId;

    @SerializedName("action")
    @Expose
    private String action;

    public GoalApprovalData(int orgId, int userId, String action) {
        this.orgId = orgId;
        this.userId = userId;
        this.action = action;
    }
}
