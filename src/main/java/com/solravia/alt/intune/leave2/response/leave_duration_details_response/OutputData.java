package com.solravia.alt.intune.leave2.response.leave_duration_details_response;

import java.util.ArrayList;

/** Each day of the leave and the durations it may take. */
public class OutputData {
    public ArrayList<DurationToListItem> durationTOList;
    public ArrayList<DurationTypeListItem> durationTypeList;
}
