package com.solravia.alt.intune.utility;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceApprovalData;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceDetails;
import com.solravia.alt.intune.modelClasses.ctcModel.DocumentListModel;
import com.solravia.alt.intune.modelClasses.ctcModel.LTADataModel;
import com.solravia.alt.intune.modelClasses.ctcModel.MyClaimResponseData;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.FeedbackCandidate;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveHistoryData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTypeData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimInfoData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.SaveRequestData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.UploadBreData;
import com.solravia.alt.intune.modelClasses.teamView.TeamMemberList;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetTaskData;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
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



    /*
     * Builds request URLs and JSON bodies for the service calls. Most URL builders share one shape:
     * base + organisationId + "/" + app version name. With id 42 and version 5.1.0 this gives
     * "<base>42/5.1.0". The base is appended to as is, so it has to end with a path separator or the
     * id merges into its last segment. URL builders log the full URL at debug level, while JSON
     * builders log only key names.
     */

    public String getSubmitClaimUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.submitClaimUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " Submit Reimbursement ", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getViewClaimInfoUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.hrPopulateApproverUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " View claim Info API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * The path is fixed off baseUrl, with neither organisation id nor version segment.
     */
    public String getEarlySalaryRegistrationUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.baseUrl + "/api/worklife/home/partnerServiceIntegration/getUserRegistrationDetails-mobile");
        AppLogger.debug("QueryBuilder", "Get Early Salary User Registration Details API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * Only the organisation id is appended, with no version segment: "<myTasksUrl>42".
     */
    public String getTaskListUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.myTasksUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context));
        AppLogger.debug("QueryBuilder", " Task List API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    public String getCopyEditReimbursementUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.copyNestedClaimUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " copy/Edit Reimbursement ", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getJinieLoadUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.decryptStringUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "Jinie Load URL", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * The body is {"input": {"userId", "authToken"}}. On a JSONException the object can come back
     * empty and is still returned to the caller.
     */
    public JSONObject getTaskListQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));

            jsonObject.put("input", input);

            // only the keys are logged, the auth token stays out of the log
            AppLogger.debug("QueryBuilder", "Task List Query ", " " + input.names());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * This gives "<organiseUrl>getAuthToken/42/5.1.0".
     */
    public String getAuthTokenUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.organiseUrl);
        urlBuilder.append("getAuthToken")
                .append("/")
                .append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "ChangeOldPasswordeURL", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getJinieUrl(Context context) {
        String url;
        // the messenger host follows the data centre of the base URL
        if (!ServiceUrls.baseUrl.equalsIgnoreCase("") && ServiceUrls.baseUrl.equalsIgnoreCase("https://mobiledc2.hrcloud.example")) {
            url = "https://messengerdc2.hrcloud.example/";
        } else {
            url = "https://messenger.hrcloud.example/";
        }
        StringBuilder urlBuilder = new StringBuilder(url);
        urlBuilder.append("XmppJinie/zippiURL/1.0");
        AppLogger.debug("QueryBuilder", "Get Jinie API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getTrainingUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.trainingUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context)).append("/" + AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "training", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    /**
     * This gives "<organiseUrl>dashboard/42/5.1.0/v1"; the trailing "v1" is fixed and does not
     * change with the app version.
     */
    public String getDashboardUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.organiseUrl);
        urlBuilder.append("dashboard/").append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context))
                .append("/")
                .append("v1");
        AppLogger.debug("QueryBuilder", "dashboard", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * This has the same shape as the task list body, with the stored refresh token in place of the
     * auth token. It can likewise come back empty on a JSONException.
     */
    public JSONObject getRefreshTokenQuery(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("refreshToken",TextUtils.isEmpty(PreferenceStore.getNormalRefLogin(context)) ? PreferenceStore.getRefreshToken(context) : PreferenceStore.getNormalRefLogin(context));
            jsonObject.put("input", input);

            // only the keys are logged, the refresh token stays out of the log
            AppLogger.debug("QueryBuilder", "GetRefreshTokenQuery", " " + input.names());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    public String getUpdateReimbursementUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.hrUpdateReimbursementUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " update ReimburseMent API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

     public String getDeleteBreAttachmentUrl(Context context) {
         StringBuilder urlBuilder = new StringBuilder(ServiceUrls.deleteDocumentUrl);
         urlBuilder.append(PreferenceStore.getOrganisationId(context))
                 .append("/")
                 .append(AppUtils2.getAppVersionName(context));
         AppLogger.debug("QueryBuilder", " Delete BRE Attachment API", " " + urlBuilder.toString());
         return urlBuilder.toString();
    }

    /**
     * Unlike the other builders, the host here is fixed and does not follow ServiceUrls.baseUrl.
     * No organisation id is added either: ".../organise/getToken/5.1.0".
     */
    public String getTokenUrl(Context context) {
        String url = "https://mobile.hrcloud.example/service/organise/";
        StringBuilder urlBuilder = new StringBuilder(url);
        urlBuilder.append("getToken")
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "getTokenID", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * The last segment is the fixed "v1" instead of the app version: "<base>42/v1".
     */
    public String getUpdateUserPreferenceUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.updateAppPreferenceUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append("v1");
        AppLogger.debug("QueryBuilder", "Update User Preference API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getDeleteReimbursementUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.deleteReimbursementUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " delete Reimbursement ", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    /**
     * This gives "<base>42/5.1.0/v3".
     */
    public String getUserPreferenceUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.userPreferencesUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context))
                .append("/v3");
        AppLogger.debug("QueryBuilder", "Get User Preference API", " "+urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getUploadDocumentUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.uploadDocumentUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " Assign To Me Reimbursement API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * This gives "<base>42/5.1.0/v1".
     */
    public String getDirectoryUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.employeeListingUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context)).append("/v1");
        AppLogger.debug("QueryBuilder", "directory", " " + urlBuilder.toString());
        return urlBuilder.toString();

    }

    public String getHrl1ApproverListUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.hrL1ManagersUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " HRL1 ApproverList API ", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    public String getViewBreApprovalUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.populateApproverFormUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " View Bre Approval QueryAPI", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

/**
 * Builds {"input": {userId, authToken, regularizeInfo[], bundleID}} with one regularizeInfo entry
 * per attendance row. A null preference or field value leaves that key out, because JSONObject.put
 * with a null value removes the mapping.
 */
public JSONObject buildRegularizeQuery(Context context, List<AttendanceDetails> list) {
    JSONObject jsonObject = new JSONObject();
    JSONObject jsonObjectFinal = new JSONObject();
    try {

        jsonObject.put("userId", PreferenceStore.getUserId(context) );
        jsonObject.put("authToken", PreferenceStore.getAuth(context));
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject1 = new JSONObject();
            // Each row gets the current time from currentTimeHhmm, not its own attendance date. It
            // is read once per row, so rows in one call can differ slightly.
            jsonObject1.put("regularizeDate", AppUtils2.currentTimeHhmm());
            // This is built even when inTime is "NA", which then sends "<selectedInDate> NA". The
            // same applies to the out time.
            jsonObject1.put("modifiedInTime", list.get(i).selectedInDate + " " + list.get(i).inTime);
            jsonObject1.put("modifiedOutTime", list.get(i).selectedOutDate + " " + list.get(i).outTime);
            // The test is on the edited inTime and ignores case. When it is "NA", the actual time
            // is sent as a bare "NA" with no date prefix; otherwise the in-date is prefixed to
            // actualInTime.
            if(!list.get(i).inTime.equalsIgnoreCase("NA"))
                jsonObject1.put("actualInTime", list.get(i).selectedInDate+" "+list.get(i).actualInTime);
            else
                jsonObject1.put("actualInTime", "NA");
            // This mirrors the in-time rule, keyed on outTime and prefixed with selectedOutDate.
            if(!list.get(i).outTime.equalsIgnoreCase("NA"))
                jsonObject1.put("actualOutTime", list.get(i).selectedOutDate+" "+list.get(i).actualOutTime);
            else
                jsonObject1.put("actualOutTime", "NA");

            jsonObject1.put("regularizationReasonId", list.get(i).regReasonId);
            jsonObject1.put("regularizationTypeId", list.get(i).regTypeId);
            jsonObject1.put("shiftPermissibleId", list.get(i).workFromHomeId);
            jsonObject1.put("compOffGenerationFlag", list.get(i).compOffGenerationFlag);
            jsonObject1.put("compOffGroupID", list.get(i).compOffGroupID);
            jsonObject1.put("comment", list.get(i).remarks);
            // extra hours come as "hh:mm"
            if (list.get(i).extraHour != null && !list.get(i).extraHour.equalsIgnoreCase("")) {
                String extraHunr = list.get(i).extraHour;
                // The parts stay strings, so "09:30" sends extraHourHr "09" and extraHourMin "30"
                // with the leading zero kept. For "1:30:00" the seconds part is ignored.
                String[] data = extraHunr.split(":");
                String hr = data[0];
                // A value without a colon, such as "90", has no data[1] and throws here. The whole
                // request then falls to the catch below.
                String min = data[1];
                jsonObject1.put("extraHourHr", hr);
                jsonObject1.put("extraHourMin", min);
            }

            jsonObject1.put("modifiedWorkHours", "");
            jsonObject1.put("attEmployeeRegDetailId", list.get(i).attEmployeeRegDetailId);
            jsonObject1.put("employeeAttendanceId", list.get(i).employeeAttendanceId);
            jsonObject1.put("empRosterID", list.get(i).empRosterID);
            jsonObject1.put("endDateID", list.get(i).endDateID);
            jsonObject1.put("startDateID", list.get(i).startDateID);
            jsonObject1.put("orgUnitWorkSiteRosterID", list.get(i).orgUnitWorkSiteRosterID);
            jsonObject1.put("hrGroupRosterID", list.get(i).hrGroupRosterID);
            jsonObject1.put("scheduleInTime", list.get(i).sysInTime);
            jsonObject1.put("scheduleOutTime", list.get(i).sysOutTime);
            jsonObject1.put("shiftId", list.get(i).shiftId);
                jsonObject1.put("shiftTypeName", list.get(i).shiftTypeName);

            jsonObject1.put("status", list.get(i).status);
            jsonObject1.put("date", list.get(i).date);
            // The indexed put keeps array order equal to list order. An empty list still sends an
            // empty regularizeInfo array.
            array.put(i, jsonObject1);
        }

        jsonObject.put("regularizeInfo", array);
        jsonObject.put("bundleID",PreferenceStore.getBundleId(context));
        jsonObjectFinal.put("input", jsonObject);

        // only the keys are logged, the auth token stays out of the log
        AppLogger.debug("QueryBuilder", "generateFeedbackQuery ", " " + jsonObject.names());

    } catch (Exception e) {
        // Any exception lands here, not just JSONException, because of the wide catch. A null
        // list, a null inTime or outTime, or an extraHour without a colon all end up here. Since
        // "input" is only attached near the end, such a failure returns an empty object rather
        // than a partial one, and every row is dropped, not just the bad one.
        e.printStackTrace();
    }
    return jsonObjectFinal;
}

    /**
     * This gives "<organiseUrl>updateprofilepic/42/5.1.0".
     */
    public String getUpdateProfilePicUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.organiseUrl);
        urlBuilder.append("updateprofilepic/").append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "updateprofilepic/", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getHelpDeskSubmitUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.helpdeskSubmitUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "helpDeskSubmit", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    public String getViewBreAttachmentUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.viewDocumentUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " View BRE Attachment API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * The user name and password leave this method only as RSA-encrypted values. The plain values
     * are never put in the body or logged.
     */
    public JSONObject buildLoginQuery(Context context, String userName, String password, String companyUrl, String appVersion) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            // If encryption or any put in this block fails, userNameHash, passwordHash and
            // bundleID are all left out. The rest of the body is still built and returned, so the
            // caller gets a login request without credentials.
            try {
                RsaEncryptor rsaEncryptor = new RsaEncryptor();
                String eName = rsaEncryptor.encryptWithPublicKey(userName);
                String ePwd = rsaEncryptor.encryptWithPublicKey(password);
                input.put("userNameHash", eName);
                input.put("passwordHash", ePwd);
                input.put("bundleID",PreferenceStore.getBundleId(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stored company URL takes precedence and is trimmed. The companyUrl argument is
            // only a fallback and is sent untrimmed.
            if (PreferenceStore.getCompanyUrl(context) != null && !PreferenceStore.getCompanyUrl(context).equalsIgnoreCase("")) {
                input.put("companyURL", PreferenceStore.getCompanyUrl(context).trim());
            } else {
                input.put("companyURL", companyUrl);
            }
            input.put("deviceName", "");
            input.put("version", "");
            // appVersion must not be null. trim() would throw a NullPointerException, which
            // escapes this method because only JSONException is caught. "5.1.0 " becomes
            // "worklife-5.1.0".
            input.put("appVersion", "worklife-" + appVersion.trim());
            input.put("osName", "Android");
            input.put("portalType", "Employee Portal");
            jsonObject.put("input", input);
            // only the keys are logged, the encrypted credentials stay out of the log
            AppLogger.debug("QueryBuilder", "login json", " " + input.names());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public String getEmployeeJobSearchUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.completeReferralUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "EmployeeJobSearch", " " + urlBuilder.toString());
        return urlBuilder.toString();

    }

    public String getL1ApproverListUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.l1ManagersUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " L1 ApproverList API ", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getViewFilledTimeSheetUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.viewFilledTimeSheetUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "viewFilledTimeSheetQuery", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getAttendanceApprovalSubmitUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.approveRegRequestUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "AttendanceApprovalSubmit", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getEmployeeJobSearchListDetailsUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.searchJobUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "employeeJobSearchListDetails", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getL2ApproverListUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.l2ManagersUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " L2 ApproverList API ", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getViewQueryUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.viewTicketUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "viewQuery", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    public String getAttendanceApprovalWithdrawUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.withdrawRegRequestUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "AttendanceApprovalWithdrawSubmit", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    /**
     * This builds on recruitUrl: "<recruitUrl>appfeedback/42/5.1.0".
     */
    public String getAppFeedbackUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.recruitUrl);
        urlBuilder.append("appfeedback/").append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "feedbackAppQuery", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getLeaveApprovalUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.approvalDetailsUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveApproval", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * This gives "<organiseUrl>dashboard-wish-tasks/42/5.1.0/v1".
     */
    public String getWishTasksUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.organiseUrl);
        urlBuilder.append("dashboard-wish-tasks/").append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context))
                .append("/")
                .append("v1");
        AppLogger.debug("QueryBuilder", "wishlist api", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * The body carries userId, reqStatus, authToken, taskName and bundleID under "input". A null
     * reqStatus or taskName leaves its key out.
     */
    public JSONObject buildFeedbackFetchQuery(Context context, String reqStatus, String taskName) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("reqStatus", reqStatus);
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("taskName", taskName);
            input.put("bundleID",PreferenceStore.getBundleId(context));
            jsonObject.put("input", input);
            // only the keys are logged, the auth token stays out of the log
            AppLogger.debug("QueryBuilder", "generateFeefbackFetchQuery ", " " + input.names());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    public String getFetchApplicantsUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.fetchApplicantsUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "Fetch Applicants Api", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    public String getLeaveApprovalSubmitUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.approveLeaveUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveApprovalSubmit", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    public String getWithdrawCancelledLeaveUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.withdrawCancelledLeaveUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "withdrawCancelledLeave", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /**
     * The body carries userId, authToken, ticketId and bundleID under "input". A null ticketId
     * leaves the key out.
     */
    public JSONObject buildViewQuery(Context context, String ticketId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("ticketId", ticketId);
            input.put("bundleID",PreferenceStore.getBundleId(context));
            jsonObject.put("input", input);
            // only the keys are logged, the auth token stays out of the log
            AppLogger.debug("QueryBuilder", "generateViewQuery ", " " + input.names());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * This builds on recruitUrl: "<recruitUrl>fetch/42/5.1.0".
     */
    public String getFetchCandidatesUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.recruitUrl);
        urlBuilder.append("fetch/").append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "fetchCandidates", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    /**
     * This builds on serviceUrl: "<serviceUrl>leave/myLeave/42/5.1.0".
     */
    public String getLeaveBalanceUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.serviceUrl);
        urlBuilder.append("leave/myLeave/")
                .append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveBalance", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getWithdrawReimbursementUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.withdrawUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " Withdraw Reimbursement API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getFaqListUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.articleDetailsUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));

        AppLogger.debug("QueryBuilder", "FAQListFetch", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getInterviewFeedbackFormUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.interviewFeedbackFormUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "Interview Feedback Form Api", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getLeaveRejectedUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.resubmitLeaveUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "leaveRejected", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public String getWithdrawReimbursementApproverUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.hrWithdrawUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context))
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " Withdraw Reimbursement Approver API", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    /**
     * No organisation id is added here: "<chatUrl>unreadMessageCount/5.1.0".
     */
    public String getMessengerBadgesUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.chatUrl);
        urlBuilder.append("unreadMessageCount")
                .append("/")
                .append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "MessengerBadgesList", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }
    public String getPasswordConfigUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder(ServiceUrls.passwordConfigUrl);
        urlBuilder.append(PreferenceStore.getOrganisationId(context)).append("/").append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", "Password Config Api", " " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    /*
     * Builds the request URLs and JSON bodies for the app's services.
     */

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
            input.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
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
            input.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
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
            input.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            input.put("authToken", PreferenceStore.getAuth(context));
            jsonObject.put("input", input);
            // "roleList" sits at the top level beside "input", not inside it.
            jsonObject.put("roleList", buildRoleListArray(context));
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
            input.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            input.put("authToken", PreferenceStore.getAuth(context));
            jsonObject.put("input", input);
            // Same "input" block and top-level "roleList" as buildPayrollQuery, but no
            // "claimData".
            jsonObject.put("roleList", buildRoleListArray(context));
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
            jsonObject.put("deviceId", PreferenceStore.getGoogleAdId(context));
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
            input.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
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

    /*
     * QueryBuilder class contains methods which are responsible to return Json
     * objects or request URLs for the different web service calls throughout
     * the application. This Json will actually be the input parameter required for
     * the web service call.
     */

    /**
     * TimesheetSubmitQuery method sets the request JSON for the submit bulk
     * timesheets.
     *
     * @param context       - current Context from the caller
     * @param startDate     - first date of the timesheet weeks
     * @param endDate       - second date of the timesheet weeks
     * @param timeSheetCode - id of the current timesheet to be submitted
     * @return :- formatted Json Object.
     */
    public JSONObject generateTimesheetSubmit(Context context, String startDate,
                                              String endDate, String timeSheetCode) {
        // Every builder in this class catches the exception and still returns the object. A
        // failure part-way gives a partial object, usually without the "input" wrapper, since that
        // key is put last. The caller gets no exception.
        JSONObject bulkQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeTimeSheetId", timeSheetCode);
            bulkQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateTimesheetSubmit", " " + bulkQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bulkQueryObj;
    }

    /**
     * NDCApprovalSubmitAllCheckList method sets the request JSON for the submit
     * check list items
     *
     * @param context    :- current Context from the caller
     * @param resignCode :- resignation code
     * @param stageId    :- stage id of the current page
     * @return :- formatted Json Object.
     */
    public JSONObject generateNDCApprovalSubmitAllCheckList(Context context, String resignCode, String stageId) {
        JSONObject jsonObjRequest = new JSONObject();
        try {
            JSONObject jsonObjRequestImpl = new JSONObject();
            jsonObjRequestImpl.put("authToken", PreferenceStore.getAuth(context));
            jsonObjRequestImpl.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            jsonObjRequestImpl.put("userId", PreferenceStore.getUserId(context));
            // The role list goes as one string, not a JSON array. Its toString is flattened by
            // removing one level of double brackets and every space. For example "[[3, 7]]"
            // becomes "[3,7]". Spaces inside role names are removed as well.
            jsonObjRequestImpl.put("roleList", PreferenceStore.loadUserProfile(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            jsonObjRequestImpl.put("resignationID", resignCode);
            jsonObjRequestImpl.put("stageID", stageId);
            jsonObjRequestImpl.put("actionName", "SUBMIT");
            jsonObjRequestImpl.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObjRequest.put("input", jsonObjRequestImpl);
            AppLogger.log("QueryBuilder", "NDCApprovalSubmitAllCheckList JSON", " " + jsonObjRequest.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObjRequest;
    }

    /**
     * TimesheetSubmitQuery method sets the request JSON for the resubmit bulk
     * timesheets.
     *
     * @param context              - current Context from the caller
     * @param employeeCode         :- employee code
     * @param EmployeeTimeSheetCod :- employee timesheet id
     * @return :- formatted Json Object.
     */
    public JSONObject generateTimesheetReSubmit(Context context, String employeeCode,
                                                String EmployeeTimeSheetCod) {
        JSONObject bulkQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            // employeeCode comes from the caller, not from the stored user details. The request
            // can therefore name a timesheet owner other than the logged-in user.
            innerObj.put("employeeCode", employeeCode);
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeTimeSheetId", EmployeeTimeSheetCod);
            bulkQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateTimesheetReSubmit", " " + bulkQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bulkQueryObj;
    }

    /**
     * Populate ClaimListQuery method sets the request JSon for the Claim List
     *
     * @param context               :- current Context from the caller
     * @param reimbursementCode :- reimbursementCode
     * @return :- formatted Json Object.
     */
    public JSONObject generatePopulateClaimList(Context context,
                                                String reimbursementCode) {
        JSONObject claimListQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("reimburseMentID", reimbursementCode);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            claimListQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "Populate ClaimList Query ", " " + claimListQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return claimListQueryObj;
    }

    /**
     * GetYourDomainQuery method sets the request JSON
     *
     * @param context    - current context
     * @param userEmail  - user email
     * @param userMobile - user mobile
     * @return :- formatted Json Object.
     */
    public JSONObject genarateGetYourDomainQuery(Context context,
                                                 String userEmail, String userMobile) {
        JSONObject getYourDomainQueryObj = new JSONObject();

        try {
            JSONObject innerObj = new JSONObject();

            // No user id or auth token is included, so this can be built before login, using only
            // the email, mobile and bundle id.
            innerObj.put("userEmail", userEmail);
            innerObj.put("userMobile", userMobile);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            getYourDomainQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "Get Your Domain Query", " " + getYourDomainQueryObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getYourDomainQueryObj;
    }

    /**
     * CTCClaimDetailsQuery method sets the request JSON for the CTC claim
     * details
     *
     * @param context                - current Context from the caller
     * @param CTCReimbursementID     :- CTC Reimbursement ID
     * @param CTCReimbursementDetail :- CTC Reimbursement Detail
     * @return :- formatted Json Object.
     */
    public JSONObject genarateCTCClaimDetailsQuery(Context context,
                                                   String CTCReimbursementID, String CTCReimbursementDetail) {

        JSONObject CTCClaimQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();

            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            CTCClaimQueryObj.put("input", innerObj);

            // roleList and the two CTC ids are placed at the top level, beside "input", not inside
            // it. The server sees them as siblings of the user fields.
            CTCClaimQueryObj.put("roleList", buildRoleListArray(context));
            CTCClaimQueryObj.put("ctcReimbursementID", CTCReimbursementID);
            CTCClaimQueryObj.put("ctcReimbursementDetailId", CTCReimbursementDetail);

            AppLogger.log("QueryBuilder", "genarateCTCClaimDetailsQuery",
                    " " + CTCClaimQueryObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CTCClaimQueryObj;
    }

    /**
     * SelectExpenseHeadQuery method sets the request JSON for the select
     * expense head of the claim
     *
     * @param context          :- current Context from the caller
     * @param expenseCategory  :- expense category
     * @param expenseHeadId    :- Expense Head id
     * @return :- formatted Json Object.
     */
    public JSONObject generateSelectExpenseHeadQuery(Context context,
                                                     String expenseCategory, String expenseHeadId) {
        JSONObject selectHeadQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("expenseCategory", expenseCategory);
            innerObj.put("expenseHeadId", expenseHeadId);
            // org.json removes a key when put is given a null value. So reimbursementdetailid and
            // reimburseMentID never appear in this request.
            innerObj.put("reimbursementdetailid", null);
            innerObj.put("reimburseMentID", null);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            selectHeadQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", " Generate Select Expense Head Query ", " " + selectHeadQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return selectHeadQueryObj;
    }

    /**
     * SubmitExpenseQuery method sets the request JSON for the validations
     * before submit expense.
     *
     * @param context            :- current Context from the caller
     * @param reimbursementCode  :- reimbursement code
     * @param checkToGetGuidline :- check to get guideline
     * @return :- formatted Json Object.
     */
    public JSONObject generateSubmitExpenseQuery(Context context,
                                                 String reimbursementCode, String checkToGetGuidline) {
        JSONObject submitExpQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("reimburseMentID", reimbursementCode);
            innerObj.put("guidelinecheck", checkToGetGuidline);
            submitExpQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", " Generate Submit Expense Query ", " " + submitExpQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return submitExpQueryObj;
    }

    /**
     * ChangeExpenseHeadQuery method sets the request JSON for the select change
     * expense head
     *
     * @param context            :- current Context from the caller
     * @param expenseCategoryTxt :- expense category text
     * @return :- formatted Json Object.
     */
    public JSONObject generateChangeExpenseHeadQuery(Context context,
                                                     String expenseCategoryTxt) {
        JSONObject changeHeadQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("expenseCode", expenseCategoryTxt);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            changeHeadQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", " Generate Change Expense Head Query ", " " + changeHeadQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return changeHeadQueryObj;
    }

    /**
     * ViewClaimInfoQuery method sets the request JSon for View Claim Info
     *
     * @param context    :- current Context from the caller
     * @param expenseUrl :- Expense URL
     * @return : formatted Json Object.
     */
    public JSONObject genarateViewClaimInfoQuery(Context context, String expenseUrl) {
        JSONObject viewClaimQueryObj = new JSONObject();
        try {
            // The value is sent under "token" in a flat object with no "input" wrapper and no user
            // or auth fields.
            viewClaimQueryObj.put("token", expenseUrl);
            AppLogger.log("QueryBuilder", " View claim Info Query ", " " + viewClaimQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return viewClaimQueryObj;
    }

    /**
     * ChangePassOTPQuery method sets the request JSon for Change Password on
     * OTP.
     *
     * @param context :- current Context from the caller
     * @param OTP     :- OTP
     * @param newpwd  :- new password
     * @return :- formatted Json Object.
     */
    public JSONObject generateChangePassOTPQuery(Context context, String OTP,
                                                 String newpwd) {
        JSONObject changePassOTPObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("otp", OTP);
            // The new password and the employee name are both encrypted here.
            // genarateAuthenticateOTPQuery sends the employee name in plain form.
            RsaEncryptor enc = new RsaEncryptor();
            innerObj.put("newPassword", enc.encryptWithPublicKey(newpwd));
            innerObj.put("employeeName", enc.encryptWithPublicKey(PreferenceStore.getNameCredentials(context)));
            innerObj.put("companyURL", PreferenceStore.getCompanyUrl(context));
            changePassOTPObj.put("input", innerObj);
            // Only a fixed message is logged, so the OTP and the encrypted values do not reach the
            // log output.
            AppLogger.log("QueryBuilder", "ChangePassOTPURL Code json", " request prepared");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changePassOTPObj;
    }


    /**
     * GenerateReopenQuery method sets the request JSon for Help desk Reopen
     *
     * @param context         :- current Context from the caller
     * @param emailSubject    :- Email subject
     * @param employeeComment :- Employee Comment
     * @param ticketId        :- ticket Id
     * @return :- formatted Json
     */
    public JSONObject generateReopenQuery(Context context,
                                          String emailSubject, String employeeComment, String ticketId) {
        JSONObject reopenObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            JSONObject selecteEmpObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            selecteEmpObj.put("subject", emailSubject);
            selecteEmpObj.put("message", employeeComment);
            selecteEmpObj.put("ticketId", ticketId);
            innerObj.put("selecteEmployee", selecteEmpObj);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            reopenObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateRopenQuery ", " " + reopenObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reopenObj;
    }

    /**
     * genarateAppInstallationQuery method sets the request JSon for Capture App
     * installation
     *
     * @param context :- current Context from the caller
     * @param imeiNo  :- Imei number.
     * @param appVersion  :- App Version.
     * @return :- formatted Json Object.
     */
    public JSONObject genarateAppInstallationQuery(Context context, String imeiNo, String appVersion) {
        // This request is flat, with no "input" wrapper. It uses the key "userID" with a capital
        // D, unlike most other builders.
        JSONObject appInstallObj = new JSONObject();
        try {
            appInstallObj.put("authToken", PreferenceStore.getAuth(context));
            appInstallObj.put("userID", PreferenceStore.getUserId(context));
            appInstallObj.put("deviceID", imeiNo);
            appInstallObj.put("mobileOs", "Android");
            appInstallObj.put("modelName", AppUtils2.getDeviceName());
            appInstallObj.put("orgID", PreferenceStore.getOrganisationId(context));
            appInstallObj.put("versionID", appVersion);
            AppLogger.log("QueryBuilder", "Capture App installation Query ", " " + appInstallObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInstallObj;
    }

    /**
     * genarateCopyTaskSubmitQuery method sets the request JSON for the submit copy
     * of a single timesheet task.
     *
     * @param context       - current Context from the caller
     * @param startDate     - first date of the timesheet weeks
     * @param endDate       - second date of the timesheet weeks
     * @param timeSheetCode - id of the current timesheet
     * @param taskDetailId  - id of the task detail
     * @return :- formatted Json Object.
     */
    public JSONObject genarateCopyTaskSubmitQuery(Context context, String startDate,
                                                  String endDate, String timeSheetCode, String taskDetailId) {
        JSONObject copyTaskQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeTimeSheetId", timeSheetCode);
            // The key is "TaskDetailID" with capitals, as the copy-task endpoint reads it. The
            // rest matches genarateCopySubmitQuery.
            innerObj.put("TaskDetailID", taskDetailId);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            copyTaskQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateTimesheetCopySubmit", " " + copyTaskQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return copyTaskQueryObj;
    }

    /**
     * genarateAuthenticateOTPQuery method sets the request JSon for capture OTP
     *
     * @param context :- current Context from the caller
     * @param OTP     :- OTP
     * @return : formatted Json Object.
     */
    public JSONObject genarateAuthenticateOTPQuery(Context context, String OTP) {

        JSONObject authenticateOTPObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("otp", OTP);
            innerObj.put("employeeName", PreferenceStore.getNameCredentials(context));
            innerObj.put("companyURL", PreferenceStore.getCompanyUrl(context));
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            authenticateOTPObj.put("input", innerObj);
            // The body is not logged, so the OTP stays out of the log output.
            AppLogger.log("QueryBuilder", "authenticateOTPURL Code json", " request prepared");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return authenticateOTPObj;
    }

    /**
     * genarateFetchAttendanceQuery method sets the request JSon for fetching
     * attendance
     *
     * @param context   :- current Context from the caller
     * @param startDate :- start date
     * @param endDate   :- end date
     * @return :- formatted Json Object.
     */
    public JSONObject generateFetchAttendanceQuery(Context context,
                                                   String startDate, String endDate) {
        JSONObject fetchJsonObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            fetchJsonObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "Genarate Fetch AttendanceQuery", " " + fetchJsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fetchJsonObj;
    }

    /**
     * generateApiUrl method builds the request URL from the given service URL
     *
     * @param context :- current Context from the caller
     * @param apiUrl  :- service URL to start from
     * @return :- request URL.
     */
    public String generateApiUrl(Context context, String apiUrl) {
        // apiUrl must end with "/", because the org id is appended with no separator. For example
        // apiUrl "svc/" and org id 12 give "svc/12/" followed by the URL suffix. A null apiUrl
        // makes the StringBuilder constructor throw.
        StringBuilder apiUrlBuilder = new StringBuilder(apiUrl);
        apiUrlBuilder.append(PreferenceStore.getOrganisationId(context));
        apiUrlBuilder.append("/");
        apiUrlBuilder.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "Api URL = ", " " + apiUrlBuilder.toString());
        return apiUrlBuilder.toString();
    }

    /**
     * genarateDeviceRegistrationQuery method sets the request JSon for the
     * device registration
     *
     * @param context      :- current Context from the caller
     * @param clientId     :- client id
     * @param refreshToken :- refresh token
     * @return :- formatted Json Object.
     */
    public JSONObject genarateDeviceRegistrationQuery(Context context, String clientId, String refreshToken) {
        JSONObject registerJsonObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("deviceIMEI", PreferenceStore.getGoogleAdId(context));
            innerObj.put("clientId", clientId);
            innerObj.put("refreshToken", refreshToken);
            innerObj.put("baseUrl", PreferenceStore.getBaseURL(context));
            registerJsonObj.put("input", innerObj);
            // The body is not logged, so the refresh token stays out of the log output.
            AppLogger.log("QueryBuilder", "Capture App installation Query ", " request prepared");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return registerJsonObj;
    }


    public JSONObject generateJobSearch(Context context, String jobSearchFilter,
                                        String jobSearchEdtStr) {
        JSONObject jobSearchObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));

            // job codes are sent URL-encoded
            if (jobSearchFilter.equalsIgnoreCase("jobcode")) {
                // URLEncoder uses form encoding. For example "JC 01/A" is sent as "JC+01%2FA".
                // UTF-8 is a charset every Java platform must support, so the catch below does not
                // run in practice. If it did, searchString would be left out.
                try {
                    innerObj.put("searchString",
                            URLEncoder.encode(jobSearchEdtStr, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else
                innerObj.put("searchString", jobSearchEdtStr);
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            // fieldName carries the filter as given, in its original case, even when the match
            // above ignored case.
            innerObj.put("fieldName", jobSearchFilter);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            jobSearchObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateJobSearch", " " + jobSearchObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobSearchObj;

    }


    public JSONObject genarateGetJinieQuery(Context context, String orgID) {
        JSONObject getJinieObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            // The org id comes from the caller, not from PreferenceStore. No user id or auth token
            // is sent with it.
            innerObj.put("orgId", orgID);
            getJinieObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "Generate GetJinie Query ", " " + getJinieObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getJinieObj;
    }


    /**
     * FeedbackQuery method sets the request JSON for submit feedback .
     *
     * @param context          :- current Context from the caller
     * @param feedbackCandidate- feedbackCandidate Class
     * @param comment          - comment
     * @param action           - action
     * @param reqStatus        - request status
     * @param relExpYear       - relevant Experience Year
     * @param relExpMonth      - relevant Experience Month
     * @return :- formatted Json Object.
     */
    public JSONObject generateFeedbackQuery(Context context,
                                            FeedbackCandidate feedbackCandidate, String comment, String action,
                                            String reqStatus, String relExpYear, String relExpMonth) {
        JSONObject submitFeedbackJsonObj = new JSONObject();
        JSONObject courseRequirement = new JSONObject();
        try {
            courseRequirement.put("userId", PreferenceStore.getUserId(context));
            courseRequirement.put("jobCode", feedbackCandidate.jobCode);
            courseRequirement.put("applicantCode", feedbackCandidate.applicantCode);
            courseRequirement.put("comment", comment);
            courseRequirement.put("action", action);
            courseRequirement.put("reqStatus", reqStatus);
            courseRequirement.put("authToken", PreferenceStore.getAuth(context));
            courseRequirement.put("relevantExperienceMnth", relExpMonth);
            courseRequirement.put("relevantExperienceYear", relExpYear);
            courseRequirement.put("bundleID", PreferenceStore.getBundleId(context));
            JSONArray jsonArray = new JSONArray();
            AppLogger.log("", "", "Please see the size" + feedbackCandidate.competencyList.size());
            // competencyList must not be null. The broad Exception catch turns a null list into a
            // returned object with no "input" key.
            for (int i = 0; i < feedbackCandidate.competencyList.size(); i++) {
                JSONObject courseCompetency = new JSONObject();
                courseCompetency.put("competency",
                        feedbackCandidate.competencyList.get(i).competency);
                courseCompetency.put("competencyId",
                        feedbackCandidate.competencyList.get(i).competencyId);
                courseCompetency.put("competencyItemId",
                        feedbackCandidate.competencyList.get(i).competencyItemId);
                courseCompetency.put("comment",
                        feedbackCandidate.competencyList.get(i).comment);
                courseCompetency.put("rating",
                        feedbackCandidate.competencyList.get(i).rating);
                // attach the recorded audio, if any, as an encoded string
                if (AudioRecorderPlayer.outputFilePath != null) {
                    // This runs inside the competency loop. The audio and audioExtension keys are
                    // set only when competencyList has at least one entry, and an empty list sends
                    // no audio.
                    courseRequirement.put("audioExtension", ".mp3");
                    // new String over the returned bytes uses the platform default charset.
                    String string = new String(org.apache.commons.codec.binary.Base64.encodeBase64(AppUtils2.readSavedFileBytes()));
                    courseRequirement.put("audio", string);
                    AppLogger.log("", "", "code>>>>>>." + string);

                }
                AppLogger.log("", "", "Please chk" + courseCompetency.toString());
                // Entries are put by index, so the array keeps the order of competencyList.
                jsonArray.put(i, courseCompetency);
            }
            courseRequirement.put("competencyList", jsonArray);
            courseRequirement.put("bundleID", PreferenceStore.getBundleId(context));
            submitFeedbackJsonObj.put("input", courseRequirement);
            AppLogger.log("QueryBuilder", "generateFeedbackQuery ", " " + submitFeedbackJsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return submitFeedbackJsonObj;
    }

    /**
     * genarateBirthdayAnniversaryMailQuery method builds the request URL for the
     * birthday and anniversary mail
     *
     * @param context :- current Context from the caller
     * @return :- request URL.
     */
    public String genarateBirthdayAnniversaryMailQuery(Context context) {
        // Same layout as generateApiUrl: the service URL, then the org id, then "/", then the URL
        // suffix. The constant must end with "/".
        StringBuilder sbBirthdayAnniversaryQuery = new StringBuilder(ServiceUrls.BIRTHDAY_ANNIVERSARY_MAIL_URL);
        sbBirthdayAnniversaryQuery.append(PreferenceStore.getOrganisationId(context));
        sbBirthdayAnniversaryQuery.append("/");
        sbBirthdayAnniversaryQuery.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "BDayAndAnnMail", " " + sbBirthdayAnniversaryQuery.toString());
        return sbBirthdayAnniversaryQuery.toString();
    }

    /**
     * genarateAttendanceApprovalSubmitQuery method builds the request URL for
     * Submit Attendance Approval
     *
     * @param context :- current Context from the caller
     * @return :- request URL.
     */
    public String genarateAttendanceApprovalSubmitQuery(Context context) {
        // Same layout as generateApiUrl. ATTENDANCE_APPROVAL_SUBMIT_URL must end with "/" so the
        // org id becomes its own path segment.
        StringBuilder sbAttendanceApprovalSubmitQueryBuilder = new StringBuilder(ServiceUrls.ATTENDANCE_APPROVAL_SUBMIT_URL);
        sbAttendanceApprovalSubmitQueryBuilder.append(PreferenceStore.getOrganisationId(context));
        sbAttendanceApprovalSubmitQueryBuilder.append("/");
        sbAttendanceApprovalSubmitQueryBuilder.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "AttendanceApprovalRejectSubmit", " "
                + sbAttendanceApprovalSubmitQueryBuilder.toString());
        return sbAttendanceApprovalSubmitQueryBuilder.toString();
    }

    /**
     * genarateDashboardQuery method sets the request JSon for the
     * Dashboard to populate announcement list and new joinees list.
     *
     * @param context      :- current Context from the caller
     * @param annavarsary  :- anniversary list
     * @param birthdayList :- birthday list
     * @param taskList     :- currect task list
     * @param menuList     :- menu list
     * @return :- formatted Json Object.
     */
    public JSONObject genarateDashboardQuery(Context context, boolean annavarsary,
                                             boolean birthdayList, boolean taskList, boolean menuList) {
        JSONObject dashboardJsonObject = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            // The four flags are sent as JSON booleans. announcementList and newJoineesList below
            // are sent as the string "true", not as booleans, so changing either one changes the
            // wire type.
            innerObj.put("annivarsaryList", annavarsary);
            innerObj.put("birthdayList", birthdayList);
            innerObj.put("myTaskList", taskList);
            innerObj.put("prescribedWishListSize", 2);
            innerObj.put("menu", menuList);
            innerObj.put("announcementList", "true");
            innerObj.put("newJoineesList", "true");
            innerObj.put("newJoineesList", "true");
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("osName", "Android");
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            dashboardJsonObject.put("input", innerObj);
            AppLogger.log("QueryBuilder", "Dashboard ", " " + dashboardJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dashboardJsonObject;
    }

    /**
     * generateMyReferralQuery method builds the request URL for my referrals
     *
     * @param context :- current Context from the caller
     * @return :- request URL.
     */
    public String generateMyReferralQuery(Context context) {
        // Same layout as generateApiUrl. MY_REFERRAL_URL must end with "/".
        StringBuilder instanceQueryObj = new StringBuilder(ServiceUrls.MY_REFERRAL_URL);
        instanceQueryObj.append(PreferenceStore.getOrganisationId(context));
        instanceQueryObj.append("/");
        instanceQueryObj.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "MyReferralQuery", " " + instanceQueryObj.toString());
        return instanceQueryObj.toString();
    }

    /**
     * genarateTimesheetManagerView method sets the request JSon for
     * Timesheet Manager View
     *
     * @param context   :- current Context from the caller
     * @param startDate :- first date of the timesheet weeks
     * @param endDate   :- second date of the timesheet weeks
     * @param timeSheetCode :- id of the current timesheet
     * @param EmployeeCod   :- employee Code
     * @return :- formatted Json Object.
     */
    public JSONObject genarateTimesheetManagerView(Context context,
                                                   String startDate, String endDate, String timeSheetCode,
                                                   String EmployeeCod) {
        JSONObject managerQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            // The employee code is supplied by the caller so a manager can view a reportee's
            // timesheet. userId and authToken still belong to the logged-in user.
            innerObj.put("employeeCode", EmployeeCod);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeTimeSheetId", timeSheetCode);
            managerQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateTimesheetManagerView", " " + managerQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return managerQueryObj;
    }

    /**
     * genarateTimesheetManagerViewQuery method builds the request URL for
     * Timesheet Manager View
     *
     * @param context :- current Context from the caller
     * @return :- request URL.
     */
    public String genarateTimesheetManagerViewQuery(Context context) {
        // Same layout as generateApiUrl. TIMESHEET_MANAGER_VIEW_URL must end with "/".
        StringBuilder timeSheetManagerViewQueryObj = new StringBuilder(ServiceUrls.TIMESHEET_MANAGER_VIEW_URL);
        timeSheetManagerViewQueryObj.append(PreferenceStore.getOrganisationId(context));
        timeSheetManagerViewQueryObj.append("/");
        timeSheetManagerViewQueryObj.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "TimeSheetManagerView", " " + timeSheetManagerViewQueryObj.toString());
        return timeSheetManagerViewQueryObj.toString();
    }

    /**
     * ChangeTaskTimesheetQuery method builds the request URL for
     * Change project task timesheet
     *
     * @param context :- current Context from the caller
     * @return :- request URL.
     */
    public String genarateChangeTaskTimesheetQuery(Context context) {
        // Same layout as generateApiUrl. CHANGE_TASK_TIMESHEET_URL must end with "/".
        StringBuilder instanceQueryObj = new StringBuilder(ServiceUrls.CHANGE_TASK_TIMESHEET_URL);
        instanceQueryObj.append(PreferenceStore.getOrganisationId(context));
        instanceQueryObj.append("/");
        instanceQueryObj.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "ChangeTaskTimeSheetQuery", " " + instanceQueryObj.toString());
        return instanceQueryObj.toString();
    }

    /**
     * genarateCopySubmitQuery method sets the request JSON for the submit copy
     * timesheets.
     *
     * @param context       - current Context from the caller
     * @param startDate     - first date of the timesheet weeks
     * @param endDate       - second date of the timesheet weeks
     * @param timeSheetCode - id of the current timesheet to be submitted
     * @return :- formatted Json Object.
     */
    public JSONObject genarateCopySubmitQuery(Context context, String startDate,
                                              String endDate, String timeSheetCode) {
        JSONObject bulkQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeTimeSheetId", timeSheetCode);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            bulkQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateTimesheetCopySubmit", " " + bulkQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bulkQueryObj;
    }

    /**
     * genarateEncryptStringQuery method sets the request JSon for the
     * Encrypt String key
     *
     * @param context :- current Context from the caller
     * @param strKey  :- string to send as encryptString
     * @return :- formatted Json Object.
     */
    public JSONObject genarateEncryptStringQuery(Context context, String strKey) {
        JSONObject encryptStringQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("encryptString", strKey);
            innerObj.put("companyURL", PreferenceStore.getCompanyUrl(context));
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            encryptStringQueryObj.put("input", innerObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return encryptStringQueryObj;
    }

    /**
     * ResignWithdrawalQuery method sets the request JSon for Resign Withdrawal
     * component
     *
     * @param context         :- current Context from the caller
     * @param withdrawComment :- withdraw comment
     * @return : formatted Json Object.
     */
    public JSONObject generateResignWithdrawalQuery(Context context, String withdrawComment) {
        JSONObject resignWithdrawaltQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("withdrawComment", withdrawComment);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            resignWithdrawaltQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateResignWithdrawalQuery ", " " + resignWithdrawaltQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resignWithdrawaltQueryObj;

    }

    /**
     * ChangeOldPasswordQuery method sets the request JSon for Change Password.
     *
     * @param context :- current Context from the caller
     * @param oldpwd  :- old password
     * @param newpwd  :- new password
     * @return :- formatted Json Object.
     */
    public JSONObject genarateChangeOldPasswordQuery(Context context,
                                                     String oldpwd, String newpwd) {
        JSONObject changePassObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            // Both passwords go through RsaEncryptor before they are placed in the JSON. If
            // encryption throws, the catch below returns an object with no "input".
            RsaEncryptor enc = new RsaEncryptor();
            innerObj.put("oldPassword", enc.encryptWithPublicKey(oldpwd));
            innerObj.put("newPassword", enc.encryptWithPublicKey(newpwd));
            // This endpoint expects "userID" and "orgUrl", not the "userId" and "companyURL"
            // spellings used elsewhere. The key names must match exactly.
            innerObj.put("userID", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("orgUrl", PreferenceStore.getCompanyUrl(context));
            changePassObj.put("input", innerObj);
            // Only a fixed message is logged, so the password values stay out of the log output.
            AppLogger.log("QueryBuilder", "ChangeOldPasswordURL Code json", " request prepared");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changePassObj;

    }

    /**
     * ResignSubmitQuery method sets the request JSon for Resign Submit
     * component
     *
     * @param context           :- current Context from the caller
     * @param resigneeCode      :- resignee code
     * @param ResignationCode   :- resignation code
     * @param stageId           :- stage id of the current page
     * @param roleId:           - role id
     * @param sysworkflowstageId- sysworkflowstage id
     * @return :- formatted Json Object.
     */
    public JSONObject generateResignSubmitQuery(Context context, String resigneeCode,
                                                String ResignationCode, String stageId, String roleId,
                                                String sysworkflowstageId) {
        JSONObject resignSubmitQueryObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            innerObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            innerObj.put("resigneeEmployeeID", resigneeCode);
            innerObj.put("resignationCode", ResignationCode);
            innerObj.put("stageID", stageId);
            // Same flattening as the NDC checklist request: "[[3, 7]]" is sent as the string
            // "[3,7]". This differs from genarateRequisitionApprovalQuery, which uses
            // buildRoleListArray.
            innerObj.put("roleList", PreferenceStore.loadUserProfile(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            innerObj.put("roleID", roleId);
            innerObj.put("sysworkflowstageTypeID", sysworkflowstageId);
            innerObj.put("bundleID", PreferenceStore.getBundleId(context));
            resignSubmitQueryObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "generateResignSubmitQuery ", "" + resignSubmitQueryObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resignSubmitQueryObj;
    }

    /**
     * genarateNDCApprovalCheckList method builds the request URL for saving
     * the NDC approval check list
     *
     * @param context :- current Context from the caller
     * @return :- request URL.
     */
    public String genarateNDCApprovalCheckList(Context context) {
        StringBuilder sbNDCApprovalSubmitCList = new StringBuilder(ServiceUrls.BASE_URL);
        // The path fragment and the org id are joined in one append. BASE_URL must end with "/".
        // The result is BASE_URL, then "ndcRestService/saveChecklist/", then the org id, then "/",
        // then the suffix.
        sbNDCApprovalSubmitCList.append("ndcRestService/saveChecklist/" + PreferenceStore.getOrganisationId(context));
        sbNDCApprovalSubmitCList.append("/");
        sbNDCApprovalSubmitCList.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "NDCApprovalSubmitCheckList", " " + sbNDCApprovalSubmitCList.toString());
        return sbNDCApprovalSubmitCList.toString();
    }

    /**
     * genarateRequisitionApprovalQuery method sets the request JSon for Requisition
     * approval
     *
     * @param context :- current Context from the caller
     * @param taskList:- LeaveTaskList Class
     * @return :- formatted Json Object.
     */
    public JSONObject genarateRequisitionApprovalQuery(Context context, LeaveTaskList taskList) {
        JSONObject RequisitionApprovalJsonObj = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            innerObj.put("userId", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuth(context));
            // taskList must not be null. Dereferencing it throws outside the JSONException catch.
            innerObj.put("sysUserWorkflowHistoryId", taskList.sysUserWorkflowHistoryId);
            // The role list here comes from buildRoleListArray, not from the flattened string used
            // by the NDC and resignation requests.
            innerObj.put("roleList", buildRoleListArray(context));
            RequisitionApprovalJsonObj.put("input", innerObj);
            AppLogger.log("QueryBuilder", "makeRequisitionApprovalQuery", " " + RequisitionApprovalJsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequisitionApprovalJsonObj;
    }


    /*
     * Builds JSON request bodies. Most wrap their fields in an "input" object that is attached last,
     * so a JSONException returns an empty top-level object. Session values are read from
     * PreferenceStore on every call. Fields passed as null are dropped by org.json's put.
     */
    /**
     * Unlike most builders, this body is flat, with no "input" wrapper.
     */
    public JSONObject generateResignWithdrawalQuery(Context context,
                                                    String fileName,  String imageBase64String,
                                                    String imageSize){
        JSONObject inputQuery = new JSONObject();
        try {
            inputQuery.put("userId", PreferenceStore.getUserId(context));
            inputQuery.put("authToken", PreferenceStore.getAuth(context));
            inputQuery.put("bundleID", PreferenceStore.getBundleId(context));
            inputQuery.put("fileName", fileName);
            inputQuery.put("fileData", imageBase64String);
            inputQuery.put("fileSize", imageSize);
            AppLogger.debug("QueryBuilder", "generateResignWithdrawalQuery ", " "+inputQuery.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputQuery;
    }

    public JSONObject generateDirectoryQuery(Context context, String name, int pageNumber){
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("authToken", PreferenceStore.getAuth(context));
            inputJSON.put("pageNumber", pageNumber);
            // The page size is fixed at 25. Only pageNumber varies between calls.
            inputJSON.put("offset", 25);
            inputJSON.put("search", name);
            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "generateDirectoryQuery ", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }
    /**
     * No userId or authToken is sent here. Only the company URL and bundle id are included.
     */
    public JSONObject generateLoginQuery(Context context, String loginURL){
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("companyURL", loginURL);
            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);

            AppLogger.debug("QueryBuilder", "login json", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }
    public JSONObject generateCandidateResumeQuery(Context context, String candidateid){
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("candidateId", candidateid);
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("authToken", PreferenceStore.getAuth(context));
            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);

            AppLogger.debug("QueryBuilder", "Generate Download Candidate Resume ", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }
    public JSONObject generateCostCenterListQuery(Context context, int pageNumber, String search) {

        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("authToken",PreferenceStore.getAuth(context));
            inputJSON.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSON.put("pageNumber", pageNumber);
            inputJSON.put("search", search);
            // The page size is fixed at 25, the same as in the directory query.
            inputJSON.put("offset", 25);
            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "generate CostCenterListQuery", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;

    }

    /**
     * The output keys mirror the LeaveTaskList field names one to one.
     */
    public JSONObject generateLeaveTaskDetailsQuery(Context context, LeaveTaskList leaveTaskDataParser) {

        JSONObject loginJSON = new JSONObject();
        JSONObject inputJSON = new JSONObject();
        try {
            // In this builder userId and authToken sit beside leaveTaskDetailsTO inside "input",
            // not inside the task object.
            loginJSON.put("userId", PreferenceStore.getUserId(context));
            loginJSON.put("authToken", PreferenceStore.getAuth(context));

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("resignationCode", leaveTaskDataParser.resignationCode);
            jsonObject.put("actorName", leaveTaskDataParser.actorName);
            jsonObject.put("employeeName", leaveTaskDataParser.employeeName);
            jsonObject.put("resignationStatus", leaveTaskDataParser.resignationStatus);
            jsonObject.put("processId", leaveTaskDataParser.processId);
            jsonObject.put("sysWorkflowContextId", leaveTaskDataParser.sysWorkflowContextId);

            jsonObject.put("groupName", leaveTaskDataParser.groupName);
            jsonObject.put("roleName", leaveTaskDataParser.roleName);
            jsonObject.put("serialNumber", leaveTaskDataParser.serialNumber);
            jsonObject.put("instanceID", leaveTaskDataParser.instanceID);
            jsonObject.put("sysworkflowstageTypeID", leaveTaskDataParser.sysworkflowstageTypeID);

            jsonObject.put("instanceUserId", leaveTaskDataParser.instanceUserId);
            jsonObject.put("stageId", leaveTaskDataParser.stageId);
            jsonObject.put("sysUserWorkflowHistoryId", leaveTaskDataParser.sysUserWorkflowHistoryId);
            jsonObject.put("actorID", leaveTaskDataParser.actorID);
            jsonObject.put("roleId", leaveTaskDataParser.roleId);

            jsonObject.put("employeeCode", leaveTaskDataParser.employeeCode);
            jsonObject.put("actionDate", leaveTaskDataParser.actionDate);
            jsonObject.put("startDate", leaveTaskDataParser.startDate);
            jsonObject.put("entityId", leaveTaskDataParser.entityId);
            jsonObject.put("employeeId", leaveTaskDataParser.employeeId);
            jsonObject.put("delegateUserID", leaveTaskDataParser.delegateUserID);

            jsonObject.put("groupId", leaveTaskDataParser.groupId);
            jsonObject.put("selected", leaveTaskDataParser.selected);
            jsonObject.put("statusMessage", leaveTaskDataParser.statusMessage);
            jsonObject.put("stageName", leaveTaskDataParser.stageName);

            jsonObject.put("leaveStartDate", leaveTaskDataParser.leaveStartDate);
            jsonObject.put("leaveEndDate", leaveTaskDataParser.leaveEndDate);

            jsonObject.put("workSiteName", leaveTaskDataParser.workSiteName);
            jsonObject.put("orgUnitName", leaveTaskDataParser.orgUnitName);


            jsonObject.put("actorIds", leaveTaskDataParser.actorIds);
            jsonObject.put("organizationRoleIds", leaveTaskDataParser.organizationRoleIds);

            // Names are crossed here: loginJSON is the inner object, and inputJSON is the outer
            // one that holds it under "input".
            loginJSON.put("leaveTaskDetailsTO", jsonObject);
            loginJSON.put("bundleID",PreferenceStore.getBundleId(context));
            inputJSON.put("input", loginJSON);
            AppLogger.debug("QueryBuilder", "leaveTaskDetailsTO ", " "+inputJSON.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return inputJSON;
    }

    /**
     * This uses userID, organizationID and bundleName, which differ in casing and naming from the
     * other builders. The body has no "input" wrapper.
     */
    public JSONObject generateEarlySalaryPartnerDetailsQuery(Context context, String partnerCode, int partnerId) {

        JSONObject loginJSON = new JSONObject();
        try {
            loginJSON.put("authToken", PreferenceStore.getAuth(context));
            loginJSON.put("userID", PreferenceStore.getUserId(context));
            loginJSON.put("organizationID", PreferenceStore.getOrganisationId(context));
            loginJSON.put("bundleName", PreferenceStore.getBundleName(context));
            loginJSON.put("partnerCode", partnerCode);
            loginJSON.put("partnerID", partnerId);
            AppLogger.debug("QueryBuilder", "Get Early Salary Partner Details Query ", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }

    /**
     * This mutates the caller's object and returns the same instance. Any userId, authToken or
     * bundleID already in it is overwritten.
     */
    public JSONObject generateFeedbackQuery(Context context, JSONObject mObject) {
        try {
            mObject.put("userId", PreferenceStore.getUserId(context));
            mObject.put("authToken", PreferenceStore.getAuth(context));
            mObject.put("bundleID", PreferenceStore.getBundleId(context));
            AppLogger.debug("QueryBuilder", "generateFeedbackQuery ", " "+mObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mObject;
    }

    /**
     * The body is requestData holding an array with exactly one referral object.
     */
    public JSONObject generateReferralQuery(Context context, String Resumepath, String FileEXtension,
                                            String jobPosting, String CandidateName, String Email,
                                            String mobileNo, String skill, String expYear,
                                            String expMonth) {

        JSONObject mainJSONFReferral = new JSONObject();
        JSONArray mJsonArray = new JSONArray();
        JSONObject jsonFReferral = null;
        try {
            jsonFReferral = new JSONObject();
            jsonFReferral.put("candidateName", CandidateName);
            jsonFReferral.put("email", Email);
            jsonFReferral.put("mobileNumber", mobileNo);
            jsonFReferral.put("jobCode", jobPosting);
            jsonFReferral.put("skills", skill);
            jsonFReferral.put("expInYear", expYear);
            jsonFReferral.put("expInMonth", expMonth);
            jsonFReferral.put("userId", PreferenceStore.getUserId(context));
            AppLogger.debug("", "", "" + Resumepath);
            // With a null path, neither resume nor resumeExtension is sent.
            if (Resumepath != null) {

                try {
                    // The extension is put before the file is read, which is why a failed read
                    // leaves it without a matching resume.
                    jsonFReferral.put("resumeExtension", FileEXtension);
                    // encoded contents of the resume file
                    String dString = new String(org.apache.commons.codec.binary.Base64.encodeBase64(AppUtils2.readFileBytesFromPath(Resumepath)));
                    jsonFReferral.put("resume", dString);
                    AppLogger.debug("", "", "code>>>>>>." + dString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only this builder guards against a missing profile. The other builders that read
            // employeeCode throw NullPointerException when getUserProfile returns null, and their
            // JSONException catch does not handle that.
            if (PreferenceStore.loadUserProfile(context) != null && PreferenceStore.loadUserProfile(context).employeeCode != null)
                jsonFReferral.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            jsonFReferral.put("bundleID",PreferenceStore.getBundleId(context));
            mJsonArray.put(jsonFReferral);
            mainJSONFReferral.put("requestData", mJsonArray);
            AppLogger.debug("QueryBuilder", "generateRefferalQuery ", " "+mainJSONFReferral.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainJSONFReferral;
    }

    public JSONObject generateCopyEditExpenseQuery(Context context, String entityId, String reimbursementDetailid, String nestedClaimAction) {
        JSONObject loginJSON = new JSONObject();
        try {

            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("bundleID",PreferenceStore.getBundleId(context));
            inputJSON.put("authToken", PreferenceStore.getAuth(context));

            inputJSON.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            // The entityId argument is sent under the key reimburseMentID.
            inputJSON.put("reimburseMentID", entityId);
            inputJSON.put("reimbursementDetailid", reimbursementDetailid);
            inputJSON.put("nestedClaimAction", nestedClaimAction);

            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", " Generate COPY/EDIT Expense Query ", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }

    public String getExcessClaimApiUrl(Context context, boolean isHrRequired) {
        StringBuilder url;
        if (isHrRequired) {
            url = new StringBuilder(ServiceUrls.hrExcessClaimUrl);
        } else {
            url = new StringBuilder(ServiceUrls.excessClaimUrl);
        }

        // The organization id is appended directly to the constant with no separator, so any slash
        // between them has to be part of the constant. The result is base + orgId + "/" + path
        // segment.
        url.append(PreferenceStore.getOrganisationId(context));
        url.append("/");
        url.append(AppUtils2.getAppVersionName(context));
        AppLogger.debug("QueryBuilder", " excess Claim API", " " + url.toString());


        return url.toString();
    }

    public JSONObject generateReqApproveRejectQuery(Context context, LeaveTaskList leaveTaskData) {

        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("authToken", PreferenceStore.getAuth(context));
            inputJSON.put("sysUserWorkflowHistoryId", leaveTaskData.sysUserWorkflowHistoryId);
            // Approval comment and status come from the requisition fields of the task, under
            // renamed keys.
            inputJSON.put("comment", leaveTaskData.requisitionApprovalComment);
            inputJSON.put("requisitionApprovalStatus", leaveTaskData.requisitionStatus);
            inputJSON.put("requisitionID", leaveTaskData.requisitionID);

            // roleList is built by buildRoleListArray, and the request is sent with whatever it
            // returns.
            JSONArray jsonArray = buildRoleListArray(context);
            inputJSON.put("roleList", jsonArray);

            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "makeReqApproveRejectQuery", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;
    }

    /**
     * Parameter names do not match the keys they fill: permalink becomes recipientEmployeeCode,
     * Title becomes subject, and toName becomes type.
     */
    public JSONObject generateBirthdayQuery(Context context, String Title, String permalink, String desc, String toName) {
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("recipientEmployeeCode", permalink);
            inputJSON.put("message", desc);
            inputJSON.put("subject", Title);
            inputJSON.put("type", toName);
            // userName is read from the profile without a null check, so a missing profile throws
            // NullPointerException here.
            inputJSON.put("userName", PreferenceStore.loadUserProfile(context).userName);
            inputJSON.put("bundleID",PreferenceStore.getBundleId(context));

            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "generateBDayQuery", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;
    }

    /**
     * This builds the same keys and values as generateEarlySalaryPartnerDetailsQuery; only the log
     * text differs. Changes to one usually need mirroring in the other.
     */
    public JSONObject generateEarlySalaryPartnerFieldsQuery(Context context, String partnerCode, int partnerId) {

        JSONObject loginJSON = new JSONObject();
        try {
            loginJSON.put("authToken", PreferenceStore.getAuth(context));
            loginJSON.put("userID", PreferenceStore.getUserId(context));
            loginJSON.put("organizationID", PreferenceStore.getOrganisationId(context));
            loginJSON.put("bundleName", PreferenceStore.getBundleName(context));
            loginJSON.put("partnerCode", partnerCode);
            loginJSON.put("partnerID", partnerId);
            AppLogger.debug("QueryBuilder", "Get Early Salary Partner Fields Query ", " "+loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginJSON;
    }

    public JSONObject generateLeaveWithdrawSubmitQuery(Context context, LeaveApprovalData leaveApprovalParser,
                                                       String withdrawalRemark) {

        JSONObject jsonObjRootWithdraw = new JSONObject();
        JSONObject jsonObjLeaveTaskDetailsTO = new JSONObject();
        try {
            jsonObjLeaveTaskDetailsTO.put("userId", PreferenceStore.getUserId(context));
            jsonObjLeaveTaskDetailsTO.put("authToken", PreferenceStore.getAuth(context));

            // action is always sent as an empty string.
            jsonObjLeaveTaskDetailsTO.put("action", "");
            jsonObjLeaveTaskDetailsTO.put("managerComments", leaveApprovalParser.managerComments);
            // leaveTypeId is only sent when it is non-null. The other fields are put without a
            // check.
            if (leaveApprovalParser.leaveTypeId != null)
                jsonObjLeaveTaskDetailsTO.put("leaveTypeId", leaveApprovalParser.leaveTypeId);
            jsonObjLeaveTaskDetailsTO.put("leaveType", leaveApprovalParser.leaveType);
            jsonObjLeaveTaskDetailsTO.put("totalLeaveCount", leaveApprovalParser.totalLeaveCount);
            jsonObjLeaveTaskDetailsTO.put("Comments", leaveApprovalParser.Comments);
            jsonObjLeaveTaskDetailsTO.put("startDate", leaveApprovalParser.startDate);
            jsonObjLeaveTaskDetailsTO.put("employeeId", leaveApprovalParser.employeeId);
            jsonObjLeaveTaskDetailsTO.put("endDate", leaveApprovalParser.endDate);
            jsonObjLeaveTaskDetailsTO.put("edodDate", leaveApprovalParser.edodDate);
            jsonObjLeaveTaskDetailsTO.put("leaveReasonId", leaveApprovalParser.leaveReasonId);
            jsonObjLeaveTaskDetailsTO.put("leaveReason", leaveApprovalParser.leaveReason);
            jsonObjLeaveTaskDetailsTO.put("employeeLeaveId", leaveApprovalParser.employeeLeaveId);
            jsonObjLeaveTaskDetailsTO.put("leaveDescription", leaveApprovalParser.leaveDescription);
            jsonObjLeaveTaskDetailsTO.put("stageId", leaveApprovalParser.stageId);
            jsonObjLeaveTaskDetailsTO.put("durationType", leaveApprovalParser.durationType);
            jsonObjLeaveTaskDetailsTO.put("durationTypeID", leaveApprovalParser.durationTypeID);

            jsonObjLeaveTaskDetailsTO.put("orgHeirarchy", leaveApprovalParser.orgHeirarchy);
            jsonObjLeaveTaskDetailsTO.put("Designation", leaveApprovalParser.Designation);
            jsonObjLeaveTaskDetailsTO.put("withdrawButtonRendered", leaveApprovalParser.withdrawButtonRendered);
            jsonObjLeaveTaskDetailsTO.put("showEmployeeWithdrawComments", leaveApprovalParser.showEmployeeWithdrawComments);
            jsonObjLeaveTaskDetailsTO.put("showEmployeeWithdrawCommentsView", leaveApprovalParser.showEmployeeWithdrawCommentsView);
            // The remark argument goes into withdrawlComment, spelled as the key expects.
            jsonObjLeaveTaskDetailsTO.put("withdrawlComment", withdrawalRemark);

            JSONArray jsonArrayDurationList = new JSONArray();
            // Each duration entry is copied field by field, and the key set must match what the
            // server expects for every entry.
            for (int j = 0; j < leaveApprovalParser.durationList.size(); j++) {
                JSONObject jsonObjDurationList = new JSONObject();
                jsonObjDurationList.put("date", leaveApprovalParser.durationList.get(j).date);
                jsonObjDurationList.put("durationTypeId", leaveApprovalParser.durationList.get(j).durationTypeId);
                jsonObjDurationList.put("leaveDetailId", leaveApprovalParser.durationList.get(j).leaveDetailId);
                jsonObjDurationList.put("durationType", leaveApprovalParser.durationList.get(j).durationType);
                jsonObjDurationList.put("durationListRendered", leaveApprovalParser.durationList.get(j).durationListRendered);
                jsonObjDurationList.put("leaveReasonRendered", leaveApprovalParser.durationList.get(j).leaveReasonRendered);
                jsonObjDurationList.put("leaveTypeRendered", leaveApprovalParser.durationList.get(j).leaveTypeRendered);
                jsonObjDurationList.put("employeeCommentRendered", leaveApprovalParser.durationList.get(j).employeeCommentRendered);
                jsonObjDurationList.put("managerCommentRendered", leaveApprovalParser.durationList.get(j).managerCommentRendered);
                jsonObjDurationList.put("endDateRendered", leaveApprovalParser.durationList.get(j).endDateRendered);
                jsonObjDurationList.put("startDateRendered", leaveApprovalParser.durationList.get(j).startDateRendered);
                jsonObjDurationList.put("lwpRendered", leaveApprovalParser.durationList.get(j).lwpRendered);
                jsonObjDurationList.put("edodRendered", leaveApprovalParser.durationList.get(j).edodRendered);

                jsonObjDurationList.put("leaveReasonDisabled", leaveApprovalParser.durationList.get(j).leaveReasonDisabled);
                jsonObjDurationList.put("leaveTypeDisabled", leaveApprovalParser.durationList.get(j).leaveTypeDisabled);
                jsonObjDurationList.put("employeeCommentDisabled", leaveApprovalParser.durationList.get(j).employeeCommentDisabled);
                jsonObjDurationList.put("managerCommentDisabled", leaveApprovalParser.durationList.get(j).managerCommentDisabled);
                jsonObjDurationList.put("startDateDisabled", leaveApprovalParser.durationList.get(j).startDateDisabled);
                jsonObjDurationList.put("endDateDisabled", leaveApprovalParser.durationList.get(j).endDateDisabled);
                jsonObjDurationList.put("lwpDisabled", leaveApprovalParser.durationList.get(j).lwpDisabled);
                jsonObjDurationList.put("edodDisabled", leaveApprovalParser.durationList.get(j).edodDisabled);

                jsonObjDurationList.put("durationListReq", leaveApprovalParser.durationList.get(j).durationListReq);
                jsonObjDurationList.put("leaveReasonReq", leaveApprovalParser.durationList.get(j).leaveReasonReq);
                jsonObjDurationList.put("leaveTypeReq", leaveApprovalParser.durationList.get(j).leaveTypeReq);
                jsonObjDurationList.put("employeeCommentReq", leaveApprovalParser.durationList.get(j).employeeCommentReq);
                jsonObjDurationList.put("managerCommentReq", leaveApprovalParser.durationList.get(j).managerCommentReq);
                jsonObjDurationList.put("startDateReq", leaveApprovalParser.durationList.get(j).startDateReq);
                jsonObjDurationList.put("endDateReq", leaveApprovalParser.durationList.get(j).endDateReq);
                jsonObjDurationList.put("lwpReq", leaveApprovalParser.durationList.get(j).lwpReq);
                jsonObjDurationList.put("leaveCount", leaveApprovalParser.durationList.get(j).leaveCount);
                jsonObjDurationList.put("leaveHistApproverNameRendered", leaveApprovalParser.durationList.get(j).leaveHistApproverNameRendered);
                jsonObjDurationList.put("leaveHistStage", leaveApprovalParser.durationList.get(j).leaveHistStage);
                jsonObjDurationList.put("leaveHistStageCompleationDate", leaveApprovalParser.durationList.get(j).leaveHistStageCompleationDate);
                jsonObjDurationList.put("leaveHistLeaveType", leaveApprovalParser.durationList.get(j).leaveHistLeaveType);
                jsonObjDurationList.put("leaveHistLeaveReason", leaveApprovalParser.durationList.get(j).leaveHistLeaveReason);
                jsonObjDurationList.put("leaveHistComments", leaveApprovalParser.durationList.get(j).leaveHistComments);
                jsonObjDurationList.put("edodRequired", leaveApprovalParser.durationList.get(j).edodRequired);

                jsonObjDurationList.put("marriageDateRendered", leaveApprovalParser.durationList.get(j).marriageDateRendered);
                jsonObjDurationList.put("marriageDateMandatory", leaveApprovalParser.durationList.get(j).marriageDateMandatory);
                jsonObjDurationList.put("marriageDateDisable", leaveApprovalParser.durationList.get(j).marriageDateDisable);
                jsonObjDurationList.put("leave_Contact_info_rendered", leaveApprovalParser.durationList.get(j).leave_Contact_info_rendered);

                jsonObjDurationList.put("leave_Address_info_rendered", leaveApprovalParser.durationList.get(j).leave_Address_info_rendered);
                jsonObjDurationList.put("leave_Contact_info_mandatory", leaveApprovalParser.durationList.get(j).leave_Contact_info_mandatory);
                jsonObjDurationList.put("leave_Address_info_mandatory", leaveApprovalParser.durationList.get(j).leave_Address_info_mandatory);
                jsonObjDurationList.put("leave_Address_info_disable", leaveApprovalParser.durationList.get(j).leave_Address_info_disable);
                jsonObjDurationList.put("leave_Contact_info_disable", leaveApprovalParser.durationList.get(j).leave_Contact_info_disable);

                jsonObjDurationList.put("compOffDate_Rendered", leaveApprovalParser.durationList.get(j).compOffDate_Rendered);

                jsonObjDurationList.put("employeeWithdrawCommentsLabel", leaveApprovalParser.durationList.get(j).employeeWithdrawCommentsLabel);
                jsonObjDurationList.put("employeeWithdrawCommentsRequired", leaveApprovalParser.durationList.get(j).employeeWithdrawCommentsRequired);
                jsonObjDurationList.put("employeeWithdrawCommentsRendered", leaveApprovalParser.durationList.get(j).employeeWithdrawCommentsRendered);
                jsonObjDurationList.put("employeeWithdrawCommentsDisabled", leaveApprovalParser.durationList.get(j).employeeWithdrawCommentsDisabled);

                // Writing by index j while j runs 0..n-1 fills the array in order. An empty
                // durationList gives an empty array, and a null one ends up in the catch.
                jsonArrayDurationList.put(j, jsonObjDurationList);
            }
            jsonObjLeaveTaskDetailsTO.put("durationList", jsonArrayDurationList);

            jsonObjLeaveTaskDetailsTO.put("bundleID", PreferenceStore.getBundleId(context));
            jsonObjRootWithdraw.put("input", jsonObjLeaveTaskDetailsTO);
            AppLogger.debug("QueryBuilder", "leave withdraw submit ", " " + jsonObjRootWithdraw.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObjRootWithdraw;


    }

    public JSONObject generatePunchInOutQuery(Context context, String location,
                                              double latitudeCoordinate,
                                              double longitudeCoordinate,
                                              int shiftPremiseId) {
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            // mobilenumber is always an empty string.
            inputJSON.put("mobilenumber", "");

            String currentDateTime;
            // This uses the device's default time zone and locale at the moment of the call. The
            // date is day, month and four-digit year joined by hyphens.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            currentDateTime = dateFormat.format(System.currentTimeMillis());
            inputJSON.put("punchDate", currentDateTime);

            String currentTime;
            // Date and time are read from two separate clock calls, so a call made exactly at
            // midnight can pair a date with a time from the next day.
            SimpleDateFormat punchTimeFormat = new SimpleDateFormat("hh:mm");
            currentTime = punchTimeFormat.format(System.currentTimeMillis());
            inputJSON.put("punchTime", currentTime);

            inputJSON.put("location", location);

            // org.json rejects NaN and infinite doubles with JSONException. Because "input" is put
            // later, such a coordinate makes this method return an empty object.
            inputJSON.put("latitudeCoordinate", latitudeCoordinate);
            inputJSON.put("longitudeCoordinate", longitudeCoordinate);

            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            inputJSON.put("deviceId", PreferenceStore.getGoogleAdId(context));

            //Setting Shift Premise Id
            inputJSON.put("shiftPremiseId", shiftPremiseId);


            loginJSON.put("input", inputJSON);

            // The nested object is held by reference inside loginJSON, so this authToken still
            // appears under "input" even though it is added after the wrapper was put.
            inputJSON.put("authToken", PreferenceStore.getAuth(context));
            AppLogger.debug("QueryBuilder", "Genarate Punch In Out Query", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;
    }

    public JSONObject generateLeaveSubmitQuery(Context context, LeaveTypeData leaveTypeData,
                                               int selectedReasonOrDurationPosition, String startDate,
                                               String endDate, String cmntText,
                                               int selectedDurationTypeId, String compOffDateId,
                                               String compOffDate) {
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));

            inputJSON.put("leaveTypeId", leaveTypeData.leaveTypeId);
            inputJSON.put("leaveType", leaveTypeData.leaveType);
            // A type without reasons sends none.
            if (leaveTypeData.leaveReasonList != null && !leaveTypeData.leaveReasonList.isEmpty()) {
                inputJSON.put("leaveReason", leaveTypeData.leaveReasonList.get(selectedReasonOrDurationPosition).leaveReason);
                inputJSON.put("leaveReasonId", leaveTypeData.leaveReasonList.get(selectedReasonOrDurationPosition).leaveReasonId);
            }

            inputJSON.put("startDate", startDate);
            inputJSON.put("endDate", endDate);

            inputJSON.put("comment", cmntText);
            // selectedDurationTypeId is used as a list position, not matched against
            // durationTypeId. A position outside durationList throws IndexOutOfBoundsException,
            // which the JSONException catch does not handle.
            inputJSON.put("leaveDuration", leaveTypeData.durationList.get(selectedDurationTypeId).durationType);
            inputJSON.put("leaveDurationTypeId", leaveTypeData.durationList.get(selectedDurationTypeId).durationTypeId);
            inputJSON.put("authToken", PreferenceStore.getAuth(context));


            // Both comp-off values are sent as given. If they are null, the keys are omitted.
            inputJSON.put("compOffDateID", compOffDateId);
            inputJSON.put("compOffDate", compOffDate);

            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "genarateLeaveSubmitQuery", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;

    }

    public JSONObject generateAppFeedbackQuery(Context context, int ui, String comment) {
        JSONObject loginJSON = new JSONObject();
        try {
            JSONObject inputJSON = new JSONObject();
            inputJSON.put("userId", PreferenceStore.getUserId(context));
            inputJSON.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);

            inputJSON.put("authToken", PreferenceStore.getAuth(context));
            JSONObject appFeedbackRating = new JSONObject();
            appFeedbackRating.put("ui", ui);
            // exp and crash are always 0; only the ui rating and the comment carry input.
            appFeedbackRating.put("exp", 0);
            appFeedbackRating.put("crash", 0);
            appFeedbackRating.put("comment", comment);
            inputJSON.put("appFeedback", appFeedbackRating);


            inputJSON.put("bundleID", PreferenceStore.getBundleId(context));
            loginJSON.put("input", inputJSON);
            AppLogger.debug("QueryBuilder", "generateAppQuery", " " + loginJSON.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJSON;

    }


    /*
     * Contains methods that build queries
     */

    /**
     * Used to create the query that is to be used for approval of attendance
     */
    public JSONObject generateAttendanceApprovalQuery(Context context, LeaveTaskList leaveTaskList){
        JSONObject jsonObject = new JSONObject();
        JSONObject mainObject = new JSONObject();

        // Any exception is swallowed here, including a NullPointerException from a null
        // leaveTaskList. Because "input" is attached to mainObject only as the last step, a
        // failure returns an empty object to the caller rather than a partial payload.
        try {
            // userId, authToken and bundleID are read from PreferenceStore on each call. The
            // request therefore reflects whatever is stored at the moment the query is built, not
            // what was stored when leaveTaskList was loaded.
            jsonObject.put("userId", PreferenceStore.getUserId(context));
            jsonObject.put("authToken", PreferenceStore.getAuth(context));
            JSONObject attendanceDetails = new JSONObject();
            attendanceDetails.put("resignationCode", leaveTaskList.resignationCode);
            attendanceDetails.put("actorName", leaveTaskList.actorName);
            attendanceDetails.put("employeeName", leaveTaskList.employeeName);
            attendanceDetails.put("resignationStatus", leaveTaskList.resignationStatus);
            attendanceDetails.put("processId", leaveTaskList.processId);
            attendanceDetails.put("sysWorkflowContextId", leaveTaskList.sysWorkflowContextId);
            attendanceDetails.put("groupName", leaveTaskList.groupName);
            attendanceDetails.put("roleName", leaveTaskList.roleName);
            attendanceDetails.put("serialNumber", leaveTaskList.serialNumber);
            attendanceDetails.put("instanceID", leaveTaskList.instanceID);
            attendanceDetails.put("sysworkflowstageTypeID", leaveTaskList.sysworkflowstageTypeID);
            attendanceDetails.put("instanceUserId", leaveTaskList.instanceUserId);
            attendanceDetails.put("stageId", leaveTaskList.stageId);
            attendanceDetails.put("sysUserWorkflowHistoryId", leaveTaskList.sysUserWorkflowHistoryId);
            attendanceDetails.put("actorID", leaveTaskList.actorID);
            attendanceDetails.put("roleId", leaveTaskList.roleId);
            attendanceDetails.put("employeeCode", leaveTaskList.employeeCode);
            attendanceDetails.put("actionDate", leaveTaskList.actionDate);
            attendanceDetails.put("startDate", leaveTaskList.startDate);
            attendanceDetails.put("entityId", leaveTaskList.entityId);
            attendanceDetails.put("employeeId", leaveTaskList.employeeId);
            attendanceDetails.put("delegateUserID", leaveTaskList.delegateUserID);
            attendanceDetails.put("groupId", leaveTaskList.groupId);
            attendanceDetails.put("selected", leaveTaskList.selected);
            attendanceDetails.put("statusMessage", leaveTaskList.statusMessage);
            attendanceDetails.put("stageName", leaveTaskList.stageName);
            attendanceDetails.put("leaveStartDate", leaveTaskList.leaveStartDate);
            attendanceDetails.put("leaveEndDate", leaveTaskList.leaveEndDate);
            attendanceDetails.put("workSiteName", leaveTaskList.workSiteName);
            attendanceDetails.put("orgUnitName", leaveTaskList.orgUnitName);
            attendanceDetails.put("actorIds", leaveTaskList.actorIds);
            attendanceDetails.put("organizationRoleIds", leaveTaskList.organizationRoleIds);
            attendanceDetails.put("moduleId", leaveTaskList.moduleId);
            attendanceDetails.put("workflowstageName", leaveTaskList.workflowstageName);
            attendanceDetails.put("moduleName", leaveTaskList.moduleName);
            // attendanceDetailsTO is filled entirely from leaveTaskList. Any field that is null
            // there is left out of the nested object, because putting null removes the key.
            jsonObject.put("attendanceDetailsTO", attendanceDetails);
            jsonObject.put("bundleID", PreferenceStore.getBundleId(context));
            // employeeId is sent twice, inside attendanceDetailsTO and at the top level of input,
            // and both copies come from the same leaveTaskList field.
            jsonObject.put("employeeId", leaveTaskList.employeeId);
            jsonObject.put("tenantId", PreferenceStore.getTenantID(context));
            // Every builder in this class nests its fields under a single "input" key, and the
            // returned object holds only that key.
            mainObject.put("input", jsonObject);
            AppLogger.log("QueryBuilder", "generateAttendanceApprovalQuery ", " "+mainObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Used to return url used for resubmitting the attendance approval
     */
    public String getAttendanceApprovalResubmitUrl(Context context){
        // The organisation id is appended directly to resubmitRegularizationUrl, with no separator
        // added. Any separator before it must already end the base URL. The result has the shape
        // base + orgId + "/" + app version name.
        StringBuilder url = new StringBuilder(ServiceUrls.resubmitRegularizationUrl);
        url.append(PreferenceStore.getOrganisationId(context));
        url.append("/");
        url.append(AppUtils2.getAppVersionName(context));
        AppLogger.log("QueryBuilder", "AttendanceApprovalReSubmit", " "+url.toString());
        return url.toString();
    }

    /**
     * Generates the query for leave withdrawal
     */
    public JSONObject generateLeaveWithdrawQuery2(Context context, LeaveHistoryData leaveHistoryData, String comment){
        // Only JSONException is caught here, so a null leaveHistoryData throws to the caller
        // instead of producing an empty object.
        JSONObject object = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId",PreferenceStore.getUserId(context));
            jsonObject.put("authToken",PreferenceStore.getAuth(context));
            // action and Comments are always sent as empty strings, and the caller's comment goes
            // under withdrawlComment. Key names are sent exactly as spelled, so changing the
            // spelling or case of any key changes the payload.
            jsonObject.put("action","");
            jsonObject.put("leaveTypeId",leaveHistoryData.leaveTypeId);
            jsonObject.put("leaveType",leaveHistoryData.myLeaveType);
            jsonObject.put("totalLeaveCount",leaveHistoryData.totalLeaveCount);
            jsonObject.put("Comments","");
            jsonObject.put("startDate",leaveHistoryData.myLeaveStartDate);
            jsonObject.put("endDate",leaveHistoryData.myLeaveEndDate);
            jsonObject.put("leaveReasonId",leaveHistoryData.leaveReasonId);
            jsonObject.put("leaveReason",leaveHistoryData.myLeaveReason);
            jsonObject.put("employeeLeaveId",leaveHistoryData.employeeLeaveID);
            jsonObject.put("leaveDescription",leaveHistoryData.leaveDescription);
            jsonObject.put("durationType",leaveHistoryData.durationType);
            jsonObject.put("employeeId",leaveHistoryData.employeeId);
            jsonObject.put("withdrawlComment",comment);
            jsonObject.put("durationTypeID",leaveHistoryData.durationTypeID);
            jsonObject.put("stageId",leaveHistoryData.stageId);
            jsonObject.put("bundleID",PreferenceStore.getBundleId(context));
            // "input" is attached last, so a JSON error anywhere above returns an empty object.
            object.put("input",jsonObject);
            AppLogger.log("QueryBuilder","generatePayrollFetchQuery", " "+object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Generates the Leave approval submit query
     */
    public JSONObject generateLeaveApprovalSubmitQuery(Context context, LeaveApprovalData leaveApprovalData, String comment, String action){
        JSONObject object = new JSONObject();
        JSONObject mainObject = new JSONObject();
        // This handler catches every Exception, so a null leaveApprovalData or a null durationList
        // is logged and the method returns an empty mainObject. The caller gets no exception and
        // no partial payload.
        try {

            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            // A null leaveTypeId leaves the key out of the request instead of sending an empty
            // value.
            if (leaveApprovalData.leaveTypeId != null) object.put("leaveTypeId", leaveApprovalData.leaveTypeId);
            object.put("leaveType", leaveApprovalData.leaveType);
            object.put("totalLeaveCount", leaveApprovalData.totalLeaveCount);
            object.put("Comments", leaveApprovalData.Comments);
            object.put("startDate", leaveApprovalData.startDate);
            object.put("employeeId", leaveApprovalData.employeeId);
            object.put("endDate", leaveApprovalData.endDate);
            object.put("edodDate", leaveApprovalData.edodDate);
            object.put("leaveReasonId", leaveApprovalData.leaveReasonId);
            object.put("leaveReason", leaveApprovalData.leaveReason);
            object.put("employeeLeaveId", leaveApprovalData.employeeLeaveId);
            object.put("leaveDescription", leaveApprovalData.leaveDescription);
            object.put("stageId", leaveApprovalData.stageId);

            JSONArray jsonArray = new JSONArray();
            // durationList must be non-null, and an empty list sends an empty durationList array.
            // Each entry is copied field by field, so a field added to the entry type reaches the
            // request only if a line is added below.
            for (int i = 0; i < leaveApprovalData.durationList.size(); i++) {
                JSONObject object2 = new JSONObject();
                object2.put("date", leaveApprovalData.durationList.get(i).date);
                object2.put("durationTypeId", leaveApprovalData.durationList.get(i).durationTypeId);
                object2.put("leaveDetailId", leaveApprovalData.durationList.get(i).leaveDetailId);
                object2.put("durationType", leaveApprovalData.durationList.get(i).durationType);

                object2.put("durationListRendered",
                        leaveApprovalData.durationList.get(i).durationListRendered);
                object2.put("leaveReasonRendered",
                        leaveApprovalData.durationList.get(i).leaveReasonRendered);
                object2.put("leaveTypeRendered",
                        leaveApprovalData.durationList.get(i).leaveTypeRendered);
                object2.put("employeeCommentRendered",
                        leaveApprovalData.durationList.get(i).employeeCommentRendered);
                object2.put("managerCommentRendered",
                        leaveApprovalData.durationList.get(i).managerCommentRendered);
                object2.put("endDateRendered",
                        leaveApprovalData.durationList.get(i).endDateRendered);
                object2.put("startDateRendered",
                        leaveApprovalData.durationList.get(i).startDateRendered);
                object2.put("lwpRendered",
                        leaveApprovalData.durationList.get(i).lwpRendered);
                object2.put("edodRendered",
                        leaveApprovalData.durationList.get(i).edodRendered);

                object2.put("leaveReasonDisabled",
                        leaveApprovalData.durationList.get(i).leaveReasonDisabled);
                object2.put("leaveTypeDisabled",
                        leaveApprovalData.durationList.get(i).leaveTypeDisabled);
                object2.put("employeeCommentDisabled",
                        leaveApprovalData.durationList.get(i).employeeCommentDisabled);
                object2.put("managerCommentDisabled",
                        leaveApprovalData.durationList.get(i).managerCommentDisabled);
                object2.put("startDateDisabled",
                        leaveApprovalData.durationList.get(i).startDateDisabled);
                object2.put("endDateDisabled",
                        leaveApprovalData.durationList.get(i).endDateDisabled);
                object2.put("lwpDisabled",
                        leaveApprovalData.durationList.get(i).lwpDisabled);
                object2.put("edodDisabled",
                        leaveApprovalData.durationList.get(i).edodDisabled);

                object2.put("durationListReq",
                        leaveApprovalData.durationList.get(i).durationListReq);
                object2.put("leaveReasonReq",
                        leaveApprovalData.durationList.get(i).leaveReasonReq);
                object2.put("leaveTypeReq",
                        leaveApprovalData.durationList.get(i).leaveTypeReq);
                object2.put("employeeCommentReq",
                        leaveApprovalData.durationList.get(i).employeeCommentReq);
                object2.put("managerCommentReq",
                        leaveApprovalData.durationList.get(i).managerCommentReq);
                object2.put("startDateReq",
                        leaveApprovalData.durationList.get(i).startDateReq);
                object2.put("endDateReq",
                        leaveApprovalData.durationList.get(i).endDateReq);
                object2.put("lwpReq",
                        leaveApprovalData.durationList.get(i).lwpReq);

                object2.put("leaveCount",
                        leaveApprovalData.durationList.get(i).leaveCount);

                object2.put("leaveHistApproverNameRendered",
                        leaveApprovalData.durationList.get(i).leaveHistApproverNameRendered);
                object2.put("leaveHistStage",
                        leaveApprovalData.durationList.get(i).leaveHistStage);
                object2.put("leaveHistStageCompleationDate",
                        leaveApprovalData.durationList.get(i).leaveHistStageCompleationDate);
                object2.put("leaveHistLeaveType",
                        leaveApprovalData.durationList.get(i).leaveHistLeaveType);
                object2.put("leaveHistLeaveReason",
                        leaveApprovalData.durationList.get(i).leaveHistLeaveReason);
                object2.put("leaveHistComments",
                        leaveApprovalData.durationList.get(i).leaveHistComments);

                object2.put("edodRequired",
                        leaveApprovalData.durationList.get(i).edodRequired);

                object2.put("marriageDateRendered",
                        leaveApprovalData.durationList.get(i).marriageDateRendered);
                object2.put("marriageDateMandatory",
                        leaveApprovalData.durationList.get(i).marriageDateMandatory);
                object2.put("marriageDateDisable",
                        leaveApprovalData.durationList.get(i).marriageDateDisable);

                object2.put("leave_Contact_info_rendered",
                        leaveApprovalData.durationList.get(i).leave_Contact_info_rendered);
                object2.put("leave_Address_info_rendered",
                        leaveApprovalData.durationList.get(i).leave_Address_info_rendered);
                object2.put("leave_Contact_info_mandatory",
                        leaveApprovalData.durationList.get(i).leave_Contact_info_mandatory);
                object2.put("leave_Address_info_mandatory",
                        leaveApprovalData.durationList.get(i).leave_Address_info_mandatory);
                object2.put("leave_Address_info_disable",
                        leaveApprovalData.durationList.get(i).leave_Address_info_disable);
                object2.put("leave_Contact_info_disable",
                        leaveApprovalData.durationList.get(i).leave_Contact_info_disable);

                object2.put("compOffDate_Rendered",
                        leaveApprovalData.durationList.get(i).compOffDate_Rendered);
                object2.put("employeeWithdrawCommentsLabel",
                        leaveApprovalData.durationList.get(i).employeeWithdrawCommentsLabel);
                object2.put("employeeWithdrawCommentsRequired",
                        leaveApprovalData.durationList.get(i).employeeWithdrawCommentsRequired);
                object2.put("employeeWithdrawCommentsRendered",
                        leaveApprovalData.durationList.get(i).employeeWithdrawCommentsRendered);
                object2.put("employeeWithdrawCommentsDisabled",
                        leaveApprovalData.durationList.get(i).employeeWithdrawCommentsDisabled);

                // Writing at index i keeps each array position equal to its list position, so the
                // server sees the entries in list order.
                jsonArray.put(i, object2);
            }

            object.put("durationList", jsonArray);
            object.put("managerComments", comment);
            object.put("action", action);
            object.put("durationType", leaveApprovalData.durationType);
            object.put("durationTypeID", leaveApprovalData.durationTypeID);
            object.put("orgHeirarchy", leaveApprovalData.orgHeirarchy);
            object.put("Designation", leaveApprovalData.Designation);
            object.put("withdrawButtonRendered",
                    leaveApprovalData.withdrawButtonRendered);
            object.put("showEmployeeWithdrawComments",
                    leaveApprovalData.showEmployeeWithdrawComments);
            object.put("showEmployeeWithdrawCommentsView",
                    leaveApprovalData.showEmployeeWithdrawCommentsView);
            object.put("withdrawlComment", leaveApprovalData.withdrawlComment);

            object.put("compOffDate", leaveApprovalData.compOffDate);

            // A null compOffDateID leaves that key out of the request. A JSON error while copying
            // the ids is logged by the inner handler and drops only compOffDateID; the rest of the
            // payload is still built and returned.
            if (leaveApprovalData.compOffDateID != null) {
                try {
                    JSONArray compOffDateID = new JSONArray();
                    for (int j = 0; j < leaveApprovalData.compOffDateID.size(); j++) {
                        compOffDateID.put(leaveApprovalData.compOffDateID.get(j));
                    }
                    object.put("compOffDateID", compOffDateID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // bundleID is added after the optional compOffDateID block, so it is present even when
            // copying the comp-off ids fails.
            object.put("bundleID", PreferenceStore.getBundleId(context));
            mainObject.put("input", object);
            AppLogger.log("QueryBuilder", "leave approval submit ", " " + mainObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Generates Faq List Query
     */
    public  JSONObject  generateFaqListQuery(Context context, int count, String message){
        JSONObject  object = new JSONObject();

        try {
            JSONObject  object1 = new JSONObject();

            object1.put( "userId",PreferenceStore.getUserId(context));
            object1.put( "authToken",PreferenceStore.getAuth(context));
            object1.put( "pageNumber",count );
            // categoryId and noOfArticles are always 0 and selected is always false. Only
            // pageNumber, taken from count, and the optional searchString change between calls.
            object1.put( "categoryId",0 );
            object1.put( "noOfArticles",0 );
            // In org.json, putting a null value removes the key. As a result, categoryName and
            // categoryDesc never appear in the request, rather than being sent as JSON null.
            object1.put( "categoryName",null );
            object1.put( "categoryDesc",null );

            // message must not be null: a null value throws a NullPointerException, which the
            // JSONException handler below does not catch. An empty string leaves searchString out
            // of the request.
            if ( ! message.equalsIgnoreCase("") ) {
                object1.put( "searchString",message );
            }

            object1.put( "selected",false );
            object1.put( "bundleID", PreferenceStore.getBundleId(context) );

            object.put( "input",object1 );

            AppLogger.log( "QueryBuilder","generateFAQList ", " "+object.toString() );
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Used to fetch URl for SAML
     */
    public JSONObject generateSamlUrlQuery( Context context, String userName, String companyUrl){
        //SAML URL fetch params.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put( "userName",userName);
            // companyUrl and userName are sent as given. A null value for either leaves its key
            // out of the request.
            jsonObject1.put( "companyURL", companyUrl);
            // The version is sent with a "worklife-" prefix, so the value is that prefix followed
            // by the app's version name.
            jsonObject1.put( "appVersion", "worklife-"+AppUtils2.getAppVersionName(context));
            jsonObject1.put( "osName", "Android");
            jsonObject1.put( "portalType", "Employee Portal");
            jsonObject1.put( "bundleID", PreferenceStore.getBundleId(context));

            jsonObject.put( "input",jsonObject1);
            AppLogger.log( "QueryBuilder","fetchSAMLURLQuery "," "+jsonObject.toString() );
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Generates the query to be used for creating new Time Sheet
     */
    public JSONObject generateCreateTimeSheetQuery(Context context, String startDate, String endDate, String employeeTimeSheetId){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            object.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put("startDate", startDate);
            object.put("endDate", endDate);
            object.put("employeeTimeSheetId", employeeTimeSheetId);
            object.put("bundleID", PreferenceStore.getBundleId(context));
            // Only JSONException is caught, so a failure while reading the user profile for
            // employeeCode reaches the caller rather than being logged here.
            jsonObject.put("input", object);
            AppLogger.log("QueryBuilder","CreateNewTimeSheetQuery "," "+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Generates the query to be used for updating Time Sheet
     */
    public JSONObject generateFilledTimeSheetQuery(Context context, String fromDate, String toDate, String employeeTimeSheetId, String action){
        JSONObject jsonObject = new JSONObject();
        String convertedFromDate =null;
        String convertedToDate =null;
        try {
            // A null or empty fromDate or toDate skips conversion for both dates. Putting a null
            // value removes the key, so the request then carries neither startDate nor endDate.
            if (fromDate != null && toDate != null) {
                if (!fromDate.equalsIgnoreCase("") && !toDate.equalsIgnoreCase("")) {

                    // Parsing uses the device's default locale, so the month abbreviation in
                    // fromDate and toDate must be spelled the way that locale spells it. The
                    // output pattern is all digits, so a month name followed by day, comma and
                    // year becomes day-month-year with dashes and a two-digit month.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd,yyyy");
                    SimpleDateFormat newDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date date1;
                    Date date2;
                    // Both strings are parsed before either is formatted. If either one fails,
                    // both converted values stay null, the error is only logged, and the request
                    // is still built without dates.
                    try {
                        date1 = simpleDateFormat.parse(fromDate);
                        date2 = simpleDateFormat.parse(toDate);
                        convertedFromDate = newDateFormat.format(date1);
                        convertedToDate = newDateFormat.format(date2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            JSONObject object = new JSONObject();
            object.put( "userId", PreferenceStore.getUserId(context));
            object.put( "authToken", PreferenceStore.getAuth(context));
            // startDate and endDate are the converted dates, not the raw parameters. When
            // conversion is skipped or fails, both keys are absent while the rest of the request
            // is still sent.
            object.put( "employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put( "startDate", convertedFromDate);
            object.put( "endDate", convertedToDate);
            object.put( "action", action);
            object.put( "employeeTimeSheetId", employeeTimeSheetId);
            object.put( "bundleID", PreferenceStore.getBundleId(context));

            jsonObject.put("input", object);
            AppLogger.log("QueryBuilder","generateFilledTimeSheetQuery "," "+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Generates the query to be used for adding a new Task
     */
    public JSONObject generateAddNewTaskQuery(Context context, String startDate, String endDate, String newProjectId, String employeeTimeSheetId, TimeSheetTaskData.EmployeeTaskPanelTO taskData){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put( "userId", PreferenceStore.getUserId(context));
            object.put( "bundleID", PreferenceStore.getBundleId(context));
            object.put( "authToken", PreferenceStore.getAuth(context));
            object.put( "employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put( "startDate", startDate);
            object.put( "endDate", endDate);
            object.put( "employeeTimeSheetId", employeeTimeSheetId);

            JSONObject object1 = new JSONObject();

            object1.put( "bulkAdd", taskData.bulkAdd );
            object1.put( "comment", taskData.comment );
            object1.put( "dateID", taskData.dateID );

            JSONArray jsonArray = new JSONArray();

            // A null dateIDBulk still sends dateIDBulk as an empty array rather than leaving the
            // key out. timesheetDate and taskGroups below are handled the same way.
            if (taskData.dateIDBulk != null) {

                for (int j = 0; j < taskData.dateIDBulk.size(); j++) {
                    jsonArray.put( taskData.dateIDBulk.get(j) );
                }
            }

            object1.put( "dateIDBulk", jsonArray );
            object1.put( "dialogBoxRender", taskData.dialogBoxRender );
            object1.put( "edit", taskData.edit );
            object1.put( "employeeID", taskData.employeeID );
            object1.put( "employeeTimeSheetDateId", taskData.employeeTimeSheetDateId );
            object1.put( "employeeTimeSheetId", taskData.employeeTimeSheetId );
            object1.put( "hasMessage", taskData.hasMessage );
            object1.put( "newTaskId", taskData.newTaskId );

            JSONArray jsonArray1 = new JSONArray();

            if (taskData.timesheetDate != null) {

                for (int i = 0; i < taskData.timesheetDate.size(); i++) {
                    jsonArray1.put( taskData.timesheetDate.get(i) );
                }
            }

            object1.put( "timesheetDate", jsonArray1 );

            JSONArray jsonArray2 = new JSONArray();

            if (taskData.taskGroups != null) {

                for (int k = 0; k < taskData.taskGroups.size(); k++) {

                    JSONObject object2 = new JSONObject();
                    object2.put( "id", taskData.taskGroups.get(k).id );
                    object2.put( "value", taskData.taskGroups.get(k).value );
                    // As with durationList, writing at index k keeps each task group in its list
                    // position.
                    jsonArray2.put( k, object2 );
                }
            }

            object1.put( "taskGroups", jsonArray2 );
            object1.put( "timeHourId", taskData.timeHourId );
            object1.put( "timeMinuteId", taskData.timeMinuteId );
            // newProjectId comes from the parameter, not from taskData. employeeTimeSheetId, by
            // contrast, is sent twice: from the parameter at the top level and from taskData
            // inside employeeTaskPanelTO, and the two values are not checked against each other.
            object1.put( "newProjectId", newProjectId );
            object1.put( "workHours", taskData.workHours );
            object1.put( "employeeTimeSheetDetailId", taskData.employeeTimeSheetDetailId );
            object1.put( "errorMessage", taskData.errorMessage );
            object1.put( "selectedTaskGroupID", taskData.selectedTaskGroupID );

            JSONObject object3 = new JSONObject();

            // taskData.security must be non-null, for the same reason as the lists below. Its
            // fields are copied one by one, so a field added to the security object reaches the
            // request only if a line is added here.
            object3.put( "commentDisabled", taskData.security.commentDisabled );
            object3.put( "commentLabel", taskData.security.commentLabel );
            object3.put( "commentRendered", taskData.security.commentRendered );
            object3.put( "commentRequired", taskData.security.commentRequired );
            object3.put( "commentTitle", taskData.security.commentTitle );
            object3.put( "copyFromPreviousDisabled", taskData.security.copyFromPreviousDisabled );
            object3.put( "copyFromPreviousRendered", taskData.security.copyFromPreviousRendered );
            object3.put( "copyFromPreviousTitle", taskData.security.copyFromPreviousTitle );
            object3.put( "copyFromPrevioustLabel", taskData.security.copyFromPrevioustLabel );
            object3.put( "copyFromPreviousRequired", taskData.security.copyFromPreviousRequired );
            object3.put( "projectIdDisabled", taskData.security.projectIdDisabled );
            object3.put( "projectIdRendered", taskData.security.projectIdRendered );
            object3.put( "projectIdLabel", taskData.security.projectIdLabel );
            object3.put( "projectIdRequired", taskData.security.projectIdRequired );
            object3.put( "projectIdTitle", taskData.security.projectIdTitle );
            object3.put( "taskGroupIdDisabled", taskData.security.taskGroupIdDisabled );
            object3.put( "taskGroupIdLabel", taskData.security.taskGroupIdLabel );
            object3.put( "taskGroupIdRendered", taskData.security.taskGroupIdRendered );
            object3.put( "taskGroupIdRequired", taskData.security.taskGroupIdRequired );
            object3.put( "taskGroupIdTitle", taskData.security.taskGroupIdTitle );
            object3.put( "timeIdTitle", taskData.security.timeIdTitle );
            object3.put( "timeIdDisabled", taskData.security.timeIdDisabled );
            object3.put( "timeIdLabel", taskData.security.timeIdLabel );
            object3.put( "timeIdRendered", taskData.security.timeIdRendered );
            object3.put( "timeIdRequired", taskData.security.timeIdRequired );
            object3.put( "taskIdLabel", taskData.security.taskIdLabel );
            object3.put( "taskIdRendered", taskData.security.taskIdRendered );
            object3.put( "taskIdTitle", taskData.security.taskIdTitle );
            object3.put( "taskIdDisabled", taskData.security.taskIdDisabled );
            object3.put( "taskIdRequired", taskData.security.taskIdRequired );

            object1.put( "security", object3 );

            JSONArray jsonArray3 = new JSONArray();

            JSONArray jsonArray4 = new JSONArray();

            // newTasks and newProjects must be non-null here. A null list throws a
            // NullPointerException, which escapes this method because only JSONException is
            // caught. Empty lists give empty arrays.
            for (int l = 0; l < taskData.newTasks.size(); l++) {
                JSONObject object4 = new JSONObject();
                object4.put( "id", taskData.newTasks.get(l).id );
                object4.put( "value", taskData.newTasks.get(l).value );
                jsonArray3.put( l, object4 );
            }

            for (int n = 0; n < taskData.newProjects.size(); n++) {
                JSONObject object5 = new JSONObject();
                object5.put( "id", taskData.newProjects.get(n).id );
                object5.put( "value", taskData.newProjects.get(n).value );
                jsonArray4.put( n, object5 );
            }

            object1.put( "newTasks", jsonArray3 );
            object1.put( "newProjects", jsonArray4 );
            object.put( "employeeTaskPanelTO", object1 );
            jsonObject.put( "input", object );
            AppLogger.log( "QueryBuilder","AddNewTaskQuery ", " "+jsonObject.toString() );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /*
     * Stateless helper with no fields, so every call builds fresh JSON objects and nothing is shared
     * between requests.
     */
    /**
     * Builds the approval submission body as {"input": {userId, authToken, managerComments,
     * attendanceApprovalTO: {attendanceRegTO: {..., attDetailTO: [one row per detail]},
     * employeeDetail: {...}}, action, bundleID}}. The catch block below describes what comes back
     * when building fails.
     */
    public JSONObject buildApprovalSubmitJson(Context context, AttendanceApprovalData model) {
        JSONObject jsonObject = new JSONObject();
        // Declared outside the try so the method can still return it when building fails. It only
        // receives content at the very end, once everything else has been written.
        JSONObject base = new JSONObject();
        try {
            // userId and authToken are read from PreferenceStore at call time, not from the model.
            // A model built earlier is therefore sent with whatever values are stored now.
            jsonObject.put("userId", PreferenceStore.getUserId(context));
            jsonObject.put("authToken", PreferenceStore.getAuth(context));
            // This is always sent as an empty string; nothing from the model or the caller feeds
            // it.
            jsonObject.put("managerComments", "");
            JSONObject atndanceAppTO = new JSONObject();
            // The child object is attached before it is filled. This works because put keeps the
            // same object reference, so later puts into atndanceAppTO still show up under
            // "attendanceApprovalTO".
            jsonObject.put("attendanceApprovalTO", atndanceAppTO);
            JSONObject attdSubmit = new JSONObject();
            // The same attach-then-fill order is used here. attdSubmit is already reachable from
            // atndanceAppTO when its fields are added.
            atndanceAppTO.put("attendanceRegTO", attdSubmit);
            // org.json's put removes the key when the value is null, so any model field left null
            // is left out of the payload rather than sent as null. This applies to every
            // model-backed put below.
            attdSubmit.put("attRegID", model.attendanceRegTO.attRegID);
            attdSubmit.put("date", model.attendanceRegTO.date);
            attdSubmit.put("attendanceRegCode", model.attendanceRegTO.attendanceRegCode);
            attdSubmit.put("employeeID", model.attendanceRegTO.employeeID);
            attdSubmit.put("stage", model.attendanceRegTO.stage);
            attdSubmit.put("stageID", model.attendanceRegTO.stageID);
            attdSubmit.put("status", model.attendanceRegTO.status);
            attdSubmit.put("organizationID", model.attendanceRegTO.organizationID);
            attdSubmit.put("tenantID", model.attendanceRegTO.tenantID);
            JSONArray dataArray = new JSONArray();
            // An empty attDetailTO list still sends "attDetailTO": []. A null list throws and
            // leaves base empty.
            for (int i = 0; i < model.attendanceRegTO.attDetailTO.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("date", model.attendanceRegTO.attDetailTO.get(i).date);
                jsonObject1.put("shiftName", model.attendanceRegTO.attDetailTO.get(i).shiftName);
                jsonObject1.put("inTime", model.attendanceRegTO.attDetailTO.get(i).inTime);
                jsonObject1.put("outTime", model.attendanceRegTO.attDetailTO.get(i).outTime);
                jsonObject1.put("work", model.attendanceRegTO.attDetailTO.get(i).work);
                jsonObject1.put("actualWork", model.attendanceRegTO.attDetailTO.get(i).actualWork);
                jsonObject1.put("overTime", model.attendanceRegTO.attDetailTO.get(i).overTime);
                // "status", "stage" and "employeeID" also appear in the header and employee
                // objects. Each key lives in its own nested object, so the values do not overwrite
                // one another.
                jsonObject1.put("status", model.attendanceRegTO.attDetailTO.get(i).status);
                jsonObject1.put("employeeAttendanceId", model.attendanceRegTO.attDetailTO.get(i).employeeAttendanceId);
                jsonObject1.put("employeeID", model.attendanceRegTO.attDetailTO.get(i).employeeID);
                jsonObject1.put("sessionID", model.attendanceRegTO.attDetailTO.get(i).sessionID);
                jsonObject1.put("scheduleInTime", model.attendanceRegTO.attDetailTO.get(i).scheduleInTime);
                jsonObject1.put("scheduleOutTime", model.attendanceRegTO.attDetailTO.get(i).scheduleOutTime);
                jsonObject1.put("selected", model.attendanceRegTO.attDetailTO.get(i).selected);
                jsonObject1.put("selectDisabled", model.attendanceRegTO.attDetailTO.get(i).selectDisabled);
                jsonObject1.put("compOffGenerationFlag", model.attendanceRegTO.attDetailTO.get(i).compOffGenerationFlag);
                jsonObject1.put("statusTypeId", model.attendanceRegTO.attDetailTO.get(i).statusTypeId);
                jsonObject1.put("showRegularize", model.attendanceRegTO.attDetailTO.get(i).showRegularize);
                jsonObject1.put("showLeave", model.attendanceRegTO.attDetailTO.get(i).showLeave);
                jsonObject1.put("comment", model.attendanceRegTO.attDetailTO.get(i).comment);
                jsonObject1.put("commentApprover", model.attendanceRegTO.attDetailTO.get(i).commentApprover);
                jsonObject1.put("attEmployeeRegDetailId", model.attendanceRegTO.attDetailTO.get(i).attEmployeeRegDetailId);
                jsonObject1.put("startDateID", model.attendanceRegTO.attDetailTO.get(i).startDateID);
                jsonObject1.put("endDateID", model.attendanceRegTO.attDetailTO.get(i).endDateID);
                jsonObject1.put("empRosterID", model.attendanceRegTO.attDetailTO.get(i).empRosterID);
                jsonObject1.put("orgUnitWorkSiteRosterID", model.attendanceRegTO.attDetailTO.get(i).orgUnitWorkSiteRosterID);
                jsonObject1.put("hrGroupRosterID", model.attendanceRegTO.attDetailTO.get(i).hrGroupRosterID);
                jsonObject1.put("inTimeRegularize", model.attendanceRegTO.attDetailTO.get(i).inTimeRegularize);
                jsonObject1.put("outTimeRegularize", model.attendanceRegTO.attDetailTO.get(i).outTimeRegularize);
                jsonObject1.put("actualInTime", model.attendanceRegTO.attDetailTO.get(i).actualInTime);
                jsonObject1.put("actualOutTime", model.attendanceRegTO.attDetailTO.get(i).actualOutTime);
                jsonObject1.put("oTHours", model.attendanceRegTO.attDetailTO.get(i).oTHours);
                jsonObject1.put("oTHoursHR", model.attendanceRegTO.attDetailTO.get(i).oTHoursHR);
                jsonObject1.put("oTHoursMIN", model.attendanceRegTO.attDetailTO.get(i).oTHoursMIN);
                jsonObject1.put("startTimeHourId", model.attendanceRegTO.attDetailTO.get(i).startTimeHourId);
                jsonObject1.put("endTimeHourId", model.attendanceRegTO.attDetailTO.get(i).endTimeHourId);
                jsonObject1.put("startTimeMinuteId", model.attendanceRegTO.attDetailTO.get(i).startTimeMinuteId);
                jsonObject1.put("endTimeMinuteId", model.attendanceRegTO.attDetailTO.get(i).startTimeMinuteId);
                jsonObject1.put("inTimeSpecified", model.attendanceRegTO.attDetailTO.get(i).inTimeSpecified);
                jsonObject1.put("outTimeSpecified", model.attendanceRegTO.attDetailTO.get(i).outTimeSpecified);
                jsonObject1.put("todayRegularization", model.attendanceRegTO.attDetailTO.get(i).todayRegularization);
                jsonObject1.put("scheduleInTimeSys", model.attendanceRegTO.attDetailTO.get(i).scheduleInTimeSys);
                jsonObject1.put("scheduleOutTimeSys", model.attendanceRegTO.attDetailTO.get(i).scheduleOutTimeSys);
                jsonObject1.put("checkforpresentorabsent", model.attendanceRegTO.attDetailTO.get(i).checkforpresentorabsent);
                jsonObject1.put("regularizedOn", model.attendanceRegTO.attDetailTO.get(i).regularizedOn);
                jsonObject1.put("modifiedInTime", model.attendanceRegTO.attDetailTO.get(i).modifiedInTime);
                jsonObject1.put("modifiedOutTime", model.attendanceRegTO.attDetailTO.get(i).modifiedOutTime);
                jsonObject1.put("workHours", model.attendanceRegTO.attDetailTO.get(i).workHours);
                jsonObject1.put("modInTime", model.attendanceRegTO.attDetailTO.get(i).modInTime);
                jsonObject1.put("modOutTime", model.attendanceRegTO.attDetailTO.get(i).modOutTime);
                jsonObject1.put("timesheetId", model.attendanceRegTO.attDetailTO.get(i).timesheetId);
                jsonObject1.put("otHoursApplicable", model.attendanceRegTO.attDetailTO.get(i).otHoursApplicable);
                jsonObject1.put("selectEmployee", model.attendanceRegTO.attDetailTO.get(i).selectEmployee);
                jsonObject1.put("organizationId", model.attendanceRegTO.attDetailTO.get(i).organizationId);
                jsonObject1.put("overtimeTypeID", model.attendanceRegTO.attDetailTO.get(i).overtimeTypeID);
                jsonObject1.put("hrContentType", model.attendanceRegTO.attDetailTO.get(i).hrContentType);
                jsonObject1.put("overTimeType", model.attendanceRegTO.attDetailTO.get(i).overTimeType);
                jsonObject1.put("oTHoursHROld", model.attendanceRegTO.attDetailTO.get(i).oTHoursHROld);
                jsonObject1.put("oTHoursMINOld", model.attendanceRegTO.attDetailTO.get(i).oTHoursMINOld);
                jsonObject1.put("modifiedInTimeOld", model.attendanceRegTO.attDetailTO.get(i).modifiedInTimeOld);
                jsonObject1.put("modifiedOutTimeOld", model.attendanceRegTO.attDetailTO.get(i).modifiedOutTimeOld);
                jsonObject1.put("lateEarlyStatus", model.attendanceRegTO.attDetailTO.get(i).lateEarlyStatus);
                jsonObject1.put("overtimeTypeRender", model.attendanceRegTO.attDetailTO.get(i).overtimeTypeRender);
                jsonObject1.put("overtimeRender", model.attendanceRegTO.attDetailTO.get(i).overtimeRender);
                jsonObject1.put("expectedInTime", model.attendanceRegTO.attDetailTO.get(i).expectedInTime);
                jsonObject1.put("expectedoutTime", model.attendanceRegTO.attDetailTO.get(i).expectedoutTime);
                jsonObject1.put("approverName", model.attendanceRegTO.attDetailTO.get(i).approverName);
                jsonObject1.put("stage", model.attendanceRegTO.attDetailTO.get(i).stage);
                jsonObject1.put("stageCompletionDate", model.attendanceRegTO.attDetailTO.get(i).stageCompletionDate);
                jsonObject1.put("overtimeAdjustment", model.attendanceRegTO.attDetailTO.get(i).overtimeAdjustment);
                jsonObject1.put("overtimeAdjustmentValue", model.attendanceRegTO.attDetailTO.get(i).overtimeAdjustmentValue);
                jsonObject1.put("oTHoursHROriginal", model.attendanceRegTO.attDetailTO.get(i).oTHoursHROriginal);
                jsonObject1.put("oTHoursMINOriginal", model.attendanceRegTO.attDetailTO.get(i).oTHoursMINOriginal);
                jsonObject1.put("shiftTypeName", model.attendanceRegTO.attDetailTO.get(i).shiftTypeName);
                jsonObject1.put("messageIn", model.attendanceRegTO.attDetailTO.get(i).messageIn);
                jsonObject1.put("messageOut", model.attendanceRegTO.attDetailTO.get(i).messageOut);
                jsonObject1.put("remarkIn", model.attendanceRegTO.attDetailTO.get(i).remarkIn);
                jsonObject1.put("remarkOut", model.attendanceRegTO.attDetailTO.get(i).remarkOut);
                jsonObject1.put("outTimeActual", model.attendanceRegTO.attDetailTO.get(i).outTimeActual);
                jsonObject1.put("shiftId", model.attendanceRegTO.attDetailTO.get(i).shiftId);
                jsonObject1.put("shiftList", model.attendanceRegTO.attDetailTO.get(i).shiftList);
                jsonObject1.put("statusId", model.attendanceRegTO.attDetailTO.get(i).statusId);
                jsonObject1.put("reasonShow", model.attendanceRegTO.attDetailTO.get(i).reasonShow);
                jsonObject1.put("reasontypeId", model.attendanceRegTO.attDetailTO.get(i).reasontypeId);
                jsonObject1.put("regTypeId", model.attendanceRegTO.attDetailTO.get(i).regTypeId);
                jsonObject1.put("inShiftPremiseID", model.attendanceRegTO.attDetailTO.get(i).inShiftPremiseID);
                jsonObject1.put("disableTime", model.attendanceRegTO.attDetailTO.get(i).disableTime);
                jsonObject1.put("weekOffSelectDisabled", model.attendanceRegTO.attDetailTO.get(i).weekOffSelectDisabled);
                jsonObject1.put("weekOffSelectValue", model.attendanceRegTO.attDetailTO.get(i).weekOffSelectValue);
                jsonObject1.put("leaveType", model.attendanceRegTO.attDetailTO.get(i).leaveType);
                // i counts up from 0 in list order, so put(i, ...) simply appends and the array
                // keeps the list's order. For example, three details fill indices 0, 1 and 2 with
                // no gaps.
                dataArray.put(i, jsonObject1);
            }
            // The array is attached after the loop, so it is present even if the list is empty.
            // The header fields continue after it.
            attdSubmit.put("attDetailTO", dataArray);
            attdSubmit.put("submitTransitionButton", model.attendanceRegTO.submitTransitionButton);
            attdSubmit.put("withdrawTransitionButton", model.attendanceRegTO.withdrawTransitionButton);
            attdSubmit.put("rejectTransitionButton", model.attendanceRegTO.rejectTransitionButton);
            attdSubmit.put("resubmitTransitionButton", model.attendanceRegTO.resubmitTransitionButton);
            attdSubmit.put("approveTransitionButton", model.attendanceRegTO.approveTransitionButton);
            attdSubmit.put("loggedInUserId", model.attendanceRegTO.loggedInUserId);
            attdSubmit.put("otshow", model.attendanceRegTO.otshow);
            attdSubmit.put("adjustedOtHours", model.attendanceRegTO.adjustedOtHours);
            attdSubmit.put("actorID", model.attendanceRegTO.actorID);
            attdSubmit.put("calledbySchedular", model.attendanceRegTO.calledbySchedular);
            attdSubmit.put("rgbColor", model.attendanceRegTO.rgbColor);
            attdSubmit.put("completeStageId", model.attendanceRegTO.completeStageId);
            attdSubmit.put("overtimeTypeVisible", model.attendanceRegTO.overtimeTypeVisible);
            attdSubmit.put("overtimeTypeRequired", model.attendanceRegTO.overtimeTypeRequired);
            attdSubmit.put("overtimeTypeDisabled", model.attendanceRegTO.overtimeTypeDisabled);
            attdSubmit.put("reasonRendered", model.attendanceRegTO.reasonRendered);
            attdSubmit.put("reasonRequired", model.attendanceRegTO.reasonRequired);
            attdSubmit.put("reasonDisabled", model.attendanceRegTO.reasonDisabled);
            // Despite its name, this holds a single JSON object under "employeeDetail", not an
            // array.
            JSONObject employeeDetailArray = new JSONObject();
            // The same attach-then-fill order applies to the employee block.
            atndanceAppTO.put("employeeDetail", employeeDetailArray);
            employeeDetailArray.put("employeeCode", model.employeeDetail.employeeCode);
            employeeDetailArray.put("employeeName", model.employeeDetail.employeeName);
            employeeDetailArray.put("dateOfJoining", model.employeeDetail.dateOfJoining);
            employeeDetailArray.put("dateOfConfirmation", model.employeeDetail.dateOfConfirmation);
            employeeDetailArray.put("designation", model.employeeDetail.designation);
            employeeDetailArray.put("grade", model.employeeDetail.grade);
            employeeDetailArray.put("location", model.employeeDetail.location);
            employeeDetailArray.put("organizationUnit", model.employeeDetail.organizationUnit);
            employeeDetailArray.put("l1managerName", model.employeeDetail.l1managerName);
            employeeDetailArray.put("l2ManagerNAme", model.employeeDetail.l2ManagerNAme);
            employeeDetailArray.put("hrManagerNAme", model.employeeDetail.hrManagerNAme);
            employeeDetailArray.put("officialMailId", model.employeeDetail.officialMailId);
            employeeDetailArray.put("personalMailId", model.employeeDetail.personalMailId);
            employeeDetailArray.put("hasL1manager", model.employeeDetail.hasL1manager);
            employeeDetailArray.put("hasL2Manager", model.employeeDetail.hasL2Manager);
            employeeDetailArray.put("hashrManager", model.employeeDetail.hashrManager);
            employeeDetailArray.put("businessUnit", model.employeeDetail.businessUnit);
            employeeDetailArray.put("hasOrgUnit", model.employeeDetail.hasOrgUnit);
            employeeDetailArray.put("hasLocation", model.employeeDetail.hasLocation);
            employeeDetailArray.put("hadGrade", model.employeeDetail.hadGrade);
            employeeDetailArray.put("leavingReasonId", model.employeeDetail.leavingReasonId);
            employeeDetailArray.put("comments", model.employeeDetail.comments);
            employeeDetailArray.put("resignationDate", model.employeeDetail.resignationDate);
            employeeDetailArray.put("expectedRelievingDate", model.employeeDetail.expectedRelievingDate);
            employeeDetailArray.put("hasActiveResignation", model.employeeDetail.hasActiveResignation);
            employeeDetailArray.put("employeeId", model.employeeDetail.employeeId);
            employeeDetailArray.put("resignationId", model.employeeDetail.resignationId);
            employeeDetailArray.put("reaonOfRetention", model.employeeDetail.reaonOfRetention);
            employeeDetailArray.put("noticePeriod", model.employeeDetail.noticePeriod);
            employeeDetailArray.put("resignationCode", model.employeeDetail.resignationCode);
            employeeDetailArray.put("resignationStatus", model.employeeDetail.resignationStatus);
            employeeDetailArray.put("releeivingDate", model.employeeDetail.releeivingDate);
            // This "userId" is separate from the top-level one. This one is copied from
            // model.employeeDetail, while the top-level one is read from PreferenceStore, and the
            // two can differ.
            employeeDetailArray.put("userId", model.employeeDetail.userId);
            employeeDetailArray.put("orgId", model.employeeDetail.orgId);
            employeeDetailArray.put("tenantId", model.employeeDetail.tenantId);
            employeeDetailArray.put("stageRoles", model.employeeDetail.stageRoles);
            employeeDetailArray.put("creationDate", model.employeeDetail.creationDate);
            employeeDetailArray.put("separationreasonId", model.employeeDetail.separationreasonId);
            employeeDetailArray.put("approverComments", model.employeeDetail.approverComments);
            employeeDetailArray.put("resignationTypeId", model.employeeDetail.resignationTypeId);
            employeeDetailArray.put("resignationModeId", model.employeeDetail.resignationModeId);
            // The key is spelled "appreciationWord" but the field is spelled appreciationword.
            // Receivers read the key, so renaming the field does not change the payload, and
            // changing the key does.
            employeeDetailArray.put("appreciationWord", model.employeeDetail.appreciationword);
            employeeDetailArray.put("leavingReasonType", model.employeeDetail.leavingReasonType);
            employeeDetailArray.put("separationReason", model.employeeDetail.separationReason);
            employeeDetailArray.put("resignationType", model.employeeDetail.resignationType);
            employeeDetailArray.put("actualRelievingDate", model.employeeDetail.actualRelievingDate);
            employeeDetailArray.put("resignationMode", model.employeeDetail.resignationMode);
            employeeDetailArray.put("retaintiondate", model.employeeDetail.retaintiondate);
            employeeDetailArray.put("considerForHire", model.employeeDetail.considerForHire);
            employeeDetailArray.put("hrSeparationreasonId", model.employeeDetail.hrSeparationreasonId);
            employeeDetailArray.put("hrSeparationreason", model.employeeDetail.hrSeparationreason);
            employeeDetailArray.put("status", model.employeeDetail.status);
            employeeDetailArray.put("permanatAddress", model.employeeDetail.permanatAddress);
            employeeDetailArray.put("correspondanceAddress", model.employeeDetail.correspondanceAddress);
            employeeDetailArray.put("mobileNo", model.employeeDetail.mobileNo);
            employeeDetailArray.put("downloadFilePath", model.employeeDetail.downloadFilePath);
            employeeDetailArray.put("downloadFileName", model.employeeDetail.downloadFileName);
            employeeDetailArray.put("gradeId", model.employeeDetail.gradeId);
            employeeDetailArray.put("designationId", model.employeeDetail.designationId);
            employeeDetailArray.put("l1ManagerId", model.employeeDetail.l1ManagerId);
            employeeDetailArray.put("l2ManagerId", model.employeeDetail.l2ManagerId);
            employeeDetailArray.put("hrManagerId", model.employeeDetail.hrManagerId);
            employeeDetailArray.put("retainable", model.employeeDetail.retainable);
            employeeDetailArray.put("downloadFileName2", model.employeeDetail.downloadFileName2);
            employeeDetailArray.put("downloadFilePath2", model.employeeDetail.downloadFilePath2);
            employeeDetailArray.put("employeeCategorytypeID", model.employeeDetail.employeeCategorytypeID);
            employeeDetailArray.put("ctc", model.employeeDetail.ctc);
            employeeDetailArray.put("payStructure", model.employeeDetail.payStructure);
            employeeDetailArray.put("selected", model.employeeDetail.selected);
            employeeDetailArray.put("orgUnitList", model.employeeDetail.orgUnitList);
            employeeDetailArray.put("locationList", model.employeeDetail.locationList);
            employeeDetailArray.put("designationList", model.employeeDetail.designationList);
            employeeDetailArray.put("probationPeriod", model.employeeDetail.probationPeriod);
            employeeDetailArray.put("actualConfirmationDate", model.employeeDetail.actualConfirmationDate);
            employeeDetailArray.put("employmentType", model.employeeDetail.employmentType);
            employeeDetailArray.put("orgUnitParentHirerchy", model.employeeDetail.orgUnitParentHirerchy);
            // action is fixed empty, like managerComments. bundleID, like the credentials, comes
            // from PreferenceStore rather than the model.
            jsonObject.put("action", "");
            jsonObject.put("bundleID", PreferenceStore.getBundleId(context));
            // The request is attached to base only after every field has been written. An
            // exception anywhere before this line leaves base empty, so the caller gets {} rather
            // than a partly filled request.
            base.put("input", jsonObject);
            // This runs after base is complete, so the logged text matches the object that is
            // returned.
            AppLogger.debug("QueryBuilder", "attendance aproval submit ", " " + base.toString());

        } catch (Exception e) {
            // Every exception ends here and is not rethrown, including a NullPointerException when
            // model.attendanceRegTO, its attDetailTO list or model.employeeDetail is null. A
            // missing "input" key in the returned object is therefore the only sign that building
            // failed.
            e.printStackTrace();
        }

        return base;
    }

    /*
     * Builds the JSON request bodies and endpoint URLs for the services. Every body wraps its fields
     * in one object under "input". Each builder catches the exception, prints it and still returns
     * what it had built, so a failure gives a partly filled or empty object rather than null. Passing
     * null to JSONObject.put removes the key, so null arguments drop fields instead of sending JSON
     * null. Only JSONObject.NULL sends an explicit null.
     */
    @SuppressWarnings("SpellCheckingInspection")
    /**
     * generate addNewTask Query
     *
     * @param context          Context
     * @param startDate        String
     * @param endDate          String
     * @param empTimeSheetIDTO String
     * @param timesheetDate    TimeSheetDateData
     * @return JSONObject
     */
    public JSONObject generateAddNewTaskQuery(Context context, String startDate, String endDate, String empTimeSheetIDTO, CreateTimeSheetData.TimeSheetDateData timesheetDate) {
        // The day's fields are copied one to one from timesheetDate under matching keys. The tasks
        // for that day go into a nested "timeSheetTaskTO" array.
        JSONObject addNewTaskQuery = new JSONObject();

        try {
            JSONObject addNewTaskData = new JSONObject();
            addNewTaskData.put("userId", PreferenceStore.getUserId(context));
            addNewTaskData.put("bundleID", PreferenceStore.getBundleId(context));
            addNewTaskData.put("authToken", PreferenceStore.getAuth(context));
            // A null profile throws a NullPointerException here, which escapes the JSONException
            // catch. The same holds wherever getUserProfile(context) is dereferenced in this
            // class.
            addNewTaskData.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            addNewTaskData.put("startDate", startDate);
            addNewTaskData.put("endDate", endDate);
            addNewTaskData.put("employeeTimeSheetId", empTimeSheetIDTO);
            JSONObject timeSheetDateTO = new JSONObject();
            timeSheetDateTO.put("displayDate", timesheetDate.displayDate);
            timeSheetDateTO.put("workHours", timesheetDate.workHours);
            timeSheetDateTO.put("shift", timesheetDate.shift);
            timeSheetDateTO.put("shiftHours", timesheetDate.shiftHours);
            timeSheetDateTO.put("sheetHours", timesheetDate.sheetHours);
            timeSheetDateTO.put("sheetHoursStr", timesheetDate.sheetHoursStr);
            timeSheetDateTO.put("sheetDateID", timesheetDate.sheetDateID);
            timeSheetDateTO.put("renderProjectDetails", timesheetDate.renderProjectDetails);
            timeSheetDateTO.put("status", timesheetDate.status);
            timeSheetDateTO.put("modifiedInTime", timesheetDate.modifiedInTime);
            timeSheetDateTO.put("modifiedOutTime", timesheetDate.modifiedOutTime);
            timeSheetDateTO.put("actualInTime", timesheetDate.actualInTime);
            timeSheetDateTO.put("actualOutTime", timesheetDate.actualOutTime);
            timeSheetDateTO.put("oTHours", timesheetDate.oTHours);
            timeSheetDateTO.put("oTHoursHR", timesheetDate.oTHoursHR);
            timeSheetDateTO.put("oTHoursMIN", timesheetDate.oTHoursMIN);
            timeSheetDateTO.put("startDateID", timesheetDate.startDateID);
            timeSheetDateTO.put("endDateID", timesheetDate.endDateID);
            timeSheetDateTO.put("inTime", timesheetDate.inTime);
            timeSheetDateTO.put("outTime", timesheetDate.outTime);
            timeSheetDateTO.put("showRegularize", timesheetDate.showRegularize);
            timeSheetDateTO.put("showLeave", timesheetDate.showLeave);
            timeSheetDateTO.put("checkforpresentorabsent", timesheetDate.checkforpresentorabsent);
            timeSheetDateTO.put("timesheetId", timesheetDate.timesheetId);
            timeSheetDateTO.put("rosterId", timesheetDate.rosterId);
            timeSheetDateTO.put("orgUnitWorkSiteId", timesheetDate.orgUnitWorkSiteId);
            timeSheetDateTO.put("attendanceId", timesheetDate.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timesheetDate.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timesheetDate.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timesheetDate.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timesheetDate.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timesheetDate.shiftTypeName);
            timeSheetDateTO.put("attendanceId", timesheetDate.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timesheetDate.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timesheetDate.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timesheetDate.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timesheetDate.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timesheetDate.shiftTypeName);
            JSONArray timeSheetTaskTo = new JSONArray();
            // timeSheetTaskTO must not be null. An empty list sends "timeSheetTaskTO": [].
            for (int i = 0; i < timesheetDate.timeSheetTaskTO.size(); i++) {
                JSONObject timeSheetTaskTOObj = new JSONObject();
                timeSheetTaskTOObj.put("comment", timesheetDate.timeSheetTaskTO.get(i).comment);
                timeSheetTaskTOObj.put("projectId", timesheetDate.timeSheetTaskTO.get(i).projectId);
                timeSheetTaskTOObj.put("projectName", timesheetDate.timeSheetTaskTO.get(i).projectName);
                timeSheetTaskTOObj.put("taskDetailID", timesheetDate.timeSheetTaskTO.get(i).taskDetailID);
                timeSheetTaskTOObj.put("taskId", timesheetDate.timeSheetTaskTO.get(i).taskId);
                timeSheetTaskTOObj.put("taskName", timesheetDate.timeSheetTaskTO.get(i).taskName);
                timeSheetTaskTOObj.put("work", timesheetDate.timeSheetTaskTO.get(i).work);
                timeSheetTaskTOObj.put("workHours", timesheetDate.timeSheetTaskTO.get(i).workHours);
                // Writing at index i keeps the tasks in list order. The indexes run 0..size-1 with
                // no gaps, so no null padding is inserted.
                timeSheetTaskTo.put(i, timeSheetTaskTOObj);
            }
            timeSheetDateTO.put("timeSheetTaskTO", timeSheetTaskTo);
            addNewTaskData.put("timeSheetDateTO", timeSheetDateTO);
            addNewTaskQuery.put("input", addNewTaskData);
            AppLogger.logDebug("QueryBuilder", "AddNewTaskQuery ", " " + addNewTaskQuery.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is returned even if building failed part-way, so it may lack "input".
        return addNewTaskQuery;
    }

    /**
     * this method will generate auth token query
     *
     * @param context      Var that holds Context Object
     * @param usernameOrID Var that holds the device identifier
     * @return JSONObject
     */
    public JSONObject generateAuthTokenQuery(Context context, String usernameOrID) {
        // Only a trimmed "deviceID" is sent. This body carries no user, token or bundle fields.
        JSONObject companyAuthQuery = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            if (usernameOrID != null) {
                // Trimming keeps surrounding whitespace out of the identifier sent to the server.
                data.put("deviceID", usernameOrID.trim());
            } else {
                data.put("deviceID", usernameOrID.trim());
            }
            companyAuthQuery.put("input", data);
            AppLogger.logDebug("QueryBuilder", "Auth Token", " " + companyAuthQuery.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return companyAuthQuery;
    }

    /**
     * Generate the Approval queries
     *
     * @param context            Context
     * @param ndcTaskId          String
     * @param resignationID      String
     * @param approvalActionType String
     * @param note               String
     * @param roleID             String
     * @return JSONObject
     */
    public JSONObject generateNdcApprovalQuery(Context context, String ndcTaskId, String resignationID, String approvalActionType, String note, String roleID) {
        JSONObject query = new JSONObject();
        try {
            JSONObject object = new JSONObject();

            object.put("authToken", PreferenceStore.getAuth(context));
            object.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put("userId", PreferenceStore.getUserId(context));


            // The keys follow the server's field names, not the parameter names. ndcTaskId goes
            // out as "resignationID", resignationID as "stageId" and approvalActionType as
            // "stageTypeID".
            object.put("resignationID", ndcTaskId);
            object.put("stageId", resignationID);
            object.put("stageTypeID", approvalActionType);
            // The role list is sent as one string, not a JSON array. Doubled outer brackets are
            // collapsed and every space is removed, e.g. "[[1, 2]]" becomes "[1,2]". Spaces inside
            // role values are stripped as well.
            object.put("roleList", PreferenceStore.loadUserProfile(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            object.put("roleID", note);
            object.put("workflowStageType", note);
            object.put("bundleID", PreferenceStore.getBundleId(context));

            query.put("input", object);
            AppLogger.logDebug("QueryBuilder", "NDCApprovalQuery JSON", " " + query.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return query;
    }

    /**
     * Generate reimbursement list query
     *
     * @param context    Context
     * @param pageNumber int
     * @param offset     int
     * @return JSONObject
     */
    public JSONObject generateLoadReimbursementListQuery(Context context, int pageNumber, int offset) {
        JSONObject query = new JSONObject();
        try {
            JSONObject object = new JSONObject();

            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            object.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            // pageNumber and offset are passed through unchecked, so paging arithmetic is the
            // caller's concern.
            object.put("pageNumber", pageNumber);
            object.put("offset", offset);
            object.put("bundleID", PreferenceStore.getBundleId(context));

            query.put("input", object);

            AppLogger.logDebug("QueryBuilder", "generate Load Reimbursement List", " " + query.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return query;
    }

    /**
     * Generate L2 list query
     *
     * @param context         Context
     * @param pageNumber      int
     * @param querySearchText String
     * @param reimbursementId String
     * @return JSONObject
     */
    public JSONObject generateL2ListQuery(Context context, int pageNumber, String querySearchText, String reimbursementId) {
        JSONObject l2Query = new JSONObject();
        try {
            JSONObject object = new JSONObject();

            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            object.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put("pageNumber", pageNumber);
            // A null search text drops the "search" key.
            object.put("search", querySearchText);
            // The page size is fixed at 25 here, while the reimbursement list takes its offset
            // from the caller.
            object.put("offset", 25);
            // With no reimbursementId the key is left out entirely rather than sent as null.
            if (reimbursementId != null) {
                object.put("reimbursementID", reimbursementId);
            }

            l2Query.put("input", object);
            AppLogger.logDebug("QueryBuilder", "Generate L2 List Query", " " + l2Query.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return l2Query;
    }

    /**
     * Generate change distance URL
     *
     * @param initnalFlowFlag boolean
     * @return String
     */
    public String generateChangeDistanceUrl(Context mContext, boolean initnalFlowFlag) {

        // URL = base + urlIdentifier + "/" + versionName. For example, identifier "abc" and
        // version "1.2" give base + "abc/1.2". No separator is added between the base and the
        // identifier, so the chosen base constant must already end where the identifier begins.
        StringBuilder changeDistanceUrlStr;
        // true selects the initial-flow base URL, and false the regular one. The suffix is
        // identical for both.
        if (initnalFlowFlag) {
            changeDistanceUrlStr = new StringBuilder(ServiceUrls.CHANGE_DISTANCE_INITIAL_URL);
        } else {
            changeDistanceUrlStr = new StringBuilder(ServiceUrls.CHANGE_DISTANCE_URL);
        }
        changeDistanceUrlStr.append(PreferenceStore.getOrganisationId(mContext));
        changeDistanceUrlStr.append("/");
        changeDistanceUrlStr.append(AppUtils2.getAppVersionName(mContext));
        AppLogger.logDebug("QueryBuilder", " change Distance API", " " + changeDistanceUrlStr.toString());
        return changeDistanceUrlStr.toString();
    }

    /**
     * Generate view reimbursement information query
     *
     * @param context             Context
     * @param reimbursementId     String
     * @param reimbursementDetail String
     * @param isRejectedItem      boolean
     * @return JSONObject
     */
    public JSONObject generateViewClaimInfoQuery(Context context, String reimbursementId, String reimbursementDetail, boolean isRejectedItem) {
        JSONObject getReimbursementInfo = new JSONObject();
        try {
            JSONObject object = new JSONObject();

            object.put("userId", PreferenceStore.getUserId(context));
            object.put("bundleID", PreferenceStore.getBundleId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            object.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            object.put("reimburseMentID", reimbursementId);
            object.put("reimbursementDetailid", reimbursementDetail);
            // The rejected-item flag is sent as a boolean under "fromActivity".
            object.put("fromActivity", isRejectedItem);
            getReimbursementInfo.put("input", object);
            AppLogger.logDebug("QueryBuilder", " View claim Info Query ", " " + getReimbursementInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getReimbursementInfo;
    }

    /**
     * Generate the emp payroll information query
     *
     * @param context           Context
     * @param slipTypeSelected  String
     * @param yearSelected      String
     * @param monthSelected     String
     * @param dateSelected      String
     * @param payCycleSelected  String
     * @param finYearSelected   String
     * @return JSONObject
     */
    public JSONObject generatePayrollFetchQuery(Context context, String slipTypeSelected, String yearSelected, String monthSelected, String dateSelected, String payCycleSelected, String finYearSelected) {
        JSONObject payrollDataQuery = new JSONObject();

        try {
            JSONObject object = new JSONObject();

            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            // Here "input" holds only the identity fields. "roleList", "slipType", "employeeCode"
            // and the selections sit beside it at the top level, unlike the other builders, which
            // nest everything under "input".
            payrollDataQuery.put("input", object);
            payrollDataQuery.put("roleList", buildRoleListArray(context));
            payrollDataQuery.put("slipType", slipTypeSelected);
            payrollDataQuery.put("employeeCode", PreferenceStore.getEmployeeCode(context));
            // This runs after "input" was attached, and bundleID still reaches the request because
            // the nested object is stored by reference. It must be put on this same object, not on
            // a copy.
            object.put("bundleID", PreferenceStore.getBundleId(context));
            // An empty selection is sent as explicit JSON null, and a non-empty one as the string.
            // A null argument fails on equals with a NullPointerException, which this catch does
            // not handle.
            if (yearSelected.equals("")) {
                payrollDataQuery.put("yearSelected", JSONObject.NULL);
            } else {
                payrollDataQuery.put("yearSelected", yearSelected);
            }
            if (monthSelected.equals("")) {
                payrollDataQuery.put("monthSelected", JSONObject.NULL);
            } else {
                payrollDataQuery.put("monthSelected", monthSelected);
            }
            if (dateSelected.equals("")) {
                payrollDataQuery.put("dateSelected", JSONObject.NULL);
            } else {
                payrollDataQuery.put("dateSelected", dateSelected);
            }
            if (payCycleSelected.equals("")) {
                payrollDataQuery.put("payCycleSelected", JSONObject.NULL);
            } else {
                payrollDataQuery.put("payCycleSelected", payCycleSelected);
            }
            if (finYearSelected.equals("")) {
                payrollDataQuery.put("finYearSelected", JSONObject.NULL);
            } else {
                payrollDataQuery.put("finYearSelected", finYearSelected);
            }

            AppLogger.logDebug("QueryBuilder", "generatePayrollFetchQuery", " " + payrollDataQuery.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payrollDataQuery;
    }

    /**
     * Generate leave resubmit query
     *
     * @param context      Context
     * @param data         LeaveApprovalData
     * @param employeeNote String
     * @return JSONObject
     */
    public JSONObject generateLeaveResubmitQuery(Context context, LeaveApprovalData data, String employeeNote) {
        JSONObject Object = new JSONObject();
        JSONObject approvalObject = new JSONObject();
        try {
            Object.put("userId", PreferenceStore.getUserId(context));
            Object.put("authToken", PreferenceStore.getAuth(context));
            Object.put("leaveTypeId", data.leaveTypeId);
            Object.put("leaveDuration", data.durationType);
            Object.put("leaveDurationTypeId", data.durationTypeID);
            Object.put("leaveType", data.leaveType);
            Object.put("startDate", data.startDate);
            Object.put("employeeId", data.employeeId);
            Object.put("endDate", data.endDate);
            Object.put("leaveReasonId", data.leaveReasonId);
            Object.put("leaveReason", data.leaveReason);
            Object.put("empLeaveID", data.employeeLeaveId);
            Object.put("stageid", data.stageId);
            Object.put("comment", employeeNote);
            if (data.compOffDateID != null) {
                // All square brackets are stripped from the string form of the IDs, and separators
                // are kept. A value rendered as "[12, 34]" is sent as "12, 34". compOffDate is
                // sent only alongside it.
                Object.put("compOffDateID", String.valueOf(data.compOffDateID).replaceAll("\\[", "").replaceAll("\\]", ""));
                Object.put("compOffDate", data.compOffDate);
            }
            Object.put("bundleID", PreferenceStore.getBundleId(context));
            approvalObject.put("input", Object);
            AppLogger.logDebug("QueryBuilder", "leave resubmit submit ", " " + approvalObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return approvalObject;
    }

    /**
     * Generate leave withdraw query
     *
     * @param context           Context
     * @param leaveHistoryData  LeaveHistoryData
     * @param withdrawReason    String
     * @return JSONObject
     */
    public JSONObject generateLeaveWithdrawQuery(Context context, LeaveHistoryData leaveHistoryData, String withdrawReason) {
        JSONObject query = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            // "action" and "Comments" are always sent as empty strings. The user's reason travels
            // separately in "withdrawlComment".
            object.put("action", "");
            object.put("leaveTypeId", leaveHistoryData.leaveTypeId);
            object.put("leaveType", leaveHistoryData.myLeaveType);
            object.put("totalLeaveCount", leaveHistoryData.totalLeaveCount);
            object.put("Comments", "");
            object.put("startDate", leaveHistoryData.myLeaveStartDate);
            object.put("endDate", leaveHistoryData.myLeaveEndDate);
            object.put("leaveReasonId", leaveHistoryData.leaveReasonId);
            object.put("leaveReason", leaveHistoryData.myLeaveReason);
            object.put("employeeLeaveId", leaveHistoryData.employeeLeaveID);
            object.put("leaveDescription", leaveHistoryData.leaveDescription);
            object.put("durationType", leaveHistoryData.durationType);
            object.put("employeeId", leaveHistoryData.employeeId);
            object.put("withdrawlComment", withdrawReason);
            object.put("stageId", leaveHistoryData.stageId);
            object.put("bundleID", PreferenceStore.getBundleId(context));
            object.put("durationTypeID", leaveHistoryData.durationTypeID);


            query.put("input", object);
            AppLogger.logDebug("QueryBuilder", "generatePayrollFetchQuery", " " + query.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return query;
    }

    /**
     * Will Generate Help Desk URL
     *
     * @return String
     */
    public String generateHelpDeskUrl(BaseActivity activity) {
        // Same URL shape as the change-distance URL: base + urlIdentifier + "/" + versionName.
        StringBuilder helpDeskString = new StringBuilder(ServiceUrls.HELP_DESK_URL);
        helpDeskString.append(PreferenceStore.getOrganisationId(activity));
        helpDeskString.append("/");
        helpDeskString.append(AppUtils2.getAppVersionName(activity));
        AppLogger.logDebug("QueryBuilder", "helpDeskFetch", " " + helpDeskString.toString());
        return helpDeskString.toString();
    }

    /**
     * Generate my query fetch query
     *
     * @param context Context
     * @return JSONObject
     */
    public JSONObject generateMyQueriesFetchQuery(Context context, int pageNumber) {
        JSONObject helpDeskQuery = new JSONObject();
        try {
            JSONObject authObj = new JSONObject();
            authObj.put("userId", PreferenceStore.getUserId(context));
            authObj.put("authToken", PreferenceStore.getAuth(context));
            // pageNumber is passed through as given.
            authObj.put("pageNumber", pageNumber);
            authObj.put("bundleID", PreferenceStore.getBundleId(context));
            helpDeskQuery.put("input", authObj);
            AppLogger.logDebug("QueryBuilder", "generateMyQueriesFetch ", " " + helpDeskQuery.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return helpDeskQuery;
    }

    /**
     * Generate Additional QueryUrl
     *
     * @return String
     */
    public String generateAdditionalQueryUrl(Context mContext) {
        // Same URL shape as the help desk URL: base + urlIdentifier + "/" + versionName.
        StringBuilder additionalQueryUrl = new StringBuilder(ServiceUrls.ADDITIONAL_QUERY_URL);
        additionalQueryUrl.append(PreferenceStore.getOrganisationId(mContext));
        additionalQueryUrl.append("/");
        additionalQueryUrl.append(AppUtils2.getAppVersionName(mContext));
        AppLogger.logDebug("QueryBuilder", "Additional_Query_URL", " " + additionalQueryUrl.toString());
        return additionalQueryUrl.toString();
    }

    /**
     * Builds the body for an additional message on an existing ticket. ticketId identifies the
     * ticket, and a null ticketId drops that key.
     */
    public JSONObject generateAdditionalQuery(Context context, String subject, String message, String ticketId) {
        JSONObject helpDeskQuery = new JSONObject();
        try {
            JSONObject authObj = new JSONObject();
            authObj.put("userId", PreferenceStore.getUserId(context));
            authObj.put("authToken", PreferenceStore.getAuth(context));
            authObj.put("subject", subject);
            authObj.put("message", message);
            authObj.put("ticketId", ticketId);
            authObj.put("bundleID", PreferenceStore.getBundleId(context));
            helpDeskQuery.put("input", authObj);
            AppLogger.logDebug("QueryBuilder", "Additional_query ", " " + helpDeskQuery.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return helpDeskQuery;
    }

    /**
     * Generate help desk submit query
     *
     * @param context         Context
     * @param queueName       String
     * @param querySubject    String
     * @param queryMessage    String
     * @param attachmentsList ArrayList
     * @return JSONObject
     */
    public JSONObject generateHelpDeskSubmitQuery(Context context, String queueName, String querySubject, String queryMessage, ArrayList<String> attachmentsList) {
        JSONObject helpDeskQuery = new JSONObject();
        int attachmentCount = 0;
        try {
            JSONObject authObj = new JSONObject();
            authObj.put("userId", PreferenceStore.getUserId(context));
            authObj.put("authToken", PreferenceStore.getAuth(context));
            authObj.put("queueName", queueName);
            authObj.put("subject", querySubject);
            authObj.put("message", queryMessage);
            authObj.put("bundleID", PreferenceStore.getBundleId(context));

            // At most five attachments are sent
            JSONArray attachmentListOrg = new JSONArray();
            // A null or empty list leaves the count at 0, so "attachmentList" is still sent as an
            // empty array.
            if (attachmentsList != null && attachmentsList.size() > 0) {
                // The count is capped at five. For example, 3 paths send 3, and 7 paths send the
                // first 5 while the rest are dropped without notice.
                if (attachmentsList.size() < 5) {
                    attachmentCount = attachmentsList.size();
                } else {
                    attachmentCount = 5;
                }
            }

            for (int i = 0; i < attachmentCount; i++) {
                JSONObject attachmentListObj = new JSONObject();
                // Each path is wrapped in its own object under "attachmentPath" rather than sent
                // as a bare string.
                attachmentListObj.put("attachmentPath", attachmentsList.get(i));
                attachmentListOrg.put(i, attachmentListObj);
            }
            authObj.put("attachmentList", attachmentListOrg);

            helpDeskQuery.put("input", authObj);
            AppLogger.logDebug("QueryBuilder", "generateHelpDeskSubmitQuery ", " " + helpDeskQuery.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return helpDeskQuery;
    }

    /**
     * Generate edit profile query
     *
     * @param context          Context
     * @param pictureByteArray byte[]
     * @return JSONObject
     */
    public JSONObject generateEditProfileQuery(Context context, byte[] pictureByteArray) {
        JSONObject pictureDataObj = new JSONObject();
        try {
            JSONObject object = new JSONObject();

            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuth(context));
            // NO_WRAP keeps the Base64 text free of line breaks, so it stays a single JSON string
            // value.
            object.put("pictureData", Base64.encodeToString(pictureByteArray, Base64.NO_WRAP));
            // The file name is always "Profile.jpg", whatever the image bytes are.
            object.put("pictureFileName", "Profile.jpg");
            object.put("bundleID", PreferenceStore.getBundleId(context));
            pictureDataObj.put("input", object);

            AppLogger.logDebug("QueryBuilder", "generateEditProfile ", " " + pictureDataObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pictureDataObj;
    }

    /**
     * Generate resign submit query
     *
     * @param context             Context
     * @param exitData            ExitData
     * @param isNdcDeclared       Boolean
     * @param attachmentName      String
     * @param attachmentByteArray String
     * @param attachmentSize      String
     * @return JSONObject
     */
    public JSONObject generateResignSubmitQuery(Context context, ExitData exitData, Boolean isNdcDeclared, String attachmentName, String attachmentByteArray, String attachmentSize) {
        JSONObject resignQuery = new JSONObject();

        try {
            JSONObject input = new JSONObject();
            // The attachment object is always included. When all three attachment values are null
            // it is sent as {}.
            JSONObject attachmentJSON = new JSONObject();

            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            input.put("correspondaceAddressValue", exitData.correspondaceAddressValue);
            input.put("correspondanceNoValue", exitData.correspondanceNoValue);
            input.put("correspondaceEmailValue", exitData.correspondaceEmailValue);
            input.put("resignationDateValue", exitData.resignationDateValue);
            input.put("leavingReasonSelectedValue", exitData.leavingReasonSelectedValue);
            input.put("resigneeCommentsValue", exitData.resigneeCommentsValue);
            input.put("expectedRelievingDateValue", exitData.expectedRelievingDateValue);
            input.put("roleList", PreferenceStore.loadUserProfile(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            input.put("bundleID", PreferenceStore.getBundleId(context));
            // A null Boolean drops "isDeclared" instead of sending false.
            input.put("isDeclared", isNdcDeclared);


            attachmentJSON.put("fileName", attachmentName);
            attachmentJSON.put("fileData", attachmentByteArray);
            attachmentJSON.put("fileSize", attachmentSize);
            input.put("attachment", attachmentJSON);

            resignQuery.put("input", input);
            AppLogger.logDebug("QueryBuilder", "generateResignSubmitQuery ", " " + resignQuery.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resignQuery;
    }

    /**
     * Generate resign approval query
     *
     * @param context               Context
     * @param exitApprovalData      ExitApprovalData
     * @param actionTypeId      String
     * @param stageId               String
     * @param resigneeId            String
     * @param approverComments      String
     * @param reliefingDateValue    String
     * @param clearanceNumber       String
     * @param separationReason      String
     * @param recoveryDays          String
     * @param considerForFutureHire int
     * @param noticePeriodWaveOffCheck int
     * @param attachmentName        String
     * @param attachmentByteArray   String
     * @param attachmentSize        String
     * @param isDeleteManagerDocCheck Boolean
     * @param isDeleteEmployeeDocCheck Boolean
     * @return JSONObject
     */
    public JSONObject generateResignApprovalQuery(Context context, ExitApprovalData exitApprovalData, String actionTypeId, String stageId,
                                                  String resigneeId, String approverComments, String reliefingDateValue, String clearanceNumber, String separationReason, String recoveryDays, int considerForFutureHire, int noticePeriodWaveOffCheck, String attachmentName, String attachmentByteArray, String attachmentSize, Boolean isDeleteManagerDocCheck, Boolean isDeleteEmployeeDocCheck) {
        JSONObject resignQuery = new JSONObject();

        try {
            // The attachment is built first and attached last. The order has no effect on the
            // output, since keys are set independently.
            JSONObject attachmentJSON = new JSONObject();
            attachmentJSON.put("fileName", attachmentName);
            attachmentJSON.put("fileData", attachmentByteArray);
            attachmentJSON.put("fileSie", attachmentSize);

            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("authToken", PreferenceStore.getAuth(context));
            input.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            input.put("resigneeEmployeeID", resigneeId);
            input.put("resignationCode", exitApprovalData.resignationCode);
            input.put("stageID", stageId);
            // Same role-list flattening as the other builders, e.g. "[[1, 2]]" becomes "[1,2]",
            // sent as a string.
            input.put("roleList", PreferenceStore.loadUserProfile(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            input.put("approvedRelievingDateValue", reliefingDateValue);
            input.put("resignationDateValue", exitApprovalData.resignationDateValue);
            input.put("lastPaymentDateValue", exitApprovalData.lastPaymentDateValue);
            input.put("expectedRelievingDateValue", exitApprovalData.expectedRelievingDateValue);
            input.put("relievingDateAsPerPolicyValue", exitApprovalData.relievingDateAsPerPolicy);
            input.put("reasonForSeparationValue", separationReason);
            input.put("approverCommentsValue", approverComments);
            input.put("resignationTypeValue", clearanceNumber);
            input.put("leavingReasonSelectedValue", exitApprovalData.leavingReasonSelectedValue);
            input.put("resignationModeTypeValue", exitApprovalData.resignationModeTypeValue);
            // These two flags are sent as JSON numbers taken from the int arguments, while the
            // delete flags below are sent as booleans.
            input.put("considerForFutureHire", considerForFutureHire);
            input.put("noticePeriodWaivedOffCheck", noticePeriodWaveOffCheck);
            input.put("recoveryDaysType", exitApprovalData.recoveryDaysType);
            input.put("recoveryDays", recoveryDays);
            input.put("actionName", actionTypeId);
            input.put("bundleID", PreferenceStore.getBundleId(context));
            // Null Boolean flags drop their keys rather than sending false.
            input.put("deleteManagerDoc", isDeleteManagerDocCheck);
            input.put("deleteEmployeeDoc", isDeleteEmployeeDocCheck);
            input.put("attachment", attachmentJSON);
            resignQuery.put("input", input);
            AppLogger.logDebug("QueryBuilder", "generateResignSubmitQuery ", " " + resignQuery.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resignQuery;
    }


    /*
     * Builds the JSON bodies for time sheet requests. Each builder wraps its fields in one object
     * under the single key "input", starting with the user id, auth token and employee code read from
     * PreferenceStore through the given Context. The class keeps no state between calls, and each call
     * returns a new JSONObject.
     */

    /**
     * Builds the request body for one time sheet date together with all of its tasks.
     */
    public JSONObject buildTimeSheetDateQuery(Context context, String startDate, String endDate, String employeeTimeSheetId,
                                              CreateTimeSheetData.TimeSheetDateData timeSheetDateData) {

        // "input" is the last key added to job. Any JSONException thrown by an earlier put is
        // caught below, and the method then returns an empty object instead of throwing. Callers
        // get no other sign that building failed.
        JSONObject job = new JSONObject();
        try{

            //input json obj
            JSONObject inputJSONObj = new JSONObject();
            // org.json's put removes the key when the value is null. A missing preference or model
            // field therefore leaves its key out of the request rather than sending a JSON null.
            inputJSONObj.put("userId", PreferenceStore.getUserId(context));
            inputJSONObj.put("authToken", PreferenceStore.getAuth(context));
            inputJSONObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSONObj.put("startDate", startDate);
            inputJSONObj.put("endDate", endDate);
            inputJSONObj.put("employeeTimeSheetId", employeeTimeSheetId);
            // bundleID is sent at the input level here and in buildTaskPanelWithTimeQuery. It is
            // not sent at all by buildTaskPanelQuery.
            inputJSONObj.put("bundleID",PreferenceStore.getBundleId(context));

            JSONObject timeSheetDateTO = new JSONObject();
            timeSheetDateTO.put("displayDate", timeSheetDateData.displayDate);
            timeSheetDateTO.put("workHours", timeSheetDateData.workHours);
            timeSheetDateTO.put("shift", timeSheetDateData.shift);
            timeSheetDateTO.put("shiftHours", timeSheetDateData.shiftHours);
            timeSheetDateTO.put("sheetHours", timeSheetDateData.sheetHours);
            timeSheetDateTO.put("sheetHoursStr", timeSheetDateData.sheetHoursStr);
            timeSheetDateTO.put("sheetDateID", timeSheetDateData.sheetDateID);
            timeSheetDateTO.put("renderProjectDetails", timeSheetDateData.renderProjectDetails);
            timeSheetDateTO.put("status", timeSheetDateData.status);
            timeSheetDateTO.put("modifiedInTime", timeSheetDateData.modifiedInTime);
            timeSheetDateTO.put("modifiedOutTime", timeSheetDateData.modifiedOutTime);
            timeSheetDateTO.put("actualInTime", timeSheetDateData.actualInTime);
            timeSheetDateTO.put("actualOutTime", timeSheetDateData.actualOutTime);
            timeSheetDateTO.put("oTHours", timeSheetDateData.oTHours);
            timeSheetDateTO.put("oTHoursHR", timeSheetDateData.oTHoursHR);
            timeSheetDateTO.put("oTHoursMIN", timeSheetDateData.oTHoursMIN);
            timeSheetDateTO.put("startDateID", timeSheetDateData.startDateID);
            timeSheetDateTO.put("endDateID", timeSheetDateData.endDateID);
            timeSheetDateTO.put("inTime", timeSheetDateData.inTime);
            timeSheetDateTO.put("outTime", timeSheetDateData.outTime);
            timeSheetDateTO.put("showRegularize", timeSheetDateData.showRegularize);
            timeSheetDateTO.put("showLeave", timeSheetDateData.showLeave);
            timeSheetDateTO.put("checkforpresentorabsent", timeSheetDateData.checkforpresentorabsent);
            timeSheetDateTO.put("timesheetId", timeSheetDateData.timesheetId);
            timeSheetDateTO.put("rosterId", timeSheetDateData.rosterId);
            timeSheetDateTO.put("orgUnitWorkSiteId", timeSheetDateData.orgUnitWorkSiteId);

            timeSheetDateTO.put("attendanceId", timeSheetDateData.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timeSheetDateData.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timeSheetDateData.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timeSheetDateData.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timeSheetDateData.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timeSheetDateData.shiftTypeName);


            timeSheetDateTO.put("attendanceId", timeSheetDateData.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timeSheetDateData.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timeSheetDateData.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timeSheetDateData.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timeSheetDateData.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timeSheetDateData.shiftTypeName);
            JSONArray arr = new JSONArray();
            // timeSheetTaskTO must be non-null, or a NullPointerException escapes the
            // JSONException handler. An empty list sends an empty task array.
            for (int i = 0; i < timeSheetDateData.timeSheetTaskTO.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("comment", timeSheetDateData.timeSheetTaskTO.get(i).comment);
                object.put("projectId", timeSheetDateData.timeSheetTaskTO.get(i).projectId);
                object.put("projectName", timeSheetDateData.timeSheetTaskTO.get(i).projectName);
                object.put("taskDetailID", timeSheetDateData.timeSheetTaskTO.get(i).taskDetailID);
                object.put("taskId", timeSheetDateData.timeSheetTaskTO.get(i).taskId);
                object.put("taskName", timeSheetDateData.timeSheetTaskTO.get(i).taskName);
                object.put("work", timeSheetDateData.timeSheetTaskTO.get(i).work);
                object.put("workHours", timeSheetDateData.timeSheetTaskTO.get(i).workHours);
                // i runs 0, 1, 2 … and always equals the array's current length, so put(i, …)
                // appends. The array lines up one to one with the list. For example, three tasks
                // give indexes 0 to 2 with no gaps.
                arr.put(i, object);

            }

            timeSheetDateTO.put("timeSheetTaskTO", arr);
            inputJSONObj.put("timeSheetDateTO", timeSheetDateTO);
            job.put("input", inputJSONObj);
            // The log line is reached only when every put succeeded. It prints the whole body as
            // it will be sent, including the user id and auth token.
            AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + job.toString());



        } catch (JSONException e) {
            e.printStackTrace();
        }



        return job;
    }

    /**
     * Builds the request body for a task panel, with the given project as the new project.
     */
    public JSONObject buildTaskPanelQuery(Context context, String startDate,
                                          String endDate, String newProjectId,
                                          String employeeTimeSheetId,
                                          TimeSheetTaskData.EmployeeTaskPanelTO employeeTaskPanelTO) {

        // As in the other builders, a JSONException leaves job empty, because "input" is attached
        // last. Runtime exceptions such as a NullPointerException from a null security or newTasks
        // are not caught and propagate to the caller.
        JSONObject job = new JSONObject();
        try{
            //input json obj
            JSONObject inputJSONObj = new JSONObject();
            inputJSONObj.put("userId", PreferenceStore.getUserId(context));
            inputJSONObj.put("authToken", PreferenceStore.getAuth(context));
            inputJSONObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSONObj.put("startDate", startDate);
            inputJSONObj.put("endDate", endDate);
            inputJSONObj.put("employeeTimeSheetId", employeeTimeSheetId);

            JSONObject employeeTaskPanelTOObj = new JSONObject();
            employeeTaskPanelTOObj.put("bulkAdd", employeeTaskPanelTO.bulkAdd);
            employeeTaskPanelTOObj.put("comment", employeeTaskPanelTO.comment);
            employeeTaskPanelTOObj.put("dateID", employeeTaskPanelTO.dateID);

            //add list of dateIdBulk
            JSONArray jsonArrayDateIdBulk = new JSONArray();
            // A null list still yields an empty dateIDBulk array, so the key is always sent.
            // Elements are copied one by one in list order.
            if (employeeTaskPanelTO.dateIDBulk != null) {
                for (int i = 0; i < employeeTaskPanelTO.dateIDBulk.size(); i++) {
                    jsonArrayDateIdBulk.put(employeeTaskPanelTO.dateIDBulk.get(i));
                }
            }

            employeeTaskPanelTOObj.put("dateIDBulk", jsonArrayDateIdBulk);
            employeeTaskPanelTOObj.put("dialogBoxRender", employeeTaskPanelTO.dialogBoxRender);
            employeeTaskPanelTOObj.put("edit", employeeTaskPanelTO.edit);
            employeeTaskPanelTOObj.put("employeeID", employeeTaskPanelTO.employeeID);
            employeeTaskPanelTOObj.put("employeeTimeSheetDateId", employeeTaskPanelTO.employeeTimeSheetDateId);
            employeeTaskPanelTOObj.put("employeeTimeSheetId", employeeTaskPanelTO.employeeTimeSheetId);
            employeeTaskPanelTOObj.put("hasMessage", employeeTaskPanelTO.hasMessage);
            employeeTaskPanelTOObj.put("newTaskId", employeeTaskPanelTO.newTaskId);

            JSONArray timesheetDateJsonArray = new JSONArray();

            // Same rule as dateIDBulk: a null list sends an empty timesheetDate array, and
            // elements keep their list order.
            if (employeeTaskPanelTO.timesheetDate != null) {
                for (int i = 0; i < employeeTaskPanelTO.timesheetDate.size(); i++) {
                    timesheetDateJsonArray.put(employeeTaskPanelTO.timesheetDate.get(i));
                }
            }

            employeeTaskPanelTOObj.put("timesheetDate", timesheetDateJsonArray);

            employeeTaskPanelTOObj.put("timeHourId", employeeTaskPanelTO.timeHourId);
            employeeTaskPanelTOObj.put("timeMinuteId", employeeTaskPanelTO.timeMinuteId);

            // The caller's newProjectId takes the place of employeeTaskPanelTO.newProjectId in the
            // body.
            employeeTaskPanelTOObj.put("newProjectId", newProjectId);

            employeeTaskPanelTOObj.put("workHours", employeeTaskPanelTO.workHours);
            employeeTaskPanelTOObj.put("employeeTimeSheetDetailId", employeeTaskPanelTO.employeeTimeSheetDetailId);
            employeeTaskPanelTOObj.put("errorMessage", employeeTaskPanelTO.errorMessage);
            employeeTaskPanelTOObj.put("selectedTaskGroupID", employeeTaskPanelTO.selectedTaskGroupID);

            //security
            JSONObject securityObj = new JSONObject();
            // security must be non-null, since no check guards it. Each key is spelled exactly as
            // its field, copyFromPrevioustLabel included, and every flag and label is copied
            // unchanged.
            securityObj.put("commentDisabled", employeeTaskPanelTO.security.commentDisabled);
            securityObj.put("commentLabel", employeeTaskPanelTO.security.commentLabel);
            securityObj.put("commentRendered", employeeTaskPanelTO.security.commentRendered);
            securityObj.put("commentRequired", employeeTaskPanelTO.security.commentRequired);
            securityObj.put("commentTitle", employeeTaskPanelTO.security.commentTitle);
            securityObj.put("copyFromPreviousDisabled", employeeTaskPanelTO.security.copyFromPreviousDisabled);
            securityObj.put("copyFromPreviousRendered", employeeTaskPanelTO.security.copyFromPreviousRendered);
            securityObj.put("copyFromPreviousTitle", employeeTaskPanelTO.security.copyFromPreviousTitle);
            securityObj.put("copyFromPrevioustLabel", employeeTaskPanelTO.security.copyFromPrevioustLabel);
            securityObj.put("copyFromPreviousRequired", employeeTaskPanelTO.security.copyFromPreviousRequired);
            securityObj.put("projectIdDisabled", employeeTaskPanelTO.security.projectIdDisabled);
            securityObj.put("projectIdRendered", employeeTaskPanelTO.security.projectIdRendered);
            securityObj.put("projectIdLabel", employeeTaskPanelTO.security.projectIdLabel);
            securityObj.put("projectIdRequired", employeeTaskPanelTO.security.projectIdRequired);
            securityObj.put("projectIdTitle", employeeTaskPanelTO.security.projectIdTitle);
            securityObj.put("taskGroupIdDisabled", employeeTaskPanelTO.security.taskGroupIdDisabled);
            securityObj.put("taskGroupIdLabel", employeeTaskPanelTO.security.taskGroupIdLabel);
            securityObj.put("taskGroupIdRendered", employeeTaskPanelTO.security.taskGroupIdRendered);
            securityObj.put("taskGroupIdRequired", employeeTaskPanelTO.security.taskGroupIdRequired);
            securityObj.put("taskGroupIdTitle", employeeTaskPanelTO.security.taskGroupIdTitle);
            securityObj.put("timeIdTitle", employeeTaskPanelTO.security.timeIdTitle);
            securityObj.put("timeIdDisabled", employeeTaskPanelTO.security.timeIdDisabled);
            securityObj.put("timeIdLabel", employeeTaskPanelTO.security.timeIdLabel);
            securityObj.put("timeIdRendered", employeeTaskPanelTO.security.timeIdRendered);
            securityObj.put("timeIdRequired", employeeTaskPanelTO.security.timeIdRequired);
            securityObj.put("taskIdLabel", employeeTaskPanelTO.security.taskIdLabel);
            securityObj.put("taskIdRendered", employeeTaskPanelTO.security.taskIdRendered);
            securityObj.put("taskIdTitle", employeeTaskPanelTO.security.taskIdTitle);
            securityObj.put("taskIdDisabled", employeeTaskPanelTO.security.taskIdDisabled);
            securityObj.put("taskIdRequired", employeeTaskPanelTO.security.taskIdRequired);

            employeeTaskPanelTOObj.put("security", securityObj);


            //newTask
            JSONArray newTaskJsonArry = new JSONArray();
            JSONArray newProjectJsonArry = new JSONArray();
            JSONArray taskGroupsJsonArary = new JSONArray();
            // taskGroups, dateIDBulk and timesheetDate may be null, and then each goes out as an
            // empty array, so those keys are always present. newTasks, newProjects and security
            // are read without a check and must be non-null.
            if( employeeTaskPanelTO.taskGroups != null){
                for (int i = 0; i < employeeTaskPanelTO.taskGroups.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("id", employeeTaskPanelTO.taskGroups.get(i).id);
                    object.put("value", employeeTaskPanelTO.taskGroups.get(i).value);
                    taskGroupsJsonArary.put(i, object);
                }
            }
            employeeTaskPanelTOObj.put("taskGroups", taskGroupsJsonArary);





            // newTasks and newProjects have no null check, unlike taskGroups above. A null list
            // throws NullPointerException out of this method. An empty list sends an empty array.
            for (int i = 0; i < employeeTaskPanelTO.newTasks.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.newTasks.get(i).id);
                object.put("value", employeeTaskPanelTO.newTasks.get(i).value);
                newTaskJsonArry.put(i, object);
            }

            for (int i = 0; i < employeeTaskPanelTO.newProjects.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.newProjects.get(i).id);
                object.put("value", employeeTaskPanelTO.newProjects.get(i).value);
                newProjectJsonArry.put(i, object);
            }

            employeeTaskPanelTOObj.put("newTasks", newTaskJsonArry);
            employeeTaskPanelTOObj.put("newProjects", newProjectJsonArry);


            inputJSONObj.put("employeeTaskPanelTO", employeeTaskPanelTOObj);


            job.put("input", inputJSONObj);

            // Logged under the same tag and message text as the other builders, so the body itself
            // is the only way to tell which builder produced a log line.
            AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + job.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }


    /**
     * Builds the request body for a task panel with the selected task, hours, minutes and comment.
     */
    public JSONObject buildTaskPanelWithTimeQuery(Context context, String startDate, String endDate, int taskIndex,
                                                  String employeeTimeSheetId,
                                                  TimeSheetTaskData.EmployeeTaskPanelTO employeeTaskPanelTO,
                                                  int selectedTimeSheetHour, int selectedTimeSheetMin, String timeSelectedText) {

        // taskIndex picks the entry of newTasks whose id is sent as newTaskId. It must be in
        // range, or get throws IndexOutOfBoundsException past the JSONException handler. The
        // comment, hour and minute come from the parameters, so the panel's own comment,
        // timeHourId and timeMinuteId are not sent by this builder.
        JSONObject job = new JSONObject();
        try{
            //input json obj
            JSONObject inputJSONObj = new JSONObject();
            inputJSONObj.put("userId", PreferenceStore.getUserId(context));
            inputJSONObj.put("bundleID",PreferenceStore.getBundleId(context));
            inputJSONObj.put("authToken", PreferenceStore.getAuth(context));
            inputJSONObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSONObj.put("startDate", startDate);
            inputJSONObj.put("endDate", endDate);
            inputJSONObj.put("employeeTimeSheetId", employeeTimeSheetId);

            // Starts from the same panel fields as buildTaskPanelQuery. Only comment, newTaskId,
            // timeHourId, timeMinuteId and newProjectId differ in where their values come from.
            JSONObject employeeTaskPanelTOObj = new JSONObject();
            employeeTaskPanelTOObj.put("bulkAdd", employeeTaskPanelTO.bulkAdd);
            employeeTaskPanelTOObj.put("comment", timeSelectedText);
            employeeTaskPanelTOObj.put("dateID", employeeTaskPanelTO.dateID);

            //add list of dateIdBulk
            JSONArray jsonArrayDateIdBulk = new JSONArray();
            if (employeeTaskPanelTO.dateIDBulk != null) {
                for (int i = 0; i < employeeTaskPanelTO.dateIDBulk.size(); i++) {
                    jsonArrayDateIdBulk.put(employeeTaskPanelTO.dateIDBulk.get(i));
                }
            }

            employeeTaskPanelTOObj.put("dateIDBulk", jsonArrayDateIdBulk);
            employeeTaskPanelTOObj.put("dialogBoxRender", employeeTaskPanelTO.dialogBoxRender);
            employeeTaskPanelTOObj.put("edit", employeeTaskPanelTO.edit);
            employeeTaskPanelTOObj.put("employeeID", employeeTaskPanelTO.employeeID);
            employeeTaskPanelTOObj.put("employeeTimeSheetDateId", employeeTaskPanelTO.employeeTimeSheetDateId);
            employeeTaskPanelTOObj.put("employeeTimeSheetId", employeeTaskPanelTO.employeeTimeSheetId);
            employeeTaskPanelTOObj.put("hasMessage", employeeTaskPanelTO.hasMessage);
            //id of the selected task
            employeeTaskPanelTOObj.put("newTaskId", employeeTaskPanelTO.newTasks.get(taskIndex).id);

            JSONArray timesheetDatejsonArray = new JSONArray();

            if (employeeTaskPanelTO.timesheetDate != null) {
                for (int i = 0; i < employeeTaskPanelTO.timesheetDate.size(); i++) {
                    timesheetDatejsonArray.put(employeeTaskPanelTO.timesheetDate.get(i));
                }
            }

            employeeTaskPanelTOObj.put("timesheetDate", timesheetDatejsonArray);

            // The selected hour and minute go out as ints under the same keys that
            // buildTaskPanelQuery fills from the panel object.
            employeeTaskPanelTOObj.put("timeHourId", selectedTimeSheetHour);
            employeeTaskPanelTOObj.put("timeMinuteId", selectedTimeSheetMin);

            // newProjectId is read from the panel object here, whereas buildTaskPanelQuery takes
            // it as a parameter.
            employeeTaskPanelTOObj.put("newProjectId", employeeTaskPanelTO.newProjectId);

            employeeTaskPanelTOObj.put("workHours", employeeTaskPanelTO.workHours);
            employeeTaskPanelTOObj.put("employeeTimeSheetDetailId", employeeTaskPanelTO.employeeTimeSheetDetailId);
            employeeTaskPanelTOObj.put("errorMessage", employeeTaskPanelTO.errorMessage);
            employeeTaskPanelTOObj.put("selectedTaskGroupID", employeeTaskPanelTO.selectedTaskGroupID);

            //security
            JSONObject securityObj = new JSONObject();
            // Same copy as in buildTaskPanelQuery. security must be non-null, and the keys match
            // the field names one for one.
            securityObj.put("commentDisabled", employeeTaskPanelTO.security.commentDisabled);
            securityObj.put("commentLabel", employeeTaskPanelTO.security.commentLabel);
            securityObj.put("commentRendered", employeeTaskPanelTO.security.commentRendered);
            securityObj.put("commentRequired", employeeTaskPanelTO.security.commentRequired);
            securityObj.put("commentTitle", employeeTaskPanelTO.security.commentTitle);
            securityObj.put("copyFromPreviousDisabled", employeeTaskPanelTO.security.copyFromPreviousDisabled);
            securityObj.put("copyFromPreviousRendered", employeeTaskPanelTO.security.copyFromPreviousRendered);
            securityObj.put("copyFromPreviousTitle", employeeTaskPanelTO.security.copyFromPreviousTitle);
            securityObj.put("copyFromPrevioustLabel", employeeTaskPanelTO.security.copyFromPrevioustLabel);
            securityObj.put("copyFromPreviousRequired", employeeTaskPanelTO.security.copyFromPreviousRequired);
            securityObj.put("projectIdDisabled", employeeTaskPanelTO.security.projectIdDisabled);
            securityObj.put("projectIdRendered", employeeTaskPanelTO.security.projectIdRendered);
            securityObj.put("projectIdLabel", employeeTaskPanelTO.security.projectIdLabel);
            securityObj.put("projectIdRequired", employeeTaskPanelTO.security.projectIdRequired);
            securityObj.put("projectIdTitle", employeeTaskPanelTO.security.projectIdTitle);
            securityObj.put("taskGroupIdDisabled", employeeTaskPanelTO.security.taskGroupIdDisabled);
            securityObj.put("taskGroupIdLabel", employeeTaskPanelTO.security.taskGroupIdLabel);
            securityObj.put("taskGroupIdRendered", employeeTaskPanelTO.security.taskGroupIdRendered);
            securityObj.put("taskGroupIdRequired", employeeTaskPanelTO.security.taskGroupIdRequired);
            securityObj.put("taskGroupIdTitle", employeeTaskPanelTO.security.taskGroupIdTitle);
            securityObj.put("timeIdTitle", employeeTaskPanelTO.security.timeIdTitle);
            securityObj.put("timeIdDisabled", employeeTaskPanelTO.security.timeIdDisabled);
            securityObj.put("timeIdLabel", employeeTaskPanelTO.security.timeIdLabel);
            securityObj.put("timeIdRendered", employeeTaskPanelTO.security.timeIdRendered);
            securityObj.put("timeIdRequired", employeeTaskPanelTO.security.timeIdRequired);
            securityObj.put("taskIdLabel", employeeTaskPanelTO.security.taskIdLabel);
            securityObj.put("taskIdRendered", employeeTaskPanelTO.security.taskIdRendered);
            securityObj.put("taskIdTitle", employeeTaskPanelTO.security.taskIdTitle);
            securityObj.put("taskIdDisabled", employeeTaskPanelTO.security.taskIdDisabled);
            securityObj.put("taskIdRequired", employeeTaskPanelTO.security.taskIdRequired);

            employeeTaskPanelTOObj.put("security", securityObj);


            //newTask
            JSONArray newTaskJsonArry = new JSONArray();
            JSONArray newProjectJsonArry = new JSONArray();
            JSONArray taskGroupsJsonArary = new JSONArray();
            for (int i = 0; i < employeeTaskPanelTO.newTasks.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.newTasks.get(i).id);
                object.put("value", employeeTaskPanelTO.newTasks.get(i).value);
                newTaskJsonArry.put(i, object);
            }

            for (int i = 0; i < employeeTaskPanelTO.newProjects.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.newProjects.get(i).id);
                object.put("value", employeeTaskPanelTO.newProjects.get(i).value);
                newProjectJsonArry.put(i, object);
            }

            // Here taskGroups is read without the null check used in buildTaskPanelQuery. It must
            // be non-null, just like newTasks, newProjects and security.
            for (int i = 0; i < employeeTaskPanelTO.taskGroups.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", employeeTaskPanelTO.taskGroups.get(i).id);
                object.put("value", employeeTaskPanelTO.taskGroups.get(i).value);
                taskGroupsJsonArary.put(i, object);
            }

            employeeTaskPanelTOObj.put("taskGroups",taskGroupsJsonArary);
            employeeTaskPanelTOObj.put("newTasks", newTaskJsonArry);
            employeeTaskPanelTOObj.put("newProjects", newProjectJsonArry);


            inputJSONObj.put("employeeTaskPanelTO", employeeTaskPanelTOObj);


            job.put("input", inputJSONObj);

            AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + job.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }



    /**
     * Builds the request body for one task of a time sheet date, together with the date and all of its tasks.
     */
    public JSONObject buildTimeSheetTaskQuery(Context context, String startDate, String endDate,
                                              String employeeTimeSheetId, int timeSheetTaskIndex,
                                              CreateTimeSheetData.TimeSheetDateData timeSheetDateData) {

        // A JSONException anywhere before "input" is attached returns an empty object. An
        // out-of-range timeSheetTaskIndex or a null task list throws to the caller instead.
        JSONObject job = new JSONObject();
        try{

            //input json obj
            JSONObject inputJSONObj = new JSONObject();
            inputJSONObj.put("userId", PreferenceStore.getUserId(context));
            inputJSONObj.put("authToken", PreferenceStore.getAuth(context));
            inputJSONObj.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputJSONObj.put("startDate", startDate);
            inputJSONObj.put("endDate", endDate);
            inputJSONObj.put("employeeTimeSheetId", employeeTimeSheetId);

            // The chosen task goes out twice: alone here under input.timeSheetTaskTO, and again at
            // the same position inside timeSheetDateTO's task array. timeSheetTaskIndex must be a
            // valid index into timeSheetTaskTO. Otherwise get throws IndexOutOfBoundsException,
            // which the JSONException handler does not catch, so it reaches the caller.
            JSONObject timeSheetTaskTO =  new JSONObject();
            timeSheetTaskTO.put("projectName", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).projectName);
            timeSheetTaskTO.put("projectId", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).projectId);
            timeSheetTaskTO.put("taskName", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).taskName);
            timeSheetTaskTO.put("taskId", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).taskId);
            timeSheetTaskTO.put("comment", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).comment);
            timeSheetTaskTO.put("workHours", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).workHours);
            timeSheetTaskTO.put("work", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).work);
            timeSheetTaskTO.put("taskDetailID", timeSheetDateData.timeSheetTaskTO.get(timeSheetTaskIndex).taskDetailID);
            inputJSONObj.put("timeSheetTaskTO", timeSheetTaskTO);


            // Same date fields as buildTimeSheetDateQuery. This body differs only in the separate
            // timeSheetTaskTO object and in where bundleID is placed.
            JSONObject timeSheetDateTO = new JSONObject();
            timeSheetDateTO.put("displayDate", timeSheetDateData.displayDate);
            timeSheetDateTO.put("workHours", timeSheetDateData.workHours);
            timeSheetDateTO.put("shift", timeSheetDateData.shift);
            timeSheetDateTO.put("shiftHours", timeSheetDateData.shiftHours);
            timeSheetDateTO.put("sheetHours", timeSheetDateData.sheetHours);
            timeSheetDateTO.put("sheetHoursStr", timeSheetDateData.sheetHoursStr);
            timeSheetDateTO.put("sheetDateID", timeSheetDateData.sheetDateID);
            timeSheetDateTO.put("renderProjectDetails", timeSheetDateData.renderProjectDetails);
            timeSheetDateTO.put("status", timeSheetDateData.status);
            timeSheetDateTO.put("modifiedInTime", timeSheetDateData.modifiedInTime);
            timeSheetDateTO.put("modifiedOutTime", timeSheetDateData.modifiedOutTime);
            timeSheetDateTO.put("actualInTime", timeSheetDateData.actualInTime);
            timeSheetDateTO.put("actualOutTime", timeSheetDateData.actualOutTime);

            timeSheetDateTO.put("oTHours", timeSheetDateData.oTHours);
            timeSheetDateTO.put("oTHoursHR", timeSheetDateData.oTHoursHR);
            timeSheetDateTO.put("oTHoursMIN", timeSheetDateData.oTHoursMIN);
            timeSheetDateTO.put("startDateID", timeSheetDateData.startDateID);
            timeSheetDateTO.put("endDateID", timeSheetDateData.endDateID);
            timeSheetDateTO.put("inTime", timeSheetDateData.inTime);
            timeSheetDateTO.put("outTime", timeSheetDateData.outTime);
            timeSheetDateTO.put("showRegularize", timeSheetDateData.showRegularize);
            timeSheetDateTO.put("showLeave", timeSheetDateData.showLeave);
            timeSheetDateTO.put("checkforpresentorabsent", timeSheetDateData.checkforpresentorabsent);
            timeSheetDateTO.put("timesheetId", timeSheetDateData.timesheetId);
            timeSheetDateTO.put("rosterId", timeSheetDateData.rosterId);
            timeSheetDateTO.put("orgUnitWorkSiteId", timeSheetDateData.orgUnitWorkSiteId);

            timeSheetDateTO.put("attendanceId", timeSheetDateData.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timeSheetDateData.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timeSheetDateData.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timeSheetDateData.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timeSheetDateData.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timeSheetDateData.shiftTypeName);


            timeSheetDateTO.put("attendanceId", timeSheetDateData.attendanceId);
            timeSheetDateTO.put("scheduleInTimeSys", timeSheetDateData.scheduleInTimeSys);
            timeSheetDateTO.put("scheduleOutTimeSys", timeSheetDateData.scheduleOutTimeSys);
            timeSheetDateTO.put("timeDimensionID", timeSheetDateData.timeDimensionID);
            timeSheetDateTO.put("sheetHoursExceed", timeSheetDateData.sheetHoursExceed);
            timeSheetDateTO.put("shiftTypeName", timeSheetDateData.shiftTypeName);




            // Every task of the date is copied here, including the one sent alone under
            // input.timeSheetTaskTO. Both copies come from the same list entry, so they carry the
            // same values.
            JSONArray arr = new JSONArray();

            for (int i = 0; i < timeSheetDateData.timeSheetTaskTO.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("comment", timeSheetDateData.timeSheetTaskTO.get(i).comment);
                object.put("projectId", timeSheetDateData.timeSheetTaskTO.get(i).projectId);
                object.put("projectName", timeSheetDateData.timeSheetTaskTO.get(i).projectName);
                object.put("taskDetailID", timeSheetDateData.timeSheetTaskTO.get(i).taskDetailID);
                object.put("taskId", timeSheetDateData.timeSheetTaskTO.get(i).taskId);
                object.put("taskName", timeSheetDateData.timeSheetTaskTO.get(i).taskName);
                object.put("work", timeSheetDateData.timeSheetTaskTO.get(i).work);
                object.put("workHours", timeSheetDateData.timeSheetTaskTO.get(i).workHours);
                arr.put(i, object);

            }

            timeSheetDateTO.put("timeSheetTaskTO", arr);
            inputJSONObj.put("timeSheetDateTO", timeSheetDateTO);
            // The date object was already nested under input one line above, but the JSONObject
            // holds it by reference, so this key still reaches the request. Here bundleID sits
            // inside timeSheetDateTO, not beside userId as in buildTimeSheetDateQuery and
            // buildTaskPanelWithTimeQuery.
            timeSheetDateTO.put("bundleID",PreferenceStore.getBundleId(context));
            job.put("input", inputJSONObj);

            AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + job.toString());



        } catch (JSONException e) {
            e.printStackTrace();
        }



        return job;
    }



    /*
     * Builds the JSON request bodies for the service calls. Every method wraps its fields in a single
     * "input" object. If a JSONException is thrown before that wrap, the caller gets the root object
     * back without "input", usually as {}.
     */

    /**
     * Generate the Job Search _ _ Job Code ID by keywords value and passing parameters through query builder
     *
     * @param mContext
     * @param skills
     * @param locationName
     * @param experienceName
     * @param maxexperience
     * @param pageNo
     * @return
     */

    public JSONObject jobSearchByKeywordsQuery(Context mContext, String jobCodeID, String skills, String locationName, int experienceName, int maxexperience, int pageNo) {
        // Keyword job search request. offset is always 25 whatever pageNo is. experience and
        // maxExperience are sent as given, and nothing checks that the minimum is not above the
        // maximum.
        JSONObject rootJob = new JSONObject();
        try {

            JSONObject jobSearch = new JSONObject();
            jobSearch.put("userId", PreferenceStore.getUserId(mContext));
            jobSearch.put("jobcode", jobCodeID);
            jobSearch.put("authToken", PreferenceStore.getAuth(mContext));
            jobSearch.put("keywords", skills);
            jobSearch.put("location", locationName);
            jobSearch.put("experience", experienceName);
            jobSearch.put("pageNo", pageNo);
            jobSearch.put("offset", 25);
            jobSearch.put("maxExperience", maxexperience);
            jobSearch.put("bundleID", PreferenceStore.getBundleId(mContext));
            rootJob.put("input", jobSearch);

            AppLogger.log("QueryBuilder", "generateJobSearchListDetails", " " + rootJob.toString());

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return rootJob;
    }

    /**
     * Generate the Job Search _ _ Job Code ID by skills value and passing parameters through query builder
     *
     * @param mContext
     * @param skills
     * @param locationName
     * @param experienceName
     * @param maxexperience
     * @param pageNo
     * @return
     */
    public JSONObject jobSearchBySkillsQuery(Context mContext, String jobCodeID, List<String> skills, String locationName, int experienceName, int maxexperience, int pageNo) {
        // Same request as the keyword search, except that skills is sent as a JSON array under
        // "skills" instead of a "keywords" string.
        JSONObject rootJob = new JSONObject();
        try {
            JSONObject jobSearch = new JSONObject();
            jobSearch.put("userId", PreferenceStore.getUserId(mContext));
            jobSearch.put("jobcode", jobCodeID);
            jobSearch.put("authToken", PreferenceStore.getAuth(mContext));
            JSONArray skillArry = new JSONArray();
            // skills must be non-null, or size() throws outside the JSONException catch. An empty
            // list sends "skills": [].
            for (int i = 0; i < skills.size(); i++) {
                skillArry.put(i, skills.get(i));
            }
            jobSearch.put("pageNo", pageNo);
            jobSearch.put("offset", 25);
            jobSearch.put("skills", skillArry);
            jobSearch.put("location", locationName);
            jobSearch.put("experience", experienceName);
            jobSearch.put("maxExperience", maxexperience);
            jobSearch.put("bundleID", PreferenceStore.getBundleId(mContext));
            rootJob.put("input", jobSearch);
            AppLogger.log("QueryBuilder", "generateJobSearchListDetails", " " + rootJob.toString());

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return rootJob;
    }

    /**
     * Generate the Auth Token id by passing deviceid, authtoken ,mobilr no ,emailid, organizationid all parameters
     *
     * @param mContext
     * @param deviceID
     * @param authtoken
     * @param emailId
     * @param mobileNo
     * @param orgId
     * @return
     */

    public JSONObject authTokenQuery(Context mContext, String deviceID, String authtoken, String emailId, String mobileNo, String orgId) {
        // Unlike the other builders, this one reads nothing from PreferenceStore. The auth token
        // and ids come only from the arguments.
        JSONObject rootAuth = new JSONObject();
        try {
            JSONObject jobauth = new JSONObject();
            // Every argument is trimmed, so a null deviceID, authtoken, mobileNo, emailId or orgId
            // throws NullPointerException. That exception is not caught here.
            jobauth.put("deviceID", deviceID.trim());
            jobauth.put("authToken", authtoken.trim());
            jobauth.put("mobileNo", mobileNo.trim());
            jobauth.put("userMail", emailId.trim());
            jobauth.put("organizationId", orgId.trim());
            rootAuth.put("input", jobauth);

            AppLogger.log("QueryBuilder", "Auth Token", " " + rootAuth.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return rootAuth;
    }

    /**
     * Generate the NDC submit Check list id By Passing clearanceItem ,NDCStatus,totalRecoverableAmount,NdcRemarks and all parameters
     * in the query builder for the all items of approval
     *
     * @param mContext
     * @param ndcRemarks
     * @param FileName
     * @return
     */
    public JSONObject ndcApprovalSubmitQuery(Context mContext, String ndcAckRecAmount, String ndcRemarks, String ndcStatus, String ndcMasterid, String FileName, String filepath) {
        // NDC approval submit request. loadUserProfile must return a profile whose employeeCode
        // and roleList are set, because only JSONException is caught.
        JSONObject rootObj = new JSONObject();
        try {
            JSONObject ndcApprovalObj = new JSONObject();
            ndcApprovalObj.put("authToken", PreferenceStore.getAuth(mContext));
            ndcApprovalObj.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            ndcApprovalObj.put("userId", PreferenceStore.getUserId(mContext));
            // Sends roleList as a flattened string, not a JSON array. Its toString() has "[[" and
            // "]]" collapsed and every space removed, so "[[1, 2]]" becomes "[1,2]". Spaces inside
            // role values are removed too.
            ndcApprovalObj.put("roleList", PreferenceStore.loadUserProfile(mContext).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            ndcApprovalObj.put("recoveryAmount", ndcAckRecAmount);
            ndcApprovalObj.put("remarks", ndcRemarks);
            ndcApprovalObj.put("status", ndcStatus);
            ndcApprovalObj.put("clearanceID", ndcMasterid);
            ndcApprovalObj.put("bundleID", PreferenceStore.getBundleId(mContext));
            ndcApprovalObj.put("fileName", FileName);
            // fileData is added only when a path is given. With a null path the request carries
            // fileName but no fileData key. The bytes read from the path go through a.c, and the
            // result becomes a String in the platform default charset.
            if (filepath != null) {
                // Only JSONException is caught here, so any other exception from reading the file
                // or from a.c leaves this method uncaught.
                String encodedfileData = new String(org.apache.commons.codec.binary.Base64.encodeBase64(AppUtils2.readFileBytesFromPath(filepath)));
                ndcApprovalObj.put("fileData", encodedfileData);
                AppLogger.log("", "", "NDC Upload Docs>>>>>>." + encodedfileData);
            }
            rootObj.put("input", ndcApprovalObj);
            AppLogger.log("QueryBuilder", "NDCApprovalSubmitCheckList JSON", " " + rootObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

    /**
     * Builds the add/update timesheet request. Each day in employeeTimesheetTO.timeSheetDateTO
     * becomes one entry, and each entry nests its own timeSheetTaskTO array. createTimeSheetData,
     * its employeeTimesheetTO, and every day's task list must be non-null, because only
     * JSONException is caught.
     */
    public JSONObject addTimeSheetTaskQuery(Context context, String strStartDate, String strEndDate, CreateTimeSheetData createTimeSheetData, String strManagerComments) {

        JSONObject rootObj = new JSONObject();
        try {
            JSONObject inputObject = new JSONObject();

            inputObject.put("userId", PreferenceStore.getUserId(context));
            inputObject.put("authToken", PreferenceStore.getAuth(context));
            inputObject.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            inputObject.put("startDate", strStartDate);
            inputObject.put("endDate", strEndDate);
            inputObject.put("employeeTimeSheetId", createTimeSheetData.employeeTimeSheetId);

            JSONArray timeSheetDateArray = new JSONArray();
            // Days are written by index i, so the output array keeps the same order as the source
            // list. An empty list sends an empty timeSheetDateTO array.
            for (int i = 0; i < createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.size(); i++) {

                JSONObject timeSheetDateObj = new JSONObject();
                timeSheetDateObj.put("displayDate", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).displayDate);
                timeSheetDateObj.put("workHours", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).workHours);
                timeSheetDateObj.put("shift", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).shift);
                timeSheetDateObj.put("shiftHours", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).shiftHours);
                timeSheetDateObj.put("sheetHours", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetHours);
                timeSheetDateObj.put("sheetHoursStr", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetHoursStr);
                timeSheetDateObj.put("sheetDateID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetDateID);
                timeSheetDateObj.put("renderProjectDetails", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).renderProjectDetails);
                timeSheetDateObj.put("status", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).status);

                timeSheetDateObj.put("modifiedInTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).modifiedInTime);
                timeSheetDateObj.put("modifiedOutTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).modifiedOutTime);
                timeSheetDateObj.put("actualInTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).actualInTime);
                timeSheetDateObj.put("actualOutTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).actualOutTime);

                timeSheetDateObj.put("oTHours", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).oTHours);
                timeSheetDateObj.put("oTHoursHR", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).oTHoursHR);
                timeSheetDateObj.put("oTHoursMIN", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).oTHoursMIN);

                timeSheetDateObj.put("startDateID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).startDateID);
                timeSheetDateObj.put("endDateID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).endDateID);
                timeSheetDateObj.put("inTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).inTime);
                timeSheetDateObj.put("outTime", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).outTime);
                timeSheetDateObj.put("showRegularize", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).showRegularize);
                timeSheetDateObj.put("showLeave", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).showLeave);
                timeSheetDateObj.put("checkforpresentorabsent", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).checkforpresentorabsent);
                timeSheetDateObj.put("timesheetId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).timesheetId);

                timeSheetDateObj.put("rosterId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).rosterId);
                timeSheetDateObj.put("orgUnitWorkSiteId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).orgUnitWorkSiteId);
                timeSheetDateObj.put("attendanceId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).attendanceId);
                timeSheetDateObj.put("scheduleInTimeSys", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).scheduleInTimeSys);
                timeSheetDateObj.put("scheduleOutTimeSys", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).scheduleOutTimeSys);
                timeSheetDateObj.put("timeDimensionID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).timeDimensionID);
                timeSheetDateObj.put("sheetHoursExceed", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetHoursExceed);

                timeSheetDateObj.put("shiftTypeName", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).shiftTypeName);

                timeSheetDateObj.put("attendanceId", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).attendanceId);
                timeSheetDateObj.put("scheduleInTimeSys", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).scheduleInTimeSys);
                timeSheetDateObj.put("scheduleOutTimeSys", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).scheduleOutTimeSys);
                timeSheetDateObj.put("timeDimensionID", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).timeDimensionID);
                timeSheetDateObj.put("sheetHoursExceed", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).sheetHoursExceed);
                timeSheetDateObj.put("shiftTypeName", createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i).shiftTypeName);

                // The day is read once here for the inner task loop. Tasks are written by index j
                // and keep their source order.
                CreateTimeSheetData.TimeSheetDateData timeSheetDateData = createTimeSheetData.employeeTimesheetTO.timeSheetDateTO.get(i);

                JSONArray timeSheetTaskArray = new JSONArray();
                for (int j = 0; j < timeSheetDateData.timeSheetTaskTO.size(); j++) { //inner child
                    JSONObject timeSheetTaskObj = new JSONObject();
                    timeSheetTaskObj.put("comment", timeSheetDateData.timeSheetTaskTO.get(j).comment);
                    timeSheetTaskObj.put("projectId", timeSheetDateData.timeSheetTaskTO.get(j).projectId);
                    timeSheetTaskObj.put("projectName", timeSheetDateData.timeSheetTaskTO.get(j).projectName);
                    timeSheetTaskObj.put("taskDetailID", timeSheetDateData.timeSheetTaskTO.get(j).taskDetailID);
                    timeSheetTaskObj.put("taskId", timeSheetDateData.timeSheetTaskTO.get(j).taskId);
                    timeSheetTaskObj.put("taskName", timeSheetDateData.timeSheetTaskTO.get(j).taskName);
                    timeSheetTaskObj.put("work", timeSheetDateData.timeSheetTaskTO.get(j).work);
                    timeSheetTaskObj.put("workHours", timeSheetDateData.timeSheetTaskTO.get(j).workHours);
                    timeSheetTaskArray.put(j, timeSheetTaskObj);
                }
                timeSheetDateObj.put("timeSheetTaskTO", timeSheetTaskArray);
                timeSheetDateArray.put(i, timeSheetDateObj);
            }

            JSONObject employeeTimesheetObj = new JSONObject();
            employeeTimesheetObj.put("timeSheetDateTO", timeSheetDateArray);

            employeeTimesheetObj.put("employeeId", createTimeSheetData.employeeTimesheetTO.employeeId);
            // managerComments comes from the argument, not from createTimeSheetData. The top-level
            // startDate/endDate also come from the arguments, while the nested ones come from
            // employeeTimesheetTO.
            employeeTimesheetObj.put("managerComments", strManagerComments);
            employeeTimesheetObj.put("managed", createTimeSheetData.employeeTimesheetTO.managed);
            employeeTimesheetObj.put("endDate", createTimeSheetData.employeeTimesheetTO.endDate);
            employeeTimesheetObj.put("selectedProjectTask", createTimeSheetData.employeeTimesheetTO.selectedProjectTask);
            employeeTimesheetObj.put("selectedTimeSheetDate", createTimeSheetData.employeeTimesheetTO.selectedTimeSheetDate);
            employeeTimesheetObj.put("tenantID", createTimeSheetData.employeeTimesheetTO.tenantID);
            employeeTimesheetObj.put("status", createTimeSheetData.employeeTimesheetTO.status);
            employeeTimesheetObj.put("endDateId", createTimeSheetData.employeeTimesheetTO.endDateId);
            employeeTimesheetObj.put("startDate", createTimeSheetData.employeeTimesheetTO.startDate);
            employeeTimesheetObj.put("startDateId", createTimeSheetData.employeeTimesheetTO.startDateId);
            employeeTimesheetObj.put("organizationId", createTimeSheetData.employeeTimesheetTO.organizationId);
            employeeTimesheetObj.put("employeeTimeSheetId", createTimeSheetData.employeeTimesheetTO.employeeTimeSheetId);
            employeeTimesheetObj.put("stageID", createTimeSheetData.employeeTimesheetTO.stageID);
            inputObject.put("employeeTimesheetTO", employeeTimesheetObj);
            rootObj.put("input", inputObject);
            // Log the request in chunks of 1000 characters
            for (int i = 0; i <= rootObj.toString().length() / 1000; i++) {
                int start = i * 1000;
                int end = (i + 1) * 1000;
                AppLogger.log("QueryBuilder", "AddNewTaskQuery ", " " + rootObj.toString().substring(start, end > rootObj.toString().length() ? rootObj.toString().length() : end));
            }
            // On success the object is returned from inside the try. The return after the catch
            // serves only the JSONException path.
            return rootObj;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

    /**
     * Paged L1 approver list request with a fixed offset of 25.
     */
    public JSONObject l1ApproverListQuery(Context mContext, int pageNumber, String searchText, String reimbursementid) {
        JSONObject rootObj = new JSONObject();
        try {
            JSONObject reimbursementobj = new JSONObject();
            reimbursementobj.put("userId", PreferenceStore.getUserId(mContext));
            reimbursementobj.put("authToken", PreferenceStore.getAuth(mContext));
            reimbursementobj.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            reimbursementobj.put("pageNumber", pageNumber);
            reimbursementobj.put("search", searchText);
            reimbursementobj.put("offset", 25);
            // reimbursementID is sent only when given. With null, the key is left out of the
            // request entirely.
            if (reimbursementid != null)
                reimbursementobj.put("reimbursementID", reimbursementid);
            rootObj.put("input", reimbursementobj);
            AppLogger.log("QueryBuilder", "generate L1ApproverListQuery", " " + rootObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }

    /**
     * Change expense category request. Only user, auth, employee code and the category are sent.
     * titlecheck does not reach the request.
     */
    public JSONObject changeExpenseCategoryQuery(Context mContext, String expCategory, String titlecheck) {
        JSONObject rootObj = new JSONObject();
        try {
            JSONObject reimbursementobj = new JSONObject();
            reimbursementobj.put("userId", PreferenceStore.getUserId(mContext));
            reimbursementobj.put("authToken", PreferenceStore.getAuth(mContext));
            reimbursementobj.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            reimbursementobj.put("expenseCategory", expCategory);
            rootObj.put("input", reimbursementobj);
            AppLogger.log("QueryBuilder", " Generate Change Expense Category Query ", " " + rootObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootObj;
    }


    /*
     * Builds the request bodies for the reimbursement screens. Each query nests its fields under a
     * single "input" key and carries the stored userId, authToken and employeeCode. On a
     * JSONException, the method prints the trace and returns whatever was built so far, which is an
     * empty object if the failure came before "input" was attached.
     */

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create the input json to call the save reimbursement API.
     ********************************************************************/


    public JSONObject saveReimbursementQuery(Context mContext, SaveRequestData mSrd, List<UploadBreData> mFileItem, boolean mExcessClaimStop, boolean mSaveReimAttachmentsOption) {
        JSONObject mJSONQuery = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(mContext));
            input.put("authToken", PreferenceStore.getAuth(mContext));
            input.put("employeeCode", PreferenceStore.getEmployeeCode(mContext));
            // A null category is sent as 0. Only JSONException is caught below, so any other
            // exception from converting this or the later numeric fields leaves the method
            // uncaught.
            input.put("expenseCategory", mSrd.getExpenseCategory() == null ? 0l : Long.valueOf(mSrd.getExpenseCategory()).longValue());
            input.put("expenseHead", mSrd.getExpenseHead());
            input.put("wbsNumber", mSrd.getWbsNumber());
            input.put("neworeditedvendor", mSrd.getDbVendor());
            input.put("neworeditedendDate", mSrd.getDbEndDate());
            input.put("neworeditedstartDate", mSrd.getDbStartDate());
            input.put("neworeditedBillNumber", mSrd.getDbBillNumber());
            // org.json removes a key when put is given null, so a null eligible amount leaves
            // "neworEditEligibleAmmount" out of the request rather than sending a JSON null. The
            // same applies to every getter here that returns null.
            input.put("neworEditEligibleAmmount", mSrd.getDbEligibleAmount() == null ? null : new BigDecimal(mSrd.getDbEligibleAmount()));
            input.put("neworeditclaimAmmount", mSrd.getDbClaimAmount());
            input.put("neworeditemployeeComments", mSrd.getDbEmployeeComment());

            // A null reimbursement id drops the key, which differs from the id fields below that
            // fall back to 0.
            input.put("reimburseMentID", mSrd.getReimbursementID() == null ? null : Long.valueOf(mSrd.getReimbursementID()));
            // The approver and cost ids default to 0 when null, so these keys are always present.
            input.put("managerId", mSrd.getManagerId() == null ? 0 : Integer.valueOf(mSrd.getManagerId()));
            input.put("l2Approverid", mSrd.getL2Approverid() == null ? 0 : Integer.valueOf(mSrd.getL2Approverid()));
            input.put("hrCostId", mSrd.getHrCostId() == null ? 0 : Integer.valueOf(mSrd.getHrCostId()));
            input.put("conveyanceFrom", mSrd.getDbConveyanceFrom());
            input.put("conveyanceTo", mSrd.getDbConveyanceTo());
            input.put("startDateb", mSrd.getTdStartDate());
            input.put("endDateb", mSrd.getTdEndDate());
            input.put("destinationFrom", mSrd.getTdDestinationFrom());
            input.put("destinationTo", mSrd.getTdDestinationTo());
            // A null value is sent as false, so the flag is always present as a boolean.
            input.put("pretravelApprovalcb", mSrd.getTdPreTravelApproval() == null ? false : Boolean.valueOf(mSrd.getTdPreTravelApproval()));
            input.put("travelpurpose", mSrd.getTdPurposeOfTravel());
            input.put("travelmode", mSrd.getTdTravelMode() == null ? 0 : Integer.valueOf(mSrd.getTdTravelMode()));
            input.put("neworeditbillDate", mSrd.getDbBillDate());
            input.put("neworeditpaymentMode", mSrd.getDbPaymentMode() == null ? 0 : Integer.valueOf(mSrd.getDbPaymentMode()));
            input.put("listofAttendees", mSrd.getEdListOfAttendees());
            input.put("cug", mSrd.getDbCUG());
            input.put("freeField16", mSrd.getDbFreeField16());
            input.put("excessClaimStopFlag", mExcessClaimStop);
            // The type depends on the input: a null distance goes out as the integer 0, while a
            // present one goes out as a decimal (for example 12.5 stays 12.5 rather than being
            // truncated).
            input.put("neworeditdistance", mSrd.getDbDistance() == null ? Integer.valueOf(0) : new BigDecimal(mSrd.getDbDistance()));


            // The rate follows the same rule as distance: integer 0 when null, decimal otherwise.
            input.put("neworeditrate", mSrd.getDbRateKm() == null ? Integer.valueOf(0) : new BigDecimal(mSrd.getDbRateKm()));
            input.put("month", mSrd.getDbBillPeriod() == null ? 0 : Integer.valueOf(mSrd.getDbBillPeriod()));
            input.put("conveyancemode", mSrd.getDbConveyanceMode() == null ? 0 : Integer.valueOf(mSrd.getDbConveyanceMode()));
            input.put("neworeditexcessclaimComments", mSrd.getDbExcessClaimComment());
            // A null detail id drops the key, the same as reimburseMentID.
            input.put("reimbursementdetailid", mSrd.getReimbursementdetailid() != null ? Long.valueOf(mSrd.getReimbursementdetailid()) : null);
            input.put("bookedc", mSrd.getTdTravelBookedByCompany() == null ? false : Boolean.valueOf(mSrd.getTdTravelBookedByCompany()));
            input.put("freeField1", mSrd.getDbFreeField1());
            input.put("freeField2", mSrd.getDbFreeField2());
            input.put("freeField3", mSrd.getDbFreeField3());
            input.put("freeField4", mSrd.getDbFreeField4());
            input.put("freeField5", mSrd.getDbFreeField5());
            input.put("freeField6", mSrd.getDbFreeField6());
            input.put("freeField7", mSrd.getDbFreeField7());
            input.put("freeField8", mSrd.getDbFreeField8());
            input.put("freeField9", mSrd.getDbFreeField9());
            input.put("freeField10", mSrd.getDbFreeField10());
            input.put("freeField11", mSrd.getDbFreeField11());
            input.put("freeField12", mSrd.getDbFreeField12());
            input.put("freeField13", mSrd.getDbFreeField13());
            input.put("freeField14", mSrd.getDbFreeField14());
            input.put("freeField15", mSrd.getDbFreeField15());
            input.put("internalOrderNumber", mSrd.getDbInternalOrderNumber());
            input.put("customerName", mSrd.getDbCustomerName());
            input.put("phoneNo", mSrd.getDbPhoneNumber());
            input.put("natureOfExpense", mSrd.getDbNatureOfExpense());
            input.put("premiseAddress", mSrd.getDbPremiseAddress());
            input.put("attachmentMaxCount", mSrd.getAttachmentMaxCount() == null ? 0 : Integer.valueOf(mSrd.getAttachmentMaxCount()));
            input.put("mobileNumber", mSrd.getDbMobileNumber());
            input.put("calculateOnDates", mSrd.getCalculateOnDates());
            input.put("reduceDays", mSrd.getReduceDays());
            input.put("excessClaimContext", mSrd.getExcessClaimContext());
            input.put("gstAmount", mSrd.getGstAmount());
            input.put("serviceChargeAmount", mSrd.getServiceChargeAmount());
            input.put("gstPercentage", mSrd.getGstPercentage());
            input.put("serviceChargePercentage", mSrd.getServiceChargePercentage());
            input.put("approvalPercentage", mSrd.getApprovalPercentage());
            input.put("neworEditEligibleAmmountOriginal", mSrd.getNeworEditEligibleAmmountOriginal());
            input.put("currencyCode", mSrd.getCurrencyCode());
            JSONArray mAttachmentsInput = new JSONArray();
            // A null or empty list still produces an empty array below, so one of the attachment
            // keys is always sent.
            if (mFileItem != null && mFileItem.size() > 0) {
                for (int i = 0; i < mFileItem.size(); i++) {
                    JSONObject mAttachement = new JSONObject();
                    mAttachement.put("fileName", mFileItem.get(i).fileName);
                    // A null fileData leaves that key off the attachment, while the name and size
                    // are still sent.
                    if (mFileItem.get(i).fileData != null) {
                        try {
                            // file bytes encoded as text for the request
                            mAttachement.put("fileData", new String(org.apache.commons.codec.binary.Base64.encodeBase64(AppUtils2.readFileBytesFromPath(mFileItem.get(i).fileData))));
                        } catch (Exception e) {
                            // A failure while reading or encoding one file is swallowed here. That
                            // attachment is still added with its name and size but no data, and
                            // the remaining files and the request carry on.
                            e.printStackTrace();
                        }
                    }
                    mAttachement.put("fileSize", mFileItem.get(i).fileSize);
                    // Indexing with i keeps the array contiguous and in the same order as the
                    // list.
                    mAttachmentsInput.put(i, mAttachement);
                }
            }
            // The same array goes under exactly one of the two keys, never both.
            if (mSaveReimAttachmentsOption) {
                input.put("headAttachmentsInput", mAttachmentsInput);
            } else {
                input.put("attachmentsInput", mAttachmentsInput);
            }
            input.put("bundleID", PreferenceStore.getBundleId(mContext));
            mJSONQuery.put("input", input);
            // Both log calls use the masked copy; the object returned below keeps the real token.
            Log.i("printLog", toLogString(mJSONQuery));
            AppLogger.log("QueryBuilder", " Save Reimbursement Query ", " " + toLogString(mJSONQuery));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJSONQuery;
    }


    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create the delete expense Query.
     ********************************************************************/

    public JSONObject generateDeleteExpenseQuery(Context mContext, String mReimbursementId, int mReimbursementDetailId) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            // The employee code here comes from the stored profile, not from getEmployeeCode as in
            // the save query.
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            // The reimbursement id is sent as the string passed in, whereas the save query
            // converts it to a number.
            mInputDataObject.put("reimburseMentID", mReimbursementId);
            mInputDataObject.put("reimbursementDetailId", mReimbursementDetailId);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate delete Expense Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   String
     * Method Description   :   This method is used to generate the Conveyance Mode API.
     ********************************************************************/

    public String buildConveyanceModeUrl(Context mContext, boolean mIsNewVersion) {
        StringBuilder mUrl;
        // The flag only picks the base URL; the suffix is the same for both.
        if (mIsNewVersion) {
            mUrl = new StringBuilder(ServiceUrls.hrChangeConveyanceModeUrl);
        } else {
            mUrl = new StringBuilder(ServiceUrls.changeConveyanceModeUrl);
        }
        // The suffix is "<organisationId>/<versionName>", so organisation 12 on version "5.1"
        // appends "12/5.1". No separator is added before it.
        mUrl.append(PreferenceStore.getOrganisationId(mContext) + "/" +
        AppUtils2.getAppVersionName(mContext));
        AppLogger.log("QueryBuilder", " change Conveyance Mode API", " " + mUrl.toString());
        return mUrl.toString();
    }


    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method creates the conveyance mode Json query.
     ********************************************************************/

    public JSONObject changeConveyanceModeQuery(Context mContext, String pConveyanceModeID, String expenseHead, String eligibleAmount, String reimbursementId, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("conveyancemode", pConveyanceModeID);
            mInputDataObject.put("expenseHead", expenseHead);
            mInputDataObject.put("neworEditEligibleAmmount", eligibleAmount);
            // TextUtils.isEmpty is true for both null and "", so either one leaves reimburseMentID
            // out entirely.
            if (!TextUtils.isEmpty(reimbursementId)) {
                mInputDataObject.put("reimburseMentID", reimbursementId);
            }
            mInputDataObject.put("fromActivity", pFromActivity);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Change Conveyance Mode Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   this method creates excess claim query.
     ********************************************************************/

    public JSONObject excessClaimQuery(Context mContext, String expenseCategory, String expenseHead, String reimbursementId, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("expenseCategory", expenseCategory);
            mInputDataObject.put("expenseHead", expenseHead);
            // As in the conveyance query, an absent or empty id omits the key.
            if (!TextUtils.isEmpty(reimbursementId)) {
                mInputDataObject.put("reimburseMentID", reimbursementId);
            }
            mInputDataObject.put("fromActivity", pFromActivity);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " excess Claim Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create change distance Query.
     ********************************************************************/

    public JSONObject changeDistanceQuery(Context mContext, String expenseHead, int mDistance, String conveyanceMode, String rate, String expenseCategory, String reimbursementId, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("expenseCategory", expenseCategory);
            mInputDataObject.put("expenseHead", expenseHead);
            // Distance is sent here as a whole number, unlike the decimal sent by the save query.
            mInputDataObject.put("neworeditdistance", mDistance);
            mInputDataObject.put("conveyancemode", conveyanceMode);
            mInputDataObject.put("neworeditrate", rate);
            mInputDataObject.put("fromActivity", pFromActivity);
            // An absent or empty id omits the key.
            if (!TextUtils.isEmpty(reimbursementId)) {
                mInputDataObject.put("reimburseMentID", reimbursementId);
            }
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Change Distance Query ", " " + toLogString(mJsonObject));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create assign to me Query.
     ********************************************************************/

    public JSONObject assignToMeReimQuery(Context mContext, String mReimbursementId, String remarks, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", mReimbursementId);
            mInputDataObject.put("fromActivity", pFromActivity);
            // A null remark drops the "remarks" key.
            mInputDataObject.put("remarks", remarks);

            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Assign To Me Reim Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create upload BRE Query.
     ********************************************************************/

    public JSONObject uploadBreQuery(Context mContext, String reimbursementId, List<UploadBreData> mUploadBreData, int mReimbursementDetailId, boolean mQuickViewOption) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", reimbursementId);
            mInputDataObject.put("reimbursementDetailid", mReimbursementDetailId);
            // The quick-view flag is sent under the key "attachmentHead".
            mInputDataObject.put("attachmentHead", mQuickViewOption);
            JSONArray mAttachmentsInput = new JSONArray();
            // The list is iterated without a null check, and the resulting exception is not a
            // JSONException, so callers must pass a list, even if empty.
            for (int i = 0; i < mUploadBreData.size(); i++) {
                JSONObject mAttachement = new JSONObject();
                mAttachement.put("fileName", mUploadBreData.get(i).fileName);
                mAttachement.put("fileSize", mUploadBreData.get(i).fileSize);
                // As in the save query, a file that cannot be read or encoded is still listed,
                // just without fileData.
                if (mUploadBreData.get(i).fileData != null) {
                    try {
                        // file bytes encoded as text for the request
                        mAttachement.put("fileData", new String(org.apache.commons.codec.binary.Base64.encodeBase64(AppUtils2.readFileBytesFromPath(mUploadBreData.get(i).fileData))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mAttachmentsInput.put(i, mAttachement);
            }
            // This query always uses "attachmentsInput", with no head-attachment variant.
            mInputDataObject.put("attachmentsInput", mAttachmentsInput);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Upload BRE Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create Delete the uploaded BRE.
     ********************************************************************/

    public JSONObject deleteBreAttachmentQuery(Context mContext, String mReimbursementId, String mAttachmentId, int mReimbursementDetailId, boolean mQuickViewOption) {
        JSONObject mJSONObject = new JSONObject();
        try {

            JSONObject mJSONObjectInput = new JSONObject();
            mJSONObjectInput.put("userId", PreferenceStore.getUserId(mContext));
            mJSONObjectInput.put("authToken", PreferenceStore.getAuth(mContext));
            mJSONObjectInput.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mJSONObjectInput.put("reimburseMentID", mReimbursementId);
            mJSONObjectInput.put("attachmentId", mAttachmentId);
            mJSONObjectInput.put("reimbursementDetailid", mReimbursementDetailId);
            // Matches the flag sent by uploadBreQuery for the same attachment list.
            mJSONObjectInput.put("attachmentHead", mQuickViewOption);
            mJSONObject.put("input", mJSONObjectInput);
            AppLogger.log("QueryBuilder", "Delete Bre Attachment Input", toLogString(mJSONObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJSONObject;
    }
    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method is used to create Submit expense Query.
     ********************************************************************/

    // unusedValue is not sent in this query
    public JSONObject submitExpenseQuery(Context mContext, ReimApprovalData mRad, String remarks,String unusedValue,String expenseCategory,
                                         boolean isFromOtherApp,String l1ApproverUserId,String l2ApproverNameId) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("bundleID", PreferenceStore.getBundleId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            // The keys below first take their values from mRad. Some are overwritten or joined by
            // the parameters further down.
            mInputDataObject.put("reimburseMentID", mRad.reimburseMentID);
            mInputDataObject.put("hrCostID", mRad.hrCostId);

            // "l1Approveruserid" here and "l1approveruserid" at the end differ only in case, so
            // both keys are sent, one from mRad and one from the parameter.
            mInputDataObject.put("l1Approveruserid", mRad.l1Approveruserid);
            // This key is put again from the parameter below, which replaces this value. If the
            // parameter is null, that later put removes the key, so no l2 approver is sent at all.
            mInputDataObject.put("l2ApproverNameid", mRad.l2ApproverNameid);
            mInputDataObject.put("wbsNumber", mRad.wbsNumber);
            mInputDataObject.put("destinationFrom", mRad.destinationFrom);
            mInputDataObject.put("destinationTo", mRad.destinationTo);
            mInputDataObject.put("travelpurpose", mRad.travelpurpose);
            mInputDataObject.put("travelmode", mRad.travelmode);
            mInputDataObject.put("bookedc", mRad.bookedc);
            mInputDataObject.put("pretravelApprovalcb", mRad.pretravelApprovalcb);

            mInputDataObject.put("listofAttendees",mRad.listofAttendees);
            mInputDataObject.put("startDateb", mRad.startDateb);
            mInputDataObject.put("endDateb", mRad.endDateb);
            mInputDataObject.put("remarks", remarks);
            // The isFromOtherApp flag travels under the key "fromActivity", as in the other
            // queries.
            mInputDataObject.put("fromActivity", isFromOtherApp);
            // Only the first rejection reason is sent; any others in the list are ignored.
            if (mRad.rejectionReasons != null && mRad.rejectionReasons.size() > 0) {
                mInputDataObject.put("rejectionReasonId", mRad.rejectionReasons.get(0).value);
            }

            mInputDataObject.put("expenseCategory", expenseCategory);
            // A null l1ApproverUserId omits only this lowercase key; the mRad value under the
            // other spelling stays.
            mInputDataObject.put("l1approveruserid", l1ApproverUserId);
            mInputDataObject.put("l2ApproverNameid",l2ApproverNameId);

            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Submit Expense Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }
    /*************************************************************************************
     * Returns                : JSONObject
     * Method Description    : This method to create withdraw reimbursement query
     *************************************************************************************/

    public JSONObject withdrawReimQuery(Context mContext, String pReimbursementId, boolean pFromActivity,
                                        String l1ApproverUserId,
                                        String l2ApproverNameId)
    {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", pReimbursementId);
            mInputDataObject.put("fromActivity", pFromActivity);
            // Null approver values omit their keys rather than sending nulls.
            mInputDataObject.put("l1approveruserid",l1ApproverUserId);
            mInputDataObject.put("l2ApproverNameid",l2ApproverNameId);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Withdraw Reim Query", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /**************************************************************************
     * Method Description:  This method is used for the creation of JSONObject for the Withdraw reimbursement Query with remarks
     **************************************************************************/

    public JSONObject withdrawReimWithRemarksQuery(Context mContext, String reimbursementId, String pRemark, boolean pFromOtherAPP,
                                                   String l1ApproverUserId,
                                                   String l2ApproverNameId ) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            // This variant sends bundleID, while withdrawReimQuery does not.
            mInputDataObject.put("bundleID", PreferenceStore.getBundleId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", reimbursementId);
            mInputDataObject.put("l1approveruserid",l1ApproverUserId);
            mInputDataObject.put("l2ApproverNameid",l2ApproverNameId);
            mInputDataObject.put("remarks", pRemark);
            mInputDataObject.put("fromActivity", pFromOtherAPP);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Withdraw Reim Query", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }


    /********************************************************************
     * Returns               :   JSONObject
     * Method Description   :   This method creates the JSONObject for the Approve reimbursement Query
     ********************************************************************/

    public JSONObject approveReimQuery(Context mContext, String pReimbursementId, String pRemark, String pRejectionReasonID, boolean pFromActivity,
                                       String l1ApproverUserId,
                                       String l2ApproverNameId) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", pReimbursementId);
            mInputDataObject.put("remarks", pRemark);
            // A null rejection reason id omits the key.
            mInputDataObject.put("rejectionReasonId", pRejectionReasonID);
            mInputDataObject.put("fromActivity", pFromActivity);
            mInputDataObject.put("l1approveruserid",l1ApproverUserId);
            mInputDataObject.put("l2ApproverNameid",l2ApproverNameId);
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " Generate Approve Reim Query", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    /*************************************************************************************
     * Returns                : JSONObject
     * Method Description    : This method to create the view BRE Query
     *************************************************************************************/
    public JSONObject breApprovalViewQuery(Context mContext, String pReimbursementId, boolean pFromActivity) {
        JSONObject mJsonObject = new JSONObject();
        try {
            JSONObject mInputDataObject = new JSONObject();
            mInputDataObject.put("userId", PreferenceStore.getUserId(mContext));
            mInputDataObject.put("authToken", PreferenceStore.getAuth(mContext));
            mInputDataObject.put("employeeCode", PreferenceStore.loadUserProfile(mContext).employeeCode);
            mInputDataObject.put("reimburseMentID", pReimbursementId);
            mInputDataObject.put("fromActivity", pFromActivity);
            // bundleID is included here, as in the save, submit and withdraw-with-remarks queries.
            mInputDataObject.put("bundleID", PreferenceStore.getBundleId(mContext));
            mJsonObject.put("input", mInputDataObject);
            AppLogger.log("QueryBuilder", " View BreApproval Query ", " " + toLogString(mJsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    // Copy of the query with the auth token masked, for logging only.
    private static String toLogString(JSONObject query) {
        try {
            // Parsing the serialized text gives an independent copy, so masking below never
            // changes the object that is actually sent.
            JSONObject copy = new JSONObject(query.toString());
            JSONObject input = copy.optJSONObject("input");
            // The has check keeps the log from gaining an authToken key the query did not contain.
            if (input != null && input.has("authToken")) {
                input.put("authToken", "****");
            }
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /*
     * Builds the JSON request bodies for several services. Each builder catches JSONException and
     * still returns its object, which may be missing keys put after the failing step. Values that are
     * null are dropped by org.json put rather than sent as null.
     */

    /**
     * Method to generate Updated Reimbursement details to be sent to post
     *
     * @param c                Application context
     * @param modifiedReimData Modified claim data
     * @param fromActivity     Value sent as "fromActivity"
     * @return JSONObject that contains Updated Reimbursement details
     */
    public JSONObject buildUpdateReimbursementQuery(Context c, ClaimInfoData modifiedReimData, boolean fromActivity) {
        // Only the "input" object carries the claim fields. If a put fails, the returned object
        // may lack "input" altogether.
        JSONObject parentObj = new JSONObject();

        // This is the same object as the argument, so no copy is made.
        ClaimInfoData reimbursementItemDetail = modifiedReimData;
        JSONObject reimbursementUpdateObejct = new JSONObject();

        try {
            reimbursementUpdateObejct.put("userId", PreferenceStore.getUserId(c));
            reimbursementUpdateObejct.put("authToken", PreferenceStore.getAuth(c));
            reimbursementUpdateObejct.put("employeeCode", PreferenceStore.loadUserProfile(c).employeeCode);
            reimbursementUpdateObejct.put("reimburseMentID", reimbursementItemDetail.reimburseMentID);
            reimbursementUpdateObejct.put("reimbursementdetailid", reimbursementItemDetail.reimbursementdetailid);
            reimbursementUpdateObejct.put("neworEditEligibleAmmount", reimbursementItemDetail.neworEditEligibleAmmount);
            reimbursementUpdateObejct.put("month", reimbursementItemDetail.month);
            reimbursementUpdateObejct.put("conveyancemode", reimbursementItemDetail.conveyancemode);
            reimbursementUpdateObejct.put("mobileNumber", reimbursementItemDetail.mobileNumber);
            reimbursementUpdateObejct.put("cug", reimbursementItemDetail.cug);
            reimbursementUpdateObejct.put("neworeditdistance", reimbursementItemDetail.neworeditdistance);
            reimbursementUpdateObejct.put("neworeditrate", reimbursementItemDetail.neworeditrate);
            reimbursementUpdateObejct.put("neworeditedvendor", reimbursementItemDetail.neworeditedvendor);
            reimbursementUpdateObejct.put("conveyanceFrom", reimbursementItemDetail.conveyanceFrom);
            reimbursementUpdateObejct.put("conveyanceTo", reimbursementItemDetail.conveyanceTo);
            reimbursementUpdateObejct.put("neworeditedBillNumber", reimbursementItemDetail.neworeditedBillNumber);
            reimbursementUpdateObejct.put("neworeditedstartDate", reimbursementItemDetail.neworeditedstartDate);
            reimbursementUpdateObejct.put("neworeditedendDate", reimbursementItemDetail.neworeditedendDate);
            reimbursementUpdateObejct.put("neworeditbillDate", reimbursementItemDetail.neworeditbillDate);
            reimbursementUpdateObejct.put("neworeditpaymentMode", reimbursementItemDetail.neworeditpaymentMode);
            reimbursementUpdateObejct.put("neworeditclaimAmmount", reimbursementItemDetail.neworeditclaimAmmount);
            reimbursementUpdateObejct.put("neworeditemployeeComments", reimbursementItemDetail.neworeditemployeeComments);
            reimbursementUpdateObejct.put("internalOrderNumber", reimbursementItemDetail.internalOrderNumber);
            reimbursementUpdateObejct.put("customerName", reimbursementItemDetail.customerName);
            reimbursementUpdateObejct.put("phoneNo", reimbursementItemDetail.phoneNo);
            reimbursementUpdateObejct.put("premiseAddress", reimbursementItemDetail.premiseAddress);
            reimbursementUpdateObejct.put("natureOfExpense", reimbursementItemDetail.natureOfExpense);
            reimbursementUpdateObejct.put("neworeditL1ApproverComments", reimbursementItemDetail.neworeditL1ApproverComments);
            reimbursementUpdateObejct.put("neworeditL1approvedAmmount", reimbursementItemDetail.neworeditL1approvedAmmount);
            reimbursementUpdateObejct.put("freeField1", reimbursementItemDetail.freeField1);
            reimbursementUpdateObejct.put("freeField2", reimbursementItemDetail.freeField2);
            reimbursementUpdateObejct.put("freeField3", reimbursementItemDetail.freeField3);
            reimbursementUpdateObejct.put("freeField4", reimbursementItemDetail.freeField4);
            reimbursementUpdateObejct.put("freeField5", reimbursementItemDetail.freeField5);
            reimbursementUpdateObejct.put("freeField6", reimbursementItemDetail.freeField6);
            reimbursementUpdateObejct.put("freeField7", reimbursementItemDetail.freeField7);
            reimbursementUpdateObejct.put("freeField8", reimbursementItemDetail.freeField8);
            reimbursementUpdateObejct.put("freeField9", reimbursementItemDetail.freeField9);
            reimbursementUpdateObejct.put("freeField10", reimbursementItemDetail.freeField10);
            reimbursementUpdateObejct.put("freeField11", reimbursementItemDetail.freeField11);
            reimbursementUpdateObejct.put("freeField12", reimbursementItemDetail.freeField12);
            reimbursementUpdateObejct.put("freeField13", reimbursementItemDetail.freeField13);
            reimbursementUpdateObejct.put("freeField14", reimbursementItemDetail.freeField14);
            reimbursementUpdateObejct.put("freeField15", reimbursementItemDetail.freeField15);
            reimbursementUpdateObejct.put("neworeditexcessclaimComments", reimbursementItemDetail.neworeditexcessclaimComments);
            reimbursementUpdateObejct.put("fromActivity", fromActivity);

            parentObj.put("input", reimbursementUpdateObejct);

            AppLogger.log("QueryBuilder", " Update ReimburseMent Query ", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }

    /**
     * The role list and both reimbursement ids sit at the top level beside "input", not inside it.
     */
    public JSONObject buildCtcClaimDetailsQuery(Context context, MyClaimResponseData data) {
        JSONObject parentObj = buildCtcClaimDetailsQuery(context, data.getHiddenData().getCtcReimbursementID(),
                data.getHiddenData().getCtcReimbursementDetailID());
        AppLogger.log("QueryBuilder", "genarateCTCClaimDetailsQuery", " " + parentObj.toString());
        return parentObj;
    }

    /** The same query for a claim known only by its two reimbursement ids (the LTA details of a submitted claim). */
    public JSONObject buildCtcClaimDetailsQuery(Context context, String ctcReimbursementID, String ctcReimbursementDetailId) {
        JSONObject parentObj = new JSONObject();
        try {
            JSONObject input = new JSONObject();
            input.put("userId", PreferenceStore.getUserId(context));
            input.put("bundleID", PreferenceStore.getBundleId(context));
            input.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            input.put("authToken", PreferenceStore.getAuth(context));
            parentObj.put("input", input);
            parentObj.put("roleList", buildRoleListArray(context));
            parentObj.put("ctcReimbursementID", ctcReimbursementID);
            parentObj.put("ctcReimbursementDetailId", ctcReimbursementDetailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObj;
    }

    public JSONObject buildCtcAttachmentQuery(Context context, List<DocumentListModel> list) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            parentObj.put("input", jsonArr);
            parentObj.put("moduleName", "Payroll");
            parentObj.put("formName", "New CTC Reimbursement");
            // This request embeds every document's bytes as Base64, so its size and the logged
            // string grow with the files.
            parentObj.put("attachFileTo", buildDocumentArray(list, true));

            AppLogger.log("QueryBuilder", "genarateCTCClaimDetailsQuery", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }

    /**
     * When the flag is false, only document names are sent.
     */
    private JSONArray buildDocumentArray(List<DocumentListModel> list, boolean isLabelIncluded) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("documentName", list.get(i).getDisplayName());
                // File content is only sent when requested
                if (isLabelIncluded)
                    obj.put("fileData", Base64.encodeToString(list.get(i).getFileByte(), Base64.DEFAULT));
                jsonArray.put(obj);
            }
            return jsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
            // A null return here makes the caller's put drop "attachFileTo" entirely instead of
            // sending an empty array. A null list is not guarded and throws NullPointerException.
            return null;
        }
    }

    public JSONObject buildCtcClaimSubmitQuery(Context context, List<DocumentListModel> list, MyClaimResponseData data) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("employeeId", PreferenceStore.loadUserProfile(context).employeeCode);
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            parentObj.put("input", jsonArr);

            JSONObject claimData = new JSONObject();
            // Attachments in the submit request carry document names only. The file bytes go in
            // the separate attachment request.
            claimData.put("attachFileTo", buildDocumentArray(list, false));
            claimData.put("billPeriodID", data.getHiddenData().getBillPeriodID());
            claimData.put("cbPayCodeID", data.getHiddenData().getCbPayCodeID());
            // Display lists are read at index 1, so each must have at least two entries. The claim
            // amount list must be non-null, and an empty amount is sent as "0".
            claimData.put("claimAmount", TextUtils.isEmpty(data.getDisplayData().getClaimAmount().get(1)) ? "0" : data.getDisplayData().getClaimAmount().get(1));
            List<String> billNoList = data.getDisplayData().getBillNo();
            // A null bill number list sends "", but a non-null list still needs an element at
            // index 1. Bill date follows the same rule.
            if (billNoList != null)
                claimData.put("billNo", billNoList.get(1));
            else
                claimData.put("billNo", "");
            List<String> billDataList = data.getDisplayData().getBillDate();
            if (billDataList != null)
                claimData.put("billDate", billDataList.get(1));
            else
                claimData.put("billDate", "");
            claimData.put("comments", data.getHiddenData().getComments());
            claimData.put("currentBalance", data.getHiddenData().getCurrentBalance());
            claimData.put("declarationChecked", data.getHiddenData().getDisclaimer());
            // "employeeCode" comes from the stored profile, while "employeeId" comes from the
            // claim's hidden data.
            claimData.put("employeeCode", PreferenceStore.loadUserProfile(context).employeeCode);
            claimData.put("employeeId", data.getHiddenData().getEmployeeId());
            claimData.put("loginUserID", data.getHiddenData().getLoginUserID());
            claimData.put("openingBalance", data.getDisplayData().getOpeningBalance() != null ?
                    data.getDisplayData().getOpeningBalance().get(1) : "");
            claimData.put("organizationID", PreferenceStore.getOrganisationId(context));
            claimData.put("payrollSummaryID", data.getHiddenData().getPayrollSummaryID());
            claimData.put("reimbursementSummaryID", data.getHiddenData().getReimbursementSummaryID());
            claimData.put("sysPayCode", data.getHiddenData().getSysPayCode());
            claimData.put("tenantId", data.getHiddenData().getTenantId());
            claimData.put("yearlyentitlement", data.getDisplayData().getYearlyEntitlement() != null ?
                    data.getDisplayData().getYearlyEntitlement().get(1) : "");
            claimData.put("ytdEligibility", data.getDisplayData().getYtdEligibility() != null ?
                    data.getDisplayData().getYtdEligibility().get(1) : "");
            // "ltaTOList" is added only when LTA data is present; otherwise the key is absent.
            if (data.getLtaDataModel() != null)
                claimData.put("ltaTOList", buildLtaTravelArray(data));

            parentObj.put("claimData", claimData);

            AppLogger.log("QueryBuilder", "genarateCTCClaimDetailsQuery", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }

    /**
     * Turns the LTA sections into one entry per traveller section. Each row in a section's values
     * is read by position: index 1 holds the value, index 3 the output key and index 4 the field
     * type. Rows with an empty value are skipped, and rows of any other field type are ignored.
     */
    private JSONArray buildLtaTravelArray(MyClaimResponseData data) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        // Values of the first "journey" section, shared by every traveller entry
        JSONObject previouse_object = new JSONObject();

        // A section with a null section type throws NullPointerException here and in the second
        // loop.
        for (int talpos = 0; talpos < data.getLtaDataModel().getResponse().getDisplayData().size(); talpos++) {
            LTADataModel.DisplayData tempData = data.getLtaDataModel().getResponse().getDisplayData().get(talpos);
            if (tempData.getSectionType().equalsIgnoreCase("journey")) {
                List<List<Object>> valueList = tempData.getValues();
                for (int pos = 0; pos < valueList.size(); pos++) {
                    List<Object> object = valueList.get(pos);
                    if (TextUtils.isEmpty(
                            object.get(1).
                                    toString())) {
                        continue;
                    }

                    if (object.get(4).toString().equalsIgnoreCase("text")) {
                        previouse_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("calendar")) {
                        previouse_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("comboBox")) {
                        previouse_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("numeric")) {
                        // Numeric values become floats, so "1200" is sent as 1200.0. A non-numeric
                        // value throws NumberFormatException, which the JSONException handlers do
                        // not catch.
                        previouse_object.put(object.get(3).toString(), Float.parseFloat(object.get(1).toString()));
                    }
                }
                // Only the first journey section is read; any later journey section is skipped
                // here and in the second pass.
                break;
            }
        }

        for (int pos = 0; pos < data.getLtaDataModel().getResponse().getDisplayData().size(); pos++) {
            JSONObject temprev_object;
            LTADataModel.DisplayData tempData = data.getLtaDataModel().getResponse().getDisplayData().get(pos);
            // Journey, add-more and save-button sections never produce an entry; every other
            // section type produces exactly one, even if all its rows are skipped.
            if (tempData.getSectionType().equalsIgnoreCase("journey") ||
                    tempData.getSectionType().equalsIgnoreCase("add_more_section") ||
                    tempData.getSectionType().equalsIgnoreCase("save_button_section")) {
                continue;
            } else {
                // A fresh object per section keeps one traveller's values from leaking into the
                // next entry or into the shared journey values.
                temprev_object = new JSONObject();

                Iterator<String> keys = previouse_object.keys();

                while (keys.hasNext()) {
                    Object object = keys.next();
                    temprev_object.put(object.toString(), previouse_object.get(object.toString()));
                }
                List<List<Object>> valueList = tempData.getValues();
                for (int d_pos = 0; d_pos < valueList.size(); d_pos++) {
                    List<Object> object = valueList.get(d_pos);
                    if (TextUtils.isEmpty(
                            object.get(1).
                                    toString())) {
                        continue;
                    }

                    // For comboBox rows the sent value is the section's first relationship id, not
                    // the row value, and index 0 of that array must exist.
                    if (object.get(4).toString().equalsIgnoreCase("comboBox")) {
                        temprev_object.put(object.get(3).toString(), tempData.getRelationShipIdArray()[0]);
                    } else if (object.get(4).toString().equalsIgnoreCase("text")) {
                        temprev_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("calendar")) {
                        temprev_object.put(object.get(3).toString(), String.valueOf(object.get(1)));
                    } else if (object.get(4).toString().equalsIgnoreCase("numeric")) {
                        temprev_object.put(object.get(3).toString(), Float.parseFloat(object.get(1).toString()));
                    }
                }
                jsonArray.put(temprev_object);
            }

        }

        return jsonArray;
    }


    /**
     * The file must already be Base64 text; it is placed as is. The bill type is always "food".
     */
    public JSONObject buildBillParsingQuery(Context context, String bas64_string) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            jsonArr.put("input_file", bas64_string);
            jsonArr.put("bill_type", "food");
            jsonArr.put("password", "");
            parentObj.put("input", jsonArr);
            AppLogger.log("QueryBuilder", "Bill Parsing Query", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentObj;
    }


    /**
     * The flags map by position: abc to mobileVisible, def to emailVisible and ghi to
     * profilePhotoVisible. This body has no "input" wrapper and uses the key "userID".
     */
    public JSONObject buildUserPreferenceQuery(Context c, boolean abc, boolean def, boolean ghi) {
        JSONObject parentobj = new JSONObject();

        try {
            parentobj.put("userID", PreferenceStore.getUserId(c));
            parentobj.put("authToken", PreferenceStore.getAuth(c));
            parentobj.put("mobileVisible", abc);
            parentobj.put("emailVisible", def);
            parentobj.put("profilePhotoVisible", ghi);
            parentobj.put("bundleID", PreferenceStore.getBundleId(c));
            AppLogger.log("QueryBuilder", "Update User Preference Query", " " + parentobj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentobj;
    }

    /**
     * The wrapper key here is "inputData". Missing page ids in feedbackdata are sent as empty
     * strings through optString, but a null feedbackdata throws NullPointerException.
     */
    public JSONObject buildRatingFeedbackQuery(Context mContext, JSONObject feedbackdata, String comment, String RattingUpdate, boolean isfeedback_submit_action, String Latitude, String longtitude) {
        JSONObject parentobjet = new JSONObject();
        try {
            JSONObject obj = new JSONObject();

            obj.put("comments", comment);
            obj.put("fedBackSubmitted", isfeedback_submit_action);
            obj.put("feedBackHrPageID", feedbackdata.optString("feedBackHrPageID"));
            obj.put("feedBackPageID", feedbackdata.optString("feedBackPageID"));
            obj.put("rating", RattingUpdate);
            obj.put("userID", PreferenceStore.getUserId(mContext));
            obj.put("organizationID", PreferenceStore.getOrganisationId(mContext));
            obj.put("agent", "Android");
            obj.put("mobileModel", AppUtils2.getDeviceName());
            obj.put("latitude", Latitude);
            obj.put("longitude", longtitude);

            parentobjet.put("inputData", obj);

            JSONObject session_json_object = new JSONObject();
            // The session block holds fixed literals, not the stored auth token or an app version.
            session_json_object.put("authToken", "string");
            session_json_object.put("version", "string");

            parentobjet.put("session", session_json_object);

            AppLogger.log("QueryBuilder", "GenerateGetRattingFeedback Query", " " + parentobjet.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parentobjet;
    }

    /**
     * Callers pass the flags by position in the order anniversary, birthday, task, new joinees,
     * menu, which differs from the order they are written below.
     */
    public JSONObject buildWishListQuery(Context context, boolean annivarsaryList, boolean birthdayList, boolean myTaskList,
                                         boolean newJoineesList, boolean menu) {
        JSONObject parentObj = new JSONObject();
        JSONObject jsonArr = null;
        try {
            jsonArr = new JSONObject();
            jsonArr.put("userId", PreferenceStore.getUserId(context));
            jsonArr.put("myTaskList", myTaskList);
            jsonArr.put("birthdayList", birthdayList);
            jsonArr.put("annivarsaryList", annivarsaryList);
            jsonArr.put("newJoineesList", newJoineesList);
            jsonArr.put("menu", menu);
            // This flag is sent as the string "true", unlike the boolean flags above.
            jsonArr.put("announcementList", "true");
            jsonArr.put("authToken", PreferenceStore.getAuth(context));
            jsonArr.put("osName", "Android");
            jsonArr.put("bundleID", PreferenceStore.getBundleId(context));
            parentObj.put("input", jsonArr);
            AppLogger.log("QueryBuilder", "New Wish List ", " " + parentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObj;
    }

    /**
     * A flat body with no "input" wrapper; "registrationStatus" is always "Initiated".
     */
    public JSONObject buildEarlySalaryFieldsQuery(Context mContext, String partnerCode,
                                                  int partnerID, List<String> fieldList) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("authToken", PreferenceStore.getAuth(mContext));
            obj.put("userID", PreferenceStore.getUserId(mContext));
            obj.put("organizationID", PreferenceStore.getOrganisationId(mContext));
            obj.put("bundleName", PreferenceStore.getBundleName(mContext));
            // The domain is the base URL with a single trailing slash appended.
            obj.put("domainUrl", ServiceUrls.baseUrl + "/");

            JSONArray fieldsJArray = new JSONArray();
            // "fieldList" is left out when the list is null or empty, rather than sent empty.
            if (fieldList != null && fieldList.size() > 0) {
                for (int i = 0; i < fieldList.size(); i++) {
                    fieldsJArray.put(i, fieldList.get(i));
                }

                obj.put("fieldList", fieldsJArray);
            }

            obj.put("employeeID", PreferenceStore.getEmploeeID(mContext));
            obj.put("tenantID", PreferenceStore.getTenantID(mContext));
            obj.put("registrationStatus", "Initiated");

            obj.put("partnerCode", partnerCode);
            // The partner id goes as a string even though it is passed as an int.
            obj.put("partnerID", String.valueOf(partnerID));

            AppLogger.log("QueryBuilder", "Submit Early Salary Fields Query ", " " + obj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * The applicantId argument is sent under the key "applicantStatusID".
     */
    public JSONObject buildInterviewFeedbackQuery(Context mContext, int applicantId, int reqId) {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put("userId", PreferenceStore.getUserId(mContext));
            parentObject.put("applicantStatusID", applicantId);
            parentObject.put("authToken", PreferenceStore.getAuth(mContext));
            parentObject.put("requisitionID", reqId);
            parentObject.put("bundleID", PreferenceStore.getBundleId(mContext));
            AppLogger.log("QueryBuilder", "Interview Feedback Form Query", " " + parentObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObject;
    }

    public JSONObject buildTeamEmployeeQuery(Context mContext, ArrayList<TeamMemberList> list, int pageCount) {
        JSONObject parentObject = new JSONObject();
        try {
            JSONObject inputObject = new JSONObject();
            inputObject.put("userId", PreferenceStore.getUserId(mContext));
            inputObject.put("authToken", PreferenceStore.getAuth(mContext));
            inputObject.put("employeeCode", PreferenceStore.getEmployeeCode(mContext));
            inputObject.put("tenantId", PreferenceStore.getTenantID(mContext));
            // Role list sent as a flat array string without spaces
            inputObject.put("roleList", PreferenceStore.loadUserProfile(mContext).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            inputObject.put("currentPage", pageCount);
            JSONArray requestArray = new JSONArray();
            // One request entry per team member, in list order. An empty list sends an empty
            // array, and a null list throws NullPointerException.
            for (int lCount = 0; lCount < list.size(); lCount++) {
                JSONObject cObject = new JSONObject();
                cObject.put("employeeId", list.get(lCount).getEmployeeId());
                cObject.put("employeeCode", list.get(lCount).getEmployeeCode());
                cObject.put("isPresent", list.get(lCount).isPresent());
                cObject.put("punchedPremise", list.get(lCount).getPunchedPremise());
                AppLogger.log("", "", "Team Details Object" + cObject.toString());
                requestArray.put(lCount, cObject);
            }

            inputObject.put("requestList", requestArray);
            parentObject.put("input", inputObject);
            AppLogger.log("QueryBuilder", "Fetch Team Employee ID Query", " " + parentObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObject;
    }
}
