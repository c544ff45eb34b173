package com.solravia.alt.intune.leave2.request

import com.google.gson.annotations.SerializedName

/**
 * Withdraw submit request for leave cancellation
 */
data class LeaveCancellationWithdrawSubmitInput(
    @SerializedName("authToken") val authToken: String? = null,
    @SerializedName("organizationId") val organizationId: String? = null,
    @SerializedName("actionType") val actionType: String? = null,
    @SerializedName("managerComment") val managerComment: String? = null,
    @SerializedName("withdrawComment") val withdrawComment: String? = null,
    @SerializedName("bundleName") val bundleName: String? = null,
    @SerializedName("revert") val revert: Boolean? = null,
    @SerializedName("leaveId") val leaveId: Int = 0,
    @SerializedName("employeeId") val employeeId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("stageId") val stageId: Int = 0
)
