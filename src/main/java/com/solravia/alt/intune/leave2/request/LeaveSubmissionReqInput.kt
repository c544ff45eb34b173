/*
 * Holds the body of a leave submission for Gson, one nullable property for each JSON key. Every
 * property defaults to null, so a caller sets only what applies to the chosen leave type, such as
 * adoption dates or a comp-off date. A Gson without serializeNulls leaves out null properties
 * entirely. durationTOList carries the per-day entries of the kind the duration details reply
 * returns.
 */
package com.solravia.alt.intune.leave2.request

import com.google.gson.annotations.SerializedName
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem

/**
 * Each SerializedName fixes the JSON key, so a Kotlin property can be renamed without changing
 * what is sent, but changing an annotation value changes the request. As a data class it gets
 * copy, so a single field can be changed on an existing input.
 */
data class LeaveSubmissionReqInput(
    @SerializedName("authToken")
    val authToken: String? = null,

    @SerializedName("organizationId")
    val organizationId: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("bundleName")
    val bundleName: String? = null,

    @SerializedName("employeeId")
    val employeeId: String? = null,

    @SerializedName("leaveTypeId")
    val leaveTypeId: Int? = null,

    @SerializedName("leaveType")
    val leaveType: String? = null,

    @SerializedName("leaveReasonId")
    val leaveReasonId: Int? = null,

    @SerializedName("leaveReason")
    val leaveReason: String? = null,

    @SerializedName("leaveDescription")
    val leaveDescription: String? = null,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null,

    @SerializedName("selectedCompOff")
    val selectedCompOff: Int? = null,

    @SerializedName("compOffDate")
    val compOffDate: String? = null,

    @SerializedName("leaveQuotaId")
    val leaveQuotaId: Int? = null,

    @SerializedName("leaveCount")
    val leaveCount: Int? = null,

    @SerializedName("contactNumber")
    val contactNumber: String? = null,

    @SerializedName("reachableAddress")
    val reachableAddress: String? = null,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("attachmentPath")
    val attachmentPath: String? = null,

    @SerializedName("fileName")
    val fileName: String? = null,

    @SerializedName("currentLeaveBalance")
    val currentLeaveBalance: Int? = null,

    @SerializedName("requestType")
    val requestType: String? = null,

    @SerializedName("edodDate")
    val edodDate: String? = null,

    @SerializedName("dateOfDeath")
    val dateOfDeath: String? = null,

    @SerializedName("action")
    val action: String? = null,

    @SerializedName("durationTOList")
    val durationTOList: ArrayList<DurationToListItem>? = null,

    @SerializedName("adoptedDateOfBirth")
    val adoptedDateOfBirth: String? = null,

    @SerializedName("dateOfAdoption")
    val dateOfAdoption: String? = null,

    @SerializedName("dateOfIntent")
    val dateOfIntent: String? = null,

    @SerializedName("birthCertificateNumber")
    val birthCertificateNumber: String? = null

)
