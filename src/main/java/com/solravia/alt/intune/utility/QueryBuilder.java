package com.solravia.alt.intune.utility;

import android.content.Context;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Assembles request URLs and JSON request bodies from values held in PreferenceStore, ServiceUrls
 * and the app version name. It keeps no per-request state, so one shared instance serves all
 * callers.
 */
public class QueryBuilder {

    private static QueryBuilder instance;

    /**
     * Lazily creates the shared instance on first call and returns that same object afterwards.
     */
    public static QueryBuilder getInstance() {
        if (instance == null) {
            instance = new QueryBuilder();
        }
        return instance;
    }


    public String getCheckTokenUrl(Context context) {
        // The host is written out here instead of taken from ServiceUrls, so this request ignores
        // any configured base URL. The app version name becomes the last path segment.
        StringBuilder requestPath = new StringBuilder("https://mobile.hrportal.example/service/organise/");
        requestPath.append("checkToken").append("/").append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "checkedTokenID", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getAppInstallationUrl(Context context) {
        // baseUrl is joined directly to a path that starts with "/", so baseUrl must not end with
        // a slash or the result will contain "//".
        StringBuilder requestPath = new StringBuilder(ServiceUrls.baseUrl);
        requestPath.append("/api/worklife/feedback/mobile/update-version/v1");
        AppLogger.log("QueryBuilder", "capture App Installation", " " + requestPath.toString());
        return requestPath.toString();
    }


    /**
     * Converts only the first stored role entry into a JSON array; any later entries are ignored.
     * Returns null when roleList is null or empty, so callers must accept a missing array.
     */
    private JSONArray buildRoleListArray(Context context) {
        JSONArray jsonArray = null;
        List<String> modifiedRoleList = PreferenceStore.loadUserProfile(context).roleList;
        if (modifiedRoleList != null && modifiedRoleList.size() > 0) {
            // Strips every square bracket and splits on commas without trimming, so the stored
            // entry "[12, 15]" becomes "12" and " 15", and the leading space is kept. An empty
            // first entry still yields one empty element.
            String array[] = modifiedRoleList.get(0).replace("[", "").replace("]", "").split(",");
            jsonArray = new JSONArray();
            for (int i = 0; i < array.length; i++) {
                jsonArray.put(array[i]);
            }
        }
        return jsonArray;
    }

    /**
     * Every JSON builder in this class wraps its fields in an "input" object and attaches it last.
     * If a put throws JSONException, the trace is printed and the caller gets whatever was added
     * so far, usually an empty object without "input".
     */
    public JSONObject buildEmployeeRoleJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userId", PreferenceStore.getUserId(context));
            taskObj.put("authToken", PreferenceStore.getAuth(context));
            // Requires a non-null roleList on the stored profile; only JSONException is caught, so
            // any other failure here reaches the caller. List.toString wraps the stored entry in
            // another pair of brackets.
            String roleList = PreferenceStore.loadUserProfile(context).roleList.toString();
            // Collapses the doubled brackets and drops all spaces, so a list holding the single
            // entry "[12, 15]" goes from "[[12, 15]]" to "[12, 15]" to "[12,15]". The server
            // receives this as a string value, not a JSON array. Spaces inside role values are
            // removed too.
            roleList = roleList.replace("[[", "[");
            roleList = roleList.replace("]]", "]");
            roleList = roleList.replace(" ", "");

            taskObj.put("roleList", roleList);
            // employeeCode comes from getEmployeeCode here, while several other builders read it
            // from the loaded profile instead.
            taskObj.put("employeeCode", PreferenceStore.getEmployeeCode(context));
            taskObj.put("bundleID", PreferenceStore.getBundleId(context));
            requestObject.put("input", taskObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public JSONObject buildOtpCodeJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("employeeName", PreferenceStore.getNameCredentials(context));
            taskObj.put("companyURL", PreferenceStore.getCompanyUrl(context));
            taskObj.put("bundleID", PreferenceStore.getBundleId(context));
            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "OTPCodeURL Code json", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public JSONObject buildUserPreferenceJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userId", PreferenceStore.getUserId(context));
            taskObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            taskObj.put("authToken", PreferenceStore.getAuth(context));
            // The "deviceIMEI" key carries the value returned by getGoogleAdId.
            taskObj.put("deviceIMEI", PreferenceStore.getGoogleAdId(context));
            taskObj.put("deviceName", AppUtils2.getDeviceName());
            taskObj.put("deviceToken", PreferenceStore.getFcmTokenId(context));
            // A fixed platform label, not the actual handset model; the model string goes in
            // "deviceName".
            taskObj.put("deviceModel", "Android");
            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "Get User Preference Query", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public String getAuthenticateOtpUrl(Context context) {
        // The base URL is joined directly to "authenticateOTP", so organiseUrl must end with a
        // path separator. Example: a base ending in "organise/" with version "5.1" gives
        // "organise/authenticateOTP/5.1".
        StringBuilder requestPath = new StringBuilder(ServiceUrls.organiseUrl);
        requestPath.append("authenticateOTP").append("/").append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "authenticateOTPURL", " "
                + requestPath.toString());
        return requestPath.toString();
    }

    public JSONObject buildChangeOldPasswordJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userName", PreferenceStore.loadUserProfile(context).userName);
            taskObj.put("companyURL", PreferenceStore.getCompanyUrl(context));
            // A fixed portal label sent with every change-password request.
            taskObj.put("portalType", "Employee Portal");
            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "ChangeOldPasswordURL Code json", " "
                    + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public JSONObject buildLogoutJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userId", PreferenceStore.getUserId(context));
            taskObj.put("authToken", PreferenceStore.getAuth(context));
            taskObj.put("bundleID", PreferenceStore.getBundleId(context));
            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "logout param ", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * Returns the configured domain lookup URL unchanged; the context is not used.
     */
    public String getYourDomainUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.domainUrl);
        AppLogger.log("QueryBuilder", "Get Your Domain API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getYourDomainUrlAlt(Context context) {
        // Same as getYourDomainUrl but reads the backup domain URL.
        StringBuilder requestPath = new StringBuilder(ServiceUrls.domainUrlBackup);
        AppLogger.log("QueryBuilder", "Get Your Domain API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getCheckHrmsUrl(Context context) {
        // Uses the same path as getCheckCompanyUrl, but on a fixed primary host instead of the
        // configured organiseUrl.
        StringBuilder requestPath = new StringBuilder("https://mobile.hrportal.example/service/organise/");
        requestPath.append("checkCompanyUrl");
        AppLogger.log("QueryBuilder", "checkHrmsURL", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getCheckHrmsUrlDc2(Context context) {
        // Same request as getCheckHrmsUrl, sent to the second data-centre host.
        StringBuilder requestPath = new StringBuilder("https://mobiledc2.hrportal.example/service/organise/");
        requestPath.append("checkCompanyUrl");
        AppLogger.log("QueryBuilder", "checkHrmsURL", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getCheckCompanyUrl(Context context) {
        // Uses the configured organiseUrl for the base, so the host follows whatever ServiceUrls
        // currently holds.
        StringBuilder requestPath = new StringBuilder(ServiceUrls.organiseUrl);
        requestPath.append("checkCompanyUrl");
        AppLogger.log("QueryBuilder", "checkHrmsURL", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getSsoLoginUrl(Context context) {
        // Fixed primary host, with the app version as the last segment.
        StringBuilder requestPath = new StringBuilder("https://mobile.hrportal.example/service/organise/");
        requestPath.append("ssoLogin").append("/").append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "checkLoginSSOURL", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getSsoLoginUrlDc2(Context context) {
        // Same request as getSsoLoginUrl, sent to the second data-centre host.
        StringBuilder requestPath = new StringBuilder("https://mobiledc2.hrportal.example/service/organise/");
        requestPath.append("ssoLogin").append("/").append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "checkLoginSSOURL", " " + requestPath.toString());
        return requestPath.toString();
    }

    public JSONObject buildTeamEmployeeIdJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userId", PreferenceStore.getUserId(context));
            taskObj.put("authToken", PreferenceStore.getAuth(context));
            taskObj.put("employeeCode", PreferenceStore.getEmployeeCode(context));

            // Same flattening as in buildEmployeeRoleJson: "[[12, 15]]" becomes the string
            // "[12,15]". It needs a non-null roleList, because only JSONException is caught.
            String roleList = PreferenceStore.loadUserProfile(context).roleList.toString();
            roleList = roleList.replace("[[", "[");
            roleList = roleList.replace("]]", "]");
            roleList = roleList.replace(" ", "");
            taskObj.put("roleList", roleList);
            // Always asks for the first page; nothing here advances the page number.
            taskObj.put("currentPage", 1);
            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "Fetch Team Employee ID Query", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public JSONObject buildTrainingJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userName", PreferenceStore.loadUserProfile(context).userName);
            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "generateTrainingQuery param ", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public JSONObject buildResignJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userId", PreferenceStore.getUserId(context));
            taskObj.put("authToken", PreferenceStore.getAuth(context));
            taskObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);

            // Same flattening as in buildEmployeeRoleJson, but it reads the profile a second time
            // rather than reusing the one loaded for employeeCode.
            String roleList = PreferenceStore.loadUserProfile(context).roleList.toString();
            roleList = roleList.replace("[[", "[");
            roleList = roleList.replace("]]", "]");
            roleList = roleList.replace(" ", "");
            taskObj.put("roleList", roleList);

            taskObj.put("bundleID", PreferenceStore.getBundleId(context));
            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "generateResignQuery ", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public JSONObject buildPayRollQueryJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userId", PreferenceStore.getUserId(context));
            // The field name is "employeeId", but it carries the profile's employeeCode, not the
            // value from getEmploeeID used in buildPunchJson.
            taskObj.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            taskObj.put("authToken", PreferenceStore.getAuth(context));
            taskObj.put("bundleID", PreferenceStore.getBundleId(context));
            requestObject.put("input", taskObj);
            // The role array goes on the top-level object beside "input", not inside it, and as a
            // real JSON array rather than the flattened string the other builders send. With
            // org.json, putting a null value removes the key, so "roleList" is absent when the
            // profile has no roles.
            requestObject.put("roleList", buildRoleListArray(context));
            AppLogger.log("QueryBuilder", "genaratePayRollQuery", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public JSONObject buildMyReferralJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userId", PreferenceStore.getUserId(context));
            taskObj.put("authToken", PreferenceStore.getAuth(context));

            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "generateMyReferral", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public JSONObject buildPunchJson(Context context) {
        JSONObject requestObject = new JSONObject();
        try {
            JSONObject taskObj = new JSONObject();
            taskObj.put("userId", PreferenceStore.getUserId(context));
            taskObj.put("authToken", PreferenceStore.getAuth(context));
            taskObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            taskObj.put("tenantId", PreferenceStore.getTenantID(context));
            taskObj.put("employeeId", PreferenceStore.getEmploeeID(context));
            taskObj.put("bundleID", PreferenceStore.getBundleId(context));

            requestObject.put("input", taskObj);
            AppLogger.log("QueryBuilder", "generatePunchQuery ", " " + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    public String getRegulariseUrl(Context context) {
        // Most URL builders below follow this pattern: configured base, then organisation id, "/",
        // and version name. The base is joined with no separator, so each ServiceUrls value must
        // end with "/". Example: a base ending in "regularize/", organisation id 42 and version
        // "5.1" give "regularize/42/5.1".
        StringBuilder requestPath = new StringBuilder(ServiceUrls.regularizeAttendanceUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "regularise", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getPopulateClaimListUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.populateExpenseClaimsUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " Populate ClaimList API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getAssignToMeReimbursementUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.assignToMeReimbursementUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " Assign To Me Reimbursement API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getAttendanceApprovalUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.loadRegularizationApproveUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "attendanceApproval", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getAttendanceFetchUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.serviceUrl);
        // The path and organisation id are joined with string "+" before append; the result is
        // "attendance/listAttendance-With-Form-Security/<orgId>/<version>" after serviceUrl, which
        // must end with "/".
        requestPath.append("attendance/listAttendance-With-Form-Security/" + PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "attendanceFetchQuery", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getProfileUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.organiseUrl);
        // Produces "profile/<orgId>/<version>" after organiseUrl; here the slash before the
        // version is joined with "+" rather than a separate append.
        requestPath.append("profile/" + PreferenceStore.getOrganisationId(context)).append("/" + AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "profile", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getPayrollFetchUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.mySlipInitUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "payrollFetch", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getPayrollFetchUrlV2(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.selectedSlipDetailUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "payrollFetch", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getPayrollFetchUrlV3(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.downloadSlipUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "payrollFetch", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getResignationApprovalUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.organiseUrl);
        // Produces "exitRestService/approvalFetch/<orgId>/<version>" after organiseUrl.
        requestPath.append("exitRestService/approvalFetch/" + PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "resignationApproval/", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getResignationApprovalSubmitUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.organiseUrl);
        // Produces "exitRestService/approvalSubmit/<orgId>/<version>" after organiseUrl.
        requestPath.append("exitRestService/approvalSubmit/" + PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "resignationApprovalSubmit/", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getResubmitCancelledLeaveUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.submitCancelledLeaveUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "resubmitCancelledLeave", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getRejectCancelledLeaveUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.rejectCancelledLeaveUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "rejectCancelledLeave", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getNewTimeSheetUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.createTimeSheetUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "generateNewTimeSheetQuery", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getTimeSheetLoadUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.loadTimeSheetUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "timeSheetLoad", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getChangeGroupUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.changeTaskUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "ChangeGroupQuery", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getSaveTimesheetTaskUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.saveTimesheetTaskUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "saveTimsheetTask", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getAttendancePunchInOutUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.savePunchTimeUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "attendancePunchInOut", " " + requestPath.toString());
        return requestPath.toString();
    }


    public String getEarlySalaryPartnerDetailsUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.partnerDetailsUrl);
        // Adds a fixed "/v2" after the version, so the result ends in "<orgId>/<version>/v2". For
        // example, organisation id 42 and version "5.1" give "42/5.1/v2".
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context)).append("/").append("v2");
        AppLogger.log("QueryBuilder", "Get Early Salary Partner Details API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getPartnerFieldsUrl(Context context) {
        // Unlike most builders here, this one adds no organisation id or version; the path is
        // fixed after baseUrl, which must not end with a slash.
        StringBuilder requestPath = new StringBuilder(ServiceUrls.baseUrl
                + "/api/worklife/home/partnerServiceIntegration/getPartnerFields-mobile");
        AppLogger.log("QueryBuilder", "Get Early Salary Partner Fields API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getSubmitReimbursementUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.hrResubmitReimbursementUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " Submit Reimbursement ", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getSendFeedbackUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.recruitUrl);
        // Produces "feedback/<orgId>/<version>" after recruitUrl, which must end with "/".
        requestPath.append("feedback/" + PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "sendFeedback", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getReferralUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.referCandidateUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "refferal", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getCheckTimesheetSubmitUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.timeSheetCheckUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "checkTimsheetSubmit", " " + requestPath.toString());
        return requestPath.toString();
    }


    public String getRegulariseUrlV1(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.regularizationFieldsUrl);
        // Adds a fixed "/v1" after the version, so organisation id 42 and version "5.1" give
        // "42/5.1/v1".
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context)).append("/v1");
        AppLogger.log("QueryBuilder", "regularise", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getCenterListDetailUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.costCenterUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "Load CenterList DetailURL", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getSelectionExpenseHeadUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.changeExpenseHeadUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " Selection Expense Head API ", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getChangeExpenseCategoryUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.changeExpenseCategoryUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " CHANGE EXPENSE CATEGORY API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getApproveReimbursementApproverUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.hrApproveUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " Approve Reimbursement Approver API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getRejectReimbursementApproverUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.hrRejectUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " Reject Reimbursement Approver API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getSaveReimbursementUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.saveReimbursementUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " Save Reimbursement ", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getAssignToMeReimbursementUrlAlt(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.hrAssignToMeUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", " Assign To Me Reimbursement API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getDownloadCandidateUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.candidateResumeUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "Get Download Candidate API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getBillParsingUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.billParsingUploadUrl);
        requestPath.append(PreferenceStore.getOrganisationId(context)).append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "Bill Parsing API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getChangeUserPasswordUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.organiseUrl);
        // Version-only path with no organisation id: "changeUserPassword/<version>" after
        // organiseUrl.
        requestPath.append("changeUserPassword").append("/").append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "ChangeOldPasswordeURL", " "
                + requestPath.toString());
        return requestPath.toString();
    }

    public String getResetForgotPasswordUrl(Context context) {
        StringBuilder requestPath = new StringBuilder(ServiceUrls.organiseUrl);
        // Version-only path with no organisation id: "resetForgotPassword/<version>" after
        // organiseUrl.
        requestPath.append("resetForgotPassword").append("/").append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "ChangePasswordeOTPURL", " "
                + requestPath.toString());
        return requestPath.toString();
    }

    public String getSaveUserRegistrationUrl(Context context) {
        // Fixed path after baseUrl with no organisation id or version; baseUrl must not end with a
        // slash.
        StringBuilder requestPath = new StringBuilder(ServiceUrls.baseUrl
                + "/api/worklife/home/partnerServiceIntegration/saveUserRegistration-mobile");
        AppLogger.log("QueryBuilder", "Submit Early Salary Partner Fields API", " " + requestPath.toString());
        return requestPath.toString();
    }

    public String getSsoCapabilitiesUrl(Context context) {
        // Returns the verify URL stored in preferences exactly as saved; nothing is appended.
        StringBuilder requestPath = new StringBuilder(PreferenceStore.getVerifyURL(context));
        AppLogger.log("QueryBuilder", " Sso Capabiliti API", " " + requestPath.toString());
        return requestPath.toString();
    }


}
