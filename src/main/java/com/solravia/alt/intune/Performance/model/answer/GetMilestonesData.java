/*
 * Request body carrying a user id and organisation id, serialized by Gson under "user_id" and
 * "org_id"; the constructor sets both at once.
 */
package com.solravia.alt.intune.Performance.model.answer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMilestonesData implements Serializable {

    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("org_id")
    private int orgId;

    public GetMilestonesData(int userId, int orgId) {
        this.userId = userId;
        this.orgId = orgId;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getUserId() {
        return userId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
