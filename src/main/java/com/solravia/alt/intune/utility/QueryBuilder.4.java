package com.solravia.alt.intune.utility;

import android.content.Context;
import com.solravia.alt.intune.modelClasses.interviewFeedbackModel.FeedbackCandidate;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.codec.e.a;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QueryBuilder class contains methods which are responsible to return Json
 * objects or request URLs for the different web service calls throughout
 * the application. This Json will actually be the input parameter required for
 * the web service call.
 */
public class QueryBuilder {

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
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            jsonObjRequestImpl.put("authToken", PreferenceStore.getAuthToken(context));
            jsonObjRequestImpl.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
            jsonObjRequestImpl.put("userId", PreferenceStore.getUserId(context));
            // The role list goes as one string, not a JSON array. Its toString is flattened by
            // removing one level of double brackets and every space. For example "[[3, 7]]"
            // becomes "[3,7]". Spaces inside role names are removed as well.
            jsonObjRequestImpl.put("roleList", PreferenceStore.getUserDetails(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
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
            innerObj.put("employeeId", PreferenceStore.getUserDetails(context).employeeCode);
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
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
            innerObj.put("newPassword", enc.encrypt(newpwd));
            innerObj.put("employeeName", enc.encrypt(PreferenceStore.getEmployeeName(context)));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            appInstallObj.put("authToken", PreferenceStore.getAuthToken(context));
            appInstallObj.put("userID", PreferenceStore.getUserId(context));
            appInstallObj.put("deviceID", imeiNo);
            appInstallObj.put("mobileOs", "Android");
            appInstallObj.put("modelName", AppUtils2.getDeviceModel());
            appInstallObj.put("orgID", PreferenceStore.getOrgId(context));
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
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            innerObj.put("employeeName", PreferenceStore.getEmployeeName(context));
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
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
        apiUrlBuilder.append(PreferenceStore.getOrgId(context));
        apiUrlBuilder.append("/");
        apiUrlBuilder.append(AppUtils2.getUrlSuffix(context));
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
            innerObj.put("deviceIMEI", PreferenceStore.getDeviceImei(context));
            innerObj.put("clientId", clientId);
            innerObj.put("refreshToken", refreshToken);
            innerObj.put("baseUrl", PreferenceStore.getBaseUrl(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            courseRequirement.put("authToken", PreferenceStore.getAuthToken(context));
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
                if (CustomApplication.recordedAudio != null) {
                    // This runs inside the competency loop. The audio and audioExtension keys are
                    // set only when competencyList has at least one entry, and an empty list sends
                    // no audio.
                    courseRequirement.put("audioExtension", ".mp3");
                    // new String over the returned bytes uses the platform default charset.
                    String string = new String(a.c(AppUtils2.getAudioData()));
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
        sbBirthdayAnniversaryQuery.append(PreferenceStore.getOrgId(context));
        sbBirthdayAnniversaryQuery.append("/");
        sbBirthdayAnniversaryQuery.append(AppUtils2.getUrlSuffix(context));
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
        sbAttendanceApprovalSubmitQueryBuilder.append(PreferenceStore.getOrgId(context));
        sbAttendanceApprovalSubmitQueryBuilder.append("/");
        sbAttendanceApprovalSubmitQueryBuilder.append(AppUtils2.getUrlSuffix(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
        instanceQueryObj.append(PreferenceStore.getOrgId(context));
        instanceQueryObj.append("/");
        instanceQueryObj.append(AppUtils2.getUrlSuffix(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
        timeSheetManagerViewQueryObj.append(PreferenceStore.getOrgId(context));
        timeSheetManagerViewQueryObj.append("/");
        timeSheetManagerViewQueryObj.append(AppUtils2.getUrlSuffix(context));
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
        instanceQueryObj.append(PreferenceStore.getOrgId(context));
        instanceQueryObj.append("/");
        instanceQueryObj.append(AppUtils2.getUrlSuffix(context));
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
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
            innerObj.put("startDate", startDate);
            innerObj.put("endDate", endDate);
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            innerObj.put("oldPassword", enc.encrypt(oldpwd));
            innerObj.put("newPassword", enc.encrypt(newpwd));
            // This endpoint expects "userID" and "orgUrl", not the "userId" and "companyURL"
            // spellings used elsewhere. The key names must match exactly.
            innerObj.put("userID", PreferenceStore.getUserId(context));
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
            innerObj.put("employeeCode", PreferenceStore.getUserDetails(context).employeeCode);
            innerObj.put("resigneeEmployeeID", resigneeCode);
            innerObj.put("resignationCode", ResignationCode);
            innerObj.put("stageID", stageId);
            // Same flattening as the NDC checklist request: "[[3, 7]]" is sent as the string
            // "[3,7]". This differs from genarateRequisitionApprovalQuery, which uses
            // buildRoleListArray.
            innerObj.put("roleList", PreferenceStore.getUserDetails(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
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
        sbNDCApprovalSubmitCList.append("ndcRestService/saveChecklist/" + PreferenceStore.getOrgId(context));
        sbNDCApprovalSubmitCList.append("/");
        sbNDCApprovalSubmitCList.append(AppUtils2.getUrlSuffix(context));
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
            innerObj.put("authToken", PreferenceStore.getAuthToken(context));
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

}
