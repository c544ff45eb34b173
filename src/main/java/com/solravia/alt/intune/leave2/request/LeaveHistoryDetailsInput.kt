package com.solravia.alt.intune.leave2.request

import com.google.gson.annotations.SerializedName

/**
 * Input for fetching leave history details
 */
data class LeaveHistoryDetailsInput(
    @SerializedName("organizationId") val organizationId: String? = null,
    @SerializedName("authToken") val authToken: String? = null,
    @SerializedName("bundleName") val bundleName: String? = null,
    @SerializedName("leaveId") val leaveId: Int = 0,
    @SerializedName("leaveStatus") val leaveStatus: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("stageId") val stageId: Int = 0,
    @SerializedName("workflowStageType") val workflowStageType: String? = null,
    @SerializedName("formName") val formName: String? = null
)
