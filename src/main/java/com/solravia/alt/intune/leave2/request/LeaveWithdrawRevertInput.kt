/*
 * Gson-mapped value object carrying organization, auth token, bundle, user and employee strings,
 * manager and withdraw comments, leave and stage numbers, and a boolean sent under the JSON key
 * "revert".
 */
package com.solravia.alt.intune.leave2.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing JSON key leaves the strings null, both numbers 0 and
 * isRevert false.
 */
data class LeaveWithdrawRevertInput(
    @SerializedName("organizationId")
    val organizationId: String? = null,

    @SerializedName("authToken")
    val authToken: String? = null,

    @SerializedName("bundleName")
    val bundleName: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("employeeId")
    val employeeId: String? = null,

    @SerializedName("managerComment")
    val managerComment: String? = null,

    @SerializedName("withdrawComment")
    val withdrawComment: String? = null,

    @SerializedName("leaveId")
    val leaveId: Int = 0,

    @SerializedName("stageId")
    val stageId: Int = 0,

    @SerializedName("revert")
    val isRevert: Boolean = false
)
