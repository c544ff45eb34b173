/*
 * A wrapper whose outputData list holds one OutputDataItem per holiday.
 */
package com.solravia.alt.intune.leave2.response.holiday_response;

import java.util.ArrayList;

/** The company's holidays. */
public class ResHolidayData {
    public ArrayList<OutputDataItem> outputData;
}
