package com.solravia.alt.intune.leave2.response.leave_details_response;

/** A comp-off day that can be taken as leave until it lapses. */
public class CompOffDatesToListItem {
    public int leaveLapseID;
    public String compOffDate;
    public String compOffDateString;
    public String leaveLapseString;
    public int leavesLeft;
    public int daysLeftToExpire;
    public Boolean isHourly;
}
