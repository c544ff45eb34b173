package com.solravia.alt.intune.utility;

import android.content.Context;
import android.util.Base64;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.modelClasses.exitModel.ExitApprovalData;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveApprovalData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveHistoryData;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request bodies and endpoint URLs for the services. Every body wraps its fields
 * in one object under "input". Each builder catches the exception, prints it and still returns
 * what it had built, so a failure gives a partly filled or empty object rather than null. Passing
 * null to JSONObject.put removes the key, so null arguments drop fields instead of sending JSON
 * null. Only JSONObject.NULL sends an explicit null.
 */
@SuppressWarnings("SpellCheckingInspection")
public class QueryBuilder {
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
            addNewTaskData.put("authToken", PreferenceStore.getAuthToken(context));
            // A null profile throws a NullPointerException here, which escapes the JSONException
            // catch. The same holds wherever getUserProfile(context) is dereferenced in this
            // class.
            addNewTaskData.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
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
        JSONObject postAPI1Response = new JSONObject();
        try {
            JSONObject object = new JSONObject();

            object.put("authToken", PreferenceStore.getAuthToken(context));
            object.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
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
            object.put("roleList", PreferenceStore.getUserProfile(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
            object.put("roleID", note);
            object.put("workflowStageType", note);
            object.put("bundleID", PreferenceStore.getBundleId(context));

            postAPI1Response.put("input", object);
            AppLogger.logDebug("QueryBuilder", "NDCApprovalQuery JSON", " " + postAPI1Response.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postAPI1Response;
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
        JSONObject postAPI1Response = new JSONObject();
        try {
            JSONObject object = new JSONObject();

            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuthToken(context));
            object.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            // pageNumber and offset are passed through unchecked, so paging arithmetic is the
            // caller's concern.
            object.put("pageNumber", pageNumber);
            object.put("offset", offset);
            object.put("bundleID", PreferenceStore.getBundleId(context));

            postAPI1Response.put("input", object);

            AppLogger.logDebug("QueryBuilder", "generate Load Reimbursement List", " " + postAPI1Response.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postAPI1Response;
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
            object.put("authToken", PreferenceStore.getAuthToken(context));
            object.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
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
        changeDistanceUrlStr.append(PreferenceStore.getUrlIdentifier(mContext));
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
            object.put("authToken", PreferenceStore.getAuthToken(context));
            object.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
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
            object.put("authToken", PreferenceStore.getAuthToken(context));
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
            Object.put("authToken", PreferenceStore.getAuthToken(context));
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
        JSONObject postAPI1Response = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("userId", PreferenceStore.getUserId(context));
            object.put("authToken", PreferenceStore.getAuthToken(context));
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


            postAPI1Response.put("input", object);
            AppLogger.logDebug("QueryBuilder", "generatePayrollFetchQuery", " " + postAPI1Response.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postAPI1Response;
    }

    /**
     * Will Generate Help Desk URL
     *
     * @return String
     */
    public String generateHelpDeskUrl(BaseActivity activity) {
        // Same URL shape as the change-distance URL: base + urlIdentifier + "/" + versionName.
        StringBuilder helpDeskString = new StringBuilder(ServiceUrls.HELP_DESK_URL);
        helpDeskString.append(PreferenceStore.getUrlIdentifier(activity));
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
            authObj.put("authToken", PreferenceStore.getAuthToken(context));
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
        additionalQueryUrl.append(PreferenceStore.getUrlIdentifier(mContext));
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
            authObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            authObj.put("authToken", PreferenceStore.getAuthToken(context));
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
            object.put("authToken", PreferenceStore.getAuthToken(context));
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
            input.put("authToken", PreferenceStore.getAuthToken(context));
            input.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            input.put("correspondaceAddressValue", exitData.correspondaceAddressValue);
            input.put("correspondanceNoValue", exitData.correspondanceNoValue);
            input.put("correspondaceEmailValue", exitData.correspondaceEmailValue);
            input.put("resignationDateValue", exitData.resignationDateValue);
            input.put("leavingReasonSelectedValue", exitData.leavingReasonSelectedValue);
            input.put("resigneeCommentsValue", exitData.resigneeCommentsValue);
            input.put("expectedRelievingDateValue", exitData.expectedRelievingDateValue);
            input.put("roleList", PreferenceStore.getUserProfile(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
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
            input.put("authToken", PreferenceStore.getAuthToken(context));
            input.put("employeeCode", PreferenceStore.getUserProfile(context).employeeCode);
            input.put("resigneeEmployeeID", resigneeId);
            input.put("resignationCode", exitApprovalData.resignationCode);
            input.put("stageID", stageId);
            // Same role-list flattening as the other builders, e.g. "[[1, 2]]" becomes "[1,2]",
            // sent as a string.
            input.put("roleList", PreferenceStore.getUserProfile(context).roleList.toString().replace("[[", "[").replace("]]", "]").replace(" ", ""));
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

}
