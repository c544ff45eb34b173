/*
 * Every server endpoint is held as a mutable static string, so the fields are empty or null until
 * refreshUrls runs, and they change for all readers at once when it runs again. refreshUrls picks
 * the base from the override or from PreferenceStore. From that base it derives the service root
 * and the organise and recruit roots, then one prefix per module, and appends each endpoint's path
 * segment to its prefix. redirect and serverKey read the override directly at each call and do not
 * use these fields.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;

/**
 * The server URLs of the app, all built by refreshUrls from the base URL stored in
 * PreferenceStore. baseUrl has no trailing slash; the endpoint URLs end with "/", so QueryBuilder
 * appends the organisation id and app version to them directly.
 */
public class ServiceUrls {

    /**
     * Task module names as the server sends them: 0 attendance, 1 leave, 2 reimbursement, 3 exit,
     * 4 timesheet, 5 requisition.
     */
    public static final String[] moduleNames = {"Attendance", "Leave", "Reimbursement", "Exit", "Timesheet", "Requisition"};

    /**
     * baseUrl starts as an empty string rather than null, so concatenations such as the one in
     * GlideUrls never produce "null" before the first refresh. Every other URL field stays null
     * until refreshUrls runs.
     */
    public static String baseUrl = "";
    /**
     * These three are aliases of baseUrl, and refreshUrls always gives them the same value.
     */
    public static String BASE_URL, SERVER_BASE_URL, MULTILINGUAL_URL;
    /**
     * serviceUrl and LEAVE_BASE_URL hold baseUrl plus "/service/". organiseUrl, BASE_SERVICE_URL
     * and SAML_BASE_URL share one organise root under it.
     */
    public static String serviceUrl, LEAVE_BASE_URL, organiseUrl, BASE_SERVICE_URL, SAML_BASE_URL, recruitUrl, loginUrl;
    public static String domainUrl, domainUrlBackup;

    /**
     * These are filled from the attendance prefix in refreshUrls; each one adds a single segment
     * ending in "/".
     */
    public static String regularizeAttendanceUrl, loadRegularizationApproveUrl, savePunchTimeUrl, regularizationFieldsUrl,
            approveRegRequestUrl, withdrawRegRequestUrl, FETCH_PUNCH_TIME_URL, ATTENDANCE_APPROVAL_SUBMIT_URL, resubmitRegularizationUrl;

    public static String populateExpenseClaimsUrl, assignToMeReimbursementUrl, hrResubmitReimbursementUrl, costCenterUrl,
            changeExpenseHeadUrl, changeExpenseCategoryUrl, hrApproveUrl, hrRejectUrl, saveReimbursementUrl, hrAssignToMeUrl,
            billParsingUploadUrl, submitClaimUrl, hrPopulateApproverUrl, copyNestedClaimUrl, hrUpdateReimbursementUrl,
            deleteDocumentUrl, deleteReimbursementUrl, uploadDocumentUrl, hrL1ManagersUrl, populateApproverFormUrl,
            viewDocumentUrl, l1ManagersUrl, l2ManagersUrl, withdrawUrl, hrWithdrawUrl, LOAD_EXPENSE_HEAD_URL,
            REIMBURSEMENT_BASE_URL, ADD_REIMBURSEMENT_URL, CHANGE_DISTANCE_URL, CHANGE_DISTANCE_INITIAL_URL,
            changeConveyanceModeUrl, hrChangeConveyanceModeUrl, excessClaimUrl, hrExcessClaimUrl;

    public static String getEmployeeReimbursementLtaUrl, getCtcClaimDetailLtaUrl, employeeReimbursementClaimUrl,
            ctcClaimDetailUrl, employeeClaimListUrl, submitCtcClaimUrl, uploadAttachmentsUrl;

    public static String mySlipInitUrl, selectedSlipDetailUrl, downloadSlipUrl;

    public static String submitCancelledLeaveUrl, rejectCancelledLeaveUrl, approvalDetailsUrl, approveLeaveUrl,
            withdrawCancelledLeaveUrl, resubmitLeaveUrl, LEAVE_REJECT_URL, LEAVE_REVERT_DETAILS_URL, LEAVE_WITHDRAW_URL,
            LEAVE_WITHDRAW_DETAILS_URL, APPROVE_CANCELLED_LEAVE_URL;

    public static String createTimeSheetUrl, loadTimeSheetUrl, changeTaskUrl, saveTimesheetTaskUrl, timeSheetCheckUrl,
            viewFilledTimeSheetUrl, TIMESHEET_APPROVE_URL, TIMESHEET_DELETE_TASK_URL, ADD_TASK_URL, TIMESHEET_RESUBMIT_URL,
            TIMESHEET_REJECT_URL, TIMESHEET_BULK_ADD_URL, TIMESHEET_COPY_URL, TIMESHEET_EDIT_URL, TIMESHEET_SUBMIT_URL,
            TIMESHEET_MANAGER_VIEW_URL, CHANGE_TASK_TIMESHEET_URL;

    public static String referCandidateUrl, candidateResumeUrl, completeReferralUrl, searchJobUrl, fetchApplicantsUrl,
            interviewFeedbackFormUrl, MY_REFERRAL_URL, SEND_FEEDBACK_URL, requisitionApprovalUrl, fetchRequisitionUrl;

    public static String helpdeskSubmitUrl, viewTicketUrl, articleDetailsUrl, REOPEN_QUERY_URL, SEARCH_QUERY_FETCH_URL,
            MY_QUERIES_FETCH_URL, HELP_DESK_URL, ADDITIONAL_QUERY_URL;

    public static String partnerDetailsUrl, myTasksUrl, decryptStringUrl, trainingUrl, updateAppPreferenceUrl,
            userPreferencesUrl, employeeListingUrl, passwordConfigUrl, chatUrl, BIRTHDAY_ANNIVERSARY_MAIL_URL,
            FETCH_TEAM_URL, FETCH_TEAM_ALT_URL, RESIGNATION_SUBMIT_URL, RESIGNATION_WITHDRAWAL_URL;

    /**
     * The one setting that points the app at another server (the stub server in runs and tests):
     * the JVM system property hr.server, e.g. "http://127.0.0.1:8080/". Returns it without a
     * trailing slash, or null when it is not set.
     */
    public static String serverOverride() {
        // The property is read on every call and not cached, so setting or clearing it takes
        // effect at the next call. The stored fields change only when refreshUrls runs again.
        String server = System.getProperty("hr.server");
        if (server == null || server.isEmpty()) {
            return null;
        }
        // Only one trailing slash is removed, so "x//" becomes "x/".
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * The public key of the server the setting points at (JVM property hr.server.key, which that
     * server publishes), or the given key of the app's own server when none is set.
     */
    public static String serverKey(String ownKey) {
        // With the property unset, the caller's key is returned unchanged, even when that key is
        // null.
        return System.getProperty("hr.server.key", ownKey);
    }

    /**
     * With the setting in force, an absolute URL (also one written with a fixed host) goes to the
     * set server with its path and query kept; otherwise it is returned unchanged.
     */
    public static String redirect(String url) {
        String server = serverOverride();
        // A null url, or one without "://" such as a relative path, is never rewritten.
        int scheme = url == null ? -1 : url.indexOf("://");
        if (server == null || scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }

    /**
     * Rebuilds every URL from the stored base URL (or the set server); called after the base URL
     * changes and when the app starts.
     */
    public static void refreshUrls(Context context) {
        // The override wins whenever it is set, and the stored base URL is read only when it is
        // not.
        String base = serverOverride() != null ? serverOverride() : PreferenceStore.getBaseURL(context);
        // A null stored base leaves every URL relative; for example, serviceUrl becomes
        // "/service/".
        baseUrl = base == null ? "" : base;
        // Chained assignment gives all three aliases the same string.
        BASE_URL = SERVER_BASE_URL = MULTILINGUAL_URL = baseUrl;
        // Every module prefix below is built from serviceUrl, organiseUrl or recruitUrl, so these
        // roots must be assigned first. Moving them down would build the prefixes on stale or null
        // roots.
        serviceUrl = LEAVE_BASE_URL = baseUrl + "/service/";
        organiseUrl = BASE_SERVICE_URL = SAML_BASE_URL = serviceUrl + "organise/";
        recruitUrl = serviceUrl + "recruit/";
        // loginUrl ends in "?" instead of "/", so it is a prefix for a query string rather than
        // for a path segment.
        loginUrl = organiseUrl + "idpLogin?";
        // The domain lookup runs before any base URL is known, so it goes to the fixed hosts.
        domainUrl = "https://mobile.hrportal.example/service/organise/getYourDomain";
        // The backup entry uses the same path on a second fixed host.
        domainUrlBackup = "https://mobiledc2.hrportal.example/service/organise/getYourDomain";

        String a = serviceUrl + "attendance/";
        regularizeAttendanceUrl = a + "regularize/";
        loadRegularizationApproveUrl = a + "regularizationApproval/";
        savePunchTimeUrl = a + "savePunchTime/";
        regularizationFieldsUrl = a + "regularizationFields/";
        approveRegRequestUrl = a + "approveRegularization/";
        withdrawRegRequestUrl = a + "withdrawRegularization/";
        resubmitRegularizationUrl = a + "resubmitRegularization/";
        FETCH_PUNCH_TIME_URL = a + "fetchPunchTime/";
        ATTENDANCE_APPROVAL_SUBMIT_URL = a + "approvalSubmit/";

        // REIMBURSEMENT_BASE_URL is the bare prefix, and every other reimbursement URL extends it.
        String r = serviceUrl + "reimbursement/";
        REIMBURSEMENT_BASE_URL = r;
        populateExpenseClaimsUrl = r + "populateExpenseClaims/";
        assignToMeReimbursementUrl = r + "assignToMe/";
        hrResubmitReimbursementUrl = r + "hrResubmit/";
        costCenterUrl = r + "costCenter/";
        changeExpenseHeadUrl = r + "changeExpenseHead/";
        changeExpenseCategoryUrl = r + "changeExpenseCategory/";
        hrApproveUrl = r + "hrApprove/";
        hrRejectUrl = r + "hrReject/";
        saveReimbursementUrl = r + "save/";
        hrAssignToMeUrl = r + "hrAssignToMe/";
        billParsingUploadUrl = r + "billParsingUpload/";
        submitClaimUrl = r + "submitClaim/";
        hrPopulateApproverUrl = r + "hrPopulateApprover/";
        copyNestedClaimUrl = r + "copyNestedClaim/";
        hrUpdateReimbursementUrl = r + "hrUpdate/";
        deleteDocumentUrl = r + "deleteDocument/";
        deleteReimbursementUrl = r + "delete/";
        uploadDocumentUrl = r + "uploadDocument/";
        excessClaimUrl = r + "excessClaim/";
        hrExcessClaimUrl = r + "hrExcessClaim/";
        hrL1ManagersUrl = r + "hrL1Managers/";
        populateApproverFormUrl = r + "populateApproverForm/";
        viewDocumentUrl = r + "viewDocument/";
        l1ManagersUrl = r + "l1Managers/";
        l2ManagersUrl = r + "l2Managers/";
        withdrawUrl = r + "withdraw/";
        hrWithdrawUrl = r + "hrWithdraw/";
        LOAD_EXPENSE_HEAD_URL = r + "loadExpenseHead/";
        ADD_REIMBURSEMENT_URL = r + "add/";
        CHANGE_DISTANCE_URL = r + "changeDistance/";
        CHANGE_DISTANCE_INITIAL_URL = r + "changeDistanceInitial/";
        changeConveyanceModeUrl = r + "changeConveyanceMode/";
        hrChangeConveyanceModeUrl = r + "hrChangeConveyanceMode/";

        // submitCtcClaimUrl uses the same "submitClaim/" segment as submitClaimUrl, but under this
        // prefix, so the two URLs differ.
        String c = serviceUrl + "ctc/";
        getEmployeeReimbursementLtaUrl = c + "employeeReimbursementLta/";
        getCtcClaimDetailLtaUrl = c + "claimDetailLta/";
        employeeReimbursementClaimUrl = c + "employeeReimbursementClaim/";
        ctcClaimDetailUrl = c + "claimDetail/";
        employeeClaimListUrl = c + "employeeClaimList/";
        submitCtcClaimUrl = c + "submitClaim/";
        uploadAttachmentsUrl = c + "uploadAttachments/";

        String p = serviceUrl + "payroll/";
        mySlipInitUrl = p + "mySlipInit/";
        selectedSlipDetailUrl = p + "selectedSlipDetail/";
        downloadSlipUrl = p + "downloadSlip/";

        // LEAVE_BASE_URL equals serviceUrl, not this prefix; only the endpoints below use the
        // leave prefix.
        String l = serviceUrl + "leave/";
        submitCancelledLeaveUrl = l + "submitCancelled/";
        rejectCancelledLeaveUrl = l + "rejectCancelled/";
        approvalDetailsUrl = l + "approvalDetails/";
        approveLeaveUrl = l + "approve/";
        withdrawCancelledLeaveUrl = l + "withdrawCancelled/";
        resubmitLeaveUrl = l + "resubmit/";
        LEAVE_REJECT_URL = l + "reject/";
        LEAVE_REVERT_DETAILS_URL = l + "revertFromDetails/";
        LEAVE_WITHDRAW_URL = l + "withdraw/";
        LEAVE_WITHDRAW_DETAILS_URL = l + "withdrawFromDetails/";
        APPROVE_CANCELLED_LEAVE_URL = l + "approveCancelled/";

        // changeTaskUrl and CHANGE_TASK_TIMESHEET_URL are distinct segments under this same
        // prefix.
        String t = serviceUrl + "timesheet/";
        createTimeSheetUrl = t + "create/";
        loadTimeSheetUrl = t + "load/";
        changeTaskUrl = t + "changeTask/";
        saveTimesheetTaskUrl = t + "saveTask/";
        timeSheetCheckUrl = t + "checkSubmit/";
        viewFilledTimeSheetUrl = t + "viewFilled/";
        TIMESHEET_APPROVE_URL = t + "approve/";
        TIMESHEET_DELETE_TASK_URL = t + "deleteTask/";
        ADD_TASK_URL = t + "addTask/";
        TIMESHEET_RESUBMIT_URL = t + "resubmit/";
        TIMESHEET_REJECT_URL = t + "reject/";
        TIMESHEET_BULK_ADD_URL = t + "bulkAdd/";
        TIMESHEET_COPY_URL = t + "copy/";
        TIMESHEET_EDIT_URL = t + "edit/";
        TIMESHEET_SUBMIT_URL = t + "submit/";
        TIMESHEET_MANAGER_VIEW_URL = t + "managerView/";
        CHANGE_TASK_TIMESHEET_URL = t + "changeTaskTimesheet/";

        // recruitUrl lies directly under serviceUrl, not under organiseUrl, so these endpoints
        // resolve to "/service/recruit/...".
        referCandidateUrl = recruitUrl + "referCandidate/";
        candidateResumeUrl = recruitUrl + "candidateResume/";
        completeReferralUrl = recruitUrl + "completeReferral/";
        searchJobUrl = recruitUrl + "searchJob/";
        fetchApplicantsUrl = recruitUrl + "fetchApplicants/";
        interviewFeedbackFormUrl = recruitUrl + "interviewFeedbackForm/";
        MY_REFERRAL_URL = recruitUrl + "myReferral/";
        SEND_FEEDBACK_URL = recruitUrl + "sendFeedback/";
        requisitionApprovalUrl = recruitUrl + "requisitionApproval/";
        fetchRequisitionUrl = recruitUrl + "fetchRequisition/";

        // Helpdesk URLs follow the same pattern: the prefix plus one segment ending in "/".
        String h = serviceUrl + "helpdesk/";
        helpdeskSubmitUrl = h + "submit/";
        viewTicketUrl = h + "viewTicket/";
        articleDetailsUrl = h + "articleDetails/";
        REOPEN_QUERY_URL = h + "reopenQuery/";
        SEARCH_QUERY_FETCH_URL = h + "searchQuery/";
        MY_QUERIES_FETCH_URL = h + "myQueries/";
        HELP_DESK_URL = h + "fetch/";
        ADDITIONAL_QUERY_URL = h + "additionalQuery/";

        partnerDetailsUrl = organiseUrl + "partnerDetails/";
        myTasksUrl = organiseUrl + "myTasks/";
        decryptStringUrl = organiseUrl + "decryptString/";
        trainingUrl = organiseUrl + "training/";
        updateAppPreferenceUrl = organiseUrl + "updateAppPreference/";
        userPreferencesUrl = organiseUrl + "userPreferences/";
        employeeListingUrl = organiseUrl + "employeeListing/";
        passwordConfigUrl = organiseUrl + "passwordConfig/";
        // chatUrl is the one entry in this group built on serviceUrl instead of organiseUrl.
        chatUrl = serviceUrl + "chat/";
        BIRTHDAY_ANNIVERSARY_MAIL_URL = organiseUrl + "birthdayAnniversaryMail/";
        FETCH_TEAM_URL = organiseUrl + "fetchTeam/";
        FETCH_TEAM_ALT_URL = organiseUrl + "fetchTeamAlt/";
        // The two exit endpoints add two segments under the organise root, so they end in
        // "organise/exitRestService/resignationSubmit/" and
        // "organise/exitRestService/resignationWithdrawal/".
        RESIGNATION_SUBMIT_URL = organiseUrl + "exitRestService/resignationSubmit/";
        RESIGNATION_WITHDRAWAL_URL = organiseUrl + "exitRestService/resignationWithdrawal/";
    }
}
