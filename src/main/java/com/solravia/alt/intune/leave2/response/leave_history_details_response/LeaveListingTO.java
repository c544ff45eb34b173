/*
 * Holds one applied leave as the server returns it, with ids, codes, dates, comments and the
 * attachment's name and path; the dates stay as the server's strings and are not parsed here.
 */
package com.solravia.alt.intune.leave2.response.leave_history_details_response;

/** An applied leave as the server keeps it. */
public class LeaveListingTO {
    public int leaveId;
    public int employeeID;
    public int userId;
    public String leaveTypeCode;
    public String leaveReasonCode;
    public boolean skipLeaveReason;
    public String startDateString;
    public String endDateString;
    /**
     * Stays 0 when the response omits it, as do the other int fields; the boolean fields default
     * to false.
     */
    public int leaveCount;
    public int hourlyWeightage;
    public boolean hourly;
    public String selectedCompOffDateString;
    public String selectedEdodDateString;
    public String selectedDateOfDeathString;
    public String childDOB;
    public String dateOfAdoption;
    public String dateOfIntent;
    public String adoptedLeaveBirthCertificate;
    public String comments;
    public String managerComments;
    public String employeeWithdrawComments;
    public String fileName;
    public String filePath;
    public String statusMessage;
}
