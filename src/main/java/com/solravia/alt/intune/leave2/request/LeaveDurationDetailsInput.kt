package com.solravia.alt.intune.leave2.request

import com.google.gson.annotations.SerializedName
import com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap

/**
 * Input for fetching leave duration details
 */
data class LeaveDurationDetailsInput(
    @SerializedName("authToken") val authToken: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("organizationId") val organizationId: String? = null,
    @SerializedName("employeeId") val employeeId: String? = null,
    @SerializedName("bundleName") val bundleName: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("leaveTypeId") val leaveTypeId: Int? = 0,
    @SerializedName("shiftConsider") val shiftConsider: Boolean? = null,
    @SerializedName("groupPolicyMap") val groupPolicyMap: GroupPolicyMap? = null,
    @SerializedName("hourly") val hourly: Boolean = false,
    @SerializedName("leaveReasonId") val leaveReasonId: String? = null
)
