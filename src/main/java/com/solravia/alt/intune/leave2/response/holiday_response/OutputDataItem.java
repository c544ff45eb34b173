package com.solravia.alt.intune.leave2.response.holiday_response;

/** One holiday; holiday is its date as yyyy-MM-dd. */
public class OutputDataItem {
    public String holiday;
    public String holidayName;
}
