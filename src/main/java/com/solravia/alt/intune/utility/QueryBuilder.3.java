package com.solravia.alt.intune.utility;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request URLs and JSON bodies for the app's services.
 */
public class QueryBuilder {

    /**
     * Most URL builders here follow this shape: the service constant, then the organisation id
     * appended directly, then "/" and the app's version name. Nothing is inserted between the
     * constant and the id, so the constant must already end with a path separator. With
     * organisation id 42 and version "5.1.0" the tail is ".../42/5.1.0". A null organisation id is
     * appended by StringBuilder as the text "null".
     */
    public String buildLeaveRejectSubmitUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.LEAVE_REJECT_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveRejectSubmit", " " + query.toString());
        return query.toString();
    }

    /**
     * Builds the login body. On JSONException the exception is only printed and the object is
     * still returned, possibly without its "input" member, so callers never get null from here.
     * With org.json, putting a null value removes the key, so a null auth or companyURL leaves
     * that field out of the body rather than sending JSON null.
     */
    public JSONObject buildLoginOctaJson(Context context, String auth, String companyURL) {
        JSONObject jsonObjectocta = new JSONObject();
        try {
            JSONObject jsonObjectinputocta = new JSONObject();
            jsonObjectinputocta.put("authToken", auth);
            jsonObjectinputocta.put("companyURL", companyURL);
            jsonObjectinputocta.put("portalType", "Employee Portal");
            jsonObjectinputocta.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObjectocta.put("input", jsonObjectinputocta);
            AppLogger.debug("QueryBuilder", "Octa Login json", " " + jsonObjectocta.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObjectocta;
    }

    public String buildFetchPunchTimeUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.FETCH_PUNCH_TIME_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "fetchPunchTime", " " + query.toString());
        return query.toString();
    }

    public String buildLeaveRevertFromDetailsUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.LEAVE_REVERT_DETAILS_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveRevertfromDetails", " " + query.toString());
        return query.toString();
    }

    public String buildNdcApprovalFetchUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.BASE_SERVICE_URL);
        // The path segment and the organisation id are joined in one append. The segment literal
        // ends with "/", so the tail after BASE_SERVICE_URL reads for example
        // "ndcRestService/fetch/42/5.1.0".
        query.append("ndcRestService/fetch/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "ndcApproval/", " " + query.toString());
        return query.toString();
    }

    public String buildSamlLoginUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.SAML_BASE_URL);
        query.append("samlLogin/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "samlLogin", " " + query.toString());
        return query.toString();
    }

    public String buildLeaveSubmitUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.LEAVE_BASE_URL);
        query.append("leave/submitLeave/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveSubmitQuery", " " + query.toString());
        return query.toString();
    }

    public String buildNdcSubmitChecklistUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.BASE_SERVICE_URL);
        query.append("ndcRestService/submitChecklist/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "NDCApprovalSubmitCheckList", " " + query.toString());
        return query.toString();
    }

    public String buildFetchTeamUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.FETCH_TEAM_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        query.append("/");
        // The "/v2" segment follows the version, giving for example ".../42/5.1.0/v2". Unlike most
        // URLs here, this one does not end with the version name.
        query.append("v2");
        AppLogger.debug("QueryBuilder", "Fetch Team Api", " " + query.toString());
        return query.toString();
    }

    public String buildLeaveTypeUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.LEAVE_BASE_URL);
        query.append("leave/load/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveTypeQuery", " " + query.toString());
        return query.toString();
    }

    /**
     * Builds exactly the same body shape as buildLoginOctaJson; only the log tag differs. Changing
     * one body without the other makes the two login paths send different requests.
     */
    public JSONObject buildLoginSSOJson(Context context, String auth, String companyURL) {
        JSONObject jsonObjectsso = new JSONObject();
        try {
            JSONObject jsonObjectinputSSO = new JSONObject();
            jsonObjectinputSSO.put("authToken", auth);
            jsonObjectinputSSO.put("companyURL", companyURL);
            jsonObjectinputSSO.put("portalType", "Employee Portal");
            jsonObjectinputSSO.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObjectsso.put("input", jsonObjectinputSSO);
            AppLogger.debug("QueryBuilder", "LoginSSO json", " " + jsonObjectsso.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObjectsso;
    }

    /**
     * Same tail as buildFetchTeamUrl, including "/v2", but built on FETCH_TEAM_ALT_URL. The log
     * tag is shared, so log lines alone do not tell the two apart.
     */
    public String buildFetchTeamAltUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.FETCH_TEAM_ALT_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        query.append("/");
        query.append("v2");
        AppLogger.debug("QueryBuilder", "Fetch Team Api", " " + query.toString());
        return query.toString();
    }

    public String buildLeaveWithdrawUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.LEAVE_WITHDRAW_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveWithdraw", " " + query.toString());
        return query.toString();
    }

    public String buildReopenQueryUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.REOPEN_QUERY_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "RopenQueryURL", " " + query.toString());
        return query.toString();
    }

    public String buildForgotPasswordUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.BASE_SERVICE_URL);
        // This path has no organisation id. The version name follows "forgotpassword/" directly,
        // giving "forgotpassword/5.1.0" after BASE_SERVICE_URL.
        query.append("forgotpassword/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "forgetPassword", " " + query.toString());
        return query.toString();
    }

    public String buildLeaveWithdrawFromDetailsUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.LEAVE_WITHDRAW_DETAILS_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveWithdrawfromDetails", " " + query.toString());
        return query.toString();
    }

    public String buildSearchQueryFetchUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.SEARCH_QUERY_FETCH_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "SearchQueryFetch", " " + query.toString());
        return query.toString();
    }

    public JSONObject buildPunchInOutQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            // The key is "tenantId" here but "tenantID" in the partner details body. JSON keys are
            // case-sensitive, so keep each builder's spelling as it is.
            input.put("tenantId", PreferenceStore.getTenantID(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("bundleID", PreferenceStore.getBundleId(context));
            // Always sent as true; this builder reads no setting for it.
            input.put("isWorkFromEnabled", true);
            input.put("orgId", PreferenceStore.getOrganisationId(context));
            input.put("employeeId", PreferenceStore.getEmploeeID(context));
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "Genarate Punch In Out Query", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildLoadExpenseHeadUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.LOAD_EXPENSE_HEAD_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " LOAD Expense Head API ", " " + query.toString());
        return query.toString();
    }

    public String buildTimesheetApproveUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.TIMESHEET_APPROVE_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "TimeSheetApprove", " " + query.toString());
        return query.toString();
    }

    public JSONObject buildLoadClaimListQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            // If getUserProfile returns null, reading employeeCode throws NullPointerException,
            // which the JSONException handler does not catch, so it reaches the caller. The same
            // holds in the timesheet load, payroll, LTA and check timesheet builders.
            input.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            input.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "loadClaimList", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildReimbursementDetailUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.REIMBURSEMENT_BASE_URL);
        // "loadReimbursementDetailMobile" has no trailing slash, so "/" is appended separately
        // before the organisation id.
        query.append("loadReimbursementDetailMobile");
        query.append("/");
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "Load ReimbursementFragment Detail Mobile URL", " " + query.toString());
        return query.toString();
    }

    public String buildTimesheetDeleteTaskUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.TIMESHEET_DELETE_TASK_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "TimsheetDeleteTask", " " + query.toString());
        return query.toString();
    }

    public String buildAddTaskUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.ADD_TASK_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "generateAddTaskkQuery", " " + query.toString());
        return query.toString();
    }

    public String buildLoginUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.BASE_SERVICE_URL);
        query.append("loginH/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "login", " " + query.toString());
        return query.toString();
    }

    /**
     * The dates are sent exactly as given; nothing here parses them or checks their format.
     */
    public JSONObject buildTimesheetLoadQuery(Context context, String startDate, String endDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            input.put("startDate", startDate);
            input.put("endDate", endDate);
            input.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "timeSheetLoadQuery ", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject buildPayrollQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("bundleID", PreferenceStore.getBundleId(context));
            input.put("employeeId", PreferenceStore.getUserProfile(context).employeeCode);
            input.put("authToken", PreferenceStore.getAuth(context));
            jsonObject.put("input", input);
            // "roleList" sits at the top level beside "input", not inside it.
            jsonObject.put("roleList", buildRoleList(context));
            // The "claimData" values are sent as JSON strings ("0", "500"), not numbers.
            // employeeId here is the literal "0", while the employee code goes in
            // input.employeeId. userId is written into both blocks.
            JSONObject claimData = new JSONObject();
            claimData.put("userId", PreferenceStore.getUserId(context));
            claimData.put("employeeId", "0");
            claimData.put("organizationId", PreferenceStore.getOrganisationId(context));
            claimData.put("offset", "0");
            claimData.put("noOfRecords", "500");
            jsonObject.put("claimData", claimData);
            AppLogger.debug("QueryBuilder", "genaratePayRollQuery", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildLogoutUrl(Context context) {
        // Fixed path with no organisation id or version appended. The literal starts with "/", so
        // SERVER_BASE_URL must not end with one, or the path gets a double slash.
        StringBuilder query = new StringBuilder(ServiceUrls.SERVER_BASE_URL + "/service/organise/keycloakLogout");
        AppLogger.debug("QueryBuilder", "New Logout", " " + query.toString());
        return query.toString();
    }

    public String buildTimesheetResubmitUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.TIMESHEET_RESUBMIT_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "TimeSheetReSubmit", " " + query.toString());
        return query.toString();
    }

    /**
     * generate query to Early Salary Partner Partner Details
     */
    public JSONObject genaratePartnerDetailsQuery(Context context) {
        // Flat body: fields sit at the top level with no "input" wrapper, and the tenant key is
        // spelled "tenantID".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", PreferenceStore.getUserId(context));
            jsonObject.put("authToken", PreferenceStore.getAuth(context));
            jsonObject.put("tenantID", PreferenceStore.getTenantID(context));
            AppLogger.debug("QueryBuilder", "Get Early Salary Partner Details Query ", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildMyQueriesFetchUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.MY_QUERIES_FETCH_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "myQueriesFetch", " " + query.toString());
        return query.toString();
    }

    public String buildTimesheetRejectUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.TIMESHEET_REJECT_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "TimeSheetReject", " " + query.toString());
        return query.toString();
    }

    /**
     * generate query to Load Applicants List
     */
    public JSONObject buildFetchApplicantsQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put("userId", PreferenceStore.getUserId(context));
            // "reqStatus" is fixed to "all", and "taskName" is sent as an empty string, so both
            // keys are always present in the body.
            jsonObjectInput.put("reqStatus", "all");
            jsonObjectInput.put("authToken", PreferenceStore.getAuth(context));
            jsonObjectInput.put("taskName", "");
            jsonObjectInput.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObject.put("input", jsonObjectInput);
            AppLogger.debug("QueryBuilder", "Fetch Applicants Query", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildResignationFetchUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.BASE_SERVICE_URL);
        query.append("exitRestService/fetch/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "newResignation/", " " + query.toString());
        return query.toString();
    }

    public String buildTimesheetBulkAddUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.TIMESHEET_BULK_ADD_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "TimsheetBulkAdd", " " + query.toString());
        return query.toString();
    }

    public JSONObject buildRatingFeedbackQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject inputData = new JSONObject();
            inputData.put("feedbackContext", "dashboard");
            inputData.put("userID", PreferenceStore.getUserId(context));
            inputData.put("organizationID", PreferenceStore.getOrganisationId(context));
            // Uses "inputData" and "session" as wrappers instead of "input". The keys "userID" and
            // "organizationID" use an upper-case "ID".
            jsonObject.put("inputData", inputData);
            JSONObject session = new JSONObject();
            session.put("authToken", "string");
            session.put("version", "string");
            jsonObject.put("session", session);
            AppLogger.debug("QueryBuilder", "GenerateGetRattingFeedback Query", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildResignationSubmitUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.RESIGNATION_SUBMIT_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "newResignationSubmit/", " " + query.toString());
        return query.toString();
    }

    public String buildTimesheetCopyUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.TIMESHEET_COPY_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "TimsheetCopy", " " + query.toString());
        return query.toString();
    }

    public JSONObject buildHelpDeskQueryBuilder(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "generateHelpDeskQuery ", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildExitSubmitUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.BASE_SERVICE_URL);
        query.append("exitRestService/submit/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "newResignationSubmit/", " " + query.toString());
        return query.toString();
    }

    public String buildTimesheetEditUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.TIMESHEET_EDIT_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "TimsheetEdit", " " + query.toString());
        return query.toString();
    }

    public JSONObject buildLtaQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("bundleID", PreferenceStore.getBundleId(context));
            input.put("employeeId", PreferenceStore.getUserProfile(context).employeeCode);
            input.put("authToken", PreferenceStore.getAuth(context));
            jsonObject.put("input", input);
            // Same "input" block and top-level "roleList" as buildPayrollQuery, but no
            // "claimData".
            jsonObject.put("roleList", buildRoleList(context));
            AppLogger.debug("QueryBuilder", "generateLTAQuery", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildResignationWithdrawalUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.RESIGNATION_WITHDRAWAL_URL);
        // Only the organisation id is appended. This URL ends with the id, with no "/" or version
        // segment after it.
        query.append(PreferenceStore.getOrganisationId(context));
        AppLogger.debug("QueryBuilder", "newResignationWithdrawal/", " " + query.toString());
        return query.toString();
    }

    public String buildTimesheetSubmitUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.TIMESHEET_SUBMIT_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "TimsheetSubmit", " " + query.toString());
        return query.toString();
    }

    public JSONObject buildLeaveBalanceQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "generateLeaveBalance", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildSendFeedbackUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.SEND_FEEDBACK_URL);
        // Prefixing "" turns the id into a String before appending. The resulting text is the same
        // as appending the id directly, including "null" for a null id.
        query.append("" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "sendFeedback", " " + query.toString());
        return query.toString();
    }

    public String buildAddReimbursementUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.ADD_REIMBURSEMENT_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "Add New Reimbursement API", " " + query.toString());
        return query.toString();
    }

    public JSONObject buildLeaveTypeQuery(Context context) {
        // Carries only userId and authToken. Unlike buildLeaveBalanceQuery, it has no bundleID.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "generateLeaveTypeQuery", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildOctaLoginUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.BASE_SERVICE_URL);
        query.append("keycloakLogin/" + PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "Octa Login URL", " " + query.toString());
        return query.toString();
    }

    public String buildApproveCancelledLeaveUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.APPROVE_CANCELLED_LEAVE_URL);
        query.append(PreferenceStore.getOrganisationId(context));
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "approveCancelledLeave", " " + query.toString());
        return query.toString();
    }

    public JSONObject buildMessengerBadgesListQuery(Context context) {
        new JSONObject();
        // Flat body with no "input" wrapper.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("authToken", PreferenceStore.getUserId(context));
            jsonObject.put("deviceId", PreferenceStore.getDeviceId(context));
            AppLogger.debug("QueryBuilder", "generateMessengerBadgesListQuery JSON", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public String buildOtpCodeUrl(Context context) {
        StringBuilder query = new StringBuilder(ServiceUrls.BASE_SERVICE_URL);
        // This path also has no organisation id. The "/" is added separately because the literal
        // has no trailing slash, giving "resetPasswordUsingOTP/5.1.0".
        query.append("resetPasswordUsingOTP");
        query.append("/");
        query.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "otpCodeURL", " " + query.toString());
        return query.toString();
    }

    /**
     * Needs no Context. Only the two arguments and the fixed portal type go into the body, with no
     * auth token or bundle ID. A null userName or companyURL drops that key.
     */
    public JSONObject buildForgetPasswordQuery(String userName, String companyURL) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userName", userName);
            input.put("companyURL", companyURL);
            input.put("portalType", "Employee Portal");
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "generateForgetPwdQuery", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * startDate, endDate and employeeTimeSheetId are passed through unchanged. A null argument
     * removes its key from the body rather than sending JSON null.
     */
    public JSONObject buildCheckTimesheetQuery(Context context, String startDate, String endDate, String employeeTimeSheetId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            input.put("startDate", startDate);
            input.put("endDate", endDate);
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("employeeTimeSheetId", employeeTimeSheetId);
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "genarateCheckTimesheetQuery", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject buildSearchQueriesQuery(Context context, String searchString, int pageNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("searchString", searchString);
            // pageNumber is put as an int and serialises as a JSON number, unlike the
            // string-valued counters in buildPayrollQuery.
            input.put("pageNumber", pageNumber);
            input.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObject.put("input", input);
            AppLogger.debug("QueryBuilder", "generateSearchQueries ", " " + jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }
}
