/*
 * Gson-mapped value object holding the organization, auth token, bundle name and user id, each
 * serialized under its own property name.
 */
package com.solravia.alt.intune.leave2.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent JSON keys stay null.
 */
data class NewLeaveReqInput(
    @SerializedName("organizationId")
    val organizationId: String? = null,

    @SerializedName("authToken")
    val authToken: String? = null,

    @SerializedName("bundleName")
    val bundleName: String? = null,

    @SerializedName("userId")
    val userId: String? = null
)
