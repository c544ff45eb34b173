/*
 * Pairs the stored leave record with its per-day duration rows, reusing the duration-details
 * response's item type.
 */
package com.solravia.alt.intune.leave2.response.leave_history_details_response;

import com.solravia.alt.intune.leave2.response.leave_duration_details_response.DurationToListItem;
import java.util.ArrayList;

/** The leave and its days. */
public class LeaveTaskDetail {
    public LeaveListingTO leaveListingTO;
    public ArrayList<DurationToListItem> durationTOList;
}
