package com.solravia.alt.intune.home.dashboard

/**
 * Unified contact model for all dashboard lists:
 * Birthday, Anniversary, New Joiners.
 */
data class DashboardContact(
    val name                : String? = null,
    val designation         : String? = null,
    val profileImage        : String? = null,
    val employeeCode        : String? = null,
    val imageUrl            : String? = null,
    val yearsOfService      : String? = null,
    val orgnisationUnit     : String? = null,
    val instanceId          : String? = null,
    val contactType         : String? = null,
    val wished              : Boolean = false,
    val mobileNo            : String? = null,
    val emailId             : String? = null,
    val profilePhotoVisible : Boolean = false,
    val emailVisible        : Boolean = false,
    val mobileVisible       : Boolean = false,
    val date                : String? = null   // only populated for New Joiners
)
