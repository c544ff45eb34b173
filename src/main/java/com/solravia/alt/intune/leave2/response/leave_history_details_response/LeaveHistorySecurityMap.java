/*
 * Carries, for each field, section and action button of the leave details and approval screens, a
 * list of strings the server sends about it; the class does nothing with them itself. Each list is
 * matched only by its field name, so a key the server leaves out stays null rather than becoming
 * an empty list.
 */
package com.solravia.alt.intune.leave2.response.leave_history_details_response;

import java.util.ArrayList;

/** Per-field flags of the leave details and approval screens. */
public class LeaveHistorySecurityMap {
    public ArrayList<String> leaveType;
    public ArrayList<String> leaveReason;
    public ArrayList<String> leaveDurationSection;
    public ArrayList<String> startDate;
    public ArrayList<String> endDate;
    public ArrayList<String> compOff;
    public ArrayList<String> compOffDate;
    public ArrayList<String> edod;
    public ArrayList<String> expectedDateOfDelivery;
    public ArrayList<String> dateOfDeath;
    public ArrayList<String> adoptedDateOfBirth;
    public ArrayList<String> dateOfAdoption;
    public ArrayList<String> dateOfIntent;
    public ArrayList<String> birthCertificateNumber;
    public ArrayList<String> anyOtherReason;
    public ArrayList<String> managersComments;
    public ArrayList<String> l1ManagerComments;
    public ArrayList<String> employeeWithdrawComments;
    public ArrayList<String> attachedFile;
    public ArrayList<String> actionButtonsSection;
    public ArrayList<String> approveButton;
    public ArrayList<String> rejectButton;
    public ArrayList<String> submitButton;
    public ArrayList<String> withdrawButton;
    public ArrayList<String> withdraw;
    public ArrayList<String> revertbtn;
    /**
     * The cancel-prefixed lists repeat the action-button lists above under separate keys; neither
     * set is read in place of the other here.
     */
    public ArrayList<String> cancelActionButtonsSection;
    public ArrayList<String> cancelApproveButton;
    public ArrayList<String> cancelRejectButton;
    public ArrayList<String> cancelSubmitButton;
    public ArrayList<String> cancelWithdrawButton;
}
