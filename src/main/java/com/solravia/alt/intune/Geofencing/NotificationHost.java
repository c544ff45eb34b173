/*
 * Declares no members; AttendanceNotifier is its only shown implementer.
 */
package com.solravia.alt.intune.Geofencing;

public interface NotificationHost {
}
