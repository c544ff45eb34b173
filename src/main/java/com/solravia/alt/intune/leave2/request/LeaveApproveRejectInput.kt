package com.solravia.alt.intune.leave2.request

import com.google.gson.annotations.SerializedName

/**
 * Request for approve/reject leave actions
 */
data class LeaveApproveRejectInput(
    @SerializedName("organizationId") val organizationId: String? = null,
    @SerializedName("authToken") val authToken: String? = null,
    @SerializedName("bundleName") val bundleName: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("employeeId") val employeeId: String? = null,
    @SerializedName("managerComment") val managerComment: String? = null,
    @SerializedName("withdrawComment") val withdrawComment: String? = null,
    @SerializedName("leaveId") val leaveId: Int = 0,
    @SerializedName("stageId") val stageId: Int = 0,
    @SerializedName("taskEmployeeId") val taskEmployeeId: Int = 0,
    @SerializedName("taskUserId") val taskUserId: Int = 0
)
