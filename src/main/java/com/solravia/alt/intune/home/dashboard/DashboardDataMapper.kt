/*
 * Turns a DashboardDataResponse into values the dashboard shows: announcement strings, three
 * DashboardContact lists (birthdays, anniversaries and new joiners), the task count and a task
 * summary sentence. Each contact method walks its source list in order and copies fields into a
 * DashboardContact tagged with a fixed contactType string. It then pairs that list with a flag
 * computed from the response's own count field. The object keeps no state, so its methods can be
 * called in any order.
 */
package com.solravia.alt.intune.home.dashboard

import com.solravia.alt.intune.modelClasses.homeModel.AnnouncementData
import com.solravia.alt.intune.modelClasses.homeModel.DashboardDataResponse
import com.solravia.alt.intune.multilingual.model.ResponseDataItem
import com.solravia.alt.intune.utility.AppLogger
import com.solravia.alt.intune.utility.AppUtils
import java.util.Locale

/**
 * Maps raw [DashboardDataResponse] objects into the model types shown on the dashboard.
 */
object DashboardDataMapper {

    /**
     * Keeps the order of announcementList and drops any entry whose text fails
     * AppUtils.isNotBlank; an empty source list yields an empty result.
     */
    fun getAnnouncements(item: ResponseDataItem?, response: DashboardDataResponse): ArrayList<String> {
        val announcements = ArrayList<String>()
        response.announcementList.forEach { data: AnnouncementData ->
            if (AppUtils.isNotBlank(data.announcementText)) {
                announcements.add(data.announcementText)
            }
        }
        return announcements
    }

    /**
     * The Boolean in the pair comes from birthDayCount, not from the list size: a count of 3 gives
     * true and a count of 2 gives false. The source profileImage fills both profileImage and
     * imageUrl.
     */
    fun getBirthdayContacts(item: ResponseDataItem?, response: DashboardDataResponse): Pair<ArrayList<DashboardContact>, Boolean> {
        val list = ArrayList<DashboardContact>()
        response.birthDayList.forEach { data ->
            AppLogger.log("Yahoo", "ImageUrl: " + data.profileImage)
            // wished is true only when wishExist is exactly the string "true"; null or any other
            // text gives false. A null userPreference leaves all three visibility flags false.
            list.add(DashboardContact(
                name               = data.name,
                designation        = data.designation,
                profileImage       = data.profileImage,
                employeeCode       = data.employeeCode,
                imageUrl           = data.profileImage,
                yearsOfService     = data.yearsOfService,
                orgnisationUnit    = data.orgUnit,
                instanceId         = data.instanceUserID,
                contactType        = "Birthday",
                wished             = data.wishExist == "true",
                mobileNo           = data.mobileNo,
                emailId            = data.emailId,
                profilePhotoVisible= data.userPreference?.profilePhotoVisible == true,
                emailVisible       = data.userPreference?.emailVisible == true,
                mobileVisible      = data.userPreference?.mobileVisible == true
            ))
        }
        return Pair(list, response.birthDayCount > 2)
    }

    /**
     * Uses the same field mapping as birthdays, tags each entry "Anniversary", and sets the flag
     * from annivarsaryCount > 2.
     */
    fun getAnniversaryContacts(item: ResponseDataItem?, response: DashboardDataResponse): Pair<ArrayList<DashboardContact>, Boolean> {
        val list = ArrayList<DashboardContact>()
        val date = response.date
        response.annivarsaryList.forEach { data ->
            list.add(DashboardContact(
                name               = data.name,
                designation        = data.designation,
                profileImage       = data.profileImage,
                employeeCode       = data.employeeCode,
                imageUrl           = data.profileImage,
                yearsOfService     = data.yearsOfService,
                orgnisationUnit    = data.orgUnit,
                instanceId         = data.instanceUserID,
                contactType        = "Anniversary",
                wished             = data.wishExist == "true",
                mobileNo           = data.mobileNo,
                emailId            = data.emailId,
                profilePhotoVisible= data.userPreference?.profilePhotoVisible == true,
                emailVisible       = data.userPreference?.emailVisible == true,
                mobileVisible      = data.userPreference?.mobileVisible == true
            ))
        }
        return Pair(list, response.annivarsaryCount > 2)
    }

    /**
     * Uses the same mapping tagged "New Joiners"; it is the only contact method that fills date.
     * The flag comes from newJoineesCount > 2.
     */
    fun getNewJoineeContacts(item: ResponseDataItem?, response: DashboardDataResponse): Pair<ArrayList<DashboardContact>, Boolean> {
        val list = ArrayList<DashboardContact>()
        response.newJoineesList.forEach { data ->
            list.add(DashboardContact(
                name               = data.name,
                designation        = data.designation,
                profileImage       = data.profileImage,
                employeeCode       = data.employeeCode,
                imageUrl           = data.profileImage,
                yearsOfService     = data.yearsOfService,
                orgnisationUnit    = data.orgUnit,
                instanceId         = data.instanceUserID,
                contactType        = "New Joiners",
                wished             = data.wishExist == "true",
                mobileNo           = data.mobileNo,
                emailId            = data.emailId,
                profilePhotoVisible= data.userPreference?.profilePhotoVisible == true,
                emailVisible       = data.userPreference?.emailVisible == true,
                mobileVisible      = data.userPreference?.mobileVisible == true,
                date               = data.date
            ))
        }
        return Pair(list, response.newJoineesCount > 2)
    }

    fun getMyTaskCount(response: DashboardDataResponse): Int =
        response.myTaskListCount

    fun getTaskSummaryText(item: ResponseDataItem?, count: Int): String {
        // Branches are checked in order: 0 gives the no-tasks message, above 1 the plural, and any
        // other value, 1 included, the singular. For example, 3 yields "You have 3 tasks pending
        // for action".
        return when {
            count == 0 -> "Good work! You have no open tasks"
            // Locale.US keeps the %d digits in ASCII whatever the device locale is.
            count > 1  -> String.format(Locale.US, "You have %d tasks pending for action", count)
            else       -> String.format(Locale.US, "You have %d task pending for action", count)
        }
    }
}
