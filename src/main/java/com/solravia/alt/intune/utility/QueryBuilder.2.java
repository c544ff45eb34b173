package com.solravia.alt.intune.utility;

import android.content.Context;
import com.solravia.alt.intune.modelClasses.attendanceModel.AttendanceDetails;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request URLs and JSON bodies for the service calls. Most URL builders share one shape:
 * base + organisationId + "/" + app version name. With id 42 and version 5.1.0 this gives
 * "<base>42/5.1.0". The base is appended to as is, so it has to end with a path separator or the
 * id merges into its last segment. URL builders log the full URL at debug level, while JSON
 * builders log only key names.
 */
public class QueryBuilder {

    public String getSubmitReimbursementUrl2(Context context) {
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
    public String getChangePasswordUrl(Context context) {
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
            input.put("refreshToken",PreferenceStore.getNormalRefLogin(context));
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

    public String getAssignToMeReimbursementUrl2(Context context) {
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
}
